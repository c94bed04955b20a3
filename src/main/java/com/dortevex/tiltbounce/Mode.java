/*
 * Game modes with display labels; EASY and HARD get no round setup branch and a level index of -1.
 */
package com.dortevex.tiltbounce;

public enum Mode {
	SINGLE_BALL("One"),
	EASY(""),
	MEDIUM("Two"),
	HARD(""),
	THREE_BALLS("Three"),
	BONUS("Bonus One"),
	BONUS2("Bonus Two"),
	BONUS3("Bonus Three");

	private String label;
	
	private Mode(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
}
