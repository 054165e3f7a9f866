/*
 * Rescales each activity's display metrics so that a fixed design width fills the screen width
 * while keeping the user's font scale. initAdapter records the phone's original density and scaled
 * density and listens for configuration changes. It also registers lifecycle callbacks that run
 * adaptDisplay on every activity create and start. adaptDisplay derives a density from screen
 * width over design width, keeps the first result in static fields, and writes it into the
 * activity's DisplayMetrics. initAdapter must run before any activity is adapted, because
 * adaptDisplay reads displayMetrics, designWidth and baseDensity.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class DensityAdapter {
    /**
     * Latest system scaled density; it starts as the phone's original value and is replaced by the
     * font listener in initAdapter.
     */
    public static float appScaledDensity;
    public static DisplayMetrics displayMetrics;
    /**
     * Density, scaled density and dpi from the first adaptDisplay call; an initDensity of zero
     * means none has been computed yet.
     */
    public static float initDensity,initScaledDensity,initDpi;
    /**
     * The phone's original density, captured once; zero means initAdapter has not run yet.
     */
    public static float baseDensity;
    public static float designWidth;
    public static float getAppScaledDensity(){
        return appScaledDensity;
    }
    public static float setAppScaledDensity(float scaledDensity){
        appScaledDensity = scaledDensity;
        return scaledDensity;
    }
    /**
     * Activities are adapted on start as well as on create, so one that returns to the foreground
     * picks up a font scale changed while it was hidden.
     */
    public static void registerLifecycle(Application app){
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adaptActivity(activity);
            }
            @Override
            public void onActivityStarted(Activity activity) {
                adaptActivity(activity);
            }
            @Override
            public void onActivityResumed(Activity activity) {}
            @Override
            public void onActivityPaused(Activity activity) {}
            @Override
            public void onActivityStopped(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }
    public static void adaptDisplay(Activity activity){
        float targetDensity = 0;
        try {
            // Example: a screen 1080 px wide with designWidth 360 gives density 3.0, so 360 layout
            // units span the screen; the dpi below becomes 160 × 3.0 = 480.
            targetDensity = (float) displayMetrics.widthPixels/(float) designWidth;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        float targetScaledDensity = targetDensity * (appScaledDensity / baseDensity);//这里必须是最新的appScaledDensity
        int targetDensityDpi = (int)(160 * targetDensity);
        DisplayMetrics appDisplayMetrics = activity.getResources().getDisplayMetrics();
        // The first computed density and dpi are kept. The scaled density is that density times
        // the latest font scale, so a font change shows in activities adapted after it.
        if(initDensity == 0){
            initDensity = targetDensity;
            initScaledDensity = targetScaledDensity;
            initDpi = targetDensityDpi;
        }
        appDisplayMetrics.density = initDensity;
        // The scaled density keeps the system's font ratio: an original density of 2.75 with
        // scaledDensity 3.025 gives a ratio of 1.1, so a density of 3.0 becomes 3.3.
        appDisplayMetrics.scaledDensity = initDensity * (appScaledDensity / baseDensity);
        appDisplayMetrics.densityDpi = (int) initDpi;
        Logger.logInfo("Screen: targetDensity:" + targetDensity);
        Logger.logInfo("Screen: scaledDensity:" + targetScaledDensity);
        Logger.logInfo("Screen: densityDpi:" + targetDensityDpi);
    }
    public static void adaptActivity(Activity activity){
        adaptDisplay(activity);
    }
    public static void initAdapter(Application app,float deWidth){
        displayMetrics = app.getResources().getDisplayMetrics();
        designWidth = deWidth;
        // The screen metrics, design width and lifecycle callbacks are set on each call; the base
        // values and the font listener are set only on the first call.
        registerLifecycle(app);
        if(baseDensity == 0){//如果baseDensity已初始化，说明已经设置了监听
            baseDensity = displayMetrics.density;//表示第一次进入，手机原始的density
            appScaledDensity = displayMetrics.scaledDensity;//表示第一次进入，手机原始的scaledDensity
            final Application application = app;
            app.registerComponentCallbacks(new ComponentCallbacks() {//监听字体大小改变
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Any configuration change that carries a positive font scale refreshes
                    // appScaledDensity from the application's current metrics, not only a
                    // font-size change.
                    if(newConfig != null && newConfig.fontScale > 0){//字体被更改时
                        setAppScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                        Logger.logInfo("Screen: appScaledDensity:" + getAppScaledDensity());
                    }
                }
                @Override
                public void onLowMemory() {}
            });
        }
    }
}
