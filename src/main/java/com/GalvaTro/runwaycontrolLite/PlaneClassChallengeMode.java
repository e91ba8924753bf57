/*
 * Models one aircraft in challenge mode: its position, the route it follows, its countdown timers,
 * its service stops, landing and take-off, and how it is drawn each frame. update moves the plane
 * one step toward its current target (Xf, Yf) and pulls the next target from routes. draw paints
 * the route, the sprite turned smoothly toward the heading, the service signs and the progress
 * bar. The two methods share the heading through angle, old_angle, cal_new_angle and
 * flgangle_calculated, and the route through routes, x_index and n. handleActionDown decides
 * whether a touch picks the plane up, and draw_Notification animates an arrival marker at
 * Arrivalx/Arrivaly.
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

public class PlaneClassChallengeMode {
	public static float interpolation;
	/**
	 * Static, so one value sets the base step in pixels per update for every plane; VIP planes
	 * move at twice this value.
	 */
	public static double gamespeed = 2.0;
	/**
	 * Static initializers run once, when the class loads, so d and resX keep the screen width read
	 * at that moment. d is the x threshold used for wandering on the surface and for choosing the
	 * take-off speed.
	 */
	static int d = (int) (0.75 * Options.screen_width);
	static int resX = (int) (0.70 * Options.screen_width);
	public int wrongpath_counter = 0;
	public int[][] points;
	public PlaneClassChallengeMode warningObject;
	public String name;
	public float referenceMoveX, referenceMoveY;
	public float upX;
	public float upY;
	public double deltaX;
	public double deltaY;
	public double planespeed;
	public int PlaneType;
	public static final int YELLOW_PLANE = 1;
	public static final int VIP_PLANE = 2;
	boolean crashed;
	boolean flgPause;
	boolean pathgiven;
	public int points_index;
	boolean flgTimer;
	long startpause;
	long endpause;
	long vipstartpause;
	long vipendpause;
	boolean yellowmark = false;
	boolean update_flag = false;
	boolean Landed_flag = false;
	boolean linedrawing = true;
	boolean flag_take_off = false;
	public boolean flgDrawLine;
	boolean flg_draw_runway_sign = false;
	boolean flg_draw_fuel_sign = false;
	boolean flg_draw_work_sign = false;
	boolean flg_draw_terminal_sign = false;
	boolean seekbar = false;
	boolean seek_check = false;
	int count_seek_bar = 1;
	int counter1 = 0;
	public int scorecount = 0;
	int vipcounter = 0;
	boolean fuelFlag = true;
	boolean mFlag = true;
	boolean terminalFlag = true;
	boolean takeoffFlag = true;
	boolean flgtakeoffspeed = false;
	int seconds;
	int minutes;
	long miliseconds = 0;
	/**
	 * start and vipstart record construction time; elapsed time is measured from them minus
	 * ChallengeModeMain.pauseTime.
	 */
	long start = System.currentTimeMillis();
	long pauseTime = 0;
	/**
	 * Countdown value drawn above the plane; draw only changes it at the exact second marks 21 to
	 * 31 (yellow) or 6 to 16 (VIP), so between marks it keeps its last value.
	 */
	int displayseconds = 30;
	int vipminutes, vipseconds;
	long vipmiliseconds = 0;
	long vipstart = System.currentTimeMillis();
	long vippauseTime = 0;
	int vipdisplayseconds = 30;
	boolean flgFlying = true;
	boolean flgLandCount = true;
	Matrix mat = null;
	/**
	 * Frame counter for the two-image blink; draw only advances it while the countdown is shown.
	 */
	int bitmapCounter;
	public boolean flgYrun = false;
	public boolean flg_runway1 = false, flg_runway2 = false, flg_runway3 = false;
	public boolean flg_terminal1 = false, flg_terminal2 = false;
	public boolean takeoff = false;
	public boolean flg_fuel1 = false, flg_fuel2 = false, flg_fuel3 = false;
	public boolean flg_work_shop1 = false, flg_work_shop2 = false;
	public boolean flag_landing1 = false, flag_landing2 = false,
			flag_landing3 = false;
	/*
	 * to enable and disable the plane touch.
	 */
	public boolean flgTouchEnable = true;
	public boolean plane_state = true;
	public boolean Picked_land = false;
	private int current_lineX = 0, current_lineY = 0;

	int Arrivalx = 0;
	int Arrivaly = 0;
	/**
	 * Index of the first route point still drawn. It lags x_index by one once the plane has passed
	 * the first point.
	 */
	public int n = 0;
	/**
	 * Frame counter for draw_Notification's small/large cycle.
	 */
	private float notifyFrame = 0;
	/**
	 * Java runs the field initializers before this body, even those written further down the
	 * class, so the event slots start at 50 and check at 60 when the loop below runs.
	 */
	public PlaneClassChallengeMode(Bitmap bmp, Bitmap bmp2, float x, float y,
			float Xf, float Yf, int parmplaneType) {
		bitmap = bmp;
		bitmap2 = bmp2;
		speed = new Speed(2, 2);
		this.x = x;
		this.y = y;
		this.mX = x;
		this.mY = y;
		this.Xf = Xf;
		this.Yf = Yf;
		this.PlaneType = parmplaneType;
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

		mPaint.setColor(Color.WHITE);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.BUTT);
		mPaint.setStrokeJoin(Paint.Join.MITER);
		dashPath = new DashPathEffect(new float[]
				{ 20, 5 }, 1);
		mPaint.setPathEffect(dashPath);

		bitmapPaint = new Paint();
		tPaint = new Paint();
		tPaint.setColor(Color.RED);
		tPaint.setAntiAlias(true);
		tPaint.setFakeBoldText(true);
		tPaint.setTextSize(15);

		// Paint's for time counter in challengeMode
		timePaint = new Paint();

		timePaint.setColor(Color.WHITE);
		timePaint.setAntiAlias(true);
		timePaint.setFakeBoldText(true);
		timePaint.setTextSize(20);

		routes = new ArrayList<RouteNates>();
		this.rand = new Random();
		rand2 = new Random();
		msg = " ";

		// pick a random, non-repeating order of events
		while (check != 0 && count != 4) {
			random_event = rand4.nextInt(4);
			check = random_event;

			// A code already stored is skipped. Only non-zero codes can reach this test, because
			// the loop stops as soon as 0 is stored.
			if (random_event == event_place1 || random_event == event_place2
					|| random_event == event_place3
					|| random_event == event_place4) {
				continue;
			}

			if (count == 0) {
				// A 0 drawn first cannot lead the order, so a random non-zero code takes slot 1
				// and the runway goes second. The loop then ends because check is 0.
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
				event_place4 = 0; // last pass is always the runway
				check = 0;
				count++;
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

	public double angle = 0;
	private Bitmap bitmap; // the actual bitmap
	private Bitmap bitmap2;
	private Speed speed; // the speed with its directional values
	private float x; // the X coordinate
	private float y; // the Y coordinate
	public float mX, mY, Xf, Yf;
	private boolean touched; // if plane is touched/picked up
	/**
	 * When true, draw turns the sprite by old_angle, which steps toward angle, instead of snapping
	 * straight to angle.
	 */
	private boolean cal_new_angle;
	private double degree;
	/**
	 * Quadrant numbers 1 to 4 cover the ranges 0-90, 91-180, 181-270 and 271-360. A value between
	 * ranges, such as 90.5, matches none and keeps the previous quadrant.
	 */
	private int angle_quad = 2;
	private int old_angle_quad = 0;
	private double old_angle = 0;
	/**
	 * update moves the plane only while this is true; draw sets it when the drawn heading has
	 * caught up with angle.
	 */
	public boolean flgangle_calculated = true;

	/**
	 * x_index is the index of the next route point to take as target.
	 */
	public int x_index, scale_counter;

	/* Landing Part */
	public boolean flgLandingMode;
	public boolean flgGoforLand;
	public boolean flgdraged,flgdelta;
	public boolean flgNotLanding;
	public boolean flgOnSurface;
	public boolean flgNotMOVE_ON_LINE;
	public boolean flgWarning;
	public boolean flgcrash;
	int time = 300;
	public String msg = " ";
	public int msgcounter = 0;
	public double prevangle = 0;
	public boolean flgpathmsg = false;
	public boolean flglandmsg = false;
	public boolean flgmissedmsg = false;
	public boolean flglandOnYellowZone = false;
	public boolean flglandOnRedZone = false;

	// for events
	public boolean workshop_flg = false;
	public boolean fuel_flg = false;
	public boolean terminal_flg = false;
	public boolean runway_flg = false;

	/**
	 * Event slots: 0 to 3 are event codes, 25 marks the event in progress, 100 marks a finished
	 * one, and 50 is unused.
	 */
	Random rand4 = new Random();
	int event_place1 = 50;
	int event_place2 = 50;
	int event_place3 = 50;
	int event_place4 = 50;
	int event_place = 20;
	int random_event = 40;
	int count = 0;
	int check = 60;

	/**
	 * Zone corners are fractions of the screen. On an 800 by 480 screen, tempZone1X1 is 640 and
	 * tempZone1Y1 is 326.
	 */
	public int tempZone2X1 = (int) (.80 * Options.screen_width);
	public int tempZone2X2 = (int) (.71 * Options.screen_width);
	public int tempZone2Y1 = (int) (.50 * Options.screen_height);
	public int tempZone2Y2 = (int) (.58 * Options.screen_height);

	public int tempZone3X1 = (int) (.80 * Options.screen_width);
	public int tempZone3X2 = (int) (.71 * Options.screen_width);
	public int tempZone3Y1 = (int) (.32 * Options.screen_height);
	public int tempZone3Y2 = (int) (.40 * Options.screen_height);

	public int tempZone1X1 = (int) (.80 * Options.screen_width);
	public int tempZone1Y1 = (int) (.68 * Options.screen_height);
	public int tempZone1X2 = (int) (.71 * Options.screen_width);
	public int tempZone1Y2 = (int) (.76 * Options.screen_height);

	Path mPath;
	Paint mPaint;
	DashPathEffect dashPath;
	public Paint bitmapPaint;
	public Paint tPaint;
	public Paint timePaint;
	public ArrayList<RouteNates> routes;
	Random rand;
	Random rand2;

	/**
	 * Paints one frame. Any exception thrown inside is caught and ignored, so the rest of that
	 * frame's drawing is skipped without notice.
	 */
	public void draw(Canvas canvas) {
		try {
			// The VIP clock runs from construction, less the global pause time. flgTimer turns on
			// after 5 seconds and is never cleared here.
			vipmiliseconds = System.currentTimeMillis() - vipstart
					- ChallengeModeMain.pauseTime;
			vipseconds = (int) (vipmiliseconds / 1000.0F);
			vipminutes = vipseconds / 60;
			vipseconds = vipseconds % 60;
			if (vipseconds > 5)
				flgTimer = true;
			// The countdown shows for a flying yellow plane past 20 seconds (seconds comes from
			// update, taken modulo 60), or for a VIP plane past 5 seconds that has no path and has
			// not been picked to land.
			if ((flgFlying && PlaneType == 1 && seconds > 20)
					|| (PlaneType == 2 && vipseconds > 5 && !pathgiven && !Picked_land)) {
				if (flgTimer) {
					// Maps the elapsed second to the remaining count. Yellow second 21 and VIP
					// second 6 show 10, down to 0 at 31 and 16.
					if (PlaneType == 1 && seconds == 21 || PlaneType == 2
							&& vipseconds == 6) {
						displayseconds = 10;

					} else if (PlaneType == 1 && seconds == 22 || PlaneType == 2
							&& vipseconds == 7) {
						displayseconds = 9;
					} else if (PlaneType == 1 && seconds == 23 || PlaneType == 2
							&& vipseconds == 8) {
						displayseconds = 8;

					} else if (PlaneType == 1 && seconds == 24 || PlaneType == 2
							&& vipseconds == 9) {
						displayseconds = 7;

					} else if (PlaneType == 1 && seconds == 25 || PlaneType == 2
							&& vipseconds == 10) {
						displayseconds = 6;

					} else if (PlaneType == 1 && seconds == 26 || PlaneType == 2
							&& vipseconds == 11) {
						displayseconds = 5;

					} else if (PlaneType == 1 && seconds == 27 || PlaneType == 2
							&& vipseconds == 12) {
						displayseconds = 4;

					} else if (PlaneType == 1 && seconds == 28 || PlaneType == 2
							&& vipseconds == 13) {
						displayseconds = 3;

					} else if (PlaneType == 1 && seconds == 29 || PlaneType == 2
							&& vipseconds == 14) {
						displayseconds = 2;

					} else if (PlaneType == 1 && seconds == 30 || PlaneType == 2
							&& vipseconds == 15) {
						displayseconds = 1;

					} else if (PlaneType == 1 && seconds == 31 || PlaneType == 2
							&& vipseconds == 16) {
						displayseconds = 0;

					}

					canvas.drawText("" + displayseconds, getX(), getY()
							- getBitmap().getHeight() / 2, timePaint);
					bitmapCounter++;
				}
			}
			// The path drawn is the one built on the previous frame; it is then rebuilt for the
			// next frame.
			if (!linedrawing) {
				canvas.drawPath(mPath, mPaint);
				if (!routes.isEmpty()) {
					mPath.reset();
					mPath.moveTo(mX, mY);
					float linex = mX;
					float liney = mY;

					if (routes != null) {
						// Builds a smoothed curve from the plane through the route points from n
						// onward, each segment ending at the midpoint of two points. From (0,0)
						// through (10,0) and (20,10), the ends are (5,0) and (15,5).
						for (int i = n; i < routes.size(); i++) {
							try {
								RouteNates points = routes.get(i);

								if (points != null) {
									current_lineX = points.posX;
									current_lineY = points.posY;
									mPath.quadTo(linex, liney,
											(current_lineX + linex) / 2f,
											(current_lineY + liney) / 2f);
									linex = current_lineX;
									liney = current_lineY;
								}
							} catch (IndexOutOfBoundsException ex) {
							}
						}
					}

				}
			}

			/* Rotation of image/bitmap starts from here */
			if (!flgLandingMode) {
				mat = new Matrix();
				if (flgDrawLine)
					mPaint.setStrokeWidth(0);
				// The heading is brought into 0-360 so the quadrant tests below apply.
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
				// old_angle steps 5 degrees per frame toward angle and snaps once it is within 10
				// degrees. For a quadrant change it moves up or down by the direction of the
				// change.
				if ((old_angle_quad == angle_quad) && old_angle_quad != 0) {
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated=true;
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
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated=true;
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
						flgangle_calculated=true;
					} else {
						old_angle = old_angle - 5;
					}
				} else if ((old_angle_quad == 1 && angle_quad == 4)) {
					// Crossing from quadrant 1 to 4 goes down through 0. Near 0, old_angle wraps
					// to 360 and keeps falling. For example, 10 toward 300 gives 5, then 0, then
					// 360, then 355, and so on.
					if (old_angle < 2) {
						old_angle = 360;

					}
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated=true;
					} else {
						old_angle = old_angle - 5;
					}
				} else if ((old_angle_quad == 4 && angle_quad == 1)) {
					// The mirror case: from quadrant 4 to 1, old_angle wraps from above 358 to 0
					// and keeps rising.
					if (old_angle > 358) {
						old_angle = 0;

					}
					if (old_angle > angle - 10 && old_angle < angle + 10) {
						old_angle = angle;
						cal_new_angle = false;
						flgangle_calculated=true;
					} else {
						old_angle = old_angle + 5;
					}
				}
				if (cal_new_angle) {
					mat.postRotate((float) old_angle, mX, mY);
				} else {
					mat.postRotate((float) angle, mX, mY);
				}

				// While flying, frames 0 to 10 use bitmap and 11 to 20 use bitmap2, so the plane
				// blinks during the countdown. Frame 21 resets the counter and draws nothing that
				// frame.
				if (flgFlying) {
					if (bitmapCounter >= 0 && bitmapCounter <= 10) {
						Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0,
								bitmap.getWidth(), bitmap.getHeight(), mat,
								true);
						if (bitmap2 != null) {
							canvas.drawBitmap(bitmap2, x - bitmap2.getWidth()
									/ 2, y - bitmap2.getHeight() / 2,
									bitmapPaint);
						}
					} else if (bitmapCounter > 10 && bitmapCounter <= 20) {
						// bitmap2 is cropped using bitmap's width and height, so it must be at
						// least that size or createBitmap throws and the frame is dropped.
						Bitmap bitmap2 = Bitmap.createBitmap(this.bitmap2, 0, 0,
								bitmap.getWidth(), bitmap.getHeight(), mat,
								true);
						if (bitmap2 != null) {
							canvas.drawBitmap(bitmap2, x - bitmap2.getWidth()
									/ 2, y - bitmap2.getHeight() / 2,
									bitmapPaint);
						}
					} else {
						bitmapCounter = 0;
					}
				} else {

					Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), mat, true);
					if (bitmap2 != null) {
						canvas.drawBitmap(bitmap2, x - bitmap2.getWidth() / 2,
								y - bitmap2.getHeight() / 2, bitmapPaint);
					}
				}

			} else {
				// In landing mode on maps a1 to a3, a yellow plane, or one landing on the yellow
				// zone, is drawn facing 180 degrees and angle is fixed to match.
				mat = new Matrix();
				if (SelectMap.map_Selection == R.drawable.a1
						|| SelectMap.map_Selection == R.drawable.a2
						|| SelectMap.map_Selection == R.drawable.a3) {
					if (PlaneType == YELLOW_PLANE || flglandOnYellowZone) {
						mat.setRotate(180);

						angle = 180;

					}

					if (PlaneType == YELLOW_PLANE) {
						if (scale_counter >= 0 && scale_counter < 15) {

						} else if (scale_counter >= 15
								&& scale_counter < 30) {

						} else if (scale_counter >= 30 && scale_counter < 45) {

						} else if (scale_counter < 30 && scale_counter >= 45) {

						}
						scale_counter++;

					}
				}

				Bitmap bitmap3 = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), mat, true);
				if (bitmap3 != null) {
					canvas.drawBitmap(bitmap3, x - bitmap3.getWidth() / 2, y
							- bitmap3.getHeight() / 2, bitmapPaint);
				}
			}
			// Draws at most one sign, 20 px right of the plane. Fuel is checked first, then
			// terminal, workshop and runway.
			if (!crashed && !flag_take_off) {
				if (flg_draw_fuel_sign) {
					if (ChallengeModeMain.fuel_b != null) {
						canvas.drawBitmap(ChallengeModeMain.fuel_b,
								getX() + 20, getY(), null);

					}

				} else if (flg_draw_terminal_sign) {
					if (ChallengeModeMain.terminal_b != null) {
						canvas.drawBitmap(ChallengeModeMain.terminal_b,
								getX() + 20, getY(), null);
					}
				}

				else if (flg_draw_work_sign) {
					if (ChallengeModeMain.workshop_b != null) {
						canvas.drawBitmap(ChallengeModeMain.workshop_b,
								getX() + 20, getY(), null);
					}

				}
				else if (flg_draw_runway_sign) {
					if (ChallengeModeMain.runway_b != null) {
						canvas.drawBitmap(ChallengeModeMain.runway_b,
								getX() + 20, getY(), null);
					}
				}
			}
			if (seekbar) {

				// The counter rises by one per frame and stays at 150. Each 25-frame band shows
				// the next bar image, and 126 to 150 shows the final one.
				if (count_seek_bar < 150) {
					count_seek_bar++;
				} else {
					count_seek_bar = 150;
				}
				// progress bar frame shown beside the plane, chosen by the
				// counter range
				if (count_seek_bar <= 25) {

					if (ChallengeModeMain.seek1 != null) {
						canvas.drawBitmap(ChallengeModeMain.seek1,
								getX() + 20, getY(), null);

					}

				} else if (count_seek_bar <= 50) {

					if (ChallengeModeMain.seek2 != null) {
						canvas.drawBitmap(ChallengeModeMain.seek2,
								getX() + 20, getY(), null);

					}
				} else if (count_seek_bar <= 75) {

					if (ChallengeModeMain.seek3 != null) {
						canvas.drawBitmap(ChallengeModeMain.seek3,
								getX() + 20, getY(), null);

					}
				} else if (count_seek_bar <= 100) {

					if (ChallengeModeMain.seek4 != null) {
						canvas.drawBitmap(ChallengeModeMain.seek4,
								getX() + 20, getY(), null);

					}
				} else if (count_seek_bar <= 125) {

					if (ChallengeModeMain.seek5 != null) {
						canvas.drawBitmap(ChallengeModeMain.seek5,
								getX() + 20, getY(), null);

					}
				} else if (count_seek_bar <= 150) {
					if (ChallengeModeMain.seekg != null) {
						canvas.drawBitmap(ChallengeModeMain.seekg,
								getX() + 20, getY(), null);

					}
				}

				// Reached once, on the frame the counter steps from 148 to 149. Setting it to 150
				// keeps this block from running again until the counter is changed.
				if (count_seek_bar == 149) {

					x_index++;
					seek_check = false;

					count_seek_bar = 150;
					// Finishing the event at the slot marked 25 stores 100 there, loads the
					// following slot's code into event_place and moves the marker to that slot. If
					// no marker is found in slots 1 to 3, event_place is unchanged.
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

					// Exactly one destination flag is set for codes 0 to 3. An unused slot value
					// of 50 matches none and leaves the flags as they were.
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

				// A VIP plane always heads for the runway. After 150 more bar frames it gets the
				// runway sign, and pathgiven stops its countdown.
				if (PlaneType == VIP_PLANE) {

					event_place = 0;
					vipcounter++;
					if (vipcounter > 150) {

						runway_flg = true;
						flg_draw_runway_sign = true;
						pathgiven = true;
					}
				}

			}

		} catch (Exception e) {
		}
	}

	/**
	 * Advances the plane by one step. The screen sizes are used only for the wandering retarget
	 * rules.
	 */
	public void update(int screen_width, int screen_height) {
		// With the default gamespeed of 2, a yellow plane steps 2 px and a VIP plane 4 px.
		planespeed = gamespeed;
		if (PlaneType == VIP_PLANE)
			planespeed = 2 * gamespeed;
		miliseconds = System.currentTimeMillis() - start - ChallengeModeMain.pauseTime;
		seconds = (int) (miliseconds / 1000.0F);
		minutes = seconds / 60;
		seconds = seconds % 60;

		if (!flgLandingMode && !flgtakeoffspeed) {

			// target reached: move on to the next route point
			if (!(mX < Xf - planespeed)
					&& !(mX > Xf + planespeed)
					&& !(mY < Yf - planespeed)
					&& !(mY > Yf + planespeed)) {
				// The target counts as reached inside a box of plus or minus planespeed on each
				// axis. The next route point then becomes the target, and flgdelta asks for a new
				// heading.
				if (x_index < routes.size()) {
					RouteNates epoint = routes.get(x_index);
					if (epoint != null) {
						Xf = epoint.posX;
						Yf = epoint.posY;
						flgdelta=true;
						// n is not advanced for the first point, so the drawn path keeps starting
						// at the current target.
						if (x_index > 0) {
							n++;
						}
						x_index++;
					}
				} else {
					// When the route is used up, the path and the points are dropped, the plane is
					// released from touch and n returns to 0. x_index is not reset here.
					mPath.reset();
					routes.clear();

					flgNotMOVE_ON_LINE = true;
					setTouched(false);
					n = 0;
				}
			}

			// This IF condition is used to calculate angle of plane with X-axis
			if (flgdelta) {
				// old_angle keeps the previous heading so draw can turn from it toward the new
				// one.
				old_angle = angle;
				cal_new_angle = true;
				deltaX = Xf - mX;
				deltaY = Yf - mY;
				// atan2 gives radians with y pointing down the screen. Scaling by 180/3.14 gives
				// degrees, so a target straight below gives about 90.
				degree = Math.atan2(deltaY, deltaX);
				angle = (degree * 180) / 3.14;

				if (angle < 0) {
					angle = angle + 360;

				}
				flgdelta=false;
			}
			if(flgangle_calculated){
				// In each sign branch the step works out to mX += cos(degree)·planespeed and mY +=
				// sin(degree)·planespeed. With degree 0 and speed 2, the plane moves 2 px right.
				if (deltaX >= 0) {
					float Yi;
					if (deltaY > 0) {
						float temp;
						temp = (float) Math.sin(degree);
						temp = (float) (temp * planespeed);
						Yi = mY;
						mY = Yi + temp;
						setY(mY);

					} else {
						float temp;
						temp = (float) (Math.sin(degree) * (-1));
						temp = (float) (temp * planespeed);
						Yi = mY;
						mY = Yi - temp;
						setY(mY);

					}
					float Xi;
					float temp;
					temp = (float) Math.cos(degree);
					temp = (float) (temp * planespeed);
					Xi = mX;
					mX = Xi + temp;
					setX(mX);

					// The heading is recomputed from the actual displacement, so angle follows the
					// step just taken.
					degree = Math.atan2(mY - Yi, mX - Xi);
					angle = (degree * 180) / 3.14;

					if (angle < 0) {
						angle = angle + 360;

					}

				} else if (deltaX < 0) {
					float Yi;
					if (deltaY > 0) {
						float temp;
						temp = (float) Math.sin(degree);
						temp = (float) (temp * planespeed);
						Yi = mY;
						mY = Yi + temp;
						setY(mY);

					} else {
						float temp;
						temp = (float) (Math.sin(degree) * (-1));
						temp = (float) (temp * planespeed);
						Yi = mY;
						mY = Yi - temp;
						setY(mY);

					}
					float Xi;
					float temp;
					temp = (float) Math.cos(degree);
					temp = (float) (temp * planespeed);
					Xi = mX;
					mX = Xi - (-1) * temp;

					setX(mX);

					degree = Math.atan2(mY - Yi, mX - Xi);
					angle = (degree * 180) / 3.14;
					if (angle < 0) {
						angle = angle + 360;

					}
				}
			}

			// Retarget rules for a plane wandering on the surface. Each sets a new target,
			// requests a heading and hides the path. A later rule overrides an earlier one in the
			// same update.
			if (flgOnSurface) {

				// Left of d and not landing, the plane heads for the right edge at a random height
				// in 0 to 319.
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
				// Once the plane's left edge passes 20 px off-screen, it heads to x 320 at a
				// random height.
				if (x - bitmap.getWidth() / 2 <= -20) {
					Xf = 320;
					Yf = rand2.nextInt(screen_height);
					flgdelta = true;
					linedrawing = true;
				}
				// The vertical rules bounce the plane back from 20 px beyond the bottom or top
				// edge.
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

		// Landing roll on maps a1 to a3: the plane slides along x only, by twice the Speed
		// x-velocity against its x direction. flgFlying is cleared, which stops the blink frames.
		if (flgLandingMode
				&& (SelectMap.map_Selection == R.drawable.a1
						|| SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3)) {
			if ((PlaneType == YELLOW_PLANE || flglandOnYellowZone)) {
				mX = getX() - (2 * speed.getXv() * speed.getxDirection());
				setX(mX);
				flgFlying = false;
				// flgLandCount lets the score rise by exactly one per landing, not once per
				// update.
				if (flgLandCount) {
					flgLandCount = false;
					scorecount = scorecount + 1;
				}
			}
		}
		// Take-off on maps a1 to a3 for yellow planes: any route is discarded each step and the
		// plane moves along x only. At or beyond d it moves by gamespeed times its x direction,
		// and before d by twice the Speed x-velocity.
		if (flgtakeoffspeed
				&& (SelectMap.map_Selection == R.drawable.a1
						|| SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3)) {
			if (PlaneType == YELLOW_PLANE) {
				if (mX >= d) {
					routes.clear();
					mPath.reset();
					mX = (float) (getX() + gamespeed * speed.getxDirection());
					setX(mX);
				} else {
					routes.clear();
					mPath.reset();
					mX = getX() + 2 * speed.getXv() * speed.getxDirection();
					setX(mX);
				}

			}
		}
	}

	/**
	 * Pulses the arrival marker. Counts 0 to 15 draw the small image (16 calls) and 16 to 30 the
	 * large one (15 calls). Count 31 resets to 0 without drawing, so one cycle is 32 calls.
	 */
	public void draw_Notification(Canvas cnv, Bitmap arrivalsmall,
			Bitmap arrivallarge) {

		if ((notifyFrame >= 0) && (notifyFrame <= 15)) {

			if (arrivalsmall != null)
				cnv.drawBitmap(arrivalsmall, Arrivalx - arrivalsmall.getWidth()
						/ 2, Arrivaly - arrivalsmall.getHeight() / 2, null);
			notifyFrame += 1;
		} else if ((notifyFrame >= 15) && (notifyFrame <= 30)) {
			if (arrivallarge != null)
				cnv.drawBitmap(arrivallarge, Arrivalx - arrivallarge.getWidth()
						/ 2, Arrivaly - arrivallarge.getHeight() / 2, null);
			notifyFrame += 1;
		} else {
			notifyFrame = 0;
		}
	}

	/**
	 * Picks the plane up when the touch lands inside its bitmap bounds widened by 10 px on every
	 * side. For a 40 px wide bitmap at x 100, eventX must be in 70 to 130. Any other touch clears
	 * touched.
	 */
	public void handleActionDown(int eventX, int eventY) {
		if ((eventX >= (x - bitmap.getWidth() / 2 - 10))
				&& (eventX <= (x + bitmap.getWidth() / 2 + 10))) {
			if (eventY >= (y - bitmap.getHeight() / 2 - 10)
					&& (eventY <= (y + bitmap.getHeight() / 2 + 10))) {
				setTouched(true);
			} else {
				setTouched(false);
			}
		} else {
			setTouched(false);
		}
	}

}
