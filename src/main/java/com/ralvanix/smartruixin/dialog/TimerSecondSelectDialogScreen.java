/*
 * Lets the user pick hours, minutes and seconds on three wheel pickers and reports the result to a
 * listener. Callers chain setDefault and setButtonClickListener before initView runs. initView
 * builds the value lists, attaches them to the wheels, preselects the defaults, wires the touch
 * handlers and attaches a blur background, which onDestroy releases. Releasing the confirm layout
 * reports the three wheel indexes. Releasing the cancel layout, tapping the outer layout or
 * pressing back closes the dialog.
 */
package com.ralvanix.smartruixin.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.contrarywind.view.WheelView;
import com.ralvanix.dpwork.dialog.DialogScreen;
import com.ralvanix.smartruixin.databinding.TimeSecondDialogFragmentBinding;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.ralvanix.dpwork.annotation.BindSlidingAnim;
import app.ui.blur.BlurBackgroundHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择弹窗
 * */
@BindSlidingAnim
public class TimerSecondSelectDialogScreen extends DialogScreen<TimeSecondDialogFragmentBinding> {

    public ConstraintLayout outTouch;
    public LinearLayout downTouch;
    public LinearLayout noTouch;
    public WheelView wheelView1;
    public WheelView wheelView2;
    public WheelView wheelView3;
    public ImageView blurBg;
    public LinearLayout roundBg;
    /**
     * 回调方法
     * */
    public SecondTimeSelectListener buttonClickListener;
    /****
     * 默认时
     * */
    public int defaultHour = 0;
    /****
     * 默认分
     * */
    public int defaultMinute = 0;
    /****
     * 默认秒
     * */
    public int defaultSecond = 0;

    public TimerSecondSelectDialogScreen() {

    }

    @Override
    public void onDelListener() {

    }

    private void onOutClick(View view) {
        close();
    }

    /**
     * Returning true for every event keeps ACTION_UP or ACTION_CANCEL coming to this view after
     * ACTION_DOWN. DOWN sets a translucent dark press tint, and UP and CANCEL clear it. Only UP
     * reports the selection, and it does not close the dialog; the listener gets this screen and
     * can close it. With no listener set, UP only clears the tint.
     */
    private boolean onDownTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downTouch.setBackgroundColor(Color.parseColor("#11000000"));
            }
            break;

            case MotionEvent.ACTION_UP: {
                downTouch.setBackgroundColor(Color.parseColor("#00000000"));
                // Each wheel item i holds the string of i, so an index is also the value: index 14
                // on the hour wheel shows "14" and is reported as hour 14.
                if (buttonClickListener != null)
                    buttonClickListener.onTimeSelected(this,
                            wheelView1.getCurrentItem(),
                            wheelView2.getCurrentItem(),
                            wheelView3.getCurrentItem());
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                downTouch.setBackgroundColor(Color.parseColor("#00000000"));
            }
            break;
        }
        return true;
    }

    /**
     * Uses the same press-tint pattern as onDownTouch, but UP closes the dialog, while CANCEL only
     * clears the tint.
     */
    private boolean onNoTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                noTouch.setBackgroundColor(Color.parseColor("#11000000"));
            }
            break;

            case MotionEvent.ACTION_UP: {
                noTouch.setBackgroundColor(Color.parseColor("#00000000"));
                close();
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                noTouch.setBackgroundColor(Color.parseColor("#00000000"));
            }
            break;
        }
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        TimeSecondDialogFragmentBinding dpBinding = contentBinding;
        downTouch = dpBinding.topLayout;
        noTouch = dpBinding.middleLayout;
        wheelView1 = dpBinding.hourWheel;
        wheelView2 = dpBinding.minuteWheel;
        wheelView3 = dpBinding.secondWheel;
        outTouch = dpBinding.pickerLayout;
        blurBg = dpBinding.closeImage;
        roundBg = dpBinding.buttonLayout;
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i + "");
        }
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i + "");
        }
        List<String> seconds = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            seconds.add(i + "");
        }
        wheelView1.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return hours.size();
            }

            @Override
            public Object getItem(int index) {
                return hours.get(index);
            }
        });

        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        // The default is used directly as an item index, which works because item i shows i, so
        // only 0–23 names an hour here. It is read once, so setDefault calls made after initView
        // do not move the wheel.
        wheelView1.setCurrentItem(this.defaultHour);
        // A divider color of 0 has every ARGB channel at zero, so it is fully transparent. A
        // non-cyclic wheel stops at 0 and at its last value instead of wrapping around.
        wheelView1.setDividerColor(0);
        wheelView1.setCyclic(false);
        wheelView1.setTextColorCenter(Color.BLACK);

        wheelView2.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return minutes.size();
            }

            @Override
            public Object getItem(int index) {
                return minutes.get(index);
            }
        });
        wheelView2.setCurrentItem(this.defaultMinute);
        wheelView2.setDividerColor(0);
        wheelView2.setCyclic(false);
        wheelView2.setTextColorCenter(Color.BLACK);

        wheelView3.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return seconds.size();
            }

            @Override
            public Object getItem(int index) {
                return seconds.get(index);
            }
        });
        wheelView3.setCurrentItem(this.defaultSecond);
        wheelView3.setDividerColor(0);
        wheelView3.setCyclic(false);
        wheelView3.setTextColorCenter(Color.BLACK);

        outTouch.setOnClickListener(this::onOutClick);
        downTouch.setLongClickable(true);
        downTouch.setOnTouchListener(this::onDownTouch);
        noTouch.setLongClickable(true);
        noTouch.setOnTouchListener(this::onNoTouch);

        // Blurs behind the button layout using the closeImage view. The helper comes from
        // getInstance() and is released in onDestroy, so this attach is paired with that release.
        BlurBackgroundHelper.getInstance().attach(getActivity(),this.roundBg,this.blurBg);
    }

    @Override
    public void onBack() {
        close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BlurBackgroundHelper.getInstance().release();
    }

    /**
     * 设置点击事件监听
     *
     * @param buttonClickListener 监听对象
     */
    public TimerSecondSelectDialogScreen setButtonClickListener(SecondTimeSelectListener buttonClickListener) {
        // Stored as given, possibly null, because onDownTouch checks for null before calling it.
        // Returning this allows chaining with setDefault.
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public interface SecondTimeSelectListener {
        void onTimeSelected(DialogScreen screen,int hour,int minute,int second);
    }

    public TimerSecondSelectDialogScreen setTitle(String title) {
        return this;
    }

    public TimerSecondSelectDialogScreen setNoSecond() {
        return this;
    }

    /**
     * These values are only stored until initView applies them, so setDefault(8, 30, 0) must come
     * before initView to preselect 8, 30 and 0.
     */
    public TimerSecondSelectDialogScreen setDefault(int hour,int minute,int second) {
        this.defaultHour = hour;
        this.defaultMinute = minute;
        this.defaultSecond = second;
        return this;
    }
}
