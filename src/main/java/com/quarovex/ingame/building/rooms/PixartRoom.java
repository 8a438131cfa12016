/*
 * Builds the portrait room. It loads its map before adding a single ShowableItem, whose small
 * sprite is registered with the map renderer, then four wall boxes; the walk limits span x 0 to
 * 608 and y 16 to 336.
 */
package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.rooms.items.ShowableItem;

public class PixartRoom extends Room{

	public PixartRoom(String name) {
		super(name);
		super.setOTMRWS(new TmxMapLoader().load("maps/PixartRoom.tmx"));
		
		// The thumbnail sprite sits at (280,135), above a 35 by 60 trigger zone that starts at the
		// same x on the floor at y 32; the second texture is a separate image passed to the item.
		super.addItem(new ShowableItem(new Sprite(new Texture(Gdx.files.internal("graphics/items/pixart/moifond turq.png"))), "Appuyer (V)\npour voir le portrait", 280, 135, new Rectangle(280,32,35,60), new Texture(Gdx.files.internal("graphics/items/pixart/moifond max.png"))));
		
		super.addCollisionBox(new Rectangle(16,16,576,16));//bas décor
		super.addCollisionBox(new Rectangle(0,320,576,16));//haut décor
		super.addCollisionBox(new Rectangle(16,160,16,176));//gauche décor
		super.addCollisionBox(new Rectangle(576,160,16,176));//droite décor
	}
	
	@Override
	public int getRoomLeftPosX(){
		return 0;
	}

	@Override
	public int getRoomRightPosX(){
		return 608;
	}

	@Override
	public int getRoomTopPosY() {
		return 336;
	}

	@Override
	public int getRoomBotPosY() {
		return 16;
	}

	@Override
	public Rectangle backgroundZone() {
		return new Rectangle(16,16,576,320);
	}
}
