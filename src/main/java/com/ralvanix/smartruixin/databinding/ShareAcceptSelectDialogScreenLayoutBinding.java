/*
 * Binds the share_accept_select_dialog_screen_layout resource, whose root is a RelativeLayout that
 * also serves as containerLayout. inflate passes through inflateAndAttach to bind. bind requires
 * linearLayout1, linearLayout2 and textView in that order and throws a NullPointerException naming
 * the first one absent. The TextView is reachable as both textView and titleTv.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.smartruixin.R;

import androidx.viewbinding.ViewBinding;

public final class ShareAcceptSelectDialogScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView;
    /**
     * Holds the same TextView as textView.
     */
    @NonNull
    public final TextView titleTv;

    public ShareAcceptSelectDialogScreenLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout containerLayout, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView = textView;
        this.titleTv = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareAcceptSelectDialogScreenLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ShareAcceptSelectDialogScreenLayoutBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the dialog layout's own root, which bind needs, while
        // a non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.share_accept_select_dialog_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareAcceptSelectDialogScreenLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is the container and is cast directly; a root that is not a RelativeLayout
            // throws ClassCastException before any child is checked.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = rootView.findViewById(R.id.linearLayout1);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
            if (linearLayout2 == null) {
                break missingId;
            }

            // textView is the last check, so if only it is missing, id is R.id.textView when the
            // block is left.
            id = R.id.textView;
            TextView textView = rootView.findViewById(R.id.textView);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null.
            return new ShareAcceptSelectDialogScreenLayoutBinding((RelativeLayout) rootView,
                    containerLayout, linearLayout1, linearLayout2, textView);
        }
        // getResourceName returns the package:type/entry form, so that case ends the message with
        // <package>:id/textView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
