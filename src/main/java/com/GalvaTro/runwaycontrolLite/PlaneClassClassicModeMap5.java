/*
 * Models one plane on a classic-mode map. It steers the plane along a list of touch-drawn route
 * points, eases its sprite rotation toward the heading, and paints the plane, its route line, a
 * countdown and ground-task icons onto a Canvas. update(width, height) moves the plane and its
 * clock, and draw(canvas) paints the angle, seconds and flags that update left. update walks
 * routes by x_index while draw renders the points from n onward, so together the two indices
 * decide which part of the route is shown. The constructor draws a random order of ground events,
 * which draw then steps through each time a seek-bar run completes.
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

/**
 * Most state lives in public or package-private fields, so code in the same package can set flags
 * such as flgLandingMode, flgOnSurface or seekbar directly rather than through methods.
 */
public class PlaneClassClassicModeMap5 {
    /**
     * Value of PlaneType that enables the horizontal landing roll, the fixed landing rotation,
     * scale_counter counting and the take-off climb.
     */
    public static final int YELLOW_PLANE = 1;

    public static float interpolation;
    public double deltaX;
    public double deltaY;
    public int[][] points;
    private double degree;
    public float upX;
    public float upY;
    public float mX;
    public float mY;
    public float referenceMoveX;
    public float referenceMoveY;
    public PlaneClassClassicModeMap5 warningObject;
    public int wrongpath_counter = 0;
    boolean update_flag = false;
    boolean Landed_flag = false;
    boolean flag_take_off = false;
    boolean flg_draw_runway_sign = false;
    boolean flg_draw_fuel_sign = false;
    boolean flg_draw_work_sign = false;
    boolean flg_draw_terminal_sign = false;
    /**
     * Quadrants 1 to 4 of angle and old_angle, used by draw to decide which way old_angle turns;
     * old_angle_quad starts at 0, meaning not yet classified.
     */
    private int angle_quad = 2;
    private int old_angle_quad = 0;
    /**
     * Rotation shown during a turn: draw moves it 5 degrees per frame toward angle and snaps it to
     * angle once it is within 10 degrees.
     */
    private double old_angle = 0.0;
    /**
     * Gates movement in update; draw sets it true whenever old_angle has caught up with angle.
     */
    public boolean flgangle_calculated = true;
    long miliseconds = 0;
    /**
     * Start of the plane's clock; update measures elapsed time from here, so the countdown is
     * relative to when this object was built.
     */
    long start = System.currentTimeMillis();
    long pauseTime = 0;
    /**
     * Countdown number drawn above the plane; it keeps its last value for any second outside the
     * 21 to 31 window that draw maps.
     */
    int displayseconds = 30;
    Matrix mat = null;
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
    public boolean flgTouchEnable = true;
    private int current_lineX = 0;
    private int current_lineY = 0;
    int Arrivalx = 0;
    int Arrivaly = 0;
    /**
     * Heading in degrees from atan2, normalised by update to 0 up to 360; 0 points along +x and,
     * because the canvas y axis grows downward, 90 points down the screen.
     */
    public double angle = 0.0;
    public double prevangle = 0.0;
    public boolean rightside = false;
    public String msg = " ";

    /**
     * Static, so every plane shares it; update copies it into planespeed each frame, where it is
     * both the step length in pixels and the arrival tolerance.
     */
    public static double gamespeed = 2.0;
    public double planespeed;

    /**
     * Computed once, when the class is initialised, from Options at that moment: d is 85% and
     * dLeft 15% of screen width, and up is 5% of screen height; later changes to Options do not
     * reach them.
     */
    static int d = (int) (.85 * Options.screen_width);
    static int dLeft = (int) (.15 * Options.screen_width);
    static int up = (int) (.05 * Options.screen_height);

    /**
     * Per-instance bounds taken when the plane is built: X1 is 80% and X2 71% of width, and the
     * three zones span 68–76%, 50–58% and 32–40% of height.
     */
    public int tempZone1X1 = (int) (.80 * Options.screen_width);
    public int tempZone1X2 = (int) (.71 * Options.screen_width);
    public int tempZone1Y1 = (int) (.68 * Options.screen_height);
    public int tempZone1Y2 = (int) (.76 * Options.screen_height);

