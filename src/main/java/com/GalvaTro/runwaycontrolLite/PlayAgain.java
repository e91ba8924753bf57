/*
 * A game-over screen. It reads score, map and plane_landed from the launching intent, shows the
 * score and the stored top score for the current mode and map, and zeroes the static timers of the
 * nine game activities. The Yes button then finishes this screen and starts the game activity
 * chosen by Settings.Mode and map. Background music and the click sound are created in onCreate,
 * stopped in onPause, rebuilt in onResume after a pause, and released in onDestroy. A counter in
 * myPrefs is raised on each creation, and its parity picks which interstitial placement is
 * requested.
 */
package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tls.dynamicads.TenlogixAds;

public class PlayAgain extends Activity
{
	/**
	 * Names of the SharedPreferences files that hold per-map top scores for the Classic, Challenge
	 * and Cash modes; onCreate reads only the file that matches Settings.Mode.
	 */
	public static final String PREFS_PRIVATE = "ClassicMode";
	public static final String PREFS_PRIVATE2 = "ChallengeMode";
	public static final String PREFS_PRIVATE3 = "CashMode";
	public static String rank= "Beginner";
	
	private SharedPreferences prefsPrivate;
	private SharedPreferences prefsPrivate2;
	private SharedPreferences prefsPrivate3;
	private Button Yes;
	
	/**
	 * Looping background player; it stays null when background sound is off or creation throws,
	 * which every later method checks before touching it.
	 */
	public MediaPlayer bg;
	private MediaPlayer clicksound;
	/**
	 * Taken from the intent extras; map decides which game activity Yes restarts: 5, 10, or any
	 * other value for the base map.
	 */
	public int score;
	public int map;
	private TextView txvscore;
	private TextView topscore;
	
	public String KeyMobCllix = "MobClix_Ads_Again";
	FrameLayout AddsLayout;
	String AdPlace = "PlayAgain";
	boolean bgSound = true;
	boolean clickSound= true;
	/**
	 * Set by onPause only when a background player existed, so onResume rebuilds music after a
	 * real pause and not on the first resume that follows onCreate.
	 */
	boolean call_resume=false;
	
