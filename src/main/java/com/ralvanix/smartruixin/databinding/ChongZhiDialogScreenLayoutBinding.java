/*
 * Binds the chong_zhi_dialog_screen_layout layout. inflate and inflateAttached inflate it and pass
 * the root to bind. bind casts the root and looks up six views by id, several of them under ids
 * that differ from their field names. If every lookup succeeds, the constructor stores the views
 * in public final fields; otherwise bind throws, naming the first missing id.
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

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

/** View binding for the layout chong_zhi_dialog_screen_layout. */
public final class ChongZhiDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root view in as both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Found under the id optionLayout.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RoundAngleFrameLayout cardFrame;

  /**
   * Found under the id bottomLayout.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView messageText;

  /**
   * A second RoundAngleFrameLayout besides cardFrame; each is looked up by its own id.
   */
  @NonNull
  public final RoundAngleFrameLayout footerFrame;

  public ChongZhiDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull LinearLayout listLayout, @NonNull RoundAngleFrameLayout cardFrame,
      @NonNull LinearLayout buttonLayout, @NonNull TextView messageText,
      @NonNull RoundAngleFrameLayout footerFrame) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.listLayout = listLayout;
    this.cardFrame = cardFrame;
    this.buttonLayout = buttonLayout;
    this.messageText = messageText;
    this.footerFrame = footerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChongZhiDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. The root is added to it only when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ChongZhiDialogScreenLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chong_zhi_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChongZhiDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found. For
    // example, with no bottomLayout in the layout, the message names bottomLayout.
    int id;
    missingId: {
      // The root is taken as contentLayout with no lookup, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout listLayout = (LinearLayout) rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.cardFrame;
      RoundAngleFrameLayout cardFrame = (RoundAngleFrameLayout) rootView.findViewById(id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footerFrame;
      RoundAngleFrameLayout footerFrame = (RoundAngleFrameLayout) rootView.findViewById(id);
      if (footerFrame == null) {
        break missingId;
      }

      return new ChongZhiDialogScreenLayoutBinding((ConstraintLayout) rootView, contentLayout,
          closeIcon, listLayout, cardFrame, buttonLayout, messageText, footerFrame);
    }
    // The fallthrough path after a break: the failed id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
