/*
 * Inflates a layout with a ConstraintLayout root and binds its views by ID into final fields. bind
 * checks thirteen IDs in a fixed nested order and keeps the ID under test in a local, so a missing
 * view is reported by its resource name in a NullPointerException. Only when every lookup succeeds
 * does it call the constructor. The constructor keeps most of the found views as fields, exposes
 * three of them under a second name, and keeps no field for four others.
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

import com.ralvanix.smartruixin.weight.ColorBgView;
import com.ralvanix.smartruixin.R;

public final class FanScreenLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backImageView;
    public final ColorBgView colorBackground;
    public final TextView nameTextView;
    public final RelativeLayout controlLayout;
    public final TextView valueTextView;
    public final TextView subtitleTextView;
    public final TextView statusTextView;
    public final LinearLayout listLayout;
    public final ImageView iconImageView;

    /**
     * deviceName is the same TextView as nameTextView, the one found under R.id.deviceName.
     */
    public final TextView deviceName;

    /**
     * positionName is the same TextView as statusTextView, found under R.id.positionName.
     */
    public final TextView positionName;

    /**
     * headerLayout is the same RelativeLayout as controlLayout, found under R.id.devicePowerTouch.
     */
    public final RelativeLayout headerLayout;

    /**
     * buttonLayout, speedTextView, iconLayout and titleLayout are accepted but not stored, so
     * after binding those views can be reached only by searching from getRoot.
     */
    public FanScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageView, @NonNull LinearLayout buttonLayout, @NonNull ColorBgView colorBackground, @NonNull TextView nameTextView, @NonNull RelativeLayout controlLayout, @NonNull TextView valueTextView, @NonNull TextView subtitleTextView, @NonNull TextView statusTextView, @NonNull LinearLayout listLayout, @NonNull TextView speedTextView, @NonNull ImageView iconImageView, @NonNull RelativeLayout iconLayout, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.colorBackground = colorBackground;
        this.nameTextView = nameTextView;
        this.controlLayout = controlLayout;
        this.valueTextView = valueTextView;
        this.subtitleTextView = subtitleTextView;
        this.statusTextView = statusTextView;
        this.listLayout = listLayout;
        this.iconImageView = iconImageView;
        this.deviceName = nameTextView;
        this.positionName = statusTextView;
        this.headerLayout = controlLayout;
    }

    /**
     * Returns the same ConstraintLayout object that bind cast and passed to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FanScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FanScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params. addView then attaches the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fan_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FanScreenLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If the first twelve views resolve but R.id.topStateLin
        // does not, id equals R.id.topStateLin when control reaches the throw.
        int id = R.id.backTouch;
        ImageView backImageView = (ImageView) rootView.findViewById(R.id.backTouch);
        if (backImageView != null) {
            id = R.id.bottomLin;
            LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(R.id.bottomLin);
            if (buttonLayout != null) {
                id = R.id.colorBgView;
                // ColorBgView is a project type, so this cast succeeds only if the layout declares
                // that class for this ID; a plain View here would throw ClassCastException.
                ColorBgView colorBackground = (ColorBgView) rootView.findViewById(R.id.colorBgView);
                if (colorBackground != null) {
                    id = R.id.deviceName;
                    TextView nameTextView = (TextView) rootView.findViewById(R.id.deviceName);
                    if (nameTextView != null) {
                        id = R.id.devicePowerTouch;
                        RelativeLayout controlLayout = (RelativeLayout) rootView.findViewById(R.id.devicePowerTouch);
                        if (controlLayout != null) {
                            id = R.id.dingShiOffTv;
                            TextView valueTextView = (TextView) rootView.findViewById(R.id.dingShiOffTv);
                            if (valueTextView != null) {
                                id = R.id.dingShiOnTv;
                                TextView subtitleTextView = (TextView) rootView.findViewById(R.id.dingShiOnTv);
                                if (subtitleTextView != null) {
                                    id = R.id.positionName;
                                    TextView statusTextView = (TextView) rootView.findViewById(R.id.positionName);
                                    if (statusTextView != null) {
                                        id = R.id.rightTouch;
                                        LinearLayout listLayout = (LinearLayout) rootView.findViewById(R.id.rightTouch);
                                        if (listLayout != null) {
                                            id = R.id.timeTv;
                                            TextView speedTextView = (TextView) rootView.findViewById(R.id.timeTv);
                                            if (speedTextView != null) {
                                                id = R.id.timerOnOffImg;
                                                ImageView iconImageView = (ImageView) rootView.findViewById(R.id.timerOnOffImg);
                                                if (iconImageView != null) {
                                                    id = R.id.timerTouch;
                                                    RelativeLayout iconLayout = (RelativeLayout) rootView.findViewById(R.id.timerTouch);
                                                    if (iconLayout != null) {
                                                        id = R.id.topStateLin;
                                                        LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.topStateLin);
                                                        if (titleLayout != null) {
                                                            // The root is cast to ConstraintLayout here, after
                                                            // all lookups, so a wrong root type fails only once
                                                            // every child has been found.
                                                            return new FanScreenLayoutBinding((ConstraintLayout) rootView, backImageView, buttonLayout, colorBackground, nameTextView, controlLayout, valueTextView, subtitleTextView, statusTextView, listLayout, speedTextView, iconImageView, iconLayout, titleLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built with getResourceName, which turns the integer ID into its
        // package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
