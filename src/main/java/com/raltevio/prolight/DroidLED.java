package com.raltevio.prolight;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The camera LED of the Motorola phones whose camera has no torch mode. Android reaches it only
 * through the system's hidden "hardware" service and its setFlashlightEnabled(boolean).
 */
public class DroidLED {

    private final Object service;
    private final Method setFlashlightEnabled;

    /**
     * Every lookup failure comes out as this one message with the cause attached; callers toast it
     * to the user.
     */
    public DroidLED() throws Exception {
        try {
            Method getService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
            IBinder binder = (IBinder) getService.invoke(null, "hardware");
            Class<?> stub = Class.forName("android.os.IHardwareService$Stub");
            service = stub.getMethod("asInterface", IBinder.class).invoke(null, binder);
            setFlashlightEnabled = service.getClass().getMethod("setFlashlightEnabled", boolean.class);
        } catch (Exception ex) {
            throw new Exception("The flash LED is not available on this device", ex);
        }
    }

    public void enable(boolean on) throws Exception {
        // Errors thrown by the service arrive wrapped in InvocationTargetException.
        setFlashlightEnabled.invoke(service, on);
    }
}
