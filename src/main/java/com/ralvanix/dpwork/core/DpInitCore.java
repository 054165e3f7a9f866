/*
 * Base activity that, in onCreate, reads class-level annotations on its subclass to choose
 * full-screen mode, the root fragment, permissions, orientation and debug mode. It then builds the
 * window and loads the root fragment into fl_container. After onAfterCreate it requests the
 * annotated permissions; if Bluetooth is among the granted ones, it asks to enable the adapter.
 * onActivityResult reports that outcome through onBluetoothEnabled and through one
 * onPermissionResult call per permission, all tied together by request code 1024. Empty hook
 * methods let subclasses react at each stage, and helper methods add or remove views in the
 * content frame or as a system overlay.
 */
package com.ralvanix.dpwork.core;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralvanix.dpwork.R;

import frame.dp.work.annotation.Bluetooth;
import frame.dp.work.annotation.Debug;
import frame.dp.work.annotation.FullScreen;
import frame.dp.work.annotation.Permission;
import frame.dp.work.annotation.Screen;
import frame.dp.work.annotation.UI;
import frame.dp.work.lang.LangUtil;
import frame.dp.work.util.ClassLoaderUtil;
import frame.dp.work.util.ClassResolver;
import frame.dp.work.util.ContextUtil;
import app.ui.Logger;
import com.ralvanix.dpwork.base.BaseScreen;
import frame.dp.work.util.WindowUtil;
import com.gyf.immersionbar.ImmersionBar;
import f.i.a.f_2;
import app.dove.core.Dove;

import java.lang.annotation.Annotation;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * app项目入口
 */
public class DpInitCore extends SupportActivity {


    public boolean fullScreen = false;
    public boolean vertical = true;
    public boolean debug = false;
    public String[] permissions;
    /**
     * Filled by bindUI and handed to loadRootFragment in onCreate.
     */
    public BaseScreen rootFragment;

