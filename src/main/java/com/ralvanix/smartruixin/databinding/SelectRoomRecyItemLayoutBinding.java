/*
 * Binds the select_room_recy_item_layout resource, whose root is the RelativeLayout that serves as
 * item_relative. inflate passes through inflateAndAttach to bind, which requires item_title,
 * item_cmd, item_button and item_1_line in that order and throws a NullPointerException naming the
 * first one absent; getRoot returns the RelativeLayout root.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.smartruixin.R;

import androidx.viewbinding.ViewBinding;

public final class SelectRoomRecyItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public SelectRoomRecyItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemRelative, @NonNull TextView itemTitle,
            @NonNull TextView itemCmd, @NonNull ImageView itemButton, @NonNull View item1Line) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectRoomRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectRoomRecyItemLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item's own root, which bind needs; a non-null
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.select_room_recy_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectRoomRecyItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is the item_relative view itself, so it is cast rather than looked up; a
            // root of another type throws ClassCastException before any lookup.
            RelativeLayout itemRelative = (RelativeLayout) rootView;

            id = R.id.item_title;
            TextView itemTitle = rootView.findViewById(R.id.item_title);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_cmd;
            TextView itemCmd = rootView.findViewById(R.id.item_cmd);
            if (itemCmd == null) {
                break missingId;
            }

            id = R.id.item_button;
            ImageView itemButton = rootView.findViewById(R.id.item_button);
            if (itemButton == null) {
                break missingId;
            }

            // item_1_line is typed as plain View, so a widget of any type carrying that ID
            // satisfies the check.
            id = R.id.item_1_line;
            View item1Line = rootView.findViewById(R.id.item_1_line);
            if (item1Line == null) {
                break missingId;
            }

            return new SelectRoomRecyItemLayoutBinding((RelativeLayout) rootView, itemRelative,
                    itemTitle, itemCmd, itemButton, item1Line);
        }
        // If item_cmd is missing, id is R.id.item_cmd at the break and the message ends in
        // <package>:id/item_cmd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
