/*
 * Inflates a layout with a ConstraintLayout root and binds fourteen child views by ID. The root is
 * cast first. bind then walks the IDs in a fixed nested order, recording each ID before it is
 * looked up, so the first null result produces a NullPointerException naming that resource. Once
 * all views are found, the constructor stores them, several under two field names each, so many
 * pairs of fields point at the same view.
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
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

public final class ForgotPasswordScreenLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * constraintLayout and rootView hold the same object, since bind passes the cast root for
     * both.
     */
    public final ConstraintLayout constraintLayout;
    public final ImageView backImageView;
    public final LinearLayout backLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout codeLayout;
    public final EditText codeEditText;
    public final TextView codeTextView;
    public final EditText confirmEditText;
    public final View lineView;
    public final EditText newPasswordEditText;
    public final EditText passwordEditText;
    public final EditText phoneEditText;
    /**
     * backLin repeats backLayout, the view from R.id.centerBottom.
     */
    public final LinearLayout backLin;
    /**
     * emailLayout repeats bottomLayout, the view from R.id.centerCenterBottom.
     */
    public final LinearLayout emailLayout;
    /**
     * submitLayout repeats phoneLayout, the view from R.id.registerBt.
     */
    public final LinearLayout submitLayout;
    /**
     * codeStrTi repeats codeTextView, the view from R.id.codeStrTi.
     */
    public final TextView codeStrTi;
    /**
     * heightSoft repeats lineView, the plain View from R.id.heightSoft.
     */
    public final View heightSoft;
    /**
     * numberStr repeats newPasswordEditText, the view from R.id.numberStr.
     */
    public final EditText numberStr;
    /**
     * passwordEdit repeats passwordEditText, the view from R.id.passwordEdit.
     */
    public final EditText passwordEdit;
    /**
     * passwordEdit2 repeats phoneEditText, the view from R.id.passwordEdit2.
     */
    public final EditText passwordEdit2;
    public final EditText codeStr;
    public final LinearLayout phoneLayout;

    /**
     * titleImageView and titleLayout are accepted but have no field, so after binding they can be
     * reached only through a search from getRoot.
     */
    public ForgotPasswordScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView backImageView, @NonNull LinearLayout backLayout, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout codeLayout, @NonNull EditText codeEditText, @NonNull TextView codeTextView, @NonNull EditText confirmEditText, @NonNull View lineView, @NonNull ImageView titleImageView, @NonNull EditText newPasswordEditText, @NonNull EditText passwordEditText, @NonNull EditText phoneEditText, @NonNull LinearLayout phoneLayout, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.backImageView = backImageView;
        this.backLayout = backLayout;
        this.bottomLayout = bottomLayout;
        this.codeLayout = codeLayout;
        this.codeEditText = confirmEditText;
        this.codeTextView = codeTextView;
        this.confirmEditText = confirmEditText;
        this.lineView = lineView;
        this.newPasswordEditText = newPasswordEditText;
        this.passwordEditText = passwordEditText;
        this.phoneEditText = phoneEditText;
        this.phoneLayout = phoneLayout;
        this.backLin = backLayout;
        this.emailLayout = bottomLayout;
        this.submitLayout = phoneLayout;
        this.codeStrTi = codeTextView;
        this.heightSoft = lineView;
        this.numberStr = newPasswordEditText;
        this.passwordEdit = passwordEditText;
        this.passwordEdit2 = phoneEditText;
        this.codeStr = codeEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ForgotPasswordScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. When attachToParent is true, it
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.forgot_password_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordScreenLayoutBinding bind(@NonNull View rootView) {
        // Unlike the child casts, the root cast comes before any lookup, so a root that is not a
        // ConstraintLayout throws ClassCastException before any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup. For example, if everything through R.id.logo
        // resolves but R.id.numberStr does not, the exception names numberStr.
        int id = R.id.backTouch2;
        ImageView backImageView = (ImageView) rootView.findViewById(R.id.backTouch2);
        if (backImageView != null) {
            id = R.id.centerBottom;
            LinearLayout backLayout = (LinearLayout) rootView.findViewById(R.id.centerBottom);
            if (backLayout != null) {
                id = R.id.centerCenterBottom;
                LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.centerCenterBottom);
                if (bottomLayout != null) {
                    id = R.id.codeBt;
                    LinearLayout codeLayout = (LinearLayout) rootView.findViewById(R.id.codeBt);
                    if (codeLayout != null) {
                        id = R.id.codeStr;
                        EditText codeEditText = (EditText) rootView.findViewById(R.id.codeStr);
                        if (codeEditText != null) {
                            id = R.id.codeStrTi;
                            TextView codeTextView = (TextView) rootView.findViewById(R.id.codeStrTi);
                            if (codeTextView != null) {
                                id = R.id.editTx;
                                EditText confirmEditText = (EditText) rootView.findViewById(R.id.editTx);
                                if (confirmEditText != null) {
                                    id = R.id.heightSoft;
                                    // This lookup is not cast, so any view type is accepted for
                                    // R.id.heightSoft; every other child must match its declared
                                    // widget class.
                                    View lineView = rootView.findViewById(R.id.heightSoft);
                                    if (lineView != null) {
                                        id = R.id.logo;
                                        ImageView titleImageView = (ImageView) rootView.findViewById(R.id.logo);
                                        if (titleImageView != null) {
                                            id = R.id.numberStr;
                                            EditText newPasswordEditText = (EditText) rootView.findViewById(R.id.numberStr);
                                            if (newPasswordEditText != null) {
                                                id = R.id.passwordEdit;
                                                EditText passwordEditText = (EditText) rootView.findViewById(R.id.passwordEdit);
                                                if (passwordEditText != null) {
                                                    id = R.id.passwordEdit2;
                                                    EditText phoneEditText = (EditText) rootView.findViewById(R.id.passwordEdit2);
                                                    if (phoneEditText != null) {
                                                        id = R.id.registerBt;
                                                        LinearLayout phoneLayout = (LinearLayout) rootView.findViewById(R.id.registerBt);
                                                        if (phoneLayout != null) {
                                                            id = R.id.topLin;
                                                            LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.topLin);
                                                            if (titleLayout != null) {
                                                                return new ForgotPasswordScreenLayoutBinding(constraintLayout, constraintLayout, backImageView, backLayout, bottomLayout, codeLayout, codeEditText, codeTextView, confirmEditText, lineView, titleImageView, newPasswordEditText, passwordEditText, phoneEditText, phoneLayout, titleLayout);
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
        // Reached only if some lookup returned null; getResourceName renders the integer ID as
        // package:type/name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
