package com.dortevex.tiltbounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, under Robolectric, the game's host: the application that the
 * manifest names, then its launcher activity. The splash hands over through its own timer; the
 * activity it asks for is started, its buttons are printed and its screen is written to
 * target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = launch(launch);

		Intent next = awaitNext(splash, 5000);
		assertTrue(splash.isFinishing());
		Activity menu = launch(next);
		assertEquals(MainActivity.class, menu.getClass());

		ViewGroup buttons = menu.findViewById(R.id.mainLinearLayout);
		assertTrue(buttons.isShown());
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (buttons.getChildAt(i) instanceof Button) {
				System.out.println("Main menu: " + ((Button) buttons.getChildAt(i)).getText());
			}
		}
		View screen = menu.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		save(bitmap, "main");
	}

	/** Starts the activity that the intent names, as the system would. */
	static Activity launch(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks each button in turn, on the screen that the click before opened; returns the last screen. */
	static Activity clickThrough(Activity screen, int... buttons) throws ClassNotFoundException {
		for (int button : buttons) {
			screen.findViewById(button).performClick();
			screen = launch(shadowOf(screen).getNextStartedActivity());
		}
		return screen;
	}

	/** Waits for the activity to ask for another one. */
	static Intent awaitNext(Activity activity, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return next;
	}

	/** Writes a picture of the screen to target/screens. */
	static void save(Bitmap bitmap, String name) throws Exception {
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
