/*
 * Binds help_screen_layout, a screen with two text inputs, seven images and several containers.
 * inflate builds the tree and calls bind, which finds fourteen children by ID in order and passes
 * them to the constructor by position. If one is missing, bind throws a NullPointerException
 * naming its resource. Most fields come in pairs that point at the same view. call and content
 * alias feedbackInput and contactInput, and h1Img to h7Img alias iconOne to iconSeven. Two
 * container arguments are not stored.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class HelpScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds the EditText with ID call, and the call field below is the same object.
   */
  @NonNull
  public final EditText feedbackInput;

  /**
   * Holds the EditText with ID content, and the content field below is the same object.
   */
  @NonNull
  public final EditText contactInput;

  /**
   * iconOne through iconSeven hold h1Img through h7Img in order. For example, iconFour is the
   * h4Img view, which the h4Img field also references.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  /**
   * Holds the view with ID sendBt.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText call;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView h1Img;

  @NonNull
  public final ImageView h2Img;

  @NonNull
  public final ImageView h3Img;

  @NonNull
  public final ImageView h4Img;

  @NonNull
  public final ImageView h5Img;

  @NonNull
  public final ImageView h6Img;

  @NonNull
  public final ImageView h7Img;

  /**
   * Arguments match by position. The last two LinearLayouts, which bind fills from topStateLin and
   * webView, are accepted but not kept in fields.
   */
  public HelpScreenLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull EditText feedbackInput, @NonNull EditText contactInput, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ImageView iconSix, @NonNull ImageView iconSeven,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout boredSelectedLayout,
      @NonNull LinearLayout benefitSelectedLayout) {
    this.root = root;
    this.backButton = backButton;
    this.feedbackInput = feedbackInput;
    this.contactInput = contactInput;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.contentContainer = contentContainer;
    this.call = feedbackInput;
    this.content = contactInput;
    this.h1Img = iconOne;
    this.h2Img = iconTwo;
    this.h3Img = iconThree;
    this.h4Img = iconFour;
    this.h5Img = iconFive;
    this.h6Img = iconSix;
    this.h7Img = iconSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HelpScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that it keeps the parent's layout params, and it
    // is added afterwards only when asked. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.help_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in the order the constructor expects, and the first null one breaks out with its
    // ID recorded. For example, if h5Img is missing, the message names h5Img and h6Img onward are
    // never checked.
    missingId: {
      id = R.id.backTouch;
      ImageView backButton = rootView.findViewById(R.id.backTouch);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.call;
      EditText feedbackInput = rootView.findViewById(R.id.call);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.h1Img;
      ImageView icon1 = rootView.findViewById(R.id.h1Img);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.h2Img;
      ImageView icon2 = rootView.findViewById(R.id.h2Img);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.h3Img;
      ImageView icon3 = rootView.findViewById(R.id.h3Img);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.h4Img;
      ImageView icon4 = rootView.findViewById(R.id.h4Img);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.h5Img;
      ImageView icon5 = rootView.findViewById(R.id.h5Img);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.h6Img;
      ImageView icon6 = rootView.findViewById(R.id.h6Img);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.h7Img;
      ImageView icon7 = rootView.findViewById(R.id.h7Img);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.sendBt;
      LinearLayout timeSelectList = rootView.findViewById(R.id.sendBt);
      if (timeSelectList == null) {
        break missingId;
      }

      id = R.id.topStateLin;
      LinearLayout leftButton = rootView.findViewById(R.id.topStateLin);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.webView;
      // findViewById's result is cast to the declared LinearLayout type. If the webView ID belongs
      // to another view type, this throws ClassCastException instead of reaching the missing-ID
      // path.
      LinearLayout rightButton = rootView.findViewById(R.id.webView);
      if (rightButton == null) {
        break missingId;
      }

      // timeSelectList fills contentContainer, while leftButton and rightButton fill the two
      // unstored arguments. The cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new HelpScreenLayoutBinding((ConstraintLayout) rootView, backButton, feedbackInput,
          content, icon1, icon2, icon3, icon4, icon5, icon6, icon7, timeSelectList, leftButton,
          rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
