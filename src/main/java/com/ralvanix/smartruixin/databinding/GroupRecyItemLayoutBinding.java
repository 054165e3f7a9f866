/*
 * Binds group_recy_item_layout, a list item. inflate creates the view, and bind requires groupImg,
 * groupNameTv, homeBgItem and touchView before constructing the binding. Only the root
 * LinearLayout is kept as a field. If any child is missing, bind throws a NullPointerException
 * carrying that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class GroupRecyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * bind checks the four child arguments for presence and passes them in, but none of them is
   * stored.
   */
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
    // The parent supplies layout params without attaching the view. It is added afterwards only on
    // request, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.group_recy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRecyItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each ID is recorded before its lookup. If groupNameTv is missing, the break leaves id set to
    // groupNameTv and the message names it, even though groupImg was found.
    missingId: {
      id = R.id.groupImg;
      ImageView groupIcon = rootView.findViewById(R.id.groupImg);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.groupNameTv;
      TextView groupName = rootView.findViewById(R.id.groupNameTv);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.homeBgItem;
      RelativeLayout extendView = rootView.findViewById(R.id.homeBgItem);
      if (extendView == null) {
        break missingId;
      }

      id = R.id.touchView;
      // The lookup uses the plain View type, so a view of any type with ID touchView passes the
      // check.
      View placeholderView = rootView.findViewById(R.id.touchView);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new GroupRecyItemLayoutBinding((LinearLayout) rootView, groupIcon, groupName,
          extendView, placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
