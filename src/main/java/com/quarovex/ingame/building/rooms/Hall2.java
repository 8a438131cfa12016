/*
 * Builds the second hall. After loading its map it adds four wall boxes, then two 32 by 32 boxes
 * that stand where the two JumpBox items are drawn, so the player collides with each box sprite.
 */
package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.RoomInterface;
import com.quarovex.ingame.building.rooms.items.JumpBox;

public class Hall2 extends Room implements RoomInterface {

	public Hall2(String name){
		super(name);
		super.setOTMRWS(new TmxMapLoader().load("maps/Hall2.tmx"));
		
		super.addCollisionBox(new Rectangle(16,16,576,16));// mur bas
		super.addCollisionBox(new Rectangle(0,320,576,16));// haut décor
		super.addCollisionBox(new Rectangle(16,160,16,176));// gauche décor
		super.addCollisionBox(new Rectangle(576,160,16,176));// droite décor
		
		super.addCollisionBox(new Rectangle(155,32,32,32));
		super.addCollisionBox(new Rectangle(235,32,32,32));
		
		// Each JumpBox sprite is at (155,32) or (235,32) and its zone starts 32 further right, at
		// x 187 or 267, so the zone sits just past the box's right edge.
		super.addItem(new JumpBox(new Sprite(new Texture(Gdx.files.internal("graphics/items/box.png"))), "box", 155, 32, new Rectangle(187,32,32,32)));
		super.addItem(new JumpBox(new Sprite(new Texture(Gdx.files.internal("graphics/items/box.png"))), "box", 235, 32, new Rectangle(267,32,32,32)));
	}
	
	@Override
	public int getRoomLeftPosX(){
		return 16;
	}

	@Override
	public int getRoomRightPosX(){
		return 464;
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
		return new Rectangle(112,80,320,160);
	}
}
