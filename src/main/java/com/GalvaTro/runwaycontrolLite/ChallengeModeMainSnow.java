/*
 * Runs one snow-map round of a runway-control game in a full-screen Activity. An inner SurfaceView
 * keeps the list of planes, and a game-loop thread calls its updatePhysics and then its onDraw
 * about 25 times a second. Dragging from a plane records a route, and when the finger reaches a
 * target zone the route is simplified and extended with fixed approach points. The loop thread,
 * the touch handler and a main-thread Handler all read and write outer fields such as score,
 * flgPause, flgIsCrashed and the pause timers. Dialogs stop the loop through flgPause, and their
 * buttons add the paused interval to pauseTime.
 */
package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Hosts the game view, the sound players, the dialogs and all state that several threads share.
 * onCreate must set Options.screen_width and screen_height before CustomView is built, because the
 * view's geometry fields read them when it is constructed.
 */
public class ChallengeModeMainSnow extends Activity {
    /**
     * Preferences file for the achievement ladder; its "Ach" key holds the last level reached, and
     * onCreate loads it into current_ach.
     */
    SharedPreferences AchL1;
    /**
     * Editor opened once in onCreate and reused by check_achivment_to_unlock, which commits after
     * each level it writes.
     */
    SharedPreferences.Editor AchEditor;
    /**
     * The "myPrefs" file holding sound choices, difficulty, help suppression and the rate flag;
     * save_score and onResume reopen it.
     */
    SharedPreferences myPrefs;

    String code;
    /**
     * Help-kind flags read by onCreateDialog to pick the help image. The handler clears all five
     * and then sets one. Landing help starts true so that updatePhysics can ask for it once.
     */
    public boolean flg_landing_help = true;
    public boolean flg_fuel_help = false;
    public boolean flg_terminal_help = false;
    public boolean flg_maintenance_help = false;
    public boolean flg_takeoff_help = false;

    /**
     * One dialog id is shared by all five help kinds; the flags above choose the image when the
     * dialog is built.
     */
    private static final int DIALOGE_HELP_LANDING = 1;

    /**
     * Placement name handed to the ad library when the layout is built in StartVersusPanel.
     */
    String AdPlace =  "ChallengeModeMainSnow";
    /**
     * Score at which the next storm is requested; snowcheck doubles it each time it is reached
     * (20, 40, 80, ...).
     */
    int snowcome = 20;
    CustomView _panelView;
    long pauseTimeSnow = 0;
    /**
     * True while the snow layers are drawn and scrolled. The storm dialog or the handler sets it;
     * onDraw clears it once both layers have left the screen.
     */
    boolean flgStorm = false;
    public static final String PREFS_PRIVATE = "ChallengeMode";

    private SharedPreferences prefsPrivate;

    /**
     * Running score; it grows when planes leave after take-off, plus storm bonuses.
     */
    public int score = 0;
    /**
     * Remaining chances. The loop thread lowers it on a crash, and life_bonuss raises it.
     */
    public int life_count = 3;
    /**
     * Next score that grants an extra chance; it steps by 50.
     */
    public int life_increse_on = 50;
    public boolean flgLocked = false;
    /**
     * Storm clock fields. startSnow is set when a storm starts, and secondsSnow is the elapsed
     * storm seconds modulo 60.
     */
    long milisecondsSnow =0;
    int secondsSnow=0;
    int minutesSnow=0;
    long startSnow = 0;

    /**
     * Static game-clock minutes. Because a static outlives the activity, onDestroy resets it, and
     * save_score reads it for the rate check.
     */
    static int minutes;
    int seconds;
    /**
     * startpause is refreshed on every unpaused draw, so it holds the moment a pause began;
     * endpause is refreshed on every paused draw. Each resume button adds endpause minus
     * startpause to pauseTime.
     */
    long startpause;
    long endpause;
    boolean flgStopStorm = false;
    boolean backgroundSoundflag = true;

    boolean clickSound = true;
    boolean fpsflag = true;
    public boolean flgfps = true;

    public String difficulty_Level = "easy";
    /**
     * Origin of the game clock; elapsed play time is now minus start minus pauseTime.
     */
    long start = System.currentTimeMillis();
    /**
     * Total paused milliseconds subtracted from the clock. It is static, so onDestroy resets it
     * for the next game.
     */
    static long pauseTime = 0;
    /**
     * Latch for the extra spawn in updatePhysics. It starts at 1, is cleared when a plane is added
     * at second 35, and is re-armed at second 30, so one extra plane comes at 0:35, 1:35, 2:35 and
     * so on.
     */
    int add_plane_counter = 1;
    /**
     * Landings counted when a plane enters landing mode; it is passed to the replay screen and
     * added to the stored landing total.
     */
    int plane_landed = 0;
    /**
     * Cap on planes in the air or on the ground; addPlanesByChkSize tops the list up to it, and
     * the difficulty schedule raises it.
     */
    int max = 2;
    int predir = 2;
    /**
     * Best score loaded from prefsPrivate in the CustomView constructor; onDraw and save_score
     * compare the score with it.
     */
    int highscore = 0;
    /**
     * Horizontal offset of the sliding high-score banner; it grows by 5 each draw once score
     * exceeds highscore and is never reset, so the banner plays once per game.
     */
    int cou = 0;
    /**
     * Left edges of the two snow layers. They start at one and two screen widths and move 5 px
     * left per physics tick while a storm runs.
     */
    int snowCounter=0;
    int snowCounter2 = 0;
    boolean snowflag = false;
    int lives = 3;
    /**
     * Service counters. Reaching exactly 10 in one of them unlocks the second fuel station, the
     * second terminal or the first workshop.
     */
    public int fuelPoints = 0;
    public int mPoints = 0;
    public int terminalPoints = 0;
    public int landPoints = 0;
    public int takeoffPoints = 0;
    /**
     * Unpaused game time in milliseconds, recomputed on each unpaused draw.
     */
    long miliseconds = 0;
    long emergencymilliseconds = 0;
    long emergencyStart = System.currentTimeMillis();

    public static final String PREFS_NAME = "MyPrefsFile1";
    /**
     * Static service and seek-bar images, reassigned each time a CustomView is constructed.
     */
    public static Bitmap fuel_b, terminal_b, runway_b, workshop_b;
    public static Bitmap seek1, seek2, seek3, seek4, seek5, seekg;
    /**
     * Speed toggle state. A tap on the bottom-left button flips it; true pairs with
     * PlaneClassChallengeModeSnow.gamespeed 2 and false with 1.
     */
    boolean GameSpeed  =true;

    public Bitmap hi_score;
    public Bitmap hi_score2;
    public Bitmap life_bonus;
    private Bitmap boombitmap;
    private Bitmap arrivalsmall;
    private Bitmap arrivallarge;
    private Bitmap play;
    private Bitmap pause;
    private Bitmap ply;
    private Bitmap frwd;
    private Bitmap sectionLocked;
    private Bitmap wrongpathb;

    /**
     * Loaded from the achievement preferences in onCreate.
     */
    boolean terminalUnlock = false;
    boolean workshopUnlock = false;
    boolean fuel1Unlock = false;

    boolean terminalClicked = false;
    boolean fuelClicked = false;
    boolean workshopClicked = false;
    boolean runwayClicked = false;

    /**
     * Lock states for the second fuel station, the first workshop and the second terminal. While
     * true, onDraw shows a lock icon and landed refuses routes into that zone.
     */
    boolean fuel2Locked = true;
    boolean m1Locked = true;
    boolean terminal2Locked = true;

    /**
     * Effect players are created only when clickSound is on and may be null, so every use checks
     * for null first.
     */
    public MediaPlayer landsound, crash, warningsound, runway1, runway2, helipad, wrongpath, unlocked, backgroundSound, achievement;

    int randm = 0;
    Random r = new Random();
    /**
     * Achievement level mirrored from the "Ach" preference; check_achivment_to_unlock advances it
     * by one level at a time.
     */
    int current_ach = 0;
    /**
     * display_ach stays true for about 41 draws after an award; while it is true no further level
     * is awarded.
     */
    int counter_to_display_ach = 0;
    boolean display_ach = false;

    String ach_text;
    public ImageView _txt;

    Canvas c;

    int workZone1X1 = 0;
    int workZone1X2 = 0;
    int workZone1Y1 = 0;
    int workZone1Y2 = 0;

    Random rand = new Random();
    Random rand2 = new Random();
    Random rand3 = new Random();
    float d1 = 0;
    float d2 = 0;
    double aggrX, aggrY;
    double deltaX = 0;
    double deltaY = 0;
    boolean setInitials = false;
    double Slope = 0;

    /**
     * Game surface. It owns the plane list, the zone geometry and the touch routing, and it starts
     * the loop thread when its surface is created. All positions are fractions of the screen size
     * captured at construction, so the airfield scales with the display.
     */
    class CustomView extends SurfaceView implements SurfaceHolder.Callback {
        private TutorialThread _thread;

        /**
         * Copied when the field initialisers run, which is why Options must already hold the
         * display size.
         */
        public int screen_width = Options.screen_width;
        public int screen_height = Options.screen_height;
        private float sleep;
        private int fps;
        private int pscore1;
        private int planetype;
        public int score_limit = 20;

        public int YellowZoneX2 = (int) (.7 * screen_width);

        public int YellowZoneX2Left = (int) (.33 * screen_width);
        public int resXLeftRunway = (int) (.35 * screen_width);
        public int resY1LeftRunway = (int) (.46 * screen_height);
        public int resY2LeftRunway = (int) (.56 * screen_height);

        public int resXRightRunway = (int) (.68 * screen_width);
        public int resY1RightRunway = (int) (.46 * screen_height);
        public int resY2RightRunway = (int) (.56 * screen_height);

        public int resX1UpRunway = (int) (.4 * screen_width);
        public int resX2UpRunway = (int) (.6 * screen_width);
        public int resYUpRunway = (int) (.3 * screen_height);

        /**
         * Play-area margins of 5 percent; in landed, a route point outside them counts as a wrong
         * path. On an 800 px wide screen that leaves x from 40 to 760.
         */
        private int restrictedX1 = (int) (.05 * screen_width);
        private int restrictedX2 = (int) (.95 * screen_width);

        private int restrictedY1 = (int) (.05 * screen_height);
        private int restrictedY2 = (int) (.95 * screen_height);

        private int restrictedX_RightSide = (int) (.85 * screen_width);
        private int restrictedX_LeftSide = (int) (.15 * screen_width);
        public boolean flgdraged = true;

        /**
         * Every plane in play, in spawn order. The loop thread adds, updates and removes entries;
         * touch handling only holds references through objTouched.
         */
        public ArrayList<PlaneClassChallengeModeSnow> flying_Objects = null;

        public PlaneClassChallengeModeSnow helicopter = null;
        public int x_index = 0;
        public int y_index = 0;
        public int index = 0;
        public int direction = 0;
        int Arrivaly = 0;
        int Arrivalx = 0;

        public boolean flgfirst = true;
        public boolean flgsecond = true;
        public boolean flgLine = true;
        public boolean flgModes = false;
        public boolean flgPlayAgain = true;

        public boolean flgdelta = true;
        public boolean flgMissedLandingZone = false;
        public boolean flgGoodJob = false;
        public boolean flgWrongPath = false;

        public boolean flgFuelUnlocked = false;
        public boolean flgTerminalUnlocked = false;
        public boolean flgMUnlocked = false;

        // bitmaps
        public Bitmap yellowPlane;
        private Bitmap yellowPlaneglow;
        public Bitmap yellowPlaneBig;
        private Bitmap yellowPlaneglowBig;

        private Bitmap blackPlaneBig;

        public Bitmap lock;

        private Bitmap goodJob;
        private Bitmap wrongpathb;
        private Bitmap landingZoneMissed;
        private Bitmap fuelUnlocked;
        private Bitmap terminalUnlocked;
        private Bitmap mUnlocked;
        private Bitmap chances;
        Bitmap snow;
        Bitmap snow2;

        public Bitmap bitmap;
        public Paint mBitmapPaint;
        public Paint fpsPaint;
        private Paint rectPaint;
        private Paint msgPaint;
        private Paint msgPaint2;
        private Paint ePaint;
        private final Paint tPaint = new Paint();

        DashPathEffect dashPath;
        /**
         * Plane whose route is being drawn. ACTION_DOWN sets it; landed2, landing2 and the
         * rejection branches set it to null, and after that the rest of the drag is ignored.
         */
        PlaneClassChallengeModeSnow objTouched = null;
        /**
         * mX and mY are the spawn point, Xf and Yf the first heading, and down_mX and down_mY
         * where the current drag began.
         */
        float mX, mY, up_Xf, up_Yf, Xf, Yf, down_mX, down_mY;
        int counter = 0;
        int counter1 = 0;
        int counter2 = 0;
        /**
         * Frame counter for the centre message; it is reset to 0 whenever a new message is raised.
         */
        int msgcounter = 0;
        public float lineX = 0;
        public float lineY = 0;
        private int emv;
        private boolean flgpathmsg;
        private boolean flgmissedmsg;

        /**
         * Registers the surface callback so that surfaceCreated starts the loop, loads every
         * image, and seeds the first plane at the right edge at a quarter of the screen height.
         * addPlanes then adds a second one, so a game starts with two planes.
         */
        public CustomView(Context cxt) {
            super(cxt);
            getHolder().addCallback(this);
            setFocusable(true);
            prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
            // pscore1 is still 0 here, so a missing high score reads as 0.
            highscore = prefsPrivate.getInt("KEY_PRIVATE_SnowMap", pscore1);
            rand = new Random();
            rand2 = new Random();
            rand3 = new Random();
            flying_Objects = new ArrayList<PlaneClassChallengeModeSnow>();
            yellowPlane = BitmapFactory.decodeResource(getResources(), R.drawable.redplanesmall);
            yellowPlaneglow = BitmapFactory.decodeResource(getResources(), R.drawable.redglowsmall);
            yellowPlaneBig = BitmapFactory.decodeResource(getResources(), R.drawable.redplanebig);
            yellowPlaneglowBig = BitmapFactory.decodeResource(getResources(), R.drawable.redglowbig);
            blackPlaneBig = BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig);
            hi_score = BitmapFactory.decodeResource(getResources(), R.drawable.newhighscore);
            hi_score2 = BitmapFactory.decodeResource(getResources(), R.drawable.hi_score2);
            life_bonus = BitmapFactory.decodeResource(getResources(), R.drawable.bonusi);
            boombitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blast);
            arrivalsmall = BitmapFactory.decodeResource(getResources(), R.drawable.arrival);
            arrivallarge = BitmapFactory.decodeResource(getResources(), R.drawable.arrival_large);
            play = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
            pause = BitmapFactory.decodeResource(getResources(), R.drawable.pause1);
            ply = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
            frwd = BitmapFactory.decodeResource(getResources(), R.drawable.frwd);
            lock = BitmapFactory.decodeResource(getResources(), R.drawable.locked);
            goodJob = BitmapFactory.decodeResource(getResources(), R.drawable.goodjob);
            sectionLocked = BitmapFactory.decodeResource(getResources(), R.drawable.sectionlocked);
            wrongpathb = BitmapFactory.decodeResource(getResources(), R.drawable.wrongpath);

            landingZoneMissed = BitmapFactory.decodeResource(getResources(), R.drawable.landingzonemissed);
            fuelUnlocked = BitmapFactory.decodeResource(getResources(), R.drawable.fuelunlocked);
            terminalUnlocked = BitmapFactory.decodeResource(getResources(), R.drawable.terminalunlocked);
            mUnlocked = BitmapFactory.decodeResource(getResources(), R.drawable.munlocked);
            wrongpathb = BitmapFactory.decodeResource(getResources(), R.drawable.wrongpath);

