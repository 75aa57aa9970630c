/*
 * Drives the camera flash as a torch through the legacy Camera API. One path goes through DroidLED
 * when the manufacturer string matches, and the other opens and keeps a Camera in the camera
 * field. TurnOn opens the camera if needed and starts preview. TurnOff clears the flash mode and
 * stops preview but keeps the camera, and CompleteOff releases it. IsAvailable stores the context
 * that every error toast uses, so it should run before the other methods.
 */
package com.raltevio.prolight;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import com.raltevio.prolight.utils.Utilities;

import java.util.Locale;

public class CFlashLight {

    /**
     * Set only in IsAvailable, so the ToastIt calls in the other methods get a context only after
     * IsAvailable has run.
     */
    private Context _Context;
    /**
     * Null means no camera is held. TurnOn opens it lazily, TurnOff keeps it, and CompleteOff or a
     * failure releases it and sets it back to null.
     */
    private Camera camera;

    /**
     * Besides answering from the package manager's declared features, this captures the
     * application context for the error reports.
     */
    public boolean IsAvailable(Context context)
    {
        _Context=context.getApplicationContext();

        PackageManager pm=context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public boolean TurnOn()
    {
        boolean result=true;

        try
        {
            String sDevice_Model=Build.MODEL;
            // The comparisons are exact and case-sensitive, so any model not listed takes the
            // torch-mode path below.
            boolean bSamsungGalaxyTab =
                    sDevice_Model.equals("GT-P1000") ||
                    sDevice_Model.equals("GT-P3100") ||
                    sDevice_Model.equals("GT-P5100") ||
                    sDevice_Model.equals("GT-P3110") ||
                    sDevice_Model.equals("GT-P7500");
            boolean bSamsungGalaxyAce=
                    sDevice_Model.equals("GT-5830L") ||
                    sDevice_Model.equals("GT-S5830") ||
                    sDevice_Model.equals("GT-S5839i") ||
                    sDevice_Model.equals("GT-S7560M");

            // Lowercasing with Locale.ENGLISH makes the match independent of the device locale.
            // This branch never opens or uses the camera field.
            if (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("motorola"))
            {
                DoMotorolaOn();
            }
            else
            {
                // Reusing a held camera means a second TurnOn after TurnOff does not try to open
                // the device again.
                if (camera==null) {
                    camera = Camera.open();
                }

                // These Samsung models need flash mode "on" plus an autofocus call instead of torch mode
                Camera.Parameters params = camera.getParameters();
                if (bSamsungGalaxyTab || bSamsungGalaxyAce)
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                else
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);

                // For this second group the mode is written as on, then immediately written back
                // as off, before preview and the autofocus call below.
                if (bSamsungGalaxyAce)
                {
                    params= camera.getParameters();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(params);
                }

                camera.startPreview();

                if (bSamsungGalaxyTab || bSamsungGalaxyAce) {
                    // The callback is empty, so the focus result is ignored and only the call
                    // itself matters.
                    camera.autoFocus(new Camera.AutoFocusCallback()
                    {
                        public void onAutoFocus(boolean success, Camera camera)
                        {
                        }
                    });
                }
            }

        }
        catch (Exception ex)
        {
            // A failure whose message contains this text is swallowed: the camera stays held and
            // the method still returns true. Any other failure is reported, the camera is released
            // and nulled so the next TurnOn reopens it, and false is returned.
            if (!ex.getMessage().contains("startPreview failed")) {
                Utilities.ToastIt(_Context,ex.getMessage());
                if (camera!=null)
                    camera.release();
                camera = null;
                result = false;
            }
        }

        return result;
    }

    /**
     * Returns false without touching anything when no camera is held, for example before the first
     * TurnOn on the non-manufacturer path.
     */
    public boolean TurnOff()
    {
        boolean result=true;

        try
        {
            if (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("motorola"))
            {
                DoMotorolaOff();
            }
            else
            {
                if (camera==null)
                    result=false;
                else
                {
                    Camera.Parameters params = camera.getParameters();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(params);
                    camera.stopPreview();
                }
            }
        }
        catch (Exception ex)
        {
            Utilities.ToastIt(_Context,ex.getMessage());
            camera.release();
            camera=null;
            result=false;
        }

        return result;
    }

    /**
     * Does nothing until TurnOn has opened a camera. Errors are shown through ToastIt and not
     * rethrown.
     */
    public void setPreviewDisplay(SurfaceHolder surfaceHolder)
    {
        if (camera!=null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (Exception ex) {
                Utilities.ToastIt(_Context, ex.getMessage());
            }
        }
    }

   /**
    * On the manufacturer path nothing is done and true is returned. Otherwise it returns false if
    * no camera is held, and it stops and releases the camera so the next TurnOn opens a new one.
    */
   public boolean CompleteOff()
   {
       boolean result=true;

       try
       {
           if (!Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("motorola"))
           {
               if (camera==null)
                   result=false;
               else
               {
                   camera.stopPreview();
                   camera.release();
                   camera=null;
               }
           }
       }
       catch (Exception ex)
       {
           Utilities.ToastIt(_Context,ex.getMessage());
           result=false;
       }

       return result;
   }

    /**
     * Exceptions are reported here and not rethrown, so TurnOn and TurnOff still return true on
     * this path.
     */
    private void DoMotorolaOn()
    {
        try
        {
            DroidLED led = new DroidLED();
            led.enable(true);
        }
        catch (Exception ex)
        {
            Utilities.ToastIt(_Context,ex.getMessage());
        }
    }

    private void DoMotorolaOff()
    {
        try
        {
            DroidLED led = new DroidLED();
            led.enable(false);
        }
        catch (Exception ex)
        {
            Utilities.ToastIt(_Context,ex.getMessage());
        }
    }
}
