/*
 * Gives typed access to linkage_event_create_screen_layout. inflate builds the tree and hands its
 * root to bind, which checks seven IDs in order and throws if one is absent; otherwise it passes
 * the views to the constructor. Two views carry two field names each, roundFrame with
 * delLinkageTouch and recyclerList with recyclerView, so setting an adapter or listener through
 * either name acts on the same object.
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

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LinkageEventCreateScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Bound from back_image; rightImage below comes from close_image.
   */
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RoundAngleFrameLayout roundFrame;

  @NonNull
  public final RoundAngleFrameLayout delLinkageTouch;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * sideLayout and footerLayout are required by bind but kept in no field.
   */
  public LinkageEventCreateScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull LinearLayout sideLayout,
      @NonNull RoundAngleFrameLayout roundFrame, @NonNull RecyclerView recyclerList,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.roundFrame = roundFrame;
    // Same RoundAngleFrameLayout object as roundFrame.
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
  public static LinkageEventCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageEventCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.linkage_event_create_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageEventCreateScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView leftImage = (ImageView) rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView rightImage = (ImageView) rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.side_layout;
      LinearLayout sideLayout = (LinearLayout) rootView.findViewById(id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.round_frame;
      // If round_frame exists but is not a RoundAngleFrameLayout, this cast throws
      // ClassCastException instead of reaching the missing-view message.
      RoundAngleFrameLayout roundFrame = (RoundAngleFrameLayout) rootView.findViewById(id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      // Here recycler_list is cast to RecyclerView, whereas LinkageBaseEditScreenLayoutBinding
      // expects a LinearLayout under the same ID.
      RecyclerView recyclerList = (RecyclerView) rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LinkageEventCreateScreenLayoutBinding((ConstraintLayout) rootView, topLayout,
          leftImage, rightImage, sideLayout, roundFrame, recyclerList, footerLayout);
    }
    // id holds the first of the seven IDs whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
