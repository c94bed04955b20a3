/*
 * Per-difficulty playfield size and a spawn threshold that keeps mines away from the field's
 * centre; both multipliers are 1.0 for every constant.
 */
package com.dortevex.tiltbounce;

public enum Difficulty {
	/**
	 * Arguments are label, field width, field height and threshold; EASY gives a 360 by 240 field.
	 */
	EASY("Easy", 360, 240, 130),
	HARD("Hard", 300, 200, 50);
	
	private String label;
	private float speedMultiplier;
	private float sizeMultiplier;
	private int width;
	private int height;
	private float threshold;
	
	private Difficulty(String label, int width, int height, float threshold) {
		this.label = label;
		this.speedMultiplier = 1.0f;
		this.sizeMultiplier = 1.0f;
		this.width = width;
		this.height = height;
		this.threshold = threshold;
	}

	public String getLabel() {
		return label;
	}

	public float getSpeedMultiplier() {
		return speedMultiplier;
	}

	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}

	public float getThreshold() {
		return threshold;
	}

	public float getSizeMultiplier() {
		return sizeMultiplier;
	}

}
