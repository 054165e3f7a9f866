/*
 * Binds the scene_long_param_base_item_edit_screen_layout resource. inflate builds the view tree,
 * and bind checks that the views with IDs actionBg and actionTv both exist before it builds the
 * binding, which keeps the root cast to LinearLayout.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class SceneLongParamBaseItemEditScreenLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Receives the two looked-up child views along with the root, in the order bind found them.
     */
    public SceneLongParamBaseItemEditScreenLayoutBinding(LinearLayout rootView2, LinearLayout contentLayout, TextView nameText) {
        this.rootView = rootView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SceneLongParamBaseItemEditScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SceneLongParamBaseItemEditScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so bind gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.scene_long_param_base_item_edit_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SceneLongParamBaseItemEditScreenLayoutBinding bind(View rootView2) {
        // If actionBg is missing, id keeps this value. If only actionTv is missing, id is set to
        // actionTv before the throw.
        int id = R.id.actionBg;
        LinearLayout contentLayout = (LinearLayout) rootView2.findViewById(R.id.actionBg);
        if (contentLayout != null) {
            TextView nameText = (TextView) rootView2.findViewById(R.id.actionTv);
            if (nameText != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new SceneLongParamBaseItemEditScreenLayoutBinding((LinearLayout) rootView2, contentLayout, nameText);
            }
            id = R.id.actionTv;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
