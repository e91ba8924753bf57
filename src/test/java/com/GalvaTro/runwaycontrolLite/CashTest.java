/*
 * Robolectric tests that drive the Cash game mode on a landscape 800x480 mdpi screen: map play,
 * pause and help screens, storms, the plane store, carrying the balance between game and store,
 * saving landing totals and turning off a help box. The store and the game share the
 * "R.values.AchLvl1" preferences, where purchases clear PLANE#LOCKED flags. Store tests need a
 * fixed order: tap the store icon, pause the game controller, build the store from the started
 * intent, leave it, resume the game, then press resume on the pause dialog before play continues.
 */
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashTest {

	/**
	 * Each map test opens Cash mode by map index with that map's activity class (0 CashModeMain, 3
	 * CashModeMainSnow, 4 CashModeMainMap5), then passes it to Play.through with a count and a
	 * preferences name and key.
	 */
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
	public void dubaiSendsABoughtRedPlaneFirstAndAgainAfterItCrashes() throws Exception {
		// Unlocking plane 4 before the game opens is what lets it appear at index 1 of the plane
		// list.
		RuntimeEnvironment.getApplication().getSharedPreferences("R.values.AchLvl1", 0).edit().putBoolean("PLANE4LOCKED", false).commit();
		Activity game = Play.open("Cash", 4, CashModeMainMap5.class);
		Play p = new Play(game);
		assertEquals(4, Play.num(p.planes().get(1), "PlaneType"));
		// The collision costs a life; the loop runs until the life_lost dialog shows, at most 200
		// steps, and the neutral button continues the game.
		p.collide();
		p.startLoop();
		AlertDialog lost = (AlertDialog) Play.get(game, "life_lost");
		p.live(200, lost::isShowing);
		p.stopLoop();
		lost.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Two rounds of waiting for two planes and landing the first must pass before plane type 4
		// is expected back.
		for (int landed = 0; landed < 2; landed++) {
			p.until(300, () -> p.planes().size() == 2);
			p.serve(p.planes().get(0), 3000);
		}
		p.until(300, () -> p.planes().stream().anyMatch(plane -> Play.num(plane, "PlaneType") == 4));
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
	public void moscowStormWithALoss() {
		Play.stormWithALoss(Play.open("Cash", 3, CashModeMainSnow.class));
	}

	@Test
	public void moscowStormAndBonus() {
		Play.storm(Play.open("Cash", 3, CashModeMainSnow.class), 200);
	}

	/**
	 * Builds the store directly, with the balance given in the "score" extra.
	 */
	private static PurchasePlane store(int balance) {
		return Robolectric.buildActivity(PurchasePlane.class, new Intent().putExtra("score", balance)).setup().get();
	}

	/**
	 * The latest toast text is the store's reply to this purchase attempt.
	 */
	private static String buy(PurchasePlane store, int plane) {
		store.findViewById(plane).performClick();
		store.findViewById(R.id.purchsebtn).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Built here rather than through Play.open so the test keeps the controller to pause and
	 * resume; the statics are set first because setup runs creation at once.
	 */
	private static ActivityController<CashModeMain> frankfurt() {
		Settings.Mode = "Cash";
		SelectMap.map_Selection = R.drawable.a3;
		return Robolectric.buildActivity(CashModeMain.class, new Intent().putExtra("Map", 1)).setup();
	}

	/** A tap on the game's store icon; the game goes behind the store. */
	private static PurchasePlane openStore(ActivityController<CashModeMain> play, Play p) {
		// On the 800 px wide screen, 800 / 2 - 20 + 10 gives x = 390 at y = 50.
		p.touch(MotionEvent.ACTION_DOWN, 800 / 2 - 20 + 10, 50);
		Intent toStore = shadowOf(p.game).getNextStartedActivity();
		assertEquals(PurchasePlane.class.getName(), toStore.getComponent().getClassName());
		play.pause();
		return Robolectric.buildActivity(PurchasePlane.class, toStore).setup().get();
	}

	@Test
	public void theStoreSellsAPlaneForTheGamesEarnings() {
		ActivityController<CashModeMain> play = frankfurt();
		CashModeMain game = play.get();
		Play p = new Play(game);
		// 12000 minus the 10,000 price of Freedom Bird leaves the 2000 checked in the store text
		// and again in the game after resume.
		game.score = 12000;
		PurchasePlane store = openStore(play, p);
		TextView offer = store.findViewById(R.id.txtview);
		assertEquals("Red Lion-1\nPrice: Free.\nYour Balance is:12000$.", offer.getText().toString());
		assertEquals("Purchased Successfully!", buy(store, R.id.iv2));
		store.findViewById(R.id.iv2).performClick();
		assertEquals("Freedom Bird\nPrice: 10,000$.\nYour Balance is:2000$.", offer.getText().toString());
		assertEquals(View.INVISIBLE, store.findViewById(R.id.iv22).getVisibility());
		store.findViewById(R.id.backtogamebtn).performClick();
		assertTrue(store.isFinishing());

		play.resume();
		assertEquals(2000, game.score);
		shadowOf(game).getDialogById(Play.PAUSE).findViewById(R.id.btn_resume).performClick();
		// Landing a plane and stepping one frame is when the test expects the game's plane2locked
		// field to show the purchase.
		p.serve(p.planes().get(0), 3000);
		p.frame();
		assertFalse((Boolean) Play.get(game, "plane2locked"));
	}

	@Test
	public void theStoreSaysWhatAPlaneNeedsAndWhatIsOwned() {
		// 5000 is below every price shown, so only iv1, already owned, gets a different reply. The
		// lock flag is read with a true default, so an absent key also passes.
		PurchasePlane poor = store(5000);
		assertEquals("You Already Have This Plane!", buy(poor, R.id.iv1));
		assertEquals("Earn 10,000 $ to Purchase this Plane", buy(poor, R.id.iv2));
		assertEquals("Earn 50,000 $ to Purchase this Plane", buy(poor, R.id.iv3));
		assertEquals("Earn 100,000 $ to Purchase this Plane", buy(poor, R.id.iv4));
		SharedPreferences saved = poor.getSharedPreferences("R.values.AchLvl1", 0);
		assertTrue(saved.getBoolean("PLANE2LOCKED", true));

		// 100,000 + 50,000 leaves 10,000 of 160000, and buying iv3 again reports it owned.
		PurchasePlane rich = store(160000);
		assertEquals("Purchased Successfully!", buy(rich, R.id.iv4));
		assertEquals("Purchased Successfully!", buy(rich, R.id.iv3));
		assertEquals("You Already Have This Plane!", buy(rich, R.id.iv3));
		assertFalse(saved.getBoolean("PLANE4LOCKED", true) || saved.getBoolean("PLANE3LOCKED", true));
	}

	@Test
	public void theGameKeepsItsBalanceThroughTheStoresBackKey() {
		ActivityController<CashModeMain> play = frankfurt();
		CashModeMain game = play.get();
		// The saved SCORE of 500 differs from the live 12400, so the check after resume tells
		// which of the two the game keeps.
		game.getSharedPreferences("R.values.AchLvl1", 0).edit().putInt("SCORE", 500).commit();
		Play p = new Play(game);
		game.score = 12400;
		PurchasePlane store = openStore(play, p);
		Play.back(store);
		assertTrue(store.isFinishing());
		play.resume();
		assertEquals(12400, game.score);

		shadowOf(game).getDialogById(Play.PAUSE).findViewById(R.id.btn_resume).performClick();
		game.score = 12100;
		// A plain pause and resume with no store must also keep the live score.
		play.pause().resume();
		assertEquals(12100, game.score);

		shadowOf(game).getDialogById(Play.PAUSE).findViewById(R.id.btn_resume).performClick();
		store = openStore(play, p);
		assertEquals("Purchased Successfully!", buy(store, R.id.iv2));
		Play.back(store);
		assertTrue(store.isFinishing());
		play.resume();
		// 12100 - 10,000 = 2100, carried back through the back key after a purchase.
		assertEquals(2100, game.score);
	}

	@Test
	public void frankfurtCountsItsLandingsOnceThoughSavedAt5000AndOnLeaving() {
		CashModeMain game = (CashModeMain) Play.open("Cash", 0, CashModeMain.class);
		// 5000 is the score at which the test expects a save. Leaving by the main menu saves
		// again, and the expected 3, not 6, shows the landings are added once.
		game.plane_landed = 3;
		game.score = 5000;
		new Play(game).frame();
		Play.back(game);
		shadowOf(game).getDialogById(Play.PAUSE).findViewById(R.id.btn_mainmenu).performClick();
		assertEquals(3, game.getSharedPreferences(CashModeMain.PREFS_PRIVATE, 0).getInt("TOTAL_LANDED1", 0));
	}

	@Test
	public void moscowsFuelHelpBoxTurnsOffTheFuelHelp() {
		Activity game = Play.open("Cash", 3, CashModeMainSnow.class);
		Play p = new Play(game);
		Object plane = p.planes().get(0);
		// The loops call readHelp each step so help boxes that appear do not stall the plane.
		Play.set(plane, "event_place1", 2);
		p.until(3000, () -> {
			p.readHelp();
			return Play.x(plane) < 700;
		});
		p.sendToZone(plane);
		p.until(3000, () -> {
			p.readHelp();
			return Play.flag(plane, "Landed_flag") && !Play.flag(plane, "seek_check");
		});
		// Three drags toward (400, 20) come before the frame in which the test expects the help
		// dialog.
		for (int i = 0; i < 3; i++) {
			p.drag(Play.x(plane), Play.y(plane), 400, 20);
		}
		p.frame();
		Dialog help = shadowOf(game).getDialogById(Play.HELP);
		help.findViewById(R.id.chkbox_dont_show_help).performClick();
		SharedPreferences settings = game.getSharedPreferences("myPrefs", 0);
		// Only the fuel help is turned off; the landing help setting stays on.
		assertFalse(settings.getBoolean("show_fuel_help", true));
		assertTrue(settings.getBoolean("show_landing_help", true));
	}
}
