/*
 * Inflates a layout whose root is a RelativeLayout and binds the two child views found under
 * R.id.downTouch and R.id.noTouch. bind looks them up in order and throws a NullPointerException
 * naming the first absent ID; otherwise it builds a binding whose fields never change.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class ExitUserDialogFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout buttonLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout confirmLayout;
    public final LinearLayout cancelLayout;
    public final RelativeLayout dialogLayout;
    public final RelativeLayout relativeLayout;

    /**
     * Only three distinct views arrive here, yet seven fields are set. confirmLayout repeats
     * buttonLayout, cancelLayout repeats contentLayout, and dialogLayout, relativeLayout and
     * rootView all hold the root.
     */
    public ExitUserDialogFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout, @NonNull LinearLayout contentLayout, @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.relativeLayout = relativeLayout;
        this.confirmLayout = buttonLayout;
        this.cancelLayout = contentLayout;
        this.dialogLayout = relativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ExitUserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitUserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it;
        // otherwise the parent only supplies layout params.
        View root = inflater.inflate(R.layout.exit_user_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitUserDialogFragmentBinding bind(@NonNull View rootView) {
        // id is moved to each ID before its lookup, so the exception message names the missing
        // view. For example, it names R.id.noTouch when downTouch is present but noTouch is not.
        int id = R.id.downTouch;
        LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(R.id.downTouch);
        if (buttonLayout != null) {
            id = R.id.noTouch;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.noTouch);
            if (contentLayout != null) {
                // The root is cast rather than looked up, so a root that is not a RelativeLayout
                // throws ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                return new ExitUserDialogFragmentBinding(relativeLayout, buttonLayout, contentLayout, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
