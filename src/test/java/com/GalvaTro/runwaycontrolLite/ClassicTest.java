package com.GalvaTro.runwaycontrolLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ClassicTest {

	static Activity open(Class<? extends Activity> screen, int map, int extra) {
		SelectMap.map_Selection = map;
		return Robolectric.buildActivity(screen, new Intent().putExtra("Map", extra)).setup().get();
	}

	/** A landing scores; a crash costs a chance; the last one ends in PlayAgain with the map. */
	static void play(Activity game, int mapNumber, String prefs, String key) throws Exception {
		Play p = new Play(game);
		p.serve(p.planes().get(0), 3000);
		assertEquals(1, Play.num(game, "plane_landed"));
		assertTrue(Play.num(game, "score") > 0);

		Play.set(game, "life_count", 1);
		while (p.planes().size() < 2) {
			p.frame();
		}
		p.collide();
		assertTrue(Play.flag(game, "flgIsCrashed"));
		p.startLoop();
		AlertDialog lost = (AlertDialog) Play.get(game, "life_lost");
		p.live(200, lost::isShowing);
		assertEquals(0, Play.num(game, "life_count"));
		lost.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Play.flag(game, "flgPause"));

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

	@Test
	public void frankfurtPlays() throws Exception {
		play(open(ClassicModeMain.class, R.drawable.a3, 1), 1, "ClassicMode", "KEY_PRIVATE1");
	}

	@Test
	public void moscowPlays() throws Exception {
		play(open(ClassicModeMainSnow.class, R.drawable.xmax, 0), 10, "ClassicMode", "KEY_PRIVATE_SnowMap");
	}

	@Test
	public void dubaiPlays() throws Exception {
		play(open(ClassicModeMainMap5.class, R.drawable.map5, 0), 5, "ClassicMode", "KEY_PRIVATE4");
	}
}
