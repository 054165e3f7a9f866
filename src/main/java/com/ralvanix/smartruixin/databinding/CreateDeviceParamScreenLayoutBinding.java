/*
 * Binds the create_device_param_screen_layout layout. inflate and inflateAttached pass the
 * inflated root to bind, which looks up eleven views by id. Several of those ids do not match the
 * field names they fill. The constructor keeps nine of the views, and also gives labelOne and
 * labelTwo the second names deviceId and deviceNum. If any lookup returns null, bind throws a
 * NullPointerException naming that id.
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

import androidx.viewbinding.ViewBinding;

/** View binding for the layout create_device_param_screen_layout. */
public final class CreateDeviceParamScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view under the id titleText, so that id must name an ImageView in this layout.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RelativeLayout rowTwo;

  /**
   * Filled from the view under row_4. The view under row_3 becomes spareRow in bind, which the
   * constructor does not keep.
   */
  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final TextView labelThree;
  /**
   * Second names for labelOne and labelTwo; the constructor assigns the same TextView objects to
   * both names of each pair.
   */
  public final TextView deviceId;
  public final TextView deviceNum;

  /**
   * spareRow and rowLayout are received so that bind can require them, but no field stores them.
   */
  public CreateDeviceParamScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull TextView labelOne, @NonNull RelativeLayout rowOne, @NonNull TextView labelTwo,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout spareRow,
      @NonNull RelativeLayout rowThree, @NonNull TextView labelThree,
      @NonNull LinearLayout rowLayout) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.labelOne = labelOne;
    this.rowOne = rowOne;
    this.labelTwo = labelTwo;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.labelThree = labelThree;
      this.deviceId = labelOne;
      this.deviceNum = labelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateDeviceParamScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and then added to parent when attachToParent is true; a
   * null parent in that case throws NullPointerException.
   */
  @NonNull
  public static CreateDeviceParamScreenLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_device_param_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateDeviceParamScreenLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the failed id. For example, a missing
    // label_2 leaves id at R.id.label_2.
    int id;
    missingId: {
      // The first lookup uses titleText, and the cast requires an ImageView there; a view of
      // another type throws ClassCastException.
      id = R.id.titleText;
      ImageView iconOne = (ImageView) rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView iconTwo = (ImageView) rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView iconThree = (ImageView) rootView.findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView labelOne = (TextView) rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.row_1;
      RelativeLayout rowOne = (RelativeLayout) rootView.findViewById(id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView labelTwo = (TextView) rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.row_2;
      RelativeLayout rowTwo = (RelativeLayout) rootView.findViewById(id);
      if (rowTwo == null) {
        break missingId;
      }

      // row_3 is looked up and must be present, which is why a layout without it fails even though
      // no field keeps it.
      id = R.id.row_3;
      RelativeLayout spareRow = (RelativeLayout) rootView.findViewById(id);
      if (spareRow == null) {
        break missingId;
      }

      id = R.id.row_4;
      RelativeLayout rowThree = (RelativeLayout) rootView.findViewById(id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView labelThree = (TextView) rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      // The last required view; like spareRow, it only has to exist for bind to succeed.
      id = R.id.rowLayout;
      LinearLayout rowLayout = (LinearLayout) rootView.findViewById(id);
      if (rowLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of the wrong
      // type fails last.
      return new CreateDeviceParamScreenLayoutBinding((ConstraintLayout) rootView, iconOne, iconTwo,
          iconThree, labelOne, rowOne, labelTwo, rowTwo, spareRow, rowThree, labelThree, rowLayout);
    }
    // Reached only through a break; the failed id is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
