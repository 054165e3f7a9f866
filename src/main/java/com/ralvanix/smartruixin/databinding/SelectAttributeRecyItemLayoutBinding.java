/*
 * Binds the select_attribute_recy_item_layout view tree, whose root is a LinearLayout, to a typed
 * holder. Either inflate overload builds the tree and hands it to bind, and a caller that already
 * has an inflated root can call bind directly. bind checks that fifteen child IDs are present, in
 * a fixed order, and throws a NullPointerException naming the first one that is absent. The
 * resulting object exposes the root through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar;

public final class SelectAttributeRecyItemLayoutBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; it is what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind calls this only after every one of the fifteen lookups has returned a non-null view, so
   * the arguments are non-null on that path.
   */
  public SelectAttributeRecyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brightnessValueText, @NonNull TextView brightnessText,
      @NonNull TextView curtainValueText, @NonNull TextView curtainText,
      @NonNull TextView dryValueText, @NonNull TextView dryText,
      @NonNull RelativeLayout ecycleOneRetLayoutThree,
      @NonNull RelativeLayout ecycleOneRetLayoutTwo,
      @NonNull RelativeLayout ecycleOneRetLayoutZero,
      @NonNull CurtainBlueExtSeekBar seekBar, @NonNull ImageView switchImage,
      @NonNull ImageView titleImage, @NonNull TextView tvAttributeRecyItemOneTitle,
      @NonNull TextView tvAttributeRecyItemOneValue, @NonNull TextView tvAttributeRecyItemSwitch) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAttributeRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAttributeRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is forced to false so that it returns the new root rather
    // than the parent. Passing parent still lets it build layout params that suit that container.
    View root = inflater.inflate(R.layout.select_attribute_recy_item_layout, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required ID fails at once rather
    // than on first use.
    return bind(root);
  }

  @NonNull
  public static SelectAttributeRecyItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, so the constructor is skipped.
    missingId: {
      // Views are found by resource ID, not by the local names; for example, brightnessValueText
      // is whatever view carries attrName.
      id = R.id.attrName;
      TextView brightnessValueText = rootView.findViewById(id);
      if (brightnessValueText == null) {
        break missingId;
      }

      id = R.id.attrName2;
      TextView brightnessText = rootView.findViewById(id);
      if (brightnessText == null) {
        break missingId;
      }

      id = R.id.attrName3;
      TextView curtainValueText = rootView.findViewById(id);
      if (curtainValueText == null) {
        break missingId;
      }

      id = R.id.attrState;
      TextView curtainText = rootView.findViewById(id);
      if (curtainText == null) {
        break missingId;
      }

      id = R.id.attrState2;
      TextView dryValueText = rootView.findViewById(id);
      if (dryValueText == null) {
        break missingId;
      }

      id = R.id.attrState3;
      TextView dryText = rootView.findViewById(id);
      if (dryText == null) {
        break missingId;
      }

      id = R.id.homeBgItem;
      RelativeLayout ecycleOneRetLayoutThree = rootView.findViewById(id);
      if (ecycleOneRetLayoutThree == null) {
        break missingId;
      }

      id = R.id.homeBgItem2;
      RelativeLayout ecycleOneRetLayoutTwo = rootView.findViewById(id);
      if (ecycleOneRetLayoutTwo == null) {
        break missingId;
      }

      id = R.id.homeBgItem3;
      RelativeLayout ecycleOneRetLayoutZero = rootView.findViewById(id);
      if (ecycleOneRetLayoutZero == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      // findViewById's generic result is cast to CurtainBlueExtSeekBar on assignment. A view of
      // another class under seekBar1 therefore throws ClassCastException here instead of breaking
      // out.
      CurtainBlueExtSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stateTv;
      ImageView switchImage = rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.stateTv3;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView tvAttributeRecyItemOneTitle = rootView.findViewById(id);
      if (tvAttributeRecyItemOneTitle == null) {
        break missingId;
      }

      id = R.id.valueTv2;
      TextView tvAttributeRecyItemOneValue = rootView.findViewById(id);
      if (tvAttributeRecyItemOneValue == null) {
        break missingId;
      }

      id = R.id.valueTv3;
      TextView tvAttributeRecyItemSwitch = rootView.findViewById(id);
      if (tvAttributeRecyItemSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all the lookups succeed; a root of any other
      // type throws ClassCastException at this point.
      return new SelectAttributeRecyItemLayoutBinding((LinearLayout) rootView, brightnessValueText,
          brightnessText, curtainValueText, curtainText, dryValueText, dryText,
          ecycleOneRetLayoutThree, ecycleOneRetLayoutTwo, ecycleOneRetLayoutZero, seekBar,
          switchImage, titleImage, tvAttributeRecyItemOneTitle, tvAttributeRecyItemOneValue,
          tvAttributeRecyItemSwitch);
    }
    // getResourceName turns the numeric ID into its package:type/name form. If attrState2 were
    // absent, for example, the message would end in ":id/attrState2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
