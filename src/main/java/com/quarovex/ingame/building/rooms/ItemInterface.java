/*
 * Contract for room items: each has a sprite that may be null, an info zone, button codes to start
 * and end interaction, and an interaction flag with a reset.
 */
package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public interface ItemInterface {

		public Sprite getSprite();
		
		public void render();

		public Rectangle getInfoZone();

		public void showInfo();
		
		public int buttonToInteract();
		
		public int buttonToDiscardInteraction();
		
		public void interact();
		
		public boolean isInteracting();
		
		public void setInteraction(boolean interacting);

		public void resetItemState();

}
