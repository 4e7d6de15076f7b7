/*
 * Adds the same right-hand gap after every item of a RecyclerView, the last one included, since no
 * position is checked.
 */
package com.valroto.foxfast.universal.utilities;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space in pixels to the right of each item.
 */
public class HorizontalSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private final int horizontalSpaceWidth;

    public HorizontalSpaceItemDecorator(int horizontalSpaceWidth) {
        this.horizontalSpaceWidth = horizontalSpaceWidth;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only right is set; the other sides keep the values RecyclerView passed in.
        outRect.right = horizontalSpaceWidth;
    }
}
