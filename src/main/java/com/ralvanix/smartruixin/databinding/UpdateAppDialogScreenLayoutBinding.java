/*
 * Binds the app update dialog layout to typed view references. inflate loads
 * R.layout.update_app_dialog_screen_layout, and bind looks up eleven IDs in a nested chain. It
 * builds the binding only when all are present and otherwise throws with the resource name of the
 * first missing ID. The root must be a RelativeLayout. Each child field has a twin: calTouch,
 * msgText, msgTextLin, msgTiText, okImg, okTv, progress and titleTv hold the same objects as
 * headerLayout, titleText, contentScroll, messageText, iconImage, updateButton, buttonLayout and
 * cancelText.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.smartruixin.weight.ExtSeekBar2;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class UpdateAppDialogScreenLayoutBinding implements ViewBinding {

    /**
     * LinearLayout found under R.id.progress; the progress field refers to the same object.
     */
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final RelativeLayout root;

    /**
     * TextView found under R.id.titleTv, also held as titleTv.
     */
    @NonNull
    public final TextView cancelText;

    /**
     * ScrollView found under R.id.msgTextLin, also held as msgTextLin.
     */
    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    /**
     * TextView found under R.id.okTv, also held as okTv.
     */
    @NonNull
    public final TextView updateButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Custom ExtSeekBar2 found under R.id.extSeekBar; the cast requires that class in the XML.
     */
    @NonNull
    public final ExtSeekBar2 progressBar;

    /**
     * From here down, each field repeats a reference assigned above, under a name matching its
     * view ID.
     */
    @NonNull
    public final LinearLayout calTouch;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final ScrollView msgTextLin;

    @NonNull
    public final TextView msgTiText;

    @NonNull
    public final ImageView okImg;

    @NonNull
    public final TextView okTv;

    @NonNull
    public final LinearLayout progress;

    @NonNull
    public final TextView titleTv;

    /**
     * bind passes the same cast root for both rootView and layout, and R.id.bottomLin arrives as a
     * plain View.
     */
    public UpdateAppDialogScreenLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
            @NonNull View view, @NonNull LinearLayout headerLayout, @NonNull ExtSeekBar2 progressBar,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull ScrollView contentScroll,
            @NonNull TextView messageText, @NonNull ImageView iconImage, @NonNull TextView updateButton,
            @NonNull LinearLayout buttonLayout, @NonNull TextView cancelText) {
        this.root = rootView;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.contentScroll = contentScroll;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.updateButton = updateButton;
        this.buttonLayout = buttonLayout;
        this.cancelText = cancelText;
        // This second block copies references already stored, so each ID-named field and its
        // partner point at one view.
        this.calTouch = headerLayout;
        this.msgText = titleText;
        this.msgTextLin = contentScroll;
        this.msgTiText = messageText;
        this.okImg = iconImage;
        this.okTv = updateButton;
        this.progress = buttonLayout;
        this.titleTv = cancelText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static UpdateAppDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateAppDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; addView attaches it only on request, and that step needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.update_app_dialog_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UpdateAppDialogScreenLayoutBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException rather than the missing-view exception.
        RelativeLayout relativeLayout = (RelativeLayout)rootView;
        int id = R.id.bottomLin;
        // Fetched without a cast, so R.id.bottomLin may be any View type; only its presence is
        // checked.
        View view = rootView.findViewById(R.id.bottomLin);
        if (view != null) {
            id = R.id.calTouch;
            LinearLayout headerLayout = (LinearLayout)rootView.findViewById(R.id.calTouch);
            if (headerLayout != null) {
                id = R.id.extSeekBar;
                ExtSeekBar2 progressBar = (ExtSeekBar2)rootView.findViewById(R.id.extSeekBar);
                if (progressBar != null) {
                    id = R.id.localTouch;
                    LinearLayout contentLayout = (LinearLayout)rootView.findViewById(R.id.localTouch);
                    if (contentLayout != null) {
                        id = R.id.msgText;
                        TextView titleText = (TextView)rootView.findViewById(R.id.msgText);
                        if (titleText != null) {
                            id = R.id.msgTextLin;
                            ScrollView contentScroll = (ScrollView)rootView.findViewById(R.id.msgTextLin);
                            if (contentScroll != null) {
                                id = R.id.msgTiText;
                                TextView messageText = (TextView)rootView.findViewById(R.id.msgTiText);
                                if (messageText != null) {
                                    id = R.id.okImg;
                                    ImageView iconImage = (ImageView)rootView.findViewById(R.id.okImg);
                                    if (iconImage != null) {
                                        id = R.id.okTv;
                                        TextView updateButton = (TextView)rootView.findViewById(R.id.okTv);
                                        if (updateButton != null) {
                                            id = R.id.progress;
                                            LinearLayout buttonLayout = (LinearLayout)rootView.findViewById(R.id.progress);
                                            if (buttonLayout != null) {
                                                id = R.id.titleTv;
                                                TextView cancelText = (TextView) rootView.findViewById(R.id.titleTv);
                                                if (cancelText != null) {
                                                    // Reached only after all eleven IDs were found;
                                                    // relativeLayout is passed for both root parameters.
                                                    return new UpdateAppDialogScreenLayoutBinding(relativeLayout, relativeLayout, view, headerLayout, progressBar, contentLayout, titleText, contentScroll, messageText, iconImage, updateButton, buttonLayout, cancelText);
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
        // For example, if R.id.okImg is missing, id stops at that value and the message names
        // com.ralvanix.smartruixin:id/okImg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
