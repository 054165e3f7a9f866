/*
 * Shows a confirmation dialog with two touch rows and an outer area, all taken from the view
 * binding in initView. A touch on downTouch goes through TouchHelper, and its click callback
 * closes the dialog through closeEx, passing a runnable that posts a DeleteAccountEvent on the
 * default EventBus. A touch on noTouch, a click on outTouch and the back action all call plain
 * close(). No state is kept beyond the three view references.
 */
package com.ralvanix.smartruixin.dialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvanix.dpwork.dialog.DialogScreen;
import com.ralvanix.smartruixin.databinding.DelUserDialogFragmentBinding;

import app.model.event.DeleteAccountEvent;
import com.ralvanix.dpwork.annotation.BindSlidingAnim;
import app.ui.TouchHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Two-button dialog. The confirm row closes with a DeleteAccountEvent hand-off; the other row and a
 * tap outside only close.
 */
@BindSlidingAnim
public class DelUserDialogScreen extends DialogScreen<DelUserDialogFragmentBinding> {

    public RelativeLayout outTouch;
    public LinearLayout downTouch;
    public LinearLayout noTouch;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // The rows come from the generated binding, so these fields stay null until initView runs.
        downTouch = contentBinding.linearLayout1;
        noTouch = contentBinding.linearLayout2;
        outTouch = contentBinding.relativeLayout1;

        // Set listeners
        outTouch.setOnClickListener(this::onCloseClick);
        downTouch.setLongClickable(true);
        downTouch.setOnTouchListener(this::onDownTouch);
        noTouch.setLongClickable(true);
        noTouch.setOnTouchListener(this::onNoTouch);
    }

    private void onCloseClick(View v) {
        close();
    }

    private boolean onDownTouch(View v, MotionEvent event) {
        // TouchHelper.create() is called on every motion event, and its result goes back to
        // Android as whether the touch was consumed. The runnable passed in is empty, so only
        // get() does anything.
        return TouchHelper.create().onTouchEvent(downTouch, event, () -> {}, new TouchHelper.ClickCallback() {
            @Override
            public void get() {
                // Only this path hands on a DeleteAccountEvent. The cancel row, an outside tap and
                // back all close without it.
                closeEx(() -> EventBus.getDefault().post(new DeleteAccountEvent()));
            }

            @Override
            public void onMiss() {
            }
        });
    }

    /**
     * Works like onDownTouch, but get() only closes and posts no event.
     */
    private boolean onNoTouch(View v, MotionEvent event) {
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

    @Override
    public void onBack() {
        close();
    }

    /**
     * Does nothing here, while the edit dialogs use this hook to hide their keyboard.
     */
    @Override
    public void onDelListener() {
    }
}
