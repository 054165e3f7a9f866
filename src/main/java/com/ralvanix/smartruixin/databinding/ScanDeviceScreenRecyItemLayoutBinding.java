/*
 * Gives typed access to the root of the scan_device_screen_recy_item_layout resource, a
 * RelativeLayout. inflate inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. bind requires each listed child id to be present before it returns a binding. The
 * result exposes only the root, so any child view has to be looked up again from it.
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

public final class ScanDeviceScreenRecyItemLayoutBinding implements ViewBinding {

   /**
    * Set by bind to the inflated root cast to RelativeLayout.
    */
   public final RelativeLayout rootView;

   // Only the root view is kept; the child views are checked in bind().
   public ScanDeviceScreenRecyItemLayoutBinding(RelativeLayout rootView, RelativeLayout itemLayout,
      TextView nameText, ImageView iconImage, TextView addressText, LinearLayout signalLayout,
      ImageView selectImage, ImageView deleteImage) {
     this.rootView = rootView;
  }

   @Override
   public RelativeLayout getRoot() {
     return rootView;
  }

   public static ScanDeviceScreenRecyItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

   public static ScanDeviceScreenRecyItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_device_screen_recy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

   public static ScanDeviceScreenRecyItemLayoutBinding bind(View rootView) {
    // Look up every required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.bgTouch;
      // Removing any of these children from the layout makes bind throw, since each lookup is
      // required.
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.deviceId;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.deviceImg;
      // Each result is assigned to a typed local. A child with this id but another view type
      // therefore raises ClassCastException instead of the missing-view error.
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.deviceTestLin;
      LinearLayout signalLayout = rootView.findViewById(id);
      if (signalLayout == null) {
        break missingId;
      }

      id = R.id.isPeiImg;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.itemSelectImg;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      return new ScanDeviceScreenRecyItemLayoutBinding((RelativeLayout) rootView, itemLayout,
          nameText, iconImage, addressText, signalLayout, selectImage, deleteImage);
    }
    // Example: if deviceName is absent, id is R.id.deviceName at the break and the message ends
    // with a name of the form package:id/deviceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
