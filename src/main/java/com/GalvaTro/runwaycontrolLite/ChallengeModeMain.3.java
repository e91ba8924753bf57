package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

// Challenge mode activity: game state fields and the nested drawing view, which renders the HUD,
// the locked and unlocked messages, the achievement sound and the flying objects.
public class ChallengeModeMain extends Activity {

	static int minutes;
	int seconds,  map;
	public boolean flgfps=true;	
		
	public int score = 0;
	public int life_count=3;   
	long start = System.currentTimeMillis();
	public int fuelPoints=0,mPoints=0,terminalPoints=0;
	boolean fuel3Locked=true,fuel2Locked=true,m1Locked=true,terminal2Locked=true;
	int highscore=0;int cou=0;  
	public Bitmap life_bonus;
	boolean flgLifeIncrease;
	int lifeIncreaseCounter;
	long miliseconds=0;
	public Bitmap removead; 
	long emergencymilliseconds = 0L, emergencyStart = System.currentTimeMillis();
	boolean GameSpeed = true;
	public Bitmap hi_score;
	int counter_to_display_ach = 0;
	boolean display_ach =  false;
	long startpause, endpause;

	public MediaPlayer  achievement ;
	private Bitmap 	ply,frwd,pause,play;
	private Bitmap arrivalsmall, arrivallarge;
	private Bitmap locked, goodJob, sectionLocked, fuelUnlocked, terminalUnlocked, mUnlocked, landingZoneMissed, wrongpathb;
	public boolean flgPause = false;
	static long pauseTime = 0L;
	public boolean flgProButton = false;
	
	
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {
		
		public Paint fpsPaint; 
		private Paint rectPaint; 
		public Paint mBitmapPaint;    // bitmap paint
		public Bitmap bitmap;
		private Bitmap chances;
		
		
		public int screen_width  = Options.screen_width;
		public int screen_height = Options.screen_height;
		public ArrayList<PlaneClassChallengeMode> flying_Objects = null;
		
		
		public boolean flgMissedLandingZone=false, flgGoodJob=false,flgWrongPath=false;
		public boolean flgFuelUnlocked=false,flgTerminalUnlocked=false,flgMUnlocked=false, flgLocked=false;
		
		private int fps;
		private int i = 0;
		
		private final Paint tPaint = new Paint();   // text
		int msgcounter =  0;
		
		
		@Override
        public void onDraw(Canvas cnv)
		{
			try {
				if(null!=bitmap)
					cnv.drawBitmap(bitmap, 0,0, null);
				// The life bonus bitmap rises one pixel per frame from the screen middle for 100
				// frames, then the flag and counter reset; the sound starts only on frame 1.
				if(true == flgLifeIncrease){
					lifeIncreaseCounter++;
					if(lifeIncreaseCounter>=0 && lifeIncreaseCounter<=50){
						if(lifeIncreaseCounter==1)
						{
							if(achievement !=  null)
							{
								achievement.stop();
								achievement.release();
								achievement = null;
							}
							
							try{
								// achievement was set to null just above when it was non-null, so
								// this call always throws on a null reference; the empty catch
								// absorbs it and playback below is skipped.
								achievement.prepare();
							}catch (Exception e) {
							}
							
							if(achievement != null)
							{
								if(!achievement.isPlaying())
									achievement.start();
							}
						}
						if(null!=life_bonus)
							cnv.drawBitmap(life_bonus, screen_width / 2,screen_height/2-lifeIncreaseCounter, mBitmapPaint);
						
					}
					else if(lifeIncreaseCounter>50 && lifeIncreaseCounter<=100){
						if(null!=life_bonus)
							cnv.drawBitmap(life_bonus, screen_width / 2, screen_height/2-lifeIncreaseCounter, mBitmapPaint);
						
					}
					else {
						flgLifeIncrease=false;
						lifeIncreaseCounter=0;
					}
				} 


				// The positions of the fuel lock icons depend on the map: map 1 shows one icon at
				// 17% of the width, other maps show two at 13.5% and 23.5%.
				if(map!=1)
				{
					if(fuel3Locked && null!=locked)
						cnv.drawBitmap(locked, (int)(screen_width*.135), 10, null);
					if(fuel2Locked && null!=locked)
						cnv.drawBitmap(locked, (int)(screen_width*.235), 10, null);

				}
				else
				{
					if(fuel2Locked && null!=locked)
						cnv.drawBitmap(locked, (int)(screen_width*.17), 10, null);
				}

				// The maintenance lock icon is drawn only on map 3.
				if(map==3 && m1Locked)
				{
					if(null!=locked)
						cnv.drawBitmap(locked, 20, (int)(screen_height*.36), null);
				}

				if(terminal2Locked && null!=locked)
					cnv.drawBitmap(locked, (int)(screen_width*.13), screen_height-locked.getHeight()-15, null);


				if(flgfps)
				{
					cnv.drawRect(screen_width/2+170, 0, screen_width/2+260, 30, rectPaint);
					cnv.drawText("FPS : "+fps,screen_width/2+180 , 20, fpsPaint);
				}
				
				if(!flgPause)
				{
					// Elapsed play time excludes accumulated pauseTime; for example 185000 ms
					// since start minus 5000 ms paused gives 180 s, shown as minutes 3 and seconds
					// 0.
					miliseconds = System.currentTimeMillis() - start - pauseTime;
					seconds    = (int) (miliseconds / 1000F);   
					minutes    = seconds / 60;   
					seconds    = seconds % 60; 
					// startpause keeps moving while running, so on pausing it holds the last
					// unpaused frame time and endpause minus startpause gives the pause length.
					startpause = System.currentTimeMillis();
					// The emergency clock is measured from emergencyStart and does not subtract
					// pauseTime, so it keeps running across pauses.
					emergencymilliseconds = System.currentTimeMillis() - emergencyStart;
				}
				else if(flgPause)
				{
					endpause   = System.currentTimeMillis();
				}
				

				// Screens wider than 480 px get boxed score, high score and point counters;
				// narrower screens get only score and high score as plain text at y 10.
				if(screen_width > 480){
					cnv.drawRect(screen_width-150, 0, screen_width, 30, rectPaint);
					cnv.drawText("Score : "+score,screen_width-140 , 20, tPaint);

					cnv.drawRect((screen_width/2)-25, 0, screen_width/2+160, 30, rectPaint);
					// The high score shown is the greater of the stored high score and the current
					// score, so a new record shows live.
					if(score<highscore)
						cnv.drawText("High Score : "+highscore,screen_width/2-5 , 20, tPaint);
					else
						cnv.drawText("High Score : "+score,screen_width/2-5 , 20, tPaint);

					cnv.drawRect((screen_width/2)-10, 40, screen_width/2+175, 70, rectPaint);
					cnv.drawText("Fuel : "+fuelPoints,screen_width/2 , 60, tPaint);

					cnv.drawRect((screen_width/2)-10, 80, screen_width/2+175, 110, rectPaint);
					cnv.drawText("Terminal : "+terminalPoints,screen_width/2 , 100, tPaint);

					cnv.drawRect((screen_width/2)-10, 120, screen_width/2+175, 150, rectPaint);
					cnv.drawText("Maintenance : "+mPoints,screen_width/2 , 140, tPaint);
				}
				else
				{
					cnv.drawText("Score : "+score,screen_width/2 , 10, tPaint);
					cnv.drawText("High Score : "+highscore,screen_width/2 + 50 , 10, tPaint);
				}


				if(chances!=null)
					cnv.drawBitmap(chances, screen_width-(chances.getWidth()*4), 50, mBitmapPaint);

				cnv.drawText(" X "+life_count,screen_width-(chances.getWidth()*3) , 80, tPaint);

				if(true == GameSpeed){
					if(ply!=null)
						cnv.drawBitmap(ply, 0, 0, mBitmapPaint);	
				}
				else{
					if(frwd!=null)
						cnv.drawBitmap(frwd, 0, 0, mBitmapPaint);
				}
				
				if(!flgPause){
					if(null!=pause)
						cnv.drawBitmap(pause, 0,screen_height - (pause.getHeight()), mBitmapPaint);
				}
				else{
					if(null!=play)
						cnv.drawBitmap(play, 0,screen_height - (play.getHeight()), mBitmapPaint);
				}

				if(flgProButton)
				{
					// The remove-ad button sits at 31% of the width on 800 px screens and 35.5% on
					// all others.
					if(screen_width==800)
					{
						if(removead!=null)
							cnv.drawBitmap(removead, (int)(screen_width*.31), screen_height-(removead.getHeight()), null);
					}
					else
					{
						if(null!=removead)
							cnv.drawBitmap(removead, (int)(screen_width*.355), screen_height-(removead.getHeight()), null);
					}
				}
				
				// Only one message shows at a time: each branch clears the other flags, and the
				// else-if order gives good job priority over locked, then fuel, terminal,
				// maintenance and missed landing zone.
				if(flgGoodJob)
				{
					flgMissedLandingZone =false;
					flgLocked =  false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					// The message bobs between two heights, drawn 5 px apart; at counter 20, 40
					// and 60 both ranges match, so the bitmap is drawn twice and the counter
					// advances by two that frame.
					if((msgcounter>=0 && msgcounter<=20) ||(msgcounter>=40 && msgcounter<=60))
					{
						cnv.drawBitmap(goodJob, screen_width/3, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=20 && msgcounter<=40) || (msgcounter>=60 && msgcounter<=80))
					{
						cnv.drawBitmap(goodJob, screen_width/3, screen_height/2-35, null);
						msgcounter++;
					}
					// msgcounter is never reset here, so a later message starts from whatever
					// count this one left behind.
					if(msgcounter>80)
					{
						flgGoodJob=false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgLocked)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					// Locked and unlocked messages run to 100 frames in 25-frame halves, longer
					// than the 80-frame good job and wrong path messages.
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(sectionLocked, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(sectionLocked, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgFuelUnlocked)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgLocked = false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(fuelUnlocked, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(fuelUnlocked, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgTerminalUnlocked)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgLocked = false;
					flgFuelUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(terminalUnlocked, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(terminalUnlocked, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgMUnlocked)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgLocked = false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMissedLandingZone =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(mUnlocked, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(mUnlocked, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				else if(flgMissedLandingZone)
				{
					flgGoodJob = false;
					flgLocked = false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgWrongPath =  false;
					
					if((msgcounter>=0 && msgcounter<=25) ||(msgcounter>=50 && msgcounter<=75))
					{
						cnv.drawBitmap(landingZoneMissed, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=25 && msgcounter<=50) || (msgcounter>=75 && msgcounter<=100))
					{
						cnv.drawBitmap(landingZoneMissed, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>100)
					{
						flgGoodJob=false;
						flgLocked = false;
						flgFuelUnlocked =  false;
						flgTerminalUnlocked =  false;
						flgMUnlocked =  false;
						flgMissedLandingZone =  false;
					}
				}
				
				// Wrong path is checked outside the else-if chain, so it clears any other message
				// flag set in the same frame and is drawn as well.
				if(flgWrongPath)
				{
					flgGoodJob = false;
					flgMissedLandingZone =  false;
					flgLocked = false;
					flgFuelUnlocked =  false;
					flgTerminalUnlocked =  false;
					flgMUnlocked =  false;
					flgMissedLandingZone =  false;
					if((msgcounter>=0 && msgcounter<=20) ||(msgcounter>=40 && msgcounter<=60))
					{
						cnv.drawBitmap(wrongpathb, screen_width/4, screen_height/2-40, null);
						msgcounter++;
					}
					if((msgcounter>=20 && msgcounter<=40) || (msgcounter>=60 && msgcounter<=80))
					{
						cnv.drawBitmap(wrongpathb, screen_width/4, screen_height/2-35, null);
						msgcounter++;
					}
					if(msgcounter>80)
					{
						flgGoodJob=false;
						flgMissedLandingZone =  false;
						flgWrongPath =  false;
					}
				}
				
				// A null or empty flying_Objects list, or a null chances bitmap at the life-count
				// text, throws here; the outer catch swallows it and the rest of the frame's
				// drawing is skipped silently.
				for(int i=0; i < flying_Objects.size();i++)
				{
					if(!flying_Objects.get(i).flgOnSurface)
						flying_Objects.get(i).draw_Notification(cnv,arrivalsmall,arrivallarge);
					flying_Objects.get(i).draw(cnv);
				}
			} catch (Exception e) {
			}
			// The achievement flag clears after about 41 frames; this runs outside the try block,
			// so it advances even when drawing fails.
			if(display_ach)
			{
				if(counter_to_display_ach<=40)
					counter_to_display_ach++;
				else {
					counter_to_display_ach =  0;
					display_ach =  false;
				}
			}
			
			// Once the score passes highscore, cou grows by 5 every frame and the banner slides
			// left from the right edge; the sound is attempted only when cou is 0.
			if(score>highscore && highscore>=0)
			{
				if(cou>=0)
				{
					if(cou == 0)
					{
						if(achievement != null)
						{
							achievement.stop();
							achievement.release();
							achievement = null;
						}
						
						try{
							// As above, achievement is null here whenever it was non-null before,
							// so prepare throws and the exception is discarded.
							achievement.prepare();
						}catch (Exception e) {
						}
						
						if(achievement != null)
						{
							if(!achievement.isPlaying())
								achievement.start();
						}
					}
					if(null!=hi_score)
						cnv.drawBitmap(hi_score, screen_width-cou, screen_height-hi_score.getHeight(), mBitmapPaint);
				}
				cou=cou+5;
			}		
        
		}
	}
}
