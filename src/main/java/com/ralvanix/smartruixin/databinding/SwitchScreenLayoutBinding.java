/*
 * Holds typed references to the views of switch_screen_layout under a ConstraintLayout root. Both
 * inflate overloads inflate that layout and delegate to bind, which checks thirteen ids in a fixed
 * order and throws as soon as one is absent. The views it finds reach the fields only through the
 * constructor's argument order. deviceName and positionName are extra names for titleText and
 * statusText.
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

public final class SwitchScreenLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * backIcon is the backTouch image.
   */
  public final ImageView backIcon;

  /**
   * actionPanel is the rightTouch panel; actionIcon is the timerOnOffImg image.
   */
  public final LinearLayout actionPanel;

  public final ImageView actionIcon;

  /**
   * Custom view found under colorBgView; the cast fails if the layout declares another type there.
   */
  public final ColorBgView colorBackground;

  /**
   * contentPanel is the devicePowerTouch layout.
   */
  public final RelativeLayout contentPanel;

  /**
   * statusText is positionName, subtitleText is dingShiOffTv, titleText is deviceName and
   * valueText is dingShiOnTv.
   */
  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Same object as titleText.
   */
  public final TextView deviceName;

  /**
   * Same object as statusText.
   */
  public final TextView positionName;

  public SwitchScreenLayoutBinding(ConstraintLayout rootLayout,
      ImageView backIcon, LinearLayout headerPanel,
      ColorBgView colorBackground, TextView titleText,
      RelativeLayout contentPanel, TextView subtitleText,
      TextView valueText, TextView statusText,
      LinearLayout actionPanel, TextView labelText,
      ImageView actionIcon,
      RelativeLayout bottomPanel, LinearLayout actionRow) {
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
    this.deviceName = titleText;
    this.positionName = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SwitchScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwitchScreenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the returned view. Attaching happens through
    // addView only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchScreenLayoutBinding bind(View rootView) {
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
      LinearLayout llActionRow = (LinearLayout) rootView.findViewById(id);
      if (llActionRow == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      // Because it comes after all lookups, a missing id is reported first.
      return new SwitchScreenLayoutBinding((ConstraintLayout) rootView, ivBack, llTitlePanel,
          nvBg, tvCenterTitle, rlContent, tvLeftTitle, tvRightTitle, tvStatus, tvRightIconPanel,
          tvSubtitle, ivClose, rlBottomPanel, llActionRow);
    }
    // Example: if backTouch, bottomLin and colorBgView resolve but deviceName does not, the break
    // leaves id at R.id.deviceName and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
