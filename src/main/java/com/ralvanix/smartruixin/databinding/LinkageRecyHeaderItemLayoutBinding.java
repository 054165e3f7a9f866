/*
 * Binds linkage_recy_header_item_layout, whose root is a RelativeLayout. inflate inflates the
 * layout and passes the root to bind. bind looks up linear_item, the two round frame items,
 * text_device_name and text_subtitle in that order, and throws with the first missing id. Only the
 * root is stored, so the lookups serve to confirm that the layout has these views before a binding
 * is returned.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class LinkageRecyHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The five children found by bind are accepted here, but the binding keeps only rootView.
   */
  public LinkageRecyHeaderItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull RoundAngleFrameLayout roundFrameFirst,
      @NonNull RoundAngleFrameLayout roundFrameSecond, @NonNull TextView textDeviceName,
      @NonNull TextView textSubtitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageRecyHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageRecyHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; the attach, when requested,
    // happens below.
    View root = inflater.inflate(R.layout.linkage_recy_header_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageRecyHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.linear_item;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.round_frame_item_first;
      RoundAngleFrameLayout roundFrameFirst = rootView.findViewById(id);
      if (roundFrameFirst == null) {
        break missingId;
      }

      id = R.id.round_frame_item_second;
      RoundAngleFrameLayout roundFrameSecond = rootView.findViewById(id);
      if (roundFrameSecond == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new LinkageRecyHeaderItemLayoutBinding((RelativeLayout) rootView, linearContainer,
          roundFrameFirst, roundFrameSecond, textDeviceName, textSubtitle);
    }
    // For example, if linear_item and both frames resolve but text_device_name does not, id holds
    // text_device_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
