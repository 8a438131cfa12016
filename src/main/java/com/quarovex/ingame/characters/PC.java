/*
 * Drives the player character each frame. libGDX key events set flags for held keys, and render
 * reads those flags to run a charged jump, gravity, walking that stops at walls, ground detection,
 * teleporter triggers and item proximity against the current room's collision boxes. Position is
 * held in three linked shapes: a 33x94 collision box, a thin sensor strip under it that sets the
 * vertical position, and the sprite, drawn 6 units left of the collision box with its bottom at
 * the sensor's bottom. Animation frames are looked up by name in a texture atlas. setPosition and
 * changeRoom move all three shapes together.
 */
package com.quarovex.ingame.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.quarovex.AudioManager;
import com.quarovex.GameManager;
import com.quarovex.ingame.building.rooms.ItemInterface;
import com.quarovex.ingame.building.rooms.Teleporter;
import com.quarovex.ingame.gui.Transition;

public class PC extends Character implements InputProcessor {

    /**
     * Held-key flags. keyDown sets them, keyUp and freeInput clear them, and render only reads
     * them.
     */
    private boolean leftInput = false;
    private boolean rightInput = false;
    private boolean jumpInput = false;
    private boolean upInput = false;
    private boolean downInput = false;

    /**
     * Horizontal speed in units per frame. The horizontal multiplier (-1, 0 or 1) gives its
     * direction.
     */
    private final float VELOCITY = 2f;
    private float horizontalVelocityMultiplier = 0;
    private float verticalVelocityMultiplier = 0;

    /**
     * Base launch speed in units per second. Position steps divide it by 60, as if there were 60
     * frames per second.
     */
    private final float JUMPFORCE = 128.75f;
    /**
     * Current vertical speed in units per second, positive upward. Each jump frame moves the
     * sensor by this value / 60.
     */
    private float variableJumpVelocity = 0;
    /**
     * Set from the charge counter as ln(1.2 * counter). It is reset to 1 on landing, so a jump
     * released before the first charge tick launches at the plain JUMPFORCE.
     */
    private float jumpforceMultiplier = 1;
    /**
     * Charge ticks before the jump fires on its own. At 8 the multiplier is ln(9.6) ≈ 2.26, so the
     * launch speed is about 291 instead of 128.75.
     */
    private final char JUMPSQUATFRAMES = 8;
    private float jumpsquatFrameCounter = 0;
    /**
     * Acceleration in units per second squared. It is added as -640/60 ≈ -10.67 to the vertical
     * speed each jump frame.
     */
    private final float GRAVITY = -640;

    private Rectangle collisionBox;
    /**
     * The collision box starts this far right of the sprite's left edge.
     */
    private final float COLLISION_BOX_OFFSET = 6;
    private Rectangle sensorBox;
    /**
     * The sensor strip is this tall and is inset this far from each side of the collision box.
     */
    private final float SENSOR_BOX_OFFSET = 4;
    private ShapeRenderer renderer;
    /**
     * Set by the last update pass. keyDown uses it to route interaction keys, and render draws it
     * even when updates are paused.
     */
    private ItemInterface itemInRange;

    private boolean grounded;
    private boolean jumpsquat;
    private boolean jump;
    /**
     * Counts walking frames. The walk pose advances every 4th count, and the short wraps from
     * 32767 to -32768, which is still a multiple of 4, so the cadence holds.
     */
    private short walkframecounter = 0;
    private short walkframeIndex = 0;
    private final short MAXWALKFRAMES = 8;
    private TextureAtlas textureAtlas;

    /**
     * Builds the character from one plain texture instead of an atlas.
     */
    public PC(Texture img) {
        super(img);
        // Without an atlas, every pose that render asks for is the whole texture.
        final TextureAtlas.AtlasRegion whole = new TextureAtlas.AtlasRegion(img, 0, 0, img.getWidth(), img.getHeight());
        // Every name that render asks for (idle, walk, jump, squat) resolves to the same
        // full-texture region, so the animation code needs no separate branch.
        textureAtlas = new TextureAtlas() {
            @Override
            public AtlasRegion findRegion(String name) {
                return whole;
            }
        };
        init();
    }

    public PC(TextureAtlas atlas) {
        // The atlas must contain "idle0" for the starting pose, plus the walk0-walk7, jump0 and
        // squat0-squat8 names that render looks up.
        super(new Sprite(atlas.findRegion("idle0")));
        textureAtlas = atlas;
        init();
    }

