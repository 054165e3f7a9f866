/*
 * Binds the views of share_edit_dialog_screen_layout to final fields: a text input, a title, two
 * panels and a footer panel. inflate creates the tree and delegates to bind. bind looks up six
 * children by id in a fixed sequence, stops at the first one that is absent, and builds the
 * binding only when all are found. Several fields are aliases that hold the same view under two
 * names.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class ShareEditDialogScreenLayoutBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final EditText editInput;

  public final LinearLayout firstPanel;

  /**
   * contentLayout and backBg both hold the root view, so all three RelativeLayout fields refer to
   * one object.
   */
  public final RelativeLayout contentLayout;

  public final LinearLayout secondPanel;

  public final View separatorView;

  public final TextView titleText;

  public final LinearLayout footerPanel;
  /**
   * inputEdit aliases editInput, and titleTv aliases titleText.
   */
  public final EditText inputEdit;
  public final RelativeLayout backBg;
  public final TextView titleTv;

  public ShareEditDialogScreenLayoutBinding(RelativeLayout rootLayout,
      RelativeLayout contentLayout, View separatorView,
      EditText editInput, LinearLayout firstPanel,
      LinearLayout secondPanel, TextView titleText,
      LinearLayout footerPanel) {
    this.rootLayout = rootLayout;
    this.editInput = editInput;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.separatorView = separatorView;
    this.footerPanel = footerPanel;
    this.inputEdit = editInput;
    this.backBg = contentLayout;
    this.titleTv = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ShareEditDialogScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareEditDialogScreenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than
    // parent. If attachToParent is true and parent is null, the call fails on addView.
    View root = inflater.inflate(R.layout.share_edit_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareEditDialogScreenLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root doubles as the content layout; this cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rl_content = (RelativeLayout) rootView;

      id = R.id.bottomLin;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText editInput = (EditText) rootView.findViewById(id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.localTouch;
      LinearLayout llCancelPanel = (LinearLayout) rootView.findViewById(id);
      if (llCancelPanel == null) {
        break missingId;
      }

      id = R.id.moTouch;
      LinearLayout llOkPanel = (LinearLayout) rootView.findViewById(id);
      if (llOkPanel == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.touchLin;
      LinearLayout llButtonPanel = (LinearLayout) rootView.findViewById(id);
      if (llButtonPanel == null) {
        break missingId;
      }

      // Order matches the constructor: bottomLin is the separator, inputEdit the input, localTouch
      // and moTouch the first and second panels, titleTv the title and touchLin the footer.
      return new ShareEditDialogScreenLayoutBinding((RelativeLayout) rootView, rl_content, lineView,
          editInput, llCancelPanel, llOkPanel, tvTitle, llButtonPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
