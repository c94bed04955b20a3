/*
 * Drives the menus and the scores screens by their buttons and checks what each starts or shows.
 * Screens are reached with StartApp.clickThrough, which launches the intent each click started;
 * the scores tests first save hiscores into TiltBounceApplication's static state, and the level
 * numbers they expect come from getLevelIndex, where an Easy level is 6 plus the mode's place.
 */
package com.dortevex.tiltbounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The menus and the scores screens, clicked as a player clicks them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void aTouchEndsTheSplashEarly() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		long start = System.currentTimeMillis();
		// The splash waits 2000 ms unless touched, so a next screen within 1500 ms shows the touch
		// ended the wait.
		splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 300, 0));
		Intent next = StartApp.awaitNext(splash, 1500);
		assertTrue(System.currentTimeMillis() - start < 1500);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void eachMainMenuButtonOpensItsScreen() throws Exception {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = {R.id.buttonPlay, R.id.buttonOptions, R.id.buttonScores, R.id.buttonHelp, R.id.buttonAbout};
		Class<?>[] screens = {DifficultySelectionActivity.class, OptionsActivity.class,
				ScoreDifficultySelectionActivity.class, HelpActivity.class, AboutActivity.class};
		// buttons and screens pair by index; getNextStartedActivity takes each started intent off
		// the queue, so each check sees only its own click.
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		menu.findViewById(R.id.buttonMoreGames).performClick();
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());
	}

	@Test
	public void helpAndAboutShowTheirText() throws Exception {
		Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertTrue(text(help.findViewById(android.R.id.content)).contains("mines"));
		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(text(about.findViewById(android.R.id.content)).contains("Tilt Bounce"));
	}

	@Test
	public void optionsChangeWhatTheGameReads() throws Exception {
		Activity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		((SeekBar) options.findViewById(R.id.sensitivity)).setProgress(80);
		// The slider writes straight into the static setting the game reads; it is put back to 50
		// at the end, since that setting outlives this test.
		assertEquals(80, TiltBounceApplication.sensitivity);
		CheckBox sounds = options.findViewById(R.id.checkBoxSounds);
		CheckBox vibration = options.findViewById(R.id.checkBoxVibration);
		// Each box is clicked twice: the first click turns both settings off and the second turns
		// them on again, leaving the defaults for later tests.
		sounds.performClick();
		vibration.performClick();
		assertFalse(TiltBounceApplication.soundEnabled);
		assertFalse(TiltBounceApplication.vibrateEnabled);
		sounds.performClick();
		vibration.performClick();
		assertTrue(TiltBounceApplication.soundEnabled);
		assertTrue(TiltBounceApplication.vibrateEnabled);
		((SeekBar) options.findViewById(R.id.sensitivity)).setProgress(50);
	}

	@Test
	public void aDifficultyAndAModeOpenThatLevelsScores() throws Exception {
		TiltBounceApplication.saveHiscore(Mode.BONUS2, Difficulty.HARD, 42);
		Activity level = openScores(R.id.buttonHard, R.id.buttonBonus2);
		assertEquals("Level: Bonus Two (Hard)", ((TextView) level.findViewById(R.id.textLevel)).getText().toString());
		assertEquals("42", ((TextView) level.findViewById(R.id.textHiscores)).getText().toString());
	}

	@Test
	public void submitScoresSubmitsTheHiscoreAndShowsTheResult() throws Exception {
		TiltBounceApplication.saveHiscore(Mode.MEDIUM, Difficulty.EASY, 17);
		Activity level = openScores(R.id.buttonEasy, R.id.buttonMedium);
		TextView submit = level.findViewById(R.id.buttonSubmitScores);
		submit.performClick();
		// The saved hiscore 17 is what gets submitted; the result screen's level 7 is Easy's 6
		// plus Medium's place 1.
		assertEquals("Score submitted successfully!", ShadowToast.getTextOfLatestToast());
		assertEquals("Submitted", submit.getText().toString());
		Activity result = StartApp.launch(shadowOf(level).getNextStartedActivity());
		assertEquals(ShowResultOverlayActivity.class, result.getClass());
		assertEquals("Score submitted: 17, level 7", text(result.findViewById(android.R.id.content)));

		// A failed submission, as with no network, lets the player submit again
		((ScoresLevelActivity) level).onScoreSubmit(0, new IOException("no network"));
		// onScoreSubmit with an error gives a failure toast, enables the button again and starts
		// no result screen.
		assertEquals("Score submission failed.", ShadowToast.getTextOfLatestToast());
		assertTrue(submit.isEnabled());
		assertEquals(null, shadowOf(level).getNextStartedActivity());
	}

	@Test
	public void globalHiscoresListTheLevelAfterTheTermsAreAccepted() throws Exception {
		// Two scores for the level, and one for another level
		Activity level = null;
		// 5 and 30 go to Easy Bonus, level 9, and 12 to Hard Bonus, level 3; each saved hiscore is
		// submitted, and its result intent is taken off the queue so later checks see only the
		// leaderboard.
		for (int score : new int[] {5, 30, 12}) {
			TiltBounceApplication.saveHiscore(Mode.BONUS, score == 12 ? Difficulty.HARD : Difficulty.EASY, score);
			level = openScores(score == 12 ? R.id.buttonHard : R.id.buttonEasy, R.id.buttonBonus);
			level.findViewById(R.id.buttonSubmitScores).performClick();
			shadowOf(level).getNextStartedActivity();
		}
		level = openScores(R.id.buttonEasy, R.id.buttonBonus);

		level.findViewById(R.id.buttonGlobalHiscores).performClick();
		// Declining the terms shows only a toast and opens nothing; accepting them below opens the
		// leaderboard.
		answerTerms(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have to accept"));
		assertEquals(null, shadowOf(level).getNextStartedActivity());

		level.findViewById(R.id.buttonGlobalHiscores).performClick();
		answerTerms(DialogInterface.BUTTON_POSITIVE);
		Activity board = StartApp.launch(shadowOf(level).getNextStartedActivity());
		assertEquals(LeaderboardsScreenActivity.class, board.getClass());
		// Only level 9's scores are listed, highest first, so Hard Bonus's 12 is left out.
		assertEquals("Leaderboard, level 9 1. 30 2. 5", text(board.findViewById(android.R.id.content)));
	}

	/** The scores flow: a difficulty, then a mode, then the level's scores screen. */
	private static Activity openScores(int difficulty, int mode) throws Exception {
		Activity difficulties = Robolectric.buildActivity(ScoreDifficultySelectionActivity.class).setup().get();
		return StartApp.clickThrough(difficulties, difficulty, mode);
	}

	private static void answerTerms(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// The idle runs any work the click left on the main thread's queue before the test reads
		// toasts or started intents.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The words a screen shows, in order. */
	private static String text(View view) {
		// A TextView, buttons included, gives its text; a group joins its children's words with
		// single spaces, depth first; any other view gives an empty string.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder words = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			words.append(words.length() > 0 ? " " : "").append(text(((ViewGroup) view).getChildAt(i)));
		}
		return words.toString();
	}
}
