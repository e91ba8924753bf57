package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.tls.dynamicads.TenlogixAds;
import java.util.Random;

public class ChallengeModeMain extends Activity {
	private static final int DIALOGE_HELP_LANDING = 1;
	protected static final int DIALOG_PAUSED_ID = 0;
	public static final int MSG_BUYPRO = 6;
	public static final int MSG_LOSTLIFE = 0;
	protected static final int MSG_SHOW_FUEL_HELP = 3;
	protected static final int MSG_SHOW_LANDING_HELP = 1;
	protected static final int MSG_SHOW_MAINTAINENCE_HELP = 4;
	protected static final int MSG_SHOW_TAKEOFF_HELP = 5;
	protected static final int MSG_SHOW_TERMINAL_HELP = 2;
	public static final String PREFS_PRIVATE = "ChallengeMode";
	public static Bitmap fuel_b;
	static int minutes;
	public static Bitmap runway_b;
	public static Bitmap seek1;
	public static Bitmap seek2;
	public static Bitmap seek3;
	public static Bitmap seek4;
	public static Bitmap seek5;
	public static Bitmap seekg;
	public static Bitmap terminal_b;
	public static Bitmap workshop_b;
	static long pauseTime = 0L;
	SharedPreferences.Editor AchEditor;
	SharedPreferences AchL1;
	private CustomView _panelView;
	public ImageView _txt;
	String ach_text;
	double aggrX;
	double aggrY;
	private Bitmap arrivallarge;
	private Bitmap arrivalsmall;
	public MediaPlayer landsound, crash, warningsound, runway1, runway2,
			helipad, wrongpath, unlocked, achievement;
	public MediaPlayer backgroundSound;
	private Bitmap boombitmap;
	Canvas c;
	int check;
	int crashed;
	long endpause;
	boolean flgCrashed;
	public boolean flgIsCrashed;
	boolean flgLifeIncrease;
	private Bitmap frwd;
	private Bitmap fuelUnlocked;
	private Bitmap goodJob;
	public Bitmap hi_score;
	public Bitmap hi_score2;
	private Bitmap landingZoneMissed;
	private FrameLayout li;
	int lifeIncreaseCounter;
	public Bitmap life_bonus;
	AlertDialog life_lost;
	private Bitmap locked;
	private Paint mDot;
	private Bitmap mUnlocked;
	int map;
	SharedPreferences myPrefs;
	private Bitmap pause;
	private Bitmap play;
	private Bitmap ply;
	int predir;
	private SharedPreferences prefsPrivate;
	public Bitmap removead;
	private RelativeLayout rl;
	int seconds;
	private Bitmap sectionLocked;
	long startpause;
	private Bitmap terminalUnlocked;
	private Bitmap wrongpathb;
	public boolean flg_landing_help = true;
	public boolean flg_fuel_help = false;
	public boolean flg_terminal_help = false;
	public boolean flg_maintenance_help = false;
	public boolean flg_takeoff_help = false;
	String AdPlace = "ChallengeModeMain";
	public boolean flgfps = true;
	boolean backgroundSoundflag = true;
	boolean clickSound = true;
	boolean fpsflag = true;
	public String difficulty_Level = "easy";
	public int score = 0;
	public int life_count = 3;
	public int life_increse_on = 100;
	public int vip_count = 100;
	long start = System.currentTimeMillis();
	public int fuelPoints = 0;
	public int mPoints = 0;
	public int terminalPoints = 0;
	public int landPoints = 0;
	public int takeoffPoints = 0;
	boolean fuel3Locked = true;
	boolean fuel2Locked = true;
	boolean m1Locked = true;
	boolean terminal2Locked = true;
	int add_plane_counter = 1;
	int plane_landed = 0;
	int max = 2;
	int highscore = 0;
	int cou = 0;
	int lives = 3;
	long miliseconds = 0L;
	long emergencymilliseconds = 0L;
	long emergencyStart = System.currentTimeMillis();
	boolean GameSpeed = true;
	int current_ach = 0;
	int counter_to_display_ach = 0;
	boolean display_ach = false;
	int workZone1X1 = 0;
	int workZone1X2 = 0;
	int workZone1Y1 = 0;
	int workZone1Y2 = 0;
	Random rand = new Random();
	Random rand2 = new Random();
	Random rand3 = new Random();
	float d1 = 0.0F;
	float d2 = 0.0F;
	double deltaX = 0.0;
	double deltaY = 0.0;
	boolean setInitials = false;
	double Slope = 0.0;
	public boolean flgPause = false;
	int pause_1st_skip = 0;

