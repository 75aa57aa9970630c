/*
 * Opens each animated light screen from its menu button and checks the same behaviour through one
 * shared routine. The routine verifies the idle background, sound start on touch, the looping
 * flash animation's frame count and delay, and that Back stops the sound, finishes the screen and
 * ends the player.
 */
package com.raltevio.prolight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {

    @Test
    public void policeSiren() throws Exception {
        // The arguments are the menu button, the raw sound, the frame count and the first frame's
        // delay in ms; for example, 14 frames at 55 ms for the police siren.
        check(policesiren.class, R.id.emailbt, R.raw.policesiren2, 14, 55);
    }

    @Test
    public void ambulance() throws Exception {
        check(ambulance.class, R.id.morebt, R.raw.ambulance, 11, 70);
    }

    @Test
    public void fireTruck() throws Exception {
        check(firetruck.class, R.id.gglbt, R.raw.firetruck, 13, 75);
    }

    @Test
    public void constructionLight() throws Exception {
        check(constrc.class, R.id.imageButton4, R.raw.truck, 13, 70);
    }

    @Test
    public void disco() throws Exception {
        check(disco.class, R.id.imageButton5, R.raw.disco, 13, 80);
    }

    @Test
    public void strobe() throws Exception {
        check(camflash.class, R.id.imageButton6, R.raw.flash, 13, 50);
    }

    private static void check(Class<? extends Activity> screen, int button, int sound, int frames,
            int delay) throws Exception {
        // The host holds the sound as a device would.
        DataSource source = DataSource.toDataSource("android.resource://com.raltevio.prolight/" + sound);
        // ShadowMediaPlayer rejects unregistered sources; this registers a duration of 1000 ms and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The screen is started with the Intent that the menu click produced, not a hand-built
        // one.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen, MenuTest.clickMenuButton(button)).setup();
        Activity activity = controller.get();
        View layout = activity.findViewById(R.id.psirenlayout);
        // Before any touch, the background is the static touch2 drawable.
        assertEquals(R.drawable.touch2, shadowOf(layout.getBackground()).getCreatedFromResId());

        touch(layout);
        MediaPlayer mp = (MediaPlayer) screen.getDeclaredField("mp").get(activity);
        assertEquals(source, shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());
        assertTrue(mp.isLooping());
        // A second touch must reuse the running player instead of creating another.
        touch(layout);
        assertSame(mp, screen.getDeclaredField("mp").get(activity));

        // After the touch the background has been replaced by the flash animation.
        AnimationDrawable flash = (AnimationDrawable) layout.getBackground();
        assertEquals(frames, flash.getNumberOfFrames());
        assertEquals(delay, flash.getDuration(0));
        assertFalse(flash.isOneShot());
        assertTrue(flash.isRunning());

        Keys.back(activity);
        assertFalse(mp.isPlaying());
        assertTrue(activity.isFinishing());
        // Destroying the screen must release the player, which puts it in the END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }

    private static void touch(View view) {
        // Down and up share one timestamp at (1, 1), inside the view, so they make a single tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
