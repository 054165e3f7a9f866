/*
 * Binds the article lamp screen layout to typed final fields. Both inflate overloads end in bind,
 * which looks up thirty-seven required children by id and throws for the first one absent. Many of
 * these views are stored twice, under an id-based name and a second name, for example xyColorView
 * and touchColorView. Several id-based names do not match the id actually used: bottomTv3 holds
 * R.id.bottom_tv_2 and colorChangingLayout2 holds R.id.continuous_setting_model_tv_2. Some ids,
 * such as returnIv, bg_img and the bottom_tv and continuous_setting_model ids, are also looked up
 * by AirConditionerScreenLayoutBinding, so both layouts must define them.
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
import com.ralvanix.smartruixin.weight.TouchColorView;

public final class ArticleLampScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under R.id.returnIv; imageView is the same object.
   */
  @NonNull
  public final ImageView articleLampOffImg;

  /**
   * Typed as plain View, so any widget class under R.id.article_lamp_off_layout_1 binds without a
   * cast failure; view is the same object.
   */
  @NonNull
  public final View articleLampOffLayout1;

  /**
   * Same ImageView as bottomCenterTouchImg, under R.id.article_lamp_off_layout_2.
   */
  @NonNull
  public final ImageView articleLampOffLayout2;

  @NonNull
  public final ColorBgView bgImg;

  /**
   * Field suffixes run one ahead of the ids: bottomTv3 holds R.id.bottom_tv_2, bottomTv4 holds
   * bottom_tv_3 and bottomTv5 holds bottom_tv_4. deviceName, textViewSecond and textViewThird are
   * the same three views.
   */
  @NonNull
  public final TextView bottomTv3;

  /**
   * Holds R.id.bottom_tv_2_1, not bottom_tv_3_1, and is also exposed as relativeLayout.
   */
  @NonNull
  public final RelativeLayout bottomTv31;

  @NonNull
  public final TextView bottomTv4;

  @NonNull
  public final TextView bottomTv5;

  /**
   * colorChangLayout1 to colorChangLayout7 map in order to viewSecond, leftCenterTouchImg, then
   * linearLayoutSecond through linearLayoutSixth. For example, colorChangLayout5 is
   * linearLayoutFourth.
   */
  @NonNull
  public final View colorChangLayout1;

  @NonNull
  public final ImageView colorChangLayout2;

  @NonNull
  public final LinearLayout colorChangLayout3;

  @NonNull
  public final LinearLayout colorChangLayout4;

  @NonNull
  public final LinearLayout colorChangLayout5;

  @NonNull
  public final LinearLayout colorChangLayout6;

  @NonNull
  public final LinearLayout colorChangLayout7;

  /**
   * A plain View under R.id.color_changing_layout, shared with viewThird; colorChangingLayout1 is
   * likewise okCenterTouchImg.
   */
  @NonNull
  public final View colorChangingLayout;

  @NonNull
  public final ImageView colorChangingLayout1;

  /**
   * Holds R.id.continuous_setting_model_tv_2, not a color_changing id, and is the same TextView as
   * positionName.
   */
  @NonNull
  public final TextView colorChangingLayout2;

  /**
   * configuredScheme1 to configuredScheme8 map in order to linearLayoutSeventh through
   * linearLayoutFourteenth. For example, configuredScheme3 is linearLayoutNinth.
   */
  @NonNull
  public final LinearLayout configuredScheme1;

  @NonNull
  public final LinearLayout configuredScheme2;

  @NonNull
  public final LinearLayout configuredScheme3;

  @NonNull
  public final LinearLayout configuredScheme4;

  @NonNull
  public final LinearLayout configuredScheme5;

  @NonNull
  public final LinearLayout configuredScheme6;

  @NonNull
  public final LinearLayout configuredScheme7;

  @NonNull
  public final LinearLayout configuredScheme8;

  @NonNull
  public final View diyColorChangingLayout;

  @NonNull
  public final ImageView diyColorChangingLayout1;

  /**
   * Holds R.id.continuous_setting_model_tv_3 as a LinearLayout and has no second field name.
   */
  @NonNull
  public final LinearLayout diyColorChangingLayout2;

  /**
   * Holds R.id.continuous_setting_model_tv_8 and is the same TextView as timeTv.
   */
  @NonNull
  public final TextView diyColorChangingLayout3;

  /**
   * Holds R.id.continuous_setting_model_tv_9 and is the same ImageView as imageViewSixth.
   */
  @NonNull
  public final ImageView diyColorChangingLayout4;

  /**
   * Holds R.id.continuous_setting_model_tv_9_1 and is the same RelativeLayout as
   * relativeLayoutSecond.
   */
  @NonNull
  public final RelativeLayout diyColorRl;

  /**
   * Shared with viewFifth; modeConfigurationLayout1 below is the same ImageView as
   * topCenterTouchImg.
   */
  @NonNull
  public final View modeConfigurationLayout;

  @NonNull
  public final ImageView modeConfigurationLayout1;

  /**
   * A TouchColorView under R.id.xyColorView; touchColorView refers to the same object, so state
   * set through either name is shared.
   */
  @NonNull
  public final TouchColorView xyColorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView bottomCenterTouchImg;

  @NonNull
  public final ColorBgView colorBgView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final ImageView leftCenterTouchImg;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final LinearLayout linearLayoutFourth;

  @NonNull
  public final LinearLayout linearLayoutFifth;

  @NonNull
  public final LinearLayout linearLayoutSixth;

  @NonNull
  public final View viewThird;

  @NonNull
  public final ImageView okCenterTouchImg;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final LinearLayout linearLayoutSeventh;

  @NonNull
  public final LinearLayout linearLayoutEighth;

  @NonNull
  public final LinearLayout linearLayoutNinth;

  @NonNull
  public final LinearLayout linearLayoutTenth;

  @NonNull
  public final LinearLayout linearLayoutEleventh;

  @NonNull
  public final LinearLayout linearLayoutTwelfth;

  @NonNull
  public final LinearLayout linearLayoutThirteenth;

  @NonNull
  public final LinearLayout linearLayoutFourteenth;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final ImageView rightCenterTouchImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView imageViewSixth;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final View viewFifth;

  @NonNull
  public final ImageView topCenterTouchImg;

  @NonNull
  public final TouchColorView touchColorView;

  /**
   * Holds the view under R.id.air_conditioner_off_layout, passed to the constructor as
   * articleLampOffLayout3.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Receives the thirty-seven views in the order bind finds them. Each argument's name follows the
   * constructor's parameter list, not the id it came from.
   */
  public ArticleLampScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView articleLampOffImg, @NonNull View articleLampOffLayout1,
      @NonNull ImageView articleLampOffLayout2,
      @NonNull LinearLayout articleLampOffLayout3, @NonNull ColorBgView bgImg,
      @NonNull TextView bottomTv3, @NonNull RelativeLayout bottomTv31,
      @NonNull TextView bottomTv4, @NonNull TextView bottomTv5,
      @NonNull View colorChangLayout1, @NonNull ImageView colorChangLayout2,
      @NonNull LinearLayout colorChangLayout3, @NonNull LinearLayout colorChangLayout4,
      @NonNull LinearLayout colorChangLayout5, @NonNull LinearLayout colorChangLayout6,
      @NonNull LinearLayout colorChangLayout7, @NonNull View colorChangingLayout,
      @NonNull ImageView colorChangingLayout1, @NonNull TextView colorChangingLayout2,
      @NonNull LinearLayout configuredScheme1, @NonNull LinearLayout configuredScheme2,
      @NonNull LinearLayout configuredScheme3, @NonNull LinearLayout configuredScheme4,
      @NonNull LinearLayout configuredScheme5, @NonNull LinearLayout configuredScheme6,
      @NonNull LinearLayout configuredScheme7, @NonNull LinearLayout configuredScheme8,
      @NonNull View diyColorChangingLayout, @NonNull ImageView diyColorChangingLayout1,
      @NonNull LinearLayout diyColorChangingLayout2, @NonNull TextView diyColorChangingLayout3,
      @NonNull ImageView diyColorChangingLayout4,
      @NonNull RelativeLayout diyColorRl, @NonNull View modeConfigurationLayout,
      @NonNull ImageView modeConfigurationLayout1,
      @NonNull LinearLayout modeConfigurationLayout2,
      @NonNull TouchColorView xyColorView) {
    this.rootView = rootView;
    this.articleLampOffImg = articleLampOffImg;
    this.articleLampOffLayout1 = articleLampOffLayout1;
    this.articleLampOffLayout2 = articleLampOffLayout2;
    this.bgImg = bgImg;
    this.bottomTv3 = bottomTv3;
    this.bottomTv31 = bottomTv31;
    this.bottomTv4 = bottomTv4;
    this.bottomTv5 = bottomTv5;
    this.colorChangLayout1 = colorChangLayout1;
    this.colorChangLayout2 = colorChangLayout2;
    this.colorChangLayout3 = colorChangLayout3;
    this.colorChangLayout4 = colorChangLayout4;
    this.colorChangLayout5 = colorChangLayout5;
    this.colorChangLayout6 = colorChangLayout6;
    this.colorChangLayout7 = colorChangLayout7;
    this.colorChangingLayout = colorChangingLayout;
    this.colorChangingLayout1 = colorChangingLayout1;
    this.colorChangingLayout2 = colorChangingLayout2;
    this.configuredScheme1 = configuredScheme1;
    this.configuredScheme2 = configuredScheme2;
    this.configuredScheme3 = configuredScheme3;
    this.configuredScheme4 = configuredScheme4;
    this.configuredScheme5 = configuredScheme5;
    this.configuredScheme6 = configuredScheme6;
    this.configuredScheme7 = configuredScheme7;
    this.configuredScheme8 = configuredScheme8;
    this.diyColorChangingLayout = diyColorChangingLayout;
    this.diyColorChangingLayout1 = diyColorChangingLayout1;
    this.diyColorChangingLayout2 = diyColorChangingLayout2;
    this.diyColorChangingLayout3 = diyColorChangingLayout3;
    this.diyColorChangingLayout4 = diyColorChangingLayout4;
    this.diyColorRl = diyColorRl;
    this.modeConfigurationLayout = modeConfigurationLayout;
    this.modeConfigurationLayout1 = modeConfigurationLayout1;
    this.xyColorView = xyColorView;
    this.imageView = articleLampOffImg;
    this.view = articleLampOffLayout1;
    this.bottomCenterTouchImg = articleLampOffLayout2;
    this.colorBgView = bgImg;
    this.deviceName = bottomTv3;
    this.relativeLayout = bottomTv31;
    this.textViewSecond = bottomTv4;
    this.textViewThird = bottomTv5;
    this.viewSecond = colorChangLayout1;
    this.leftCenterTouchImg = colorChangLayout2;
    this.linearLayoutSecond = colorChangLayout3;
    this.linearLayoutThird = colorChangLayout4;
    this.linearLayoutFourth = colorChangLayout5;
    this.linearLayoutFifth = colorChangLayout6;
    this.linearLayoutSixth = colorChangLayout7;
    this.viewThird = colorChangingLayout;
    this.okCenterTouchImg = colorChangingLayout1;
    this.positionName = colorChangingLayout2;
    this.linearLayoutSeventh = configuredScheme1;
    this.linearLayoutEighth = configuredScheme2;
    this.linearLayoutNinth = configuredScheme3;
    this.linearLayoutTenth = configuredScheme4;
    this.linearLayoutEleventh = configuredScheme5;
    this.linearLayoutTwelfth = configuredScheme6;
    this.linearLayoutThirteenth = configuredScheme7;
    this.linearLayoutFourteenth = configuredScheme8;
    this.viewFourth = diyColorChangingLayout;
    this.rightCenterTouchImg = diyColorChangingLayout1;
    this.timeTv = diyColorChangingLayout3;
    this.imageViewSixth = diyColorChangingLayout4;
    this.relativeLayoutSecond = diyColorRl;
    this.viewFifth = modeConfigurationLayout;
    this.topCenterTouchImg = modeConfigurationLayout1;
    this.touchColorView = xyColorView;
    this.linearLayout = articleLampOffLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLampScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLampScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.article_lamp_screen_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLampScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id set to the failed lookup's id; only the first absent id in this order is
    // reported.
    missingId: {
      id = R.id.returnIv;
      ImageView articleLampOffImg = rootView.findViewById(id);
      if (articleLampOffImg == null) {
        break missingId;
      }

      id = R.id.article_lamp_off_layout_1;
      View articleLampOffLayout1 = rootView.findViewById(id);
      if (articleLampOffLayout1 == null) {
        break missingId;
      }

      id = R.id.article_lamp_off_layout_2;
      ImageView articleLampOffLayout2 = rootView.findViewById(id);
      if (articleLampOffLayout2 == null) {
        break missingId;
      }

      // This id name is also required by AirConditionerScreenLayoutBinding, so the article lamp
      // layout must define it too.
      id = R.id.air_conditioner_off_layout;
      LinearLayout articleLampOffLayout3 = rootView.findViewById(id);
      if (articleLampOffLayout3 == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ColorBgView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      // Worked mapping: R.id.bottom_tv_2 goes into bottomTv3, so a missing bottom_tv_2 is reported
      // under that id name, not bottom_tv_3.
      id = R.id.bottom_tv_2;
      TextView bottomTv3 = rootView.findViewById(id);
      if (bottomTv3 == null) {
        break missingId;
      }

      id = R.id.bottom_tv_2_1;
      RelativeLayout bottomTv31 = rootView.findViewById(id);
      if (bottomTv31 == null) {
        break missingId;
      }

      id = R.id.bottom_tv_3;
      TextView bottomTv4 = rootView.findViewById(id);
      if (bottomTv4 == null) {
        break missingId;
      }

      id = R.id.bottom_tv_4;
      TextView bottomTv5 = rootView.findViewById(id);
      if (bottomTv5 == null) {
        break missingId;
      }

      id = R.id.color_chang_layout_1;
      View colorChangLayout1 = rootView.findViewById(id);
      if (colorChangLayout1 == null) {
        break missingId;
      }

      id = R.id.color_chang_layout_2;
      ImageView colorChangLayout2 = rootView.findViewById(id);
      if (colorChangLayout2 == null) {
        break missingId;
      }

      id = R.id.color_chang_layout_3;
      LinearLayout colorChangLayout3 = rootView.findViewById(id);
      if (colorChangLayout3 == null) {
        break missingId;
      }

      id = R.id.color_chang_layout_4;
      LinearLayout colorChangLayout4 = rootView.findViewById(id);
      if (colorChangLayout4 == null) {
        break missingId;
      }

      id = R.id.color_chang_layout_5;
      LinearLayout colorChangLayout5 = rootView.findViewById(id);
      if (colorChangLayout5 == null) {
        break missingId;
      }

      id = R.id.color_chang_layout_6;
      LinearLayout colorChangLayout6 = rootView.findViewById(id);
      if (colorChangLayout6 == null) {
        break missingId;
      }

      id = R.id.color_chang_layout_7;
      LinearLayout colorChangLayout7 = rootView.findViewById(id);
      if (colorChangLayout7 == null) {
        break missingId;
      }

      id = R.id.color_changing_layout;
      View colorChangingLayout = rootView.findViewById(id);
      if (colorChangingLayout == null) {
        break missingId;
      }

      id = R.id.color_changing_layout_1;
      ImageView colorChangingLayout1 = rootView.findViewById(id);
      if (colorChangingLayout1 == null) {
        break missingId;
      }

      // The lookup in the color_changing group reads a continuous_setting_model id, so that id
      // must exist in this layout as a TextView.
      id = R.id.continuous_setting_model_tv_2;
      TextView colorChangingLayout2 = rootView.findViewById(id);
      if (colorChangingLayout2 == null) {
        break missingId;
      }

      id = R.id.configured_scheme_1;
      LinearLayout configuredScheme1 = rootView.findViewById(id);
      if (configuredScheme1 == null) {
        break missingId;
      }

      id = R.id.configured_scheme_2;
      LinearLayout configuredScheme2 = rootView.findViewById(id);
      if (configuredScheme2 == null) {
        break missingId;
      }

      id = R.id.configured_scheme_3;
      LinearLayout configuredScheme3 = rootView.findViewById(id);
      if (configuredScheme3 == null) {
        break missingId;
      }

      id = R.id.configured_scheme_4;
      LinearLayout configuredScheme4 = rootView.findViewById(id);
      if (configuredScheme4 == null) {
        break missingId;
      }

      id = R.id.configured_scheme_5;
      LinearLayout configuredScheme5 = rootView.findViewById(id);
      if (configuredScheme5 == null) {
        break missingId;
      }

      id = R.id.configured_scheme_6;
      LinearLayout configuredScheme6 = rootView.findViewById(id);
      if (configuredScheme6 == null) {
        break missingId;
      }

      id = R.id.configured_scheme_7;
      LinearLayout configuredScheme7 = rootView.findViewById(id);
      if (configuredScheme7 == null) {
        break missingId;
      }

      id = R.id.configured_scheme_8;
      LinearLayout configuredScheme8 = rootView.findViewById(id);
      if (configuredScheme8 == null) {
        break missingId;
      }

      id = R.id.diy_color_changing_layout;
      View diyColorChangingLayout = rootView.findViewById(id);
      if (diyColorChangingLayout == null) {
        break missingId;
      }

      id = R.id.diy_color_changing_layout_1;
      ImageView diyColorChangingLayout1 = rootView.findViewById(id);
      if (diyColorChangingLayout1 == null) {
        break missingId;
      }

      // The view under R.id.continuous_setting_model_tv_3 must be a LinearLayout here, as in the
      // air conditioner layout, or the cast fails.
      id = R.id.continuous_setting_model_tv_3;
      LinearLayout diyColorChangingLayout2 = rootView.findViewById(id);
      if (diyColorChangingLayout2 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_8;
      TextView diyColorChangingLayout3 = rootView.findViewById(id);
      if (diyColorChangingLayout3 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_9;
      ImageView diyColorChangingLayout4 = rootView.findViewById(id);
      if (diyColorChangingLayout4 == null) {
        break missingId;
      }

      id = R.id.continuous_setting_model_tv_9_1;
      RelativeLayout diyColorRl = rootView.findViewById(id);
      if (diyColorRl == null) {
        break missingId;
      }

      id = R.id.mode_configuration_layout;
      View modeConfigurationLayout = rootView.findViewById(id);
      if (modeConfigurationLayout == null) {
        break missingId;
      }

      id = R.id.mode_configuration_layout_1;
      ImageView modeConfigurationLayout1 = rootView.findViewById(id);
      if (modeConfigurationLayout1 == null) {
        break missingId;
      }

      id = R.id.light_switch_layout;
      LinearLayout modeConfigurationLayout2 = rootView.findViewById(id);
      if (modeConfigurationLayout2 == null) {
        break missingId;
      }

      // The last of thirty-seven lookups; a view under R.id.xyColorView of a class other than
      // TouchColorView throws ClassCastException.
      id = R.id.xyColorView;
      TouchColorView xyColorView = rootView.findViewById(id);
      if (xyColorView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ArticleLampScreenLayoutBinding((ConstraintLayout) rootView, articleLampOffImg,
          articleLampOffLayout1, articleLampOffLayout2, articleLampOffLayout3, bgImg, bottomTv3,
          bottomTv31, bottomTv4, bottomTv5, colorChangLayout1, colorChangLayout2, colorChangLayout3,
          colorChangLayout4, colorChangLayout5, colorChangLayout6, colorChangLayout7,
          colorChangingLayout, colorChangingLayout1, colorChangingLayout2, configuredScheme1,
          configuredScheme2, configuredScheme3, configuredScheme4, configuredScheme5,
          configuredScheme6, configuredScheme7, configuredScheme8, diyColorChangingLayout,
          diyColorChangingLayout1, diyColorChangingLayout2, diyColorChangingLayout3,
          diyColorChangingLayout4, diyColorRl, modeConfigurationLayout, modeConfigurationLayout1,
          modeConfigurationLayout2, xyColorView);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
