/*
 * Binds the button_list_frame_layout layout: a LinearLayout root that must contain a
 * RelativeLayout backBg, a TextView okButton and an ImageView okImg. inflate and inflateWithParent
 * inflate the layout and pass the root to bind. bind checks the three IDs in that order and throws
 * on the first one missing.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;

public final class ButtonListFrameLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ButtonListFrameLayoutBinding(LinearLayout rootView,
      RelativeLayout backBg, TextView okButton, ImageView okImg) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ButtonListFrameLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ButtonListFrameLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.button_list_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonListFrameLayoutBinding bind(View root) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // If okButton and okImg are both missing, okButton is reported.
    int id;
    missingId: {
      id = R.id.backBg;
      RelativeLayout backBg = root.findViewById(id);
      if (backBg == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = root.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.okImg;
      ImageView okImg = root.findViewById(id);
      if (okImg == null) {
        break missingId;
      }

      return new ButtonListFrameLayoutBinding((LinearLayout) root, backBg, okButton, okImg);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
