/*
 * Shows a confirm/cancel dialog for logging the user out. initView takes three layouts from the
 * content binding and wires them. A click on the outer layout, a back press, or a get() callback
 * from TouchHelper on the cancel layout each call close(). A get() on the confirm layout instead
 * calls closeEx with a callback that runs MainScreen.only.exitUser().
 */
package com.ralvanix.smartruixin.dialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvanix.dpwork.dialog.DialogScreen;
import com.ralvanix.smartruixin.databinding.ExitUserDialogFragmentBinding;
import com.ralvanix.smartruixin.screen.MainScreen;

import com.ralvanix.dpwork.annotation.BindSlidingAnim;
import app.ui.TouchHelper;

@BindSlidingAnim
public class ExitUserDialogScreen extends DialogScreen<ExitUserDialogFragmentBinding> {

    /**
     * These are assigned by initView from the binding and stay null until then, so the touch
     * handlers below depend on initView having run first.
     */
    public RelativeLayout outTouch;
    public LinearLayout downTouch;
    public LinearLayout noTouch;


    public ExitUserDialogScreen() {

    }

    @Override
    public void onDelListener() {


    }

    private void onOutClick(View view) {
        close();
    }

    /**
     * A new TouchHelper is created for every event, and its return value becomes the listener's
     * result, which decides whether this view keeps receiving the rest of the gesture. The empty
     * Runnable and empty onMiss leave those outcomes without any action.
     */
    private boolean onDownTouch(View view, MotionEvent motionEvent) {
        return TouchHelper.create().onTouchEvent(downTouch, motionEvent,
                () -> {
                },
                new TouchHelper.ClickCallback() {
                    @Override
                    public void get() {
                        // Logging out is handed to closeEx as a callback rather than called here,
                        // so it happens only if and when closeEx runs it.
                        closeEx(() -> {
                            MainScreen.only.exitUser();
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
        downTouch = contentBinding.confirmLayout;
        noTouch = contentBinding.cancelLayout;
        outTouch = contentBinding.dialogLayout;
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
