/*
 * Binds main_screen_layout, a ConstraintLayout root holding a bottom bar, a content frame, and
 * four groups of image, touch area and text. bind looks up fourteen IDs in a fixed nested order
 * and returns a binding only when all are present. Otherwise it throws naming the first missing
 * ID. The constructor stores each group's views under two sets of names: the original ones, and
 * numbered ones where index 1 to 4 follows the order group, home, linkage, mine.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;

public final class MainScreenLayoutBinding implements ViewBinding {
    /**
     * btnLldevice, btnLlmain, btnLlmen and btnLlmine hold the groupTouch, homeTouch, linkageTouch
     * and mineTouch views respectively.
     */
    public final LinearLayout btnLldevice;
    public final LinearLayout btnLlmain;
    public final LinearLayout btnLlmen;
    public final LinearLayout btnLlmine;
    /**
     * imageview, imageviewTwo, imageviewTwoo and imageviewMine hold groupImg, homeImg, linkageImg
     * and mineImg.
     */
    public final ImageView imageview;
    public final ImageView imageviewMine;
    public final ImageView imageviewTwo;
    public final ImageView imageviewTwoo;
    /**
     * mineTxt holds mineTv, and nomalTxtTwo holds linkageTv.
     */
    public final TextView mineTxt;
    public final TextView nomalTxtTwo;

    public final ConstraintLayout root;
    /**
     * selectTxt holds groupTv, and selectTxtTwo holds homeTv.
     */
    public final TextView selectTxt;
    public final TextView selectTxtTwo;

    /**
     * The numbered fields alias the named ones with a shared index. linearLayoutN, imageViewN and
     * textViewN for the same N always belong to one group. For example, linearLayout3, imageView3
     * and textView3 are linkageTouch, linkageImg and linkageTv.
     */
    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * ll, bodyMain and contentContainer are only checked for presence by bind; of the views passed
     * in, just root and the twelve group views are stored.
     */
    public MainScreenLayoutBinding(ConstraintLayout root, ConstraintLayout ll, LinearLayout bodyMain, FrameLayout contentContainer, ImageView imageview, LinearLayout btnLldevice, TextView selectTxt, ImageView imageviewTwo, LinearLayout btnLlmain, TextView selectTxtTwo, ImageView imageviewTwoo, LinearLayout btnLlmen, TextView nomalTxtTwo, ImageView imageviewMine, LinearLayout btnLlmine, TextView mineTxt) {
        this.root = root;
        this.imageview = imageview;
        this.btnLldevice = btnLldevice;
        this.selectTxt = selectTxt;
        this.imageviewTwo = imageviewTwo;
        this.btnLlmain = btnLlmain;
        this.selectTxtTwo = selectTxtTwo;
        this.imageviewTwoo = imageviewTwoo;
        this.btnLlmen = btnLlmen;
        this.nomalTxtTwo = nomalTxtTwo;
        this.imageviewMine = imageviewMine;
        this.btnLlmine = btnLlmine;
        this.mineTxt = mineTxt;
        this.linearLayout1 = btnLldevice;
        this.linearLayout2 = btnLlmain;
        this.linearLayout3 = btnLlmen;
        this.linearLayout4 = btnLlmine;
        this.imageView1 = imageview;
        this.imageView2 = imageviewTwo;
        this.imageView3 = imageviewTwoo;
        this.imageView4 = imageviewMine;
        // textView1 to textView4 follow group order, so textView3 is nomalTxtTwo (linkageTv), not
        // a selected-state text.
        this.textView1 = selectTxt;
        this.textView2 = selectTxtTwo;
        this.textView3 = nomalTxtTwo;
        this.textView4 = mineTxt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static MainScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * The root argument is the parent here, not the binding's root. attachToRoot true with a null
     * parent throws NullPointerException at addView.
     */
    public static MainScreenLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.main_screen_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * The root is cast before any lookup, so a root that is not a ConstraintLayout throws
     * ClassCastException even if every child exists.
     */
    public static MainScreenLayoutBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // The lookup order is bottomLin, frameLayout, then for each of group, home, linkage and
        // mine the Img, Touch and Tv IDs. id is updated before each lookup so the error names the
        // first absent one.
        int id = R.id.bottomLin;
        LinearLayout bodyMain = (LinearLayout) rootView.findViewById(R.id.bottomLin);
        if (bodyMain != null) {
            id = R.id.frameLayout;
            FrameLayout contentContainer = (FrameLayout) rootView.findViewById(R.id.frameLayout);
            if (contentContainer != null) {
                id = R.id.groupImg;
                ImageView imageview = (ImageView) rootView.findViewById(R.id.groupImg);
                if (imageview != null) {
                    id = R.id.groupTouch;
                    LinearLayout btnLldevice = (LinearLayout) rootView.findViewById(R.id.groupTouch);
                    if (btnLldevice != null) {
                        id = R.id.groupTv;
                        TextView selectTxt = (TextView) rootView.findViewById(R.id.groupTv);
                        if (selectTxt != null) {
                            id = R.id.homeImg;
                            ImageView imageviewTwo = (ImageView) rootView.findViewById(R.id.homeImg);
                            if (imageviewTwo != null) {
                                id = R.id.homeTouch;
                                LinearLayout btnLlmain = (LinearLayout) rootView.findViewById(R.id.homeTouch);
                                if (btnLlmain != null) {
                                    id = R.id.homeTv;
                                    TextView selectTxtTwo = (TextView) rootView.findViewById(R.id.homeTv);
                                    if (selectTxtTwo != null) {
                                        id = R.id.linkageImg;
                                        ImageView imageviewTwoo = (ImageView) rootView.findViewById(R.id.linkageImg);
                                        if (imageviewTwoo != null) {
                                            id = R.id.linkageTouch;
                                            LinearLayout btnLlmen = (LinearLayout) rootView.findViewById(R.id.linkageTouch);
                                            if (btnLlmen != null) {
                                                id = R.id.linkageTv;
                                                TextView nomalTxtTwo = (TextView) rootView.findViewById(R.id.linkageTv);
                                                if (nomalTxtTwo != null) {
                                                    id = R.id.mineImg;
                                                    ImageView imageviewMine = (ImageView) rootView.findViewById(R.id.mineImg);
                                                    if (imageviewMine != null) {
                                                        id = R.id.mineTouch;
                                                        LinearLayout btnLlmine = (LinearLayout) rootView.findViewById(R.id.mineTouch);
                                                        if (btnLlmine != null) {
                                                            id = R.id.mineTv;
                                                            TextView mineTxt = (TextView) rootView.findViewById(R.id.mineTv);
                                                            if (mineTxt != null) {
                                                                // root is passed twice, filling both the root and ll
                                                                // parameters. The group views follow in the same
                                                                // order they were found.
                                                                return new MainScreenLayoutBinding(root, root, bodyMain, contentContainer, imageview, btnLldevice, selectTxt, imageviewTwo, btnLlmain, selectTxtTwo, imageviewTwoo, btnLlmen, nomalTxtTwo, imageviewMine, btnLlmine, mineTxt);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if homeTv is missing, the first six lookups pass, id is set to R.id.homeTv,
        // and its resource name appears in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
