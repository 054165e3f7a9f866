/*
 * Gives typed, final references to the views of the scan_local_device_dialog_screen_layout
 * resource. Either inflate overload reaches bind, which walks a fixed list of resource ids. bind
 * stops at the first view it cannot find and throws naming that id, or else builds the binding
 * from everything it found. Six stored views are exposed a second time under fields named after
 * their ids; timeText, for example, is the same view as tipText. getRoot returns the
 * ConstraintLayout root.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.ralvanix.smartruixin.R;

/**
 * A binding made by bind holds only non-null views that all sit under rootView, and nothing is
 * looked up again after construction.
 */
public final class ScanLocalDeviceDialogScreenLayoutBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   /**
    * Holds the child with id addDeviceFaile. Like the other view fields, its name follows the
    * position of its lookup in bind rather than its resource id.
    */
   public final RelativeLayout titleLayout;

   public final RelativeLayout contentLayout;

   public final ImageView closeImage;

   public final LinearLayout buttonBar;

   public final ImageView scanImage;

   public final RelativeLayout searchLayout;

   public final TextView searchText;

   public final RoundAngleFrameLayout confirmCard;

   public final LinearLayout stateLayout;

   public final RoundAngleFrameLayout retryCard;

   public final TextView tipText;

   public final RoundAngleFrameLayout footerCard;
   /**
    * No addDeviceSuccess field exists here. bind still requires that view and keeps it only as
    * contentLayout.
    */
   public final RelativeLayout addDeviceFaile;
   public final RelativeLayout msgLin;
   public final TextView msgText;
   public final RoundAngleFrameLayout nBt;
   public final TextView timeText;
   public final RoundAngleFrameLayout xBt;

   public ScanLocalDeviceDialogScreenLayoutBinding(ConstraintLayout rootView,
      RelativeLayout titleLayout, RelativeLayout contentLayout, ConstraintLayout rootLayout,
      ImageView closeImage, LinearLayout buttonBar, ImageView scanImage,
      RelativeLayout searchLayout, TextView searchText, RoundAngleFrameLayout confirmCard,
      LinearLayout stateLayout, RoundAngleFrameLayout retryCard, TextView infoText,
      TextView tipText, RoundAngleFrameLayout footerCard) {
     this.rootView = rootView;
     this.titleLayout = titleLayout;
     this.contentLayout = contentLayout;
     this.closeImage = closeImage;
     this.buttonBar = buttonBar;
     this.scanImage = scanImage;
     this.searchLayout = searchLayout;
     this.searchText = searchText;
     this.confirmCard = confirmCard;
     this.stateLayout = stateLayout;
     this.retryCard = retryCard;
     this.tipText = tipText;
     this.footerCard = footerCard;
      // Each alias copies the argument just stored, so an alias and its counterpart are final
      // references to one object and can never diverge.
      this.addDeviceFaile = titleLayout;
      this.msgLin = searchLayout;
      this.msgText = searchText;
      this.nBt = confirmCard;
      this.timeText = tipText;
      this.xBt = footerCard;
  }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
  }

   public static ScanLocalDeviceDialogScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

   public static ScanLocalDeviceDialogScreenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's own root. With true,
    // inflate would return parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.scan_local_device_dialog_screen_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. inflate(inflater) passes null together with false and so skips
      // this.
      parent.addView(root);
    }
    return bind(root);
  }

   public static ScanLocalDeviceDialogScreenLayoutBinding bind(View rootView) {
    // Look up every required child; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // resource id.
    missingId: {
      id = R.id.addDeviceFaile;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceSuccess;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast after the first two lookups. A root of another type therefore gives
      // ClassCastException only when addDeviceFaile and addDeviceSuccess both exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.blurBg;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.cancelBt;
      LinearLayout buttonBar = rootView.findViewById(id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.msgLin;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.nBt;
      RoundAngleFrameLayout confirmCard = rootView.findViewById(id);
      if (confirmCard == null) {
        break missingId;
      }

      id = R.id.okBt;
      LinearLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.roundBg;
      RoundAngleFrameLayout retryCard = rootView.findViewById(id);
      if (retryCard == null) {
        break missingId;
      }

      id = R.id.tiStr;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.xBt;
      RoundAngleFrameLayout footerCard = rootView.findViewById(id);
      if (footerCard == null) {
        break missingId;
      }

      // rootLayout fills both the rootView parameter and the rootLayout parameter.
      return new ScanLocalDeviceDialogScreenLayoutBinding(rootLayout, titleLayout, contentLayout,
          rootLayout, closeImage, buttonBar, scanImage, searchLayout, searchText, confirmCard,
          stateLayout, retryCard, infoText, tipText, footerCard);
    }
    // Example: if only xBt is absent, every earlier lookup passes and id is R.id.xBt at the break.
    // The exception message then ends with a name of the form package:id/xBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
