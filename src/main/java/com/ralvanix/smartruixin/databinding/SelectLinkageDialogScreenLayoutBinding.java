/*
 * Binds the select_linkage_dialog_screen_layout tree, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the tree and hands it to bind. bind casts the root and then requires ten
 * child IDs in a fixed order. The constructor stores every view under two names that share one
 * reference. The first missing ID aborts binding with a NullPointerException that names it.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class SelectLinkageDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The cast root, identical to rootView; contentRoot is the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * The ImageView with ID blurBg; blurBg is an alias.
   */
  @NonNull
  public final ImageView btImageView;

  @NonNull
  public final ImageView blurBg;

  /**
   * The LinearLayout with ID returnBt, also exposed as panel.
   */
  @NonNull
  public final LinearLayout linkageLayout;

  @NonNull
  public final LinearLayout panel;

  /**
   * The view with ID roundBg, also exposed as roundBg.
   */
  @NonNull
  public final RoundAngleFrameLayout sh1;

  @NonNull
  public final RoundAngleFrameLayout roundBg;

  /**
   * The RelativeLayout with ID touch1Lin, also exposed as itemOne.
   */
  @NonNull
  public final RelativeLayout tvLink1;

  @NonNull
  public final RelativeLayout itemOne;

  /**
   * The RelativeLayout with ID touch2Lin, also exposed as itemTwo.
   */
  @NonNull
  public final RelativeLayout tvLink11;

  @NonNull
  public final RelativeLayout itemTwo;

  /**
   * The RelativeLayout with ID touch3Lin, also exposed as itemThree.
   */
  @NonNull
  public final RelativeLayout tvLink2;

  @NonNull
  public final RelativeLayout itemThree;

  /**
   * The RelativeLayout with ID touch4Lin, also exposed as itemFour.
   */
  @NonNull
  public final RelativeLayout tvLink22;

  @NonNull
  public final RelativeLayout itemFour;

  /**
   * The RelativeLayout with ID touch5Lin, also exposed as itemFive.
   */
  @NonNull
  public final RelativeLayout tvLink3;

  @NonNull
  public final RelativeLayout itemFive;

  /**
   * The RelativeLayout with ID touchNewLin, also exposed as itemSix.
   */
  @NonNull
  public final RelativeLayout tvLink33;

  @NonNull
  public final RelativeLayout itemSix;

  /**
   * The RelativeLayout with ID touchSuperLin, also exposed as itemSeven.
   */
  @NonNull
  public final RelativeLayout tvLink4;

  @NonNull
  public final RelativeLayout itemSeven;

  /**
   * Each tvLink or original field and its item or alias partner are assigned from the same
   * argument, so the seven item fields follow the lookup order touch1Lin through touchSuperLin.
   */
  public SelectLinkageDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btImageView, @NonNull LinearLayout linkageLayout,
      @NonNull RoundAngleFrameLayout sh1, @NonNull RelativeLayout tvLink1, @NonNull RelativeLayout tvLink11,
      @NonNull RelativeLayout tvLink2, @NonNull RelativeLayout tvLink22, @NonNull RelativeLayout tvLink3,
      @NonNull RelativeLayout tvLink33, @NonNull RelativeLayout tvLink4) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentRoot = rootLayout;
    this.btImageView = btImageView;
    this.blurBg = btImageView;
    this.linkageLayout = linkageLayout;
    this.panel = linkageLayout;
    this.sh1 = sh1;
    this.roundBg = sh1;
    this.tvLink1 = tvLink1;
    this.itemOne = tvLink1;
    this.tvLink11 = tvLink11;
    this.itemTwo = tvLink11;
    this.tvLink2 = tvLink2;
    this.itemThree = tvLink2;
    this.tvLink22 = tvLink22;
    this.itemFour = tvLink22;
    this.tvLink3 = tvLink3;
    this.itemFive = tvLink3;
    this.tvLink33 = tvLink33;
    this.itemSix = tvLink33;
    this.tvLink4 = tvLink4;
    this.itemSeven = tvLink4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLinkageDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLinkageDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that inflate returns the new root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.select_linkage_dialog_screen_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLinkageDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This cast runs before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.blurBg;
      ImageView btImageView = rootView.findViewById(id);
      if (btImageView == null) {
        break missingId;
      }

      id = R.id.returnBt;
      LinearLayout linkageLayout = rootView.findViewById(id);
      if (linkageLayout == null) {
        break missingId;
      }

      id = R.id.roundBg;
      RoundAngleFrameLayout sh1 = rootView.findViewById(id);
      if (sh1 == null) {
        break missingId;
      }

      // The touch rows are checked in the order touch1Lin to touch5Lin, then touchNewLin and
      // touchSuperLin. If touch3Lin and touchNewLin are both absent, the error names touch3Lin.
      id = R.id.touch1Lin;
      RelativeLayout tvLink1 = rootView.findViewById(id);
      if (tvLink1 == null) {
        break missingId;
      }

      id = R.id.touch2Lin;
      RelativeLayout tvLink11 = rootView.findViewById(id);
      if (tvLink11 == null) {
        break missingId;
      }

      id = R.id.touch3Lin;
      RelativeLayout tvLink2 = rootView.findViewById(id);
      if (tvLink2 == null) {
        break missingId;
      }

      id = R.id.touch4Lin;
      RelativeLayout tvLink22 = rootView.findViewById(id);
      if (tvLink22 == null) {
        break missingId;
      }

      id = R.id.touch5Lin;
      RelativeLayout tvLink3 = rootView.findViewById(id);
      if (tvLink3 == null) {
        break missingId;
      }

      id = R.id.touchNewLin;
      RelativeLayout tvLink33 = rootView.findViewById(id);
      if (tvLink33 == null) {
        break missingId;
      }

      id = R.id.touchSuperLin;
      RelativeLayout tvLink4 = rootView.findViewById(id);
      if (tvLink4 == null) {
        break missingId;
      }

      return new SelectLinkageDialogScreenLayoutBinding((ConstraintLayout) rootView, rootLayout,
          btImageView, linkageLayout, sh1, tvLink1, tvLink11, tvLink2, tvLink22, tvLink3, tvLink33,
          tvLink4);
    }
    // Reached only by a break; id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
