/*
 * Models one aircraft in the snow variant of the classic mode, covering its movement, on-screen
 * drawing and task sequence. The constructor fixes a random order of ground tasks (terminal, fuel,
 * workshop, runway) in four slots. Each frame, update advances the game clock, steers mX/mY toward
 * the current target Xf/Yf and pulls the next point from routes on arrival. It also bounces the
 * plane off the screen edges and runs the landing and take-off moves. draw then eases the sprite's
 * rotation toward the new heading and strokes the dashed route from index n. It also paints the
 * countdown, task sign and seek-bar stages, and advances the task slot when the seek bar fills.
 */
package com.GalvaTro.runwaycontrolLite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Random;

public class PlaneClassClassicModeSnow
{
	public float referenceMoveX;
	public float referenceMoveY;

	public int wrongpath_counter=0;

	private boolean cal_new_angle;
	boolean crashed;
	private double degree;
	/**
	 * Static, so every plane shares it; update copies it into planespeed at the start of each
	 * tick, and it is the pixel step per tick.
	 */
	public static double gamespeed=2.0;
	/**
	 * These statics are computed once, at class initialisation, from the Options screen size at
	 * that moment; later size changes do not update them.
	 */
	static int d = (int) (0.85 * Options.screen_width);
	static int dLeft = (int) (0.15 * Options.screen_width);
	static int up = (int) (0.34 * Options.screen_height);
	static int resX = (int) (0.7 * Options.screen_width);
	static int resXLeft = (int) (0.3 * Options.screen_width);
	boolean update_flag=false;
	boolean Landed_flag=false;

	//Draw Line Variables
	boolean linedrawing=true;
	public double deltaX;
	public double deltaY;
	public double planespeed;
	public float upX;
	public float upY;
	boolean flag_take_off=false;
	public int[][] points;
	public int points_index;
	public boolean flgDrawLine;
	boolean flg_draw_runway_sign=false;
	boolean flg_draw_fuel_sign=false;
	boolean flg_draw_work_sign=false;
	boolean flg_draw_terminal_sign=false;
	boolean seekbar=false;
	public PlaneClassClassicModeSnow warningObject;
	//end
	boolean seek_check=false;
	int count_seek_bar=1;
	int counter1=0;
	private int angle_quad = 2;
	private int old_angle_quad = 0;
	private double old_angle =0;
	public boolean flgangle_calculated = true;
	//Game time of the plane
	long miliseconds=0;
	long start = System.currentTimeMillis();
	long endpause;
	long startpause;
	long pauseTime=0;
	int minutes;
	int seconds;
	/**
	 * Value shown above the plane once flgTimer is on; draw counts it down from 10 to 0 as seconds
	 * goes from 21 to 31.
	 */
	int displayseconds=30;

	boolean flgFlying=true;
	boolean flgPause;
	boolean flgTimer;
	Matrix mat=null;
	//Rotation mode Variables
	int bitmapCounter;
	//end
	public boolean flgYrun=false;
	public boolean flg_runway1 = false;
	public boolean flg_runway2 = false;
	public boolean flg_terminal1 = false;
	public boolean flg_terminal2 = false;
	public boolean takeoff=false;
	boolean flgtakeoffspeed = false;
	public boolean flg_fuel1 = false;
	public boolean flg_fuel2 = false;
	public boolean flg_fuel3 = false;
	public boolean flg_work_shop1 = false;
	public boolean flg_work_shop2 = false;
	public boolean flag_landing1 = false;
	public boolean flag_landing2 = false;
	boolean fuelFlag = true;
	boolean mFlag = true;
	boolean terminalFlag = true;
	boolean takeoffFlag = true;
	//end
	public int scorecount=0;
	boolean flgLandCount=true;
	public boolean flgTouchEnable=true;

	//Landing Variables
	public boolean Picked_land = false;
	int time=300;
	//end

