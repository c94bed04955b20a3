/*
 * Holds a bitmap at a position with a fixed 20 by 10 size; only x can change after construction,
 * which is how BouncingBall.step moves its shadow.
 */
package com.dortevex.tiltbounce.sprite;

import android.graphics.Bitmap;

public final class Sprite implements SpriteInfo {
    private Bitmap bitmap;
    private float height;
    private float width;
    private float y;
    private float x;

    public Sprite(float x, float y, Bitmap bitmap) {
        this.x = x;
        this.y = y;
        // The size ignores the bitmap's own dimensions; ScaledSprite scales the bitmap to these
        // values.
        this.width = 20f;
        this.height = 10f;
        this.bitmap = bitmap;
    }

    public final void setX(float x) {
        this.x = x;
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
        return this.width;
    }

    @Override
    public final float getHeight() {
        return this.height;
    }
}