    private void init() {
        // Registers this object as the global input processor, replacing whatever processor was
        // set before.
        Gdx.input.setInputProcessor(this);
        collisionBox = new Rectangle(super.getSprite().getX(), super.getSprite().getY(), 33, 94);
        sensorBox = new Rectangle();
        renderer = new ShapeRenderer();
        // Starting layout at (32, 32): collision box at (38, 36), sensor at (42, 32) with size
        // 25x4, so the sensor fills the 4-unit gap under the collision box.
        getSprite().setPosition(32, 32);
        getCollisionBox().setPosition(32 + COLLISION_BOX_OFFSET, 32 + SENSOR_BOX_OFFSET);
        getSensorBox().setPosition(getCollisionBox().getX() + SENSOR_BOX_OFFSET, getCollisionBox().getY() - SENSOR_BOX_OFFSET);
        getSensorBox().setWidth(getCollisionBox().getWidth() - SENSOR_BOX_OFFSET * 2);
        getSensorBox().setHeight(SENSOR_BOX_OFFSET);
    }

    @Override
    public void render() {
        // When the house forbids updates, all movement, detection and input effects are skipped,
        // but the last item in range is still drawn below.
        if (GameManager.getHouse().isPlayerAbleToUpdate()) {
            // A copy of the collision box used to test a move before committing it, so a blocked
            // move never leaves the real boxes overlapping a wall.
            Rectangle test = new Rectangle();
            test.setWidth(collisionBox.getWidth());
            test.setHeight(collisionBox.getHeight());
            test.setPosition(collisionBox.getX(), collisionBox.getY());
            // Charging. Each held frame adds one tick, and the jump fires either on release or
            // once the counter has reached 8.
            if (jumpsquat) {
                if (jumpInput) {
                    if (jumpsquatFrameCounter >= JUMPSQUATFRAMES) {
                        jumpsquat = false;
                        jump = true;
                        grounded = false;
                        jumpsquatFrameCounter = 0;
                        variableJumpVelocity = JUMPFORCE * jumpforceMultiplier;
                        AudioManager.jump();
                    } else {
                        jumpsquatFrameCounter++;
                        // Example: tick 1 gives ln(1.2) ≈ 0.18, tick 2 gives ln(2.4) ≈ 0.88, tick
                        // 8 gives ln(9.6) ≈ 2.26. Releasing after one tick gives a much lower jump
                        // than releasing before any tick.
                        jumpforceMultiplier = (float) Math.log(1.2f * jumpsquatFrameCounter);
                        System.out.println("JUMPFORCE MUL **** " + jumpforceMultiplier);
                    }
                } else {
                    jumpsquat = false;
                    jump = true;
                    grounded = false;
                    jumpsquatFrameCounter = 0;
                    variableJumpVelocity = JUMPFORCE * jumpforceMultiplier;
                    AudioManager.jump();
                }
            } else if (jump) {
                if (variableJumpVelocity <= 0) {
                    AudioManager.dispose();
                }
                // Gravity for one frame at 60 frames per second. A full charge at about 291
                // becomes zero after roughly 27 frames.
                variableJumpVelocity += GRAVITY * 1 / 60;
                // grounded is set by the ground check at the end of the previous frame, so landing
                // ends the jump one frame after contact.
                if (grounded) {
                    System.out.println("LANDING JUMP");
                    jump = false;
                    variableJumpVelocity = 0;
                    jumpforceMultiplier = 1;
                }
                // Tests this frame's vertical step against each room box.
                test.setPosition(test.getX(), test.getY() + variableJumpVelocity * 1 / 60);
                for (Rectangle rb : GameManager.getHouse().getCurrentRoom().getRoomCollisionBoxes()) {
                    if (test.overlaps(rb)) {
                        // Going up into a box: stop the rise and place the player's top flush with
                        // the box's bottom.
                        if (variableJumpVelocity > 0) {
                            variableJumpVelocity = 0;
                            collisionBox.setY(rb.getY() - collisionBox.getHeight());
                            sensorBox.setY(collisionBox.getY() - SENSOR_BOX_OFFSET);
                            break;
                        } else {
                            // Falling or hovering. If the moved sensor would not touch this box,
                            // the overlap is from the side, so the player is pushed out
                            // horizontally. The box's centre decides the side: if the player's
                            // left edge is left of it, the player goes to the box's left.
                            Rectangle sensorRect = new Rectangle(sensorBox.getX(), sensorBox.getY() + variableJumpVelocity * 1 / 60, sensorBox.getWidth(), sensorBox.getHeight());
                            if (!rb.overlaps(sensorRect)) {
                                if (collisionBox.getX() < (rb.getX() + rb.getWidth() / 2)) {
                                    collisionBox.setX(rb.getX() - collisionBox.getWidth() );
                                    sensorBox.setX(collisionBox.getX() + SENSOR_BOX_OFFSET);
                                    break;
                                } else {
                                    collisionBox.setX(rb.getX() + rb.getWidth() );
                                    sensorBox.setX(collisionBox.getX() + SENSOR_BOX_OFFSET);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Starts charging only from the ground, and only when not already charging. The charge
            // itself begins counting next frame.
            if (jumpInput) {
                if (grounded) {
                    if (!jumpsquat) {
                        jumpsquat = true;
                    }
                }
                verticalVelocityMultiplier = 1;
            }

            // Resets the probe, which the vertical test may have moved, before the horizontal
            // test.
            test.setWidth(collisionBox.getWidth());
            test.setHeight(collisionBox.getHeight());
            test.setPosition(collisionBox.getX(), collisionBox.getY());
            if (leftInput) {
                walkframecounter++;
                // Walk pose first, then overridden by the jump or squat pose when airborne or
                // charging.
                super.getSprite().setRegion(textureAtlas.findRegion("walk" + walkframeIndex));
                if (jump) {
                    super.getSprite().setRegion(textureAtlas.findRegion("jump0"));
                } else if (jumpsquat) {
                    super.getSprite().setRegion(textureAtlas.findRegion("squat" + (int) jumpsquatFrameCounter));
                }
                // setRegion replaces the texture coordinates that carry the flip, so the
                // left-facing flip has to be applied again after every region change.
                super.getSprite().flip(true, false);
                horizontalVelocityMultiplier = -1;
                test.setPosition(test.getX() + horizontalVelocityMultiplier * VELOCITY, test.getY());

                for (Rectangle rb : GameManager.getHouse().getCurrentRoom().getRoomCollisionBoxes()) {
                    // Blocked on the left: stop and put the left edge flush with the box's right
                    // edge.
                    if (test.overlaps(rb)) {
                        horizontalVelocityMultiplier = 0;
                        collisionBox.setX(rb.getX() + rb.getWidth());
                        sensorBox.setX(collisionBox.getX() + SENSOR_BOX_OFFSET);
                        break;
                    }
                }
                // Charging keeps the chosen facing but cancels movement. The wall snap above still
                // applies.
                if (jumpsquat) {
                    horizontalVelocityMultiplier = 0;
                }
            } else if (rightInput) {
                walkframecounter++;
                super.getSprite().setRegion(textureAtlas.findRegion("walk" + walkframeIndex));
                if (jump) {
                    super.getSprite().setRegion(textureAtlas.findRegion("jump0"));
                } else if (jumpsquat) {
                    super.getSprite().setRegion(textureAtlas.findRegion("squat" + (int) jumpsquatFrameCounter));
                }
                horizontalVelocityMultiplier = 1;
                test.setPosition(test.getX() + horizontalVelocityMultiplier * VELOCITY, test.getY());

                for (Rectangle rb : GameManager.getHouse().getCurrentRoom().getRoomCollisionBoxes()) {
                    // Blocked on the right: stop and put the right edge flush with the box's left
                    // edge.
                    if (test.overlaps(rb)) {
                        horizontalVelocityMultiplier = 0;
                        collisionBox.setX(rb.getX() - collisionBox.getWidth() );
                        sensorBox.setX(collisionBox.getX() + SENSOR_BOX_OFFSET);
                        break;
                    }
                }
                if (jumpsquat) {
                    horizontalVelocityMultiplier = 0;
                }
            } else {
                horizontalVelocityMultiplier = 0;
                // Facing is read before setRegion clears the flip, so an idle character keeps
                // facing the way it last walked.
                if (super.getSprite().isFlipX()) {
                    super.getSprite().setRegion(textureAtlas.findRegion("idle0"));
                    if (jump) {
                        super.getSprite().setRegion(textureAtlas.findRegion("jump0"));
                    } else if (jumpsquat) {
                        super.getSprite().setRegion(textureAtlas.findRegion("squat" + (int) jumpsquatFrameCounter));
                    }
                    super.getSprite().flip(true, false);
                } else {
                    super.getSprite().setRegion(textureAtlas.findRegion("idle0"));
                    if (jump) {
                        super.getSprite().setRegion(textureAtlas.findRegion("jump0"));
                    } else if (jumpsquat) {
                        super.getSprite().setRegion(textureAtlas.findRegion("squat" + (int) jumpsquatFrameCounter));
                    }
                }
            }
            // Runs every frame, not only while walking, so the counter value left when walking
            // stops decides whether the index keeps moving.
            if (walkframecounter % 4 == 0) {
                walkframeIndex++;
                if (walkframeIndex >= MAXWALKFRAMES) {
                    walkframeIndex = 0;
                }
            }
            // Commits the move. The sensor carries the vertical position, and the collision box
            // and sprite are placed from it.
            sensorBox.setX(sensorBox.getX() + horizontalVelocityMultiplier * VELOCITY);
            sensorBox.setY(sensorBox.getY() + variableJumpVelocity * 1 / 60);
            collisionBox.setY(sensorBox.getY() + sensorBox.getHeight());
            collisionBox.setX(collisionBox.getX() + horizontalVelocityMultiplier * VELOCITY);
            super.getSprite().setPosition(collisionBox.getX() - COLLISION_BOX_OFFSET, sensorBox.getY());

            // Conditions are indexed left, right, down, up
            for (Teleporter t : GameManager.getHouse().getCurrentRoom().getTeleporters()) {
                // Tests the box returned by GameManager's playable character, not necessarily this
                // object's own box.
                if (GameManager.getPlayableCharacter().getCollisionBox().overlaps(t.getZone())) {
                    // Each condition fires only when it is enabled on the teleporter and the
                    // matching key is held. The first match starts the transition and stops the
                    // scan.
                    if (t.getConditionsToTeleport()[0] && leftInput == t.getConditionsToTeleport()[0]) {
                        Transition.setTransition(true, t);
                        AudioManager.enterDoor();
                        break;
                    }
                    if (t.getConditionsToTeleport()[1] && rightInput == t.getConditionsToTeleport()[1]) {
                        Transition.setTransition(true, t);
                        AudioManager.enterDoor();
                        break;
                    }
                    if (t.getConditionsToTeleport()[2] && downInput == t.getConditionsToTeleport()[2]) {
                        Transition.setTransition(true, t);
                        AudioManager.enterDoor();
                        break;
                    }
                    if (t.getConditionsToTeleport()[3] && upInput == t.getConditionsToTeleport()[3]) {
                        Transition.setTransition(true, t);
                        AudioManager.enterDoor();
                        break;
                    }
                }
            }

            // Grounded when the sensor overlaps a box or rests exactly on its top edge
            Rectangle ground = null;
            for (Rectangle rb : GameManager.getHouse().getCurrentRoom().getRoomCollisionBoxes()) {
                // Rectangle.overlaps ignores shapes that only share an edge, so the second test
                // catches a sensor resting exactly on a box's top with any horizontal contact,
                // edges included.
                if (rb.overlaps(getSensorBox())
                        || (getSensorBox().getY() == rb.getY() + rb.getHeight()
                        && (getSensorBox().getX() + getSensorBox().getWidth() >= rb.getX()
                        && getSensorBox().getX() <= rb.getX() + rb.getWidth()))) {
                    grounded = true;
                    // Snaps the sensor onto the box top and re-stacks the collision box and sprite
                    // on it, which removes any sinking left from the fall step.
                    sensorBox.setY(rb.getY() + rb.getHeight());
                    collisionBox.setY(sensorBox.getY() + sensorBox.getHeight());
                    super.getSprite().setY(sensorBox.getY());
                    ground = rb;
                    break;
                }
            }
            // Nothing underneath, so the character is put in the jump state, and the jump branch
            // applies gravity from the current vertical speed next frame. This is how walking off
            // a ledge turns into a fall.
            if (ground == null) {
                grounded = false;
                jump = true;
            }

            // The loop stops at the first item whose info zone touches the player. Items checked
            // earlier are reset, and items after the hit are left in their current state. A room
            // without items leaves no item in range.
            itemInRange = null;
            for (ItemInterface i : GameManager.getHouse().getCurrentRoom().getItems()) {
                if (i.getInfoZone().overlaps(getCollisionBox())) {
                    i.showInfo();
                    itemInRange = i;
                    break;
                } else {
                    i.resetItemState();
                    itemInRange = null;
                }
            }
        }

        if (itemInRange != null) {
            itemInRange.render();
        }
    }

    /**
     * Called with the teleporter that triggered, after the transition. Clearing the jump state
     * first means the character arrives standing, with no leftover vertical speed.
     */
    @Override
    public void changeRoom(Teleporter t) {
        jump = false;
        jumpsquat = false;
        variableJumpVelocity = 0;
        GameManager.getHouse().getCurrentRoom().exitRoom();
        t.getRoomToGo().enterRoom();
        // Moves the character while the new room is already entered but before it becomes current.
        // Every camera check below reads the new room.
        setPosition(t.getNewX(), t.getNewY());
        GameManager.getHouse().setCurrentRoom(t.getRoomToGo());
        // Keeps the camera 240 units inside the room's horizontal bounds. Example: left bound 0
        // and sprite x 100 gives camera x 240. A sprite farther from both edges leaves the camera
        // x unchanged.
        if (getSprite().getX() <= GameManager.getHouse().getCurrentRoom().getRoomLeftPosX() + 240) {
            GameManager.camera.position.x = GameManager.getHouse().getCurrentRoom().getRoomLeftPosX() + 240;
        } else if (getSprite().getX() >= GameManager.getHouse().getCurrentRoom().getRoomRightPosX() - 240) {
            GameManager.camera.position.x = GameManager.getHouse().getCurrentRoom().getRoomRightPosX() - 240;
        }
        // The same clamp vertically with a 160-unit margin.
        if (getSprite().getY() <= GameManager.getHouse().getCurrentRoom().getRoomBotPosY() + 160) {
            GameManager.camera.position.y = GameManager.getHouse().getCurrentRoom().getRoomBotPosY() + 160;
        } else if (getSprite().getY() >= GameManager.getHouse().getCurrentRoom().getRoomTopPosY() - 160) {
            GameManager.camera.position.y = GameManager.getHouse().getCurrentRoom().getRoomTopPosY() - 160;
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.LEFT) {
            leftInput = true;
        }

        if (keycode == Keys.RIGHT) {
            rightInput = true;
        }

        if (keycode == Keys.SPACE) {
            jumpInput = true;
        }

        if (keycode == Keys.UP) {
            upInput = true;
        }

        if (keycode == Keys.DOWN) {
            downInput = true;
        }

        // Interaction keys are compared with the item found in the last render. With no item in
        // range they only act as movement keys or do nothing.
        if (itemInRange != null) {
            if (keycode == itemInRange.buttonToInteract()) {
                itemInRange.setInteraction(true);
            }
            if (keycode == itemInRange.buttonToDiscardInteraction()) {
                itemInRange.setInteraction(false);
            }
        }

        // Returning false marks the event as not consumed, so any other processor in a chain still
        // receives it.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        if (keycode == Keys.LEFT) {
            leftInput = false;
        }

        if (keycode == Keys.RIGHT) {
            rightInput = false;
        }

        if (keycode == Keys.SPACE) {
            jumpInput = false;
        }

        if (keycode == Keys.UP) {
            upInput = false;
        }

        if (keycode == Keys.DOWN) {
            downInput = false;
        }

        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public Rectangle getCollisionBox() {
        return collisionBox;
    }

    /**
     * x and y are the sprite's bottom-left corner. Example: (100, 50) puts the collision box at
     * (106, 54) and the sensor at (110, 50).
     */
    @Override
    public void setPosition(int x, int y) {
        super.getSprite().setX(x);
        collisionBox.setX(x + COLLISION_BOX_OFFSET);
        sensorBox.setY(y);
        sensorBox.setX(collisionBox.getX() + SENSOR_BOX_OFFSET);
        super.getSprite().setY(y);
        collisionBox.setY(sensorBox.getY() + sensorBox.getHeight());
    }

    @Override
    public Rectangle getSensorBox() {
        return sensorBox;
    }

    /**
     * Clears every held-key flag. Until a new keyDown, render sees no input, even for keys that
     * are still physically held.
     */
    @Override
    public void freeInput() {
        upInput = false;
        jumpInput = false;
        rightInput = false;
        leftInput = false;
        downInput = false;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return this;
    }
}
