/*
 * Builds a dialog that lists toggleable rows and reports which rows are selected. Callers chain
 * setTitle, setResId and addButton first; each addButton inflates a row, stores its selected flag
 * as the row's view tag and queues the row in buttons. initView then binds the layout, shows or
 * hides the title and attaches the queued rows. Touching a row flips its check icon and its tag
 * together. Touching msgText gathers the indexes of rows whose tag is true and hands them to the
 * MultiSelectListener without closing the dialog.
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
import com.ralvanix.dpwork.databinding.DpMultiListDialogFragmentBinding;
import app.ui.TouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示多项选择框的对话框
 */
public class DpMultiSelectListDialogScreen extends DialogScreen<DpMultiListDialogFragmentBinding> {
    /**
     * An empty string means no title, so initView hides both the title text and its divider line.
     * It must not be null, because initView calls equals on it.
     */
    public String title = "";
    
    public TextView titleText;
    public TextView msgText;
    public LinearLayout bottomLin;
    public View titleLine;
    
    /**
     * Receives the selected indexes when msgText is touched. It may stay null, and then confirming
     * does nothing.
     */
    public MultiSelectListener clickListener;
    
    /**
     * Rows in the order they were added. A row's position here is the index reported to
     * onSelected, and its view tag holds its Boolean selected state.
     */
    public List<View> buttons = new ArrayList<>();
    
    public RelativeLayout outTouch;
    
    /**
     * Bound to the outer container in initView, so a click outside the content closes the dialog
     * without notifying the listener.
     */
    private void onOutTouchClick(View v) {
        close();
    }
    
    /**
     * 默认为已选择的图标
     */
    public int resId = R.mipmap.ic_have_select;
    
    public static DpMultiSelectListDialogScreen create() {
        return new DpMultiSelectListDialogScreen();
    }
    
    /**
     * Same as create, but sets the inherited blurEnabled flag before the dialog is built.
     */
    public static DpMultiSelectListDialogScreen createBlur() {
        DpMultiSelectListDialogScreen screen = new DpMultiSelectListDialogScreen();
        screen.blurEnabled = true;
        
        return screen;
    }
    
