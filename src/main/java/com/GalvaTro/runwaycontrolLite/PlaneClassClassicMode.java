/*
 * Models one plane in the classic game mode. update() advances the plane toward a target point,
 * takes targets in turn from the routes list, and handles landing and take-off motion. draw()
 * renders the rotated sprite, the route line, a countdown, event signs and a progress bar on a
 * Canvas. The two share state through fields: update() sets angle and flags a new heading, then
 * draw() turns the displayed sprite toward it five degrees per call and sets flgangle_calculated,
 * the flag that gates update()'s movement. The constructor picks a random order of events that the
 * progress bar later hands out one at a time.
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

public class PlaneClassClassicMode {

	/**
	 * First flight frame; also the only frame drawn when not flying or in landing mode, and the
	 * size source for hit tests and edge checks.
	 */
	private Bitmap bitmap;
	/**
	 * Second flight frame, shown in the second half of each bitmapCounter cycle; it is cropped to
	 * the first frame's width and height.
	 */
	private Bitmap bitmap2;
	/**
	 * Drawing position; update() keeps it equal to mX/mY through setX/setY.
	 */
	private float x;
	private float y;
	private boolean touched;
	private Speed speed;
	/**
	 * Working position that update() steps toward Xf/Yf, and that draw() uses as rotation pivot
	 * and route start.
	 */
	public float mX;
	public float mY;
	/**
	 * Current target point; reaching it pulls the next route point from routes.
	 */
	public float Xf;
	public float Yf;
	boolean yellowmark = false;
	/**
	 * Animation counter: 0 to 10 shows the first frame, 11 to 20 the second, and 21 resets to 0
	 * without drawing.
	 */
	int bitmapCounter;
	public double deltaX;
	public double deltaY;
	boolean update_flag = false;
	boolean Landed_flag = false;
	public String name;
	/**
	 * When false, draw() renders the route line; update() sets it true whenever an edge check
	 * redirects the plane.
	 */
	boolean linedrawing = true;
	public float upX;
	public float upY;
	public int[][] points;
	public int points_index;
	public float referenceMoveX;
	public float referenceMoveY;
	boolean flag_take_off = false;
	
	boolean flg_draw_runway_sign = false;
	boolean flg_draw_fuel_sign = false;
	boolean flg_draw_work_sign = false;
	boolean flg_draw_terminal_sign = false;
	boolean seekbar = false;
	boolean seek_check = false;
	/**
	 * Progress bar step, advanced once per draw() while seekbar is set and held at 150; reaching
	 * 149 hands out the next event.
	 */
	int count_seek_bar = 1;
	int counter1 = 0;
	boolean crashed;
	public PlaneClassClassicMode warningObject;
	public static final int YELLOW_PLANE = 1;

	public int PlaneType;
	public int wrongpath_counter = 0;

	public int x_index;
	public int scale_counter;

	/**
	 * Static, so it is computed once from Options.screen_width when the class loads, and the width
	 * must be known by then. It is the x threshold for take-off speed and for the surface check in
	 * update().
	 */
	static int d = (int) (0.75 * Options.screen_width);
	static int resX = (int) (0.7 * Options.screen_width);
	public boolean flgLandingMode;
	public boolean flgGoforLand;
	public boolean flgdraged;
	public boolean flgdelta;
	public boolean flgNotLanding;
	public boolean flgOnSurface;
	public boolean flgNotMOVE_ON_LINE;
	public boolean flgWarning;
	public boolean flgcrash;
	public boolean flgDrawLine;
	boolean flgPause;

	Matrix mat = null;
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
	boolean flgtakeoffspeed = false;

	public boolean flgTouchEnable = true;
	private int current_lineX = 0;
	private int current_lineY = 0;
	Path mPath;
	private boolean cal_new_angle;
	Paint mPaint;
	private double degree;
	DashPathEffect dashPath;
	long miliseconds = 0;
	/**
	 * Creation time; the countdown is measured from here, less paused time.
	 */
	long start = System.currentTimeMillis();
	long pauseTime = 0;
	long startpause;
	long endpause;
	public Paint bitmapPaint;
	public Paint tPaint;
	public Paint timePaint;
	Random rand;
	/**
	 * Points of the drawn route; x_index is the next point to take as a target and n the first
	 * point still drawn.
	 */
	public ArrayList<RouteNates> routes;
	Random rand2;
	int Arrivalx = 0, Arrivaly = 0;
	public int n = 0;
	boolean flgFlying = true;
	/**
	 * Blink counter for draw_Notification(), cycling from 0 to 31.
	 */
	private float notifyFrame = 0;
	public double angle = 0;
	public boolean plane_state = true;
	public boolean Picked_land = false;
	int time = 300;
	int minutes;
	int seconds;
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
	/**
	 * Countdown number drawn above the plane; stays 30 until seconds reaches 21.
	 */
	int displayseconds = 30;	
	Random rand4 = new Random();

	// Variables used for calculating angle
	private int angle_quad = 2;
	/**
	 * Quadrant of old_angle; old_angle is the displayed heading that draw() moves toward angle.
	 */
	private int old_angle_quad = 0;
	private double old_angle = 0.0f;
	/**
	 * Gates movement in update(); draw() sets it true once the displayed heading has caught up
	 * with angle.
	 */
	public boolean flgangle_calculated = true; 
	
	// Variables Define for Random event
	int event_place1 = 50; 
	int event_place2 = 50;   //defines Random event choosen at random points
	int event_place3 = 50;
	int event_place4 = 50;
	/**
	 * Event taken at the last progress-bar completion; 20 matches no event code, so the event
	 * flags stay unchanged until a real code arrives.
	 */
	int event_place = 20;
	int random_event = 40;
	int count = 0;
	/**
	 * Loop controls for the constructor's event pick: count is how many slots are filled, and
	 * check becomes 0 once a 0 is drawn, which ends the pick.
	 */
	int check = 60;

	public int tempZone2X1 = (int) (0.80 * Options.screen_width);
	public int tempZone2X2 = (int) (0.71 * Options.screen_width);
	public int tempZone2Y1 = (int) (0.50 * Options.screen_height);
	public int tempZone2Y2 = (int) (0.58 * Options.screen_height);

	public int tempZone3X1 = (int) (0.80 * Options.screen_width);
	public int tempZone3X2 = (int) (0.71 * Options.screen_width);
	public int tempZone3Y1 = (int) (0.32 * Options.screen_height);
	public int tempZone3Y2 = (int) (0.40 * Options.screen_height);

	public int tempZone1X1 = (int) (0.80 * Options.screen_width);

	public int tempZone1Y1 = (int) (0.68 * Options.screen_height);
	public int tempZone1X2 = (int) (0.71 * Options.screen_width);
	public int tempZone1Y2 = (int) (0.76 * Options.screen_height);

	boolean flgTimer;
	/**
	 * Static, so one value sets the speed of every plane; update() copies it into planespeed at
	 * the start of each call.
	 */
	public static double gamespeed =2; 
	public double planespeed;
	public static float interpolation;

	public PlaneClassClassicMode(Bitmap bitmap, Bitmap bitmap2, float touchX, float touchY, float touchXf, float touchYf,
			int parmplaneType) {
		this.bitmap = bitmap;
		this.bitmap2 = bitmap2;
		// The Xv and xDirection of this Speed drive landing and take-off movement in update().
		this.speed = new Speed(2, 2);
		this.setX(touchX);
		this.setY(touchY);
		this.mX = touchX;
		this.mY = touchY;
		this.Xf = touchXf;
		this.Yf = touchYf;
		PlaneType = parmplaneType;

		x_index = 0;
		notifyFrame = 0;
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
		// Dashes of 20 px on and 5 px off, with phase 1, give the route its dashed look.
		dashPath = new DashPathEffect(new float[] { 20, 5 }, 1);
		mPaint.setPathEffect(dashPath);

		bitmapPaint = new Paint();
		tPaint = new Paint();
		tPaint.setColor(Color.RED);
		tPaint.setAntiAlias(true);
		tPaint.setFakeBoldText(true);
		tPaint.setTextSize(15);

		timePaint = new Paint();
		timePaint.setColor(Color.WHITE);
		timePaint.setAntiAlias(true);
		timePaint.setFakeBoldText(true);
		timePaint.setTextSize(20);

		routes = new ArrayList<RouteNates>();

		rand = new Random();
		rand2 = new Random();
		
		msg = " ";
		
		// Fills event_place1..4 with distinct codes from 0 to 3 in random order and skips any draw
		// that repeats a stored code. The pick stops once a 0 is stored, so 0 always ends the list
		// and unused slots keep 50. For example, draws 2, 2, 3, 0 give 2, 3, 0, 50.
		while (check != 0 && count != 4) {
			random_event = rand4.nextInt(4);
			check = random_event;
			if (random_event != event_place1 && random_event != event_place2 && random_event != event_place3
					&& random_event != event_place4) {
				if (count == 0) { // picking fist diff event
					// A 0 as the first draw is replaced: a nonzero code goes first and 0 second,
					// so the list never starts with 0, and the loop then ends because check is 0.
					if (random_event == 0) { // holding no event
						int frst_event = 0; 
						while (frst_event != 1) { // ensuring that at least 1
												// event
							int rand = rand4.nextInt(4);
							if (rand != 0) { // holds first event
								event_place1 = rand;
								event_place2 = 0;
								frst_event++;
							}
						}
						count++;
					} else {
						event_place1 = random_event;
						count++;
					}
					// picking 2nd event
				} else if (count == 1) {
					event_place2 = random_event;
					count++;
					// picking 3rd event
				} else if (count == 2) {
					event_place3 = random_event;
					count++;
					// ensuring 4th event will be zero.
				} else if (count == 3) {
					// With 1, 2 and 3 already stored, only 0 can pass the duplicate test, so the
					// fourth slot is always 0.
					event_place4 = 0;
					check = 0; 
					count++;
					// obtained 4 diff numbers hence end loop
				}
			}
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap, Bitmap bitmap2) {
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

	public void setAngle(double angle2) {
		this.angle = angle2;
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
	 * Renders one frame. Any exception thrown inside is caught and ignored, which ends this
	 * plane's drawing for that call only.
	 */
	public void draw(Canvas canvas) {
		try{
		if (flgFlying && flgTimer) {
			// Maps seconds 21 to 31 onto a countdown of 10 down to 0; other values leave
			// displayseconds as it was. bitmapCounter advances only while this countdown is shown.
			if (seconds == 21)
				displayseconds = 10;
			else if (seconds == 22)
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
			// Drawn above the plane's centre by half the sprite height.
			canvas.drawText("" + displayseconds, this.getX(), this.getY() - this.getBitmap().getHeight() / 2,
					timePaint);
			bitmapCounter++;
		}

		if (linedrawing == false) {
			// Draws the path built on the previous call before it is rebuilt below, so route
			// changes appear one call later.
			canvas.drawPath(mPath, mPaint);
			if (!routes.isEmpty()) { // Draw route path
				mPath.reset();
				mPath.moveTo(mX, mY);
				float linex = mX;
				float liney = mY;
				if (routes != null) {
					// Starts at n so points already passed are not drawn. Each quadTo uses the
					// previous point as control and the midpoint to the next as end, which smooths
					// corners; from (0,0) toward (10,20) a segment ends at (5,10).
					for (int i = n; i < routes.size(); i++) {
						try {
							RouteNates points = routes.get(i);
							if (points != null) {
								current_lineX = points.posX;
								current_lineY = points.posY;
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
		if (!flgLandingMode) {
			mat = new Matrix();
			if (flgDrawLine) {
				this.mPaint.setStrokeWidth(0);
			}
			if (angle < 0) {
				angle = 360 + angle;
			}

			// Check the old quadrant and the updated quadrant
			if (old_angle >= 0 && old_angle <= 90)
				old_angle_quad = 1;
			else if (old_angle >= 91 && old_angle <= 180)
				old_angle_quad = 2;
			else if (old_angle >= 181 && old_angle <= 270)
				old_angle_quad = 3;
			else if (old_angle >= 271 && old_angle <= 360)
				old_angle_quad = 4;

			// Bounds are whole degrees, so a value strictly between 90 and 91 (or 180 and 181, or
			// 270 and 271) matches no branch and keeps the previous quadrant number.
			if (angle >= 0 && angle <= 90)
				angle_quad = 1;
			else if (angle >= 91 && angle <= 180)
				angle_quad = 2;
			else if (angle >= 181 && angle <= 270)
				angle_quad = 3;
			else if (angle >= 271 && angle <= 360)
				angle_quad = 4;

			// if angle quadrant is same for new and old angle
			if ((old_angle_quad == angle_quad) && (old_angle_quad != 0)) {
				// Within 10 degrees the displayed heading snaps to the target and the turn is
				// marked done; otherwise it steps 5 degrees. For example, old 30 and target 80
				// give 35, 40, up to 75, then a snap to 80.
				if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				}
				else if (angle > old_angle) {
					old_angle += 5;
				} else if (angle < old_angle) {
					old_angle -= 5;
				}
			}
			// If angle quadrants are different
			else if ((old_angle_quad == 1 && angle_quad == 2) || (old_angle_quad == 1 && angle_quad == 3)
					|| (old_angle_quad == 2 && angle_quad == 3) || (old_angle_quad == 3 && angle_quad == 4)
					|| (old_angle_quad == 2 && angle_quad == 4)) {
				// The target lies in a later quadrant, so old_angle climbs 5 degrees per call.
				if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else {
					old_angle += 5;
				}
			} else if ((old_angle_quad == 2 && angle_quad == 1) || (old_angle_quad == 3 && angle_quad == 1)
					|| (old_angle_quad == 3 && angle_quad == 2) || (old_angle_quad == 4 && angle_quad == 3)
					|| (old_angle_quad == 4 && angle_quad == 2)) {
				// The target lies in an earlier quadrant, so old_angle falls 5 degrees per call.
				if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else {
					old_angle -= 5;
				}
			} else if ((old_angle_quad == 1 && angle_quad == 4)) {
				// Stepping down from quadrant 1 toward quadrant 4 would pass below 0, so old_angle
				// jumps to 360 first. For old 10 and target 350 the values are 5, 0, then 360 less
				// 5 = 355, then a snap to 350.
				if (old_angle < 2) {
					old_angle = 360;
				}
				if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else {
					old_angle -= 5;
				}
			} else if ((old_angle_quad == 4 && angle_quad == 1)) {
				// Likewise, a heading past 358 wraps to 0 so it can climb toward a quadrant 1
				// target.
				if (old_angle > 358)
					old_angle = 0;
				if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
					old_angle = angle;
					cal_new_angle = false;
					flgangle_calculated = true;
				} else {
					old_angle += 5;
				}
			}
			// While a new heading is being approached the sprite shows old_angle; after the snap
			// it shows angle.
			if (cal_new_angle == true) {
				mat.postRotate((float) old_angle, mX, mY);
			} else {
				mat.postRotate((float) this.angle, mX, mY);
			}
			
			if (flgFlying) {
				if (bitmapCounter >= 0 && bitmapCounter <= 10) {
					// createBitmap allocates a rotated copy on each call. The copy is centred on
					// (x, y) using its own size, which can exceed the source after rotation.
					Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
					if (bitmap2 != null)
						canvas.drawBitmap(bitmap2, x - ((bitmap2.getWidth()) / 2),
								y - ((bitmap2.getHeight()) / 2), bitmapPaint);
				} else if (bitmapCounter > 10 && bitmapCounter <= 20) {
					Bitmap bitmap2 = Bitmap.createBitmap(this.bitmap2, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat,
							true);
					if (bitmap2 != null)
						canvas.drawBitmap(bitmap2, x - ((bitmap2.getWidth()) / 2),
								y - ((bitmap2.getHeight()) / 2), bitmapPaint);
				} else {
					// Counter past 20: it resets, and this plane is not drawn on that call.
					bitmapCounter = 0;
				}
			}// flgFlying End
			else {
				// Not flying: only the first frame is drawn, so there is no animation.
				Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
				if (bitmap2 != null)
					canvas.drawBitmap(bitmap2, x - ((bitmap2.getWidth()) / 2), y - ((bitmap2.getHeight()) / 2),
							bitmapPaint);
			}
		}
		// landing mode
		else {
			mat = new Matrix();
			// On maps a1, a2 and a3, a yellow plane, or one landing on the yellow zone, is drawn
			// facing 180 degrees and angle is pinned there; other landings use an unrotated
			// sprite.
			if ((SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2
					|| SelectMap.map_Selection == R.drawable.a3)
					&& (PlaneType == YELLOW_PLANE || flglandOnYellowZone)) {
				mat.setRotate(180);
				angle = 180;
				if (PlaneType == YELLOW_PLANE) {
					if (scale_counter >= 0 && scale_counter < 15) {
					} else if (scale_counter >= 15 && scale_counter < 30) {
					} else if (scale_counter < 30 && scale_counter >= 45) {
					}
					scale_counter++;
				}
			}
			Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
			if (bitmap2 != null)
				canvas.drawBitmap(bitmap2, x - ((bitmap2.getWidth()) / 2), y - ((bitmap2.getHeight()) / 2), bitmapPaint);
		}
		// At most one sign is drawn, 20 px right of the plane, in the order fuel, terminal,
		// workshop, runway; none is drawn once crashed or taking off.
		if (crashed == false) {
			if (flag_take_off == false) {
				if (flg_draw_fuel_sign) {
					if (ClassicModeMain.fuel_b != null) {
						canvas.drawBitmap(ClassicModeMain.fuel_b, this.getX() + 20, this.getY(), null);
					}
				} else if (flg_draw_terminal_sign) {
					if (ClassicModeMain.terminal_b != null) {
						canvas.drawBitmap(ClassicModeMain.terminal_b, this.getX() + 20, this.getY(), null);
					}
				} else if (flg_draw_work_sign) {
					if (ClassicModeMain.workshop_b != null) {
						canvas.drawBitmap(ClassicModeMain.workshop_b, this.getX() + 20, this.getY(), null);
					}
				} else if (flg_draw_runway_sign) {
					if (ClassicModeMain.runway_b != null) {
						canvas.drawBitmap(ClassicModeMain.runway_b, this.getX() + 20, this.getY(), null);
					}
				}
			}
		}

		if (seekbar == true) {
			// Each 25 steps shows the next bar image, from seek1 at 1 to 25 up to seekg at 126 to
			// 150.
			if (count_seek_bar < 150) {
				count_seek_bar++;
			} else {
				count_seek_bar = 150;
			}
			if (count_seek_bar <= 25) {
				if (ClassicModeMain.seek1 != null) {
					canvas.drawBitmap(ClassicModeMain.seek1, this.getX() + 20, this.getY(), null);
				}
			} else if (count_seek_bar <= 50) {
				if (ClassicModeMain.seek2 != null) {
					canvas.drawBitmap(ClassicModeMain.seek2, this.getX() + 20, this.getY(), null);
				}
			} else if (count_seek_bar <= 75) {
				if (ClassicModeMain.seek3 != null) {
					canvas.drawBitmap(ClassicModeMain.seek3, this.getX() + 20, this.getY(), null);
				}
			} else if (count_seek_bar <= 100) {
				if (ClassicModeMain.seek4 != null) {
					canvas.drawBitmap(ClassicModeMain.seek4, this.getX() + 20, this.getY(), null);
				}
			} else if (count_seek_bar <= 125) {
				if (ClassicModeMain.seek5 != null) {
					canvas.drawBitmap(ClassicModeMain.seek5, this.getX() + 20, this.getY(), null);
				}
			} else if (count_seek_bar <= 150) {
				if (ClassicModeMain.seekg != null) {
					canvas.drawBitmap(ClassicModeMain.seekg, this.getX() + 20, this.getY(), null);
				}
			}
			// The counter is pinned at 150 right after, so 149 is hit once per fill and one event
			// is handed out.
			if (count_seek_bar == 149) {
				x_index++;
				seek_check = false;
				count_seek_bar = 150;
				// The slot holding 25 marks the current event: the next slot's code becomes
				// event_place, the current slot becomes 100, and the marker moves on. If no slot
				// holds 25, event_place keeps its value.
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

				// Codes map to one active flag: 1 terminal, 2 fuel, 3 workshop, 0 runway; other
				// values, such as the starting 20, change nothing.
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
		}catch(Exception exp){}
	}

	/**
	 * Advances the clock and position for one frame; screen_width and screen_height bound the edge
	 * checks.
	 */
	public void update(int screen_width, int screen_height) {
		planespeed=gamespeed; 
		miliseconds = System.currentTimeMillis() - start - ClassicModeMain.pauseTime;
		// Subtracts the shared pause total so paused time is not counted. For example, 83,500 ms
		// gives 83 s, then minutes 1 and seconds 23.
		seconds = (int) (miliseconds / 1000.0F);
		minutes = seconds / 60;
		seconds = seconds % 60;

		if (seconds > 20) { // after 20 seconds enable timer for every plane
							// created
			flgTimer = true;
		}
		if (flgLandingMode == false) {
			// Route following applies only while not landing and not at take-off speed.
			if (!flgtakeoffspeed) {
				// Arrival is a box test: the plane must be within planespeed of the target on both
				// axes. With planespeed 2 and Xf 100, mX from 98 to 102 counts.
				boolean xbool1 = mX < Xf - planespeed, xbool2 = mX > Xf + planespeed, ybool1 = mY < Yf - planespeed, ybool2 = mY > Yf
						+ planespeed;

				if (!xbool1 && !xbool2 && !ybool1 && !ybool2) {
					// The next route point becomes the target. After the first point, n trails
					// x_index by one, so drawing starts from the point now being flown to.
					if (x_index < routes.size()) {
						RouteNates epoint = (RouteNates) routes.get(x_index);
						if (epoint != null) {
							Xf = epoint.posX;
							Yf = epoint.posY;
							flgdelta = true;
							if (x_index > 0) {
								n++;
							}
							x_index++;
						}
					} else {
						// Route used up: the line and points are dropped. Xf/Yf and degree stay,
						// so the plane keeps its last heading past the final point.
						mPath.reset();
						routes.clear();
						flgNotMOVE_ON_LINE = true;
						setTouched(false);
						n = 0;
					}

				}
				if (flgdelta == true) {
					// New target: the current heading becomes the start of draw()'s gradual turn.
					old_angle = angle;
					cal_new_angle = true;
					deltaX = Xf - mX;
					deltaY = Yf - mY;
					degree = Math.atan2(deltaY, deltaX);
					// Converts with 3.14 as pi, so a straight-down delta such as (0, 10), π/2
					// radians, gives about 90.05 degrees.
					angle = degree * 180 / 3.14;
					if (angle < 0) {
						angle = 360 + angle;
					}
					flgdelta = false;
				}

				if (flgangle_calculated == true) {
					float Yi, Xi;
					// All four branches add cos(degree) times planespeed to mX and sin(degree)
					// times planespeed to mY: one step of length planespeed along the heading.
					// Heading 0 with planespeed 2 moves x by +2. The heading is then re-derived
					// from the actual step.
					if (deltaX >= 0) {
						if (deltaY > 0) {
							float d2 = (float) Math.sin(degree);
							d2 *= planespeed;
							Yi = mY;
							mY = mY + d2;
							this.setY(mY);
						} else {
							float d2 = (float) (Math.sin(degree) * -1);
							d2 *= planespeed;
							Yi = mY;
							mY = mY - d2;
							this.setY(mY);
						}
						float d1 = (float) Math.cos(degree);
						d1 *= planespeed;
						Xi = mX;
						mX = mX + d1;
						this.setX(mX);

						degree = Math.atan2(mY - Yi, mX - Xi);
						angle = degree * 180 / 3.14;
						if (angle < 0) {
							angle = 360 + angle;
						}
					} else if (deltaX < 0) {
						if (deltaY > 0) {
							float d2 = (float) Math.sin(degree);
							d2 *= planespeed;
							Yi = mY;
							mY = mY + d2;
							this.setY(mY);
						} else {
							float d2 = (float) (Math.sin(degree) * -1);
							d2 *= planespeed;
							Yi = mY;
							mY = mY - d2;
							this.setY(mY);
						}
						float d1 = (float) Math.cos(degree);
						d1 *= planespeed;
						Xi = mX;
						mX = mX - (-1 * d1);
						this.setX(mX);

						degree = Math.atan2(mY - Yi, mX - Xi);
						angle = degree * 180 / 3.14;
						if (angle < 0) {
							angle = 360 + angle;
						}
					}
				}

				// On the surface the plane is turned back from edges. Each check picks a new
				// random target away from the edge it crossed, forces a heading recompute and
				// hides the route line; a later check overrides an earlier one in the same call.
				if (flgOnSurface == true) {
					// Left of d (0.75 of the width) and not picked for landing: head for the right
					// edge at a random y from 0 to 319.
					if (x < d && Picked_land == false && Landed_flag == false) {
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

					// The sprite's left edge is 20 px past the left side of the screen.
					if (x - bitmap.getWidth() / 2 <= -20) {
						Xf = 320;
						Yf = rand2.nextInt(screen_height);
						flgdelta = true;
						linedrawing = true;
					}

					if (y + bitmap.getHeight() / 2 >= screen_height + 20) {
						Xf = rand2.nextInt(screen_width);
						Yf = 10;
						flgdelta = true;
						linedrawing = true;
					}

					if (y - bitmap.getHeight() / 2 <= -20) {
						Xf = rand.nextInt(500);
						Yf = 320;
						flgdelta = true;
						linedrawing = true;
					}
				}
			}
		}

		if (flgLandingMode == true
				&& (SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2
						|| SelectMap.map_Selection == R.drawable.a3) && (PlaneType == YELLOW_PLANE || flglandOnYellowZone)) {
			// Landing roll on maps a1 to a3: x changes by twice Xv times the direction, with the
			// sign reversed, and the flying animation stops.
			mX = this.getX() - this.speed.getXv() * this.speed.getxDirection() * 2;
			this.setX(mX);
			flgFlying = false;
		}

		if (flgtakeoffspeed == true
				&& (SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2
						|| SelectMap.map_Selection == R.drawable.a3) && PlaneType == YELLOW_PLANE) {
			// Past d the step becomes gamespeed times the direction; before d it is twice Xv times
			// the direction. The route and path are cleared on every call, so no line is drawn
			// during take-off.
			if (mX >= d) {
				routes.clear();
				mPath.reset();
				mX = (float) (this.getX() + gamespeed * this.speed.getxDirection());
				this.setX(mX);

			} else {
				routes.clear();
				mPath.reset();
				mX = this.getX() + this.speed.getXv() * this.speed.getxDirection() * 2;
				this.setX(mX);
			}
		}
	}

	/**
	 * Blinks an arrival marker centred on (Arrivalx, Arrivaly): the small image for counts 0 to
	 * 15, the large one for 16 to 30, then a call that draws nothing and resets the count, making
	 * a 32-call cycle. A null image is skipped but still advances the count.
	 */
	public void draw_Notification(Canvas cnv, Bitmap arrivalsmall, Bitmap arrivallarge) {
		if (notifyFrame >= 0 && notifyFrame <= 15) {
			if (arrivalsmall != null) {
				cnv.drawBitmap(arrivalsmall, Arrivalx - (arrivalsmall.getWidth() / 2),
						Arrivaly - (arrivalsmall.getHeight() / 2), null);
			}
			notifyFrame++;
		} else if (notifyFrame >= 15 && notifyFrame <= 30) {
			if (arrivallarge != null)
				cnv.drawBitmap(arrivallarge, Arrivalx - (arrivallarge.getWidth() / 2),
						Arrivaly - (arrivallarge.getHeight() / 2), null);
			notifyFrame++;
		} else {
			notifyFrame = 0;
		}
	}

	/**
	 * Marks the plane touched when the point lies in the sprite's bounds around (x, y), widened by
	 * 10 px on every side, and untouched otherwise. With x 100 and width 40, eventX from 70 to 130
	 * passes.
	 */
	public void handleActionDown(int eventX, int eventY) {
		if (eventX >= (x - bitmap.getWidth() / 2 - 10) && (eventX <= (x + bitmap.getWidth() / 2 + 10))) {

			if (eventY >= (y - bitmap.getHeight() / 2 - 10) && (eventY <= (y + bitmap.getHeight() / 2 + 10))) {

				setTouched(true);

			}

			else {

				setTouched(false);

			}

		} else {

			setTouched(false);

		}

	}

}
