/*
 * Gives typed access to the views of the select_attribute_dialog_screen_layout layout. inflate and
 * inflateInto create the tree and pass its root to bind. bind casts the root, then checks four
 * child IDs in order, and throws a NullPointerException naming the first missing one. Every
 * looked-up view is stored. The root fills both root and constraintLayout, and the image and
 * rounded frame are each stored under two names, blurBg and roundBg, that refer to the same
 * objects.
 */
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
import com.prohua.roundlayout.RoundAngleFrameLayout;

/**
 * Binding for {@code select_attribute_dialog_screen_layout}.
 */
public final class SelectAttributeDialogScreenLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; constraintLayout holds the same object.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout constraintLayout;

  /**
   * Found at R.id.image_view_2; blurBg is a second name for it.
   */
  public final ImageView imageView;

  public final ImageView blurBg;

  /**
   * Found at R.id.recycler_view_1.
   */
  public final RecyclerView recyclerView;

  /**
   * Found at R.id.button_linear_layout.
   */
  public final LinearLayout linearLayout;

  /**
   * Found at R.id.root_round_layout_1; roundBg is a second name for it.
   */
  public final RoundAngleFrameLayout roundAngleFrameLayout;

  public final RoundAngleFrameLayout roundBg;

  /**
   * Parameter order must match the call at the end of bind. Both ConstraintLayout parameters
   * receive the same root object from bind.
   */
  public SelectAttributeDialogScreenLayoutBinding(final ConstraintLayout root,
                                                  final ConstraintLayout constraintLayout,
                                                  final ImageView imageView,
                                                  final RecyclerView recyclerView,
                                                  final LinearLayout linearLayout,
                                                  final RoundAngleFrameLayout roundAngleFrameLayout) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.blurBg = imageView;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.roundAngleFrameLayout = roundAngleFrameLayout;
    this.roundBg = roundAngleFrameLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the {@code select_attribute_dialog_screen_layout} into {@code parent} and returns a new binding.
   * @param inflater the {@link LayoutInflater} used.
   * @param parent the {@link ViewGroup} into which to inflate.
   * @param attachToParent whether to add the view to the parent.
   */
  public static SelectAttributeDialogScreenLayoutBinding inflateInto(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params; addView then attaches it and
    // throws NullPointerException if parent is null while attachToParent is true.
    final View rootView = inflater.inflate(R.layout.select_attribute_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to an instance of {@code select_attribute_dialog_screen_layout}.
   * @param rootView the root {@link View}.
   */
  public static SelectAttributeDialogScreenLayoutBinding bind(final View rootView) {
    final ConstraintLayout constraintLayout;
    final ImageView imageView;
    final RecyclerView recyclerView;
    final LinearLayout linearLayout;
    final RoundAngleFrameLayout roundAngleFrameLayout;
    // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
    // any child lookup.
    constraintLayout = (ConstraintLayout) rootView;
    // Checks stop at the first missing ID, so the message names only that one.
    imageView = rootView.findViewById(R.id.image_view_2);
    if (imageView == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view_2));
    }
    recyclerView = rootView.findViewById(R.id.recycler_view_1);
    if (recyclerView == null) {
      throw new NullPointerException(padName(rootView, R.id.recycler_view_1));
    }
    linearLayout = rootView.findViewById(R.id.button_linear_layout);
    if (linearLayout == null) {
      throw new NullPointerException(padName(rootView, R.id.button_linear_layout));
    }
    roundAngleFrameLayout = rootView.findViewById(R.id.root_round_layout_1);
    if (roundAngleFrameLayout == null) {
      throw new NullPointerException(padName(rootView, R.id.root_round_layout_1));
    }
    // The cast root is passed twice, filling both root and constraintLayout.
    return new SelectAttributeDialogScreenLayoutBinding(constraintLayout, constraintLayout, imageView, recyclerView, linearLayout, roundAngleFrameLayout);
  }

  /**
   * Passes a null parent and false, so the caller is responsible for attaching getRoot().
   */
  public static SelectAttributeDialogScreenLayoutBinding inflate(
      final LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * Example message: "Missing required view with ID:
   * com.ralvanix.smartruixin:id/button_linear_layout".
   */
  private static String padName(final View viewParent, final int resourceId) {
    // An ID that cannot be resolved makes getResourceName throw Resources.NotFoundException
    // instead of producing this message.
    return "Missing required view with ID: ".concat(viewParent.getResources().getResourceName(resourceId));
  }
}
