/*
 * Binds the views of linkage_new_create_screen_layout, whose root is a ConstraintLayout, to final
 * fields. inflate inflates the layout and hands the root to bind. bind finds image_first,
 * image_second, linear_middle, round_frame, recycler_list and linear_bottom in that order, and
 * throws for the first one that is absent. Some field names differ from the ids they hold, so the
 * mapping in the constructor is the place to check when wiring up a view.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class LinkageNewCreateScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Holds the view found under linear_middle, which bind passes in as the linearLayout argument.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RoundAngleFrameLayout roundFrame;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * The same RecyclerView object as recyclerList; both fields come from the recyclerList argument.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view found under linear_bottom, received as the linearLayout1 argument.
   */
  @NonNull
  public final LinearLayout bottomLin;

  public LinkageNewCreateScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayout linearLayout, @NonNull RoundAngleFrameLayout roundFrame,
      @NonNull RecyclerView recyclerList, @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearContainer = linearLayout;
    this.roundFrame = roundFrame;
    this.recyclerList = recyclerList;
    this.recyclerView = recyclerList;
    this.bottomLin = linearLayout1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageNewCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageNewCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent, and the attach is then done explicitly.
    View root = inflater.inflate(R.layout.linkage_new_create_screen_layout, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageNewCreateScreenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_first;
      ImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.linear_middle;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.round_frame;
      RoundAngleFrameLayout roundFrame = rootView.findViewById(id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LinkageNewCreateScreenLayoutBinding((ConstraintLayout) rootView, imageFirst,
          imageSecond, linearContainer, roundFrame, recyclerList, linearBottom);
    }
    // Because id is reassigned before each lookup, it names the first missing view. If image_first
    // is present but image_second is not, for example, the message names image_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
