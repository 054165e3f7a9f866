/*
 * Gives typed access to the views of the scene_select_device_setting_screen_layout layout. inflate
 * and inflateInto create the tree and pass its root to bind. bind checks six required child IDs in
 * order, throws a NullPointerException naming the first missing one, and forwards the found views
 * to the constructor. The constructor keeps four of them and stores the recycler view and the
 * rounded frame twice each, under a second name, so dpRecyclerView and nullLin are the same
 * objects as recyclerView and roundAngleFrameLayout.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

/**
 * Binding for {@code scene_select_device_setting_screen_layout}.
 */
public final class SceneSelectDeviceSettingScreenLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  public final ConstraintLayout root;

  /**
   * Found at R.id.image_view_1, while imageView2 comes from R.id.image_view.
   */
  public final ImageView imageView1;

  public final ImageView imageView2;

  /**
   * Holds the view at R.id.recycler_view; dpRecyclerView refers to the same object.
   */
  public final RecyclerView recyclerView;

  /**
   * Holds the view at R.id.root_round_layout; nullLin refers to the same object.
   */
  public final RoundAngleFrameLayout roundAngleFrameLayout;

  public final RecyclerView dpRecyclerView;

  public final RoundAngleFrameLayout nullLin;

  /**
   * The textView argument from R.id.scene_room_name and the linearLayout argument from
   * R.id.view_test are accepted but not stored, so these views are only checked for presence.
   */
  public SceneSelectDeviceSettingScreenLayoutBinding(final ConstraintLayout root,
                                                     final ImageView imageView1,
                                                     final ImageView imageView2,
                                                     final RecyclerView recyclerView,
                                                     final RoundAngleFrameLayout roundAngleFrameLayout,
                                                     final TextView textView,
                                                     final LinearLayout linearLayout) {
    this.root = root;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.recyclerView = recyclerView;
    this.roundAngleFrameLayout = roundAngleFrameLayout;
    this.dpRecyclerView = recyclerView;
    this.nullLin = roundAngleFrameLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the {@code scene_select_device_setting_screen_layout} into {@code parent} and returns a new binding.
   * @param inflater the {@link LayoutInflater} used.
   * @param parent the {@link ViewGroup} into which to inflate.
   * @param attachToParent whether to add the view to the parent.
   */
  public static SceneSelectDeviceSettingScreenLayoutBinding inflateInto(
      final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params, then adds the view by hand; a
    // null parent combined with attachToParent true throws NullPointerException at addView.
    final View rootView = inflater.inflate(R.layout.scene_select_device_setting_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to an instance of {@code scene_select_device_setting_screen_layout}.
   * @param rootView the root {@link View}.
   */
  public static SceneSelectDeviceSettingScreenLayoutBinding bind(final View rootView) {
    final ImageView imageView1;
    final ImageView imageView2;
    final RecyclerView recyclerView;
    final RoundAngleFrameLayout roundAngleFrameLayout;
    final TextView textView;
    final LinearLayout linearLayout;
    // Lookups stop at the first missing ID, so the message names only that ID.
    imageView1 = rootView.findViewById(R.id.image_view_1);
    if (imageView1 == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view_1));
    }
    imageView2 = rootView.findViewById(R.id.image_view);
    if (imageView2 == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view));
    }
    recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException(padName(rootView, R.id.recycler_view));
    }
    roundAngleFrameLayout = rootView.findViewById(R.id.root_round_layout);
    if (roundAngleFrameLayout == null) {
      throw new NullPointerException(padName(rootView, R.id.root_round_layout));
    }
    textView = rootView.findViewById(R.id.scene_room_name);
    if (textView == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_room_name));
    }
    linearLayout = rootView.findViewById(R.id.view_test);
    if (linearLayout == null) {
      throw new NullPointerException(padName(rootView, R.id.view_test));
    }
    // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is thrown
    // after all child checks pass.
    return new SceneSelectDeviceSettingScreenLayoutBinding((ConstraintLayout)rootView, imageView1, imageView2, recyclerView, roundAngleFrameLayout, textView, linearLayout);
  }

  /**
   * Returns a root with no parent; the caller attaches getRoot() where it is needed.
   */
  public static SceneSelectDeviceSettingScreenLayoutBinding inflate(final LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * Example message: "Missing required view with ID: com.ralvanix.smartruixin:id/recycler_view".
   */
  private static String padName(final View viewParent, final int resourceId) {
    // getResourceName throws Resources.NotFoundException for an ID it cannot resolve, which
    // replaces the intended NullPointerException.
    return "Missing required view with ID: ".concat(viewParent.getResources().getResourceName(resourceId));
  }
}
