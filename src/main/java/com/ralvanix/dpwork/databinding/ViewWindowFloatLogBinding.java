/*
 * Binds view_window_float_log, a RelativeLayout holding the log window: bind looks up nine child
 * views in a fixed order and, if all exist, builds the binding, while the first one absent stops
 * the search and raises an error naming it. Both inflate methods go through inflateAttached and
 * then bind, so the checks run on every inflation. getRoot then returns the root view handed to
 * bind.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.dpwork.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class ViewWindowFloatLogBinding implements ViewBinding {

    public final RelativeLayout root;

    public static ViewWindowFloatLogBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup rootView, boolean isAttach) {
        // With attachToRoot false the parent only supplies layout params; isAttach true then adds
        // the view by hand and requires rootView to be non-null.
        android.view.View root = inflater.inflate(R.layout.view_window_float_log, rootView, false);
        if (isAttach) {
            rootView.addView(root);
        }
        return bind(root);
    }


    public static ViewWindowFloatLogBinding bind(@NonNull View root) {
        int id;
        // Each lookup first sets id and then tests the result; a null breaks out of this block to
        // the throw, so id holds the one view that failed.
        missingId:
        {
            id = R.id.bigLog;
            TextView bigLog = root.findViewById(id);
            if (bigLog == null) {
                break missingId;
            }

            id = R.id.bottomLin;
            LinearLayout bottomLin = root.findViewById(id);
            if (bottomLin == null) {
                break missingId;
            }

            // For example, if clearLog is absent, bigLog and bottomLin were already found, id is
            // R.id.clearLog, and the exception message ends with its resource name; the later
            // views are never looked up.
            id = R.id.clearLog;
            TextView clearLog = root.findViewById(id);
            if (clearLog == null) {
                break missingId;
            }

            id = R.id.outLin;
            RoundAngleFrameLayout outLin = root.findViewById(id);
            if (outLin == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smallLog;
            TextView smallLog = root.findViewById(id);
            if (smallLog == null) {
                break missingId;
            }

            id = R.id.smallTouch;
            LinearLayout smallTouch = root.findViewById(id);
            if (smallTouch == null) {
                break missingId;
            }

            id = R.id.startLog;
            TextView startLog = root.findViewById(id);
            if (startLog == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = root.findViewById(id);
            if (tvShow == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, after all nine
            // children were found.
            RelativeLayout rootLin = (RelativeLayout) root;
            return new ViewWindowFloatLogBinding(rootLin,
                    bigLog, bottomLin, clearLog, outLin, recyclerView, smallLog,  smallTouch,  startLog,  tvShow);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewWindowFloatLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public ViewWindowFloatLogBinding(RelativeLayout root, TextView bigLog, LinearLayout bottomLin,
            TextView clearLog, RoundAngleFrameLayout outLin, RecyclerView recyclerView, TextView smallLog,
            LinearLayout smallTouch, TextView startLog, TextView tvShow) {
        this.root = root;
    }

}
