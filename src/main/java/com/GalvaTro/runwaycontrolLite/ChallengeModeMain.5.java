package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class ChallengeModeMain extends Activity {
	
	public int score = 0;
	
	public int life_count = 3;
    public int life_increse_on=100;
    
    public int vip_count=100;
	
	private Bitmap pause;
	public Bitmap removead;

	
	int map;
	int predir;
	int max=2;
	
			Random rand2=new Random();	
			boolean GameSpeed=true;
		
			public boolean flgPause = false;
			public boolean flgProButton = false;
			public boolean flgClick = false;
			   
			class CustomView extends SurfaceView implements SurfaceHolder.Callback {
				public int screen_width = Options.screen_width;
				public int screen_height = Options.screen_height;
				
				public ArrayList<PlaneClassChallengeMode> flying_Objects = null;	
				
				DashPathEffect dashPath;
			
				public int x_index=0;
				
				float mX,mY;
				float Xf,Yf;
				public int direction = 0;
				int Arrivaly = 0;
				int Arrivalx = 0;
				public boolean flgdelta = true;
				
				public boolean flgMissedLandingZone = false;
				
				private int planetype;
				private int i = 0;
							
				private float down_mX;
				private float down_mY;
				
				PlaneClassChallengeMode objTouched = null;

				private boolean flgmissedmsg;
				
				private boolean flgpathmsg;
				
				private void addPlanesByChkSize() {

					// Only one plane is added per call, so reaching max takes repeated calls.
					if (flying_Objects.size() < max) {
						
						addplanes();
					}
				}

				private void addVipPlane() {
					// Each threshold is reached once and then raised by 100, so scores 100, 200,
					// 300... each spawn exactly one VIP plane, even if the score jumps past
					// several thresholds at once it advances only one step.
					if(score>=vip_count){
					   vip_count+=100;
					   
					   // The VIP plane starts already landed at a terminal, with start and target
					   // both at (30, 85), so it begins parked rather than flying in.
					   PlaneClassChallengeMode objYellow = new PlaneClassChallengeMode(vipPlane,vipPlane,30.0f, 85.0f, 30.0f, 85.0f, 2); 
					   objYellow.setTouched(true);
					   objYellow.flgFlying = false;
					   objYellow.Landed_flag=true;
					   objYellow.flgGoforLand=false;
					   objYellow.flgLandingMode=false;
		  			   objYellow.terminal_flg=true;
					   objYellow.vipseconds=0;
					   objYellow.event_place=1;
					   objYellow.terminalFlag=true;
					   objYellow.Arrivalx=50;
					   objYellow.Arrivaly=50;
					   flying_Objects.add(objYellow);
					 
					}
				}
				
				private void life_bonuss() {
					// Same stepping as the VIP threshold: one extra life per 100 points, raised by
					// one step per call.
					if(score>=life_increse_on){
					   life_increse_on+=100;
					   life_count+=1;
					}
				}
				

				private int elsedirection = 0;
				private void addplanes(){
					
					direction = rand2.nextInt(3);
					
					// Each branch also requires a lane different from the last one picked, so the
					// same lane is never chosen twice in a row; a repeat falls through to the
					// alternating fallback spawns below.
					if(direction==0 && predir != 0){
						predir=direction;
						// Every right-side spawn starts 50 px beyond the right edge so the plane
						// enters from off screen and flies toward x=0.
						mX = 0 + screen_width + 50;
						mY = screen_height / 2;
						Xf = 0;
						Yf = screen_height / 2;
						Arrivalx=screen_width-20;
						Arrivaly=screen_height/2;
					}
					
					else if(direction==1&& predir != 1){
						predir=direction;
						mX = 0 + screen_width + 50;
						mY = screen_height / 4;
						Xf = 0;
						Yf = screen_height / 4;
						Arrivalx=screen_width-20;
						Arrivaly=screen_height/4;
					}
					
					else if(direction==2&& predir != 2){
						predir=direction;
						mX = 0 + screen_width + 50;
						mY = screen_height / 2 + 50;
						Xf = 0;
						Yf = screen_height / 2 + 50;
						Arrivalx=screen_width-20;
						Arrivaly=screen_height/2 + 50;
					}
					else if(elsedirection==0){
						mX = 0 + screen_width + 50;
						mY = screen_height / 2 + 100;
						Xf = 0;
						
						// The target Y is 90 px above the spawn Y, so this plane drifts upward
						// while crossing; for a 480-high screen it spawns at y=340 heading to
						// y=250.
						Yf = screen_height / 2 + 10;
						Arrivalx=screen_width-20;
						Arrivaly=screen_height/2 + 100;
						
						elsedirection=elsedirection+1;
					}
					else if(elsedirection==1){
						mX = screen_width-10;
						mY = 0;
						Xf = screen_width-50;
						Yf = screen_height;
						Arrivalx=screen_width-100;
						Arrivaly=20;
						
						elsedirection=elsedirection-1;
					}
					
					
					
					// Only plane type 0 is spawned here
							
				
						if (planetype==0) {
						
							PlaneClassChallengeMode objYellow = new PlaneClassChallengeMode(yellowPlaneBig,blackPlaneBig,mX, mY, Xf, Yf,1);
							objYellow.Arrivalx=Arrivalx;
							objYellow.Arrivaly=Arrivaly;
							flying_Objects.add(objYellow);
						}
					
			}
				
				// Get the object touched by using the X or/and Y positions			
				private PlaneClassChallengeMode GetTouchedObject(float eventX, float eventY){
					   
					PlaneClassChallengeMode objTouched = null;
				// Loop through the objects
					for (int i = 0; i < flying_Objects.size(); i++){
						// Planes that are landing, taking off or showing the seek bar cannot be
						// grabbed.
						if(!flying_Objects.get(i).flgLandingMode && !flying_Objects.get(i).flag_take_off && !flying_Objects.get(i).seek_check) {
				// Save the local variables
							float x = flying_Objects.get(i).getX();
							float y = flying_Objects.get(i).getY();
				// Save the current bitmap
							Bitmap bitmap = flying_Objects.get(i).getBitmap();
				// Check if the touch area intersects with the object
				// The touch area is estimated by using the object bitmap width and height of the object +15px on each side
				// If the touch area intersects the object, return the object
				if (eventX >= x - (bitmap.getWidth()/2)-15 && eventX <= x + (bitmap.getWidth()/2) + 15)
				{
					if (eventY >= y - (bitmap.getHeight()/2)-15 && eventY <= y + (bitmap.getHeight()/2) + 15)
					{
						objTouched = flying_Objects.get(i);
						objTouched.setTouched(true);
						// The first match in list order wins when planes overlap, and only that
						// plane is marked touched.
						break;
					}
				}
				
				}		
			}
				return objTouched;		
			}
			public float lineX;
			public float lineY;
						
			private float up_Xf;
			private float up_Yf;
		    int msgcounter=0;
		    
			public Bitmap yellowPlane;
			private Bitmap yellowPlaneglow;
			public Bitmap yellowPlaneBig;
			private Bitmap yellowPlaneglowBig;
			private Bitmap blackPlaneBig;		
			public Bitmap vipPlane;
			
			
			public Bitmap bitmap;
			
				// --------------------Handle the Touch events-----------------------------------------------
				@Override
				public boolean onTouchEvent(MotionEvent evnt) {
					
					if(evnt.getAction() == MotionEvent.ACTION_DOWN){
						down_mX = evnt.getX();
						down_mY = evnt.getY();
						
						// Pause button in the bottom-left corner
						if(down_mX > 0 && down_mX < pause.getWidth() + 10
								&& down_mY > screen_height - pause.getHeight() - 10
								&& down_mY < screen_height && !flgPause){
							// Pause is only opened once; flgPause blocks repeated dialogs and also
							// stops the speed toggle and plane picking below.
							showDialog(0);
							flgPause = true;
						}
						
						// Press on the remove-ad button; its position depends on the screen width
						if(!flgPause && flgProButton){
							// An 800-wide screen places the button at 31% of the width, every
							// other width at 35.5%, and the same split must hold in the ACTION_UP
							// check.
							if(screen_width == 800){
								if(down_mX > (int) (0.31 * screen_width)
										&& down_mX < (int) (0.31 * screen_width) + removead.getWidth()
										&& down_mY > screen_height - removead.getHeight()
										&& down_mY < screen_height){
									flgClick = true;
								}
							}
							else if(down_mX > (int) (0.355 * screen_width)
									&& down_mX < (int) (0.355 * screen_width) + removead.getWidth()
									&& down_mY > screen_height - removead.getHeight()
									&& down_mY < screen_height){
								flgClick = true;
							}
						}
						
						// The speed toggle shares the pause button's size but sits in the top-left
						// corner; each tap flips gamespeed between 1.0 and 2.0 for every plane,
						// since it is static.
						if(!flgPause){
							// Top-left corner toggles the game speed
							if(down_mX < pause.getWidth() && down_mY < pause.getHeight() && GameSpeed){
								GameSpeed = false;
								PlaneClassChallengeMode.gamespeed = 1.0;
							}
							else if(down_mX < pause.getWidth() && down_mY < pause.getHeight() && !GameSpeed){
								GameSpeed = true;
								PlaneClassChallengeMode.gamespeed = 2.0;
							}
							lineX = down_mX;
							lineY = down_mY;
							// A tap that hits no plane sets objTouched to null, so later MOVE and
							// UP events do nothing for planes.
							objTouched = GetTouchedObject(down_mX, down_mY);
						}
						
						if(objTouched != null && !objTouched.flgcrash){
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
							// Touching a plane discards its previous route and starts a fresh
							// dashed path at the touch point.
							objTouched.mPath = new Path();
							objTouched.mPaint.setStrokeWidth(5.0f);
							objTouched.mPaint.setPathEffect(objTouched.dashPath);
							objTouched.mPath.moveTo(evnt.getX(), evnt.getY());
							objTouched.routes = new ArrayList<RouteNates>();
							objTouched.linedrawing = false;
							
							if(objTouched.PlaneType == 1){
								if(!objTouched.flgFlying){
									objTouched.setBitmap(yellowPlaneglow, blackPlaneBig);
								}
								else{
									objTouched.setBitmap(yellowPlaneglowBig, blackPlaneBig);
								}
								if(!objTouched.Landed_flag){
									objTouched.yellowmark = true;
								}
							}
						}
					}
					else if(evnt.getAction() == MotionEvent.ACTION_MOVE){
						float x = evnt.getX();
						float y = evnt.getY();
						// Moves under 5 px from the down point on both axes are ignored, so a
						// plain tap does not add a route point.
						x_index = 0;
						float dx = Math.abs(evnt.getX() - down_mX);
						float dy = Math.abs(evnt.getY() - down_mY);
						
						// Landed planes and flying planes record the route the same way but are
						// steered by different routines.
						if(objTouched != null && !objTouched.flgcrash && objTouched.Landed_flag){
							if((dx >= 5 || dy >= 5) && objTouched != null && !objTouched.flgcrash){
								RouteNates obj = new RouteNates((int) x, (int) y);
								objTouched.routes.add(obj);
								landed(x, y);
							}
						}
						else if((dx >= 5 || dy >= 5) && objTouched != null && !objTouched.flgcrash){
							RouteNates obj = new RouteNates((int) evnt.getX(), (int) evnt.getY());
							objTouched.routes.add(obj);
							if(objTouched.isTouched()){
								objTouched.Xf = x;
								objTouched.Yf = y;
								objTouched.flgdelta = true;
							}
							landing(x, y, dx, dy);
						}
					}
					else if(evnt.getAction() == MotionEvent.ACTION_UP){
						
						// Release on the remove-ad button
						if(flgProButton && flgClick){
							if(screen_width == 800){
								if(down_mX > (int) (0.31 * screen_width)
										&& down_mX < (int) (0.31 * screen_width) + removead.getWidth()
										&& down_mY > screen_height - removead.getHeight()
										&& down_mY < screen_height){
									flgPause = true;
									flgClick = false;
									m_Handler.sendEmptyMessage(6);
								}
							}
							else if(down_mX > (int) (0.355 * screen_width)
									&& down_mX < (int) (0.355 * screen_width) + removead.getWidth()
									&& down_mY > screen_height - removead.getHeight()
									&& down_mY < screen_height){
								flgPause = true;
								flgClick = false;
								m_Handler.sendEmptyMessage(6);
							}
						}
						
						x_index = 0;
						
						if(objTouched != null && !objTouched.flgcrash){
							up_Xf = evnt.getX();
							up_Yf = evnt.getY();
							
							// Releasing right of PlaneClassChallengeMode.d drops any chosen
							// landing for this plane.
							if(up_Xf > PlaneClassChallengeMode.d){
								objTouched.Picked_land = false;
								objTouched.flgLandingMode = false;
							}
							if(objTouched.Landed_flag){
								objTouched.linedrawing = false;
							}
							if(!objTouched.routes.isEmpty()){
								// The drawn route is thinned with tolerance 2.0 before the plane
								// follows it; an empty route is left alone.
								objTouched.routes = DouglasPeuckerReduction(objTouched.routes, Double.valueOf(2.0));
							}
							if(objTouched.flgFlying){
								flgMissedLandingZone = true;
							}
							msgcounter = 0;
							
							if(objTouched.PlaneType == 1){
								if(!objTouched.flgFlying){
									objTouched.setBitmap(yellowPlane, blackPlaneBig);
								}
								else{
									objTouched.setBitmap(yellowPlaneBig, blackPlaneBig);
								}
								
								// A landed plane released outside every spot without a route stays where it is
								if(!objTouched.flg_runway1 && !objTouched.flg_runway2 && !objTouched.flg_runway3
										&& !objTouched.flg_fuel1 && !objTouched.flg_fuel2 && !objTouched.flg_fuel3
										&& !objTouched.flg_terminal1 && !objTouched.flg_terminal2 && !objTouched.flg_work_shop1
										&& !objTouched.flg_work_shop2 && objTouched.Landed_flag
										&& map == 3 && objTouched.routes.isEmpty()){
									objTouched.flgNotMOVE_ON_LINE = true;
									objTouched.setTouched(true);
									objTouched.flgdelta = false;
									objTouched.routes.clear();
								}
								else if(!objTouched.flg_runway1 && !objTouched.flg_runway2 && !objTouched.flg_runway3
										&& !objTouched.flg_fuel1 && !objTouched.flg_fuel2 && !objTouched.flg_fuel3
										&& !objTouched.flg_terminal1 && !objTouched.flg_terminal2 && !objTouched.flg_work_shop1
										&& objTouched.Landed_flag && map == 2
										&& objTouched.routes.isEmpty()){
									objTouched.flgNotMOVE_ON_LINE = true;
									objTouched.setTouched(true);
									objTouched.flgdelta = false;
									objTouched.routes.clear();
								}
								else if(!objTouched.flg_runway1 && !objTouched.flg_runway2 && !objTouched.flg_runway3
										&& !objTouched.flg_fuel1 && !objTouched.flg_fuel2 && !objTouched.flg_terminal1
										&& !objTouched.flg_terminal2 && !objTouched.flg_work_shop1 && objTouched.Landed_flag
										&& map == 1 && objTouched.routes.isEmpty()){
									objTouched.flgNotMOVE_ON_LINE = true;
									objTouched.setTouched(true);
									objTouched.flgdelta = false;
									objTouched.routes.clear();
								}
								else if(objTouched.Landed_flag && !objTouched.routes.isEmpty()){
									objTouched.Xf = objTouched.routes.get(0).posX;
									objTouched.Yf = objTouched.routes.get(0).posY;
									objTouched.setTouched(false);
									objTouched.update_flag = false;
								}
								
								// A plane beyond resX is released from touch regardless of the
								// branch above.
								if(objTouched.getX() > PlaneClassChallengeMode.resX){
									objTouched.setTouched(false);
								}
							}
							
							if(objTouched.yellowmark){
								objTouched.yellowmark = false;
							}
							objTouched.mPaint.setStrokeWidth(0.0f);
							flgmissedmsg = true;
							objTouched.flglandmsg = false;
							flgpathmsg = false;
							objTouched.mPaint.setPathEffect(null);
							// Clearing the reference ends this gesture, so the next ACTION_DOWN
							// must pick a plane again.
							objTouched = null;
						}
					}
					return true;
				}
		   
		   }
		
		}
