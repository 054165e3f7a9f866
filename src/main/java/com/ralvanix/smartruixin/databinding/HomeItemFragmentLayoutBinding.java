/*
 * Holds the views of home_item_fragment_layout: a RelativeLayout root and the DpRecyclerView with
 * id dpRecyclerView. inflate builds the layout and passes the root to bind, which looks up that
 * one child, throws naming the id if it is absent, and otherwise constructs the binding.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.weight.DpRecyclerView;
import com.ralvanix.smartruixin.R;

public final class HomeItemFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final DpRecyclerView recyclerView;
    /**
     * Same object as recyclerView; both fields are set from the one constructor argument.
     */
    @NonNull
    public final DpRecyclerView dpRecyclerView;

    public HomeItemFragmentLayoutBinding(@NonNull RelativeLayout rootLayout,
            @NonNull DpRecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.dpRecyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeItemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root; attaching, if asked, is
        // done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.home_item_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemFragmentLayoutBinding bind(@NonNull View rootView) {
        // The id is recorded so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dpRecyclerView;
            DpRecyclerView recyclerView = (DpRecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a RelativeLayout.
            return new HomeItemFragmentLayoutBinding((RelativeLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeItemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }
}
