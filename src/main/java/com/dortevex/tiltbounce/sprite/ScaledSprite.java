/*
 * Presents a SpriteInfo in transformed coordinates. The bitmap is scaled once here, while position
 * and size are recomputed on each call from the source and the ViewTransform, so the source's
 * movement shows without rebuilding.
 */
package com.dortevex.tiltbounce.sprite;

import android.graphics.Bitmap;

public final class ScaledSprite implements SpriteInfo {
    private ViewTransform transform;
    private SpriteInfo source;
    private Bitmap bitmap;

    public ScaledSprite(SpriteInfo source, ViewTransform transform) {
        this.source = source;
        this.transform = transform;
        // Sizes are truncated to int: a source 20 wide at scale 0.5 gives a 10-pixel bitmap.
        // Bitmap.createScaledBitmap throws if either size comes out at zero or less.
        bitmap = Bitmap.createScaledBitmap(
                source.getBitmap(),
                (int) (source.getWidth() * transform.getScaleX()),
                (int) (source.getHeight() * transform.getScaleY()),
                true);
    }

    @Override
    public final float getX() {
        return this.transform.getOffsetX() + (this.source.getX() * this.transform.getScaleX());
    }

    @Override
    public final float getY() {
        return this.transform.getOffsetY() + (this.source.getY() * this.transform.getScaleY());
    }

    @Override
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public final float getWidth() {
        return this.source.getWidth() * this.transform.getScaleX();
    }

    @Override
    public final float getHeight() {
        return this.source.getHeight() * this.transform.getScaleY();
    }
}
