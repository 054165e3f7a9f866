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

/**
 * Binds the thermometer screen layout's required views once, so callers avoid repeated
 * findViewById lookups. Every public field is non-null after bind returns.
 */
public final class ThermometerScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ColorBgView colorBackground;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView thermometerImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView positionName;

    /**
     * Arguments are positional and several share a type, so a swapped TextView or LinearLayout
     * still compiles but wires the wrong view. rootView must be the layout's top-level view.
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
        this.deviceName = titleText;
        this.positionName = statusText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ThermometerScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container. Use
        // the three-argument form when the result will be added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThermometerScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached even when attaching, so the inflated root, not the parent, is what
        // bind receives. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(2131427611, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThermometerScreenLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. When a lookup returns null, control falls out of
        // the nest with the first missing view's id still set.
        int id = 2131230836;
        // A cast throws ClassCastException if the layout declares another view type under this id.
        // Only a null result leads to the message below.
        ImageView backImage = (ImageView)rootView.findViewById(2131230836);
        if (backImage != null) {
            id = 2131230857;
            LinearLayout button = (LinearLayout)rootView.findViewById(2131230857);
            if (button != null) {
                id = 2131230917;
                ColorBgView colorBackground = (ColorBgView)rootView.findViewById(2131230917);
                if (colorBackground != null) {
                    id = 2131230987;
                    TextView titleText = (TextView)rootView.findViewById(2131230987);
                    if (titleText != null) {
                        id = 2131230995;
                        RelativeLayout contentLayout = (RelativeLayout)rootView.findViewById(2131230995);
                        if (contentLayout != null) {
                            id = 2131231005;
                            TextView valueText = (TextView)rootView.findViewById(2131231005);
                            if (valueText != null) {
                                id = 2131231006;
                                TextView unitText = (TextView)rootView.findViewById(2131231006);
                                if (unitText != null) {
                                    id = 2131231439;
                                    TextView statusText = (TextView)rootView.findViewById(2131231439);
                                    if (statusText != null) {
                                        id = 2131231476;
                                        LinearLayout infoLayout = (LinearLayout)rootView.findViewById(2131231476);
                                        if (infoLayout != null) {
                                            id = 2131231666;
                                            TextView hintText = (TextView)rootView.findViewById(2131231666);
                                            if (hintText != null) {
                                                id = 2131231668;
                                                ImageView thermometerImage = (ImageView)rootView.findViewById(2131231668);
                                                if (thermometerImage != null) {
                                                    id = 2131231669;
                                                    RelativeLayout bottomLayout = (RelativeLayout)rootView.findViewById(2131231669);
                                                    if (bottomLayout != null) {
                                                        id = 2131231692;
                                                        LinearLayout button2 = (LinearLayout)rootView.findViewById(2131231692);
                                                        if (button2 != null) {
                                                            id = 2131231775;
                                                            TextView titleText2 = (TextView)rootView.findViewById(2131231775);
                                                            if (titleText2 != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // rootView must itself be a ConstraintLayout or this
                                                                // cast throws.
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
        // getResourceName gives a "package:type/entry" name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
