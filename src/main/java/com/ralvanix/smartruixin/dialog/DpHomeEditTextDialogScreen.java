/*
 * Builds a text-input dialog that also offers a choice between two options, tracked in selectHome
 * as 0 or 1. Values from the chained setters and buttons from addButton are stored and applied
 * only in initView. initView fills the bound views, adds the buttons to bottomLin, opens the
 * keyboard, keeps KeyboardAdjuster's layout listener, and finally calls updateSelection to show
 * the stored choice. Tapping either option calls updateSelection, which updates selectHome and the
 * two icons. Button listeners receive this dialog, the current selectHome and the editText text.
 * onDestroy removes the layout listener, while outTouch and back hide the keyboard and close.
 */
package com.ralvanix.smartruixin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvanix.dpwork.dialog.DialogScreen;
import com.ralvanix.smartruixin.R;
import com.ralvanix.smartruixin.databinding.DpHomeEditDiyDialogFragmentBinding;

import app.ui.KeyboardAdjuster;
import app.ui.KeyboardUtils;
import app.ui.TouchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DpHomeEditTextDialogScreen extends DialogScreen<DpHomeEditDiyDialogFragmentBinding> {

    /**
     * An empty string hides titleText in initView. A null title throws there, because equals is
     * called on it.
     */
    public String title = "";
    /**
     * Color fields are color resource ids, resolved through color() in initView. Sizes go to
     * setTextSize(float) in sp.
     */
    public int titleColor = R.color.darkText;
    public int titleSize = 18;
    public String content = "";
    public int contentColor = R.color.darkText;
    public int contentSize = 14;
    public String hint = "";
    public int hintColor = R.color.normalText;
    /**
     * 0 marks the first option and 1 the second. Any other value is stored and reported to
     * listeners as is, but it marks neither icon.
     */
    public int selectHome = 0;
    /**
     * Button views wait here until initView adds them to bottomLin in insertion order. Buttons
     * added after initView are not shown.
     */
    public List<View> buttonViews = new ArrayList<>();
    public View bottomViewLin;
    /**
     * Kept so that onDestroy removes the same listener instance KeyboardAdjuster returned.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public EditText editText;
    public TextView titleText;
    public RelativeLayout outTouch;
    public LinearLayout bottomLin;
    public LinearLayout select1Touch;
    public LinearLayout select2Touch;
    public ImageView select1ImgTouch;
    public ImageView select2ImgTouch;
    public LinearLayout touchLin;

    /**
     * Receives the dialog, the selectHome value at click time, and the editText text.
     */
    public interface OnSelectTextConfirm {
        void onConfirm(DialogScreen dialogScreen, int selectHome, String value);
    }

    /**
     * onSecondary runs from TouchHelper's click callback and onPrimary from its runnable. Both
     * carry selectHome and the current text.
     */
    public interface OnSelectTextAction {
        void onPrimary(DialogScreen dialogScreen, int selectHome, String value);
        void onSecondary(DialogScreen dialogScreen, int selectHome, String value);
    }

    @Override
    public void initView() {
        titleText = contentBinding.contentTextView;
        editText = contentBinding.editText;
        bottomLin = contentBinding.buttonLayout;
        outTouch = contentBinding.relativeLayout;
        bottomViewLin = contentBinding.dividerView;
        select1Touch = contentBinding.firstLayout;
        select2Touch = contentBinding.secondLayout;
        select1ImgTouch = contentBinding.firstImageView;
        select2ImgTouch = contentBinding.secondImageView;
        touchLin = contentBinding.iconLayout;

        // Visibility is set on both branches, so an empty title collapses the row.
        if (title.equals("")) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        titleText.setTextColor(color(getContext(), titleColor));
        titleText.setTextSize(titleSize);
        // Content and hint are set only when non-empty; otherwise editText keeps what the layout
        // gives it.
        if (!content.equals("")) {
            editText.setText(content);
        }
        editText.setTextColor(color(getContext(), contentColor));
        editText.setTextSize(contentSize);
        if (!hint.equals("")) {
            editText.setHint(hint);
        }
        editText.setHintTextColor(color(getContext(), hintColor));

        select1Touch.setOnClickListener(this::onSelect1Click);
        select2Touch.setOnClickListener(this::onSelect2Click);
        touchLin.setOnClickListener(this::onTouchLinClick);
        editText.setOnClickListener(this::onEditClick);

        // Cleared first, so a repeated initView does not stack the buttons again. -1 and -2 are
        // MATCH_PARENT width and WRAP_CONTENT height.
        bottomLin.removeAllViews();
        for (int i = 0; i < buttonViews.size(); i++) {
            bottomLin.addView(buttonViews.get(i), -1, -2);
        }

        // An outside tap hides the keyboard and closes without calling any button listener.
        outTouch.setOnClickListener(this::onOkClick);
        // getActivity() must be non-null here, or requireNonNull throws.
        KeyboardUtils.showKeyboard(Objects.requireNonNull(getActivity()), editText);
        globalLayoutListener = KeyboardAdjuster.addLayoutListener(getActivity(), outTouch, bottomViewLin);
        // Must come after the image views are bound, because updateSelection sets their images.
        // Example: after setSelectHome(1), both icons are reset and only secondImageView shows
        // home_select_yes.
        updateSelection(selectHome);
    }

    /**
     * Each option tap replaces selectHome, so the last tap decides what the buttons report.
     */
    private void onSelect1Click(View v) {
        updateSelection(0);
    }

    private void onSelect2Click(View v) {
        updateSelection(1);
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
     * Back hides the keyboard before closing and reports neither the text nor the choice.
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
     * The setters store a value and return this for chaining, so they take effect only if called
     * before initView.
     */
    public DpHomeEditTextDialogScreen setContent(String content) {
        this.content = content;
        return this;
    }

    public DpHomeEditTextDialogScreen setContentStyle(int color, int size) {
        this.contentColor = color;
        this.contentSize = size;
        return this;
    }

    public DpHomeEditTextDialogScreen setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public DpHomeEditTextDialogScreen setHintStyle(int color) {
        this.hintColor = color;
        return this;
    }

    /**
     * Sets the choice shown when initView runs. After initView, this changes the value reported to
     * listeners but leaves the icons unchanged, because only updateSelection redraws them.
     */
    public DpHomeEditTextDialogScreen setSelectHome(int selectHome) {
        this.selectHome = selectHome;
        return this;
    }

    public DpHomeEditTextDialogScreen setTitle(String title) {
        this.title = title;
        return this;
    }

    public DpHomeEditTextDialogScreen setTitleStyle(int color, int size) {
        this.titleColor = color;
        this.titleSize = size;
        return this;
    }

    /**
     * Returns a plain instance, leaving blurEnabled as DialogScreen sets it.
     */
    public static DpHomeEditTextDialogScreen create() {
        return new DpHomeEditTextDialogScreen();
    }

    /**
     * Same as create(), but sets the inherited blurEnabled flag.
     */
    public static DpHomeEditTextDialogScreen createBlur() {
        DpHomeEditTextDialogScreen dialog = new DpHomeEditTextDialogScreen();
        dialog.blurEnabled = true;
        return dialog;
    }

    /**
     * Inflates diy_text_layout without a parent for initView to attach later, and routes the
     * TextView's touches to onSelectConfirmTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpHomeEditTextDialogScreen addButton(Context context, String text,
                                                final OnSelectTextConfirm onSelectTextConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_text_layout, null);
        TextView button = (TextView) view.findViewById(R.id.diy_text);
        button.setText(text);
        button.setLongClickable(true);
        button.setOnTouchListener((v, event) ->
                onSelectConfirmTouch(button, onSelectTextConfirm, v, event));
        buttonViews.add(view);
        return this;
    }

    /**
     * Same as the first overload, plus a text color from a color resource id.
     * onSelectConfirmTouchAlt behaves like onSelectConfirmTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpHomeEditTextDialogScreen addButton(Context context, String text, int color,
                                                final OnSelectTextConfirm onSelectTextConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_text_layout, null);
        TextView button = (TextView) view.findViewById(R.id.diy_text);
        button.setText(text);
        button.setLongClickable(true);
        button.setTextColor(color(context, color));
        button.setOnTouchListener((v, event) ->
                onSelectConfirmTouchAlt(button, onSelectTextConfirm, v, event));
        buttonViews.add(view);
        return this;
    }

    /**
     * Action variant: onPrimary is wired to TouchHelper's runnable and onSecondary to the click
     * callback.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpHomeEditTextDialogScreen addButton(Context context, String text,
                                                final OnSelectTextAction onSelectTextAction) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_text_layout, null);
        TextView button = (TextView) view.findViewById(R.id.diy_text);
        button.setText(text);
        button.setLongClickable(true);
        button.setOnTouchListener((v, event) ->
                onSelectActionTouch(button, onSelectTextAction, v, event));
        buttonViews.add(view);
        return this;
    }

    /**
     * Colored action variant, handled by onSelectActionTouchAlt, which matches
     * onSelectActionTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpHomeEditTextDialogScreen addButton(Context context, String text, int color,
                                                final OnSelectTextAction onSelectTextAction) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_text_layout, null);
        TextView button = (TextView) view.findViewById(R.id.diy_text);
        button.setText(text);
        button.setLongClickable(true);
        button.setTextColor(color(context, color));
        button.setOnTouchListener((v, event) ->
                onSelectActionTouchAlt(button, onSelectTextAction, v, event));
        buttonViews.add(view);
        return this;
    }

    /**
     * Needs initView to have bound the image views. Both icons are reset before one is marked, so
     * exactly one shows home_select_yes for 0 or 1, and none does otherwise.
     */
    public final void updateSelection(int i) {
        selectHome = i;
        select1ImgTouch.setImageResource(R.mipmap.home_select_no);
        select2ImgTouch.setImageResource(R.mipmap.home_select_no);
        if (i == 0) {
            select1ImgTouch.setImageResource(R.mipmap.home_select_yes);
        } else if (i == 1) {
            select2ImgTouch.setImageResource(R.mipmap.home_select_yes);
        }
    }

    /**
     * Runnable path for action buttons. It calls onPrimary with the current choice and text, does
     * nothing without a listener, and leaves the keyboard open.
     */
    private void fireSelectAction(OnSelectTextAction onSelectTextAction) {
        if (onSelectTextAction != null) {
            onSelectTextAction.onPrimary(this, selectHome, editText.getText().toString());
        }
    }

    /**
     * Same as fireSelectAction, used by the colored action buttons.
     */
    private void fireSelectActionAlt(OnSelectTextAction onSelectTextAction) {
        if (onSelectTextAction != null) {
            onSelectTextAction.onPrimary(this, selectHome, editText.getText().toString());
        }
    }

    /**
     * TouchHelper.create() is called on every motion event, and its result tells Android whether
     * the touch was consumed. The runnable is empty, so only get() reaches the listener, after the
     * keyboard is hidden.
     */
    private boolean onSelectConfirmTouch(TextView button, OnSelectTextConfirm onSelectTextConfirm, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(button, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
                if (onSelectTextConfirm != null) {
                    onSelectTextConfirm.onConfirm(DpHomeEditTextDialogScreen.this, selectHome, editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {
            }
        });
    }

    /**
     * Identical to onSelectConfirmTouch; only the button's text color, set in addButton, differs.
     */
    private boolean onSelectConfirmTouchAlt(TextView button, OnSelectTextConfirm onSelectTextConfirm, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(button, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
                if (onSelectTextConfirm != null) {
                    onSelectTextConfirm.onConfirm(DpHomeEditTextDialogScreen.this, selectHome, editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {
            }
        });
    }

    /**
     * Both paths check for a null listener and read selectHome at the moment they fire. The click
     * path always hides the keyboard first.
     */
    private boolean onSelectActionTouch(TextView button, OnSelectTextAction onSelectTextAction, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(button, event, () -> fireSelectAction(onSelectTextAction), new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
                if (onSelectTextAction != null) {
                    onSelectTextAction.onSecondary(DpHomeEditTextDialogScreen.this, selectHome, editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {
            }
        });
    }

    /**
     * Same as onSelectActionTouch, with the runnable going through fireSelectActionAlt.
     */
    private boolean onSelectActionTouchAlt(TextView button, OnSelectTextAction onSelectTextAction, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(button, event, () -> fireSelectActionAlt(onSelectTextAction), new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()), editText);
                if (onSelectTextAction != null) {
                    onSelectTextAction.onSecondary(DpHomeEditTextDialogScreen.this, selectHome, editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {
            }
        });
    }
}
