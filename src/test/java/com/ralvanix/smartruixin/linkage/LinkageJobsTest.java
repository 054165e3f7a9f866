package com.ralvanix.smartruixin.linkage;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.screen.main.LinkageScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkageJobsTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void explore() {
        String[] u = AppRule.newUser();
        String t = AppRule.post("login", null, "username", u[0], "password", u[1], "appVersion", "t", "platform", "Android")
                .getAsJsonObject("d").get("token").getAsString();
        JsonObject h = AppRule.post("createHome", t, "name", "H", "position", "", "lat", "", "log", "").getAsJsonObject("d");
        String hid = h.get("homeId").getAsString();
        String rid = h.getAsJsonArray("roomList").get(0).getAsJsonObject().get("roomId").getAsString();
        AppRule.post("createManyDevice", t, "homeId", hid, "roomId", rid, "type", "2001", "devId", "LAMP01", "num", "1");
        app.startCore();
        app.login(u[0], u[1]);
        app.tab(2);
        app.idleFor(1000);
        System.out.println("TEXTS:\n" + app.texts());
        System.out.println("LINKAGES " + AppRule.cloud().linkages(hid));
    }
}
