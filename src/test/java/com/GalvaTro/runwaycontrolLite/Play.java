package com.GalvaTro.runwaycontrolLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays a game screen as its loop and the touch screen do: frames are the view's own
 * updatePhysics and onDraw, touches go to its onTouchEvent, and the loop thread is the game's own,
 * started through the surface callback. The game's clock is the real one.
 */
class Play {
	/** The ids under which every game screen shows its pause menu and its help pages. */
	static final int PAUSE = 0, HELP = 1;

	final Activity game;
	final SurfaceView view;
	/**
	 * Frames draw into an 800 by 480 bitmap, the test screen size, so onDraw gets a real canvas
	 * without the surface.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));

	Play(Activity game) {
		this.game = game;
		// Every game screen holds its view in _panelView. A missing field fails the test.
		this.view = (SurfaceView) get(game, "_panelView");
		// The surface comes and goes once, as on a phone, so the view holds its loop thread.
		startLoop();
		stopLoop();
	}

	/**
	 * Reads a field by name, private or inherited. Reflection errors become AssertionErrors, so
	 * tests declare no checked exceptions.
	 */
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

	/**
	 * Works for any numeric field, but a float field is truncated toward zero.
	 */
	static int num(Object owner, String name) {
		return ((Number) get(owner, name)).intValue();
	}

	/**
	 * The field must hold a Boolean: null or any other type fails the cast.
	 */
	static boolean flag(Object owner, String name) {
		return (Boolean) get(owner, name);
	}

	/**
	 * Walks up from the runtime class, so a subclass field hides a superclass field of the same
	 * name.
	 */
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

	/**
	 * Matches by name and argument count only, subclass first, first match wins. An exception
	 * thrown by the method surfaces as its cause.
	 */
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

	/**
	 * The view's live list: frames add and remove planes in it.
	 */
	List<?> planes() {
		return (List<?>) get(view, "flying_Objects");
	}

	static float x(Object plane) {
		return (Float) call(plane, "getX");
	}

	static float y(Object plane) {
		return (Float) call(plane, "getY");
	}

	/**
	 * Presses OK on the help page (the game's dialog 1) while the game shows it, as a player who
	 * has read it.
	 */
	void readHelp() {
		// Null while the game has not yet shown its help dialog.
		Dialog help = shadowOf(game).getDialogById(HELP);
		if (help != null) {
			help.findViewById(R.id.btn_help_dialoge_ok).performClick();
		}
	}

	/** One step of the game loop: physics, then drawing. */
	void frame() {
		// Runs the main looper first so that posted work, such as dialogs, is done before the
		// step. 40 ms is one frame's time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		call(view, "updatePhysics", 0f, 25);
		call(view, "onDraw", canvas);
	}

