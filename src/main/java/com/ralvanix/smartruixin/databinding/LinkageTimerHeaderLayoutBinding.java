/*
 * Binds the view tree of linkage_timer_header_layout. bind looks up eight children in order: the
 * title, date and description texts, an info layout, a status row with its toggle container and
 * status text, and a button row. It throws a NullPointerException naming the first id it cannot
 * find. Only the root LinearLayout is kept.
 */
package com.ralvanix.smartruixin.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

@SuppressLint("NonConstantResourceId")
public final class LinkageTimerHeaderLayoutBinding implements ViewBinding {
    /**
     * bind casts the inflated view to LinearLayout, so the layout must have one at its top.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Stores the root only. bind calls this after all eight children were located, so a binding
     * proves they exist.
     */
    public LinkageTimerHeaderLayoutBinding(
            @NonNull LinearLayout root, @NonNull TextView headerTitleText,
            @NonNull TextView headerDateText, @NonNull LinearLayout headerInfoLayout,
            @NonNull RelativeLayout headerStatusRow, @NonNull RoundAngleFrameLayout headerToggleContainer,
            @NonNull TextView headerStatusText, @NonNull TextView headerDesText,
            @NonNull RelativeLayout headerLayBtn) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinkageTimerHeaderLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_timer_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkageTimerHeaderLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failure reports the first absent view. For
        // example, with textView, headerDateText and headerInfoLayout present but headerStatusRow
        // missing, the message names R.id.headerStatusRow.
        int id;
        // This label is never used by a break; a null result falls out of the block into the
        // throw.
        missingId:
        {
            // headerTitleText is found under the id textView; the remaining ids match their
            // variable names.
            id = R.id.textView;
            TextView headerTitleText = rootView.findViewById(id);
            if (headerTitleText != null) {
                id = R.id.headerDateText;
                TextView headerDateText = rootView.findViewById(id);
                if (headerDateText != null) {
                    id = R.id.headerInfoLayout;
                    LinearLayout headerInfoLayout = rootView.findViewById(id);
                    if (headerInfoLayout != null) {
                        id = R.id.headerStatusRow;
                        RelativeLayout headerStatusRow = rootView.findViewById(id);
                        if (headerStatusRow != null) {
                            // headerToggleContainer must be a RoundAngleFrameLayout, or the
                            // assignment cast throws ClassCastException.
                            id = R.id.headerToggleContainer;
                            RoundAngleFrameLayout headerToggleContainer = rootView.findViewById(id);
                            if (headerToggleContainer != null) {
                                id = R.id.headerStatusText;
                                TextView headerStatusText = rootView.findViewById(id);
                                if (headerStatusText != null) {
                                    id = R.id.headerDesText;
                                    TextView headerDesText = rootView.findViewById(id);
                                    if (headerDesText != null) {
                                        id = R.id.headerLayBtn;
                                        RelativeLayout headerLayBtn = rootView.findViewById(id);
                                        if (headerLayBtn != null) {
                                            // The cast to LinearLayout happens only after all
                                            // eight lookups succeed, and throws ClassCastException
                                            // for another root type.
                                            return new LinkageTimerHeaderLayoutBinding((LinearLayout) rootView, headerTitleText,
                                                    headerDateText, headerInfoLayout, headerStatusRow, headerToggleContainer,
                                                    headerStatusText, headerDesText, headerLayBtn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the message carries the package:type/entry
        // name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinkageTimerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
        return inflateWithParent(inflater, null, false);
    }
}
