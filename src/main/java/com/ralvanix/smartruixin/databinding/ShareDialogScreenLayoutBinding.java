/*
 * Wraps the views of share_dialog_screen_layout in typed final fields. Each inflate overload
 * builds the view tree and hands its root to bind. bind finds each required child by id, casts it
 * and passes it to the constructor in a fixed order, and it also works alone on a tree inflated
 * elsewhere. The first child that cannot be found ends bind with an exception, so a returned
 * binding never holds a null view.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class ShareDialogScreenLayoutBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final LinearLayout firstPanel;

  public final LinearLayout secondPanel;

  public final ImageView iconImage;

  /**
   * Same object as rootLayout, because bind passes the root view for both arguments.
   */
  public final RelativeLayout contentLayout;

  public final TextView titleText;
  /**
   * Alias of titleText, the view with id titleTv.
   */
  public final TextView titleTv;

  public ShareDialogScreenLayoutBinding(RelativeLayout rootLayout,
      RelativeLayout contentLayout, View separatorView,
      LinearLayout firstPanel, LinearLayout secondPanel,
      ImageView iconImage, TextView titleText) {
    this.rootLayout = rootLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ShareDialogScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareDialogScreenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater still returns the layout's own root, with layout
    // params from parent when one is given. Attaching is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.share_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareDialogScreenLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      RelativeLayout rl_content = (RelativeLayout) rootView;

      id = R.id.bottomLin;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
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

      id = R.id.shareImg;
      ImageView tvIcon = (ImageView) rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShareDialogScreenLayoutBinding((RelativeLayout) rootView, rl_content, lineView,
          llCancelPanel, llOkPanel, tvIcon, tvTitle);
    }
    // id still holds the lookup that failed. If shareImg is absent, the message ends with its
    // resource name, ending id/shareImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
