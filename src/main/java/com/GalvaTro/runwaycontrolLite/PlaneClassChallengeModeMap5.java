/*
 * Models one aircraft on challenge map 5: its position, current target point, the route the player
 * drew, its heading and the flags for flying, landing and taking off. update() runs once per
 * frame: it derives the clock from elapsed time, moves the plane toward its target, and takes the
 * next route point on arrival. When no route is left, it turns the plane back from the screen
 * edges. draw() paints the dashed route from index n onward, the sprite turned to a heading that
 * eases toward the angle update() computed, a countdown, and the current event sign and progress
 * bar. The constructor picks a random order for four event codes, and draw() steps through them as
 * each progress bar fills.
 */
package com.GalvaTro.runwaycontrolLite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Random;

public class PlaneClassChallengeModeMap5 {
    private Bitmap bitmap;        // the actual bitmap
    private float x;        // the X coordinate
    private float y;        // the Y coordinate
   public float mX;// the x coordinate of origin informations
   public float mY;	// the y coordinate of origin informations
   public float Xf;// the x coordinate of Final informations
   public float Yf;	// the y coordinate of Final informations
   public int PlaneType;
   /**
    * Static and shared by every instance. update() copies it into planespeed at the start of each
    * call, so a change affects all planes from their next update.
    */
   public static double gamespeed = 2.0;
   public double planespeed;
    private boolean touched;    // if the plane is touched/picked up
    public double angle;
    /**
     * These static thresholds are computed once, when the class is first initialised, from the
     * Options screen size at that moment. d and dLeft are the x limits used for edge handling in
     * update(), and up is the y limit used during takeoff.
     */
    static int d =(int) (.85*Options.screen_width);
    static int dLeft = (int) (.15*Options.screen_width); 
    static int up = (int) (.05*Options.screen_height);
    static int resX = (int) (.7*Options.screen_width);
    static int resXLeft = (int) (.3*Options.screen_width);
    
    public int x_index;
    public int scale_counter;	//for landing scaling effect
    public boolean flgLandingMode;	//landing toggle
    public boolean flgGoforLand;	//Go For Land
    public boolean flgdraged;//whether initial move
    public boolean flgdelta;//change in parameter the angle of motion
    public boolean flgNotLanding;

    public boolean flgOnSurface;//is planes on map surface
    public boolean flgNotMOVE_ON_LINE=true;//stop if not draw any route
    public boolean flgWarning,flgcrash;
    boolean flag_take_off = false;
    public int wrongpath_counter = 0;
    boolean update_flag = false;
    boolean Landed_flag = false;
    boolean linedrawing=true;
    private Speed speed;        // the speed with its directions
    private Bitmap bitmap2;        // second animation frame
    Path mPath = null;
	Paint mPaint = null;
	DashPathEffect dashPath = null;
	public Paint bitmapPaint; 
	public Paint tPaint;
	public Paint timePaint;
	public int[][] points;
	int bitmapCounter;
	int seconds,minutes;
	public int points_index;
	Matrix mat = null;
	
	public float referenceMoveX,referenceMoveY,upX,upY;
	public ArrayList<RouteNates> routes = null;
	public String name;
	public boolean flgDrawLine;
	boolean flgFlying = true;
	boolean flgTimer,flgLandCount=true,flgPause,crashed;
	boolean fuelFlag = true;
	boolean mFlag = true;
	boolean terminalFlag = true;
	boolean takeoffFlag=true;
	long miliseconds, startpause, endpause;
	long start = System.currentTimeMillis();
	long pauseTime = 0;
	public  boolean flgYrun=false;
	public  boolean flg_runway1 =false;
	public  boolean flg_terminal1=false;
	public  boolean flg_terminal2=false;
	public  boolean flg_terminal3=false;
	public  boolean takeoff=false;
	boolean flgtakeoffspeed = false;
	public   boolean flg_fuel1=false;
	public   boolean flg_fuel2=false;
	public   boolean flg_work_shop1 = false;
	public   boolean flg_work_shop2 = false;
	public boolean flag_landing2 = false;
	public boolean flgTouchEnable = true;
	private int current_lineX = 0;
	int counter1 = 0;
	private int current_lineY = 0;
	int Arrivalx = 0, Arrivaly = 0;
	/**
	 * First route index that draw() includes when it rebuilds the path. update() raises it on each
	 * point taken after the first, so it trails x_index by one and points already flown are
	 * dropped from the drawing.
	 */
	public int n=0;
	private float notifyFrame = 0;
	/**
	 * angle_quad is the band (1 to 4) of the target heading and old_angle_quad is the band of the
	 * heading shown on screen. draw() recomputes both each frame it is not in landing mode.
	 */
	private int angle_quad=2, old_angle_quad = 0;
	private boolean cal_new_angle;
	/**
	 * old_angle is the heading actually drawn while the plane turns. It moves 5 degrees per frame
	 * toward angle until it is within 10 degrees, then snaps to it.
	 */
	private double old_angle=0,degree;
	public double deltaX, deltaY;
	public boolean flgangle_calculated=true;
	public static final int YELLOW_PLANE = 1;
	public int scorecount = 0;
	
