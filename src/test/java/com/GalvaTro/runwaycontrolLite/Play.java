package com.GalvaTro.runwaycontrolLite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays a game screen as its loop and the touch screen do: frames are the view's own
 * updatePhysics and onDraw, touches go to its onTouchEvent, and the loop thread is the game's own,
 * started through the surface callback, with the clock moved on frame by frame.
 */
class Play {
	final Activity game;
	final SurfaceView view;
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));

	Play(Activity game) {
		this.game = game;
		this.view = (SurfaceView) get(game, "_panelView");
		// The surface comes and goes once, as on a phone, so the view holds its loop thread.
		startLoop();
		stopLoop();
	}

	static Object get(Object owner, String name) {
		try {
			return field(owner.getClass(), name).get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object owner, String name, Object value) {
		try {
			field(owner.getClass(), name).set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static int num(Object owner, String name) {
		return ((Number) get(owner, name)).intValue();
	}

	static boolean flag(Object owner, String name) {
		return (Boolean) get(owner, name);
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	static Object call(Object owner, String name, Object... args) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == args.length) {
					try {
						m.setAccessible(true);
						return m.invoke(owner, args);
					} catch (ReflectiveOperationException e) {
						throw new AssertionError(e.getCause() != null ? e.getCause() : e);
					}
				}
			}
		}
		throw new AssertionError("no method " + name);
	}

	List<?> planes() {
		return (List<?>) get(view, "flying_Objects");
	}

	static float x(Object plane) {
		return (Float) call(plane, "getX");
	}

	static float y(Object plane) {
		return (Float) call(plane, "getY");
	}

	/** Presses OK on the help page that the game shows, as a player who has read it. */
	void readHelp() {
		Dialog help = ShadowDialog.getLatestDialog();
		if (help != null && help.isShowing() && help.findViewById(R.id.btn_help_dialoge_ok) != null) {
			help.findViewById(R.id.btn_help_dialoge_ok).performClick();
		}
	}

	/** One step of the game loop: physics, then drawing, 40 ms apart as at 25 frames a second. */
	void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		call(view, "updatePhysics", 0f, 25);
		call(view, "onDraw", canvas);
	}

	/** Runs frames until the condition holds; fails after the given number. */
	void until(int frames, BooleanSupplier condition) {
		for (int i = 0; i < frames; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			frame();
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("not reached in " + frames + " frames");
		}
	}

	void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/** A finger put down at (x0, y0), drawn in 10 px steps to (x1, y1) and lifted. */
	void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		int steps = (int) Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) / 10 + 1;
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	/** Drags the plane from where it is to the middle of its first target zone. */
	void sendToZone(Object plane) {
		float zx = (num(plane, "tempZone1X1") + num(plane, "tempZone1X2")) / 2f;
		float zy = (num(plane, "tempZone1Y1") + num(plane, "tempZone1Y2")) / 2f;
		drag(x(plane), y(plane), zx, zy);
	}

	/**
	 * Lands the plane on its strip and takes it round the service points that it asks for, each
	 * in turn, until it takes off and leaves the screen.
	 */
	void serve(Object plane, int frames) {
		until(frames, () -> {
			readHelp();
			return x(plane) < 700;
		});
		sendToZone(plane);
		int sent = num(plane, "event_place");
		for (int i = 0; i < frames && planes().contains(plane); i++) {
			frame();
			readHelp();
			if (flag(plane, "Landed_flag") && !flag(plane, "seek_check") && !flag(plane, "flag_take_off")
					&& num(plane, "event_place") != sent) {
				sent = num(plane, "event_place");
				frame();
				sendToZone(plane);
			}
		}
		if (planes().contains(plane)) {
			throw new AssertionError("the plane is still there, at service point " + sent + " at " + x(plane) + "," + y(plane)
					+ " zone " + num(plane, "tempZone1X1") + "-" + num(plane, "tempZone1X2") + " " + num(plane, "tempZone1Y1") + "-" + num(plane, "tempZone1Y2")
					+ " paused " + flag(game, "flgPause") + " landed " + flag(plane, "Landed_flag") + " seek " + flag(plane, "seek_check") + " takeoff " + flag(plane, "flag_take_off")
					+ " touched " + call(plane, "isTouched") + " routes " + get(plane, "routes"));
		}
	}

	/** Puts the second plane on the first, both on the ground, and runs a frame. */
	void collide() {
		Object a = planes().get(0), b = planes().get(1);
		call(b, "setX", x(a));
		call(b, "setY", y(a));
		for (Object plane : new Object[] { a, b }) {
			set(plane, "flgOnSurface", true);
		}
		call(a, "setX", 300f);
		call(b, "setX", 300f);
		frame();
	}

	/** Starts the game's own loop thread, as the surface does when it is created. */
	void startLoop() {
		((SurfaceHolder.Callback) view).surfaceCreated(view.getHolder());
	}

	void stopLoop() {
		((SurfaceHolder.Callback) view).surfaceDestroyed(view.getHolder());
	}

	/**
	 * Lets the running loop and the main thread go on, 40 ms at a time, until the condition holds:
	 * after each step it waits for the loop to count the step in its crash sequence.
	 */
	void live(int frames, BooleanSupplier condition) throws InterruptedException {
		Object loop = get(view, "_thread");
		for (int i = 0; i < frames && !condition.getAsBoolean(); i++) {
			int counted = num(loop, "crashCounter");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
			for (int wait = 0; wait < 500 && num(loop, "crashCounter") == counted; wait++) {
				Thread.sleep(1);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (!condition.getAsBoolean()) {
			throw new AssertionError("not reached in " + frames + " frames");
		}
	}
}
