/*
 * Binds the waiting dialog layout to typed view references. inflate loads
 * R.layout.waiting_dialog_screen_layout and passes the tree to bind. bind checks bgImg, contentTv,
 * loadingImg, loadingLin and roundBg in that order and builds the binding only when all five
 * exist; otherwise it throws with the resource name of the first missing ID. Of the views found,
 * the binding keeps the root, the R.id.contentTv text and the R.id.loadingImg image as fields.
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

import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class WaitingDialogScreenLayoutBinding implements ViewBinding {
    /**
     * ImageView found under R.id.loadingImg.
     */
    @NonNull
    public final ImageView loadingImage;

    /**
     * TextView found under R.id.contentTv.
     */
    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * bind passes the root for both the root and button parameters, so they are one
     * ConstraintLayout.
     */
    public WaitingDialogScreenLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeImage,
            @NonNull ConstraintLayout button, @NonNull TextView contentLayout, @NonNull ImageView loadingImage,
            @NonNull LinearLayout iconImage, @NonNull RoundAngleFrameLayout buttonLayout) {
        this.root = root;
        this.messageText = contentLayout;
        this.loadingImage = loadingImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static WaitingDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaitingDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; addView attaches it only when asked, and that step needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.waiting_dialog_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WaitingDialogScreenLayoutBinding bind(@NonNull View view) {
        int i = R.id.bgImg;
        ImageView imageView = (ImageView) view.findViewById(R.id.bgImg);
        if (imageView != null) {
            // The root is cast only after bgImg is found. A wrong root type therefore throws
            // ClassCastException only when that first lookup succeeds; a missing bgImg throws the
            // missing-view exception instead.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.contentTv;
            TextView textView = (TextView) view.findViewById(R.id.contentTv);
            if (textView != null) {
                i = R.id.loadingImg;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.loadingImg);
                if (imageView2 != null) {
                    i = R.id.loadingLin;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.loadingLin);
                    if (linearLayout != null) {
                        i = R.id.roundBg;
                        // The cast requires the XML to declare RoundAngleFrameLayout under
                        // R.id.roundBg.
                        RoundAngleFrameLayout roundAngleFrameLayout = (RoundAngleFrameLayout) view.findViewById(R.id.roundBg);
                        if (roundAngleFrameLayout != null) {
                            return new WaitingDialogScreenLayoutBinding(constraintLayout, imageView, constraintLayout, textView, imageView2, linearLayout, roundAngleFrameLayout);
                        }
                    }
                }
            }
        }
        // For example, a layout lacking R.id.loadingLin leaves i at that ID, and the message names
        // com.ralvanix.smartruixin:id/loadingLin.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
