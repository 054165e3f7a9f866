/*
 * Inflates or wraps registered_screen_layout, finds fourteen views under its ConstraintLayout root
 * and exposes views as public fields. Both inflate overloads go through bind, which checks the ids
 * in a fixed order and throws a NullPointerException naming the first one absent. The constructor
 * stores most views under two field names, so pairs such as rightIcon and imageView, or tvTimeline
 * and codeStr, refer to one object and a change made through either is seen through both.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvanix.smartruixin.R;

import androidx.viewbinding.ViewBinding;

public final class RegisteredScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for each.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout tvTimelineLl;

  @NonNull
  public final LinearLayout tvDeviceLl;

  @NonNull
  public final LinearLayout tvDeviceReadingLl;

  @NonNull
  public final EditText tvTimeline;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final EditText tvDeviceReading;

  @NonNull
  public final View view;

  @NonNull
  public final EditText tvRemarks;

  @NonNull
  public final EditText tvRemarkTwo;

  @NonNull
  public final EditText tvLocation;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Second names start here: imageView is rightIcon, backLin is tvTimelineLl, firstLayout is
   * tvDeviceLl, thirdLayout is tvDeviceReadingLl, codeStr is tvTimeline, codeStrTi is tvDevice and
   * secondInput is tvDeviceReading.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout backLin;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final EditText codeStr;

  @NonNull
  public final TextView codeStrTi;

  @NonNull
  public final EditText secondInput;

  /**
   * heightSoft is the plain View found under R.id.view, the same object as view; numberStr,
   * passwordEdit and passwordEdit2 are the tvRemarks, tvRemarkTwo and tvLocation EditTexts, and
   * lastLayout is llLocation.
   */
  @NonNull
  public final View heightSoft;

  @NonNull
  public final EditText numberStr;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText passwordEdit2;

  @NonNull
  public final LinearLayout lastLayout;

  /**
   * The only field holding the llDeviceReading layout; it has no second name.
   */
  @NonNull
  public final LinearLayout secondLayout;

  public RegisteredScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ImageView rightIcon,
      @NonNull LinearLayout tvTimelineLl, @NonNull LinearLayout tvDeviceLl,
      @NonNull LinearLayout tvDeviceReadingLl, @NonNull EditText tvTimeline,
      @NonNull TextView tvDevice, @NonNull EditText tvDeviceReading, @NonNull View view,
      @NonNull ImageView rightIconTwo, @NonNull EditText tvRemarks, @NonNull EditText tvRemarkTwo,
      @NonNull EditText tvLocation, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llDeviceReading) {
    this.rootView = rootView;
    this.main = main;
    this.rightIcon = rightIcon;
    this.tvTimelineLl = tvTimelineLl;
    this.tvDeviceLl = tvDeviceLl;
    this.tvDeviceReadingLl = tvDeviceReadingLl;
    this.tvTimeline = tvTimeline;
    this.tvDevice = tvDevice;
    this.tvDeviceReading = tvDeviceReading;
    this.view = view;
    this.tvRemarks = tvRemarks;
    this.tvRemarkTwo = tvRemarkTwo;
    this.tvLocation = tvLocation;
    this.llLocation = llLocation;
    // The aliases reuse constructor parameters rather than new lookups, and all fields are final,
    // so an alias and its original always hold the same view.
    this.imageView = rightIcon;
    this.backLin = tvTimelineLl;
    this.firstLayout = tvDeviceLl;
    this.thirdLayout = tvDeviceReadingLl;
    this.codeStr = tvTimeline;
    this.codeStrTi = tvDevice;
    this.secondInput = tvDeviceReading;
    this.heightSoft = view;
    this.numberStr = tvRemarks;
    this.passwordEdit = tvRemarkTwo;
    this.passwordEdit2 = tvLocation;
    this.lastLayout = llLocation;
    this.secondLayout = llDeviceReading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisteredScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the ConstraintLayout itself; when attachToParent is true it is
    // added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.registered_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredScreenLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The root is cast before id is first set, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than reaching the missing-view path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rightIcon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tvTimelineLl;
      LinearLayout tvTimelineLl = rootView.findViewById(id);
      if (tvTimelineLl == null) {
        break missingId;
      }

      id = R.id.tvDeviceLl;
      LinearLayout tvDeviceLl = rootView.findViewById(id);
      if (tvDeviceLl == null) {
        break missingId;
      }

      id = R.id.tvDeviceReadingLl;
      LinearLayout tvDeviceReadingLl = rootView.findViewById(id);
      if (tvDeviceReadingLl == null) {
        break missingId;
      }

      id = R.id.tvTimeline;
      EditText tvTimeline = rootView.findViewById(id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceReading;
      EditText tvDeviceReading = rootView.findViewById(id);
      if (tvDeviceReading == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type under this id passes.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.rightIconTwo;
      ImageView rightIconTwo = rootView.findViewById(id);
      if (rightIconTwo == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      EditText tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvRemarkTwo;
      EditText tvRemarkTwo = rootView.findViewById(id);
      if (tvRemarkTwo == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      EditText tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      // A missing llDeviceReading is reported only when all thirteen earlier ids resolve.
      id = R.id.llDeviceReading;
      LinearLayout llDeviceReading = rootView.findViewById(id);
      if (llDeviceReading == null) {
        break missingId;
      }

      return new RegisteredScreenLayoutBinding((ConstraintLayout) rootView, main, rightIcon,
          tvTimelineLl, tvDeviceLl, tvDeviceReadingLl, tvTimeline, tvDevice, tvDeviceReading, view,
          rightIconTwo, tvRemarks, tvRemarkTwo, tvLocation, llLocation, llDeviceReading);
    }
    // Reached only through break, with id holding the first absent view; for a missing tvLocation
    // the message ends in a resource name of the form package:id/tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
