/*
 * Builds one group per playlist, matched by position, and gives each group as many children as
 * that playlist has items. setPlaylistModels only swaps the source, so addGroups must follow it
 * for the groups to change. removeGroupItem and clear drop groups but leave the playlists as they
 * are.
 */
package com.valroto.foxfast.universal.data;

import com.valroto.foxfast.universal.model.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups and children of the My List expandable list: one group per playlist title, one child per
 * loaded playlist item. Group ids stay unique while groups are removed or rebuilt.
 */
public class ExpandableDataProvider {

    private List<Playlist> playlistModels;
    private final List<GroupData> groups = new ArrayList<>();
    /**
     * Never reset, so group ids keep rising across rebuilds: with two playlists the first
     * addGroups gives ids 0 and 1, and the next gives 2 and 3.
     */
    private long nextGroupId;

    public ExpandableDataProvider(List<Playlist> playlistModels) {
        this.playlistModels = playlistModels;
        addGroups();
    }

    public void setPlaylistModels(List<Playlist> playlistModels) {
        this.playlistModels = playlistModels;
    }

    public void addGroups() {
        groups.clear();
        for (int i = 0; i < playlistModels.size(); i++) {
            groups.add(new GroupData(nextGroupId++));
            // Runs right after group i is added, so the group and its playlist share index i.
            addChildrenToGroups(i);
        }
    }

    public void addChildrenToGroups(int groupPosition) {
        List<?> items = playlistModels.get(groupPosition).getPlaylistItems();
        // A null item list gives the group no children.
        groups.get(groupPosition).setChildCount(items == null ? 0 : items.size());
    }

    public void removeGroupItem(int groupPosition) {
        // Later groups shift down one position, while the playlist list is left as it was.
        groups.remove(groupPosition);
    }

    public void clear() {
        groups.clear();
    }

    public int getGroupCount() {
        return groups.size();
    }

    public int getChildCount(int groupPosition) {
        return groups.get(groupPosition).children.size();
    }

    public GroupData getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    public ChildData getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }

    public static class GroupData {
        private final long groupId;
        final List<ChildData> children = new ArrayList<>();

        GroupData(long groupId) {
            this.groupId = groupId;
        }

        void setChildCount(int count) {
            children.clear();
            // Child ids are positions 0 to count-1, so the same ids appear in every group.
            for (int i = 0; i < count; i++) children.add(new ChildData(i));
        }

        public long getGroupId() {
            return groupId;
        }
    }

    public static class ChildData {
        private final long childId;

        ChildData(long childId) {
            this.childId = childId;
        }

        public long getChildId() {
            return childId;
        }
    }
}
