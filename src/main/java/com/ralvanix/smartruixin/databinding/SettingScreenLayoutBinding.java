/*
 * Binds the setting_screen_layout resource, whose root is a ConstraintLayout. inflate goes through
 * inflateAndAttach to bind, which requires imageView2, linearLayout3, textView1 and linearLayout4
 * in that order. It throws a NullPointerException naming the first one absent. The TextView is
 * exposed twice, as textView and communicationTv.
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

import com.ralvanix.smartruixin.R;

import androidx.viewbinding.ViewBinding;

public final class SettingScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    /**
     * Refers to the same TextView as textView, the one found under ID textView1.
     */
    @NonNull
    public final TextView communicationTv;

    public SettingScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout3,
            @NonNull TextView textView, @NonNull LinearLayout linearLayout4) {
        this.rootView = rootView;
        this.imageView = imageView;
        // The linearLayout field takes the view bind found under linearLayout3.
        this.linearLayout = linearLayout3;
        this.textView = textView;
        this.communicationTv = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SettingScreenLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the screen's own root, which bind needs; a non-null
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.setting_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingScreenLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names differ from IDs: imageView comes from imageView2 and textView from
            // textView1.
            id = R.id.imageView2;
            ImageView imageView = rootView.findViewById(R.id.imageView2);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView = rootView.findViewById(R.id.textView1);
            if (textView == null) {
                break missingId;
            }

            // linearLayout4 must exist for bind to return a binding.
            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
            if (linearLayout4 == null) {
                break missingId;
            }

            return new SettingScreenLayoutBinding((ConstraintLayout) rootView, imageView,
                    linearLayout3, textView, linearLayout4);
        }
        // If linearLayout3 is absent, id is R.id.linearLayout3 at the break and the message ends
        // in <package>:id/linearLayout3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
