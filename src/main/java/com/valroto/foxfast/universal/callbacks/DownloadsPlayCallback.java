/*
 * Passes an asset id and a release date, both as Strings, to one method.
 */
package com.valroto.foxfast.universal.callbacks;

public interface DownloadsPlayCallback {
    void onDownloadsPlayCallback(String assetId, String releaseDate);
}
