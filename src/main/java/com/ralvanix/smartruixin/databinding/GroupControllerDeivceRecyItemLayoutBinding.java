/*
 * Inflates a layout whose root is a LinearLayout and checks that six child views exist under their
 * IDs before returning a binding. The constructor keeps only the root, so the child views that
 * bind verifies are not exposed as fields and must be found again through getRoot when needed. A
 * missing child ends bind with a NullPointerException naming the first absent ID.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class GroupControllerDeivceRecyItemLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The arguments follow bind's lookup order, from R.id.deviceImg to R.id.selectImg, and only
     * rootView is assigned.
     */
    public GroupControllerDeivceRecyItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull TextView nameTextView, @NonNull TextView roomTextView, @NonNull TextView stateTextView, @NonNull RelativeLayout itemLayout, @NonNull ImageView checkImageView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GroupControllerDeivceRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupControllerDeivceRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView; otherwise the parent
        // only shapes the root's layout params.
        View root = inflater.inflate(R.layout.group_controller_deivce_recy_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupControllerDeivceRecyItemLayoutBinding bind(@NonNull View rootView) {
        // id follows the lookup order. For example, if R.id.deviceImg, deviceName and
        // devicePositionTv resolve but deviceState does not, the message names R.id.deviceState.
        int id = R.id.deviceImg;
        ImageView iconImageView = (ImageView) rootView.findViewById(R.id.deviceImg);
        if (iconImageView != null) {
            id = R.id.deviceName;
            TextView nameTextView = (TextView) rootView.findViewById(R.id.deviceName);
            if (nameTextView != null) {
                id = R.id.devicePositionTv;
                TextView roomTextView = (TextView) rootView.findViewById(R.id.devicePositionTv);
                if (roomTextView != null) {
                    id = R.id.deviceState;
                    TextView stateTextView = (TextView) rootView.findViewById(R.id.deviceState);
                    if (stateTextView != null) {
                        id = R.id.homeBgItem;
                        RelativeLayout itemLayout = (RelativeLayout) rootView.findViewById(R.id.homeBgItem);
                        if (itemLayout != null) {
                            id = R.id.selectImg;
                            ImageView checkImageView = (ImageView) rootView.findViewById(R.id.selectImg);
                            if (checkImageView != null) {
                                // The root is cast to LinearLayout only after all six lookups
                                // succeed; a different root type throws ClassCastException.
                                return new GroupControllerDeivceRecyItemLayoutBinding((LinearLayout) rootView, iconImageView, nameTextView, roomTextView, stateTextView, itemLayout, checkImageView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
