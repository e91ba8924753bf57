/*
 * Runs one timed cash-mode round of the runway game. The activity reads sound, difficulty, rank
 * and unlock preferences, builds a full-screen SurfaceView next to an ad slot, and hands play to
 * the inner view, which owns the list of planes. A TutorialThread loop calls updatePhysics and
 * then onDraw under the surface holder's lock. onTouchEvent takes the same lock and turns finger
 * drags into route points, which landed, landed2, landing and landing2 check against each plane's
 * target zones. The UI thread, the game thread and m_Handler share flgPause, flgIsCrashed, score
 * and life_count: the game thread asks m_Handler for help and life-lost dialogs, whose buttons
 * unpause and fold the paused time into pauseTime, while scores, landing totals and rank levels
 * persist through SharedPreferences until a crash with no chances left saves and opens PlayAgain.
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
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CashModeMain extends Activity {

	/**
	 * Top-left speed indicators: onDraw shows ply while GameSpeed is true and frwd once a tap has
	 * switched it to false; onDestroy only drops these references and does not recycle them.
	 */
	private Bitmap frwd;
	private Bitmap ply;
	String ach_text;
	private FrameLayout li;
	private RelativeLayout rl;
	CustomView _panelView;
	Canvas c;
	double aggrX;
	double aggrY;
	
	/**
	 * onDraw refreshes startpause on every unpaused frame and endpause on every paused frame, so
	 * when a dialog button resumes play, endpause minus startpause is the length of the pause.
	 * Example: last running frame at 10,000 ms and last paused frame at 14,000 ms add 4,000 ms to
	 * pauseTime.
	 */
	long startpause = 0;
	long endpause = 0;
	/**
	 * Total paused milliseconds, subtracted from the round clock in onDraw. It is static, so it
	 * outlives this activity instance, and onDestroy sets it back to 0 so the next round starts
	 * with a clean clock.
	 */
	static long pauseTime = 0;

	/**
	 * One dialog id serves all five help screens; onCreateDialog picks the picture and the
	 * preference key from whichever flg_*_help flag is set at the moment the dialog is built.
	 */
	private static final int DIALOGE_HELP_LANDING = 1;
	
	/**
	 * flg_landing_help starts true because the automatic landing hint in updatePhysics also
	 * requires it; it is cleared when that hint is sent and whenever landing2 completes a landing,
	 * and m_Handler sets it again only for the landing message.
	 */
	public boolean flg_landing_help = true;
	public boolean flg_fuel_help = false;
	public boolean flg_terminal_help = false;
	public boolean flg_maintenance_help = false;
	public boolean flg_takeoff_help = false;

	/**
	 * Values compared against Message.what in m_Handler. They overlap numerically with the dialog
	 * ids below, which is harmless because message codes and dialog ids are never mixed in one
	 * call.
	 */
	protected static final int MSG_SHOW_LANDING_HELP=1;
	protected static final int MSG_SHOW_TERMINAL_HELP=2;
	protected static final int MSG_SHOW_FUEL_HELP=3;
	protected static final int MSG_SHOW_MAINTAINENCE_HELP=4;
	protected static final int MSG_SHOW_TAKEOFF_HELP=5;
	
	public static final int MSG_BUYPRO = 6;
	public static final int MSG_LOSTLIFE = 0;
	/**
	 * Pause dialog id, passed only to showDialog and removeDialog; its value matches MSG_LOSTLIFE
	 * but the two are used in separate places.
	 */
	protected static final int DIALOG_PAUSED_ID = 0;
	
	
	/**
	 * When true, onDraw shows the remove-ad image on the bottom edge, and a press and release both
	 * inside it pauses the round and sends MSG_BUYPRO.
	 */
	public boolean flgProButton=false;
	public int add_plane_to_surface = 20;
	/**
	 * Round earnings: raised when a plane leaves by runway, shown in the HUD, compared with
	 * highscore, and reloaded from AchL1 "SCORE" after a visit to the store.
	 */
	public int score = 0;
	/**
	 * Remaining chances. The game thread lowers it 80 ticks after a crash; a crash that happens
	 * while it is already 0 ends the round instead.
	 */
	public int life_count = 3;
	public int life_increse_on = 50;
	/**
	 * Latch so the save triggered at 5,000 earnings in updatePhysics happens once per round
	 * instead of on every tick.
	 */
	public boolean flgMapUnlock = false; 
	
	/**
	 * Placement name handed to the ad library when StartVersusPanel creates the ad slot.
	 */
	String AdPlace="CashModeMain";
	public boolean flgfps = true;
	/**
	 * Lane used by the previous spawn. A random lane equal to it is rejected in favour of the two
	 * alternating fallback lanes, so two consecutive random spawns never share a lane.
	 */
	int predir;
	SharedPreferences myPrefs;
	boolean backgroundSoundflag = true;
	boolean clickSound = true;
	boolean fpsflag = true;
	public String difficulty_Level = "easy";
	public MediaPlayer backgroundSound,  landsound;
	public MediaPlayer warningsound,crash, runway1, runway2, helipad;
	int cou;
	/**
	 * The "CashMode" file keeps best earnings (KEY_PRIVATE1..3) and total landings
	 * (TOTAL_LANDED1..3) per map; a3 uses suffix 1, a2 suffix 2 and a1 suffix 3, both in
	 * save_score and in the CustomView constructor.
	 */
	private SharedPreferences prefsPrivate;	
	public static final String PREFS_PRIVATE = "CashMode";
	/**
	 * Set when the store icon opens PurchasePlane; the next onResume reloads score from AchL1
	 * "SCORE" and clears it, so the reload happens once per store visit.
	 */
	boolean scoreflag = false;
	
	/**
	 * Static map number taken from the "Map" extra and forced into 1..3; ACTION_UP uses it to
	 * decide which zone flags must all be false before a released ground plane is held in place.
	 */
	static int map;
	/**
	 * Round start time; the clock in onDraw is the current time minus this value minus pauseTime.
	 */
	long start = System.currentTimeMillis();
	
	boolean terminalUnlock = false;
	boolean workshopUnlock = false;
	boolean fuel1Unlock = false;
	boolean runway1Unlock = false;
	
	public MediaPlayer achievement;
	int crashed;
	int check;
	private Bitmap arrivalsmall;
	private Bitmap arrivallarge;
 	
	/**
	 * After onDraw's modulo, seconds stays in 0..59 and minutes counts whole minutes;
	 * updatePhysics keys the timed spawn and the difficulty table on both, and save_score reads
	 * minutes.
	 */
	int seconds;
	static int minutes;
		
	/**
	 * planeNlocked comes from AchL1 with a default of true (locked) and is re-read before each
	 * spawn. planeNflag is true while no plane of that type is flying: spawning the type clears
	 * it, and a crash, a timeout or leaving by runway sets it again, so a new plane of that type
	 * only appears after the previous one is gone.
	 */
	boolean plane2locked= false;
	boolean plane3locked= false;
	boolean plane4locked= false;
	boolean plane1flag=true;
	boolean plane2flag=true;
	boolean plane3flag=true;
	boolean plane4flag=true;
	/**
	 * Latch for the timed spawn: it is 0 right after a spawn and set back to 1 on a second
	 * divisible by 29, so a second divisible by 28 spawns once even though many ticks fall inside
	 * it.
	 */
	int add_plane_counter = 1;
	
	/**
	 * plane_landed counts landings this round; plane_landed_saved remembers how many were already
	 * added to the stored total, so each save_score adds only the difference.
	 */
	int plane_landed = 0;
	private int plane_landed_saved = 0;
	
	public Bitmap lock;
	public Bitmap unlocktext;
	
	/**
	 * Upper bound on the plane count that addPlanesByChkSize fills toward on each tick; it starts
	 * at 2 and the difficulty table in updatePhysics raises it over time.
	 */
	int max=2;
	
	private Bitmap pause;
	private Bitmap play;
	public Bitmap hi_score;
	public Bitmap hi_score2;
	public Bitmap life_bonus;
	private Bitmap boombitmap;
	
	public static Bitmap seek1;
	public static Bitmap seek2;
	public static Bitmap seek3;
	public static Bitmap seek4;
	public static Bitmap seek5;
	public static Bitmap seekg;
	
	/**
	 * Best earnings stored for the current map, loaded once in the CustomView constructor; used
	 * for the HUD "Max." value, the high-score banner and the save_score threshold.
	 */
	int highscore = 0;
	
	private Paint mDot;
	boolean flgCrashed;
	public boolean flgIsCrashed;
	/**
	 * While flgLifeIncrease is true, onDraw plays a 100-frame bonus animation counted by
	 * lifeIncreaseCounter, then clears the flag and the counter itself.
	 */
	boolean flgLifeIncrease;
	int lifeIncreaseCounter;
	int lives=3;
	long miliseconds=0;
	/**
	 * Milliseconds since emergencyStart, updated only on unpaused frames; the life-lost dialog's
	 * Continue button restarts emergencyStart.
	 */
	long emergencymilliseconds=0;
	long emergencyStart=System.currentTimeMillis();
	/**
	 * Sign images decoded by the CustomView constructor and kept in static fields.
	 */
	public static Bitmap fuel_b;
	public static Bitmap terminal_b;
	public static Bitmap workshop_b; 
	public static Bitmap runway_b;
	
	/**
	 * One life-lost dialog reused for every crash; updatePhysics or crashCheck rewrites its title
	 * with the cause before m_Handler shows it.
	 */
	AlertDialog life_lost;
	/**
	 * True for the normal speed setting: a tap in the top-left corner toggles it and sets
	 * PlaneClassCashMode.gamespeed to 2 when true and 1 when false.
	 */
	boolean GameSpeed = true;
	
	/**
	 * Preferences file opened by the literal name "R.values.AchLvl1"; it holds the rank level
	 * "Ach", the PLANE2LOCKED..PLANE4LOCKED flags and the "SCORE" value read back after the store.
	 */
	SharedPreferences AchL1;
	SharedPreferences.Editor AchEditor;
	
	/**
	 * current_ach mirrors the stored rank level. After each promotion display_ach stays true for
	 * 41 frames, counted in onDraw, and while it is true updatePhysics cannot promote again.
	 */
	int current_ach = 0;
	int counter_to_display_ach = 0;
	boolean display_ach = false;
	
	public ImageView _txt;
	
	int workZone1X1 = 0;
	int workZone1X2 = 0;
	int workZone1Y1 = 0;
	int workZone1Y2 = 0;
	
	Random rand = new Random();
	Random rand2 = new Random();
	Random rand3 = new Random();
	float d1 = 0, d2 = 0;
	double deltaX = 0.0, deltaY = 0;
	boolean setInitials = false;
	double Slope = 0.0;
	/**
	 * Shared pause switch, set by dialogs, keys, the store, crashes and every m_Handler message.
	 * While it is true updatePhysics does nothing, onDraw freezes the clock, and touches cannot
	 * pick planes.
	 */
	public boolean flgPause = false;
	/**
	 * Set when ACTION_DOWN lands on the remove-ad image; ACTION_UP acts on it only if the press
	 * also started there, then clears it.
	 */
	public boolean flgClick = false;
	
	 /**
	  * Builds the pause dialog and the shared help dialog the first time showDialog asks for an
	  * id. Every button that closes them calls removeDialog, so the next showDialog builds them
	  * again from scratch; that is what lets the help picture and the sound icons follow the
	  * current flags and preferences rather than the ones seen the first time.
	  */
	 @Override 


	    protected Dialog onCreateDialog(int id) { 
	        Dialog dialog = null;

	        switch(id) {
	            case DIALOG_PAUSED_ID: 


	                dialog = new Dialog(this); 

	                // Not cancelable, so Back cannot close it; play restarts only through Resume,
	                // which also folds the pause into pauseTime, or through Main menu.
	                dialog.setCancelable(false);
	                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	     			dialog.setContentView(R.layout.dialoge_layout);

	     			



	     			final Button main_menu = (Button) dialog.findViewById(R.id.btn_mainmenu);
	     			final Button resume= (Button) dialog.findViewById(R.id.btn_resume);
	     			final Button btn_background_music= (Button) dialog.findViewById(R.id.btn_music);
	     			final Button btn_sound_effect= (Button) dialog.findViewById(R.id.btn_sound);
	     			final ImageView sound_on_off = (ImageView) dialog.findViewById(R.id.sound_icon);
	     			final ImageView music_on_off = (ImageView) dialog.findViewById(R.id.music_icon);

	     			// Icons reflect the stored settings at build time, since the toggle buttons
	     			// below write the preferences directly and read them back on each press.
	     			backgroundSoundflag=myPrefs.getBoolean("backgroundSound", true);
	     			if(backgroundSoundflag){
	     				music_on_off.setBackgroundResource(R.drawable.musicbton);
	     			}else{
	     				music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
	     			}
	     			clickSound = myPrefs.getBoolean("clickSound", true);
	     			if(clickSound){
	     				sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
	     			}else{
	     				sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
	     			}



	     			resume.setOnClickListener(new View.OnClickListener() {
	     				@Override
	     				public void onClick(View v) {

	     					resume.setBackgroundResource(R.drawable.resumeon);
	     					// Adds the pause length measured by onDraw to pauseTime before
	     					// clearing flgPause, so the round clock resumes where it stopped
	     					// instead of jumping forward by the paused time.
	     					pauseTime = pauseTime+(endpause-startpause);
	     					
	     					flgPause = false;
	     					removeDialog(DIALOG_PAUSED_ID);

	     				}

	     			});

	     			btn_sound_effect.setOnClickListener(new View.OnClickListener() {
	     				@Override
	     				public void onClick(View v) {
	     					// The current setting is read from preferences, not from the field.
	     					// Turning effects on recreates every effect player, with runway2 and
	     					// helipad both playing the runway1 clip; turning them off stops each
	     					// existing player and drops the achievement player, so onDraw's null
	     					// checks skip its playback.
	     					clickSound = myPrefs.getBoolean("clickSound",true);
	     					if(clickSound == false){
	     						sound_on_off.setBackgroundResource(R.drawable.soundbtnon);

	     						SharedPreferences.Editor prefsEditor = myPrefs.edit();
	     						prefsEditor.putBoolean("clickSound",true);
	     						prefsEditor.commit();
	     						landsound = new MediaPlayer();
	     						crash= new MediaPlayer();
	     						warningsound= new MediaPlayer();
	     						runway1= new MediaPlayer();
								runway2= new MediaPlayer();
								helipad= new MediaPlayer();
	     						landsound = MediaPlayer.create(getBaseContext(), R.raw.land);						
	     						crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
	     						warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
	     						runway1 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
								runway2 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
								helipad = MediaPlayer.create(getBaseContext(), R.raw.runway1);
	     						achievement = new MediaPlayer();
	     						achievement=MediaPlayer.create(getBaseContext(), R.raw.achi);	
	     					}
	     					else
	     					{
	     						sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
	     						SharedPreferences.Editor prefsEditor = myPrefs.edit();
	     						prefsEditor.putBoolean("clickSound",false);
	     						prefsEditor.commit();
	     						if (landsound!=null)
	     						{
	     							landsound.stop();
	     						}
	     						if (crash!=null)
	     						{
	     							crash.stop();
	     						}
	     						if (warningsound!=null)
	     						{
	     							warningsound.stop();
	     						}
	     						if (runway1!=null)
	     						{
	     							runway1.stop();
	     						}
								if (runway2!=null)
								{
									runway2.stop();
								}
								if (helipad!=null)
	     						{
	     							helipad.stop();
	     						}
	     						if(achievement!=null)
	     						{
	     							achievement.stop();
	     						}
	     						achievement = null;
	     					}

	     				}
	     			});

	     			btn_background_music.setOnClickListener(new View.OnClickListener() {
	     				@Override
	     				public void onClick(View v) {
	     					// Music toggle: turning on builds a fresh looping player and starts
	     					// it, with any failure swallowed by the empty catch; turning off only
	     					// stops the current player.
	     					backgroundSoundflag=myPrefs.getBoolean("backgroundSound", true);
	     					if(backgroundSoundflag==false){
	     						music_on_off.setBackgroundResource(R.drawable.musicbton);
	     						SharedPreferences.Editor prefsEditor = myPrefs.edit();
	     						prefsEditor.putBoolean("backgroundSound",true);
	     						prefsEditor.commit();
	     						backgroundSound = new MediaPlayer();
	     						try
	     						{
	     							backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
	     							backgroundSound.setLooping(true);
	     							if (backgroundSound != null) {
	     								backgroundSound.start();
	     							}
	     						}catch(Exception e)
	     						{}
	     					} else{
	     						music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
	     						SharedPreferences.Editor prefsEditor = myPrefs.edit();
	     						prefsEditor.putBoolean("backgroundSound",false);
	     						prefsEditor.commit();
	     						if (backgroundSound!=null)
	     						{
	     							backgroundSound.stop();
	     						}	
	     					}
	     				}
	     			});
	     			main_menu.setOnClickListener(new View.OnClickListener() {
	     				@Override
	     				public void onClick(View v) {
	     					// Saves first so a best score still counts when the round is left from
	     					// the menu, then finishes the activity.
	     					save_score();
	     					main_menu.setBackgroundResource(R.drawable.mainmenuon);
	     			 		finish();
	     					removeDialog(DIALOG_PAUSED_ID);
	     					
	     				}
	     			});
	                break;
	            
	            case DIALOGE_HELP_LANDING:


	            	// Help dialog: the first set flag in the order landing, fuel, maintenance,
	            	// terminal, takeoff decides the picture, the same order the checkbox listener
	            	// uses for its preference key.
	            	Dialog help_dialog = new Dialog(this);
	            	help_dialog.setCancelable(false); 
	            	help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            	help_dialog.setContentView(R.layout.dialoge_help);
	            	ImageView bg = (ImageView) help_dialog.findViewById(R.id.help_bg);
	            	Button btn_ok = (Button) help_dialog.findViewById(R.id.btn_help_dialoge_ok);
	            	CheckBox chkb_dont_show = (CheckBox) help_dialog.findViewById(R.id.chkbox_dont_show_help);

		     		if (flg_landing_help == true)
	            	{
		     			bg.setBackgroundResource(R.drawable.help_landing);
	            	} else if(flg_fuel_help == true)
	            	{
	            		bg.setBackgroundResource(R.drawable.help_fuel);
	            	} else if(flg_maintenance_help == true)
	            	{
	            		bg.setBackgroundResource(R.drawable.help_maintenence);
	            	}
	            	else if(flg_terminal_help == true)
	            	{
	            		bg.setBackgroundResource(R.drawable.help_terminal);
	            	}
	            	else if(flg_takeoff_help == true)
	            	{
	            		bg.setBackgroundResource(R.drawable.help_takeoff);
	            	}
	            	// Ticking the box stores false under the matching show_*_help key and
	            	// unticking stores true. landed reads those keys before counting wrong paths,
	            	// and updatePhysics reads show_landing_help before sending the automatic
	            	// landing hint.
	            	chkb_dont_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							
							if(isChecked == false)
							{
								if (flg_landing_help == true)
				            	{
									myPrefs.edit().putBoolean("show_landing_help", true).commit();
				            	} else if(flg_fuel_help == true)
				            	{
				            		myPrefs.edit().putBoolean("show_fuel_help", true).commit();
				            		
				            	} else if(flg_maintenance_help == true)
				            	{
				            		myPrefs.edit().putBoolean("show_maintenance_help", true).commit();
				            	}
				            	else if(flg_terminal_help == true)
				            	{
				            		myPrefs.edit().putBoolean("show_terminal_help", true).commit();
				            	}
				            	else if(flg_takeoff_help == true)
				            	{
				            		myPrefs.edit().putBoolean("show_takeoff_help", true).commit();
				            	}
							}
							else
							{
								if (flg_landing_help == true)
				            	{
									myPrefs.edit().putBoolean("show_landing_help", false).commit();
				            	} else if(flg_fuel_help == true)
				            	{
				            		myPrefs.edit().putBoolean("show_fuel_help", false).commit();
				            		
				            	} else if(flg_maintenance_help == true)
				            	{
				            		myPrefs.edit().putBoolean("show_maintenance_help", false).commit();
				            	}
				            	else if(flg_terminal_help == true)
				            	{
				            		myPrefs.edit().putBoolean("show_terminal_help", false).commit();
				            	}
				            	else if(flg_takeoff_help == true)
				            	{
				            		myPrefs.edit().putBoolean("show_takeoff_help", false).commit();
				            	}
							}
						}
					});
	            	btn_ok.setOnClickListener(new View.OnClickListener() {
	     				@Override
	     				public void onClick(View v) {

	     					// Resumes the same way as the pause dialog. It clears
	     					// once_show_landing_help whichever help was shown, so once any help
	     					// dialog has been confirmed the automatic landing hint is not sent
	     					// again.
	     					pauseTime = pauseTime+(endpause-startpause);
	     					
	     					flgPause = false;
	     					myPrefs.edit().putBoolean("once_show_landing_help",false).commit();
	     					removeDialog(DIALOGE_HELP_LANDING);
	     	 			}

	     			});
	            	
	            	dialog = help_dialog;
	            	break;

	        }

	        return dialog;
	    }
	
	 /**
	  * Stores the best earnings and the landing total for the selected map, but only when the
	  * round's score has reached the best loaded at the start; calls made with a lower score
	  * change nothing, including the landing total.
	  */
	 protected void save_score() {

		 	myPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	 		if(minutes>10)
	 		{
	 	 		if(myPrefs.getBoolean("Rate_app_check", true))
	 	 		{
	 	 			myPrefs.edit().putBoolean("Rate_app_check", true).commit();
	 	 		}
	 		}
	 		if(highscore <= score)
			{
				// Each map writes its own pair of keys; if map_Selection matches none of the
				// three, an empty edit is committed but plane_landed_saved still advances.
				prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
				SharedPreferences.Editor prefsPrivateEditor1 = prefsPrivate.edit();

				int tscore4 = 0;
				if(SelectMap.map_Selection == (R.drawable.a3))
				{
					int total4;
					total4 = prefsPrivate.getInt("TOTAL_LANDED1",tscore4);
					// Adds only landings since the previous save: with plane_landed 7,
					// plane_landed_saved 4 and a stored total of 10, the new total is 13.
					tscore4 = plane_landed - plane_landed_saved + total4;
					prefsPrivateEditor1.putInt("KEY_PRIVATE1",score);
					prefsPrivateEditor1.putInt("TOTAL_LANDED1",tscore4);

				}
				else if(SelectMap.map_Selection == (R.drawable.a2))
				{
					int total4;
					total4 = prefsPrivate.getInt("TOTAL_LANDED2",tscore4);
					tscore4 = plane_landed - plane_landed_saved + total4;
					prefsPrivateEditor1.putInt("KEY_PRIVATE2",score);
					prefsPrivateEditor1.putInt("TOTAL_LANDED2",tscore4);
				}
				else if(SelectMap.map_Selection == (R.drawable.a1))
				{
					int total4;
					total4 = prefsPrivate.getInt("TOTAL_LANDED3",tscore4);
					tscore4 = plane_landed - plane_landed_saved + total4;
					prefsPrivateEditor1.putInt("KEY_PRIVATE3",score);
					prefsPrivateEditor1.putInt("TOTAL_LANDED3",tscore4);

				}

				prefsPrivateEditor1.commit();
				// Marks these landings as saved, so later calls from the 5,000 mark, Home, Main
				// menu or the end of the round do not count them twice.
				plane_landed_saved = plane_landed;
			}
		}
	
	
	
	/**
	 * Home saves, opens the pause dialog and pauses the music; Back only opens the pause dialog.
	 * Both consume the key, so Back never closes the activity directly; any other key goes to the
	 * default handling.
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
 
                else if (keyCode == KeyEvent.KEYCODE_BACK) {

                        showDialog(DIALOG_PAUSED_ID);
        				flgPause = true;
                        return true;
                }
 
                return super.onKeyDown(keyCode, event);
        }
	
	/**
	 * Arms pause_1st_skip so that the next onResume opens the pause dialog; the first onResume
	 * after onCreate still sees 0 and leaves the round running.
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
	
	int pause_1st_skip = 0;
	
	@Override
	public void onResume() {

		// When returning from the store, the score is reloaded from the value stored under
		// "SCORE", so any coins spent there are taken off; once per visit to the store.
		if(scoreflag)
		{
		score=AchL1.getInt("SCORE", score);
		scoreflag = false;}

		// pause_1st_skip is never set back to 0, so every resume after the first pause takes this
		// path: pause the round, re-read the settings, and, when music is on, release the old
		// player and start a new looping one.
		if(pause_1st_skip == 1)
		{

			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
			myPrefs = getSharedPreferences("myPrefs",
				Context.MODE_PRIVATE);
			backgroundSoundflag = myPrefs.getBoolean(
			"backgroundSound", true);
			fpsflag = myPrefs.getBoolean("fpsflag", true);
			difficulty_Level = myPrefs.getString("level", "easy");
			clickSound = myPrefs.getBoolean("clickSound", true);
			if(backgroundSoundflag)
			{
			if (backgroundSound != null) {
				backgroundSound.release();
			}
			try {

			backgroundSound = MediaPlayer.create(
					getBaseContext(), R.raw.music);
			backgroundSound.setLooping(true);
			if (backgroundSound != null) {
			backgroundSound.start();
			}
			} catch (Exception e) {

			}
			}
			// The ad library's resume call is only made on this path.
			TenlogixAds.onResume(this);
		}


		super.onResume();
	}
	
	/**
	 * Ends the analytics session opened in onStart; any error is printed and ignored.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		try {
			FlurryAgent.onEndSession(CashModeMain.this);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	/**
	 * Sets up the window, reads settings, prepares sounds and the life-lost dialog, then creates
	 * the game view. The order matters: Options.screen_width and screen_height and AchL1 must be
	 * set before new CustomView, because its field initialisers copy the screen size and its
	 * constructor spawns a plane through addplanes, which reads AchL1.
	 */
	@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

	
	
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    // requestWindowFeature has to run before any content view is set, which StartVersusPanel does
    // at the very end of onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
	
	// Size of the default display, written into Options so the view fields can copy it.
	Display display = getWindowManager().getDefaultDisplay(); 
	int width = display.getWidth();  // deprecated
	int height = display.getHeight();  // deprecated
	
	Options.screen_height = height;
	Options.screen_width = width;
	// Opened once here; the editor is kept in AchEditor and reused for every rank promotion in
	// updatePhysics.
	AchL1=getSharedPreferences("R.values.AchLvl1",MODE_PRIVATE);
	current_ach=AchL1.getInt("Ach", 0);
	AchEditor=AchL1.edit();
	 plane2locked= AchL1.getBoolean("PLANE2LOCKED",true);
	 plane3locked= AchL1.getBoolean("PLANE3LOCKED",true);	
	 plane4locked= AchL1.getBoolean("PLANE4LOCKED",true);
	 
	myPrefs = getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
	backgroundSoundflag=myPrefs.getBoolean("backgroundSound", true);
	fpsflag=myPrefs.getBoolean("fpsflag", true);
	difficulty_Level = myPrefs.getString("level","easy");
	clickSound = myPrefs.getBoolean("clickSound", true);
	// Effect players exist only when effects are enabled; otherwise they stay null and each play
	// site in the view checks for null before starting one.
	if(clickSound)
	{
		landsound = new MediaPlayer();
		crash= new MediaPlayer();
		warningsound= new MediaPlayer();
		runway1= new MediaPlayer();
		runway2= new MediaPlayer();
		helipad= new MediaPlayer();
		landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
		crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
		warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);		
		runway1 = MediaPlayer.create(getBaseContext(), R.raw.runway1);	
		runway2 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
		helipad = MediaPlayer.create(getBaseContext(), R.raw.runway1);
		achievement = new MediaPlayer();		
		achievement=MediaPlayer.create(getBaseContext(), R.raw.achi);		
	}
	// Background music loops from the start of the round when enabled; a failure while creating or
	// starting it is swallowed and the round runs without music.
	if(backgroundSoundflag){
		backgroundSound = new MediaPlayer();
		try
		{
		backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
		backgroundSound.setLooping(true);		
		if (backgroundSound != null) {
		    	backgroundSound.start();
			}
		}catch(Exception e)
		{}
	}
	if(!fpsflag)
	{
		flgfps = false;
	}
	
	// getExtras() returns null when the intent carries no extras; the exception is swallowed and
	// the static map keeps whatever value it already had before the range check below. Example: an
	// extra of 5 is forced to 1.
	try{
		map = getIntent().getExtras().getInt("Map",0);	
	}catch(Exception e){}
	
	if(map < 1|| map > 3){
		map=1;
	}
	// Map 1 starts with the terminal, workshop and first fuel zone unlocked.
	if(map == 1){
		terminalUnlock = true;
		workshopUnlock = true;
		fuel1Unlock = true;
	}
	
	// Continue ends the crash state that the game thread's crash sequence waits on, restarts the
	// emergency timer, and folds the paused interval into pauseTime before unpausing.
	AlertDialog.Builder alt_life = new AlertDialog.Builder(this);
    alt_life.setMessage("")
    .setCancelable(false)
    .setNeutralButton("Continue", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
        	removeDialog(DIALOG_PAUSED_ID);
        	pauseTime = pauseTime+(endpause-startpause);
        	flgPause = false;
        	emergencyStart=System.currentTimeMillis();
        	flgIsCrashed = false;	
        }
    });
    
    life_lost = alt_life.create();
    life_lost.setTitle("Chance Lost: Planes Collided. ");
    life_lost.setIcon(R.drawable.icon);
    
	mDot = new Paint();
  	mDot.setColor(0xFFFF0000);
  	mDot.setStrokeWidth(2.0f);	 	
    _panelView = new CustomView(this);
    StartVersusPanel();
	}
 
 
