/*
 * Binds linkage_new_header_layout, whose root is a LinearLayout. inflate inflates the layout and
 * passes the root to bind. bind checks six child ids in order and either constructs the binding or
 * throws with the resource name of the first one it did not find. Only the root view is kept as a
 * field, so the child lookups act as a check that the layout has all of them.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class LinkageNewHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The six children come from text_title, linear_header, linear_image, round_frame_header,
   * text_sub and text_bottom. They are accepted but not stored; the binding keeps only rootView.
   */
  public LinkageNewHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle, @NonNull LinearLayout linearContainer,
      @NonNull LinearLayout linearLayout, @NonNull RoundAngleFrameLayout roundFrame,
      @NonNull TextView textSub, @NonNull TextView textBottom) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageNewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageNewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for generating layout params; attachment happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.linkage_new_header_layout, parent, false);
    if (attachToParent) {
      // This NullPointerExceptions if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageNewHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.linear_image;
      LinearLayout linearImage = rootView.findViewById(id);
      if (linearImage == null) {
        break missingId;
      }

      id = R.id.round_frame_header;
      RoundAngleFrameLayout roundFrame = rootView.findViewById(id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextView textSub = rootView.findViewById(id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = rootView.findViewById(id);
      if (textBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LinkageNewHeaderLayoutBinding((LinearLayout) rootView, textTitle, linearContainer,
          linearImage, roundFrame, textSub, textBottom);
    }
    // id holds the first id whose lookup returned null, so the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
