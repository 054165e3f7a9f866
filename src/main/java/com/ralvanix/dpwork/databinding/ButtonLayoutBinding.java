/*
 * Binds the button_layout layout, whose LinearLayout root must contain an okButton TextView. bind
 * checks that okButton exists before casting the root. inflate and inflateWithParent inflate the
 * layout and route it through the same check.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;

public final class ButtonLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ButtonLayoutBinding(LinearLayout rootView, TextView okButton) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ButtonLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonLayoutBinding bind(View root) {
    int id;
    missingId: {
      // A missing okButton breaks to the shared error path, which reports its resource name in a
      // NullPointerException.
      id = R.id.okButton;
      TextView okButton = root.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing okButton is reported before
      // a wrong root type would be.
      return new ButtonLayoutBinding((LinearLayout) root, okButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
