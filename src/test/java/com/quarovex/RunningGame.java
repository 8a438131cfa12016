package com.quarovex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;
import com.quarovex.desktop.DesktopLauncher;
import com.quarovex.ingame.building.RoomInterface;
import com.quarovex.ingame.building.rooms.Teleporter;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as DesktopLauncher does, in a real window, and runs each test step on its
 * render thread, between two of the game's own frames.
 */
public abstract class RunningGame {

	private static Thread gameThread;

	@BeforeAll
	static void startGame() throws Exception {
		// main blocks for the whole life of the window, so it cannot run on the test thread.
		gameThread = new Thread(() -> DesktopLauncher.main(new String[0]));
		gameThread.start();
		// Gdx.app is set once the application is built, before its first frame.
		while (Gdx.app == null)
			Thread.sleep(50);
		// Runnables run in the render loop, so this returns once GameManager.create is done.
		onGame(() -> null);
	}

	@AfterAll
	static void exitGame() throws Exception {
		Gdx.app.exit();
		// The join is bounded so a game that won't close cannot stall the run.
		gameThread.join(10000);
	}

	static <T> T onGame(Callable<T> step) throws Exception {
		FutureTask<T> task = new FutureTask<>(step);
		Gdx.app.postRunnable(task);
		try {
			// A step that never finishes fails after 30 s instead of blocking the suite.
			return task.get(30, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// A failed assertion reads as itself, not as the task's failure.
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw e;
		}
	}

	static void onGame(Runnable step) throws Exception {
		onGame(() -> {
			step.run();
			return null;
		});
	}

	/** Runs frames through GameManager.render(), the way the backend does. */
	static void frames(int count) {
		for (int i = 0; i < count; i++)
			Gdx.app.getApplicationListener().render();
	}

	static void press(int key) {
		// Keys go straight to the PC's processor, not through the window's keyboard.
		GameManager.getPlayableCharacter().getInputProcessor().keyDown(key);
	}

	static void release(int key) {
		GameManager.getPlayableCharacter().getInputProcessor().keyUp(key);
	}

	static Sprite player() {
		return GameManager.getPlayableCharacter().getSprite();
	}

	static RoomInterface room(String name) {
		for (RoomInterface r : GameManager.getHouse().getRooms())
			if (r.getName().equals(name))
				return r;
		// An unknown room name fails loudly instead of teleporting to null.
		throw new IllegalArgumentException(name);
	}

	/** Puts the player on the floor of a room at x, through the doors' own changeRoom, and lets it settle. */
	static void goTo(String roomName, int x) {
		GameManager.getPlayableCharacter().changeRoom(new Teleporter(new Rectangle(), room(roomName), x, 32, false, false, false, false));
		frames(5);
	}

	/** The RGB colour of the last frame at a point of the world. */
	static int pixel(float x, float y) {
		// The viewport's screen bounds are passed so letterbox bars are counted in the window
		// position.
		Vector3 p = GameManager.camera.project(new Vector3(x, y, 0), GameManager.viewport.getScreenX(), GameManager.viewport.getScreenY(), GameManager.viewport.getScreenWidth(), GameManager.viewport.getScreenHeight());
		// project gives GL window coordinates, bottom-left origin, which is how the framebuffer is
		// read.
		byte[] rgba = ScreenUtils.getFrameBufferPixels((int) p.x, (int) p.y, 1, 1, false);
		// Alpha is dropped, giving 0xRRGGBB, the same form colourOf returns.
		return (rgba[0] & 255) << 16 | (rgba[1] & 255) << 8 | (rgba[2] & 255);
	}

	/** The RGB colour of a flat placeholder image. */
	static int colourOf(String image) {
		Pixmap pixmap = new Pixmap(Gdx.files.internal(image));
		int rgba = pixmap.getPixel(0, 0);
		pixmap.dispose();
		// getPixel gives RGBA8888. The unsigned shift drops alpha without carrying the sign into
		// the result.
		return rgba >>> 8;
	}
}
