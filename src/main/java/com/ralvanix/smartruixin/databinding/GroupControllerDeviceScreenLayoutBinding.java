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

/**
 * Binding for a layout rooted at a ConstraintLayout. Only backImageView and recyclerView are kept
 * as fields.
 */
public final class GroupControllerDeviceScreenLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backImageView;
    public final RecyclerView recyclerView;

    public final RecyclerView dpRecyclerView;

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
        // Inflated detached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131427412, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five required lookups in order. The first one missing throws NullPointerException with its
     * resource name.
     */
    @NonNull
    public static GroupControllerDeviceScreenLayoutBinding bind(@NonNull View rootView) {
        int id = 2131230836;
        ImageView backImageView = (ImageView) rootView.findViewById(2131230836);
        if (backImageView != null) {
            id = 2131231014;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(2131231014);
            if (recyclerView != null) {
                id = 2131231385;
                // The view with this ID must be a RoundAngleFrameLayout, or the cast throws
                // ClassCastException.
                RoundAngleFrameLayout roundLayout = (RoundAngleFrameLayout) rootView.findViewById(2131231385);
                if (roundLayout != null) {
                    id = 2131231660;
                    TextView titleTextView = (TextView) rootView.findViewById(2131231660);
                    if (titleTextView != null) {
                        id = 2131231692;
                        LinearLayout titleLayout = (LinearLayout) rootView.findViewById(2131231692);
                        if (titleLayout != null) {
                            // The root is cast only after all five children are found.
                            return new GroupControllerDeviceScreenLayoutBinding((ConstraintLayout) rootView, backImageView, recyclerView, roundLayout, titleTextView, titleLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
