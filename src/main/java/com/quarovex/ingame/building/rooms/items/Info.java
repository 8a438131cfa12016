/*
 * Item with no sprite drawing of its own that reveals its stored text one more character each time
 * showInfo is called. resetItemState restarts the reveal from nothing.
 */
package com.quarovex.ingame.building.rooms.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.gui.UI;

public class Info extends Item{
	
	/**
	 * Number of leading characters shown on the next showInfo call.
	 */
	private int str_counter = 0;
	
	public Info(Sprite s, String str, int posX, int posY,  Rectangle zoneInfo){
		super(s, str, posX, posY,zoneInfo);
	}

	@Override
	public void render() {
		// RIEN
		
	}

	/**
	 * Affiche la phrase lettree par lettree
	 */
	@Override
	public void showInfo() {
		
		// affichage progressif du texte en mappant du String stockée par Item
		UI.drawTextInfo(super.getInfo().substring(0,str_counter));
		str_counter++;
		// Caps the counter at the text length so substring stays in range. For "Hi", successive
		// calls show "", "H", "Hi", and after that the counter stays at 2.
		if(str_counter > super.getInfo().length() - 1){
			str_counter = super.getInfo().length();
		}
		
	}

	@Override
	public int buttonToInteract() {
		return 0;
	}

	@Override
	public int buttonToDiscardInteraction() {
		return 0;
	}

	@Override
	public void interact() {
	}

	@Override
	public boolean isInteracting() {
		return false;
	}

	@Override
	public void setInteraction(boolean b) {
		
	}

	@Override
	public void resetItemState() {
		str_counter = 0;
	}

}
