/*
 * Wraps the about screen layout in typed final fields for its root ConstraintLayout and its child
 * views. Both inflate overloads end in bind, and bind can also take a root that was inflated
 * elsewhere. bind looks up each required child by id, in a fixed order. It either returns a
 * binding with every field set or throws for the first id it cannot find.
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

public final class AboutScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final ImageView returnIv;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final TextView titleTv;

  /**
   * Same ImageView object as returnIv, since the constructor assigns both fields from one
   * argument; either name reaches the view under R.id.returnIv.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Same RelativeLayout object as rlDevice, the view under R.id.rl_device.
   */
  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  /**
   * Same TextView as titleTv, so setting text through versionTv changes the view under
   * R.id.titleTv.
   */
  @NonNull
  public final TextView versionTv;

  @NonNull
  public final LinearLayout contentLayout;

  public AboutScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout11, @NonNull ImageView returnIv,
      @NonNull TextView aboutTv, @NonNull ImageView logoIv,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout lightSwitchLayout,
      @NonNull RelativeLayout rlDevice, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.relativeLayout11 = relativeLayout11;
    this.returnIv = returnIv;
    this.rlDevice = rlDevice;
    this.titleTv = titleTv;
    this.imageView = returnIv;
    this.relativeLayout = relativeLayout11;
    this.relativeLayoutSecond = rlDevice;
    this.versionTv = titleTv;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root is inflated without parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the layout root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.about_screen_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id holding the id whose lookup failed; reaching the return means all eight
    // views were found.
    missingId: {
      id = R.id.relativeLayout11;
      RelativeLayout relativeLayout11 = rootView.findViewById(id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = R.id.returnIv;
      ImageView returnIv = rootView.findViewById(id);
      if (returnIv == null) {
        break missingId;
      }

      id = R.id.copyTv;
      TextView aboutTv = rootView.findViewById(id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.settingTouch;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.light_switch_layout;
      LinearLayout lightSwitchLayout = rootView.findViewById(id);
      if (lightSwitchLayout == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = rootView.findViewById(id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new AboutScreenLayoutBinding((ConstraintLayout) rootView, relativeLayout11, returnIv,
          aboutTv, logoIv, contentLayout, lightSwitchLayout, rlDevice, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
