/*
 * Binds the water heater screen layout's views to typed fields. The inflate methods inflate the
 * layout and hand its root to bind, or a caller can bind a root that is already inflated. bind
 * looks up fifteen views in a fixed order and throws at the first one that is absent, naming its
 * resource. It constructs the binding only after all fifteen are found. The constructor keeps nine
 * of those views plus the root, and exposes two again under second names. The power_text view is
 * held as tempText.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.ColorBgView;

/**
 * {@link ViewBinding} class implementation for {@link R.layout#water_heater_screen_layout}
 */
public final class WaterHeaterScreenLayoutBinding implements ViewBinding {
    /**
     * Root of the bound layout. bind casts its argument to ConstraintLayout, so a root of another
     * type fails with a ClassCastException.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The {@code back_image} view.
     */
    public final ImageView backImage;

    /**
     * The {@code color_bg} view.
     */
    public final ColorBgView colorBg;

    /**
     * The {@code title_text} view.
     */
    public final TextView titleText;

    /**
     * The {@code content_layout} view.
     */
    public final RelativeLayout contentLayout;

    /**
     * The {@code status_text} view.
     */
    public final TextView statusText;

    /**
     * The {@code mode_text} view.
     */
    public final TextView modeText;

    /**
     * The {@code power_text} view.
     */
    public final TextView tempText;

    /**
     * The {@code button_layout} view.
     */
    public final LinearLayout buttonLayout;

    /**
     * The {@code icon_image} view.
     */
    public final ImageView iconImage;

    /**
     * Same TextView object as titleText, so both names refer to the one title_text view.
     */
    public final TextView deviceName;

    /**
     * Same TextView object as tempText, the power_text view.
     */
    public final TextView positionName;

    /**
     * Parameter parent must be non-null whenever attachToParent is true, since the root is then
     * added to it directly.
     */
    public static WaterHeaterScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout's own root instead of parent, so bind searches
        // the newly inflated views. A non-null parent still supplies the root's layout parameters.
        final var root = inflater.inflate(R.layout.water_heater_screen_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters and is attached
     * nowhere.
     */
    public static WaterHeaterScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WaterHeaterScreenLayoutBinding bind(View view) {
        int id;
        // The ID is stored before each lookup, so a break leaves id naming the first missing view.
        // Example: if note_text is absent, id holds R.id.note_text, the later views are skipped,
        // and the message names note_text.
        missingId: {
            id = R.id.back_image;
            ImageView backImage = view.findViewById(R.id.back_image);
            if (backImage == null) break missingId;

            id = R.id.back_layout;
            LinearLayout backLayout = view.findViewById(R.id.back_layout);
            if (backLayout == null) break missingId;

            id = R.id.color_bg;
            ColorBgView colorBg = view.findViewById(R.id.color_bg);
            if (colorBg == null) break missingId;

            id = R.id.title_text;
            TextView titleText = view.findViewById(R.id.title_text);
            if (titleText == null) break missingId;

            id = R.id.content_layout;
            RelativeLayout contentLayout = view.findViewById(R.id.content_layout);
            if (contentLayout == null) break missingId;

            id = R.id.status_text;
            TextView statusText = view.findViewById(R.id.status_text);
            if (statusText == null) break missingId;

            id = R.id.mode_text;
            TextView modeText = view.findViewById(R.id.mode_text);
            if (modeText == null) break missingId;

            id = R.id.power_text;
            TextView tempText = view.findViewById(R.id.power_text);
            if (tempText == null) break missingId;

            id = R.id.button_layout;
            LinearLayout buttonLayout = view.findViewById(R.id.button_layout);
            if (buttonLayout == null) break missingId;

            id = R.id.note_text;
            TextView noteText = view.findViewById(R.id.note_text);
            if (noteText == null) break missingId;

            id = R.id.hint_text;
            TextView hintText = view.findViewById(R.id.hint_text);
            if (hintText == null) break missingId;

            id = R.id.icon_image;
            ImageView iconImage = view.findViewById(R.id.icon_image);
            if (iconImage == null) break missingId;

            id = R.id.footer_layout;
            RelativeLayout footerLayout = view.findViewById(R.id.footer_layout);
            if (footerLayout == null) break missingId;

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = view.findViewById(R.id.bottom_layout);
            if (bottomLayout == null) break missingId;

            // Checked last, so its absence is reported only after the fourteen earlier lookups
            // have all succeeded.
            id = R.id.title_2_text;
            TextView title2Text = view.findViewById(R.id.title_2_text);
            if (title2Text == null) break missingId;

            // Reached only when all fifteen views were found. The ninth constructor argument is
            // the power_text view.
            return new WaterHeaterScreenLayoutBinding((ConstraintLayout) view, backImage, backLayout,
                    colorBg, titleText, contentLayout, statusText, modeText, tempText, buttonLayout, noteText,hintText,
                    iconImage, footerLayout, bottomLayout, title2Text);
        }
        // Reached only by a break, so id always names a view that findViewById did not find.
        final var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Views that are only required to be present are accepted but not kept.
    public WaterHeaterScreenLayoutBinding(ConstraintLayout rootLayout, ImageView backImage,
            LinearLayout backLayout, ColorBgView colorBg, TextView titleText, RelativeLayout contentLayout,
            TextView statusText, TextView modeText, TextView tempText, LinearLayout buttonLayout,TextView noteText,
            TextView hintText, ImageView iconImage, RelativeLayout footerLayout, LinearLayout bottomLayout,
            TextView title2Text) {
        this.rootLayout = rootLayout;
        this.buttonLayout=buttonLayout;
        this.backImage = backImage;
        this.colorBg = colorBg;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.modeText = modeText;
        this.tempText = tempText;
        this.iconImage = iconImage;
        this.deviceName = titleText;
        this.positionName = tempText;
    }

    /**
     * Returns the root given to the constructor, which for bind is the view passed in.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
