/*
 * Runs a top-down road game inside a custom View. Background threads scroll the track, add traffic
 * and fuel pickups to the shared Cars list every 1.5 seconds, prune cars marked for removal, and
 * raise the score. The redraw thread posts a redraw every 5 ms; onDraw paints the road, score,
 * cars, meters and lives, then runs the collision check, which costs lives, refills fuel or ends
 * the game. Tilting the device steers the player car through the accelerometer, and holding the
 * screen speeds up the track and swings the speed meter. Every loop runs only while
 * ManageThread.IsRunning is true, and every loop over or change to Cars is synchronized on the
 * list.
 */
package com.quavevo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class Racer extends View implements Runnable,SensorEventListener{
	
	Paint _Paint = new Paint(); //Track Picture Paint
	Paint _Paint2 = new Paint();// Meter Paint
	
	 RaceActivity activity=null;			//Activity to End Game From Here
	
	Bitmap _Track; 	//For Main Track Bitmap
	
	//Speed of the car
	int speed;
	//Car of main pathe X position Y position
	int _spx=20;
	/**
	 * Field initializers read Config, so Config must hold the screen size before a Racer is built.
	 */
	int _spy=Config.getMaxHeight()-100;
	
	// Speed meter and petrol meter angles
	int speedAngle=40,fuelAngle=180;
	/**
	 * While true, a ChangeSpeed thread keeps raising speedAngle; releasing the screen clears it
	 * and ends that thread's loop.
	 */
	boolean _spflag=true;
	
	
	Random r;		//Used For random positon
	/**
	 * Reused by the spawn thread for each new car, so only the Cars list keeps every car.
	 */
	Car c; 		//one car used as a object to add another car
	/**
	 * The redraw loop thread, interrupted at game end to cut its 5 ms sleep short.
	 */
	Thread mainThread; //Redraw thread
	
	 Vibrator v;  
	    
	
	// Car images
	Bitmap	mycar1,mycar2,mycar3,mycar4,mycar5,mycar6,petrolimg; 
	//main car
	Bitmap MainCar; 
	boolean inac=false;	
	String ms=" ";
	
	//Meter images
	Bitmap meter;
	Bitmap petrolmeter;
	
	//Score Images
	Bitmap zero,one,two,three,four,five,six,seven,eight,nine;
	Bitmap star;
	
	//ArrayList for All The Car Object
	ArrayList<Car> Cars;

	//Sensor
	 private SensorManager mSensorManager;

		 int x;
		 

     /**
      * Static, so it is shared by all instances; set to 6 while the screen is held and 10
      * otherwise.
      */
     public static  int carSpeed=10;

     /**
      * TrackY is the top edge of the scrolling road bitmap and MainCarX the player car's left
      * edge, in pixels.
      */
     int LeftX=0,LeftY=0,RightY=0,TrackY=0,MainCarX=0;
     
		int flag=0;

		//Max life for the game
		int life=5;

		//Score of the player
		int score=0;
		//Score at which fuel last dropped
		int fuelScore=0;
		
		/**
		 * _sensX is the reference accelerometer x reading that steering compares each new reading
		 * against.
		 */
		public float _sensX=0.0f,_sensY=0.0f;
		/**
		 * _Accelerate holds the pixel step taken from the latest sensor reading.
		 */
		public int _Accelerate=2,tmpflag=0,dt=0;
		
		Matrix transform = new Matrix();

		Bitmap backscore; //Background image for score 
		MediaPlayer takepetrolsound;
		MediaPlayer crashcar;
		boolean mainth=true;
	/**
	 * Loads sounds and images, registers the accelerometer, then starts the worker threads and the
	 * redraw loop.
	 */
	public Racer(Context context,RaceActivity activity) {
		super(context);

		this.activity=activity;
		v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);  

		//Init
		MainCarX=Config.getMaxWidth()/2; //car position in center

		activity.sound = MediaPlayer.create(context, R.raw.race);
        activity.sound.setLooping(true);
        activity.sound.setVolume(10, 10);
        
	     takepetrolsound = MediaPlayer.create(context, R.raw.takepetrol);
	     crashcar = MediaPlayer.create(context, R.raw.crash);

         activity.sound.start();

        // Set before any thread starts, because every loop tests this flag first and would exit at
        // once if it were false.
        ManageThread.setIsRunning(true);

		//for Main Road Image For Track
		c = new Car();
        _Track 			= BitmapFactory.decodeResource(getResources(),R.drawable.mainroad);
	  	// The road is scaled to twice the screen height so half of it can sit above the view while
	  	// scrolling; a height of 800 makes it 1600 pixels tall.
	  	_Track = Bitmap.createScaledBitmap(_Track, Config.getMaxWidth(), Config.getMaxHeight()+Config.getMaxHeight(), true);
	
	    //Start the sensor 
	    mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    	Sensor acceleration = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    	mSensorManager.registerListener(this, acceleration, SensorManager.SENSOR_DELAY_GAME);
    	
    	//init
    	
    	mycar1 			= BitmapFactory.decodeResource(getResources(), R.drawable.car1);
		mycar2 			= BitmapFactory.decodeResource(getResources(), R.drawable.car2);
		mycar3 			= BitmapFactory.decodeResource(getResources(), R.drawable.car3);
		mycar4 			= BitmapFactory.decodeResource(getResources(), R.drawable.car4);
		mycar5 			= BitmapFactory.decodeResource(getResources(), R.drawable.car5);
		mycar6 			= BitmapFactory.decodeResource(getResources(), R.drawable.car6);
		meter 			= BitmapFactory.decodeResource(getResources(), R.drawable.meter1);
		petrolmeter 	= BitmapFactory.decodeResource(getResources(), R.drawable.petrolmeter);
		petrolimg 		= BitmapFactory.decodeResource(getResources(), R.drawable.petrol);
	
		//Score Nun Images
		zero			= BitmapFactory.decodeResource(getResources(), R.drawable.zero);
		one			= BitmapFactory.decodeResource(getResources(), R.drawable.one);
		two			= BitmapFactory.decodeResource(getResources(), R.drawable.two);
		three			= BitmapFactory.decodeResource(getResources(), R.drawable.three);
		four			= BitmapFactory.decodeResource(getResources(), R.drawable.four);
		five			= BitmapFactory.decodeResource(getResources(), R.drawable.five);
		six			= BitmapFactory.decodeResource(getResources(), R.drawable.six);
		seven			= BitmapFactory.decodeResource(getResources(), R.drawable.seven);
		eight			= BitmapFactory.decodeResource(getResources(), R.drawable.eight);
		nine			= BitmapFactory.decodeResource(getResources(), R.drawable.nine);
		star			= BitmapFactory.decodeResource(getResources(), R.drawable.star);
		
		MainCar			= BitmapFactory.decodeResource(getResources(), R.drawable.maincar);
	
		speed=1;
		  
		// Created before AddCar and RemoveCar start, because both threads use the list and r
		// straight away.
		Cars 			=new ArrayList<Car>();
		r				=new Random();
		
		// MoveTrack reads _Track's height, so the bitmap must be decoded before this call.
		MoveTrack();//Move Track
		AddCar();
		RemoveCar();
		Score();
		mainThread=new Thread(this);
		mainThread.start();
	}
	/**
	 * Adds one car or pickup at the top of the screen every 1.5 seconds until the game stops; each
	 * is started, then added under the list lock so drawing and collision never see Cars
	 * mid-change.
	 */
	private void AddCar(){
		Thread _AddCar=new Thread(new Runnable() {
		
			public void run() {
				while(ManageThread.IsRunning){
					
					c = new Car();
						int left=(int)(Config.getMaxWidth()*0.27);
					int span=(int)(Config.getMaxWidth()*0.36);
					
						// New cars start between 27% and just under 63% of the width. Example: a
						// width of 480 gives left 129 and span 172, so x runs from 129 to 300.
						c.setPosX(r.nextInt(span)+left);
	    				c.setPosY(0);
	    				// nextInt(8) gives 0 to 7: types 1 to 6 are cars, 7 is a fuel pickup, and
	    				// 0 matches no case in drawing or collision, so such a car is neither
	    				// drawn nor hit.
	    				c.set_type(r.nextInt(8));
	    				c.start();
    					synchronized (Cars) { Cars.add(c); }
    					try {
    						Thread.sleep(1500);
    					} catch (InterruptedException e) {
    	    				e.printStackTrace();
    	    			}
				}
			}
		});
		_AddCar.start();
	}
	
	/**
	 * Every 2 seconds drops cars whose _remove flag is set; Racer itself never sets that flag.
	 */
	private void RemoveCar(){
		
		Thread _RemoveCar=new Thread(new Runnable() {
		
			public void run() {
				while(ManageThread.IsRunning){
					synchronized (Cars) {
	    			      	for(int i=0;i<Cars.size();i++){
	    			      		if(Cars.get(i)._remove){
	    			      			Cars.remove(i);
	    			      			// Stepping i back after a removal rechecks the index the next
	    			      			// element shifted into; without it, the second of two flagged
	    			      			// cars in a row would stay until the next pass.
	    			      			i--;
	    			      			}}}
	    			     try {
	    			    	 Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
	    			     }
		});
		
		
		_RemoveCar.start();
	}
	/**
	 * Scrolls the road down one pixel per step, sleeping speed milliseconds between steps: 1 ms
	 * normally and 0 while the screen is held.
	 */
	private void MoveTrack(){
		// Track Moving 
		Thread _MoveTrack=new Thread(new Runnable() {
		
			public void run() {
				while(ManageThread.IsRunning){
					
					// TrackY wraps whenever it is exactly 0, including the first pass. It is reset
					// to the screen height minus the road height, e.g. 800 - 1600 = -800, then
					// climbs one pixel at a time back to 0, so the doubled bitmap loops.
					if(TrackY==0){
						TrackY=getResources().getDisplayMetrics().heightPixels-_Track.getHeight();
									}
					TrackY=TrackY+1;
					
					try {
						Thread.sleep(speed);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		_MoveTrack.start();
	}
	/**
	 * Adds one point every 200 ms, so the score rises about 5 a second while the game runs.
	 */
	private void Score(){
		//Score Score
		Thread _Score=new Thread(new Runnable() {
		
			public void run() {
				while(ManageThread.IsRunning){
					
					score++;
					
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		_Score.start();
	}
	/**
	 * Started on each press; raises speedAngle by one every 50 ms, about 20 degrees a second,
	 * until the finger lifts or the game ends.
	 */
	private void ChangeSpeed(){
		//Touch Animation
		Thread _ChangeSpeed=new Thread(new Runnable() {
			public void run() {
				while(ManageThread.IsRunning && _spflag){
					speedAngle++;
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		
		_ChangeSpeed.start();
	}
	
	/**
	 * Called once per frame from onDraw. Ends the game when lives or fuel run out; otherwise it
	 * tests every car against the player car, costing a life for types 1 to 6 and refilling fuel
	 * for type 7.
	 */
	private void Colosion(){
	
		
		if(life==0 || fuelAngle<=0){
			
			// Clearing the flag lets every worker loop exit after its current sleep, and the
			// interrupt wakes the redraw thread early.
			ManageThread.setIsRunning(false);
			
			mainThread.interrupt(); 
			
			activity.sound.stop();
			
			Intent intent=new Intent(activity, Gameover.class);
			// The Gameover screen receives the final score under the key "score".
			intent.putExtra("score", score);
			activity.startActivity(intent);
			activity.finish();
			
		}else{
			
			 if (ManageThread.IsRunning) {	
	    			synchronized (Cars) {
	    			// Walking from the end lets a hit car be removed without skipping the car that
	    			// follows it.
	    			for(int i=Cars.size()-1;i>=0;i--){
	    			boolean isAccident =false;
	    			 Car car = Cars.get(i);
	    			//MainCar Position
	    			int MainCarY = Config.getMaxHeight()-(int)(Config.getMaxHeight()*0.25);	
	    						
	    			//Condition for every Image of car
	    			switch (car.get_type()) {
	    					case 1:
	    						// A hit needs the other car's right or left edge inside the player
	    						// car's x span, and its bottom or top edge inside the player's y
	    						// span. Example: a player at x 200 that is 60 wide covers 200 to
	    						// 260, so a car at x 240 has its left edge inside.
	    						if((MainCarX <= car.getPosX()+mycar1.getWidth()&&MainCarX+MainCar.getWidth()>= car.getPosX()+mycar1.getWidth())||(MainCarX <= car.getPosX()&&MainCarX+MainCar.getWidth()>= car.getPosX())){
	    	    				if((MainCarY <= car.getPosY()+mycar1.getHeight()&&MainCar.getHeight()+MainCarY >= car.getPosY()+mycar1.getHeight())||(MainCarY <= car.getPosY()&&MainCar.getHeight()+MainCarY >= car.getPosY())){
	    	    				life--;isAccident = true;}}
	    	    				break;
	    					case 2:
	    						if((MainCarX <= car.getPosX()+mycar2.getWidth()&&MainCarX+MainCar.getWidth()>= car.getPosX()+mycar2.getWidth())||(MainCarX <= car.getPosX()&&MainCarX+MainCar.getWidth()>= car.getPosX())){
	    	    				if((MainCarY <= car.getPosY()+mycar2.getHeight()&&MainCar.getHeight()+MainCarY >= car.getPosY()+mycar2.getHeight())||(MainCarY <= car.getPosY()&&MainCar.getHeight()+MainCarY >= car.getPosY())){
	    	    				life--;isAccident = true;}}
	    	    				break;
	    					case 3:
	    						if((MainCarX <= car.getPosX()+mycar3.getWidth()&&MainCarX+MainCar.getWidth()>= car.getPosX()+mycar3.getWidth())||(MainCarX <= car.getPosX()&&MainCarX+MainCar.getWidth()>= car.getPosX())){
	    	    				if((MainCarY <= car.getPosY()+mycar3.getHeight()&&MainCar.getHeight()+MainCarY >= car.getPosY()+mycar3.getHeight())||(MainCarY <= car.getPosY()&&MainCar.getHeight()+MainCarY >= car.getPosY())){
	    	    				life--;isAccident = true;}}
	    	    				break;
	    					case 4:
	    						if((MainCarX <= car.getPosX()+mycar4.getWidth()&&MainCarX+MainCar.getWidth()>= car.getPosX()+mycar4.getWidth())||(MainCarX <= car.getPosX()&&MainCarX+MainCar.getWidth()>= car.getPosX())){
	    	    				if((MainCarY <= car.getPosY()+mycar4.getHeight()&&MainCar.getHeight()+MainCarY >= car.getPosY()+mycar4.getHeight())||(MainCarY <= car.getPosY()&&MainCar.getHeight()+MainCarY >= car.getPosY())){
	    	    				life--;isAccident = true;}}
	    	    				break;
	    					case 5:
	    						if((MainCarX <= car.getPosX()+mycar5.getWidth()&&MainCarX+MainCar.getWidth()>= car.getPosX()+mycar5.getWidth())||(MainCarX <= car.getPosX()&&MainCarX+MainCar.getWidth()>= car.getPosX())){
	    	    				if((MainCarY <= car.getPosY()+mycar5.getHeight()&&MainCar.getHeight()+MainCarY >= car.getPosY()+mycar5.getHeight())||(MainCarY <= car.getPosY()&&MainCar.getHeight()+MainCarY >= car.getPosY())){
	    	    				life--;isAccident = true;}}
	    	    				break;
	    					case 6:
	    						if((MainCarX <= car.getPosX()+mycar6.getWidth()&&MainCarX+MainCar.getWidth()>= car.getPosX()+mycar6.getWidth())||(MainCarX <= car.getPosX()&&MainCarX+MainCar.getWidth()>= car.getPosX())){
	    	    				if((MainCarY <= car.getPosY()+mycar6.getHeight()&&MainCar.getHeight()+MainCarY >= car.getPosY()+mycar6.getHeight())||(MainCarY <= car.getPosY()&&MainCar.getHeight()+MainCarY >= car.getPosY())){
	    	    				life--;isAccident = true;}}
	    	    				break;
	    					case 7:
	    						if((MainCarX <= car.getPosX()+petrolimg.getWidth()&&MainCarX+MainCar.getWidth()>= car.getPosX()+petrolimg.getWidth())||(MainCarX <= car.getPosX()&&MainCarX+MainCar.getWidth()>= car.getPosX())){
	    	    				if((MainCarY <= car.getPosY()+petrolimg.getHeight()&&MainCar.getHeight()+MainCarY >= car.getPosY()+petrolimg.getHeight())||(MainCarY <= car.getPosY()&&MainCar.getHeight()+MainCarY >= car.getPosY())){
	    	    				takepetrolsound.start();
	    	    				// A pickup is taken on contact: it is removed and fuel is refilled
	    	    				// to 180, with no life lost.
	    	    				Cars.remove(car);
	    	    				fuelAngle=180;			//Remove Petrol and add time to run car
	    	    				}}
	    	    				break;

	    					default:
	    						break;
	    					}
	    			
	    			// A crash removes the car at once so one car costs only one life, then plays
	    			// the crash sound and vibrates for 300 ms.
	    			if(isAccident){
	    				Cars.remove(car);
	    					crashcar.start();
	    					v.vibrate(300);
	    			}
	    			}}
			 }
			
		}
	}
	
	/**
	 * Requests a redraw from this background thread every 5 ms; onDraw then runs on the UI thread,
	 * and with it the fuel drain and the collision check.
	 */
	public void run() {
	
		while(ManageThread.IsRunning){
			postInvalidate();	
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Paints back to front: road, score digits, other cars, the player car, both meters and lives,
	 * then runs the collision check. Nothing is drawn once the game has stopped.
	 */
	protected void onDraw(Canvas canvas) {
		if(ManageThread.IsRunning){
			this.setBackgroundColor(Color.WHITE);
			
			canvas.drawBitmap(_Track, 0, TrackY, _Paint);
			
			//Score
			String strscore = String.valueOf(score);
			int digit;
			// Each decimal digit gets its own image, placed 25 pixels apart starting 27% in from
			// the right edge. A width of 480 and a score of 123 put the digits at x 350, 375 and
			// 400.
			for(int i=0;i<strscore.length();i++){
					digit= Integer.parseInt(strscore.substring(i, i+1));
					
					int digitX=(int) (Config.getMaxWidth()-(Config.getMaxWidth()*0.27)+(i*25));
					switch (digit) {
					
					case 0:
						canvas.drawBitmap(zero, digitX, 0, _Paint);
						break;
					case 1:
						canvas.drawBitmap(one, digitX, 0, _Paint);
						break;
					case 2:
						canvas.drawBitmap(two, digitX, 0, _Paint);
						break;
					case 3:
						canvas.drawBitmap(three, digitX, 0, _Paint);
						break;
					case 4:
						canvas.drawBitmap(four, digitX, 0, _Paint);
						break;
					case 5:
						canvas.drawBitmap(five, digitX, 0, _Paint);
						break;
					case 6:
						canvas.drawBitmap(six, digitX, 0, _Paint);
						break;
					case 7:
						canvas.drawBitmap(seven, digitX, 0, _Paint);
						break;
					case 8:
						canvas.drawBitmap(eight, digitX, 0, _Paint);
						break;
					case 9:
						canvas.drawBitmap(nine, digitX, 0, _Paint);
						break;

					default:
						break;
					}
			}
			
			//Draw Other Cars
			synchronized (Cars) {
			// Drawn last to first under the list lock, so no spawn or prune can change Cars during
			// the loop.
			for(int i=Cars.size()-1;i>=0;i--){


				Car car = Cars.get(i);

					if(car.get_type()==1){
						canvas.drawBitmap(mycar1, car.getPosX(),car.getPosY(), null);

					}
				
				switch (car.get_type()) {
				case 1:
					//for Animation
					if(!ManageThread.IsRunning){
						Matrix matrix = new Matrix();
						matrix.postTranslate(car.getPosX(),car.getPosY());
						matrix.postRotate(20, car.getPosX(),car.getPosY());
						canvas.drawBitmap(mycar1, matrix, null);
						}else{
							canvas.drawBitmap(mycar1,car.getPosX(), car.getPosY(), null);
						}
					
					break;
				case 2:
					canvas.drawBitmap(mycar2, car.getPosX(), car.getPosY(), null);
					break;
				case 3:
					canvas.drawBitmap(mycar3, car.getPosX(), car.getPosY(), null);
					break;
				case 4:
					canvas.drawBitmap(mycar4, car.getPosX(), car.getPosY(), null);
					break;
				case 5:
					canvas.drawBitmap(mycar5, car.getPosX(), car.getPosY(), null);
					break;
				case 6:
					canvas.drawBitmap(mycar6, car.getPosX(), car.getPosY(), null);
					break;
				case 7:
					canvas.drawBitmap(petrolimg, car.getPosX(), car.getPosY(), null);
					break;

				default:
					break;
			}

			}}
			
		
			//Draw Main Car
			canvas.drawBitmap(MainCar,MainCarX,Config.getMaxHeight()-(int)(Config.getMaxHeight()*0.25), null);
			
			//Km Speed Meter
			canvas.drawBitmap(meter, 0,Config.getMaxHeight()-meter.getHeight()+4, null);
			_Paint2.setAntiAlias(true);
			_Paint2.setAlpha(1);
			_Paint2.setARGB(28, 255, 255, 0);
			// The red arc sweeps speedAngle degrees from 180 and yellow fills the rest of the half
			// circle, so red grows as speedAngle rises while the screen is held.
			canvas.drawArc(new RectF(15, Config.getMaxHeight()-meter.getHeight()+15,meter.getWidth()-15, Config.getMaxHeight()-meter.getHeight()+meter.getHeight()*2-15), speedAngle+180,180-speedAngle, true, _Paint2);
			   _Paint2.setARGB(28,255, 0, 0);
			   canvas.drawArc(new RectF(15, Config.getMaxHeight()-meter.getHeight()+15,meter.getWidth()-15, Config.getMaxHeight()-meter.getHeight()+meter.getHeight()*2-15), 180,speedAngle, true, _Paint2);
			
			   //petrol Meter
			 
			   if(score%50==0 && score!=fuelScore){
				   // Fuel drops 3 degrees once for every 50 points, however many frames show them.
				   fuelScore=score;
				   fuelAngle=fuelAngle-3;
			   }
			   
			   canvas.drawBitmap(petrolmeter,Config.getMaxWidth()-petrolmeter.getWidth(), Config.getMaxHeight()-petrolmeter.getHeight()+4, null);
			   _Paint2.setAntiAlias(true);
			   _Paint2.setARGB(28, 255, 255, 0);
			   // This uses the same split as the speed meter: red shows the fuel left,
			   // fuelAngle out of 180.
			   canvas.drawArc(new RectF(Config.getMaxWidth()-meter.getWidth()+15, Config.getMaxHeight()-meter.getHeight()+15,Config.getMaxWidth()-15, Config.getMaxHeight()-meter.getHeight()+meter.getHeight()*2-15), fuelAngle+180,180-fuelAngle, true, _Paint2);
			   _Paint2.setARGB(28, 255, 0, 0);
			   canvas.drawArc(new RectF(Config.getMaxWidth()-meter.getWidth()+15, Config.getMaxHeight()-meter.getHeight()+15,Config.getMaxWidth()-15, Config.getMaxHeight()-meter.getHeight()+meter.getHeight()*2-15), 180,fuelAngle, true, _Paint2);
			   
			   //life in Image Display
			   for(int i=0;i<life;i++){
				   canvas.drawBitmap(star, star.getWidth()*i, 0, null);
			   }
			   
			   //Collision check and end of game
			   Colosion();
		   }
	}
	
	//Sensor Event 
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	/**
	 * Steers the player car by comparing the x reading with _sensX. A reading at or above it moves
	 * the car left, and one at or below moves it right, each by the whole-pixel difference. The
	 * car is kept between 28% and 73% of the width, minus its own width on the right, and pushing
	 * past either bound vibrates instead.
	 */
	public void onSensorChanged(SensorEvent event) {
		 if (ManageThread.IsRunning) {
		 int span=(int)(Config.getMaxWidth()*0.45);
		 int left=(int)(Config.getMaxWidth()*0.28);
				
				if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			   	{
					
					if(_sensX<=event.values[0]){
						// The cast truncates, so a reading of 2.7 against 0 moves the car 2
						// pixels, and any difference below 1 does not move it at all.
						_Accelerate=(int) (event.values[0]-_sensX);
						if(MainCarX > (left)){
							
							MainCarX=MainCarX-_Accelerate;
						}else{
							v.vibrate(300);
						}
					}
					
					// When the reading equals _sensX, both branches run with a step of 0, so the
					// car stays put but a bound can still trigger vibration.
					if(_sensX>=event.values[0]){
						_Accelerate=(int) (_sensX-event.values[0]);
						// A width of 480 gives left 134 and span 216, so the car's left edge must
						// stay below 350 minus its width to move right.
						if(MainCarX < ((left+span))-(MainCar.getWidth())){
							
							MainCarX=MainCarX+_Accelerate;
						}else{
							v.vibrate(300);
							}
					
					}
					
			   }
			
		}
	}

	

	/**
	 * Holding the screen sets the track delay to 0 and starts the speed meter climbing. Releasing
	 * resets the meter to 40, stops the climb, and restores the 1 ms delay and a carSpeed of 10.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			speed=0;
			_spflag=true;
			ChangeSpeed();
			carSpeed=6;
			break;
		case MotionEvent.ACTION_UP:
			speedAngle=40;
			_spflag=false;
			carSpeed=10;
			speed=1;
			break;

		}
		// Returning true consumes ACTION_DOWN, which Android requires before it delivers the
		// matching ACTION_UP to this view.
		return true;
	}
}
