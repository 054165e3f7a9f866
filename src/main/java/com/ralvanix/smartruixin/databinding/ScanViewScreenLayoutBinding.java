/*
 * Gives typed access to the views of the scan_view_screen_layout resource. Its root is a
 * RelativeLayout containing a ZBarView from the bingoogolapple QR code library and several bars.
 * inflate produces the root, optionally adds it to a parent, and passes it to bind. bind requires
 * each listed child and throws naming the first one that is absent. Found views go into final
 * fields, and okInitLin and scanPanel are the same view, found under id okInitLin.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import com.ralvanix.smartruixin.R;

public final class ScanViewScreenLayoutBinding implements ViewBinding {

   public final RelativeLayout rootView;

   /**
    * Found under id backBgTouch. headerBar below is loginBt and flashLayout is systemLin.
    */
   public final LinearLayout footerBar;

   public final LinearLayout headerBar;

   public final LinearLayout scanPanel;

   public final RelativeLayout flashLayout;

   /**
    * The view with id zbarview, typed as ZBarView. A child with that id but another type raises
    * ClassCastException in bind.
    */
   public final ZBarView zbarView;
   public final LinearLayout okInitLin;

   public ScanViewScreenLayoutBinding(RelativeLayout rootView, LinearLayout footerBar,
      LinearLayout headerBar, LinearLayout scanPanel, RelativeLayout flashLayout,
      LinearLayout tipBar, ZBarView zbarView) {
     this.rootView = rootView;
     this.footerBar = footerBar;
     this.headerBar = headerBar;
     this.scanPanel = scanPanel;
     this.flashLayout = flashLayout;
     this.zbarView = zbarView;
     // Set from the same argument as scanPanel, so both final fields always refer to one object.
     this.okInitLin = scanPanel;
  }

   @Override
   public RelativeLayout getRoot() {
     return rootView;
  }

   public static ScanViewScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

   public static ScanViewScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_view_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

   public static ScanViewScreenLayoutBinding bind(View rootView) {
    // Look up every required child; the first missing one is reported by resource name.
    int id;
    // A break exits this labeled block with id holding the resource id that was just looked up and
    // not found.
    missingId: {
      id = R.id.backBgTouch;
      LinearLayout footerBar = rootView.findViewById(id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.loginBt;
      LinearLayout headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.okInitLin;
      LinearLayout scanPanel = rootView.findViewById(id);
      if (scanPanel == null) {
        break missingId;
      }

      id = R.id.systemLin;
      RelativeLayout flashLayout = rootView.findViewById(id);
      if (flashLayout == null) {
        break missingId;
      }

      // topLin must exist for bind to succeed; without it, bind throws and returns no binding.
      id = R.id.topLin;
      LinearLayout tipBar = rootView.findViewById(id);
      if (tipBar == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZBarView zbarView = rootView.findViewById(id);
      if (zbarView == null) {
        break missingId;
      }

      return new ScanViewScreenLayoutBinding((RelativeLayout) rootView, footerBar, headerBar,
          scanPanel, flashLayout, tipBar, zbarView);
    }
    // Example: if zbarview is absent, id is R.id.zbarview at the break, so the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
