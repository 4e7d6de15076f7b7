/*
 * A no-argument signal for a search adapter item click, with one method.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SearchAdapterCallback {
    void onSearchAdapterItemClicked();
}
