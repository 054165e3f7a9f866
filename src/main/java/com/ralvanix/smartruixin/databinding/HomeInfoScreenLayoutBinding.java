/*
 * Wraps the views of the home_info_screen_layout resource in one object whose final fields point
 * straight at the inflated children, so callers reach them without lookups of their own. Either
 * inflate call turns the layout into views and hands the root to bind. bind finds each required
 * child by id, stops at the first one absent and throws, and otherwise passes them all to the
 * constructor. The constructor stores several views twice, once under a layout-style name and once
 * under a name matching its id, so title and homeNick are the same TextView. The object holds only
 * view references.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.ralvanix.smartruixin.R;

public final class HomeInfoScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.backTouch, the first id bind checks.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Bound from R.id.homeImg.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final LinearLayout infoContainer;

    /**
     * Bound from R.id.shareTouch and also exposed as shareTouch.
     */
    @NonNull
    public final RoundAngleFrameLayout cardFrame;

    /**
     * Bound from R.id.userImgLin.
     */
    @NonNull
    public final RelativeLayout leftPanel;

    /**
     * Bound from R.id.userNickLin.
     */
    @NonNull
    public final RelativeLayout rightPanel;

    /**
     * Bound from R.id.zhuXiaoTouch, the last id bind checks.
     */
    @NonNull
    public final LinearLayout bottomBar;
    /**
     * Each field from here on repeats a view held above: homeNick is title, homeTv is subtitle,
     * numTv is summary, positionTv is valueText, shareIdTv is unitText, shareLin is infoContainer
     * and shareTouch is cardFrame.
     */
    @NonNull
    public final TextView homeNick;
    @NonNull
    public final TextView homeTv;
    @NonNull
    public final TextView numTv;
    @NonNull
    public final TextView positionTv;
    @NonNull
    public final TextView shareIdTv;
    @NonNull
    public final LinearLayout shareLin;
    @NonNull
    public final RoundAngleFrameLayout shareTouch;

    /**
     * Arguments follow bind's lookup order, so extraPanel sits tenth, between cardFrame and
     * leftPanel; several neighbours share a type, so a swapped argument would still compile.
     */
    public HomeInfoScreenLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
            @NonNull ImageView avatar, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull TextView summary, @NonNull TextView valueText, @NonNull TextView unitText,
            @NonNull LinearLayout infoContainer, @NonNull RoundAngleFrameLayout cardFrame,
            @NonNull LinearLayout extraPanel, @NonNull RelativeLayout leftPanel,
            @NonNull RelativeLayout rightPanel, @NonNull LinearLayout bottomBar) {
        this.root = root;
        this.icon = icon;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.valueText = valueText;
        this.unitText = unitText;
        this.infoContainer = infoContainer;
        this.cardFrame = cardFrame;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomBar = bottomBar;
        // The aliases copy references and create no views, so homeNick == title holds and text set
        // through either name shows on the same widget.
        this.homeNick = title;
        this.homeTv = subtitle;
        this.numTv = summary;
        this.positionTv = valueText;
        this.shareIdTv = unitText;
        this.shareLin = infoContainer;
        this.shareTouch = cardFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from the inflated root, the same instance on
        // every call.
        return root;
    }

    @NonNull
    public static HomeInfoScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeInfoScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's own root rather than the parent;
        // attaching is done by hand below, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.home_info_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static HomeInfoScreenLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break leaves this block with id still holding the failed id, skipping the return
        // and reaching the throw. Lookups go in alphabetical id order, so if both numTv and
        // userImgLin were absent only numTv would be reported.
        missingId: {
            id = R.id.backTouch;
            // If the id exists but names a view of another class, this cast throws
            // ClassCastException instead of the message below.
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.homeImg;
            ImageView avatar = (ImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.homeNick;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.homeTv;
            TextView subtitle = (TextView) rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.numTv;
            TextView summary = (TextView) rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.positionTv;
            TextView value = (TextView) rootView.findViewById(id);
            if (value == null) {
                break missingId;
            }

            id = R.id.shareIdTv;
            TextView unit = (TextView) rootView.findViewById(id);
            if (unit == null) {
                break missingId;
            }

            id = R.id.shareLin;
            LinearLayout infoContainer = (LinearLayout) rootView.findViewById(id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.shareTouch;
            RoundAngleFrameLayout cardFrame = (RoundAngleFrameLayout) rootView.findViewById(id);
            if (cardFrame == null) {
                break missingId;
            }

            id = R.id.topStateLin;
            LinearLayout extraPanel = (LinearLayout) rootView.findViewById(id);
            if (extraPanel == null) {
                break missingId;
            }

            id = R.id.userImgLin;
            RelativeLayout leftPanel = (RelativeLayout) rootView.findViewById(id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.userNickLin;
            RelativeLayout rightPanel = (RelativeLayout) rootView.findViewById(id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.zhuXiaoTouch;
            LinearLayout bottomBar = (LinearLayout) rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; this cast runs only after all thirteen
            // lookups succeed.
            return new HomeInfoScreenLayoutBinding((ConstraintLayout) rootView, icon, avatar,
                    title, subtitle, summary, value, unit, infoContainer, cardFrame, extraPanel,
                    leftPanel, rightPanel, bottomBar);
        }
        // getResourceName gives the package:type/entry form, such as one ending in id/homeNick,
        // which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
