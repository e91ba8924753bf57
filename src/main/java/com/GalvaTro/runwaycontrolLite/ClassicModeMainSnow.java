/*
 * Runs one snow-map round of a plane-routing game on a SurfaceView. Planes enter from the screen
 * edges, the player drags a path to a landing strip and then to a service zone or runway, and each
 * plane that leaves through the top after take-off scores a point. surfaceCreated starts
 * TutorialThread, which holds the surface-holder lock while it calls CustomView.updatePhysics at a
 * fixed 25 ticks per second and then onDraw. Touch handling takes the same lock. Flags such as
 * flgPause, flgIsCrashed and flgStorm are shared, and dialogs are requested by posting codes to
 * m_Handler. Score thresholds start snow storms that pay a bonus, and crashes cost lives until the
 * round ends in PlayAgain.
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

/**
 * Activity that owns the round's shared state: clocks, score, lives, sound players, storm flags
 * and the dialogs. The game thread, the touch handler and the dialog callbacks all read and write
 * these fields.
 */
public class ClassicModeMainSnow extends Activity {
	public CheckBox dontShowAgain, dontShowAgain2;
	public CheckBox StormCheckBox,StormCheckBox2;
	double aggrX;
	double aggrY;
	SharedPreferences AchL1;
	SharedPreferences.Editor AchEditor;
	public boolean flgIsCrashed;
	boolean flgCrashed;
	int check;
	int crashed;
	/**
	 * Paused time subtracted from the storm clock. The storm dialog sets it to 0 and the lost-life
	 * dialog sets it to the length of the latest pause, so it holds one pause rather than a
	 * running total like pauseTime.
	 */
	long pauseTimeSnow = 0;
	/**
	 * Arms the once-a-minute extra plane. updatePhysics spends it at second 35 by setting it to 0
	 * and re-arms it at second 30, so the extra spawn fires on only one tick per minute.
	 */
	int add_plane_counter = 1;
	public int score = 0;
	public int life_count = 3;
	/**
	 * life_bonuss grants a life when score reaches this mark and raises the mark by 50, so lives
	 * are added at 50, 100, 150 and so on.
	 */
	public int life_increse_on = 50;
	public static final int MSG_LOSTLIFE = 0;
	String ach_text;
	boolean backgroundSoundflag = true;
	boolean clickSound = true;
	public MediaPlayer achievement;
	public MediaPlayer landsound, crash, warningsound, runway1, runway2,
			helipad, backgroundSound;
	public boolean flgfps = true;
	boolean fpsflag = true;
	public static final String PREFS_PRIVATE = "ClassicMode";
	public static final String PREFS_NAME = "MyPrefsFile1";
	public ImageView _txt;
	public String difficulty_Level = "easy";
	long start = System.currentTimeMillis();
	int plane_landed = 0;
	private SharedPreferences prefsPrivate;
	SharedPreferences myPrefs;
	public Bitmap hi_score, hi_score2, life_bonus;
	private Bitmap boombitmap, arrivalsmall, arrivallarge, pause, play, ply, frwd;
	public static Bitmap fuel_b, terminal_b, workshop_b, runway_b, seek1, seek2,
			seek3, seek4, seek5, seekg;
	CustomView _panelView;
	public int add_plane_to_surface = 20;
	/**
	 * Target number of planes in play. addPlanesByChkSize tops the list up to this value every
	 * tick, and the difficulty table in updatePhysics raises it as the round goes on.
	 */
	int max = 2;
	int predir = 2;
	int highscore = 0;
	/**
	 * Slide offset in pixels of the new-high-score banner. It grows by 5 per frame once score
	 * passes highscore, and the value 0 marks the frame that plays the achievement sound.
	 */
	int cou = 0;
	/**
	 * X positions of the two snow layers. During a storm updatePhysics moves both left 5 px per
	 * tick, and onDraw wraps them back to the right edge until the storm is told to stop.
	 */
	int snowCounter = 0;
	int snowCounter2 = 0;
	boolean snowflag = false;
	int lives = 3;
    int seconds;
    /**
     * Static, so it outlives this activity instance; onDestroy sets it back to 0 before the next
     * round.
     */
    static int minutes;
	/**
	 * Score that triggers the next storm. snowcheck doubles it each time it is reached, so storms
	 * are requested at 10, 20, 40, 80 and so on.
	 */
	int snowcome = 10;
	public boolean flgPause = false;
	boolean flgLifeIncrease;
	int lifeIncreaseCounter;
	/**
	 * Total paused milliseconds subtracted from the round clock. It is static, so onDestroy resets
	 * it, or the next round would start with this round's pauses already subtracted.
	 */
	static long pauseTime = 0;
    String AdPlace = "ClassicModeMainSnow";
	/**
	 * onDraw refreshes startpause on every unpaused frame and endpause on every paused one, so
	 * endpause - startpause is the length of the current pause. Each resume path adds it to
	 * pauseTime. Example: if the last running frame was at 10000 ms and paused frames ran until
	 * 14000 ms, the pause adds 4000 ms.
	 */
	long endpause, startpause;
	protected static final int DIALOG_PAUSED_ID = 0;
	protected static final int MSG_SHOW_LANDING_HELP = 1;
	protected static final int MSG_SHOW_TERMINAL_HELP = 2;
	protected static final int MSG_SHOW_FUEL_HELP = 3;
	protected static final int MSG_SHOW_MAINTAINENCE_HELP = 4;
	protected static final int MSG_BUYPRO = 8;
	private static final int DIALOGE_HELP_LANDING = 1;
	protected static final int MSG_SHOW_TAKEOFF_HELP = 5;

	/**
	 * These flags choose which image the help dialog shows. m_Handler clears all five and sets one
	 * before showing it. flg_landing_help also gates the landing help in updatePhysics, and
	 * landing2 clears it after the first accepted landing.
	 */
	public boolean flg_landing_help = true;
	public boolean flg_fuel_help = false;
	public boolean flg_terminal_help = false;
	public boolean flg_maintenance_help = false;
	public boolean flg_takeoff_help = false;

	/**
	 * Round time since start minus pauses. onDraw splits it into seconds (0–59) and minutes, and
	 * these drive plane spawning and the difficulty steps.
	 */
	long miliseconds = 0, milisecondsSnow = 0;
	int secondsSnow = 0, minutesSnow = 0;
	long emergencymilliseconds = 0;
	long emergencyStart = System.currentTimeMillis();
	boolean GameSpeed = true;
	boolean terminalUnlock = false;
	boolean workshopUnlock = false;
	boolean fuel1Unlock = false;
	boolean terminalClicked = false;
	boolean fuelClicked = false;
	boolean workshopClicked = false;
	boolean runwayClicked = false;
	int randm = 0;
	Random r = new Random();
	public AlertDialog alertStorm, alertAddPoints;
	/**
	 * Moment the current storm began. Storm time is measured from it, minus pauseTimeSnow.
	 */
	long startSnow=0;
	String code;
	/**
	 * flgStorm marks an active storm. flgStopStorm is raised when the storm clock reaches a
	 * multiple of 15 seconds. After that the snow layers stop wrapping, and the storm ends once
	 * both have scrolled off the left edge.
	 */
	boolean flgStopStorm=false;
	boolean flgStorm=false;
	int addcounter = 0;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {

		case DIALOG_PAUSED_ID:
			dialog = new Dialog(this);
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialoge_layout);

			final float scale = getResources().getDisplayMetrics().density;
			int pixels_width = (int) (320 * scale + 0.5f);
			int pixels_height = (int) (50 * scale + 0.5f);
			final Button main_menu = (Button) dialog
					.findViewById(R.id.btn_mainmenu);
			final Button resume = (Button) dialog
					.findViewById(R.id.btn_resume);
			final Button btn_background_music = (Button) dialog
					.findViewById(R.id.btn_music);
			final Button btn_sound_effect = (Button) dialog
					.findViewById(R.id.btn_sound);			
			final ImageView sound_on_off = (ImageView) dialog.findViewById(R.id.sound_icon);
			final ImageView music_on_off = (ImageView) dialog.findViewById(R.id.music_icon);

			// The icons start from the stored prefs, so they match whatever the toggles last
			// wrote.
			this.backgroundSoundflag = myPrefs.getBoolean(
					"backgroundSound", true);
			if (this.backgroundSoundflag) {
				music_on_off.setBackgroundResource(R.drawable.musicbton);
			} else {	
				music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
			}

			this.clickSound = myPrefs.getBoolean(
					"clickSound", true);
			if (this.clickSound) {
				sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
			} else {	
				sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
			}

