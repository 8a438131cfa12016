/*
 * Builds the kitchen room. It loads its Tiled map first, because Room.addItem hands item sprites
 * to the renderer created there. It then registers a recipe item and an info item, four wall
 * collision boxes, fixed walking limits and a background rectangle.
 */
package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.rooms.items.Info;
import com.quarovex.ingame.building.rooms.items.ShowableItem;

public class Cuisine extends Room {

	public Cuisine(String name){
		super(name);
		super.setOTMRWS(new TmxMapLoader().load("maps/Cuisine.tmx"));
		
		super.addItem(new ShowableItem("Appuyer (V)\npour voir la recette", new Rectangle(176, 32, 20, 32), new Texture(Gdx.files.internal("graphics/items/recette.png"))));
		// The info sprite is placed at (256,120) while its trigger zone spans x 240 to 304 and y
		// 32 to 132, so the zone lies under the sprite.
		super.addItem(new Info(new Sprite(new Texture(Gdx.files.internal("info.png"))), "La cuisine! Un endroit id\ufffdal pour les gourmands! Tu peux voir sur la table la recette de ma sp\ufffdcialit\ufffd.", 256, 120, new Rectangle(240, 32, 64, 100)));
		
		super.addCollisionBox(new Rectangle(16,16,576,16));//bas décor
		super.addCollisionBox(new Rectangle(0,320,576,16));//haut décor
		super.addCollisionBox(new Rectangle(16,16,16,366));//gauche décor
		super.addCollisionBox(new Rectangle(368,160,16,176));//droite décor
	}
	
	@Override
	public int getRoomLeftPosX(){
		return 0;
	}

	@Override
	public int getRoomRightPosX(){
		return 440;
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
		return new Rectangle(192,112,160,160);
	}
}
