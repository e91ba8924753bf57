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
 * Activity-level fields are shared state: the inner CustomView and TutorialThread read and write
 * them directly, so changing what one field means affects touch handling, physics, drawing and the
 * dialogs at once.
 */
public class ClassicModeMainMap5 extends Activity {
	/**
	 * Preference file holding the rank level under "Ach" and the unlock flags; read once in
	 * onCreate and written through AchEditor by the rank ladder in updatePhysics.
	 */
	SharedPreferences AchL1;
	public Bitmap hi_score;
	public Bitmap hi_score2;
	public Bitmap removead;
	CustomView _panelView;
	public ImageView _txt;
	protected static final int DIALOG_PAUSED_ID = 0;
	private static final int DIALOGE_HELP_LANDING = 1;
	/**
	 * Name of the preference file holding this map's best score (KEY_PRIVATE4) and running total
	 * of landed planes (TOTAL_LANDED4); the CustomView constructor reads the first and save_score
	 * writes both.
	 */
	public static final String PREFS_PRIVATE = "ClassicMode";
	private SharedPreferences prefsPrivate;
	SharedPreferences myPrefs;
	private Bitmap boombitmap;
	public Bitmap life_bonus;
	private Bitmap ply;
	private Bitmap frwd;
	private Bitmap play;
	private Bitmap pause;
	private Bitmap arrivallarge;
	private Bitmap arrivalsmall;
	private Paint mDot;
	/**
	 * While true, TutorialThread stops calling updatePhysics and runs its crash countdown instead;
	 * crashCheck and the timeout in updatePhysics set it, and only the Continue button of
	 * life_lost clears it.
	 */
	public boolean flgIsCrashed;
	/**
	 * Starts true so the landing help can be posted once from updatePhysics; that check and
	 * landing2 clear it, and m_Handler sets it again only while the landing help dialog is being
	 * built.
	 */
	public boolean flg_landing_help = true;
	public boolean flg_fuel_help = false;
	public boolean flg_terminal_help = false;
	public boolean flg_maintenance_help = false;
	public boolean flg_takeoff_help = false;
	SharedPreferences.Editor AchEditor;
	/**
	 * Raised by one in updatePhysics each time a plane with runway_flg climbs past y = -25 and is
	 * removed.
	 */
	public int score = 0;
	/**
	 * Chances left, drawn beside the chances icon; TutorialThread takes one away at crash step 80
	 * and life_bonuss adds one per 50 points.
	 */
	public int life_count = 3;
	/**
	 * Next score at which a chance is added; life_bonuss moves it up by 50 each time it is
	 * reached, so scores 50, 100, 150 and so on each give one.
	 */
	public int life_increse_on = 50;
	public MediaPlayer helipad;
	public MediaPlayer runway2;
	public MediaPlayer runway1;
	public MediaPlayer backgroundSound;
	public MediaPlayer landsound;
	public MediaPlayer crash;
	public MediaPlayer warningsound;
	public MediaPlayer achievement;
	boolean backgroundSoundflag = true;
	boolean clickSound = true;
	boolean fpsflag = true;
	public boolean flgfps = true;
	public String difficulty_Level = "easy";
	FrameLayout li;
	/**
	 * Game clock base: onDraw computes elapsed play time as now minus start minus pauseTime.
	 */
	long start = System.currentTimeMillis();
	/**
	 * Latch for the timed extra plane in updatePhysics. seconds is the 0 to 59 part of the clock,
	 * so an extra plane is added at second 28 and 56 of each minute and the latch is re-armed at
	 * 29 and 58; without it every physics step during second 28 would add a plane.
	 */
	int add_plane_counter = 1;
	int plane_landed = 0;
	/**
	 * Plane count that addPlanesByChkSize refills to; it starts at 2 and is only raised, following
	 * the per-difficulty schedule in updatePhysics.
	 */
	int max = 2;
	long miliseconds = 0;
	int seconds;
	/**
	 * Static, so it survives this instance; onDestroy sets it back to 0, and save_score reads it.
	 */
	static int minutes;
	int predir = 2;
	int highscore = 0;
	int cou = 0;
	int lives = 3;
	public static final int MSG_LOSTLIFE = 0;
	protected static final int MSG_SHOW_LANDING_HELP = 1;
	protected static final int MSG_SHOW_TERMINAL_HELP = 2;
	protected static final int MSG_SHOW_FUEL_HELP = 3;
	protected static final int MSG_SHOW_MAINTAINENCE_HELP = 4;
	protected static final int MSG_SHOW_TAKEOFF_HELP = 5;
	protected static final int MSG_BUYPRO = 6;
	/**
	 * Milliseconds since emergencyStart, refreshed by onDraw while unpaused; the Continue button
	 * of life_lost resets emergencyStart to now.
	 */
	long emergencymilliseconds = 0;
	long emergencyStart = System.currentTimeMillis();
	/**
	 * True shows the ply icon at the bottom left; a tap there flips it and sets
	 * PlaneClassClassicModeMap5.gamespeed to 1 when it becomes false and to 2 when it becomes
	 * true.
	 */
	boolean GameSpeed = true;
	boolean flgLifeIncrease;
	int lifeIncreaseCounter;
	/**
	 * Unlock flags loaded from AchL1 in onCreate.
	 */
	boolean terminalUnlock = false;
	boolean workshopUnlock = false;
	boolean fuel1Unlock = false;
	boolean terminalClicked = false;
	boolean fuelClicked = false;
	boolean workshopClicked = false;
	boolean runwayClicked = false;
	boolean flgRightSide;

	int randm = 0;
	Random r = new Random();
	int current_ach = 0;
	String ach_text;

	int counter_to_display_ach = 0;
	boolean display_ach = false;

	int workZone1X1 = 0;
	int workZone1X2 = 0;
	int workZone1Y1 = 0;
	int workZone1Y2 = 0;

	Random rand = new Random();
	Random rand2 = new Random();
	Random rand3 = new Random();
	float d1 = 0;
	float d2 = 0;
	double deltaX = 0;
	double deltaY = 0;
	boolean setInitials = false;

	public static Bitmap fuel_b;
	public static Bitmap terminal_b;
	public static Bitmap workshop_b;
	public static Bitmap runway_b;
	public static Bitmap seek1;
	public static Bitmap seek2;
	public static Bitmap seek3;
	public static Bitmap seek4;
	public static Bitmap seek5;
	public static Bitmap seekg;
	String code;
	Canvas c;
	double aggrX;
	double aggrY;

	double Slope;
	/**
	 * Central pause switch read by updatePhysics, onDraw and touch handling; set by the key
	 * handlers, onResume, m_Handler, crashes and the pause button, and cleared by the dialog
	 * buttons that also add the paused span to pauseTime.
	 */
	public boolean flgPause = false;
	/**
	 * Pause accounting: onDraw stamps startpause on each unpaused frame and endpause on each
	 * paused frame, so on resume endpause - startpause is the pause length. Example: last unpaused
	 * frame at 10000 ms and last paused frame at 13000 ms grow pauseTime by 3000, and the clock
	 * skips those three seconds.
	 */
	long startpause;
	long endpause;
	/**
	 * Static, so the CustomView constructor and onDestroy reset it; otherwise a new game would
	 * start with an old pause total subtracted from its clock.
	 */
	static long pauseTime = 0;
	/**
	 * 0 until the first onPause; onResume checks it so the pause dialog and music restart happen
	 * only when coming back to the activity, not on the first resume after onCreate.
	 */
	int pause_1st_skip = 0;
	boolean flgCrashed;
	int crashed;