    public void addFloatWindow(View v) {
        FrameLayout layout = this.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        // Untagged views get the floatView tag so removeAllFloatWindow can find them; a view that
        // already has another tag keeps it and can only be removed through removeFloatWindow.
        if (v.getTag() == null) {
            v.setTag("floatView");
        }
        layout.addView(v);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LangUtil.wrap(newBase));

    }

    public final void requestBluetoothEnable() {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba == null) Logger.logError("Bluetooth is not support!");
        if (ba != null && !ba.isEnabled()) {
            Intent it = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 1024 ties this to onActivityResult, which turns RESULT_OK or
            // RESULT_CANCELED into onBluetoothEnabled(true) or (false); an adapter that is already
            // on reports true at once.
            startActivityForResult(it, 1024);
        } else {
            onBluetoothEnabled(true);
        }
    }

    public void bindBluetooth(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Bluetooth) {
            }
        }
    }

    public void bindDebug(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Debug) {
                debug = true;
            }
        }
    }

    public void bindFullScreen(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof FullScreen) {
                fullScreen = true;
            }
        }
    }

    public void bindPermission(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Permission) {
                Permission permission = (Permission) annotation;
                permissions = permission.value();
            }
        }
    }

    public void bindScreen(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Screen) {
                Screen screen = (Screen) annotation;
                vertical = screen.vertical();
            }
        }
    }

    public void bindUI(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof UI) {
                UI ui = (UI) annotation;
                try {
                    // newInstance needs an accessible no-argument constructor; if it fails, the
                    // trace is printed and the fallback below runs.
                    rootFragment = (BaseScreen) ui.value().newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no @UI, or when creating it failed, the root fragment class is resolved from the
        // context instead.
        if (rootFragment != null) return;
        try {
            rootFragment = (BaseScreen) ClassResolver.resolve(
                    ClassLoaderUtil.load(getApplicationContext(),
                            ContextUtil.get(
                                    getBaseContext()))).newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前项目是否为调试模式
     */
    public boolean isDebug() {
        return debug;
    }

    public void createToucher(View view) {

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 类型
        // 设置window type
        WindowManager manager = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE));
        // From O onward the overlay type is used; older releases take the TYPE_PHONE branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // 设置图片格式，效果为背景透明
        params.format = PixelFormat.RGBA_8888;
        // 设置Window flag
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // 设置悬浮窗的位置和宽高
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The flags make the full-screen overlay neither focusable nor touchable, so input passes
        // to whatever lies below; the same view instance must later be passed to removeToucher to
        // take it down.
        manager.addView(view, params);
    }

    public void removeToucher(View view) {
        ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
    }

    public View createView(int layoutId) {
        // With a null parent, the root's XML layout params are not applied until the view is added
        // to a parent.
        return LayoutInflater.from(getBaseContext()).inflate(layoutId, null);
    }

    public final void requestPermissions() {
        // Requests the array gathered by bindPermission; the callback's a method forwards to
        // onPermissionsGranted and its b method forwards to onPermissionsDenied.
        f_2 request = f_2.f(this);
        request.c(permissions);
        request.d(new f.i.a.b() {
                    @Override
                    public void a(List<String> permissions, boolean isAll) {
                        // If BLUETOOTH is in the granted list, the enable request starts once,
                        // before onPermissionsGranted runs.
                        for (int i = 0; i < permissions.size(); i++) {
                            if (permissions.get(i).equals(Manifest.permission.BLUETOOTH)) {
                                requestBluetoothEnable();
                                break;
                            }
                        }
                        onPermissionsGranted(permissions, isAll);
                    }

                    @Override
                    public void b(List<String> permissions, boolean isAll) {
                        onPermissionsDenied(permissions, isAll);
                    }
                });
    }

    /**
     * Override this when all initialization in onCreate has finished!
     */
    public void onAfterCreate() {

    }

    public void onBluetoothEnabled(boolean success) {

    }

    public void onPermissionResult(String permission, boolean rationale) {

    }

    public void onPermissionsGranted(List<String> permissions, boolean isAll) {

    }

    public void onPermissionsDenied(List<String> permissions, boolean isAll) {

    }

    public boolean isBlackFont() {
        return false;
    }

    public boolean isVertical() {
        return vertical;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1024 is shared with the per-permission loop below; a result code other than OK or
        // CANCELED produces no onBluetoothEnabled call, but it still runs that loop.
        if (requestCode == 1024) {
            switch (resultCode) {
                case RESULT_OK:
                    onBluetoothEnabled(true);
                    break;
                case RESULT_CANCELED:
                    onBluetoothEnabled(false);
                    break;
                default:
                    break;
            }
        }
        if (requestCode == 1024 && permissions != null) {
            for (int j = 0; j < permissions.length; j++) {
                // Each permission is reported together with the boolean that f_2.b returns for it,
                // passed as the rationale argument.
                onPermissionResult(permissions[j], f_2.b(this, permissions[j]));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These bind calls fill fields that are read later in this method, so they must come
        // before the full-screen, orientation, debug, fragment and permission steps.
        bindFullScreen(this);
        bindUI(this);
        bindPermission(this);
        bindBluetooth(this);
        bindScreen(this);
        bindDebug(this);
        Dove.bind(this);
        LangUtil.apply(this);
        if (fullScreen) {
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // Hides the navigation bar, and the immersive flag keeps it hidden while the user
            // interacts with the screen.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            this.getWindow().setAttributes(params);
        }

        setContentView(R.layout.activity_core);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(isBlackFont(), 0.2f);
        statusBar.init();

        if (isVertical()) {
            // setRequestedOrientation is called only when the requested orientation differs from
            // the one already set.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        if (isDebug()) {
            WindowUtil.getInstance()
                    .attach(this)
                    .show();
        }

        // rootFragment is null here only if both the @UI path and the fallback failed.
        loadRootFragment(R.id.fl_container, rootFragment);
        onAfterCreate();

        // Permissions are requested only after the content is loaded and onAfterCreate has run.
        if (permissions != null) requestPermissions();

    }

    public int removeAllFloatWindow() {
        int c = 0;
        FrameLayout layout = this.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getTag() != null && layout.getChildAt(i).getTag().equals("floatView")) {
                layout.removeViewAt(i);
                // Stepping i back after a removal keeps the loop on the child that shifted into
                // slot i; for example, with floatView tags at positions 0 and 1, both are removed
                // and 2 is returned.
                i--;
                c++;
            }
        }
        return c;
    }

    public void removeFloatWindow(View v) {
        FrameLayout layout = this.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        layout.removeView(v);
    }
}
