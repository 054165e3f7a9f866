// Stand-in for Android-PickerView's WheelView (not served): shows the current item between two dividers; a tap above or below the middle turns it one item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem, dividerColor = Color.LTGRAY, textColorCenter = Color.BLACK;
    private boolean cyclic;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Only the current item is drawn, between the two dividers; the library's WheelView also draws
     * the items above and below it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f, half = paint.getTextSize();
        paint.setColor(dividerColor);
        canvas.drawLine(0, middle - half, getWidth(), middle - half, paint);
        canvas.drawLine(0, middle + half, getWidth(), middle + half, paint);
        if (adapter == null || currentItem < 0 || currentItem >= adapter.getItemsCount()) return;
        paint.setColor(textColorCenter);
        canvas.drawText(String.valueOf(adapter.getItem(currentItem)), getWidth() / 2f,
                middle - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /**
     * Only a lifted touch is handled, and it moves one item; the library's WheelView scrolls
     * instead, following drags and flings.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (event.getAction() == MotionEvent.ACTION_UP && count > 0) {
            int next = currentItem + (event.getY() < getHeight() / 2f ? -1 : 1);
            currentItem = cyclic ? (next + count) % count : Math.max(0, Math.min(count - 1, next));
            invalidate();
            if (listener != null) listener.onItemSelected(currentItem);
        }
        return true;
    }
}
