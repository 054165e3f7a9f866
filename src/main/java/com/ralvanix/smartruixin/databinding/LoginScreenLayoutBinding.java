/*
 * Binds login_screen_layout, a ConstraintLayout root whose children are found by ID and exposed
 * through public final fields. bind walks thirteen IDs in a fixed nested order, each guarded by a
 * null check, and only builds the binding once all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. Most children are reachable through two field
 * names that the constructor points at the same object, so either name may be used and both always
 * agree.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.weight.AutoPollRecyclerView;

public final class LoginScreenLayoutBinding implements ViewBinding {
    public final EditText accountInput;
    public final LinearLayout accountLayout;
    public final TextView accountView;
    public final ImageView clearView;
    public final EditText codeInput;
    public final View imageview;
    public final View image_view;
    public final TextView label;

    /**
     * Always the same object as root, because bind passes the root view for this parameter too.
     */
    public final ConstraintLayout ll;
    public final LinearLayout passwordLayout;
    public final EditText passwordInput;

    /**
     * Holds the view with ID autoPollRecyclerView. autoPollRecyclerView below refers to the same
     * object.
     */
    public final AutoPollRecyclerView rv;

    public final ConstraintLayout root;

    /**
     * From here down, each field repeats an earlier one under another name: autoPollRecyclerView
     * is rv, imageView is clearView (backTouch), divider is imageview (backTouchLin), and
     * accountContainer is accountLayout (centerBottom). Likewise accountLabel is accountView
     * (forgetTouch), heightSoft is image_view, passwordContainer is passwordLayout (loginBt),
     * passwordEdit is passwordInput, passwordLabel is label (signTouch), userEdit is codeInput,
     * and backLin is ll.
     */
    public final AutoPollRecyclerView autoPollRecyclerView;

    public final ImageView imageView;

    public final View divider;

    public final LinearLayout accountContainer;

    public final TextView accountLabel;

    public final View heightSoft;

    public final LinearLayout passwordContainer;

    public final EditText passwordEdit;

    public final TextView passwordLabel;

    public final EditText userEdit;

    public final ConstraintLayout backLin;

    /**
     * Stores each view twice under its two field names. Fields map to layout IDs as bind finds
     * them, not as their names suggest; for example, accountInput is editTx and codeInput is
     * userEdit.
     */
    public LoginScreenLayoutBinding(ConstraintLayout root, AutoPollRecyclerView rv, ConstraintLayout ll, ImageView clearView, View imageview, RelativeLayout rrview, LinearLayout accountLayout, EditText accountInput, TextView accountView, View image_view, LinearLayout passwordLayout, ImageView tv, EditText passwordInput, TextView label, LinearLayout codeLayout, EditText codeInput) {
        this.root = root;
        this.rv = rv;
        this.ll = ll;
        this.clearView = clearView;
        this.imageview = imageview;
        this.accountLayout = accountLayout;
        this.accountInput = accountInput;
        this.accountView = accountView;
        this.image_view = image_view;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.label = label;
        this.codeInput = codeInput;
        this.autoPollRecyclerView = rv;
        this.imageView = clearView;
        this.divider = imageview;
        this.accountContainer = accountLayout;
        this.accountLabel = accountView;
        this.heightSoft = image_view;
        this.passwordContainer = passwordLayout;
        this.passwordEdit = passwordInput;
        this.passwordLabel = label;
        this.userEdit = codeInput;
        this.backLin = ll;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LoginScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * With a non-null parent, the inflater builds layout params for the root even though
     * attachment is done here by hand. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static LoginScreenLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters for the error message: id is reassigned just before each lookup, so a failure
     * reports the first absent ID in the sequence autoPollRecyclerView, backTouch, backTouchLin,
     * bottomLin, centerBottom, editTx, forgetTouch, heightSoft, loginBt, logo, passwordEdit,
     * signTouch, topLin, userEdit.
     */
    public static LoginScreenLayoutBinding bind(View rootView) {
        int id = R.id.autoPollRecyclerView;
        AutoPollRecyclerView rv = (AutoPollRecyclerView) rootView.findViewById(R.id.autoPollRecyclerView);
        if (rv != null) {
            // The root cast runs only after the first child is found. A missing
            // autoPollRecyclerView is therefore reported before a wrongly typed root would throw
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.backTouch;
            ImageView clearView = (ImageView) rootView.findViewById(R.id.backTouch);
            if (clearView != null) {
                id = R.id.backTouchLin;
                View imageview = rootView.findViewById(R.id.backTouchLin);
                if (imageview != null) {
                    id = R.id.bottomLin;
                    // Beyond being non-null, the bottomLin view must be a RelativeLayout, or the
                    // cast throws ClassCastException.
                    RelativeLayout rrview = (RelativeLayout) rootView.findViewById(R.id.bottomLin);
                    if (rrview != null) {
                        id = R.id.centerBottom;
                        LinearLayout accountLayout = (LinearLayout) rootView.findViewById(R.id.centerBottom);
                        if (accountLayout != null) {
                            id = R.id.editTx;
                            EditText accountInput = (EditText) rootView.findViewById(R.id.editTx);
                            if (accountInput != null) {
                                id = R.id.forgetTouch;
                                TextView accountView = (TextView) rootView.findViewById(R.id.forgetTouch);
                                if (accountView != null) {
                                    id = R.id.heightSoft;
                                    View image_view = rootView.findViewById(R.id.heightSoft);
                                    if (image_view != null) {
                                        id = R.id.loginBt;
                                        LinearLayout passwordLayout = (LinearLayout) rootView.findViewById(R.id.loginBt);
                                        if (passwordLayout != null) {
                                            id = R.id.logo;
                                            ImageView tv = (ImageView) rootView.findViewById(R.id.logo);
                                            if (tv != null) {
                                                id = R.id.passwordEdit;
                                                EditText passwordInput = (EditText) rootView.findViewById(R.id.passwordEdit);
                                                if (passwordInput != null) {
                                                    id = R.id.signTouch;
                                                    TextView label = (TextView) rootView.findViewById(R.id.signTouch);
                                                    if (label != null) {
                                                        id = R.id.topLin;
                                                        LinearLayout codeLayout = (LinearLayout) rootView.findViewById(R.id.topLin);
                                                        if (codeLayout != null) {
                                                            id = R.id.userEdit;
                                                            EditText codeInput = (EditText) rootView.findViewById(R.id.userEdit);
                                                            if (codeInput != null) {
                                                                // root is passed for both the root and the ll
                                                                // parameters, which is why ll, backLin and root all
                                                                // point to the same ConstraintLayout.
                                                                return new LoginScreenLayoutBinding(root, rv, root, clearView, imageview, rrview, accountLayout, accountInput, accountView, image_view, passwordLayout, tv, passwordInput, label, codeLayout, codeInput);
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
        // getResourceName turns the numeric ID into its full resource name for the message. For
        // example, a layout lacking userEdit fails here after twelve successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
