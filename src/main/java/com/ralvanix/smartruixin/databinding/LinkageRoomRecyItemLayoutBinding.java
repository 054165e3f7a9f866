/*
 * Wraps the view tree of linkage_room_recy_item_layout. bind checks three child views in order:
 * lay_relative, room_name_text and imageView. It fails with a NullPointerException naming the
 * first id that is absent. Only the root LinearLayout is stored.
 */
package com.ralvanix.smartruixin.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvanix.smartruixin.R;

import androidx.viewbinding.ViewBinding;

@SuppressLint("NonConstantResourceId")
public final class LinkageRoomRecyItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Keeps the root only. bind reaches this constructor only after all three children were found.
     */
    public LinkageRoomRecyItemLayoutBinding(
            @NonNull LinearLayout root, @NonNull RelativeLayout layRelative,
            @NonNull TextView textView, @NonNull ImageView imageView) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinkageRoomRecyItemLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_room_recy_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkageRoomRecyItemLayoutBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If lay_relative exists but room_name_text is missing, the
        // checks stop with id = R.id.room_name_text, and that is the name reported.
        int id;
        missingId:
        {
            id = R.id.lay_relative;
            RelativeLayout layRelative = rootView.findViewById(id);
            if (layRelative != null) {
                // The TextView is found under room_name_text, not under an id called textView.
                id = R.id.room_name_text;
                TextView textView = rootView.findViewById(id);
                if (textView != null) {
                    id = R.id.imageView;
                    ImageView imageView = rootView.findViewById(id);
                    if (imageView != null) {
                        // The cast to LinearLayout requires the layout's outermost element to be a
                        // LinearLayout; otherwise it throws ClassCastException.
                        return new LinkageRoomRecyItemLayoutBinding((LinearLayout) rootView, layRelative, textView, imageView);
                    }
                }
            }
        }
        // Only reached after a null lookup; the message carries the resource name of the failed
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinkageRoomRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflateWithParent(inflater, null, false);
    }
}
