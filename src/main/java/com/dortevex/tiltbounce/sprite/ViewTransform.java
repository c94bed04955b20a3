/*
 * Computes one uniform scale, plus offsets that centre the scaled view rectangle inside the bitmap
 * rectangle while keeping the aspect ratio.
 */
package com.dortevex.tiltbounce.sprite;

public final class ViewTransform {
    private float scaleX;
    private float scaleY;
    private float offsetY;
    private float offsetX;

    public ViewTransform(int viewWidth, int viewHeight, int bitmapWidth, int bitmapHeight) {
        // The smaller ratio wins. A 320x480 view into a 640x800 bitmap gives min(2.0, 1.667) =
        // 1.667, offsetX = (640 - 533.3) / 2 = 53.3, and offsetY = 0. A zero view size yields an
        // infinite or NaN scale rather than an exception.
        scaleX = Math.min(bitmapWidth * 1f / viewWidth, bitmapHeight * 1f / viewHeight);
        scaleY = scaleX;
        offsetX = (bitmapWidth - (scaleX * viewWidth)) / 2f;
        offsetY = (bitmapHeight - (scaleY * viewHeight)) / 2f;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }
}
