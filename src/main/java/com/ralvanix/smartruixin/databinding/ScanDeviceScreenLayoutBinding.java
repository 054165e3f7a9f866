/*
 * Gives typed access to the views of the scan_device_screen_layout resource, whose root is a
 * ConstraintLayout holding a RecyclerView and several image and bar views. inflate inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind requires every listed
 * child and throws with the resource name of the first missing id. The found views go into final
 * fields whose names differ from their ids; refreshImage, for example, is the view with id
 * addTouch.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class ScanDeviceScreenLayoutBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   /**
    * Found under id addTouch. deleteImage below is backTouch and bottomBar is helpTouch.
    */
   public final ImageView refreshImage;

   public final ImageView deleteImage;

   public final LinearLayout bottomBar;

   /**
    * Found under id loadingImg. deviceListView below is the RecyclerView with id recyclerView.
    */
   public final ImageView scanImage;

   public final RecyclerView deviceListView;

   public ScanDeviceScreenLayoutBinding(ConstraintLayout rootView, ImageView refreshImage,
      ImageView deleteImage, LinearLayout bottomBar, ImageView scanImage,
      RecyclerView deviceListView, LinearLayout topBar) {
     this.rootView = rootView;
     this.refreshImage = refreshImage;
     this.deleteImage = deleteImage;
     this.bottomBar = bottomBar;
     this.scanImage = scanImage;
     this.deviceListView = deviceListView;
  }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
  }

   public static ScanDeviceScreenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

   public static ScanDeviceScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind then
    // casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_device_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

   public static ScanDeviceScreenLayoutBinding bind(View rootView) {
    // Look up every required child; the first missing one is reported by resource name.
    int id;
    // A break exits this labeled block with id holding the resource id that was just looked up and
    // not found.
    missingId: {
      id = R.id.addTouch;
      ImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.backTouch;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.helpTouch;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView deviceListView = rootView.findViewById(id);
      if (deviceListView == null) {
        break missingId;
      }

      // topStateLin is required as well; without it, bind throws and no binding is returned.
      id = R.id.topStateLin;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new ScanDeviceScreenLayoutBinding((ConstraintLayout) rootView, refreshImage,
          deleteImage, bottomBar, scanImage, deviceListView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
