/*
 * Inflates a layout with a ConstraintLayout root and requires five child views by ID. It builds a
 * binding that exposes the root, the ImageView from R.id.backTouch and the RecyclerView from
 * R.id.dpRecyclerView. bind looks the views up in a nested chain and throws a NullPointerException
 * naming the first missing ID; the root is cast only after all lookups succeed.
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
import androidx.viewbinding.ViewBinding;

import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.ralvanix.smartruixin.R;

public final class GroupControllerDeviceScreenLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backImageView;
    public final RecyclerView recyclerView;

    /**
     * dpRecyclerView and recyclerView hold the same RecyclerView, the one found under
     * R.id.dpRecyclerView.
     */
    public final RecyclerView dpRecyclerView;

    /**
     * roundLayout, titleTextView and titleLayout must exist for bind to succeed but are not
     * stored, so they can be reached only through getRoot.
     */
    public GroupControllerDeviceScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageView, @NonNull RecyclerView recyclerView, @NonNull RoundAngleFrameLayout roundLayout, @NonNull TextView titleTextView, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.recyclerView = recyclerView;
        this.dpRecyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GroupControllerDeviceScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupControllerDeviceScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params; when attachToParent is true, it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.group_controller_device_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupControllerDeviceScreenLayoutBinding bind(@NonNull View rootView) {
        // id names the lookup in progress. If R.id.backTouch and R.id.dpRecyclerView resolve but
        // R.id.nullLin does not, the exception names R.id.nullLin.
        int id = R.id.backTouch;
        ImageView backImageView = (ImageView) rootView.findViewById(R.id.backTouch);
        if (backImageView != null) {
            id = R.id.dpRecyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.dpRecyclerView);
            if (recyclerView != null) {
                id = R.id.nullLin;
                // The cast requires the library type RoundAngleFrameLayout under this ID; any
                // other view class throws ClassCastException.
                RoundAngleFrameLayout roundLayout = (RoundAngleFrameLayout) rootView.findViewById(R.id.nullLin);
                if (roundLayout != null) {
                    id = R.id.tiShiText;
                    TextView titleTextView = (TextView) rootView.findViewById(R.id.tiShiText);
                    if (titleTextView != null) {
                        id = R.id.topStateLin;
                        LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.topStateLin);
                        if (titleLayout != null) {
                            return new GroupControllerDeviceScreenLayoutBinding((ConstraintLayout) rootView, backImageView, recyclerView, roundLayout, titleTextView, titleLayout);
                        }
                    }
                }
            }
        }
        // getResourceName renders the failing integer ID as package:type/name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
