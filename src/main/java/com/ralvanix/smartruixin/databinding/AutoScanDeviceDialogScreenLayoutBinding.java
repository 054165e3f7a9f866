/*
 * Binds the views of the auto_scan_device_dialog_screen_layout layout to final fields, so callers
 * reach them without repeated lookups. inflate delegates to inflateAttached, which inflates the
 * layout and passes the result to bind. bind looks up each required view by id, throws if any is
 * missing, and otherwise hands the views to the constructor. The constructor stores most views
 * under a main name and some again under a second name, so pairs such as headerLayout and
 * addDeviceFaile point at the same object. All fields are final and set only in the constructor.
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
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

/** View binding for the layout auto_scan_device_dialog_screen_layout. */
public final class AutoScanDeviceDialogScreenLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot. bind fills it by casting the view it is
   * given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView hintText;

  /**
   * bind finds this view under the id footerFrame, not under an id named progressFrame.
   */
  @NonNull
  public final RoundAngleFrameLayout progressFrame;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView signalText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView actionText;
  /**
   * The nine fields from here on carry no annotation and are second names. The constructor assigns
   * each one a view already held by an annotated field, so a change made through either name
   * affects the same view.
   */
  public final RelativeLayout addDeviceFaile;
  public final RelativeLayout addDeviceSuccess;
  public final TextView deviceFaileTv;
  public final RelativeLayout msgLin;
  public final TextView msgText;
  public final TextView sheBeiBgTv;
  public final TextView success2Tv;
  public final TextView successTv;
  public final TextView wangGuanTv;

  /**
   * Takes views already located by bind. root and centerLayout are accepted but not stored; the
   * other views go to fields, some of them to two.
   */
  public AutoScanDeviceDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
      @NonNull ImageView iconImage, @NonNull TextView statusText, @NonNull ImageView arrowIcon,
      @NonNull RelativeLayout centerLayout, @NonNull RelativeLayout footerLayout,
      @NonNull TextView hintText, @NonNull RoundAngleFrameLayout progressFrame,
      @NonNull LinearLayout listLayout, @NonNull TextView nameText, @NonNull TextView addressText,
      @NonNull TextView signalText, @NonNull TextView typeText, @NonNull LinearLayout buttonLayout,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.arrowIcon = arrowIcon;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.progressFrame = progressFrame;
    this.listLayout = listLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.signalText = signalText;
    this.typeText = typeText;
    this.buttonLayout = buttonLayout;
    this.actionText = actionText;
      // Alias assignments, read in pairs: addDeviceFaile is headerLayout, addDeviceSuccess is
      // contentLayout, deviceFaileTv is statusText, msgLin is footerLayout, msgText is hintText,
      // sheBeiBgTv is nameText, success2Tv is addressText, successTv is signalText and wangGuanTv
      // is actionText.
      this.addDeviceFaile = headerLayout;
      this.addDeviceSuccess = contentLayout;
      this.deviceFaileTv = statusText;
      this.msgLin = footerLayout;
      this.msgText = hintText;
      this.sheBeiBgTv = nameText;
      this.success2Tv = addressText;
      this.successTv = signalText;
      this.wangGuanTv = actionText;
  }

  /**
   * Implements ViewBinding by returning the view bind received, so callers can place the whole
   * layout in a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root gets no layout params from a
   * container.
   */
  @NonNull
  public static AutoScanDeviceDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static AutoScanDeviceDialogScreenLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate with attachToRoot false, so the root's layout params are built
    // for that parent's type while the attaching is left to addView below. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.auto_scan_device_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and returns only when every one is found; the first
   * absent id ends the labelled block early.
   */
  @NonNull
  public static AutoScanDeviceDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id that was not found.
    // For example, if statusText is absent, id equals R.id.statusText and the message names that
    // resource.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // The cast expects a RelativeLayout under this id; a view of another type raises
      // ClassCastException instead of the missing-view error.
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is cast. Because this line runs after three
      // lookups, a wrong root type fails only after those views are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = (ImageView) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      // centerLayout must exist for bind to succeed, even though the constructor keeps no field
      // for it.
      id = R.id.centerLayout;
      RelativeLayout centerLayout = (RelativeLayout) rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = (RelativeLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerFrame;
      RoundAngleFrameLayout progressFrame = (RoundAngleFrameLayout) rootView.findViewById(id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = (LinearLayout) rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.signalText;
      TextView signalText = (TextView) rootView.findViewById(id);
      if (signalText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      return new AutoScanDeviceDialogScreenLayoutBinding((ConstraintLayout) rootView, headerLayout,
          contentLayout, titleText, root, closeIcon, iconImage, statusText, arrowIcon, centerLayout,
          footerLayout, hintText, progressFrame, listLayout, nameText, addressText, signalText,
          typeText, buttonLayout, actionText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
