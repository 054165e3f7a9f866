package com.ralvanix.smartruixin.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvanix.smartruixin.screen.operation.ScenePanelScreen;
import com.ralvanix.smartruixin.screen.operation.setting.SceneManualCreateScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** [H]: the scene panel (7004): set a key's scene and save it to the panel, run a key. */
@RunWith(RobolectricTestRunner.class)
public class ScenePanelTest extends DeviceTestBase {
    @Test public void setKeyScene() {
        ScenePanelScreen s = open("7004", ScenePanelScreen.class);
        mode("0");
        s.getHere().niu2Lin.performClick();
        SceneManualCreateScreen edit = app.top(SceneManualCreateScreen.class);
        edit.getHere().backImage.performClick();   // save
        app.top(ScenePanelScreen.class);
        assertEquals("已设置", dp("scene2Name", "已设置"));
        JsonObject cmd = JsonParser.parseString(dp("scene2Cmd")).getAsJsonObject();
        assertEquals(dev, cmd.get("devId").getAsString());
        assertEquals("2", cmd.get("number").getAsString());
        shows(s.getHere().niu2EndTv, "已设置");
    }

    @Test public void runKey() {
        ScenePanelScreen s = open("7004", ScenePanelScreen.class);
        mode("0");
        tap(s.getHere().footerBottomLayout);
        assertEquals("100", dp("cmd", "100"));
    }
}
