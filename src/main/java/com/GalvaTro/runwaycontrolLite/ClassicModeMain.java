/*
 * Runs one round of a plane-routing game on a full-screen SurfaceView: planes spawn at the screen
 * edges, the player drags a path from each plane into a landing strip or a ground facility, and a
 * plane that reaches a runway and leaves the right edge scores a point. A TutorialThread started
 * in surfaceCreated ticks 25 times a second, calling CustomView.updatePhysics and then onDraw
 * while holding the SurfaceHolder lock; onTouchEvent takes that same lock, so route edits and
 * physics never interleave. Pause, crash and lives state sit in activity fields shared by the
 * view, the thread and the dialog buttons, while m_Handler carries requests from the game side to
 * the UI thread to show dialogs. Scores and landed totals are kept per map in SharedPreferences,
 * and once no lives remain the thread saves and hands over to PlayAgain.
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
import android.view.ViewGroup;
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

/**
 * Owns the sound players, the pause, crash and lives state, and the dialogs. CustomView and
 * TutorialThread are inner classes that read and write many of these fields directly, so the same
 * field can be touched from both the UI thread and the game thread.
 */
public class ClassicModeMain extends Activity {
	/**
	 * The game surface; built in onCreate after the screen size is known, then attached to the
	 * layout by StartVersusPanel.
	 */
	CustomView _panelView;
	SharedPreferences myPrefs;
	/**
	 * Placement name handed to the ad library when the ad container is set up in StartVersusPanel.
	 */
	String AdPlace = "ClassicModeMain";
	private RelativeLayout rl;
	private FrameLayout li;

	/**
	 * Dialog ids for showDialog. Every close path calls removeDialog, so onCreateDialog builds a
	 * fresh dialog each time and its icons and help image match the flags at that moment.
	 */
	protected static final int DIALOG_PAUSED_ID = 0;
	private static final int DIALOGE_HELP_LANDING = 1;

	/**
	 * Built once in onCreate; the crash and timeout code change its title to the cause before
	 * m_Handler shows it for MSG_LOSTLIFE.
	 */
	AlertDialog life_lost;

	/**
	 * The effect players exist only while the click-sound preference is on, and the music player
	 * only while the music preference is on, so any of them can be null and the start sites check
	 * for that first.
	 */
	public MediaPlayer landsound, crash, warningsound, runway1, runway2,
			helipad, backgroundSound, achievement;
	/**
	 * m_Handler clears all five help flags and then sets the one for its message; onCreateDialog
	 * takes the image from the first true flag. flg_landing_help starts true so the landing help
	 * can be raised once the first plane has flown for more than five of its seconds.
	 */
	public boolean flg_landing_help = true, flg_fuel_help = false,
			flg_terminal_help = false, flg_maintenance_help = false,
			flg_takeoff_help = false;
	/**
	 * Copies of the myPrefs values backgroundSound, clickSound and fpsflag; the pause dialog
	 * rereads the preferences on every toggle instead of trusting these copies.
	 */
	boolean backgroundSoundflag = true, clickSound = true, fpsflag = true;
	/**
	 * When true, onDraw paints the FPS box; onCreate clears it if the fpsflag preference is off.
	 */
	public boolean flgfps = true;
	/**
	 * Read from the level preference; updatePhysics raises the plane cap on one schedule for easy
	 * and normal and on a faster one for hard.
	 */
	public String difficulty_Level = "easy";
	/**
	 * Total milliseconds spent paused, subtracted from the game clock in onDraw. It is static, so
	 * onDestroy resets it to 0 for the next round.
	 */
	static long pauseTime = 0;

	/**
	 * score rises where a plane with runway_flg passes the right edge; life_increse_on is the next
	 * score that earns a bonus life and moves up by 50 each time one is granted.
	 */
	public int score = 0, life_count = 3, life_increse_on = 50;
	/**
	 * start is the game clock origin, taken when the activity object is constructed. startpause is
	 * refreshed on every unpaused frame and endpause on every paused one, so endpause - startpause
	 * is the length of the current pause.
	 */
	long start = System.currentTimeMillis(), endpause, startpause;
	/**
	 * add_plane_counter arms the timed spawn in updatePhysics, max caps the plane count kept by
	 * addPlanesByChkSize, plane_landed counts landings for the saved totals, and cou is the slide
	 * offset of the high-score banner.
	 */
	int add_plane_counter = 1, plane_landed = 0, max = 2, highscore = 0, cou = 0;
	/**
	 * Map number from the launching intent, clamped to 1..3 in onCreate; ACTION_UP uses it to pick
	 * which facility flags are tested.
	 */
	static int map;
	/**
	 * Seconds within the current minute of the game clock, 0..59, written by onDraw.
	 */
	int seconds;
	int lives = 3;
	/**
	 * Whole minutes of the game clock; static, so onDestroy resets it, and save_score reads it.
	 */
	static int minutes;
	/**
	 * emergencymilliseconds is the time since emergencyStart, measured in onDraw while unpaused;
	 * emergencyStart restarts when the life-lost dialog is dismissed.
	 */
	long miliseconds = 0, emergencymilliseconds = 0,
			emergencyStart = System.currentTimeMillis();

	/**
	 * HUD and effect bitmaps decoded in the CustomView constructor and recycled or dropped in
	 * onDestroy.
	 */
	private Bitmap pause, play, ply, frwd, arrivalsmall, arrivallarge,
			boombitmap;
	public Bitmap hi_score, hi_score2, life_bonus, removead;
	/**
	 * true shows the play icon and sets PlaneClassClassicMode.gamespeed to 2; false shows the
	 * forward icon and sets it to 1. Toggled by a tap in the top-left corner.
	 */
	boolean GameSpeed = true;
	private SharedPreferences prefsPrivate;

	/**
	 * Mirrors the Ach value stored in AchL1 and selects which rank threshold updatePhysics tests
	 * next.
	 */
	int current_ach = 0;
	/**
	 * Frames the current rank has been on show; onDraw clears display_ach after 41 frames, and no
	 * new rank is awarded while display_ach is set.
	 */
	int counter_to_display_ach = 0;
	boolean display_ach = false;
	SharedPreferences AchL1;
	SharedPreferences.Editor AchEditor;
	String ach_text;

	/**
	 * lifeIncreaseCounter steps the bonus-life animation in onDraw while flgLifeIncrease is set.
	 */
	int crashed, lifeIncreaseCounter;
	boolean flgLifeIncrease;
	boolean flgCrashed;
	/**
	 * While true, TutorialThread runs the crash countdown instead of updatePhysics. Set by
	 * crashCheck and the landing timeout, cleared by the life-lost dialog's Continue button.
	 */
	public boolean flgIsCrashed;
	/**
	 * Facility and seek-bar bitmaps decoded by the CustomView constructor and held as static
	 * fields of the activity class.
	 */
	public static Bitmap runway_b, terminal_b, fuel_b, workshop_b, seekg,
			seek1, seek2, seek3, seek4, seek5;
	/**
	 * Preference file holding the high score and landed total for each map, read by CustomView and
	 * written by save_score.
	 */
	public static final String PREFS_PRIVATE = "ClassicMode";

	public ImageView _txt;
	double aggrX;
	double aggrY;
	Canvas c;

	int workZone1X1 = 0;
	int workZone1X2 = 0;
	int workZone1Y1 = 0;
	int workZone1Y2 = 0;

	int check, predir;
	/**
	 * Red paint with a 2-pixel stroke, prepared in onCreate.
	 */
	private Paint mDot;

	/**
	 * rand2 picks the spawn direction in addplanes; the CustomView constructor replaces all three
	 * with new instances.
	 */
	Random rand, rand2, rand3;
	float d1 = 0, d2 = 0;
	double deltaX = 0, deltaY = 0;
	boolean setInitials = false;

	public ClassicModeMain() {
		rand = new Random();
		rand2 = new Random();
		rand3 = new Random();
	}

	double Slope = 0;
	/**
	 * Pause state read by updatePhysics and onDraw. It is set by the pause button, the keys, help
	 * and buy messages and crashes, and cleared only by the dialog buttons.
	 */
	public boolean flgPause = false;
	/**
	 * Stays 0 until the first onPause, so onResume shows the pause dialog and rebuilds music only
	 * when returning from the background, not on first start.
	 */
	int pause_1st_skip = 0;
	/**
	 * Created while the activity is constructed on the main thread, so messages sent from the game
	 * thread or the touch code are handled on the UI thread, where dialogs may be shown. Every
	 * message first pauses the game and clears all help flags, then its case sets the one flag it
	 * needs.
	 */
	private Handler m_Handler = new Handler() {
		public void handleMessage(Message msg) {
			flgPause = true;
			flg_landing_help = false;
			flg_terminal_help = false;
			flg_fuel_help = false;
			flg_maintenance_help = false;
			flg_takeoff_help = false;
			switch (msg.what) {
			case 0:
				life_lost.show();
				break;

			// Each help case sets its own flag before showDialog so onCreateDialog picks the
			// matching image.
			case MSG_SHOW_LANDING_HELP:
				flg_landing_help = true;
				showDialog(DIALOGE_HELP_LANDING);

				break;

			case MSG_SHOW_TERMINAL_HELP:
				flg_terminal_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;

			case MSG_SHOW_FUEL_HELP:
				flg_fuel_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;

			case MSG_SHOW_MAINTAINENCE_HELP:
				flg_maintenance_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;

			case MSG_SHOW_TAKEOFF_HELP:
				flg_takeoff_help = true;
				showDialog(DIALOGE_HELP_LANDING);
				break;

			// Opens the store listing for the paid app with ACTION_VIEW;
			// Settings.FOR_ANDROID_MARKET chooses between a market-scheme URI and a web address.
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
			default:
				break;
			}
		}
	};

	public int add_plane_to_surface = 20;
	/**
	 * flgProButton turns on drawing and hit-testing of the remove-ad button; flgClick remembers a
	 * press that began inside it so ACTION_UP can confirm the tap.
	 */
	public boolean flgProButton = false;
	public boolean flgClick = false;

	/**
	 * Must stay 0, because m_Handler handles the lost-life message in case 0.
	 */
	public static final int MSG_LOSTLIFE = 0;

	/**
	 * Help request codes sent by updatePhysics and landed(), plus the buy request sent when the
	 * remove-ad button is tapped.
	 */
	protected static final int MSG_SHOW_LANDING_HELP = 1, MSG_SHOW_TERMINAL_HELP = 2,
			MSG_SHOW_FUEL_HELP = 3, MSG_SHOW_MAINTAINENCE_HELP = 4,
			MSG_SHOW_TAKEOFF_HELP = 5, MSG_BUYPRO = 6;

