package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChallengeModeMain extends Activity {
	AlertDialog life_lost;
	public boolean flg_landing_help = true;
	public int score = 0; 
	public int life_count = 3;
	public boolean flgIsCrashed; 
	public MediaPlayer crash;
	public MediaPlayer warningsound;
	public MediaPlayer runway1;

	long start = System.currentTimeMillis();

	int plane_landed = 0;
	private Bitmap boombitmap;
	public boolean flgPause = false; 	
	
	Canvas c;	
	
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		private TutorialThread _thread;
		public int index = 0;
		public boolean flgdelta = true;		
		public boolean flgGoodJob = false;
		public Bitmap yellowPlaneBig;

		private Bitmap blackPlaneBig;
		PlaneClassChallengeMode objTouched = null;

		private boolean flgpathmsg;
		private boolean flgmissedmsg;
		int msgcounter = 0;

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// A new thread is made on every surface creation, since a Thread cannot be started
			// twice.
			_thread = new TutorialThread(getHolder(), this, m_Handler);			
			_thread.setRunning(true);
			_thread.start();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// This only asks the loop to stop after its current pass; the thread is not joined
			// here.
			_thread.setRunning(false);
		}

		public void showmsg(){
		}

		public void landing(float x, float y, float dx, float dy){

			if (objTouched.PlaneType == 1) {	
				if(!objTouched.routes.isEmpty() ){
					if(!objTouched.flgGoforLand){

						objTouched.flag_landing1 = false;
						objTouched.flag_landing2 = false;
						objTouched.flag_landing3 = false;

						// The three runway zones are tested in order, so a point lying in
						// overlapping zones always picks the lowest-numbered one.
						if(x >= objTouched.tempZone1X1 && x <= objTouched.tempZone1X2 && y >= objTouched.tempZone1Y1 && y <= objTouched.tempZone1Y2 )
						{
							objTouched.flag_landing1 = true;	
							landing2(x,y);								
						}else if(x >= objTouched.tempZone2X1 && x <= objTouched.tempZone2X2 && y >= objTouched.tempZone2Y1 && y <= objTouched.tempZone2Y2 )
						{
							objTouched.flag_landing2 = true;
						    landing2(x,y);	
						}else if(x >= objTouched.tempZone3X1 && x <= objTouched.tempZone3X2 && y >= objTouched.tempZone3Y1 && y <= objTouched.tempZone3Y2 )
						{
							objTouched.flag_landing3 = true;
							landing2(x,y);	
						}else{
							objTouched.Picked_land = false;
							objTouched.setTouched(false);
							flgGoodJob = false;

							// Released short of leftBoundaryX, the drawn path is dropped and the
							// plane is deselected; released elsewhere outside a zone, the route is
							// kept.
							if(x < PlaneClassChallengeMode.leftBoundaryX ) {	
								objTouched.linedrawing = false;
								objTouched.mPath.reset();
								objTouched.routes.clear();
								objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
								objTouched = null;
							}
						}

					}	
				}
				
			
			}
				
		}

		public void landing2(float x, float y){
			    if(runway1!= null)
				runway1.start();

				objTouched.Picked_land = true;

				flg_landing_help = false;
				
				// Simplifying before the three approach points are appended keeps those points
				// from being thinned away.
				objTouched.routes =  DouglasPeuckerReduction(objTouched.routes, 2.0);
				int mid_point = 0;
				RouteNates route ;
				
				if(objTouched.flag_landing1)
				{	
				 // Aims at the vertical centre of the zone; for Y1 = 100 and Y2 = 140 the plane
				 // lines up on y = 120.
				 mid_point = (objTouched.tempZone1Y1 + objTouched.tempZone1Y2)/2;		 
				
					route = new RouteNates(objTouched.tempZone1X1, mid_point);	 // added aim points to routes
					objTouched.routes.add(route);
					
					// The extra points 10 and 15 px left of the zone edge give the plane a short
					// straight run along the runway after touchdown.
					route = new RouteNates(objTouched.tempZone1X1 - 10, mid_point);	 // added stay on aim points to routes 
					objTouched.routes.add(route);
					
					route = new RouteNates(objTouched.tempZone1X1 - 15, mid_point);	 // added sinking aim points to routes 
					objTouched.routes.add(route);
				}
				else if(objTouched.flag_landing2)
				{
					
				 mid_point = (objTouched.tempZone2Y1 + objTouched.tempZone2Y2)/2;
			
					 route = new RouteNates(objTouched.tempZone2X1, mid_point);	 // added aim points to routes
					 objTouched.routes.add(route);
					 
					 route = new RouteNates(objTouched.tempZone2X1 - 10, mid_point);	 // added stay on aim points to routes 
					 objTouched.routes.add(route);
					 
					 route = new RouteNates(objTouched.tempZone2X1 - 15, mid_point);	 // added sinking aim points to routes 
						objTouched.routes.add(route);
					
				}else if(objTouched.flag_landing3)
				{
					mid_point = (objTouched.tempZone3Y1 + objTouched.tempZone3Y2)/2;
		
						route = new RouteNates(objTouched.tempZone3X1, mid_point);	 // added aim points to routes
						objTouched.routes.add(route);
						
						route = new RouteNates(objTouched.tempZone3X1 - 10, mid_point);	 // added stay on aim points to routes 
						objTouched.routes.add(route);
						
						route = new RouteNates(objTouched.tempZone3X1 - 15, mid_point);	 // added sinking aim points to routes 
						objTouched.routes.add(route);
					
				}

				objTouched.mPaint.setStrokeWidth(0);	
				objTouched.mPaint.setPathEffect(null);
				
				objTouched.flgGoforLand = true;	

			if (objTouched.PlaneType == 1) {	
				objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
			}

			objTouched.flgdelta = true;			
			objTouched.flgNotMOVE_ON_LINE = false;
			objTouched.flgDrawLine = true;
			objTouched.setTouched(false);							
			flgGoodJob = true;
			msgcounter = 0;
			objTouched.flgpathmsg = true;
			flgmissedmsg = false;
			objTouched.flglandmsg = false;
			objTouched.yellowmark = false;

				
				// Clearing the selection ends the drag, so later touch moves cannot edit a route
				// that is already committed to landing.
				objTouched = null;

		}

		public ArrayList<RouteNates> DouglasPeuckerReduction
		(ArrayList<RouteNates> Points, Double Tolerance){
			
		    // With fewer than three points there is nothing to remove, so the same list is
		    // returned unchanged.
		    if (Points == null || Points.size() < 3){
		    	return Points;
		    }
		    
		    int firstPoint = 0;
		    int lastPoint = Points.size()-1;
		    List<Integer> pointIndexsToKeep = new ArrayList<Integer>();
		    
		    //Add the first and last index to the keepers
		    pointIndexsToKeep.add(firstPoint);
		    pointIndexsToKeep.add(lastPoint);

		    DouglasPeuckerReduction(Points, firstPoint, lastPoint, Tolerance, pointIndexsToKeep);
		    
			List<RouteNates> returnPoints = new ArrayList<RouteNates>();
		    
		    // Indexes are gathered in recursion order, so they are sorted to restore the original
		    // drawing order of the route.
		    Collections.sort(pointIndexsToKeep);
		    for (int index : pointIndexsToKeep){
		        returnPoints.add(Points.get(index));
		    }

		    return (ArrayList<RouteNates>) returnPoints;
		}
		
		private void DouglasPeuckerReduction(List<RouteNates> points, int firstPoint, int lastPoint, 
				Double tolerance,	List<Integer> pointIndexsToKeep ){
		    Double maxDistance = 0.0;
		    int indexFarthest = 0;

		    for (int index = firstPoint; index < lastPoint; index++) {
		        Double distance = PerpendicularDistance
		        		(points.get(firstPoint), points.get(lastPoint), points.get(index));
		        if (distance > maxDistance) {
		            maxDistance = distance;
		            indexFarthest = index;
		        }
		    }

		    // A far point at index 0 is treated as no split, which also stops recursion on spans
		    // where the first point is the farthest.
		    if (maxDistance > tolerance && indexFarthest != 0){
		        //Add the largest point that exceeds the tolerance
		        pointIndexsToKeep.add(indexFarthest);

		        DouglasPeuckerReduction(points, firstPoint, 
		        	indexFarthest, tolerance, pointIndexsToKeep);
		        // The split point is shared by both halves but added once, since it was recorded
		        // before recursing.
		        DouglasPeuckerReduction(points, indexFarthest, 
		        	lastPoint, tolerance, pointIndexsToKeep);
		    }
		}

		public Double PerpendicularDistance
			(RouteNates Point1, RouteNates Point2, RouteNates Point){

		    //Area = |(1/2)(x1y2 + x2y3 + x3y1 - x2y1 - x3y2 - x1y3)|   *Area of triangle
		    //Base = √((x1-x2)²+(y1-y2)²)                               *Base of Triangle*
		    //Area = .5*Base*H                                          *Solve for height
		    //Height = Area/.5/Base
		    Double area = Math.abs(.5 * (Point1.posX * Point2.posY + Point2.posX * 
		    		Point.posY + Point.posX * Point1.posY -
		    		Point2.posX * Point1.posY - Point.posX * Point2.posY - 
		    		Point1.posX * Point.posY));
		    Double bottom = Math.sqrt(Math.pow(Point1.posX-Point2.posX, 2) +
		    		Math.pow(Point1.posY- Point2.posY, 2));
		    // Twice the triangle area divided by the base gives the height. Coincident end points
		    // give a zero base and an infinite or NaN result.
		    Double height = area / bottom * 2;
		 
		    return height;
		}
		
		public void warningCheck(PlaneClassChallengeMode plane1, PlaneClassChallengeMode plane2){		
			// Warning test: one plane's right edge plus a 10 px margin lies inside the other's
			// horizontal span, and likewise vertically. Both planes are flagged and point at each
			// other.
			if (((plane1.getX() + plane1.getBitmap().getWidth() + 10 >= plane2.getX()) && (plane1.getX() + 
					plane1.getBitmap().getWidth() + 10 <= plane2.getX() + 
					plane2.getBitmap().getWidth())) ||
					((plane2.getX() + plane2.getBitmap().getWidth() + 10 >= plane1.getX()) && 
					(plane2.getX() + plane2.getBitmap().getWidth() + 10 <= plane1.getX() + 
					plane1.getBitmap().getWidth()))) {
				if ((plane1.getY() + plane1.getBitmap().getHeight() + 10 >= plane2.getY()) && 
						(plane1.getY() + plane1.getBitmap().getHeight() + 10 <= plane2.getY() + 
						plane2.getBitmap().getHeight()) ||
						(plane2.getY() + plane2.getBitmap().getHeight() + 10 >= plane1.getY()) &&
						(plane2.getY() + plane2.getBitmap().getHeight() + 10 <= plane1.getY() + 
						plane1.getBitmap().getHeight())) {				

					if(warningsound != null)
					warningsound.start();
					
					plane1.flgWarning = true;
					plane2.flgWarning = true;
					
					plane1.warningObject = plane2;
					plane2.warningObject = plane1;
				}
			}
		}

		private void RemoveWarning(PlaneClassChallengeMode plane) {
		}

		public void crashCheck(PlaneClassChallengeMode plane1, PlaneClassChallengeMode plane2){		
			// Crash test uses half the bitmap size with no margin, so planes must overlap much
			// more deeply than for a warning.
			if (((plane1.getX() + plane1.getBitmap().getWidth()/2 >= plane2.getX()) && (plane1.getX() + 
					plane1.getBitmap().getWidth()/2 <= plane2.getX() + 
					plane2.getBitmap().getWidth()/2)) ||
					((plane2.getX() + plane2.getBitmap().getWidth()/2 >= plane1.getX()) && 
					(plane2.getX() + plane2.getBitmap().getWidth()/2 <= plane1.getX() + 
					plane1.getBitmap().getWidth()/2))) {
				if ((plane1.getY() + plane1.getBitmap().getHeight()/2 >= plane2.getY()) && 
						(plane1.getY() + plane1.getBitmap().getHeight()/2 <= plane2.getY() + 
						plane2.getBitmap().getHeight()/2) ||
						(plane2.getY() + plane2.getBitmap().getHeight()/2 >= plane1.getY()) &&
						(plane2.getY() + plane2.getBitmap().getHeight()/2 <= plane1.getY() + 
						plane1.getBitmap().getHeight()/2)) {

					if(crash != null)
						crash.start();

					plane1.flgcrash = true;
					plane2.flgcrash = true;
					plane1.mPath.reset();
					plane2.mPath.reset();
					plane1.setBitmap(boombitmap, boombitmap);
					plane2.setBitmap(boombitmap,boombitmap);
					life_lost.setTitle("Chance Lost: Planes Collided. ");
					
						// Restarting crashCounter begins the post-crash timeline handled in the
						// game loop.
						_thread.crashCounter = 0;
						flgPause = true;
						flgIsCrashed = true;

				}
			}
		}
	}

	class TutorialThread extends Thread {
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		private boolean _run = false;
		public boolean isHit = false;
		int crashCounter = 0;
		boolean crashExit = false;
		Handler alerthandler = null;
		private Bundle bundle;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel,
				Handler mhandler) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
			alerthandler = mhandler;
		}

		public void setRunning(boolean run) {
			_run = run;
		}

		@Override
		public void run() {

			Canvas c;
			
			int FPS = 25;
			int SKIP_TICKS = 1000 / FPS;
			int MAX_FRAMESKIP = 5;
			long next_game_tick = System.currentTimeMillis();
			int loops;

			float interpolation = 0.0f;
			while (_run) {
				c = null;
				try {
					c = _surfaceHolder.lockCanvas(null);
					loops = 0;
					synchronized (_surfaceHolder) {
						// Fixed-timestep loop: runs at most MAX_FRAMESKIP (5) logic ticks of
						// SKIP_TICKS (1000/25 = 40 ms) per drawn frame, so a stalled frame catches
						// up by at most 200 ms of game time before drawing again.
						while (System.currentTimeMillis() > next_game_tick
								&& loops < MAX_FRAMESKIP) {

							if(!flgIsCrashed){
								_panel.updatePhysics(interpolation, FPS);
							}else{
								// after a crash: end the game or remove the wrecks, then take a life
								crashCounter += 1;	
								// Game over only fires on exactly tick 50 and only when no lives
								// remain; with lives left the counter runs on to the removal and
								// life-taking steps.
								if(crashCounter == 50 && life_count <= 0){
									crashExit = true;
								}else if(crashCounter >= 60 && crashCounter <= 79 && life_count > 0){
									for (int i = 0; i < _panel.flying_Objects.size(); i++) {		
										if (_panel.flying_Objects.get(i).flgcrash == true) {
											if (_panel.flying_Objects.get(i).warningObject != null){
												PlaneClassChallengeMode warningPlane = _panel.flying_Objects.get(i).warningObject;
												_panel.RemoveWarning(warningPlane);
												_panel.flying_Objects.get(i).warningObject = null;
											}
											
											// Removing at index i shifts later planes down, so a
											// crashed plane right after another is skipped on this
											// pass; the 20-tick window repeats the sweep and
											// catches it.
											_panel.flying_Objects.remove(i);
										}
									}									
								}else if(crashCounter == 80 && life_count > 0){
									// Taking a life only on exactly tick 80 keeps it to one
									// decrement per crash, because the counter passes 80 once
									// before being reset.
									life_count = life_count - 1;
									// The dialog is shown through the handler so the UI work runs
									// on the thread that owns it rather than this render thread.
									alerthandler.sendEmptyMessage(0);
								}
							}
								
								
								next_game_tick = next_game_tick + SKIP_TICKS;
								loops += 1;
								
							
						}
						// The division is done in long arithmetic before converting to float, so
						// the value is a whole number of ticks rather than a fraction.
						interpolation = (System.currentTimeMillis()
								+ SKIP_TICKS - next_game_tick)
								/ SKIP_TICKS; // For Linear
														// interpolation														
						PlaneClassChallengeMode.interpolation = interpolation;

								try {
								_panel.onDraw(c);
								}catch(Exception e){}		

								if(crashExit){
									bundle = new Bundle();
									bundle.putInt("score", score);				
									bundle.putInt("map", 1);
									bundle.putInt("plane_landed", plane_landed);
									bundle.putBoolean("DragActivity", true);
									_run = false;
									// The next screen is launched only once flgPlayAgain is set;
									// because _run is already false, this loop ends either way.
									if(_panel.flgPlayAgain){
										save_score();
										_panel.flgPlayAgain = false;
										Intent playagain = new Intent(ChallengeModeMain.this, PlayAgain.class);	
										playagain.putExtras(bundle);
										finish();
										startActivity(playagain);
									}

									
								}
							}
					
				}
				finally {
					// The canvas is posted back only when it was locked; lockCanvas can return
					// null, for example while the surface is being torn down.
					if (c != null) {
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}
}