    /*------------------------------------------------------------*/
    private boolean toggleSelection(final View touchView, final View button, final ImageView imageView, View v, MotionEvent event) {
        // Passes each touch event on the row background to TouchHelper. The ClickCallback's get()
        // flips the check icon between GONE and VISIBLE and writes the matching Boolean tag onto
        // the row, which keeps the icon and the tag read by notifySelection in step. TouchHelper's
        // return value becomes the touch listener's consumed flag.
        return TouchHelper.create().onTouchEvent(touchView, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                // Finds the row's index by identity. It stays -1 only if the row has been removed
                // from buttons, and then only the icon changes.
                int position = -1;
                
                for (int i = 0; i < buttons.size(); i++) {
                    if (buttons.get(i) == button) position = i;
                }
                
                // Any state other than GONE, including INVISIBLE, counts as selected and is
                // switched off.
                if (imageView.getVisibility() == View.GONE) {
                    imageView.setVisibility(View.VISIBLE);
                    
                    if (position != -1) {
                        buttons.get(position).setTag(true);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    
                    if (position != -1) {
                        buttons.get(position).setTag(false);
                    }
                }
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    /**
     * Same toggle as toggleSelection; rows added with a text colour use this one.
     */
    private boolean toggleSelectionAlt(final View touchView, final View button, final ImageView imageView, View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(touchView, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                int position = -1;
                
                for (int i = 0; i < buttons.size(); i++) {
                    if (buttons.get(i) == button) position = i;
                }
                
                if (imageView.getVisibility() == View.GONE) {
                    imageView.setVisibility(View.VISIBLE);
                    
                    if (position != -1) {
                        buttons.get(position).setTag(true);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    
                    if (position != -1) {
                        buttons.get(position).setTag(false);
                    }
                }
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    /**
     * Runs from msgText's touch listener. In get() it walks buttons in order and collects each
     * index whose tag is Boolean true, skipping null tags. For example, tags true, false, true
     * give [0, 2], and no selected rows give an empty list rather than null. Nothing here closes
     * the dialog, so the listener receives the dialog instance if it wants to close it.
     */
    private boolean notifySelection(View v, MotionEvent event) {
        return TouchHelper.create().onTouchEvent(msgText, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                List<Integer> positions = new ArrayList<>();
                
                for (int i = 0; i < buttons.size(); i++) {
                    if (buttons.get(i).getTag() != null) {
                        // The tag is cast to boolean, so any non-null tag must be a Boolean;
                        // addButton stores one on each row it creates.
                        if ((boolean) buttons.get(i).getTag()) {
                            positions.add(i);
                        }
                    }
                }
                
                if (clickListener != null) {
                    clickListener.onSelected(DpMultiSelectListDialogScreen.this, positions);
                }
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    /**
     * 添加一个普通的按钮
     *
     * @param context  上下文对象
     * @param str      提示语
     * @param selected 是否被选择(true 是 false 否)
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpMultiSelectListDialogScreen addButton(final Context context, String str, boolean selected) {
        // Inflated with no parent, so the row gets its layout params from bottomLin when initView
        // adds it.
        View button = LayoutInflater.from(context).inflate(R.layout.button_multi_list_frame_layout, null);
        button.setTag(false);
        
        ImageView imageView = button.findViewById(R.id.okImg);
        TextView textView = button.findViewById(R.id.okButton);
        View backBg = button.findViewById(R.id.backBg);
        
        // resId is read at this point, so setResId only affects rows added after it.
        imageView.setImageResource(resId);
        
        if (selected) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        
        // This tag is the row's selection state. It starts equal to selected, so preselected rows
        // are reported even if the user never touches them.
        button.setTag(selected);
        textView.setText(str);
        
        backBg.setLongClickable(true);
        // Each row's listener captures that row and its own icon, so a touch toggles only that
        // row.
        backBg.setOnTouchListener((v, event) -> toggleSelection(backBg, button, imageView, v, event));
        
        buttons.add(button);
        
        return this;
    }
    
    /**
     * 添加一个字体颜色为colorId 的按钮
     *
     * @param context  上下文对象
     * @param str      提示语
     * @param colorId  字体颜色色值Id
     * @param selected 是否被已经选择
     */
    @SuppressLint("ClickableViewAccessibility")
    public DpMultiSelectListDialogScreen addButton(final Context context, String str, int colorId, boolean selected) {
        View button = LayoutInflater.from(context).inflate(R.layout.button_multi_list_frame_layout, null);
        button.setTag(false);
        
        ImageView imageView = button.findViewById(R.id.okImg);
        TextView textView = button.findViewById(R.id.okButton);
        View backBg = button.findViewById(R.id.backBg);
        
        imageView.setImageResource(resId);
        
        if (selected) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        
        button.setTag(selected);
        textView.setText(str);
        textView.setTextColor(color(context, colorId));
        
        backBg.setLongClickable(true);
        backBg.setOnTouchListener((v, event) -> toggleSelectionAlt(backBg, button, imageView, v, event));
        
        buttons.add(button);
        
        return this;
    }
    
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void initView() {
        // Reads title and buttons as they are at call time, so every builder call must come first;
        // rows added later are not attached by this pass.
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
        
        // Clearing first leaves bottomLin holding exactly the buttons list, in insertion order. A
        // row still attached from an earlier pass would otherwise make addView throw, because the
        // row already has a parent.
        bottomLin.removeAllViews();

        for (int i = 0; i < buttons.size(); i++) {
            bottomLin.addView(buttons.get(i));
        }

        msgText.setLongClickable(true);
        // msgText works as the confirm control: its touches go to notifySelection.
        msgText.setOnTouchListener(this::notifySelection);
        
        //点击外部则退出
        outTouch.setOnClickListener(this::onOutTouchClick);
    }
    
    @Override
    public void onBack() {
        // Back closes the dialog without calling the listener.
        close();
    }
    
    @Override
    public void onDelListener() {
    
    }
    
    /**
     * Receives the dialog and the selected row indexes in ascending order.
     */
    public interface MultiSelectListener {
        
        /**
         * 监听多个的被选择状态
         *
         * @param indexList 被选择的按钮序号
         */
        void onSelected(DialogScreen dialogScreen, List<Integer> indexList);
    }
    
    public DpMultiSelectListDialogScreen setTitle(String title) {
        this.title = title;
        return this;
    }
    
    public DpMultiSelectListDialogScreen setButtonClickListener(MultiSelectListener clickListener) {
        this.clickListener = clickListener;
        
        return this;
    }
    
    /**
     * For example, setResId(x).addButton(a).addButton(b) draws x on both rows, while
     * addButton(a).setResId(x) leaves row a with the default icon.
     */
    public DpMultiSelectListDialogScreen setResId(int resId) {
        this.resId = resId;
        return this;
    }
}
