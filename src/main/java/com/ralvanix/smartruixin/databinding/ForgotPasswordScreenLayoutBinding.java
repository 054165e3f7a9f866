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

/**
 * Binding for a layout rooted at a ConstraintLayout. rootView and constraintLayout are always the
 * same instance.
 */
public final class ForgotPasswordScreenLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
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
    public final LinearLayout backLin;
    public final LinearLayout emailLayout;
    public final LinearLayout submitLayout;
    public final TextView codeStrTi;
    public final View heightSoft;
    public final EditText numberStr;
    public final EditText passwordEdit;
    public final EditText passwordEdit2;
    public final EditText codeStr;
    public final LinearLayout phoneLayout;

    /**
     * Five EditText arguments sit close together in this list. A reorder here or in bind compiles
     * silently and binds the wrong field.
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
        // Inflated detached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131427409, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fourteen required lookups. The first one missing throws NullPointerException naming its ID,
     * and the rest are skipped.
     */
    @NonNull
    public static ForgotPasswordScreenLayoutBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, the root is cast before any lookup. A root that is not a
        // ConstraintLayout fails with ClassCastException ahead of every missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = 2131230837;
        ImageView backImageView = (ImageView) rootView.findViewById(2131230837);
        if (backImageView != null) {
            id = 2131230882;
            LinearLayout backLayout = (LinearLayout) rootView.findViewById(2131230882);
            if (backLayout != null) {
                id = 2131230883;
                LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(2131230883);
                if (bottomLayout != null) {
                    id = 2131230913;
                    LinearLayout codeLayout = (LinearLayout) rootView.findViewById(2131230913);
                    if (codeLayout != null) {
                        id = 2131230914;
                        EditText codeEditText = (EditText) rootView.findViewById(2131230914);
                        if (codeEditText != null) {
                            id = 2131230915;
                            TextView codeTextView = (TextView) rootView.findViewById(2131230915);
                            if (codeTextView != null) {
                                id = 2131231031;
                                EditText confirmEditText = (EditText) rootView.findViewById(2131231031);
                                if (confirmEditText != null) {
                                    id = 2131231112;
                                    // No cast, so a view of any type with this ID is accepted.
                                    View lineView = rootView.findViewById(2131231112);
                                    if (lineView != null) {
                                        id = 2131231282;
                                        ImageView titleImageView = (ImageView) rootView.findViewById(2131231282);
                                        if (titleImageView != null) {
                                            id = 2131231388;
                                            EditText newPasswordEditText = (EditText) rootView.findViewById(2131231388);
                                            if (newPasswordEditText != null) {
                                                id = 2131231417;
                                                EditText passwordEditText = (EditText) rootView.findViewById(2131231417);
                                                if (passwordEditText != null) {
                                                    id = 2131231418;
                                                    EditText phoneEditText = (EditText) rootView.findViewById(2131231418);
                                                    if (phoneEditText != null) {
                                                        id = 2131231467;
                                                        LinearLayout phoneLayout = (LinearLayout) rootView.findViewById(2131231467);
                                                        if (phoneLayout != null) {
                                                            id = 2131231690;
                                                            LinearLayout titleLayout = (LinearLayout) rootView.findViewById(2131231690);
                                                            if (titleLayout != null) {
                                                                // constraintLayout is passed twice, filling both
                                                                // rootView and constraintLayout.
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
