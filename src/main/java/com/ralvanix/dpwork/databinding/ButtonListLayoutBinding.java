/*
 * Binds the button_list_layout layout, a LinearLayout root holding a LinearLayout backBg, a
 * TextView okButton and an ImageView okImg. Inflation ends in bind, which checks backBg, okButton
 * and okImg in that order. It throws a NullPointerException naming the first one absent.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;

public final class ButtonListLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ButtonListLayoutBinding(LinearLayout rootView, LinearLayout backBg,
      TextView okButton, ImageView okImg) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ButtonListLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ButtonListLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonListLayoutBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.backBg;
      // findViewById is cast to the assigned type, so a backBg of another class throws
      // ClassCastException here rather than the missing-ID error.
      LinearLayout backBg = root.findViewById(id);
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

      return new ButtonListLayoutBinding((LinearLayout) root, backBg, okButton, okImg);
    }
    // getResourceName converts the last tried ID into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
