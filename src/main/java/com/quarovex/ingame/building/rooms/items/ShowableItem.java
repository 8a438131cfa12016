/*
 * Item that shows bobbing text above its sprite or its zone. While interacting, it draws a texture
 * centred on the game camera along with a sliding exit hint. setInteraction switches that state
 * and blocks or restores player updates in the house, and render draws the texture only while the
 * state is on.
 */
package com.quarovex.ingame.building.rooms.items;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.GameManager;
import com.quarovex.ingame.gui.UI;

public class ShowableItem extends Item{

	private boolean interacting = false;
	private SpriteBatch sb;
	private Texture t;
	
	private float yInfo = 8.0f;
	private float yInc = -0.2f;
	private float xInteract = 8.0f;
	private float xInc = -0.2f;
	
	public ShowableItem(Sprite s, String str,int posX, int posY,  Rectangle zoneInfo, Texture textureToShow){
		super(s, str, posX, posY,zoneInfo);
		this.t = textureToShow;
		sb = new SpriteBatch();
	}
	
	public ShowableItem(String str, Rectangle zoneInfo, Texture textureToShow){
		super(str, zoneInfo);
		this.t = textureToShow;
		sb = new SpriteBatch();
	}
	
	@Override
	public void render() {
		if(interacting){
			interact();
		}
	}

	/**
	 * Affiche l'info de l'item au-dessus de son sprite ou de sa zone
	 */
	@Override
	public void showInfo() {
		
		yInfo += yInc;
		
		if(yInfo > 8.0f ){
			yInc = yInc * (-1);
		} else if(yInfo < 0){
			yInc = yInc * (-1);
		}
		
		float x, y, W, H;
		
		// Without a sprite, the info zone gives the anchor, and its y is doubled.
		if(super.getSprite() != null){
			x = super.getSprite().getX();
			y = super.getSprite().getY();
			W = super.getSprite().getWidth();
			H = super.getSprite().getHeight();
		} else {
			x = super.getInfoZone().getX();
			y = super.getInfoZone().getY()*2;
			W = super.getInfoZone().getWidth();
			H = super.getInfoZone().getHeight();
		}
		
		// Centres the 150-wide label on the anchor, at x + W/2 - 75, and places it 16 units plus
		// the bob offset above the anchor's top.
		UI.drawItemUI(super.getInfo(), (int)(x + W /2) - 75,(int)(y + H + yInfo + 16), 150);
		
	}

	@Override
	public int buttonToInteract() {
		return Keys.V;
	}
	
	@Override
	public void interact() {
		// Same bounce as in showInfo, but on x, so the exit hint slides sideways by up to 8.
		xInteract += xInc;
		
		if(xInteract > 8.0f ){
			xInc = xInc * (-1);
		} else if(xInteract < 0){
			xInc = xInc * (-1);
		}
		
		sb.begin();
		sb.setProjectionMatrix(GameManager.camera.combined);
		// on veut que l'objet soit centré sur le screen
		float x_t = GameManager.camera.position.x - t.getWidth()/2;
		float y_t = GameManager.camera.position.y - t.getHeight()/2;
		
		sb.draw(t,x_t , y_t);
		sb.end();
		
		UI.drawItemUI("Appuyer (ECHAP) pour quitter", (int)(GameManager.camera.position.x - 240 + xInteract), (int)(y_t + t.getHeight()), 224);
	}
	
	@Override
	public boolean isInteracting() {
		return this.interacting;
	}

	@Override
	public void setInteraction(boolean b) {
		this.interacting = b;
		// Blocks player updates while the texture is shown and restores them when interaction
		// ends.
		if(this.interacting == true){
			GameManager.getHouse().playerAbleToUpdate(false);
		} else {
			GameManager.getHouse().playerAbleToUpdate(true);
		}
	}
	

	@Override
	public int buttonToDiscardInteraction() {
		return Keys.ESCAPE;
	}


	@Override
	public void resetItemState() {
		// Resets both oscillations but leaves the interacting flag unchanged.
		this.yInfo = 8.0f;
		this.yInc = -0.2f;
		this.xInteract = 8.0f;
		this.xInc = -0.2f;
	}
	
}
