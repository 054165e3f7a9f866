/*
 * Binds linkage_manual_header_layout, whose root is a LinearLayout. inflate inflates the layout
 * and hands the root to bind. bind requires text_title, linear_header, round_frame_header and
 * text_sub to exist, then either builds the binding or throws with the first id it did not find.
 * Only the root view is kept, so callers reach the child views through getRoot and their own
 * lookups.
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

public final class LinkageManualHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four child views are accepted so that bind can pass what it found, but none of them is
   * kept. The binding carries only the root.
   */
  public LinkageManualHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle, @NonNull LinearLayout linearContainer,
      @NonNull RoundAngleFrameLayout roundFrame, @NonNull TextView textSub) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageManualHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageManualHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. If attachToParent is true with a null parent,
    // addView below fails with a NullPointerException.
    View root = inflater.inflate(R.layout.linkage_manual_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageManualHeaderLayoutBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LinkageManualHeaderLayoutBinding((LinearLayout) rootView, textTitle,
          linearContainer, roundFrame, textSub);
    }
    // The message carries the full resource name of whichever of the four ids was checked last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
