/*
 * A no-argument season item signal, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SelectSeasonItemCallback {
    void onSeasonItemClicked();
}
