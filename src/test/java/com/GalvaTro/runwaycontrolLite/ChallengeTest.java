/*
 * Runs Challenge mode games through the shared Play helper. It covers full play on three maps, the
 * pause menu, the help page and Moscow's storm. It also checks the score thresholds that grant
 * lives, VIP planes and ranks, and the rise in traffic over time.
 */
package com.GalvaTro.runwaycontrolLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The qualifiers give an 800x480 screen to match Play's drawing canvas, and native graphics let
 * onDraw really render.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeTest {

	@Test
	public void frankfurtPlays() throws Exception {
		// The map number PlayAgain receives differs from the list place: place 0 is map 1, place 3
		// is map 10 and place 4 is map 5.
		Play.through(Play.open("Challenge", 0, ChallengeModeMain.class), 1, "ChallengeMode", "KEY_PRIVATE1");
	}

	@Test
	public void moscowPlays() throws Exception {
		Play.through(Play.open("Challenge", 3, ChallengeModeMainSnow.class), 10, "ChallengeMode", "KEY_PRIVATE_SnowMap");
	}

	@Test
	public void dubaiPlays() throws Exception {
		Play.through(Play.open("Challenge", 4, ChallengeModeMainMap5.class), 5, "ChallengeMode", "KEY_PRIVATE4");
	}

	@Test
	public void pauseMenu() {
		Play.pauseMenu(Play.open("Challenge", 1, ChallengeModeMain.class), "ChallengeMode", "KEY_PRIVATE2");
	}

	@Test
	public void helpPage() throws Exception {
		Play.helpPage(Play.open("Challenge", 0, ChallengeModeMain.class));
	}

	@Test
	public void moscowStormWithALoss() {
		Play.stormWithALoss(Play.open("Challenge", 3, ChallengeModeMainSnow.class));
	}

	@Test
	public void moscowStormAndBonus() {
		// Moscow's storm in this mode is expected to add 5 points.
		Play.storm(Play.open("Challenge", 3, ChallengeModeMainSnow.class), 5);
	}

	@Test
	public void moscowStaysPausedBehindThePauseMenuAtAStormScore() {
		ChallengeModeMainSnow game = (ChallengeModeMainSnow) Play.open("Challenge", 3, ChallengeModeMainSnow.class);
		// With storms turned off, a score of 150 brings no storm, so Back must be what shows the
		// pause menu.
		game.getSharedPreferences(ChallengeModeMainSnow.PREFS_NAME, 0).edit().putString("StormSettings", "off").commit();
		Play p = new Play(game);
		game.score = 150;
		p.frame();
		Play.back(game);
		float x = Play.x(p.planes().get(0));
		p.frame();
		p.frame();
		p.frame();
		assertTrue(game.flgPause && shadowOf(game).getDialogById(Play.PAUSE).isShowing());
		// Three frames after Back, the first plane has not moved at all, which shows that physics
		// stops while paused.
		assertEquals(x, Play.x(p.planes().get(0)), 0);
	}

	@Test
	public void moscowGivesAChanceEachFiftyPoints() {
		ChallengeModeMainSnow game = (ChallengeModeMainSnow) Play.open("Challenge", 3, ChallengeModeMainSnow.class);
		game.score = 55;
		new Play(game).frame();
		// A score of 55 has passed one 50-point mark, so the test expects the game to hold 4
		// chances.
		assertEquals(4, game.life_count);
	}

	@Test
	public void moscowStormsGoOnAfterABonusTakenSilently() {
		ChallengeModeMainSnow game = (ChallengeModeMainSnow) Play.open("Challenge", 3, ChallengeModeMainSnow.class);
		// Setting skipMessage2 to checked makes the bonus after the storm arrive without its
		// dialog.
		game.getSharedPreferences(ChallengeModeMainSnow.PREFS_NAME, 0).edit().putString("skipMessage2", "checked").commit();
		Play p = new Play(game);
		game.score = 20;
		p.frame();
		p.frame();
		AlertDialog warning = (AlertDialog) Play.get(game, "alertStorm");
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Moving startSnow back 15 s makes the storm due to end on the next frames.
		Play.set(game, "startSnow", System.currentTimeMillis() - 15000);
		p.until(500, () -> !Play.flag(game, "flgStorm"));
		p.frame();
		// The storm started at a score of 20 and its bonus of 5 gives 25.
		assertEquals(25, game.score);

		game.score = 40;
		p.frame();
		p.frame();
		// The same warning dialog is expected to show again at 40, so a silently taken bonus does
		// not end the storms.
		assertTrue(warning.isShowing());
	}

	/**
	 * Counts the planes on screen whose PlaneType marks them as VIP planes.
	 */
	private static int vipPlanes(Play p) {
		int vips = 0;
		for (Object plane : p.planes()) {
			if (Play.num(plane, "PlaneType") == PlaneClassChallengeMode.VIP_PLANE) {
				vips++;
			}
		}
		return vips;
	}

	@Test
	public void eachHundredPointsBringAVipPlaneAndALife() {
		ChallengeModeMain game = (ChallengeModeMain) Play.open("Challenge", 0, ChallengeModeMain.class);
		Play p = new Play(game);
		int lives = game.life_count;
		// 99 is one point short, so neither a VIP plane nor a life is given; each full hundred
		// then gives exactly one of each, and 150 adds nothing.
		game.score = 99;
		p.frame();
		assertEquals(0, vipPlanes(p));
		assertEquals(lives, game.life_count);
		game.score = 100;
		p.frame();
		assertEquals(1, vipPlanes(p));
		assertEquals(lives + 1, game.life_count);
		game.score = 150;
		p.frame();
		assertEquals(1, vipPlanes(p));
		assertEquals(lives + 1, game.life_count);
		game.score = 200;
		p.frame();
		assertEquals(2, vipPlanes(p));
		assertEquals(lives + 2, game.life_count);
	}

	@Test
	public void aRankIsEarnedOncePerGameAndKept() {
		ChallengeModeMain game = (ChallengeModeMain) Play.open("Challenge", 0, ChallengeModeMain.class);
		Play p = new Play(game);
		game.score = 100;
		p.frame();
		// Ranks are kept in their own preferences file under the key Ach, so they survive from
		// game to game.
		SharedPreferences ranks = game.getSharedPreferences("R.values.AchLvl1", 0);
		assertEquals(1, ranks.getInt("Ach", 0));
		assertEquals("BEGINNER", PlayAgain.rank);
		game.score = 200;
		p.frame();
		// Reaching 200 in the same game leaves the rank at 1, since a game earns at most one rank.
		assertEquals(1, ranks.getInt("Ach", 0));

		ChallengeModeMain next = (ChallengeModeMain) Play.open("Challenge", 0, ChallengeModeMain.class);
		next.score = 200;
		new Play(next).frame();
		// A new game that reaches 200 raises the stored rank to 2.
		assertEquals(2, ranks.getInt("Ach", 0));
		assertEquals("TRAINEE", PlayAgain.rank);
	}

	@Test
	public void morePlanesComeAsTheMinutesPass() {
		ChallengeModeMain game = (ChallengeModeMain) Play.open("Challenge", 0, ChallengeModeMain.class);
		Play p = new Play(game);
		for (int minute = 1; minute <= 2; minute++) {
			// Moving start back one or two minutes is expected to raise max to 3 or 4; the three
			// frames give the game time to add the planes before the count is checked.
			game.start = System.currentTimeMillis() - minute * 60000L;
			p.frame();
			p.frame();
			p.frame();
			assertEquals(2 + minute, game.max);
			assertEquals(2 + minute, p.planes().size());
		}
	}
}
