/*
 * Resizes the window to 800 square; the viewport keeps full width, height 533, and a (800 − 533) /
 * 2 = 133 pixel bar below.
 */
package com.quarovex;

import com.badlogic.gdx.Gdx;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ResizeTest extends RunningGame {

	@Test
	void viewKeepsItsProportionsLetterboxed() throws Exception {
		onGame(() -> Gdx.graphics.setWindowedMode(800, 800));
		// Polls every 50 ms, at most 50 times, for the resize to reach the viewport.
		for (int i = 0; i < 50 && onGame(() -> GameManager.viewport.getScreenWidth()) != 800; i++)
			Thread.sleep(50);
		onGame(() -> {
			assertEquals(800, GameManager.viewport.getScreenWidth());
			assertEquals(533, GameManager.viewport.getScreenHeight());
			assertEquals(133, GameManager.viewport.getScreenY());
		});
	}
}
