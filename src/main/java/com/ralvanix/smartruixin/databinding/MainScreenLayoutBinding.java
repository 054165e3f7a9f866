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

/**
 * Exposes the root plus the four button layouts, each with its image and text. bodyMain,
 * contentContainer and ll are required by bind but not kept.
 */
public final class MainScreenLayoutBinding implements ViewBinding {
    public final LinearLayout btnLldevice;
    public final LinearLayout btnLlmain;
    public final LinearLayout btnLlmen;
    public final LinearLayout btnLlmine;
    public final ImageView imageview;
    public final ImageView imageviewMine;
    public final ImageView imageviewTwo;
    public final ImageView imageviewTwoo;
    public final TextView mineTxt;
    public final TextView nomalTxtTwo;

    public final ConstraintLayout root;
    public final TextView selectTxt;
    public final TextView selectTxtTwo;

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
     * ll receives the same object as root. bodyMain and contentContainer are only proof that the
     * layout contains them.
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
     * Here root is the parent to inflate against, not the binding's root. It must be non-null when
     * attachToRoot is true.
     */
    public static MainScreenLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.main_screen_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * The root is cast before any lookup. A root that is not a ConstraintLayout throws
     * ClassCastException even when child views are missing.
     */
    public static MainScreenLayoutBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // The fourteen children are checked in this fixed order. id is updated before each lookup,
        // so the error names the first absent view.
        int id = 2131230857;
        LinearLayout bodyMain = (LinearLayout) rootView.findViewById(2131230857);
        if (bodyMain != null) {
            id = 2131231079;
            FrameLayout contentContainer = (FrameLayout) rootView.findViewById(2131231079);
            if (contentContainer != null) {
                id = 2131231093;
                ImageView imageview = (ImageView) rootView.findViewById(2131231093);
                if (imageview != null) {
                    id = 2131231095;
                    LinearLayout btnLldevice = (LinearLayout) rootView.findViewById(2131231095);
                    if (btnLldevice != null) {
                        id = 2131231096;
                        TextView selectTxt = (TextView) rootView.findViewById(2131231096);
                        if (selectTxt != null) {
                            id = 2131231122;
                            ImageView imageviewTwo = (ImageView) rootView.findViewById(2131231122);
                            if (imageviewTwo != null) {
                                id = 2131231124;
                                LinearLayout btnLlmain = (LinearLayout) rootView.findViewById(2131231124);
                                if (btnLlmain != null) {
                                    id = 2131231125;
                                    TextView selectTxtTwo = (TextView) rootView.findViewById(2131231125);
                                    if (selectTxtTwo != null) {
                                        id = 2131231267;
                                        ImageView imageviewTwoo = (ImageView) rootView.findViewById(2131231267);
                                        if (imageviewTwoo != null) {
                                            id = 2131231271;
                                            LinearLayout btnLlmen = (LinearLayout) rootView.findViewById(2131231271);
                                            if (btnLlmen != null) {
                                                id = 2131231272;
                                                TextView nomalTxtTwo = (TextView) rootView.findViewById(2131231272);
                                                if (nomalTxtTwo != null) {
                                                    id = 2131231297;
                                                    ImageView imageviewMine = (ImageView) rootView.findViewById(2131231297);
                                                    if (imageviewMine != null) {
                                                        id = 2131231298;
                                                        LinearLayout btnLlmine = (LinearLayout) rootView.findViewById(2131231298);
                                                        if (btnLlmine != null) {
                                                            id = 2131231299;
                                                            TextView mineTxt = (TextView) rootView.findViewById(2131231299);
                                                            if (mineTxt != null) {
                                                                // root fills both the root and ll parameters.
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
