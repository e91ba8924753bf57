/*
 * Runs the challenge-mode game on the fifth map. The Activity loads sound and display settings,
 * builds the pause, help and life-lost dialogs, and hosts a full-screen SurfaceView whose
 * background thread runs fixed 40 ms physics ticks and draws each frame. Planes enter alternately
 * from the right and left columns. The player drags a path from a plane; on each move and on
 * release the path is tested against landing strips, service pads and the runway, and the
 * resulting flags drive scoring, zone unlocks and departures in the next tick. Touch handling and
 * the game thread share the plane list under the surface holder lock, while dialogs and the UI
 * handler toggle flgPause and flgIsCrashed. A crash freezes play until the thread either removes
 * the wrecks and takes a life, or ends the game and opens the replay screen with the score.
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
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Fields are shared by the UI thread (dialogs, touch events, the message handler) and the game
 * thread. Touch and the game loop serialise on the surface holder lock. Dialog listeners and the
 * handler write flags such as flgPause and flgIsCrashed without it.
 */
public class ChallengeModeMainMap5 extends Activity {

	/**
	 * Container for the banner ad. StartVersusPanel adds it after the game view, so the banner is
	 * drawn over the map.
	 */
	private FrameLayout li;

	String code;
	/**
	 * Whole minutes of unpaused play, recomputed by onDraw each running frame. Being static, it
	 * outlives the activity until onDestroy sets it back to 0.
	 */
	static int minutes;
	/**
	 * Total milliseconds spent paused, subtracted from wall-clock time to get the game clock. It
	 * is static, so the CustomView constructor and onDestroy both zero it to stop a previous
	 * game's pauses from leaking into a new one.
	 */
	static long pauseTime = 0;
	/**
	 * Message code for m_Handler. It shares the value 0 with DIALOG_PAUSED_ID, but the two live in
	 * separate namespaces: handler messages versus showDialog ids.
	 */
	public static final int MSG_LOSTLIFE = 0;
	Canvas c;
	int seconds;
	public Bitmap hi_score, hi_score2;
	/**
	 * Bonus icon that rises from mid-screen while flgLifeIncrease is set.
	 */
	public Bitmap life_bonus;
	private Bitmap boombitmap;
	private Bitmap arrivalsmall, arrivallarge;
	/**
	 * Drives the life-bonus animation. The counter runs from 1 to 100, one step per drawn frame,
	 * and both fields reset once it passes 100.
	 */
	boolean flgLifeIncrease;
	int lifeIncreaseCounter;
	public ImageView _txt;
	double aggrX, aggrY;
	int check;
	int crashed;
	boolean flgCrashed;
	boolean flgRightSide;
	/**
	 * Starts true so the landing tutorial can be offered once. The handler clears all five help
	 * flags and then sets exactly one, which picks the picture and preference key in the shared
	 * help dialog.
	 */
	public boolean flg_landing_help = true;
	public boolean flg_fuel_help = false;
	public boolean flg_terminal_help = false;
	public boolean flg_maintenance_help = false;
	public boolean flg_takeoff_help = false;
	/**
	 * One dialog id serves all five help types. The flg_*_help flags decide its content.
	 */
	private static final int DIALOGE_HELP_LANDING = 1;
	/**
	 * Message codes posted to m_Handler to open the matching help picture from the UI thread.
	 */
	protected static final int MSG_SHOW_LANDING_HELP = 1;
	protected static final int MSG_SHOW_TERMINAL_HELP = 2;
	protected static final int MSG_SHOW_FUEL_HELP = 3;
	protected static final int MSG_SHOW_MAINTAINENCE_HELP = 4;
	protected static final int MSG_SHOW_TAKEOFF_HELP = 5;

	// on/off options
	public MediaPlayer landsound;
	public MediaPlayer crash;
	public MediaPlayer achievement;
	public MediaPlayer warningsound;
	public MediaPlayer unlocked;
	public MediaPlayer runway1;
	public MediaPlayer runway2;
	public MediaPlayer wrongpath;
	public MediaPlayer helipad;
	public boolean flgfps = true;
	public MediaPlayer backgroundSound;
	/**
	 * The "myPrefs" preference file. It holds background music, click sound, fps display,
	 * difficulty level and the per-topic help switches.
	 */
	SharedPreferences myPrefs;
	boolean backgroundSoundflag = true;
	boolean clickSound = true;
	boolean fpsflag = true;
	public boolean flgIsCrashed;

	private SharedPreferences prefsPrivate;
	/**
	 * Either "easy", "normal" or "hard", read from preferences. It selects which schedule in
	 * updatePhysics raises the plane cap.
	 */
	public String difficulty_Level = "easy"; // default

	/**
	 * Only departures change it. A plane that leaves through the top adds its scorecount, which is
	 * the number of services it completed.
	 */
	public int score = 0;// score counter
	/**
	 * Remaining chances. life_bonuss adds one per 100 points, and the game thread takes one away
	 * about 80 ticks after a crash.
	 */
	public int life_count = 3;
	/**
	 * Score at which the next extra chance is granted. It moves up by 100 each time one is given.
	 */
	public int life_increse_on = 100;
	private Paint mDot;
	/**
	 * Wall-clock start of the game. The displayed clock is now minus start minus pauseTime.
	 */
	long start = System.currentTimeMillis();
	/**
	 * Latch that makes addPlanes fire once per 28-second mark even though physics runs many times
	 * per second. At seconds 28 a plane is added and the latch goes to 0, at 29 it re-arms, and at
	 * 56 another plane is added. At 58 it re-arms again for the next minute's 28.
	 */
	int add_plane_counter = 1;
	/**
	 * Planes that reached landing mode. It is added to the stored landing total in save_score and
	 * passed to the replay screen.
	 */
	int plane_landed = 0;
	/**
	 * Cap on planes kept on the map by addPlanesByChkSize. It rises at fixed clock times according
	 * to difficulty.
	 */
	int max = 2;
	int predir = 2;
	/**
	 * Best score for this map, loaded from the private preferences in the CustomView constructor.
	 */
	int highscore = 0;
	/**
	 * Horizontal slide offset of the high-score banner. Once score passes highscore it grows by 5
	 * each frame, and the sound plays only when it is 0.
	 */
	int cou = 0;
	protected static final int DIALOG_PAUSED_ID = 0;
	int lives = 3;
	/**
	 * Raised when a drag ends on a zone that is still locked. It selects the "section locked"
	 * banner in onDraw.
	 */
	public boolean flgLocked = false;
	/**
	 * Preference file holding "Ach", the index of the highest rank reached.
	 */
	SharedPreferences AchL1;
	SharedPreferences.Editor AchEditor;
	public static final String PREFS_PRIVATE = "ChallengeMode";
	/**
	 * miliseconds is unpaused elapsed time. emergencymilliseconds is time since emergencyStart,
	 * which restarts when the life-lost dialog is dismissed.
	 */
	long miliseconds = 0, emergencymilliseconds = 0;
	long emergencyStart = System.currentTimeMillis();
	/**
	 * True shows the normal-speed icon. A tap in the bottom-left corner flips it and sets the
	 * plane class's shared gamespeed to 2.0 when true or 1.0 when false.
	 */
	boolean GameSpeed = true;
	/**
	 * Each of the second fuel pad, first workshop pad and middle terminal gate starts locked. Each
	 * opens when its service counter reaches exactly 10.
	 */
	boolean fuel2Locked = true, m1Locked = true, terminal2Locked = true;
	// for plane count
	public int fuelPoints = 0;
	public int mPoints = 0;
	public int terminalPoints = 0;
	public int landPoints = 0;
	public int takeoffPoints = 0;
	boolean terminalClicked = false, fuelClicked = false,
			workshopClicked = false, runwayClicked = false;
	int randm = 0;
	Random r = new Random();
	/**
	 * Rank index loaded from AchL1. It advances one step at a time as score crosses each
	 * threshold.
	 */
	int current_ach = 0, counter_to_display_ach = 0;
	/**
	 * True while a rank banner is active. onDraw clears it after 41 frames, and the rank ladder
	 * waits for it to clear before granting the next rank.
	 */
	boolean display_ach = false;
	String ach_text;
	int workZone1X1 = 0;
	int workZone1X2 = 0;
	int workZone1Y1 = 0;
	int workZone1Y2 = 0;
	Random rand = new Random(), rand2 = new Random(), rand3 = new Random();
	float d1 = 0, d2 = 0;
	double deltaX = 0.0, deltaY = 0.0;
	boolean setInitials = false;

	double Slope = 0;

	/**
	 * Stops both the physics update and the game clock. It is set by the pause button, Back, help
	 * and life-lost messages and crashes, and cleared by the Resume, OK and Continue buttons.
	 */
	public boolean flgPause = false;
	/**
	 * Stays 0 at launch so the first onResume does not show the pause dialog. After any onPause it
	 * is 1, and each later onResume reloads settings and opens the pause dialog.
	 */
	int pause_1st_skip = 0;

	/**
	 * Builds dialogs on first showDialog. Every button closes with removeDialog rather than
	 * dismiss, so the next showDialog rebuilds the dialog and re-reads the sound preferences for
	 * its icons.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		switch (id) {
		case DIALOG_PAUSED_ID:
			// Create dialog
			dialog = new Dialog(this);
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialoge_layout);

			// Define custom layout
			float scale = getResources().getDisplayMetrics().density;
			int dialogWidth = (int) (320 * scale + 0.5f);
			int dialogHeight = (int) (50 * scale + 0.5f);

			// Update details
			FrameLayout layout = (FrameLayout) dialog
					.findViewById(R.id.pause_dialoge);

			// Button
			final Button main_menu = (Button) dialog
					.findViewById(R.id.btn_mainmenu);
			final Button resume = (Button) dialog.findViewById(R.id.btn_resume);
			final Button btn_background_music = (Button) dialog
					.findViewById(R.id.btn_music);
			final Button btn_sound_effect = (Button) dialog
					.findViewById(R.id.btn_sound);

			// ON/OF Sign
			final ImageView sound_on_off = (ImageView) dialog
					.findViewById(R.id.sound_icon);
			final ImageView music_on_off = (ImageView) dialog
					.findViewById(R.id.music_icon);

			// Icons reflect the stored preference at build time. Because the dialog is rebuilt on
			// each show, toggles made last time are shown correctly.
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

			// Listeners
			resume.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					resume.setBackgroundResource(R.drawable.resumeon);
					// onDraw stamps startpause on every running frame and endpause on every paused
					// frame, so their difference is the length of this pause. For example,
					// startpause 10000 and endpause 14500 add 4500 ms to pauseTime, keeping the
					// game clock still across the pause.
					pauseTime += endpause - startpause;
					flgPause = false;
					removeDialog(DIALOG_PAUSED_ID);
				}
			});

			btn_sound_effect.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The stored preference, not the field, decides which way the toggle goes, so
					// the button always flips what is saved.
					clickSound = myPrefs.getBoolean("clickSound", true);
					if (!clickSound) {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnon);

						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("clickSound", true);
						prefsEditor.commit();

						landsound = new MediaPlayer();
						crash = new MediaPlayer();
						warningsound = new MediaPlayer();
						runway1 = new MediaPlayer();
						runway2 = new MediaPlayer();
						helipad = new MediaPlayer();
						wrongpath = new MediaPlayer();
						unlocked = new MediaPlayer();
						achievement = new MediaPlayer();

						// MediaPlayer.create returns players that are already prepared. This
						// replaces the ones stopped when sound was turned off, since a stopped
						// player needs preparing again before it can play.
						landsound = MediaPlayer.create(getBaseContext(),
								R.raw.land);
						crash = MediaPlayer.create(getBaseContext(),
								R.raw.crash);
						warningsound = MediaPlayer.create(getBaseContext(),
								R.raw.warning);
						runway1 = MediaPlayer.create(getBaseContext(),
								R.raw.runway1);
						runway2 = MediaPlayer.create(getBaseContext(),
								R.raw.runway1);
						helipad = MediaPlayer.create(getBaseContext(),
								R.raw.runway1);
						wrongpath = MediaPlayer.create(getBaseContext(),
								R.raw.wrongpath);
						unlocked = MediaPlayer.create(getBaseContext(),
								R.raw.unlocked);
						achievement = MediaPlayer.create(getBaseContext(),
								R.raw.achi);

					} else {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);

						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("clickSound", false);
						prefsEditor.commit();

						// Each effect is stopped but kept. Only achievement is dropped to null, so
						// the guarded calls in onDraw skip it.
						if (landsound != null) {
							landsound.stop();
						}
						if (crash != null) {
							crash.stop();
						}
						if (warningsound != null) {
							warningsound.stop();
						}
						if (runway1 != null) {
							runway1.stop();
						}
						if (runway2 != null) {
							runway2.stop();
						}
						if (helipad != null) {
							helipad.stop();
						}
						if (wrongpath != null) {
							wrongpath.stop();
						}
						if (unlocked != null) {
							unlocked.stop();
						}
						if (achievement != null) {
							achievement.stop();
						}
						achievement = null;

					}
				}
			});

			btn_background_music.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same pattern as the sound toggle but for looping music. If create returns
					// null, setLooping throws, the empty catch absorbs it, and music stays silent
					// while the preference says on.
					backgroundSoundflag = myPrefs.getBoolean("backgroundSound",
							true);
					if (!backgroundSoundflag) {
						music_on_off.setBackgroundResource(R.drawable.musicbton);

						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", true);
						prefsEditor.commit();

						backgroundSound = new MediaPlayer();
						try {
							backgroundSound = MediaPlayer.create(
									getBaseContext(), R.raw.music);
							backgroundSound.setLooping(true);
							if (backgroundSound != null) {
								backgroundSound.start();
							}
						} catch (Exception e) {

						}

					} else {
						music_on_off.setBackgroundResource(R.drawable.musicbtnoff);

						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", false);
						prefsEditor.commit();

						if (backgroundSound != null) {
							backgroundSound.stop();
						}

					}
				}
			});

			main_menu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Saving before finish keeps a new best score and the landing total, because
					// leaving through the menu skips the game-over path.
					save_score();

					main_menu.setBackgroundResource(R.drawable.mainmenuon);
					finish();
					removeDialog(DIALOG_PAUSED_ID);

				}
			});
			break;

		// show landing help dialog
		case DIALOGE_HELP_LANDING:

			// Shared help dialog. The content and the preference key it edits depend on which
			// flg_*_help flag the handler set.
			final Dialog help_dialog = new Dialog(this);
			help_dialog.setCancelable(false);
			help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			help_dialog.setContentView(R.layout.dialoge_help);

			ImageView bg = (ImageView) help_dialog.findViewById(R.id.help_bg);
			Button btn_ok = (Button) help_dialog
					.findViewById(R.id.btn_help_dialoge_ok);
			CheckBox chkb_dont_show = (CheckBox) help_dialog
					.findViewById(R.id.chkbox_dont_show_help);

			// set background according to the help type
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

			// listeners

			chkb_dont_show
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Unchecking stores true for the current topic's show key and checking
							// stores false. The triggers in landed and updatePhysics read these
							// keys, so a checked box stops that topic from reappearing.
							if (!isChecked) {
								if (flg_landing_help) {
									myPrefs.edit()
											.putBoolean("show_landing_help",
													true).commit();
								} else if (flg_fuel_help) {
									myPrefs.edit()
											.putBoolean("show_fuel_help", true)
											.commit();
								} else if (flg_maintenance_help) {
									myPrefs.edit()
											.putBoolean(
													"show_maintenance_help",
													true).commit();
								} else if (flg_terminal_help) {
									myPrefs.edit()
											.putBoolean("show_terminal_help",
													true).commit();
								} else if (flg_takeoff_help) {
									myPrefs.edit()
											.putBoolean("show_takeoff_help",
													true).commit();
								}

							} else {

								if (flg_landing_help) {
									myPrefs.edit()
											.putBoolean("show_landing_help",
													false).commit();
								} else if (flg_fuel_help) {
									myPrefs.edit()
											.putBoolean("show_fuel_help", false)
											.commit();
								} else if (flg_maintenance_help) {
									myPrefs.edit()
											.putBoolean(
													"show_maintenance_help",
													false).commit();
								} else if (flg_terminal_help) {
									myPrefs.edit()
											.putBoolean("show_terminal_help",
													false).commit();
								} else if (flg_takeoff_help) {
									myPrefs.edit()
											.putBoolean("show_takeoff_help",
													false).commit();
								}

							}

						}
					});

			btn_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same pause accounting as Resume. It also clears once_show_landing_help
					// whatever topic was shown, and the landing-help trigger requires that key to
					// be true, so the landing tutorial cannot reappear after any help dialog is
					// confirmed.
					pauseTime += endpause - startpause;
					flgPause = false;
					SharedPreferences.Editor prefsEditor = myPrefs.edit();
					prefsEditor.putBoolean("once_show_landing_help", false);
					prefsEditor.commit();

					removeDialog(DIALOGE_HELP_LANDING);

				}
			});

			dialog = help_dialog;
			break;
		}

		return dialog;
	}

	// Need handler for callbacks to the UI thread

	private Handler m_Handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			flgPause = true;

			// reset indicators result
			flg_landing_help = false;
			flg_terminal_help = false;
			flg_fuel_help = false;
			flg_maintenance_help = false;
			flg_takeoff_help = false;

			switch (msg.what) {

			case MSG_LOSTLIFE:
				// The reused life-lost alert. Its title was already set by whichever crash path
				// fired, and its Continue button resumes play.
				life_lost.show();
				break;
			// show landing help
			case MSG_SHOW_LANDING_HELP:
				flg_landing_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;
			// show terminal help
			case MSG_SHOW_TERMINAL_HELP:
				flg_terminal_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;
			// show fuel help
			case MSG_SHOW_FUEL_HELP:
				flg_fuel_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;
			// show maintenance help
			case MSG_SHOW_MAINTAINENCE_HELP:
				flg_maintenance_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;
			// show flg take off help
			case MSG_SHOW_TAKEOFF_HELP:
				flg_takeoff_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;

			// Opens the paid version's store page in a browser or store app.
			// Settings.FOR_ANDROID_MARKET chooses between the two stores.
			case MSG_BUYPRO:
				String url;

				if (Settings.FOR_ANDROID_MARKET) {
					url = "market://details?id=com.tls.runwaycontrolPro";
				} else {
					url = "http://www.amazon.com/gp/mas/dl/android?p=com.tls.runwaycontrolPro";
				}

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

				break;

			}
		}
	};
	public int add_plane_to_surface = 20;
	/**
	 * Gates both drawing the remove-ad button and its hit tests in onTouchEvent.
	 */
	public boolean flgProButton = false;
	protected static final int MSG_BUYPRO = 6;

