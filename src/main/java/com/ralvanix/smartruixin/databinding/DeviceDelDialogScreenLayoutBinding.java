/*
 * Binds the device_del_dialog_screen_layout layout. bind casts the root to RelativeLayout,
 * requires contentTv, localTouch and moTouch in that order, and passes them with the root to the
 * constructor. inflate creates the tree, optionally adds it to a parent, and delegates to bind.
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

public final class DeviceDelDialogScreenLayoutBinding implements ViewBinding {
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final RelativeLayout rootView;
    /**
     * Same object as rootView, because bind passes the root view for both.
     */
    public final RelativeLayout relativeLayout1;

    // the text view is required by bind but not kept
    public DeviceDelDialogScreenLayoutBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = relativeLayout;
        this.relativeLayout1 = relativeLayout2;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DeviceDelDialogScreenLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when z is true, because addView is called on it before bind.
     */
    public static DeviceDelDialogScreenLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.device_del_dialog_screen_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DeviceDelDialogScreenLayoutBinding bind(View view) {
        // The cast runs before the lookups, so a root of the wrong type throws ClassCastException
        // before any missing child is reported.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // contentTv is checked first. If it and localTouch are both missing, the message names
        // contentTv, because the lookups stop at the first null.
        int i = R.id.contentTv;
        TextView textView = (TextView) view.findViewById(R.id.contentTv);
        if (textView != null) {
            i = R.id.localTouch;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.localTouch);
            if (linearLayout != null) {
                i = R.id.moTouch;
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.moTouch);
                if (linearLayout2 != null) {
                    // The root appears twice, once as the view passed in and once as the local
                    // cast copy; both refer to the same object.
                    return new DeviceDelDialogScreenLayoutBinding((RelativeLayout) view, relativeLayout, textView, linearLayout, linearLayout2);
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that lookup's ID, and
        // getResourceName turns it into the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
