/*
 * Shows the launcher menu, whose two buttons play an optional click and open SelectMode or
 * Touch_Help. It holds the looping background music player in a static field so later menu screens
 * can reach the same player. onResume creates that player once, if the backgroundSound setting
 * allows it, and starts it. onPause only pauses it, so the music resumes where it left off.
 */
package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Launcher screen with Play and Help. It owns the background music player that every menu screen
 * shares: each screen pauses it when it leaves and starts it again when it returns.
 */
public class Main extends Activity {
	/**
	 * Stays null until the first onResume that runs with music on; it is static so the same player
	 * outlives this activity.
	 */
	public static MediaPlayer bg;

	private Button Playbtn, Helpbtn;
	public MediaPlayer clicksound;
	SharedPreferences myPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title feature must be requested before setContentView, which would otherwise make
		// the request fail.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		// A missing setting counts as on; with the setting off, clicksound stays null, and
		// playClickSound checks for that.
		if (myPrefs.getBoolean("clickSound", true)) {
			clicksound = MediaPlayer.create(this.getBaseContext(), R.raw.click3);
		}

		Playbtn = (Button) this.findViewById(R.id.playbtn);
		Helpbtn = (Button) this.findViewById(R.id.helpbtn);

		Playbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playClickSound();
				startActivity(new Intent(Main.this, SelectMode.class));
			}
		});
		Helpbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playClickSound();
				startActivity(new Intent(Main.this, Touch_Help.class));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every resume, so a music setting changed on another screen takes effect
		// here.
		myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		if (myPrefs.getBoolean("backgroundSound", true)) {
			if (bg == null) {
				// MediaPlayer.create returns null when the player cannot be made, hence the null
				// checks that follow.
				bg = MediaPlayer.create(getBaseContext(), R.raw.mainpagebg);
				if (bg != null) {
					bg.setLooping(true);
				}
			}
			if (bg != null) {
				bg.start();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (bg != null) {
			// The player is paused rather than released, so the next screen's start call continues
			// the same looping track.
			bg.pause();
		}
	}

	private void playClickSound() {
		if (clicksound != null) {
			clicksound.start();
		}
	}
}
