/*
 * Inflates or wraps the recy_lin_item_child_layout view tree and checks that it holds three item
 * rows, each with an icon, a title and a second text view, plus their row layouts, before handing
 * back a binding. Both inflate overloads end in bind, which looks up each required id under the
 * root, stops at the first one not found and throws a NullPointerException naming it. The binding
 * holds just the root LinearLayout, which getRoot returns.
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

import com.ralvanix.smartruixin.R;

import androidx.viewbinding.ViewBinding;

public final class RecyLinItemChildLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; bind throws ClassCastException if the layout's
   * root is another type.
   */
  @NonNull
  public final LinearLayout rootView;

  public RecyLinItemChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon1, @NonNull TextView tvTitle1, @NonNull TextView tvTwo1,
      @NonNull ImageView ivIcon2, @NonNull TextView tvTitle2, @NonNull TextView tvTwo2,
      @NonNull ImageView ivIcon3, @NonNull TextView tvTitle3, @NonNull TextView tvTwo3,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyLinItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyLinItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the new layout's root rather than
    // parent, while parent still lets the inflater build layout params for it. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.recy_lin_item_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyLinItemChildLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Ids are checked in this order, so with several views absent the message names the
      // earliest; if tvTitle1 and llItem2 are both missing, id holds R.id.tvTitle1 when the block
      // is left.
      id = R.id.ivIcon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTwo1;
      TextView tvTwo1 = rootView.findViewById(id);
      if (tvTwo1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTwo2;
      TextView tvTwo2 = rootView.findViewById(id);
      if (tvTwo2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      ImageView ivIcon3 = rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTwo3;
      TextView tvTwo3 = rootView.findViewById(id);
      if (tvTwo3 == null) {
        break missingId;
      }

      id = R.id.llItem1;
      LinearLayout llItem1 = rootView.findViewById(id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.llItem2;
      LinearLayout llItem2 = rootView.findViewById(id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.llItem3;
      LinearLayout llItem3 = rootView.findViewById(id);
      if (llItem3 == null) {
        break missingId;
      }

      return new RecyLinItemChildLayoutBinding((LinearLayout) rootView, ivIcon1, tvTitle1, tvTwo1,
          ivIcon2, tvTitle2, tvTwo2, ivIcon3, tvTitle3, tvTwo3, llItem1, llItem2, llItem3);
    }
    // getResourceName gives a name of the form package:type/entry, so a missing tvTwo3 yields a
    // message ending in id/tvTwo3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
