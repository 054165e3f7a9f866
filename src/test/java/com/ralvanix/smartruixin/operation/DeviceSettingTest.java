/*
 * Drives a device's settings screen end to end: each test opens a device's control screen through
 * the base class, goes to its settings, and works one row. The tests check the outcome on the test
 * cloud (device fields, request log, received messages) and, where the screen reacts, on the views
 * or shown texts. One test instead builds a local home in memory and checks the advertised command
 * and the in-memory room.
 */
package com.ralvanix.smartruixin.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.dialog.DeviceBgSelectDialogScreen;
import com.ralvanix.smartruixin.dialog.DeviceDelDialogScreen;
import com.ralvanix.smartruixin.dialog.ShareDialogScreen;
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen;
import com.ralvanix.smartruixin.dialog.OtaDeviceListenDialogScreen;
import com.ralvanix.smartruixin.dialog.YuDeviceMaDialogScreen;
import com.ralvanix.smartruixin.screen.base.DeviceMergeScreen;
import com.ralvanix.smartruixin.screen.base.DeviceSettingScreen;
import com.ralvanix.smartruixin.screen.base.SelectRoomScreen;
import com.ralvanix.smartruixin.screen.base.ota.OtaSelectSettingScreen;
import com.ralvanix.smartruixin.screen.operation.GatewayScreen;
import com.ralvanix.smartruixin.screen.operation.LightScreen;

import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smarthome.bean.*;

import app.data.HomeRepository;
import app.model.event.HomeListRefreshEvent;
import app.model.event.DeviceListRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

