package com.ralvanix.smartruixin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class App1NativeProbe {
    @Test
    public void draw() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TextView t = new TextView(a);
        t.setText("Hello 首页");
        t.setTextSize(30);
        t.setBackgroundColor(Color.YELLOW);
        a.setContentView(t);
        android.view.View root = a.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, 1 << 30), android.view.View.MeasureSpec.makeMeasureSpec(800, 1 << 30));
        root.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        java.util.Set<Integer> colors = new java.util.HashSet<>();
        for (int y = 0; y < 800; y += 7) for (int x = 0; x < 480; x += 3) colors.add(b.getPixel(x, y));
        System.out.println("PROBE colors=" + colors.size());
        try (FileOutputStream o = new FileOutputStream("/tmp/app1-probe.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
}
