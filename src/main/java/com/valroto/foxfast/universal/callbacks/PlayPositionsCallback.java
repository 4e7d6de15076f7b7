/*
 * Passes AssetPlayPosition entries with a separate int size; the caller supplies both, and nothing
 * keeps them equal.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.AssetPlayPosition;

import java.util.List;

public interface PlayPositionsCallback {
    void onPlayPositionsReceived(List<AssetPlayPosition> assetPlayPositions, int assetPlayPositionsSize);
}
