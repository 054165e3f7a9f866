/*
 * Binds the select_repeat_dialog_screen_layout resource. Its ConstraintLayout root holds a
 * background image, a content LinearLayout, a RoundAngleFrameLayout and five RelativeLayouts.
 * inflate and inflateAndAttach build the view tree and always finish in bind, which resolves eight
 * child IDs in order and constructs the binding only when all are found. The root doubles as
 * containerLayout, and blurBg and roundBg share their objects with imageView and roundAngleFrame.
 * The first missing ID is reported in a NullPointerException message.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SelectRepeatDialogScreenLayoutBinding implements ViewBinding {
    /**
     * Same object as containerLayout; it is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView blurBg;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RoundAngleFrameLayout roundAngleFrame;

    @NonNull
    public final RoundAngleFrameLayout roundBg;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final RelativeLayout relativeLayout5;

    public SelectRepeatDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull RoundAngleFrameLayout roundAngleFrame,
            @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
            @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
            @NonNull RelativeLayout relativeLayout5) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        // blurBg and roundBg are filled from imageView and roundAngleFrame, so each pair names a
        // single view.
        this.blurBg = imageView;
        this.linearLayout = linearLayout;
        this.roundAngleFrame = roundAngleFrame;
        this.roundBg = roundAngleFrame;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectRepeatDialogScreenLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectRepeatDialogScreenLayoutBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, which bind
        // needs; a non-null parent still supplies layout params. When attachToParent is true,
        // parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.select_repeat_dialog_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectRepeatDialogScreenLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is the container itself and is cast directly; a root that is not a
            // ConstraintLayout throws ClassCastException before any child lookup.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            // The linearLayout field comes from the ID linearLayout6, so renaming that ID in the
            // layout means changing this lookup.
            id = R.id.linearLayout6;
            LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout6);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.round_angle_frame;
            RoundAngleFrameLayout roundAngleFrame = rootView.findViewById(R.id.round_angle_frame);
            if (roundAngleFrame == null) {
                break missingId;
            }

            // The five RelativeLayouts are required one after another. For example, with
            // relativeLayout1 to relativeLayout3 present and relativeLayout4 absent, id is
            // R.id.relativeLayout4 at the break and relativeLayout5 is never looked up.
            id = R.id.relativeLayout1;
            RelativeLayout relativeLayout1 = rootView.findViewById(R.id.relativeLayout1);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = rootView.findViewById(R.id.relativeLayout2);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = rootView.findViewById(R.id.relativeLayout3);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.relativeLayout4;
            RelativeLayout relativeLayout4 = rootView.findViewById(R.id.relativeLayout4);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.relativeLayout5;
            RelativeLayout relativeLayout5 = rootView.findViewById(R.id.relativeLayout5);
            if (relativeLayout5 == null) {
                break missingId;
            }

            return new SelectRepeatDialogScreenLayoutBinding((ConstraintLayout) rootView,
                    containerLayout, imageView, linearLayout, roundAngleFrame, relativeLayout1,
                    relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5);
        }
        // getResourceName returns the package:type/entry form, so the example above ends the
        // message with <package>:id/relativeLayout4.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
