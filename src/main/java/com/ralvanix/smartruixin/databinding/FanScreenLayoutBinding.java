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

/**
 * Binding for a layout rooted at a ConstraintLayout. bind supplies every constructor argument from
 * one root.
 */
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

    public final TextView deviceName;

    public final TextView positionName;

    public final RelativeLayout headerLayout;

    /**
     * Argument order must match the call in bind. Several arguments share a type (TextView,
     * LinearLayout, RelativeLayout), so a swap still compiles but wires the wrong view.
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
        // Inflated detached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131427408, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirteen required lookups in the order written. The first null ends the chain, later IDs are
     * never looked up, and the exception names that ID.
     */
    @NonNull
    public static FanScreenLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the exception reports the failing one.
        int id = 2131230836;
        ImageView backImageView = (ImageView) rootView.findViewById(2131230836);
        if (backImageView != null) {
            id = 2131230857;
            LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(2131230857);
            if (buttonLayout != null) {
                id = 2131230917;
                // A view with this ID of any class other than ColorBgView throws
                // ClassCastException on the cast.
                ColorBgView colorBackground = (ColorBgView) rootView.findViewById(2131230917);
                if (colorBackground != null) {
                    id = 2131230987;
                    TextView nameTextView = (TextView) rootView.findViewById(2131230987);
                    if (nameTextView != null) {
                        id = 2131230995;
                        RelativeLayout controlLayout = (RelativeLayout) rootView.findViewById(2131230995);
                        if (controlLayout != null) {
                            id = 2131231005;
                            TextView valueTextView = (TextView) rootView.findViewById(2131231005);
                            if (valueTextView != null) {
                                id = 2131231006;
                                TextView subtitleTextView = (TextView) rootView.findViewById(2131231006);
                                if (subtitleTextView != null) {
                                    id = 2131231439;
                                    TextView statusTextView = (TextView) rootView.findViewById(2131231439);
                                    if (statusTextView != null) {
                                        id = 2131231476;
                                        LinearLayout listLayout = (LinearLayout) rootView.findViewById(2131231476);
                                        if (listLayout != null) {
                                            id = 2131231666;
                                            TextView speedTextView = (TextView) rootView.findViewById(2131231666);
                                            if (speedTextView != null) {
                                                id = 2131231668;
                                                ImageView iconImageView = (ImageView) rootView.findViewById(2131231668);
                                                if (iconImageView != null) {
                                                    id = 2131231669;
                                                    RelativeLayout iconLayout = (RelativeLayout) rootView.findViewById(2131231669);
                                                    if (iconLayout != null) {
                                                        id = 2131231692;
                                                        LinearLayout titleLayout = (LinearLayout) rootView.findViewById(2131231692);
                                                        if (titleLayout != null) {
                                                            // The root is cast only at the end, after all
                                                            // thirteen children are found.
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
