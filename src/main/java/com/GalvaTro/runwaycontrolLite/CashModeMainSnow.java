/*
 * Runs one snow-map session of an airport game: a surface view draws the map, planes, score panel
 * and a snow overlay, while a loop thread advances the game at a fixed 25 ticks a second. Touches
 * let the player drag routes from planes into landing, terminal, fuel, workshop and runway zones;
 * each route is thinned by a Douglas-Peucker reduction and given fixed lead-out points. The loop
 * thread, the UI thread's touch and dialog code, and m_Handler all read and write the activity's
 * fields, such as score, flgPause, the clocks, life_count and the plane list. A pause is measured
 * between the startpause and endpause stamps, and each resume path adds it to pauseTime so the
 * game clock skips it. Best score, landed total, rank, storm choices and audio choices are kept in
 * SharedPreferences.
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
import android.view.LayoutInflater;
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
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CashModeMainSnow extends Activity {

	/**
	 * Total paused milliseconds, subtracted from wall time in onDraw to get the game clock;
	 * static, so it outlives an instance until onDestroy sets it back to zero.
	 */
	static long pauseTime = 0;
	/**
	 * onDraw stamps endpause on each paused frame and startpause on each running frame, so
	 * endpause - startpause is the length of the latest pause, e.g. 61,000 - 49,000 gives 12,000
	 * ms.
	 */
	long endpause;
	long startpause;
	/**
	 * Id for the one help dialog; its picture and preference key are chosen at build time from
	 * whichever flg_*_help field is set, so it is removed after use and rebuilt for the next page.
	 */
	private final static int DIALOGE_HELP_LANDING = 1;
	/**
	 * Message codes for m_Handler; each one pauses the game first and may open a dialog.
	 */
	public static final int MSG_LOSTLIFE = 0;
	protected static final int MSG_SHOW_LANDING_HELP = 1;
	protected static final int MSG_SHOW_TERMINAL_HELP = 2;
	protected static final int MSG_SHOW_FUEL_HELP = 3;
	protected static final int MSG_SHOW_MAINTAINENCE_HELP = 4;
	protected static final int MSG_SHOW_TAKEOFF_HELP = 5;

	public static final int MSG_STORM = 6;
	public static final int AddPoints = 7;
	protected static final int MSG_BUYPRO = 8;

	/**
	 * Starts true so the landing help can be offered once the first plane has more than five of
	 * its seconds; updatePhysics clears it before posting, and landing2 clears it once the player
	 * lands a plane.
	 */
	public boolean flg_landing_help = true;
	public boolean flg_fuel_help = false;
	public boolean flg_terminal_help = false;
	public boolean flg_maintenance_help = false;
	public boolean flg_takeoff_help = false;

	String AdPlace = "CashModeMainSnow";

	/**
	 * Score at which the next storm is announced; snowcheck doubles it each time it is reached, so
	 * storms come at 1000, 2000, 4000, 8000 and so on.
	 */
	int snowcome = 1000;

	/**
	 * PREFS_PRIVATE holds this map's best score and landed total; PREFS_NAME holds the storm
	 * on/off choice and the two skip-message flags.
	 */
	public static final String PREFS_PRIVATE = "CashMode";
	public static final String PREFS_NAME = "MyPrefsFile1";

	public boolean flgProButton = false;

	public int score = 0;
	public ImageView _txt;
	/**
	 * Chances left; the crash sequence takes one at its 80th tick while it is above zero, and a
	 * crash with none left ends the session at tick 50.
	 */
	public int life_count = 3;
	public int life_increse_on = 50;

	public MediaPlayer backgroundSound;
	SharedPreferences myPrefs;
	SharedPreferences AchL1;
	SharedPreferences.Editor AchEditor;
	boolean scoreflag = false;
	double aggrX;
	double aggrY;

	public boolean flgfps = true;
	boolean backgroundSoundflag = true;
	boolean clickSound = true;
	boolean fpsflag = true;
	public String difficulty_Level = "easy";

	/**
	 * Whether the storm in progress still earns its 200-point bonus; any collision or timeout
	 * clears it, and starting a storm sets it again.
	 */
	boolean StormPoints = true;
	/**
	 * Wall-clock start of the session; the game clock is now - start - pauseTime.
	 */
	long start = System.currentTimeMillis();
	long pauseTimeSnow = 0;
	/**
	 * Whole minutes of game time, static so save_score and the difficulty ramp can read it;
	 * onDestroy resets it.
	 */
	static int minutes;
	int seconds;
	/**
	 * Gate for the timed addPlanes call: at 1 a timed plane may be added; it drops to 0 when one
	 * is added at second 36 of a minute and goes back up at second 30, so one timed plane comes
	 * per game minute.
	 */
	int add_plane_counter = 1;
	int plane_landed = 0;
	/**
	 * Target plane count; addPlanesByChkSize tries to add a plane on each tick while the list is
	 * shorter, and the difficulty ramp in updatePhysics raises it from 2.
	 */
	int max = 2;
	int predir = 2;

	/**
	 * Best score stored for this map, read once when the view is built; it decides the Max.
	 * display, the new-best banner and whether save_score writes anything.
	 */
	int highscore = 0;
	/**
	 * Offset in pixels of the new-best banner, which starts at the right edge and moves 5 px left
	 * per frame once the score passes highscore.
	 */
	int cou = 0;
	int lives = 3;
	/**
	 * Purchase locks read from the AchL1 preferences; type 1 defaults to unlocked and types 2 to 4
	 * to locked, and both spawn methods re-read them so a purchase made during play applies on the
	 * next spawn.
	 */
	boolean plane1locked = false;
	boolean plane2locked = false;
	boolean plane3locked = false;
	boolean plane4locked = false;
	/**
	 * Spawn permits for types 2 to 4: cleared when a plane of that type is added, so only one of
	 * each is in play, and set again when it leaves through the top edge or is removed after a
	 * crash.
	 */
	boolean plane1flag = true;
	boolean plane2flag = true;
	boolean plane3flag = true;
	boolean plane4flag = true;
	long miliseconds = 0;
	/**
	 * emergencymilliseconds is the running time since emergencyStart, which the life-lost dialog's
	 * Continue resets.
	 */
	long emergencymilliseconds = 0;
	long emergencyStart = System.currentTimeMillis();

	/**
	 * Storm clock: milliseconds since startSnow, split into minutes and seconds in onDraw on
	 * running frames; it does not subtract paused time.
	 */
	long milisecondsSnow = 0;
	int secondsSnow = 0;
	int minutesSnow = 0;
	long startSnow = 0;

	private RelativeLayout rl;
	private FrameLayout li;
	CustomView _panelView;
	Canvas c;
	boolean GameSpeed = true;

	/**
	 * Facility unlocks read from AchL1 at creation.
	 */
	boolean terminalUnlock = false;
	boolean workshopUnlock = false;
	boolean fuel1Unlock = false;
	boolean terminalClicked = false;
	boolean fuelClicked = false;
	boolean workshopClicked = false;
	boolean runwayClicked = false;
	int randm = 0;
	Random r = new Random();

	/**
	 * Rank step stored under "Ach" in AchL1; updatePhysics moves it up by one when the score
	 * reaches the next threshold and re-reads it after each commit.
	 */
	int current_ach = 0;
	int counter_to_display_ach = 0;
	/**
	 * While true, the rank banner timer in onDraw runs for about 41 frames and no further rank
	 * step is taken.
	 */
	boolean display_ach = false;
	String ach_text;

	/**
	 * flgStorm makes the snow overlays draw and move; flgStopStorm, set 15 storm seconds in, lets
	 * them drift off instead of wrapping, after which onDraw ends the storm.
	 */
	boolean flgStorm = false;
	boolean flgStopStorm = false;

	int workZone1X1 = 0;
	int workZone1X2 = 0;
	int workZone1Y1 = 0;
	int workZone1Y2 = 0;

	Random rand = new Random();
	Random rand2 = new Random();
	Random rand3 = new Random();

	protected static final int DIALOG_PAUSED_ID = 0;

	float d1 = 0;
	float d2 = 0;

	double deltaX = 0.0;
	double deltaY = 0.0;
	boolean setInitials = false;
	double Slope = 0.0;

	int check;
	String code;
	int crashed;
	boolean flgCrashed;

	public Bitmap hi_score;
	public Bitmap hi_score2;
	public Bitmap life_bonus;
	private Bitmap boombitmap;
	private Bitmap ply;
	private Bitmap frwd;
	private Bitmap arrivalsmall;
	private Bitmap arrivallarge;

	public static Bitmap fuel_b;
	public static Bitmap terminal_b;
	public static Bitmap workshop_b;
	public static Bitmap seek1;
	public static Bitmap seek2;
	public static Bitmap seek3;
	public static Bitmap seek4;
	public static Bitmap seek5;
	public static Bitmap seekg;
	public static Bitmap runway_b;
	private Bitmap play;
	private Bitmap pause;

	public MediaPlayer landsound;
	public MediaPlayer crash;
	public MediaPlayer achievement;
	public MediaPlayer warningsound;
	public MediaPlayer runway1;
	public MediaPlayer runway2;
	public MediaPlayer helipad;

	public AlertDialog alertStorm;
	public AlertDialog alertAddPoints;
	public CheckBox StormCheckBox;
	public CheckBox dontShowAgain;
	public CheckBox StormCheckBox2;
	public CheckBox dontShowAgain2;
	/**
	 * flgIsCrashed switches the loop thread from updatePhysics to the crash sequence; flgPause
	 * freezes the clock, movement and spawning and is set by every dialog path.
	 */
	public boolean flgIsCrashed = false;
	public boolean flgPause = false;

	/**
	 * Frame counter and switch for the life-bonus animation drawn in onDraw, which runs 100 frames
	 * and then clears the switch.
	 */
	int lifeIncreaseCounter;
	boolean flgLifeIncrease;

	/**
	 * Becomes 1 on the first onPause, so onResume shows the pause dialog only when returning from
	 * a pause, not on the first start.
	 */
	int pause_1st_skip = 0;

	/**
	 * Left edges, in pixels, of the two snow overlays; a storm starts them one and two screen
	 * widths to the right and each running tick moves both 5 px left.
	 */
	int snowCounter = 0;
	int snowCounter2 = 0;

	/**
	 * Pairs the storm alert with the bonus when messages are not skipped: a storm alert opens only
	 * while this is true and clears it, and the bonus is paid only while it is false and sets it
	 * back, so each shown storm alert allows one bonus.
	 */
	boolean showalert = true;
	private SharedPreferences prefsPrivate;
	/**
	 * Shown on each lost chance; its title is set to the cause just before the crash sequence
	 * starts.
	 */
	AlertDialog life_lost;

	/**
	 * Created while the activity is constructed on the main thread, so the loop thread and touch
	 * code post here to open dialogs and start activities on the UI thread.
	 */
	private Handler m_Handler = new Handler() {
		// Every message pauses the game and clears all help flags first, so at most one help flag
		// is set when DIALOGE_HELP_LANDING is built. A storm message that shows no dialog leaves the
		// pause as it was.
		public void handleMessage(Message msg) {
			// Kept because the storm and bonus messages may open nothing, and then the game must
			// not be left paused.
			boolean wasPaused = flgPause;
			flgPause = true;
			flg_landing_help = false;
			flg_terminal_help = false;
			flg_fuel_help = false;
			flg_maintenance_help = false;
			flg_takeoff_help = false;
			switch (msg.what) {
			case MSG_LOSTLIFE:
				// The game stays paused until the dialog's Continue adds the pause to pauseTime
				// and clears flgIsCrashed.
				life_lost.show();
				break;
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

			// Opens a store listing in whatever app handles the link; Settings.FOR_ANDROID_MARKET
			// picks between the two link forms, and the game stays paused.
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

			case MSG_STORM:
				// Undoes the pause set above; the branches below pause again only when a dialog
				// opens.
				flgPause = wasPaused;

				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// The defaults mean a first run shows the alert and leaves storms on.
				String skipMessage = settings.getString("skipMessage", "NOT checked");
				String StormCheck = settings.getString("StormSettings", "on");

				// The box means storms off, so it is checked when the stored value is "off".
				if (StormCheck.equalsIgnoreCase("off")) {
					StormCheckBox.setChecked(true);
				} else {
					StormCheckBox.setChecked(false);
				}

				// Messages not skipped: the alert opens only while showalert is true, and the
				// storm itself starts from the alert's Continue button; with showalert false this
				// message does nothing.
				if (!skipMessage.equalsIgnoreCase("checked")) {
					dontShowAgain.setChecked(false);
					if (!StormCheck.equalsIgnoreCase("off")) {
						if (showalert) {
							showalert = false;
						} else {
							break;
						}

						flgPause = true;
						alertStorm.show();
					}

				} else {
					// Messages skipped: the storm starts at once with no dialog, unless one is
					// already running, so a second message does not restart the overlays.
					showalert = false;
					dontShowAgain.setChecked(true);
					if (!StormCheck.equalsIgnoreCase("off")) {
						if (!flgStorm) {
							flgStorm = true;
							flgStopStorm = false;
							// Overlays start off screen to the right, one and two widths out, e.g.
							// 800 and 1600 on an 800-wide screen.
							snowCounter = (int) Options.screen_width;
							snowCounter2 = (int) Options.screen_width * 2;
							flgPause = false;
							startSnow = System.currentTimeMillis();
							StormPoints = true;
						}
					}
				}

				break;
			case AddPoints:
				// Bonus message, posted by onDraw when a storm ends; the pause is handled as for
				// MSG_STORM.
				flgPause = wasPaused;

				settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				skipMessage = settings.getString("skipMessage2", "NOT checked");
				StormCheck = settings.getString("StormSettings", "on");

				if (StormCheck.equalsIgnoreCase("off")) {
					StormCheckBox2.setChecked(true);
				} else {
					StormCheckBox2.setChecked(false);
				}

				// Not skipped: pays only when showalert is false, meaning a storm alert was shown,
				// and sets it back to true; the 200 points and the dialog come only if no crash
				// cleared StormPoints.
				if (!skipMessage.equalsIgnoreCase("checked")) {
					dontShowAgain2.setChecked(false);
					if (showalert) {
						break;
					} else {
						showalert = true;
					}

					if (StormPoints) {
						flgPause = true;
						score = score + 200;
						alertAddPoints.show();
					}
				} else {
					// Skipped: pays with no dialog while StormPoints holds, e.g. a score of 2150
					// becomes 2350.
					if (StormPoints) {
						score = score + 200;
					}

					showalert = true;
				}

				break;
			}
		}
	};

	public Handler handler = new Handler();
	public int add_plane_to_surface = 20;

	/**
	 * Builds the pause and help dialogs for showDialog; each close path calls removeDialog, so the
	 * next showDialog builds the dialog again and the help page is chosen from the flags set at
	 * that moment.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_PAUSED_ID:

			dialog = new Dialog(this);
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialoge_layout);
			float scale = getResources().getDisplayMetrics().density;
			int dpWidthInPx = (int) (320 * scale + 0.5f);
			int dpHeightInPx = (int) (50 * scale + 0.5f);
			FrameLayout layout = (FrameLayout) dialog.findViewById(R.id.pause_dialoge);
			final Button main_menu = (Button) dialog.findViewById(R.id.btn_mainmenu);
			final Button resume = (Button) dialog.findViewById(R.id.btn_resume);
			final Button btn_background_music = (Button) dialog.findViewById(R.id.btn_music);
			final Button btn_sound_effect = (Button) dialog.findViewById(R.id.btn_sound);
			final ImageView sound_on_off = (ImageView) dialog.findViewById(R.id.sound_icon);
			final ImageView music_on_off = (ImageView) dialog.findViewById(R.id.music_icon);
			// The icons follow the stored choices, which the toggles below rewrite, so they match
			// the preferences each time the dialog is built.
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
			// Resume adds the length of this pause to pauseTime so the game clock skips it, then
			// unpauses and discards the dialog.
			resume.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					resume.setBackgroundResource(R.drawable.resumeon);
					pauseTime = pauseTime + (endpause - startpause);
					flgPause = false;

					removeDialog(DIALOG_PAUSED_ID);
				}
			});
			// Effects toggle: flips the stored choice. Turning on builds every effect player
			// again, since creation skipped them while effects were off; turning off stops them
			// and nulls achievement, whose replay code in onDraw is wrapped in null checks and try
			// blocks.
			btn_sound_effect.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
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

						landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
						crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
						warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
						runway1 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
						runway2 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
						helipad = MediaPlayer.create(getBaseContext(), R.raw.runway1);

						achievement = new MediaPlayer();
						achievement = MediaPlayer.create(getBaseContext(), R.raw.achi);
					} else {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("clickSound", false);
						prefsEditor.commit();
						if (landsound!=null)
						landsound.stop();
						if (crash!=null)
						crash.stop();
						if (warningsound!=null)
						warningsound.stop();
						if (runway1!=null)
						runway1.stop();
						if (runway2!=null)
						runway2.stop();
						if (helipad!=null)
						helipad.stop();
						if (achievement!=null)
						achievement.stop();
						achievement = null;
					}
				}

			});
			// Music toggle: turning on builds a fresh looping player and starts it; turning off
			// only stops the current one.
			btn_background_music.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
					if (!backgroundSoundflag) {

						music_on_off.setBackgroundResource(R.drawable.musicbton);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", true);
						prefsEditor.commit();
						backgroundSound = new MediaPlayer();
						try {

							backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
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

			// Main menu saves the score before finish ends the session.
			main_menu.setOnClickListener(new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				public void onClick(View v) {
					save_score();
					main_menu.setBackgroundResource(R.drawable.mainmenuon);
					finish();

					removeDialog(DIALOG_PAUSED_ID);
				}

			});

			break;
		// Help dialog: the handler clears every help flag and sets one before showDialog, so one
		// branch below picks the picture.
		case DIALOGE_HELP_LANDING:
			Dialog help_dialog = new Dialog(this);
			help_dialog.setCancelable(false);
			help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			help_dialog.setContentView(R.layout.dialoge_help);

			final ImageView bg = (ImageView) help_dialog.findViewById(R.id.help_bg);
			final Button btn_ok = (Button) help_dialog.findViewById(R.id.btn_help_dialoge_ok);
			final CheckBox chkb_dont_show = (CheckBox) help_dialog.findViewById(R.id.chkbox_dont_show_help);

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

			// The key follows the same single flag, so the box controls the page being shown; the
			// landing key is the fallback.
			final String helpKey = flg_fuel_help ? "show_fuel_help" : flg_maintenance_help ? "show_maintenance_help"
					: flg_terminal_help ? "show_terminal_help" : flg_takeoff_help ? "show_takeoff_help" : "show_landing_help";
			chkb_dont_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// An unchecked box stores true under the shown page's key, which means show the
					// help again; a checked box stores false.
					if (!isChecked) {
						myPrefs.edit().putBoolean(helpKey, true).commit();
					} else {
						myPrefs.edit().putBoolean(helpKey, false).commit();
					}
				}
			});

			// OK adds the pause to pauseTime and unpauses; it also clears once_show_landing_help
			// whichever page was shown, which stops updatePhysics from offering the landing help
			// again.
			btn_ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pauseTime = pauseTime + (endpause - startpause);
					flgPause = false;
					myPrefs.edit().putBoolean("once_show_landing_help", false).commit();
					removeDialog(DIALOGE_HELP_LANDING);

				}

			});

			dialog = help_dialog;
			break;
		default:

		}

		// Null for any other id.
		return dialog;
	}

	/**
	 * Writes this map's best score and adds this session's landed planes to the stored total, only
	 * when the score is at least the highscore read at view creation. Example: highscore 1500,
	 * score 1700, stored total 40 and 12 landed store 1700 and 52; a score of 1400 writes nothing.
	 * Music is stopped only on that same branch.
	 */
	protected void save_score() {
		myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		if (minutes > 10) {
			if (myPrefs.getBoolean("Rate_app_check", true)) {
				myPrefs.edit().putBoolean("Rate_app_check", true).commit();

			}
		}

		if (score >= highscore) {
			int tscore4 = 0;
			prefsPrivate = getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor1 = prefsPrivate.edit();
			int total4 = prefsPrivate.getInt("TOTAL_LANDED_SnowMap", tscore4);
			tscore4 = total4 + plane_landed;

			prefsPrivateEditor1.putInt("KEY_PRIVATE_SnowMap", score);
			prefsPrivateEditor1.putInt("TOTAL_LANDED_SnowMap", tscore4);
			if (backgroundSound != null)
				backgroundSound.stop();
			prefsPrivateEditor1.commit();
		}
	}

	/**
	 * Home and Back both open the pause dialog and pause music and game, returning true so the key
	 * goes no further; Home also saves the score first. Other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, android.view.KeyEvent msg) {

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			save_score();
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
			if (backgroundSound != null)
				backgroundSound.pause();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

			showDialog(DIALOG_PAUSED_ID);
			if (backgroundSound != null)
				backgroundSound.pause();
			flgPause = true;

		} else {
			return super.onKeyDown(keyCode, msg);
		}
		return true;

	};

	/**
	 * Marks that a later onResume must show the pause dialog, and pauses music before the system
	 * pause.
	 */
	public void onPause() {
		pause_1st_skip = 1;

		if (backgroundSound != null) {
			backgroundSound.pause();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	}

	public void onResume() {
		if (scoreflag) {
			// scoreflag is set when the store screen opens, so on return the score is read back
			// once from AchL1 with key "SCORE", with the current score as default.
			score = AchL1.getInt("SCORE", score);
			scoreflag = false;
		}

		// After a real pause the game comes back paused behind the dialog, the settings are read
		// again from preferences, and music gets a fresh looping player after the old one is
		// released.
		if (pause_1st_skip == 1) {
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
			myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
			fpsflag = myPrefs.getBoolean("fpsflag", true);
			difficulty_Level = myPrefs.getString("level", "easy");
			clickSound = myPrefs.getBoolean("clickSound", true);
			if (backgroundSoundflag) {
				if (backgroundSound != null) {
					backgroundSound.release();
				}
				try {

					backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
					backgroundSound.setLooping(true);
					if (backgroundSound != null)
						backgroundSound.start();

				} catch (Exception e) {
				}
			}
		}
		super.onResume();
		TenlogixAds.onResume(this);

	}

	/**
	 * Closes the analytics session that onStart opened.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Window flags and the no-title request come before setContentView, which StartVersusPanel
	 * calls last. The screen size is stored in Options before the view is built, because the
	 * view's field initializers read it.
	 */
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		Options.screen_height = height;
		Options.screen_width = width;

		// Rank and facility unlocks come from a separate preferences file and are read before any
		// plane spawns.
		AchL1 = getSharedPreferences("R.values.AchLvl1", MODE_PRIVATE);
		current_ach = AchL1.getInt("Ach", 0);
		terminalUnlock = AchL1.getBoolean("terminaldubai", false);
		workshopUnlock = AchL1.getBoolean("workshopdubai", false);
		fuel1Unlock = AchL1.getBoolean("fuel1dubai", false);

		myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
		fpsflag = myPrefs.getBoolean("fpsflag", true);
		difficulty_Level = myPrefs.getString("level", "easy");
		clickSound = myPrefs.getBoolean("clickSound", true);
		// Effect players are created only when effects are on; otherwise they stay null and each
		// play site checks for null.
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
		// Music starts right away; any failure is caught and the game runs without music.
		if (backgroundSoundflag) {
			backgroundSound = new MediaPlayer();
			try {

				backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
				backgroundSound.setLooping(true);
				if (backgroundSound != null)
					backgroundSound.start();

			} catch (Exception e) {
			}
		}
		// flgfps turns the FPS readout in onDraw on or off.
		if (!fpsflag) {
			flgfps = false;
		}

		plane1locked = AchL1.getBoolean("PLANE1LOCKED", false);
		plane2locked = AchL1.getBoolean("PLANE2LOCKED", true);
		plane3locked = AchL1.getBoolean("PLANE3LOCKED", true);
		plane4locked = AchL1.getBoolean("PLANE4LOCKED", true);

		AchEditor = AchL1.edit();

		// Storm alert: its Continue stores the two check boxes, restarts music, adds the pause to
		// pauseTime and starts the storm by resetting the snow clock, the bonus permit and the
		// overlay positions.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);

		LayoutInflater adbInflater = LayoutInflater.from(this);
		View eulaLayout = adbInflater.inflate(R.layout.stormcheckbox, null);
		dontShowAgain = (CheckBox) eulaLayout.findViewById(R.id.skip);
		StormCheckBox = (CheckBox) eulaLayout.findViewById(R.id.stormcheckbox);

		adb.setCancelable(false);
		adb.setView(eulaLayout);
		adb.setTitle("Attention");
		adb.setMessage("Storm is comming.\nPlay safe & if you get passed by the storm safely\nyou will be rewarded extra Earnings.\nBest of Luck!");
		adb.setPositiveButton("Continue", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

				if (StormCheckBox.isChecked()) {
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("StormSettings", "off");
					editor.commit();

				} else {
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("StormSettings", "on");
					editor.commit();
				}
				if (dontShowAgain.isChecked()) {
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("skipMessage", "checked");
					editor.commit();

				} else {
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("skipMessage", "Not checked");
					editor.commit();
				}
				if (backgroundSound != null)
					backgroundSound.start();

				// Adds the time the alert was open to pauseTime so the game clock does not count
				// it.
				pauseTime = pauseTime + (endpause - startpause);
				pauseTimeSnow = 0;
				flgPause = false;
				startSnow = System.currentTimeMillis();
				StormPoints = true;
				flgStorm = true;
				flgStopStorm = false;
				snowCounter = (int) Options.screen_width;
				snowCounter2 = (int) Options.screen_width * 2;
			}

		});

		// Bonus alert: Continue stores its boxes under the same storm key and skipMessage2,
		// restarts music and unpauses; the handler has already added the points.
		AlertDialog.Builder adb2 = new AlertDialog.Builder(this);

		LayoutInflater adbInflater2 = LayoutInflater.from(this);
		View eulaLayout2 = adbInflater2.inflate(R.layout.addbonuspoints, null);
		dontShowAgain2 = (CheckBox) eulaLayout2.findViewById(R.id.skip2);
		StormCheckBox2 = (CheckBox) eulaLayout2.findViewById(R.id.addpoints);

		adb2.setCancelable(false);
		adb2.setView(eulaLayout2);
		adb2.setTitle("Congratulations");
		adb2.setMessage("You Have Passed The Snow Storm Successfully Bonus Earnings Added.\nHave Fun!");
		adb2.setPositiveButton("Continue", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				SharedPreferences settings2 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

				if (StormCheckBox2.isChecked()) {
					SharedPreferences.Editor editor = settings2.edit();
					editor.putString("StormSettings", "off");
					editor.commit();

				} else {
					SharedPreferences.Editor editor = settings2.edit();
					editor.putString("StormSettings", "on");
					editor.commit();
				}
				if (dontShowAgain2.isChecked()) {
					SharedPreferences.Editor editor = settings2.edit();
					editor.putString("skipMessage2", "checked");
					editor.commit();

				} else {
					SharedPreferences.Editor editor = settings2.edit();
					editor.putString("skipMessage2", "Not checked");
					editor.commit();
				}
				if (backgroundSound != null)
					backgroundSound.start();

				pauseTime = pauseTime + (endpause - startpause);

				flgPause = false;
			}

		});

		SharedPreferences temp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		String sMessage = temp.getString("skipMessage", "NOT checked");

		// Life-lost dialog: Continue drops any pause dialog, adds the pause to pauseTime, restarts
		// the emergency clock and clears flgIsCrashed, which sends the loop thread back to
		// updatePhysics.
		AlertDialog.Builder alt_life = new AlertDialog.Builder(this);
		alt_life.setMessage("").setCancelable(false)
				.setNeutralButton("Continue", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						removeDialog(DIALOG_PAUSED_ID);
						pauseTime = pauseTime + (endpause - startpause);
						flgPause = false;
						emergencyStart = System.currentTimeMillis();
						flgIsCrashed = false;
					}
				});

		// The three alerts are built once here and shown as often as m_Handler needs them.
		alertStorm = adb.create();
		alertAddPoints = adb2.create();
		life_lost = alt_life.create();
		life_lost.setTitle("Chance Lost: Planes Collided. ");
		life_lost.setIcon(R.drawable.icon);

		mDot = new Paint();
		mDot.setColor(Color.RED);
		mDot.setStrokeWidth(2);

		// Built after Options holds the screen size; its surface callback later starts the loop
		// thread.
		_panelView = new CustomView(this);

		StartVersusPanel();

	}

	/**
	 * Lays out a full-size RelativeLayout holding the game view and an ad container pinned to the
	 * bottom-right corner, then hands that container to the ads library.
	 */
	private void StartVersusPanel() {

		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		FrameLayout.LayoutParams panel_ViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		rl = new RelativeLayout(this);
		rl.setLayoutParams(p);

		if (_panelView != null) {
			_panelView.setLayoutParams(panel_ViewParams);
		}

		// A failure to add the view is caught, leaving the layout without the game view.
		try {
			rl.addView(_panelView);

		} catch (Exception e) {
		}

		li = new FrameLayout(this);

		// ad container in the bottom right corner
		RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		linearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		li.setLayoutParams(linearParams);

		// Added after the game view so it draws on top of it.
		rl.addView(li);

		this.setContentView(rl);

		TenlogixAds.onCreate(this, li, AdPlace, null);

	}

	/**
	 * Opens the analytics session with logging off and HTTPS on, and records a page view.
	 */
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
	 * Stops and releases every media player, recycles the large bitmaps and resets the static
	 * clock fields so the next session starts at zero; any exception during cleanup is caught.
	 */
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
	 * Game loop thread: runs fixed 40 ms update ticks with catch-up, then draws once per pass, all
	 * inside the surface holder's lock that onTouchEvent also takes.
	 */
	class TutorialThread extends Thread {
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		private boolean _run = false;
		public boolean isHit = false;
		int crashCounter = 0;
		boolean crashExit = false;
		private Bundle bundle;
		Handler alerthandler = null;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel, Handler handler) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
			alerthandler = handler;
		}

		public void setRunning(boolean run) {
			_run = run;
		}

		@Override
		public void run() {
			Canvas c;

			// 25 ticks per second gives 40 ms per tick; at most five updates run before a draw, so
			// a long stall slows the game instead of stopping the screen.
			int fps = 25;
			int skip_ticks = 1000 / fps;
			int max_fps_skip = 5;

			long next_tick = System.currentTimeMillis();
			int loops;
			float interpolation = 0;
			while (_run) {
				c = null;
				try {
					// lockCanvas can return null, e.g. while the surface is going away; the
					// finally block posts only a canvas it got.
					c = _surfaceHolder.lockCanvas(null);
					loops = 0;
					synchronized (_surfaceHolder) {

						// Catch-up runs one update per 40 ms that next_tick lags. Example: 130 ms
						// after next_tick, updates run for +0, +40, +80 and +120, four in all,
						// then the frame is drawn.
						while (System.currentTimeMillis() > next_tick && loops < max_fps_skip) {
							// During a crash updates stop and crashCounter counts ticks: with no
							// chances left the session ends at tick 50; otherwise ticks 60 to 79
							// remove crashed planes and tick 80 takes a chance and posts the
							// life-lost dialog. The counter keeps rising until Continue clears
							// flgIsCrashed.
							if (!flgIsCrashed)
								_panel.updatePhysics(interpolation, fps);
							else {
								crashCounter++;

								if (crashCounter == 50 && life_count <= 0) {
									crashExit = true;
								} else if (crashCounter >= 60 && crashCounter <= 79 && life_count > 0) {
									for (int i = 0; i < _panel.flying_Objects.size(); i++) {
										if (_panel.flying_Objects.get(i).flgcrash == true) {
											if (_panel.flying_Objects.get(i).warningObject != null) {
												PlaneClassCashModeSnow obj = _panel.flying_Objects.get(i).warningObject;
												_panel.RemoveWarning(obj);
												_panel.flying_Objects.get(i).warningObject = null;
											}
											// Removing at index i shifts the next element into i,
											// and the loop then skips it; two adjacent crashed
											// planes are removed over two ticks, which fits
											// because this range runs for 20 ticks. A crashed plane
											// of type 2 to 4 frees its type to spawn again, as a
											// take-off does.
											if (_panel.flying_Objects.get(i).PlaneType == 2)
												plane2flag = true;
											else if (_panel.flying_Objects.get(i).PlaneType == 3)
												plane3flag = true;
											else if (_panel.flying_Objects.get(i).PlaneType == 4)
												plane4flag = true;
											_panel.flying_Objects.remove(i);

										}
									}
								} else if (crashCounter == 80 && life_count > 0) {
									// Runs once, at exactly tick 80.
									life_count--;
									alerthandler.sendEmptyMessage(MSG_LOSTLIFE);

								}
							}

							next_tick += skip_ticks;
							loops++;
						}

						// Passed to the plane class through its static field.
						interpolation = (System.currentTimeMillis() + skip_ticks - next_tick) / skip_ticks;
						PlaneClassCashModeSnow.interpolation = interpolation;
						try {
							// Drawing errors are caught so one bad frame does not end the loop.
							_panel.onDraw(c);
						} catch (Exception e) {
						}
						// Session over: the bundle carries score, map 10, landed count and a flag;
						// the loop stops and, the first time only, the score is saved and the
						// play-again screen replaces this activity.
						if (crashExit) {
							bundle = new Bundle();
							bundle.putInt("score", score);
							bundle.putInt("map", 10);
							bundle.putInt("plane_landed", plane_landed);
							bundle.putBoolean("DragActivity", true);
							_run = false;
							if (_panel.flgPlayAgain) {
								save_score();
								_panel.flgPlayAgain = false;
								Intent playagain = new Intent(CashModeMainSnow.this, PlayAgain.class);

								playagain.putExtras(bundle);
								CashModeMainSnow.this.finish();
								startActivity(playagain);

							}

						}
					}
				} finally {
					// The frame is posted even when an update or draw threw.
					if (c != null) {
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}

	/**
	 * Surface view that owns the plane list and bitmaps, draws each frame for the loop thread,
	 * runs the per-tick rules in updatePhysics and turns touches into routes.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		/**
		 * The screen size is copied when the view is built and each zone below is a fraction of
		 * it, e.g. at 800x480 resXLeftRunway is 280 and resY1LeftRunway is 220.
		 */
		public int screen_width = (int) Options.screen_width;
		public int screen_height = (int) Options.screen_height;
		public int score_limit = 20;
		public int YellowZoneX2 = (int) (0.7 * screen_width);
		public int YellowZoneX2Left = (int) (0.33 * screen_width);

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
		 * Five-percent margins used by landed to reject routes near the edge: at 800x480 a point
		 * left of 40, right of 760, above 24 or below 456 counts as a wrong path.
		 */
		private int restrictedX1 = (int) (0.05 * screen_width);
		private int restrictedX2 = (int) (0.95 * screen_width);
		private int restrictedY1 = (int) (0.05 * screen_height);
		private int restrictedY2 = (int) (0.95 * screen_height);

		private int restrictedX_RightSide = (int) (0.85 * screen_width);
		private int restrictedX_LeftSide = (int) (0.15 * screen_width);

		private TutorialThread _thread;
		public boolean flgdraged = true;
		/**
		 * Planes in play, changed on the loop thread and read by touch handling, both of which run
		 * inside the surface holder's lock.
		 */
		public ArrayList<PlaneClassCashModeSnow> flying_Objects = null;
		public PlaneClassCashModeSnow helicopter = null;

		public int x_index = 0;
		public int y_index = 0;
		public int index = 0;
		public int direction = 0;
		int addcounter = 0;
		int Arrivaly = 0;
		int Arrivalx = 0;
		public float lineX;
		public float lineY;

		float mX;
		float mY;
		float Xf;
		float Yf;
		DashPathEffect dashPath;

		public boolean flgfirst = true;
		public boolean flgsecond = true;
		public boolean flgLine = true;

		public boolean flgModes = false;
		public boolean flgPlayAgain = true;
		public boolean flgdelta = true;

		public boolean flgMissedLandingZone = false;
		public boolean flgGoodJob = false;
		public boolean flgWrongPath = false;

		/**
		 * Last interpolation and tick rate passed to updatePhysics; fps feeds the FPS readout.
		 */
		private float sleep;

		private int fps;

		private Bitmap redPlane;
		private Bitmap redPlaneglow;
		private Bitmap redPlaneBig;
		private Bitmap redPlaneglowBig;
		private Bitmap blackPlaneBig;
		private Bitmap redPlane2;
		private Bitmap redPlaneglow2;
		private Bitmap redPlaneBig2;
		private Bitmap redPlaneglowBig2;
		private Bitmap blackPlaneBig2;
		private Bitmap redPlane3;
		private Bitmap redPlaneglow3;
		private Bitmap redPlaneBig3;
		private Bitmap redPlaneglowBig3;
		private Bitmap blackPlaneBig3;
		private Bitmap redPlane4;
		private Bitmap redPlaneglow4;
		private Bitmap redPlaneBig4;
		private Bitmap redPlaneglowBig4;
		private Bitmap blackPlaneBig4;

		public Bitmap store;
		public Bitmap lock;
		private Bitmap goodJob;
		private Bitmap landingZoneMissed;
		private Bitmap wrongpath;
		private Bitmap chances;

		private final Paint tPaint = new Paint();

		Bitmap snow;
		Bitmap snow2;

		/**
		 * Plane being routed by the finger; set on ACTION_DOWN and set to null when a route is
		 * committed, rejected or released, which ends the gesture.
		 */
		PlaneClassCashModeSnow objTouched = null;
		public Paint mBitmapPaint;
		public Paint fpsPaint;
		private Paint rectPaint;
		private Paint msgPaint;
		private Paint msgPaint2;
		private Paint ePaint;
		int counter = 0;
		int counter1 = 0;
		int counter2 = 0;
		int msgcounter = 0;
		private String msg = "";
		/**
		 * pscore1 is only the default for the stored best score and keeps its initial 0, so a
		 * missing value reads as 0.
		 */
		private int pscore1;
		private int pointcounter = 0;

		private int pointmcounter = 21;

		private boolean flgmissedmsg;
		private boolean flgpathmsg;
		private int planetype;
		private Bundle bundle;

		private int emv;

		/**
		 * Loads the stored best score, decodes the sprites, seeds two type-1 planes and sizes the
		 * background and snow to the screen.
		 */
		public CustomView(Context context) {
			super(context);

			getHolder().addCallback(this);
			setFocusable(true);

			prefsPrivate = getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
			highscore = prefsPrivate.getInt("KEY_PRIVATE_SnowMap", pscore1);

			rand = new Random();
			rand2 = new Random();
			rand3 = new Random();
			flying_Objects = new ArrayList<PlaneClassCashModeSnow>();

			redPlane = BitmapFactory.decodeResource(getResources(), R.drawable.redplanesmall);
			redPlaneglow = BitmapFactory.decodeResource(getResources(), R.drawable.redglowsmall);
			redPlaneBig = BitmapFactory.decodeResource(getResources(), R.drawable.redplanebig);
			redPlaneglowBig = BitmapFactory.decodeResource(getResources(), R.drawable.redglowbig);
			blackPlaneBig = BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig);
			redPlane2 = BitmapFactory.decodeResource(getResources(), R.drawable.yplanesmall);
			redPlaneglow2 = BitmapFactory.decodeResource(getResources(), R.drawable.yglowsmall);
			redPlaneBig2 = BitmapFactory.decodeResource(getResources(), R.drawable.yplanebig);
			redPlaneglowBig2 = BitmapFactory.decodeResource(getResources(), R.drawable.yglowbig);
			blackPlaneBig2 = BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig);
			redPlane3 = BitmapFactory.decodeResource(getResources(), R.drawable.mplanesmall);
			redPlaneglow3 = BitmapFactory.decodeResource(getResources(), R.drawable.mglowsmall);
			redPlaneBig3 = BitmapFactory.decodeResource(getResources(), R.drawable.mplanebig);
			redPlaneglowBig3 = BitmapFactory.decodeResource(getResources(), R.drawable.mglowbig);
			blackPlaneBig3 = BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig);
			redPlane4 = BitmapFactory.decodeResource(getResources(), R.drawable.rplanesmall);
			redPlaneglow4 = BitmapFactory.decodeResource(getResources(), R.drawable.rglowsmall);
			redPlaneBig4 = BitmapFactory.decodeResource(getResources(), R.drawable.rplanebig);
			redPlaneglowBig4 = BitmapFactory.decodeResource(getResources(), R.drawable.rglowbig);
			blackPlaneBig4 = BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig);
			blackPlaneBig = BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig);

			store = BitmapFactory.decodeResource(getResources(), R.drawable.storeiconnew2);

			hi_score = BitmapFactory.decodeResource(getResources(), R.drawable.newhighscore);

			hi_score2 = BitmapFactory.decodeResource(getResources(), R.drawable.hi_score2);

			life_bonus = BitmapFactory.decodeResource(getResources(), R.drawable.bonusi);

			boombitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blast);
			arrivalsmall = BitmapFactory.decodeResource(getResources(), R.drawable.arrival);
			arrivallarge = BitmapFactory.decodeResource(getResources(), R.drawable.arrival_large);
			play = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			pause = BitmapFactory.decodeResource(getResources(), R.drawable.pause1);
			ply = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			frwd = BitmapFactory.decodeResource(getResources(), R.drawable.frwd);
			lock = BitmapFactory.decodeResource(getResources(), R.drawable.locked);
			goodJob = BitmapFactory.decodeResource(getResources(), R.drawable.goodjob);
			landingZoneMissed = BitmapFactory.decodeResource(getResources(), R.drawable.landingzonemissed);
			wrongpath = BitmapFactory.decodeResource(getResources(), R.drawable.wrongpath);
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

			chances = BitmapFactory.decodeResource(getResources(), R.drawable.life1);

			snow = BitmapFactory.decodeResource(getResources(), R.drawable.snow);

			snow2 = BitmapFactory.decodeResource(getResources(), R.drawable.snow);

			// The first seed plane starts at the right edge, a quarter of the way down, heading
			// for x 0; its arrival marker sits one pause-icon width in from the right.
			PlaneClassCashModeSnow obj = new PlaneClassCashModeSnow(
					BitmapFactory.decodeResource(getResources(), R.drawable.redplanebig),
					BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig), screen_width,
					screen_height / 4, (float) 0, screen_height / 4, 1);
			obj.Arrivalx = screen_width - pause.getWidth();
			obj.Arrivaly = screen_height / 4;
			flying_Objects.add(obj);

			// The second seed plane mirrors it from the left edge.
			PlaneClassCashModeSnow obj1 = new PlaneClassCashModeSnow(
					BitmapFactory.decodeResource(getResources(), R.drawable.redplanebig),
					BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig), (float) 0,
					screen_height / 4, screen_width, screen_height / 4, 1);
			obj1.Arrivalx = pause.getWidth();
			obj1.Arrivaly = screen_height / 4;
			flying_Objects.add(obj1);

			mBitmapPaint = new Paint();

			fpsPaint = new Paint();

			rectPaint = new Paint();
			msgPaint = new Paint();
			msgPaint2 = new Paint();
			ePaint = new Paint();

			msgPaint.setColor(Color.WHITE);
			msgPaint.setTextSize((float) 20);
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

			int colorING = Color.RED;
			ePaint.setTextSize((float) 20);
			ePaint.setColor(colorING);
			ePaint.setFakeBoldText(true);
			ePaint.setAntiAlias(true);
			ePaint.setStyle(Paint.Style.FILL);
			ePaint.setTypeface(Typeface.SANS_SERIF);

			rectPaint.setColor(Color.BLACK);
			rectPaint.setStyle(Paint.Style.FILL);
			rectPaint.setAntiAlias(true);
			rectPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.INNER));

			// Screens wider than 300 and narrower than 360 pixels get 10 px text; all others get
			// 20 px.
			if (screen_width > 300 && screen_width < 360) {
				fpsPaint.setTextSize((float) 10);
				fpsPaint.setFakeBoldText(true);
				fpsPaint.setAntiAlias(true);
				fpsPaint.setStyle(Paint.Style.FILL);
				tPaint.setTextSize((float) 10);
				tPaint.setFakeBoldText(true);
				tPaint.setAntiAlias(true);
				tPaint.setStyle(Paint.Style.FILL);
				tPaint.setTypeface(Typeface.SANS_SERIF);
			} else {
				fpsPaint.setTextSize((float) 20);
				fpsPaint.setFakeBoldText(true);
				fpsPaint.setAntiAlias(true);
				fpsPaint.setStyle(Paint.Style.FILL);
				tPaint.setTextSize((float) 20);
				tPaint.setFakeBoldText(true);
				tPaint.setAntiAlias(true);
				tPaint.setStyle(Paint.Style.FILL);
				tPaint.setTypeface(Typeface.SANS_SERIF);

			}

			// Background and both snow overlays are scaled to the full screen so one overlay
			// covers it exactly.
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xmax);
			bitmap = Bitmap.createScaledBitmap(bitmap, screen_width, screen_height, true);

			snow = Bitmap.createScaledBitmap(snow, screen_width, screen_height, true);
			snow2 = Bitmap.createScaledBitmap(snow2, screen_width, screen_height, true);

			tPaint.setColor(Color.WHITE);
			fpsPaint.setColor(Color.BLACK);

			snowCounter = ((int) Options.screen_width);
			snowCounter2 = ((int) Options.screen_width * 2);

		}

		public Bitmap bitmap;
		public Bitmap background;
		Bitmap mBackgroundImage;

		/**
		 * Draws one frame on the loop thread and also advances the game clock, the storm clock and
		 * several frame-counted animations, so the frame rate sets their speed. Background and
		 * store icon come first, then messages and panels, then planes, and the snow overlay last
		 * so it covers everything. Any exception ends the frame quietly.
		 */
		public void onDraw(Canvas canvas) {

			try {
				if (canvas != null) {
					if (bitmap != null)
						canvas.drawBitmap(bitmap, 0, 0, null);

					if (store != null)
						canvas.drawBitmap(store, screen_width / 2 - store.getWidth() / 2, screen_height / 2
								- store.getHeight() / 2, null);

					// Life bonus: on frame 1 the achievement sound is rewound and started; the
					// icon then rises 1 px per frame from mid-screen, and after frame 100 the
					// switch and counter reset.
					if (flgLifeIncrease) {
						lifeIncreaseCounter++;
						if (lifeIncreaseCounter >= 0 && lifeIncreaseCounter <= 50) {
							if (lifeIncreaseCounter == 1) {
								if (achievement != null) {

									// A stopped player has to be prepared again before start; a
									// null player makes prepare throw, and the catch absorbs it.
									achievement.stop();
								}

								try {
									achievement.prepare();
								} catch (Exception e) {
								}
								try {

									if (achievement != null) {
										if (!achievement.isPlaying())
											achievement.start();
									}
								} catch (Exception e) {
								}
							}
							if (life_bonus != null)
								canvas.drawBitmap(life_bonus, screen_width / 2, screen_height / 2 - lifeIncreaseCounter,
										mBitmapPaint);

						} else if (lifeIncreaseCounter > 50 && lifeIncreaseCounter <= 100) {
							if (life_bonus != null)
								canvas.drawBitmap(life_bonus, screen_width / 2, screen_height / 2 - lifeIncreaseCounter,
										mBitmapPaint);
						} else {
							flgLifeIncrease = false;
							lifeIncreaseCounter = 0;
						}

					}

					// Message blink: frames 0-20 and 40-60 draw at a third of the height, 20-40
					// and 60-80 five pixels higher, so it bobs twice. At 20, 40 and 60 both tests
					// match and the counter moves two steps in one frame; past 80 all messages
					// clear.
					if (flgGoodJob) {
						flgMissedLandingZone = false;
						flgWrongPath = false;
						if ((msgcounter >= 0 && msgcounter <= 20) || (msgcounter >= 40 && msgcounter <= 60)) {
							canvas.drawBitmap(goodJob, screen_width / 2, screen_height / 3, null);
							msgcounter++;
						}

						if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
							canvas.drawBitmap(goodJob, screen_width / 2, screen_height / 3 - 5, null);
							msgcounter++;
						}
						if (msgcounter > 80) {
							flgGoodJob = false;
							flgMissedLandingZone = false;
							flgWrongPath = false;
						}

					} else if (flgMissedLandingZone) {
						flgGoodJob = false;
						flgWrongPath = false;
						if ((msgcounter >= 0 && msgcounter <= 20) || (msgcounter >= 40 && msgcounter <= 60)) {
							canvas.drawBitmap(landingZoneMissed, screen_width / 2, screen_height / 3, null);
							msgcounter++;
						}

						if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
							canvas.drawBitmap(landingZoneMissed, screen_width / 2, screen_height / 3 - 5, null);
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
						if ((msgcounter >= 0 && msgcounter <= 20) || (msgcounter >= 40 && msgcounter <= 60)) {
							canvas.drawBitmap(wrongpath, screen_width / 2, screen_height / 3, null);
							msgcounter++;
						}

						if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
							canvas.drawBitmap(wrongpath, screen_width / 2, screen_height / 3 - 5, null);
							msgcounter++;
						}
						if (msgcounter > 80) {
							flgGoodJob = false;
							flgMissedLandingZone = false;
							flgWrongPath = false;
						}

					}

					// On screens wider than 480 the readout gets a dark backing box.
					if (flgfps) {

						if (screen_width > 480)
							canvas.drawRect((float) 0, (float) 0, 100, 30, rectPaint);

						canvas.drawText("FPS : " + fps, (float) 0, 20, tPaint);
					}

					// Game clock, only while running. Example: 200,000 ms since start with 20,000
					// ms paused gives 180 s, shown as minute 3, second 0; seconds is kept as 0-59,
					// which the spawn and ramp rules rely on.
					if (!flgPause) {
						miliseconds = System.currentTimeMillis() - start - pauseTime;

						seconds = (int) (miliseconds / 1000f);
						minutes = seconds / 60;
						seconds %= 60;
						// startpause follows the last running frame, so a pause is measured from
						// there.
						startpause = System.currentTimeMillis();

						emergencymilliseconds = System.currentTimeMillis() - emergencyStart;
						// Storm stop: once the storm clock's seconds are a nonzero multiple of 15,
						// e.g. 15 s in, flgStopStorm is set and the overlays stop wrapping.
						if (flgStorm) {
							milisecondsSnow = System.currentTimeMillis() - startSnow;

							secondsSnow = (int) (milisecondsSnow / 1000f);
							minutesSnow = secondsSnow / 60;
							secondsSnow %= 60;

							if (secondsSnow != 0) {
								if ((secondsSnow % 15) == 0) {
									flgStopStorm = true;

								}
							}
						}
					} else if (flgPause) {
						// Keeps moving to the last paused frame; resume handlers then add endpause
						// - startpause to pauseTime.
						endpause = System.currentTimeMillis();
					}

					// Score panel at 74% of the width: Max. shows the larger of the stored best
					// and the current score.
					canvas.drawRect((int) (screen_width * .74), (float) 0, ((int) (screen_width * .74) + 150), 30,
							rectPaint);
					if (score < highscore) {

						canvas.drawText("Max. : " + highscore + "$", ((int) (screen_width * .74)) + 10, 20, tPaint);

					} else {

						canvas.drawText("Max. : " + score + "$", ((int) (screen_width * .74)) + 10, 20, tPaint);

					}

					canvas.drawRect((int) (screen_width * .74), (float) 40, ((int) (screen_width * .74) + 160), 70,
							rectPaint);
					canvas.drawText("Earnings : " + score + "$", ((int) (screen_width * .74)) + 10, 60, tPaint);
					// Bottom-left speed icon: play while GameSpeed is true, forward otherwise; the
					// touch code toggles it.
					if (GameSpeed) {
						if (ply != null) {
							canvas.drawBitmap(ply, 0, screen_height - ply.getHeight(), mBitmapPaint);

						}
					} else {
						if (frwd != null)
							canvas.drawBitmap(frwd, 0, screen_height - frwd.getHeight(), mBitmapPaint);
					}
					// The bottom-right icon shows pause while running and play while paused; its
					// corner is the pause touch target.
					if (!flgPause) {
						if (pause != null)
							canvas.drawBitmap(pause, screen_width - pause.getWidth(),
									screen_height - pause.getHeight(), mBitmapPaint);
					} else {
						if (play != null)
							canvas.drawBitmap(play, screen_width - play.getWidth(), screen_height - play.getHeight(),
									mBitmapPaint);
					}

					canvas.drawBitmap(chances, screen_width / 2 - (chances.getWidth()), screen_height / 2
							- (chances.getHeight() * 2), mBitmapPaint);

					canvas.drawText(" X " + life_count, screen_width / 2, screen_height / 2 - (chances.getHeight()),
							fpsPaint);

					// Planes not yet inside the screen also get an arrival marker at their
					// Arrivalx and Arrivaly.
					for (int i = 0; i < flying_Objects.size(); i++) {
						if (flying_Objects.get(i).flgOnSurface == false)
							flying_Objects.get(i).draw_Notification(canvas, arrivalsmall, arrivallarge);

						flying_Objects.get(i).draw(canvas);
					}

					// Rank banner timer: about 41 frames, during which updatePhysics takes no
					// further rank step.
					if (display_ach) {
						if (counter_to_display_ach <= 40) {
							counter_to_display_ach++;
						} else {
							counter_to_display_ach = 0;
							display_ach = false;
						}

					}

					// New-best banner: on the first frame past the stored best the achievement
					// sound restarts; the banner then enters from the right 5 px per frame, e.g. x
					// = 800 - 100 on frame 21, and keeps moving left, since cou is not reset
					// during the session.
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
								try {

									if (achievement != null) {
										if (!achievement.isPlaying())
											achievement.start();
									}
								} catch (Exception e) {
								}

							}

							if (hi_score != null)
								canvas.drawBitmap(hi_score, screen_width - cou,
										screen_height - (hi_score.getHeight()), mBitmapPaint);

						}

						cou = cou + 5;

					}

					// The first overlay draws while its left edge is within one width of 0 and
					// wraps back to the right edge when it leaves; the second draws up to two
					// widths out and wraps to one width. At 800 wide and 5 px per tick the first
					// takes 320 ticks, about 13 s, to go from 800 to -800.
					if (flgStorm) {
						if (snowCounter >= (-screen_width) && snowCounter <= screen_width) {
							canvas.drawBitmap(snow, snowCounter, 0, mBitmapPaint);
						} else {
							if (!flgStopStorm) {
								snowCounter = (int) Options.screen_width;
							}
						}

						if (snowCounter2 >= (-screen_width) && snowCounter2 <= (int) Options.screen_width * 2) {
							canvas.drawBitmap(snow2, snowCounter2, 0, mBitmapPaint);
						} else {
							if (!flgStopStorm) {
								snowCounter2 = (int) Options.screen_width;

							}
						}
						// Once stopping and with both overlays past the left edge, the storm ends
						// and the bonus message is posted once, since flgStorm is now false.
						if (flgStopStorm) {
							if (snowCounter < (-screen_width) && snowCounter2 < (-screen_width)) {
								flgStorm = false;
								m_Handler.sendEmptyMessage(AddPoints);
								return;
							}
						}

					}
				}
			} catch (Exception e) {
			}

		}

		/**
		 * One simulation tick, called by the loop thread only when no crash is running, and doing
		 * nothing while paused. It checks collisions, times out planes, spawns, ramps difficulty,
		 * sets each plane's target zones, advances the rank, handles landings, services and
		 * departures, then moves the planes and the snow.
		 */
		public void updatePhysics(float sleepp, int fpss) {

			sleep = sleepp;
			fps = fpss;
			if (!flgPause) {
				// Each unordered pair is checked once, and only when both planes are on the
				// surface and below 34% of the height, e.g. below y 163 on a 480-high screen.
				for (int j = 0; j < flying_Objects.size() - 1; j++) {
					if (flying_Objects.get(j).flgOnSurface == true
							&& flying_Objects.get(j).getY() > (int) (0.34 * (double) Options.screen_height)) {

						for (int in = j + 1; in < flying_Objects.size(); in++) {
							if (flying_Objects.get(in).flgOnSurface == true
									&& flying_Objects.get(in).getY() > (int) (0.34 * (double) Options.screen_height)) {
								warningCheck(flying_Objects.get(j), flying_Objects.get(in));

								crashCheck(flying_Objects.get(j), flying_Objects.get(in));
							}

						}
					}
				}

				for (int i = 0; i < flying_Objects.size(); i++) {

					// A plane whose seconds count reaches 31 without having been sent into either
					// landing zone explodes and starts the crash sequence, as a collision does.
					if (flying_Objects.get(i).seconds >= 31 && (flying_Objects.get(i).flag_landing1 == false)
							&& (flying_Objects.get(i).flag_landing2 == false)) {
						flying_Objects.get(i).flgcrash = true;
						flying_Objects.get(i).mPath.reset();
						// The wreck stays in the list until the crash sequence removes it during
						// ticks 60 to 79.
						flying_Objects.get(i).setBitmap(boombitmap, boombitmap);
						flying_Objects.get(i).routes.clear();
						flying_Objects.get(i).crashed = true;

						life_lost.setTitle("Chance Lost : Unable To Land Plane On Time");

						// Restarting crashCounter, pausing and setting flgIsCrashed hands control
						// to the loop's crash sequence.
						_thread.crashCounter = 0;
						flgPause = true;
						flgIsCrashed = true;
						StormPoints = false;
					}
				}

				// Tops the list up toward max, at most one plane per tick.
				addPlanesByChkSize();

				// Timed extra plane at second 36 of each minute; the gate stops it repeating
				// during the 25 ticks of that second, and second 30 reopens it.
				if (seconds % 36 == 0 && add_plane_counter != 0 && seconds > 0) {
					add_plane_counter = 0;
					addPlanes();
				}
				// to unblock

				if (seconds % 30 == 0 && add_plane_counter == 0 && seconds > 0)
					add_plane_counter++;

				// to increase maximum number of planes
				if ("easy".equals(difficulty_Level) || "normal".equals(difficulty_Level)) {

					// Each mark holds for the whole second it names, so the same values are set
					// again on each tick of it. Easy and normal share marks up to 7:00 with max
					// rising from 3 to 10; at 10:00 easy gets 11 and normal 13.
					if (minutes == 1 && seconds == 0) {
						max = 3;
						add_plane_to_surface = 19;
					}

					else if (minutes == 1 && seconds == 30) {
						max = 4;
						add_plane_to_surface = 19;
					}

					else if (minutes == 2 && seconds == 30) {
						max = 5;
						add_plane_to_surface = 18;
					}

					else if (minutes == 3 && seconds == 30) {
						max = 6;
						add_plane_to_surface = 18;
					}

					else if (minutes == 4 && seconds == 0) {
						max = 7;
						add_plane_to_surface = 17;
					}

					else if (minutes == 5 && seconds == 0) {
						max = 8;
						add_plane_to_surface = 17;
					}

					else if (minutes == 5 && seconds == 30) {
						max = 9;
						add_plane_to_surface = 16;
					}

					else if (minutes == 7 && seconds == 0) {
						max = 10;
						add_plane_to_surface = 16;
					}

					else if (minutes == 10 && seconds == 0) {
						if ("easy".equals(difficulty_Level)) {
							add_plane_to_surface = 15;
							max = 11;
						} else if ("normal".equals(difficulty_Level)) {
							add_plane_to_surface = 14;
							max = 13;
						}
					}
				} else if ("hard".equals(difficulty_Level)) {

					// Hard raises max faster: 3 at 1:00, then two more each minute to 11 at 5:00,
					// 13 at 7:00 and 15 at 10:00.
					if (minutes == 1 && seconds == 0) {
						max = 3;
						add_plane_to_surface = 19;
					}

					else if (minutes == 2 && seconds == 0) {
						max = 5;
						add_plane_to_surface = 18;
					}

					else if (minutes == 3 && seconds == 0) {
						max = 7;
						add_plane_to_surface = 17;
					}

					else if (minutes == 4 && seconds == 0) {
						max = 9;
						add_plane_to_surface = 16;
					}

					else if (minutes == 5 && seconds == 0) {
						max = 11;
						add_plane_to_surface = 15;
					}

					else if (minutes == 7 && seconds == 0) {
						max = 13;
						add_plane_to_surface = 14;
					}

					else if (minutes == 10 && seconds == 0) {
						max = 15;
						add_plane_to_surface = 13;
					}
				}

				// help code here
				try {
					// Landing help: once the first plane has more than five of its seconds and
					// both preferences still allow it, the game pauses and the help is posted;
					// clearing flg_landing_help first keeps later ticks from posting again. An
					// empty list throws here and the catch skips the help.
					if (flying_Objects.get(0).seconds > 5) {

						if (flg_landing_help) {
							if (myPrefs.getBoolean("show_landing_help", true)) {
								if (myPrefs.getBoolean("once_show_landing_help", true)) {
									flgPause = true;
									flg_landing_help = false;
									m_Handler.sendEmptyMessage(MSG_SHOW_LANDING_HELP);
								}
							}

						}

					}

				} catch (Exception e) {
				}

				for (int i = 0; i < flying_Objects.size(); i++) {

					// A plane counts as on the surface from the first tick its position is inside
					// the screen; before that it is left out of collision checks and drawn with an
					// arrival marker.
					if (flying_Objects.get(i).flgOnSurface == false && flying_Objects.get(i).getX() > 0
							&& flying_Objects.get(i).getX() < screen_width && flying_Objects.get(i).getY() > 0
							&& flying_Objects.get(i).getY() < screen_height) {
						flying_Objects.get(i).flgOnSurface = true;
					}

					// A plane taking off gets its large sprite once it climbs above 34% of the
					// height.
					if (flying_Objects.get(i).flag_take_off == true
							&& flying_Objects.get(i).getY() < (int) (0.34 * (double) Options.screen_height)) {
						if (flying_Objects.get(i).PlaneType == 1)
							flying_Objects.get(i).setBitmap(redPlaneBig, blackPlaneBig);
						else if (flying_Objects.get(i).PlaneType == 2)
							flying_Objects.get(i).setBitmap(redPlaneBig2, blackPlaneBig2);
						else if (flying_Objects.get(i).PlaneType == 3)
							flying_Objects.get(i).setBitmap(redPlaneBig3, blackPlaneBig3);
						else if (flying_Objects.get(i).PlaneType == 4)
							flying_Objects.get(i).setBitmap(redPlaneBig4, blackPlaneBig4);
					}

					// Target zones for the plane's current event_place, recomputed each tick as
					// screen fractions: 1 uses two zones near the right edge, 2 three bays along
					// the bottom, 3 two zones near the left edge, 20 two zones at 28-34% height
					// and 0 two zones at 60-66% with the runway sign. Example: place 1 at 800x480
					// gives zone 1 x 696-744, y 187-235.
					if (flying_Objects.get(i).event_place == 1) {

						flying_Objects.get(i).flg_draw_terminal_sign = true;

						flying_Objects.get(i).tempZone1X1 = (int) (0.87 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.93 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.39 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.49 * screen_height);

						flying_Objects.get(i).tempZone2X1 = (int) (0.87 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.93 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.69 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.79 * screen_height);

					} else if (flying_Objects.get(i).event_place == 2) {

						flying_Objects.get(i).flg_draw_fuel_sign = true;

						flying_Objects.get(i).tempZone1X1 = (int) (0.26 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.315 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.86 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.91 * screen_height);

						flying_Objects.get(i).tempZone2X1 = (int) (0.47 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.53 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.86 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.91 * screen_height);

						flying_Objects.get(i).tempZone3X1 = (int) (0.69 * screen_width);
						flying_Objects.get(i).tempZone3X2 = (int) (0.75 * screen_width);
						flying_Objects.get(i).tempZone3Y1 = (int) (0.86 * screen_height);
						flying_Objects.get(i).tempZone3Y2 = (int) (0.91 * screen_height);

					} else if (flying_Objects.get(i).event_place == 3) {

						flying_Objects.get(i).flg_draw_work_sign = true;

						flying_Objects.get(i).tempZone1X1 = (int) (0.08 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.14 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.37 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.51 * screen_height);

						flying_Objects.get(i).tempZone2X1 = (int) (0.08 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.14 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.66 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.8 * screen_height);

					} else if (flying_Objects.get(i).event_place == 20) {

						flying_Objects.get(i).tempZone1X1 = (int) (0.34 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.4 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.28 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.34 * screen_height);

						flying_Objects.get(i).tempZone2X1 = (int) (0.61 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.67 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.28 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.34 * screen_height);
					}

					else if (flying_Objects.get(i).event_place == 0) {

						flying_Objects.get(i).flg_draw_runway_sign = true;

						flying_Objects.get(i).tempZone1X1 = (int) (0.34 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.4 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.6 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.66 * screen_height);

						flying_Objects.get(i).tempZone2X1 = (int) (0.61 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.67 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.6 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.66 * screen_height);

					}

					/** Achievement unlockers **/
					if (current_ach <= 0) {
						// At step 0 the rank name comes from the selected map.
						if (SelectMap.map_Selection == R.drawable.a1)
							PlayAgain.rank = "BEGINNER";

						else if (SelectMap.map_Selection == R.drawable.a2)
							PlayAgain.rank = "AIR MAN ";

						else if (SelectMap.map_Selection == R.drawable.a3)
							PlayAgain.rank = "Control Room Manager";

						if (score >= 10000) {

							if (!display_ach) {
								display_ach = true;

								unlock_of_ach(6559);
								ach_text = "BEGINNER";
								PlayAgain.rank = "BEGINNER";
								AchEditor.putInt("Ach", 1);
								AchEditor.commit();

								// Read back after the commit so the next check starts from the
								// stored step.
								current_ach = AchL1.getInt("Ach", 0);

							}
						}
					} else if (current_ach == 1) {

						if (score >= 20000) {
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

						if (score >= 30000) {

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
						if (score >= 40000) {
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
					}

					else if (current_ach == 4) {
						if (score >= 50000) {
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

					}

					else if (current_ach == 5) {
						if (score >= 60000) {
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

					}

					else if (current_ach == 6) {
						if (score >= 70000) {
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
						if (score >= 80000) {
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

						if (score >= 90000) {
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
						if (score >= 100000) {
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
						if (score >= 110000) {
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
						if (score >= 120000) {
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
						if (score >= 130000) {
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
						if (score >= 140000) {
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

						if (score >= 150000) {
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

						if (score >= 160000) {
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

						if (score >= 170000) {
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
						if (score >= 180000) {
							if (!display_ach) {
								ach_text = "SKY MARSHAL ";
								PlayAgain.rank = "SKY MARSHAL ";
								display_ach = true;
								AchEditor.putInt("Ach", 18);
								AchEditor.commit();

								current_ach = AchL1.getInt("Ach", 0);
							}
						}
					} else if (current_ach == 18) {
						unlock_of_ach(6595);
						if (score >= 190000) {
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

						if (score >= 200000) {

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

						if (score >= 220000) {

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

						if (score >= 250000) {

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

					// Landing: when a plane sent into a landing zone has passed its last route
					// point, its path is cleared, and the first time the landing sound plays, the
					// small sprite is set and plane_landed counts it.
					if (flying_Objects.get(i).flgGoforLand == true
							&& flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size()) {

						flying_Objects.get(i).mPath.reset();

						// flgLandingMode and Landed_flag keep this from running twice for one
						// landing.
						if (flying_Objects.get(i).flgLandingMode == false
								&& flying_Objects.get(i).Landed_flag == false) {

							if (landsound != null)
								landsound.start();

							if (flying_Objects.get(i).PlaneType == 1)
								flying_Objects.get(i).setBitmap(redPlane, blackPlaneBig);
							else if (flying_Objects.get(i).PlaneType == 2)
								flying_Objects.get(i).setBitmap(redPlane2, blackPlaneBig2);
							else if (flying_Objects.get(i).PlaneType == 3)
								flying_Objects.get(i).setBitmap(redPlane3, blackPlaneBig3);
							else if (flying_Objects.get(i).PlaneType == 4)
								flying_Objects.get(i).setBitmap(redPlane4, blackPlaneBig4);
							flying_Objects.get(i).flgLandingMode = true;
							flying_Objects.get(i).linedrawing = true;
							plane_landed++;

						}

						// Rolled out below 57% of the height with no service pending: the plane is
						// down and held, its next place comes from event_place1, and event_place1
						// becomes 25, which no zone branch uses; stepping x_index past the route
						// end stops this block from matching again.
						if ((flying_Objects.get(i).getY() > (int) (0.57 * screen_height))
								&& flying_Objects.get(i).flgLandingMode == true
								&& flying_Objects.get(i).fuel_flg == false
								&& flying_Objects.get(i).workshop_flg == false
								&& flying_Objects.get(i).terminal_flg == false) {

							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).event_place = flying_Objects.get(i).event_place1;
							flying_Objects.get(i).event_place1 = 25;
							flying_Objects.get(i).x_index++;
							// The new place picks which service flag is set; any other place sets
							// none.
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

					// A ground route has ended: if it ended inside a zone, a service place starts
					// its seekbar and parks the plane with update_flag, while the runway leaves it
					// free to move and starts the take-off.
					if (flying_Objects.get(i).x_index != 0
							&& flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size()) {

						if (flying_Objects.get(i).fuel_flg && flying_Objects.get(i).Picked_land) {
							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).seek_check = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flg_draw_fuel_sign = false;

						} else if (flying_Objects.get(i).terminal_flg && flying_Objects.get(i).Picked_land) {
							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).seek_check = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flg_draw_terminal_sign = false;

						} else if (flying_Objects.get(i).workshop_flg && flying_Objects.get(i).Picked_land) {
							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).seek_check = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flg_draw_work_sign = false;

						}

						else if ((flying_Objects.get(i).runway_flg) && flying_Objects.get(i).Picked_land) {
							flying_Objects.get(i).update_flag = false;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flag_take_off = true;
							flying_Objects.get(i).flg_draw_runway_sign = false;
							flying_Objects.get(i).flgtakeoffspeed = true;
						}

					}

					// A landed plane whose route ended outside any zone drops the route and is
					// held where it stopped until the player draws a new one.
					if (flying_Objects.get(i).x_index != 0
							&& (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
							&& flying_Objects.get(i).Landed_flag
							&& flying_Objects.get(i).Picked_land == false
							&& (flying_Objects.get(i).flag_take_off == false)) {

						flying_Objects.get(i).routes.clear();

						flying_Objects.get(i).mPath.reset();

						flying_Objects.get(i).setTouched(true);
					}
					// Departed past the top edge: pays 100, 200, 300 or 500 by type and lets types
					// 2 to 4 spawn again. After the removal the next plane moves into index i and
					// waits for the next tick.
					if ((flying_Objects.get(i).runway_flg) && (flying_Objects.get(i).getY() < -25)) {

						if (flying_Objects.get(i).PlaneType == 1)
							score = score + 100;
						else if (flying_Objects.get(i).PlaneType == 2) {

							score = score + 200;
							plane2flag = true;
						}

						else if (flying_Objects.get(i).PlaneType == 3) {
							score = score + 300;
							plane3flag = true;
						}

						else if (flying_Objects.get(i).PlaneType == 4) {
							score = score + 500;
							plane4flag = true;
						}

						flying_Objects.remove(i);

					}

				}

				// Moves each plane that is neither held by the finger nor parked by update_flag.
				for (int i = 0; i < flying_Objects.size(); i++) {

					if (flying_Objects.get(i).isTouched() == false && flying_Objects.get(i).update_flag == false)
						flying_Objects.get(i).update(screen_width, screen_height);

				}

				// Snow moves 5 px per running tick, so catch-up ticks move it faster on screen.
				if (flgStorm) {
					snowCounter = snowCounter - 5;
					snowCounter2 = snowCounter2 - 5;
				}
				snowcheck();

			}

		}

		/**
		 * Posts one storm message each time the score reaches the threshold, then doubles it.
		 * Example: threshold 1000 and score 1050 give a storm and threshold 2000; a score of 5000
		 * against 2000 posts on two ticks in a row, moving to 4000 and then 8000.
		 */
		private void snowcheck() {
			if (score >= snowcome) {
				snowcome = snowcome * 2;

				m_Handler.sendEmptyMessage(MSG_STORM);
			}
		}

		/** Add Planes from left or right side of the runway **/
		private void addPlanes() {

			// Entry side rotates: 0 starts two pause-icon widths past the right edge heading left
			// at a quarter of the height, 1 starts at the left edge at a quarter, and 2 and 3
			// start at the left edge at a sixth. The arrival marker is inset one icon width from
			// the entry side.
			if (direction == 0) {
				direction++;
				mX = screen_width + pause.getWidth() * 2;
				mY = screen_height / 4;
				Xf = 0;
				Yf = screen_height / 4;
				Arrivalx = screen_width - pause.getWidth();
				Arrivaly = screen_height / 4;
			} else if (direction == 1) {
				direction++;
				mX = 0;
				mY = screen_height / 4;
				Xf = screen_width;
				Yf = screen_height / 4;
				Arrivalx = pause.getWidth();
				Arrivaly = screen_height / 4;
			} else if (direction == 2) {
				direction++;
				mX = 0;
				mY = screen_height / 6;
				Xf = screen_width;
				Yf = screen_height / 6;
				Arrivalx = pause.getWidth();
				Arrivaly = screen_height / 6;
			} else if (direction == 3) {
				direction = 0;
				mX = 0;
				mY = screen_height / 6;
				Xf = screen_width;
				Yf = screen_height / 6;
				Arrivalx = pause.getWidth();
				Arrivaly = screen_height / 6;
			}

			// Locks are read again on each spawn so a purchase made in the store applies without a
			// restart.
			plane1locked = AchL1.getBoolean("PLANE1LOCKED", false);
			plane2locked = AchL1.getBoolean("PLANE2LOCKED", true);
			plane3locked = AchL1.getBoolean("PLANE3LOCKED", true);
			plane4locked = AchL1.getBoolean("PLANE4LOCKED", true);

			// Type rotation 4, 3, 2, 1: each step spawns the paid type when it is unlocked and
			// none of that type is flying, otherwise a type 1 plane, so a plane is added on every
			// call except step 3 with type 1 locked.
			if (planetype == 0) {

				if (plane4locked == false && plane4flag) {
					PlaneClassCashModeSnow obj;

					obj = new PlaneClassCashModeSnow(redPlaneBig4, blackPlaneBig4, mX, mY, Xf, Yf, 4);

					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					flying_Objects.add(obj);
					plane4flag = false;
				} else {
					PlaneClassCashModeSnow obj;
					obj = new PlaneClassCashModeSnow(redPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					flying_Objects.add(obj);

				}
				planetype++;
			}

			else if (planetype == 1) {

				if (plane3locked == false && plane3flag) {
					PlaneClassCashModeSnow obj;

					obj = new PlaneClassCashModeSnow(redPlaneBig3, blackPlaneBig3, mX, mY, Xf, Yf, 3);
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					flying_Objects.add(obj);
					plane3flag = false;
				} else {
					PlaneClassCashModeSnow obj;

					obj = new PlaneClassCashModeSnow(redPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					flying_Objects.add(obj);

				}
				planetype++;
			}

			else if (planetype == 2) {
				if (plane2locked == false && plane2flag) {
					PlaneClassCashModeSnow obj;
					obj = new PlaneClassCashModeSnow(redPlaneBig2, blackPlaneBig2, mX, mY, Xf, Yf, 2);
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					flying_Objects.add(obj);
					plane2flag = false;
				} else {
					PlaneClassCashModeSnow obj;
					obj = new PlaneClassCashModeSnow(redPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					flying_Objects.add(obj);

				}
				planetype++;
			}

			else if (planetype == 3) {

				if (plane1locked == false) {
					PlaneClassCashModeSnow obj;

					obj = new PlaneClassCashModeSnow(redPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					flying_Objects.add(obj);

				}
				planetype = 0;
			}
		}

		/**
		 * Same entry and type rotation as addPlanes, but only while the list is below max and with
		 * no type-1 fallback: a step whose type is locked or already flying adds nothing yet still
		 * advances both rotations. Example: with only type 1 unlocked and planetype 0, topping up
		 * one plane takes four ticks.
		 */
		private void addPlanesByChkSize() {

			if (flying_Objects.size() < max) {
				if (direction == 0) {
					direction++;
					mX = screen_width + pause.getWidth() * 2;
					mY = screen_height / 4;
					Xf = 0;
					Yf = screen_height / 4;
					Arrivalx = screen_width - pause.getWidth();
					Arrivaly = screen_height / 4;
				} else if (direction == 1) {
					direction++;
					mX = 0;
					mY = screen_height / 4;
					Xf = screen_width;
					Yf = screen_height / 4;

					Arrivalx = pause.getWidth();
					Arrivaly = screen_height / 4;
				} else if (direction == 2) {
					direction++;
					mX = 0;
					mY = screen_height / 6;
					Xf = screen_width;
					Yf = screen_height / 6;

					Arrivalx = pause.getWidth();
					Arrivaly = screen_height / 6;
				} else if (direction == 3) {
					direction = 0;
					mX = 0;
					mY = screen_height / 6;
					Xf = screen_width;
					Yf = screen_height / 6;
					Arrivalx = pause.getWidth();
					Arrivaly = screen_height / 6;
				}
				plane1locked = AchL1.getBoolean("PLANE1LOCKED", false);
				plane2locked = AchL1.getBoolean("PLANE2LOCKED", true);
				plane3locked = AchL1.getBoolean("PLANE3LOCKED", true);
				plane4locked = AchL1.getBoolean("PLANE4LOCKED", true);

				if (planetype == 0) {

					if (plane4locked == false && plane4flag) {
						PlaneClassCashModeSnow obj;

						obj = new PlaneClassCashModeSnow(redPlaneBig4, blackPlaneBig4, mX, mY, Xf, Yf, 4);

						obj.Arrivalx = Arrivalx;
						obj.Arrivaly = Arrivaly;
						flying_Objects.add(obj);
						plane4flag = false;
					}
					planetype++;
				}

				else if (planetype == 1) {

					if (plane3locked == false && plane3flag) {
						PlaneClassCashModeSnow obj;

						obj = new PlaneClassCashModeSnow(redPlaneBig3, blackPlaneBig3, mX, mY, Xf, Yf, 3);
						obj.Arrivalx = Arrivalx;
						obj.Arrivaly = Arrivaly;
						flying_Objects.add(obj);
						plane3flag = false;
					}
					planetype++;
				}

				else if (planetype == 2) {
					if (plane2locked == false && plane2flag) {
						PlaneClassCashModeSnow obj;
						obj = new PlaneClassCashModeSnow(redPlaneBig2, blackPlaneBig2, mX, mY, Xf, Yf, 2);
						obj.Arrivalx = Arrivalx;
						obj.Arrivaly = Arrivaly;
						flying_Objects.add(obj);
						plane2flag = false;
					}
					planetype++;
				}

				else if (planetype == 3) {

					if (plane1locked == false) {
						PlaneClassCashModeSnow obj;

						obj = new PlaneClassCashModeSnow(redPlaneBig, blackPlaneBig, mX, mY, Xf, Yf, 1);
						obj.Arrivalx = Arrivalx;
						obj.Arrivaly = Arrivaly;
						flying_Objects.add(obj);

					}
					planetype = 0;
				}
			}
		}

		private float down_mX;
		private float down_mY;
		private float up_Xf;
		private float up_Yf;

		/**
		 * Hit test: the first plane whose sprite box, grown by 15 px on each side around getX and
		 * getY as its centre, holds the point. Example: a 40x30 sprite at (100, 200) accepts x
		 * 65-135 and y 170-230. Planes landing, taking off or in service cannot be picked; a hit
		 * is marked touched so update stops moving it while a route is drawn.
		 */
		private PlaneClassCashModeSnow GetTouchedObject(float eventX, float eventY) {

			objTouched = null;

			for (int i = 0, n = flying_Objects.size(); i < n; i++) {

				if (!flying_Objects.get(i).flgLandingMode) {
					if (!flying_Objects.get(i).flag_take_off) {
						if (!flying_Objects.get(i).seek_check) {

							float x = flying_Objects.get(i).getX();
							float y = flying_Objects.get(i).getY();

							Bitmap bitmap = flying_Objects.get(i).getBitmap();

							int touchapplyx = 15;
							int touchapplyy = 15;
							if (eventX >= x - bitmap.getWidth() / 2 - touchapplyx
									&& eventX <= (bitmap.getWidth() / 2 + x) + touchapplyx
									&& eventY >= y - bitmap.getHeight() / 2 - touchapplyy
									&& eventY <= (bitmap.getHeight() / 2 + y) + touchapplyy) {
								objTouched = flying_Objects.get(i);

								objTouched.setTouched(true);

								break;
							}

						}

					}
				}

			}
			return objTouched;
		}

		/**
		 * Runs on the UI thread inside the surface holder's lock, so it never runs in the middle
		 * of a loop pass.
		 */
		public boolean onTouchEvent(MotionEvent evnt) {
			synchronized (getHolder()) {
			if (evnt.getAction() == MotionEvent.ACTION_DOWN) {

				down_mX = evnt.getX();
				down_mY = evnt.getY();

				// Store icon in the screen centre opens the purchase screen with the current score
				// and pauses; scoreflag makes onResume read the score back.
				if (down_mX >= screen_width / 2 - store.getWidth() / 2
						&& down_mX <= (screen_width / 2 - store.getWidth() / 2) + store.getWidth()
						&& down_mY >= screen_height / 2 - store.getHeight() / 2
						&& down_mY <= (screen_height / 2 - store.getHeight() / 2) + store.getHeight()) {

					Intent intent = new Intent(CashModeMainSnow.this, PurchasePlane.class);
					scoreflag = true;
					scoreflag = true;
					bundle = new Bundle();

					bundle.putInt("score", score);
					intent.putExtras(bundle);
					startActivity(intent);
					flgPause = true;

				}

				// The pause corner opens the pause dialog only if the game is not already paused.
				if (down_mX > screen_width - pause.getWidth() && down_mY > screen_height - pause.getHeight()) {

					if (!flgPause) {
						showDialog(DIALOG_PAUSED_ID);
						flgPause = true;
					}
				}

				// While paused, touches other than the two icons above do nothing.
				if (!flgPause) {

					// The speed icon in the bottom-left corner toggles the plane class's static
					// gamespeed between 1.0 and 2.0.
					if (down_mX < play.getWidth() && down_mY > screen_height - play.getHeight() && GameSpeed) {
						GameSpeed = false;
						PlaneClassCashModeSnow.gamespeed = 1.0;

					} else if (down_mX < play.getWidth() && down_mY > screen_height - play.getHeight() && !GameSpeed) {
						GameSpeed = true;
						PlaneClassCashModeSnow.gamespeed = 2.0;

					}

					lineX = down_mX;
					lineY = down_mY;
					objTouched = GetTouchedObject(down_mX, down_mY);
				}

				// Start of a new route: drops the old route and landing state, starts a dashed 5
				// px path at the finger and a fresh point list, and swaps in the glowing sprite,
				// small on the ground and large in the air.
				if (objTouched != null) {
					if (objTouched.flgcrash == false) {

						objTouched.seekbar = false;
						objTouched.count_seek_bar = 0;
						objTouched.x_index = 0;
						objTouched.n = 0;
						// With flgGoforLand false, landing tests the zones again for this new
						// route.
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

						if (objTouched.flgFlying == false) {
							if (objTouched.PlaneType == 1)
								objTouched.setBitmap(redPlaneglow, blackPlaneBig);
							else if (objTouched.PlaneType == 2)
								objTouched.setBitmap(redPlaneglow2, blackPlaneBig2);
							else if (objTouched.PlaneType == 3)
								objTouched.setBitmap(redPlaneglow3, blackPlaneBig3);
							else if (objTouched.PlaneType == 4)
								objTouched.setBitmap(redPlaneglow4, blackPlaneBig4);
						} else if (objTouched.flgFlying) {
							if (objTouched.PlaneType == 1)
								objTouched.setBitmap(redPlaneglowBig, blackPlaneBig);
							else if (objTouched.PlaneType == 2)
								objTouched.setBitmap(redPlaneglowBig2, blackPlaneBig2);
							else if (objTouched.PlaneType == 3)
								objTouched.setBitmap(redPlaneglowBig3, blackPlaneBig3);
							else if (objTouched.PlaneType == 4)
								objTouched.setBitmap(redPlaneglowBig4, blackPlaneBig4);

						}

					}
				}

			} else if (evnt.getAction() == MotionEvent.ACTION_MOVE) {
				float x = evnt.getX();
				float y = evnt.getY();
				float dx;
				float dy;
				x_index = 0;

				// Distance is measured from the down point, not the last point, so once the finger
				// is 5 px away in either axis each later move adds a point.
				dx = Math.abs(evnt.getX() - down_mX);
				dy = Math.abs(evnt.getY() - down_mY);

				if (objTouched != null) {
					if (objTouched.flgcrash == false) {

						// A plane not yet landed is routed in the air, where landing looks for a
						// landing zone; a landed plane is routed on the ground, where landed looks
						// for service and runway zones.
						if (objTouched.Landed_flag == false) {

							if (dx >= 5 || dy >= 5) {
								if (objTouched != null) {
									if (objTouched.flgcrash == false) {
										RouteNates node = new RouteNates((int) evnt.getX(), (int) evnt.getY());
										objTouched.routes.add(node);

										if (objTouched.isTouched()) {
											// The plane's target follows the finger while it is
											// held.
											objTouched.Xf = x;
											objTouched.Yf = y;

											objTouched.flgdelta = true;

										}

									}
									// landing may commit or reject the route and set objTouched to
									// null, which ends the gesture for later moves.
									landing(x, y, dx, dy);
								}

							}

						} else {

							if (dx >= 5 || dy >= 5) {
								RouteNates node = new RouteNates((int) x, (int) y);
								objTouched.routes.add(node);

								landed(x, y);

							}
						}
					}
				}
			} else if (evnt.getAction() == MotionEvent.ACTION_UP) {

				// Release: the route is thinned, the message chosen and the normal sprite
				// restored; a route already committed by landing2 or landed2 left objTouched null,
				// so none of this runs for it.
				x_index = 0;

				if (objTouched != null) {
					if (objTouched.flgcrash == false) {

						up_Xf = evnt.getX();
						up_Yf = evnt.getY();
						if (up_Xf > PlaneClassCashModeSnow.d) {
							objTouched.Picked_land = false;
							objTouched.flgLandingMode = false;

						}
						boolean z = objTouched.Landed_flag;
						if (!objTouched.routes.isEmpty()) {
							// A 2 px tolerance drops points that barely change the line's course.
							objTouched.routes = DouglasPeuckerReduction(objTouched.routes, Double.valueOf(2));
						}
						// Releasing a flying plane anywhere but a landing zone shows the
						// missed-landing message.
						if (objTouched.flgFlying) {
							flgMissedLandingZone = true;
						}

						msgcounter = 0;

						if (objTouched.flgFlying == false) {
							if (objTouched.PlaneType == 1)
								objTouched.setBitmap(redPlane, blackPlaneBig);
							else if (objTouched.PlaneType == 2)
								objTouched.setBitmap(redPlane2, blackPlaneBig2);
							else if (objTouched.PlaneType == 3)
								objTouched.setBitmap(redPlane3, blackPlaneBig3);
							else if (objTouched.PlaneType == 4)
								objTouched.setBitmap(redPlane4, blackPlaneBig4);
						} else if (objTouched.flgFlying) {
							if (objTouched.PlaneType == 1)
								objTouched.setBitmap(redPlaneBig, blackPlaneBig);
							else if (objTouched.PlaneType == 2)
								objTouched.setBitmap(redPlaneBig2, blackPlaneBig2);
							else if (objTouched.PlaneType == 3)
								objTouched.setBitmap(redPlaneBig3, blackPlaneBig3);
							else if (objTouched.PlaneType == 4)
								objTouched.setBitmap(redPlaneBig4, blackPlaneBig4);

						}

						// A landed plane released with no zone flags and no points is held in
						// place.
						if ((!objTouched.flg_runway1 && !objTouched.flg_fuel1 && !objTouched.flg_fuel2
								&& !objTouched.flg_terminal1 && !objTouched.flg_terminal2 && !objTouched.flg_work_shop1
								&& !objTouched.flg_work_shop2 && objTouched.Landed_flag) && objTouched.routes.isEmpty()) {
							objTouched.flgNotMOVE_ON_LINE = true;
							objTouched.setTouched(true);
							objTouched.flgdelta = false;

						}

						else if (objTouched.Landed_flag && !objTouched.routes.isEmpty()) {
							objTouched.Xf = objTouched.routes.get(0).posX;
							objTouched.Yf = objTouched.routes.get(0).posY;

							objTouched.setTouched(false);
							objTouched.update_flag = false;
						}

						// A plane above 34% of the height is released to keep flying.
						if (objTouched.getY() < (int) (0.34 * (double) Options.screen_height)) {

							objTouched.setTouched(false);

						}

						// Stroke and dash go back to a plain hairline for the committed path.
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
		 * Ground routing for a landed plane, called on each move: the zone flags are cleared first
		 * so only the zone under the finger counts. A point inside a zone of the plane's current
		 * place commits the route through landed2, a point in a forbidden area rejects it, and any
		 * other point lets drawing go on.
		 */
		public void landed(float x, float y) {
			objTouched.flg_fuel1 = false;
			objTouched.flg_fuel2 = false;
			objTouched.flg_fuel3 = false;
			objTouched.flg_terminal1 = false;
			objTouched.flg_terminal2 = false;
			objTouched.flg_work_shop1 = false;
			objTouched.flg_work_shop2 = false;
			objTouched.flg_runway1 = false;
			objTouched.flg_runway2 = false;
			objTouched.seekbar = false;
			objTouched.count_seek_bar = 0;
			// Nothing to test until the route has a point.
			if (objTouched.routes.isEmpty())
				return;

			if (objTouched.event_place == 1 && objTouched.flgGoforLand == false) {
				if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1
						&& y <= objTouched.tempZone1Y2) {
					objTouched.flg_terminal1 = true;
					landed2(x, y);
				} else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2 && y >= objTouched.tempZone2Y1
						&& y <= objTouched.tempZone2Y2) {
					objTouched.flg_terminal2 = true;
					landed2(x, y);
				} else {

					objTouched.Picked_land = false;
					objTouched.linedrawing = false;
					objTouched.flgdelta = true;
					objTouched.flgNotMOVE_ON_LINE = false;
					objTouched.flgDrawLine = true;
					flgWrongPath = false;
					// Forbidden: above 34% of the height, inside the 5% margins, or in the
					// vertical strips at 34-40% and 61-67% of the width above 60% of the height.
					// At 800x480 the strips are x 272-320 and 488-536 for y under 288.
					if ((y < (int) (Options.screen_height * (double) .34))

							|| (x < restrictedX1 || x > restrictedX2 || y < restrictedY1 || y > restrictedY2)
							|| (x > (int) (Options.screen_width * (double) .34)
									&& x < (int) (Options.screen_width * (double) .40) && y < (int) (Options.screen_height * (double) .6))

							|| (x > (int) (Options.screen_width * (double) .61)
									&& x < (int) (Options.screen_width * (double) .67) && y < (int) (Options.screen_height * (double) .6))) {
						flgWrongPath = true;
						if (myPrefs.getBoolean("show_terminal_help", true)) {
							// Every third wrong path for this plane opens the terminal help while
							// that help is still enabled.
							objTouched.wrongpath_counter++;
							if (objTouched.wrongpath_counter == 3) {
								m_Handler.sendEmptyMessage(MSG_SHOW_TERMINAL_HELP);

								objTouched.wrongpath_counter = 0;
							}
						}

						flgGoodJob = false;
						flgMissedLandingZone = false;
						msgcounter = 0;
						// The route is scrapped, the plane held, its normal sprite restored and
						// the gesture ended.
						objTouched.linedrawing = false;
						objTouched.setTouched(true);
						objTouched.mPath.reset();
						objTouched.routes.clear();
						if (objTouched.PlaneType == 1) {
							objTouched.setBitmap(redPlane, blackPlaneBig);
						} else if (objTouched.PlaneType == 2)
							objTouched.setBitmap(redPlane2, blackPlaneBig2);
						else if (objTouched.PlaneType == 3)
							objTouched.setBitmap(redPlane3, blackPlaneBig3);
						else if (objTouched.PlaneType == 4)
							objTouched.setBitmap(redPlane4, blackPlaneBig4);
						objTouched = null;
					}
				}

			} else if (objTouched.event_place == 2 && objTouched.flgGoforLand == false) {
				if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1
						&& y <= objTouched.tempZone1Y2) {
					objTouched.flg_fuel1 = true;
					landed2(x, y);
				} else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2 && y >= objTouched.tempZone2Y1
						&& y <= objTouched.tempZone2Y2) {
					objTouched.flg_fuel2 = true;
					landed2(x, y);
				} else if (x >= objTouched.tempZone3X1 && x <= objTouched.tempZone3X2 && y >= objTouched.tempZone3Y1
						&& y <= objTouched.tempZone3Y2) {
					objTouched.flg_fuel3 = true;
					landed2(x, y);
				} else {

					objTouched.Picked_land = false;
					objTouched.linedrawing = false;
					objTouched.flgdelta = true;
					objTouched.flgNotMOVE_ON_LINE = false;
					objTouched.flgDrawLine = true;
					flgWrongPath = false;

					if ((y < (int) (Options.screen_height * (double) .34))
							|| (x < restrictedX1 || x > restrictedX2 || y < restrictedY1 || y > restrictedY2)
							|| (x > (int) (Options.screen_width * (double) .34)
									&& x < (int) (Options.screen_width * (double) .40) && y < (int) (Options.screen_height * (double) .6))
							|| (x > (int) (Options.screen_width * (double) .61)
									&& x < (int) (Options.screen_width * (double) .67) && y < (int) (Options.screen_height * (double) .6))) {
						flgWrongPath = true;
						if (myPrefs.getBoolean("show_fuel_help", true)) {
							objTouched.wrongpath_counter++;
							if (objTouched.wrongpath_counter == 3) {
								m_Handler.sendEmptyMessage(MSG_SHOW_FUEL_HELP);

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
						if (objTouched.PlaneType == 1) {
							objTouched.setBitmap(redPlane, blackPlaneBig);
						} else if (objTouched.PlaneType == 2)
							objTouched.setBitmap(redPlane2, blackPlaneBig2);
						else if (objTouched.PlaneType == 3)
							objTouched.setBitmap(redPlane3, blackPlaneBig3);
						else if (objTouched.PlaneType == 4)
							objTouched.setBitmap(redPlane4, blackPlaneBig4);
						objTouched = null;
					}
				}
			}

			else if (objTouched.event_place == 3 && objTouched.flgGoforLand == false) {
				if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1
						&& y <= objTouched.tempZone1Y2) {
					objTouched.flg_work_shop1 = true;
					landed2(x, y);
				} else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2 && y >= objTouched.tempZone2Y1
						&& y <= objTouched.tempZone2Y2) {
					objTouched.flg_work_shop2 = true;
					landed2(x, y);
				} else {
					objTouched.Picked_land = false;
					objTouched.linedrawing = false;
					objTouched.flgdelta = true;
					objTouched.flgNotMOVE_ON_LINE = false;
					objTouched.flgDrawLine = true;
					flgWrongPath = false;
					if ((y < (int) (Options.screen_height * (double) .34))

							|| (x < restrictedX1 || x > restrictedX2 || y < restrictedY1 || y > restrictedY2)
							|| (x > (int) (Options.screen_width * (double) .34)
									&& x < (int) (Options.screen_width * (double) .40) && y < (int) (Options.screen_height * (double) .6))
							|| (x > (int) (Options.screen_width * (double) .61)
									&& x < (int) (Options.screen_width * (double) .67) && y < (int) (Options.screen_height * (double) .6))) {
						flgWrongPath = true;
						if (myPrefs.getBoolean("show_maintenance_help", true)) {
							objTouched.wrongpath_counter++;
							if (objTouched.wrongpath_counter == 3) {
								m_Handler.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
							}
						}

						flgGoodJob = false;
						flgMissedLandingZone = false;
						msgcounter = 0;
						objTouched.linedrawing = false;
						objTouched.setTouched(true);
						objTouched.mPath.reset();
						objTouched.routes.clear();
						if (objTouched.PlaneType == 1) {
							objTouched.setBitmap(redPlane, blackPlaneBig);
						} else if (objTouched.PlaneType == 2)
							objTouched.setBitmap(redPlane2, blackPlaneBig2);
						else if (objTouched.PlaneType == 3)
							objTouched.setBitmap(redPlane3, blackPlaneBig3);
						else if (objTouched.PlaneType == 4)
							objTouched.setBitmap(redPlane4, blackPlaneBig4);
						objTouched = null;
					}
				}
			}

			else if (objTouched.event_place == 0 && objTouched.flgGoforLand == false) {
				if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1
						&& y <= objTouched.tempZone1Y2) {
					objTouched.flg_runway1 = true;
					landed2(x, y);
				} else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2 && y >= objTouched.tempZone2Y1
						&& y <= objTouched.tempZone2Y2) {
					objTouched.flg_runway2 = true;
					landed2(x, y);
				} else {

					objTouched.Picked_land = false;
					objTouched.linedrawing = false;
					objTouched.flgdelta = true;
					objTouched.flgNotMOVE_ON_LINE = false;
					objTouched.flgDrawLine = true;
					flgWrongPath = false;
					if ((y < (int) (Options.screen_height * (double) .34))
							|| (x < restrictedX1 || x > restrictedX2 || y < restrictedY1 || y > restrictedY2)
							|| (x > (int) (Options.screen_width * (double) .34)
									&& x < (int) (Options.screen_width * (double) .40) && y < (int) (Options.screen_height * (double) .6))
							|| (x > (int) (Options.screen_width * (double) .61)
									&& x < (int) (Options.screen_width * (double) .67) && y < (int) (Options.screen_height * (double) .6))) {
						flgWrongPath = true;
						if (myPrefs.getBoolean("show_takeoff_help", true)) {
							objTouched.wrongpath_counter++;
							if (objTouched.wrongpath_counter == 3) {
								m_Handler.sendEmptyMessage(MSG_SHOW_TAKEOFF_HELP);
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
						if (objTouched.PlaneType == 1) {
							objTouched.setBitmap(redPlane, blackPlaneBig);
						} else if (objTouched.PlaneType == 2)
							objTouched.setBitmap(redPlane2, blackPlaneBig2);
						else if (objTouched.PlaneType == 3)
							objTouched.setBitmap(redPlane3, blackPlaneBig3);
						else if (objTouched.PlaneType == 4)
							objTouched.setBitmap(redPlane4, blackPlaneBig4);
						objTouched = null;

					}
				}

			}

		}

		/**
		 * Commits a ground route that ended in a zone: plays the runway sound, thins the route and
		 * appends three points 5 px apart leading out of the zone, below a fuel bay, right of a
		 * terminal, left of a workshop or up from a runway zone, then sends the plane to the first
		 * point and ends the gesture.
		 */
		public void landed2(float x, float y) {

			if (runway1 != null)
				runway1.start();

			objTouched.Picked_land = true;

			objTouched.routes = DouglasPeuckerReduction(objTouched.routes, Double.valueOf(2));

			if (objTouched.event_place == 2) {

				if (objTouched.flg_fuel1) {
					// Example: fuel bay 1 at 800x480 spans x 208-252 and ends at y 436, giving
					// points (230, 436), (230, 441) and (230, 446).
					int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;

					RouteNates node1 = new RouteNates(mid_point, objTouched.tempZone1Y2);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(mid_point, objTouched.tempZone1Y2 + 5);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(mid_point, objTouched.tempZone1Y2 + 10);
					objTouched.routes.add(node3);

				}
				if (objTouched.flg_fuel2) {

					int mid_point = (objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2;

					RouteNates node1 = new RouteNates(mid_point, objTouched.tempZone2Y2);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(mid_point, objTouched.tempZone2Y2 + 5);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(mid_point, objTouched.tempZone2Y2 + 10);
					objTouched.routes.add(node3);

				}

				if (objTouched.flg_fuel3) {
					int mid_point = (objTouched.tempZone3X1 + objTouched.tempZone3X2) / 2;

					RouteNates node1 = new RouteNates(mid_point, objTouched.tempZone3Y2);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(mid_point, objTouched.tempZone3Y2 + 5);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(mid_point, objTouched.tempZone3Y2 + 10);
					objTouched.routes.add(node3);

				}

			} else if (objTouched.event_place == 1) {
				if (objTouched.flg_terminal1) {
					int mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2;

					RouteNates node1 = new RouteNates(objTouched.tempZone1X2, mid_point);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(objTouched.tempZone1X2 + 5, mid_point);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(objTouched.tempZone1X2 + 10, mid_point);
					objTouched.routes.add(node3);

				} else if (objTouched.flg_terminal2) {
					int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;

					RouteNates node1 = new RouteNates(objTouched.tempZone2X2, mid_point);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(objTouched.tempZone2X2 + 5, mid_point);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(objTouched.tempZone2X2 + 10, mid_point);
					objTouched.routes.add(node3);

				}
			} else if (objTouched.event_place == 3) {

				if (objTouched.flg_work_shop1) {
					int mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2;
					RouteNates node1 = new RouteNates(objTouched.tempZone1X1, mid_point);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(objTouched.tempZone1X1 - 5, mid_point);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(objTouched.tempZone1X1 - 10, mid_point);
					objTouched.routes.add(node3);

				} else if (objTouched.flg_work_shop2) {
					int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
					RouteNates node1 = new RouteNates(objTouched.tempZone1X1, mid_point);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(objTouched.tempZone1X1 - 5, mid_point);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(objTouched.tempZone1X1 - 10, mid_point);
					objTouched.routes.add(node3);

				}
			}
			if (objTouched.event_place == 0) {
				if (objTouched.flg_runway1) {

					// Runway points climb from the zone's top edge, e.g. zone 1 at 800x480 gives x
					// 296 and y 288, 283, 278.
					int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;

					RouteNates node1 = new RouteNates(mid_point, objTouched.tempZone1Y1);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(mid_point, objTouched.tempZone1Y1 - 5);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(mid_point, objTouched.tempZone1Y1 - 10);
					objTouched.routes.add(node3);

				}

				if (objTouched.flg_runway2) {

					int mid_point = (objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2;

					RouteNates node1 = new RouteNates(mid_point, objTouched.tempZone2Y1);
					objTouched.routes.add(node1);

					RouteNates node2 = new RouteNates(mid_point, objTouched.tempZone2Y1 - 5);
					objTouched.routes.add(node2);

					RouteNates node3 = new RouteNates(mid_point, objTouched.tempZone2Y1 - 10);
					objTouched.routes.add(node3);

				}
			}

			// The route is not empty here: landed returns early on an empty route, and three
			// points were just appended.
			objTouched.Xf = objTouched.routes.get(0).posX;
			objTouched.Yf = objTouched.routes.get(0).posY;

			objTouched.mPaint.setStrokeWidth(0);
			objTouched.mPaint.setPathEffect(null);
			// update_flag false lets updatePhysics move the plane again.
			objTouched.update_flag = false;
			if (objTouched.PlaneType == 1) {
				objTouched.setBitmap(redPlane, blackPlaneBig);
			} else if (objTouched.PlaneType == 2)
				objTouched.setBitmap(redPlane2, blackPlaneBig2);
			else if (objTouched.PlaneType == 3)
				objTouched.setBitmap(redPlane3, blackPlaneBig3);
			else if (objTouched.PlaneType == 4)
				objTouched.setBitmap(redPlane4, blackPlaneBig4);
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
		 * Air routing, called on each move: a point inside landing zone 1 or 2 commits through
		 * landing2. Otherwise the plane stays free to fly, and a point below a third of the height
		 * scraps the route and ends the gesture, e.g. below y 160 on a 480-high screen.
		 */
		public void landing(float x, float y, float dx, float dy) {

			if ((objTouched.PlaneType == 1 || objTouched.PlaneType == 2 || objTouched.PlaneType == 3 || objTouched.PlaneType == 4)
					&& !objTouched.routes.isEmpty()) {
				if (objTouched.flgGoforLand == false) {
					objTouched.flag_landing1 = false;
					objTouched.flag_landing2 = false;

					if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1
							&& y <= objTouched.tempZone1Y2) {
						objTouched.flag_landing1 = true;
						landing2(x, y);
					} else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2 && y >= objTouched.tempZone2Y1
							&& y <= objTouched.tempZone2Y2) {
						objTouched.flag_landing2 = true;
						landing2(x, y);
					} else {
						// Outside any zone the plane is not held, so it keeps flying while the
						// route grows.
						objTouched.Picked_land = false;

						objTouched.setTouched(false);

						if (y > (screen_height / 3)) {
							objTouched.linedrawing = false;
							objTouched.routes.clear();
							if (objTouched.PlaneType == 1) {
								objTouched.setBitmap(redPlaneBig, blackPlaneBig);
							} else if (objTouched.PlaneType == 2)
								objTouched.setBitmap(redPlaneBig2, blackPlaneBig2);
							else if (objTouched.PlaneType == 3)
								objTouched.setBitmap(redPlaneBig3, blackPlaneBig3);
							else if (objTouched.PlaneType == 4)
								objTouched.setBitmap(redPlaneBig4, blackPlaneBig4);
							objTouched = null;
						}

					}

				}
			}

		}

		/**
		 * Commits a landing: appends three points 5, 10 and 15 px below the chosen zone's bottom
		 * edge at its middle, sets flgGoforLand so updatePhysics watches for the route end, shows
		 * the good-job message and ends the gesture; it also retires the landing help.
		 */
		public void landing2(float x, float y) {

			if (runway1 != null)
				runway1.start();

			flg_landing_help = false;
			objTouched.Picked_land = true;

			objTouched.routes = DouglasPeuckerReduction(objTouched.routes, Double.valueOf(2));

			if (objTouched.flag_landing1) {

				int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;
				RouteNates node2 = new RouteNates(mid_point, objTouched.tempZone1Y2 + 5);
				objTouched.routes.add(node2);

				RouteNates node3 = new RouteNates(mid_point, objTouched.tempZone1Y2 + 10);
				objTouched.routes.add(node3);

				RouteNates node4 = new RouteNates(mid_point, objTouched.tempZone1Y2 + 15);
				objTouched.routes.add(node4);

			} else if (objTouched.flag_landing2) {
				int mid_point = (objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2;
				RouteNates node2 = new RouteNates(mid_point, objTouched.tempZone2Y2 + 5);
				objTouched.routes.add(node2);

				RouteNates node3 = new RouteNates(mid_point, objTouched.tempZone2Y2 + 10);
				objTouched.routes.add(node3);

				RouteNates node4 = new RouteNates(mid_point, objTouched.tempZone2Y2 + 15);
				objTouched.routes.add(node4);

			}

			objTouched.mPaint.setStrokeWidth(0);
			objTouched.mPaint.setPathEffect(null);
			objTouched.flgGoforLand = true;

			if (objTouched.PlaneType == 1) {
				objTouched.setBitmap(redPlaneBig, blackPlaneBig);
			} else if (objTouched.PlaneType == 2)
				objTouched.setBitmap(redPlaneBig2, blackPlaneBig2);
			else if (objTouched.PlaneType == 3)
				objTouched.setBitmap(redPlaneBig3, blackPlaneBig3);
			else if (objTouched.PlaneType == 4)
				objTouched.setBitmap(redPlaneBig4, blackPlaneBig4);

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
		 * Thins a route: keeps both ends, recursively keeps any point farther from the chord than
		 * the tolerance, and returns the kept points in their original order; lists under three
		 * points come back unchanged. Example with tolerance 2: (0,0), (5,3), (10,0) keep all
		 * three, while (0,0), (5,1), (10,0) become (0,0), (10,0).
		 */
		public ArrayList<RouteNates> DouglasPeuckerReduction(ArrayList<RouteNates> Points, Double Tolerance) {
			if (Points == null || Points.size() < 3)
				return Points;

			int firstPoint = 0;
			int lastPoint = Points.size() - 1;
			List<Integer> pointIndexsToKeep = new ArrayList<Integer>();

			// Add the first and last index to the keepers
			pointIndexsToKeep.add(firstPoint);
			pointIndexsToKeep.add(lastPoint);

			DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance, pointIndexsToKeep);

			List<RouteNates> returnPoints = new ArrayList<RouteNates>();
			// Indices are collected in recursion order, so sorting restores route order.
			Collections.sort(pointIndexsToKeep);
			for (int index : pointIndexsToKeep) {

				returnPoints.add(Points.get(index));
			}

			// The cast holds because returnPoints is built as an ArrayList.
			return (ArrayList<RouteNates>) returnPoints;
		}

		/**
		 * Finds the point between firstPoint and lastPoint farthest from their chord; if it is
		 * beyond the tolerance it is kept and each half is handled the same way. If the two ends
		 * coincide the distance is NaN, which never compares greater, so that span keeps no inner
		 * points.
		 */
		private void DouglasPeuckerReduction(List<RouteNates> points, int firstPoint, int lastPoint, Double tolerance,
				List<Integer> pointIndexsToKeep) {
			Double maxDistance = 0.0;
			int indexFarthest = 0;

			for (int index = firstPoint; index < lastPoint; index++) {
				Double distance = PerpendicularDistance(points.get(firstPoint), points.get(lastPoint), points.get(index));
				if (distance > maxDistance) {
					maxDistance = distance;
					indexFarthest = index;
				}
			}

			if (maxDistance > tolerance && indexFarthest != 0) {
				// Add the largest point that exceeds the tolerance
				pointIndexsToKeep.add(indexFarthest);

				DouglasPeuckerReduction(points, firstPoint, indexFarthest, tolerance, pointIndexsToKeep);
				DouglasPeuckerReduction(points, indexFarthest, lastPoint, tolerance, pointIndexsToKeep);
			}
		}

		/**
		 * Example: ends (0,0) and (10,0) with point (5,3) give area 15, base 10 and height 15 / 10
		 * * 2 = 3.
		 */
		public Double PerpendicularDistance(RouteNates Point1, RouteNates Point2, RouteNates Point) {
			// Area = |(1/2)(x1y2 + x2y3 + x3y1 - x2y1 - x3y2 - x1y3)| *Area of triangle
			// Base = sqrt((x1-x2)^2 + (y1-y2)^2) *Base of Triangle*
			// Area = .5*Base*H *Solve for height
			// Height = Area/.5/Base

			Double area = Math.abs(.5
					* (Point1.posX * Point2.posY + Point2.posX * Point.posY + Point.posX * Point1.posY - Point2.posX
							* Point1.posY - Point.posX * Point2.posY - Point1.posX * Point.posY));
			Double bottom = Math.sqrt(Math.pow(Point1.posX - Point2.posX, 2)
					+ Math.pow(Point1.posY - Point2.posY, 2));
			Double height = area / bottom * 2;

			return height;
		}

		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		/**
		 * A new loop thread starts each time the surface is created; surfaceDestroyed only clears
		 * its run flag, so the thread ends after its current pass.
		 */
		public void surfaceCreated(SurfaceHolder holder) {
			_thread = new TutorialThread(getHolder(), this, m_Handler);
			_thread.setRunning(true);
			_thread.start();
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			_thread.setRunning(false);
		}

		/**
		 * Near-miss test: on each axis, one plane's far edge plus 10 px must fall within the
		 * other's span. Example: x 100 and 140, both 40 wide, give 100 + 40 + 10 = 150 inside
		 * 140-180. A hit on both axes plays the warning sound and links the two planes to each
		 * other.
		 */
		public void warningCheck(PlaneClassCashModeSnow obj1, PlaneClassCashModeSnow obj2) {

			final int tolerance = 10;
			boolean first = false, second = false;

			if ((obj1.getX() + obj1.getBitmap().getWidth() + tolerance >= obj2.getX() && obj1.getX() + obj1.getBitmap().getWidth()
					+ tolerance <= obj2.getX() + obj2.getBitmap().getWidth())
					|| (obj2.getX() + obj2.getBitmap().getWidth() + tolerance >= obj1.getX() && obj2.getX()
							+ obj2.getBitmap().getWidth() + tolerance <= obj1.getX() + obj1.getBitmap().getWidth()))

				first = true;

			if ((obj1.getY() + obj1.getBitmap().getHeight() + tolerance >= obj2.getY() && obj1.getY() + obj1.getBitmap().getHeight()
					+ tolerance <= obj2.getY() + obj2.getBitmap().getHeight())
					|| (obj2.getY() + obj2.getBitmap().getHeight() + tolerance >= obj1.getY() && obj2.getY()
							+ obj2.getBitmap().getHeight() + tolerance <= obj1.getY() + obj1.getBitmap().getHeight()))

				second = true;

			if (first && second) {
				if (warningsound != null)
					warningsound.start();
				obj1.flgWarning = true;
				obj2.flgWarning = true;
				obj1.warningObject = obj2;
				obj2.warningObject = obj1;
			}

		}

		private void RemoveWarning(PlaneClassCashModeSnow obj) {

		}

		/**
		 * Collision test like warningCheck but with half sizes and no margin: x 100 and 115 with
		 * 40-wide sprites give 100 + 20 = 120 inside 115-135. On a hit both planes explode, the
		 * storm bonus is lost, the dialog title is set and the loop's crash sequence starts.
		 */
		public void crashCheck(PlaneClassCashModeSnow obj1, PlaneClassCashModeSnow obj2) {

			boolean first2 = false, second2 = false;

			if ((obj1.getX() + obj1.getBitmap().getWidth() / 2 >= obj2.getX() && obj1.getX() + obj1.getBitmap().getWidth() / 2 <= obj2
					.getX()
					+ obj2.getBitmap().getWidth() / 2)
					|| (obj2.getX() + obj2.getBitmap().getWidth() / 2 >= obj1.getX() && obj2.getX()
							+ obj2.getBitmap().getWidth() / 2 <= obj1.getX() + obj1.getBitmap().getWidth() / 2))

				first2 = true;

			if ((obj1.getY() + obj1.getBitmap().getHeight() / 2 >= obj2.getY() && obj1.getY() + obj1.getBitmap().getHeight() / 2 <= obj2
					.getY()
					+ obj2.getBitmap().getHeight() / 2)
					|| (obj2.getY() + obj2.getBitmap().getHeight() / 2 >= obj1.getY() && obj2.getY()
							+ obj2.getBitmap().getHeight() / 2 <= obj1.getY() + obj1.getBitmap().getHeight() / 2))

				second2 = true;

			if (first2 && second2) {
				if (crash != null)
					crash.start();
				obj1.flgcrash = true;
				obj2.flgcrash = true;

				obj1.mPath.reset();
				obj2.mPath.reset();

				obj1.setBitmap(boombitmap, boombitmap);

				obj2.setBitmap(boombitmap, boombitmap);
				StormPoints = false;
				life_lost.setTitle("Chance Lost: Planes Collided. ");

				_thread.crashCounter = 0;
				flgPause = true;
				flgIsCrashed = true;
			}

		}

		public void showmsg() {

		}

	}

	private Paint mDot;

}
