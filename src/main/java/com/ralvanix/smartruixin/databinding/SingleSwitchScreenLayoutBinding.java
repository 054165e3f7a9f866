/*
 * Binds the single_switch_screen_layout views, including a ColorBgView, to final fields on a
 * ConstraintLayout root. The inflate overloads create the tree and call bind, which resolves
 * fourteen ids one after another and throws on the first that is absent. Only when every lookup
 * succeeds does it call the constructor, whose argument positions decide which id lands in which
 * field. Three fields are second names for views already held in other fields.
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

public final class SingleSwitchScreenLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView backIcon;

  /**
   * bottomPanel is the view with id timerTouch; contentPanel, below, is devicePowerTouch.
   */
  public final RelativeLayout bottomPanel;

  /**
   * actionPanel is the rightTouch panel, and actionIcon is the powerBgImg image.
   */
  public final LinearLayout actionPanel;

  public final ImageView actionIcon;

  public final ColorBgView colorBackground;

  public final RelativeLayout contentPanel;

  /**
   * The constructor's argument order maps ids to fields: titleText is deviceName, subtitleText is
   * dingShiOffTv, valueText is dingShiOnTv, statusText is positionName and labelText is timeTv.
   */
  public final TextView labelText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * closeIcon is the timerOnOffImg image.
   */
  public final ImageView closeIcon;

  /**
   * deviceName, positionName and timeTv alias titleText, statusText and labelText, so each pair is
   * one view under two names.
   */
  public final TextView deviceName;

  public final TextView positionName;

  public final TextView timeTv;

  public SingleSwitchScreenLayoutBinding(ConstraintLayout rootLayout,
      ImageView backIcon, LinearLayout headerPanel,
      ColorBgView colorBackground, TextView titleText,
      RelativeLayout contentPanel, TextView subtitleText,
      TextView valueText, TextView statusText,
      ImageView actionIcon, LinearLayout actionPanel,
      TextView labelText, ImageView closeIcon,
      RelativeLayout bottomPanel, LinearLayout fiveStatusPanel) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.colorBackground = colorBackground;
    this.titleText = titleText;
    this.contentPanel = contentPanel;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.actionIcon = actionIcon;
    this.actionPanel = actionPanel;
    this.labelText = labelText;
    this.closeIcon = closeIcon;
    this.bottomPanel = bottomPanel;
    this.deviceName = titleText;
    this.positionName = statusText;
    this.timeTv = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SingleSwitchScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SingleSwitchScreenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always gets the layout root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.single_switch_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleSwitchScreenLayoutBinding bind(View rootView) {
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

      // The view with id colorBgView must be a ColorBgView, or this cast throws.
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

      id = R.id.powerBgImg;
      ImageView tvRightIcon = (ImageView) rootView.findViewById(id);
      if (tvRightIcon == null) {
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

      // A ClassCastException here or on any child cast means the layout's view types differ from
      // what this class expects. That failure is reported differently from a missing id.
      return new SingleSwitchScreenLayoutBinding((ConstraintLayout) rootView, ivBack,
          llTitlePanel, nvBg, tvCenterTitle, rlContent, tvLeftTitle, tvRightTitle, tvStatus,
          tvRightIcon, tvRightIconPanel, tvSubtitle, ivClose, rlBottomPanel, llClosePanel);
    }
    // Example: if every id up to dingShiOnTv is found but positionName is not, id equals
    // R.id.positionName here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
