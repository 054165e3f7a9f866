/*
 * Binds group_screen_layout, which holds a SmartRefreshLayout with a ClassicsHeader, a
 * DpRecyclerView and several text and frame views. inflate builds the tree and calls bind, which
 * finds fourteen children by ID in order and passes them to the constructor by position. If one is
 * missing, bind throws a NullPointerException that names its resource. Four pairs of fields point
 * at the same view: recyclerView and dpRecyclerView, titleText and homeTv, cardFrame and nullLin,
 * and subtitleText and selectRoomTv. Six constructor arguments are not stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.weight.DpRecyclerView;
import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvanix.smartruixin.R;

public final class GroupScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives the view with ID addTouch from bind.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final DpRecyclerView recyclerView;

  @NonNull
  public final DpRecyclerView dpRecyclerView;

  /**
   * Receives the view with ID homeTouch from bind.
   */
  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final RoundAngleFrameLayout cardFrame;

  @NonNull
  public final RoundAngleFrameLayout nullLin;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives the RelativeLayout with ID selectRoomTouch.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView selectRoomTv;

  /**
   * Arguments match by position, so bind must pass views in exactly this order. headerContainer,
   * footerContainer and footerContentContainer are all LinearLayouts, so swapping any two of them
   * would still compile but bind the wrong views. refreshHeader, headerSeparator, headerCardFrame,
   * empty, subtitle and footerContentContainer are not kept.
   */
  public GroupScreenLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout headerContainer, @NonNull ClassicsHeader refreshHeader,
      @NonNull DpRecyclerView recyclerView, @NonNull LinearLayout footerContainer,
      @NonNull TextView titleText, @NonNull View headerSeparator,
      @NonNull RoundAngleFrameLayout cardFrame,
      @NonNull RoundAngleFrameLayout headerCardFrame, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout emptyView, @NonNull TextView subtitleText,
      @NonNull TextView empty, @NonNull TextView subtitle,
      @NonNull LinearLayout footerContentContainer) {
    this.root = root;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    // dpRecyclerView, homeTv, nullLin and selectRoomTv below name the same objects as
    // recyclerView, titleText, cardFrame and subtitleText.
    this.dpRecyclerView = recyclerView;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.homeTv = titleText;
    this.cardFrame = cardFrame;
    this.nullLin = cardFrame;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.subtitleText = subtitleText;
    this.selectRoomTv = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that it gets the parent's layout params, and it is added
    // only when asked. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.group_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The fourteen lookups run in a fixed order, and the first null one breaks out with id set to
    // it. For example, if lineView is missing, nothing after it is looked up and the message names
    // lineView.
    missingId: {
      id = R.id.addTouch;
      LinearLayout backButton = rootView.findViewById(R.id.addTouch);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.classHeader;
      ClassicsHeader header = rootView.findViewById(R.id.classHeader);
      if (header == null) {
        break missingId;
      }

      id = R.id.dpRecyclerView;
      DpRecyclerView recyclerView = rootView.findViewById(R.id.dpRecyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.homeTouch;
      LinearLayout rightButton = rootView.findViewById(R.id.homeTouch);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.homeTv;
      TextView title = rootView.findViewById(R.id.homeTv);
      if (title == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The lookup uses the plain View type, so a view of any type with ID lineView satisfies it.
      View toolbarSeparator = rootView.findViewById(R.id.lineView);
      if (toolbarSeparator == null) {
        break missingId;
      }

      id = R.id.nullLin;
      RoundAngleFrameLayout cardFrame = rootView.findViewById(R.id.nullLin);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.nullLin2;
      RoundAngleFrameLayout whiteSpace = rootView.findViewById(R.id.nullLin2);
      if (whiteSpace == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectRoomTouch;
      RelativeLayout rlEmpty = rootView.findViewById(R.id.selectRoomTouch);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.selectRoomTv;
      TextView tvSubtitle = rootView.findViewById(R.id.selectRoomTv);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tiShiText;
      TextView empty = rootView.findViewById(R.id.tiShiText);
      if (empty == null) {
        break missingId;
      }

      id = R.id.tiShiText2;
      TextView subtitle = rootView.findViewById(R.id.tiShiText2);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout footerContentContainer = rootView.findViewById(R.id.topStateLin);
      if (footerContentContainer == null) {
        break missingId;
      }

      // Variables are passed in constructor order, so backButton becomes headerContainer,
      // rightButton becomes footerContainer and rlEmpty becomes emptyView. The cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new GroupScreenLayoutBinding((ConstraintLayout) rootView, backButton, header,
          recyclerView, rightButton, title, toolbarSeparator, cardFrame, whiteSpace, refreshLayout,
          rlEmpty, tvSubtitle, empty, subtitle, footerContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
