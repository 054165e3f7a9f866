package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

/**
 * Binding for {@code scene_panel_select_setting_screen_layout}.
 */
public final class ScenePanelSelectSettingScreenLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts rootView to ConstraintLayout, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  public final ConstraintLayout root;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public ScenePanelSelectSettingScreenLayoutBinding(final ConstraintLayout root,
                                                    final ImageView imageView,
                                                    final RecyclerView recyclerView,
                                                    final LinearLayout linearLayout) {
    this.root = root;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the {@code scene_panel_select_setting_screen_layout} into {@code parent} and returns a new binding.
   * @param inflater the {@link LayoutInflater} used.
   * @param parent the {@link ViewGroup} into which to inflate.
   * @param attachToParent whether to add the view to the parent.
   */
  public static ScenePanelSelectSettingScreenLayoutBinding inflateInto(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply the root's layout params. The
    // returned view is still the layout root, not parent; attaching happens separately below.
    View rootView = inflater.inflate(R.layout.scene_panel_select_setting_screen_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to an instance of {@code scene_panel_select_setting_screen_layout}.
   * @param rootView the root {@link View}.
   */
  public static ScenePanelSelectSettingScreenLayoutBinding bind(final View rootView) {
    final ImageView imageView;
    final RecyclerView recyclerView;
    final LinearLayout linearLayout;
    // findViewById searches rootView and its descendants. If an ID appears more than once, the
    // first match found is the one bound.
    imageView = rootView.findViewById(R.id.image_view);
    if (imageView == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view));
    }
    recyclerView = rootView.findViewById(R.id.recycler_view_1);
    if (recyclerView == null) {
      throw new NullPointerException(padName(rootView, R.id.recycler_view_1));
    }
    // view_test must be present in the layout even though the binding keeps no field for it;
    // without it bind throws.
    linearLayout = rootView.findViewById(R.id.view_test);
    if (linearLayout == null) {
      throw new NullPointerException(padName(rootView, R.id.view_test));
    }
    return new ScenePanelSelectSettingScreenLayoutBinding((ConstraintLayout)rootView, imageView, recyclerView, linearLayout);
  }

  public static ScenePanelSelectSettingScreenLayoutBinding inflate(final LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a parent. Because attachToParent
    // is false, addView is never reached.
    return inflateInto(inflater, null, false);
  }

  /**
   * Builds an exception message such as "Missing required view with ID:
   * com.ralvanix.smartruixin:id/image_view". getResourceName throws Resources.NotFoundException for an
   * ID it cannot resolve.
   */
  private static String padName(final View viewParent, final int resourceId) {
    return "Missing required view with ID: "
        .concat(viewParent.getResources().getResourceName(resourceId));
  }
}
