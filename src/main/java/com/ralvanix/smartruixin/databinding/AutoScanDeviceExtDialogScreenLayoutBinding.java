/*
 * Binds the views of the auto_scan_device_ext_dialog_screen_layout layout to final fields. The
 * flow is inflate, then inflateAttached, then bind, then the constructor. bind looks up each
 * required view by id and throws, naming the first id it cannot find. The constructor stores the
 * views under main names and stores nine of them again under second names, including badgeIcon as
 * devLin. The result is exposed through getRoot and public final fields that never change after
 * construction.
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

/** View binding for the layout auto_scan_device_ext_dialog_screen_layout. */
public final class AutoScanDeviceExtDialogScreenLayoutBinding implements ViewBinding {
  /**
   * The root view that getRoot returns. bind obtains it by casting its argument to
   * ConstraintLayout, not by an id lookup.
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

  /**
   * Holds the view under the id badgeIcon; the devLin field below refers to the same ImageView.
   */
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView hintText;

  /**
   * bind takes this view from the id footerFrame.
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
   * Unannotated second names for views already held above. Each is assigned from the same
   * constructor argument as its partner, so both fields reference one object.
   */
  public final RelativeLayout addDeviceFaile;
  public final RelativeLayout addDeviceSuccess;
  public final ImageView devLin;
  public final TextView deviceFaileTv;
  public final RelativeLayout msgLin;
  public final TextView msgText;
  public final TextView sheBeiBgTv;
  public final TextView success2Tv;
  public final TextView wangGuanTv;

  /**
   * root and centerLayout are received so that bind can require them, but no field keeps them.
   */
  public AutoScanDeviceExtDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
      @NonNull ImageView iconImage, @NonNull ImageView badgeIcon, @NonNull TextView statusText,
      @NonNull ImageView arrowIcon, @NonNull RelativeLayout centerLayout,
      @NonNull RelativeLayout footerLayout, @NonNull TextView hintText,
      @NonNull RoundAngleFrameLayout progressFrame, @NonNull LinearLayout listLayout,
      @NonNull TextView nameText, @NonNull TextView addressText, @NonNull TextView signalText,
      @NonNull TextView typeText, @NonNull LinearLayout buttonLayout,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.badgeIcon = badgeIcon;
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
      // Pairs each alias with its main field: addDeviceFaile with headerLayout, addDeviceSuccess
      // with contentLayout, devLin with badgeIcon, deviceFaileTv with statusText, msgLin with
      // footerLayout, msgText with hintText, sheBeiBgTv with nameText, success2Tv with addressText
      // and wangGuanTv with actionText. signalText and typeText have no second name here.
      this.addDeviceFaile = headerLayout;
      this.addDeviceSuccess = contentLayout;
      this.devLin = badgeIcon;
      this.deviceFaileTv = statusText;
      this.msgLin = footerLayout;
      this.msgText = hintText;
      this.sheBeiBgTv = nameText;
      this.success2Tv = addressText;
      this.wangGuanTv = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflateAttached with no parent and no attaching.
   */
  @NonNull
  public static AutoScanDeviceExtDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static AutoScanDeviceExtDialogScreenLayoutBinding inflateAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false; when attachToParent is true the root is added to
    // parent afterwards, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.auto_scan_device_ext_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws; it never returns a binding with missing
   * views.
   */
  @NonNull
  public static AutoScanDeviceExtDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so its value on leaving the block is the id whose lookup
    // returned null. For example, a layout without badgeIcon leaves id at R.id.badgeIcon.
    int id;
    missingId: {
      id = R.id.headerLayout;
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

      // Casting the root rather than looking it up means a root of any other type throws
      // ClassCastException at this point.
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

      // This lookup is the extra step compared with the non-ext binding; the rest of the order
      // matches it.
      id = R.id.badgeIcon;
      ImageView badgeIcon = (ImageView) rootView.findViewById(id);
      if (badgeIcon == null) {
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

      // Required for success even though the constructor does not retain it.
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

      return new AutoScanDeviceExtDialogScreenLayoutBinding((ConstraintLayout) rootView,
          headerLayout, contentLayout, titleText, root, closeIcon, iconImage, badgeIcon, statusText,
          arrowIcon, centerLayout, footerLayout, hintText, progressFrame, listLayout, nameText,
          addressText, signalText, typeText, buttonLayout, actionText);
    }
    // The failure path: it runs only after a break, converts the remembered id to its resource
    // name and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
