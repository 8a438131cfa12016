/*
 * Acts as the libGDX application entry point. create sets up audio, UI, transitions, the house and
 * the player, then the camera and viewport, and the rooms linked by teleporters. Each frame,
 * render fills the current room's background, moves the camera toward the player, draws the house
 * and then the transition overlay. Keys 4 and 5 change the frame-rate cap. The house, the
 * character and the camera are static, so other code reaches them through the getters and public
 * fields once create has run.
 */
package com.quarovex;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quarovex.ingame.CharacterInterface;
import com.quarovex.ingame.HouseInterface;
import com.quarovex.ingame.building.House;
import com.quarovex.ingame.building.RoomInterface;
import com.quarovex.ingame.building.rooms.Cuisine;
import com.quarovex.ingame.building.rooms.Hall1;
import com.quarovex.ingame.building.rooms.Hall2;
import com.quarovex.ingame.building.rooms.PixartRoom;
import com.quarovex.ingame.building.rooms.Salon;
import com.quarovex.ingame.building.rooms.Teleporter;
import com.quarovex.ingame.characters.PC;
import com.quarovex.ingame.gui.Transition;
import com.quarovex.ingame.gui.UI;

public class GameManager extends ApplicationAdapter {
	
	ShapeRenderer renderer;
	private static HouseInterface house;
	private static CharacterInterface playableCharacter;
	/**
	 * Logical resolution; cameraHandling's margins of 240 and 160 are half of these values, so the
	 * view edge stops at the room edge.
	 */
	public static final int GAMEWIDTH = 480;
	public static final int GAMEHEIGHT = 320;
	
	public static final float PIXELS_TO_METERS  = 64;
    public static OrthographicCamera camera;
    public static Viewport viewport;
    
    
	@Override
	public void create () {
		AudioManager.initMusic();
		UI.init();
		Transition.init();
		house = new House();

		playableCharacter = new PC (new TextureAtlas(Gdx.files.internal("graphics/cara/cara.atlas")));

		// The character must be attached before the first frame, because House.render draws the
		// player after the room.
		house.addPlayer(playableCharacter);

		camera = new OrthographicCamera ();
		// FitViewport keeps the 480x320 aspect ratio and letterboxes the rest; setToOrtho then
		// centres the camera at (240,160).
		viewport = new FitViewport (GAMEWIDTH, GAMEHEIGHT, camera);
        camera.setToOrtho (false, GAMEWIDTH, GAMEHEIGHT);
		
		renderer = new ShapeRenderer ();

		//*************ROOMS**************//

		RoomInterface salon = new Salon ("Salon");

		RoomInterface cuisine = new Cuisine ("Cuisine");

		RoomInterface hall1 = new Hall1 ("Hall");

        RoomInterface hall2 = new Hall2 ("Hal2");

        RoomInterface pixartroom = new PixartRoom ("Pixart Room");



		//*************TELEPORTERS***************//
		salon.addTeleporter(new Teleporter(new Rectangle (16, 32, 12, 128), cuisine, 336, 32, true, false, false, false));
        salon.addTeleporter(new Teleporter(new Rectangle (580, 32, 12, 128), hall1, 32, 32, false, true, false, false));


		cuisine.addTeleporter(new Teleporter(new Rectangle (372, 32, 12, 128), salon, 32, 32, false, true, false, false));


		hall1.addTeleporter(new Teleporter(new Rectangle (16, 32, 12, 128), salon, 552, 32, true, false, false, false));
		hall1.addTeleporter(new Teleporter(new Rectangle (384, 32, 64, 32), hall2, 332, 32, false, false, false, true));

        hall2.addTeleporter(new Teleporter(new Rectangle (384, 32, 64, 32), hall1, 348, 32, false, false, true, false));
        hall2.addTeleporter(new Teleporter(new Rectangle (16, 32, 12, 128), pixartroom, 552, 32, true, false, false, false));

        pixartroom.addTeleporter(new Teleporter(new Rectangle (16, 32, 12, 128), salon, 336, 32, true, false, false, false));
        pixartroom.addTeleporter(new Teleporter(new Rectangle (580, 32, 12, 128), hall2, 32, 32, false, true, false, false));


        //**************BUILDING***********//

		house.addRoom(salon);
		house.addRoom(cuisine);
		house.addRoom(hall1);
        house.addRoom(hall2);
        house.addRoom(pixartroom);
		// Index 2 is hall1 because of the addRoom order (salon 0, cuisine 1, hall1 2); reordering
		// those calls changes the starting room.
		house.setCurrentRoom(2);
		house.getCurrentRoom().enterRoom();

        	// Shifts the camera from its default centre (240,160) by the room's left and bottom
        	// edges. With left=100 and bottom=0 the centre becomes (340,160), so the view starts
        	// at the room's lower-left corner.
        	camera.position.set (camera.position.x + house.getCurrentRoom ().getRoomLeftPosX(), camera.position.y + house.getCurrentRoom ().getRoomBotPosY(), 0);

	}
	
