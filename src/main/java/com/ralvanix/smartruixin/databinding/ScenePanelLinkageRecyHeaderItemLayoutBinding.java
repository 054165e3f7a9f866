/*
 * Binds the scene_panel_linkage_recy_header_item_layout resource. inflate builds the view tree,
 * and bind checks four child views in order: nullLin and nullLin2 as RoundAngleFrameLayout, then
 * tiShiText and tiShiText2 as TextView. It throws on the first missing one and otherwise builds a
 * binding around the RelativeLayout root.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class ScenePanelLinkageRecyHeaderItemLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Takes the four looked-up children in bind's order after the root.
     */
    public ScenePanelLinkageRecyHeaderItemLayoutBinding(RelativeLayout rootView2, RoundAngleFrameLayout headerLeftLayout, RoundAngleFrameLayout headerRightLayout, TextView headerLeftText, TextView headerRightText) {
        this.rootView = rootView2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ScenePanelLinkageRecyHeaderItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScenePanelLinkageRecyHeaderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the parent supplies layout params, and attaching is done below so
        // bind gets the layout root.
        View root = inflater.inflate(R.layout.scene_panel_linkage_recy_header_item_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScenePanelLinkageRecyHeaderItemLayoutBinding bind(View rootView2) {
        // Remains the reported ID when nullLin itself is missing, because the outermost if has no
        // else.
        int id = R.id.nullLin;
        RoundAngleFrameLayout headerLeftLayout = (RoundAngleFrameLayout) rootView2.findViewById(R.id.nullLin);
        if (headerLeftLayout != null) {
            RoundAngleFrameLayout headerRightLayout = (RoundAngleFrameLayout) rootView2.findViewById(R.id.nullLin2);
            if (headerRightLayout != null) {
                TextView headerLeftText = (TextView) rootView2.findViewById(R.id.tiShiText);
                if (headerLeftText != null) {
                    TextView headerRightText = (TextView) rootView2.findViewById(R.id.tiShiText2);
                    if (headerRightText != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new ScenePanelLinkageRecyHeaderItemLayoutBinding((RelativeLayout) rootView2, headerLeftLayout, headerRightLayout, headerLeftText, headerRightText);
                    }
                    id = R.id.tiShiText2;
                } else {
                    id = R.id.tiShiText;
                }
            } else {
                id = R.id.nullLin2;
            }
        }
        // For example, if tiShiText is missing, the message names tiShiText and tiShiText2 is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
