/*
 * Binds the can_layout layout while keeping only its root. inflate goes through inflateAttached to
 * bind, which looks up a shadow layout, a status bar padding view, an icon and a label by id. bind
 * throws, naming the first of these that is absent. The constructor stores only rootView, so
 * getRoot is the only view this binding exposes.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.dpwork.weight.StatusBarPaddingView;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.FpShadowLayout;

import androidx.viewbinding.ViewBinding;

/** View binding for the layout can_layout. */
public final class CanLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four view arguments serve only to prove, in bind, that the views exist; none of them is
   * assigned to a field.
   */
  public CanLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FpShadowLayout shadowLayout,
      @NonNull StatusBarPaddingView statusBarPadding, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root to parent when attachToParent is true;
   * a null parent in that case throws at addView.
   */
  @NonNull
  public static CanLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.can_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so a break leaves the id of the missing view here for the
    // message.
    int id;
    missingId: {
      // The cast requires the custom FpShadowLayout type under can_parent_shadow_layout; any other
      // view type there throws ClassCastException.
      id = R.id.can_parent_shadow_layout;
      FpShadowLayout shadowLayout = (FpShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_padding;
      StatusBarPaddingView statusBarPadding = (StatusBarPaddingView) rootView.findViewById(id);
      if (statusBarPadding == null) {
        break missingId;
      }

      // The icon is found under the id canIcon.
      id = R.id.canIcon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new CanLayoutBinding((ConstraintLayout) rootView, shadowLayout, statusBarPadding,
          iconImage, labelText);
    }
    // Only a break reaches this line; the resource name of the failed id becomes part of the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