	/**
	 * Builds the pause dialog and the shared help dialog; any other id returns null. Both are
	 * non-cancelable, so the game resumes only through their buttons.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_PAUSED_ID:
			// do the work to define the pause Dialog
			dialog = new Dialog(this);
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialoge_layout);

			final float scale = this.getResources().getDisplayMetrics().density;
			int px320 = (int) (320 * scale + 0.5f);
			int px50 = (int) (50 * scale + 0.5f);

			FrameLayout layout = (FrameLayout) dialog
					.findViewById(R.id.pause_dialoge);
			final Button main_menu = (Button) dialog
					.findViewById(R.id.btn_mainmenu);
			final Button resume = (Button) dialog.findViewById(R.id.btn_resume);

			final Button btn_background_music = (Button) dialog
					.findViewById(R.id.btn_music);
			final Button btn_sound_effect = (Button) dialog
					.findViewById(R.id.btn_sound);

			final ImageView sound_on_off = (ImageView) dialog
					.findViewById(R.id.sound_icon);
			final ImageView music_on_off = (ImageView) dialog
					.findViewById(R.id.music_icon);

			// Icons are set from the stored preferences so the dialog opens showing the current
			// music and sound state.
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
					// Adds the paused span to pauseTime so the clock skips it: paused at 10,000 ms
					// and resumed at 13,000 ms adds 3,000 ms, and the timer continues from where
					// it stopped.
					pauseTime += endpause - startpause;
					flgPause = false;
					removeDialog(DIALOG_PAUSED_ID);
				}
			});
			btn_sound_effect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Flips the stored preference. When off, it turns it on and creates every
					// effect player again; when on, it turns it off and stops the players that
					// exist.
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
						achievement = new MediaPlayer();
						achievement = MediaPlayer.create(getBaseContext(),
								R.raw.achi);
					} else {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("clickSound", false);
						prefsEditor.commit();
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
						if (achievement != null) {
							achievement.stop();
						}
						// achievement is dropped so the null checks in onDraw skip starting it
						// while effects are off.
						achievement = null;
					}
				}
			});

			btn_background_music.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same toggle for music: turning it on creates a new looping player, turning
					// it off only stops the current one.
					backgroundSoundflag = myPrefs.getBoolean(
							"backgroundSound", true);
					if (!backgroundSoundflag) {
						music_on_off.setBackgroundResource(R.drawable.musicbton);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", true);
						prefsEditor.commit();
						backgroundSound = new MediaPlayer();
						try {
							// create can return null, in which case setLooping throws and the
							// empty catch leaves music silent.
							backgroundSound = MediaPlayer.create(
									getBaseContext(), R.raw.music);
							backgroundSound.setLooping(true);
							if (backgroundSound != null) {
								backgroundSound.start();
							}
						} catch (Exception e) {
						}
					} else {
						music_on_off
								.setBackgroundResource(R.drawable.musicbtnoff);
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
					// The score is saved before finish so a return to the menu keeps a new high
					// score.
					save_score();
					main_menu.setBackgroundResource(R.drawable.mainmenuon);
					finish();
					removeDialog(DIALOG_PAUSED_ID);
				}
			});
			break;

		// One layout serves all five help topics; the image follows the flag set by m_Handler.
		case DIALOGE_HELP_LANDING:

			Dialog help_dialog = new Dialog(this);
			help_dialog.setCancelable(false);
			help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			help_dialog.setContentView(R.layout.dialoge_help);

			ImageView bg = (ImageView) help_dialog.findViewById(R.id.help_bg);
			final Button btn_ok = (Button) help_dialog
					.findViewById(R.id.btn_help_dialoge_ok);
			final CheckBox chkb_dont_show = (CheckBox) help_dialog
					.findViewById(R.id.chkbox_dont_show_help);

			// Flags are tested in the order landing, fuel, maintenance, terminal, takeoff; only
			// the first true one sets the image.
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
			chkb_dont_show
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Unchecking stores true and checking stores false for the topic on
							// screen. These show_*_help keys gate the wrong-path counters in
							// landed() and the landing help in updatePhysics.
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
					// Resumes the same way the pause dialog does and clears
					// once_show_landing_help, which updatePhysics requires to be true. After any
					// help dialog is closed with OK, the automatic landing help is not raised
					// again, even in later sessions.
					pauseTime += endpause - startpause;
					flgPause = false;
					myPrefs.edit()
							.putBoolean("once_show_landing_help", false)
							.commit();
					removeDialog(DIALOGE_HELP_LANDING);
				}
			});
			dialog = help_dialog;

			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Saves only when this round matches or beats the high score loaded by CustomView. The map
	 * bitmap picks the key pair: a3 uses slot 1, a2 slot 2 and a1 slot 3. The landed total is
	 * added in the same branch, so with 30 stored and 12 landed this round the new total is 42.
	 */
	protected void save_score() {

		myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);

		if (minutes > 10) {
			if (myPrefs.getBoolean("Rate_app_check", true))
				myPrefs.edit().putBoolean("Rate_app_check", true).commit();
		}
		if (score >= highscore) {
			int total4 = 0, tscore4 = 0;
			prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();
			if (SelectMap.map_Selection == R.drawable.a3) {
				total4 = prefsPrivate.getInt("TOTAL_LANDED1", 0);
				tscore4 = (int) (total4 + plane_landed);
				prefsPrivateEditor.putInt("KEY_PRIVATE1", score);
				prefsPrivateEditor.putInt("TOTAL_LANDED1", tscore4);

			} else if (SelectMap.map_Selection == R.drawable.a2) {
				total4 = prefsPrivate.getInt("TOTAL_LANDED2", 0);
				tscore4 = (int) (total4 + plane_landed);
				prefsPrivateEditor.putInt("KEY_PRIVATE2", score);
				prefsPrivateEditor.putInt("TOTAL_LANDED2", tscore4);
			} else if (SelectMap.map_Selection == R.drawable.a1) {
				total4 = prefsPrivate.getInt("TOTAL_LANDED3", 0);
				tscore4 = (int) (total4 + plane_landed);
				prefsPrivateEditor.putInt("KEY_PRIVATE3", score);
				prefsPrivateEditor.putInt("TOTAL_LANDED3", tscore4);
			}
			// Music stops only in this saving branch, before the edits are committed.
			if (backgroundSound != null) {
				backgroundSound.stop();
			}
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * Home saves the score and pauses; Back only pauses. Both return true, so the key goes no
	 * further and Back does not close the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			save_score();
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
			if (backgroundSound != null) {
				backgroundSound.pause();
			}
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(DIALOG_PAUSED_ID);
			if (backgroundSound != null) {
				backgroundSound.pause();
			}
			flgPause = true;
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		// Marks that the activity has been in the background, so the next onResume shows the pause
		// dialog.
		pause_1st_skip = 1;
		if (backgroundSound != null) {
			backgroundSound.pause();
		}

		super.onPause();

		TenlogixAds.onPause(this);
	}

	@Override
	public void onResume() {

		// On returning, the music player is released and rebuilt if music is on, and the game
		// waits behind the pause dialog.
		if (pause_1st_skip == 1) {

			myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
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
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
		}
		super.onResume();

		TenlogixAds.onResume(this);
	}

	/**
	 * Opens an analytics session for the time the activity is visible, with logging off and HTTPS
	 * on; onStop ends it.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// Flurry Agent Init
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();

	}

	@Override
	protected void onStop() {
		super.onStop();

		// Flurry
		FlurryAgent.onEndSession(this);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full screen, kept on and shown over the lock screen; the title bar is removed before
		// StartVersusPanel calls setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		// Order matters: the screen size goes into Options before CustomView is built, because its
		// field initializers and constructor read those values.
		Options.screen_height = height;
		Options.screen_width = width;

		// Rank progress is kept in its own preference file under the key Ach, starting at 0.
		AchL1 = getSharedPreferences("R.values.AchLvl1",
				Context.MODE_PRIVATE);
		current_ach = AchL1.getInt("Ach", 0);
		AchEditor = AchL1.edit();

		myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
		fpsflag = myPrefs.getBoolean("fpsflag", true);
		difficulty_Level = myPrefs.getString("level", "easy");
		clickSound = myPrefs.getBoolean("clickSound", true);
		// Effect players are built only when click sound is on; otherwise they stay null and their
		// start sites check for null.
		if (clickSound) {
			landsound = new MediaPlayer();
			crash = new MediaPlayer();
			warningsound = new MediaPlayer();
			runway1 = new MediaPlayer();
			runway2 = new MediaPlayer();
			helipad = new MediaPlayer();
			landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
			crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
			warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
			runway1 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
			runway2 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
			helipad = MediaPlayer.create(getBaseContext(), R.raw.runway1);
			achievement = new MediaPlayer();
			achievement = MediaPlayer.create(getBaseContext(), R.raw.achi);
		}
		// Music starts at once and loops; a null from create is absorbed by the catch.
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
		if (!fpsflag) {
			flgfps = false;
		}

		try {
			// getExtras returns null when no extras were passed; the resulting exception is
			// swallowed and map keeps its previous static value, which the check below forces into
			// 1..3, so 0 or 4 becomes 1.
			map = getIntent().getExtras().getInt("Map", 0);
		} catch (Exception e) {
		}
		if (map < 1 || map > 3) {
			map = 1;
		}
		// Continue on the life-lost dialog is the only way out of the crash pause: it adds the
		// paused span, restarts the emergency timer and clears flgIsCrashed so the thread returns
		// to updatePhysics.
		AlertDialog.Builder alt_life = new AlertDialog.Builder(this);
		alt_life.setMessage("Get a life on every 50 points scored.")
				.setCancelable(false)
				.setNeutralButton("Continue",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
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
		mDot.setStrokeWidth(2);

		// Construction loads all bitmaps and adds the first two planes; the drawing thread starts
		// only later, in surfaceCreated.
		_panelView = new CustomView(this);
		StartVersusPanel();

	}

	/**
	 * Stacks the game surface under a wrap-content FrameLayout pinned to the bottom-right corner,
	 * sets that as the content view, and gives the FrameLayout to the ad library as its container.
	 */
	public void StartVersusPanel() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		FrameLayout.LayoutParams panel_ViewParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		rl = new RelativeLayout(this);
		rl.setLayoutParams(layoutParams);

		if (_panelView != null)
			_panelView.setLayoutParams(panel_ViewParams);

		try {
			// The empty catch lets setup continue if the view cannot be added.
			rl.addView(_panelView);
		} catch (Exception e) {
		}

		li = new FrameLayout(this);

		RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		linearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		li.setLayoutParams(linearParams);

		rl.addView(li);
		setContentView(rl);

