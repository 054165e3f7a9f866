package com.ralvanix.smartruixin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Rect;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvanix.dpwork.base.BaseScreen;
import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smartruixin.core.SmartCore;
import com.ralvanix.smartruixin.core.SplashScreen;
import com.ralvanix.smartruixin.screen.MainScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.DeviceManager;
import app.data.HomeRepository;
import app.model.event.DeviceListRefreshEvent;
import app.smarthome.sdk.SmartHomeManager;
import frame.dp.work.annotation.Permission;
import net.elvilio.client.SocketManager;
import server.CloudServer;

/**
 * The app under Robolectric against the cloud stand-in, for the screen tests: one CloudServer for
 * the whole run, the SDK pointed at it, the launcher or SmartCore started, and small helpers to
 * click, type, wait and find the top screen. Use as {@code @Rule public AppRule app = new AppRule();}.
 */
public class AppRule extends ExternalResource {
    private static CloudServer server;
    private static int users;
    public Activity activity;
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The cloud stand-in of this run (started on first use). */
    public static synchronized CloudServer cloud() {
        if (server == null) {
            server = CloudServer.start();
            System.setProperty("smarthome.cloud", server.httpUrl() + " " + server.wsUrl());
        }
        return server;
    }

    @Override
    protected void before() {
        cloud();
        // The SDK's statics outlive a test (its init runs once per process): start it afresh on this
        // test's application, pointed at the stand-in, with a socket of its own so its token login runs.
        SocketManager.instance.disconnect();
        SocketManager.instance = new SocketManager();
        SmartHomeManager.Companion.setInstanceOrNull(null);
        SmartHomeManager.Companion.init(RuntimeEnvironment.getApplication(), 0);
    }

