/*
 * Wraps the activity_core layout, whose root is a FrameLayout, as a ViewBinding. inflate passes a
 * null parent to inflateWithParent, which inflates the layout, attaches it if asked, and hands the
 * root to bind. bind checks the root for null and casts it, so the layout's root must be a
 * FrameLayout.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.R;

import java.util.Objects;

public final class ActivityCoreBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityCoreBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityCoreBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ActivityCoreBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCoreBinding bind(View root) {
    Objects.requireNonNull(root, "rootView");
    // Throws ClassCastException if the root is not a FrameLayout; the same object is passed as
    // both constructor arguments.
    FrameLayout container = (FrameLayout) root;
    return new ActivityCoreBinding(container, container);
  }
}
