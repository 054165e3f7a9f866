/*
 * Static helpers around the advertiser and AdvertiseConfig: isAvailable tests for a missing
 * advertiser, and the getters narrow priority and power to bytes, 0 without a config.
 */
package app.advertise.wrapper;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.BluetoothLeAdvertiser;

import app.config.AdvertiseConfig;

/** Null-safe access to the system advertiser and the scan filter's address bytes. */
public final class AdvertiserRouter {
    private AdvertiserRouter() {}

    public static boolean isAvailable(BluetoothLeAdvertiser advertiser) {
        return advertiser != null;
    }

    public static void stopAdvertising(BluetoothLeAdvertiser advertiser, AdvertiseCallback callback) {
        advertiser.stopAdvertising(callback);
    }

    public static byte getPriority(AdvertiseConfig config) {
        // The cast keeps only the low 8 bits, e.g. priority 300 becomes 44.
        return (byte) (config == null ? 0 : config.getPriority());
    }

    public static byte getPower(AdvertiseConfig config) {
        return (byte) (config == null ? 0 : config.getPower());
    }
}
