/*
 * Binds the select_home_recy_item_layout tree, whose root is a LinearLayout, to a holder. inflate
 * creates the tree and passes it to bind, which requires three child IDs in order. The first
 * absent ID ends binding with a NullPointerException. getRoot returns the root.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class SelectHomeRecyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind calls this only after all three lookups have found their views.
   */
  public SelectHomeRecyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHomeTitle, @NonNull TextView tvHomeID, @NonNull ImageView ivHomeState) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHomeRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHomeRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that the new root comes back; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.select_home_recy_item_layout, parent, false);
    // Throws a NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHomeRecyItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Local names do not follow the IDs: tvHomeTitle comes from itemId and tvHomeID from
      // itemName.
      id = R.id.itemId;
      TextView tvHomeTitle = rootView.findViewById(id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView tvHomeID = rootView.findViewById(id);
      if (tvHomeID == null) {
        break missingId;
      }

      id = R.id.itemSelect;
      ImageView ivHomeState = rootView.findViewById(id);
      if (ivHomeState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookups, so a root of another type throws
      // ClassCastException here.
      return new SelectHomeRecyItemLayoutBinding((LinearLayout) rootView, tvHomeTitle, tvHomeID,
          ivHomeState);
    }
    // For example, if itemSelect alone were absent, the message would end in ":id/itemSelect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
