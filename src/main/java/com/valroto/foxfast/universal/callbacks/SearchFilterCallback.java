/*
 * Seven filter events to implement: a chosen GroupsModel, criteria selection, a min/max int range,
 * three boolean toggles, and a save with a name and id.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.GroupsModel;

public interface SearchFilterCallback {
    void onGroupSelected(GroupsModel genre);
    void onCriteriaSelected();
    void onRangeChanged(int min, int max);
    void onReleaseYearSelected(boolean checked);
    void onTitleWithScreenersClicked(boolean checked);
    void onShowOnlyAwardsWonClicked(boolean checked);
    void onSaveSearchBtnClicked(String searchName, int id);
}
