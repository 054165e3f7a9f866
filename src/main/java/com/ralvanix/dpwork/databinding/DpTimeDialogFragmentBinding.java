/*
 * Binds the dp_time_dialog_fragment layout to public final fields. Its RelativeLayout root holds
 * downTouch and noTouch LinearLayouts, a secondView RelativeLayout, a timeLinText TextView and
 * three WheelView pickers from com.contrarywind.view. inflate and inflateWithParent inflate the
 * layout and pass the root to bind. bind resolves seven IDs in order, uses the root as container,
 * and throws naming the first one missing.
 */
package com.ralvanix.dpwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.ralvanix.dpwork.R;

public final class DpTimeDialogFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout downTouch;

  public final LinearLayout noTouch;

  /**
   * Same RelativeLayout as rootView; bind passes the root for both.
   */
  public final RelativeLayout container;

  public final RelativeLayout secondView;

  public final TextView timeLinText;

  public final WheelView wheelView1;

  public final WheelView wheelView2;

  public final WheelView wheelView3;

  public DpTimeDialogFragmentBinding(RelativeLayout rootView,
      LinearLayout downTouch, LinearLayout noTouch,
      RelativeLayout container, RelativeLayout secondView,
      TextView timeLinText, WheelView wheelView1, WheelView wheelView2,
      WheelView wheelView3) {
    this.rootView = rootView;
    this.downTouch = downTouch;
    this.noTouch = noTouch;
    this.container = container;
    this.secondView = secondView;
    this.timeLinText = timeLinText;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
    this.wheelView3 = wheelView3;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DpTimeDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DpTimeDialogFragmentBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dp_time_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DpTimeDialogFragmentBinding bind(View root) {
    int id;
    // With seven required IDs, only the first missing one is reported. If wheelView1 and
    // wheelView3 are both absent, the message names wheelView1 and wheelView3 is never looked up.
    missingId: {
      id = R.id.downTouch;
      LinearLayout downTouch = root.findViewById(id);
      if (downTouch == null) {
        break missingId;
      }

      id = R.id.noTouch;
      LinearLayout noTouch = root.findViewById(id);
      if (noTouch == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) root;

      id = R.id.secondView;
      RelativeLayout secondView = root.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.timeLinText;
      TextView timeLinText = root.findViewById(id);
      if (timeLinText == null) {
        break missingId;
      }

      id = R.id.wheelView1;
      // findViewById is cast to WheelView at the assignment, so a view of another class under this
      // ID throws ClassCastException instead of the missing-ID error.
      WheelView wheelView1 = root.findViewById(id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wheelView2;
      WheelView wheelView2 = root.findViewById(id);
      if (wheelView2 == null) {
        break missingId;
      }

      id = R.id.wheelView3;
      WheelView wheelView3 = root.findViewById(id);
      if (wheelView3 == null) {
        break missingId;
      }

      return new DpTimeDialogFragmentBinding((RelativeLayout) root, downTouch, noTouch, container,
          secondView, timeLinText, wheelView1, wheelView2, wheelView3);
    }
    // Converts the failing ID into its package:type/entry name so the message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
