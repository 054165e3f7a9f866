package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept. bind still requires all six children, so a layout missing any of them
 * fails at bind time rather than later.
 */
public final class SceneManualHeaderLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The child views are accepted to match bind's lookups, then discarded.
     */
    public SceneManualHeaderLayoutBinding(LinearLayout rootView2, LinearLayout topLayout, TextView titleText, TextView subtitleText, LinearLayout bodyLayout, TextView bodyText, RoundAngleFrameLayout actionLayout) {
        this.rootView = rootView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SceneManualHeaderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SceneManualHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(2131427555, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and reports the first missing one by resource name.
     * actionLayout must be a RoundAngleFrameLayout and the root a LinearLayout, or the casts
     * throw.
     */
    public static SceneManualHeaderLayoutBinding bind(View rootView2) {
        int id = 2131231286;
        LinearLayout topLayout = (LinearLayout) rootView2.findViewById(2131231286);
        if (topLayout != null) {
            TextView titleText = (TextView) rootView2.findViewById(2131231287);
            if (titleText != null) {
                TextView subtitleText = (TextView) rootView2.findViewById(2131231504);
                if (subtitleText != null) {
                    LinearLayout bodyLayout = (LinearLayout) rootView2.findViewById(2131231564);
                    if (bodyLayout != null) {
                        TextView bodyText = (TextView) rootView2.findViewById(2131231565);
                        if (bodyText != null) {
                            RoundAngleFrameLayout actionLayout = (RoundAngleFrameLayout) rootView2.findViewById(2131231807);
                            if (actionLayout != null) {
                                return new SceneManualHeaderLayoutBinding((LinearLayout) rootView2, topLayout, titleText, subtitleText, bodyLayout, bodyText, actionLayout);
                            }
                            id = 2131231807;
                        } else {
                            id = 2131231565;
                        }
                    } else {
                        id = 2131231564;
                    }
                } else {
                    id = 2131231504;
                }
            } else {
                id = 2131231287;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
