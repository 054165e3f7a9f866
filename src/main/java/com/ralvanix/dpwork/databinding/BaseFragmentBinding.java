/*
 * Binds the base_fragment layout, a RelativeLayout root with a content RelativeLayout and a
 * windowBefore view, to public final fields. inflateWithParent always inflates without attaching
 * and adds the view itself only when asked. It then hands the root to bind, which looks up content
 * and then windowBefore.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;

public final class BaseFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout content;

  public final View windowBefore;

  public BaseFragmentBinding(RelativeLayout rootView, RelativeLayout content,
      View windowBefore) {
    this.rootView = rootView;
    this.content = content;
    this.windowBefore = windowBefore;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BaseFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static BaseFragmentBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseFragmentBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = root.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.windowBefore;
      View windowBefore = root.findViewById(id);
      if (windowBefore == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-ID exception, if the root is not a
      // RelativeLayout.
      return new BaseFragmentBinding((RelativeLayout) root, content, windowBefore);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
