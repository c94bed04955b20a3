package com.dortevex.tiltbounce;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.locks.ReentrantLock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The device's part of a SurfaceView, which Robolectric leaves out: the surface is created and
 * sized once the view is laid out, lends a canvas on a bitmap of its size at the display's rate,
 * and is destroyed when the view leaves the window.
 */
@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowSurfaceView {
	@RealObject
	private SurfaceView view;
	final Screen screen = new Screen();

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return screen;
	}

	@Implementation
	protected boolean setFrame(int left, int top, int right, int bottom) {
		boolean changed = reflector(SurfaceViewReflector.class, view).setFrame(left, top, right, bottom);
		if (screen.bitmap == null && right > left && bottom > top) {
			screen.create(right - left, bottom - top);
		}
		return changed;
	}

	@Implementation
	protected void onDetachedFromWindow() {
		reflector(SurfaceViewReflector.class, view).onDetachedFromWindow();
		screen.destroy();
	}

	/** The surface: its holder and its pixels. */
	static class Screen extends FakeSurfaceHolder {
		final ReentrantLock lock = new ReentrantLock();
		volatile Bitmap bitmap;

		void create(int width, int height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// A device reports the new surface and its size together.
			synchronized (this) {
				for (SurfaceHolder.Callback callback : getCallbacks()) {
					callback.surfaceCreated(this);
					callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
				}
			}
		}

		void destroy() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
			bitmap = null;
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return null;
			}
			lock.lock();
			if (bitmap == null) {
				lock.unlock();
				return null;
			}
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			lock.unlock();
		}

		/** What the screen shows now. */
		Bitmap frame() {
			lock.lock();
			try {
				return bitmap.copy(Bitmap.Config.ARGB_8888, false);
			} finally {
				lock.unlock();
			}
		}
	}

	@ForType(SurfaceView.class)
	interface SurfaceViewReflector {
		@Direct
		boolean setFrame(int left, int top, int right, int bottom);

		@Direct
		void onDetachedFromWindow();
	}
}
