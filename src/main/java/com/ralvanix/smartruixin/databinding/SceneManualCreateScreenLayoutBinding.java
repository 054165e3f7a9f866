/*
 * Binds the scene_manual_create_screen_layout resource to typed fields. inflate creates the view
 * tree and passes its root to bind. bind looks up seven child views in order (addLinkageTouch,
 * addTouch, backTouch, bottomLin, recyclerView, recyclerView2, topStateLin), throws on the first
 * one absent, and otherwise passes them all to the constructor. Both RecyclerViews are reachable
 * under two field names that point to the same objects.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class SceneManualCreateScreenLayoutBinding implements ViewBinding {
    /**
     * The view found under R.id.addTouch.
     */
    public final ImageView addImage;
    /**
     * The view found under R.id.backTouch.
     */
    public final ImageView backImage;
    /**
     * The view with ID recyclerView; firstList and recyclerView are one object.
     */
    public final RecyclerView firstList;
    /**
     * The view found under R.id.addLinkageTouch.
     */
    public final LinearLayout headerLayout;
    /**
     * The view with ID recyclerView2; secondList and recyclerView2 are one object.
     */
    public final RecyclerView secondList;
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final RecyclerView recyclerView2;

    /**
     * Arguments follow bind's lookup order. Three are LinearLayouts and two are RecyclerViews, so
     * swapping same-typed arguments compiles but binds a field to another view.
     */
    public SceneManualCreateScreenLayoutBinding(ConstraintLayout rootView2, LinearLayout headerLayout2, ImageView addImage2, ImageView backImage2, LinearLayout contentLayout, RecyclerView firstList2, RecyclerView secondList2, LinearLayout footerLayout) {
        this.rootView = rootView2;
        this.headerLayout = headerLayout2;
        this.addImage = addImage2;
        this.backImage = backImage2;
        this.firstList = firstList2;
        this.secondList = secondList2;
        // These alias assignments mean adapter or layout manager changes made through either name
        // affect the same list.
        this.recyclerView = firstList2;
        this.recyclerView2 = secondList2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SceneManualCreateScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SceneManualCreateScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attachment is done
        // below so that bind sees the layout root, not the parent.
        View root = inflater.inflate(R.layout.scene_manual_create_screen_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SceneManualCreateScreenLayoutBinding bind(View rootView2) {
        // This stays as the reported ID when the first lookup fails, since the outermost if has no
        // else branch.
        int id = R.id.addLinkageTouch;
        LinearLayout headerLayout2 = (LinearLayout) rootView2.findViewById(R.id.addLinkageTouch);
        if (headerLayout2 != null) {
            ImageView addImage2 = (ImageView) rootView2.findViewById(R.id.addTouch);
            if (addImage2 != null) {
                ImageView backImage2 = (ImageView) rootView2.findViewById(R.id.backTouch);
                if (backImage2 != null) {
                    LinearLayout contentLayout = (LinearLayout) rootView2.findViewById(R.id.bottomLin);
                    if (contentLayout != null) {
                        RecyclerView firstList2 = (RecyclerView) rootView2.findViewById(R.id.recyclerView);
                        if (firstList2 != null) {
                            RecyclerView secondList2 = (RecyclerView) rootView2.findViewById(R.id.recyclerView2);
                            if (secondList2 != null) {
                                LinearLayout linearLayout = (LinearLayout) rootView2.findViewById(R.id.topStateLin);
                                if (linearLayout != null) {
                                    // The root must be a ConstraintLayout, or the cast throws
                                    // ClassCastException.
                                    return new SceneManualCreateScreenLayoutBinding((ConstraintLayout) rootView2, headerLayout2, addImage2, backImage2, contentLayout, firstList2, secondList2, linearLayout);
                                }
                                id = R.id.topStateLin;
                            } else {
                                id = R.id.recyclerView2;
                            }
                        } else {
                            id = R.id.recyclerView;
                        }
                    } else {
                        id = R.id.bottomLin;
                    }
                } else {
                    id = R.id.backTouch;
                }
            } else {
                id = R.id.addTouch;
            }
        }
        // The lookups stop at the first null. For example, if recyclerView2 and topStateLin are
        // both absent, the message names recyclerView2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
