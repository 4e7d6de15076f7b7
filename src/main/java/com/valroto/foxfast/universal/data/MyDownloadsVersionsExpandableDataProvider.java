/*
 * Reads counts straight from the buckets and builds fresh group and child objects on each call,
 * using positions as ids, so an item's id follows its position.
 */
package com.valroto.foxfast.universal.data;

import com.valroto.foxfast.universal.model.DownloadVersionsBucket;

import java.util.List;

/**
 * Groups and children of the download picker: one group per title, one child per version (asset).
 */
public class MyDownloadsVersionsExpandableDataProvider {

    private final List<DownloadVersionsBucket> buckets;

    public MyDownloadsVersionsExpandableDataProvider(List<DownloadVersionsBucket> buckets) {
        this.buckets = buckets;
    }

    public int getGroupCount() {
        return buckets.size();
    }

    public int getChildCount(int groupPosition) {
        List<?> children = buckets.get(groupPosition).getChildren();
        // Null children count as zero.
        return children == null ? 0 : children.size();
    }

    public ExpandableDataProvider.GroupData getGroupItem(int groupPosition) {
        // The group id is the position: the third group gets id 2.
        return new ExpandableDataProvider.GroupData(groupPosition);
    }

    public ExpandableDataProvider.ChildData getChildItem(int groupPosition, int childPosition) {
        // The child id is its position within the group, so it repeats from group to group.
        return new ExpandableDataProvider.ChildData(childPosition);
    }
}
