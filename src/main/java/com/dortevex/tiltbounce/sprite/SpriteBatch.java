/*
 * Wraps each added sprite in a ScaledSprite that shares one ViewTransform, and draws them onto a
 * Canvas in insertion order, so later additions paint over earlier ones.
 */
package com.dortevex.tiltbounce.sprite;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public final class SpriteBatch {

    private int					width;
    private int					height;
    private ViewTransform		transform;
    private List<ScaledSprite> sprites;

    public SpriteBatch(ViewTransform viewTransform, int width, int height) {
        this.width = width;
        this.height = height;
        this.transform = viewTransform;
        this.sprites = new ArrayList<ScaledSprite>();
    }

    public final void draw(Canvas canvas) {
        for (int i = 0; i < this.sprites.size(); i++) {
            // Position is read at draw time, so sprites that moved after add are drawn where they
            // are now; the null Paint means default drawing.
            canvas.drawBitmap(this.sprites.get(i).getBitmap(), this.sprites.get(i).getX(), this.sprites.get(i).getY(), null);
        }
    }

    public final void add(SpriteInfo sprite) {
        this.sprites.add(new ScaledSprite(sprite, this.transform));
    }
}
