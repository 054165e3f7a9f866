/*
 * Lets swipe paging be switched off: while noScroll is true, both touch methods return false
 * without calling ViewPager, so it neither intercepts child touches nor drags pages itself.
 */
package com.ralvanix.smartruixin.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    //true:不可滚动
    public boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean b) {
        this.noScroll = b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
         return noScroll ? false : super.onTouchEvent(ev) ;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        return noScroll ? false : super.onInterceptTouchEvent(arg0) ;
    }
}
