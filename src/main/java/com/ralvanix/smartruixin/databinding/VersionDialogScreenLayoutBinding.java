/*
 * Binds the version dialog layout to typed view references. inflate loads
 * R.layout.version_dialog_screen_layout and passes the tree to bind. bind casts the root to
 * RelativeLayout, then checks bottomLin, localTouch, msgText and titleTv in order. It constructs
 * the binding only if all four exist; otherwise it throws with the resource name of the first
 * missing ID.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class VersionDialogScreenLayoutBinding implements ViewBinding {

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public final RelativeLayout root;

    /**
     * The root RelativeLayout again, not a child, because bind passes the same object for both
     * root parameters.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * LinearLayout found under R.id.localTouch.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * TextView found under R.id.msgText; msgText holds the same object.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView msgText;

    public VersionDialogScreenLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout view,
            @NonNull View headerLayout, @NonNull LinearLayout titleText,
            @NonNull TextView imageView, @NonNull TextView layout2) {
        this.root = rootView;
        this.contentLayout = view;
        this.headerLayout = titleText;
        this.titleText = imageView;
        this.msgText = imageView;
    }

    @NonNull
    public static VersionDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VersionDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.version_dialog_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VersionDialogScreenLayoutBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException first.
        RelativeLayout relativeLayout = (RelativeLayout)rootView;
        int id = R.id.bottomLin;
        // Only presence is checked for R.id.bottomLin; it is kept as a plain View.
        View headerLayout = rootView.findViewById(R.id.bottomLin);
        if (headerLayout != null) {
            id = R.id.localTouch;
            LinearLayout titleText = (LinearLayout)rootView.findViewById(R.id.localTouch);
            if (titleText != null) {
                id = R.id.msgText;
                TextView imageView = (TextView)rootView.findViewById(R.id.msgText);
                if (imageView != null) {
                    id = R.id.titleTv;
                    TextView layout2 = (TextView)rootView.findViewById(R.id.titleTv);
                    if (layout2 != null) {
                        return new VersionDialogScreenLayoutBinding((RelativeLayout)rootView, relativeLayout, headerLayout, titleText, imageView, layout2);
                    }
                }
            }
        }
        // id still holds the last searched ID, for example R.id.msgText if that TextView was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
