/*
 * Binds linkage_new_list_item_layout, a LinearLayout-rooted layout with four RoundAngleFrameLayout
 * frames, twelve ImageViews, nine TextViews and five CurtainBlueExtSeekBar views. inflate inflates
 * the layout and passes the root to bind. bind looks up all thirty children in a fixed order and
 * constructs the binding only if every one is present; otherwise it throws, naming the first
 * missing id. Only the root is stored, so code that drives the seek bars or images finds them
 * through getRoot. The long lookup chain therefore serves mainly as a check that the layout still
 * declares every id.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar;
import com.prohua.roundlayout.RoundAngleFrameLayout;

public final class LinkageNewListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes the thirty children in the same order bind finds them, but keeps only rootView. Since
   * many parameters share a type, adding or moving one requires matching changes in the
   * constructor call at the end of bind.
   */
  public LinkageNewListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleFrameLayout roundFrameFirst,
      @NonNull RoundAngleFrameLayout roundFrameSecond,
      @NonNull RoundAngleFrameLayout roundFrameThird,
      @NonNull RoundAngleFrameLayout roundFrameFourth, @NonNull ImageView imageFirst,
      @NonNull TextView textTitleFirst, @NonNull ImageView imageSecond,
      @NonNull CurtainBlueExtSeekBar seekbarFirst, @NonNull TextView textFirst,
      @NonNull CurtainBlueExtSeekBar seekbarSecond, @NonNull TextView textSecond,
      @NonNull ImageView imageThird, @NonNull TextView textTitleSecond,
      @NonNull ImageView imageFourth, @NonNull CurtainBlueExtSeekBar seekbarThird,
      @NonNull TextView textThird, @NonNull CurtainBlueExtSeekBar seekbarFourth,
      @NonNull TextView textFouth, @NonNull ImageView imageFifth,
      @NonNull TextView textTitleThird, @NonNull ImageView imageSixth,
      @NonNull CurtainBlueExtSeekBar seekbarFifth, @NonNull TextView textFifth,
      @NonNull ImageView imageSeventh, @NonNull ImageView imageEighth,
      @NonNull ImageView imageNinth, @NonNull ImageView imageTenth,
      @NonNull ImageView imageEleventh, @NonNull TextView textTitleFourth,
      @NonNull ImageView imageTwelfth) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach, so the
    // attach below is the only one.
    View root = inflater.inflate(R.layout.linkage_new_list_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageNewListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The four frame containers are checked first, so a layout missing any of them fails before
      // any image, text or seek bar is looked up.
      id = R.id.round_frame_first;
      RoundAngleFrameLayout roundFrameFirst = rootView.findViewById(id);
      if (roundFrameFirst == null) {
        break missingId;
      }

      id = R.id.round_frame_second;
      RoundAngleFrameLayout roundFrameSecond = rootView.findViewById(id);
      if (roundFrameSecond == null) {
        break missingId;
      }

      id = R.id.round_frame_third;
      RoundAngleFrameLayout roundFrameThird = rootView.findViewById(id);
      if (roundFrameThird == null) {
        break missingId;
      }

      id = R.id.round_frame_fourth;
      RoundAngleFrameLayout roundFrameFourth = rootView.findViewById(id);
      if (roundFrameFourth == null) {
        break missingId;
      }

      // The first two images use the ids item_image_first and item_image_second, while later
      // images use image_third onward. Renaming ids in the layout has to follow this split.
      id = R.id.item_image_first;
      ImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.text_title_first;
      TextView textTitleFirst = rootView.findViewById(id);
      if (textTitleFirst == null) {
        break missingId;
      }

      id = R.id.item_image_second;
      ImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      // findViewById is generic, so if the view under this id is not a CurtainBlueExtSeekBar, the
      // assignment throws ClassCastException instead of yielding null.
      id = R.id.seekbar_first;
      CurtainBlueExtSeekBar seekbarFirst = rootView.findViewById(id);
      if (seekbarFirst == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.seekbar_second;
      CurtainBlueExtSeekBar seekbarSecond = rootView.findViewById(id);
      if (seekbarSecond == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.text_title_second;
      TextView textTitleSecond = rootView.findViewById(id);
      if (textTitleSecond == null) {
        break missingId;
      }

      id = R.id.image_fourth;
      ImageView imageFourth = rootView.findViewById(id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.seekbar_third;
      CurtainBlueExtSeekBar seekbarThird = rootView.findViewById(id);
      if (seekbarThird == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.seekbar_fourth;
      CurtainBlueExtSeekBar seekbarFourth = rootView.findViewById(id);
      if (seekbarFourth == null) {
        break missingId;
      }

      // The lookup uses the id text_fouth exactly as written; it matches only a view declared
      // under that id.
      id = R.id.text_fouth;
      TextView textFouth = rootView.findViewById(id);
      if (textFouth == null) {
        break missingId;
      }

      id = R.id.image_fifth;
      ImageView imageFifth = rootView.findViewById(id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.text_title_third;
      TextView textTitleThird = rootView.findViewById(id);
      if (textTitleThird == null) {
        break missingId;
      }

      id = R.id.image_sixth;
      ImageView imageSixth = rootView.findViewById(id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.seekbar_fifth;
      CurtainBlueExtSeekBar seekbarFifth = rootView.findViewById(id);
      if (seekbarFifth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = rootView.findViewById(id);
      if (textFifth == null) {
        break missingId;
      }

      // image_seventh through image_eleventh are five consecutive ImageView lookups, with no text
      // or seek bar between them.
      id = R.id.image_seventh;
      ImageView imageSeventh = rootView.findViewById(id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = R.id.image_eighth;
      ImageView imageEighth = rootView.findViewById(id);
      if (imageEighth == null) {
        break missingId;
      }

      id = R.id.image_ninth;
      ImageView imageNinth = rootView.findViewById(id);
      if (imageNinth == null) {
        break missingId;
      }

      id = R.id.image_tenth;
      ImageView imageTenth = rootView.findViewById(id);
      if (imageTenth == null) {
        break missingId;
      }

      id = R.id.image_eleventh;
      ImageView imageEleventh = rootView.findViewById(id);
      if (imageEleventh == null) {
        break missingId;
      }

      id = R.id.text_title_fourth;
      TextView textTitleFourth = rootView.findViewById(id);
      if (textTitleFourth == null) {
        break missingId;
      }

      id = R.id.image_twelfth;
      ImageView imageTwelfth = rootView.findViewById(id);
      if (imageTwelfth == null) {
        break missingId;
      }

      // Arguments are passed by position in lookup order. Swapping two of the same type would
      // still compile, so this list must track the constructor's parameter order exactly.
      return new LinkageNewListItemLayoutBinding((LinearLayout) rootView, roundFrameFirst,
          roundFrameSecond, roundFrameThird, roundFrameFourth, imageFirst, textTitleFirst,
          imageSecond, seekbarFirst, textFirst, seekbarSecond, textSecond, imageThird,
          textTitleSecond, imageFourth, seekbarThird, textThird, seekbarFourth, textFouth,
          imageFifth, textTitleThird, imageSixth, seekbarFifth, textFifth, imageSeventh,
          imageEighth, imageNinth, imageTenth, imageEleventh, textTitleFourth, imageTwelfth);
    }
    // If every view down to text_fifth exists but image_seventh is absent, id holds
    // image_seventh's id and the message ends with its resource name. Later views are then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
