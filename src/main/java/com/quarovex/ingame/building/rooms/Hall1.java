package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.RoomInterface;

public class Hall1 extends Room implements RoomInterface {

	public Hall1(String name) {
		super(name);
		// Loaded first so the renderer exists before any later item is added.
		super.setOTMRWS(new TmxMapLoader().load("maps/Hall1.tmx"));
		super.addCollisionBox(new Rectangle(16,16,576,16));// mur bas
		super.addCollisionBox(new Rectangle(0,320,576,16));// haut décor
		// Starts at y 160, leaving the lower part of the left edge open; this box runs 160 to 336.
		super.addCollisionBox(new Rectangle(16,160,16,176));// gauche décor
		super.addCollisionBox(new Rectangle(464,32,16,336));// droite décor
	}
	
	/*
	 * Les positions min et max ou le personnage peut aller dans l'ecran (limite des murs)
	 */
	@Override
	public int getRoomLeftPosX(){
		return 0;
	}

	@Override
	public int getRoomRightPosX(){
		return 496;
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
		return new Rectangle(368,128,96,128);
	}
}
