/*
 * Runs Classic mode games through the Play helper. It covers the map play-throughs, the pause menu
 * and its icon, help, and Moscow's storm and chances. It also checks that landing needs a path
 * into the zone, that near planes warn and touching planes crash, and that only a higher score
 * replaces a map's top score.
 */
package com.GalvaTro.runwaycontrolLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * An 800x480 landscape screen with native graphics matches the canvas Play draws on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicTest {

	@Test
	public void frankfurtPlays() throws Exception {
		Play.through(Play.open("Classic", 0, ClassicModeMain.class), 1, "ClassicMode", "KEY_PRIVATE1");
	}

	@Test
	public void moscowPlays() throws Exception {
		// Moscow, the fourth place in the list, reports map number 10 to PlayAgain.
		Play.through(Play.open("Classic", 3, ClassicModeMainSnow.class), 10, "ClassicMode", "KEY_PRIVATE_SnowMap");
	}

	@Test
	public void dubaiPlays() throws Exception {
		Play.through(Play.open("Classic", 4, ClassicModeMainMap5.class), 5, "ClassicMode", "KEY_PRIVATE4");
	}

	@Test
	public void pauseMenu() {
		Play.pauseMenu(Play.open("Classic", 1, ClassicModeMain.class), "ClassicMode", "KEY_PRIVATE2");
	}

	@Test
	public void thePauseIconOpensThePauseMenu() {
		ClassicModeMain game = (ClassicModeMain) Play.open("Classic", 0, ClassicModeMain.class);
		// 800 / 2 + 25 + 10 = 435 and 40 is the point this test expects the pause icon to cover.
		new Play(game).touch(MotionEvent.ACTION_DOWN, 800 / 2 + 25 + 10, 40);
		assertTrue(game.flgPause && shadowOf(game).getDialogById(Play.PAUSE).isShowing());
	}

	@Test
	public void helpPage() throws Exception {
		Play.helpPage(Play.open("Classic", 0, ClassicModeMain.class));
	}

	@Test
	public void moscowStormWithALoss() {
		Play.stormWithALoss(Play.open("Classic", 3, ClassicModeMainSnow.class));
	}

	@Test
	public void moscowStormAndBonus() {
		// Moscow's storm in Classic mode is expected to add a bonus of 5.
		Play.storm(Play.open("Classic", 3, ClassicModeMainSnow.class), 5);
	}

	@Test
	public void moscowGivesAChanceEachFiftyPointsWithItsSound() {
		// Registering the achi resource with a 1000 ms clip lets the shadow player prepare it, so
		// isPlaying can turn true after the 50-point mark.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.GalvaTro.runwaycontrolLite/"
				+ R.raw.achi), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ClassicModeMainSnow game = (ClassicModeMainSnow) Play.open("Classic", 3, ClassicModeMainSnow.class);
		game.score = 55;
		new Play(game).frame();
		assertEquals(4, game.life_count);
		assertTrue(game.achievement.isPlaying());
	}

	@Test
	public void onlyAPathEndingInTheLandingZoneLandsThePlane() {
		Play p = new Play(Play.open("Classic", 0, ClassicModeMain.class));
		Object plane = p.planes().get(0);
		// The plane is first allowed to fly in until its x is below 700, so a drag can begin on
		// it.
		p.until(400, () -> Play.x(plane) < 700);
		// A path ending at (100, 60) is expected to miss the landing zone, so flgGoforLand stays
		// false.
		p.drag(Play.x(plane), Play.y(plane), 100, 60);
		assertFalse(Play.flag(plane, "flgGoforLand"));
		p.sendToZone(plane);
		assertTrue(Play.flag(plane, "flgGoforLand"));
	}

	@Test
	public void planesCloseByWarnAndPlanesThatTouchCrash() {
		ClassicModeMain game = (ClassicModeMain) Play.open("Classic", 0, ClassicModeMain.class);
		Play p = new Play(game);
		Object a = p.planes().get(0), b = p.planes().get(1);
		// Placed 40 and 20 apart, the planes are close enough for a warning but not for a crash.
		Play.call(a, "setX", 300f);
		Play.call(a, "setY", 300f);
		Play.call(b, "setX", 340f);
		Play.call(b, "setY", 320f);
		Play.call(p.view, "warningCheck", a, b);
		Play.call(p.view, "crashCheck", a, b);
		assertTrue(Play.flag(a, "flgWarning") && Play.flag(b, "flgWarning"));
		assertFalse(game.flgIsCrashed);

		// At 10 and 10 apart, the crash check sets the crash flag on both planes and pauses the
		// game.
		Play.call(b, "setX", 310f);
		Play.call(b, "setY", 310f);
		Play.call(p.view, "crashCheck", a, b);
		assertTrue(game.flgIsCrashed && game.flgPause);
		assertTrue(Play.flag(a, "flgcrash") && Play.flag(b, "flgcrash"));
	}

	@Test
	public void aLowerScoreLeavesTheTopScoreOfTheMap() {
		// The stored top score of 50 for the first map is set before the game opens.
		RuntimeEnvironment.getApplication().getSharedPreferences("ClassicMode", 0).edit().putInt("KEY_PRIVATE1", 50).commit();
		ClassicModeMain game = (ClassicModeMain) Play.open("Classic", 0, ClassicModeMain.class);
		game.score = 7;
		// A score of 7 leaves the 50 in place; 60 replaces it, and the second map's key stays
		// unwritten.
		game.save_score();
		assertEquals(50, game.getSharedPreferences("ClassicMode", 0).getInt("KEY_PRIVATE1", 0));
		game.score = 60;
		game.save_score();
		assertEquals(60, game.getSharedPreferences("ClassicMode", 0).getInt("KEY_PRIVATE1", 0));
		assertEquals(0, game.getSharedPreferences("ClassicMode", 0).getInt("KEY_PRIVATE2", 0));
	}
}
