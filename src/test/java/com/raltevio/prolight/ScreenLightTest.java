/*
 * Opens the white light screen through its menu button. It then checks that the layout's root is
 * opaque white, fills the window, and that the window asks for full brightness.
 */
package com.raltevio.prolight;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenLightTest {

    @Test
    public void showsAWhiteFullScreenAtFullBrightness() {
        screenlight light = Robolectric.buildActivity(screenlight.class,
                MenuTest.clickMenuButton(R.id.moreimgbtn)).setup().get();

        // The first child of android.R.id.content is the root view inflated by setContentView.
        View content = ((ViewGroup) light.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0xffffffff, ((ColorDrawable) content.getBackground()).getColor());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().height);
        // 1f is BRIGHTNESS_OVERRIDE_FULL; the zero delta demands an exact match.
        assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0f);
    }
}
