/*
 * Exposes the views of smoket_lampblack_machine_screen_layout as final fields on a
 * ConstraintLayout root. inflate builds the tree and calls bind, which looks up thirteen ids in
 * sequence. bind stops at the first absent id with a NullPointerException, and otherwise passes
 * the views to the constructor by position. No powerBgImg lookup is made here; the action icon is
 * the view with id timerOnOffImg.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.ColorBgView;

public final class SmoketLampblackMachineScreenLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView backIcon;

  public final ColorBgView colorBackground;

  /**
   * contentPanel is the RelativeLayout with id devicePowerTouch.
   */
  public final RelativeLayout contentPanel;

  public final TextView statusText;

  /**
   * subtitleText and valueText are the dingShiOffTv and dingShiOnTv texts; statusText is
   * positionName and titleText is deviceName.
   */
  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView titleText;

  /**
   * bind passes the image found under timerOnOffImg as this argument.
   */
  public final ImageView actionIcon;

  /**
   * actionPanel is the rightTouch panel.
   */
  public final LinearLayout actionPanel;

  /**
   * positionName and deviceName are second references to statusText and titleText.
   */
  public final TextView positionName;

  public final TextView deviceName;

  public SmoketLampblackMachineScreenLayoutBinding(ConstraintLayout rootLayout,
      ImageView backIcon, LinearLayout headerPanel,
      ColorBgView colorBackground, TextView titleText,
      RelativeLayout contentPanel, TextView subtitleText,
      TextView valueText, TextView statusText, LinearLayout actionPanel,
      TextView labelText, ImageView actionIcon, RelativeLayout bottomPanel,
      LinearLayout closePanel) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.colorBackground = colorBackground;
    this.contentPanel = contentPanel;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.titleText = titleText;
    this.actionIcon = actionIcon;
    this.actionPanel = actionPanel;
    this.positionName = statusText;
    this.deviceName = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SmoketLampblackMachineScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmoketLampblackMachineScreenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent argument shapes the root's layout params, but attachToRoot stays false. When
    // attachToParent is true the root is added with addView, so parent must not be null then.
    View root = inflater.inflate(R.layout.smoket_lampblack_machine_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmoketLampblackMachineScreenLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backTouch;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.bottomLin;
      LinearLayout llTitlePanel = (LinearLayout) rootView.findViewById(id);
      if (llTitlePanel == null) {
        break missingId;
      }

      // Throws ClassCastException if colorBgView is declared as another view type in the layout.
      id = R.id.colorBgView;
      ColorBgView nvBg = (ColorBgView) rootView.findViewById(id);
      if (nvBg == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView tvCenterTitle = (TextView) rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.devicePowerTouch;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.dingShiOffTv;
      TextView tvLeftTitle = (TextView) rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.dingShiOnTv;
      TextView tvRightTitle = (TextView) rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.positionName;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.rightTouch;
      LinearLayout tvRightIconPanel = (LinearLayout) rootView.findViewById(id);
      if (tvRightIconPanel == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.timerOnOffImg;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.timerTouch;
      RelativeLayout rlBottomPanel = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomPanel == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout llClosePanel = (LinearLayout) rootView.findViewById(id);
      if (llClosePanel == null) {
        break missingId;
      }

      // Argument order mirrors the constructor signature. Swapping two views of the same type
      // here, such as two TextViews, still compiles but binds fields to the wrong views.
      return new SmoketLampblackMachineScreenLayoutBinding((ConstraintLayout) rootView, ivBack,
          llTitlePanel, nvBg, tvCenterTitle, rlContent, tvLeftTitle, tvRightTitle, tvStatus,
          tvRightIconPanel, tvSubtitle, ivClose, rlBottomPanel, llClosePanel);
    }
    // For example, with every id through timeTv present but timerOnOffImg absent, id is
    // R.id.timerOnOffImg and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
