/*
 * A no-argument signal for a season item click, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface HSSSeasonsItemCallback {
    void onSeasonItemClicked();
}
