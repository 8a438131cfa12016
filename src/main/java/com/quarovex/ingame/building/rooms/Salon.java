/*
 * Builds the living room. It loads its map first, then adds three ShowableItems, each with a small
 * sprite and a second texture, and one info item. It uses the same four wall boxes and walking
 * limits as the portrait room, with its own background rectangle.
 */
package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.rooms.items.Info;
import com.quarovex.ingame.building.rooms.items.ShowableItem;

public class Salon extends Room{

	public Salon(String name) {
		super(name);
		super.setOTMRWS(new TmxMapLoader().load("maps/Salon.tmx"));
		
		// The three trigger zones start at x 280, 344 and 408, 64 apart, each 35 by 60 from y 32;
		// the sprites share those x values, with the middle one raised from y 135 to 199.
		super.addItem(new ShowableItem(new Sprite(new Texture(Gdx.files.internal("graphics/items/diplomes/brevetmin.png"))), "Appuyer (V)\npour voir le dipl\ufffdme", 280, 135, new Rectangle(280,32,35,60), new Texture(Gdx.files.internal("graphics/items/diplomes/brevet.png"))));
		super.addItem(new ShowableItem(new Sprite(new Texture(Gdx.files.internal("graphics/items/diplomes/dutmin.png"))), "Appuyer (V)\npour voir le dipl\ufffdme", 344, 199, new Rectangle(344,32,35,60), new Texture(Gdx.files.internal("graphics/items/diplomes/dut.png"))));
		super.addItem(new ShowableItem(new Sprite(new Texture(Gdx.files.internal("graphics/items/diplomes/bacmin.png"))), "Appuyer (V)\npour voir le dipl\ufffdme", 408, 135, new Rectangle(408,32,35,60), new Texture(Gdx.files.internal("graphics/items/diplomes/bac.png"))));

		// The info sprite at x 112 lies inside its zone, which runs from x 96 to 160 and y 32 to
		// 132.
		super.addItem(new Info(new Sprite(new Texture(Gdx.files.internal("info.png"))), "Bienvenue dans ma maison, ici dans le salon sont accroch\ufffds mes dipl\ufffdmes dont on s'en fiche mais royalement!", 112, 120, new Rectangle(96,32,64,100)));
		
		super.addCollisionBox(new Rectangle(16,16,576,16));
		super.addCollisionBox(new Rectangle(0,320,576,16));
		super.addCollisionBox(new Rectangle(16,160,16,176));
		super.addCollisionBox(new Rectangle(576,160,16,176));		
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
		return new Rectangle(128,96,128,128);
	}
}
