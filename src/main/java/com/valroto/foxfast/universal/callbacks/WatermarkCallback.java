/*
 * Passes a Watermark with an int named known to one method.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Watermark;

public interface WatermarkCallback {
    void onWatermarkReceived(Watermark watermark, int known);
}
