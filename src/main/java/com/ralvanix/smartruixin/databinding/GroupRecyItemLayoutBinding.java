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
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root LinearLayout, yet bind still demands all four child views.
 */
public final class GroupRecyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public GroupRecyItemLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView groupIcon,
      @NonNull TextView groupName, @NonNull RelativeLayout extendView,
      @NonNull View placeholderView) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRecyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(2131427417, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRecyItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = 2131231093;
      ImageView groupIcon = rootView.findViewById(2131231093);
      if (groupIcon == null) {
        break missingId;
      }

      id = 2131231094;
      TextView groupName = rootView.findViewById(2131231094);
      if (groupName == null) {
        break missingId;
      }

      id = 2131231119;
      RelativeLayout extendView = rootView.findViewById(2131231119);
      if (extendView == null) {
        break missingId;
      }

      id = 2131231704;
      // Typed as plain View, so any view class with this ID is accepted and only its absence
      // fails.
      View placeholderView = rootView.findViewById(2131231704);
      if (placeholderView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only once every lookup passes.
      return new GroupRecyItemLayoutBinding((LinearLayout) rootView, groupIcon, groupName,
          extendView, placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
