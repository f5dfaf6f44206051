/*
 * Reserves and paints a thin grey strip under each history row. getItemOffsets leaves room under
 * every row except the adapter's final item, and onDraw fills that room for each attached child
 * except the last one in layout order.
 */
package com.privorio.malaysiafuelprice.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-dp divider between the rows of the price history; none below the last row.
 */
public final class HistoryItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public HistoryItemDecoration(Context context) {
        // The converted 1 dp value is truncated to an int, and Math.max keeps it from reaching 0,
        // so the divider is never less than one pixel tall.
        height = Math.max(1, (int) AppPreferences.dpToPx(1f, context));
        paint.setColor(0xFFBDBDBD);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter every row counts as last and gets no gap; otherwise only the item at
        // position itemCount - 1 gets no gap, so a list of 5 leaves position 4 flush.
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The bound of childCount - 1 skips the last attached child, and each strip starts at a
        // child's bottom edge, inside the gap that getItemOffsets reserved.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