	/** Runs frames until the condition holds; fails after the given number. */
	void until(int frames, BooleanSupplier condition) {
		// The condition is checked before each frame, so one already true runs no frame. It is
		// checked once more after the last frame.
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
		// One pointer at (x, y). The event is recycled back to the pool that obtain draws from.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/** A finger put down at (x0, y0), swept quickly to (x1, y1) and lifted there. */
	void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	/**
	 * Drags the plane to where the game takes it: the middle of its first target zone, or else,
	 * as a player looks for the marked spot, the first point of the screen that the game accepts.
	 */
	void sendToZone(Object plane) {
		// The middle of the zone: for example X1 100 and X2 140 give 120.
		float zx = (num(plane, "tempZone1X1") + num(plane, "tempZone1X2")) / 2f;
		float zy = (num(plane, "tempZone1Y1") + num(plane, "tempZone1Y2")) / 2f;
		drag(x(plane), y(plane), zx, zy);
		// Otherwise a 15 px grid from (10,10) is tried, column by column, up to 53 x 32 = 1696
		// drags. Each drag starts from the plane's current position and the search stops at the
		// first spot taken.
		for (int gx = 10; gx < 800 && !taken(plane); gx += 15) {
			for (int gy = 10; gy < 480 && !taken(plane); gy += 15) {
				drag(x(plane), y(plane), gx, gy);
			}
		}
		if (!taken(plane)) {
			throw new AssertionError("no spot taken for place " + num(plane, "event_place") + " from " + x(plane) + "," + y(plane)
					+ " planes " + planes().size() + " paused " + flag(game, "flgPause") + " seek " + flag(plane, "seek_check"));
		}
	}

	/** Whether the game took the last path: to a landing strip, or to a service point or runway. */
	static boolean taken(Object plane) {
		// In the air, taken means heading to land. On the ground, one of the flags such as
		// flg_fuel1 must be set.
		if (!flag(plane, "Landed_flag")) {
			return flag(plane, "flgGoforLand");
		}
		// Only the plane's own class is searched, not its superclasses.
		for (Field f : plane.getClass().getDeclaredFields()) {
			if (f.getName().matches("flg_(fuel|terminal|work_shop|runway)\\d") && flag(plane, f.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Lands the plane on its strip and takes it round the service points that it asks for, each
	 * in turn, until it takes off and leaves the screen.
	 */
	void serve(Object plane, int frames) {
		// Waits until the plane has flown in past x = 700 before a path is drawn, dismissing help
		// pages as they come.
		until(frames, () -> {
			readHelp();
			return x(plane) < 700;
		});
		sendToZone(plane);
		// The service place at the time of sending. A change means the plane now asks for the next
		// one.
		int sent = num(plane, "event_place");
		for (int i = 0; i < frames && planes().contains(plane); i++) {
			frame();
			readHelp();
			if (flag(plane, "Landed_flag") && !flag(plane, "seek_check") && !flag(plane, "flag_take_off")
					&& num(plane, "event_place") != sent) {
				sent = num(plane, "event_place");
				frame();
				readHelp();
				sendToZone(plane);
			}
		}
		// A plane leaves the list when it flies off. Still being listed after all frames means the
		// service was not finished.
		if (planes().contains(plane)) {
			throw new AssertionError("the plane is still there, at service point " + sent + ", at " + x(plane) + ","
					+ y(plane));
		}
	}

	/** Puts two planes on one spot of the ground and runs a frame. */
	void collide() {
		// Only the first two planes are used, so callers wait until two exist.
		for (Object plane : new Object[] { planes().get(0), planes().get(1) }) {
			set(plane, "flgOnSurface", true);
			call(plane, "setX", 300f);
			call(plane, "setY", 300f);
		}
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
		// The game's loop thread. Its crashCounter moves once per step of the crash sequence.
		Object loop = get(view, "_thread");
		for (int i = 0; i < frames && !condition.getAsBoolean(); i++) {
			int counted = num(loop, "crashCounter");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
			// Waits up to about 500 ms for the thread to count the step, then goes on either way.
			for (int wait = 0; wait < 500 && num(loop, "crashCounter") == counted; wait++) {
				Thread.sleep(1);
			}
		}
		// Runs what the loop posted last, such as a dialog, before the final check.
		shadowOf(Looper.getMainLooper()).idle();
		if (!condition.getAsBoolean()) {
			throw new AssertionError("not reached in " + frames + " frames");
		}
	}

	/**
	 * Opens the game of the mode on the map at that place of SelectMap's list as SelectMap does;
	 * Dubai, place 4, is a Pro map that only PlayAgain reopens, so it is started directly.
	 */
	static Activity open(String mode, int place, Class<? extends Activity> screen) {
		Settings.Mode = mode;
		Intent start = new Intent();
		// Places 0 to 3 go through SelectMap so the intent carries its Map extra. Dubai gets an
		// empty intent and map_Selection set by hand.
		if (place < 4) {
			SelectMap maps = Robolectric.buildActivity(SelectMap.class).setup().get();
			for (int i = 0; i < place; i++) {
				maps.findViewById(R.id.nextbtn).performClick();
			}
			maps.findViewById(R.id.playbtn).performClick();
			start = shadowOf(maps).getNextStartedActivity();
			assertEquals(screen.getName(), start.getComponent().getClassName());
		} else {
			SelectMap.map_Selection = R.drawable.map5;
		}
		return Robolectric.buildActivity(screen, start).setup().get();
	}

	/** A landing scores; a crash costs a chance; the last one ends in PlayAgain with the map. */
	static void through(Activity game, int mapNumber, String prefs, String key) throws Exception {
		Play p = new Play(game);
		p.serve(p.planes().get(0), 3000);
		assertEquals(1, Play.num(game, "plane_landed"));
		assertTrue(Play.num(game, "score") > 0);

		// One chance left: the first crash drops it to 0 and shows life_lost, and the second crash
		// ends the game.
		Play.set(game, "life_count", 1);
		while (p.planes().size() < 2) {
			p.frame();
		}
		p.collide();
		assertTrue(Play.flag(game, "flgIsCrashed"));
		// The crash sequence runs on the loop thread, not in frames. The thread stays running
		// through the second crash.
		p.startLoop();
		AlertDialog lost = (AlertDialog) Play.get(game, "life_lost");
		p.live(200, lost::isShowing);
		assertEquals(0, Play.num(game, "life_count"));
		// The neutral button goes on playing.
		lost.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Play.flag(game, "flgPause"));

		// 7 is the score PlayAgain must receive and the map's top score must become, since each
		// test starts with empty preferences.
		Play.set(game, "score", 7);
		while (p.planes().size() < 2) {
			p.frame();
		}
		p.collide();
		p.live(200, () -> shadowOf(game).peekNextStartedActivity() != null);
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(PlayAgain.class.getName(), over.getComponent().getClassName());
		assertEquals(7, over.getExtras().getInt("score"));
		assertEquals(mapNumber, over.getExtras().getInt("map"));
		assertEquals(1, over.getExtras().getInt("plane_landed"));
		assertTrue(game.isFinishing());
		SharedPreferences top = game.getSharedPreferences(prefs, Activity.MODE_PRIVATE);
		assertEquals(7, top.getInt(key, 0));
	}

	/** The Back key pressed on the screen. */
	static void back(Activity screen) {
		// Called directly on the screen, without going through key dispatch.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * The pause menu as a player uses it: Back opens it and pauses; sound and music switch off and
	 * on and are kept; Resume goes on; Main menu saves the score of the map and leaves the game.
	 */
	static void pauseMenu(Activity game, String prefs, String key) {
		SharedPreferences settings = game.getSharedPreferences("myPrefs", Activity.MODE_PRIVATE);
		back(game);
		Dialog menu = shadowOf(game).getDialogById(PAUSE);
		assertTrue(menu.isShowing() && flag(game, "flgPause"));
		// Each button toggles its setting: both are turned off, then sound is turned on again, so
		// both directions are saved.
		menu.findViewById(R.id.btn_sound).performClick();
		menu.findViewById(R.id.btn_music).performClick();
		assertFalse(settings.getBoolean("clickSound", true) || settings.getBoolean("backgroundSound", true));
		menu.findViewById(R.id.btn_sound).performClick();
		assertTrue(settings.getBoolean("clickSound", false));
		menu.findViewById(R.id.btn_resume).performClick();
		// Resume removes the dialog, not just hides it.
		assertTrue(shadowOf(game).getDialogById(PAUSE) == null && !flag(game, "flgPause"));

		back(game);
		set(game, "score", 6);
		shadowOf(game).getDialogById(PAUSE).findViewById(R.id.btn_mainmenu).performClick();
		assertTrue(game.isFinishing());
		assertEquals(6, game.getSharedPreferences(prefs, Activity.MODE_PRIVATE).getInt(key, 0));
	}

	/**
	 * The landing help page comes once the first plane has flown a few seconds: it pauses the
	 * game, "don't show again" is kept, and OK resumes.
	 */
	static void helpPage(Activity game) throws InterruptedException {
		Play p = new Play(game);
		// The help waits on the real clock, so each frame also sleeps 40 ms, up to 16 s in all.
		for (int i = 0; i < 400 && shadowOf(game).getDialogById(HELP) == null; i++) {
			Thread.sleep(40);
			p.frame();
		}
		assertTrue(flag(game, "flgPause"));
		Dialog help = shadowOf(game).getDialogById(HELP);
		help.findViewById(R.id.chkbox_dont_show_help).performClick();
		SharedPreferences settings = game.getSharedPreferences("myPrefs", Activity.MODE_PRIVATE);
		assertFalse(settings.getBoolean("show_landing_help", true));
		help.findViewById(R.id.btn_help_dialoge_ok).performClick();
		assertTrue(shadowOf(game).getDialogById(HELP) == null && !flag(game, "flgPause"));
	}

	/**
	 * Moscow's storm: at its score the warning pauses the game, its "don't show again" is kept and
	 * Continue lets the snow in; once the storm has blown for 15 s and passed, the bonus dialog
	 * adds the bonus, and its "turn off storms" is kept: the next storm's score brings none.
	 */
	static void storm(Activity game, int bonus) {
		Play p = new Play(game);
		set(game, "score", num(game, "snowcome"));
		p.frame();
		p.frame();
		AlertDialog warning = (AlertDialog) get(game, "alertStorm");
		assertTrue(warning.isShowing() && flag(game, "flgPause"));
		((CheckBox) get(game, "dontShowAgain")).setChecked(true);
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences settings = game.getSharedPreferences("MyPrefsFile1", Activity.MODE_PRIVATE);
		assertEquals("checked", settings.getString("skipMessage", ""));
		assertEquals("on", settings.getString("StormSettings", ""));
		assertTrue(flag(game, "flgStorm") && !flag(game, "flgPause"));

		int score = num(game, "score");
		set(game, "startSnow", System.currentTimeMillis() - 15000);
		AlertDialog passed = (AlertDialog) get(game, "alertAddPoints");
		p.until(500, passed::isShowing);
		assertEquals(score + bonus, num(game, "score"));
		((CheckBox) get(game, "StormCheckBox2")).setChecked(true);
		passed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("off", settings.getString("StormSettings", ""));
		assertFalse(flag(game, "flgPause"));

		set(game, "score", num(game, "snowcome"));
		p.frame();
		p.frame();
		assertFalse(flag(game, "flgStorm") || flag(game, "flgPause"));
	}

	/** A storm in which a plane was lost pays no bonus, and play goes on once it has passed. */
	static void stormWithALoss(Activity game) {
		Play p = new Play(game);
		set(game, "score", num(game, "snowcome"));
		p.frame();
		p.frame();
		((AlertDialog) get(game, "alertStorm")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		int score = num(game, "score");
		set(game, "StormPoints", false);
		set(game, "startSnow", System.currentTimeMillis() - 15000);
		p.until(500, () -> !flag(game, "flgStorm"));
		// One more frame, in which a bonus dialog would have appeared.
		p.frame();
		assertFalse(((AlertDialog) get(game, "alertAddPoints")).isShowing());
		assertEquals(score, num(game, "score"));
		assertFalse(flag(game, "flgPause"));
	}
}
