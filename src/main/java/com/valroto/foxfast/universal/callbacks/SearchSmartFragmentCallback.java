/*
 * Covers global, recent and saved searches: each takes clicks by int id, and recent and saved
 * searches can also delete by id and clear all.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SearchSmartFragmentCallback {
    void onItemGlobalClicked(int id);

    void onItemRecentClicked(int id);
    void onDeleteRecentClicked(int id);
    void onClearAllRecentClicked();

    void onItemSavedClicked(int id);
    void onDeleteSavedClicked(int id);
    void onClearAllSavedClicked();

}
