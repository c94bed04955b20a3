package com.dortevex.tiltbounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * The game screen as a player plays it: the device gives the surface (DeviceSurface), the
 * accelerometer and the players; the test tilts the device and watches the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	private SensorManager sensors;
	private Sensor accelerometer;
	private final List<Activity> games = new ArrayList<Activity>();

	@Before
	public void device() {
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The settings at their defaults, whatever an earlier test chose in Options
		TiltBounceApplication.sensitivity = 50;
		TiltBounceApplication.soundEnabled = true;
		TiltBounceApplication.vibrateEnabled = true;
	}

	@After
	public void leave() {
		// As the system does when a game's activity goes: its window leaves, and the surface with it
		for (Activity game : games) {
			game.getWindowManager().removeViewImmediate(game.getWindow().getDecorView());
		}
	}

	@Test
	public void difficultyAndModeOpenTheGameOnThatLevel() throws Exception {
		GameActivity game = play(R.id.buttonHard, R.id.buttonBonus3);
		GameView view = view(game);
		assertEquals(5, TiltBounceApplication.getLevelIndex());
		assertEquals(Difficulty.HARD.getWidth(), view.fieldWidth);
		assertEquals(3, view.mines.size());
		assertTrue(view.star != null);
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(1).msg.contains("Play-Hard-Bonus Three"));
	}

	@Test
	public void aRoundScoresFloorBouncesAndEndsOnAMine() throws Exception {
		GameActivity game = play(R.id.buttonEasy, R.id.buttonSingleBall);
		GameView view = view(game);
		// Looked at between frames, as the game thread draws them
		await(() -> {
			synchronized (view.getHolder()) {
				return TiltBounceApplication.score == 1;
			}
		});
		assertPlayed(game.getBallKickPlayer());

		loseRound(game);
		assertPlayed(game.getGameOverPlayer());
		int score = TiltBounceApplication.score;
		assertEquals("Score: " + score, ((TextView) game.findViewById(R.id.scoreText)).getText().toString());
		assertEquals(score, TiltBounceApplication.getHiscore(Mode.SINGLE_BALL, Difficulty.EASY));
	}

	@Test
	public void theStarScoresMovesAndVibratesWhereFloorBouncesDoNot() throws Exception {
		GameActivity game = play(R.id.buttonEasy, R.id.buttonBonus);
		GameView view = view(game);
		BonusStar star = view.star;
		// Looked at between frames: the star moves when, and only when, points are scored
		class Watch implements BooleanSupplier {
			float x = star.getX();
			float y = star.getY();
			float lowest;
			int score;
			int catches;
			int mismatches;

			@Override
			public boolean getAsBoolean() {
				synchronized (view.getHolder()) {
					boolean moved = star.getX() != x || star.getY() != y;
					mismatches += moved != (TiltBounceApplication.score != score) ? 1 : 0;
					catches += moved ? 1 : 0;
					x = star.getX();
					y = star.getY();
					score = TiltBounceApplication.score;
					lowest = Math.max(lowest, view.player.getY());
					return catches > 0;
				}
			}
		}
		Watch watch = new Watch();
		steer(view, () -> clear(view, star.getX()), watch);
		assertEquals(0, watch.mismatches);
		assertEquals(150, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertPlayed(game.getBonusPlayer());

		// A full bounce away from the star, then a frame where each thing shows
		DeviceSurface.Screen screen = ((DeviceSurface) Shadow.extract(view)).screen;
		Bitmap[] frame = {null};
		watch.lowest = 0;
		long end = System.currentTimeMillis() + 1500;
		steer(view, () -> clear(view, star.getX() > 170 ? star.getX() - 120 : star.getX() + 120),
				() -> watch.getAsBoolean() && System.currentTimeMillis() > end && showsEachThing(frame[0] = screen.frame()));
		assertTrue(watch.lowest > 210);
		assertEquals(0, watch.mismatches);
		StartApp.save(frame[0], "game");
	}

	/** Whether the frame shows the field, the ball, the mine, the star and their shadows, each in its colour. */
	private static boolean showsEachThing(Bitmap frame) {
		Set<Integer> colours = new HashSet<Integer>();
		for (int x = 0; x < frame.getWidth(); x++) {
			for (int y = 0; y < frame.getHeight(); y++) {
				colours.add(frame.getPixel(x, y) & 0xffffff);
			}
		}
		return colours.containsAll(Arrays.asList(0x2e7d32, 0xff9800, 0x141414, 0xd32f2f, 0x1a237e, 0xffd700, 0x5d4037));
	}

	@Test
	public void tiltSteersTheBallMoreAtAHigherSensitivity() throws Exception {
		SeekBar slider = Robolectric.buildActivity(OptionsActivity.class).setup().get().findViewById(R.id.sensitivity);
		slider.setProgress(0);
		GameView view = view(play(R.id.buttonEasy, R.id.buttonSingleBall));
		float slow = drift(view);
		slider.setProgress(100);
		float fast = drift(view);
		assertTrue(slow + " then " + fast, slow > 0 && fast > 10 * slow);
	}

	@Test
	public void goingToTheBackgroundPausesTheRoundAndComingBackResumes() throws Exception {
		GameActivity game = play(R.id.buttonEasy, R.id.buttonSingleBall);
		GameView view = view(game);
		TextView overlay = game.findViewById(R.id.text);
		View window = game.getWindow().getDecorView();
		assertEquals(View.INVISIBLE, overlay.getVisibility());

		window.dispatchWindowFocusChanged(false);
		await(() -> overlay.getVisibility() == View.VISIBLE);
		float y = view.player.getY();
		Thread.sleep(200);
		assertEquals(y, view.player.getY(), 0);
		// In the background the surface goes, and it comes again on return
		DeviceSurface.Screen screen = ((DeviceSurface) Shadow.extract(view)).screen;
		screen.destroy();
		screen.create(view.getWidth(), view.getHeight());

		window.dispatchWindowFocusChanged(true);
		await(() -> overlay.getVisibility() == View.INVISIBLE && view.player.getY() != y);
	}

	@Test
	public void theGameOverScreenLeadsOn() throws Exception {
		GameActivity game = play(R.id.buttonHard, R.id.buttonMedium);
		GameView view = view(game);
		loseRound(game);

		game.findViewById(R.id.buttonScores).performClick();
		assertEquals(ScoresLevelActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		game.findViewById(R.id.vote).performClick();
		Intent vote = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, vote.getAction());
		assertEquals("market://details?id=com.dortevex.tiltbounce", vote.getDataString());
		game.findViewById(R.id.buttonChangeLevel).performClick();
		assertTrue(game.isFinishing());

		GameView again = view(begin(StartApp.clickThrough(game, R.id.buttonPlayAgain)));
		assertEquals(Difficulty.HARD.getWidth(), again.fieldWidth);
		assertEquals(2, again.mines.size());
		// The system ends the finished game: only the new one hears the accelerometer
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(game);
		assertFalse(shadowOf(sensors).hasListener(view));
		assertTrue(shadowOf(sensors).hasListener(again));
	}

	/** Picks the difficulty and the mode, then opens the game they ask for. */
	private GameActivity play(int difficulty, int mode) throws Exception {
		Activity difficulties = Robolectric.buildActivity(DifficultySelectionActivity.class).setup().get();
		return begin(StartApp.clickThrough(difficulties, difficulty, mode));
	}

	/** Keeps the game, to leave it after the test, and waits for its round to run. */
	private GameActivity begin(Activity screen) throws Exception {
		GameActivity game = (GameActivity) screen;
		games.add(game);
		GameView view = view(game);
		await(() -> view.player.getY() != 100);
		return game;
	}

	static GameView view(GameActivity game) {
		return (GameView) ((ViewGroup) game.findViewById(R.id.frameLayout001)).getChildAt(0);
	}

	/** Runs the main thread's messages until the condition holds. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** The player was started, and plays or has played to its end. */
	private static void assertPlayed(MediaPlayer player) {
		ShadowMediaPlayer.State state = shadowOf(player).getState();
		assertTrue(state.toString(), state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
	}

	private void tilt(double y) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, (float) y, 9.8f}).build());
	}

	/** Tilts toward the x that aim gives, tick by tick, until done holds. */
	private void steer(GameView view, DoubleSupplier aim, BooleanSupplier done) throws InterruptedException {
		await(() -> {
			tilt((aim.getAsDouble() - view.player.getX()) / 3);
			return done.getAsBoolean();
		});
	}

	/** Where to aim instead of x to keep away from a mine at the ball's height. */
	private static double clear(GameView view, double x) {
		for (BouncingBall mine : view.mines) {
			double side = view.player.getX() >= mine.getX() ? 1 : -1;
			if (Math.abs(view.player.getY() - mine.getY()) < 60
					&& ((x - mine.getX()) * side < 50)) {
				x = mine.getX() + side * 50;
			}
		}
		return x;
	}

	/** Steers into the first mine until the game-over screen shows. */
	private void loseRound(GameActivity game) throws InterruptedException {
		GameView view = view(game);
		BouncingBall mine = view.mines.get(0);
		steer(view, mine::getX, () -> game.findViewById(R.id.gameoverLinearLayout) != null);
	}

	/** How far a slight tilt moves the ball in 300 ms. */
	private float drift(GameView view) throws InterruptedException {
		float x = view.player.getX();
		tilt(0.25);
		Thread.sleep(300);
		tilt(0);
		return view.player.getX() - x;
	}
}
