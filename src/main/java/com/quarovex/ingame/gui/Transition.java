/*
 * Runs a full-screen black fade around a teleporter room change: setTransition arms it and stores
 * the teleporter, and render, called once per frame, raises the overlay alpha, switches room and
 * moves the camera at full opacity, then lowers alpha until it drops below zero. All state is
 * static, so init must run before render.
 */
package com.quarovex.ingame.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.quarovex.GameManager;
import com.quarovex.ingame.building.rooms.Teleporter;

public class Transition {

    private static ShapeRenderer sr;
    private static boolean transition;

    private static Teleporter teleporter;

    private static float alpha = 0;
    /**
     * Fade direction, 1 while darkening and -1 while clearing; alpha changes by signe * inc each
     * frame.
     */
    private static float signe = 1;
    /**
     * At 0.034 per frame, alpha passes 1 after 30 frames (30 * 0.034 = 1.02), so each half of the
     * fade lasts about 30 frames.
     */
    private static final float inc = 0.034f;


    public static void init(){
        sr = new ShapeRenderer();
        transition = false;
    }

    public static void setTransition(boolean transition, Teleporter newTeleporter) {
        Transition.transition = transition;
        teleporter = newTeleporter;
        // Resetting the direction makes each transition start by darkening; alpha itself keeps its
        // current value.
        signe = 1;
    }


    // Fades to black, changes room at full opacity, then fades back in.
    public static void render(){
        if(transition) {
            // Runs on every frame of the transition, so player updates stay blocked and are
            // released for good only when alpha drops below zero.
            GameManager.getHouse().playerAbleToUpdate(false);
            alpha += signe * inc;

            if (alpha >= 1f) {
                alpha = 1f;
                GameManager.getPlayableCharacter().changeRoom(teleporter);
                GameManager.getHouse().playerAbleToUpdate(true);

                signe = -1 * signe;
                // The first set flag in the order 0, 1, 3, 2 wins; vertical jumps are 4 * ceil(500
                // / 17) = 4 * 30 = 120 units, horizontal ones 60.
                if(teleporter.getConditionsToTeleport()[0]) GameManager.camera.position.x += 60;
                else if(teleporter.getConditionsToTeleport()[1]) GameManager.camera.position.x -= 60;
                else if(teleporter.getConditionsToTeleport()[3]) GameManager.camera.position.y -= 4 * Math.ceil((float) 5 * 100 / 17);
                else if(teleporter.getConditionsToTeleport()[2]) GameManager.camera.position.y += 4 * Math.ceil((float) 5 * 100 / 17);
            } else {
                // Runs on every frame below full opacity, both while darkening and while clearing,
                // sliding the camera a few units per frame using the same flag order.
                if(teleporter.getConditionsToTeleport()[0]) GameManager.camera.translate(-2, 0);
                else if(teleporter.getConditionsToTeleport()[1]) GameManager.camera.translate(2, 0);
                else if(teleporter.getConditionsToTeleport()[3]) GameManager.camera.translate(0, 4);
                else if(teleporter.getConditionsToTeleport()[2]) GameManager.camera.translate(0, -2);

                if (alpha < 0) {
                    GameManager.getHouse().playerAbleToUpdate(true);
                    transition = false;
                }
            }


            // Blending is needed for the rectangle's alpha to show; it is switched off again
            // afterwards.
            Gdx.gl.glEnable(GL30.GL_BLEND);
            Gdx.gl.glBlendFunc(GL30.GL_SRC_ALPHA, GL30.GL_ONE_MINUS_SRC_ALPHA);
            sr.begin(ShapeRenderer.ShapeType.Filled);
            sr.setProjectionMatrix(GameManager.camera.combined);
            sr.setColor(0, 0, 0, alpha);
            // A 10000-unit square centred on the world origin covers the view wherever the camera
            // sits inside it.
            sr.rect(-5000, -5000, 10000, 10000);
            sr.end();
            Gdx.gl.glDisable(GL30.GL_BLEND);
        }
    }
}
