/*
 * Binds linkage_position_header_layout, whose root is a LinearLayout. inflate inflates the layout
 * and passes the root to bind. bind checks that text_title and linear_header exist, then builds a
 * binding that keeps only the root, or throws naming whichever id was missing.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class LinkagePositionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * textTitle and linearContainer are accepted from bind but not stored.
   */
  public LinkagePositionHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle, @NonNull LinearLayout linearContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkagePositionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkagePositionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linkage_position_header_layout, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkagePositionHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LinkagePositionHeaderLayoutBinding((LinearLayout) rootView, textTitle,
          linearContainer);
    }
    // With only two lookups, the message names text_title if it is missing, otherwise
    // linear_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
