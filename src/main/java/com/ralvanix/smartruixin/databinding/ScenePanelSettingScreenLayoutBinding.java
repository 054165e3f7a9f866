/*
 * Gives typed access to the views of the scene_panel_setting_screen_layout layout. inflate and
 * inflateInto build the view tree and hand its root to bind, which looks up each required child by
 * ID, throws a NullPointerException naming the first one that is missing, and passes every lookup
 * to the constructor. The constructor keeps only some of its arguments and stores several of them
 * under two field names, so both names refer to the same view object. Instances hold final
 * references and share no state with each other.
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

import com.ralvanix.smartruixin.R;

/**
 * Binding for {@code scene_panel_setting_screen_layout}.
 */
public final class ScenePanelSettingScreenLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  public final ConstraintLayout root;

  public final ImageView imageView;

  /**
   * Holds the view found at R.id.text_1, the same object as niu1EndTv.
   */
  public final TextView textView1;

  public final RelativeLayout relativeLayout1;

  /**
   * Holds the constructor's textView3 argument, which bind fills from R.id.text_2, so it is the
   * same object as niu2EndTv; the view at R.id.scene_panel_name is not kept in any field.
   */
  public final TextView textView2;

  public final RelativeLayout relativeLayout2;

  /**
   * Holds the textView5 argument, looked up at R.id.scene_panel_button, the same object as
   * niu3EndTv.
   */
  public final TextView textView3;

  public final RelativeLayout relativeLayout3;

  /**
   * The niu fields are second names for views already held above: niu1EndTv and niu1Lin equal
   * textView1 and relativeLayout1, niu2 matches textView2 and relativeLayout2, and niu3 matches
   * textView3 and relativeLayout3.
   */
  public final TextView niu1EndTv;

  public final RelativeLayout niu1Lin;

  public final TextView niu2EndTv;

  public final RelativeLayout niu2Lin;

  public final TextView niu3EndTv;

  public final RelativeLayout niu3Lin;

  /**
   * Parameter order must match the argument order in bind. The textView2, textView4, textView6 and
   * linearLayout arguments are accepted but never stored, so those views are only checked for
   * presence.
   */
  public ScenePanelSettingScreenLayoutBinding(final ConstraintLayout root,
                                              final ImageView imageView,
                                              final TextView textView1,
                                              final RelativeLayout relativeLayout1,
                                              final TextView textView2,
                                              final TextView textView3,
                                              final RelativeLayout relativeLayout2,
                                              final TextView textView4,
                                              final TextView textView5,
                                              final RelativeLayout relativeLayout3,
                                              final TextView textView6,
                                              final LinearLayout linearLayout) {
    this.root = root;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.relativeLayout1 = relativeLayout1;
    this.textView2 = textView3;
    this.relativeLayout2 = relativeLayout2;
    this.textView3 = textView5;
    this.relativeLayout3 = relativeLayout3;
    this.niu1EndTv = textView1;
    this.niu1Lin = relativeLayout1;
    this.niu2EndTv = textView3;
    this.niu2Lin = relativeLayout2;
    this.niu3EndTv = textView5;
    this.niu3Lin = relativeLayout3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the {@code scene_panel_setting_screen_layout} into {@code parent} and returns a new binding.
   * @param inflater the {@link LayoutInflater} used.
   * @param parent the {@link ViewGroup} into which to inflate.
   * @param attachToParent whether to add the view to the parent.
   */
  public static ScenePanelSettingScreenLayoutBinding inflateInto(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root;
    // the view is then added by hand. A null parent with attachToParent true makes parent.addView
    // throw NullPointerException.
    View rootView = inflater.inflate(R.layout.scene_panel_setting_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // bind runs after the view is attached, so a missing child throws with the root already inside
    // the parent.
    return bind(rootView);
  }

  /**
   * Binds to an instance of {@code scene_panel_setting_screen_layout}.
   * @param rootView the root {@link View}.
   */
  public static ScenePanelSettingScreenLayoutBinding bind(final View rootView) {
    final ImageView imageView;
    final TextView textView1;
    final RelativeLayout relativeLayout1;
    final TextView textView2;
    final TextView textView3;
    final RelativeLayout relativeLayout2;
    final TextView textView4;
    final TextView textView5;
    final RelativeLayout relativeLayout3;
    final TextView textView6;
    final LinearLayout linearLayout;
    // Lookups run in this fixed order and stop at the first missing ID, so the exception names
    // only that ID even when several are absent.
    imageView = rootView.findViewById(R.id.image_view);
    if (imageView == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view));
    }
    textView1 = rootView.findViewById(R.id.text_1);
    if (textView1 == null) {
      throw new NullPointerException(padName(rootView, R.id.text_1));
    }
    relativeLayout1 = rootView.findViewById(R.id.relative_layout_1);
    if (relativeLayout1 == null) {
      throw new NullPointerException(padName(rootView, R.id.relative_layout_1));
    }
    textView2 = rootView.findViewById(R.id.scene_panel_name);
    if (textView2 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_panel_name));
    }
    textView3 = rootView.findViewById(R.id.text_2);
    if (textView3 == null) {
      throw new NullPointerException(padName(rootView, R.id.text_2));
    }
    relativeLayout2 = rootView.findViewById(R.id.relative_layout_2);
    if (relativeLayout2 == null) {
      throw new NullPointerException(padName(rootView, R.id.relative_layout_2));
    }
    textView4 = rootView.findViewById(R.id.text_3);
    if (textView4 == null) {
      throw new NullPointerException(padName(rootView, R.id.text_3));
    }
    textView5 = rootView.findViewById(R.id.scene_panel_button);
    if (textView5 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_panel_button));
    }
    relativeLayout3 = rootView.findViewById(R.id.relative_layout_3);
    if (relativeLayout3 == null) {
      throw new NullPointerException(padName(rootView, R.id.relative_layout_3));
    }
    textView6 = rootView.findViewById(R.id.edit_scene_panel);
    if (textView6 == null) {
      throw new NullPointerException(padName(rootView, R.id.edit_scene_panel));
    }
    linearLayout = rootView.findViewById(R.id.view_test);
    if (linearLayout == null) {
      throw new NullPointerException(padName(rootView, R.id.view_test));
    }
    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException here, after every lookup has passed.
    return new ScenePanelSettingScreenLayoutBinding((ConstraintLayout)rootView, imageView, textView1, relativeLayout1, textView2, textView3, relativeLayout2, textView4, textView5, relativeLayout3, textView6, linearLayout);
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and its own layout_
   * attributes get no parent to be resolved against.
   */
  public static ScenePanelSettingScreenLayoutBinding inflate(final LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * Message example: "Missing required view with ID: com.ralvanix.smartruixin:id/text_1".
   */
  private static String padName(final View viewParent, final int resourceId) {
    // If the ID cannot be resolved, getResourceName throws Resources.NotFoundException, and that
    // exception replaces the intended NullPointerException.
    return "Missing required view with ID: "
        .concat(viewParent.getResources().getResourceName(resourceId));
  }
}
