/*
 * Binds the del_user_dialog_fragment layout. inflate builds the tree and optionally adds it to a
 * parent, then bind requires the downTouch and noTouch children before building the binding around
 * the root RelativeLayout.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class DelUserDialogFragmentBinding implements ViewBinding {
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final RelativeLayout rootView;
    /**
     * bind passes the root view for both rootView and this field, so they are one object.
     */
    public final RelativeLayout relativeLayout1;

    public DelUserDialogFragmentBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout1 = relativeLayout2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DelUserDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when z is true, because addView is called on it. The view is
     * attached before bind runs.
     */
    public static DelUserDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.del_user_dialog_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DelUserDialogFragmentBinding bind(View view) {
        // i tracks the ID being looked up, so a missing noTouch gives a message naming noTouch
        // rather than downTouch.
        int i = R.id.downTouch;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.downTouch);
        if (linearLayout != null) {
            i = R.id.noTouch;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.noTouch);
            if (linearLayout2 != null) {
                // The root is cast to RelativeLayout for both arguments. A root of another type
                // throws ClassCastException, but only after both lookups succeed.
                return new DelUserDialogFragmentBinding((RelativeLayout) view, linearLayout, linearLayout2, (RelativeLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
