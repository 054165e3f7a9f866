/*
 * Base fragment for the app's screens. On attach it registers with EventBus, takes the host
 * activity as DpInitCore, and reads class annotations and public presenter fields to set status
 * bar flags and create presenters. onCreateView then inflates a wrapper layout, builds the
 * subclass's view binding by reflection from its generic type argument, adds it to the wrapper and
 * calls initView. The open, openAndClose, openAndCloseTo and doubleOpen families share a 300 ms
 * throttle with close through lastOpenTime, and hand off to the fragment stack's start,
 * startWithPop and startWithPopTo. When afterHorAnim is set, opening a screen slides this one left
 * and gives the new screen a listener that slides it back when that screen pops.
 */
package com.ralvanix.dpwork.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ralvanix.dpwork.annotation.BindLayout;
import com.ralvanix.dpwork.annotation.BindPresenter;
import com.ralvanix.dpwork.annotation.ScreenStyle;
import com.ralvanix.dpwork.annotation.CustomStatusBar;
import com.ralvanix.dpwork.callback.PermissionCallback;
import com.ralvanix.dpwork.callback.UiTask;
import com.ralvanix.dpwork.core.DpInitCore;
import com.ralvanix.dpwork.databinding.BaseFragmentBinding;
import com.ralvanix.dpwork.dialog.DialogUtil;
import com.ralvanix.dpwork.event.MessageEvent;
import com.ralvanix.dpwork.lang.LocaleManager;
import com.ralvanix.dpwork.mvp.presenter.BasePresenter;
import com.ralvanix.dpwork.mvp.presenter.PresenterView;
import com.ralvanix.dpwork.param.DialogParam;
import com.ralvanix.dpwork.screen.Screen;
import app.ui.DensityUtil;
import app.ui.Logger;
import app.ui.TaskCallback;
import app.ui.TimeFormatter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment基类
 */
public abstract class BaseScreen<T extends androidx.viewbinding.ViewBinding> extends SwipeBackFragment implements Screen, PresenterView {
    public BasePresenter presenter;
    /**
     * Set to this in onAttach before bindPresenter runs, because bindPresenter passes it to
     * attachView.
     */
    public PresenterView baseView;
    /**
     * Number of showDia calls not yet matched by disDia. The dialog is created while this is 0 and
     * dismissed when it drops from 1.
     */
    public int dialogCount = 0;
    public boolean customStatusBar = false;
    public boolean blackFont = false;
    /**
     * Wrapper layout inflated in onCreateView. The subclass binding's root goes into its content
     * container, and its root is the view that setupCloseListener animates.
     */
    public BaseFragmentBinding binding;
    public Dialog dialog;
    /**
     * When true, the next screen opened through setupCloseListener slides this screen 80dp left,
     * and slides it back when that screen closes. The close listener clears the flag.
     */
    public boolean afterHorAnim = false;
    /**
     * Handler on the main looper, created in the constructor so that runUi can post from any
     * thread.
     */
    public Handler mainHandler;
    /**
     * Subclass binding built by bindDpLayout from the type argument T. It is null when that lookup
     * fails.
     */
    public T dpBinding;
    /**
     * Host activity, cast in onAttach. The orientation, resource, overlay and back-press helpers
     * read it, so they need onAttach to have run first.
     */
    public DpInitCore dpInitCore;
    /**
     * lastOpenTime starts at 0, which every throttle check treats as "nothing yet", so the first
     * open or close on a new instance is always allowed.
     */
    public BaseScreen ()
    {
        mainHandler = new Handler(Looper.getMainLooper());
        lastOpenTime = 0;
    }

    /**
     * Option set by the screen that opened this one. It is assigned on the new instance before the
     * instance is started, so it can be read from initView onwards.
     */
    public DialogParam launchOption;
    /**
     * Defaults to Vertical. Subclasses override it to pick the animator that
     * onCreateFragmentAnimator returns.
     */
    public ScreenAnim screenOpenAnim() {
        return ScreenAnim.Vertical;
    }
    @Deprecated
    public boolean screenVertical() {
        return true;
    }
    /**
     * Defaults to false. An override returning true makes onCreateView wrap the root with
     * attachToSwipeBack.
     */
    public boolean isSwipe(){
        return false;
    }


    /**
     * Set by the opening screen's setupCloseListener and run by pop before this screen leaves the
     * stack.
     */
    public CloseListener closeListener;

