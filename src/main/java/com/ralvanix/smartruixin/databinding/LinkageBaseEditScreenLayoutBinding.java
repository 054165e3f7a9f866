/*
 * Gives typed access to the views of linkage_base_edit_screen_layout. inflate builds the tree and
 * passes the layout's own root to bind, which looks up seventeen views by ID in a fixed order and
 * either builds the binding or throws NullPointerException naming the absent ID. Six views are
 * published under two field names each: titleText and liangTv, labelText and roomTv, valueText and
 * sceneId, unitText and seTv, descriptionText and titleNameTv, and actionText and windowTv.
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

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar;

import androidx.viewbinding.ViewBinding;

public final class LinkageBaseEditScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from the subtitle_text ID, not from a title ID.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView liangTv;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView roomTv;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView sceneId;

  /**
   * Bound from the status_text ID; also reachable as seTv.
   */
  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView seTv;

  @NonNull
  public final CurtainBlueExtSeekBar firstSeekBar;

  @NonNull
  public final CurtainBlueExtSeekBar secondSeekBar;

  @NonNull
  public final CurtainBlueExtSeekBar thirdSeekBar;

  /**
   * Holds the icon_image_2 view; the constructor fills it from iconImage2, so the icon_image_1
   * view that bind also requires is not kept in any field.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView windowTv;

  /**
   * listLayout, footerLayout and the first iconImage argument are taken but not stored; bind still
   * demands their views, so removing them from the layout makes bind throw.
   */
  public LinkageBaseEditScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView closeImage, @NonNull TextView titleText,
      @NonNull LinearLayout sectionLayout, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout rowLayout,
      @NonNull ImageView iconImage, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView unitText, @NonNull CurtainBlueExtSeekBar firstSeekBar,
      @NonNull CurtainBlueExtSeekBar secondSeekBar, @NonNull CurtainBlueExtSeekBar thirdSeekBar,
      @NonNull ImageView iconImage2, @NonNull TextView descriptionText,
      @NonNull LinearLayout footerLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.liangTv = titleText;
    this.sectionLayout = sectionLayout;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.roomTv = labelText;
    this.valueText = valueText;
    this.sceneId = valueText;
    this.unitText = unitText;
    this.seTv = unitText;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    // Uses the second icon argument, which bind found under icon_image_2.
    this.iconImage = iconImage2;
    this.descriptionText = descriptionText;
    this.titleNameTv = descriptionText;
    this.actionText = actionText;
    this.windowTv = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageBaseEditScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageBaseEditScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; attaching is
    // done by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.linkage_base_edit_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageBaseEditScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // On any failed lookup, id still holds the failing ID when control leaves this labeled block.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.section_layout;
      LinearLayout sectionLayout = (LinearLayout) rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      // The cast here expects a LinearLayout, while LinkageEventCreateScreenLayoutBinding casts
      // the same ID to RecyclerView; each binding reads only its own layout.
      LinearLayout listLayout = (LinearLayout) rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.row_layout;
      LinearLayout rowLayout = (LinearLayout) rootView.findViewById(id);
      if (rowLayout == null) {
        break missingId;
      }

      // icon_image_1 is checked here and icon_image_2 later, so a layout lacking both reports
      // icon_image_1.
      id = R.id.icon_image_1;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text_1;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text_1;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView unitText = (TextView) rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // The three seek bars share one type, so only their argument position ties seek_bar_1 to
      // firstSeekBar, seek_bar_2 to secondSeekBar and seek_bar_3 to thirdSeekBar.
      id = R.id.seek_bar_1;
      CurtainBlueExtSeekBar firstSeekBar = (CurtainBlueExtSeekBar) rootView.findViewById(id);
      if (firstSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_2;
      CurtainBlueExtSeekBar secondSeekBar = (CurtainBlueExtSeekBar) rootView.findViewById(id);
      if (secondSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_3;
      CurtainBlueExtSeekBar thirdSeekBar = (CurtainBlueExtSeekBar) rootView.findViewById(id);
      if (thirdSeekBar == null) {
        break missingId;
      }

      id = R.id.icon_image_2;
      ImageView iconImage2 = (ImageView) rootView.findViewById(id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LinkageBaseEditScreenLayoutBinding((ConstraintLayout) rootView, backImage,
          closeImage, titleText, sectionLayout, listLayout, rowLayout, iconImage, labelText,
          valueText, unitText, firstSeekBar, secondSeekBar, thirdSeekBar, iconImage2,
          descriptionText, footerLayout, actionText);
    }
    // Reached only through a break, so id is one of the seventeen IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
