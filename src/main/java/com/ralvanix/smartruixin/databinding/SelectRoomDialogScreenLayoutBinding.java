/*
 * Binds the select_room_dialog_screen_layout resource. Its ConstraintLayout root holds an image, a
 * title TextView, two RelativeLayouts, a RecyclerView, a LinearLayout and a RoundAngleFrameLayout.
 * inflate goes through inflateAndAttach, which always finishes in bind. bind resolves seven child
 * IDs in a fixed order and returns a binding only if each is found; otherwise it throws a
 * NullPointerException naming the first missing ID. The root is also containerLayout, and roundBg
 * and blurBg reuse the roundAngleFrame and imageView objects.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SelectRoomDialogScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RoundAngleFrameLayout roundAngleFrame;
    @NonNull
    public final RoundAngleFrameLayout roundBg;
    @NonNull
    public final ImageView blurBg;

    public SelectRoomDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView,
            @NonNull TextView textView, @NonNull RelativeLayout relativeLayout1,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout2,
            @NonNull LinearLayout linearLayout, @NonNull RoundAngleFrameLayout roundAngleFrame) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.relativeLayout1 = relativeLayout1;
        this.recyclerView = recyclerView;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout = linearLayout;
        this.roundAngleFrame = roundAngleFrame;
        // roundBg and blurBg take the roundAngleFrame and imageView references, so each pair names
        // one view.
        this.roundBg = roundAngleFrame;
        this.blurBg = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectRoomDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectRoomDialogScreenLayoutBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the dialog layout's own root, which bind needs, while
        // a non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.select_room_dialog_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectRoomDialogScreenLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws ClassCastException before any child is checked.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            // Field names differ from IDs here: textView is read from textView2, relativeLayout1
            // from relativeLayout and relativeLayout2 from contentLayout. Renaming an ID in the
            // layout means changing the matching lookup.
            id = R.id.textView2;
            TextView textView = rootView.findViewById(R.id.textView2);
            if (textView == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout1 = rootView.findViewById(R.id.relativeLayout);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout relativeLayout2 = rootView.findViewById(R.id.contentLayout);
            if (relativeLayout2 == null) {
                break missingId;
            }

            // The linearLayout field is read from linearLayout5.
            id = R.id.linearLayout5;
            LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout5);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.round_angle_frame;
            RoundAngleFrameLayout roundAngleFrame = rootView.findViewById(R.id.round_angle_frame);
            if (roundAngleFrame == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; any break skips construction.
            return new SelectRoomDialogScreenLayoutBinding((ConstraintLayout) rootView,
                    containerLayout, imageView, textView, relativeLayout1, recyclerView,
                    relativeLayout2, linearLayout, roundAngleFrame);
        }
        // id holds the first ID that was not found. For example, with textView2 missing the
        // message ends in <package>:id/textView2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
