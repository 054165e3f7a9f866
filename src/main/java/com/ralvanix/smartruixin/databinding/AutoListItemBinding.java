/*
 * Binds the auto list item layout, whose root is itself an ImageView, so bind needs no child
 * lookups. The binding keeps only that root. inflate builds the view, and bind wraps it.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class AutoListItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public AutoListItemBinding(@NonNull ImageView rootView, @NonNull ImageView auto) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_list_item, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoListItemBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit null check is the only missing-view error bind
    // raises.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView auto = (ImageView) rootView;

    return new AutoListItemBinding((ImageView) rootView, auto);
  }
}
