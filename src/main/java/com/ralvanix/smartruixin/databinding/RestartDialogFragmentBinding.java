/*
 * Inflates or wraps restart_dialog_fragment, requires two LinearLayouts with ids stop and
 * disappear under a RelativeLayout root, and exposes each view under two field names. bind throws
 * a NullPointerException naming whichever of the two it fails to find first.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.smartruixin.R;

import androidx.viewbinding.ViewBinding;

public final class RestartDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout stop;

  @NonNull
  public final LinearLayout disappear;

  /**
   * The root itself, also reachable as rootView and contentLayout.
   */
  @NonNull
  public final RelativeLayout contanLayout;

  /**
   * firstLayout is the stop view and secondLayout the disappear view; these fields hold the same
   * references, so both names reach one object.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  public RestartDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout stop, @NonNull LinearLayout disappear,
      @NonNull RelativeLayout contanLayout) {
    this.rootView = rootView;
    this.stop = stop;
    this.disappear = disappear;
    this.contanLayout = contanLayout;
    this.firstLayout = stop;
    this.secondLayout = disappear;
    this.contentLayout = contanLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestartDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestartDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the dialog root, which bind casts;
    // parent only supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.restart_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestartDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.stop;
      LinearLayout stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.disappear;
      LinearLayout disappear = rootView.findViewById(id);
      if (disappear == null) {
        break missingId;
      }

      // Cast after both lookups, so a missing stop or disappear is reported before a root of the
      // wrong type raises ClassCastException.
      RelativeLayout contanLayout = (RelativeLayout) rootView;

      return new RestartDialogFragmentBinding((RelativeLayout) rootView, stop, disappear,
          contanLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
