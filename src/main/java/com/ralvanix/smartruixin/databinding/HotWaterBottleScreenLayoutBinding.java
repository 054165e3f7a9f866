/*
 * Binds the views of hot_water_bottle_screen_layout, a ConstraintLayout root whose descendants
 * include a ColorBgView, an ExtSeekBar2, and several text, image and layout views. inflate creates
 * the view tree and passes its root to bind. bind looks up sixteen ids in alphabetical order,
 * throws naming the first one absent, and otherwise calls the constructor with every view found.
 * Two views are stored twice: deviceName is the same TextView as titleText, and positionName is
 * the same as statusText.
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
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.weight.ColorBgView;
import com.ralvanix.smartruixin.weight.ExtSeekBar2;
import com.ralvanix.smartruixin.R;

public final class HotWaterBottleScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.backTouch, the first id bind checks.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Bound from R.id.colorBgView.
     */
    @NonNull
    public final ColorBgView colorBackground;

    /**
     * Bound from R.id.deviceName and also exposed as deviceName.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Bound from R.id.devicePowerTouch.
     */
    @NonNull
    public final RelativeLayout controlPanel;

    /**
     * Bound from R.id.dingShiOffTv.
     */
    @NonNull
    public final TextView temperatureText;

    /**
     * Bound from R.id.dingShiOnTv.
     */
    @NonNull
    public final TextView volumeText;

    /**
     * Bound from R.id.positionName and also exposed as positionName.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Bound from R.id.rightTouch.
     */
    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Bound from R.id.timerOnOffImg.
     */
    @NonNull
    public final ImageView closeImage;

    /**
     * Same TextView as titleText, under the name of its id.
     */
    @NonNull
    public final TextView deviceName;

    /**
     * Same TextView as statusText, under the name of its id.
     */
    @NonNull
    public final TextView positionName;

    /**
     * Parameters follow bind's lookup order, so seekBar sits ninth, between volumeText and
     * statusText. Neighbours such as temperatureText and volumeText share the TextView type, so a
     * swap in bind's call would still compile.
     */
    public HotWaterBottleScreenLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView iconImage, @NonNull LinearLayout spareLinear,
            @NonNull ColorBgView colorBackground, @NonNull TextView titleText,
            @NonNull RelativeLayout controlPanel, @NonNull TextView temperatureText,
            @NonNull TextView volumeText, @NonNull ExtSeekBar2 seekBar,
            @NonNull TextView statusText, @NonNull LinearLayout buttonRow,
            @NonNull TextView spareText1, @NonNull TextView spareText2,
            @NonNull ImageView closeImage, @NonNull RelativeLayout spareRelative,
            @NonNull LinearLayout spareLinear2, @NonNull TextView spareText3) {
        this.root = root;
        this.iconImage = iconImage;
        this.colorBackground = colorBackground;
        this.titleText = titleText;
        this.controlPanel = controlPanel;
        this.temperatureText = temperatureText;
        this.volumeText = volumeText;
        this.statusText = statusText;
        this.buttonRow = buttonRow;
        this.closeImage = closeImage;
        // The aliases copy references only, so setting text through deviceName changes titleText
        // too.
        this.deviceName = titleText;
        this.positionName = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout cast in bind, the same instance on every call.
        return root;
    }

    @NonNull
    public static HotWaterBottleScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotWaterBottleScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value this layout's root; the attach below is manual
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.hot_water_bottle_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws after the root has already joined
        // parent.
        return bind(root);
    }

    @NonNull
    public static HotWaterBottleScreenLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break jumps past the return to the throw with id still holding the failed id. Only the
        // first absent id in order is reported: if both seTv and wenDuTv were missing, the message
        // would name seTv.
        missingId: {
            id = R.id.backTouch;
            ImageView iconImage = (ImageView) rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.bottomLin;
            LinearLayout spareLinear = (LinearLayout) rootView.findViewById(id);
            if (spareLinear == null) {
                break missingId;
            }

            id = R.id.colorBgView;
            ColorBgView colorBackground = (ColorBgView) rootView.findViewById(id);
            if (colorBackground == null) {
                break missingId;
            }

            id = R.id.deviceName;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.devicePowerTouch;
            RelativeLayout controlPanel = (RelativeLayout) rootView.findViewById(id);
            if (controlPanel == null) {
                break missingId;
            }

            id = R.id.dingShiOffTv;
            TextView temperatureText = (TextView) rootView.findViewById(id);
            if (temperatureText == null) {
                break missingId;
            }

            id = R.id.dingShiOnTv;
            TextView volumeText = (TextView) rootView.findViewById(id);
            if (volumeText == null) {
                break missingId;
            }

            id = R.id.extSeekBar2;
            // A view with this id of a class other than ExtSeekBar2 fails the cast with
            // ClassCastException before the null check.
            ExtSeekBar2 seekBar = (ExtSeekBar2) rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.positionName;
            TextView statusText = (TextView) rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.rightTouch;
            LinearLayout buttonRow = (LinearLayout) rootView.findViewById(id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.seTv;
            TextView spareText1 = (TextView) rootView.findViewById(id);
            if (spareText1 == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView spareText2 = (TextView) rootView.findViewById(id);
            if (spareText2 == null) {
                break missingId;
            }

            id = R.id.timerOnOffImg;
            ImageView closeImage = (ImageView) rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.timerTouch;
            RelativeLayout spareRelative = (RelativeLayout) rootView.findViewById(id);
            if (spareRelative == null) {
                break missingId;
            }

            id = R.id.topStateLin;
            LinearLayout spareLinear2 = (LinearLayout) rootView.findViewById(id);
            if (spareLinear2 == null) {
                break missingId;
            }

            id = R.id.wenDuTv;
            TextView spareText3 = (TextView) rootView.findViewById(id);
            if (spareText3 == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout, and it runs
            // only after all sixteen lookups succeed.
            return new HotWaterBottleScreenLayoutBinding((ConstraintLayout) rootView, iconImage,
                    spareLinear, colorBackground, titleText, controlPanel, temperatureText,
                    volumeText, seekBar, statusText, buttonRow, spareText1, spareText2, closeImage,
                    spareRelative, spareLinear2, spareText3);
        }
        // getResourceName gives the package:type/entry form, such as a name ending in id/backTouch
        // when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
