package com.ralvanix.smartruixin.operation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smartruixin.screen.operation.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opens a device's control screen the way a user does (new user, a home with one device, its tile) and reads what it sent. */
public abstract class DeviceTestBase {
    @Rule public AppRule app = new AppRule();
    String user, dev, token;
    JsonObject home;

    /** A fresh user with one device of this type in a new home; its tile on the home grid opens the screen. */
    <T> T open(String type, Class<T> screen) {
        return open(type, "1", screen);
    }

    /** As open(type, screen) with n devices of the type (ids dev, dev+1, ...); the tile opened is the last one. */
    <T> T open(String type, String n, Class<T> screen) {
        String[] u = AppRule.newUser();
        user = u[0];
        dev = "a1" + user.substring(user.length() - 4);
        home = app.homeWithDevices(u, type, dev, Integer.parseInt(n));
        token = SmartApp.userData.getTokenBean().getToken();
        app.awaitView(R.id.main);
        app.click(R.id.main);
        return app.top(screen);
    }

    /** Communication mode: "0" cloud (WS 5104), "2" Bluetooth (WS 5105 and the LE advert). */
    void mode(String m) { SmartApp.appData.getParameter().put("communication", m); }

    void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        app.idle();
    }

    /** The device's dp on the cloud, once the sent command has reached it. */
    String dp(String key, String want) {
        app.waitUntil(() -> want.equals(dp(key)));
        return dp(key);
    }

    String dp(String key) {
        JsonObject d = AppRule.cloud().device(dev);
        return d == null || !d.getAsJsonObject("dpList").has(key) ? null : d.getAsJsonObject("dpList").get(key).getAsString();
    }

    /** The Bluetooth frame last advertised: 65 88, the device id, then the scrambled command; in a cloud home once the cloud has it too. */
    byte[] advertised() {
        byte[] frame = null;
        app.waitFor(() -> shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData() != null);
        for (byte[] b : asList(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData())) frame = b;
        assertEquals(0x65, frame[0] & 0xff);
        assertEquals(0x88, frame[1] & 0xff);
        assertEquals(dev, String.format("%02x%02x%02x", frame[2], frame[3], frame[4]));
        if (SmartApp.numData.getHomeBeanNumberMode() == 0) {
            // the same command goes to the cloud as 5105; its acks apply the sent dps, so a push must come after them
            app.waitFor(() -> AppRule.cloud().lastReceived(5105) != null
                    && dev.equals(AppRule.cloud().lastReceived(5105).getAsJsonObject("d").get("devId").getAsString()));
            app.sleep(300);
        }
        return frame;
    }

    static java.util.List<byte[]> asList(android.bluetooth.le.AdvertiseData d) {
        java.util.List<byte[]> out = new java.util.ArrayList<>();
        for (int i = 0; i < d.getManufacturerSpecificData().size(); i++) out.add(d.getManufacturerSpecificData().valueAt(i));
        return out;
    }

    /** Pushes a 5101 state for the device with these dps, as the cloud does when it changes. */
    void push(String... kv) {
        JsonObject d = AppRule.cloud().device(dev);
        for (int i = 0; i < kv.length; i += 2) d.getAsJsonObject("dpList").addProperty(kv[i], kv[i + 1]);
        JsonObject m = new JsonObject();
        m.addProperty("r", 5101);
        m.addProperty("c", 200);
        m.add("d", d);
        AppRule.cloud().push(user, m.toString());
    }

    void shows(TextView v, String text) { app.waitFor(() -> text.equals(v.getText().toString())); }
}
