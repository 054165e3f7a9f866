/*
 * Gives typed access to the views of the scene_param_base_edit_screen_layout layout, including six
 * CurtainBlueExtSeekBar views. inflate and inflateInto create the tree and hand its root to bind.
 * bind finds twenty required children by ID and stops with a NullPointerException at the first one
 * missing. It then passes all twenty to the constructor. The constructor stores most of them,
 * keeps some under a second field name, and drops three. So several public fields point to one
 * view, and some looked-up views are kept in no field.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar;

/**
 * Binding for {@code scene_param_base_edit_screen_layout}.
 */
public final class SceneParamBaseEditScreenLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  public final ConstraintLayout root;

  /**
   * Found at R.id.image_view_1, while imageView2 comes from R.id.image_view and imageView3 from
   * R.id.image_view_3.
   */
  public final ImageView imageView1;

  /**
   * Found at R.id.scene_param_name; the same object as bTv.
   */
  public final TextView textView1;

  public final ImageView imageView2;

  /**
   * textView2, textView3 and textView4 hold the views at scene_param_brightness_text,
   * scene_param_brightness_value and scene_param_color_text, the same objects as gTv, liangTv and
   * rTv.
   */
  public final TextView textView2;

  public final TextView textView3;

  public final LinearLayout linearLayout1;

  public final TextView textView4;

  /**
   * Holds the constructor's linearLayout3 argument, the view at R.id.scene_param_color_rgb_area,
   * and is the same object as rgbLin. The view bind finds at R.id.recycler_view_1 is not kept in
   * any field.
   */
  public final LinearLayout linearLayout2;

  public final TextView textView5;

  /**
   * Each seekBar field holds the view at the curtain_seek_bar ID with the same number, one through
   * six.
   */
  public final CurtainBlueExtSeekBar seekBar1;

  public final CurtainBlueExtSeekBar seekBar2;

  public final CurtainBlueExtSeekBar seekBar3;

  public final CurtainBlueExtSeekBar seekBar4;

  public final CurtainBlueExtSeekBar seekBar5;

  public final CurtainBlueExtSeekBar seekBar6;

  public final ImageView imageView3;

  /**
   * Holds the textView7 argument, found at R.id.scene_switch_name, the same object as windowTv;
   * the view at R.id.scene_param_percent_text is looked up but not stored.
   */
  public final TextView textView6;

  /**
   * The fields from bTv to windowTv are aliases: bTv is textView1, gTv is textView2, liangTv is
   * textView3, rTv is textView4, rgbLin is linearLayout2, seTv is textView5 and windowTv is
   * textView6.
   */
  public final TextView bTv;

  public final TextView gTv;

  public final TextView liangTv;

  public final TextView rTv;

  public final LinearLayout rgbLin;

  public final TextView seTv;

  public final TextView windowTv;

  /**
   * Twenty-one parameters whose order must match the call at the end of bind; swapping two of the
   * same type would compile and silently bind the wrong views.
   */
  public SceneParamBaseEditScreenLayoutBinding(final ConstraintLayout root,
                                               final ImageView imageView1,
                                               final TextView textView1,
                                               final ImageView imageView2,
                                               final TextView textView2,
                                               final TextView textView3,
                                               final LinearLayout linearLayout1,
                                               final TextView textView4,
                                               final LinearLayout linearLayout2,
                                               final LinearLayout linearLayout3,
                                               final TextView textView5,
                                               final CurtainBlueExtSeekBar seekBar1,
                                               final CurtainBlueExtSeekBar seekBar2,
                                               final CurtainBlueExtSeekBar seekBar3,
                                               final CurtainBlueExtSeekBar seekBar4,
                                               final CurtainBlueExtSeekBar seekBar5,
                                               final CurtainBlueExtSeekBar seekBar6,
                                               final ImageView imageView3,
                                               final TextView textView6,
                                               final LinearLayout linearLayout4,
                                               final TextView textView7) {
    this.root = root;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout1 = linearLayout1;
    this.textView4 = textView4;
    // Takes linearLayout3, not linearLayout2, so the field named linearLayout2 refers to the RGB
    // area view.
    this.linearLayout2 = linearLayout3;
    this.textView5 = textView5;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.seekBar6 = seekBar6;
    this.imageView3 = imageView3;
    // Takes textView7, so the textView6 argument and the linearLayout2 and linearLayout4 arguments
    // end up unused.
    this.textView6 = textView7;
    this.bTv = textView1;
    this.gTv = textView2;
    this.liangTv = textView3;
    this.rTv = textView4;
    this.rgbLin = linearLayout3;
    this.seTv = textView5;
    this.windowTv = textView7;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the {@code scene_param_base_edit_screen_layout} into {@code parent} and returns a new binding.
   * @param inflater the {@link LayoutInflater} used.
   * @param parent the {@link ViewGroup} into which to inflate.
   * @param attachToParent whether to add the view to the parent.
   */
  public static SceneParamBaseEditScreenLayoutBinding inflateInto(
      final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching happens in
    // the next step. A null parent with attachToParent true throws NullPointerException at
    // addView.
    final View rootView = inflater.inflate(R.layout.scene_param_base_edit_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to an instance of {@code scene_param_base_edit_screen_layout}.
   * @param rootView the root {@link View}.
   */
  public static SceneParamBaseEditScreenLayoutBinding bind(final View rootView) {
    final ImageView imageView1;
    final TextView textView1;
    final ImageView imageView2;
    final TextView textView2;
    final TextView textView3;
    final LinearLayout linearLayout1;
    final TextView textView4;
    final LinearLayout linearLayout2;
    final LinearLayout linearLayout3;
    final TextView textView5;
    final CurtainBlueExtSeekBar seekBar1;
    final CurtainBlueExtSeekBar seekBar2;
    final CurtainBlueExtSeekBar seekBar3;
    final CurtainBlueExtSeekBar seekBar4;
    final CurtainBlueExtSeekBar seekBar5;
    final CurtainBlueExtSeekBar seekBar6;
    final ImageView imageView3;
    final TextView textView6;
    final LinearLayout linearLayout4;
    final TextView textView7;
    // Checks run in a fixed order and stop at the first missing ID, so the message names only that
    // ID even if later ones are also missing.
    imageView1 = rootView.findViewById(R.id.image_view_1);
    if (imageView1 == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view_1));
    }
    textView1 = rootView.findViewById(R.id.scene_param_name);
    if (textView1 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_param_name));
    }
    imageView2 = rootView.findViewById(R.id.image_view);
    if (imageView2 == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view));
    }
    textView2 = rootView.findViewById(R.id.scene_param_brightness_text);
    if (textView2 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_param_brightness_text));
    }
    textView3 = rootView.findViewById(R.id.scene_param_brightness_value);
    if (textView3 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_param_brightness_value));
    }
    linearLayout1 = rootView.findViewById(R.id.scene_param_brightness_area);
    if (linearLayout1 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_param_brightness_area));
    }
    textView4 = rootView.findViewById(R.id.scene_param_color_text);
    if (textView4 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_param_color_text));
    }
    // The generic findViewById infers LinearLayout from the variable type. The view at
    // R.id.recycler_view_1 must therefore be a LinearLayout, or the assignment throws
    // ClassCastException instead of the null check firing.
    linearLayout2 = rootView.findViewById(R.id.recycler_view_1);
    if (linearLayout2 == null) {
      throw new NullPointerException(padName(rootView, R.id.recycler_view_1));
    }
    linearLayout3 = rootView.findViewById(R.id.scene_param_color_rgb_area);
    if (linearLayout3 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_param_color_rgb_area));
    }
    // seTv later refers to this hue text view.
    textView5 = rootView.findViewById(R.id.scene_param_hue_text);
    if (textView5 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_param_hue_text));
    }
    seekBar1 = rootView.findViewById(R.id.curtain_seek_bar_1);
    if (seekBar1 == null) {
      throw new NullPointerException(padName(rootView, R.id.curtain_seek_bar_1));
    }
    seekBar2 = rootView.findViewById(R.id.curtain_seek_bar_2);
    if (seekBar2 == null) {
      throw new NullPointerException(padName(rootView, R.id.curtain_seek_bar_2));
    }
    seekBar3 = rootView.findViewById(R.id.curtain_seek_bar_3);
    if (seekBar3 == null) {
      throw new NullPointerException(padName(rootView, R.id.curtain_seek_bar_3));
    }
    seekBar4 = rootView.findViewById(R.id.curtain_seek_bar_4);
    if (seekBar4 == null) {
      throw new NullPointerException(padName(rootView, R.id.curtain_seek_bar_4));
    }
    seekBar5 = rootView.findViewById(R.id.curtain_seek_bar_5);
    if (seekBar5 == null) {
      throw new NullPointerException(padName(rootView, R.id.curtain_seek_bar_5));
    }
    seekBar6 = rootView.findViewById(R.id.curtain_seek_bar_6);
    if (seekBar6 == null) {
      throw new NullPointerException(padName(rootView, R.id.curtain_seek_bar_6));
    }
    imageView3 = rootView.findViewById(R.id.image_view_3);
    if (imageView3 == null) {
      throw new NullPointerException(padName(rootView, R.id.image_view_3));
    }
    textView6 = rootView.findViewById(R.id.scene_param_percent_text);
    if (textView6 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_param_percent_text));
    }
    // Looked up only so that a missing view_test fails the bind; the constructor does not store
    // it.
    linearLayout4 = rootView.findViewById(R.id.view_test);
    if (linearLayout4 == null) {
      throw new NullPointerException(padName(rootView, R.id.view_test));
    }
    textView7 = rootView.findViewById(R.id.scene_switch_name);
    if (textView7 == null) {
      throw new NullPointerException(padName(rootView, R.id.scene_switch_name));
    }
    // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
    // thrown after every child check has passed.
    return new SceneParamBaseEditScreenLayoutBinding((ConstraintLayout)rootView, imageView1, textView1, imageView2, textView2, textView3, linearLayout1, textView4, linearLayout2, linearLayout3, textView5, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, seekBar6, imageView3, textView6, linearLayout4, textView7);
  }

  /**
   * Uses a null parent and no attach, so the caller must add getRoot() to a container itself.
   */
  public static SceneParamBaseEditScreenLayoutBinding inflate(final LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * Produces, for example, "Missing required view with ID:
   * com.ralvanix.smartruixin:id/scene_param_name". An unresolvable ID makes getResourceName throw
   * Resources.NotFoundException instead.
   */
  private static String padName(final View viewParent, final int resourceId) {
    // An ID unknown to the resources makes getResourceName throw Resources.NotFoundException,
    // which then replaces the NullPointerException.
    return "Missing required view with ID: ".concat(viewParent.getResources().getResourceName(resourceId));
  }
}
