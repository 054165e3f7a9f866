/*
 * Binds the dp_multi_list_dialog_fragment layout, a RelativeLayout root with a bottomLin
 * LinearLayout, msgText and titleText TextViews and a titleLine view, to public final fields.
 * inflate and inflateWithParent inflate the layout and hand the root to bind. bind checks each
 * required ID in order, reuses the root as container, and throws naming the first missing ID.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;

public final class DpMultiListDialogFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout bottomLin;

  public final TextView msgText;

  /**
   * Refers to the same object as rootView; bind passes the root for both.
   */
  public final RelativeLayout container;

  public final View titleLine;

  public final TextView titleText;

  public DpMultiListDialogFragmentBinding(RelativeLayout rootView,
      LinearLayout bottomLin, TextView msgText,
      RelativeLayout container, View titleLine, TextView titleText) {
    this.rootView = rootView;
    this.bottomLin = bottomLin;
    this.msgText = msgText;
    this.container = container;
    this.titleLine = titleLine;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DpMultiListDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DpMultiListDialogFragmentBinding inflateWithParent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dp_multi_list_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DpMultiListDialogFragmentBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.bottomLin;
      LinearLayout bottomLin = root.findViewById(id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = root.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) root;

      id = R.id.titleLine;
      View titleLine = root.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when bottomLin, msgText, titleLine and titleText were all found; any null
      // sends control to the error path below instead.
      return new DpMultiListDialogFragmentBinding((RelativeLayout) root, bottomLin, msgText,
          container, titleLine, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
