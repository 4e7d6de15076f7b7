/*
 * Passes a Playlist list and a separate int size, and nothing ties the two together.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Playlist;

import java.util.List;

public interface GetPlaylistCallback {
    void onPlaylistReceived(List<Playlist> playlists, int resultsSize);
}