	/**
	 * Shown above the plane once flgTimer is set. It keeps 30 until seconds reaches 21, then
	 * draw() counts it down.
	 */
	int displayseconds = 30;
	
	public int msgcounter = 0;
	public double prevangle = 0;
	public boolean flgpathmsg = false;
	public boolean flglandmsg = false;
	public boolean flgmissedmsg = false;
	public boolean flglandOnYellowZone = false;
	public boolean flglandOnRedZone = false;
	public static float interpolation;

	public PlaneClassChallengeModeMap5(Bitmap bitmap,Bitmap planebmp,float parmx,float parmy, float parmX,float parmY,int parmplaneType) {
 
        this.bitmap = bitmap;
        this.bitmap2 = planebmp;
        // The x and y values of this Speed object are read only by the landing roll and the
        // takeoff climb in update(); route flying uses planespeed instead.
        speed = new Speed(2f,2f 
        );
        this.x = parmx;
        this.y = parmy;
        mX = parmx;
        mY = parmy;
        Xf = parmX;
        Yf = parmY;
        PlaneType = parmplaneType;
        x_index = 0;
        notifyFrame = 0;
        scale_counter=0;
        rand4 = new Random();
        flgLandingMode = false;
        flgGoforLand = false;
        flgdraged = true;//whether plane is moving
        flgdelta = true;//is moving angle is set?
        flgNotLanding =true;
        flgOnSurface = false;
        flgNotMOVE_ON_LINE = true;
        flgWarning = false;//warning
        flgcrash = false;
        mat= new Matrix();
		mPath = new Path(); 
		mPaint = new Paint();
		mPaint.setAntiAlias(true); 
		mPaint.setDither(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.BUTT);
		mPaint.setStrokeJoin(Paint.Join.MITER);
		// The route is stroked as 20 px dashes with 5 px gaps, offset by a phase of 1.
		dashPath=new DashPathEffect(new float[]{20,5}, 1);
		mPaint.setPathEffect(dashPath);
		bitmapPaint = new Paint(); 
		tPaint = new Paint();
		tPaint.setColor(Color.RED); // Text Color
    	tPaint.setAntiAlias(true);
    	tPaint.setFakeBoldText(true);
    	tPaint.setTextSize(15);
    	timePaint = new Paint();
    	timePaint.setColor(Color.WHITE); // Text Color
    	timePaint.setAntiAlias(true);
    	timePaint.setFakeBoldText(true);
    	timePaint.setTextSize(20);
        routes = new ArrayList<RouteNates>();
        rand = new Random();
          rand2 = new Random();
          msg = " ";
    	
      	// pick the order of the four events (0 is never first)
      	while(check != 0 && count !=4){
    	  // Each pass draws a code from 0 to 3 and stores it in check. Drawing 0 sets check to 0,
    	  // so the loop ends after the pass that handles it; any slots not filled by then keep
    	  // their starting value of 50.
    	  random_event = rand4.nextInt(4);
    	  check = random_event;
	    	// A code already placed in a slot is discarded and the loop draws again. Unfilled
	    	// slots hold 50, which a draw from 0 to 3 can never match.
	    	if((random_event != event_place1) && (random_event != event_place2) && (random_event != event_place3) && (random_event != event_place4)){

	        	if(count==0){
	        		
		    	  // A 0 drawn for the first slot is not used there. Instead a nonzero code is
		    	  // drawn for slot 1, slot 2 is set to 0, and the loop then stops because check is
		    	  // 0.
		    	  if(random_event == 0){
		    		  int frst_event = 0;
		    		  while(frst_event != 1){
	    		      		int rand = rand4.nextInt(4);			
	    		      		if(rand != 0){
	    		      			event_place1  = rand;
	    		      			event_place2 = 0;
	    		      			frst_event++;
	    		      		}
		    		  }
		    		  
		    	  }
		    	  else{
		    		  event_place1 = random_event;
		    	  }
		      	  count ++;
	        	}
	      	  else if(count == 1){
	      	  	  event_place2 = random_event;
	      	  	  count ++;
	        	}
	      	  else if(count == 2){
		      	  event_place3 = random_event;
		      	  count ++;
	        	}
	      	  else if(count == 3){
		      	 
		      	  // The last slot is always set to 0 (the runway event in draw()), and check is
		      	  // set to 0 to end the loop.
		      	  event_place4 = 0;
		      	  check = 0;
		      	  count ++;
	        	}
	    	}
	    	
	    	
      	}
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap,Bitmap planebmp) {
        this.bitmap = bitmap;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double dAngle) {
        this.angle = dAngle;
    }

