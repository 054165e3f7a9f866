/*
 * Most tests open a device type's control screen with the base class's open. Under mode "0" they
 * tap a control and check the resulting data point with dp, then under mode "2" they tap again and
 * call advertised(). Several then push a state and wait until the screen shows it. gateway instead
 * checks the cloud's last 5104 message, and timer works through the timer dialog and checks the
 * three timer data points.
 */
package com.ralvanix.smartruixin.operation;

import static org.junit.Assert.assertEquals;

import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen;
import com.ralvanix.smartruixin.screen.operation.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** [G]: each device family's control screen, opened from its tile, sends a touch by cloud and by Bluetooth and shows a pushed state. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest extends DeviceTestBase {
    @Test public void switches() {
        SingleSwitchScreen s = open("7001", SingleSwitchScreen.class);
        mode("0");
        tap(s.getHere().contentPanel);
        assertEquals("0", dp("power", "0"));
        mode("2");
        tap(s.getHere().contentPanel);
        advertised();
        assertEquals("1", dp("power", "1"));
        // shutdownTimeLong is an absolute time, now + 3 600 000 ms, one hour ahead; by the time
        // the label renders a little under an hour is left, so it reads 00:59 and not 01:00.
        push("shutdownTimeState", "1", "shutdownTimeLong", String.valueOf(System.currentTimeMillis() + 3_600_000));
        app.waitFor(() -> s.getHere().timeTv.getText().toString().startsWith("00:59"));
    }

    @Test public void light() {
        LightScreen s = open("2001", LightScreen.class);
        mode("0");
        tap(s.getHere().mInitLlHeadLayout);
        assertEquals("0", dp("power", "0"));
        mode("2");
        tap(s.getHere().mInitLlHeadLayout);
        advertised();
        assertEquals("1", dp("power", "1"));
        push("brightness", "42");
        // The pushed brightness is expected verbatim in liangTv, the same view the air conditioner
        // test reads its temperature from.
        shows(s.getHere().liangTv, "42");
    }

    @Test public void airConditioner() {
        AirConditionerScreen s = open("3001", AirConditionerScreen.class);
        mode("0");
        tap(s.getHere().modeTouch);
        assertEquals("1", dp("mode", "1"));
        mode("2");
        tap(s.getHere().relativeLayout);
        advertised();
        push("temperature", "25", "power", "1");
        shows(s.getHere().liangTv, "25");
        // the bar's position for 20 degrees (progress 28) sends 20 back
        mode("0");
        // The bar's touch-up listener is called directly with the progress value, so no drag
        // gesture has to be simulated.
        s.getHere().extSeekBar.touchListener.onTouchUp(28);
        assertEquals("20", dp("temperature", "20"));
    }

    @Test public void curtain() {
        CurtainScreen s = open("6003", CurtainScreen.class);
        mode("0");
        tap(s.getHere().layoutSecond);
        assertEquals("100", dp("position", "100"));
        mode("2");
        tap(s.getHere().layoutThird);
        advertised();
        assertEquals("2", dp("powerMode", "2"));
    }

    @Test public void singlePower() {
        WashingMachineScreen s = open("4001", WashingMachineScreen.class);
        mode("0");
        tap(s.getHere().contentLayout);
        assertEquals("0", dp("power", "0"));
        mode("2");
        tap(s.getHere().contentLayout);
        advertised();
        assertEquals("1", dp("power", "1"));
    }

    @Test public void gateway() {
        GatewayScreen s = open("1001", GatewayScreen.class);
        mode("0");
        tap(s.getHere().iconImageView);
        // The gateway has no data point checked here: the cloud path is proven by the last 5104
        // message the cloud received naming this device.
        app.waitFor(() -> AppRule.cloud().lastReceived(5104) != null
                && dev.equals(AppRule.cloud().lastReceived(5104).getAsJsonObject("d").get("devId").getAsString()));
        mode("2");
        tap(s.getHere().iconImageView);
        advertised();
    }

    @Test public void debug() {
        DebugScreen s = open("8999", DebugScreen.class);
        mode("0");
        tap(s.getHere().jiaTouch1);
        assertEquals("1", dp("1", "1"));
        mode("2");
        tap(s.getHere().jiaTouch3);
        advertised();
        // The value 255 pushed on data point "2" is expected on screen in hexadecimal, as "ff".
        push("2", "255");
        shows(s.getHere().whiteTouch2, "ff");
    }

    @Test public void timer() {
        SingleSwitchScreen s = open("7001", SingleSwitchScreen.class);
        mode("0");
        // A click on the bottom panel opens the timer dialog that the two wheels belong to.
        s.getHere().bottomPanel.performClick();
        TimerSelectDialogScreen t = app.dialog(TimerSelectDialogScreen.class);
        // Wheel one at item 1 and wheel two at item 30 give one hour and thirty minutes, which the
        // asserts below read back as shutdownTimeLongHour "1" and shutdownTimeLongMinute "30".
        t.wheelView1.setCurrentItem(1);
        t.wheelView2.setCurrentItem(30);
        tap(t.downTouch);
        assertEquals("2", dp("shutdownTimeState", "2"));
        assertEquals("1", dp("shutdownTimeLongHour"));
        assertEquals("30", dp("shutdownTimeLongMinute"));
    }
}
