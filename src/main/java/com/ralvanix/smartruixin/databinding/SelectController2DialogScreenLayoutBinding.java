/*
 * Binds the select_controller2_dialog_screen_layout tree, whose root is a RelativeLayout, to typed
 * fields. inflate creates the tree and passes it to bind. bind casts the root, looks up four
 * children by ID and hands them to the constructor, which stores each view under two field names.
 * A missing child aborts with a NullPointerException that names its ID.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class SelectController2DialogScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout recyclerRootLayoutZeroZero;

  /**
   * Alias of recyclerRootLayoutZeroZero, and so also the root itself.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  /**
   * The LinearLayout with ID changTouch; primaryPanel holds the same reference.
   */
  @NonNull
  public final LinearLayout recyclerRootLayoutZeroZeroParent;

  @NonNull
  public final LinearLayout primaryPanel;

  /**
   * The LinearLayout with ID localTouch; secondaryPanel holds the same reference.
   */
  @NonNull
  public final LinearLayout tvemptyOneParent;

  @NonNull
  public final LinearLayout secondaryPanel;

  /**
   * The LinearLayout with ID moTouch; tertiaryPanel holds the same reference.
   */
  @NonNull
  public final LinearLayout tvemptyOneParentParent;

  @NonNull
  public final LinearLayout tertiaryPanel;

  /**
   * Each pair of fields is filled from one argument, so either name in a pair reads the same view.
   */
  public SelectController2DialogScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recyclerRootLayoutZeroZero,
      @NonNull LinearLayout recyclerRootLayoutZeroZeroParent, @NonNull TextView tvemptyOne,
      @NonNull LinearLayout tvemptyOneParent, @NonNull LinearLayout tvemptyOneParentParent) {
    this.rootView = rootView;
    this.recyclerRootLayoutZeroZero = recyclerRootLayoutZeroZero;
    this.contentRoot = recyclerRootLayoutZeroZero;
    this.recyclerRootLayoutZeroZeroParent = recyclerRootLayoutZeroZeroParent;
    this.primaryPanel = recyclerRootLayoutZeroZeroParent;
    this.tvemptyOneParent = tvemptyOneParent;
    this.secondaryPanel = tvemptyOneParent;
    this.tvemptyOneParentParent = tvemptyOneParentParent;
    this.tertiaryPanel = tvemptyOneParentParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectController2DialogScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectController2DialogScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that inflate returns the new root, while parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.select_controller2_dialog_screen_layout, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectController2DialogScreenLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-ID error.
      RelativeLayout recyclerRootLayoutZeroZero = (RelativeLayout) rootView;

      id = R.id.changTouch;
      LinearLayout recyclerRootLayoutZeroZeroParent = rootView.findViewById(id);
      if (recyclerRootLayoutZeroZeroParent == null) {
        break missingId;
      }

      // The lookup order changTouch, contentTv, localTouch, moTouch decides which ID is reported.
      // If both changTouch and moTouch are absent, the message names changTouch.
      id = R.id.contentTv;
      TextView tvemptyOne = rootView.findViewById(id);
      if (tvemptyOne == null) {
        break missingId;
      }

      id = R.id.localTouch;
      LinearLayout tvemptyOneParent = rootView.findViewById(id);
      if (tvemptyOneParent == null) {
        break missingId;
      }

      id = R.id.moTouch;
      LinearLayout tvemptyOneParentParent = rootView.findViewById(id);
      if (tvemptyOneParentParent == null) {
        break missingId;
      }

      return new SelectController2DialogScreenLayoutBinding((RelativeLayout) rootView,
          recyclerRootLayoutZeroZero, recyclerRootLayoutZeroZeroParent, tvemptyOne,
          tvemptyOneParent, tvemptyOneParentParent);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
