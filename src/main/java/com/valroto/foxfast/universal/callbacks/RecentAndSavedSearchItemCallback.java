/*
 * Three no-argument search row actions: a row click, deleting one search, and clearing all
 * searches.
 */
package com.valroto.foxfast.universal.callbacks;

public interface RecentAndSavedSearchItemCallback {

    void onRowClicked();
    void onDeleteRecentOrSavedSearchClicked();
    void onClearAllSearchesClicked();
}
