/*
 * Reads group and child counts straight from the buckets and builds a fresh group or child object
 * on each get call. The group id is the bucket's title id, and the child id is that child's
 * download id.
 */
package com.valroto.foxfast.universal.data;

import com.valroto.foxfast.universal.model.DownloadBucket;

import java.util.List;

/**
 * Groups and children of My Downloads: one group per title bucket, one child per download in it.
 */
public class MyDownloadsExpandableDataProvider {

    private final List<DownloadBucket> buckets;

    public MyDownloadsExpandableDataProvider(List<DownloadBucket> buckets) {
        this.buckets = buckets;
    }

    public int getGroupCount() {
        return buckets.size();
    }

    public int getChildCount(int groupPosition) {
        List<?> children = buckets.get(groupPosition).getChildren();
        // A bucket whose children are null counts as having none.
        return children == null ? 0 : children.size();
    }

    public ExpandableDataProvider.GroupData getGroupItem(int groupPosition) {
        return new ExpandableDataProvider.GroupData(buckets.get(groupPosition).getTitleId());
    }

    public ExpandableDataProvider.ChildData getChildItem(int groupPosition, int childPosition) {
        return new ExpandableDataProvider.ChildData(buckets.get(groupPosition).getChildren().get(childPosition).getDownloadId());
    }
}
