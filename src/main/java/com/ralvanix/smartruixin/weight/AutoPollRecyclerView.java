/*
 * Keeps a RecyclerView scrolling by itself: a task posted every 16 ms moves the content 2 px on
 * each axis and reposts itself while the running and resumeAllowed flags both hold. Touch down
 * pauses the loop, and lifting or cancelling restarts it, but only after start() has first set
 * resumeAllowed.
 */
package com.ralvanix.smartruixin.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    private boolean running;
    private boolean resumeAllowed;
    /**
     * The task holds the view only weakly, so a pending post does not keep the view alive; this
     * one instance is reused for every post and removal.
     */
    private PollTask pollTask = new PollTask(this);

    /**
     * Stopping first removes any pending post, so a second start() never leaves two loops queued.
     */
    public void start() {
        if (running) {
            stop();
        }
        resumeAllowed = true;
        running = true;
        postDelayed(pollTask, 16);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                if (resumeAllowed) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static class PollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> recyclerRef;

        PollTask(AutoPollRecyclerView recycler) {
            recyclerRef = new WeakReference<>(recycler);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recycler = recyclerRef.get();
            if (recycler != null && recycler.running && recycler.resumeAllowed) {
                // 按需设置滚动距离
                recycler.scrollBy(2, 2);
                recycler.postDelayed(recycler.pollTask, 16);
            }
        }
    }
}
