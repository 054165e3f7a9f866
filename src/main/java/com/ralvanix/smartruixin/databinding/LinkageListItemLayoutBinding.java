/*
 * Inflates or binds linkage_list_item_layout, whose root is a ConstraintLayout. bind checks eleven
 * child views by ID in order and throws NullPointerException naming the first one not found; when
 * all exist it builds the binding, whose constructor keeps only the root. Callers therefore get
 * getRoot and nothing more, and any inner view must be looked up from that root.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LinkageListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The eleven view arguments are validated by bind, but none of them is stored.
   */
  public LinkageListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull RoundAngleFrameLayout roundFrame, @NonNull RelativeLayout detailLayout,
      @NonNull ImageView iconImage, @NonNull TextView valueText, @NonNull TextView unitText,
      @NonNull RelativeLayout trailingLayout, @NonNull TextView tagText,
      @NonNull TextView badgeText, @NonNull RelativeLayout actionLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; addView attaches it when
    // attachToParent is true, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.linkage_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // A failed lookup exits this labeled block with id naming the ID that failed.
    missingId: {
      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.item_title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_round_frame;
      RoundAngleFrameLayout roundFrame = (RoundAngleFrameLayout) rootView.findViewById(id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = (RelativeLayout) rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      // icon_image has no numeric suffix here, unlike icon_image_1 and icon_image_2 in
      // LinkageBaseEditScreenLayoutBinding, so it is a separate ID from both.
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_value_text;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = (TextView) rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.trailing_layout;
      RelativeLayout trailingLayout = (RelativeLayout) rootView.findViewById(id);
      if (trailingLayout == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // footer_text goes into the local badgeText; LightScreenLayoutBinding looks up the same ID
      // as footerText.
      id = R.id.footer_text;
      TextView badgeText = (TextView) rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      // action_layout is the last check, so a layout missing only it runs all ten earlier lookups
      // first.
      id = R.id.action_layout;
      RelativeLayout actionLayout = (RelativeLayout) rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LinkageListItemLayoutBinding((ConstraintLayout) rootView, titleLayout, titleText,
          roundFrame, detailLayout, iconImage, valueText, unitText, trailingLayout, tagText,
          badgeText, actionLayout);
    }
    // id is the first of the eleven IDs whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
