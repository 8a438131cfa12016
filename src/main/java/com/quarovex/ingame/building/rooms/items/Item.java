/*
 * Shared base for room items that holds the info text, an optional sprite and the zone used for
 * showing info. The sprite constructor moves the sprite to the given position. The text-only
 * constructor leaves the sprite null, and subclasses check for that.
 */
package com.quarovex.ingame.building.rooms.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.rooms.ItemInterface;

public abstract class Item implements ItemInterface{

	private Sprite itemSprite;
	private String info;
	private Rectangle infoZone;
	
	public Item(Sprite s, String str,int posX, int posY, Rectangle zoneInfo){
		this.info = str;
		this.itemSprite = s;
		this.itemSprite.setPosition(posX, posY);
		this.infoZone = zoneInfo;
	}
	
	public Item(String str, Rectangle zoneInfo){
		this.info = str;
		this.infoZone = zoneInfo;
	}
	
	@Override
	public Sprite getSprite() {
		return this.itemSprite;
	}
	
	@Override
	public Rectangle getInfoZone(){
		return infoZone;
	}
	
	public String getInfo() {
		return info;
	}
	
}
