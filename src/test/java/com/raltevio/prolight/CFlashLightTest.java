/*
 * Drives CFlashLight under Robolectric, with a shadowed package manager, camera and build values.
 * The tests cover the flash feature check, the torch cycle through to camera release, recovery
 * after failed parameter changes, the Samsung model path, and the Motorola path.
 */
package com.raltevio.prolight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CFlashLightTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test method, so each test starts with an unused
     * CFlashLight.
     */
    private final CFlashLight flash = new CFlashLight();

    /**
     * Reads CFlashLight's private camera field by reflection; it is null when no Camera was
     * opened.
     */
    private Camera camera() {
        return ReflectionHelpers.getField(flash, "camera");
    }

    @Test
    public void isAvailableFollowsTheCameraFlashFeature() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        assertTrue(flash.IsAvailable(app));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        assertFalse(flash.IsAvailable(app));
    }

    @Test
    public void turnsTheTorchOnAndOffThenReleasesTheCamera() {
        // IsAvailable runs before any switch, as in every switching test here.
        flash.IsAvailable(app);
        assertTrue(flash.TurnOn());
        Camera camera = camera();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        assertTrue(flash.TurnOff());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertFalse(shadowOf(camera).isPreviewing());

        assertTrue(flash.CompleteOff());
        assertTrue(shadowOf(camera).isReleased());
        // Once CompleteOff has released the camera, TurnOff has nothing to switch and returns
        // false.
        assertFalse(flash.TurnOff());
    }

    /** A camera whose next {@code failures} parameter changes fail, as a busy device's can. */
    @Implements(Camera.class)
    public static class FailingCamera extends ShadowCamera {
        /**
         * This is static because Robolectric creates the shadow instance itself, so the test sets
         * it beforehand. Post-decrement: with 1, the first call tests 1 > 0, leaves 0 and throws,
         * and the next call succeeds.
         */
        static int failures;

        @Implementation
        protected void setParameters(Camera.Parameters params) {
            if (failures-- > 0) {
                throw new RuntimeException("setParameters failed");
            }
            super.setParameters(params);
        }
    }

    @Test
    @Config(shadows = FailingCamera.class)
    public void aFailedSwitchReleasesTheCameraAndTheNextOneOpensAFreshCamera() {
        flash.IsAvailable(app);
        FailingCamera.failures = 1;
        assertFalse(flash.TurnOn());
        // The failure surfaces as a toast of the exception's message.
        assertEquals("setParameters failed", ShadowToast.getTextOfLatestToast());
        assertTrue(flash.TurnOn());
        // The retry works on a camera that has not been released, so the failed switch did not
        // leave a dead one behind.
        assertFalse(shadowOf(camera()).isReleased());

        FailingCamera.failures = 1;
        // A failed TurnOff must still let the next TurnOn open a working, previewing camera.
        assertFalse(flash.TurnOff());
        assertTrue(flash.TurnOn());
        assertFalse(shadowOf(camera()).isReleased());
        assertTrue(shadowOf(camera()).isPreviewing());
    }

    @Test
    public void listedSamsungModelGetsFlashModeOnAndAutofocus() {
        // For this model the light is expected as FLASH_MODE_ON plus an autofocus request instead
        // of FLASH_MODE_TORCH.
        ShadowBuild.setModel("GT-P1000");
        flash.IsAvailable(app);
        assertTrue(flash.TurnOn());
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera().getParameters().getFlashMode());
        assertTrue(shadowOf(camera()).hasRequestedAutoFocus());
    }

    @Test
    public void motorolaGoesThroughDroidLedAndToastsItsError() {
        // On "motorola" no Camera is opened; DroidLED's constructor fails on this host, and its
        // message is toasted.
        ShadowBuild.setManufacturer("motorola");
        flash.IsAvailable(app);
        flash.TurnOn();
        assertNull(camera());
        assertEquals("The flash LED is not available on this device", ShadowToast.getTextOfLatestToast());
    }
}
