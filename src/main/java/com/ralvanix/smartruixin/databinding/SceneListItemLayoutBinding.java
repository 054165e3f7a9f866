/*
 * Gives typed access to the scene_list_item_layout resource, whose root is a ConstraintLayout.
 * inflate produces the root, optionally adds it to a parent, and passes it to bind. bind checks
 * that each listed child exists with the expected type before returning a binding, and names the
 * first missing id in a NullPointerException. Only the root is kept, so callers reach children
 * through getRoot or rootView.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.ralvanix.smartruixin.R;

public final class SceneListItemLayoutBinding implements ViewBinding {

  /**
   * Set by bind to the inflated root cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  // Only the root view is kept; the child views are checked in bind().
  public SceneListItemLayoutBinding(ConstraintLayout rootView, RelativeLayout actionLayout,
      TextView actionText, LinearLayout autoLayout, ImageView autoImage, TextView autoText,
      LinearLayout conditionLayout, ImageView conditionImage, TextView conditionText,
      RoundAngleFrameLayout contentCard, RelativeLayout deleteLayout, TextView deleteText,
      RelativeLayout detailLayout, RelativeLayout editLayout, TextView editTitle,
      RelativeLayout executeLayout, View topDivider, View bottomDivider, TextView executeText,
      ConstraintLayout itemLayout, RelativeLayout nameLayout, TextView nameText,
      TextView sceneText, LinearLayout sceneTypeLayout) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SceneListItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, not parent. When
    // attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.scene_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceneListItemLayoutBinding bind(View rootView) {
    // Look up every required child; the first missing one is reported by resource name.
    int id;
    // A break exits this labeled block with id still holding the id that was just looked up and
    // not found.
    missingId: {
      // Local names do not match resource ids: actionTouchLin is bound as actionLayout, and
      // controllerLin is held as deleteLayout. The lookup order only decides which missing id is
      // reported first.
      id = R.id.actionTouchLin;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.allActionLin;
      LinearLayout autoLayout = rootView.findViewById(id);
      if (autoLayout == null) {
        break missingId;
      }

      // Despite its id, allActionLinTv must be an ImageView here. A view of another type raises
      // ClassCastException at this assignment instead of the missing-view message.
      id = R.id.allActionLinTv;
      ImageView autoImage = rootView.findViewById(id);
      if (autoImage == null) {
        break missingId;
      }

      id = R.id.allActionTv;
      TextView autoText = rootView.findViewById(id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.changActionLin;
      LinearLayout conditionLayout = rootView.findViewById(id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.changActionLinTv;
      ImageView conditionImage = rootView.findViewById(id);
      if (conditionImage == null) {
        break missingId;
      }

      id = R.id.changActionTv;
      TextView conditionText = rootView.findViewById(id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.contentLin;
      RoundAngleFrameLayout contentCard = rootView.findViewById(id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.controllerLin;
      RelativeLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.controllerTv;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.delTouchLin;
      RelativeLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.devSelectLin;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.devSelectTv;
      TextView editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.devTypeLin;
      RelativeLayout executeLayout = rootView.findViewById(id);
      if (executeLayout == null) {
        break missingId;
      }

      // The two divider lookups accept any View subclass, so only their presence is checked, not
      // their type.
      id = R.id.devTypeLine;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.devTypeLine2;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.devTypeTv;
      TextView executeText = rootView.findViewById(id);
      if (executeText == null) {
        break missingId;
      }

      // The root is cast here, after the devTypeTv lookup and before kongLin. A root that is not a
      // ConstraintLayout therefore raises ClassCastException only once all earlier children were
      // found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.kongLin;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.kongTv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView sceneText = rootView.findViewById(id);
      if (sceneText == null) {
        break missingId;
      }

      id = R.id.oneParamLin;
      LinearLayout sceneTypeLayout = rootView.findViewById(id);
      if (sceneTypeLayout == null) {
        break missingId;
      }

      // itemLayout is passed both as the root and as the itemLayout argument.
      return new SceneListItemLayoutBinding(itemLayout, actionLayout, actionText, autoLayout,
          autoImage, autoText, conditionLayout, conditionImage, conditionText, contentCard,
          deleteLayout, deleteText, detailLayout, editLayout, editTitle, executeLayout,
          topDivider, bottomDivider, executeText, itemLayout, nameLayout, nameText, sceneText,
          sceneTypeLayout);
    }
    // Example: if only oneParamLin is absent, every other lookup and the cast succeed and id is
    // R.id.oneParamLin at the break. The message then ends with a name of the form
    // package:id/oneParamLin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
