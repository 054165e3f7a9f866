/*
 * Binds the dp_dialog_fragment layout, a RelativeLayout root with a bottomLin LinearLayout,
 * msgText and titleText TextViews and a titleLine view, to public final fields. inflate or
 * inflateWithParent inflate the layout and pass the root to bind. bind resolves each ID in order,
 * takes the root itself as container, and throws naming the first ID it cannot find.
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

public final class DpDialogFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout bottomLin;

  public final TextView msgText;

  /**
   * Holds the same RelativeLayout as rootView, since bind passes the root for both.
   */
  public final RelativeLayout container;

  public final View titleLine;

  public final TextView titleText;

  public DpDialogFragmentBinding(RelativeLayout rootView,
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

  public static DpDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DpDialogFragmentBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dp_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DpDialogFragmentBinding bind(View root) {
    int id;
    // id tracks the lookup in progress, so the error path names whichever view failed. If msgText
    // and titleText are both missing, msgText is reported because it is checked first.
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

      // The container is the root itself, so it needs no lookup and cannot be reported missing.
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

      return new DpDialogFragmentBinding((RelativeLayout) root, bottomLin, msgText, container,
          titleLine, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
