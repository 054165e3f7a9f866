/*
 * Inflates or wraps room_info_screen_layout, looks up twelve views under its ConstraintLayout root
 * and exposes views as public fields. Both inflate overloads call bind, which checks the ids in a
 * fixed order and throws a NullPointerException naming the first one missing. A second set of
 * names, assigned in the constructor, points at the same objects as the first, so avatarImage is
 * addRoomAvatar and footerLayout is addressInputLayout.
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

public final class RoomInfoScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addRoomAvatar;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView phoneInput;

  @NonNull
  public final TextView nameInput;

  @NonNull
  public final TextView mobileInput;

  @NonNull
  public final RelativeLayout phoneInputLayout;

  @NonNull
  public final TextView addressInput;

  @NonNull
  public final LinearLayout telLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final RelativeLayout addressInputLayout;

  @NonNull
  public final LinearLayout remarkInputLayout;
  /**
   * Second names start here: avatarImage is addRoomAvatar, homeNick is roomName, homeTv is
   * phoneInput, numTv is nameInput and positionTv is mobileInput.
   */
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final TextView homeNick;
  @NonNull
  public final TextView homeTv;
  @NonNull
  public final TextView numTv;
  @NonNull
  public final TextView positionTv;
  /**
   * headerLayout is phoneInputLayout, shareIdTv is addressInput, shareLin is telLayout, shareTouch
   * is mobileLayout, footerLayout is addressInputLayout and actionLayout is remarkInputLayout.
   */
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final TextView shareIdTv;
  @NonNull
  public final LinearLayout shareLin;
  @NonNull
  public final LinearLayout shareTouch;
  @NonNull
  public final RelativeLayout footerLayout;
  @NonNull
  public final LinearLayout actionLayout;

  public RoomInfoScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addRoomAvatar,
      @NonNull TextView roomName, @NonNull TextView phoneInput, @NonNull TextView nameInput,
      @NonNull TextView mobileInput, @NonNull RelativeLayout phoneInputLayout,
      @NonNull TextView addressInput, @NonNull LinearLayout telLayout,
      @NonNull LinearLayout mobileLayout, @NonNull LinearLayout infoLayout,
      @NonNull RelativeLayout addressInputLayout,
      @NonNull LinearLayout remarkInputLayout) {
    this.rootView = rootView;
    this.addRoomAvatar = addRoomAvatar;
    this.roomName = roomName;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.mobileInput = mobileInput;
    this.phoneInputLayout = phoneInputLayout;
    this.addressInput = addressInput;
    this.telLayout = telLayout;
    this.mobileLayout = mobileLayout;
    this.addressInputLayout = addressInputLayout;
    this.remarkInputLayout = remarkInputLayout;
    // These copy the references just stored, so both names of a pair see the same text, visibility
    // and listeners.
    this.avatarImage = addRoomAvatar;
    this.homeNick = roomName;
    this.homeTv = phoneInput;
    this.numTv = nameInput;
    this.positionTv = mobileInput;
    this.headerLayout = phoneInputLayout;
    this.shareIdTv = addressInput;
    this.shareLin = telLayout;
    this.shareTouch = mobileLayout;
    this.footerLayout = addressInputLayout;
    this.actionLayout = remarkInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the ConstraintLayout root instead of parent,
    // which is what bind casts; parent only lends layout params here and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.room_info_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoScreenLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run in constructor-argument order; if addRoomAvatar exists but roomName does not,
      // the block is left with id equal to R.id.roomName.
      id = R.id.addRoomAvatar;
      ImageView addRoomAvatar = rootView.findViewById(id);
      if (addRoomAvatar == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextView phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextView nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.mobileInput;
      TextView mobileInput = rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      RelativeLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.addressInput;
      TextView addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.telLayout;
      LinearLayout telLayout = rootView.findViewById(id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      // infoLayout has to be present for bind to succeed, like every other id in the block.
      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      RelativeLayout addressInputLayout = rootView.findViewById(id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.remarkInputLayout;
      LinearLayout remarkInputLayout = rootView.findViewById(id);
      if (remarkInputLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed, so a root of the wrong type
      // throws ClassCastException only once every required view is found.
      return new RoomInfoScreenLayoutBinding((ConstraintLayout) rootView,
          addRoomAvatar, roomName, phoneInput, nameInput, mobileInput, phoneInputLayout,
          addressInput, telLayout, mobileLayout, infoLayout, addressInputLayout,
          remarkInputLayout);
    }
    // Reached only through break; getResourceName turns the stored id into a package:id/entry
    // name, for example ending in id/remarkInputLayout when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
