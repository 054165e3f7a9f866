/*
 * A full-screen DialogFragment base that puts a subclass's ViewBinding content inside a shared
 * base layout, which holds a blur image, a content container and a cover view. A screen is built
 * with prepare(), optionally given a DialogParam, and shown with open() or openAfterClose().
 * onAttach reads class annotations for the sliding, no-animation and blur modes and fills
 * annotated public fields with presenters. onCreateView then builds the layout and registers the
 * screen with DialogManager, onStart sizes the window and installs key and dismiss handling, and
 * onViewCreated plays the entry animation. open(), close() and close(cb) share the static
 * DialogManager.lastActionTime, so such a call within 300 ms of the last one is ignored, while
 * closeEx() skips that check; showAnimView and hideAnimView share animShown and animHelper.
 */
package com.ralvanix.dpwork.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;
import com.ralvanix.dpwork.core.DpApplication;
import com.ralvanix.dpwork.databinding.BaseDialogFragmentBinding;

import com.ralvanix.dpwork.annotation.BindBlur;
import com.ralvanix.dpwork.annotation.BindLayout;
import com.ralvanix.dpwork.annotation.BindNullAnim;
import com.ralvanix.dpwork.annotation.BindPresenter;
import com.ralvanix.dpwork.annotation.BindSlidingAnim;
import com.ralvanix.dpwork.param.DialogParam;
import com.ralvanix.dpwork.event.MessageEvent;
import com.ralvanix.dpwork.callback.UiTask;
import com.ralvanix.dpwork.mvp.presenter.BasePresenter;
import com.ralvanix.dpwork.mvp.presenter.PresenterView;
import app.ui.BlurUtils;
import app.ui.TimeFormatter;
import app.ui.DensityUtil;
import app.ui.Logger;
import app.ui.WindowUtils;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 像Activity和Fragment一样，全屏打开/关闭的弹窗。
 * 1. 实例使用 prepare() 构造
 * 2. 退出界面使用 close() 关闭弹窗
 * 3. 使用前需要定义 <style name="NobackDialog"> 样式
 *
 * @param <T> 内容区域的ViewBinding
 */
public abstract class DialogScreen<T extends ViewBinding> extends DialogFragment implements DialogCloseListener, PresenterView {
    //动画遮罩视图...
    public View windowBefore;
    //内容视图开始...
    public LinearLayout contentView;
    //弹窗参数...
    public DialogParam dialogParam;
    //背景模糊视图...
    public ImageView backBlurBg;
    //基础布局绑定...
    public BaseDialogFragmentBinding binding;
    //内容区域...
    public T contentBinding;
    //宿主Activity...
    public Activity activity;
    //模糊背景动画状态，默认是不开启动画...
    public boolean blurEnabled = false;
    //滑动进入动画状态，默认是不开启动画...
    public boolean slidingEnabled = false;
    //空动画状态...
    public boolean nullAnimEnabled = false;
    //配置变化回调，用于重新调整弹窗大小...
    public ComponentCallbacks componentCallbacks;
    //界面全局Presenter View对象，用来接收Presenter异步回调...
    public PresenterView presenterView;
    //全局耗时数据操作对象...
    public BasePresenter presenter;
    //主线程Handler ..
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    //动画 ..
    public ViewAnimator animHelper = null;
    //动画状态 ..
    public boolean animShown = false;

    //================================================================================
    //
    // 动画。
    //
    //================================================================================
    ///直接隐藏遮罩视图
    private void hideWindowView() {
        // Only the visibility changes here; alpha and animShown are left as they are, so if
        // animShown was true, showAnimView() keeps returning early until hideAnimView() has run.
        windowBefore.setVisibility(View.GONE);
    }

    ///标记动画为隐藏状态
    private void markAnimHidden() {
        // Runs as the onStart of the cover fade in hideAnimView, so the flag drops as soon as the
        // fade begins and a second hideAnimView() call during the fade returns at once.
        animShown = false;
    }

    /*
     * 隐藏遮罩视图并回调
     */
    private void onHideAnimEnd(AnimationListener.Stop cb) {
        // Runs as the onStop of the cover fade, leaving the cover transparent and gone before
        // handing control to the caller's callback, which may be null.
        windowBefore.setAlpha(0f);
        windowBefore.setVisibility(View.GONE);
        if (cb != null) {
            cb.onStop();
        }
    }

