/*
 * Runs the game loop on its own thread, reading and rewriting the GameView's fields and the
 * application's static mode, difficulty and score. In the ready state, run builds a round's
 * sprites, mines, optional star and player physics, then switches to running, where updateFrame
 * advances the ball and mines, scores bounces or star catches and ends the round on mine contact;
 * each pass then draws the frame. setState posts bundles to the handler so the UI thread updates
 * the overlay text and shows the game-over screen. Round setup, frame updates, drawing, size
 * changes and state changes all hold the surface holder's lock.
 */
package com.dortevex.tiltbounce;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.View;

import com.dortevex.tiltbounce.sprite.Sprite;
import com.dortevex.tiltbounce.sprite.SpriteBatch;
import com.dortevex.tiltbounce.sprite.ViewTransform;

final class GameThread extends Thread {

	/**
	 * Shared view whose player, mines, star, sprites, transform and texts this thread rewrites
	 * every round and frame.
	 */
	final GameView view;

	private SurfaceHolder surfaceHolder;
	private boolean running = false;
	/**
	 * Surface size in pixels from setSize, read only at round setup to build the view transform
	 * and place the texts.
	 */
	private int width = 1;
	private int height = 1;
	private Bitmap backgroundBitmap;
	private Bitmap scaledBackground;
	private Bitmap ballBitmap;
	private Bitmap shadowBitmap;
	/**
	 * Round states; only STATE_READY is visible outside this class.
	 */
	private static final int STATE_LOSE = 1;
	private static final int STATE_PAUSE = 2;
	static final int STATE_READY = 3;
	private static final int STATE_RUNNING = 4;
	private int state;
	private Bitmap mineBitmap;
	private Bitmap mineShadowBitmap;
	private Bitmap bonusShadowBitmap;
	private Sprite bonusShadow;
	private Bitmap starBitmap;
	private Paint greenPaint;
	private Paint rightPaint;
	/**
	 * Wall-clock time in milliseconds of the last physics step; a value in the future holds
	 * physics back until that time passes.
	 */
	private long lastTime;
	/**
	 * setState posts visibility, text and game-over bundles here for the UI thread.
	 */
	private Handler handler;
	private Vibrator vibrator;
	private Paint whitePaint;
	/**
	 * Pixel positions of the score texts, fixed at round setup: the score starts offsetX from the
	 * left edge, the right-aligned hiscore ends offsetX from the right edge, and both sit at
	 * offsetY.
	 */
	private float hiscoreX;
	private float scoreX;
	private float textTop;

	/**
	 * Needs difficulty, view.player and GameActivity.instance to be set before construction.
	 * view.fieldWidth and view.fieldHeight receive the playfield size, e.g. 360 by 240 on easy.
	 */
	public GameThread(GameView gameView, SurfaceHolder surfaceHolder, Context context, Handler handler) {
		super();
		this.view = gameView;
		this.surfaceHolder = surfaceHolder;
		this.handler = handler;
		view.context = context;
		this.vibrator = (Vibrator)view.context.getSystemService(Context.VIBRATOR_SERVICE);

		Resources res = context.getResources();
				
		view.fieldWidth = TiltBounceApplication.difficulty.getWidth();
		view.fieldHeight = TiltBounceApplication.difficulty.getHeight();

		backgroundBitmap = BitmapFactory.decodeResource(res, R.drawable.football_4);
		view.player.setSound(GameActivity.instance.getBallKickPlayer());

		ballBitmap = BitmapFactory.decodeResource(res, R.drawable.ball2);
		
		view.player.setBitmap(ballBitmap);

		shadowBitmap = BitmapFactory.decodeResource(res, R.drawable.sombra_bola_03);

		// The ball's shadow sits 10 units above the field bottom; Ball.update keeps its x equal to
		// the ball's after every step.
		Sprite shadowSprite = new Sprite(view.player.getX(), view.fieldHeight - 10, shadowBitmap);

		view.player.setShadow(shadowSprite);
		
		mineBitmap = BitmapFactory.decodeResource(res, R.drawable.mine3);
		mineShadowBitmap = BitmapFactory.decodeResource(res, R.drawable.sombra_espinho_3);
		bonusShadowBitmap = BitmapFactory.decodeResource(res, R.drawable.sombra_bonus_3);
		// A single shadow sprite, shared by whichever star a bonus round creates.
		bonusShadow = new Sprite(0, view.fieldHeight - 10, bonusShadowBitmap);		
		starBitmap = BitmapFactory.decodeResource(res, R.drawable.gold_star_2);

		greenPaint = new Paint();
		greenPaint.setAntiAlias(true);
		greenPaint.setARGB(255, 0, 255, 0);

		whitePaint = new Paint();
		whitePaint.setAntiAlias(true);
		whitePaint.setARGB(255, 255, 255, 255);
		whitePaint.setFakeBoldText(true);
		whitePaint.setTextSize(18);

		// Same look as whitePaint but right-aligned, so the hiscore text ends at hiscoreX.
		rightPaint = new Paint();
		rightPaint.setAntiAlias(true);
		rightPaint.setARGB(255, 255, 255, 255);
		rightPaint.setFakeBoldText(true);
		rightPaint.setTextSize(18);
		rightPaint.setTextAlign(Paint.Align.RIGHT);
		}

