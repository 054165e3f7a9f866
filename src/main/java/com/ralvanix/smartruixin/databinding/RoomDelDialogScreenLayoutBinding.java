/*
 * Inflates or wraps room_del_dialog_screen_layout, requires LinearLayouts with ids exit and delect
 * under its RelativeLayout root, and stores each view under a second field name. bind reports the
 * first of the two ids it cannot find in a NullPointerException.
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

public final class RoomDelDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contanLayout;

  @NonNull
  public final LinearLayout exit;

  @NonNull
  public final LinearLayout delect;
  /**
   * contentLayout is the root, the same object as contanLayout and rootView.
   */
  @NonNull
  public final RelativeLayout contentLayout;
  /**
   * secondLayout refers to the exit view and firstLayout to the delect view.
   */
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final LinearLayout firstLayout;

  public RoomDelDialogScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contanLayout, @NonNull LinearLayout exit,
      @NonNull LinearLayout delect) {
    this.rootView = rootView;
    this.contanLayout = contanLayout;
    this.exit = exit;
    this.delect = delect;
    this.contentLayout = contanLayout;
    this.secondLayout = exit;
    this.firstLayout = delect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDelDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDelDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes root the RelativeLayout itself rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.room_del_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDelDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // This cast comes before both lookups, so a root of another type throws ClassCastException
      // before exit or delect is checked.
      RelativeLayout contanLayout = (RelativeLayout) rootView;

      id = R.id.exit;
      LinearLayout exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      // If exit was found but delect was not, id holds R.id.delect when the block is left and the
      // message names delect.
      id = R.id.delect;
      LinearLayout delect = rootView.findViewById(id);
      if (delect == null) {
        break missingId;
      }

      return new RoomDelDialogScreenLayoutBinding((RelativeLayout) rootView, contanLayout, exit,
          delect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
