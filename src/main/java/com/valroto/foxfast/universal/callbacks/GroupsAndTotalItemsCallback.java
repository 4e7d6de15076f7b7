/*
 * Delivers a String, a total size, GroupsModel and Title lists and a playlist size in one call;
 * both sizes are separate ints, not taken from the lists.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.GroupsModel;
import com.valroto.foxfast.universal.model.Title;

import java.util.List;

public interface GroupsAndTotalItemsCallback {
    void onGroupsAndTotalItemsFetched(String callback, int totalSize, List<GroupsModel> groups, List<Title> playlistTitles, int playlistSize);
}
