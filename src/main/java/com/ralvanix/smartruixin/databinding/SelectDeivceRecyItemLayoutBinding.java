/*
 * Binds the select_deivce_recy_item_layout tree, whose root is a LinearLayout, to a holder.
 * inflate creates the tree and calls bind, or bind can take a root that is already inflated. bind
 * requires five child IDs in a fixed order and throws a NullPointerException naming the first one
 * that is absent. getRoot returns the root.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class SelectDeivceRecyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Invoked by bind only after all five lookups have returned views.
   */
  public SelectDeivceRecyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivParent, @NonNull TextView tvAttributeRecyTitle,
      @NonNull TextView tvAttributeRecyValue, @NonNull TextView tvAttributeRecySwichValueEmpty,
      @NonNull RelativeLayout ecycleOneRetLayoutZero) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeivceRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeivceRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false yields the new root itself; parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.select_deivce_recy_item_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeivceRecyItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The order is deviceImg, deviceName, devicePositionTv, deviceState, homeBgItem. For
      // example, if deviceName and homeBgItem are both absent, the message names deviceName.
      id = R.id.deviceImg;
      ImageView ivParent = rootView.findViewById(id);
      if (ivParent == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView tvAttributeRecyTitle = rootView.findViewById(id);
      if (tvAttributeRecyTitle == null) {
        break missingId;
      }

      id = R.id.devicePositionTv;
      TextView tvAttributeRecyValue = rootView.findViewById(id);
      if (tvAttributeRecyValue == null) {
        break missingId;
      }

      id = R.id.deviceState;
      TextView tvAttributeRecySwichValueEmpty = rootView.findViewById(id);
      if (tvAttributeRecySwichValueEmpty == null) {
        break missingId;
      }

      id = R.id.homeBgItem;
      RelativeLayout ecycleOneRetLayoutZero = rootView.findViewById(id);
      if (ecycleOneRetLayoutZero == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a wrong root type
      // throws ClassCastException here.
      return new SelectDeivceRecyItemLayoutBinding((LinearLayout) rootView, ivParent,
          tvAttributeRecyTitle, tvAttributeRecyValue, tvAttributeRecySwichValueEmpty,
          ecycleOneRetLayoutZero);
    }
    // getResourceName renders the missing numeric ID as its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
