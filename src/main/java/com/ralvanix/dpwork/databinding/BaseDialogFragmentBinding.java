/*
 * Binds the base_dialog_fragment layout, a RelativeLayout root holding backBlurBg, contentView and
 * windowBefore, to typed fields. inflate and inflateWithParent inflate the layout and pass the
 * root to bind. bind looks up each ID in order and throws, naming the first one that is missing.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;

public final class BaseDialogFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView backBlurBg;

  public final LinearLayout contentView;

  public final View windowBefore;

  public BaseDialogFragmentBinding(RelativeLayout rootView,
      ImageView backBlurBg, LinearLayout contentView,
      RelativeLayout container, View windowBefore) {
    this.rootView = rootView;
    this.backBlurBg = backBlurBg;
    this.contentView = contentView;
    this.windowBefore = windowBefore;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BaseDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static BaseDialogFragmentBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogFragmentBinding bind(View root) {
    int id;
    // id always holds the ID last tried, so a break reports the right view. If contentView and
    // windowBefore are both absent, the message names contentView because it is checked first.
    missingId: {
      id = R.id.backBlurBg;
      ImageView backBlurBg = root.findViewById(id);
      if (backBlurBg == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = root.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup is needed and it cannot be reported
      // missing.
      RelativeLayout container = (RelativeLayout) root;

      id = R.id.windowBefore;
      View windowBefore = root.findViewById(id);
      if (windowBefore == null) {
        break missingId;
      }

      return new BaseDialogFragmentBinding((RelativeLayout) root, backBlurBg, contentView,
          container, windowBefore);
    }
    // Turns the numeric ID into its package:type/entry name for the error message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
