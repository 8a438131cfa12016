/*
 * Defines a character that renders itself and exposes its sprite, collision and sensor rectangles,
 * position setter, teleporter-based room change and input processor.
 */
package com.quarovex.ingame;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.rooms.Teleporter;

public interface CharacterInterface {
	
	void render();
	
	/**
	 * GameManager's camera follows this sprite's x and y.
	 */
	Sprite getSprite();
	
	Rectangle getCollisionBox();
	
	Rectangle getSensorBox();
	
	void setPosition(int x, int y);
	
	void changeRoom(Teleporter t);

	void freeInput();

	InputProcessor getInputProcessor();
	
}
