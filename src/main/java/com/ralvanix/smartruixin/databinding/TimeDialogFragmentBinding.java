/*
 * Binds the time dialog layout, which holds two WheelViews, to typed view references. inflate
 * loads R.layout.time_dialog_fragment, and bind looks up six IDs in order, throwing with the name
 * of the first one missing. pickerLayout is not looked up: it is the root view itself, so it and
 * rootView are the same object.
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
 * One instance per inflated tree; the fields are fixed at construction.
 */
public final class TimeDialogFragmentBinding implements ViewBinding {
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
     * WheelView found under R.id.wheelView1.
     */
    @NonNull
    public final WheelView hourWheel;

    /**
     * Same ConstraintLayout as rootView, because bind assigns the root, not a child, to it.
     */
    @NonNull
    public final ConstraintLayout pickerLayout;

    /**
     * WheelView found under R.id.wheelView2, the last lookup in bind.
     */
    @NonNull
    public final WheelView minuteWheel;

    public TimeDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
                                      @NonNull LinearLayout topLayout, @NonNull LinearLayout middleLayout, @NonNull ConstraintLayout pickerLayout,
                                      @NonNull LinearLayout buttonLayout, @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.pickerLayout = pickerLayout;
        this.buttonLayout = buttonLayout;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TimeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; addView attaches it when requested, and that step requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.time_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeDialogFragmentBinding bind(@NonNull View rootView) {
        // id tracks the ID being searched so the exception below can name the first one not found.
        int id = R.id.blurBg;
        ImageView closeImage = (ImageView)rootView.findViewById(R.id.blurBg);
        if (closeImage != null) {
            id = R.id.downTouch;
            LinearLayout topLayout = (LinearLayout)rootView.findViewById(R.id.downTouch);
            if (topLayout != null) {
                id = R.id.noTouch;
                LinearLayout middleLayout = (LinearLayout)rootView.findViewById(R.id.noTouch);
                if (middleLayout != null) {
                    // Assigning the root here leaves id untouched, because this step cannot fail
                    // except by ClassCastException on a root that is not a ConstraintLayout.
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
                                // Reached only after blurBg, downTouch, noTouch, roundBg,
                                // wheelView1 and wheelView2 were all found.
                                return new TimeDialogFragmentBinding((ConstraintLayout)rootView, closeImage, topLayout, middleLayout, pickerLayout, buttonLayout, hourWheel, minuteWheel);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without R.id.wheelView2 leaves id at that value, and the message
        // names com.ralvanix.smartruixin:id/wheelView2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
