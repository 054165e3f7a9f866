/*
 * Binds the views of splash_screen_layout to final fields on a ConstraintLayout root. inflate
 * creates the tree and calls bind, which resolves ten ids in order and throws a
 * NullPointerException naming the first one missing. The constructor then assigns the found views
 * by position, and three fields hold views already stored under another name.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class SplashScreenLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * firstIcon is the logoBg image, and secondIcon is the loadingImg image.
   */
  public final ImageView firstIcon;

  /**
   * firstPanel and isFirstLin are the same LinearLayout, the one with id isFirstLin.
   */
  public final LinearLayout firstPanel;

  /**
   * footerPanel is the yinShiSelectTouch panel.
   */
  public final LinearLayout footerPanel;

  /**
   * subtitleText is the noExitApp text; titleText and startLin are both the startLin text.
   */
  public final TextView subtitleText;

  public final ImageView secondIcon;

  public final TextView titleText;

  /**
   * thirdIcon and isSelectImg are the same image, id isSelectImg.
   */
  public final ImageView thirdIcon;

  /**
   * versionText is the TextView with id yinShiTouch.
   */
  public final TextView versionText;

  public final LinearLayout isFirstLin;

  public final ImageView isSelectImg;

  public final TextView startLin;

  public SplashScreenLayoutBinding(ConstraintLayout rootLayout,
      LinearLayout headerPanel, TextView headerText, LinearLayout tabPanel,
      ImageView thirdIcon, ImageView secondIcon, ImageView firstIcon,
      TextView subtitleText, TextView titleText,
      LinearLayout statusBar, TextView modeText) {
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.firstPanel = tabPanel;
    this.footerPanel = statusBar;
    this.subtitleText = subtitleText;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.thirdIcon = thirdIcon;
    this.versionText = modeText;
    this.isFirstLin = tabPanel;
    this.isSelectImg = thirdIcon;
    this.startLin = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SplashScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashScreenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, then added to parent only on request.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.splash_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashScreenLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.centerTv;
      LinearLayout llTitlePanel = (LinearLayout) rootView.findViewById(id);
      if (llTitlePanel == null) {
        break missingId;
      }

      id = R.id.copyTv;
      TextView tvCenterTitle = (TextView) rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.isFirstLin;
      LinearLayout llGotoSwitchPanel = (LinearLayout) rootView.findViewById(id);
      if (llGotoSwitchPanel == null) {
        break missingId;
      }

      id = R.id.isSelectImg;
      ImageView ivGotoSwitchPanel = (ImageView) rootView.findViewById(id);
      if (ivGotoSwitchPanel == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView ivBigFan = (ImageView) rootView.findViewById(id);
      if (ivBigFan == null) {
        break missingId;
      }

      id = R.id.logoBg;
      ImageView ivSmallFan = (ImageView) rootView.findViewById(id);
      if (ivSmallFan == null) {
        break missingId;
      }

      id = R.id.noExitApp;
      TextView tvThirdTitle = (TextView) rootView.findViewById(id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.startLin;
      TextView tvSecondTitle = (TextView) rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.yinShiSelectTouch;
      LinearLayout llBottomPanel = (LinearLayout) rootView.findViewById(id);
      if (llBottomPanel == null) {
        break missingId;
      }

      id = R.id.yinShiTouch;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Constructor parameters are not in lookup order: isSelectImg fills thirdIcon, loadingImg
      // fills secondIcon and logoBg fills firstIcon. Reordering arguments here silently changes
      // which view each field holds.
      return new SplashScreenLayoutBinding((ConstraintLayout) rootView, llTitlePanel, tvCenterTitle,
          llGotoSwitchPanel, ivGotoSwitchPanel, ivBigFan, ivSmallFan, tvThirdTitle, tvSecondTitle,
          llBottomPanel, tvVersion);
    }
    // For example, if centerTv and copyTv resolve but isFirstLin does not, id is R.id.isFirstLin
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