            fuel_b = BitmapFactory.decodeResource(getResources(), R.drawable.fuel_b);
            terminal_b = BitmapFactory.decodeResource(getResources(), R.drawable.terminal_b);
            workshop_b = BitmapFactory.decodeResource(getResources(), R.drawable.workshop_b);
            runway_b = BitmapFactory.decodeResource(getResources(), R.drawable.runway_b);
            seek1 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar1);
            seek2 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar2);
            seek3 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar3);
            seek4 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar4);
            seek5 = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar5);
            seekg = BitmapFactory.decodeResource(getResources(), R.drawable.seekbarg);
            chances = BitmapFactory.decodeResource(getResources(), R.drawable.life1);

            snow = BitmapFactory.decodeResource(getResources(), R.drawable.snow);
            snow2 = BitmapFactory.decodeResource(getResources(), R.drawable.snow);

            PlaneClassChallengeModeSnow objYellow = new PlaneClassChallengeModeSnow(
                    BitmapFactory.decodeResource(getResources(), R.drawable.redplanebig),
                    BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig), screen_width,
                    (int) screen_height / 4, 0, screen_height / 4, 1);
            // The arrival marker sits one pause-button width inside the right edge, so it stays on
            // screen while the plane is still outside.
            objYellow.Arrivalx = (screen_width - pause.getWidth());
            objYellow.Arrivaly = (screen_height / 4);
            flying_Objects.add(objYellow);

            mBitmapPaint = new Paint();
            fpsPaint = new Paint();
            rectPaint = new Paint();
            msgPaint = new Paint();
            msgPaint2 = new Paint();
            ePaint = new Paint();

            msgPaint.setColor(Color.WHITE);
            msgPaint.setTextSize(20);
            msgPaint.setFakeBoldText(true);
            msgPaint.setAntiAlias(true);
            msgPaint.setStyle(Paint.Style.FILL);
            msgPaint.setTypeface(Typeface.SANS_SERIF);

            msgPaint2.setColor(Color.WHITE);
            msgPaint2.setTextSize(25);
            msgPaint2.setFakeBoldText(true);
            msgPaint2.setAntiAlias(true);
            msgPaint2.setStyle(Paint.Style.FILL);
            msgPaint2.setTypeface(Typeface.SANS_SERIF);

            ePaint.setTextSize(20);
            ePaint.setColor(Color.RED);
            ePaint.setFakeBoldText(true);
            ePaint.setAntiAlias(true);
            ePaint.setStyle(Paint.Style.FILL);
            ePaint.setTypeface(Typeface.SANS_SERIF);

            rectPaint.setColor(Color.BLACK);
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setAntiAlias(true);
            // The inner blur softens the black score panels drawn behind the HUD text.
            rectPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.INNER));

            // smaller text on narrow screens
            if (screen_width > 300 && screen_width < 360) {
                fpsPaint.setTextSize(10);
                fpsPaint.setFakeBoldText(true);
                fpsPaint.setAntiAlias(true);
                fpsPaint.setStyle(Paint.Style.FILL);

                tPaint.setTextSize(10);
                tPaint.setFakeBoldText(true);
                tPaint.setAntiAlias(true);
                tPaint.setStyle(Paint.Style.FILL);
                tPaint.setTypeface(Typeface.SANS_SERIF);
            } else {
                fpsPaint.setTextSize(20);
                fpsPaint.setFakeBoldText(true);
                fpsPaint.setAntiAlias(true);
                fpsPaint.setStyle(Paint.Style.FILL);

                tPaint.setTextSize(20);
                tPaint.setFakeBoldText(true);
                tPaint.setAntiAlias(true);
                tPaint.setStyle(Paint.Style.FILL);
                tPaint.setTypeface(Typeface.SANS_SERIF);
            }

            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xmax);
            // The background and the first snow layer are stretched to the screen; snow2 keeps the
            // image's own size.
            bitmap = Bitmap.createScaledBitmap(bitmap, screen_width, screen_height, true);
            snow = Bitmap.createScaledBitmap(snow, screen_width, screen_height, true);
            tPaint.setColor(Color.WHITE);
            fpsPaint.setColor(0xff000000);

            // Both layers start off-screen to the right, the second a full width behind the first.
            snowCounter = screen_width;
            snowCounter2 = screen_width * 2;

            addPlanes();
        }

        /**
         * Called by the loop thread with a locked canvas, not by the view system. It draws the
         * background, locks, bonus, centre message, HUD, planes, high-score banner and the storm
         * on top, and it also advances the game clock. Any exception is swallowed, so a failing
         * draw skips the rest of that frame without ending the loop.
         */
        @Override
        public void onDraw(Canvas cnv) {
            try {

                // background
                cnv.drawBitmap(bitmap, 0, 0, null);
                // locked sections
                if (terminal2Locked) {
                    cnv.drawBitmap(lock, (int) (.92 * screen_width), (int) (.7 * screen_height), null);
                }
                if (m1Locked) {
                    cnv.drawBitmap(lock, (int) (.045 * screen_width), (int) (.4 * screen_height), null);
                }
                if (fuel2Locked) {
                    cnv.drawBitmap(lock, (int) (.485 * screen_width), (int) (.89 * screen_height), null);
                }
                // life bonus

                if (flgLifeIncrease) {
                    // The bonus image rises one pixel per draw from the screen centre for 100
                    // draws; on draw 101 the flag and counter are reset.
                    lifeIncreaseCounter++;
                    if (lifeIncreaseCounter >= 0 && lifeIncreaseCounter <= 50) {
                        // On the first draw the effect is stopped and prepared again, because a
                        // MediaPlayer must be prepared after stop before it can start.
                        if (lifeIncreaseCounter == 1) {
                            if (achievement != null) {
                                achievement.stop();
                            }
                            try {
                                achievement.prepare();
                            } catch (Exception e) {
                            }
                            if (achievement != null && achievement.isPlaying() != true) {
                                achievement.start();
                            }
                        }

                        if (life_bonus != null) {
                            cnv.drawBitmap(life_bonus, (int) (screen_width / 2), (screen_height / 2) - lifeIncreaseCounter, mBitmapPaint);
                        }
                    } else if (lifeIncreaseCounter > 50 && lifeIncreaseCounter <= 100) {
                        if (life_bonus != null) {
                            cnv.drawBitmap(life_bonus, (int) (screen_width / 2), (screen_height / 2) - lifeIncreaseCounter, mBitmapPaint);
                        }
                    } else {
                        flgLifeIncrease = false;
                        lifeIncreaseCounter = 0;
                    }
                }
                // message handling
                if (flgGoodJob) { // plane landed correctly
                    flgMissedLandingZone = false;
                    flgLocked = false;
                    flgFuelUnlocked = false;
                    flgTerminalUnlocked = false;
                    flgMUnlocked = false;
                    flgWrongPath = false;
                    // Both range tests draw the same image. At exactly 20, 40 and 60 both match,
                    // so the counter advances by two on those draws.
                    if ((msgcounter >= 0 && msgcounter <= 20) || (msgcounter >= 40 && msgcounter <= 60)) {
                        cnv.drawBitmap(goodJob, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
                        cnv.drawBitmap(goodJob, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if (msgcounter > 80) {
                        flgGoodJob = false;
                        flgMissedLandingZone = false;
                    }
                } else if (flgLocked) {
                    flgGoodJob = false;
                    flgMissedLandingZone = false;
                    flgFuelUnlocked = false;
                    flgTerminalUnlocked = false;
                    flgMUnlocked = false;
                    flgWrongPath = false;
                    // With the 25-draw bands, the counter jumps by two at 25, 50 and 75 and the
                    // message ends once it passes 100.
                    if ((msgcounter >= 0 && msgcounter <= 25) || (msgcounter >= 50 && msgcounter <= 75)) {
                        cnv.drawBitmap(sectionLocked, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if ((msgcounter >= 25 && msgcounter <= 50) || (msgcounter >= 75 && msgcounter <= 100)) {
                        cnv.drawBitmap(sectionLocked, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if (msgcounter > 100) {
                        flgGoodJob = false;
                        flgLocked = false;
                        flgFuelUnlocked = false;
                        flgTerminalUnlocked = false;
                        flgMUnlocked = false;
                        flgMissedLandingZone = false;
                    }
                } else if (flgFuelUnlocked) {
                    flgGoodJob = false;
                    flgMissedLandingZone = false;
                    flgLocked = false;
                    flgTerminalUnlocked = false;
                    flgMUnlocked = false;
                    flgWrongPath = false;
                    if ((msgcounter >= 0 && msgcounter <= 25) || (msgcounter >= 50 && msgcounter <= 75)) {
                        cnv.drawBitmap(fuelUnlocked, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if ((msgcounter >= 25 && msgcounter <= 50) || (msgcounter >= 75 && msgcounter <= 100)) {
                        cnv.drawBitmap(fuelUnlocked, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if (msgcounter > 100) {
                        flgGoodJob = false;
                        flgLocked = false;
                        flgFuelUnlocked = false;
                        flgTerminalUnlocked = false;
                        flgMUnlocked = false;
                        flgMissedLandingZone = false;
                    }
                } else if (flgTerminalUnlocked) {
                    flgGoodJob = false;
                    flgMissedLandingZone = false;
                    flgLocked = false;
                    flgFuelUnlocked = false;
                    flgMUnlocked = false;
                    flgWrongPath = false;
                    if ((msgcounter >= 0 && msgcounter <= 25) || (msgcounter >= 50 && msgcounter <= 75)) {
                        cnv.drawBitmap(terminalUnlocked, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if ((msgcounter >= 25 && msgcounter <= 50) || (msgcounter >= 75 && msgcounter <= 100)) {
                        cnv.drawBitmap(terminalUnlocked, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if (msgcounter > 100) {
                        flgGoodJob = false;
                        flgLocked = false;
                        flgFuelUnlocked = false;
                        flgTerminalUnlocked = false;
                        flgMUnlocked = false;
                        flgMissedLandingZone = false;
                    }
                } else if (flgMUnlocked) {
                    flgGoodJob = false;
                    flgMissedLandingZone = false;
                    flgLocked = false;
                    flgFuelUnlocked = false;
                    flgTerminalUnlocked = false;
                    flgWrongPath = false;
                    if ((msgcounter >= 0 && msgcounter <= 25) || (msgcounter >= 50 && msgcounter <= 75)) {
                        cnv.drawBitmap(mUnlocked, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if ((msgcounter >= 25 && msgcounter <= 50) || (msgcounter >= 75 && msgcounter <= 100)) {
                        cnv.drawBitmap(mUnlocked, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if (msgcounter > 100) {
                        flgGoodJob = false;
                        flgLocked = false;
                        flgFuelUnlocked = false;
                        flgTerminalUnlocked = false;
                        flgMUnlocked = false;
                        flgMissedLandingZone = false;
                    }
                } else if (flgMissedLandingZone) { // plane missed the landing zone
                    flgGoodJob = false;
                    flgWrongPath = false;
                    if ((msgcounter >= 0 && msgcounter <= 20) || (msgcounter >= 40 && msgcounter <= 60)) {
                        cnv.drawBitmap(landingZoneMissed, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
                        cnv.drawBitmap(landingZoneMissed, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if (msgcounter > 80) {
                        flgGoodJob = false;
                        flgMissedLandingZone = false;
                        flgWrongPath = false;
                    }
                }
                // Checked after the chain because each chain branch clears flgWrongPath; the
                // wrong-path message therefore appears only when none of the other messages is
                // active.
                if (flgWrongPath) { // wrong path
                    flgGoodJob = false;
                    flgMissedLandingZone = false;
                    if ((msgcounter >= 0 && msgcounter <= 20) || (msgcounter >= 40 && msgcounter <= 60)) {
                        cnv.drawBitmap(wrongpathb, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if ((msgcounter >= 20 && msgcounter <= 40) || (msgcounter >= 60 && msgcounter <= 80)) {
                        cnv.drawBitmap(wrongpathb, (int) (screen_width / 2), (int) (screen_height / 3), null);
                        msgcounter++;
                    }
                    if (msgcounter > 80) {
                        flgGoodJob = false;
                        flgMissedLandingZone = false;
                        flgWrongPath = false;
                    }
                }
                // update time
                if (!flgPause) {
                    // Elapsed play time. For example, 130,500 ms since start with 10,000 ms paused
                    // gives 120,500 ms, so 120 s, minutes 2 and seconds 0. seconds is kept modulo
                    // 60 for the spawn and cap schedules.
                    miliseconds = System.currentTimeMillis() - start - pauseTime;
                    seconds = (int) (miliseconds / (float) 1000);
                    minutes = (int) seconds / 60;
                    seconds = seconds % 60;
                    startpause = System.currentTimeMillis();
                    // emergencymilliseconds is measured from emergencyStart, which the life-lost
                    // dialog resets.
                    emergencymilliseconds = System.currentTimeMillis() - emergencyStart;
                    if (flgStorm) {
                        // The first layer is drawn while its left edge lies between minus one and
                        // plus one screen width. Once it drifts out, it wraps back to the right
                        // edge unless the storm is stopping.
                        if (snowCounter >= -screen_width && snowCounter <= screen_width) {
                            cnv.drawBitmap(snow, snowCounter, 0, mBitmapPaint);
                        } else if (!flgStopStorm) {
                            snowCounter = screen_width;
                        }

                        // The second layer is allowed up to two widths to the right, because it
                        // starts two widths out.
                        if (snowCounter2 >= -screen_width && snowCounter2 <= screen_width * 2) {
                            cnv.drawBitmap(snow2, snowCounter2, 0, mBitmapPaint);
                        } else if (!flgStopStorm) {
                            snowCounter2 = screen_width;
                        }

                        if (flgStopStorm == false) {
                            if (snowCounter < -screen_width * 4 && snowCounter2 < -screen_width * 4) {
                                flgStorm = false;
                            }
                        }
                    }

                    // storm duration
                    if (flgStorm) {
                        // The storm clock is not reduced by pause time, so pauses during a storm
                        // count toward its length.
                        milisecondsSnow = System.currentTimeMillis() - startSnow;
                        secondsSnow = (int) (milisecondsSnow / (float) 1000);
                        minutesSnow = (int) secondsSnow / 60;
                        secondsSnow = secondsSnow % 60;

                        // Every 15 storm seconds (15, 30, 45) the stop flag is set; second 0 is
                        // excluded so the storm does not stop as soon as it starts. Once stopped,
                        // the layers no longer wrap and scroll off the left side.
                        if (secondsSnow != 0) {
                            if (secondsSnow % 15 == 0) {
                                flgStopStorm = true;
                            }
                        }
                    }
                } else if (flgPause) {
                    // While paused only endpause moves, so the resume handlers can add the length
                    // of this pause to pauseTime.
                    endpause = System.currentTimeMillis();
                }
                // scores
                cnv.drawRect((int) (screen_width * .74), 0, ((int) (screen_width * .74)) + 180, 30, rectPaint);
                // Once the score reaches the stored best, the live score is shown as the high
                // score.
                if (score < highscore) {
                    cnv.drawText("High Score : " + highscore, ((int) (screen_width * .74)) + 10, 20, tPaint);
                } else {
                    cnv.drawText("High Score : " + score, ((int) (screen_width * .74)) + 10, 20, tPaint);
                }
                cnv.drawRect((int) (screen_width * .74), 40, ((int) (screen_width * .74)) + 160, 70, rectPaint);
                cnv.drawText("Score : " + score, ((int) (screen_width * .74)) + 10, 60, tPaint);

                // fuel, terminal and maintenance counters
                if (screen_width > 480) {
                    cnv.drawRect((int) (screen_width * .74), 80, ((int) (screen_width * .74)) + 170, 155, rectPaint);
                    cnv.drawText("Fuel : " + fuelPoints, ((int) (screen_width * .74)), 100, tPaint);
                    cnv.drawText("Terminal : " + terminalPoints, (int) (screen_width * .74), 120, tPaint);
                    cnv.drawText("Maintenance : " + mPoints, (int) (screen_width * .74), 140, tPaint);
                }
                // game speed button
                if (GameSpeed) {
                    if (ply != null) {
                        cnv.drawBitmap(ply, 0, screen_height - ply.getHeight(), mBitmapPaint);

                    }
                } else {
                    if (frwd != null) {
                        cnv.drawBitmap(frwd, 0, screen_height - frwd.getHeight(), mBitmapPaint);

                    }
                }

                // The pause button's position here matches the hit region tested in onTouchEvent.
                if (flgPause == false) {
                    if (pause != null) {
                        cnv.drawBitmap(pause, screen_width - pause.getWidth(), screen_height - pause.getHeight(), mBitmapPaint);
                    }
                } else {

                    if (play != null) {
                        cnv.drawBitmap(play, screen_width - play.getWidth(), screen_height - play.getHeight(), mBitmapPaint);
                    }
                }

                // life counter
                if (chances != null) {
                    // The chance icon ends at the centre point and the count text starts there, so
                    // the two sit side by side.
                    cnv.drawBitmap(chances, (int) (screen_width / 2) - chances.getWidth(), (int) (screen_height / 2)
                            - chances.getHeight(), mBitmapPaint);
                }
                cnv.drawText(" X " + life_count, (int) (screen_width / 2), (screen_height / 2) - (chances.getHeight() / 2), fpsPaint);

                // planes
                for (int i = 0; i < flying_Objects.size(); i++) {
                    if (!flying_Objects.get(i).flgOnSurface) {
                        flying_Objects.get(i).draw_Notification(cnv, arrivalsmall, arrivallarge);
                    }
                    flying_Objects.get(i).draw(cnv);
                }
                // achievement
                if (display_ach) {
                    // This timer only clears display_ach after about 41 draws, which spaces out
                    // successive achievement awards.
                    if (counter_to_display_ach <= 40) {
                        counter_to_display_ach++;
                    } else {
                        counter_to_display_ach = 0;
                        display_ach = false;
                    }
                }
                // new high score
                if (score > highscore && highscore >= 0) {
                    if (cou >= 0) {
                        if (cou == 0) {
                            if (achievement != null) {
                                achievement.stop();
                            }
                            try {
                                achievement.prepare();
                            } catch (Exception e) {
                            }
                            if (achievement != null && achievement.isPlaying() != true) {
                                achievement.start();
                            }
                        }
                        if (hi_score != null) {
                            cnv.drawBitmap(hi_score, screen_width - cou, screen_height - hi_score.getHeight(), mBitmapPaint);
                        }
                    }
                    cou += 5;
                }
                // snow storm layer
                if (flgStorm) {
                    if (snowCounter >= -screen_width && snowCounter <= screen_width) {
                        cnv.drawBitmap(snow, snowCounter, 0, mBitmapPaint);
                    } else if (!flgStopStorm) {
                        snowCounter = screen_width;
                    }

                    if (snowCounter2 >= -screen_width && snowCounter2 <= screen_width * 2) {
                        cnv.drawBitmap(snow2, snowCounter2, 0, mBitmapPaint);
                    } else if (!flgStopStorm) {
                        snowCounter2 = screen_width;
                    }

                    // When a stopping storm's two layers are both past minus one width, the storm
                    // ends and the bonus message is queued. That branch is reached once per storm
                    // because it clears flgStorm.
                    if (flgStopStorm) {
                        if (snowCounter < -screen_width && snowCounter2 < -screen_width) {
                            flgStorm = false;
                            m_Handler.sendEmptyMessage(AddPoints);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * One fixed-step tick. While paused everything is skipped, and because the clock is only
         * advanced in unpaused draws, game time stands still too. Order: collisions, time-outs,
         * spawns, cap schedule, landing help, per-plane zones and arrivals, movement, chance
         * bonus, storm triggers.
         */
        public void updatePhysics(float sleepp, int fpss) {
            sleep = sleepp;
            fps = fpss;
            if (!flgPause) {

                // Each unordered pair is tested once, for example 6 pairs for 4 planes, and only
                // when both planes are inside the screen and below 34 percent of the height, the
                // ground part of the airfield.
                for (int j = 0; j < flying_Objects.size() - 1; j++) {
                    if (flying_Objects.get(j).flgOnSurface && flying_Objects.get(j).getY() > (int) (screen_height * .34)) {
                        for (int in = j + 1; in < flying_Objects.size(); in++) {

                            if (flying_Objects.get(in).flgOnSurface && (flying_Objects.get(in).getY() > (int) (screen_height * .34))) {
                                warningCheck(flying_Objects.get(j), flying_Objects.get(in));

                                crashCheck(flying_Objects.get(j), flying_Objects.get(in));
                            }
                        }
                    }
                }
                // planes not landed within 31 seconds crash
                for (int i = 0; i < flying_Objects.size(); i++) {
                    // A plane whose own seconds counter reaches 31 without either landing flag
                    // explodes. The game pauses, the crash flag hands control to the loop's crash
                    // countdown, and any pending storm bonus is forfeited.
                    if (flying_Objects.get(i).seconds >= 31 && flying_Objects.get(i).flag_landing1 != true
                            && flying_Objects.get(i).flag_landing2 != true) {
                        flying_Objects.get(i).flgcrash = true;
                        flying_Objects.get(i).mPath.reset();
                        flying_Objects.get(i).setBitmap(boombitmap, boombitmap);
                        flying_Objects.get(i).routes.clear();
                        flying_Objects.get(i).crashed = true;
                        life_lost.setTitle("Chance Lost : Unable To Land Plane On Time");
                        _thread.crashCounter = 0;
                        flgPause = true;
                        flgIsCrashed = true;
                        StormPoints = false;
                    }
                }
                // Adds at most one plane per tick while the list is under max.
                addPlanesByChkSize();

                // seconds runs from 0 to 59, so only second 35 passes both this test and the
                // seconds > 0 test; the latch stops a second spawn during that second.
                if (seconds % 35 == 0) {
                    if (add_plane_counter != 0) {
                        if (seconds > 0) {
                            add_plane_counter = 0;
                            addPlanes();
                        }
                    }
                }

                // Second 30 re-arms the latch for the spawn at second 35.
                if (seconds % 30 == 0) {
                    if (add_plane_counter == 0) {
                        if (seconds > 0) {
                            add_plane_counter++;
                        }
                    }
                }
                // raise the plane limit over time
                if ("easy".equals(difficulty_Level) || "normal".equals(difficulty_Level)) {
                    if (minutes == 1) {
                        if (seconds == 0) {
                            max = 3;
                        }
                    } else if (minutes == 2) {
                        if (seconds == 0) {
                            max = 4;
                        }
                    } else if (minutes == 3) {
                        if (seconds == 0) {
                            max = 5;
                        }
                    } else if (minutes == 4) {
                        if (seconds == 0) {
                            max = 6;
                        }
                    } else if (minutes == 05) {
                        if (seconds == 30) {
                            max = 7;
                        }
                    } else if (minutes == 7) {
                        if (seconds == 0) {
                            max = 8;
                        }
                    } else if (minutes == 9) {
                        if (seconds == 30) {
                            max = 9;
                        }
                    } else if (minutes == 12) {
                        if (seconds == 0) {
                            if ("easy".equals(difficulty_Level)) {
                                max = 10;
                            } else if ("normal".equals(difficulty_Level)) {
                                max = 10;
                            }
                        }
                    }
                } else if ("hard".equals(difficulty_Level)) {
                    // Hard raises the cap to 3 at 1:00, 4 at 1:30, 5 at 2:30, 6 at 3:00, 8 at
                    // 4:30, 9 at 5:00, 11 at 5:30, 13 at 7:00 and 15 at 10:00.
                    if (minutes == 1) {
                        if (seconds == 0) {
                            max = 3;
                        }
                    }
                    if (minutes == 1) {
                        if (seconds == 30) {
                            max = 4;
                        }
                    } else if (minutes == 2) {
                        if (seconds == 30) {
                            max = 5;
                        }
                    } else if (minutes == 3) {
                        if (seconds == 0) {
                            max = 6;
                        }
                    } else if (minutes == 4) {
                        if (seconds == 30) {
                            max = 8;
                        }
                    } else if (minutes == 5) {
                        if (seconds == 0) {
                            max = 9;
                        } else if (seconds == 30) {
                            max = 11;
                        }
                    } else if (minutes == 7) {
                        if (seconds == 0) {
                            max = 13;
                        }
                    } else if (minutes == 10) {
                        if (seconds == 0) {
                            max = 15;
                        }
                    }
                }
                // Landing help is requested once, after the first plane in the list has been up
                // for more than 5 s, and only while both preferences allow it. The help OK button
                // writes once_show_landing_help false, which stops later requests.
                if ((flying_Objects.isEmpty() != true) && (flying_Objects.get(0).seconds > 5)) { // landing help
                    if (flg_landing_help == true) {
                        if (myPrefs.getBoolean("show_landing_help", true)) {
                            if (myPrefs.getBoolean("once_show_landing_help", true)) {
                                flg_landing_help = false;
                                m_Handler.sendEmptyMessage(MSG_SHOW_LANDING_HELP);
                            }
                        }
                    }
                }
                for (int i = 0; i < flying_Objects.size(); i++) {

                    if (!flying_Objects.get(i).flgOnSurface) {
                        // A plane counts as on the surface once its position is strictly inside
                        // the screen; before that it gets an arrival marker and is left out of
                        // collisions.
                        if (flying_Objects.get(i).getX() > 0 && flying_Objects.get(i).getX() < screen_width) {
                            if (flying_Objects.get(i).getY() > 0 && flying_Objects.get(i).getY() < screen_height) {
                                flying_Objects.get(i).flgOnSurface = true;
                            }
                        }
                    }
                    if (flying_Objects.get(i).flag_take_off) {
                        // A plane taking off switches to the large image once it climbs above 34
                        // percent of the height.
                        if (flying_Objects.get(i).getY() < ((int) (Options.screen_height * .34))) {
                            flying_Objects.get(i).setBitmap(yellowPlaneBig, blackPlaneBig);
                        }
                    }
                    // target zones for the plane's next stop
                    if (flying_Objects.get(i).event_place == 1) {
                        // terminals
                        flying_Objects.get(i).flg_draw_terminal_sign = true;
                        flying_Objects.get(i).tempZone1X1 = (int) (.87 * screen_width);
                        flying_Objects.get(i).tempZone1X2 = (int) (.93 * screen_width);
                        flying_Objects.get(i).tempZone1Y1 = (int) (.39 * screen_height);
                        flying_Objects.get(i).tempZone1Y2 = (int) (.49 * screen_height);

                        flying_Objects.get(i).tempZone2X1 = (int) (.87 * screen_width);
                        flying_Objects.get(i).tempZone2X2 = (int) (.93 * screen_width);
                        flying_Objects.get(i).tempZone2Y1 = (int) (.69 * screen_height);
                        flying_Objects.get(i).tempZone2Y2 = (int) (.79 * screen_height);

                    } else if (flying_Objects.get(i).event_place == 2) {
                        // fuel stations 1-3

                        flying_Objects.get(i).flg_draw_fuel_sign = true;
                        // Three fuel bays sit side by side at 86 to 91 percent of the height; the
                        // middle one is the one that starts locked.
                        flying_Objects.get(i).tempZone1X1 = (int) (.26 * screen_width);
                        flying_Objects.get(i).tempZone1X2 = (int) (.315 * screen_width);
                        flying_Objects.get(i).tempZone1Y1 = (int) (.86 * screen_height);
                        flying_Objects.get(i).tempZone1Y2 = (int) (.91 * screen_height);

                        flying_Objects.get(i).tempZone2X1 = (int) (.47 * screen_width);
                        flying_Objects.get(i).tempZone2X2 = (int) (.53 * screen_width);
                        flying_Objects.get(i).tempZone2Y1 = (int) (.86 * screen_height);
                        flying_Objects.get(i).tempZone2Y2 = (int) (.91 * screen_height);

                        flying_Objects.get(i).tempZone3X1 = (int) (.69 * screen_width);
                        flying_Objects.get(i).tempZone3X2 = (int) (.75 * screen_width);
                        flying_Objects.get(i).tempZone3Y1 = (int) (.86 * screen_height);
                        flying_Objects.get(i).tempZone3Y2 = (int) (.91 * screen_height);

                    } else if (flying_Objects.get(i).event_place == 3) {
                        // workshops 1 and 2

                        flying_Objects.get(i).flg_draw_work_sign = true;
                        // The two workshops share the same x range (8 to 14 percent) and differ
                        // only in height.
                        flying_Objects.get(i).tempZone1X1 = (int) (.08 * screen_width);
                        flying_Objects.get(i).tempZone1X2 = (int) (.14 * screen_width);
                        flying_Objects.get(i).tempZone1Y1 = (int) (.37 * screen_height);
                        flying_Objects.get(i).tempZone1Y2 = (int) (.51 * screen_height);

                        flying_Objects.get(i).tempZone2X1 = (int) (.08 * screen_width);
                        flying_Objects.get(i).tempZone2X2 = (int) (.14 * screen_width);
                        flying_Objects.get(i).tempZone2Y1 = (int) (.66 * screen_height);
                        flying_Objects.get(i).tempZone2Y2 = (int) (.80 * screen_height);
                    } else if (flying_Objects.get(i).event_place == 20) {
                        // runway ends for landing

                        flying_Objects.get(i).tempZone1X1 = (int) (screen_width * .34);
                        flying_Objects.get(i).tempZone1X2 = (int) (.4 * screen_width);
                        flying_Objects.get(i).tempZone1Y1 = (int) (.28 * screen_height);
                        flying_Objects.get(i).tempZone1Y2 = (int) (screen_height * .34);

                        flying_Objects.get(i).tempZone2X1 = (int) (.61 * screen_width);
                        flying_Objects.get(i).tempZone2X2 = (int) (.67 * screen_width);
                        flying_Objects.get(i).tempZone2Y1 = (int) (.28 * screen_height);
                        flying_Objects.get(i).tempZone2Y2 = (int) (screen_height * .34);
                    } else if (flying_Objects.get(i).event_place == 0) {
                        // runway ends for take-off

                        flying_Objects.get(i).flg_draw_runway_sign = true;
                        // Value 0 selects the take-off runway ends lower on the screen, at 60 to
                        // 66 percent of the height.
                        flying_Objects.get(i).tempZone1X1 = (int) (screen_width * .34);
                        flying_Objects.get(i).tempZone1X2 = (int) (.4 * screen_width);
                        flying_Objects.get(i).tempZone1Y1 = (int) (.6 * screen_height);
                        flying_Objects.get(i).tempZone1Y2 = (int) (.66 * screen_height);

                        flying_Objects.get(i).tempZone2X1 = (int) (.61 * screen_width);
                        flying_Objects.get(i).tempZone2X2 = (int) (.67 * screen_width);
                        flying_Objects.get(i).tempZone2Y1 = (int) (.6 * screen_height);
                        flying_Objects.get(i).tempZone2Y2 = (int) (.66 * screen_height);
                    }

                    // Runs for every plane on every tick, but it awards at most one level per
                    // call.
                    check_achivment_to_unlock();
                    if (flying_Objects.get(i).PlaneType == 1) {
                        // Landing is complete when a plane cleared by landing2 has used up its
                        // whole route (x_index equals the route size).
                        if (flying_Objects.get(i).flgGoforLand
                                && flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size()) {
                            // Landing Condition
                            flying_Objects.get(i).mPath.reset();
                            if (flying_Objects.get(i).flgLandingMode != true) {
                                // Landed_flag keeps this block, the sound and the landing count to
                                // once per plane.
                                if (flying_Objects.get(i).Landed_flag != true) {
                                    if (landsound != null) {
                                        landsound.start();
                                    }
                                    flying_Objects.get(i).setBitmap(yellowPlane, blackPlaneBig);
                                    flying_Objects.get(i).flgLandingMode = true;
                                    flying_Objects.get(i).linedrawing = true;
                                    plane_landed++;

                                }
                            }
                            // Reached LandingZone
                            if (flying_Objects.get(i).getY() > (int) (.57 * screen_height)) {
                                if (flying_Objects.get(i).flgLandingMode) {
                                    if (flying_Objects.get(i).fuel_flg == false) {
                                        if (flying_Objects.get(i).workshop_flg == false) {
                                            if (flying_Objects.get(i).terminal_flg == false) {
                                                flying_Objects.get(i).update_flag = true;
                                                flying_Objects.get(i).Landed_flag = true;
                                                flying_Objects.get(i).flgLandingMode = false;

                                                flying_Objects.get(i).event_place = flying_Objects.get(i).event_place1;
                                                flying_Objects.get(i).event_place1 = 25;
                                                flying_Objects.get(i).x_index++;

                                                if (flying_Objects.get(i).event_place == 1) {
                                                    flying_Objects.get(i).terminal_flg = true;
                                                    flying_Objects.get(i).fuel_flg = false;
                                                    flying_Objects.get(i).workshop_flg = false;

                                                } else if (flying_Objects.get(i).event_place == 2) {

                                                    flying_Objects.get(i).fuel_flg = true;
                                                    flying_Objects.get(i).workshop_flg = false;
                                                    flying_Objects.get(i).terminal_flg = false;
                                                } else if (flying_Objects.get(i).event_place == 3) {
                                                    flying_Objects.get(i).workshop_flg = true;
                                                    flying_Objects.get(i).fuel_flg = false;
                                                    flying_Objects.get(i).terminal_flg = false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // fuel
                        if ((flying_Objects.get(i).x_index != 0)
                                && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())) {
                            if (flying_Objects.get(i).fuel_flg) {
                                if (flying_Objects.get(i).Picked_land) {

                                    flying_Objects.get(i).seekbar = true;
                                    flying_Objects.get(i).update_flag = true;
                                    flying_Objects.get(i).Landed_flag = true;
                                    flying_Objects.get(i).seek_check = true;
                                    flying_Objects.get(i).flgLandingMode = false;
                                    flying_Objects.get(i).flg_draw_fuel_sign = false;
                                    // fuelFlag, terminalFlag and mFlag are one-shot per plane, so
                                    // each service adds once to the plane's scorecount and to the
                                    // shared counter. The tenth stop of a kind unlocks its locked
                                    // zone, and because the test is == 10 the eleventh does not
                                    // repeat the unlock.
                                    if (flying_Objects.get(i).fuelFlag) {
                                        flying_Objects.get(i).fuelFlag = false;
                                        flying_Objects.get(i).scorecount++;
                                        fuelPoints++;
                                        if (fuelPoints == 10) {
                                            fuel2Locked = false;
                                            flgFuelUnlocked = true;
                                            msgcounter = 0;
                                            if (unlocked != null) {
                                                unlocked.start();
                                            }
                                        }
                                    }
                                }
                            }
                            // terminal
                            else if (flying_Objects.get(i).terminal_flg) {
                                if (flying_Objects.get(i).Picked_land) {
                                    flying_Objects.get(i).seekbar = true;
                                    flying_Objects.get(i).update_flag = true;
                                    flying_Objects.get(i).Landed_flag = true;
                                    flying_Objects.get(i).seek_check = true;
                                    flying_Objects.get(i).flgLandingMode = false;
                                    flying_Objects.get(i).flg_draw_terminal_sign = false;

                                    if (flying_Objects.get(i).terminalFlag) {
                                        flying_Objects.get(i).terminalFlag = false;
                                        flying_Objects.get(i).scorecount++;
                                        terminalPoints++;
                                        if (terminalPoints == 10) {
                                            terminal2Locked = false;
                                            flgTerminalUnlocked = true;
                                            msgcounter = 0;
                                            if (unlocked != null) {
                                                unlocked.start();
                                            }
                                        }
                                    }
                                }
                            }
                            // maintenance
                            else if (flying_Objects.get(i).workshop_flg) {
                                if (flying_Objects.get(i).Picked_land) {

                                    flying_Objects.get(i).seekbar = true;
                                    flying_Objects.get(i).update_flag = true;
                                    flying_Objects.get(i).Landed_flag = true;
                                    flying_Objects.get(i).seek_check = true;
                                    flying_Objects.get(i).flgLandingMode = false;
                                    flying_Objects.get(i).flg_draw_work_sign = false;
                                    if (flying_Objects.get(i).mFlag) {

                                        flying_Objects.get(i).mFlag = false;
                                        flying_Objects.get(i).scorecount++;
                                        mPoints++;
                                        if (mPoints == 10) {
                                            m1Locked = false;
                                            flgMUnlocked = true;
                                            msgcounter = 0;
                                            if (unlocked != null) {
                                                unlocked.start();
                                            }
                                        }
                                    }
                                }
                            }
                            // runway
                            else if (flying_Objects.get(i).runway_flg) {
                                // A plane routed to a take-off runway end starts taking off:
                                // update_flag false keeps it moving, and flag_take_off switches it
                                // to the large image above 34 percent of the height.
                                if (flying_Objects.get(i).Picked_land) {
                                    flying_Objects.get(i).update_flag = false;
                                    flying_Objects.get(i).Landed_flag = true;
                                    flying_Objects.get(i).flgLandingMode = false;
                                    flying_Objects.get(i).flag_take_off = true;
                                    flying_Objects.get(i).flg_draw_runway_sign = false;
                                    flying_Objects.get(i).flgtakeoffspeed = true;
                                }
                            }
                        }
                        // route finished without a target: stop the plane
                        if ((flying_Objects.get(i).x_index != 0)
                                && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())) {
                            // A grounded plane whose route ended outside every valid zone stops in
                            // place until the player draws a new route.
                            if ((flying_Objects.get(i).Landed_flag)
                                    && (flying_Objects.get(i).Picked_land != true)
                                    && (flying_Objects.get(i).flag_take_off != true)) {
                                flying_Objects.get(i).routes.clear();
                                flying_Objects.get(i).mPath.reset();
                                flying_Objects.get(i).setTouched(true);
                            }
                        }
                        // scores and removes planes that took off
                        if (flying_Objects.get(i).runway_flg) {
                            // A plane that took off and passed 25 px above the top edge is removed
                            // and scored: a type-1 plane adds its scorecount plus 1, so two
                            // completed services give 3 points.
                            if ((flying_Objects.get(i).getY()) < -25) {
                                if (flying_Objects.get(i).PlaneType == 1) {
                                    score += flying_Objects.get(i).scorecount;
                                } else {
                                    score += 10;
                                }
                                flying_Objects.remove(i);
                                score++;
                            }
                        }
                    }
                }

                for (int i = 0; i < flying_Objects.size(); i++) {
                    // Planes held by a finger or parked at a service are not moved.
                    if (flying_Objects.get(i).isTouched() == false && flying_Objects.get(i).update_flag == false) {
                        flying_Objects.get(i).update(screen_width, screen_height);
                    }
                }
                life_bonuss();

                // Sent on every tick while the score sits on a nonzero multiple of 50. The
                // handler's showalert latch and its flgStorm check keep repeats from starting a
                // second storm.
                if (score != 0) {
                    if (score % 50 == 0) {
                        m_Handler.sendEmptyMessage(MSG_STORM);
                    }
                }
                if (flgStorm) {
                    // 5 px per tick is about 125 px per second at 25 ticks a second.
                    snowCounter = snowCounter - 5;
                    snowCounter2 = snowCounter2 - 5;
                }
                snowcheck();
            }

        }

        private void addPlanesByChkSize() {
                // Adds one plane per call, so a gap of several planes is filled over several
                // ticks.
                if (flying_Objects.size() < max) {
                    addPlanes();
                }
        }

        // starts a storm each time the score doubles
        private void snowcheck() {
            // Reaching 20 moves the next threshold to 40, then 80, then 160; a score of 50 can
            // also request a storm through the multiple-of-50 check in updatePhysics.
            if (score >= snowcome) {
                snowcome *= 2;
                m_Handler.sendEmptyMessage(MSG_STORM);
            }
        }

        // achievement unlock

        private void check_achivment_to_unlock() {
            // Level 0 awards at 100 points, and each later level needs 100 more up to 2000, then
            // 2200 and 2500. After an award the new level is committed and read back, so
            // current_ach matches what is stored. Nothing is awarded while display_ach is still
            // true.
            if (current_ach <= 0) {
                // At level 0 the replay screen's rank is set to BEGINNER on every call, before any
                // score is checked.
                PlayAgain.rank = "BEGINNER";
                if (score >= 100) {
                    if (display_ach != true) {
                        display_ach = true;
                        unlock_of_ach(6559);
                        ach_text = "BEGINNER";
                        PlayAgain.rank = "BEGINNER";
                        AchEditor.putInt("Ach", 1);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 1) {
                if (score >= 200) {
                    unlock_of_ach(6561);
                    if (display_ach != true) {
                        ach_text = "TRAINEE";
                        PlayAgain.rank = "TRAINEE";
                        display_ach = true;
                        AchEditor.putInt("Ach", 2);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 2) {
                if (score >= 300) {
                    unlock_of_ach(6563);
                    if (display_ach != true) {
                        ach_text = "AMETEUR ";
                        PlayAgain.rank = "AMETEUR ";
                        display_ach = true;
                        AchEditor.putInt("Ach", 3);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 3) {
                if (score >= 400) {
                    unlock_of_ach(6565);
                    if (display_ach != true) {
                        ach_text = "CONTROLLER";
                        PlayAgain.rank = "CONTROLLER";
                        display_ach = true;
                        AchEditor.putInt("Ach", 4);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 4) {
                if (score >= 500) {
                    unlock_of_ach(6567);
                    if (display_ach != true) {
                        ach_text = "CONDUCTOR";
                        PlayAgain.rank = "CONDUCTOR";
                        display_ach = true;
                        AchEditor.putInt("Ach", 5);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 5) {
                if (score >= 600) {
                    unlock_of_ach(6569);
                    if (display_ach != true) {
                        ach_text = "AIR MAN";
                        PlayAgain.rank = "AIR MAN";
                        display_ach = true;
                        AchEditor.putInt("Ach", 6);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 6) {
                if (score >= 700) {
                    unlock_of_ach(6571);
                    if (display_ach != true) {
                        ach_text = "OFFICER";
                        PlayAgain.rank = "OFFICER";
                        display_ach = true;
                        AchEditor.putInt("Ach", 7);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 7) {
                if (score >= 800) {
                    unlock_of_ach(6573);
                    if (display_ach != true) {
                        ach_text = "Senior Office";
                        PlayAgain.rank = "Senior Office";
                        display_ach = true;
                        AchEditor.putInt("Ach", 8);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 8) {
                if (score >= 900) {
                    unlock_of_ach(6575);
                    if (display_ach != true) {
                        ach_text = "Executive Officer";
                        PlayAgain.rank = "Executive Officer";
                        display_ach = true;
                        AchEditor.putInt("Ach", 9);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 9) {
                if (score >= 1000) {
                    unlock_of_ach(6577);
                    if (display_ach != true) {
                        ach_text = "Junior Manager";
                        PlayAgain.rank = "Junior Manager";
                        display_ach = true;
                        AchEditor.putInt("Ach", 10);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 10) {
                unlock_of_ach(6579);
                if (score >= 1100) {
                    if (display_ach != true) {
                        ach_text = "Senior Manager ";
                        PlayAgain.rank = "Senior Manager ";
                        display_ach = true;
                        AchEditor.putInt("Ach", 11);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 11) {
                unlock_of_ach(6581);
                if (score >= 1200) {
                    if (display_ach != true) {
                        ach_text = "Control Room Manager";
                        PlayAgain.rank = "Control Room Manager";
                        display_ach = true;
                        AchEditor.putInt("Ach", 12);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 12) {
                unlock_of_ach(6583);
                if (score >= 1300) {
                    if (display_ach != true) {
                        ach_text = "Aviation Captain";
                        PlayAgain.rank = "Aviation Captain";
                        display_ach = true;
                        AchEditor.putInt("Ach", 13);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 13) {
                if (score >= 1400) {
                    unlock_of_ach(6585);
                    if (display_ach != true) {
                        ach_text = "Senior Aviation Captain";
                        PlayAgain.rank = "Senior Aviation Captain";
                        display_ach = true;
                        AchEditor.putInt("Ach", 14);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 14) {
                if (score >= 1500) {
                    unlock_of_ach(6587);
                    if (display_ach != true) {
                        ach_text = "Flight Director";
                        PlayAgain.rank = "Flight Director";
                        display_ach = true;
                        AchEditor.putInt("Ach", 15);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 15) {
                if (score >= 1600) {
                    unlock_of_ach(6589);
                    if (display_ach != true) {
                        ach_text = "TERMINAL MANAGER ";
                        PlayAgain.rank = "TERMINAL MANAGER ";
                        display_ach = true;
                        AchEditor.putInt("Ach", 16);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 16) {
                if (score >= 1700) {
                    unlock_of_ach(6591);
                    if (display_ach != true) {
                        ach_text = "RUNWAY MANAGER";
                        PlayAgain.rank = "RUNWAY MANAGER";
                        display_ach = true;
                        AchEditor.putInt("Ach", 17);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 17) {
                unlock_of_ach(6593);
                if (score >= 1800) {
                    if (display_ach != true) {
                        ach_text = "SKY MARSHAL ";
                        PlayAgain.rank = "RUNWAY MANAGER";
                        display_ach = true;
                        AchEditor.putInt("Ach", 18);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 18) {
                unlock_of_ach(6595);
                if (score >= 1900) {
                    if (display_ach != true) {
                        ach_text = "RUNWAY DIRECTOR";
                        PlayAgain.rank = "RUNWAY DIRECTOR";
                        display_ach = true;
                        AchEditor.putInt("Ach", 19);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 19) {
                if (score >= 2000) {
                    unlock_of_ach(6597);
                    if (display_ach != true) {
                        ach_text = "GUIDE TROOPER";
                        PlayAgain.rank = "GUIDE TROOPER";
                        display_ach = true;
                        AchEditor.putInt("Ach", 20);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 20) {
                if (score >= 2200) {
                    unlock_of_ach(6599);
                    if (display_ach != true) {
                        ach_text = "CRAFTS MAN";
                        PlayAgain.rank = "CRAFTS MAN";
                        display_ach = true;
                        AchEditor.putInt("Ach", 21);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            } else if (current_ach == 21) {
                // Level 21 is the last rung; once "Ach" is 22, no branch matches and no further
                // level is awarded.
                if (score >= 2500) {
                    unlock_of_ach(6601);
                    if (display_ach != true) {
                        ach_text = "CHIEF MARSHAL";
                        PlayAgain.rank = "CHIEF MARSHAL";
                        display_ach = true;
                        AchEditor.putInt("Ach", 22);
                        AchEditor.commit();
                        current_ach = AchL1.getInt("Ach", 0);
                    }
                }
            }
        }

        // life bonus
        private void life_bonuss() {
            // One extra chance per 50 points: at 50 the count goes up and the threshold becomes
            // 100. A score jump past several thresholds is caught up one chance per tick.
            if (score >= life_increse_on) {
                life_increse_on += 50;
                life_count++;
            }
        }

        private void addPlanes() {
            // Spawns cycle through four entries. Direction 0 enters from beyond the right edge at
            // a quarter of the height heading left; 1 enters from the left edge at a quarter
            // height; 2 and 3 both enter from the left at a sixth of the height. With an 800x480
            // screen and a 64 px pause image, direction 0 starts at (928, 120) with its marker at
            // (736, 120).
            if (direction == 0) {
                direction++;
                mX = screen_width + (pause.getWidth() * 2);
                mY = (int) (screen_height / 4);
                Xf = 0;
                Yf = (int) (screen_height / 4);
                Arrivalx = (int) (screen_width - pause.getWidth());
                Arrivaly = (int) (screen_height / 4);
            } else if (direction == 1) {
                direction++;
                mX = 0;
                mY = (int) (screen_height / 4);
                Xf = screen_width;
                Yf = (int) (screen_height / 4);
                Arrivalx = (int) (pause.getWidth());
                Arrivaly = (int) (screen_height / 4);
            } else if (direction == 2) {
                direction++;
                mX = 0;
                mY = (int) (screen_height / 6);
                Xf = screen_width;
                Yf = (int) (screen_height / 6);
                Arrivalx = (int) (pause.getWidth());
                Arrivaly = (int) (screen_height / 6);
            } else if (direction == 3) {
                direction = 0;
                mX = 0;
                mY = (int) (screen_height / 6);
                Xf = screen_width;
                Yf = (int) (screen_height / 6);
                Arrivalx = (int) (pause.getWidth());
                Arrivaly = (int) (screen_height / 6);
            }
            // planetype is an int field whose default is 0; with it at 0, a plane is added on
            // every call.
            if (planetype == 0) {
                PlaneClassChallengeModeSnow objYellow = new PlaneClassChallengeModeSnow(yellowPlaneBig, blackPlaneBig,
                        mX, mY, Xf, Yf, 1);
                objYellow.Arrivalx = Arrivalx;
                objYellow.Arrivaly = Arrivaly;
                flying_Objects.add(objYellow);
            }
        }

        /**
         * Hit test in list order. The first plane not landing, taking off or at a service whose
         * image box, centred on its position and padded by 15 px, contains the touch is marked
         * touched and returned; otherwise null. A plane at (200, 300) with a 40x30 image accepts x
         * 165 to 235 and y 270 to 330.
         */
        private PlaneClassChallengeModeSnow GetTouchedObject(float eventX, float eventY) {
            PlaneClassChallengeModeSnow objTouched = null;
            for (int i = 0; i < flying_Objects.size(); i++) {
                if (flying_Objects.get(i).flgLandingMode != true && flying_Objects.get(i).flag_take_off != true
                        && flying_Objects.get(i).seek_check != true) {

                    float x = flying_Objects.get(i).getX();
                    float y = flying_Objects.get(i).getY();
                    Bitmap bitmap = flying_Objects.get(i).getBitmap();
                    if (eventX >= x - bitmap.getWidth() / 2 - 15 && eventX <= bitmap.getWidth() / 2 + x + 15
                            && eventY >= y - bitmap.getHeight() / 2 - 15 && eventY <= bitmap.getHeight() / 2 + y + 15) {
                        objTouched = null;
                        objTouched = flying_Objects.get(i);
                        // Marking the plane touched stops its movement in updatePhysics while the
                        // route is drawn.
                        objTouched.setTouched(true);
                        break;

                    }
                }
            }
            return objTouched;
        }

        /**
         * Locks the surface holder, the same object the loop locks around each tick and draw, so
         * route edits never interleave with an update. Returning true keeps the MOVE and UP events
         * of the gesture coming to this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evnt) {
            synchronized (getHolder()) {

            if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
                down_mX = evnt.getX();
                down_mY = evnt.getY();

                // pause button
                if(down_mX>(screen_width-pause.getWidth()) && down_mY >(screen_height-pause.getHeight())) {
                    if(flgPause !=true ) {
                        showDialog(DIALOG_PAUSED_ID);
                        flgPause = true;
                    }
                }
                if (!flgPause) {
                    // game speed toggle
                    if (down_mX < (play.getWidth()) && down_mY > (screen_height - play.getHeight()) && GameSpeed) {
                        GameSpeed = false;
                        PlaneClassChallengeModeSnow.gamespeed = 1;
                    }

                    else if (down_mX < (play.getWidth()) && down_mY > (screen_height - play.getHeight()) && !GameSpeed) {
                        GameSpeed = true;
                        PlaneClassChallengeModeSnow.gamespeed = 2;
                    }
                    lineX = down_mX;
                    lineY = down_mY;
                    objTouched = GetTouchedObject(down_mX, down_mY);
                }
                if (objTouched != null) {
                    // Starting a route discards the old one: a fresh dashed path beginning at the
                    // touch point, an empty route list, the glow image, and all landing progress
                    // cleared.
                    if (objTouched.flgcrash != true) {
                        objTouched.seekbar = false;
                        objTouched.count_seek_bar = 0;
                        objTouched.x_index = 0;
                        objTouched.n = 0;
                        objTouched.flgGoforLand = false;
                        objTouched.flglandmsg = false;
                        flgpathmsg = false;
                        flgmissedmsg = false;
                        objTouched.flgNotMOVE_ON_LINE = true;
                        objTouched.flgDrawLine = false;
                        objTouched.mPath = new Path();
                        objTouched.mPaint.setStrokeWidth(5);
                        objTouched.mPaint.setPathEffect(objTouched.dashPath);
                        objTouched.mPath.moveTo(evnt.getX(), evnt.getY());
                        objTouched.routes = new ArrayList<RouteNates>();
                        objTouched.linedrawing = false;
                        if (objTouched.PlaneType == 1) {
                            if (objTouched.flgFlying != true) {
                                objTouched.setBitmap(yellowPlaneglow, blackPlaneBig);
                            } else {
                                objTouched.setBitmap(yellowPlaneglowBig, blackPlaneBig);
                            }
                        }
                    }
                }
            } else if (evnt.getAction() == MotionEvent.ACTION_MOVE) {
                float x = evnt.getX();
                float y = evnt.getY();

                // Route points are added only once the finger is 5 px or more from the down point
                // on either axis; after that every MOVE adds one.
                x_index = 0;
                float dx = Math.abs(evnt.getX() - down_mX);
                float dy = Math.abs(evnt.getY() - down_mY);

                if (objTouched != null) {
                    if (objTouched.flgcrash != true) {
                        // Planes already on the ground are routed to services or runways by
                        // landed; planes still flying are routed to the landing zones by landing.
                        if (objTouched.Landed_flag == true) {
                            if (dx >= 5 || dy >= 5) {
                                if (objTouched != null) {
                                    if (objTouched.flgcrash != true) {
                                        RouteNates obj = new RouteNates((int) evnt.getX(), (int) evnt.getY());
                                        objTouched.routes.add(obj);
                                        landed(x, y);
                                    }
                                }
                            }
                        } else {
                            if (dx >= 5 || dy >= 5) {
                                if (objTouched != null) {
                                    if (objTouched.flgcrash != true) {
                                        RouteNates obj = new RouteNates((int) evnt.getX(), (int) evnt.getY());
                                        objTouched.routes.add(obj);
                                        if (objTouched.isTouched()) {
                                            // While the plane is held, its heading follows the
                                            // finger.
                                            objTouched.Xf = x;
                                            objTouched.Yf = y;
                                            objTouched.flgdelta = true;
                                        }
                                        landing(x, y, dx, dy);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (evnt.getAction() == MotionEvent.ACTION_UP) {
                x_index = 0;
                // A route that reached a valid zone has already cleared objTouched in landed2 or
                // landing2, so this block handles only routes that ended elsewhere.
                if (objTouched != null) {
                    if (objTouched.flgcrash != true) {
                        up_Xf = evnt.getX();
                        up_Yf = evnt.getY();

                        // Releasing below the top third of the screen never counts as a landing
                        // pick.
                        if (up_Yf > screen_height / 3) {
                            objTouched.Picked_land = false;
                            objTouched.flgLandingMode = false;
                        }
                        boolean z = objTouched.Landed_flag;
                        if (!objTouched.routes.isEmpty()) {

                            // Tolerance 2 px drops points that lie almost on a straight line.
                            objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2d);

                        }
                        // A flying plane whose route did not reach a runway zone shows the
                        // missed-landing message.
                        if (objTouched.flgFlying) {
                            flgMissedLandingZone = true;
                        }
                        msgcounter = 0;
                        if (objTouched.PlaneType == 1) {
                            if (objTouched.flgFlying != true) {
                                objTouched.setBitmap(yellowPlane, blackPlaneBig);
                            } else {
                                objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
                            }
                            // A grounded plane released with no target flag and no route points
                            // stays parked.
                            if (objTouched.flg_runway1 != true && objTouched.flg_runway2 != true
                                    && objTouched.flg_fuel1 != true && objTouched.flg_fuel2 != true
                                    && objTouched.flg_fuel3 != true && objTouched.flg_terminal1 != true
                                    && objTouched.flg_terminal2 != true && objTouched.flg_work_shop1 != true
                                    && objTouched.flg_work_shop2 != true && objTouched.Landed_flag != false
                                    && objTouched.routes.isEmpty()) {
                                objTouched.flgNotMOVE_ON_LINE = true;
                                objTouched.setTouched(true);
                                objTouched.flgdelta = false;
                            } else if ((objTouched.Landed_flag) && !objTouched.routes.isEmpty()) {
                                objTouched.Xf = objTouched.routes.get(0).posX;
                                objTouched.Yf = objTouched.routes.get(0).posY;
                                objTouched.setTouched(false);
                                objTouched.update_flag = false;
                            }
                            // A plane above 34 percent of the height is always released to keep
                            // moving.
                            if (objTouched.getY() < ((int) (.34 * Options.screen_height))) {
                                objTouched.setTouched(false);
                            }
                        }
                        objTouched.mPaint.setStrokeWidth(0);
                        flgmissedmsg = true;
                        objTouched.flglandmsg = false;
                        flgpathmsg = false;
                        objTouched.mPaint.setPathEffect(null);
                        objTouched = null;
                    }
                }
            }
            }
            return true;
        }

        /**
         * Routes a grounded plane on each MOVE point. The target flags are cleared first, so only
         * the zone under the current point counts. A point in an open zone for the plane's
         * event_place commits the route through landed2. A locked zone or a forbidden point
         * discards the route and ends the drag; any other point lets the drag go on.
         */
        public void landed(float x, float y) {
            objTouched.flg_fuel1 = false;
            objTouched.flg_fuel2 = false;
            objTouched.flg_fuel3 = false;
            objTouched.flg_terminal1 = false;
            objTouched.flg_terminal2 = false;
            objTouched.flg_work_shop1 = false;
            objTouched.flg_work_shop2 = false;
            objTouched.flg_runway1 = false;
            objTouched.flg_runway2 = false;
            objTouched.seekbar = false;
            objTouched.count_seek_bar = 0;
            if ((objTouched.PlaneType == 1)) {
                if (objTouched.routes.isEmpty() != true) {
                    // terminals
                    if (objTouched.event_place == 1) {
                        if (objTouched.flgGoforLand != true) {
                            // Terminal zone 1 is always open; zone 2 is accepted only after
                            // terminal2Locked has been cleared.
                            if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2
                                    && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2) {
                                objTouched.flg_terminal1 = true;
                                objTouched.wrongpath_counter = 0;
                                landed2(x, y);
                            } else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2
                                    && y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2) {
                                if (terminal2Locked != true) {
                                    objTouched.flg_terminal2 = true;
                                    objTouched.wrongpath_counter = 0;
                                    landed2(x, y);
                                } else {
                                    // Entering a locked zone plays the wrong-path sound, raises
                                    // the locked message, discards the route and parks the plane
                                    // where it is.
                                    if (wrongpath != null) {
                                        wrongpath.start();
                                    }
                                    flgLocked = true;
                                    msgcounter = 0;
                                    flgGoodJob = false;
                                    flgMissedLandingZone = false;
                                    msgcounter = 0;
                                    objTouched.linedrawing = false;
                                    objTouched.setTouched(true);
                                    objTouched.mPath.reset();
                                    objTouched.routes.clear();
                                    objTouched.setBitmap(yellowPlane, blackPlaneBig);
                                    objTouched = null;
                                }
                            }
                            // wrong path
                            else {
                                objTouched.Picked_land = false;
                                objTouched.linedrawing = false;
                                objTouched.flgdelta = true;
                                objTouched.flgNotMOVE_ON_LINE = false;
                                objTouched.flgDrawLine = true;
                                flgWrongPath = false;
                                // Forbidden points: above 34 percent of the height, inside the 5
                                // percent margins, or inside either runway strip above 60 percent
                                // of the height. On 800x480 the left strip is x 273 to 319 with y
                                // under 288.
                                if (y < ((int) (.34 * Options.screen_height))
                                        || (x < restrictedX1 || x > restrictedX2) || (y < restrictedY1 || y > restrictedY2)
                                        || ((x > (int) (.34 * Options.screen_width) && (x < (int) (.4 * Options.screen_width)))
                                        && y < ((int) (.6 * Options.screen_height)))
                                        || ((x > (int) (.61 * Options.screen_width) && (x < (int) (.67 * Options.screen_width)))
                                        && y < ((int) (.6 * Options.screen_height)))) {
                                    flgWrongPath = true;
                                    if (myPrefs.getBoolean("show_terminal_help", true)) {
                                        // Three wrong paths in a row for one plane ask for the
                                        // help dialog if the preference allows; a valid pick
                                        // resets the count.
                                        objTouched.wrongpath_counter++;
                                        if (objTouched.wrongpath_counter == 3) {
                                            m_Handler.sendEmptyMessage(MSG_SHOW_TERMINAL_HELP);
                                            objTouched.wrongpath_counter = 0;
                                        }
                                    }
                                    flgGoodJob = false;
                                    flgMissedLandingZone = false;
                                    msgcounter = 0;
                                    objTouched.linedrawing = false;
                                    objTouched.setTouched(true);
                                    objTouched.mPath.reset();
                                    objTouched.routes.clear();
                                    objTouched.setBitmap(yellowPlane, blackPlaneBig);
                                    objTouched = null;
                                }
                            }
                        }
                        // fuel stations
                    } else if (objTouched.event_place == 2) {
                        if (objTouched.flgGoforLand != true) {
                            // Fuel bays 1 and 3 are always open; bay 2 needs fuel2Locked cleared.
                            if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2
                                    && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2) {
                                objTouched.flg_fuel1 = true;
                                objTouched.wrongpath_counter = 0;
                                landed2(x, y);
                            } else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2
                                    && y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2) {
                                if (fuel2Locked != true) {
                                    objTouched.flg_fuel2 = true;
                                    objTouched.wrongpath_counter = 0;
                                    landed2(x, y);
                                } else {
                                    if (wrongpath != null) {
                                        wrongpath.start();
                                    }
                                    flgLocked = true;
                                    msgcounter = 0;
                                    flgGoodJob = false;
                                    flgMissedLandingZone = false;
                                    msgcounter = 0;
                                    objTouched.linedrawing = false;
                                    objTouched.setTouched(true);
                                    objTouched.mPath.reset();
                                    objTouched.routes.clear();
                                    objTouched.setBitmap(yellowPlane, blackPlaneBig);
                                    objTouched = null;
                                }
                            } else if (x >= objTouched.tempZone3X1 && x <= objTouched.tempZone3X2
                                    && y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2) {
                                objTouched.flg_fuel3 = true;
                                objTouched.wrongpath_counter = 0;
                                landed2(x, y);
                            }
                            // wrong path
                            else {
                                objTouched.Picked_land = false;
                                objTouched.linedrawing = false;
                                objTouched.flgdelta = true;
                                objTouched.flgNotMOVE_ON_LINE = false;
                                objTouched.flgDrawLine = true;
                                flgWrongPath = false;
                                if (y < ((int) (.34 * Options.screen_height))
                                        || (x < restrictedX1 || x > restrictedX2) || (y < restrictedY1 || y > restrictedY2)
                                        || ((x > (int) (.34 * Options.screen_width) && (x < (int) (.4 * Options.screen_width)))
                                        && y < ((int) (.6 * Options.screen_height)))
                                        || ((x > (int) (.61 * Options.screen_width) && (x < (int) (.67 * Options.screen_width)))
                                        && y < ((int) (.6 * Options.screen_height)))) {
                                    flgWrongPath = true;
                                    if (myPrefs.getBoolean("show_fuel_help", true)) {
                                        objTouched.wrongpath_counter++;
                                        if (objTouched.wrongpath_counter == 3) {
                                            m_Handler.sendEmptyMessage(MSG_SHOW_FUEL_HELP);
                                            objTouched.wrongpath_counter = 0;
                                        }
                                    }
                                    flgGoodJob = false;
                                    flgMissedLandingZone = false;
                                    msgcounter = 0;
                                    objTouched.linedrawing = false;
                                    objTouched.setTouched(true);
                                    objTouched.mPath.reset();
                                    objTouched.routes.clear();
                                    objTouched.setBitmap(yellowPlane, blackPlaneBig);
                                    objTouched = null;
                                }
                            }
                        }
                    }
                    // workshops
                    else if (objTouched.event_place == 3) {
                        if (objTouched.flgGoforLand != true) {
                            // Workshop 1 starts locked and opens after ten maintenance stops;
                            // workshop 2 is always open.
                            if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2
                                    && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2) {
                                if (m1Locked != true) {
                                    objTouched.flg_work_shop1 = true;
                                    objTouched.wrongpath_counter = 0;
                                    landed2(x, y);
                                } else {
                                    if (wrongpath != null) {
                                        wrongpath.start();
                                    }
                                    flgLocked = true;
                                    msgcounter = 0;
                                    flgGoodJob = false;
                                    flgMissedLandingZone = false;
                                    msgcounter = 0;
                                    objTouched.linedrawing = false;
                                    objTouched.setTouched(true);
                                    objTouched.mPath.reset();
                                    objTouched.routes.clear();
                                    objTouched.setBitmap(yellowPlane, blackPlaneBig);
                                    objTouched = null;
                                }
                            } else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2
                                    && y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2) {
                                objTouched.flg_work_shop2 = true;
                                objTouched.wrongpath_counter = 0;
                                landed2(x, y);
                            }
                            // wrong path
                            else {
                                objTouched.Picked_land = false;
                                objTouched.linedrawing = false;
                                objTouched.flgdelta = true;
                                objTouched.flgNotMOVE_ON_LINE = false;
                                objTouched.flgDrawLine = true;
                                flgWrongPath = false;
                                if (y < ((int) (.34 * Options.screen_height))
                                        || (x < restrictedX1 || x > restrictedX2) || (y < restrictedY1 || y > restrictedY2)
                                        || ((x > (int) (.34 * Options.screen_width) && (x < (int) (.4 * Options.screen_width)))
                                        && y < ((int) (.6 * Options.screen_height)))
                                        || ((x > (int) (.61 * Options.screen_width) && (x < (int) (.67 * Options.screen_width)))
                                        && y < ((int) (.6 * Options.screen_height)))) {
                                    flgWrongPath = true;
                                    if (myPrefs.getBoolean("show_maintenance_help", true)) {
                                        objTouched.wrongpath_counter++;
                                        if (objTouched.wrongpath_counter == 3) {
                                            m_Handler.sendEmptyMessage(MSG_SHOW_MAINTAINENCE_HELP);
                                        }
                                    }
                                    flgGoodJob = false;
                                    flgMissedLandingZone = false;
                                    msgcounter = 0;
                                    objTouched.linedrawing = false;
                                    objTouched.setTouched(true);
                                    objTouched.mPath.reset();
                                    objTouched.routes.clear();
                                    objTouched.setBitmap(yellowPlane, blackPlaneBig);
                                    objTouched = null;
                                }
                            }
                        }
                    } else if (objTouched.event_place == 0) {
                        // Both take-off runway ends are always open.
                        if (objTouched.flgGoforLand != true) {
                            if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2
                                    && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2) {
                                objTouched.flg_runway1 = true;
                                objTouched.wrongpath_counter = 0;
                                landed2(x, y);
                            } else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2
                                    && y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2) {
                                objTouched.flg_runway2 = true;
                                objTouched.wrongpath_counter = 0;
                                landed2(x, y);
                            }
                            // wrong path
                            else {
                                objTouched.Picked_land = false;
                                objTouched.linedrawing = false;
                                objTouched.flgdelta = true;
                                objTouched.flgNotMOVE_ON_LINE = false;
                                objTouched.flgDrawLine = true;
                                flgWrongPath = false;
                                if (y < ((int) (.34 * Options.screen_height))
                                        || (x < restrictedX1 || x > restrictedX2) || (y < restrictedY1 || y > restrictedY2)
                                        || ((x > (int) (.34 * Options.screen_width) && (x < (int) (.4 * Options.screen_width)))
                                        && y < ((int) (.6 * Options.screen_height)))
                                        || ((x > (int) (.61 * Options.screen_width) && (x < (int) (.67 * Options.screen_width)))
                                        && y < ((int) (.6 * Options.screen_height)))) {
                                    flgWrongPath = true;
                                    if (myPrefs.getBoolean("show_takeoff_help", true)) {
                                        objTouched.wrongpath_counter++;
                                        if (objTouched.wrongpath_counter == 3) {
                                            m_Handler.sendEmptyMessage(MSG_SHOW_TAKEOFF_HELP);
                                            objTouched.wrongpath_counter = 0;
                                        }
                                    }
                                    flgGoodJob = false;
                                    flgMissedLandingZone = false;
                                    msgcounter = 0;
                                    objTouched.linedrawing = false;
                                    objTouched.setTouched(true);
                                    objTouched.mPath.reset();
                                    objTouched.routes.clear();
                                    objTouched.setBitmap(yellowPlane, blackPlaneBig);
                                    objTouched = null;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Commits a ground route that reached a zone. It simplifies the points and adds three
         * more, 5 px apart, from the zone edge toward the facility: down for fuel, right for
         * terminals, left for workshops, up for runways. The plane then steers to the first point
         * and is released. Fuel bay 1 on 800x480 adds (230, 436), (230, 441) and (230, 446).
         */
        public void landed2(float x, float y) {
            if (runway1 != null) {
                runway1.start();
            }
            objTouched.Picked_land = true;
            objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2d);
            if (objTouched.event_place == 2) {
                if (objTouched.flg_fuel1) {
                    int mid_point = (int) ((objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2);
                    RouteNates obj2 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone1Y2));
                    objTouched.routes.add(obj2);

                    RouteNates obj21 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone1Y2 + 5));
                    objTouched.routes.add(obj21);

                    RouteNates obj22 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone1Y2 + 10));
                    objTouched.routes.add(obj22);
                }
                if (objTouched.flg_fuel2) {
                    int mid_point = (int) ((objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2);
                    RouteNates obj2 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y2));
                    objTouched.routes.add(obj2);

                    RouteNates obj21 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y2 + 5));
                    objTouched.routes.add(obj21);

                    RouteNates obj22 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y2 + 10));
                    objTouched.routes.add(obj22);
                }
                if (objTouched.flg_fuel3) {
                    int mid_point = (int) ((objTouched.tempZone3X1 + objTouched.tempZone3X2) / 2);
                    RouteNates obj2 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone3Y2));
                    objTouched.routes.add(obj2);

                    RouteNates obj21 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone3Y2 + 5));
                    objTouched.routes.add(obj21);

                    RouteNates obj22 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone3Y2 + 10));
                    objTouched.routes.add(obj22);
                }
            } else if (objTouched.event_place == 1) {
                if (objTouched.flg_terminal1) {
                    int mid_point = (int) ((objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2);
                    RouteNates obj2 = new RouteNates((int) (objTouched.tempZone1X2), (int) (mid_point));
                    objTouched.routes.add(obj2);
                    RouteNates obj21 = new RouteNates((int) (objTouched.tempZone1X2 + 5), (int) (mid_point));
                    objTouched.routes.add(obj21);

                    RouteNates obj22 = new RouteNates((int) (objTouched.tempZone1X2 + 10), (int) (mid_point));
                    objTouched.routes.add(obj22);
                } else if (objTouched.flg_terminal2) {
                    int mid_point = (int) ((objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2);
                    RouteNates obj2 = new RouteNates((int) (objTouched.tempZone2X2), (int) (mid_point));
                    objTouched.routes.add(obj2);
                    RouteNates obj21 = new RouteNates((int) (objTouched.tempZone2X2 + 5), (int) (mid_point));
                    objTouched.routes.add(obj21);

                    RouteNates obj22 = new RouteNates((int) (objTouched.tempZone2X2 + 10), (int) (mid_point));
                    objTouched.routes.add(obj22);
                }
            } else if (objTouched.event_place == 3) {
                if (objTouched.flg_work_shop1) {
                    int mid_point = (int) ((objTouched.tempZone1Y1 + objTouched.tempZone1Y2) / 2);
                    RouteNates obj2 = new RouteNates((int) (objTouched.tempZone1X1), (int) (mid_point));
                    objTouched.routes.add(obj2);

                    RouteNates obj21 = new RouteNates((int) (objTouched.tempZone1X1 - 5), (int) (mid_point));
                    objTouched.routes.add(obj21);

                    RouteNates obj22 = new RouteNates((int) (objTouched.tempZone1X1 - 10), (int) (mid_point));
                    objTouched.routes.add(obj22);

                } else if (objTouched.flg_work_shop2) {
                    int mid_point = (int) ((objTouched.tempZone2Y1 + objTouched.tempZone2Y2) / 2);
                    // Zone 1's left edge is used for workshop 2 as well; both workshops span the
                    // same x range.
                    RouteNates obj2 = new RouteNates((int) (objTouched.tempZone1X1), (int) (mid_point));
                    objTouched.routes.add(obj2);

                    RouteNates obj21 = new RouteNates((int) (objTouched.tempZone1X1 - 5), (int) (mid_point));
                    objTouched.routes.add(obj21);
                    RouteNates obj22 = new RouteNates((int) (objTouched.tempZone1X1 - 10), (int) (mid_point));
                    objTouched.routes.add(obj22);
                }
            }
            // runway
            if (objTouched.event_place == 0) {
                if (objTouched.flg_runway1) {
                    int mid_point = (int) ((objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2);
                    RouteNates obj2 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone1Y1));
                    objTouched.routes.add(obj2);

                    RouteNates obj21 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone1Y1 - 5));
                    objTouched.routes.add(obj21);
                    RouteNates obj3 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone1Y1 - 10));
                    objTouched.routes.add(obj3);
                }
                if (objTouched.flg_runway2) {
                    int mid_point = (int) ((objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2);
                    RouteNates obj2 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y1));
                    objTouched.routes.add(obj2);

                    RouteNates obj21 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y1 - 5));
                    objTouched.routes.add(obj21);
                    RouteNates obj3 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y1 - 10));
                    objTouched.routes.add(obj3);
                }
            }
            // The route always has at least the three appended points here, so the first point
            // exists.
            objTouched.Xf = objTouched.routes.get(0).posX;
            objTouched.Yf = objTouched.routes.get(0).posY;
            objTouched.mPaint.setStrokeWidth(0);
            objTouched.mPaint.setPathEffect(null);
            objTouched.update_flag = false;
            // Draw Yellow Plane
            objTouched.setBitmap(yellowPlane, blackPlaneBig);
            objTouched.flgdelta = true;
            objTouched.flgNotMOVE_ON_LINE = false;
            objTouched.flgDrawLine = true;
            objTouched.setTouched(false);
            objTouched.flgpathmsg = true;
            flgmissedmsg = false;
            flgLocked = false;
            objTouched.flglandmsg = false;
            // Clearing objTouched ends this drag; later MOVE and UP events see no plane.
            objTouched = null;
        }

        /**
         * Routes a flying plane on each MOVE point against the two runway-end zones. A hit commits
         * the route through landing2. A miss below the top third discards the route and ends the
         * drag, while a miss higher up lets the drag continue. On 800x480 zone 1 is x 272 to 320
         * and y 134 to 163.
         */
        public void landing(float x, float y, float dx, float dy) {
            if (objTouched.PlaneType == 1) {
                if ((objTouched.routes.isEmpty() != true) && objTouched.flgGoforLand != true) {
                    objTouched.flag_landing1 = false;
                    objTouched.flag_landing2 = false;
                    if (x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2
                            && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2) {
                        objTouched.flag_landing1 = true;
                        landing2(x, y);
                    } else if (x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2
                            && y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2) {
                        objTouched.flag_landing2 = true;
                        landing2(x, y);
                    } else {// Landing_check is fail
                        objTouched.Picked_land = false;
                        objTouched.setTouched(false);
                        if (y > screen_height / 3) {
                            objTouched.linedrawing = false;
                            objTouched.routes.clear();
                            objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
                            objTouched = null;
                        }
                    }
                }
            }
        }

        /**
         * Commits a landing route. It simplifies the points and adds three below the zone's bottom
         * edge at its centre (zone 1 on 800x480 gives (296, 168), (296, 173), (296, 178)). It then
         * sets flgGoforLand, which updatePhysics needs to start the landing once the route is used
         * up.
         */
        public void landing2(float x, float y) {
            if (runway1 != null) {
                runway1.start();
            }
            flg_landing_help = false;
            objTouched.Picked_land = true;
            objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2d);
            if (objTouched.flag_landing1) {
                int mid_point = (int) ((objTouched.tempZone1X1 + objTouched.tempZone1X2) / 2);
                RouteNates obj2 = new RouteNates((int) mid_point, (int) (objTouched.tempZone1Y2 + 5));
                objTouched.routes.add(obj2);
                RouteNates obj3 = new RouteNates((int) mid_point, (int) (objTouched.tempZone1Y2 + 10));
                objTouched.routes.add(obj3);
                RouteNates obj4 = new RouteNates((int) mid_point, (int) (objTouched.tempZone1Y2 + 15));
                objTouched.routes.add(obj4);
            } else if (objTouched.flag_landing2) {
                int mid_point = (int) ((objTouched.tempZone2X1 + objTouched.tempZone2X2) / 2);
                RouteNates obj2 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y2 + 5));
                objTouched.routes.add(obj2);
                RouteNates obj3 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y2 + 10));
                objTouched.routes.add(obj3);
                RouteNates obj4 = new RouteNates((int) (mid_point), (int) (objTouched.tempZone2Y2 + 15));
                objTouched.routes.add(obj4);
            }
            objTouched.mPaint.setStrokeWidth(0);
            objTouched.mPaint.setPathEffect(null);
            objTouched.flgGoforLand = true;
            objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
            objTouched.flgdelta = true;
            objTouched.flgNotMOVE_ON_LINE = false;
            objTouched.flgDrawLine = true;
            objTouched.setTouched(false);
            flgGoodJob = true;
            msgcounter = 0;
            objTouched.flgpathmsg = true;
            flgmissedmsg = false;
            objTouched.flglandmsg = false;
            objTouched = null;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        public void showmsg() {
        }

        // Douglas-Peucker route simplification

        public ArrayList<RouteNates> DouglasPeuckerReduction(ArrayList<RouteNates> Points, Double Tolerance) {
            // Fewer than three points are returned as given. Otherwise the first and last indexes
            // are kept, the recursion adds the others that stay, and the indexes are sorted to
            // restore route order in a new list.
            if (Points == null || Points.size() < 3) {
                return Points;
            }
            int firstPoint = 0;
            int lastPoint = Points.size() - 1;
            List<Integer> pointIndexsToKeep = new ArrayList<Integer>();

            // Add the first and last index to the keepers
            pointIndexsToKeep.add(firstPoint);
            pointIndexsToKeep.add(lastPoint);

            DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance, pointIndexsToKeep);

            List<RouteNates> returnPoints = new ArrayList<RouteNates>();
            Collections.sort(pointIndexsToKeep);
            for (int index : pointIndexsToKeep) {
                returnPoints.add(Points.get(index));
            }

            return (ArrayList<RouteNates>) returnPoints;
        }

        /**
         * Finds the point farthest from the line between the two endpoints. If it lies more than
         * the tolerance away, it is kept and both halves are searched the same way. For (0,0),
         * (5,3), (10,0) with tolerance 2, the middle point is 3 away and is kept.
         */
        private void DouglasPeuckerReduction(List<RouteNates> points, int firstPoint, int lastPoint, Double tolerance,
                                             List<Integer> pointIndexsToKeep) {
            Double maxDistance = 0.0;
            int indexFarthest = 0;

            for (int index = firstPoint; index < lastPoint; index++) {
                Double distance = PerpendicularDistance(points.get(firstPoint), points.get(lastPoint), points.get(index));
                if (distance > maxDistance) {
                    maxDistance = distance;
                    indexFarthest = index;
                }
            }

            // The indexFarthest != 0 test also stops the search when no point beat distance 0,
            // since indexFarthest then stays 0.
            if (maxDistance > tolerance && indexFarthest != 0) {
                // Add the largest point that exceeds the tolerance
                pointIndexsToKeep.add(indexFarthest);

                DouglasPeuckerReduction(points, firstPoint, indexFarthest, tolerance, pointIndexsToKeep);
                DouglasPeuckerReduction(points, indexFarthest, lastPoint, tolerance, pointIndexsToKeep);
            }
        }

        /**
         * Distance from Point to the line through Point1 and Point2: twice the triangle's area
         * divided by the base. For (0,0), (10,0), (5,3) the area is 15 and the base 10, giving 3.
         * If both endpoints coincide the base is 0, and the double division yields Infinity or NaN
         * instead of throwing.
         */
        public Double PerpendicularDistance(RouteNates Point1, RouteNates Point2, RouteNates Point) {
            // Area = |(1/2)(x1y2 + x2y3 + x3y1 - x2y1 - x3y2 - x1y3)| *Area of
            // triangle
            // Base = sqrt((x1-x2)^2 + (y1-y2)^2) *Base of Triangle*
            // Area = .5*Base*H *Solve for height
            // Height = Area/.5/Base

            Double area = Math
                    .abs(.5
                            * (Point1.posX * Point2.posY + Point2.posX * Point.posY + Point.posX * Point1.posY
                            - Point2.posX * Point1.posY - Point.posX * Point2.posY - Point1.posX
                            * Point.posY));
            Double bottom = Math
                    .sqrt(Math.pow(Point1.posX - Point2.posX, 2) + Math.pow(Point1.posY - Point2.posY, 2));
            Double height = area / bottom * 2;

            return height;
        }

        /**
         * A new loop thread is started each time the surface is created.
         */
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            _thread = new TutorialThread(getHolder(), this, m_Handler);
            _thread.setRunning(true);
            _thread.start();
        }

        /**
         * The loop leaves its while after the current iteration; this call does not wait for it.
         */
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            _thread.setRunning(false);
        }

        // Warning
        public void warningCheck(PlaneClassChallengeModeSnow obj1, PlaneClassChallengeModeSnow obj2) {

            // Proximity warning. Plane 1's x plus its width plus 10 must fall within plane 2's x
            // span, or the reverse, and the same on y. With x 100 and width 40, 150 falls inside a
            // span of 130 to 170. Both planes are flagged and linked to each other.
            if (((obj1.getX() + obj1.getBitmap().getWidth() + 10 >= obj2.getX()) && (obj1.getX()
                    + obj1.getBitmap().getWidth() + 10 <= obj2.getX() + obj2.getBitmap().getWidth()))
                    || ((obj2.getX() + obj2.getBitmap().getWidth() + 10 >= obj1.getX()) && (obj2.getX()
                    + obj2.getBitmap().getWidth() + 10 <= obj1.getX() + obj1.getBitmap().getWidth()))) {
                if (((obj1.getY() + obj1.getBitmap().getHeight() + 10 >= obj2.getY()) && (obj1.getY()
                        + obj1.getBitmap().getHeight() + 10 <= obj2.getY() + obj2.getBitmap().getHeight()))
                        || ((obj2.getY() + obj2.getBitmap().getHeight() + 10 >= obj1.getY()) && (obj2.getY()
                        + obj2.getBitmap().getHeight() + 10 <= obj1.getY() + obj1.getBitmap().getHeight()))) {
                    if (warningsound != null) {
                        warningsound.start();
                    }
                    obj1.flgWarning = true;
                    obj2.flgWarning = true;
                    obj1.warningObject = obj2;
                    obj2.warningObject = obj1;
                }
            }
        }

        private void RemoveWarning(PlaneClassChallengeModeSnow obj) {

        }

        /**
         * Collision uses half sizes and no margin. With x 100 and width 40, 120 falls inside a
         * span of 110 to 130. Both planes explode, the game pauses and the loop switches to its
         * crash countdown, and any storm bonus is forfeited.
         */
        public void crashCheck(PlaneClassChallengeModeSnow obj1, PlaneClassChallengeModeSnow obj2) {
            if (((obj1.getX() + obj1.getBitmap().getWidth() / 2 >= obj2.getX()) && (obj1.getX()
                    + obj1.getBitmap().getWidth() / 2 <= obj2.getX() + obj2.getBitmap().getWidth() / 2))
                    || ((obj2.getX() + obj2.getBitmap().getWidth() / 2 >= obj1.getX()) && (obj2.getX()
                    + obj2.getBitmap().getWidth() / 2 <= obj1.getX() + obj1.getBitmap().getWidth() / 2))) {
                if (((obj1.getY() + obj1.getBitmap().getHeight() / 2 >= obj2.getY()) && (obj1.getY()
                        + obj1.getBitmap().getHeight() / 2 <= obj2.getY() + obj2.getBitmap().getHeight() / 2))
                        || ((obj2.getY() + obj2.getBitmap().getHeight() / 2 >= obj1.getY()) && (obj2.getY()
                        + obj2.getBitmap().getHeight() / 2 <= obj1.getY() + obj1.getBitmap().getHeight() / 2))) {
                    if (crash != null) {
                        crash.start();
                    }
                    obj1.flgcrash = true;
                    obj2.flgcrash = true;
                    obj1.mPath.reset();
                    obj2.mPath.reset();
                    obj1.setBitmap(boombitmap, boombitmap);
                    obj2.setBitmap(boombitmap, boombitmap);
                    life_lost.setTitle("Chance Lost: Planes Collided. ");
                    _thread.crashCounter = 0;
                    if (flgPause!=true)
                    {
                        flgPause = true;
                    }
                    flgIsCrashed = true;
                    StormPoints = false;

                }
            }
        }
    }

    /**
     * Fixed-step game loop. It holds the surface lock for each frame's updates and its draw, and
     * when a crash is pending it counts ticks instead of calling updatePhysics.
     */
    class TutorialThread extends Thread {

        private boolean _run = false;
        public boolean isHit = false;
        int crashCounter = 0;
        boolean crashExit = false;
        Handler alerthandler = null;
        private SurfaceHolder _surfaceHolder;
        private CustomView _panel;

        public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel, Handler handler) {
            _surfaceHolder = surfaceHolder;
            _panel = panel;
            alerthandler = handler;
        }
        private Bundle bundle;

        @Override
        public void run() {

            // 25 ticks a second gives 40 ms per tick.
            int fps = 25;

            int skip_ticks = 1000 / fps;
            // At most 5 catch-up ticks run before each draw, so a long stall cannot hold drawing
            // back indefinitely.
            int max_fps_skip = 5;

            long next_tick = System.currentTimeMillis();

            float interpolation = 0.f;

            while (_run) {
                Canvas c = null;
                try {

                    // lockCanvas can return null; onDraw then fails inside its try, and the
                    // finally block only posts a non-null canvas.
                    c = _surfaceHolder.lockCanvas(null);
                    int loops = 0;
                    synchronized (_surfaceHolder) {
                        // Runs every tick that is due. If a frame took 130 ms, three or four ticks
                        // run before the next draw.
                        while (System.currentTimeMillis() > next_tick && loops < max_fps_skip) {
                            if (flgIsCrashed != true) {
                                _panel.updatePhysics(interpolation, fps);
                            } else {
                                // The crash countdown runs even though the crash also set
                                // flgPause. With no chances left, the game ends at tick 50, about
                                // 2 s. Otherwise crashed planes are removed on ticks 60 to 79, and
                                // at tick 80 a chance is taken and the life-lost dialog is
                                // requested.
                                crashCounter++;
                                if (crashCounter == 50 && life_count <= 0) {
                                    crashExit = true;
                                } else if (crashCounter >= 60 && crashCounter <= 79 && life_count > 0) {
                                    // This check repeats on each of the 20 ticks, so a crashed
                                    // plane that shifts into a removed slot is caught on a later
                                    // tick.
                                    for (int i = 0; i < _panel.flying_Objects.size(); i++) {
                                        if (_panel.flying_Objects.get(i).flgcrash == true) {
                                            PlaneClassChallengeModeSnow obj;
                                            if (_panel.flying_Objects.get(i).warningObject != null) {
                                                obj = _panel.flying_Objects.get(i).warningObject;
                                                _panel.RemoveWarning(obj);
                                                _panel.flying_Objects.get(i).warningObject = null;
                                            }
                                            _panel.flying_Objects.remove(i);
                                        }
                                    }
                                } else if (crashCounter == 80 && life_count > 0) {
                                    life_count--;
                                    alerthandler.sendEmptyMessage(MSG_LOSTLIFE);
                                }
                            }
                            next_tick += skip_ticks;
                            loops++;
                        }
                        // The quotient is computed in integer arithmetic before it is stored in
                        // the float, so it holds a whole number.
                        interpolation = (System.currentTimeMillis() + skip_ticks - next_tick) / skip_ticks;
                        PlaneClassChallengeModeSnow.interpolation = interpolation;
                        try{_panel.onDraw(c);}
                        catch (Exception e)
                        {
                        }

                        // Ending the game packs the score, map number and landings for the replay
                        // screen. flgPlayAgain makes the save and the screen switch happen only
                        // once.
                        if (crashExit) {
                            bundle = new Bundle();
                            bundle.putInt("score", score);
                            bundle.putInt("map", 10);
                            bundle.putInt("plane_landed", plane_landed);
                            bundle.putBoolean("DragActivity", true);
                            _run = false;

                            if (_panel.flgPlayAgain == true) {
                                save_score();
                                _panel.flgPlayAgain = false;
                                Intent playagain = new Intent(ChallengeModeMainSnow.this, PlayAgain.class);
                                playagain.putExtras(bundle);
                                finish();
                                startActivity(playagain);
                            }
                        }
                    }
                } finally {
                    // do this in a finally so that if an exception is thrown
                    // during the above, we don't leave the Surface in an
                    // inconsistent state
                    if (c != null) {
                        _surfaceHolder.unlockCanvasAndPost(c);
                    }
                }
            }
        }

        public void setRunning(boolean run) {
            _run = run;
        }
    }

    /**
     * Message codes for m_Handler; the loop thread and the view send them so that dialogs open on
     * the main thread.
     */
    public static final int MSG_LOSTLIFE = 0;
    protected static final int MSG_SHOW_LANDING_HELP = 1;
    protected static final int MSG_SHOW_TERMINAL_HELP = 2;
    protected static final int MSG_SHOW_FUEL_HELP = 3;
    protected static final int MSG_SHOW_MAINTAINENCE_HELP = 4;
    protected static final int MSG_SHOW_TAKEOFF_HELP = 5;
    public static final int MSG_STORM = 6;
    public static final int AddPoints = 7;
    protected static final int MSG_BUYPRO = 8;

    public CheckBox dontShowAgain;

    public CheckBox StormCheckBox;
    public CheckBox dontShowAgain2;
    public CheckBox StormCheckBox2;
    public AlertDialog alertStorm;
    public AlertDialog alertAddPoints;
    /**
     * Read by the loop on every tick and draw; set by the pause button, keys, crashes and dialogs,
     * and cleared by the resume-type buttons.
     */
    public boolean flgPause = false;
    boolean flgLifeIncrease;
    int lifeIncreaseCounter;
    boolean flgCrashed;
    /**
     * While true, the loop runs the crash countdown instead of updatePhysics; the life-lost
     * dialog's Continue clears it.
     */
    public boolean flgIsCrashed;
    int addcounter = 0;
    /**
     * Whether the current storm still earns its 5-point bonus; a crash sets it false and a new
     * storm sets it true.
     */
    boolean StormPoints = true;
    AlertDialog life_lost;
    /**
     * Alternates between the two storm dialogs: showing the storm warning clears it, and the bonus
     * step sets it again, so each storm gives at most one bonus dialog.
     */
    boolean showalert = true;
    public int add_plane_to_surface = 20;

    protected static final int DIALOG_PAUSED_ID = 0;
    /**
     * This handler runs on the main thread. Every message pauses the game and clears all help
     * flags first, then sets only the flag for the requested help. onCreateDialog uses that flag
     * to choose which help image to show. A storm message that shows no dialog leaves the pause
     * as it was.
     */
    private Handler m_Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean wasPaused = flgPause;
            flgPause = true;
            flg_landing_help = false;
            flg_terminal_help = false;
            flg_fuel_help = false;
            flg_maintenance_help = false;
            flg_takeoff_help = false;
            switch (msg.what) {
                case MSG_LOSTLIFE:
                    life_lost.show();
                    break;
                case MSG_SHOW_LANDING_HELP:
                    flg_landing_help = true;
                    showDialog(DIALOGE_HELP_LANDING);
                    break;
                case MSG_SHOW_TERMINAL_HELP:
                    flg_terminal_help = true;
                    showDialog(DIALOGE_HELP_LANDING);
                    break;
                case MSG_SHOW_FUEL_HELP:
                    flg_fuel_help = true;
                    showDialog(DIALOGE_HELP_LANDING);
                    break;
                case MSG_SHOW_MAINTAINENCE_HELP:
                    flg_maintenance_help = true;
                    showDialog(DIALOGE_HELP_LANDING);
                    break;
                case MSG_SHOW_TAKEOFF_HELP:
                    flg_takeoff_help = true;
                    showDialog(DIALOGE_HELP_LANDING);
                    break;
                // StormSettings "off" disables storms. When the warning is not skipped, the dialog
                // starts the storm on Continue; when it is skipped, the storm starts here at once
                // unless one is already running.
                case MSG_STORM:
                    flgPause = wasPaused;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    // Only the word checked, in any case, counts as skipped, because the tests use
                    // equalsIgnoreCase.
                    String skipMessage = settings.getString("skipMessage", "NOT checked");
                    String StormCheck = settings.getString("StormSettings", "on");

                    if (StormCheck.equalsIgnoreCase("off")) {
                        StormCheckBox.setChecked(true);
                    } else {
                        StormCheckBox.setChecked(false);
                    }
                    if (!skipMessage.equalsIgnoreCase("checked")) {
                        dontShowAgain.setChecked(false);
                        if (!StormCheck.equalsIgnoreCase("off")) {
                            if (showalert) {
                                showalert = false;
                                flgPause = true;
                                alertStorm.show();
                            }
                        }
                    } else {
                        showalert = false;
                        dontShowAgain.setChecked(true);
                        if (!StormCheck.equalsIgnoreCase("off")) {
                            if (!flgStorm) {
                                flgStorm = true;
                                flgStopStorm = false;
                                snowCounter = Options.screen_width;
                                snowCounter2 = Options.screen_width * 2;
                                flgPause = false;
                                startSnow = System.currentTimeMillis();
                                StormPoints = true;
                            }
                        }
                    }
                    break;
                // Grants 5 points when no crash happened during the storm. Without the skip
                // setting, this needs showalert to be false, which both storm-start paths
                // guarantee.
                case AddPoints:
                    flgPause = wasPaused;
                    SharedPreferences settings2 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    String skipMessage2 = settings2.getString("skipMessage2", "NOT checked");

                    // The bonus dialog's checkbox mirrors the same StormSettings key as the storm
                    // warning.
                    String StormCheck2 = settings2.getString("StormSettings", "on");
                    if (StormCheck2.equalsIgnoreCase("off")) {
                        StormCheckBox2.setChecked(true);
                    } else {
                        StormCheckBox2.setChecked(false);
                    }

                    if (!skipMessage2.equalsIgnoreCase("checked")) {
                        dontShowAgain2.setChecked(false);
                        if (!showalert) {
                            showalert = true;
                            if (StormPoints) {
                                flgPause = true;
                                score = score + 5;

                                alertAddPoints.show();
                            }
                        }
                    } else {
                        if (StormPoints) {
                            score = score + 5;
                        }
                        showalert = true;
                    }
                    break;
                case MSG_BUYPRO:
                    String url;
                    // Settings.FOR_ANDROID_MARKET chooses which store listing is opened.
                    if (Settings.FOR_ANDROID_MARKET) {
                        url = "market://details?id=com.tls.runwaycontrolPro";
                    } else {

                        url = "http://www.amazon.com/gp/mas/dl/android?p=com.tls.runwaycontrolPro";
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Managed dialogs. Each close calls removeDialog, so the next showDialog builds the dialog
     * again and the help image follows the current flags.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DIALOGE_HELP_LANDING:
                Dialog help_dialog;
                help_dialog = new Dialog(ChallengeModeMainSnow.this);
                help_dialog.setCancelable(false);
                help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                help_dialog.setContentView(R.layout.dialoge_help);

                ImageView bg;
                Button btn_ok;
                CheckBox chkb_dont_show;

                bg = (ImageView) help_dialog.findViewById(R.id.help_bg);
                btn_ok = (Button) help_dialog.findViewById(R.id.btn_help_dialoge_ok);
                chkb_dont_show = (CheckBox) help_dialog.findViewById(R.id.chkbox_dont_show_help);

                // The first flag set picks the image; the handler sets exactly one before it shows
                // the dialog.
                if (flg_landing_help) {
                    bg.setBackgroundResource(R.drawable.help_landing);
                } else if (flg_fuel_help) {
                    bg.setBackgroundResource(R.drawable.help_fuel);
                } else if (flg_maintenance_help) {
                    bg.setBackgroundResource(R.drawable.help_maintenence);
                } else if (flg_terminal_help) {
                    bg.setBackgroundResource(R.drawable.help_terminal);
                } else if (flg_takeoff_help) {
                    bg.setBackgroundResource(R.drawable.help_takeoff);
                }

                // The checkbox writes the show_* preference for the help kind being shown: checked
                // hides that help later, unchecked restores it.
                chkb_dont_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (!isChecked) {
                            if (flg_landing_help) {
                                myPrefs.edit().putBoolean("show_landing_help", true).commit();
                            } else if (flg_fuel_help) {
                                myPrefs.edit().putBoolean("show_fuel_help", true).commit();
                            } else if (flg_maintenance_help) {
                                myPrefs.edit().putBoolean("show_maintenance_help", true).commit();
                            } else if (flg_terminal_help) {
                                myPrefs.edit().putBoolean("show_terminal_help", true).commit();
                            } else if (flg_takeoff_help) {
                                myPrefs.edit().putBoolean("show_takeoff_help", true).commit();
                            }
                        } else {
                            if (flg_landing_help) {
                                myPrefs.edit().putBoolean("show_landing_help", false).commit();
                            } else if (flg_fuel_help) {
                                myPrefs.edit().putBoolean("show_fuel_help", false).commit();
                            } else if (flg_maintenance_help) {
                                myPrefs.edit().putBoolean("show_maintenance_help", false).commit();
                            } else if (flg_terminal_help) {
                                myPrefs.edit().putBoolean("show_terminal_help", false).commit();
                            } else if (flg_takeoff_help) {
                                myPrefs.edit().putBoolean("show_takeoff_help", false).commit();
                            }
                        }
                    }
                });

                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds this pause to pauseTime and resumes. It also writes
                        // once_show_landing_help false on every help kind, which ends the
                        // landing-help request in updatePhysics.
                        pauseTime += endpause - startpause;
                        flgPause = false;
                        myPrefs.edit().putBoolean("once_show_landing_help", false).commit();
                        removeDialog(DIALOGE_HELP_LANDING);
                    }
                });
                dialog = help_dialog;
                break;
            case DIALOG_PAUSED_ID:
                dialog = new Dialog(ChallengeModeMainSnow.this);
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialoge_layout);

                float scale = getResources().getDisplayMetrics().density;
                int dialogWidth = (int) (320 * scale + 0.5f);
                int dialogHeight = (int) (50 * scale + 0.5f);

                final Button main_menu, resume;
                Button btn_background_music;
                Button btn_sound_effect;
                ImageView sound_on_off;
                ImageView music_on_off;

                main_menu = (Button) dialog.findViewById(R.id.btn_mainmenu);
                resume = (Button) dialog.findViewById(R.id.btn_resume);

                btn_background_music = (Button) dialog.findViewById(R.id.btn_music);
                btn_sound_effect = (Button) dialog.findViewById(R.id.btn_sound);

                sound_on_off = (ImageView) dialog.findViewById(R.id.sound_icon);
                music_on_off = (ImageView) dialog.findViewById(R.id.music_icon);

                // Icons start from the stored preferences rather than from the fields, so they
                // match what the toggles below read.
                backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
                if (backgroundSoundflag) {
                    music_on_off.setBackgroundResource(R.drawable.musicbton);
                } else {
                    music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
                }

                clickSound = myPrefs.getBoolean("clickSound", true);
                if (clickSound) {
                    sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
                } else {
                    sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
                }

                resume.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resume.setBackgroundResource(R.drawable.resumeon);

                        // Adds the pause length so the game clock skips the paused time.
                        pauseTime += endpause - startpause;
                        flgPause = false;
                        removeDialog(DIALOG_PAUSED_ID);
                    }
                });
                btn_sound_effect.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The toggle reads the stored value and writes its opposite. Turning
                        // effects on recreates every effect player; turning them off stops them
                        // and drops the achievement player.
                        clickSound = myPrefs.getBoolean("clickSound", true);

                        if (clickSound != true) {

                            sound_on_off.setBackgroundResource(R.drawable.soundbtnon);
                            SharedPreferences.Editor prefsEditor = myPrefs.edit();
                            prefsEditor.putBoolean("clickSound", true);
                            prefsEditor.commit();

                            landsound = new MediaPlayer();
                            crash = new MediaPlayer();
                            warningsound = new MediaPlayer();
                            runway1 = new MediaPlayer();
                            runway2 = new MediaPlayer();
                            helipad = new MediaPlayer();
                            wrongpath = new MediaPlayer();
                            unlocked = new MediaPlayer();
                            achievement = new MediaPlayer();
                            landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
                            crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
                            warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
                            runway1 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
                            runway2 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
                            helipad = MediaPlayer.create(getBaseContext(), R.raw.runway1);
                            wrongpath = MediaPlayer.create(getBaseContext(), R.raw.wrongpath);
                            unlocked = MediaPlayer.create(getBaseContext(), R.raw.unlocked);
                            achievement = MediaPlayer.create(getBaseContext(), R.raw.achi);

                        } else {

                            sound_on_off.setBackgroundResource(R.drawable.soundbtnoff);
                            SharedPreferences.Editor prefsEditor = myPrefs.edit();
                            prefsEditor.putBoolean("clickSound", false);
                            prefsEditor.commit();

                            if (landsound != null) {
                                landsound.stop();
                            }
                            if (crash != null) {
                                crash.stop();
                            }
                            if (warningsound != null) {
                                warningsound.stop();
                            }
                            if (runway1 != null) {
                                runway1.stop();
                            }
                            if (runway2 != null) {
                                runway2.stop();
                            }
                            if (helipad != null) {
                                helipad.stop();
                            }
                            if (wrongpath != null) {
                                wrongpath.stop();
                            }
                            if (unlocked != null) {
                                unlocked.stop();
                            }
                            if (achievement != null) {
                                achievement.stop();
                            }
                            achievement = null;
                        }
                    }
                });
                btn_background_music.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turning music on releases any old player and starts a new looping one;
                        // turning it off only stops it.
                        backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);

                        if (backgroundSoundflag != true) {
                            music_on_off.setBackgroundResource(R.drawable.musicbton);
                            SharedPreferences.Editor prefsEditor = myPrefs.edit();
                            prefsEditor.putBoolean("backgroundSound", true);
                            prefsEditor.commit();
                            if (backgroundSound != null) {
                                backgroundSound.release();
                            }
                            try {
                                backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
                                backgroundSound.setLooping(true);
                                if (backgroundSound != null) {
                                    backgroundSound.start();
                                }
                            } catch (Exception e) {
                            }

                        } else {

                            music_on_off.setBackgroundResource(R.drawable.musicbtnoff);
                            SharedPreferences.Editor prefsEditor = myPrefs.edit();
                            prefsEditor.putBoolean("backgroundSound", false);
                            prefsEditor.commit();
                            if (backgroundSound != null) {
                                backgroundSound.stop();
                            }
                        }
                    }
                });
                // main menu
                main_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The score is saved before the activity finishes, since this path does
                        // not reach the loop's end-of-game save.
                        save_score();
                        main_menu.setBackgroundResource(R.drawable.mainmenuon);
                        finish();
                        removeDialog(DIALOG_PAUSED_ID);
                    }
                });
                break;
            default:
                dialog = null;
        }
        return dialog;
    }

    /**
     * Reloads myPrefs before use. A score that reaches the stored best becomes the new best, and
     * this game's landings are added to the stored total, for example 40 + 7 = 47. Scores below
     * the best leave both values unchanged.
     */
    protected void save_score() {
        myPrefs = this.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        // rate app
        if (minutes > 10) {
            if (myPrefs.getBoolean("Rate_app_check", true)) {
                myPrefs.edit().putBoolean("Rate_app_check", true).commit();
            }
        }
        if (score >= highscore) {
            prefsPrivate = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor1 = prefsPrivate.edit();
            int total4 = 0;
            int tscore4 = 0;
            tscore4 = prefsPrivate.getInt("TOTAL_LANDED_SnowMap", total4);
            tscore4 = tscore4 + plane_landed;

            prefsPrivateEditor1.putInt("KEY_PRIVATE_SnowMap", score);
            prefsPrivateEditor1.putInt("TOTAL_LANDED_SnowMap", tscore4);
            if (backgroundSound != null) {
                backgroundSound.stop();
            }
            prefsPrivateEditor1.commit();
        }
    }

    /**
     * Back and Home open the pause dialog and pause the music instead of leaving; Home also saves
     * the score first. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnVal = true;
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            save_score();
            showDialog(DIALOG_PAUSED_ID);
            flgPause = true;
            if (backgroundSound != null) {
                backgroundSound.pause();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog(DIALOG_PAUSED_ID);
            if (backgroundSound != null) {
                backgroundSound.pause();
            }
            flgPause = true;
        } else {
            returnVal = super.onKeyDown(keyCode, event);
        }
        return returnVal;
    }

    /**
     * 0 until the first onPause. The onResume that follows onCreate therefore skips the music
     * restart and the pause dialog, while every later resume restarts music and shows the pause
     * dialog.
     */
    int pause_1st_skip = 0;

    @Override
    public void onPause() {
        // Marks that the activity has been paused, so the next onResume treats it as a return.
        pause_1st_skip = 1;

        if (backgroundSound != null) {
            backgroundSound.pause();
        }
        super.onPause();
        TenlogixAds.onPause(this);
    }

    @Override
    public void onResume() {
        // On return, the sound preferences are reread, music is restarted if enabled, and the game
        // is paused behind the pause dialog.
        if (pause_1st_skip == 1) {
        myPrefs = this.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

        this.backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
        this.clickSound = myPrefs.getBoolean("clickSound", true);

        if (backgroundSoundflag) {
            if (backgroundSound != null) {
                backgroundSound.release();
            }
            try {
                backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
                backgroundSound.setLooping(true);
                if (backgroundSound != null) {
                    backgroundSound.start();
                }
            } catch (Exception e) {
            }
        }

        showDialog(DIALOG_PAUSED_ID);
        flgPause = true;
        }

        super.onResume();
        TenlogixAds.onResume(this);
    }

    /**
     * Starts an analytics session for this screen, with logging off and HTTPS on, and records a
     * page view; onStop ends the session.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(ChallengeModeMainSnow.this, Settings.FlurryID);

        FlurryAgent.setLogEnabled(false);
        FlurryAgent.setUseHttps(true);
        FlurryAgent.onPageView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

	/**
	 * Sets window flags before any content is added, stores the display size in Options for
	 * CustomView, loads achievement and sound preferences, creates players only for enabled
	 * sounds, builds the three alert dialogs, and finally builds the view and layout.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Options.screen_height = height;
        Options.screen_width = width;

        // achievements
        AchL1 = getSharedPreferences("R.values.AchLvl1", Context.MODE_PRIVATE);
        current_ach = AchL1.getInt("Ach", 0);
        terminalUnlock = AchL1.getBoolean("terminaldubai", false);
        workshopUnlock = AchL1.getBoolean("workshopdubai", false);
        fuel1Unlock = AchL1.getBoolean("fuel1dubai", false);
        AchEditor = AchL1.edit();

        // sounds
        myPrefs = this.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        this.backgroundSoundflag = myPrefs.getBoolean("backgroundSound", true);
        this.fpsflag = myPrefs.getBoolean("fpsflag", true);
        // Difficulty chooses the plane-cap schedule in updatePhysics; any value other than easy,
        // normal and hard leaves the cap at 2.
        this.difficulty_Level = myPrefs.getString("level", "easy");
        this.clickSound = myPrefs.getBoolean("clickSound", true);

        // With effects off the players stay null, and every use checks for that.
        if (clickSound) {
            landsound = new MediaPlayer();
            crash = new MediaPlayer();
            warningsound = new MediaPlayer();
            runway1 = new MediaPlayer();
            runway2 = new MediaPlayer();
            helipad = new MediaPlayer();
            wrongpath = new MediaPlayer();
            unlocked = new MediaPlayer();

            landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
            crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
            warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
            runway1 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
            runway2 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
            helipad = MediaPlayer.create(getBaseContext(), R.raw.runway1);
            wrongpath = MediaPlayer.create(getBaseContext(), R.raw.wrongpath);
            unlocked = MediaPlayer.create(getBaseContext(), R.raw.unlocked);
            achievement = new MediaPlayer();
            achievement = MediaPlayer.create(getBaseContext(), R.raw.achi);
        }
        if (backgroundSoundflag) {
            backgroundSound = new MediaPlayer();
            try {
                backgroundSound = MediaPlayer.create(getBaseContext(), R.raw.music);
                backgroundSound.setLooping(true);
                if (backgroundSound != null) {
                    backgroundSound.start();
                }
            } catch (Exception e) {
            }
        }
        if (fpsflag != true) {
            flgfps = false;
        }
        // storm warning dialog
        final AlertDialog.Builder adb = new AlertDialog.Builder(this);
        LayoutInflater adbInflater = LayoutInflater.from(this);
        View eulaLayout = adbInflater.inflate(R.layout.stormcheckbox, null);

        dontShowAgain = (CheckBox) eulaLayout.findViewById(R.id.skip);
        StormCheckBox = (CheckBox) eulaLayout.findViewById(R.id.stormcheckbox);

        adb.setCancelable(false);
        adb.setView(eulaLayout);
        adb.setTitle("Attention");
        adb.setMessage("Storm is comming.\nPlay safe & if you get passed by the storm safely\nyou will be rewarded extra Points.\nBest of Luck!");
        adb.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (StormCheckBox.isChecked()) {
                    editor = settings.edit();
                    editor.putString("StormSettings", "off");
                    editor.commit();
                } else {
                    editor = settings.edit();
                    editor.putString("StormSettings", "on");
                    editor.commit();
                }
                if (dontShowAgain.isChecked()) {
                    editor = settings.edit();
                    editor.putString("skipMessage", "checked");
                    editor.commit();
                } else {
                    editor = settings.edit();
                    editor.putString("skipMessage", "Not checked");
                    editor.commit();
                }

                if (backgroundSound != null) {
                    backgroundSound.start();
                }
                pauseTime += endpause - startpause;
                pauseTimeSnow = 0;
                flgPause = false;

                startSnow = System.currentTimeMillis();
                StormPoints = true;
                flgStorm = true;
                flgStopStorm = false;
                snowCounter = Options.screen_width;
                snowCounter2 = Options.screen_width * 2;
            }
        });
        // bonus points dialog

        final AlertDialog.Builder adb2 = new AlertDialog.Builder(this);
        LayoutInflater adbInflater2 = LayoutInflater.from(this);
        View eulaLayout2 = adbInflater2.inflate(R.layout.addbonuspoints, null);

        dontShowAgain2 = (CheckBox) eulaLayout2.findViewById(R.id.skip2);
        StormCheckBox2 = (CheckBox) eulaLayout2.findViewById(R.id.addpoints);

        adb2.setCancelable(false);
        adb2.setView(eulaLayout2);
        adb2.setTitle("Congratulations");
        adb2.setMessage("You Have Passed The Snow Storm Successfully Bonus Points Added.\nHave Fun!");
        adb2.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences settings2 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor2;
                if (StormCheckBox2.isChecked()) {
                    editor2 = settings2.edit();
                    editor2.putString("StormSettings", "off");
                    editor2.commit();
                } else {
                    editor2 = settings2.edit();
                    editor2.putString("StormSettings", "on");
                    editor2.commit();
                }
                if (dontShowAgain2.isChecked()) {
                    editor2 = settings2.edit();
                    editor2.putString("skipMessage2", "checked");
                    editor2.commit();
                } else {
                    editor2 = settings2.edit();
                    editor2.putString("skipMessage2", "Not checked");
                    editor2.commit();
                }

                if (backgroundSound != null) {
                    backgroundSound.start();
                }
                pauseTime += endpause - startpause;
                flgPause = false;
            }
        });

        // Life-lost dialog. Continue resumes the clock and clears flgIsCrashed so the loop goes
        // back to updatePhysics. Its title is replaced before each show with the cause of the
        // crash.
        AlertDialog.Builder alt_life = new AlertDialog.Builder(this);
        alt_life.setMessage("Get a life on every 50 points scored.").setCancelable(false)
                .setNeutralButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        removeDialog(DIALOG_PAUSED_ID);
                        pauseTime += endpause - startpause;
                        flgPause = false;
                        emergencyStart = System.currentTimeMillis();
                        flgIsCrashed = false;
                    }
                });
        alertStorm = adb.create();
        alertAddPoints = adb2.create();
        // life_lost must exist before the first crash, because updatePhysics and crashCheck set
        // its title.
        life_lost = alt_life.create();
        life_lost.setTitle("Chance Lost: Planes Collided. ");
        life_lost.setIcon(R.drawable.icon);

        mDot = new Paint();
        mDot.setColor(Color.RED);
        mDot.setStrokeWidth(2.0f);
        // The view is built only after Options and the dialogs are ready, because its constructor
        // reads the screen size.
        this._panelView = new CustomView(this);
        StartVersusPanel();

	}

    private FrameLayout li;
    private RelativeLayout rl;

    /**
     * Stacks the game view, filling the screen, under a wrap-size frame pinned to the bottom-right
     * corner, which the ad library fills under the AdPlace name.
     */
    private void StartVersusPanel() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams panel_ViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams fl_on_top_params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        this.rl = new RelativeLayout(this);
        rl.setLayoutParams(layoutParams);

        if (_panelView != null) {
            _panelView.setLayoutParams(panel_ViewParams);
        }

        try {
            rl.addView(_panelView);
        } catch (Exception e) {
        }

        // ad container in the bottom right corner
        li = new FrameLayout(this);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        li.setLayoutParams(linearParams);
        rl.addView(li);
        setContentView(rl);
        TenlogixAds.onCreate(this, li, AdPlace, null);

    }


    private Paint mDot;

    private void unlock_of_ach(int ach_n) {
    }

    /**
     * Stops and releases every player and recycles the plane-independent bitmaps. It resets the
     * static minutes and pauseTime, because statics outlive the activity and the next game would
     * otherwise subtract this game's paused time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TenlogixAds.dismissAll();
        try {
            if (backgroundSound != null) {
                backgroundSound.setLooping(false);
                backgroundSound.stop();
            }
            // backgroundSound is released here as well after being stopped above; a null player is
            // skipped.
            for (MediaPlayer player : new MediaPlayer[] { backgroundSound, landsound, crash, warningsound, runway1, runway2, helipad, wrongpath, unlocked, achievement }) {
                if (player != null) {
                    player.release();
                }
            }
            if (boombitmap != null) {
                boombitmap.recycle();
                boombitmap = null;
            }
            if (hi_score != null) {
                hi_score.recycle();
                hi_score = null;
            }
            if (hi_score2 != null) {
                hi_score2.recycle();
                hi_score2 = null;
            }
            if (arrivalsmall != null) {
                arrivalsmall.recycle();
                arrivalsmall = null;
            }
            if (arrivallarge != null) {
                arrivallarge.recycle();
                arrivallarge = null;
            }
            play = null;
            pause = null;
            ply = null;
            frwd = null;
            minutes = 0;
            pauseTime = 0;
        } catch (Exception e) {
        }
        System.gc();
    }
}
