package com.cytevan.ads;

import java.util.Map;

/**
 * Ads manager listener.
 */
public interface AdsManagerListener {
	
	/**
	 * Called when the request has finished and the ad tunnels have been built.
	 * @param requestId The ID of the ads request.
	 * @param adTunnels The ad tunnel map, with the movie position as the key.
	 */
	public void onAdsManagerRequestComplete(int requestId, Map<Long, AdTunnel> adTunnels);
	
	/**
	 * Called when an error occurred during the processing of the ads request.
	 * @param requestId The ID of the ads request.
	 */
	public void onAdsManagerRequestError(int requestId);

}
