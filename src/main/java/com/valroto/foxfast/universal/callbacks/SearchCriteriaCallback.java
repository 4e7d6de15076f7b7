/*
 * Passes the results as a raw JSON String plus an int type.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SearchCriteriaCallback {
    void onSearchCriteriaReceived(String resultsJson, int type);
}
