/*
 * Runs one cash-mode round on a single airport map, numbered 5 for the play-again screen. The
 * activity loads settings, sounds and ranks from preferences and shows a full-screen surface view,
 * whose game thread steps the physics 25 times a second and draws each frame. Planes spawn
 * alternately from the right and left edges. A drag draws a route that the view tests against the
 * landing strip or a terminal, fuel, workshop or runway spot; the route is then thinned, given
 * lead-in points and handed to the plane. Touch and physics lock the same surface holder, and
 * crashes or timeouts cost a chance through a main-thread handler until none remain.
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

/**
 * Holds all round state as fields so the inner thread, the view and the dialog listeners can read
 * and change it directly. The only locking is the surface holder that touch handling and the
 * physics tick share.
 */
public class CashModeMainMap5 extends Activity 
	
{
	/**
	 * Sound players may be null: they are only built when the matching sound setting is on, and
	 * MediaPlayer.create returns null on failure, so the play calls check for null first.
	 */
	public MediaPlayer backgroundSound ;
	public MediaPlayer landsound ;
	public MediaPlayer crash ;
	public MediaPlayer warningsound ;
	public MediaPlayer runway1 ;
	public MediaPlayer runway2 ;
	public MediaPlayer helipad;
	public MediaPlayer achievement;
	
	/**
	 * boombitmap replaces both pictures of a crashed plane. The pause picture also serves as the
	 * size unit for spawn positions in the add-plane methods.
	 */
	private Bitmap boombitmap;
	private Bitmap pause;
	private Bitmap ply;
	
	public Bitmap removead;
	public Bitmap hi_score;
	public Bitmap hi_score2;
	private Bitmap arrivalsmall;
	private Bitmap arrivallarge;
	private Bitmap play;
	public Bitmap life_bonus;
	private Bitmap frwd;
	/**
	 * Id of the single help dialog. Which picture and preference key it uses is chosen by the
	 * flg_*_help flags set just before showDialog.
	 */
	private static final int DIALOGE_HELP_LANDING = 1;
	/**
	 * onDraw splits the round clock into minutes and second-of-minute here. minutes and pauseTime
	 * are static, so onDestroy zeroes them to keep the next round on this map from inheriting
	 * them.
	 */
	int seconds;
	static int minutes;
	static long pauseTime=0;
	/**
	 * startpause is refreshed on every unpaused frame and endpause on every paused frame, so
	 * endpause minus startpause is the length of the last pause when play resumes.
	 */
	long startpause;
	long endpause;
	
	/**
	 * Building and seek-bar pictures are static, so each new CustomView reloads them and replaces
	 * the earlier ones for every reader.
	 */
	public static Bitmap runway_b;
	public static Bitmap fuel_b,terminal_b,workshop_b,seek1,seek2,seek3,seek4,seek5,seekg;
	
	protected static final int DIALOG_PAUSED_ID = 0;
	/**
	 * Codes for m_Handler: 1 to 5 select a help page, MSG_BUYPRO opens the store page and
	 * MSG_LOSTLIFE shows the lost-chance dialog. MSG_LOSTLIFE shares the value 0 with
	 * DIALOG_PAUSED_ID, but one is a message code and the other a dialog id, so they never meet.
	 */
	protected static final int MSG_SHOW_LANDING_HELP=1;
	protected static final int MSG_SHOW_TERMINAL_HELP=2;
	protected static final int MSG_SHOW_FUEL_HELP=3;
	protected static final int MSG_SHOW_MAINTAINENCE_HELP =4;
	protected static final int MSG_SHOW_TAKEOFF_HELP =5;
	public static final int MSG_BUYPRO=6;
	public static final int MSG_LOSTLIFE=0;
	
	/**
	 * Only the landing flag starts true. The landing tutorial fires from updatePhysics once the
	 * first plane's seconds count passes 5, and landing2 clears the flag if the player lands a
	 * plane before that.
	 */
	public boolean flg_landing_help = true;
	public boolean flg_fuel_help = false;
	public boolean flg_terminal_help = false;
	public boolean flg_maintenance_help = false;
	public boolean flg_takeoff_help = false;
	
	public int score = 0;
	/**
	 * life_count is the chances left. Each lost chance at crash tick 80 lowers it, and a crash
	 * while it is already 0 ends the round, so three chances allow three survived crashes and the
	 * fourth ends play.
	 */
	public int life_count = 3;
	public int life_increse_on = 50;
	
	/**
	 * Preference file holding this map's best score and the running total of landed planes.
	 * save_score writes it, and the view constructor reads the best score.
	 */
	public static final String PREFS_PRIVATE = "CashMode";
	private SharedPreferences prefsPrivate;
	/**
	 * flgfps turns the FPS text on; onCreate clears it when the stored fpsflag setting is off.
	 */
	public boolean flgfps = true;
	boolean backgroundSoundflag = true;
	boolean clickSound=true;
	boolean fpsflag=true;
	/**
	 * Read from the level preference. updatePhysics only acts on easy, normal and hard, so any
	 * other value leaves max and add_plane_to_surface at their start values for the whole round.
	 */
	public String difficulty_Level="easy";
	/**
	 * Round start time, set when the activity object is built. The clock is now minus start minus
	 * pauseTime.
	 */
	long start=System.currentTimeMillis();
	/**
	 * Gate for the timed spawn, 1 meaning armed. At second 28 of a minute the spawn fires and sets
	 * it to 0, and at second 29 it re-arms, so a second that spans about 25 physics ticks still
	 * adds one plane. Second 56 fires again and 58 re-arms.
	 */
	int add_plane_counter=1;
	/**
	 * Counts planes that finished a landing route; it is added to the saved total and passed to
	 * the play-again screen.
	 */
	int plane_landed=0;
	/**
	 * Minimum number of planes in play: addPlanesByChkSize tops the list up whenever it is
	 * shorter. It starts at 2 and the difficulty schedule raises it.
	 */
	int max=2;
	int predir=2;
	/**
	 * highscore is the stored best for this map. cou drives the high-score banner in onDraw, which
	 * moves 5 pixels per frame.
	 */
	int highscore=0,cou=0;
	int lives=3;
	
	/**
	 * Lock flags are reread from AchL1 before each spawn. Type 1 defaults to unlocked and types 2
	 * to 4 default to locked.
	 */
	boolean plane1locked=false;
	boolean plane2locked=false;
	boolean plane3locked=false;
	boolean plane4locked=false;
	
	/**
	 * For types 2 to 4, true when no plane of that type is active. Spawning one clears its flag,
	 * and a take-off off the top or a crash removal sets it again, so at most one plane of each of
	 * these types is in play.
	 */
	boolean plane1flag=true;
	boolean plane2flag=true;
	boolean plane3flag=true;
	boolean plane4flag=true;
	/**
	 * miliseconds is play time without pauses. emergencymilliseconds counts from emergencyStart,
	 * which the lost-chance dialog resets.
	 */
	long miliseconds = 0L;
	long emergencymilliseconds = 0L;
	long emergencyStart=System.currentTimeMillis();
	/**
	 * True while the speed button shows the play picture. Tapping the button toggles this and sets
	 * PlaneClassCashModeMap5.gamespeed to 1 or 2.
	 */
	boolean GameSpeed = true;
	/**
	 * Building unlock flags, read in onCreate from AchL1.
	 */
	boolean terminalUnlock=false;
	boolean workshopUnlock=false;
	boolean fuel1Unlock=false;
	
	boolean terminalClicked=false;
	boolean fuelClicked=false;
	boolean workshopClicked=false;
	boolean runwayClicked=false;
		int randm=0;
		Random r = new Random();
		/**
		 * AchL1 holds the rank level, plane locks and the SCORE value that onResume reloads.
		 * myPrefs holds sound, level and FPS settings and the help switches.
		 */
		SharedPreferences AchL1;
		SharedPreferences myPrefs;
		String code;
		/**
		 * current_ach is the rank level read from AchL1. display_ach and counter_to_display_ach
		 * hold off the next level for about 41 frames after one is awarded.
		 */
		int current_ach=0,counter_to_display_ach=0;
		boolean display_ach=false;
		
		int workZone1X1 = 0, workZone1X2 = 0, workZone1Y1 = 0, workZone1Y2 = 0;
		
		CustomView _panelView;
		public ImageView _txt;
		private FrameLayout li;
		private RelativeLayout rl;
	SharedPreferences.Editor AchEditor;
	String ach_text;
	
	Random rand=new Random();
	Random rand2=new Random();
	Random rand3=new Random();

		float d1=0,d2=0;
		
		double deltaX=0,deltaY=0,aggrX,aggrY;
		boolean setInitials=false;
		double Slope=0;
	private Paint mDot;

		/**
		 * Set by a crash. While it is true the game thread runs the crash countdown instead of
		 * physics, until the lost-chance dialog's Continue clears it.
		 */
		public boolean flgIsCrashed = false;
		boolean flgCrashed;
		boolean flgLifeIncrease;
		boolean flgRightSide;
		int lifeIncreaseCounter;
		int check;
		/**
		 * Set by dialogs, key presses, the store icon and crashes. While it is true updatePhysics
		 * does nothing and onDraw stops the clock.
		 */
		public boolean flgPause = false;
		/**
		 * Becomes 1 in onPause, so the first onResume after creation skips the pause menu while
		 * every later one shows it.
		 */
		int pause_1st_skip=0;
			/**
			 * Created with the activity on the main thread, so the game thread and touch code post
			 * here to show dialogs and start activities on the main thread. Every message pauses
			 * the game and clears all help flags, then sets only the one its page needs, so the
			 * help dialog finds exactly one flag set.
			 */
			private Handler m_Handler = new Handler() {
			public void handleMessage(Message msg) {
				flgPause = true;

				flg_landing_help=false;
				flg_terminal_help=false;
				flg_fuel_help=false;
				flg_maintenance_help=false;
				flg_takeoff_help=false;
				switch (msg.what) {
					case MSG_SHOW_LANDING_HELP:
						flg_landing_help=true;
						showDialog(DIALOGE_HELP_LANDING);
						break;
					case MSG_SHOW_TERMINAL_HELP:
						flg_terminal_help=true;
						showDialog(DIALOGE_HELP_LANDING);
						break;
					case MSG_SHOW_FUEL_HELP:
						flg_fuel_help=true;
						showDialog(DIALOGE_HELP_LANDING);
						break;
					case MSG_SHOW_MAINTAINENCE_HELP:
						flg_maintenance_help=true;
						showDialog(DIALOGE_HELP_LANDING);
						break;
					case MSG_SHOW_TAKEOFF_HELP:
						flg_takeoff_help=true;
						showDialog(DIALOGE_HELP_LANDING);
						break;
					case MSG_BUYPRO:
						// The store link is chosen by Settings.FOR_ANDROID_MARKET and opened with
						// a view intent, while the game stays paused behind it.
						String url ="";
						if (Settings.FOR_ANDROID_MARKET){
							 url  = "market://details?id=com.example.runwaycontrolPro";
						}
						else{
							 url  = "http://www.amazon.com/gp/mas/dl/android?p=com.example.runwaycontrolPro";
						}
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
						break;
					// life_lost was built in onCreate; its Continue button is what resumes play
					// after a lost chance.
					case MSG_LOSTLIFE:
						life_lost.show();
						break;

				}
			}
		};
		
	/**
	 * Set by the difficulty schedule next to max, stepping down from 20 to as low as 13 on hard.
	 */
	public int add_plane_to_surface =20;
	/**
	 * flgProButton shows the remove-ads button. flgClick records that a press started on it, so
	 * the release can confirm it.
	 */
	public boolean flgProButton = false;
	public boolean flgClick=false;
	Canvas c;
	int crashed;
	/**
	 * Builds the pause menu or the help page. Both are closed with removeDialog rather than
	 * dismissed, so each showDialog rebuilds them and rereads the current settings and help flags.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch(id)
		{
		case DIALOG_PAUSED_ID:
			dialog = new Dialog(CashModeMainMap5.this);
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialoge_layout);
			final Button main_menu = (Button) dialog.findViewById(R.id.btn_mainmenu);
			final Button resume = (Button) dialog.findViewById(R.id.btn_resume);
			final Button btn_background_music=(Button) dialog.findViewById(R.id.btn_music);
			final Button btn_sound_effect=(Button) dialog.findViewById(R.id.btn_sound);
			final ImageView sound_on_off= (ImageView) dialog.findViewById(R.id.sound_icon);
			final ImageView music_on_off=(ImageView) dialog.findViewById(R.id.music_icon);
			
			// The icons start from the stored settings rather than the fields, so they match what
			// was last committed.
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
			if (backgroundSoundflag)
			{
		music_on_off.setBackgroundResource(R.drawable.musicbton);
			}else
			{
				music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
			}
			clickSound = myPrefs.getBoolean("clickSound", true);
			if (clickSound)
			{
				sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
			}else{
				sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
			}
			resume.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					resume.setBackgroundResource(R.drawable.resumeon);
					// Adds the pause's length to pauseTime before unpausing, so the round clock
					// skips time spent in the menu. Example: the last unpaused frame at 10,000 ms
					// and the last paused frame at 15,000 ms add 5,000 ms.
					pauseTime+= (endpause-startpause);
					flgPause = false;
					removeDialog(DIALOG_PAUSED_ID);
				}	
			});
			btn_sound_effect.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v) 
				{
					// Toggles against the stored value. Turning sound on rebuilds every effect
					// player, since turning it off stopped them and dropped achievement; turning
					// it off stops each one that exists.
					clickSound = myPrefs.getBoolean("clickSound", true);
					if (clickSound==false)
					{
						sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("clickSound", true);
						prefsEditor.commit();
						
						landsound = new MediaPlayer();
						crash = new MediaPlayer();
						warningsound = new MediaPlayer();
						runway1 = new MediaPlayer();
						runway2 = new MediaPlayer();
						helipad=new MediaPlayer();
						// runway2 and helipad load the same clip as runway1.
						landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
						crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
						warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
						runway1= MediaPlayer.create(getBaseContext(),R.raw.runway1);
						runway2= MediaPlayer.create(getBaseContext(),R.raw.runway1);
						
						helipad= MediaPlayer.create(getBaseContext(),R.raw.runway1);
						achievement =  new MediaPlayer();
						achievement = MediaPlayer.create(getBaseContext(), R.raw.achi );
				
					}
					else
					{
						sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("clickSound", false);
						prefsEditor.commit();
						
						if(landsound != null)
						{
							landsound.stop();
						}
						if(crash != null)
						{
							crash.stop();
						}
					if(warningsound != null)
					{
						warningsound.stop();
					}
						if(runway1 != null)
						runway1.stop();
					if(runway2 != null)
						runway2.stop();
						if(helipad != null) helipad.stop();
						if (achievement != null) achievement.stop();
						achievement = null;
				
					}
				}
			});
			btn_background_music.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v) 
				{
					// Turning music on builds a new looping player and starts it; turning it off
					// only stops the current one. An exception while creating the player is
					// swallowed, so the round goes on without music.
					backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
					if (backgroundSoundflag==false)
					{
						music_on_off.setBackgroundResource(R.drawable.musicbton);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", true);
						prefsEditor.commit();
						backgroundSound = new MediaPlayer();
					try
					{
						backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
					 	backgroundSound.setLooping(true);
					 	if(backgroundSound != null)
						{
					 		backgroundSound.start();
						}
					}
					catch(Exception e){}
					}
					
					else
					{	
						music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
					SharedPreferences.Editor prefsEditor = myPrefs.edit();
					prefsEditor.putBoolean("backgroundSound", false);
						prefsEditor.commit();
					if(backgroundSound != null)
					{
						backgroundSound.stop();
					}
					}
					
			}
			});
			
			main_menu.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Saves before finishing; removeDialog still runs afterwards, because finish
					// only schedules the activity's end.
					save_score();
					main_menu.setBackgroundResource(R.drawable.mainmenuon);
					finish();
					removeDialog(DIALOG_PAUSED_ID);
				}
			});					
			break;
		case DIALOGE_HELP_LANDING:
		dialog = new Dialog(CashModeMainMap5.this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialoge_help);
		// The picture follows the flg_*_help flags, and helpKey names the matching show-help
		// preference. Because m_Handler sets only one flag, the picture and the key always refer
		// to the same page.
		final ImageView bg = (ImageView) dialog.findViewById(R.id.help_bg);
		final Button btn_ok = (Button) dialog.findViewById(R.id.btn_help_dialoge_ok);
		final CheckBox  chkb_dont_show = (CheckBox) dialog.findViewById(R.id.chkbox_dont_show_help);
		if(flg_landing_help) {
			bg.setBackgroundResource(R.drawable.help_landing);
		}else if(flg_fuel_help)
		{
			bg.setBackgroundResource(R.drawable.help_fuel);
		}
		else if(flg_maintenance_help)
		{
			bg.setBackgroundResource(R.drawable.help_maintenence);
		}
		else if(flg_terminal_help)
		{
			bg.setBackgroundResource(R.drawable.help_terminal);
		}else if(flg_takeoff_help)
		{
			bg.setBackgroundResource(R.drawable.help_takeoff);
		}
		final String helpKey = flg_fuel_help ? "show_fuel_help" : flg_maintenance_help ? "show_maintenance_help"
				: flg_terminal_help ? "show_terminal_help" : flg_takeoff_help ? "show_takeoff_help" : "show_landing_help";
		chkb_dont_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// An unchecked box means the shown page's help keeps showing, and a checked box
				// turns it off, stored straight away.
				if(!b)
				{
					myPrefs.edit().putBoolean(helpKey,true).commit();
				}
				else {
					myPrefs.edit().putBoolean(helpKey,false).commit();
				}
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Resumes as the pause menu does, and also clears once_show_landing_help, so after
				// any help page is closed the landing tutorial never triggers again from
				// updatePhysics.
				pauseTime+= (endpause-startpause);
				flgPause = false;

				myPrefs.edit().putBoolean("once_show_landing_help",false).commit();
				removeDialog(DIALOGE_HELP_LANDING);
			}
		});
		break;
		default: 
			dialog = null;
		}
		return dialog;
	}
	/**
	 * Writes only when this round's score is at least the stored best: it stores the score as the
	 * new best and adds plane_landed to the running total. Example: a total of 12 and 5 landed
	 * gives 17. A round below the best stores nothing. It stops the music when it writes.
	 */
	protected void save_score() {

		// Reloads myPrefs before checking the rating switch, which is only looked at once the
		// clock has passed 10 minutes.
		myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);

