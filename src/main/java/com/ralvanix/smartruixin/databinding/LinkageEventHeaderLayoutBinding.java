/*
 * Inflates or binds linkage_event_header_layout, whose root is a LinearLayout. bind checks ten
 * child views by ID in order and throws NullPointerException on the first absent one. The
 * constructor stores only the root, so the binding offers nothing beyond getRoot and any inner
 * view must be found from that root. In effect it confirms that all ten views are present and
 * returns the root.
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

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LinkageEventHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Ten view arguments arrive already checked non-null by bind, yet only rootView is assigned.
   */
  public LinkageEventHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout badgeLayout, @NonNull TextView badgeText,
      @NonNull ImageView arrowImage, @NonNull TextView hintText, @NonNull TextView captionText,
      @NonNull RelativeLayout actionLayout, @NonNull TextView summaryText,
      @NonNull LinearLayout bodyLayout, @NonNull RoundAngleFrameLayout roundFrame,
      @NonNull TextView footerText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageEventHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageEventHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; when attachToParent is true, addView
    // runs on parent, which then must be non-null.
    View root = inflater.inflate(R.layout.linkage_event_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageEventHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // Each failed check leaves id at the failing ID when control leaves this labeled block.
    missingId: {
      id = R.id.badge_layout;
      RelativeLayout badgeLayout = (RelativeLayout) rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = (TextView) rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      // Local names differ from the IDs: hint_label gives hintText, caption_label gives
      // captionText, action_panel gives actionLayout, header_round_frame gives roundFrame and
      // bottom_text gives footerText.
      id = R.id.hint_label;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.caption_label;
      TextView captionText = (TextView) rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.action_panel;
      RelativeLayout actionLayout = (RelativeLayout) rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.body_layout;
      LinearLayout bodyLayout = (LinearLayout) rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.header_round_frame;
      // header_round_frame must be a RoundAngleFrameLayout; a view of another type at that ID
      // makes the cast throw ClassCastException.
      RoundAngleFrameLayout roundFrame = (RoundAngleFrameLayout) rootView.findViewById(id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the root of a ConstraintLayout-based layout would
      // throw ClassCastException here.
      return new LinkageEventHeaderLayoutBinding((LinearLayout) rootView, badgeLayout, badgeText,
          arrowImage, hintText, captionText, actionLayout, summaryText, bodyLayout, roundFrame,
          footerText);
    }
    // Produces a qualified name such as "com.ralvanix.smartruixin:id/badge_layout" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
