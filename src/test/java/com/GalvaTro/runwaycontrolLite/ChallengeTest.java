package com.GalvaTro.runwaycontrolLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeTest {

	@Test
	public void frankfurtPlays() throws Exception {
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
	public void moscowStormAndBonus() {
		Play.storm(Play.open("Challenge", 3, ChallengeModeMainSnow.class), 5);
	}
}
