/*
 * Passes the int adapter position of a clicked quality option.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SelectQualityAdapterCallback {
    void onQualityAdapterClicked(int position);
}
