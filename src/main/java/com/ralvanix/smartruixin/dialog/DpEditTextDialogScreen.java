/*
 * Builds a text-input dialog whose title, text, hint, styles and buttons are stored by the chained
 * setters and addButton. They are applied only when initView runs, so every one of those calls
 * must come before it. initView copies the stored values into the bound views, attaches the button
 * views to bottomLin and opens the keyboard on editText. It also keeps the listener returned by
 * KeyboardAdjuster.addLayoutListener, which onDestroy removes from outTouch's view tree observer.
 * In each button's click callback the keyboard is hidden first, then the listener gets this dialog
 * and the current editText text. Buttons never close the dialog; outTouch and back do.
 */
package com.ralvanix.smartruixin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvanix.dpwork.dialog.DialogScreen;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.databinding.DpEditDiyDialogFragmentBinding;

import app.ui.KeyboardAdjuster;
import app.ui.KeyboardUtils;
import app.ui.TouchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DpEditTextDialogScreen extends DialogScreen<DpEditDiyDialogFragmentBinding> {

    /**
     * An empty string means no title, and initView then hides titleText. A null title throws in
     * initView, because equals is called on it.
     */
    public String title = "";
    /**
     * Color fields hold color resource ids, which initView resolves through color(). Sizes go to
     * TextView.setTextSize(float), so they are in sp.
     */
    public int titleColor = R.color.darkText;
    public int titleSize = 18;
    public String content = "";
    public int contentColor = R.color.darkText;
    public int contentSize = 14;
    public String hint = "";
    public int hintColor = R.color.normalText;
    /**
     * addButton fills this list, and initView adds the views to bottomLin in insertion order. A
     * button added after initView has run is not shown.
     */
    public List<View> buttonViews = new ArrayList<>();
    public View bottomViewLin;
    /**
     * Kept so that onDestroy can remove the same listener instance KeyboardAdjuster returned.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public EditText editText;
    public TextView titleText;
    public RelativeLayout outTouch;
    public LinearLayout bottomLin;
    public LinearLayout touchLin;

    /**
     * Receives the dialog and the editText text read at the moment of the click.
     */
    public interface OnTextConfirm {
        void onConfirm(DialogScreen dialogScreen, String value);
    }

    /**
     * onSecondary runs from TouchHelper's click callback, and onPrimary from the runnable
     * TouchHelper is given. Both receive the current editText text.
     */
    public interface OnTextAction {
        void onPrimary(DialogScreen dialogScreen, String value);
        void onSecondary(DialogScreen dialogScreen, String value);
    }

    @Override
    public void initView() {
        titleText = contentBinding.confirmText;
        editText = contentBinding.inputField;
        bottomLin = contentBinding.headerLayout;
        outTouch = contentBinding.contentLayout;
        bottomViewLin = contentBinding.divider;
        touchLin = contentBinding.footerLayout;

        // Visibility is set on both branches, so an empty title collapses the row with GONE
        // instead of leaving a blank line.
        if (title.equals("")) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        titleText.setTextColor(color(getContext(), titleColor));
        titleText.setTextSize(titleSize);
        // Content and hint are applied only when non-empty; otherwise editText keeps what the
        // layout gives it.
        if (!content.equals("")) {
            editText.setText(content);
        }
        editText.setTextColor(color(getContext(), contentColor));
        editText.setTextSize(contentSize);
        if (!hint.equals("")) {
            editText.setHint(hint);
        }
        editText.setHintTextColor(color(getContext(), hintColor));

        touchLin.setOnClickListener(this::onTouchLinClick);
        editText.setOnClickListener(this::onEditClick);

        // Cleared first, so a repeated initView starts from an empty row instead of stacking the
        // buttons again.
        bottomLin.removeAllViews();
        for (int i = 0; i < buttonViews.size(); i++) {
            // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, so each button
            // fills the row's width and wraps its own height.
            bottomLin.addView(buttonViews.get(i), -1, -2);
        }

        // An outside tap hides the keyboard and closes without calling any button listener, so the
        // typed text is not reported.
        outTouch.setOnClickListener(this::onOkClick);
        // The keyboard opens as soon as the views are set up. getActivity() must be non-null here,
        // or requireNonNull throws.
        KeyboardUtils.showKeyboard(Objects.requireNonNull(getActivity()), editText);
        globalLayoutListener = KeyboardAdjuster.addLayoutListener(getActivity(), outTouch, bottomViewLin);
    }

    /**
     * Tapping touchLin only hides the keyboard; the dialog stays open.
     */
    private void onTouchLinClick(View v) {
        KeyboardUtils.hideKeyboard(activity, editText);
    }

    /**
     * Reopens the keyboard when editText is tapped, for example after a touchLin tap has hidden
     * it.
     */
    private void onEditClick(View v) {
        KeyboardUtils.showKeyboard(activity, editText);
    }

    private void onOkClick(View v) {
        KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
        close();
    }

    /**
     * Relies on initView having run, because outTouch and globalLayoutListener are assigned there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        outTouch.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Back hides the keyboard before closing and reports nothing to the button listeners.
     */
    @Override
    public void onBack() {
        KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
        close();
    }

    /**
     * Only hides the keyboard; this hook does not close the dialog.
     */
    @Override
    public void onDelListener() {
        KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
    }

    /**
     * The setters only store a value and return this for chaining; initView reads them later.
     */
    public DpEditTextDialogScreen setContent(String content) {
        this.content = content;
        return this;
    }

    public DpEditTextDialogScreen setContentStyle(int color, int size) {
        this.contentColor = color;
        this.contentSize = size;
        return this;
    }

    public DpEditTextDialogScreen setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public DpEditTextDialogScreen setHintStyle(int color) {
        this.hintColor = color;
        return this;
    }

    public DpEditTextDialogScreen setTitle(String title) {
        this.title = title;
        return this;
    }

    public DpEditTextDialogScreen setTitleStyle(int color, int size) {
        this.titleColor = color;
        this.titleSize = size;
        return this;
    }

    /**
     * Returns a plain instance, leaving blurEnabled as DialogScreen sets it.
     */
    public static DpEditTextDialogScreen create() {
        return new DpEditTextDialogScreen();
    }

    /**
     * Same as create(), but sets the inherited blurEnabled flag before the dialog is shown.
     */
    public static DpEditTextDialogScreen createBlur() {
        DpEditTextDialogScreen dialog = new DpEditTextDialogScreen();
        dialog.blurEnabled = true;
        return dialog;
    }

    /**
     * Inflates diy_text_layout without a parent so that initView can attach it later. The TextView
     * is found by id, and its touches go to onConfirmTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpEditTextDialogScreen addButton(Context context, String text,
                                            final OnTextConfirm onTextConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_text_layout, null);
        TextView button = (TextView) view.findViewById(R.id.diy_text);
        button.setText(text);
        button.setLongClickable(true);
        button.setOnTouchListener((v, event) ->
                onConfirmTouch(button, onTextConfirm, v, event));
        buttonViews.add(view);
        return this;
    }

    /**
     * Same as the first overload, but colors the text from a color resource id. onConfirmTouchAlt
     * handles its touches the same way onConfirmTouch does.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpEditTextDialogScreen addButton(Context context, String text, int color,
                                            final OnTextConfirm onTextConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_text_layout, null);
        TextView button = (TextView) view.findViewById(R.id.diy_text);
        button.setText(text);
        button.setLongClickable(true);
        button.setTextColor(color(context, color));
        button.setOnTouchListener((v, event) ->
                onConfirmTouchAlt(button, onTextConfirm, v, event));
        buttonViews.add(view);
        return this;
    }

    /**
     * Action variant: its touch handler wires onPrimary to TouchHelper's runnable and onSecondary
     * to the click callback.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpEditTextDialogScreen addButton(Context context, String text,
                                            final OnTextAction onTextAction) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_text_layout, null);
        TextView button = (TextView) view.findViewById(R.id.diy_text);
        button.setText(text);
        button.setLongClickable(true);
        button.setOnTouchListener((v, event) ->
                onActionTouch(button, onTextAction, v, event));
        buttonViews.add(view);
        return this;
    }

    /**
     * Colored action variant, handled by onActionTouchAlt, which matches onActionTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpEditTextDialogScreen addButton(Context context, String text, int color,
                                            final OnTextAction onTextAction) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_text_layout, null);
        TextView button = (TextView) view.findViewById(R.id.diy_text);
        button.setText(text);
        button.setLongClickable(true);
        button.setTextColor(color(context, color));
        button.setOnTouchListener((v, event) ->
                onActionTouchAlt(button, onTextAction, v, event));
        buttonViews.add(view);
        return this;
    }

    /**
     * Runnable path for action buttons. It calls onPrimary with the current text and is skipped
     * when no listener was given. Unlike the click callback, it leaves the keyboard open.
     */
    private void fireTextAction(OnTextAction onTextAction) {
        if (onTextAction != null) {
            onTextAction.onPrimary(this, editText.getText().toString());
        }
    }

    /**
     * Same as fireTextAction, used by the colored action buttons.
     */
    private void fireTextActionAlt(OnTextAction onTextAction) {
        if (onTextAction != null) {
            onTextAction.onPrimary(this, editText.getText().toString());
        }
    }

    /**
     * The runnable is empty, so only a click through get() reaches the listener, and only after
     * the keyboard is hidden. A null listener leaves the click as a keyboard hide only.
     */
    private boolean onConfirmTouch(TextView button, OnTextConfirm onTextConfirm, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(button, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
                if (onTextConfirm != null) {
                    // The text is read at click time, so it reflects what the user typed, not the
                    // initial content.
                    onTextConfirm.onConfirm(DpEditTextDialogScreen.this, editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {
            }
        });
    }

    /**
     * Identical to onConfirmTouch; only the button's text color, set in addButton, differs.
     */
    private boolean onConfirmTouchAlt(TextView button, OnTextConfirm onTextConfirm, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(button, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
                if (onTextConfirm != null) {
                    onTextConfirm.onConfirm(DpEditTextDialogScreen.this, editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {
            }
        });
    }

    /**
     * Both paths check for a null listener. The click path always hides the keyboard first, and
     * the runnable path never does.
     */
    private boolean onActionTouch(TextView button, OnTextAction onTextAction, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(button, event, () -> fireTextAction(onTextAction), new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
                if (onTextAction != null) {
                    onTextAction.onSecondary(DpEditTextDialogScreen.this, editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {
            }
        });
    }

    /**
     * Same as onActionTouch, with the runnable going through fireTextActionAlt.
     */
    private boolean onActionTouchAlt(TextView button, OnTextAction onTextAction, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(button, event, () -> fireTextActionAlt(onTextAction), new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
                if (onTextAction != null) {
                    onTextAction.onSecondary(DpEditTextDialogScreen.this, editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {
            }
        });
    }
}
