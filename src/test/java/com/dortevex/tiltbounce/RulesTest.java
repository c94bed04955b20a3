/*
 * Checks the game's rules directly, without the game screen: the level index, the stored hiscore
 * keys, how the ball, a mine and the star move within their bounds while their shadows follow, and
 * how a sprite is placed on the screen. Each test sets chosen bounds and steps its objects by
 * hand, so each expected value follows from those numbers.
 */
package com.dortevex.tiltbounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dortevex.tiltbounce.sprite.ScaledSprite;
import com.dortevex.tiltbounce.sprite.Sprite;
import com.dortevex.tiltbounce.sprite.ViewTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the game rests on: levels, hiscores, and how the ball, the mines and the star move
 * and are drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void hardLevelsComeFirstThenEasyOnesInModeOrder() {
		// With six modes, Hard takes levels 0 to 5 in this order and Easy 6 to 11, so Easy Bonus
		// Three is level 11.
		Mode[] modes = {Mode.SINGLE_BALL, Mode.MEDIUM, Mode.THREE_BALLS, Mode.BONUS, Mode.BONUS2, Mode.BONUS3};
		for (int i = 0; i < modes.length; i++) {
			TiltBounceApplication.mode = modes[i];
			TiltBounceApplication.difficulty = Difficulty.HARD;
			assertEquals(i, TiltBounceApplication.getLevelIndex());
			TiltBounceApplication.difficulty = Difficulty.EASY;
			assertEquals(6 + i, TiltBounceApplication.getLevelIndex());
		}
	}

	@Test
	public void hiscoresAreKeptPerDifficultyAndOnlyRaised() {
		TiltBounceApplication.saveHiscore(Mode.BONUS, Difficulty.EASY, 5);
		TiltBounceApplication.saveHiscore(Mode.BONUS, Difficulty.HARD, 3);
		TiltBounceApplication.saveHiscore(Mode.BONUS, Difficulty.EASY, 4);
		TiltBounceApplication.saveHiscore(Mode.BONUS, Difficulty.HARD, 3);
		// The lower 4 left the Easy 5 in place and the repeated 3 kept 3; the Hard score's key has
		// no difficulty in it, the Easy one does.
		assertEquals(5, TiltBounceApplication.prefs.getInt("HISCORE_EASY_BONUS", 0));
		assertEquals(3, TiltBounceApplication.prefs.getInt("HISCORE_BONUS", 0));
		TiltBounceApplication.saveHiscore(Mode.BONUS, Difficulty.HARD, 8);
		assertEquals(8, TiltBounceApplication.getHiscore(Mode.BONUS, Difficulty.HARD));
		assertEquals(5, TiltBounceApplication.getHiscore(Mode.BONUS, Difficulty.EASY));
	}

	@Test
	public void theBallReportsAFloorBounceForThatStepOnlyAndStopsAtTheWalls() {
		Ball ball = new Ball();
		Sprite shadow = new Sprite(0, 0, null);
		ball.setShadow(shadow);
		ball.setFloorY(110);
		ball.setMaxX(100);
		ball.setGravity(0.3);
		ball.setBounceSpeed(10);
		ball.setX(50);

		ball.update(10);
		assertTrue(ball.isHitFloor());
		assertEquals(110, ball.getY(), 0);
		ball.update(1);
		assertFalse(ball.isHitFloor());
		// The expected 100.15 equals 110 − 10 + 0.3 / 2: the floor, less the bounce speed, plus
		// half the gravity for one step of 1.
		assertEquals(100.15, ball.getY(), 1e-4);

		ball.setVelocityX(-80);
		ball.update(1);
		ball.update(1);
		// Two steps at −80 from x 50 would pass 0, so the ball stops at the wall; at 500 it stops
		// at maxX 100, and its shadow's x stops there too.
		assertEquals(0, ball.getX(), 0);
		ball.setVelocityX(500);
		ball.update(1);
		ball.update(1);
		assertEquals(100, ball.getX(), 0);
		assertEquals(100, shadow.getX(), 0);
	}

	@Test
	public void aMineSpeedsUpAndTurnsBackAtItsBounds() {
		BouncingBall mine = new BouncingBall(90, 50, 5, 1);
		mine.setShadow(new Sprite(0, 0, null));
		mine.resetMinBound();
		mine.setMaxBound(100);
		mine.step(4);
		assertEquals(100, mine.getX(), 0);
		mine.step(1);
		assertEquals(93, mine.getX(), 0);
		mine.step(20);
		assertEquals(0, mine.getX(), 0);
		mine.step(1);
		// After the long step holds it at 0, a step of 1 moves it 9, farther than the 7 of the
		// earlier turn, so its speed has grown.
		assertEquals(9, mine.getX(), 0);
		assertEquals(9, mine.getShadow().getX(), 0);
	}

	@Test
	public void theStarLandsInsideItsRange() {
		BonusStar star = new BonusStar();
		Sprite shadow = new Sprite(0, 0, null);
		star.setShadow(shadow);
		star.resetMinX();
		star.setMaxX(340);
		star.resetMinY();
		star.setMaxY(220);
		for (int i = 0; i < 1000; i++) {
			star.randomize();
			assertTrue(star.getX() >= 0 && star.getX() < 340 && star.getY() >= 0 && star.getY() < 220);
			assertEquals(star.getX(), shadow.getX(), 0);
		}
	}

	@Test
	public void aSpriteIsScaledAndCentredOnTheScreen() {
		ViewTransform transform = new ViewTransform(100, 200, 400, 400);
		assertEquals(2, transform.getScaleX(), 0);
		assertEquals(100, transform.getOffsetX(), 0);
		assertEquals(0, transform.getOffsetY(), 0);

		Sprite source = new Sprite(30, 10, Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888));
		ScaledSprite sprite = new ScaledSprite(source, transform);
		// 160 is the offset 100 plus the source's x 30 doubled; after setX(50) the x is 200, so
		// the scaled sprite follows its source's position.
		assertEquals(160, sprite.getX(), 0);
		assertEquals(20, sprite.getY(), 0);
		assertEquals(40, sprite.getBitmap().getWidth());
		assertEquals(20, sprite.getBitmap().getHeight());
		source.setX(50);
		assertEquals(200, sprite.getX(), 0);
	}
}
