/*
 * Binds the device_ota_listener_dialog_screen_layout resource to typed fields for an OTA dialog.
 * Both inflate overloads create the tree detached and hand its root to bind. bind resolves
 * thirteen children in a fixed order, and the first one not found ends the lookup with an
 * exception. Only after every child is found does the constructor map the found views onto fields.
 * Four fields are second names for views that other fields already hold.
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

public final class DeviceOtaListenerDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Filled from the tv_connection_update lookup, which reaches the constructor as its textView3
   * argument.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Same object as topLayout (device_ota_dialog_top_rl); visibility or content set through either
   * name changes one view.
   */
  @NonNull
  public final RelativeLayout addDeviceSuccess;

  /**
   * Same object as bottomLayout, found under device_ota_dialog_bottom_rl.
   */
  @NonNull
  public final RelativeLayout addDeviceFaile;

  /**
   * Same object as middleLayout, found under device_ota_dialog_middle_rl.
   */
  @NonNull
  public final RelativeLayout msgLin;

  /**
   * Same object as messageText, found under tv_connection_message.
   */
  @NonNull
  public final TextView deviceFaileTv;

  /**
   * Several parameters share a type (TextView and RelativeLayout appear more than once), so only
   * the argument order in bind decides which view each field holds. Swapping two same-typed
   * arguments still compiles but rewires fields. The root arrives twice, as rootView and
   * rootViewValue; the field takes the first.
   */
  public DeviceOtaListenerDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull ConstraintLayout rootViewValue, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout middleLayout, @NonNull TextView textView,
      @NonNull RoundAngleFrameLayout roundAngleFrameLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView messageText, @NonNull LinearLayout buttonLayout,
      @NonNull TextView linearLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.middleLayout = middleLayout;
    this.messageText = messageText;
    this.buttonLayout = buttonLayout;
    this.timeText = textView3;
    this.addDeviceSuccess = topLayout;
    this.addDeviceFaile = bottomLayout;
    this.msgLin = middleLayout;
    this.deviceFaileTv = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtaListenerDialogScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOtaListenerDialogScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_ota_listener_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOtaListenerDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.device_ota_dialog_top_rl;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.device_ota_dialog_bottom_rl;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast runs only after both outer layouts are found. From here on, a root of another
      // type fails with ClassCastException before any later id is checked.
      ConstraintLayout rootViewValue = (ConstraintLayout) rootView;

      id = R.id.iv_ota_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_ota_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rl_connent;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.device_ota_dialog_middle_rl;
      RelativeLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.device_scan_dialog_round_linear_layout;
      RoundAngleFrameLayout roundAngleFrameLayout = rootView.findViewById(id);
      if (roundAngleFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_connection_word;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_connection_update;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_connection_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.button_ll;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The btn_remove view is assigned to a TextView. Because findViewById is generic, a view of
      // an incompatible class would fail with ClassCastException at this assignment, not reach the
      // missing-view path.
      id = R.id.btn_remove;
      TextView linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // rootViewValue fills both the first and the fourth argument, so the stored root is the view
      // passed to bind.
      return new DeviceOtaListenerDialogScreenLayoutBinding(rootViewValue, topLayout,
          bottomLayout, rootViewValue, iconImage, titleText, relativeLayout, middleLayout, textView,
          roundAngleFrameLayout, textView2, textView3, messageText, buttonLayout, linearLayout);
    }
    // The resource name of the first id that failed becomes part of the exception message, e.g.
    // the full name of tv_ota_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
