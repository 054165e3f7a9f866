/*
 * Binds home_del_dialog_screen_layout, a dialog with two buttons. inflate builds the tree and
 * passes its root to bind, which requires localTouch and moTouch and stores them as leftButton and
 * rightButton. content is the root RelativeLayout itself, not a separate child. A missing button
 * makes bind throw a NullPointerException that names its resource.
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

public final class HomeDelDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout leftButton;

  @NonNull
  public final LinearLayout rightButton;

  /**
   * bind supplies the root for both root and content, so these two fields hold one object.
   */
  public HomeDelDialogScreenLayoutBinding(@NonNull RelativeLayout root,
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
  public static HomeDelDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDelDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that it gets the parent's layout params, and it is added
    // only when requested. Requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_del_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDelDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // id is set before each lookup, so a null result breaks out and the throw reports that exact
    // ID. If both buttons are absent, localTouch is reported because it is checked first.
    missingId: {
      // The cast assumes a RelativeLayout root and throws ClassCastException before any lookup if
      // it is another type.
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

      return new HomeDelDialogScreenLayoutBinding((RelativeLayout) rootView, rootView2, leftButton,
          rightButton);
    }
    // getResourceName converts the numeric ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
