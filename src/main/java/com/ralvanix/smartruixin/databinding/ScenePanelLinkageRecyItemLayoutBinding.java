/*
 * Binds the scene_panel_linkage_recy_item_layout resource, which a list row would inflate, to a
 * binding around its LinearLayout root. inflate builds the view tree and passes the root to bind.
 * bind looks up ten child views in order: autoImg, homeBgItem, light1Img, light2Img, light3Img,
 * lightMoreImg, linkageNameTv, linkageNameTypeTv, runLin, touchView. The first nine share one id
 * variable and one throw at the end. The tenth, touchView, has its own variable and throw inside
 * the innermost block.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class ScenePanelLinkageRecyItemLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * divider is a plain View, so any view type with ID touchView is accepted. The other arguments
     * come from typed casts in bind.
     */
    public ScenePanelLinkageRecyItemLayoutBinding(LinearLayout rootView2, ImageView historyImage, RelativeLayout statusLayout, ImageView statusImage, ImageView switchImage, ImageView uploadImage, RoundAngleFrameLayout unreadLayout, TextView nameText, TextView batteryText, LinearLayout footerLayout, View divider) {
        this.rootView = rootView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ScenePanelLinkageRecyItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScenePanelLinkageRecyItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params; attachment happens
        // below so that bind sees the inflated root.
        View root = inflater.inflate(R.layout.scene_panel_linkage_recy_item_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScenePanelLinkageRecyItemLayoutBinding bind(View rootView2) {
        // Stays as the reported ID when autoImg is missing, since the outermost if has no else.
        int id = R.id.autoImg;
        ImageView historyImage = (ImageView) rootView2.findViewById(R.id.autoImg);
        if (historyImage != null) {
            RelativeLayout statusLayout = (RelativeLayout) rootView2.findViewById(R.id.homeBgItem);
            if (statusLayout != null) {
                ImageView statusImage = (ImageView) rootView2.findViewById(R.id.light1Img);
                if (statusImage != null) {
                    ImageView switchImage = (ImageView) rootView2.findViewById(R.id.light2Img);
                    if (switchImage != null) {
                        ImageView uploadImage = (ImageView) rootView2.findViewById(R.id.light3Img);
                        if (uploadImage != null) {
                            // lightMoreImg must be a RoundAngleFrameLayout, or the cast throws
                            // ClassCastException.
                            RoundAngleFrameLayout unreadLayout = (RoundAngleFrameLayout) rootView2.findViewById(R.id.lightMoreImg);
                            if (unreadLayout != null) {
                                TextView nameText = (TextView) rootView2.findViewById(R.id.linkageNameTv);
                                if (nameText != null) {
                                    TextView batteryText = (TextView) rootView2.findViewById(R.id.linkageNameTypeTv);
                                    if (batteryText != null) {
                                        LinearLayout footerLayout = (LinearLayout) rootView2.findViewById(R.id.runLin);
                                        if (footerLayout != null) {
                                            // The last check keeps its own ID variable and throws
                                            // within this block, so a missing touchView never
                                            // reaches the shared throw below. The message format
                                            // is the same either way.
                                            int id2 = R.id.touchView;
                                            // Not cast, so any View subclass under touchView
                                            // passes the check.
                                            View bottomLineView = rootView2.findViewById(R.id.touchView);
                                            if (bottomLineView != null) {
                                                // The root must be a LinearLayout, or this cast
                                                // throws ClassCastException.
                                                return new ScenePanelLinkageRecyItemLayoutBinding((LinearLayout) rootView2, historyImage, statusLayout, statusImage, switchImage, uploadImage, unreadLayout, nameText, batteryText, footerLayout, bottomLineView);
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id2)));
                                        }
                                        // Set only when runLin is missing; in that case the
                                        // touchView lookup is never made.
                                        id = R.id.runLin;
                                    } else {
                                        id = R.id.linkageNameTypeTv;
                                    }
                                } else {
                                    id = R.id.linkageNameTv;
                                }
                            } else {
                                id = R.id.lightMoreImg;
                            }
                        } else {
                            id = R.id.light3Img;
                        }
                    } else {
                        id = R.id.light2Img;
                    }
                } else {
                    id = R.id.light1Img;
                }
            } else {
                id = R.id.homeBgItem;
            }
        }
        // Reports the first of the nine shared-variable lookups that returned null. For example,
        // if light2Img and linkageNameTv are both absent, the message names light2Img.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
