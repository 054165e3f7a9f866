/*
 * Binds group_setting_screen_layout. bind finds eight children by ID and passes them by position
 * to the constructor, and inflate reaches bind after building the tree. The constructor stores six
 * of them, with field names that differ from their IDs. titleText and deviceIdTv refer to one
 * TextView, and summaryText and deviceNick to another. If a required child is absent, bind throws
 * a NullPointerException with its resource name.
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

import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.ralvanix.smartruixin.R;

public final class GroupSettingScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the image view with ID backTouch.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Holds the view with ID delTouch.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  /**
   * Holds the RelativeLayout with ID deviceNickLin.
   */
  @NonNull
  public final RelativeLayout switchRow;

  /**
   * Holds the view with ID shareTouch. The shareDevice frame and the topStateLin view reach the
   * constructor as card and headerContainer but are not stored.
   */
  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceNick;

  public GroupSettingScreenLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconView, @NonNull LinearLayout listContainer,
      @NonNull TextView titleText, @NonNull TextView summaryText,
      @NonNull RelativeLayout switchRow, @NonNull RoundAngleFrameLayout card,
      @NonNull LinearLayout footerContainer, @NonNull LinearLayout headerContainer) {
    this.root = root;
    this.iconView = iconView;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.switchRow = switchRow;
    this.footerContainer = footerContainer;
    // deviceIdTv and deviceNick are second names for titleText and summaryText, which bind fills
    // from IDs deviceIdTv and deviceNick.
    this.deviceIdTv = titleText;
    this.deviceNick = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupSettingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSettingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and the view is added after. A null
    // parent with attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.group_setting_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSettingScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup sets id before it runs, so a break reports the first missing view in this order.
    // For example, if deviceNick is missing, the message names deviceNick and shareDevice is never
    // checked.
    missingId: {
      id = R.id.backTouch;
      ImageView backButton = rootView.findViewById(R.id.backTouch);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delTouch;
      LinearLayout dismissButton = rootView.findViewById(R.id.delTouch);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.deviceIdTv;
      TextView hint = rootView.findViewById(R.id.deviceIdTv);
      if (hint == null) {
        break missingId;
      }

      id = R.id.deviceNick;
      TextView mainButton = rootView.findViewById(R.id.deviceNick);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.deviceNickLin;
      RelativeLayout settingBgCheck = rootView.findViewById(R.id.deviceNickLin);
      if (settingBgCheck == null) {
        break missingId;
      }

      id = R.id.shareDevice;
      RoundAngleFrameLayout settingList = rootView.findViewById(R.id.shareDevice);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.shareTouch;
      LinearLayout settingSplitList = rootView.findViewById(R.id.shareTouch);
      if (settingSplitList == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout spliteOne = rootView.findViewById(R.id.topStateLin);
      if (spliteOne == null) {
        break missingId;
      }

      // Positions line up with the constructor, so backButton becomes iconView and dismissButton
      // becomes listContainer. The cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new GroupSettingScreenLayoutBinding((ConstraintLayout) rootView, backButton,
          dismissButton, hint, mainButton, settingBgCheck, settingList, settingSplitList,
          spliteOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
