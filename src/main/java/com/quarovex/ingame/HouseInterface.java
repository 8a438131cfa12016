/*
 * Defines a container of rooms with a current room chosen by index or reference, an attached
 * player, render and dispose, and a stored boolean flag.
 */
package com.quarovex.ingame;

import com.quarovex.ingame.building.RoomInterface;

import java.util.ArrayList;

public interface HouseInterface {
	
	void addRoom (RoomInterface room);

	ArrayList<RoomInterface> getRooms ();
	
	void setCurrentRoom(int indexOfRoom);
	
	void setCurrentRoom(RoomInterface currentRoom);
	
	RoomInterface getCurrentRoom();
	
	void render();
	
	void dispose();
	
	void addPlayer (CharacterInterface pc);

	void playerAbleToUpdate(boolean bool);
	
	boolean isPlayerAbleToUpdate();
	
}
