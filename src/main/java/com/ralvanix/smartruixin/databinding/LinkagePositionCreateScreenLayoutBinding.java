/*
 * Binds linkage_position_create_screen_layout, whose root is a ConstraintLayout. inflate inflates
 * the layout and passes its root to bind. bind requires seven child ids in order and throws for
 * the first one that is absent. Apart from the root, the only child kept as a field is the
 * ImageView found under image_second, exposed as imageBack.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class LinkagePositionCreateScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id image_second, which is the second lookup in bind.
   */
  @NonNull
  public final ImageView imageBack;

  /**
   * imageFirst, linearLayout, both RelativeLayouts and both TextViews are required by bind but not
   * kept; only rootView and imageBack are assigned.
   */
  public LinkagePositionCreateScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFirst, @NonNull ImageView imageBack,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.imageBack = imageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkagePositionCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkagePositionCreateScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.linkage_position_create_screen_layout, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkagePositionCreateScreenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_first;
      ImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.relative_first;
      RelativeLayout relativeFirst = rootView.findViewById(id);
      if (relativeFirst == null) {
        break missingId;
      }

      id = R.id.text_position_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_position_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.relative_second;
      RelativeLayout relativeSecond = rootView.findViewById(id);
      if (relativeSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LinkagePositionCreateScreenLayoutBinding((ConstraintLayout) rootView, imageFirst,
          imageBack, linearBottom, relativeFirst, textFirst, textSecond, relativeSecond);
    }
    // The message names whichever of the seven ids first failed to resolve, using its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
