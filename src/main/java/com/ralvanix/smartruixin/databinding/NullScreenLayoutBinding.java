/*
 * Binds null_screen_layout, a ConstraintLayout root, by finding six children by ID in a fixed
 * order. bind returns the binding only when all six are found, and otherwise throws naming the
 * first missing ID. The constructor stores five of them under two field names each, pointing at
 * the same objects, so either name gives the same view.
 */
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

public final class NullScreenLayoutBinding implements ViewBinding {
    /**
     * imageview holds backTouch, jumpPage holds rightTouch, llRoot holds colorBgView, re holds
     * deviceName, and retxt holds positionName.
     */
    public final ImageView imageview;
    public final LinearLayout jumpPage;
    public final ColorBgView llRoot;
    public final TextView re;
    public final TextView retxt;

    public final ConstraintLayout root;

    /**
     * imageView, colorBgView, deviceName, positionName and linearLayout are second names for
     * imageview, llRoot, re, retxt and jumpPage respectively.
     */
    public final ImageView imageView;

    public final ColorBgView colorBgView;

    public final TextView deviceName;

    public final TextView positionName;

    /**
     * This is the rightTouch view, the same object as jumpPage, not the topStateLin view.
     */
    public final LinearLayout linearLayout;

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

    /**
     * root is the parent, used for layout params during inflation. attachToRoot true needs it
     * non-null, or addView throws NullPointerException.
     */
    public static NullScreenLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.null_screen_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is backTouch, colorBgView, deviceName, positionName, rightTouch, topStateLin.
     * id is reassigned before each one so a failure names that ID; for example, a missing
     * positionName is reported after three finds.
     */
    public static NullScreenLayoutBinding bind(View rootView) {
        int id = R.id.backTouch;
        ImageView imageview = (ImageView) rootView.findViewById(R.id.backTouch);
        if (imageview != null) {
            id = R.id.colorBgView;
            // The view under colorBgView must be a ColorBgView, or the cast throws
            // ClassCastException rather than the missing-view error.
            ColorBgView llRoot = (ColorBgView) rootView.findViewById(R.id.colorBgView);
            if (llRoot != null) {
                id = R.id.deviceName;
                TextView re = (TextView) rootView.findViewById(R.id.deviceName);
                if (re != null) {
                    id = R.id.positionName;
                    TextView retxt = (TextView) rootView.findViewById(R.id.positionName);
                    if (retxt != null) {
                        id = R.id.rightTouch;
                        LinearLayout jumpPage = (LinearLayout) rootView.findViewById(R.id.rightTouch);
                        if (jumpPage != null) {
                            id = R.id.topStateLin;
                            LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.topStateLin);
                            if (ll != null) {
                                return new NullScreenLayoutBinding((ConstraintLayout) rootView, imageview, llRoot, re, retxt, jumpPage, ll);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id, still set to the failed lookup, into its full resource name
        // for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
