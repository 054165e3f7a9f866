/*
 * Binds group_recy_header_item_layout, a list header. inflate creates the view and bind checks
 * that four children (nullLin, nullLin2, tiShiText and tiShiText2) exist before building the
 * binding. The binding exposes only the root RelativeLayout. The checks still make inflation fail
 * at once, with a NullPointerException naming the first missing ID.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.ralvanix.smartruixin.R;

public final class GroupRecyHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * bind finds and passes in the four child views, but only root is stored, so getRoot is the only
   * way this binding exposes them.
   */
  public GroupRecyHeaderItemLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RoundAngleFrameLayout addGroup, @NonNull RoundAngleFrameLayout addDevice,
      @NonNull TextView addGroupText, @NonNull TextView addDeviceText) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupRecyHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRecyHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // params. Asking to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.group_recy_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRecyHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The lookup order decides which ID is reported when several are absent. For example, if both
    // nullLin2 and tiShiText are missing, the message names nullLin2, because it is checked first.
    missingId: {
      id = R.id.nullLin;
      RoundAngleFrameLayout addGroup = rootView.findViewById(R.id.nullLin);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.nullLin2;
      RoundAngleFrameLayout addDevice = rootView.findViewById(R.id.nullLin2);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.tiShiText;
      TextView addGroupText = rootView.findViewById(R.id.tiShiText);
      if (addGroupText == null) {
        break missingId;
      }

      id = R.id.tiShiText2;
      TextView addDeviceText = rootView.findViewById(R.id.tiShiText2);
      if (addDeviceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new GroupRecyHeaderItemLayoutBinding((RelativeLayout) rootView, addGroup, addDevice,
          addGroupText, addDeviceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