    public boolean isTouched() {
        return touched;
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    public Speed getSpeed() {
        return speed;
    }

    public void setSpeed(Speed speed) {
        this.speed = speed;
    }

    /**
     * Method to draw the plane on the game screen     
     * @param canvas
     */

    public void draw(Canvas canvas) {
    	// Any exception thrown here is caught and dropped, so the rest of this plane's drawing is
    	// skipped for that frame only.
    	try{
	    		
	    		//display count down
	        	if(flgFlying && flgTimer){
	        		// This maps seconds 21 to 31 onto a countdown from 10 to 0 (displayseconds =
	        		// 31 - seconds). For example, 25 gives 6. Other values leave the last number
	        		// shown.
	        		if(seconds==21){
	            		displayseconds = 10;
	        		}else if(seconds==22){
	        			displayseconds = 9;
	        		}else if(seconds==23){
	        			displayseconds = 8;
	        		}else if(seconds==24){
	        			displayseconds = 7;
	        		}else if(seconds==25){
	        			displayseconds = 6;
	        		}else if(seconds==26){
	        			displayseconds = 5;
	        		}else if(seconds==27){
	        			displayseconds = 4;
	        		}else if(seconds==28){
	        			displayseconds = 3;
	        		}else if(seconds==29){
	        			displayseconds = 2;
	        		}else if(seconds==30){
	        			displayseconds = 1;
	        		}else if(seconds == 31){
	        			displayseconds = 0;
	        		}
	        			// The number is drawn at the plane's x, half a bitmap height above its
	        			// centre.
	        			canvas.drawText(""+displayseconds, getX(), getY()-getBitmap().getHeight()/2, timePaint);	//draw timer
	        		// bitmapCounter advances only while the countdown shows. The sprite
	        		// alternation below depends on it, so the two animation frames alternate only
	        		// in that state.
	        		bitmapCounter = bitmapCounter + 1;
	
	        	}
	        		
	        	// The path is stroked before it is rebuilt, so each frame shows the curve built on
	        	// the previous frame.
	        	if(!linedrawing){
	    	    	canvas.drawPath(mPath,mPaint);
	    			if(!routes.isEmpty()){
	    				// The curve starts at the plane's current position. Each quadTo uses the
	    				// previous point as its control point and ends at the midpoint to the next
	    				// point, which gives a smooth line through the midpoints.
	    				mPath.reset(); 
	    				mPath.moveTo(mX,mY);
	    				RouteNates points2;
	    				float lineX = mX;
	    				float lineY = mY;
	    				if(routes!=null)
						for(int i=n; i<routes.size();i++){
							try{
							points2 = routes.get(i);
							if(points2!=null){
								current_lineX = points2.posX;
			                    current_lineY = points2.posY;
			                    // For example, from (0,0) to a point at (10,0) this adds
			                    // quadTo(0,0, 5,0); the following segment then bends from (5,0)
			                    // using (10,0) as its control point.
			                    mPath.quadTo(lineX, lineY, ((current_lineX + lineX) / 2),(current_lineY + lineY) / 2);
			                    lineX = current_lineX;
					            lineY = current_lineY;
								}
							
		                    }
							catch(IndexOutOfBoundsException e)
							{
								
							}
						}
	    			}
	    	}
    	
		    	if(!flgLandingMode){
		    		mat= new Matrix();
		    		if(flgDrawLine){
		    			mPaint.setStrokeWidth(0);
		    		}
	
		    		// This brings a negative heading into the 0–360 range before it is sorted into
		    		// a band, for example -30 becomes 330.
		    		if (angle < 0){
		    			angle = angle + 360;
		    		}
		    		
		    		//Set Quadrant for old angle
		    		if(old_angle >= 0 && old_angle <= 90) {
		    			old_angle_quad = 1;
		    		}
		    		else if(old_angle >= 91 && old_angle <= 180){
		    			old_angle_quad = 2;
		    		}
		    		else if(old_angle >= 181 && old_angle <= 270){
		    			old_angle_quad = 3;
		    		}
		    		else if(old_angle >= 271 && old_angle <= 360){
		    			old_angle_quad = 4;
		    		}
		    		
		    		//Set Quadrant for new angle
		    		if(angle >= 0 && angle <= 90) {
		    			angle_quad = 1;
		    		}
		    		else if(angle >= 91 && angle <= 180){
		    			angle_quad = 2;
		    		}
		    		else if(angle >= 181 && angle <= 270){
		    			angle_quad = 3;
		    		}
		    		else if(angle >= 271 && angle <= 360){
		    			angle_quad = 4;
		    		}
		    		
		    		//Check if current and old angle are the same quadrant
		    		if(old_angle_quad == angle_quad && old_angle_quad != 0){	// if angle's on the same quadrant
		    			// Same band: if the shown heading is within 10 degrees of the target it
		    			// snaps and turning stops; otherwise it steps 5 degrees toward the target.
		    			if(old_angle > angle-10 && old_angle < angle+10){		// if the angle's error is less than 10
		    				old_angle = angle;									//set old angle to new angle
		    				cal_new_angle = false;								//no need to calculate old_angle
		    				flgangle_calculated = true;							//old angle is equal to angle
		    			}
		    			else if(angle > old_angle){
		    				old_angle = old_angle + 5;
		    			}
		    			else if(angle < old_angle ){
		    				old_angle = old_angle - 5;
		    			}
		    		}
		    		else if((old_angle_quad == 1 && angle_quad == 2) || (old_angle_quad == 1 && angle_quad == 3) || (old_angle_quad == 2 && angle_quad == 3) || (old_angle_quad == 3 && angle_quad == 4) || (old_angle_quad == 2 && angle_quad == 4)){
		    			// These band pairs (1→2, 1→3, 2→3, 2→4, 3→4) turn the shown heading upward
		    			// by 5 degrees per frame. The pairs in the next branch are their reverses
		    			// and turn it downward.
		    			if(old_angle > angle-10 && old_angle < angle+10){				//check if new angle and old angle are with a +/- 10 degree difference
		    				old_angle = angle;
		    				cal_new_angle = false;
		    				flgangle_calculated = true;
		    			}
		    			else{
		    				old_angle = old_angle+5;
		    			}
		    		}
		    		else if((old_angle_quad == 2 && angle_quad == 1) || (old_angle_quad == 3 && angle_quad == 1) || (old_angle_quad == 3 && angle_quad == 2) || (old_angle_quad == 4 && angle_quad == 3) || (old_angle_quad == 4 && angle_quad == 2)){
		    			if(old_angle > angle-10 && old_angle < angle+10){				//check if new angle and old angle are with a +/- 10 degree difference
		    				old_angle = angle;
		    				cal_new_angle = false;
		    				flgangle_calculated = true;
		    			}
		    			else{
		    				old_angle = old_angle-5;
		    			}
		    		}
		    		else if(old_angle_quad == 1 && angle_quad == 4){							//check if you can rotate in a better direction
		    			// From band 1 to band 4 the turn goes down through 0. Once the heading is
		    			// below 2 it jumps to 360, so the following -5 steps approach headings
		    			// near 360.
		    			if(old_angle < 2){
		    				old_angle = 360;
		    			}
		    			if(old_angle > angle-10 && old_angle < angle+10){				//check if new angle and old angle are with a +/- 10 degree difference
		    				old_angle = angle;
		    				cal_new_angle = false;
		    				flgangle_calculated = true;
		    			}
		    			else{
		    				old_angle = old_angle-5;
		    			}
		    		}
		    		else if(old_angle_quad == 4 && angle_quad == 1){
		    			// From band 4 to band 1 the turn goes up through 360. For example, old 350
		    			// to target 10 gives 355, then 360, then a wrap to 0 plus a step to 5,
		    			// then a snap to 10 since 5 lies in the range 0 to 20.
		    			if(old_angle > 358){
		    				old_angle = 0;
		    			}
		    			if(old_angle > angle-10 && old_angle < angle+10){				//check if new angle and old angle are with a +/- 10 degree difference
		    				old_angle = angle;
		    				cal_new_angle = false;
		    				flgangle_calculated = true;
		    			}
		    			else{
		    				old_angle = old_angle+5;
		    			}
		    		}
		    		
		    		// While update() has set cal_new_angle and no snap has happened yet, the eased
		    		// heading is drawn. Otherwise the target heading is used directly.
		    		if(cal_new_angle){
		    			mat.postRotate((float)old_angle,mX,mY);
		    		}
		    		else{
		    			mat.postRotate((float)angle,mX,mY);
		    		}
		    		// The rotated copy is centred on (x, y) using its own size, because rotation
		    		// enlarges the bitmap's bounds. With bitmapCounter at 0–10 the first frame is
		    		// shown and at 11–20 the second.
		    		if(flgFlying){
		    		        if(bitmapCounter>=0 && bitmapCounter<=10){
				    			Bitmap bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), mat, true);
				            	if(bitmap != null){
				            		canvas.drawBitmap(bitmap, x-bitmap.getWidth()/2,y-bitmap.getHeight()/2, bitmapPaint);
				            	}
		        		    }else if(bitmapCounter>10 && bitmapCounter<=20)
					    	{
					    		Bitmap bitmap = Bitmap.createBitmap(this.bitmap2, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), mat, true);
				            	if(bitmap != null){
				            		canvas.drawBitmap(bitmap, x-bitmap.getWidth()/2,y-bitmap.getHeight()/2, bitmapPaint);
				            	}
					    	}else
					    	{
					    		// When the counter passes 20 it resets to 0 and no sprite is drawn
					    		// on that frame.
					    		bitmapCounter = 0;
					    	}
		    		}else	
		    		{
						Bitmap bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), mat, true);
		        		if(bitmap != null){
		        			canvas.drawBitmap(bitmap, x-bitmap.getWidth()/2,y-bitmap.getHeight()/2, bitmapPaint);
		        		}
		    		} 
	       }
	
			else 	{
				mat= new Matrix();
				
				// A landing plane of type 1, or one on the yellow zone, is drawn level: facing 180
				// degrees when on the right side, otherwise 0. angle is updated to match.
				if(PlaneType == 1 || flglandOnYellowZone){
					if(rightside) {
						mat.setRotate(180);
						angle=180;

					}
					else {
						mat.setRotate(0);
						angle=0;

					}
				}

	        	if(PlaneType == 1){
	        		
	        		if (scale_counter>=0 && scale_counter<15){
	        		}
	        		else if(scale_counter>=15 && scale_counter<30){
	        		}
	        		else if(scale_counter<30 && scale_counter >=45) {
	        		}
	        		// Counts landing frames for type 1 planes. The bands above contain no actions.
	        		scale_counter ++;
	        	} 
	        	
				Bitmap bitmap = Bitmap.createBitmap(this.bitmap, 0, 0,this.bitmap.getWidth(), this.bitmap.getHeight(), mat, true);
	        	if(bitmap != null){
	        		canvas.drawBitmap(bitmap, x-bitmap.getWidth()/2,y-bitmap.getHeight()/2, bitmapPaint);
	        	}
			}
    
		        	// At most one sign is drawn, 20 px to the right of the plane, in priority
		        	// order fuel, terminal, workshop, runway. No sign is drawn once the plane has
		        	// crashed or taken off.
		        	if(!crashed && !flag_take_off)
		        	{
		        	if(flg_draw_fuel_sign){
		        		if(ChallengeModeMainMap5.fuel_b != null )
		        			canvas.drawBitmap(ChallengeModeMainMap5.fuel_b, getX()+20, getY(),null);
		        	}
		        	
		        	else if(flg_draw_terminal_sign){
		        		if(ChallengeModeMainMap5.terminal_b != null )
		        			canvas.drawBitmap(ChallengeModeMainMap5.terminal_b, getX()+20, getY(),null);
		        	}
		        	
		        	else if(flg_draw_work_sign){
		        		if(ChallengeModeMainMap5.workshop_b != null )
		        			canvas.drawBitmap(ChallengeModeMainMap5.workshop_b, getX()+20, getY(),null);
		        	}
		        	
		        	else if(flg_draw_runway_sign)
		        	{
		        		if(ChallengeModeMainMap5.runway_b != null )
		        			canvas.drawBitmap(ChallengeModeMainMap5.runway_b,getX()+20, getY(),null);
		        	}
		        	
		        	}
		        	if(seekbar)
		        	{
		        		// The bar advances one step per frame and holds at 150 when full.
		        		if(count_seek_bar<150)
		        		{
		        			count_seek_bar++;
		        		}
		        		else
		        			count_seek_bar= 150;
		        		
		        		
			        	// Each 25-step band shows the next image: steps 1–25 show seek1, 26–50
			        	// seek2, and so on, up to 126–150, which shows seekg.
			        	if(count_seek_bar <= 25){
			        		if(ChallengeModeMainMap5.seek1 != null )
			        			canvas.drawBitmap(ChallengeModeMainMap5.seek1, getX()+20, getY(),null);
			        	}
			        	else if(count_seek_bar <=50){
			        		if(ChallengeModeMainMap5.seek2 != null )
			        			canvas.drawBitmap(ChallengeModeMainMap5.seek2, getX()+20, getY(),null);
			        	}
			        	
			        	else if(count_seek_bar <=75){
			        		if(ChallengeModeMainMap5.seek3 != null )
			        			canvas.drawBitmap(ChallengeModeMainMap5.seek3, getX()+20, getY(),null);
			        	}
			        	
			        	else if(count_seek_bar <=100){
			        		if(ChallengeModeMainMap5.seek4 != null )
			        			canvas.drawBitmap(ChallengeModeMainMap5.seek4, getX()+20, getY(),null);
			        	}
			        	
			        	else if(count_seek_bar <=125){
			        		if(ChallengeModeMainMap5.seek5 != null )
			        			canvas.drawBitmap(ChallengeModeMainMap5.seek5, getX()+20,getY(),null);
			        	}
			        	
			        	else if(count_seek_bar <=150){
			        		if(ChallengeModeMainMap5.seekg != null )
			        			canvas.drawBitmap(ChallengeModeMainMap5.seekg, getX()+20,getY(),null);
			        	}
			        	
			        	
			        	// The counter equals 149 on only one frame, because it is forced to 150
			        	// here. This completes the current event exactly once and moves to the
			        	// next event.
			        	if(count_seek_bar == 149){
			        		x_index = x_index+1;
			        		seek_check = false;
			        		count_seek_bar = 150;

			        		// In the slots, 25 marks the current event and 100 a finished one. For
			        		// example, with slots (25, 3, 2, 0), the code 3 becomes event_place
			        		// and the slots become (100, 25, 2, 0).
			        		if(event_place1 == 25){
			        			event_place = event_place2;
			                	event_place1 = 100;
			                	event_place2 = 25;
			        		}
			        		else if(event_place2 == 25){
			        			event_place = event_place3;
			        			event_place2 = 100;
			        			event_place3 = 25;
			        		}
			        		else if(event_place3 == 25){
			        			event_place = event_place4;
			        			event_place3 = 100;
			        			event_place4 = 25;
			        		}
			        		// Event codes map to exactly one active flag: 1 is terminal, 2 is
			        		// fuel, 3 is workshop and 0 is runway.
			        		if(event_place == 1 )
			        		{
			        			terminal_flg = true;
			        			fuel_flg = false;
			        			workshop_flg = false;
			        			runway_flg = false;
			        		}

			        		else if(event_place == 2 )
			        		{
			        			fuel_flg = true;
			        			workshop_flg = false;
			        			terminal_flg = false;
			        			runway_flg = false;

			        		}
			        		else if(event_place == 3)
			        		{
			        			workshop_flg = true;
			        			fuel_flg = false;
			        			terminal_flg = false;
			        			runway_flg = false;
			        			
			        		}
			        		else if(event_place == 0)
			        		{
			        			workshop_flg = false;
			        			fuel_flg = false;
			        			terminal_flg = false;
			        			runway_flg = true;
			        			
			        		}
			        	}		        		
		        	}
    	}catch(Exception e){}

    }

    public void update(int screen_width, int screen_height) {
    	
    	
    	planespeed=gamespeed;
        // The paused time subtracted here is the static total kept by ChallengeModeMainMap5, so
        // time the game spends paused does not count toward this plane's clock.
        miliseconds = System.currentTimeMillis() - start- ChallengeModeMainMap5.pauseTime;
        seconds = (int)(miliseconds/1000.0f);

        // For example, 83,500 ms gives 83 whole seconds, which becomes minutes 1 and seconds 23.
        // The countdown therefore reads only the seconds within the current minute.
        minutes = seconds/60;
        seconds = seconds%60;
        
        // Once set, this flag is not cleared anywhere in this class.
        if(seconds>20){
        	flgTimer= true;
        }
        
    	if(!flgLandingMode && !flgtakeoffspeed){
	    	// target reached: move on to the next route point
	    	if (!(mX < Xf -planespeed || mX > Xf+planespeed || mY < Yf -planespeed || mY> Yf+planespeed)){
	    			// The target counts as reached when both coordinates are within planespeed of
	    			// it. For example, with planespeed 2 and Xf 100, any mX from 98 to 102 passes.
	    			if(x_index < routes.size()) {
	        			
	    			RouteNates epoint = routes.get(x_index);
	    		        		
	    		    if(epoint != null ) {
	    		    	Xf = epoint.posX;
	        			Yf = epoint.posY;
	    		//x coordinate and y coordinate
	        			flgdelta = true;
	        			
			    		// n is not raised for the first point, so the path keeps starting from the
			    		// point the plane is currently heading to.
			    		if(x_index > 0){
			        		n = n+1;
			        	}
	        			x_index = x_index + 1;
	        			
	        			
	    		    }
	    			
	        		}
	        		else //route finished: clear it
	        		{
	        				// After the last point, the route and its drawing are cleared and the
	        				// plane is released from touch. It keeps its last target and heading.
	        				mPath.reset();
	        				routes.clear();
	        				flgNotMOVE_ON_LINE = true;
	        				setTouched(false);
	        				n=0;
	        		}
	    		}
    	
	    	if(flgdelta){
	    		// The shown heading is saved as the start of the turn before angle is recomputed,
	    		// and cal_new_angle makes draw() ease from it.
	    		old_angle = angle;
	    		cal_new_angle = true;
	    			deltaX = Xf - mX;
	    			deltaY = Yf - mY;
	    			degree = Math.atan2(deltaY,deltaX);
		    		// Radians are converted with 180/3.14, so a target straight below (dx 0, dy
		    		// 10) gives atan2 ≈ 1.5708 and an angle of about 90.05.
		    		angle =(degree)*180/3.14;
		    		if (angle < 0){
		    			angle = angle + 360 ;
		    		}
	    		flgdelta = false;
	    	}
	    	
	    	
    	/** FINALLY MOVE PLANE POSITION TO THE DIRECTION OF NEXT POSITION **/
	    	if(flgangle_calculated){
		    	// Each of the four sign branches reduces to the same step, cos(degree)·planespeed
		    	// on x and sin(degree)·planespeed on y. With planespeed 2 and degree 0 the plane
		    	// moves 2 px right.
		    	if( deltaX>=0)//x +ve
		    	{
		    		float Yi;
		    		if(deltaY>0)
		    		{  
		    			float dY = (float) Math.sin(degree);
		    			dY = (float) (dY*planespeed);
		    			Yi = mY;
		    			mY = mY + dY;
		    			setY(mY);
		    		}
		    		else
		    		{
		    			float dY = (float) (Math.sin(degree)*-1);
		    			dY = (float) (dY*planespeed);
		    			Yi = mY;
		    			mY = mY - dY;
		    			setY(mY);
		    		}
		    		
					float dX = (float) Math.cos(degree);
					dX = (float) (dX*planespeed);
					float Xi = mX;
					mX = mX + dX;
					setX(mX);
					// The heading is recomputed from the step just taken, which points the same
					// way as the target direction.
					degree = Math.atan2(mY-Yi,mX-Xi);
		    		angle =(degree)*180/3.14;
	
		    		if (angle < 0){
		    			angle = angle + 360 ;
		    		}
		    	}
		    	
		    	else if( deltaX<0)//x is -ve
		    	{
		    		float Yi;
		    		if(deltaY>0)
		    		{  
		    			
		    			float dY = (float) Math.sin(degree);
		    			dY = (float) (dY*planespeed);
		    			Yi = mY;
		    			mY = mY + dY;
		    			setY(mY);
		    		}
		    		else
		    		{
		    			float dY = (float) (Math.sin(degree)*-1);
		    			dY = (float) (dY*planespeed);
		    			Yi = mY;
		    			mY = mY - dY;
		    			setY(mY);
		    		}
		    		
					float dX = (float) Math.cos(degree);
					dX = (float) (dX*planespeed);
					float Xi = mX;
					// Subtracting -dX is the same as adding dX, just as in the positive-x branch.
					mX = mX-(-1*dX);
					setX(mX);
					degree = Math.atan2(mY-Yi,mX-Xi);
		    		angle =(degree)*180/3.14;
	
		    		if (angle < 0){
		    			angle = angle + 360 ;
		    		}
		    	}
	    	}	
    	
    	//Now check the corner of screen where plane can come back
	    if(flgOnSurface){
	    	
	    	// Each of these checks is a separate if, so when several hold in the same frame the
	    	// last one decides the target. Setting linedrawing true also stops the route from
	    	// being drawn.
	    	if(rightside && !flag_take_off ) {
	    		if((x <d) && !Picked_land && !(Landed_flag)) {
	    			Xf = screen_width;	//random build NEW Target outside the flyzone
	    			Yf = rand.nextInt(320) ;
					flgdelta = true;
	    			linedrawing = true;
	    		}
	    		if(x > screen_width &&!Picked_land) {
	    			Xf = 0;	//random build NEW Target outside the flyzone
	    			Yf = rand.nextInt(320) ;
					flgdelta = true;
	    			linedrawing = true;
	    		}
	    		// Past the bottom edge the new target sits near the top, at y 10, with a random x
	    		// across the screen width.
	    		if(y >= screen_height){
	    			Xf = rand2.nextInt(screen_width) ;	//random build NEW Target outside the flyzone
	    			Yf = 10;
					flgdelta=true;
	    			linedrawing = true;
	    		}
	    		if(y <= 0){
	    			Xf = rand.nextInt(500) ;	//random build NEW Target outside the flyzone
	    			Yf = 320;
					flgdelta = true;
		    		linedrawing = true;
	    		}
	    		
	    	}
	    	else if(!rightside && !flag_take_off){
	    		// On the left side the limit is 15% of the width: a plane further right, and not
	    		// picked for or done with landing, is sent toward x 0.
	    		if((x>dLeft) && !Picked_land && !(Landed_flag)) {
	    			Xf = 0 ;	//random build NEW Target outside the flyzone
	    			Yf = rand.nextInt(320) ;
					flgdelta = true;
	    			linedrawing = true;
	    		}
	    		if((x <0) && !Picked_land) {
	    			Xf = 50 ;	//random build NEW Target outside the flyzone
	    			Yf = rand.nextInt(320) ;
					flgdelta = true;
		    		linedrawing = true;
	    		}
	    		if(y >= screen_height){
	    			Xf = 50 ;	//random build NEW Target outside the flyzone
	    			Yf = 10;
					flgdelta = true;
		    		linedrawing = true;
	    		}
	    		if(y <= 0){
	    			Xf = 50 ;	//random build NEW Target outside the flyzone
	    			Yf = rand.nextInt(150)+150 ;
					flgdelta = true;
		    		linedrawing = true;
	    		}
	    	}
	    }
    	}
	    	
		//code starts after landing process
	    if(flgLandingMode){
	        	if(PlaneType == YELLOW_PLANE || flglandOnYellowZone){
	    			if(rightside) {
	    				// The landing roll moves the plane sideways at twice the Speed object's x
	    				// velocity times its x direction, to the left when on the right side and
	    				// to the right otherwise. Clearing flgFlying stops the countdown and the
	    				// two-frame animation.
	    				mX = getX()- speed.getXv()*speed.getxDirection()*2;
	    				setX(mX);
	    				flgFlying=false;
	    				// flgLandCount ensures scorecount grows only once per landing, even though
	    				// this code runs every frame.
	    				if(flgLandCount){
		    				flgLandCount=false;
	    					scorecount++;
	    				}
	    			}
	    			else {
	    				mX = getX()+ speed.getXv()*speed.getxDirection()*2;
	    				setX(mX);
	    				flgFlying=false;
	    				if(flgLandCount){
		    				flgLandCount=false;
	    					scorecount++;
	    				}
	    			}
	        	}
	    }
        
	    if(flgtakeoffspeed){	// taking off for yellow plane
	    	
	        	if(PlaneType == YELLOW_PLANE){
	        		// The takeoff climb clears any route every frame. While at or above the top
	        		// limit (mY <= up) it moves by gamespeed; below that it moves by twice the
	        		// Speed object's y velocity.
	        		if(mY <= up ){
	        			routes.clear();
	        			mPath.reset();
	        			mY = (float) (getY() - gamespeed*speed.getyDirection());
	        			setY(mY);
	        		}
	        		else{
	        			routes.clear();
	        			mPath.reset();
		    			mY = getY() - speed.getYv()*speed.getyDirection()*2;
		    			setY(mY);
		    			
	        		}
	        	}
    	 }
	    
	  }

    public void draw_Notification(Canvas cnv, Bitmap arrivalsmall, Bitmap arrivallarge) {

        // The notification pulses in a 32-frame cycle: the small image for frames 0–15, the large
        // one for 16–30, and on the next call the counter resets with nothing drawn.
        if ((notifyFrame >= 0) && (notifyFrame <= 15)) {

            if (arrivalsmall != null)
                cnv.drawBitmap(arrivalsmall, (float) (Arrivalx - arrivalsmall.getWidth() / 2),
                                                                    (float) (Arrivaly - arrivalsmall.getHeight() / 2), null);
            notifyFrame += 1.0f;
        }
        else if ((notifyFrame >= 15) && (notifyFrame <= 30)) {

            if (arrivallarge != null)
                cnv.drawBitmap(arrivallarge, (float) (Arrivalx - arrivallarge.getWidth() / 2),
                                                                    (float) (Arrivaly - arrivallarge.getHeight() / 2), null);
            notifyFrame += 1.0f;
        }
        else
            notifyFrame = 0;
    }

    public void handleActionDown(int eventX, int eventY) {

        // The hit box is the bitmap's bounds around (x, y) plus 10 px on every side. For example,
        // a 40×30 bitmap at (100,100) accepts x from 70 to 130 and y from 75 to 125.
        if (eventX >= (x - bitmap.getWidth() / 2) - 10
                && (eventX <= (x + bitmap.getWidth() / 2) + 10)) {

            if (eventY >= (y - bitmap.getHeight() / 2) - 10
                    && (eventY <= (y + bitmap.getHeight() / 2) + 10)) {

                // plane touched
                setTouched(true);
            } else {
                setTouched(false);
            }
        } else {

            setTouched(false);
        }
    }

    /**
     * rand and rand2 pick the random edge targets in update(); rand4 picks the event order in the
     * constructor.
     */
    Random rand;
    Random rand2;
    Random rand4;
	public String msg = " ";
	public boolean rightside = false;
	public PlaneClassChallengeModeMap5 warningObject;
	public boolean plane_state = true;
	public boolean Picked_land = false;
	int time = 300;
	boolean seekbar = false;
	boolean seek_check = false;
	/**
	 * Progress of the event bar drawn while seekbar is true; it caps at 150, and the event
	 * advances on the frame it reaches 149.
	 */
	int count_seek_bar = 1;
	/**
	 * Slots 1 to 4 hold event codes 0 to 3 in the order they will run. The values 50, 25 and 100
	 * mean unfilled, current and finished.
	 */
	int event_place1 = 50,event_place2 = 50,event_place3 = 50,event_place4 = 50,event_place = 20, random_event = 40;

	public boolean workshop_flg = false;
	public boolean fuel_flg = false;
	public boolean terminal_flg = false;
	public boolean runway_flg = false;
	boolean flg_draw_fuel_sign = false;
	boolean flg_draw_runway_sign = false;
	boolean flg_draw_terminal_sign = false;
	boolean flg_draw_work_sign = false;
	int count = 0;
	/**
	 * It starts nonzero so the constructor's loop runs; the loop ends once it holds 0.
	 */
	int check = 60;
	
	/**
	 * Each zone holds two x bounds and two y bounds as fractions of the screen size from Options,
	 * worked out once per plane when it is created.
	 */
	public int tempZone1X1 = (int) (0.8 * Options.screen_width);
	public int tempZone1X2 = (int) (0.71 * Options.screen_width);
	public int tempZone1Y1 = (int) (0.68 * Options.screen_height);
	public int tempZone1Y2 = (int) (0.76 * Options.screen_height);

	
	public int tempZone2X1 =(int)( 0.8 * Options.screen_width);
	public int tempZone2X2 = (int) (0.71 * Options.screen_width);
	public int tempZone2Y1 = (int) (0.5 * Options.screen_height);
	public int tempZone2Y2 = (int) (0.58 * Options.screen_height);

	
	public int tempZone3X1 = (int) (0.8 * Options.screen_width);
	public int tempZone3X2 = (int) (0.71 * Options.screen_width);
	public int tempZone3Y1 = (int) (0.32 * Options.screen_height);
	public int tempZone3Y2 =  (int) (0.4 * Options.screen_height);
}
