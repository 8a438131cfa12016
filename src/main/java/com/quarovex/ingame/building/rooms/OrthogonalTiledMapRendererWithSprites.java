package com.quarovex.ingame.building.rooms;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.quarovex.GameManager;

import java.util.ArrayList;

public class OrthogonalTiledMapRendererWithSprites extends OrthogonalTiledMapRenderer {

	private ArrayList<Sprite> sprites;
	private ArrayList<Sprite> itemsprites;
	/**
	 * Counts visible tile layers only; object layers and hidden layers do not advance it.
	 */
	private int drawSpritesAfterLayer = 2;

	/** Creates an OrthogonalTiledMapRenderer for the specified map and draws all sprites after the bottom 2 layers. */
	public OrthogonalTiledMapRendererWithSprites (TiledMap map) {
		super(map);
		this.sprites = new ArrayList<Sprite>();
		this.itemsprites = new ArrayList<Sprite>();
	}

	/** Creates an OrthogonalTiledMapRenderer for the specified map and draws the sprites after the n-th layer
	 * 
	 * @param map the TiledMap to render
	 * @param drawSpritesAfterLayer how many layers to render below the sprites */
	public OrthogonalTiledMapRendererWithSprites (TiledMap map, int drawSpritesAfterLayer) {
		this(map);
		this.drawSpritesAfterLayer = drawSpritesAfterLayer;
	}

	public void addSprite (Sprite sprite) {
		sprites.add(sprite);
	}
	
	public void addItemSprite (Sprite sprite) {
		itemsprites.add(sprite);
	}

	public void removeSprite (Sprite sprite) {
		sprites.remove(sprite);
	}
	
	/**
	 * Draws tile layers in map order and inserts item sprites, then character sprites, once the
	 * chosen count of visible tile layers is reached, so later layers draw over them.
	 */
	public void render () {
		// Applies the shared viewport before drawing so the map uses its screen area.
		GameManager.viewport.apply();
		beginRender();
		int currentLayer = 0;
		for (MapLayer layer: map.getLayers()) {
			if (layer.isVisible()) {
				if (layer instanceof TiledMapTileLayer) {
					renderTileLayer((TiledMapTileLayer)layer);
					currentLayer++;
					// Item sprites are drawn before other sprites so characters appear in front of
					// items.
					if (currentLayer == this.drawSpritesAfterLayer)
						for (Sprite sprite: itemsprites)
							sprite.draw(getBatch());
					if (currentLayer == this.drawSpritesAfterLayer)
						for (Sprite sprite: sprites)
							sprite.draw(getBatch());
				} else {
					for (MapObject object: layer.getObjects()) {
						renderObject(object);
					}
				}
			}
		}
		endRender();
	}
}
