/*
 * Builds an input dialog with a title, one EditText and a row of buttons, on top of DialogScreen.
 * As in the plain dialog, the setters and addButton overloads only fill fields and queue inflated
 * buttons. initView later applies the text, hint, colors and sizes, places the buttons and shows
 * the soft keyboard for the EditText. A button click hides the keyboard and then gives the
 * callback this dialog together with the EditText's current text; a long press on a dual button
 * gets the text too. initView also registers a KeyboardAdjuster layout listener that onDestroy
 * removes, and both the outside click and back hide the keyboard before closing.
 */
package com.ralvanix.dpwork.dialog;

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

import androidx.annotation.ColorRes;

import com.ralvanix.dpwork.R;
import com.ralvanix.dpwork.databinding.DpEditDialogFragmentBinding;

import app.ui.KeyboardAdjuster;
import app.ui.KeyboardUtils;
import app.ui.TouchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 带文本编辑的对话框
 */
public class DpEditTextDialogScreen extends DialogScreen<DpEditDialogFragmentBinding> {
    //标题文本
    public TextView titleText;
    //底部控件
    public LinearLayout bottomLin;
    //底部视图
    public View bottomViewLin;
    //文本编辑框
    public EditText editText;
    //按钮视图集合
    public List<View> buttons;
    //标题
    public String title;
    //标题颜色
    @ColorRes
    public int titleColor;
    //标题大小
    public int titleSize;
    //文本编辑框内容
    public String content;
    //文本编辑框内容颜色
    @ColorRes
    public int contentColor;
    //文本编辑框内容文字大小
    public int contentSize;
    //文本编辑框提示
    public String hint;
    //文本编辑框提示颜色
    @ColorRes
    public int hintColor;
    /**
     * Listener returned by KeyboardAdjuster in initView, kept so onDestroy can remove it from
     * outTouch's ViewTreeObserver; it is null until initView runs.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    //外部点击事件
    public RelativeLayout outTouch;

    /**
     * Defaults: an empty title, content or hint tells initView to leave that part unset. The sizes
     * go to setTextSize, which treats them as sp. The hint uses normalText, while the title and
     * content use darkText.
     */
    public DpEditTextDialogScreen(){
        title = "";
        titleColor = R.color.darkText;
        titleSize = 20;
        content = "";
        contentColor = R.color.darkText;
        contentSize = 20;
        hint = "";
        hintColor = R.color.normalText;
        buttons = new ArrayList<>();
    }

    /**
     * 带文本内容的点击回调
     */
    public interface TextClickCallback {
        /**
         * text is the EditText content read at click time, not the initial content field.
         */
        void onClick(DialogScreen dialogScreen,String text);
    }

    /**
     * 带文本内容的双击回调，一次普通点击，一次长按点击
     */
    public interface TextDualClickCallback {
        void onClick(DialogScreen dialogScreen,String text);
        /**
         * A long press also gets the current text, but unlike onClick the keyboard is not hidden
         * first.
         */
        void onLongPress(DialogScreen dialogScreen,String text);
    }

    /**
     * 创建一个对话框
     * @return 实例
     */
    public static DpEditTextDialogScreen create(){
        // Unlike DpDialogScreen.create, no arguments Bundle is attached.
        return new DpEditTextDialogScreen();
    }

    /**
     * 创建一个带模糊效果的对话框
     * @return 实例
     */
    public static DpEditTextDialogScreen createBlur(){
        DpEditTextDialogScreen fragment = new DpEditTextDialogScreen();
        // The only difference from create is that the inherited blurEnabled flag is turned on.
        fragment.blurEnabled = true;
        return fragment;
    }

