package com.ralvanix.smartruixin.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen;
import com.ralvanix.smartruixin.dialog.SelectLinkageDialogScreen;
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen;
import com.ralvanix.smartruixin.screen.main.LinkageScreen;
import com.ralvanix.smartruixin.screen.main.linkage.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.data.LinkageRepository;

/** The linkages tab: a new user with one lamp in a new home, then what the user does on the tab. */
@RunWith(RobolectricTestRunner.class)
public class LinkageJobsTest {
    @Rule public AppRule app = new AppRule();
    String token, hid, rid, dev;

    void home() {
        String[] u = AppRule.newUser();
        dev = "L1" + u[0].substring(7);
        JsonObject h = app.homeWithDevices(u, "2001", dev, 1);
        token = SmartApp.userData.getTokenBean().getToken();
        hid = h.get("homeId").getAsString();
        rid = AppRule.firstRoom(h);
        app.tab(2);
    }

    /** A linkage on the cloud (whole house when roomId is ""), switching the lamp off, then the list refreshed. */
    String seed(String name, String type, String roomId) {
        String id = AppRule.post("createLinkage", token, "homeId", hid, "roomId", roomId, "name", name, "linkageType", type,
                "linkageList", "{\"list\":[{\"devId\":\"" + dev + "\",\"dpBeans\":[{\"name\":\"power\",\"value\":\"0\"}]}]}")
                .getAsJsonObject("d").get("linkageId").getAsString();
        app.quiet();         // a pull while the app's own refresh still runs or winds back is ignored
        app.idleFor(1000);
        ((SmartRefreshLayout) app.find(R.id.refreshLayout)).autoRefresh();
        app.idleFor(2000);
        app.waitFor(() -> roomId.isEmpty() ? listed(name) : LinkageRepository.INSTANCE.findLinkage(id, roomId) != null);
        return id;
    }

