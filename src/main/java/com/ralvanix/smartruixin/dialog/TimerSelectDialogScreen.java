/*
 * Lets the user pick an hour and a minute on two wheel pickers and passes the chosen pair to a
 * listener. Callers set the defaults and the listener through chainable setters before initView
 * runs. initView fills the wheels with 0–23 and 0–59, selects the defaults, hooks up the touch
 * handlers and attaches a blur that onDestroy releases. Releasing the confirm layout reports the
 * two wheel indexes. The cancel layout, the outer layout and the back key close the dialog.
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
import com.ralvanix.smartruixin.databinding.TimeDialogFragmentBinding;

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
public class TimerSelectDialogScreen extends DialogScreen<TimeDialogFragmentBinding> {

    public ConstraintLayout outTouch;
    public LinearLayout downTouch;
    public LinearLayout noTouch;
    public WheelView wheelView1;
    public WheelView wheelView2;
    public ImageView blurBg;
    public LinearLayout roundBg;
    /**
     * 回调方法
     * */
    public TimeSelectListener buttonClickListener;
    /****
     * 默认时
     * */
    public int defaultHour = 0;
    /****
     * 默认分
     * */
    public int defaultMinute = 0;

    public TimerSelectDialogScreen() {

    }

    @Override
    public void onDelListener() {

    }

    private void onOutClick(View view) {
        close();
    }

    /**
     * Consumes all events so the layout still receives UP or CANCEL after DOWN. DOWN shows a
     * translucent dark tint as press feedback, and UP and CANCEL reset it to fully transparent.
     * Only UP notifies the listener, and it leaves closing to the listener, which is passed this
     * screen.
     */
    private boolean onDownTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downTouch.setBackgroundColor(Color.parseColor("#11000000"));
            }
            break;

            case MotionEvent.ACTION_UP: {
                downTouch.setBackgroundColor(Color.parseColor("#00000000"));
                // The current indexes are the values themselves, because item i of each list is
                // the string of i; index 45 on the minute wheel means minute 45.
                if (buttonClickListener != null)
                    buttonClickListener.onTimeSelected(this, wheelView1.getCurrentItem(), wheelView2.getCurrentItem());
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
     * Releasing the cancel layout closes the dialog, while CANCEL only removes the tint and keeps
     * the dialog open.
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
        TimeDialogFragmentBinding dpBinding = contentBinding;
        downTouch = dpBinding.topLayout;
        noTouch = dpBinding.middleLayout;
        wheelView1 = dpBinding.hourWheel;
        wheelView2 = dpBinding.minuteWheel;
        outTouch = dpBinding.pickerLayout;
        blurBg = dpBinding.closeImage;
        roundBg = dpBinding.buttonLayout;
        // The lists are captured by the adapters below, so the wheel contents are fixed at 24
        // hours and 60 minutes once initView has run.
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i + "");
        }
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i + "");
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
        // Default values are used as item indexes, which is valid because index equals value; they
        // are read only here, so later setDefault calls do not change the wheels.
        wheelView1.setCurrentItem(this.defaultHour);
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

        outTouch.setOnClickListener(this::onOutClick);
        downTouch.setLongClickable(true);
        downTouch.setOnTouchListener(this::onDownTouch);
        noTouch.setLongClickable(true);
        noTouch.setOnTouchListener(this::onNoTouch);

        // Attaches the blur using the button layout and the closeImage view; this is paired with
        // the release on the same getInstance() helper in onDestroy.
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
    public TimerSelectDialogScreen setButtonClickListener(TimeSelectListener buttonClickListener) {
        // A null listener is allowed, because onDownTouch then skips the report. Returns this for
        // chaining.
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public interface TimeSelectListener {
        /**
         * hour and minute are the wheel indexes, which equal the displayed numbers.
         */
        void onTimeSelected(DialogScreen screen,int hour,int minute);
    }

    public TimerSelectDialogScreen setTitle(String title) {
        return this;
    }

    public TimerSelectDialogScreen setNoSecond() {
        return this;
    }

    /**
     * Stored only; for example setDefault(9, 15) before initView preselects 9 and 15, but a call
     * after initView has no visible effect.
     */
    public TimerSelectDialogScreen setDefault(int hour,int minute) {
        this.defaultHour = hour;
        this.defaultMinute = minute;
        return this;
    }
}
