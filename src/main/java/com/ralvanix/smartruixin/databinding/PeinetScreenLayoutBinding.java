/*
 * Wraps the inflated peinet_screen_layout tree and exposes typed references to its lists, images
 * and touch rows. Both inflate overloads end in bind. bind finds each required child by ID in a
 * fixed order, stops at the first one missing, and otherwise builds the binding through the
 * constructor. The fields are final and set once. dpRecyclerView2 and failTouch hold the same
 * objects as secondList and bottomLayout, so both names point at one widget.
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
import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.weight.DpRecyclerView;
import com.ralvanix.smartruixin.R;

public final class PeinetScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final DpRecyclerView firstList;

  @NonNull
  public final DpRecyclerView secondList;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView footerImage;
  /**
   * Same object as secondList, which bind found under R.id.dpRecyclerView2.
   */
  public final DpRecyclerView dpRecyclerView2;
  /**
   * Same object as bottomLayout, which bind found under R.id.failTouch.
   */
  public final LinearLayout failTouch;

  /**
   * Parameter order must track bind's constructor call exactly. Same-typed neighbours, such as the
   * three DpRecyclerView lists or the ImageView pairs, would compile if swapped but bind the wrong
   * views.
   */
  public PeinetScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull DpRecyclerView firstList,
      @NonNull DpRecyclerView secondList, @NonNull DpRecyclerView thirdList,
      @NonNull View dividerView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView firstImage,
      @NonNull LinearLayout itemLayout, @NonNull ImageView footerImage,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.arrowImage = arrowImage;
    this.bottomLayout = bottomLayout;
    this.firstImage = firstImage;
    this.itemLayout = itemLayout;
    this.footerImage = footerImage;
      this.dpRecyclerView2 = secondList;
      this.failTouch = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeinetScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeinetScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, not the parent,
    // which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.peinet_screen_layout, parent, false);
    // Requires a non-null parent when attachToParent is true. The view is attached before bind
    // runs, so a failed bind leaves it in place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeinetScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block leaves id at the lookup that failed. For example, if
    // groupTouch is absent, seven lookups succeed, the eighth breaks out, and the message names
    // groupTouch.
    missingId: {
      id = R.id.backLin;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.dpRecyclerView;
      DpRecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.dpRecyclerView2;
      DpRecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.dpRecyclerView2Lin;
      DpRecyclerView thirdList = rootView.findViewById(id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.dpRecyclerViewLin;
      // Fetched as plain View, so only the ID matters here, not the widget class.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.erTouch;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.failTouch;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.groupTouch;
      // The generic findViewById casts at assignment, so a non-ImageView with this ID throws
      // ClassCastException rather than reaching the missing-view message.
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.helpTouch;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView footerImage = rootView.findViewById(id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PeinetScreenLayoutBinding((ConstraintLayout) rootView, headerLayout, firstList,
          secondList, thirdList, dividerView, arrowImage, bottomLayout, firstImage, itemLayout,
          footerImage, titleLayout);
    }
    // Converts the failed ID back to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
