/*
 * Shows a confirm/cancel dialog whose confirm action ends the app process. initView pulls three
 * layouts from the content binding. A click on the outer layout, a back press, or a get() from
 * TouchHelper on the cancel layout each call close(). A get() on the confirm layout passes closeEx
 * a callback that calls System.exit(0).
 */
package com.ralvanix.smartruixin.dialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvanix.dpwork.dialog.DialogScreen;
import com.ralvanix.smartruixin.databinding.RestartDialogFragmentBinding;

import com.ralvanix.dpwork.annotation.BindSlidingAnim;
import app.ui.TouchHelper;

@BindSlidingAnim
public class ReStartAppDialogScreen extends DialogScreen<RestartDialogFragmentBinding> {

    /**
     * Filled from the binding in initView; the touch handlers read them, so they must not run
     * before initView.
     */
    public RelativeLayout outTouch;
    public LinearLayout downTouch;
    public LinearLayout noTouch;


    public ReStartAppDialogScreen() {

    }

    @Override
    public void onDelListener() {


    }

    private void onOutClick(View view) {
        close();
    }

    /**
     * The listener returns whatever TouchHelper.onTouchEvent returns, and Android uses that result
     * to decide whether this view gets the later events of the same gesture.
     */
    private boolean onDownTouch(View view, MotionEvent motionEvent) {
        return TouchHelper.create().onTouchEvent(downTouch, motionEvent,
                () -> {
                },
                new TouchHelper.ClickCallback() {
                    @Override
                    public void get() {
                        // The exit is wrapped in a callback for closeEx, so the process ends only
                        // if closeEx invokes it, not at the moment get() fires.
                        closeEx(() -> {
                            System.exit(0);
                            System.gc();
                        });
                    }

                    @Override
                    public void onMiss() {

                    }
                });
    }

    private boolean onNoTouch(View view, MotionEvent motionEvent) {
        return TouchHelper.create().onTouchEvent(noTouch, motionEvent,
                () -> {
                },
                new TouchHelper.ClickCallback() {
                    @Override
                    public void get() {
                        close();
                    }

                    @Override
                    public void onMiss() {

                    }
                });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        downTouch = contentBinding.firstLayout;
        noTouch = contentBinding.secondLayout;
        outTouch = contentBinding.contentLayout;
        outTouch.setOnClickListener(this::onOutClick);
        downTouch.setLongClickable(true);
        downTouch.setOnTouchListener(this::onDownTouch);
        noTouch.setLongClickable(true);
        noTouch.setOnTouchListener(this::onNoTouch);
    }

    @Override
    public void onBack() {
        close();
    }
}
