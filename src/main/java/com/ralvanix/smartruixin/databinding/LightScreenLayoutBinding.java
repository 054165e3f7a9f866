/*
 * Turns the light_screen_layout resource into one object whose final fields hold its views, so
 * screen code reaches them without repeated lookups. The two inflate methods build the view tree
 * and hand its root to bind, and code that already has the tree calls bind directly. bind looks up
 * twenty-six views by ID and throws NullPointerException if any is absent; otherwise it passes
 * them to the constructor in lookup order. The constructor then stores most views twice, under a
 * first name and a second one, so pairs such as titleText and deviceName refer to a single
 * TextView and a change through either name shows on the same widget.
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

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.ColorBgView;
import com.ralvanix.smartruixin.weight.ExtSeekBar;
import com.ralvanix.smartruixin.weight.ExtSeekBar2;
import com.ralvanix.smartruixin.weight.TouchColorView;
import com.ralvanix.smartruixin.weight.TouchLinView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor; when built through bind, none of them is
 * null.
 */
public final class LightScreenLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so the layout's top
   * element must be one or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Keeps the view with ID line as a plain View, so any widget type at that ID satisfies bind;
   * unlike most views here it has no second field name.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final ColorBgView colorBackground;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ExtSeekBar brightnessSeekBar;

  @NonNull
  public final ExtSeekBar2 warmthSeekBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout sliderLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final RelativeLayout modeLayout;

  @NonNull
  public final TouchColorView colorPicker;

  @NonNull
  public final TouchLinView linePicker;

  /**
   * Same TextView object as titleText, found under title_text; the constructor assigns both from
   * one argument.
   */
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView liangTv;

  @NonNull
  public final LinearLayout linSeekLin;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView seTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TouchColorView touchColorView;

  /**
   * The only field that holds the side_layout view; that view has no first-name field like the
   * others.
   */
  @NonNull
  public final LinearLayout blurBgLin;

  @NonNull
  public final LinearLayout mInitLlSetting;

  @NonNull
  public final ImageView mInitLlBack;

  @NonNull
  public final ColorBgView mInitLlBackgroundRgb;

  @NonNull
  public final LinearLayout mInitLlTopPanel;

  @NonNull
  public final RelativeLayout mInitLlHeadLayout;

  @NonNull
  public final ExtSeekBar mInitCpTemperatureSeek;

  @NonNull
  public final ExtSeekBar2 mInitCpTemperatureBackground;

  @NonNull
  public final ImageView mInitLlShutdownTimeImage;

  @NonNull
  public final TextView mInitLlShutdownTimeInt;

  @NonNull
  public final TextView mInitLlShutdownTime;

  @NonNull
  public final TouchLinView mInitCpVerticalLinPicker;

  @NonNull
  public final RelativeLayout mInitLlSlider;

  @NonNull
  public final ImageView mInitLlAuxiliaryLightsImage;

  @NonNull
  public final TextView mInitLlAuxiliaryLightInt;

  @NonNull
  public final TextView mInitLlAuxiliaryLight;

  @NonNull
  public final RelativeLayout mInitLlTimerSelect;

  /**
   * Parameters follow bind's lookup order, and many share a type, so swapping two TextView or
   * LinearLayout arguments still compiles but binds the wrong views.
   */
  public LightScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull View divider, @NonNull LinearLayout sideLayout, @NonNull LinearLayout topPanel,
      @NonNull ColorBgView colorBackground,
      @NonNull TextView titleText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull ExtSeekBar brightnessSeekBar, @NonNull ExtSeekBar2 warmthSeekBar,
      @NonNull TextView percentText, @NonNull ImageView previewImage,
      @NonNull RelativeLayout sliderLayout, @NonNull TextView captionText,
      @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout,
      @NonNull TextView hintText, @NonNull LinearLayout buttonLayout, @NonNull TextView statusText,
      @NonNull TextView footerText, @NonNull ImageView modeImage,
      @NonNull RelativeLayout modeLayout, @NonNull LinearLayout footerPanel,
      @NonNull TouchColorView colorPicker, @NonNull TouchLinView linePicker) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.divider = divider;
    this.topPanel = topPanel;
    this.colorBackground = colorBackground;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.brightnessSeekBar = brightnessSeekBar;
    this.warmthSeekBar = warmthSeekBar;
    this.percentText = percentText;
    this.previewImage = previewImage;
    this.sliderLayout = sliderLayout;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.buttonLayout = buttonLayout;
    this.statusText = statusText;
    this.footerText = footerText;
    this.modeImage = modeImage;
    this.modeLayout = modeLayout;
    this.colorPicker = colorPicker;
    this.linePicker = linePicker;
    // From here each field reuses an argument already stored above: deviceName shares titleText's
    // view, liangTv shares subtitleText's, and so on down to mInitLlTimerSelect with modeLayout.
    this.deviceName = titleText;
    this.liangTv = subtitleText;
    this.linSeekLin = contentLayout;
    this.positionName = hintText;
    this.seTv = statusText;
    this.timeTv = footerText;
    this.touchColorView = colorPicker;
    // sideLayout reaches a field only here; footerPanel is never assigned, so the footer_layout
    // view is checked by bind but not exposed.
    this.blurBgLin = sideLayout;
    this.mInitLlSetting = buttonLayout;
    this.mInitLlBack = iconImage;
    this.mInitLlBackgroundRgb = colorBackground;
    this.mInitLlTopPanel = topPanel;
    this.mInitLlHeadLayout = headerLayout;
    this.mInitCpTemperatureSeek = brightnessSeekBar;
    this.mInitCpTemperatureBackground = warmthSeekBar;
    // The second names do not track the first-name order: mInitLlShutdownTimeImage gets modeImage
    // while mInitLlShutdownTimeInt and mInitLlShutdownTime get valueText and labelText, and
    // mInitLlAuxiliaryLightInt and mInitLlAuxiliaryLight get captionText and percentText.
    this.mInitLlShutdownTimeImage = modeImage;
    this.mInitLlShutdownTimeInt = valueText;
    this.mInitLlShutdownTime = labelText;
    this.mInitCpVerticalLinPicker = linePicker;
    this.mInitLlSlider = sliderLayout;
    this.mInitLlAuxiliaryLightsImage = previewImage;
    this.mInitLlAuxiliaryLightInt = captionText;
    this.mInitLlAuxiliaryLight = percentText;
    this.mInitLlTimerSelect = modeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to build LayoutParams
   * from and the returned root is not attached anywhere.
   */
  @NonNull
  public static LightScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies LayoutParams, and attaching happens separately
    // just below.
    View root = inflater.inflate(R.layout.light_screen_layout, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves id set to the ID that failed and breaks out of this labeled block, so
    // the code after it can name that ID; falling through to the return means all twenty-six views
    // were found.
    missingId: {
      id = R.id.close_image;
      // findViewById searches rootView and everything under it; if a view with this ID exists but
      // has another type, the cast throws ClassCastException rather than taking the missing-view
      // path.
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.side_layout;
      LinearLayout sideLayout = (LinearLayout) rootView.findViewById(id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.top_panel;
      LinearLayout topPanel = (LinearLayout) rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.colorBackground;
      ColorBgView colorBackground = (ColorBgView) rootView.findViewById(id);
      if (colorBackground == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // Local names differ from the IDs here and below: seek_bar1 becomes brightnessSeekBar,
      // seek_bar2 becomes warmthSeekBar and app1image becomes previewImage, and the constructor
      // also stores these as mInitCpTemperatureSeek, mInitCpTemperatureBackground and
      // mInitLlAuxiliaryLightsImage.
      id = R.id.seek_bar1;
      ExtSeekBar brightnessSeekBar = (ExtSeekBar) rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar2;
      ExtSeekBar2 warmthSeekBar = (ExtSeekBar2) rootView.findViewById(id);
      if (warmthSeekBar == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = (TextView) rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.app1image;
      ImageView previewImage = (ImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.slider_layout;
      RelativeLayout sliderLayout = (RelativeLayout) rootView.findViewById(id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = (TextView) rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.mode_image;
      ImageView modeImage = (ImageView) rootView.findViewById(id);
      if (modeImage == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      RelativeLayout modeLayout = (RelativeLayout) rootView.findViewById(id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      // footer_layout must be present for bind to succeed, although the constructor keeps it in no
      // field.
      LinearLayout footerPanel = (LinearLayout) rootView.findViewById(id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.color_picker;
      TouchColorView colorPicker = (TouchColorView) rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.line_picker;
      TouchLinView linePicker = (TouchLinView) rootView.findViewById(id);
      if (linePicker == null) {
        break missingId;
      }

      // Arguments go in the same order they were looked up, matching the constructor's parameter
      // list one for one.
      return new LightScreenLayoutBinding((ConstraintLayout) rootView, iconImage, divider,
          sideLayout, topPanel, colorBackground, titleText, headerLayout, labelText, valueText,
          brightnessSeekBar, warmthSeekBar, percentText, previewImage, sliderLayout, captionText,
          subtitleText, contentLayout, hintText, buttonLayout, statusText, footerText, modeImage,
          modeLayout, footerPanel, colorPicker, linePicker);
    }
    // getResourceName returns the qualified form, e.g. "com.ralvanix.smartruixin:id/close_image", so
    // the message identifies the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in order, so a layout missing only line_picker fails after all twenty-five
    // earlier lookups, and a layout missing both close_image and line_picker reports close_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
