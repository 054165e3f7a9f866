/*
 * Binds msg_can_layout, a ConstraintLayout root, after checking that six child views with fixed
 * IDs and types exist. inflate and inflateWithAttach both finish in bind. bind returns a binding
 * exposing only the root, or throws a NullPointerException naming the first ID it could not find.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.weight.StatusBarPaddingView;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.FpShadowLayout;

public final class MsgCanLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public MsgCanLayoutBinding(ConstraintLayout root, RelativeLayout ll, ImageView more, FpShadowLayout msgCreate, ImageView msgRight, StatusBarPaddingView ns, TextView title1) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static MsgCanLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * Inflates against the parent so its layout params apply, then adds the view only when
     * attachToParent is true. A null parent with attachToParent true throws NullPointerException.
     */
    public static MsgCanLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.msg_can_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks bgTouch as a RelativeLayout, closeTouch as an ImageView, fpShadow as an
     * FpShadowLayout, imgShow as an ImageView, statusBarLin as a StatusBarPaddingView and textTv
     * as a TextView, in that order. A view of the wrong class throws ClassCastException instead of
     * the missing-view error.
     */
    public static MsgCanLayoutBinding bind(View rootView) {
        int id = R.id.bgTouch;
        RelativeLayout ll = (RelativeLayout) rootView.findViewById(R.id.bgTouch);
        if (ll != null) {
            id = R.id.closeTouch;
            ImageView more = (ImageView) rootView.findViewById(R.id.closeTouch);
            if (more != null) {
                id = R.id.fpShadow;
                FpShadowLayout msgCreate = (FpShadowLayout) rootView.findViewById(R.id.fpShadow);
                if (msgCreate != null) {
                    id = R.id.imgShow;
                    ImageView msgRight = (ImageView) rootView.findViewById(R.id.imgShow);
                    if (msgRight != null) {
                        id = R.id.statusBarLin;
                        StatusBarPaddingView ns = (StatusBarPaddingView) rootView.findViewById(R.id.statusBarLin);
                        if (ns != null) {
                            id = R.id.textTv;
                            TextView title1 = (TextView) rootView.findViewById(R.id.textTv);
                            if (title1 != null) {
                                return new MsgCanLayoutBinding((ConstraintLayout) rootView, ll, more, msgCreate, msgRight, ns, title1);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried. For example, a layout lacking statusBarLin fails after four
        // successful lookups, with statusBarLin's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