		if(minutes>10) {
			if(myPrefs.getBoolean("Rate_app_check",true))
			{
				myPrefs.edit().putBoolean("Rate_app_check",true).commit();
			}
		}
			if(score>=highscore){
				int tscore4=0;
				prefsPrivate = getSharedPreferences(
						PREFS_PRIVATE, Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsPrivateEditor1 = prefsPrivate
						.edit();
				int total4=prefsPrivate.getInt("TOTAL_LANDED4",tscore4);
				 tscore4=total4+plane_landed;
				 prefsPrivateEditor1.putInt("KEY_PRIVATE4", score);
			 	prefsPrivateEditor1.putInt("TOTAL_LANDED4", tscore4);	
			 	
			 if(backgroundSound !=null)
				{
					backgroundSound.stop();
				}
			 	prefsPrivateEditor1.commit();
			}
		
	}
	/**
	 * Home and Back both open the pause menu and pause the music; Home also saves the score first.
	 * Other keys go to the default handling, and its result tells the system whether the key was
	 * consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_HOME) { 
			save_score();
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
			if(backgroundSound !=null)
			 {
				 backgroundSound.pause();
			 }
		}else if(keyCode == KeyEvent.KEYCODE_BACK){
			showDialog(DIALOG_PAUSED_ID);
			if(backgroundSound !=null)
			 {
				 backgroundSound.pause();
			 }
			flgPause =true;
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * Pauses the music and marks that the next onResume follows a real pause, which makes it show
	 * the pause menu.
	 */
	@Override
	public void onPause() 
	{
		pause_1st_skip=1;
		if(backgroundSound !=null)
		{
			backgroundSound.pause();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	}
	@Override
	public void onResume()
	{		
		
		// After returning from the shop the score is reloaded from preferences, because the
		// purchase screen can change it; once per visit to the shop.
		if (scoreflag)
		{
		score=AchL1.getInt("SCORE",score);
		scoreflag = false;
		}
		// On every resume after a pause, shows the pause menu, rereads the settings and, when
		// music is on, replaces the music player with a new looping one.
		if (pause_1st_skip==1)
		{
			showDialog(DIALOG_PAUSED_ID);
			flgPause = true;
			myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
			backgroundSoundflag=myPrefs.getBoolean("backgroundSound", true);
			fpsflag=myPrefs.getBoolean("fpsflag",true);
			difficulty_Level=myPrefs.getString("level", "easy");
			clickSound = myPrefs.getBoolean("clickSound", true);
			if(backgroundSoundflag){
				
				if (backgroundSound != null) {
					// The old player is released before being replaced, so its native resources
					// are freed.
					backgroundSound.release();
				}
				try
				{
					backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
					backgroundSound.setLooping(true);
					if(backgroundSound != null)
					{
						backgroundSound.start();
					}
				}
				catch(Exception e){}
		}
		}
		
		super.onResume();
		TenlogixAds.onResume(this);
	}
	boolean scoreflag = false;
	/**
	 * Ends the analytics session that onStart began.
	 */
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
 	/**
 	 * Order matters here: Options.screen_width, Options.screen_height and AchL1 must be set before
 	 * the CustomView is built. Its field initializers compute every zone from the screen size, and
 	 * its constructor spawns a plane, which reads the lock flags from AchL1.
 	 */
 	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Full screen, kept on and shown over the lock screen. The title feature is requested
		// before setContentView, which runs later in StartVersusPanel.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);

     	Display display = getWindowManager().getDefaultDisplay();
		
		// Display width and height in pixels; every map zone is a fraction of these. The examples
		// in this class use 800 by 480.
		int width = display.getWidth();
		int height = display.getHeight();
		 Options.screen_height=height;
		 Options.screen_width=width;
		 
		AchL1=this.getSharedPreferences(
				"R.values.AchLvl1", 1);
	 	// The saved rank level and building unlocks are read before play, so ranks continue from
	 	// earlier rounds.
	 	current_ach=AchL1.getInt("Ach", 0);
	 	terminalUnlock=AchL1.getBoolean("terminaldubai", false);
	 	workshopUnlock=AchL1.getBoolean("workshopdubai", false);
	 	fuel1Unlock=AchL1.getBoolean("fuel1dubai", false);
	 	
	 	myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		backgroundSoundflag=myPrefs.getBoolean("backgroundSound", true);
		fpsflag=myPrefs.getBoolean("fpsflag",true);
		difficulty_Level=myPrefs.getString("level", "easy");
		clickSound = myPrefs.getBoolean("clickSound", true);
		// Effect players exist only when click sound is on; otherwise they stay null and their
		// play calls are skipped.
		if(clickSound){
			landsound = new MediaPlayer();
			crash = new MediaPlayer();
			warningsound = new MediaPlayer();
			runway1 = new MediaPlayer();
			runway2 = new MediaPlayer();
			helipad=new MediaPlayer();
			landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
			crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
			warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
			runway1= MediaPlayer.create(getBaseContext(),R.raw.runway1);
			runway2= MediaPlayer.create(getBaseContext(),R.raw.runway1);
			helipad= MediaPlayer.create(getBaseContext(),R.raw.runway1);
			achievement =  new MediaPlayer();
			achievement = MediaPlayer.create(getBaseContext(), R.raw.achi );
	
		}
		if(backgroundSoundflag){
			backgroundSound = new MediaPlayer();
			try
			{
				backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
				backgroundSound.setLooping(true);
				if(backgroundSound != null)
				{
					backgroundSound.start();
				}
			}
			catch(Exception e){}
	}
		
		if(!fpsflag){flgfps=false;}
		// Type 1 is unlocked unless AchL1 stores otherwise; types 2 to 4 stay locked until AchL1
		// stores them as unlocked.
		plane1locked=AchL1.getBoolean("PLANE1LOCKED", false);
		plane2locked=AchL1.getBoolean("PLANE2LOCKED", true);
		plane3locked=AchL1.getBoolean("PLANE3LOCKED", true);
		plane4locked=AchL1.getBoolean("PLANE4LOCKED", true);
		AchEditor = AchL1.edit();
		
		// One dialog is reused for every lost chance; updatePhysics and crashCheck set its title
		// to the cause before the game thread asks the handler to show it. Continue closes the
		// pause menu, adds the pause time, restarts emergencyStart and clears flgIsCrashed, so the
		// thread goes back to physics.
		AlertDialog.Builder alt_life=new AlertDialog.Builder(this);
		alt_life.setMessage("").setCancelable(false).setNeutralButton("Continue",
			new DialogInterface.OnClickListener() 
			{
			    public void onClick(DialogInterface dialog, int id)
			    {
			    	removeDialog(DIALOG_PAUSED_ID);
			    	pauseTime += endpause-startpause ;
			    	flgPause = false;
			    	emergencyStart=System.currentTimeMillis();
			    	flgIsCrashed = false;
			        
			    	}
			});
		life_lost=alt_life.create();
		life_lost.setTitle("Chance Lost: Planes Collided. ");
		life_lost.setIcon(R.drawable.icon);

		mDot = new Paint();
		mDot.setColor(Color.RED);
		mDot.setStrokeWidth(2f);
		// The view constructor loads all pictures and spawns the first two planes. Its thread only
		// starts when the surface is created, after StartVersusPanel sets the content view.
		_panelView = new CustomView(this);
		StartVersusPanel();
	}
	
	/**
	 * Stacks the game view, filling the screen, and a bottom-right frame that the ad library fills
	 * with a banner over the map.
	 */
	private void StartVersusPanel()
		{
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			FrameLayout.LayoutParams panel_ViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		FrameLayout.LayoutParams lp_ad = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		// Creates new RelativeLayout
		rl = new RelativeLayout(this);
		rl.setLayoutParams(layoutParams);
		
		if(_panelView != null)_panelView.setLayoutParams(panel_ViewParams);
		
		try{
			rl.addView(_panelView);
			
		}catch(Exception ex){
		}
		
		li = new FrameLayout(this);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			li.setLayoutParams(lp);
			rl.addView(li);
		setContentView(rl);
			TenlogixAds.onCreate(this, li, "Banner", null);
	}
	
