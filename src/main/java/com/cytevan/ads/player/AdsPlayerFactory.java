/*
 * Builds ad players and request managers according to a player type kept in static fields that
 * every caller shares. setPlayerType or registerPlayer must run before the getters. registerPlayer
 * stores one player instance and switches the type to CUSTOM.
 */
package com.cytevan.ads.player;

import android.content.Context;

import com.cytevan.ads.IAdsPlayer;
import com.cytevan.ads.RequestManager;

public class AdsPlayerFactory {
	
    public enum PlayerType {
        HSS,
        CUSTOM
    }

	protected static IAdsPlayer customPlayer;
	
	protected static PlayerType playerType;

	public static IAdsPlayer getNewPlayer(Context context) {
		IAdsPlayer adsPlayer = null;
		switch (playerType) {
        	case HSS:
    			adsPlayer = new HSSAdsPlayer(context);
        		break;
        	case CUSTOM:
        		// Returns the same registered instance on every call, whereas the HSS case builds
        		// a new player each time.
        		adsPlayer = customPlayer;
        		break;
        }
		return adsPlayer;
	}

	public static RequestManager getNewRequestManager() {
		switch (playerType) {
        	case HSS:
    			return new HSSRequestManager();
        	// CUSTOM has no request manager, so after registerPlayer this call throws
        	// UnsupportedOperationException.
        	default:
    			throw new UnsupportedOperationException();
		}
	}

	public static void registerPlayer(IAdsPlayer player) {
		customPlayer = player;
		playerType = PlayerType.CUSTOM;
	}

	public static void setPlayerType(PlayerType type) {
		playerType = type;
	}
}
