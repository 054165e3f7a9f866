/*
 * Shares a home between two accounts and checks the result on the cloud: owner `a` logs in,
 * renames the given home "AH" and opens its share dialog, then the test switches to user `b`. In
 * one test `b` gets the share by name, as the 11001 invite that `a`'s request made, replayed to
 * `b`'s socket; in the other `b` scans the code decoded from the share dialog's image. In both,
 * `b` ends up with a second home named AH. `login` logs out whoever is signed in before signing
 * the next user in, and `quiet` is called after each login and after every test so pending
 * refreshes don't spill into the next step.
 */
package com.ralvanix.smartruixin.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.core.SmartApp;
import com.ralvanix.smartruixin.dialog.SelectHomeDialogScreen;
import com.ralvanix.smartruixin.dialog.ShareAcceptSelectDialogScreen;
import com.ralvanix.smartruixin.dialog.ShareDialogScreen;
import com.ralvanix.smartruixin.dialog.ShareEditDialogScreen;
import com.ralvanix.smartruixin.screen.main.ScanQrScreen;
import com.ralvanix.smartruixin.screen.main.home.HomeInfoScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.model.event.DeviceListRefreshEvent;

/** Sharing a home between two users of the cloud stand-in, by name and by QR code, and the QR web login. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    @Rule public AppRule app = new AppRule();

    /**
     * The first call starts the app; later calls log the current user out and wait for the
     * signed-out state, so the next login does not mix with the old session.
     */
    private void login(String[] u) {
        if (app.activity == null) app.startCore();
        else {
            app.main().exitUser();
            app.waitFor(() -> !SmartApp.userData.getUserState());
        }
        app.login(u[0], u[1]);
        // the socket speaks for u once its token login (sent every 5 s) went through
        assertTrue(app.waitUntil(() -> AppRule.cloud().online(u[0])) || app.waitUntil(() -> AppRule.cloud().online(u[0]))
                || app.waitUntil(() -> AppRule.cloud().online(u[0])));
        quiet();
    }

    /** Logs in an owner, names the cloud home they were given "AH" and opens that home's share dialog. */
    private void openShare() {
        String[] a = AppRule.newUser();
        login(a);
        // The home is renamed directly on the cloud with the app's token; the event then makes the
        // app reload its home list until it holds exactly one home, named AH.
        AppRule.post("editHome", SmartApp.userData.getTokenBean().getToken(), "homeId", AppRule.cloud().homes(a[0]).get(0).get("homeId").getAsString(), "name", "AH");
        EventBus.getDefault().post(new DeviceListRefreshEvent());
        app.waitFor(() -> SmartApp.userData.getHomeListBean().size() == 1 && "AH".equals(SmartApp.userData.getHomeListBean().get(0).getName()));
        // The route is the home picker, then edit, then the home's info screen, then its share
        // button.
        app.main().homeScreenOnly.getView().findViewById(R.id.homeTouch).performClick();
        app.shown(SelectHomeDialogScreen.class);
        app.click(R.id.editLin);
        app.idleFor(1000);
        app.top(HomeInfoScreen.class);
        app.tap(R.id.shareTouch);
        app.shown(ShareDialogScreen.class);
    }

    /** The app's refreshes land before the test ends. */
    @After
    public void quiet() {
        app.quiet();
    }

    private void backToMain() {
        // Closes whatever screen is on top and gives the app a second to return to the main
        // screen.
        app.top().closeEx();
        app.idleFor(1000);
    }

    /** The name of the home u holds beside the one the cloud gave them. */
    private String homeOf(String[] u) {
        // Index 0 is the home the cloud gave at sign-up, as `openShare` also reads for the owner,
        // so index 1 is taken as the shared one.
        app.waitFor(() -> AppRule.cloud().homes(u[0]).size() == 2);
        return AppRule.cloud().homes(u[0]).get(1).get("name").getAsString();
    }

    @Test
    public void aHomeSharedByNameIsAcceptedByTheOtherUser() {
        String[] b = AppRule.newUser();
        openShare();
        app.tap(R.id.moTouch);
        app.idleFor(1000);
        app.shown(ShareEditDialogScreen.class);
        JsonObject before = AppRule.cloud().lastReceived(11001);
        // With the name field empty, the app shows an error and the last 11001 message stays the
        // same object, so nothing was sent.
        app.tap(R.id.localTouch);
        assertTrue(app.texts().contains("用户名不能为空"));
        assertSame(before, AppRule.cloud().lastReceived(11001));
        app.type(R.id.inputEdit, b[0]);
        app.tap(R.id.localTouch);
        app.idleFor(1000);
        app.waitFor(() -> AppRule.cloud().lastReceived(11001) != before);
        JsonObject invite = AppRule.cloud().lastReceived(11001);
        // The invite sent for `b` carries `c` = 100; the same message is later pushed to `b`'s
        // socket as if the cloud delivered it.
        assertEquals(100, invite.get("c").getAsInt());
        backToMain();
        login(b);
        AppRule.cloud().push(b[0], invite.toString());
        app.waitFor(() -> app.texts().contains("家庭分享接收同意"));
        // The floating tip opens the accept dialog, whose first option takes the share.
        app.click(R.id.btn_float_tip);
        app.shown(ShareAcceptSelectDialogScreen.class);
        app.tap(R.id.linearLayout1);
        app.idleFor(1000);
        assertEquals("AH", homeOf(b));
    }

    private static String decode(ImageView v) throws Exception {
        // The image must be a `BitmapDrawable`; its pixels are read row by row (stride `w`) into
        // the luminance source.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // `PURE_BARCODE` tells the reader the image holds only the code; a non-decodable image
        // makes `decode` throw.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    private ScanQrScreen scan() {
        // Opens the scanner from the home screen; the test then calls `onScanQRCodeSuccess` itself
        // instead of using the camera.
        app.main().homeScreenOnly.getView().findViewById(R.id.erTouch).performClick();
        ScanQrScreen s = app.top(ScanQrScreen.class);
        app.idleFor(1000);
        AppRule.pause();
        return s;
    }

    @Test
    public void scannedCodesTakeAShareAndLogTheWebIn() throws Exception {
        String[] b = AppRule.newUser();
        openShare();
        String code = decode((ImageView) app.find(R.id.shareImg));
        app.tap(R.id.localTouch);
        app.idleFor(1000);
        backToMain();
        login(b);
        // Scanning the code decoded from `a`'s share dialog gives `b` the home AH.
        scan().onScanQRCodeSuccess(code);
        assertEquals("AH", homeOf(b));
        app.idleFor(1000);
        // A six-digit code is handled as a web login; after confirming, the cloud maps that code
        // to `b`'s user id.
        scan().onScanQRCodeSuccess("482913");
        app.tap(R.id.backBgTouch);
        app.waitFor(() -> SmartApp.userData.getUserId().equals(AppRule.cloud().webLogins().get("482913")));
    }
}
