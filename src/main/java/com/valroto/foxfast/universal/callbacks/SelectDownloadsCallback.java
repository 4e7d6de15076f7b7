/*
 * A no-argument signal that all downloads were selected, with one method.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SelectDownloadsCallback {
    void onAllDownloadsSelected();
}
