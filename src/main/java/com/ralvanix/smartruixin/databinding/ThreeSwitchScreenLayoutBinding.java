/*
 * Binds the three-switch screen layout to typed, final view references. inflate loads
 * R.layout.three_switch_screen_layout and passes the tree to bind. bind looks up sixteen IDs in a
 * fixed nested order and constructs the binding only if every one is found; otherwise it throws
 * naming the first missing ID. Four fields are second names for views already held: deviceName is
 * titleText, positionName is thirdText, timeTv is statusText and powerButton is contentLayout. The
 * root must be a ConstraintLayout.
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
 * One instance per inflated tree; all references are fixed at construction and point into that
 * tree.
 */
public final class ThreeSwitchScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;

    /**
     * RelativeLayout found under R.id.timerTouch.
     */
    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Found under R.id.colorBgView and cast to the custom ColorBgView, so the XML must declare
     * that class under this ID.
     */
    @NonNull
    public final ColorBgView colorBackground;

    /**
     * RelativeLayout found under R.id.devicePowerTouch, also reachable as powerButton.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * TextView found under R.id.dingShiOffTv. firstText, secondText and thirdText come from
     * dingShiOffTv, dingShiOnTv and positionName, in that order.
     */
    @NonNull
    public final TextView firstText;

    /**
     * ImageView found under R.id.powerBgImg1. The three switch images map in order to powerBgImg1,
     * powerBgImg2 and powerBgImg3.
     */
    @NonNull
    public final ImageView firstSwitch;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView secondSwitch;

    /**
     * TextView found under R.id.timeTv, also reachable as timeTv.
     */
    @NonNull
    public final TextView statusText;

    /**
     * ImageView found under R.id.timerOnOffImg.
     */
    @NonNull
    public final ImageView stateIcon;

    /**
     * LinearLayout found under R.id.rightTouch.
     */
    @NonNull
    public final LinearLayout switchLayout;

    /**
     * The inflated root, returned by getRoot and cast from the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ImageView thirdSwitch;

    /**
     * TextView found under R.id.deviceName, also reachable as deviceName.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView deviceName;

    /**
     * Same TextView as thirdText, the one found under R.id.positionName.
     */
    @NonNull
    public final TextView positionName;

    @NonNull
    public final TextView timeTv;

    /**
     * Same RelativeLayout as contentLayout, the one found under R.id.devicePowerTouch.
     */
    @NonNull
    public final RelativeLayout powerButton;

    /**
     * Parameter order mirrors bind's lookup order after the root. bind passes its locals by
     * position, so reordering parameters without also reordering the call would bind views to the
     * wrong fields wherever their types match, with no error.
     */
    public ThreeSwitchScreenLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView backImage,
                                           @NonNull LinearLayout button, @NonNull ColorBgView colorBackground, @NonNull TextView titleText,
                                           @NonNull RelativeLayout contentLayout, @NonNull TextView firstText, @NonNull TextView secondText,
                                           @NonNull TextView thirdText, @NonNull ImageView firstSwitch, @NonNull ImageView secondSwitch,
                                           @NonNull ImageView thirdSwitch, @NonNull LinearLayout switchLayout, @NonNull TextView statusText,
                                           @NonNull ImageView stateIcon, @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout button2) {
        this.root = root;
        this.backImage = backImage;
        this.colorBackground = colorBackground;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.switchLayout = switchLayout;
        this.statusText = statusText;
        this.stateIcon = stateIcon;
        this.bottomLayout = bottomLayout;
        // The last four assignments reuse references already stored, so each pair of fields points
        // at one view object, and changes made through either name affect the same widget.
        this.deviceName = titleText;
        this.positionName = thirdText;
        this.timeTv = statusText;
        this.powerButton = contentLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ThreeSwitchScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeSwitchScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the addView below does the attaching. parent, if given, only
        // shapes the root's layout params, and attachToParent set to true needs a non-null parent.
        View view = inflater.inflate(R.layout.three_switch_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ThreeSwitchScreenLayoutBinding bind(@NonNull View view) {
        // i holds the ID being searched. It is overwritten before each lookup, so after a null
        // result falls out of the nesting it names the missing view.
        int i = R.id.backTouch;
        ImageView imageView = (ImageView) view.findViewById(R.id.backTouch);
        if (imageView != null) {
            i = R.id.bottomLin;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.bottomLin);
            if (linearLayout != null) {
                i = R.id.colorBgView;
                ColorBgView colorBgView = (ColorBgView) view.findViewById(R.id.colorBgView);
                if (colorBgView != null) {
                    i = R.id.deviceName;
                    TextView textView = (TextView) view.findViewById(R.id.deviceName);
                    if (textView != null) {
                        i = R.id.devicePowerTouch;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.devicePowerTouch);
                        if (relativeLayout != null) {
                            i = R.id.dingShiOffTv;
                            TextView textView2 = (TextView) view.findViewById(R.id.dingShiOffTv);
                            if (textView2 != null) {
                                i = R.id.dingShiOnTv;
                                TextView textView3 = (TextView) view.findViewById(R.id.dingShiOnTv);
                                if (textView3 != null) {
                                    i = R.id.positionName;
                                    TextView textView4 = (TextView) view.findViewById(R.id.positionName);
                                    if (textView4 != null) {
                                        i = R.id.powerBgImg1;
                                        // The three switch images are looked up one after another.
                                        // All must exist as ImageView, or bind fails at the first
                                        // absent one.
                                        ImageView imageView2 = (ImageView) view.findViewById(R.id.powerBgImg1);
                                        if (imageView2 != null) {
                                            i = R.id.powerBgImg2;
                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.powerBgImg2);
                                            if (imageView3 != null) {
                                                i = R.id.powerBgImg3;
                                                ImageView imageView4 = (ImageView) view.findViewById(R.id.powerBgImg3);
                                                if (imageView4 != null) {
                                                    i = R.id.rightTouch;
                                                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.rightTouch);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.timeTv;
                                                        TextView textView5 = (TextView) view.findViewById(R.id.timeTv);
                                                        if (textView5 != null) {
                                                            i = R.id.timerOnOffImg;
                                                            ImageView imageView5 = (ImageView) view.findViewById(R.id.timerOnOffImg);
                                                            if (imageView5 != null) {
                                                                i = R.id.timerTouch;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.timerTouch);
                                                                if (relativeLayout2 != null) {
                                                                    i = R.id.topStateLin;
                                                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.topStateLin);
                                                                    if (linearLayout3 != null) {
                                                                        // Runs only when all sixteen lookups succeeded;
                                                                        // arguments are passed in the constructor's
                                                                        // parameter order.
                                                                        return new ThreeSwitchScreenLayoutBinding((ConstraintLayout)view, imageView, linearLayout, colorBgView, textView, relativeLayout, textView2, textView3, textView4, imageView2, imageView3, imageView4, linearLayout2, textView5, imageView5, relativeLayout2, linearLayout3);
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
            }
        }
        // For example, if R.id.powerBgImg2 is absent, i stops at that ID and getResourceName
        // yields com.ralvanix.smartruixin:id/powerBgImg2 for the message.
        String missingId = view.getResources().getResourceName(i);
        // A NullPointerException reports the layout mismatch, and only the first missing ID is
        // ever named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
