/*
 * Keeps the bonus star's position inside a rectangle set through the bound setters, and moves the
 * star and its shadow's x to a random spot on each randomize call. The reset methods set the lower
 * bounds to zero, and callers subtract the fixed 20 by 20 size from the field size to get the
 * upper bounds.
 */
package com.dortevex.tiltbounce;

import android.graphics.Bitmap;

import com.dortevex.tiltbounce.sprite.Sprite;
import com.dortevex.tiltbounce.sprite.SpriteInfo;

public final class BonusStar implements SpriteInfo {
	private Sprite shadow;
	private Bitmap bitmap;
	private float x;
	private float y;
	private float maxX;
	private float minX;
	private float minY;
	private float maxY;

	/**
	 * Picks a uniform point in [minX, maxX) by [minY, maxY). The shadow must be set first. With
	 * maxX = 360 - 20 on easy, x stays below 340.
	 */
	public void randomize() {
		// Only x is copied to the shadow, so the shadow stays on its own row while the star moves.
		x = minX + (float)(Math.random() * (maxX - minX));
		y = minY + (float)(Math.random() * (maxY - minY));
		shadow.setX(x);
	}

	public void setMaxX(float maxX) {
		this.maxX = maxX;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setShadow(Sprite shadow) {
		this.shadow = shadow;
	}
	
	public void setMaxY(float maxY) {
		this.maxY = maxY;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	public void resetMinX() {
		this.minX = 0;
	}
	
	public void resetMinY() {
		this.minY = 0;
	}
	
	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public float getWidth() {
		return 20;
	}

	@Override
	public float getHeight() {
		return 20;
	}

	public Sprite getShadow() {
		return shadow;
	}
}
