/*
 * Shows a map picker: five airport images, stepped through with next and previous buttons, then
 * launches the game screen for the current mode and map. The index mappos and the static
 * map_Selection drawable change together in the step handlers. The play button and a tap on the
 * image both turn map_Selection plus Settings.Mode into one of nine game activity classes with a
 * Map extra. Main.bg, a looping background player shared with other screens, starts on create and
 * resume when the backgroundSound preference allows and pauses on pause. Leaving by the back key
 * or the back button finishes this activity and opens SelectMode.
 */
package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tls.dynamicads.TenlogixAds;

public class SelectMap extends Activity {

	/**
	 * Names of the three per-mode preference files; onCreate opens one of them into prefsPrivate
	 * according to Settings.Mode.
	 */
	public static final String PREFS_PRIVATE = "ClassicMode";
	public static final String PREFS_PRIVATE2 = "ChallengeMode";
	public static final String PREFS_PRIVATE3 = "CashMode";

	private SharedPreferences prefsPrivate;
	SharedPreferences myPrefs;
	SharedPreferences settings;
	ImageView mapview;

	TextView tvmapname;
	private Button Backbtn;
	private Button Playbtn;
	private Button Nextbtn;
	private Button Prebtn;

	boolean bgSound = true;
	boolean clickSound = true;
	public MediaPlayer clicksound;
	boolean call_resume = false;

	private ProgressDialog mDialoge;
	private static final int PROGRESS_DIALOGE = 0;

	/**
	 * Preference file name opened into settings in onCreate.
	 */
	public static final String PREFS_NAME = "MyPrefsFile1";
	String StormCheck;

	/**
	 * Carousel images in display order. mappos indexes this array, so its five entries fix the
	 * range 0 to 4 that the next and previous handlers keep.
	 */
	private Integer[] mThumbIds = { R.drawable.a3, R.drawable.a2, R.drawable.a1,
			R.drawable.xmax, R.drawable.map5 };

	/**
	 * Position of the shown map, starting at 0; only the next and previous handlers change it, one
	 * step at a time.
	 */
	int mappos = 0;

	/**
	 * Drawable id of the chosen map, which the play and image handlers compare against to decide
	 * what to launch. Being static, it outlives an instance, so onCreate resets it to the first
	 * map to keep it in step with mappos 0.
	 */
	public static int map_Selection = R.drawable.a3;

	FrameLayout AddsLayout;

	String AdPlace = "SelectMap";

