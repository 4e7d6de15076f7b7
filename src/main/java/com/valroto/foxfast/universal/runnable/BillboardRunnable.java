/*
 * Each run advances a billboard list by one item, wrapping back to the first billboard after the
 * last. The next position is computed from the first visible item and the billboard count held by
 * PortalsManager. For example, with 3 billboards, a first visible position of 1 scrolls to 2, and
 * a position of 2 scrolls back to 0.
 */
package com.valroto.foxfast.universal.runnable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.model.PortalsManager;

public class BillboardRunnable implements Runnable {

    private final RecyclerView recyclerView;
    private final LinearLayoutManager linearLayoutManager;

    public BillboardRunnable(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {
        this.recyclerView = recyclerView;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void run() {
        // Returns NO_POSITION (-1) when nothing is visible; -1 + 1 then scrolls to 0, so an empty
        // list still targets the start.
        int scrollPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int size = PortalsManager.getInstance().getSpotlight().getBillboards().size();
        if (size - 1 == scrollPosition) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            scrollPosition += 1;
            recyclerView.smoothScrollToPosition(scrollPosition);
        }
    }
}
