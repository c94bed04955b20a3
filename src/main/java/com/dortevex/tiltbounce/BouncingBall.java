/*
 * Moves a ball along x only, between a lower and an upper bound, bouncing off each, and keeps a
 * shadow sprite's x matched to it; y never changes after construction. Callers set the shadow and
 * max bound, call step each frame, and read position, bitmap and the fixed 20 by 20 size through
 * SpriteInfo.
 */
package com.dortevex.tiltbounce;

import android.graphics.Bitmap;

import com.dortevex.tiltbounce.sprite.Sprite;
import com.dortevex.tiltbounce.sprite.SpriteInfo;

public final class BouncingBall implements SpriteInfo {
    private Sprite shadow;
    private float  y;
    private float  x;
    private Bitmap bitmap;
    private double velocity;
    private double acceleration;
    /**
     * Both bounds start at 0f, so until setMaxBound runs, any positive x is clamped back to 0.
     */
    private float  minBound;
    private float  maxBound;

    public BouncingBall(float x, float y, double velocity, double acceleration) {
        this.x = x;
        this.y = y;
        this.velocity = velocity;
        this.acceleration = acceleration;
    }

    public final void resetMinBound() {
        this.minBound = 0f;
    }

    public final void step(double dt) {

        // Acceleration is added once per call, not scaled by dt, and increases speed in the
        // current direction. Zero velocity takes the else branch and starts moving negative: with
        // velocity 0 and acceleration 0.5, velocity becomes -0.5.
        if (this.velocity > 0) {
            this.velocity += this.acceleration;
        } else {
            this.velocity -= this.acceleration;
        }

        // The compound assignment narrows the double result back to float.
        this.x += this.velocity * dt;

        // A crossing is clamped to the wall, and the velocity sign is forced away from that wall,
        // so the ball reflects without losing speed.
        if ((this.x < this.minBound)) {
            this.x = this.minBound;
            this.velocity = Math.abs(this.velocity);
        }


        if ((this.x > this.maxBound)) {
            this.x = this.maxBound;
            this.velocity = -Math.abs(this.velocity);
        }

        // setShadow must be called before the first step, or this line throws
        // NullPointerException.
        this.shadow.setX(this.x);


    }

    public final void setMaxBound(float maxBound) {
        this.maxBound = maxBound;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setShadow(Sprite shadow) {
        this.shadow = shadow;
    }

    public final Sprite getShadow() {
        return this.shadow;
    }

    @Override
    public final float getX() {
        return this.x;
    }

    @Override
    public final float getY() {
        return this.y;
    }

    @Override
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public final float getWidth() {
        return 20f;
    }

    @Override
    public final float getHeight() {
        return 20f;
    }
}
