/*
 * Resolves the app's launch Intent from its manifest, starts whichever activity it names, and
 * checks that this is the menu and that it stays open.
 */
package com.raltevio.prolight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: as the launcher does, ask the PackageManager for the MAIN/LAUNCHER activity and start it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is declared MAIN/LAUNCHER, and
        // the next line then fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // setup takes the activity through create, start and resume, as a real launch does.
        Activity started = Robolectric.buildActivity(main, launch).setup().get();

        assertEquals(more.class, started.getClass());
        // A menu that finished itself right after starting would fail here.
        assertFalse(started.isFinishing());
        System.out.println("prolight started: the menu " + main.getName() + " is up");
    }
}
