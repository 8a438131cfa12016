/*
 * Drives the running game through doors and stairs by holding arrow keys, then checks the current
 * room, where the player's collision box lands and where the camera sits. Each test first places
 * the player with goTo. goThrough holds a key until isPlayerAbleToUpdate turns false, releases it,
 * waits for the target room's name, and lets the rest of the transition run out before checking
 * that control is back.
 */
package com.quarovex;

import com.badlogic.gdx.Input.Keys;
import com.quarovex.ingame.building.RoomInterface;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DoorsTest extends RunningGame {

	/** Holds a key until a door fires, then lets the fade to the target room and back run out. */
	private static void goThrough(int key, String target) {
		press(key);
		// Loses control once a door fires; the 300-frame cap stops a door that never fires from
		// looping forever, and the assertions below then fail.
		for (int i = 0; i < 300 && GameManager.getHouse().isPlayerAbleToUpdate(); i++)
			frames(1);
		release(key);
		// The room name changes some frames after control is lost, so up to 60 more frames wait
		// for it.
		for (int i = 0; i < 60 && !GameManager.getHouse().getCurrentRoom().getName().equals(target); i++)
			frames(1);
		// These 40 frames let the transition back finish so the player can move again before the
		// checks.
		frames(40);
		assertEquals(target, GameManager.getHouse().getCurrentRoom().getName());
		assertTrue(GameManager.getHouse().isPlayerAbleToUpdate());
	}

	@Test
	void pixartRoomLeftDoorLeadsToTheSalon() throws Exception {
		onGame(() -> {
			goTo("Pixart Room", 100);
			// The room's name, in the dark ink of its font over the backdrop, is centred on the view.
			float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, y = GameManager.camera.position.y + 150;
			// Scans 400 world units, half a unit apart, 150 above the camera centre, keeping the
			// leftmost and rightmost dark pixel.
			for (float x = GameManager.camera.position.x - 200; x < GameManager.camera.position.x + 200; x += 0.5f) {
				int rgb = pixel(x, y);
				// Adds the red, green and blue bytes; a sum under 200 counts as ink.
				if ((rgb >> 16) + (rgb >> 8 & 255) + (rgb & 255) < 200) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
			}
			// The midpoint of the dark span must lie within 1 unit of the camera's x.
			assertEquals(GameManager.camera.position.x, (left + right) / 2, 1);
			goThrough(Keys.LEFT, "Salon");
			assertEquals(342, GameManager.getPlayableCharacter().getCollisionBox().getX());
			assertEquals(32, player().getY());
			RoomInterface salon = GameManager.getHouse().getCurrentRoom();
			float x = GameManager.camera.position.x;
			// The camera must stay at least 240 units inside each side of the Salon.
			assertTrue(x >= salon.getRoomLeftPosX() + 240 && x <= salon.getRoomRightPosX() - 240, "camera x " + x);
			assertEquals(salon.getRoomBotPosY() + 160, GameManager.camera.position.y);
		});
	}

	@Test
	void stairsLeadUpToHal2AndDownToTheHall() throws Exception {
		onGame(() -> {
			goTo("Hall", 400);
			goThrough(Keys.UP, "Hal2");
			assertEquals(338, GameManager.getPlayableCharacter().getCollisionBox().getX());
			assertEquals(224, GameManager.camera.position.x);
			assertEquals(176, GameManager.camera.position.y);

			press(Keys.RIGHT);
			// At two units a frame this walks the player roughly 30 units right before the stairs
			// down are taken.
			frames(15);
			release(Keys.RIGHT);
			goThrough(Keys.DOWN, "Hall");
			assertEquals(354, GameManager.getPlayableCharacter().getCollisionBox().getX());
			assertEquals(256, GameManager.camera.position.x);
			assertEquals(176, GameManager.camera.position.y);
		});
	}
}
