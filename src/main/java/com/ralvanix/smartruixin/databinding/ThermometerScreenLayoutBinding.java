/*
 * Binds the thermometer screen layout to typed, final view references. inflate loads
 * R.layout.thermometer_screen_layout and hands the tree to bind, and bind can also be called on a
 * tree inflated elsewhere. bind looks up fourteen IDs one after another, each inside the success
 * branch of the previous one. It builds the binding only when all fourteen are found; otherwise it
 * throws with the resource name of the first missing ID. The root must be a ConstraintLayout, and
 * deviceName and positionName hold the same objects as titleText and statusText.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.smartruixin.weight.ColorBgView;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

/**
 * Each instance wraps one inflated view tree, and its fields are set once and keep pointing at
 * that tree.
 */
public final class ThermometerScreenLayoutBinding implements ViewBinding {
    /**
     * ImageView found under R.id.backTouch. It is the first lookup, so if it is missing the
     * exception names backTouch.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * Found under R.id.colorBgView and cast to the custom ColorBgView, so the XML must declare
     * that class there or bind throws ClassCastException.
     */
    @NonNull
    public final ColorBgView colorBackground;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * The inflated root itself. bind casts the passed view to ConstraintLayout, so a tree with any
     * other root type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * TextView found under R.id.positionName; positionName points at this same TextView.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView thermometerImage;

    /**
     * TextView found under R.id.deviceName; deviceName points at this same TextView.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView valueText;

    /**
     * Same reference as titleText, so text set through either field shows in one view.
     */
    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView positionName;

    /**
     * Parameters follow bind's lookup order, with the root first. Adding a view means inserting a
     * parameter here and the argument at the same position in the bind call.
     */
    public ThermometerScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
            @NonNull LinearLayout button, @NonNull ColorBgView colorBackground, @NonNull TextView titleText,
            @NonNull RelativeLayout contentLayout, @NonNull TextView valueText, @NonNull TextView unitText,
            @NonNull TextView statusText, @NonNull LinearLayout infoLayout, @NonNull TextView hintText,
            @NonNull ImageView thermometerImage, @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout button2,
            @NonNull TextView titleText2) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.colorBackground = colorBackground;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusText = statusText;
        this.infoLayout = infoLayout;
        this.thermometerImage = thermometerImage;
        // No separate lookup: deviceName and positionName reuse the references just stored for
        // titleText and statusText.
        this.deviceName = titleText;
        this.positionName = statusText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and its
     * root-level layout_ attributes in the XML are not turned into layout params.
     */
    @NonNull
    public static ThermometerScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThermometerScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. A non-null parent still supplies
        // layout params for the root, the explicit addView does the attaching, and that step needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.thermometer_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThermometerScreenLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. Each step overwrites it before
        // searching, so when a lookup returns null and the nesting falls through, id names the
        // missing view.
        int id = R.id.backTouch;
        // findViewById searches the whole subtree, so the view may sit at any depth. The cast
        // throws ClassCastException if the XML puts another view type under this ID.
        ImageView backImage = (ImageView)rootView.findViewById(R.id.backTouch);
        if (backImage != null) {
            id = R.id.bottomLin;
            LinearLayout button = (LinearLayout)rootView.findViewById(R.id.bottomLin);
            if (button != null) {
                id = R.id.colorBgView;
                ColorBgView colorBackground = (ColorBgView)rootView.findViewById(R.id.colorBgView);
                if (colorBackground != null) {
                    id = R.id.deviceName;
                    TextView titleText = (TextView)rootView.findViewById(R.id.deviceName);
                    if (titleText != null) {
                        id = R.id.devicePowerTouch;
                        RelativeLayout contentLayout = (RelativeLayout)rootView.findViewById(R.id.devicePowerTouch);
                        if (contentLayout != null) {
                            id = R.id.dingShiOffTv;
                            TextView valueText = (TextView)rootView.findViewById(R.id.dingShiOffTv);
                            if (valueText != null) {
                                id = R.id.dingShiOnTv;
                                TextView unitText = (TextView)rootView.findViewById(R.id.dingShiOnTv);
                                if (unitText != null) {
                                    id = R.id.positionName;
                                    TextView statusText = (TextView)rootView.findViewById(R.id.positionName);
                                    if (statusText != null) {
                                        id = R.id.rightTouch;
                                        LinearLayout infoLayout = (LinearLayout)rootView.findViewById(R.id.rightTouch);
                                        if (infoLayout != null) {
                                            id = R.id.timeTv;
                                            TextView hintText = (TextView)rootView.findViewById(R.id.timeTv);
                                            if (hintText != null) {
                                                id = R.id.timerOnOffImg;
                                                ImageView thermometerImage = (ImageView)rootView.findViewById(R.id.timerOnOffImg);
                                                if (thermometerImage != null) {
                                                    id = R.id.timerTouch;
                                                    RelativeLayout bottomLayout = (RelativeLayout)rootView.findViewById(R.id.timerTouch);
                                                    if (bottomLayout != null) {
                                                        id = R.id.topStateLin;
                                                        LinearLayout button2 = (LinearLayout)rootView.findViewById(R.id.topStateLin);
                                                        if (button2 != null) {
                                                            id = R.id.wenDuTv;
                                                            TextView titleText2 = (TextView)rootView.findViewById(R.id.wenDuTv);
                                                            if (titleText2 != null) {
                                                                // Reached only after all fourteen lookups returned
                                                                // non-null. The argument order must match the
                                                                // constructor's parameter list.
                                                                return new ThermometerScreenLayoutBinding((ConstraintLayout)rootView, backImage, button, colorBackground, titleText, contentLayout, valueText, unitText, statusText, infoLayout, hintText, thermometerImage, bottomLayout, button2, titleText2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into package:type/entry form. For example, if
        // R.id.timeTv is absent, id still holds that value and the message ends with
        // com.ralvanix.smartruixin:id/timeTv.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, since the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
