/*
 * Shows a full-screen police-light screen that starts a looping siren on the first touch and, once
 * a finger lifts, swaps the touch-prompt background for a repeating red, black, white and blue
 * flashing animation. The touch listener shares the played flag and the mp player with playSound,
 * the back-key handler and onDestroy. The player is created only on the first touch, so the back
 * key and onDestroy both check mp for null before stopping it.
 */
package com.raltevio.prolight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class policesiren extends Activity {

	RelativeLayout psirenlayout;//for using background animation
    /**
     * Set after the first touch so that later events, including the ACTION_UP of that same tap,
     * never create a second player.
     */
    private boolean played;
    /**
     * Stays null until the first touch.
     */
    MediaPlayer mp;
     
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	 	// Must run before setContentView below, since a window feature can no longer be requested
	 	// once content is set.
	 	requestWindowFeature(Window.FEATURE_NO_TITLE);
	  	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN       | 
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED   |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON     |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	 	
		setContentView(R.layout.policesiren);
	 	 // increase brightness to max 
		getWindow().getAttributes().screenBrightness=WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;	
		psirenlayout = findViewById(R.id.psirenlayout);		
		psirenlayout.setBackgroundResource(R.drawable.touch2);
	 	
	 	
	 	
	 	        played = false; 
	 	        psirenlayout.setOnTouchListener(new View.OnTouchListener() {
	 	        	
	 	        @SuppressLint("ClickableViewAccessibility")
				@Override 
	 	        public boolean onTouch(View v, MotionEvent event) {
	 	        	// Any touch action passes this check, so the sound starts on the press, while
	 	        	// the flashing waits for the lift.
	 	        	if (!played) {  // single tap will only play the sound once even if it's tapped multiple times.
	                	 playSound();  
	                	 played = true;                  
	                }                                
	 	         
	 	        	// Each lift builds a fresh animation and replaces the background, so tapping
	 	        	// again restarts the sequence from its first frame.
	 	        	if (event.getAction() == MotionEvent.ACTION_UP){
	 	        		 ColorDrawable frame1= new ColorDrawable(0xffff0000);
	 	        		 ColorDrawable frame2= new ColorDrawable (0xff000000);
	 	        		 ColorDrawable frame3= new ColorDrawable (0xffff0000);
	 	        		 ColorDrawable frame4= new ColorDrawable (0xff000000);
	 	        		 ColorDrawable frame5= new ColorDrawable (0xffff0000);
	 	        		 ColorDrawable frame6= new ColorDrawable (0xff000000);
	 	        		 ColorDrawable frame7= new ColorDrawable (0xff000000);		
	 	        		 ColorDrawable frame8= new ColorDrawable (0xffffffff);
	 	        		 ColorDrawable frame9= new ColorDrawable (0xff0000e1);
	 	        		 ColorDrawable frame10= new ColorDrawable (0xff000000);     
	 	        		 ColorDrawable frame11= new ColorDrawable (0xff0000e1);
	 	        		 ColorDrawable frame12= new ColorDrawable (0xff000000);     
	 	        		 ColorDrawable frame13= new ColorDrawable (0xff0000e1);
	 	        		 ColorDrawable frame14= new ColorDrawable (0xff000000); 
	 	        		     		         		         		         		 
	 	        		 // Fourteen frames at 55 ms each make one cycle of 770 ms, and
	 	        		 // setOneShot(false) repeats that cycle until the background is replaced.
	 	        		 int DELAY=55;
	 	        		 AnimationDrawable animation = new AnimationDrawable();
	 	        		 animation.addFrame(frame1, DELAY);
	 	        		 animation.addFrame(frame2, DELAY);
	 	        		 animation.addFrame(frame3, DELAY);
	 	        		 animation.addFrame(frame4, DELAY);
	 	        		 animation.addFrame(frame5, DELAY);
	 	        		 animation.addFrame(frame6, DELAY);
	 	        		 animation.addFrame(frame7, DELAY);
	 	        		 animation.addFrame(frame8, DELAY);
	 	        		 animation.addFrame(frame9, DELAY);
	 	        		 animation.addFrame(frame10, DELAY);
	 	        		 animation.addFrame(frame11, DELAY);
	 	        		 animation.addFrame(frame12, DELAY);
	 	        		 animation.addFrame(frame13, DELAY);
	 	        		 animation.addFrame(frame14, DELAY);
		        		 animation.setOneShot(false);
	 	        		 psirenlayout.setBackgroundDrawable(animation); 
	 	        		 animation.start();
	 	    		     
	 	    		    
	 	           
	 	        }	 	         	 	       
	 	           // Returning true consumes the touch so the layout keeps receiving the rest of
	 	           // the gesture, including the ACTION_UP that starts the animation.
	 	           return true; 	           
	 	         
	 	        }
	 	        });	
	 	
	 	
	}

	

	private void playSound() {
		mp = MediaPlayer.create(this, R.raw.policesiren2);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
            @Override 
            public void onCompletion(MediaPlayer mp) { 
            	mp.release();                 
            } 
        });
        // Looping keeps the siren playing until stop is called, which happens on the back key or
        // in onDestroy.
        mp.setLooping(true);
        mp.start();	
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    // KEYCODE_BACK == 4
       // The sound is stopped before finish so it does not keep playing while the activity closes,
       // and the key still goes on to the default handling.
       if( keyCode == KeyEvent.KEYCODE_BACK)
           {
    	   if (mp != null){
           mp.stop();
    	   }
    	   finish();
           
           }
       return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onDestroy() {
    // stop the looping sound when the activity goes away
        if (mp != null) {
            // Stopping here ends the looping sound when the activity is destroyed; the player is
            // then released.
            mp.stop();
            mp.release();
        }
        super.onDestroy();
    } 
  
	

}
