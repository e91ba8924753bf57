/*
 * Robolectric tests of the end-of-game screen, run in a fixed landscape configuration. A shared
 * helper sets the static mode and map selection and then builds the screen from an end-of-game
 * intent. The tests check several things: the score and per-mode, per-map top score shown, which
 * game screen "yes" reopens, where back goes, the rating prompt until it is rated, and the
 * interstitial placement logged on successive screens. One test instead plays a real game to its
 * end and feeds the intent that game starts into the screen.
 */
package com.GalvaTro.runwaycontrolLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayAgainTest {

	/**
	 * The statics are set before the build because the screen reads them during setup; the extras
	 * carry score 12 and 3 planes landed, and mapNumber is the only thing callers vary.
	 */
	private static PlayAgain over(String mode, int map, int mapNumber) {
		Settings.Mode = mode;
		SelectMap.map_Selection = map;
		Intent end = new Intent().putExtra("score", 12).putExtra("map", mapNumber).putExtra("plane_landed", 3);
		return Robolectric.buildActivity(PlayAgain.class, end).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aGameThatEndsShowsItsScoreAndTopScore() throws Exception {
		// A game with zero lives and score 9 is made to collide, then the loop runs until the game
		// starts its next activity, which is the intent captured below.
		Activity game = Play.open("Classic", 0, ClassicModeMain.class);
		Play p = new Play(game);
		Play.set(game, "life_count", 0);
		Play.set(game, "score", 9);
		p.collide();
		p.startLoop();
		p.live(200, () -> shadowOf(game).peekNextStartedActivity() != null);
		Intent end = shadowOf(game).getNextStartedActivity();

		PlayAgain screen = Robolectric.buildActivity(PlayAgain.class, end).setup().get();
		// This shows 9, the score from the played game, not the 12 that the helper passes.
		assertEquals("Score \n\t 9", text(screen, R.id.score));
		assertEquals("Top Score on Frankfurt Airport, Germany:     9", text(screen, R.id.txt_highscore));
		screen.findViewById(R.id.yes).performClick();
		assertEquals(ClassicModeMain.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theTopScoreIsThatOfTheModeAndMap() {
		String[] modes = { "Classic", "Challenge", "Cash" };
		String[] files = { "ClassicMode", "ChallengeMode", "CashMode" };
		int[] maps = { R.drawable.a3, R.drawable.a2, R.drawable.a1, R.drawable.xmax, R.drawable.map5 };
		String[] keys = { "KEY_PRIVATE1", "KEY_PRIVATE2", "KEY_PRIVATE3", "KEY_PRIVATE_SnowMap", "KEY_PRIVATE4" };
		String[] names = { "Frankfurt Airport, Germany", "Miami International Airport",
				"Japan Tokyo International Airport", "Moscow Domodedovo Airport", "Dubai International Airport" };
		for (int m = 0; m < 3; m++) {
			for (int i = 0; i < 5; i++) {
				// Each mode and map pair gets a distinct value, e.g. Challenge (m=1) on Moscow
				// (i=3) gives 100+30+1=131, so reading the wrong preferences file or key would
				// show a different number.
				int top = 100 * m + 10 * i + 1;
				// commit writes synchronously, so the value is stored before the screen is built.
				RuntimeEnvironment.getApplication().getSharedPreferences(files[m], 0).edit().putInt(keys[i], top).commit();
				PlayAgain screen = over(modes[m], maps[i], 1);
				assertEquals(modes[m] + " " + names[i], "Top Score on " + names[i] + ":     " + top,
						text(screen, R.id.txt_highscore));
			}
		}
	}

	@Test
	public void playAgainReopensTheScreenOfTheModeAndMap() {
		String[] modes = { "Classic", "Challenge", "Cash" };
		Class<?>[][] screens = {
				{ ClassicModeMain.class, ClassicModeMainSnow.class, ClassicModeMainMap5.class },
				{ ChallengeModeMain.class, ChallengeModeMainSnow.class, ChallengeModeMainMap5.class },
				{ CashModeMain.class, CashModeMainSnow.class, CashModeMainMap5.class } };
		// Map numbers 1, 10 and 5 line up with the base, Snow and Map5 columns of screens.
		int[] mapNumbers = { 1, 10, 5 };
		for (int m = 0; m < 3; m++) {
			for (int i = 0; i < 3; i++) {
				// The drawable stays fixed, so only the mode and the map number extra decide which
				// screen is reopened.
				PlayAgain screen = over(modes[m], R.drawable.a3, mapNumbers[i]);
				screen.findViewById(R.id.yes).performClick();
				assertEquals(screens[m][i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
				assertTrue(screen.isFinishing());
			}
		}
	}

	@Test
	public void playAgainOnMiamiInChallengeIsMiamiAgain() {
		PlayAgain screen = over("Challenge", R.drawable.a2, 1);
		screen.findViewById(R.id.yes).performClick();
		Intent again = shadowOf(screen).getNextStartedActivity();
		ChallengeModeMain game = Robolectric.buildActivity(ChallengeModeMain.class, again).setup().get();
		// The map extra is 1, yet the game reports 2, which matches Miami's drawable a2 chosen on
		// the selection screen.
		assertEquals(2, game.map);
	}

	@Test
	public void backGoesToTheModeChoice() {
		PlayAgain screen = over("Cash", R.drawable.a1, 1);
		Play.back(screen);
		assertEquals(SelectMode.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theRatingPromptShowsUntilRated() {
		PlayAgain first = over("Classic", R.drawable.a3, 1);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.findViewById(R.id.btn_thanks).performClick();
		// A null dialog by id shows that "thanks" removed the prompt rather than just hiding it.
		assertNull(shadowOf(first).getDialogById(PlayAgain.DIALOG_RATE));

		PlayAgain rated = over("Classic", R.drawable.a3, 1);
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again != prompt && again.isShowing());
		again.findViewById(R.id.btn_rate).performClick();
		assertNull(shadowOf(rated).getDialogById(PlayAgain.DIALOG_RATE));
		Intent store = shadowOf(rated).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.GalvaTro.runwaycontrolLite", store.getDataString());

		// Clearing the recorded dialogs means a null result below proves that the third screen
		// showed no prompt once "rate" had been pressed.
		ShadowDialog.reset();
		over("Classic", R.drawable.a3, 1);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void theInterstitialPlacementAlternates() {
		String[] places = { "ClassicModeMainSnow", "PlayAgain", "ClassicModeMainSnow" };
		for (String place : places) {
			// The log is cleared each time so the match only sees the screen just built; the
			// expected placement changes from one build to the next within the test.
			ShadowLog.clear();
			over("Classic", R.drawable.a3, 1);
			assertTrue(place, ShadowLog.getLogsForTag("TenlogixAds").stream()
					.anyMatch(l -> l.msg.startsWith("interstitial " + place + " ")));
		}
	}
}