    public int tempZone2X1 = (int) (.80 * Options.screen_width);
    public int tempZone2X2 = (int) (.71 * Options.screen_width);
    public int tempZone2Y1 = (int) (.5 * Options.screen_height);
    public int tempZone2Y2 = (int) (.58 * Options.screen_height);

    public int tempZone3X1 = (int) (.80 * Options.screen_width);
    public int tempZone3X2 = (int) (.71 * Options.screen_width);
    public int tempZone3Y1 = (int) (.32 * Options.screen_height);
    public int tempZone3Y2 = (int) (.40 * Options.screen_height);


    static int resX = (int) (.7 * Options.screen_width);
    static int resXLeft = (int) (.3 * Options.screen_width);

    public float Xf;
    public float Yf;
    /**
     * Frame counter for draw_Notification's pulse, cycling through 0 to 31.
     */
    private float notifyFrame = 0;
    private Bitmap bitmap;  // the actual bitmap
    private float x;   // the X coordinate
    private float y;   // the Y coordinate

    public int scale_counter;
    private boolean touched; // if droid is touched/picked up
    private Speed speed;  // the speed with its directions (horizontal and vertical)

    private Bitmap bitmap2;
    /**
     * Index of the next route point update will take as a target; the seek-bar completion in draw
     * also advances it.
     */
    public int x_index;
    public boolean flgpathmsg = false;
    public boolean flglandmsg = false;
    public boolean flgmissedmsg = false;
    public boolean flglandOnYellowZone = false;
    public boolean flglandOnRedZone = false;
    public int msgcounter = 0;
    long endpause;
    long startpause;


