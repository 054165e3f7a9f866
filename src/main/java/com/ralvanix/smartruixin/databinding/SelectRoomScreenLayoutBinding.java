/*
 * Binds the select_room_screen_layout resource, whose root is a ConstraintLayout. inflate goes
 * through inflateAndAttach to bind, which requires imageView1, imageView2, roomRecyclerView,
 * round_angle_frame2, textView3 and linearLayout4 in that order. It throws a NullPointerException
 * naming the first one absent. The binding exposes the root, the two images and the room
 * RecyclerView, which is reachable as both recyclerView and dpRecyclerView.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SelectRoomScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the same RecyclerView as recyclerView, the one with ID roomRecyclerView.
     */
    @NonNull
    public final RecyclerView dpRecyclerView;

    public SelectRoomScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull RecyclerView recyclerView, @NonNull RoundAngleFrameLayout roundAngleFrame,
            @NonNull TextView textView, @NonNull LinearLayout linearLayout4) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.dpRecyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectRoomScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectRoomScreenLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the screen's own root, which bind needs, while a
        // non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.select_room_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectRoomScreenLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(R.id.imageView1);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(R.id.imageView2);
            if (imageView2 == null) {
                break missingId;
            }

            // The recyclerView variable is read from roomRecyclerView and roundAngleFrame from
            // round_angle_frame2, so field and ID names do not match one to one.
            id = R.id.roomRecyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.roomRecyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.round_angle_frame2;
            RoundAngleFrameLayout roundAngleFrame = rootView.findViewById(R.id.round_angle_frame2);
            if (roundAngleFrame == null) {
                break missingId;
            }

            // textView3 and linearLayout4 must also be present for bind to return a binding.
            id = R.id.textView3;
            TextView textView = rootView.findViewById(R.id.textView3);
            if (textView == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
            if (linearLayout4 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after all lookups, so a wrong root type raises
            // ClassCastException only once every ID has been found.
            return new SelectRoomScreenLayoutBinding((ConstraintLayout) rootView, imageView1,
                    imageView2, recyclerView, roundAngleFrame, textView, linearLayout4);
        }
        // With imageView2 absent, id is R.id.imageView2 here and the message ends in
        // <package>:id/imageView2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
