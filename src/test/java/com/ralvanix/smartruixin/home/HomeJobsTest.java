/*
 * Exercises the home tab of MainScreen against the cloud: homes are switched, created, renamed and
 * deleted; rooms are added, reordered, renamed and deleted; and the device grid switches, opens
 * and deletes lamps. user() signs a fresh user in and waits for the socket login and the full home
 * list. grid() then adds two lamps to the first room and waits for the shown room page. Outcomes
 * are checked on the cloud or in SmartApp's stored data, and quiet() runs after every test.
 */
package com.ralvanix.smartruixin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen;
import com.ralvanix.smartruixin.dialog.DpHomeEditTextDialogScreen;
import com.ralvanix.smartruixin.dialog.HomeBgSelectDialogScreen;
import com.ralvanix.smartruixin.dialog.HomeDelDialogScreen;
import com.ralvanix.smartruixin.dialog.RoomDelDialogScreen;
import com.ralvanix.smartruixin.dialog.SelectHomeDialogScreen;
import com.ralvanix.smartruixin.dialog.SelectRoomDialogScreen;
import com.ralvanix.smartruixin.screen.main.HomeScreen;
import com.ralvanix.smartruixin.screen.main.RoomChildFragment;
import com.ralvanix.smartruixin.screen.main.home.HomeInfoScreen;
import com.ralvanix.smartruixin.screen.main.room.RoomInfoScreen;
import com.ralvanix.smartruixin.screen.operation.LightScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.event.DeviceListRefreshEvent;
import app.smarthome.sdk.SmartHomeManager;