/**
 * The root RelativeLayout holds the game view at full size and a wrap-content FrameLayout pinned
 * to the bottom-right corner, which the ad library fills; the ad slot is added after the game
 * view, so it sits on top of it.
 */
private void StartVersusPanel()
{
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	FrameLayout.LayoutParams panel_ViewParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	FrameLayout.LayoutParams playBtnParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	rl = new RelativeLayout(this);
	rl.setLayoutParams(layoutParams);
	
	if(_panelView != null)
	{
		_panelView.setLayoutParams(panel_ViewParams);
	}

	// A failure while adding the game view is swallowed, which would leave only the ad slot on
	// screen.
	try
	{
		rl.addView(_panelView);
	}
	catch(Exception e)
	{
		
	}
	li = new FrameLayout(this);
	RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	linearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	li.setLayoutParams(linearParams);

	TenlogixAds.onCreate(this, li,AdPlace, null);
	
	rl.addView(li);
	setContentView(rl);
}

/**
 * Opens an analytics session with Settings.FlurryID over HTTPS and records a page view; errors are
 * printed and the round continues.
 */
@Override
protected void onStart() {
	super.onStart();
	try {

		FlurryAgent.onStartSession(CashModeMain.this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
	} catch (Exception e) {

		e.printStackTrace();
	}
}

/**
 * Stops the music, releases every player, recycles the larger bitmaps and drops the small ones.
 * minutes and pauseTime are static and survive the activity, so they are reset here to keep them
 * from carrying into the next round; any error is swallowed.
 */
@Override
public void onDestroy() {
	super.onDestroy();
	TenlogixAds.dismissAll();
	
	try {
		if(backgroundSound!= null)
		{
			backgroundSound.setLooping(false);
		    backgroundSound.stop();
		}
		// Each non-null player in this array, including the music player stopped just above, is
		// released.
		for (MediaPlayer player : new MediaPlayer[] { backgroundSound, landsound, crash, warningsound, runway1, runway2, helipad, achievement }) {
			if (player != null) {
				player.release();
			}
		}
		if (boombitmap != null) 
		{
			boombitmap.recycle();
			boombitmap = null;
		}
		
		if (hi_score != null) 
		{
			hi_score.recycle();
			hi_score = null;
		}
		if (hi_score2 != null) 
		{
			hi_score2.recycle();
			hi_score2 = null;
		}
		if (arrivalsmall != null) 
		{
			arrivalsmall.recycle();
			arrivalsmall = null;
		}
		if (arrivallarge != null) 
		{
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
	

	public void unlock_of_ach(int s)
	{
		
	}
	/**
	 * The game surface: it owns the plane list and every plane bitmap, turns touches into routes,
	 * and exposes updatePhysics and onDraw to TutorialThread, which it starts in surfaceCreated
	 * and stops in surfaceDestroyed.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback 
	{
		
		private int pscore1;
		Bitmap mBackgroundImage;
		public Bitmap background;
		/**
		 * Copied from Options when the view is built; every fractional zone coordinate below is
		 * scaled by these two values.
		 */
		public int screen_width = Options.screen_width;
		public int screen_height = Options.screen_height;	
		private int d = (int) ((0.758*screen_width+screen_width)/2);
		private int emv;
		private int d2=screen_height/2;
		public int score_limit = 20; 
		/**
		 * Replaced by the constructor's map branch with 43.44% of the width; a landed plane stops
		 * rolling once its x falls below this value plus 40. Example: width 800 gives 347, so the
		 * stop threshold is 387.
		 */
		public int YellowZoneX2=(int) (0.5964*screen_width);
		public boolean flgdraged = true;
		/**
		 * Every active plane. The game thread changes it in updatePhysics and the crash sequence,
		 * the UI thread in onTouchEvent; both hold the monitor of the surface holder, which is the
		 * same object in both places.
		 */
		public ArrayList<PlaneClassCashMode> flying_Objects = null;		
		public PlaneClassCashMode helicopter = null;		
		  public int x_index = 0;		  
		  public int y_index = 0;
		  public int index = 0;		
		  public int direction = 0;
		int Arrivaly=0;
		int Arrivalx=0;
		public boolean flgfirst=true;
		public boolean flgsecond=true;		
		public float lineX;
		public float lineY;		
		public boolean flgLine = true;
		public boolean flgModes=false;
		public boolean flgPlayAgain=true;
		public boolean flgdelta = true;
		public boolean flgMissedLandingZone=false;
		public boolean flgGoodJob=false;
		public boolean flgWrongPath=false;
		private boolean flgmissedmsg;
		private boolean flgpathmsg;
		private String missedmsg;
		private int fps;
		private int i=0;		
		private final Paint tPaint = new Paint();		
		/**
		 * Plane being routed between ACTION_DOWN and ACTION_UP. landed2, landing2 and the
		 * wrong-path branches set it to null, which ends the drag early so later MOVE and UP
		 * events ignore it.
		 */
		PlaneClassCashMode objTouched = null;		
		int counter = 0;
		int counter1=0;
		int counter2=0;
		/**
		 * Frame counter for the message banners in onDraw; every code path that starts a banner
		 * resets it to 0.
		 */
		int msgcounter=0;		
		/**
		 * Alternates between the two fallback lanes used when a random lane repeats predir.
		 */
		private int elsedirection=0;
		/**
		 * Round-robin slot 0..3 that picks the plane type for the next spawn.
		 */
		private int planetype=0;
		private String msg="";		
		private int pointcounter=0;		
		private int pointmcounter=21;		
		private Bundle bundle;		
		private TutorialThread _thread;		
		/**
		 * Four colour sets, suffix equal to PlaneType with no suffix for type 1: small images for
		 * planes on the ground, big ones in the air, glow versions while a plane is being dragged;
		 * every blackPlaneBig variant decodes the same drawable.
		 */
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
		
		private Bitmap removead;	
		private Bitmap goodJob;
		private Bitmap landingZoneMissed;
		private Bitmap wrongpath;
		private Bitmap chances;	
		float Xf,Yf;
		float mX,mY;
		private float up_Xf,up_Yf;
		private float down_mX,down_mY;
		private int templandingZone1X1,templandingZone1Y1;
		public Paint mBitmapPaint;
		public Paint fpsPaint;
		private Paint rectPaint;
		private Paint msgPaint;
		private  Paint msgPaint2;
		private Paint ePaint; 
		public Bitmap bitmap;
		/**
		 * Bounds for ground routing: a point outside x 5%..50% of width or y 5%..95% of height is
		 * a wrong path in landed. Example on 800x480: x below 40 or above 400, or y below 24 or
		 * above 456.
		 */
		private int restrictedX;
		private int restrictedX1;
		private int restrictedX2;
		private int restrictedY1;
		private int restrictedY2;
		private float sleep;
		
		DashPathEffect dashPath;		
		
	/**
	 * Loads every bitmap, picks the map background and best-score key, configures the paints, and
	 * starts the round with two planes: one placed directly and one added through addplanes.
	 */
	public CustomView(Context cxt) {
			super(cxt);
			getHolder().addCallback(this);
			setFocusable(true);
			// The a3 key is the default best score; the map branch further down replaces it for a1
			// and a2.
			prefsPrivate = getSharedPreferences("CashMode", MODE_PRIVATE);
			highscore = prefsPrivate.getInt("KEY_PRIVATE1",pscore1);
			bundle = new Bundle();
			rand = new Random();
			rand2 = new Random();
			rand3 = new Random();
			templandingZone1X1=(int) (0.2834*screen_width);
			templandingZone1Y1=(int) (0.3896*screen_height);			
			restrictedX=(int) (0.8*screen_width);
			restrictedX1=(int) (0.05*screen_width);
			restrictedX2=(int) (0.5*screen_width);
			restrictedY1=(int) (0.05*screen_height);
			restrictedY2=(int) (0.95*screen_height);
            if (flying_Objects== null) 
            flying_Objects = new ArrayList<PlaneClassCashMode>();
			redPlane=BitmapFactory.decodeResource(getResources(),R.drawable.redplanesmall);
			redPlaneglow=BitmapFactory.decodeResource(getResources(),R.drawable.redglowsmall);
			redPlaneBig=BitmapFactory.decodeResource(getResources(),R.drawable.redplanebig);
			redPlaneglowBig=BitmapFactory.decodeResource(getResources(),R.drawable.redglowbig);
			blackPlaneBig=BitmapFactory.decodeResource(getResources(),R.drawable.plane2rightbbig);
			
			redPlane2=BitmapFactory.decodeResource(getResources(),R.drawable.yplanesmall);
			redPlaneglow2=BitmapFactory.decodeResource(getResources(),R.drawable.yglowsmall);
			redPlaneBig2=BitmapFactory.decodeResource(getResources(),R.drawable.yplanebig);
			redPlaneglowBig2=BitmapFactory.decodeResource(getResources(),R.drawable.yglowbig);
			blackPlaneBig2=BitmapFactory.decodeResource(getResources(),R.drawable.plane2rightbbig);
			
			redPlane3=BitmapFactory.decodeResource(getResources(),R.drawable.mplanesmall);
			redPlaneglow3=BitmapFactory.decodeResource(getResources(),R.drawable.mglowsmall);
			redPlaneBig3=BitmapFactory.decodeResource(getResources(),R.drawable.mplanebig);
			redPlaneglowBig3=BitmapFactory.decodeResource(getResources(),R.drawable.mglowbig);
			blackPlaneBig3=BitmapFactory.decodeResource(getResources(),R.drawable.plane2rightbbig);
			
			redPlane4=BitmapFactory.decodeResource(getResources(),R.drawable.rplanesmall);
			redPlaneglow4=BitmapFactory.decodeResource(getResources(),R.drawable.rglowsmall);
			redPlaneBig4=BitmapFactory.decodeResource(getResources(),R.drawable.rplanebig);
			redPlaneglowBig4=BitmapFactory.decodeResource(getResources(),R.drawable.rglowbig);
			blackPlaneBig4=BitmapFactory.decodeResource(getResources(),R.drawable.plane2rightbbig);
			
			store = BitmapFactory.decodeResource(getResources(),R.drawable.storeiconnew2);	
			hi_score = BitmapFactory.decodeResource(getResources(),R.drawable.hi_score);
			hi_score2 = BitmapFactory.decodeResource(getResources(),R.drawable.hi_score2);
			life_bonus = BitmapFactory.decodeResource(getResources(),R.drawable.bonusi);
			boombitmap = BitmapFactory.decodeResource(getResources(),R.drawable.blast);
			arrivalsmall=BitmapFactory.decodeResource(getResources(),R.drawable.arrival);
			arrivallarge=BitmapFactory.decodeResource(getResources(),R.drawable.arrival_large);
			
			play = BitmapFactory.decodeResource(getResources(),R.drawable.play1);
			pause = BitmapFactory.decodeResource(getResources(),R.drawable.pause1);
			ply = BitmapFactory.decodeResource(getResources(),R.drawable.play1);
			frwd = BitmapFactory.decodeResource(getResources(),R.drawable.frwd);
			
			removead = BitmapFactory.decodeResource(getResources(),R.drawable.removead);			
			goodJob=BitmapFactory.decodeResource(getResources(),R.drawable.goodjob);
			landingZoneMissed=BitmapFactory.decodeResource(getResources(),R.drawable.landingzonemissed);
			wrongpath=BitmapFactory.decodeResource(getResources(),R.drawable.wrongpath);
			
			fuel_b = BitmapFactory.decodeResource(getResources(),R.drawable.fuel_b);
			terminal_b = BitmapFactory.decodeResource(getResources(),R.drawable.terminal_b);
			workshop_b = BitmapFactory.decodeResource(getResources(),R.drawable.workshop_b);
			runway_b = BitmapFactory.decodeResource(getResources(),R.drawable.runway_b);
			seek1=BitmapFactory.decodeResource(getResources(),R.drawable.seekbar1);
			seek2=BitmapFactory.decodeResource(getResources(),R.drawable.seekbar2);
			seek3=BitmapFactory.decodeResource(getResources(),R.drawable.seekbar3);
			seek4=BitmapFactory.decodeResource(getResources(),R.drawable.seekbar4);
			seek5=BitmapFactory.decodeResource(getResources(),R.drawable.seekbar5);
			seekg = BitmapFactory.decodeResource(getResources(),R.drawable.seekbarg);
			chances = BitmapFactory.decodeResource(getResources(),R.drawable.chances);
			
			// First plane, type 1, placed 10 px beyond the right edge at half height with its
			// arrival marker 20 px in from that edge.
			PlaneClassCashMode obj = new PlaneClassCashMode(BitmapFactory.decodeResource(getResources(),R.drawable.redplanebig),BitmapFactory.decodeResource(getResources(),R.drawable.plane2rightbbig),screen_width+10,screen_height/2,0,screen_height/2,1);
			 obj.Arrivalx = screen_width-20;
			 obj.Arrivaly= screen_height/2-20;
			 flying_Objects.add(obj);			
			mBitmapPaint = new Paint();
			fpsPaint = new Paint();
			rectPaint = new Paint();
			msgPaint= new Paint();
			msgPaint2 = new Paint();
			ePaint= new Paint();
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
			rectPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.INNER));
			tPaint.setColor(Color.WHITE);
			
			
		// Text paints use 10 px for widths 301..359 and 20 px otherwise.
		if(screen_width>300 && screen_width<360)
			{		
	        fpsPaint.setTextSize(10);
	        fpsPaint.setFakeBoldText(true);
	        fpsPaint.setAntiAlias(true);
	        fpsPaint.setStyle(Paint.Style.FILL);
	        tPaint.setTextSize(10);
	        tPaint.setFakeBoldText(true);
	        tPaint.setAntiAlias(true);
	        tPaint.setStyle(Paint.Style.FILL);
	        tPaint.setTypeface(Typeface.SANS_SERIF);
			}
			else
			{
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
			
				// The three maps differ here only in background picture and best-score key; the
				// yellow-zone threshold and the temporary landing values are the same for all of
				// them.
				if(SelectMap.map_Selection == R.drawable.a1)
				{
					bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.a1);
					highscore = prefsPrivate.getInt("KEY_PRIVATE3",pscore1);
					tPaint.setColor(Color.WHITE);	
				    fpsPaint.setColor(Color.WHITE);
				    YellowZoneX2 = (int) (0.43439999999999995*screen_width) ;
				    templandingZone1X1=(int) (0.7001999999999999*screen_width);
					templandingZone1Y1=(int) (0.5832999999999999*screen_height);
				}
				else if(SelectMap.map_Selection == R.drawable.a2)
				{
					bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.a2);
					highscore = prefsPrivate.getInt("KEY_PRIVATE2",pscore1);
					tPaint.setColor(Color.WHITE);
					fpsPaint.setColor(Color.WHITE);
					YellowZoneX2 = (int) (0.43439999999999995*screen_width) ;
					templandingZone1X1=(int) (0.7001999999999999*screen_width);
					templandingZone1Y1=(int) (0.5832999999999999*screen_height);
					
				}
				else if(SelectMap.map_Selection == R.drawable.a3)
				{
					bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.a3);
					highscore = prefsPrivate.getInt("KEY_PRIVATE1",pscore1);
					tPaint.setColor(Color.WHITE);
					fpsPaint.setColor(Color.WHITE);
					YellowZoneX2 = (int) (0.43439999999999995*screen_width) ;
					templandingZone1X1=(int) (0.7001999999999999*screen_width);
					templandingZone1Y1=(int) (0.5832999999999999*screen_height);
				}
				
				// Scaled to the exact screen size so the fractional zone coordinates line up with
				// the picture.
				bitmap = Bitmap.createScaledBitmap(bitmap,
						  screen_width, screen_height, true);				
				lock = BitmapFactory.decodeResource(getResources(),R.drawable.locked);
				unlocktext = BitmapFactory.decodeResource(getResources(),R.drawable.locktext);
				
				// Second opening plane; addplanes always adds one plane and does not look at max.
				addplanes();
		}
		
