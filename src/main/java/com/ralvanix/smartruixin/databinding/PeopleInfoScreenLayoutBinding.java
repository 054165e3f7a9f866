/*
 * Binds people_info_screen_layout and exposes its text views, images and row layouts as final
 * fields. inflate passes the new root to bind. bind looks up each required child by ID in a fixed
 * order and passes the results to the constructor. Several fields are assigned the same view
 * object as another field, so check the constructor's assignments before assuming which widget a
 * field refers to.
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

public final class PeopleInfoScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView userNickText;

  @NonNull
  public final RelativeLayout userNickLayout;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RelativeLayout idLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView quTv;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNick;

  /**
   * Parameters arrive in bind's lookup order. Some parameters are stored in more than one field;
   * for example, the view found under R.id.emailTv ends up in both idText and emailTv.
   */
  public PeopleInfoScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView idText,
      @NonNull ImageView avatarImage, @NonNull TextView phoneText,
      @NonNull LinearLayout titleLayout, @NonNull TextView userNickText,
      @NonNull RelativeLayout userNickLayout, @NonNull TextView textView22,
      @NonNull TextView valueText, @NonNull RelativeLayout phoneLayout,
      @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.arrowImage = avatarImage;
    this.idText = idText;
    this.avatarImage = arrowImage;
    this.phoneText = phoneText;
    this.userNickText = userNickText;
    this.userNickLayout = userNickLayout;
    this.textView22 = textView22;
    this.valueText = valueText;
    this.phoneLayout = userNickLayout;
    this.linearLayout6 = linearLayout6;
    this.idLayout = phoneLayout;
    this.bottomLayout = linearLayout6;
    // From here on, the fields carry their resource-ID names. Each one holds the same object as a
    // field assigned above; for example, quTv and phoneText both hold the R.id.quTv view.
    this.emailTv = idText;
    this.quTv = phoneText;
    this.userId = userNickText;
    this.userName = textView22;
    this.userNick = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleInfoScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleInfoScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.people_info_screen_layout, parent, false);
    // parent must be non-null when attachToParent is true. Attaching happens before bind validates
    // the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleInfoScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The first failed lookup breaks out with id still set. For example, if topStateLin is
    // missing, the four lookups before it succeed and the message names topStateLin.
    missingId: {
      id = R.id.backTouch;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.emailTv;
      // findViewById is generic, so a view with this ID that is not a TextView throws
      // ClassCastException here instead of being reported as missing.
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.peopleImg;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.quTv;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userNickText = rootView.findViewById(id);
      if (userNickText == null) {
        break missingId;
      }

      id = R.id.userImgLin;
      RelativeLayout userNickLayout = rootView.findViewById(id);
      if (userNickLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.userNick;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.userNickLin;
      RelativeLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.zhuXiaoTouch;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // Reached only if every child was found. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new PeopleInfoScreenLayoutBinding((ConstraintLayout) rootView, arrowImage, idText,
          avatarImage, phoneText, titleLayout, userNickText, userNickLayout, textView22,
          valueText, phoneLayout, linearLayout6);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
