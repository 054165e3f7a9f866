/*
 * Binds the views of the curtain_screen_layout resource to typed fields so screen code can reach
 * the seek bar, colour background, images and text views directly. inflate builds the view tree
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up each required child by id in a fixed order and throws on the first one it cannot find.
 * Otherwise the constructor stores the found views in final fields. Some fields are second names
 * for a view already held by another field, so the two stay in step because they are one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.ColorBgView;
import com.ralvanix.smartruixin.weight.CurtainYellowExtSeekBar;

import androidx.viewbinding.ViewBinding;

public final class CurtainScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final View divider;

  @NonNull
  public final ColorBgView colorBackground;

  @NonNull
  public final CurtainYellowExtSeekBar curtainSeekBar;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  /**
   * Same TextView object as textFirst.
   */
  @NonNull
  public final TextView deviceName;

  /**
   * Same ImageView object as imageSecond.
   */
  @NonNull
  public final ImageView leftCurtain;

  /**
   * Same TextView object as textFourth.
   */
  @NonNull
  public final TextView motorTv;

  /**
   * Same TextView object as textFifth.
   */
  @NonNull
  public final TextView positionName;

  /**
   * Same ImageView object as imageThird.
   */
  @NonNull
  public final ImageView rightCurtain;

  /**
   * Same TextView object as textSixth.
   */
  @NonNull
  public final TextView rightTv;

  /**
   * Same TextView object as textSeventh.
   */
  @NonNull
  public final TextView timeTv;

  /**
   * Same View object as divider, so hiding or styling it through either field affects one view.
   */
  @NonNull
  public final View tipView;

  /**
   * The parameter order matches bind's argument list exactly. Many parameters share a type such as
   * TextView or LinearLayout, so reordering either side would compile yet assign views to the
   * wrong fields.
   */
  public CurtainScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull View divider, @NonNull LinearLayout headerLayout,
      @NonNull ColorBgView colorBackground, @NonNull CurtainYellowExtSeekBar curtainSeekBar,
      @NonNull LinearLayout layoutFirst, @NonNull TextView textFirst,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull ImageView imageSecond,
      @NonNull LinearLayout layoutFourth, @NonNull TextView textFourth,
      @NonNull TextView textFifth, @NonNull ImageView imageThird, @NonNull LinearLayout layoutFifth,
      @NonNull TextView textSixth, @NonNull TextView textSeventh, @NonNull ImageView imageFourth,
      @NonNull RelativeLayout mainRelativeLayout, @NonNull LinearLayout layoutSeventh) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.divider = divider;
    this.colorBackground = colorBackground;
    this.curtainSeekBar = curtainSeekBar;
    this.layoutFirst = layoutFirst;
    this.textFirst = textFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.imageSecond = imageSecond;
    this.layoutFourth = layoutFourth;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.imageThird = imageThird;
    this.layoutFifth = layoutFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.imageFourth = imageFourth;
    this.mainRelativeLayout = mainRelativeLayout;
    // The alias fields are set from parameters already stored above, so each alias and its primary
    // field point at one view. A change made through one name shows through the other.
    this.deviceName = textFirst;
    this.leftCurtain = imageSecond;
    this.motorTv = textFourth;
    this.positionName = textFifth;
    this.rightCurtain = imageThird;
    this.rightTv = textSixth;
    this.timeTv = textSeventh;
    this.tipView = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurtainScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurtainScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind must search
    // from. With true, it would return the parent. Attaching happens by hand below instead. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.curtain_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurtainScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before calling findViewById, so a break leaves id naming the first
    // missing view in this order. Later views are not checked once one is missing.
    missingId: {
      id = R.id.secondImage;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.divider;
      // findViewById searches the root and all its descendants, so a view nested at any depth in
      // the layout is found here.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.colorBackground;
      ColorBgView colorBackground = rootView.findViewById(id);
      if (colorBackground == null) {
        break missingId;
      }

      id = R.id.curtainSeekBar;
      CurtainYellowExtSeekBar curtainSeekBar = rootView.findViewById(id);
      if (curtainSeekBar == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      LinearLayout layoutFirst = rootView.findViewById(id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = rootView.findViewById(id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      LinearLayout layoutThird = rootView.findViewById(id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.layoutFourth;
      LinearLayout layoutFourth = rootView.findViewById(id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.textFourth;
      TextView textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textFifth;
      TextView textFifth = rootView.findViewById(id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.layoutFifth;
      LinearLayout layoutFifth = rootView.findViewById(id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = R.id.textSixth;
      TextView textSixth = rootView.findViewById(id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.textSeventh;
      TextView textSeventh = rootView.findViewById(id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.imageFourth;
      ImageView imageFourth = rootView.findViewById(id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.mainRelativeLayout;
      RelativeLayout mainRelativeLayout = rootView.findViewById(id);
      if (mainRelativeLayout == null) {
        break missingId;
      }

      // The view with id bottomLayout is handed to the constructor as the layoutSeventh parameter.
      id = R.id.bottomLayout;
      LinearLayout layoutSeventh = rootView.findViewById(id);
      if (layoutSeventh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Another root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new CurtainScreenLayoutBinding((ConstraintLayout) rootView, firstImage, divider,
          headerLayout, colorBackground, curtainSeekBar, layoutFirst, textFirst, layoutSecond,
          layoutThird, textSecond, textThird, imageSecond, layoutFourth, textFourth, textFifth,
          imageThird, layoutFifth, textSixth, textSeventh, imageFourth, mainRelativeLayout,
          layoutSeventh);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the view that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
