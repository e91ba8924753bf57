package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;

import java.util.ArrayList;
import java.util.Random;

// Challenge mode activity: loads sounds and preferences, sets up the life-lost
// dialog and the game view.
public class ChallengeModeMain extends Activity {
    public static Bitmap fuel_b, runway_b, terminal_b, workshop_b;
    public static Bitmap seek1, seek2, seek3, seek4, seek5, seekg;
    static int minutes;
    static long pauseTime = 0L;
    public boolean flgIsCrashed;
    Random rand = new Random(), rand2 = new Random(), rand3 = new Random();
    private CustomView _panelView;
    public MediaPlayer backgroundSound, runway1, runway2, helipad, landsound,
            crash, warningsound, wrongpath, unlocked, achievement;
    boolean backgroundSoundflag = true;
    public boolean flgfps = true;
    public boolean flgPause = false;
    public Bitmap hi_score, hi_score2, life_bonus;
    private Bitmap boombitmap;
    public Bitmap removead;
    private Bitmap locked, fuelUnlocked, terminalUnlocked, mUnlocked,
            landingZoneMissed, goodJob, sectionLocked, wrongpathb;
    private Bitmap play, pause, ply, frwd;

    private Bitmap arrivalsmall, arrivallarge;
    boolean clickSound = true;
    SharedPreferences myPrefs, AchL1;
    private SharedPreferences prefsPrivate;
    String AdPlace = "ChallengeModeMain";
    boolean fpsflag = true;
    AlertDialog life_lost;
    private Paint mDot;
    private RelativeLayout rl;
    public String difficulty_Level = "easy";
    public int life_count = 3;
    int highscore = 0;
    int map;
    long start = System.currentTimeMillis();
    long emergencyStart = System.currentTimeMillis();
    long startpause, endpause;

    SharedPreferences.Editor AchEditor;
    int current_ach = 0;

    private FrameLayout li;


    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        requestWindowFeature(Window.FEATURE_NO_TITLE);


        Display display = getWindowManager().getDefaultDisplay();

        // get width and height of screen
        int width = display.getWidth();
        int height = display.getHeight();
        // Options holds the screen size for CustomView, whose field initializers copy it when the
        // view is constructed; these must be set before _panelView is created.
        Options.screen_height = height;
        Options.screen_width = width;


        // Achievement update
        AchL1 = getSharedPreferences("R.values.AchLvl1", Activity.MODE_WORLD_READABLE);
        // The achievement count defaults to 0 when nothing has been stored yet.
        current_ach = AchL1.getInt("Ach", 0);

        AchEditor = AchL1.edit();


        // preferences setting
        myPrefs = this.getSharedPreferences("myPrefs",
                MODE_WORLD_READABLE);
        backgroundSoundflag = myPrefs.getBoolean(
                "backgroundSound", true);
        fpsflag = myPrefs.getBoolean("fpsflag", true);

        difficulty_Level = myPrefs.getString("level", "easy");
        clickSound = myPrefs.getBoolean("clickSound", true);

