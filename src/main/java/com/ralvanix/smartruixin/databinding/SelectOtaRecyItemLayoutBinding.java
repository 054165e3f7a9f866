/*
 * Binds the select_ota_recy_item_layout resource, whose root is a LinearLayout. inflate passes
 * through inflateAndAttach to bind. bind checks, in order, that item_relative1, item_title,
 * item_cmd, item_button and item_rtc exist under the root, and throws a NullPointerException
 * naming the first one that is absent; getRoot returns the LinearLayout root.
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

public final class SelectOtaRecyItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SelectOtaRecyItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout itemRelative1, @NonNull TextView itemTitle,
            @NonNull TextView itemCmd, @NonNull ImageView itemButton,
            @NonNull TextView itemRtc) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectOtaRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectOtaRecyItemLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item's own root, which bind needs, while a
        // non-null parent still supplies its layout params. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.select_ota_recy_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectOtaRecyItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If item_title is absent, id still holds R.id.item_title at the break, so the message
        // names item_title and item_cmd onward is never looked up.
        missingId: {
            id = R.id.item_relative1;
            RelativeLayout itemRelative1 = rootView.findViewById(R.id.item_relative1);
            if (itemRelative1 == null) {
                break missingId;
            }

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

            id = R.id.item_rtc;
            TextView itemRtc = rootView.findViewById(R.id.item_rtc);
            if (itemRtc == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after every lookup succeeds, so a wrong root
            // type shows up as ClassCastException rather than as the missing-ID message.
            return new SelectOtaRecyItemLayoutBinding((LinearLayout) rootView, itemRelative1,
                    itemTitle, itemCmd, itemButton, itemRtc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
