package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ChallengeModeMain extends Activity {

	SharedPreferences myPrefs;

	long start = System.currentTimeMillis();
	
	boolean fuel3Locked = true;
	boolean fuel2Locked = true;
	boolean m1Locked = true;
	boolean terminal2Locked = true;
	
	public MediaPlayer runway1;
	public MediaPlayer wrongpath;
	
	int map;
	
	class CustomView extends SurfaceView implements SurfaceHolder.Callback{		 
		
		float Xf;
		float Yf;
	
		public boolean flgdelta = true;
		
		public boolean flgMissedLandingZone = false;
		public boolean flgGoodJob = false;
		public boolean flgWrongPath = false;
		private boolean flgpathmsg;
		private boolean flgmissedmsg;
		public boolean	flgLocked = false;
		PlaneClassChallengeMode objTouched = null;
		
		int msgcounter = 0;
		public Bitmap yellowPlane;
		
		private Bitmap blackPlaneBig; 


		private int restrictedX1;
		private int restrictedX2;
		private int restrictedY1;
		private int restrictedY2;
		
	// Checks where the touched plane's path ended and either lands it in a zone or rejects the path
	public void  landed(float x, float y)
	{
	 
	    	
	    	// Every destination flag is cleared first so that landed2 sees only the one zone this
	    	// call sets.
	    	objTouched.flg_fuel1 = false;
	    	objTouched.flg_fuel2 = false;
	    	objTouched.flg_fuel3 = false;
	    	objTouched.flg_terminal1 = false;
	    	objTouched.flg_terminal2 = false;
	    	objTouched.flg_work_shop1 = false;
	    	objTouched.flg_work_shop2 = false;
	    	objTouched.flg_runway1 = false;
	    	objTouched.flg_runway2 = false;
	    	objTouched.flg_runway3 = false;
	    			
			objTouched.seekbar = false;
			// The seek bar state is reset for every path end, whether the path is accepted or
			// rejected.
			objTouched.count_seek_bar=0;
	    	
			// Only plane types 1 and 2 are handled; for any other type, and for an empty route,
			// the call only clears the flags above.
			if(objTouched.PlaneType==1||objTouched.PlaneType==2)
					{
	           if(!objTouched.routes.isEmpty())
	    		{
	        	   
	        	   // The branches are keyed by event_place: 1 terminals, 2 fuel, 3 workshop, 0
	        	   // runways. Planes with flgGoforLand set fall through all of them.
	        	   if(objTouched.event_place == 1 && !objTouched.flgGoforLand)
	        	   {
	        	    // Zone tests include their edges, so a point exactly on X1, X2, Y1 or Y2
	        	    // counts as inside.
	        	    if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
	        	    {
	        	    	// Terminal 1 is zone 1 and can be locked; terminal 2 in zone 2 is always
	        	    	// open.
	        	    	if(!terminal2Locked){
			        	    	objTouched.flg_terminal1 = true;
									objTouched.wrongpath_counter = 0;
									landed2(x,y);
	        	    	}else{
	        	    		
	        	    		// The locked case keeps the path and the selection and only raises
	        	    		// flgLocked, which landed2 clears on a later successful landing.
	        	    		if(wrongpath != null)
	        	        		wrongpath.start(); //play sound when wrongpath
	        	    			
	        	    		flgLocked = true;
	        				msgcounter = 0;
	        	    	}
	        	    	
	        	    	
	        	    	
	        	    }else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
				  {
						objTouched.flg_terminal2 = true;
						objTouched.wrongpath_counter = 0;
						landed2(x,y);
					}
		            else
						{
					    	   objTouched.Picked_land = false;
					    	   objTouched.linedrawing =false;
									objTouched.flgdelta = true;
									objTouched.flgNotMOVE_ON_LINE = false;
									objTouched.flgDrawLine = true;
										flgWrongPath = false;
									// The path is discarded only when its end lies outside the
									// restricted rectangle; an end inside it but outside every
									// zone keeps the route and the selected plane.
									if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
									{
										flgWrongPath = true;
										// The help counter counts only while that help preference
										// is on, its default being true. After three misses one
										// handler message is sent and the count starts again.
										if(myPrefs.getBoolean("show_terminal_help", true))
										{
											objTouched.wrongpath_counter++;
											if(objTouched.wrongpath_counter == 3)
											{
												m_Handler.sendEmptyMessage(2);
												objTouched.wrongpath_counter = 0;
											}
										}
								    		flgGoodJob = false;
									    	flgMissedLandingZone = false;
											msgcounter = 0;
						    
											objTouched.linedrawing =false;
											// The plane is marked touched again and its route is
											// cleared and its bitmap reset, so the player has to
											// draw a new path.
											objTouched.setTouched(true);
											objTouched.mPath.reset();
											objTouched.routes.clear();
											
											objTouched.setBitmap(yellowPlane, blackPlaneBig);
											objTouched = null;
									}
								}
	         	   
	           }
	           else if(objTouched.event_place == 2 && !objTouched.flgGoforLand && map != 1)
	           {
	        	   if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		          {
		        	 
						objTouched.flg_fuel1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x,y);
		          }
	        	  else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
	        	  {
	        		  // The lock flags are fields of the activity, so a lock applies to every
	        		  // plane, not just this one.
	        		  if(!fuel2Locked){
		        		  objTouched.flg_fuel2 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x,y);
	        		  }else
	        		  {
	        			  
	        			  if(wrongpath != null)
		        	        		wrongpath.start(); //play sound when wrongpath
	        			  
		        			flgLocked = true;
		        				msgcounter = 0;

	        		  }
	        		  
	        	  }
	        	  else if(x>=objTouched.tempZone3X1 && x<=objTouched.tempZone3X2 && y>= objTouched.tempZone3Y1 && y<=objTouched.tempZone3Y2)
	        	  {
						if(!fuel3Locked){

				        		  objTouched.flg_fuel3 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x,y);
							
						}else{
							if(wrongpath != null)
		        	        		wrongpath.start(); //play sound when wrongpath

		        			flgLocked = true;
		        				msgcounter = 0;
						}
	        		  
	        	  }

	        	  
	        	  
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_fuel_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(3);
									objTouched.wrongpath_counter = 0;
								}
							}
					    		flgGoodJob = false;
						    	flgMissedLandingZone = false;
								msgcounter = 0;
			     
								objTouched.linedrawing =false;
								objTouched.setTouched(true);
								objTouched.mPath.reset();
								objTouched.routes.clear();
								
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
						}
					}
		           
	           }
	           else if(objTouched.event_place == 2 && !objTouched.flgGoforLand && map == 1)
	           {
	        	   if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		          {
		        	
						objTouched.flg_fuel1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x,y);
		          }
	        	  else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
	        	  {
	        		  if(!fuel2Locked){
		        		  objTouched.flg_fuel2 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x,y);
	        		  }else
	        		  {
	        			  if(wrongpath != null)
		        	        		wrongpath.start(); //play sound when wrongpath

	        			flgLocked = true;
	        				msgcounter = 0;
	        		  }
	        		  
	        	  }

	        	  
	        	  
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_fuel_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(3);
									objTouched.wrongpath_counter = 0;
								}
							}
					    		flgGoodJob = false;
						    	flgMissedLandingZone = false;
								msgcounter = 0;
			     
								objTouched.linedrawing =false;
								objTouched.setTouched(true);
								objTouched.mPath.reset();
								objTouched.routes.clear();
								
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
						}
					}
		           
	           }
	           else if(objTouched.event_place == 3 && map==3 && !objTouched.flgGoforLand)
	           {
	        	   if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		          {
	    					        	    	
	        	    	if(!m1Locked){
		        	    	objTouched.flg_work_shop1 = true;
								objTouched.wrongpath_counter = 0;
								landed2(x,y);
	        	    	}else
	        	    	{
	        	    	
	        	    		
	        	    		if(wrongpath != null)
	        	        		wrongpath.start(); //play sound when wrongpath

	        	    		
	        	    		flgLocked = true;
	        				msgcounter = 0;
	        	    	}
	        			
		        	  
	        	   }
	        	  else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
	        	  {
	        		  objTouched.flg_work_shop2 = true;
		        	    objTouched.wrongpath_counter = 0;
		        	    
		        	    landed2(x,y);

	        		  
	        	  }
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_maintenance_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									// Unlike the other branches the counter is not reset here, so
									// after reaching 3 it keeps rising and the message is never
									// sent again for this plane.
									m_Handler.sendEmptyMessage(4);
								}
							}
					    		flgGoodJob = false;
						    	flgMissedLandingZone = false;
								msgcounter = 0;
			     
								objTouched.linedrawing =false;
								objTouched.setTouched(true);
								objTouched.mPath.reset();
								objTouched.routes.clear();
								
								objTouched.setBitmap(yellowPlane, blackPlaneBig);
								objTouched = null;
						}
					}
		           
	           }
	           else if(objTouched.event_place == 3 && map!=3 && !objTouched.flgGoforLand)
	           {

	        	   					        														    	
	        		  if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		        	   {
						objTouched.flg_work_shop1 = true;
			        	    objTouched.wrongpath_counter = 0;
			        	    landed2(x,y);
	        		  }

	        	  
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_maintenance_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(4);
								}
							}
						    	flgGoodJob = false;
				    	flgMissedLandingZone = false;
						msgcounter = 0;
	     
						objTouched.linedrawing =false;
						objTouched.setTouched(true);
						objTouched.mPath.reset();
						objTouched.routes.clear();
						
						objTouched.setBitmap(yellowPlane, blackPlaneBig);
						objTouched = null;
						}
					}
		           
	           }
	       
	           else if(objTouched.event_place == 0 && !objTouched.flgGoforLand)
	           {
	        	   
	        	   if(x>=objTouched.tempZone1X1 && x<=objTouched.tempZone1X2 && y>= objTouched.tempZone1Y1 && y<=objTouched.tempZone1Y2)
		          {
		        	
						objTouched.flg_runway1 = true;
							objTouched.wrongpath_counter = 0;
							landed2(x,y);
	        		  
		          }
	        	  else if(x>=objTouched.tempZone2X1 && x<=objTouched.tempZone2X2 && y>= objTouched.tempZone2Y1 && y<=objTouched.tempZone2Y2)
	        	  {
	        		 
					  objTouched.flg_runway2 = true;
			        	    objTouched.wrongpath_counter = 0;
			        	    landed2(x,y);
	        		  
	        	  }
	        	  else if(x>=objTouched.tempZone3X1 && x<=objTouched.tempZone3X2 && y>= objTouched.tempZone3Y1 && y<=objTouched.tempZone3Y2)
	        	  {
	        		  
					  objTouched.flg_runway3 = true;
			        	    objTouched.wrongpath_counter = 0;
			        	    landed2(x,y);
	        		  

	        	  }
	        	  else
		           {
		        	   objTouched.Picked_land = false;
		        	   objTouched.linedrawing =false;
						objTouched.flgdelta = true;
						objTouched.flgNotMOVE_ON_LINE = false;
						objTouched.flgDrawLine = true;
						flgWrongPath = false;
						if(x< restrictedX1 || x> restrictedX2 || y<restrictedY1 || y> restrictedY2)
						{
							flgWrongPath = true;
							if(myPrefs.getBoolean("show_takeoff_help", true))
							{
								objTouched.wrongpath_counter++;
								if(objTouched.wrongpath_counter == 3)
								{
									m_Handler.sendEmptyMessage(5);
									objTouched.wrongpath_counter = 0;
								}
							}
						    	flgGoodJob = false;
						    	flgMissedLandingZone = false;
								msgcounter = 0;
			     
								objTouched.linedrawing =false;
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


	
	// Lands the touched plane: simplifies its route and appends the approach points of the chosen zone
    public void landed2(float x, float y)
    {
		// The sound plays only if that player was created; null players are skipped.
		if(runway1 != null)
    		runway1.start();
		
        objTouched.Picked_land = true;
        // The route is simplified with a tolerance of 2 before any approach points are added, so
        // those points are never merged or dropped by the reduction.
        objTouched.routes = DouglasPeuckerReduction(objTouched.routes, 2d);

        if(objTouched.event_place == 2)
        {
        	if(objTouched.flg_fuel1)
        	{
        		// The approach column is the zone's horizontal centre, e.g. X1 100 and X2 140 give
        		// midx 120, followed by points at Y1, Y1-5 and Y1-10 so the plane finishes moving
        		// upward.
        		int midx = (objTouched.tempZone1X1+objTouched.tempZone1X2)/2;
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone1Y1);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-10);
                objTouched.routes.add(r2);
        	}
        	if(objTouched.flg_fuel2)
        	{
        		int midx = (objTouched.tempZone2X1+objTouched.tempZone2X2)/2;
        		// The y values come from zone 1 even though this is zone 2, so every fuel zone is
        		// entered at the height of the first zone's top edge.
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone1Y1);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-10);
                objTouched.routes.add(r2);
        	}
        	if(objTouched.flg_fuel3)
        	{
        		int midx = (objTouched.tempZone3X1+objTouched.tempZone3X2)/2;
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone1Y1);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone1Y1-10);
                objTouched.routes.add(r2);
        	}
        }
        else if(objTouched.event_place == 1)
        {
        	if(objTouched.flg_terminal1)
        	{
        		int midx = (objTouched.tempZone1X1+objTouched.tempZone1X2)/2;
        		// The entry is the bottom edge of zone 2 plus 5 and 10, so the plane finishes
        		// moving downward; both terminal zones use zone 2's bottom edge as the entry
        		// height.
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone2Y2);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone2Y2+5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone2Y2+10);
                objTouched.routes.add(r2);
        	}
        	else if(objTouched.flg_terminal2)
        	{
        		int midx = (objTouched.tempZone2X1+objTouched.tempZone2X2)/2;
        		RouteNates r2 = new RouteNates(midx,objTouched.tempZone2Y2);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone2Y2+5);
                objTouched.routes.add(r2);
                r2 = new RouteNates(midx,objTouched.tempZone2Y2+10);
                objTouched.routes.add(r2);
        	}
        }
        else if(objTouched.event_place == 3)
        {
        	if(objTouched.flg_work_shop1)
        	{
        		// The name midx holds a vertical midpoint here; e.g. Y1 200 and Y2 240 give 220,
        		// and the points at X1, X1-5 and X1-10 run leftward.
        		int midx = (objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone1X1,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X1-5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X1-10,midx);
                objTouched.routes.add(r2);
        	}
        	else if(objTouched.flg_work_shop2)
        	{
        		int midx = (objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
        		// The x values come from zone 1, so both workshops are entered from the first
        		// zone's left edge.
        		RouteNates r2 = new RouteNates(objTouched.tempZone1X1,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X1-5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X1-10,midx);
                objTouched.routes.add(r2);
        	}
        }

        // This is a separate if, not part of the else chain above, but event_place has one value
        // so at most one block runs.
        if(objTouched.event_place == 0)
        {	
        	if(objTouched.flg_runway1)
        	{
        		// Runways take the vertical centre and X2, X2+5, X2+10, so the plane finishes
        		// moving rightward past the right edge.
        		int midx = (objTouched.tempZone1Y1+objTouched.tempZone1Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone1X2,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X2+5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone1X2+10,midx);
                objTouched.routes.add(r2);
        	}
        	if(objTouched.flg_runway2)
        	{
        		int midx = (objTouched.tempZone2Y1+objTouched.tempZone2Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone2X2,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone2X2+5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone2X2+10,midx);
                objTouched.routes.add(r2);
        	}
        	if(objTouched.flg_runway3)
        	{
        		int midx = (objTouched.tempZone3Y1+objTouched.tempZone3Y2)/2;
        		RouteNates r2 = new RouteNates(objTouched.tempZone3X2,midx);
                
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone3X2+5,midx);
                objTouched.routes.add(r2);
                r2 = new RouteNates(objTouched.tempZone3X2+10,midx);
                objTouched.routes.add(r2);
        	}
        }

        // The plane is put back at the first point of its route, so routes must hold at least one
        // point here; landed only calls this after checking routes is not empty.
        objTouched.Xf = objTouched.routes.get(0).posX;
        objTouched.Yf = objTouched.routes.get(0).posY;
        objTouched.mPaint.setStrokeWidth(0);
        objTouched.mPaint.setPathEffect(null);
        objTouched.update_flag = false;

        // Only type 1 gets its bitmap reset on landing; type 2 keeps the current one.
        if(objTouched.PlaneType == 1)
			objTouched.setBitmap(yellowPlane, blackPlaneBig);

         objTouched.flgdelta = true;
        objTouched.flgNotMOVE_ON_LINE = false;
        objTouched.flgDrawLine = true;
        objTouched.setTouched(false);
        // A successful landing clears any lock warning raised by an earlier attempt.
        flgLocked = false;
        objTouched.yellowmark = false;

        objTouched.flgpathmsg = true;
        flgmissedmsg = false;

        objTouched.flglandmsg = false;
        // Clearing the selection after landing lets the next touch pick another plane.
        objTouched = null;
    }
		

    
}

}
