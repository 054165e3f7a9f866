/*
 * Binds the button_multi_list_frame_layout layout, a LinearLayout root that must hold a
 * RelativeLayout backBg, a TextView okButton and an ImageView okImg. inflate passes a null parent
 * to inflateWithParent. That method inflates the layout, attaches it when asked and sends the root
 * to bind for the ID checks.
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

public final class ButtonMultiListFrameLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ButtonMultiListFrameLayoutBinding(LinearLayout rootView,
      RelativeLayout backBg, TextView okButton, ImageView okImg) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ButtonMultiListFrameLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ButtonMultiListFrameLayoutBinding inflateWithParent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_multi_list_frame_layout, parent, false);
    // parent must be non-null when attachToParent is true. The call from inflate passes a null
    // parent together with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonMultiListFrameLayoutBinding bind(View root) {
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

      // Reached only when all three lookups succeed; any failure jumps past this return to the
      // shared error path that names the missing ID.
      return new ButtonMultiListFrameLayoutBinding((LinearLayout) root, backBg, okButton, okImg);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
