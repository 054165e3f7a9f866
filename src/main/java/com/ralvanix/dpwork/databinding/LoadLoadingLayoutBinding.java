/*
 * Inflates or binds the load_loading_layout layout and wraps its LinearLayout root after checking
 * that dialog_content_tv is present; every inflate path ends in bind, so a missing view fails when
 * the binding is created.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.dpwork.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class LoadLoadingLayoutBinding implements ViewBinding {

    public final LinearLayout root;

    public static LoadLoadingLayoutBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup rootView,
            boolean isAttach) {
        // Passing the parent with attachToRoot false lets the parent shape the layout params,
        // while the add is left to isAttach, which then needs a non-null rootView.
        android.view.View root = inflater.inflate(R.layout.load_loading_layout, rootView, false);
        if (isAttach) {
            rootView.addView(root);
        }
        return bind(root);
    }


    public static LoadLoadingLayoutBinding bind(@NonNull View root) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw, with id still
        // naming the view that was not found.
        missingId:
        {
            id = R.id.dialog_content_tv;
            TextView dialogContentTv = root.findViewById(id);
            if (dialogContentTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            LinearLayout rootLin = (LinearLayout) root;
            return new LoadLoadingLayoutBinding(rootLin,
                    dialogContentTv, rootLin);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoadLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public LoadLoadingLayoutBinding(LinearLayout root, TextView dialogContentTv, LinearLayout rootLin) {
        this.root = root;
    }

}
