/*
 * Gives typed access to the views of the scene_select_room_screen_layout layout. inflate and
 * inflateInto build the tree and pass its root to bind. bind first casts the root, then checks
 * five child IDs in order, throwing a NullPointerException that names the first one missing. The
 * root is passed as both the root and constraintLayout arguments. The constructor stores some
 * views twice under alias names and drops the first rounded frame and the text view, so only their
 * presence is enforced.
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
 * Binding for {@code scene_select_room_screen_layout}.
 */
public final class SceneSelectRoomScreenLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; constraintLayout refers to the same object because bind passes
   * the cast root for both.
   */
  public final ConstraintLayout root;

  /**
   * Typed as LinearLayout although bind finds it at R.id.image_view_1, so the view with that ID
   * must be a LinearLayout.
   */
  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout;

  /**
   * Found at R.id.image_view_2; blurBg refers to the same object.
   */
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  /**
   * Holds the roundAngleFrameLayout2 argument from R.id.root_round_layout_1, the same object as
   * roundBg. The view at R.id.root_round_layout is not kept in any field.
   */
  public final RoundAngleFrameLayout roundAngleFrameLayout;

  public final ImageView blurBg;

  public final RecyclerView dpRecyclerView;

  public final RoundAngleFrameLayout roundBg;

  /**
   * Parameter order must match the call at the end of bind. roundAngleFrameLayout1 and textView
   * are accepted but unused.
   */
  public SceneSelectRoomScreenLayoutBinding(final ConstraintLayout root,
                                            final LinearLayout linearLayout,
                                            final ConstraintLayout constraintLayout,
                                            final ImageView imageView,
                                            final RecyclerView recyclerView,
                                            final RoundAngleFrameLayout roundAngleFrameLayout1,
                                            final RoundAngleFrameLayout roundAngleFrameLayout2,
                                            final TextView textView) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.roundAngleFrameLayout = roundAngleFrameLayout2;
    this.blurBg = imageView;
    this.dpRecyclerView = recyclerView;
    this.roundBg = roundAngleFrameLayout2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the {@code scene_select_room_screen_layout} into {@code parent} and returns a new binding.
   * @param inflater the {@link LayoutInflater} used.
   * @param parent the {@link ViewGroup} into which to inflate.
   * @param attachToParent whether to add the view to the parent.
   */
  public static SceneSelectRoomScreenLayoutBinding inflateInto(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then attaches it, and
    // throws NullPointerException if parent is null while attachToParent is true.
    final View rootView = inflater.inflate(R.layout.scene_select_room_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to an instance of {@code scene_select_room_screen_layout}.
   * @param rootView the root {@link View}.
   */
  public static SceneSelectRoomScreenLayoutBinding bind(final View rootView) {
    final LinearLayout linearLayout;
    final ConstraintLayout constraintLayout;
    final ImageView imageView;
    final RecyclerView recyclerView;
    final RoundAngleFrameLayout roundAngleFrameLayout1;
    final RoundAngleFrameLayout roundAngleFrameLayout2;
    final TextView textView;
    // The generic findViewById infers LinearLayout here, so a view of another type at this ID
    // throws ClassCastException rather than reaching the null check.
    linearLayout = rootView.findViewById(R.id.image_view_1);
    if (linearLayout == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view_1));
    }
    // Casting the root before the other lookups means a root that is not a ConstraintLayout fails
    // with ClassCastException before any child is checked.
    constraintLayout = (ConstraintLayout) rootView;
    imageView = rootView.findViewById(R.id.image_view_2);
    if (imageView == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view_2));
    }
    recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException(padName(rootView, R.id.recycler_view));
    }
    roundAngleFrameLayout1 = rootView.findViewById(R.id.root_round_layout);
    if (roundAngleFrameLayout1 == null) {
      throw new NullPointerException(padName(rootView, R.id.root_round_layout));
    }
    // This is the rounded frame the constructor keeps; the one found just above is only checked
    // for presence.
    roundAngleFrameLayout2 = rootView.findViewById(R.id.root_round_layout_1);
    if (roundAngleFrameLayout2 == null) {
      throw new NullPointerException(padName(rootView, R.id.root_round_layout_1));
    }
    textView = rootView.findViewById(R.id.scene_room_name);
    if (textView == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_room_name));
    }
    // The same constraintLayout object is passed twice, filling both root and constraintLayout.
    return new SceneSelectRoomScreenLayoutBinding(constraintLayout, linearLayout, constraintLayout, imageView, recyclerView, roundAngleFrameLayout1, roundAngleFrameLayout2, textView);
  }

  /**
   * Passes a null parent and false, so the caller must attach getRoot() itself.
   */
  public static SceneSelectRoomScreenLayoutBinding inflate(
      final LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * Example message: "Missing required view with ID: com.ralvanix.smartruixin:id/image_view_2".
   */
  private static String padName(final View viewParent, final int resourceId) {
    // An unresolvable ID makes getResourceName throw Resources.NotFoundException, which takes the
    // place of the NullPointerException.
    return "Missing required view with ID: ".concat(viewParent.getResources().getResourceName(resourceId));
  }
}
