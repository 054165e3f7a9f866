package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.ColorBgView;

/**
 * Exposes the root and five children. ll is required by bind but not kept.
 */
public final class NullScreenLayoutBinding implements ViewBinding {
    public final ImageView imageview;
    public final LinearLayout jumpPage;
    public final ColorBgView llRoot;
    public final TextView re;
    public final TextView retxt;

    public final ConstraintLayout root;

    public final ImageView imageView;

    public final ColorBgView colorBgView;

    public final TextView deviceName;

    public final TextView positionName;

    public final LinearLayout linearLayout;

    /**
     * ll is accepted so bind can require it, but no field holds it.
     */
    public NullScreenLayoutBinding(ConstraintLayout root, ImageView imageview, ColorBgView llRoot, TextView re, TextView retxt, LinearLayout jumpPage, LinearLayout ll) {
        this.root = root;
        this.imageview = imageview;
        this.llRoot = llRoot;
        this.re = re;
        this.retxt = retxt;
        this.jumpPage = jumpPage;
        this.imageView = imageview;
        this.colorBgView = llRoot;
        this.deviceName = re;
        this.positionName = retxt;
        this.linearLayout = jumpPage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static NullScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static NullScreenLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.null_screen_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * The lookup order is imageview, llRoot, re, retxt, jumpPage, ll. id tracks the current
     * lookup, so the exception names the first view not found. llRoot must be a ColorBgView and
     * the root a ConstraintLayout, or a ClassCastException is thrown.
     */
    public static NullScreenLayoutBinding bind(View rootView) {
        int id = 2131230836;
        ImageView imageview = (ImageView) rootView.findViewById(2131230836);
        if (imageview != null) {
            id = 2131230917;
            ColorBgView llRoot = (ColorBgView) rootView.findViewById(2131230917);
            if (llRoot != null) {
                id = 2131230987;
                TextView re = (TextView) rootView.findViewById(2131230987);
                if (re != null) {
                    id = 2131231439;
                    TextView retxt = (TextView) rootView.findViewById(2131231439);
                    if (retxt != null) {
                        id = 2131231476;
                        LinearLayout jumpPage = (LinearLayout) rootView.findViewById(2131231476);
                        if (jumpPage != null) {
                            id = 2131231692;
                            LinearLayout ll = (LinearLayout) rootView.findViewById(2131231692);
                            if (ll != null) {
                                return new NullScreenLayoutBinding((ConstraintLayout) rootView, imageview, llRoot, re, retxt, jumpPage, ll);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
