package com.ralvanix.dpwork.dialog;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import com.github.florent37.viewanimator.AnimationListener;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The open DialogScreens, oldest first, and the close of one.
 */
public class DialogManager {
    /**
     * When the last open or close of a dialog was let through; 0 before the first.
     */
    public static long lastActionTime = 0;
    private static final List<DialogScreen> screens = new ArrayList<>();

    public static void init() {
        screens.clear();
        lastActionTime = 0;
    }

    public static void addScreen(DialogScreen screen) {
        screens.remove(screen);
        screens.add(screen);
    }

    public static void removeScreen(DialogScreen screen) {
        screens.remove(screen);
    }

    /**
     * True when at most one dialog is open.
     */
    public static boolean isSingle() {
        return screens.size() <= 1;
    }

    /**
     * The dialog opened before the newest one, the one it covers; null if there is none.
     */
    public static DialogScreen lastScreen() {
        return screens.size() > 1 ? screens.get(screens.size() - 2) : null;
    }

    /**
     * Plays the dialog's exit (sliding down with BindSlidingAnim, else fading and shrinking; none
     * with BindNullAnim), dismisses it, then runs cb when not null.
     */
    public static void closeScreen(DialogScreen screen, AnimationListener.Stop cb) {
        View content = screen.contentView;
        if (content == null || screen.nullAnimEnabled) {
            dismiss(screen, cb);
            return;
        }
        if (screen.blurAnim() && screen.backBlurBg != null) {
            screen.backBlurBg.animate().alpha(0f).setDuration(200);
        }
        ViewPropertyAnimator anim = content.animate().alpha(0f).setInterpolator(new DecelerateInterpolator());
        if (screen.slidingAnim()) {
            anim.translationY(DensityUtil.getScreenSize(content.getContext())[1]).setDuration(400);
        } else {
            anim.scaleX(0.8f).scaleY(0.8f).setDuration(200);
        }
        anim.withEndAction(() -> dismiss(screen, cb));
    }

    private static void dismiss(DialogScreen screen, AnimationListener.Stop cb) {
        screen.dismissAllowingStateLoss();
        if (cb != null) {
            cb.onStop();
        }
    }
}
