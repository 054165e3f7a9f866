/*
 * Binds the device dialog layout, whose root is a RelativeLayout, to typed fields. bind casts the
 * root first, then looks up three views in order and throws, naming the first one that is absent.
 * The root is passed to the constructor twice. It ends up in three fields, rootLayout,
 * dialogContent and dialogLayout, all holding the same object. Of the looked-up views, the binding
 * keeps only the title and action layouts.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

/**
 * {@link ViewBinding} class implementation for {@link R.layout#yu_device_ma_dialog_screen_layout}
 */
public final class YuDeviceMaDialogScreenLayoutBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    /**
     * The root view itself, kept a second time.
     */
    public final RelativeLayout dialogContent;

    /**
     * The {@code title_layout} view.
     */
    public final LinearLayout titleLayout;

    /**
     * The {@code action_layout} view.
     */
    public final LinearLayout buttonLayout;

    /**
     * A third name for the root, set from dialogContent in the constructor.
     */
    public final RelativeLayout dialogLayout;

    /**
     * Parameter parent must be non-null whenever attachToParent is true, because the root is added
     * to it by hand.
     */
    public static YuDeviceMaDialogScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind then casts to
        // RelativeLayout.
        final var root = inflater.inflate(R.layout.yu_device_ma_dialog_screen_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Inflates with no parent and attaches nothing.
     */
    public static YuDeviceMaDialogScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static YuDeviceMaDialogScreenLayoutBinding bind(View view) {
        // The cast comes before any lookup, so a root of another type throws a ClassCastException
        // rather than the missing-view exception.
        RelativeLayout dialogContent = (RelativeLayout) view;
        int id;
        // Each step stores the ID before its lookup, so a break leaves id naming the first missing
        // view. Example: with dialog_title absent, neither layout is looked up and the message
        // names dialog_title.
        missingId: {
            id = R.id.dialog_title;
            TextView titleText = view.findViewById(R.id.dialog_title);
            if (titleText == null) break missingId;

            id = R.id.title_layout;
            LinearLayout titleLayout = view.findViewById(R.id.title_layout);
            if (titleLayout == null) break missingId;

            id = R.id.action_layout;
            LinearLayout buttonLayout = view.findViewById(R.id.action_layout);
            if (buttonLayout == null) break missingId;

            return new YuDeviceMaDialogScreenLayoutBinding(dialogContent, dialogContent, titleText, titleLayout,
                    buttonLayout);
        }
        // Reached only through a break, so id names a view that findViewById did not find.
        final var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The title text is only required to be present and is not kept.
    public YuDeviceMaDialogScreenLayoutBinding(RelativeLayout rootLayout, RelativeLayout dialogContent,
            TextView titleText, LinearLayout titleLayout, LinearLayout buttonLayout) {
        this.rootLayout = rootLayout;
        this.dialogContent = dialogContent;
        this.titleLayout = titleLayout;
        this.buttonLayout = buttonLayout;
        this.dialogLayout = dialogContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
