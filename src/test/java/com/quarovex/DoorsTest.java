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
		for (int i = 0; i < 300 && GameManager.getHouse().isPlayerAbleToUpdate(); i++)
			frames(1);
		release(key);
		for (int i = 0; i < 60 && !GameManager.getHouse().getCurrentRoom().getName().equals(target); i++)
			frames(1);
		frames(40);
		assertEquals(target, GameManager.getHouse().getCurrentRoom().getName());
		assertTrue(GameManager.getHouse().isPlayerAbleToUpdate());
	}

	@Test
	void pixartRoomLeftDoorLeadsToTheSalon() throws Exception {
		onGame(() -> {
			goTo("Pixart Room", 100);
			goThrough(Keys.LEFT, "Salon");
			assertEquals(336, GameManager.getPlayableCharacter().getCollisionBox().getX());
			assertEquals(32, player().getY());
			RoomInterface salon = GameManager.getHouse().getCurrentRoom();
			float x = GameManager.camera.position.x;
			assertTrue(x >= salon.getRoomLeftPosX() + 240 && x <= salon.getRoomRightPosX() - 240, "camera x " + x);
			assertEquals(salon.getRoomBotPosY() + 160, GameManager.camera.position.y);
		});
	}

	@Test
	void stairsLeadUpToHal2AndDownToTheHall() throws Exception {
		onGame(() -> {
			goTo("Hall", 400);
			goThrough(Keys.UP, "Hal2");
			assertEquals(332, GameManager.getPlayableCharacter().getCollisionBox().getX());
			assertEquals(224, GameManager.camera.position.x);
			assertEquals(176, GameManager.camera.position.y);

			press(Keys.RIGHT);
			frames(15);
			release(Keys.RIGHT);
			goThrough(Keys.DOWN, "Hall");
			assertEquals(348, GameManager.getPlayableCharacter().getCollisionBox().getX());
			assertEquals(256, GameManager.camera.position.x);
			assertEquals(176, GameManager.camera.position.y);
		});
	}
}
