/*
 * Binds the views of linkage_screen_layout, a screen built around a SmartRefreshLayout and a
 * DpRecyclerView, with header, footer and card frames. bind looks up thirteen children in a fixed
 * order and throws a NullPointerException naming the first absent id. The constructor stores ten
 * distinct views in fifteen public fields: five pairs of fields point at the same widget under two
 * names. Code that changes one name of a pair therefore changes the view seen through the other.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.dpwork.weight.DpRecyclerView;
import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Resource ids are used as ordinary values in the lookups below.
 */
@SuppressLint("NonConstantResourceId")
public final class LinkageScreenLayoutBinding implements ViewBinding {
    /**
     * bind casts the inflated view to ConstraintLayout, so the layout's outermost element must be
     * one.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * recyclerView and dpRecyclerView hold the same DpRecyclerView instance.
     */
    @NonNull
    public final DpRecyclerView recyclerView;

    @NonNull
    public final DpRecyclerView dpRecyclerView;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * titleText and homeTv refer to the same TextView, found under title_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView homeTv;

    /**
     * cardFrame and nullLin are one view, found under card_frame.
     */
    @NonNull
    public final RoundAngleFrameLayout cardFrame;

    @NonNull
    public final RoundAngleFrameLayout nullLin;

    /**
     * bottomCardFrame and nullLin2 are one view, found under bottom_card_frame.
     */
    @NonNull
    public final RoundAngleFrameLayout bottomCardFrame;

    @NonNull
    public final RoundAngleFrameLayout nullLin2;

    /**
     * The refresh container found under refreshLayout; its ClassicsHeader is required by bind as
     * well.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * emptyText and selectRoomTv share the TextView found under empty_text.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView selectRoomTv;

    /**
     * bind calls this only after all thirteen views were found. Each argument therefore stands for
     * a view known to be present, and the root is the cast rootView.
     */
    public LinkageScreenLayoutBinding(
            @NonNull ConstraintLayout root, @NonNull LinearLayout headerLayout,
            @NonNull ClassicsHeader classicsHeader, @NonNull DpRecyclerView recyclerView,
            @NonNull LinearLayout footerLayout, @NonNull TextView titleText,
            @NonNull View view, @NonNull RoundAngleFrameLayout cardFrame,
            @NonNull RoundAngleFrameLayout bottomCardFrame,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView emptyText, @NonNull TextView subtitleText,
            @NonNull TextView bottomText, @NonNull LinearLayout bottomBar) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        // Assigning the same reference to a second field makes the two names interchangeable:
        // dpRecyclerView == recyclerView holds for every instance.
        this.dpRecyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        // homeTv aliases titleText, so text set through either name shows on the same widget.
        this.homeTv = titleText;
        this.cardFrame = cardFrame;
        // The two frames are each stored twice: nullLin with cardFrame, and nullLin2 with
        // bottomCardFrame.
        this.nullLin = cardFrame;
        this.bottomCardFrame = bottomCardFrame;
        this.nullLin2 = bottomCardFrame;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        // selectRoomTv aliases emptyText.
        this.selectRoomTv = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinkageScreenLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkageScreenLayoutBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failure it names the first missing
        // view. For example, with header_layout, classicsHeader and recyclerView present but
        // footer_layout absent, the chain stops and the message names R.id.footer_layout.
        int id;
        // The label is never targeted by a break; falling out of the block after any null leads to
        // the throw.
        missingId:
        {
            id = R.id.header_layout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout != null) {
                id = R.id.classicsHeader;
                ClassicsHeader classicsHeader = rootView.findViewById(id);
                if (classicsHeader != null) {
                    id = R.id.recyclerView;
                    DpRecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.footer_layout;
                        LinearLayout footerLayout = rootView.findViewById(id);
                        if (footerLayout != null) {
                            id = R.id.title_text;
                            TextView titleText = rootView.findViewById(id);
                            if (titleText != null) {
                                // The view found under divider_view is passed as the constructor's
                                // view argument.
                                id = R.id.divider_view;
                                View dividerView = rootView.findViewById(id);
                                if (dividerView != null) {
                                    id = R.id.card_frame;
                                    RoundAngleFrameLayout cardFrame = rootView.findViewById(id);
                                    if (cardFrame != null) {
                                        id = R.id.bottom_card_frame;
                                        RoundAngleFrameLayout bottomCardFrame = rootView.findViewById(id);
                                        if (bottomCardFrame != null) {
                                            id = R.id.refreshLayout;
                                            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                                            if (refreshLayout != null) {
                                                id = R.id.content_layout;
                                                RelativeLayout contentLayout = rootView.findViewById(id);
                                                if (contentLayout != null) {
                                                    id = R.id.empty_text;
                                                    TextView emptyText = rootView.findViewById(id);
                                                    if (emptyText != null) {
                                                        // subtitle_text, bottom_text and bottom_bar must
                                                        // also exist, or bind throws, even though the
                                                        // binding has no field for them.
                                                        id = R.id.subtitle_text;
                                                        TextView subtitleText = rootView.findViewById(id);
                                                        if (subtitleText != null) {
                                                            id = R.id.bottom_text;
                                                            TextView bottomText = rootView.findViewById(id);
                                                            if (bottomText != null) {
                                                                id = R.id.bottom_bar;
                                                                LinearLayout bottomBar = rootView.findViewById(id);
                                                                if (bottomBar != null) {
                                                                    // Casting rootView to ConstraintLayout throws
                                                                    // ClassCastException if the layout root has another
                                                                    // type; it happens only after all lookups succeed.
                                                                    return new LinkageScreenLayoutBinding((ConstraintLayout) rootView, headerLayout,
                                                                            classicsHeader, recyclerView, footerLayout, titleText,
                                                                            dividerView, cardFrame, bottomCardFrame, refreshLayout,
                                                                            contentLayout, emptyText, subtitleText, bottomText, bottomBar);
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
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the failed id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinkageScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
        return inflateWithParent(inflater, null, false);
    }
}
