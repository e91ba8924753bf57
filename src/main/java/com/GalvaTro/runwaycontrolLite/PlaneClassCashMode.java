/*
 * Models one aircraft in the cash game mode. It holds two animation frames, a screen position, a
 * route of touch points and a random sequence of service stops. update() runs once per frame: it
 * advances a countdown clock, moves the plane a fixed step toward the next route point, and
 * handles the landing roll and the takeoff roll. draw() turns the sprite gradually toward the
 * heading that update() set, and renders the route, the countdown, a service sign and a progress
 * bar; when the bar fills, the plane moves to its next stop. Both methods read static state kept
 * in CashModeMain, SelectMap and Options.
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

public class PlaneClassCashMode {

	boolean crashed;
	public int wrongpath_counter = 0;
	public boolean flgDrawLine;
	/**
	 * Static, so one value is shared by every plane; update() copies it into planespeed on each
	 * call.
	 */
	public static double gamespeed = 2;

	public double planespeed;
	boolean flgPause;
	long startpause;
	long endpause;

	public int [][] points;
	public int points_index;

	public String name;
	
	public static final int RED_PLANE = 1;
	public static final int RED_PLANE2 = 2;
	public static final int RED_PLANE3 = 3;
	public static final int RED_PLANE4 = 4;
	

	boolean yellowmark = false;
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
	 * Progress-bar tick; draw() raises it by one per frame while seekbar is set and holds it at
	 * 150.
	 */
	int count_seek_bar = 1;
	int counter1 = 0;
	boolean flgtakeoffspeed = false;
	long miliseconds = 0 ;
	/**
	 * Time the plane was created; update() subtracts it and CashModeMain.pauseTime from the
	 * current time to get the elapsed seconds.
	 */
	long start = System.currentTimeMillis();
	long pauseTime = 0;
	int seconds; 
	int minutes;
	boolean flgTimer;
	/**
	 * Countdown shown above the plane; it stays 30 until the elapsed seconds reach 21.
	 */
	int displayseconds = 30;
	/**
	 * Frame counter for the two-image flying animation; it only advances while the countdown is
	 * shown.
	 */
	int bitmapCounter;
	boolean flgFlying = true;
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

	public boolean flgTouchEnable = true;
	private int current_lineX = 0;
	private int current_lineY = 0;

	@SuppressWarnings("unused")
	int Arrivalx = 0, Arrivaly = 0;

	/**
	 * Index of the first route point still drawn; update() raises it as waypoints are passed, so
	 * the drawn line shrinks behind the plane.
	 */
	public int n = 0;
	/**
	 * Frame counter for draw_Notification: 0 to 15 shows the small image, 16 to 30 the large one,
	 * and then it returns to 0.
	 */
	private float i = 0;

	public double angle = 0;
	private int angle_quad = 2;
	private int old_angle_quad = 0;
	/**
	 * Heading the sprite is actually drawn at; draw() moves it toward angle in 5-degree steps so
	 * turns look smooth.
	 */
	private double old_angle = 0;
	public boolean flgangle_calculated = true;
	public boolean plane_state = true;
	public boolean Picked_land = false;
	int time = 300;
	public String msg = " ";
	public int msgcounter = 0;
	public double prevangle = 0;
	public boolean flgpathmsg = false;
	public boolean flglandmsg = false;
	public boolean flgmissedmsg = false;
	@SuppressWarnings("unused")

	public boolean flglandOnYellowZone = false;
	public boolean flglandOnRedZone = false;

	// events variables
	public boolean workshop_flg = false;
	public boolean fuel_flg = false;
	public boolean terminal_flg = false;
	public boolean runway_flg = false;
	Random rand4 = new Random();
	/**
	 * The four event slots start at 50, which matches no value from nextInt(4), so the
	 * constructor's duplicate check passes until a slot is filled.
	 */
	int event_place1 = 50;
	int event_place2 = 50;
	int event_place3 = 50;
	int event_place4 = 50;
	/**
	 * Stop the plane is currently serving: 1 terminal, 2 fuel, 3 workshop, 0 runway; 20 matches
	 * none of these.
	 */
	int event_place = 20;
	int random_event = 40;
	int count = 0;
	int check = 60;

	// temp Yellow Zone Coordinates

	public int tempZone2X1 = (int) (0.8 * Options.screen_width);
	public int tempZone2X2 = (int) (0.71 * Options.screen_width);
	public int tempZone2Y1 = (int) (.5 * Options.screen_height);
	public int tempZone2Y2 = (int) (.58 * Options.screen_height);
	public int tempZone3X1 = (int) (0.8 * Options.screen_width);
	public int tempZone3X2 = (int) (0.71 * Options.screen_width);
	public int tempZone3Y1 = (int) (0.32 * Options.screen_height);
	public int tempZone3Y2 = (int) (0.4 * Options.screen_height);

	/**
	 * The zone bounds are fractions of the screen size read from Options when each plane is
	 * created.
	 */
	public int tempZone1X1 = (int) (0.8 * Options.screen_width);
	public int tempZone1Y1 = (int) (0.68 * Options.screen_height);
	public int tempZone1X2 = (int) (0.71 * Options.screen_width);
	public int tempZone1Y2 = (int) (0.76 * Options.screen_height);

	private Bitmap bitmap; // the actual bitmap
	private Bitmap bitmap2;
	Random rand;

	private Speed speed; // the speed with its directions
	Random rand2;
	private float x

	, y;
	public float mX, mY;
	public float Xf, Yf;

	public int PlaneType;

	public int x_index;
	public int scale_counter;
	public boolean flgLandingMode;
	public boolean flgGoforLand;
	public boolean flgdraged;
	public boolean flgdelta ;
	public boolean flgNotLanding;
	public boolean flgOnSurface;
	public boolean flgNotMOVE_ON_LINE;
	public boolean flgWarning;
	public boolean flgcrash;
	Path mPath;
	Paint mPaint;

	DashPathEffect dashPath;
	
	public Paint bitmapPaint;
	public Paint tPaint;
	public Paint timePaint;
	/**
	 * Points of the route the player drew; x_index is the next point to steer toward.
	 */
	public ArrayList<RouteNates> routes;
	public static float interpolation;
	private boolean touched; // if droid is touched/picked up
	public PlaneClassCashMode warningObject;
	/**
	 * Static fields are computed once, when the class is first used, from the screen width at that
	 * moment; d is the x beyond which a taxiing plane changes behaviour.
	 */
	static int d = (int) (0.75 * Options.screen_width);
	static int resX = (int) (0.70 * Options.screen_width);

	/**
	 * bitmap and bitmap2 are the two flying frames; (x, y) is the start position and (Xf, Yf) the
	 * first target point.
	 */
	public PlaneClassCashMode(Bitmap bitmap, Bitmap bitmap2, float x, float y,
			float Xf, float Yf, int parmplaneType) {
		this.bitmap = bitmap;
		this.bitmap2 = bitmap2;
		this.speed = new Speed(2, 2);
		this.x = x;
		this.y = y;
		this.mX=x;
		this.mY=y;
		this.Xf = Xf;
		this.Yf = Yf;
		this.PlaneType = parmplaneType;

		x_index = 0;
		i = 0;
		this.scale_counter = 0;
		this.rand4 = new Random();
		this.flgLandingMode = false;
		this.flgGoforLand= false;
		this.flgdraged = true;
		this.flgdelta = true;
		this.flgNotLanding = true;
		this.flgOnSurface = false;
		this.flgNotMOVE_ON_LINE = true;
		this.flgWarning = false;
		this.flgcrash = false;

		mat = new Matrix();
		mPath = new Path();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.BUTT);
		mPaint.setStrokeJoin(Paint.Join.MITER);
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
		this.rand = new Random();
		rand2 = new Random();

		msg = " ";

		// pick a random, non-repeating order of events for this plane
		while (check != 0 && count != 4) {

			// Builds the stop order: distinct values from 1 to 3 fill the slots in turn until 0
			// (runway) is drawn, then 0 takes the next slot and the loop stops, leaving any later
			// slots at 50. Drawing 0 first is not allowed; slot 1 gets a nonzero value and slot 2
			// gets 0. Example: draws 3, 3, 1, 0 give slots 3, 1, 0, 50.
			random_event = rand4.nextInt(4);
			check = random_event;
			if ((random_event != event_place1) && (random_event != event_place2)
					&& (random_event != event_place3)
					&& (random_event != event_place4)) {

				if (count == 0) {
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
				} 		else if (count == 3) {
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
	 * Any exception is caught at the end and ignored, so a failing step skips the rest of that
	 * frame's drawing.
	 */
	public void draw(Canvas canvas) {
		try {
			if (flgFlying && flgTimer) {
				// Maps elapsed seconds 21 to 31 onto a countdown of 10 to 0; for example, second
				// 25 shows 5. Other values keep the last number shown.
				if (seconds == 21) {
					displayseconds = 10;
				} else if (seconds == 22) {
					displayseconds = 9;
				} else if (seconds == 23) {
					displayseconds = 8;
				} else if (seconds == 24) {
					displayseconds = 7;
				} else if (seconds == 25) {
					displayseconds = 6;
				} else if (seconds == 26) {
					displayseconds = 5;
				} else if (seconds == 27) {
					displayseconds = 4;
				} else if (seconds == 28) {
					displayseconds = 3;
				} else if (seconds == 29) {
					displayseconds = 2;
				} else if (seconds == 30) {
					displayseconds = 1;
				} else if (seconds == 31) {
					displayseconds = 0;
				}

				canvas.drawText("" + displayseconds    , getX(), getY()
						- getBitmap().getHeight() / 2, timePaint);
				bitmapCounter++;
			}
			
			// The path built on the previous frame is drawn first and then rebuilt from the
			// current position, so the line on screen lags one frame.
			if(!linedrawing)
			{
				canvas.drawPath(mPath,mPaint);
				if (!routes.isEmpty()) {
					mPath.reset();
					mPath.moveTo(mX, mY);
			
					float linex = mX; // set x1 to last x position
					float liney = mY;
					if (routes != null) {
						for (int i = n; i < routes.size(); i++) {
							try {
								RouteNates points = routes.get(i);
								if (points != null) {
									current_lineX = points.posX;
									current_lineY = points.posY;
									// quadTo() smooths the path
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

				if (flgDrawLine) {
					mPaint.setStrokeWidth(0);
				}
				// Puts a negative heading into 0 to 360 before the quadrant tests.
				if (angle < 0) {
					angle = angle + 360;
				}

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
				// Inside one quadrant the drawn heading moves 5 degrees toward the target and
				// snaps onto it once within 10 degrees, which ends the turn by clearing
				// cal_new_angle.
				if (old_angle_quad == angle_quad && old_angle_quad != 0) {
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else {
						if (angle > old_angle) {
							old_angle = old_angle + 5;
						} else if (angle < old_angle) {
							old_angle = old_angle - 5;
						}
					}
				} else if ((old_angle_quad == 1 && angle_quad == 2)
						|| (old_angle_quad == 1 && angle_quad == 3)
						|| (old_angle_quad == 2 && angle_quad == 3)
						|| (old_angle_quad == 3 && angle_quad == 4)
						|| (old_angle_quad == 2 && angle_quad == 4)) {
					// These quadrant changes turn with increasing angle; the group after them
					// turns with decreasing angle.
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else {
						old_angle = old_angle + 5;
					}
				} else if ((old_angle_quad == 2 && angle_quad == 1)
						|| (old_angle_quad == 3 && angle_quad == 1)
						|| (old_angle_quad == 3 && angle_quad == 2)
						|| (old_angle_quad == 4 && angle_quad == 3)
						|| (old_angle_quad == 4 && angle_quad == 2)) {
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else {
						old_angle = old_angle - 5;
					}
				} else if (old_angle_quad == 1 && angle_quad == 4) {
					// Wraps across 0: for a drawn heading of 0 and a target of 300, old_angle
					// jumps to 360 and then steps 355, 350 and so on down toward 300.
					if (old_angle < 2) {
						old_angle = 360;
					}
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else {
						old_angle = old_angle - 5;
					}

				} else if (old_angle_quad == 4 && angle_quad == 1) {
					// The mirror case: a drawn heading near 360 is reset to 0, then stepped up
					// toward the first-quadrant target.
					if (old_angle > 358) {
						old_angle = 0;
					}
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated = true;
					} else {
						old_angle = old_angle + 5;
					}
				}

				if (cal_new_angle) {// while turning towards a new end point, rotate by the intermediate angle
					mat.postRotate((float) old_angle, mX, mY);
				} else {
					mat.postRotate((float) angle, mX, mY);
				}
				// updating plane animation
				if(flgFlying)
				{
					// Frames 0 to 10 use bitmap and 11 to 20 use bitmap2, cut to bitmap's size; on
					// 21 the counter resets and nothing is drawn that frame.
					if(bitmapCounter >= 0 && bitmapCounter <=10)
					{
						Bitmap bitmap1 = Bitmap.createBitmap(this.bitmap, 0, 0, bitmap.getWidth(),
								bitmap.getHeight(), mat, true);
						if (bitmap1 != null) {
							canvas.drawBitmap(bitmap1,x- bitmap1.getWidth() / 2, y - bitmap1.getHeight()/2, bitmapPaint);
						}
					}
					else if(bitmapCounter>10 && bitmapCounter <=20)
					{
						Bitmap bitmap1 = Bitmap.createBitmap(this.bitmap2, 0, 0, bitmap.getWidth(),
								bitmap.getHeight(), mat, true);
						if (bitmap1 != null) {
							canvas.drawBitmap(bitmap1,x- bitmap1.getWidth() / 2, y - bitmap1.getHeight()/2, bitmapPaint);
						}						
					
					} 
					else
					{
						bitmapCounter = 0;
					}
				}
				else 
				{
					Bitmap bitmap1 = Bitmap.createBitmap(this.bitmap, 0, 0, bitmap.getWidth(),
							bitmap.getHeight(), mat, true);
					if (bitmap1 != null) {
						canvas.drawBitmap(bitmap1,x- bitmap1.getWidth() / 2, y - bitmap1.getHeight()/2, bitmapPaint);
					}
				}
			
			} else {

				mat = new Matrix();

				// On maps a1, a2 and a3, a landing plane of type 1 to 4, or one landing in the
				// yellow zone, is drawn facing 180 degrees.
				if ((SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection ==  R.drawable.a3)&& 
						(PlaneType == 1 || PlaneType==2 || PlaneType==3 || PlaneType == 4 || flglandOnYellowZone)) {
					mat.setRotate(180);
					angle = 180;

				}

				Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), mat, true);
				if (bitmap1 != null) {
					canvas.drawBitmap(bitmap1,
							x - bitmap1.getWidth() / 2,
							y - bitmap1.getHeight() / 2, bitmapPaint);
				}

			}
			
			// At most one service sign is drawn, checked in the order fuel, terminal, workshop,
			// runway, and none once the plane has crashed or taken off.
			if (!crashed && !flag_take_off) {
				if (flg_draw_fuel_sign) {
					if (CashModeMain.fuel_b != null)
						canvas.drawBitmap(CashModeMain.fuel_b, getX() + 20,
								getY(), null);
				} else if (flg_draw_terminal_sign) {
					if (CashModeMain.terminal_b != null)
						canvas.drawBitmap(CashModeMain.terminal_b, getX() + 20,
								getY(), null);
				} else if (flg_draw_work_sign) {
					if (CashModeMain.workshop_b != null)
						canvas.drawBitmap(CashModeMain.workshop_b, getX() + 20,
								getY(), null);
				} else if (flg_draw_runway_sign) {
					if (CashModeMain.runway_b != null)
						canvas.drawBitmap(CashModeMain.runway_b, getX() + 20,
								getY(), null);
				}
			}

			if (seekbar) {
				// Six images each cover 25 ticks; because the counter is set to 150 at tick 149,
				// the last image stays on screen.
				if (count_seek_bar < 150)
					count_seek_bar++;
				else
					count_seek_bar = 150;
				if (count_seek_bar <= 25) {
					if (CashModeMain.seek1 != null)
						canvas.drawBitmap(CashModeMain.seek1, getX() + 20,
								getY(), null);
				} else if (count_seek_bar <= 50) {
					if (CashModeMain.seek2 != null)
						canvas.drawBitmap(CashModeMain.seek2, getX() + 20,
								getY(), null);
				} else if (count_seek_bar <= 75) {
					if (CashModeMain.seek3 != null)
						canvas.drawBitmap(CashModeMain.seek3, getX() + 20,
								getY(), null);
				} else if (count_seek_bar <= 100) {
					if (CashModeMain.seek4 != null)
						canvas.drawBitmap(CashModeMain.seek4, getX() + 20,
								getY(), null);
				} else if (count_seek_bar <= 125) {
					if (CashModeMain.seek5 != null)
						canvas.drawBitmap(CashModeMain.seek5, getX() + 20,
								getY(), null);
				} else if (count_seek_bar <= 150) {
					if (CashModeMain.seekg != null)
						canvas.drawBitmap(CashModeMain.seekg, getX() + 20,
								getY(), null);
				}
				// Tick 149 is reached only once, because the counter then jumps to 150. The slot
				// holding 25 marks the current position: the next slot's value becomes
				// event_place, the old slot is set to 100 and the marker moves on. If event_place
				// ends up 50, no branch below matches and the flags stay as they were.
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
					}

					else if (event_place == 0) {
						workshop_flg = false;
						fuel_flg = false;
						terminal_flg = false;
						runway_flg = true;
					}
				}
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * True while draw() is still easing old_angle toward a heading that update() has just
	 * computed.
	 */
	private boolean cal_new_angle;

	public void update(int screen_width, int screen_height) {
		planespeed = gamespeed;
	    
		// Elapsed play time, excluding pauses, split into minutes and seconds within the minute;
		// seconds above 20 start the countdown.
		miliseconds = System.currentTimeMillis() - start-CashModeMain.pauseTime;
	    seconds = (int) (miliseconds / 1000.0F);
	    minutes = seconds / 60;
	    seconds = seconds % 60;
	    if(seconds > 20)
	    {
	    	flgTimer = true;
	    }

		if (!flgLandingMode && !flgtakeoffspeed) {
			// The plane counts as arriving when both mX and mY are within planespeed of the
			// target. For example, with speed 2 and Xf of 100, mX must be between 98 and 102.
			if (mX < Xf - planespeed || mX > Xf + planespeed

			|| mY < Yf - planespeed || mY > Yf + planespeed) {
			} else {
				if (x_index < routes.size()) {

					RouteNates epoint = routes.get(x_index);
					if (epoint != null) {

						Xf = epoint.posX;
						Yf = epoint.posY;
						flgdelta = true;

						// The first route point does not advance n, so the drawn line still starts
						// at the point the plane is heading for.
						if (x_index > 0) {
							n++;
						}
						x_index++;
					}

				}

				else {
					// Once the route is used up, the line and the points are cleared and the plane
					// can be picked up for a new route.
					mPath.reset();
					routes.clear();
					flgNotMOVE_ON_LINE = true;
					setTouched(false);
					n = 0;
				}
			}
			if(flgdelta){
			old_angle = angle;
			cal_new_angle = true;
			// Heading is atan2 of the offset to the target, turned into degrees with 180/3.14 and
			// kept in 0 to 360. For example, an offset of (30, 40) gives 0.927 rad, or about 53.1
			// degrees.
			deltaX = (Xf - mX);
			deltaY = (Yf - mY);
			degree = Math.atan2(deltaY, deltaX);
			// Radians to Degrees
			// (180/Pi)
			angle = degree * 180d / 3.14;
			if (angle < 0) {
				angle = angle + 360;
			}
			
			flgdelta = false;

			}
				if(flgangle_calculated)
	    		{

	    			// Both branches step mX by cos(degree) times planespeed and mY by sin(degree)
	    			// times planespeed; the sign handling cancels out. With speed 2 and the
	    			// 53.1-degree example, that is about (1.2, 1.6) per frame.
	    			if(deltaX >= 0 ){
	    			float prevY;
	    			
	    			if(deltaY > 0){
	    				prevY = mY;
	    				float yv = (float) Math.sin(degree);
	    				yv = (float) (yv * planespeed);
	    					
	    				mY += yv;
	    				setY(mY);
	    				
	    			}
	    			else{
	    				prevY = mY;

	    				float yv = (float) (Math.sin(degree) * -1);
	    				yv = (float) (yv * planespeed);
	    				mY -=yv;
	    				setY(mY);
	    				
	    			}
	    			float xv = (float) Math.cos(degree);
	    				xv = (float) (xv * planespeed);
	    				float prevX = mX;
	    				mX += xv;
	    				setX(mX);



	    				// The heading is then recomputed from the step actually taken.
	    				degree = Math.atan2(mY-prevY, mX-prevX);
	    				angle = degree * 180d / 3.14;
	    			if (angle < 0) 
	    				angle = angle + 360;
	    			} 

	    			else if(deltaX < 0 )
	    			{
	    				float prevY;
	    				if(deltaY > 0){
	    					prevY = mY;
	    					float yv = (float) Math.sin(degree);
	    					yv = (float) (yv * planespeed);
	    					mY += yv;
	    					setY(mY);
	    				}
	    				else{
	    					prevY = mY;
	    					float yv = (float) (Math.sin(degree) * -1);
	    					yv = (float) (yv * planespeed);
	    					mY -=yv;
	    					setY(mY);
	    				}
	    				float xv = (float) Math.cos(degree);
	    				xv = (float) (xv * planespeed);
	    				float prevX = mX;
	    				mX -= -1 * xv;
	    				setX(mX);



	    				degree = Math.atan2(mY-prevY, mX-prevX);
	    				angle = degree * 180d / 3.14;
	    				if (angle < 0) 
	    					angle = angle + 360;

	    			}
	    		
	    		}
			
			if (flgOnSurface) {
				
				// A plane on the ground picks new random targets when it passes d or leaves an
				// edge. Several checks can match in one call, and the last to match sets Xf and
				// Yf; flgdelta makes the next update steer to it.
				if (x < d && !Picked_land && !Landed_flag) {
					Xf = screen_width;
					Yf = rand.nextInt(320);
					flgdelta = true;
					linedrawing = true;

				}
				if (x > screen_width && !Picked_land) {
					Xf = 0;
					Yf = rand.nextInt(320);
					flgdelta = true;
					linedrawing = true;

				}
				if (x - bitmap.getWidth() / 2 <=  (-1 * 20)) {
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

				if (y - bitmap.getHeight() / 2 <= (-1) * 20) {
					Xf = rand.nextInt(500);
					Yf = 320;
					flgdelta = true;
					linedrawing = true;
				}
			}

		}
		if (flgLandingMode
				&& (SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection ==  R.drawable.a3)&& 
				(PlaneType == 1 || PlaneType==2 || PlaneType==3 || PlaneType == 4 || flglandOnYellowZone)) {
			// The landing roll moves x by twice the Speed x-velocity against its x-direction, and
			// stops the flying animation.
			mX = getX() - (speed.getXv() * speed.getxDirection() * 2);
			setX(mX);
			flgFlying = false;
			

		}

		if (flgtakeoffspeed
				&& (SelectMap.map_Selection == R.drawable.a1 ||SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection ==  R.drawable.a3)&& (PlaneType == 1 || PlaneType==2 || PlaneType==3 || PlaneType == 4)) {

			// The takeoff roll clears any route each frame; past d it moves by gamespeed along the
			// x-direction, before that by twice the Speed x-velocity.
			if (mX >= d) {

				routes.clear();
				mPath.reset();
				mX = (float) (getX() + (gamespeed * speed.getxDirection()));
				setX(mX);

			} else {

	    		routes.clear();
	    		mPath.reset();
				mX = getX() + (speed.getXv() * speed.getxDirection() * 2);
				setX(mX);

			}

		}

	}

	/**
	 * Draws the two images alternately, centred on Arrivalx and Arrivaly; i == 15 falls in the
	 * first branch, and on 31 the counter resets and nothing is drawn that frame.
	 */
	public void draw_Notification(Canvas cnv, Bitmap arrivalsmall,
			Bitmap arrivallarge) {
		if (i >= 0 && i <= 15) {
			if (arrivalsmall != null)
				cnv.drawBitmap(arrivalsmall, Arrivalx - arrivalsmall.getWidth()
						/ 2, Arrivaly - arrivalsmall.getHeight() / 2, null);
			i++;

		} else if (i >= 15 && i <= 30) {
			if (arrivallarge != null)
				cnv.drawBitmap(arrivallarge, Arrivalx - arrivallarge.getWidth()
						/ 2, Arrivaly - arrivallarge.getHeight() / 2, null);
			i++;

		} else {
			i = 0;
		}

	}

	public void handleActionDown(int eventX, int eventY) {
		// A touch counts as a hit within the bitmap's bounds plus 10 pixels on each side, centred
		// on (x, y); any miss clears the touched state.
		if (eventX >= (x - bitmap.getWidth() / 2 - 10)
				&& eventX <= (x + bitmap.getWidth() / 2 + 10)) {
			if (eventY >= (y - bitmap.getHeight() / 2 - 10)
					&& eventY <= (y + bitmap.getHeight() / 2 + 10)) {
				setTouched(true);
			} else {
				setTouched(false);
			}
		} else {
			setTouched(false);
		}
	}
	
	/**
	 * Offset to the current target, set when the heading is recomputed and read on later frames to
	 * pick the movement branch.
	 */
	public double deltaX, deltaY;
	private double degree;
	
}
