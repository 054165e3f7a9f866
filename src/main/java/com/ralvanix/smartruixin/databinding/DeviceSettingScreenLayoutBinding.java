/*
 * Binds the device_setting_screen_layout resource to typed fields for a device settings screen.
 * The inflate overloads create the tree detached and pass its root to bind. bind looks up
 * twenty-three children in a fixed order and throws on the first one missing. When all are
 * present, bind passes them positionally to the constructor. The constructor fills one field per
 * stored view and gives nine of those views a second field name, so two fields can refer to one
 * view.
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
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class DeviceSettingScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under iv_setting_back.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final TextView label1;

  /**
   * Found under arrow1.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final TextView value2;

  @NonNull
  public final RelativeLayout item3;

  @NonNull
  public final RelativeLayout item4;

  @NonNull
  public final RelativeLayout item5;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final RelativeLayout item6;

  /**
   * Found under device_setting_item_round_linear_layout, and also exposed as shareDevice.
   */
  @NonNull
  public final RoundAngleFrameLayout cardFrame;

  /**
   * Found under device_setting_item_tip_tv, not under an id named label3; also exposed as
   * shareIdTv.
   */
  @NonNull
  public final TextView label3;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final TextView label4;

  @NonNull
  public final RelativeLayout item7;

  /**
   * Same TextView as label1 (id label1), so text set through either name shows in one view.
   */
  @NonNull
  public final TextView deviceIdTv;

  /**
   * Same TextView as value2.
   */
  @NonNull
  public final TextView deviceNick;

  /**
   * Same TextView as label2.
   */
  @NonNull
  public final TextView offlineTv;

  /**
   * Same TextView as value3.
   */
  @NonNull
  public final TextView roomName;

  /**
   * Same RoundAngleFrameLayout as cardFrame.
   */
  @NonNull
  public final RoundAngleFrameLayout shareDevice;

  /**
   * Same TextView as label3, the view found under device_setting_item_tip_tv.
   */
  @NonNull
  public final TextView shareIdTv;

  /**
   * Same LinearLayout as section3.
   */
  @NonNull
  public final LinearLayout shareLin;

  /**
   * Same LinearLayout as section4.
   */
  @NonNull
  public final LinearLayout shareItem;

  /**
   * Same TextView as label4.
   */
  @NonNull
  public final TextView softTv;

  /**
   * With this many same-typed parameters, mapping depends entirely on argument position. There are
   * nine TextView parameters and six RelativeLayout parameters, so swapping two of one type in
   * bind still compiles but silently gives fields the wrong views. Fields are assigned from
   * parameters, and the later alias assignments reuse the same references.
   */
  public DeviceSettingScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout section1, @NonNull RelativeLayout item1,
      @NonNull TextView label1, @NonNull ImageView arrowImage, @NonNull RelativeLayout item2,
      @NonNull TextView value2, @NonNull RelativeLayout item3, @NonNull RelativeLayout item4,
      @NonNull TextView subtitleText, @NonNull RelativeLayout item5, @NonNull TextView hintText,
      @NonNull LinearLayout section2, @NonNull TextView label2, @NonNull TextView value3,
      @NonNull RelativeLayout item6, @NonNull RoundAngleFrameLayout cardFrame,
      @NonNull TextView label3, @NonNull LinearLayout section3, @NonNull LinearLayout section4,
      @NonNull TextView label4, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout item7) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.section1 = section1;
    this.item1 = item1;
    this.label1 = label1;
    this.arrowImage = arrowImage;
    this.item2 = item2;
    this.value2 = value2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.section2 = section2;
    this.label2 = label2;
    this.value3 = value3;
    this.item6 = item6;
    this.cardFrame = cardFrame;
    this.label3 = label3;
    this.section3 = section3;
    this.section4 = section4;
    this.label4 = label4;
    this.item7 = item7;
    this.deviceIdTv = label1;
    this.deviceNick = value2;
    this.offlineTv = label2;
    this.roomName = value3;
    this.shareDevice = cardFrame;
    this.shareIdTv = label3;
    this.shareLin = section3;
    this.shareItem = section4;
    this.softTv = label4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_setting_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingScreenLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id gets reported when several are absent, because the first
      // failure ends the search. For example, with both item3 and label4 missing, the exception
      // names item3.
      id = R.id.iv_setting_back;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.section1;
      LinearLayout section1 = rootView.findViewById(id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.item1;
      RelativeLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.item2;
      RelativeLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RelativeLayout item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      RelativeLayout item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.subtitle4;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item5;
      RelativeLayout item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.hint5;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.section2;
      LinearLayout section2 = rootView.findViewById(id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.value3;
      TextView value3 = rootView.findViewById(id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.item6;
      RelativeLayout item6 = rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      // The card frame is resolved by a descriptive id rather than a section or item number;
      // renaming that id in the layout breaks this lookup at runtime.
      id = R.id.device_setting_item_round_linear_layout;
      RoundAngleFrameLayout cardFrame = rootView.findViewById(id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.device_setting_item_tip_tv;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.section3;
      LinearLayout section3 = rootView.findViewById(id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.section4;
      LinearLayout section4 = rootView.findViewById(id);
      if (section4 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_done_ll;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.item7;
      RelativeLayout item7 = rootView.findViewById(id);
      if (item7 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A different root
      // type therefore fails with ClassCastException, and only when all children exist.
      return new DeviceSettingScreenLayoutBinding((ConstraintLayout) rootView, iconImage, section1,
          item1, label1, arrowImage, item2, value2, item3, item4, subtitleText, item5, hintText,
          section2, label2, value3, item6, cardFrame, label3, section3, section4, label4,
          linearLayout, item7);
    }
    // getResourceName expands the failing id, e.g. item7, into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
