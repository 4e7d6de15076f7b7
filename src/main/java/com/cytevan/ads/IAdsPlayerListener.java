/*
 * Callbacks a player raises: a generic event with an int type and a String-keyed map, plus
 * position, rate and state changes.
 */
package com.cytevan.ads;

import com.cytavex.hss.PlayerState;

import java.util.Map;

public interface IAdsPlayerListener {
    void onEvent(IAdsPlayer player, int eventType, Map<String, Object> params);

    void onPositionChanged(IAdsPlayer player, long position, long duration);

    void onRateChanged(IAdsPlayer player, double rate);

    void onStateChanged(IAdsPlayer player, PlayerState playerState, long position, String message);
}
