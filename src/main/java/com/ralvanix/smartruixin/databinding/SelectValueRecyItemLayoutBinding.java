/*
 * Binds the select_value_recy_item_layout resource, whose root is a LinearLayout. inflate passes
 * through inflateAndAttach to bind, which requires item_name, item_layout and image_checkBox in
 * that order and throws a NullPointerException naming the first one absent; getRoot returns the
 * root.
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

import com.ralvanix.smartruixin.R;

import androidx.viewbinding.ViewBinding;

public final class SelectValueRecyItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SelectValueRecyItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemName, @NonNull RelativeLayout item1Line,
            @NonNull ImageView imageCheckBox) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectValueRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectValueRecyItemLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item's own root, which bind needs, while a
        // non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.select_value_recy_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectValueRecyItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_name;
            TextView itemName = rootView.findViewById(R.id.item_name);
            if (itemName == null) {
                break missingId;
            }

            // The item1Line variable is read from the ID item_layout and must be a RelativeLayout.
            id = R.id.item_layout;
            RelativeLayout item1Line = rootView.findViewById(R.id.item_layout);
            if (item1Line == null) {
                break missingId;
            }

            id = R.id.image_checkBox;
            ImageView imageCheckBox = rootView.findViewById(R.id.image_checkBox);
            if (imageCheckBox == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a non-LinearLayout root
            // throws ClassCastException instead of the missing-ID message.
            return new SelectValueRecyItemLayoutBinding((LinearLayout) rootView, itemName,
                    item1Line, imageCheckBox);
        }
        // For example, a missing image_checkBox gives a message ending in
        // <package>:id/image_checkBox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
