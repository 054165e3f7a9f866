/*
 * Builds a message dialog with a title, a body and a row of buttons, on top of DialogScreen.
 * Callers configure it through the chained setters and the addButton overloads before its view
 * exists: text is kept in fields, and each button is inflated at once and queued in buttons. When
 * initView runs, the bound views are cached, an empty title or message is hidden, and the queued
 * buttons are placed in bottomLin. Each button hands its touches to TouchHelper, whose callbacks
 * pass this dialog to the caller's handler. A click on the outer container or the back action
 * closes the dialog.
 */
package com.ralvanix.dpwork.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.ralvanix.dpwork.R;
import com.ralvanix.dpwork.databinding.DpDialogFragmentBinding;

import app.ui.TouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通对话框
 */
public class DpDialogScreen extends DialogScreen<DpDialogFragmentBinding> {
    //标题
    public String title = "";
    //正文
    public String message = "";
    //标题文本
    public TextView titleText;
    //正文文本
    public TextView msgText;
    //底部按钮
    public LinearLayout bottomLin;
    //标题下划线
    public View titleLine;
    //外部点击事件
    public RelativeLayout outTouch;
    //按钮视图集合
    public List<View> buttons = new ArrayList<>();

    /**
     * 简单点击事件
     */
    @FunctionalInterface
    public interface ClickCallback{
        /**
         * Receives the dialog itself so the handler can act on it, for example close it; a null
         * callback is allowed and makes a click do nothing.
         */
        void onClick(DialogScreen dialogScreen);
    }

    /**
     * 双击事件，普通点击和长按
     */
    public interface DualClickCallback{
        //普通点击事件
        void onClick(DialogScreen dialogScreen);
        //长按点击事件
        void onLongPress(DialogScreen dialogScreen);
    }

    /**
     * 创建对话框
     * @return 实例
     */
    public static DpDialogScreen create(){
        // An empty Bundle is attached as arguments and no values are put in it, so all
        // configuration lives in the fields set afterwards.
        Bundle args = new Bundle();
        DpDialogScreen fragment = new DpDialogScreen();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建对话框，支持模糊处理
     * @return 实例
     */
    public static DpDialogScreen createBlur(){
        Bundle args = new Bundle();
        DpDialogScreen fragment = new DpDialogScreen();
        fragment.setArguments(args);
        // Same as create except that the inherited blurEnabled flag is turned on.
        fragment.blurEnabled = true;
        return fragment;
    }

    /**
     * 默认点击事件处理
     * @param textView 按钮
     * @param clickCallback 点击事件处理
     * @param view 接收触摸的视图
     * @param event 触摸事件
     * @return 是否消耗了事件
     */
    private boolean onSimpleButtonTouch(TextView textView,ClickCallback clickCallback,View view,MotionEvent event){
        // The result of TouchHelper.onTouchEvent becomes the touch listener's return value, so it
        // decides whether Android treats the event as consumed. The first lambda is empty, so a
        // simple button does nothing for it; only the ClickCallback's get reaches the caller.
        return TouchHelper.create().onTouchEvent(textView,event, () -> {

        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                //当按钮点击时
                if (clickCallback!=null){
                    // The dialog is passed so the handler can call close on it; with a null
                    // callback a click has no effect.
                    clickCallback.onClick(DpDialogScreen.this);
                }
            }

            @Override
            public void onMiss() {

            }
        });
    }

