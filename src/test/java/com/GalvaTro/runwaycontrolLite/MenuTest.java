/*
 * Drives the menu screens with Robolectric, from the launcher screen through mode choice to map
 * choice. It checks which screen each button or the Back key opens and that the leaving screen
 * finishes. It also checks that one shared music player keeps playing across screens, that the
 * interstitial shows every second visit, and how map paging and the game screen depend on the
 * chosen mode and map.
 */
package com.GalvaTro.runwaycontrolLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

	/**
	 * Returns the activity started by the click, or null when the click starts none.
	 */
	private static Intent click(Activity screen, int id) {
		((Button) screen.findViewById(id)).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * The mode is a static setting and is set before the screen is built; the game class that
	 * SelectMap later starts depends on it.
	 */
	private static SelectMap mapScreen(String mode) {
		Settings.Mode = mode;
		return Robolectric.buildActivity(SelectMap.class).setup().get();
	}

	@Test
	public void helpOpensFromMainAndClosesByButtonOrBack() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Intent toHelp = click(main, R.id.helpbtn);
		assertEquals(Touch_Help.class.getName(), toHelp.getComponent().getClassName());

		Touch_Help help = Robolectric.buildActivity(Touch_Help.class, toHelp).setup().get();
		((Button) help.findViewById(R.id.exit)).performClick();
		assertTrue(help.isFinishing());

		Touch_Help again = Robolectric.buildActivity(Touch_Help.class, toHelp).setup().get();
		Play.back(again);
		assertTrue(again.isFinishing());
	}

	@Test
	public void theMenuMusicIsOnePlayerResumedFromScreenToScreen() {
		// Registering the music resource with a 1000 ms clip lets the shadow MediaPlayer prepare
		// and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.GalvaTro.runwaycontrolLite/"
				+ R.raw.mainpagebg), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Clearing the static player makes this Main create a new one, rather than reusing one
		// left by an earlier test.
		Main.bg = null;
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		MediaPlayer music = Main.bg;
		assertTrue(music.isPlaying());
		Intent toMode = click(main.get(), R.id.playbtn);
		// Main is paused as it would be when SelectMode covers it; the following screens are
		// expected to restart the same player object.
		main.pause();
		Robolectric.buildActivity(SelectMode.class, toMode).setup();
		assertTrue(music == Main.bg && music.isPlaying());
		Robolectric.buildActivity(SelectMap.class).setup();
		assertTrue(music == Main.bg && music.isPlaying());
	}

	@Test
	public void eachModeIsKeptAndOpensTheMapChoice() {
		int[] buttons = { R.id.classicmodebtn, R.id.challengemodebtn, R.id.cashmodebtn };
		String[] modes = { "Classic", "Challenge", "Cash" };
		// Each mode button is expected to store its mode, open SelectMap and finish SelectMode.
		for (int i = 0; i < 3; i++) {
			SelectMode screen = Robolectric.buildActivity(SelectMode.class).setup().get();
			Intent next = click(screen, buttons[i]);
			assertEquals(modes[i], Settings.Mode);
			assertEquals(SelectMap.class.getName(), next.getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
		SelectMode screen = Robolectric.buildActivity(SelectMode.class).setup().get();
		// The back button starts no activity and only finishes SelectMode.
		assertNull(click(screen, R.id.backtogamebtn));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theInterstitialComesOnEverySecondVisit() {
		for (int visit = 1; visit <= 4; visit++) {
			ShadowLog.clear();
			Robolectric.buildActivity(SelectMode.class).setup();
			boolean shown = ShadowLog.getLogsForTag("TenlogixAds").stream()
					.anyMatch(l -> l.msg.startsWith("interstitial SelectMode"));
			// Visits 2 and 4 are expected to log the interstitial, and visits 1 and 3 are not.
			assertEquals("visit " + visit, visit % 2 == 0, shown);
		}
	}

	@Test
	public void nextAndPrevStepThroughTheFiveMapsAndStopAtTheEnds() {
		SelectMap screen = mapScreen("Classic");
		TextView name = screen.findViewById(R.id.tvmapname);
		String[] names = { "Frankfurt Airport, Germany", "Miami International Airport",
				"Japan Tokyo International Airport", "Moscow Domodedovo Airport",
				"Dubai International Airport" };
		// The drawables are listed in the same order as the map names, so map_Selection can be
		// checked after each step.
		int[] maps = { R.drawable.a3, R.drawable.a2, R.drawable.a1, R.drawable.xmax, R.drawable.map5 };
		assertEquals(names[0], name.getText().toString());
		for (int i = 1; i < 5; i++) {
			screen.findViewById(R.id.nextbtn).performClick();
			assertEquals(names[i], name.getText().toString());
			assertEquals(maps[i], SelectMap.map_Selection);
		}
		// Next on the last map keeps Dubai, and Prev on the first map keeps Frankfurt.
		screen.findViewById(R.id.nextbtn).performClick();
		assertEquals(names[4], name.getText().toString());
		for (int i = 3; i >= 0; i--) {
			screen.findViewById(R.id.prebtn).performClick();
			assertEquals(names[i], name.getText().toString());
			assertEquals(maps[i], SelectMap.map_Selection);
		}
		screen.findViewById(R.id.prebtn).performClick();
		assertEquals(names[0], name.getText().toString());
	}

	@Test
	public void playOrATapOnTheMapOpensTheGameOfTheModeAndMap() {
		String[] modes = { "Classic", "Challenge", "Cash" };
		Class<?>[][] screens = {
				{ ClassicModeMain.class, ClassicModeMainSnow.class },
				{ ChallengeModeMain.class, ChallengeModeMainSnow.class },
				{ CashModeMain.class, CashModeMainSnow.class } };
		// The extra Map value by list place is 1, 2, 3, then 0 for Moscow, and place 3 opens the
		// Snow screen of the mode.
		int[] extras = { 1, 2, 3, 0 };
		for (int m = 0; m < 3; m++) {
			for (int pos = 0; pos < 4; pos++) {
				// The play button and a tap on the map picture are expected to behave the same.
				for (int control : new int[] { R.id.playbtn, R.id.gallery }) {
					SelectMap screen = mapScreen(modes[m]);
					for (int i = 0; i < pos; i++) {
						screen.findViewById(R.id.nextbtn).performClick();
					}
					screen.findViewById(control).performClick();
					Intent game = shadowOf(screen).getNextStartedActivity();
					String where = modes[m] + " map " + pos;
					assertEquals(where, screens[m][pos == 3 ? 1 : 0].getName(), game.getComponent().getClassName());
					// The message names the mode and map, so a failure points to the combination
					// that broke.
					assertEquals(where, extras[pos], game.getExtras().getInt("Map"));
					assertTrue(screen.isFinishing());
				}
			}
		}
	}

	@Test
	public void dubaiIsOnlyInTheProVersion() {
		SelectMap screen = mapScreen("Classic");
		// Four steps of Next reach Dubai, the fifth place.
		for (int i = 0; i < 4; i++) {
			screen.findViewById(R.id.nextbtn).performClick();
		}
		screen.findViewById(R.id.playbtn).performClick();
		// Neither control starts a game for Dubai; instead a toast with the text checked below is
		// shown.
		screen.findViewById(R.id.gallery).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals("This Map is Only Available in Pro Version", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backButtonAndBackKeyReturnToTheModeChoice() {
		SelectMap screen = mapScreen("Cash");
		assertEquals(SelectMode.class.getName(), click(screen, R.id.backtogamebtn).getComponent().getClassName());
		SelectMap other = mapScreen("Cash");
		// The Back key does the same as the back button: it opens SelectMode and finishes the map
		// screen.
		Play.back(other);
		assertEquals(SelectMode.class.getName(),
				shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		assertTrue(other.isFinishing());
	}
}
