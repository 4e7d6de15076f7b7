/*
 * Holds a search response: a total item count, a list of groups and a list of Title items. A
 * helper picks out the titles that have at least one screener.
 */
package com.valroto.foxfast.universal.model;

import java.util.ArrayList;
import java.util.List;

public class RootSearch {

    private int TotalItemCount;
    private List<GroupsModel> Groups = null;
    private List<Title> Items = null;

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        TotalItemCount = totalItemCount;
    }

    public List<GroupsModel> getGroups() {
        return Groups;
    }

    public void setGroups(List<GroupsModel> groups) {
        this.Groups = groups;
    }

    public List<Title> getItems() {
        return Items;
    }

    public void setItems(List<Title> items) {
        this.Items = items;
    }

    /**
     * Builds a new list, in the original order, of the titles whose screener list is non-empty.
     * Items must be non-null, and each title must return a non-null list. Example: titles with 0,
     * 2 and 1 screeners yield the last two.
     */
    public List<Title> getAvailableEpisodes() {
        List<Title> titles = new ArrayList<>();
        for (Title title : Items) {
            if (title.getScreeners().size() > 0) {
                titles.add(title);
            }
        }
        return titles;
    }
}
