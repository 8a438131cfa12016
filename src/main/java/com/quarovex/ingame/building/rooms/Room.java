/*
 * Shared base for rooms, holding a name, teleporters, items, NPCs, collision boxes and a map
 * renderer that subclasses must create through setOTMRWS before adding items. Each render draws
 * the map with its sprites, outlines boxes, teleporter zones and item info zones, then the room
 * name with a fading alpha. enterRoom and exitRoom add and remove the player's sprite on the
 * renderer, and exitRoom also restores that alpha.
 */
package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.GameManager;
import com.quarovex.ingame.CharacterInterface;
import com.quarovex.ingame.building.RoomInterface;
import com.quarovex.ingame.gui.UI;

import java.util.ArrayList;

public abstract class Room implements RoomInterface {

	private String name;
	private ArrayList<Teleporter> doors;
	private ArrayList<ItemInterface> items;
	private ArrayList<CharacterInterface> NPCs;
	private OrthogonalTiledMapRendererWithSprites otmrws;
	private ArrayList<Rectangle> collisionBoxes;
	private ShapeRenderer renderer;
	
	/**
	 * Starts at 1.3 and drops 0.01 per render call, so it passes 0 after about 130 frames;
	 * exitRoom puts it back.
	 */
	float fontAlpha=1.3f;

	public Room(String name) {
		this.name = name;
		this.doors = new ArrayList<Teleporter>();
		this.items = new ArrayList<ItemInterface>();
		this.NPCs = new ArrayList<CharacterInterface>();
		this.collisionBoxes = new ArrayList<Rectangle>();
		this.renderer = new ShapeRenderer();
	}
	
	@Override
	public String getName() {
		return this.name;
	}



	/**
	 * Returns the live list, so changes made by callers alter the room itself.
	 */
	@Override
	public ArrayList<ItemInterface> getItems() {
		return this.items;
	}

	@Override
	public void addTeleporter(Teleporter teleporter) {
		this.doors.add(teleporter);		
	}
	
	@Override
	public ArrayList<Teleporter> getTeleporters(){
		return this.doors;
	}



	@Override
	public void render() {
		/* BACKGROUND, WALLS and LAYER 1 */
		otmrws.setView(GameManager.camera);
		// The map goes first so the outlines below are drawn over it.
		otmrws.render();
		
		// RENDER ROOM COLLISION ZONES
		renderer.begin(ShapeRenderer.ShapeType.Line);
		renderer.setColor(Color.YELLOW);
		renderer.setProjectionMatrix(GameManager.camera.combined);
		for(Rectangle r : getRoomCollisionBoxes())
			renderer.rect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
		renderer.setColor(Color.GREEN);
		for(Teleporter t : getTeleporters())
			renderer.rect(t.getZone().getX(), t.getZone().getY(), t.getZone().getWidth(), t.getZone().getHeight());
		renderer.setColor(Color.BLUE);
		for(ItemInterface i : items)
			renderer.rect(i.getInfoZone().getX(), i.getInfoZone().getY(), i.getInfoZone().getWidth(), i.getInfoZone().getHeight());
		renderer.end();
		
		// Print Room Name
		UI.drawRoomName(name, fontAlpha);
		fontAlpha -= 0.01f;
	}
	
	protected void setOTMRWS(TiledMap tiledMap) {
		this.otmrws = new OrthogonalTiledMapRendererWithSprites(tiledMap);
	}

	@Override
	public ArrayList<CharacterInterface> getNPC() {
		return this.NPCs;
	}

	@Override
	public void addNPC(CharacterInterface NPC) {
		this.getNPC().add(NPC);
	}

	@Override
	public void addItem(ItemInterface item) {
		// Requires setOTMRWS to have run, since getOTMRWS() is dereferenced when the item has a
		// sprite; items without a sprite only go in the list.
		this.getItems().add(item);
		
		if (item.getSprite() != null)
			this.getOTMRWS().addItemSprite(item.getSprite());
	}

	@Override
	public void exitRoom() {
		this.getOTMRWS().removeSprite(GameManager.getPlayableCharacter().getSprite());
		fontAlpha = 1.3f;
	}

	@Override
	public void enterRoom() {
		// The renderer's sprite list accepts duplicates, so each enterRoom should be paired with
		// one exitRoom, whose remove drops a single occurrence.
		this.getOTMRWS().addSprite(GameManager.getPlayableCharacter().getSprite());
	}
	
	public OrthogonalTiledMapRendererWithSprites getOTMRWS(){
		return this.otmrws;
	}

	@Override
	public ArrayList<Rectangle> getRoomCollisionBoxes() {
		return this.collisionBoxes;
	}

	public void addCollisionBox(Rectangle r) {
		this.collisionBoxes.add(r);		
	}
}
