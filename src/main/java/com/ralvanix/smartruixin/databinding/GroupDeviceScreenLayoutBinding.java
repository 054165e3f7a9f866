/*
 * Binds group_device_screen_layout to typed fields. inflate creates the tree and calls bind, which
 * finds six required children by ID in a fixed order and passes them to the constructor. If one is
 * absent, bind throws NullPointerException with that resource's name. Two pairs of public fields
 * point at the same views: deviceList and dpRecyclerView share the dpRecyclerView list, and
 * deviceFrame and nullLin share the nullLin frame. A change made through either name shows through
 * the other.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.ralvanix.smartruixin.R;

public final class GroupDeviceScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the view with ID addTouch. settingsButton, below, holds the view with ID backTouch.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final RecyclerView dpRecyclerView;

  @NonNull
  public final RoundAngleFrameLayout deviceFrame;

  @NonNull
  public final RoundAngleFrameLayout nullLin;

  /**
   * bind checks title (tiShiText) and contentContainer (topStateLin) before calling this
   * constructor, but neither is kept in a field.
   */
  public GroupDeviceScreenLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backButton, @NonNull ImageView settingsButton,
      @NonNull RecyclerView deviceList, @NonNull RoundAngleFrameLayout deviceFrame,
      @NonNull TextView title, @NonNull LinearLayout contentContainer) {
    this.root = root;
    this.backButton = backButton;
    this.settingsButton = settingsButton;
    this.deviceList = deviceList;
    // This is the same object as deviceList, so both names refer to the single dpRecyclerView
    // list.
    this.dpRecyclerView = deviceList;
    this.deviceFrame = deviceFrame;
    this.nullLin = deviceFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupDeviceScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDeviceScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. With
    // attachToParent true, a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.group_device_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDeviceScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in this order, and the first null one leaves the block. id still names that
    // view, so the throw after the block reports it, and views already found are dropped.
    missingId: {
      id = R.id.addTouch;
      ImageView backButton = rootView.findViewById(R.id.addTouch);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backTouch;
      ImageView settingsButton = rootView.findViewById(R.id.backTouch);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.dpRecyclerView;
      RecyclerView deviceList = rootView.findViewById(R.id.dpRecyclerView);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.nullLin;
      RoundAngleFrameLayout deviceFrame = rootView.findViewById(R.id.nullLin);
      if (deviceFrame == null) {
        break missingId;
      }

      id = R.id.tiShiText;
      TextView title = rootView.findViewById(R.id.tiShiText);
      if (title == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout contentContainer = rootView.findViewById(R.id.topStateLin);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new GroupDeviceScreenLayoutBinding((ConstraintLayout) rootView, backButton,
          settingsButton, deviceList, deviceFrame, title, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
