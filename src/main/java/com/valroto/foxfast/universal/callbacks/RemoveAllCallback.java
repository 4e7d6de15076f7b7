/*
 * Passes the Playlist list of My List items to one removal method.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Playlist;

import java.util.List;

public interface RemoveAllCallback {
    void removeAllMyListItems(List<Playlist> myListItemData);
}
