/*
 * Binds the select_device_dialog_screen_layout tree, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the tree and passes it to bind. bind casts the root, requires five child
 * IDs and hands the views to the constructor. The constructor exposes most views under two field
 * names that point to the same object. A missing ID ends binding with a NullPointerException that
 * names it.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class SelectDeviceDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The cast root itself, identical to rootView; contentRoot is the same view again.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * The ImageView with ID blurBg; the blurBg field holds the same reference.
   */
  @NonNull
  public final ImageView btImageView;

  @NonNull
  public final ImageView blurBg;

  /**
   * The RoundAngleFrameLayout with ID nullLin, reachable as both iot and nullLin.
   */
  @NonNull
  public final RoundAngleFrameLayout iot;

  @NonNull
  public final RoundAngleFrameLayout nullLin;

  /**
   * The RecyclerView with ID recyclerView, stored under one name only.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The LinearLayout with ID registerBt; panel is an alias of it.
   */
  @NonNull
  public final LinearLayout recyclerViewDialogRootLayout;

  @NonNull
  public final LinearLayout panel;

  /**
   * The RoundAngleFrameLayout with ID roundBg, reachable as both sh1 and roundBg.
   */
  @NonNull
  public final RoundAngleFrameLayout sh1;

  @NonNull
  public final RoundAngleFrameLayout roundBg;

  /**
   * Alias pairs are each assigned from one argument, so updating a view through either name
   * affects the same object.
   */
  public SelectDeviceDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btImageView, @NonNull RoundAngleFrameLayout iot,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout recyclerViewDialogRootLayout,
      @NonNull RoundAngleFrameLayout sh1, @NonNull TextView tvDialogDeviceiot) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentRoot = rootLayout;
    this.btImageView = btImageView;
    this.blurBg = btImageView;
    this.iot = iot;
    this.nullLin = iot;
    this.recyclerView = recyclerView;
    this.recyclerViewDialogRootLayout = recyclerViewDialogRootLayout;
    this.panel = recyclerViewDialogRootLayout;
    this.sh1 = sh1;
    this.roundBg = sh1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeviceDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that inflate returns the new root, with parent used
    // only for layout params.
    View root = inflater.inflate(R.layout.select_device_dialog_screen_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any ID is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.blurBg;
      ImageView btImageView = rootView.findViewById(id);
      if (btImageView == null) {
        break missingId;
      }

      id = R.id.nullLin;
      RoundAngleFrameLayout iot = rootView.findViewById(id);
      if (iot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.registerBt;
      LinearLayout recyclerViewDialogRootLayout = rootView.findViewById(id);
      if (recyclerViewDialogRootLayout == null) {
        break missingId;
      }

      id = R.id.roundBg;
      RoundAngleFrameLayout sh1 = rootView.findViewById(id);
      if (sh1 == null) {
        break missingId;
      }

      // tiShiText is checked last. If it and blurBg are both absent, the error names blurBg,
      // because lookups stop at the first failure.
      id = R.id.tiShiText;
      TextView tvDialogDeviceiot = rootView.findViewById(id);
      if (tvDialogDeviceiot == null) {
        break missingId;
      }

      return new SelectDeviceDialogScreenLayoutBinding((ConstraintLayout) rootView, rootLayout,
          btImageView, iot, recyclerView, recyclerViewDialogRootLayout, sh1, tvDialogDeviceiot);
    }
    // Only reached by a break; id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
