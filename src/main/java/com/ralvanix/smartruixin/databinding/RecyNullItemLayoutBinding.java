/*
 * Inflates or wraps recy_null_item_layout and verifies that a shadow layout, a rounded frame and a
 * name text view sit under the root, in that order, before returning a binding over the root
 * LinearLayout. The first id not found is reported through a NullPointerException carrying its
 * resource name.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.FpShadowLayout;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyNullItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RecyNullItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FpShadowLayout shadowLayout, @NonNull RoundAngleFrameLayout roundLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyNullItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyNullItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout, not parent, because attachToParent is passed as false here;
    // addView then attaches it by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_null_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyNullItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // These lookups need views of the exact custom types FpShadowLayout and
      // RoundAngleFrameLayout; the generic result of findViewById is cast on assignment, so a
      // different widget under the same id throws ClassCastException rather than reaching the null
      // check.
      id = R.id.shadowLayout;
      FpShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.roundLayout;
      RoundAngleFrameLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyNullItemLayoutBinding((LinearLayout) rootView, shadowLayout, roundLayout,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
