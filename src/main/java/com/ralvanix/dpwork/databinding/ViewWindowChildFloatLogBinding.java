/*
 * Inflates or binds the view_window_child_float_log layout, requires its msgText text view, and
 * wraps the RelativeLayout root, so getRoot returns the exact view passed to bind.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.dpwork.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class ViewWindowChildFloatLogBinding implements ViewBinding {

    public final RelativeLayout root;

    public static ViewWindowChildFloatLogBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup rootView, boolean isAttach) {
        // The parent is given only for layout params; the add happens below when isAttach is true,
        // which then needs rootView to be non-null.
        android.view.View root = inflater.inflate(R.layout.view_window_child_float_log, rootView, false);
        if (isAttach) {
            rootView.addView(root);
        }
        return bind(root);
    }


    public static ViewWindowChildFloatLogBinding bind(@NonNull View root) {
        int id;
        missingId:
        {
            id = R.id.msgText;
            TextView msgText = root.findViewById(id);
            if (msgText == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a RelativeLayout, even when
            // msgText was found.
            RelativeLayout rootLin = (RelativeLayout) root;
            return new ViewWindowChildFloatLogBinding(rootLin,
                    msgText);
        }
        // Turns the id left by the failed lookup into its resource name, for example one ending in
        // id/msgText, so the message shows which view is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewWindowChildFloatLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public ViewWindowChildFloatLogBinding(RelativeLayout root, TextView msgText) {
        this.root = root;
    }

}
