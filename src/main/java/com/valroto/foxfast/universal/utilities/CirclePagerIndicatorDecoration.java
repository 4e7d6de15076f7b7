/*
 * Paints a row of page dots in a strip reserved under each item of a RecyclerView that uses a
 * LinearLayoutManager. Sizes are fixed dp values scaled by the system display density.
 */
package com.valroto.foxfast.universal.utilities;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per page under a horizontal pager list; the dot of the first visible page is filled.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (DP * 16);
    private final float radius = DP * 3;
    private final float itemPadding = DP * 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int itemCount = adapter.getItemCount();
        if (itemCount < 2) return;
        // This is NO_POSITION (-1) when nothing is visible, and then every dot is gray. Only the
        // first visible page gets the white dot, even when another page fills most of the view.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // Centres the row. With 3 items, a 1080 px wide list and density 3, itemPadding is 30, the
        // row spans 60 px, and it starts at x = 510.
        float startX = (parent.getWidth() - (itemCount - 1) * itemPadding) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? Color.WHITE : Color.GRAY);
            c.drawCircle(startX + i * itemPadding, y, radius, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets indicatorHeight of bottom space, which is the strip that onDrawOver
        // paints into.
        outRect.bottom = indicatorHeight;
    }
}
