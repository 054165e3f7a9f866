/*
 * Collects the phone's Bluetooth parts in create: the default adapter's LE advertiser, fixed
 * settings for non-connectable adverts, and scan settings whose batch delay follows the service
 * config's span. The given state receiver is only stored here; registerStateReceiver hooks it to
 * adapter on/off broadcasts and unregisterStateReceiver removes it again.
 */
package app.advertise;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.config.ServiceConfig;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/** The phone's Bluetooth pieces: advertiser, advert and scan settings, and the on/off receiver. */
public final class BleController {
    private final BroadcastReceiver stateReceiver;
    private final BluetoothLeAdvertiser advertiser;
    private final AdvertiseSettings advertiseSettings;
    private final ScanSettings scanSettings;

    /**
     * The scan report delay is half the config's span, e.g. span 1000 gives batches every 500 ms;
     * a span of 0 or less falls back to 500 ms.
     */
    private BleController(ServiceConfig config, BroadcastReceiver stateReceiver) {
        this.stateReceiver = stateReceiver;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Null without an adapter, and getBluetoothLeAdvertiser itself gives null while Bluetooth
        // is off, so users of getAdvertiser must test for null, as AdvertiserManager does.
        advertiser = adapter == null ? null : adapter.getBluetoothLeAdvertiser();
        // Not connectable: scanners can read the advert but cannot open a connection to this
        // phone.
        advertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .build();
        // Results come in batches: BluetoothAdvertiser's scan callback reads onBatchScanResults.
        scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(config.getSpan() > 0 ? config.getSpan() / 2 : 500)
                .build();
    }

    public static BleController create(ServiceConfig config, BroadcastReceiver stateReceiver) {
        return new BleController(config, stateReceiver);
    }

    public void registerStateReceiver(Context context) {
        context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterStateReceiver(Context context) {
        // unregisterReceiver throws IllegalArgumentException for a receiver not registered on this
        // Context, so a second call, or one before registering, is ignored.
        try {
            context.unregisterReceiver(stateReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    public AdvertiseSettings getAdvertiseSettings() { return advertiseSettings; }

    public BluetoothLeAdvertiser getAdvertiser() { return advertiser; }

    public ScanSettings getScanSettings() { return scanSettings; }
}
