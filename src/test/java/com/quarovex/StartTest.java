/*
 * Ten frames after start, the game must be in the Hall with the player at 32, 32 and the camera at
 * 240, 176.
 */
package com.quarovex;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class StartTest extends RunningGame {

	@Test
	void startsInTheHallOnItsFloor() throws Exception {
		onGame(() -> {
			frames(10);
			assertEquals("Hall", GameManager.getHouse().getCurrentRoom().getName());
			assertEquals(32, player().getX());
			assertEquals(32, player().getY());
			assertEquals(240, GameManager.camera.position.x);
			assertEquals(176, GameManager.camera.position.y);
		});
	}
}
