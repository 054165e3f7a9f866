/*
 * Binds recy_header_item_layout, exposing only its root LinearLayout. No children are looked up,
 * so bind cannot fail for a missing view; it fails only on a null argument or a root of another
 * class.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

import java.util.Objects;

public final class RecyHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RecyHeaderItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.recy_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView, before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated or passed root is not a LinearLayout.
    return new RecyHeaderItemLayoutBinding((LinearLayout) rootView);
  }
}
