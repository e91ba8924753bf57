/*
 * Robolectric tests of the path from the start screen to a game. Each test presses a button, takes
 * the intent the screen started, checks its target class and its "Map" extra, and builds the next
 * screen from that intent. Building the last game screen checks that it starts from the intent it
 * was given.
 */
package com.GalvaTro.runwaycontrolLite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

	@Test
	public void playClassicOpensTheFirstMap() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		((Button) main.findViewById(R.id.playbtn)).performClick();
		Intent toMode = shadowOf(main).getNextStartedActivity();
		assertEquals(SelectMode.class.getName(), toMode.getComponent().getClassName());

		SelectMode mode = Robolectric.buildActivity(SelectMode.class, toMode).setup().get();
		((Button) mode.findViewById(R.id.classicmodebtn)).performClick();
		Intent toMap = shadowOf(mode).getNextStartedActivity();
		assertEquals(SelectMap.class.getName(), toMap.getComponent().getClassName());

		SelectMap map = Robolectric.buildActivity(SelectMap.class, toMap).setup().get();
		((Button) map.findViewById(R.id.playbtn)).performClick();
		Intent toGame = shadowOf(map).getNextStartedActivity();
		assertEquals(ClassicModeMain.class.getName(), toGame.getComponent().getClassName());
		assertEquals(1, toGame.getExtras().getInt("Map"));

		// No assertion follows; the test fails if building the game from this intent throws.
		Robolectric.buildActivity(ClassicModeMain.class, toGame).setup();
	}

	@Test
	public void challengeOnFrankfurtOpensChallengeModeMain() {
		// Settings.Mode is static and other tests in the same run set it, so it is cleared here so
		// that only the button press sets the mode.
		Settings.Mode = null;
		SelectMode mode = Robolectric.buildActivity(SelectMode.class).setup().get();
		((Button) mode.findViewById(R.id.challengemodebtn)).performClick();
		SelectMap map = Robolectric.buildActivity(SelectMap.class, shadowOf(mode).getNextStartedActivity()).setup().get();
		((Button) map.findViewById(R.id.playbtn)).performClick();
		Intent toGame = shadowOf(map).getNextStartedActivity();
		assertEquals(ChallengeModeMain.class.getName(), toGame.getComponent().getClassName());
		assertEquals(1, toGame.getExtras().getInt("Map"));

		ChallengeModeMain game = Robolectric.buildActivity(ChallengeModeMain.class, toGame).setup().get();
		// The game's map field matches the Map extra of 1 that the selection screen sent.
		assertEquals(1, game.map);
	}
}
