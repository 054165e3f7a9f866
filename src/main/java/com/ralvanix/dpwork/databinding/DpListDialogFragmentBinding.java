/*
 * Binds the dp_list_dialog_fragment layout, a RelativeLayout root with a bottomLin LinearLayout,
 * msgText and titleText TextViews and a titleLine view, to public final fields. inflate delegates
 * to inflateWithParent, which inflates, optionally attaches and then calls bind. bind looks up
 * bottomLin, msgText, titleLine and titleText in that order, reusing the root as container.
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

public final class DpListDialogFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout bottomLin;

  public final TextView msgText;

  /**
   * Always the same RelativeLayout as rootView, because bind supplies the root for both.
   */
  public final RelativeLayout container;

  public final View titleLine;

  public final TextView titleText;

  public DpListDialogFragmentBinding(RelativeLayout rootView,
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

  public static DpListDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DpListDialogFragmentBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dp_list_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DpListDialogFragmentBinding bind(View root) {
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

      return new DpListDialogFragmentBinding((RelativeLayout) root, bottomLin, msgText, container,
          titleLine, titleText);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a readable
    // package:type/entry name for the exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
