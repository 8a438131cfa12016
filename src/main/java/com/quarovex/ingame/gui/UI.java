/*
 * Draws in-game text overlays: item labels, a fading room name, and an info message on a dialogue
 * box. init loads the three fonts and the box texture into static fields and must run before any
 * draw method. Each draw method opens the one shared SpriteBatch with the camera's projection, so
 * coordinates are world units, and the camera position anchors the room name and the info box.
 */
package com.quarovex.ingame.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quarovex.GameManager;

public class UI {

    private static BitmapFont Itemfont;
    private static GlyphLayout ItemTextLayout;
    private static SpriteBatch fontSB;
    private static BitmapFont Roomfont;
    private static BitmapFont InfoFont;

    private static Texture dialogueBox;


    public static void init(){
        Itemfont = new BitmapFont(Gdx.files.internal("fonts/itemUI.fnt"));
        Roomfont = new BitmapFont(Gdx.files.internal("fonts/roomUI64.fnt"));
        InfoFont = new BitmapFont(Gdx.files.internal("fonts/textUI.fnt"));
        fontSB = new SpriteBatch();
        dialogueBox = new Texture(Gdx.files.internal("fonts/boxdialogue.png"));
    }

    public static void drawItemUI(String text, int x, int y, int textWidth){
        fontSB.begin();
        fontSB.setProjectionMatrix(GameManager.camera.combined);
        Itemfont.setColor(Color.BLACK);
        // Alignment 1 centres each line inside textWidth, and wrapping breaks longer text onto
        // lines running downward from y.
        Itemfont.draw(fontSB, text, x, y, textWidth, 1, true);
        fontSB.end();
    }

    public static void drawRoomName(String text, float alpha){
        fontSB.begin();
        fontSB.setProjectionMatrix(GameManager.camera.combined);
        // The caller's alpha fades the black name in or out.
        Roomfont.setColor(0,0,0, alpha);
        // Centred across the view's width, wrapping only a name wider than the view.
        Roomfont.draw(fontSB, text, GameManager.camera.position.x - GameManager.GAMEWIDTH / 2, GameManager.camera.position.y + 160, GameManager.GAMEWIDTH, 1, true);
        fontSB.end();
    }

    public static void drawTextInfo(String text){
        fontSB.begin();
        fontSB.setProjectionMatrix(GameManager.camera.combined);
        InfoFont.setColor(Color.BLACK);
        float textlen = 416f;
        // The box is centred on the camera horizontally, with its top edge 160 units above the
        // camera centre.
        fontSB.draw(dialogueBox,GameManager.camera.position.x - dialogueBox.getWidth()/2, GameManager.camera.position.y + 160 - dialogueBox.getHeight());
        // Text sits in a 416-unit column centred on the camera, starting at camera.x - 208 and 10
        // units below the box top.
        InfoFont.draw(fontSB, text, GameManager.camera.position.x - textlen/2, GameManager.camera.position.y + 150, textlen, 1, true);
        fontSB.end();
    }
}
