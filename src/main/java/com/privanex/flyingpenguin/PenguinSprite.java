/*
 * Drives the player penguin one update at a time. While flying it adds gravity, bleeds horizontal
 * speed, sets the wind volume, places the bubble and shadow, and eases its rotation. On reaching
 * the ground it bounces off a bubble, slides, or stops dead, and after a slide it slows each frame
 * until velocityX reaches zero. Actual movement comes from a PhysicsHandler fed velocityX and
 * velocityY. Position and rotation are copied onto animSprite1, 2 or 3, chosen by livesLeft being
 * 3, 2 or 1.
 */
package com.privanex.flyingpenguin;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PenguinSprite extends AnimatedSprite {
    /**
     * Speeds passed to the PhysicsHandler each update. Positive velocityY moves down, which is why
     * gravity adds to it.
     */
    float velocityX;
    PhysicsHandler physicsHandler;
    float velocityY;
    /**
     * flying is true while airborne. gliding is true only while sliding after a shallow landing.
     * When both are false the penguin is at rest.
     */
    boolean flying;
    /**
     * Displayed angle in degrees. It trails the flight direction rather than snapping to it.
     */
    float angle;
    boolean gliding;
    final MainActivity activity;

    public PenguinSprite(MainActivity activity, VertexBufferObjectManager vboManager) {
        // startX and startY are passed as width and height. Later code adds half of each to the
        // position to reach the sprite's centre.
        super(0.0f, 0.0f, activity.startX, activity.startY, activity.penguinTiles, vboManager);
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.flying = false;
        this.angle = 0.0f;
        this.gliding = false;
        this.activity = activity;
        registerUpdateHandler(this.physicsHandler = new PhysicsHandler(this));
        setZIndex(4);
        setCurrentTileIndex(0);
        setCullingEnabled(true);
        setVisible(false);
    }

    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        if (flying) {
            activity.shadowSprite.setVisible(true);
            // Volume is the larger signed speed divided by 2000, clamped to 0.2..1. A speed of
            // 1500 gives 0.75, 300 gives 0.15 raised to 0.2, and 2500 gives 1.25 cut to 1.
            if (velocityY > velocityX) {
                activity.windVolume = velocityY / 2000.0f;
            } else {
                activity.windVolume = velocityX / 2000.0f;
            }
            if (activity.windVolume > 1.0f) {
                activity.windVolume = 1.0f;
            } else if (activity.windVolume < 0.2f) {
                activity.windVolume = 0.2f;
            }
            BaseAudioEntity music = activity.windMusic;
            if (music != null) {
                music.setVolume(activity.windVolume);
            }
            // Gravity and drag are fixed steps per update and ignore pSecondsElapsed. Drag applies
            // only while velocityX is positive.
            velocityY += 12.0f;
            if (velocityX > 0.0f) {
                velocityX -= 0.43f;
            }
            physicsHandler.setVelocity(velocityX, velocityY);
            activity.bubbleSprite.setPosition((activity.player.getX() + (activity.startX / 2.0f)) - (activity.bubbleSize / 2.0f), (activity.player.getY() + (activity.startY / 2.0f)) - (activity.bubbleSize / 2.0f));
            activity.shadowSprite.setPosition(getX(), (24000 - activity.groundOffset) - activity.bottomOffset);
            // The shadow sits on the ground line and its scale is the height ratio raised to the
            // 60th power. A ratio of 0.99 gives about 0.55, 0.95 gives about 0.046, and anything
            // above 1 is clamped to full size.
            float distanceFactor = (float)Math.pow(activity.player.getY() / activity.shadowSprite.getY(), 60.0d);
            if (distanceFactor > 1.0f) {
                distanceFactor = 1.0f;
            } else if (distanceFactor < 0.0f) {
                distanceFactor = 0.0f;
            }
            activity.shadowSprite.setScale(distanceFactor);
            // Ease the sprite's rotation towards the direction of flight
            float targetAngle = (float) ((float) Math.atan2(velocityY, velocityX) * 57.29577951308232d);
            if (targetAngle > angle) {
                angle += (targetAngle - angle) / 5.0f;
            } else if (targetAngle < angle) {
                angle -= (angle - targetAngle) / 5.0f;
            }
            setRotation(angle + 90.0f);
            int currentCharacter = activity.livesLeft;
            if (currentCharacter == 3) {
                activity.animSprite1.setRotation(angle + 90.0f);
            } else if (currentCharacter == 2) {
                activity.animSprite2.setRotation(angle + 90.0f);
            } else if (currentCharacter == 1) {
                activity.animSprite3.setRotation(angle + 90.0f);
            }
            // Ground contact compares the bottom edge, y plus startY, with 24000 minus
            // groundOffset.
            if (getY() + activity.startY > 24000 - activity.groundOffset) {
                // A bubble absorbs exactly one landing and sends the penguin upward at no less
                // than 800. Landing at 500 leaves at -800, and landing at 1200 leaves at -1200.
                if (activity.hasBubble) {
                    activity.hasBubble = false;
                    activity.bubbleSprite.setVisible(false);
                    if (velocityY < 800.0f) {
                        velocityY = 800.0f;
                    }
                    velocityY = -velocityY;
                    setY(23850);
                    Sound bubbleSound = activity.bubbleSound;
                    if (bubbleSound != null) {
                        bubbleSound.play();
                    }
                } else if (angle > 0.0f && angle < 45.0f) {
                    // Shallow landing: the penguin slides along the ground
                    flying = false;
                    setRotation(90.0f);
                    currentCharacter = activity.livesLeft;
                    if (currentCharacter == 3) {
                        activity.animSprite1.setRotation(90.0f);
                    } else if (currentCharacter == 2) {
                        activity.animSprite2.setRotation(90.0f);
                    } else if (currentCharacter == 1) {
                        activity.animSprite3.setRotation(90.0f);
                    }
                    gliding = true;
                    Music earthMusic = activity.earthMusic;
                    if (earthMusic != null && !earthMusic.isPlaying()) {
                        activity.earthMusic.play();
                    }
                    velocityY = 0.0f;
                    // velocityX is kept, so the slide carries on and the not-flying branch below
                    // decelerates it.
                    physicsHandler.setVelocity(velocityX, 0.0f);
                    currentCharacter = activity.livesLeft;
                    if (currentCharacter == 3) {
                        activity.animSprite1.animate(new long[]{100, 100}, 5, 6, true);
                    } else if (currentCharacter == 2) {
                        activity.animSprite2.animate(new long[]{100, 100}, 5, 6, true);
                    }
                    if (activity.livesLeft == 1) {
                        activity.animSprite3.animate(new long[]{100, 100}, 5, 6, true);
                    }
                    Music windMusic = activity.windMusic;
                    if (windMusic != null && windMusic.isPlaying()) {
                        activity.windMusic.pause();
                    }
                } else {
                    // Steep landing: the penguin stops dead in the snow
                    flying = false;
                    velocityX = 0.0f;
                    velocityY = 0.0f;
                    physicsHandler.setVelocity(0.0f, 0.0f);
                    Music windMusic = activity.windMusic;
                    if (windMusic != null && windMusic.isPlaying()) {
                        activity.windMusic.pause();
                    }
                    Sound sound = activity.snowSound;
                    if (sound != null) {
                        sound.play();
                    }
                    int currentCharacter2 = activity.livesLeft;
                    if (currentCharacter2 == 3) {
                        // Frame 7 plays for frameDuration and frame 8 for 10 ms, once, and then
                        // animationListener3 is notified.
                        activity.animSprite1.animate(new long[]{activity.frameDuration, 10}, 7, 8, false, activity.animationListener3);
                    } else if (currentCharacter2 == 2) {
                        activity.animSprite2.animate(new long[]{activity.frameDuration, 10}, 7, 8, false, activity.animationListener3);
                    }
                    if (activity.livesLeft == 1) {
                        activity.animSprite3.animate(new long[]{activity.frameDuration, 10}, 7, 8, false, activity.animationListener3);
                    }
                }
            }
        } else {
            if (gliding) {
                // The slide loses 20 per update, and an overshoot is snapped to zero on the next
                // update. For example, 50 goes to 30, 10, -10, then 0, which ends the slide.
                if (velocityX > 0.0f) {
                    velocityX -= 20.0f;
                } else if (velocityX < 0.0f) {
                    velocityX = 0.0f;
                }
                if (velocityX == 0.0f) {
                    gliding = false;
                    Music earthMusic2 = activity.earthMusic;
                    if (earthMusic2 != null && earthMusic2.isPlaying()) {
                        activity.earthMusic.pause();
                    }
                    int currentCharacter3 = activity.livesLeft;
                    if (currentCharacter3 == 3) {
                        activity.animSprite1.animate(new long[]{activity.frameDuration, 10}, 0, 1, false, activity.animationListener2);
                    } else if (currentCharacter3 == 2) {
                        activity.animSprite2.animate(new long[]{activity.frameDuration, 10}, 0, 1, false, activity.animationListener2);
                    }
                    if (activity.livesLeft == 1) {
                        activity.animSprite3.animate(new long[]{activity.frameDuration, 10}, 0, 1, false, activity.animationListener2);
                    }
                }
            }
            activity.shadowSprite.setVisible(false);
            // Applied every update while grounded. After either landing velocityY is 0, so only
            // any remaining slide speed moves the sprite.
            physicsHandler.setVelocity(velocityX, velocityY);
        }
        int currentCharacter4 = activity.livesLeft;
        // Only the animSprite matching livesLeft follows the penguin, and any other value of
        // livesLeft moves none of them.
        if (currentCharacter4 == 3) {
            activity.animSprite1.setPosition(getX(), getY());
        } else if (currentCharacter4 == 2) {
            activity.animSprite2.setPosition(getX(), getY());
        } else if (currentCharacter4 == 1) {
            activity.animSprite3.setPosition(getX(), getY());
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public final void reset() {
        // reset clears flying but leaves gliding, angle and both speeds as they were.
        setIgnoreUpdate(false);
        setCurrentTileIndex(0);
        this.flying = false;
    }
}
