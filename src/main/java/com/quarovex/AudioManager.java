/*
 * Loads and plays the game's short sound effects and its single looping background track through
 * libGDX audio. Each effect method first frees the previously loaded effect, so at most one effect
 * is held at a time. The music must be set up with initMusic before playMusic is called.
 */
package com.quarovex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioManager {
	
	private static Sound sound;
	private static Music music;
	public static void enterDoor() {
		// Frees the previous effect before its field is overwritten; otherwise the old one could
		// no longer be disposed.
		dispose();
		sound = Gdx.audio.newSound(Gdx.files.internal("audio/sound/door.ogg"));
		sound.play();
	}
	
	public static void jump() {
		dispose ();
		sound = Gdx.audio.newSound(Gdx.files.internal("audio/sound/jump.ogg"));
		sound.play();
	}
	
	public static void initMusic() {
		music = Gdx.audio.newMusic(Gdx.files.internal("audio/music/19_Bein' Friends (Field 2).ogg"));
		music.setLooping(true);
	}
	
	public static void playMusic() {
		// Throws a NullPointerException if initMusic has not run yet.
		music.play();
	}
	
	/**
	 * Frees only the current effect, once; the music stays loaded.
	 */
	public static void dispose() {
		if (sound != null) {
			sound.dispose();
			sound = null;
		}
	}
	
}
