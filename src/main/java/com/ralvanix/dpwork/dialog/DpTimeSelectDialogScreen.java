/*
 * Builds a dialog with three cyclic wheels for hour, minute and second and reports the chosen
 * values. setTitle, setDefault, setNoSecond and setButtonClickListener only store fields. initView
 * reads those fields, fills the wheels with the numbers 0–23, 0–59 and 0–59, and scrolls each
 * wheel to its default. Touching downTouch sends the three current wheel items to the
 * TimeSelectListener, while noTouch, a tap outside the content or back closes the dialog.
 */
package com.ralvanix.dpwork.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.ralvanix.dpwork.annotation.BindSlidingAnim;
import com.ralvanix.dpwork.databinding.DpTimeDialogFragmentBinding;
import app.ui.TouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间 选择的对话框
 */
@BindSlidingAnim
public class DpTimeSelectDialogScreen extends DialogScreen<DpTimeDialogFragmentBinding> {
    public String title = "";
    
    /**
     * Receives hour, minute and second on confirm. It may be null, and then confirming does
     * nothing.
     */
    public TimeSelectListener timeSelectListener;
    
    public TextView timeLinText;
    
    public LinearLayout downTouch;
    public LinearLayout noTouch;
    
    public RelativeLayout secondView;
    
    public WheelView wheelView1;
    public WheelView wheelView2;
    public WheelView wheelView3;
    
    /**
     * When false, initView hides secondView; wheelView3 still exists and is still read on confirm.
     */
    public boolean showSecond = true;
    
    /**
     * These are wheel indexes rather than text. Each wheel lists numbers from 0 upward starting at
     * index 0, so index and shown value coincide: defaultHour 9 shows "9".
     */
    public int defaultHour = 0;
    public int defaultMinute = 0;
    public int defaultSecond = 0;
    
    public RelativeLayout outTouch;
    
    private void onOutTouchClick(View view) {
        close();
    }
    
    public static DpTimeSelectDialogScreen create() {
        return new DpTimeSelectDialogScreen();
    }
    
    public static DpTimeSelectDialogScreen createBlur() {
        DpTimeSelectDialogScreen screen = new DpTimeSelectDialogScreen();
        screen.blurEnabled = true;
        
        return screen;
    }
    
    /*---------------------------------------------------*/
    
