package com.quarovex.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quarovex.GameManager;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Quarovex");
		// The constructor runs the game loop and returns only once the window closes, so tests
		// start this on a thread of their own.
		config.setWindowedMode(GameManager.GAMEWIDTH * 2, GameManager.GAMEHEIGHT * 2);
		// PC steps its physics 1/60 s per frame, so the frame rate is held at 60 even without vsync.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GameManager(), config);
	}
}
