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
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is held as a field. Child views have to be found again from getRoot().
 */
public final class GroupControllerDeivceRecyItemLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public GroupControllerDeivceRecyItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull TextView nameTextView, @NonNull TextView roomTextView, @NonNull TextView stateTextView, @NonNull RelativeLayout itemLayout, @NonNull ImageView checkImageView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GroupControllerDeivceRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupControllerDeivceRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131427411, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All six children are required, or NullPointerException names the first missing ID.
     */
    @NonNull
    public static GroupControllerDeivceRecyItemLayoutBinding bind(@NonNull View rootView) {
        // Uses the same six IDs as GroupDeivceRecyItemLayoutBinding, so each layout must define
        // all of them with matching view types.
        int id = 2131230984;
        ImageView iconImageView = (ImageView) rootView.findViewById(2131230984);
        if (iconImageView != null) {
            id = 2131230987;
            TextView nameTextView = (TextView) rootView.findViewById(2131230987);
            if (nameTextView != null) {
                id = 2131230994;
                TextView roomTextView = (TextView) rootView.findViewById(2131230994);
                if (roomTextView != null) {
                    id = 2131230996;
                    TextView stateTextView = (TextView) rootView.findViewById(2131230996);
                    if (stateTextView != null) {
                        id = 2131231119;
                        RelativeLayout itemLayout = (RelativeLayout) rootView.findViewById(2131231119);
                        if (itemLayout != null) {
                            id = 2131231537;
                            ImageView checkImageView = (ImageView) rootView.findViewById(2131231537);
                            if (checkImageView != null) {
                                // The root must be a LinearLayout. It is cast only after all six
                                // lookups succeed.
                                return new GroupControllerDeivceRecyItemLayoutBinding((LinearLayout) rootView, iconImageView, nameTextView, roomTextView, stateTextView, itemLayout, checkImageView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