	/**
	 * The back key finishes this screen and opens SelectMode, returning true so the key counts as
	 * handled. Any other key goes to the default handling, and that result is returned.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent startaction5 = new Intent(SelectMap.this, SelectMode.class);// SelectMode
			finish();
			startActivity(startaction5);
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the screen on, shows it over the lock screen and hides the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Title removal has to be requested before setContentView, which comes further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Picks the per-mode preference file from Settings.Mode; when Mode matches none of the
		// three branches, prefsPrivate stays null.
		if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {
			prefsPrivate = getSharedPreferences(PREFS_PRIVATE,
					Context.MODE_PRIVATE);
		} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {
			prefsPrivate = getSharedPreferences(PREFS_PRIVATE2,
					Context.MODE_PRIVATE);
		} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {
			prefsPrivate = getSharedPreferences(PREFS_PRIVATE3,
					Context.MODE_PRIVATE);
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectmap);

		// Hands the ad container and this screen's placement name to the ad library; onResume,
		// onPause and onDestroy make the matching calls.
		AddsLayout = (FrameLayout) findViewById(R.id.adviewly);
		TenlogixAds.onCreate(this, AddsLayout, AdPlace, null);

		tvmapname = (TextView) findViewById(R.id.tvmapname);

		// myPrefs holds the sound switches read here and again in onResume; both default to on
		// when never saved.
		myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		bgSound = myPrefs.getBoolean("backgroundSound", true);
		clickSound = myPrefs.getBoolean("clickSound", true);

		// A player is made only when click sound is enabled; otherwise clicksound stays null and
		// every handler skips playback through its null check. MediaPlayer.create replaces the
		// empty player from the line before and can itself return null.
		if (clickSound) {
			clicksound = new MediaPlayer();
			clicksound = MediaPlayer.create(getBaseContext(),
					R.raw.click3);
		}

		// An existing shared player is restarted only if it is not already playing; otherwise a
		// new looping one is created. Any exception during creation is swallowed and leaves no
		// music.
		if (bgSound) {

			if (com.GalvaTro.runwaycontrolLite.Main.bg != null) {
				boolean check = com.GalvaTro.runwaycontrolLite.Main.bg
						.isPlaying();

				if (!check) {
					com.GalvaTro.runwaycontrolLite.Main.bg.start();
				}
			} else {

				com.GalvaTro.runwaycontrolLite.Main.bg = new MediaPlayer();
				try {
					com.GalvaTro.runwaycontrolLite.Main.bg = MediaPlayer
							.create(getBaseContext(), R.raw.mainpagebg);
					if (com.GalvaTro.runwaycontrolLite.Main.bg != null) {
						com.GalvaTro.runwaycontrolLite.Main.bg.setLooping(true);
						com.GalvaTro.runwaycontrolLite.Main.bg.start();
					}
				} catch (Exception e) {

				}
			}
		}

		// Zeroes the static pauseTime and minutes of all nine game screen classes each time this
		// screen is created: three modes, each with a base, Map5 and Snow variant.
		ClassicModeMain.pauseTime = 0;
		ClassicModeMain.minutes = 0;

		ChallengeModeMain.pauseTime = 0;
		ChallengeModeMain.minutes = 0;

		CashModeMain.pauseTime = 0;
		CashModeMain.minutes = 0;

		ClassicModeMainMap5.pauseTime = 0;
		ClassicModeMainMap5.minutes = 0;

		ChallengeModeMainMap5.pauseTime = 0;
		ChallengeModeMainMap5.minutes = 0;

		CashModeMainMap5.pauseTime = 0;
		CashModeMainMap5.minutes = 0;

		ClassicModeMainSnow.pauseTime = 0;
		ClassicModeMainSnow.minutes = 0;

		ChallengeModeMainSnow.pauseTime = 0;
		ChallengeModeMainSnow.minutes = 0;

		CashModeMainSnow.pauseTime = 0;
		CashModeMainSnow.minutes = 0;

		map_Selection = R.drawable.a3;

		Backbtn = (Button) findViewById(R.id.backtogamebtn);
		Playbtn = (Button) findViewById(R.id.playbtn);
		Nextbtn = (Button) findViewById(R.id.nextbtn);
		Prebtn = (Button) findViewById(R.id.prebtn);

		mapview = (ImageView) findViewById(R.id.gallery);

		// The initial caption and image match mappos 0 and the map_Selection reset above.
		tvmapname.setText("Frankfurt Airport, Germany");
		mapview.setBackgroundResource(R.drawable.a3);

		// Advances one map and updates image, caption and map_Selection together. At the last map
		// (mappos 4) the click only plays the sound. Example: from mappos 1 a click makes it 2,
		// shows mThumbIds[2] and sets map_Selection to a1.
		Nextbtn.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				if (clicksound != null) {
					clicksound.start();
				}
				// The bound keeps the incremented index within the five entries of mThumbIds, so
				// mappos never exceeds 4.
				if (mappos < 4) {
					mappos++;

					mapview.setBackgroundResource(mThumbIds[mappos]);

					if (mappos == 0) {
						map_Selection = R.drawable.a3;
						tvmapname.setText("Frankfurt Airport, Germany");
					} else if (mappos == 1) {
						map_Selection = R.drawable.a2;
						tvmapname.setText("Miami International Airport");

						myPrefs.getBoolean("Map2", false);
					} else if (mappos == 2) {
						map_Selection = R.drawable.a1;
						tvmapname.setText("Japan Tokyo International Airport");

						myPrefs.getBoolean("Map3", false);
					} else if (mappos == 3) {
						map_Selection = R.drawable.xmax;
						tvmapname.setText("Moscow Domodedovo Airport");

						myPrefs.getBoolean("Map4", false);
					} else if (mappos == 4) {
						map_Selection = R.drawable.map5;
						tvmapname.setText("Dubai International Airport");
					}
				}
			}

		});
		// Mirrors the next handler: at mappos 0 it only plays the sound; otherwise it steps back
		// and resets image, caption and map_Selection to the new position.
		Prebtn.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				if (clicksound != null) {
					clicksound.start();
				}

				if (mappos > 0) {
					mappos--;

					mapview.setBackgroundResource(mThumbIds[mappos]);

					if (mappos == 0) {
						map_Selection = R.drawable.a3;
						tvmapname.setText("Frankfurt Airport, Germany");
					} else if (mappos == 1) {
						map_Selection = R.drawable.a2;
						tvmapname.setText("Miami International Airport");

						myPrefs.getBoolean("Map2", false);
					} else if (mappos == 2) {
						map_Selection = R.drawable.a1;
						tvmapname.setText("Japan Tokyo International Airport");

						myPrefs.getBoolean("Map3", false);
					} else if (mappos == 3) {
						map_Selection = R.drawable.xmax;
						tvmapname.setText("Moscow Domodedovo Airport");

						myPrefs.getBoolean("Map4", false);
					} else if (mappos == 4) {
						map_Selection = R.drawable.map5;
						tvmapname.setText("Dubai International Airport");
					}
				}
			}
		});
		// Launches the game for the current map and mode, finishing this screen first.
		// map_Selection picks the class and the Map extra: a3 sends Map 1, a2 sends 2 and a1 sends
		// 3, all to the mode's base class. Example: Challenge mode at mappos 2 starts
		// ChallengeModeMain with Map 3. If Mode matches no branch, nothing launches and the screen
		// stays.
		Playbtn.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				if (clicksound != null) {
					clicksound.start();
				}

				if (map_Selection == R.drawable.a3) {
					if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {
						Intent startaction = new Intent(SelectMap.this,
								ClassicModeMain.class);
						Bundle b1 = new Bundle();
						b1.putInt("Map", 1); // Airport M1
						startaction.putExtras(b1);
						finish();
						startActivity(startaction);

					} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {
						Intent startaction1 = new Intent(SelectMap.this,
								ChallengeModeMain.class);
						Bundle b2 = new Bundle();
						b2.putInt("Map", 1); // Airport M1

						startaction1.putExtras(b2);
						finish();
						startActivity(startaction1);

					} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {
						Intent startaction2 = new Intent(SelectMap.this,
								CashModeMain.class);
						Bundle b3 = new Bundle();
						b3.putInt("Map", 1); // Airport M1

						startaction2.putExtras(b3);

						finish();
						startActivity(startaction2);
					}
				} else if (map_Selection == R.drawable.a2) {

					if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {

						Intent startaction3 = new Intent(SelectMap.this,
								ClassicModeMain.class);
						Bundle b4 = new Bundle();
						b4.putInt("Map", 2);

						startaction3.putExtras(b4);
						finish();
						startActivity(startaction3);

					} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {

						Intent startaction4 = new Intent(SelectMap.this,
								ChallengeModeMain.class);
						Bundle b5 = new Bundle();
						b5.putInt("Map", 2);

						startaction4.putExtras(b5);

						finish();
						startActivity(startaction4);
					}

					else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {

						Intent startaction5 = new Intent(SelectMap.this,
								CashModeMain.class);
						Bundle b6 = new Bundle();
						b6.putInt("Map", 2);

						startaction5.putExtras(b6);

						finish();
						startActivity(startaction5);
					}
				} else if (map_Selection == R.drawable.a1) {

					if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {

						Intent startaction6 = new Intent(SelectMap.this,
								ClassicModeMain.class);
						Bundle b7 = new Bundle();
						b7.putInt("Map", 3);

						startaction6.putExtras(b7);

						finish();
						startActivity(startaction6);

					}

					else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {

						Intent startaction7 = new Intent(SelectMap.this,
								ChallengeModeMain.class);
						Bundle b8 = new Bundle();
						b8.putInt("Map", 3);
						startaction7.putExtras(b8);

						finish();
						startActivity(startaction7);

					}

					else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {

						Intent startaction8 = new Intent(SelectMap.this,
								CashModeMain.class);
						Bundle b9 = new Bundle();
						b9.putInt("Map", 3);
						startaction8.putExtras(b9);

						finish();
						startActivity(startaction8);
					}
				} else if (map_Selection == R.drawable.xmax) {

					if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {

						Intent startaction1 = new Intent(SelectMap.this,
								ClassicModeMainSnow.class);
						Bundle b1 = new Bundle();
						b1.putInt("Map", 0);
						startaction1.putExtras(b1);

						finish();
						startActivity(startaction1);

					} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {

						Intent startaction3 = new Intent(SelectMap.this,
								ChallengeModeMainSnow.class);
						Bundle b3 = new Bundle();
						b3.putInt("Map", 0);
						startaction3.putExtras(b3);

						finish();
						startActivity(startaction3);

					}

					else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {

						Intent startaction5 = new Intent(SelectMap.this,
								CashModeMainSnow.class);
						Bundle b5 = new Bundle();
						b5.putInt("Map", 0);
						startaction5.putExtras(b5);

						finish();
						startActivity(startaction5);

					}
				} else if (map_Selection == R.drawable.map5) {

					Toast countok = Toast.makeText(getApplicationContext(),
							"This Map is Only Available in Pro Version", Toast.LENGTH_SHORT);

					countok.show();

				}
			}
		});

		// Tapping the map image does the same as the play button, using the same map and mode
		// table.
		mapview.setOnClickListener(new ImageView.OnClickListener() {
			public void onClick(View v) {

				if (clicksound != null) {
					clicksound.start();
				}

				if (map_Selection == R.drawable.a3) {
					if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {
						Intent startaction = new Intent(SelectMap.this,
								ClassicModeMain.class);
						Bundle b1 = new Bundle();
						b1.putInt("Map", 1); // Airport M1
						startaction.putExtras(b1);
						finish();
						startActivity(startaction);

					} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {
						Intent startaction1 = new Intent(SelectMap.this,
								ChallengeModeMain.class);
						Bundle b2 = new Bundle();
						b2.putInt("Map", 1); // Airport M1

						startaction1.putExtras(b2);
						finish();
						startActivity(startaction1);

					} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {
						Intent startaction2 = new Intent(SelectMap.this,
								CashModeMain.class);
						Bundle b3 = new Bundle();
						b3.putInt("Map", 1); // Airport M1

						startaction2.putExtras(b3);

						finish();
						startActivity(startaction2);
					}
				} else if (map_Selection == R.drawable.a2) {

					if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {

						Intent startaction3 = new Intent(SelectMap.this,
								ClassicModeMain.class);
						Bundle b4 = new Bundle();
						b4.putInt("Map", 2);

						startaction3.putExtras(b4);
						finish();
						startActivity(startaction3);

					} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {

						Intent startaction4 = new Intent(SelectMap.this,
								ChallengeModeMain.class);
						Bundle b5 = new Bundle();
						b5.putInt("Map", 2);

						startaction4.putExtras(b5);

						finish();
						startActivity(startaction4);
					}

					else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {

						Intent startaction5 = new Intent(SelectMap.this,
								CashModeMain.class);
						Bundle b6 = new Bundle();
						b6.putInt("Map", 2);

						startaction5.putExtras(b6);

						finish();
						startActivity(startaction5);
					}
				} else if (map_Selection == R.drawable.a1) {

					if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {

						Intent startaction6 = new Intent(SelectMap.this,
								ClassicModeMain.class);
						Bundle b7 = new Bundle();
						b7.putInt("Map", 3);

						startaction6.putExtras(b7);

						finish();
						startActivity(startaction6);

					}

					else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {

						Intent startaction7 = new Intent(SelectMap.this,
								ChallengeModeMain.class);
						Bundle b8 = new Bundle();
						b8.putInt("Map", 3);
						startaction7.putExtras(b8);

						finish();
						startActivity(startaction7);

					}

					else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {

						Intent startaction8 = new Intent(SelectMap.this,
								CashModeMain.class);
						Bundle b9 = new Bundle();
						b9.putInt("Map", 3);
						startaction8.putExtras(b9);

						finish();
						startActivity(startaction8);
					}
				} else if (map_Selection == R.drawable.xmax) {

					if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Classic") {

						Intent startaction1 = new Intent(SelectMap.this,
								ClassicModeMainSnow.class);
						Bundle b1 = new Bundle();
						b1.putInt("Map", 0);
						startaction1.putExtras(b1);

						finish();
						startActivity(startaction1);

					} else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Challenge") {

						Intent startaction3 = new Intent(SelectMap.this,
								ChallengeModeMainSnow.class);
						Bundle b3 = new Bundle();
						b3.putInt("Map", 0);
						startaction3.putExtras(b3);

						finish();
						startActivity(startaction3);

					}

					else if (com.GalvaTro.runwaycontrolLite.Settings.Mode == "Cash") {

						Intent startaction5 = new Intent(SelectMap.this,
								CashModeMainSnow.class);
						Bundle b5 = new Bundle();
						b5.putInt("Map", 0);
						startaction5.putExtras(b5);

						finish();
						startActivity(startaction5);

					}
				} else if (map_Selection == R.drawable.map5) {

					Toast countok = Toast.makeText(getApplicationContext(),
							"This Map is Only Available in Pro Version", Toast.LENGTH_SHORT);

					countok.show();

				}
			}
		});

		// After the click sound, does the same as the back key: finish and open SelectMode.
		Backbtn.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				if (clicksound != null) {
					clicksound.start();
				}

				Intent startaction5 = new Intent(SelectMap.this, SelectMode.class);// SelectMode
				finish();
				startActivity(startaction5);
			}
		});

	}

	/**
	 * Builds a non-cancelable spinner dialog with a loading message for id PROGRESS_DIALOGE, and
	 * returns null for any other id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case PROGRESS_DIALOGE:

			mDialoge = new ProgressDialog(SelectMap.this);

			mDialoge.setMessage("Please wait while loading...");
			mDialoge.setIndeterminate(true);
			mDialoge.setCancelable(false);
			dialog = mDialoge;
			break;

		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Ends the ad session and frees the click player. clicksound is nulled after release, so the
	 * null checks in the handlers skip it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		TenlogixAds.dismissAll();
		if (clicksound != null) {
			clicksound.release();
		}
		clicksound = null;
		tvmapname = null;
		mThumbIds = null;
		// Requests a garbage collection after the references above are dropped; the VM is free to
		// ignore it.
		System.gc();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Rereads the background sound switch, which may have changed while this screen was away, then
	 * starts the shared player or creates a looping one. Unlike onCreate, it calls start without
	 * checking isPlaying first.
	 */
	@Override
	public void onResume() {
		super.onResume();

		TenlogixAds.onResume(this);
		myPrefs = this.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		if (myPrefs.getBoolean("backgroundSound", true)) {

			if (com.GalvaTro.runwaycontrolLite.Main.bg != null) {
				com.GalvaTro.runwaycontrolLite.Main.bg.start();
			} else {

				com.GalvaTro.runwaycontrolLite.Main.bg = new MediaPlayer();
				try {
					com.GalvaTro.runwaycontrolLite.Main.bg = MediaPlayer
							.create(getBaseContext(), R.raw.mainpagebg);
					if (com.GalvaTro.runwaycontrolLite.Main.bg != null) {

						com.GalvaTro.runwaycontrolLite.Main.bg.setLooping(true);
						com.GalvaTro.runwaycontrolLite.Main.bg.start();
					}
				} catch (Exception e) {

				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pauses the shared background music whenever this screen leaves the foreground, including
		// when a handler finishes it to open another screen.
		TenlogixAds.onPause(this);
		if (com.GalvaTro.runwaycontrolLite.Main.bg != null) {
			com.GalvaTro.runwaycontrolLite.Main.bg.pause();
		}
		call_resume = true;
	}

	/**
	 * Reports whether the active network is connected. With no active network getActiveNetworkInfo
	 * returns null; the resulting exception is caught, so that case and any other failure give
	 * false.
	 */
	public boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			boolean check = cm.getActiveNetworkInfo().isConnected();
			if (check) {
				return true;
			}

		} catch (Exception e) {

		}
		return false;

	}
}