    /**
     * Stores both animation frames, the start position (copied into mX/mY, the position update
     * integrates) and the first target (xflg, yflg). It then builds the dashed route paint and the
     * text paints, and shuffles the ground-event order.
     */
    public PlaneClassClassicModeMap5(Bitmap bitmap, Bitmap bitmap2, float x, float y, float xflg, float yflg, int parmplaneType) {
        this.bitmap = bitmap;   // the actual bitmap
        this.bitmap2 = bitmap2;
        // initializing speed with its directions (horizontal and vertical)
        this.speed = new Speed(2f, 2f);

        this.x = x;         // initializing the X coordinate
        this.y = y;         // initializing the Y coordinate
        this.mX = x;
        this.mY = y;
        this.Xf = xflg;
        this.Yf = yflg;
        this.PlaneType = parmplaneType;
        x_index = 0;
        this.notifyFrame = 0;
        this.scale_counter = 0;
        this.rand4 = new Random();
        //flags initialization
        this.flgLandingMode = false;
        this.flgGoforLand = false;
        this.flgdraged = true;
        this.flgdelta = true;
        this.flgNotLanding = true;
        this.flgOnSurface = false;
        this.flgNotMOVE_ON_LINE = true;
        this.flgWarning = false;
        this.flgcrash = false;
        this.mat = new Matrix();
        //for lines drawing
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeJoin(Paint.Join.MITER);
        // Dashes of 20 on and 5 off with phase 1 give the route its broken-line look.
        dashPath = new DashPathEffect(new float[]{20, 5}, 1);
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
        // choose a random order for the ground events (0 runway, 1 terminal, 2 fuel, 3 workshop)
        while (check != 0 && count != 4) {
            random_event = rand4.nextInt(4);
            check = random_event;
            // A value already in a slot is drawn again; 50 never matches because draws are 0 to 3.
            if ((random_event == event_place1 || random_event == event_place2 || random_event == event_place3 || random_event == event_place4)) {
                continue;
            } else {
                if (count == 0) {
                    // Runway is never first: a 0 drawn here puts a random non-zero event in slot 1
                    // and runway in slot 2, and because check is now 0 the outer loop ends with
                    // slots 3 and 4 still at 50.
                    if (random_event == 0) {
                        int frst_event = 0;
                        // Redraws until a non-zero value comes up; only then does frst_event reach
                        // 1.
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
                    continue;
                } else if (count == 1) {

                    event_place2 = random_event;
                    count++;
                    continue;
                } else if (count == 2) {

                    event_place3 = random_event;
                    count++;
                    continue;
                } else if (count == 3) {

                    // Reaching the fourth slot means 1, 2 and 3 are already placed, so only 0 can
                    // pass the duplicate test; runway is stored and check is set to 0 to stop.
                    event_place4 = 0;
                    check = 0;
                    count++;

                }
            }
        }

    }

    /**
     * Route drawing objects. draw rebuilds mPath from routes, and update resets it when the route
     * ends or during take-off.
     */
    Paint mPaint;
    Path mPath;
    DashPathEffect dashPath;
    public Paint bitmapPaint;
    public Paint tPaint;
    public Paint timePaint;
    /**
     * First route index draw renders. Once the second point has been taken, update keeps n one
     * behind x_index, so the line starts at the plane's current target.
     */
    public int n = 0;
    public boolean plane_state = true;
    /**
     * Touch route points, taken in order by update through x_index.
     */
    public ArrayList<RouteNates> routes;
    public boolean flgDrawLine;
    public String name;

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
     * update sets flgTimer once the seconds of the current minute pass 20, and draw then shows the
     * countdown.
     */
    boolean flgTimer, flgPause;
    int minutes, seconds;
    /**
     * Cleared by update when a landing roll starts; while it is true, draw shows the countdown and
     * alternates the two frames.
     */
    boolean flgFlying = true;
    boolean crashed;
    public boolean flgYrun = false;
    /**
     * Animation tick that advances only while the countdown is drawn, so until flgTimer is set the
     * plane keeps its first frame.
     */
    int bitmapCounter;

    /**
     * Paints, in order, the countdown, the route line, the rotated sprite, one ground-task icon
     * and the seek-bar. Any exception is caught at the end, so the rest of that frame's drawing is
     * skipped and nothing is reported.
     */
    public void draw(Canvas canvas) {
        try {

            if (flgFlying) {
                if (flgTimer) {
                    // The chain maps seconds 21..30 to 10..1 (displayseconds = 31 - seconds) and
                    // 31 to 0; at 25 s, for example, it shows 6.
                    if (seconds == 31) {
                        displayseconds = 0;
                    }
                    if (seconds == 30) {
                        displayseconds = 1;
                    } else if (seconds == 29) {
                        displayseconds = 2;
                    } else if (seconds == 28) {
                        displayseconds = 3;
                    } else if (seconds == 27) {
                        displayseconds = 4;
                    } else if (seconds == 26) {
                        displayseconds = 5;
                    } else if (seconds == 25) {
                        displayseconds = 6;
                    } else if (seconds == 24) {
                        displayseconds = 7;
                    } else if (seconds == 23) {
                        displayseconds = 8;
                    } else if (seconds == 22) {
                        displayseconds = 9;
                    } else if (seconds == 21) {
                        displayseconds = 10;
                    }
                    // The baseline sits at the top edge of the unrotated sprite, and the text
                    // starts at the plane's centre x.
                    canvas.drawText( "" + displayseconds, getX(), getY() - (getBitmap().getHeight() / 2), timePaint);
                    bitmapCounter++;
                }

            }
            //used to draw lines for routing
            if (!linedrawing) {
                // The path built in the previous frame is drawn before it is rebuilt, so the
                // visible line lags one frame behind the plane.
                canvas.drawPath(mPath, mPaint);
                if (!routes.isEmpty()) {
                    mPath.reset();
                    // Each point is joined with quadTo, using the previous point as control and
                    // the midpoint as end, which rounds the corners. From (0,0) through (10,0) and
                    // (20,10), the curve ends at (5,0) and then (15,5), so the final point itself
                    // is never reached.
                    mPath.moveTo(mX, mY);
                    float linex = mX;
                    float liney = mY;
                    if (routes != null) {
                        for (int i = n; i < routes.size(); i++) {
                            try {
                                // An index past the end throws IndexOutOfBoundsException, which
                                // the catch below discards, so a shortened list only truncates the
                                // line.
                                RouteNates points = routes.get(i);
                                if (points != null) {
                                    this.current_lineX = points.posX;
                                    this.current_lineY = points.posY;
                                    mPath.quadTo(linex, liney, (current_lineX + linex) / 2, (current_lineY + liney) / 2);

                                    linex = current_lineX;
                                    liney = current_lineY;
                                }
                            } catch (IndexOutOfBoundsException iob) {


                            }
                        }
                    }
                }
            }

            if (flgLandingMode == false) {
                // A fresh matrix each frame keeps rotations from piling up across frames.
                mat = new Matrix();
                if (flgDrawLine) {
                    mPaint.setStrokeWidth(0);
                }
                if (angle < 0) {
                    angle += 360;
                }
                // The quadrant bounds are whole degrees: a value strictly between 90 and 91, 180
                // and 181, or 270 and 271 matches no branch and keeps the previous quadrant.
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
                // old_angle chases angle by 5 degrees a frame. Once it is within 10 degrees it
                // snaps, clears cal_new_angle and re-enables movement. Moving into a higher
                // quadrant turns it upward, into a lower one downward.
                if (old_angle_quad == angle_quad && old_angle_quad != 0) {
                    if (old_angle > angle - 10 && old_angle < angle + 10) {
                        old_angle = angle;
                        cal_new_angle = false;
                        flgangle_calculated = true;
                    } else {
                        if (angle > old_angle) {
                            old_angle += 5;
                        } else if (angle < old_angle) {
                            old_angle -= 5;
                        }
                    }
                } else if ((old_angle_quad == 1 && angle_quad == 2) || (old_angle_quad == 1 && angle_quad == 3) || (old_angle_quad == 2 && angle_quad == 3) || (old_angle_quad == 3 && angle_quad == 4) || (old_angle_quad == 2 && angle_quad == 4)) {
                    if (old_angle > (angle - 10) && old_angle < (angle + 10)) {
                        old_angle = angle;
                        cal_new_angle = false;
                        flgangle_calculated = true;
                    } else {
                        old_angle += 5;
                    }
                } else if ((old_angle_quad == 2 && angle_quad == 1) || (old_angle_quad == 3 && angle_quad == 1) || (old_angle_quad == 3 && angle_quad == 2) || (old_angle_quad == 4 && angle_quad == 3) || (old_angle_quad == 4 && angle_quad == 2)) {
                    if (old_angle > angle - 10 && old_angle < angle + 10) {
                        old_angle = angle;
                        cal_new_angle = false;
                        flgangle_calculated = true;
                    } else {
                        old_angle -= 5;
                    }
                } else if (old_angle_quad == 1 && angle_quad == 4) {
                    if (old_angle < 2) {
                        old_angle = 360;
                    }
                    if (old_angle > angle - 10 && old_angle < angle + 10) {
                        old_angle = angle;
                        cal_new_angle = false;
                        flgangle_calculated = true;
                    } else {
                        old_angle -= 5;
                    }
                } else if (old_angle_quad == 4 && angle_quad == 1) {

                    if (old_angle > 358) {
                        old_angle = 0;
                    }
                    if (old_angle > angle - 10 && old_angle < angle + 10) {
                        old_angle = angle;
                        cal_new_angle = false;
                        flgangle_calculated = true;
                    } else {
                        old_angle += 5;
                    }
                }
                // rotating according to angle
                if (cal_new_angle == true) {
                    mat.postRotate((float) old_angle, mX, mY);
                } else {
                    mat.postRotate((float) angle, mX, mY);
                }
                if (flgFlying) {

                    // Ticks 0..10 show bitmap and 11..20 show bitmap2; at 21 the counter resets
                    // and nothing is drawn that frame.
                    if (bitmapCounter >= 0 && bitmapCounter <= 10) {
                        Bitmap temBitmap22 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
                        // using the canvas to draw the droid
                        if (temBitmap22 != null) {
                            // The rotated image can be larger than the source, so it is centred on
                            // (x, y) using its own size.
                            canvas.drawBitmap(temBitmap22, x - (temBitmap22.getWidth() / 2), y - (temBitmap22.getHeight() / 2), bitmapPaint);
                        }
                    } else if (bitmapCounter > 10 && bitmapCounter <= 20) {
                        // The crop uses bitmap's dimensions, so bitmap2 must be at least that
                        // large, or createBitmap throws and the outer catch ends the frame.
                        Bitmap temBitmap22 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
                        // using the canvas to draw the droid
                        if (temBitmap22 != null) {
                            canvas.drawBitmap(temBitmap22, x - (temBitmap22.getWidth() / 2), y - (temBitmap22.getHeight() / 2), bitmapPaint);
                        }
                    } else {
                        bitmapCounter = 0;
                    }

                } else {
                    // When the plane is not flying, the first frame is always used.
                    Bitmap temBitmap22 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
                    // using the canvas to draw the droid
                    if (temBitmap22 != null) {
                        canvas.drawBitmap(temBitmap22, x - (temBitmap22.getWidth() / 2), y - (temBitmap22.getHeight() / 2), bitmapPaint);
                    }
                }
            } else {
                // In landing mode, yellow planes and planes landing on a yellow zone face 180
                // degrees on the right side and 0 on the left, and angle is overwritten to match;
                // other planes are drawn unrotated.
                mat = new Matrix();
                if (PlaneType == YELLOW_PLANE || flglandOnYellowZone) {

                    if (rightside) {
                        mat.setRotate(180);
                        angle = 180;
                    } else {
                        mat.setRotate(0);
                        angle = 0;
                    }

                }
                if (PlaneType == YELLOW_PLANE) {
                    scale_counter++;
                }
                //to rotate plane
                Bitmap temBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
                // using the canvas to draw the droid
                if (temBitmap != null) {
                    canvas.drawBitmap(temBitmap, x - (temBitmap.getWidth() / 2), y - (temBitmap.getHeight() / 2), bitmapPaint);

                }

            }

            // Only one icon is shown, chosen in the order fuel, terminal, workshop, runway; its
            // top-left corner is 20 px right of the plane's centre, at the centre's y.
            if (crashed == false && flag_take_off == false) {
                if (flg_draw_fuel_sign) {
                    if (ClassicModeMainMap5.fuel_b != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.fuel_b, getX() + 20, getY(), null);
                    }
                } else if (flg_draw_terminal_sign) {
                    if (ClassicModeMainMap5.terminal_b != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.terminal_b, getX() + 20, getY(), null);
                    }
                } else if (flg_draw_work_sign) {
                    if (ClassicModeMainMap5.workshop_b != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.workshop_b, getX() + 20, getY(), null);
                    }
                } else if (flg_draw_runway_sign) {
                    if (ClassicModeMainMap5.runway_b != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.runway_b, getX() + 20, getY(), null);
                    }
                }
            }
            // seek bar

            if (seekbar) {
                // Each call advances count_seek_bar by one, up to 150, and picks an image per
                // 25-frame band: seek1 for 1..25 through seek5 for 101..125, then seekg.
                if (count_seek_bar < 150) {
                    count_seek_bar++;
                } else {
                    count_seek_bar = 150;
                }
                if (count_seek_bar <= 25) {

                    if (ClassicModeMainMap5.seek1 != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.seek1, getX() + 20, getY(), null);
                    }
                } else if (count_seek_bar <= 50) {
                    if (ClassicModeMainMap5.seek2 != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.seek2, getX() + 20, getY(), null);
                    }
                } else if (count_seek_bar <= 75) {
                    if (ClassicModeMainMap5.seek3 != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.seek3, getX() + 20, getY(), null);
                    }
                } else if (count_seek_bar <= 100) {
                    if (ClassicModeMainMap5.seek4 != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.seek4, getX() + 20, getY(), null);
                    }
                } else if (count_seek_bar <= 125) {
                    if (ClassicModeMainMap5.seek5 != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.seek5, getX() + 20, getY(), null);
                    }
                } else if (count_seek_bar <= 150) {
                    if (ClassicModeMainMap5.seekg != null) {
                        canvas.drawBitmap(ClassicModeMainMap5.seekg, getX() + 20, getY(), null);
                    }
                }
                // The counter equals 149 on one frame only, because the block below pins it at
                // 150; nothing in this method lowers it again.
                if (count_seek_bar == 149) {
                    x_index++;
                    seek_check = false;
                    count_seek_bar = 150;
                    //next event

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

                    // The codes match the constructor: 1 terminal, 2 fuel, 3 workshop, 0 runway,
                    // each raising exactly one flag. Any other value, such as 20, 50 or 100,
                    // leaves the flags as they were.
                    if (event_place == 1) {//terminal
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
        } catch (Exception e) {
        }
    }

    int time = 300;

    /**
     * When true, draw skips the route line; update sets it while a grounded plane is being steered
     * automatically.
     */
    boolean linedrawing = true;


    /**
     * Advances one frame. It refreshes the clock; then, outside landing mode and take-off, it
     * takes the next route point once the target is reached, recomputes the heading for a new
     * target, steps planespeed pixels along it and steers grounded planes. Landing and take-off
     * then apply their own straight-line motion, and width and height bound the surface steering.
     */
    public void update(int width, int height) {
        planespeed = gamespeed;
        miliseconds = System.currentTimeMillis() - start - ClassicModeMainMap5.pauseTime;
        // seconds is the second within the current minute, so the countdown window repeats every
        // 60 s; for example, 83 500 ms gives minutes 1, seconds 23.
        seconds = (int) (miliseconds / 1000.0F);
        minutes = seconds / 60;
        seconds = seconds % 60;
        // This only turns the timer on; nothing in this class turns it off.
        if (seconds > 20) {

            flgTimer = true;
        }
        if (flgLandingMode == false) {
            if (flgtakeoffspeed == false) {
                // Arrival test: both axes within planespeed of (Xf, Yf). A plane heading straight
                // at its target moves planespeed per step, so one step ends within half a step of
                // it and falls inside this box.
                if ((!((mX < (Xf - planespeed)) || (mX > (Xf + planespeed)))) && ((!((mY < (Yf - planespeed)) || (mY > (Yf + planespeed))))))
                {
                    // The next route point becomes the target; n starts advancing from the second
                    // point so the drawn line begins at the current target.
                    if (x_index < routes.size()) {

                    RouteNates epoint = routes.get(x_index);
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
                        // Route exhausted: the line and points are cleared and the touch is
                        // released.
                        mPath.reset();
                        routes.clear();
                        flgNotMOVE_ON_LINE = true;
                        setTouched(false);
                        n = 0;
                    }
                }
                // On a new target, the current heading becomes old_angle and cal_new_angle is set,
                // so draw eases the sprite from the old heading to the new one.
                if (flgdelta) {
                    old_angle = angle;
                    cal_new_angle = true;
                    deltaX = Xf - mX;
                    deltaY = Yf - mY;
                    degree = Math.atan2(deltaY, deltaX);
                    // Radians become degrees using 3.14; for example, atan2(1, 0) = 1.5708 gives
                    // about 90.05.
                    angle = (degree * 180) / 3.14;

                    if (angle < 0) {
                        angle += 360;

                    }
                    flgdelta = false;

                }
                if (flgangle_calculated) {

                    // Both deltaX branches move the same way: y changes by sin(degree)*planespeed
                    // and x by cos(degree)*planespeed, because the sign flips cancel. A target
                    // straight below at gamespeed 2 gives a step of (0, 2).
                    if (deltaX >= 0) {
                        float d1;
                        float d2;
                        float Yi;
                        if (deltaY > 0) {
                            d2 = (float) (Math.sin(degree));

                            d2 = (float) (d2 * planespeed);
                            Yi = mY;
                            mY += d2;


                            setY(mY);
                        } else {

                            d2 = (float) (Math.sin(degree) * -1);
                            d2 = (float) (d2 * planespeed);
                            Yi = mY;
                            mY -= d2;

                            setY(mY);
                        }

                        d1 = (float) Math.cos(degree);

                        d1 = (float) (d1 * planespeed);
                        float Xi = mX;
                        mX += d1;


                        setX(mX);

                        // The heading is re-derived from the step just taken, which matches degree
                        // up to float rounding.
                        degree = Math.atan2((float) (mY - Yi), (float) (mX - Xi));
                        angle = (degree * 180) / 3.14;

                        if (angle < 0) {
                            angle += 360;

                        }
                    } else if (deltaX < 0) {

                        float d1;
                        float d2;
                        float Yi;
                        if (deltaY > 0) {
                            d2 = (float) (Math.sin(degree));
                            d2 = (float) (d2 * planespeed);
                            Yi = mY;
                            mY += d2;
                            setY(mY);
                        } else {
                            d2 = (float) (Math.sin(degree) * -1);
                            d2 = (float) (d2 * planespeed);
                            Yi = mY;
                            mY -= d2;
                            setY(mY);
                        }

                        d1 = (float) Math.cos(degree);
                        d1 = (float) (d1 * planespeed);
                        float Xi = mX;
                        mX -= -1 * d1;
                        setX(mX);
                        degree = Math.atan2((float) (mY - Yi), (float) (mX - Xi));
                        angle = (degree * 180) / 3.14;
                        if (angle < 0) {
                            angle += 360;
                        }
                    }
                }
                // Automatic steering for grounded planes. Targets are set from x and y after this
                // frame's step and take effect through flgdelta on the next frame. Each condition
                // fires on every frame it holds, so a fresh random Yf is picked each time.
                if (flgOnSurface) {
                    if (rightside == true && flag_take_off == false) {
                        // Right-side planes left of d (85% of width) are sent toward the right
                        // edge at a random y from 0 to 319; once past width they are sent back
                        // toward x 0.
                        if (x < d && Picked_land == false && Landed_flag == false) {
                            Xf = width;
                            Yf = rand.nextInt(320);
                            flgdelta = true;
                            linedrawing = true;
                        }
                        if (x > width && Picked_land == false) {
                            Xf = 0;
                            Yf = rand.nextInt(320);
                            flgdelta = true;
                            linedrawing = true;
                        }

                        // Past the bottom edge the new target is near the top, at y 10; past the
                        // top edge it is y 320 with x from 0 to 499.
                        if (y >= height) {
                            Xf = (rand2.nextInt(width));
                            Yf = (10);
                            flgdelta = true;
                            linedrawing = true;
                        }

                        if (y <= 0) {
                            Xf = (rand.nextInt(500));
                            Yf = (320);
                            flgdelta = true;
                            linedrawing = true;
                        }
                    } else if (rightside == false && flag_take_off == false) {

                        // Left-side mirror: past dLeft (15% of width) head to x 0, past the left
                        // edge return to x 50, and recover from the bottom or top edge toward x
                        // 50.
                        if (x > dLeft && Picked_land == false && Landed_flag == false) {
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

                        if (y >= height) {
                            Xf = (50);
                            Yf = (10);
                            flgdelta = true;
                            linedrawing = true;
                        }
                        if (y <= 0) {
                            Xf = (50);
                            Yf = (150 + rand.nextInt(150));
                            flgdelta = true;
                            linedrawing = true;
                        }
                    }
                }
            }
        }
        // Landing mode on
        if (flgLandingMode) {
            // Landing roll: a yellow plane, or one landing on a yellow zone, slides horizontally
            // each frame by twice the Speed x-velocity times its direction, leftward when
            // rightside, and stops counting as flying.
            if (PlaneType == YELLOW_PLANE || flglandOnYellowZone) {

                if (rightside) {
                    mX = getX() - ((speed.getXv() * speed.getxDirection()) * 2);
                    setX(mX);
                    flgFlying = false;
                } else {
                    mX = getX() + ((speed.getXv() * speed.getxDirection()) * 2);
                    setX(mX);
                    flgFlying = false;
                }
            }
        }
        // Take-off for yellow planes: the route is discarded every frame. Once mY <= up (the top
        // 5% of the screen), mY decreases by gamespeed times the y-direction; below that line it
        // decreases by twice the Speed y-velocity times that direction.
        if (flgtakeoffspeed) {

            if (PlaneType == YELLOW_PLANE) {

                if (mY <= up) {
                    routes.clear();
                    mPath.reset();
                    mY = (float) ((getY() - (gamespeed * speed.getyDirection())));

                    setY(mY);
                } else {
                    routes.clear();
                    mPath.reset();
                    mY = (getY() - ((speed.getYv() * speed.getyDirection()) * 2));

                    setY(mY);
                }

            }
        }
    }

    /**
     * Pulses an arrival marker centred on (Arrivalx, Arrivaly): the small image while notifyFrame
     * is 0..15, the large one for 16..30, then a blank call that resets the counter, a 32-call
     * cycle. A null bitmap draws nothing for its phase, but the counter still advances.
     */
    public void draw_Notification(Canvas cnv, Bitmap arrivalsmall, Bitmap arrivallarge) {

        if ((notifyFrame >= 0) && (notifyFrame <= 15)) {
            if (arrivalsmall != null)
                cnv.drawBitmap(arrivalsmall, Arrivalx - (arrivalsmall.getWidth() / 2), Arrivaly - (arrivalsmall.getHeight() / 2), null);
            notifyFrame += 1;
        } else if ((notifyFrame >= 15) && (notifyFrame <= 30)) {
            if (arrivallarge != null)
                cnv.drawBitmap(arrivallarge, Arrivalx - (arrivallarge.getWidth() / 2), Arrivaly - (arrivallarge.getHeight() / 2), null);
            notifyFrame += 1;
        } else {
            notifyFrame = 0;
        }
    }

    public int points_index;


    /**
     * flgdelta asks update to recompute the heading toward (Xf, Yf); Picked_land and Landed_flag
     * stop the surface steering from re-targeting the plane.
     */
    public boolean flgNotLanding, flgOnSurface, flgWarning, flgdelta, flgNotMOVE_ON_LINE, flgdraged, flgcrash, flgLandingMode, Picked_land, flgGoforLand;
    /**
     * True from a new target until draw's eased old_angle meets angle; while it is true, the
     * sprite is rotated by old_angle.
     */
    private boolean cal_new_angle;

    /**
     * Marks the plane touched when the point lies within the unrotated bitmap's bounds around (x,
     * y), widened by 10 px on each side. A 40x40 sprite at (100, 100) accepts x and y from 70 to
     * 130; any other point clears the touch.
     */
    public void handleActionDown(int eventX, int eventY) {
        if (eventX >= (x - bitmap.getWidth() / 2  - 10) && (eventX <= (x + bitmap.getWidth() / 2  + 10))) {
            if (eventY >= (y - bitmap.getHeight() / 2 - 10) && (eventY <= (y + bitmap.getHeight() / 2 + 10))) {
                // droid touched
                setTouched(true);
            } else {
                setTouched(false);

            }
        } else {
            setTouched(false);

        }
    }

    public int PlaneType;

    int counter1 = 0;
    /**
     * When true, draw advances and paints the seek-bar each frame.
     */
    boolean seekbar = false;
    boolean seek_check = false;
    int count_seek_bar = 1;

    /**
     * Event order slots: 0..3 hold ground-event codes, 50 marks an unfilled slot, 25 the current
     * step and 100 a finished one, as used by the constructor and draw.
     */
    int event_place1 = 50;
    int event_place2 = 50;
    int event_place3 = 50;
    int event_place4 = 50;
    /**
     * The event chosen at the latest seek-bar completion; its starting value 20 matches no code.
     */
    int event_place = 20;
    int random_event = 40;
    int count = 0;
    int check = 60;
    Random rand;

    Random rand2;
    /**
     * Drives the event shuffle; the constructor replaces this instance with a new one before using
     * it.
     */
    Random rand4 = new Random();

    /**
     * At most one of these is raised per seek-bar completion, and only when a known event code was
     * chosen.
     */
    public boolean terminal_flg = false;
    public boolean workshop_flg = false;
    public boolean fuel_flg = false;
    public boolean runway_flg = false;

}
