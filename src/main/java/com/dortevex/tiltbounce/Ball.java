/*
 * Models the player's ball. Setters supply the playfield limits, gravity, bounce speed, bitmap,
 * shadow and sound, and update then advances and clamps the position each frame. update also sets
 * a floor-contact flag that the caller reads through isHitFloor to score a bounce and play the
 * sound. The shadow sprite follows only the ball's x and must be set before the first update.
 */
package com.dortevex.tiltbounce;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.dortevex.tiltbounce.sprite.Sprite;
import com.dortevex.tiltbounce.sprite.SpriteInfo;

public final class Ball implements SpriteInfo {
	private Bitmap bitmap;
	private float x = 0;
	private float y = 100;
	private double velocityX = 0;
	private double velocityY = 0;
	private double gravity;
	private float bounceSpeed;
	private float maxX;
	private float floorY;
	private Sprite shadow;
	private MediaPlayer sound;
	private boolean hitFloor = false;

	/**
	 * Constant-acceleration step: position uses the start-of-step velocity plus half g times dt
	 * squared, then velocity grows by g times dt. y grows downward, so floorY is the
	 * largest y.
	 */
	public void update(double timeDeltaSeconds) {
		// Cleared first so the flag reports only a floor contact made during this step.
		hitFloor = false;
		
		x += (velocityX * timeDeltaSeconds);
		y += (velocityY * timeDeltaSeconds);
		y += 0.5 * gravity * timeDeltaSeconds * timeDeltaSeconds;
		velocityY += (gravity * timeDeltaSeconds);
	
		// On landing, y snaps to the floor and the velocity is replaced by a fixed upward speed,
		// so bounces don't lose height; on easy, velocityY becomes -11.28.
		if (y > floorY) {
			y = floorY;
			velocityY = -bounceSpeed;
			hitFloor = true;
		}	
				
		// Hitting either wall stops horizontal motion instead of reflecting it.
		if (x < 0) {
			x = 0;
			velocityX = 0;
		}

		if (x > maxX) {
			x = maxX;
			velocityX = 0;
		}
		
		shadow.setX(x);
	}

	public void setX(float x) {
		this.x = x;
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setSound(MediaPlayer sound) {
		this.sound = sound;
	}
	
	public void setShadow(Sprite shadow) {
		this.shadow = shadow;
	}

	public boolean isHitFloor() {
		return hitFloor;
	}

	public void playSound() {
		GameUtils.playSound(sound);
	}

	public void setVelocityX(double value) {
		this.velocityX = value;
	}

	public void setFloorY(float floorY) {
		this.floorY = floorY;
	}

	@Override
	public float getX() {
		return x;
	}

	public void setGravity(double value) {
		this.gravity = value;
	}

	public void setBounceSpeed(float bounceSpeed) {
		this.bounceSpeed = bounceSpeed;
	}

	@Override
	public float getY() {
		return y;
	}

	public void setMaxX(float maxX) {
		this.maxX = maxX;
	}
	
	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public float getWidth() {
		// Fixed 20 by 20 logical size, which the caller subtracts from the field size to get
		// floorY and maxX.
		return 20;
	}

	@Override
	public float getHeight() {
		return 20;
	}
	
	public Sprite getShadow() {
		return shadow;
	}
	
	MediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);

}
