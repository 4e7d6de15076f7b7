/*
 * Passes the chosen download location as an int id, and a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface DownloadLocationCallback {
    void onDownloadLocationSelected(int locationId);
}
