package com.valroto.foxfast.universal.data;

import com.valroto.foxfast.universal.model.DownloadModelLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the download queue while it is reordered by dragging. Each row keeps the id it got at
 * construction, so ids stay stable while rows move.
 */
public class DraggableDataProvider {

    private final List<Data> data = new ArrayList<>();

    public DraggableDataProvider(List<DownloadModelLite> queue) {
        for (int i = 0; i < queue.size(); i++) data.add(new Data(i));
    }

    public int getCount() {
        return data.size();
    }

    public Data getItem(int index) {
        return data.get(index);
    }

    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) return;
        data.add(toPosition, data.remove(fromPosition));
    }

    public static class Data {
        private final long id;

        Data(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public int getViewType() {
            return 0;
        }
    }
}