/** The home tab's jobs (homes, rooms, the device grid) from MainScreen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Holds the user's name and password from AppRule.newUser(). cloudHome() reads the cloud homes
     * of u[0], so u must be set first.
     */
    private String[] u;

    /** A logged-in user whose cloud homes are the one the cloud gave them and those named, stored in the app. */
    private void user(String... homes) {
        app.startCore();
        u = AppRule.newUser();
        app.login(u[0], u[1]);
        // device commands need the socket's token login (sent every 5 s)
        assertTrue(app.waitUntil(() -> AppRule.cloud().online(u[0])) || app.waitUntil(() -> AppRule.cloud().online(u[0])));
        for (String h : homes) AppRule.post("createHome", token(), "name", h, "position", "", "lat", "", "log", "");
        EventBus.getDefault().post(new DeviceListRefreshEvent());
        // The cloud gives each new user one home, so the list is complete at homes.length + 1; for
        // example, user("H2") waits for two.
        app.waitFor(() -> SmartApp.userData.getHomeListBean().size() == homes.length + 1);
    }

    private static String token() {
        return SmartApp.userData.getTokenBean().getToken();
    }

    private JsonObject cloudHome(int i) {
        return AppRule.cloud().homes(u[0]).get(i);
    }

    private JsonArray cloudRooms() {
        return cloudHome(0).getAsJsonArray("roomList");
    }

    /** A view of the home tab (its ids also occur in MainScreen's tab bar). */
    private View home(int id) {
        return app.main().homeScreenOnly.getView().findViewById(id);
    }

    private static View row(View list, int row) {
        RecyclerView r = (RecyclerView) list;
        // Measuring and laying out at 1000 by 1000 makes the RecyclerView bind its holders. A row
        // that is still unbound gives a null holder, and reading itemView then throws a
        // NullPointerException.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 1000);
        return r.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The app's refreshes land before the test ends. */
    @After
    public void quiet() {
        app.quiet();
    }

    /** Types into the text dialog (DpEditTextDialogScreen) and confirms, then lets the dialogs close. */
    private void enter(String text) {
        app.shown(DpEditTextDialogScreen.class);
        app.type(R.id.edit_input, text);
        app.tap(R.id.diy_text);
        app.idleFor(1000);
    }

    @Test
    public void switchHome() {
        user("H2");
        home(R.id.homeTouch).performClick();
        app.shown(SelectHomeDialogScreen.class);
        // Row 1 is H2, the second home, and choosing it sets the selected home number to 1.
        row(app.find(R.id.recyclerView), 1).performClick();
        app.click(R.id.okBt);
        app.idleFor(1000);
        app.waitFor(() -> SmartApp.numData.getHomeBeanNumber() == 1);
        assertEquals("H2", ((TextView) home(R.id.homeTv)).getText().toString());
    }

    @Test
    public void createHomesAndRefuseAnEmptyName() {
        app.startCore();
        u = AppRule.newUser();
        // A login straight to the cloud returns a token, which is used to delete the user's only
        // home before the app signs in, so the app starts with no home.
        String t = AppRule.post("login", null, "username", u[0], "password", u[1]).getAsJsonObject("d").get("token").getAsString();
        AppRule.post("delHome", t, "homeId", cloudHome(0).get("homeId").getAsString());
        app.login(u[0], u[1]);
        // signed in with no home (the cloud's first one deleted): no sign-out placeholder, and no tab asks the cloud about it
        assertFalse(app.texts().contains("请登录"));
        assertFalse(AppRule.cloud().requests().toString().contains("=0000"));
        // and the groups and linkages tabs show their empty lists on a pull
        app.tab(1);
        app.main().groupScreenOnly.getHere().refreshLayout.autoRefresh();
        app.tab(2);
        app.main().linkageScreenOnly.getHere().refreshLayout.autoRefresh();
        app.idleFor(2000);
        app.tab(0);
        home(R.id.homeTouch).performClick();
        app.shown(SelectHomeDialogScreen.class);
        app.tap(R.id.registerBt);
        app.shown(DpHomeEditTextDialogScreen.class);
        app.tap(R.id.diy_text);
        assertTrue(app.texts().contains("不能为空"));
        app.type(R.id.editText, "H2");
        app.tap(R.id.diy_text);
        app.idleFor(1000);
        // The home created in the app is then the only cloud home, so cloudHome(0) is H2.
        app.waitFor(() -> SmartApp.userData.getHomeListBean().size() == 1);
        assertEquals("H2", cloudHome(0).get("name").getAsString());
        // a local home: the second choice of the same dialog
        localHome("L1", 1);
        assertEquals("L1", SmartApp.userData.getHomeListLocalBean().get(0).getName());
        // The local home is kept in the app's local list, and the cloud still holds a single home.
        assertEquals(1, AppRule.cloud().homes(u[0]).size());
        // a second local home, picked on the local tab and deleted from its info screen: that one goes
        localHome("L2", 2);
        SelectHomeDialogScreen d = app.shown(SelectHomeDialogScreen.class);
        d.getHere().footerText.performClick();
        // footerText switches the dialog to its local list, where row 1 is L2, the home deleted
        // next; L1 stays as the only local home.
        row(d.getHere().localRecyclerView, 1).performClick();
        app.click(R.id.editLin);
        app.idleFor(1000);
        app.top(HomeInfoScreen.class);
        app.tap(R.id.zhuXiaoTouch);
        app.shown(HomeDelDialogScreen.class);
        app.tap(R.id.localTouch);
        app.idleFor(1000);
        assertEquals(1, SmartApp.userData.getHomeListLocalBean().size());
        assertEquals("L1", SmartApp.userData.getHomeListLocalBean().get(0).getName());
    }

    /** Adds a local home from the open home dialog; the app then holds {@code count} of them. */
    private void localHome(String name, int count) {
        app.tap(R.id.registerBt);
        app.shown(DpHomeEditTextDialogScreen.class);
        // select2Touch picks the local choice before the name is typed and confirmed.
        app.click(R.id.select2Touch);
        app.type(R.id.editText, name);
        app.tap(R.id.diy_text);
        app.idleFor(1000);
        app.waitFor(() -> SmartApp.userData.getHomeListLocalBean().size() == count);
    }

    @Test
    public void homeInfoRenamesSetsTheBackgroundAndDeletes() {
        user("H2");
        home(R.id.homeTouch).performClick();
        app.shown(SelectHomeDialogScreen.class);
        app.click(R.id.editLin);
        app.idleFor(1000);
        app.top(HomeInfoScreen.class);
        app.click(R.id.userNickLin);
        enter("Casa");
        // Home info edits the selected home, which is the first cloud home, so the rename shows on
        // cloudHome(0).
        app.waitFor(() -> "Casa".equals(cloudHome(0).get("name").getAsString()));
        app.click(R.id.userImgLin);
        app.shown(HomeBgSelectDialogScreen.class);
        app.tap(R.id.moTouch);
        app.idleFor(1000);
        app.waitFor(() -> cloudHome(0).has("bgUrl"));
        app.tap(R.id.zhuXiaoTouch);
        app.shown(HomeDelDialogScreen.class);
        app.tap(R.id.localTouch);
        app.idleFor(1000);
        // One cloud home remains, and H2 now sits at index 0, which shows that the deleted home
        // was the renamed first one.
        app.waitFor(() -> AppRule.cloud().homes(u[0]).size() == 1);
        assertEquals("H2", cloudHome(0).get("name").getAsString());
    }

    @Test
    public void roomsAreAddedReorderedRenamedAndDeleted() {
        user();
        home(R.id.settingLinTouch).performClick();
        app.shown(SelectRoomDialogScreen.class);
        app.tap(R.id.contentLayout);
        enter("卧室");
        // The first home starts with one room, so adding one gives two.
        app.waitFor(() -> cloudRooms().size() == 2);
        home(R.id.settingLinTouch).performClick();
        app.shown(SelectRoomDialogScreen.class);
        app.tap(R.id.linearLayout5);
        // Entering 2 here adds two rooms at once, taking the count from 2 to 4.
        enter("2");
        app.waitFor(() -> cloudRooms().size() == 4);
        // a drag swaps the shown rooms (once the app's own refreshes have landed); saving the order sends it
        quiet();
        home(R.id.settingLinTouch).performClick();
        app.shown(SelectRoomDialogScreen.class);
        app.sleep(400);
        // Swapping the first two rooms in the stored list plays the part of the drag. The room
        // that is now first must get orderPosition 0 on the cloud after the save.
        java.util.Collections.swap(SmartApp.userData.getHomeListBean().get(0).getRoomList(), 0, 1);
        String first = SmartApp.userData.getHomeListBean().get(0).getRoomList().get(0).getRoomId();
        String firstName = SmartApp.userData.getHomeListBean().get(0).getRoomList().get(0).getName();
        app.tap(R.id.relativeLayout);
        app.idleFor(1000);
        // The check waits for moveRooms to appear among the cloud's requests, so the order has
        // been sent before the positions are read.
        app.waitFor(() -> AppRule.cloud().requests().toString().contains("moveRooms"));
        for (int i = 0; i < 4; i++) {
            JsonObject r = cloudRooms().get(i).getAsJsonObject();
            if (r.get("roomId").getAsString().equals(first)) assertEquals("0", r.get("orderPosition").getAsString());
        }
        // a pull on the home tab: its room tabs keep the saved order
        quiet();
        // Counting homeList requests before the pull and waiting for the count to grow shows that
        // the refresh reached the cloud. row(tabs, 0) then lays out the room tabs so the first
        // holder exists.
        int pulls = homeLists();
        app.main().homeScreenOnly.getHere().refreshLayout.autoRefresh();
        app.waitFor(() -> homeLists() > pulls);
        quiet();
        RecyclerView tabs = app.main().homeScreenOnly.getHere().recyclerView;
        row(tabs, 0);
        assertEquals(firstName, ((HomeScreen.RoomTabAdapter.Holder) tabs.findViewHolderForAdapterPosition(0)).getTab().textView.getText().toString());
        // room info of the selected room: rename, new id, delete
        home(R.id.settingLinTouch).performClick();
        app.shown(SelectRoomDialogScreen.class);
        app.click(R.id.textView2);
        app.idleFor(1000);
        app.top(RoomInfoScreen.class);
        // This is the room id before the edits, used to check that changing the id to R9 removes
        // the old one.
        String id = SelectRoomDialogScreen.Companion.getCurrentRoomId();
        app.click(R.id.addressInputLayout);
        enter("书房");
        app.waitFor(() -> cloudRooms().toString().contains("书房"));
        app.click(R.id.phoneInputLayout);
        enter("R9");
        app.waitFor(() -> cloudRooms().toString().contains("\"R9\"") && !cloudRooms().toString().contains(id));
        app.tap(R.id.remarkInputLayout);
        app.shown(RoomDelDialogScreen.class);
        app.tap(R.id.delect);
        app.idleFor(1000);
        // Deleting the renamed room leaves three of the four rooms, with R9 gone.
        app.waitFor(() -> cloudRooms().size() == 3 && !cloudRooms().toString().contains("\"R9\""));
    }

    private static int homeLists() {
        // Counts the cloud requests whose text starts with homeList and a space.
        return (int) AppRule.cloud().requests().stream().filter(r -> r.startsWith("homeList ")).count();
    }

    /** The grid of the first room, with two lamps (type 2001) in it. */
    private RecyclerView grid() {
        JsonObject h = cloudHome(0);
        // Creates two type-2001 lamps in the first room, starting from the device id LAMP01. The
        // refresh event reloads the app, and the wait ends once the shown page lists both lamps.
        AppRule.post("createManyDevice", token(), "homeId", h.get("homeId").getAsString(), "roomId",
                h.getAsJsonArray("roomList").get(0).getAsJsonObject().get("roomId").getAsString(), "type", "2001", "devId", "LAMP01", "num", "2");
        EventBus.getDefault().post(new DeviceListRefreshEvent());
        app.waitFor(() -> page() != null && page().getDevices().size() == 2);
        return page().getView().findViewById(R.id.dpRecyclerView);
    }

    private RoomChildFragment page() {
        for (Fragment f : app.main().homeScreenOnly.getChildFragmentManager().getFragments())
            if (f instanceof RoomChildFragment && f.isResumed()) return (RoomChildFragment) f;
        return null;
    }

    private String power(String devId) {
        return AppRule.cloud().device(devId).getAsJsonObject("dpList").get("power").getAsString();
    }

    @Test
    public void gridSwitchesByModeOpensAndDeletes() {
        user();
        RecyclerView grid = grid();
        String dev = page().getDevices().get(0).getDevId();
        assertTrue(app.texts().contains("亮度 100"));
        // With the communication parameter at 0, a power tap must reach the cloud as a 5104
        // message, and with 2 as a 5105 message. The first tap sets power to 0 and the second sets
        // it back to 1.
        SmartApp.appData.getParameter().put("communication", "0");
        row(grid, 0).findViewById(R.id.powerControlBtn).performClick();
        app.waitFor(() -> "0".equals(power(dev)) && AppRule.cloud().lastReceived(5104) != null);
        SmartApp.appData.getParameter().put("communication", "2");
        row(grid, 0).findViewById(R.id.powerControlBtn).performClick();
        app.waitFor(() -> "1".equals(power(dev)) && AppRule.cloud().lastReceived(5105) != null);
        // a tile opens its control screen
        row(grid, 0).findViewById(R.id.main).performClick();
        app.top(LightScreen.class);
        app.top().closeEx();
        app.idleFor(1000);
        // edit mode: long press, pick the second tile, delete
        row(grid, 1).findViewById(R.id.main).performLongClick();
        app.idle();
        assertTrue(RoomChildFragment.Companion.getEditMode());
        // The second tile is picked in edit mode, and its device id is kept to check later that
        // the device is gone from the cloud.
        row(grid, 1).findViewById(R.id.main).performClick();
        String gone = page().getDevices().get(1).getDevId();
        home(R.id.delMoveLin).performClick();
        app.waitFor(() -> AppRule.cloud().device(gone) == null);
        // The delete also ends edit mode, and the first lamp remains on the cloud.
        assertFalse(RoomChildFragment.Companion.getEditMode());
        assertTrue(AppRule.cloud().device(dev) != null);
        // the refreshes after the delete built the pages anew: only the shown page listens to the device
        app.quiet();
        assertEquals(1, SmartHomeManager.Companion.getInstanceOrNull().getDeviceDataListeners().get(dev).size());
    }
}
