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

/**
 * Six of the nine constructor views become fields. bind requires all eight child views plus a
 * ConstraintLayout root.
 */
public final class GroupSettingScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RelativeLayout switchRow;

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
    // Fields map by position: backButton fills iconView, dismissButton fills listContainer, and
    // hint and mainButton fill the two text fields.
    this.root = root;
    this.iconView = iconView;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.switchRow = switchRow;
    // footerContainer receives settingSplitList, the seventh argument. settingList and spliteOne
    // are taken but not kept.
    this.footerContainer = footerContainer;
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
    // parent supplies layout params only. It must be non-null when attachToParent is true, because
    // addView is called on it directly.
    View root = inflater.inflate(2131427419, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSettingScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = 2131230836;
      ImageView backButton = rootView.findViewById(2131230836);
      if (backButton == null) {
        break missingId;
      }

      id = 2131230959;
      LinearLayout dismissButton = rootView.findViewById(2131230959);
      if (dismissButton == null) {
        break missingId;
      }

      id = 2131230983;
      TextView hint = rootView.findViewById(2131230983);
      if (hint == null) {
        break missingId;
      }

      id = 2131230989;
      TextView mainButton = rootView.findViewById(2131230989);
      if (mainButton == null) {
        break missingId;
      }

      id = 2131230990;
      RelativeLayout settingBgCheck = rootView.findViewById(2131230990);
      if (settingBgCheck == null) {
        break missingId;
      }

      id = 2131231554;
      // Checked as a RoundAngleFrameLayout. A view with this ID but another type throws
      // ClassCastException, not the missing-view error.
      RoundAngleFrameLayout settingList = rootView.findViewById(2131231554);
      if (settingList == null) {
        break missingId;
      }

      id = 2131231558;
      LinearLayout settingSplitList = rootView.findViewById(2131231558);
      if (settingSplitList == null) {
        break missingId;
      }

      id = 2131231692;
      LinearLayout spliteOne = rootView.findViewById(2131231692);
      if (spliteOne == null) {
        break missingId;
      }

      // The root cast happens last, after all eight lookups succeed.
      return new GroupSettingScreenLayoutBinding((ConstraintLayout) rootView, backButton,
          dismissButton, hint, mainButton, settingBgCheck, settingList, settingSplitList,
          spliteOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
