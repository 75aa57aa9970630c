package com.raltevio.prolight;

import android.app.Activity;
import android.view.KeyEvent;

/** Presses and releases Back on an activity's window, as a person would. */
final class Keys {

    /**
     * Both events are needed: Activity acts on Back only when the tracked key comes up.
     */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
