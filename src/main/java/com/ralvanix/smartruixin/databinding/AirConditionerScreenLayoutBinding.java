/*
 * Binds the air conditioner screen layout to typed final fields through the same flow: both
 * inflate overloads end in bind. bind looks up twenty-three required children by id and throws on
 * the first one that is absent. Many children are exposed under two field names that point at one
 * view object, such as bottomTv2 and deviceName. Reading or changing a view through either name
 * therefore has the same effect. Some fields hold ColorBgView and LinRoundSeekBar, so the layout
 * must place those exact classes under their ids.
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
import com.ralvanix.smartruixin.weight.LinRoundSeekBar;

public final class AirConditionerScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under R.id.returnIv, an id that AboutScreenLayoutBinding and
   * ArticleLampScreenLayoutBinding also look up; imageView refers to the same object.
   */
  @NonNull
  public final ImageView airConditionerOffImg;

  /**
   * findViewById is generic, so the assignment in bind casts. Any other class under R.id.bg_img
   * fails with ClassCastException rather than a null result. colorBgView is the same object.
   */
  @NonNull
  public final ColorBgView bgImg;

  /**
   * The LinearLayout under R.id.bottom_layout, also exposed as dangTouch.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomTv1;

  @NonNull
  public final TextView bottomTv2;

  @NonNull
  public final RelativeLayout bottomTv21;

  @NonNull
  public final TextView bottomTv3;

  @NonNull
  public final TextView bottomTv4;

  /**
   * LinRoundSeekBar under R.id.changLightModelImgSeekBar; extSeekBar refers to the same object, so
   * listeners set through either name land on one bar.
   */
  @NonNull
  public final LinRoundSeekBar changLightModelImgSeekBar;

  @NonNull
  public final TextView changLightTv;

  /**
   * Under R.id.continuous_setting_model_layout, and the same object as linearLayoutThird.
   */
  @NonNull
  public final LinearLayout continuousSettingModelLayout;

  @NonNull
  public final TextView continuousSettingModelTv1;

  @NonNull
  public final TextView continuousSettingModelTv2;

  /**
   * The view under R.id.continuous_setting_model_tv_3 is typed as a LinearLayout, not a TextView,
   * and is also exposed as modeTouch.
   */
  @NonNull
  public final LinearLayout continuousSettingModelTv3;

  @NonNull
  public final LinearLayout continuousSettingModelTv4;

  @NonNull
  public final TextView continuousSettingModelTv5;

  @NonNull
  public final LinearLayout continuousSettingModelTv6;

  @NonNull
  public final TextView continuousSettingModelTv7;

  @NonNull
  public final TextView continuousSettingModelTv8;

  /**
   * An ImageView under R.id.continuous_setting_model_tv_9, shared with imageViewSecond.
   */
  @NonNull
  public final ImageView continuousSettingModelTv9;

  @NonNull
  public final RelativeLayout continuousSettingModelTv91;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ColorBgView colorBgView;

  @NonNull
  public final LinearLayout dangTouch;

  /**
   * Same TextView as bottomTv1, under R.id.bottom_tv_1.
   */
  @NonNull
  public final TextView dangTv;

  /**
   * Same TextView as bottomTv2, under R.id.bottom_tv_2.
   */
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final LinRoundSeekBar extSeekBar;

  @NonNull
  public final TextView liangTv;

  @NonNull
  public final LinearLayout linearLayoutThird;

  /**
   * Same TextView as continuousSettingModelTv1; positionName below likewise shares
   * continuousSettingModelTv2.
   */
  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final LinearLayout modeTouch;

  @NonNull
  public final LinearLayout screenTouch;

  @NonNull
  public final TextView screenTv;

  @NonNull
  public final LinearLayout swipeTouch;

  @NonNull
  public final TextView swipeTv;

  /**
   * Same TextView as continuousSettingModelTv8, under R.id.continuous_setting_model_tv_8.
   */
  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  /**
   * Stores the found views under their id-based names and again under a second name, for example
   * bottomTv1 also as dangTv. Because the fields are final, each such pair stays the same
   * reference for the binding's lifetime.
   */
  public AirConditionerScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView airConditionerOffImg,
      @NonNull LinearLayout airConditionerOffLayout, @NonNull ColorBgView bgImg,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomTv1,
      @NonNull TextView bottomTv2, @NonNull RelativeLayout bottomTv21,
      @NonNull TextView bottomTv3, @NonNull TextView bottomTv4,
      @NonNull LinRoundSeekBar changLightModelImgSeekBar, @NonNull TextView changLightTv,
      @NonNull LinearLayout continuousSettingModelLayout,
      @NonNull TextView continuousSettingModelTv1, @NonNull TextView continuousSettingModelTv2,
      @NonNull LinearLayout continuousSettingModelTv3,
      @NonNull LinearLayout continuousSettingModelTv4,
      @NonNull TextView continuousSettingModelTv5,
      @NonNull LinearLayout continuousSettingModelTv6,
      @NonNull TextView continuousSettingModelTv7,
      @NonNull TextView continuousSettingModelTv8,
      @NonNull ImageView continuousSettingModelTv9,
      @NonNull RelativeLayout continuousSettingModelTv91,
      @NonNull LinearLayout lightSwitchLayout) {
    this.rootView = rootView;
    this.airConditionerOffImg = airConditionerOffImg;
    this.bgImg = bgImg;
    this.bottomLayout = bottomLayout;
    this.bottomTv1 = bottomTv1;
    this.bottomTv2 = bottomTv2;
    this.bottomTv21 = bottomTv21;
    this.bottomTv3 = bottomTv3;
    this.bottomTv4 = bottomTv4;
    this.changLightModelImgSeekBar = changLightModelImgSeekBar;
    this.changLightTv = changLightTv;
    this.continuousSettingModelLayout = continuousSettingModelLayout;
    this.continuousSettingModelTv1 = continuousSettingModelTv1;
    this.continuousSettingModelTv2 = continuousSettingModelTv2;
    this.continuousSettingModelTv3 = continuousSettingModelTv3;
    this.continuousSettingModelTv4 = continuousSettingModelTv4;
    this.continuousSettingModelTv5 = continuousSettingModelTv5;
    this.continuousSettingModelTv6 = continuousSettingModelTv6;
    this.continuousSettingModelTv7 = continuousSettingModelTv7;
    this.continuousSettingModelTv8 = continuousSettingModelTv8;
    this.continuousSettingModelTv9 = continuousSettingModelTv9;
    this.continuousSettingModelTv91 = continuousSettingModelTv91;
    this.imageView = airConditionerOffImg;
    this.colorBgView = bgImg;
    this.dangTouch = bottomLayout;
    this.dangTv = bottomTv1;
    this.deviceName = bottomTv2;
    this.relativeLayout = bottomTv21;
    this.textViewThird = bottomTv3;
    this.textViewFourth = bottomTv4;
    this.extSeekBar = changLightModelImgSeekBar;
    this.liangTv = changLightTv;
    this.linearLayoutThird = continuousSettingModelLayout;
    this.modeTv = continuousSettingModelTv1;
    this.positionName = continuousSettingModelTv2;
    this.modeTouch = continuousSettingModelTv3;
    this.screenTouch = continuousSettingModelTv4;
    this.screenTv = continuousSettingModelTv5;
    this.swipeTouch = continuousSettingModelTv6;
    this.swipeTv = continuousSettingModelTv7;
    this.timeTv = continuousSettingModelTv8;
    this.imageViewSecond = continuousSettingModelTv9;
    this.relativeLayoutSecond = continuousSettingModelTv91;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirConditionerScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirConditionerScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so LayoutInflater returns the layout root, not the parent, which
    // bind needs as its search root.
    View root = inflater.inflate(R.layout.air_conditioner_screen_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirConditionerScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in this order starting at R.id.returnIv. If several ids are absent, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.returnIv;
      ImageView airConditionerOffImg = rootView.findViewById(id);
      if (airConditionerOffImg == null) {
        break missingId;
      }

      id = R.id.air_conditioner_off_layout;
      LinearLayout airConditionerOffLayout = rootView.findViewById(id);
      if (airConditionerOffLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ColorBgView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_tv_1;
      TextView bottomTv1 = rootView.findViewById(id);
      if (bottomTv1 == null) {
        break missingId;
      }

      id = R.id.bottom_tv_2;
      TextView bottomTv2 = rootView.findViewById(id);
      if (bottomTv2 == null) {
        break missingId;
      }

      id = R.id.bottom_tv_2_1;
      RelativeLayout bottomTv21 = rootView.findViewById(id);
      if (bottomTv21 == null) {
        break missingId;
      }

      id = R.id.bottom_tv_3;
      TextView bottomTv3 = rootView.findViewById(id);
      if (bottomTv3 == null) {
        break missingId;
      }

      id = R.id.bottom_tv_4;
      TextView bottomTv4 = rootView.findViewById(id);
      if (bottomTv4 == null) {
        break missingId;
      }

      id = R.id.changLightModelImgSeekBar;
      LinRoundSeekBar changLightModelImgSeekBar = rootView.findViewById(id);
      if (changLightModelImgSeekBar == null) {
        break missingId;
      }

      id = R.id.changLightTv;
      TextView changLightTv = rootView.findViewById(id);
      if (changLightTv == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_layout;
      LinearLayout continuousSettingModelLayout = rootView.findViewById(id);
      if (continuousSettingModelLayout == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_1;
      TextView continuousSettingModelTv1 = rootView.findViewById(id);
      if (continuousSettingModelTv1 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_2;
      TextView continuousSettingModelTv2 = rootView.findViewById(id);
      if (continuousSettingModelTv2 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_3;
      LinearLayout continuousSettingModelTv3 = rootView.findViewById(id);
      if (continuousSettingModelTv3 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_4;
      LinearLayout continuousSettingModelTv4 = rootView.findViewById(id);
      if (continuousSettingModelTv4 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_5;
      TextView continuousSettingModelTv5 = rootView.findViewById(id);
      if (continuousSettingModelTv5 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_6;
      LinearLayout continuousSettingModelTv6 = rootView.findViewById(id);
      if (continuousSettingModelTv6 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_7;
      TextView continuousSettingModelTv7 = rootView.findViewById(id);
      if (continuousSettingModelTv7 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_8;
      TextView continuousSettingModelTv8 = rootView.findViewById(id);
      if (continuousSettingModelTv8 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_9;
      ImageView continuousSettingModelTv9 = rootView.findViewById(id);
      if (continuousSettingModelTv9 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_9_1;
      RelativeLayout continuousSettingModelTv91 = rootView.findViewById(id);
      if (continuousSettingModelTv91 == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all twenty-three children exist under rootView.
      id = R.id.light_switch_layout;
      LinearLayout lightSwitchLayout = rootView.findViewById(id);
      if (lightSwitchLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AirConditionerScreenLayoutBinding((ConstraintLayout) rootView, airConditionerOffImg,
          airConditionerOffLayout, bgImg, bottomLayout, bottomTv1, bottomTv2, bottomTv21,
          bottomTv3, bottomTv4, changLightModelImgSeekBar, changLightTv,
          continuousSettingModelLayout, continuousSettingModelTv1, continuousSettingModelTv2,
          continuousSettingModelTv3, continuousSettingModelTv4, continuousSettingModelTv5,
          continuousSettingModelTv6, continuousSettingModelTv7, continuousSettingModelTv8,
          continuousSettingModelTv9, continuousSettingModelTv91, lightSwitchLayout);
    }
    // Converts the failed numeric id into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
