/*
 * Inflates or wraps recy_tv_item_layout and checks that a rounded frame container and a title text
 * view exist under the root before returning a binding. The root itself serves as linItemRoot, and
 * a missing id ends in a NullPointerException naming it.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyTvItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RecyTvItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linItemRoot, @NonNull RoundAngleFrameLayout frameTvContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyTvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyTvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs to
    // cast; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_tv_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyTvItemLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when both child views are present; the same object is passed as both rootView and
    // linItemRoot.
    LinearLayout linItemRoot = (LinearLayout) rootView;

    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.frameTvContainer;
      RoundAngleFrameLayout frameTvContainer = rootView.findViewById(id);
      if (frameTvContainer == null) {
        break missingId;
      }

      // Reached only after frameTvContainer is found, so if both views are missing the message
      // names frameTvContainer.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyTvItemLayoutBinding((LinearLayout) rootView, linItemRoot, frameTvContainer,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
