/*
 * Defines a room with a name, lists of NPCs, items and teleporters, render and enter/exit hooks,
 * edge coordinates, collision rectangles and a background rectangle.
 */
package com.quarovex.ingame.building;

import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.CharacterInterface;
import com.quarovex.ingame.building.rooms.ItemInterface;
import com.quarovex.ingame.building.rooms.Teleporter;

import java.util.ArrayList;

public interface RoomInterface {
	
	String getName();
	
	ArrayList<CharacterInterface> getNPC ();

	void addNPC(CharacterInterface npc);
	
	ArrayList<ItemInterface> getItems();

	void addItem(ItemInterface item);

	void addTeleporter(Teleporter teleporter);

	ArrayList<Teleporter> getTeleporters();

	void render();

	void exitRoom();

	void enterRoom();

	/**
	 * GameManager keeps the camera centre 240 units inside the left and right edges and 160 units
	 * inside the bottom and top edges.
	 */
	int getRoomLeftPosX();

	int getRoomRightPosX();

	int getRoomTopPosY();

	int getRoomBotPosY();

	ArrayList<Rectangle> getRoomCollisionBoxes();

	/**
	 * GameManager fills this rectangle in blue on every frame.
	 */
	Rectangle backgroundZone();
	
}
