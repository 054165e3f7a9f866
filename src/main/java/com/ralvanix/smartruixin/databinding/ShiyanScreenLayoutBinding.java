/*
 * Gives typed access to the views of shiyan_screen_layout, whose root is a ConstraintLayout. bind
 * resolves six ids in order and throws on the first one that is missing. Both inflate overloads
 * end in bind, and only the constructor stores the results.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class ShiyanScreenLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Image found under id backTouch.
   */
  public final ImageView iconImage;

  /**
   * firstPanel and secondIcon come from ids developerTouch and developerTouchImg; thirdPanel and
   * thirdIcon come from shebeiIdTouch and shebeiTouchImg.
   */
  public final LinearLayout firstPanel;

  public final ImageView secondIcon;

  public final LinearLayout thirdPanel;

  public final ImageView thirdIcon;

  public ShiyanScreenLayoutBinding(ConstraintLayout rootLayout,
      ImageView iconImage, LinearLayout firstPanel,
      ImageView secondIcon, LinearLayout thirdPanel,
      ImageView thirdIcon, LinearLayout fiveStatusPanel) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.firstPanel = firstPanel;
    this.secondIcon = secondIcon;
    this.thirdPanel = thirdPanel;
    this.thirdIcon = thirdIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ShiyanScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShiyanScreenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params during inflation. It receives the root through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.shiyan_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShiyanScreenLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backTouch;
      ImageView iconImg = (ImageView) rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.developerTouch;
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.developerTouchImg;
      ImageView layout2Icon = (ImageView) rootView.findViewById(id);
      if (layout2Icon == null) {
        break missingId;
      }

      id = R.id.shebeiIdTouch;
      LinearLayout layout3 = (LinearLayout) rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.shebeiTouchImg;
      ImageView layout3Icon = (ImageView) rootView.findViewById(id);
      if (layout3Icon == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout layout5 = (LinearLayout) rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout. It
      // runs only after all six lookups succeed.
      return new ShiyanScreenLayoutBinding((ConstraintLayout) rootView, iconImg, layout1,
          layout2Icon, layout3, layout3Icon, layout5);
    }
    // Reached only by a break, with id set to the lookup that failed. For example, if
    // developerTouchImg is missing after backTouch and developerTouch were found, the message ends
    // with that id's resource name. Children of the wrong type fail earlier, on their casts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
