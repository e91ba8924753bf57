/*
 * Runs one challenge-mode game session. The activity reads the screen size, preferences and chosen
 * map, prepares sounds, and lays out a full-screen CustomView with an ad container in the
 * bottom-right corner. Once the surface exists, a TutorialThread holds the surface lock while it
 * calls CustomView.updatePhysics at a fixed 25 ticks a second, up to five times per frame, and
 * then onDraw; spawning, timeouts, collisions, scoring and unlocks all happen on that thread.
 * Touches, handled on the UI thread under the same lock, pick a plane, record the dragged route
 * and pass its end point to landing or landed, which either append approach points or reject the
 * path. The thread and the view reach the UI through m_Handler, which pauses play and shows the
 * life-lost alert, a help page or a store page, while score, lives, lock flags, the pause flag and
 * the game clock are activity fields that all three classes read and write.
 */
package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ChallengeModeMain extends Activity {
	private static final int DIALOGE_HELP_LANDING = 1;
	protected static final int DIALOG_PAUSED_ID = 0;
	/**
	 * Message codes for m_Handler: MSG_LOSTLIFE comes from TutorialThread after a crash costs a
	 * life, the help codes come from updatePhysics and landed, and MSG_BUYPRO comes from a finger
	 * lifted on the remove-ad button.
	 */
	public static final int MSG_BUYPRO = 6;
	public static final int MSG_LOSTLIFE = 0;
	protected static final int MSG_SHOW_FUEL_HELP = 3;
	protected static final int MSG_SHOW_LANDING_HELP = 1;
	protected static final int MSG_SHOW_MAINTAINENCE_HELP = 4;
	protected static final int MSG_SHOW_TAKEOFF_HELP = 5;
	protected static final int MSG_SHOW_TERMINAL_HELP = 2;
	/**
	 * Name of the preferences file that save_score and the CustomView constructor open by the same
	 * literal. It holds the per-map best score under KEY_PRIVATE1 to 3 and the running landing
	 * total under TOTAL_LANDED1 to 3.
	 */
	public static final String PREFS_PRIVATE = "ChallengeMode";
	/**
	 * Static bitmaps decoded in the CustomView constructor; each new game view replaces them with
	 * fresh decodes.
	 */
	public static Bitmap fuel_b;
	/**
	 * Whole minutes of unpaused play. onDraw recomputes it on each unpaused frame, and
	 * updatePhysics reads it for the difficulty ramp, as does save_score. Being static, it
	 * outlives the activity, so onDestroy sets it back to 0.
	 */
	static int minutes;
	public static Bitmap runway_b;
	public static Bitmap seek1;
	public static Bitmap seek2;
	public static Bitmap seek3;
	public static Bitmap seek4;
	public static Bitmap seek5;
	public static Bitmap seekg;
	public static Bitmap terminal_b;
	public static Bitmap workshop_b;
	/**
	 * Total paused milliseconds, which onDraw subtracts from the game clock. Each way out of a
	 * pause (resume button, help OK, life-lost Continue) adds endpause - startpause. It is static,
	 * so onDestroy zeroes it for the next session.
	 */
	static long pauseTime = 0L;
	/**
	 * Editor and preferences for the achievement level stored under the key Ach. onCreate loads
	 * the level into current_ach, and updatePhysics writes each new level back through the editor.
	 */
	SharedPreferences.Editor AchEditor;
	SharedPreferences AchL1;
	private CustomView _panelView;
	public ImageView _txt;
	String ach_text;
	double aggrX;
	double aggrY;
	private Bitmap arrivallarge;
	private Bitmap arrivalsmall;
	/**
	 * Effect players, created in onCreate only when clickSound is on and otherwise left null;
	 * every play site checks for null before calling start.
	 */
	public MediaPlayer landsound, crash, warningsound, runway1, runway2,
			helipad, wrongpath, unlocked, achievement;
	public MediaPlayer backgroundSound;
	private Bitmap boombitmap;
	Canvas c;
	int check;
	int crashed;
	/**
	 * startpause is refreshed on every unpaused frame and endpause on every paused one, so when
	 * play resumes, endpause - startpause is the length of the pause. Example: a last unpaused
	 * frame at 10 000 ms and a last paused frame at 14 000 ms add 4 000 to pauseTime.
	 */
	long endpause;
	boolean flgCrashed;
	/**
	 * Set by crashCheck or by the landing timeout in updatePhysics. While it is true,
	 * TutorialThread runs its crash countdown in place of updatePhysics; only the Continue button
	 * of the life-lost alert clears it.
	 */
	public boolean flgIsCrashed;
	/**
	 * Drives the rising life-bonus image in onDraw. lifeIncreaseCounter counts its frames, and
	 * both are reset after frame 100.
	 */
	boolean flgLifeIncrease;
	private Bitmap frwd;
	private Bitmap fuelUnlocked;
	private Bitmap goodJob;
	public Bitmap hi_score;
	public Bitmap hi_score2;
	private Bitmap landingZoneMissed;
	private FrameLayout li;
	int lifeIncreaseCounter;
	public Bitmap life_bonus;
	AlertDialog life_lost;
	private Bitmap locked;
	private Paint mDot;
	private Bitmap mUnlocked;
	/**
	 * Map number, 1 to 3 once onCreate has range-checked it. It picks the background, the
	 * high-score key, the starting lives and several zone layouts.
	 */
	int map;
	SharedPreferences myPrefs;
	private Bitmap pause;
	private Bitmap play;
	private Bitmap ply;
	/**
	 * Spawn lane used by the last addplanes call. It starts at 0, so a first random pick of lane 0
	 * goes to the fallback spots.
	 */
	int predir;
	private SharedPreferences prefsPrivate;
	public Bitmap removead;
	private RelativeLayout rl;
	int seconds;
	private Bitmap sectionLocked;
	long startpause;
	private Bitmap terminalUnlocked;
	private Bitmap wrongpathb;
	/**
	 * Which help page onCreateDialog draws. m_Handler clears all five flags and sets one before
	 * showing the dialog. flg_landing_help starts true so updatePhysics can offer the landing help
	 * once; landing2 or updatePhysics clear it.
	 */
	public boolean flg_landing_help = true;
	public boolean flg_fuel_help = false;
	public boolean flg_terminal_help = false;
	public boolean flg_maintenance_help = false;
	public boolean flg_takeoff_help = false;
	String AdPlace = "ChallengeModeMain";
	public boolean flgfps = true;
	boolean backgroundSoundflag = true;
	boolean clickSound = true;
	boolean fpsflag = true;
	/**
	 * Compared with easy, normal and hard in updatePhysics to choose the plane-count ramp;
	 * onCreate and onResume reload it from the level preference.
	 */
	public String difficulty_Level = "easy";
	public int score = 0;
	/**
	 * Remaining lives. The CustomView constructor overwrites it with 1, 2 or 3 depending on the
	 * map; life_bonuss adds one per 100 points, and TutorialThread takes one 80 ticks after a
	 * crash. With none left, the crash countdown ends the game instead.
	 */
	public int life_count = 3;
	/**
	 * Next score at which life_bonuss grants a life; vip_count is the next score at which
	 * addVipPlane adds a VIP plane. Both step by 100.
	 */
	public int life_increse_on = 100;
	public int vip_count = 100;
	/**
	 * Session start time; the clock in onDraw measures from here, less pauseTime.
	 */
	long start = System.currentTimeMillis();
	/**
	 * Counts of completed fuel, maintenance and terminal visits in this session; updatePhysics
	 * unlocks further slots when a count reaches 10 or 20.
	 */
	public int fuelPoints = 0;
	public int mPoints = 0;
	public int terminalPoints = 0;
	public int landPoints = 0;
	public int takeoffPoints = 0;
	/**
	 * Lock flags for fuel slots 2 and 3, maintenance slot 1 on map 3, and the terminal zone that
	 * terminal2Locked guards in landed (zone 1). They start locked: landed refuses a route ending
	 * on a locked slot and onDraw draws the lock icon over it, until updatePhysics clears the
	 * flag.
	 */
	boolean fuel3Locked = true;
	boolean fuel2Locked = true;
	boolean m1Locked = true;
	boolean terminal2Locked = true;
	/**
	 * Latch for the timed spawn in updatePhysics. It is zeroed when the extra plane is added at a
	 * second divisible by 28 and rearmed at a second divisible by 29, so the roughly 25 ticks of
	 * one matching second add only one plane.
	 */
	int add_plane_counter = 1;
	/**
	 * Planes that reached a strip this session; save_score adds it to the map's landing total, and
	 * the game-over bundle carries it.
	 */
	int plane_landed = 0;
	/**
	 * Cap on the number of planes in flying_Objects; addPlanesByChkSize tops the list up to it,
	 * and the difficulty ramp in updatePhysics raises it over time.
	 */
	int max = 2;
	/**
	 * Best score for the current map, loaded by the CustomView constructor; save_score writes only
	 * when score has reached it.
	 */
	int highscore = 0;
	/**
	 * Pixel offset of the sliding high-score banner in onDraw. It grows by 5 per frame once score
	 * exceeds highscore and is never reset, so the banner sound plays once per session and the
	 * banner slides off for good.
	 */
	int cou = 0;
	int lives = 3;
	long miliseconds = 0L;
	long emergencymilliseconds = 0L;
	/**
	 * Reset to the current time by the life-lost Continue button; onDraw turns it into
	 * emergencymilliseconds during unpaused frames.
	 */
	long emergencyStart = System.currentTimeMillis();
	/**
	 * Speed toggle state: true shows the ply icon in the top-left corner, false shows frwd. A tap
	 * there flips it and sets PlaneClassChallengeMode.gamespeed to 1.0 or 2.0.
	 */
	boolean GameSpeed = true;
	/**
	 * Achievement level from 0 to 22; updatePhysics unlocks the next level when score reaches its
	 * threshold and display_ach is false.
	 */
	int current_ach = 0;
	/**
	 * While display_ach is true, no further unlock happens; onDraw counts counter_to_display_ach
	 * up past 40 frames and then clears it.
	 */
	int counter_to_display_ach = 0;
	boolean display_ach = false;
	int workZone1X1 = 0;
	int workZone1X2 = 0;
	int workZone1Y1 = 0;
	int workZone1Y2 = 0;
	Random rand = new Random();
	Random rand2 = new Random();
	Random rand3 = new Random();
	float d1 = 0.0F;
	float d2 = 0.0F;
	double deltaX = 0.0;
	double deltaY = 0.0;
	boolean setInitials = false;
	double Slope = 0.0;
	/**
	 * Read on each tick: while it is true, updatePhysics does nothing, and onDraw freezes the
	 * clock and records endpause. It is set by m_Handler, the pause button, keys, onResume and
	 * crashes, and cleared only by the dialog buttons that also add to pauseTime.
	 */
	public boolean flgPause = false;
	/**
	 * 0 until the first onPause, then 1 for good; onResume shows the pause dialog only when it is
	 * 1, so the onResume that follows onCreate leaves play running.
	 */
	int pause_1st_skip = 0;

	// Pauses the game and shows the dialog (or store page) matching the message
	private Handler m_Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The handler is created with the activity on the UI thread, so messages sent from the
			// game thread run these dialogs there. Every message first pauses play and clears the
			// five help flags, so onCreateDialog sees only the flag that the matching case sets.
			ChallengeModeMain.this.flgPause = true;
			ChallengeModeMain.this.flg_landing_help = false;
			ChallengeModeMain.this.flg_terminal_help = false;
			ChallengeModeMain.this.flg_fuel_help = false;
			ChallengeModeMain.this.flg_maintenance_help = false;
			ChallengeModeMain.this.flg_takeoff_help = false;
			switch (msg.what) {
			case MSG_LOSTLIFE:
				// The alert built in onCreate; crashCheck or the timeout check in updatePhysics
				// has just set its title.
				ChallengeModeMain.this.life_lost.show();
				break;
			case MSG_SHOW_LANDING_HELP:
				ChallengeModeMain.this.flg_landing_help = true;
				// All five help pages share one dialog id. The page shown is chosen in
				// onCreateDialog from the flag set just above.
				ChallengeModeMain.this.showDialog(DIALOGE_HELP_LANDING);
				break;
			case MSG_SHOW_TERMINAL_HELP:
				ChallengeModeMain.this.flg_terminal_help = true;
				ChallengeModeMain.this.showDialog(DIALOGE_HELP_LANDING);
				break;
			case MSG_SHOW_FUEL_HELP:
				ChallengeModeMain.this.flg_fuel_help = true;
				ChallengeModeMain.this.showDialog(DIALOGE_HELP_LANDING);
				break;
			case MSG_SHOW_MAINTAINENCE_HELP:
				ChallengeModeMain.this.flg_maintenance_help = true;
				ChallengeModeMain.this.showDialog(DIALOGE_HELP_LANDING);
				break;
			case MSG_SHOW_TAKEOFF_HELP:
				ChallengeModeMain.this.flg_takeoff_help = true;
				ChallengeModeMain.this.showDialog(DIALOGE_HELP_LANDING);
				break;
			case MSG_BUYPRO: {
				String url;
				// A Settings flag picks one of two store URLs, which is opened with a VIEW intent.
				// flgPause stays true; if opening the store pauses the activity, onResume shows
				// the pause dialog when the player returns.
				if (Settings.FOR_ANDROID_MARKET) {
					url = "market://details?id=com.example.runwaycontrolPro";
				} else {
					url = "http://www.amazon.com/gp/mas/dl/android?p=com.example.runwaycontrolPro";
				}
				Intent i = new Intent("android.intent.action.VIEW");
				i.setData(Uri.parse(url));
				ChallengeModeMain.this.startActivity(i);
				break;
			}
			default:
				break;
			}
		}
	};
	public int add_plane_to_surface = 20;
	public boolean flgProButton = false;
	public boolean flgClick = false;

	/**
	 * Builds the pause dialog (id 0) or the shared help dialog (id 1); any other id gives null.
	 * Neither dialog can be cancelled, so play resumes only through their own buttons.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_PAUSED_ID: {
			dialog = new Dialog(this);
			dialog.setCancelable(false);
			// FEATURE_NO_TITLE must be requested before setContentView.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialoge_layout);
			float scale = getResources().getDisplayMetrics().density;
			int i1 = (int) (320.0F * scale + 0.5F);
			int i2 = (int) (50.0F * scale + 0.5F);
			FrameLayout layout = (FrameLayout) dialog.findViewById(R.id.pause_dialoge);
			Button main_menu = (Button) dialog.findViewById(R.id.btn_mainmenu);
			Button resume = (Button) dialog.findViewById(R.id.btn_resume);
			Button btn_background_music = (Button) dialog.findViewById(R.id.btn_music);
			Button btn_sound_effect = (Button) dialog.findViewById(R.id.btn_sound);
			ImageView sound_on_off = (ImageView) dialog.findViewById(R.id.sound_icon);
			ImageView music_on_off = (ImageView) dialog.findViewById(R.id.music_icon);
			// The icons show the values stored in myPrefs when the dialog is built, not the
			// in-memory flags.
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
			if (backgroundSoundflag) {
				music_on_off.setBackgroundResource(R.drawable.musicbton);
			} else {
				music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
			}
			clickSound = myPrefs.getBoolean("clickSound", true);
			if (clickSound) {
				sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
			} else {
				sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
			}
			resume.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					resume.setBackgroundResource(R.drawable.resumeon);
					// While paused, onDraw keeps endpause current and startpause holds the last
					// unpaused frame, so this adds the pause length and the clock continues from
					// where it stopped.
					ChallengeModeMain.pauseTime += ChallengeModeMain.this.endpause
							- ChallengeModeMain.this.startpause;
					ChallengeModeMain.this.flgPause = false;
					// Removing the dialog makes it rebuild the next time it is shown, which
					// rereads the sound and music icons from myPrefs.
					ChallengeModeMain.this.removeDialog(DIALOG_PAUSED_ID);
				}
			});
			btn_sound_effect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the stored setting rather than clickSound and flips it. Turning
					// effects on builds all nine players again from their raw resources; turning
					// them off stops whichever exist.
					ChallengeModeMain.this.clickSound = ChallengeModeMain.this.myPrefs.getBoolean("clickSound",
							true);
					if (!ChallengeModeMain.this.clickSound) {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
						SharedPreferences.Editor prefsEditor = ChallengeModeMain.this.myPrefs.edit();
						prefsEditor.putBoolean("clickSound", true);
						prefsEditor.commit();
						ChallengeModeMain.this.landsound = new MediaPlayer();
						ChallengeModeMain.this.crash = new MediaPlayer();
						ChallengeModeMain.this.warningsound = new MediaPlayer();
						ChallengeModeMain.this.runway1 = new MediaPlayer();
						ChallengeModeMain.this.runway2 = new MediaPlayer();
						ChallengeModeMain.this.helipad = new MediaPlayer();
						ChallengeModeMain.this.wrongpath = new MediaPlayer();
						ChallengeModeMain.this.unlocked = new MediaPlayer();
						ChallengeModeMain.this.achievement = new MediaPlayer();
						ChallengeModeMain.this.landsound = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.land);
						ChallengeModeMain.this.crash = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.crash);
						ChallengeModeMain.this.warningsound = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.warning);
						ChallengeModeMain.this.runway1 = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.runway1);
						ChallengeModeMain.this.runway2 = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.runway1);
						ChallengeModeMain.this.helipad = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.runway1);
						ChallengeModeMain.this.wrongpath = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.wrongpath);
						ChallengeModeMain.this.unlocked = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.unlocked);
						ChallengeModeMain.this.achievement = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.achi);
					} else {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
						SharedPreferences.Editor prefsEditor = ChallengeModeMain.this.myPrefs.edit();
						prefsEditor.putBoolean("clickSound", false);
						prefsEditor.commit();
						if (ChallengeModeMain.this.landsound != null) {
							ChallengeModeMain.this.landsound.stop();
						}
						if (ChallengeModeMain.this.crash != null) {
							ChallengeModeMain.this.crash.stop();
						}
						if (ChallengeModeMain.this.warningsound != null) {
							ChallengeModeMain.this.warningsound.stop();
						}
						if (ChallengeModeMain.this.runway1 != null) {
							ChallengeModeMain.this.runway1.stop();
						}
						if (ChallengeModeMain.this.runway2 != null) {
							ChallengeModeMain.this.runway2.stop();
						}
						if (ChallengeModeMain.this.helipad != null) {
							ChallengeModeMain.this.helipad.stop();
						}
						if (ChallengeModeMain.this.wrongpath != null) {
							ChallengeModeMain.this.wrongpath.stop();
						}
						if (ChallengeModeMain.this.unlocked != null) {
							ChallengeModeMain.this.unlocked.stop();
						}
						if (ChallengeModeMain.this.achievement != null) {
							ChallengeModeMain.this.achievement.stop();
						}
						// Only achievement is dropped, so the null checks around its use in onDraw
						// skip starting it.
						ChallengeModeMain.this.achievement = null;
					}
				}
			});
			btn_background_music.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Flips the stored music setting. Turning it on creates a looping player and
					// starts it, ignoring any failure; turning it off stops the current player but
					// keeps the reference.
					ChallengeModeMain.this.backgroundSoundflag = ChallengeModeMain.this.myPrefs.getBoolean("backgroundSound",
							true);
					if (!ChallengeModeMain.this.backgroundSoundflag) {
						music_on_off.setBackgroundResource(R.drawable.musicbton);
						SharedPreferences.Editor prefsEditor = ChallengeModeMain.this.myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", true);
						prefsEditor.commit();
						ChallengeModeMain.this.backgroundSound = new MediaPlayer();
						try {
							ChallengeModeMain.this.backgroundSound = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
									R.raw.music);
							ChallengeModeMain.this.backgroundSound.setLooping(true);
							if (ChallengeModeMain.this.backgroundSound != null) {
								ChallengeModeMain.this.backgroundSound.start();
							}
						} catch (Exception e) {
						}
					} else {
						music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
						SharedPreferences.Editor prefsEditor = ChallengeModeMain.this.myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", false);
						prefsEditor.commit();
						if (ChallengeModeMain.this.backgroundSound != null) {
							ChallengeModeMain.this.backgroundSound.stop();
						}
					}
				}
			});
			main_menu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Saves first, since save_score also stops the music, then finishes the
					// activity and discards the dialog.
					ChallengeModeMain.this.save_score();
					main_menu.setBackgroundResource(R.drawable.mainmenuon);
					ChallengeModeMain.this.finish();
					ChallengeModeMain.this.removeDialog(DIALOG_PAUSED_ID);
				}
			});
			break;
		}
		case DIALOGE_HELP_LANDING: {
			Dialog help_dialog = new Dialog(this);
			help_dialog.setCancelable(false);
			help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			help_dialog.setContentView(R.layout.dialoge_help);
			ImageView bg = (ImageView) help_dialog.findViewById(R.id.help_bg);
			Button btn_ok = (Button) help_dialog.findViewById(R.id.btn_help_dialoge_ok);
			CheckBox chkb_dont_show = (CheckBox) help_dialog.findViewById(R.id.chkbox_dont_show_help);
			// The first set flag in this order picks the page image.
			if (flg_landing_help) {
				bg.setBackgroundResource(R.drawable.help_landing);
			} else if (flg_fuel_help) {
				bg.setBackgroundResource(R.drawable.help_fuel);
			} else if (flg_maintenance_help) {
				bg.setBackgroundResource(R.drawable.help_maintenence);
			} else if (flg_terminal_help) {
				bg.setBackgroundResource(R.drawable.help_terminal);
			} else if (flg_takeoff_help) {
				bg.setBackgroundResource(R.drawable.help_takeoff);
			}
			// Remembers whether the currently shown help page should appear again
			chkb_dont_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Unchecking writes true and checking writes false to the show_*_help key of
					// the current page, chosen by the same flag order as the image. updatePhysics
					// and landed read these keys before asking for help again.
					if (!isChecked) {
						if (ChallengeModeMain.this.flg_landing_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_landing_help", true).commit();
						} else if (ChallengeModeMain.this.flg_fuel_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_fuel_help", true).commit();
						} else if (ChallengeModeMain.this.flg_maintenance_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_maintenance_help", true)
									.commit();
						} else if (ChallengeModeMain.this.flg_terminal_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_terminal_help", true)
									.commit();
						} else if (ChallengeModeMain.this.flg_takeoff_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_takeoff_help", true).commit();
						}
					} else if (ChallengeModeMain.this.flg_landing_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_landing_help", false).commit();
					} else if (ChallengeModeMain.this.flg_fuel_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_fuel_help", false).commit();
					} else if (ChallengeModeMain.this.flg_maintenance_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_maintenance_help", false)
								.commit();
					} else if (ChallengeModeMain.this.flg_terminal_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_terminal_help", false).commit();
					} else if (ChallengeModeMain.this.flg_takeoff_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_takeoff_help", false).commit();
					}
				}
			});
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChallengeModeMain.pauseTime += ChallengeModeMain.this.endpause
							- ChallengeModeMain.this.startpause;
					ChallengeModeMain.this.flgPause = false;
					// Cleared after any help page, not only the landing page. updatePhysics needs
					// once_show_landing_help to be true to offer the landing help, so after the
					// first OK it is not offered again.
					ChallengeModeMain.this.myPrefs.edit().putBoolean("once_show_landing_help", false).commit();
					// removeDialog, not dismiss, so the next showDialog builds again and reads
					// the current help flag.
					ChallengeModeMain.this.removeDialog(DIALOGE_HELP_LANDING);
				}
			});
			dialog = help_dialog;
			break;
		}
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	/**
	 * Writes the map's best score and adds plane_landed to the map's landing total, but only when
	 * score is at least highscore; a lower score writes nothing. Example: map 2, highscore 120,
	 * score 150, TOTAL_LANDED2 at 40 and 7 landings store 150 and 47. The same branch also stops
	 * the music.
	 */
	protected void save_score() {
		int tscore4 = 0;
		prefsPrivate = getSharedPreferences("ChallengeMode", MODE_PRIVATE);
		myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		if (minutes > 10 && myPrefs.getBoolean("Rate_app_check", true)) {
			myPrefs.edit().putBoolean("Rate_app_check", true).commit();
		}
		SharedPreferences.Editor prefsPrivateEditor1 = prefsPrivate.edit();
		// Equal scores count too, so a first game on a map that ends with 0 points still records
		// its landings.
		if (score >= highscore) {
			if (map == 1) {
				int total4 = prefsPrivate.getInt("TOTAL_LANDED1", tscore4);
				tscore4 = total4 + plane_landed;
				prefsPrivateEditor1.putInt("KEY_PRIVATE1", score);
				prefsPrivateEditor1.putInt("TOTAL_LANDED1", tscore4);
			} else if (map == 2) {
				int total4 = prefsPrivate.getInt("TOTAL_LANDED2", tscore4);
				tscore4 = total4 + plane_landed;
				prefsPrivateEditor1.putInt("KEY_PRIVATE2", score);
				prefsPrivateEditor1.putInt("TOTAL_LANDED2", tscore4);
			} else if (map == 3) {
				int total4 = prefsPrivate.getInt("TOTAL_LANDED3", tscore4);
				tscore4 = total4 + plane_landed;
				prefsPrivateEditor1.putInt("KEY_PRIVATE3", score);
				prefsPrivateEditor1.putInt("TOTAL_LANDED3", tscore4);
			}
			if (backgroundSound != null) {
				backgroundSound.stop();
			}
			prefsPrivateEditor1.commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Home also saves the score. Both open the pause dialog
		// and are reported as handled.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			save_score();
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
			if (backgroundSound != null) {
				backgroundSound.pause();
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(DIALOG_PAUSED_ID);
			if (backgroundSound != null) {
				backgroundSound.pause();
			}
			flgPause = true;
		} else {
			// Other keys keep their default handling.
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onPause() {
		// Never set back to 0, so every later onResume, not just the next one, reloads settings
		// and opens the pause dialog.
		pause_1st_skip = 1;
		if (backgroundSound != null) {
			backgroundSound.pause();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	}

	@Override
	public void onResume() {
		// Only after a real pause: reload settings, restart music and show the pause dialog
		if (pause_1st_skip == 1) {
			// Settings are read again because the pause dialog or other screens may have changed
			// them while the activity was in the background.
			myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
			fpsflag = myPrefs.getBoolean("fpsflag", true);
			difficulty_Level = myPrefs.getString("level", "easy");
			clickSound = myPrefs.getBoolean("clickSound", true);
			if (backgroundSoundflag) {
				// The old player is released before MediaPlayer.create makes the new one. setLooping
				// runs before the null check, so a failed create ends in the empty catch and the
				// music stays off.
				if (backgroundSound != null) {
					backgroundSound.release();
				}
				try {
					backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
					backgroundSound.setLooping(true);
					if (backgroundSound != null) {
						backgroundSound.start();
					}
				} catch (Exception e) {
				}
			}
			// Play resumes only through the pause dialog's Resume button, which adds the time away
			// to pauseTime.
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
		}
		super.onResume();
		TenlogixAds.onResume(this);
	}


    @Override
    protected void onStop() {
        super.onStop();
        // Closes the analytics session opened in onStart.
        FlurryAgent.onEndSession(this);
    }

    /**
     * Sets up the window, screen size, preferences, sounds and map, builds the life-lost alert,
     * then creates the game view and layout. The order matters: the CustomView reads Options and
     * map during construction, so both are set first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen, kept on, and shown above the lock screen while the game runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // Must come before setContentView, which StartVersusPanel calls at the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        Display display = getWindowManager().getDefaultDisplay();

        // get width and height of screen
        int width = display.getWidth();
        int height = display.getHeight();
        // Stored in Options before the CustomView exists, because its field initializers copy
        // Options.screen_width and screen_height.
        Options.screen_height = height;
        Options.screen_width = width;


        // Achievement update
        AchL1 = getSharedPreferences("R.values.AchLvl1", Activity.MODE_PRIVATE);
        current_ach = AchL1.getInt("Ach", 0);

        AchEditor = AchL1.edit();


        // preferences setting
        myPrefs = this.getSharedPreferences("myPrefs",
                MODE_PRIVATE);
        backgroundSoundflag = myPrefs.getBoolean(
                "backgroundSound", true);
        fpsflag = myPrefs.getBoolean("fpsflag", true);

        difficulty_Level = myPrefs.getString("level", "easy");
        clickSound = myPrefs.getBoolean("clickSound", true);

        // MediaPlayer.create returns prepared players, so they can start at once; runway2 and
        // helipad reuse the runway1 sound.
        if (clickSound) {
            landsound = new MediaPlayer();
            crash = new MediaPlayer();
            warningsound = new MediaPlayer();
            runway1 = new MediaPlayer();
            runway2 = new MediaPlayer();
            helipad = new MediaPlayer();
            wrongpath = new MediaPlayer();
            unlocked = new MediaPlayer();

            landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
            crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
            warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
            runway1 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
            runway2 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
            helipad = MediaPlayer.create(getBaseContext(), R.raw.runway1);
            wrongpath = MediaPlayer.create(getBaseContext(), R.raw.wrongpath);
            unlocked = MediaPlayer.create(getBaseContext(), R.raw.unlocked);
            achievement = new MediaPlayer();

            achievement = MediaPlayer.create(getBaseContext(), R.raw.achi);
        }
        if (backgroundSoundflag) {
            backgroundSound = new MediaPlayer();

            try {
                backgroundSound = MediaPlayer.create(getBaseContext(),
                        R.raw.music);
                backgroundSound.setLooping(true);
                if (backgroundSound != null)
                    backgroundSound.start();
            } catch (Exception e) {
            }

        }// back ground sound is playing
        // onDraw draws the FPS box only while flgfps stays true.
        if (!fpsflag) {
            flgfps = false;
        }

        try {
            // With no extras, getExtras() returns null, and the resulting exception is swallowed,
            // leaving map at 0 for the check below.
            map = this.getIntent().getExtras().getInt("Map", 0);
        } catch (Exception e) {

        }
        // Any extra missing or out of range (zero, negative, above 3), as when PlayAgain reopens
        // this screen, ends up as the map chosen in SelectMap (Frankfurt 1 unless Miami 2 or
        // Tokyo 3), so the per-map branches in CustomView always match one of map 1, 2 or 3.
        if (map < 1 || map > 3) {
            map = SelectMap.map_Selection == R.drawable.a2 ? 2 : SelectMap.map_Selection == R.drawable.a1 ? 3 : 1;
        }

        Log.d(" Map " + map, "");


        // Built once and reused for every lost life; m_Handler shows it when TutorialThread sends
        // MSG_LOSTLIFE.
        AlertDialog.Builder alt_life = new AlertDialog.Builder(this);
        alt_life.setMessage("Get a life on every 100 points scored.")
                .setCancelable(false)
                .setNeutralButton("Continue",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                removeDialog(DIALOG_PAUSED_ID);
                                // Resuming from the alert adds the pause to pauseTime, restarts
                                // the emergency timer and clears flgIsCrashed, which moves
                                // TutorialThread from its crash countdown back to updatePhysics.
                                pauseTime += endpause - startpause;
                                flgPause = false;
                                emergencyStart = System.currentTimeMillis();
                                flgIsCrashed = false;
                            }
                        });
        life_lost = alt_life.create();
        // Initial title; crashCheck and the timeout check replace it before each showing.
        life_lost.setTitle("Chance Lost: Planes Collided. ");
        life_lost.setIcon(R.drawable.icon);
        mDot = new Paint();
        mDot.setColor(Color.RED);
        mDot.setStrokeWidth(2);
        // Construction decodes every bitmap and spawns the first two planes, so map must already
        // be final here.
        _panelView = new CustomView(this);

        StartVersusPanel();

    }// on create

    /**
     * Stacks the full-size game view and a wrap-content ad container pinned to the bottom-right in
     * one RelativeLayout, makes it the content view, then hands the container to the ad library.
     */
    private void StartVersusPanel() {

        RelativeLayout.LayoutParams layoutParams_panel = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);


        FrameLayout.LayoutParams panel_ViewParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        FrameLayout.LayoutParams LLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


        rl = new RelativeLayout(this);
        rl.setLayoutParams(layoutParams_panel);

        if (_panelView != null) {

            _panelView.setLayoutParams(panel_ViewParams);
        }
        try {
            rl.addView(_panelView);
        } catch (Exception ex) {
        }

        li = new FrameLayout(this);


        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        li.setLayoutParams(l);

        // Added after the game view, so the ad container is drawn above it.
        rl.addView(li);


        setContentView(rl);
        TenlogixAds.onCreate(this, li, AdPlace, null);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Starts an analytics session, matched by onEndSession in onStop, with logging off and
        // HTTPS on, and records a page view.
        FlurryAgent.onStartSession(this, Settings.FlurryID);
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.setUseHttps(true);
        FlurryAgent.onPageView();
    }

    private void unlock_of_ach(int ach_number) {
    }


    // on destroy method
    public void onDestroy() {
        // Stops the looping music, releases the players and recycles the large bitmaps that this
        // activity owns; the static fuel_b, seek and similar bitmaps are left untouched.
        super.onDestroy();
        TenlogixAds.dismissAll();

        try {

            // Looping is turned off and the player stopped before the loop below releases it.
            if (backgroundSound != null) {
                backgroundSound.setLooping(false);
                backgroundSound.stop();
            }
            // Each non-null player is released once; backgroundSound appears here again after the
            // stop above.
            for (MediaPlayer player : new MediaPlayer[] { backgroundSound, landsound, crash, warningsound, runway1, runway2, helipad, wrongpath, unlocked, achievement }) {
                if (player != null) {
                    player.release();
                }
            }
            if (boombitmap != null) {
                boombitmap.recycle();
                boombitmap = null;
            }
            if (hi_score != null) {
                hi_score.recycle();
                hi_score = null;
            }
            if (hi_score2 != null) {
                hi_score2.recycle();
                hi_score2 = null;
            }

            if (arrivalsmall != null) {
                arrivalsmall.recycle();
                arrivalsmall = null;
            }
            if (arrivallarge != null) {
                arrivallarge.recycle();
                arrivallarge = null;
            }

            play = null;
            pause = null;
            ply = null;
            frwd = null;
            // Static fields survive the activity, so these clock values are reset for the next
            // session.
            minutes = 0;
            pauseTime = 0;

        } catch (Exception ex) {
        }
        System.gc();
    }


    /**
     * Game surface: owns the plane list, paints and zone geometry, draws frames, advances the game
     * and handles touches. Its SurfaceHolder callbacks start and stop TutorialThread, which calls
     * updatePhysics and onDraw. onTouchEvent runs on the UI thread, and both sides hold the
     * SurfaceHolder lock while they work.
     */
    class CustomView extends SurfaceView implements SurfaceHolder.Callback {
        private Bitmap chances;
        /**
         * Copied once from Options when the view is created; surfaceChanged does nothing, so the
         * size stays as copied.
         */
        public int screen_width = Options.screen_width;
        public int screen_height = Options.screen_height;
        public int score_limit = 20;
        private int templandingZone1X1, templandingZone1Y1;
        /**
         * Bounds of the play area used by landed. A rejected path still inside this rectangle
         * keeps drawing; one that leaves it counts as a wrong path. On an 800x480 screen it spans
         * x 40 to 400 and y 24 to 456.
         */
        private int restrictedX, restrictedX1, restrictedX2,
                restrictedY1, restrictedY2;
        public Bitmap yellowPlane;
        private Bitmap yellowPlaneglow;
        public Bitmap yellowPlaneBig;
        private Bitmap yellowPlaneglowBig,
                blackPlaneBig;
        /**
         * updatePhysics treats a plane whose x is below YellowZoneX2 + 40 as having reached the
         * landing area. Every map sets it to about 43% of the width, for example 347 + 40 = 387 px
         * on an 800-wide screen.
         */
        public int YellowZoneX2 = (int) (0.5964 * screen_width);

        public Bitmap vipPlane;
        public boolean flgdraged = true;
        /**
         * All live planes. updatePhysics spawns, advances and removes them, TutorialThread removes
         * wrecks, and the touch handlers change the fields of the selected one.
         */
        public ArrayList<PlaneClassChallengeMode> flying_Objects = null;
        public PlaneClassChallengeMode helicopter = null;
        public int x_index = 0, y_index = 0, index = 0, direction = 0;
        int Arrivaly = 0;
        int Arrivalx = 0;
        public boolean flgfirst = true, flgsecond = true, flgLine = true;
        public boolean flgModes = false;
        /**
         * Guards the game-over branch in TutorialThread, so save_score and the PlayAgain launch
         * run only once.
         */
        public boolean flgPlayAgain = true;
        private TutorialThread _thread;
        public boolean flgdelta = true;
        /**
         * Message flags read by onDraw, which shows one of them at a time for about 80 to 100
         * frames counted by msgcounter.
         */
        public boolean flgMissedLandingZone = false, flgGoodJob = false;

        public boolean flgWrongPath = false;

        public boolean flgFuelUnlocked = false,
                flgTerminalUnlocked = false, flgMUnlocked = false, flgLocked = false;
        private int i = 0;

        private final Paint tPaint = new Paint();
        public Paint mBitmapPaint, fpsPaint;
        private Paint rectPaint, msgPaint, msgPaint2, ePaint;

        DashPathEffect dashPath;
        Bitmap mBackgroundImage;
        public Bitmap background;
        public Bitmap bitmap;
        public float lineX, lineY;
        /**
         * Plane being dragged. It is set on ACTION_DOWN and set to null when landed2 or landing2
         * accept the route, when a path is rejected, or when the finger lifts.
         */
        PlaneClassChallengeMode objTouched = null;

        int counter = 0, counter1 = 0;

        /**
         * Frame counter of the current on-screen message; it is set to 0 whenever a message is
         * raised, so the message plays from the start.
         */
        int counter2 = 0, msgcounter = 0;


        /**
         * Alternates between 0 and 1 to choose between the two fallback spawn spots in addplanes.
         */
        private int elsedirection = 0, emv;
        private int pscore1;

        float Xf, Yf, mX, mY;
        private float up_Xf, up_Yf,
                down_mY, down_mX;

        private float sleep;

        private String msg = "";
        private Bundle bundle;


        private boolean flgpathmsg;
        private String missedmsg;
        private boolean flgmissedmsg;
        private int fps;

        private int pointcounter = 0, pointmcounter = 21, planetype;


        /**
         * Loads the high score, bitmaps and paints, sets map-specific values, and seeds
         * flying_Objects with a first plane just off the right edge plus one from addplanes.
         */
        public CustomView(Context cxt) {
            super(cxt);
            // Registering as the holder's callback is what starts the game thread, in
            // surfaceCreated.
            getHolder().addCallback(this);
            setFocusable(true);


            prefsPrivate = getSharedPreferences("ChallengeMode", Context.MODE_PRIVATE);
            // Loaded from map 1's key with a default of 0; the map branch below replaces it with
            // the current map's key.
            highscore = prefsPrivate.getInt("KEY_PRIVATE1", pscore1);

            bundle = new Bundle();

            rand = new Random();
            rand2 = new Random();
            rand3 = new Random();


            templandingZone1X1 = (int) (0.2834 * screen_width);
            templandingZone1Y1 = (int) (0.3896 * screen_height);

            restrictedX = (int) (0.80 * screen_width);

            restrictedX1 = (int) (0.05 * screen_width);
            restrictedX2 = (int) (0.5 * screen_width);
            restrictedY1 = (int) (0.05 * screen_height);
            restrictedY2 = (int) (0.95 * screen_height);

            flying_Objects = new ArrayList<PlaneClassChallengeMode>();

            yellowPlane = BitmapFactory.decodeResource(getResources(),
                    R.drawable.redplanesmall);
            yellowPlaneglow = BitmapFactory.decodeResource(getResources(),
                    R.drawable.redglowsmall);

            yellowPlaneBig = BitmapFactory.decodeResource(getResources(),
                   R.drawable.redplanebig);

            yellowPlaneglowBig = BitmapFactory.decodeResource(getResources(),
                    R.drawable.redglowbig);

            blackPlaneBig = BitmapFactory.decodeResource(getResources(),
                    R.drawable.plane2rightbbig);

            vipPlane = BitmapFactory.decodeResource(getResources(),
                    R.drawable.vipplane);


            Bitmap myBackupImage1 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.locked);

            locked = myBackupImage1;

            Bitmap myBackupImagelock = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.removead);

            removead = myBackupImagelock;

            Bitmap myBackupImage2 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.fuelunlocked);
            fuelUnlocked = myBackupImage2;
            Bitmap myBackupImage3 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.terminalunlocked);
            terminalUnlocked = myBackupImage3;
            Bitmap myBackupImage4 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.munlocked);
            mUnlocked = myBackupImage4;
            // missed landing zone image
            Bitmap myBackupImage5 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.landingzonemissed);
            landingZoneMissed = myBackupImage5;
            Bitmap myBackupImage10 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.landingzonemissed);
            landingZoneMissed = myBackupImage10;

            Bitmap myBackupImage8 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.goodjob);
            goodJob = myBackupImage8;
            Bitmap myBackupImage9 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.sectionlocked);
            sectionLocked = myBackupImage9;
            Bitmap wrongPath = BitmapFactory.decodeResource(getResources(),
                    R.drawable.wrongpath);
            wrongpathb = wrongPath;

            Bitmap h_score = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hi_score);
            hi_score = h_score;
            Bitmap h_score2 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hi_score2);
            hi_score2 = h_score2;
            Bitmap h_score3 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bonusi);
            life_bonus = h_score3;
            Bitmap boom = BitmapFactory.decodeResource(getResources(),
                    R.drawable.blast);
            boombitmap = boom;
            Bitmap arrivallarg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.arrival);
            arrivalsmall = arrivallarg;

            arrivallarg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.arrival_large);
            arrivallarge = arrivallarg;
            Bitmap P = BitmapFactory.decodeResource(getResources(),
                    R.drawable.play1);
            play = P;
            Bitmap PA = BitmapFactory.decodeResource(getResources(),
                    R.drawable.pause1);
            pause = PA;
            Bitmap ForwardButton = BitmapFactory.decodeResource(getResources(),
                    R.drawable.play1);
            ply = ForwardButton;
            Bitmap PlayButton = BitmapFactory.decodeResource(getResources(),
                    R.drawable.frwd);
            frwd = PlayButton;


            Bitmap fb = BitmapFactory.decodeResource(getResources(),
                    R.drawable.fuel_b);
            fuel_b = fb;
            fb = BitmapFactory.decodeResource(getResources(),
                    R.drawable.terminal_b);
            terminal_b = fb;
            fb = BitmapFactory.decodeResource(getResources(),
                    R.drawable.workshop_b);
            workshop_b = fb;
            fb = BitmapFactory.decodeResource(getResources(),
                    R.drawable.runway_b);
            runway_b = fb;


            seek1 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar1);
            seek2 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar2);
            seek3 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar3);
            seek4 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar4);
            seek5 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar5);
            seekg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbarg);


            Bitmap chances = BitmapFactory.decodeResource(getResources(),
                    R.drawable.chances);
            // The local variable shadows the field, so the field is assigned through this.
            this.chances = chances;
            PlaneClassChallengeMode obj0 = null;


            // First plane, passed the same way as the planes in addplanes: its start is 10 px past
            // the right edge at mid-height and its target is (0, mid-height). Its arrival marker
            // sits 20 px in from the edge.
            obj0 = new PlaneClassChallengeMode(
                    BitmapFactory.decodeResource(getResources(), R.drawable.redplanebig),
                    BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig),
                    (screen_width + 10), screen_height / 2, 0,
                    screen_height / 2, 1);


            obj0.Arrivalx = screen_width - 20;
            obj0.Arrivaly = screen_height / 2 - 20;
            // Together with the plane addplanes adds at the end, the game starts with two planes,
            // matching the initial max of 2.
            flying_Objects.add(obj0);

            mBitmapPaint = new Paint();
            fpsPaint = new Paint();
            rectPaint = new Paint();
            msgPaint = new Paint();
            msgPaint2 = new Paint();
            ePaint = new Paint();
            msgPaint.setColor(Color.WHITE);
            msgPaint.setTextSize(20);
            msgPaint.setFakeBoldText(true);
            msgPaint.setAntiAlias(true);
            msgPaint.setStyle(Style.FILL);
            msgPaint.setTypeface(Typeface.SANS_SERIF);
            msgPaint2.setColor(Color.WHITE);
            msgPaint2.setTextSize(25);
            msgPaint2.setFakeBoldText(true);
            msgPaint2.setAntiAlias(true);
            msgPaint2.setStyle(Style.FILL);
            msgPaint2.setTypeface(Typeface.SANS_SERIF);
            ePaint.setTextSize(20);
            ePaint.setColor(Color.RED);
            ePaint.setFakeBoldText(true);
            ePaint.setAntiAlias(true);
            ePaint.setStyle(Style.FILL);
            ePaint.setTypeface(Typeface.SANS_SERIF);
            rectPaint.setColor(Color.BLACK);
            rectPaint.setStyle(Style.FILL);
            rectPaint.setAntiAlias(true);
            rectPaint.setMaskFilter(new BlurMaskFilter(15,
                    BlurMaskFilter.Blur.INNER));

            tPaint.setColor(Color.WHITE);
            // Widths from 301 to 359 px get 10-px HUD text; all other widths get 20 px.
            if (screen_width > 300 && screen_width < 360) {

                fpsPaint.setTextSize(10);
                fpsPaint.setFakeBoldText(true);
                fpsPaint.setAntiAlias(true);
                fpsPaint.setStyle(Style.FILL);

                tPaint.setTextSize(10);
                tPaint.setFakeBoldText(true);
                tPaint.setAntiAlias(true);
                tPaint.setStyle(Style.FILL);
                tPaint.setTypeface(Typeface.SANS_SERIF);

            } else {
                fpsPaint.setTextSize(20);
                fpsPaint.setFakeBoldText(true);
                fpsPaint.setAntiAlias(true);
                fpsPaint.setStyle(Style.FILL);

                tPaint.setTextSize(20);
                tPaint.setFakeBoldText(true);
                tPaint.setAntiAlias(true);
                tPaint.setStyle(Style.FILL);
                tPaint.setTypeface(Typeface.SANS_SERIF);
            }

            // The three map branches set the same YellowZoneX2 and zone values. They differ in
            // background, high-score key and starting lives (1, 2 or 3).
            if (map == 1) {
                Bitmap myBackupImage = android.graphics.BitmapFactory
                        .decodeResource(getResources(), R.drawable.a3);
                bitmap = myBackupImage;
               highscore = prefsPrivate.getInt("KEY_PRIVATE1", pscore1);
                tPaint.setColor(Color.WHITE);
                fpsPaint.setColor(Color.WHITE);
                YellowZoneX2 = (int) (screen_width * 0.43439999999999995);
                templandingZone1X1 = (int) (0.7001999999999999 * screen_width);
                templandingZone1Y1 = (int) (0.5832999999999999 * screen_height);
                life_count = 1;
            } else if (map == 2) {
                myBackupImage1 = android.graphics.BitmapFactory
                        .decodeResource(getResources(), R.drawable.a2);
                bitmap = myBackupImage1;
                highscore = prefsPrivate.getInt("KEY_PRIVATE2", pscore1);
                tPaint.setColor(Color.WHITE);
                fpsPaint.setColor(Color.WHITE);
                YellowZoneX2 = (int) (screen_width * 0.43439999999999995);
                templandingZone1X1 = (int) (0.7001999999999999 * screen_width);
                templandingZone1Y1 = (int) (0.5832999999999999 * screen_height);
                life_count = 2;
            } else if (map == 3) {
                myBackupImage2 = android.graphics.BitmapFactory
                        .decodeResource(getResources(), R.drawable.a1);
                bitmap = myBackupImage2;
                highscore = prefsPrivate.getInt("KEY_PRIVATE3", pscore1);
                tPaint.setColor(Color.WHITE);
                fpsPaint.setColor(Color.WHITE);
                YellowZoneX2 = (int) (screen_width * 0.43439999999999995);
                templandingZone1X1 = (int) (0.7001999999999999 * screen_width);
                templandingZone1Y1 = (int) (0.5832999999999999 * screen_height);
                life_count = 3;
            }

            // Scaled to the exact screen size so onDraw can draw it at (0, 0) as a full
            // background.
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    screen_width, screen_height, true);
            addplanes();


        }// custom view constructor
		
		
		/**
		 * Draws one frame and also advances the clock and animation counters, so it runs every
		 * frame even while paused. Order: background, life bonus, lock icons, FPS, clock, HUD,
		 * buttons, one message, planes, then the achievement counter and high-score banner. The
		 * main part sits in one try; an exception there drops the rest of that part for the frame,
		 * while the code after the catch still runs.
		 */
		@Override
        public void onDraw(Canvas cnv)
		{
			try {
				if(null!=bitmap)
					cnv.drawBitmap(bitmap, 0,0, null);
				// Life bonus animation: over frames 1 to 100 the image rises one pixel per frame
				// from the screen centre, and frame 101 resets the flag and counter. The sound
				// plays on frame 1 only.
				if(true == flgLifeIncrease){
					lifeIncreaseCounter++;
					if(lifeIncreaseCounter>=0 && lifeIncreaseCounter<=50){
						if(lifeIncreaseCounter==1)
						{
							if(achievement !=  null)
							{
								achievement.stop();
							}
							
							// A stopped MediaPlayer has to be prepared again before start; any
							// exception, including one from a null player, is ignored.
							try{
								achievement.prepare();
							}catch (Exception e) {
							}
							
							if(achievement != null)
							{
								if(!achievement.isPlaying())
									achievement.start();
							}
						}
						if(null!=life_bonus)
							cnv.drawBitmap(life_bonus, screen_width / 2,screen_height/2-lifeIncreaseCounter, mBitmapPaint);
						
					}
					else if(lifeIncreaseCounter>50 && lifeIncreaseCounter<=100){
						if(null!=life_bonus)
							cnv.drawBitmap(life_bonus, screen_width / 2, screen_height/2-lifeIncreaseCounter, mBitmapPaint);
						
					}
					else {
						flgLifeIncrease=false;
						lifeIncreaseCounter=0;
					}
				} 


				// Lock icons over slots that are still locked. Map 1 has one lockable fuel slot,
				// drawn at 17% of the width, and the other maps have two; the maintenance lock
				// shows only on map 3.
				if(map!=1)
				{
					if(fuel3Locked && null!=locked)
						cnv.drawBitmap(locked, (int)(screen_width*.135), 10, null);
					if(fuel2Locked && null!=locked)
						cnv.drawBitmap(locked, (int)(screen_width*.235), 10, null);

				}
				else
				{
					if(fuel2Locked && null!=locked)
						cnv.drawBitmap(locked, (int)(screen_width*.17), 10, null);
				}

				if(map==3 && m1Locked)
				{
					if(null!=locked)
						cnv.drawBitmap(locked, 20, (int)(screen_height*.36), null);
				}

				if(terminal2Locked && null!=locked)
					cnv.drawBitmap(locked, (int)(screen_width*.13), screen_height-locked.getHeight()-15, null);


				// FPS box just right of centre, using the fps value that TutorialThread passes to
				// updatePhysics.
				if(flgfps)
				{
					cnv.drawRect(screen_width/2+170, 0, screen_width/2+260, 30, rectPaint);
					cnv.drawText("FPS : "+fps,screen_width/2+180 , 20, fpsPaint);
				}
				
				if(!flgPause)
				{
					// Clock example: a start at 0, the current time at 95 000 and a pauseTime of 5
					// 000 give 90 000 ms, so seconds is 90 and minutes 1, and seconds then becomes
					// 30 within the minute.
					miliseconds = System.currentTimeMillis() - start - pauseTime;
					seconds    = (int) (miliseconds / 1000F);   
					minutes    = seconds / 60;   
					seconds    = seconds % 60; 
					startpause = System.currentTimeMillis();
					emergencymilliseconds = System.currentTimeMillis() - emergencyStart;
				}
				else if(flgPause)
				{
					// Keeps the pause end current on every paused frame.
					endpause   = System.currentTimeMillis();
				}
				

				// Wide screens get boxed HUD lines that include the service counters, and the
				// high-score line shows score once score is no longer below highscore. Narrower
				// screens show only the two scores.
				if(screen_width > 480){
					cnv.drawRect(screen_width-150, 0, screen_width, 30, rectPaint);
					cnv.drawText("Score : "+score,screen_width-140 , 20, tPaint);

					cnv.drawRect((screen_width/2)-25, 0, screen_width/2+160, 30, rectPaint);
					if(score<highscore)
						cnv.drawText("High Score : "+highscore,screen_width/2-5 , 20, tPaint);
					else
						cnv.drawText("High Score : "+score,screen_width/2-5 , 20, tPaint);

					cnv.drawRect((screen_width/2)-10, 40, screen_width/2+175, 70, rectPaint);
					cnv.drawText("Fuel : "+fuelPoints,screen_width/2 , 60, tPaint);

					cnv.drawRect((screen_width/2)-10, 80, screen_width/2+175, 110, rectPaint);
					cnv.drawText("Terminal : "+terminalPoints,screen_width/2 , 100, tPaint);

					cnv.drawRect((screen_width/2)-10, 120, screen_width/2+175, 150, rectPaint);
					cnv.drawText("Maintenance : "+mPoints,screen_width/2 , 140, tPaint);
				}
				else
				{
					cnv.drawText("Score : "+score,screen_width/2 , 10, tPaint);
					cnv.drawText("High Score : "+highscore,screen_width/2 + 50 , 10, tPaint);
				}


				if(chances!=null)
					cnv.drawBitmap(chances, screen_width-(chances.getWidth()*4), 50, mBitmapPaint);

				// Lives are drawn as the chances icon with the count beside it.
				cnv.drawText(" X "+life_count,screen_width-(chances.getWidth()*3) , 80, tPaint);

				// Top-left speed icon; onTouchEvent uses the same corner for the toggle.
				if(true == GameSpeed){
					if(ply!=null)
						cnv.drawBitmap(ply, 0, 0, mBitmapPaint);	
				}
				else{
					if(frwd!=null)
						cnv.drawBitmap(frwd, 0, 0, mBitmapPaint);
				}
				
				// The bottom-left corner shows pause while running and play while paused;
				// onTouchEvent opens the pause dialog on a tap there.
				if(!flgPause){
					if(null!=pause)
						cnv.drawBitmap(pause, 0,screen_height - (pause.getHeight()), mBitmapPaint);
				}
				else{
					if(null!=play)
						cnv.drawBitmap(play, 0,screen_height - (play.getHeight()), mBitmapPaint);
				}

				// The remove-ad button's position depends on the screen width; onTouchEvent tests
				// the same rectangles.
				if(flgProButton)
				{
					if(screen_width==800)
					{
						if(removead!=null)
							cnv.drawBitmap(removead, (int)(screen_width*.31), screen_height-(removead.getHeight()), null);
					}
					else
					{
						if(null!=removead)
							cnv.drawBitmap(removead, (int)(screen_width*.355), screen_height-(removead.getHeight()), null);
					}
				}
				
				// The else-if chain shows at most one message per frame, by priority: good job,
				// locked, fuel, terminal, maintenance, missed zone, and the one shown clears the
				// others' flags. Its image sits at y-40 and y-35 in alternating 20-frame spans so
				// it bobs, and past 80 frames it ends. A count on a span boundary, such as 20,
				// matches both tests and advances twice in that frame.
				if(flgGoodJob)
				{
					flgMissedLandingZone =false;
					flgLocked =  false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=20) ||(msgcounter>=40 && msgcounter<=60))
					{
						cnv.drawBitmap(goodJob, screen_width/3, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=20 && msgcounter<=40) || (msgcounter>=60 && msgcounter<=80))
					{
						cnv.drawBitmap(goodJob, screen_width/3, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>80)
					{
						flgGoodJob=false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgLocked)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(sectionLocked, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(sectionLocked, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgFuelUnlocked)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgLocked = false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(fuelUnlocked, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(fuelUnlocked, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgTerminalUnlocked)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgLocked = false;
					flgFuelUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(terminalUnlocked, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(terminalUnlocked, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgMUnlocked)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgLocked = false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(mUnlocked, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(mUnlocked, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgMissedLandingZone)
				{
					flgGoodJob = false;
					flgLocked = false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(landingZoneMissed, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(landingZoneMissed, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				
				// Wrong path is checked outside the chain, so it can draw in the same frame as
				// another message; it shares msgcounter and clears the other flags.
				if(flgWrongPath)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgLocked = false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					if((msgcounter>=0 && msgcounter<=20) ||(msgcounter>=40 && msgcounter<=60))
					{
						cnv.drawBitmap(wrongpathb, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=20 && msgcounter<=40) || (msgcounter>=60 && msgcounter<=80))
					{
						cnv.drawBitmap(wrongpathb, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>80)
					{
						flgGoodJob=false;
						flgMissedLandingZone =  false;
						flgWrongPath =  false;
					}
				}
				
				// Arrival markers are drawn only while a plane is still off the surface; each
				// plane then draws itself.
				for(int i=0; i < flying_Objects.size();i++)
				{
					if(!flying_Objects.get(i).flgOnSurface)
						flying_Objects.get(i).draw_Notification(cnv,arrivalsmall,arrivallarge);
					flying_Objects.get(i).draw(cnv);
				}
			} catch (Exception e) {
			}
			// Holds display_ach for 41 frames; updatePhysics unlocks nothing new until it is
			// false.
			if(display_ach)
			{
				if(counter_to_display_ach<=40)
					counter_to_display_ach++;
				else {
					counter_to_display_ach =  0;
					display_ach =  false;
				}
			}
			
			// Once score passes highscore, the banner slides in from the right edge by 5 px a
			// frame (x = width - cou, so width - 500 after 100 frames), and the sound plays only
			// on the frame when cou is 0.
			if(score>highscore && highscore>=0)
			{
				if(cou>=0)
				{
					if(cou == 0)
					{
						if(achievement != null)
						{
							achievement.stop();
						}
						
						try{
							achievement.prepare();
						}catch (Exception e) {
						}
						
						if(achievement != null)
						{
							if(!achievement.isPlaying())
								achievement.start();
						}
					}
					if(null!=hi_score)
						cnv.drawBitmap(hi_score, screen_width-cou, screen_height-hi_score.getHeight(), mBitmapPaint);
				}
				cou=cou+5;
			}		
        
		}

        /**
         * One game tick, skipped entirely while paused: collision checks, landing timeouts,
         * spawns, difficulty ramp, landing help, zone layout, achievements, per-plane state
         * changes and scoring, movement, then life and VIP bonuses. It also records the fps from
         * TutorialThread for onDraw.
         */
        public void updatePhysics(float sleepp, int fpss)
        {
            sleep = sleepp;
            fps = fpss;

            if (flgPause == false) {

                // Each pair of on-surface planes is tested once (j below in), gated on plane j
                // being left of PlaneClassChallengeMode.resX. A close pair sounds a warning; an
                // overlapping pair crashes.
                for (int j = 0; j < flying_Objects.size() - 1; j++) {

                    if (flying_Objects.get(j).flgOnSurface == true) {
                        if (flying_Objects.get(j).getX() < PlaneClassChallengeMode.resX) {
                            for (int in = j + 1; in < flying_Objects.size(); in++) {
                                if (flying_Objects.get(in).flgOnSurface == true) {
                                    if (flying_Objects.get(j).getX() < PlaneClassChallengeMode.resX) {
                                        warningCheck(flying_Objects.get(j), flying_Objects.get(in));
                                        crashCheck(flying_Objects.get(j), flying_Objects.get(in));
                                    }
                                }
                            }
                        }
                    }
                }


                for (int i = 0; i < flying_Objects.size(); i++) {

                    // A plane that was not landed in time crashes
                    if ((flying_Objects.get(i).flag_landing1 == false
                            && flying_Objects.get(i).flag_landing2 == false
                            && flying_Objects.get(i).flag_landing3 == false)
                            && (((flying_Objects.get(i).PlaneType == 1) && (flying_Objects.get(i).seconds >= 31))
                            || ((flying_Objects.get(i).PlaneType == 2) && (flying_Objects.get(i).vipseconds >= 16) && (flying_Objects.get(i).Picked_land != true) && (flying_Objects.get(i).event_place != 0)))) {

                        // The plane becomes a wreck and play stops; TutorialThread sees
                        // flgIsCrashed and counts crashCounter up from 0. Example: a normal plane
                        // with no landing flag that reaches 31 of its seconds. A VIP plane times
                        // out at 16 vipseconds if it is not yet routed to a slot and its
                        // event_place is not 0.
                        flying_Objects.get(i).flgcrash = true;

                        flying_Objects.get(i).mPath.reset();
                        flying_Objects.get(i).setBitmap(boombitmap, boombitmap);
                        flying_Objects.get(i).routes.clear();
                        flying_Objects.get(i).crashed = true;
                        life_lost.setTitle("Chance Lost : Unable To Land Plane On Time");
                        _thread.crashCounter = 0;
                        flgPause = true;
                        flgIsCrashed = true;

                    }
                }

                // Tops the list up toward max, one plane per tick.
                addPlanesByChkSize();

                // seconds runs from 0 to 59, so this fires at seconds 28 and 56 of each minute,
                // and the latch is rearmed at 29 and 58. Without the latch, every tick of a
                // matching second, about 25, would add a plane.
                if ((seconds % 28) == 0 && add_plane_counter != 0 && seconds > 0) {
                    add_plane_counter = 0;
                    addplanes();
                }

                if ((seconds % 29) == 0 && add_plane_counter == 0 && seconds > 0) {
                    add_plane_counter++;
                }

                // These compare string contents, so a level loaded from preferences matches too.
                if ("easy".equals(difficulty_Level) || "normal".equals(difficulty_Level)) {

                    if (minutes == 1 && seconds == 0) {
                        max = 3;
                    } else if (minutes == 2 && seconds == 0) {
                        max = 4;
                    } else if (minutes == 3 && seconds == 0) {
                        max = 5;
                    } else if (minutes == 4 && seconds == 0) {
                        max = 6;
                    } else if (minutes == 5 && seconds == 30) {
                        max = 7;
                    } else if (minutes == 7 && seconds == 0) {
                        max = 8;
                    } else if (minutes == 9 && seconds == 30) {
                        max = 9;
                    } else if (minutes == 12 && seconds == 0) {
                        if ("easy".equals(difficulty_Level)) {
                            max = 10;
                        } else if ("normal".equals(difficulty_Level)) {
                            max = 10;
                        }

                    }

                } else if ("hard".equals(difficulty_Level)) {
                    // The hard ramp is steeper: 3 planes at 1:00, 4 at 1:30, rising to 15 at
                    // 10:00.
                    if (minutes == 1 && seconds == 0) {
                        max = 3;

                    }
                    if (minutes == 1 && seconds == 30) {
                        max = 4;
                    } else if (minutes == 2 && seconds == 30) {
                        max = 5;
                    } else if (minutes == 3 && seconds == 0) {
                        max = 6;
                    } else if (minutes == 4 && seconds == 30) {
                        max = 8;
                    } else if (minutes == 5 && seconds == 0) {
                        max = 9;
                    } else if (minutes == 5 && seconds == 30) {
                        max = 11;
                    } else if (minutes == 7 && seconds == 0) {
                        max = 13;
                    } else if (minutes == 10 && seconds == 0) {
                        max = 15;
                    }


                }

                if (flying_Objects.isEmpty() != true) {

                    // Offered once: the first plane must have more than 5 of its seconds, the
                    // landing help must still be pending, and both preferences must allow it. The
                    // flag is cleared before the message goes out.
                    if (flying_Objects.get(0).seconds > 5 && flg_landing_help == true && myPrefs.getBoolean("show_landing_help", true) == true && myPrefs.getBoolean("once_show_landing_help", true) == true) {
                        flg_landing_help = false;

                        m_Handler.sendEmptyMessage(MSG_SHOW_LANDING_HELP);
                    }
                }

                for (int i = 0; i < flying_Objects.size(); i++) {

                    // A plane counts as on the surface once its position is strictly inside the
                    // screen; from then on it takes part in collision checks and loses its arrival
                    // marker.
                    if (flying_Objects.get(i).flgOnSurface == false) {
                        if (flying_Objects.get(i).getX() > 0 && flying_Objects.get(i).getX() < screen_width && flying_Objects.get(i).getY() > 0 && flying_Objects.get(i).getY() < screen_height) {
                            flying_Objects.get(i).flgOnSurface = true;
                        }
                    }

                    // A normal plane taking off switches to the big bitmaps once it passes x =
                    // PlaneClassClassicMode.d.
                    if (flying_Objects.get(i).flag_take_off == true) {
                        if (flying_Objects.get(i).getX() > PlaneClassClassicMode.d) {
                            if (flying_Objects.get(i).PlaneType == 1) {
                                flying_Objects.get(i).setBitmap(yellowPlaneBig, blackPlaneBig);
                            }
                        }
                    }

                    // Zone rectangles for the plane's current event_place, recomputed every tick
                    // from the screen size; landed and landing compare the finger position against
                    // them. For a terminal on an 800x480 screen, zone 1 spans x 95 to 141 and y
                    // 384 to 432.
                    if (flying_Objects.get(i).event_place == 1) {

                        flying_Objects.get(i).flg_draw_terminal_sign = true;

                        flying_Objects.get(i).tempZone1X1 = (int) (0.11939999999999999 * screen_width);
                        flying_Objects.get(i).tempZone1X2 = (int) (0.17679999999999998 * screen_width);
                        flying_Objects.get(i).tempZone1Y1 = (int) (0.8 * screen_height);
                        flying_Objects.get(i).tempZone1Y2 = (int) (0.9 * screen_height);

                        flying_Objects.get(i).tempZone2X1 = (int) (0.24 * screen_width);
                        flying_Objects.get(i).tempZone2X2 = (int) (0.2962 * screen_width);
                        flying_Objects.get(i).tempZone2Y1 = (int) (0.8 * screen_height);
                        flying_Objects.get(i).tempZone2Y2 = (int) (0.9 * screen_height);


                    } else if (flying_Objects.get(i).event_place == 2) {

                        flying_Objects.get(i).flg_draw_fuel_sign = true;
                        // Map 1 gets two fuel slots; the other maps get three.
                        if (map != 1) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.33020000000000005 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.3875 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.21 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.22829999999999998 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.2857 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.21 * screen_height);

                            flying_Objects.get(i).tempZone3X1 = (int) (0.1264 * screen_width);
                            flying_Objects.get(i).tempZone3X2 = (int) (0.1838 * screen_width);
                            flying_Objects.get(i).tempZone3Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone3Y2 = (int) (0.21 * screen_height);
                        } else if (map == 1) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.295 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.3525 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.21 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.16149999999999998 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.2177 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.21 * screen_height);

                        }


                    } else if (flying_Objects.get(i).event_place == 3) {

                        flying_Objects.get(i).flg_draw_work_sign = true;
                        // Map 3 has two maintenance slots, stacked; the other maps have one.
                        if (map == 3) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.05 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.15 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.3354 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.4729 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.05 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.15 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.5291 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.6683 * screen_height);
                        } else if (map != 3) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.05 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.15 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.41859999999999997 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.5562 * screen_height);
                        }

                    } else if (flying_Objects.get(i).event_place == 20) {

                        if (map <= 3) {
                            // Three stacked rectangles in one column at 76 to 86% of the width.
                            flying_Objects.get(i).tempZone1X1 = (int) (0.76 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.86 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.6875 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.758 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.76 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.86 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.507 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.5791 * screen_height);

                            flying_Objects.get(i).tempZone3X1 = (int) (0.76 * screen_width);
                            flying_Objects.get(i).tempZone3X2 = (int) (0.86 * screen_width);
                            flying_Objects.get(i).tempZone3Y1 = (int) (0.327 * screen_height);
                            flying_Objects.get(i).tempZone3Y2 = (int) (0.402 * screen_height);
                        }
                    } else if (flying_Objects.get(i).event_place == 0) {

                        flying_Objects.get(i).flg_draw_runway_sign = true;
                        // Three stacked rectangles in one column at 38 to 48% of the width.
                        if (map <= 3) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.38 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.48 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.6790999999999999 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.7687 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.38 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.48 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.495 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.591 * screen_height);

                            flying_Objects.get(i).tempZone3X1 = (int) (0.38 * screen_width);
                            flying_Objects.get(i).tempZone3X2 = (int) (0.48 * screen_width);
                            flying_Objects.get(i).tempZone3Y1 = (int) (0.316 * screen_height);
                            flying_Objects.get(i).tempZone3Y2 = (int) (0.41450000000000004 * screen_height);
                        }


                    }

                    // CHECK PLANE ACHIEVEMENTS
                    if (current_ach <= 0)
                    {
                        // At level 0, the rank that PlayAgain shows follows the map on every tick
                        // until the first unlock.
                        if (map == 1)
                        {
                            PlayAgain.rank="BEGINNER";
                        }else if(map == 2)
                        {
                            PlayAgain.rank="AIR MAN ";
                        } else if (map == 3)
                        {
                            PlayAgain.rank="Control Room Manager";
                        }

                        // Unlocks follow one pattern: level n needs 100 × (n + 1) points up to
                        // level 19 (2000 points), then 2200 and 2500. The new level is committed
                        // and read back into current_ach, and display_ach blocks the next unlock
                        // for a while. Example: level 3 with a score of 420 unlocks CONTROLLER and
                        // stores 4; 500 points are needed next.
                        if (score >= 100 && display_ach == false) {
                            display_ach = true;
                            unlock_of_ach(6559);
                            ach_text = "BEGINNER";
                            PlayAgain.rank="BEGINNER";
                            AchEditor.putInt("Ach", 1);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    }

                    else if (current_ach == 1) {
                        if (score >= 200 && display_ach == false) {
                            unlock_of_ach(6561);
                            ach_text = "TRAINEE";
                            PlayAgain.rank="TRAINEE";
                            display_ach = true;
                            AchEditor.putInt("Ach", 2);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 2) {
                        if (score >= 300 && display_ach == false) {
                            unlock_of_ach(6563);
                            ach_text = "AMETEUR ";
                            PlayAgain.rank="AMETEUR ";
                            display_ach = true;
                            AchEditor.putInt("Ach", 3);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 3) {
                        if (score >= 400 && display_ach == false) {
                            unlock_of_ach(6565);
                            ach_text = "CONTROLLER";
                            PlayAgain.rank="CONTROLLER";
                            display_ach = true;
                            AchEditor.putInt("Ach", 4);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 4) {
                        if (score >= 500 && display_ach == false) {
                            unlock_of_ach(6567);
                            ach_text = "CONDUCTOR";
                            PlayAgain.rank="CONDUCTOR";
                            display_ach = true;
                            AchEditor.putInt("Ach", 5);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 5) {
                        if (score >= 600 && display_ach == false) {
                            unlock_of_ach(6569);
                            ach_text = "AIR MAN";
                            PlayAgain.rank="AIR MAN";
                            display_ach = true;
                            AchEditor.putInt("Ach", 6);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 6) {
                        if (score >= 700 && display_ach == false) {
                            unlock_of_ach(6571);
                            ach_text = "OFFICER";
                            PlayAgain.rank="OFFICER";
                            display_ach = true;
                            AchEditor.putInt("Ach", 7);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 7) {
                        if (score >= 800 && display_ach == false) {
                            unlock_of_ach(6573);
                            ach_text = "Senior Office";
                            PlayAgain.rank="Senior Office";
                            display_ach = true;
                            AchEditor.putInt("Ach", 8);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 8) {
                        if (score >= 900 && display_ach == false) {
                            unlock_of_ach(6575);
                            ach_text = "Executive Officer";
                            PlayAgain.rank="Executive Officer";
                            display_ach = true;
                            AchEditor.putInt("Ach", 9);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 9) {
                        if (score >= 1000 && display_ach == false) {
                            unlock_of_ach(6577);
                            ach_text = "Junior Manager";
                            PlayAgain.rank="Junior Manager";
                            display_ach = true;
                            AchEditor.putInt("Ach", 10);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 10) {
                        if (score >= 1100 && display_ach == false) {
                            unlock_of_ach(6579);
                            ach_text = "Senior Manager ";
                            PlayAgain.rank="Senior Manager ";
                            display_ach = true;
                            AchEditor.putInt("Ach", 11);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 11) {
                        if (score >= 1200 && display_ach == false) {
                            unlock_of_ach(6581);
                            ach_text = "Control Room Manager";
                            PlayAgain.rank="Control Room Manager";
                            display_ach = true;
                            AchEditor.putInt("Ach", 12);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }

                    } else if (current_ach == 12) {
                        if (score >= 1300 && display_ach == false) {
                            unlock_of_ach(6583);
                            ach_text = "Aviation Captain";
                            PlayAgain.rank="Aviation Captain";
                            display_ach = true;
                            AchEditor.putInt("Ach", 13);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 13) {
                        if (score >= 1400 && display_ach == false) {
                            unlock_of_ach(6585);
                            ach_text = "Senior Aviation Captain";
                            PlayAgain.rank="Senior Aviation Captain";
                            display_ach = true;
                            AchEditor.putInt("Ach", 14);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 14) {
                        if (score >= 1500 && display_ach == false) {
                            unlock_of_ach(6587);
                            ach_text = "Flight Director";
                            PlayAgain.rank="Flight Director";
                            display_ach = true;
                            AchEditor.putInt("Ach", 15);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 15) {
                        if (score >= 1600 && display_ach == false) {
                            unlock_of_ach(6589);
                            ach_text = "TERMINAL MANAGER ";
                            PlayAgain.rank="TERMINAL MANAGER ";
                            display_ach = true;
                            AchEditor.putInt("Ach", 16);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 16) {
                        if (score >= 1700 && display_ach == false) {
                            unlock_of_ach(6591);
                            ach_text = "RUNWAY MANAGER";
                            PlayAgain.rank="RUNWAY MANAGER";
                            display_ach = true;
                            AchEditor.putInt("Ach", 17);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 17) {
                        if (score >= 1800 && display_ach == false) {
                            unlock_of_ach(6593);
                            ach_text = "SKY MARSHAL ";
                            PlayAgain.rank="SKY MARSHAL ";
                            display_ach = true;
                            AchEditor.putInt("Ach", 18);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 18) {
                        if (score >= 1900 && display_ach == false) {
                            unlock_of_ach(6595);
                            ach_text = "RUNWAY DIRECTOR";
                            PlayAgain.rank="RUNWAY DIRECTOR";
                            display_ach = true;
                            AchEditor.putInt("Ach", 19);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 19) {
                        if (score >= 2000 && display_ach == false) {
                            unlock_of_ach(6597);
                            ach_text = "GUIDE TROOPER";
                            PlayAgain.rank="GUIDE TROOPER";
                            display_ach = true;
                            AchEditor.putInt("Ach", 20);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 20) {
                        if (score >= 2200 && display_ach == false) {
                            unlock_of_ach(6599);
                            ach_text = "CRAFTS MAN";
                            PlayAgain.rank="CRAFTS MAN";
                            display_ach = true;
                            AchEditor.putInt("Ach", 21);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 21) {
                        if (score >= 2500 && display_ach == false) {
                            unlock_of_ach(6601);
                            ach_text = "CHIEF MARSHAL";
                            PlayAgain.rank="CHIEF MARSHAL";
                            display_ach = true;
                            AchEditor.putInt("Ach", 22);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    }

                    // FOR NORMAL PLANES
                    if (flying_Objects.get(i).PlaneType == 1) {
                        // The drawn route is used up while the plane was going to land. The first
                        // time this happens, it plays the landing sound, switches to the small
                        // bitmap, enters landing mode and counts one landing.
                        if ((flying_Objects.get(i).flgGoforLand == true) && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())) {
                            flying_Objects.get(i).mPath.reset();

                            if (flying_Objects.get(i).flgLandingMode != true && flying_Objects.get(i).Landed_flag != true) {
                                if (landsound != null) {
                                    landsound.start();
                                }

                                flying_Objects.get(i).setBitmap(yellowPlane, blackPlaneBig);
                                flying_Objects.get(i).flgLandingMode = true;
                                flying_Objects.get(i).linedrawing = true;
                                plane_landed++;
                            }
                            // With one of the three map backgrounds selected, a plane in landing
                            // mode left of YellowZoneX2 + 40 with no service pending becomes
                            // landed: its next task moves from event_place1 into event_place,
                            // event_place1 becomes 25, and the matching service flag is set.
                            if (SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3) {  // plane landed
                                if (flying_Objects.get(i).getX() < YellowZoneX2 + 40) {
                                    if (flying_Objects.get(i).flgLandingMode == true
                                            && flying_Objects.get(i).fuel_flg != true
                                            && flying_Objects.get(i).workshop_flg != true
                                            && flying_Objects.get(i).terminal_flg != true) {
                                        flying_Objects.get(i).update_flag = true;
                                        flying_Objects.get(i).Landed_flag = true;
                                        flying_Objects.get(i).flgLandingMode = false;
                                        flying_Objects.get(i).event_place = flying_Objects.get(i).event_place1;
                                        flying_Objects.get(i).event_place1 = 25;
                                        // Moves x_index past the route size, so this block and the
                                        // route-done checks below stop matching until a new route
                                        // is drawn.
                                        flying_Objects.get(i).x_index++;

                                        if (flying_Objects.get(i).event_place == 1) {
                                            flying_Objects.get(i).terminal_flg = true;
                                            flying_Objects.get(i).fuel_flg = false;
                                            flying_Objects.get(i).workshop_flg = false;
                                        } else if (flying_Objects.get(i).event_place == 2) {
                                            flying_Objects.get(i).fuel_flg = true;
                                            flying_Objects.get(i).workshop_flg = false;
                                            flying_Objects.get(i).terminal_flg = false;
                                        } else if (flying_Objects.get(i).event_place == 3) {
                                            flying_Objects.get(i).workshop_flg = true;
                                            flying_Objects.get(i).fuel_flg = false;
                                            flying_Objects.get(i).terminal_flg = false;
                                        }
                                    }
                                }
                            }

                        }

                        // Fuel FLAG
                        if ((flying_Objects.get(i).x_index != 0) && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
                                && flying_Objects.get(i).fuel_flg == true && flying_Objects.get(i).Picked_land == true) {
                            // The route ended on a fuel slot (Picked_land), so the plane parks
                            // with its seek bar. fuelFlag lets one visit score once: the plane's
                            // scorecount and fuelPoints each rise by one, 10 points unlock fuel
                            // slot 2, and 20 unlock slot 3 on maps 2 and 3.
                            flying_Objects.get(i).seekbar = true;

                            flying_Objects.get(i).update_flag = true;
                            flying_Objects.get(i).Landed_flag = true;
                            flying_Objects.get(i).seek_check = true;
                            flying_Objects.get(i).flgLandingMode = false;
                            flying_Objects.get(i).flg_draw_fuel_sign = false;

                            if (flying_Objects.get(i).fuelFlag) {
                                flying_Objects.get(i).fuelFlag = false;
                                flying_Objects.get(i).scorecount++;

                                fuelPoints++;


                                if (fuelPoints == 10) {
                                    fuel2Locked = false;
                                    flgFuelUnlocked = true;
                                    msgcounter = 0;

                                    if (unlocked != null) {
                                        unlocked.start();
                                    }

                                }
                                if (fuelPoints == 20) {
                                    if (map != 1) {

                                        fuel3Locked = false;
                                        flgFuelUnlocked = true;
                                        msgcounter = 0;

                                        if (unlocked != null) {
                                            unlocked.start();
                                        }


                                    }
                                }
                            }

                            // Terminal FLAG
                        } else if ((flying_Objects.get(i).x_index != 0) && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
                                && flying_Objects.get(i).terminal_flg == true && flying_Objects.get(i).Picked_land == true) {
                            // Same for a terminal slot; the tenth terminal visit clears
                            // terminal2Locked.
                            flying_Objects.get(i).seekbar = true;

                            flying_Objects.get(i).update_flag = true;
                            flying_Objects.get(i).Landed_flag = true;
                            flying_Objects.get(i).seek_check = true;
                            flying_Objects.get(i).flgLandingMode = false;
                            flying_Objects.get(i).flg_draw_terminal_sign = false;

                            if (flying_Objects.get(i).terminalFlag) {
                                flying_Objects.get(i).terminalFlag = false;
                                flying_Objects.get(i).scorecount++;

                                terminalPoints++;


                                if (terminalPoints == 10) {
                                    terminal2Locked = false;
                                    flgTerminalUnlocked = true;
                                    msgcounter = 0;

                                    if (unlocked != null) {
                                        unlocked.start();
                                    }

                                }


                            }

                            // M draw flag
                        } else if (((flying_Objects.get(i).x_index) != 0) && ((flying_Objects.get(i).x_index) == ((flying_Objects.get(i).routes.size()))) && (flying_Objects.get(i).workshop_flg == true) && (flying_Objects.get(i).Picked_land == true)) {
                            // Same for a maintenance slot; on map 3 the tenth visit unlocks the
                            // first slot.
                            flying_Objects.get(i).seekbar = true;

                            flying_Objects.get(i).update_flag = true;
                            flying_Objects.get(i).Landed_flag = true;
                            flying_Objects.get(i).seek_check = true;
                            flying_Objects.get(i).flgLandingMode = false;
                            flying_Objects.get(i).flg_draw_work_sign = false;

                            flying_Objects.get(i).seekbar = true;
                            if (flying_Objects.get(i).mFlag) {
                                flying_Objects.get(i).mFlag = false;
                                flying_Objects.get(i).scorecount++;

                                mPoints++;
                                if (mPoints == 10) {
                                    if (map == 3) {
                                        m1Locked = false;
                                        flgMUnlocked = true;
                                        msgcounter = 0;

                                        if (unlocked != null) {
                                            unlocked.start();
                                        }

                                    }

                                }


                            }
                            // Take off FLAG
                        } else if (flying_Objects.get(i).runway_flg == true
                                && flying_Objects.get(i).x_index != 0
                                && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
                                && (flying_Objects.get(i).Picked_land == true)) {

                            // The route ended on a runway slot: the plane starts its take-off, and
                            // update_flag false lets the update loop move it again.
                            flying_Objects.get(i).update_flag = false;
                            flying_Objects.get(i).Landed_flag = true;
                            flying_Objects.get(i).flgLandingMode = false;
                            flying_Objects.get(i).flag_take_off = true;
                            flying_Objects.get(i).flg_draw_runway_sign = false;
                            flying_Objects.get(i).flgtakeoffspeed = true;
                        }

                        if ((flying_Objects.get(i).x_index != 0) && (((flying_Objects.get(i).x_index) == flying_Objects.get(i).routes.size())
                                && (flying_Objects.get(i).Landed_flag == true) && (flying_Objects.get(i).Picked_land == false) && (flying_Objects.get(i).flag_take_off == false))) {

                            // The route is used up after landing, but not on a slot and not while
                            // taking off. The route and path are dropped and the plane is held,
                            // since the update loop skips touched planes.
                            flying_Objects.get(i).routes.clear();
                            flying_Objects.get(i).mPath.reset();
                            flying_Objects.get(i).setTouched(true);
                        }

                        if (flying_Objects.get(i).runway_flg == true) {
                            if (flying_Objects.get(i).getX() > screen_width - 10) {
                                if (flying_Objects.get(i).PlaneType == 1) {
                                    // A departing plane scores when it passes width - 10: a normal
                                    // plane adds its scorecount (one per service visited, so a
                                    // scorecount of 2 adds 2), and any other type adds 10. The
                                    // plane is then removed.
                                    score = score + flying_Objects.get(i).scorecount;
                                } else {
                                    score = score + 10;
                                }
                                flying_Objects.remove(i);

                            }
                        }


                    }

                    // FOR EXTRA PLANES
                    else {

                        if ((flying_Objects.get(i).flgGoforLand == true) && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())) {
                            flying_Objects.get(i).mPath.reset();
                            if (flying_Objects.get(i).getX() < YellowZoneX2 + 40) {
                                if (flying_Objects.get(i).flgLandingMode == true
                                        && flying_Objects.get(i).fuel_flg != true
                                        && flying_Objects.get(i).workshop_flg != true
                                        && flying_Objects.get(i).terminal_flg != true) {

                                    if (flying_Objects.get(i).PlaneType == 1) {
                                        flying_Objects.get(i).update_flag = true;
                                        flying_Objects.get(i).Landed_flag = true;
                                        flying_Objects.get(i).flgLandingMode = false;
                                        flying_Objects.get(i).event_place = flying_Objects.get(i).event_place1;
                                        flying_Objects.get(i).event_place1 = 25;
                                        flying_Objects.get(i).x_index++;
                                    }

                                    if (flying_Objects.get(i).event_place == 1) {
                                        flying_Objects.get(i).terminal_flg = true;
                                        flying_Objects.get(i).fuel_flg = false;
                                        flying_Objects.get(i).workshop_flg = false;
                                    } else if (flying_Objects.get(i).event_place == 2) {
                                        flying_Objects.get(i).fuel_flg = true;
                                        flying_Objects.get(i).workshop_flg = false;
                                        flying_Objects.get(i).terminal_flg = false;
                                    } else if (flying_Objects.get(i).event_place == 3) {
                                        flying_Objects.get(i).workshop_flg = true;
                                        flying_Objects.get(i).fuel_flg = false;
                                        flying_Objects.get(i).terminal_flg = false;
                                    }
                                }
                            }
                        }
                        // For a VIP plane, a route ending at a terminal slot scores that visit and
                        // counts toward the terminal unlock; a route ending on a runway slot
                        // starts the take-off.
                        if ((flying_Objects.get(i).x_index != 0) && ((flying_Objects.get(i).x_index) == flying_Objects.get(i).routes.size())) {
                            if (flying_Objects.get(i).terminal_flg == true) {
                                flying_Objects.get(i).seekbar = true;

                                flying_Objects.get(i).update_flag = true;
                                flying_Objects.get(i).Landed_flag = true;
                                flying_Objects.get(i).seek_check = true;
                                flying_Objects.get(i).flgLandingMode = false;
                                flying_Objects.get(i).flg_draw_terminal_sign = false;

                                if (flying_Objects.get(i).terminalFlag) {
                                    flying_Objects.get(i).terminalFlag = false;
                                    flying_Objects.get(i).scorecount++;

                                    terminalPoints++;
                                    if (terminalPoints == 10) {
                                        terminal2Locked = false;
                                        flgTerminalUnlocked = true;
                                        msgcounter = 0;

                                        if (unlocked != null) {
                                            unlocked.start();
                                        }

                                    }
                                }

                            } else if (((flying_Objects.get(i).runway_flg) == true) && ((flying_Objects.get(i).x_index) != 0)
                                    && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
                                    && (flying_Objects.get(i).Picked_land == true)) {

                                flying_Objects.get(i).update_flag = false;
                                flying_Objects.get(i).Landed_flag = true;
                                flying_Objects.get(i).flgLandingMode = false;
                                flying_Objects.get(i).flag_take_off = true;
                                flying_Objects.get(i).flg_draw_runway_sign = false;
                            }
                        }
                        if (((flying_Objects.get(i).x_index) != 0) && (((flying_Objects.get(i).x_index) == flying_Objects.get(i).routes.size())
                                && (flying_Objects.get(i).Landed_flag == true) && (flying_Objects.get(i).Picked_land == false) && (flying_Objects.get(i).flag_take_off == false))) {

                            flying_Objects.get(i).routes.clear();
                            flying_Objects.get(i).mPath.reset();
                            flying_Objects.get(i).setTouched(true);
                        }

                        if (flying_Objects.get(i).runway_flg == true) {
                            if (flying_Objects.get(i).getX() > screen_width - 10) {
                                if (flying_Objects.get(i).PlaneType == 1) {
                                    score = score + flying_Objects.get(i).scorecount;
                                } else {
                                    score = score + 10;
                                }
                                flying_Objects.remove(i);
                                // A VIP plane leaving also arms the timed-spawn latch.
                                add_plane_counter = 80;
                            }
                        }
                    }
                }

                for (int i = 0; i < flying_Objects.size(); i++) {

                    // Only planes that are neither held (touched) nor parked (update_flag) move
                    // this tick.
                    if ((flying_Objects.get(i).isTouched() != true) && (flying_Objects.get(i).update_flag != true)) {
                        flying_Objects.get(i).update(screen_width, screen_height);
                    }
                }

                life_bonuss();
                addVipPlane();

            }
        }
				
				/**
				 * Adds at most one plane per tick: with max 4 and 2 planes, two ticks pass before
				 * the list is full.
				 */
				private void addPlanesByChkSize() {

					if (flying_Objects.size() < max) {
						
						addplanes();
					}
				}

				/**
				 * Each threshold crossing adds one VIP plane parked at (30, 85) with a terminal
				 * visit pending and raises the threshold by 100. If score jumps from 95 to 215,
				 * one plane comes this tick and another the next, since 215 still reaches the new
				 * threshold of 200.
				 */
				private void addVipPlane() {
					if(score>=vip_count){
					   vip_count+=100;
					   
					   PlaneClassChallengeMode objYellow = new PlaneClassChallengeMode(vipPlane,vipPlane,30.0f, 85.0f, 30.0f, 85.0f, 2); 
					   // The plane is held and already landed, so the update loop leaves it still
					   // until the player routes it; vipseconds starts the 16-second timeout
					   // checked in updatePhysics.
					   objYellow.setTouched(true);
					   objYellow.flgFlying = false;
					   objYellow.Landed_flag=true;
					   objYellow.flgGoforLand=false;
					   objYellow.flgLandingMode=false;
		  			   objYellow.terminal_flg=true;
					   objYellow.vipseconds=0;
					   objYellow.event_place=1;
					   objYellow.terminalFlag=true;
					   objYellow.Arrivalx=50;
					   objYellow.Arrivaly=50;
					   flying_Objects.add(objYellow);
					 
					}
				}
				
				/**
				 * Like addVipPlane, grants one life per tick while score stays at or above the
				 * threshold, which then rises by 100.
				 */
				private void life_bonuss() {
					if(score>=life_increse_on){
					   life_increse_on+=100;
					   life_count+=1;
					}
				}
				/**
				 * Picks one of three lanes at random; a pick equal to the previous lane falls back
				 * to two spots used in turn. Example: with predir 1, a new pick of 1 spawns at
				 * height/2 + 100 the first time, and the next such pick spawns near the top-right
				 * corner heading down.
				 */
				private void addplanes(){
					
					direction = rand2.nextInt(3);
					
					if(direction==0 && predir != 0){
						predir=direction;
						// Lanes spawn 50 px past the right edge and aim straight left at x 0; the
						// arrival marker sits 20 px in from the edge at the lane's height.
						mX = 0 + screen_width + 50;
						mY = screen_height / 2;
						Xf = 0;
						Yf = screen_height / 2;
						Arrivalx=screen_width-20;
						Arrivaly=screen_height/2;
					}
					
					else if(direction==1&& predir != 1){
						predir=direction;
						mX = 0 + screen_width + 50;
						mY = screen_height / 4;
						Xf = 0;
						Yf = screen_height / 4;
						Arrivalx=screen_width-20;
						Arrivaly=screen_height/4;
					}
					
					else if(direction==2&& predir != 2){
						predir=direction;
						mX = 0 + screen_width + 50;
						mY = screen_height / 2 + 50;
						Xf = 0;
						Yf = screen_height / 2 + 50;
						Arrivalx=screen_width-20;
						Arrivaly=screen_height/2 + 50;
					}
					else if(elsedirection==0){
						mX = 0 + screen_width + 50;
						mY = screen_height / 2 + 100;
						Xf = 0;
						
						Yf = screen_height / 2 + 10;
						Arrivalx=screen_width-20;
						Arrivaly=screen_height/2 + 100;
						
						elsedirection=elsedirection+1;
					}
					else if(elsedirection==1){
						mX = screen_width-10;
						mY = 0;
						Xf = screen_width-50;
						Yf = screen_height;
						Arrivalx=screen_width-100;
						Arrivaly=20;
						
						elsedirection=elsedirection-1;
					}
					
					
					
					// Only plane type 0 is spawned here
							
				
						if (planetype==0) {
						
							PlaneClassChallengeMode objYellow = new PlaneClassChallengeMode(yellowPlaneBig,blackPlaneBig,mX, mY, Xf, Yf,1);
							objYellow.Arrivalx=Arrivalx;
							objYellow.Arrivaly=Arrivaly;
							flying_Objects.add(objYellow);
						}
					
			}
				
				// Get the object touched by using the X or/and Y positions			
				private PlaneClassChallengeMode GetTouchedObject(float eventX, float eventY){
					   
					PlaneClassChallengeMode objTouched = null;
				// Loop through the objects
					for (int i = 0; i < flying_Objects.size(); i++){
						// Planes that are landing, taking off or being serviced cannot be picked;
						// the first match in list order wins.
						if(!flying_Objects.get(i).flgLandingMode && !flying_Objects.get(i).flag_take_off && !flying_Objects.get(i).seek_check) {
				// Save the local variables
							float x = flying_Objects.get(i).getX();
							float y = flying_Objects.get(i).getY();
				// Save the current bitmap
							Bitmap bitmap = flying_Objects.get(i).getBitmap();
				// Check if the touch area intersects with the object
				// The touch area is estimated by using the object bitmap width and height of the object +15px on each side
				// If the touch area intersects the object, return the object
				if (eventX >= x - (bitmap.getWidth()/2)-15 && eventX <= x + (bitmap.getWidth()/2) + 15)
				{
					// Example: a 40x30 bitmap at (100, 200) accepts x from 65 to 135 and y from
					// 170 to 230.
					if (eventY >= y - (bitmap.getHeight()/2)-15 && eventY <= y + (bitmap.getHeight()/2) + 15)
					{
						objTouched = flying_Objects.get(i);
						// Marking the plane as touched holds it in place in the update loop while
						// the route is drawn.
						objTouched.setTouched(true);
						break;
					}
				}
				
				}		
			}
				return objTouched;		
			}
			
				// --------------------Handle the Touch events-----------------------------------------------
				@Override
				public boolean onTouchEvent(MotionEvent evnt) {
					// TutorialThread holds the same lock for a whole update and draw, so a touch
					// never changes state in the middle of a tick.
					synchronized (getHolder()) {
					
					if(evnt.getAction() == MotionEvent.ACTION_DOWN){
						down_mX = evnt.getX();
						down_mY = evnt.getY();
						
						// Pause button in the bottom-left corner
						if(down_mX > 0 && down_mX < pause.getWidth() + 10
								&& down_mY > screen_height - pause.getHeight() - 10
								&& down_mY < screen_height && !flgPause){
							showDialog(DIALOG_PAUSED_ID);
							flgPause = true;
						}
						
						// Press on the remove-ad button; its position depends on the screen width
						if(!flgPause && flgProButton){
							if(screen_width == 800){
								if(down_mX > (int) (0.31 * screen_width)
										&& down_mX < (int) (0.31 * screen_width) + removead.getWidth()
										&& down_mY > screen_height - removead.getHeight()
										&& down_mY < screen_height){
									flgClick = true;
								}
							}
							else if(down_mX > (int) (0.355 * screen_width)
									&& down_mX < (int) (0.355 * screen_width) + removead.getWidth()
									&& down_mY > screen_height - removead.getHeight()
									&& down_mY < screen_height){
								flgClick = true;
							}
						}
						
						if(!flgPause){
							// Top-left corner toggles the game speed
							if(down_mX < pause.getWidth() && down_mY < pause.getHeight() && GameSpeed){
								GameSpeed = false;
								PlaneClassChallengeMode.gamespeed = 1.0;
							}
							else if(down_mX < pause.getWidth() && down_mY < pause.getHeight() && !GameSpeed){
								GameSpeed = true;
								PlaneClassChallengeMode.gamespeed = 2.0;
							}
							lineX = down_mX;
							lineY = down_mY;
							objTouched = GetTouchedObject(down_mX, down_mY);
						}
						
						// A new drag starts a fresh dashed path at the finger and a new empty
						// route, resets route progress and landing intent, and makes a normal
						// plane glow.
						if(objTouched != null && !objTouched.flgcrash){
							objTouched.seekbar = false;
							objTouched.count_seek_bar = 0;
							objTouched.x_index = 0;
							objTouched.n = 0;
							objTouched.flgGoforLand = false;
							objTouched.flglandmsg = false;
							flgpathmsg = false;
							flgmissedmsg = false;
							objTouched.flgNotMOVE_ON_LINE = true;
							objTouched.flgDrawLine = false;
							objTouched.mPath = new Path();
							objTouched.mPaint.setStrokeWidth(5.0f);
							objTouched.mPaint.setPathEffect(objTouched.dashPath);
							objTouched.mPath.moveTo(evnt.getX(), evnt.getY());
							objTouched.routes = new ArrayList<RouteNates>();
							objTouched.linedrawing = false;
							
							if(objTouched.PlaneType == 1){
								if(!objTouched.flgFlying){
									objTouched.setBitmap(yellowPlaneglow, blackPlaneBig);
								}
								else{
									objTouched.setBitmap(yellowPlaneglowBig, blackPlaneBig);
								}
								if(!objTouched.Landed_flag){
									objTouched.yellowmark = true;
								}
							}
						}
					}
					else if(evnt.getAction() == MotionEvent.ACTION_MOVE){
						float x = evnt.getX();
						float y = evnt.getY();
						x_index = 0;
						// Distances are measured from the down point, not the last point: a drag
						// from (100, 100) to (103, 104) adds nothing, while one to (106, 100) adds
						// a point.
						float dx = Math.abs(evnt.getX() - down_mX);
						float dy = Math.abs(evnt.getY() - down_mY);
						
						// landed matches a landed plane's route against the service and runway
						// slots; landing matches a flying plane's route against the landing
						// strips.
						if(objTouched != null && !objTouched.flgcrash && objTouched.Landed_flag){
							if((dx >= 5 || dy >= 5) && objTouched != null && !objTouched.flgcrash){
								RouteNates obj = new RouteNates((int) x, (int) y);
								objTouched.routes.add(obj);
								landed(x, y);
							}
						}
						else if((dx >= 5 || dy >= 5) && objTouched != null && !objTouched.flgcrash){
							RouteNates obj = new RouteNates((int) evnt.getX(), (int) evnt.getY());
							objTouched.routes.add(obj);
							// While held, the plane's target follows the finger.
							if(objTouched.isTouched()){
								objTouched.Xf = x;
								objTouched.Yf = y;
								objTouched.flgdelta = true;
							}
							landing(x, y, dx, dy);
						}
					}
					else if(evnt.getAction() == MotionEvent.ACTION_UP){
						
						// Release on the remove-ad button
						if(flgProButton && flgClick){
							if(screen_width == 800){
								if(down_mX > (int) (0.31 * screen_width)
										&& down_mX < (int) (0.31 * screen_width) + removead.getWidth()
										&& down_mY > screen_height - removead.getHeight()
										&& down_mY < screen_height){
									flgPause = true;
									flgClick = false;
									m_Handler.sendEmptyMessage(MSG_BUYPRO);
								}
							}
							else if(down_mX > (int) (0.355 * screen_width)
									&& down_mX < (int) (0.355 * screen_width) + removead.getWidth()
									&& down_mY > screen_height - removead.getHeight()
									&& down_mY < screen_height){
								flgPause = true;
								flgClick = false;
								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						}
						
						x_index = 0;
						
						if(objTouched != null && !objTouched.flgcrash){
							up_Xf = evnt.getX();
							up_Yf = evnt.getY();
							
							// Lifting the finger right of PlaneClassChallengeMode.d cancels any
							// landing intent.
							if(up_Xf > PlaneClassChallengeMode.d){
								objTouched.Picked_land = false;
								objTouched.flgLandingMode = false;
							}
							if(objTouched.Landed_flag){
								objTouched.linedrawing = false;
							}
							if(!objTouched.routes.isEmpty()){
								// Simplified with a 2-pixel tolerance before the plane follows the
								// route.
								objTouched.routes = DouglasPeuckerReduction(objTouched.routes, Double.valueOf(2.0));
							}
							// landing2 already let go of any plane whose route reached a strip, so
							// a flying plane still selected here missed the zone.
							if(objTouched.flgFlying){
								flgMissedLandingZone = true;
							}
							msgcounter = 0;
							
							if(objTouched.PlaneType == 1){
								if(!objTouched.flgFlying){
									objTouched.setBitmap(yellowPlane, blackPlaneBig);
								}
								else{
									objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
								}
								
								// A landed plane released outside every spot without a route stays where it is
								if(!objTouched.flg_runway1 && !objTouched.flg_runway2 && !objTouched.flg_runway3
										&& !objTouched.flg_fuel1 && !objTouched.flg_fuel2 && !objTouched.flg_fuel3
										&& !objTouched.flg_terminal1 && !objTouched.flg_terminal2 && !objTouched.flg_work_shop1
										&& !objTouched.flg_work_shop2 && objTouched.Landed_flag
										&& map == 3 && objTouched.routes.isEmpty()){
									objTouched.flgNotMOVE_ON_LINE = true;
									objTouched.setTouched(true);
									objTouched.flgdelta = false;
									objTouched.routes.clear();
								}
								else if(!objTouched.flg_runway1 && !objTouched.flg_runway2 && !objTouched.flg_runway3
										&& !objTouched.flg_fuel1 && !objTouched.flg_fuel2 && !objTouched.flg_fuel3
										&& !objTouched.flg_terminal1 && !objTouched.flg_terminal2 && !objTouched.flg_work_shop1
										&& objTouched.Landed_flag && map == 2
										&& objTouched.routes.isEmpty()){
									objTouched.flgNotMOVE_ON_LINE = true;
									objTouched.setTouched(true);
									objTouched.flgdelta = false;
									objTouched.routes.clear();
								}
								else if(!objTouched.flg_runway1 && !objTouched.flg_runway2 && !objTouched.flg_runway3
										&& !objTouched.flg_fuel1 && !objTouched.flg_fuel2 && !objTouched.flg_terminal1
										&& !objTouched.flg_terminal2 && !objTouched.flg_work_shop1 && objTouched.Landed_flag
										&& map == 1 && objTouched.routes.isEmpty()){
									objTouched.flgNotMOVE_ON_LINE = true;
									objTouched.setTouched(true);
									objTouched.flgdelta = false;
									objTouched.routes.clear();
								}
								else if(objTouched.Landed_flag && !objTouched.routes.isEmpty()){
									// A landed plane with a route heads for the first route point
									// and is released from the hold.
									objTouched.Xf = objTouched.routes.get(0).posX;
									objTouched.Yf = objTouched.routes.get(0).posY;
									objTouched.setTouched(false);
									objTouched.update_flag = false;
								}
								
								// A plane right of resX is always released to move.
								if(objTouched.getX() > PlaneClassChallengeMode.resX){
									objTouched.setTouched(false);
								}
							}
							
							if(objTouched.yellowmark){
								objTouched.yellowmark = false;
							}
							// The path goes back to a thin solid line once the drag ends.
							objTouched.mPaint.setStrokeWidth(0.0f);
							flgmissedmsg = true;
							objTouched.flglandmsg = false;
							flgpathmsg = false;
							objTouched.mPaint.setPathEffect(null);
							objTouched = null;
						}
					}
					return true;
					}
				}
		
	// Checks where the touched plane's path ended and either lands it in a zone or rejects the path
	public void  landed(float x, float y)
	{
	 
	    	
	    	// Every move event clears the slot flags and the seek bar, so only the slot under the
	    	// latest point is set.
	    	objTouched.flg_fuel1 = false;
	    	objTouched.flg_fuel2 = false;
	    	objTouched.flg_fuel3 = false;
	    	objTouched.flg_terminal1 = false;
	    	objTouched.flg_terminal2 = false;
	    	objTouched.flg_work_shop1 = false;
	    	objTouched.flg_work_shop2 = false;
	    	objTouched.flg_runway1 = false;
	    	objTouched.flg_runway2 = false;
	    	objTouched.flg_runway3 = false;
	    			
			objTouched.seekbar = false;
			objTouched.count_seek_bar=0;
	    	
			if(objTouched.PlaneType==1||objTouched.PlaneType==2)
					{
	           if(!objTouched.routes.isEmpty())
	    		{
	        	   
	        	   // Terminal task: zone 1 is guarded by terminal2Locked and zone 2 is always
	        	   // open. A locked zone plays the wrong-path sound and shows the locked message,
	        	   // but the route keeps going.
	        	   if(objTouched.event_place == 1 && !objTouched.flgGoforLand)
	        	   {
	        	    if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
	        	    {
	        	    	if(!terminal2Locked){
			        	    	objTouched.flg_terminal1 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x,y);
	        	    	}else{
	        	    		
	        	    		if(wrongpath != null)
	        	        		wrongpath.start(); //play sound when wrongpath
	        	    			
	        	    		flgLocked = true;
	        				msgcounter = 0;
	        	    	}
	        	    	
	        	    	
	        	    	
	        	    }else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
				  {
						objTouched.flg_terminal2 = true;
						objTouched.wrongpath_counter = 0;
						landed2(x,y);
					}
		            else
						{
					    	   // Not on a slot: the route stays alive while the finger is inside
					    	   // the restricted rectangle, and becomes a wrong path once the
					    	   // finger leaves it.
					    	   objTouched.Picked_land = false;
					    	   objTouched.linedrawing =false;
									objTouched.flgdelta = true;
									objTouched.flgNotMOVE_ON_LINE = false;
									objTouched.flgDrawLine = true;
										flgWrongPath = false;
									if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
									{
										flgWrongPath = true;
										if(myPrefs.getBoolean("show_terminal_help", true))
										{
											objTouched.wrongpath_counter++;
											// With terminal help enabled, the third wrong path for
											// this plane asks for the terminal help and restarts
											// the count.
											if(objTouched.wrongpath_counter == 3)
											{
												m_Handler.sendEmptyMessage(MSG_SHOW_TERMINAL_HELP);
												objTouched.wrongpath_counter = 0;
											}
										}
								    		flgGoodJob = false;
									    	flgMissedLandingZone = false;
											msgcounter = 0;
						    
											objTouched.linedrawing =false;
											objTouched.setTouched(true);
											objTouched.mPath.reset();
											objTouched.routes.clear();
											
											objTouched.setBitmap(yellowPlane, blackPlaneBig);
											// The route is dropped and selection ends; later move
											// events find objTouched null and add nothing until
											// the next press.
											objTouched = null;
									}
								}
	         	   
	           }
	           else if(objTouched.event_place == 2 && !objTouched.flgGoforLand && map != 1)
	           {
	        	   // Three fuel slots: slot 1 is open, and slots 2 and 3 are guarded by their lock
	        	   // flags.
	        	   if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		          {
		        	 
						objTouched.flg_fuel1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x,y);
		          }
	        	  else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
	        	  {
	        		  if(!fuel2Locked){
		        		  objTouched.flg_fuel2 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x,y);
	        		  }else
	        		  {
	        			  
	        			  if(wrongpath != null)
		        	        		wrongpath.start(); //play sound when wrongpath
	        			  
		        			flgLocked = true;
		        				msgcounter = 0;

	        		  }
	        		  
	        	  }
	        	  else if(x>=objTouched.tempZone3X1 && x<=objTouched.tempZone3X2 && y>= objTouched.tempZone3Y1 && y<=objTouched.tempZone3Y2)
	        	  {
						if(!fuel3Locked){

				        		  objTouched.flg_fuel3 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x,y);
							
						}else{
							if(wrongpath != null)
		        	        		wrongpath.start(); //play sound when wrongpath

		        			flgLocked = true;
		        				msgcounter = 0;
						}
	        		  
	        	  }

	        	  
	        	  
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_fuel_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_FUEL_HELP);
									objTouched.wrongpath_counter = 0;
								}
							}
					    		flgGoodJob = false;
						    	flgMissedLandingZone = false;
								msgcounter = 0;
			     
								objTouched.linedrawing =false;
								objTouched.setTouched(true);
								objTouched.mPath.reset();
								objTouched.routes.clear();
								
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
						}
					}
		           
	           }
	           else if(objTouched.event_place == 2 && !objTouched.flgGoforLand && map == 1)
	           {
	        	   // Map 1 has two fuel slots; slot 2 is guarded by fuel2Locked.
	        	   if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		          {
		        	
						objTouched.flg_fuel1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x,y);
		          }
	        	  else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
	        	  {
	        		  if(!fuel2Locked){
		        		  objTouched.flg_fuel2 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x,y);
	        		  }else
	        		  {
	        			  if(wrongpath != null)
		        	        		wrongpath.start(); //play sound when wrongpath

	        			flgLocked = true;
	        				msgcounter = 0;
	        		  }
	        		  
	        	  }

	        	  
	        	  
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_fuel_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_FUEL_HELP);
									objTouched.wrongpath_counter = 0;
								}
							}
					    		flgGoodJob = false;
						    	flgMissedLandingZone = false;
								msgcounter = 0;
			     
								objTouched.linedrawing =false;
								objTouched.setTouched(true);
								objTouched.mPath.reset();
								objTouched.routes.clear();
								
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
						}
					}
		           
	           }
	           else if(objTouched.event_place == 3 && map==3 && !objTouched.flgGoforLand)
	           {
	        	   // On map 3, maintenance zone 1 is guarded by m1Locked and zone 2 is open.
	        	   if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		          {
	    					        	    	
	        	    	if(!m1Locked){
		        	    	objTouched.flg_work_shop1 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x,y);
	        	    	}else
	        	    	{
	        	    	
	        	    		
	        	    		if(wrongpath != null)
	        	        		wrongpath.start(); //play sound when wrongpath

	        	    		
	        	    		flgLocked = true;
	        				msgcounter = 0;
	        	    	}
	        			
		        	  
	        	   }
	        	  else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
	        	  {
	        		  objTouched.flg_work_shop2 = true;
		        	    objTouched.wrongpath_counter = 0;
		        	    
		        	    landed2(x,y);

	        		  
	        	  }
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_maintenance_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
								}
							}
					    		flgGoodJob = false;
						    	flgMissedLandingZone = false;
								msgcounter = 0;
			     
								objTouched.linedrawing =false;
								objTouched.setTouched(true);
								objTouched.mPath.reset();
								objTouched.routes.clear();
								
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
						}
					}
		           
	           }
	           else if(objTouched.event_place == 3 && map!=3 && !objTouched.flgGoforLand)
	           {

	        	   					        														    	
	        		  // The other maps have a single open maintenance slot.
	        		  if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		        	   {
						objTouched.flg_work_shop1 = true;
			        	    objTouched.wrongpath_counter = 0;
			        	    landed2(x,y);
	        		  }

	        	  
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_maintenance_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
								}
							}
						    	flgGoodJob = false;
				    	flgMissedLandingZone = false;
						msgcounter = 0;
	     
						objTouched.linedrawing =false;
						objTouched.setTouched(true);
						objTouched.mPath.reset();
						objTouched.routes.clear();
						
						objTouched.setBitmap(yellowPlane, blackPlaneBig);
						objTouched = null;
						}
					}
		           
	           }
	       
	           else if(objTouched.event_place == 0 && !objTouched.flgGoforLand)
	           {
	        	   
	        	   // Runway task: three slots, none of them lockable; rejections count toward the
	        	   // take-off help.
	        	   if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		          {
		        	
						objTouched.flg_runway1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x,y);
	        		  
		          }
	        	  else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
	        	  {
	        		 
					  objTouched.flg_runway2 = true;
			        	    objTouched.wrongpath_counter = 0;
			        	    landed2(x,y);
	        		  
	        	  }
	        	  else if(x>=objTouched.tempZone3X1 && x<=objTouched.tempZone3X2 && y>= objTouched.tempZone3Y1 && y<=objTouched.tempZone3Y2)
	        	  {
	        		  
					  objTouched.flg_runway3 = true;
			        	    objTouched.wrongpath_counter = 0;
			        	    landed2(x,y);
	        		  

	        	  }
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_takeoff_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_TAKEOFF_HELP);
									objTouched.wrongpath_counter = 0;
								}
							}
						    	flgGoodJob = false;
						    	flgMissedLandingZone = false;
								msgcounter = 0;
			     
								objTouched.linedrawing =false;
								objTouched.setTouched(true);
								objTouched.mPath.reset();
								objTouched.routes.clear();
								
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
						}
					}
		           
	           }
			}
	         		
			}
		}


	
	// Lands the touched plane: simplifies its route and appends the approach points of the chosen zone
    public void landed2(float x, float y)
    {
		if(runway1 != null)
    		runway1.start();
		
        // Picked_land marks a route that ends on a slot; updatePhysics needs it to score the visit
        // or start the take-off.
        objTouched.Picked_land = true;
        // Simplified before the approach points are added, so those points are kept exactly.
        objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2d);

        if(objTouched.event_place == 2)
        {
        	if(objTouched.flg_fuel1)
        	{
        		// Fuel: three points at the slot's centre x, stepping up from the top edge of zone
        		// 1, which all fuel slots share. Example on 800x480, map 2, slot 1: x 287 with y
        		// 52, 47 and 42.
        		int midx = (objTouched.tempZone1X1+objTouched.tempZone1X2)/2;
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone1Y1);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-10);
                objTouched.routes.add(r2);
        	}
        	if(objTouched.flg_fuel2)
        	{
        		int midx = (objTouched.tempZone2X1+objTouched.tempZone2X2)/2;
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone1Y1);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-10);
                objTouched.routes.add(r2);
        	}
        	if(objTouched.flg_fuel3)
        	{
        		int midx = (objTouched.tempZone3X1+objTouched.tempZone3X2)/2;
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone1Y1);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-10);
                objTouched.routes.add(r2);
        	}
        }
        else if(objTouched.event_place == 1)
        {
        	if(objTouched.flg_terminal1)
        	{
        		// Terminal: three points at the slot's centre x, stepping down from zone 2's
        		// bottom edge.
        		int midx = (objTouched.tempZone1X1+objTouched.tempZone1X2)/2;
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone2Y2);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone2Y2+5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone2Y2+10);
                objTouched.routes.add(r2);
        	}
        	else if(objTouched.flg_terminal2)
        	{
        		int midx = (objTouched.tempZone2X1+objTouched.tempZone2X2)/2;
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone2Y2);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone2Y2+5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone2Y2+10);
                objTouched.routes.add(r2);
        	}
        }
        else if(objTouched.event_place == 3)
        {
        	if(objTouched.flg_work_shop1)
        	{
        		// Maintenance: three points at zone 1's left edge, stepping left, at the slot's
        		// centre height.
        		int midx = (objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone1X1,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X1-5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X1-10,midx);
                objTouched.routes.add(r2);
        	}
        	else if(objTouched.flg_work_shop2)
        	{
        		int midx = (objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone1X1,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X1-5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X1-10,midx);
                objTouched.routes.add(r2);
        	}
        }

        if(objTouched.event_place == 0)
        {	
        	if(objTouched.flg_runway1)
        	{
        		// Runway: three points at the slot's right edge, stepping right, at the slot's
        		// centre height.
        		int midx = (objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone1X2,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X2+5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X2+10,midx);
                objTouched.routes.add(r2);
        	}
        	if(objTouched.flg_runway2)
        	{
        		int midx = (objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone2X2,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone2X2+5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone2X2+10,midx);
                objTouched.routes.add(r2);
        	}
        	if(objTouched.flg_runway3)
        	{
        		int midx = (objTouched.tempZone3Y1+objTouched.tempZone3Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone3X2,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone3X2+5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone3X2+10,midx);
                objTouched.routes.add(r2);
        	}
        }

        // The plane aims at the first point of the new route.
        objTouched.Xf = objTouched.routes.get(0).posX;
        objTouched.Yf = objTouched.routes.get(0).posY;
        objTouched.mPaint.setStrokeWidth(0);
        objTouched.mPaint.setPathEffect(null);
        objTouched.update_flag = false;

        if(objTouched.PlaneType == 1)
			objTouched.setBitmap(yellowPlane, blackPlaneBig);

         objTouched.flgdelta = true;
        objTouched.flgNotMOVE_ON_LINE = false;
        objTouched.flgDrawLine = true;
        // Released from the hold so the update loop moves it along the route.
        objTouched.setTouched(false);
        flgLocked = false;
        objTouched.yellowmark = false;

        objTouched.flgpathmsg = true;
        flgmissedmsg = false;

        objTouched.flglandmsg = false;
        // Ends the drag; the remaining move events of this gesture add nothing.
        objTouched = null;
    }

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// A new thread is started for each new surface and runs until surfaceDestroyed clears
			// its flag.
			_thread = new TutorialThread(getHolder(), this, m_Handler);			
			_thread.setRunning(true);
			_thread.start();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Clearing the flag ends the loop after the current frame; this method does not wait
			// for the thread to finish.
			_thread.setRunning(false);
		}

		public void showmsg(){
		}

		public void landing(float x, float y, float dx, float dy){

			// Only normal planes not yet committed to a landing are matched; the finger position
			// picks strip 1, 2 or 3 by the zone rectangles.
			if (objTouched.PlaneType == 1) {	
				if(!objTouched.routes.isEmpty() ){
					if(!objTouched.flgGoforLand){

						objTouched.flag_landing1 = false;
						objTouched.flag_landing2 = false;
						objTouched.flag_landing3 = false;

						if(x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2 )
						{
							objTouched.flag_landing1 = true;	
							landing2(x,y);								
						}else if(x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2 && y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2 )
						{
							objTouched.flag_landing2 = true;
						    landing2(x,y);	
						}else if(x >= objTouched.tempZone3X1 && x <= objTouched.tempZone3X2 && y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2 )
						{
							objTouched.flag_landing3 = true;
							landing2(x,y);	
						}else{
							objTouched.Picked_land = false;
							// Outside every strip, the plane keeps flying on the route drawn so
							// far.
							objTouched.setTouched(false);
							flgGoodJob = false;

							// Released short of d, the drawn path is dropped and the
							// plane is deselected; released elsewhere outside a zone, the route is
							// kept.
							if(x < PlaneClassChallengeMode.d ) {	
								objTouched.linedrawing = false;
								objTouched.mPath.reset();
								objTouched.routes.clear();
								objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
								objTouched = null;
							}
						}

					}	
				}
				
			
			}
				
		}

		/**
		 * Commits a landing: simplifies the route, appends three aim points along the chosen
		 * strip, marks the plane as going to land and shows the good-job message. Example: with
		 * tempZone1X1 at 304 and zone 1 spanning y 325 to 368, the points are (304, 346), (294,
		 * 346) and (289, 346).
		 */
		public void landing2(float x, float y){
			    if(runway1!= null)
				runway1.start();

				objTouched.Picked_land = true;

				// Once a plane has been landed, the landing help is no longer offered.
				flg_landing_help = false;
				
				objTouched.routes =  DouglasPeuckerReduction(objTouched.routes, 2.0);
				int mid_point = 0;
				RouteNates route ;
				
				if(objTouched.flag_landing1)
				{	
				 mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2)/2;		 
				
					route = new RouteNates(objTouched.tempZone1X1, mid_point);	 // added aim points to routes
					objTouched.routes.add(route);
					
					route = new RouteNates(objTouched.tempZone1X1 - 10, mid_point);	 // added stay on aim points to routes 
					objTouched.routes.add(route);
					
					route = new RouteNates(objTouched.tempZone1X1 - 15, mid_point);	 // added sinking aim points to routes 
					objTouched.routes.add(route);
				}
				else if(objTouched.flag_landing2)
				{
					
				 mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2)/2;
			
					 route = new RouteNates(objTouched.tempZone2X1, mid_point);	 // added aim points to routes
					 objTouched.routes.add(route);
					 
					 route = new RouteNates(objTouched.tempZone2X1 - 10, mid_point);	 // added stay on aim points to routes 
					 objTouched.routes.add(route);
					 
					 route = new RouteNates(objTouched.tempZone2X1 - 15, mid_point);	 // added sinking aim points to routes 
						objTouched.routes.add(route);
					
				}else if(objTouched.flag_landing3)
				{
					mid_point = (objTouched.tempZone3Y1 + objTouched.tempZone3Y2)/2;
		
						route = new RouteNates(objTouched.tempZone3X1, mid_point);	 // added aim points to routes
						objTouched.routes.add(route);
						
						route = new RouteNates(objTouched.tempZone3X1 - 10, mid_point);	 // added stay on aim points to routes 
						objTouched.routes.add(route);
						
						route = new RouteNates(objTouched.tempZone3X1 - 15, mid_point);	 // added sinking aim points to routes 
						objTouched.routes.add(route);
					
				}

				objTouched.mPaint.setStrokeWidth(0);	
				objTouched.mPaint.setPathEffect(null);
				
				// flgGoforLand makes updatePhysics run the landing transition when the route is
				// used up, and stops landing and landed from matching this plane again.
				objTouched.flgGoforLand = true;	

			if (objTouched.PlaneType == 1) {	
				objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
			}

			objTouched.flgdelta = true;			
			objTouched.flgNotMOVE_ON_LINE = false;
			objTouched.flgDrawLine = true;
			objTouched.setTouched(false);							
			flgGoodJob = true;
			msgcounter = 0;
			objTouched.flgpathmsg = true;
			flgmissedmsg = false;
			objTouched.flglandmsg = false;
			objTouched.yellowmark = false;

				
				objTouched = null;

		}

		public ArrayList<RouteNates> DouglasPeuckerReduction
		(ArrayList<RouteNates> Points, Double Tolerance){
			
		    // With fewer than three points there is nothing to drop, so the same list object is
		    // returned.
		    if (Points == null || Points.size() < 3){
		    	return Points;
		    }
		    
		    int firstPoint = 0;
		    int lastPoint = Points.size()-1;
		    List<Integer> pointIndexsToKeep = new ArrayList<Integer>();
		    
		    //Add the first and last index to the keepers
		    pointIndexsToKeep.add(firstPoint);
		    pointIndexsToKeep.add(lastPoint);

		    DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance, pointIndexsToKeep);
		    
			List<RouteNates> returnPoints = new ArrayList<RouteNates>();
		    
		    // The recursion adds the kept indices out of order, so they are sorted before the
		    // points are copied.
		    Collections.sort(pointIndexsToKeep);
		    for (int index : pointIndexsToKeep){
		        returnPoints.add(Points.get(index));
		    }

		    return (ArrayList<RouteNates>) returnPoints;
		}
		
		/**
		 * Keeps the point farthest from the chord between firstPoint and lastPoint if it lies more
		 * than tolerance away, then repeats on both halves. Example: (0,0), (5,3), (10,0) with
		 * tolerance 2 keeps all three points; with (5,1) as the middle point, it is dropped.
		 */
		private void DouglasPeuckerReduction(List<RouteNates> points, int firstPoint, int lastPoint, 
				Double tolerance,	List<Integer> pointIndexsToKeep ){
		    Double maxDistance = 0.0;
		    int indexFarthest = 0;

		    for (int index = firstPoint; index < lastPoint; index++) {
		        Double distance = PerpendicularDistance
		        		(points.get(firstPoint), points.get(lastPoint), points.get(index));
		        if (distance > maxDistance) {
		            maxDistance = distance;
		            indexFarthest = index;
		        }
		    }

		    if (maxDistance > tolerance && indexFarthest != 0){
		        //Add the largest point that exceeds the tolerance
		        pointIndexsToKeep.add(indexFarthest);

		        DouglasPeuckerReduction(points, firstPoint, 
		        	indexFarthest, tolerance, pointIndexsToKeep);
		        DouglasPeuckerReduction(points, indexFarthest, 
		        	lastPoint, tolerance, pointIndexsToKeep);
		    }
		}

		public Double PerpendicularDistance
			(RouteNates Point1, RouteNates Point2, RouteNates Point){

		    //Area = |(1/2)(x1y2 + x2y3 + x3y1 - x2y1 - x3y2 - x1y3)|   *Area of triangle
		    //Base = √((x1-x2)²+(y1-y2)²)                               *Base of Triangle*
		    //Area = .5*Base*H                                          *Solve for height
		    //Height = Area/.5/Base
		    Double area = Math.abs(.5 * (Point1.posX * Point2.posY + Point2.posX * 
		    		Point.posY + Point.posX * Point1.posY -
		    		Point2.posX * Point1.posY - Point.posX * Point2.posY - 
		    		Point1.posX * Point.posY));
		    Double bottom = Math.sqrt(Math.pow(Point1.posX-Point2.posX, 2) +
		    		Math.pow(Point1.posY- Point2.posY, 2));
		    // Example: (0,0), (10,0) and (5,3) give area 15, base 10 and height 3. Equal ends make
		    // both area and base 0, so the result is NaN, which never compares greater than the
		    // running maximum.
		    Double height = area / bottom * 2;
		 
		    return height;
		}
		
		/**
		 * Near-miss test. On each axis, one plane's getX() + width + 10 (or getY() + height + 10)
		 * must fall inside the other plane's span from getX() to getX() + width. Example:
		 * 40-px-wide planes at x 100 and 140: 150 lies in 140..180, so the x test passes.
		 */
		public void warningCheck(PlaneClassChallengeMode plane1, PlaneClassChallengeMode plane2){		
			if (((plane1.getX() + plane1.getBitmap().getWidth() + 10 >= plane2.getX()) && (plane1.getX() + 
					plane1.getBitmap().getWidth() + 10 <= plane2.getX() + 
					plane2.getBitmap().getWidth())) ||
					((plane2.getX() + plane2.getBitmap().getWidth() + 10 >= plane1.getX()) && 
					(plane2.getX() + plane2.getBitmap().getWidth() + 10 <= plane1.getX() + 
					plane1.getBitmap().getWidth()))) {
				if ((plane1.getY() + plane1.getBitmap().getHeight() + 10 >= plane2.getY()) && 
						(plane1.getY() + plane1.getBitmap().getHeight() + 10 <= plane2.getY() + 
						plane2.getBitmap().getHeight()) ||
						(plane2.getY() + plane2.getBitmap().getHeight() + 10 >= plane1.getY()) &&
						(plane2.getY() + plane2.getBitmap().getHeight() + 10 <= plane1.getY() + 
						plane1.getBitmap().getHeight())) {				

					// The warning sound is started on every tick that a pair stays close.
					if(warningsound != null)
					warningsound.start();
					
					plane1.flgWarning = true;
					plane2.flgWarning = true;
					
					// Each plane keeps a link to the other; TutorialThread clears the link when it
					// removes a wreck.
					plane1.warningObject = plane2;
					plane2.warningObject = plane1;
				}
			}
		}

		private void RemoveWarning(PlaneClassChallengeMode plane) {
		}

		/**
		 * Collision test with the same shape as warningCheck, but with half sizes and no margin.
		 * Example: 40-px-wide planes at x 100 and 110: 120 lies in 110..130, so the x test passes;
		 * at x 100 and 125, neither 120 in 125..145 nor 145 in 100..120 holds.
		 */
		public void crashCheck(PlaneClassChallengeMode plane1, PlaneClassChallengeMode plane2){		
			if (((plane1.getX() + plane1.getBitmap().getWidth()/2 >= plane2.getX()) && (plane1.getX() + 
					plane1.getBitmap().getWidth()/2 <= plane2.getX() + 
					plane2.getBitmap().getWidth()/2)) ||
					((plane2.getX() + plane2.getBitmap().getWidth()/2 >= plane1.getX()) && 
					(plane2.getX() + plane2.getBitmap().getWidth()/2 <= plane1.getX() + 
					plane1.getBitmap().getWidth()/2))) {
				if ((plane1.getY() + plane1.getBitmap().getHeight()/2 >= plane2.getY()) && 
						(plane1.getY() + plane1.getBitmap().getHeight()/2 <= plane2.getY() + 
						plane2.getBitmap().getHeight()/2) ||
						(plane2.getY() + plane2.getBitmap().getHeight()/2 >= plane1.getY()) &&
						(plane2.getY() + plane2.getBitmap().getHeight()/2 <= plane1.getY() + 
						plane1.getBitmap().getHeight()/2)) {

					if(crash != null)
						crash.start();

					plane1.flgcrash = true;
					plane2.flgcrash = true;
					plane1.mPath.reset();
					plane2.mPath.reset();
					plane1.setBitmap(boombitmap, boombitmap);
					plane2.setBitmap(boombitmap,boombitmap);
					life_lost.setTitle("Chance Lost: Planes Collided. ");
					
						// crashCounter restarts so the thread's countdown starts from this crash.
						_thread.crashCounter = 0;
						flgPause = true;
						flgIsCrashed = true;

				}
			}
		}
    }


	/**
	 * Game loop thread: at a fixed 25 ticks a second it runs updatePhysics, or the crash countdown
	 * after a crash, then draws one frame, all under the SurfaceHolder lock. On game over it saves
	 * the score and opens PlayAgain.
	 */
	class TutorialThread extends Thread {
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		private boolean _run = false;
		public boolean isHit = false;
		/**
		 * Ticks counted since the last crash; crashCheck and the timeout check set it to 0.
		 */
		int crashCounter = 0;
		/**
		 * Set at tick 50 of a crash when no lives are left; the next draw then ends the game.
		 */
		boolean crashExit = false;
		Handler alerthandler = null;
		private Bundle bundle;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel,
				Handler mhandler) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
			alerthandler = mhandler;
		}

		public void setRunning(boolean run) {
			_run = run;
		}

		@Override
		public void run() {

			Canvas c;
			
			// Fixed step of 1000 / 25 = 40 ms. Up to 5 ticks may run before one draw when the
			// thread falls behind; for example, being 130 ms behind runs 4 ticks and leaves the
			// next tick 30 ms ahead.
			int FPS = 25;
			int SKIP_TICKS = 1000 / FPS;
			int MAX_FRAMESKIP = 5;
			long next_game_tick = System.currentTimeMillis();
			int loops;

			float interpolation = 0.0f;
			while (_run) {
				c = null;
				try {
					// lockCanvas can return null, for example when the surface is gone; onDraw
					// then throws into the empty catch and nothing is posted.
					c = _surfaceHolder.lockCanvas(null);
					loops = 0;
					synchronized (_surfaceHolder) {
						while (System.currentTimeMillis() > next_game_tick
								&& loops < MAX_FRAMESKIP) {

							// Crash countdown at 25 ticks a second: with no lives left, the game
							// ends at tick 50 (2 s). Otherwise wrecks are removed on ticks 60 to
							// 79, and tick 80 (3.2 s) takes a life and asks m_Handler for the
							// alert. The counter then keeps rising without effect until Continue
							// clears flgIsCrashed.
							if(!flgIsCrashed){
								_panel.updatePhysics(interpolation, FPS);
							}else{
								// after a crash: end the game or remove the wrecks, then take a life
								crashCounter += 1;	
								if(crashCounter == 50 && life_count <= 0){
									crashExit = true;
								}else if(crashCounter >= 60 && crashCounter <= 79 && life_count > 0){
									for (int i = 0; i < _panel.flying_Objects.size(); i++) {		
										if (_panel.flying_Objects.get(i).flgcrash == true) {
											if (_panel.flying_Objects.get(i).warningObject != null){
												PlaneClassChallengeMode warningPlane = _panel.flying_Objects.get(i).warningObject;
												_panel.RemoveWarning(warningPlane);
												_panel.flying_Objects.get(i).warningObject = null;
											}
											
											// Removing a plane shifts later planes down, so a
											// wreck right after a removed one is skipped; the scan
											// repeats on each of the 20 ticks, which reaches it.
											_panel.flying_Objects.remove(i);
										}
									}									
								}else if(crashCounter == 80 && life_count > 0){
									life_count = life_count - 1;
									alerthandler.sendEmptyMessage(MSG_LOSTLIFE);
								}
							}
								
								
								next_game_tick = next_game_tick + SKIP_TICKS;
								loops += 1;
								
							
						}
						// Both operands are whole numbers, so the quotient is truncated before it
						// becomes a float: a current time of 1000 and a next tick of 1030 give 10
						// / 40 = 0. The value is shared with the planes through a static field.
						interpolation = (System.currentTimeMillis()
								+ SKIP_TICKS - next_game_tick)
								/ SKIP_TICKS; // For Linear
														// interpolation														
						PlaneClassChallengeMode.interpolation = interpolation;

								try {
								// Drawn every frame, paused or not, so the clock and endpause keep
								// updating.
								_panel.onDraw(c);
								}catch(Exception e){}		

								if(crashExit){
									bundle = new Bundle();
									// The bundle carries the score, the landings, a map entry of 1
									// and a DragActivity flag for PlayAgain.
									bundle.putInt("score", score);				
									bundle.putInt("map", 1);
									bundle.putInt("plane_landed", plane_landed);
									bundle.putBoolean("DragActivity", true);
									_run = false;
									// flgPlayAgain makes the save and the PlayAgain launch happen
									// only once.
									if(_panel.flgPlayAgain){
										save_score();
										_panel.flgPlayAgain = false;
										Intent playagain = new Intent(ChallengeModeMain.this, PlayAgain.class);	
										playagain.putExtras(bundle);
										finish();
										startActivity(playagain);
									}

									
								}
							}
					
				}
				finally {
					if (c != null) {
						// Posting the canvas releases it and shows the frame.
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}
}
