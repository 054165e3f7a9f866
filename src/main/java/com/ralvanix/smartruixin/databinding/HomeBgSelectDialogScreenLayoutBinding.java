/*
 * Binds home_bg_select_dialog_screen_layout, a dialog with two buttons. inflate creates the view
 * and bind requires localTouch and moTouch, which it stores as leftButton and rightButton. The
 * content field holds the root RelativeLayout itself, the same object as root. If either button is
 * missing, bind throws a NullPointerException naming its resource.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class HomeBgSelectDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout leftButton;

  @NonNull
  public final LinearLayout rightButton;

  /**
   * bind passes the root view as content, so root and content point at one RelativeLayout.
   */
  public HomeBgSelectDialogScreenLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout content, @NonNull LinearLayout leftButton,
      @NonNull LinearLayout rightButton) {
    this.root = root;
    this.content = content;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeBgSelectDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBgSelectDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent only supplies layout params. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_bg_select_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBgSelectDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // If localTouch is missing, the break leaves id set to localTouch and moTouch is never looked
    // up. If only moTouch is missing, the message names moTouch.
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.localTouch;
      LinearLayout leftButton = rootView.findViewById(R.id.localTouch);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.moTouch;
      LinearLayout rightButton = rootView.findViewById(R.id.moTouch);
      if (rightButton == null) {
        break missingId;
      }

      return new HomeBgSelectDialogScreenLayoutBinding((RelativeLayout) rootView, rootView2,
          leftButton, rightButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
