/*
 * Binds the device_merge_screen_layout resource to typed fields, so callers reach its children
 * without their own lookups. Both inflate overloads build the view tree detached and pass its root
 * to bind. bind looks up six children by id in a fixed order and throws on the first one that is
 * absent, so the constructor runs only when all of them are found. The constructor stores the root
 * and four of the found views. Two more fields point at the same objects as recyclerView and
 * roundFrame, so a change made through either name affects one view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class DeviceMergeScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundAngleFrameLayout roundFrame;

  /**
   * Holds the same RecyclerView instance as recyclerView; both come from the rv_merge lookup.
   */
  @NonNull
  public final RecyclerView dpRecyclerView;

  /**
   * Holds the same RoundAngleFrameLayout instance as roundFrame, found under round_ll.
   */
  @NonNull
  public final RoundAngleFrameLayout nullLin;

  public DeviceMergeScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RecyclerView recyclerView, @NonNull RoundAngleFrameLayout roundFrame,
      @NonNull TextView textView, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.recyclerView = recyclerView;
    this.roundFrame = roundFrame;
    this.dpRecyclerView = recyclerView;
    this.nullLin = roundFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMergeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMergeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. When attachment is requested, it happens as a separate
    // addView call.
    View root = inflater.inflate(R.layout.device_merge_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMergeScreenLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw
    // below, with id still holding the id that failed. For example, if rv_merge is absent, id
    // equals R.id.rv_merge and the message names that resource.
    missingId: {
      id = R.id.iv_merge_one;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_setting_back;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.rv_merge;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.round_ll;
      RoundAngleFrameLayout roundFrame = rootView.findViewById(id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_done_ll;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new DeviceMergeScreenLayoutBinding((ConstraintLayout) rootView, firstImage,
          secondImage, recyclerView, roundFrame, textView, linearLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
