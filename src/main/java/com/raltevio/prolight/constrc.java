/*
 * Full-screen activity that can be shown over the keyguard and turns the screen on. A first touch
 * starts a looping sound effect, and every touch release starts a repeating animation of colour
 * frames as the layout background. The played flag and mp field are shared by the touch listener,
 * onKeyDown and onDestroy, which stop and release the sound.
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

public class constrc extends Activity{
	RelativeLayout psirenlayout;
	/**
	 * Remains null until the first touch creates the player in playSound.
	 */
	MediaPlayer mp;
	 /**
	  * Prevents a second player from being created on later touches.
	  */
	 private boolean played;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Requesting the no-title feature only works before setContentView is called.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD );
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED );
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON );

       setContentView(R.layout.constrc);
       WindowManager.LayoutParams params = getWindow().getAttributes();
       params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;

       psirenlayout = findViewById(R.id.psirenlayout);
	   psirenlayout.setBackgroundResource(R.drawable.touch2);

       played = false;
       // Returning true for all events lets this listener see the whole gesture, including
       // ACTION_UP.
       psirenlayout.setOnTouchListener(new View.OnTouchListener(){
           @SuppressLint("ClickableViewAccessibility")
           @Override
           public boolean onTouch(View v, MotionEvent event) {
        	   
        	   // If this view is touched for the first time then play the sound effect.
               if (!played) {
            	   playSound();
                   played = true;
               }
               
               // Show the animation when the touch is released.
               switch (event.getAction()) {
               case MotionEvent.ACTION_UP:
            	// There are 13 frames of 70 ms each, so one cycle takes 910 ms. The frame order
            	// repeats two values, then one value, then two blank frames, and the sequence
            	// appears twice per cycle.
            	final int DELAY=70;
        		ColorDrawable cd1 = new ColorDrawable(0xffffD732);
        		ColorDrawable cd2 = new ColorDrawable(0xff000000);
        		ColorDrawable cd3 = new ColorDrawable(0xffffD732);
        		ColorDrawable cd4 = new ColorDrawable(0xff000000);
        		ColorDrawable cd5 = new ColorDrawable(0xffFFFFFF);
        		ColorDrawable cd6 = new ColorDrawable(0xff000000);
        		ColorDrawable cd7 = new ColorDrawable(0xff000000);
        		ColorDrawable cd8 = new ColorDrawable(0xffffD732);
        		ColorDrawable cd9 = new ColorDrawable(0xff000000);
        		ColorDrawable cd10 = new ColorDrawable(0xffffD732);
        		ColorDrawable cd11 = new ColorDrawable(0xff000000);
        		ColorDrawable cd12 = new ColorDrawable(0xffFFFFFF);
        		ColorDrawable cd13 = new ColorDrawable(0xff000000);
        		AnimationDrawable animation = new AnimationDrawable();
        		animation.addFrame(cd1, DELAY);
        		animation.addFrame(cd2, DELAY);
        		animation.addFrame(cd3, DELAY);
        		animation.addFrame(cd4, DELAY);
        		animation.addFrame(cd5, DELAY);
        		animation.addFrame(cd6, DELAY);
        		animation.addFrame(cd7, DELAY);
        		animation.addFrame(cd8, DELAY);
        		animation.addFrame(cd9, DELAY);
        		animation.addFrame(cd10, DELAY);
        		animation.addFrame(cd11, DELAY);
        		animation.addFrame(cd12, DELAY);
        		animation.addFrame(cd13, DELAY);
                animation.setOneShot(false);
                // Each release builds a new animation and sets it as the background, restarting
                // the cycle from frame one.
                psirenlayout.setBackgroundDrawable(animation);
                animation.start();
            	break;
               // A press only reaches the sound start above.
               case MotionEvent.ACTION_DOWN:
            	break;
            	}
               return true;
           }
       });
     
   
}
    
    // Method to play the sound effect.
    private void playSound() {
     mp = MediaPlayer.create(this, R.raw.truck);
     mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
           mp.release();
        }
     });
      // With looping on, the effect keeps playing until the back key or onDestroy stops it.
      mp.setLooping(true);
      mp.start();
    }
 
    // When the back key is pressed stop the sound effect.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Stops the sound and finishes on back, then still passes the key to super.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
 		   if (mp != null){
        	mp.stop(); 
 		   }
        	finish();
        }
       return super.onKeyDown(keyCode, event);
    }
     
    @Override
    protected void onDestroy() {
     // Guarded because no player exists if the layout was never touched. The release happens only
     // here.
     if (mp != null){
        mp.stop();
        mp.release();
     }
        super.onDestroy();
    }


}
