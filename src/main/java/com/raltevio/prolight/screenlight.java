/*
 * Shows a full-screen, title-less window at full brightness that can appear over the lock screen,
 * dismiss the keyguard and turn the display on; the window is set up before its layout is
 * inflated.
 */
package com.raltevio.prolight;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen white light: the screen itself at full brightness.
 */
public class screenlight extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Android throws if a window feature is requested after setContentView, so this comes
       // first.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD );
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED );
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON );

       setContentView(R.layout.screenlight);
       WindowManager.LayoutParams params = getWindow().getAttributes();
       params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
    }
}
