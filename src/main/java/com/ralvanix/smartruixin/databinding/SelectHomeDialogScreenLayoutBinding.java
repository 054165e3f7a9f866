/*
 * Binds the select_home_dialog_screen_layout tree, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the tree and calls bind. bind casts the root, looks up thirteen child IDs
 * in order and passes them to the constructor. The constructor stores each view under its first
 * name and then under a second alias. A missing ID stops binding with a NullPointerException that
 * names the first absent one.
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

public final class SelectHomeDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The cast root, identical to rootView; contentRoot also refers to it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The ImageView with ID blurBg; blurBg is an alias.
   */
  @NonNull
  public final ImageView btImageView;

  /**
   * The TextView with ID cloudLin, also exposed as titleText.
   */
  @NonNull
  public final TextView mDialogHomeSelectTitle;

  /**
   * The TextView with ID editLin, also exposed as subtitleText.
   */
  @NonNull
  public final TextView mDialogHomeSelectTitleZERO;

  /**
   * The TextView with ID localLin, also exposed as footerText.
   */
  @NonNull
  public final TextView mDialogHomeSelectTitleTWO;

  /**
   * Despite its name, this holds the view with ID localRecyclerView, and localRecyclerView is its
   * alias. The view with ID recyclerView is stored in recyclerViewTwo.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with ID nullLin, also exposed as nullLin.
   */
  @NonNull
  public final RoundAngleFrameLayout ir1;

  /**
   * The LinearLayout with ID okBt, also exposed as panel.
   */
  @NonNull
  public final LinearLayout recyclerViewDialogRootLayout;

  /**
   * The RecyclerView with ID recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerViewTwo;

  /**
   * The LinearLayout with ID registerBt, also exposed as secondaryPanel.
   */
  @NonNull
  public final LinearLayout recyclerViewTwoROOT;

  /**
   * The view with ID roundBg, aliased as roundBg.
   */
  @NonNull
  public final RoundAngleFrameLayout sec1;

  /**
   * The view with ID selectNumLin1, aliased as selectNumLin1.
   */
  @NonNull
  public final RoundAngleFrameLayout sec2;

  /**
   * The view with ID selectNumLin2, aliased as selectNumLin2.
   */
  @NonNull
  public final RoundAngleFrameLayout sec3;
  /**
   * The alias fields from here on carry no views of their own; each repeats one of the fields
   * above.
   */
  @NonNull
  public final ConstraintLayout contentRoot;
  @NonNull
  public final LinearLayout secondaryPanel;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final LinearLayout panel;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final RoundAngleFrameLayout roundBg;
  @NonNull
  public final ImageView blurBg;
  @NonNull
  public final RoundAngleFrameLayout nullLin;
  @NonNull
  public final RoundAngleFrameLayout selectNumLin1;
  @NonNull
  public final RoundAngleFrameLayout selectNumLin2;
  @NonNull
  public final RecyclerView localRecyclerView;

  /**
   * Primary fields are assigned first and the aliases after them. Each alias copies a parameter,
   * so both names always hold the same view.
   */
  public SelectHomeDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btImageView, @NonNull TextView mDialogHomeSelectTitle,
      @NonNull TextView mDialogHomeSelectTitleZERO, @NonNull TextView mDialogHomeSelectTitleTWO,
      @NonNull RecyclerView recyclerView, @NonNull RoundAngleFrameLayout ir1,
      @NonNull LinearLayout recyclerViewDialogRootLayout, @NonNull RecyclerView recyclerViewTwo,
      @NonNull LinearLayout recyclerViewTwoROOT, @NonNull RoundAngleFrameLayout sec1,
      @NonNull RoundAngleFrameLayout sec2, @NonNull RoundAngleFrameLayout sec3, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btImageView = btImageView;
    this.mDialogHomeSelectTitle = mDialogHomeSelectTitle;
    this.mDialogHomeSelectTitleZERO = mDialogHomeSelectTitleZERO;
    this.mDialogHomeSelectTitleTWO = mDialogHomeSelectTitleTWO;
    this.recyclerView = recyclerView;
    this.ir1 = ir1;
    this.recyclerViewDialogRootLayout = recyclerViewDialogRootLayout;
    this.recyclerViewTwo = recyclerViewTwo;
    this.recyclerViewTwoROOT = recyclerViewTwoROOT;
    this.sec1 = sec1;
    this.sec2 = sec2;
    this.sec3 = sec3;
    this.contentRoot = rootLayout;
    this.secondaryPanel = recyclerViewTwoROOT;
    this.subtitleText = mDialogHomeSelectTitleZERO;
    this.panel = recyclerViewDialogRootLayout;
    this.titleText = mDialogHomeSelectTitle;
    this.footerText = mDialogHomeSelectTitleTWO;
    this.roundBg = sec1;
    this.blurBg = btImageView;
    this.nullLin = ir1;
    this.selectNumLin1 = sec2;
    this.selectNumLin2 = sec3;
    this.localRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHomeDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHomeDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that the new root is returned, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.select_home_dialog_screen_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHomeDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.blurBg;
      ImageView btImageView = rootView.findViewById(id);
      if (btImageView == null) {
        break missingId;
      }

      id = R.id.cloudLin;
      TextView mDialogHomeSelectTitle = rootView.findViewById(id);
      if (mDialogHomeSelectTitle == null) {
        break missingId;
      }

      id = R.id.editLin;
      TextView mDialogHomeSelectTitleZERO = rootView.findViewById(id);
      if (mDialogHomeSelectTitleZERO == null) {
        break missingId;
      }

      id = R.id.localLin;
      TextView mDialogHomeSelectTitleTWO = rootView.findViewById(id);
      if (mDialogHomeSelectTitleTWO == null) {
        break missingId;
      }

      // Looking up localRecyclerView here and recyclerView later fills the constructor's
      // recyclerView and recyclerViewTwo parameters respectively.
      id = R.id.localRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nullLin;
      RoundAngleFrameLayout ir1 = rootView.findViewById(id);
      if (ir1 == null) {
        break missingId;
      }

      id = R.id.okBt;
      LinearLayout recyclerViewDialogRootLayout = rootView.findViewById(id);
      if (recyclerViewDialogRootLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerViewTwo = rootView.findViewById(id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.registerBt;
      LinearLayout recyclerViewTwoROOT = rootView.findViewById(id);
      if (recyclerViewTwoROOT == null) {
        break missingId;
      }

      id = R.id.roundBg;
      RoundAngleFrameLayout sec1 = rootView.findViewById(id);
      if (sec1 == null) {
        break missingId;
      }

      id = R.id.selectNumLin1;
      RoundAngleFrameLayout sec2 = rootView.findViewById(id);
      if (sec2 == null) {
        break missingId;
      }

      id = R.id.selectNumLin2;
      RoundAngleFrameLayout sec3 = rootView.findViewById(id);
      if (sec3 == null) {
        break missingId;
      }

      // tiShiText is the last of the thirteen checks. When several IDs are missing, the earliest
      // in this sequence, starting from blurBg, is the one reported.
      id = R.id.tiShiText;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new SelectHomeDialogScreenLayoutBinding((ConstraintLayout) rootView, rootLayout,
          btImageView, mDialogHomeSelectTitle, mDialogHomeSelectTitleZERO, mDialogHomeSelectTitleTWO,
          recyclerView, ir1, recyclerViewDialogRootLayout, recyclerViewTwo, recyclerViewTwoROOT,
          sec1, sec2, sec3, tv);
    }
    // Converts the failing numeric ID, kept in id by the break, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
