/*
 * Describes a door: a trigger zone, a destination room with arrival coordinates, and four flags
 * that are read back as teleport conditions.
 */
package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.RoomInterface;

public class Teleporter {

	private Rectangle zone;
	private RoomInterface roomToGo;
	private int newX;
	private int newY;
	
	private boolean facingleft;
	private boolean facingright;
	private boolean inputDown;
	private boolean inputUp;
	
	public Teleporter(Rectangle rectangle, RoomInterface r, int toX, int toY, boolean facingleft, boolean facingright, boolean inputDown, boolean inputUp) {
		this.zone = rectangle;
		this.roomToGo = r;
		this.newX = toX;
		this.newY = toY;
		this.facingright = facingright;
		this.facingleft = facingleft;
		this.inputUp = inputUp;
		this.inputDown = inputDown;
	}

	public Rectangle getZone() {
		return this.zone;
	}
	
	public RoomInterface getRoomToGo(){
		return this.roomToGo;
	}

	public int getNewX() {
		return this.newX;
	}
	
	public int getNewY() {
		return this.newY;
	}
	
	public boolean[] getConditionsToTeleport(){
		// A fresh array on each call, ordered facingleft, facingright, inputDown, inputUp. The
		// constructor takes them in that same order, so callers must index by it, and editing the
		// array leaves the teleporter unchanged.
		return new boolean[]{facingleft, facingright, inputDown, inputUp}; 
	}
	
}
