/*
 * Binds the scene_manual_header_layout resource. inflate builds the view tree, and bind looks up
 * six child views in order (longTouchLin, longTouchLinTv, sceneTimeTv, shortTouchLin,
 * shortTouchLinTv, yanChiTimeLin), throwing on the first one absent. The finished binding exposes
 * only the LinearLayout root, so children are reached through it.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class SceneManualHeaderLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * actionLayout is typed as the roundlayout library's RoundAngleFrameLayout, so the view under
     * yanChiTimeLin must be that class or a subclass for bind's cast to succeed.
     */
    public SceneManualHeaderLayoutBinding(LinearLayout rootView2, LinearLayout topLayout, TextView titleText, TextView subtitleText, LinearLayout bodyLayout, TextView bodyText, RoundAngleFrameLayout actionLayout) {
        this.rootView = rootView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SceneManualHeaderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SceneManualHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching is done below so that bind receives
        // the inflated root.
        View root = inflater.inflate(R.layout.scene_manual_header_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SceneManualHeaderLayoutBinding bind(View rootView2) {
        // A missing longTouchLin leaves this initial value in place for the message.
        int id = R.id.longTouchLin;
        LinearLayout topLayout = (LinearLayout) rootView2.findViewById(R.id.longTouchLin);
        if (topLayout != null) {
            TextView titleText = (TextView) rootView2.findViewById(R.id.longTouchLinTv);
            if (titleText != null) {
                TextView subtitleText = (TextView) rootView2.findViewById(R.id.sceneTimeTv);
                if (subtitleText != null) {
                    LinearLayout bodyLayout = (LinearLayout) rootView2.findViewById(R.id.shortTouchLin);
                    if (bodyLayout != null) {
                        TextView bodyText = (TextView) rootView2.findViewById(R.id.shortTouchLinTv);
                        if (bodyText != null) {
                            // This is the last of the six checks, and the only one cast to the
                            // roundlayout type.
                            RoundAngleFrameLayout actionLayout = (RoundAngleFrameLayout) rootView2.findViewById(R.id.yanChiTimeLin);
                            if (actionLayout != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new SceneManualHeaderLayoutBinding((LinearLayout) rootView2, topLayout, titleText, subtitleText, bodyLayout, bodyText, actionLayout);
                            }
                            id = R.id.yanChiTimeLin;
                        } else {
                            id = R.id.shortTouchLinTv;
                        }
                    } else {
                        id = R.id.shortTouchLin;
                    }
                } else {
                    id = R.id.sceneTimeTv;
                }
            } else {
                id = R.id.longTouchLinTv;
            }
        }
        // Reports only the first ID, in lookup order, whose view came back null; later IDs are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