	/**
	 * Stores the state and tells the UI thread about it: entering running hides the overlay, any
	 * other state shows it, and a loss first saves a higher hiscore and sends the game-over flag.
	 * The lock is reentrant, so calls from requestState or updateFrame that already hold it don't
	 * block.
	 */
	private void setState(int state) {
		synchronized (surfaceHolder) {
			this.state = state;
			if (this.state == STATE_RUNNING) {
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("text", "");
				b.putInt("viz", View.INVISIBLE);
				msg.setData(b);
				handler.sendMessage(msg);
			} else {
				// The game-over message is sent before the visibility message, so the handler
				// processes it first.
				if (this.state == STATE_LOSE) {
					TiltBounceApplication.saveHiscore(TiltBounceApplication.mode, TiltBounceApplication.difficulty, TiltBounceApplication.score);
				    Message gameOverMsg = handler.obtainMessage();
					Bundle gameOverBundle = new Bundle();
					gameOverBundle.putBoolean("gameOver", true);
					gameOverMsg.setData(gameOverBundle);
					handler.sendMessage(gameOverMsg);
				}
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("text", "");
				b.putInt("viz", View.VISIBLE);
				msg.setData(b);
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Used to signal the thread whether it should be running or not. Passing
	 * true allows the thread to run; passing false will shut it down if it's
	 * already running. Calling start() after this was most recently called
	 * with false will result in an immediate shutdown.
	 * 
	 * @param b
	 *            true to run, false to shut down
	 */
	public void setRunning(boolean b) {
		running = b;
	}

	/**
	 * Key events are never consumed by the game; both checks return false.
	 */
	static boolean isKeyDownHandled() {
		return false;
	}

	static boolean isKeyUpHandled() {
		return false;
	}

	public void requestState(int state) {
		synchronized (surfaceHolder) {
			setState(state);
		}
	}

	/**
	 * Game loop: sets up a new round when ready, then updates and draws
	 * each frame while running.
	 */
	@Override
	public void run() {
		while (running) {
			if (state == STATE_READY) {
				synchronized (surfaceHolder) {
					TiltBounceApplication.score = 0;
					view.scoreText = "Score: 0";
					view.mines.clear();
					view.star = null;
					view.hiscoreText = "Hiscore: " + TiltBounceApplication.getHiscore(TiltBounceApplication.mode, TiltBounceApplication.difficulty);

					view.speedMultiplier = TiltBounceApplication.difficulty.getSpeedMultiplier();
					view.sizeMultiplier = TiltBounceApplication.difficulty.getSizeMultiplier();
					
					// The transform and sprite batch are rebuilt every round, so the latest
					// surface size from setSize applies to the new round.
					view.transform = new ViewTransform(view.fieldWidth, view.fieldHeight, width, height);
					view.sprites = new SpriteBatch(view.transform, view.fieldWidth, view.fieldHeight);

					hiscoreX = width - view.transform.getOffsetX();
					scoreX = view.transform.getOffsetX();
					textTop = view.transform.getOffsetY();
					
					// Scales the decoded background bitmap to the logical size times the
					// transform scale.
					scaledBackground = Bitmap.createScaledBitmap(backgroundBitmap, (int)(view.fieldWidth * view.transform.getScaleX()), (int)(view.fieldHeight * view.transform.getScaleY()), true);

					// Bonus modes keep a star in view.star. While it exists, floor bounces stop
					// scoring and only catching the star does.
					if (TiltBounceApplication.mode == Mode.SINGLE_BALL) {
						// Modes differ in mine count, start heights and constructor values, and in
						// whether a star is made: SINGLE_BALL and BONUS have one mine, MEDIUM and
						// BONUS2 two, and THREE_BALLS and BONUS3 three. Mode.EASY and Mode.HARD
						// match no branch, which leaves such a round without mines.
						BouncingBall mineBall = new BouncingBall(randomStartX(), view.fieldHeight * 0.4f, 0.75 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0012000000000000001);
						view.mines.add(mineBall);
					} else if (TiltBounceApplication.mode == Mode.BONUS) {
						BouncingBall mineBall = new BouncingBall(randomStartX(), view.fieldHeight * 0.4f, 0.75 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0012000000000000001);
						view.mines.add(mineBall);
						// The upper bounds subtract the star's 20-unit size so the whole star
						// stays inside the field; on an easy field 240 high, y stays below 220.
						view.star = new BonusStar();
						view.star.setBitmap(starBitmap);
						view.star.resetMinX();
						view.star.setMaxX(view.fieldWidth - 20);
						view.star.resetMinY();
						view.star.setMaxY(view.fieldHeight - 20);
						view.star.setShadow(bonusShadow);
						view.star.randomize();
						view.sprites.add(view.star.getShadow());
						view.sprites.add(view.star);
					} else if (TiltBounceApplication.mode == Mode.MEDIUM) {
						BouncingBall mineBall1 = new BouncingBall(randomStartX(), view.fieldHeight * 0.8f, 0.75 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0012000000000000001);
						BouncingBall mineBall2 = new BouncingBall(randomStartX(), view.fieldHeight * 0.3f, 0.375 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0006000000000000001);
						view.mines.add(mineBall1);
						view.mines.add(mineBall2);
					} else if (TiltBounceApplication.mode == Mode.THREE_BALLS) {
						BouncingBall mineBall1 = new BouncingBall(randomStartX(), view.fieldHeight * 0.8f, 0.75 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0012000000000000001);
						BouncingBall mineBall2 = new BouncingBall(randomStartX(), view.fieldHeight * 0.3f, 0.375 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0006000000000000001);
						BouncingBall mineBall3 = new BouncingBall(randomStartX(), view.fieldHeight * 0.5f, 0.5 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0009);
						view.mines.add(mineBall1);
						view.mines.add(mineBall2);
						view.mines.add(mineBall3);				
					} else if (TiltBounceApplication.mode == Mode.BONUS2) {
						BouncingBall mineBall1 = new BouncingBall(randomStartX(), view.fieldHeight * 0.8f, 0.75 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0012000000000000001);
						BouncingBall mineBall2 = new BouncingBall(randomStartX(), view.fieldHeight * 0.3f, 0.375 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0006000000000000001);
						view.mines.add(mineBall1);
						view.mines.add(mineBall2);
						view.star = new BonusStar();
						view.star.setBitmap(starBitmap);
						view.star.resetMinX();
						view.star.setMaxX(view.fieldWidth - 20);
						view.star.resetMinY();
						view.star.setMaxY(view.fieldHeight - 20);
						view.star.setShadow(bonusShadow);
						view.star.randomize();
						view.sprites.add(view.star.getShadow());
						view.sprites.add(view.star);
					} else if (TiltBounceApplication.mode == Mode.BONUS3) {
						BouncingBall mineBall1 = new BouncingBall(randomStartX(), view.fieldHeight * 0.8f, 0.75 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0012000000000000001);
						BouncingBall mineBall2 = new BouncingBall(randomStartX(), view.fieldHeight * 0.3f, 0.375 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0006000000000000001);
						BouncingBall mineBall3 = new BouncingBall(randomStartX(), view.fieldHeight * 0.5f, 0.5 * (view.random.nextBoolean() ? 1.0 : -1.0), 0.0009);
						view.mines.add(mineBall1);
						view.mines.add(mineBall2);
						view.mines.add(mineBall3);
						view.star = new BonusStar();
						view.star.setBitmap(starBitmap);
						view.star.resetMinX();
						view.star.setMaxX(view.fieldWidth - 20);
						view.star.resetMinY();
						view.star.setMaxY(view.fieldHeight - 20);
						view.star.setShadow(bonusShadow);
						view.star.randomize();
						view.sprites.add(view.star.getShadow());
						view.sprites.add(view.star);
					}
					
				    // Every mine's shadow is added in this pass and the mines themselves in the
				    // next, so all shadows enter the batch before any mine.
				    for (int i = 0; i < view.mines.size(); i++) {
						BouncingBall ball = view.mines.get(i);
						ball.setBitmap(mineBitmap);
						// Mines are confined to 0 through fieldWidth minus their own width, like
						// the player.
						ball.resetMinBound();
						ball.setMaxBound(view.fieldWidth - ball.getWidth());
						Sprite mineShadow = new Sprite(0, view.fieldHeight - 10, mineShadowBitmap);
						ball.setShadow(mineShadow);
						view.sprites.add(ball.getShadow());
					}

					for (int i = 0; i < view.mines.size(); i++) {
						BouncingBall ball = view.mines.get(i);
						view.sprites.add(ball);
					}

					// Player physics scale with field height: on easy (240 high) the bounce speed
					// is 10 * 240 * 0.0047 = 11.28, gravity is 0.25 * 240 * 0.005 = 0.3 and the
					// floor is at 240 - 20 = 220, with the ball starting at x 180.
					view.player.setX(view.fieldWidth * 0.5f);
					view.player.setFloorY(view.fieldHeight - view.player.getHeight());
					view.player.setMaxX(view.fieldWidth - view.player.getWidth());
					view.player.setBounceSpeed(10 * view.fieldHeight * 0.0047f);
					view.player.setGravity(0.25f * view.fieldHeight * 0.005f);
					view.sprites.add(view.player.getShadow());
					view.sprites.add(view.player);
					
					lastTime = System.currentTimeMillis() + 100;
					requestState(STATE_RUNNING);
				}
			}
			Canvas canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas(null);
				synchronized (surfaceHolder) {
					// In any other state the frame is still drawn, with every position left as it
					// was.
					if (state == STATE_RUNNING)
						updateFrame();
					canvas.drawBitmap(scaledBackground, view.transform.getOffsetX(), view.transform.getOffsetY(), null);
					view.sprites.draw(canvas);
					// The text baseline is 18 pixels below textTop, matching the 18-pixel text
					// size.
					canvas.drawText(view.scoreText, scoreX, textTop + 18, whitePaint);
					canvas.drawText(view.hiscoreText, hiscoreX, textTop + 18, rightPaint);
				}
			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}

		}
	}
	
	/**
	 * Advances one frame by the real time since lastTime: steps the ball and every mine, handles a
	 * floor bounce, ends the round on mine contact, and otherwise checks for a star catch.
	 */
	private void updateFrame() {
		long now = System.currentTimeMillis();

		// Do nothing if lastTime is in the future.
		// This allows the game-start to delay the start of the physics
		// by 100ms or whatever.
		if (lastTime > now)
			return;

		double elapsed = (now - lastTime) / 1000.0;

		// Elapsed seconds become step sizes of 65 units per second for the player and 50 for
		// mines, times the multipliers; a 20 ms frame gives the player 0.02 * 130 * 0.5 = 1.3.
		view.player.update(elapsed * 130 * 0.5 * view.speedMultiplier);
		for (int i = 0; i< view.mines.size(); i++) {
			BouncingBall ball = view.mines.get(i);
			ball.step(elapsed * 100 * 0.5 * view.speedMultiplier * view.sizeMultiplier);
		}

		// isHitFloor reports only the update just made, so each landing is handled in one frame.
		if (view.player.isHitFloor()) {
			if (view.star == null) {
				TiltBounceApplication.score++;
				view.scoreText = "Score: " + TiltBounceApplication.score;
			}
			if (TiltBounceApplication.soundEnabled) {
				view.player.playSound();
			}
		}

		lastTime = now;
		for (int i = 0; i< view.mines.size(); i++) {
			BouncingBall ball = view.mines.get(i);
			double distance = GameUtils.distance(view.player.getX(), view.player.getY(), ball.getX(), ball.getY());
			// Contact means the player's and the mine's positions are less than 20 units apart.
			if (distance < 20) {
				if (TiltBounceApplication.soundEnabled) {
					GameUtils.playSound(GameActivity.instance.getGameOverPlayer());
				}
				// Leaving the running state stops later updateFrame calls, which freezes the
				// scene.
				setState(STATE_LOSE);
				// Lost: no other mine or the star counts in this frame.
				return;
			}
		}
		
		if (view.star != null) {
			double distance = GameUtils.distance(view.player.getX(), view.player.getY(), view.star.getX(), view.star.getY());
			if (distance < 20) {
				// Moving the star at once keeps the same touch from scoring again on the next
				// frame, unless the star lands within reach again.
				view.star.randomize();
				TiltBounceApplication.score++;
				view.scoreText = "Score: " + TiltBounceApplication.score;
				if (TiltBounceApplication.vibrateEnabled)
					vibrator.vibrate(150);
				if (TiltBounceApplication.soundEnabled)
					GameUtils.playSound(GameActivity.instance.getBonusPlayer());
			}
		}
	}
	
	/**
	 * Picks a mine's start x near one wall: val comes from [0, fieldWidth/2 - threshold - 20) and
	 * is mirrored to the right side half the time. Easy gives [0, 30) or (310, 340]; hard, 300
	 * wide with threshold 50, gives [0, 80) or (200, 280], keeping mines away from the player's
	 * central start.
	 */
	private float randomStartX() {
		float threshold = TiltBounceApplication.difficulty.getThreshold();
		float val = (view.fieldWidth / 2 - threshold - 20) * view.random.nextFloat();
		
		if (view.random.nextBoolean()) {
			val = view.fieldWidth - val - 20;
		}
		
		return val;
	}

	/**
	 * A new size takes effect only at the next round setup, where the transform and text positions
	 * are computed.
	 */
	public void setSize(int width, int height) {
		// synchronized to make sure these all change atomically
		synchronized (surfaceHolder) {
			this.height = height;
			this.width = width;
		}
	}
	
	/**
	 * Pauses a running round when the window loses focus.
	 */
	public void pauseRound() {
		synchronized (surfaceHolder) {
			if (state == STATE_RUNNING) {
				requestState(STATE_PAUSE);
			}
		}
	}

	/**
	 * Only a paused round resumes; lastTime is pushed 100 ms ahead so the paused time isn't fed
	 * into the physics as one large step.
	 */
	public void resumeRound() {
		if (state == STATE_PAUSE) {
			synchronized (surfaceHolder) {
				// Move the real time clock up to now
				lastTime = System.currentTimeMillis() + 100;
			}
			requestState(STATE_RUNNING);
		}
	}

}
