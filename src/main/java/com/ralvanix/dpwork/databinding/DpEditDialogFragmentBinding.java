/*
 * Binds the dp_edit_dialog_fragment layout to public final fields: a RelativeLayout root with a
 * bottomLin LinearLayout, a bottomViewLin view, an editText EditText and a titleText TextView.
 * Inflation ends in bind, which checks those IDs in that order and uses the root itself as
 * container. It throws a NullPointerException naming the first ID not found.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;

public final class DpEditDialogFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout bottomLin;

  public final View bottomViewLin;

  public final EditText editText;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  public final RelativeLayout container;

  public final TextView titleText;

  public DpEditDialogFragmentBinding(RelativeLayout rootView,
      LinearLayout bottomLin, View bottomViewLin, EditText editText,
      RelativeLayout container, TextView titleText) {
    this.rootView = rootView;
    this.bottomLin = bottomLin;
    this.bottomViewLin = bottomViewLin;
    this.editText = editText;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DpEditDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DpEditDialogFragmentBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dp_edit_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DpEditDialogFragmentBinding bind(View root) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. If editText and
    // titleText are both absent, editText is named since it is checked first.
    missingId: {
      id = R.id.bottomLin;
      LinearLayout bottomLin = root.findViewById(id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.bottomViewLin;
      View bottomViewLin = root.findViewById(id);
      if (bottomViewLin == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = root.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) root;

      id = R.id.titleText;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DpEditDialogFragmentBinding((RelativeLayout) root, bottomLin, bottomViewLin,
          editText, container, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