	public int plane_landed = 0;
	boolean rateflag=true;
	SharedPreferences myPrefs;
	protected static final int DIALOG_RATE=0;
	/**
	 * Builds the rate dialog for DIALOG_RATE and returns null for any other id.
	 */
	@Override
	  protected Dialog onCreateDialog(int id) 
	  {
		Dialog pause_dialog;
		 switch (id) 
		 {
	      case DIALOG_RATE:
	        // build the "rate this app" dialog
	    	  pause_dialog = new Dialog(this);
	    	  pause_dialog.setCancelable(true);
	    	  pause_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	  pause_dialog.setContentView(R.layout.rateappdialoge_layout);
	    	  Button ratebtn= (Button) pause_dialog.findViewById(R.id.btn_rate);
	    	  Button nothanksbtn= (Button) pause_dialog.findViewById(R.id.btn_thanks);
	    	  
	    	  ratebtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					// removeDialog discards the cached dialog, so a later request for DIALOG_RATE
					// builds it afresh instead of reusing this instance.
					removeDialog(DIALOG_RATE);
					// Storing rateflag as false makes onCreate read false on later game overs,
					// which skips TenlogixAds.ShowRateDialog.
					SharedPreferences.Editor prefsEditor = myPrefs.edit();
					prefsEditor.putBoolean("rateflag", false);
					prefsEditor.commit();
					String url ="";
					// Settings.FOR_ANDROID_MARKET chooses between a market URI built from this
					// package name and a fixed web store link.
					if(Settings.FOR_ANDROID_MARKET){
						url = "market://details?id="+ getPackageName();
						}else{
						url = "http://www.amazon.com/gp/mas/dl/android?p=com.GalvaTro.runwaycontrolLite";
						}
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
					
				}
			});
	    	  nothanksbtn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						removeDialog(DIALOG_RATE);
						
					}					
				});
	        break;
	      default:
	        pause_dialog = null;
	      }
		return pause_dialog;
	  }
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	       // Back goes to SelectMode and finishes this screen so it is not left on the stack;
	       // other keys get default handling.
	       if (keyCode == KeyEvent.KEYCODE_BACK) 
	       {
		       Intent intent = new Intent(PlayAgain.this,SelectMode.class);
		       finish();
		       startActivity(intent);
		       return true;
	       }
	       return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Lets the screen appear over the lock screen, keeps it on and makes it fullscreen;
        // requestWindowFeature must run before setContentView further down, or Android throws.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	  	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		myPrefs = getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		// Raises the game-over counter before it is read at the interstitial choice. The first
		// game over stores 1, which is odd and requests the ClassicModeMainSnow placement; the
		// second stores 2, which is even and requests AdPlace.
		myPrefs.edit().putInt("Char_boost_ad_gameover", myPrefs.getInt("Char_boost_ad_gameover", 0)+1).commit();
		Log.d("char", "++++ over   "+myPrefs.getInt("Char_boost_ad_gameover", 0));
		// Each flag defaults to true when the preference has never been written.
		bgSound=myPrefs.getBoolean("backgroundSound", true);
		clickSound=myPrefs.getBoolean("clickSound", true);
		rateflag=myPrefs.getBoolean("rateflag", true);
    
		if(clickSound){
			clicksound = MediaPlayer.create(getBaseContext() , R.raw.click3);
			}
		if(bgSound)
    	{
            bg = new MediaPlayer();
    	try
        {
    		// The player from create replaces the one made just above. Any exception while
    		// starting it is swallowed, so the screen still opens without music.
    		bg = MediaPlayer.create(getBaseContext() , R.raw.mainpagebg);
    		bg.setLooping(true);
            bg.start();
        }
    	catch(Exception e){}
    	}
    	// The launching intent must carry extras. getInt returns 0 for a missing key, so an absent
    	// map falls to the base-map branch of Yes.
    	Bundle b = getIntent().getExtras();
    	score = b.getInt("score");
    	map = b.getInt("map");
    	plane_landed = b.getInt("plane_landed");
    	setContentView(R.layout.playagain);
    	AddsLayout= (FrameLayout) findViewById(R.id.adviewly);
    	// Attaches the ad view to adviewly, so it has to follow setContentView.
    	TenlogixAds.onCreate(this, AddsLayout, AdPlace , null);
    	if(rateflag){
    		TenlogixAds.ShowRateDialog(this);	
    		}	
    	// alternate the interstitial placement on every other game over
    	if(myPrefs.getInt("Char_boost_ad_gameover", 0)%2==0){
    		TenlogixAds.getInterestitial( AdPlace, this);
    		}
    	else {
    		TenlogixAds.getInterestitial( "ClassicModeMainSnow", this);
    		
    	}
    	
    	prefsPrivate = getSharedPreferences(PREFS_PRIVATE,
		        Context.MODE_PRIVATE);
    	prefsPrivate2 = getSharedPreferences(PREFS_PRIVATE2,
    	        Context.MODE_PRIVATE);
    	prefsPrivate3 = getSharedPreferences(PREFS_PRIVATE3,
		        Context.MODE_PRIVATE);
    	
    	txvscore = (TextView) findViewById(R.id.score);
    	
    	topscore = (TextView) findViewById(R.id.txt_highscore);
    	
    	Yes = (Button) findViewById(R.id.yes);
    	txvscore.setText("Score \n\t " + score);
    	
		// Zeroes the static pauseTime and minutes on each of the nine game activities, whichever
		// mode and map was just played, before any of them can be restarted from here.
		ChallengeModeMain.pauseTime = 0;
		ChallengeModeMain.minutes = 0;
		
		ChallengeModeMainMap5.pauseTime = 0;
		ChallengeModeMainMap5.minutes = 0;
		
		ChallengeModeMainSnow.pauseTime = 0;
		ChallengeModeMainSnow.minutes = 0;
		
		ClassicModeMain.pauseTime = 0;
		ClassicModeMain.minutes = 0;
		
		ClassicModeMainMap5.pauseTime = 0;
		ClassicModeMainMap5.minutes = 0;
		
		ClassicModeMainSnow.pauseTime = 0;
		ClassicModeMainSnow.minutes = 0;
		
		CashModeMain.pauseTime = 0;
		CashModeMain.minutes = 0;
		
		CashModeMainMap5.pauseTime = 0;
		CashModeMainMap5.minutes = 0;
		
		CashModeMainSnow.pauseTime = 0;
		CashModeMainSnow.minutes = 0;
		
    	// Mode picks the preferences file and SelectMap.map_Selection, a drawable id, picks the
    	// key. For example, Challenge with map5 reads KEY_PRIVATE4 from ChallengeMode, and a
    	// missing key shows 0. An unmatched mode or map leaves txt_highscore with its layout text.
    	if(Settings.Mode.equalsIgnoreCase("Classic"))
    	{
    		if(SelectMap.map_Selection==R.drawable.a3)
        		topscore.setText("Top Score on Frankfurt Airport, Germany:     "+prefsPrivate.getInt("KEY_PRIVATE1", 0));
        	else if(SelectMap.map_Selection==R.drawable.a2)
        		topscore.setText("Top Score on Miami International Airport:     "+prefsPrivate.getInt("KEY_PRIVATE2", 0));
        	else if(SelectMap.map_Selection==R.drawable.a1)
        		topscore.setText("Top Score on Japan Tokyo International Airport:     "+prefsPrivate.getInt("KEY_PRIVATE3", 0));
        	else if(SelectMap.map_Selection==R.drawable.map5)
        		topscore.setText("Top Score on Dubai International Airport:     "+prefsPrivate.getInt("KEY_PRIVATE4", 0));
        	else if(SelectMap.map_Selection==R.drawable.xmax)
        		topscore.setText("Top Score on Moscow Domodedovo Airport:     "+prefsPrivate.getInt("KEY_PRIVATE_SnowMap", 0));
    	}
    	else if(Settings.Mode.equalsIgnoreCase("Challenge"))
    	{
    		if(SelectMap.map_Selection==R.drawable.a3)
    			topscore.setText("Top Score on Frankfurt Airport, Germany:     "+prefsPrivate2.getInt("KEY_PRIVATE1", 0));
        	else if(SelectMap.map_Selection==R.drawable.a2)
        		topscore.setText("Top Score on Miami International Airport:     "+prefsPrivate2.getInt("KEY_PRIVATE2", 0));
        	else if(SelectMap.map_Selection==R.drawable.a1)
        		topscore.setText("Top Score on Japan Tokyo International Airport:     "+prefsPrivate2.getInt("KEY_PRIVATE3", 0));
        	else if(SelectMap.map_Selection==R.drawable.map5)
        		topscore.setText("Top Score on Dubai International Airport:     "+prefsPrivate2.getInt("KEY_PRIVATE4", 0));
        	else if(SelectMap.map_Selection==R.drawable.xmax)
        		topscore.setText("Top Score on Moscow Domodedovo Airport:     "+prefsPrivate2.getInt("KEY_PRIVATE_SnowMap", 0));
    	}
    	else if(Settings.Mode.equalsIgnoreCase("Cash"))
    	{
    		if(SelectMap.map_Selection==R.drawable.a3)
    			topscore.setText("Top Score on Frankfurt Airport, Germany:     "+prefsPrivate3.getInt("KEY_PRIVATE1", 0));
        	else if(SelectMap.map_Selection==R.drawable.a2)
        		topscore.setText("Top Score on Miami International Airport:     "+prefsPrivate3.getInt("KEY_PRIVATE2", 0));
        	else if(SelectMap.map_Selection==R.drawable.a1)
        		topscore.setText("Top Score on Japan Tokyo International Airport:     "+prefsPrivate3.getInt("KEY_PRIVATE3", 0));
        	else if(SelectMap.map_Selection==R.drawable.map5)
        		topscore.setText("Top Score on Dubai International Airport:     " +prefsPrivate3.getInt("KEY_PRIVATE4", 0));
        	else if(SelectMap.map_Selection==R.drawable.xmax)
        		topscore.setText("Top Score on Moscow Domodedovo Airport:     "+prefsPrivate3.getInt("KEY_PRIVATE_SnowMap", 0));
    	}
    	// Plays the click if it is enabled and shows the pressed drawable. Classic and Cash are
    	// matched by name and any other mode falls to Challenge; map 5 picks the Map5 activity, 10
    	// the Snow activity, and anything else the base one. For example, Cash with map 10 starts
    	// CashModeMainSnow.
    	Yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				if(clicksound!=null)
				clicksound.start();
				Yes.setBackgroundResource(R.drawable.playagainon);
				if(Settings.Mode.equalsIgnoreCase("Classic"))
				{
					if(map == 5)
					{
						Intent intent = new Intent(PlayAgain.this, ClassicModeMainMap5.class);
	        			// finish and startActivity are both called on this activity, so the
	        			// game-over screen is closed when the new game starts rather than kept
	        			// behind it.
	        			finish();
	        	        startActivity(intent);
	        			}
					else if(map == 10)
					{
						Intent intent = new Intent(PlayAgain.this, ClassicModeMainSnow.class);
	        			finish();
	        	        startActivity(intent);
	        			}
					else
					{
						Intent intent = new Intent(PlayAgain.this, ClassicModeMain.class);
	        			finish();
	        	        startActivity(intent);
					}
				}
				else if(Settings.Mode.equalsIgnoreCase("Cash"))
				{
					if(map == 5)
					{
						Intent intent = new Intent(PlayAgain.this, CashModeMainMap5.class);
	        			finish();
	        	        startActivity(intent);
	        			}
					else if(map == 10)
					{
						Intent intent = new Intent(PlayAgain.this, CashModeMainSnow.class);
	        			finish();
	        	        startActivity(intent);
	        			}
					else
					{
						Intent intent = new Intent(PlayAgain.this, CashModeMain.class);
	        			finish();
	        	        startActivity(intent);
					}
				}
					else 
					{
						if(map == 5)
						{
							Intent intent = new Intent(PlayAgain.this, ChallengeModeMainMap5.class);
		        			finish();
		        	        startActivity(intent);
		        			}
						else if(map == 10)
						{
							Intent intent = new Intent(PlayAgain.this, ChallengeModeMainSnow.class);
		        			finish();
		        	        startActivity(intent);
		        			}
						else
						{
							Intent intent = new Intent(PlayAgain.this, ChallengeModeMain.class);
		        			finish();
		        	        startActivity(intent);
						}
					}
				
			}
		});
	}
    
 	@Override
 	protected void onStop() 
 	{
 		super.onStop();
 	}
 	
 	@Override
 	public void onResume() 
 	{
 		super.onResume();  
 		// Music is rebuilt only after onPause has stopped a player and background sound is
 		// enabled; a stopped MediaPlayer cannot simply be started again, so a new one is created.
 		if(call_resume && bgSound)
 		{
 			// Releases the stopped player before bg is reassigned, so the old instance does not
 			// keep its resources.
 			if(bg!=null)
 				bg.release();
 		   	try
 		    {
 		    	bg = MediaPlayer.create(getBaseContext() , R.raw.mainpagebg);
 		   		bg.setLooping(true);
 		        bg.start();
 		    }
 			catch(Exception e){}
 		}
 		// Passes the resume event to the ads helper after the music handling.
 		TenlogixAds.onResume(this);	
 	}
     @Override
     protected void onDestroy() {
         super.onDestroy();
         // Ads are dismissed first, then both players are stopped or released and set to null, so
         // no other method uses a released player.
         TenlogixAds.dismissAll();
 		if(bg!= null)
 		{
 			bg.stop();
 			bg.release();
 			bg = null;
 		} 
 		if(clicksound!=null)
 		{
 			clicksound.release();
 			clicksound = null;
 		}
         }
 	@Override
 	public void onPause() 
 	{
		super.onPause(); 
		// Only a player that exists is stopped, so call_resume stays false when background sound
		// is off.
		if(bg!=null)
		{
			bg.stop();
			// onPause stops the player but does not release it; onResume releases this one before
			// replacing bg with a new instance, and onDestroy releases whichever player bg
			// holds last.
			call_resume=true;
		}
		TenlogixAds.onPause(this);
 	}
}
