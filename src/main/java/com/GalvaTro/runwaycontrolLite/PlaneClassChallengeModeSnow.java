/*
 * Models one plane in the snow challenge mode: it steers toward a target point, follows a route of
 * touch points, runs a countdown, and draws its sprite, route, task signs and progress bar. The
 * game loop is expected to call update once per tick to move the plane and advance its timers,
 * then draw with a canvas. update computes the heading from the current target, moves mX/mY by
 * planespeed along it, and mirrors them into x and y. draw eases the sprite's rotation toward that
 * heading over several frames. Many public flags are shared with the surrounding game code, which
 * sets modes such as landing, take-off and surface flight.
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

public class PlaneClassChallengeModeSnow {

	/**
	 * Two frames that draw alternates while the countdown is showing; the landing view and
	 * non-flying planes use only the first.
	 */
	private Bitmap bitmap, bitmap2; // the animation sequence
	private float x, y;
	private Speed speed;
	public double angle;
	private boolean touched;
	/**
	 * update advances mX/mY and copies them into x/y through setX/setY, so the two pairs stay
	 * equal after each update; draw rotates around mX/mY but places the bitmap at x/y.
	 */
	public float mX;	//Added for Path coordinates
	public float mY; 	//Added for Path coordinates
	public float Xf;	//Added for Future Location coordinates
	public float Yf;	//Added for Future Location coordinates
	public int PlaneType;	
	
	
	public float upX;
	public float upY;
	public double deltaX;
	public double deltaY;
	private double degree;
	public float referenceMoveX;
	public float referenceMoveY;
	public boolean flgWarning;	//for Warning Controlling
	public boolean flgcrash;	//for crashing Controlling
	public boolean flgDrawLine;	//for line for Plane Controlling
	public int x_index;	//for Array Index
	public double planespeed;
	public int points[][];
	public int points_index;
	public String name;
	public int scale_counter; // added for plane scaling animation
	public PlaneClassChallengeModeSnow warningObject;
	public int wrongpath_counter = 0;
	
	boolean mFlag= true;
	boolean terminalFlag = true;
	boolean takeoffFlag = true;
	
	public static float interpolation;
	/**
	 * Shared by every plane; update copies it into planespeed each tick, so changing it changes
	 * the step length of all planes on their next update.
	 */
	public static double gamespeed = 2;
	
	boolean update_flag = false;
	public boolean flgLandingMode;
	public boolean flgGoforLand;
	public boolean flgdraged; 
	public boolean flgdelta;
	boolean crashed;
	boolean Landed_flag = false;
	boolean linedrawing = true;
	boolean flgPause;
	long startpause;
	long endpause;
	boolean flag_take_off = false;
	boolean flg_draw_runway_sign = false;
	boolean flg_draw_fuel_sign = false;
	boolean flg_draw_work_sign = false;
	boolean flg_draw_terminal_sign = false;
	
	
	boolean seekbar = false;
	boolean seek_check = false;
	int count_seek_bar = 1;

	

	int counter1 = 0;

	/**
	 * Quadrants 1 to 4 cover 0-90, 91-180, 181-270 and 271-360 degrees; angle_quad is for the
	 * target heading and old_angle_quad is for the heading currently drawn.
	 */
	private int angle_quad = 2;
	private int old_angle_quad = 0;
	private boolean cal_new_angle;
	/**
	 * Heading currently drawn while a turn is animated; draw moves it 5 degrees per frame toward
	 * angle.
	 */
	private double old_angle = 0;
	public boolean flgangle_calculated = true;
	long miliseconds = 0;
	/**
	 * Set when the object is created, so the countdown runs from the plane's creation, less
	 * ChallengeModeMainSnow.pauseTime.
	 */
	long start = System.currentTimeMillis();
	long pauseTime = 0;
	int seconds;
	int minutes;
	/**
	 * Value shown above the plane; draw changes it only while seconds is between 21 and 31, so it
	 * keeps its last value at other seconds.
	 */
	int displayseconds=30;
	boolean flgFlying = true;
	boolean flgLandCount = true;
	public boolean flgNotLanding;
	public boolean flgOnSurface;
	public boolean flgNotMOVE_ON_LINE;
	boolean flgTimer;
	boolean fuelFlag = true;
	Matrix mat = null ;
	/**
	 * Static fields are computed once, when the class is first loaded, from Options.screen_width
	 * and screen_height; Options needs its real screen size before that. up, at 34% of the height,
	 * is the y threshold used during take-off.
	 */
	static int d = (int)(0.85 * Options.screen_width);
	static int dLeft = (int)(0.15 * Options.screen_width);
	static int up = (int)(0.34 * Options.screen_height);
	
	static int resX = (int)(0.70 * Options.screen_width);
	static int resXLeft = (int)(0.30 * Options.screen_width);
	
	public int scorecount = 0;

	public boolean flgYrun = false;
	public boolean flg_runway1 = false;
	public boolean flg_runway2 = false;
	public boolean flg_terminal1 = false;
	public boolean flg_terminal2 = false;
	public boolean takeoff = false;
	boolean flgtakeoffspeed = false;
	public boolean flg_fuel1 = false;
	public boolean flg_fuel2 = false;
	public boolean flg_fuel3 = false;
	public boolean flg_work_shop1 = false;
	public boolean flg_work_shop2 = false;

	public boolean flag_landing1 = false;
	public boolean flag_landing2 = false;

	public boolean flgTouchEnable = true;


	private int current_lineX = 0;
	private int current_lineY = 0;
	int Arrivalx = 0;
	int Arrivaly = 0;
	public int n = 0;

	public final static int YELLOW_PLANE = 1;

	/**
	 * Frame counter for draw_Notification; 0 to 15 shows the small icon, 16 to 30 the large one,
	 * and the next call resets it to 0.
	 */
	private float notifyFrame = 0; //for notification frames

	public boolean plane_state = true;

	public boolean Picked_land=false;

	int time=300;


	/*
	 * Message
	 * */

	public String msg=" ";

	public int msgcounter=0;
	public double prevangle=0;
	public boolean flgpathmsg = false;
	public boolean flglandmsg = false;
	public boolean flgmissedmsg = false;


	public boolean flglandOnYellowZone = false;
	public boolean flglandOnRedZone = false;
	/*
	 * CrashAnimation
	 * */

	public int shake_counter = 0;




	public boolean workshop_flg = false;
	public boolean fuel_flg = false;
	public boolean terminal_flg = false;
	public boolean runway_flg = false;


	Random rand4 = new Random();
	/* varible for event object*/

	int event_place1 = 50;
	/**
	 * Event slots are filled in the constructor with task codes (0 runway, 1 terminal, 2 fuel, 3
	 * workshop, as draw maps them); 50 marks an unused slot, and 25 and 100 are markers that draw
	 * uses when moving to the next task.
	 */
	int event_place2 = 50;
	int event_place3 = 50;
	int event_place4 = 50;

	int event_place = 20;
	int random_event = 40;
	int count =0;
	int check =60;


	Random rand;
	Random rand2;
	/* Zones Boundary*/

	public int tempZone1X1 = (int)(0.80 * Options.screen_width);
	public int tempZone1X2 = (int)(0.71 * Options.screen_width);
	public int tempZone1Y1 = (int)(0.68 * Options.screen_height);
	public int tempZone1Y2 = (int)(0.76 * Options.screen_height);

	public int tempZone2X1 = (int)(0.80 * Options.screen_width);
	public int tempZone2X2 = (int)(0.71 * Options.screen_width);
	public int tempZone2Y1 = (int)(0.50 * Options.screen_height);
	public int tempZone2Y2 = (int)(0.58 * Options.screen_height);

	public int tempZone3X1 = (int)(0.80 * Options.screen_width);
	public int tempZone3X2 = (int)(0.71 * Options.screen_width);
	public int tempZone3Y1 = (int)(0.32 * Options.screen_height);
	public int tempZone3Y2 = (int)(0.40 * Options.screen_height);


	/*
	 * Route path drawing
	 * */
	Path mPath;
	Paint  mPaint;
	DashPathEffect dashPath;
	/**
	 * Route points from the player's drag; x_index is the next point to fly to, and n is the first
	 * point still drawn in the path.
	 */
	public ArrayList <RouteNates> routes;
	public Paint bitmapPaint;
	public Paint tPaint;
	public Paint timePaint;


	/**
	 * Starts with a fixed Speed of 2 per axis and with the target already set, so the first update
	 * computes a heading toward (targetX, targetY) because flgdelta is true.
	 */
	public PlaneClassChallengeModeSnow(Bitmap bitmap, Bitmap bitmap2, float startX, float startY ,float targetX, float targetY,int parmplaneType){
		this.bitmap = bitmap;
		this.bitmap2 = bitmap2;
		this.speed = new Speed(2f, 2f);
		this.x=startX;
		this.y=startY;
		mX=startX;
		mY=startY;
		Xf=targetX;
		Yf=targetY;
		PlaneType=parmplaneType;
		x_index = 0;
		notifyFrame = 0;
		scale_counter = 0;
		rand4 = new Random();

		/*-----------these variables are for controlling the behaviour on the basis of their State----------*/
		flgLandingMode = false;
		flgGoforLand = false;
		flgdraged = true;
		flgdelta = true;
		flgNotLanding = true;
		flgOnSurface = false;
		flgNotMOVE_ON_LINE = true;
		/*------------------------------------------------------------------*/

		flgWarning = false;

		flgcrash = false;


		/*---------Assinging some dynamic variables----------*/

		mat = new Matrix();
		mPath = new Path();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.RED);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.BUTT);
		mPaint.setStrokeJoin(Paint.Join.MITER);

		// Dashes of 20 pixels on and 5 off, with phase 1, for the red route line.
		dashPath = new DashPathEffect (new float[]{20,5},1);
		mPaint.setPathEffect(dashPath);

		bitmapPaint = new Paint();

		tPaint = new Paint();
		tPaint.setColor(Color.RED);
		tPaint.setAntiAlias(true);
		tPaint.setFakeBoldText(true);
		tPaint.setTextSize(15);


		/*-----time paint-----*/

		timePaint = new Paint();
		timePaint.setColor(Color.RED);
		timePaint.setAntiAlias(true);
		timePaint.setFakeBoldText(true);
		timePaint.setTextSize(20);



		routes = new ArrayList<RouteNates>();
		rand = new Random();
		rand2 = new Random();
		msg = " ";


		// Draws random codes 0-3 until a 0 comes up or four slots are filled, and skips codes
		// already placed. The result is one to three distinct codes from 1-3 followed by 0.
		// Example: draws 2, 2, 1, 0 give slots 2, 1, 0, 50, because the repeated 2 is skipped and
		// the 0 ends the loop.
		while (check != 0 && count !=4){
			random_event = rand4.nextInt(4);
			check = random_event;
			if (random_event != event_place1 && random_event !=  event_place2 && random_event != event_place3  && random_event != event_place4 ){
				if( count == 0){
					// A first draw of 0 still gives slot 1 a code from 1-3; 0 goes to slot 2, and
					// check is 0, so the loop ends with only two slots filled.
					if (random_event == 0){
						int frst_event = 0;
						while (frst_event != 1){
							int rand = rand4.nextInt(4);
							if (rand != 0){
								event_place1 = rand;
								event_place2 = 0;
								frst_event = frst_event + 1;
							}
						}
					}
					else {
						event_place1 = random_event;
					}
					count++;

				}
				else if (count == 1){
					event_place2 = random_event;
					count++;
				}
				else if (count == 2 ) {
					event_place3 = random_event;
					count++;
				}
				else if (count ==3){
					// Reached only after 1, 2 and 3 have all been placed, so only a 0 can pass the
					// duplicate check here.
					event_place4 = 0;
					count++;
					check = 0;
				}
			}
		}
	}//end of constructor

	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap1, Bitmap bitmap2) {
		this.bitmap = bitmap1;
	}
	public float getX() {
		return x;
	}
	public void setX(float x1) {
		this.x = x1;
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
	public void setAngle(double angle) {
		this.angle = angle;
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
	 * Advanced only while the countdown shows. Values 0-10 draw bitmap and 11-20 draw bitmap2; at
	 * 21 it resets to 0 and that frame draws no plane.
	 */
	int bitmapCounter;
	public void draw(Canvas canvas) {
		try {
			if (flgFlying  && flgTimer ) {

				// seconds 21 to 31 map to 10 down to 0. seconds comes from update and is taken
				// modulo 60, and flgTimer is set once seconds passes 20.
				if (seconds == 21){
					displayseconds = 10;
				}else if (seconds == 22){
					displayseconds = 9;
				}else if (seconds == 23){
					displayseconds = 8;
				}else if (seconds == 24){
					displayseconds = 7;
				}else if (seconds == 25){
					displayseconds = 6;
				}else if (seconds == 26){
					displayseconds = 5;
				}else if (seconds == 27){
					displayseconds = 4;
				}else if (seconds == 28){
					displayseconds = 3;
				}else if (seconds == 29){
					displayseconds = 2;
				}else if (seconds == 30){
					displayseconds = 1;
				}else if (seconds == 31){
					displayseconds = 0;
				}
				canvas.drawText(""+displayseconds, getX(), getY() - getBitmap().getHeight()/2, timePaint);
				bitmapCounter++;
			}

			// The route shows only when linedrawing is false. The path stroked here was built on
			// the previous frame, and it is then rebuilt from the current position so the next
			// frame draws the updated route.
			if (!linedrawing) {
				canvas.drawPath(mPath, mPaint);
				if (!routes.isEmpty()) {
					mPath.reset();
					mPath.moveTo(mX, mY);
					float linex = mX, liney = mY;

					if (routes != null) {
						for (int i = n ; i < routes.size(); i++) {
							try {
								RouteNates points = routes.get(i);
								if (points != null) {
									current_lineX = points.posX;
									current_lineY = points.posY;
									// Each point adds a quadratic curve whose control point is the
									// previous point and whose end is the midpoint to the new
									// point, which rounds the corners. Example: from (0,0) through
									// (10,0) and (10,10), the curves end at (5,0) and then (10,5).
									mPath.quadTo(linex, liney, (current_lineX + linex) / 2, (current_lineY + liney) / 2);
									linex = current_lineX;
									liney = current_lineY;

								}
							} catch (IndexOutOfBoundsException e) {
							}
						}

					}
				}
			}
			// While cal_new_angle is set, a turn is animated: old_angle moves 5 degrees per frame
			// toward angle. Once it is within 10 degrees, it snaps to angle and the turn ends.
			if (!flgLandingMode) {
				mat = new Matrix();
				if (flgDrawLine) {
					mPaint.setStrokeWidth(0);
				}

				if (angle < 0) {
					angle = angle + 360;
				}
				// Quadrant pairs pick the turn direction: in the listed pairs the drawn angle
				// climbs or falls, and between quadrants 1 and 4 it crosses 0/360.
				if (old_angle >= 0 && old_angle <= 90) {
					old_angle_quad = 1;
				} else if (old_angle >= 91 && old_angle <= 180) {
					old_angle_quad = 2;
				} else if (old_angle >= 181 && old_angle <= 270) {
					old_angle_quad = 3;
				} else if (old_angle >= 271 && old_angle <= 360) {
					old_angle_quad = 4;
				}


				if (angle >= 0 && angle <= 90) {
					angle_quad = 1;
				} else if (angle >= 91 && angle <= 180) {
					angle_quad = 2;
				} else if (angle >= 181 && angle <= 270) {
					angle_quad = 3;
				} else if (angle >= 271 && angle <= 360) {
					angle_quad = 4;
				}

				// In the same quadrant, the drawn angle steps toward the target from whichever
				// side it is on.
				if ((old_angle_quad == angle_quad) && (old_angle_quad != 0)) {
					if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else if (angle > old_angle) {
						old_angle = (old_angle + 5);
					} else if (angle < old_angle) {
						old_angle = (old_angle - 5);
					}
				} else if ((old_angle_quad == 1 && angle_quad == 2)
						|| (old_angle_quad == 1 && angle_quad == 3)
						|| (old_angle_quad == 2 && angle_quad == 3)
						|| (old_angle_quad == 3 && angle_quad == 4)
						|| (old_angle_quad == 2 && angle_quad == 4)) {
					if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else
						old_angle = (old_angle + 5);
				} else if ((old_angle_quad == 2 && angle_quad == 1)
						|| (old_angle_quad == 3 && angle_quad == 1)
						|| (old_angle_quad == 3 && angle_quad == 2)
						|| (old_angle_quad == 4 && angle_quad == 3)
						|| (old_angle_quad == 4 && angle_quad == 2)) {
					if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else
						old_angle = (old_angle - 5);
				} else if (old_angle_quad == 1 && angle_quad == 4) {
					// Turning from quadrant 1 down into 4 passes through 0: for example, from 30
					// the steps go 25, 20, 15, 10, 5 and 0. Below 2 it jumps to 360 and then keeps
					// stepping down until it is within 10 of the target.
					if (old_angle < 2) {
						old_angle = 360;
					}
					if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else
						old_angle = (old_angle - 5);

				} else if (old_angle_quad == 4 && angle_quad == 1) {
					// The mirror of the wrap above: above 358 it restarts at 0 and climbs toward
					// the target in quadrant 1.
					if (old_angle > 358) {
						old_angle = 0;
					}
					if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else
						old_angle = (old_angle + 5);

				}

				// The rotation pivots at mX/mY, which match x/y after update.
				if (cal_new_angle) {
					mat.postRotate((float) old_angle, mX, mY);
				} else {
					mat.postRotate((float) angle, mX, mY);
				}
				if (flgFlying) {
					// createBitmap builds a new rotated copy on every frame; the copy can be
					// larger than the source, so it is centred by its own width and height.
					if (bitmapCounter >= 0 && bitmapCounter <= 10) {
						Bitmap planeOrientations = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);

						if (planeOrientations != null) {
							canvas.drawBitmap(planeOrientations, x - planeOrientations.getWidth() / 2, y - planeOrientations.getHeight() / 2, bitmapPaint);
						}
					} else if (bitmapCounter > 10 && bitmapCounter <= 20) {
						Bitmap planeOrientations2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
						if (planeOrientations2 != null) {
							canvas.drawBitmap(planeOrientations2, x - planeOrientations2.getWidth() / 2, y - planeOrientations2.getHeight() / 2, bitmapPaint);
						}

					} else {
						bitmapCounter = 0;
					}
				} else {
					Bitmap planeOrientations = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);

					if (planeOrientations != null) {
						canvas.drawBitmap(planeOrientations, x - planeOrientations.getWidth() / 2, y - planeOrientations.getHeight() / 2, bitmapPaint);
					}

				}
			} else {
				// In landing mode the turn animation is skipped: a yellow plane, or one landing on
				// the yellow zone, is drawn at a fixed 90 degrees, and other planes are drawn
				// without rotation.
				mat = new Matrix();
				if (PlaneType == YELLOW_PLANE || flglandOnYellowZone) {
					mat.setRotate(90);
					angle = 90;
				}

				// scale_counter counts landing frames for yellow planes only.
				if (PlaneType == YELLOW_PLANE) {
					if (scale_counter >= 0 && scale_counter < 15) {
						;
					} else if (scale_counter >= 15 && scale_counter < 30) {
						;
					} else if (scale_counter >= 30 && scale_counter < 45) {
						;
					} else if (scale_counter >= 45)
						;

					scale_counter++;
				}

				Bitmap planeOrientations = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
				if (planeOrientations != null) {
					canvas.drawBitmap(planeOrientations, x - planeOrientations.getWidth() / 2, y - planeOrientations.getHeight() / 2, bitmapPaint);
				}
			}

			// At most one task sign is drawn above the plane, in the order fuel, terminal,
			// workshop, runway, and none is drawn after a crash or during take-off.
			if (!crashed) {
				if (!flag_take_off) {
					if (flg_draw_fuel_sign) {
						if (ChallengeModeMainSnow.fuel_b != null) {
							canvas.drawBitmap(ChallengeModeMainSnow.fuel_b, getX(), getY() - getBitmap().getHeight() - 20, null);
						}
					} else if (flg_draw_terminal_sign) {
						if (ChallengeModeMainSnow.terminal_b != null) {
							canvas.drawBitmap(ChallengeModeMainSnow.terminal_b, getX(), getY() - getBitmap().getHeight() - 20, null);
						}
					} else if (flg_draw_work_sign) {
						if (ChallengeModeMainSnow.workshop_b != null) {
							canvas.drawBitmap(ChallengeModeMainSnow.workshop_b, getX(), getY() - getBitmap().getHeight() - 20, null);
						}
					} else if (flg_draw_runway_sign) {
						if (ChallengeModeMainSnow.runway_b != null) {
							canvas.drawBitmap(ChallengeModeMainSnow.runway_b, getX(), getY() - getBitmap().getHeight() - 20, null);
						}
					}
				}
			}
			if (seekbar) {
				// While seekbar is set, the counter climbs by one per frame and stops at 150. Each
				// band of 25 frames shows the next progress image, and seekg shows for 126-150.
				if (count_seek_bar < 150) {
					count_seek_bar = count_seek_bar + 1;
				} else if (count_seek_bar >= 150) {
					count_seek_bar = 150;
				}

				if (count_seek_bar <= 25) {
					if (ChallengeModeMainSnow.seek1 != null) {
						canvas.drawBitmap(ChallengeModeMainSnow.seek1, getX() - getBitmap().getWidth() / 2, getY() - getBitmap().getHeight() / 2 - 10, null);
					}
				} else if (count_seek_bar <= 50) {
					if (ChallengeModeMainSnow.seek2 != null) {
						canvas.drawBitmap(ChallengeModeMainSnow.seek2, getX() - getBitmap().getWidth() / 2, getY() - getBitmap().getHeight() / 2 - 10, null);
					}
				} else if (count_seek_bar <= 75) {
					if (ChallengeModeMainSnow.seek3 != null) {
						canvas.drawBitmap(ChallengeModeMainSnow.seek3, getX() - getBitmap().getWidth() / 2, getY() - getBitmap().getHeight() / 2 - 10, null);
					}
				} else if (count_seek_bar <= 100) {
					if (ChallengeModeMainSnow.seek4 != null) {
						canvas.drawBitmap(ChallengeModeMainSnow.seek4, getX() - getBitmap().getWidth() / 2, getY() - getBitmap().getHeight() / 2 - 10, null);
					}
				} else if (count_seek_bar <= 125) {
					if (ChallengeModeMainSnow.seek5 != null) {
						canvas.drawBitmap(ChallengeModeMainSnow.seek5, getX() - getBitmap().getWidth() / 2, getY() - getBitmap().getHeight() / 2 - 10, null);
					}
				} else if (count_seek_bar <= 150) {
					if (ChallengeModeMainSnow.seekg != null) {
						canvas.drawBitmap(ChallengeModeMainSnow.seekg, getX() - getBitmap().getWidth() / 2, getY() - getBitmap().getHeight() / 2 - 10, null);
					}
				}

				// The counter reaches 149 once per run, because it is then forced to 150. The slot
				// holding the marker 25 hands its next slot's code to event_place, becomes 100,
				// and passes 25 to that next slot. Example: slots 25, 3 give event_place 3, which
				// selects the workshop.
				if (count_seek_bar == 149) {
					x_index++;
					seek_check = false;
					count_seek_bar = 150;
					if (event_place1 == 25) {
						event_place = event_place2;
						event_place1 = 100;
						event_place2 = 25;
					} else if (event_place2 == 25) {
						event_place = event_place3;
						event_place2 = 100;
						event_place3 = 25;
					} else if (event_place3 == 25) {
						event_place = event_place4;
						event_place3 = 100;
						event_place4 = 25;
					}
					// Exactly one task flag is set for codes 0-3; any other event_place value
					// leaves all four flags as they were.
					if (event_place == 1) {
						terminal_flg = true;
						fuel_flg = false;
						workshop_flg = false;
						runway_flg = false;
					} else if (event_place == 2) {
						fuel_flg = true;
						workshop_flg = false;
						terminal_flg = false;
						runway_flg = false;
					} else if (event_place == 3) {
						workshop_flg = true;
						fuel_flg = false;
						terminal_flg = false;
						runway_flg = false;
					} else if (event_place == 0) {
						workshop_flg = false;
						fuel_flg = false;
						terminal_flg = false;
						runway_flg = true;
					}
				}
			}
		}catch (Exception e){
		}
	}

	/**
	 * Moves the plane by one tick. Route following and the heading steps run only when the plane
	 * is neither landing nor taking off; the landing and take-off blocks follow.
	 */
	public void update(int screen_width ,int screen_height) {
		planespeed=gamespeed;


		// Elapsed time excludes the global pause total, so the countdown does not advance across
		// pauses.
		miliseconds = System.currentTimeMillis()-start-ChallengeModeMainSnow.pauseTime;
		seconds = (int) (miliseconds / 1000.0f);

		minutes = seconds/60;
		seconds = seconds % 60;

		// flgTimer stays true once set; draw shows the countdown from then on while the plane is
		// flying.
		if (seconds > 20){
			flgTimer = true;
		}

		if (!flgLandingMode && !flgtakeoffspeed ) {

		/*--------------------------------UPDATING MOVEMENT AND PATH CHECK --------------------------*/

			// Once the plane has reached its current target, move on to the next route point
			if(!(mX < Xf - planespeed || mX > Xf + planespeed || mY < Yf - planespeed || mY > Yf + planespeed)){
				// The target counts as reached when mX and mY are both within planespeed of it.
				// The next route point then becomes the target; when none remain, the route and
				// its path are cleared.
				if (x_index < routes.size()) {
					RouteNates epoint = routes.get(x_index);


					if (epoint != null) {
						Xf = epoint.posX;
						Yf = epoint.posY;
						flgdelta = true;


						// n lags x_index by one, so the drawn path starts from the point most
						// recently taken as a target.
						if (x_index > 0) {
							n++;
						}

						x_index++;
					}
				} else {
					// x_index is not reset here, so points added later are read only from index
					// x_index onward.
					mPath.reset();
					routes.clear();
					flgNotMOVE_ON_LINE = true;
					setTouched(false);
					n = 0;
				}
			}

			// Recomputed only when a new target is set. Keeping the previous angle in old_angle
			// and setting cal_new_angle lets draw animate the turn.
			if (flgdelta) {
				old_angle = angle;

				cal_new_angle = true;
				deltaX = Xf -mX;
				deltaY = Yf -mY;
				degree = Math.atan2(deltaY, deltaX);
				// Converts radians to degrees with 3.14 as the divisor, then shifts negative
				// results into 0-360; for example, atan2 of (-1, 0) gives about -90.05, which
				// becomes about 269.95.
				angle = degree * 180 / 3.14 ;

				if (angle < 0) {
					angle = angle + 360;
				}

				flgdelta = false;
			}



			// In every sign branch below, the net step is mY += sin(degree)*planespeed and mX +=
			// cos(degree)*planespeed, so each tick moves planespeed pixels along the heading.
			if (flgangle_calculated) {

				if (deltaX >= 0 ) {
					float baki;
					if (deltaY > 0) {


						float di = (float) Math.sin(degree);

						di = (float) (di * planespeed);

						baki = mY;

						mY = mY + di;

						setY(mY);

					} else {
						float di = (float) (Math.sin(degree) * -1);
						di = (float) (di * planespeed);
						baki = mY;
						mY = mY - di;
						setY(mY);

					}

					float dj = (float) Math.cos(degree);
					dj = (float) (dj * planespeed);
				  	float bakj = mX;
					mX = mX + dj;
					setX(mX);

					// The heading is taken again from the step just made, so angle matches the
					// actual motion.
					degree = Math.atan2(mY - baki, mX - bakj);
					angle = degree * 180 / 3.14;
					if (angle < 0) {
						angle = angle + 360;
					}
				}
				else if (deltaX < 0) {
					float baki;
					if (deltaY > 0) {


						float di = (float) Math.sin(degree);

						di = (float) (di * planespeed);

						baki = mY;
						mY = mY + di;
						setY(mY);

					} else {
						float di = (float) (Math.sin(degree) * -1);
						di = (float) (di * planespeed);
						baki = mY;
						mY = mY - di;
						setY(mY);
					}


					float dj = (float) Math.cos(degree);
					dj = (float) (dj * planespeed);

					float bakj = mX;
					// Subtracting the negated step equals adding it, the same step as in the
					// deltaX >= 0 branch.
					mX = mX - (-1 * dj);
					setX(mX);
					degree = Math.atan2(mY - baki, mX - bakj);
					angle = degree * 180 / 3.14;
					if (angle < 0) {
						angle = angle + 360;
					}
				}
			}


			// On the surface, leaving the play area sends the plane toward a new random target on
			// the opposite side. flgdelta recomputes the heading next tick, and linedrawing hides
			// the route.
			if (flgOnSurface && !flag_take_off) {

				if (x < 0) {
					Xf = screen_width;
					Yf = rand.nextInt(320);


					flgdelta = true;
					linedrawing = true;
				}

				if (x > screen_width) {
					Xf = 0;
					Yf = rand.nextInt(320);
					flgdelta = true;
					linedrawing = true;
				}


				// Below 34% of the screen height, the plane is sent back toward y = 10 unless it
				// has been picked to land or has landed.
				if (y >= (int)(0.34 * Options.screen_height) && !Picked_land && !Landed_flag) {
					Xf = rand2.nextInt(screen_width);
					Yf = 10;
					flgdelta = true;
					linedrawing = true;
				}
				if (y <= 0) {
					Xf = rand.nextInt(500);
					Yf = 320;
					flgdelta = true;
					linedrawing = true;
				}

			}
		}



		if (flgLandingMode) {
			if (PlaneType == YELLOW_PLANE || flglandOnYellowZone ) {

				mY = getY() + speed.getYv() * speed.getyDirection()*2;    //increase speed where the plane falls to earth
				setY(mY);
				flgFlying = false;
				// flgLandCount limits the score to one point per landing, even though this block
				// runs on every tick.
				if (flgLandCount) {
					flgLandCount = false;
					scorecount = scorecount + 1;
				}
			}
		}

		if (flgtakeoffspeed) {
			if (PlaneType == YELLOW_PLANE){
				// Routes are cleared on every take-off tick. Above the up line the plane climbs by
				// gamespeed; below it, by twice its vertical speed.
				if(mY <= up){
				routes.clear();
				mPath.reset();
				mY = (float) (getY() - gamespeed*speed.getyDirection());
				setY(mY);
				}else {
					routes.clear();
					mPath.reset();
					mY = getY() - speed.getYv() * speed.getyDirection() * 2;
					setY(mY);
				}
			}
		}
	}


	/*
	 * Arrival notification, alternating between the small and large icon
	 */

   	public void draw_Notification(Canvas cnv ,Bitmap arrivalsmall ,Bitmap  arrivallarge) {

		// Frame 15 falls in the small-icon band, so the small icon shows for 16 frames and the
		// large one for 15 (frames 16-30); frame 31 resets the counter without drawing.
		if (notifyFrame >= 0 && notifyFrame <= 15 ) {
			if (arrivalsmall != null) {

				cnv.drawBitmap(arrivalsmall, Arrivalx - arrivalsmall.getWidth()/2, Arrivaly - arrivalsmall.getHeight()/2, null);
			}
			notifyFrame = notifyFrame +1;
		}
		else if (notifyFrame >= 15 && notifyFrame <= 30 ) {
			if (arrivallarge != null) {

				cnv.drawBitmap(arrivallarge, Arrivalx - arrivallarge.getWidth()/2, Arrivaly - arrivallarge.getHeight()/2, null);
			}
			notifyFrame = notifyFrame +1;
		}
		 else {
			notifyFrame = 0;
		}

	}

	public void handleActionDown(int eventX , int eventY) {
		// The hit box is the unrotated bitmap centred on x/y, widened by 10 pixels on every side;
		// a press outside it clears touched.
		if( (eventX >= (x - bitmap.getWidth()/2 - 10)) && (eventX <= (x + bitmap.getWidth()/2 + 10))){
			if(eventY >= ((y - bitmap.getHeight()/2) - 10) && (eventY <= ((y + bitmap.getHeight()/2) + 10))){
				setTouched(true);
			}
			else {
				setTouched(false);
			}
		}
		else {
			setTouched(false);
		}
	}

}