	//Draw Plane...
	private Bitmap bitmap;  // the actual bitmap
	private Bitmap bitmap2; // the second animation frame
	private float x;   // the X coordinate
	private float y;   // the Y coordinate
	/**
	 * Position that update moves and copies into x/y through setX/setY; the route path starts here
	 * and the sprite rotates about it, while drawing and hit tests read x and y.
	 */
	public float mX;
	public float mY;
	/**
	 * Current steering target; update replaces it with the next routes point when the plane gets
	 * within planespeed of it.
	 */
	public float Xf;   // destination X
	public float Yf;   // destination Y
	private boolean touched; // if plane is touched/picked up
	//Draw plane end
	private Speed speed;  // the speed with its directional values
	public double angle = 0.0;
	//Assign Waypoints
	public ArrayList<RouteNates> routes;
	/**
	 * Index of the first routes entry still drawn in the dashed path; update bumps it for every
	 * waypoint taken after the first.
	 */
	public int n = 0;

	private float notifyCounter = 0.0F;
	//end
	public int x_index;
	public int scale_counter;
	public boolean plane_state;
	public static final int YELLOW_PLANE = 1;
	public int PlaneType;
	//notification variables
	public double prevangle;
	//End
	public String name = null;
	//custom msg
	public String msg = " ";
	public int msgcounter=0;
	// end custom msg
	public boolean flgpathmsg = false;
	public boolean flglandmsg = false;
	public boolean flgmissedmsg = false;
	public boolean flglandOnYellowZone = false;
	public boolean flglandOnRedZone = false;
	public int shake_counter=0;

	//Events of the plane
	public boolean workshop_flg = false;
	public boolean fuel_flg = false;
	public boolean terminal_flg = false;
	public boolean runway_flg = false;
	Random rand4 = new Random();
	/**
	 * Ordered task slots holding codes 0 runway, 1 terminal, 2 fuel, 3 workshop; 50 marks a slot
	 * the constructor never filled, and draw uses 25 for the active slot and 100 for a finished
	 * one.
	 */
	int event_place1 = 50;
	int event_place2 = 50;
	int event_place3 = 50;
	int event_place4 = 50;
	int event_place = 20;
	int random_event = 40;
	int count = 0;
	int check = 60;
	/**
	 * Three boxes spanning 71% to 80% of screen width, at height bands 68–76%, 50–58% and 32–40%.
	 */
	public int tempZone1X1 = (int) (0.8 * Options.screen_width);
	public int tempZone1X2 = (int) (0.71 * Options.screen_width);
	public int tempZone1Y1 = (int) (0.68 * Options.screen_height);
	public int tempZone1Y2 = (int) (0.76 * Options.screen_height);
	public int tempZone2X1 = (int) (0.8 * Options.screen_width);
	public int tempZone2X2 = (int) (0.71 * Options.screen_width);
	public int tempZone2Y1 = (int) (0.5 * Options.screen_height);
	public int tempZone2Y2 = (int) (0.58 * Options.screen_height);
	public int tempZone3X1 = (int) (0.8 * Options.screen_width);
	public int tempZone3X2 = (int) (0.71 * Options.screen_width);
	public int tempZone3Y1 = (int) (0.32 * Options.screen_height);
	public int tempZone3Y2 = (int) (0.4 * Options.screen_height);


	/**
	 * Stores start and target positions and both animation frames, then builds the red dashed
	 * route paint and red text paints. Last, it draws the random task order into event_place1..4.
	 */
	public PlaneClassClassicModeSnow(Bitmap bmp, Bitmap bmp22, float x,float y,float Xf,float Yf, int parmplaneType) {

		this.bitmap = bmp;
		this.bitmap2 = bmp22;


		speed = new Speed(2.0f, 2.0f);
		this.x=x;
		this.y=y;
		this.mX=x;
		this.mY=y;
		this.Xf=Xf;
		this.Yf=Yf;
		PlaneType  = parmplaneType;
		x_index=0;
		notifyCounter=0;
		scale_counter = 0;
		rand4 = new Random();
		flgLandingMode = false;
		flgGoforLand = false;
		flgdraged  = true;
		flgdelta  = true;
		flgNotLanding = true;
		flgOnSurface = false;
		flgNotMOVE_ON_LINE = true;
		flgWarning = false;
		flgcrash = false;
		//Draw lines variables
		mat = new Matrix();
		mPath = new Path();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(0xFFFF0000);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.BUTT);
		mPaint.setStrokeJoin(Paint.Join.MITER);
		// Dash pattern is 20 px drawn, 5 px skipped, starting 1 px into the pattern.
		dashPath=new DashPathEffect(new float[] { 20,5 }, 1);
		mPaint.setPathEffect(dashPath);
		bitmapPaint=new Paint();
		tPaint=new Paint();
		tPaint.setColor(0xFFFF0000);
		tPaint.setAntiAlias(true);
		tPaint.setFakeBoldText(true);
		tPaint.setTextSize(15);
		//Timer of game.
		timePaint= new Paint();
		timePaint.setColor(0xFFFF0000);
		timePaint.setAntiAlias(true);
		timePaint.setFakeBoldText(true);
		timePaint.setTextSize(20);

