/*
 * Keeps one shared advertiser and its settings, both set by setAdvertiser, and restarts the advert
 * with new data on each startAdvertising call. Until setAdvertiser has stored a non-null
 * advertiser, starting does nothing.
 */
package app.advertise;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

/** Starts adverts on the system advertiser with the settings BleController made. */
public final class AdvertiserManager {
    private static final AdvertiserManager instance = new AdvertiserManager();
    private AdvertiseSettings settings;
    private BluetoothLeAdvertiser advertiser;

    public static AdvertiserManager getInstance() {
        return instance;
    }

    public void setAdvertiser(AdvertiseSettings settings, BluetoothLeAdvertiser advertiser) {
        this.settings = settings;
        this.advertiser = advertiser;
    }

    /** Replaces the running advert (if any) by data. */
    public void startAdvertising(AdvertiseData data, AdvertiseCallback callback) {
        // Also returns when the advertiser given was null, as BleController.getAdvertiser is when
        // the phone has no adapter.
        if (advertiser == null) return;
        // Stopping with the same callback ends the advert it started, so adverts don't stack.
        advertiser.stopAdvertising(callback);
        advertiser.startAdvertising(settings, data, callback);
    }
}