    /**
     * 默认点击事件处理
     * @param textView 按钮
     * @param clickCallback 点击事件处理
     * @param view 接收触摸的视图
     * @param event 触摸事件
     * @return 是否消耗了事件
     */
    private boolean onSimpleButtonTouchAlt(TextView textView,ClickCallback clickCallback,View view,MotionEvent event){
        // Wired to the colored addButton overload and runs the same steps as onSimpleButtonTouch,
        // so any change to click handling has to be made in both.
        return TouchHelper.create().onTouchEvent(textView,event, () -> {

        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                //当按钮点击时
                if (clickCallback!=null){
                    clickCallback.onClick(DpDialogScreen.this);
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
    private void invokeLongPress(DualClickCallback clickCallback){
        // The null guard lets a button be added without a callback and not fail on a long press.
        if (clickCallback!=null){
            clickCallback.onLongPress(this);
        }
    }

    /**
     * 调用双击事件回调的长按回调
     * @param clickCallback 双击事件回调
     */
    private void invokeLongPressAlt(DualClickCallback clickCallback){
        // Used by onDualButtonTouchAlt, with the same null guard as invokeLongPress.
        if (clickCallback!=null){
            clickCallback.onLongPress(this);
        }
    }

    /**
     * 双击事件处理
     * @param textView 按钮
     * @param clickCallback 点击事件处理
     * @param view 接收触摸的视图
     * @param event 触摸事件
     * @return 是否消耗了事件
     */
    private boolean onDualButtonTouch(TextView textView,DualClickCallback clickCallback,View view,MotionEvent event){
        // Unlike the simple handler, the first lambda forwards to onLongPress through
        // invokeLongPress, while get still delivers onClick, so one callback object receives both
        // outcomes.
        return TouchHelper.create().onTouchEvent(textView,event, () -> {
            //当按钮长按时

            invokeLongPress(clickCallback);
        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                //当按钮点击时
                if (clickCallback!=null){
                    clickCallback.onClick(DpDialogScreen.this);
                }
            }

            @Override
            public void onMiss() {

            }
        });
    }

    /**
     * 双击事件处理
     * @param textView 按钮
     * @param clickCallback 点击事件处理
     * @param view 接收触摸的视图
     * @param event 触摸事件
     * @return 是否消耗了事件
     */
    private boolean onDualButtonTouchAlt(TextView textView,DualClickCallback clickCallback,View view,MotionEvent event){
        // Handler for the colored dual overload; it keeps the same long-press and click routing as
        // onDualButtonTouch.
        return TouchHelper.create().onTouchEvent(textView,event, () -> {
            //当按钮长按时

            invokeLongPressAlt(clickCallback);
        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                //当按钮点击时
                if (clickCallback!=null){
                    clickCallback.onClick(DpDialogScreen.this);
                }
            }

            @Override
            public void onMiss() {

            }
        });
    }

    /**
     * 添加默认的按钮
     * @param context 上下文对象
     * @param name 按钮名字
     * @return 实例
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpDialogScreen addButton(Context context,String name,ClickCallback clickCallback){
        // Inflated with no parent, so the layout's root layout params are not applied. The whole
        // wrapper view, not just the TextView, is what gets queued and later added to bottomLin.
        View buttonView = LayoutInflater.from(context).inflate(R.layout.button_layout,null);
        TextView button = buttonView.findViewById(R.id.okButton);
        button.setText(name);
        button.setLongClickable(true);
        // The listener captures button and passes it as textView; because the listener is set on
        // button, view is that same object.
        button.setOnTouchListener((view,event) -> onSimpleButtonTouch(button,clickCallback,view,event));
        // Only queued: initView copies buttons into bottomLin, so a button added after the view is
        // built does not appear until initView runs again.
        buttons.add(buttonView);
        return this;
    }

    /**
     * 添加默认的按钮
     * @param context 上下文对象
     * @param name 按钮名字
     * @return 实例
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpDialogScreen addButton(Context context,String name,@ColorRes int textColor,ClickCallback clickCallback){
        View buttonView = LayoutInflater.from(context).inflate(R.layout.button_layout,null);
        TextView button = buttonView.findViewById(R.id.okButton);
        button.setText(name);
        button.setLongClickable(true);
        // textColor is a color resource ID, passed through the inherited color helper to get the
        // value that setTextColor takes.
        button.setTextColor(color(context,textColor));
        button.setOnTouchListener((view,event) -> onSimpleButtonTouchAlt(button,clickCallback,view,event));
        buttons.add(buttonView);
        return this;
    }

    /**
     * 添加默认的按钮，支持长按事件
     * @param context 上下文对象
     * @param name 按钮名字
     * @return 实例
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpDialogScreen addButton(Context context, String name, DualClickCallback clickCallback){
        View buttonView = LayoutInflater.from(context).inflate(R.layout.button_layout,null);
        TextView button = buttonView.findViewById(R.id.okButton);
        button.setText(name);
        button.setLongClickable(true);
        // A dual callback receives both the long press and the click through one object.
        button.setOnTouchListener((view,event) -> onDualButtonTouch(button,clickCallback,view,event));
        buttons.add(buttonView);
        return this;
    }

    /**
     * 添加默认的按钮，支持长按事件
     * @param context 上下文对象
     * @param name 按钮名字
     * @return 实例
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpDialogScreen addButton(Context context, String name, @ColorRes int textColor, DualClickCallback clickCallback){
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
     * 设置正文
     * @param text 正文
     * @return 实例
     */
    public DpDialogScreen setMsg(String text){
        // Only stored; initView reads it later. It must not be null, because initView calls equals
        // on it, and an empty string hides the body.
        message = text;
        return this;
    }

    /**
     * 设置标题
     * @param text 标题
     * @return 实例
     */
    public DpDialogScreen setTitle(String text){
        // Only stored. It must not be null, and an empty title hides both titleText and titleLine
        // in initView.
        title = text;
        return this;
    }

    /**
     * This dialog does no extra work here, so the override is empty.
     */
    @Override
    public void onDelListener() {

    }

    @Override
    public void initView() {
        // The bound views are cached in public fields, which stay null until this method runs.
        titleText = contentBinding.titleText;
        msgText = contentBinding.msgText;
        bottomLin = contentBinding.bottomLin;
        titleLine = contentBinding.titleLine;
        outTouch = contentBinding.container;
        // The underline is hidden together with the title, so an untitled dialog shows neither.
        if (title.equals("")){
            titleText.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        }else {
            titleText.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        if (message.equals("")) {
            msgText.setVisibility(View.GONE);
        }else {
            msgText.setVisibility(View.VISIBLE);
            msgText.setText(message);
        }
        // Cleared first so that calling initView again on the same container does not append the
        // queued buttons a second time.
        bottomLin.removeAllViews();
        for (int i = 0;i<buttons.size();i++){
            bottomLin.addView(buttons.get(i));
        }
        // Any click that reaches the container closes the dialog.
        outTouch.setOnClickListener(this::onOutTouchClick);
    }

    /**
     * 当点击外部区域调用关闭方法
     */
    private void onOutTouchClick(View view) {
        close();
    }

    @Override
    public void onBack() {
        // Back closes the dialog, the same as an outside click.
        close();
    }

}
