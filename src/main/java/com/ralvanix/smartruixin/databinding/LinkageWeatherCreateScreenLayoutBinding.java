/*
 * Builds a binding for linkage_weather_create_screen_layout, whose root is a ConstraintLayout.
 * inflate and inflateWithAttach both end in bind, which looks up seven child IDs in a fixed nested
 * order. bind either returns a binding holding the root and the backTouch view, or throws naming
 * the first ID it could not find. Callers get views only through the public fields, which are set
 * once in the constructor and never change.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class LinkageWeatherCreateScreenLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * Holds the ImageView found under ID backTouch, the second lookup in bind, not the view under
     * addTouch.
     */
    public final ImageView secondImageView;

    public LinkageWeatherCreateScreenLayoutBinding(ConstraintLayout root, ImageView ImageView, ImageView secondImageView, LinearLayout weatherLinkList, RelativeLayout weatherTodayLayout, TextView weatherTodayLowHightView, TextView weatherTodayTopView, RelativeLayout weatherToomorrowLayout) {
        this.root = root;
        this.secondImageView = secondImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LinkageWeatherCreateScreenLayoutBinding inflate(LayoutInflater inflater) {
        // Passing null as the parent means the root's layout_* attributes produce no
        // parent-specific layout params until the view is added somewhere.
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, or addView throws NullPointerException.
     * Inflation always runs with attach false, and the view is added by hand before binding.
     */
    public static LinkageWeatherCreateScreenLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_weather_create_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order addTouch, backTouch, topStateLin, userImgLin, userName,
     * userNick, userNickLin, each nested inside the previous null check. Each one also casts to a
     * fixed widget type, so a view of the wrong class throws ClassCastException rather than the
     * missing-view error.
     */
    public static LinkageWeatherCreateScreenLayoutBinding bind(View rootView) {
        int id = R.id.addTouch;
        ImageView ImageView = (ImageView) rootView.findViewById(R.id.addTouch);
        if (ImageView != null) {
            id = R.id.backTouch;
            ImageView secondImageView = (ImageView) rootView.findViewById(R.id.backTouch);
            if (secondImageView != null) {
                id = R.id.topStateLin;
                LinearLayout weatherLinkList = (LinearLayout) rootView.findViewById(R.id.topStateLin);
                if (weatherLinkList != null) {
                    id = R.id.userImgLin;
                    RelativeLayout weatherTodayLayout = (RelativeLayout) rootView.findViewById(R.id.userImgLin);
                    if (weatherTodayLayout != null) {
                        id = R.id.userName;
                        TextView weatherTodayLowHightView = (TextView) rootView.findViewById(R.id.userName);
                        if (weatherTodayLowHightView != null) {
                            id = R.id.userNick;
                            TextView weatherTodayTopView = (TextView) rootView.findViewById(R.id.userNick);
                            if (weatherTodayTopView != null) {
                                id = R.id.userNickLin;
                                RelativeLayout weatherToomorrowLayout = (RelativeLayout) rootView.findViewById(R.id.userNickLin);
                                if (weatherToomorrowLayout != null) {
                                    // Reached only when all seven lookups returned non-null. The
                                    // root is cast to ConstraintLayout at this point.
                                    return new LinkageWeatherCreateScreenLayoutBinding((ConstraintLayout) rootView, ImageView, secondImageView, weatherLinkList, weatherTodayLayout, weatherTodayLowHightView, weatherTodayTopView, weatherToomorrowLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failing lookup. For example, if userName is absent, id was set to
        // R.id.userName just before its findViewById returned null, and that is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
