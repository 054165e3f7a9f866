/*
 * Gives typed access to the views of the scene_select_type_screen_layout layout. inflate and
 * inflateInto build the tree and hand its root to bind. bind casts the root, then checks seven
 * child IDs in order and throws a NullPointerException naming the first missing one. The root goes
 * to the constructor as both root and constraintLayout. The constructor stores every view except
 * the room name text. It gives the image, recycler, first linear layout and both rounded frames a
 * second field name, so each pair of names refers to one object.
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
 * Binding for {@code scene_select_type_screen_layout}.
 */
public final class SceneSelectTypeScreenLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also held by constraintLayout because bind passes the same cast
   * root twice.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout constraintLayout;

  /**
   * Found at R.id.image_view_2; blurBg refers to the same object.
   */
  public final ImageView imageView;

  /**
   * Found at R.id.recycler_view; dpRecyclerView refers to the same object.
   */
  public final RecyclerView recyclerView;

  /**
   * Found at R.id.root_linear_layout and aliased by hasManyDeviceLin, while linearLayout2 comes
   * from R.id.root_linear_layout_1 and has no alias.
   */
  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  /**
   * Found at R.id.root_round_layout and aliased by nullLin, while roundAngleFrameLayout2 comes
   * from R.id.root_round_layout_1 and is aliased by roundBg.
   */
  public final RoundAngleFrameLayout roundAngleFrameLayout1;

  public final RoundAngleFrameLayout roundAngleFrameLayout2;

  /**
   * The fields from blurBg to roundBg add no views of their own; each is a second name for a view
   * stored above.
   */
  public final ImageView blurBg;

  public final RecyclerView dpRecyclerView;

  public final LinearLayout hasManyDeviceLin;

  public final RoundAngleFrameLayout nullLin;

  public final RoundAngleFrameLayout roundBg;

  /**
   * Parameter order must match the call in bind; the textView argument from R.id.scene_room_name
   * is accepted but not stored.
   */
  public SceneSelectTypeScreenLayoutBinding(final ConstraintLayout root,
                                            final ConstraintLayout constraintLayout,
                                            final ImageView imageView,
                                            final RecyclerView recyclerView,
                                            final LinearLayout linearLayout1,
                                            final LinearLayout linearLayout2,
                                            final RoundAngleFrameLayout roundAngleFrameLayout1,
                                            final RoundAngleFrameLayout roundAngleFrameLayout2,
                                            final TextView textView) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.roundAngleFrameLayout1 = roundAngleFrameLayout1;
    this.roundAngleFrameLayout2 = roundAngleFrameLayout2;
    this.blurBg = imageView;
    this.dpRecyclerView = recyclerView;
    this.hasManyDeviceLin = linearLayout1;
    this.nullLin = roundAngleFrameLayout1;
    this.roundBg = roundAngleFrameLayout2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the {@code scene_select_type_screen_layout} into {@code parent} and returns a new binding.
   * @param inflater the {@link LayoutInflater} used.
   * @param parent the {@link ViewGroup} into which to inflate.
   * @param attachToParent whether to add the view to the parent.
   */
  public static SceneSelectTypeScreenLayoutBinding inflateInto(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params, then attaches by hand; a null
    // parent with attachToParent true throws NullPointerException at addView.
    final View rootView = inflater.inflate(R.layout.scene_select_type_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to an instance of {@code scene_select_type_screen_layout}.
   * @param rootView the root {@link View}.
   */
  public static SceneSelectTypeScreenLayoutBinding bind(final View rootView) {
    final ConstraintLayout constraintLayout;
    final ImageView imageView;
    final RecyclerView recyclerView;
    final LinearLayout linearLayout1;
    final LinearLayout linearLayout2;
    final RoundAngleFrameLayout roundAngleFrameLayout1;
    final RoundAngleFrameLayout roundAngleFrameLayout2;
    final TextView textView;
    // The root is cast before any lookup, so a root of another type throws ClassCastException
    // before any child check runs.
    constraintLayout = (ConstraintLayout) rootView;
    // Checks run in a fixed order and stop at the first missing ID, so only that ID appears in the
    // message.
    imageView = rootView.findViewById(R.id.image_view_2);
    if (imageView == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view_2));
    }
    recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException(padName(rootView, R.id.recycler_view));
    }
    linearLayout1 = rootView.findViewById(R.id.root_linear_layout);
    if (linearLayout1 == null) {
      throw new NullPointerException(padName(rootView, R.id.root_linear_layout));
    }
    linearLayout2 = rootView.findViewById(R.id.root_linear_layout_1);
    if (linearLayout2 == null) {
      throw new NullPointerException(padName(rootView, R.id.root_linear_layout_1));
    }
    roundAngleFrameLayout1 = rootView.findViewById(R.id.root_round_layout);
    if (roundAngleFrameLayout1 == null) {
      throw new NullPointerException(padName(rootView, R.id.root_round_layout));
    }
    roundAngleFrameLayout2 = rootView.findViewById(R.id.root_round_layout_1);
    if (roundAngleFrameLayout2 == null) {
      throw new NullPointerException(padName(rootView, R.id.root_round_layout_1));
    }
    // Looked up only so that a missing room name view fails the bind.
    textView = rootView.findViewById(R.id.scene_room_name);
    if (textView == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_room_name));
    }
    // constraintLayout appears twice to fill both the root and constraintLayout parameters.
    return new SceneSelectTypeScreenLayoutBinding(constraintLayout, constraintLayout, imageView, recyclerView, linearLayout1, linearLayout2, roundAngleFrameLayout1, roundAngleFrameLayout2, textView);
  }

  /**
   * Returns an unattached root; the caller adds getRoot() to a container itself.
   */
  public static SceneSelectTypeScreenLayoutBinding inflate(final LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * Example message: "Missing required view with ID: com.ralvanix.smartruixin:id/root_round_layout".
   */
  private static String padName(final View viewParent, final int resourceId) {
    // getResourceName throws Resources.NotFoundException for an ID it cannot resolve, replacing
    // the intended NullPointerException.
    return "Missing required view with ID: ".concat(viewParent.getResources().getResourceName(resourceId));
  }
}
