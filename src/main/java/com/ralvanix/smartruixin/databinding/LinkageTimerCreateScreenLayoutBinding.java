/*
 * Binds the views of linkage_timer_create_screen_layout. bind finds seven children in a fixed
 * order and throws a NullPointerException naming the first id that is absent. The binding keeps
 * the root ConstraintLayout, the header, two icons, a rounded frame and a RecyclerView. The frame
 * is stored under two field names that refer to the same view.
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
public final class LinkageTimerCreateScreenLayoutBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout's outermost element to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * iconStart holds the view found under the header_layout id, read as an ImageView.
     */
    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    /**
     * cardFrame and delLinkageTouch point at the one frame found under create_card_frame.
     */
    @NonNull
    public final RoundAngleFrameLayout cardFrame;

    @NonNull
    public final RoundAngleFrameLayout delLinkageTouch;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Called by bind only after every one of the seven views was found, so each argument is
     * present in the tree.
     */
    public LinkageTimerCreateScreenLayoutBinding(
            @NonNull ConstraintLayout root, @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
            @NonNull LinearLayout footerLayout, @NonNull RoundAngleFrameLayout cardFrame,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomBar) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.cardFrame = cardFrame;
        // delLinkageTouch aliases cardFrame, so state set through either field lands on the same
        // view.
        this.delLinkageTouch = cardFrame;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinkageTimerCreateScreenLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_timer_create_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkageTimerCreateScreenLayoutBinding bind(@NonNull View rootView) {
        // id always names the current lookup. If header is found but header_layout is missing, the
        // chain stops with id = R.id.header_layout, and that name is reported.
        int id;
        missingId:
        {
            // The LinearLayout for headerLayout comes from the id header.
            id = R.id.header;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout != null) {
                id = R.id.header_layout;
                // The found view is cast to ImageView on assignment. A view of another type under
                // header_layout throws ClassCastException instead of the missing-view exception.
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
                                        // The root is cast only after all lookups have passed.
                                        return new LinkageTimerCreateScreenLayoutBinding((ConstraintLayout) rootView, headerLayout,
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
        // Reached only after a null lookup; getResourceName turns the id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinkageTimerCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflateWithParent(inflater, null, false);
    }
}