private void life_bonuss() {
			
	}
		/**
		 * TutorialThread calls this directly with the locked canvas once per loop pass. Order:
		 * background, bonus animation, remove-ad image, banners, clock update, HUD, icons, planes,
		 * promotion timer, high-score banner; any exception abandons the rest of the frame
		 * silently.
		 */
		@Override
		  public void onDraw(Canvas cnv) {
			try{
				if (bitmap != null)
				cnv.drawBitmap(bitmap, 0, 0,null);

				// The bonus image rises 1 px per frame from the centre of the screen for 100
				// frames, with the sound at frame 1; on the frame after that the flag and counter
				// are reset.
				if (flgLifeIncrease) 
				{
					lifeIncreaseCounter++;
					if ((lifeIncreaseCounter >= 0)&&(lifeIncreaseCounter<=50))
					{
						if(lifeIncreaseCounter==1)
						{
							if (achievement!=null) {
								achievement.stop();
							}
							// A stopped MediaPlayer has to be prepared again before it can start;
							// an error from prepare is ignored, and the start below runs only if
							// the player exists and is not already playing.
							try {
								achievement.prepare();
							} catch (Exception e) {

							}
							if (achievement  != null) {
								if (achievement.isPlaying() == false) {
									achievement.start();
								}
							}
						}
						if(life_bonus!=null)
						{
							cnv.drawBitmap(life_bonus, screen_width/2, screen_height/2-lifeIncreaseCounter,mBitmapPaint);
						}
						}
					else  if((lifeIncreaseCounter>50)&&(lifeIncreaseCounter<=100))
					{
						
						if(life_bonus!=null)
						{		
							cnv.drawBitmap(life_bonus, screen_width/2, screen_height/2-lifeIncreaseCounter,mBitmapPaint);			
						}
					}
					else
					{
						flgLifeIncrease = false;
						lifeIncreaseCounter = 0;
					}
				}			
				// Positions match the remove-ad hit tests in onTouchEvent: 31% of width on 800-px
				// screens, 35.5% elsewhere, bottom-aligned.
				if(flgProButton)
				{
					if(screen_width==800)
					{
					if (this.removead != null)
						cnv.drawBitmap(this.removead, (int) (0.31 * screen_width),
								screen_height - this.removead.getHeight(), null);
					}
					else
					{
						if (this.removead != null)
							cnv.drawBitmap(this.removead, (int) (0.355 * screen_width),
									screen_height - this.removead.getHeight(), null);	
					}
				}	
				
				// Each banner lasts while msgcounter climbs to 80, shifting 5 px every 20 frames
				// so it bobs. Good-job and missed-zone exclude each other, and wrong-path, tested
				// separately, clears both.
				if(flgGoodJob)
				{
					flgMissedLandingZone=false;
					flgWrongPath=false;
					if ((msgcounter >= 0 && msgcounter <= 20)|| (msgcounter>=40 && msgcounter<=60)) {
					cnv.drawBitmap(goodJob, screen_width / 3, screen_height / 2 - 40, null);
					msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40)|| (msgcounter>=60 && msgcounter<=80)) {
					cnv.drawBitmap(goodJob, screen_width / 3, screen_height / 2 - 35, null);
					msgcounter++;
					}
					if(msgcounter>80)
					{
					flgGoodJob=false;
					flgMissedLandingZone=false;

					}
				}
				else if(flgMissedLandingZone)
				{
					flgGoodJob=false;
					flgWrongPath=false;
					if ((msgcounter >= 0 && msgcounter <= 20)|| (msgcounter>=40 && msgcounter<=60)) {
					cnv.drawBitmap(landingZoneMissed, screen_width / 2, screen_height / 2 - 40, null);
					msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40)|| (msgcounter>=60 && msgcounter<=80)) {
					cnv.drawBitmap(landingZoneMissed, screen_width / 2, screen_height / 2 - 35, null);
					msgcounter++;
					}
					if(msgcounter>80)
					{
					flgGoodJob=false;
					flgMissedLandingZone=false;
					}
				}
				if(flgWrongPath)
				{
					flgGoodJob=false;
					flgMissedLandingZone=false;
					if ((msgcounter >= 0 && msgcounter <= 20)|| (msgcounter>=40 && msgcounter<=60)) {
					cnv.drawBitmap(wrongpath, screen_width / 4, screen_height / 2 - 40, null);
					msgcounter++;
					}
					if ((msgcounter >= 20 && msgcounter <= 40)|| (msgcounter>=60 && msgcounter<=80)) {
					cnv.drawBitmap(wrongpath, screen_width / 4, screen_height / 2 - 35, null);
					msgcounter++;
					}
					if(msgcounter>80){
					flgGoodJob=false;
					flgMissedLandingZone=false;
					flgWrongPath=false;
					
					}
				}				
				// Round clock, frozen while paused. Example: 95,000 ms since start with 5,000 ms
				// paused gives 90 s, so minutes is 1 and seconds is 30.
				if (!flgPause)
				{
					miliseconds = System.currentTimeMillis()-start-pauseTime;
					seconds = (int) (miliseconds / 1000f);
					minutes= (int) (seconds / 60);
					seconds = seconds % 60;
					startpause=System.currentTimeMillis();
					emergencymilliseconds=System.currentTimeMillis()-emergencyStart;
				}
				else if (flgPause)
				{
					// Keeps stamping endpause while paused so Resume, OK or Continue can measure
					// the pause as endpause minus startpause.
					endpause=System.currentTimeMillis();
				}				
				
			// Wider screens get boxed readouts at y 20; narrower ones print plain text at y 10.
			// The "Max." value shows whichever of score and highscore is larger.
			if(screen_width>480){
				cnv.drawRect(screen_width-200, 0, screen_width, 30, rectPaint);
				cnv.drawText("Earnings : "+score+ "$", screen_width-190, 20, tPaint);
				cnv.drawRect(screen_width/2-50, 0, screen_width/2+160, 30, rectPaint);
				if(score<highscore)
				{
					cnv.drawText("Max. Earnings : "+highscore+ "$", screen_width/2-40, 20, tPaint);
				}
				else
				{
					cnv.drawText("Max. Earnings : "+score+ "$", screen_width/2-40, 20, tPaint);
				}
				}
				else{
					cnv.drawText("Earnings : "+score+ "$", screen_width/2, 10, tPaint);
					if(score<highscore)
					{
						cnv.drawText("Max.: "+highscore+ "$", screen_width/2+90, 10, tPaint);
					}
					else
					{
						cnv.drawText("Max.: "+score+ "$", screen_width/2+90, 10, tPaint);
					}
				}
				
				// The speed icon fills the top-left corner that onTouchEvent treats as the speed
				// toggle.
				if (GameSpeed) {
					if (ply != null)
						cnv.drawBitmap(ply, 0, 0,mBitmapPaint);
				} else {
					if (frwd != null)
						cnv.drawBitmap(frwd, 0, 0,mBitmapPaint);
				}			
				
				// Store icon at (width/2 - 20, 40), the same rectangle the touch handler tests
				// before opening PurchasePlane.
				if(store!=null){
					cnv.drawBitmap(store, screen_width/2-20,40,null);
				}
				if (!flgPause) {
					if (pause != null)
						cnv.drawBitmap(pause, 0,
								screen_height - pause.getHeight(), mBitmapPaint);
					} else {
					if (play != null)
						cnv.drawBitmap(play, 0,
								screen_height - play.getHeight(), mBitmapPaint);
				}
				// Chances icon, with the remaining count drawn two icon widths further right.
				if(this.chances != null) 
				{
					cnv.drawBitmap(this.chances,screen_width/2+60+chances.getWidth(),40,mBitmapPaint);
				}
				
				if(screen_width>480){
				cnv.drawText(" X "+life_count,screen_width/2+chances.getWidth()+60+chances.getWidth(), 80, tPaint);
				}else
				{
					cnv.drawText(" X "+life_count,screen_width/2+chances.getWidth()+60+chances.getWidth(), 60, tPaint);
					
				}
				// Planes still outside the screen get an arrival marker at their Arrivalx/Arrivaly
				// before every plane is drawn.
				for (int i = 0; i < flying_Objects.size(); i++) {
					if(flying_Objects.get(i).flgOnSurface == false)
					{
						flying_Objects.get(i).draw_Notification(cnv, arrivalsmall, arrivallarge);
					}
						flying_Objects.get(i).draw(cnv);
					}
					
				// Counts 41 frames after a promotion, then clears display_ach so updatePhysics may
				// promote again.
				if(display_ach)
				{
					if(counter_to_display_ach<=40)
					{
						counter_to_display_ach++;

					}
					else
					{
						counter_to_display_ach=0;
						display_ach=false;
					}
				}

				// Once score passes highscore, the banner slides left 5 px per frame from the
				// right edge. cou is never reset, so the sound plays only on the first such frame
				// of the round.
				if((score > highscore) && (highscore >= 0))
				{
					if(cou >= 0)
					{
						if(cou == 0)
						{
							if (achievement!=null) {
								achievement.stop();
							}
							try {
								achievement.prepare();
							} catch (Exception e) {

							}
							if (achievement  != null) {
								if (achievement.isPlaying() == false) {
									achievement.start();
								}
							}
						}
						if(hi_score != null)
						{
							cnv.drawBitmap(hi_score, (int)screen_width-cou, (int)screen_height-hi_score.getHeight(), mBitmapPaint);
						}	
					}
					cou+=5;
				}


			}catch(Exception e){}
		  }
				 
		
		/**
		 * One simulation tick, skipped while paused. Order: pairwise warning and crash tests,
		 * timeouts, spawning, the difficulty table, the landing hint, a per-plane pass that sets
		 * zones, checks ranks and advances each plane's route state, and finally the movement of
		 * free planes.
		 */
		public void updatePhysics(float sleepp, int fpss) {
			sleep = sleepp;
			fps=fpss;
			
			if (!flgPause) {
				int i=0;
				int j=0;				
				// Each unordered pair is tested once (j before in), and only when both planes are
				// on the surface and the first plane's x is below PlaneClassCashMode.resX.
				for(j=0; j<flying_Objects.size()-1; j++) {
					if (flying_Objects.get(j).flgOnSurface == true && flying_Objects.get(j).getX()<PlaneClassCashMode.resX )
					{
						for(int in=j+1; in<flying_Objects.size(); in++)
						{
							if (flying_Objects.get(in).flgOnSurface == true && flying_Objects.get(j).getX()<PlaneClassCashMode.resX)
							{
								warningCheck(flying_Objects.get(j), flying_Objects.get(in));
								crashCheck(flying_Objects.get(j), flying_Objects.get(in));
							}
						}
					}
				}
				// A plane whose own timer reaches 31 without any landing flag is treated as
				// crashed: blast image, route cleared, its type freed for spawning, and the round
				// paused with flgIsCrashed so the thread runs the crash sequence.
				for(i=0; i<flying_Objects.size(); i++) {
					if(flying_Objects.get(i).seconds>=31 && flying_Objects.get(i).flag_landing1==false && flying_Objects.get(i).flag_landing2==false && flying_Objects.get(i).flag_landing3==false)
						{
							flying_Objects.get(i).flgcrash = true;
							flying_Objects.get(i).mPath.reset();
							flying_Objects.get(i).setBitmap(boombitmap, boombitmap);
							flying_Objects.get(i).routes.clear();
							flying_Objects.get(i).crashed = true;					
							if(flying_Objects.get(i).PlaneType == 2)
							{
								plane2flag=true;
							}
							else if(flying_Objects.get(i).PlaneType == 3)
							{
								plane3flag=true;
							}
							else if(flying_Objects.get(i).PlaneType == 4)
							{
								plane4flag=true;
							}
							life_lost.setTitle("Chance Lost : Unable To Land Plane On Time");
							_thread.crashCounter = 0;
							flgPause = true;			
							flgIsCrashed = true;
						}
					}
				// Tops the list up toward max; each call adds at most one plane.
				addPlanesByChkSize();
				
				// Example of the latch: seconds 28 spawns and sets the counter to 0, 29 re-arms
				// it, 56 spawns, 58 re-arms, and the next minute repeats; second 0 is excluded.
				if((seconds%28 == 0 ) && (add_plane_counter!= 0) && (seconds > 0))
				{
					add_plane_counter = 0;
					addplanes();
				}
				
				if((seconds%29 == 0 ) && (add_plane_counter== 0) && (seconds > 0))
				{
					add_plane_counter++;
				}	
				
				// Difficulty table keyed on exact minute and second marks; several ticks fall
				// inside each marked second and simply repeat the same assignment. Easy and normal
				// have no 4:00 step, so max stays 8 from 3:30 until 5:00, and a level string other
				// than the three named ones leaves max unchanged.
				if("easy".equals(difficulty_Level) || "normal".equals(difficulty_Level))
				{
					if(minutes == 1 && seconds == 0)
					{

						max = 3;
						add_plane_to_surface = 19;
						
					}
					else if(minutes == 1 && seconds == 30 )
					{
						max = 4;
						add_plane_to_surface = 19;
						
					}
					else if(minutes == 2 && seconds == 0)
					{		

						max = 5;
						add_plane_to_surface = 18;

					}
					else if(minutes == 2 && seconds == 30)
					{					
						max = 6;
						add_plane_to_surface = 18;

					}
					else if(minutes == 3 && seconds == 0)
					{


						max = 7;
						add_plane_to_surface = 17;

					}
					else if(minutes == 3 && seconds == 30)
					{

						max = 8;
						add_plane_to_surface = 17;

					}

					else if(minutes == 5 && seconds == 0)
					{
								max = 9;
								add_plane_to_surface = 16;
					}

					else if(minutes == 5 && seconds == 30)
					{
						max = 10;
						add_plane_to_surface = 16;
					}


					else if(minutes == 10 && seconds == 0)
					{


						if("easy".equals(difficulty_Level))
						{
							add_plane_to_surface = 15;
							max = 11;
						}
						else if("normal".equals(difficulty_Level))
						{
							add_plane_to_surface = 14;
							max = 13;
						}
					}
					}
					else if("hard".equals(difficulty_Level))
					{
						if(minutes == 1 && seconds == 0)
						{

							max = 3;
							add_plane_to_surface = 19;
							
						}
						else if(minutes == 2 && seconds == 0)
						{		

							max = 5;
							add_plane_to_surface = 18;

						}
						else if(minutes == 3 && seconds == 0)
						{


							max = 7;
							add_plane_to_surface = 17;

						}

						else if(minutes == 4 && seconds == 0)
						{
									max = 9;
									add_plane_to_surface = 16;
						}

						else if(minutes == 5 && seconds == 0)
						{
							max = 11;
							add_plane_to_surface = 15;
						}
						else if(minutes == 7 && seconds == 0)
						{
							max = 13;
							add_plane_to_surface = 14;
						}

						else if(minutes == 10 && seconds == 0)
						{
							max = 15;
							add_plane_to_surface = 13;
						}

					}
				
		
				// Automatic landing hint: sent once the first plane's own timer passes 5 and both
				// stored flags allow it. The flag is cleared before sending so later ticks do not
				// resend while the message waits in the queue.
				if (!flying_Objects.isEmpty() && flying_Objects.get(0).seconds > 5 && flg_landing_help == true && myPrefs.getBoolean("show_landing_help",true)
					&& myPrefs.getBoolean("once_show_landing_help",true))
				{
					flg_landing_help = false;
					m_Handler.sendEmptyMessage(MSG_SHOW_LANDING_HELP);
				}

				for(i=0; i<flying_Objects.size(); i++) {
					// A plane counts as on the surface once its position is strictly inside the
					// screen; only such planes enter the collision tests.
					if(!flying_Objects.get(i).flgOnSurface && flying_Objects.get(i).getX()>0 && flying_Objects.get(i).getX()<screen_width && flying_Objects.get(i).getY()>0 && flying_Objects.get(i).getY()<screen_height)
					{

						flying_Objects.get(i).flgOnSurface = true;
							
					}
					// A plane taking off switches back to its big image once it passes
					// PlaneClassCashMode.d.
					if (flying_Objects.get(i).flag_take_off && flying_Objects.get(i).getX() > PlaneClassCashMode.d)
					{

						if(flying_Objects.get(i).PlaneType == 1)
						{
							flying_Objects.get(i).setBitmap(redPlaneBig, blackPlaneBig);
						}

						else if (flying_Objects.get(i).PlaneType == 2)
						{
							flying_Objects.get(i).setBitmap(redPlaneBig2, blackPlaneBig2);
						}
						else if (flying_Objects.get(i).PlaneType == 3)
						{

							flying_Objects.get(i).setBitmap(redPlaneBig3, blackPlaneBig3);
						}
						else if (flying_Objects.get(i).PlaneType == 4)
						{
							flying_Objects.get(i).setBitmap(redPlaneBig4, blackPlaneBig4);
						}					
					} 
					
					 // Zones are recomputed every tick from event_place: 1 gives two terminal
					 // zones, 2 three fuel zones (two on a3), 3 two workshop zones on a1 and one
					 // on a2/a3, 20 three zones near the right side that landing tests, and 0
					 // three runway zones. Example, runway zone 1 on 800x480: x 304..384, y
					 // 325..368.
					 if (flying_Objects.get(i).event_place == 1) {
							flying_Objects.get(i).flg_draw_terminal_sign = true;							
								if(SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3)
								{									
								 flying_Objects.get(i).tempZone1X1 = (int) (0.11939999999999999*screen_width);
								 flying_Objects.get(i).tempZone1X2 = (int) (0.17679999999999998*screen_width);			
								 flying_Objects.get(i).tempZone1Y1= (int) (0.8*screen_height);			 
								 flying_Objects.get(i).tempZone1Y2 = (int) (0.9*screen_height);				 
									
								 flying_Objects.get(i).tempZone2X1 = (int) (0.24*screen_width);
								 flying_Objects.get(i).tempZone2X2 = (int) (0.2962*screen_width);
								 flying_Objects.get(i).tempZone2Y1 = (int) (0.8*screen_height);			 
								 flying_Objects.get(i).tempZone2Y2 = (int) (0.9*screen_height);			
								}									
							}
					else if (flying_Objects.get(i).event_place == 2) { 
							flying_Objects.get(i).flg_draw_fuel_sign = true;
								if(SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2)
								{									
								 flying_Objects.get(i).tempZone1X1 = (int) (0.33020000000000005*screen_width);
								 flying_Objects.get(i).tempZone1X2 = (int) (0.3875*screen_width);			
								 flying_Objects.get(i).tempZone1Y1= (int) (0.11*screen_height);			 
								 flying_Objects.get(i).tempZone1Y2 = (int) (0.21*screen_height);				 
									
								 flying_Objects.get(i).tempZone2X1 = (int) (0.22829999999999998*screen_width);
								 flying_Objects.get(i).tempZone2X2 = (int) (0.2857*screen_width);
								 flying_Objects.get(i).tempZone2Y1 = (int) (0.11*screen_height);			 
								 flying_Objects.get(i).tempZone2Y2 = (int) (0.21*screen_height);
									
								 flying_Objects.get(i).tempZone3X1 = (int) (0.12640*screen_width);
								 flying_Objects.get(i).tempZone3X2 = (int) (0.1838*screen_width);
								 flying_Objects.get(i).tempZone3Y1 = (int) (0.11*screen_height);			 
								 flying_Objects.get(i).tempZone3Y2 = (int) (0.21*screen_height);
								}
								else if(SelectMap.map_Selection == R.drawable.a3)								{
									 flying_Objects.get(i).tempZone1X1 = (int) (0.29500*screen_width);
									 flying_Objects.get(i).tempZone1X2 = (int) (0.35250*screen_width);			
									 flying_Objects.get(i).tempZone1Y1= (int) (0.110*screen_height);			 
									 flying_Objects.get(i).tempZone1Y2 = (int) (0.210*screen_height);				 
										
									 flying_Objects.get(i).tempZone2X1 = (int) (0.16149999999999998*screen_width);
									 flying_Objects.get(i).tempZone2X2 = (int) (0.2177*screen_width);
									 flying_Objects.get(i).tempZone2Y1 = (int) (0.110*screen_height);			 
									 flying_Objects.get(i).tempZone2Y2 = (int) (0.210*screen_height);
									
								}
							}
							else if (flying_Objects.get(i).event_place == 3) { 
							flying_Objects.get(i).flg_draw_work_sign = true;						
								 if(SelectMap.map_Selection == R.drawable.a1)
									{
									 flying_Objects.get(i).tempZone1X1 = (int) (0.05*screen_width);
									 flying_Objects.get(i).tempZone1X2 = (int) (0.15*screen_width);			
									 flying_Objects.get(i).tempZone1Y1= (int) (0.3354*screen_height);			 
									 flying_Objects.get(i).tempZone1Y2 = (int) (0.4729*screen_height);
									
									 flying_Objects.get(i).tempZone2X1 = (int) (0.05*screen_width);
									 flying_Objects.get(i).tempZone2X2 = (int) (0.15*screen_width);										 
									 flying_Objects.get(i).tempZone2Y1 = (int) (0.5291*screen_height);			 
									 flying_Objects.get(i).tempZone2Y2 = (int) (0.6683*screen_height);
								
									}						
								 else if(SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3)
									{
									 flying_Objects.get(i).tempZone1X1 = (int) (0.05*screen_width);
									 flying_Objects.get(i).tempZone1X2 = (int) (0.15*screen_width);			
									 flying_Objects.get(i).tempZone1Y1= (int) (0.41859999999999997*screen_height);			 
									 flying_Objects.get(i).tempZone1Y2 = (int) (0.5562*screen_height);
									}						
							
							}
							else if(flying_Objects.get(i).event_place == 20 ) 
							{								
								if(SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3)
								{									
								 flying_Objects.get(i).tempZone1X1 = (int) (0.76*screen_width);
								 flying_Objects.get(i).tempZone1X2 = (int) (0.86*screen_width);			
								 flying_Objects.get(i).tempZone1Y1 = (int) (0.6875*screen_height);			 
								 flying_Objects.get(i).tempZone1Y2 = (int) (0.758*screen_height);
								
								 flying_Objects.get(i).tempZone2X1 = (int) (0.76*screen_width);
								 flying_Objects.get(i).tempZone2X2 = (int) (0.86*screen_width);			
								 flying_Objects.get(i).tempZone2Y1 = (int) (0.507*screen_height);			 
								 flying_Objects.get(i).tempZone2Y2 = (int) (0.5791*screen_height);
								
								 flying_Objects.get(i).tempZone3X1 = (int) (0.76*screen_width);
								 flying_Objects.get(i).tempZone3X2 = (int) (0.86*screen_width);			
								 flying_Objects.get(i).tempZone3Y1= (int) (0.327*screen_height);			 
								 flying_Objects.get(i).tempZone3Y2 = (int) (0.402*screen_height);															
								}

								
							}
							else if(flying_Objects.get(i).event_place == 0)
							{
								flying_Objects.get(i).flg_draw_runway_sign = true;
								if(SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3)
								{									
								 flying_Objects.get(i).tempZone1X1 = (int) (0.38*screen_width);
								 flying_Objects.get(i).tempZone1X2 = (int) (0.48*screen_width);			
								 flying_Objects.get(i).tempZone1Y1= (int) (0.6790999999999999*screen_height);			 
								 flying_Objects.get(i).tempZone1Y2 = (int) (0.7687*screen_height);
								
								 flying_Objects.get(i).tempZone2X1 = (int) (0.38*screen_width);
								 flying_Objects.get(i).tempZone2X2 = (int) (0.48*screen_width);			
								 flying_Objects.get(i).tempZone2Y1 = (int) (0.495*screen_height);			 
								 flying_Objects.get(i).tempZone2Y2 = (int) (0.591*screen_height);
								
								 flying_Objects.get(i).tempZone3X1 = (int) (0.38*screen_width);
								 flying_Objects.get(i).tempZone3X2 = (int) (0.48*screen_width);			
								 flying_Objects.get(i).tempZone3Y1 = (int) (0.316*screen_height);			 
								 flying_Objects.get(i).tempZone3Y2= (int) (0.41450000000000004*screen_height);									}
							}
				
				
					// Rank ladder: each step needs score at or above its threshold (10,000 to
					// 200,000 in steps of 10,000, then 220,000 and 250,000) and display_ach false,
					// so one step at most and then a 41-frame wait. The level is committed to
					// AchL1 and read back. This block sits inside the per-plane loop, so it runs
					// once per plane per tick. Example: score 25,000 at level 0 reaches level 1,
					// then level 2 after the display timer clears.
					if(current_ach <= 0)
					{				
						// At level 0 the rank text depends on the selected map.
						if(SelectMap.map_Selection == R.drawable.a1)
						{
							PlayAgain.rank = "BEGINNER";
						}
						else if(SelectMap.map_Selection == R.drawable.a2)
						{
							PlayAgain.rank = "AIR MAN ";
						}
						else if(SelectMap.map_Selection == R.drawable.a3)
						{
							PlayAgain.rank = "Control Room Manager";
						}
						
						if (score >= 10000) {
							if(display_ach==false)
							{

							display_ach = true;
							unlock_of_ach(6559);
							ach_text = "BEGINNER";
							PlayAgain.rank = "BEGINNER";
							AchEditor.putInt("Ach", 1);
							AchEditor.commit();

							current_ach=AchL1.getInt("Ach", 0);
							}
                        }
					}					
					else if(current_ach == 1)
					{
						if(score >= 20000)
						{
							unlock_of_ach(6561);
							if(display_ach==false)
							{
							ach_text = "TRAINEE";
							PlayAgain.rank = "TRAINEE";
							display_ach = true;
							AchEditor.putInt("Ach", 2);
							AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
	                         
						}
					}
					else if(current_ach == 2)
					{
						if(score >= 30000)
						{
							unlock_of_ach(6563);
							if(display_ach == false)
							{
							ach_text = "AMETEUR ";
							PlayAgain.rank = "AMETEUR ";
							display_ach = true;
							AchEditor.putInt("Ach", 3);
							AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
	                         
						}
					}
					
					else if(current_ach == 3)
					{
						if(score >= 40000)
						{
							unlock_of_ach(6565);
							if(display_ach==false)
							{
								ach_text = "CONTROLLER";
								PlayAgain.rank = "CONTROLLER";
								display_ach = true;
								AchEditor.putInt("Ach", 4);
								AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
	                         
						}
					}
					else if(current_ach == 4)
					{
						if(score  >= 50000)
						{
							unlock_of_ach(6567);
							if(display_ach == false)
							{
								ach_text = "CONDUCTOR";
								PlayAgain.rank = "CONDUCTOR";
								display_ach = true;
								AchEditor.putInt("Ach", 5);
								AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
	                         
						}
					}
					else if(current_ach == 5)
					{
						if(score >= 60000)
						{
							unlock_of_ach(6569);
							if(display_ach == false)
							{
								ach_text = "AIR MAN";
								PlayAgain.rank = "AIR MAN";
								display_ach = true;
								AchEditor.putInt("Ach", 6);
								AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 6)
					{
						if(score >= 70000)
						{
							unlock_of_ach(6571);
							if(display_ach==false)
							{
								ach_text = "OFFICER";
								PlayAgain.rank = "OFFICER";
								display_ach = true;
								AchEditor.putInt("Ach", 7);
								AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 7)
					{
						if(score >= 80000)
						{
							unlock_of_ach(6573);
							if(display_ach == false)
							{
							ach_text = "Senior Office";
							PlayAgain.rank = "Senior Office";
							display_ach = true;
							AchEditor.putInt("Ach", 8);
							AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 8)
					{
						if(score >= 90000)
						{
							unlock_of_ach(6575);
							if(display_ach == false)
							{
								ach_text = "Executive Officer";
								PlayAgain.rank = "Executive Officer";
								display_ach = true;
								AchEditor.putInt("Ach", 9);
								AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 9)
					{
						if(score >= 100000)
						{
							unlock_of_ach(6577);
							if(display_ach == false)
							{
								ach_text = "Junior Manager";
								PlayAgain.rank = "Junior Manager";
								display_ach = true;
								AchEditor.putInt("Ach", 10);
								AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 10)
					{
						unlock_of_ach(6579);
						if(score >= 110000)
						{
							if(display_ach == false)
							{
								ach_text = "Senior Manager ";
								PlayAgain.rank = "Senior Manager ";
								display_ach = true;
								AchEditor.putInt("Ach", 11);
								AchEditor.commit();
	                             current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 11)
					{
						unlock_of_ach(6581);
						if(score >= 120000)
						{
							if(display_ach == false)
							{
								ach_text = "Control Room Manager";
								PlayAgain.rank = "Control Room Manager";
								display_ach = true;
								AchEditor.putInt("Ach", 12);
								AchEditor.commit();
								current_ach=AchL1.getInt("Ach", 0);
								
							}
						}
					}
					else if(current_ach == 12)
					{
						unlock_of_ach(6583);
						if(score >= 130000)
						{
							if(display_ach == false)
							{
								ach_text = "Aviation Captain";
								PlayAgain.rank = "Aviation Captain";
								display_ach = true;
								AchEditor.putInt("Ach", 13);
								AchEditor.commit();
								current_ach=AchL1.getInt("Ach", 0);

							}
						}
					}
					else if(current_ach == 13)
					{
						if(score >= 140000)
						{
							unlock_of_ach(6585);
							if(display_ach == false)
							{
								ach_text = "Senior Aviation Captain";
								PlayAgain.rank = "Senior Aviation Captain";
								display_ach = true;
								AchEditor.putInt("Ach", 14);
								AchEditor.commit();
								current_ach=AchL1.getInt("Ach", 0);

							}
						}
					}
					else if(current_ach == 14)
					{
						if(score >= 150000)
						{
							unlock_of_ach(6587);
							if(display_ach == false)
							{
								ach_text = "Flight Director";
								PlayAgain.rank = "Flight Director";
								display_ach = true;
								AchEditor.putInt("Ach", 15);
								AchEditor.commit();
								current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 15)
					{
						if(score >= 160000)
						{
							unlock_of_ach(6589);
							if(display_ach == false)
							{
								ach_text = "TERMINAL MANAGER ";
								PlayAgain.rank = "TERMINAL MANAGER ";
								display_ach = true;
								AchEditor.putInt("Ach", 16);
								AchEditor.commit();
								current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 16)
					{
						if(score >= 170000)
						{
							unlock_of_ach(6591);
							if(display_ach == false)
							{
								ach_text = "RUNWAY MANAGER";
								PlayAgain.rank = "RUNWAY MANAGER";
								display_ach = true;
								AchEditor.putInt("Ach", 17);
								AchEditor.commit();
								current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 17)
					{
						unlock_of_ach(6593);
						if(score >= 180000)
						{
							if(display_ach == false)
							{
							    ach_text = "SKY MARSHAL ";
								PlayAgain.rank = "RUNWAY MANAGER";
								display_ach = true;
								AchEditor.putInt("Ach", 18);
								AchEditor.commit();
								current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 18)
					{
						unlock_of_ach(6595);
						if(score >= 190000)
						{
							if(display_ach == false)
							{
								ach_text = "RUNWAY DIRECTOR";
								PlayAgain.rank = "RUNWAY DIRECTOR";
								display_ach = true;
								AchEditor.putInt("Ach", 19);
								AchEditor.commit();
								current_ach=AchL1.getInt("Ach", 0);
							}
						}
					}
					else if(current_ach == 19)
					{
							if(score >= 200000)
							{
								unlock_of_ach(6597);
								if(display_ach == false)
								{
									ach_text = "GUIDE TROOPER";
									PlayAgain.rank = "GUIDE TROOPER";
									display_ach = true;
									AchEditor.putInt("Ach", 20);
									AchEditor.commit();
									current_ach=AchL1.getInt("Ach", 0);
								}

							}
					}
					else if(current_ach == 20)
					{
									if(score >= 220000)
									{
										unlock_of_ach(6599);
										if(display_ach == false)
										{
											ach_text = "CRAFTS MAN";
											PlayAgain.rank = "CRAFTS MAN";
											display_ach = true;
											AchEditor.putInt("Ach", 21);
											AchEditor.commit();
											current_ach=AchL1.getInt("Ach", 0);
										}
									}
					}
					else if(current_ach == 21)
					{
							if(score >= 250000)
							{
								unlock_of_ach(6601);
								if(display_ach == false)
								{
									ach_text = "CHIEF MARSHAL";
									PlayAgain.rank = "CHIEF MARSHAL";
									display_ach = true;
									AchEditor.putInt("Ach", 22);
									AchEditor.commit();
									current_ach=AchL1.getInt("Ach", 0);
								}
					
							}
					}
					
					// The first time earnings reach 5,000 in a round, the score is saved.
					if(score >= 5000 && flgMapUnlock == false)
					{
						flgMapUnlock = true;
						save_score();
					}
					
					// A plane routed to a landing zone has reached its last route point. The first
					// time, it lands: sound, small image, landing mode, and plane_landed counts
					// it. It then rolls until x is below YellowZoneX2 + 40, where it stops as a
					// landed plane, takes its next job from event_place1, which is parked at 25,
					// and gets the matching service flag.
					if (flying_Objects.get(i).flgGoforLand && flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size()) {  // execute on landing (plane)
						flying_Objects.get(i).mPath.reset();
						if (flying_Objects.get(i).flgLandingMode == false && flying_Objects.get(i).Landed_flag == false)
						{
								if(landsound!=null)
								{
									landsound.start();
								}
								if (flying_Objects.get(i).PlaneType == 1)
								{
									flying_Objects.get(i).setBitmap(redPlane, blackPlaneBig);
								}
								else if (flying_Objects.get(i).PlaneType == 2)
								{
									flying_Objects.get(i).setBitmap(redPlane2, blackPlaneBig2);
								}
								else if (flying_Objects.get(i).PlaneType == 3) 
								{
									flying_Objects.get(i).setBitmap(redPlane3, blackPlaneBig3);
								}
								else if (flying_Objects.get(i).PlaneType == 4)
								{
									flying_Objects.get(i).setBitmap(redPlane4, blackPlaneBig4);
								}
								
								
								flying_Objects.get(i).flgLandingMode = true;
								flying_Objects.get(i).linedrawing = true;
									
							    plane_landed++;
							}										
							if(SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3)
							{
							if(flying_Objects.get(i).getX()<YellowZoneX2+40 && flying_Objects.get(i).flgLandingMode == true && 	flying_Objects.get(i).fuel_flg ==false && flying_Objects.get(i).workshop_flg==false  &&  flying_Objects.get(i).terminal_flg == false)
							{
									flying_Objects.get(i).update_flag = true;
									flying_Objects.get(i).Landed_flag = true;						    
									flying_Objects.get(i).flgLandingMode = false;
									flying_Objects.get(i).event_place = flying_Objects.get(i).event_place1;
									flying_Objects.get(i).event_place1 = 25;   
									   // Stepping x_index past the route length stops the arrival
									   // test above from matching this plane again.
									   flying_Objects.get(i).x_index++;
										if(flying_Objects.get(i).event_place == 1) 
										{
											flying_Objects.get(i).terminal_flg = true;
											flying_Objects.get(i).fuel_flg = false;
											flying_Objects.get(i).workshop_flg = false;								
										}
										else if(flying_Objects.get(i).event_place == 2)
										{								
											flying_Objects.get(i).fuel_flg = true;
											flying_Objects.get(i).workshop_flg = false;
											flying_Objects.get(i).terminal_flg = false;
										}
										else if(flying_Objects.get(i).event_place == 3)
										{
											flying_Objects.get(i).workshop_flg = true;
											flying_Objects.get(i).fuel_flg = false;
											flying_Objects.get(i).terminal_flg = false;
										}									
									
									}
							}
						}
						// A ground plane has reached the end of a route committed to a fuel,
						// terminal or workshop zone: the progress bar starts, update_flag stops it
						// moving, and seek_check keeps GetTouchedObject from picking it.
						if (flying_Objects.get(i).x_index != 0	&& flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size()	&& flying_Objects.get(i).fuel_flg == true 	&& flying_Objects.get(i).Picked_land == true ) 
						{
								flying_Objects.get(i).seekbar = true;
								flying_Objects.get(i).update_flag = true;
								flying_Objects.get(i).Landed_flag = true;
								flying_Objects.get(i).seek_check = true;
								flying_Objects.get(i).flgLandingMode = false;
								flying_Objects.get(i).flg_draw_fuel_sign = false;
						}
						else if (flying_Objects.get(i).x_index != 0 && flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size() && flying_Objects.get(i).terminal_flg == true && flying_Objects.get(i).Picked_land == true) 
						{
								flying_Objects.get(i).seekbar = true;
								flying_Objects.get(i).update_flag = true;
								flying_Objects.get(i).Landed_flag = true;
								flying_Objects.get(i).seek_check = true;
								flying_Objects.get(i).flgLandingMode = false;
								flying_Objects.get(i).flg_draw_terminal_sign = false;							
						}						
						else if (flying_Objects.get(i).x_index != 0 && flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size() && flying_Objects.get(i).workshop_flg == true && flying_Objects.get(i).Picked_land == true)
						{
							flying_Objects.get(i).seekbar = true;
							flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).seek_check = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).flg_draw_work_sign = false;
							flying_Objects.get(i).seekbar = true;
						}
						else if ((flying_Objects.get(i).runway_flg == true) && (flying_Objects.get(i).x_index != 0 && flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size()) && (flying_Objects.get(i).Picked_land == true)) 
						{
								flying_Objects.get(i).update_flag = false;
								flying_Objects.get(i).Landed_flag = true;								
								flying_Objects.get(i).flgLandingMode = false;
								flying_Objects.get(i).flag_take_off = true;							
								flying_Objects.get(i).flg_draw_runway_sign = false;
								flying_Objects.get(i).flgtakeoffspeed = true;							
						}						
						// A landed plane whose route ended without reaching a zone: route and path
						// are dropped and the touched flag holds it still until it is routed
						// again.
						if (flying_Objects.get(i).x_index != 0 && flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size() && flying_Objects.get(i).Landed_flag == true && flying_Objects.get(i).Picked_land == false 	&& flying_Objects.get(i).flag_take_off == false) { // unable to land
								flying_Objects.get(i).routes.clear();
								flying_Objects.get(i).mPath.reset();
								flying_Objects.get(i).setTouched(true);
						}
						// A departing plane past width - 10 is paid by type (100, 200, 300 or
						// 500), its type is freed for spawning, and it is removed from the list.
						if ((flying_Objects.get(i).runway_flg == true)	&& (flying_Objects.get(i).getX() > (screen_width - 10))) { // remove off screen plane on runway					
							if(flying_Objects.get(i).PlaneType==1)
							{
								score+=100;
							}
							else if(flying_Objects.get(i).PlaneType==2)
							{
								score+=200;							
								plane2flag=true;
							}
							else if(flying_Objects.get(i).PlaneType==3)
							{
							    score+=300;								
								plane3flag=true;
							}
							else if(flying_Objects.get(i).PlaneType==4)
							{	
								score+=500;							
								plane4flag=true;
							}							
							flying_Objects.remove(i);			
					   }				
					}
				// Only planes that are neither held by the touched flag nor halted by update_flag
				// move this tick.
				for (i = 0; i < flying_Objects.size(); i++) {	
					if (flying_Objects.get(i).isTouched() == false && flying_Objects.get(i).update_flag == false) {
						flying_Objects.get(i).update(screen_width, screen_height);
					}					
				}							
			}
		}		
		/**
		 * Adds at most one plane while the list is below max. Lane: a random lane 0..2 is used
		 * unless it equals predir; then one of two fallback lanes is used, alternating between a
		 * low lane from the right and an entry from the top-right. Type: slots 0, 1 and 2 try
		 * types 4, 3 and 2 only when unlocked and not already flying and add nothing otherwise;
		 * slot 3 always adds type 1. Example: with nothing unlocked, only every fourth call adds a
		 * plane.
		 */
		private void addPlanesByChkSize() 
		{
			if(flying_Objects.size() < max){
				
				direction=rand2.nextInt(3);
				
				if ((direction == 0) && (predir != 0) ) 
				{
					predir=direction;
					mX = screen_width+50;
					mY = screen_height/2;
					Xf =0;
					Yf = screen_height/2;
					Arrivalx=screen_width-20;
					Arrivaly=(screen_height/2);
				}
			
				else if((direction == 1) && (predir != 1) )
				{
					predir=direction;
					mX = screen_width+50;
					mY = screen_height/4;
					Xf =0;
					Yf = screen_height/4;
					Arrivalx=screen_width-20;
					Arrivaly=(screen_height/4);
				}
				else if((direction == 2) && (predir !=2) )
				{
					predir=direction;
					mX = screen_width+50;
					mY = screen_height/2+50;
					Xf =0;
					Yf = screen_height/2+50;
					Arrivalx=screen_width-20;
					Arrivaly=(screen_height/2+50);
				}
				else if(elsedirection==0){
					mX = screen_width+50;
					mY = screen_height/2+100;
					Xf =0;
					Yf = screen_height/2+10;
					Arrivalx=screen_width-20;
					Arrivaly=(screen_height/2+100);
					elsedirection++;
				} 
				else if(elsedirection==1) {
					mX = screen_width-10;
					mY = 0;
					Xf =screen_width-50;
					Yf = screen_height;
					Arrivalx=screen_width-100;
					Arrivaly=(20);
					elsedirection--;
				}					
				
				
				  
				// Lock flags are re-read on every spawn, so changes stored in AchL1 while the
				// round runs take effect on the next spawn.
				plane2locked= AchL1.getBoolean("PLANE2LOCKED",true);
	 			plane3locked= AchL1.getBoolean("PLANE3LOCKED",true);

				 plane4locked= AchL1.getBoolean("PLANE4LOCKED",true);
				    if(planetype==0)
				    {
					    if(plane4locked!=true && plane4flag)
					    {
					        PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig4, blackPlaneBig4 ,mX,mY,Xf,Yf,4);
					        obj. Arrivalx=Arrivalx;
					        obj. Arrivaly=Arrivaly;
					         flying_Objects.add(obj);					     
						     plane4flag = false;							
					    }					   
					    planetype++;
				   }
					   
					else if(planetype==1)
					{
					    if(plane3locked!=true && plane3flag)
						{
					        PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig3, blackPlaneBig3 ,mX,mY,Xf,Yf,3);
					        obj. Arrivalx=Arrivalx;
					        obj. Arrivaly=Arrivaly;
						    flying_Objects.add(obj);
							plane3flag=false;
							
						}
						
						planetype++;
					}
					   
					else if(planetype == 2)
					{
					    if(plane2locked!= true && plane2flag)
						{
					        PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig2, blackPlaneBig2 ,mX,mY,Xf,Yf,2);
					        obj. Arrivalx=Arrivalx;
					        obj. Arrivaly=Arrivaly;
					         flying_Objects.add(obj);					     
					         plane2flag=false;							
						}				    			
						planetype++;
					}
					else if(planetype==3)
					{
					    PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig,blackPlaneBig,mX,mY,Xf,Yf,1);
					    obj. Arrivalx=Arrivalx;
				        obj. Arrivaly=Arrivaly;					
						flying_Objects.add(obj);	
						planetype = 0;
					}
				}
			}
		
	
	

	/**
	 * Same lane choice and type rotation as addPlanesByChkSize, but an unavailable special type
	 * falls back to type 1, so every call adds exactly one plane, and max is not consulted. Used
	 * for the opening plane and the timed spawn on seconds divisible by 28.
	 */
	private void addplanes() {
				
		direction=rand2.nextInt(3);
		
		if ((direction == 0) && (predir != 0) ) 
		{
			predir=direction;
			mX = screen_width+50;
			mY = screen_height/2;
			Xf =0;
			Yf = screen_height/2;
			Arrivalx=screen_width-20;
			Arrivaly=(screen_height/2);
		}
	
		else if((direction == 1) && (predir != 1) )
		{
			predir=direction;
			mX = screen_width+50;
			mY = screen_height/4;
			Xf =0;
			Yf = screen_height/4;
			Arrivalx=screen_width-20;
			Arrivaly=(screen_height/4);
		}
		else if((direction == 2) && (predir !=2) )
		{
			predir=direction;
			mX = screen_width+50;
			mY = screen_height/2+50;
			Xf =0;
			Yf = screen_height/2+50;
			Arrivalx=screen_width-20;
			Arrivaly=(screen_height/2+50);
		}
		else if(elsedirection==0){
			mX = screen_width+50;
			mY = screen_height/2+100;
			Xf =0;
			Yf = screen_height/2+10;
			Arrivalx=screen_width-20;
			Arrivaly=(screen_height/2+100);
			elsedirection++;
		} 
		else if(elsedirection==1) {
			mX = screen_width-10;
			mY = 0;
			Xf =screen_width-50;
			Yf = screen_height;
			Arrivalx=screen_width-100;
			Arrivaly=(20);
			elsedirection--;
		}					
		
		
		  
		plane2locked= AchL1.getBoolean("PLANE2LOCKED",true);
		 plane3locked= AchL1.getBoolean("PLANE3LOCKED",true);

		 plane4locked= AchL1.getBoolean("PLANE4LOCKED",true);
		
	    if(planetype==0)
	    {
		    if(plane4locked!=true && plane4flag)
		    {
		        PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig4, blackPlaneBig4 ,mX,mY,Xf,Yf,4);
		        obj. Arrivalx=Arrivalx;
		        obj. Arrivaly=Arrivaly;
		         flying_Objects.add(obj);					     
			     plane4flag = false;							
		    } 
		    else
			{
		    	 PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig,blackPlaneBig,mX,mY,Xf,Yf,1);
		            obj. Arrivalx=Arrivalx;
			        obj. Arrivaly=Arrivaly;		    
		         flying_Objects.add(obj);		    	
			}
		   
		    planetype++;
	   }
		   
		else if(planetype==1)
		{
		    if(plane3locked!=true && plane3flag)
			{
		        PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig3, blackPlaneBig3 ,mX,mY,Xf,Yf,3);
		        obj. Arrivalx=Arrivalx;
		        obj. Arrivaly=Arrivaly;
			    flying_Objects.add(obj);
				plane3flag=false;
				
			} 
			else
			{
		    	 PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig,blackPlaneBig,mX,mY,Xf,Yf,1);
		            obj. Arrivalx=Arrivalx;
			        obj. Arrivaly=Arrivaly;		    
		         flying_Objects.add(obj);		    	
			} 
			
			planetype++;
		}
		   
		else if(planetype == 2)
		{
		    if(plane2locked!= true && plane2flag)
			{
		        PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig2, blackPlaneBig2 ,mX,mY,Xf,Yf,2);
		        obj. Arrivalx=Arrivalx;
		        obj. Arrivaly=Arrivaly;
		         flying_Objects.add(obj);					     
		         plane2flag=false;							
			}
		    else
			{
		    	 PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig,blackPlaneBig,mX,mY,Xf,Yf,1);
		            obj. Arrivalx=Arrivalx;
			        obj. Arrivaly=Arrivaly;		    
		         flying_Objects.add(obj);		    	
			}
			planetype++;
		}
		
		else if(planetype==3)
		{
		    PlaneClassCashMode obj = new PlaneClassCashMode(redPlaneBig,blackPlaneBig,mX,mY,Xf,Yf,1);
		    obj. Arrivalx=Arrivalx;
	        obj. Arrivaly=Arrivaly;					
			flying_Objects.add(obj);	
			planetype = 0;
		}
	}
				
		
		/**
		 * Returns the first plane in list order whose image, enlarged by 15 px on every side
		 * around its position, contains the point, and marks it touched so it stops moving while
		 * being routed. Planes landing, taking off or being serviced are skipped. Example: a 40x40
		 * image at (200,100) accepts x 165..235 and y 65..135.
		 */
		private PlaneClassCashMode GetTouchedObject(float eventX, float eventY) { 
			  

			PlaneClassCashMode objTouched = null; 

			for (int i = 0; i < flying_Objects.size(); i++) {
				if ((flying_Objects.get(i).flgLandingMode) || (flying_Objects.get(i).flag_take_off) || (flying_Objects.get(i).seek_check==true)){
					continue;
				}
				    float x = flying_Objects.get(i).getX(); 
				  	float y = flying_Objects.get(i).getY();
				  	Bitmap bitmap = flying_Objects.get(i).getBitmap(); 
				  	
				  	if (bitmap != null && eventX >= x - bitmap.getWidth()/2-15f && eventX <= bitmap.getWidth()/2 + x+15f && eventY >= y - bitmap.getHeight()/2-15f && eventY <= bitmap.getHeight()/2 +y+15f)
				  	{ 
				  		objTouched = flying_Objects.get(i); 
				  		objTouched.setTouched(true); 
				  		break; 
				  		} 
				  	objTouched = null; 
				}
			  	return objTouched; 

		}
	

	
		/**
		 * Runs on the UI thread under the same holder lock the game thread takes for each frame,
		 * so a route is never changed in the middle of an update. DOWN handles buttons and picks a
		 * plane, MOVE records route points and tests zones, and UP finalises or discards the
		 * route.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent evnt) {
			synchronized (getHolder()) {
			
			if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
				down_mX = evnt.getX();
				down_mY = evnt.getY();
				// A remove-ad press is only noted here; the purchase page opens on ACTION_UP if
				// the press began inside the image.
				if((!flgPause) && flgProButton){
					if(screen_width==800)
					{
				    if (down_mX > (int) (0.31*screen_width) && down_mX < (int) (0.31*screen_width) + removead.getWidth() && down_mY > screen_height-removead.getHeight() && down_mY<screen_height) {								
						flgClick=true;
				    }
					}
					else
					{
						 if (down_mX > (int) (0.355*screen_width) && down_mX <(int) (0.355*screen_width) + removead.getWidth() && down_mY > screen_height-removead.getHeight() && down_mY<screen_height) {								
								flgClick=true;
						    }	
					}
				}
				if (down_mX>=0.228*screen_width && down_mX<=0.305*screen_width && down_mY>=0.83*screen_height && down_mY<=0.99*screen_height){
				}
				if (down_mX<=0.078*screen_width && down_mY>=0.325*screen_height && down_mY<=0.485*screen_height && !workshopUnlock){
				}	
				if (down_mX>=0.22*screen_width && down_mX<=0.29*screen_width && down_mY>=0.025*screen_height && down_mY<=0.11*screen_height && !fuel1Unlock){
				}
				if (down_mX>=0.68*screen_width && down_mX<=0.767*screen_width && down_mY>=0.49*screen_height && down_mY<=0.58*screen_height && !runway1Unlock){
				}
				// Store tap: the current score goes to PurchasePlane, scoreflag makes onResume
				// reload score from AchL1 afterwards, and the round is paused.
				if (down_mX>=(screen_width/2)-20 && down_mX<(screen_width/2-20)+store.getWidth() && down_mY>=40 && down_mY<store.getHeight()+40) {
					Intent intent = new Intent(CashModeMain.this,PurchasePlane.class);
					scoreflag = true;
					bundle = new Bundle();
					bundle.putInt("score", score);
					intent.putExtras(bundle);
					startActivity(intent);
					flgPause = true;
				}
				// The pause button only reacts while the round is running.
				if (down_mX>0 && down_mX<pause.getWidth() && down_mY>(screen_height-pause.getHeight()) && down_mY<screen_height && flgPause==false) {
						
						showDialog(DIALOG_PAUSED_ID);
					  	flgPause = true;
				}
				// While paused nothing is picked, including right after a store tap in this same
				// event.
				if(!flgPause)
				{
					// The top-left area, sized by the pause image, toggles the game speed.
					if(down_mX<pause.getWidth() && down_mY<pause.getHeight() && GameSpeed==true)
					{
						GameSpeed = false;
						PlaneClassCashMode.gamespeed = 1;					
					}
					else if(down_mX<pause.getWidth() && down_mY<pause.getHeight() && GameSpeed==false)
					{
						GameSpeed = true;
						PlaneClassCashMode.gamespeed = 2;					
					}		
					lineX=down_mX;
					lineY=down_mY;
					objTouched = GetTouchedObject(down_mX, down_mY); 
				}	
				// Starting a new route resets the plane's progress, messages and landing intent,
				// opens a fresh dashed path at the finger, and shows the glow image: small on the
				// ground, big in the air.
				if (objTouched != null && objTouched.flgcrash == false)
				{					
					objTouched.seekbar=false;
					objTouched.count_seek_bar = 0;
					objTouched.x_index = 0;
					objTouched.n=0;
					objTouched.flgGoforLand = false;
					objTouched.flglandmsg = false;
					flgpathmsg=false;
					flgmissedmsg=false;
					objTouched.flgNotMOVE_ON_LINE = true;
					objTouched.flgDrawLine = false;
					objTouched.mPath = new Path();
					objTouched.mPaint.setStrokeWidth(5);
					objTouched.mPaint.setPathEffect(objTouched.dashPath);
					objTouched.mPath.moveTo(evnt.getX(), evnt.getY()); 
					objTouched.routes = new ArrayList<RouteNates>();										
					objTouched.linedrawing= false;					
	
					if(objTouched.flgFlying == false)
					{
						if(objTouched.PlaneType == 1)
						{
							objTouched.setBitmap(redPlaneglow, blackPlaneBig);
						}
						else if(objTouched.PlaneType == 2)
						{
							objTouched.setBitmap(redPlaneglow2, blackPlaneBig2);
						}
						else if(objTouched.PlaneType == 3)
						{
							objTouched.setBitmap(redPlaneglow3, blackPlaneBig3);
						}
						else if(objTouched.PlaneType == 4)
						{
							objTouched.setBitmap(redPlaneglow4, blackPlaneBig4);
						}
					
					}else
					{
						if(objTouched.PlaneType == 1)
						{
							objTouched.setBitmap(redPlaneglowBig, blackPlaneBig);
						}
						else if(objTouched.PlaneType == 2)
						{
							objTouched.setBitmap(redPlaneglowBig2, blackPlaneBig2);
						}
						else if(objTouched.PlaneType == 3)
						{
							objTouched.setBitmap(redPlaneglowBig3, blackPlaneBig3);
						}
						else if(objTouched.PlaneType == 4)
						{
							objTouched.setBitmap(redPlaneglowBig4, blackPlaneBig4);
						}
					}
				}				
			} else if (evnt.getAction() == MotionEvent.ACTION_MOVE) {
			      // A point is recorded only once the finger is at least 5 px from the DOWN point
			      // on either axis, measured from the DOWN point rather than the previous point.
			      // Example: with DOWN at (100,100), a move to (103,104) is ignored and (106,100)
			      // is recorded.
			      float x = evnt.getX();
			      float y = evnt.getY();
			      x_index=0;
			      float dx = Math.abs(evnt.getX() - down_mX);
				  float dy = Math.abs(evnt.getY() - down_mY);				 
				  // Landed planes are tested against ground zones by landed; flying planes follow
				  // the finger and are tested by landing.
				  if (objTouched != null && objTouched.flgcrash == false && objTouched.Landed_flag == true){						
				    if ((dx >= 5f) || (dy >= 5f)) {					
				   
				    if (objTouched != null && objTouched.flgcrash == false) 
					{
						RouteNates obj = new RouteNates((int) x, (int) y); 					
					    objTouched.routes.add(obj); 
						landed(x,y); 
						}
				     }
				   }
				  else{
					    if ((dx >= 5f) || (dy >= 5f)) 
					    { 

						    if (objTouched != null && objTouched.flgcrash == false) 
						    { 
							    RouteNates obj = new RouteNates((int) evnt.getX(), (int) evnt.getY()); 
							    objTouched.routes.add(obj); 

								if (objTouched.isTouched()) 
									{ 
					                      objTouched.Xf = (x); 
									     objTouched.Yf = (y); 
  										objTouched.flgdelta = true;
									 } 
						   		 landing(x,y,dx,dy);
							}
					     }
					}
			}  else if (evnt.getAction() == MotionEvent.ACTION_UP) {
				// Buy-pro fires only when both the press and the release happened inside the
				// remove-ad image.
				if(flgProButton && flgClick){
					if(screen_width==800)
					{
						if (down_mX > (int) (0.31*screen_width) && down_mX < (int) (0.31*screen_width) + removead.getWidth() && down_mY > screen_height-removead.getHeight() && down_mY<screen_height) {								
							flgPause=true;
							flgClick = false;
							m_Handler.sendEmptyMessage(MSG_BUYPRO);
						}
					}
					else
					{
					    if (down_mX > (int) (0.355*screen_width) && down_mX < (int) (0.355*screen_width) + removead.getWidth() && down_mY > screen_height-removead.getHeight() && down_mY<screen_height) {								
							flgPause=true;
							flgClick = false;
							m_Handler.sendEmptyMessage(MSG_BUYPRO);
						}
					}
				}
				x_index=0;
				if (objTouched != null && objTouched.flgcrash == false){
					up_Xf = evnt.getX(); 
					up_Yf =  evnt.getY();					
					// Releasing past PlaneClassCashMode.d cancels any landing already picked.
					if (up_Xf > PlaneClassCashMode.d) {
						objTouched.Picked_land = false;
					    objTouched.flgLandingMode = false;
					    
					} 
					// Simplifies the drawn route with a 2-px tolerance before the plane follows
					// it.
					if (!objTouched.routes.isEmpty()) {
						objTouched.routes = DouglasPeuckerReduction(objTouched.routes, (double)2);
					}
					// Only reached for flying planes whose drag did not end in a landing zone,
					// since landing2 sets objTouched to null.
					if(objTouched.flgFlying)
					{
					    flgMissedLandingZone = true;
					}				    
					msgcounter=0;
					if(objTouched.flgFlying == false)
					{
						if(objTouched.PlaneType == 1)
						{
							objTouched.setBitmap(redPlane, blackPlaneBig);
						}
						else if(objTouched.PlaneType == 2)
						{
							objTouched.setBitmap(redPlane2, blackPlaneBig2);
						}
						else if(objTouched.PlaneType == 3)
						{
							objTouched.setBitmap(redPlane3, blackPlaneBig3);
						}
						else if(objTouched.PlaneType == 4)
						{
							objTouched.setBitmap(redPlane4, blackPlaneBig4);
						}
					
					}else
					{
						if(objTouched.PlaneType == 1)
						{
							objTouched.setBitmap(redPlaneBig, blackPlaneBig);
						}
						else if(objTouched.PlaneType == 2)
						{
							objTouched.setBitmap(redPlaneBig2, blackPlaneBig2);
						}
						else if(objTouched.PlaneType == 3)
						{
							objTouched.setBitmap(redPlaneBig3, blackPlaneBig3);
						}
						else if(objTouched.PlaneType == 4)
						{
							objTouched.setBitmap(redPlaneBig4, blackPlaneBig4);
						}
					}
					// A ground plane released with no route and no zone flag stays put (touched,
					// flgdelta false). The three branches differ only in which zone flags each map
					// checks.
					if(objTouched.flg_runway1 == false && objTouched.flg_runway2 == false && objTouched.flg_runway3 == false && objTouched.flg_fuel1 == false 
							&& objTouched.flg_fuel2 == false && objTouched.flg_fuel3 == false  && objTouched.flg_terminal1==false && objTouched.flg_terminal2==false 
							&& objTouched.flg_work_shop1 == false && objTouched.flg_work_shop2 == false  && objTouched.Landed_flag == true && map == 3 && objTouched.routes.isEmpty())
					{
						objTouched.flgNotMOVE_ON_LINE = true;						
				        objTouched.setTouched(true);
						objTouched.flgdelta = false;
						objTouched.routes.clear();
					}
					else if(objTouched.flg_runway1 == false && objTouched.flg_runway2 == false && objTouched.flg_runway3 == false && objTouched.flg_fuel1 == false
							&& objTouched.flg_fuel2 == false  && objTouched.flg_terminal1==false && objTouched.flg_terminal2==false && objTouched.flg_work_shop1 == false
							&& objTouched.Landed_flag == true && map == 2 && objTouched.routes.isEmpty())
					{
						objTouched.flgNotMOVE_ON_LINE = true;						
				        objTouched.setTouched(true);
						objTouched.flgdelta = false;
						objTouched.routes.clear();
					}
					else if(objTouched.flg_runway1 == false && objTouched.flg_runway2 == false && objTouched.flg_runway3 == false	&& objTouched.flg_fuel1 == false 
							&& objTouched.flg_fuel2 == false  && objTouched.flg_terminal1==false && objTouched.flg_terminal2==false && objTouched.flg_work_shop1==false 
							&& objTouched.Landed_flag == true && map == 1 && objTouched.routes.isEmpty())
					{
						objTouched.flgNotMOVE_ON_LINE = true;						
				        objTouched.setTouched(true);
						objTouched.flgdelta = false;
						objTouched.routes.clear();
					}
					else if (objTouched.Landed_flag && !objTouched.routes.isEmpty()) { 
						objTouched.Xf = objTouched.routes.get(0).posX; 
					    objTouched.Yf = objTouched.routes.get(0).posY; 
					    objTouched.setTouched(false);
						objTouched.update_flag = false;								
					}					
					// Planes beyond PlaneClassCashMode.resX are never held by the touched flag.
					if (objTouched.getX() > PlaneClassCashMode.resX) {
						objTouched.setTouched(false);
					}
					if (objTouched.yellowmark)
					{					
						objTouched.yellowmark = false;
					}
					
					// Restores the thin solid line and ends the drag.
					objTouched.mPaint.setStrokeWidth(0);
			        flgmissedmsg=true;
			        objTouched.flglandmsg = false;
					flgpathmsg=false;
					objTouched.mPaint.setPathEffect(null);
					objTouched = null;
				}
			}
			}
			return true;
		}

		/**
		 * Zone test for ground planes on each MOVE. It clears all zone flags and the progress bar,
		 * then tests the finger point against the zones for the plane's event_place and map. A hit
		 * sets that zone's flag and calls landed2, which commits the route and ends the drag. A
		 * miss inside the restricted bounds lets drawing continue; a miss outside discards the
		 * route, holds the plane, shows the wrong-path banner and ends the drag.
		 */
		public void landed(float x, float y) {
			
				objTouched.flg_fuel1= false;
				objTouched.flg_fuel2= false;
				objTouched.flg_fuel3= false;		
				objTouched.flg_terminal1= false;
				objTouched.flg_terminal2= false;	
				objTouched.flg_work_shop1= false;
				objTouched.flg_work_shop2= false;
				objTouched.flg_runway1= false;
				objTouched.flg_runway2= false;
				objTouched.flg_runway3= false;	
				objTouched.seekbar = false;
				objTouched.count_seek_bar = 0;		
				if ((objTouched.PlaneType == 1 || objTouched.PlaneType == 2 || objTouched.PlaneType == 3 || objTouched.PlaneType == 4) && !objTouched.routes.isEmpty()) { 
				if (objTouched.event_place == 1 && objTouched.flgGoforLand ==false)
				{   //terminal
					if (x >= objTouched.tempZone1X1	&& x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)
					{

						objTouched.flg_terminal1 = true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}
					else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2	&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)
					{
						objTouched.flg_terminal2 = true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}
					else
					{
						objTouched.Picked_land = false;
						objTouched.linedrawing = false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath=false;
							if((x<restrictedX1 || x>restrictedX2) || (y<restrictedY1 || y>restrictedY2))
							{
								flgWrongPath=true;
								if(myPrefs.getBoolean("show_terminal_help", true))
								{
									// With this help enabled, the plane's wrong-path count
									// reaching 3 requests the terminal help and restarts the
									// count; entering any zone also resets it.
									objTouched.wrongpath_counter++;
									if(objTouched.wrongpath_counter==3)
									{
										m_Handler.sendEmptyMessage(MSG_SHOW_TERMINAL_HELP);
										objTouched.wrongpath_counter=0;
									}
								}
								
								flgGoodJob=false;
								flgMissedLandingZone=false;
								msgcounter=0;
								objTouched.linedrawing = false;
								objTouched.setTouched(true);
								objTouched.mPath.reset();
								objTouched.routes.clear();
								if(objTouched.PlaneType == 1)
								{
									objTouched.setBitmap(redPlane, blackPlaneBig);
								}
								else if(objTouched.PlaneType == 2)
								{
									objTouched.setBitmap(redPlane2, blackPlaneBig2);
								}
								else if(objTouched.PlaneType == 3)
								{
									objTouched.setBitmap(redPlane3, blackPlaneBig3);
								}
								else if(objTouched.PlaneType == 4)
								{
									objTouched.setBitmap(redPlane4, blackPlaneBig4);
								}
								objTouched = null;
								
							}						
					}						
				} 
				else if (objTouched.event_place == 2 && objTouched.flgGoforLand ==false && (SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2))
				{    //fuel 
					if (x >= objTouched.tempZone1X1	&& x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)
					{
						objTouched.flg_fuel1= true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}
					else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2	&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)
					{
						objTouched.flg_fuel2 = true;
						objTouched.setTouched(false);
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}
					else if (x >= objTouched.tempZone3X1	&& x <= objTouched.tempZone3X2 && y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2)
					{
						objTouched.flg_fuel3 = true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}					
					else
					{
						objTouched.Picked_land = false;
						objTouched.linedrawing = false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath=false;
						if((x<restrictedX1 || x>restrictedX2) || (y<restrictedY1 || y>restrictedY2))
						{
							objTouched.linedrawing = false;
							flgWrongPath=true;
							if(myPrefs.getBoolean("show_fuel_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter==3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_FUEL_HELP);
									objTouched.wrongpath_counter=0;
								}
							}
							flgMissedLandingZone=false;
							flgGoodJob=false;
							msgcounter=0;
							objTouched.setTouched(true);
							objTouched.mPath.reset();
							objTouched.routes.clear();
							if(objTouched.PlaneType == 1)
							{
								objTouched.setBitmap(redPlane, blackPlaneBig);
							}
							else if(objTouched.PlaneType == 2)
							{
								objTouched.setBitmap(redPlane2, blackPlaneBig2);
							}
							else if(objTouched.PlaneType == 3)
							{
								objTouched.setBitmap(redPlane3, blackPlaneBig3);
							}
							else if(objTouched.PlaneType == 4)
							{
								objTouched.setBitmap(redPlane4, blackPlaneBig4);
							}
							objTouched = null;
							
						}						
					}				
				} 
				else if (objTouched.event_place == 2 && objTouched.flgGoforLand ==false && SelectMap.map_Selection == R.drawable.a3)
				{    //fuel 
					if (x >= objTouched.tempZone1X1	&& x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)
					{
						objTouched.flg_fuel1= true;
						objTouched.wrongpath_counter=0;		
						landed2(x, y);
					}
					else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2	&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)
					{
						objTouched.flg_fuel2 = true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}
					else
					{
						objTouched.Picked_land = false;
						objTouched.linedrawing = false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath=false;
						if((x<restrictedX1 || x>restrictedX2) || (y<restrictedY1 || y>restrictedY2))
						{
							objTouched.linedrawing = false;
							flgWrongPath=true;
							if(myPrefs.getBoolean("show_fuel_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter==3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_FUEL_HELP);
									objTouched.wrongpath_counter=0;
								}
							}
							flgMissedLandingZone=false;
							flgGoodJob=false;
							msgcounter=0;
							objTouched.setTouched(true);
							objTouched.mPath.reset();
							objTouched.routes.clear();
							if(objTouched.PlaneType == 1)
							{
								objTouched.setBitmap(redPlane, blackPlaneBig);
							}
							else if(objTouched.PlaneType == 2)
							{
								objTouched.setBitmap(redPlane2, blackPlaneBig2);
							}
							else if(objTouched.PlaneType == 3)
							{
								objTouched.setBitmap(redPlane3, blackPlaneBig3);
							}
							else if(objTouched.PlaneType == 4)
							{
								objTouched.setBitmap(redPlane4, blackPlaneBig4);
							}
							objTouched = null;
							
						}						
					}				
				} 
				else if (objTouched.event_place == 3 &&  SelectMap.map_Selection == R.drawable.a1 && objTouched.flgGoforLand ==false)
				{ //workshop
					if (x >= objTouched.tempZone1X1	&& x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)
					{
						objTouched.flg_work_shop1 = true;
						objTouched.wrongpath_counter=0;		
						landed2(x, y);
					}
					else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2	&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)
					{
						objTouched.flg_work_shop2= true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}
					else
					{
						objTouched.Picked_land = false;
						objTouched.linedrawing = false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath=false;
						if((x<restrictedX1 || x>restrictedX2) || (y<restrictedY1 || y>restrictedY2))
						{
							objTouched.linedrawing = false;
							flgWrongPath=true;
							if(myPrefs.getBoolean("show_maintenance_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter==3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
								}
							}
							flgMissedLandingZone=false;
							flgGoodJob=false;
							msgcounter=0;
							objTouched.setTouched(true);
							objTouched.mPath.reset();
							objTouched.routes.clear();
							if(objTouched.PlaneType == 1)
							{
								objTouched.setBitmap(redPlane, blackPlaneBig);
							}
							else if(objTouched.PlaneType == 2)
							{
								objTouched.setBitmap(redPlane2, blackPlaneBig2);
							}
							else if(objTouched.PlaneType == 3)
							{
								objTouched.setBitmap(redPlane3, blackPlaneBig3);
							}
							else if(objTouched.PlaneType == 4)
							{
								objTouched.setBitmap(redPlane4, blackPlaneBig4);
							}
							objTouched = null;							
						}						
					}			
				}
				else if (objTouched.event_place == 3 && (SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3) && objTouched.flgGoforLand ==false)
				{ // maps 2 and 3: single maintenance zone
					if ((x >= objTouched.tempZone1X1) && (x <= objTouched.tempZone1X2) && (y >= objTouched.tempZone1Y1) && (y <= objTouched.tempZone1Y2))
					{
						objTouched.flg_work_shop1 = true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}	
					else
					{
						objTouched.Picked_land = false;
						objTouched.linedrawing = false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath=false;
						if((x<restrictedX1 || x>restrictedX2) || (y<restrictedY1 || y>restrictedY2))
						{
							objTouched.linedrawing = false;
							flgWrongPath=true;
							if(myPrefs.getBoolean("show_maintenance_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter==3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
									objTouched.wrongpath_counter=0;
								}						
								flgGoodJob=false;
							}
							flgMissedLandingZone=false;
							
							msgcounter=0;
							objTouched.setTouched(true);
							objTouched.mPath.reset();
							objTouched.routes.clear();
							if(objTouched.PlaneType == 1)
							{
								objTouched.setBitmap(redPlane, blackPlaneBig);
							}
							else if(objTouched.PlaneType == 2)
							{
								objTouched.setBitmap(redPlane2, blackPlaneBig2);
							}
							else if(objTouched.PlaneType == 3)
							{
								objTouched.setBitmap(redPlane3, blackPlaneBig3);
							}
							else if(objTouched.PlaneType == 4)
							{
								objTouched.setBitmap(redPlane4, blackPlaneBig4);
							}
							objTouched = null;
							
						}						
					}	
					
				} 
				else if (objTouched.event_place == 0 &&  (SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3 || SelectMap.map_Selection == R.drawable.a1) && objTouched.flgGoforLand ==false)
				{ 
					// runways: take off
					if (x >= objTouched.tempZone1X1	&& x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)
					{
						objTouched.flg_runway1= true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}
					else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2	&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2)
					{
						objTouched.flg_runway2= true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}
					else if (x >= objTouched.tempZone3X1 && x <= objTouched.tempZone3X2	&& y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2)
					{
						objTouched.flg_runway3= true;
						objTouched.wrongpath_counter=0;
						landed2(x, y);
					}					
					else
					{
						objTouched.Picked_land = false;
						objTouched.linedrawing = false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath=false;
						if((x<restrictedX1 || x>restrictedX2) || (y<restrictedY1 || y>restrictedY2))
						{
							objTouched.linedrawing = false;
							flgWrongPath=true;
							if(myPrefs.getBoolean("show_takeoff_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter==3)
								{
									m_Handler.sendEmptyMessage(MSG_SHOW_TAKEOFF_HELP);
									objTouched.wrongpath_counter=0;
								}
							}
							flgMissedLandingZone=false;
							flgGoodJob=false;
							msgcounter=0;
							objTouched.setTouched(true);
							objTouched.mPath.reset();
							objTouched.routes.clear();
							if(objTouched.PlaneType == 1)
							{
								objTouched.setBitmap(redPlane, blackPlaneBig);
							}
							else if(objTouched.PlaneType == 2)
							{
								objTouched.setBitmap(redPlane2, blackPlaneBig2);
							}
							else if(objTouched.PlaneType == 3)
							{
								objTouched.setBitmap(redPlane3, blackPlaneBig3);
							}
							else if(objTouched.PlaneType == 4)
							{
								objTouched.setBitmap(redPlane4, blackPlaneBig4);
							}
							objTouched = null;
							
						}						
					}
					
				} 
				}

		}
		/**
		 * Commits a ground route: plays the runway sound, marks a pick, simplifies the route,
		 * appends three points leading into the chosen zone, aims the plane at the first route
		 * point and releases it to move. Example, runway zone 1 on 800x480: right edge 384, centre
		 * y 346, giving (384,346), (389,346), (394,346).
		 */
		public void landed2(float x, float y)	{		

			if(runway1!=null)
			{
				runway1.start();
			}
			
			objTouched.Picked_land = true;
			objTouched.routes = DouglasPeuckerReduction(objTouched.routes, (double)2);
			if(objTouched.event_place == 2)   //fuel 
			{
				// Fuel points step 5 px upward from the top edge of the zone at its centre x; all
				// fuel zones share the same top edge.
				if (objTouched.flg_fuel1)
				{
					int mid_point =(objTouched.tempZone1X1+objTouched.tempZone1X2)/2;
					RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1);
					objTouched.routes.add(obj2);
					
					 obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1-5);
					objTouched.routes.add(obj2);
					
					 obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1-10);
					objTouched.routes.add(obj2); 
				}
				if (objTouched.flg_fuel2)
				{
					int mid_point =(objTouched.tempZone2X1+objTouched.tempZone2X2)/2;
					RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1);
					objTouched.routes.add(obj2);
					 obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1-5);
					objTouched.routes.add(obj2);
					 obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1-10);
					objTouched.routes.add(obj2); 
				}
				if (objTouched.flg_fuel3)
				{
					int mid_point =(objTouched.tempZone3X1+objTouched.tempZone3X2)/2;
					RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1);
					objTouched.routes.add(obj2);
					 obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1-5);
					objTouched.routes.add(obj2);
					 obj2 = new RouteNates(mid_point, objTouched.tempZone1Y1-10);
					objTouched.routes.add(obj2); 
				}
			} 
			else if(objTouched.event_place == 1)   // terminal
			{
				// Terminal points step 5 px downward from the bottom edge that both terminal zones
				// share.
				if (objTouched.flg_terminal1)
				{
					int mid_point =(objTouched.tempZone1X1 +objTouched.tempZone1X2)/2;
					
					RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone2Y2);
					objTouched.routes.add(obj2);
					
					obj2 = new RouteNates(mid_point, objTouched.tempZone2Y2+5);
					objTouched.routes.add(obj2);
					
					obj2 = new RouteNates(mid_point, objTouched.tempZone2Y2+10);
					objTouched.routes.add(obj2);
					
				} 
				else if (objTouched.flg_terminal2)
				{
					int mid_point =(objTouched.tempZone2X1 +objTouched.tempZone2X2)/2;
					RouteNates obj2 = new RouteNates(mid_point, objTouched.tempZone2Y2);
					objTouched.routes.add(obj2);
					
					obj2 = new RouteNates(mid_point, objTouched.tempZone2Y2+5);
					objTouched.routes.add(obj2);
					
					 obj2 = new RouteNates(mid_point, objTouched.tempZone2Y2+10);
					objTouched.routes.add(obj2);
					
				}
			} 
			else if(objTouched.event_place == 3)   //workshop
			{
				// Workshop points step 5 px left from the zone's left edge at the chosen zone's
				// centre height; both workshop zones share that left edge.
				if (objTouched.flg_work_shop1)
				{
					int mid_point =(objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
					RouteNates obj2 = new RouteNates(objTouched.tempZone1X1, mid_point);
					objTouched.routes.add(obj2);
					
					 obj2 = new RouteNates(objTouched.tempZone1X1-5, mid_point);
					objTouched.routes.add(obj2);
					 obj2 = new RouteNates(objTouched.tempZone1X1-10, mid_point);
					objTouched.routes.add(obj2);
				}
				else if (objTouched.flg_work_shop2)
				{

					int mid_point =(objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
					RouteNates obj2 = new RouteNates(objTouched.tempZone1X1, mid_point);
					objTouched.routes.add(obj2);
										
					 obj2 = new RouteNates(objTouched.tempZone1X1-5, mid_point);
					objTouched.routes.add(obj2);
					
					 obj2 = new RouteNates(objTouched.tempZone1X1-10, mid_point);
					objTouched.routes.add(obj2);
				}
			}
			// Runway points step 5 px right from the zone's right edge at its centre height.
			if(objTouched.event_place == 0)   // runways
			{
				if (objTouched.flg_runway1)
				{
					int mid_point =(objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
					RouteNates obj2 = new RouteNates(objTouched.tempZone1X2, mid_point);
					objTouched.routes.add(obj2);
						
						 obj2 = new RouteNates(objTouched.tempZone1X2+5, mid_point);
					objTouched.routes.add(obj2);
					RouteNates obj3 = new RouteNates(objTouched.tempZone1X2+10, mid_point);
					objTouched.routes.add(obj3);
				}
				if (objTouched.flg_runway2)
				{
					int mid_point =(objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
					RouteNates obj2 = new RouteNates(objTouched.tempZone2X2, mid_point);
					objTouched.routes.add(obj2);
						
					obj2 = new RouteNates(objTouched.tempZone2X2+5, mid_point);
					objTouched.routes.add(obj2);
					RouteNates obj3 = new RouteNates(objTouched.tempZone2X2+10, mid_point);
					objTouched.routes.add(obj3);
				}

				if (objTouched.flg_runway3)
				{
					int mid_point =(objTouched.tempZone3Y1+objTouched.tempZone3Y2)/2;
					RouteNates obj2 = new RouteNates(objTouched.tempZone3X2, mid_point);
					objTouched.routes.add(obj2);
												
					 obj2 = new RouteNates(objTouched.tempZone3X2+5, mid_point);
					objTouched.routes.add(obj2);
					RouteNates obj3 = new RouteNates(objTouched.tempZone3X2+10, mid_point);
					objTouched.routes.add(obj3);
				}
			}
			objTouched.Xf = objTouched.routes.get(0).posX; //line first element x coordinate
		    objTouched.Yf = objTouched.routes.get(0).posY; //line first element y coordinate				     
		    objTouched.mPaint.setStrokeWidth(0);
			objTouched.mPaint.setPathEffect(null);
			objTouched.update_flag = false;
			
			if(objTouched.PlaneType == 1)
			{
				objTouched.setBitmap(redPlane, blackPlaneBig);
			}
			else if(objTouched.PlaneType == 2)
			{
				objTouched.setBitmap(redPlane2, blackPlaneBig2);
			}
			else if(objTouched.PlaneType == 3)
			{
				objTouched.setBitmap(redPlane3, blackPlaneBig3);
			}
			else if(objTouched.PlaneType == 4)
			{
				objTouched.setBitmap(redPlane4, blackPlaneBig4);
			}

			objTouched.flgdelta = true;
			objTouched.flgNotMOVE_ON_LINE = false;
			objTouched.flgDrawLine = true;
			objTouched.setTouched(false);
			flgWrongPath=false;
			objTouched.yellowmark=false;
			objTouched.flgpathmsg = true;
			flgmissedmsg=false;
			objTouched.flglandmsg = false;
			objTouched = null;
		}

		
		/**
		 * Zone test for flying planes against their three landing zones. A hit calls landing2. A
		 * miss clears the touched flag so the plane keeps flying, and once the finger is left of
		 * PlaneClassCashMode.d the route is discarded and the drag ends.
		 */
		public void landing(float x, float y, float dx, float dy){


			if ((objTouched.PlaneType == 1 || objTouched.PlaneType == 2 || objTouched.PlaneType == 3 || objTouched.PlaneType == 4)&& !objTouched.routes.isEmpty() && objTouched.flgGoforLand == false)  
			{
				objTouched.flag_landing1 = false;
				objTouched.flag_landing2 = false;
				objTouched.flag_landing3 = false;
				if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2)
				{
					objTouched.flag_landing1 = true;
					landing2(x, y);
				} 
				else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2	&& y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2) 
				{
					objTouched.flag_landing2 = true;										
					landing2(x, y);
				} 
				else if (x >= objTouched.tempZone3X1 && x <= objTouched.tempZone3X2	&& y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2)
				{
					objTouched.flag_landing3= true;										
					landing2(x, y);
				} 
				else
				{
					objTouched.Picked_land = false;
					objTouched.setTouched(false);
					if (x < PlaneClassCashMode.d) {
						objTouched.linedrawing = false;										
						objTouched.routes.clear();
						objTouched.mPath.reset();
						if (objTouched.PlaneType == 1) {
							objTouched.setBitmap(redPlaneBig,blackPlaneBig);
						} else if (objTouched.PlaneType == 2) {
							objTouched.setBitmap(redPlaneBig2,blackPlaneBig2);
						}
						else if (objTouched.PlaneType == 3) {
							objTouched.setBitmap(redPlaneBig3,blackPlaneBig3);
						}
						else if (objTouched.PlaneType == 4) {
							objTouched.setBitmap(redPlaneBig4,blackPlaneBig4);
						}
						objTouched = null;
					}
				}				
			} 
			}
		

		/**
		 * Commits a landing: appends points at the zone's left edge and 10 and 15 px beyond it at
		 * its centre height, then flgGoforLand hands the plane to the arrival logic in
		 * updatePhysics. It also starts the good-job banner and turns off the automatic landing
		 * hint. Example, zone 1 on 800x480: x 608, y 330..363, giving (608,346), (598,346),
		 * (593,346).
		 */
		public void landing2(float x, float y) {

			if(runway1!=null)
			{
				runway1.start();
			}
			
			objTouched.Picked_land = true;
			flg_landing_help = false;
			objTouched.routes = DouglasPeuckerReduction(objTouched.routes,(double)2);
			if (objTouched.flag_landing1)
			{
				int mid_point =(objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
				RouteNates obj2 = new RouteNates(objTouched.tempZone1X1, mid_point);
				objTouched.routes.add(obj2);
				
				obj2 = new RouteNates(objTouched.tempZone1X1-10, mid_point);
				objTouched.routes.add(obj2);
				
				obj2 = new RouteNates(objTouched.tempZone1X1-15, mid_point);
				objTouched.routes.add(obj2);
				
			} 
			else if (objTouched.flag_landing2)
			{
				int mid_point =(objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
				RouteNates obj2 = new RouteNates(objTouched.tempZone2X1, mid_point);
				objTouched.routes.add(obj2);
				
				obj2 = new RouteNates(objTouched.tempZone2X1-10, mid_point);
				objTouched.routes.add(obj2);
				
				obj2 = new RouteNates(objTouched.tempZone2X1-15, mid_point);
				objTouched.routes.add(obj2);
				
			}
			else if (objTouched.flag_landing3)
			{
				int mid_point =(objTouched.tempZone3Y1+objTouched.tempZone3Y2)/2;
				RouteNates obj2 = new RouteNates(objTouched.tempZone3X1, mid_point);
				objTouched.routes.add(obj2);
				
				obj2 = new RouteNates(objTouched.tempZone3X1-10, mid_point);
				objTouched.routes.add(obj2);
				
				obj2 = new RouteNates(objTouched.tempZone3X1-15, mid_point);
				objTouched.routes.add(obj2);
				
			}			
			objTouched.mPaint.setStrokeWidth(0);
			objTouched.mPaint.setPathEffect(null);
			objTouched.flgGoforLand = true;
			if (objTouched.PlaneType == 1)
			{
				objTouched.setBitmap(redPlaneBig,blackPlaneBig);
			} 
			else if (objTouched.PlaneType == 2) 
			{
				objTouched.setBitmap(redPlaneBig2, blackPlaneBig2);
			}
			else if (objTouched.PlaneType == 3)
			{
				objTouched.setBitmap(redPlaneBig3,blackPlaneBig3);
			}
			else if (objTouched.PlaneType == 4)
			{
				objTouched.setBitmap(redPlaneBig4, blackPlaneBig4);
			}
			objTouched.flgdelta = true;
			objTouched.flgNotMOVE_ON_LINE = false;
			objTouched.flgDrawLine = true;			
			objTouched.setTouched(false);
			flgGoodJob=true;
			msgcounter=0;
			objTouched.flgpathmsg = true;
			flgmissedmsg=false;
			objTouched.flglandmsg = false;
			objTouched.yellowmark=false;
			objTouched = null;
			
		}

		/**
		 * Keeps the first and last points and, recursively, the point farthest from the chord
		 * whenever it lies more than Tolerance away; sorting the kept indices restores drawing
		 * order. Lists with fewer than three points come back as the same list, and longer ones as
		 * a new list. Example: (0,0), (5,1), (10,0) at tolerance 2 drops the middle point, while
		 * (5,3) would be kept.
		 */
		public ArrayList<RouteNates> DouglasPeuckerReduction(ArrayList<RouteNates> Points, Double Tolerance) {

			if (Points == null || Points.size() < 3)
				return Points;

			int firstPoint = 0;
			int lastPoint = Points.size() - 1;
			List<Integer> pointIndexsToKeep = new ArrayList<Integer>();

			pointIndexsToKeep.add(firstPoint);
			pointIndexsToKeep.add(lastPoint);
			DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance, pointIndexsToKeep);

			List<RouteNates> returnPoints = new ArrayList<RouteNates>();
			Collections.sort(pointIndexsToKeep);
			for (int index : pointIndexsToKeep) {
				returnPoints.add(Points.get(index));
			}
			return (ArrayList<RouteNates>) returnPoints;
		}

		/**
		 * Only interior points can be farthest: the first point lies on its own chord and the last
		 * is outside the loop, so no index is added twice.
		 */
		private void DouglasPeuckerReduction(List<RouteNates> points, int firstPoint, int lastPoint,
				Double tolerance,List<Integer> pointIndexsToKeep)
		{
			Double maxDistance = 0.0;
			int indexFarthest = 0;

			for (int index = firstPoint; index < lastPoint; index++) {
				Double distance = PerpendicularDistance(points.get(firstPoint),points.get(lastPoint), points.get(index));
				if (distance > maxDistance) {
					maxDistance = distance;
					indexFarthest = index;
				}
			}

			if (maxDistance > tolerance && indexFarthest!=0) {
				pointIndexsToKeep.add(indexFarthest);
				DouglasPeuckerReduction(points, firstPoint,indexFarthest, tolerance, pointIndexsToKeep);
				DouglasPeuckerReduction(points, indexFarthest,lastPoint, tolerance, pointIndexsToKeep);
			}
		}

		/**
		 * Height of the triangle: twice the shoelace area divided by the base length. Example:
		 * (0,0), (10,0), (5,3) gives area 15, base 10 and height 3. When the two chord points
		 * coincide the area is also 0, the result is NaN, and NaN never beats maxDistance, so no
		 * interior point of a closed loop is kept.
		 */
		public Double PerpendicularDistance(RouteNates Point1, RouteNates Point2, RouteNates Point) 
		{
			Double area = Math.abs(.5 * (Point1.posX * Point2.posY + Point2.posX *Point.posY + Point.posX * Point1.posY - Point2.posX *Point1.posY - Point.posX * Point2.posY - Point1.posX *Point.posY));
			Double bottom = Math.sqrt(Math.pow(Point1.posX - Point2.posX, 2) +Math.pow(Point1.posY - Point2.posY, 2));
			Double height = area / bottom * 2;
			return height;
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		/**
		 * Starts a new TutorialThread each time the surface appears, wired to m_Handler so it can
		 * request dialogs.
		 */
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			_thread = new TutorialThread(getHolder(), this, m_Handler);
			_thread.setRunning(true);
			_thread.start();
		}

		/**
		 * Only asks the loop to stop; it exits after finishing its current pass.
		 */
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			_thread.setRunning(false);
		}

		/**
		 * Near-miss test: on each axis, one plane's far edge plus 10 px must fall within the
		 * other's span, in either order. Example with 40-px images: x 100 and 140 give 150, inside
		 * 140..180. Both planes get warning flags and point at each other; nothing here clears
		 * them.
		 */
		public void warningCheck(PlaneClassCashMode obj1, PlaneClassCashMode obj2) {

				if (((obj1.getX() + obj1.getBitmap().getWidth() + 10 >= obj2.getX())&& obj1.getX() + obj1.getBitmap().getWidth()+ 10 <= obj2.getX() + obj2.getBitmap().getWidth()) || ((obj2.getX() + obj2.getBitmap().getWidth() + 10 >= obj1.getX())&& obj2.getX() + obj2.getBitmap().getWidth()+ 10 <= obj1.getX() + obj1.getBitmap().getWidth())) {
								if (((obj1.getY()+ obj1.getBitmap().getHeight() + 10 >= obj2.getY())&& obj1.getY() + obj1.getBitmap().getHeight()+ 10 <= obj2.getY() + obj2.getBitmap().getHeight())|| ((obj2.getY()+ obj2.getBitmap().getHeight() + 10 >= obj1.getY())&& obj2.getY() + obj2.getBitmap().getHeight()+ 10 <= obj1.getY() + obj1.getBitmap().getHeight())) {

													if(warningsound!=null)
													{
														warningsound.start();
													}
													obj1.flgWarning = true;
													obj2.flgWarning = true;
													obj1.warningObject = obj2;
													obj2.warningObject = obj1;
									           }
								}
		}
		private void RemoveWarning(PlaneClassCashMode obj)
		{
		}
		/**
		 * Collision test with half sizes and no margin. Example with 40-px images: x 100 and 115
		 * overlap (120 inside 115..135), while 100 and 125 do not. A hit plays the crash sound,
		 * turns both planes into blasts, frees their types for spawning, and starts the crash
		 * sequence by pausing with flgIsCrashed.
		 */
		public void crashCheck(PlaneClassCashMode obj1, PlaneClassCashMode obj2) 
		{											
			if (((obj1.getX() + obj1.getBitmap().getWidth()/2 >= obj2.getX())	&& obj1.getX() + obj1.getBitmap().getWidth()/2 <= obj2.getX() + obj2.getBitmap().getWidth()/2) || ((obj2.getX() + obj2.getBitmap().getWidth()/2 >= obj1.getX()) && obj2.getX() + obj2.getBitmap().getWidth()/2 <= obj1.getX() + obj1.getBitmap().getWidth()/2))
			{
				if (((obj1.getY() + obj1.getBitmap().getHeight()/2>= obj2.getY())&& obj1.getY() + obj1.getBitmap().getHeight()/2 <= obj2.getY() + obj2.getBitmap().getHeight()/2)	|| ((obj2.getY() + obj2.getBitmap().getHeight()/2>= obj1.getY())&& obj2.getY() + obj2.getBitmap().getHeight()/2 <= obj1.getY() + obj1.getBitmap().getHeight()/2))
				{
						 
					if(crash!=null)
					{
						crash.start();
					}
				 	 obj1.flgcrash = true;
	                 obj2.flgcrash = true;	
	                 
	                 obj1.mPath.reset(); 
	                 obj2.mPath.reset();
	                 
				     obj1.setBitmap(boombitmap, boombitmap);
					 obj2.setBitmap(boombitmap, boombitmap);
					 
					if(obj1.PlaneType == 2)
					{
						plane2flag=true;
					}
					else if(obj1.PlaneType == 3)
					{
						plane3flag=true;
					}
					else if(obj1.PlaneType == 4)
					{
						plane4flag=true;
					}
					if(obj2.PlaneType == 2)
					{
						plane2flag=true;
					}
					else if(obj2.PlaneType == 3)
					{
						plane3flag=true;
					}
					else if(obj2.PlaneType == 4)
					{
						plane4flag=true;
					}
					 
						life_lost.setTitle("Chance Lost: Planes Collided. ");					 					 
						
						_thread.crashCounter = 0;
						flgPause = true;			
						flgIsCrashed = true;
					}
				}
			}

		public void showmsg() {}

	}
		
	/**
	 * Game loop: fixed 40-ms ticks, up to five catch-up updates per pass, then one draw on the
	 * locked canvas.
	 */
	class TutorialThread extends Thread {
		private boolean _run = false;
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		public boolean isHit = false;
		/**
		 * Ticks since the last crash or timeout; updatePhysics and crashCheck reset it to 0.
		 */
		int crashCounter = 0;
		boolean crashExit = false;
		private Bundle bundle;
		Handler alerthandler = null;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel, Handler handler) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
			alerthandler = handler;
		}

		/**
		 * Each pass locks the canvas, runs the pending ticks under the holder lock, and draws.
		 * While flgIsCrashed is set, ticks run the crash sequence instead of physics: tick 50 with
		 * no chances left ends the round, ticks 60..79 remove crashed planes, and tick 80 with
		 * chances left costs one chance and asks m_Handler for the life-lost dialog. The count
		 * then keeps rising with no effect until Continue clears flgIsCrashed.
		 */
		@Override
		public void run() {
			int fps = 25;
			int skip_ticks = 1000 / fps;
			int max_fps_skip = 5;
			long next_tick = System.currentTimeMillis();
			float interpolation = 0;
			
			while (_run) {
				int loops = 0;
				Canvas c = null;
				try {
					c = _surfaceHolder.lockCanvas(null);

					synchronized (_surfaceHolder) {
						// Catches up on late ticks but stops at five per pass, so a long stall
						// cannot keep the loop from drawing.
						while ((System.currentTimeMillis() > next_tick) && (loops < max_fps_skip)) {
							
							if(flgIsCrashed != true)
							{
								_panel.updatePhysics(interpolation, fps);
							}
							else
							{
								crashCounter++;
								if((crashCounter == 50) && (life_count <= 0))
								{
									crashExit = true;
								}
								else if((crashCounter >= 60) && (crashCounter <= 79) && (life_count > 0))
								{
									for(int i=0; i<_panel.flying_Objects.size(); i++) 
									{
										if (_panel.flying_Objects.get(i).flgcrash)
										{										
											if(_panel.flying_Objects.get(i).warningObject != null)
											{
												PlaneClassCashMode obj = _panel.flying_Objects.get(i).warningObject;
												_panel.RemoveWarning(obj);
												_panel.flying_Objects.get(i).warningObject = null;
											}
											_panel.flying_Objects.remove(i);
										 }
									 }
								} 
								else if((crashCounter == 80) && (life_count > 0))
								{
									life_count--;
									alerthandler.sendEmptyMessage(MSG_LOSTLIFE);
								}

							}

							next_tick += skip_ticks;
							loops++;
						}
						// Stored in a static field of PlaneClassCashMode and passed into the next
						// updatePhysics call.
						interpolation = (System.currentTimeMillis() + skip_ticks - next_tick) / skip_ticks;						
						PlaneClassCashMode.interpolation = interpolation;
					
                        try
						{
						_panel.onDraw(c);
						} catch(Exception e){}
						
						// End of round: flgPlayAgain makes the save and the hand-over happen once,
						// then the activity finishes and PlayAgain opens with the score, the
						// landings and a map value of 1; _run false ends the loop.
						if(crashExit)
						{
							bundle = new Bundle();
							bundle.putInt("score", score);
							bundle.putInt("map", 1);
							bundle.putInt("plane_landed", plane_landed);
							bundle.putBoolean("DragActivity", true);
							_run = false;
							if (_panel.flgPlayAgain) {
								save_score();
								_panel.flgPlayAgain = false;
								Intent playagain = new Intent(CashModeMain.this,PlayAgain.class);
								playagain.putExtras(bundle);
								finish();
								startActivity(playagain);
								}
						}						
					}
				} finally {
					// lockCanvas can return null when the surface is not ready, so only a canvas
					// that was locked is posted.
					if (c != null) {
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		/**
		 * Cleared by surfaceDestroyed to stop the loop.
		 */
		public void setRunning(boolean run) {	_run = run;	}
	}
	

	
	/**
	 * Created while the activity is constructed on the UI thread, so messages sent by the game
	 * thread are handled there and can show dialogs.
	 */
	private Handler m_Handler = new Handler() {

        // Every message pauses the round and clears four help flags (not the landing one) before
        // its case sets the flag it needs; the help dialog reads those flags when it is built.
        @Override
        public void handleMessage(Message msg) {
        	
        	flgPause = true;
        	flg_terminal_help = false;
        	flg_fuel_help = false;
        	flg_maintenance_help = false;
        	flg_takeoff_help = false;
        	
            switch (msg.what) {
               case MSG_LOSTLIFE: { 
            	   life_lost.show(); 
            	   break; 
               }
               case MSG_SHOW_LANDING_HELP: { 
            	   flg_landing_help = true;
            	   showDialog(DIALOGE_HELP_LANDING);
            	   break; 
               }
               case MSG_SHOW_TERMINAL_HELP: 
               { 
            	   flg_terminal_help = true;
            	   showDialog(DIALOGE_HELP_LANDING);
            	   break; 
               }
               case MSG_SHOW_FUEL_HELP: 
               { 
            	   flg_fuel_help = true;
            	   showDialog(DIALOGE_HELP_LANDING);
            	   break; 
               }
               
               case MSG_SHOW_MAINTAINENCE_HELP: 
               { 
            	   flg_maintenance_help = true;
            	   showDialog(DIALOGE_HELP_LANDING);
            	   break; 
               }
               case MSG_SHOW_TAKEOFF_HELP: 
               { 
            	   flg_takeoff_help = true;
            	   showDialog(DIALOGE_HELP_LANDING);
            	   break; 
               }
               // Opens the store page of the pro edition with ACTION_VIEW;
               // Settings.FOR_ANDROID_MARKET chooses which of the two store addresses is used.
               case MSG_BUYPRO: 
               { 
            	    String url;
	        		if(Settings.FOR_ANDROID_MARKET)	
	        			{
	        			url = "market://details?id=com.tls.runwaycontrolPro";
	        		}
	        		else
	        		{
	        			url = "http://www.amazon.com/gp/mas/dl/android?p="+"com.tls.runwaycontrolPro";
	            			}
		        	Intent i = new Intent(Intent.ACTION_VIEW);
		        	i.setData(Uri.parse(url));
		        	startActivity(i);          	   
            	   break; 
               }
            }
        }
    };

}
