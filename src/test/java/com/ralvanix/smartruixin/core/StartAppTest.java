package com.ralvanix.smartruixin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvanix.smartruixin.AppRule;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.screen.MainScreen;
import com.telvotor.bluetooth.BlueCo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the app from its launcher, with the cloud stand-in, into MainScreen;
 * every tab is shown in turn, the visible texts go to stdout and the home tab to
 * target/main-screen.png (the build folder); then a new user logs in and the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
    @Rule public AppRule app = new AppRule();

    /** The build's output folder (target/), found as the parent of the test classes. */
    private static File buildDir() {
        for (String entry : System.getProperty("surefire.test.class.path", "").split(File.pathSeparator)) {
            if (entry.endsWith("test-classes")) return new File(entry).getParentFile();
        }
        return new File("target");
    }

    @Test
    public void launcherToMainScreenTabs() throws Exception {
        SplashScreen splash = app.startSplash();
        // First run: the panel asks to accept the privacy policy before the start button works.
        assertEquals(View.VISIBLE, splash.here.isFirstLin.getVisibility());
        app.click(R.id.yinShiSelectTouch);
        app.tap(R.id.startLin);
        app.idleFor(2100);
        app.follow(splash);
        MainScreen main = app.main();
        // SmartCore asked for its permissions; with Bluetooth on the SDK got the activity.
        assertNotNull(BlueCo.get());
        // checkVersion ran against the stand-in: its latest version is stored.
        app.waitFor(() -> SmartApp.appData.getVersionLastBean() != null);
        Fragment[] tabs = {main.homeScreenOnly, main.groupScreenOnly, main.linkageScreenOnly, main.peopleScreenOnly};
        for (int i = 3; i >= 0; i--) {
            app.tab(i);
            for (int j = 0; j < 4; j++) assertEquals(i == j, !tabs[j].isHidden() && tabs[j].getView() != null);
        }
        System.out.println("---- MainScreen texts ----\n" + app.texts() + "--------------------------");
        View root = app.activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File(buildDir(), "main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screen: " + png.getAbsolutePath());
        assertFalse(app.texts().isEmpty());
        // A new user logs in and sees the home the cloud gave them; the next start from the launcher opens MainScreen with it.
        String[] u = AppRule.newUser();
        app.login(u[0], u[1]);
        app.tab(0);
        app.waitFor(() -> "我的家".equals(homeName()));
        // Meanwhile the user set a larger system font: the app started again shows its text larger too.
        RuntimeEnvironment.setFontScale(1.3f);
        RuntimeEnvironment.getApplication().onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        SplashScreen again = app.startSplash();
        app.idleFor(2100);
        app.follow(again);
        assertEquals("我的家", homeName());
        DisplayMetrics m = app.activity.getResources().getDisplayMetrics();
        assertEquals(1.3f, m.scaledDensity / m.density, 0.01f);
    }

    private String homeName() {
        return ((TextView) app.main().homeScreenOnly.getView().findViewById(R.id.homeTv)).getText().toString();
    }
}
