/*
 * Builds a dialog listing tappable rows, each with an optional icon and its own listener. Builder
 * calls (setTitle and the addButton overloads) queue inflated rows in buttons, and initView then
 * shows the title if one is set and attaches the rows. Rows added with an ItemClickListener only
 * report the tap and leave the dialog open. Rows added with an ActionListener report the tap
 * through onActionClick and also hand TouchHelper an action that closes the dialog and calls
 * onActionDismiss. Touching msgText, tapping outside the content or pressing back closes the
 * dialog.
 */
package com.ralvanix.dpwork.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvanix.dpwork.R;
import com.ralvanix.dpwork.databinding.DpListDialogFragmentBinding;
import app.ui.TouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示多项单项选择框的对话框
 */
public class DpSingleListDialogScreen extends DialogScreen<DpListDialogFragmentBinding> {
    /**
     * An empty string hides the title and its divider in initView. It must be non-null, because
     * equals is called on it.
     */
    public String title = "";
    
    public TextView titleText;
    public TextView msgText;
    public LinearLayout bottomLin;
    public View titleLine;
    
    /**
     * Rows in insertion order; initView attaches them to bottomLin in this same order.
     */
    public List<View> buttons = new ArrayList<>();
    
    public RelativeLayout outTouch;
    
    private void onOutTouchClick(View view) {
        close();
    }
    
    public static DpSingleListDialogScreen create() {
        return new DpSingleListDialogScreen();
    }
    
    public static DpSingleListDialogScreen createBlur() {
        DpSingleListDialogScreen screen = new DpSingleListDialogScreen();
        screen.blurEnabled = true;
        
        return screen;
    }
    
    /*----------------------------------------------------------------*/
    
