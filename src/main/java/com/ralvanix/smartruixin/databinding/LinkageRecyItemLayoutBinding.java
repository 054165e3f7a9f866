/*
 * Wraps the view tree of linkage_recy_item_layout. inflate and inflateWithParent build the tree
 * from the layout resource and pass it to bind. bind looks up eight child views by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Only the root
 * LinearLayout is kept, so the root is the one view this binding exposes.
 */
package com.ralvanix.smartruixin.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

@SuppressLint("NonConstantResourceId")
public final class LinkageRecyItemLayoutBinding implements ViewBinding {
    /**
     * Top of the item layout. bind casts the inflated view to LinearLayout, so the layout's
     * outermost element must be one.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Stores the root. bind calls this only after each of the other eight views was found, so an
     * existing binding means the full set was present in the tree.
     */
    public LinkageRecyItemLayoutBinding(
            @NonNull LinearLayout root, @NonNull ImageView leftImageView,
            @NonNull RelativeLayout layRelative, @NonNull ImageView topImageView,
            @NonNull ImageView imageView, @NonNull ImageView bottomImageView,
            @NonNull RoundAngleFrameLayout roundAngleFrameLayout,
            @NonNull TextView textView, @NonNull View view) {
        this.root = root;
    }

    /**
     * Satisfies ViewBinding by returning the same reference that bind received, not a copy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so it only supplies layout
     * parameters for the new root. When attachToParent is true the view is added by hand, and then
     * parent must be non-null. bind runs in both cases, so a missing child fails the same way.
     */
    @NonNull
    public static LinkageRecyItemLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets bind receive the item's own root; attaching through the
        // inflater would return the parent instead.
        View root = inflater.inflate(R.layout.linkage_recy_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous one's null check, so the constructor is reached only
     * when every one of the eight views exists under rootView (findViewById also matches rootView
     * itself).
     */
    @NonNull
    public static LinkageRecyItemLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so on failure it is the first missing one. For
        // example, if leftImageView and lay_relative resolve but right_top_imageView does not, the
        // checks stop with id = R.id.right_top_imageView.
        int id;
        // No statement breaks out of this label by name; a failed null check simply falls out of
        // the block to the throw below.
        missingId:
        {
            id = R.id.leftImageView;
            ImageView leftImageView = rootView.findViewById(id);
            if (leftImageView != null) {
                id = R.id.lay_relative;
                RelativeLayout layRelative = rootView.findViewById(id);
                if (layRelative != null) {
                    // The three right-hand image ids fill topImageView, imageView and
                    // bottomImageView in top, center, bottom order.
                    id = R.id.right_top_imageView;
                    ImageView topImageView = rootView.findViewById(id);
                    if (topImageView != null) {
                        id = R.id.right_center_imageView;
                        ImageView imageView = rootView.findViewById(id);
                        if (imageView != null) {
                            id = R.id.right_bottom_imageView;
                            ImageView bottomImageView = rootView.findViewById(id);
                            if (bottomImageView != null) {
                                id = R.id.roundAngleFrameLayout;
                                RoundAngleFrameLayout roundAngleFrameLayout = rootView.findViewById(id);
                                if (roundAngleFrameLayout != null) {
                                    id = R.id.textView;
                                    TextView textView = rootView.findViewById(id);
                                    if (textView != null) {
                                        id = R.id.view;
                                        View view = rootView.findViewById(id);
                                        if (view != null) {
                                            // The cast throws ClassCastException if the root is
                                            // not a LinearLayout; it runs only after all lookups
                                            // succeed.
                                            return new LinkageRecyItemLayoutBinding((LinearLayout) rootView, leftImageView,
                                                    layRelative, topImageView, imageView, bottomImageView,
                                                    roundAngleFrameLayout, textView, view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false, so no parent layout parameters apply and nothing is
     * attached.
     */
    @NonNull
    public static LinkageRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
