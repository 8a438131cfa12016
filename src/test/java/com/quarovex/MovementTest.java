/*
 * Checks the player's motion in the running game, with the floor at height 32 throughout. The
 * player walks two units a frame, with the sprite flipped when facing left, and stops at the
 * Hall's right wall. A PC built from one texture walks showing it. Holding SPACE longer jumps
 * higher. The player lands on a Hal2 box and falls off it. The camera eases after the player and
 * clamps at the room edge.
 */
package com.quarovex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.ingame.characters.PC;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MovementTest extends RunningGame {

	@Test
	void arrowsWalkTwoUnitsAFrameFacingTheirWayUntilAWall() throws Exception {
		onGame(() -> {
			goTo("Hall", 200);
			press(Keys.LEFT);
			// The first frame after the press is skipped, so the two-unit step is measured between
			// two frames of steady walking.
			frames(1);
			float x = player().getX();
			frames(1);
			release(Keys.LEFT);
			assertEquals(x - 2, player().getX());
			assertTrue(player().isFlipX());

			press(Keys.RIGHT);
			frames(1);
			x = player().getX();
			frames(1);
			assertEquals(x + 2, player().getX());
			assertFalse(player().isFlipX());
			// 200 frames walk farther than the room allows, so the collision box ends flush with
			// the wall at 464.
			frames(200);
			release(Keys.RIGHT);
			Rectangle box = GameManager.getPlayableCharacter().getCollisionBox();
			assertEquals(464, box.getX() + box.getWidth());
		});
	}

	@Test
	void aPcBuiltFromOneTextureWalksShowingIt() throws Exception {
		onGame(() -> {
			goTo("Hall", 200);
			Texture texture = new Texture(Gdx.files.internal("graphics/cara/cara.png"));
			PC pc = new PC(texture);
			// Input is routed to the game's own character, while the new pc gets keyDown directly
			// and is rendered once by hand.
			Gdx.input.setInputProcessor(GameManager.getPlayableCharacter().getInputProcessor());
			pc.keyDown(Keys.RIGHT);
			pc.render();
			assertEquals(34, pc.getSprite().getX());
			// A region as wide as the texture shows the whole texture is drawn as one frame.
			assertEquals(texture.getWidth(), pc.getSprite().getRegionWidth());
		});
	}

	/** Holds SPACE for some frames, and returns the highest the player got before landing on the floor. */
	private static float jumpPeak(int framesHeld) {
		press(Keys.SPACE);
		frames(framesHeld);
		release(Keys.SPACE);
		// Tracking starts at the height on release; over 120 frames the maximum is kept, and the
		// player must be back on the floor at 32.
		float peak = player().getY();
		for (int i = 0; i < 120; i++) {
			frames(1);
			peak = Math.max(peak, player().getY());
		}
		assertEquals(32, player().getY());
		return peak;
	}

	@Test
	void jumpHeldThroughTheSquatGoesHigherThanATap() throws Exception {
		onGame(() -> {
			goTo("Hall", 200);
			float tap = jumpPeak(1);
			// The first jump ended on the floor, so the held jump starts from the same height.
			float held = jumpPeak(12);
			assertTrue(tap > 32, "tap " + tap);
			assertTrue(held > tap, "held " + held + ", tap " + tap);
		});
	}

	@Test
	void jumpLandsOnAHal2BoxAndWalkingOffFallsToTheFloor() throws Exception {
		onGame(() -> {
			goTo("Hal2", 90);
			press(Keys.RIGHT);
			press(Keys.SPACE);
			frames(12);
			release(Keys.SPACE);
			// The box spans x 155 to 187: the player stops once its feet are over it.
			for (int i = 0; i < 60 && GameManager.getPlayableCharacter().getCollisionBox().getX() < 136; i++)
				frames(1);
			release(Keys.RIGHT);
			// 90 frames let the player settle on the box top, at y 64.
			frames(90);
			assertEquals(64, player().getY());

			press(Keys.LEFT);
			// About 60 units of walking left carry the player off the box, and 60 more frames let
			// it fall back to 32.
			frames(30);
			release(Keys.LEFT);
			frames(60);
			assertEquals(32, player().getY());
		});
	}

	@Test
	void cameraEasesAfterThePlayerAndStopsInsideTheRoom() throws Exception {
		onGame(() -> {
			goTo("Salon", 40);
			press(Keys.RIGHT);
			// Walks until the sprite reaches x 300, capped at 200 frames.
			for (int i = 0; i < 200 && player().getX() < 300; i++)
				frames(1);
			// Easing, it follows more than two frames' walk behind.
			float camera = GameManager.camera.position.x;
			assertTrue(camera > 240 && camera < player().getX() - 4, "camera " + camera);
			for (int i = 0; i < 200 && player().getX() < 500; i++)
				frames(1);
			release(Keys.RIGHT);
			frames(30);
			// With the player near the wall, the camera rests at the Salon's right edge 608 less
			// the 240 it keeps inside, give or take 2.
			assertEquals(608 - 240, GameManager.camera.position.x, 2);
		});
	}
}