    /** The linkages tab lists a row with this name. */
    boolean listed(String name) {
        RecyclerView list = app.main().linkageScreenOnly.getHere().recyclerView;
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.dpText)).getText())) return true;
        return false;
    }

    String rowName(int i) {
        RecyclerView list = app.main().linkageScreenOnly.getHere().recyclerView;
        return ((TextView) list.getChildAt(i).findViewById(R.id.dpText)).getText().toString();
    }

    String power() {
        return AppRule.cloud().device(dev).getAsJsonObject("dpList").get("power").getAsString();
    }

    String order(String linkageId) {
        for (JsonObject l : AppRule.cloud().linkages(hid))
            if (linkageId.equals(l.get("linkageId").getAsString())) return l.get("orderPosition").getAsString();
        return null;
    }

    List<JsonObject> saved() {
        app.waitUntil(() -> !AppRule.cloud().linkages(hid).isEmpty());
        return AppRule.cloud().linkages(hid);
    }

    /** Clicks the view once it is shown, 300 ms (real time: DialogScreen's guard) after the last dialog change. */
    void click(int id) {
        AppRule.pause();
        app.awaitView(id);
        app.click(id);
    }

    void tap(int id) {
        AppRule.pause();
        app.tap(id);
    }

    /** Opens the create sheet and picks a type (its item id). */
    void create(int item) {
        tap(R.id.header_layout);
        app.dialog(SelectLinkageDialogScreen.class);
        tap(item);
        app.idleFor(1000);
    }

    /** Row i of the open editor's list (0 = its header). */
    View row(int i) {
        RecyclerView list = (RecyclerView) find(app.top().getView(), RecyclerView.class);
        list.scrollToPosition(i);
        app.idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static View find(View v, Class<?> c) {
        if (c.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    void press(int row, int id) {
        AppRule.pause();
        assertTrue(row(row).findViewById(id).performClick());
        app.idle();
    }

    /** In the open editor, on row i: the device (the lamp), then its attributes as offered. */
    void action(int i, int device, int attrs) {
        press(i, device);
        click(R.id.smartruixin_select_device_item_layout_relaRoot);
        app.idleFor(1000);
        press(i, attrs);
        click(R.id.button_linear_layout);
        app.idleFor(1000);
    }

    /** Long press on the listed linkage opens its editor (after the same start request as a tap). */
    <T> T edit(Class<T> editor) {
        app.find(R.id.itemLayout).performLongClick();
        return app.top(editor);
    }

    @Test
    public void manualLinkageIsCreated() {
        home();
        create(R.id.touch1Lin);
        app.top(LinkageManualCreateScreen.class);
        action(1, R.id.layout_device, R.id.layout_device_value);
        click(R.id.image_first);
        JsonObject l = saved().get(0);
        assertEquals("1000", l.get("linkageType").getAsString());
        assertTrue(l.toString(), l.get("linkageList").toString().contains(dev));
        assertEquals("", l.get("roomId").getAsString());   // made under the whole house ("FFF"): stored with no room
        String name = l.get("name").getAsString();
        assertEquals("FFF", LinkageScreen.Companion.getCurrentRoom().getRoomId());   // the list shows the whole house
        app.waitFor(() -> listed(name));                    // listed under the whole house after saving
        ((SmartRefreshLayout) app.find(R.id.refreshLayout)).autoRefresh();
        app.idleFor(2000);
        app.quiet();
        assertTrue(listed(name));                           // and after a pull
    }

    @Test
    public void eventLinkageIsCreated() {
        home();
        create(R.id.touch2Lin);
        app.top(LinkageEventCreateScreen.class);
        action(0, R.id.chu_fa_device_lin, R.id.action_attr_lin);
        action(1, R.id.single_device_lin, R.id.device_attr_lin);
        click(R.id.back_image);
        JsonObject l = saved().get(0);
        assertEquals("2000", l.get("linkageType").getAsString());
        assertTrue(l.get("linkageDpBeanEvent").getAsString().contains(dev));
        assertTrue(l.get("linkageList").toString().contains(dev));
    }

    @Test
    public void timerLinkageIsCreated() {
        home();
        create(R.id.touch3Lin);
        app.top(LinkageTimerCreateScreen.class);
        press(0, R.id.one_do_touch_layout);
        tap(R.id.relativeLayout2);                       // "每天"
        app.idleFor(1000);
        press(0, R.id.timer_touch_layout);
        app.dialog(TimerSelectDialogScreen.class).wheelView1.setCurrentItem(8);
        tap(R.id.downTouch);                            // 08:00
        app.idleFor(1000);
        action(1, R.id.device_touch_layout, R.id.dp_touch_layout);
        click(R.id.header_layout);                      // save
        JsonObject l = saved().get(0);
        assertEquals("3000", l.get("linkageType").getAsString());
        assertEquals("1", l.get("oneDo").getAsString());
        assertEquals("28800000", l.get("linkageStartTime").getAsString());
        assertTrue(l.get("linkageList").toString().contains(dev));
    }

    @Test
    public void newLinkageSavesTheRoomsLamps() {
        home();
        create(R.id.touchNewLin);
        app.top(LinkageNewCreateScreen.class);
        click(R.id.image_first);
        JsonObject l = saved().get(0);
        assertEquals("4000", l.get("linkageType").getAsString());
        assertTrue(l.get("linkageList").toString().contains("brightness"));
    }

    @Test
    public void superLinkageRunsAnotherLinkage() {
        home();
        String inner = seed("Inner", "1000", rid);
        create(R.id.touchSuperLin);
        app.top(LinkageSuperCreateScreen.class);
        click(R.id.select_room_lin);
        click(R.id.image_view_1);                       // the home's first room
        app.idleFor(1000);
        click(R.id.select_linkage_dp_lin);
        click(R.id.contentLayout);                      // the room's first linkage
        app.idleFor(1000);
        click(R.id.header_layout);                      // save
        app.waitFor(() -> AppRule.cloud().linkages(hid).size() == 2);
        JsonObject l = AppRule.cloud().linkages(hid).get(1);
        assertEquals("5000", l.get("linkageType").getAsString());
        assertTrue(l.get("linkageList").toString().contains(inner));
        app.waitFor(() -> listed(l.get("name").getAsString()));   // under the whole house, where it was made
        assertNotEquals("0", power());
        app.click(R.id.itemLayout);                     // a tap runs it, and so the inner one: the lamp goes off
        app.waitFor(() -> "0".equals(power()));
    }

    @Test
    public void roomsLinkageIsListedAndRunByATap() {
        home();
        seed("Off", "1000", rid);
        click(R.id.content_layout);                     // the room picker: whole house, then the room
        click(R.id.room_click);
        click(R.id.header_layout);
        app.waitFor(() -> listed("Off"));
        app.click(R.id.itemLayout);
        app.waitFor(() -> "0".equals(power()));
    }

    @Test
    public void pushedLinkageIsListedWithoutARefresh() {
        home();
        seed("Old", "1000", "");
        app.startCore();                                // the app started again by the logged-in user
        app.tab(2);
        app.waitFor(() -> listed("Old"));
        app.idleFor(1000);
        AppRule.post("createLinkage", token, "homeId", hid, "roomId", "", "name", "Pushed", "linkageType", "1000");
        app.waitFor(() -> listed("Pushed"));            // the cloud's 6102 reached the SDK's linkage listener
    }

    @Test
    public void dragSavesTheOrder() {
        home();
        String a = seed("A", "1000", ""), b = seed("B", "1000", "");
        RecyclerView list = (RecyclerView) app.find(R.id.recyclerView);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, first.getLeft() + 1, first.getTop() + 1, 0));
        ((ItemTouchHelper) list.getItemDecorationAt(0)).startDrag(list.getChildViewHolder(first));
        for (int i = 1; i <= 2; i++)    // the first move only takes the gesture over from the row
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, second.getRight() - 1, second.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, second.getRight() - 1, second.getTop() + 1, 0));
        app.idle();
        app.waitFor(() -> "0".equals(order(b)));   // saved 3 s after the drop
        assertEquals("1", order(a));
        app.waitFor(() -> LinkageRepository.INSTANCE.findLinkage(b, "") != null
                && "0".equals(LinkageRepository.INSTANCE.findLinkage(b, "").getOrderPosition()));   // the reply has landed
        app.idle();
        assertEquals("B", rowName(0));                  // and the rows stay in the dragged order
        assertEquals("A", rowName(1));
    }

    @Test
    public void longPressEditsTheLinkage() {
        home();
        seed("Old", "1000", "");
        edit(LinkageManualCreateScreen.class);
        press(0, R.id.layout_top);
        app.dialog(DpEditTextDialogScreen.class).editText.setText("New");
        tap(R.id.diy_text);
        app.idleFor(1000);
        click(R.id.image_first);
        app.waitFor(() -> "New".equals(AppRule.cloud().linkages(hid).get(0).get("name").getAsString()));
    }

    @Test
    public void deleteRemovesTheLinkage() {
        home();
        seed("Gone", "3000", "");
        edit(LinkageTimerCreateScreen.class);
        tap(R.id.create_card_frame);
        app.waitFor(() -> AppRule.cloud().linkages(hid).isEmpty());
    }

    @Test
    public void linkageWithoutActionIsRefused() {
        home();
        create(R.id.touch1Lin);
        click(R.id.image_first);
        app.idleFor(1000);
        assertTrue(app.top() instanceof LinkageManualCreateScreen);
        assertTrue(AppRule.cloud().linkages(hid).isEmpty());
    }
}
