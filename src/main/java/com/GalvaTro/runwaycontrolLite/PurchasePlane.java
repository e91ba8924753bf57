/*
 * Runs a plane store screen where the player picks one of four planes and spends an in-game
 * balance to unlock it. The balance arrives as the "score" Intent extra. Lock flags and the saved
 * balance live in the "R.values.AchLvl1" preferences file, and sound switches come from "myPrefs".
 * Each plane tap sets the shared index pos and refreshes the highlight, the lock overlays and the
 * price text. The purchase button then acts on whichever plane pos names. The balance is written
 * back under "SCORE" only when the screen is left by the back key or the back button.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class PurchasePlane extends Activity {
	/**
	 * Players exist only when their sound setting is on and creation succeeded, so every use and
	 * release checks for null first.
	 */
	private MediaPlayer bg, clicksound;
	SharedPreferences myPrefs;
	SharedPreferences sp;
	ImageView iv1, iv2, iv3, iv4, iv12, iv22, iv32, iv42;
	boolean bgSound = true;
	boolean clickSound = true;
	int score = 0;
	/**
	 * Index of the selected plane, 0 to 3, which the purchase handler reads. It starts at 0, so
	 * pressing purchase before any tap acts on plane 1, matching the plane 1 text set in onCreate.
	 */
	int pos = 0;
	SharedPreferences.Editor sp_edit;
	TextView txtview;
	Button purchasebtn, backtogamebtn;
	/**
	 * A true flag means the plane is still locked. The flags are copied from preferences and
	 * cleared in memory as soon as a purchase commits.
	 */
	boolean plane1locked = false;
	boolean plane2locked = false;
	boolean plane3locked = false;
	boolean plane4locked = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// The back key writes the balance under "SCORE", as the back-to-game button does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sp_edit.putInt("SCORE", score);
			sp_edit.commit();
			finish();

		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return (result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// These window flags let the screen show over the lock screen and keep the display awake
		// while it is open.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		
		// To make full screen:
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// requestWindowFeature must run before setContentView, or the platform rejects the
		// request, so this order has to stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The starting Intent must carry extras. Otherwise getExtras() returns null and this line
		// throws. A missing "score" key reads as 0.
		score = getIntent().getExtras().getInt("score");

		
		setContentView(R.layout.purchaseplane);
		sp = getSharedPreferences("R.values.AchLvl1", MODE_PRIVATE);
		sp_edit = sp.edit();
		myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		bgSound = myPrefs.getBoolean("backgroundSound", true);
		clickSound = myPrefs.getBoolean("clickSound", true);
		
		if (clickSound) {
			clicksound = new MediaPlayer();
			// MediaPlayer.create replaces the player made above and may return null if the
			// resource cannot be prepared. The null checks before each start() cover that case.
			clicksound = MediaPlayer.create(getBaseContext(), R.raw.click3);
		}
		if (bgSound) {
			bg = new MediaPlayer();

			try {
				bg = MediaPlayer.create(getBaseContext(), R.raw.mainpagebg);
				bg.setLooping(true);
			} catch (Exception e) {
			}
		}
		// The defaults make plane 1 owned and planes 2 to 4 locked on a first run, before any flag
		// has been stored.
		plane1locked = sp.getBoolean("PLANE1LOCKED", false);
		plane2locked = sp.getBoolean("PLANE2LOCKED", true);
		plane3locked = sp.getBoolean("PLANE3LOCKED", true);
		plane4locked = sp.getBoolean("PLANE4LOCKED", true);
		txtview = (TextView) findViewById(R.id.txtview);
		purchasebtn = (Button) findViewById(R.id.purchsebtn);
		backtogamebtn = (Button) findViewById(R.id.backtogamebtn);
		
		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv3 = (ImageView) findViewById(R.id.iv3);
		iv4 = (ImageView) findViewById(R.id.iv4);
		iv12 = (ImageView) findViewById(R.id.iv12);
		iv22 = (ImageView) findViewById(R.id.iv22);
		iv32 = (ImageView) findViewById(R.id.iv32);
		iv42 = (ImageView) findViewById(R.id.iv42);

		// Each overlay ImageView (iv12 to iv42) is shown over its plane while that plane is locked
		// and hidden once it is owned.
		if(plane1locked==false)iv12.setVisibility(View.INVISIBLE); else iv12.setVisibility(View.VISIBLE); 
		if(plane2locked==false)iv22.setVisibility(View.INVISIBLE); else iv22.setVisibility(View.VISIBLE); 
		if(plane3locked==false)iv32.setVisibility(View.INVISIBLE); else iv32.setVisibility(View.VISIBLE);
		if(plane4locked==false)iv42.setVisibility(View.INVISIBLE); else iv42.setVisibility(View.VISIBLE); 
		
		
		
		txtview.setText("Red Lion-1\nPrice: Free.\n" + "Your Balance is:"
				+ score + "$.");
		// Each plane handler follows the same steps: store its index in pos, swap the glow
		// drawable onto the tapped image and plain drawables onto the rest, and play the click. It
		// then rereads the lock flags, which picks up flags committed by purchases since the last
		// tap, and rewrites the overlays and text. After a purchase the overlay and balance text
		// therefore change only on the next tap.
		iv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String plane = "";
				pos = 0;
				iv1.setBackgroundResource(R.drawable.redglowbig);
				iv2.setBackgroundResource(R.drawable.yplanebig);
				iv3.setBackgroundResource(R.drawable.mplanebig);
				iv4.setBackgroundResource(R.drawable.rplanebig);
				plane = "Red Lion-1";

				if (clicksound != null) {
					clicksound.start();

				}
				
				plane1locked = sp.getBoolean("PLANE1LOCKED", false);
				plane2locked = sp.getBoolean("PLANE2LOCKED", true);
				plane3locked = sp.getBoolean("PLANE3LOCKED", true);
				plane4locked = sp.getBoolean("PLANE4LOCKED", true);
				
				if(plane1locked==false)iv12.setVisibility(View.INVISIBLE); else iv12.setVisibility(View.VISIBLE); 
				if(plane2locked==false)iv22.setVisibility(View.INVISIBLE); else iv22.setVisibility(View.VISIBLE); 
				if(plane3locked==false)iv32.setVisibility(View.INVISIBLE); else iv32.setVisibility(View.VISIBLE);
				if(plane4locked==false)iv42.setVisibility(View.INVISIBLE); else iv42.setVisibility(View.VISIBLE); 
				
				txtview.setText(plane + "\nPrice: Free.\n" + "Your Balance is:"
						+ score + "$.");

			}
		});
		
		iv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String plane = "";
				// Index 1 pairs with "PLANE2LOCKED" and the 10,000 price checked in the purchase
				// handler.
				pos = 1;
				iv1.setBackgroundResource(R.drawable.redplanebig);
				iv2.setBackgroundResource(R.drawable.yglowbig);
				iv3.setBackgroundResource(R.drawable.mplanebig);
				iv4.setBackgroundResource(R.drawable.rplanebig);
				plane = "Freedom Bird";

				if (clicksound != null) {
					clicksound.start();

				}
				
				plane1locked = sp.getBoolean("PLANE1LOCKED", false);
				plane2locked = sp.getBoolean("PLANE2LOCKED", true);
				plane3locked = sp.getBoolean("PLANE3LOCKED", true);
				plane4locked = sp.getBoolean("PLANE4LOCKED", true);
				
				if(plane1locked==false)iv12.setVisibility(View.INVISIBLE); else iv12.setVisibility(View.VISIBLE); 
				if(plane2locked==false)iv22.setVisibility(View.INVISIBLE); else iv22.setVisibility(View.VISIBLE); 
				if(plane3locked==false)iv32.setVisibility(View.INVISIBLE); else iv32.setVisibility(View.VISIBLE);
				if(plane4locked==false)iv42.setVisibility(View.INVISIBLE); else iv42.setVisibility(View.VISIBLE); 
				
				txtview.setText(plane + "\nPrice: 10,000$.\n" + "Your Balance is:"
						+ score + "$.");

			}
		});
		
		iv3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String plane = "";
				// Index 2 pairs with "PLANE3LOCKED" and the 50,000 price.
				pos = 2;
				iv1.setBackgroundResource(R.drawable.redplanebig);
				iv2.setBackgroundResource(R.drawable.yplanebig);
				iv3.setBackgroundResource(R.drawable.mglowbig);
				iv4.setBackgroundResource(R.drawable.rplanebig);
				plane = "Astro Jet";

				if (clicksound != null) {
					clicksound.start();

				}
				
				plane1locked = sp.getBoolean("PLANE1LOCKED", false);
				plane2locked = sp.getBoolean("PLANE2LOCKED", true);
				plane3locked = sp.getBoolean("PLANE3LOCKED", true);
				plane4locked = sp.getBoolean("PLANE4LOCKED", true);
				
				if(plane1locked==false)iv12.setVisibility(View.INVISIBLE); else iv12.setVisibility(View.VISIBLE); 
				if(plane2locked==false)iv22.setVisibility(View.INVISIBLE); else iv22.setVisibility(View.VISIBLE); 
				if(plane3locked==false)iv32.setVisibility(View.INVISIBLE); else iv32.setVisibility(View.VISIBLE);
				if(plane4locked==false)iv42.setVisibility(View.INVISIBLE); else iv42.setVisibility(View.VISIBLE); 
				
				txtview.setText(plane + "\nPrice: 50,000$.\n" + "Your Balance is:"
						+ score + "$.");

			}
		});

		iv4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String plane = "";
				// Index 3 pairs with "PLANE4LOCKED" and the 100,000 price.
				pos = 3;
				iv1.setBackgroundResource(R.drawable.redplanebig);
				iv2.setBackgroundResource(R.drawable.yplanebig);
				iv3.setBackgroundResource(R.drawable.mplanebig);
				iv4.setBackgroundResource(R.drawable.rglowbig);
				plane = "Robert F6";

				if (clicksound != null) {
					clicksound.start();

				}
				
				plane1locked = sp.getBoolean("PLANE1LOCKED", false);
				plane2locked = sp.getBoolean("PLANE2LOCKED", true);
				plane3locked = sp.getBoolean("PLANE3LOCKED", true);
				plane4locked = sp.getBoolean("PLANE4LOCKED", true);
				
				if(plane1locked==false)iv12.setVisibility(View.INVISIBLE); else iv12.setVisibility(View.VISIBLE); 
				if(plane2locked==false)iv22.setVisibility(View.INVISIBLE); else iv22.setVisibility(View.VISIBLE); 
				if(plane3locked==false)iv32.setVisibility(View.INVISIBLE); else iv32.setVisibility(View.VISIBLE);
				if(plane4locked==false)iv42.setVisibility(View.INVISIBLE); else iv42.setVisibility(View.VISIBLE); 
				
				txtview.setText(plane + "\nPrice: 100,000$.\n" + "Your Balance is:"
						+ score + "$.");

			}
		});

		// Branches on pos and checks the in-memory lock flag first, then the price against score.
		// On success it commits the unlocked flag at once and clears the field, so a second press
		// shows "You Already Have This Plane!" without reading preferences. For example, with
		// score 9999 and pos 1, the 10000 test fails and only the "Earn 10,000 $" toast appears,
		// leaving both flag and score unchanged.
		purchasebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clicksound != null) {
					clicksound.start();

				}
