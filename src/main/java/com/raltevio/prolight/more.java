package com.raltevio.prolight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Menu screen whose buttons each open one light or siren activity; it also shows a banner ad and
 * leaves on Back.
 */
public class more extends Activity {
	ImageButton screenlightbtn; // ImageButton for the screen light
	ImageButton policesirenbtn; // ImageButton for the police siren
	ImageButton ambbtn; // ImageButton for the ambulance light
	ImageButton firetrc; // ImageButton for the fire truck light
	ImageButton constrc;
	ImageButton discobtn;
	ImageButton camflash;
    private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

  		// The mask repeats the flags, so exactly these four are turned on. The screen wakes, shows
  		// over the lock screen and dismisses a keyguard that has no secure lock.
  		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN       | 
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED   |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON     |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
   
               WindowManager.LayoutParams.FLAG_FULLSCREEN           | 
               WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED     |
               WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON       |
               WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD );


		// find the banner ad view
        mAdView = findViewById(R.id.adView);
        
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
        .build();

        // Start loading the ad.
       mAdView.loadAd(adRequest);

		
		// The ids do not match the fields' comments: the screen light button uses moreimgbtn and
		// the police siren button uses emailbt, so change the layout and this mapping together.
		screenlightbtn = findViewById(R.id.moreimgbtn);
		policesirenbtn = findViewById(R.id.emailbt);
		ambbtn = findViewById(R.id.morebt);
		firetrc = findViewById(R.id.gglbt);
		constrc = findViewById(R.id.imageButton4);
		discobtn = findViewById(R.id.imageButton5);
		camflash = findViewById(R.id.imageButton6);
		
		// set Listener for the screen light
		screenlightbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// create intent to perform the action
				Intent newActivity = new Intent(more.this,
						screenlight.class);
				// start the corresponding activity
				more.this.startActivity(newActivity);
				
			}
		});

		// set Listener for the police siren
		policesirenbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// create intent to perform the action
				Intent newActivity = new Intent(more.this,
						policesiren.class);
				// start the corresponding activity
				more.this.startActivity(newActivity);
			}
		});
		ambbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// create intent to perform the action
				Intent newActivity = new Intent(more.this,
						ambulance.class); 
				// start the corresponding activity
				more.this.startActivity(newActivity);

			}
		});
		
		// set Listener for the fire truck light
				firetrc.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// create intent to perform the action
						Intent newActivity = new Intent(more.this,
								firetruck.class);
						// start the corresponding activity
						more.this.startActivity(newActivity);
				
					}
				});
				// Every button starts its activity on top of this one, which stays on the back
				// stack until Back finishes it.
				constrc.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent newActivity = new Intent(more.this,
								constrc.class);
						more.this.startActivity(newActivity);
				
					}
				});
				
				camflash.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent newActivity = new Intent(more.this,
								camflash.class);
						more.this.startActivity(newActivity);
				
					}
				});
				discobtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent newActivity = new Intent(more.this,
								disco.class);
						more.this.startActivity(newActivity);
				
					}
				});
	}
 
    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        // The view is null only if findViewById found no adView; the check keeps resume from
        // throwing.
        if (mAdView != null) {
            mAdView.resume();
         }
        super.onResume();
    }
    // admob ads
    /** Called when leaving the activity */
    @Override
    protected void onPause() {
       // Pausing the ad before the superclass call stops ad refresh while the activity is hidden.
       if (mAdView != null) {
          mAdView.pause();
       }
       super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
       if (mAdView != null) {
          mAdView.destroy();
       }
       super.onDestroy();
    }
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {    // KEYCODE_BACK == 4
	       // Finishing here and then passing the key on to the superclass ends the activity; any
	       // other key goes on to the superclass unchanged.
	       if( keyCode == KeyEvent.KEYCODE_BACK)
	           {
	        	finish();
	           }
	       return super.onKeyDown(keyCode, event);
	    }
}