    private boolean onDownTouch(View v, MotionEvent event) {
        // Confirm control. get() reports each wheel's current index, which equals the number
        // shown, and the third value always comes from wheelView3 even when the seconds column is
        // hidden. The dialog is not closed here.
        return TouchHelper.create().onTouchEvent(downTouch, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelected(DpTimeSelectDialogScreen.this, wheelView1.getCurrentItem(), wheelView2.getCurrentItem(), wheelView3.getCurrentItem());
                }
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    private boolean onNoTouch(View v, MotionEvent event) {
        // Cancel control: closes the dialog without calling the listener.
        return TouchHelper.create().onTouchEvent(noTouch, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                close();
            }
            
            @Override
            public void onMiss() {
            }
        });
    }
    
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void initView() {
        timeLinText = contentBinding.timeLinText;
        downTouch = contentBinding.downTouch;
        noTouch = contentBinding.noTouch;
        
        wheelView1 = contentBinding.wheelView1;
        wheelView2 = contentBinding.wheelView2;
        wheelView3 = contentBinding.wheelView3;
        
        outTouch = contentBinding.container;
        secondView = contentBinding.secondView;
        
        // title must be non-null, because equals is called on it; an empty title hides
        // timeLinText.
        if (title.equals("")) {
            timeLinText.setVisibility(View.GONE);
        } else {
            timeLinText.setVisibility(View.VISIBLE);
            timeLinText.setText(title);
        }
        
        if (!showSecond) {
            secondView.setVisibility(View.GONE);
        }
        
        //时
        final List<String> hourList = new ArrayList<>();
        
        for (int i = 0; i < 24; i++) {
            // The strings are unpadded, so 5 shows as "5" rather than "05".
            hourList.add("" + i);
        }
        
        wheelView1.setAdapter(new com.contrarywind.adapter.WheelAdapter() {
            @Override
            public int getItemsCount() {
                return hourList.size();
            }
            
            @Override
            public Object getItem(int index) {
                return hourList.get(index);
            }
        });
        
        // defaultHour is used as an index into the 24 hour items, so it belongs in 0–23.
        wheelView1.setCurrentItem(defaultHour);
        wheelView1.setDividerColor(Color.TRANSPARENT);
        // A cyclic wheel wraps around, so scrolling past 23 comes back to 0.
        wheelView1.setCyclic(true);
        wheelView1.setTextColorCenter(Color.BLACK);
        
        //分
        final List<String> minuteList = new ArrayList<>();
        
        for (int i = 0; i < 60; i++) {
            // The 60 entries 0–59 mean defaultMinute must be an index in that range.
            minuteList.add("" + i);
        }
        
        wheelView2.setAdapter(new com.contrarywind.adapter.WheelAdapter() {
            @Override
            public int getItemsCount() {
                return minuteList.size();
            }
            
            @Override
            public Object getItem(int index) {
                return minuteList.get(index);
            }
        });
        
        wheelView2.setCurrentItem(defaultMinute);
        wheelView2.setDividerColor(Color.TRANSPARENT);
        wheelView2.setCyclic(true);
        wheelView2.setTextColorCenter(Color.BLACK);
        
        //秒
        final List<String> secondList = new ArrayList<>();
        
        for (int i = 0; i < 60; i++) {
            secondList.add("" + i);
        }
        
        wheelView3.setAdapter(new com.contrarywind.adapter.WheelAdapter() {
            @Override
            public int getItemsCount() {
                return secondList.size();
            }
            
            @Override
            public Object getItem(int index) {
                return secondList.get(index);
            }
        });
        
        // defaultSecond is applied even when the seconds column is hidden, so it is the value
        // reported in that case.
        wheelView3.setCurrentItem(defaultSecond);
        wheelView3.setDividerColor(Color.TRANSPARENT);
        wheelView3.setCyclic(true);
        wheelView3.setTextColorCenter(Color.BLACK);
        
        //点击外部则退出
        outTouch.setOnClickListener(this::onOutTouchClick);
        
        // downTouch is the confirm control and noTouch is the cancel control; each gets its own
        // touch handler.
        downTouch.setLongClickable(true);
        downTouch.setOnTouchListener(this::onDownTouch);
        
        noTouch.setLongClickable(true);
        noTouch.setOnTouchListener(this::onNoTouch);
    }
    
    @Override
    public void onBack() {
        // Back closes the dialog without reporting a time.
        close();
    }
    
    @Override
    public void onDelListener() {
    
    }
    
    public interface TimeSelectListener {
        
        /**
         * 返回选择的时、分、秒
         */
        void onTimeSelected(DialogScreen dialogScreen, int hourNum, int minuteNum, int secondNum);
    }
    
    public DpTimeSelectDialogScreen setTitle(String title) {
        this.title = title;
        return this;
    }
    
    public DpTimeSelectDialogScreen setButtonClickListener(TimeSelectListener clickListener) {
        this.timeSelectListener = clickListener;
        
        return this;
    }
    
    /**
     * These values are indexes that initView applies, so this must be called before initView. For
     * example, setDefault(8, 30, 0) opens the wheels on 8, 30 and 0.
     */
    public DpTimeSelectDialogScreen setDefault(int hourNum, int minuteNum, int secondNum) {
        this.defaultHour = hourNum;
        this.defaultMinute = minuteNum;
        this.defaultSecond = secondNum;
        
        return this;
    }
    
    /**
     * Only hides the seconds column; the listener still receives a second value.
     */
    public DpTimeSelectDialogScreen setNoSecond() {
        this.showSecond = false;
        return this;
    }
    
    
}
