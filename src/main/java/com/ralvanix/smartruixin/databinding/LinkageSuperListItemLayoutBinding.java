/*
 * Binds the item view of linkage_super_list_item_layout. bind checks seven children in order: the
 * title row and text, the rounded frame, the value row and text, and the count row and text. It
 * throws a NullPointerException naming the first id that is absent. Only the root ConstraintLayout
 * is stored.
 */
package com.ralvanix.smartruixin.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

@SuppressLint("NonConstantResourceId")
public final class LinkageSuperListItemLayoutBinding implements ViewBinding {
    /**
     * The outermost element of the item layout must be a ConstraintLayout, because bind casts to
     * that type.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Keeps only the root. bind calls this after all seven children were found, so a binding
     * implies the whole row is present.
     */
    public LinkageSuperListItemLayoutBinding(
            @NonNull ConstraintLayout root, @NonNull RelativeLayout layRelative,
            @NonNull TextView titleText, @NonNull RoundAngleFrameLayout roundAngleFrameLayout,
            @NonNull RelativeLayout layValue, @NonNull TextView textViewValue,
            @NonNull RelativeLayout layCount, @NonNull TextView textViewCount) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinkageSuperListItemLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_super_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkageSuperListItemLayoutBinding bind(@NonNull View rootView) {
        // id holds the most recent lookup. If lay_title, lay_title_text and item_round_layout
        // resolve but lay_value does not, the chain stops with id = R.id.lay_value.
        int id;
        // No break names this label; a failed check just leaves the block and reaches the throw.
        missingId:
        {
            // The RelativeLayout passed as layRelative is found under lay_title, and its text
            // under lay_title_text.
            id = R.id.lay_title;
            RelativeLayout layRelative = rootView.findViewById(id);
            if (layRelative != null) {
                id = R.id.lay_title_text;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.item_round_layout;
                    RoundAngleFrameLayout roundAngleFrameLayout = rootView.findViewById(id);
                    if (roundAngleFrameLayout != null) {
                        id = R.id.lay_value;
                        RelativeLayout layValue = rootView.findViewById(id);
                        if (layValue != null) {
                            // value_text and count_text supply textViewValue and textViewCount,
                            // each nested after its row.
                            id = R.id.value_text;
                            TextView textViewValue = rootView.findViewById(id);
                            if (textViewValue != null) {
                                id = R.id.lay_count;
                                RelativeLayout layCount = rootView.findViewById(id);
                                if (layCount != null) {
                                    id = R.id.count_text;
                                    TextView textViewCount = rootView.findViewById(id);
                                    if (textViewCount != null) {
                                        // Casting to ConstraintLayout throws ClassCastException if
                                        // the root has another type; this happens only after all
                                        // lookups succeed.
                                        return new LinkageSuperListItemLayoutBinding((ConstraintLayout) rootView, layRelative,
                                                titleText, roundAngleFrameLayout, layValue, textViewValue,
                                                layCount, textViewCount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message includes the resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinkageSuperListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment.
        return inflateWithParent(inflater, null, false);
    }
}
