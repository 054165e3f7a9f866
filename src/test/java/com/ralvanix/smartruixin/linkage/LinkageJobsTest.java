package com.ralvanix.smartruixin.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smartruixin.dialog.SelectAttributeDialogScreen;
import com.ralvanix.smartruixin.dialog.SelectDeviceDialogScreen;
import com.ralvanix.smartruixin.dialog.SelectLinkageDialogScreen;
import com.ralvanix.smartruixin.screen.main.linkage.LinkageManualCreateScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.data.HomeRepository;
import app.model.event.DeviceListRefreshEvent;

/** The linkages tab: a new user with one lamp in a new home, then what the user does on the tab. */
@RunWith(RobolectricTestRunner.class)
public class LinkageJobsTest {
    @Rule public AppRule app = new AppRule();
    String token, hid, rid;

    void home() {
        String[] u = AppRule.newUser();
        app.startCore();
        app.login(u[0], u[1]);
        token = SmartApp.userData.getTokenBean().getToken();
        JsonObject h = AppRule.post("createHome", token, "name", "H", "position", "", "lat", "", "log", "").getAsJsonObject("d");
        hid = h.get("homeId").getAsString();
        rid = h.getAsJsonArray("roomList").get(0).getAsJsonObject().get("roomId").getAsString();
        AppRule.post("createManyDevice", token, "homeId", hid, "roomId", rid, "type", "2001", "devId", "LAMP01", "num", "1");
        EventBus.getDefault().post(new DeviceListRefreshEvent());
        app.waitFor(() -> hid.equals(HomeRepository.INSTANCE.getCurrentHome().getHomeId()));
        app.tab(2);
    }

    List<JsonObject> saved() {
        app.waitUntil(() -> !AppRule.cloud().linkages(hid).isEmpty());
        return AppRule.cloud().linkages(hid);
    }

    /** Opens the create sheet and picks a type (its item id). */
    void create(int item) {
        app.tap(R.id.header_layout);
        app.dialog(SelectLinkageDialogScreen.class);
        app.tap(item);
        app.idleFor(1000);
    }

    /** In the open editor: the row's device (the lamp), then its attributes as offered. */
    void action(int device, int attrs) {
        app.click(device);
        app.dialog(SelectDeviceDialogScreen.class);
        app.click(R.id.smartruixin_select_device_item_layout_relaRoot);
        app.idleFor(1000);
        app.click(attrs);
        app.dialog(SelectAttributeDialogScreen.class);
        app.click(R.id.button_linear_layout);
        app.idleFor(1000);
    }

    @Test
    public void manualLinkageIsCreated() {
        home();
        create(R.id.touch1Lin);
        app.top(LinkageManualCreateScreen.class);
        action(R.id.layout_device, R.id.layout_device_value);
        app.click(R.id.image_first);
        JsonObject l = saved().get(0);
        assertEquals("1000", l.get("linkageType").getAsString());
        assertTrue(l.toString(), l.get("linkageList").toString().contains("LAMP01"));
    }
}
