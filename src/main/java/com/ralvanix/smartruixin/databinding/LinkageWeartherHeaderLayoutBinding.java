/*
 * Wraps the linkage_wearther_header_layout view tree in a binding, after checking that the
 * children it needs are present. inflate hands off to inflateWithAttach with no parent.
 * inflateWithAttach inflates the layout, adds it to the parent when asked, and always passes the
 * new root to bind. So every way of getting a binding ends in bind's checks.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class LinkageWeartherHeaderLayoutBinding implements ViewBinding {

    public final LinearLayout root;

    public LinkageWeartherHeaderLayoutBinding(LinearLayout root, TextView textView, LinearLayout linearLayout) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static LinkageWeartherHeaderLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater even when it is not attached, so the root gets layout
     * params built for that parent. attachToParent set to true with a null parent throws
     * NullPointerException at addView.
     */
    public static LinkageWeartherHeaderLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linkage_wearther_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID looked up last, so the exception names the view that was missing. For
     * example, if lianDongName is found but nameLin is not, the message carries nameLin's resource
     * name. The root must itself be a LinearLayout, or the cast in the constructor call throws
     * ClassCastException.
     */
    public static LinkageWeartherHeaderLayoutBinding bind(View rootView) {
        int id = R.id.lianDongName;
        TextView dateText = (TextView) rootView.findViewById(R.id.lianDongName);
        if (dateText != null) {
            id = R.id.nameLin;
            LinearLayout timeLayout = (LinearLayout) rootView.findViewById(R.id.nameLin);
            if (timeLayout != null) {
                return new LinkageWeartherHeaderLayoutBinding((LinearLayout) rootView, dateText, timeLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
