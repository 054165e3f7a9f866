// Stand-in for ViewAnimator (com.github.florent37.viewanimator, not served): property animations of views, on android.animation.
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.view.View;

public class ViewAnimator {
    private final AnimatorSet set;

    ViewAnimator(AnimatorSet set) {
        this.set = set;
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    public void cancel() {
        set.cancel();
    }
}
