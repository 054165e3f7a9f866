/*
 * Binds ota_recy_header_item_layout, a RelativeLayout root, after checking four children: two
 * RoundAngleFrameLayout views and two TextViews. Both inflate methods end in bind. bind returns a
 * binding exposing only the root, or throws a NullPointerException naming the first ID it failed
 * to find.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class OtaRecyHeaderItemLayoutBinding implements ViewBinding {

    public final RelativeLayout root;

    public OtaRecyHeaderItemLayoutBinding(RelativeLayout root, RoundAngleFrameLayout ir, RoundAngleFrameLayout ir2, TextView lr, TextView lr2) {
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static OtaRecyHeaderItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * root is the parent, used for layout params during inflation. Attaching happens by hand
     * afterwards, and a null parent with attachToRoot true throws NullPointerException.
     */
    public static OtaRecyHeaderItemLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.ota_recy_header_item_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run nullLin, nullLin2, tiShiText, tiShiText2, each nested in the previous null
     * check. For example, if tiShiText2 is missing, id was set to R.id.tiShiText2 just before its
     * lookup, and that name is reported.
     */
    public static OtaRecyHeaderItemLayoutBinding bind(View rootView) {
        int id = R.id.nullLin;
        RoundAngleFrameLayout ir = (RoundAngleFrameLayout) rootView.findViewById(R.id.nullLin);
        if (ir != null) {
            id = R.id.nullLin2;
            RoundAngleFrameLayout ir2 = (RoundAngleFrameLayout) rootView.findViewById(R.id.nullLin2);
            if (ir2 != null) {
                id = R.id.tiShiText;
                TextView lr = (TextView) rootView.findViewById(R.id.tiShiText);
                if (lr != null) {
                    id = R.id.tiShiText2;
                    TextView lr2 = (TextView) rootView.findViewById(R.id.tiShiText2);
                    if (lr2 != null) {
                        // The root cast happens only after all four children are found, so a root
                        // that is not a RelativeLayout throws ClassCastException here.
                        return new OtaRecyHeaderItemLayoutBinding((RelativeLayout) rootView, ir, ir2, lr, lr2);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
