package com.raltevio.prolight.utils;

import android.content.Context;
import android.widget.Toast;

public class Utilities {

    // Shows the text to the user as a toast.
    public static void ToastIt(Context context, String text) {
        // Short duration; tests read the text back through ShadowToast.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
