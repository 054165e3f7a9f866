/*
 * Binds the agreement screen layout's root and back image to fields. bind requires three views by
 * ID and throws an exception naming the first one that is absent. Of the views it checks, the
 * binding keeps only back_image; bottom_layout and web_view must exist but are kept nowhere. The
 * inflate methods inflate the layout and pass its root to bind.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

/**
 * {@link ViewBinding} class implementation for {@link R.layout#xieyi_screen_layout}
 */
public final class XieyiScreenLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The {@code back_image} view.
     */
    public final ImageView backImage;

    /**
     * Inflates without attaching so that bind receives the layout's own root. Parameter parent
     * must be non-null whenever attachToParent is true.
     */
    public static XieyiScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        final var root = inflater.inflate(R.layout.xieyi_screen_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Inflates with no parent, so the root is attached nowhere.
     */
    public static XieyiScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static XieyiScreenLayoutBinding bind(View view) {
        int id;
        // Each step stores the ID before its lookup, so a break leaves id naming the first missing
        // view. Example: with bottom_layout absent, web_view is never looked up and the message
        // names bottom_layout.
        missingId: {
            id = R.id.back_image;
            ImageView backImage = view.findViewById(R.id.back_image);
            if (backImage == null) break missingId;

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = view.findViewById(R.id.bottom_layout);
            if (bottomLayout == null) break missingId;

            id = R.id.web_view;
            LinearLayout noticeLayout = view.findViewById(R.id.web_view);
            if (noticeLayout == null) break missingId;

            // Reached only when all three views were found. The cast requires the root to be a
            // ConstraintLayout.
            return new XieyiScreenLayoutBinding((ConstraintLayout) view, backImage, bottomLayout,
                    noticeLayout);
        }
        // Reached only by a break, so id names a view that findViewById did not find.
        final var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Both layouts are only required to be present and are not kept.
    public XieyiScreenLayoutBinding(ConstraintLayout rootLayout, ImageView backImage,
            LinearLayout bottomLayout, LinearLayout noticeLayout) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
