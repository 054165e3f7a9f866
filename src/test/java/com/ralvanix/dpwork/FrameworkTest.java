/*
 * Drives the screen and dialog framework under Robolectric with a Core activity whose @UI names
 * First as the root screen. Before each test, start builds and sets up Core, runs queued
 * main-looper work and takes Core's rootFragment as First. The tests open and pop a second screen,
 * close a dialog with a stop callback, and press a dialog button; idle(ms) moves the looper clock
 * so delayed work such as a closing animation runs.
 */
package com.ralvanix.dpwork;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralvanix.dpwork.annotation.ScreenStyle;
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt;
import com.ralvanix.dpwork.core.kotlin.DpApplicationKt;
import com.ralvanix.dpwork.core.kotlin.DpInitCoreKt;
import com.ralvanix.dpwork.databinding.ButtonLayoutBinding;
import com.ralvanix.dpwork.databinding.ButtonListLayoutBinding;
import com.ralvanix.dpwork.dialog.DialogScreen;
import com.ralvanix.dpwork.dialog.DpDialogScreen;
import com.ralvanix.dpwork.dialog.DpTimeSelectDialogScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import frame.dp.work.annotation.UI;

@RunWith(RobolectricTestRunner.class)
@Config(application = DpApplicationKt.class)
public class FrameworkTest {
    @UI(First.class)
    public static class Core extends DpInitCoreKt {}

    @ScreenStyle(blackFont = true)
    public static class First extends BaseScreenKt<ButtonLayoutBinding> {}

    public static class Second extends BaseScreenKt<ButtonListLayoutBinding> {}

    private Core core;
    private First first;

    @Before
    public void start() {
        core = Robolectric.buildActivity(Core.class).setup().get();
        // Runs queued work without moving the clock, so the root screen's transaction is done
        // before rootFragment is read.
        idle(0);
        first = (First) core.rootFragment;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void screenOpensAndPops() {
        assertTrue(first.blackFont); // @ScreenStyle(blackFont = true) is what bindStatus reads
        Second second = new Second();
        first.open(second);
        idle(0);
        assertSame(second, first.getTopFragment());
        // Opening hides the screen below rather than removing it; pop shows it again.
        assertTrue(first.isHidden());
        assertTrue(second.getHere().getRoot().isAttachedToWindow());
        second.pop();
        idle(0);
        assertSame(first, first.getTopFragment());
        assertFalse(first.isHidden());
    }

    @Test
    public void dialogScreenShowsAndClosesWithStopCallback() {
        FragmentManager fm = core.getSupportFragmentManager();
        DialogScreen dialog = DialogScreen.prepare(DpTimeSelectDialogScreen.class).open(fm);
        idle(0);
        assertTrue(dialog.slidingEnabled); // @BindSlidingAnim on DpTimeSelectDialogScreen
        assertTrue(dialog.getDialog().isShowing());
        boolean[] stopped = {false};
        dialog.closeEx(() -> stopped[0] = true);
        // One second of looper time lets the close finish, after which the stop callback has run
        // and the dialog is gone from the manager.
        idle(1000);
        assertTrue(stopped[0]);
        assertFalse(fm.getFragments().contains(dialog));
    }

    @Test
    public void dpDialogButtonCallsBack() {
        DialogScreen[] clicked = {null};
        DpDialogScreen dialog = DpDialogScreen.create().setTitle("t").addButton(core, "OK", s -> clicked[0] = s);
        dialog.open(core.getSupportFragmentManager());
        idle(0);
        View button = dialog.bottomLin.findViewById(R.id.okButton);
        // Pressed with a down and an up touch event at (1, 1), 9 ms apart, rather than
        // performClick; the callback receives the dialog itself.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 1, 1, 0));
        assertSame(dialog, clicked[0]);
    }
}