//SHARED PREF TO SAVE IF IT HAS BEEN PURCHASED
				if(pos==0)
				{
					// Plane 1 has no price, so unlocking it never touches score. With the default
					// flag false this branch is reached only if "PLANE1LOCKED" was stored as true.
					if(plane1locked==true){
						sp_edit.putBoolean("PLANE1LOCKED", false);
						sp_edit.commit();
						plane1locked = false;
						Toast.makeText(getApplicationContext(), "Purchased Successfully!", Toast.LENGTH_SHORT).show();						
					}
					else Toast.makeText(getApplicationContext(), "You Already Have This Plane!", Toast.LENGTH_SHORT).show();
				}
				else if(pos==1)
				{
					if(plane2locked==true){	
						if(score>=10000){
							// The deduction changes only the in-memory balance. For example, 12000
							// minus 10000 leaves 2000, shown on the next plane tap and saved under
							// "SCORE" when the store closes.
							score = score -10000;
							sp_edit.putBoolean("PLANE2LOCKED", false);
							sp_edit.commit();
							plane2locked = false;
							Toast.makeText(getApplicationContext(), "Purchased Successfully!", Toast.LENGTH_SHORT).show();
						}
						else Toast.makeText(getApplicationContext(), "Earn 10,000 $ to Purchase this Plane", Toast.LENGTH_SHORT).show();
						
				    }
					else Toast.makeText(getApplicationContext(), "You Already Have This Plane!", Toast.LENGTH_SHORT).show();
				}
				else if(pos==2)
				{
					if(plane3locked==true){	
						// The test is inclusive. A balance of exactly 50000 buys the plane and
						// leaves 0, while 49999 gets the "Earn 50,000 $" toast.
						if(score>=50000){
							score = score -50000;
							sp_edit.putBoolean("PLANE3LOCKED", false);
							sp_edit.commit();
							plane3locked = false;
							Toast.makeText(getApplicationContext(), "Purchased Successfully!", Toast.LENGTH_SHORT).show();
						}
						else Toast.makeText(getApplicationContext(), "Earn 50,000 $ to Purchase this Plane", Toast.LENGTH_SHORT).show();
							
						}
					else Toast.makeText(getApplicationContext(), "You Already Have This Plane!", Toast.LENGTH_SHORT).show();
				}
				else if(pos==3)
				{
					if(plane4locked==true){	
						// Same pattern at the top price. For example, 150000 minus 100000 leaves
						// 50000 in memory until the screen closes.
						if(score>=100000){
							score = score -100000;
							sp_edit.putBoolean("PLANE4LOCKED", false);
							sp_edit.commit();
							plane4locked = false;
							Toast.makeText(getApplicationContext(), "Purchased Successfully!", Toast.LENGTH_SHORT).show();
						}
						else Toast.makeText(getApplicationContext(), "Earn 100,000 $ to Purchase this Plane", Toast.LENGTH_SHORT).show();
						
					}
					else Toast.makeText(getApplicationContext(), "You Already Have This Plane!", Toast.LENGTH_SHORT).show();
				}
			}
		});
		backtogamebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The balance is written back under "SCORE" in the same preferences file as the
				// plane flags, here and by the back key.
				sp_edit.putInt("SCORE", score);
				// commit() writes synchronously and returns only after the file is saved, so
				// "SCORE" is stored before finish() ends the screen.
				sp_edit.commit();
				if (clicksound != null) {
					clicksound.start();

				}
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing frees the native resources of both players. The null checks cover players
		// never created because their sound setting was off or creation returned null.
		if (clicksound != null) {
			clicksound.release();
		}
		if (bg != null) {
			bg.release();
		}
	}

}