		routes = new ArrayList<RouteNates>();

		//end
		rand = new Random();
		rand2 = new Random();

		plane_state=true;
		msg= " ";

		// pick a random order of the events (0 runway, 1 terminal, 2 fuel, 3 workshop)
		while(check != 0 && count != 4)
		{
			// Each pass draws a code 0..3, and a code already in a slot is ignored. Because check
			// takes the drawn value, drawing runway (0) ends the loop, so runway is always the
			// last filled slot and later slots stay 50. The first slot never gets runway: a 0
			// there is replaced by a random nonzero code, with 0 put in slot two. Example: draws
			// 2, 2, 0 give slot1=2, slot2=0, slot3=slot4=50.
			random_event = rand4.nextInt(4);
			check = random_event;
			if(random_event != event_place1 && random_event != event_place2 && random_event != event_place3
					&& random_event != event_place4)
			{
				if(count == 0)
				{
					// the first event is never the runway
					if(random_event == 0)
					{
						int frst_event = 0;
						while(frst_event != 1)
						{
							int first_place = rand4.nextInt(4);
							if(first_place != 0)
							{
								event_place1 = first_place;
								event_place2 = 0;
								frst_event++;
							}
						}
					}
					else
					{
						event_place1 = random_event;
					}
					count++;
					continue;
				}
				if(count == 1)
				{
					event_place2 = random_event;
					count++;
					continue;
				}
				if(count == 2)
				{
					event_place3 = random_event;
					count++;
					continue;
				}
				if(count == 3)
				{
					// Reached only after three distinct nonzero codes fill slots 1–3, so the
					// runway takes the fourth slot whatever was drawn.
					event_place4 = 0;
					check = 0;
					count++;
				}
			}
		}

	} // end constructor

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap,Bitmap bitmap2) {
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
		return this.angle;
	}

	public void setAngle(double a) {
		this.angle = a;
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
	 * Renders one frame: countdown, route path, rotated sprite, task sign and seek bar, in that
	 * order. Any exception ends the call silently, so the later layers are skipped for that frame.
	 */
	public void draw(Canvas canvas) {
		try {

			if(flgFlying)
			{
				if(flgTimer)
				{
					// Maps seconds 21..31 to a countdown of 10..0; any other value leaves the last
					// one shown, so at 40 seconds it still reads 0.
					if(seconds==21)
						displayseconds=10;

					else if(seconds==22)
						displayseconds=9;
					else if(seconds==23)
						displayseconds=8;
					else if(seconds==24)
						displayseconds=7;
					else if(seconds==25)
						displayseconds=6;
					else if(seconds==26)
						displayseconds=5;
					else if(seconds==27)
						displayseconds=4;
					else if(seconds==28)
						displayseconds=3;
					else if(seconds==29)
						displayseconds=2;
					else if(seconds==30)
						displayseconds=1;
					else if(seconds==31)
						displayseconds=0;
					canvas.drawText(""+displayseconds, getX(), getY()-getBitmap().getHeight()/2, timePaint);
					// bitmapCounter advances only here, which drives the two-frame animation
					// further down.
					bitmapCounter++;
				}
			}

			//Draw line To Destination point
			if(!linedrawing)
			{
				// The path stroked here is the one built on the previous call; it is rebuilt just
				// below from mX/mY through routes[n..].
				canvas.drawPath(mPath, mPaint);

				if(!routes.isEmpty())
				{
					mPath.reset();
					mPath.moveTo(mX, mY);
					float linex=mX;
					float liney=mY;
					if(routes!=null)
					{
						for(int i=n;i<routes.size();i++)
						{
							try
							{
								RouteNates points=routes.get(i);
								if(points!=null)
								{
									current_lineX = points.posX;
									current_lineY = points.posY;
									// Smooths the route: each segment curves with the previous
									// point as control and ends halfway to the next point, e.g.
									// from (0,0) toward (10,20) the curve ends at (5,10).
									mPath.quadTo(linex, liney, (current_lineX+linex)/2,
											(current_lineY+liney)/2);
									linex=current_lineX;
									liney=current_lineY;
								}
							}catch(IndexOutOfBoundsException aie)
							{
							}

						}
					}
				}


			}

			if(!flgLandingMode)
			{
				// A fresh matrix each frame, so rotations don't accumulate.
				mat=new Matrix();
				if(flgDrawLine)
					mPaint.setStrokeWidth(0);
				//Rotation Angle

				if(angle<0)
					angle += 360;


				// Quadrants use whole-degree ranges 0–90, 91–180, 181–270 and 271–360; a value
				// between them leaves the previous quadrant in the field.
				if(old_angle >= 0 && old_angle <= 90)
					old_angle_quad = 1;
				else if(old_angle >= 91 && old_angle <= 180)
					old_angle_quad = 2;
				else if(old_angle >= 181 && old_angle <= 270)
					old_angle_quad = 3;
				else if(old_angle >= 271 && old_angle <= 360)
					old_angle_quad = 4;

				if(angle >= 0 && angle <= 90)
					angle_quad = 1;
				else if(angle >= 91 && angle <= 180)
					angle_quad = 2;
				else if(angle >= 181 && angle <= 270)
					angle_quad = 3;
				else if(angle >= 271 && angle <= 360)
					angle_quad = 4;



				// Within one quadrant old_angle steps 5 degrees per frame toward angle and snaps
				// to it once within 10 degrees, which ends the eased turn.
				if(old_angle_quad == angle_quad && old_angle_quad != 0)
				{

					if( old_angle > (angle - 10) && old_angle < (angle + 10) )
					{
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					}
					else if(angle > old_angle)
					{
						old_angle += 5;
					}

					else if(angle < old_angle)
					{
						old_angle -= 5;
					}
				}

				else if( (old_angle_quad == 1 && angle_quad == 2) || (old_angle_quad == 1 && angle_quad == 3) ||
						(old_angle_quad == 2 && angle_quad == 3) || (old_angle_quad == 3 && angle_quad == 4) || (old_angle_quad == 2 && angle_quad == 4))
				{
					// Quadrant numbers increasing (turning through larger angles) make old_angle
					// climb 5 per frame until it is within 10 of angle.
					if(old_angle > (angle - 10) && old_angle < (angle + 10))
					{
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					}
					else
					{
						old_angle = old_angle + 5;
					}
				}
				else if( (old_angle_quad == 2 && angle_quad == 1) || (old_angle_quad == 3 && angle_quad == 1) ||
						(old_angle_quad == 3 && angle_quad == 2) || (old_angle_quad == 4 && angle_quad == 3) || (old_angle_quad == 4 && angle_quad == 2))
				{
					// Quadrant numbers decreasing make old_angle fall 5 per frame until it is
					// within 10 of angle.
					if(old_angle >(angle - 10) && old_angle < (angle + 10))
					{
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					}
					else
					{
						old_angle = old_angle - 5;
					}
				}
				else if((old_angle_quad == 1 && angle_quad == 4))
				{
					// Turning from quadrant 1 into 4 goes through 0. Example: old 1, target 350
					// resets old to 360, which is not below 360, so it becomes 355; next frame
					// both are in quadrant 4 and it snaps to 350.
					if(old_angle < 2)
						old_angle = 360;

					if(old_angle > (angle - 10) && old_angle < (angle + 10))
					{
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					}
					else
					{
						old_angle = old_angle - 5;

					}
				}
				else if((old_angle_quad == 4 && angle_quad == 1))
				{
					// Mirror case from quadrant 4 into 1: old above 358 wraps to 0 and then climbs
					// toward angle.
					if(old_angle > 358)
						old_angle = 0;

					if(old_angle > (angle - 10) && old_angle < (angle + 10))
					{
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					}
					else
						old_angle = old_angle + 5;
				}
				// While an eased turn is in progress the sprite shows old_angle; once it snaps it
				// shows the real heading.
				if(cal_new_angle)
					mat.postRotate((float)old_angle,mX,mY);
				else
					mat.postRotate((float)angle,mX,mY);
				//end Rotation Angle

				if(flgFlying)
				{
					// alternate between the two frames of the plane
					if(bitmapCounter >= 0 && bitmapCounter <= 10)
					{
						// Counter values 0–10 show the first frame, 11–20 the second, and above 20
						// reset it, drawing no plane that frame.
						Bitmap bitmapRotateTemp=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(), bitmap.getHeight(),mat, true);
						if(bitmapRotateTemp!=null)
							canvas.drawBitmap(bitmapRotateTemp, x - (bitmapRotateTemp.getWidth()/2), y - (bitmapRotateTemp.getHeight()/2),  bitmapPaint);
					}
					else if(bitmapCounter > 10 && bitmapCounter <= 20)
					{
						Bitmap bitmapRotateTemp=Bitmap.createBitmap(bitmap2,0,0,bitmap.getWidth(), bitmap.getHeight(),mat, true);
						if(bitmapRotateTemp!=null)
							canvas.drawBitmap(bitmapRotateTemp, x - (bitmapRotateTemp.getWidth()/2), y - (bitmapRotateTemp.getHeight()/2),  bitmapPaint);
					}
					else
					{
						bitmapCounter=0;
					}
				}
				else
				{
					// A plane that is no longer flying uses the first frame without animation.
					Bitmap bitmapRotateTemp=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(), bitmap.getHeight(),mat, true);
					if(bitmapRotateTemp!=null)
						canvas.drawBitmap(bitmapRotateTemp, x - (bitmapRotateTemp.getWidth()/2), y - (bitmapRotateTemp.getHeight()/2),  bitmapPaint);
				}

			}
			else // If landingmode
			{
				// Yellow planes and planes landing in the yellow zone are drawn at a fixed 90
				// degrees, and angle is set to match.
				mat=new Matrix();

				if((PlaneType == YELLOW_PLANE ) || flglandOnYellowZone)
				{
					mat.setRotate(90);
					angle=90;
				}

				if(PlaneType == YELLOW_PLANE )
				{
					if((scale_counter >= 0 && scale_counter < 15) || (scale_counter >= 15 && scale_counter < 30)
							|| scale_counter < 30 || scale_counter >= 45)
					{
					}

					scale_counter++;
				}


				Bitmap bitmapRotateTemp=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(), bitmap.getHeight(),mat, true);
				if(bitmapRotateTemp!=null)
					canvas.drawBitmap(bitmapRotateTemp, x - (bitmapRotateTemp.getWidth()/2), y - (bitmapRotateTemp.getHeight()/2),  bitmapPaint);
			}// end if flgLanding


			if(!crashed && !flag_take_off) // if!crashed
			{
				// At most one task sign is drawn, chosen in the order fuel, terminal, workshop,
				// runway. It sits at the plane's x, its bitmap height plus 20 px above its centre,
				// and none is drawn once crashed or taking off.
				if(flg_draw_fuel_sign)
				{
					if(ClassicModeMainSnow.fuel_b != null)
						canvas.drawBitmap(ClassicModeMainSnow.fuel_b, getX(),  getY()-getBitmap().getHeight()-20,  null);
				}
				else if(flg_draw_terminal_sign)
				{
					if(ClassicModeMainSnow.terminal_b != null)
						canvas.drawBitmap(ClassicModeMainSnow.terminal_b, getX(),  getY()-getBitmap().getHeight()-20,  null);

				}
				else if(flg_draw_work_sign)
				{
					if(ClassicModeMainSnow.workshop_b!= null)
						canvas.drawBitmap(ClassicModeMainSnow.workshop_b, getX(),  getY()-getBitmap().getHeight()-20,  null);
				}

				else if(flg_draw_runway_sign)
				{
					if(ClassicModeMainSnow.runway_b!= null)
						canvas.drawBitmap(ClassicModeMainSnow.runway_b, getX(),  getY()-getBitmap().getHeight()-20,  null);
				}
			}
			//if Seek bar started
			if(seekbar)
			{

				// The counter rises one per frame and clamps at 150, so a full seek bar takes
				// about 150 frames.
				if(count_seek_bar < 150)
				{
					count_seek_bar++;
				}
				else if(count_seek_bar >= 150)
				{
					count_seek_bar=150;
				}
				// Each 25-frame band shows the next stage image, seek1 through seek5, then seekg
				// for the last band.
				if(count_seek_bar <= 25 )
				{
					if(ClassicModeMainSnow.seek1 != null)
						canvas.drawBitmap(ClassicModeMainSnow.seek1, getX()-getBitmap().getWidth()/2, getY()-getBitmap().getHeight()/2-10,  null);
				}
				else if(count_seek_bar <= 50  )
				{
					if(ClassicModeMainSnow.seek2 != null)
						canvas.drawBitmap(ClassicModeMainSnow.seek2, getX()-getBitmap().getWidth()/2, getY()-getBitmap().getHeight()/2-10,  null);
				}
				else if(count_seek_bar <= 75  )
				{
					if(ClassicModeMainSnow.seek3 != null)
						canvas.drawBitmap(ClassicModeMainSnow.seek3, getX()-getBitmap().getWidth()/2, getY()-getBitmap().getHeight()/2-10,  null);
				}
				else if(count_seek_bar <= 100 )
				{
					if(ClassicModeMainSnow.seek4 != null)
						canvas.drawBitmap(ClassicModeMainSnow.seek4, getX()-getBitmap().getWidth()/2, getY()-getBitmap().getHeight()/2-10,  null);
				}
				else if(count_seek_bar <= 125  )
				{
					if(ClassicModeMainSnow.seek5 != null)
						canvas.drawBitmap(ClassicModeMainSnow.seek5, getX()-getBitmap().getWidth()/2, getY()-getBitmap().getHeight()/2-10,  null);
				}
				else if(count_seek_bar <= 150  )
				{
					if(ClassicModeMainSnow.seekg != null)
						canvas.drawBitmap(ClassicModeMainSnow.seekg, getX()-getBitmap().getWidth()/2, getY()-getBitmap().getHeight()/2-10,  null);
				}
				// Fires once, when the counter reaches 149; it then jumps to 150, so this cannot
				// repeat until count_seek_bar is set lower again.
				if(count_seek_bar == 149)
				{

					x_index++;
					seek_check = false;
					count_seek_bar=150;
					// The slot holding 25 is marked finished (100), and the next slot's code moves
					// into event_place before that slot becomes 25. With no 25 present,
					// event_place keeps its value.
					if(event_place1 == 25)
					{
						event_place=event_place2;
						event_place1=100;
						event_place2=25;
					}
					else if(event_place2 == 25)
					{
						event_place=event_place3;
						event_place2=100;
						event_place3=25;

					}
					else if(event_place3 == 25)
					{
						event_place=event_place4;
						event_place3=100;
						event_place4=25;
					}
					// Codes 1, 2, 3 and 0 set exactly one of the terminal, fuel, workshop and
					// runway flags; any other code, such as 50 or 100, leaves the flags unchanged.
					if(event_place == 1)
					{

						terminal_flg = true;
						fuel_flg = false;
						workshop_flg = false;
						runway_flg = false;

					}
					else if(event_place == 2)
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


		} catch (Exception e) {
		}
	} // end draw

	/**
	 * Advances one tick: clock, waypoint, heading, position and edge bounce while flying, then the
	 * landing or take-off motion.
	 */
	public void update(int screen_width, int screen_height) {

		planespeed=gamespeed;
		// Subtracting the shared pause total keeps paused time out of the countdown.
		miliseconds = System.currentTimeMillis() - start - ClassicModeMainSnow.pauseTime;

		seconds = (int)(miliseconds / 1000.0f);
		minutes = seconds / 60;
		seconds = seconds % 60;

		// The countdown starts after 20 seconds; seconds wraps every minute, but flgTimer stays on
		// once set.
		if(seconds > 20)
			flgTimer=true;
		//if plane is flying
		if(!flgLandingMode && !flgtakeoffspeed)
		{
			//if the destination point is reached move on to the next waypoint
			if(!(mX < Xf - planespeed || mX > Xf + planespeed) && !(mY < Yf - planespeed || mY > Yf + planespeed))
			{
				// Arrival means both coordinates are within planespeed of the target, e.g. with
				// speed 2 and Xf 100, mX between 98 and 102.
				if(x_index < routes.size())//If model having waypoints
				{
					RouteNates epoint = routes.get(x_index);
					if(epoint != null)
					{
						Xf = epoint.posX;
						Yf = epoint.posY;

						flgdelta=true;
						// The first waypoint's segment is still drawn, so n lags x_index by one
						// after the first hop.
						if(x_index > 0)
							n++;
						x_index++;
					}
				}
				else
				{
					// With no waypoints left, the route is discarded and the plane keeps flying
					// toward the last target.
					mPath.reset();

					this.routes.clear();
					flgNotMOVE_ON_LINE = true;
					this.setTouched(false);
					n = 0;
				}
			}

			// get angle to move the plane
			if(flgdelta)
			{
				// Heading is recomputed only when flgdelta is set, and the previous heading is
				// kept in old_angle so draw can ease the turn.
				old_angle=angle;
				cal_new_angle=true;
				deltaX = Xf - mX;
				deltaY = Yf - mY;
				degree = Math.atan2(deltaY,deltaX);
				// Converts the atan2 result to degrees using 3.14 and shifts negatives into
				// 0..360.
				angle = (degree*180)/3.14;
				if(angle < 0)
					angle = angle + 360;
				flgdelta=false;
			}


			// Both deltaX branches reduce to mX += cos(degree)*planespeed and mY +=
			// sin(degree)*planespeed. Example: a target straight below (deltaX 0, deltaY 50) gives
			// degree pi/2, moving y by 2 and x by about 0.
			if(flgangle_calculated)//end rotate angle
			{
				if(deltaX >= 0)
				{
					float tempY;

					if(deltaY > 0)
					{
						float b = (float) (Math.sin(degree));
						b = (float)(b * planespeed);
						tempY = mY;
						mY = mY + b;
						setY(mY);
					}
					else
					{
						float b = (float) (Math.sin(degree) * (-1));
						b = (float)(b * planespeed);
						tempY = mY;

						mY =  mY - b;
						setY(mY);
					}
					float a = (float) (Math.cos(degree));
					a = (float)(a * planespeed);
					float tempX = mX;

					mX = mX + a;
					setX(mX);
					// The heading is re-derived from the step actually taken, so angle tracks the
					// real motion.
					degree = Math.atan2((mY-tempY),(mX-tempX));
					angle = (degree*180)/3.14;
					if(angle < 0)
						angle = angle + 360;
				}
				else if(deltaX < 0)
				{
					float tempY;
					if(deltaY > 0)
					{
						float b = (float) (Math.sin(degree));
						b = (float)(b * planespeed);
						tempY = mY;
						mY = mY + b;
						setY(mY);
					}
					else
					{
						float b = (float) (Math.sin(degree) * (-1));
						b = (float)(b * planespeed);
						tempY = mY;
						mY =  mY - b;
						setY(mY);
					}

					float a = (float) (Math.cos(degree));
					a = (float)(a * planespeed);
					float tempX = mX;

					// Subtracting -a is the same as adding a, so this matches the other branch.
					mX = mX - (-1)*a;
					setX(mX);
					degree = Math.atan2((mY-tempY),(mX-tempX));
					angle = (degree*180)/3.14;
					if(angle < 0)
						angle = angle + 360;

				}

			}//end angle
			// when plane is on canvas
			if(flgOnSurface && !flag_take_off)
			{//start On Wall
				// Edge bounces apply only when flgOnSurface is set and not taking off. Each one
				// picks a new target and sets flgdelta so the heading is recomputed, and sets
				// linedrawing so the route path is no longer drawn.
				if(this.x < 0)
				{//left border crossed, head to the right side
					Xf = (float)screen_width;
					Yf = rand.nextInt(320);
					flgdelta=true;
					linedrawing=true;
				}
				if(this.x > screen_width)
				{//right border crossed, head to the left side
					Xf = 0;
					Yf = rand.nextInt(320);
					flgdelta=true;
					linedrawing=true;
				}

				// Crossing 34% of screen height without being picked to land or landed sends the
				// plane to a random x near the top.
				if(this.y >= (int) (0.34*Options.screen_height) && !Picked_land && !Landed_flag)
				{
					Xf =  (float)rand2.nextInt(screen_width);
					Yf =  10;
					flgdelta=true;
					linedrawing=true;
				}
				if(this.y <= 0)
				{//top border crossed
					Xf = rand.nextInt(500);
					Yf = 320;
					flgdelta=true;
					linedrawing=true;
				}

			}//end onWall
			// end Plane on canvas
		}// end FlyMode


		//Landing Mode On
		if(flgLandingMode)
		{
			// Landing motion is only applied to yellow planes or planes in the yellow zone. It
			// moves y by twice the speed's vertical value times its direction, and scorecount
			// rises once per plane thanks to flgLandCount.
			if(PlaneType == YELLOW_PLANE ||flglandOnYellowZone)
			{
				mY = getY() + speed.getYv() * speed.getyDirection() * 2.0f;
				setY(mY);

				flgFlying =  false;
				if(flgLandCount)
				{
					flgLandCount=false;
					scorecount++;
				}
			}
		}

		//end



		// take off speed Increased to take off....
		if(flgtakeoffspeed && PlaneType == YELLOW_PLANE)
		{
			// During take-off the route is dropped every tick. Above the up line the plane climbs
			// at gamespeed, below it at twice the speed's vertical value.
			if(mY <= up)
			{
				routes.clear();
				mPath.reset();

				mY = (float)(getY() - gamespeed * speed.getyDirection());
				setY(mY);

			}
			else
			{
				routes.clear();
				mPath.reset();
				mY = getY() - speed.getYv() * speed.getyDirection() * 2.0f;
				setY(mY);
			}


		}
		//end
	}


	Random rand,rand2;

	//drawLine
	public boolean flgWarning;
	public boolean flgcrash;
	/**
	 * Last route point added to the path, carried between iterations in draw.
	 */
	private int current_lineX = 0, current_lineY = 0;

	Path mPath;
	Paint mPaint;
	DashPathEffect dashPath;
	public Paint bitmapPaint;
	public Paint tPaint;
	public Paint timePaint;

	public boolean flgNotMOVE_ON_LINE;
	int Arrivalx = 0;
	int Arrivaly = 0;

	public boolean flgdelta;

	public boolean flgNotLanding;
	public boolean flgOnSurface;
	public static float interpolation = 0;

	public boolean flgGoforLand;

	public boolean flgLandingMode;

	public boolean flgdraged;

	//Notification
	public void draw_Notification(Canvas cnv, Bitmap arrivalsmall, Bitmap arrivallarge)
	{

		// Cycles through about 31 frames: counts 0–15 show the small arrival image and 16–30 the
		// large one, then one frame draws nothing while the counter resets to 0. Both images are
		// centred on Arrivalx, Arrivaly.
		if(notifyCounter >= 0 && notifyCounter <=15)
		{
			if(arrivalsmall != null)
				cnv.drawBitmap(arrivalsmall, Arrivalx - (arrivalsmall.getWidth()/2), Arrivaly - (arrivalsmall.getHeight()/2),  null);
			notifyCounter++;
		}
		else if(notifyCounter >= 15 && notifyCounter <= 30)
		{
			if(arrivallarge != null)
				cnv.drawBitmap(arrivallarge, Arrivalx - (arrivallarge.getWidth()/2), Arrivaly - (arrivallarge.getHeight()/2),  null);
			notifyCounter++;
		}
		else
		{
			notifyCounter = 0;

		}
	}
	//end


	/** Handles the user input when the screen is touched  */

	public void handleActionDown(int eventX, int eventY) {
		// The hit box is the bitmap's bounds around x, y plus 10 px on each side, e.g. a 40 px
		// wide sprite at x=100 accepts 70..130; any miss clears touched.
		if (eventX >= (x - bitmap.getWidth() / 2 - 10) && (eventX <= (x + bitmap.getWidth() / 2 + 10))) {
			if (eventY >= (y - bitmap.getHeight() / 2 - 10) && (eventY <= (y + bitmap.getHeight() / 2 + 10))) {
				this.setTouched(true);
			}
			else
			{
				this.setTouched(false);
			}
		}
		else
		{
			this.setTouched(false);
		}
	}
}
