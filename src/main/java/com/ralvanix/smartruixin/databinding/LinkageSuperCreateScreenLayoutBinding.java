/*
 * Binds the views of linkage_super_create_screen_layout. bind finds seven children in a fixed
 * order and throws a NullPointerException naming the first absent id. The binding keeps the root,
 * the header, two icons, one rounded frame and a RecyclerView. The frame is stored under two field
 * names that point at the same view.
 */
package com.ralvanix.smartruixin.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

@SuppressLint("NonConstantResourceId")
public final class LinkageSuperCreateScreenLayoutBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's outermost element must be
     * one.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * iconStart is the view found under the header_layout id, read as an ImageView.
     */
    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    /**
     * cardFrame and delLinkageTouch share the frame found under create_card_frame.
     */
    @NonNull
    public final RoundAngleFrameLayout cardFrame;

    @NonNull
    public final RoundAngleFrameLayout delLinkageTouch;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind reaches this only after all seven lookups succeed, so each argument is a view present
     * in the tree.
     */
    public LinkageSuperCreateScreenLayoutBinding(
            @NonNull ConstraintLayout root, @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
            @NonNull LinearLayout footerLayout, @NonNull RoundAngleFrameLayout cardFrame,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomBar) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.cardFrame = cardFrame;
        // delLinkageTouch is the same reference as cardFrame; listeners or state set through one
        // name apply to the other.
        this.delLinkageTouch = cardFrame;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinkageSuperCreateScreenLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_super_create_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkageSuperCreateScreenLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failure it is the first id that was missing.
        // For example, with header, header_layout and iconEnd present but create_footer_layout
        // absent, the exception names R.id.create_footer_layout.
        int id;
        missingId:
        {
            // The LinearLayout stored as headerLayout comes from the id header.
            id = R.id.header;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout != null) {
                id = R.id.header_layout;
                // The assignment casts the found view to ImageView. If the header_layout view here
                // has another type, it throws ClassCastException rather than the missing-view
                // exception.
                ImageView iconStart = rootView.findViewById(id);
                if (iconStart != null) {
                    id = R.id.iconEnd;
                    ImageView iconEnd = rootView.findViewById(id);
                    if (iconEnd != null) {
                        id = R.id.create_footer_layout;
                        LinearLayout footerLayout = rootView.findViewById(id);
                        if (footerLayout != null) {
                            id = R.id.create_card_frame;
                            RoundAngleFrameLayout cardFrame = rootView.findViewById(id);
                            if (cardFrame != null) {
                                id = R.id.create_recycler_view;
                                RecyclerView recyclerView = rootView.findViewById(id);
                                if (recyclerView != null) {
                                    id = R.id.bottom_bar;
                                    LinearLayout bottomBar = rootView.findViewById(id);
                                    if (bottomBar != null) {
                                        // The root cast happens only after every lookup has
                                        // passed.
                                        return new LinkageSuperCreateScreenLayoutBinding((ConstraintLayout) rootView, headerLayout,
                                                iconStart, iconEnd, footerLayout, cardFrame,
                                                recyclerView, bottomBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName yields the id's
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinkageSuperCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflateWithParent(inflater, null, false);
    }
}
