package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * Game activity for challenge mode. The nested view's updatePhysics advances one frame: it checks
 * for conflicts and overdue planes, raises the plane cap over time, sets target zones, awards
 * ranks and points, and removes planes that have taken off.
 */
public class ChallengeModeMain extends Activity {

    /**
     * Static, so the value is shared by every instance of this activity. updatePhysics compares it
     * with seconds to decide when to raise max.
     */
    static int minutes;
    SharedPreferences.Editor AchEditor;
    SharedPreferences AchL1;
    String ach_text;
    private Bitmap boombitmap;
    int crashed;
    public boolean flgIsCrashed;
    public MediaPlayer landsound;
    AlertDialog life_lost;
    int map;
    SharedPreferences myPrefs;
    int seconds;
    public MediaPlayer unlocked;
    public boolean flg_landing_help = true;
    public String difficulty_Level = "easy";
    public int score = 0;
    long start = System.currentTimeMillis();
    public int fuelPoints = 0;
    public int mPoints = 0;
    public int terminalPoints = 0;
    boolean fuel3Locked = true;
    boolean fuel2Locked = true;
    boolean m1Locked = true;
    boolean terminal2Locked = true;
    /**
     * Toggles between nonzero and 0 so that addplanes() runs at most once per matching second. It
     * is set to 0 when addplanes() runs and set to 1 again on the next multiple of 29. A departing
     * extra plane sets it to 80, which also counts as nonzero.
     */
    int add_plane_counter = 1; // count to add a certain number of planes in 1 minute
    int plane_landed = 0;    //number of plane landed at a time
    /**
     * Cap raised step by step over time in updatePhysics. It starts at 2 and reaches 10 on easy
     * and normal, or 15 on hard.
     */
    int max = 2;
    /**
     * Index of the next rank to award. It is reloaded from the "Ach" preference each time a rank
     * is unlocked.
     */
    int current_ach = 0;
    /**
     * Once true, no further rank can be unlocked in this view, because every rank check requires
     * it to be false. As a result, at most one rank is awarded per game.
     */
    boolean display_ach = false;
    /**
     * When true, updatePhysics does nothing. An overdue plane sets it, which freezes the frame
     * until something clears it.
     */
    public boolean flgPause = false;

    /*--------------------------SURFACE VIEW---------------------------------*/
    class CustomView extends SurfaceView implements SurfaceHolder.Callback {

        private TutorialThread _thread;
        private int fps;
        private float sleep;
        public int screen_width = Options.screen_width;
        public int screen_height = Options.screen_height;
        /**
         * Right edge of the yellow landing zone. For a 1000 px wide screen this is (int)596.4 =
         * 596. A plane counts as landed while x < 596 + 40 = 636.
         */
        public int YellowZoneX2 = (int) (0.5964 * screen_width);

        public ArrayList<PlaneClassChallengeMode> flying_Objects = null;
        public int x_index = 0;
        public boolean flgFuelUnlocked = false;
        public boolean flgTerminalUnlocked = false;
        public boolean flgMUnlocked = false;
        private int i = 0;
        int msgcounter = 0;
        public Bitmap yellowPlane;
        public Bitmap yellowPlaneBig;
        private Bitmap blackPlaneBig;