    /**
     * 默认的点击事件
     * @param textView 按钮
     * @param clickCallback 点击事件
     * @param view 接收触摸的视图
     * @param event 触摸事件
     * @return 是否消耗了事件
     */
    private boolean onSimpleButtonTouch(TextView textView,TextClickCallback clickCallback,View view,MotionEvent event){
        // The first lambda is empty, so a simple button does nothing for it and only get reaches
        // the caller. The result becomes the touch listener's return value and decides whether the
        // event is consumed.
        return TouchHelper.create().onTouchEvent(textView,event, () -> {

        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                //当按钮点击时
                Objects.requireNonNull(getActivity());
                // The check just above throws NullPointerException if the dialog has no activity;
                // otherwise the keyboard is hidden before the callback runs.
                KeyboardUtils.hideKeyboard(getActivity(),editText);
                if (clickCallback!=null){
                    // The text is read from the EditText at this moment, so the user's edits are
                    // delivered: initial content "a" typed out to "abc" yields "abc".
                    clickCallback.onClick(DpEditTextDialogScreen.this,editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {

            }
        });
    }

    /**
     * 默认的点击事件
     * @param textView 按钮
     * @param clickCallback 点击事件
     * @param view 接收触摸的视图
     * @param event 触摸事件
     * @return 是否消耗了事件
     */
    private boolean onSimpleButtonTouchAlt(TextView textView,TextClickCallback clickCallback,View view,MotionEvent event){
        // Wired to the colored simple overload and performs the same steps as onSimpleButtonTouch,
        // so the two need matching changes.
        return TouchHelper.create().onTouchEvent(textView,event, () -> {

        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                //当按钮点击时
                Objects.requireNonNull(getActivity());
                KeyboardUtils.hideKeyboard(getActivity(),editText);
                if (clickCallback!=null){
                    clickCallback.onClick(DpEditTextDialogScreen.this,editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {

            }
        });
    }

    /**
     * 调用双击事件回调的长按回调
     * @param clickCallback 双击事件回调
     */
    private void invokeLongPress(TextDualClickCallback clickCallback){
        if (clickCallback!=null){
            // Passes the current EditText text. editText is bound in initView before the buttons
            // are added to bottomLin, so it is set whenever a button can be touched.
            clickCallback.onLongPress(this,editText.getText().toString());
        }
    }

    /**
     * 调用双击事件回调的长按回调
     * @param clickCallback 双击事件回调
     */
    private void invokeLongPressAlt(TextDualClickCallback clickCallback){
        if (clickCallback!=null){
            // Used by onDualButtonTouchAlt, with the same guard and the same text as
            // invokeLongPress.
            clickCallback.onLongPress(this,editText.getText().toString());
        }
    }

    /**
     * 双击事件
     * @param textView 按钮
     * @param clickCallback 点击事件
     * @param view 接收触摸的视图
     * @param event 触摸事件
     * @return 是否消耗了事件
     */
    private boolean onDualButtonTouch(TextView textView,TextDualClickCallback clickCallback,View view,MotionEvent event){
        // The first lambda forwards the long press with the current text; get hides the keyboard
        // and then sends onClick.
        return TouchHelper.create().onTouchEvent(textView,event, () -> {
            //当按钮长按时

            invokeLongPress(clickCallback);
        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                //当按钮点击时
                Objects.requireNonNull(getActivity());
                KeyboardUtils.hideKeyboard(getActivity(),editText);
                if (clickCallback!=null){
                    clickCallback.onClick(DpEditTextDialogScreen.this,editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {

            }
        });
    }

    /**
     * 双击事件
     * @param textView 按钮
     * @param clickCallback 点击事件
     * @param view 接收触摸的视图
     * @param event 触摸事件
     * @return 是否消耗了事件
     */
    private boolean onDualButtonTouchAlt(TextView textView,TextDualClickCallback clickCallback,View view,MotionEvent event){
        // Handler for the colored dual overload, with the same routing as onDualButtonTouch.
        return TouchHelper.create().onTouchEvent(textView,event, () -> {
            //当按钮长按时

            invokeLongPressAlt(clickCallback);
        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                //当按钮点击时
                Objects.requireNonNull(getActivity());
                KeyboardUtils.hideKeyboard(getActivity(),editText);
                if (clickCallback!=null){
                    clickCallback.onClick(DpEditTextDialogScreen.this,editText.getText().toString());
                }
            }

            @Override
            public void onMiss() {

            }
        });
    }

    /**
     * 添加简单的按钮
     * @param context 上下文对象
     * @param name 按钮名字
     * @return 实例
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpEditTextDialogScreen addButton(Context context,String name,TextClickCallback clickCallback){
        // Inflated with no parent. The wrapper view is queued and only placed in bottomLin by
        // initView, so a button must be added before the view is built to appear.
        View buttonView = LayoutInflater.from(context).inflate(R.layout.button_layout,null);
        TextView button = buttonView.findViewById(R.id.okButton);
        button.setText(name);
        button.setLongClickable(true);
        button.setOnTouchListener((view,event) -> onSimpleButtonTouch(button,clickCallback,view,event));
        buttons.add(buttonView);
        return this;
    }

    /**
     * 添加简单的按钮
     * @param context 上下文对象
     * @param name 按钮名字
     * @return 实例
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpEditTextDialogScreen addButton(Context context,String name, @ColorRes int textColor, TextClickCallback clickCallback){
        View buttonView = LayoutInflater.from(context).inflate(R.layout.button_layout,null);
        TextView button = buttonView.findViewById(R.id.okButton);
        button.setText(name);
        button.setLongClickable(true);
        // textColor is a color resource ID, resolved through the inherited color helper.
        button.setTextColor(color(context,textColor));
        button.setOnTouchListener((view,event) -> onSimpleButtonTouchAlt(button,clickCallback,view,event));
        buttons.add(buttonView);
        return this;
    }

    /**
     * 添加支持长按点击与普通点击的按钮
     * @param context 上下文对象
     * @param name 按钮名字
     * @return 实例
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpEditTextDialogScreen addButton(Context context,String name, TextDualClickCallback clickCallback){
        View buttonView = LayoutInflater.from(context).inflate(R.layout.button_layout,null);
        TextView button = buttonView.findViewById(R.id.okButton);
        button.setText(name);
        button.setLongClickable(true);
        button.setOnTouchListener((view,event) -> onDualButtonTouch(button,clickCallback,view,event));
        buttons.add(buttonView);
        return this;
    }

    /**
     * 添加支持长按点击与普通点击的按钮
     * @param context 上下文对象
     * @param name 按钮名字
     * @return 实例
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpEditTextDialogScreen addButton(Context context,String name, @ColorRes int textColor, TextDualClickCallback clickCallback){
        View buttonView = LayoutInflater.from(context).inflate(R.layout.button_layout,null);
        TextView button = buttonView.findViewById(R.id.okButton);
        button.setText(name);
        button.setLongClickable(true);
        button.setTextColor(color(context,textColor));
        button.setOnTouchListener((view,event) -> onDualButtonTouchAlt(button,clickCallback,view,event));
        buttons.add(buttonView);
        return this;
    }

    /**
     * 设置文本编辑框内容
     * @param str 文本编辑框内容
     * @return 实例
     */
    public DpEditTextDialogScreen setContent(String str){
        // Sets the initial EditText text. It must not be null, because initView calls equals on
        // it, and an empty string leaves any text from the layout in place.
        content = str;
        return this;
    }

    /**
     * 设置编辑框内容样式
     * @param color 颜色
     * @param size 大小
     * @return 实例
     */
    public DpEditTextDialogScreen setContentStyle(@ColorRes int color,int size){
        // Only stored; initView applies both values whether or not any content is set.
        contentColor = color;
        contentSize = size;
        return this;
    }

    /**
     * 设置编辑框提示
     * @param str 提示内容
     * @return 实例
     */
    public DpEditTextDialogScreen setHint(String str){
        // Same rules as content: it must not be null, and an empty string means no hint is set.
        hint = str;
        return this;
    }

    /**
     * 设置编辑框提示的内容样式
     * @param color 颜色
     * @return 实例
     */
    public DpEditTextDialogScreen setHintStyle(@ColorRes int color){
        // The hint color is applied even when no hint text is set.
        hintColor = color;
        return this;
    }

    /**
     * 设置标题
     * @param str 标题内容
     * @return 实例
     */
    public DpEditTextDialogScreen setTitle(String str){
        // An empty title hides titleText; the value must not be null.
        title = str;
        return this;
    }

    /**
     * 设置标题的样式
     * @param color 颜色
     * @param size 文字大小
     * @return 实例
     */
    public DpEditTextDialogScreen setTitleStyle(@ColorRes int color, int size){
        // Applied in initView even when the title is hidden.
        titleColor = color;
        titleSize = size;
        return this;
    }

    @Override
    public void onDelListener() {
        // Throws if the dialog has no activity; otherwise it hides the keyboard for editText.
        Objects.requireNonNull(getActivity());
        KeyboardUtils.hideKeyboard(getActivity(),editText);
    }

    @Override
    public void initView() {
        titleText = contentBinding.titleText;
        editText = contentBinding.editText;
        bottomLin = contentBinding.bottomLin;
        outTouch = contentBinding.container;
        bottomViewLin = contentBinding.bottomViewLin;
        if (title.equals("")){
            titleText.setVisibility(View.GONE);
        }else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        // The style is applied whether or not the title is shown.
        titleText.setTextColor(color(getContext(), titleColor));
        titleText.setTextSize(titleSize);
        // Empty content is skipped rather than set, so any text the layout gives the EditText
        // stays.
        if (!content.equals("")){
            editText.setText(content);
        }
        editText.setTextColor(color(getContext(), contentColor));
        editText.setTextSize(contentSize);
        if (!hint.equals("")){
            editText.setHint(hint);
        }
        editText.setHintTextColor(color(getContext(),hintColor));
        // Cleared first so that a repeated initView does not append the queued buttons twice.
        bottomLin.removeAllViews();
        for (int i = 0;i<buttons.size();i++){
            bottomLin.addView(buttons.get(i));
        }
        outTouch.setOnClickListener(this::onOutTouchClick);
        Objects.requireNonNull(getActivity());
        // The keyboard is shown for editText once the view is built, after the buttons are in
        // place.
        KeyboardUtils.showKeyboard(getActivity(),editText);
        // The returned listener is saved so that onDestroy can detach it from outTouch's view
        // tree; bottomViewLin is passed along with outTouch.
        layoutListener = KeyboardAdjuster.addLayoutListener(getActivity(),outTouch,bottomViewLin);
    }

    /**
     * 当点击外部区域时调用关闭方法
     */
    private void onOutTouchClick(View view) {
        Objects.requireNonNull(getActivity());
        // The keyboard is hidden before close, while editText is still in place.
        KeyboardUtils.hideKeyboard(getActivity(),editText);
        close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initView. outTouch must already be bound, so this
        // relies on initView having run.
        outTouch.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onBack() {
        Objects.requireNonNull(getActivity());
        // Back hides the keyboard and then closes, the same as an outside click.
        KeyboardUtils.hideKeyboard(getActivity(),editText);
        close();
    }
}
