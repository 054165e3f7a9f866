/*
 * Binds the device_bg_select_dialog_screen_layout layout. inflate creates the tree and may attach
 * it, then bind requires the localTouch and moTouch children and builds the binding with the root
 * RelativeLayout.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class DeviceBgSelectDialogScreenLayoutBinding implements ViewBinding {
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final RelativeLayout rootView;
    /**
     * Same object as rootView; bind supplies the root view for both parameters.
     */
    public final RelativeLayout relativeLayout1;

    /**
     * The parameter order here is the root, the root again, and then the two LinearLayouts,
     * whereas DelUserDialogFragmentBinding takes its copy of the root last.
     */
    public DeviceBgSelectDialogScreenLayoutBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = relativeLayout;
        this.relativeLayout1 = relativeLayout2;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DeviceBgSelectDialogScreenLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DeviceBgSelectDialogScreenLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.device_bg_select_dialog_screen_layout, viewGroup, false);
        // viewGroup must be non-null when z is true, since addView is called on it before bind.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DeviceBgSelectDialogScreenLayoutBinding bind(View view) {
        // The cast happens before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before a missing child could be reported.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i names the lookup in progress, so the error message reports localTouch or moTouch,
        // whichever is missing first.
        int i = R.id.localTouch;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.localTouch);
        if (linearLayout != null) {
            i = R.id.moTouch;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.moTouch);
            if (linearLayout2 != null) {
                // The second argument is the local relativeLayout, the same object as the first.
                return new DeviceBgSelectDialogScreenLayoutBinding((RelativeLayout) view, relativeLayout, linearLayout, linearLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
