/*
 * Shows the mode menu. Each of the three mode buttons plays the optional click sound, stores its
 * mode name in the static Settings.Mode and replaces this screen with SelectMap, while the back
 * button or back key just closes it. The window is full-screen, kept awake and shown over the lock
 * screen, and an ad banner fills the adviewly frame. A visit counter in the myPrefs preferences is
 * raised in onCreate and read in onStart to decide whether to request an interstitial. Background
 * music plays through the shared Main.bg player, which is paused in onPause and resumed or created
 * in onResume.
 */
package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tls.dynamicads.TenlogixAds;

public class SelectMode extends Activity {
	private Button ClassicMode, ChallengeMode, CashMode, Backbtn;
	/**
	 * Null when click sounds are off in preferences, so playClickSound and onDestroy both check
	 * for null first.
	 */
	public MediaPlayer clicksound;
	boolean bgSound = true;
	boolean clickSound = true;
	SharedPreferences myPrefs;
	
	private boolean call_resume = false;
	private String PREFS_PRIVATE;
	private Object prefsPrivate;
	
	FrameLayout mAdview;
	String AdPlace = "SelectMode";
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and reports the key as handled; every other key goes to the
		// default handling.
		boolean ret = true;  
	    switch (keyCode) {  
	    case KeyEvent.KEYCODE_BACK:      finish();  
	     break;  
	    default: ret = super.onKeyDown(keyCode, event);  
	     break;  
	    }  
		return ret;        
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// This has to run before setContentView, which is why it sits above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.selectmode);
		
		mAdview=(FrameLayout)findViewById(R.id.adviewly);
		TenlogixAds.onCreate(this,mAdview,AdPlace,null);
		
		myPrefs = this.getSharedPreferences("myPrefs",MODE_PRIVATE);

		bgSound = myPrefs.getBoolean("backgroundSound", true);
		clickSound = myPrefs.getBoolean("clickSound", true);

		// The count is kept across launches. onStart runs after this, so the first visit stores 1
		// and shows no interstitial, and the second stores 2 and shows one.
		int count = myPrefs.getInt("Char_boost_ad_selectmode", 0);
		myPrefs.edit().putInt("Char_boost_ad_selectmode", count + 1).commit();

		if (clickSound) {
			clicksound = MediaPlayer.create(this.getBaseContext(),R.raw.click3);
		}
		
		ClassicMode = (Button) this.findViewById(R.id.classicmodebtn);
		ChallengeMode = (Button) this.findViewById(R.id.challengemodebtn);
		CashMode = (Button) this.findViewById(R.id.cashmodebtn);
		Backbtn = (Button) this.findViewById(R.id.backtogamebtn);
		
		Backbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Backbtn.setBackgroundResource(R.drawable.backon);
				playClickSound();
				finish();
			}
		});
		
		ClassicMode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ClassicMode.setBackgroundResource(R.drawable.classicbtnon);
				playClickSound();
				Settings.Mode = "Classic";
				// Settings.Mode is set before the new screen starts. Finishing before starting
				// SelectMap keeps this menu from staying beneath it.
				Intent Mode = new Intent(SelectMode.this, SelectMap.class);
				finish();
				startActivity(Mode);
			}
		});
		
		ChallengeMode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ChallengeMode.setBackgroundResource(R.drawable.challengebtnon);
				playClickSound();
				Settings.Mode = "Challenge";
				Intent Mode = new Intent(SelectMode.this, SelectMap.class);
				finish();
				startActivity(Mode);
			}
		});
		
		CashMode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CashMode.setBackgroundResource(R.drawable.cashbtnon);
				playClickSound();
				Settings.Mode = "Cash";
				Intent Mode = new Intent(SelectMode.this, SelectMap.class);
				finish();
				startActivity(Mode);
			}
		});
		
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Show an interstitial on every second visit
		int count=myPrefs.getInt("Char_boost_ad_selectmode", 0);
		// Returning from the background reruns onStart without onCreate, so the count and this
		// decision stay the same.
		if (count%2==0)
			TenlogixAds.getInterestitial(AdPlace,this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TenlogixAds.dismissAll();
		if (clicksound != null) {
			clicksound.release();
			clicksound = null;
		}
	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		TenlogixAds.onPause(this);
		if(Main.bg != null)
			Main.bg.pause();
		call_resume = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		TenlogixAds.onResume(this);

		// Preferences are read again here so a sound setting changed on another screen takes
		// effect on return.
		myPrefs = this.getSharedPreferences("myPrefs",MODE_PRIVATE);
		
		if (myPrefs.getBoolean("backgroundSound", true)) {
			if (Main.bg != null) {
				Main.bg.start();
			} else {
				Main.bg = new MediaPlayer();
				try {
					// MediaPlayer.create returns null when it fails, so the player is checked and
					// any exception is ignored; the screen then runs without music.
					Main.bg = MediaPlayer.create(getBaseContext(),
							R.raw.mainpagebg);
					if (Main.bg != null) {
						Main.bg.setLooping(true);
						Main.bg.start();
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * Does nothing when the click sound was never created.
	 */
	private void playClickSound() {
		if (clicksound != null) {
			clicksound.start();
		}
	}

}
