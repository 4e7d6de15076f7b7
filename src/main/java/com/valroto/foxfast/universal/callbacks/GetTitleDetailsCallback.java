/*
 * Passes one TitleDetail with an int results size to a single method.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.TitleDetail;

public interface GetTitleDetailsCallback {
    void onTitleDetailsReceived(TitleDetail titleDetail, int resultsSize);
}