	// Pauses the game and shows the dialog (or store page) matching the message
	private Handler m_Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message pauses the game and clears all help flags first. Only the flag for the
			// requested page is then set, so dialog 1 picks exactly one background.
			ChallengeModeMain.this.flgPause = true;
			ChallengeModeMain.this.flg_landing_help = false;
			ChallengeModeMain.this.flg_terminal_help = false;
			ChallengeModeMain.this.flg_fuel_help = false;
			ChallengeModeMain.this.flg_maintenance_help = false;
			ChallengeModeMain.this.flg_takeoff_help = false;
			// msg.what uses the MSG_* values: 0 lost life, 1 to 5 help pages, 6 store page.
			switch (msg.what) {
			case 0:
				ChallengeModeMain.this.life_lost.show();
				break;
			case 1:
				ChallengeModeMain.this.flg_landing_help = true;
				// All five help pages share dialog id 1. The page shown is chosen in
				// onCreateDialog from the flag set just above.
				ChallengeModeMain.this.showDialog(1);
				break;
			case 2:
				ChallengeModeMain.this.flg_terminal_help = true;
				ChallengeModeMain.this.showDialog(1);
				break;
			case 3:
				ChallengeModeMain.this.flg_fuel_help = true;
				ChallengeModeMain.this.showDialog(1);
				break;
			case 4:
				ChallengeModeMain.this.flg_maintenance_help = true;
				ChallengeModeMain.this.showDialog(1);
				break;
			case 5:
				ChallengeModeMain.this.flg_takeoff_help = true;
				ChallengeModeMain.this.showDialog(1);
				break;
			case 6: {
				String url;
				// Settings.FOR_ANDROID_MARKET chooses between the two store links for the Pro app.
				if (Settings.FOR_ANDROID_MARKET) {
					url = "market://details?id=com.example.runwaycontrolPro";
				} else {
					url = "http://www.amazon.com/gp/mas/dl/android?p=com.example.runwaycontrolPro";
				}
				Intent i = new Intent("android.intent.action.VIEW");
				i.setData(Uri.parse(url));
				ChallengeModeMain.this.startActivity(i);
				break;
			}
			default:
				break;
			}
		}
	};
	public int add_plane_to_surface = 20;
	public boolean flgProButton = false;
	public boolean flgClick = false;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0: {
			dialog = new Dialog(this);
			dialog.setCancelable(false);
			// Feature id 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.dialoge_layout);
			float scale = getResources().getDisplayMetrics().density;
			int i1 = (int) (320.0F * scale + 0.5F);
			int i2 = (int) (50.0F * scale + 0.5F);
			FrameLayout layout = (FrameLayout) dialog.findViewById(R.id.pause_dialoge);
			Button main_menu = (Button) dialog.findViewById(R.id.btn_mainmenu);
			Button resume = (Button) dialog.findViewById(R.id.btn_resume);
			Button btn_background_music = (Button) dialog.findViewById(R.id.btn_music);
			Button btn_sound_effect = (Button) dialog.findViewById(R.id.btn_sound);
			ImageView sound_on_off = (ImageView) dialog.findViewById(R.id.sound_icon);
			ImageView music_on_off = (ImageView) dialog.findViewById(R.id.music_icon);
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
			resume.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					resume.setBackgroundResource(R.drawable.resumeon);
					// Same pause accounting as the help dialog. The pauseTime total is static, so
					// it outlives this activity instance.
					ChallengeModeMain.pauseTime += ChallengeModeMain.this.endpause
							- ChallengeModeMain.this.startpause;
					ChallengeModeMain.this.flgPause = false;
					// Removing the dialog makes it rebuild on the next showDialog(0), which
					// rereads the sound and music icons from myPrefs.
					ChallengeModeMain.this.removeDialog(0);
				}
			});
			btn_sound_effect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The stored preference, not the field, decides the toggle direction, so
					// repeated taps alternate even if the field is stale.
					ChallengeModeMain.this.clickSound = ChallengeModeMain.this.myPrefs.getBoolean("clickSound",
							true);
					if (!ChallengeModeMain.this.clickSound) {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
						SharedPreferences.Editor prefsEditor = ChallengeModeMain.this.myPrefs.edit();
						prefsEditor.putBoolean("clickSound", true);
						prefsEditor.commit();
						ChallengeModeMain.this.landsound = new MediaPlayer();
						ChallengeModeMain.this.crash = new MediaPlayer();
						ChallengeModeMain.this.warningsound = new MediaPlayer();
						ChallengeModeMain.this.runway1 = new MediaPlayer();
						ChallengeModeMain.this.runway2 = new MediaPlayer();
						ChallengeModeMain.this.helipad = new MediaPlayer();
						ChallengeModeMain.this.wrongpath = new MediaPlayer();
						ChallengeModeMain.this.unlocked = new MediaPlayer();
						ChallengeModeMain.this.achievement = new MediaPlayer();
						// Each new MediaPlayer() above is replaced here by a prepared player from
						// MediaPlayer.create. runway2 and helipad use the runway1 clip.
						ChallengeModeMain.this.landsound = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.land);
						ChallengeModeMain.this.crash = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.crash);
						ChallengeModeMain.this.warningsound = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.warning);
						ChallengeModeMain.this.runway1 = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.runway1);
						ChallengeModeMain.this.runway2 = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.runway1);
						ChallengeModeMain.this.helipad = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.runway1);
						ChallengeModeMain.this.wrongpath = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.wrongpath);
						ChallengeModeMain.this.unlocked = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.unlocked);
						ChallengeModeMain.this.achievement = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
								R.raw.achi);
					} else {
						sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
						SharedPreferences.Editor prefsEditor = ChallengeModeMain.this.myPrefs.edit();
						prefsEditor.putBoolean("clickSound", false);
						prefsEditor.commit();
						// Players are only stopped, not released or nulled, so they stay assigned
						// while sound is off.
						if (ChallengeModeMain.this.landsound != null) {
							ChallengeModeMain.this.landsound.stop();
						}
						if (ChallengeModeMain.this.crash != null) {
							ChallengeModeMain.this.crash.stop();
						}
						if (ChallengeModeMain.this.warningsound != null) {
							ChallengeModeMain.this.warningsound.stop();
						}
						if (ChallengeModeMain.this.runway1 != null) {
							ChallengeModeMain.this.runway1.stop();
						}
						if (ChallengeModeMain.this.runway2 != null) {
							ChallengeModeMain.this.runway2.stop();
						}
						if (ChallengeModeMain.this.helipad != null) {
							ChallengeModeMain.this.helipad.stop();
						}
						if (ChallengeModeMain.this.wrongpath != null) {
							ChallengeModeMain.this.wrongpath.stop();
						}
						if (ChallengeModeMain.this.unlocked != null) {
							ChallengeModeMain.this.unlocked.stop();
						}
						if (ChallengeModeMain.this.achievement != null) {
							ChallengeModeMain.this.achievement.stop();
						}
					}
				}
			});
			btn_background_music.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChallengeModeMain.this.backgroundSoundflag = ChallengeModeMain.this.myPrefs.getBoolean("backgroundSound",
							true);
					if (!ChallengeModeMain.this.backgroundSoundflag) {
						music_on_off.setBackgroundResource(R.drawable.musicbton);
						SharedPreferences.Editor prefsEditor = ChallengeModeMain.this.myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", true);
						prefsEditor.commit();
						ChallengeModeMain.this.backgroundSound = new MediaPlayer();
						try {
							// create can return null, and setLooping is called before the check
							// below, so a failed create lands in the empty catch.
							ChallengeModeMain.this.backgroundSound = MediaPlayer.create(ChallengeModeMain.this.getBaseContext(),
									R.raw.music);
							ChallengeModeMain.this.backgroundSound.setLooping(true);
							if (ChallengeModeMain.this.backgroundSound != null) {
								ChallengeModeMain.this.backgroundSound.start();
							}
						} catch (Exception e) {
						}
					} else {
						music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
						SharedPreferences.Editor prefsEditor = ChallengeModeMain.this.myPrefs.edit();
						prefsEditor.putBoolean("backgroundSound", false);
						prefsEditor.commit();
						if (ChallengeModeMain.this.backgroundSound != null) {
							ChallengeModeMain.this.backgroundSound.stop();
						}
					}
				}
			});
			main_menu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Scores are saved before finishing, so leaving through the menu keeps the
					// result.
					ChallengeModeMain.this.save_score();
					main_menu.setBackgroundResource(R.drawable.mainmenuon);
					ChallengeModeMain.this.finish();
					// The dialog is removed after finish() so it is not kept for this ending
					// activity.
					ChallengeModeMain.this.removeDialog(0);
				}
			});
			break;
		}
		case 1: {
			Dialog help_dialog = new Dialog(this);
			help_dialog.setCancelable(false);
			help_dialog.requestWindowFeature(1);
			help_dialog.setContentView(R.layout.dialoge_help);
			ImageView bg = (ImageView) help_dialog.findViewById(R.id.help_bg);
			Button btn_ok = (Button) help_dialog.findViewById(R.id.btn_help_dialoge_ok);
			CheckBox chkb_dont_show = (CheckBox) help_dialog.findViewById(R.id.chkbox_dont_show_help);
			// The order of these checks must match the checkbox listener below, so the flag that
			// picks the picture is also the one whose preference is written.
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
			// Remembers whether the currently shown help page should appear again
			chkb_dont_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Unchecked stores true ("show again") and checked stores false, under the key
					// for the page now shown.
					if (!isChecked) {
						if (ChallengeModeMain.this.flg_landing_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_landing_help", true).commit();
						} else if (ChallengeModeMain.this.flg_fuel_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_fuel_help", true).commit();
						} else if (ChallengeModeMain.this.flg_maintenance_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_maintenance_help", true)
									.commit();
						} else if (ChallengeModeMain.this.flg_terminal_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_terminal_help", true)
									.commit();
						} else if (ChallengeModeMain.this.flg_takeoff_help) {
							ChallengeModeMain.this.myPrefs.edit().putBoolean("show_takeoff_help", true).commit();
						}
					} else if (ChallengeModeMain.this.flg_landing_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_landing_help", false).commit();
					} else if (ChallengeModeMain.this.flg_fuel_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_fuel_help", false).commit();
					} else if (ChallengeModeMain.this.flg_maintenance_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_maintenance_help", false)
								.commit();
					} else if (ChallengeModeMain.this.flg_terminal_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_terminal_help", false).commit();
					} else if (ChallengeModeMain.this.flg_takeoff_help) {
						ChallengeModeMain.this.myPrefs.edit().putBoolean("show_takeoff_help", false).commit();
					}
				}
			});
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Adds this pause span to the shared total so timers can exclude it. This
					// depends on endpause and startpause being set by the game loop before OK is
					// pressed.
					ChallengeModeMain.pauseTime += ChallengeModeMain.this.endpause
							- ChallengeModeMain.this.startpause;
					ChallengeModeMain.this.flgPause = false;
					// Only the landing key is cleared here, whichever help page was open.
					ChallengeModeMain.this.myPrefs.edit().putBoolean("once_show_landing_help", false).commit();
					// removeDialog, not dismiss, so the next showDialog(1) builds again and reads
					// the current help flag.
					ChallengeModeMain.this.removeDialog(1);
				}
			});
			dialog = help_dialog;
			break;
		}
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	/**
	 * Writes the high score and adds the planes landed to the running total, but only when score
	 * is at least highscore. A map outside 1 to 3 writes nothing. Example: a stored TOTAL_LANDED2
	 * of 40 with plane_landed 7 on map 2 stores 47.
	 */
	protected void save_score() {
		int tscore4 = 0;
		prefsPrivate = getSharedPreferences("ChallengeMode", 0);
		myPrefs = getSharedPreferences("myPrefs", 1);
		// Inside this block the rate flag can only be true, and true is written again, so the
		// stored value does not change.
		if (minutes > 10 && myPrefs.getBoolean("Rate_app_check", true)) {
			myPrefs.edit().putBoolean("Rate_app_check", true).commit();
		}
		SharedPreferences.Editor prefsPrivateEditor1 = prefsPrivate.edit();
		if (score >= highscore) {
			if (map == 1) {
				// tscore4 is 0 here, so a map with no saved total starts from 0.
				int total4 = prefsPrivate.getInt("TOTAL_LANDED1", tscore4);
				tscore4 = total4 + plane_landed;
				prefsPrivateEditor1.putInt("KEY_PRIVATE1", score);
				prefsPrivateEditor1.putInt("TOTAL_LANDED1", tscore4);
			} else if (map == 2) {
				int total4 = prefsPrivate.getInt("TOTAL_LANDED2", tscore4);
				tscore4 = total4 + plane_landed;
				prefsPrivateEditor1.putInt("KEY_PRIVATE2", score);
				prefsPrivateEditor1.putInt("TOTAL_LANDED2", tscore4);
			} else if (map == 3) {
				int total4 = prefsPrivate.getInt("TOTAL_LANDED3", tscore4);
				tscore4 = total4 + plane_landed;
				prefsPrivateEditor1.putInt("KEY_PRIVATE3", score);
				prefsPrivateEditor1.putInt("TOTAL_LANDED3", tscore4);
			}
			// Music stops only when a save happens; a lower score leaves it playing.
			if (backgroundSound != null) {
				backgroundSound.stop();
			}
			prefsPrivateEditor1.commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Keycode 3 is HOME and 4 is BACK. Home also saves the score. Both open the pause dialog
		// and are reported as handled.
		if (keyCode == 3) {
			save_score();
			showDialog(0);
			flgPause = true;
			if (backgroundSound != null) {
				backgroundSound.pause();
			}
		} else if (keyCode == 4) {
			showDialog(0);
			if (backgroundSound != null) {
				backgroundSound.pause();
			}
			flgPause = true;
		} else {
			// Other keys keep the default behaviour.
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onPause() {
		// Marks that a real pause happened, so onResume restores state and shows the pause dialog.
		pause_1st_skip = 1;
		if (backgroundSound != null) {
			backgroundSound.pause();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	}

	@Override
	public void onResume() {
		// Only after a real pause: reload settings, restart music and show the pause dialog
		if (pause_1st_skip == 1) {
			myPrefs = getSharedPreferences("myPrefs", 1);
			backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
			fpsflag = myPrefs.getBoolean("fpsflag", true);
			difficulty_Level = myPrefs.getString("level", "easy");
			clickSound = myPrefs.getBoolean("clickSound", true);
			if (backgroundSoundflag) {
				// The player from MediaPlayer.create replaces this instance at once. setLooping
				// runs before the null check, so a failed create ends in the empty catch and the
				// music stays off.
				backgroundSound = new MediaPlayer();
				try {
					backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
					backgroundSound.setLooping(true);
					if (backgroundSound != null) {
						backgroundSound.start();
					}
				} catch (Exception e) {
				}
			}
			// The game stays frozen after returning from the background until the player chooses
			// Resume or Main menu.
			showDialog(0);
			flgPause = true;
		}
		super.onResume();
		TenlogixAds.onResume(this);
	}
}
