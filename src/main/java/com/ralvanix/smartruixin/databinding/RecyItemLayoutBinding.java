/*
 * Binds recy_item_layout, a list item whose root is a LinearLayout. inflate hands the new root to
 * bind. bind requires each listed child to be present by ID and then calls the constructor, which
 * keeps only the root in a field. A successful bind therefore guarantees that the layout contains
 * every child checked, while callers reach the views through getRoot.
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
import com.ralvanix.smartruixin.weight.FpShadowLayout;

public final class RecyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind passes the same LinearLayout as both rootView and rootLayout. The parameter order follows
   * bind's lookup order.
   */
  public RecyItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView itemLeftText, @NonNull ImageView itemLeftImage,
      @NonNull LinearLayout itemRightLayout, @NonNull TextView itemRightText,
      @NonNull TextView itemTitleText, @NonNull TextView itemValueText,
      @NonNull FpShadowLayout whiteLayout, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView statusImage, @NonNull ImageView arrowImage,
      @NonNull LinearLayout bottomLayout, @NonNull View dividerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so inflate returns the item's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.recy_item_layout, parent, false);
    // parent must be non-null when attachToParent is true. The view is attached before bind checks
    // its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The first failed lookup breaks out with id set to that view. For example, if fpShadow is
    // absent, six lookups succeed, the seventh breaks out, and the message names fpShadow.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.deviceId;
      TextView itemLeftText = rootView.findViewById(id);
      if (itemLeftText == null) {
        break missingId;
      }

      id = R.id.deviceImg;
      ImageView itemLeftImage = rootView.findViewById(id);
      if (itemLeftImage == null) {
        break missingId;
      }

      id = R.id.deviceImgLogoLin;
      LinearLayout itemRightLayout = rootView.findViewById(id);
      if (itemRightLayout == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView itemRightText = rootView.findViewById(id);
      if (itemRightText == null) {
        break missingId;
      }

      id = R.id.deviceState;
      TextView itemTitleText = rootView.findViewById(id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.deviceStateName;
      TextView itemValueText = rootView.findViewById(id);
      if (itemValueText == null) {
        break missingId;
      }

      id = R.id.fpShadow;
      // The generic lookup casts to FpShadowLayout at assignment, so the XML must declare that
      // class or a subclass under this ID.
      FpShadowLayout whiteLayout = rootView.findViewById(id);
      if (whiteLayout == null) {
        break missingId;
      }

      id = R.id.homeBgItem;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.onOffTouch;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.selectImg;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.selectLin;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.touchView;
      // Typed as plain View, so any widget class with this ID passes.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // rootLayout is the same object as the cast root and fills both of the first two parameters.
      return new RecyItemLayoutBinding(rootLayout, rootLayout, itemLeftText, itemLeftImage,
          itemRightLayout, itemRightText, itemTitleText, itemValueText, whiteLayout, itemLayout,
          statusImage, arrowImage, bottomLayout, dividerView);
    }
    // Reports the failed ID by its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