        /**
         * Runs once per frame on the game thread. sleepp and fpss are stored for later use. Every
         * step below is skipped while flgPause is set.
         */
        public void updatePhysics(float sleepp, int fpss)
        {
            sleep = sleepp;
            fps = fpss;

            if (flgPause == false) {

                // Pairwise check of on-screen planes that are left of resX. The outer bound is
                // size()-1 because the last plane has no later partner. Each pair is visited once,
                // as (j, in) with in > j.
                for (int j = 0; j < flying_Objects.size() - 1; j++) {

                    if (flying_Objects.get(j).flgOnSurface == true) {
                        if (flying_Objects.get(j).getX() < PlaneClassChallengeMode.resX) {
                            for (int in = j + 1; in < flying_Objects.size(); in++) {
                                if (flying_Objects.get(in).flgOnSurface == true) {
                                    // This tests plane j again, not plane in, so the x of the
                                    // second plane is never checked here.
                                    if (flying_Objects.get(j).getX() < PlaneClassChallengeMode.resX) {
                                        warningCheck(flying_Objects.get(j), flying_Objects.get(in));
                                        crashCheck(flying_Objects.get(j), flying_Objects.get(in));
                                    }
                                }
                            }
                        }
                    }
                }


                // A plane with no landing flag set is overdue when it is a normal plane with
                // seconds >= 31. A type 2 plane is overdue when vipseconds >= 16, it is not
                // Picked_land, and its event_place is not 0.
                for (int i = 0; i < flying_Objects.size(); i++) {

                    // A plane that was not landed in time crashes
                    if ((flying_Objects.get(i).flag_landing1 == false
                            && flying_Objects.get(i).flag_landing2 == false
                            && flying_Objects.get(i).flag_landing3 == false)
                            && (((flying_Objects.get(i).PlaneType == 1) && (flying_Objects.get(i).seconds >= 31))
                            || ((flying_Objects.get(i).PlaneType == 2) && (flying_Objects.get(i).vipseconds >= 16) && (flying_Objects.get(i).Picked_land != true) && (flying_Objects.get(i).event_place != 0)))) {

                        flying_Objects.get(i).flgcrash = true;

                        // The path and routes are cleared so the crashed plane no longer follows
                        // its drawn route. The boom bitmap replaces both of its images.
                        flying_Objects.get(i).mPath.reset();
                        flying_Objects.get(i).setBitmap(boombitmap, boombitmap);
                        flying_Objects.get(i).routes.clear();
                        flying_Objects.get(i).crashed = true;
                        life_lost.setTitle("Chance Lost : Unable To Land Plane On Time");
                        _thread.crashCounter = 0;
                        // Pausing here stops every later step in this frame and in later frames.
                        // flgIsCrashed marks the reason, and life_lost already carries its title
                        // for the dialog.
                        flgPause = true;
                        flgIsCrashed = true;

                    }
                }

                addPlanesByChkSize();

                // Runs addplanes() on a positive multiple of 28 seconds, but only while
                // add_plane_counter is nonzero. Since this runs every frame within that second,
                // the counter reset is what stops repeat calls.
                if ((seconds % 28) == 0 && add_plane_counter != 0 && seconds > 0) {
                    add_plane_counter = 0;
                    addplanes();
                }

                // Re-enables addplanes() at a positive multiple of 29 seconds. Example: addplanes
                // runs at 28 s, is re-armed at 29 s, and runs again at 56 s.
                if ((seconds % 29) == 0 && add_plane_counter == 0 && seconds > 0) {
                    add_plane_counter++;
                }

                // These use == on strings, so they match only when difficulty_Level is the same
                // String object as the literal, such as the "easy" default. An equal string built
                // elsewhere will not match.
                if (difficulty_Level == "easy" || difficulty_Level == "normal") {

                    // Each step matches only when minutes and seconds hit the exact value during a
                    // frame. The cap only ever goes up, and it stays put between steps.
                    if (minutes == 1 && seconds == 0) {
                        max = 3;
                    } else if (minutes == 2 && seconds == 0) {
                        max = 4;
                    } else if (minutes == 3 && seconds == 0) {
                        max = 5;
                    } else if (minutes == 4 && seconds == 0) {
                        max = 6;
                    } else if (minutes == 5 && seconds == 30) {
                        max = 7;
                    } else if (minutes == 7 && seconds == 0) {
                        max = 8;
                    } else if (minutes == 9 && seconds == 30) {
                        max = 9;
                    } else if (minutes == 12 && seconds == 0) {
                        if (difficulty_Level == "easy") {
                            max = 10;
                        } else if (difficulty_Level == "normal") {
                            max = 10;
                        }

                    }

                } else if (difficulty_Level == "hard") {
                    // This if is separate from the chain below. At 1:30 the chain sets max to 4,
                    // overriding the 3 set at 1:00.
                    if (minutes == 1 && seconds == 0) {
                        max = 3;

                    }
                    if (minutes == 1 && seconds == 30) {
                        max = 4;
                    } else if (minutes == 2 && seconds == 30) {
                        max = 5;
                    } else if (minutes == 3 && seconds == 0) {
                        max = 6;
                    } else if (minutes == 4 && seconds == 30) {
                        max = 8;
                    } else if (minutes == 5 && seconds == 0) {
                        max = 9;
                    } else if (minutes == 5 && seconds == 30) {
                        max = 11;
                    } else if (minutes == 7 && seconds == 0) {
                        max = 13;
                    } else if (minutes == 10 && seconds == 0) {
                        max = 15;
                    }


                }

                if (flying_Objects.isEmpty() != true) {

                    // Sends message 1 once per game to m_Handler. This happens when the first
                    // plane in the list passes 5 seconds and both help preferences are true, which
                    // is their default when unset.
                    if (flying_Objects.get(0).seconds > 5 && flg_landing_help == true && myPrefs.getBoolean("show_landing_help", true) == true && myPrefs.getBoolean("once_show_landing_help", true) == true) {
                        flg_landing_help = false;

                        m_Handler.sendEmptyMessage(1);
                    }
                }

                // Per-plane pass: detects when a plane enters the screen, sets zone rectangles,
                // checks ranks, then processes landing, service and take-off state. Removing a
                // plane with remove(i) inside this loop shifts the next plane to index i, so that
                // plane is skipped until the next frame.
                for (int i = 0; i < flying_Objects.size(); i++) {

                    // flgOnSurface stays false until the plane's position is strictly inside the
                    // screen bounds. Only on-surface planes take part in the pair checks above.
                    if (flying_Objects.get(i).flgOnSurface == false) {
                        if (flying_Objects.get(i).getX() > 0 && flying_Objects.get(i).getX() < screen_width && flying_Objects.get(i).getY() > 0 && flying_Objects.get(i).getY() < screen_height) {
                            flying_Objects.get(i).flgOnSurface = true;
                        }
                    }

                    if (flying_Objects.get(i).flag_take_off == true) {
                        // The threshold comes from PlaneClassClassicMode.d, not from the challenge
                        // mode plane class.
                        if (flying_Objects.get(i).getX() > PlaneClassClassicMode.d) {
                            if (flying_Objects.get(i).PlaneType == 1) {
                                flying_Objects.get(i).setBitmap(yellowPlaneBig, blackPlaneBig);
                            }
                        }
                    }

                    // The drop zone rectangles are recomputed every frame as fractions of the
                    // screen size. event_place selects the target: 1 is the terminal, 2 is fuel, 3
                    // is the one drawn with the work sign, 20 uses the right-hand zones, and 0 is
                    // the runway. Example: on a 1000x600 screen, zone 1 for event_place 1 spans x
                    // from 119 to 176 and y from 480 to 540.
                    if (flying_Objects.get(i).event_place == 1) {

                        flying_Objects.get(i).flg_draw_terminal_sign = true;

                        flying_Objects.get(i).tempZone1X1 = (int) (0.11939999999999999 * screen_width);
                        flying_Objects.get(i).tempZone1X2 = (int) (0.17679999999999998 * screen_width);
                        flying_Objects.get(i).tempZone1Y1 = (int) (0.8 * screen_height);
                        flying_Objects.get(i).tempZone1Y2 = (int) (0.9 * screen_height);

                        flying_Objects.get(i).tempZone2X1 = (int) (0.24 * screen_width);
                        flying_Objects.get(i).tempZone2X2 = (int) (0.2962 * screen_width);
                        flying_Objects.get(i).tempZone2Y1 = (int) (0.8 * screen_height);
                        flying_Objects.get(i).tempZone2Y2 = (int) (0.9 * screen_height);


                    } else if (flying_Objects.get(i).event_place == 2) {

                        flying_Objects.get(i).flg_draw_fuel_sign = true;
                        // map 1 sets only two fuel zones, while other maps set three. This matches
                        // fuel3Locked being unlocked only when map != 1.
                        if (map != 1) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.33020000000000005 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.3875 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.21 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.22829999999999998 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.2857 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.21 * screen_height);

                            flying_Objects.get(i).tempZone3X1 = (int) (0.1264 * screen_width);
                            flying_Objects.get(i).tempZone3X2 = (int) (0.1838 * screen_width);
                            flying_Objects.get(i).tempZone3Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone3Y2 = (int) (0.21 * screen_height);
                        } else if (map == 1) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.295 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.3525 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.21 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.16149999999999998 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.2177 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.11 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.21 * screen_height);

                        }


                    } else if (flying_Objects.get(i).event_place == 3) {

                        flying_Objects.get(i).flg_draw_work_sign = true;
                        if (map == 3) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.05 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.15 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.3354 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.4729 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.05 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.15 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.5291 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.6683 * screen_height);
                        } else if (map != 3) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.05 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.15 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.41859999999999997 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.5562 * screen_height);
                        }

                    } else if (flying_Objects.get(i).event_place == 20) {

                        // Zones for event_place 20 and 0 are set only when map <= 3. For any other
                        // map, the zone values from an earlier assignment stay in place.
                        if (map <= 3) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.76 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.86 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.6875 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.758 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.76 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.86 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.507 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.5791 * screen_height);

                            flying_Objects.get(i).tempZone3X1 = (int) (0.76 * screen_width);
                            flying_Objects.get(i).tempZone3X2 = (int) (0.86 * screen_width);
                            flying_Objects.get(i).tempZone3Y1 = (int) (0.327 * screen_height);
                            flying_Objects.get(i).tempZone3Y2 = (int) (0.402 * screen_height);
                        }
                    } else if (flying_Objects.get(i).event_place == 0) {

                        flying_Objects.get(i).flg_draw_runway_sign = true;
                        if (map <= 3) {
                            flying_Objects.get(i).tempZone1X1 = (int) (0.38 * screen_width);
                            flying_Objects.get(i).tempZone1X2 = (int) (0.48 * screen_width);
                            flying_Objects.get(i).tempZone1Y1 = (int) (0.6790999999999999 * screen_height);
                            flying_Objects.get(i).tempZone1Y2 = (int) (0.7687 * screen_height);

                            flying_Objects.get(i).tempZone2X1 = (int) (0.38 * screen_width);
                            flying_Objects.get(i).tempZone2X2 = (int) (0.48 * screen_width);
                            flying_Objects.get(i).tempZone2Y1 = (int) (0.495 * screen_height);
                            flying_Objects.get(i).tempZone2Y2 = (int) (0.591 * screen_height);

                            flying_Objects.get(i).tempZone3X1 = (int) (0.38 * screen_width);
                            flying_Objects.get(i).tempZone3X2 = (int) (0.48 * screen_width);
                            flying_Objects.get(i).tempZone3Y1 = (int) (0.316 * screen_height);
                            flying_Objects.get(i).tempZone3Y2 = (int) (0.41450000000000004 * screen_height);
                        }


                    }

                    // CHECK PLANE ACHIEVEMENTS
                    if (current_ach <= 0)
                    {
                        // Before any rank is earned, the shown rank defaults by map. This is
                        // overwritten if a rank is unlocked below.
                        if (map == 1)
                        {
                            PlayAgain.rank="BEGINNER";
                        }else if(map == 2)
                        {
                            PlayAgain.rank="AIR MAN ";
                        } else if (map == 3)
                        {
                            PlayAgain.rank="Control Room Manager";
                        }

                        if (score >= 100 && display_ach == false) {
                            display_ach = true;
                            unlock_of_ach(6559);
                            ach_text = "BEGINNER";
                            PlayAgain.rank="BEGINNER";
                            AchEditor.putInt("Ach", 1);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    }

                    else if (current_ach == 1) {
                        if (score >= 200 && display_ach == false) {
                            unlock_of_ach(6561);
                            ach_text = "TRAINEE";
                            PlayAgain.rank="TRAINEE";
                            display_ach = true;
                            AchEditor.putInt("Ach", 2);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 2) {
                        if (score >= 300 && display_ach == false) {
                            unlock_of_ach(6563);
                            ach_text = "AMETEUR ";
                            PlayAgain.rank="AMETEUR ";
                            display_ach = true;
                            AchEditor.putInt("Ach", 3);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 3) {
                        if (score >= 400 && display_ach == false) {
                            unlock_of_ach(6565);
                            ach_text = "CONTROLLER";
                            PlayAgain.rank="CONTROLLER";
                            display_ach = true;
                            AchEditor.putInt("Ach", 4);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 4) {
                        if (score >= 500 && display_ach == false) {
                            unlock_of_ach(6567);
                            ach_text = "CONDUCTOR";
                            PlayAgain.rank="CONDUCTOR";
                            display_ach = true;
                            AchEditor.putInt("Ach", 5);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 5) {
                        if (score >= 600 && display_ach == false) {
                            unlock_of_ach(6569);
                            ach_text = "AIR MAN";
                            PlayAgain.rank="AIR MAN";
                            display_ach = true;
                            AchEditor.putInt("Ach", 6);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 6) {
                        if (score >= 700 && display_ach == false) {
                            unlock_of_ach(6571);
                            ach_text = "OFFICER";
                            PlayAgain.rank="OFFICER";
                            display_ach = true;
                            AchEditor.putInt("Ach", 7);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 7) {
                        if (score >= 800 && display_ach == false) {
                            unlock_of_ach(6573);
                            ach_text = "Senior Office";
                            PlayAgain.rank="Senior Office";
                            display_ach = true;
                            AchEditor.putInt("Ach", 8);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 8) {
                        if (score >= 900 && display_ach == false) {
                            unlock_of_ach(6575);
                            ach_text = "Executive Officer";
                            PlayAgain.rank="Executive Officer";
                            display_ach = true;
                            AchEditor.putInt("Ach", 9);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 9) {
                        if (score >= 1000 && display_ach == false) {
                            unlock_of_ach(6577);
                            ach_text = "Junior Manager";
                            PlayAgain.rank="Junior Manager";
                            display_ach = true;
                            AchEditor.putInt("Ach", 10);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 10) {
                        if (score >= 1100 && display_ach == false) {
                            unlock_of_ach(6579);
                            ach_text = "Senior Manager ";
                            PlayAgain.rank="Senior Manager ";
                            display_ach = true;
                            AchEditor.putInt("Ach", 11);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 11) {
                        if (score >= 1200 && display_ach == false) {
                            unlock_of_ach(6581);
                            ach_text = "Control Room Manager";
                            PlayAgain.rank="Control Room Manager";
                            display_ach = true;
                            AchEditor.putInt("Ach", 12);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }

                    } else if (current_ach == 12) {
                        if (score >= 1300 && display_ach == false) {
                            unlock_of_ach(6583);
                            ach_text = "Aviation Captain";
                            PlayAgain.rank="Aviation Captain";
                            display_ach = true;
                            AchEditor.putInt("Ach", 13);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 13) {
                        if (score >= 1400 && display_ach == false) {
                            unlock_of_ach(6585);
                            ach_text = "Senior Aviation Captain";
                            PlayAgain.rank="Senior Aviation Captain";
                            display_ach = true;
                            AchEditor.putInt("Ach", 14);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 14) {
                        if (score >= 1500 && display_ach == false) {
                            unlock_of_ach(6587);
                            ach_text = "Flight Director";
                            PlayAgain.rank="Flight Director";
                            display_ach = true;
                            AchEditor.putInt("Ach", 15);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 15) {
                        if (score >= 1600 && display_ach == false) {
                            unlock_of_ach(6589);
                            ach_text = "TERMINAL MANAGER ";
                            PlayAgain.rank="TERMINAL MANAGER ";
                            display_ach = true;
                            AchEditor.putInt("Ach", 16);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 16) {
                        if (score >= 1700 && display_ach == false) {
                            unlock_of_ach(6591);
                            ach_text = "RUNWAY MANAGER";
                            PlayAgain.rank="RUNWAY MANAGER";
                            display_ach = true;
                            AchEditor.putInt("Ach", 17);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 17) {
                        if (score >= 1800 && display_ach == false) {
                            unlock_of_ach(6593);
                            ach_text = "SKY MARSHAL ";
                            PlayAgain.rank="SKY MARSHAL ";
                            display_ach = true;
                            AchEditor.putInt("Ach", 18);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 18) {
                        if (score >= 1900 && display_ach == false) {
                            unlock_of_ach(6595);
                            ach_text = "RUNWAY DIRECTOR";
                            PlayAgain.rank="RUNWAY DIRECTOR";
                            display_ach = true;
                            AchEditor.putInt("Ach", 19);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 19) {
                        if (score >= 2000 && display_ach == false) {
                            unlock_of_ach(6597);
                            ach_text = "GUIDE TROOPER";
                            PlayAgain.rank="GUIDE TROOPER";
                            display_ach = true;
                            AchEditor.putInt("Ach", 20);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 20) {
                        if (score >= 2200 && display_ach == false) {
                            unlock_of_ach(6599);
                            ach_text = "CRAFTS MAN";
                            PlayAgain.rank="CRAFTS MAN";
                            display_ach = true;
                            AchEditor.putInt("Ach", 21);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    } else if (current_ach == 21) {
                        if (score >= 2500 && display_ach == false) {
                            unlock_of_ach(6601);
                            ach_text = "CHIEF MARSHAL";
                            PlayAgain.rank="CHIEF MARSHAL";
                            display_ach = true;
                            AchEditor.putInt("Ach", 22);
                            AchEditor.commit();
                            current_ach = AchL1.getInt("Ach", 0);
                        }
                    }

                    // FOR NORMAL PLANES
                    if (flying_Objects.get(i).PlaneType == 1) {
                        // A landing route is done when x_index reaches routes.size(). The first
                        // time this happens, the landing sound plays, the plane enters landing
                        // mode, and plane_landed is counted. The Landed_flag guard stops a second
                        // count.
                        if ((flying_Objects.get(i).flgGoforLand == true) && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())) {
                            flying_Objects.get(i).mPath.reset();

                            if (flying_Objects.get(i).flgLandingMode != true && flying_Objects.get(i).Landed_flag != true) {
                                if (landsound != null) {
                                    landsound.start();
                                }

                                flying_Objects.get(i).setBitmap(yellowPlane, blackPlaneBig);
                                flying_Objects.get(i).flgLandingMode = true;
                                flying_Objects.get(i).linedrawing = true;
                                plane_landed++;
                            }
                            // The touchdown check applies only on the a1, a2 and a3 maps.
                            if (SelectMap.map_Selection == R.drawable.a1 || SelectMap.map_Selection == R.drawable.a2 || SelectMap.map_Selection == R.drawable.a3) {  // plane landed
                                if (flying_Objects.get(i).getX() < YellowZoneX2 + 40) {
                                    if (flying_Objects.get(i).flgLandingMode == true
                                            && flying_Objects.get(i).fuel_flg != true
                                            && flying_Objects.get(i).workshop_flg != true
                                            && flying_Objects.get(i).terminal_flg != true) {
                                        flying_Objects.get(i).update_flag = true;
                                        flying_Objects.get(i).Landed_flag = true;
                                        flying_Objects.get(i).flgLandingMode = false;
                                        // Touchdown moves the plane's queued service stop into
                                        // event_place and stores 25 in event_place1. Incrementing
                                        // x_index makes it differ from routes.size(), so the block
                                        // above does not fire again for the same route.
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

                        // Fuel FLAG
                        if ((flying_Objects.get(i).x_index != 0) && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
                                && flying_Objects.get(i).fuel_flg == true && flying_Objects.get(i).Picked_land == true) {
                            flying_Objects.get(i).seekbar = true;

                            flying_Objects.get(i).update_flag = true;
                            flying_Objects.get(i).Landed_flag = true;
                            flying_Objects.get(i).seek_check = true;
                            flying_Objects.get(i).flgLandingMode = false;
                            flying_Objects.get(i).flg_draw_fuel_sign = false;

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
                                if (fuelPoints == 20) {
                                    if (map != 1) {

                                        fuel3Locked = false;
                                        flgFuelUnlocked = true;
                                        msgcounter = 0;

                                        if (unlocked != null) {
                                            unlocked.start();
                                        }


                                    }
                                }
                            }

                            // Terminal FLAG
                        } else if ((flying_Objects.get(i).x_index != 0) && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
                                && flying_Objects.get(i).terminal_flg == true && flying_Objects.get(i).Picked_land == true) {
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

                            // M draw flag
                        } else if (((flying_Objects.get(i).x_index) != 0) && ((flying_Objects.get(i).x_index) == ((flying_Objects.get(i).routes.size()))) && (flying_Objects.get(i).workshop_flg == true) && (flying_Objects.get(i).Picked_land == true)) {
                            flying_Objects.get(i).seekbar = true;

                            flying_Objects.get(i).update_flag = true;
                            flying_Objects.get(i).Landed_flag = true;
                            flying_Objects.get(i).seek_check = true;
                            flying_Objects.get(i).flgLandingMode = false;
                            flying_Objects.get(i).flg_draw_work_sign = false;

                            flying_Objects.get(i).seekbar = true;
                            if (flying_Objects.get(i).mFlag) {
                                flying_Objects.get(i).mFlag = false;
                                flying_Objects.get(i).scorecount++;

                                mPoints++;
                                if (mPoints == 10) {
                                    if (map == 3) {
                                        m1Locked = false;
                                        flgMUnlocked = true;
                                        msgcounter = 0;

                                        if (unlocked != null) {
                                            unlocked.start();
                                        }

                                    }

                                }


                            }
                            // Take off FLAG
                        } else if (flying_Objects.get(i).runway_flg == true
                                && flying_Objects.get(i).x_index != 0
                                && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
                                && (flying_Objects.get(i).Picked_land == true)) {

                            // update_flag is set to false so the plane keeps moving in the update
                            // pass below while it takes off. The service states above set it to
                            // true, which holds the plane in place.
                            flying_Objects.get(i).update_flag = false;
                            flying_Objects.get(i).Landed_flag = true;
                            flying_Objects.get(i).flgLandingMode = false;
                            flying_Objects.get(i).flag_take_off = true;
                            flying_Objects.get(i).flg_draw_runway_sign = false;
                            flying_Objects.get(i).flgtakeoffspeed = true;
                        }

                        // A plane that finished a route and landed but has no picked destination
                        // gets its route cleared and is marked touched. This lets the player draw
                        // the next route, and it stops automatic updates.
                        if ((flying_Objects.get(i).x_index != 0) && (((flying_Objects.get(i).x_index) == flying_Objects.get(i).routes.size())
                                && (flying_Objects.get(i).Landed_flag == true) && (flying_Objects.get(i).Picked_land == false) && (flying_Objects.get(i).flag_take_off == false))) {

                            flying_Objects.get(i).routes.clear();
                            flying_Objects.get(i).mPath.reset();
                            flying_Objects.get(i).setTouched(true);
                        }

                        // A departing plane scores once it passes screen_width - 10 and is then
                        // removed. A normal plane adds its scorecount, which is one per service
                        // completed. Any other type adds a flat 10.
                        if (flying_Objects.get(i).runway_flg == true) {
                            if (flying_Objects.get(i).getX() > screen_width - 10) {
                                if (flying_Objects.get(i).PlaneType == 1) {
                                    score = score + flying_Objects.get(i).scorecount;
                                } else {
                                    score = score + 10;
                                }
                                flying_Objects.remove(i);

                            }
                        }


                    }

                    // FOR EXTRA PLANES
                    else {

                        if ((flying_Objects.get(i).flgGoforLand == true) && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())) {
                            flying_Objects.get(i).mPath.reset();
                            // Extra planes skip the map check and the landing sound. The touchdown
                            // state is applied only for PlaneType 1, which cannot occur in this
                            // branch, so event_place is never reassigned here.
                            if (flying_Objects.get(i).getX() < YellowZoneX2 + 40) {
                                if (flying_Objects.get(i).flgLandingMode == true
                                        && flying_Objects.get(i).fuel_flg != true
                                        && flying_Objects.get(i).workshop_flg != true
                                        && flying_Objects.get(i).terminal_flg != true) {

                                    if (flying_Objects.get(i).PlaneType == 1) {
                                        flying_Objects.get(i).update_flag = true;
                                        flying_Objects.get(i).Landed_flag = true;
                                        flying_Objects.get(i).flgLandingMode = false;
                                        flying_Objects.get(i).event_place = flying_Objects.get(i).event_place1;
                                        flying_Objects.get(i).event_place1 = 25;
                                        flying_Objects.get(i).x_index++;
                                    }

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
                        // Extra planes handle only the terminal and runway stops. Fuel and work
                        // stops are not processed for them.
                        if ((flying_Objects.get(i).x_index != 0) && ((flying_Objects.get(i).x_index) == flying_Objects.get(i).routes.size())) {
                            if (flying_Objects.get(i).terminal_flg == true) {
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

                            } else if (((flying_Objects.get(i).runway_flg) == true) && ((flying_Objects.get(i).x_index) != 0)
                                    && (flying_Objects.get(i).x_index == flying_Objects.get(i).routes.size())
                                    && (flying_Objects.get(i).Picked_land == true)) {

                                flying_Objects.get(i).update_flag = false;
                                flying_Objects.get(i).Landed_flag = true;
                                flying_Objects.get(i).flgLandingMode = false;
                                flying_Objects.get(i).flag_take_off = true;
                                flying_Objects.get(i).flg_draw_runway_sign = false;
                            }
                        }
                        if (((flying_Objects.get(i).x_index) != 0) && (((flying_Objects.get(i).x_index) == flying_Objects.get(i).routes.size())
                                && (flying_Objects.get(i).Landed_flag == true) && (flying_Objects.get(i).Picked_land == false) && (flying_Objects.get(i).flag_take_off == false))) {

                            flying_Objects.get(i).routes.clear();
                            flying_Objects.get(i).mPath.reset();
                            flying_Objects.get(i).setTouched(true);
                        }

                        if (flying_Objects.get(i).runway_flg == true) {
                            if (flying_Objects.get(i).getX() > screen_width - 10) {
                                if (flying_Objects.get(i).PlaneType == 1) {
                                    score = score + flying_Objects.get(i).scorecount;
                                } else {
                                    score = score + 10;
                                }
                                flying_Objects.remove(i);
                                // Removing an extra plane also re-arms add_plane_counter, so the
                                // next multiple of 28 seconds adds planes.
                                add_plane_counter = 80;
                            }
                        }
                    }
                }

                // Moves only planes that are neither touched nor held by update_flag. Landed
                // planes at a service stop and planes awaiting a new route stay still.
                for (int i = 0; i < flying_Objects.size(); i++) {

                    if ((flying_Objects.get(i).isTouched() != true) && (flying_Objects.get(i).update_flag != true)) {
                        flying_Objects.get(i).update(screen_width, screen_height);
                    }
                }

                // Runs after movement on every unpaused frame, including frames where a plane was
                // marked overdue earlier in the same frame.
                life_bonuss();
                addVipPlane();

            }
        }
    }
    /*------------------------- SURFACE VIEW ENDS--------------------------*/

}