    /**
     * Time in ms of the last accepted open or close on this instance. A navigation call is refused
     * when 300 ms or less have passed since then. Example: after an accepted call at 10000, a call
     * at 10300 is refused, while one at 10301 goes ahead and stores 10301.
     */
    public long lastOpenTime;
    /**
     * Opens screen on top of the stack unless the call is throttled or the current top has the
     * same class name. That check stops a double tap from stacking two copies. The top fragment
     * must be a BaseScreen for the cast to succeed.
     */
    public void open(Screen screen){
        BaseScreen topFragment =  (BaseScreen)getTopFragment();
        Logger.logInfo("当前界面:"+topFragment.getClass().getName()+" 正打开的界面:"+screen.getClass().getName());
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
            return ;
        }
        // Only accepted opens stamp lastOpenTime, so a refused same-class open does not throttle
        // the next valid call.
        if(!topFragment.getClass().getName().equals(screen.getClass().getName()))
        {
            lastOpenTime = System.currentTimeMillis();
            // The listener is put on the new screen before start, so it is already in place when
            // that screen pops.
            setupCloseListener((BaseScreen) screen);
            start(screen);
            Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
        }
        else
        {
            Logger.logInfo("尝试打开新的界面相同，不同意打开 时间:"+ TimeFormatter.now());
        }

    }
    /**
     * Same rules as open(Screen), but launchOption is stored on the new screen before it starts.
     */
    public void open(Screen screen, DialogParam launchOption){
        BaseScreen topFragment =  (BaseScreen)getTopFragment();
        Logger.logInfo("当前界面:"+topFragment.getClass().getName()+" 正打开的界面:"+screen.getClass().getName());
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
            return ;
        }
        if(!topFragment.getClass().getName().equals(screen.getClass().getName())) {
            lastOpenTime = System.currentTimeMillis();
            BaseScreen baseScreen = (BaseScreen)screen;
            baseScreen.launchOption = launchOption;
            setupCloseListener(baseScreen);
            start(screen);
            Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
        }
        else
        {
            Logger.logInfo("尝试打开新的界面相同，不同意打开 时间:"+ TimeFormatter.now());
        }

    }
    /**
     * ui must be a BaseScreen subclass with an accessible no-arg constructor. Other classes are
     * ignored, and construction failures are only printed. The instance is built before the
     * throttle check, so a refused call still constructs one and drops it.
     */
    public void open(Class ui){
        try {

            if( BaseScreen.class.isAssignableFrom(ui))
            {
                BaseScreen topFragment =  (BaseScreen)getTopFragment();
                BaseScreen baseScreen = (BaseScreen) ui.newInstance();
                Logger.logInfo("当前界面:"+baseScreen.getClass().getName()+" 正打开的界面:"+ui.getName());
                if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
                {
                    Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
                    return ;
                }
                // The same-class rule compares the top fragment's class name with ui's name.
                if(!topFragment.getClass().getName().equals(ui.getName())) {
                    lastOpenTime = System.currentTimeMillis();
                    setupCloseListener(baseScreen);
                    start(baseScreen);
                    Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
                }
                else
                {
                    Logger.logInfo("尝试打开新的界面相同，不同意打开 时间:"+ TimeFormatter.now());
                }
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }
    /**
     * As open(Class), but launchOption is set on the new instance before the throttle and
     * same-class checks.
     */
    public void open(Class screen, DialogParam launchOption){
        try {
            if( BaseScreen.class.isAssignableFrom(screen))
            {
                BaseScreen topFragment =  (BaseScreen)getTopFragment();
                BaseScreen baseScreen = (BaseScreen) screen.newInstance();
                baseScreen.launchOption = launchOption;
                Logger.logInfo("当前界面:"+baseScreen.getClass().getName()+" 正打开的界面:"+screen.getName());
                if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
                {
                    Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
                    return ;
                }
                if(!topFragment.getClass().getName().equals(screen.getName())) {
                    lastOpenTime = System.currentTimeMillis();
                    setupCloseListener(baseScreen);
                    start(baseScreen);
                    Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
                }
                else
                {
                    Logger.logInfo("尝试打开新的界面相同，不同意打开 时间:"+ TimeFormatter.now());
                }

            }

        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces this screen with screen through startWithPop, with no same-class check. It passes
     * this screen's own launchOption on to the new screen.
     */
    public void openAndClose(Screen screen){
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
            return ;
        }
        else
        {
            lastOpenTime = System.currentTimeMillis();
        }
        BaseScreen baseScreen = (BaseScreen)screen;
        baseScreen.launchOption = launchOption;
        startWithPop(screen);
        Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
    }

    /**
     * As openAndClose(Screen), but the new screen receives the caller's launchOption.
     */
    public void openAndClose(Screen screen, DialogParam launchOption){
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
            return ;
        }
        else
        {
            lastOpenTime = System.currentTimeMillis();
        }
        BaseScreen baseScreen = (BaseScreen)screen;
        baseScreen.launchOption = launchOption;
        startWithPop(screen);
        Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
    }

    /**
     * Reflective replace. Classes that are not BaseScreen subclasses are ignored, construction
     * failures are printed, and the throttle is checked only after the instance has been built.
     */
    public void openAndClose(Class ui, DialogParam launchOption){
        try {

            if( BaseScreen.class.isAssignableFrom(ui))
            {
                BaseScreen baseScreen = (BaseScreen) ui.newInstance();
                baseScreen.launchOption = launchOption;
                Logger.logInfo("当前界面:"+baseScreen.getClass().getName()+" 正打开的界面:"+ui.getName());
                if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
                {
                    Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
                    return ;
                }
                else
                {
                    lastOpenTime = System.currentTimeMillis();
                }
                startWithPop(baseScreen);
                Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
            }

        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openAndClose(Class, DialogParam) without an option, so the new instance's
     * launchOption stays null.
     */
    public void openAndClose(Class ui){
        try {
            if( BaseScreen.class.isAssignableFrom(ui))
            {
                BaseScreen baseScreen = (BaseScreen) ui.newInstance();
                Logger.logInfo("当前界面:"+baseScreen.getClass().getName()+" 正打开的界面:"+ui.getName());
                if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
                {
                    Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
                    return ;
                }
                else
                {
                    lastOpenTime = System.currentTimeMillis();
                }
                startWithPop(baseScreen);
                Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens screen without the same-class check, so a second copy of the current screen can be
     * stacked. Only the throttle applies.
     */
    public void doubleOpen(Screen screen, DialogParam launchOption){
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
            return ;
        }
        else
        {
            lastOpenTime = System.currentTimeMillis();
        }
        BaseScreen baseScreen = (BaseScreen)screen;
        baseScreen.launchOption = launchOption;
        setupCloseListener(baseScreen);
        start(screen);
        Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());

    }

    /**
     * 语言国际化使用
     */
    public String lang(int resId){
        return getResources().getString(resId);
    }
    /**
     * As doubleOpen(Screen, DialogParam), except no option is assigned, so the instance keeps
     * whatever launchOption it already has.
     */
    public void doubleOpen(Screen screen){
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
            return ;
        }
        else
        {
            lastOpenTime = System.currentTimeMillis();
        }
        setupCloseListener((BaseScreen) screen);
        start(screen);
        Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());

    }

    /**
     * Reflective doubleOpen. There is no class-name comparison, so the new instance is pushed even
     * when the top screen has the same class.
     */
    public void doubleOpen(Class ui){
        try {
            if( BaseScreen.class.isAssignableFrom(ui))
            {

                BaseScreen baseScreen = (BaseScreen) ui.newInstance();
                Logger.logInfo("当前界面:"+baseScreen.getClass().getName()+" 正打开的界面:"+ui.getName());
                if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
                {
                    Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
                    return ;
                }
                else
                {
                    lastOpenTime = System.currentTimeMillis();
                }
                setupCloseListener(baseScreen);
                start(baseScreen);
                Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    public void doubleOpen(Class ui, DialogParam launchOption){
        try {
            if( BaseScreen.class.isAssignableFrom(ui))
            {
                BaseScreen baseScreen = (BaseScreen) ui.newInstance();
                baseScreen.launchOption = launchOption;
                Logger.logInfo("当前界面:"+baseScreen.getClass().getName()+" 正打开的界面:"+ui.getName());
                if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
                {
                    Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
                    return ;
                }
                else
                {
                    lastOpenTime = System.currentTimeMillis();
                }
                setupCloseListener(baseScreen);
                start(baseScreen);
                Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
            }

        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }


    /**
     * This fragment's child manager, so closeExt only finds screens nested inside this one.
     */
    public androidx.fragment.app.FragmentManager fragmentManager(){
        return getChildFragmentManager();
    }

    /**
     * Adds view to the activity's content frame rather than to this screen's layout. It is tagged
     * "floatView" so that removeAllFloatWindow can find it.
     */
    public void addFloatWindow(final View view){
        FrameLayout frameView = _mActivity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        view.setTag("floatView");
        frameView.addView(view);
    }

    /**
     * Removes one view added by addFloatWindow. ViewGroup.removeView ignores a view that is not a
     * child of the frame.
     */
    public void removeFloatWindow(final View view){
        FrameLayout frameView = _mActivity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        frameView.removeView(view);
    }

    /**
     * Removes every view in the content frame tagged "floatView" and returns how many were
     * removed.
     */
    public int removeAllFloatWindow(){
        FrameLayout frameView = _mActivity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        int count = 0;
        for(int i = 0;i < frameView.getChildCount();i++)
        {
            if(frameView.getChildAt(i).getTag() != null && frameView.getChildAt(i).getTag().equals("floatView"))
            {
                // i-- cancels the loop's i++, because removing a child shifts the next one into
                // slot i. Example: with [float, float, other], the first is removed, the second
                // moves to slot 0 and is removed on the next pass, other stays, and the result is
                // 2.
                frameView.removeViewAt(i--);
                count++;
            }
        }
        return count;
    }

    /**
     * Does nothing unless afterHorAnim is set. When it is set, this screen's root slides 80dp left
     * over 300 ms, starting 100 ms after the call. The new screen also gets a listener that slides
     * the root back to 0 when that screen pops.
     */
    public final void setupCloseListener(BaseScreen screen)
    {
        if(afterHorAnim)
        {
            screen.closeListener = new CloseListener() {
                @Override
                public void onClose() {
                    // The flag is checked again at close time so the slide back runs at most once
                    // per slide out. Clearing it means later opens don't animate unless the flag
                    // is set again.
                    if(afterHorAnim)
                    {
                        afterHorAnim = false;
                        com.github.florent37.viewanimator.AnimationBuilder translateAnim = com.github.florent37.viewanimator.ViewAnimator.animate(binding.getRoot());
                        // dpToPx scales by display density. For example, at density 3.0, -80dp
                        // becomes -240px.
                        translateAnim.translationX(DensityUtil.dpToPx(BaseScreen.this.getContext(),-80.0f),0.0f);
                        translateAnim.duration(300L);
                        translateAnim.start();
                    }
                }
            };
            // This runs 100 ms after the call, and the caller invokes start right after
            // setupCloseListener returns.
            TaskCallback.delay(100L, new TaskCallback.Task(){
                @Override
                public void run() {
                    com.github.florent37.viewanimator.AnimationBuilder translateAnim = com.github.florent37.viewanimator.ViewAnimator.animate(binding.getRoot());
                    translateAnim.translationX(0.0f,DensityUtil.dpToPx(BaseScreen.this.getContext(),-80.0f));
                    translateAnim.duration(300L);
                    translateAnim.start();
                }
            });

        }
    }

    /**
     * 切换语言后重启app主界面重置
     */
    public void restartApp(Context context) {
        // Starts the package's launch activity with FLAG_ACTIVITY_CLEAR_TOP. Without a package
        // manager it logs and returns, and without a launch intent it does nothing.
        PackageManager packageManager = context.getPackageManager();
        if (null == packageManager) {
            Logger.logError("null == packageManager");
            return;
        }
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (null != intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }



    /**
     * Pops the stack back to the screen of class to, and also pops that screen when including is
     * true, then starts screen. Only the throttle applies.
     */
    public void openAndCloseTo(Screen screen,Class<?> to,boolean including){
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
            return ;
        }
        else
        {
            lastOpenTime = System.currentTimeMillis();
        }
        startWithPopTo(screen, to, including);
        Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
    }

    /**
     * As the overload above, with launchOption stored on screen before the stack changes.
     */
    public void openAndCloseTo(Screen screen,Class<?> to,boolean including, DialogParam launchOption){
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
            return ;
        }
        else
        {
            lastOpenTime = System.currentTimeMillis();
        }
        BaseScreen baseScreen = (BaseScreen)screen;
        baseScreen.launchOption = launchOption;
        startWithPopTo(screen, to, including);
        Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
    }

    /**
     * ui is instantiated and cast without the isAssignableFrom check used by the other reflective
     * methods, so it must be a BaseScreen subclass. lastOpenTime is stamped before construction,
     * and construction failures are only printed.
     */
    public void openAndCloseTo(Class ui,Class<?> to,boolean including){
        try {
            if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
            {
                Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
                return ;
            }
            else
            {
                lastOpenTime = System.currentTimeMillis();
            }
            BaseScreen baseScreen = (BaseScreen) ui.newInstance();
            startWithPopTo(baseScreen, to, including);

            Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * As the overload above, with launchOption set on the instance before startWithPopTo.
     */
    public void openAndCloseTo(Class ui,Class<?> to,boolean including, DialogParam launchOption){
        try {
            if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
            {
                Logger.logInfo("时间过短不同意打开新界面 时间:"+ TimeFormatter.now());
                return ;
            }
            else
            {
                lastOpenTime = System.currentTimeMillis();
            }
            BaseScreen baseScreen = (BaseScreen) ui.newInstance();
            baseScreen.launchOption = launchOption;
            startWithPopTo(baseScreen, to, including);

            Logger.logInfo("尝试打开新的界面 时间:"+ TimeFormatter.now());
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }
    /**
     * Pops this screen under the same throttle as the open methods. Because they share
     * lastOpenTime, closing within 300 ms of an open made from this instance is refused.
     */
    public void close(){
        if (lastOpenTime != 0 && System.currentTimeMillis() - lastOpenTime <= 300)
        {
            Logger.logInfo("时间过短不同意关闭界面 时间:"+ TimeFormatter.now());
            return ;
        }
        else
        {
            lastOpenTime = System.currentTimeMillis();
        }
        pop();
        Logger.logInfo("尝试关闭界面 时间:"+ TimeFormatter.now());
    }

    @Override
    public void pop() {
        if(this.closeListener != null)
            this.closeListener.onClose();
        super.pop();
    }

    /**
     * Callback that setupCloseListener installs on a newly opened screen; that screen's pop fires
     * it.
     */
    public interface CloseListener{
        void onClose();
    }

    /**
     * 关闭当前界面
     */
    public void closeEx() {
        // Pops straight away, without the throttle that close applies.
        pop();
    }

    /**
     * Searches this screen's child fragments by identity and calls closeEx on the match. A screen
     * that is not among the children is left alone.
     */
    public void closeExt(BaseScreen screen){
        for(int i = 0;i < fragmentManager().getFragments().size();i++)
        {
            if(fragmentManager().getFragments().get(i) == screen)
            {
                BaseScreen fragment = (BaseScreen) fragmentManager().getFragments().get(i);
                fragment.closeEx();
            }
        }
    }

    public Activity getDpActivity(){return getDpActivityCore();}

    /**
     * Default back action pops this screen. Subclasses override it to change what back does.
     */
    public void onBack() {
        pop();
    }

    @Override
    public boolean onBackPressedSupport() {
        onBack();
        List<Fragment> fr = dpInitCore.getSupportFragmentManager().getFragments();
        Logger.logInfo("onBack:"+fr.get(fr.size() - 1).getClass().getName());
        if(fr.get(fr.size() - 1).getClass().getName().equals("com.bumptech.glide.manager.SupportRequestManagerFragment"))
        {
            if(fr.get(fr.size() - 2) == this)
            {
                return true;
            }
        }
        if(fr.get(fr.size() - 1) == this)
        {
            return true;
        }
        return super.onBackPressedSupport();
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Vertical gives the vertical animator, Horizontal the horizontal one, and No gives no
        // animation.
        if(screenOpenAnim() ==  ScreenAnim.Vertical)
        {
            return new DefaultVerticalAnimator();
        }
        else if(screenOpenAnim() ==  ScreenAnim.Horizontal)
        {
            return new DefaultHorizontalAnimator();
        }
        else
        {
            return new DefaultNoAnimator();
        }
    }

    public void showInput(View view){
        showSoftInput(view);
    }

    public void hideInput(){
        hideSoftInput();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment returns the root itself.
        binding = BaseFragmentBinding.inflateWithParent(inflater,container,false);
        dpBinding = bindDpLayout(inflater);
        // When bindDpLayout fails, the empty wrapper is returned and both initView and the status
        // bar setup are skipped.
        if(null == dpBinding)
        {
            Logger.logInfo(this.getClass().getName() + " T is null!!!");
            return binding.getRoot();
        }
        View dpBindingView = dpBinding.getRoot();
        // MATCH_PARENT in both directions makes the subclass layout fill the wrapper's content
        // area.
        binding.content.addView(dpBindingView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        View fakeStatusBarView = binding.windowBefore;

        // initView runs after the binding is attached, so subclasses can use dpBinding inside it.
        initView();
        // customStatusBar and blackFont were already set in onAttach, which runs before
        // onCreateView.
        if(!customStatusBar)
        {
            com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(blackFont,0.2f);
            immersionBar.init();
        }
        // The swipe-back wrapper is used only when isSwipe returns true.
        if(isSwipe()) {
            return attachToSwipeBack(binding.getRoot());
        }
        else
        {
            return binding.getRoot();
        }
    }
    /**
     * Hook called from onHiddenChanged when the screen becomes visible; it is empty by default.
     */
    public void showScreen(){
    }


    /**
     * Hook called from onHiddenChanged when the screen is hidden; it is empty by default.
     */
    public void hideScreen(){}

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideSoftInput();
    }

    /**
     * Order matters here. The host activity must be a DpInitCore or the cast throws. baseView is
     * set before bindPresenter because attachView receives it. The annotation reads finish before
     * onCreateView uses the flags they set.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // EventBus refuses to register a class with no @Subscribe method. onMessageEvent below
        // gives every subclass one. The registration is undone in onDetach.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        dpInitCore = (DpInitCore)_mActivity;
        asBaseView();
        baseView = this;
        bindPresenter(this);
        bindChild(this);
        bindStatus(this);
    }

    /**
     * Requests portrait or landscape on the host activity only when it differs from the current
     * request, so repeated calls change nothing.
     */
    public void setScreenVertical(boolean vertical) {
        if(vertical)
        {
            if(dpInitCore.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            {
                dpInitCore.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        else
        {
            if(dpInitCore.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            {
                dpInitCore.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }


    /**
     * Unchecked cast of this to whatever PresenterView type the caller expects. A wrong type fails
     * with ClassCastException where the result is assigned.
     */
    public <V extends PresenterView> V asBaseView() {
        return (V) this;
    }
    public int getLang() {
        return LocaleManager.getInstance().getLanguage();
    }
    /**
     * Stores language code num through LocaleManager, then calls restartApp with the host activity
     * as context.
     */
    public void setLang(Screen screen, int num) {
        LocaleManager.getInstance().setLanguage(num);
        restartApp(dpInitCore);
    }
    public void bindChild(Object object) {
        Class<?> clazz = object.getClass();

        for (Annotation annotation : clazz.getDeclaredAnnotations()) {
            if (annotation instanceof CustomStatusBar) {
                customStatusBar = true;
            }
        }
    }

    /**
     * Stores the flag and applies it at once, even when customStatusBar is set. The stored value
     * is reused when the screen is shown again.
     */
    public void setStatusBarBlackFont(boolean blackFont) {
        this.blackFont = blackFont;
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(blackFont,0.2f);
        immersionBar.init();
    }

    public void bindStatus(Object object) {
        Class<?> clazz = object.getClass();

        for (Annotation annotation : clazz.getDeclaredAnnotations()) {
            if (annotation instanceof ScreenStyle) {
                blackFont = ((ScreenStyle) annotation).blackFont();

            }
        }
    }


    @Deprecated
    public void bindLayout(Object object) {
        Class<?> clazz = object.getClass();

        for (Annotation annotation : clazz.getDeclaredAnnotations()) {
            if (annotation instanceof BindLayout) {

                int layoutResId = ((BindLayout) annotation).value();
            }
        }
    }
    /**
     * 绑定PresenterLayout对应的Presenter
     */
    public void bindPresenter(Object object) {
        // getFields returns only public fields, inherited ones included, so an annotated field
        // must be public. For each one, value() is instantiated with its no-arg constructor,
        // attached to baseView, and stored both in the field and in presenter. A failure is
        // printed and leaves that field unchanged.
        Class<?> clazz = object.getClass();
        for (Field field : clazz.getFields()) {
            BindPresenter presenter = field.getAnnotation(BindPresenter.class);
            if (presenter != null) {
                try {
                    field.setAccessible(true);
                    this.presenter = (BasePresenter) presenter.value().newInstance();
                    this.presenter.attachView(baseView);

                    field.set(this, this.presenter);
                } catch (IllegalAccessException | java.lang.InstantiationException | Fragment.InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public DpInitCore getDpActivityCore() {
        return dpInitCore;
    }

    /**
     * Always posts, even when called on the main thread, so the task runs on a later pass of the
     * loop rather than inline.
     */
    public void runUi(UiTask task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }


    @SuppressLint("AutoDispose")
    public void initPermissions(PermissionCallback callback, String... permissions) {

        f.i.a.f_2 request = f.i.a.f_2.e(this);
        request.c(permissions);
        request.d(new f.i.a.b() {
            @Override
            public void a(List<String> grantedList, boolean allGranted) {
                if(callback != null)
                {
                    callback.onGranted(grantedList,allGranted);
                }
            }
            @Override
            public void b(List<String> deniedList, boolean allGranted) {
                if(callback != null)
                {
                    callback.onDenied(deniedList,allGranted);
                }
            }
        });
    }

    /**
     * Reference-counted loading dialog: the first call creates it and nested calls only change its
     * title. Each showDia must be paired with one disDia. Example: show, show gives count 2; one
     * dis leaves it at 1 with the dialog still shown; a second dis dismisses it and the count
     * returns to 0.
     */
    public void showDia(String msg)
    {
        if(dialogCount == 0)
        {
            dialog = DialogUtil.createDialog(getActivity(), msg, null, false, "");
        }
        else
        {
            if(dialog != null)
            {
                dialog.setTitle(msg);
            }
        }
        dialogCount++;
    }
    /**
     * Dismisses the dialog only for the last outstanding showDia, then lowers the count.
     */
    public void disDia()
    {
        if(dialogCount ==  1)
        {
            dialog.dismiss();
        }
        dialogCount--;
    }

    /**
     * Called from onCreateView once the subclass binding is attached. It is not called when the
     * binding could not be built.
     */
    public abstract void initView();



    /**
     * EventBus:Receive subscription
     */

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * 在系统窗口上添加一个全屏视图
     */
    public void createToucher(View view){
        // The overlay type depends on API level: TYPE_APPLICATION_OVERLAY from Android O (API 26)
        // on, TYPE_PHONE before that.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        WindowManager manager = (WindowManager)dpInitCore.getSystemService("window");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = 1;
        // These flags stop the full-screen view from taking focus or touches, so input passes to
        // whatever lies beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The view is added to the window manager, not to this screen, so it stays until
        // removeToucher is called with the same view.
        manager.addView(view,params);
    }

    public void removeToucher(View view){
        ((WindowManager)dpInitCore.getSystemService("window")).removeView(view);
    }
    /**
     * Inflating with a null parent drops the layout root's LayoutParams until the view is added to
     * a parent.
     */
    public View createView(int id){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return inflater.inflate(id, null);
    }
    public Bitmap bit(int resId){
        // Resolved with the host activity's theme. requireNonNull throws when the id resolves to
        // nothing, and the cast only works for bitmap drawables, so vector or shape resources
        // fail.
        Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), resId, dpInitCore.getTheme());
        Objects.requireNonNull(drawable);
        return ((BitmapDrawable)drawable).getBitmap();
    }

    public int color(int colorId)
    {
        return androidx.core.content.ContextCompat.getColor(dpInitCore,colorId);
    }

    @Override
    public void onDetach() {
        // Undoes the EventBus registration made in onAttach.
        super.onDetach();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the screen is shown again, the status bar style is reapplied unless customStatusBar
        // is set, and then showScreen runs. When it is hidden, only hideScreen runs.
        if (!hidden) {
            if(!customStatusBar)
            {
                com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
                immersionBar.statusBarDarkFont(blackFont,0.2f);
                immersionBar.init();
            }
            showScreen();
        } else {
            hideScreen();
        }
    }

    /**
     * Reads the first type argument of the runtime class's direct superclass and invokes that
     * class's static inflate(LayoutInflater). Example: HomeScreen extends BaseScreen<HomeBinding>
     * gives HomeBinding.inflate(inflater). A class whose direct superclass is not parameterized
     * gets null, and any reflection failure is printed and also gives null.
     */
    public T bindDpLayout(LayoutInflater layoutInflater) {
        T t = null;
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<T> tClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                Method method = tClass.getMethod("inflate", LayoutInflater.class);
                t = (T) method.invoke(null, layoutInflater);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  t;
    }

    public enum ScreenAnim{
        Vertical,
        Horizontal,
        No,
    }
}
