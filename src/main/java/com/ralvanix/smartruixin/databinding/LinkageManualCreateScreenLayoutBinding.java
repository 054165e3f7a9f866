/*
 * Binds the views of linkage_manual_create_screen_layout to final fields for one inflated view
 * tree. inflate inflates the layout and passes its root to bind, while bind can also be called on
 * a tree that was inflated elsewhere. bind looks up each required id in a fixed order and builds
 * the binding only when every view is found; otherwise it throws, naming the first id it could not
 * find. The fields are set once in the constructor, so a binding always refers to the views of a
 * single tree.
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

public final class LinkageManualCreateScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final RoundAngleFrameLayout roundFrame;

  /**
   * Refers to the same RoundAngleFrameLayout object as roundFrame, because the constructor assigns
   * both fields from one argument, so a listener set through either name lands on the same view.
   */
  @NonNull
  public final RoundAngleFrameLayout delLinkageTouch;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * The same RecyclerView object as recyclerList, since both fields are assigned from the
   * recyclerList argument.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind passes the view found under linear_middle as linearLayout1 and the one under
   * linear_bottom as linearLayout2. Both must exist, but neither is stored in a field.
   */
  public LinkageManualCreateScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull LinearLayout linearLayout1,
      @NonNull RoundAngleFrameLayout roundFrame, @NonNull RecyclerView recyclerList,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.roundFrame = roundFrame;
    this.delLinkageTouch = roundFrame;
    this.recyclerList = recyclerList;
    this.recyclerView = recyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageManualCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageManualCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout params
    // generated by that parent, while the actual attach happens explicitly below.
    View root = inflater.inflate(R.layout.linkage_manual_create_screen_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageManualCreateScreenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.linear_container;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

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
      LinearLayout linearMiddle = rootView.findViewById(id);
      if (linearMiddle == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LinkageManualCreateScreenLayoutBinding((ConstraintLayout) rootView,
          linearContainer, imageFirst, imageSecond, linearMiddle, roundFrame, recyclerList,
          linearBottom);
    }
    // id still holds the last id tried, so the message names the view that failed. For example, a
    // missing recycler_list yields its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
