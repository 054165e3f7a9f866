package com.ralvanix.smartruixin.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.screen.operation.ScenePanelScreen;
import com.ralvanix.smartruixin.screen.operation.setting.SceneManualCreateScreen;
import com.ralvanix.smartruixin.screen.operation.setting.ScenePanelSettingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** [H]: the scene panel (7004): set a key's scene and save it to the panel, run a key, open the keys' settings. */
@RunWith(RobolectricTestRunner.class)
public class ScenePanelTest extends DeviceTestBase {
    @Test public void setKeyScene() {
        ScenePanelScreen s = open("7004", ScenePanelScreen.class);
        mode("0");
        s.getHere().niu2Lin.performClick();
        SceneManualCreateScreen edit = app.top(SceneManualCreateScreen.class);
        tap(edit.getHere().headerLayout);          // one more action row
        app.idleFor(500);
        app.click(R.id.devTypeLin);                // the last row: pick its device type from the catalogue
        app.awaitView(R.id.linearLayout1);
        app.click(R.id.linearLayout1);
        app.idleFor(500);
        edit.getHere().backImage.performClick();   // save
        app.top(ScenePanelScreen.class);
        assertEquals("已设置", dp("scene2Name", "已设置"));
        JsonObject cmd = JsonParser.parseString(dp("scene2Cmd")).getAsJsonObject();
        assertEquals(dev, cmd.get("devId").getAsString());
        assertEquals("2", cmd.get("number").getAsString());
        assertEquals(2, cmd.getAsJsonArray("shortCmd").size());   // the editor's first row and the added one
        assertEquals("2001", cmd.getAsJsonArray("shortCmd").get(1).getAsJsonObject().get("devTypeParam").getAsString());
        shows(s.getHere().niu2EndTv, "已设置");
    }

    @Test public void runKey() {
        ScenePanelScreen s = open("7004", ScenePanelScreen.class);
        mode("0");
        tap(s.getHere().footerBottomLayout);
        assertEquals("100", dp("cmd", "100"));
    }

    @Test public void settingsButtonOpensKeySettings() {
        ScenePanelScreen s = open("7004", ScenePanelScreen.class);
        s.getHere().footerTopLayout.performClick();
        ScenePanelSettingScreen set = app.top(ScenePanelSettingScreen.class);
        shows(set.getHere().niu1EndTv, "未设置");
    }
}
