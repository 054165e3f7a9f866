/*
 * Binds the views of the Wi-Fi password dialog layout to typed fields. The inflate methods hand
 * the newly inflated root to bind, which first casts that root to ConstraintLayout. bind then
 * looks up nine views in a fixed order and throws at the first one that is absent, naming it. The
 * root is passed to the constructor twice, so rootLayout and dialogContent are the same object.
 * Three more fields are second names for views already looked up.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

/**
 * {@link ViewBinding} class implementation for {@link R.layout#wifipassword_dialog_screen_layout}
 */
public final class WifipasswordDialogScreenLayoutBinding implements ViewBinding {
    /**
     * Same object as dialogContent. Both hold the view that bind received.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The root view itself, kept a second time.
     */
    public final ConstraintLayout dialogContent;

    /**
     * The {@code close_image} view.
     */
    public final ImageView closeImage;

    /**
     * The {@code divider_view} view.
     */
    public final View dividerView;

    /**
     * The {@code form_layout} view.
     */
    public final LinearLayout formLayout;

    /**
     * The {@code password_layout} view.
     */
    public final LinearLayout passwordLayout;

    /**
     * The {@code ssid_input} view.
     */
    public final EditText ssidInput;

    /**
     * The {@code password_input} view.
     */
    public final EditText passwordInput;

    /**
     * The {@code submit_layout} view.
     */
    public final LinearLayout buttonLayout;

    /**
     * The {@code dialog_footer_layout} view.
     */
    public final LinearLayout footerLayout;
    /**
     * Holds the header_layout view, the RelativeLayout that bind requires before any other lookup.
     */
    public final RelativeLayout backBgTouch;
    /**
     * Same EditText object as ssidInput, so text read from either field comes from one view.
     */
    public final EditText numberStr;
    /**
     * Same EditText object as passwordInput, the password_input view.
     */
    public final EditText passStr;

    /**
     * Parameter parent must be non-null whenever attachToParent is true.
     */
    public static WifipasswordDialogScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false makes the call return the layout's own root, which bind then casts
        // and searches. Attaching is done separately.
        final var root = inflater.inflate(R.layout.wifipassword_dialog_screen_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Inflates with no parent, so nothing is attached and no container layout parameters are
     * applied.
     */
    public static WifipasswordDialogScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifipasswordDialogScreenLayoutBinding bind(View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws a
        // ClassCastException instead of the missing-view exception.
        ConstraintLayout dialogContent = (ConstraintLayout) view;
        int id;
        // Each step stores the ID before its lookup, so a break leaves id naming the first missing
        // view. Example: if ssid_input is absent, id holds R.id.ssid_input, and the password and
        // footer views are never looked up.
        missingId: {
            id = R.id.header_layout;
            RelativeLayout headerLayout = view.findViewById(R.id.header_layout);
            if (headerLayout == null) break missingId;

            id = R.id.close_image;
            ImageView closeImage = view.findViewById(R.id.close_image);
            if (closeImage == null) break missingId;

            id = R.id.divider_view;
            View dividerView = view.findViewById(R.id.divider_view);
            if (dividerView == null) break missingId;

            id = R.id.form_layout;
            LinearLayout formLayout = view.findViewById(R.id.form_layout);
            if (formLayout == null) break missingId;

            id = R.id.password_layout;
            LinearLayout passwordLayout = view.findViewById(R.id.password_layout);
            if (passwordLayout == null) break missingId;

            id = R.id.ssid_input;
            EditText ssidInput = view.findViewById(R.id.ssid_input);
            if (ssidInput == null) break missingId;

            id = R.id.password_input;
            EditText passwordInput = view.findViewById(R.id.password_input);
            if (passwordInput == null) break missingId;

            // The view with ID submit_layout ends up in the buttonLayout field.
            id = R.id.submit_layout;
            LinearLayout buttonLayout = view.findViewById(R.id.submit_layout);
            if (buttonLayout == null) break missingId;

            id = R.id.dialog_footer_layout;
            LinearLayout footerLayout = view.findViewById(R.id.dialog_footer_layout);
            if (footerLayout == null) break missingId;

            // Reached only when all nine lookups succeeded. The same root object fills both of the
            // first two parameters.
            return new WifipasswordDialogScreenLayoutBinding(dialogContent, dialogContent, headerLayout,
                    closeImage, dividerView, formLayout, passwordLayout, ssidInput, passwordInput, buttonLayout,
                    footerLayout);
        }
        // Reached only through a break, so id names a view that findViewById did not find.
        final var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The header layout is only required to be present and is not kept.
    public WifipasswordDialogScreenLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout dialogContent,
            RelativeLayout headerLayout, ImageView closeImage, View dividerView, LinearLayout formLayout,
            LinearLayout passwordLayout, EditText ssidInput, EditText passwordInput, LinearLayout buttonLayout,
            LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.dialogContent = dialogContent;
        this.closeImage = closeImage;
        this.dividerView = dividerView;
        this.formLayout = formLayout;
        this.passwordLayout = passwordLayout;
        this.ssidInput = ssidInput;
        this.passwordInput = passwordInput;
        this.buttonLayout = buttonLayout;
        this.footerLayout = footerLayout;
        this.backBgTouch = headerLayout;
        this.numberStr = ssidInput;
        this.passStr = passwordInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
