/*
 * Binds people_screen_layout and exposes its touch rows, text views and image as typed final
 * fields. Both inflate overloads hand the new root to bind. bind resolves each required child by
 * ID in a fixed order, stops at the first that is absent, and otherwise constructs the binding.
 * Four fields named after resource IDs, infoTv, userId, userNick and zhuXiaoTouch, hold the same
 * objects as titleText, firstText, secondText and bottomLayout.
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

public final class PeopleScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout sixthLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userNick;

  @NonNull
  public final LinearLayout zhuXiaoTouch;

  /**
   * Parameter order follows bind's lookup order. Many parameters are RelativeLayout or TextView,
   * so a reordering compiles but mixes up rows; keep this list and bind's constructor call in
   * step.
   */
  public PeopleScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout secondLayout,
      @NonNull TextView titleText, @NonNull ImageView arrowImage,
      @NonNull RelativeLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull RelativeLayout fifthLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull RelativeLayout sixthLayout, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.sixthLayout = sixthLayout;
    this.bottomLayout = bottomLayout;
    // These four assignments give the views a second name matching their resource IDs, such as
    // infoTv for the view found under R.id.infoTv. Both names refer to one object.
    this.infoTv = titleText;
    this.userId = firstText;
    this.userNick = secondText;
    this.zhuXiaoTouch = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, so bind can cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.people_screen_layout, parent, false);
    // parent must be non-null when attachToParent is true, and the view is added before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out with id set to that view.
    // For example, with both peopleImg and userId missing, three lookups pass, the fourth breaks
    // out, and only peopleImg is reported.
    missingId: {
      id = R.id.aboutTouch;
      // The generic findViewById casts on assignment, so a view with this ID that is not a
      // RelativeLayout throws ClassCastException rather than reaching the missing-view message.
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.helpTouch;
      RelativeLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.peopleImg;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.peopleInfoTouch;
      RelativeLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.settingTouch;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.shiYanTouch;
      RelativeLayout fifthLayout = rootView.findViewById(id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.userNick;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.yinShiTouch;
      RelativeLayout sixthLayout = rootView.findViewById(id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.zhuXiaoTouch;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Only reached when every child exists. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new PeopleScreenLayoutBinding((ConstraintLayout) rootView, topLayout, secondLayout,
          titleText, arrowImage, thirdLayout, fourthLayout, fifthLayout, titleLayout, firstText,
          secondText, sixthLayout, bottomLayout);
    }
    // Turns the failed ID into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
