/*
 * Inflates a layout with a ConstraintLayout root and binds eight child views by ID. bind checks
 * them one after another and keeps the current ID in a local, so a missing view ends the chain
 * with a NullPointerException naming its resource. The root is cast only after all eight are
 * found. The constructor stores seven of the children, and three TextViews appear under two field
 * names.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.weight.ColorBgView;
import com.ralvanix.smartruixin.R;

public final class GatewayScreenLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backImageView;
    public final ColorBgView colorBackground;
    public final TextView nameTextView;
    public final ImageView iconImageView;
    public final TextView subtitleTextView;
    public final TextView statusTextView;
    public final LinearLayout listLayout;

    /**
     * deviceName repeats nameTextView, found under R.id.deviceName.
     */
    public final TextView deviceName;

    /**
     * infoTv repeats subtitleTextView, found under R.id.infoTv.
     */
    public final TextView infoTv;

    /**
     * positionName repeats statusTextView, found under R.id.positionName.
     */
    public final TextView positionName;

    /**
     * titleLayout, found under R.id.topStateLin, is required by bind but kept in no field.
     */
    public GatewayScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageView, @NonNull ColorBgView colorBackground, @NonNull TextView nameTextView, @NonNull ImageView iconImageView, @NonNull TextView subtitleTextView, @NonNull TextView statusTextView, @NonNull LinearLayout listLayout, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.colorBackground = colorBackground;
        this.nameTextView = nameTextView;
        this.iconImageView = iconImageView;
        this.subtitleTextView = subtitleTextView;
        this.statusTextView = statusTextView;
        this.listLayout = listLayout;
        this.deviceName = nameTextView;
        this.infoTv = subtitleTextView;
        this.positionName = statusTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GatewayScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GatewayScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; otherwise the parent only supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.gateway_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GatewayScreenLayoutBinding bind(@NonNull View rootView) {
        // If R.id.backTouch through R.id.infoTv resolve but R.id.positionName does not, id holds
        // R.id.positionName at the throw, so the message points to it.
        int id = R.id.backTouch;
        ImageView backImageView = (ImageView) rootView.findViewById(R.id.backTouch);
        if (backImageView != null) {
            id = R.id.colorBgView;
            ColorBgView colorBackground = (ColorBgView) rootView.findViewById(R.id.colorBgView);
            if (colorBackground != null) {
                id = R.id.deviceName;
                TextView nameTextView = (TextView) rootView.findViewById(R.id.deviceName);
                if (nameTextView != null) {
                    id = R.id.gateWayTouch;
                    // iconImageView is the ImageView from R.id.gateWayTouch. A non-ImageView under
                    // that ID throws ClassCastException rather than the missing-view error.
                    ImageView iconImageView = (ImageView) rootView.findViewById(R.id.gateWayTouch);
                    if (iconImageView != null) {
                        id = R.id.infoTv;
                        TextView subtitleTextView = (TextView) rootView.findViewById(R.id.infoTv);
                        if (subtitleTextView != null) {
                            id = R.id.positionName;
                            TextView statusTextView = (TextView) rootView.findViewById(R.id.positionName);
                            if (statusTextView != null) {
                                id = R.id.rightTouch;
                                LinearLayout listLayout = (LinearLayout) rootView.findViewById(R.id.rightTouch);
                                if (listLayout != null) {
                                    id = R.id.topStateLin;
                                    LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.topStateLin);
                                    if (titleLayout != null) {
                                        // The root cast happens here, after every child lookup, so
                                        // a wrong root type surfaces only when all children exist.
                                        return new GatewayScreenLayoutBinding((ConstraintLayout) rootView, backImageView, colorBackground, nameTextView, iconImageView, subtitleTextView, statusTextView, listLayout, titleLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
