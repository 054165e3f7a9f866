/*
 * Binds the views of the scene_long_param_base_edit_screen_layout resource to typed fields so a
 * screen can reach them without repeated lookups. inflate turns the layout into a view tree and
 * passes its root to bind. bind looks up nine child views by ID in a fixed order, stops at the
 * first one that is absent and throws naming that ID, and otherwise hands all of them to the
 * constructor. Some fields are second names for the same view object, so a change made through one
 * name shows through the other.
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

/**
 * Instances are built by bind, and every field is final and set once in the constructor.
 */
public final class SceneLongParamBaseEditScreenLayoutBinding implements ViewBinding {
    /**
     * The view found under R.id.addTouch.
     */
    public final ImageView backImage;
    /**
     * The view found under R.id.recyclerView; the recyclerView field below refers to the same
     * object.
     */
    public final RecyclerView itemList;
    /**
     * The view found under R.id.stepTv; it is the same object as stepTv.
     */
    public final TextView nameText;
    /**
     * The layout's top view. bind casts it to ConstraintLayout, so the layout's root element must
     * be of that type or bind throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    /**
     * The view found under R.id.addStepTouch, which is the first ID that bind checks.
     */
    public final TextView titleText;
    /**
     * The view found under R.id.subStepTouch.
     */
    public final TextView valueText;
    /**
     * The view found under R.id.backTouch.
     */
    public final ImageView closeImage;

    public final RecyclerView recyclerView;

    public final TextView stepTv;

    /**
     * Arguments are positional and several share a type, so swapping two TextViews or two
     * ImageViews still compiles but binds a field to another view.
     */
    public SceneLongParamBaseEditScreenLayoutBinding(ConstraintLayout rootView2, TextView titleText2, ImageView backImage2, ImageView closeImage2, LinearLayout headerLayout, RecyclerView itemList2, TextView nameText2, TextView valueText2, TextView unitText, LinearLayout footerLayout) {
        this.rootView = rootView2;
        this.titleText = titleText2;
        this.backImage = backImage2;
        this.closeImage = closeImage2;
        this.itemList = itemList2;
        this.nameText = nameText2;
        this.valueText = valueText2;
        // This is a second name for itemList; both point to one RecyclerView.
        this.recyclerView = itemList2;
        // This is a second name for nameText, the view with ID stepTv.
        this.stepTv = nameText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SceneLongParamBaseEditScreenLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root takes no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static SceneLongParamBaseEditScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params here. Attaching is done
        // separately below so that bind receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.scene_long_param_base_edit_screen_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SceneLongParamBaseEditScreenLayoutBinding bind(View rootView2) {
        // id starts at the first lookup's ID because the outermost if has no else; each inner else
        // overwrites it with the ID that came back null.
        int id = R.id.addStepTouch;
        // findViewById returns null when no view in the tree has the ID. The cast throws
        // ClassCastException if a view with that ID exists but has another type.
        TextView titleText2 = (TextView) rootView2.findViewById(R.id.addStepTouch);
        if (titleText2 != null) {
            ImageView backImage2 = (ImageView) rootView2.findViewById(R.id.addTouch);
            if (backImage2 != null) {
                ImageView closeImage2 = (ImageView) rootView2.findViewById(R.id.backTouch);
                if (closeImage2 != null) {
                    LinearLayout headerLayout = (LinearLayout) rootView2.findViewById(R.id.onOffTouch);
                    if (headerLayout != null) {
                        RecyclerView itemList2 = (RecyclerView) rootView2.findViewById(R.id.recyclerView);
                        if (itemList2 != null) {
                            TextView nameText2 = (TextView) rootView2.findViewById(R.id.stepTv);
                            if (nameText2 != null) {
                                TextView valueText2 = (TextView) rootView2.findViewById(R.id.subStepTouch);
                                if (valueText2 != null) {
                                    TextView unitText = (TextView) rootView2.findViewById(R.id.titleNameTv);
                                    if (unitText != null) {
                                        LinearLayout footerLayout = (LinearLayout) rootView2.findViewById(R.id.topStateLin);
                                        if (footerLayout != null) {
                                            // This line is reached only when all nine lookups
                                            // found a view.
                                            return new SceneLongParamBaseEditScreenLayoutBinding((ConstraintLayout) rootView2, titleText2, backImage2, closeImage2, headerLayout, itemList2, nameText2, valueText2, unitText, footerLayout);
                                        }
                                        id = R.id.topStateLin;
                                    } else {
                                        id = R.id.titleNameTv;
                                    }
                                } else {
                                    id = R.id.subStepTouch;
                                }
                            } else {
                                id = R.id.stepTv;
                            }
                        } else {
                            id = R.id.recyclerView;
                        }
                    } else {
                        id = R.id.onOffTouch;
                    }
                } else {
                    id = R.id.backTouch;
                }
            } else {
                id = R.id.addTouch;
            }
        }
        // Only the first missing ID in lookup order is reported. For example, if both addTouch and
        // backTouch are absent, the message names addTouch, because the backTouch lookup is never
        // made. getResourceName gives the ID's full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