	// Handler for Alerts
	private Handler m_Handler = new Handler() {
		// Runs on the thread that created the activity, so TutorialThread and touch code post here
		// to get dialogs shown on the UI thread. Every message first pauses the game and clears
		// all five help flags; then at most one flag is set again, and that flag is what
		// onCreateDialog reads to choose the help picture.
		public void handleMessage(Message msg) {
			flgPause = true;
			flg_landing_help = false;
			flg_terminal_help = false;
			flg_fuel_help = false;
			flg_maintenance_help = false;
			flg_takeoff_help = false;
			switch (msg.what) {
			case MSG_LOSTLIFE:
				// The dialog's Continue button adds the paused span, unpauses and clears
				// flgIsCrashed, so the thread goes back to physics.
				life_lost.show();
				break;
			case MSG_SHOW_LANDING_HELP:
				flg_landing_help = true;
				// All five help messages share one dialog id; this works because the OK button
				// calls removeDialog, so each showDialog builds the dialog again and picks up the
				// flag just set.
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
			// Leaves the game paused and opens the store page in another app;
			// Settings.FOR_ANDROID_MARKET chooses which URL is used.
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
	/**
	 * Built once in onCreate; crashCheck and the timeout in updatePhysics set its title before the
	 * thread has it shown through MSG_LOSTLIFE.
	 */
	AlertDialog life_lost;
	public int add_plane_to_surface = 20;
	/**
	 * When true, onDraw shows the removead image near the bottom left, and a tap that starts and
	 * ends on it sends MSG_BUYPRO; flgClick records that the tap started inside it.
	 */
	public boolean flgProButton = false;
	public boolean flgClick = false;

	/**
	 * Builds a dialog for showDialog. Every dialog is closed with removeDialog rather than
	 * dismissed, so none is kept between uses and the next showDialog builds a fresh one from the
	 * current flags and preferences; an unknown id gives null.
	 */
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;
		switch (id) {

		case DIALOGE_HELP_LANDING: {
			// Not cancelable, so only the OK button closes it, and that button is also what
			// restarts the game clock.
			final Dialog help_dialog = new Dialog(this);
			help_dialog.setCancelable(false);
			help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			help_dialog.setContentView(R.layout.dialoge_help);
			ImageView bg = (ImageView) help_dialog.findViewById(R.id.help_bg);
			final Button btn_ok = (Button) help_dialog
					.findViewById(R.id.btn_help_dialoge_ok);
			final CheckBox chkb_dont_show = (CheckBox) help_dialog
					.findViewById(R.id.chkbox_dont_show_help);
			// The first true flag in this chain picks the picture; m_Handler leaves at most one
			// flag true, and with none true the layout's own background stays.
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
			// The checkbox writes the show_*_help key of the help kind on display: checked stores
			// false, unchecked stores true. updatePhysics and landed read those keys before
			// posting that help again.
			chkb_dont_show
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (!isChecked) {
								if (flg_landing_help) {
									myPrefs.edit()
											.putBoolean(
													"show_landing_help",
													true)
											.commit();
								} else if (flg_fuel_help) {
									myPrefs.edit()
											.putBoolean("show_fuel_help", true)
											.commit();
								} else if (flg_maintenance_help) {
									myPrefs.edit()
											.putBoolean(
													"show_maintenance_help",
													true)
											.commit();
								} else if (flg_terminal_help) {
									myPrefs.edit()
											.putBoolean(
													"show_terminal_help",
													true)
											.commit();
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
													false)
											.commit();
								} else if (flg_terminal_help) {
									myPrefs.edit()
											.putBoolean(
													"show_terminal_help",
													false)
											.commit();
								} else if (flg_takeoff_help) {
									myPrefs.edit()
											.putBoolean("show_takeoff_help",
													false).commit();
								}
							}
						}
					});
			btn_ok.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Adds the pause length to pauseTime before unpausing so the game clock does
					// not jump forward; see startpause.
					pauseTime = pauseTime + endpause - startpause;
					flgPause = false;
					// Cleared after any help kind, and the landing help trigger in updatePhysics
					// needs this key true, so after the first help dialog closes the landing help
					// is not posted again.
					myPrefs.edit()
							.putBoolean("once_show_landing_help", false)
							.commit();
					removeDialog(DIALOGE_HELP_LANDING);
				}
			});

			dialog = help_dialog;
			break;
		}

		case DIALOG_PAUSED_ID: {
			dialog = new Dialog(this);
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialoge_layout);
			int width;
			int height;

			final float scale = getResources().getDisplayMetrics().density;
			width = (int) (320 * scale + 0.5f);
			height = (int) (50 * scale + 0.5f);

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
			// Icons are set from the stored preferences rather than the fields, so they match what
			// the toggle buttons below read.
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);

			if (backgroundSoundflag == true) {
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

				// Same pause accounting as the help OK button; removeDialog drops the dialog so
				// the next pause builds it with fresh icons.
				public void onClick(View v) {
					resume.setBackgroundResource(R.drawable.resumeon);

					pauseTime = pauseTime + endpause - startpause;
					flgPause = false;
					removeDialog(DIALOG_PAUSED_ID);
				}

			});
			btn_sound_effect.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the stored value rather than the clickSound field, so each press flips
					// what is saved. Turning effects on stores true and creates every effect
					// player; turning them off stores false, stops each player that exists and
					// drops achievement, and the start and stop calls elsewhere skip null players.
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
						if (landsound != null)
							landsound.stop();
						if (crash != null)
							crash.stop();
						if (warningsound != null)
							warningsound.stop();
						if (runway1 != null)
							runway1.stop();
						if (runway2 != null)
							runway2.stop();
						if (helipad != null)
							helipad.stop();
						if (achievement != null)
							achievement.stop();
						achievement = null;

					}
				}
			});
			btn_background_music.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same pattern for music: on creates, loops and starts a new player; off stops
					// the current one, which onResume releases and rebuilds if music is on again.
					backgroundSoundflag = myPrefs.getBoolean(
							"backgroundSound", true);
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
							if (backgroundSound != null)
								backgroundSound.start();

						} catch (Exception e) {
						}
					} else {
						music_on_off.setBackgroundResource(R.drawable.musicbtnoff);

						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", false);
						prefsEditor.commit();
						if (backgroundSound != null)
							backgroundSound.stop();

					}

				}
			});

			main_menu.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Saves before finish so the best score and landed total are written from this
					// game's fields.
					save_score();
					main_menu.setBackgroundResource(R.drawable.mainmenuon);
					finish();
					removeDialog(DIALOG_PAUSED_ID);
				}

			});

			break;
		}
		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Writes progress to preferences. The best score and landed total are written only when the
	 * current score is at least the high score read at start; the new total is the stored
	 * TOTAL_LANDED4 plus this game's plane_landed, so 40 stored and 7 landed store 47. Music is
	 * stopped in the same branch.
	 */
	protected void save_score() {
		myPrefs = this.getSharedPreferences("myPrefs",
				android.content.Context.MODE_PRIVATE);
		if ((minutes > 10) && (myPrefs.getBoolean("Rate_app_check", true))) {
			myPrefs.edit().putBoolean("Rate_app_check", true).commit();
		}

		if (score >= highscore) {
			int totalScore = 0;
			prefsPrivate = getSharedPreferences(
					ClassicModeMainMap5.PREFS_PRIVATE, MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();
			totalScore = prefsPrivate.getInt("TOTAL_LANDED4", totalScore);
			totalScore = totalScore + plane_landed;
			prefsPrivateEditor.putInt("KEY_PRIVATE4",
					score);
			prefsPrivateEditor.putInt("TOTAL_LANDED4",
					totalScore);
			if (backgroundSound != null)
				this.backgroundSound.stop();
			prefsPrivateEditor.commit();
		}

	}

	/**
	 * HOME and BACK both pause the game and show the pause dialog, and HOME also saves first.
	 * Returning true consumes those keys so BACK does not finish the activity; other keys go to
	 * the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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

		} else
			return super.onKeyDown(keyCode, event);

		return true;

	}

	/**
	 * Marks that the activity has been paused, so the next onResume shows the pause dialog; the
	 * music player is only paused here and is rebuilt in onResume.
	 */
	public void onPause() {
		pause_1st_skip = 1;
		if (backgroundSound != null) {
			backgroundSound.pause();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	}

	/**
	 * Runs only after a real pause: reloads the sound preferences, since the pause dialog may have
	 * changed them, and if music is on releases the old player and starts a new looping one. It
	 * then reopens the pause dialog with flgPause set, so play goes on only after the player
	 * presses Resume.
	 */
	public void onResume() {
		if (pause_1st_skip == 1) {
			this.myPrefs = this.getSharedPreferences("myPrefs",
					android.content.Context.MODE_PRIVATE);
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
	 * The analytics session spans the time the activity is started; onStop ends it.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
	}

	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);
	}

	/**
	 * Order matters here: the window flags and requestWindowFeature come before StartVersusPanel
	 * calls setContentView, and Options.screen_width and screen_height are set before CustomView
	 * is built because its field initialisers compute every zone from them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight(); // deprecated

		Options.screen_height = height;
		Options.screen_width = width;

		// Rank level and unlocks are read once here; afterwards the rank ladder keeps current_ach
		// in step with what it writes.
		AchL1 = getSharedPreferences("R.values.AchLvl1",
				android.content.Context.MODE_PRIVATE);
		current_ach = AchL1.getInt("Ach", 0);
		terminalUnlock = AchL1.getBoolean("terminaldubai", false);
		workshopUnlock = AchL1.getBoolean("workshopdubai", false);
		fuel1Unlock = AchL1.getBoolean("fuel1dubai", false);
		AchEditor = AchL1.edit();

		this.myPrefs = this.getSharedPreferences("myPrefs",
				android.content.Context.MODE_PRIVATE);

		backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
		fpsflag = myPrefs.getBoolean("fpsflag", true);
		difficulty_Level = myPrefs.getString("level", "easy");
		clickSound = myPrefs.getBoolean("clickSound", true);
		// Effect players exist only when effects are on; with effects off they stay null and the
		// start and stop calls check for null first.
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

		if (backgroundSoundflag) {
			backgroundSound = new MediaPlayer();
			// MediaPlayer.create returns null when it cannot load the resource; the try block
			// keeps a failure here from ending onCreate.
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

		// flgfps controls whether onDraw prints the FPS text.
		if (!fpsflag) {
			flgfps = false;
		}

		// Continue is the only way out of the lost-life dialog: it removes the pause dialog if one
		// is up, adds the pause span to pauseTime, unpauses, restarts the emergency timer and
		// clears flgIsCrashed so TutorialThread resumes physics.
		AlertDialog.Builder alt_life = new AlertDialog.Builder(this);

		alt_life.setMessage("Get a life on every 50 points scored.")
				.setCancelable(false)
				.setNeutralButton("Continue",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								removeDialog(DIALOG_PAUSED_ID);
								pauseTime = pauseTime + endpause - startpause;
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
		// Built only after Options and myPrefs are ready, since its constructor reads the screen
		// size and the high score.
		_panelView = new CustomView(this);

		StartVersusPanel();
	}

	/**
	 * Stacks the game surface and an empty full-size FrameLayout in one FrameLayout, then hands
	 * that overlay to the ad library as the banner container, so the banner is drawn above the
	 * game.
	 */
	private void StartVersusPanel() {
		FrameLayout rl = new FrameLayout(this);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		FrameLayout li = new FrameLayout(this);
		LinearLayout.LayoutParams bottomNavParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);

		new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		_panelView.setLayoutParams(param);
		rl.setLayoutParams(layoutParams);

		rl.addView(_panelView);
		li.setLayoutParams(bottomNavParams);
		rl.addView(li);
		setContentView(rl);
		TenlogixAds.onCreate(this, li, "Banner", null);
	}

	private void unlock_of_ach(int ach_n) {
	}

	/**
	 * Stops the looping music before releasing every player, recycles the large shared bitmaps and
	 * resets the static minutes and pauseTime, which would otherwise carry into the next game
	 * because statics outlive this instance. An exception here ends the cleanup block without
	 * reaching the caller.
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
			for (MediaPlayer player : new MediaPlayer[] { backgroundSound, landsound, crash, warningsound, runway1, runway2, helipad, achievement }) {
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
	 * Game surface: owns the plane list, decodes the sprites, turns touch drags into routes for
	 * the plane being dragged, advances game state in updatePhysics and paints frames in onDraw.
	 * Both updatePhysics and onDraw are called by TutorialThread rather than by the view system,
	 * and surfaceCreated starts that thread.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		private TutorialThread _thread;
		float mY;
		float mX;
		/**
		 * Copied from Options when the view is built, so every zone below is a fraction of the
		 * screen at that moment. On an 800 by 480 screen YellowZoneX2 is 560 and YellowZoneX2Left
		 * is 264.
		 */
		public int screen_width = Options.screen_width;
		public int screen_height = Options.screen_height;
		public int score_limit = 20;
		/**
		 * A landing right-side plane counts as stopped on its strip once its x drops below
		 * YellowZoneX2; a left-side plane once its x passes YellowZoneX2Left.
		 */
		public int YellowZoneX2 = (int) (0.7 * screen_width);
		public int YellowZoneX2Left = (int) (0.33 * screen_width);
		/**
		 * Areas landed treats as forbidden for taxi paths: the left and right runway bands between
		 * 46% and 56% of the height, and the top band between 40% and 60% of the width above 30%
		 * of the height.
		 */
		public int resXLeftRunway = (int) (0.35 * screen_width);
		public int resY1LeftRunway = (int) (0.46 * screen_height);
		public int resY2LeftRunway = (int) (0.56 * screen_height);
		public int resXRightRunway = (int) (0.68 * screen_width);
		public int resY1RightRunway = (int) (0.46 * screen_height);
		public int resY2RightRunway = (int) (0.56 * screen_height);

		public int resX1UpRunway = (int) (0.4 * screen_width);
		public int resX2UpRunway = (int) (0.6 * screen_width);
		public int resYUpRunway = (int) (0.3 * screen_height);

		/**
		 * Outer box for taxi paths: a path point of a landed plane outside it counts as a wrong
		 * path in landed. On 800 by 480 it spans x 240 to 616 and y 81 to 384.
		 */
		private int restrictedX1 = (int) (0.3 * screen_width); // left x of Object
		private int restrictedX2 = (int) (0.77 * screen_width); // right x
		private int restrictedY1 = (int) (0.17 * screen_height); // top y
		private int restrictedY2 = (int) (0.8 * screen_height); // bottom y

		/**
		 * Only planes whose x lies between these bounds are tested for warnings and crashes; on an
		 * 800 wide screen that is 120 to 680, so planes near the entry edges never collide.
		 */
		private int restrictedX_RightSide = (int) (0.85 * screen_width); // right
																			// x
		private int restrictedX_LeftSide = (int) (0.15 * screen_width); // left x
																		// of
																		// Object

		public boolean flgdraged = true;
		/**
		 * Every plane in play. TutorialThread and onTouchEvent both change the list and the planes
		 * in it, each under the SurfaceHolder lock.
		 */
		public ArrayList<PlaneClassClassicModeMap5> flying_Objects = null;
		public PlaneClassClassicModeMap5 helicopter = null;
		public int x_index = 0;
		public int y_index = 0;
		public int index = 0;
		public int direction = 0;
		public int direction2 = 0;
		int Arrivaly = 0;
		int Arrivalx = 0;
		private float sleep;
		private int fps;
		private int emv;
		private String missedmsg;
		private int planetype;
		private int pscore1;
		public boolean flgfirst = true;
		public boolean flgsecond = true;
		public boolean flgLine = true;
		public boolean flgModes = false;
		public boolean flgPlayAgain = true;
		public boolean flgdelta = true;
		public boolean flgMissedLandingZone = false;
		public boolean flgGoodJob = false;
		public boolean flgWrongPath = false;
		private final Paint tPaint = new Paint();
		/**
		 * Plane being dragged: set on ACTION_DOWN and cleared on ACTION_UP, or as soon as landed2,
		 * landing2 or a rejected point ends the drag, after which further MOVE events do nothing
		 * until the next DOWN.
		 */
		PlaneClassClassicModeMap5 objTouched = null;
		int counter = 0;
		int counter1 = 0;
		int counter2 = 0;
		int msgcounter = 0;
		private String msg = "";
		float Xf;
		float Yf;
		private float down_mX;
		private float down_mY;
		private float up_Xf;
		private float up_Yf;
		private int pointcounter = 0;
		private int pointmcounter = 21;
		public Bitmap yellowPlane;
		private Bitmap yellowPlaneglow;
		public Bitmap yellowPlaneBig;
		private Bitmap yellowPlaneglowBig;
		private Bitmap blackPlaneBig;
		Bitmap mBackgroundImage;
		public Bitmap bitmap;
		public Bitmap lock;
		public float lineX = 0;
		public float lineY = 0;
		DashPathEffect dashPath;

		private Bitmap goodJob;
		private Bitmap landingZoneMissed;
		private Bitmap wrongpath;
		private Bitmap chances;

		public Paint mBitmapPaint;
		public Paint fpsPaint;
		private Paint rectPaint;
		private Paint msgPaint;
		private Paint msgPaint2;
		private Paint ePaint;

		/**
		 * Loads the high score and every sprite, then places the first two planes: one entering
		 * from below on the right and heading up, and one added by addPlanesFromRightSide. pause
		 * has to be decoded before either plane is placed, since its size sets the entry position.
		 */
		public CustomView(Context cxt) {
			super(cxt);
			getHolder().addCallback(this);
			setFocusable(true);
			prefsPrivate = getSharedPreferences(
					ClassicModeMainMap5.PREFS_PRIVATE, MODE_PRIVATE);
			// pscore1 is still its default 0 here, so a missing key reads as 0.
			highscore = prefsPrivate.getInt("KEY_PRIVATE4", pscore1);
			rand = new Random();
			rand2 = new Random();
			rand3 = new Random();
			flying_Objects = new ArrayList<PlaneClassClassicModeMap5>();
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
			play = BitmapFactory
					.decodeResource(getResources(), R.drawable.play1);
			pause = BitmapFactory.decodeResource(getResources(),
					R.drawable.pause1);
			ply = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			frwd = BitmapFactory.decodeResource(getResources(), R.drawable.frwd);

			lock = BitmapFactory.decodeResource(getResources(),
					R.drawable.locked);
			removead = BitmapFactory.decodeResource(getResources(),
					R.drawable.removead);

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

			// Starts four pause-icon heights below the bottom edge and heads for y = 0 at the same
			// x, with its arrival marker at the bottom.
			PlaneClassClassicModeMap5 objYellow = new PlaneClassClassicModeMap5(
					BitmapFactory.decodeResource(getResources(),
							R.drawable.redplanebig),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.plane2rightbbig), screen_width
							- pause.getWidth(), screen_height
							+ pause.getHeight() * 4, screen_width
							- pause.getWidth(), 0, 1);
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
			rectPaint.setMaskFilter(new BlurMaskFilter(15,
					BlurMaskFilter.Blur.INNER));
			tPaint.setColor(Color.BLACK);
			// Widths from 301 to 359 get 10 px HUD text, all others 20 px.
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

			// The map is scaled to exactly the screen size so it can be drawn at 0,0 and the zone
			// fractions line up with it.
			bitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.map5);
			bitmap = Bitmap.createScaledBitmap(bitmap, screen_width,
					screen_height, true);

			tPaint.setColor(Color.BLACK);
			fpsPaint.setColor(Color.BLACK);
			// Resets the static pause total before any plane is timed.
			pauseTime = 0;
			// direction is still 0, so this plane enters from above on the right; afterwards
			// flgRightSide is false and the next new plane comes from the left.
			addPlanesFromRightSide();

		}

		/**
		 * Paints one frame in layer order: map, life bonus, buy button, status message, HUD and
		 * clock, planes, then the new high score banner. It also advances the game clock and the
		 * message counters, so each call changes state. The whole body sits in one try block, so a
		 * failure skips only the rest of that frame.
		 */
		@Override
		public void onDraw(Canvas cnv) {
			try {

				if (bitmap != null)
					cnv.drawBitmap(bitmap, 0, 0, null);

				// Life bonus animation: counts frames, plays the achievement sound on frame 1 and
				// draws the bonus icon 1 px higher each frame up to frame 100, then clears itself.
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

							if ((achievement != null)
									&& (!achievement.isPlaying())) {
								achievement.start();
							}
						}
						if (life_bonus != null) {
							cnv.drawBitmap(life_bonus, screen_width / 2,
									(screen_height / 2) - lifeIncreaseCounter,
									mBitmapPaint);
						}
					} else if ((lifeIncreaseCounter > 50)
							&& (lifeIncreaseCounter <= 100)) {

						if (life_bonus != null) {
							cnv.drawBitmap(life_bonus, screen_width / 2,
									(screen_height / 2) - lifeIncreaseCounter,
									mBitmapPaint);
						}
					} else {
						flgLifeIncrease = false;
						lifeIncreaseCounter = 0;
					}
				}

				if (flgProButton) {

					// The button sits at 12% of the width on an 800 wide screen and at 13% on
					// others; the touch tests in onTouchEvent use the same numbers.
					if (screen_width == 800) {
						if (removead != null) {
							cnv.drawBitmap(removead,
									(int) (0.12 * screen_width), screen_height
											- removead.getHeight(), null);
						}
					} else {
						if (removead != null) {
							cnv.drawBitmap(removead,
									(int) (0.13 * screen_width), screen_height
											- removead.getHeight(), null);
						}
					}

				}

				// Status message blink: msgcounter rises once per drawn frame; frames 0 to 20 and
				// 40 to 60 draw at a third of the height, 20 to 40 and 60 to 80 draw 5 px higher,
				// giving a bob, and past 80 all message flags clear. Setting a flag and msgcounter
				// to 0 starts a new message.
				if (flgGoodJob) {
					flgMissedLandingZone = false;
					flgWrongPath = false;

					if ((msgcounter >= 0 && msgcounter <= 20)
							|| (msgcounter >= 40 && msgcounter <= 60)) {
						cnv.drawBitmap(goodJob, screen_width / 2,
								screen_height / 3, null);
						msgcounter++;
					}

					if ((msgcounter >= 20 && msgcounter <= 40)
							|| (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(goodJob, screen_width / 2,
								(screen_height / 3) - 5, null);
						msgcounter++;
					}

					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
						flgWrongPath = false;
					}
				} else if (flgMissedLandingZone) {
					// Good job wins over missed landing zone because of the else-if; the wrong
					// path message below is drawn on its own and clears both.
					flgGoodJob = false;
					flgWrongPath = false;

					if ((msgcounter >= 0 && msgcounter <= 20)
							|| (msgcounter >= 40 && msgcounter <= 60)) {
						cnv.drawBitmap(landingZoneMissed, screen_width / 2,
								screen_height / 3, null);
						msgcounter++;
					}

					if ((msgcounter >= 20 && msgcounter <= 40)
							|| (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(landingZoneMissed, screen_width / 2,
								(screen_height / 3) - 5, null);
						msgcounter++;
					}

					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
						flgWrongPath = false;
					}
				}

				if (flgWrongPath) {
					flgGoodJob = false;
					flgMissedLandingZone = false;
					if ((msgcounter >= 0 && msgcounter <= 20)
							|| (msgcounter >= 40 && msgcounter <= 60)) {
						cnv.drawBitmap(wrongpath, screen_width / 2,
								screen_height / 3, null);
						msgcounter++;
					}

					if ((msgcounter >= 20 && msgcounter <= 40)
							|| (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(wrongpath, screen_width / 2,
								(screen_height / 3) - 5, null);
						msgcounter++;
					}

					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
						flgWrongPath = false;
					}
				}

				// Shows the fps value TutorialThread last passed to updatePhysics.
				if (flgfps) {
					cnv.drawText("FPS : " + fps, 0, 20, fpsPaint);
				}
				if (!flgPause) {
					// Elapsed play time without pauses. Example: 95000 ms since start with
					// pauseTime 5000 gives 90000 ms, so seconds is 90, minutes becomes 1 and
					// seconds then 30. updatePhysics reads these values, and the thread runs it
					// before onDraw, so its timing trails the clock by one frame.
					miliseconds = System.currentTimeMillis() - start
							- pauseTime;
					seconds = (int) (miliseconds / 1000.0f);
					minutes = seconds / 60;
					seconds = seconds % 60;
					// Stamped on every unpaused frame, so when a pause starts it holds the moment
					// play stopped.
					startpause = System.currentTimeMillis();
					emergencymilliseconds = System.currentTimeMillis()
							- emergencyStart;

				} else if (flgPause) {

					// Stamped on every paused frame; the button that ends the pause adds endpause
					// - startpause to pauseTime.
					endpause = System.currentTimeMillis();
				}

				// Shows the larger of the stored best and the current score.
				if (score < highscore) {
					cnv.drawText("High Score : " + highscore, screen_width / 5
							* 3 + 10, 20, tPaint);
				} else {
					cnv.drawText("High Score : " + score, screen_width / 5 * 3
							+ 10, 20, tPaint);
				}
				cnv.drawText("Score : " + score, screen_width / 5 + 10, 20,
						tPaint);

				if (GameSpeed) {
					if (ply != null) {
						cnv.drawBitmap(ply, 0, screen_height - ply.getHeight(),
								mBitmapPaint);

					}
				} else {
					if (frwd != null) {
						cnv.drawBitmap(frwd, 0,
								screen_height - frwd.getHeight(), mBitmapPaint);
					}
				}

				if (!flgPause) {

					if (pause != null) {
						cnv.drawBitmap(pause,
								screen_width - pause.getWidth(), screen_height
										- pause.getHeight(), mBitmapPaint);
					}
				} else {
					if (play != null) {
						cnv.drawBitmap(play, screen_width - play.getWidth(),
								screen_height - play.getHeight(), mBitmapPaint);
					}
				}

				if (chances != null) {
					cnv.drawBitmap(chances,
							(screen_width / 2) - (chances.getWidth() / 2),
							screen_height - chances.getHeight(), mBitmapPaint);
				}
				// The life count sits just right of the chances icon, a quarter of the icon's
				// height above the bottom.
				cnv.drawText(" X " + life_count, (screen_width / 2)
						+ (chances.getWidth() / 2), screen_height
						- (chances.getHeight() / 4), tPaint);

				// Planes not yet inside the screen also get their arrival marker at the edge;
				// every plane is then drawn by its own draw method.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if (!flying_Objects.get(i).flgOnSurface) {
						flying_Objects.get(i).draw_Notification(cnv,
								arrivalsmall, arrivallarge);
					}
					flying_Objects.get(i).draw(cnv);
				}

				// display_ach holds for 41 frames after a rank is reached; while it is set the
				// rank ladder in updatePhysics cannot award the next rank.
				if (display_ach) {
					if (counter_to_display_ach <= 40)
						counter_to_display_ach++;
					else {
						counter_to_display_ach = 0;
						display_ach = false;
					}
				}

				// New high score banner: cou grows by 5 per frame, so the banner slides in from
				// the right edge 5 px per frame, and the sound plays only on the frame when cou is
				// 0.
				if ((score > highscore) && (highscore >= 0)) {
					if (cou < 0) {

					} else {
						if (cou == 0) {
							if (achievement != null) {
								achievement.stop();
							}

							try {
								achievement.prepare();
							} catch (Exception e) {
							}

							if ((achievement != null)
									&& (!achievement.isPlaying())) {
								achievement.start();
							}
						}
						if (hi_score != null) {
							cnv.drawBitmap(hi_score, screen_width - cou,
									screen_height - (hi_score.getHeight()),
									mBitmapPaint);
						}
					}

					cou = cou + 5;

				}

			} catch (Exception e) {
			}

		}

		// Canvas thread's always call this method to update screen content
		public void updatePhysics(float sleep, int fps) {
			// Advances game state by one fixed step: collisions, timeouts, spawning, difficulty,
			// help and rank checks, zone targets and landing progress, then plane movement and the
			// life bonus. Nothing changes while flgPause is set.
			this.sleep = sleep;
			this.fps = fps;
			if (!flgPause) {

				// Each unordered pair is checked once, since k starts after j, and only planes
				// already on the surface inside the central band; warningCheck runs before
				// crashCheck for the same pair.
				for (int j = 0; j < flying_Objects.size() - 1; j++) {

					if ((flying_Objects.get(j).flgOnSurface)
							&& (flying_Objects.get(j).getX() < restrictedX_RightSide)
							&& (flying_Objects.get(j).getX() > restrictedX_LeftSide)) {

						for (int k = j + 1; k < flying_Objects.size(); k++) {

							if (flying_Objects.get(k).flgOnSurface == true
									&& (flying_Objects.get(k).getX() < restrictedX_RightSide)
									&& (flying_Objects.get(k).getX() > restrictedX_LeftSide)) {
								warningCheck(flying_Objects.get(j),
										flying_Objects.get(k));
								crashCheck(flying_Objects.get(j),
										flying_Objects.get(k));
							}
						}

					}
				}

				// Timeout: a plane whose own seconds counter reaches 31 while not on a landing
				// approach (flag_landing2 false) explodes, loses its route and triggers the same
				// crash pause as a collision; TutorialThread then removes it and spends a chance.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if (flying_Objects.get(i).seconds >= 31
							&& !flying_Objects.get(i).flag_landing2) {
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

				// Tops the plane count up towards max, one plane per step, alternating sides.
				addPlanesByChkSize();

				// Timed extra plane on top of the max refill; see add_plane_counter.
				if (seconds % 28 == 0 && add_plane_counter != 0 && seconds > 0) {
					add_plane_counter = 0;
					addPlanes();
				}
				if (seconds % 29 == 0 && add_plane_counter == 0 && seconds > 0) {
					add_plane_counter++;
				}
				// The level strings are compared by value. A level that fits neither branch
				// leaves max at 2.
				if (("easy".equals(difficulty_Level)) || ("normal".equals(difficulty_Level))) {
					// max is raised only at exact clock moments; physics runs about 25 times per
					// second, so each listed second is normally seen by many steps. Easy and
					// normal share one schedule: 3 at 1:00, 4 at 2:00, 5 at 3:00, 6 at 4:00, 7 at
					// 5:30, 8 at 7:00, 9 at 9:30 and 10 at 12:00.
					if (minutes == 1 && seconds == 0) {
						max = 3;
						
					}
					if ((minutes == 2 && seconds == 0)) {
						max = 4;
						
					} 
					if((minutes == 3 && seconds == 0)) {
						max = 5;
					}
					else if ((minutes == 4 && seconds == 0)) {
						max = 6;
						
					} else if (minutes == 5 && seconds == 30) {
						max = 7;
					} else if (minutes == 7 && seconds == 0) {
						max = 8;
						
					} else if (minutes == 9 && seconds == 30) {
						max = 9;
						
					}  else if (minutes == 12 && seconds == 0) {
						if ("easy".equals(difficulty_Level))
							max = 10;
						else if ("normal".equals(difficulty_Level)) {
							max = 10;
							
						}
					}

				} else if ("hard".equals(difficulty_Level)) {
					// Hard climbs faster and higher: 3 at 1:00, 4 at 1:30, 5 at 2:30, 6 at 3:00, 8
					// at 4:30, 9 at 5:00, 11 at 5:30, 13 at 7:00 and 15 at 10:00.
					if (minutes == 1 && seconds == 0)
						max = 3;
					if (minutes == 1 && seconds == 30) {
						max = 4;
					} else if (minutes == 2 && seconds == 30) {
						max = 5;
					} else if (minutes == 3 && seconds == 0) {
						max = 6;
					} else if (minutes == 4 && seconds == 30) {
						max = 8;
					} else if (minutes == 5 && seconds == 0)
						max = 9;
					else if (minutes == 5 && seconds == 30)
						max = 11;
					else if (minutes == 7 && seconds == 0)
						max = 13;

					else if (minutes == 10 && seconds == 0) {
						max = 15;
					}

				}
				// The landing help is posted once, when the first plane in the list has a seconds
				// counter above 5 and both preference keys still allow it; clearing
				// flg_landing_help first keeps later steps from posting it again.
				if (flying_Objects.size() > 0) {
					if (flying_Objects.get(0).seconds > 5) {
						if (flg_landing_help
								&& (myPrefs.getBoolean("show_landing_help",
										true))
								&& (myPrefs.getBoolean(
										"once_show_landing_help", true))) {
							flg_landing_help = false;
							m_Handler.sendEmptyMessage(MSG_SHOW_LANDING_HELP);

						}
					}
				}

				// Rank ladder: current_ach is the stored level, and each level needs a score
				// threshold to move up. On success the new level is written to AchL1 and read back
				// into current_ach, ach_text and PlayAgain.rank are set and display_ach starts its
				// 41-frame hold. Example: stored level 3 and score 420 give CONTROLLER and level
				// 4; level 4 needs 500, so nothing more happens at 420.
				if (current_ach <= 0) {
					// Level 0 reports BEGINNER as the rank on every step, even before 100 points.
					PlayAgain.rank = "BEGINNER";
					if ((score >= 100) && (!display_ach)) {
						display_ach = true;
						unlock_of_ach(6559);
						ach_text = "BEGINNER";
						PlayAgain.rank = "BEGINNER";
						AchEditor.putInt("Ach", 1);
						AchEditor.commit();
						current_ach = AchL1.getInt("Ach", 0);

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
				// Per-plane zone and landing bookkeeping. A plane is marked on the surface the
				// first time its position is strictly inside the screen, and this loop never
				// clears the mark.
				for (int i = 0; i < flying_Objects.size(); i++) {

					if (!flying_Objects.get(i).flgOnSurface
							&& flying_Objects.get(i).getX() > 0
							&& flying_Objects.get(i).getX() < screen_width
							&& flying_Objects.get(i).getY() > 0
							&& flying_Objects.get(i).getY() < screen_height) {
						flying_Objects.get(i).flgOnSurface = true;
					}
					// A plane taking off swaps to the large sprites once it is within the top 10%
					// of the screen.
					if (flying_Objects.get(i).flag_take_off) {
						if (flying_Objects.get(i).getY() < (int) (.10 * Options.screen_height))
							flying_Objects.get(i).setBitmap(yellowPlaneBig,
									blackPlaneBig);
					}
					// event_place picks the plane's current target, and its zone rectangles are
					// refreshed every step from the screen size: 1 is three terminal bays along
					// the bottom, 2 two fuel bays on the right, 3 two workshop bays on the left,
					// 20 the landing strip on the plane's side and 0 the takeoff runway. Example
					// on 800 by 480: terminal bay 1 spans x 288 to 336 and y 369 to 412.
					if (flying_Objects.get(i).event_place == 1) {
						flying_Objects.get(i).flg_draw_terminal_sign = true;
						flying_Objects.get(i).tempZone1X1 = (int) (0.36 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.42 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.77 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.86 * screen_height);
						flying_Objects.get(i).tempZone2X1 = (int) (0.485 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.545 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.77 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.86 * screen_height);
						flying_Objects.get(i).tempZone3X1 = (int) (0.625 * screen_width);
						flying_Objects.get(i).tempZone3X2 = (int) (0.685 * screen_width);
						flying_Objects.get(i).tempZone3Y1 = (int) (0.77 * screen_height);
						flying_Objects.get(i).tempZone3Y2 = (int) (0.86 * screen_height);
					} else if (flying_Objects.get(i).event_place == 2) {
						flying_Objects.get(i).flg_draw_fuel_sign = true;
						// Example on 800 by 480: fuel bay 1 spans x 584 to 616 and y 146 to 194;
						// landed checks the 70 px to the left of its left edge.
						flying_Objects.get(i).tempZone1X1 = (int) (0.73 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.77 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.305 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.405 * screen_height);
						flying_Objects.get(i).tempZone2X1 = (int) (0.73 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.77 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.605 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.705 * screen_height);
					} else if (flying_Objects.get(i).event_place == 3) {
						flying_Objects.get(i).flg_draw_work_sign = true;
						flying_Objects.get(i).tempZone1X1 = (int) (0.256 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.298 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.295 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.405 * screen_height);
						flying_Objects.get(i).tempZone2X1 = (int) (0.256 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.298 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.605 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.725 * screen_height);
					}
					else if (flying_Objects.get(i).event_place == 20) {

						// The strip entry sits at 86.81% of the width for right-side planes and
						// 17% for left-side ones; landing measures its 50 px window from
						// tempZone2X1.
						if (flying_Objects.get(i).rightside) {
							flying_Objects.get(i).tempZone2X1 = (int) (0.8681 * screen_width);
							flying_Objects.get(i).tempZone2X2 = (int) (0.81 * screen_width);

						} else {
							flying_Objects.get(i).tempZone2X1 = (int) (0.17 * screen_width);
							flying_Objects.get(i).tempZone2X2 = (int) (0.22 * screen_width);
						}
						flying_Objects.get(i).tempZone2Y1 = (int) (0.46 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.56 * screen_height);

					}

					else if (flying_Objects.get(i).event_place == 0) {
						// Runway target for takeoff; landed accepts points within 70 px below its
						// top between X1 and X2.
						flying_Objects.get(i).flg_draw_runway_sign = true;
						flying_Objects.get(i).tempZone1X1 = (int) (0.4825 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.5425 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.31 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.30 * screen_height);
					}

					if (flying_Objects.get(i).PlaneType == 1) {
						// A plane on its landing approach (flgGoforLand) that has used up its
						// route points is on the strip: its drawn path is cleared and, the first
						// time only, the land sound plays, it swaps to the small sprite and
						// plane_landed counts it.
						if ((flying_Objects.get(i).flgGoforLand == true)
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()) {
							flying_Objects.get(i).mPath.reset();
							if ((flying_Objects.get(i).flgLandingMode == false)
									&& (!flying_Objects.get(i).Landed_flag)) {
								if (landsound != null)
									landsound.start();
								flying_Objects.get(i).setBitmap(yellowPlane,
										blackPlaneBig);
								flying_Objects.get(i).flgLandingMode = true;
								flying_Objects.get(i).linedrawing = true;
								plane_landed++;
							}
							// Once it has rolled past the yellow zone line on its side it stops:
							// it is marked landed and held by update_flag, takes its next target
							// from event_place1, and event_place1 becomes 25, a value none of the
							// zone branches match. The service flag matching the new target is set
							// for terminal, fuel or workshop.
							if ( 
									((flying_Objects.get(i).getX() < YellowZoneX2) && (flying_Objects
									.get(i).rightside))
									||
									((flying_Objects.get(i).getX() > YellowZoneX2Left) && (!flying_Objects
											.get(i).rightside) && (flying_Objects
											.get(i).flgLandingMode))

									&& (flying_Objects.get(i).fuel_flg == false)
									&& (flying_Objects.get(i).workshop_flg == false)
									&& (flying_Objects.get(i).terminal_flg == false)) {

								flying_Objects.get(i).update_flag = true;

								flying_Objects.get(i).Landed_flag = true;
								flying_Objects.get(i).flgLandingMode = false;
								flying_Objects.get(i).event_place = flying_Objects
										.get(i).event_place1;
								flying_Objects.get(i).event_place1 = 25;

								// Moves x_index past routes.size(), so this arrival block stops
								// matching while the route is unchanged.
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
						// A landed plane whose accepted path (Picked_land) ended at a fuel,
						// terminal or workshop bay starts servicing: seekbar and seek_check are
						// set, its bay sign is switched off, and GetTouchedObject will not pick it
						// while seek_check holds.
						if (flying_Objects.get(i).x_index != 0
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

						} else if (flying_Objects.get(i).x_index != 0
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

						} else if (flying_Objects.get(i).x_index != 0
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

						} else if (flying_Objects.get(i).runway_flg == true
								&& flying_Objects.get(i).x_index != 0
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).Picked_land) {

							// A landed plane whose accepted path ended on the takeoff runway
							// switches to takeoff: update_flag false lets it move again with
							// flag_take_off and takeoff speed set, and GetTouchedObject ignores it
							// while flag_take_off holds.
							flying_Objects.get(i).update_flag = false;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flag_take_off = true;
							flying_Objects.get(i).flg_draw_runway_sign = false;
							flying_Objects.get(i).flgtakeoffspeed = true;

						}
						// A landed plane that reached the end of a path not accepted at a bay is
						// parked: route and drawn path are cleared and it is marked touched, which
						// keeps the movement loop below from updating it.
						if (flying_Objects.get(i).x_index != 0
								&& flying_Objects.get(i).x_index == flying_Objects
										.get(i).routes.size()
								&& flying_Objects.get(i).Landed_flag) {
							if ((!flying_Objects.get(i).Picked_land)
									&& (!flying_Objects.get(i).flag_take_off)) {
								flying_Objects.get(i).routes.clear();
								flying_Objects.get(i).mPath.reset();
								flying_Objects.get(i).setTouched(true);
							}
						}
						// A departing plane scores once it is more than 25 px above the top edge
						// and is taken out of the list.
						if ((flying_Objects.get(i).runway_flg)
								&& (flying_Objects.get(i).getY() < -25)) {
							flying_Objects.remove(i);
							score++;
						}
					}

				}

				// Moves each plane that is neither touched (being dragged or parked) nor held by
				// update_flag, which the landing and servicing steps set.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if (!flying_Objects.get(i).isTouched())
						if (flying_Objects.get(i).update_flag != true)
							flying_Objects.get(i).update(screen_width,
									screen_height);

				}
				life_bonuss();
			}
		}

		/**
		 * Adds one plane when fewer than max are in play, from the side flgRightSide names; each
		 * add flips flgRightSide, so sides alternate.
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

		/**
		 * Adds one plane without checking max; used by the timed extra plane.
		 */
		private void addPlanes() {
			if (flgRightSide) {
				addPlanesFromRightSide();
			} else {
				addPlanesFromLeftSide();
			}
		}

		/**
		 * Awards at most one chance per call, and a score past several thresholds is caught up
		 * over the next steps. Example: score 100 with threshold 50 gives a chance and threshold
		 * 100, then the next step gives another chance and threshold 150.
		 */
		private void life_bonuss() {
			if (score >= life_increse_on) {
				life_increse_on = life_increse_on + 50;
				life_count++;

			}
		}

		/**
		 * Places a new right-side plane one pause-icon width in from the right edge, alternating
		 * entry ends with direction: 0 enters four pause heights above the top and heads below the
		 * bottom with its arrival marker at the top, 1 does the reverse. mX, mY, Xf, Yf and the
		 * arrival fields are view fields used here as scratch values.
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

			// planetype keeps its default 0, so each call adds one plane and hands the next add to
			// the left side.
			if (planetype == 0) {

				PlaneClassClassicModeMap5 objYellow = new PlaneClassClassicModeMap5(
						yellowPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
				objYellow.Arrivalx = Arrivalx;
				objYellow.Arrivaly = Arrivaly;
				objYellow.rightside = true;
				flying_Objects.add(objYellow);
				flgRightSide = false;
			}
		}

		/**
		 * Mirror of addPlanesFromRightSide one pause-icon width from the left edge, alternating
		 * with direction2 and handing the next add back to the right side.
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

				PlaneClassClassicModeMap5 objYellow = new PlaneClassClassicModeMap5(
						yellowPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
				objYellow.Arrivalx = Arrivalx;
				objYellow.Arrivaly = Arrivaly;
				objYellow.rightside = false;
				flying_Objects.add(objYellow);
				flgRightSide = true;
			}
		}

		// Returns the plane under the touch point, if any, and marks it touched
		private PlaneClassClassicModeMap5 GetTouchedObject(float eventX,
				float eventY) {
			// Returns the first plane in list order whose sprite box, widened by 15 px on each
			// side around its centre, contains the point, and marks it touched so the movement
			// loop stops updating it. Planes landing, taking off or being serviced are skipped.
			// Example: a 40 by 40 sprite at 100,200 accepts touches at x 65 to 135 and y 165 to
			// 235.
			PlaneClassClassicModeMap5 objTouched = null;

			for (int i = 0; i < flying_Objects.size(); i++) {

				if ((flying_Objects.get(i).flgLandingMode == false)
						&& (flying_Objects.get(i).flag_take_off == false)
						&& (flying_Objects.get(i).seek_check == false)) {
					float x = flying_Objects.get(i).getX();
					float y = flying_Objects.get(i).getY();
					// Image size bitmap
					Bitmap bitmap = flying_Objects.get(i).getBitmap();
					if (eventX >= x - bitmap.getWidth() / 2 - 15
							&& eventX <= (bitmap.getWidth() / 2) + x + 15
							&& eventY >= y - bitmap.getHeight() / 2 - 15
							&& eventY <= (bitmap.getHeight() / 2) + y + 15) {
						objTouched = flying_Objects.get(i);
						objTouched.setTouched(true);
						return objTouched;
					}
				}
			}
			return objTouched;
		}

		/**
		 * Turns one finger gesture into a route: DOWN handles the pause, speed and buy buttons and
		 * picks a plane, MOVE appends route points and checks them against the zones, and UP
		 * simplifies the route and lets the plane go. Every path through it returns true, so the
		 * view keeps receiving the gesture.
		 */
		public boolean onTouchEvent(MotionEvent evnt) {

			// Touch events run on the UI thread while physics runs on TutorialThread, so both
			// change flying_Objects and the plane fields under the surface holder lock.
			synchronized (getHolder()) {
			if (evnt.getAction() == MotionEvent.ACTION_DOWN) 
			{

				down_mX = evnt.getX();
				down_mY = evnt.getY();
				// The pause button is the pause icon's box at the bottom right; a tap there while
				// already paused does nothing here.
				if (down_mX > screen_width - pause.getWidth()
						&& down_mY > screen_height - pause.getHeight()) {
					if (!flgPause) {
						showDialog(DIALOG_PAUSED_ID);
						flgPause = true;
					}
				}
				if (!flgPause) {
					if (flgProButton) {
						if (screen_width == 800) {
							if ((down_mX > (int) (0.12 * screen_width))
									&& (down_mX < (int) (0.12 * screen_width)
											+ removead.getWidth())
									&& (down_mY > screen_height
											- removead.getHeight())
									&& (down_mY < screen_height)) {
								flgClick = true;
							}
						} else {
							if ((down_mX > (int) (0.13 * screen_width))
									&& (down_mX < (int) (0.13 * screen_width)
											+ removead.getWidth())
									&& (down_mY > screen_height
											- removead.getHeight())
									&& (down_mY < screen_height)) {
								flgClick = true;
							}
						}

						
					}

					if (!flgPause) {
						// The speed button is the play icon's box at the bottom left; each tap
						// flips GameSpeed.
						if ((down_mX < play.getWidth())
								&& (down_mY > screen_height - play.getHeight())
								&& (GameSpeed == true)) {
							GameSpeed = false;
							PlaneClassClassicModeMap5.gamespeed = 1;
						} else if ((down_mX < play.getWidth())
								&& (down_mY > screen_height - play.getHeight())
								&& (GameSpeed == false)) {
							GameSpeed = true;
							PlaneClassClassicModeMap5.gamespeed = 2;
						}
					}

					lineX = down_mX;
					lineY = down_mY;
					// Picking happens only while unpaused, so a plane cannot be grabbed while a
					// dialog is up.
					objTouched = GetTouchedObject(down_mX, down_mY);
				}

				// A new drag replaces the plane's route: route following restarts from index 0,
				// the path starts at the finger, the line turns dashed and the sprite switches to
				// its glow version.
				if ((objTouched != null) && (!objTouched.flgcrash)) {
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
							objTouched.setBitmap(yellowPlaneglow, blackPlaneBig);
						} else {
							objTouched.setBitmap(yellowPlaneglowBig,
									blackPlaneBig);
						}
					}

				}
			} else if (evnt.getAction() == MotionEvent.ACTION_MOVE) { // When
																		// screen
																		// touch
																		// is
																		// move

				float x = evnt.getX();
				float y = evnt.getY();
				x_index = 0;
				// Distance is measured from the DOWN point, not from the last point, so once the
				// finger is 5 px away every MOVE adds a point.
				float dx = Math.abs(evnt.getX() - down_mX);
				float dy = Math.abs(evnt.getY() - down_mY);
				// Landed planes send each new point to landed, which looks for a bay; flying
				// planes send it to landing, which looks for the landing strip.
				if ((objTouched != null) && (!objTouched.flgcrash)
						&& (objTouched.Landed_flag)) {
					if ((dx >= 5 || dy >= 5)
							&& (objTouched != null) && (!objTouched.flgcrash)) {

						RouteNates routeNode = new RouteNates(
								(int) evnt.getX(), (int) evnt.getY());
						objTouched.routes.add(routeNode);

						landed(x, y);

					}
				} else if (((dx >= 5) || (dy >= 5)) && (objTouched != null)
						&& (!objTouched.flgcrash)) {

					RouteNates routeNode = new RouteNates((int) evnt.getX(),
							(int) evnt.getY());
					objTouched.routes.add(routeNode);

					// While a flying plane is held, its target follows the finger.
					if ((objTouched.isTouched())) {
						objTouched.Xf = x;
						objTouched.Yf = y;
						objTouched.flgdelta = true;
					}

					landing(x, y, dx, dy);

				}
			} else if (evnt.getAction() == MotionEvent.ACTION_UP) {

				// The buy button fires only when the DOWN that set flgClick was inside it.
				if (flgProButton) {
					if ((flgClick)) {

						if (screen_width == 800) {
							if ((down_mX > (int) (0.12 * screen_width))
									&& (down_mX < (int) (0.12 * screen_width)
											+ removead.getWidth())
									&& (down_mY > screen_height
											- removead.getHeight())
									&& (down_mY < screen_height)) {
								flgPause = true;
								flgClick = false;

								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						} else {
							if ((down_mX > (int) (0.13 * screen_width))
									&& (down_mX < (int) (0.13 * screen_width)
											+ removead.getWidth())
									&& (down_mY > screen_height
											- removead.getHeight())
									&& (down_mY < screen_height)) {
								flgPause = true;
								flgClick = false;

								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						}

						

					}
				}
				x_index = 0;
				if ((objTouched != null) && (!objTouched.flgcrash)) {

					up_Xf = evnt.getX();
					up_Yf = evnt.getY();
					// Letting go beyond the d line cancels any landing pick for the plane.
					if (up_Xf > PlaneClassClassicModeMap5.d) {
						objTouched.Picked_land = false;
						objTouched.flgLandingMode = false;
					}
					boolean z = objTouched.Landed_flag;
					// Simplifies the drawn route with a 2 px tolerance before the plane follows
					// it.
					if (!objTouched.routes.isEmpty()) {
						objTouched.routes = DouglasPeuckerReduction(
								objTouched.routes, 2.0);
					}
					// A drag that landing2 or landed2 accepted has already nulled objTouched, so
					// reaching here with a flying plane means the drag ended without reaching the
					// strip, and the missed message starts.
					if (objTouched.flgFlying) {

						flgMissedLandingZone = true;

					}
					msgcounter = 0;
					if (objTouched.PlaneType == 1) {
						if (objTouched.flgFlying == false) {
							objTouched.setBitmap(yellowPlane, blackPlaneBig);
						} else {
							objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
						}
						// A landed plane let go with no bay flag and no route stays parked and
						// touched.
						if (objTouched.flg_runway1 == false
								&& objTouched.flg_fuel1 == false
								&& objTouched.flg_fuel2 == false
								&& objTouched.flg_terminal1 == false
								&& objTouched.flg_terminal2 == false
								&& objTouched.flg_terminal3 == false
								&& objTouched.flg_work_shop1 == false
								&& objTouched.flg_work_shop2 == false
								&& objTouched.Landed_flag == true
								&& objTouched.routes.isEmpty() == true) {
							objTouched.flgNotMOVE_ON_LINE = true;
							objTouched.setTouched(true);
							objTouched.flgdelta = false;

						} else if (objTouched.Landed_flag == true
								&& objTouched.routes.isEmpty() != true) {

							// A landed plane with a route heads for its first point and is
							// released to move.
							objTouched.Xf = objTouched.routes.get(0).posX;
							objTouched.Yf = objTouched.routes.get(0).posY;

							objTouched.setTouched(false);
							objTouched.update_flag = false;

						}
						// A plane still beyond resX on the right or before resXLeft on the left is
						// released to keep flying.
						if ((objTouched.rightside && objTouched.getX() > PlaneClassClassicModeMap5.resX)
								|| (!objTouched.rightside)
								&& (objTouched.getX() < PlaneClassClassicModeMap5.resXLeft)) {
							objTouched.setTouched(false);
						}

					}

					// Back to a thin solid line; objTouched is cleared so the next gesture starts
					// fresh.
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
		 * Called for each MOVE point of a landed plane. It clears every bay flag, then, for the
		 * plane's event_place, tests whether the point lies in a bay's entry area: terminal bays
		 * take x inside the bay and y up to 70 px above its top, fuel bays x up to 70 px left of
		 * X1, workshop bays x up to 70 px right of X2, and the runway y up to 70 px below its top.
		 * A hit calls landed2; a miss leaves the path open, unless the point is in a forbidden
		 * area, which rejects the whole path.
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
							&& (!objTouched.flgGoforLand)) {
						// Example on 800 by 480: terminal bay 1 accepts x 288 to 336 with y 299 to
						// 369.
						if ((x >= objTouched.tempZone1X1) && (x <= objTouched.tempZone1X2)
								&& (y >= (objTouched.tempZone1Y1 - 70))
								&& (y <= (objTouched.tempZone1Y1))) {
							objTouched.flg_terminal1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);
						} else if ((x >= objTouched.tempZone2X1)
								&& (x <= objTouched.tempZone2X2)
								&& (y >= (objTouched.tempZone2Y1 - 70))
								&& (y <= (objTouched.tempZone2Y1))) {
							objTouched.flg_terminal2 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);

						} else if ((x >= objTouched.tempZone3X1)
								&& (x <= objTouched.tempZone3X2)
								&& (y >= (objTouched.tempZone3Y1 - 70))
								&& (y <= (objTouched.tempZone3Y1))) {
							objTouched.flg_terminal3 = true;
							objTouched.wrongpath_counter = 0;

							landed2(x, y);
						} else {
							// Not at a bay: the path is marked unfinished and stays open for more
							// points.
							objTouched.Picked_land = false;
							objTouched.linedrawing = false;
							objTouched.flgdelta = true;
							objTouched.flgNotMOVE_ON_LINE = false;

							objTouched.flgDrawLine = true;

							flgWrongPath = false;
							// A point on a side runway strip, on the top strip or outside the
							// outer box makes a wrong path: the route is dropped, the plane is
							// parked and the drag ends with objTouched nulled. Every third such
							// rejection for one plane posts the terminal help while its preference
							// allows it.
							if ((((x < resXLeftRunway) && (y > resY1LeftRunway) && (y < resY2LeftRunway)))
									|| (x < restrictedX1)
									|| (x > restrictedX2)
									|| (y < restrictedY1)
									|| (y > restrictedY2)
									|| (((x > resX1UpRunway)
											&& (x < resX2UpRunway) && (y < resYUpRunway)))
									|| (((x > resXRightRunway)
											&& (y < resY2RightRunway) && (y > resY1RightRunway)))) {
								flgWrongPath = true;

								if (myPrefs.getBoolean(
										"show_terminal_help", true)) {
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
							&& (!objTouched.flgGoforLand)) {
						// Example on 800 by 480: fuel bay 1 accepts x 514 to 584 with y 146 to
						// 194.
						if ((x >= (objTouched.tempZone1X1 - 70))
								&& (x <= (objTouched.tempZone1X1))
								&& (y >= (objTouched.tempZone1Y1))
								&& (y <= (objTouched.tempZone1Y2))) {
							objTouched.flg_fuel1 = true;
							objTouched.wrongpath_counter = 0;

							landed2(x, y);

						} else if ((x >= (objTouched.tempZone2X1 - 70))
								&& (x <= (objTouched.tempZone2X1))
								&& (y >= (objTouched.tempZone2Y1))
								&& (y <= (objTouched.tempZone2Y2))) {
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

							// Same forbidden-area test as for terminals; every third rejection
							// posts the fuel help.
							if ((((x < resXLeftRunway) && (y > resY1LeftRunway) && (y < resY2LeftRunway)))
									|| (x < restrictedX1)
									|| (x > restrictedX2)
									|| (y < restrictedY1)
									|| (y > restrictedY2)
									|| (((x > resX1UpRunway)
											&& (x < resX2UpRunway) && (y < resYUpRunway)))
									|| (((x > resXRightRunway)
											&& (y < resY2RightRunway) && (y > resY1RightRunway)))) {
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
								objTouched.linedrawing = false;
								objTouched.setTouched(true);

								objTouched.mPath.reset();
								objTouched.routes.clear();

								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
							}
						}
					} else if ((objTouched.event_place == 3)
							&& (!objTouched.flgGoforLand)) {
						// Example on 800 by 480: workshop bay 1 accepts x 238 to 308 with y 141 to
						// 194.
						if ((x >= objTouched.tempZone1X2) && (x <= objTouched.tempZone1X2 + 70)
								&& (y >= objTouched.tempZone1Y1)
								&& (y <= objTouched.tempZone1Y2)) {
							objTouched.flg_work_shop1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);

						} else if ((x >= objTouched.tempZone2X2) && (x <= objTouched.tempZone2X2 + 70)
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

							// Same forbidden-area test; every third rejection posts the
							// maintenance help.
							if ((((x < resXLeftRunway) && (y > resY1LeftRunway) && (y < resY2LeftRunway)))
									|| (x < restrictedX1)
									|| (x > restrictedX2)
									|| (y < restrictedY1)
									|| (y > restrictedY2)
									|| (((x > resX1UpRunway)
											&& (x < resX2UpRunway) && (y < resYUpRunway)))
									|| (((x > resXRightRunway)
											&& (y < resY2RightRunway) && (y > resY1RightRunway)))) {
								flgWrongPath = true;

								if (myPrefs.getBoolean(
										"show_maintenance_help", true)) {
									objTouched.wrongpath_counter++;
									if (objTouched.wrongpath_counter == 3) {
										m_Handler
												.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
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

					else if ((objTouched.event_place == 0)
							&& (!objTouched.flgGoforLand)) {
						// Example on 800 by 480: the runway accepts x 386 to 434 with y 148 to
						// 218.
						if ((x >= objTouched.tempZone1X1)
								&& (x <= objTouched.tempZone1X2)
								&& (y >= (objTouched.tempZone1Y1))
								&& (y <= (objTouched.tempZone1Y1 + 70))) {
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
							// Same forbidden-area test; every third rejection posts the takeoff
							// help.
							if ((((x < resXLeftRunway) && (y > resY1LeftRunway) && (y < resY2LeftRunway)))
									|| (x < restrictedX1)
									|| (x > restrictedX2)
									|| (y < restrictedY1)
									|| (y > restrictedY2)
									|| (((x > resX1UpRunway)
											&& (x < resX2UpRunway) && (y < resYUpRunway)))
									|| (((x > resXRightRunway)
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
		 * Accepts a taxi path: plays the runway sound, marks the pick, simplifies the route and
		 * appends fixed points that lead into the chosen bay, then aims the plane at the first
		 * route point, restores the solid line and sprite, releases it and ends the drag. Each
		 * caller has just set one bay flag, so points are appended and routes.get(0) below has an
		 * element.
		 */
		public void landed2(float x, float y) {

			if (runway1 != null) {
				runway1.start();
			}
			objTouched.Picked_land = true;

			objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2.0);

			if (objTouched.event_place == 2) {
				int mid_point;
				RouteNates point1, point2, point3;
				if (objTouched.flg_fuel1) {
					// Fuel bays get three points 5, 10 and 15 px right of the bay's left edge at
					// its vertical middle; on 800 by 480 bay 1 gives 589,170 then 594,170 then
					// 599,170.
					mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2;
					point1 = new RouteNates(objTouched.tempZone1X1 + 5, mid_point);
					objTouched.routes.add(point1);
					point2 = new RouteNates(objTouched.tempZone1X1 + 10, mid_point);
					objTouched.routes.add(point2);
					point3 = new RouteNates(objTouched.tempZone1X1 + 15, mid_point);
					objTouched.routes.add(point3);
				}
				if (objTouched.flg_fuel2) {
					mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					point1 = new RouteNates(objTouched.tempZone2X1 + 5, mid_point);
					objTouched.routes.add(point1);
					point2 = new RouteNates(objTouched.tempZone2X1 + 10, mid_point);
					objTouched.routes.add(point2);
					point3 = new RouteNates(objTouched.tempZone2X1 + 15, mid_point);
					objTouched.routes.add(point3);
				}
			}
			else if (objTouched.event_place == 1) {
				// Terminal bays get four points at the bay's centre x, from the bay top downwards
				// in 5 px steps; all three bays share the same top value.
				if (objTouched.flg_terminal1) {
					int loc_x = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;
					RouteNates point1 = new RouteNates(loc_x, objTouched.tempZone2Y1);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(loc_x, objTouched.tempZone2Y1 + 5);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(loc_x, objTouched.tempZone2Y1 + 10);
					objTouched.routes.add(point3);
					RouteNates point4 = new RouteNates(loc_x, objTouched.tempZone2Y1 + 15);
					objTouched.routes.add(point4);
				} else if (objTouched.flg_terminal2) {
					int loc_x = (objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2;
					RouteNates point1 = new RouteNates(loc_x, objTouched.tempZone2Y1);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(loc_x, objTouched.tempZone2Y1 + 5);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(loc_x, objTouched.tempZone2Y1 + 10);
					objTouched.routes.add(point3);
					RouteNates point4 = new RouteNates(loc_x, objTouched.tempZone2Y1 + 15);
					objTouched.routes.add(point4);
				} else if (objTouched.flg_terminal3) {
					int loc_x = (objTouched.tempZone3X1 + objTouched.tempZone3X2) / 2;
					RouteNates point1 = new RouteNates(loc_x, objTouched.tempZone3Y1);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(loc_x, objTouched.tempZone3Y1 + 5);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(loc_x, objTouched.tempZone3Y1 + 10);
					objTouched.routes.add(point3);
					RouteNates point4 = new RouteNates(loc_x, objTouched.tempZone3Y1 + 15);
					objTouched.routes.add(point4);
				}
			} else if (objTouched.event_place == 3) {

				// Workshop bays get three points from the bay's right edge leftwards in 10 px
				// steps at the middle of the chosen bay's height; both bays share the same right
				// edge.
				if (objTouched.flg_work_shop1) {
					int mid_point;
					RouteNates point1, point2, point3;
					mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2;
					point1 = new RouteNates(objTouched.tempZone1X2, mid_point);
					objTouched.routes.add(point1);
					point2 = new RouteNates(objTouched.tempZone1X2 - 10, mid_point);
					objTouched.routes.add(point2);
					point3 = new RouteNates(objTouched.tempZone1X2 - 20, mid_point);
					objTouched.routes.add(point3);
				} else if (objTouched.flg_work_shop2) {
					int mid_point;
					RouteNates point1, point2, point3;
					mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					point1 = new RouteNates(objTouched.tempZone1X2, mid_point);
					objTouched.routes.add(point1);
					point2 = new RouteNates(objTouched.tempZone1X2 - 10, mid_point);
					objTouched.routes.add(point2);
					point3 = new RouteNates(objTouched.tempZone1X2 - 20, mid_point);
					objTouched.routes.add(point3);
				}
			}

			if ((objTouched.event_place == 0) && (objTouched.flg_runway1)) {
				// The runway gets four points at its centre x from its top upwards in 10 px steps;
				// on 800 by 480 that is x 410 at y 148, 138, 128 and 118.
				int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;
				RouteNates point1 = new RouteNates(mid_point, objTouched.tempZone1Y1);
				objTouched.routes.add(point1);
				RouteNates point2 = new RouteNates(mid_point, objTouched.tempZone1Y1 - 10);
				objTouched.routes.add(point2);
				RouteNates point3 = new RouteNates(mid_point, objTouched.tempZone1Y1 - 20);
				objTouched.routes.add(point3);
				RouteNates point4 = new RouteNates(mid_point, objTouched.tempZone1Y1 - 30);
				objTouched.routes.add(point4);

			}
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
			objTouched.flgpathmsg = true;
			flgmissedmsg = false;
			objTouched.flglandmsg = false;
			objTouched = null;

		}

		/**
		 * Called for each MOVE point of a flying plane not yet on approach. A point inside the 50
		 * px strip entry window accepts the path through landing2; any other point lets the plane
		 * go on, and a point past d for right-side planes or past dLeft for left-side ones also
		 * drops the route and ends the drag.
		 */
		public void landing(float x, float y, float dx, float dy) {
			if (objTouched.PlaneType == 1 && !objTouched.routes.isEmpty()
					&& !objTouched.flgGoforLand) {
				objTouched.flag_landing2 = false;
				// Right-side planes accept x from tempZone2X1 to 50 px past it, left-side planes
				// from 50 px before it, with y inside the strip. Example on 800 by 480 for a
				// right-side plane: x 694 to 744 and y 220 to 268.
				if ((x >= objTouched.tempZone2X1)
						&& (x <= objTouched.tempZone2X1 + 50)
						&& (y >= objTouched.tempZone2Y1)
						&& (y <= objTouched.tempZone2Y2) && objTouched.rightside
						|| (x >= objTouched.tempZone2X1 - 50)
						&& (x <= objTouched.tempZone2X1)
						&& (y >= objTouched.tempZone2Y1)
						&& (y <= objTouched.tempZone2Y2) && !objTouched.rightside) {
					objTouched.flag_landing2 = true;
					landing2(x, y);
				} else {
					objTouched.Picked_land = false;
					objTouched.setTouched(false);
					if ((x < PlaneClassClassicModeMap5.d && objTouched.rightside)
							|| (x > PlaneClassClassicModeMap5.dLeft && !objTouched.rightside)) {
						objTouched.linedrawing = false;
						objTouched.routes.clear();
						objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
						objTouched = null;
					}
				}
			}
		}

		/**
		 * Accepts an approach: plays the runway sound, marks the pick, clears flg_landing_help so
		 * the landing help is not posted, simplifies the route and appends three points along the
		 * strip's middle moving inwards from the entry, at 0, 10 and 15 px. It then sets
		 * flgGoforLand, which updatePhysics uses to detect touchdown, starts the good job message
		 * and ends the drag.
		 */
		public void landing2(float x, float y) {
			if (runway1 != null) {
				runway1.start();
			}
			objTouched.Picked_land = true;
			flg_landing_help = false;
			objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2.0);
			if (objTouched.flag_landing2) {
				if (objTouched.rightside) {
					int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					RouteNates point1 = new RouteNates(objTouched.tempZone2X1, mid_point);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(objTouched.tempZone2X1 - 10, mid_point);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(objTouched.tempZone2X1 - 15, mid_point);
					objTouched.routes.add(point3);
				} else {
					int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					RouteNates point1 = new RouteNates(objTouched.tempZone2X1, mid_point);
					objTouched.routes.add(point1);
					RouteNates point2 = new RouteNates(objTouched.tempZone2X1 + 10, mid_point);
					objTouched.routes.add(point2);
					RouteNates point3 = new RouteNates(objTouched.tempZone2X1 + 15, mid_point);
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

		private boolean flgmissedmsg;
		private boolean flgpathmsg;

		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		/**
		 * Invoked when the surface created.
		 */
		public void surfaceCreated(SurfaceHolder holder) {
			// A new TutorialThread is made each time the surface is created, since a Thread that
			// has run cannot be started again.
			_thread = new TutorialThread(getHolder(), this, m_Handler);
			_thread.setRunning(true);
			_thread.start();
		}

		/**
		 * Invoked when the surface destroyed.
		 */
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Only asks the loop to stop; it does not wait for the thread to finish.
			_thread.setRunning(false);

		}

		public void showmsg() {
		}

		/**
		 * Flags both planes when their boxes come within 10 px of each other. On each axis it
		 * tests whether one plane's far edge plus 10 falls inside the other's span, in either
		 * order. Example on x: plane1 at 100 with width 40 gives 150, which lies in 120 to 160 for
		 * plane2 at 120 with width 40.
		 */
		public void warningCheck(PlaneClassClassicModeMap5 plane1,
				PlaneClassClassicModeMap5 plane2) {

			if (((plane1.getX() + plane1.getBitmap().getWidth() + 10 >= plane2.getX()) && (plane1
					.getX()
					+ plane1.getBitmap().getWidth()
					+ 10 <= plane2.getX()
					+ plane2.getBitmap().getWidth()))
					|| ((plane2.getX() + plane2.getBitmap().getWidth() + 10 >= plane1
							.getX()) && (plane2.getX()
							+ plane2.getBitmap().getWidth() + 10 <= plane1
							.getX() + plane1.getBitmap().getWidth()))) {
				if (((plane1.getY() + plane1.getBitmap().getHeight() + 10 >= plane2
						.getY()) && (plane1.getY()
						+ plane1.getBitmap().getHeight() + 10 <= plane2.getY()
						+ plane2.getBitmap().getHeight()))
						|| ((plane2.getY() + plane2.getBitmap().getHeight() + 10 >= plane1
								.getY()) && (plane2.getY()
								+ plane2.getBitmap().getHeight() + 10 <= plane1
								.getY() + plane1.getBitmap().getHeight()))) {

					if (warningsound != null)
						warningsound.start();
					plane1.flgWarning = true;
					plane2.flgWarning = true;
					plane1.warningObject = plane2;
					plane2.warningObject = plane1;

				}
			}
		}

		private void RemoveWarning(PlaneClassClassicModeMap5 plane1) {

		}

		/**
		 * Same form of test with half sizes and no margin: one plane's x plus half its width must
		 * fall between the other's x and x plus half its width, and likewise on y. Example: plane1
		 * at x 100 with width 40 gives 120, inside 110 to 130 for plane2 at 110 with width 40. A
		 * hit turns both into explosions and sets flgPause and flgIsCrashed, handing control to
		 * the countdown in TutorialThread.
		 */
		public void crashCheck(PlaneClassClassicModeMap5 plane1,
				PlaneClassClassicModeMap5 plane2) {

			if (((plane1.getX() + plane1.getBitmap().getWidth() / 2 >= plane2
					.getX()) && (plane1.getX() + plane1.getBitmap().getWidth()
					/ 2 <= plane2.getX() + plane2.getBitmap().getWidth() / 2))
					|| ((plane2.getX() + plane2.getBitmap().getWidth() / 2 >= plane1
							.getX()) && (plane2.getX()
							+ plane2.getBitmap().getWidth() / 2 <= plane1
							.getX() + plane1.getBitmap().getWidth() / 2))) {
				if (((plane1.getY() + plane1.getBitmap().getHeight() / 2 >= plane2
						.getY()) && (plane1.getY()
						+ plane1.getBitmap().getHeight() / 2 <= plane2.getY()
						+ plane2.getBitmap().getHeight() / 2))
						|| ((plane2.getY() + plane2.getBitmap().getHeight() / 2 >= plane1
								.getY()) && (plane2.getY()
								+ plane2.getBitmap().getHeight() / 2 <= plane1
								.getY() + plane1.getBitmap().getHeight() / 2))) {

					if (crash != null)
						crash.start();
					plane1.flgcrash = true;
					plane2.flgcrash = true;
					plane1.mPath.reset();
					plane2.mPath.reset();

					plane1.setBitmap(boombitmap, boombitmap);
					plane2.setBitmap(boombitmap, boombitmap);

					life_lost.setTitle("Chance Lost: Planes Collided. ");
					_thread.crashCounter = 0;
					flgPause = true;
					flgIsCrashed = true;

				}
			}

		}

		/**
		 * Douglas-Peucker simplification: keeps the first and last points plus every point the
		 * recursive helper finds farther than Tolerance from the chord of its span, and returns
		 * them in original order after sorting the kept indexes. A null list or one with fewer
		 * than 3 points comes back unchanged as the same object.
		 */
		public ArrayList<RouteNates> DouglasPeuckerReduction(
				ArrayList<RouteNates> Points, Double Tolerance) {
			if (Points == null || Points.size() < 3)
				return Points;

			int firstPoint = 0;
			int lastPoint = Points.size() - 1;
			List<Integer> pointIndexsToKeep = new ArrayList<Integer>();

			pointIndexsToKeep.add(firstPoint);
			pointIndexsToKeep.add(lastPoint);
			DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance,
					pointIndexsToKeep);

			ArrayList<RouteNates> returnPoints = new ArrayList<RouteNates>();
			Collections.sort(pointIndexsToKeep);
			for (int index : pointIndexsToKeep) {
				returnPoints.add(Points.get(index));
			}

			return returnPoints;
		}

		private void DouglasPeuckerReduction(List<RouteNates> points,
				int firstPoint, int lastPoint, Double tolerance,
				List<Integer> pointIndexsToKeep) {
			// Finds the point between firstPoint and lastPoint farthest from the line through
			// them; if it is farther than tolerance it is kept and both halves are processed the
			// same way. indexFarthest stays 0 when no point beat a distance of 0, and then no
			// split happens.
			Double maxDistance = 0.0;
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
				pointIndexsToKeep.add(indexFarthest);
				DouglasPeuckerReduction(points, firstPoint, indexFarthest,
						tolerance, pointIndexsToKeep);
				DouglasPeuckerReduction(points, indexFarthest, lastPoint,
						tolerance, pointIndexsToKeep);
			}
		}

		public Double PerpendicularDistance(RouteNates Point1,
				RouteNates Point2, RouteNates Point) {

			// Distance from Point to the line through Point1 and Point2: twice the triangle's area
			// from the shoelace formula, divided by the base length. Example: Point1 0,0, Point2
			// 10,0 and Point 5,3 give area 15, base 10 and height 3.
			Double area = Math.abs(.5 * (Point1.posX * Point2.posY + Point2.posX
					* Point.posY + Point.posX * Point1.posY - Point2.posX
					* Point1.posY - Point.posX * Point2.posY - Point1.posX
					* Point.posY));
			Double bottom = Math.sqrt(Math.pow(Point1.posX - Point2.posX, 2)
					+ Math.pow(Point1.posY - Point2.posY, 2));
			Double height = area / bottom * 2;

			return height;
		}

	}

	/**
	 * Class for animation will call the update and draw Object method.
	 */

	class TutorialThread extends Thread {
		private Bundle bundle;
		private boolean _run = false;
		public boolean isHit = false;

		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;

		/**
		 * Counts physics steps since the last crash; crashCheck and the timeout in updatePhysics
		 * reset it to 0.
		 */
		int crashCounter = 0;
		boolean crashExit = false;
		Handler alerthandler = null;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel,
				Handler handler) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
			alerthandler = handler;
		}

		/**
		 * Fixed-step loop: locks the canvas, then under the SurfaceHolder lock, the same one
		 * onTouchEvent takes, runs the 40 ms steps that have come due, up to 5, draws one frame,
		 * and unlocks the canvas in finally so it is posted even after an exception. During a
		 * crash the steps run the countdown instead of physics.
		 */
		public void run() {

			// 1000/FPS
			int fps = 25;
			// 25 steps per second gives a 40 ms step.
			int skip_ticks = 1000 / fps;

			int max_fps_skip = 5; // Maximum number of frames to be skipped

			long next_tick = System.currentTimeMillis();
			int loops;

			float interpolation = 0;
			while (_run) {

				Canvas canvas = null;
				try {

					canvas = _surfaceHolder.lockCanvas(null);

					loops = 0;

					synchronized (_surfaceHolder) {

						// After a slow frame up to 5 steps run before drawing, so game speed holds
						// at 25 steps per second unless the device falls further behind.
						while (System.currentTimeMillis() > next_tick
								&& loops < max_fps_skip) {

							if (!flgIsCrashed) {

								_panel.updatePhysics(interpolation, fps);
							} else {

								// Crash countdown in 40 ms steps: with no chances left the game
								// ends at step 50, about 2 seconds in; otherwise crashed planes
								// are removed during steps 60 to 79, and at step 80, 3.2 seconds
								// in, one chance is spent and MSG_LOSTLIFE shows the dialog whose
								// Continue clears flgIsCrashed.
								crashCounter++;

								if ((crashCounter == 50) && (life_count <= 0)) {
									crashExit = true;
								} else if (crashCounter >= 60
										&& crashCounter <= 79
										&& life_count > 0) {

									for (int j = 0; j < _panel.flying_Objects
											.size(); j++) {
										if (_panel.flying_Objects.get(j).flgcrash) {
											if (_panel.flying_Objects.get(j).warningObject != null) {
												PlaneClassClassicModeMap5 warnObj = _panel.flying_Objects
														.get(j).warningObject;
												_panel.RemoveWarning(warnObj);
												_panel.flying_Objects.get(j).warningObject = null;
											}

											_panel.flying_Objects.remove(j);
										}

									}
								} else if (crashCounter == 80 && life_count > 0) {
									life_count--;
									alerthandler
											.sendEmptyMessage(MSG_LOSTLIFE);
								}

							}

							// Advancing next_tick by a fixed step rather than to now keeps the
							// steps on a steady 40 ms grid.
							next_tick += skip_ticks;
							loops++;
						}

						interpolation = (System.currentTimeMillis()
								+ skip_ticks - next_tick)
								/ skip_ticks;

						// Passed to the plane class through its static interpolation field; the
						// next updatePhysics call also receives it as sleep.
						PlaneClassClassicModeMap5.interpolation = interpolation;

						// interpolation is the time between above two drawn
						// frames. It is used to smooth the motion.
						try {
							_panel.onDraw(canvas);
						} catch (Exception e) {
						}

							// Game over is handled after drawing so the last frame is shown: the
							// bundle carries score, map 5, plane_landed and the DragActivity flag,
							// the loop stops, and flgPlayAgain makes sure the score is saved and
							// PlayAgain opened only once.
							if (crashExit) {
								bundle = new Bundle();
								bundle.putInt("score", score);
								bundle.putInt("map", 5);
								bundle.putInt("plane_landed", plane_landed);
								bundle.putBoolean("DragActivity", true);
								_run = false;
								if (_panel.flgPlayAgain) {
									save_score();
									_panel.flgPlayAgain = false;
									Intent playagain = new Intent(
											ClassicModeMainMap5.this,
											PlayAgain.class);
									playagain.putExtras(bundle);
									finish();
									startActivity(playagain);
								}

							}

					}

				} finally {
					if (canvas != null)
						_surfaceHolder.unlockCanvasAndPost(canvas);

				}
			}
		}

		/**
		 * Called from surfaceCreated and surfaceDestroyed on the UI thread; the loop checks the
		 * flag once per pass.
		 */
		public void setRunning(boolean run) {
			_run = run;
		}

	}

}