	/**
	 * Re-reads myPrefs because it can run from the game thread at game over as well as from the
	 * menu button.
	 */
	protected void save_score() {

		myPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

		// rate this app
		if (minutes > 10) {

			if (myPrefs.getBoolean("Rate_app_check", true)) {
				myPrefs.edit().putBoolean("Rate_app_check", true).commit();

			}
		}

		// Writes only when the current score matches or beats the stored best. It saves score as
		// the new best and adds this game's landings to the running total; for example, a stored
		// total of 40 plus 7 landings saves 47. Music is stopped here because every caller is
		// leaving the game.
		if (score >= highscore) {
			int tscore4 = 0;
			prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);

			SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();

			int total4 = prefsPrivate.getInt("TOTAL_LANDED4", tscore4);

			tscore4 = total4 + plane_landed;

			prefsPrivateEditor.putInt("KEY_PRIVATE4", score);
			prefsPrivateEditor.putInt("TOTAL_LANDED4", tscore4);

			if (backgroundSound != null) {
				backgroundSound.stop();
			}

			prefsPrivateEditor.commit();
		}

	}

	public boolean flgClick = false;

	/**
	 * Back (and Home, where delivered) opens the pause dialog instead of leaving. Returning true
	 * consumes the key so the activity is not finished; other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			save_score();
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
			if (backgroundSound != null) {
				backgroundSound.pause();
			}
		}

		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(DIALOG_PAUSED_ID);
			if (backgroundSound != null) {
				backgroundSound.pause();
			}

			flgPause = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Marks that the activity has been paused once, so the next onResume shows the pause dialog.
	 * Music is paused, not released, and onResume replaces it.
	 */
	@Override
	public void onPause() {
		pause_1st_skip = 1;

		if (backgroundSound != null) {
			backgroundSound.pause();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	}

	/**
	 * On returning, settings may have changed elsewhere, so they are reloaded. The old music
	 * player is released and a fresh looping one is created if music is enabled, and the pause
	 * dialog stops play resuming instantly.
	 */
	@Override
	public void onResume() {

		if (pause_1st_skip == 1) {

			myPrefs = getSharedPreferences("myPrefs",
					Context.MODE_PRIVATE);
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
			fpsflag = myPrefs.getBoolean("fpsflag", true);
			difficulty_Level = myPrefs.getString("level", "easy");
			clickSound = myPrefs.getBoolean("clickSound", true);

			if (backgroundSoundflag) {
				if (backgroundSound != null) {
					backgroundSound.release();
				}
				try {
					backgroundSound = MediaPlayer.create(getBaseContext(),
							R.raw.music);
					backgroundSound.setLooping(true);
					if (backgroundSound != null) {
						backgroundSound.start();
					}
				} catch (Exception e) {

				}

			}
			// show dialogue setteings
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
		}
		super.onResume();
		TenlogixAds.onResume(this);
	}

	// flurry
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Full screen, kept awake and shown over the lock screen. requestWindowFeature must come
		// before setContentView, which StartVersusPanel calls at the end of onCreate.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// Must be set before the CustomView is built, because its field initialisers compute every
		// zone position from Options.screen_width and screen_height.
		Options.screen_height = height;
		Options.screen_width = width; // Achievement_Status
		AchL1 = getSharedPreferences("R.values.AchLvl1",
				Context.MODE_PRIVATE);
		current_ach = AchL1.getInt("Ach", 0);
		AchEditor = AchL1.edit();

		// read the saved settings
		myPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
		fpsflag = myPrefs.getBoolean("fpsflag", true);
		difficulty_Level = myPrefs.getString("level", "easy");
		clickSound = myPrefs.getBoolean("clickSound", true);

		// Effect players are created only when click sound is enabled, so every one may be null
		// later.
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
				if (backgroundSound != null) {
					backgroundSound.start();
				}
			} catch (Exception e) {

			}
		}

		if (fpsflag == false) {
			flgfps = false;
		}

		// Built once and reused for every lost life. Crash paths change only its title to explain
		// the cause.
		AlertDialog.Builder alt_life = new AlertDialog.Builder(this);

		// Life lost alert message
		alt_life.setMessage("Get a life on every 50 points scored.")
				.setCancelable(false)
				.setNeutralButton("Continue",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// Continue resumes play. It adds the pause length, restarts the
								// emergency clock and clears flgIsCrashed so the game thread goes
								// back to running physics instead of counting crash ticks.
								removeDialog(DIALOG_PAUSED_ID);

								pauseTime += endpause - startpause;
								flgPause = false;
								emergencyStart = System.currentTimeMillis();

								flgIsCrashed = false;

							}

						});
		life_lost = alt_life.create();
		life_lost.setTitle("Chance Lost: Planes Collided. ");
		life_lost.setIcon(R.drawable.icon);

		mDot = new Paint();
		mDot.setColor(Color.RED);
		mDot.setStrokeWidth(2.0f);

		// Created after Options is filled so its size-based fields are valid. The surface thread
		// starts later, in surfaceCreated.
		_panelView = new CustomView(this);

		StartVersusPanel();
	}

	/**
	 * Stacks the game view and the ad container in one FrameLayout. The view added second draws on
	 * top, so the banner overlays the map.
	 */
	private void StartVersusPanel() {

		FrameLayout rl = new FrameLayout(this);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		li = new FrameLayout(ChallengeModeMainMap5.this);

		LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		_panelView.setLayoutParams(param2);

		rl.setLayoutParams(lp);

		rl.addView(_panelView);

		li.setLayoutParams(lp3);

		rl.addView(li);

		setContentView(rl);

		// Hands the container to the ad library, which fills it with a banner.
		TenlogixAds.onCreate(this, li, "Banner", null);

	}

	CustomView _panelView;

	// flurry
	@Override
	protected void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
	}

	private void unlock_of_ach(int ach_n) {
	}

	/**
	 * Game view holding plane state, zone geometry and drawing. Surface callbacks start and stop
	 * the game thread. Touch events arrive on the UI thread and lock the same holder the thread
	 * locks while it runs physics and draws.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {
		private TutorialThread _thread;
		public Bitmap bitmap;
		public Bitmap background;
		private final Paint tPaint = new Paint();
		public int screen_width = Options.screen_width;
		public int screen_height = Options.screen_height;
		public int score_limit = 20;
		/**
		 * Horizontal line a landing plane must cross before it is treated as on the ground: 70% of
		 * width for right-side planes, 33% for left-side ones. On an 800-wide screen these are 560
		 * and 264.
		 */
		public int YellowZoneX2 = (int) ((double) (0.7 * (double) screen_width));
		public int YellowZoneX2Left = (int) ((double) (0.33 * (double) screen_width));

		/**
		 * Runway rectangles where a drag may not end, as fractions of the screen. On 800×480 the
		 * left runway band is x below 280 with y between 220 and 268.
		 */
		public int resXLeftRunway = (int) ((double) (0.35 * (double) screen_width));
		public int resY1LeftRunway = (int) ((double) (0.46 * (double) screen_height));
		public int resY2LeftRunway = (int) ((double) (0.56 * (double) screen_height));
		public int resXRightRunway = (int) ((double) (0.68 * (double) screen_width));
		public int resY1RightRunway = (int) ((double) (0.46 * (double) screen_height));
		public int resY2RightRunway = (int) ((double) (0.56 * (double) screen_height));
		public int resX1UpRunway = (int) ((double) (0.4 * (double) screen_width));
		public int resX2UpRunway = (int) ((double) (0.6 * (double) screen_width));
		public int resYUpRunway = (int) ((double) (0.3 * (double) screen_height));

		/**
		 * Central box where service paths may end, plus a horizontal band for collision checks. On
		 * 800×480 the box is x 240..616 and y 81..384, and only planes with x between 120 and 680
		 * are checked for warnings and crashes.
		 */
		private int restrictedX1 = (int) ((double) (0.3 * (double) screen_width)), restrictedX2 = (int) ((double) (0.77 * (double) screen_width)), restrictedY1 = (int) ((double) (0.17 * (double) screen_height)), restrictedY2 = (int) ((double) (0.8 * (double) screen_height)), restrictedX_RightSide = (int) ((double) (0.85 * (double) screen_width)),
				restrictedX_LeftSide = (int) ((double) (0.15 * (double) screen_width));
		private int pscore1;
		public boolean flgdraged = true;
		/**
		 * Every active plane. Physics removes departed planes, the game thread removes wrecks, and
		 * touch edits the selected plane's route. All three do this while holding the surface
		 * holder lock.
		 */
		public ArrayList<PlaneClassChallengeModeMap5> flying_Objects = null;
		public PlaneClassChallengeModeMap5 helicopter = null;
		public int x_index = 0, y_index = 0, index = 0, direction = 0, direction2 = 0;
		int Arrivaly = 0, Arrivalx = 0;
		
		public boolean flgfirst = true;
		public boolean flgsecond = true;
		public boolean flgLine = true, flgModes = false, flgPlayAgain = true, flgdelta = true;

		private boolean flgmissedmsg, flgpathmsg;

		public boolean flgMissedLandingZone = false;
		public boolean flgGoodJob = false;
		public boolean flgWrongPath = false;
		public boolean flgFuelUnlocked = false;
		public boolean flgTerminalUnlocked = false;
		public boolean flgMUnlocked = false;

		public Paint mBitmapPaint;
		public Paint fpsPaint;
		private Paint rectPaint;
		private Paint msgPaint, msgPaint2, ePaint;

		public Bitmap yellowPlane, yellowPlaneBig;
		private Bitmap yellowPlaneglow, yellowPlaneglowBig, blackPlaneBig;
		public Bitmap lock;
		private Bitmap fuelUnlocked, terminalUnlocked, mUnlocked, landingZoneMissed, goodJob, sectionLocked, wrongpathb;
		private Bitmap chances;

		/**
		 * The plane being dragged. It is set on ACTION_DOWN and cleared on release, or earlier
		 * when a path snaps into a zone or is rejected, after which later move events for that
		 * gesture do nothing.
		 */
		PlaneClassChallengeModeMap5 objTouched = null;

		/**
		 * msgcounter counts frames of the current banner. Every place that raises a banner flag
		 * resets it to 0 so the animation starts over.
		 */
		int counter = 0, counter1 = 0, counter2 = 0, msgcounter = 0;

		private int emv, planetype, fps;
		private float down_mX, down_mY, up_Xf, up_Yf, sleep;

		public float lineX;
		public float lineY;

		private String msg = "", missedmsg;

		DashPathEffect dashPath;

		float mX, mY, Xf, Yf;

		Bitmap mBackgroundImage;
		private int pointcounter = 0;
		private int pointmcounter = 21;

		/**
		 * Loads images, paints and the best score, then places two planes: one rising from below
		 * the right column and one from addPlanesFromRightSide descending from above. That call
		 * also sets flgRightSide to false, so the next spawn comes from the left.
		 */
		public CustomView(Context cxt) {
			super(cxt);
			getHolder().addCallback(this);
			setFocusable(true);

			prefsPrivate = ChallengeModeMainMap5.this.getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);

			// pscore1 is still 0 here, so a map with no saved best starts at 0.
			highscore = prefsPrivate.getInt("KEY_PRIVATE4", pscore1);

			ChallengeModeMainMap5.this.rand = new Random();
			ChallengeModeMainMap5.this.rand2 = new Random();
			ChallengeModeMainMap5.this.rand3 = new Random();
			flying_Objects = new ArrayList<PlaneClassChallengeModeMap5>();
			yellowPlane = BitmapFactory.decodeResource(getResources(), R.drawable.redplanesmall);
			yellowPlaneglow = BitmapFactory.decodeResource(getResources(), R.drawable.redglowsmall);

			yellowPlaneBig = BitmapFactory.decodeResource(getResources(), R.drawable.redplanebig);
			yellowPlaneglowBig = BitmapFactory.decodeResource(getResources(), R.drawable.redglowbig);
			blackPlaneBig = BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig);
			hi_score = BitmapFactory.decodeResource(getResources(), R.drawable.hi_score);
			hi_score2 = BitmapFactory.decodeResource(getResources(), R.drawable.hi_score2);
			life_bonus = BitmapFactory.decodeResource(getResources(), R.drawable.bonusi);

			boombitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blast);
			arrivalsmall = BitmapFactory.decodeResource(getResources(), R.drawable.arrival);
			arrivallarge = BitmapFactory.decodeResource(getResources(), R.drawable.arrival_large);

			// These activity-level bitmaps must exist before the first plane is placed, because
			// pause's width and height fix the spawn columns and offsets.
			play = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			pause = BitmapFactory.decodeResource(getResources(), R.drawable.pause1);
			ply = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			frwd = BitmapFactory.decodeResource(getResources(), R.drawable.frwd);

			removead = BitmapFactory.decodeResource(getResources(), R.drawable.removead);

			lock = BitmapFactory.decodeResource(getResources(), R.drawable.locked);

			fuelUnlocked = BitmapFactory.decodeResource(getResources(), R.drawable.fuelunlocked);
			terminalUnlocked = BitmapFactory.decodeResource(getResources(), R.drawable.terminalunlocked);
			mUnlocked = BitmapFactory.decodeResource(getResources(), R.drawable.munlocked);
			landingZoneMissed = BitmapFactory.decodeResource(getResources(), R.drawable.landingzonemissed);
			landingZoneMissed = BitmapFactory.decodeResource(getResources(), R.drawable.landingzonemissed);
			goodJob = BitmapFactory.decodeResource(getResources(), R.drawable.goodjob);
			sectionLocked = BitmapFactory.decodeResource(getResources(), R.drawable.sectionlocked);
			wrongpathb = BitmapFactory.decodeResource(getResources(), R.drawable.wrongpath);

			fuel_b = BitmapFactory.decodeResource(getResources(), R.drawable.fuel_b);
			terminal_b = BitmapFactory.decodeResource(getResources(), R.drawable.terminal_b);
			workshop_b = BitmapFactory.decodeResource(getResources(), R.drawable.workshop_b);
			runway_b = BitmapFactory.decodeResource(getResources(), R.drawable.runway_b);

			seek1 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar1);
			seek2 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar2);
			seek3 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar3);
			seek4 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar4);
			seek5 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar5);
			seekg = BitmapFactory.decodeResource(getResources(), R.drawable.seekbarg);

			chances = BitmapFactory.decodeResource(getResources(), R.drawable.chances);

			// First plane enters at the right column, four pause-button heights below the bottom
			// edge, with its target at y 0. Its arrival marker sits half a pause height above the
			// bottom edge.
			PlaneClassChallengeModeMap5 objYellow = new PlaneClassChallengeModeMap5(
					BitmapFactory.decodeResource(getResources(),
							R.drawable.redplanebig), BitmapFactory
							.decodeResource(getResources(),
									R.drawable.plane2rightbbig), screen_width
							- pause.getWidth(), screen_height + pause.getHeight()
							* 4, screen_width - pause.getWidth(), 0, 1);

			objYellow.Arrivalx = screen_width - pause.getWidth();
			objYellow.Arrivaly = screen_height - pause.getHeight() / 2;

			objYellow.rightside = true;

			flying_Objects.add(objYellow);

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
			msgPaint.setStyle(Paint.Style.FILL);
			msgPaint.setTypeface(Typeface.SANS_SERIF);
			msgPaint2.setColor(Color.WHITE);
			msgPaint2.setTextSize(25);
			msgPaint2.setFakeBoldText(true);
			msgPaint2.setAntiAlias(true);
			msgPaint2.setStyle(Paint.Style.FILL);
			msgPaint2.setTypeface(Typeface.SANS_SERIF);

			ePaint.setTextSize(20);
			ePaint.setColor(Color.RED);
			ePaint.setFakeBoldText(true);
			ePaint.setAntiAlias(true);
			ePaint.setStyle(Paint.Style.FILL);
			ePaint.setTypeface(Typeface.SANS_SERIF);

			rectPaint.setColor(Color.BLACK);
			rectPaint.setStyle(Paint.Style.FILL);
			rectPaint.setAntiAlias(true);
			rectPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.INNER));

			tPaint.setColor(Color.BLACK);

			// Screens wider than 300 and narrower than 360 pixels get 10-point HUD text; all
			// others get 20.
			if ((screen_width > 300) && (screen_width < 360)) {

				fpsPaint.setTextSize(10);
				fpsPaint.setFakeBoldText(true);
				fpsPaint.setAntiAlias(true);
				fpsPaint.setStyle(Paint.Style.FILL);
				tPaint.setTextSize(10);
				tPaint.setFakeBoldText(true);
				tPaint.setAntiAlias(true);
				tPaint.setStyle(Paint.Style.FILL);
				tPaint.setTypeface(Typeface.SANS_SERIF);

			} else {
				fpsPaint.setTextSize(20);
				fpsPaint.setFakeBoldText(true);
				fpsPaint.setAntiAlias(true);
				fpsPaint.setStyle(Paint.Style.FILL);
				tPaint.setTextSize(20);
				tPaint.setFakeBoldText(true);
				tPaint.setAntiAlias(true);
				tPaint.setStyle(Paint.Style.FILL);
				tPaint.setTypeface(Typeface.SANS_SERIF);
			}
			// The map is stretched to the exact screen size so the zone fractions used elsewhere
			// line up with the artwork.
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.map5);
			bitmap = Bitmap.createScaledBitmap(bitmap, screen_width,
					screen_height, true);
			tPaint.setColor(Color.BLACK);
			fpsPaint.setColor(Color.BLACK);
			// pauseTime is static, so a previous game's pause total must be cleared before this
			// game's clock starts.
			pauseTime = 0;
			addPlanesFromRightSide();

		}

		/**
		 * Called by the game thread with the locked canvas, not by the view system. Layers go from
		 * background, locks and banners, through clock and HUD, to planes and the high-score
		 * slide. Any exception drops the rest of that frame.
		 */
		@Override
		public void onDraw(Canvas cnv) {
			try {
				if (bitmap != null) {
					cnv.drawBitmap(bitmap, 0, 0, null);// draw the map background

				}

				// A lock icon sits over each zone still locked, at fixed fractions matching the
				// map image.
				if (terminal2Locked) {
					cnv.drawBitmap(lock, (int) ((double) (.5 * screen_width)),
							(int) ((double) (.76 * screen_height)), null);

				}
				if (m1Locked) {
					cnv.drawBitmap(lock, (int) ((double) (.27 * screen_width)),
							(int) ((double) (.3 * screen_height)), null);

				}
				if (fuel2Locked) {
					cnv.drawBitmap(lock, (int) ((double) (.74 * screen_width)),
							(int) ((double) (.3 * screen_height)), null);

				}

				// Life-bonus animation: over 100 frames the icon rises one pixel per frame from
				// mid-height. On frame 1 the achievement sound is stopped, prepared again
				// (required after stop) and started, so it plays from the beginning.
				if (flgLifeIncrease) {
					lifeIncreaseCounter++;

					if (lifeIncreaseCounter >= 0 && lifeIncreaseCounter <= 50) {

						if (lifeIncreaseCounter == 1) {

							if (achievement != null) {
								achievement.stop();
							}
							try {
								achievement.prepare();
							} catch (Exception e) {
							}

							if (achievement != null) {
								if (!achievement.isPlaying()) {
									achievement.start();
								}
							}

						}

						if (life_bonus != null) {
							cnv.drawBitmap(life_bonus, screen_width / 2,
									((screen_height / 2) - lifeIncreaseCounter),
									mBitmapPaint);
						}

					} else if (lifeIncreaseCounter > 50
							&& lifeIncreaseCounter <= 100) {
						if (life_bonus != null) {
							cnv.drawBitmap(life_bonus, screen_width / 2,
									((screen_height / 2) - lifeIncreaseCounter),
									mBitmapPaint);
						}
					} else {
						flgLifeIncrease = false;
						lifeIncreaseCounter = 0;

					}
				}

				// The button sits at 12% of width on 800-pixel-wide screens and 13% otherwise.
				// onTouchEvent repeats the same bounds.
				if (ChallengeModeMainMap5.this.flgProButton) {
					if (screen_width == 800) {
						if (removead != null) {
							cnv.drawBitmap(removead,
									(int) ((double) (.12 * (double) screen_width)),
									screen_height - removead.getHeight(), null);
						}
					} else {
						if (removead != null) {
							cnv.drawBitmap(removead,
									(int) ((double) (.13 * (double) screen_width)),
									screen_height - removead.getHeight(), null);
						}
					}

				}

				// Only the first raised banner in this chain is drawn, and each branch clears the
				// others. Good job lasts about 80 frames: it is drawn 40 px above centre for
				// counts 0–20 and 40–60 and 35 px above for 20–40 and 60–80, which makes it bob,
				// then its flag drops.
				if (flgGoodJob) {

					flgMissedLandingZone = false;
					ChallengeModeMainMap5.this.flgLocked = false;
					flgFuelUnlocked = false;
					flgTerminalUnlocked = false;
					flgMUnlocked = false;
					flgMissedLandingZone = false;
					flgWrongPath = false;
					if ((msgcounter >= 0 && msgcounter <= 20)
							|| (msgcounter >= 40 && msgcounter <= 60)) {

						cnv.drawBitmap(goodJob, screen_width / 3,
								(screen_height / 2) - 40, null);

						msgcounter++;
					}

					if ((msgcounter >= 20 && msgcounter <= 40)
							|| (msgcounter >= 60 && msgcounter <= 80)) {

						cnv.drawBitmap(goodJob, screen_width / 3,
								(screen_height / 2) - 35, null);

						msgcounter++;
					}

					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
					}

				} else if (ChallengeModeMainMap5.this.flgLocked) {
					flgGoodJob = false;
					flgMissedLandingZone = false;
					flgFuelUnlocked = false;
					flgTerminalUnlocked = false;
					flgMUnlocked = false;
					flgMissedLandingZone = false;
					flgWrongPath = false;

					if ((msgcounter >= 0 && msgcounter <= 25)
							|| (msgcounter >= 50 && msgcounter <= 75)) {

						cnv.drawBitmap(sectionLocked, screen_width / 4,
								(screen_height / 2) - 40, null);

						msgcounter++;
					}

					if ((msgcounter >= 25 && msgcounter <= 50)
							|| (msgcounter >= 75 && msgcounter <= 100)) {

						cnv.drawBitmap(sectionLocked, screen_width / 4,
								(screen_height / 2) - 35, null);

						msgcounter++;
					}

					if (msgcounter > 100) {
						flgGoodJob = false;
						ChallengeModeMainMap5.this.flgLocked = false;
						flgFuelUnlocked = false;
						flgTerminalUnlocked = false;
						flgMUnlocked = false;
						flgMissedLandingZone = false;
					}

				} else if (flgFuelUnlocked) {
					flgGoodJob = false;
					flgMissedLandingZone = false;
					ChallengeModeMainMap5.this.flgLocked = false;
					flgTerminalUnlocked = false;
					flgMUnlocked = false;
					flgMissedLandingZone = false;
					flgWrongPath = false;

					if ((msgcounter >= 0 && msgcounter <= 25)
							|| (msgcounter >= 50 && msgcounter <= 75)) {

						cnv.drawBitmap(fuelUnlocked, screen_width / 4,
								(screen_height / 2) - 40, null);

						msgcounter++;
					}

					if ((msgcounter >= 25 && msgcounter <= 50)
							|| (msgcounter >= 75 && msgcounter <= 100)) {

						cnv.drawBitmap(fuelUnlocked, screen_width / 4,
								(screen_height / 2) - 35, null);

						msgcounter++;
					}

					if (msgcounter > 100) {
						flgGoodJob = false;
						ChallengeModeMainMap5.this.flgLocked = false;
						flgFuelUnlocked = false;
						flgTerminalUnlocked = false;
						flgMUnlocked = false;
						flgMissedLandingZone = false;
					}
				} else if (flgTerminalUnlocked) {
					flgGoodJob = false;
					flgMissedLandingZone = false;
					ChallengeModeMainMap5.this.flgLocked = false;
					flgFuelUnlocked = false;
					flgMUnlocked = false;
					flgMissedLandingZone = false;
					flgWrongPath = false;

					if ((msgcounter >= 0 && msgcounter <= 25)
							|| (msgcounter >= 50 && msgcounter <= 75)) {

						cnv.drawBitmap(terminalUnlocked, screen_width / 4,
								(screen_height / 2) - 40, null);

						msgcounter++;
					}

					if ((msgcounter >= 25 && msgcounter <= 50)
							|| (msgcounter >= 75 && msgcounter <= 100)) {

						cnv.drawBitmap(terminalUnlocked, screen_width / 4,
								(screen_height / 2) - 35, null);

						msgcounter++;
					}

					if (msgcounter > 100) {
						flgGoodJob = false;
						ChallengeModeMainMap5.this.flgLocked = false;
						flgFuelUnlocked = false;
						flgTerminalUnlocked = false;
						flgMUnlocked = false;
						flgMissedLandingZone = false;
					}

				} else if (flgMUnlocked) {
					flgGoodJob = false;
					flgMissedLandingZone = false;
					ChallengeModeMainMap5.this.flgLocked = false;
					flgFuelUnlocked = false;
					flgTerminalUnlocked = false;
					flgMissedLandingZone = false;
					flgWrongPath = false;

					if ((msgcounter >= 0 && msgcounter <= 25)
							|| (msgcounter >= 50 && msgcounter <= 75)) {

						cnv.drawBitmap(mUnlocked, screen_width / 4,
								(screen_height / 2) - 40, null);

						msgcounter++;
					}

					if ((msgcounter >= 25 && msgcounter <= 50)
							|| (msgcounter >= 75 && msgcounter <= 100)) {

						cnv.drawBitmap(mUnlocked, screen_width / 4,
								(screen_height / 2) - 35, null);

						msgcounter++;
					}

					if (msgcounter > 100) {
						flgGoodJob = false;
						ChallengeModeMainMap5.this.flgLocked = false;
						flgFuelUnlocked = false;
						flgTerminalUnlocked = false;
						flgMUnlocked = false;
						flgMissedLandingZone = false;
					}

				} else if (flgMissedLandingZone) {
					flgGoodJob = false;
					ChallengeModeMainMap5.this.flgLocked = false;
					flgFuelUnlocked = false;
					flgTerminalUnlocked = false;
					flgMUnlocked = false;
					flgWrongPath = false;

					if ((msgcounter >= 0 && msgcounter <= 25)
							|| (msgcounter >= 50 && msgcounter <= 75)) {

						cnv.drawBitmap(landingZoneMissed, screen_width / 4,
								(screen_height / 2) - 40, null);

						msgcounter++;
					}

					if ((msgcounter >= 25 && msgcounter <= 50)
							|| (msgcounter >= 75 && msgcounter <= 100)) {

						cnv.drawBitmap(landingZoneMissed, screen_width / 4,
								(screen_height / 2) - 35, null);

						msgcounter++;
					}

					if (msgcounter > 100) {
						flgGoodJob = false;
						ChallengeModeMainMap5.this.flgLocked = false;
						flgFuelUnlocked = false;
						flgTerminalUnlocked = false;
						flgMUnlocked = false;
						flgMissedLandingZone = false;
					}
				}
				// Separate from the chain above, so it can start in the same frame. It clears all
				// other banner flags and runs an 80-frame bob.
				if (flgWrongPath) {
					flgGoodJob = false;
					flgMissedLandingZone = false;
					ChallengeModeMainMap5.this.flgLocked = false;
					flgFuelUnlocked = false;
					flgTerminalUnlocked = false;
					flgMUnlocked = false;
					flgMissedLandingZone = false;
					if ((msgcounter >= 0 && msgcounter <= 20)
							|| (msgcounter >= 40 && msgcounter <= 60)) {

						cnv.drawBitmap(wrongpathb, screen_width / 4,
								(screen_height / 2) - 40, null);

						msgcounter++;
					}

					if ((msgcounter >= 20 && msgcounter <= 40)
							|| (msgcounter >= 60 && msgcounter <= 80)) {

						cnv.drawBitmap(wrongpathb, screen_width / 4,
								(screen_height / 2) - 35, null);

						msgcounter++;
					}

					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
						flgWrongPath = false;
					}

				}

				// Game clock: elapsed = now − start − pauseTime. For example, 95000 ms since start
				// with 5000 ms paused gives 90000 ms, so minutes = 1 and seconds = 30. startpause
				// and endpause are stamped here so unpause can add the pause length.
				if (flgPause == false) {
					miliseconds = System.currentTimeMillis() - start
							- pauseTime;
					seconds = (int) (miliseconds / 1000.0f);
					minutes = seconds / 60;
					seconds %= 60;
					startpause = System.currentTimeMillis();
					emergencymilliseconds = System.currentTimeMillis()
							- emergencyStart;
				} else if (flgPause == true) {
					endpause = System.currentTimeMillis();
				}

				// display the information of the objects
				if (score < highscore) {
					cnv.drawText("High Score : " + highscore, screen_width / 5
							* 3 + 10, 20f, tPaint);
				} else {
					cnv.drawText("High Score : " + score, screen_width / 5 * 3
							+ 10, 20f, tPaint);
				}

				cnv.drawText("Score : " + score, screen_width / 5 + 10, 20f,
						tPaint);
				cnv.drawText("Fuel : " + fuelPoints, 0, 20f, tPaint);
				cnv.drawText("Terminal : " + terminalPoints, 0, 40f, tPaint);
				cnv.drawText("Maintenance : " + mPoints, 0, 60f, tPaint);

				// Bottom-left icon reflects GameSpeed, and the same corner is the speed toggle in
				// onTouchEvent.
				if (GameSpeed) {
					if (ply != null) {
						cnv.drawBitmap(ply, 0, screen_height - ply.getHeight(),
								mBitmapPaint);
					}

				} else {
					if (frwd != null) {
						cnv.drawBitmap(frwd, 0, screen_height
								- frwd.getHeight(), mBitmapPaint);
					}

				}

				// Bottom-right shows pause while running and play while paused. A tap in that
				// corner opens the pause dialog.
				if (flgPause == false) {
					if (pause != null) {
						cnv.drawBitmap(pause,
								screen_width - pause.getWidth(),
								screen_height - pause.getHeight(), mBitmapPaint);
					}
				} else {
					if (play != null) {
						cnv.drawBitmap(play,
								screen_width - play.getWidth(),
								screen_height - play.getHeight(), mBitmapPaint);
					}
				}

				if (chances != null) {
					cnv.drawBitmap(chances, (screen_width / 2)
							- (chances.getWidth() / 2), screen_height
							- chances.getHeight(), mBitmapPaint);
				}

				cnv.drawText(" X " + life_count,
						(screen_width / 2) + (chances.getWidth() / 2),
						screen_height - chances.getHeight() / 4, tPaint);

				// Planes not yet inside the screen draw an arrival marker at their entry edge
				// before the plane itself.
				for (int i = 0; i < flying_Objects.size(); i++) {

					if (!flying_Objects.get(i).flgOnSurface) {
						flying_Objects.get(i).draw_Notification(cnv,
								arrivalsmall, arrivallarge);
					}
					flying_Objects.get(i).draw(cnv);

				}

				// The rank banner stays active for 41 frames, then display_ach drops and the next
				// rank may be granted.
				if (display_ach) {
					if (counter_to_display_ach <= 40) {
						counter_to_display_ach++;

					} else {
						counter_to_display_ach = 0;
						display_ach = false;
					}
				}

				// hi score
				if ((score) > (highscore) && highscore >= 0) {

					if (cou >= 0) {

						if (cou == 0) {

							if (achievement != null) {
								achievement.stop();
							}
							try {
								achievement.prepare();
							} catch (Exception e) {
							}

							if (achievement != null) {
								if (!achievement.isPlaying()) {
									achievement.start();
								}
							}
						}

						if (hi_score != null) {
							cnv.drawBitmap(hi_score, screen_width - cou,
									screen_height - hi_score.getHeight(),
									mBitmapPaint);
						}

					}
					cou = cou + 5;
				}
			} catch (Exception e) {
			}

		} // end of onDraw code

		/**
		 * One fixed tick of game rules, run by the game thread under the holder lock and skipped
		 * entirely while paused. Order: collisions, timeouts, spawns, plane cap, help trigger,
		 * per-plane zones and ranks and arrivals, movement, then the life bonus.
		 */
		public void updatePhysics(float sleepp, int fpss) {
			sleep = sleepp;
			fps = fpss;

			if (flgPause == false) {

				int j, in;
				// logic to check any two planes warning
				for (j = 0; j < flying_Objects.size() - 1; j++) {

					if ((flying_Objects.get(j).flgOnSurface)
							&& (flying_Objects.get(j).getX() < restrictedX_RightSide)
							&& (flying_Objects.get(j).getX() > restrictedX_LeftSide)) {

						for (in = j + 1; in < flying_Objects.size(); in++) {

							if (flying_Objects.get(in).flgOnSurface
									&& flying_Objects.get(in).getX() < restrictedX_RightSide
									&& flying_Objects.get(in).getX() > restrictedX_LeftSide) {

								
								warningCheck(flying_Objects.get(j),
										flying_Objects.get(in));

								crashCheck(flying_Objects.get(j),
										flying_Objects.get(in));

							}

						}
					}
				}

				// a plane that was not landed in time crashes
				for (int i = 0; i < flying_Objects.size(); i++) {

					// A plane's own timer reaching 31 without flag_landing2 (set when its path
					// ended in the landing strip) makes it crash. It turns into the blast image,
					// loses its route and pauses the game, and the game thread then counts crash
					// ticks from zero.
					if (flying_Objects.get(i).seconds >= 31) {

						if (!flying_Objects.get(i).flag_landing2) {
							flying_Objects.get(i).flgcrash = true;
							flying_Objects.get(i).mPath.reset();
							flying_Objects.get(i).setBitmap(boombitmap,
									boombitmap);

							flying_Objects.get(i).routes.clear();
							flying_Objects.get(i).crashed = true;
							life_lost
									.setTitle("Chance Lost : Unable To Land Plane On Time");
							_thread.crashCounter = 0;
							// stop the screen

							flgPause = true;
							flgIsCrashed = true;
						}
					}
				}

				// creating and adding planes to the screen
				addPlanesByChkSize();

				if (seconds % 28 == 0 && add_plane_counter != 0 && seconds > 0) {
					add_plane_counter = 0;
					addPlanes();
				}
				if (seconds % 29 == 0 && add_plane_counter == 0 && seconds > 0) {
					add_plane_counter++;
				}

				// Raises the cap at exact clock times. Many ticks fall in the same second, but
				// setting max again is harmless. On easy and normal the cap is 3 at 1:00 and
				// reaches 10 at 12:00; hard climbs faster, to 15 at 10:00.
				if ("easy".equals(difficulty_Level) || "normal".equals(difficulty_Level)) {

					if (minutes == 1 && seconds == 0)
						max = 3;
					else if (minutes == 2 && seconds == 0)
						max = 4;

					else if (minutes == 3 && seconds == 0)
						max = 5;

					else if (minutes == 4 && seconds == 0)
						max = 6;
					else if (minutes == 5 && seconds == 30)

						max = 7;
					else if (minutes == 7 && seconds == 0)
						max = 8;

					else if (minutes == 9 && seconds == 30)
						max = 9;

					else if (minutes == 12 && seconds == 0) {

						if ("easy".equals(difficulty_Level)) {
							max = 10;

						} else if ("normal".equals(difficulty_Level)) {
							max = 10;

						}
					}

				} else if ("hard".equals(difficulty_Level)) {

					if (minutes == 1 && seconds == 0)
						max = 3;

					if (minutes == 1 && seconds == 30)
						max = 4;
					else if (minutes == 2 && seconds == 30)
						max = 5;

					else if (minutes == 3 && seconds == 0)
						max = 6;

					else if (minutes == 4 && seconds == 30)
						max = 8;

					else if (minutes == 5 && seconds == 0)
						max = 9;
					else if (minutes == 5 && seconds == 30)

						max = 11;
					else if (minutes == 7 && seconds == 0)
						max = 13;

					else if (minutes == 10 && seconds == 0)
						max = 15;

				}

				// Once the first listed plane has been alive more than 5 seconds, and both
				// preference switches allow it, the landing tutorial is posted. Clearing
				// flg_landing_help first stops it being posted on every later tick.
				if (!flying_Objects.isEmpty()
						&& flying_Objects.get(0).seconds > 5) {

					if (flg_landing_help
							&& myPrefs.getBoolean("show_landing_help", true)
							&& myPrefs.getBoolean("once_show_landing_help",
									true)) {

						flg_landing_help = false;
						m_Handler
								.sendEmptyMessage(MSG_SHOW_LANDING_HELP);
					}
				}

				// update landing zones, achievements and landing state of each plane
				for (int i = 0; i < flying_Objects.size(); i++) {

					

					// The first tick a plane is fully inside the screen it counts as on the
					// surface. From then on it is collision-checked and drawn without an arrival
					// marker.
					if ((!flying_Objects.get(i).flgOnSurface)
							&& (flying_Objects.get(i).getX() > 0)
							&& (flying_Objects.get(i).getX() < screen_width)
							&& (flying_Objects.get(i).getY() > 0)
							&& (flying_Objects.get(i).getY() < screen_height)) {
						flying_Objects.get(i).flgOnSurface = true;
					}

					// Departing planes switch to the large bitmap once above 10% of screen height.
					if ((flying_Objects.get(i).flag_take_off)
							&& (flying_Objects.get(i).getY() < (int) ((0.1) * (double) (Options.screen_height))))

					{

						flying_Objects.get(i).setBitmap(yellowPlaneBig,
								blackPlaneBig);

					}

					// Rewrites the plane's target rectangles every tick from screen fractions
					// according to event_place. Case 1 is three terminal gates at 77–86% height;
					// on an 800-wide screen gate one spans x 288..336.
					if (flying_Objects.get(i).event_place == 1) {
						flying_Objects.get(i).flg_draw_terminal_sign = true;

						flying_Objects.get(i).tempZone1X1 = (int) ((double) (.36 * (double) screen_width));
						flying_Objects.get(i).tempZone1X2 = (int) ((double) (.42 * (double) screen_width));
						flying_Objects.get(i).tempZone1Y1 = (int) ((double) (.77 * (double) screen_height));
						flying_Objects.get(i).tempZone1Y2 = (int) ((double) (.86 * (double) screen_height));

						flying_Objects.get(i).tempZone2X1 = (int) ((double) (.485 * (double) screen_width));
						flying_Objects.get(i).tempZone2X2 = (int) ((double) (.545 * (double) screen_width));
						flying_Objects.get(i).tempZone2Y1 = (int) ((double) (.77 * (double) screen_height));
						flying_Objects.get(i).tempZone2Y2 = (int) ((double) (.86 * (double) screen_height));

						flying_Objects.get(i).tempZone3X1 = (int) ((double) (.625 * (double) screen_width));
						flying_Objects.get(i).tempZone3X2 = (int) ((double) (.685 * (double) screen_width));
						flying_Objects.get(i).tempZone3Y1 = (int) ((double) (.77 * (double) screen_height));
						flying_Objects.get(i).tempZone3Y2 = (int) ((double) (.86 * (double) screen_height));

						
					} else if (flying_Objects.get(i).event_place == 2) {
						flying_Objects.get(i).flg_draw_fuel_sign = true;

						flying_Objects.get(i).tempZone1X1 = (int) ((double) (.73 * (double) screen_width));
						flying_Objects.get(i).tempZone1X2 = (int) ((double) (.77 * (double) screen_width));
						flying_Objects.get(i).tempZone1Y1 = (int) ((double) (.305 * (double) screen_height));
						flying_Objects.get(i).tempZone1Y2 = (int) ((double) (.405 * (double) screen_height));

						flying_Objects.get(i).tempZone2X1 = (int) ((double) (.73 * (double) screen_width));
						flying_Objects.get(i).tempZone2X2 = (int) ((double) (.77 * (double) screen_width));
						flying_Objects.get(i).tempZone2Y1 = (int) ((double) (.605 * (double) screen_height));
						flying_Objects.get(i).tempZone2Y2 = (int) ((double) (.705 * (double) screen_height));

						

					} else if (flying_Objects.get(i).event_place == 3) {
						flying_Objects.get(i).flg_draw_work_sign = true;

						flying_Objects.get(i).tempZone1X1 = (int) ((double) (.256 * (double) screen_width));
						flying_Objects.get(i).tempZone1X2 = (int) ((double) (.298 * (double) screen_width));
						flying_Objects.get(i).tempZone1Y1 = (int) ((double) (.295 * (double) screen_height));
						flying_Objects.get(i).tempZone1Y2 = (int) ((double) (.405 * (double) screen_height));

						flying_Objects.get(i).tempZone2X1 = (int) ((double) (.256 * (double) screen_width));
						flying_Objects.get(i).tempZone2X2 = (int) ((double) (.298 * (double) screen_width));
						flying_Objects.get(i).tempZone2Y1 = (int) ((double) (.605 * (double) screen_height));
						flying_Objects.get(i).tempZone2Y2 = (int) ((double) (.725 * (double) screen_height));

						

					} else if (flying_Objects.get(i).event_place == 20) {

						if (flying_Objects.get(i).rightside) {

							flying_Objects.get(i).tempZone2X1 = (int) ((double) (.8681 * (double) screen_width));
							flying_Objects.get(i).tempZone2X2 = (int) ((double) (.81 * (double) screen_width));
						} else {

							flying_Objects.get(i).tempZone2X1 = (int) ((double) (.17 * (double) screen_width));
							flying_Objects.get(i).tempZone2X2 = (int) ((double) (.22 * (double) screen_width));

						}

						flying_Objects.get(i).tempZone2Y1 = (int) ((double) (.46 * (double) screen_height));
						flying_Objects.get(i).tempZone2Y2 = (int) ((double) (.56 * (double) screen_height));

						

					} else if (flying_Objects.get(i).event_place == 0) {

						flying_Objects.get(i).flg_draw_runway_sign = true;

						flying_Objects.get(i).tempZone1X1 = (int) ((double) (.4825 * (double) screen_width));
						flying_Objects.get(i).tempZone1X2 = (int) ((double) (.5425 * (double) screen_width));
						flying_Objects.get(i).tempZone1Y1 = (int) ((double) (.31 * (double) screen_height));
						flying_Objects.get(i).tempZone1Y2 = (int) ((double) (.3 * (double) screen_height));

						

					}

					// add achievement

					if (current_ach <= 0) {

						PlayAgain.rank = "BEGINNER";
						if (score >= 100) {
							if (!display_ach) {
								display_ach = true;
								unlock_of_ach(6559);
								ach_text = "BEGINNER";
								PlayAgain.rank = "BEGINNER";
								AchEditor.putInt("Ach", 1);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 1) {

						if (score >= 200) {
							unlock_of_ach(6561);
							if (!display_ach) {
								ach_text = "TRAINEE";
								PlayAgain.rank = "TRAINEE";
								display_ach = true;
								AchEditor.putInt("Ach", 2);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 2) {

						if (score >= 300) {
							unlock_of_ach(6563);
							if (!display_ach) {
								ach_text = "AMETEUR ";
								PlayAgain.rank = "AMETEUR ";
								display_ach = true;
								AchEditor.putInt("Ach", 3);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 3) {

						if (score >= 400) {
							unlock_of_ach(6565);
							if (!display_ach) {
								ach_text = "CONTROLLER";
								PlayAgain.rank = "CONTROLLER";
								display_ach = true;
								AchEditor.putInt("Ach", 4);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 4) {

						if (score >= 500) {
							unlock_of_ach(6567);
							if (!display_ach) {
								ach_text = "CONDUCTOR";
								PlayAgain.rank = "CONDUCTOR";
								display_ach = true;
								AchEditor.putInt("Ach", 5);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 5) {

						if (score >= 600) {
							unlock_of_ach(6569);
							if (!display_ach) {
								ach_text = "AIR MAN";
								PlayAgain.rank = "AIR MAN";
								display_ach = true;
								AchEditor.putInt("Ach", 6);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 6) {

						if (score >= 700) {
							unlock_of_ach(6571);
							if (!display_ach) {
								ach_text = "OFFICER";
								PlayAgain.rank = "OFFICER";
								display_ach = true;
								AchEditor.putInt("Ach", 7);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 7) {

						if (score >= 800) {
							unlock_of_ach(6573);
							if (!display_ach) {
								ach_text = "Senior Office";
								PlayAgain.rank = "Senior Office";
								display_ach = true;
								AchEditor.putInt("Ach", 8);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 8) {

						if (score >= 900) {
							unlock_of_ach(6575);
							if (!display_ach) {
								ach_text = "Executive Officer";
								PlayAgain.rank = "Executive Officer";
								display_ach = true;
								AchEditor.putInt("Ach", 9);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					} else if (current_ach == 9) {

						if (score >= 1000) {
							unlock_of_ach(6577);
							if (!display_ach) {
								ach_text = "Junior Manager";
								PlayAgain.rank = "Junior Manager";
								display_ach = true;
								AchEditor.putInt("Ach", 10);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 10) {

						unlock_of_ach(6579);
						if (score >= 1100) {
							if (!display_ach) {
								ach_text = "Senior Manager ";
								PlayAgain.rank = "Senior Manager ";
								display_ach = true;
								AchEditor.putInt("Ach", 11);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);

							}

						}
					} else if (current_ach == 11) {

						unlock_of_ach(6581);
						if (score >= 1200) {
							if (!display_ach) {
								ach_text = "Control Room Manager";
								PlayAgain.rank = "Control Room Manager";
								display_ach = true;
								AchEditor.putInt("Ach", 12);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					} else if (current_ach == 12) {

						unlock_of_ach(6583);
						if (score >= 1300) {
							if (!display_ach) {
								ach_text = "Aviation Captain";
								PlayAgain.rank = "Aviation Captain";
								display_ach = true;
								AchEditor.putInt("Ach", 13);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					} else if (current_ach == 13) {

						if (score >= 1400) {
							unlock_of_ach(6585);
							if (!display_ach) {
								ach_text = "Senior Aviation Captain";
								PlayAgain.rank = "Senior Aviation Captain";
								display_ach = true;
								AchEditor.putInt("Ach", 14);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					} else if (current_ach == 14) {

						if (score >= 1500) {
							unlock_of_ach(6587);
							if (!display_ach) {
								ach_text = "Flight Director";
								PlayAgain.rank = "Flight Director";
								display_ach = true;
								AchEditor.putInt("Ach", 15);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					} else if (current_ach == 15) {

						if (score >= 1600) {
							unlock_of_ach(6589);
							if (!display_ach) {
								ach_text = "TERMINAL MANAGER ";
								PlayAgain.rank = "TERMINAL MANAGER ";
								display_ach = true;
								AchEditor.putInt("Ach", 16);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);

							}

						}
					} else if (current_ach == 16) {

						if (score >= 1700) {
							unlock_of_ach(6591);
							if (!display_ach) {
								ach_text = "RUNWAY MANAGER";
								PlayAgain.rank = "RUNWAY MANAGER";
								display_ach = true;
								AchEditor.putInt("Ach", 17);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					} else if (current_ach == 17) {

						unlock_of_ach(6593);
						if (score >= 1800) {
							if (!display_ach) {
								ach_text = "SKY MARSHAL ";
								PlayAgain.rank = "RUNWAY MANAGER";
								display_ach = true;
								AchEditor.putInt("Ach", 18);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);

							}

						}
					} else if (current_ach == 18) {

						unlock_of_ach(6595);
						if (score >= 1900) {
							if (!display_ach) {
								ach_text = "RUNWAY DIRECTOR";
								PlayAgain.rank = "RUNWAY DIRECTOR";
								display_ach = true;
								AchEditor.putInt("Ach", 19);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);

							}

						}
					} else if (current_ach == 19) {

						if (score >= 2000) {
							unlock_of_ach(6597);
							if (!display_ach) {
								ach_text = "GUIDE TROOPER";
								PlayAgain.rank = "GUIDE TROOPER";
								display_ach = true;
								AchEditor.putInt("Ach", 20);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					} else if (current_ach == 20) {

						if (score >= 2200) {
							unlock_of_ach(6599);
							if (!display_ach) {
								ach_text = "CRAFTS MAN";
								PlayAgain.rank = "CRAFTS MAN";
								display_ach = true;
								AchEditor.putInt("Ach", 21);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					} else if (current_ach == 21) {

						if (score >= 2500) {
							unlock_of_ach(6601);
							if (!display_ach) {
								ach_text = "CHIEF MARSHAL";
								PlayAgain.rank = "CHIEF MARSHAL";
								display_ach = true;
								AchEditor.putInt("Ach", 22);
								AchEditor.commit();
								current_ach = AchL1.getInt("Ach", 0);
							}

						}
					}

					// end of achievemnets

				

					// check if the plane is collide with landing zone
					if (flying_Objects.get(i).PlaneType == 1) {

						// A plane that snapped into the landing strip and used up its route enters
						// landing mode once: sound, small bitmap and a landing count. When it
						// crosses the ground line it stops (update_flag), counts as landed, and
						// takes its assigned service from event_place1, which is then parked at
						// 25.
						if ((flying_Objects.get(i).flgGoforLand)
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size())

						{
							flying_Objects.get(i).mPath.reset();
							if (!flying_Objects.get(i).flgLandingMode
									&& !flying_Objects.get(i).Landed_flag) {
								if (landsound != null) {
									landsound.start();
								}
								flying_Objects.get(i).setBitmap(yellowPlane,
										blackPlaneBig);
								flying_Objects.get(i).flgLandingMode = true;
								flying_Objects.get(i).linedrawing = true;
								plane_landed++;
							}

							// For right-side planes only the x test applies. Left-side planes must
							// also be in landing mode with no service flag set, so a plane that
							// already has a service does not land twice.
							if ((((flying_Objects.get(i).getX() < YellowZoneX2) && (flying_Objects
									.get(i).rightside)))
									|| (flying_Objects.get(i).getX() > YellowZoneX2Left
											&& (flying_Objects.get(i).rightside == false)
											&& flying_Objects.get(i).flgLandingMode
											&& flying_Objects.get(i).fuel_flg == false
											&& flying_Objects.get(i).workshop_flg == false && flying_Objects
											.get(i).terminal_flg == false))

							{
								
								flying_Objects.get(i).update_flag = true;
								flying_Objects.get(i).Landed_flag = true;
								flying_Objects.get(i).flgLandingMode = false;

								flying_Objects.get(i).event_place = flying_Objects
										.get(i).event_place1;
								flying_Objects.get(i).event_place1 = 25;

								flying_Objects.get(i).x_index++;
								// for categories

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

						// Route finished on a fuel pad: the plane stops, shows its service bar,
						// and counts once through fuelFlag. The tenth fueling unlocks the second
						// pad, shows the unlock banner and plays the unlock sound.
						if (flying_Objects.get(i).x_index != 0
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).fuel_flg
								&& flying_Objects.get(i).Picked_land)

						{

							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).seek_check = true;
							flying_Objects.get(i).flgLandingMode = false;

							flying_Objects.get(i).flg_draw_fuel_sign = false;
							if (flying_Objects.get(i).fuelFlag == true) {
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
							}
						}

						else if (flying_Objects.get(i).x_index != 0
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).terminal_flg
								&& flying_Objects.get(i).Picked_land)

						{

							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).seek_check = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flg_draw_terminal_sign = false;
							if (flying_Objects.get(i).terminalFlag == true) {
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
						} else if (flying_Objects.get(i).x_index != 0
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).workshop_flg
								&& flying_Objects.get(i).Picked_land)

						{

							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).seek_check = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flg_draw_work_sign = false;
							if (flying_Objects.get(i).mFlag == true) {
								flying_Objects.get(i).mFlag = false;
								flying_Objects.get(i).scorecount++;
								mPoints++;
								if (mPoints == 10) {
									m1Locked = false;
									flgMUnlocked = true;

									msgcounter = 0;
									if (unlocked != null) {
										unlocked.start();
									}
								}

							}
						}

						else if (flying_Objects.get(i).runway_flg
								&& flying_Objects.get(i).x_index != 0
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).Picked_land)

						{
							flying_Objects.get(i).update_flag = false;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flag_take_off = true;
							flying_Objects.get(i).flg_draw_runway_sign = false;
							flying_Objects.get(i).flgtakeoffspeed = true;
						}

						// A landed plane whose route ended outside every zone (Picked_land false)
						// loses its route and is held touched. The movement loop below then skips
						// it until the player draws a new path.
						if ((flying_Objects.get(i).x_index != 0)
								&& (flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size())
								&& flying_Objects.get(i).Landed_flag
								&& flying_Objects.get(i).Picked_land == false
								&& !flying_Objects.get(i).flag_take_off)

						{
							flying_Objects.get(i).routes.clear();
							flying_Objects.get(i).mPath.reset();
							flying_Objects.get(i).setTouched(true);

						}

						// Leaving more than 25 px above the top completes a departure: score rises
						// by the services done (for example fuel plus terminal adds 2), and the
						// plane is removed from the list.
						if (flying_Objects.get(i).runway_flg
								&& flying_Objects.get(i).getY() < -25f)
						{
							// if plane is departaing
							if (flying_Objects.get(i).PlaneType == 1) {
								score += flying_Objects.get(i).scorecount;
							} else {
								score += 10;
							}
							flying_Objects.remove(i);
						}
					}

				} // end of check if the plane is collide with landing zone

				// Moves every plane that is neither held by a touch nor parked through
				// update_flag.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if (!flying_Objects.get(i).isTouched()) {
						if (!flying_Objects.get(i).update_flag)

							flying_Objects.get(i).update(screen_width,
									screen_height);
					}
				}

				life_bonuss();

			} // pause

		}

		/**
		 * Adds at most one plane per call, from the side flgRightSide names. Each add flips that
		 * flag, so sides alternate.
		 */
		private void addPlanesByChkSize() {

			if (flying_Objects.size() < max) {

				if (flgRightSide) {

					addPlanesFromRightSide();

				} else {

					addPlanesFromLeftSide();

				}
			}

		}

		private void addPlanes() {

			if (flgRightSide) {

				addPlanesFromRightSide();

			} else {

				addPlanesFromLeftSide();

			}
		}

		/**
		 * Gives one chance per threshold crossed. If score jumps from 90 to 210, one chance is
		 * added this tick (threshold 200) and another on the next (threshold 300).
		 */
		private void life_bonuss() {
			if (score >= life_increse_on) {
				life_increse_on = life_increse_on + 100;
				life_count++;
			}
		}

		/**
		 * Right-side spawns alternate direction. One plane enters four pause heights above the top
		 * heading down, the next enters below the bottom heading up, both in the column one pause
		 * width from the right edge. The arrival marker sits half a pause height inside the entry
		 * edge.
		 */
		private void addPlanesFromRightSide() {

			if (direction == 0) {
				direction = 1;
				mX = screen_width - pause.getWidth();
				mY = -pause.getHeight() * 4;
				Xf = screen_width - pause.getWidth();
				Yf = screen_height + pause.getHeight() * 4;
				Arrivalx = screen_width - pause.getWidth();
				Arrivaly = pause.getHeight() / 2;

			} else if (direction == 1) {
				direction = 0;
				mX = screen_width - pause.getWidth();
				mY = screen_height + pause.getHeight() * 4;
				Xf = screen_width - pause.getWidth();
				Yf = -pause.getHeight() * 4;
				Arrivalx = screen_width - pause.getWidth();
				Arrivaly = screen_height - pause.getHeight() / 2;

			}

			if (planetype == 0) {

				PlaneClassChallengeModeMap5 objYellow = new PlaneClassChallengeModeMap5(
						yellowPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);

				objYellow.Arrivalx = Arrivalx;
				objYellow.Arrivaly = Arrivaly;

				objYellow.rightside = true;
				flying_Objects.add(objYellow);
				flgRightSide = false;
			}

		}

		/**
		 * Mirror of the right-side spawn in the column one pause width from the left edge, and it
		 * hands the next spawn back to the right side.
		 */
		private void addPlanesFromLeftSide() {

			if (direction2 == 0) {
				direction2 = 1;
				mX = pause.getWidth();
				mY = -pause.getHeight() * 4;
				Xf = pause.getWidth();
				Yf = screen_height + pause.getHeight() * 4;
				Arrivalx = pause.getWidth();
				Arrivaly = pause.getHeight() / 2;

			} else if (direction2 == 1) {
				direction2 = 0;
				mX = pause.getWidth();
				mY = screen_height + pause.getHeight() * 4;
				Xf = pause.getWidth();
				Yf = -pause.getHeight() * 4;
				Arrivalx = pause.getWidth();
				Arrivaly = screen_height - pause.getHeight() / 2;

			}

			if (planetype == 0) {

				PlaneClassChallengeModeMap5 objYellow = new PlaneClassChallengeModeMap5(
						yellowPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
				
				objYellow.Arrivalx = Arrivalx;
				objYellow.Arrivaly = Arrivaly;
				objYellow.rightside = false;
				flying_Objects.add(objYellow);
				flgRightSide = true;
			}

		}

		/**
		 * Treats the plane's x and y as its centre and pads the bitmap box by 15 px. For example,
		 * a 40×30 plane at (400,200) is hit for x 365..435 and y 170..230. Planes that are
		 * landing, taking off or being serviced are skipped. The first match in list order is
		 * marked touched, which stops it moving.
		 */
		private PlaneClassChallengeModeMap5 GetTouchedObject(float eventX, float eventY) {
			PlaneClassChallengeModeMap5 objTouched = null;

			for (int i = 0; i < flying_Objects.size(); i++) {

				if ((flying_Objects.get(i).flgLandingMode == false)

						&& ((!flying_Objects.get(i).flag_take_off) && (!flying_Objects
								.get(i).seek_check))) {

					float x = flying_Objects.get(i).getX();
					float y = flying_Objects.get(i).getY();

					Bitmap bitmap = flying_Objects.get(i).getBitmap();

					if ((eventX >= x - bitmap.getWidth() / 2 - 15 && eventX <= bitmap
							.getWidth() / 2 + x + 15)
							&& (eventY >= y - bitmap.getHeight() / 2 - 15 && eventY <= bitmap
									.getHeight() / 2 + y + 15)) {
						objTouched = flying_Objects.get(i);
						objTouched.setTouched(true);
						break;
					}
				}
			}

			return objTouched;
		}

		/**
		 * Runs on the UI thread holding the same lock the game loop holds while it updates and
		 * draws, so a selected plane's route is never changed mid-frame.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent evnt) {
			synchronized (getHolder()) {
			if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
				down_mX = evnt.getX();
				down_mY = evnt.getY();

				// Bottom-right corner is the pause button.
				if (((down_mX) > (screen_width - pause.getWidth()))
						&& ((down_mY) > (screen_height - pause.getHeight()))) {

					if (flgPause == false) {
						showDialog(DIALOG_PAUSED_ID);
						flgPause = true;

					}
				}

				// The remove-ad tap is only armed on press. It fires on release if the press
				// position was inside the button.
				if ((flgPause == false) && flgProButton) {
					if (screen_width == 800) {
						if ((down_mX) > ((int) ((double) (.12 * (double) screen_width)))
								&& (down_mX) < ((int) ((double) (.12 * (double) screen_width)) + removead
										.getWidth())
								&& ((down_mY) > screen_height
										- removead.getHeight()) && ((down_mY) < screen_height)) {
							flgClick = true;
						}
					} else {
						if ((down_mX) > ((int) ((double) (.13 * (double) screen_width)))
								&& (down_mX) < ((int) ((double) (.13 * (double) screen_width)) + removead
										.getWidth())
								&& ((down_mY) > screen_height
										- removead.getHeight()) && ((down_mY) < screen_height)) {

							flgClick = true;

						}
					}
				}

				if (flgPause == false) {

					// Bottom-left corner toggles game speed. A plane can still be picked from the
					// same press.
					if (((down_mX) < play.getWidth())
							&& ((down_mY) > (screen_height - play.getHeight()))
							&& (GameSpeed == true)) {
						GameSpeed = false;
						PlaneClassChallengeModeMap5.gamespeed = 1.0;

					} else if (((down_mX) < play.getWidth())
							&& ((down_mY) > (screen_height - play.getHeight()))
							&& (GameSpeed == false)) {
						GameSpeed = true;
						PlaneClassChallengeModeMap5.gamespeed = 2.0;

					}
					lineX = down_mX;
					lineY = down_mY;

					objTouched = GetTouchedObject(down_mX, down_mY);
				}

				// Starting a new drag discards the plane's old route and progress, draws a thick
				// dashed line, and switches to the glow bitmap that matches its flying state.
				if (objTouched != null) {
					if (objTouched.flgcrash) {

					} else {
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
						objTouched.mPaint.setStrokeWidth(5);
						objTouched.mPaint.setPathEffect(objTouched.dashPath);

						objTouched.mPath.moveTo(evnt.getX(), evnt.getY());
						objTouched.routes = new ArrayList<RouteNates>();
						objTouched.linedrawing = false;
						if (objTouched.PlaneType == 1) {

							if (objTouched.flgFlying == false) {
								objTouched.setBitmap(yellowPlaneglow,
										blackPlaneBig);
							} else {
								objTouched.setBitmap(yellowPlaneglowBig,
										blackPlaneBig);
							}

						}

					}
				}

			} else if (evnt.getAction() == MotionEvent.ACTION_MOVE) // when the
																	// object is
																	// touched
																	// and
																	// drag
			{

				// Points are recorded only once the finger has moved at least 5 px from the press
				// point on either axis. After that, every move event adds a point and tests the
				// end of the path.
				float x = evnt.getX(); // getting the current x and y
										// coordinates
				float y = evnt.getY();
				x_index = 0;

				float dx = Math.abs(evnt.getX() - down_mX);
				float dy = Math.abs(evnt.getY() - down_mY);

				if (objTouched != null) {
					if (objTouched.flgcrash) {

					} else {
						// Planes on the ground test service and runway zones in landed. Airborne
						// planes test the landing strip in landing and steer toward the finger
						// through Xf and Yf while held.
						if (objTouched.Landed_flag) {

							if ((dx >= 5 || dy >= 5) && objTouched != null) {
								if (objTouched.flgcrash) {

								} else {
									RouteNates obj = new RouteNates((int) x,
											(int) y);
									objTouched.routes.add(obj);
									landed(x, y);
								}
							}
						} else {
							if ((dx >= 5 || dy >= 5) && objTouched != null) {
								if (objTouched.flgcrash) {

								} else {
									// when the line is being drawn this is only
									// for
									// cosmetic,the actual movement of plane is
									// done
									// be the way points generated below(LIFO)

									RouteNates obj = new RouteNates(
											(int) evnt.getX(),
											(int) evnt.getY());
									objTouched.routes.add(obj);

									if (objTouched.isTouched()) {
										objTouched.Xf = x;
										objTouched.Yf = y;
										objTouched.flgdelta = true;

									}
									landing(x, y, dx, dy);
								}

							}
						}
					}

				}

			} else if (evnt.getAction() == MotionEvent.ACTION_UP) {

				// Confirms the remove-ad tap only if it was armed on press and the press lay
				// inside the button, then pauses and asks the handler to open the store page.
				if (flgProButton) {
					if (flgClick) {
						if (screen_width == 800) {
							if ((down_mX) > ((int) ((double) (.12 * (double) screen_width)))
									&& (down_mX) < ((int) ((double) (.12 * (double) screen_width)) + removead
											.getWidth())
									&& ((down_mY) > screen_height
											- removead.getHeight())
									&& ((down_mY) < screen_height)) {
								flgPause = true;

								flgClick = false;
								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						} else {
							if ((down_mX) > ((int) ((double) (.13 * (double) screen_width)))
									&& (down_mX) < ((int) ((double) (.13 * (double) screen_width)) + removead
											.getWidth())
									&& ((down_mY) > screen_height
											- removead.getHeight())
									&& ((down_mY) < screen_height)) {
								flgPause = true;

								flgClick = false;
								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						}
					}
				}
				x_index = 0;
				if (objTouched != null) {
					if (objTouched.flgcrash) {

					} else {
						up_Xf = evnt.getX();
						up_Yf = evnt.getY();

						// Releasing beyond PlaneClassChallengeModeMap5.d drops any pending zone
						// pick and landing mode.
						if (up_Xf > PlaneClassChallengeModeMap5.d) {
							objTouched.Picked_land = false;
							objTouched.flgLandingMode = false;
						}

						boolean wasLanded = objTouched.Landed_flag;

						// Simplifies the raw finger path with a 2 px tolerance before the plane
						// follows it.
						if (!objTouched.routes.isEmpty()) {
							objTouched.routes = DouglasPeuckerReduction(
									objTouched.routes, (double) 2);
						}

						// A successful snap in landing2 clears objTouched, so reaching release
						// with a flying plane means its path missed the strip.
						if (objTouched.flgFlying == true) {
							flgMissedLandingZone = true;

						}

						msgcounter = 0;

						if (objTouched.PlaneType == 1) {
							if (objTouched.flgFlying == false) {
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
							} else {
								objTouched.setBitmap(yellowPlaneBig,
										blackPlaneBig);
							}

							// A grounded plane with no zone flag and an empty route stays held in
							// place. A grounded plane with a route is aimed at its first point and
							// set moving again.
							if ((!objTouched.flg_runway1)
									&& (!objTouched.flg_fuel1) && (!objTouched.flg_fuel2)
									&& (!objTouched.flg_terminal1)
									&& (!objTouched.flg_terminal2) && (!objTouched.flg_terminal3)
									&& (!objTouched.flg_work_shop1) && (!objTouched.flg_work_shop2)
									&& (objTouched.Landed_flag == true)
									&& (objTouched.routes.isEmpty() == true))

							{

								objTouched.flgNotMOVE_ON_LINE = true;

								objTouched.setTouched(true);
								objTouched.flgdelta = false;

							} else if (objTouched.Landed_flag == true
									&& objTouched.routes.isEmpty() != true) {
								objTouched.Xf = objTouched.routes.get(0).posX;
								objTouched.Yf = objTouched.routes.get(0).posY;
								objTouched.setTouched(false);
								objTouched.update_flag = false;

							}

							// A plane still beyond resX on the right side, or short of resXLeft on
							// the left side, is set moving again whatever the branch above
							// decided.
							if (((objTouched.rightside) && (objTouched.getX() > PlaneClassChallengeModeMap5.resX))
									|| ((objTouched.rightside == false) && (objTouched
											.getX() < PlaneClassChallengeModeMap5.resXLeft)))

							{
								objTouched.setTouched(false);
							}
						}

						// Restores the thin solid line and ends the drag.
						objTouched.mPaint.setStrokeWidth(0);
						flgmissedmsg = true;
						objTouched.flglandmsg = false;
						flgpathmsg = false;

						objTouched.mPaint.setPathEffect(null);
						objTouched = null;
					}
				}
			}
			}
			return true;
		}

		/**
		 * Tests the current end of a grounded plane's path against its assigned service zone. Each
		 * zone has a 70 px approach band on one side. A hit calls landed2, which finishes the
		 * drag. A miss inside the allowed area lets the drag go on, and a miss on a runway or
		 * outside the central box rejects the path.
		 */
		public void landed(float x, float y) {

			objTouched.flg_fuel1 = false;
			objTouched.flg_fuel2 = false;
			objTouched.flg_terminal1 = false;
			objTouched.flg_terminal2 = false;
			objTouched.flg_terminal3 = false;
			objTouched.flg_work_shop1 = false;
			objTouched.flg_work_shop2 = false;
			objTouched.flg_runway1 = false;
			objTouched.seekbar = false;
			objTouched.count_seek_bar = 0;

			if (objTouched.PlaneType == 1) {

				if (!objTouched.routes.isEmpty()) {

					if ((objTouched.event_place == 1)
							&& (objTouched.flgGoforLand == false))
					// landing zones for terminal
					{
						// Terminal approach is the 70 px just above a gate. On 800×480, gate one
						// is x 288..336 and y 299..369.
						if ((x >= objTouched.tempZone1X1)
								&& (x <= objTouched.tempZone1X2)
								&& (y >= (objTouched.tempZone1Y1 - 70))
								&& (y <= objTouched.tempZone1Y1)) {
							objTouched.flg_terminal1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);
						} else if ((x >= objTouched.tempZone2X1)
								&& (x <= objTouched.tempZone2X2)
								&& (y >= (objTouched.tempZone2Y1 - 70))
								&& (y <= objTouched.tempZone2Y1)) {

							// The middle gate needs ten terminal visits first. Until then the drag
							// keeps going but shows the locked banner with the wrong-path sound.
							if (terminal2Locked == false) {
								objTouched.flg_terminal2 = true;
								objTouched.wrongpath_counter = 0;

								landed2(x, y);
							} else {
								if (wrongpath != null) {
									wrongpath.start();
								}
								flgLocked = true;
								msgcounter = 0;

							}
						} else if ((x >= objTouched.tempZone3X1)
								&& (x <= objTouched.tempZone3X2)
								&& (y >= (objTouched.tempZone3Y1 - 70))
								&& (y <= objTouched.tempZone3Y1)) {
							objTouched.flg_terminal3 = true;
							objTouched.wrongpath_counter = 0;

							landed2(x, y);
						} else {
							objTouched.Picked_land = false;
							objTouched.linedrawing = false;

							objTouched.flgdelta = true;

							objTouched.flgNotMOVE_ON_LINE = false;
							objTouched.flgDrawLine = true;
							flgWrongPath = false;
							// True when the point lies on the left, top or right runway
							// rectangles, or outside the central box. In that case the path is
							// thrown away, the wrong-path banner shows, and every third such miss
							// opens the terminal help if it is still enabled.
							if (((((((x < resXLeftRunway) && (y > resY1LeftRunway))
									&& (y < resY2LeftRunway) || (x < restrictedX1))
									|| (x > restrictedX2) || (y < restrictedY1)) || (y > restrictedY2))
									|| ((((x > resX1UpRunway) && (x < resX2UpRunway)) && (y < resYUpRunway))) || ((x > resXRightRunway)
									&& (y < resY2RightRunway) && (y > resY1RightRunway)))) {
								flgWrongPath = true;

								if (myPrefs.getBoolean("show_terminal_help",
										true)) {
									objTouched.wrongpath_counter++;
									if (objTouched.wrongpath_counter == 3) {
										m_Handler
												.sendEmptyMessage(MSG_SHOW_TERMINAL_HELP);
										objTouched.wrongpath_counter = 0;
									}
								}

								flgGoodJob = false;
								flgMissedLandingZone = false;
								msgcounter = 0;

								objTouched.linedrawing = false;

								objTouched.setTouched(true);

								objTouched.mPath.reset();
								objTouched.routes.clear();
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;

							}
						}
					} else if ((objTouched.event_place == 2)
							&& (objTouched.flgGoforLand == false))
					// landing zones for fuel
					{
						// Fuel approach is the 70 px left of a pad, within the pad's height. The
						// upper pad needs ten fuelings first.
						if ((x >= (objTouched.tempZone1X1 - 70))
								&& (x <= objTouched.tempZone1X1)
								&& (y >= objTouched.tempZone1Y1)
								&& (y <= objTouched.tempZone1Y2)) {

							if (fuel2Locked == false) {
								objTouched.flg_fuel1 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x, y);
							} else {
								if (wrongpath != null) {
									wrongpath.start();
								}

								flgLocked = true;
								msgcounter = 0;
							}
						} else if ((x >= (objTouched.tempZone2X1 - 70))
								&& (x <= objTouched.tempZone2X1)
								&& (y >= objTouched.tempZone2Y1)
								&& (y <= objTouched.tempZone2Y2)) {
							objTouched.flg_fuel2 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);

						} else {
							objTouched.Picked_land = false;
							objTouched.linedrawing = false;
							objTouched.flgdelta = true;
							objTouched.flgNotMOVE_ON_LINE = false;
							objTouched.flgDrawLine = true;
							flgWrongPath = false;
							if (((((((x < resXLeftRunway) && (y > resY1LeftRunway))
									&& (y < resY2LeftRunway) || (x < restrictedX1))
									|| (x > restrictedX2) || (y < restrictedY1)) || (y > restrictedY2))
									|| ((((x > resX1UpRunway) && (x < resX2UpRunway)) && (y < resYUpRunway))) || ((x > resXRightRunway)
									&& (y < resY2RightRunway) && (y > resY1RightRunway)))) {
								flgWrongPath = true;

								if (myPrefs.getBoolean("show_fuel_help", true)) {
									objTouched.wrongpath_counter++;
									if (objTouched.wrongpath_counter == 3) {
										m_Handler
												.sendEmptyMessage(MSG_SHOW_FUEL_HELP);
										objTouched.wrongpath_counter = 0;
									}
								}

								flgGoodJob = false;
								flgMissedLandingZone = false;
								msgcounter = 0;

								objTouched.linedrawing = false;

								objTouched.setTouched(true);

								objTouched.mPath.reset();
								objTouched.routes.clear();
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;

							}
						}
					} else if ((objTouched.event_place == 3)
							&& (objTouched.flgGoforLand == false))
					// landing zones for workshop
					{
						// Workshop approach is the 70 px right of a pad, within its height. The
						// upper pad needs ten maintenance visits first.
						if ((x >= objTouched.tempZone1X2)
								&& (x <= (objTouched.tempZone1X2 + 70))
								&& (y >= objTouched.tempZone1Y1)
								&& (y <= objTouched.tempZone1Y2)) {
							if (m1Locked == false) {
								objTouched.flg_work_shop1 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x, y);
							} else {
								if (wrongpath != null) {
									wrongpath.start();
								}

								flgLocked = true;
								msgcounter = 0;

							}
						} else if ((x >= objTouched.tempZone2X2)
								&& (x <= (objTouched.tempZone2X2 + 70))
								&& (y >= objTouched.tempZone2Y1)
								&& (y <= objTouched.tempZone2Y2)) {
							objTouched.flg_work_shop2 = true;
							objTouched.wrongpath_counter = 0;

							landed2(x, y);
						} else {
							objTouched.Picked_land = false;
							objTouched.linedrawing = false;
							objTouched.flgdelta = true;
							objTouched.flgNotMOVE_ON_LINE = false;
							objTouched.flgDrawLine = true;
							flgWrongPath = false;
							if (((((((x < resXLeftRunway) && (y > resY1LeftRunway))
									&& (y < resY2LeftRunway) || (x < restrictedX1))
									|| (x > restrictedX2) || (y < restrictedY1)) || (y > restrictedY2))
									|| ((((x > resX1UpRunway) && (x < resX2UpRunway)) && (y < resYUpRunway))) || ((x > resXRightRunway)
									&& (y < resY2RightRunway) && (y > resY1RightRunway)))) {
								flgWrongPath = true;

								if (myPrefs.getBoolean(
										"show_maintenance_help", true)) {
									objTouched.wrongpath_counter++;
									if (objTouched.wrongpath_counter == 3) {
										m_Handler
												.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
									}
								}

								flgGoodJob = false;
								flgMissedLandingZone = false;
								msgcounter = 0;

								objTouched.linedrawing = false;

								objTouched.setTouched(true);

								objTouched.mPath.reset();
								objTouched.routes.clear();
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;

							}

						}

					} else if ((objTouched.event_place == 0)
							&& (objTouched.flgGoforLand == false))
					// landing zones for runways
					{
						// Runway approach is the 70 px below the runway's Y1 line, within its
						// width.
						if ((x >= objTouched.tempZone1X1)
								&& (x <= objTouched.tempZone1X2)
								&& (y >= objTouched.tempZone1Y1)
								&& (y <= objTouched.tempZone1Y1 + 70)) {
							objTouched.flg_runway1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);

						} else {

							objTouched.Picked_land = false;
							objTouched.linedrawing = false;
							objTouched.flgdelta = true;
							objTouched.flgNotMOVE_ON_LINE = false;
							objTouched.flgDrawLine = true;
							flgWrongPath = false;

							if (((((((x < resXLeftRunway) && (y > resY1LeftRunway))
									&& (y < resY2LeftRunway) || (x < restrictedX1))
									|| (x > restrictedX2) || (y < restrictedY1)) || (y > restrictedY2))
									|| ((((x > resX1UpRunway) && (x < resX2UpRunway)) && (y < resYUpRunway))) || ((x > resXRightRunway)
									&& (y < resY2RightRunway) && (y > resY1RightRunway)))) {
								flgWrongPath = true;

								if (myPrefs.getBoolean("show_takeoff_help",
										true)) {
									objTouched.wrongpath_counter++;
									if (objTouched.wrongpath_counter == 3) {
										m_Handler
												.sendEmptyMessage(MSG_SHOW_TAKEOFF_HELP);
										objTouched.wrongpath_counter = 0;
									}
								}

								flgGoodJob = false;
								flgMissedLandingZone = false;
								msgcounter = 0;

								objTouched.linedrawing = false;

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

		/**
		 * Locks the drag onto a service or runway zone: simplify the route, then append three or
		 * four points that lead into the zone. For the lower fuel pad on 800×480 these are
		 * (589,170), (594,170) and (599,170). The plane is then released toward the first point
		 * and objTouched cleared.
		 */
		public void landed2(float x, float y) {

			if (runway1 != null) {

				runway1.start();
			}

			objTouched.Picked_land = true;
			objTouched.routes = DouglasPeuckerReduction(objTouched.routes,
					(double) 2);
			if (objTouched.event_place == 2)
			{
				if (objTouched.flg_fuel1) {

					int mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2;
					RouteNates point1 = new RouteNates(
							objTouched.tempZone1X1 + 5, mid_point);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(
							objTouched.tempZone1X1 + 10, mid_point);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(
							objTouched.tempZone1X1 + 15, mid_point);
					objTouched.routes.add(point3);

				}
				if (objTouched.flg_fuel2) {
					int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					RouteNates point1 = new RouteNates(
							objTouched.tempZone2X1 + 5, mid_point);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(
							objTouched.tempZone2X1 + 10, mid_point);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(
							objTouched.tempZone2X1 + 15, mid_point);
					objTouched.routes.add(point3);
				}
			}

			else if (objTouched.event_place == 1)
			{
				// Terminal paths add a column of points at the gate's horizontal middle, stepping
				// 5 px downward from the gate line.
				if (objTouched.flg_terminal1) {
					int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;
					RouteNates point1 = new RouteNates(mid_point,
							objTouched.tempZone2Y1);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(mid_point,
							objTouched.tempZone2Y1 + 5);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(mid_point,
							objTouched.tempZone2Y1 + 10);
					objTouched.routes.add(point3);
					RouteNates point4 = new RouteNates(mid_point,
							objTouched.tempZone2Y1 + 15);
					objTouched.routes.add(point4);
				} else if (objTouched.flg_terminal2) {
					int mid_point = (objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2;
					RouteNates point1 = new RouteNates(mid_point,
							objTouched.tempZone2Y1);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(mid_point,
							objTouched.tempZone2Y1 + 5);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(mid_point,
							objTouched.tempZone2Y1 + 10);
					objTouched.routes.add(point3);
					RouteNates point4 = new RouteNates(mid_point,
							objTouched.tempZone2Y1 + 15);
					objTouched.routes.add(point4);
				} else if (objTouched.flg_terminal3) {
					int mid_point = (objTouched.tempZone3X1 + objTouched.tempZone3X2) / 2;
					RouteNates point1 = new RouteNates(mid_point,
							objTouched.tempZone3Y1);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(mid_point,
							objTouched.tempZone3Y1 + 5);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(mid_point,
							objTouched.tempZone3Y1 + 10);
					objTouched.routes.add(point3);
					RouteNates point4 = new RouteNates(mid_point,
							objTouched.tempZone3Y1 + 15);
					objTouched.routes.add(point4);
				}
			} else if (objTouched.event_place == 3)
			{
				// Workshop paths add points stepping 10 px leftward from the pad's right edge at
				// the pad's vertical middle.
				if (objTouched.flg_work_shop1) {
					int mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2;
					RouteNates point1 = new RouteNates(objTouched.tempZone1X2,
							mid_point);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(
							objTouched.tempZone1X2 - 10, mid_point);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(
							objTouched.tempZone1X2 - 20, mid_point);
					objTouched.routes.add(point3);

				} else if (objTouched.flg_work_shop2) {
					int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					RouteNates point1 = new RouteNates(objTouched.tempZone1X2,
							mid_point);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(
							objTouched.tempZone1X2 - 10, mid_point);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(
							objTouched.tempZone1X2 - 20, mid_point);
					objTouched.routes.add(point3);
				}
			}

			// Runway paths add points stepping 10 px upward from Y1 at the runway's horizontal
			// middle.
			if (objTouched.event_place == 0 && objTouched.flg_runway1) {

				int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;
				RouteNates point1 = new RouteNates(mid_point,
						objTouched.tempZone1Y1);
				objTouched.routes.add(point1);
				RouteNates point2 = new RouteNates(mid_point,
						objTouched.tempZone1Y1 - 10);
				objTouched.routes.add(point2);
				RouteNates point3 = new RouteNates(mid_point,
						objTouched.tempZone1Y1 - 20);
				objTouched.routes.add(point3);

				RouteNates point4 = new RouteNates(mid_point,
						objTouched.tempZone1Y1 - 30);
				objTouched.routes.add(point4);

			}

			// The route is not empty here because landed only runs after a point was added, so
			// index 0 exists.
			objTouched.Xf = objTouched.routes.get(0).posX;
			objTouched.Yf = objTouched.routes.get(0).posY;

			objTouched.mPaint.setStrokeWidth(0);

			objTouched.mPaint.setPathEffect(null);
			objTouched.update_flag = false;
			objTouched.setBitmap(yellowPlane, blackPlaneBig);
			objTouched.flgdelta = true;

			objTouched.flgNotMOVE_ON_LINE = false;
			objTouched.flgDrawLine = true;

			objTouched.setTouched(false);
			flgLocked = false;
			objTouched.flgpathmsg = true; 

			flgmissedmsg = false;

			objTouched.flglandmsg = false;
			objTouched = null;
		}

		/**
		 * While an airborne plane is dragged, checks whether the path end lies in the 50 px entry
		 * band of its side's landing strip (inward from the edge). On an 800×480 right side that
		 * is x 694..744, y 220..268. A hit snaps the path; a miss lets the plane keep flying, and
		 * going past d or dLeft cancels the drag.
		 */
		public void landing(float x, float y, float dx, float dy) {

			if ((objTouched.PlaneType == 1)
					&& (objTouched.flgGoforLand == false)) // condition to check
															// if the landing
															// zone is touched
			{

				if (objTouched.routes.isEmpty() != true) // if the route array
															// list not empty
				{
					// Reset on every move so only the final accepted point decides whether the
					// plane counts as routed to land. The 31-second timeout reads this flag.
					objTouched.flag_landing2 = false;

					if (((((x >= objTouched.tempZone2X1))
							&& (x <= (objTouched.tempZone2X1 + 50)) && (y >= objTouched.tempZone2Y1))
							&& (y <= objTouched.tempZone2Y2) && objTouched.rightside)

							|| (((((x >= (objTouched.tempZone2X1 - 50)))
									&& (x <= objTouched.tempZone2X1) && (y >= objTouched.tempZone2Y1))
									&& (y <= objTouched.tempZone2Y2) && objTouched.rightside == false))) {

						objTouched.flag_landing2 = true;

						landing2(x, y);

					} else {
						objTouched.Picked_land = false;
						objTouched.setTouched(false);
						if (((x < PlaneClassChallengeModeMap5.d)

								&& (objTouched.rightside) || ((x > PlaneClassChallengeModeMap5.dLeft) && (!objTouched.rightside)))

						) {

							objTouched.linedrawing = false;

							objTouched.routes.clear();
							objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
							objTouched = null;
						}
					}
				}
			}
		}

		/**
		 * Snaps an airborne plane's path into the landing strip: simplify, then add three points
		 * running 10 and 15 px inward from the strip edge. It sets flgGoforLand so physics takes
		 * over the touchdown, shows the good-job banner, and ends the drag.
		 */
		public void landing2(float x, float y) {

			if (runway1 != null) {

				runway1.start();
			}

			flg_landing_help = false;
			objTouched.Picked_land = true;
			objTouched.routes = DouglasPeuckerReduction(objTouched.routes,
					(double) 2);
			if (objTouched.flag_landing2) {
				if (objTouched.rightside) {
					int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					RouteNates point1 = new RouteNates(objTouched.tempZone2X1,
							mid_point);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(
							objTouched.tempZone2X1 - 10, mid_point);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(
							objTouched.tempZone2X1 - 15, mid_point);
					objTouched.routes.add(point3);

				} else {
					int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					RouteNates point1 = new RouteNates(objTouched.tempZone2X1,
							mid_point);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(
							objTouched.tempZone2X1 + 10, mid_point);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(
							objTouched.tempZone2X1 + 15, mid_point);
					objTouched.routes.add(point3);

				}

			}

			objTouched.mPaint.setStrokeWidth(0);

			objTouched.mPaint.setPathEffect(null);
			objTouched.flgGoforLand = true;
			objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
			objTouched.flgdelta = true;

			objTouched.flgNotMOVE_ON_LINE = false;
			objTouched.flgDrawLine = true;
			objTouched.setTouched(false);

			flgGoodJob = true;
			msgcounter = 0;

			objTouched.flgpathmsg = true; 

			flgmissedmsg = false;

			objTouched.flglandmsg = false;
			objTouched = null;
		}

		/**
		 * Returns the same list unchanged when it is null or has fewer than three points.
		 * Otherwise the result is a new list of the first and last points plus every farthest
		 * point whose distance exceeds the tolerance, in original order. For example, (0,0),
		 * (5,1), (10,0) with tolerance 2 keeps only the two ends, since the middle is 1 px off the
		 * line.
		 */
		public ArrayList<RouteNates> DouglasPeuckerReduction(
				ArrayList<RouteNates> Points, Double Tolerance) {
			if ((Points == null) || (Points.size() < 3)) {
				return Points;
			}

			int firstPoint = 0;
			int lastPoint = Points.size() - 1;
			List<Integer> pointIndexsToKeep = new ArrayList<Integer>();

			// Add the first and last index to the keepers
			pointIndexsToKeep.add(firstPoint);
			pointIndexsToKeep.add(lastPoint);

			// The first and the last point can not be the same
			DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance,
					pointIndexsToKeep);

			List<RouteNates> returnPoints = new ArrayList<RouteNates>();
			// The recursive helper adds indices out of order, so sorting restores the path order
			// before the points are copied.
			Collections.sort(pointIndexsToKeep);

			for (int index : pointIndexsToKeep) {
				(returnPoints).add(Points.get(index));
			}

			return (ArrayList<RouteNates>) returnPoints;
		}

		/**
		 * Finds the point farthest from the chord between firstPoint and lastPoint. If that
		 * distance beats the tolerance, it keeps the point and recurses on both halves, stopping
		 * when no point in a span is far enough.
		 */
		private void DouglasPeuckerReduction(List<RouteNates> points,
				int firstPoint, int lastPoint, Double tolerance,
				List<Integer> pointIndexsToKeep) {
			Double maxDistance = (double) 0;
			int indexFarthest = 0;

			for (int index = firstPoint; index < lastPoint; index++) {
				Double distance = PerpendicularDistance(points.get(firstPoint),
						points.get(lastPoint), points.get(index));
				if (distance > maxDistance) {
					maxDistance = distance;
					indexFarthest = index;
				}
			}

			if (maxDistance > tolerance && indexFarthest != 0) {
				// Add the largest point that exceeds the tolerance
				pointIndexsToKeep.add(indexFarthest);

				DouglasPeuckerReduction(points, firstPoint, indexFarthest,
						tolerance, pointIndexsToKeep);
				DouglasPeuckerReduction(points, indexFarthest, lastPoint,
						tolerance, pointIndexsToKeep);
			}
		}

		/**
		 * The distance of a point from a line made from point1 and point2.
		 * 
		 * @param Point1
		 *            The RouteNates of the line
		 * @param Point2
		 *            The RouteNates of the line
		 * @param Point
		 *            The point to find the distance from
		 * @return The distance from the line.
		 */

		public Double PerpendicularDistance(RouteNates Point1,
				RouteNates Point2, RouteNates Point) {
			// Area = |(1/2)(x1y2 + x2y3 + x3y1 - x2y1 - x3y2 - x1y3)| *
			// Abs()
			// Base = v((x1-x2)²+(y1-y2)²)
			// Area = .5*Base*H

			// Area * 2 = base*h
			// Area * 2 / base = h
			Double area = Math
					.abs(.5
							* (Point1.posX * Point2.posY + Point2.posX
									* Point.posY + Point.posX * Point1.posY
									- Point2.posX * Point1.posY - Point.posX
									* Point2.posY - Point1.posX * Point.posY));
			// The chord length. If the two ends coincide it is 0, and the division gives Infinity
			// for any off-chord point or NaN when the area is also 0; NaN never compares greater
			// in the caller.
			Double bottom = Math
					.sqrt(Math.pow(Point1.posX - Point2.posX, 2)
							+ Math.pow(Point1.posY - Point2.posY, 2));
			// Twice the triangle area divided by the base is the triangle's height, the point's
			// distance from the line.
			Double height = area / bottom * 2;
			return height;
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

		}

		/**
		 * A new thread is made each time the surface appears, because a finished Thread cannot be
		 * restarted.
		 */
		@Override
		public void surfaceCreated(SurfaceHolder holder) {

			_thread = new TutorialThread(getHolder(), this, m_Handler);
			_thread.setRunning(true);
			_thread.start();

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Only asks the loop to stop; the current frame may still finish after this returns.
			_thread.setRunning(false);

		}

		/**
		 * Near-miss test: on each axis, one plane's far edge plus a 10 px margin must fall inside
		 * the other's span. For example, a 40 px plane at x 100 reaches 150, inside another at
		 * 140..180, so they overlap on x. If both axes overlap, both planes are flagged and point
		 * at each other as warningObject.
		 */
		public void warningCheck(PlaneClassChallengeModeMap5 obj1,
				PlaneClassChallengeModeMap5 obj2) {

			if ((
			// #1
			((obj1.getX() + obj1.getBitmap().getWidth() + 10) >= obj2.getX()) && ((obj1
					.getX() + obj1.getBitmap().getWidth() + 10) <= (obj2.getX() + obj2
					.getBitmap().getWidth())))
			// #2
					|| (((obj2.getX() + obj2.getBitmap().getWidth() + 10) >= obj1
							.getX()) && ((obj2.getX() + obj2.getBitmap()
							.getWidth() + 10) <= (obj1.getX() + obj1
							.getBitmap().getWidth())))

			) {

				if ((
				// #1
				((obj1.getY() + obj1.getBitmap().getHeight() + 10) >= obj2
						.getY()) && ((obj1.getY() + obj1.getBitmap()
						.getHeight() + 10) <= (obj2.getY() + obj2.getBitmap()
						.getHeight())))
				// #2
						|| (((obj2.getY() + obj2.getBitmap().getHeight() + 10) >= obj1
								.getY()) && ((obj2.getY() + obj2.getBitmap()
								.getHeight() + 10) <= (obj1.getY() + obj1
								.getBitmap().getHeight())))) {

					if (warningsound != null) {
						warningsound.start();
					}

					obj1.flgWarning = true;
					obj2.flgWarning = true;
					obj1.warningObject = obj2;
					obj2.warningObject = obj1;
				}

			}

		}

		private void RemoveWarning(PlaneClassChallengeModeMap5 obj) {

		}

		/**
		 * Tighter test using half sizes: one plane's centre line must fall within the first half
		 * of the other's box on both axes. A hit turns both planes into blasts, sets the collision
		 * title on the life-lost dialog, and freezes play while the game thread counts crash
		 * ticks.
		 */
		public void crashCheck(PlaneClassChallengeModeMap5 obj1,
				PlaneClassChallengeModeMap5 obj2) {

			if ((
			// #1
			((obj1.getX() + obj1.getBitmap().getWidth() / 2) >= obj2.getX()) && ((obj1
					.getX() + obj1.getBitmap().getWidth() / 2) <= (obj2.getX() + obj2
					.getBitmap().getWidth() / 2)))
			// #2
					|| (((obj2.getX() + obj2.getBitmap().getWidth() / 2) >= obj1
							.getX()) && ((obj2.getX() + obj2.getBitmap()
							.getWidth() / 2) <= (obj1.getX() + obj1
							.getBitmap().getWidth() / 2)))

			) {

				if ((
				// #1
				((obj1.getY() + obj1.getBitmap().getHeight() / 2) >= obj2
						.getY()) && ((obj1.getY() + obj1.getBitmap()
						.getHeight() / 2) <= (obj2.getY() + obj2.getBitmap()
						.getHeight() / 2)))
				// #2
						|| (((obj2.getY() + obj2.getBitmap().getHeight() / 2) >= obj1
								.getY()) && ((obj2.getY() + obj2.getBitmap()
								.getHeight() / 2) <= (obj1.getY() + obj1
								.getBitmap().getHeight() / 2)))) {

					if (crash != null) {
						crash.start();
					}

					obj1.flgcrash = true;
					obj2.flgcrash = true;

					obj1.mPath.reset();
					obj2.mPath.reset();

					obj1.setBitmap(boombitmap, boombitmap);
					obj2.setBitmap(boombitmap, boombitmap);

					life_lost.setTitle("Chance Lost: Planes Collided. ");
					_thread.crashCounter = 0;
					// stop the game
					flgPause = true;
					flgIsCrashed = true;

				}

			}

		}

		public void showmsg() {

		}

	}// end of customView class

	/**
	 * pause also sizes the spawn columns and the corner hit areas, so it must stay loaded while
	 * planes are being added.
	 */
	private Bitmap play, pause, ply, frwd;
	public Bitmap removead;

	/**
	 * Stamped by onDraw on running and paused frames. Resume, OK and Continue add their difference
	 * to pauseTime.
	 */
	long startpause, endpause;
	AlertDialog life_lost;
	/**
	 * Static so the service and progress images can be reached without a reference to this
	 * activity.
	 */
	public static Bitmap fuel_b, terminal_b, workshop_b, runway_b;
	public static Bitmap seek1, seek2, seek3, seek4, seek5, seekg;

	/**
	 * Stops the music, releases all ten players, recycles the larger bitmaps, and resets the
	 * static clock fields so the next game starts from zero. Any exception during cleanup is
	 * ignored.
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();
		TenlogixAds.dismissAll();

		try {

			if (backgroundSound != null) {
				backgroundSound.setLooping(false);
				backgroundSound.stop();
			}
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
			minutes = 0;
			pauseTime = 0;

		} catch (Exception e) {
		}

		System.gc();

	}

	/**
	 * Fixed-step game loop at 25 ticks a second (40 ms each). Physics and drawing happen under the
	 * holder lock. After a crash it counts ticks to decide whether to remove wrecks and take a
	 * life or to end the game.
	 */
	class TutorialThread extends Thread {
		public boolean isHit = false;
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		private Bundle bundle;

		/**
		 * Ticks since the last crash, reset by both crash paths. At 40 ms per tick, 50 ticks is 2
		 * s, 60 ticks is 2.4 s and 80 ticks is 3.2 s.
		 */
		int crashCounter = 0;
		boolean crashExit = false;

		private boolean _run = false;

		Handler alerthandler = null;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel,
				Handler handler) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
			alerthandler = handler;

		}

		@Override
		public void run() {
			// game loop setup
			int fps = 25;
			int skip_ticks = 1000 / fps;
			int max_fps_skip = 5;

			long next_tick = System.currentTimeMillis();
			float interpolation = 0;
			while (_run) {
				Canvas c = null;
				try {
					// lockCanvas can return null when the surface is not ready. onDraw's failure
					// is then swallowed and the finally skips the unlock.
					c = _surfaceHolder.lockCanvas(null);
					int loops = 0;

					// Physics and drawing both run under the surface holder lock. Touch handling
					// on the UI thread takes the same lock, so objTouched and the routes lists
					// are not changed in the middle of a frame.
					synchronized (_surfaceHolder) {

						// Catches up on missed ticks, up to 5 per frame, before drawing once. If
						// the thread stalls 130 ms, next_tick is about three ticks behind, so
						// three or four updates run back to back.
						while (System.currentTimeMillis() > next_tick
								&& loops < max_fps_skip) {

							if (!flgIsCrashed) {
								_panel.updatePhysics(interpolation, fps);
							} else {

								crashCounter++;
								// With no chances left, tick 50 ends the game. Otherwise, ticks 60
								// through 79 remove crashed planes, and tick 80 takes a chance and
								// posts the life-lost dialog, whose Continue button clears
								// flgIsCrashed.
								if (crashCounter == 50 && life_count <= 0) {
									crashExit = true;

								} else if (crashCounter >= 60
										&& crashCounter <= 79
										&& life_count > 0)

								{

									for (int i = 0; i < _panel.flying_Objects
											.size(); i++) {
										{
											if (_panel.flying_Objects.get(i).flgcrash) {
												if (_panel.flying_Objects
														.get(i).warningObject != null) {
													PlaneClassChallengeModeMap5 obj = _panel.flying_Objects
															.get(i).warningObject;
													_panel.RemoveWarning(obj);
													_panel.flying_Objects
															.get(i).warningObject = null;
												}

												_panel.flying_Objects.remove(i);
											}
										}

									}
								}

								else if (crashCounter == 80 && life_count > 0) {

									life_count--;
									alerthandler.sendEmptyMessage(MSG_LOSTLIFE);
								}
							}

							next_tick += skip_ticks;
							loops++;
						}

						// Passed to the plane class through a static field so its movement can use
						// it.
						interpolation = (System.currentTimeMillis()
								+ skip_ticks - next_tick)
								/ skip_ticks;

						

						PlaneClassChallengeModeMap5.interpolation = interpolation;

						try {
							_panel.onDraw(c);// call the onDraw method of the
												// panel class
						} catch (Exception e) {
						}

						// Game over: pack score, map number and landings, stop the loop, and (only
						// once, guarded by flgPlayAgain) save the best score, finish, and open the
						// replay screen.
						if (crashExit) {

							bundle = new Bundle();

							bundle.putInt("score", (score));
							bundle.putInt("map", 5);
							bundle.putInt("plane_landed", (plane_landed));

							bundle.putBoolean("DragActivity", true);

							_run = false;

							if (_panel.flgPlayAgain) {

								save_score();
								_panel.flgPlayAgain = false;
								Intent playagain = new Intent(
										ChallengeModeMainMap5.this,
										PlayAgain.class);
								playagain.putExtras(bundle);

								finish();
								startActivity(playagain);

							}

						}

					}

				} finally {
					// Always posts the canvas back, even when a frame threw, so the surface is not
					// left locked.
					if (c != null) // check if the canvas is created
					{
						_surfaceHolder.unlockCanvasAndPost(c); // release the
																// canvas
					}
				}

			}
		}

		/**
		 * Read by the loop at the top of each frame. Setting false lets run return after the
		 * current frame.
		 */
		public void setRunning(boolean run) {
			_run = run;
		}
	}
}
