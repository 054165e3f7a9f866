/*
 * Binds the select_value_list_dialog_screen_layout resource. Its ConstraintLayout root holds a
 * background image, a RecyclerView and a RoundAngleFrameLayout. inflate passes through
 * inflateAndAttach, which always finishes in bind. bind checks imageView, recyclerView and
 * round_angle_frame in that order and throws a NullPointerException naming the first one absent.
 * The root doubles as containerLayout, and blurBg and roundBg reuse the imageView and
 * roundAngleFrame objects.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SelectValueListDialogScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Assigned the same reference as imageView, so both fields act on one view.
     */
    @NonNull
    public final ImageView blurBg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RoundAngleFrameLayout roundAngleFrame;

    @NonNull
    public final RoundAngleFrameLayout roundBg;

    public SelectValueListDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull RoundAngleFrameLayout roundAngleFrame) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.blurBg = imageView;
        this.recyclerView = recyclerView;
        this.roundAngleFrame = roundAngleFrame;
        this.roundBg = roundAngleFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectValueListDialogScreenLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectValueListDialogScreenLayoutBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the dialog layout's own root, which bind needs; a
        // non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.select_value_list_dialog_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectValueListDialogScreenLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is the container itself and is cast directly, throwing ClassCastException
            // before any lookup if it is not a ConstraintLayout.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // round_angle_frame is the last required view. If imageView and recyclerView were
            // found but this one was not, id is R.id.round_angle_frame at the break.
            id = R.id.round_angle_frame;
            RoundAngleFrameLayout roundAngleFrame = rootView.findViewById(R.id.round_angle_frame);
            if (roundAngleFrame == null) {
                break missingId;
            }

            return new SelectValueListDialogScreenLayoutBinding((ConstraintLayout) rootView,
                    containerLayout, imageView, recyclerView, roundAngleFrame);
        }
        // getResourceName returns the package:type/entry form, so that case ends the message with
        // <package>:id/round_angle_frame.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
