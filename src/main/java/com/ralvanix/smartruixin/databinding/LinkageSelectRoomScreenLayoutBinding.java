/*
 * Binds the views of linkage_select_room_screen_layout. bind finds a header, a back button, a
 * RecyclerView, two rounded frames and a subtitle text, and throws a NullPointerException naming
 * the first id it cannot find. The root is cast to ConstraintLayout once and stored as both root
 * and contentLayout. Three other pairs of fields also alias one view each, so the public fields
 * hold five distinct widgets.
 */
package com.ralvanix.smartruixin.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

@SuppressLint("NonConstantResourceId")
public final class LinkageSelectRoomScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * toolbar is the LinearLayout found under header_layout.
     */
    @NonNull
    public final LinearLayout toolbar;

    /**
     * Always the same object as root, because bind passes the cast rootView for both arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * backButton and blurBg refer to the same ImageView.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView blurBg;

    /**
     * recyclerView and dpRecyclerView hold one RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView dpRecyclerView;

    /**
     * roomCard and roundBg are the same frame, found under room_card.
     */
    @NonNull
    public final RoundAngleFrameLayout roomCard;

    @NonNull
    public final RoundAngleFrameLayout roundBg;

    /**
     * Reached only after all six lookups in bind succeed. cardFrame and titleText are required to
     * exist by then but are not stored.
     */
    public LinkageSelectRoomScreenLayoutBinding(
            @NonNull ConstraintLayout root, @NonNull LinearLayout toolbar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView backButton, @NonNull RecyclerView recyclerView,
            @NonNull RoundAngleFrameLayout cardFrame,
            @NonNull RoundAngleFrameLayout roomCard, @NonNull TextView titleText) {
        this.root = root;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        // The second assignment makes blurBg an alias, so changes through either name affect the
        // one ImageView.
        this.blurBg = backButton;
        this.recyclerView = recyclerView;
        this.dpRecyclerView = recyclerView;
        this.roomCard = roomCard;
        // roundBg aliases roomCard.
        this.roundBg = roomCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinkageSelectRoomScreenLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_select_room_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkageSelectRoomScreenLayoutBinding bind(@NonNull View rootView) {
        // id always names the latest lookup. If backButton and recyclerView exist but card_frame
        // does not, the chain stops with id = R.id.card_frame, and that name is reported.
        int id;
        missingId:
        {
            id = R.id.header_layout;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar != null) {
                // The cast runs right after the header is found and before the other lookups. A
                // root that is not a ConstraintLayout therefore throws ClassCastException before
                // backButton is searched.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.backButton;
                ImageView backButton = rootView.findViewById(id);
                if (backButton != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.card_frame;
                        RoundAngleFrameLayout cardFrame = rootView.findViewById(id);
                        if (cardFrame != null) {
                            id = R.id.room_card;
                            RoundAngleFrameLayout roomCard = rootView.findViewById(id);
                            if (roomCard != null) {
                                // The TextView for titleText is found under subtitle_text.
                                id = R.id.subtitle_text;
                                TextView titleText = rootView.findViewById(id);
                                if (titleText != null) {
                                    // contentLayout is passed as both the root and the content
                                    // layout argument.
                                    return new LinkageSelectRoomScreenLayoutBinding(contentLayout, toolbar,
                                            contentLayout, backButton, recyclerView, cardFrame,
                                            roomCard, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinkageSelectRoomScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflateWithParent(inflater, null, false);
    }
}
