package com.ralvanix.smartruixin.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.screen.operation.ScenePanelScreen;
import com.ralvanix.smartruixin.screen.operation.setting.SceneManualCreateScreen;
import com.ralvanix.smartruixin.screen.operation.setting.ScenePanelSelectSettingScreen;
import com.ralvanix.smartruixin.screen.operation.setting.ScenePanelSettingScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.LinkageRepository;
import app.model.event.CacheEvent;

/** [H]: the scene panel (7004): set a key's scene and save it to the panel, run a key, open the keys' settings and name a key from a linkage. */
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
        mode("0");
        // a linkage made in the whole house as the linkages tab sends it, then the tab's refresh that follows a save
        String id = AppRule.post("createLinkage", token, "homeId", home.get("homeId").getAsString(), "roomId", "FFF",
                "name", "Night", "linkageType", "1000").getAsJsonObject("d").get("linkageId").getAsString();
        EventBus.getDefault().post(new CacheEvent());
        app.waitFor(() -> LinkageRepository.INSTANCE.findLinkage(id, "") != null);
        s.getHere().footerTopLayout.performClick();
        ScenePanelSettingScreen set = app.top(ScenePanelSettingScreen.class);
        shows(set.getHere().niu1EndTv, "未设置");
        AppRule.pause();
        tap(set.getHere().niu1Lin);                // key 1 takes a linkage: its name and its id in two pairs
        ScenePanelSelectSettingScreen pick = app.top(ScenePanelSelectSettingScreen.class);
        app.waitFor(() -> pick.getHere().recyclerView.findViewHolderForAdapterPosition(1) != null);   // 0 is the list's header
        View row = pick.getHere().recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Night", ((TextView) row.findViewById(R.id.device_item_name_text)).getText().toString());
        AppRule.pause();
        tap(row.findViewById(R.id.column_layout));
        assertEquals("Night", dp("scene1Name", "Night"));
        assertEquals(id.substring(0, 2), dp("scene1Id1", id.substring(0, 2)));
        assertEquals(id.substring(2, 4), dp("scene1Id2", id.substring(2, 4)));
        app.top(ScenePanelSettingScreen.class);
        shows(set.getHere().niu1EndTv, "Night");
    }
}
