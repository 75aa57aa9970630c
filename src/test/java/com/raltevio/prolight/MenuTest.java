/*
 * Checks that the menu shows an ad view, that each of its seven buttons starts the matching light
 * screen, and that Back finishes it. clickMenuButton lets the other screen tests start from a real
 * menu click.
 */
package com.raltevio.prolight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Starts the menu, clicks its button and returns the Intent that it started. */
    static Intent clickMenuButton(int id) {
        more menu = Robolectric.buildActivity(more.class).setup().get();
        menu.findViewById(id).performClick();
        // getNextStartedActivity also takes the Intent off Robolectric's queue.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsScreenAndBackFinishesTheMenu() {
        more menu = Robolectric.buildActivity(more.class).setup().get();
        assertTrue(menu.findViewById(R.id.adView) instanceof AdView);

        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // index i.
        int[] buttons = {R.id.moreimgbtn, R.id.emailbt, R.id.morebt, R.id.gglbt,
                R.id.imageButton4, R.id.imageButton5, R.id.imageButton6};
        Class<?>[] screens = {screenlight.class, policesiren.class, ambulance.class,
                firetruck.class, constrc.class, disco.class, camflash.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Because each Intent is consumed, every iteration sees only its own click's Intent.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        Keys.back(menu);
        assertTrue(menu.isFinishing());
    }
}
