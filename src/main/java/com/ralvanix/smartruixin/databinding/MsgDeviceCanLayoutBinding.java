/*
 * Binds msg_device_can_layout, a ConstraintLayout root, after confirming that six required child
 * views exist. The lookups use the same six IDs as the message layout binding, but bgTouch must be
 * a LinearLayout here rather than a RelativeLayout. Every inflate path ends in bind, which returns
 * a binding exposing only the root, or throws naming the first missing ID.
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

import com.ralvanix.dpwork.weight.StatusBarPaddingView;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.FpShadowLayout;

public final class MsgDeviceCanLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public MsgDeviceCanLayoutBinding(ConstraintLayout root, LinearLayout deviceCreate, ImageView more, FpShadowLayout msgCreate, ImageView msgRight, StatusBarPaddingView ns, TextView title1) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static MsgDeviceCanLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * The root parameter is the parent view. Inflation never attaches it; when attachToRoot is
     * true, the view is added with addView, which needs a non-null parent.
     */
    public static MsgDeviceCanLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.msg_device_can_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run bgTouch, closeTouch, fpShadow, imgShow, statusBarLin, textTv, each nested in the
     * previous null check. If bgTouch exists but is not a LinearLayout, the cast throws
     * ClassCastException before any null check.
     */
    public static MsgDeviceCanLayoutBinding bind(View rootView) {
        int id = R.id.bgTouch;
        LinearLayout deviceCreate = (LinearLayout) rootView.findViewById(R.id.bgTouch);
        if (deviceCreate != null) {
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
                                // The root cast happens only once all six children are found. A
                                // non-ConstraintLayout root therefore surfaces as
                                // ClassCastException at this point.
                                return new MsgDeviceCanLayoutBinding((ConstraintLayout) rootView, deviceCreate, more, msgCreate, msgRight, ns, title1);
                            }
                        }
                    }
                }
            }
        }
        // For example, with closeTouch absent, id was set to R.id.closeTouch before its lookup
        // returned null, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
