/*
 * Binds one_login_screen_layout, whose root is a ConstraintLayout and which needs no child
 * lookups. inflate and inflateWithAttach inflate the layout and then hand the root to bind.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

import java.util.Objects;

public final class OneLoginScreenLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public OneLoginScreenLayoutBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static OneLoginScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * root is the parent view. Inflation never attaches it; when attachToRoot is true, the view is
     * added with addView, which needs a non-null parent.
     */
    public static OneLoginScreenLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.one_login_screen_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * A null rootView throws NullPointerException with the message "rootView", and a root that is
     * not a ConstraintLayout throws ClassCastException.
     */
    public static OneLoginScreenLayoutBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new OneLoginScreenLayoutBinding((ConstraintLayout) rootView);
    }
}