/** [I]: a device's settings from its control screen: rename, icon, move, delete, the ids, share, merge, OTA. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest extends DeviceTestBase {
    /**
     * Opens the control screen through the base class's open with the type and n, clicks its
     * settings entry and returns the settings screen now on top. The merge test passes "2" and
     * then expects one candidate row, while the others pass "1".
     */
    DeviceSettingScreen settings(String type, String n) {
        LightScreen s = open(type, n, LightScreen.class);
        s.getHere().mInitLlSetting.performClick();
        return app.top(DeviceSettingScreen.class);
    }

    /** Types text into the edit dialog the row opened and confirms it. */
    void edit(String text) {
        // The first entry of buttonViews holds the confirm text; the one-second idle lets the
        // request and the dialog's closing settle before the caller polls the cloud.
        DpEditTextDialogScreen d = app.dialog(DpEditTextDialogScreen.class);
        d.editText.setText(text);
        tap(d.buttonViews.get(0).findViewById(com.ralvanix.smartruixin.R.id.diy_text));
        app.idleFor(1000);
    }

    @Test public void rename() {
        DeviceSettingScreen set = settings("2001", "1");
        set.getHere().item3.performClick();
        edit("Desk lamp");
        app.waitFor(() -> "Desk lamp".equals(AppRule.cloud().device(dev).get("name").getAsString()));
        // The nickname view must follow the cloud name without the settings screen being reopened.
        shows(set.getHere().deviceNick, "Desk lamp");
    }

    @Test public void moveToAnotherRoom() {
        DeviceSettingScreen set = settings("2001", "1");
        // The second room is created straight on the cloud, so the posted refresh event is what
        // makes the app reload; the wait below holds until the current home lists both rooms.
        AppRule.post("createRoom", token, "homeId", home.get("homeId").getAsString(), "name", "R2", "position", "", "lat", "", "log", "");
        EventBus.getDefault().post(new DeviceListRefreshEvent());
        app.waitFor(() -> HomeRepository.INSTANCE.getCurrentHome().getRoomList().size() == 2);
        set.getHere().item6.performClick();
        SelectRoomScreen rooms = app.top(SelectRoomScreen.class);
        app.idleFor(500);
        app.waitFor(() -> rooms.getHere().dpRecyclerView.getChildCount() == 2);
        // Row 1 is the second room, which differs from the device's first room, so the wait below
        // can tell that the move happened.
        rooms.getHere().dpRecyclerView.getChildAt(1).findViewById(com.ralvanix.smartruixin.R.id.dpRoot).performClick();
        rooms.getHere().imageView1.performClick();
        app.waitFor(() -> !AppRule.firstRoom(home).equals(AppRule.cloud().device(dev).get("roomId").getAsString()));
        app.waitFor(() -> app.texts().contains("移动成功"));
    }

    @Test public void delete() {
        DeviceSettingScreen set = settings("2001", "1");
        tap(set.getHere().section1);
        tap(app.dialog(DeviceDelDialogScreen.class).getHere().linearLayout1);
        app.idleFor(1000);
        app.waitFor(() -> AppRule.cloud().device(dev) == null);
    }

    @Test public void gatewayIsDeletedWithItsDevices() {
        // This opens a gateway rather than a lamp, and reaches its settings through the list
        // layout instead of the lamp's settings entry.
        GatewayScreen g = open("1001", GatewayScreen.class);
        g.getHere().listLayout.performClick();
        tap(app.top(DeviceSettingScreen.class).getHere().section1);
        tap(app.dialog(DeviceDelDialogScreen.class).getHere().linearLayout1);
        app.idleFor(1000);
        app.waitFor(() -> AppRule.cloud().device(dev) == null && !(app.top() instanceof DeviceSettingScreen));
        // The delete must go out as a delGateway request naming this device, found in the cloud's
        // request log.
        assertTrue(AppRule.cloud().requests().stream().anyMatch(r -> r.startsWith("delGateway") && r.contains(dev)));
    }

    @Test public void deleteInALocalHomeAdvertisesTheRemoveCommand() {
        // Builds a local home by hand with one lamp in one room, with no cloud home behind it.
        app.startCore();
        dev = "0a0b0c";
        DeviceBean d = new DeviceBean();
        d.setDevId(dev); d.setName("L"); d.setType("2001"); d.setIconUrl("ic_type_2001"); d.setState("1");
        // The dp map and the lists are wrapped in HashMap and ArrayList because Map.of and List.of
        // are unmodifiable, and the test later expects the room's device list to be emptied in
        // place.
        d.setHomeId("L1"); d.setRoomId("R1"); d.setOrderPosition("0"); d.setDpList(new HashMap<>(Map.of("power", "1")));
        RoomBean room = new RoomBean();
        room.setRoomId("R1"); room.setName("默认"); room.setDeviceList(new ListBean<>(new ArrayList<>(List.of(d))));
        HomeBean h = new HomeBean();
        h.setHomeId("L1"); h.setName("L"); h.setRoomList(new ArrayList<>(List.of(room)));
        SmartApp.userData.getHomeListLocalBean().add(h);
        SmartApp.numData.setHomeBeanNumberMode(1);
        // Number mode 1 together with the refresh event makes the app show the local home just
        // added, so the lamp's tile with id main can be clicked.
        EventBus.getDefault().post(new HomeListRefreshEvent());
        app.awaitView(com.ralvanix.smartruixin.R.id.main);
        app.click(com.ralvanix.smartruixin.R.id.main);
        app.top(LightScreen.class).getHere().mInitLlSetting.performClick();
        tap(app.top(DeviceSettingScreen.class).getHere().section1);
        tap(app.dialog(DeviceDelDialogScreen.class).getHere().linearLayout1);
        // Byte 5 of the advertised packet is expected to be 56; the 3.5-second idle after it gives
        // the removal time to reach the room object the test still holds.
        assertEquals(56, advertised()[5]);
        app.idleFor(3500);
        app.waitFor(() -> room.getDeviceList().getList().isEmpty());
    }

    @Test public void iconFromThePickerIsUploaded() throws Exception {
        DeviceSettingScreen set = settings("2001", "1");
        String before = AppRule.cloud().device(dev).get("iconUrl").getAsString();
        set.getHere().item2.performClick();
        tap(app.dialog(DeviceBgSelectDialogScreen.class).getHere().linearLayout1);   // 1: a picture
        app.idleFor(1000);
        // The picture dialog is answered through AppRule.pickPicture; the test only succeeds once
        // the cloud's iconUrl differs from the value read before.
        AppRule.pickPicture("icon");
        app.idleFor(1200);
        app.waitFor(() -> !before.equals(AppRule.cloud().device(dev).get("iconUrl").getAsString()));
    }

    @Test public void rollingCodeIdIsSetAndReset() {
        DeviceSettingScreen set = settings("2001", "1");
        set.getHere().item4.performClick();
        // Setting 77 is checked on the cloud as devYuId before the reset is tried.
        edit("77");
        app.waitFor(() -> AppRule.cloud().device(dev).has("devYuId"));
        assertEquals("77", AppRule.cloud().device(dev).get("devYuId").getAsString());
        // This is a real sleep because the dialog guard counts 300 ms of real time since the last
        // dialog change; without it the next row's dialog would not open.
        app.sleep(350);
        set.getHere().item5.performClick();
        tap(app.dialog(YuDeviceMaDialogScreen.class).getHere().titleLayout);
        app.idleFor(1000);
        app.waitFor(() -> !AppRule.cloud().device(dev).has("devYuId"));
    }

    @Test public void newDeviceId() {
        DeviceSettingScreen set = settings("2001", "1");
        // The new id keeps all but the first two characters of dev, so a dev of "xy1234" becomes
        // "b21234".
        String id = "b2" + dev.substring(2);
        set.getHere().item1.performClick();
        edit(id);
        // The change must replace the device: the new id present and the old one gone on the
        // cloud.
        app.waitFor(() -> AppRule.cloud().device(id) != null && AppRule.cloud().device(dev) == null);
    }

    @Test public void merge() {
        DeviceSettingScreen set = settings("2001", "2");
        tap(set.getHere().section2);
        DeviceMergeScreen merge = app.top(DeviceMergeScreen.class);
        app.waitFor(() -> merge.getHere().dpRecyclerView.getChildCount() == 1);
        // The first candidate row is picked, and the cloud's last 8009 message has to carry
        // exactly one device in devList.
        merge.getHere().dpRecyclerView.getChildAt(0).findViewById(com.ralvanix.smartruixin.R.id.alert_lin).performClick();
        merge.getHere().firstImage.performClick();
        app.waitFor(() -> AppRule.cloud().lastReceived(8009) != null
                && AppRule.cloud().lastReceived(8009).getAsJsonObject("d").getAsJsonArray("devList").size() == 1);
    }

    @Test public void mergeNeedsAPick() {
        DeviceSettingScreen set = settings("2001", "1");
        tap(set.getHere().section2);
        DeviceMergeScreen merge = app.top(DeviceMergeScreen.class);
        // The count taken before the click marks where new messages start, so only messages
        // received after the empty confirm are searched for 8009.
        int before = AppRule.cloud().received().size();
        merge.getHere().firstImage.performClick();
        app.idleFor(1000);
        assertTrue(app.texts().contains("未选择合并设备"));
        assertTrue(AppRule.cloud().received().subList(before, AppRule.cloud().received().size()).stream().noneMatch(t -> t.contains("8009")));
    }

    @Test public void ota() {
        DeviceSettingScreen set = settings("2001", "1");
        set.getHere().item7.performClick();
        OtaSelectSettingScreen ota = app.top(OtaSelectSettingScreen.class);
        app.waitFor(() -> ota.getHere().recyclerView.getAdapter().getItemCount() > 2);
        // Despite its name, this button starts the update: after it, the cloud must receive a
        // 20100 message naming this device, and the listen dialog's text must start with the given
        // prefix.
        ota.getHere().backButton.performClick();
        app.waitFor(() -> AppRule.cloud().lastReceived(20100) != null
                && dev.equals(AppRule.cloud().lastReceived(20100).getAsJsonObject("d").get("devId").getAsString()));
        OtaDeviceListenDialogScreen d = app.dialog(OtaDeviceListenDialogScreen.class);
        app.waitFor(() -> d.getHere().timeText.getText().toString().startsWith("进度"));
    }

    @Test public void resetIcon() {
        DeviceSettingScreen set = settings("2001", "1");
        set.getHere().item2.performClick();
        tap(app.dialog(DeviceBgSelectDialogScreen.class).getHere().linearLayout2);   // 0: the type's own icon
        app.idleFor(1000);
        app.waitFor(() -> AppRule.cloud().requests().stream().anyMatch(r -> r.startsWith("reDevIconImage") && r.contains(dev)));
    }

    @Test public void share() {
        // Only checks that the share dialog opens; nothing is sent to the cloud.
        tap(settings("2001", "1").getHere().shareItem);
        assertTrue(app.dialog(ShareDialogScreen.class) != null);
    }
}
