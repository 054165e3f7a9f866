/*
 * Binds the double_switch_screen_layout resource to typed fields for a two-switch device screen.
 * The inflate overloads inflate detached and pass the root to bind. bind resolves fifteen children
 * by id in order and throws at the first one missing. The constructor stores fourteen views under
 * their own names. It then gives most of them one or two extra field names, so up to three fields
 * can reference the same view and any of them can be used interchangeably.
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
import com.ralvanix.smartruixin.weight.ColorBgView;

public final class DoubleSwitchScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * A ColorBgView from the app's weight package, found under color_background; also exposed as
   * bgView.
   */
  @NonNull
  public final ColorBgView colorBackground;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout switchRow1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ImageView toggleIcon1;

  @NonNull
  public final ImageView toggleIcon2;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Same ImageView as iconImage (iv_setting_back); backButton is a third name for it.
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * Same ColorBgView as colorBackground.
   */
  @NonNull
  public final ColorBgView bgView;

  /**
   * Same TextView as titleText (tv_double_switch_title).
   */
  @NonNull
  public final TextView deviceName;

  /**
   * Same RelativeLayout as switchRow1 (switch_row_1); onOffButton also refers to it.
   */
  @NonNull
  public final RelativeLayout powerBtn;

  /**
   * Same TextView as label1 (tv_label_1); textView is a third name for it.
   */
  @NonNull
  public final TextView timerOffTv;

  /**
   * Same TextView as label2 (tv_label_2); also reachable as timerText1.
   */
  @NonNull
  public final TextView timerOnTv;

  /**
   * Same TextView as label3 (tv_label_3).
   */
  @NonNull
  public final TextView positionName;

  /**
   * Same ImageView as toggleIcon1 (switch_1); switchIcon1 also points to it.
   */
  @NonNull
  public final ImageView leftSwitchIv;

  /**
   * Same ImageView as toggleIcon2 (switch_2); switchIcon2 also points to it.
   */
  @NonNull
  public final ImageView rightSwitchIv;

  /**
   * Same LinearLayout as buttonRow (switch_row_buttons); master is a third name for it.
   */
  @NonNull
  public final LinearLayout settingBtn;

  /**
   * Same TextView as statusText, found under tv_download.
   */
  @NonNull
  public final TextView timeTv;

  /**
   * Same ImageView as arrowImage (iv_to_switch_nearby); timerIndicatorIcon also refers to it.
   */
  @NonNull
  public final ImageView timerIv;

  /**
   * Same RelativeLayout as footerLayout (double_switch_web_download_rl); timerLayout also refers
   * to it.
   */
  @NonNull
  public final RelativeLayout timerSetBtn;

  @NonNull
  public final ImageView switchIcon1;

  @NonNull
  public final ImageView switchIcon2;

  @NonNull
  public final ImageView timerIndicatorIcon;

  /**
   * Despite its generic name, this is the tv_label_1 view, the same object as label1 and
   * timerOffTv.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timerText1;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final RelativeLayout onOffButton;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Five TextView and four ImageView parameters mean argument position alone decides the mapping.
   * Swapping same-typed arguments in bind compiles but reassigns every alias derived from them as
   * well.
   */
  public DoubleSwitchScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout headerLayout,
      @NonNull ColorBgView colorBackground, @NonNull TextView titleText,
      @NonNull RelativeLayout switchRow1, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull ImageView toggleIcon1, @NonNull ImageView toggleIcon2,
      @NonNull LinearLayout buttonRow, @NonNull TextView statusText, @NonNull ImageView arrowImage,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.colorBackground = colorBackground;
    this.titleText = titleText;
    this.switchRow1 = switchRow1;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.toggleIcon1 = toggleIcon1;
    this.toggleIcon2 = toggleIcon2;
    this.buttonRow = buttonRow;
    this.statusText = statusText;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
    this.backBtn = iconImage;
    this.bgView = colorBackground;
    this.deviceName = titleText;
    this.powerBtn = switchRow1;
    this.timerOffTv = label1;
    this.timerOnTv = label2;
    this.positionName = label3;
    this.leftSwitchIv = toggleIcon1;
    this.rightSwitchIv = toggleIcon2;
    this.settingBtn = buttonRow;
    this.timeTv = statusText;
    this.timerIv = arrowImage;
    this.timerSetBtn = footerLayout;
    this.switchIcon1 = toggleIcon1;
    this.switchIcon2 = toggleIcon2;
    this.timerIndicatorIcon = arrowImage;
    this.textView = label1;
    this.timerText1 = label2;
    this.master = buttonRow;
    this.onOffButton = switchRow1;
    this.timerLayout = footerLayout;
    this.backButton = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleSwitchScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleSwitchScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.double_switch_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleSwitchScreenLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. For example, with both
      // switch_1 and tv_done_ll missing, the message names switch_1.
      id = R.id.iv_setting_back;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.color_background;
      // If the view under color_background is not a ColorBgView, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      ColorBgView colorBackground = rootView.findViewById(id);
      if (colorBackground == null) {
        break missingId;
      }

      id = R.id.tv_double_switch_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.switch_row_1;
      RelativeLayout switchRow1 = rootView.findViewById(id);
      if (switchRow1 == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.switch_1;
      ImageView toggleIcon1 = rootView.findViewById(id);
      if (toggleIcon1 == null) {
        break missingId;
      }

      id = R.id.switch_2;
      ImageView toggleIcon2 = rootView.findViewById(id);
      if (toggleIcon2 == null) {
        break missingId;
      }

      id = R.id.switch_row_buttons;
      LinearLayout buttonRow = rootView.findViewById(id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.iv_to_switch_nearby;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.double_switch_web_download_rl;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.tv_done_ll;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all fifteen children are found.
      return new DoubleSwitchScreenLayoutBinding((ConstraintLayout) rootView, iconImage,
          headerLayout, colorBackground, titleText, switchRow1, label1, label2, label3,
          toggleIcon1, toggleIcon2, buttonRow, statusText, arrowImage, footerLayout, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
