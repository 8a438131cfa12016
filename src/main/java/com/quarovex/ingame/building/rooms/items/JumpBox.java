/*
 * Item that only shows a bobbing jump hint. interact does nothing, and setInteraction ignores its
 * argument, so isInteracting stays false and render never calls interact.
 */
package com.quarovex.ingame.building.rooms.items;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.building.rooms.ItemInterface;
import com.quarovex.ingame.gui.UI;

public class JumpBox extends Item implements ItemInterface{

	private boolean interacting = false;
	private SpriteBatch sb;
	private Texture t;
	
	private float yInfo = 8.0f;
	private float yInc = -0.2f;
	private float xInteract = 8.0f;
	private float xInc = -0.2f;
	
	public JumpBox(Sprite s, String str, int posX, int posY, Rectangle r){
		super(s, str, posX, posY,r);
		sb = new SpriteBatch();
		
	}

	
	@Override
	public void render() {
		if(interacting){
			interact();
		}
	}

	/**
	 * Affiche l'indication de saut qui oscille verticalement
	 */
	@Override
	public void showInfo() {
		
		// Moves the offset by 0.2 per call and reverses direction once it leaves the 0 to 8 range.
		// Starting at 8, it falls to about -0.2, flips, and climbs back.
		yInfo += yInc;
		
		if(yInfo > 8.0f ){
			yInc = yInc * (-1);
		} else if(yInfo < 0){
			yInc = yInc * (-1);
		}
		
		// Draws the hint at fixed coordinates: x 164, y 128 plus the bob offset, width 150.
		UI.drawItemUI("Appuyer (Espace)\npour sauter!", 164,(int)(128 + yInfo), 150);
	}

	@Override
	public int buttonToInteract() {
		return 0;
	}
	
	@Override
	public int buttonToDiscardInteraction() {
		return Keys.ESCAPE;
	}

	@Override
	public void interact() {
		
	}

	@Override
	public boolean isInteracting() {
		return this.interacting;
	}

	@Override
	public void setInteraction(boolean b) {
		// RIEN
	}

	@Override
	public void resetItemState() {
		// Restarts the bob from the top, moving downward.
		this.yInfo = 8.0f;
		this.yInc = -0.2f;
		this.xInteract = 8.0f;
		this.xInc = -0.2f;
	}
	
}
