/*
 * Binds the dp_edit_diy_dialog_fragment resource, a RelativeLayout-rooted dialog with a text
 * input. The inflate overloads inflate detached and pass the root to bind. bind finds five
 * children by id in order and throws on the first one missing. It also treats the root itself as
 * the content layout, so rootView and contentLayout hold one object.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class DpEditDiyDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Typed as plain View, so whatever view sits under v_line satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputField;

  /**
   * Not a child lookup: bind casts the root and passes it here, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final LinearLayout footerLayout;

  public DpEditDiyDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull View divider, @NonNull EditText inputField,
      @NonNull RelativeLayout contentLayout, @NonNull TextView confirmText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.inputField = inputField;
    this.contentLayout = contentLayout;
    this.confirmText = confirmText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpEditDiyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpEditDiyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dp_edit_diy_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpEditDiyDialogFragmentBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_header;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.v_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      // The cast runs after the header, line and input are found. A root that is not a
      // RelativeLayout throws ClassCastException here only when those three exist.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_take_done;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_take_done_ll;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // contentLayout fills both the root argument and the contentLayout argument.
      return new DpEditDiyDialogFragmentBinding(contentLayout, headerLayout, divider,
          inputField, contentLayout, confirmText, footerLayout);
    }
    // The exception names the first id that failed, e.g. the full resource name of tv_take_done_ll
    // when only the footer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
