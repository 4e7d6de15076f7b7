/*
 * Returns one Title with an int type through a single method.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Title;

public interface ScreenerCallback {
    void onScreenerFetched(Title title, int type);
}