    /** Destroys what the test started, so its screens leave EventBus and the SDK. */
    @Override
    protected void after() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException | AssertionError e) {
                // already finished, or torn down by the test itself
            }
        }
    }

    /** The user accepts SmartCore's permissions and Bluetooth is on (SmartCore then hands the SDK its activity). */
    private static void grantAll() {
        Application app = RuntimeEnvironment.getApplication();
        String[] asked = SmartCore.class.getAnnotation(Permission.class).value();
        shadowOf(app).grantPermissions(asked);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Starts the launcher activity (SplashScreen). */
    public SplashScreen startSplash() {
        grantAll();
        ActivityController<SplashScreen> c = Robolectric.buildActivity(SplashScreen.class).setup();
        started.add(c);
        SplashScreen splash = c.get();
        activity = splash;
        idle();
        return splash;
    }

    /** Starts SmartCore and waits for MainScreen's tabs. */
    public SmartCore startCore() {
        return startCore(new Intent());
    }

    private SmartCore startCore(Intent intent) {
        grantAll();
        intent.setClass(RuntimeEnvironment.getApplication(), SmartCore.class);
        ActivityController<SmartCore> c = Robolectric.buildActivity(SmartCore.class, intent).setup();
        started.add(c);
        SmartCore core = c.get();
        activity = core;
        // MainScreen.only may still be an earlier test's: wait for this activity's.
        waitFor(() -> main() != null && main().getActivity() == core && main().homeScreenOnly.getView() != null);
        return core;
    }

    /** Starts the activity that {@code from} started last (SplashScreen opens SmartCore). */
    public Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        if (SmartCore.class.getName().equals(next.getComponent().getClassName())) return startCore(next);
        throw new AssertionError("unexpected activity " + next);
    }

    /** MainScreen once SmartCore has loaded it, else null. */
    public MainScreen main() {
        return MainScreen.only;
    }

    /** Runs what is due on the main looper. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on by ms, running what falls due (delays, animations). */
    public void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets ms of real time pass while idling (dialogs refuse to open within 300 ms of the last one). */
    public void sleep(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Idles until cond holds, up to 5 s of real time (network replies come from other threads). */
    public boolean waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** waitUntil, failing the test when cond never holds. */
    public void waitFor(BooleanSupplier cond) {
        assertTrue("condition not met within 5 s", waitUntil(cond));
    }

    /** The screen on top of the activity's stack (MainScreen, or a screen opened over it). */
    public BaseScreen<?> top() {
        BaseScreen<?> top = null;
        for (Fragment f : fragments()) {
            if (f instanceof BaseScreen && f.getParentFragment() == null && f.isAdded() && !f.isHidden()) top = (BaseScreen<?>) f;
        }
        return top;
    }

    /** Waits until the top screen is of class c and returns it. */
    public <T> T top(Class<T> c) {
        waitFor(() -> c.isInstance(top()));
        return c.cast(top());
    }

    /** The dialog of class c shown anywhere in the activity (null when none), waiting up to 5 s. */
    public <T extends DialogFragment> T dialog(Class<T> c) {
        waitUntil(() -> findDialog(c) != null);
        return findDialog(c);
    }

    private <T extends DialogFragment> T findDialog(Class<T> c) {
        List<Fragment> all = fragments();
        T found = null;
        for (Fragment f : all) if (c.isInstance(f) && f.isAdded() && f.getView() != null) found = c.cast(f);
        return found;
    }

    /** Every fragment of the activity, its screens' child fragments included (none for SplashScreen). */
    private List<Fragment> fragments() {
        List<Fragment> all = new ArrayList<>();
        if (activity instanceof FragmentActivity) collect(((FragmentActivity) activity).getSupportFragmentManager(), all);
        return all;
    }

    private static void collect(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            if (f.isAdded()) collect(f.getChildFragmentManager(), out);
        }
    }

    /** Waits up to 5 s for a shown view with this id and returns it. */
    public View awaitView(int id) {
        waitFor(() -> {
            try {
                return find(id) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        return find(id);
    }

    /** The shown view with this id: in an open dialog first, then in the activity's window. */
    public View find(int id) {
        List<Fragment> all = fragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            Fragment f = all.get(i);
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) {
                View v = shown(f.getView(), id);
                if (v != null) return v;
            }
        }
        View v = shown(activity.getWindow().getDecorView(), id);
        if (v == null) throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id) + " (top screen " + top() + ")");
        return v;
    }

    /** The last drawn (topmost, innermost) shown view with this id under root. */
    private static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View v = shown(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return root.getId() == id ? root : null;
    }

    /**
     * Screens and dialogs refuse to open or close within 300 ms (wall clock) of the last one, as a
     * user's taps are never that close: each click or tap waits that long after the previous one.
     */
    private long lastAction;

    private void spaced() {
        sleep(lastAction + 310 - System.currentTimeMillis());
        lastAction = System.currentTimeMillis();
    }

    /** performClick on the view (for setOnClickListener), then idle. */
    public void click(int id) {
        spaced();
        assertTrue(find(id).performClick());
        idle();
    }

    /** A finger down and up on the view (for setOnTouchListener buttons), then idle. */
    public void tap(int id) {
        spaced();
        View v = find(id);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** Replaces the text of the EditText with this id. */
    public void type(int id, String text) {
        ((EditText) find(id)).setText(text);
        idle();
    }

    /** Clicks MainScreen's tab bar: 0 home, 1 groups, 2 linkages, 3 people. */
    public void tab(int index) {
        int[] ids = {R.id.homeTouch, R.id.groupTouch, R.id.linkageTouch, R.id.mineTouch};
        spaced();
        main().getView().findViewById(R.id.bottomLin).findViewById(ids[index]).performClick();
        idle();
    }

    /** The texts shown in the activity's window and its dialogs, one per line. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        List<Fragment> all = fragments();
        for (Fragment f : all) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) texts(f.getView(), out);
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    /** Posts a form to the stand-in's endpoint {app}/op (token may be null) and returns its reply. */
    public static JsonObject post(String op, String token, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(cloud().httpUrl() + "smarthome/" + op).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new user on the stand-in: returns {phone number, password}. */
    public static synchronized String[] newUser() {
        String user = String.format("1380000%04d", ++users);
        post("verificationCode", null, "number", user);
        post("register", null, "username", user, "password", "pw123456", "appVersion", "test",
                "platform", "Android", "code", cloud().lastCode(user));
        return new String[]{user, "pw123456"};
    }

    /** Logs the user in through the people tab and the login screen, back on MainScreen once its refreshes have landed. */
    public void login(String user, String password) {
        tab(3);
        click(R.id.peopleInfoTouch);
        top(com.ralvanix.smartruixin.screen.login.LoginScreen.class);
        type(R.id.userEdit, user);
        type(R.id.passwordEdit, password);
        tap(R.id.loginBt);
        waitFor(() -> SmartApp.userData.getUserState() && top() instanceof MainScreen);
        quiet();
    }

    /** Starts SmartCore, logs u in and puts n devices of the type (ids devId, devId+1, ...) in the first room of u's first cloud home, shown by the app. */
    public JsonObject homeWithDevices(String[] u, String type, String devId, int n) {
        startCore();
        login(u[0], u[1]);
        String token = SmartApp.userData.getTokenBean().getToken();
        JsonObject home = cloud().homes(u[0]).get(0);
        String hid = home.get("homeId").getAsString();
        post("createManyDevice", token, "homeId", hid, "roomId", firstRoom(home), "type", type, "devId", devId, "num", String.valueOf(n));
        showHome(hid, n);
        return home;
    }

    public static String firstRoom(JsonObject home) {
        return home.getAsJsonArray("roomList").get(0).getAsJsonObject().get("roomId").getAsString();
    }

    /** Has the app reload its homes, then waits until it shows home hid with this many devices and groups in the selected room. */
    public void showHome(String hid, int devices) {
        EventBus.getDefault().post(new DeviceListRefreshEvent());
        waitFor(() -> hid.equals(HomeRepository.INSTANCE.getCurrentHome().getHomeId())
                && DeviceManager.INSTANCE.getSelectedRoomDevices().size() == devices);
    }

    /** Lets 350 ms of wall-clock time pass: the app refuses a dialog opened within 300 ms of the last. */
    public static void pause() {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The picture picker (opened by the app) hands back one picture, as its compressed file. */
    public static void pickPicture(String name) throws IOException {
        File picked = File.createTempFile(name, ".png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Waits for the shown dialog, then pauses so that the next one may open. */
    public <T extends DialogFragment> T shown(Class<T> c) {
        T d = dialog(c);
        assertTrue(d != null);
        pause();
        return d;
    }

    /** Waits until the app has sent nothing to the cloud for a while: its refreshes have landed. */
    public void quiet() {
        for (int n = -1; n != cloud().requests().size(); idle()) {
            n = cloud().requests().size();
            pause();
        }
    }
}
