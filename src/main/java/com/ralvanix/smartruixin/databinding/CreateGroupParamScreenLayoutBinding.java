/*
 * Binds the views of the create_group_param_screen_layout resource to typed fields so callers can
 * reach them without repeated lookups. A caller either calls inflate, which builds the view tree
 * and hands its root to bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id, stops at the first absent one and throws, and otherwise passes the
 * found views to the constructor, which stores them in final fields. The binding keeps no other
 * state, so each field stays tied to the view found at bind time.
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

public final class CreateGroupParamScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView deviceNick;

  /**
   * Parameters arrive in the same order as bind's lookups and its argument list. Several share a
   * type, so swapping two here or in bind would still compile but wire fields to the wrong views.
   */
  public CreateGroupParamScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull TextView titleText, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout thirdLayout, @NonNull RelativeLayout secondLayout,
      @NonNull TextView subtitleText, @NonNull RoundAngleFrameLayout roundAngleLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
    // deviceNick is given the same TextView object as titleText, so text set through either field
    // shows in one view.
    this.deviceNick = titleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.subtitleText = subtitleText;
    // positionTv likewise shares the subtitleText view, so both names reach one widget.
    this.positionTv = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupParamScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no LayoutParams from a container and is left
    // detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupParamScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams. With true, inflate would
    // return the parent, and bind would then search from the wrong root. Attaching by hand below
    // keeps the layout's own root. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.create_group_param_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupParamScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this labeled block leaves id
    // holding the first view that could not be found. Lookups run in the order below, so that view
    // is the one reported.
    missingId: {
      id = R.id.firstImage;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      RelativeLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RelativeLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.roundAngleLayout;
      RoundAngleFrameLayout roundAngleLayout = rootView.findViewById(id);
      if (roundAngleLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new CreateGroupParamScreenLayoutBinding((ConstraintLayout) rootView, firstImage,
          secondImage, thirdImage, titleText, firstLayout, thirdLayout, secondLayout, subtitleText,
          roundAngleLayout, contentLayout, bottomLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If only
    // bottomLayout were absent, the message would end in id/bottomLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
