/*
 * Binds the three-wheel time dialog layout to typed view references. inflate loads
 * R.layout.time_second_dialog_fragment, and bind looks up seven IDs, blurBg through wheelView3,
 * each only after the previous one was found. bind then builds the binding or throws naming the
 * first missing ID. pickerLayout and rootView both hold the root ConstraintLayout, not two
 * separate views.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.contrarywind.view.WheelView;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

/**
 * Same lookups as TimeDialogFragmentBinding plus a third WheelView under R.id.wheelView3.
 */
public final class TimeSecondDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * The root itself, not a child view, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout pickerLayout;

    /**
     * WheelView found under R.id.wheelView1; minuteWheel and secondWheel come from wheelView2 and
     * wheelView3.
     */
    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final WheelView minuteWheel;

    /**
     * WheelView found under R.id.wheelView3, the last lookup in bind.
     */
    @NonNull
    public final WheelView secondWheel;

    public TimeSecondDialogFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull LinearLayout topLayout, @NonNull LinearLayout middleLayout,
            @NonNull ConstraintLayout pickerLayout, @NonNull LinearLayout buttonLayout,
            @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel, @NonNull WheelView secondWheel) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.pickerLayout = pickerLayout;
        this.buttonLayout = buttonLayout;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TimeSecondDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeSecondDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; the explicit addView attaches it when requested, and that step
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.time_second_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeSecondDialogFragmentBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when one returns null it still names that view
        // for the exception.
        int id = R.id.blurBg;
        ImageView closeImage = (ImageView)rootView.findViewById(R.id.blurBg);
        if (closeImage != null) {
            id = R.id.downTouch;
            LinearLayout topLayout = (LinearLayout)rootView.findViewById(R.id.downTouch);
            if (topLayout != null) {
                id = R.id.noTouch;
                LinearLayout middleLayout = (LinearLayout)rootView.findViewById(R.id.noTouch);
                if (middleLayout != null) {
                    // Takes the root directly and leaves id unchanged; a root of another type
                    // throws ClassCastException here.
                    ConstraintLayout pickerLayout = (ConstraintLayout)rootView;
                    id = R.id.roundBg;
                    LinearLayout buttonLayout = (LinearLayout)rootView.findViewById(R.id.roundBg);
                    if (buttonLayout != null) {
                        id = R.id.wheelView1;
                        WheelView hourWheel = (WheelView)rootView.findViewById(R.id.wheelView1);
                        if (hourWheel != null) {
                            id = R.id.wheelView2;
                            WheelView minuteWheel = (WheelView)rootView.findViewById(R.id.wheelView2);
                            if (minuteWheel != null) {
                                // Checked last, so a layout missing both wheelView2 and wheelView3
                                // reports only wheelView2.
                                id = R.id.wheelView3;
                                WheelView secondWheel = (WheelView)rootView.findViewById(R.id.wheelView3);
                                if (secondWheel != null) {
                                    return new TimeSecondDialogFragmentBinding((ConstraintLayout)rootView, closeImage, topLayout, middleLayout, pickerLayout, buttonLayout, hourWheel, minuteWheel, secondWheel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking R.id.wheelView3 leaves id at that ID, and the message ends
        // with com.ralvanix.smartruixin:id/wheelView3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