		TenlogixAds.onCreate(this, li, AdPlace, null);
	}

	private void unlock_of_ach(int ach_n) {
	}

	/**
	 * Releases a player if present and returns null, so callers can clear the field in the same
	 * assignment.
	 */
	private MediaPlayer releasePlayer(MediaPlayer mp) {
		if (mp != null) {
			mp.release();
		}
		return null;
	}

	/**
	 * Stops music, releases every player and recycles the larger bitmaps. All of this sits in one
	 * try, so an exception skips the rest of the cleanup without notice.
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
			backgroundSound = releasePlayer(backgroundSound);
			landsound = releasePlayer(landsound);
			crash = releasePlayer(crash);
			warningsound = releasePlayer(warningsound);
			runway1 = releasePlayer(runway1);
			runway2 = releasePlayer(runway2);
			helipad = releasePlayer(helipad);
			achievement = releasePlayer(achievement);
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
			// minutes and pauseTime are static, so they are zeroed here or the next round's clock
			// would start offset.
			minutes = 0;
			pauseTime = 0;
		} catch (Exception e) {
		}

		System.gc();
	}

	/**
	 * The playfield: it owns the plane list, the route being drawn and the paints, turns touches
	 * into routes for planes, and exposes updatePhysics and onDraw for TutorialThread. Its
	 * SurfaceHolder callbacks start and stop that thread.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		/**
		 * Copied once at construction from Options, so a later size change does not reach these
		 * fields.
		 */
		public int screen_width = Options.screen_width;
		public int screen_height = Options.screen_height;
		private int d = (int) ((0.758 * screen_width + screen_width) / 2);
		private int d2 = Options.screen_height / 2;

		private TutorialThread _thread;
		public Bitmap bitmap, background;
		public Bitmap yellowPlane, yellowPlaneBig;
		private Bitmap yellowPlaneglow, yellowPlaneglowBig, blackPlaneBig,
				goodJob, landingZoneMissed, wrongpath, chances;

		private boolean flgmissedmsg, flgpathmsg;
		private String missedmsg;
		public Paint mBitmapPaint, fpsPaint;
		private Paint rectPaint, msgPaint, msgPaint2, ePaint;
		private int fps, pscore1, emv, planetype;
		private float sleep, down_mX, down_mY;
		public int score_limit = 20;
		public float lineX, lineY;
		/**
		 * X limit for finishing a landing: a plane at the end of its route counts as landed once
		 * its x is under YellowZoneX2 + 40. Each map sets it to 0.4344 of the width.
		 */
		public int YellowZoneX2 = (int) (0.5964 * screen_width);

		public boolean flgdraged = true;

		/**
		 * Read and changed by updatePhysics, by TutorialThread's crash cleanup and by touch
		 * handling; all three run while holding the SurfaceHolder lock.
		 */
		public ArrayList<PlaneClassClassicMode> flying_Objects = null;
		public PlaneClassClassicMode helicopter = null;
		public int x_index = 0, y_index = 0, index = 0, direction = 0;
		int Arrivaly = 0, Arrivalx = 0;
		public boolean flgfirst = true, flgsecond = true, flgLine = true,
				flgModes = false, flgPlayAgain = true, flgdelta = true,
				flgMissedLandingZone = false, flgGoodJob = false,
				flgWrongPath = false;

		private int i = 0;
		private final Paint tPaint = new Paint();
		/**
		 * The plane currently being routed: chosen on ACTION_DOWN and cleared on ACTION_UP, or
		 * earlier when landed2, landing2 or a wrong-path reset finishes the gesture. After that,
		 * later moves of the same gesture change nothing.
		 */
		PlaneClassClassicMode objTouched = null;
		DashPathEffect dashPath;
		/**
		 * msgcounter drives the 80-frame bob of the good-job, missed and wrong-path messages and
		 * is reset to 0 whenever one of them is raised.
		 */
		int counter = 0, counter1 = 0, counter2 = 0, msgcounter = 0;
		/**
		 * Alternates between 0 and 1 to pick one of two fallback spawn points when the random
		 * direction repeats.
		 */
		private int elsedirection = 0;

		private String msg = "";
		private int pointcounter = 0, pointmcounter = 21;
		private Bundle bundle;
		private int templandingZone1X1;
		private int templandingZone1Y1;

		Bitmap mBackgroundImage;

		/**
		 * Bounds of the band in which a missed path is still allowed; a dragged point outside them
		 * is treated as a wrong path.
		 */
		private int restrictedX, restrictedX1, restrictedX2, restrictedY1,
				restrictedY2;

		float mX, mY, Xf, Yf;
		private float up_Xf, up_Yf;

		/**
		 * Loads the map's high score and all bitmaps, places the first plane, scales the
		 * background to the screen and adds a second plane.
		 */
		public CustomView(Context cxt) {
			super(cxt);
			getHolder().addCallback(this);

			setFocusable(true);
			prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
			// pscore1 is still 0 here, so a missing key gives a high score of 0; the map branch
			// below replaces this value.
			highscore = prefsPrivate.getInt("KEY_PRIVATE1", pscore1);
			bundle = new Bundle();
			rand = new Random();
			rand2 = new Random();
			rand3 = new Random();

			templandingZone1X1 = (int) (0.2834 * screen_width);
			templandingZone1Y1 = (int) (0.3896 * screen_height);

			// On an 800 x 480 screen: restrictedX1 = 40, restrictedX2 = 400, restrictedY1 = 24,
			// restrictedY2 = 456.
			restrictedX = (int) (0.8 * screen_width);
			restrictedX1 = (int) (0.05 * screen_width);
			restrictedX2 = (int) (0.5 * screen_width);
			restrictedY1 = (int) (0.05 * screen_height);
			restrictedY2 = (int) (0.95 * screen_height);

			flying_Objects = new ArrayList<PlaneClassClassicMode>();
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
			removead = BitmapFactory.decodeResource(getResources(),
					R.drawable.removead);
			hi_score = BitmapFactory.decodeResource(getResources(),
					R.drawable.hi_score);
			hi_score2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.hi_score2);
			life_bonus = BitmapFactory.decodeResource(getResources(),
					R.drawable.bonusi);
			boombitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.blast);
			arrivalsmall = BitmapFactory.decodeResource(getResources(),
					R.drawable.arrival);
			arrivallarge = BitmapFactory.decodeResource(getResources(),
					R.drawable.arrival_large);
			play = BitmapFactory.decodeResource(getResources(),
					R.drawable.play1);
			pause = BitmapFactory.decodeResource(getResources(),
					R.drawable.pause1);
			ply = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			frwd = BitmapFactory.decodeResource(getResources(), R.drawable.frwd);

			goodJob = BitmapFactory.decodeResource(getResources(),
					R.drawable.goodjob);
			landingZoneMissed = BitmapFactory.decodeResource(getResources(),
					R.drawable.landingzonemissed);
			wrongpath = BitmapFactory.decodeResource(getResources(),
					R.drawable.wrongpath);

			fuel_b = BitmapFactory.decodeResource(getResources(),
					R.drawable.fuel_b);
			terminal_b = BitmapFactory.decodeResource(getResources(),
					R.drawable.terminal_b);
			workshop_b = BitmapFactory.decodeResource(getResources(),
					R.drawable.workshop_b);
			runway_b = BitmapFactory.decodeResource(getResources(),
					R.drawable.runway_b);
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

			chances = BitmapFactory.decodeResource(getResources(),
					R.drawable.chances);

			// The first plane starts 10 px past the right edge at mid-height, with its other point
			// on the left edge; its arrival marker sits 20 px inside the right edge.
			PlaneClassClassicMode objYellow = new PlaneClassClassicMode(
					BitmapFactory.decodeResource(getResources(),
							R.drawable.redplanebig),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.plane2rightbbig), screen_width + 10,
					screen_height / 2, 0, screen_height / 2, 1);
			objYellow.Arrivalx = screen_width - 20;
			objYellow.Arrivaly = screen_height / 2 - 20;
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
			rectPaint.setMaskFilter(new BlurMaskFilter(15,
					BlurMaskFilter.Blur.INNER));

			tPaint.setColor(Color.WHITE);

			// Widths from 301 to 359 get 10-point text; every other width gets 20-point.
			if (screen_width > 300 && screen_width < 360) {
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
			// The map bitmap picks the background and the high-score slot (a1 slot 3, a2 slot 2,
			// a3 slot 1, matching save_score); the zone values are the same for all three maps.
			if (SelectMap.map_Selection == R.drawable.a1) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1);

				highscore = prefsPrivate.getInt("KEY_PRIVATE3", pscore1);

				tPaint.setColor(Color.WHITE);
				fpsPaint.setColor(Color.WHITE);

				YellowZoneX2 = (int) (screen_width * 0.43439999999999995d);

				templandingZone1X1 = (int) (0.7001999999999999d * screen_width);

				templandingZone1Y1 = (int) (0.5832999999999999d * screen_height);

			} else if (SelectMap.map_Selection == R.drawable.a2) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2);

				highscore = prefsPrivate.getInt("KEY_PRIVATE2", pscore1);

				tPaint.setColor(Color.WHITE);
				fpsPaint.setColor(Color.WHITE);

				YellowZoneX2 = (int) (screen_width * 0.43439999999999995d);

				templandingZone1X1 = (int) (0.7001999999999999d * screen_width);

				templandingZone1Y1 = (int) (0.5832999999999999d * screen_height);

			}

			else if (SelectMap.map_Selection == R.drawable.a3) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3);

				highscore = prefsPrivate.getInt("KEY_PRIVATE1", pscore1);
				tPaint.setColor(Color.WHITE);
				fpsPaint.setColor(Color.WHITE);

				YellowZoneX2 = (int) (screen_width * 0.43439999999999995d);

				templandingZone1X1 = (int) (0.7001999999999999d * screen_width);

				templandingZone1Y1 = (int) (0.5832999999999999d * screen_height);
			}
			// The background is stretched to the full screen so zones computed as fractions of
			// width and height line up with it.
			bitmap = Bitmap.createScaledBitmap(bitmap, screen_width,
					screen_height, true);
			// A second plane at start, matching the initial cap max = 2.
			addplanes();
		}

		/**
		 * Called by TutorialThread on the locked canvas, not through view invalidation. It draws
		 * the background, bonus and message effects, HUD, planes and banners in that order, and
		 * also advances the game clock. Any exception ends the frame's drawing silently.
		 */
		@Override
		public void onDraw(Canvas cnv) {
			try {

				if (bitmap != null) {
					cnv.drawBitmap(bitmap, 0, 0, null);
				}
				// Bonus-life animation: for 100 frames the icon rises one pixel per frame from
				// mid-screen, and the jingle is restarted on frame 1 only.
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
									screen_height / 2 - lifeIncreaseCounter,
									mBitmapPaint);
						}
					} else if (lifeIncreaseCounter > 50
							&& lifeIncreaseCounter <= 100) {
						if (life_bonus != null) {
							cnv.drawBitmap(life_bonus, screen_width / 2,
									screen_height / 2 - lifeIncreaseCounter,
									mBitmapPaint);
						}
					} else {
						flgLifeIncrease = false;
						lifeIncreaseCounter = 0;
					}
				}
				if (flgProButton) {
					// An 800-pixel-wide screen places the button at 31% of the width, other widths
					// at 35.5%; onTouchEvent hit-tests the same two positions.
					if (screen_width == 800) {
						if (removead != null) {
							cnv.drawBitmap(removead, (int) (0.31 * screen_width),
									screen_height - removead.getHeight(), null);
						}
					} else {
						if (removead != null) {
							cnv.drawBitmap(removead,
									(int) (0.355 * screen_width), screen_height
											- removead.getHeight(), null);
						}
					}
				}
				// Only one message shows at a time, because the active one clears the other flags.
				// It is drawn 40 px above centre for counts 0..20 and 40..60 and 35 px above for
				// 20..40 and 60..80, giving a small bob, and ends once the count passes 80.
				if (flgGoodJob) {
					flgMissedLandingZone = false;
					flgWrongPath = false;
					if ((msgcounter >= 0 && msgcounter <= 20)
							|| (msgcounter >= 40 && msgcounter <= 60)) {
						cnv.drawBitmap(goodJob, screen_width / 3,
								screen_height / 2 - 40, null);
						msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40)
							|| (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(goodJob, screen_width / 3,
								screen_height / 2 - 35, null);
						msgcounter++;
					}
					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
					}
				} else if (flgMissedLandingZone) {
					flgGoodJob = false;
					flgWrongPath = false;
					if ((msgcounter >= 0 && msgcounter <= 20)
							|| (msgcounter >= 40 && msgcounter <= 60)) {
						cnv.drawBitmap(landingZoneMissed, screen_width / 2,
								screen_height / 2 - 40, null);
						msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40)
							|| (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(landingZoneMissed, screen_width / 2,
								screen_height / 2 - 35, null);
						msgcounter++;
					}
					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
					}
				}
				if (flgWrongPath) {
					flgGoodJob = false;
					flgMissedLandingZone = false;

					if ((msgcounter >= 0 && msgcounter <= 20)
							|| (msgcounter >= 40 && msgcounter <= 60)) {
						cnv.drawBitmap(wrongpath, screen_width / 4,
								screen_height / 2 - 40, null);
						msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40)
							|| (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(wrongpath, screen_width / 4,
								screen_height / 2 - 35, null);
						msgcounter++;
					}
					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
						flgWrongPath = false;
					}
				}
				// Shows the fps value last passed to updatePhysics, which the thread passes as its
				// fixed rate of 25.
				if (ClassicModeMain.this.flgfps) {
					cnv.drawRect(screen_width / 2 + 170, 0, screen_width / 2
							+ 260, 30, rectPaint);
					cnv.drawText("FPS : " + fps, screen_width / 2 + 180, 20,
							fpsPaint);
				}
				// Game clock is elapsed time minus paused time. With 125,000 ms elapsed and 5,000
				// ms paused, 120,000 ms gives seconds = 120, then minutes = 2 and seconds = 0.
				if (!flgPause) {
					miliseconds = System.currentTimeMillis() - start
							- pauseTime;
					seconds = (int) (miliseconds / 1000f);
					minutes = seconds / 60;
					seconds = seconds % 60;
					// Refreshing startpause on each running frame and endpause on each paused
					// frame lets the resume buttons add exactly the paused stretch to pauseTime.
					startpause = System.currentTimeMillis();
					emergencymilliseconds = System.currentTimeMillis()
							- emergencyStart;
				} else if (flgPause) {
					endpause = System.currentTimeMillis();
				}

				// Wide screens get boxed score fields; narrower screens draw both texts in the top
				// line. The high-score text shows the larger of score and highscore.
				if (screen_width > 480) {
					cnv.drawRect(screen_width - 150, 0, screen_width, 30,
							rectPaint);
					cnv.drawText("Score : " + score, screen_width - 140, 20,
							tPaint);

					cnv.drawRect(screen_width / 2 - 25, 0, screen_width / 2
							+ 160, 30, rectPaint);
					if (score < highscore) {
						cnv.drawText("High Score : " + highscore,
								screen_width / 2 - 5, 20, tPaint);
					} else {
						cnv.drawText("High Score : " + score,
								screen_width / 2 - 5, 20, tPaint);
					}
				} else {
					// Score & hi-Score
					cnv.drawText("Score : " + score, screen_width / 2, 10,
							tPaint);
					if (score < highscore) {
						cnv.drawText("High Score : " + highscore,
								screen_width / 2 + 50, 10, tPaint);
					} else {
						cnv.drawText("High Score : " + score,
								screen_width / 2 + 50, 10, tPaint);
					}
				}
				// Speed & pause button
				if (GameSpeed) {
					if (ply != null) {
						cnv.drawBitmap(ply, 0, 0, mBitmapPaint);
					}
				} else {
					if (frwd != null) {
						cnv.drawBitmap(frwd, 0, 0, mBitmapPaint);
					}
				}

				// The pause or play icon at (width / 2 + 40, 40) is what the ACTION_DOWN pause hit
				// box surrounds.
				if (!flgPause) {
					if (pause != null) {
						cnv.drawBitmap(pause, screen_width / 2 + 40, 40,
								mBitmapPaint);
					}
				} else {
					if (play != null) {
						cnv.drawBitmap(play, screen_width / 2 + 40, 40,
								mBitmapPaint);
					}
				}
				if (chances != null) {
					cnv.drawBitmap(chances, screen_width / 2 + 60
							+ chances.getWidth(), 40, mBitmapPaint);
				}
				// The lives count is drawn just right of the chances icon.
				cnv.drawText(" X " + life_count,
						screen_width / 2 + chances.getWidth() + 60
								+ chances.getWidth(), 80, tPaint);
				// Planes not yet inside the screen also get their arrival marker.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if (!flying_Objects.get(i).flgOnSurface) {
						flying_Objects.get(i).draw_Notification(cnv,
								arrivalsmall, arrivallarge);
					}
					flying_Objects.get(i).draw(cnv);
				}
				// Counts display frames for the current rank; after 41 frames display_ach clears
				// and the next rank may be awarded.
				if (display_ach) {
					if (counter_to_display_ach <= 40)
						counter_to_display_ach++;
					else {
						counter_to_display_ach = 0;
						display_ach = false;
					}
				}

				// Once the score passes the stored high score, cou grows by 5 each frame and the
				// banner slides in from the right edge at x = width - cou; the jingle starts only
				// on the first such frame.
				if (score > highscore && highscore >= 0) {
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
									screen_height
											- hi_score.getHeight(),
									mBitmapPaint);
						}
					}
					cou += 5;
				}
			} catch (Exception e) {
			}
		}

		/**
		 * One game tick: collision checks, per-plane timeout, spawning and plane cap, help
		 * prompts, target zones, ranks, route progress and movement, then the bonus life. It does
		 * nothing while paused; sleepp and fpss are stored for drawing.
		 */
		public void updatePhysics(float sleepp, int fpss) {
			this.sleep = sleepp;
			this.fps = fpss;
			if (!flgPause) {

				/* Warning */
				for (int j = 0; j < flying_Objects.size() - 1; j++) {

					// Each pair (j, in) with j < in is tested once, and only when both planes are
					// on the surface and the first one is left of PlaneClassClassicMode.resX.
					if (flying_Objects.get(j).flgOnSurface
							&& flying_Objects.get(j).getX() < PlaneClassClassicMode.resX) {

						for (int in = j + 1; in < flying_Objects.size(); in++) {

							if (flying_Objects.get(in).flgOnSurface
									&& (flying_Objects.get(j).getX() < PlaneClassClassicMode.resX)) {
								warningCheck(flying_Objects.get(j),
										flying_Objects.get(in));

								/* Crash */
								crashCheck(flying_Objects.get(j),
										flying_Objects.get(in));
							}
						}
					}
				}

				int i;
				for (i = 0; i < flying_Objects.size(); i++) {
					// A plane whose seconds field reaches 31 with no landing flag set explodes: it
					// loses its path and route, shows the blast bitmap, and the game enters the
					// crash countdown with a timeout title on the life-lost dialog.
					if (flying_Objects.get(i).seconds >= 31) {
						if (!flying_Objects.get(i).flag_landing1
								&& !flying_Objects.get(i).flag_landing2
								&& !flying_Objects.get(i).flag_landing3) {
							flying_Objects.get(i).flgcrash = true;
							flying_Objects.get(i).mPath.reset();
							flying_Objects.get(i).setBitmap(boombitmap,
									boombitmap);
							flying_Objects.get(i).routes.clear();

							flying_Objects.get(i).crashed = true;
							life_lost
									.setTitle("Chance Lost : Unable To Land Plane On Time");
							// Resetting crashCounter starts the thread's 80-tick countdown.
							_thread.crashCounter = 0;

							flgPause = true;
							flgIsCrashed = true;
						}
					}
				}
				// Tops up by at most one plane per tick while the list is below max.
				addPlanesByChkSize();
				// Timed spawn: a multiple of 28 adds one extra plane and disarms the counter, and
				// a multiple of 29 re-arms it. Within a minute extra planes appear at seconds 28
				// and 56; seconds > 0 keeps second 0 out, and the disarm stops the 25 ticks of one
				// second from spawning more than once.
				if (seconds % 28 == 0 && add_plane_counter != 0
						&& seconds > 0) {
					add_plane_counter = 0;
					addplanes();
				}
				if (seconds % 29 == 0 && add_plane_counter == 0
						&& seconds > 0) {
					add_plane_counter++;
				}
				// The cap moves only at exact clock readings. A reading holds for a whole second,
				// so the same assignment repeats for about 25 ticks. Easy and normal reach 10 at
				// 12:00; hard reaches 15 at 10:00.
				if ("easy".equals(difficulty_Level)
						|| "normal".equals(difficulty_Level)) {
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
					// Hard reaches 3 at 1:00 and 4 at 1:30.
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

				// Landing help fires once the first plane in the list has more than 5 on its
				// seconds field, if flg_landing_help and both preferences allow it. Pausing and
				// clearing flg_landing_help here keeps the next tick from sending it again.
				if (!flying_Objects.isEmpty()) {
					if (flying_Objects.get(0).seconds > 5) {
						if (flg_landing_help
								&& myPrefs.getBoolean("show_landing_help",
										true)
								&& myPrefs.getBoolean(
										"once_show_landing_help", true)) {
							flgPause = true;
							flg_landing_help = false;
							m_Handler.sendEmptyMessage(MSG_SHOW_LANDING_HELP);
						}
					}
				}
				for (i = 0; i < flying_Objects.size(); i++) {

					// A plane becomes on-surface the first time its position is strictly inside
					// the screen; collision checks consider only such planes.
					if (!flying_Objects.get(i).flgOnSurface
							&& flying_Objects.get(i).getX() > 0
							&& flying_Objects.get(i).getX() < screen_width
							&& flying_Objects.get(i).getY() > 0
							&& flying_Objects.get(i).getY() < screen_height) {
						flying_Objects.get(i).flgOnSurface = true;
					}

					// A plane taking off switches to the big bitmaps once past
					// PlaneClassClassicMode.d.
					if (flying_Objects.get(i).flag_take_off
							&& flying_Objects.get(i).getX() > PlaneClassClassicMode.d) {
						flying_Objects.get(i).setBitmap(yellowPlaneBig,
								blackPlaneBig);
					}
					// Every unpaused tick rewrites the target rectangles from the plane's
					// event_place and the map, as fractions of the screen. For event_place 1 on an
					// 800 x 480 screen, zone 1 is x 95..141, y 384..432.
					if (flying_Objects.get(i).event_place == 1) {
						flying_Objects.get(i).flg_draw_terminal_sign = true;
						if (SelectMap.map_Selection == R.drawable.a1
								|| SelectMap.map_Selection == R.drawable.a2
								|| SelectMap.map_Selection == R.drawable.a3) {
							flying_Objects.get(i).tempZone1X1 = (int) (0.11939999999999999d * screen_width);
							flying_Objects.get(i).tempZone1X2 = (int) (0.17679999999999998d * screen_width);
							flying_Objects.get(i).tempZone1Y1 = (int) (0.8d * screen_height);
							flying_Objects.get(i).tempZone1Y2 = (int) (0.9d * screen_height);
							flying_Objects.get(i).tempZone2X1 = (int) (0.24d * screen_width);
							flying_Objects.get(i).tempZone2X2 = (int) (0.2962d * screen_width);
							flying_Objects.get(i).tempZone2Y1 = (int) (0.8d * screen_height);
							flying_Objects.get(i).tempZone2Y2 = (int) (0.9d * screen_height);
						}

					} else if (flying_Objects.get(i).event_place == 2) {
						// event_place 2 sets the fuel sign; maps a1 and a2 have three pads, map a3
						// has two.
						flying_Objects.get(i).flg_draw_fuel_sign = true;

						if (SelectMap.map_Selection == R.drawable.a1
								|| SelectMap.map_Selection == R.drawable.a2) {

							flying_Objects.get(i).tempZone1X1 = (int) (0.33020000000000005d * screen_width);
							flying_Objects.get(i).tempZone1X2 = (int) (0.3875d * screen_width);
							flying_Objects.get(i).tempZone1Y1 = (int) (0.11d * screen_height);
							flying_Objects.get(i).tempZone1Y2 = (int) (0.21d * screen_height);
							flying_Objects.get(i).tempZone2X1 = (int) (0.22829999999999998d * screen_width);
							flying_Objects.get(i).tempZone2X2 = (int) (0.2857d * screen_width);
							flying_Objects.get(i).tempZone2Y1 = (int) (0.11d * screen_height);
							flying_Objects.get(i).tempZone2Y2 = (int) (0.21d * screen_height);
							flying_Objects.get(i).tempZone3X1 = (int) (0.1264d * screen_width);
							flying_Objects.get(i).tempZone3X2 = (int) (0.1838d * screen_width);
							flying_Objects.get(i).tempZone3Y1 = (int) (0.11d * screen_height);
							flying_Objects.get(i).tempZone3Y2 = (int) (0.21d * screen_height);

						} else if (SelectMap.map_Selection == R.drawable.a3) {

							flying_Objects.get(i).tempZone1X1 = (int) (0.295d * screen_width);
							flying_Objects.get(i).tempZone1X2 = (int) (0.3525d * screen_width);
							flying_Objects.get(i).tempZone1Y1 = (int) (0.11d * screen_height);
							flying_Objects.get(i).tempZone1Y2 = (int) (0.21d * screen_height);
							flying_Objects.get(i).tempZone2X1 = (int) (0.16149999999999998d * screen_width);
							flying_Objects.get(i).tempZone2X2 = (int) (0.2177d * screen_width);
							flying_Objects.get(i).tempZone2Y1 = (int) (0.11d * screen_height);
							flying_Objects.get(i).tempZone2Y2 = (int) (0.21d * screen_height);
						}

					} else if (flying_Objects.get(i).event_place == 3) {
						// event_place 3: map a1 has two workshop bays stacked vertically, maps a2
						// and a3 have one.
						flying_Objects.get(i).flg_draw_work_sign = true;
						if (SelectMap.map_Selection == R.drawable.a1) {
							flying_Objects.get(i).tempZone1X1 = (int) (0.05d * screen_width);
							flying_Objects.get(i).tempZone1X2 = (int) (0.15d * screen_width);
							flying_Objects.get(i).tempZone1Y1 = (int) (0.3354d * screen_height);
							flying_Objects.get(i).tempZone1Y2 = (int) (0.4729d * screen_height);
							flying_Objects.get(i).tempZone2X1 = (int) (0.05d * screen_width);
							flying_Objects.get(i).tempZone2X2 = (int) (0.15d * screen_width);
							flying_Objects.get(i).tempZone2Y1 = (int) (0.5291d * screen_height);
							flying_Objects.get(i).tempZone2Y2 = (int) (0.6683d * screen_height);
						} else if ((SelectMap.map_Selection == R.drawable.a2)
								|| (SelectMap.map_Selection == R.drawable.a3)) {

							flying_Objects.get(i).tempZone1X1 = (int) (0.05d * screen_width);
							flying_Objects.get(i).tempZone1X2 = (int) (0.15d * screen_width);
							flying_Objects.get(i).tempZone1Y1 = (int) (0.41859999999999997d * screen_height);
							flying_Objects.get(i).tempZone1Y2 = (int) (0.5562d * screen_height);
						}
					} else if (flying_Objects.get(i).event_place == 20) {

						// event_place 20 uses three rectangles in a column at 76..86% of the width
						// and draws no sign.
						if (SelectMap.map_Selection == R.drawable.a1
								|| SelectMap.map_Selection == R.drawable.a2
								|| SelectMap.map_Selection == R.drawable.a3) {

							flying_Objects.get(i).tempZone1X1 = (int) (0.76d * screen_width);
							flying_Objects.get(i).tempZone1X2 = (int) (0.86d * screen_width);
							flying_Objects.get(i).tempZone1Y1 = (int) (0.6875d * screen_height);
							flying_Objects.get(i).tempZone1Y2 = (int) (0.758d * screen_height);

							flying_Objects.get(i).tempZone2X1 = (int) (0.76d * screen_width);
							flying_Objects.get(i).tempZone2X2 = (int) (0.86d * screen_width);
							flying_Objects.get(i).tempZone2Y1 = (int) (0.507d * screen_height);
							flying_Objects.get(i).tempZone2Y2 = (int) (0.5791d * screen_height);

							flying_Objects.get(i).tempZone3X1 = (int) (0.76d * screen_width);
							flying_Objects.get(i).tempZone3X2 = (int) (0.86d * screen_width);
							flying_Objects.get(i).tempZone3Y1 = (int) (0.327d * screen_height);
							flying_Objects.get(i).tempZone3Y2 = (int) (0.402d * screen_height);
						}

					} else if (flying_Objects.get(i).event_place == 0) {
						// event_place 0 sets the runway sign and three rectangles at 38..48% of
						// the width; the approach points from landed2 lead out of their right
						// edges.
						flying_Objects.get(i).flg_draw_runway_sign = true;
						if (SelectMap.map_Selection == R.drawable.a1
								|| SelectMap.map_Selection == R.drawable.a2
								|| SelectMap.map_Selection == R.drawable.a3) {

							flying_Objects.get(i).tempZone1X1 = (int) (0.38d * screen_width);
							flying_Objects.get(i).tempZone1X2 = (int) (0.48d * screen_width);
							flying_Objects.get(i).tempZone1Y1 = (int) (0.6790999999999999d * screen_height);
							flying_Objects.get(i).tempZone1Y2 = (int) (0.7687d * screen_height);
							flying_Objects.get(i).tempZone2X1 = (int) (0.38d * screen_width);
							flying_Objects.get(i).tempZone2X2 = (int) (0.48d * screen_width);
							flying_Objects.get(i).tempZone2Y1 = (int) (0.495d * screen_height);
							flying_Objects.get(i).tempZone2Y2 = (int) (0.591d * screen_height);
							flying_Objects.get(i).tempZone3X1 = (int) (0.38d * screen_width);
							flying_Objects.get(i).tempZone3X2 = (int) (0.48d * screen_width);
							flying_Objects.get(i).tempZone3Y1 = (int) (0.316d * screen_height);
							flying_Objects.get(i).tempZone3Y2 = (int) (0.41450000000000004d * screen_height);

						}

					}

					// Rank ladder: each level waits for its score threshold (100, 200, ... 2000,
					// then 2200 and 2500), stores the next level under Ach and reads it back into
					// current_ach. Example: Ach 0 and score 100 gives rank BEGINNER and stores 1,
					// so the next test is score >= 200. This sits inside the per-plane loop, so it
					// runs only while at least one plane exists.
					if (current_ach <= 0) {
						if (SelectMap.map_Selection == R.drawable.a1) {
							// Before the first rank, the displayed rank defaults by map.
							PlayAgain.rank = "BEGINNER";
						} else if (SelectMap.map_Selection == R.drawable.a2) {
							PlayAgain.rank = "AIR MAN ";
						} else if (SelectMap.map_Selection == R.drawable.a3) {
							PlayAgain.rank = "Control Room Manager";
						}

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

					// Route progress for type-1 planes; x_index equal to the route size means the
					// plane has reached the end of its route.
					if (flying_Objects.get(i).PlaneType == 1) {

						if (flying_Objects.get(i).flgGoforLand) {
							// At the end of a landing route, the first time only, the land sound
							// plays, the small bitmap is set and plane_landed counts it.
							if (flying_Objects.get(i).x_index == flying_Objects
									.get(i).routes.size()) {
								flying_Objects.get(i).mPath.reset();
								if (!flying_Objects.get(i).flgLandingMode
										&& !flying_Objects.get(i).Landed_flag) {

									if (landsound != null) {
										landsound.start();
									}

									flying_Objects.get(i).setBitmap(
											yellowPlane, blackPlaneBig);
									flying_Objects.get(i).flgLandingMode = true;
									flying_Objects.get(i).linedrawing = true;
									plane_landed++;
								}

								// Landing completes once the plane is left of YellowZoneX2 + 40
								// (387 on an 800-pixel screen) and no facility flag is set. The
								// plane stops updating, its next destination moves from
								// event_place1 into event_place, event_place1 becomes 25, and the
								// matching facility flag is set.
								if ((SelectMap.map_Selection == R.drawable.a1
										|| SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3)
										&& (flying_Objects.get(i).getX() < YellowZoneX2 + 40)
										&& flying_Objects.get(i).flgLandingMode
										&& !flying_Objects.get(i).fuel_flg
										&& !flying_Objects.get(i).workshop_flg
										&& !flying_Objects.get(i).terminal_flg) {

									flying_Objects.get(i).update_flag = true;
									flying_Objects.get(i).Landed_flag = true;
									flying_Objects.get(i).flgLandingMode = false;

									// The destination must be copied before event_place1 is
									// overwritten with 25.
									flying_Objects.get(i).event_place = flying_Objects.get(i).event_place1;
									flying_Objects.get(i).event_place1 = 25;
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
						// Arrived at a fuel, terminal or workshop pad by a chosen route: the plane
						// stops moving and shows its seek bar, seek_check keeps GetTouchedObject
						// from grabbing it, and the facility sign is removed.
						if ((flying_Objects.get(i).x_index != 0)
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).fuel_flg
								&& flying_Objects.get(i).Picked_land) {

							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;

							flying_Objects.get(i).seek_check = true;

							flying_Objects.get(i).flgLandingMode = false;

							flying_Objects.get(i).flg_draw_fuel_sign = false;

						} else if ((flying_Objects.get(i).x_index != 0)
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).terminal_flg
								&& flying_Objects.get(i).Picked_land) {

							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;

							flying_Objects.get(i).seek_check = true;

							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flg_draw_terminal_sign = false;
						} else if ((flying_Objects.get(i).x_index != 0)
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).workshop_flg
								&& flying_Objects.get(i).Picked_land) {
							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;

							flying_Objects.get(i).seek_check = true;

							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flg_draw_work_sign = false;
							flying_Objects.get(i).seekbar = true;
						} else if (flying_Objects.get(i).runway_flg
								&& (flying_Objects.get(i).x_index != 0)
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).Picked_land) {
							// Arrived at a runway: the plane keeps updating and starts its
							// take-off; flag_take_off also keeps it from being grabbed.
							flying_Objects.get(i).update_flag = false;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flag_take_off = true;
							flying_Objects.get(i).flg_draw_runway_sign = false;
							flying_Objects.get(i).flgtakeoffspeed = true;
						}

						// A ground plane that reached the end of a route not ending at a target is
						// stopped in place with its route cleared.
						if ((flying_Objects.get(i).x_index != 0)
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).Landed_flag
								&& (!flying_Objects.get(i).Picked_land)
								&& !flying_Objects.get(i).flag_take_off) {

							flying_Objects.get(i).routes.clear();
							flying_Objects.get(i).mPath.reset();

							flying_Objects.get(i).setTouched(true);
						}

						// A runway plane past width - 10 leaves the list and scores one point.
						if (flying_Objects.get(i).runway_flg
								&& flying_Objects.get(i).getX() > screen_width - 10) {
							flying_Objects.remove(i);
							score++;
						}

					}
				}

				// Planes that are not held and not stopped by update_flag move one step.
				for (i = 0; i < flying_Objects.size(); i++) {
					if (!flying_Objects.get(i).isTouched()) {
						if (!flying_Objects.get(i).update_flag) {
							flying_Objects.get(i).update(screen_width,
									screen_height);
						}
					}
				}

				life_bonuss();
			}
		}

		private void addPlanesByChkSize() {
			if (flying_Objects.size() < max) {
				addplanes();
			}
		}

		/**
		 * Grants one life per call when the score reaches the threshold. From 3 lives, reaching 50
		 * gives 4 lives and moves the threshold to 100; a larger jump is paid out one life per
		 * tick.
		 */
		private void life_bonuss() {
			if (score >= life_increse_on) {
				life_increse_on += 50;
				life_count++;
			}

		}

		/**
		 * Chooses a spawn from a random direction 0..2 that differs from the previous one; if it
		 * repeats, a fallback alternates between a low right-edge entry and a top entry. Example:
		 * predir 0 and a draw of 1 gives an entry at (width + 50, height / 4). A plane is added
		 * only when planetype is 0.
		 */
		private void addplanes() {
			direction = rand2.nextInt(3);

			if (direction == 0 && predir != 0) {
				predir = direction;
				mX = screen_width + 50;
				mY = screen_height / 2;
				Xf = 0;
				Yf = screen_height / 2;
				Arrivalx = screen_width - 20;
				Arrivaly = screen_height / 2;
			} else if (direction == 1 && predir != 1) {
				predir = direction;
				mX = screen_width + 50;
				mY = screen_height / 4;
				Xf = 0;
				Yf = screen_height / 4;
				Arrivalx = screen_width - 20;
				Arrivaly = screen_height / 4;
			} else if (direction == 2 && predir != 2) {
				predir = direction;
				mX = screen_width + 50;
				mY = screen_height / 2 + 50;
				Xf = 0;
				Yf = screen_height / 2 + 50;
				Arrivalx = screen_width - 20;
				Arrivaly = screen_height / 2 + 50;
			} else if (elsedirection == 0) {
				mX = screen_width + 50;
				mY = screen_height / 2 + 100;
				Xf = 0;
				Yf = screen_height / 2 + 10;
				Arrivalx = screen_width - 20;
				Arrivaly = screen_height / 2 + 100;
				elsedirection++;
			}

			else if (elsedirection == 1) {
				mX = screen_width - 10;
				mY = 0;
				Xf = screen_width - 50;
				Yf = screen_height;
				Arrivalx = screen_width - 100;
				Arrivaly = 20;
				elsedirection--;
			}

			if (planetype == 0) {

				PlaneClassClassicMode objYellow = new PlaneClassClassicMode(
						yellowPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
				objYellow.Arrivalx = Arrivalx;
				objYellow.Arrivaly = Arrivaly;
				flying_Objects.add(objYellow);
			}

		}

		/**
		 * Returns the first grabbable plane whose bitmap box, widened by 15 px on each side,
		 * contains the point, and marks it touched. Planes that are landing, taking off or parked
		 * at a facility cannot be grabbed. Example: a 40 x 30 plane at (200, 100) is hit for x
		 * 165..235 and y 70..130.
		 */
		private PlaneClassClassicMode GetTouchedObject(float mX, float mY) {

			PlaneClassClassicMode objTouched = null;
			float x, y;
			int w, h;

			for (int i = 0; i < flying_Objects.size(); i++) {
				if (!flying_Objects.get(i).flgLandingMode
						&& !flying_Objects.get(i).flag_take_off
						&& !flying_Objects.get(i).seek_check) {
					x = flying_Objects.get(i).getX();
					y = flying_Objects.get(i).getY();
					w = flying_Objects.get(i).getBitmap().getWidth();
					h = flying_Objects.get(i).getBitmap().getHeight();
					if (mX >= x - w / 2 - 15 && mX <= x + w / 2 + 15
							&& mY >= y - h / 2 - 15 && mY <= y + h / 2 + 15) {
						objTouched = flying_Objects.get(i);
						objTouched.setTouched(true);
						break;
					}
				}
			}
			return objTouched;
		}

		/**
		 * DOWN selects a plane and starts a new path, MOVE appends points and checks whether the
		 * path has entered a target, and UP simplifies what was drawn and decides whether the
		 * plane follows it. Always returns true so the view keeps receiving the gesture.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent evnt) {
			// Same lock the thread holds around updatePhysics and onDraw, so a touch never edits a
			// route in the middle of a tick.
			synchronized (getHolder()) {

			if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
				down_mX = evnt.getX();
				down_mY = evnt.getY();

				// The pause hit box starts 15 px left of and 15 px above the drawn icon.
				if (down_mX > (screen_width / 2 + 25) && down_mX < ((screen_width / 2 + 25) + pause.getWidth())
						&& down_mY > 25 && down_mY < (pause.getHeight() + 40)) {
					if (!flgPause) {
						showDialog(DIALOG_PAUSED_ID);
						flgPause = true;
					}
				}
				if (!flgPause) {
					// A press inside the remove-ad button is only recorded here; ACTION_UP
					// confirms it.
					if (flgProButton) {
						if (screen_width == 800) {
							if (down_mX > (int) (0.31 * screen_width)
									&& down_mX < ((int) (0.31 * screen_width) + removead
											.getWidth())
									&& down_mY > screen_height
											- removead.getHeight()
									&& down_mY < screen_height) {
								flgClick = true;
							}
						} else {
							if (down_mX > (int) (0.355 * screen_width)
									&& down_mX < ((int) (0.355 * screen_width) + removead
											.getWidth())
									&& down_mY > screen_height
											- removead.getHeight()
									&& down_mY < screen_height) {
								flgClick = true;
							}
						}
					}
				}
				if (!flgPause) {
					// A tap in the top-left square the size of the pause icon toggles game speed
					// and still goes on to look for a plane under the finger.
					if (down_mX < pause.getWidth()
							&& down_mY < pause.getHeight() && GameSpeed) {
						GameSpeed = false;
						PlaneClassClassicMode.gamespeed = 1;
					} else if (down_mX < pause.getWidth()
							&& down_mY < pause.getHeight() && !GameSpeed) {
						GameSpeed = true;
						PlaneClassClassicMode.gamespeed = 2;
					}
					lineX = down_mX;
					lineY = down_mY;
					objTouched = GetTouchedObject(down_mX, down_mY);
				}

				// Grabbing a plane throws away its old route and progress and starts a dashed path
				// at the touch point; a flying plane gets the big glow bitmap, a grounded one the
				// small one.
				if (objTouched != null && !objTouched.flgcrash) {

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
						if (!objTouched.flgFlying) {
							objTouched.setBitmap(yellowPlaneglow, blackPlaneBig);
						} else {
							objTouched.setBitmap(yellowPlaneglowBig,
									blackPlaneBig);
						}

						// yellowmark is set only for planes whose Landed_flag is false.
						if (!objTouched.Landed_flag) {
							objTouched.yellowmark = true;
						}
					}
				}
			}

			else if (evnt.getAction() == MotionEvent.ACTION_MOVE) {

				// x_index here is the view's own field, not the plane's.
				float x = evnt.getX();
				float y = evnt.getY();
				x_index = 0;

				float dx = Math.abs(evnt.getX() - down_mX);
				float dy = Math.abs(evnt.getY() - down_mY);

				// Planes with Landed_flag go through landed(), which checks ground facilities; the
				// others go through landing(), which checks landing strips.
				if (objTouched != null && !objTouched.flgcrash
						&& objTouched.Landed_flag) {
					// Points are added only once the finger is at least 5 px away on either axis
					// from the DOWN point, not from the last point added.
					if ((dx >= 5 || dy >= 5)) {
						if (objTouched != null && !objTouched.flgcrash) {

							RouteNates obj = new RouteNates((int) (x), (int) (y));

							objTouched.routes.add(obj);
							landed(x, y);
						}
					}

				}
				else if ((dx >= 5 || dy >= 5)) {
					// For airborne planes the same 5 px rule applies before landing() tests the
					// point.
					if (objTouched != null && !objTouched.flgcrash) {

						RouteNates obj = new RouteNates((int) (evnt.getX()),
								(int) (evnt.getY()));
						objTouched.routes.add(obj);
						// While the plane is held, its target follows the finger.
						if (objTouched.isTouched()) {
							objTouched.Xf = x;
							objTouched.Yf = y;
							objTouched.flgdelta = true;
						}

						landing(x, y, dx, dy);

					}
				}
			}

			else if (evnt.getAction() == MotionEvent.ACTION_UP) {

				// The tap counts only if the DOWN point was inside the button; the game is then
				// paused and the store request goes to m_Handler.
				if (flgProButton) {
					if (flgClick) {
						if (screen_width == 800) {
							if (down_mX > (int) (0.31 * screen_width)
									&& down_mX < ((int) (0.31 * screen_width) + removead
											.getWidth())
									&& down_mY > screen_height
											- removead.getHeight()
									&& down_mY < screen_height) {
								flgPause = true;
								flgClick = false;
								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						} else {
							if (down_mX > (int) (0.355 * screen_width)
									&& down_mX < ((int) (0.355 * screen_width) + removead
											.getWidth())
									&& down_mY > screen_height
											- removead.getHeight()
									&& down_mY < screen_height) {
								flgPause = true;
								flgClick = false;
								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						}
					}
				}
				x_index = 0;
				// Reached only if no target was hit during the move, because hitting one clears
				// objTouched.
				if (objTouched != null && !objTouched.flgcrash) {
					up_Xf = evnt.getX();
					up_Yf = evnt.getY();

					// Releasing right of PlaneClassClassicMode.d cancels any landing choice.
					if (up_Xf > PlaneClassClassicMode.d) {
						objTouched.Picked_land = false;
						objTouched.flgLandingMode = false;

					}

					boolean z = objTouched.Landed_flag;
					// With a 2 px tolerance, only points more than 2 px off the simplified line
					// survive.
					if (!objTouched.routes.isEmpty()) {
						objTouched.routes = DouglasPeuckerReduction(
								objTouched.routes, (double) 2);
					}
					// For a flying plane the missed-landing message is raised and its bob restarts
					// from 0.
					if (objTouched.flgFlying) {
						flgMissedLandingZone = true;
					}
					msgcounter = 0;
					if (objTouched.PlaneType == 1) {
						if (!objTouched.flgFlying) {
							objTouched.setBitmap(yellowPlane, blackPlaneBig);
						} else {
							objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
						}
						// A grounded plane that ended with no facility flag and an empty route is
						// held in place. The map number picks which flags are tested: map 3 tests
						// all ten, maps 1 and 2 test eight.
						if (!objTouched.flg_runway1 && !objTouched.flg_runway2
								&& !objTouched.flg_runway3
								&& !objTouched.flg_fuel1
								&& !objTouched.flg_fuel2
								&& !objTouched.flg_fuel3
								&& !objTouched.flg_terminal1
								&& !objTouched.flg_terminal2
								&& !objTouched.flg_work_shop1
								&& !objTouched.flg_work_shop2
								&& objTouched.Landed_flag
								&& (map == 3 && objTouched.routes.isEmpty())) {

							objTouched.flgNotMOVE_ON_LINE = true;
							objTouched.setTouched(true);
							objTouched.flgdelta = false;
							objTouched.routes.clear();

						} else if (!objTouched.flg_runway1
								&& !objTouched.flg_runway2
								&& !objTouched.flg_runway3
								&& !objTouched.flg_fuel1
								&& !objTouched.flg_fuel2
								&& !objTouched.flg_terminal1
								&& !objTouched.flg_terminal2
								&& !objTouched.flg_work_shop1
								&& objTouched.Landed_flag
								&& (map == 2 && objTouched.routes.isEmpty())) {

							objTouched.flgNotMOVE_ON_LINE = true;
							objTouched.setTouched(true);
							objTouched.flgdelta = false;
							objTouched.routes.clear();

						} else if (!objTouched.flg_runway1
								&& !objTouched.flg_runway2
								&& !objTouched.flg_runway3
								&& !objTouched.flg_fuel1
								&& !objTouched.flg_fuel2
								&& !objTouched.flg_terminal1
								&& !objTouched.flg_terminal2
								&& !objTouched.flg_work_shop1
								&& objTouched.Landed_flag
								&& (map == 1 && objTouched.routes.isEmpty())) {

							objTouched.flgNotMOVE_ON_LINE = true;
							objTouched.setTouched(true);
							objTouched.flgdelta = false;
							objTouched.routes.clear();

						} else if (objTouched.Landed_flag) {
							// A grounded plane with a route starts following it from its first
							// point.
							if (!objTouched.routes.isEmpty()) {
								objTouched.Xf = objTouched.routes.get(0).posX;
								objTouched.Yf = objTouched.routes.get(0).posY;
								objTouched.setTouched(false);
								objTouched.update_flag = false;
							}
						}
						// Planes right of resX are released to move whatever the branch above
						// decided.
						if (objTouched.getX() > PlaneClassClassicMode.resX) {
							objTouched.setTouched(false);
						}
					}

					if (objTouched.yellowmark) {
						objTouched.yellowmark = false;
					}
					// The path is drawn solid and thin again once the gesture ends.
					objTouched.mPaint.setStrokeWidth(0);
					flgmissedmsg = true;
					objTouched.flglandmsg = false;
					flgpathmsg = false;

					objTouched.mPaint.setPathEffect(null);
					objTouched = null;
				}
			}

			}
			return true;
		}

		/**
		 * Called on each MOVE for a grounded plane. It clears every target flag, then tests the
		 * latest point against the rectangles for the plane's event_place; a hit sets the matching
		 * flag and hands over to landed2. A miss inside the allowed band lets drawing continue,
		 * and a miss outside it aborts the route and raises the wrong-path message.
		 */
		public void landed(final float x, final float y) {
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
			objTouched.count_seek_bar = 0;

			if (objTouched.PlaneType == 1) {
				if (!objTouched.routes.isEmpty()) {
					if (objTouched.event_place == 1) {
						if (!objTouched.flgGoforLand) {
							if ((x >= objTouched.tempZone1X1
									&& x <= objTouched.tempZone1X2
									&& y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)) {

								objTouched.flg_terminal1 = true;
								objTouched.wrongpath_counter = 0;

								landed2(x, y);

							} else if ((x >= objTouched.tempZone2X1
									&& x <= objTouched.tempZone2X2
									&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)) {
								objTouched.flg_terminal2 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x, y);

							} else {
								objTouched.Picked_land = false;
								objTouched.linedrawing = false;
								objTouched.flgdelta = true;
								objTouched.flgNotMOVE_ON_LINE = false;
								objTouched.flgDrawLine = true;
								flgWrongPath = false;
								// On an 800 x 480 screen a point outside x 40..400 or y 24..456
								// rejects the path.
								if ((x < restrictedX1 || x > restrictedX2)
										|| (y < restrictedY1 || y > restrictedY2)) {
									flgWrongPath = true;
									if (myPrefs
											.getBoolean("show_terminal_help",
													true)) {
										// Every third rejected path for this plane asks for the
										// terminal help, if that help is still enabled.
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
									objTouched.setBitmap(yellowPlane,
											blackPlaneBig);
									// Clearing objTouched ends this gesture; later MOVE and UP
									// events find no plane.
									objTouched = null;
								}
							}
						}
					} else if (objTouched.event_place == 2)

					{
						if (!objTouched.flgGoforLand) {
							if (SelectMap.map_Selection == R.drawable.a1
									|| SelectMap.map_Selection == R.drawable.a2) {
								if ((x >= objTouched.tempZone1X1
										&& x <= objTouched.tempZone1X2
										&& y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)) {
									objTouched.flg_fuel1 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x, y);

								}

								else if ((x >= objTouched.tempZone2X1
										&& x <= objTouched.tempZone2X2
										&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)) {
									objTouched.flg_fuel2 = true;
									objTouched.wrongpath_counter = 0;
									objTouched.setTouched(false);
									landed2(x, y);

								} else if ((x >= objTouched.tempZone3X1
										&& x <= objTouched.tempZone3X2
										&& y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2)) {
									objTouched.flg_fuel3 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x, y);
								} else {
									objTouched.Picked_land = false;
									objTouched.linedrawing = false;
									objTouched.flgdelta = true;
									objTouched.flgNotMOVE_ON_LINE = false;
									objTouched.flgDrawLine = true;
									flgWrongPath = false;
									if ((x < restrictedX1 || x > restrictedX2)
											|| (y < restrictedY1 || y > restrictedY2)) {
										objTouched.linedrawing = false;
										flgWrongPath = true;

										if (myPrefs.getBoolean("show_fuel_help",
												true)) {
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
										objTouched.setTouched(true);
										objTouched.mPath.reset();
										objTouched.routes.clear();
										objTouched.setBitmap(yellowPlane,
												blackPlaneBig);
										objTouched = null;
									}
								}
							} else if (SelectMap.map_Selection == R.drawable.a3) {
								if ((x >= objTouched.tempZone1X1
										&& x <= objTouched.tempZone1X2
										&& y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)) {
									objTouched.flg_fuel1 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x, y);

								} else if ((x >= objTouched.tempZone2X1
										&& x <= objTouched.tempZone2X2
										&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)) {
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
									if ((x < restrictedX1 || x > restrictedX2)
											|| (y < restrictedY1 || y > restrictedY2)) {
										objTouched.linedrawing = false;
										flgWrongPath = true;

										if (myPrefs.getBoolean("show_fuel_help",
												true)) {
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
										objTouched.setTouched(true);
										objTouched.mPath.reset();
										objTouched.routes.clear();
										objTouched.setBitmap(yellowPlane,
												blackPlaneBig);
										objTouched = null;
									}
								}
							}
						}
					} else if (objTouched.event_place == 3) {
						if (SelectMap.map_Selection == R.drawable.a1) {
							if (!objTouched.flgGoforLand) {
								if (x >= objTouched.tempZone1X1
										&& x <= objTouched.tempZone1X2
										&& y >= objTouched.tempZone1Y1
										&& y <= objTouched.tempZone1Y2) {
									objTouched.flg_work_shop1 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x, y);

								} else if (x >= objTouched.tempZone2X1
										&& x <= objTouched.tempZone2X2
										&& y >= objTouched.tempZone2Y1
										&& y <= objTouched.tempZone2Y2) {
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
									if ((x < restrictedX1 || x > restrictedX2)
											|| (y < restrictedY1 || y > restrictedY2)) {
										objTouched.linedrawing = false;
										flgWrongPath = true;
										if (myPrefs
												.getBoolean(
														"show_maintenance_help",
														true)) {
											objTouched.wrongpath_counter++;
											if (objTouched.wrongpath_counter == 3) {
												m_Handler
														.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
											}
										}
										flgGoodJob = false;
										flgMissedLandingZone = false;
										msgcounter = 0;

										objTouched.setTouched(true);

										objTouched.mPath.reset();
										objTouched.routes.clear();
										objTouched.setBitmap(yellowPlane,
												blackPlaneBig);
										objTouched = null;

									}

								}
							}
						} else if ((SelectMap.map_Selection == R.drawable.a2)
								|| (SelectMap.map_Selection == R.drawable.a3)) {

							if (!objTouched.flgGoforLand) {
								if (x >= objTouched.tempZone1X1
										&& x <= objTouched.tempZone1X2
										&& y >= objTouched.tempZone1Y1
										&& y <= objTouched.tempZone1Y2) {
									objTouched.flg_work_shop1 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x, y);

								} else {
									objTouched.Picked_land = false;
									objTouched.linedrawing = false;
									objTouched.flgdelta = true;
									objTouched.flgNotMOVE_ON_LINE = false;
									objTouched.flgDrawLine = true;
									flgWrongPath = false;
									if ((x < restrictedX1 || x > restrictedX2)
											|| (y < restrictedY1 || y > restrictedY2)) {
										objTouched.linedrawing = false;
										flgWrongPath = true;
										if (myPrefs
												.getBoolean(
														"show_maintenance_help",
														true)) {
											objTouched.wrongpath_counter++;
											if (objTouched.wrongpath_counter == 3) {
												m_Handler
														.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
											}
										}
										flgGoodJob = false;
										flgMissedLandingZone = false;
										msgcounter = 0;

										objTouched.setTouched(true);

										objTouched.mPath.reset();
										objTouched.routes.clear();
										objTouched.setBitmap(yellowPlane,
												blackPlaneBig);
										objTouched = null;

									}

								}
							}
						}
					} else if (objTouched.event_place == 0) {
						if ((SelectMap.map_Selection == R.drawable.a2)
								|| (SelectMap.map_Selection == R.drawable.a3)
								|| (SelectMap.map_Selection == R.drawable.a1)) {

							if (!objTouched.flgGoforLand) {
								if ((x >= objTouched.tempZone1X1
										&& x <= objTouched.tempZone1X2
										&& y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)) {

									objTouched.flg_runway1 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x, y);

								} else if ((x >= objTouched.tempZone2X1
										&& x <= objTouched.tempZone2X2
										&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)) {
									objTouched.flg_runway2 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x, y);

								} else if ((x >= objTouched.tempZone3X1
										&& x <= objTouched.tempZone3X2
										&& y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2)) {
									objTouched.flg_runway3 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x, y);

								} else {
									objTouched.Picked_land = false;
									objTouched.linedrawing = false;
									objTouched.flgdelta = true;
									objTouched.flgNotMOVE_ON_LINE = false;
									objTouched.flgDrawLine = true;
									flgWrongPath = false;
									if ((x < restrictedX1 || x > restrictedX2)
											|| (y < restrictedY1 || y > restrictedY2)) {
										objTouched.linedrawing = false;
										flgWrongPath = true;

										if (myPrefs.getBoolean(
												"show_takeoff_help", true)) {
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
										objTouched.setTouched(true);
										objTouched.mPath.reset();
										objTouched.routes.clear();
										objTouched.setBitmap(yellowPlane,
												blackPlaneBig);
										objTouched = null;
									}
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Accepts a ground route: plays the cue, simplifies the drawn points, appends three points
		 * leading into the chosen pad and releases the plane to follow them. The approach points
		 * are added after the reduction so it cannot drop them.
		 */
		public void landed2(final float x, final float y) {
			if (runway1 != null) {
				runway1.start();
			}

			objTouched.Picked_land = true;

			objTouched.routes = DouglasPeuckerReduction(objTouched.routes,
					(double) 2);

			if (objTouched.event_place == 2) {
				if (objTouched.flg_fuel1) {
					// Fuel pads are entered moving up. On an 800 x 480 screen pad 1 is x 264..310,
					// so mid_point = 287 and the points are (287, 52), (287, 47), (287, 42). All
					// three fuel pads use zone 1's top edge, which equals the other pads' top edge
					// on every map here.
					int mid_point = (int) ((objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2);
					RouteNates node1 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1));
					objTouched.routes.add(node1);
					RouteNates node2 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1 - 5));
					objTouched.routes.add(node2);
					RouteNates node3 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1 - 10));
					objTouched.routes.add(node3);
				}
				if (objTouched.flg_fuel2) {
					int mid_point = (int) ((objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2);
					RouteNates node1 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1));
					objTouched.routes.add(node1);
					RouteNates node2 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1 - 5));
					objTouched.routes.add(node2);
					RouteNates node3 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1 - 10));
					objTouched.routes.add(node3);

				}
				if (objTouched.flg_fuel3) {
					int mid_point = (int) ((objTouched.tempZone3X1 + objTouched.tempZone3X2) / 2);
					RouteNates node1 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1));
					objTouched.routes.add(node1);
					RouteNates node2 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1 - 5));
					objTouched.routes.add(node2);
					RouteNates node3 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone1Y1 - 10));
					objTouched.routes.add(node3);

				}
			}

			else if (objTouched.event_place == 1) {
				// Terminal gates are entered moving down from zone 2's bottom edge, which equals
				// zone 1's.
				if (objTouched.flg_terminal1) {
					int mid_point = (int) ((objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2);
					RouteNates node1 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone2Y2));
					objTouched.routes.add(node1);
					RouteNates node2 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone2Y2 + 5));
					objTouched.routes.add(node2);
					RouteNates node3 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone2Y2 + 10));
					objTouched.routes.add(node3);

				}

				else if (objTouched.flg_terminal2) {

					int mid_point = (int) ((objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2);
					RouteNates node1 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone2Y2));
					objTouched.routes.add(node1);
					RouteNates node2 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone2Y2 + 5));
					objTouched.routes.add(node2);
					RouteNates node3 = new RouteNates(
							(int) (mid_point),
							(int) (objTouched.tempZone2Y2 + 10));
					objTouched.routes.add(node3);

				}
			}

			else if (objTouched.event_place == 3) {

				// Workshop bays are entered moving left from zone 1's left edge, the same x as
				// zone 2's.
				if (objTouched.flg_work_shop1) {
					int mid_point = (int) ((objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2);

					RouteNates node1 = new RouteNates(
							(int) (objTouched.tempZone1X1),
							(int) (mid_point));
					objTouched.routes.add(node1);
					RouteNates node2 = new RouteNates(
							(int) (objTouched.tempZone1X1 - 5),
							(int) (mid_point));
					objTouched.routes.add(node2);
					RouteNates node3 = new RouteNates(
							(int) (objTouched.tempZone1X1 - 10),
							(int) (mid_point));
					objTouched.routes.add(node3);

				} else if (objTouched.flg_work_shop2) {
					int mid_point = (int) ((objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2);

					RouteNates node1 = new RouteNates(
							(int) (objTouched.tempZone1X1),
							(int) (mid_point));
					objTouched.routes.add(node1);
					RouteNates node2 = new RouteNates(
							(int) (objTouched.tempZone1X1 - 5),
							(int) (mid_point));
					objTouched.routes.add(node2);
					RouteNates node3 = new RouteNates(
							(int) (objTouched.tempZone1X1 - 10),
							(int) (mid_point));
					objTouched.routes.add(node3);

				}
			}
			if (objTouched.event_place == 0) {

				// Runways are entered moving right from their right edge. Zone 1 on 800 x 480 is x
				// 304..384, y 325..368, giving (384, 346), (389, 346), (394, 346).
				if (objTouched.flg_runway1) {
					int mid_point = (int) ((objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2);

					RouteNates node1 = new RouteNates(
							(int) (objTouched.tempZone1X2),
							(int) (mid_point));
					objTouched.routes.add(node1);
					RouteNates node2 = new RouteNates(
							(int) (objTouched.tempZone1X2 + 5),
							(int) (mid_point));
					objTouched.routes.add(node2);
					RouteNates node4 = new RouteNates(
							(int) (objTouched.tempZone1X2 + 10),
							(int) (mid_point));
					objTouched.routes.add(node4);
				}
				if (objTouched.flg_runway2) {
					int mid_point = (int) ((objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2);
					RouteNates node1 = new RouteNates(
							(int) (objTouched.tempZone2X2),
							(int) (mid_point));
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(
							(int) (objTouched.tempZone2X2 + 5),
							(int) (mid_point));
					objTouched.routes.add(node2);

					RouteNates node4 = new RouteNates(
							(int) (objTouched.tempZone2X2 + 10),
							(int) (mid_point));
					objTouched.routes.add(node4);
				}
				if (objTouched.flg_runway3) {
					int mid_point = (int) ((objTouched.tempZone3Y1 + objTouched.tempZone3Y2) / 2);
					RouteNates node1 = new RouteNates(
							(int) (objTouched.tempZone3X2),
							(int) (mid_point));
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(
							(int) (objTouched.tempZone3X2 + 5),
							(int) (mid_point));
					objTouched.routes.add(node2);

					RouteNates node4 = new RouteNates(
							(int) (objTouched.tempZone3X2 + 10),
							(int) (mid_point));
					objTouched.routes.add(node4);
				}
			}

			// get(0) exists because landed() calls this only with a non-empty route and the
			// reduction keeps the first point.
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
			flgWrongPath = false;
			objTouched.yellowmark = false;

			objTouched.flgpathmsg = true;
			flgmissedmsg = false;
			objTouched.flglandmsg = false;
			objTouched = null;
		}

		/**
		 * Called on each MOVE for a plane without Landed_flag. A point in one of the three landing
		 * rectangles sets flag_landing1..3 and hands over to landing2; a miss releases the plane,
		 * and if the point is left of PlaneClassClassicMode.d the route is discarded and the
		 * gesture ends.
		 */
		public void landing(final float x, final float y, float dx, float dy) {
			if (objTouched.PlaneType == 1 && !objTouched.routes.isEmpty()) {

				if (!objTouched.flgGoforLand) {

					objTouched.flag_landing1 = false;
					objTouched.flag_landing2 = false;
					objTouched.flag_landing3 = false;

					if ((x >= objTouched.tempZone1X1
							&& x <= objTouched.tempZone1X2
							&& y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)) {

						objTouched.flag_landing1 = true;
						landing2(x, y);
						

					} else if ((x >= objTouched.tempZone2X1
							&& x <= objTouched.tempZone2X2
							&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)) {

						objTouched.flag_landing2 = true;

						landing2(x, y);
						

					} else if ((x >= objTouched.tempZone3X1
							&& x <= objTouched.tempZone3X2
							&& y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2)) {
						objTouched.flag_landing3 = true;

						landing2(x, y);
						
					} else {
						objTouched.Picked_land = false;
						objTouched.setTouched(false);
						if (x < PlaneClassClassicMode.d) {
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

		/**
		 * Accepts a landing route: plays the cue, clears the landing help flag, simplifies the
		 * points and appends an approach running left from the strip's left edge at its vertical
		 * middle. The plane is marked flgGoforLand and the good-job message starts.
		 */
		public void landing2(final float x, final float y) {
			if (runway1 != null) {

				runway1.start();
			}

			objTouched.Picked_land = true; 
			flg_landing_help = false;
			objTouched.routes = DouglasPeuckerReduction(objTouched.routes,
					(double) 2);


			if (objTouched.flag_landing1) {
				// Example: a strip with left edge 608 and y 330..363 gives mid_point 346 and the
				// points (608, 346), (598, 346), (593, 346).
				int mid_point = (int) ((objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2);

				RouteNates node1 = new RouteNates((int)(objTouched.tempZone1X1), (int)(mid_point));
				objTouched.routes.add(node1);

				RouteNates node4 = new RouteNates((int)(objTouched.tempZone1X1 - 10), (int)(mid_point));
				objTouched.routes.add(node4);

				RouteNates node5 = new RouteNates((int)(objTouched.tempZone1X1 - 15), (int)(mid_point));
				objTouched.routes.add(node5);

			} else if (objTouched.flag_landing2) {

				int mid_point = (int) ((objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2);
				RouteNates node1 = new RouteNates((int)(objTouched.tempZone2X1), (int)(mid_point));
				objTouched.routes.add(node1);
				RouteNates node4 = new RouteNates((int)(objTouched.tempZone2X1 - 10), (int)(mid_point));
				objTouched.routes.add(node4);
				RouteNates node5 = new RouteNates((int)(objTouched.tempZone2X1 - 15), (int)(mid_point));
				objTouched.routes.add(node5);

			} else if (objTouched.flag_landing3) {
				int mid_point = (int) ((objTouched.tempZone3Y1 + objTouched.tempZone3Y2) / 2);

				RouteNates node1 = new RouteNates((int)(objTouched.tempZone3X1), (int)(mid_point));
				objTouched.routes.add(node1);

				RouteNates node4 = new RouteNates((int)(objTouched.tempZone3X1 - 10), (int)(mid_point));
				objTouched.routes.add(node4);

				RouteNates node5 = new RouteNates((int)(objTouched.tempZone3X1 - 15), (int)(mid_point));
				objTouched.routes.add(node5);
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
			objTouched.yellowmark = false;
			objTouched = null;
		}

		public void showmsg() {
		}

		/**
		 * Simplifies a polyline by Douglas-Peucker: the first and last points are always kept, and
		 * the recursion adds each point farther than the tolerance from its segment. Fewer than
		 * three points come back unchanged; otherwise a new list is returned in the original
		 * order.
		 */
		public ArrayList<RouteNates> DouglasPeuckerReduction(
				ArrayList<RouteNates> Points, Double Tolerance) {
			if (Points == null || Points.size() < 3)
				return Points;

			int firstPoint = 0;
			int lastPoint = Points.size() - 1;
			List<Integer> pointIndexsToKeep = new ArrayList<Integer>();

			// Add the first and last index to the keepers
			pointIndexsToKeep.add(firstPoint);
			pointIndexsToKeep.add(lastPoint);

			DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance,
					pointIndexsToKeep);

			List<RouteNates> returnPoints = new ArrayList<RouteNates>();
			// The recursion collects indices out of order, so sorting restores path order.
			Collections.sort(pointIndexsToKeep);
			for (int index : pointIndexsToKeep) {
				returnPoints.add(Points.get(index));
			}

			return (ArrayList<RouteNates>) returnPoints;
		}

		/**
		 * Finds the point between firstPoint and lastPoint farthest from their chord; if it is
		 * farther than the tolerance it is kept and both halves are processed. With tolerance 2,
		 * for (0,0), (5,3), (10,0) the middle point is 3 px off and kept; at (5,1) it is 1 px off
		 * and dropped.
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

			// indexFarthest stays 0 when no distance exceeded 0, so this also stops a split when
			// every point lies on the chord.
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
		 * Height of the triangle (Point1, Point2, Point), worked out as twice its area over the
		 * base. For base (0,0)-(10,0) and point (5,3), area 15 and base 10 give 3. If Point1 and
		 * Point2 coincide, area and base are both 0 and the result is NaN, which never beats
		 * maxDistance.
		 */
		public Double PerpendicularDistance(RouteNates Point1,
				RouteNates Point2, RouteNates Point) {
			// Area = |(1/2)(x1y2 + x2y3 + x3y1 - x2y1 - x3y2 - x1y3)| //Area of
			// triangle
			// Base = sqrt((x1-x2)^2 + (y1-y2)^2) //Base of Triangle
			// Area = .5*Base*H //Solve for height
			// Height = Area/.5/Base

			Double area = Math.abs(.5 * (Point1.posX * Point2.posY + Point2.posX
					* Point.posY + Point.posX * Point1.posY - Point2.posX
					* Point1.posY - Point.posX * Point2.posY - Point1.posX
					* Point.posY));
			Double bottom = Math.sqrt(Math.pow(Point1.posX - Point2.posX, 2)
					+ Math.pow(Point1.posY - Point2.posY, 2));
			Double height = area / bottom * 2;

			return height;
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

		}

		/**
		 * Each new surface gets its own thread, which starts ticking at once.
		 */
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			_thread = new TutorialThread(getHolder(), this, m_Handler);
			_thread.setRunning(true);
			_thread.start();

		}

		/**
		 * Only asks the thread to stop; its loop exits after the current frame.
		 */
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			_thread.setRunning(false);
		}

		/**
		 * Raises a warning when the planes' boxes, extended by 10 px to the right and bottom,
		 * reach into each other on both axes. Example: width 40 at x 100 and x 140: 100 + 40 + 10
		 * = 150 lies within 140..180, so they overlap horizontally.
		 */
		public void warningCheck(PlaneClassClassicMode obj1,
				PlaneClassClassicMode obj2) {
			if (((obj1.getX() + obj1.getBitmap().getWidth() + 10 >= obj2.getX()) && (obj1
					.getX() + obj1.getBitmap().getWidth() + 10 <= obj2.getX()
					+ obj2.getBitmap().getWidth()))
					|| ((obj2.getX() + obj2.getBitmap().getWidth() + 10 >= obj1
							.getX()) && (obj2.getX()
							+ obj2.getBitmap().getWidth() + 10 <= obj1.getX()
							+ obj1.getBitmap().getWidth()))) {

				// && binds tighter than ||, so this reads as (first pair) or (second pair),
				// matching the x test.
				if ((obj1.getY() + obj1.getBitmap().getHeight() + 10 >= obj2
						.getY())
						&& (obj1.getY() + obj1.getBitmap().getHeight() + 10 <= obj2
								.getY() + obj2.getBitmap().getHeight())
						|| (obj2.getY() + obj2.getBitmap().getHeight() + 10 >= obj1
								.getY())
						&& (obj2.getY() + obj2.getBitmap().getHeight() + 10 <= obj1
								.getY() + obj1.getBitmap().getHeight())) {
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

		private void RemoveWarning(PlaneClassClassicMode obj) {
		}

		/**
		 * Same shape as warningCheck but with half the bitmap size and no margin, so planes must
		 * be much closer. In the warningCheck example, 100 + 20 = 120 is outside 140..160 and 140
		 * + 20 = 160 is outside 100..120, so there is a warning but no crash. On a hit both planes
		 * explode and the crash countdown starts.
		 */
		public void crashCheck(PlaneClassClassicMode obj1,
				PlaneClassClassicMode obj2) {

			if (((obj1.getX() + obj1.getBitmap().getWidth() / 2 >= obj2.getX()) && (obj1
					.getX() + obj1.getBitmap().getWidth() / 2 <= obj2.getX()
					+ obj2.getBitmap().getWidth() / 2))
					|| ((obj2.getX() + obj2.getBitmap().getWidth() / 2 >= obj1
							.getX()) && (obj2.getX()
							+ obj2.getBitmap().getWidth() / 2 <= obj1.getX()
							+ obj1.getBitmap().getWidth() / 2))) {

				if ((obj1.getY() + obj1.getBitmap().getHeight() / 2 >= obj2
						.getY())
						&& (obj1.getY() + obj1.getBitmap().getHeight() / 2 <= obj2
								.getY() + obj2.getBitmap().getHeight() / 2)
						|| (obj2.getY() + obj2.getBitmap().getHeight() / 2 >= obj1
								.getY())
						&& (obj2.getY() + obj2.getBitmap().getHeight() / 2 <= obj1
								.getY() + obj1.getBitmap().getHeight() / 2)) {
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
					// Resetting crashCounter starts the thread's countdown from zero.
					_thread.crashCounter = 0;

					flgPause = true;
					flgIsCrashed = true;
				}

			}
		}
		

	}

	/**
	 * Game loop thread: runs fixed 40 ms ticks of either updatePhysics or the crash countdown,
	 * draws one frame per pass, and performs the hand-over to PlayAgain when no lives remain.
	 */
	class TutorialThread extends Thread {

		private CustomView _panel;
		private boolean _run = false;
		private SurfaceHolder _surfaceHolder;
		public boolean isHit = false;
		/**
		 * Ticks counted since the last crash; crashCheck and the timeout code reset it to 0.
		 */
		int crashCounter = 0;
		/**
		 * Set at tick 50 of a crash with no lives left; checked after each frame to end the game.
		 */
		boolean crashExit = false;
		Handler alerthandler = null;
		private Bundle bundle;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel,
				Handler handler) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
			alerthandler = handler;

		}

		public void run() {
			// 25 ticks per second gives 40 ms per tick. After a slow frame up to 5 ticks run
			// before the next draw, so a 130 ms stall is caught up with four ticks, and a longer
			// lag is spread over later frames.
			int FPS = 25;
			int skip_ticks = 1000 / FPS;
			int max_fps_skip = 5;

			long next_tick = System.currentTimeMillis();
			float interpolation = 0;

			while (_run) {

				Canvas c = null;

				try {

					// Locked before the holder lock is taken and posted in finally, so the canvas
					// is returned even if a tick throws.
					c = _surfaceHolder.lockCanvas(null);

					int loops = 0;
					synchronized (_surfaceHolder) {
						while ((System.currentTimeMillis() > next_tick)
								&& (loops < max_fps_skip)) {
							// While crashed, ticks count toward the countdown instead of moving
							// planes.
							if (!flgIsCrashed) {
								_panel.updatePhysics(interpolation, FPS);
							} else {
								crashCounter++;

								// At 25 ticks per second, tick 50 (2 s) ends the game if no lives
								// are left, ticks 60..79 remove the exploded planes, and tick 80
								// (3.2 s) takes a life and asks m_Handler for the life-lost
								// dialog.
								if (crashCounter == 50 && life_count <= 0) {
									crashExit = true;
								} else if ((crashCounter >= 60 && crashCounter <= 79)
										&& life_count > 0) {

									// Runs on each of those 20 ticks, dropping crashed planes and
									// their warning links.
									for (int i = 0; i < _panel.flying_Objects
											.size(); i++) {

										if (_panel.flying_Objects.get(i).flgcrash) {
											if (_panel.flying_Objects.get(i).warningObject != null) {
												PlaneClassClassicMode obj = _panel.flying_Objects
														.get(i).warningObject;
												_panel.RemoveWarning(obj);

												_panel.flying_Objects
														.get(i).warningObject = null;

											}
											_panel.flying_Objects.remove(i);
										}
									}
								} else if (crashCounter == 80 && life_count > 0) {
									life_count--;
									alerthandler.sendEmptyMessage(MSG_LOSTLIFE); // Show dialogue
								}

							}

							next_tick += skip_ticks;
							loops++;
						}

						// How far the clock is into the next tick, shared with
						// PlaneClassClassicMode for drawing; the division is done on long values
						// before being stored as a float.
						interpolation = (System.currentTimeMillis() + skip_ticks - next_tick)
								/ skip_ticks;
						PlaneClassClassicMode.interpolation = interpolation;

						try {
							// A null canvas makes drawing throw inside onDraw, which swallows it,
							// so that frame is simply not drawn.
							_panel.onDraw(c);
						} catch (Exception e) {
							
						}

						// Game over: stops the loop, and flgPlayAgain makes sure the score is
						// saved and PlayAgain is started once, with score, landed count and map 1
						// in the extras.
						if (crashExit) {

							bundle = new Bundle();
							bundle.putInt("score", score);
							bundle.putInt("map", 1);
							bundle.putInt("plane_landed", plane_landed);
							bundle.putBoolean("DragActivity", true);

							_run = false;
							if (_panel.flgPlayAgain) {
								save_score();
								_panel.flgPlayAgain = false;
								Intent playagain = new Intent(
										ClassicModeMain.this, PlayAgain.class);
								playagain.putExtras(bundle);
								finish();
								startActivity(playagain);
							}
						}

					}
				} finally {

					// Only a canvas that was actually locked is posted back.
					if (c != null) {
						_surfaceHolder.unlockCanvasAndPost(c);
					}

				}

			}
		}

		/**
		 * Cleared by surfaceDestroyed and at game over; the loop checks it once per frame.
		 */
		public void setRunning(boolean run) {
			_run = run;
		}
	}

}
