package com.GalvaTro.runwaycontrolLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
	public void helpPage() throws Exception {
		Play.helpPage(Play.open("Classic", 0, ClassicModeMain.class));
	}

	@Test
	public void moscowStormAndBonus() {
		Play.storm(Play.open("Classic", 3, ClassicModeMainSnow.class), 5);
	}
}
