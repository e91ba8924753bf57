/*
 * Represents one plane in the snow cash mode. It moves the plane along a player-drawn route, flies
 * it off the screen edges, and moves it during landing and takeoff. update() computes the elapsed
 * time, picks route points as targets, sets the heading and moves the plane by planespeed each
 * frame. draw() shows the countdown and the dashed route, and turns the sprite toward that heading
 * by at most 5 degrees per frame. It also shows a service sign and a seek-bar animation that walks
 * through a random order of service events chosen in the constructor. The two methods share mX/mY,
 * angle/old_angle, x_index and n, so changes to any of these affect both.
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

public class PlaneClassCashModeSnow {
	/**
	 * In landing mode, any of these four types (or a yellow-zone landing) is drawn rotated to 90
	 * degrees and moved down the screen each update.
	 */
	public static final int RED_PLANE = 1;
	public static final int RED_PLANE2 = 2;
	public static final int RED_PLANE3 = 3;
	public static final int RED_PLANE4 = 4;
	public int wrongpath_counter=0;
	/**
	 * Picks the sprite frame: 0..10 draws bitmap, 11..20 draws bitmap2, and anything higher resets
	 * it to 0. It only grows while the countdown is shown.
	 */
	int bitmapCounter;

	private Bitmap bitmap;	// the actual bitmap
    private Bitmap bitmap2;	// the actual bitmap

	private Speed speed;	// the speed with its directions
	/**
	 * Shared by every plane. Each update copies it into planespeed, which is the step length in
	 * pixels per frame.
	 */
	public static  double gamespeed = 2;
	public double planespeed;
	/**
	 * These are computed once, when the class is initialised, from the Options screen size at that
	 * moment. up is the height at which takeoff switches from one climb speed to the other.
	 */
	static int d=(int) (Options.screen_width * .75);
	static int resX=(int) (Options.screen_width * .7);
	static int up=(int) (Options.screen_height * .34);

	
	
	
	/**
	 * Holds the last route point added to the path while draw rebuilds it.
	 */
	private int current_lineX = 0;
	private int current_lineY = 0;

	private float x;	// the X coordinate
	private float y;	// the Y coordinate
	/**
	 * Working position changed by update and copied into x/y through setX/setY. The sprite
	 * rotation also pivots on it.
	 */
	public float mX;
	public float mY;
	public static float interpolation;
	public float referenceMoveX;
	public float referenceMoveY;
	/**
	 * The point the plane is currently steering toward.
	 */
	public float Xf;
	public float Yf;
	public float upX;
	public float upY;

	
	public int PlaneType;
	public double angle;
	public double prevangle=0;

	private boolean touched;/*Used to flag if the player has touched the plane*/
	public int x_index;
	public int scale_counter;
	public boolean flgLandingMode;
	public boolean flgGoforLand;
	boolean crashed;
	public boolean flgdraged;
	public boolean flgdelta;
	public boolean flgNotLanding;
	public boolean flgOnSurface;
	public boolean flgNotMOVE_ON_LINE;
	public boolean flgWarning;
	public boolean flgcrash;

	int time=300;
	
	public  boolean flgDrawLine;
	
	public boolean flgpathmsg;
	public boolean flglandmsg;
	public boolean flgmissedmsg;
	public boolean flglandOnYellowZone;
	public boolean flglandOnRedZone;
	public int shake_counter=0;

	
	boolean yellowmark=false;
	public String msg=" ";
	public int msgcounter=0;
	
	public PlaneClassCashModeSnow warningObject;

	
	int seconds;
	int minutes;

	
	
	boolean update_flag=false;
	
	boolean Landed_flag=false;
	boolean linedrawing=true;
	boolean flag_take_off=false;
	boolean flg_draw_runway_sign=false;
	boolean flg_draw_fuel_sign=false;
	boolean flg_draw_work_sign=false;
	boolean flg_draw_terminal_sign =false;
	boolean seekbar=false;
	boolean seek_check=false;
	int count_seek_bar=1;
	public boolean workshop_flg=false;
	public boolean fuel_flg=false;
	public boolean terminal_flg=false;
	public boolean runway_flg=false;
    int  counter1=0;
	boolean flgtakeoffspeed = false;
	public boolean flgYrun = false;
	public boolean flg_runway1 = false;
	public boolean flg_runway2 = false;
	public boolean flg_runway3 = false;
	public boolean flg_terminal1 = false;
	public boolean flg_terminal2 = false;
	public boolean takeoff = false;
	public boolean flg_fuel1 = false;
	public boolean flg_fuel2 = false;
	public boolean flg_fuel3 = false;
	public boolean flg_work_shop1 = false;
	public boolean flg_work_shop2 = false;
	public boolean flag_landing1 = false;
	public boolean flag_landing2 = false;
	public boolean flag_landing3 = false;
    /**
     * Frame counter for draw_Notification; it runs from 0 to 31 and then wraps to 0.
     */
    private float notificationFrame = 0;
    int Arrivalx = 0;
    int Arrivaly = 0;
    Path mPath;
     Paint mPaint;
     DashPathEffect dashPath;
     public Paint tPaint; 
     public Paint bitmapPaint;
     public Paint timePaint;
     

    long miliseconds=0;

