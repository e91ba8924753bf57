/*
 * Simulates and draws one plane on a runway-control game screen: it flies along a touch-drawn
 * route, turns its drawn heading gradually toward each new target, then rolls along the ground in
 * landing mode or climbs in takeoff mode. update() moves the plane, advances through the
 * RouteNates list and recomputes the heading, while draw() renders the rotated bitmap, the dashed
 * remaining route, a countdown, a service sign and a progress bar using bitmaps from
 * CashModeMainMap5. The constructor randomly orders up to three service stops (terminal, fuel,
 * workshop) that always end with the runway, and draw() steps through that order each time the
 * progress bar fills. State is shared mainly through public fields and flags set by the calling
 * game screen.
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

public class PlaneClassCashModeMap5 {

	private Bitmap bitmap; // the plane image
	private Bitmap bitmap2; // the second animation frame
	private float x; // the X coordinate
	private float y; // the Y coordinate
	private boolean touched; // if the plane is touched/picked up
	private Speed speed; // the speed with it's x and y components
	/**
	 * Current position used by the movement math; update() copies it into x and y through the
	 * setters, so both pairs stay equal after each move.
	 */
	public float mX;
	public float mY;
	/**
	 * Current target point; update() replaces it with the next route point once the plane is
	 * within planespeed of it on both axes.
	 */
	public float Xf;
	public float Yf;
	public int PlaneType;
	/**
	 * Index of the next route point to become the target; it is also incremented when the service
	 * progress bar completes.
	 */
	public int x_index;
	public int scale_counter;
	public boolean flgLandingMode;
	public boolean flgGoforLand;
	public boolean flgdraged;
	public boolean flgdelta;
	public boolean flgNotLanding;
	public boolean flgOnSurface;
	public boolean flgNotMOVE_ON_LINE;
	public boolean flgWarning;
	public boolean flgcrash;
	/**
	 * Shared by every plane instance; update() copies it into planespeed each frame, so changing
	 * it alters the speed of all planes at once.
	 */
	public static double gamespeed =2.0;

	/**
	 * Quadrants of the target heading (angle_quad) and of the drawn heading (old_angle_quad);
	 * draw() compares them to choose the turn direction.
	 */
	private int angle_quad = 2;
	private int old_angle_quad = 0;
	private double old_angle = 0;

	public boolean flgangle_calculated = true;

	public int wrongpath_counter = 0;

	boolean update_flag = false;
	boolean Landed_flag = false;
	boolean linedrawing = true;
	boolean flag_take_off = false;
	boolean flg_draw_runway_sign = false;
	boolean flg_draw_fuel_sign = false;
	boolean flg_draw_work_sign = false;
	boolean flg_draw_terminal_sign = false;
	boolean seekbar = false;
	boolean seek_check = false;
	/**
	 * Frame counter for the service progress bar; it rises by one per draw() while seekbar is set
	 * and stops at 150.
	 */
	int count_seek_bar = 1;
	int counter1 = 0;

	long miliseconds = 0;
	/**
	 * Set when the plane is created, so the countdown measures time since creation minus the
	 * game's total paused time.
	 */
	long start = System.currentTimeMillis();
	int minutes, seconds;
	long endpause;
	long startpause;
	long pauseTime = 0;
	/**
	 * Number shown above the plane; it starts at 30 and is overwritten with 31 minus the elapsed
	 * seconds for seconds 21 to 31.
	 */
	int displayseconds = 30;
	public int points_index;
	public float upX, upY;
	public double deltaX;
	public double deltaY;
	public PlaneClassCashModeMap5 warningObject;
	public int[][] points;
	public double planespeed;
	public float referenceMoveX, referenceMoveY;
	public String name;
	public boolean flgDrawLine;
	Path mPath;
	Paint mPaint;
	DashPathEffect dashPath;

	public double angle = 0; // heading in degrees

	public boolean plane_state = true;

	public boolean Picked_land = false;

	int time = 300;
	public String msg = " ";
	public int msgcounter = 0;

	public double prevangle = 0;

	public boolean flgpathmsg = false;
	public boolean flglandmsg = false;
	public boolean flgmissedmsg = false;

	public boolean flglandOnYellowZone = false;
	public boolean flglandOnRedZone = false;

	public boolean workshop_flg = false;
	public boolean fuel_flg = false;
	public boolean terminal_flg = false;
	public boolean runway_flg = false;
	public boolean rightside = false;
	public boolean flgYrun = false;

	public boolean flg_runway1 = false;
	public boolean flg_terminal1 = false;
	public boolean flg_terminal2 = false;
	public boolean flg_terminal3 = false;
	
	public boolean takeoff = false;
	boolean flgtakeoffspeed = false;
	public boolean flg_fuel1 = false;
	public boolean flg_fuel2 = false;
	public boolean flg_work_shop1 = false;
	public boolean flg_work_shop2 = false;
	

	public boolean flag_landing2 = false;
	Random rand, rand2;
	Random rand4 = new Random();
	/**
	 * Slots holding the order of service stops: 1 terminal, 2 fuel, 3 workshop, 0 runway. Unused
	 * slots keep 50; during play a slot holding 25 marks the current position and a finished slot
	 * becomes 100.
	 */
	int event_place1 = 50;
	int event_place2 = 50;
	int event_place3 = 50;
	int event_place4 = 50;
	/**
	 * The stop chosen when the progress bar completes; draw() turns it into one of the four *_flg
	 * flags.
	 */
	int event_place = 20;
	int random_event = 40;
	int count = 0;
	int check = 60;

	public boolean flgTouchEnable = true;
	private int current_lineX = 0;
	private int current_lineY = 0;
	boolean crashed;
	int Arrivalx = 0;
	int Arrivaly = 0;
	public Paint bitmapPaint;
	public Paint tPaint;
	public Paint timePaint;
	/**
	 * Index of the first route point still drawn; it lags x_index so the dashed line starts at the
	 * point the plane is heading to.
	 */
	public int n = 0;
	private float notificationFrame = 0;
	public ArrayList<RouteNates> routes;
	boolean flgTimer, flgPause;
	int bitmapCounter;
	/**
	 * Static fields are computed once when the class is loaded, from the Options screen size at
	 * that moment.
	 */
	static int d = (int) (0.85 * Options.screen_width);
	static int dLeft = (int) (0.15 * Options.screen_width);
	static int up = (int) (0.05 * Options.screen_height);
	static int resX = (int) (0.7 * Options.screen_width);
	static int resXLeft = (int) (0.3 * Options.screen_width);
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
	static public float interpolation;
	public static final int RED_PLANE = 1;
	public static final int RED_PLANE2 = 2;
	public static final int RED_PLANE3 = 3;
	public static final int RED_PLANE4 = 4;

	public PlaneClassCashModeMap5(Bitmap bitmap, Bitmap bitmap2, float x, float y,
			float mXf, float mYf, int parmplaneType) {
		this.bitmap = bitmap;
		this.bitmap2 = bitmap2;
		speed = new Speed(2f, 2f);
		this.x = x;
		this.y = y;
		mX = x;
		mY = y;
		Xf = mXf;
		Yf = mYf;

		PlaneType = parmplaneType;
		x_index = 0;
		notificationFrame = 0;
		scale_counter = 0;
		rand4 = new Random();
		flgLandingMode = false;
		flgGoforLand = false;
		flgdraged = true;
		flgdelta = true;
		flgNotLanding = true;
		flgOnSurface = false;
		flgNotMOVE_ON_LINE = true;
		flgWarning = false;
		flgcrash = false;
		mat = new Matrix();
		mPath = new Path();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(0xFFFFFFFF);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.BUTT);
		mPaint.setStrokeJoin(Paint.Join.MITER);
		dashPath = new DashPathEffect(new float[] { 20, 5 }, 1);
		mPaint.setPathEffect(dashPath);

		bitmapPaint = new Paint();
		tPaint = new Paint();
		tPaint.setColor(0xFFFF0000);
		tPaint.setAntiAlias(true);
		tPaint.setFakeBoldText(true);
		tPaint.setTextSize(15);
		timePaint = new Paint();
		timePaint.setColor(0xFFFFFFFF);
		timePaint.setAntiAlias(true);
		timePaint.setFakeBoldText(true);
		timePaint.setTextSize(20);
		routes = new ArrayList<RouteNates>();
		rand = new Random();
		rand2 = new Random();
		msg = " ";

		// pick the order of the stops (terminal, fuel, workshop), ending on the runway (0)
		while (check != 0 && count != 4) {
			// check takes every draw, so a draw of 0 that is accepted ends the loop after being
			// stored. Example: draws 2, 2, 3, 0 give slots 2, 3, 0, 50; the repeated 2 is rejected
			// because it matches event_place1.
			random_event = rand4.nextInt(4);
			check = random_event;
			if (random_event != event_place1 && random_event != event_place2
					&& random_event != event_place3
					&& random_event != event_place4) {
				if (count == 0) {
					// The runway may not come first, so a first draw of 0 is replaced by a nonzero
					// stop followed directly by the runway, and the loop ends because check is 0.
					if (random_event == 0) {
						int frst_event = 0;
						while (frst_event != 1) {
							int rand = rand4.nextInt(4);
							if (rand != 0) {
								event_place1 = rand;
								event_place2 = 0;
								frst_event++;
							}
						}
					} else {
						event_place1 = random_event;
					}
					count++;
				} else if (count == 1) {
					event_place2 = random_event;
					count++;
				} else if (count == 2) {
					event_place3 = random_event;
					count++;
				} else if (count == 3) {
					// By the fourth slot the three nonzero stops are used up, so the runway is
					// stored directly and check is forced to 0.
					event_place4 = 0;
					check = 0;
					count++;
				}
			}
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap image, Bitmap image1) {
		this.bitmap = image;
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

	public void setAngle(double d) {
		this.angle = d;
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

	Matrix mat;
	boolean flgFlying = true;
	
	public void draw(Canvas canvas) {
		try{
		
		// The countdown appears once update() has seen more than 20 elapsed seconds. Example: at
		// 25 seconds it shows 6, and past 31 seconds it keeps showing 0 because no branch matches.
		if (flgFlying && flgTimer) {
			if (seconds == 21){
				displayseconds = 10;
			} else if (seconds == 22)
				displayseconds = 9;
			else if (seconds == 23)
				displayseconds = 8;
			else if (seconds == 24)
				displayseconds = 7;
			else if (seconds == 25)
				displayseconds = 6;
			else if (seconds == 26)
				displayseconds = 5;
			else if (seconds == 27)
				displayseconds = 4;
			else if (seconds == 28)
				displayseconds = 3;
			else if (seconds == 29)
				displayseconds = 2;
			else if (seconds == 30)
				displayseconds = 1;
			else if (seconds == 31)
				displayseconds = 0;	
			canvas.drawText("" + displayseconds, getX(), getY() - getBitmap().getHeight() / 2,timePaint);
			// The frame counter advances only while the countdown is shown, so until then only the
			// first bitmap is drawn.
			bitmapCounter++;
		}
		// The path drawn here was built on the previous call; it is then rebuilt from the plane
		// through the route points from index n onward.
		if (!linedrawing) {
			canvas.drawPath(mPath, mPaint);
			if (!routes.isEmpty()) {
				mPath.reset();
				mPath.moveTo(mX, mY);
				float linex = mX;
				float liney = mY;

				if (routes != null) {
					for (int i = n; i < routes.size(); i++) {
						try {
							RouteNates points = (RouteNates) routes.get(i);
							if (points != null) {
								current_lineX = points.posX;
								current_lineY = points.posY;
								// Each point acts as a quadratic control point and the curve ends
								// at the midpoint, which smooths the corners. Example: from (0,0)
								// through (10,0) and (10,10), the curve goes to (5,0) and then to
								// (10,5).
								mPath.quadTo(linex, liney,
										(current_lineX + linex) / 2,
										(current_lineY + liney) / 2);
								linex = current_lineX;
								liney = current_lineY;
							}
						} catch (IndexOutOfBoundsException e) {

						}
					}
				}
			}
		}
		if (!flgLandingMode) {
			mat = new Matrix();
			if (flgDrawLine)
				mPaint.setStrokeWidth(0);

			// Headings are kept in 0..360 so that the quadrant tests below apply.
			if (angle < 0)
				angle = angle + 360;

			// Quadrants split at whole degrees, so a value such as 90.5 matches no range and
			// leaves the previous quadrant in place.
			if (old_angle >= 0 && old_angle <= 90)
				old_angle_quad = 1;
			else if (old_angle >= 91 && old_angle <= 180)
				old_angle_quad = 2;
			else if (old_angle >= 181 && old_angle <= 270)
				old_angle_quad = 3;
			else if (old_angle >= 271 && old_angle <= 360)
				old_angle_quad = 4;

			if (angle >= 0 && angle <= 90)
				angle_quad = 1;
			else if (angle >= 91 && angle <= 180)
				angle_quad = 2;
			else if (angle >= 181 && angle <= 270)
				angle_quad = 3;
			else if (angle >= 271 && angle <= 360)
				angle_quad = 4;

			// turn the drawn heading step by step towards the target angle
			if (old_angle_quad == angle_quad && old_angle_quad != 0) {
				// Within 10 degrees the drawn heading snaps to the target and turning stops;
				// otherwise it moves 5 degrees per frame toward it.
				if (old_angle > angle - 10 && old_angle < angle + 10) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else if (angle > old_angle)
					old_angle = old_angle + 5;
				else if (angle < old_angle)
					old_angle = old_angle - 5;
			} else if (old_angle_quad == 1 && angle_quad == 2
					|| old_angle_quad == 1 && angle_quad == 3
					|| old_angle_quad == 2 && angle_quad == 3
					|| old_angle_quad == 3 && angle_quad == 4
					|| old_angle_quad == 2 && angle_quad == 4)
			{
				// These quadrant pairs always turn by increasing the angle; the next block handles
				// the pairs that turn by decreasing it.
				if (old_angle > angle - 10 && old_angle < angle + 10) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else
					old_angle = old_angle + 5;
			} else if (old_angle_quad == 2 && angle_quad == 1
					|| old_angle_quad == 3 && angle_quad == 1
					|| old_angle_quad == 3 && angle_quad == 2
					|| old_angle_quad == 4 && angle_quad == 3
					|| old_angle_quad == 4 && angle_quad == 2) {
				if (old_angle > angle - 10 && old_angle < angle + 10) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else
					old_angle = old_angle - 5;
			} else if (old_angle_quad == 1 && angle_quad == 4) {
				// Crossing from quadrant 1 into 4 wraps through 0. Example: old 0, target 350
				// gives 360, then 355, which lands in quadrant 4 and snaps to 350 on the next
				// frame.
				if (old_angle < 2)
					old_angle = 360;
				if (old_angle > angle - 10 && old_angle < angle + 10) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else
					old_angle = old_angle - 5;
			} else if (old_angle_quad == 4 && angle_quad == 1) {
				// Same wrap in the other direction: just below 360 restarts at 0 and then climbs
				// toward the quadrant 1 target.
				if (old_angle > 358)
					old_angle = 0;
				if (old_angle > angle - 10 && old_angle < angle + 10) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else
					old_angle = old_angle + 5;
			}
			// While a turn is in progress the bitmap rotates by the gradually changing drawn
			// heading; after the snap it uses the target heading itself.
			if (cal_new_angle)
				mat.postRotate((float) old_angle, mX, mY);
			else
				mat.postRotate((float) angle, mX, mY);
			if (flgFlying)
			{
				// Alternates the two animation frames: counts 0 to 10 show bitmap, 11 to 20 show
				// bitmap2, and 21 resets the counter.
				if(bitmapCounter >= 0 && bitmapCounter <= 10 )	
				{
					Bitmap theBitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), mat, true);
					if (theBitmap != null) {
						canvas.drawBitmap(theBitmap,
											x - theBitmap.getWidth() / 2,
											y -theBitmap.getHeight() / 2, 
											bitmapPaint);
					}
				}
				else if(bitmapCounter > 10 && bitmapCounter <=20)
				{
					Bitmap theBitmap = Bitmap.createBitmap(bitmap2, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), mat, true);
					if (theBitmap != null) {
						canvas.drawBitmap(theBitmap,
											x - theBitmap.getWidth() / 2,
											y -theBitmap.getHeight() / 2, 
											bitmapPaint);
					}
				}
				else
					{
						bitmapCounter = 0;
					}
			}
			else {
				Bitmap theBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), mat, true);
				if (theBitmap != null) {
					canvas.drawBitmap(theBitmap,
							x - theBitmap.getWidth() / 2,
							y	- theBitmap.getHeight() / 2, 
							bitmapPaint);

				}
			}
		} else {

			mat = new Matrix();
			// On the ground the sprite is not turned gradually; it faces 180 degrees when rolling
			// from the right side and 0 otherwise, matching the movement in update().
			if (PlaneType == RED_PLANE || PlaneType == RED_PLANE2
					|| PlaneType == RED_PLANE3 || PlaneType == RED_PLANE4||flglandOnYellowZone) {
				if (rightside == true) {
					mat.setRotate(180f);
					angle = 180.0d;
				} else {
					mat.setRotate(0f);
					angle = 0.0d;
				}
			}

			if (PlaneType == RED_PLANE || PlaneType == RED_PLANE2
					|| PlaneType == RED_PLANE3 || PlaneType == RED_PLANE4) {
				if (scale_counter >= 0 && scale_counter < 15
						|| scale_counter >= 15 && scale_counter < 30
						|| scale_counter < 30 || scale_counter >= 45) {
				}
				scale_counter++;
			}

			Bitmap theBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), mat, true);
			if (theBitmap != null) {
				canvas.drawBitmap(theBitmap,
						x - theBitmap.getWidth() / 2,
						y - theBitmap.getHeight() / 2, 
						bitmapPaint);

			}
		}

		// At most one service sign is drawn 20 pixels right of the plane; when several flags are
		// set, fuel wins, then terminal, workshop and runway.
		if (!crashed) {
			if (!flag_take_off) {
				if (flg_draw_fuel_sign) {
					if (CashModeMainMap5.fuel_b != null) {
						canvas.drawBitmap(CashModeMainMap5.fuel_b,
								getX() + 20, getY(),null);
					}
				} else if (flg_draw_terminal_sign) {
					if (CashModeMainMap5.terminal_b != null) {
						canvas.drawBitmap(CashModeMainMap5.terminal_b,
								getX() + 20, getY(),null);
					}
				} else if (flg_draw_work_sign) {
					if (CashModeMainMap5.workshop_b != null) {
						canvas.drawBitmap(CashModeMainMap5.workshop_b,
								getX() + 20, getY(),null);
					}
				} else if (flg_draw_runway_sign) {
					if (CashModeMainMap5.runway_b != null) {
						canvas.drawBitmap(CashModeMainMap5.runway_b,
								getX() + 20, getY(),null);
					}
				}
			}
		}

		if(seekbar){
		// Every 25 frames the bar switches to the next image, from seek1 through seek5, and then
		// stays on seekg once the count reaches 150.
		if (count_seek_bar < 150) {
			count_seek_bar = count_seek_bar + 1;
		} else {
			count_seek_bar = 150;
		}
		if (count_seek_bar <= 25 ) {
				
				if (CashModeMainMap5.seek1 != null) {
			
				canvas.drawBitmap(CashModeMainMap5.seek1, getX() + 20,getY(), null);
				}
		} 
		else if (count_seek_bar <= 50 ) {
					if (CashModeMainMap5.seek2 != null)
					{
					canvas.drawBitmap(CashModeMainMap5.seek2, getX() + 20,getY(), null);
					}
			} 
		else if (count_seek_bar <= 75 ) {
		
					if (CashModeMainMap5.seek3 != null) {
				
					canvas.drawBitmap(CashModeMainMap5.seek3, getX() + 20,getY(), null);
					}
			} 
		else if (count_seek_bar <= 100) {
		 
				if (CashModeMainMap5.seek4 != null) {
			
			canvas.drawBitmap(CashModeMainMap5.seek4, getX() + 20,getY(), null);
				}
		} 
		else if (count_seek_bar <= 125 ) {
		 
				if (CashModeMainMap5.seek5 != null) {
			
			canvas.drawBitmap(CashModeMainMap5.seek5, getX() + 20,getY(), null);
				}
		} 
		else if (count_seek_bar <= 150) {
				if (CashModeMainMap5.seekg != null) {
			canvas.drawBitmap(CashModeMainMap5.seekg, getX() + 20, getY(), null);
				}
		}
		// The count passes 149 only once per run of the bar because it is set to 150 right here,
		// so the next stop is chosen a single time.
		if (count_seek_bar == 149) {
			x_index++;
			seek_check = false;
			count_seek_bar = 150;
			// move on to the next stop in the order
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

			// Exactly one of the four destination flags is set, so the stops are mutually
			// exclusive; any other value leaves the flags unchanged.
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
		}catch(Exception e){}
	}

	private boolean cal_new_angle;
	private double degree;

	public void update(int screen_width, int screen_height) {
		
		planespeed = gamespeed;
		
		// Elapsed time excludes the game's accumulated pause time, so the countdown does not run
		// while the game is paused.
		miliseconds = System.currentTimeMillis() - start - CashModeMainMap5.pauseTime;
		seconds = (int) (miliseconds / 1000f);
		minutes = seconds / 60;
		seconds %= 60;
		// Only the flag assignment depends on this test; the movement block below runs on every
		// update.
		if (seconds > 20)
			flgTimer = true;
			if (!(flgLandingMode)&& !flgtakeoffspeed) {

					// Arrival is tested with a square window of plus or minus planespeed around
					// the target; outside it the plane keeps its current target.
					if (mX < Xf - planespeed || mX > Xf + planespeed
							|| mY < Yf - planespeed || mY > Yf + planespeed) {

					} else {

						if (x_index < routes.size()) {
							RouteNates epoint = (RouteNates) routes.get(x_index);

							if (epoint != null) {
								Xf = epoint.posX;
								Yf = epoint.posY;
								flgdelta = true;
								
								// n trails x_index by one, so the drawn route always begins at the
								// point now being flown to.
								if (x_index > 0)
								{
									n++;
								}
								x_index++;

							}

						} else {
							// With no route points left, the route and its drawn path are
							// discarded and touch selection is released; the plane keeps flying
							// toward the last target.
							mPath.reset();
							routes.clear();
							flgNotMOVE_ON_LINE = true;
							setTouched(false);
							n = 0;
						}

					}
				// On a new target the current heading becomes the starting point of the gradual
				// turn in draw(), and the target heading is derived from atan2 of the offset.
				if (flgdelta) {
					old_angle = angle;

					cal_new_angle = true;
					deltaX = Xf - mX;
					deltaY = Yf - mY;
					degree = Math.atan2(deltaY, deltaX);
					angle = (180 * degree) / 3.14;
					if (angle < 0)
						angle = angle + 360;

					flgdelta = false;
				}

				// Each branch reduces to adding cos(degree) times planespeed to mX and sin(degree)
				// times planespeed to mY. Example: a target 3 right and 4 down at speed 2 moves
				// the plane by (1.2, 1.6).
				if (flgangle_calculated) {
					float Yi, Xi;
					{if (deltaX >= 0) {
						if (deltaY > 0) {
							float d2 = (float) Math.sin(degree);
							d2 = (float) (d2 * planespeed);
							Yi = mY;
							mY = (float) (mY + d2);
							setY(mY);
						} else {
							float d2 = (float) (Math.sin(degree) * -1);
							d2 = (float) (d2 * planespeed);
							Yi = mY;
							mY = (float) (mY - d2);
							setY(mY);
						}
						{
							float d1 = (float) Math.cos(degree);
							d1 = (float) (d1 * planespeed);
							Xi = mX;
							mX = (float) (mX + d1);
							setX(mX);

						}
						// The heading is recomputed from the step just taken, so it follows the
						// actual movement.
						degree = Math.atan2(mY - Yi, mX - Xi);
						angle = (180 * degree) / 3.14;
						if (angle < 0)
							angle = angle + 360;
					} else if (deltaX < 0) {
						if (deltaY > 0) {
							float d2 = (float) Math.sin(degree);
							d2 = (float) (d2 * planespeed);
							Yi = mY;
							mY = (float) (mY + d2);
							setY(mY);
						} else {
							float d2 = (float) (Math.sin(degree) * -1);
							d2 = (float) (d2 * planespeed);
							Yi = mY;
							mY = (float) (mY - d2);
							setY(mY);
						}
						{
							float d1 = (float) Math.cos(degree);
							d1 = (float) (d1 * planespeed);
							Xi = mX;
							mX = (float) (mX - -1 * d1);
							setX(mX);

						}
						degree = Math.atan2(mY - Yi, mX - Xi);
						angle = (180 * degree) / 3.14;
						if (angle < 0)
							angle = angle + 360;
					}

					}
					}

				// While flgOnSurface is set and the plane is not taking off, new targets keep a
				// right-side plane in the strip beyond d and a left-side plane in the strip before
				// dLeft; running off any edge sends it back toward the screen.
				if (flgOnSurface) {

					if (rightside == true && flag_take_off == false)
					{
						// This test runs every update, so while the plane is short of the strip
						// the target is reset with a new random height each frame.
						if (x < d && Picked_land == false
								&& !Landed_flag) {
							Xf = screen_width;
							Yf = rand.nextInt(320);
							flgdelta = true;
							linedrawing = true;

						}

						if (x > screen_width && Picked_land == false) {
							Xf = 0;
							Yf = rand.nextInt(320);
							flgdelta = true;
							linedrawing = true;

						}

						if (y >= screen_height) {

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
					}else if (rightside == false && flag_take_off == false) 
					{
						if (x > dLeft && Picked_land == false
								&& !Landed_flag) {
							Xf = 0;
							Yf = rand.nextInt(320);
							flgdelta = true;
							linedrawing = true;

						}

						if (x < 0 && Picked_land == false) {
							Xf = 50;
							Yf = rand.nextInt(320);
							flgdelta = true;
							linedrawing = true;

						}

						if (y >= screen_height) {

							Xf = 50;
							Yf = 10;
							flgdelta = true;
							linedrawing = true;
						}
						if (y <= 0) {

							Xf = 50;
							Yf = rand.nextInt(150) + 150;
							flgdelta = true;
							linedrawing = true;
						}

					}
				}
			}

			// ********1st click landing*****************//
			if (flgLandingMode == true) {
				// The landing roll moves only along X at twice the speed's X component, leftward
				// for right-side planes; clearing flgFlying freezes the animation frames and hides
				// the countdown.
				if (PlaneType == RED_PLANE || PlaneType == RED_PLANE2
						|| PlaneType == RED_PLANE3 || PlaneType == RED_PLANE4||flglandOnYellowZone) {
					if (rightside == true) {
						mX = getX() - speed.getXv()
								* speed.getxDirection() * 2;
						setX(mX);
						flgFlying = false;
					} else {
						mX = getX() + speed.getXv()
								* speed.getxDirection() * 2;
						setX(mX);
						flgFlying = false;
					}
				}

			}

			if (flgtakeoffspeed == true) {
				if (PlaneType == RED_PLANE || PlaneType == RED_PLANE2
						|| PlaneType == RED_PLANE3 || PlaneType == RED_PLANE4) {
					// The climb clears any route each frame; above the top margin up the plane
					// moves by gamespeed, and below it by twice the speed's Y component.
					if (mY <= up)
					{
						routes.clear();
						mPath.reset();
						mY = (float) (getY() - gamespeed * speed.getyDirection());
						setY(mY);
					} else
					{
						routes.clear();
						mPath.reset();
						mY = getY() - speed.getYv() * speed.getyDirection() * 2;
						setY(mY);
					}
					}
			}
	}

	public void draw_Notification(Canvas cnv, Bitmap BitArrivalSmall,
			Bitmap BitArrivalLarge) {
		// The frame counter cycles through 31 values: frames 0 to 15 show the small bitmap, 16 to
		// 30 the large one, and the next call resets it to 0 without drawing.
		if (notificationFrame >= 0 && notificationFrame <= 15) {
			if (BitArrivalSmall != null) {
				cnv.drawBitmap(BitArrivalSmall, Arrivalx
						- BitArrivalSmall.getWidth() / 2, Arrivaly
						- BitArrivalSmall.getHeight() / 2, null);
			}
			notificationFrame++;
		} else if (notificationFrame >= 15 && notificationFrame <= 30) {
			if (BitArrivalLarge != null) {
				cnv.drawBitmap(BitArrivalLarge, Arrivalx
						- BitArrivalLarge.getWidth() / 2, Arrivaly
						- BitArrivalLarge.getHeight() / 2, null);
			}
			notificationFrame++;

		} else
			notificationFrame = 0;
	}

	/** Marks the plane as touched when the touch point falls on its bitmap. */

	public void handleActionDown(int eventX, int eventY) {
		// The hit box is the bitmap's size centred on the plane plus a 10 pixel margin on each
		// side. Example: a 40 by 40 bitmap at (100,100) accepts X and Y from 70 to 130.
		if (eventX >= (0 + getX() - bitmap.getWidth() / 2 - 10)
				&& eventX <= (getX() + bitmap.getWidth() / 2 + 10)) {

			if (eventY >= (getY() - bitmap.getHeight() / 2 - 10)
					&& eventY <= (getY() + bitmap.getHeight() / 2 + 10)) {
				setTouched(true);
			} else {
				setTouched(false);
			}
		} else {
			setTouched(false);
		}

	}
}
