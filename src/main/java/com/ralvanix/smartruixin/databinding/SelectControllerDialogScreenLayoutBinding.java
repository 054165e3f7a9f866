/*
 * Binds the select_controller_dialog_screen_layout tree, whose root is a RelativeLayout, to typed
 * fields. inflate builds the tree and passes it to bind, which casts the root and requires three
 * child IDs. The constructor stores the root and each LinearLayout under two names. A missing
 * child stops binding with a NullPointerException that names the absent ID.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class SelectControllerDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The cast root itself; contentRoot refers to the same view.
   */
  @NonNull
  public final RelativeLayout recyclerViewDialogRootLayout;

  @NonNull
  public final RelativeLayout contentRoot;

  /**
   * The view with ID localTouch, also exposed as primaryPanel. In
   * SelectController2DialogScreenLayoutBinding, by contrast, localTouch is exposed as
   * secondaryPanel.
   */
  @NonNull
  public final LinearLayout recyclerRootLaoutZeroParent;

  @NonNull
  public final LinearLayout primaryPanel;

  /**
   * The view with ID moTouch, also exposed as secondaryPanel.
   */
  @NonNull
  public final LinearLayout tvemptyOneParent;

  @NonNull
  public final LinearLayout secondaryPanel;

  /**
   * bind calls this only once the cast and all three lookups have succeeded.
   */
  public SelectControllerDialogScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recyclerViewDialogRootLayout,
      @NonNull TextView tvControllerSelectTypeHeader,
      @NonNull LinearLayout recyclerRootLaoutZeroParent, @NonNull LinearLayout tvemptyOneParent) {
    this.rootView = rootView;
    this.recyclerViewDialogRootLayout = recyclerViewDialogRootLayout;
    this.contentRoot = recyclerViewDialogRootLayout;
    this.recyclerRootLaoutZeroParent = recyclerRootLaoutZeroParent;
    this.primaryPanel = recyclerRootLaoutZeroParent;
    this.tvemptyOneParent = tvemptyOneParent;
    this.secondaryPanel = tvemptyOneParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectControllerDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectControllerDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that the new root is returned; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.select_controller_dialog_screen_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectControllerDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type fails with
      // ClassCastException first.
      RelativeLayout recyclerViewDialogRootLayout = (RelativeLayout) rootView;

      // IDs are checked in the order contentTv, localTouch, moTouch. If contentTv and moTouch are
      // both absent, only contentTv is reported.
      id = R.id.contentTv;
      TextView tvControllerSelectTypeHeader = rootView.findViewById(id);
      if (tvControllerSelectTypeHeader == null) {
        break missingId;
      }

      id = R.id.localTouch;
      LinearLayout recyclerRootLaoutZeroParent = rootView.findViewById(id);
      if (recyclerRootLaoutZeroParent == null) {
        break missingId;
      }

      id = R.id.moTouch;
      LinearLayout tvemptyOneParent = rootView.findViewById(id);
      if (tvemptyOneParent == null) {
        break missingId;
      }

      return new SelectControllerDialogScreenLayoutBinding((RelativeLayout) rootView,
          recyclerViewDialogRootLayout, tvControllerSelectTypeHeader, recyclerRootLaoutZeroParent,
          tvemptyOneParent);
    }
    // id still holds the failing lookup's ID, which is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