        // The effect players exist only when click sounds are enabled; with the setting off they
        // stay null.
        if (clickSound) {
            landsound = new MediaPlayer();
            crash = new MediaPlayer();
            warningsound = new MediaPlayer();
            runway1 = new MediaPlayer();
            runway2 = new MediaPlayer();
            helipad = new MediaPlayer();
            wrongpath = new MediaPlayer();
            unlocked = new MediaPlayer();

            // create() returns an already prepared player, replacing the unprepared one built
            // above; any of these may be null if a resource cannot be loaded, so callers must
            // check before playing.
            landsound = MediaPlayer.create(getBaseContext(), R.raw.land);
            crash = MediaPlayer.create(getBaseContext(), R.raw.crash);
            warningsound = MediaPlayer.create(getBaseContext(), R.raw.warning);
            runway1 = MediaPlayer.create(getBaseContext(), R.raw.runway1);
            // runway2 and helipad are loaded from the same sound as runway1, giving three separate
            // players so the sounds can overlap.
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
                backgroundSound = MediaPlayer.create(getBaseContext(),
                        R.raw.music);
                // If create() returns null this call throws before the null check on the next
                // line; the empty catch then leaves the game running without music.
                backgroundSound.setLooping(true);
                if (backgroundSound != null)
                    backgroundSound.start();
            } catch (Exception e) {
            }

        }// back ground sound is playing
        // flgfps starts true, so only a stored false for "fpsflag" turns the frame counter display
        // off.
        if (!fpsflag) {
            flgfps = false;
        }

        try {
            // getExtras() returns null when the intent carries no extras; the catch swallows that
            // and map keeps its field default of 0, which the range check below turns into 1.
            map = this.getIntent().getExtras().getInt("Map", 0);
        } catch (Exception e) {

        }
        // Any extra missing or out of range (zero, negative, above 3) ends up as map 1, so the
        // per-map branches in CustomView always match one of map 1, 2 or 3.
        if (map < 1 || map > 3) {
            // fall back to the first map
            map = 1;
        }

        Log.d(" Map " + map, "");


        AlertDialog.Builder alt_life = new AlertDialog.Builder(this);
        alt_life.setMessage("Get a life on every 100 points scored.")
                .setCancelable(false)
                .setNeutralButton("Continue",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The dialog is not cancelable, so this button is the only way to
                                // resume after a lost life.
                                removeDialog(0);
                                // Adds the time the game sat paused behind the dialog to the
                                // running pause total, so elapsed play time can leave it out;
                                // endpause and startpause are expected to be set by whoever showed
                                // the dialog.
                                pauseTime += endpause - startpause;
                                flgPause = false;
                                // Restarts the emergency timer from the moment play resumes, so
                                // time spent on the dialog does not count towards it.
                                emergencyStart = System.currentTimeMillis();
                                flgIsCrashed = false;
                            }
                        });
        life_lost = alt_life.create();
        life_lost.setTitle("Chance Lost: Planes Collided. ");
        life_lost.setIcon(R.drawable.icon);
        mDot = new Paint();
        mDot.setColor(Color.RED);
        mDot.setStrokeWidth(2);
        // CustomView's constructor reads map, the screen size and prefsPrivate's high score, so it
        // must run after map is clamped and Options.screen_width/height are set above.
        _panelView = new CustomView(this);

        StartVersusPanel();

    }// on create

    private void StartVersusPanel() {

        RelativeLayout.LayoutParams layoutParams_panel = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);


        FrameLayout.LayoutParams panel_ViewParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        FrameLayout.LayoutParams LLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


        rl = new RelativeLayout(this);
        rl.setLayoutParams(layoutParams_panel);

        // _panelView is created in onCreate before this method runs, so the null check guards only
        // against a change in that order.
        if (_panelView != null) {

            _panelView.setLayoutParams(panel_ViewParams);
        }
        try {
            rl.addView(_panelView);
        } catch (Exception ex) {
        }

        li = new FrameLayout(this);


        // The ad container sits at the bottom right corner, drawn over the game surface because it
        // is added after it.
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        li.setLayoutParams(l);

        rl.addView(li);


        setContentView(rl);
        // Ads are attached to li only after the content view is set, so the container is already
        // part of the window.
        TenlogixAds.onCreate(this, li, AdPlace, null);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onEndSession in onStop, so each visible period of the activity is one
        // analytics session.
        FlurryAgent.onStartSession(this, Settings.FlurryID);
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.setUseHttps(true);
        FlurryAgent.onPageView();
    }

    private void unlock_of_ach(int ach_number) {
    }


    // on destroy method
    public void onDestroy() {
        // Stops the looping music and recycles the large bitmaps that this activity owns; the
        // static fuel_b, seek and similar bitmaps are left untouched.
        super.onDestroy();
        TenlogixAds.dismissAll();

        try {

            if (backgroundSound != null) {
                backgroundSound.setLooping(false);
                backgroundSound.stop();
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
            // minutes and pauseTime are static, so they are reset here, otherwise the next game
            // would start with the previous game's values.
            minutes = 0;
            pauseTime = 0;

        } catch (Exception ex) {
        }
        System.gc();
    }

    /**
     * Game surface for challenge mode. The constructor picks the map background, landing zone and
     * starting life count from map, loads the high score for that map and places the first plane.
     */
    class CustomView extends SurfaceView implements SurfaceHolder.Callback {
        private Bitmap chances;
        public int screen_width = Options.screen_width;
        public int screen_height = Options.screen_height;
        public int score_limit = 20;
        private int templandingZone1X1, templandingZone1Y1;
        private int restrictedX, restrictedX1, restrictedX2,
                restrictedY1, restrictedY2;
        public Bitmap yellowPlane;
        private Bitmap yellowPlaneglow;
        public Bitmap yellowPlaneBig;
        private Bitmap yellowPlaneglowBig,
                blackPlaneBig;
        /**
         * Initial value uses the screen width captured at construction; every map branch below
         * overwrites it with the same 0.4344 ratio.
         */
        public int YellowZoneX2 = (int) (0.5964 * screen_width);

        public Bitmap vipPlane;
        public boolean flgdraged = true;
        public ArrayList<PlaneClassChallengeMode> flying_Objects = null;
        public PlaneClassChallengeMode helicopter = null;
        public int x_index = 0, y_index = 0, index = 0, direction = 0;
        int Arrivaly = 0;
        int Arrivalx = 0;
        public boolean flgfirst = true, flgsecond = true, flgLine = true;
        public boolean flgModes = false;
        public boolean flgPlayAgain = true;
        private TutorialThread _thread;
        public boolean flgdelta = true;
        public boolean flgMissedLandingZone = false, flgGoodJob = false;

        public boolean flgWrongPath = false;

        public boolean flgFuelUnlocked = false,
                flgTerminalUnlocked = false, flgMUnlocked = false, flgLocked = false;
        private int i = 0;

        private final Paint tPaint = new Paint();
        public Paint mBitmapPaint, fpsPaint;
        private Paint rectPaint, msgPaint, msgPaint2, ePaint;

        DashPathEffect dashPath;
        Bitmap mBackgroundImage;
        public Bitmap background;
        public Bitmap bitmap;
        public float lineX, lineY;
        PlaneClassChallengeMode objTouched = null;

        int counter = 0, counter1 = 0;

        int counter2 = 0, msgcounter = 0;


        private int elsedirection = 0, emv;
        private int pscore1;

        float Xf, Yf, mX, mY;
        private float up_Xf, up_Yf,
                down_mY, down_mX;

        private float sleep;

        private String msg = "";
        private Bundle bundle;


        private boolean flgpathmsg;
        private String missedmsg;
        private boolean flgmissedmsg;
        private int fps;

        private int pointcounter = 0, pointmcounter = 21, planetype;


        public CustomView(Context cxt) {
            super(cxt);
            getHolder().addCallback(this);
            setFocusable(true);


            prefsPrivate = getSharedPreferences("ChallengeMode", Context.MODE_PRIVATE);
            // pscore1 is still 0 here, so a map without a stored score starts with a high score of
            // 0; the map branch below reloads it with the key for that map.
            highscore = prefsPrivate.getInt("KEY_PRIVATE1", pscore1);

            bundle = new Bundle();

            rand = new Random();
            rand2 = new Random();
            rand3 = new Random();


            // Landing-zone and restricted-area positions are fractions of the screen, so on a
            // 480x320 screen 0.2834 gives x = 136 and 0.3896 gives y = 124.
            templandingZone1X1 = (int) (0.2834 * screen_width);
            templandingZone1Y1 = (int) (0.3896 * screen_height);

            // restrictedX is 80% of the width, e.g. 384 on a 480-wide screen.
            restrictedX = (int) (0.80 * screen_width);

            restrictedX1 = (int) (0.05 * screen_width);
            restrictedX2 = (int) (0.5 * screen_width);
            restrictedY1 = (int) (0.05 * screen_height);
            restrictedY2 = (int) (0.95 * screen_height);

            flying_Objects = new ArrayList<PlaneClassChallengeMode>();

            yellowPlane = BitmapFactory.decodeResource(getResources(),
                    R.drawable.redplanesmall);
            yellowPlaneglow = BitmapFactory.decodeResource(getResources(),
                    R.drawable.redglowsmall);

            yellowPlaneBig = BitmapFactory.decodeResource(getResources(),
                   R.drawable.redplanebig);

            yellowPlaneglowBig = BitmapFactory.decodeResource(getResources(),
                    R.drawable.redglowbig);

            blackPlaneBig = BitmapFactory.decodeResource(getResources(),
                    R.drawable.plane2rightbbig);

            vipPlane = BitmapFactory.decodeResource(getResources(),
                    R.drawable.vipplane);


            Bitmap myBackupImage1 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.locked);

            locked = myBackupImage1;

            Bitmap myBackupImagelock = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.removead);

            removead = myBackupImagelock;

            Bitmap myBackupImage2 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.fuelunlocked);
            fuelUnlocked = myBackupImage2;
            Bitmap myBackupImage3 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.terminalunlocked);
            terminalUnlocked = myBackupImage3;
            Bitmap myBackupImage4 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.munlocked);
            mUnlocked = myBackupImage4;
            // missed landing zone image
            Bitmap myBackupImage5 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.landingzonemissed);
            landingZoneMissed = myBackupImage5;
            Bitmap myBackupImage10 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.landingzonemissed);
            landingZoneMissed = myBackupImage10;

            Bitmap myBackupImage8 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.goodjob);
            goodJob = myBackupImage8;
            Bitmap myBackupImage9 = android.graphics.BitmapFactory
                    .decodeResource(getResources(), R.drawable.sectionlocked);
            sectionLocked = myBackupImage9;
            Bitmap wrongPath = BitmapFactory.decodeResource(getResources(),
                    R.drawable.wrongpath);
            wrongpathb = wrongPath;

            Bitmap h_score = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hi_score);
            hi_score = h_score;
            Bitmap h_score2 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hi_score2);
            hi_score2 = h_score2;
            Bitmap h_score3 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bonusi);
            life_bonus = h_score3;
            Bitmap boom = BitmapFactory.decodeResource(getResources(),
                    R.drawable.blast);
            boombitmap = boom;
            Bitmap arrivallarg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.arrival);
            // The small arrival image and the large one come from different resources; arrivallarg
            // is reused as a temporary for both.
            arrivalsmall = arrivallarg;

            arrivallarg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.arrival_large);
            arrivallarge = arrivallarg;
            Bitmap P = BitmapFactory.decodeResource(getResources(),
                    R.drawable.play1);
            play = P;
            Bitmap PA = BitmapFactory.decodeResource(getResources(),
                    R.drawable.pause1);
            pause = PA;
            Bitmap ForwardButton = BitmapFactory.decodeResource(getResources(),
                    R.drawable.play1);
            ply = ForwardButton;
            Bitmap PlayButton = BitmapFactory.decodeResource(getResources(),
                    R.drawable.frwd);
            frwd = PlayButton;


            Bitmap fb = BitmapFactory.decodeResource(getResources(),
                    R.drawable.fuel_b);
            fuel_b = fb;
            fb = BitmapFactory.decodeResource(getResources(),
                    R.drawable.terminal_b);
            terminal_b = fb;
            fb = BitmapFactory.decodeResource(getResources(),
                    R.drawable.workshop_b);
            workshop_b = fb;
            fb = BitmapFactory.decodeResource(getResources(),
                    R.drawable.runway_b);
            runway_b = fb;


            seek1 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar1);
            seek2 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar2);
            seek3 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar3);
            seek4 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar4);
            seek5 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbar5);
            seekg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.seekbarg);


            Bitmap chances = BitmapFactory.decodeResource(getResources(),
                    R.drawable.chances);
            this.chances = chances;
            PlaneClassChallengeMode obj0 = null;


            // The first plane starts 10 pixels past the right edge, vertically centered, so it
            // flies in from off screen.
            obj0 = new PlaneClassChallengeMode(
                    BitmapFactory.decodeResource(getResources(), R.drawable.redplanebig),
                    BitmapFactory.decodeResource(getResources(), R.drawable.plane2rightbbig),
                    (screen_width + 10), screen_height / 2, 0,
                    screen_height / 2, 1);


            // The arrival marker is placed 20 pixels inside the right edge and 20 pixels above
            // center, e.g. (460, 140) on a 480x320 screen.
            obj0.Arrivalx = screen_width - 20;
            obj0.Arrivaly = screen_height / 2 - 20;
            flying_Objects.add(obj0);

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
            msgPaint.setStyle(Style.FILL);
            msgPaint.setTypeface(Typeface.SANS_SERIF);
            msgPaint2.setColor(Color.WHITE);
            msgPaint2.setTextSize(25);
            msgPaint2.setFakeBoldText(true);
            msgPaint2.setAntiAlias(true);
            msgPaint2.setStyle(Style.FILL);
            msgPaint2.setTypeface(Typeface.SANS_SERIF);
            ePaint.setTextSize(20);
            ePaint.setColor(Color.RED);
            ePaint.setFakeBoldText(true);
            ePaint.setAntiAlias(true);
            ePaint.setStyle(Style.FILL);
            ePaint.setTypeface(Typeface.SANS_SERIF);
            rectPaint.setColor(Color.BLACK);
            rectPaint.setStyle(Style.FILL);
            rectPaint.setAntiAlias(true);
            rectPaint.setMaskFilter(new BlurMaskFilter(15,
                    BlurMaskFilter.Blur.INNER));

            tPaint.setColor(Color.WHITE);
            // Screens wider than 300 and narrower than 360 pixels get 10-point score and fps text;
            // all other widths, including 300 and 360 exactly, get 20.
            if (screen_width > 300 && screen_width < 360) {

                fpsPaint.setTextSize(10);
                fpsPaint.setFakeBoldText(true);
                fpsPaint.setAntiAlias(true);
                fpsPaint.setStyle(Style.FILL);

                tPaint.setTextSize(10);
                tPaint.setFakeBoldText(true);
                tPaint.setAntiAlias(true);
                tPaint.setStyle(Style.FILL);
                tPaint.setTypeface(Typeface.SANS_SERIF);

            } else {
                fpsPaint.setTextSize(20);
                fpsPaint.setFakeBoldText(true);
                fpsPaint.setAntiAlias(true);
                fpsPaint.setStyle(Style.FILL);

                tPaint.setTextSize(20);
                tPaint.setFakeBoldText(true);
                tPaint.setAntiAlias(true);
                tPaint.setStyle(Style.FILL);
                tPaint.setTypeface(Typeface.SANS_SERIF);
            }

            // Each map has its own background and its own high-score key, and a different starting
            // number of lives: map 1 gives 1, map 2 gives 2, map 3 gives 3.
            if (map == 1) {
                Bitmap myBackupImage = android.graphics.BitmapFactory
                        .decodeResource(getResources(), R.drawable.a3);
                bitmap = myBackupImage;
               highscore = prefsPrivate.getInt("KEY_PRIVATE1", pscore1);
                tPaint.setColor(Color.WHITE);
                fpsPaint.setColor(Color.WHITE);
                YellowZoneX2 = (int) (screen_width * 0.43439999999999995);
                // The same landing-zone ratios apply to all three maps, e.g. x = 336 and y = 186
                // on a 480x320 screen.
                templandingZone1X1 = (int) (0.7001999999999999 * screen_width);
                templandingZone1Y1 = (int) (0.5832999999999999 * screen_height);
                life_count = 1;
            } else if (map == 2) {
                Bitmap myBackupImage1 = android.graphics.BitmapFactory
                        .decodeResource(getResources(), R.drawable.a2);
                bitmap = myBackupImage1;
                highscore = prefsPrivate.getInt("KEY_PRIVATE2", pscore1);
                tPaint.setColor(Color.WHITE);
                fpsPaint.setColor(Color.WHITE);
                YellowZoneX2 = (int) (screen_width * 0.43439999999999995);
                templandingZone1X1 = (int) (0.7001999999999999 * screen_width);
                templandingZone1Y1 = (int) (0.5832999999999999 * screen_height);
                life_count = 2;
            } else if (map == 3) {
                Bitmap myBackupImage2 = android.graphics.BitmapFactory
                        .decodeResource(getResources(), R.drawable.a1);
                bitmap = myBackupImage2;
                highscore = prefsPrivate.getInt("KEY_PRIVATE3", pscore1);
                tPaint.setColor(Color.WHITE);
                fpsPaint.setColor(Color.WHITE);
                YellowZoneX2 = (int) (screen_width * 0.43439999999999995);
                templandingZone1X1 = (int) (0.7001999999999999 * screen_width);
                templandingZone1Y1 = (int) (0.5832999999999999 * screen_height);
                life_count = 3;
            }

            // The background is stretched to exactly the screen size, with no attempt to keep its
            // aspect ratio. bitmap is set in every branch above, which is why map is clamped to
            // 1..3 in onCreate.
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    screen_width, screen_height, true);
            // Further planes are added only after the background and zone positions are set for
            // the chosen map.
            addplanes();


        }// custom view constructor

    }


}
