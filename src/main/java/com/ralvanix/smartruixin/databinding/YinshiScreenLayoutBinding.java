/*
 * Binds the privacy screen layout's web page views to fields. bind looks up five views in a fixed
 * order and throws, naming the first one that is absent. The constructor keeps the back image, the
 * web_layout container and the WebView. It also keeps bottom_layout under the name webPageLoadLin,
 * while view_divide only has to exist. The inflate methods hand the inflated root to bind.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

/**
 * {@link ViewBinding} class implementation for {@link R.layout#yinshi_screen_layout}
 */
public final class YinshiScreenLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The {@code back_image} view.
     */
    public final ImageView backImage;

    /**
     * The {@code web_layout} view.
     */
    public final LinearLayout contentLayout;

    /**
     * The {@code web_view} view.
     */
    public final WebView webView;

    /**
     * Holds the bottom_layout view, which the constructor receives as bottomLayout.
     */
    public final LinearLayout webPageLoadLin;

    /**
     * Parameter parent must be non-null whenever attachToParent is true.
     */
    public static YinshiScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, so bind searches the new views
        // rather than parent.
        final var root = inflater.inflate(R.layout.yinshi_screen_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Inflates with no parent and attaches nothing.
     */
    public static YinshiScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static YinshiScreenLayoutBinding bind(View view) {
        int id;
        // The ID is stored before each lookup, so a break leaves id naming the first missing view.
        // Example: if web_layout is absent, id holds R.id.web_layout and web_view is not looked
        // up.
        missingId: {
            id = R.id.back_image;
            ImageView backImage = view.findViewById(R.id.back_image);
            if (backImage == null) break missingId;

            id = R.id.view_divide;
            View divideView = view.findViewById(R.id.view_divide);
            if (divideView == null) break missingId;

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = view.findViewById(R.id.bottom_layout);
            if (bottomLayout == null) break missingId;

            id = R.id.web_layout;
            LinearLayout contentLayout = view.findViewById(R.id.web_layout);
            if (contentLayout == null) break missingId;

            id = R.id.web_view;
            WebView webView = view.findViewById(R.id.web_view);
            if (webView == null) break missingId;

            // Reached only when all five views were found. The cast requires the root to be a
            // ConstraintLayout.
            return new YinshiScreenLayoutBinding((ConstraintLayout) view, backImage, divideView, bottomLayout,
                    contentLayout, webView);
        }
        // Reached only by a break, so id names a view that findViewById did not find.
        final var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The divider is only required to be present and is not kept; the bottom layout is webPageLoadLin.
    public YinshiScreenLayoutBinding(ConstraintLayout rootLayout, ImageView backImage, View divideView,
            LinearLayout bottomLayout, LinearLayout contentLayout, WebView webView) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.webPageLoadLin = bottomLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
