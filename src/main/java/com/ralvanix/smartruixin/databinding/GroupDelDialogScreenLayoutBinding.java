/*
 * Binds the views of group_del_dialog_screen_layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which finds each required child by ID and hands them to the
 * constructor. The content field holds the root RelativeLayout itself. The contentTv text view
 * must exist but is not kept in any field. If a required child is absent, bind throws a
 * NullPointerException that names its resource.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class GroupDelDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout leftButton;

  @NonNull
  public final LinearLayout rightButton;

  /**
   * The messageText argument is accepted but not stored. content receives whatever RelativeLayout
   * the caller passes, and bind passes the root.
   */
  public GroupDelDialogScreenLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout content, @NonNull TextView messageText,
      @NonNull LinearLayout leftButton, @NonNull LinearLayout rightButton) {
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
  public static GroupDelDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDelDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater takes layout params from it
    // without adding the view. The view is added below only when asked, so a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.group_del_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDelDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A null lookup breaks out of the labelled block, which skips the return and reaches the throw
    // with id still set to that view. For example, a layout that has contentTv but lacks moTouch
    // reports moTouch.
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. The same
      // object becomes both root and content.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.contentTv;
      TextView content = rootView.findViewById(R.id.contentTv);
      if (content == null) {
        break missingId;
      }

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

      return new GroupDelDialogScreenLayoutBinding((RelativeLayout) rootView, rootView2, content,
          leftButton, rightButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