			resume.setOnClickListener(new android.view.View.OnClickListener() {

				public void onClick(View v) {
					resume.setBackgroundResource(R.drawable.resumeon);

					// Adds the length of this pause to pauseTime so the round clock leaves it out,
					// then unpauses. onDraw only advances the clock while flgPause is false.
					pauseTime = pauseTime + (endpause - startpause);
					flgPause = false;
					removeDialog(DIALOG_PAUSED_ID);
				}
			});
			btn_sound_effect.setOnClickListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {
					// The toggle goes by the stored pref, not the field. Turning effects on
					// rebuilds every effect player from its raw resource. Turning them off stops
					// each player and drops the achievement player, and every playback site checks
					// for null.
					clickSound = myPrefs.getBoolean("clickSound", true);
					if (!clickSound) {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnon);;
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
						crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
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
						if (warningsound != null)
							warningsound.stop();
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
						achievement = null;
					}

				}
			});
			btn_background_music.setOnClickListener(new android.view.View.OnClickListener() {

				public void onClick(View v) {
					// Turning music on creates a fresh looping player from the music resource and
					// starts it. Turning it off only stops the current player.
					backgroundSoundflag = myPrefs.getBoolean(
							"backgroundSound", true);

					if (!backgroundSoundflag) {
						music_on_off.setBackgroundResource(R.drawable.musicbton);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", true);
						prefsEditor.commit();
						backgroundSound = new MediaPlayer();										
						try {
							backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
							backgroundSound.setLooping(true); // Set looping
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
			main_menu.setOnClickListener(new android.view.View.OnClickListener() {

				public void onClick(View v) {
					// Saves the best score and the landed total before the activity finishes.
					save_score();
					main_menu.setBackgroundResource(R.drawable.mainmenuon);
					finish();
					removeDialog(DIALOG_PAUSED_ID);
				}
			});

			break;
		case DIALOGE_HELP_LANDING:
            
			// Shared help dialog. Its image comes from the first help flag that is set, checked in
			// the order landing, fuel, maintenance, terminal, takeoff.
			final Dialog help_dialog = new Dialog(this);
			help_dialog.setCancelable(false);
			help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			help_dialog.setContentView(R.layout.dialoge_help);

			final ImageView bg_help  = (ImageView) help_dialog.findViewById(R.id.help_bg);
			final Button btn_ok      = (Button) help_dialog.findViewById(R.id.btn_help_dialoge_ok);
			final CheckBox chkb_dont_show = (CheckBox)   help_dialog.findViewById(R.id.chkbox_dont_show_help);

			if (flg_landing_help) {
				bg_help.setBackgroundResource(R.drawable.help_landing);
			} else if (flg_fuel_help) {
				bg_help.setBackgroundResource(R.drawable.help_fuel);
			} else if (flg_maintenance_help) {
				bg_help.setBackgroundResource(R.drawable.help_maintenence);
			} else if (flg_terminal_help) {
				bg_help.setBackgroundResource(R.drawable.help_terminal);
			} else if (flg_takeoff_help) {
				bg_help.setBackgroundResource(R.drawable.help_takeoff);
			}

			// Checking "don't show" writes the matching show_*_help pref as false, and unchecking
			// writes it as true. landed() reads these prefs before counting wrong paths, and
			// updatePhysics reads show_landing_help.
			chkb_dont_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {        

				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {      
					if (!isChecked) {
						if (flg_landing_help) {
							myPrefs.edit().putBoolean("show_landing_help", true).commit();
						} else if (flg_fuel_help) {
							myPrefs.edit().putBoolean("show_fuel_help", true).commit();
						} else if (flg_maintenance_help) {
							myPrefs.edit().putBoolean("show_maintenance_help", true).commit();
						} else if (flg_terminal_help) {
							myPrefs.edit().putBoolean("show_terminal_help", true).commit();
						} else if (flg_takeoff_help) {
							myPrefs.edit().putBoolean("show_takeoff_help", true).commit();
						} 
					} else {
						if (flg_landing_help) {
							myPrefs.edit().putBoolean("show_landing_help", false).commit();
						} else if (flg_fuel_help) {
							myPrefs.edit().putBoolean("show_fuel_help", false).commit();
						} else if (flg_maintenance_help) {
							myPrefs.edit().putBoolean("show_maintenance_help", false).commit();
						} else if (flg_terminal_help) {
							myPrefs.edit().putBoolean("show_terminal_help", false).commit();
						} else if (flg_takeoff_help) {
							myPrefs.edit().putBoolean("show_takeoff_help", false).commit();
						} 
					}
				}
			});
			btn_ok.setOnClickListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {

					// Resumes the same way the pause dialog does. It clears once_show_landing_help
					// whichever help was shown, and updatePhysics needs that pref to be true
					// before it offers landing help.
					pauseTime = pauseTime + (endpause - startpause);

					flgPause = false;
					myPrefs.edit().putBoolean("once_show_landing_help",false).commit();
					removeDialog(DIALOGE_HELP_LANDING);
				}
			});
			dialog = help_dialog;
		
			break;
		default:
			break;
		}

		return dialog;
	}
	/**
	 * Reloads myPrefs before saving. The best score and the landed total are only written when
	 * this round's score is at least the best read when the view was built.
	 */
	protected void save_score() {
		myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        
		if (minutes > 10) {
			if (myPrefs.getBoolean("Rate_app_check", true) == true) {
				myPrefs.edit().putBoolean("Rate_app_check", true).commit();
			}
		}
		// Example: a stored best of 12, a total of 40, and a round score of 15 with 9 landings
		// writes a best of 15 and a total of 49. A lower score changes nothing, not even the
		// total.
		if (score >= highscore) {
			int tscore = 0;
			prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor1 = prefsPrivate.edit();
			tscore = prefsPrivate.getInt("TOTAL_LANDED_SnowMap", tscore);
			tscore += plane_landed;
			prefsPrivateEditor1.putInt("KEY_PRIVATE_SnowMap", score);
			prefsPrivateEditor1.putInt("TOTAL_LANDED_SnowMap", tscore);
			if (backgroundSound != null) {
				backgroundSound.stop();
			}
			prefsPrivateEditor1.commit();

		}
	}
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
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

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
	 * Starts at 0, so the onResume that follows onCreate does nothing extra. onPause sets it to 1,
	 * and every later resume reopens the pause dialog and restarts the music.
	 */
	int pause_1st_skip=0;
	@Override
	public void onPause() {
		pause_1st_skip=1;
		if (backgroundSound != null) {
			backgroundSound.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// onPause only paused the player, so it is released and a new looping one is created. The
		// game is left paused behind the pause dialog until the player resumes it.
		if(pause_1st_skip==1)
		{
			myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
			clickSound = myPrefs.getBoolean("clickSound", true);

			if (backgroundSoundflag) {
				if (backgroundSound != null) {
					backgroundSound.release();
				}
				try {
					backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);

					backgroundSound.setLooping(true); // Set looping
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

	}


	@Override
	protected void onStart()
	{
		// Opens an analytics session tied to this activity, with logging off and HTTPS on; onStop
		// ends the session.
		super.onStart();
		// Start the Flurry session for this activity.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
	}
	@Override
	protected void onStop()
	{
		super.onStop();
		// Stop the session.
		FlurryAgent.onEndSession(this);
	}


	/**
	 * The window, screen size, prefs, sounds and the three dialogs are all set up before the
	 * CustomView is built, and the view's surface then starts the game thread.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full screen, screen kept on, shown over the lock screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);


		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The screen size goes into Options before CustomView is created, because CustomView
		// computes its field initializers, including the zone bounds, from Options.screen_width
		// and screen_height at construction.
		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();
		Options.screen_height = height;
		Options.screen_width = width;


		// Loads the stored rank index and the unlock flags. current_ach decides which score
		// threshold check_achivment_to_unlock tests.
		AchL1 = getSharedPreferences("R.values.AchLvl1", MODE_PRIVATE);
		current_ach = AchL1.getInt("Ach", 0);
		terminalUnlock = AchL1.getBoolean("terminaldubai", false);
		workshopUnlock = AchL1.getBoolean("workshopdubai", false);
		fuel1Unlock = AchL1.getBoolean("fuel1dubai", false);
		AchEditor = AchL1.edit();

		myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
		fpsflag = myPrefs.getBoolean("fpsflag", true);
		this.difficulty_Level = myPrefs.getString("level", "easy");
		clickSound = myPrefs.getBoolean("clickSound", true);

		// Effect players exist only when sound effects are on, and every playback site checks for
		// null.
		if (this.clickSound) {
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

		// MediaPlayer.create returns a prepared player, so start can follow it directly.
		if (backgroundSoundflag) {
			backgroundSound = new MediaPlayer();
			try {
				backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
				backgroundSound.setLooping(true); // Set looping
				if (backgroundSound != null) {
					backgroundSound.start();
				}
			} catch (Exception e) {
			}

		}

		if (!fpsflag) {
			flgfps = false;
		}

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		// Inflate the layout

		LayoutInflater adbInflater = LayoutInflater.from(this);

		View eulaLayout = adbInflater.inflate(R.layout.stormcheckbox, null);

		dontShowAgain = (CheckBox) eulaLayout.findViewById(R.id.skip);
		StormCheckBox = (CheckBox) eulaLayout.findViewById(R.id.stormcheckbox);
		adb.setCancelable(false);
		adb.setView(eulaLayout);

		adb.setTitle("Attention");
		adb.setMessage("Storm is comming.\nPlay safe & if you get passed by the storm safely\nyou will be rewarded Bonus Points.\nBest of Luck!");

		// Continue stores both checkboxes and then starts the storm. It resets the storm clock and
		// its pause offset, sets StormPoints so a crash-free storm pays the bonus, and places the
		// snow layers one and two screen widths to the right.
		adb.setPositiveButton("Continue",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor;

						if (StormCheckBox.isChecked()){
							editor = settings.edit();
							editor.putString("StormSettings", "off");
							editor.commit();
						}else
						{
							editor = settings.edit();
							editor.putString("StormSettings", "on");
							editor.commit();
						}

						if (dontShowAgain.isChecked()) {
							editor = settings.edit();
							editor.putString("skipMessage", "checked");
							editor.commit();
						} else {
							editor = settings.edit();
							editor.putString("skipMessage", "Not checked");
							editor.commit();
						}
						if (backgroundSound != null) {
							backgroundSound.start();
						}
						pauseTime = pauseTime + (endpause - startpause);                    
                        pauseTimeSnow=0;
						flgPause = false;
						startSnow=System.currentTimeMillis();
						StormPoints=true;
						flgStorm=true;
						flgStopStorm=false;							
						snowCounter = Options.screen_width;
						snowCounter2 = Options.screen_width * 2;

					}
				});




		// Shown by the AddPoints message after score has already been raised by 5. Continue stores
		// its checkboxes and unpauses.
		AlertDialog.Builder adb2 = new AlertDialog.Builder(this);
		// Inflate the layout

		LayoutInflater adbInflater2 = LayoutInflater.from(this);

		View eulaLayout2 = adbInflater2.inflate(R.layout.addbonuspoints, null);

		dontShowAgain2 = (CheckBox) eulaLayout2.findViewById(R.id.skip2);
		StormCheckBox2 = (CheckBox) eulaLayout2.findViewById(R.id.addpoints);
		adb2.setCancelable(false);
		adb2.setView(eulaLayout2);

		adb2.setTitle("Congratulations");

		adb2.setMessage("You Have Passed The Snow Storm Successfully Bonus Points Added.\nHave Fun!");

		adb2.setPositiveButton("Continue",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
						SharedPreferences.Editor editor;

						if (StormCheckBox2.isChecked()){
							editor = settings.edit();
							editor.putString("StormSettings", "off");
							editor.commit();
						}else
						{
							editor = settings.edit();
							editor.putString("StormSettings", "on");
							editor.commit();
						}

						if (dontShowAgain2.isChecked()) {
							editor = settings.edit();
							editor.putString("skipMessage2", "checked");
							editor.commit();
						} else {
							editor = settings.edit();
							editor.putString("skipMessage2", "Not checked");
							editor.commit();
						}
						if (backgroundSound != null) {
							backgroundSound.start();
						}
						pauseTime = pauseTime + (endpause - startpause);

						flgPause = false;


					}
				});



		// Shown by MSG_LOSTLIFE once a crash has cost a life. Continue removes any pause dialog,
		// adds the pause to the round clock, restarts the emergency timer and clears flgIsCrashed,
		// which sends TutorialThread back to calling updatePhysics.
		AlertDialog.Builder alt_life = new AlertDialog.Builder(this);
		alt_life.setMessage("Get a life on every 50 points scored.")
		.setCancelable(false)
		.setNeutralButton("Continue",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int id) {
				removeDialog(DIALOG_PAUSED_ID);
				pauseTime = pauseTime
						+ (endpause - startpause);              
				pauseTimeSnow = endpause - startpause;
				flgPause = false;
				emergencyStart = System.currentTimeMillis();
				flgIsCrashed = false;
			}
		});

		// The dialogs are built once here and shown later from m_Handler on the UI thread.
		alertStorm = adb.create();
		alertAddPoints = adb2.create();
		life_lost = alt_life.create();
		life_lost.setTitle("Chance Lost: Planes Collided. ");
		life_lost.setIcon(R.drawable.icon);
		mDot = new Paint();
		mDot.setColor(Color.RED);
		mDot.setStrokeWidth(2);
		// The view's constructor loads all bitmaps and adds the first planes; StartVersusPanel
		// then puts it on screen.
		_panelView = new CustomView(this);
		StartVersusPanel();
	}

	AlertDialog life_lost;

	private FrameLayout li;
	private RelativeLayout rl;

	/**
	 * Stacks the full-screen game view under a small frame aligned bottom-right, which the ad
	 * library fills. The frame is added after the view, so it draws on top.
	 */
	private void StartVersusPanel() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		FrameLayout.LayoutParams panel_ViewParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		rl = new RelativeLayout(this);
		rl.setLayoutParams(layoutParams);

		if (_panelView != null)
			_panelView.setLayoutParams(panel_ViewParams);
		try {
			rl.addView(_panelView);
		} catch (Exception e) {
		}

		li = new FrameLayout(this);
		RelativeLayout.LayoutParams linearParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		linearParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		li.setLayoutParams(linearParams2);
		rl.addView(li);
		
		setContentView(rl);
		TenlogixAds.onCreate((Activity) this, (FrameLayout) li, AdPlace, null);			

	}
	/**
	 * display_ach blocks a second rank-up until onDraw clears it after about 41 frames, and
	 * counter_to_display_ach counts those frames.
	 */
	int current_ach = 0;
	int counter_to_display_ach = 0;
	boolean display_ach = false;

	private void unlock_of_ach(int i) {
	}



	int workZone1X1 = 0, workZone1X2 = 0, workZone1Y1 = 0, workZone1Y2 = 0;
	private Paint mDot;
	Random rand = new Random();
	Random rand2 = new Random();
	Random rand3 = new Random();
	float d1 = 0, d2 = 0;
	double deltaX = 0;
	double deltaY = 0;
	boolean setInitials = false;
	double Slope = 0;

	@Override
	public void onDestroy() {

		super.onDestroy();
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

			pause = null;
			play = null;
			frwd = null;
			ply = null;

			minutes = 0;
			pauseTime = 0;
		} catch (Exception e) {

		}
		System.gc();

	}

	/**
	 * Game surface. It holds the plane list and zone geometry, advances the game in updatePhysics,
	 * draws in onDraw and turns touch drags into routes. Its size fields are copied from Options
	 * at construction.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {
		public int screen_width = Options.screen_width;
		public int screen_height = Options.screen_height;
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
		 * Margins used by landed(): a ground route point left of 5% or right of 95% of the width,
		 * or above 5% or below 95% of the height, counts as a wrong path. A width of 800 gives 40
		 * and 760.
		 */
		private int restrictedX1 = (int) (0.05 * screen_width);
		private int restrictedX2 = (int) (0.95 * screen_width);
		private int restrictedY1 = (int) (0.05 * screen_height);
		private int restrictedY2 = (int) (0.95 * screen_height);
		private int restrictedX_RightSide = (int) (0.85 * screen_width);
		private int restrictedX_LeftSide = (int) (0.15 * screen_width);
		private float sleep;
		public boolean flgdraged = true;


		private int fps;
		private String missedmsg;
		private boolean flgmissedmsg;
		private boolean flgpathmsg;
		private int planetype;
		private int pscore1;
		private int emv;

		/**
		 * Every plane in play. Touch handling, updatePhysics, onDraw and the thread's crash
		 * cleanup all change or read it while holding the surface-holder lock.
		 */
		public ArrayList<PlaneClassClassicModeSnow> flying_Objects = null;
		public PlaneClassClassicModeSnow helicopter = null;
		public int x_index = 0, y_index = 0, index = 0;
		public int direction = 0,direction2 = 0 ;
		int Arrivaly = 0;
		int Arrivalx = 0;
		public boolean flgfirst = true;
		public boolean flgsecond = true;
		public boolean flgLine = true;
		public boolean flgModes = false;
		public boolean flgPlayAgain = true;
		public boolean flgdelta = true;

		public Bitmap yellowPlane;
		private Bitmap yellowPlaneglow;
		public Bitmap yellowPlaneBig;
		private Bitmap yellowPlaneglowBig;
		private Bitmap blackPlaneBig;

		private TutorialThread _thread;
		public Bitmap lock;
		public Bitmap background;
		private Bitmap goodJob, landingZoneMissed, wrongpath,chances;
		Bitmap snow, snow2;

		public Paint mBitmapPaint, fpsPaint;
		private Paint rectPaint, msgPaint,msgPaint2, ePaint;

		public Bitmap bitmap;
		public float lineX;
		public float lineY;
		public boolean flgMissedLandingZone = false,flgGoodJob = false,flgWrongPath = false;

		/**
		 * Frame counter for the good-job, missed-zone and wrong-path messages. Each message runs
		 * for 80 frames, and raising a new message sets the counter back to 0.
		 */
		int counter = 0;
		int counter1 = 0;
		int counter2 = 0;
		int msgcounter = 0;
		private String msg = "";
		private int pointcounter = 0;
		private int pointmcounter = 21;

		private final Paint tPaint = new Paint();
		DashPathEffect dashPath;


		/**
		 * Reads the stored best score, loads and scales the bitmaps, sets up the paints, and seeds
		 * the list with two planes: one built here from the right edge and one added by addPlanes.
		 */
		public CustomView(Context cxt) {
			super(cxt);
			getHolder().addCallback(this);
			setFocusable(true);



			prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
			// Read once per view. The HUD and the banner compare against this value, not the one
			// save_score writes later.
			highscore = prefsPrivate.getInt("KEY_PRIVATE_SnowMap",
					pscore1);
			rand = new Random();
			rand2 = new Random();
			rand3 = new Random();

			flying_Objects = new ArrayList<PlaneClassClassicModeSnow>();

			// Getting Images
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
					R.drawable.newhighscore);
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
			frwd = BitmapFactory
					.decodeResource(getResources(), R.drawable.frwd);
			lock = BitmapFactory.decodeResource(getResources(),
					R.drawable.locked);

			goodJob = BitmapFactory.decodeResource(getResources(), R.drawable.goodjob);
			landingZoneMissed = BitmapFactory.decodeResource(getResources(), R.drawable.landingzonemissed);
			wrongpath = BitmapFactory.decodeResource(getResources(), R.drawable.wrongpath);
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
					R.drawable.life1);
			snow= BitmapFactory.decodeResource(getResources(),
					R.drawable.snow);
			snow2= BitmapFactory.decodeResource(getResources(),
					R.drawable.snow);
			PlaneClassClassicModeSnow objYellow;
			// Built with the same argument order addPlanes uses: start at the right edge at a
			// quarter of the height, target at the left edge at the same height.
			objYellow = new PlaneClassClassicModeSnow(
					BitmapFactory.decodeResource(getResources(),
							R.drawable.redplanebig),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.plane2rightbbig), screen_width,
							screen_height / 4, 0, screen_height / 4, 1);
			objYellow.Arrivalx = screen_width - pause.getWidth();
			objYellow.Arrivaly = screen_height / 4;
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

			// Screens from 301 to 359 px wide get 10 px text; all other widths get 20 px.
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

			bitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.xmax);
			bitmap = Bitmap.createScaledBitmap(bitmap, screen_width,
					screen_height, true);

			snow = Bitmap.createScaledBitmap(snow, screen_width,
					screen_height, true);

			snow2 = Bitmap.createScaledBitmap(snow2, screen_width,
					screen_height, true);
			tPaint.setColor(Color.WHITE);
			fpsPaint.setColor(Color.BLACK);

			// The snow layers start one and two screen widths right of the origin, fully off
			// screen.
			snowCounter = screen_width;
			snowCounter2 = screen_width*2;
			

			addPlanes();
		}

		@Override
		public void onDraw(Canvas cnv) {


			try {


				cnv.drawBitmap(bitmap, 0, 0, null);				
				
				// The bonus icon rises one pixel per frame from mid-screen for 100 frames. Frame 1
				// restarts the achievement sound. stop() then prepare() is needed because a
				// stopped MediaPlayer must be prepared before it can start again.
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
							if (achievement != null&& !achievement.isPlaying()) {
								achievement.start();
							}
						}
						if (life_bonus != null) {

							cnv.drawBitmap(life_bonus,
									screen_width / 2, screen_height / 2 -lifeIncreaseCounter, mBitmapPaint);
						}
					} else if (lifeIncreaseCounter > 50 && lifeIncreaseCounter <= 100) {
						if (life_bonus != null) {
							cnv.drawBitmap(life_bonus,
									screen_width / 2, screen_height / 2 -lifeIncreaseCounter, mBitmapPaint);
						}
					} else {
						flgLifeIncrease = false;
						lifeIncreaseCounter = 0;
					}
				}

				// Each message runs for 80 frames and is drawn 5 px higher during frames 20–40 and
				// 60–80, so it bobs. At the boundary values both branches run in one frame.
				// Good-job and missed-zone exclude each other.
				if (flgGoodJob) {
					flgMissedLandingZone = false;
					flgWrongPath = false;

					if ((msgcounter >= 0 && msgcounter <= 20) || (msgcounter >= 40 && msgcounter <= 60)) {
						cnv.drawBitmap(goodJob, screen_width/2,screen_height/3, null);
						msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(goodJob, screen_width/2,(screen_height/3)-5, null);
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
						cnv.drawBitmap(landingZoneMissed, screen_width/2,screen_height/3, null);
						msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(landingZoneMissed, screen_width/2,(screen_height/3)-5, null);
						msgcounter++;
					}
					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
						flgWrongPath = false;
					}
				}

				// Checked separately from the pair above, so a wrong-path message clears the other
				// two.
				if (flgWrongPath) {
					flgGoodJob = false;
					flgMissedLandingZone = false;
					if ((msgcounter >= 0 && msgcounter <= 20) || (msgcounter >= 40 && msgcounter <= 60)) {

						cnv.drawBitmap(wrongpath, screen_width/2,screen_height/3, null);
						msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
						cnv.drawBitmap(wrongpath, screen_width/2,(screen_height/3)-5, null);
						msgcounter++;
					}
					if (msgcounter > 80) {
						flgGoodJob = false;
						flgMissedLandingZone = false;
						flgWrongPath = false;
					}
				}
				// Example: start at 0, now 130000 ms and 10000 ms paused gives 120000 ms, so
				// minutes is 2 and seconds is 0. startpause is refreshed here, so a pause that
				// begins next frame is measured from this moment.
				if (!flgPause) {
					miliseconds = System.currentTimeMillis() - start
							- pauseTime;
					seconds = (int) (miliseconds / 1000f);
					minutes = (seconds / 60);
					seconds = seconds % 60;
					startpause = System.currentTimeMillis();
					emergencymilliseconds = System.currentTimeMillis()
							- emergencyStart;
					if(flgStorm){				
						// Storm time leaves out paused time through pauseTimeSnow. secondsSnow
						// wraps at 60 like the round clock.
						milisecondsSnow = System.currentTimeMillis() - startSnow
						- pauseTimeSnow;  		
					secondsSnow = (int) (milisecondsSnow / 1000f);
					minutesSnow = (secondsSnow / 60);
					secondsSnow = secondsSnow % 60;
					
					// The storm starts to end after every 15 seconds
					if ((secondsSnow != 0) && (secondsSnow % 15 == 0)) {  					
						flgStopStorm=true;
					}				
					}

				} else if (flgPause) {
					// Updated on every paused frame, so when a resume path reads it, it holds the
					// last paused moment.
					endpause = System.currentTimeMillis();
				}


				// Drawn only when the fps pref is on. The value shown is the tick rate the thread
				// passes to updatePhysics.
				if (flgfps) {
					if (screen_width > 480) {
						cnv.drawRect(0, 0, 100, 30, rectPaint);
					}

					cnv.drawText("FPS : " + fps, 0, 20, tPaint);

				}
				cnv.drawRect((int) (screen_width * 0.74), 0,
						(int) (screen_width * 0.74) + 180, 30, rectPaint);

				// Shows the larger of score and the stored best, so a new best appears before it
				// is saved.
				if (score < highscore) {
					cnv.drawText("High Score : " + highscore,
							(int) (screen_width * 0.74) + 10, 20, tPaint);
				} else {
					cnv.drawText("High Score : " + score,
							(int) (screen_width * 0.74) + 10, 20, tPaint);
				}

				// Draw Score
				cnv.drawRect((int) (screen_width * 0.74), (float) 40,
						(int) (screen_width * 0.74) + 160, 70, rectPaint);
				cnv.drawText("Score : " + score, (int) (screen_width * 0.74) + 10, 60,
						tPaint);

				// ply is drawn while GameSpeed is true and frwd otherwise. The touch handler flips
				// GameSpeed and the plane speed together.
				if (GameSpeed) {
					if (ply != null) {
						cnv.drawBitmap(ply, 0, screen_height - ply.getHeight(), mBitmapPaint);					
					}
				} else {
					if (frwd != null) {
						cnv.drawBitmap(frwd, 0, screen_height - frwd.getHeight(), mBitmapPaint);
					}
				}			

				if (!flgPause) { 
					if (pause != null) {
						cnv.drawBitmap(pause, screen_width - pause.getWidth(), screen_height - pause.getHeight(), mBitmapPaint);		
					}
				} else if (play != null) {
					cnv.drawBitmap(play, screen_width - play.getWidth(), screen_height - play.getHeight(), mBitmapPaint);

				}


				if (chances != null) {
					cnv.drawBitmap(chances,  screen_width/2-chances.getWidth(),  screen_height/2-chances.getHeight(), mBitmapPaint);    
				}
				
				cnv.drawText(" X " + life_count,  screen_width/2, screen_height/2-chances.getHeight()/2, fpsPaint);
				// Planes not yet on screen also draw their arrival marker, and every plane then
				// draws itself.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if (!flying_Objects.get(i).flgOnSurface) {
						flying_Objects.get(i).draw_Notification(cnv,arrivalsmall,arrivallarge);
					}

					flying_Objects.get(i).draw(cnv);

				}

				// Holds off the next rank-up in check_achivment_to_unlock for about 41 frames.
				if (display_ach) {
					if (counter_to_display_ach <= 40) {
						counter_to_display_ach++;
					} else {
						counter_to_display_ach = 0;
						display_ach = false;
					}

				}

				// Once score passes the stored best, the banner slides in from the right at x =
				// width - cou. With a width of 800 it reaches x 0 after 160 frames and keeps
				// moving left. cou == 0 plays the sound once.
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
							if (achievement != null&& !achievement.isPlaying()) {
								achievement.start();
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
				
				// snow is drawn while its x lies between -width and width, and snow2 while its x
				// lies between -width and twice the width. Outside those ranges each layer wraps
				// back to the right edge unless the storm is stopping. With a width of 800, the
				// first layer goes from 800 to -800 in 320 ticks, about 12.8 s.
				if(flgStorm)
				{
					if(snowCounter>=-screen_width && snowCounter<=screen_width ){
						cnv.drawBitmap(snow,snowCounter, 0, mBitmapPaint);
						
					}else
					{
						if(!flgStopStorm)						
						snowCounter=screen_width;					
					}
					
					if(snowCounter2>=-screen_width && snowCounter2<=screen_width*2 ){
						cnv.drawBitmap(snow2,snowCounter2, 0, mBitmapPaint);
						
					}else
					{
						if(!flgStopStorm)
						snowCounter2=screen_width;					
					}
					// When the storm is stopping and both layers are fully off the left edge, the
					// storm ends and the bonus message is posted to m_Handler.
					if(flgStopStorm && snowCounter < -screen_width && snowCounter2 < -screen_width)
					{
						flgStorm =false;
						m_Handler.sendEmptyMessage(AddPoints);
					}
				}
			} catch (Exception e) {

			}

		}


		/**
		 * One game tick, skipped entirely while paused. In order it runs collision checks,
		 * timeouts, spawning, difficulty, the help prompt, per-plane route and zone state,
		 * movement, the life bonus and the snow scroll. The parameters are only stored.
		 */
		public void updatePhysics(float sleepp, int fpss) {
			sleep = sleepp;
			fps = fpss;
			if (!flgPause) {
				// Each unordered pair is tested once, since in always starts above j, and only
				// when both planes are on screen and below the top 34% of the height.
				for (int j = 0; j < flying_Objects.size()-1; j++) {
					if(flying_Objects.get(j).flgOnSurface && flying_Objects.get(j).getY() > (int)(screen_height*0.34))
					{
						for (int in = j + 1; in < flying_Objects.size(); in++) {	
							if(flying_Objects.get(in).flgOnSurface && flying_Objects.get(in).getY() > (int)(screen_height*0.34))
							{
								warningCheck(flying_Objects.get(j),flying_Objects.get(in));
								crashCheck(flying_Objects.get(j),flying_Objects.get(in));
							}
								
								
						}
					}
				}
				
				// A plane whose own seconds counter reaches 31 without a landing flag crashes as
				// if it had collided. It becomes an explosion, loses its route, starts
				// TutorialThread's crash sequence from tick 0 and forfeits the storm bonus.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if (flying_Objects.get(i).seconds >= 31
							&& !flying_Objects.get(i).flag_landing1 && !flying_Objects.get(i).flag_landing2) {
						flying_Objects.get(i).flgcrash = true;
						flying_Objects.get(i).mPath.reset();
						flying_Objects.get(i).setBitmap(boombitmap, boombitmap);
						flying_Objects.get(i).routes.clear();
						flying_Objects.get(i).crashed = true;
						life_lost.setTitle("Chance Lost : Unable To Land Plane On Time");
						_thread.crashCounter = 0;
						flgPause = true;
						flgIsCrashed = true;
						StormPoints=false;
					}
				}

				// Besides topping up to max, one extra plane is added each minute. seconds runs
				// 0–59, so the % 35 test with seconds > 0 means second 35 and the % 30 test means
				// second 30. Example: extra plane at 0:35, re-armed at 1:30, next at 1:35.
				addPlanesByChkSize();
				if (seconds % 35 == 0 && add_plane_counter != 0 && seconds > 0) {
					add_plane_counter = 0;
					addPlanes();
				}
				if (seconds % 30 == 0 && add_plane_counter == 0 && seconds > 0) {
					add_plane_counter++;
				}
				// Each step needs an exact minute and second, which holds for every tick of that
				// second and sets the same value each time. Easy and normal climb to 10 planes by
				// 12:00; hard climbs faster, to 15 by 10:00.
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
					if (minutes == 1 && seconds == 0) {
						max = 3;
					}

					// Planes Count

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
			
				// Landing help is offered once per round, after the first plane in the list has
				// lived more than 5 seconds, unless either pref has turned it off.
				if(!flying_Objects.isEmpty())
				{
					if(flying_Objects.get(0).seconds > 5)
					{
						if (flg_landing_help && myPrefs.getBoolean("show_landing_help", true) && myPrefs.getBoolean("once_show_landing_help", true)) {
							flg_landing_help = false;
							m_Handler.sendEmptyMessage(MSG_SHOW_LANDING_HELP);
						}
					}
				}			

				// A plane counts as on screen once its position is strictly inside the screen
				// bounds. Until then the collision pass ignores it and onDraw shows its arrival
				// marker.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if (!flying_Objects.get(i).flgOnSurface) {
						if (flying_Objects.get(i).getX() > 0 && flying_Objects.get(i).getX() < screen_width && flying_Objects.get(i).getY() > 0 && flying_Objects.get(i).getY() < screen_height) {
							flying_Objects.get(i).flgOnSurface = true;
						}						
					}	

					// A taking-off plane switches to the large bitmap once it climbs above 34% of
					// the height.
					if (flying_Objects.get(i).flag_take_off) {
						if(flying_Objects.get(i).getY() < (int) (Options.screen_height * 0.34)) {											
							flying_Objects.get(i).setBitmap(yellowPlaneBig, blackPlaneBig);

						}

					}
					// Destination zones are recomputed every tick from event_place. On an 800×480
					// screen, event_place 1 gives zone 1 at x 696–744, y 187–235. event_place 2
					// has three zones along the bottom, 3 has two near the left edge, and 0 and 20
					// use the two runway strips at 60–66% and 28–34% of the height.
					if (flying_Objects.get(i).event_place == 1) {
						flying_Objects.get(i).flg_draw_terminal_sign = true;
						flying_Objects.get(i).tempZone1X1 = (int) (0.87 * screen_width);
						flying_Objects.get(i).tempZone1X2 = (int) (0.93 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.39 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.49 * screen_height);
						// Second Zone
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
						// Second Zone
						flying_Objects.get(i).tempZone2X1 = (int) (0.47 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.53 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.86 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.91 * screen_height);
						// third Zone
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
						// Second Zone
						flying_Objects.get(i).tempZone2X1 = (int) (0.08 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.14 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.66 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.8 * screen_height);
					} else if (flying_Objects.get(i).event_place == 20) {

						flying_Objects.get(i).tempZone1X1 = (int) (screen_width * 0.34);
						flying_Objects.get(i).tempZone1X2 = (int) (0.4 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.28 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (screen_height * 0.34);
						flying_Objects.get(i).tempZone2X1 = (int) (0.61 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.67 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.28 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (screen_height * 0.34);
					} else if (flying_Objects.get(i).event_place == 0) {
						flying_Objects.get(i).flg_draw_runway_sign = true;
						flying_Objects.get(i).tempZone1X1 = (int) (screen_width * 0.34);
						flying_Objects.get(i).tempZone1X2 = (int) (0.4 * screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int) (0.6 * screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int) (0.66 * screen_height);
						flying_Objects.get(i).tempZone2X1 = (int) (0.61 * screen_width);
						flying_Objects.get(i).tempZone2X2 = (int) (0.67 * screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int) (0.6 * screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int) (0.66 * screen_height);

					}
					// Called once per plane per tick, so a rank-up can happen within the same tick
					// as the score change.
					check_achivment_to_unlock();
					// A plane sent to land that has reached the end of its route enters landing
					// mode once, which plays the landing sound and counts a landing.
					if (flying_Objects.get(i).PlaneType == 1) {
						if (flying_Objects.get(i).flgGoforLand
								&& flying_Objects.get(i).x_index == flying_Objects.get(i).routes
								.size()) {
							flying_Objects.get(i).mPath.reset();

							// Landing
							if (!flying_Objects.get(i).flgLandingMode
									&& !flying_Objects.get(i).Landed_flag) {	
								if (landsound != null) {
									landsound.start();
								}
								flying_Objects.get(i).setBitmap(yellowPlane,blackPlaneBig);
								flying_Objects.get(i).flgLandingMode = true;
								flying_Objects.get(i).linedrawing = true;
								plane_landed++;
							}
							// Once the plane rolls below 57% of the height with no service flag
							// set, it stops moving (update_flag), takes its next destination from
							// event_place1, steps x_index past the route end, and sets the flag
							// for that destination.
							if (flying_Objects.get(i).getY() > (int) (0.57 * screen_height)
									&& flying_Objects.get(i).flgLandingMode
									&& !flying_Objects.get(i).fuel_flg
									&& !flying_Objects.get(i).workshop_flg
									&& !flying_Objects.get(i).terminal_flg)

							{
								flying_Objects.get(i).update_flag = true;
								flying_Objects.get(i).Landed_flag = true;
								flying_Objects.get(i).flgLandingMode = false;
								flying_Objects.get(i).event_place = flying_Objects
										.get(i).event_place1;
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
						// A route that ends in a fuel, terminal or workshop zone starts servicing:
						// the seek bar turns on, the plane stops, seek_check keeps
						// GetTouchedObject from picking it, and the zone's sign is hidden.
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
						}

						else if (flying_Objects.get(i).runway_flg && flying_Objects.get(i).x_index != 0
								&& flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size()
								&& flying_Objects.get(i).Picked_land) {
							// It is a runway
							flying_Objects.get(i).update_flag = false;
							// A route that ends on a runway switches to take-off. update_flag
							// stays false, so the move loop keeps updating the plane.
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flag_take_off = true;
							flying_Objects.get(i).flg_draw_runway_sign = false;
							flying_Objects.get(i).flgtakeoffspeed = true;
						} 
						// A landed plane whose route ended without reaching a zone is held in
						// place. Its route is cleared and it is marked touched, so the move loop
						// skips it until the player drags it again.
						if (flying_Objects.get(i).x_index != 0
								&& flying_Objects.get(i).x_index == flying_Objects
								.get(i).routes.size()
								&& flying_Objects.get(i).Landed_flag
								&& !flying_Objects.get(i).Picked_land
								&& !flying_Objects.get(i).flag_take_off) {

							flying_Objects.get(i).routes.clear();
							flying_Objects.get(i).mPath.reset();
							flying_Objects.get(i).setTouched(true);
						}

						// Planes that left through the top after take-off are removed and scored.
						// The element that shifts into slot i is not visited until the next tick.
						if (flying_Objects.get(i).runway_flg
								&& flying_Objects.get(i).getY() < -25) {
							flying_Objects.remove(i);
							score++;
						}
					}
				}

				for (int i = 0; i < flying_Objects.size(); i++) {
					// Move the planes that are not being held by the player

					if (!flying_Objects.get(i).isTouched() && !flying_Objects.get(i).update_flag) {
						flying_Objects.get(i).update(screen_width, screen_height);
					}
				}
				life_bonuss();

				// Both layers scroll 5 px per tick, the same rate whatever the frame rate.
				if(flgStorm)
				{
					snowCounter=snowCounter - 5;
					snowCounter2=snowCounter2 - 5;
				}				
				snowcheck();
			}
		}

		// Add a plane while fewer than the current maximum are in play
		private void addPlanesByChkSize() {
			if (flying_Objects.size() < max) {
				addPlanes();
			}
		}
		/**
		 * Runs on the game thread. The storm itself is started on the UI thread by m_Handler,
		 * which may show the storm dialog first.
		 */
		private void snowcheck()
		{
			if (score >= snowcome) {
				snowcome *= 2;
				m_Handler.sendEmptyMessage(MSG_STORM);
			}
		}

		/**
		 * Advances the stored rank by at most one step per call, and only while no rank message is
		 * showing. Rank n (0–19) needs a score of at least 100·(n+1), then 2200 and 2500 for the
		 * last two. Example: stored rank 3 and score 420 writes rank 4 with the title CONTROLLER.
		 * The score is this round's, so each rank must be reached within a single round.
		 */
		private void check_achivment_to_unlock() {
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

		}

		/**
		 * Grants at most one life per call. It is called every tick, so a jump of more than 50
		 * points is caught up over the following ticks. Example: score 50 gives a fourth life and
		 * moves the mark to 100.
		 */
		private void life_bonuss() {
			if (score >= life_increse_on) {
				life_increse_on = life_increse_on + 50;
				life_count++;

			}

		}

		// Plane Counter Checked Directions Start Location
		private void addPlanes() {
			

			// Entry sides rotate 0 → 1 → 2 → 3 → 0. Direction 0 starts just beyond the right edge
			// at a quarter of the height and heads left. Direction 1 starts at the left edge at a
			// quarter of the height, and 2 and 3 at the left edge at a sixth. Arrivalx places the
			// arrival marker one pause-icon width inside the entry edge.
			if (direction == 0) {
					direction++;
					mX = screen_width + pause.getWidth()*2;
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
			
			
			// planetype keeps its default of 0 in this class, so each call adds exactly one plane.
			if (planetype == 0) {
				PlaneClassClassicModeSnow objYellow;
				objYellow = new PlaneClassClassicModeSnow(yellowPlaneBig,
						blackPlaneBig, mX, mY, Xf, Yf, 1);
				objYellow.Arrivalx = Arrivalx;
				objYellow.Arrivaly = Arrivaly;
				flying_Objects.add(objYellow);
			}
			

		}

		/**
		 * Returns the first pickable plane whose bitmap, padded by 15 px on every side around its
		 * position, contains the touch, and marks it touched. Planes that are landing, taking off
		 * or in service are skipped. Example: a 40×40 bitmap at (100,100) accepts x and y from 65
		 * to 135.
		 */
		private PlaneClassClassicModeSnow GetTouchedObject(
				final float eventX, final float eventY) {
			PlaneClassClassicModeSnow objTouched = null;
			for (int i = 0; i < flying_Objects.size(); i++) {
				if (!flying_Objects.get(i).flgLandingMode
						&& !flying_Objects.get(i).flag_take_off
						&& !flying_Objects.get(i).seek_check) {
					final float x = flying_Objects.get(i).getX();
					final float y = flying_Objects.get(i).getY();
					final Bitmap bitmap = flying_Objects.get(i).getBitmap();
					if (eventX >= (x - bitmap.getWidth() / 2 - 15)
							&& eventX <= (bitmap.getWidth() / 2 + x + 15)
							&& eventY >= (y - bitmap.getHeight() / 2 - 15)
							&& eventY <= (bitmap.getHeight() / 2 + y + 15)) {
						objTouched = flying_Objects.get(i);
						objTouched.setTouched(true);
						break;
					}
				}
			}
			return objTouched;
		}

		// Variables for drawline and collision
		float mX, mY, Xf, Yf;
		/**
		 * Touch-down and release points of the current drag. Move events measure their distance
		 * from the down point.
		 */
		private float down_mX, down_mY, up_Xf, up_Yf;
		/**
		 * The plane being dragged. It is set on touch-down and cleared on release, or earlier when
		 * landed or landing accepts or rejects the route; after that the rest of the drag is
		 * ignored.
		 */
		PlaneClassClassicModeSnow objTouched = null;

		@Override
		public boolean onTouchEvent(final MotionEvent evnt) {
			synchronized (getHolder()) {

			if (evnt.getAction() == MotionEvent.ACTION_DOWN) {

				down_mX = evnt.getX();
				down_mY = evnt.getY();
				// A touch in the bottom-right pause icon pauses the game; once paused, the rest of
				// this touch-down does nothing.
				if (down_mX > (screen_width - pause.getWidth())
						&& down_mY > (screen_height - pause.getHeight())) {
					if (flgPause == false) {
						showDialog(DIALOG_PAUSED_ID);
						flgPause = true;
					}
				}
				if (!flgPause) {

					// The bottom-left corner toggles speed. gamespeed is static on the plane
					// class, so the new value applies to every plane at once.
					if (down_mX < (play.getWidth())
							&& down_mY > (screen_height - play.getHeight())
							&& GameSpeed) {
						GameSpeed = false;
						PlaneClassClassicModeSnow.gamespeed = 1;
					} else if (down_mX < (play.getWidth())
							&& down_mY > (screen_height - play.getHeight())
							&& !GameSpeed) {
						GameSpeed = true;
						PlaneClassClassicModeSnow.gamespeed = 2;
					}

					lineX = down_mX;
					lineY = down_mY;

					objTouched = GetTouchedObject(down_mX, down_mY);

				}

				// A new drag discards the old route and landing intent. The plane gets a fresh
				// dashed Path starting at the finger and an empty route list, and the glow bitmap
				// marks the selection.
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
							objTouched.setBitmap(yellowPlaneglowBig, blackPlaneBig);	
						}
					}
				}

			} else if (evnt.getAction() == MotionEvent.ACTION_MOVE) {
				final float x = evnt.getX();
				final float y = evnt.getY();

				x_index = 0;
				// Points are recorded once the finger is 5 px or more from the down point on
				// either axis. The distance is measured from touch-down, not from the last point,
				// so after that every move event adds a point.
				final float dx = Math.abs(evnt.getX() - down_mX);
				final float dy = Math.abs(evnt.getY() - down_mY);

				// Planes on the ground are routed to service or runway zones by landed(). Planes
				// in the air follow the finger, and landing() checks whether the path reaches a
				// landing strip.
				if (objTouched != null && !objTouched.flgcrash
						&& objTouched.Landed_flag) {
					if (dx >= 5 || dy >= 5) {
						if (objTouched != null && !objTouched.flgcrash) {
							// Routes Allotment
							final RouteNates obj = new RouteNates((int) x,
									(int) y);
							objTouched.routes.add(obj);
							landed(x, y);
						}
					}
				} else {
					if (dx >= 5 || dy >= 5) {
						if (objTouched != null && !objTouched.flgcrash) {
							// Routes Allotment
							final RouteNates obj = new RouteNates(
									(int) evnt.getX(), (int) evnt.getY());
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
			} else if (evnt.getAction() == MotionEvent.ACTION_UP) {
				x_index = 0;
				if (objTouched != null && !objTouched.flgcrash) {
					up_Xf = evnt.getX();
					up_Yf = evnt.getY();

					// Releasing below the top third cancels any landing pick.
					if (up_Yf > screen_height / 3) {
						objTouched.Picked_land = false;
						objTouched.flgLandingMode = false;
					}
					boolean z = objTouched.Landed_flag;
					// The route is simplified with a 2 px tolerance before the plane follows it.
					if (!objTouched.routes.isEmpty()) {
						objTouched.routes = DouglasPeuckerReduction(
								objTouched.routes, 2d);
					}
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

						// A landed plane released with no zone flag and an empty route stays held.
						// With a route, it heads to the first point and resumes moving.
						if (!objTouched.flg_runway1 && !objTouched.flg_runway2
								&& !objTouched.flg_fuel1 && !objTouched.flg_fuel2
								&& !objTouched.flg_fuel3
									&& !objTouched.flg_terminal1
									&& !objTouched.flg_terminal2
									&& !objTouched.flg_work_shop1
									&& !objTouched.flg_work_shop2
									&& objTouched.Landed_flag && objTouched.routes.isEmpty()) {

								objTouched.flgNotMOVE_ON_LINE = true;
								objTouched.setTouched(true);
								objTouched.flgdelta = false;									
								
							} else if (objTouched.Landed_flag
									&& !objTouched.routes.isEmpty()) {
								
								objTouched.Xf = objTouched.routes.get(0).posX;
								objTouched.Yf = objTouched.routes.get(0).posY;
								objTouched.setTouched(false);
								objTouched.update_flag=false;								
							}
							
							// A plane still above 34% of the height is always released to keep
							// flying. The same 34% line gates collision checks and the take-off
							// bitmap in updatePhysics.
							if (objTouched.getY() < (int)(0.34 * Options.screen_height)) {								
								objTouched.setTouched(false);								
							}

						
					}

					objTouched.mPaint.setStrokeWidth(0);								
					flgmissedmsg = true;
					objTouched.flglandmsg=false;
					flgpathmsg = false;
					objTouched.mPaint.setPathEffect(null);
					objTouched = null;
				}
			}

			}
			return true;
		}


		/**
		 * Called on each move for a plane on the ground. Zone flags are cleared first, so only the
		 * zone under the current finger point counts. A hit calls landed2, which ends the drag. A
		 * miss inside a forbidden area discards the route and holds the plane. The forbidden areas
		 * are the top 34%, outside the 5–95% margins, and the two runway strips at x 34–40% and
		 * 61–67% above 60% of the height.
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
				
			if (objTouched.PlaneType == 1) {
				if (!objTouched.routes.isEmpty() ) {
					if (objTouched.event_place == 1 && !objTouched.flgGoforLand) {

						// Landed on Zone 1
						if (x >= objTouched.tempZone1X1
								&& x <= objTouched.tempZone1X2
								&& y >= objTouched.tempZone1Y1
								&& y <= objTouched.tempZone1Y2) {
							objTouched.flg_terminal1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);

						} else if (x >= objTouched.tempZone2X1
								&& x <= objTouched.tempZone2X2
								&& y >= objTouched.tempZone2Y1
								&& y <= objTouched.tempZone2Y2) {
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

							// Example at 800×480: the runway strips are x between 272 and 320 and
							// between 488 and 536, for y above 288. The margins leave x 40–760 and
							// y 24–456.
							if (y < (int)(Options.screen_height * 0.34) || x < restrictedX1 || x > restrictedX2  || y < restrictedY1  || y > restrictedY2 ||
									(x > (int)(Options.screen_width * 0.34)
											&& x < (int)(0.4 * Options.screen_width)
											&& y < (int)(Options.screen_height * 0.6))
											|| (x > (int)(0.61 * Options.screen_width)
													&& x < (int)(0.67 * Options.screen_width)
													&& y < (int)(Options.screen_height * 0.6)))
						
							{
								flgWrongPath = true;
								// The third wrong path for this plane opens the terminal help, if
								// its pref is still on, and the count starts again.
								if (myPrefs.getBoolean("show_terminal_help", true)) {
									objTouched.wrongpath_counter++;
									if (objTouched.wrongpath_counter == 3) {
										m_Handler.sendEmptyMessage(MSG_SHOW_TERMINAL_HELP);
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
								// Clearing objTouched ends the drag, so later move and release
								// events do nothing for this plane.
								objTouched = null;
							}

						}
					} else if (objTouched.event_place == 2	&& !objTouched.flgGoforLand) {

						// Landed on Zone 1
						if (x >= objTouched.tempZone1X1
								&& x <= objTouched.tempZone1X2
								&& y >= objTouched.tempZone1Y1
								&& y <= objTouched.tempZone1Y2) {
							// Fuel zones are tried in order 1, 2, 3, and the first zone containing
							// the point wins.
							objTouched.flg_fuel1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);
						} // Landed on Zone 2
						else if (x >= objTouched.tempZone2X1
								&& x <= objTouched.tempZone2X2
								&& y >= objTouched.tempZone2Y1
								&& y <= objTouched.tempZone2Y2) {
							objTouched.flg_fuel2 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);
						} // Landed on Zone 3
						else if (x >= objTouched.tempZone3X1
								&& x <= objTouched.tempZone3X2
								&& y >= objTouched.tempZone3Y1
								&& y <= objTouched.tempZone3Y2) {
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
							
							if (y < (int)(Options.screen_height * 0.34) || x < restrictedX1 || x > restrictedX2  || y < restrictedY1  || y > restrictedY2 ||
									(x > (int)(Options.screen_width * 0.34)
											&& x < (int)(0.4 * Options.screen_width)	&& y < (int)(Options.screen_height * 0.6))
											|| (x > (int)(0.61 * Options.screen_width)
													&& x < (int)(0.67 * Options.screen_width)
													&& y < (int)(Options.screen_height * 0.6)))

							{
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
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
							}
						}
					} else if (objTouched.event_place == 3
							&& !objTouched.flgGoforLand) {

						// Landed on Zone 1
						if (x >= objTouched.tempZone1X1
								&& x <= objTouched.tempZone1X2
								&& y >= objTouched.tempZone1Y1
								&& y <= objTouched.tempZone1Y2) {
							objTouched.flg_work_shop1 = true;
							objTouched.wrongpath_counter = 0;	
							landed2(x, y);
						} // land at zone 2
						else if (x >= objTouched.tempZone2X1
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
							
							if (y < (int)(Options.screen_height * 0.34) || x < restrictedX1 || x > restrictedX2  || y < restrictedY1  || y > restrictedY2 ||
									(x > (int)(Options.screen_width * 0.34)
											&& x < (int)(0.4 * Options.screen_width)
											&& y < (int)(Options.screen_height * 0.6))
											|| (x > (int)(0.61 * Options.screen_width)
													&& x < (int)(0.67 * Options.screen_width)

													&& y < (int)(Options.screen_height * 0.6)))
								
							{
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
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
							}
						}
					} else if (objTouched.event_place == 0
							&& !objTouched.flgGoforLand) {

						// Landed on Zone 1
						if (x >= objTouched.tempZone1X1
								&& x <= objTouched.tempZone1X2
								&& y >= objTouched.tempZone1Y1
								&& y <= objTouched.tempZone1Y2) {
							// Runway zones work like the service zones, but landed2 then points
							// the route upward for take-off.
							objTouched.flg_runway1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x, y);
						} // Landed on Zone 2
						else if (x >= objTouched.tempZone2X1
								&& x <= objTouched.tempZone2X2
								&& y >= objTouched.tempZone2Y1
								&& y <= objTouched.tempZone2Y2) {
							objTouched.flg_runway2 = true;
							objTouched.wrongpath_counter = 0;							
							landed2(x, y);
						} else {
							objTouched.Picked_land = false;
							objTouched.linedrawing = false;
							objTouched.flgdelta = true;
							objTouched.flgNotMOVE_ON_LINE = false;
							objTouched.flgDrawLine = true;
							flgWrongPath = false;

							if (y < (int)(Options.screen_height * 0.34) || x < restrictedX1 || x > restrictedX2  || y < restrictedY1  || y > restrictedY2 ||
									(x > (int)(Options.screen_width * 0.34)
											&& x < (int)(0.4 * Options.screen_width)
											&& y < (int)(Options.screen_height * 0.6))
											|| (x > (int)(0.61 * Options.screen_width)
													&& x < (int)(0.67 * Options.screen_width)

													&& y < (int)(Options.screen_height * 0.6)))

							{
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
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
							}
						}
					} 
				}
			}
		}

		/**
		 * Accepts a ground route. It marks the route picked, simplifies it, and appends three
		 * points 5 px apart leading out of the zone: below for fuel, right of the terminal, left
		 * of the workshop, and upward for the runway. It then points the plane at the route's
		 * first point and releases it.
		 */
		public void landed2(float x, float y) {
			if (runway1 != null)
				runway1.start();

			objTouched.Picked_land = true;
				objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2d);
				
				if (objTouched.event_place == 2) {
					// Landed on Zone 1
					if (objTouched.flg_fuel1) {
						// Example for fuel zone 1 at 800×480: x 208–252 gives a midpoint of 230
						// and Y2 is 436, so the points are (230,436), (230,441) and (230,446).
						final int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;
						RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone1Y2);
						objTouched.routes.add(obj2);

						obj2 = new RouteNates(mid_point,objTouched.tempZone1Y2 + 5);
						objTouched.routes.add(obj2);							

						obj2 = new RouteNates(mid_point,	objTouched.tempZone1Y2 + 10);
						objTouched.routes.add(obj2);
					}

					// Second Zone

					if (objTouched.flg_fuel2) {
						final int mid_point = (objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2;
						RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone2Y2);
						objTouched.routes.add(obj2);

						obj2 = new RouteNates(mid_point,objTouched.tempZone2Y2 + 5);
						objTouched.routes.add(obj2);							

						obj2 = new RouteNates(mid_point,objTouched.tempZone2Y2 + 10);
						objTouched.routes.add(obj2);
					}
					// Zone 3
					if (objTouched.flg_fuel3) {
						final int mid_point = (objTouched.tempZone3X1 + objTouched.tempZone3X2) / 2;
						RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone3Y2);
						objTouched.routes.add(obj2);

						obj2 = new RouteNates(mid_point, objTouched.tempZone3Y2 + 5);
						objTouched.routes.add(obj2);							

						obj2 = new RouteNates(mid_point,objTouched.tempZone3Y2 + 10);
						objTouched.routes.add(obj2);
					}

				} else if (objTouched.event_place == 1) {
					// Terminals
					if (objTouched.flg_terminal1) {
						final int mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2;
						RouteNates obj2 = new RouteNates(objTouched.tempZone1X2, mid_point);
						objTouched.routes.add(obj2);

						obj2 = new RouteNates(objTouched.tempZone1X2 + 5,mid_point);
						objTouched.routes.add(obj2);							

						obj2 = new RouteNates(objTouched.tempZone1X2 + 10,mid_point);
						objTouched.routes.add(obj2);
					}
					// Second Terminal
					else if (objTouched.flg_terminal2) {
						final int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
						RouteNates obj2 = new RouteNates(objTouched.tempZone2X2, mid_point);
						objTouched.routes.add(obj2);

						obj2 = new RouteNates(objTouched.tempZone2X2 + 5,	mid_point);
						objTouched.routes.add(obj2);							

						obj2 = new RouteNates(objTouched.tempZone2X2	+ 10,			mid_point);
						objTouched.routes.add(obj2);
					}

				} else if (objTouched.event_place == 3) {
					// Work Shops
					if (objTouched.flg_work_shop1) {
						final int mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2;
						RouteNates obj2 = new RouteNates(objTouched.tempZone1X1,mid_point);
						objTouched.routes.add(obj2);

						obj2 = new RouteNates(objTouched.tempZone1X1 - 5,mid_point);
						objTouched.routes.add(obj2);							

						obj2 = new RouteNates(objTouched.tempZone1X1 - 10,mid_point);
						objTouched.routes.add(obj2);
					} else if (objTouched.flg_work_shop2) {
						// Zone 2 shares zone 1's x range, since both are set from 8–14% of the
						// width, so zone 1's X1 gives the same points.
						final int mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2;
						RouteNates obj2 = new RouteNates(objTouched.tempZone1X1, mid_point);
						objTouched.routes.add(obj2);

						obj2 = new RouteNates(objTouched.tempZone1X1 - 5,mid_point);
						objTouched.routes.add(obj2);							

						obj2 = new RouteNates(objTouched.tempZone1X1 - 10,mid_point );
						objTouched.routes.add(obj2);
					}

				}
				if (objTouched.event_place == 0) {
					// Landed on Zone 1
					if (objTouched.flg_runway1) {
						// Runway points go up from the top of the zone, so the plane rolls toward
						// the top of the screen for take-off.
						final int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;
						RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1);
						objTouched.routes.add(obj2);
						obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1 - 5);
						objTouched.routes.add(obj2);							

						final RouteNates obj3 = new RouteNates(mid_point, objTouched.tempZone1Y1 - 10);
						objTouched.routes.add(obj3);
					}

					// Second Zone

					if (objTouched.flg_runway2) {
						final int mid_point = (objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2;
						RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone2Y1);
						objTouched.routes.add(obj2);

						obj2 = new RouteNates(mid_point, objTouched.tempZone2Y1 - 5);
						objTouched.routes.add(obj2);							

						final RouteNates obj3 = new RouteNates(mid_point,objTouched.tempZone2Y1 - 10);
						objTouched.routes.add(obj3);
					}
				}
				// The route is non-empty here because every zone branch reached through landed()
				// appends three points.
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
				objTouched.flglandmsg=false;
				objTouched = null;
			
		}

		/**
		 * Called on each move for a flying plane; the landing flags are cleared first. A point
		 * inside either zone hands over to landing2. A miss lets the plane keep flying toward the
		 * finger, but if the point is also below the top third, the route is dropped and the drag
		 * ends.
		 */
		public void landing(float x, float y, float dx, float dy) {
			if (objTouched.PlaneType == 1) {
				if (!objTouched.routes.isEmpty() && !objTouched.flgGoforLand) {
					objTouched.flag_landing1 = false;
					objTouched.flag_landing2 = false;
					if (x >= objTouched.tempZone1X1
							&& x <= objTouched.tempZone1X2
							&& (y >= objTouched.tempZone1Y1)
							&& (y <= objTouched.tempZone1Y2)) {
						objTouched.flag_landing1 = true;
						landing2(x, y);
					} else if ((x >= objTouched.tempZone2X1)
							&& (x <= objTouched.tempZone2X2)
							&& (y >= objTouched.tempZone2Y1)
							&& (y <= objTouched.tempZone2Y2)) {
						objTouched.flag_landing2 = true;
						landing2(x, y);
					} else {
						objTouched.Picked_land = false;					
						objTouched.setTouched(false);
						// At a height of 480 the line is 160: a miss at y 170 drops the route,
						// while a miss at y 150 keeps it.
						if (y > screen_height / 3) {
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
		 * Locks in a landing. Landing help is turned off for the round, and flgGoforLand tells
		 * updatePhysics to enter landing mode once the plane reaches the last route point. The
		 * good-job message starts.
		 */
		public void landing2(float x, float y) {					
			if (runway1 != null)
			runway1.start();
			
			flg_landing_help = false;			
			objTouched.Picked_land = true;
				objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2d);
				

				// Three points 5, 10 and 15 px below the zone on its centre line carry the plane
				// past the strip's lower edge.
				if (objTouched.flag_landing1) {
					final int mid_point = (objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2;
					RouteNates obj2 = new RouteNates(mid_point,	objTouched.tempZone1Y2 + 5);
					objTouched.routes.add(obj2);

					obj2 = new RouteNates(mid_point,objTouched.tempZone1Y2 + 10);
					objTouched.routes.add(obj2);							

					obj2 = new RouteNates(mid_point,objTouched.tempZone1Y2 + 15);
					objTouched.routes.add(obj2);							

				} else if (objTouched.flag_landing2) {
					// Landed on Zone 2
					final int mid_point = (objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2;
					RouteNates obj2 = new RouteNates(mid_point,	objTouched.tempZone2Y2 + 5);
					objTouched.routes.add(obj2);
					obj2 = new RouteNates(mid_point,	objTouched.tempZone2Y2 + 10);
					objTouched.routes.add(obj2);							
					obj2 = new RouteNates(mid_point,	objTouched.tempZone2Y2 + 15);
					objTouched.routes.add(obj2);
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
				objTouched.flglandmsg=false;
				objTouched = null;
			
		}

		/*
		 * Ramer Douglas Peucker Performance & Accuracy Reducing The Points on
		 * Drawing Routes
		 */

		/***
		 * Reduces a series of two-dimensional points.
		 * 
		 * @param Points
		 *           Point list to be reduced.
		 * @param Tolerance
		 *           Tolerance in the same measurement as the point list.
		 * @return A simplified point list.
		 */
		public ArrayList<RouteNates> DouglasPeuckerReduction(
				ArrayList<RouteNates> Points, Double Tolerance) {
			// Lists with fewer than three points cannot be reduced and are returned as given.
			// Otherwise the first and last indices are always kept and the recursion adds the
			// rest. Example with tolerance 2: in (0,0),(5,1),(10,0) the middle point is 1 px off
			// the chord and is dropped, while (5,3) would be kept.
			if (Points == null || Points.size() < 3)
				return Points;

			int firstPoint = 0;
			final int lastPoint = Points.size() - 1;
			final List<Integer> pointIndexsToKeep = new ArrayList<Integer>();

			// Add the first and last index to the keepers
			pointIndexsToKeep.add(firstPoint);
			pointIndexsToKeep.add(lastPoint);

			DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance,
					pointIndexsToKeep);

			final List<RouteNates> returnPoints = new ArrayList<RouteNates>();
			// Indices are collected in recursion order, so sorting them restores path order.
			Collections.sort(pointIndexsToKeep);
			for (final int index : pointIndexsToKeep) {
				returnPoints.add(Points.get(index));
			}
			
			return (ArrayList<RouteNates>) returnPoints;
		}

		/***
		 * Douglas Peucker reduction in recursion.
		 * 
		 * @param Points
		 * @param firstPoint
		 * @param lastPoint
		 * @param tolerance
		 * @param pointIndexsToKeep
		 */
		private void DouglasPeuckerReduction(List<RouteNates> Points, int firstPoint,
				int lastPoint, Double tolerance, List<Integer> pointIndexsToKeep) {

			// Finds the point farthest from the chord between firstPoint and lastPoint. If it is
			// more than tolerance away, it is kept and both halves are processed; otherwise every
			// point strictly between the two ends is dropped.
			Double maxDistance = 0d;
			int indexFarthest = 0;


			for (int index = firstPoint; index < lastPoint; index++) {

				final Double distance = PerpendicularDistance(
						Points.get(firstPoint), Points.get(lastPoint),
						Points.get(index));
				if (distance > maxDistance) {
					maxDistance = distance;
					indexFarthest = index;
				}
			}
			if (maxDistance > tolerance && indexFarthest != 0) {
				// Add the largest point that exceeds the tolerance
				pointIndexsToKeep.add(indexFarthest);
				DouglasPeuckerReduction(Points, firstPoint, indexFarthest,
						tolerance, pointIndexsToKeep);
				DouglasPeuckerReduction(Points, indexFarthest, lastPoint,
						tolerance, pointIndexsToKeep);
			}


		}

		/***
		 * The distance of a point from a line made from point1 and point2.
		 * 
		 * @param pt1
		 * @param pt2
		 * @param p
		 * @return
		 */
		public Double PerpendicularDistance(RouteNates pt1, RouteNates pt2,
				RouteNates p) {
			// Twice the triangle area (shoelace formula) divided by the base length gives the
			// height. Example: (0,0),(10,0),(5,1) gives area 5, base 10 and height 1. If pt1
			// equals pt2, the area is 0 as well, the result is NaN, and it fails every
			// greater-than test, so no point is kept.
			Double area = Math.abs(.5 * (pt1.posX * pt2.posY + pt2.posX
					* p.posY + p.posX * pt1.posY - pt2.posX * pt1.posY - p.posX
					* pt2.posY - pt1.posX * p.posY));
			final Double bottom = Math.sqrt(Math.pow(pt1.posX - pt2.posX, 2)
					+ Math.pow(pt1.posY - pt2.posY, 2));
			final Double height = area / bottom * 2;

			return height;

		}

		@Override
		public void surfaceChanged(final SurfaceHolder holder, final int format,
				final int width, final int height) {
		}

		@Override
		public void surfaceCreated(final SurfaceHolder holder) {
			_thread = new TutorialThread(getHolder(), this,m_Handler);
			_thread.setRunning(true);
			_thread.start();
		}

		@Override
		public void surfaceDestroyed(final SurfaceHolder holder) {
			// Only clears the run flag; the loop exits after its current pass.
			_thread.setRunning(false);
		}

		//checks for warning 
		public void warningCheck(
				final PlaneClassClassicModeSnow obj1,
				final PlaneClassClassicModeSnow obj2) {
			
				// Horizontal test: either plane's getX() plus its width plus 10 falls within the
				// other's range from x to x plus width. The vertical test does the same with
				// heights. Example: widths of 40 at x 100 and 120 give 150, which lies in 120–160.
				// A hit plays the warning sound and links the two planes through warningObject.
				if (((obj1.getX() + obj1.getBitmap().getWidth() + 10 >= obj2
						.getX()) && (obj1.getX() + obj1.getBitmap()
								.getWidth() + 10 <= obj2.getX()
								+ obj2.getBitmap().getWidth()))
								|| (obj2.getX() + obj2.getBitmap().getWidth() + 10 >= obj1.getX())
								&& (obj2.getX() + obj2.getBitmap().getWidth() + 10 <= obj1.getX() + obj1.getBitmap().getWidth())) {
					
					if (((obj1.getY() + obj1.getBitmap().getHeight() + 10 >= obj2.getY()) 
					&& 
					(obj1.getY() + obj1.getBitmap().getHeight() + 10 <= obj2.getY() + obj2.getBitmap().getHeight()))
										|| 
										(obj2.getY() + obj2.getBitmap().getHeight() + 10 >= obj1.getY()) 
										&& 
										(obj2.getY() + obj2.getBitmap().getHeight() + 10 <= obj1.getY() + obj1.getBitmap().getHeight())) {
								
									
											// Right now near each other.
											if (warningsound != null)
												warningsound.start();

											obj1.flgWarning = true;
											obj2.flgWarning = true;

											obj1.warningObject = obj2;
											obj2.warningObject = obj1;
										}
				
				}

		}
		
		private void RemoveWarning(
				final PlaneClassClassicModeSnow obj) {

		}	
		//checks for crash
		public void crashCheck(
				final PlaneClassClassicModeSnow obj1,
				final PlaneClassClassicModeSnow obj2) {
			

				// Tighter than the warning test: either plane's x plus half its width must fall
				// within the other's range from x to x plus half its width, and likewise for y.
				// Example: widths of 40 at x 100 and 110 give 120, which lies in 110–130. A hit
				// turns both planes into explosions and starts the crash sequence from tick 0.
				if ((((obj1.getX() + obj1.getBitmap().getWidth() / 2 >= obj2.getX()) &&
						(obj1.getX() + obj1.getBitmap().getWidth() / 2 <= obj2.getX()
						+ obj2.getBitmap().getWidth() / 2)))  
						||
						(((obj2.getX() + obj2.getBitmap().getWidth() / 2 >= obj1.getX()) 
						&&
						(obj2.getX() + obj2.getBitmap().getWidth() / 2 <= obj1.getX()
						+ obj1.getBitmap().getWidth() / 2))))
				{
				

					if ((((obj1.getY() + obj1.getBitmap().getHeight() / 2 >= obj2
							.getY()) 
							&& 
							(obj1.getY() + obj1.getBitmap().getHeight() / 2 <= obj2
									.getY() + obj2.getBitmap().getHeight() / 2))) 
									||
									(((obj2.getY() + obj2.getBitmap().getHeight() / 2 >= obj1
											.getY())
											&&
											(obj2.getY() + obj2.getBitmap().getHeight() / 2 <= obj1
													.getY() + obj1.getBitmap().getHeight() / 2)))) {
						
						if (crash != null)
							crash.start();
						obj1.flgcrash = true;
						obj2.flgcrash = true;
						obj1.mPath.reset();
						obj2.mPath.reset();
						obj1.setBitmap(boombitmap, boombitmap);
						obj2.setBitmap(boombitmap, boombitmap);						
						life_lost.setTitle("Chance Lost: Planes Collided. ");
						_thread.crashCounter = 0;
						flgPause = true;
						flgIsCrashed = true;
						StormPoints=false;
					}
				}
			

		}
		
		public void showmsg()
		{
		}
	}

	/**
	 * Game loop thread. It runs fixed 40 ms ticks, then draws one frame, all under the holder
	 * lock. While flgIsCrashed is set it runs the crash timeline instead of physics.
	 */
	class TutorialThread extends Thread {
		private Bundle bundle;
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		private boolean _run = false;
		public boolean isHit = false;
		int crashCounter = 0;
		boolean crashExit=false;	
		Handler alerthandler = null;
		
		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel,Handler handler) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
			alerthandler = handler;
		}

		@Override
		public void run() {
			// 25 ticks per second gives 40 ms per tick.
			final int fps = 25;
			final int skip_ticks = 1000 / fps;
			final int max_fps_skip = 5;
			long next_tick = System.currentTimeMillis();
			float interpolation = 0;

			while (_run) {

				Canvas c = null;
				try {
					c = _surfaceHolder.lockCanvas(null);	
					int loops = 0;
					synchronized (_surfaceHolder) {										
						// Runs one tick for each 40 ms boundary passed, up to five per frame.
						// next_tick advances by a fixed step, so time lost beyond five ticks is
						// made up in later frames.
						while ((System.currentTimeMillis() > next_tick)&& (loops < max_fps_skip)){
							if (!flgIsCrashed) {
								_panel.updatePhysics(interpolation, fps);
							} else {												
								crashCounter++;									

								// Crash timeline, in ticks from the crash. With no lives left,
								// tick 50 (2 s) ends the round. Otherwise ticks 60–79 remove the
								// crashed planes, and tick 80 (3.2 s) takes a life and posts the
								// lost-life dialog. Removal skips the element after each removed
								// one, and repeating it over 20 ticks catches those too. With 3
								// lives, the fourth crash ends the round.
								if (crashCounter == 50 && life_count <=0) {								
									crashExit=true;

								}

								else if (crashCounter >= 60	&& crashCounter <= 79 && life_count >0) {

									for (int i = 0; i < _panel.flying_Objects
											.size(); i++) {
										if (_panel.flying_Objects.get(i).flgcrash) {			
											if (_panel.flying_Objects.get(i).warningObject != null) {
												PlaneClassClassicModeSnow obj = _panel.flying_Objects.get(i).warningObject;
												_panel.RemoveWarning(obj);

												_panel.flying_Objects.get(i).warningObject = null;
											}
											_panel.flying_Objects.remove(i);										
										}
									}

								}
								else if (crashCounter == 80 && life_count >0) {
									life_count--;									
									alerthandler.sendEmptyMessage(MSG_LOSTLIFE);
								}
							}

							next_tick = next_tick + skip_ticks;
							loops++;
						}

						// The division is on long values, so the result is a whole number before
						// it becomes a float. Example: 30 ms short of next_tick gives (10 + ... )
						// no: now = next_tick - 10 gives 30 / 40 = 0, and now = next_tick gives 40
						// / 40 = 1.
						interpolation = (System
								.currentTimeMillis() + skip_ticks - next_tick)
								/ skip_ticks;
						PlaneClassClassicModeSnow.interpolation = interpolation;
						try {
							_panel.onDraw(c);
						} catch (Exception e) {
							
						}
						
						// Ends the round once: flgPlayAgain stops the save and the PlayAgain
						// launch from repeating. The bundle carries the score, map id 10, the
						// landing count and a flag for PlayAgain.
						if(crashExit)
						{
							bundle = new Bundle();
							bundle.putInt("score", score);
							bundle.putInt("map", 10);
							bundle.putInt("plane_landed", plane_landed);
							bundle.putBoolean("DragActivity", true);
							_run = false;
							
							if (_panel.flgPlayAgain) {
								save_score();
								_panel.flgPlayAgain = false;

								Intent playagain = new Intent(
										ClassicModeMainSnow.this,
										PlayAgain.class);
								playagain.putExtras(bundle);
								finish();
								startActivity(playagain);
									
							}
						
						}
					}

				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		public void setRunning(boolean run) {
			_run = run;
		}
	}
	
	/**
	 * Message codes for m_Handler. They share one space with MSG_LOSTLIFE (0), the help codes
	 * (1–5) and MSG_BUYPRO (8), so a new code must not reuse any of these values.
	 */
	public static final int AddPoints = 7;
	public static final int MSG_STORM = 6;
	/**
	 * Whether the current storm still pays its 5-point bonus. It is set when a storm starts and
	 * cleared by any crash or plane timeout.
	 */
	boolean StormPoints= true;

	/**
	 * Runs on the UI thread, so the game thread and touch code can request dialogs by posting
	 * these codes.
	 */
	private Handler m_Handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {

			// Every message pauses play and clears all help flags first. onCreateDialog then sees
			// only the flag set by this message. A storm message that shows no dialog leaves the
			// pause as it was.
			boolean wasPaused = flgPause;
			flgPause = true;
			flg_landing_help = false;
			flg_terminal_help = false;
			flg_fuel_help = false;
			flg_maintenance_help = false;
			flg_takeoff_help = false;
			switch (msg.what) {
			case MSG_LOSTLIFE:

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
				
				flg_takeoff_help= true;
				showDialog(DIALOGE_HELP_LANDING);
				
				break;
			// StormSettings "off" disables storms. skipMessage "checked" starts the storm at once
			// without the dialog, unless one is already running. On the dialog path, showalert
			// must be true; it is cleared here and only AddPoints sets it again, so a storm
			// request arriving before the previous bonus message starts nothing.
			case MSG_STORM:
				flgPause = wasPaused;
				SharedPreferences settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
				String skipMessage = settings.getString("skipMessage","NOT checked");
				String StormCheck = settings.getString("StormSettings","on");
				
				
						if (StormCheck.equalsIgnoreCase("off"))
							StormCheckBox.setChecked(true);						
						else
							StormCheckBox.setChecked(false);
												
						if (!skipMessage.equalsIgnoreCase("checked")) {
							dontShowAgain.setChecked(false);	
							
							if(!StormCheck.equalsIgnoreCase("off"))
							{	
								if(showalert)
								{
									showalert=false;
									flgPause=true;
							alertStorm.show();
								}
							}
						} else {

							showalert=false;
							dontShowAgain.setChecked(true);	
						if(!StormCheck.equalsIgnoreCase("off"))
						{							
							if (!flgStorm) {
								flgStorm =true;
								flgStopStorm=false;								
								snowCounter = Options.screen_width;
								snowCounter2 = Options.screen_width*2;
							flgPause=false;
							startSnow=System.currentTimeMillis();
							StormPoints=true;
						}
						}
						
						}
				break;
				
			// Pays 5 points if StormPoints is still set. On the dialog path it pays only while
			// showalert is false, and it pauses behind the congratulation dialog. On the skip path
			// it pays without pausing. Either way showalert ends up true, so the next storm
			// request may show its dialog.
			case AddPoints:
				flgPause = wasPaused;
				
				SharedPreferences settings2 = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
				String skipMessage2 = settings2.getString("skipMessage2","NOT checked");
				String StormCheck2 = settings2.getString("StormSettings","on");
				
				
						if (StormCheck2.equalsIgnoreCase("off"))
							StormCheckBox2.setChecked(true);						
						else
							StormCheckBox2.setChecked(false);
												
						if (!skipMessage2.equalsIgnoreCase("checked")) {
							dontShowAgain2.setChecked(false);	
							
							
								if(!showalert)
								{
									showalert=true;
									if(StormPoints){
										flgPause=true;
										score= score + 5;
										alertAddPoints.show();
									}
								}							
						} else {
							if(StormPoints){
							score= score + 5;
							}
							showalert=true;
						
						
						}
				break;
            // Opens the pro version's store page in whichever store Settings selects.
            case MSG_BUYPRO:
            // Go to market

                String MarketLink;
                if (Settings.FOR_ANDROID_MARKET) {
                    MarketLink = "market://details?id=PRO_APP_ID";
                } else {
                    MarketLink = "http://www.amazon.com/gp/mas/dl/android?p=PRO_APP_ID";
                }

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(MarketLink));
                startActivity(i);

                break;			
			default:
				break;
			}
		}
	};
	
	
	/**
	 * Alternates between the MSG_STORM and AddPoints cases.
	 */
	boolean showalert= true;
	Canvas c;
}
