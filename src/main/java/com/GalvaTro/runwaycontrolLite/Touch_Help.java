/*
 * Shows a help screen with an ad banner and a back button that plays the optional click sound and
 * closes the screen; the back key does the same. Window setup, click-sound loading and the shared
 * Main.bg music handling on pause and resume follow the same pattern as the mode menu.
 */
package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tls.dynamicads.TenlogixAds;

public class Touch_Help extends Activity{
	
	int stages=0;
	int counter=0;
	boolean flgStartGame=false;
	Button BackButton;
	FrameLayout AddsLayout;
	
    boolean goback = false;    
    boolean showAll=false;
    
    boolean call_resume = false;

	boolean clickSound = true;
	boolean bgSound = true;
	SharedPreferences myPrefs;
	public MediaPlayer clicksound;
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	public void onCreate(Bundle savedInstanceState)
	{
		// The window flags and the no-title request are set before super.onCreate and
		// setContentView, since the title feature must be requested before content is added.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.touchhelp);
		
		AddsLayout=(FrameLayout)findViewById(R.id.frame);
		
		// Unlike the mode menu, this screen only places a banner and never requests an
		// interstitial.
		TenlogixAds.onCreate(this,AddsLayout,"Banner",null);

		myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);

		bgSound = myPrefs.getBoolean("backgroundSound", true);

		clickSound = myPrefs.getBoolean("clickSound", true);

		if (clickSound) {
			// Left null when click sounds are disabled, so playClickSound and onDestroy check for
			// null first.
			clicksound = MediaPlayer
					.create(this.getBaseContext(), R.raw.click3);
		}
		
		BackButton = (Button) this.findViewById(R.id.exit);
		BackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playClickSound();
				BackButton.setBackgroundResource(R.drawable.backon);
				finish();
			}
		});
		
	}
   
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing frees the player's native resources, and nulling it makes a late
		// playClickSound call do nothing.
		TenlogixAds.dismissAll();
		if (clicksound != null) {
			clicksound.release();
			clicksound = null;
		}
	}
	
	
	public void onResume()
	{
		super.onResume(); 
		TenlogixAds.onResume(this);

		// Reads preferences again so a background-sound change made on another screen takes effect
		// on return.
		myPrefs = this.getSharedPreferences("myPrefs",MODE_PRIVATE);
		
		if (myPrefs.getBoolean("backgroundSound", true)) {
			if (Main.bg != null) {
				Main.bg.start();
			} else {
				Main.bg = new MediaPlayer();
				try {
					// MediaPlayer.create can return null, so the player starts only after the
					// check; failures are swallowed and the help screen runs silently.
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
	
	
	public void onPause() {
		super.onPause();
		
		TenlogixAds.onPause(this);
		// Main.bg is shared by the screens, so it is paused rather than released, and onResume
		// restarts it.
		if(Main.bg != null)
			Main.bg.pause();

		call_resume = true;
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
		private void playClickSound() {
		if (clicksound != null) {
			clicksound.start();
		}
		}



}