/**
 * Taken when the plane is constructed. The elapsed time subtracts CashModeMainSnow.pauseTime, so
 * paused time is not counted.
 */
long start=System.currentTimeMillis();
	 long pauseTime=0;
	 
	public boolean flgTouchEnable=true;
		boolean flgPause;
		long startpause;
		long endpause;
		
		public String name;
		/**
		 * routes holds the remaining path points. x_index is the next point update will aim for,
		 * and n is the first point draw still includes in the path.
		 */
		public int [][] points;
		public int points_index;
		public ArrayList<RouteNates> routes;
		Random rand;
		Random rand2;
		Random rand4=new Random();

		/**
		 * Starts at 30 but is only shown once flgTimer is set. By then the mapping in draw has
		 * replaced it.
		 */
		int displayseconds=30;
		boolean flgTimer;
		  
		boolean flgFlying=true;
		/**
		 * The whole body is wrapped in a catch-all, so any exception ends that frame's drawing
		 * silently, including a failed bitmap creation.
		 */
		public  void draw(Canvas canvas){	
			
			try{	
if(flgFlying && flgTimer){	
	// Turns elapsed seconds 21..31 into a countdown of 10..0; for example, second 25 shows 6.
	// Seconds outside that range match no branch and keep the last value shown.
	if(seconds == 21){
		displayseconds = 10;
	}else if(seconds == 22){
		displayseconds = 9;
	}else if(seconds == 23){
		displayseconds = 8;
	}else if(seconds == 24){
		displayseconds = 7;
	}else if(seconds == 25){
		displayseconds = 6;
	}else if(seconds == 26){
		displayseconds = 5;
	}else if(seconds == 27){
		displayseconds = 4;
	}else if(seconds == 28){
		displayseconds = 3;
	}else if(seconds == 29){
		displayseconds = 2;
	}else if(seconds == 30){
		displayseconds = 1;
	}else if(seconds == 31){
		displayseconds = 0;
	}
	// The number is drawn at the plane's centre x, half a sprite height above its centre.
	canvas.drawText(displayseconds+"",getX() ,getY() - getBitmap().getHeight()/2,timePaint);
	bitmapCounter=bitmapCounter + 1;
}
// The path drawn here is the one built by the previous draw call. It is then rebuilt below for the
// next frame.
if(!linedrawing){
canvas.drawPath(mPath, mPaint);

if(routes.isEmpty() != true){
	mPath.reset(); 
	mPath.moveTo(mX,mY);
	float linex,liney;
	linex=mX;
	liney=mY;
	RouteNates points;
	if(routes!=null){
	 // Starts at n so points already passed are left out. Each quadTo uses the previous point as
	 // control and ends halfway to the next. For example, from (0,0) toward (10,20) it ends at
	 // (5,10), so the curve stops short of the final point.
	 for (int i = n; i < routes.size(); i++) {
	try{
	 points=routes.get(i);

		if(points != null){
			current_lineX=points.posX;
			current_lineY=points.posY;
			mPath.quadTo(linex, liney, (current_lineX + linex) / 2, (current_lineY + liney) / 2);
	  linex=current_lineX;
	  liney=current_lineY;
	}
	}catch (IndexOutOfBoundsException e) {

	}
	  }
	}
	}  

			}		
			// Normal flight turns the sprite gradually: old_angle chases angle, and the sprite
			// uses old_angle until the turn finishes.
			if(!flgLandingMode){
				mat=new Matrix();

				if(flgDrawLine){
					mPaint.setStrokeWidth(0);
				}
			  if(angle<0){
				  angle=angle + 360;
			  }
			  // Buckets angles into quadrants by whole-degree ranges. A value such as 90.05 falls
			  // between two ranges and leaves the previous quadrant unchanged.
			  if (old_angle>=0 && old_angle<=90){
				  old_angle_quad = 1;
			  }else if(old_angle>=91 && old_angle<=180){
				  old_angle_quad = 2;
			  }else if(old_angle>=181 && old_angle<=270){
				  old_angle_quad = 3;
			  }else if(old_angle>=271 && old_angle<=360){
				  old_angle_quad = 4; 
			  }
			  if (angle>=0 && angle<=90){
				  angle_quad = 1;
			  }else if(angle>=91 && angle<=180){
				  angle_quad = 2;
			  }else if(angle>=181 && angle<=270){
				  angle_quad = 3;
			  }else if(angle>=271 && angle<=360){
				  angle_quad = 4; 
			  }
			  // Within one quadrant, old_angle moves 5 degrees per frame until it is within 10 of
			  // the target, then snaps to it. For example, 40 toward 70 goes 45, 50, 55, 60, 65,
			  // then snaps to 70.
			  if(old_angle_quad==angle_quad && old_angle_quad != 0 ){
				  if(old_angle> (angle-10)&& old_angle < (angle+10)){
					  old_angle = angle;
					  cal_new_angle = false;
					  flgangle_calculated=true;
				  }else{
					  if(angle>old_angle){
						  old_angle = old_angle+5;
					  }else if(angle<old_angle){
						  old_angle = old_angle-5;
					  }
				  }
			  }else if((old_angle_quad==1 && angle_quad==2) || (old_angle_quad==1 && angle_quad==3) || (old_angle_quad==2 && angle_quad==3) || (old_angle_quad==3 && angle_quad==4) || (old_angle_quad==2 && angle_quad==4))
				  { 
				  if(old_angle> (angle-10)&& old_angle < (angle+10)){
					  old_angle = angle;
					  cal_new_angle = false;
					  flgangle_calculated=true;
				  }else{
				  old_angle = old_angle+5;
				  }
			  }else if((old_angle_quad==2 && angle_quad==1) || (old_angle_quad==3 && angle_quad==1) || (old_angle_quad==3 && angle_quad==2) || (old_angle_quad==4 && angle_quad==3) || (old_angle_quad==4 && angle_quad==2))
				  { 
				  if(old_angle> (angle-10)&& old_angle < (angle+10)){
					  old_angle = angle;
					  cal_new_angle = false;
					  flgangle_calculated=true;
				  }else{
				  old_angle = old_angle-5;
				  }
			  }else if((old_angle_quad==1 && angle_quad==4))
			  { 
				  if(old_angle<2){
					   old_angle=360;
				  }
				  if(old_angle> (angle-10)&& old_angle < (angle+10)){
					  old_angle = angle;
					  cal_new_angle = false;
					  flgangle_calculated=true;
				  }else{
				  old_angle = old_angle-5;
				  }
			  }else if((old_angle_quad==4 && angle_quad==1))
			  { 
				  if(old_angle >358){
					   old_angle=0;
				  }
				  if(old_angle> (angle-10)&& old_angle < (angle+10)){
					  old_angle = angle;
					  cal_new_angle = false;
					  flgangle_calculated=true;
				  }else{
				  old_angle = old_angle+5;
				  }
			  }
			  
			  // cal_new_angle stays true from a new heading in update until the turn snaps. Until
			  // then the intermediate old_angle is drawn.
			  if(this.cal_new_angle){
				  mat.postRotate((float)old_angle,mX,mY);
			  }else{
				  mat.postRotate((float)angle,mX,mY);
			  }
			  
				// bitmap2 is cut using bitmap's width and height, so it must be at least that
				// large. Otherwise createBitmap throws and the catch ends the frame. A counter
				// above 20 draws no plane for that one frame.
				if(flgFlying){
					if(bitmapCounter >=0 && bitmapCounter <= 10){
						Bitmap plane=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
						if(plane!=null){
							// The rotated bitmap's own size is used for centring, so the plane
							// stays centred on x/y whatever its angle.
							canvas.drawBitmap(plane, x-plane.getWidth()/2,y-plane.getHeight()/2, bitmapPaint);
						}
					}else if(bitmapCounter >10 && bitmapCounter <= 20){
						Bitmap plane=Bitmap.createBitmap(bitmap2, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
						if(plane!=null){
							canvas.drawBitmap(plane, x-plane.getWidth()/2,y-plane.getHeight()/2, bitmapPaint);
						}
					}else{
						bitmapCounter=0;
					}
					}else{
					Bitmap plane=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
					if(plane!=null){
						canvas.drawBitmap(plane, x-plane.getWidth()/2,y-plane.getHeight()/2, bitmapPaint);
					}
					}
			}else{
				// In landing mode the four red types and yellow-zone landings are drawn at a fixed
				// 90 degrees. Other types use the identity matrix.
				mat=new Matrix();
		if(PlaneType==RED_PLANE || PlaneType==RED_PLANE2 || PlaneType==RED_PLANE3 || PlaneType==RED_PLANE4 || flglandOnYellowZone){
			mat.setRotate(90);
			this.angle=90;
		}

		Bitmap plane=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
		if(plane!=null){
		canvas.drawBitmap(plane, x-plane.getWidth()/2,y-plane.getHeight()/2, bitmapPaint);
		}
			}	
			// At most one sign is drawn, checked in the order fuel, terminal, workshop, runway.
			// Its left edge is at the plane's centre x, one sprite height plus 20 pixels above the
			// centre.
			if(!crashed && !flag_take_off){
			if(flg_draw_fuel_sign){
				if(CashModeMainSnow.fuel_b!=null){
				canvas.drawBitmap(CashModeMainSnow.fuel_b,getX(), getY() - getBitmap().getHeight() - 20,null);
				}
			}else if(flg_draw_terminal_sign){	
				if(CashModeMainSnow.terminal_b!=null){	
					canvas.drawBitmap(CashModeMainSnow.terminal_b,getX(), getY() - getBitmap().getHeight() - 20,null);
					}
			}else if(flg_draw_work_sign){
				if(CashModeMainSnow.workshop_b!=null){
					canvas.drawBitmap(CashModeMainSnow.workshop_b,getX() , getY() - getBitmap().getHeight() - 20,null);
					}
			}else if(flg_draw_runway_sign){
				if(CashModeMainSnow.runway_b!=null){
					canvas.drawBitmap(CashModeMainSnow.runway_b,getX() , getY() - getBitmap().getHeight() - 20,null);
				}
			}
			}		
			
			// count_seek_bar rises by one per frame up to 150. Each of the six images covers 25
			// frames, and seekg is the last.
			if(seekbar){

				if(count_seek_bar < (6*25)){
					count_seek_bar = count_seek_bar+1;
				}else{
					count_seek_bar = (6*25);
				}
				  
			    
			    if(count_seek_bar<=25){		
			  		if(CashModeMainSnow.seek1!=null){
			    	canvas.drawBitmap(CashModeMainSnow.seek1, getX() - getBitmap().getWidth()/2, getY() - getBitmap().getHeight()/2 - 10,null);
			  		}
			  		}else if(count_seek_bar>25 && count_seek_bar<=50){
			  			if(CashModeMainSnow.seek2!=null){
			  			canvas.drawBitmap(CashModeMainSnow.seek2, getX() - getBitmap().getWidth()/2, getY() - getBitmap().getHeight()/2 - 10,null);
			  			}
			  		}else if(count_seek_bar>50 && count_seek_bar<=75){
			  			if(CashModeMainSnow.seek3!=null){
			  			canvas.drawBitmap(CashModeMainSnow.seek3, getX() - getBitmap().getWidth()/2, getY() - getBitmap().getHeight()/2 - 10,null);
			  			}
			  		}else if(count_seek_bar>75 && count_seek_bar<=(4*25)){
			  			if(CashModeMainSnow.seek4!=null){
			  			canvas.drawBitmap(CashModeMainSnow.seek4, getX() - getBitmap().getWidth()/2, getY() - getBitmap().getHeight()/2 - 10,null);
			  			}
			  		}else if(count_seek_bar>(4*25) && count_seek_bar<=(5*25)){
			  			if(CashModeMainSnow.seek5!=null){
			  			canvas.drawBitmap(CashModeMainSnow.seek5, getX() - getBitmap().getWidth()/2, getY() - getBitmap().getHeight()/2 - 10,null);
			  			}
			  		}else if(count_seek_bar>(5*25) && count_seek_bar<=(6*25)){
			  			if(CashModeMainSnow.seekg!=null){
			  			canvas.drawBitmap(CashModeMainSnow.seekg, getX() - getBitmap().getWidth()/2, getY() - getBitmap().getHeight()/2 - 10,null);
			  			}
			  		}
			    
			    // The counter reaches 149 on the frame it is incremented, then it is held at 150.
			    // So this block runs once per seek-bar run. It also advances x_index, the same
			    // index update uses to choose the next route point.
			    if(count_seek_bar == ((6*25)-1)){
	 		   
			    	x_index=x_index+1;
			    	seek_check=false;
			    	
			    	count_seek_bar = (6*25);
			    	 
			    	 // The value 25 marks the current slot. The next slot's event becomes current,
			    	 // the old slot gets 100 and the next slot takes the 25. If no slot holds 25,
			    	 // event_place stays as it was.
			    	 if(event_place1==25){
			    		 event_place= event_place2;
			    		 event_place1=100;
			    		 event_place2 = 25;
			    	 }else if(event_place2==25){
			    		 event_place = event_place3;
			    		 event_place2 = 100;
			    		 event_place3 = 25;
			    	 }else if(event_place3==25){
			    		 event_place= event_place4;
			    		 event_place3=100;
			    		 event_place4 = 25;
			    	 }
			    	 
			    	 // Event codes: 1 is terminal, 2 is fuel, 3 is workshop and 0 is runway. Each
			    	 // code sets exactly one of the four flags, and other values leave the flags
			    	 // alone.
			    	 if(event_place==1){
			    		 terminal_flg=true;
			    		 fuel_flg=false;
			    		 workshop_flg=false;
			    		 runway_flg=false;
			    	 }else if(event_place==2){
			    		 fuel_flg=true;
			    		 workshop_flg=false;
			    		 terminal_flg=false;
			    		 runway_flg=false;
			    	 }else if(event_place==3){
			    		 workshop_flg=true;
			    		 fuel_flg=false;
			    		 terminal_flg=false;
			    		 runway_flg=false;
			    	 }else if(event_place==0){
			    			 workshop_flg=false;
				    		 fuel_flg=false;
				    		 terminal_flg=false;
				    		 runway_flg=true;
			    	 }
			}
			}
			
	}catch(Exception e){}
}

		   /**
		    * Runs once per frame. It updates the timer, steps along the route, wanders on the
		    * surface, and handles landing and takeoff motion.
		    */
		   public void update(int screen_width,int screen_height) {
		    	planespeed=gamespeed;
		    	// Seconds wrap at 60. After second 20, flgTimer is set, and nothing here clears
		    	// it.
		    	miliseconds = (System.currentTimeMillis() - start) - CashModeMainSnow.pauseTime;

		    	seconds=(int) (miliseconds / 1000f);
				minutes=seconds/60;
				seconds=seconds%60;
				
				if(seconds > 20){
					flgTimer = true;
				}
				
				// A point counts as reached when the plane is within planespeed of it on both
				// axes. For example, with speed 2 and target (100,50), a position of (101.5,49) is
				// close enough.
				if(!flgLandingMode && !flgtakeoffspeed){   
			if(mX < (Xf - planespeed) || mX > (Xf + planespeed)
					|| mY < (Yf - planespeed) || mY > (Yf + planespeed)){

			}else{
				
			    // After the first point, n also advances, so the drawn path drops the point just
			    // reached. Once the route runs out, the path, the route and the touch state are
			    // cleared.
			    if(x_index<routes.size()){
				RouteNates epoint=routes.get(x_index);
				if(epoint!=null){
				Xf=epoint.posX;
				Yf=epoint.posY;
				flgdelta=true;
				if(x_index > 0){
				n = n + 1;
				}
				x_index=x_index + 1;
				}
			    }else{
			    	mPath.reset();
			    	routes.clear();
					flgNotMOVE_ON_LINE = true;
			    	this.setTouched(false);
			    	n = 0;
			   }
			}
            
		    	
	

			// A new target stores the current heading as old_angle for draw's gradual turn. The
			// new heading comes from atan2 converted with 180/3.14. For example, a delta of (0,10)
			// gives about 90.05 degrees.
			if (flgdelta) {
            	
				old_angle = angle;
				cal_new_angle=true;

				deltaX = Xf - mX;
				deltaY = Yf - mY;

				degree = Math.atan2(deltaY, deltaX);

				angle = (degree * 180) / 3.14;
				if(angle<0){
					  angle=angle + 360;
				  }

				flgdelta = false;
			}
			// Both sign branches reduce to the same step: mY += planespeed·sin(degree) and mX +=
			// planespeed·cos(degree). For example, at π/2 with speed 2 the plane moves 2 pixels
			// down the screen.
			if(flgangle_calculated){
			if (deltaX >= 0) {

				// Y = Y + D * sin(d)
				float Yi;
				if (deltaY > 0) {
					float d2 = (float) Math.sin(degree);

					d2 = (float) (d2 * planespeed);
                    Yi=mY;
					mY += d2;
					this.setY(mY);

				}else {
					float d2 = (float) Math.sin(degree);
					d2= d2 * -1;
					d2 = (float) (d2 * planespeed);
					 Yi=mY;
					mY -= d2;
					this.setY(mY);

				}
				// X = X + D * cos(d)
				float d1 = (float) Math.cos(degree);
				d1 = (float) (d1 * planespeed);
                  float Xi=mX;
				mX += d1;

				this.setX(mX);

				// The heading is recomputed from the step actually taken, which matches degree up
				// to float rounding.
				degree = Math.atan2(mY - Yi, mX- Xi);
				angle = (degree * 180) / 3.14;

                if(angle<0){
					  angle=angle + 360;
				  }


				
				
			} else if (deltaX < 0) {
				float Yi;
				if (deltaY > 0) {
					float d2 = (float) Math.sin(degree);
					d2 = (float) (d2 * planespeed);
					Yi=mY;
					mY += d2;
					this.setY(mY);
					
				}else {
					float d2 = (float) Math.sin(degree);
					d2= d2 * -1;
					d2 = (float) (d2 * planespeed);
					Yi=mY;
					mY -= d2;
					this.setY(mY);

				}
				// X = X + D * cos(d)
				float d1 = (float) Math.cos(degree);
				d1 = (float) (d1 * planespeed);
				float Xi=mX;
				mX -= d1 * -1;

				this.setX(mX);
			      degree = Math.atan2(mY - Yi, mX- Xi);
					angle = (degree * 180) / 3.14;

					 if(angle<0){
							  angle=angle + 360;
						  }
					
			}}
			// On the surface, leaving an edge sends the plane toward a random point on the
			// opposite side. Setting linedrawing hides the route path.
			if(flgOnSurface){
				
				if(!flag_take_off){
					if(this.x<0){
					this.Xf=screen_width;
					Yf = rand.nextInt(320); 
					flgdelta=true;
					this.linedrawing=true;
				}
					if(this.x>screen_width){
						Xf=0;
						Yf = rand.nextInt(320); 
						flgdelta=true;
						this.linedrawing=true;
					}
					
					// Passing 34% of the screen height sends the plane back to y=10, unless it was
					// picked for landing or has already landed.
					if(this.y>=(int) (Options.screen_height * .34) && !Picked_land && !Landed_flag){
						this.Xf=rand2.nextInt(screen_width);
						
						Yf=10;
						flgdelta=true;
						this.linedrawing=true;
					}
					
					if(this.y<=0){
					
					Xf =rand.nextInt(500); 
					Yf=320;		
					flgdelta=true;
					this.linedrawing=true;
				}}
		}
		}
			// A landing plane of these types moves down by twice the speed's y component times its
			// direction each update. Clearing flgFlying stops the countdown and the frame
			// alternation.
			if (flgLandingMode) {
				if(PlaneType==RED_PLANE || PlaneType==RED_PLANE2 || PlaneType==RED_PLANE3 || PlaneType==RED_PLANE4 || flglandOnYellowZone){
					mY = this.getY() + ((speed.getYv() * speed.getyDirection())*2);
					this.setY(mY);
					flgFlying=false;

				}

				
			}
			// During takeoff the route is cleared every frame. At or above the up line the plane
			// climbs at gamespeed; below it, at twice the Speed y component.
			if (flgtakeoffspeed){

				if(mY <= up){
					routes.clear();
					mPath.reset();

					mY = (float) (getY() - gamespeed * speed.getyDirection());
					
					this.setY(mY);
				}else{
					routes.clear();
					mPath.reset();
					mY = (getY() - ((speed.getYv() * speed.getyDirection())*2));
					this.setY(mY);
				}
					
			}
			}    
		    
		     /**
		      * Frames 0..15 draw the small marker (frame 15 matches the first test) and frames
		      * 16..30 draw the large one. Frame 31 draws nothing and resets the counter, and both
		      * markers are centred on Arrivalx/Arrivaly.
		      */
		     public void draw_Notification(Canvas cnv,Bitmap arrivalsmall,Bitmap arrivallarge){
				 if(this.notificationFrame>=0 && this.notificationFrame<=15){
					 if(arrivalsmall!=null){
						 cnv.drawBitmap(arrivalsmall, Arrivalx - (arrivalsmall.getWidth()/2), Arrivaly-(arrivalsmall.getHeight()/2), null);
					 }
						notificationFrame++;
						}else if(this.notificationFrame>=15 && this.notificationFrame<=30){
						 if(arrivallarge!=null){
							 cnv.drawBitmap(arrivallarge, Arrivalx - (arrivallarge.getWidth()/2), Arrivaly-(arrivallarge.getHeight()/2), null);
						 }
							notificationFrame++;
						}else{
							notificationFrame = 0;
							
						}
		     }
		     
	public Bitmap getBitmap() {
		return bitmap;
	}/*Used to access the bitmap */
	
	/**
	 * Only the first bitmap is stored. bitmap2 keeps the value given to the constructor.
	 */
	public void setBitmap(Bitmap bitmap,Bitmap bitmap2) {
		this.bitmap = bitmap;
	}/*Used to set the bitmap */

	public float getX() {	// get X
		return x;
	}

	public void setX(float x) { // set X
		this.x = x;
	}

	public float getY() {	// get Y
		return y;
	}

	public void setY(float y) { // set Y
		this.y = y;
	}

	public double getAngle() {	// get angle: 0 to 360
		return angle;
	}

	public void setAngle(double angle) { // set angle
		this.angle = angle;
	}
	public boolean isTouched() { // test whether the object has been touched
		return touched;
	}

	public void setTouched(boolean touched) { // set the touch state of the object
		this.touched = touched;
	}

	public Speed getSpeed() {	// get its speed
		return speed;
	}

	public void setSpeed(Speed speed) { // update its speed
		this.speed = speed;
	}

	/**
	 * Turn state shared by update and draw. old_angle_quad starts at 0, which matches no quadrant,
	 * and the same-quadrant branch requires a non-zero value.
	 */
	private boolean cal_new_angle;
	private double degree;
	public double deltaX;
	public double deltaY;
	private int angle_quad = 2;
	private int old_angle_quad=0;
	private double  old_angle = 0;
public boolean flgangle_calculated=true;
	/**
	 * The hit box is the sprite's bounds around its centre x/y, widened by 10 pixels on each side.
	 * For example, a 40x30 sprite at (100,100) accepts x 70..130 and y 75..125.
	 */
	public void handleActionDown(int eventX, int eventY) {
		
		if (eventX >= (x - bitmap.getWidth() / 2 -10)
				&& eventX <= (x + bitmap.getWidth()/2+10)) {
		 if (eventY>= (y - bitmap.getHeight() / 2-10)
				&&eventY <= (y + bitmap.getHeight() / 2 + 10)) {
		// if the bitmap was touched 
			
			
		setTouched(true);
	} else {
		setTouched(false);
	}
	}else {
		setTouched(false);
		}
	}
	
     /**
      * When set, Picked_land stops the surface-wander rule that sends a low plane back to the top.
      */
     public boolean plane_state=true;
     public boolean Picked_land=false;
    
		public int n=0;
		Matrix mat=null;
		
		/**
		 * bitmap and b2 are the two alternating flight frames, and (dX,dY) is the first target.
		 * Setting flgdelta makes the first update compute the heading toward it.
		 */
		public PlaneClassCashModeSnow(Bitmap android, Bitmap b2,
				float x1, float y1, float dX, float dY, int parmplaneType) {
		 bitmap = android;	// here we set the bitmap
		 bitmap2 = b2;	// here we set the bitmap

		 speed = new Speed(2, 2);	// initialize speed with 2 for both x and y
	 
		 x = x1;	// initialize x
		 y= y1;	// initialize y
		 mX=x1;
		 mY=y1;
		 Xf = dX;
		 Yf = dY;
		 
			 PlaneType = parmplaneType;
			
		x_index=0;
		notificationFrame = 0;
		 scale_counter=0;
		 rand4= new Random();
		 flgLandingMode=false;
		 flgGoforLand=false;
		 flgdraged=true;
		 flgdelta=true;
		 flgNotLanding=true;
		 flgOnSurface=false;
		 flgNotMOVE_ON_LINE=true;
		 flgWarning=false;
		 flgcrash=false;
	
		 mat=new Matrix();
		 mPath = new Path();
		  mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setDither(true);
			mPaint.setColor(Color.RED);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeCap(Paint.Cap.BUTT);
			mPaint.setStrokeJoin(Paint.Join.MITER);
			// The route line is dashed: 20 pixels on, 5 pixels off, with a phase of 1.
			dashPath = new DashPathEffect(new float[]{20,5},1);
			mPaint.setPathEffect(dashPath);
			
			bitmapPaint = new Paint();
			
			tPaint = new Paint();
			tPaint.setColor(Color.RED);
			tPaint.setAntiAlias(true);
			tPaint.setFakeBoldText(true);
			tPaint.setTextSize((float) 15);
			
			timePaint = new Paint();
			timePaint.setColor(Color.RED);
			timePaint.setAntiAlias(true);
			timePaint.setFakeBoldText(true);
			timePaint.setTextSize((float) 20);
			 routes=new ArrayList<RouteNates>();
			 rand= new Random();
			 rand2= new Random();
				msg = " ";
					// pick the order of the random events; the runway event (0) never comes first
					while(check != 0 && count!=4 ){
					    random_event = rand4.nextInt(4);
					    check = random_event;
					    if(random_event != event_place1 && random_event != event_place2 && random_event != event_place3 && random_event != event_place4 ){
					    	if(count == 0){
					    		// If runway is drawn first, it is redrawn until a non-zero event
					    		// fills slot 1, and runway moves to slot 2. The local rand hides
					    		// the Random field of the same name.
					    		if(random_event == 0){
					    			int frst_event = 0;
					    			while(frst_event != 1){
					    				int rand = rand4.nextInt(4);
					    				if(rand != 0){
					    					event_place1=rand;
						    				event_place2=0;
						    				frst_event=frst_event + 1;
					    				}
					    			}
					    		}else{
					    			event_place1=random_event;
					    		}
		    				count = count + 1;
					    	}else if(count ==  1){
					    		event_place2=random_event;
					    		count = count + 1;
					    	}else if(count ==  2){
					    		event_place3=random_event;
					    		count = count + 1;
					    	}else if(count ==  3){
					    		event_place4=0;
					    		check = 0;
					    		count = count + 1;
					    		}
				
				}}
		 }
		/**
		 * Slots start at 50, which is outside the event codes 0..3, so the first draw is never
		 * rejected as a repeat. draw later writes 25 and 100 into them.
		 */
		int event_place1=50;
		int event_place2=50;
		int event_place3=50;
		int event_place4=50;
		int event_place=20;
		int random_event=40;
		int count=0;
		int check=60;
			
			/**
			 * These zone bounds are fractions of the Options screen size, computed for each plane
			 * when it is created.
			 */
			public int tempZone2X1=(int) (Options.screen_width * .80);
			public int tempZone2X2=(int)(Options.screen_width * .71);
			public int tempZone2Y1=(int) (Options.screen_height * .5);
			public int tempZone2Y2=(int) (Options.screen_height * .58);
			
			public int tempZone3X1=(int) (Options.screen_width * .80);
			public int tempZone3X2=(int)(Options.screen_width * .71);
			public int tempZone3Y1=(int) (Options.screen_height * .32);
			public int tempZone3Y2=(int) (Options.screen_height * .4);
			
			public int tempZone1X1=(int) (Options.screen_width * .80);
			public int tempZone1Y1=(int) (Options.screen_height * .68);
			public int tempZone1X2=(int)(Options.screen_width * .71);
			public int tempZone1Y2=(int) (Options.screen_height * .76);

}
