/*
 * Base for characters that keeps one sprite, either built from a texture or taken as given, and
 * returns it as the character's sprite.
 */
package com.quarovex.ingame.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.quarovex.ingame.CharacterInterface;

public abstract class Character implements CharacterInterface{

	private Sprite charasprite;
	
	public Character(Texture img){
		this.charasprite = new Sprite(img);
	}
	
	public Character(Sprite sprite){
		this.charasprite = sprite;
	}

	@Override
	public Sprite getSprite() {
		return charasprite;
	}

	
}
