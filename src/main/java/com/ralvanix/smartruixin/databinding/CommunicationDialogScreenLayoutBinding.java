/*
 * Binds the communication_dialog_screen_layout layout. inflate and inflateAttached produce a root
 * view and pass it to bind. bind checks four LinearLayouts and a footer frame by id. On success
 * the constructor keeps the root, the same root again as contentLayout, and the four
 * LinearLayouts. On the first missing id it throws a NullPointerException naming that id.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.smartruixin.R;
import com.prohua.roundlayout.RoundAngleFrameLayout;

import androidx.viewbinding.ViewBinding;

/** View binding for the layout communication_dialog_screen_layout. */
public final class CommunicationDialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  /**
   * frameLayout is required by bind but not assigned to any field, so callers cannot reach it
   * through this binding.
   */
  public CommunicationDialogScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull RoundAngleFrameLayout frameLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationDialogScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching; it is added to parent only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CommunicationDialogScreenLayoutBinding inflateAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.communication_dialog_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationDialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Keeps the most recently checked id, so the failure message can name the view whose lookup
    // returned null.
    int id;
    missingId: {
      // The root is cast directly instead of looked up by id; a root of another type throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.firstLayout;
      LinearLayout firstLayout = (LinearLayout) rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = (LinearLayout) rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      LinearLayout fourthLayout = (LinearLayout) rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      // The footer frame is found under the id footerFrame and must exist even though it is not
      // kept.
      id = R.id.footerFrame;
      RoundAngleFrameLayout frameLayout = (RoundAngleFrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      return new CommunicationDialogScreenLayoutBinding((ConstraintLayout) rootView, contentLayout,
          firstLayout, secondLayout, thirdLayout, fourthLayout, frameLayout);
    }
    // Runs only after a break; getResourceName converts the failed id, such as R.id.thirdLayout,
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