    private boolean onMsgTouch(View v, MotionEvent event) {
        // Here msgText acts as a cancel control: its ClickCallback closes the dialog and calls no
        // row listener.
        return TouchHelper.create().onTouchEvent(msgText, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                close();
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    /**
     * Used by handleActionTouch before close() runs. A null listener is skipped.
     */
    private void notifyBeforeClose(ActionListener clickListener) {
        if (clickListener != null) {
            clickListener.onActionDismiss(DpSingleListDialogScreen.this);
        }
    }
    
    /**
     * Used by handleActionTouchAlt after close() has been called, so the same onActionDismiss call
     * arrives in the opposite order.
     */
    private void notifyAfterClose(ActionListener clickListener) {
        if (clickListener != null) {
            clickListener.onActionDismiss(DpSingleListDialogScreen.this);
        }
    }
    
    /*----------------------------------------------------------------*/
    
    private boolean handleItemTouch(final View touchView, final ItemClickListener listener, View v, MotionEvent event) {
        // get() passes the dialog to the row's ItemClickListener and does nothing else. The dialog
        // stays open unless the listener closes it through the instance it receives. A null
        // listener turns the tap into a no-op.
        return TouchHelper.create().onTouchEvent(touchView, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                if (listener != null) {
                    listener.onItemClick(DpSingleListDialogScreen.this);
                }
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    /**
     * Same as handleItemTouch; the coloured ItemClickListener overload uses this one.
     */
    private boolean handleItemTouchAlt(final View touchView, final ItemClickListener listener, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(touchView, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                if (listener != null) {
                    listener.onItemClick(DpSingleListDialogScreen.this);
                }
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    private boolean handleActionTouch(final View touchView, final ActionListener clickListener, View v, MotionEvent event) {
        // onActionDismiss goes to TouchHelper as the third argument, and onActionClick runs from
        // get(). The third argument also closes the dialog.
        return TouchHelper.create().onTouchEvent(touchView, event, () -> {
            // Notifies first, then closes; handleActionTouchAlt uses the reverse order.
            notifyBeforeClose(clickListener);
            close();
        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                // The null check covers only onActionClick. The third-argument action is passed to
                // TouchHelper either way.
                if (clickListener != null) {
                    clickListener.onActionClick(DpSingleListDialogScreen.this);
                }
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    private boolean handleActionTouchAlt(final View touchView, final ActionListener clickListener, View v, MotionEvent event) {
        // Closes first, then notifies. This order is the only difference from handleActionTouch,
        // and the coloured ActionListener overload uses it.
        return TouchHelper.create().onTouchEvent(touchView, event, () -> {
            close();
            notifyAfterClose(clickListener);
        }, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                if (clickListener != null) {
                    clickListener.onActionClick(DpSingleListDialogScreen.this);
                }
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    public DpSingleListDialogScreen setTitle(String title) {
        this.title = title;
        return this;
    }
    
    /**
     * 添加一个普通的按钮
     *
     * @param context       上下文对象
     * @param iconId        图标ID（0时不添加），画/图标id
     * @param str           提示语
     * @param clickListener 点击监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpSingleListDialogScreen addButton(final Context context, int iconId, String str, final ItemClickListener clickListener) {
        View button = null;
        
        // An iconId of 0 picks button_list_layout and hides its image; any other value picks
        // button_list_frame_layout and shows that drawable. Both layouts must contain okImg,
        // okButton and backBg, because all three are looked up and used in every case.
        if (iconId == 0) {
            button = LayoutInflater.from(context).inflate(R.layout.button_list_layout, null);
        } else {
            button = LayoutInflater.from(context).inflate(R.layout.button_list_frame_layout, null);
        }
        
        ImageView imageView = button.findViewById(R.id.okImg);
        TextView textView = button.findViewById(R.id.okButton);
        View backBg = button.findViewById(R.id.backBg);
        
        if (iconId != 0)
            imageView.setImageResource(iconId);
        else
            imageView.setVisibility(View.GONE);
        
        textView.setText(str);
        
        backBg.setLongClickable(true);
        // Each row captures its own listener, so one dialog can mix item rows and action rows.
        backBg.setOnTouchListener((v, event) -> handleItemTouch(backBg, clickListener, v, event));
        
        buttons.add(button);
        
        return this;
    }
    
    /**
     * 添加一个字体颜色为colorId 的按钮
     *
     * @param context       上下文对象
     * @param iconId        图标ID（0时不添加），画/图标id
     * @param str           提示语
     * @param colorId       字体颜色色值Id
     * @param clickListener 点击监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpSingleListDialogScreen addButton(final Context context, int iconId, String str, int colorId, final ItemClickListener clickListener) {
        View button = null;
        
        if (iconId == 0) {
            button = LayoutInflater.from(context).inflate(R.layout.button_list_layout, null);
        } else {
            button = LayoutInflater.from(context).inflate(R.layout.button_list_frame_layout, null);
        }
        
        ImageView imageView = button.findViewById(R.id.okImg);
        TextView textView = button.findViewById(R.id.okButton);
        View backBg = button.findViewById(R.id.backBg);
        
        if (iconId != 0)
            imageView.setImageResource(iconId);
        else
            imageView.setVisibility(View.GONE);
        
        textView.setText(str);
        // Apart from the text colour, this overload differs from the plain one only in using
        // handleItemTouchAlt.
        textView.setTextColor(color(context, colorId));
        
        backBg.setLongClickable(true);
        backBg.setOnTouchListener((v, event) -> handleItemTouchAlt(backBg, clickListener, v, event));
        
        buttons.add(button);
        
        return this;
    }
    
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void initView() {
        // Reads title and buttons at call time, so every builder call must come before it.
        titleText = contentBinding.titleText;
        msgText = contentBinding.msgText;
        bottomLin = contentBinding.bottomLin;
        titleLine = contentBinding.titleLine;
        outTouch = contentBinding.container;
        
        if (title.equals("")) {
            titleText.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
            
            titleText.setText(title);
        }
        
        // Clearing first leaves bottomLin holding exactly the queued rows. Re-adding a row that
        // still has a parent would make addView throw.
        bottomLin.removeAllViews();
        for (int i = 0; i < buttons.size(); i++) {
            bottomLin.addView(buttons.get(i));
        }
        
        msgText.setLongClickable(true);
        // msgText touches go to onMsgTouch, which closes the dialog.
        msgText.setOnTouchListener(this::onMsgTouch);
        
        //点击外部则退出
        outTouch.setOnClickListener(this::onOutTouchClick);
    }
    
    /**
     * 添加一个普通的按钮
     *
     * @param context       上下文对象
     * @param iconId        图标ID（0时不添加），画/图标id
     * @param str           提示语
     * @param clickListener 点击监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpSingleListDialogScreen addButton(final Context context, int iconId, String str, final ActionListener clickListener) {
        // This overload differs from the ItemClickListener one only in the listener type, so a
        // bare null listener argument is ambiguous and needs a cast.
        View button = null;
        
        if (iconId == 0) {
            button = LayoutInflater.from(context).inflate(R.layout.button_list_layout, null);
        } else {
            button = LayoutInflater.from(context).inflate(R.layout.button_list_frame_layout, null);
        }
        
        ImageView imageView = button.findViewById(R.id.okImg);
        TextView textView = button.findViewById(R.id.okButton);
        View backBg = button.findViewById(R.id.backBg);
        
        if (iconId != 0)
            imageView.setImageResource(iconId);
        else
            imageView.setVisibility(View.GONE);
        
        textView.setText(str);
        
        backBg.setLongClickable(true);
        // Routes to handleActionTouch: onActionClick comes from get(), and the action notifies and
        // then closes.
        backBg.setOnTouchListener((v, event) -> handleActionTouch(backBg, clickListener, v, event));
        
        buttons.add(button);
        
        return this;
    }
    
    /**
     * 添加一个字体颜色为colorId 的按钮
     *
     * @param context       上下文对象
     * @param iconId        图标ID（0时不添加），画/图标id
     * @param str           提示语
     * @param colorId       字体颜色色值Id
     * @param clickListener 点击监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpSingleListDialogScreen addButton(final Context context, int iconId, String str, int colorId, final ActionListener clickListener) {
        View button = null;
        
        if (iconId == 0) {
            button = LayoutInflater.from(context).inflate(R.layout.button_list_layout, null);
        } else {
            button = LayoutInflater.from(context).inflate(R.layout.button_list_frame_layout, null);
        }
        
        ImageView imageView = button.findViewById(R.id.okImg);
        TextView textView = button.findViewById(R.id.okButton);
        View backBg = button.findViewById(R.id.backBg);
        
        if (iconId != 0)
            imageView.setImageResource(iconId);
        else
            imageView.setVisibility(View.GONE);
        
        textView.setText(str);
        textView.setTextColor(color(context, colorId));
        
        backBg.setLongClickable(true);
        // Routes to handleActionTouchAlt, where close() runs before onActionDismiss, unlike the
        // plain ActionListener overload.
        backBg.setOnTouchListener((v, event) -> handleActionTouchAlt(backBg, clickListener, v, event));
        
        buttons.add(button);
        
        return this;
    }
    
    @Override
    public void onBack() {
        // Back closes the dialog without calling any row listener, so onActionDismiss is not sent
        // from here.
        close();
    }
    
    @Override
    public void onDelListener() {
    
    }
    
    /**
     * Use this for rows whose tap should keep the dialog open.
     */
    public interface ItemClickListener {
        
        /**
         * 在对话框点击后返回点击事件(对话框不会自动消失)
         */
        void onItemClick(DialogScreen dialogScreen);
    }
    
    public interface ActionListener {
        
        /**
         * 在对话框点击后返回点击事件
         */
        void onActionClick(DialogScreen dialogScreen);
        
        /**
         * Called from the TouchHelper action that also closes the dialog. It runs before or after
         * close(), depending on which addButton overload added the row.
         */
        void onActionDismiss(DialogScreen dialogScreen);
    }
}
