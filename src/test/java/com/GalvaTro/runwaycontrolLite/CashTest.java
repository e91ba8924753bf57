package com.GalvaTro.runwaycontrolLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashTest {

	@Test
	public void frankfurtPlays() throws Exception {
		Play.through(Play.open("Cash", 0, CashModeMain.class), 1, "CashMode", "KEY_PRIVATE1");
	}

	@Test
	public void moscowPlays() throws Exception {
		Play.through(Play.open("Cash", 3, CashModeMainSnow.class), 10, "CashMode", "KEY_PRIVATE_SnowMap");
	}

	@Test
	public void dubaiPlays() throws Exception {
		Play.through(Play.open("Cash", 4, CashModeMainMap5.class), 5, "CashMode", "KEY_PRIVATE4");
	}

	@Test
	public void pauseMenu() {
		Play.pauseMenu(Play.open("Cash", 1, CashModeMain.class), "CashMode", "KEY_PRIVATE2");
	}

	@Test
	public void helpPage() throws Exception {
		Play.helpPage(Play.open("Cash", 0, CashModeMain.class));
	}

	@Test
	public void moscowStormAndBonus() {
		Play.storm(Play.open("Cash", 3, CashModeMainSnow.class), 200);
	}
}