	@Override
	public void render () {


		// Called on every frame and depends on initMusic having run in create.
		AudioManager.playMusic ();

		Gdx.gl.glClearColor (0, 0, 0, 1);
		Gdx.gl.glClear (GL20.GL_COLOR_BUFFER_BIT);
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		renderer.setProjectionMatrix(camera.combined);
		// The RGB values 61, 120 and 255 are divided by 255 to fit libGDX's 0..1 range.
		renderer.setColor(61f/255f, 120f/255f, 255f/255f, 1);
		renderer.rect (house.getCurrentRoom ().backgroundZone ().getX(), house.getCurrentRoom ().backgroundZone ().getY(), house.getCurrentRoom ().backgroundZone ().getWidth(), house.getCurrentRoom ().backgroundZone ().getHeight());
		renderer.end();
		// camera.combined is refreshed only by camera.update at the end of cameraHandling, so the
		// background above uses the matrix from the previous frame.
		cameraHandling();
		house.render();
		// Drawn after the house so the transition covers it.
		Transition.render ();
		if (Gdx.input.isKeyPressed (Keys.NUM_3)) {
		}
		if (Gdx.input.isKeyPressed (Keys.NUM_4)) {
			// The cap set here stays in effect after the key is released.
			setForegroundFPS(40);
		}
		if (Gdx.input.isKeyPressed (Keys.NUM_5)) {
			setForegroundFPS(50);
		}
		if (Gdx.input.isKeyPressed (Keys.NUM_6)) {
		}
	}
	
	/**
	 * Each axis has a band: from the room's left edge plus 240 to its right edge minus 240, and
	 * from its bottom plus 160 to its top minus 160. Inside the band, the camera centre closes 20%
	 * of the gap to the sprite's x or y each frame; for example, camera 300 and sprite 400 give
	 * 320. Outside the band, the camera steps 2 units per frame toward the edge of the band on
	 * that side.
	 */
	private static void cameraHandling() {
		if (playableCharacter.getSprite ().getX() >= house.getCurrentRoom ().getRoomLeftPosX() + 240 && playableCharacter.getSprite ().getX() <= house.getCurrentRoom ().getRoomRightPosX() - 240) {
			camera.position.x = (camera.position.x + (playableCharacter.getSprite ().getX() - camera.position.x) * 0.2f);
		}
		
		else {

			if (Math.round (camera.position.x) > house.getCurrentRoom ().getRoomLeftPosX() + 240 && playableCharacter.getSprite ().getX()  < house.getCurrentRoom ().getRoomLeftPosX() + 240) {
                camera.translate (-2, 0);
            }
			else if (Math.round (camera.position.x) < house.getCurrentRoom ().getRoomRightPosX()  - 240 && playableCharacter.getSprite ().getX() > house.getCurrentRoom ().getRoomRightPosX()  - 240) {
                camera.translate (2, 0);
            }
		}
		



		if (playableCharacter.getSprite ().getY() >= house.getCurrentRoom ().getRoomBotPosY() + 160 && playableCharacter.getSprite ().getY() <= house.getCurrentRoom ().getRoomTopPosY() - 160) {
			camera.position.y = (camera.position.y + (playableCharacter.getSprite ().getY() - camera.position.y) * 0.2f);
		}
		
		else {
			if (Math.round (camera.position.y) > house.getCurrentRoom ().getRoomBotPosY() + 160 && playableCharacter.getSprite ().getY()  < house.getCurrentRoom ().getRoomBotPosY() + 160) {
                camera.translate (0, -2);
            }
			else if (Math.round (camera.position.y) < house.getCurrentRoom ().getRoomTopPosY() - 160 && playableCharacter.getSprite ().getY() > house.getCurrentRoom ().getRoomTopPosY() - 160) {
                camera.translate (0, 2);
            }
		}
   		
		// Recomputes camera.combined after the position changes.
		camera.update();
	
	}
	
	@Override
	public void dispose () {
		// Disposal goes only through the house.
		house.dispose();
	}
	
	@Override
    public void resize (int width, int height) {
        // Uses the overload that does not recentre the camera, so the position set by
        // cameraHandling survives a resize.
        viewport.update (width, height);
    }

	/**
	 * Returns null until create has run.
	 */
	public static HouseInterface getHouse() {
		return house;
	}

	public static CharacterInterface getPlayableCharacter() {
		return playableCharacter;
	}
	
	protected void setForegroundFPS(int fps) {
		Gdx.graphics.setForegroundFPS(fps);
    }
}
