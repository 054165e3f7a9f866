/*
 * Drives the groups tab of MainScreen against the cloud. home() registers a user, gives them a
 * home with two type-2001 lamps and opens tab 1, and seed() adds a group of both lamps on the
 * cloud and waits for the tab to list it. The tests click a group's tile, follow the screens it
 * opens, and check the result on the cloud through group() and power(). Each signed-in test must
 * call home() first, because it sets the token and ids that every other helper reads.
 */
package com.ralvanix.smartruixin.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen;
import com.ralvanix.smartruixin.screen.MainScreen;
import com.ralvanix.smartruixin.screen.base.GroupSettingScreen;
import com.ralvanix.smartruixin.screen.distribution.PeiNetGroupScreen;
import com.ralvanix.smartruixin.screen.main.group.*;
import com.ralvanix.smartruixin.screen.operation.LightScreen;
import com.ralvanix.smartruixin.screen.operation.group.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The groups tab: a new user with two lamps in a new home, then what the user does on the tab. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    @Rule public AppRule app = new AppRule();
    /**
     * These are set by home(): the app's login token, the new home's id, its first room's id and
     * the first lamp's id. They are only valid after home() has run.
     */
    String token, hid, rid, dev;

    void home() {
        String[] u = AppRule.newUser();
        dev = "G" + u[0].substring(7) + "1";            // ids of 4 characters and a number: G00011, G00012
        JsonObject h = app.homeWithDevices(u, "2001", dev, 2);
        token = SmartApp.userData.getTokenBean().getToken();
        hid = h.get("homeId").getAsString();
        rid = AppRule.firstRoom(h);
        app.tab(1);
    }

    /** A group of both lamps on the cloud, shown after pull-to-refresh and a reload of the home. */
    void seed() {
        // devIds joins both lamp ids with a comma, such as G00011,G00012.
        AppRule.post("createGroup", token, "homeId", hid, "roomId", rid, "type", "2001", "devIds", dev + "," + next(dev), "name", "G");
        app.showHome(hid, 3);
        ((SmartRefreshLayout) app.find(R.id.refreshLayout)).autoRefresh();
        app.idleFor(2000);
        // An icon1CText view showing the group's name G shows that the refreshed list now holds
        // the group, so the test does not race the refresh.
        app.waitFor(() -> text(R.id.icon1CText, "G") != null);
    }

    static String next(String dev) {
        // Adds one to the number that starts at the fifth character and pads it to two digits:
        // G00011 gives G000 plus 12, so G00012. dev needs at least five characters and digits from
        // the fifth on, or parseInt throws.
        return dev.substring(0, 4) + String.format("%02d", Integer.parseInt(dev.substring(4)) + 1);
    }

    /** The view with this id whose TextView (or itself) shows the text, anywhere on screen; else null. */
    View text(int id, String s) {
        return text(app.activity.getWindow().getDecorView(), id, s);
    }

    static View text(View v, int id, String s) {
        // The search is depth-first in child order, and id 0 matches any id. A TextView is tested
        // even when hidden, but a ViewGroup is only searched while visible, so text inside a
        // hidden container is never found.
        if (v instanceof TextView && (id == 0 || v.getId() == id) && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = text(((ViewGroup) v).getChildAt(i), id, s);
                if (f != null) return f;
            }
        return null;
    }

    void touch(View v) {
        AppRule.pause();
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart at (1,1) go through dispatchTouchEvent, so the
        // view gets a real touch sequence rather than a performClick call.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        app.idle();
    }

    JsonObject group() {
        // Returns null when the home has no group on the cloud, otherwise the first group.
        return AppRule.cloud().groups(hid).isEmpty() ? null : AppRule.cloud().groups(hid).get(0);
    }

    String power(String d) {
        return AppRule.cloud().device(d).getAsJsonObject("dpList").get("power").getAsString();
    }

    LightGroupScreen open() {
        app.click(R.id.group_item1);
        return app.top(LightGroupScreen.class);
    }

    @Test
    public void groupIsListedAndControlled() {
        home();
        seed();
        LightGroupScreen s = open();
        touch(s.getHere().headerLayout);              // power off
        // The command only counts as applied when both lamps, not just the first, report power 0
        // on the cloud.
        app.waitFor(() -> "0".equals(power(dev)) && "0".equals(power(next(dev))));
    }

    @Test
    public void eachGroupTypeOpensItsControlScreen() {
        home();
        Class<?>[] screens = {ArticleLampGroupScreen.class, CurtainGroupScreen.class, SingleSwitchGroupScreen.class,
                DoubleSwitchGroupScreen.class, ThreeSwitchGroupScreen.class, ScenePanelGroupScreen.class, NullGroupOperationScreen.class};
        // types[i] pairs with screens[i]. The groups are created with no devices, and type 1001 is
        // expected to open NullGroupOperationScreen.
        String[] types = {"2002", "6003", "7001", "7002", "7003", "7004", "1001"};
        for (String t : types) AppRule.post("createGroup", token, "homeId", hid, "roomId", rid, "type", t, "devIds", "", "name", "T" + t);
        app.showHome(hid, 2 + types.length);
        ((SmartRefreshLayout) app.find(R.id.refreshLayout)).autoRefresh();
        app.idleFor(2000);
        for (int i = 0; i < types.length; i++) {
            // The test waits for T1001, the last group created, before every click: on the first
            // pass and after each return from a control screen.
            app.waitFor(() -> text(R.id.icon1CText, "T1001") != null);
            AppRule.pause();
            ((View) text(R.id.icon1CText, "T" + types[i]).getParent()).findViewById(R.id.group_item1).performClick();
            app.top(screens[i]);
            app.activity.onBackPressed();
            app.idleFor(1000);
        }
    }

    @Test
    public void groupIsCreatedFromTheCatalogue() {
        home();
        app.click(R.id.addTouch);
        app.top(PeiNetGroupScreen.class);
        app.waitFor(() -> text(R.id.tv_name_item_1, "灯") != null);   // the lighting category's first slot
        AppRule.pause();
        ((View) text(R.id.tv_name_item_1, "灯").getParent()).findViewById(R.id.layout_child_1).performClick();
        CreateGroupParamScreen param = app.top(CreateGroupParamScreen.class);
        touch(param.getHere().contentLayout);
        GroupDeviceScreen devices = app.top(GroupDeviceScreen.class);
        RecyclerView list = devices.getHere().dpRecyclerView;
        app.waitFor(() -> list.getChildCount() == 2);
        // Clicking the roomId view in both rows selects both lamps, and the cloud is expected to
        // return them as dev, then next(dev).
        for (int i = 0; i < 2; i++) list.getChildAt(i).findViewById(R.id.roomId).performClick();
        devices.getHere().backButton.performClick();
        app.top(CreateGroupParamScreen.class).getHere().firstImage.performClick();
        app.waitFor(() -> group() != null);
        assertEquals("2001", group().get("type").getAsString());
        assertEquals(dev + "," + next(dev), group().get("devIds").getAsString());
    }

    @Test
    public void groupSettingsRenameMembersAndDissolve() {
        home();
        seed();
        open().getHere().buttonLayout.performClick();
        GroupSettingScreen set = app.top(GroupSettingScreen.class);
        AppRule.pause();
        set.getHere().switchRow.performClick();
        app.dialog(DpEditTextDialogScreen.class).editText.setText("Lights");
        AppRule.pause();
        app.tap(R.id.diy_text);
        app.idleFor(1000);
        app.waitFor(() -> "Lights".equals(group().get("name").getAsString()));
        touch(set.getHere().footerContainer);        // members
        GroupControllerDeviceScreen members = app.top(GroupControllerDeviceScreen.class);
        app.waitFor(() -> members.getHere().dpRecyclerView.getChildCount() == 2);
        // The first member row opens that lamp's LightScreen. Two back presses then leave it and
        // the member list, returning to GroupSettingScreen.
        members.getHere().dpRecyclerView.getChildAt(0).findViewById(R.id.itemContainerLayout).performClick();
        app.top(LightScreen.class);
        app.activity.onBackPressed();
        app.idleFor(1000);
        app.activity.onBackPressed();
        app.idleFor(1000);
        touch(app.top(GroupSettingScreen.class).getHere().listContainer);   // dissolve
        AppRule.pause();
        app.tap(R.id.localTouch);
        app.waitFor(() -> group() == null);
    }

    @Test
    public void loggedOutUserCannotCreateAGroup() {
        // The core starts with no login, so there is no token or home. The add button then keeps
        // MainScreen on top and shows the sign-in text.
        app.startCore();
        app.tab(1);
        app.click(R.id.addTouch);
        app.idleFor(1000);
        assertTrue(app.top() instanceof MainScreen);
        assertTrue(app.texts(), app.texts().contains("请登录"));
    }
}
