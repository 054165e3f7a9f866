/*
 * Drives the people tab's account jobs through the app's own screens and taps, then checks both
 * sides: the app's `SmartApp.userData` or `appData` state and what the test cloud from `AppRule`
 * recorded (users, requests, codes, feedback, files). `AppRule.newUser` hands out fresh accounts
 * as `[username, password]`, so tests that need an account never share one. Tests that wait on the
 * cloud first wait for the request or state to appear, then sometimes idle a little longer so a
 * late reply could still change what is asserted.
 */
package com.ralvanix.smartruixin.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smartruixin.dialog.DelUserDialogScreen;
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen;
import com.ralvanix.smartruixin.dialog.ExitUserDialogScreen;
import com.ralvanix.smartruixin.dialog.ReStartAppDialogScreen;
import com.ralvanix.smartruixin.dialog.SelectCommunicationDialogScreen;
import com.ralvanix.smartruixin.dialog.UpdateAppDialogScreen;
import com.ralvanix.smartruixin.dialog.VersionDialogScreen;
import com.ralvanix.smartruixin.screen.MainScreen;
import com.ralvanix.smartruixin.screen.main.LinkageScreen;
import com.ralvanix.smartruixin.screen.login.ForgotPasswordScreen;
import com.ralvanix.smartruixin.screen.login.LoginScreen;
import com.ralvanix.smartruixin.screen.login.RegisteredScreen;
import com.ralvanix.smartruixin.screen.main.people.PeopleInfoScreen;
import com.ralvanix.smartruixin.screen.setting.AboutScreen;
import com.ralvanix.smartruixin.screen.setting.HelpScreen;
import com.ralvanix.smartruixin.screen.setting.SettingScreen;
import com.ralvanix.smartruixin.screen.setting.ShiYanShiYiScreen;
import com.ralvanix.smartruixin.screen.setting.YinShiScreen;
import com.ralvanix.smartruixin.screen.setting.YongHuXieYiScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

