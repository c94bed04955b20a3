/*
 * What a drawable sprite exposes: position, bitmap and size.
 */
package com.dortevex.tiltbounce.sprite;

import android.graphics.Bitmap;

public interface SpriteInfo {
    float getX();

    float getY();

    Bitmap getBitmap();

    float getWidth();

    float getHeight();
}
