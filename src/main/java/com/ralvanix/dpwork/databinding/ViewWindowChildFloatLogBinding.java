package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.dpwork.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"ALL", "UnnecessaryLocalVariable"})
public final class ViewWindowChildFloatLogBinding implements ViewBinding {

    public final RelativeLayout root;

    public static ViewWindowChildFloatLogBinding inflateAttached(@NonNull LayoutInflater layoutI,
            @Nullable ViewGroup rootView, boolean isAttach) {
        // Inflated with attachToRoot false; rootView only lends layout params, and the explicit
        // addView below runs only when isAttach is set.
        android.view.View rootViewI = layoutI.inflate(R.layout.view_window_child_float_log, rootView, false);
        if (isAttach) {
            rootView.addView(rootViewI);
        }
        return bind(rootViewI);
    }


    public static ViewWindowChildFloatLogBinding bind(@NonNull View rootV) {
        int id;
        // id is assigned before the lookup, so after a break it still identifies the missing view
        // named in the exception.
        missingId:
        {
            id = R.id.msgText;
            TextView msgText = rootV.findViewById(id);
            if (msgText == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout; any other type throws ClassCastException
            // here.
            RelativeLayout rootLin = (RelativeLayout) rootV;
            ViewWindowChildFloatLogBinding viewWindowChildFloatLogBinding = new ViewWindowChildFloatLogBinding(rootLin,
                    msgText);


            return viewWindowChildFloatLogBinding;
        }
        String missingId = rootV.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewWindowChildFloatLogBinding inflate(@NonNull LayoutInflater layoutI) {
        return inflateAttached(layoutI, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public ViewWindowChildFloatLogBinding(RelativeLayout rootV, TextView msgText) {
        root = rootV;
    }

}
