/*
 * Holds direct references to the views of the select_linkage_run_dialog_screen_layout resource so
 * callers can reach them without repeated lookups. inflate delegates to inflateAndAttach, which
 * inflates the layout and always finishes in bind. bind finds each required child by ID in a fixed
 * order and builds the binding only if all are present. The root serves as both rootView and
 * containerLayout, and blurBg and roundBg are second names for the imageView and roundAngleFrame
 * objects.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SelectLinkageRunDialogScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView blurBg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RoundAngleFrameLayout roundAngleFrame;

    @NonNull
    public final RoundAngleFrameLayout roundBg;

    public SelectLinkageRunDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout,
            @NonNull RoundAngleFrameLayout roundAngleFrame) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        // blurBg receives the same reference as imageView, so a change made through either field
        // affects the one view.
        this.blurBg = imageView;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.roundAngleFrame = roundAngleFrame;
        this.roundBg = roundAngleFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectLinkageRunDialogScreenLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectLinkageRunDialogScreenLayoutBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind needs; a non-null parent is still used to build the root's layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.select_linkage_run_dialog_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectLinkageRunDialogScreenLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break out of this labelled block, it names
        // the first view that was not found; lookups after it are skipped.
        missingId: {
            // The root itself is the container, so it is cast rather than looked up; a root of
            // another type throws ClassCastException before any child is checked.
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

            id = R.id.contentLayout;
            LinearLayout linearLayout = rootView.findViewById(R.id.contentLayout);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.round_angle_frame;
            RoundAngleFrameLayout roundAngleFrame = rootView.findViewById(R.id.round_angle_frame);
            if (roundAngleFrame == null) {
                break missingId;
            }

            return new SelectLinkageRunDialogScreenLayoutBinding((ConstraintLayout) rootView,
                    containerLayout, imageView, recyclerView, linearLayout, roundAngleFrame);
        }
        // getResourceName returns the package:type/entry form, so a missing recyclerView yields a
        // message ending in <package>:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