    /*
     * 显示遮罩视图并标记为已显示
     */
    private void onShowNullAnimStart() {
        // Used as the onStart of the no-animation show path; the cover is made visible but kept
        // transparent, and animShown becomes true only when the animation actually starts, not
        // when showAnimView() is called.
        windowBefore.setAlpha(0f);
        windowBefore.setVisibility(View.VISIBLE);
        animShown = true;
    }

    //================================================================================
    //
    // 生命周期...
    //
    //================================================================================
    /*
     * 关闭对话框...
     */
    private void onDismissed(DialogInterface dialog) {
        // Every dismissal, whatever path triggered it, ends in the onDelListener() hook.
        onDelListener();
    }

    /*
     * 监听返回键...
     */
    private boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        // onBack() and onDelListener() run once per press, on the up event. Returning true keeps
        // the dialog from handling back itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBack();
                onDelListener();
            }
            return true;
        }
        // Any key other than back returns false, so the dialog's own key handling still applies to
        // it.
        return false;
    }

    /*
     * 通过泛型T的静态inflate方法创建内容布局
     */
    public T bindDpLayout(LayoutInflater inflater) {
        // The binding class comes from the type argument of the runtime class's direct generic
        // superclass: for class FooScreen extends DialogScreen<FooBinding>,
        // FooBinding.inflate(inflater) is called. If the runtime class has no parameterized
        // superclass, as with the raw anonymous fallback from prepare(), null is returned and
        // onCreateView shows only the base layout.
        Class<T> bindingCls = null;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            //这里可以得到当前这个子类 在泛型里面的值，即T ....
            bindingCls = (Class) p.getActualTypeArguments()[0];
            try {
                // A missing static inflate(LayoutInflater) or a failure inside it is printed and
                // falls through to the null return.
                Method method = bindingCls.getMethod("inflate", LayoutInflater.class);
                return (T) method.invoke(null, inflater);//第一个参数是调用的对象，因为方法是静态的所以这里传null
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike open(), there is no 300 ms check here, so the callback from openAfterClose() always shows the
     * screen. It still stamps lastActionTime, so any open or close in the next 300 ms is refused.
     */
    private void reopen(FragmentManager manager) {
        Logger.logInfo("尝试打开新的界面弹窗 时间:" + TimeFormatter.now());
        DialogManager.lastActionTime = System.currentTimeMillis();
        // Uses the same frameless NobackDialog style as open(), so both paths show an identically
        // styled window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NobackDialog);
        show(manager, DialogScreen.class.getName());
    }
    //================================================================================
    //
    // 流程控制...
    //
    //================================================================================

    /**
     * 设置界面...
     */
    public abstract void initView();

    /*
     * 接收EventBus事件...
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Hook with an empty default body, called once when the dialog is dismissed and again after
     * onBack() when the back key is released.
     */
    public void onDelListener() {

    }

    /**
     * 返回键。
     */
    public void onBack() {

    }

    /*
     * 通过反射构造弹窗实例，失败时返回一个空弹窗
     * @param cls
     * @return
     */
    public static DialogScreen prepare(Class cls) {
        // newInstance() needs an accessible no-argument constructor. If it cannot be used, a raw
        // anonymous screen is returned instead; that screen has no binding type, so it opens with
        // only the empty base layout and never registers with DialogManager.
        try {
            return (DialogScreen) cls.newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
            Logger.logError("打开窗口出现异常，转换打开无数据窗口");
            return new DialogScreen() {
                @Override
                public void initView() {

                }
            };
        }
    }

    /*
     * 通过反射构造弹窗实例并设置弹窗参数，失败时返回一个空弹窗
     * @param cls
     * @return
     */
    public static DialogScreen prepare(Class cls, DialogParam param) {
        try {
            // The parameter is set before show(), so it can be read from onAttach, onCreateView
            // and initView(). The fallback screen does not receive the parameter.
            DialogScreen t = (DialogScreen) cls.newInstance();
            t.dialogParam = param;
            return t;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
            Logger.logError("打开窗口出现异常，转换打开无数据窗口");
            return new DialogScreen() {
                @Override
                public void initView() {

                }
            };
        }
    }

    /*
     * 返回宿主Activity
     */
    public Activity getActivityContext() {
        return activity;
    }

    public FragmentManager fragmentManager() {
        // The child manager of this dialog; passing it to open() of another screen nests that
        // screen under this one.
        return getChildFragmentManager();
    }

    @Override
    public void onAttach(Context context) {
        // The host context is cast to Activity, so this screen can only be attached to an
        // Activity. presenterView must be set before bindPresenter() because each new presenter is
        // attached to it. The annotation flags are read here so that blurAnim() and slidingAnim()
        // are already valid in onCreateView, onStart and onViewCreated.
        super.onAttach(context);
        //注册EventBus事件...
        EventBus.getDefault().register(this);
        //保存宿主Activity...
        activity = (Activity) context;
        //绑定Presenter...
        presenterView = this;
        bindPresenter(this);
        //绑定滑动动画...
        bindSlidingAnim(this);
        //绑定无动画...
        bindNullAnim(this);
        //绑定模糊背景...
        bindBlur(this);
        //监听配置变化，重新调整弹窗大小
        registerConfigListener();
    }

    public void registerConfigListener() {
        //屏幕配置变化时，重新铺满弹窗窗口
        componentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // The listener lives on the application object, so it outlives this fragment until
                // onDestroy unregisters it. On a configuration change it sets the size back to -1
                // (MATCH_PARENT) in both directions and centres the window, replacing the TOP or
                // START gravity that onStart chose.
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }

            @Override
            public void onLowMemory() {

            }
        };
        ((Application) DpApplication.application).registerComponentCallbacks(componentCallbacks);
    }

    /**
     * 在主线程直接隐藏遮罩视图
     */
    public void animShowGone() {
        // Posted through runUi(), so it can be called from any thread; the view is hidden on a
        // later main-loop pass, and alpha and animShown stay unchanged.
        runUi(this::hideWindowView);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base layout is always returned. When the content binding cannot be built,
        // initView(), DialogManager.addScreen() and the blur step are all skipped, although
        // onDestroy still calls removeScreen().
        binding = BaseDialogFragmentBinding.inflate(inflater);
        //背景模糊View...
        backBlurBg = binding.backBlurBg;
        //内容视图开始...
        contentView = binding.contentView;
        //动画容器View...
        windowBefore = binding.windowBefore;
        contentBinding = bindDpLayout(inflater);
        if (contentBinding == null) {
            Logger.logInfo(getClass().getName() + " T is null!!!");
            return binding.getRoot();
        }
        contentView.addView(contentBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // initView() runs only after the content root is inside contentView, so subclasses can use
        // contentBinding here.
        initView();
        DialogManager.addScreen(this);
        Log.i("注册", "" + this);
        //做模糊背景处理 ..
        if (blurAnim()) {
            // When DialogManager.isSingle() is true, the host activity is blurred; otherwise the
            // window of DialogManager.lastScreen() is used as the source image.
            if (DialogManager.isSingle()) {
                //模糊Activity界面
                backBlurBg.setImageBitmap(BlurUtils.blurActivity(getActivityContext()));
            } else {
                //模糊已打开弹窗的窗口
                backBlurBg.setImageBitmap(BlurUtils.blurWindow(Objects.requireNonNull(Objects.requireNonNull(DialogManager.lastScreen().getDialog()).getWindow()), getActivityContext()));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Applies the sliding window animation style to every screen, whatever the value of
        // slidingEnabled.
        super.onActivityCreated(savedInstanceState);
        //上下移动动画
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = R.style.FragmentDialogSlidingAnimation;
    }

    /*
     * 设置窗口大小、位置和按键监听
     */
    @Override
    public void onStart() {
        // Runs on every start. In both orientations the window gets the size from
        // DensityUtil.getScreenSize(); portrait uses TOP gravity and landscape uses START plus
        // immersive mode, and the four portrait branches differ only in their log text. The
        // listeners and the cancelable flag are installed here because the dialog exists only
        // after super.onStart().
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes();
        int[] screenSize = DensityUtil.getScreenSize(Objects.requireNonNull(getContext()));
        int orientation = getResources().getConfiguration().orientation;
        //适配手机刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        //竖屏
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.gravity = Gravity.TOP;
            Objects.requireNonNull(getDialog().getWindow()).setAttributes(params);
            if (slidingAnim()) {
                if (isForceFsgNavBar()) {
                    Logger.logInfo("小米系统 - 高度：" + screenSize[1]);
                    getDialog().getWindow().setLayout(screenSize[0], screenSize[1]);
                } else {
                    Logger.logInfo("高度：" + screenSize[1]);
                    getDialog().getWindow().setLayout(screenSize[0], screenSize[1]);
                }
            } else {
                if (isForceFsgNavBar()) {
                    Logger.logInfo("小米系统 - 高度：" + screenSize[1]);
                    getDialog().getWindow().setLayout(screenSize[0], screenSize[1]);
                } else {
                    Logger.logInfo("高度存在导航栏：" + screenSize[1]);
                    getDialog().getWindow().setLayout(screenSize[0], screenSize[1]);
                }
            }
            //横屏..
        } else {
            params.gravity = Gravity.START;
            Objects.requireNonNull(getDialog().getWindow()).setAttributes(params);
            getDialog().getWindow().setLayout(screenSize[0], screenSize[1]);
            WindowUtils.setImmersive(getDialog().getWindow());
            WindowUtils.clearForceFullscreen(getDialog().getWindow());
        }
        // ColorDrawable(0) is fully transparent, so only the base layout's own views draw on
        // screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //关闭时回调...
        getDialog().setOnDismissListener(this::onDismissed);
        // With cancelable off, the back key and outside touches do not dismiss the dialog; back is
        // routed through onKeyBack(), and closing goes through close(), closeEx() or dismiss().
        getDialog().setCancelable(false);
        //默认监听返回键
        getDialog().setOnKeyListener(this::onKeyBack);
        //设置状态栏...
        setupWindowFlags();
    }

    ///判断当前设备，是否是强制做navgationBar高度修正。
    public final boolean isForceFsgNavBar() {
        // Reads a global system setting that defaults to 0, and treats any non-zero value as true.
        // Within this class, the result only selects which log message onStart writes.
        return Settings.Global.getInt(getActivityContext().getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen height is the starting translationY for the sliding entry. For example, with
        // a height of 2340 px the content starts 2340 px below its place and decelerates to 0 over
        // 300 ms while fading in; without sliding, it fades in and scales from 0.8 to 1.
        int[] screenSize = DensityUtil.getScreenSize(Objects.requireNonNull(getContext()));
        int realHeight = screenSize[1];

        if (blurAnim()) {
            AnimationBuilder animatorBuilder = ViewAnimator.animate(backBlurBg);
            animatorBuilder.alpha(0, 1);
            animatorBuilder.interpolator(new DecelerateInterpolator());
            animatorBuilder.duration(300);
            animatorBuilder.start();
        }
        if (slidingAnim()) {
            AnimationBuilder animatorBuilder = ViewAnimator.animate(contentView);
            animatorBuilder.alpha(0, 1f);
            animatorBuilder.translationY(realHeight, 0f);
            animatorBuilder.interpolator(new DecelerateInterpolator());
            animatorBuilder.duration(300);
            animatorBuilder.start();
        } else {
            AnimationBuilder animatorBuilder = ViewAnimator.animate(contentView);
            animatorBuilder.alpha(0, 1f);
            animatorBuilder.scale(0.8f, 1);
            animatorBuilder.interpolator(new DecelerateInterpolator());
            animatorBuilder.duration(300);
            animatorBuilder.start();
        }
    }

    /**
     * 打开界面，参数即为当前界面所在的manager，或者Activity的manager
     *
     * @param manager 界面传入的manager
     */
    public DialogScreen open(FragmentManager manager) {
        // This is the shared 300 ms throttle, where 0 means no action has been taken yet. For
        // example, if lastActionTime is 10000 and the time is now 10250, then 10000 >= 9950 and
        // the open is refused; at 10301 it goes ahead. The screen is returned either way so the
        // call can be chained, but a refused call shows nothing.
        if (DialogManager.lastActionTime != 0 && DialogManager.lastActionTime >= System.currentTimeMillis() - 300) {
            Logger.logInfo("时间过短不同意打开新界面 时间:" + TimeFormatter.now());
        } else {
            Logger.logInfo("尝试打开新的界面弹窗 时间:" + TimeFormatter.now());
            DialogManager.lastActionTime = System.currentTimeMillis();
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NobackDialog);
            show(manager, DialogScreen.class.getName());
        }
        return this;
    }

    /**
     * 先关闭传入的弹窗，关闭回调中再打开当前界面
     *
     * @param dialogCloseListener 带入一个监听
     * @param manager             管理者
     */
    public DialogScreen openAfterClose(DialogCloseListener dialogCloseListener, FragmentManager manager) {
        // reopen() runs from the close callback, so it skips the 300 ms check that the close has
        // just stamped. If the listener is a DialogScreen whose close(cb) is itself refused by the
        // throttle, the callback never runs and this screen is never shown.
        dialogCloseListener.close(() -> {
            reopen(manager);
        });
        return this;
    }

    /**
     * 关闭对话框
     */
    public void close() {
        // Same 300 ms window as open(); an accepted close stamps the time and passes no animation
        // callback to DialogManager.
        if (DialogManager.lastActionTime != 0 && DialogManager.lastActionTime >= System.currentTimeMillis() - 300) {
            Logger.logInfo("时间过短不同意关闭界面弹窗 时间:" + TimeFormatter.now());
        } else {
            Logger.logInfo("尝试关闭界面弹窗 时间:" + TimeFormatter.now());
            DialogManager.lastActionTime = System.currentTimeMillis();
            DialogManager.closeScreen(this, null);
        }
    }

    /**
     * 关闭对话框
     * 强行关闭，不用被时间阻止...
     */
    public void closeEx() {
        // Neither checks nor updates lastActionTime, so it cannot be refused and does not block a
        // following open() or close().
        DialogManager.closeScreen(this, null);
    }

    /**
     * 强行关闭，不用被时间阻止...
     *
     * @param cb 动画回调
     */
    public void closeEx(AnimationListener.Stop cb) {
        // Like closeEx(), but passes the callback on to DialogManager.closeScreen().
        DialogManager.closeScreen(this, cb);
    }

    /*
     * 淡出内容视图后关闭...
     */
    @Override
    @Deprecated
    public void dismiss() {
        // The fade is started, and super.dismiss() is then called straight away without waiting
        // for the fade to finish.
        AnimationBuilder animatorBuilder = ViewAnimator.animate(contentView);
        animatorBuilder.alpha(1, 0);
        animatorBuilder.duration(300);
        animatorBuilder.start();
        super.dismiss();
    }

    @Override
    public void onDetach() {
        // Pairs with the EventBus registration in onAttach, so events stop arriving once the
        // fragment leaves its host.
        super.onDetach();
        //注销EventBus事件...
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Removes the screen from DialogManager, drops the blurred bitmap reference, and
        // unregisters the configuration listener that was added to the application in onAttach.
        super.onDestroy();
        DialogManager.removeScreen(this);
        //清理模糊背景...
        if (blurAnim()) {
            if (backBlurBg != null) {
                backBlurBg.setImageBitmap(null);
            }
        }
        ((Application) DpApplication.application).unregisterComponentCallbacks(componentCallbacks);
    }

    /**
     * Public and overridable, so a subclass can switch blur on or off here instead of through the
     * annotation; onCreateView, hideAnimView and onDestroy all go through this method.
     */
    public boolean blurAnim() {
        return blurEnabled;
    }

    /**
     * 读取字符串资源
     *
     * @param resId
     * @return
     */
    public String lang(@StringRes int resId) {
        return getResources().getString(resId);
    }

    /**
     * 获取颜色
     *
     * @param context
     * @param color
     * @return
     */
    public int color(Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * 读取滑动动画注解
     */
    public void bindSlidingAnim(Object classz) {
        //获取类上直接声明的注解
        Annotation[] annotations = classz.getClass().getDeclaredAnnotations();
        // getDeclaredAnnotations() sees only annotations written on the runtime class itself, not
        // those on its superclasses. This method can set the flag to true but never back to false.
        for (Annotation annotation : annotations) {
            if (annotation instanceof BindSlidingAnim) {
                //遍历注解，找到对应注解
                if (annotation instanceof BindSlidingAnim) {
                    slidingEnabled = true;
                }
            }
        }
    }

    public void bindNullAnim(Object classz) {
        //获取类上直接声明的注解
        Annotation[] annotations = classz.getClass().getDeclaredAnnotations();
        // Sets nullAnimEnabled when the runtime class itself carries BindNullAnim; showAnimView
        // and hideAnimView then keep the cover view transparent instead of fading it.
        for (Annotation annotation : annotations) {
            if (annotation instanceof BindNullAnim) {
                //遍历注解，找到对应注解
                if (annotation instanceof BindNullAnim) {
                    nullAnimEnabled = true;
                }
            }
        }
    }

    public void bindBlur(Object classz) {
        //获取类上直接声明的注解
        Annotation[] annotations = classz.getClass().getDeclaredAnnotations();
        // Sets blurEnabled when the runtime class itself carries BindBlur, which turns on the
        // blurred background built in onCreateView and its fades.
        for (Annotation annotation : annotations) {
            if (annotation instanceof BindBlur) {
                //遍历注解，找到对应注解
                if (annotation instanceof BindBlur) {
                    blurEnabled = true;
                }
            }
        }
    }

    /**
     * 布局设置自动绑定
     * 此方法已经废弃，请继承使用DialogScreen<T extends ViewBinding>
     */
    @Deprecated
    public void bindLayout(Object classz) {
        //获取类上直接声明的注解
        Annotation[] annotations = classz.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            //遍历注解，找到对应注解
            if (annotation instanceof BindLayout) {
                int layoutid = ((BindLayout) annotation).value();
            }
        }
    }

    /**
     * 为带BindPresenter注解的字段创建Presenter
     *
     * @param classz
     */
    public void bindPresenter(Object classz) {
        // getFields() returns public fields, including inherited ones. Each field annotated with
        // BindPresenter gets a new instance of the class named in the annotation, attached to
        // presenterView; if several fields are annotated, the presenter field keeps the last one.
        // A failure is printed and leaves that field unset.
        Field[] fields = classz.getClass().getFields();
        //运行阶段获取所有注解
        for (Field field : fields) {
            //获取注解
            BindPresenter annotation = field.getAnnotation(BindPresenter.class);
            if (annotation != null) {
                // 使用无参数构造函数创建Presenter
                try {
                    field.setAccessible(true);
                    presenter = (BasePresenter) annotation.value().newInstance();
                    presenter.attachView(presenterView);
                    field.set(this, presenter);
                } catch (IllegalAccessException | Fragment.InstantiationException | java.lang.InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置全屏效果
     */
    public final void setupWindowFlags() {
        //状态栏透明，内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout-fullscreen and stable flags let the content draw under the status bar,
            // and the status bar is made transparent. Before Lollipop, the translucent status flag
            // is used instead.
            Window window = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow());
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow());
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 执行到主线程处理回调
     *
     * @param f
     */
    public void runUi(UiTask f) {
        // Always posts, even when called on the main thread, so the task runs on a later loop pass
        // and never inline.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                f.run();
            }
        });
    }

    /*
     * 显示遮罩动画...
     */
    public void showAnimView() {
        //阻止重复调用...
        if (animShown) {
            // Returns at once while the cover is marked as shown, so repeated calls do not restart
            // the animation.
            return;
        }
        // Any running cover animation, such as a hide still in progress, is cancelled first so
        // that two animations never drive windowBefore at the same time.
        if (animHelper != null) {
            //停止
            animHelper.cancel();
            //销毁
            animHelper = null;
        }
        if (windowBefore.getAlpha() == 1) {
            windowBefore.setAlpha(0f);
        }

        // In no-animation mode the target alpha is 0, so the cover becomes visible but stays
        // transparent; otherwise it fades from 0 to 1 over 300 ms. In both cases onStart first
        // sets the alpha to 0 and marks the cover as shown.
        if (nullAnimEnabled) {
            //动画过程中...
            AnimationBuilder animatorBuilder = ViewAnimator.animate(windowBefore);
            animatorBuilder.alpha(0f);
            animatorBuilder.duration(300);
            animatorBuilder.interpolator(new DecelerateInterpolator());
            animatorBuilder.onStart(() -> onShowNullAnimStart());
            animHelper = animatorBuilder.start();
        } else {
            //动画过程中...
            AnimationBuilder animatorBuilder = ViewAnimator.animate(windowBefore);
            animatorBuilder.alpha(1f);
            animatorBuilder.duration(300);
            animatorBuilder.interpolator(new DecelerateInterpolator());
            animatorBuilder.onStart(() -> onShowAnimStart());
            animHelper = animatorBuilder.start();
        }
    }

    /*
     * 显示遮罩视图并标记为已显示
     */
    private void onShowAnimStart() {
        windowBefore.setAlpha(0f);
        windowBefore.setVisibility(View.VISIBLE);
        animShown = true;
    }

    /*
     * 隐藏动画...
     */
    public void hideAnimView(AnimationListener.Stop cb) {
        // When the cover is not marked as shown, this returns before any animation, so the
        // callback cb is not called.
        if (!animShown) {
            return;
        }
        if (animHelper != null) {
            //停止
            animHelper.cancel();
            //销毁
            animHelper = null;
        }
        // The cover is forced to opaque so the fade-out below is visible; in no-animation mode it
        // is set straight back to transparent, so no fade is seen.
        if (windowBefore.getAlpha() == 0) {
            windowBefore.setAlpha(1f);
        }
        if (nullAnimEnabled) {
            windowBefore.setAlpha(0f);
        }
        int[] screenSize = DensityUtil.getScreenSize(Objects.requireNonNull(getContext()));
        int realHeight = screenSize[1];
        //>：判断界面是否有模糊弹窗
        if (blurAnim()) {
            AnimationBuilder animatorBuilder = ViewAnimator.animate(backBlurBg);
            animatorBuilder.alpha(1, 0);
            animatorBuilder.interpolator(new DecelerateInterpolator());
            animatorBuilder.duration(200);
            animatorBuilder.start();
        }
        // The sliding exit takes 400 ms down to the screen height, while the cover fade that calls
        // cb takes 200 ms. The callback therefore runs while the content is still moving; without
        // sliding, the fade and the scale to 0.8 end together with the cover.
        if (slidingAnim()) {
            AnimationBuilder animatorBuilder = ViewAnimator.animate(contentView);
            animatorBuilder.alpha(1f, 0);
            animatorBuilder.translationY(0f, realHeight);
            animatorBuilder.interpolator(new DecelerateInterpolator());
            animatorBuilder.duration(400);
            animatorBuilder.start();
        } else {
            AnimationBuilder animatorBuilder = ViewAnimator.animate(contentView);
            animatorBuilder.alpha(1f, 0);
            animatorBuilder.scale(1f, 0.8f);
            animatorBuilder.interpolator(new DecelerateInterpolator());
            animatorBuilder.duration(200);
            animatorBuilder.start();
        }
        //动画过程中...
        AnimationBuilder animatorBuilder = ViewAnimator.animate(windowBefore);
        animatorBuilder.alpha(0);
        animatorBuilder.duration(200);
        animatorBuilder.interpolator(new DecelerateInterpolator());
        animatorBuilder.onStart(() -> markAnimHidden());
        animatorBuilder.onStop(() -> onHideAnimEnd(cb));
        animHelper = animatorBuilder.start();
    }

    @Override
    public void close(AnimationListener.Stop cb) {
        // Implements DialogCloseListener with the same 300 ms throttle as close(); when the call
        // is refused, cb is never called.
        if (DialogManager.lastActionTime != 0 && DialogManager.lastActionTime >= System.currentTimeMillis() - 300) {
            Logger.logInfo("时间过短不同意关闭界面弹窗 时间:" + TimeFormatter.now());
        } else {
            Logger.logInfo("尝试关闭界面弹窗 时间:" + TimeFormatter.now());
            DialogManager.lastActionTime = System.currentTimeMillis();
            DialogManager.closeScreen(this, cb);
        }
    }

    /*
     * 返回遮罩视图的可见状态...
     */
    public int isAnimShow() {
        // Returns the View visibility constant of the cover (VISIBLE, INVISIBLE or GONE), not a
        // boolean.
        return windowBefore.getVisibility();
    }

    /**
     * 是否使用滑动进入模式
     *
     * @return
     */
    public boolean slidingAnim() {
        // Public and overridable, like blurAnim(); onStart, onViewCreated and hideAnimView all
        // read the sliding mode through this method.
        return slidingEnabled;
    }
}
