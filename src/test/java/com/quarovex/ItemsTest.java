/*
 * Checks Salon items in the running game. Pressing V at x 285 opens the first item, which draws
 * its image at the view centre and freezes the player until ESC. A sign shows its dialogue box
 * only while the player is in its zone. Colours are compared with the first pixel of each flat
 * image.
 */
package com.quarovex;

import com.badlogic.gdx.Input.Keys;
import com.quarovex.ingame.building.rooms.ItemInterface;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ItemsTest extends RunningGame {

	@Test
	void vShowsADiplomaAndFreezesThePlayerUntilEsc() throws Exception {
		onGame(() -> {
			goTo("Salon", 285);
			ItemInterface brevet = room("Salon").getItems().get(0);
			press(Keys.V);
			release(Keys.V);
			frames(1);
			assertTrue(brevet.isInteracting());
			assertFalse(GameManager.getHouse().isPlayerAbleToUpdate());
			// The pixel at the camera centre must match the diploma image's colour.
			assertEquals(colourOf("graphics/items/diplomes/brevet.png"), pixel(GameManager.camera.position.x, GameManager.camera.position.y));
			float x = player().getX();
			press(Keys.RIGHT);
			// RIGHT held five frames must not move the player while the item is open.
			frames(5);
			assertEquals(x, player().getX());

			press(Keys.ESCAPE);
			release(Keys.ESCAPE);
			frames(5);
			// RIGHT stays held through ESC, so the player moving right afterwards shows control
			// came back.
			release(Keys.RIGHT);
			assertFalse(brevet.isInteracting());
			assertTrue(player().getX() > x);
		});
	}

	@Test
	void signShowsItsDialogueBoxOnlyInItsZone() throws Exception {
		onGame(() -> {
			int box = colourOf("fonts/boxdialogue.png");
			// Near the top left corner of the view, where the box is and its text is not.
			goTo("Salon", 110);
			assertEquals(box, pixel(GameManager.camera.position.x - 220, GameManager.camera.position.y + 156));
			// At x 200 the player is outside the sign's zone and the box is gone.
			goTo("Salon", 200);
			assertNotEquals(box, pixel(GameManager.camera.position.x - 220, GameManager.camera.position.y + 156));
		});
	}
}