/** The people tab's account jobs, from MainScreen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new rule per test, so each test starts from its own app and cloud state.
     */
    @Rule public AppRule app = new AppRule();

    @Before
    public void start() {
        // Starts the app core before each test; tests that don't call `loggedIn` therefore begin
        // signed out on `MainScreen`.
        app.startCore();
    }

    /**
     * Reads a view's current text by id; it throws `ClassCastException` if the id is not a
     * `TextView`.
     */
    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Creates a fresh cloud account and logs it in through the app; callers use `u[0]` as the
     * username and `u[1]` as its password.
     */
    private String[] loggedIn() {
        String[] u = AppRule.newUser();
        app.login(u[0], u[1]);
        return u;
    }

    @Test
    public void loginStoresTokenAndShowsUser() {
        String[] u = loggedIn();
        assertNotNull(SmartApp.userData.getTokenBean().getToken());
        // Waiting for the cloud to report the user online means the socket session is up before
        // the people tab is read.
        app.waitFor(() -> AppRule.cloud().online(u[0]));
        app.tab(3);
        // A fresh account's nickname equals its username, so both labels show `u[0]`.
        assertEquals(u[0], text(R.id.userId));
        assertEquals(u[0], text(R.id.userNick));
    }

    @Test
    public void wrongPasswordIsRefused() {
        String[] u = AppRule.newUser();
        app.tab(3);
        app.click(R.id.peopleInfoTouch);
        app.top(LoginScreen.class);
        app.type(R.id.userEdit, u[0]);
        app.type(R.id.passwordEdit, "wrong");
        app.tap(R.id.loginBt);
        // The login request must reach the cloud first; the extra 500 ms lets its refusal be
        // handled before checking that the user is still signed out and `LoginScreen` stays on
        // top.
        app.waitFor(() -> AppRule.cloud().requests().stream().anyMatch(r -> r.startsWith("login")));
        app.idleFor(500);
        assertFalse(SmartApp.userData.getUserState());
        assertTrue(app.top() instanceof LoginScreen);
    }

    @Test
    public void registerWithCodeThenLogsIn() {
        // The phone number doubles as the username the cloud is expected to store.
        String phone = "13900000001";
        app.tab(3);
        app.click(R.id.peopleInfoTouch);
        app.tap(R.id.signTouch);
        app.top(RegisteredScreen.class);
        app.type(R.id.tvRemarks, phone);
        app.tap(R.id.tvDeviceReadingLl);
        // The verification code only exists once the cloud has issued it for this number, so the
        // test waits for it and then types it back.
        app.waitFor(() -> AppRule.cloud().lastCode(phone) != null);
        app.type(R.id.tvTimeline, AppRule.cloud().lastCode(phone));
        app.type(R.id.tvRemarkTwo, "secret1");
        app.type(R.id.tvLocation, "secret1");
        app.tap(R.id.llLocation);
        app.waitFor(() -> SmartApp.userData.getUserState() && app.top() instanceof MainScreen);
        assertTrue(AppRule.cloud().usernames().contains(phone));
    }

    @Test
    public void registeringATakenNameIsRefused() {
        String[] u = AppRule.newUser();
        app.tab(3);
        app.click(R.id.peopleInfoTouch);
        app.tap(R.id.signTouch);
        app.top(RegisteredScreen.class);
        app.type(R.id.tvRemarks, u[0]);
        // The code here is never requested from the cloud; the test checks only that the register
        // request was sent and refused.
        app.type(R.id.tvTimeline, "000000");
        app.type(R.id.tvRemarkTwo, "other");
        app.type(R.id.tvLocation, "other");
        app.tap(R.id.llLocation);
        app.waitFor(() -> AppRule.cloud().requests().stream().anyMatch(r -> r.startsWith("register")));
        app.idleFor(500);
        assertTrue(app.top() instanceof RegisteredScreen);
        // Exactly one entry for the name shows the refused registration created no duplicate
        // account.
        assertEquals(1, Collections.frequency(AppRule.cloud().usernames(), u[0]));
    }

    @Test
    public void forgotPasswordSetsNewPasswordAndLogsIn() {
        String[] u = AppRule.newUser();
        app.tab(3);
        app.click(R.id.peopleInfoTouch);
        app.tap(R.id.forgetTouch);
        app.top(ForgotPasswordScreen.class);
        app.type(R.id.numberStr, u[0]);
        app.tap(R.id.codeBt);
        // As with registration, the reset code is read back from the cloud once it is issued for
        // the username.
        app.waitFor(() -> AppRule.cloud().lastCode(u[0]) != null);
        app.type(R.id.codeStr, AppRule.cloud().lastCode(u[0]));
        app.type(R.id.passwordEdit, "newpass");
        app.type(R.id.passwordEdit2, "newpass");
        app.tap(R.id.registerBt);
        app.waitFor(() -> SmartApp.userData.getUserState() && app.top() instanceof MainScreen);
        // The app keeps the password it used, so the stored value proves the new one was accepted
        // and logged in with.
        assertEquals("newpass", SmartApp.userData.getUserPass());
    }

    /**
     * Two login/logout rounds check that the linkages tab always opens on the whole-house room
     * `FFF` and lists only whole-house linkages, even after a logout.
     */
    @Test
    public void logoutResetsToSignedOut() {
        // u's home: a room 书房, a linkage for the whole house and one in 书房
        String[] u = AppRule.newUser();
        // A direct login gives a token for setting up the home on the cloud before the app itself
        // signs in.
        String token = AppRule.post("login", null, "username", u[0], "password", u[1]).getAsJsonObject("d").get("token").getAsString();
        String hid = AppRule.cloud().homes(u[0]).get(0).get("homeId").getAsString();
        String study = AppRule.post("createRoom", token, "homeId", hid, "name", "书房").getAsJsonObject("d").get("roomId").getAsString();
        // The linkage with an empty room id is expected in the whole-house list; the one in the
        // study room must never appear there.
        AppRule.post("createLinkage", token, "homeId", hid, "roomId", "", "name", "House", "linkageType", "1000");
        AppRule.post("createLinkage", token, "homeId", hid, "roomId", study, "name", "Study", "linkageType", "1000");
        for (int i = 0; i < 2; i++) {   // the first login, then one after a logout: the linkages tab shows the whole house
            app.login(u[0], u[1]);
            LinkageScreen linkages = app.main().linkageScreenOnly;
            app.tab(2);
            app.waitFor(() -> linkages.getLinkageBeans().stream().anyMatch(l -> "House".equals(l.getName())));
            assertFalse(linkages.getLinkageBeans().stream().anyMatch(l -> "Study".equals(l.getName())));
            assertEquals("全屋", linkages.getHere().selectRoomTv.getText().toString());
            assertEquals("FFF", LinkageScreen.Companion.getCurrentRoom().getRoomId());
            app.tab(3);
            app.tap(R.id.zhuXiaoTouch);
            app.dialog(ExitUserDialogScreen.class);
            app.tap(R.id.downTouch);
            // Both the signed-out flag and the cleared token are awaited, so the next round's
            // login starts from a full logout.
            app.waitFor(() -> !SmartApp.userData.getUserState() && SmartApp.userData.getTokenBean() == null);
        }
        // Every `linkageList` request for this home must carry `roomId=FFF` followed by a comma or
        // closing brace; for example, `roomId=FFF,` matches while `roomId=FFF1` would not, so a
        // different room id fails the check.
        assertTrue(AppRule.cloud().requests().stream().filter(r -> r.startsWith("linkageList") && r.contains(hid))
                .allMatch(r -> r.matches(".*roomId=FFF[,}].*")));
        // The logout must also have told the cloud, as a `dropOut` request.
        app.waitFor(() -> AppRule.cloud().requests().stream().anyMatch(r -> r.startsWith("dropOut")));
        app.tab(3);
        // The signed-out nickname label shows the user is gone from the people tab.
        assertEquals("请登录", text(R.id.userNick));
    }

    @Test
    public void deleteAccountRemovesTheUser() {
        String[] u = loggedIn();
        app.tab(3);
        app.click(R.id.peopleInfoTouch);
        app.top(PeopleInfoScreen.class);
        app.tap(R.id.zhuXiaoTouch);
        app.dialog(DelUserDialogScreen.class);
        app.tap(R.id.downTouch);
        // First the cloud must forget the username, then the app must sign out and return to
        // `MainScreen`.
        app.waitFor(() -> !AppRule.cloud().usernames().contains(u[0]));
        app.waitFor(() -> !SmartApp.userData.getUserState() && app.top() instanceof MainScreen);
    }

    @Test
    public void nicknameIsEdited() {
        String[] u = loggedIn();
        app.tab(3);
        app.click(R.id.peopleInfoTouch);
        app.top(PeopleInfoScreen.class);
        app.click(R.id.userNickLin);
        app.dialog(DpEditTextDialogScreen.class);
        app.type(R.id.edit_input, "Alice");
        app.tap(R.id.diy_text);
        // The new nickname is checked on the cloud's user record and then on the people tab label.
        app.waitFor(() -> "Alice".equals(AppRule.cloud().user(u[0]).get("nickname").getAsString()));
        app.waitFor(() -> "Alice".equals(text(R.id.userNick)));
    }

    @Test
    public void avatarFromThePickerIsUploaded() throws Exception {
        String[] u = loggedIn();
        app.tab(3);
        app.click(R.id.peopleInfoTouch);
        app.top(PeopleInfoScreen.class);
        app.click(R.id.userImgLin);
        // `pickPicture` answers the image picker the tap opened; the upload counts as done once
        // the cloud user gains a `headerPath`.
        AppRule.pickPicture("head");
        app.idleFor(600);
        app.waitFor(() -> AppRule.cloud().user(u[0]).has("headerPath"));
    }

    @Test
    public void communicationModeIsSet() {
        app.tab(3);
        app.tap(R.id.settingTouch);
        app.top(SettingScreen.class);
        app.click(R.id.linearLayout3);
        app.dialog(SelectCommunicationDialogScreen.class);
        // The first option stores communication mode `"0"`, the value `DeviceTestBase` uses for
        // cloud mode, and the settings row shows its label.
        app.tap(R.id.firstLayout);
        assertEquals("0", SmartApp.appData.getParameter().get("communication"));
        assertEquals("联网数据通信", text(R.id.textView1));
    }

    @Test
    public void labDeveloperToggleAsksForRestart() {
        app.tab(3);
        app.tap(R.id.shiYanTouch);
        app.top(ShiYanShiYiScreen.class);
        app.click(R.id.developerTouch);
        // The toggle writes `developer="1"` at once and asks for a restart through a dialog.
        assertEquals("1", SmartApp.appData.getParameter().get("developer"));
        assertNotNull(app.dialog(ReStartAppDialogScreen.class));
    }

    @Test
    public void privacyAndAgreementPagesOpen() {
        app.tab(3);
        app.tap(R.id.yinShiTouch);
        // The privacy page is closed before opening About, whose `settingTouch` (same id,
        // different layout) leads to the user agreement.
        app.top(YinShiScreen.class).closeEx();
        app.tap(R.id.aboutTouch);
        app.top(AboutScreen.class);
        app.click(R.id.settingTouch);
        app.top(YongHuXieYiScreen.class);
    }

    @Test
    public void feedbackIsSentAndEmptyIsRefused() {
        String[] u = loggedIn();
        app.tab(3);
        app.tap(R.id.helpTouch);
        app.top(HelpScreen.class);
        app.type(R.id.call, "13800000000");
        app.tap(R.id.sendBt);
        // A send with a phone number but no content must record nothing, even after 500 ms.
        app.idleFor(500);
        assertTrue(AppRule.cloud().feedback().isEmpty());
        app.type(R.id.content, "the lamp blinks");
        app.tap(R.id.sendBt);
        app.waitFor(() -> AppRule.cloud().feedback().size() == 1);
        // Each feedback entry holds the username at index 0 and the content at index 2.
        assertEquals("the lamp blinks", AppRule.cloud().feedback().get(0)[2]);
        assertEquals(u[0], AppRule.cloud().feedback().get(0)[0]);
    }

    @Test
    public void aboutChecksVersionAndDownloadsUpdate() {
        app.tab(3);
        app.tap(R.id.aboutTouch);
        app.top(AboutScreen.class);
        // The current version label is shown; the first check, answered through
        // `VersionDialogScreen`, finds no update.
        assertEquals("Version 1.6.6 (0113)", text(R.id.titleTv));
        app.tap(R.id.relativeLayout11);
        assertNotNull(app.dialog(VersionDialogScreen.class));
        app.tap(R.id.localTouch);
        // Only after the cloud offers `1.6.7` with a downloadable file does the same check open
        // the update dialog.
        AppRule.cloud().setVersion(77, "1.6.7", "smart-1.6.7.apk", 0);
        AppRule.cloud().putFile("file/smart-1.6.7.apk", new byte[]{1, 2, 3});
        app.tap(R.id.rl_device);
        UpdateAppDialogScreen update = app.dialog(UpdateAppDialogScreen.class);
        assertEquals("存在新版本", text(R.id.titleTv));
        app.tap(R.id.localTouch);
        // Download state `2` is reached once the download finishes; the APK must then exist under
        // the app's external files directory with the offered name.
        app.waitFor(() -> update.getDownloadState() == 2);
        app.idle();
        assertEquals("下载完成，正在自动安装", update.getHere().msgTiText.getText().toString());
        assertTrue(new File(app.activity.getExternalFilesDir(null), "smart-1.6.7.apk").exists());
    }
}