	/**
	 * Starts the analytics session with the id from Settings, with logging off and HTTPS on, and
	 * records one page view.
	 */
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
	}
	
	AlertDialog life_lost;
	
	private void unlock_of_ach(int ach_n) {

	}
	
	/**
	 * Game loop thread: a fixed 25 updates per second with up to 5 catch-up updates per drawn
	 * frame, plus the crash countdown that ends in a lost chance or the end of the round.
	 */
	class TutorialThread extends Thread
	{
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		/**
		 * Written by the main thread through setRunning and read once per pass of the loop, which
		 * ends at the top of the next pass after it turns false.
		 */
		private boolean _run = false;
		 public boolean isHit = false;
		 private Bundle bundle;
		 /**
		  * Counts ticks since the last crash; crashCheck and updatePhysics set it back to 0 when a
		  * crash starts.
		  */
		 int crashCounter=0;
		 boolean crashExit = false;
		 Handler alerthandler = null;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel, Handler handler) 
		{	

			 _surfaceHolder = surfaceHolder;
			this._panel = panel;
			alerthandler = handler;
		}
		
	@Override
		public void run() {
			// 25 ticks per second gives 40 ms per tick. The inner loop runs one step for each 40
			// ms the clock is ahead of next_tick, at most 5, so after a 300 ms stall it runs 5
			// steps, draws, and catches up the rest over later frames.
			int fps = 25;
			int skip_ticks = 1000/fps;
			int max_fps_skip = 5;
			long next_tick = System.currentTimeMillis();
			float interpolation=0;
		
		while (_run) {
		 	Canvas c = null;
		 	try {
		   	 	c = _surfaceHolder.lockCanvas(null);
		   	 	int loops = 0;
		   	 	// onTouchEvent locks the same holder, so a touch is applied between ticks and
		   	 	// never while a tick or frame is running.
		   	 	synchronized (_surfaceHolder) {
		   	 		while(System.currentTimeMillis()>next_tick && loops < max_fps_skip)
			   	 	{
			   	 		if(!flgIsCrashed)
			   	 		{
			   	 			_panel.updatePhysics(interpolation,fps);
			   	 		}
			   	 		else
			   	 		{
							// While crashed the thread counts ticks instead of moving planes. With
							// no chances left the round ends at tick 50; otherwise ticks 60 to 79
							// remove the crashed planes and tick 80 takes a chance and shows the
							// dialog. At 40 ms a tick, tick 80 comes about 3.2 seconds after the
							// crash, and later ticks change nothing until Continue.
							crashCounter++;
						  	if(crashCounter == 50 && life_count <=0)
						  	{
						  		crashExit = true;
						  	}
						  	else
						  	if(crashCounter >= 60 && crashCounter <=79 && life_count>0)
						  	{
						  		for(int i = 0; i<_panel.flying_Objects.size(); i++)
						  		{
						  			if(_panel.flying_Objects.get(i).flgcrash)
						  			{
						  				if(_panel.flying_Objects.get(i).warningObject!= null)
										{
											PlaneClassCashModeMap5 obj= _panel.flying_Objects.get(i).warningObject;
											_panel.RemoveWarning(obj);
											_panel.flying_Objects.get(i).warningObject=null;
										}
						  				// Removing at index i shifts the next plane into slot i,
						  				// and the loop then moves past it. That plane is left for
						  				// the next tick in the 60 to 79 window. A crashed plane of
						  				// type 2 to 4 frees its type to spawn again, as a take-off does.
						  				if(_panel.flying_Objects.get(i).PlaneType ==2)plane2flag=true;
						  				else if(_panel.flying_Objects.get(i).PlaneType ==3)plane3flag=true;
						  				else if(_panel.flying_Objects.get(i).PlaneType ==4)plane4flag=true;
						  				_panel.flying_Objects.remove(i);
						  			}
						  		}
						  	}
						  	else
						  	if(crashCounter == 80 && life_count>0)
						  	{
						  			// The dialog is shown through the handler because this thread
						  			// cannot touch views; the counter keeps rising with no effect
						  			// while the dialog is up.
						  			life_count--;
									alerthandler.sendEmptyMessage(MSG_LOSTLIFE);
						  	}
			   	 		}
			   	 		
				   	 	next_tick += skip_ticks;
			   	 		loops++;
			   	 	}
		   	 	// The sum is computed in long arithmetic, so the quotient is a whole number before
		   	 	// it becomes a float. After the catch-up loop the numerator is at most 40, giving
		   	 	// 0, or 1 only when the clock sits exactly on a tick; it exceeds 40 only when the
		   	 	// 5-step cap left the loop behind. The value reaches the planes through a static
		   	 	// field.
		   	 	interpolation = (System.currentTimeMillis() + skip_ticks - next_tick)
		   	 			/skip_ticks;
		   	 	PlaneClassCashModeMap5.interpolation = interpolation;
	   	 	try{
	   	 	// A drawing exception is caught here so one bad frame does not stop the loop; the
	   	 	// canvas is still posted in finally.
	   	 	_panel.onDraw(c);
	   	 	}catch(Exception e){}
	   	 	 
		   	 	// Ends the round: packs the score, map number 5 and planes landed for the
		   	 	// play-again screen and stops the loop. flgPlayAgain lets this happen once, saving
		   	 	// the score and replacing this activity with that screen.
		   	 	if(crashExit)
		   	 	{		
			  		bundle=new Bundle();
			  		bundle.putInt("score",score);
			  		bundle.putInt("map", 5);     
			  		bundle.putInt("plane_landed", plane_landed);        
			  		
					bundle.putBoolean("DragActivity", true);
					_run = false;
					
					if(_panel.flgPlayAgain){
						
							save_score();
							_panel.flgPlayAgain = false;
							
							Intent playagain=new Intent(CashModeMainMap5.this,PlayAgain.class);
							playagain.putExtras(bundle);
					  		finish();
					  		startActivity(playagain);
					}
					
			  		}	
		   	 	}
	   	 	} finally {
	   	 	// Posting in finally hands the canvas back even when a step throws. lockCanvas returns
	   	 	// null when the surface is not ready, which is why c is checked.
	   	 	if (c != null) 
	   	 		_surfaceHolder.unlockCanvasAndPost(c);
	   	 	}
		 }		
		}
		
		public void setRunning(boolean run)
		{
		 _run = run;
		}
		
	}
	
	/**
	 * The map surface: holds the planes, the plane and HUD pictures, the zones as fractions of the
	 * screen, and the touch routing that turns a drag into a plane route. It creates the game
	 * thread whenever its surface appears.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback 
	{
		/**
		 * Copied from Options when the view is built, so onCreate must set Options first. All
		 * zones below derive from these; at 800 by 480, resXLeftRunway is 280 and resY1LeftRunway
		 * is 220.
		 */
		public int screen_width = Options.screen_width;
		public int screen_height = Options.screen_height;
		
		public int score_limit=(int)(20);
		int Arrivaly = 0,Arrivalx = 0;	
		/**
		 * A right-side plane on its landing roll is parked once its x drops below YellowZoneX2,
		 * 560 at width 800; a left-side one once it passes YellowZoneX2Left, 264 at width 800.
		 */
		public int YellowZoneX2 = (int)(0.7*screen_width);
		public int YellowZoneX2Left = (int)(0.33*screen_width);
		/**
		 * Left, right and upper runway strips that a ground route may not enter; landed() does the
		 * check.
		 */
		public int resXLeftRunway = (int)(0.35*screen_width);
		public int resY1LeftRunway = (int)(0.46*screen_height);
		public int resY2LeftRunway = (int)(0.56*screen_height);
		public int resXRightRunway = (int)(0.68*screen_width);
		public int resY1RightRunway = (int)(0.46*screen_height);
		public int resY2RightRunway = (int)(0.56*screen_height);
		public int resX1UpRunway = (int)(0.4*screen_width);
		public int resX2UpRunway = (int)(0.6*screen_width);
		public int resYUpRunway = (int)(0.3*screen_height);

		/**
		 * Ground routes must stay inside restrictedX1 to restrictedX2 by restrictedY1 to
		 * restrictedY2; at 800 by 480 that is x 240 to 616 and y 81 to 384.
		 */
		private int restrictedX1 = (int)(0.3*screen_width);
		private int restrictedX2 = (int)(0.77*screen_width);
		private int restrictedY1 = (int)(0.17*screen_height);
		private int restrictedY2 = (int)(0.8*screen_height);
		/**
		 * Only planes between these x limits, 120 to 680 at width 800, are tested for warnings and
		 * crashes, so planes still near the edges where they enter cannot collide.
		 */
		private int restrictedX_RightSide = (int)(0.85*screen_width);
		private int restrictedX_LeftSide = (int)(0.15*screen_width);

		/**
		 * Start point mX, mY, end point Xf, Yf and arrival marker spot of the next spawn, written
		 * by the add-plane methods. The down_ and up_ fields hold where the current touch began
		 * and ended.
		 */
		float Xf, Yf, mX, mY;
		private float down_mX, down_mY, up_Xf, up_Yf;
		public float lineX, lineY;
		public boolean flgdraged = true;
		/**
		 * Active planes in spawn order. The tick and onTouchEvent change it under the holder lock,
		 * and onDraw reads it inside the thread's locked block.
		 */
		public ArrayList<PlaneClassCashModeMap5> flying_Objects = null;
		public PlaneClassCashModeMap5 helicopter = null;
		public int x_index = 0;
		public int y_index = 0;
		/**
		 * fps holds the tick rate handed over by the thread, shown as the FPS text; it is always
		 * the fixed 25, not a measured rate.
		 */
		private float sleep;
		Bitmap mBackgroundImage;
		DashPathEffect dashPath;
		private Bundle bundle;
		private String missedmsg;
		private int planetype;
		public int index = 0;
		/**
		 * direction and direction2 make right-side and left-side spawns alternate between entering
		 * from the top and from the bottom.
		 */
		public int direction = 0;
		public int direction2 = 0;
		public boolean flgfirst = true, flgsecond = true, flgLine = true, flgModes = false;	
		public boolean flgPlayAgain = true;
		public boolean flgdelta = true;
		private boolean flgpathmsg,flgmissedmsg;
		public Paint mBitmapPaint,fpsPaint;
		private Paint rectPaint,msgPaint,msgPaint2,ePaint;
		public Bitmap bitmap;
		private TutorialThread _thread;
		/**
		 * At most one of these banners shows at a time; msgcounter, set to 0 when one is raised,
		 * runs it for about 80 frames.
		 */
		public boolean flgMissedLandingZone=false;
		public boolean flgGoodJob=false;
		public boolean flgWrongPath=false;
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
		public  Bitmap store,lock;
		private Bitmap goodJob;
		private Bitmap landingZoneMissed;
		private Bitmap wrongpath;
		private Bitmap chances;
		
		int counter = 0;
		int counter1=0,counter2=0;
		int msgcounter=0;
		private String msg = "";
		private int pointcounter = 0,pscore1,emv;
		private int pointmcounter = 21;
		private int fps;

		/**
		 * Registers for surface callbacks, loads every picture, scales the map to the screen and
		 * adds the first planes. tPaint is a field with an initializer, so it exists here even
		 * though it is declared further down.
		 */
		public CustomView(Context cxt) 
		{
			super(cxt);
			getHolder().addCallback(CustomView.this);
			setFocusable(true);

			prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
			// pscore1 is still 0 here, so a map with no stored best starts with highscore 0.
			highscore = prefsPrivate.getInt("KEY_PRIVATE4", pscore1);

			rand = new Random();
			rand2 = new Random();
			rand3 = new Random();

			flying_Objects = new ArrayList<PlaneClassCashModeMap5>();
			redPlane = BitmapFactory.decodeResource(getResources(),
					R.drawable.redplanesmall);
			redPlaneglow = BitmapFactory.decodeResource(getResources(),
					R.drawable.redglowsmall);
			redPlaneBig = BitmapFactory.decodeResource(getResources(),
					R.drawable.redplanebig);
			redPlaneglowBig = BitmapFactory.decodeResource(getResources(),
					R.drawable.redglowbig);
			blackPlaneBig = BitmapFactory.decodeResource(getResources(),
					R.drawable.plane2rightbbig);
			redPlane2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.yplanesmall);
			redPlaneglow2	 = BitmapFactory.decodeResource(getResources(),
					R.drawable.yglowsmall);
			redPlaneBig2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.yplanebig);
			redPlaneglowBig2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.yglowbig);
			blackPlaneBig2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.plane2rightbbig);
			redPlane3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.mplanesmall);
			redPlaneglow3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.mglowsmall);
			redPlaneBig3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.mplanebig);
			redPlaneglowBig3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.mglowbig);
			blackPlaneBig3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.plane2rightbbig);
			redPlane4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.rplanesmall);
			redPlaneglow4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.rglowsmall);
			redPlaneBig4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.rplanebig);
			redPlaneglowBig4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.rglowbig);
			blackPlaneBig4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.plane2rightbbig);
			blackPlaneBig = BitmapFactory.decodeResource(getResources(),R.drawable.plane2rightbbig);
			store=BitmapFactory.decodeResource(getResources(),R.drawable.storeiconnew2);
			hi_score = BitmapFactory.decodeResource(getResources(), R.drawable.hi_score);
			hi_score2 = BitmapFactory.decodeResource(getResources(), R.drawable.hi_score2);
			life_bonus = BitmapFactory.decodeResource(getResources(), R.drawable.bonusi);
			boombitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blast);
			arrivalsmall = BitmapFactory.decodeResource(getResources(), R.drawable.arrival);
			arrivallarge = BitmapFactory.decodeResource(getResources(), R.drawable.arrival_large);
			play =  BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			pause = BitmapFactory.decodeResource(getResources(), R.drawable.pause1);
			ply = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			frwd = BitmapFactory.decodeResource(getResources(), R.drawable.frwd);
			lock = BitmapFactory.decodeResource(getResources(), R.drawable.locked);
			removead = BitmapFactory.decodeResource(getResources(), R.drawable.removead);
			goodJob = BitmapFactory.decodeResource(getResources(), R.drawable.goodjob);
			landingZoneMissed = BitmapFactory.decodeResource(getResources(), R.drawable.landingzonemissed);
			wrongpath = BitmapFactory.decodeResource(getResources(), R.drawable.wrongpath);
			fuel_b = BitmapFactory.decodeResource(getResources(),
					R.drawable.fuel_b);
			terminal_b = BitmapFactory.decodeResource(getResources(),
					R.drawable.terminal_b);

			workshop_b=BitmapFactory.decodeResource(getResources(),R.drawable.workshop_b);
			runway_b = BitmapFactory.decodeResource(getResources(), R.drawable.runway_b);
			seek1 = BitmapFactory.decodeResource(getResources(),R.drawable.seekbar1);
			seek2 = BitmapFactory.decodeResource(getResources(),R.drawable.seekbar2);
			seek3 = BitmapFactory.decodeResource(getResources(),R.drawable.seekbar3);
			seek4 = BitmapFactory.decodeResource(getResources(),R.drawable.seekbar4);
			seek5 = BitmapFactory.decodeResource(getResources(),R.drawable.seekbar5);
			seekg = BitmapFactory.decodeResource(getResources(),R.drawable.seekbarg);
			chances = BitmapFactory.decodeResource(getResources(),R.drawable.chances);

			// The opening plane enters at the right edge at half height and heads toward x 0. Its
			// arrival marker sits 20 pixels in from the right edge and 20 above the middle;
			// addPlanesFromRightSide then adds the second plane.
			PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(
					BitmapFactory.decodeResource(getResources(),R.drawable.redplanebig),BitmapFactory.decodeResource(getResources(),R.drawable.plane2rightbbig), 
					screen_width,screen_height / 2,
					0, screen_height / 2, 1);
			obj.Arrivalx = screen_width - 20;
			obj.Arrivaly = screen_height/2 - 20;
			obj.rightside=true;
			flying_Objects.add(obj);

			mBitmapPaint = new Paint();
			fpsPaint=new Paint();
			rectPaint =new Paint();
			msgPaint=new Paint();
			msgPaint2=new Paint();
			ePaint=new Paint();
			msgPaint.setColor(Color.WHITE);
			msgPaint.setTextSize(20); // increase this if too small
			msgPaint.setFakeBoldText(true);
			msgPaint.setAntiAlias(true);
			msgPaint.setStyle(Paint.Style.FILL);
			msgPaint.setTypeface(Typeface.SANS_SERIF);	
			
			msgPaint2.setColor(Color.WHITE);
			msgPaint2.setTextSize(25); // increase this if too small
			msgPaint2.setFakeBoldText(true);
			msgPaint2.setAntiAlias(true);
			msgPaint2.setStyle(Paint.Style.FILL);
			msgPaint2.setTypeface(Typeface.SANS_SERIF);	
			
			ePaint.setTextSize(20); // increase this if too small
			ePaint.setColor(Color.RED);
			ePaint.setFakeBoldText(true);
			ePaint.setAntiAlias(true);
			ePaint.setStyle(Paint.Style.FILL);
			ePaint.setTypeface(Typeface.SANS_SERIF);	
			
			rectPaint.setColor(Color.BLACK);
			rectPaint.setStyle(Paint.Style.FILL);
			rectPaint.setAntiAlias(true);
			rectPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.INNER));
			tPaint.setColor(Color.BLACK);
			// Screens wider than 300 and narrower than 360 pixels get 10-pixel HUD text; all
			// others get 20.
			if(screen_width > 300 && screen_width < 360)
			{
				fpsPaint.setTextSize(10); // increase this if too small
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
				fpsPaint.setTextSize(20); // increase this if too small
				fpsPaint.setFakeBoldText(true);
				fpsPaint.setAntiAlias(true);
				fpsPaint.setStyle(Paint.Style.FILL);
				
				tPaint.setTextSize(20);
				tPaint.setFakeBoldText(true);
				tPaint.setAntiAlias(true);
				tPaint.setStyle(Paint.Style.FILL);
				tPaint.setTypeface(Typeface.SANS_SERIF);
				
			}
			bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.map5);
			// The map is stretched to the exact screen size, so a zone given as a fraction of the
			// screen covers the same part of the picture on any screen.
			bitmap=Bitmap.createScaledBitmap(bitmap, screen_width, screen_height, true);
			tPaint.setColor(Color.BLACK);
			fpsPaint.setColor(Color.BLACK);
			
			// pauseTime is static, so it is zeroed here to start the new view's clock without
			// earlier pauses.
			pauseTime = 0;		
			addPlanesFromRightSide();
		}
		
		/**
		 * Draws one frame in layers: map, store icon, banners, HUD text and icons, then each
		 * plane, with its arrival marker first while it is still off screen. It also advances the
		 * round clock, so the clock only moves while frames are drawn. Any exception skips the
		 * rest of the frame.
		 */
		@Override
		public void onDraw(Canvas cnv) 
		{
			try{
			 	if(bitmap!=null)cnv.drawBitmap(bitmap, 0, 0,null);
			  	if(store!=null)cnv.drawBitmap(store,screen_width-store.getWidth(), 0,null);

			  	if(flgLifeIncrease)
			  	{
					// Over 100 frames the bonus picture rises one pixel a frame from mid-screen.
					// On frame 1 the achievement sound is stopped, prepared and started, since a
					// stopped player must be prepared again before it can start.
					lifeIncreaseCounter++;
					if(lifeIncreaseCounter>= 0 && lifeIncreaseCounter<=50){
						if (lifeIncreaseCounter==1) {
							// Play life increase sound
							if(achievement !=null)
							{
								achievement.stop();
							}
							try
							{
								achievement.prepare();
							}
							catch(Exception e){}
							if(achievement != null && !achievement.isPlaying())
			    			{	
								achievement.start();
			    			}
						}
						if(life_bonus!=null)	cnv.drawBitmap(life_bonus,screen_width/2,screen_height/2-lifeIncreaseCounter,mBitmapPaint);
					}
					else if (lifeIncreaseCounter> 50 && lifeIncreaseCounter<=100)
					{
						if(life_bonus!=null)	cnv.drawBitmap(life_bonus,screen_width/2,screen_height/2-lifeIncreaseCounter,mBitmapPaint);
					}
					else{
						flgLifeIncrease = false;
						lifeIncreaseCounter = 0;
					}
					
				}
			  	if(flgProButton){
			  		// At exactly 800 pixels wide the button sits at 12% of the width and otherwise
			  		// at 13%; the touch tests use the same numbers.
			  		if (screen_width==800){
			  			if(removead!=null)cnv.drawBitmap(removead,(int)(0.12*screen_width),screen_height-removead.getHeight(),null);
			  		}else{
			  			if(removead!=null)cnv.drawBitmap(removead,(int)(0.13*screen_width),screen_height-removead.getHeight(),null);       	
			  		}
			  	}
			  	
				if(flgGoodJob)
				{
					flgMissedLandingZone=false;
					flgWrongPath=false;
					// The banner sits at one third of the height for counts 0 to 20 and 40 to 60
					// and 5 pixels higher for 20 to 40 and 60 to 80, so it bobs twice; past 80 all
					// three banner flags clear. At counts 20, 40 and 60 both tests pass, so those
					// frames advance the count by two.
					if((msgcounter>=0 && msgcounter<=20)||(msgcounter>=40 && msgcounter<=60))
					{
						cnv.drawBitmap(goodJob, screen_width/2, screen_height/3,null );
						msgcounter++;
					}
					if((msgcounter>=20 && msgcounter<=40)||(msgcounter>=60 && msgcounter<=80))
					{
						cnv.drawBitmap(goodJob, screen_width/2, screen_height/3-5,null );
						msgcounter++;
					}
					if(msgcounter>80)
					{
						flgGoodJob=false;
						flgMissedLandingZone=false;
						flgWrongPath=false;
					}
				}
				else if(flgMissedLandingZone)
				{
					flgGoodJob=false;
					flgWrongPath=false;
					if((msgcounter>=0 && msgcounter<=20)||(msgcounter>=40 && msgcounter<=60))
					{
						cnv.drawBitmap(landingZoneMissed, screen_width/2, screen_height/3,null );
						msgcounter++;
					}
					if((msgcounter>=20 && msgcounter<=40)||(msgcounter>=60 && msgcounter<=80))
					{
						cnv.drawBitmap(landingZoneMissed, screen_width/2, screen_height/3-5,null );
						msgcounter++;
					}
					if(msgcounter>80)
					{
						flgGoodJob=false;
						flgMissedLandingZone=false;
						flgWrongPath=false;
					}
				}


				// Tested on its own rather than in the else chain; landed() clears the other two
				// flags when it raises this one.
				if(flgWrongPath)
				{
					flgGoodJob=false;
					flgMissedLandingZone=false;
					if((msgcounter>=0 && msgcounter<=20)||(msgcounter>=40 && msgcounter<=60))
					{
						cnv.drawBitmap(wrongpath, screen_width/2, screen_height/3,null );
						msgcounter++;
					}
					if((msgcounter>=20 && msgcounter<=40)||(msgcounter>=60 && msgcounter<=80))
					{
						cnv.drawBitmap(wrongpath, screen_width/2, screen_height/3-5,null );
						msgcounter++;
					}
					if(msgcounter>80)
					{
						flgGoodJob=false;
						flgMissedLandingZone=false;
						flgWrongPath=false;
					}
				}

			  	if(flgfps)
			  	{
					cnv.drawText("FPS : "+ fps ,0, 20, fpsPaint );
				}
			    // Clock: elapsed equals now minus start minus pauseTime, split into minutes and
			    // second-of-minute. Example: 95,000 ms gives 95 seconds, so minutes is 1 and
			    // seconds is 35.
			    if(!flgPause)
	    		{
					miliseconds = (System.currentTimeMillis() - start) - pauseTime;
	    			seconds = (int) (miliseconds / 1000F);
	    			minutes= seconds/60;
					seconds %=60;
					startpause=(System.currentTimeMillis());
					emergencymilliseconds = (System.currentTimeMillis() - emergencyStart);
	    		}
				
	    		else if(flgPause)
	    		{
	    			endpause=(System.currentTimeMillis());
	    			
	    		}
			    // Shows the stored best until this round beats it, then shows the live score as
			    // the best.
			    if(score<highscore){
			    	
			    	cnv.drawText("Max. :" + highscore+"$", screen_width/5*3+10, 20
							, tPaint );
			    	
			    }else{
			    	
			    	cnv.drawText("Max. :" + score+"$", screen_width/5*3+10, 20
							, tPaint );	
			    }
			    cnv.drawText("Earnings : " + score+"$", screen_width/5+10, 20
						, tPaint );
	    		
			    // The bottom-left icon shows the speed state; the bottom-right shows pause while
			    // running and play while paused.
			    if(GameSpeed){
			    	if(ply!=null)cnv.drawBitmap(ply, 0, screen_height-ply.getHeight(),mBitmapPaint);
			    }
			    else{
			    	if(frwd!=null)cnv.drawBitmap(frwd, 0, screen_height-frwd.getHeight(),mBitmapPaint);
			    }
	    		if(!flgPause)
	    		{
	    			if(pause!=null)cnv.drawBitmap(pause, screen_width-pause.getWidth(), screen_height-pause.getHeight(),mBitmapPaint);
	    		}
	    		else if(flgPause)
	    		{
	    			if(play!=null)cnv.drawBitmap(play, screen_width-play.getWidth(), screen_height-play.getHeight(),mBitmapPaint);
	    		}
				if(chances!=null)cnv.drawBitmap(chances,screen_width/2-chances.getWidth()/2,screen_height-chances.getHeight(),mBitmapPaint);
				cnv.drawText(" X "+life_count,screen_width/2+chances.getWidth()/2,screen_height-chances.getHeight()/4,tPaint);
				for (int i=0;i<flying_Objects.size();i++)
	    		{
					// Planes not yet on screen also get an arrival marker, drawn from the small
					// and large arrival pictures.
					if(flying_Objects.get(i).flgOnSurface==false)
					{
					flying_Objects.get(i).draw_Notification(cnv, arrivalsmall, arrivallarge);
					}
	    			flying_Objects.get(i).draw(cnv);
	    		}
				// display_ach stays up for 41 frames, after which updatePhysics may award the next
				// rank.
				if(display_ach)
				{
					if(counter_to_display_ach<=40 )
					{
					counter_to_display_ach++;
					}
					else
					{
						counter_to_display_ach=0;
						display_ach=false;
					}
				}

				// Once the score passes the stored best, the achievement sound plays on the first
				// frame and the banner slides left from the right edge by 5 pixels a frame. cou
				// keeps growing, so the banner moves off the left side and the sound does not
				// repeat.
				if (score > highscore && highscore >= 0) {
					if (cou >= 0) {
						if (cou == 0) {
							if(achievement !=null)
							{
								achievement.stop();
							}
							try
							{
								achievement.prepare();
							}
							catch(Exception e){}
							if(achievement != null && !achievement.isPlaying())
			    			{
								achievement.start();
			    			}
						}
						if (hi_score != null)
							cnv.drawBitmap(hi_score, screen_width
									- cou, (screen_height - hi_score.getHeight()), mBitmapPaint);
					}
					cou = cou + 5;
				}		    				
			}catch(Exception e){}
		}

		/**
		 * One physics tick, skipped entirely while paused. In order: pair checks for warnings and
		 * crashes, timeouts, spawning, the difficulty schedule, the landing tutorial, per-plane
		 * state changes and payouts, then movement of every plane not held by a touch or waiting.
		 */
		public void updatePhysics(float sleepp, int fpss) 
		{
			sleep = sleepp;
			fps = fpss;
		 	if(!flgPause)
		 	{
		 		// Each pair is tested once, i before j, and only when both planes are on screen
		 		// inside the central band.
		 		for(int i=0;i<flying_Objects.size()-1;i++)
			 	{
		 			if(flying_Objects.get(i).flgOnSurface && (flying_Objects.get(i).getX() < restrictedX_RightSide) && (flying_Objects.get(i).getX() > restrictedX_LeftSide)) 
				 	{
		 			for(int j = i+1; j < flying_Objects.size(); j++ )
				 	{
		 				if(flying_Objects.get(j).flgOnSurface && (flying_Objects.get(j).getX() < restrictedX_RightSide) && (flying_Objects.get(j).getX() > restrictedX_LeftSide))
		 				{	
		 						warningCheck(flying_Objects.get(i),flying_Objects.get(j));
			 					crashCheck(flying_Objects.get(i),flying_Objects.get(j));
		 				}
				    }
		 			}
			 	} 
		 		for(int i=0;i<flying_Objects.size();i++)
			 	{
				 	// A plane whose own seconds count reaches 31 without a route drawn into the
				 	// landing strip explodes, since flag_landing2 is only set by landing() when
				 	// the route ends there. The dialog title names the timeout and the crash
				 	// countdown starts from 0.
				 	if((flying_Objects.get(i).seconds>=31) && (flying_Objects.get(i).flag_landing2==false))
				 	{
					 	flying_Objects.get(i).flgcrash = true;
					 	flying_Objects.get(i).mPath.reset();
					 	flying_Objects.get(i).setBitmap(boombitmap,boombitmap);
					 	flying_Objects.get(i).routes.clear();
					 	flying_Objects.get(i).crashed=true;
					 	life_lost.setTitle("Chance Lost : Unable To Land Plane On Time");
						_thread.crashCounter = 0;
						flgPause=true;
						flgIsCrashed = true;
				 	}
			 	}
		 		// Tops the list up toward max first; the timed spawn then adds one more at seconds
		 		// 28 and 56 of each minute even when the list is full.
		 		addPlanesByChkSize();
		 		if((seconds%28 ==0) && (add_plane_counter!=0) && seconds>0){
					add_plane_counter=0;
					addPlanes();
				}
		 		if((seconds%29 ==0) && (add_plane_counter==0 )&& seconds>0){
					add_plane_counter++;
				}
		 		
		 		
		 		// Difficulty rises at fixed clock times. Each check matches a whole second, so
		 		// about 25 ticks repeat the same assignment, which changes nothing. Easy and
		 		// normal step every half minute up to 3:30, then at 5:00, 5:30 and 10:00; hard
		 		// steps each minute up to 5, then at 7 and 10.
		 		if("easy".equals(difficulty_Level) || "normal".equals(difficulty_Level))
				{
		 			if(minutes == 1 && seconds == 0)
		 			{
		 				max = 3;
						add_plane_to_surface = 19; 

		 			}
		 			else
		 			if(minutes == 1 && seconds == 30)
		 			{
		 				max = 4;
						add_plane_to_surface = 19; 
		 				
		 			}
		 			else
		 			if(minutes == 2 && seconds == 0)
		 			{
		 				max = 5;
						add_plane_to_surface = 18; 

		 			}
		 			else
		 			if(minutes == 2 && seconds == 30)
		 			{
		 				max = 6;
						add_plane_to_surface = 18; 

		 			}
		 			else
		 			if(minutes == 3 && seconds == 0)
		 			{
		 				max = 7;
						add_plane_to_surface = 17; 

		 			}
		 			else
		 			if(minutes == 3 && seconds == 30)
		 			{
		 				max = 8;
						add_plane_to_surface = 17; 

		 			}
		 			else
		 			if(minutes == 5 && seconds == 0)
		 			{
		 				max = 9;
						add_plane_to_surface = 16; 

		 			}
		 			else
		 			if(minutes == 5 && seconds == 30)
		 			{
		 				max = 10;
						add_plane_to_surface = 16; 

		 			}  						
		 			else
		 			if(minutes == 10 && seconds == 0)
		 			{
		 				// At ten minutes easy and normal part ways: normal keeps 13 planes in play
		 				// against 11 on easy.
		 				if("easy".equals(difficulty_Level))
		 				{

		 					add_plane_to_surface = 15; 
		 					max = 11;
		 				}else if("normal".equals(difficulty_Level)){

		 					add_plane_to_surface = 14; 
		 					max = 13;
		 				}
		 			}
		 			
		 			
				}else 
					if("hard".equals(difficulty_Level))
					{
						if(minutes == 1 && seconds == 0)
			 			{
			 				max = 3;
							add_plane_to_surface = 19; 

			 			}
			 			else
			 			if(minutes == 2 && seconds == 0)
			 			{
			 				max = 5;
							add_plane_to_surface = 18; 

			 			}
			 			else
			 			if(minutes == 3 && seconds == 0)
			 			{
			 				max = 7;
							add_plane_to_surface = 17; 

			 			}
			 			else
			 			if(minutes == 4 && seconds == 0)
			 			{
			 				max = 9;
							add_plane_to_surface = 16; 

			 			}
			 			else
			 			if(minutes == 5 && seconds == 0)
			 			{
			 				max = 11;
							add_plane_to_surface = 15; 

			 			}
			 			else
			 			if(minutes == 7 && seconds == 0)
			 			{
			 				max = 13;
							add_plane_to_surface = 14; 

			 			}
			 			else
			 			if(minutes == 10 && seconds == 0)
			 			{
			 				max = 15;
							add_plane_to_surface = 13; 

			 			}
					}
		 		
				// The landing tutorial shows once the first plane's seconds count passes 5, only
				// while flg_landing_help is set and both help preferences allow it. Clearing the
				// flag before posting keeps later ticks from posting it again.
				if(!flying_Objects.isEmpty() && flying_Objects.get(0).seconds>5){
					if(flg_landing_help && myPrefs.getBoolean("show_landing_help", true) && myPrefs.getBoolean("once_show_landing_help", true)) {
						flgPause = true;
						flg_landing_help = false;
						m_Handler.sendEmptyMessage(MSG_SHOW_LANDING_HELP);
					}
				}
		 		for(int i=0;i<flying_Objects.size();i++)
			 	{
		 			// A plane counts as on the surface once its position is inside the screen;
		 			// from then on it takes part in collision tests and loses its arrival marker.
		 			if((!flying_Objects.get(i).flgOnSurface)&&(flying_Objects.get(i).getX() > 0) && (flying_Objects.get(i).getX() < screen_width) && (flying_Objects.get(i).getY() > 0) && (flying_Objects.get(i).getY() < screen_height))
				 	{
			 			flying_Objects.get(i).flgOnSurface=true;
				 	}
			 		// A plane taking off switches to its big picture once it is above the top 10%
			 		// of the screen.
			 		if(flying_Objects.get(i).flag_take_off && flying_Objects.get(i).getY()<(int)(0.1*Options.screen_height)){
			 			if(flying_Objects.get(i).PlaneType ==1){	flying_Objects.get(i).setBitmap(redPlaneBig,blackPlaneBig);
			 		}else if(flying_Objects.get(i).PlaneType ==2){	flying_Objects.get(i).setBitmap(redPlaneBig2,blackPlaneBig2);
			 		}else if(flying_Objects.get(i).PlaneType ==3){	flying_Objects.get(i).setBitmap(redPlaneBig3,blackPlaneBig3);
			 		}else if(flying_Objects.get(i).PlaneType ==4){	flying_Objects.get(i).setBitmap(redPlaneBig4,blackPlaneBig4);}
			 		}
			 		
			 		// event_place picks the plane's goal and the zones that landed() and landing()
			 		// test: 1 is the terminal with three gates, 2 fuel with two bays, 3 the
			 		// workshop with two bays, 0 the take-off runway and 20 the landing strip on
			 		// the plane's side. The zones are recomputed from the screen size on every
			 		// tick.
			 		if(flying_Objects.get(i).event_place==1)
					{
						flying_Objects.get(i).flg_draw_terminal_sign=true;
						// At 800 by 480 the three gates span x 288 to 336, 388 to 436 and 500 to
						// 548, all at y 369 to 412.
						flying_Objects.get(i).tempZone1X1 = (int)(0.36*screen_width);
						flying_Objects.get(i).tempZone1X2 = (int)(0.42*screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int)(0.77*screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int)(0.86*screen_height);

						flying_Objects.get(i).tempZone2X1 = (int)(0.485*screen_width);
						flying_Objects.get(i).tempZone2X2 = (int)(0.545*screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int)(0.77*screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int)(0.86*screen_height);

						flying_Objects.get(i).tempZone3X1 = (int)(0.625*screen_width);
						flying_Objects.get(i).tempZone3X2 = (int)(0.685*screen_width);
						flying_Objects.get(i).tempZone3Y1 = (int)(0.77*screen_height);
						flying_Objects.get(i).tempZone3Y2 = (int)(0.86*screen_height);
					}
					else if(flying_Objects.get(i).event_place==2)
					{
						flying_Objects.get(i).flg_draw_fuel_sign=true;
						// At 800 by 480 both fuel bays start at x 584 and span y 146 to 194 and
						// 290 to 338.
						flying_Objects.get(i).tempZone1X1 = (int)(0.73*screen_width);
						flying_Objects.get(i).tempZone1X2 = (int)(0.77*screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int)(0.305*screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int)(0.405*screen_height);

						flying_Objects.get(i).tempZone2X1 = (int)(0.73*screen_width);
						flying_Objects.get(i).tempZone2X2 = (int)(0.77*screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int)(0.605*screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int)(0.705*screen_height);
					}
					else if(flying_Objects.get(i).event_place==3)
					{
						flying_Objects.get(i).flg_draw_work_sign=true;
						// At 800 by 480 both workshop bays end at x 238, and landed() accepts a
						// route up to 70 pixels right of that edge.
						flying_Objects.get(i).tempZone1X1 = (int)(0.256*screen_width);
						flying_Objects.get(i).tempZone1X2 = (int)(0.298*screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int)(0.295*screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int)(0.405*screen_height);

						flying_Objects.get(i).tempZone2X1 = (int)(0.256*screen_width);
						flying_Objects.get(i).tempZone2X2 = (int)(0.298*screen_width);
						flying_Objects.get(i).tempZone2Y1 = (int)(0.605*screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int)(0.725*screen_height);
					}
					else if(flying_Objects.get(i).event_place==20)
					{
						// The strip's entry x depends on the side: 694 for right-side planes and
						// 136 for left-side ones at width 800. landing() accepts up to 50 pixels
						// beyond it toward the edge the plane came from.
						if(flying_Objects.get(i).rightside){
							flying_Objects.get(i).tempZone2X1 = (int)(0.8681*screen_width);
							flying_Objects.get(i).tempZone2X2 = (int)(0.81*screen_width);
						}else{
							flying_Objects.get(i).tempZone2X1 = (int)(0.17*screen_width);
							flying_Objects.get(i).tempZone2X2 = (int)(0.22*screen_width);
						}
						flying_Objects.get(i).tempZone2Y1 = (int)(0.46*screen_height);
						flying_Objects.get(i).tempZone2Y2 = (int)(0.56*screen_height);
					}
					else if(flying_Objects.get(i).event_place==0)
					{
						flying_Objects.get(i).flg_draw_runway_sign=true;
						flying_Objects.get(i).tempZone1X1 = (int)(0.4825*screen_width);
						flying_Objects.get(i).tempZone1X2 = (int)(0.5425*screen_width);
						flying_Objects.get(i).tempZone1Y1 = (int)(0.31*screen_height);
						flying_Objects.get(i).tempZone1Y2 = (int)(0.3*screen_height);
					}
			 		
			 		// Rank ladder: each level waits for the next score step, 10,000 more per level
			 		// up to 200,000, then 220,000 and 250,000. An award stores the new level in
			 		// AchL1 at once, sets PlayAgain.rank and raises display_ach, which blocks the
			 		// next award, so a score far ahead climbs one level per display. It sits
			 		// inside the per-plane loop, so it runs once per plane each tick.
			 		if(current_ach<=0){
			 			// Below the first level the rank text follows the chosen map until 10,000
			 			// is reached.
			 			if (SelectMap.map_Selection == R.drawable.a1) {
						PlayAgain.rank = "BEGINNER";
			 			} else if (SelectMap.map_Selection == R.drawable.a2) {
							PlayAgain.rank = "AIR MAN ";
			 			} else if (SelectMap.map_Selection == R.drawable.a3) {
							PlayAgain.rank = "Control Room Manager";
			 			}
			 			if(score>=10000){
			 				if(!display_ach){
			 					display_ach=true;
			 					unlock_of_ach(6559);
			 					ach_text = "BEGINNER";
			 					PlayAgain.rank = "BEGINNER";
			 					AchEditor.putInt("Ach", 1);
			 				   	AchEditor.commit();
			 				   	current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==1){
			 			if(score>=20000){
			 				unlock_of_ach(6561);
			 				if(!display_ach){
			 					ach_text = "TRAINEE";
			 					PlayAgain.rank = "TRAINEE";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 2);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==2){
			 			if(score>=30000){
			 				unlock_of_ach(6563);
			 				if(!display_ach){
			 					ach_text = "AMETEUR ";
			 					PlayAgain.rank = "AMETEUR ";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 3);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==3){
			 			if(score>=40000){
			 				unlock_of_ach(6565);
			 				if(!display_ach){
			 					ach_text = "CONTROLLER";
			 					PlayAgain.rank = "CONTROLLER";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 4);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==4){
			 			if(score>=50000){
			 				unlock_of_ach(6567);
			 				if(!display_ach){
			 					ach_text = "CONDUCTOR";
			 					PlayAgain.rank = "CONDUCTOR";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 5);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==5){
			 			if(score>=60000){
			 				unlock_of_ach(6569);
			 				if(!display_ach){
			 					ach_text = "AIR MAN";
			 					PlayAgain.rank = "AIR MAN";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 6);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==6){
			 			if(score>=70000){
			 				unlock_of_ach(6571);
			 				if(!display_ach){
			 					ach_text = "OFFICER";
			 					PlayAgain.rank = "OFFICER";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 7);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==7){
			 			if(score>=80000){
			 				unlock_of_ach(6573);
			 				if(!display_ach){
			 					ach_text = "Senior Office";
			 					PlayAgain.rank = "Senior Office";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 8);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==8){
			 			if(score>=90000){
			 				unlock_of_ach(6575);
			 				if(!display_ach){
			 					ach_text = "Executive Officer";
			 					PlayAgain.rank = "Executive Officer";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 9);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==9){
			 			if(score>=100000){
			 				unlock_of_ach(6577);
			 				if(!display_ach){
			 					ach_text = "Junior Manager";
			 					PlayAgain.rank = "Junior Manager";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 10);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}else if(current_ach==10){
			 			unlock_of_ach(6579);
			 			if(score>=110000){
			 				if(!display_ach){
			 					ach_text = "Senior Manager ";
			 					PlayAgain.rank = "Senior Manager ";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 11);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		else if (current_ach==11){
			 			unlock_of_ach(6581);
			 			if(score>=120000){
			 				if(!display_ach){
			 					ach_text = "Control Room Manager";
			 					PlayAgain.rank = "Control Room Manager";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 12);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		else if (current_ach==12){
			 			unlock_of_ach(6583);
			 			if(score>=130000){
			 				if(!display_ach){
			 					ach_text = "Aviation Captain";
			 					PlayAgain.rank = "Aviation Captain";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 13);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		else if (current_ach==13){
			 			if(score>=140000){
			 				unlock_of_ach(6585);
			 				if(!display_ach){
			 					ach_text = "Senior Aviation Captain";
			 					PlayAgain.rank = "Senior Aviation Captain";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 14);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		else if (current_ach==14){
			 			if(score>=150000){
			 				unlock_of_ach(6587);
			 				if(!display_ach){
			 					ach_text = "Flight Director";
			 					PlayAgain.rank = "Flight Director";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 15);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		
			 		else if(current_ach==15){
			 			if(score>=160000){
			 				unlock_of_ach(6589);
			 				if(!display_ach){
			 					ach_text = "TERMINAL MANAGER ";
			 					PlayAgain.rank = "TERMINAL MANAGER ";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 16);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		else if(current_ach==16){
			 			if(score>=170000){
			 				unlock_of_ach(6591);
			 				if(!display_ach){
			 					ach_text = "RUNWAY MANAGER";
			 					PlayAgain.rank = "RUNWAY MANAGER";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 17);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		
			 		else if(current_ach==17){
			 			unlock_of_ach(6593);
			 			if(score>=180000){
			 				if(!display_ach){
			 					ach_text = "SKY MARSHAL ";
			 					PlayAgain.rank = "RUNWAY MANAGER";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 18);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		
			 		else if (current_ach==18){
			 			unlock_of_ach(6595);
			 			if(score>=190000){
			 				if(!display_ach){
			 					ach_text = "RUNWAY DIRECTOR";
			 					PlayAgain.rank = "RUNWAY DIRECTOR";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 19);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		
			 		else if (current_ach==19){
			 			if(score>=200000){
			 				unlock_of_ach(6597);
			 				if(!display_ach){
			 					ach_text = "GUIDE TROOPER";
			 					PlayAgain.rank = "GUIDE TROOPER";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 20);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		else if (current_ach==20){
			 			if(score>=220000){
			 				unlock_of_ach(6599);
			 				if(!display_ach){
			 					ach_text = "CRAFTS MAN";
			 					PlayAgain.rank = "CRAFTS MAN";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 21);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		else if (current_ach==21){
			 			if(score>=250000){
			 				unlock_of_ach(6601);
			 				if(!display_ach){
			 					ach_text = "CHIEF MARSHAL";
			 					PlayAgain.rank = "CHIEF MARSHAL";
			 					display_ach=true;
			 					AchEditor.putInt("Ach", 22);
			 					AchEditor.commit();
			 					current_ach=AchL1.getInt("Ach", 0);
			 				}
			 			}
			 		}
			 		
			 		// A flying plane that has reached the last point of its landing route touches
			 		// down. The first such tick plays the landing sound, swaps to the small
			 		// picture and counts the landing; flgLandingMode keeps this from repeating.
			 		if((flying_Objects.get(i).flgGoforLand)&&(flying_Objects.get(i).x_index==flying_Objects.get(i).routes.size()))
			 		{
			 			flying_Objects.get(i).mPath.reset();
			 			if(!flying_Objects.get(i).flgLandingMode && !flying_Objects.get(i).Landed_flag )	
			 			{
			 				if(landsound != null)landsound.start();
				 			
				 			if(flying_Objects.get(i).PlaneType ==1){	flying_Objects.get(i).setBitmap(redPlane,blackPlaneBig);
				 		}else if(flying_Objects.get(i).PlaneType ==2){	flying_Objects.get(i).setBitmap(redPlane2,blackPlaneBig2);
				 		}else if(flying_Objects.get(i).PlaneType ==3){	flying_Objects.get(i).setBitmap(redPlane3,blackPlaneBig3);
				 		}else if(flying_Objects.get(i).PlaneType ==4){	flying_Objects.get(i).setBitmap(redPlane4,blackPlaneBig4);}
				 			
			 				flying_Objects.get(i).flgLandingMode=true;
			 				flying_Objects.get(i).linedrawing=true;
			 				plane_landed++;
				 		}
			 			// A right-side plane is parked once x is below YellowZoneX2; a left-side
			 			// one once x is above YellowZoneX2Left while landing with no service flag
			 			// set. Parking takes the next goal from event_place1, sets event_place1 to
			 			// 25 and picks the service flag; x_index moves past the route end so this
			 			// block cannot match again.
			 			if(((flying_Objects.get(i).getX()<YellowZoneX2)&&flying_Objects.get(i).rightside)||((flying_Objects.get(i).getX()>YellowZoneX2Left)&& !flying_Objects.get(i).rightside && flying_Objects.get(i).flgLandingMode && !flying_Objects.get(i).fuel_flg && !flying_Objects.get(i).workshop_flg && !flying_Objects.get(i).terminal_flg))
			 			{
			 				flying_Objects.get(i).update_flag = true;
							flying_Objects.get(i).Landed_flag = true;
							flying_Objects.get(i).flgLandingMode = false;
							flying_Objects.get(i).event_place = flying_Objects.get(i).event_place1;
							flying_Objects.get(i).event_place1 = 25;
							flying_Objects.get(i).x_index++;	
							
							if(flying_Objects.get(i).event_place==1){
								flying_Objects.get(i).terminal_flg=true;
								flying_Objects.get(i).fuel_flg=false;
								flying_Objects.get(i).workshop_flg=false;
							}
							else if(flying_Objects.get(i).event_place==2){
								flying_Objects.get(i).fuel_flg=true;
								flying_Objects.get(i).workshop_flg=false;
								flying_Objects.get(i).terminal_flg=false;
							}
							else if(flying_Objects.get(i).event_place==3){
								flying_Objects.get(i).workshop_flg=true;
								flying_Objects.get(i).fuel_flg=false;
								flying_Objects.get(i).terminal_flg=false;
							}

			 			}
			 		}
					// A ground plane that reached the end of a route into a service bay starts
					// servicing: the seek bar starts, it stops moving and its goal sign is hidden.
					// GetTouchedObject skips planes with seek_check, so it cannot be dragged away
					// meanwhile.
					if((flying_Objects.get(i).x_index!=0)&&flying_Objects.get(i).x_index==(flying_Objects.get(i).routes.size())&&flying_Objects.get(i).fuel_flg && flying_Objects.get(i).Picked_land)
			 		{
						flying_Objects.get(i).seekbar = true;
			 			flying_Objects.get(i).update_flag = true;
						flying_Objects.get(i).Landed_flag = true;
						flying_Objects.get(i).seek_check = true;
						flying_Objects.get(i).flgLandingMode = false;
						flying_Objects.get(i).flg_draw_fuel_sign=false;
			 		}
					else if((flying_Objects.get(i).x_index!=0)&&flying_Objects.get(i).x_index==(flying_Objects.get(i).routes.size())&&flying_Objects.get(i).terminal_flg && flying_Objects.get(i).Picked_land)
			 		{
						flying_Objects.get(i).seekbar = true;
			 			flying_Objects.get(i).update_flag = true;
						flying_Objects.get(i).Landed_flag = true;
						flying_Objects.get(i).seek_check = true;
						flying_Objects.get(i).flgLandingMode = false;
						flying_Objects.get(i).flg_draw_terminal_sign=false;
			 		}
					else if((flying_Objects.get(i).x_index!=0)&&flying_Objects.get(i).x_index==(flying_Objects.get(i).routes.size())&&flying_Objects.get(i).workshop_flg && flying_Objects.get(i).Picked_land)
			 		{
						flying_Objects.get(i).seekbar = true;
			 			flying_Objects.get(i).update_flag = true;
						flying_Objects.get(i).Landed_flag = true;
						flying_Objects.get(i).seek_check = true;
						flying_Objects.get(i).flgLandingMode = false;
						flying_Objects.get(i).flg_draw_work_sign=false;
			 		}
	
			 		else if((flying_Objects.get(i).runway_flg)&&(flying_Objects.get(i).x_index!=0)&&flying_Objects.get(i).x_index==(flying_Objects.get(i).routes.size())&&flying_Objects.get(i).Picked_land) 
			 		{
			 			flying_Objects.get(i).update_flag = false;
			 			flying_Objects.get(i).Landed_flag = true;
			 			flying_Objects.get(i).flgLandingMode = false;
			 			flying_Objects.get(i).flag_take_off=true;
						flying_Objects.get(i).flg_draw_runway_sign=false;
			 			flying_Objects.get(i).flgtakeoffspeed = true;
			 		}
			 		
			 		// A parked plane that ran out of route without reaching a goal stops and waits
			 		// for a new drag.
			 		if((flying_Objects.get(i).x_index!=0)&&flying_Objects.get(i).x_index==(flying_Objects.get(i).routes.size())&&flying_Objects.get(i).Landed_flag && !flying_Objects.get(i).Picked_land&& !flying_Objects.get(i).flag_take_off)
			 		{
						flying_Objects.get(i).routes.clear();
						flying_Objects.get(i).mPath.reset();
						flying_Objects.get(i).setTouched(true);
			 		}
			 		
			 		// A departing plane that has left the top of the screen pays out by type, 100,
			 		// 200, 300 or 500, frees its type for spawning and is removed.
			 		if((flying_Objects.get(i).runway_flg)&&(flying_Objects.get(i).getY()<-25))
					{
						if(flying_Objects.get(i).PlaneType ==1){score=score+100;}
						else if(flying_Objects.get(i).PlaneType ==2){score=score+200;plane2flag=true;}
						else if(flying_Objects.get(i).PlaneType ==3){score=score+300;plane3flag=true;}
						else if(flying_Objects.get(i).PlaneType ==4){score=score+500;plane4flag=true;}
						flying_Objects.remove(i);
					}
			 	}	
			 	// Movement comes last, after all state changes of this tick; a plane held by a
			 	// finger or waiting with update_flag does not move.
			 	for(int i=0;i<flying_Objects.size();i++)
			 	{
			 		if(!flying_Objects.get(i).isTouched() && !flying_Objects.get(i).update_flag){
						flying_Objects.get(i).update(screen_width,screen_height);
					}	
			 	}
		 	}
		}
		/**
		 * Spawns one plane on the side whose turn it is; each add-plane method flips flgRightSide,
		 * so spawns alternate sides.
		 */
		private void addPlanes()
		{	
			if(flgRightSide)
		 	{
				addPlanesFromRightSide();
		 	}
			else
			{
				
				addPlanesFromLeftSide();
			}	
		} 
		
		/**
		 * Adds at most one plane per tick, so a list several short of max fills up over the next
		 * ticks.
		 */
		private void addPlanesByChkSize()
		{	
			if(flying_Objects.size()<max)
			{
				if(flgRightSide)
			 	{ 
					addPlanesFromRightSide();
			 	}
				else
				{
					
					addPlanesFromLeftSide();
				}	
			}
			
		} 
		
		private void life_bonuss()
		{ 
		} 
		
		/**
		 * Sets the next spawn's path, alternating down and up the right edge, one pause-picture
		 * width in from it and starting four pause-picture heights beyond the screen, then picks
		 * the type. planetype cycles 0 to 3 across both sides: slots 0, 1 and 2 try types 4, 3 and
		 * 2 when unlocked and not already active, else use type 1; slot 3 adds type 1 only when
		 * type 1 is unlocked, otherwise nothing.
		 */
		private void addPlanesFromRightSide()
		{
			if(direction==0)
			{
				direction=1;
				mX= (float) (screen_width-pause.getWidth());
				mY = -pause.getHeight()*4;
				Xf = (float) (screen_width-pause.getWidth());
				Yf = +pause.getHeight()*4+screen_height;
				Arrivalx=(int) (screen_width-pause.getWidth());
				Arrivaly=pause.getHeight()/2;
				
			}
			else if(direction==1)
			{
				direction=0;
				mX = (float) (screen_width-pause.getWidth());
				mY = pause.getHeight()*4+screen_height;
				Xf = (float) (screen_width-pause.getWidth());
				Yf = -pause.getHeight()*4;
				Arrivalx=(int) (screen_width-pause.getWidth());
				Arrivaly=(int)(screen_height-pause.getHeight()/2);
			}
			flgRightSide=false;
			
			// Locks are reread on each spawn, so an unlock stored in AchL1 mid-round applies to
			// the next plane.
			plane1locked=AchL1.getBoolean("PLANE1LOCKED", false);
			plane2locked=AchL1.getBoolean("PLANE2LOCKED", true);
			plane3locked=AchL1.getBoolean("PLANE3LOCKED", true);
			plane4locked=AchL1.getBoolean("PLANE4LOCKED", true);
		
			// Example with only type 3 unlocked: four spawns give types 1, 3, 1 and 1, and while
			// that type 3 plane is active plane3flag is false, so slot 1 gives type 1 as well.
			if(planetype == 0)
			{
				
				if(!plane4locked&& plane4flag)
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig4,blackPlaneBig4,mX,mY, Xf,Yf,4);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=true;
					flying_Objects.add(obj);
					plane4flag=false;
				}
				else
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig,blackPlaneBig,mX,mY, Xf,Yf,1);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=true;
					flying_Objects.add(obj);	
				}

				
				planetype++;
			}
			else if(planetype == 1)
			{
				if(!plane3locked&& plane3flag)
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig3,blackPlaneBig3,mX,mY, Xf,Yf,3);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=true;
					flying_Objects.add(obj);
					plane3flag=false;
				}
				else
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig,blackPlaneBig,mX,mY, Xf,Yf,1);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=true;
					flying_Objects.add(obj);	
				}
				planetype++;
			}
			else if(planetype == 2)
			{
				if(!plane2locked&& plane2flag)
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig2,blackPlaneBig2,mX,mY, Xf,Yf,2);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=true;
					flying_Objects.add(obj);
					plane2flag=false;
				}
				else
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig,blackPlaneBig,mX,mY, Xf,Yf,1);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=true;
					flying_Objects.add(obj);	
				}
				planetype++;	
			}
			else if(planetype == 3)
			{

				if(!plane1locked)
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig,blackPlaneBig,mX,mY, Xf,Yf,1);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=true;
					flying_Objects.add(obj);	
				}
				planetype = 0;
			}
			
			
		}
		
		/**
		 * Mirror of the right-side spawn on the left edge, one pause-picture width in. It shares
		 * planetype, so the type cycle runs across both sides.
		 */
		private void addPlanesFromLeftSide()
		{
			if(direction2==0)
			{
				direction2=1;
				mX=pause.getWidth();
				mY = -pause.getHeight()*4;
				Xf = pause.getWidth();
				Yf = +pause.getHeight()*4+screen_height;
				Arrivalx=pause.getWidth();
				Arrivaly=pause.getHeight()/2;
				
			}
			else if(direction2==1)
			{
				direction2=0;
				mX = pause.getWidth();
				mY = pause.getHeight()*4+screen_height;
				Xf = pause.getWidth();
				Yf = -pause.getHeight()*4;
				Arrivalx=pause.getWidth();
				Arrivaly=(int)(screen_height-pause.getHeight()/2);
			}
			flgRightSide=true;
			
			plane1locked=AchL1.getBoolean("PLANE1LOCKED", false);
			plane2locked=AchL1.getBoolean("PLANE2LOCKED", true);
			plane3locked=AchL1.getBoolean("PLANE3LOCKED", true);
			plane4locked=AchL1.getBoolean("PLANE4LOCKED", true);
		
			if(planetype == 0)
			{
				
				if(!plane4locked&& plane4flag)
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig4,blackPlaneBig4,mX,mY, Xf,Yf,4);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=false;
					flying_Objects.add(obj);
					plane4flag=false;
				}
				else
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig,blackPlaneBig,mX,mY, Xf,Yf,1);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=false;
					flying_Objects.add(obj);	
				}

				
				planetype++;
			}
			else if(planetype == 1)
			{
				if(!plane3locked&& plane3flag)
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig3,blackPlaneBig3,mX,mY, Xf,Yf,3);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=false;
					flying_Objects.add(obj);
					plane3flag=false;
				}
				else
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig,blackPlaneBig,mX,mY, Xf,Yf,1);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=false;
					flying_Objects.add(obj);	
				}
				planetype++;
			}
			else if(planetype == 2)
			{
				if(!plane2locked&& plane2flag)
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig2,blackPlaneBig2,mX,mY, Xf,Yf,2);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=false;
					flying_Objects.add(obj);
					plane2flag=false;
				}
				else
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig,blackPlaneBig,mX,mY, Xf,Yf,1);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=false;
					flying_Objects.add(obj);	
				}
				planetype++;	
			}
			else if(planetype == 3)
			{

				if(!plane1locked)
				{
					PlaneClassCashModeMap5 obj = new PlaneClassCashModeMap5(redPlaneBig,blackPlaneBig, mX,mY, Xf,Yf,1);	
					obj.Arrivalx = Arrivalx;
					obj.Arrivaly = Arrivaly;
					obj.rightside=false;
					flying_Objects.add(obj);	
				}
				planetype = 0;
			}
			
			
		}
		
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
		{
		}

		/**
		 * A new thread is built on every surface creation, since a finished Thread cannot be
		 * started again; it gets m_Handler to reach the main thread.
		 */
		public void surfaceCreated(SurfaceHolder holder) 
		{
			_thread = new TutorialThread(getHolder(), this, m_Handler);
			_thread.setRunning(true);
			_thread.start();
		}

		/**
		 * Only asks the loop to stop; the loop exits after its current pass and this call does not
		 * wait for it.
		 */
		public void surfaceDestroyed(SurfaceHolder holder) 
		{
			_thread.setRunning(false);
		}

		/**
		 * HUD text paint; its initializer runs before the constructor body, which styles it.
		 */
		private final Paint tPaint = new Paint();
		/**
		 * The plane the current gesture drives. The route-ending helpers set it to null, so the
		 * rest of the gesture leaves that plane alone.
		 */
		PlaneClassCashModeMap5  objTouched=null;
		
		/**
		 * Returns the first plane in list order whose picture, widened by 15 pixels on each side,
		 * contains the touch, skipping planes that are landing, taking off or being serviced. The
		 * hit plane is marked touched, which stops its movement in updatePhysics until the gesture
		 * lets go. Example: a 40 by 40 picture at (100, 200) is hit from x 65 to 135 and y 165 to
		 * 235.
		 */
		private PlaneClassCashModeMap5 GetTouchedObject(float eventX, float eventY) {
			PlaneClassCashModeMap5 objTouched = null;
			
			for(int i=0;i<flying_Objects.size();i++){
				if(!flying_Objects.get(i).flgLandingMode && !flying_Objects.get(i).flag_take_off && !flying_Objects.get(i).seek_check)
				{
					float x=flying_Objects.get(i).getX();
					float y=flying_Objects.get(i).getY();
					Bitmap bitmap=flying_Objects.get(i).getBitmap();
					if(eventX	>= (x-bitmap.getWidth()/2-15) && eventX <= (bitmap.getWidth()/2+x+15) && eventY >= (y-bitmap.getHeight()/2-15) && eventY <= (bitmap.getHeight()/2+y+15))
			  		{
			  			objTouched = flying_Objects.get(i);
			  			objTouched.setTouched( true);
			  			break;
			  		}
				}
				
		  	} 
			return objTouched;
		}
		
		/**
		 * Runs on the main thread under the holder lock the game thread uses, so a gesture's
		 * changes land between ticks. Down picks buttons and a plane, move extends that plane's
		 * route and tests targets, and up thins the route and sends the plane on. It always
		 * returns true so the view keeps receiving the gesture.
		 */
		public boolean onTouchEvent(MotionEvent evnt) 
		{
			synchronized (getHolder()) {
			if(evnt.getAction() == MotionEvent.ACTION_DOWN)
			{
			    down_mX=evnt.getX();
			   down_mY=evnt.getY();
			   if(!flgPause ){
				   // A remove-ads press only counts when it starts inside the button while
				   // unpaused; the release then confirms it.
				   if(flgProButton){
					   if (screen_width==800){
						   if(down_mX>(int)(0.12*screen_width) && down_mX<((int)(0.12*screen_width))+removead.getWidth() && down_mY>screen_height-removead.getHeight()&& down_mY<screen_height ){
							   flgClick=true;
						   }
					   }
					   else{
						   if(down_mX>(int)(0.13*screen_width) && down_mX<((int)(0.13*screen_width))+removead.getWidth() && down_mY>screen_height-removead.getHeight() && down_mY<screen_height ){
							   flgClick=true;
						   }
					   }
				   }
			   }

			   // The store icon's hit box is the top-right corner, the size of the small red plane
			   // picture. Opening the purchase screen pauses play and sets scoreflag for onResume.
			   if(down_mX>=(screen_width-redPlane.getWidth()) && down_mY<=(redPlane.getHeight())){
				   Intent intent = new Intent(CashModeMainMap5.this,PurchasePlane.class);
			   		scoreflag = true;
			   	scoreflag = true;
				   bundle =new Bundle();
				   bundle.putInt("score",score);
				   intent.putExtras(bundle);	
				   startActivity(intent);
				   flgPause = true;
			   	   }
				 // The bottom-right corner, the pause picture's size, opens the pause menu unless
				 // the game is already paused.
				 if(down_mX > (screen_width - pause.getWidth()) && down_mY > (screen_height - pause.getHeight()))
				   {
				   		if(!flgPause)
				   		{
				   			showDialog(DIALOG_PAUSED_ID);
				   			flgPause = true;
				   		}
				   }
	
				 if(!flgPause)
				{
					// The bottom-left corner, the play picture's size, toggles the game speed.
					if(down_mX < play.getWidth() && down_mY >screen_height-play.getHeight() && GameSpeed )
					{

					 	GameSpeed=false;
					 	PlaneClassCashModeMap5.gamespeed = 1;
					}
					else if(down_mX < play.getWidth() && down_mY >screen_height-play.getHeight() && !GameSpeed )
					{
					 	GameSpeed=true;
					 	PlaneClassCashModeMap5.gamespeed = 2;
					}
					lineX = down_mX;
					lineY = down_mY;
					
					// A plane is only picked while unpaused.
					objTouched = GetTouchedObject(down_mX,down_mY);
			   } 
			  // Starting a drag discards the plane's old plan: route index, landing intent and
			  // seek bar are reset, and a new dashed path begins at the finger. The glow picture
			  // is the small or big one depending on flgFlying.
			  if(objTouched != null && !objTouched.flgcrash)
				 {
				   objTouched.seekbar=false;
				   objTouched.count_seek_bar=0;
				   objTouched.x_index=0;
				   objTouched.n=0;
				   objTouched.flgGoforLand=false;
				   objTouched.flglandmsg=false;
				   flgpathmsg=false;
				   flgmissedmsg=false;
				   objTouched.flgNotMOVE_ON_LINE=true;
				   objTouched.flgDrawLine=false;	  
				   objTouched.mPath = new Path();
				   
				   objTouched.mPaint.setStrokeWidth(5);
				   objTouched.mPaint.setPathEffect(objTouched.dashPath);
				   objTouched.mPath.moveTo(evnt.getX(),evnt.getY());
				   objTouched.routes = new ArrayList<RouteNates>(); 
				   objTouched.linedrawing=false;	    				
				   if(!objTouched.flgFlying ){
			 			if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlaneglow,blackPlaneBig);
			 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlaneglow2,blackPlaneBig2);
			 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlaneglow3,blackPlaneBig3);
			 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlaneglow4,blackPlaneBig4);}
			 		
				   }else{
					if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlaneglowBig,blackPlaneBig);
				 	}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlaneglowBig2,blackPlaneBig2);
				 	}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlaneglowBig3,blackPlaneBig3);
				 	}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlaneglowBig4,blackPlaneBig4);}
			 		
				   }
			   }
		    }
			else if(evnt.getAction() == MotionEvent.ACTION_MOVE)
			{
				// Moves closer than 5 pixels to the down point on both axes are ignored. Past
				// that, every move event adds a route point, since dx and dy are measured from the
				// down point, not from the last point.
				float x=evnt.getX();
				float y=evnt.getY();
				x_index=0;
				float dx=Math.abs(evnt.getX()-down_mX);
				float dy=Math.abs(evnt.getY()-down_mY);

				// A plane on the ground is routed toward a building or the runway through
				// landed(); a flying one aims at the touch point and tests the landing strip
				// through landing().
				if(objTouched != null && !objTouched.flgcrash && objTouched.Landed_flag)
				{
					if((dx>=5 || dy>=5)&& objTouched != null && !objTouched.flgcrash)
					{	
						RouteNates obj = new RouteNates((int)x, (int)y);
			  			objTouched.routes.add(obj);
			  			landed(x,y);  
					}
					
				}
				else if((dx>=5 || dy>=5)&& objTouched != null && !objTouched.flgcrash)
				{
					RouteNates obj = new RouteNates((int)evnt.getX(), (int)evnt.getY());
					objTouched.routes.add(obj);
					if(objTouched.isTouched())
					{
						objTouched.Xf = x;
		  				objTouched.Yf = y;
		  				objTouched.flgdelta=true;
					}
					landing(x,y,dx,dy);
				}
	   		} 	   
	   		
			else if(evnt.getAction() == MotionEvent.ACTION_UP)
			{
				// The remove-ads action tests the down position again and sends MSG_BUYPRO, which
				// pauses and opens the store page.
				if(flgProButton){
					if(flgClick){
						if (screen_width==800){
							if(down_mX>(int)(0.12*screen_width) && down_mX<((int)(0.12*screen_width))+removead.getWidth() && down_mY>screen_height-removead.getHeight() && down_mY<screen_height ){
								flgPause=true;
								flgClick=false;
								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						}
						else{

							if(down_mX>(int)(0.13*screen_width) && down_mX<((int)(0.13*screen_width))+removead.getWidth() && down_mY>screen_height-removead.getHeight()&& down_mY<screen_height  ){
							
								flgPause=true;
								flgClick=false;
								m_Handler.sendEmptyMessage(MSG_BUYPRO);
							}
						}
					}
				}
				x_index=0;
				if(objTouched != null && !objTouched.flgcrash)
				{
		    		up_Xf=evnt.getX();
			    	up_Yf=evnt.getY();
			    	// When the lift-off x is greater than PlaneClassCashModeMap5.d, the plane is
			    	// no longer marked as picked to land or in landing mode.
			    	if(up_Xf > PlaneClassCashModeMap5.d)
					{
						objTouched.Picked_land = false;
						objTouched.flgLandingMode = false;
					}

			    	// The raw route, one point per move event, is thinned to the points that shape
			    	// it before the plane follows it.
			    	if(!objTouched.routes.isEmpty())
		    			objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2.0);
			    	// A flying plane still held at release never committed a landing, since
			    	// landing2 lets go of it, so the missed-zone banner shows.
			    	if(objTouched.flgFlying){
			    		flgMissedLandingZone=true;
		    		}
			    	msgcounter=0;
			    	if(!objTouched.flgFlying ){
			 			if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlane,blackPlaneBig);
			 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlane2,blackPlaneBig2);
			 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlane3,blackPlaneBig3);
			 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlane4,blackPlaneBig4);}
			 		
				   }else{
					if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlaneBig,blackPlaneBig);
				 	}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlaneBig2,blackPlaneBig2);
				 	}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlaneBig3,blackPlaneBig3);
				 	}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlaneBig4,blackPlaneBig4);}
			 		
				   }
			    	// A parked plane with no goal picked and no route stays put; one with a route
			    	// heads for its first point and resumes moving.
			    	if(!objTouched.flg_runway1 && !objTouched.flg_fuel1 && !objTouched.flg_fuel2 && !objTouched.flg_terminal1 && !objTouched.flg_terminal2 && !objTouched.flg_terminal3 && !objTouched.flg_work_shop1 && !objTouched.flg_work_shop2 &&objTouched.Landed_flag && objTouched.routes.isEmpty() )
	    			{
	    				objTouched.flgNotMOVE_ON_LINE=true;
	    				objTouched.setTouched( true);
	    				objTouched.flgdelta=false;
	    			}
			    	else if(objTouched.Landed_flag && !(objTouched.routes.isEmpty()))
			    	{
			    		objTouched.Xf = objTouched.routes.get(0).posX;
	   	 				objTouched.Yf = objTouched.routes.get(0).posY;
	   	 				objTouched.setTouched(false);
	   	 				objTouched.update_flag = false; 
			    	}
			    				    	
			    	// A plane beyond PlaneClassCashModeMap5.resX on the right or below resXLeft on
			    	// the left is released to keep moving.
			    	if(objTouched.rightside && objTouched.getX()>PlaneClassCashModeMap5.resX || !objTouched.rightside && objTouched.getX()<PlaneClassCashModeMap5.resXLeft)
			    	{
			    		objTouched.setTouched(false);
			    	}
			    	// The path paint goes back to a thin solid line, and the gesture lets go of
			    	// the plane.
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
		 * Tests a ground route's newest point against the plane's goal. Entering the approach box
		 * of a gate, bay or runway calls landed2; otherwise the route continues unless the point
		 * is in a forbidden area, which drops the route, holds the plane and shows the wrong-path
		 * banner. After repeated wrong paths, while that goal's help switch is on, its help page
		 * opens.
		 */
		public void landed(float x, float y) {
			
			// All target flags clear first, so only the spot hit by this point ends up set.
			objTouched.flg_fuel1=false;
			objTouched.flg_fuel2=false;
			objTouched.flg_terminal1=false;
			objTouched.flg_terminal2=false;
			objTouched.flg_terminal3=false;
			objTouched.flg_work_shop1=false;
			objTouched.flg_work_shop2=false;
			objTouched.flg_runway1=false;
			objTouched.seekbar=false;
			objTouched.count_seek_bar=0;
			if(objTouched.PlaneType == 1 || objTouched.PlaneType == 2 || objTouched.PlaneType == 3 || objTouched.PlaneType == 4){
				if(!objTouched.routes.isEmpty()){
						if(objTouched.event_place==1 && !objTouched.flgGoforLand)
						{
							
							// Terminal approach: inside a gate's x range and up to 70 pixels above
							// its top edge. Example at 800 by 480: gate 1 accepts x 288 to 336 and
							// y 299 to 369.
							if(x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 &&
								y >= objTouched.tempZone1Y1-70 && y <= objTouched.tempZone1Y1 )
							{
								objTouched.flg_terminal1 = true;
								landed2(x,y);  
							}
							else if(x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2 &&
									y >= objTouched.tempZone2Y1-70 && y <= objTouched.tempZone2Y1 )
							{
								objTouched.flg_terminal2 = true;
								landed2(x,y);  
							}
							else if(x >= objTouched.tempZone3X1 && x <= objTouched.tempZone3X2 &&
									y >= objTouched.tempZone3Y1-70 && y <= objTouched.tempZone3Y1 )
							{
								objTouched.flg_terminal3 = true;
								landed2(x,y); 
							} 
							else
							{
								objTouched.Picked_land = false;
								objTouched.linedrawing=false;
								objTouched.flgdelta=true;
								objTouched.flgNotMOVE_ON_LINE=false;
								objTouched.flgDrawLine=true;
								flgWrongPath=false;
								// Forbidden: outside the central rectangle, or on the left, upper
								// or right runway strip.
								if(				
				  				   (x < resXLeftRunway &&  y > resY1LeftRunway && y < resY2LeftRunway )
								|| x<restrictedX1 || x > restrictedX2 || y < restrictedY1 || y > restrictedY2
								|| (x>resX1UpRunway && x < resX2UpRunway && y < resYUpRunway)
								|| (x > resXRightRunway && y < resY2RightRunway && y > resY1RightRunway) 
					  	)
					  			{
					  				flgWrongPath=true;
					  				if( myPrefs.getBoolean("show_terminal_help", true) ) {
										objTouched.wrongpath_counter++;
										// The counter goes back to 0 at 3, so the help returns on
										// every third wrong path.
										if (objTouched.wrongpath_counter == 3) {
											m_Handler.sendEmptyMessage(MSG_SHOW_TERMINAL_HELP);
											objTouched.wrongpath_counter=0;
										}
									}
						  			
					  		   		flgGoodJob= false;      				
						  			flgMissedLandingZone=false;
						  		    msgcounter=0;
									objTouched.linedrawing=false;
									objTouched.setTouched(true);			
					  			  	objTouched.mPath.reset();
					  				objTouched.routes.clear();
					  	
					  			if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlane,blackPlaneBig);
						 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlane2,blackPlaneBig2);
						 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlane3,blackPlaneBig3);
						 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlane4,blackPlaneBig4);}
						 			
					  			// Clearing objTouched ends the gesture's control, so later move
					  			// events in the same drag add nothing.
					  			objTouched = null;
					  		}
							}

						}
						else if(objTouched.event_place==2 && !objTouched.flgGoforLand)
						{
							// Fuel approach: up to 70 pixels left of a bay's left edge, within its
							// height. At 800 by 480 bay 1 accepts x 514 to 584 and y 146 to 194.
							if(x >= objTouched.tempZone1X1-70 && x <= objTouched.tempZone1X1 &&
									y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2 )
							{
								objTouched.flg_fuel1 = true;
								landed2(x,y); 
							}
							else if(x >= objTouched.tempZone2X1-70 && x <= objTouched.tempZone2X1 &&
									y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2 )
							{
								objTouched.flg_fuel2 = true;
								landed2(x,y); 
							}
						else
						{
							objTouched.Picked_land = false;
							objTouched.linedrawing=false;
							objTouched.flgdelta=true;
							objTouched.flgNotMOVE_ON_LINE=false;
							objTouched.flgDrawLine=true;
							flgWrongPath=false;
					  		if(				
					  				   (x < resXLeftRunway &&  y > resY1LeftRunway && y < resY2LeftRunway )
									|| x<restrictedX1 || x > restrictedX2 || y < restrictedY1 || y > restrictedY2
									|| (x>resX1UpRunway && x < resX2UpRunway && y < resYUpRunway)
									|| (x > resXRightRunway && y < resY2RightRunway && y > resY1RightRunway) 
						  	)
					  			{
								flgWrongPath=true;
								if( myPrefs.getBoolean("show_fuel_help", true) ) {
									objTouched.wrongpath_counter++;
									if (objTouched.wrongpath_counter == 3) {
										m_Handler.sendEmptyMessage(MSG_SHOW_FUEL_HELP);
										objTouched.wrongpath_counter=0;
									}
								}
				
					  		   		flgGoodJob= false;      				
					  			flgMissedLandingZone=false;
					  		    msgcounter=0;
					  		  objTouched.linedrawing=false;
				  			objTouched.setTouched(true);			
					  			objTouched.mPath.reset();
					  			objTouched.routes.clear();
					  			if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlane,blackPlaneBig);
						 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlane2,blackPlaneBig2);
						 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlane3,blackPlaneBig3);
						 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlane4,blackPlaneBig4);}
						 			
					  			objTouched = null;
					  		}

							
						}
					}
					else if(objTouched.event_place==3 && !objTouched.flgGoforLand)
					{
						// Workshop approach: up to 70 pixels right of a bay's right edge, within
						// its height; at 800 by 480 bay 1 accepts x 238 to 308 and y 141 to 194.
						if(x >= objTouched.tempZone1X2 && x <= objTouched.tempZone1X2+70 &&
								y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2 )
						{
							objTouched.flg_work_shop1 = true;
							landed2(x,y); 
						}
						else if(x >= objTouched.tempZone2X2 && x <= objTouched.tempZone2X2+70 &&
								y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2 )
						{
							objTouched.flg_work_shop2 = true;
							landed2(x,y); 
						}else
						{
							objTouched.Picked_land = false;
							objTouched.linedrawing=false;
							objTouched.flgdelta=true;
							objTouched.flgNotMOVE_ON_LINE=false;
							objTouched.flgDrawLine=true;
							flgWrongPath=false;
					  		if(				
					  						   (x < resXLeftRunway &&  y > resY1LeftRunway && y < resY2LeftRunway )
											|| x<restrictedX1 || x > restrictedX2 || y < restrictedY1 || y > restrictedY2
											|| (x>resX1UpRunway && x < resX2UpRunway && y < resYUpRunway)
											|| (x > resXRightRunway && y < resY2RightRunway && y > resY1RightRunway) 
								  	)
					  			{
										flgWrongPath=true;

										if( myPrefs.getBoolean("show_maintenance_help", true) ) {
											objTouched.wrongpath_counter++;
											if (objTouched.wrongpath_counter == 3) {
												m_Handler.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
											}
										}
									
										flgGoodJob= false;      				
										flgMissedLandingZone=false;
								  		msgcounter=0;
								  		objTouched.linedrawing=false;
								  		objTouched.setTouched(true);			
				  			  			objTouched.mPath.reset();
				  			  			objTouched.routes.clear();
				 			  			if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlane,blackPlaneBig);
								 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlane2,blackPlaneBig2);
								 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlane3,blackPlaneBig3);
								 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlane4,blackPlaneBig4);}
				  			objTouched = null;
						}

					}
							
					}
					else if(objTouched.event_place==0  && !objTouched.flgGoforLand)
					{
						
						// Runway approach: inside the runway's x range and up to 70 pixels below
						// tempZone1Y1; at 800 by 480 that is x 386 to 434 and y 148 to 218.
						if(x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 &&
								y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y1 +70)
						{
							objTouched.flg_runway1 = true;
							landed2(x,y); 
						}else
						{
							objTouched.Picked_land = false;
							objTouched.linedrawing=false;
							objTouched.flgdelta=true;
							objTouched.flgNotMOVE_ON_LINE=false;
							objTouched.flgDrawLine=true;
							flgWrongPath=false;
					  		if(				
									   (x < resXLeftRunway &&  y > resY1LeftRunway && y < resY2LeftRunway )
									|| x<restrictedX1 || x > restrictedX2 || y < restrictedY1 || y > restrictedY2
									|| (x>resX1UpRunway && x < resX2UpRunway && y < resYUpRunway)
									|| (x > resXRightRunway && y < resY2RightRunway && y > resY1RightRunway) 
							  	)
					  			{
								  		flgWrongPath=true;

										if( myPrefs.getBoolean("show_takeoff_help", true) ) {
											objTouched.wrongpath_counter++;
											if (objTouched.wrongpath_counter == 3) {
												m_Handler.sendEmptyMessage(MSG_SHOW_TAKEOFF_HELP);
												objTouched.wrongpath_counter=0;
											}
										}
									
										flgGoodJob= false;      				
										flgMissedLandingZone=false;
								  		msgcounter=0;
								  			objTouched.linedrawing=false;
								  			objTouched.setTouched(true);			
				  			  			  	objTouched.mPath.reset();
				  			  				objTouched.routes.clear();
									
				 			  			if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlane,blackPlaneBig);
								 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlane2,blackPlaneBig2);
								 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlane3,blackPlaneBig3);
								 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlane4,blackPlaneBig4);}
				  			objTouched = null;
						}

					}
				}
				}
			}
		}

		/**
		 * Commits a ground route: plays the runway sound, thins the route, appends fixed lead-in
		 * points into the chosen bay, gate or runway, aims the plane at the first point, restores
		 * its normal picture and lets it move. landed() only calls this with a non-empty route, so
		 * routes.get(0) exists.
		 */
		public void landed2(float x,float y){
			if(runway1 != null)runway1.start();
			objTouched.Picked_land = true;
			objTouched.routes =
		  		 DouglasPeuckerReduction(
		  				 objTouched.routes, 2.0);
				if(objTouched.event_place==2){
					if(objTouched.flg_fuel1){
						// Example at 800 by 480 for fuel bay 1: the mid height is (146 + 194) / 2
						// = 170, so the route ends (589, 170), (594, 170), (599, 170), moving into
						// the bay.
						int mid_point=(objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
				  		RouteNates obj3 = new RouteNates(objTouched.tempZone1X1+5, mid_point);
				  		objTouched.routes.add(obj3);
				  		RouteNates obj4 = new RouteNates(objTouched.tempZone1X1+10, mid_point);
				  		objTouched.routes.add(obj4);
				  		RouteNates obj5 = new RouteNates(objTouched.tempZone1X1+15, mid_point);
				  		objTouched.routes.add(obj5);
					}
					if(objTouched.flg_fuel2){
						int mid_point=(objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
				  		RouteNates obj3 = new RouteNates(objTouched.tempZone2X1+5, mid_point);
				  		objTouched.routes.add(obj3);
				  		RouteNates obj4 = new RouteNates(objTouched.tempZone2X1+10, mid_point);
				  		objTouched.routes.add(obj4);
				  		RouteNates obj5 = new RouteNates(objTouched.tempZone2X1+15, mid_point);
				  		objTouched.routes.add(obj5);
					}
				}
				else if(objTouched.event_place==1){
					if(objTouched.flg_terminal1){
						// Gate points run down from the gate's top edge in 5-pixel steps at the
						// gate's centre x; gate 1 at 800 by 480 ends at (312, 369) through (312,
						// 384).
						int mid_point=(objTouched.tempZone1X1+objTouched.tempZone1X2)/2;
				  		RouteNates obj3 = new RouteNates(mid_point, objTouched.tempZone2Y1);
				  		objTouched.routes.add(obj3);
				  		RouteNates obj4 = new RouteNates(mid_point, objTouched.tempZone2Y1+5);
				  		objTouched.routes.add(obj4);
				  		RouteNates obj6 = new RouteNates(mid_point, objTouched.tempZone2Y1+10);
				  		objTouched.routes.add(obj6);
				  		RouteNates obj5 = new RouteNates(mid_point, objTouched.tempZone2Y1+15);
				  		objTouched.routes.add(obj5);
					}
					else if(objTouched.flg_terminal2){
						int mid_point=(objTouched.tempZone2X1+objTouched.tempZone2X2)/2;
				  		RouteNates obj3 = new RouteNates(mid_point, objTouched.tempZone2Y1);
				  		objTouched.routes.add(obj3);
				  		RouteNates obj4 = new RouteNates(mid_point, objTouched.tempZone2Y1+5);
				  		objTouched.routes.add(obj4);
				  		RouteNates obj6 = new RouteNates(mid_point, objTouched.tempZone2Y1+10);
				  		objTouched.routes.add(obj6);
				  		RouteNates obj5 = new RouteNates(mid_point, objTouched.tempZone2Y1+15);
				  		objTouched.routes.add(obj5);
					}
					else if(objTouched.flg_terminal3){
						int mid_point=(objTouched.tempZone3X1+objTouched.tempZone3X2)/2;
				  		RouteNates obj3 = new RouteNates(mid_point, objTouched.tempZone3Y1);
				  		objTouched.routes.add(obj3);
				  		RouteNates obj4 = new RouteNates(mid_point, objTouched.tempZone3Y1+5);
				  		objTouched.routes.add(obj4);
				  		RouteNates obj6 = new RouteNates(mid_point, objTouched.tempZone3Y1+10);
				  		objTouched.routes.add(obj6);
				  		RouteNates obj5 = new RouteNates(mid_point, objTouched.tempZone3Y1+15);
				  		objTouched.routes.add(obj5);
					}
				}
				else if(objTouched.event_place==3){
					if(objTouched.flg_work_shop1){
						// Workshop points step left from the bay's right edge, 10 pixels at a
						// time, at the bay's mid height.
						int mid_point=(objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
						RouteNates obj3 = new RouteNates(objTouched.tempZone1X2, mid_point);
				  		objTouched.routes.add(obj3);
				  		RouteNates obj4 = new RouteNates(objTouched.tempZone1X2-10, mid_point);
				  		objTouched.routes.add(obj4);
				  		RouteNates obj5 = new RouteNates(objTouched.tempZone1X2-20, mid_point);
				  		objTouched.routes.add(obj5);
					}else if(objTouched.flg_work_shop2){
						int mid_point=(objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
						RouteNates obj3 = new RouteNates(objTouched.tempZone1X2, mid_point);
				  		objTouched.routes.add(obj3);
				  		RouteNates obj4 = new RouteNates(objTouched.tempZone1X2-10, mid_point);
				  		objTouched.routes.add(obj4);
				  		RouteNates obj5 = new RouteNates(objTouched.tempZone1X2-20, mid_point);
				  		objTouched.routes.add(obj5);
					}
				}
				if(objTouched.event_place==0 && objTouched.flg_runway1 ){
					// Runway points climb 10 pixels at a time from tempZone1Y1 at the runway's
					// centre x, so the take-off starts heading up.
					int mid_point=(objTouched.tempZone1X1+objTouched.tempZone1X2)/2;
					RouteNates obj3 = new RouteNates(mid_point, objTouched.tempZone1Y1);
			  		objTouched.routes.add(obj3);
			  		RouteNates obj4 = new RouteNates(mid_point, objTouched.tempZone1Y1-10);
			  		objTouched.routes.add(obj4);
			  		RouteNates obj5 = new RouteNates(mid_point, objTouched.tempZone1Y1-20);
			  		objTouched.routes.add(obj5);
			  		RouteNates obj7 = new RouteNates(mid_point, objTouched.tempZone1Y1-30);
			  		objTouched.routes.add(obj7);
				}
		  		 objTouched.Xf = objTouched.routes.get(0).posX;
				  objTouched.Yf = objTouched.routes.get(0).posY;
				  objTouched.mPaint.setStrokeWidth(0);
				  objTouched.mPaint.setPathEffect(null);
				  objTouched.update_flag = false; 
				  if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlane,blackPlaneBig);
		 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlane2,blackPlaneBig2);
		 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlane3,blackPlaneBig3);
		 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlane4,blackPlaneBig4);}
		 			
				  objTouched.flgdelta=true;
				  objTouched.flgNotMOVE_ON_LINE=false;
				  objTouched.flgDrawLine=true;
				  objTouched.setTouched(false);
				  objTouched.flgpathmsg = true;
		   			flgmissedmsg = false;
		   			objTouched.flglandmsg = false;
		   			// Letting go of objTouched keeps the rest of this drag from changing the
		   			// committed route.
		   			objTouched=null;
			
		}

		/**
		 * Tests a flying plane's newest route point against the landing strip. A point in the
		 * 50-pixel entry box on the plane's side commits the landing through landing2. Any other
		 * point leaves the plane moving and, once past PlaneClassCashModeMap5.d or dLeft, drops
		 * the route and the drag. flag_landing2 clears on each test, so only a committed landing
		 * spares the plane from the timeout.
		 */
		public void landing(float x, float y, float dx, float dy) {
			if ((objTouched.PlaneType == 1 || objTouched.PlaneType == 2
					|| objTouched.PlaneType == 3 || objTouched.PlaneType == 4)
					&& !(objTouched.routes.isEmpty()) && !objTouched.flgGoforLand) {

					objTouched.flag_landing2 = false;
					// At 800 by 480 a right-side plane's box is x 694 to 744 and y 220 to 268.
					if ((x >= objTouched.tempZone2X1
							&& x <= objTouched.tempZone2X1 + 50
							&& y >= objTouched.tempZone2Y1
							&& y <= objTouched.tempZone2Y2
							&& objTouched.rightside)
							|| (x >= objTouched.tempZone2X1-50
							&& x <= objTouched.tempZone2X1
							&& y >= objTouched.tempZone2Y1
							&& y <= objTouched.tempZone2Y2
							&& !objTouched.rightside)) {
						objTouched.flag_landing2 = true;

						landing2(x, y);
					} else {
						objTouched.Picked_land = false;
							objTouched.setTouched( false);
						if((x < PlaneClassCashModeMap5.d && objTouched.rightside)
								|| (x > PlaneClassCashModeMap5.dLeft && !objTouched.rightside))
						{
							objTouched.linedrawing=false;
							objTouched.routes.clear();
							if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlaneBig,blackPlaneBig);
					 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlaneBig2,blackPlaneBig2);
					 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlaneBig3,blackPlaneBig3);
					 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlaneBig4,blackPlaneBig4);}
					 		
							objTouched=null;
							
						}
					}

				}
		}

		/**
		 * Commits a landing: thins the route, adds three points across the strip's entry at its
		 * mid height heading inward, and sets flgGoforLand so updatePhysics lands the plane at the
		 * route end. It also shows the good-job banner and ends the gesture's control. Example for
		 * the right side at 800 by 480: (694, 244), (684, 244), (679, 244).
		 */
		public void landing2(float x,float y){
			if(runway1 != null)runway1.start();
			objTouched.Picked_land = true;
			flg_landing_help = false;
			objTouched.routes =
		  		 DouglasPeuckerReduction(
		  				 objTouched.routes, 2.0);
			if(objTouched.flag_landing2)
			{
				if(objTouched.rightside){
					int mid_point=(objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
					RouteNates obj3 = new RouteNates(objTouched.tempZone2X1, mid_point);
					objTouched.routes.add(obj3);
					RouteNates obj5 = new RouteNates(objTouched.tempZone2X1-10, mid_point);
					objTouched.routes.add(obj5);
					RouteNates obj6 = new RouteNates(objTouched.tempZone2X1-15, mid_point);
					objTouched.routes.add(obj6);
				}else{
					int mid_point=(objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
					RouteNates obj3 = new RouteNates(objTouched.tempZone2X1, mid_point);
					objTouched.routes.add(obj3);
					RouteNates obj5 = new RouteNates(objTouched.tempZone2X1+10, mid_point);
					objTouched.routes.add(obj5);
					RouteNates obj6 = new RouteNates(objTouched.tempZone2X1+15, mid_point);
					objTouched.routes.add(obj6);
				}
			}
			objTouched.mPaint.setStrokeWidth(0);
			objTouched.mPaint.setPathEffect(null);
			objTouched.flgGoforLand=true;
			if(objTouched.PlaneType ==1){	objTouched.setBitmap(redPlaneBig,blackPlaneBig);
	 		}else if(objTouched.PlaneType ==2){	objTouched.setBitmap(redPlaneBig2,blackPlaneBig2);
	 		}else if(objTouched.PlaneType ==3){	objTouched.setBitmap(redPlaneBig3,blackPlaneBig3);
	 		}else if(objTouched.PlaneType ==4){	objTouched.setBitmap(redPlaneBig4,blackPlaneBig4);}
	 		
			objTouched.flgdelta=true;
			objTouched.flgNotMOVE_ON_LINE=false;
			objTouched.flgDrawLine=true;
			objTouched.setTouched(false);
			flgGoodJob= true;
			msgcounter=0;
			objTouched.flgpathmsg = true;
	   			flgmissedmsg = false;
	   			objTouched.flglandmsg = false;
	   			    	
			objTouched=null;
		}

		/**
		 * Ramer-Douglas-Peucker thinning: keeps the first and last points and, recursively, any
		 * point farther than Tolerance from the line between its kept neighbours. Indices are
		 * sorted so the kept points stay in route order. Lists under 3 points come back unchanged.
		 * Example: (0,0), (5,3), (10,0) keeps all three at tolerance 2, while (5,1) in the middle
		 * would be dropped.
		 */
		public ArrayList<RouteNates> DouglasPeuckerReduction(ArrayList<RouteNates> Points, Double Tolerance) {
		    if (Points == null || Points.size() < 3) {
		        return Points;
		    }
		 
		    int firstPoint = 0;
		    int lastPoint = Points.size() - 1;
		    List<Integer> pointIndexsToKeep = new ArrayList<Integer>();
		 
		    //Add the first and last index to the keepers
		    pointIndexsToKeep.add(firstPoint);
		    pointIndexsToKeep.add(lastPoint);
		 
		    DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance, pointIndexsToKeep);
		 
		    List<RouteNates> returnPoints = new ArrayList<RouteNates>();
		 
		    //Sort the indexes
		    Collections.sort(pointIndexsToKeep);
		    for (int index : pointIndexsToKeep) {
		        returnPoints.add(Points.get(index));
		    }
		 
		    // returnPoints is created as an ArrayList, so the cast succeeds.
		    return (ArrayList<RouteNates>) returnPoints;
		}
		/**
		 * Finds the point between the two ends farthest from their line; if it lies beyond the
		 * tolerance it is kept and both halves are searched the same way. The first index always
		 * measures 0, so it never becomes the farthest point.
		 */
		private void DouglasPeuckerReduction(List<RouteNates>
		        points, int firstPoint, int lastPoint, Double tolerance,List<Integer> pointIndexsToKeep)
		{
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
		 
		    if (maxDistance > tolerance && indexFarthest != 0) {
		        //Add the largest point that exceeds the tolerance
		        pointIndexsToKeep.add(indexFarthest);
		 
		        DouglasPeuckerReduction(points, firstPoint,
		        indexFarthest, tolerance, pointIndexsToKeep);
		        DouglasPeuckerReduction(points, indexFarthest,
		        lastPoint, tolerance, pointIndexsToKeep);
		    }
		}
		/**
		 * When Point1 and Point2 coincide the base is 0: the result is Infinity for any other
		 * point, which then always passes the tolerance test, and NaN for a point on them, which
		 * never does.
		 */
		public Double PerpendicularDistance
		        (RouteNates Point1, RouteNates Point2, RouteNates Point)
		{
		    //Area = |(1/2)(x1y2 + x2y3 + x3y1 - x2y1 - x3y2 - x1y3)|   *Area of triangle
		    //Base = sqrt((x1-x2)^2+(y1-y2)^2)                          *Base of Triangle*
		    //Area = .5*Base*H                                          *Solve for height
		    //Height = Area/.5/Base
		 
		    Double area = Math.abs(.5 * (Point1.posX * Point2.posY +
		    Point2.posX * Point.posY + Point.posX * Point1.posY -
		    Point2.posX * Point1.posY - Point.posX * Point2.posY -
		    Point1.posX * Point.posY));
		    Double bottom = Math.sqrt(Math.pow(Point1.posX
		    - Point2.posX, 2) + Math.pow(Point1.posY - Point2.posY, 2));
		    Double height = area / bottom * 2;
		 
		    return height;
		}
		
		/**
		 * Flags both planes and links each to the other when their pictures come within 10 pixels
		 * on both axes, and plays the warning sound. Example on x with 40-pixel-wide pictures:
		 * obj1 at 100 reaches 150 with the margin, inside obj2's span 120 to 160, so x counts as
		 * close.
		 */
		public void warningCheck(PlaneClassCashModeMap5 obj1, PlaneClassCashModeMap5 obj2) 
		{
			if (((obj1.getX() +obj1.getBitmap().getWidth()+10>= obj2.getX()) && (obj1.getX() +obj1.getBitmap().getWidth()+10<= (obj2.getX() + obj2.getBitmap().getWidth())))
					|| ((obj2.getX() +obj2.getBitmap().getWidth()+10 >= obj1.getX()) && (obj2.getX() +obj2.getBitmap().getWidth()+10<= (obj1.getX() + obj1.getBitmap().getWidth())))) {
				if (((obj1.getY() + obj1.getBitmap().getHeight()+10 >= obj2.getY()) && (obj1.getY()+obj1.getBitmap().getHeight()+10 <= (obj2.getY() + obj2.getBitmap().getHeight())))
						|| ((obj2.getY() + obj2.getBitmap().getHeight()+10 >= obj1.getY()) && (obj2.getY()+obj2.getBitmap().getHeight()+10 <= (obj1.getY() + obj1.getBitmap().getHeight())))) {
					if(warningsound != null)warningsound.start();
					 obj1.flgWarning =true;
					 obj2.flgWarning =true;
					 obj1.warningObject= obj2;
					 obj2.warningObject= obj1;
				}
			}
		} 
		private  void RemoveWarning(PlaneClassCashModeMap5 obj) {
		}
		
		/**
		 * Treats the pair as collided when, on x and then on y, one plane's position plus half its
		 * picture size falls between the other's position and its position plus half its size.
		 * Example with 40-pixel pictures: x 100 gives 120, inside 110 to 130 for a plane at 110. A
		 * hit explodes both, resets their paths, titles the dialog, pauses play and starts the
		 * crash countdown from 0.
		 */
		public void crashCheck(PlaneClassCashModeMap5 obj1, PlaneClassCashModeMap5 obj2) 
		{
			Boolean collide =false;
			if((obj1.getX()+obj1.getBitmap().getWidth()/2 >=obj2.getX()) && (obj1.getX()+obj1.getBitmap().getWidth()/2 <=(obj2.getX()+obj2.getBitmap().getWidth()/2))){
				if((obj1.getY()+obj1.getBitmap().getHeight()/2 >=obj2.getY()) && (obj1.getY()+obj1.getBitmap().getHeight()/2 <=(obj2.getY()+obj2.getBitmap().getHeight()/2))){
					collide= true;
				}else if((obj2.getY()+obj2.getBitmap().getHeight()/2 >=obj1.getY()) && (obj2.getY()+obj2.getBitmap().getHeight()/2 <=(obj1.getY()+obj1.getBitmap().getHeight()/2))){
					collide= true;
						}
				
			}else if((obj2.getX()+obj2.getBitmap().getWidth()/2 >=obj1.getX()) && (obj2.getX()+obj2.getBitmap().getWidth()/2 <=(obj1.getX()+obj1.getBitmap().getWidth()/2))){
				if((obj1.getY()+obj1.getBitmap().getHeight()/2 >=obj2.getY()) && (obj1.getY()+obj1.getBitmap().getHeight()/2 <=(obj2.getY()+obj2.getBitmap().getHeight()/2))){
					collide= true;
				}else if((obj2.getY()+obj2.getBitmap().getHeight()/2 >=obj1.getY()) && (obj2.getY()+obj2.getBitmap().getHeight()/2 <=(obj1.getY()+obj1.getBitmap().getHeight()/2))){
					collide= true;
						}
				
			}
			
			if(collide)
			{
					if(crash != null)crash.start();
					obj1.flgcrash = true;
					obj2.flgcrash = true;
					obj1.mPath.reset();
					obj2.mPath.reset();
					obj1.setBitmap(boombitmap,boombitmap);
					obj2.setBitmap(boombitmap,boombitmap);
					life_lost.setTitle("Chance Lost: Planes Collided. ");
					_thread.crashCounter = 0;
					flgPause=true;
					flgIsCrashed = true;
				
			}
		} 
		
		public void showmsg()
		{
		}
		
	}
	
	/**
	 * Stops and releases the sound players, recycles the larger pictures and zeroes the static
	 * clock fields, all in one try, so an exception partway skips the rest. The static minutes and
	 * pauseTime would otherwise carry into the next round on this map.
	 */
	public void onDestroy() {
		super.onDestroy();
		TenlogixAds.dismissAll();
		try{
	    	
	    if (backgroundSound !=null)
	    {
	    	backgroundSound.setLooping(false);
			backgroundSound.stop();
		} 
		// Releasing frees each player's native resources; backgroundSound is in the list too,
		// after being stopped just above.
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
		// These four pictures are only dropped, not recycled.
		play = null;
		pause = null;
		ply = null;
		frwd = null;
			minutes = 0;
			pauseTime=0;
		}
		catch(Exception e){}
		System.gc();   
	    }
}
