/*
 * Inflates or wraps recy_lin_item_layout and checks that its group title text view and its
 * container layout exist under the root before building the binding; a missing id ends in a
 * NullPointerException naming it.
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

import androidx.viewbinding.ViewBinding;

public final class RecyLinItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RecyLinItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull LinearLayout llRecyContainer, @NonNull LinearLayout linItemRoot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyLinItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyLinItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root is the layout itself, which bind casts to
    // LinearLayout; attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_lin_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyLinItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The view found under tvGroupTitle is what the constructor receives as tvTitle.
      id = R.id.tvGroupTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.llRecyContainer;
      LinearLayout llRecyContainer = rootView.findViewById(id);
      if (llRecyContainer == null) {
        break missingId;
      }

      // The root doubles as linItemRoot, so it needs no lookup and can never be reported missing;
      // a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout linItemRoot = (LinearLayout) rootView;

      return new RecyLinItemLayoutBinding((LinearLayout) rootView, tvTitle, llRecyContainer,
          linItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
