/*
 * Holds one shared handle to the Bluetooth advertiser. init checks that the config carries an
 * Activity, initializes BluetoothAdvertiser and stores the instance it returns. get() hands that
 * instance to callers. init must run first, and its failures are only logged, so callers must
 * check get() for null.
 */
package com.telvotor.bluetooth;

import android.util.Log;

import com.telvotor.bluetooth.face.BlueExtInterface;
import com.telvotor.bluetooth.util.ToastStringUtil;

import app.advertise.BluetoothAdvertiser;
import app.config.ServiceConfig;
import app.shrink.annotation.api.keep.KeepClass;

@KeepClass
public final class BlueCo {

    /**
     * 标签，用于日志输出（Label, for log output）
     */
    public static final String TAG = "Bun";

    /**
     * Bluetooth
     */
    private BlueExtInterface blueExtInterface;

    /**
     * Single instance
     */
    private static BlueCo blueCo;

    /**
     * The instance is initialized
     */
    public static void init(ServiceConfig config) {

            // A null config or an exception from the advertiser setup is caught and logged with
            // Bluetooth_101, and whatever instance an earlier call stored stays in place.
            try {

                // get() returns null unless init has succeeded with an Activity
                // before the call to get().
                if (config.getActivity() != null) {

                    synchronized (BlueCo.class) {

                        //Initialization
                        BluetoothAdvertiser.initialize(config);

                        blueCo = new BlueCo();
                        blueCo.blueExtInterface = BluetoothAdvertiser.getInstance();
                    }
                } else {

                    Log.e(TAG, ToastStringUtil.Bluetooth_100);
                }
            } catch (Exception e) {

                Log.e(TAG, ToastStringUtil.Bluetooth_101);
            }
    }

    public static BlueExtInterface get() {

        // Reads the static field once into a local, so the null check and the dereference use the
        // same reference.
        BlueCo current = blueCo;
        return current == null ? null : current.blueExtInterface;
    }
}
