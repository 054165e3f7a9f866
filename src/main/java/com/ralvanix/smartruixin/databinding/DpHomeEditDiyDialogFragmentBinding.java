/*
 * Inflates one layout resource and resolves nine child views by ID into public final fields, so
 * callers get typed references without repeated lookups. Both inflate overloads lead to bind. bind
 * checks the IDs one after another and builds the binding only when every lookup returns a view.
 * The first missing ID ends the chain and is reported by name in a NullPointerException.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class DpHomeEditDiyDialogFragmentBinding implements ViewBinding {
    /**
     * rootView and relativeLayout refer to the same RelativeLayout object, because bind passes the
     * cast root for both parameters.
     */
    public final RelativeLayout rootView;
    public final LinearLayout buttonLayout;
    public final View dividerView;
    public final EditText editText;
    public final RelativeLayout relativeLayout;
    public final ImageView firstImageView;
    public final LinearLayout firstLayout;
    public final ImageView secondImageView;
    public final LinearLayout secondLayout;
    public final TextView contentTextView;
    public final LinearLayout iconLayout;

    /**
     * Stores every argument as given, with no checks of its own; the NonNull contract is met by
     * bind, which calls it only after all lookups succeed.
     */
    public DpHomeEditDiyDialogFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout, @NonNull View dividerView, @NonNull EditText editText, @NonNull RelativeLayout relativeLayout, @NonNull ImageView firstImageView, @NonNull LinearLayout firstLayout, @NonNull ImageView secondImageView, @NonNull LinearLayout secondLayout, @NonNull TextView contentTextView, @NonNull LinearLayout iconLayout) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.dividerView = dividerView;
        this.editText = editText;
        this.relativeLayout = relativeLayout;
        this.firstImageView = firstImageView;
        this.firstLayout = firstLayout;
        this.secondImageView = secondImageView;
        this.secondLayout = secondLayout;
        this.contentTextView = contentTextView;
        this.iconLayout = iconLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so no container supplies layout params for the root and it is not
     * attached anywhere.
     */
    @NonNull
    public static DpHomeEditDiyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, but the view is added to it separately.
     * When attachToParent is true, parent must be non-null or addView throws.
     */
    @NonNull
    public static DpHomeEditDiyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dp_home_edit_diy_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DpHomeEditDiyDialogFragmentBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when the nested chain falls through it names
        // the first view not found. For example, if bottomLin resolves but bottomViewLin does not,
        // id is R.id.bottomViewLin at the throw.
        int id = R.id.bottomLin;
        // Each lookup casts its result, so a view that exists under this ID but has another type
        // fails with ClassCastException instead of the missing-view error.
        LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(R.id.bottomLin);
        if (buttonLayout != null) {
            id = R.id.bottomViewLin;
            View dividerView = rootView.findViewById(R.id.bottomViewLin);
            if (dividerView != null) {
                id = R.id.editText;
                EditText editText = (EditText) rootView.findViewById(R.id.editText);
                if (editText != null) {
                    // The root is cast directly rather than looked up by ID, so the layout's top
                    // element must be a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    id = R.id.select1ImgTouch;
                    ImageView firstImageView = (ImageView) rootView.findViewById(R.id.select1ImgTouch);
                    if (firstImageView != null) {
                        id = R.id.select1Touch;
                        LinearLayout firstLayout = (LinearLayout) rootView.findViewById(R.id.select1Touch);
                        if (firstLayout != null) {
                            id = R.id.select2ImgTouch;
                            ImageView secondImageView = (ImageView) rootView.findViewById(R.id.select2ImgTouch);
                            if (secondImageView != null) {
                                id = R.id.select2Touch;
                                LinearLayout secondLayout = (LinearLayout) rootView.findViewById(R.id.select2Touch);
                                if (secondLayout != null) {
                                    id = R.id.titleText;
                                    TextView contentTextView = (TextView) rootView.findViewById(R.id.titleText);
                                    if (contentTextView != null) {
                                        id = R.id.touchLin;
                                        LinearLayout iconLayout = (LinearLayout) rootView.findViewById(R.id.touchLin);
                                        if (iconLayout != null) {
                                            return new DpHomeEditDiyDialogFragmentBinding(relativeLayout, buttonLayout, dividerView, editText, relativeLayout, firstImageView, firstLayout, secondImageView, secondLayout, contentTextView, iconLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer ID into its
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
