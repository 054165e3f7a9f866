/*
 * Binds the dp_edit_button_layout resource, whose root is a LinearLayout. The inflate overloads
 * inflate detached and call bind, which requires a tv_edit child to exist before it builds the
 * binding. The binding object holds only the root.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class DpEditButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DpEditButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpEditButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpEditButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dp_edit_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpEditButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // tv_edit is the only lookup; if it is absent, id still holds R.id.tv_edit and the thrown
    // message names that resource.
    missingId: {
      id = R.id.tv_edit;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and fails with ClassCastException if the layout's
      // root is another type.
      return new DpEditButtonLayoutBinding((LinearLayout) rootView, textView);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
