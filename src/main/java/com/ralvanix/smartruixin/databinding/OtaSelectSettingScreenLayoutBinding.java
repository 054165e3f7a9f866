/*
 * Wraps the inflated ota_select_setting_screen_layout tree and gives callers typed references to
 * its children, so they need not call findViewById themselves. Both inflate overloads hand the new
 * root to bind, which looks up each required child by resource ID in a fixed order and then calls
 * the constructor. The constructor keeps the root ConstraintLayout and a subset of those children
 * in final fields. Because the fields are assigned once, a binding always describes the tree it
 * was built from, and a freshly inflated layout needs a new binding.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.weight.DpRecyclerView;
import com.ralvanix.smartruixin.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OtaSelectSettingScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DpRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters come in the same order as bind's lookups and its constructor call. Several share a
   * type, such as ImageView and TextView, so a reordering would still compile and quietly mix up
   * views.
   */
  public OtaSelectSettingScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout contentLayout,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout settingLayout,
      @NonNull ClassicsHeader refreshHeader, @NonNull ImageView iconImage,
      @NonNull TextView scanningText, @NonNull TextView statusText,
      @NonNull DpRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.emptyImage = emptyImage;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received and cast, so the root a caller attaches is the one
    // that was inflated or passed in.
    return rootView;
  }

  @NonNull
  public static OtaSelectSettingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaSelectSettingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. That way inflate returns the
    // layout's own root rather than the parent, and the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.ota_select_setting_screen_layout, parent, false);
    // When attachToParent is true, parent must be non-null. Adding happens before bind, so a
    // layout that lacks a child is already in the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaSelectSettingScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that failed.
    // For example, if classHeader is absent, the first four lookups succeed, the fifth breaks out,
    // and the error names classHeader. Only the first missing view is reported, even when several
    // are absent.
    missingId: {
      id = R.id.addTouch;
      // findViewById is generic, so a view with this ID but of another class throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.allSelectLin;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.backTouch;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.bgTouch;
      RelativeLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.classHeader;
      ClassicsHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.itemAllSelect;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView scanningText = rootView.findViewById(id);
      if (scanningText == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DpRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root given to bind is not a ConstraintLayout.
      return new OtaSelectSettingScreenLayoutBinding((ConstraintLayout) rootView, backButton,
          contentLayout, emptyImage, settingLayout, refreshHeader, iconImage, scanningText,
          statusText, recyclerView, refreshLayout, titleLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like :id/classHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
