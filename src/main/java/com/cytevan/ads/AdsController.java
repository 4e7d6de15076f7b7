/*
 * Keeps a position-sorted map of ad tunnels and a cursor entry into it. It tells the player when
 * the current tunnel may be preloaded or triggered, and it sends tracking requests for ads. load,
 * nextAdTunnel, nextAdTunnelInitial and nextAdTunnelOnSeek all pass through selectCurrentTunnel,
 * which rewinds the tunnel and sets the load and trigger positions. The loadStreamAds and
 * nextStreamAdTunnel methods only move the cursor and currentAdTunnel. The seek handlers share
 * lastTriggeredPosition and seekPosition to decide whether a tunnel that was jumped over should
 * play. Each tracking URL is queued on the request manager and then reported to the listener as an
 * AdsEvent.
 */
package com.cytevan.ads;

import com.cytevan.ads.event.AdsError;
import com.cytevan.ads.event.AdsEvent;
import com.cytevan.ads.event.EventType;
import com.cytevan.ads.model.IAdTunnel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AdsController {
	
	/**
	 * Cursor into tunnels; moving forward always uses higherEntry on its key, so a null value
	 * means the end has been reached or nothing is selected.
	 */
	private Map.Entry<Long, AdTunnel> 		currentEntry;
	private AdTunnel 						currentAdTunnel;
	private HashMap<String,String> 			httpHeaders;
    /**
     * Start of the last tunnel chosen because a seek passed it; later forward seeks reselect a
     * passed tunnel only if it starts after this value.
     */
    private long 							lastTriggeredPosition;
	/**
	 * Null means there is nothing to preload or trigger, which makes the matching
	 * canLoad/canTrigger check return false.
	 */
	private Long 							loadPosition;
	private Long 							triggerPosition;
	/**
	 * The position given to the last initial or seek call, used to tell a forward seek from a
	 * backward one.
	 */
	private long 							seekPosition;
	private TreeMap<Long, AdTunnel> 		tunnels;

	private RequestManager 					requestManager;
	private AdsEventListener 				adsEventListener;
	private ArrayList<String>				filteredHttpHeaders;

	public AdsController(RequestManager requestManager)
	{
		this.requestManager = requestManager;
		this.httpHeaders = new HashMap<String, String>();
		this.tunnels = new TreeMap<Long, AdTunnel>();
	}
	
	/**
	 * Sets current ad tunnel from the current entry
	 */
	private synchronized void selectCurrentTunnel() {	
		// A null entry clears all derived state, for example after nextAdTunnel moves past the
		// last tunnel.
		if(currentEntry == null) {
			currentAdTunnel = null;
			loadPosition	= null;
			triggerPosition = null;
			return;
		}
		currentAdTunnel = currentEntry.getValue();
		// Rewinding means a tunnel that is selected again starts from its first ad.
		currentAdTunnel.rewind();		
		loadPosition	= currentAdTunnel.getLoadPosition();
		// Only midrolls get a trigger position, so canTriggerCurrentAdTunnel stays false for
		// prerolls and every other type.
		if(currentAdTunnel.getType() == IAdTunnel.TunnelType.MIDROLL) {
			triggerPosition = currentAdTunnel.getStartPosition();
		} else {
			triggerPosition = null;
		}
	}
	
	protected void callHttp(String url) {
		// All requests share the one header map and the filtered-header list, and that list is
		// still null if setFilteredHttpHeaders was never called.
		this.requestManager.addRequest("AdsControllerRequest", url, true, this.httpHeaders, this.filteredHttpHeaders);
	}
	
	/**
	 * Checks if current tunnel can be loaded
	 * @param position
	 * @return
	 */
	public synchronized boolean canLoadCurrentAdTunnel(long position) {
		// With loadPosition 15000, a position of 14999 gives false and 15000 gives true.
		return (loadPosition != null) && (loadPosition <= position);
	}
	
	/**
	 * Checks if current tunnel can be triggered
	 * @param position
	 * @return
	 */
	public synchronized boolean canTriggerCurrentAdTunnel(long position) {
		return (triggerPosition != null) && (triggerPosition <= position);
	}
	
	/**
	 * Gets current ad tunnel
	 * 
	 * @return adtunnel or null when no ad has to be played
	 */
	public synchronized AdTunnel getCurrentAdTunnel() {
		
		return this.currentAdTunnel;
	}
	
	/**
	 * Gets the position where the current ad tunnel ends 
	 * @return
	 */
	public synchronized long getCurrentAdTunnelEndPosition() {
		return (currentAdTunnel == null) ? 0 : currentAdTunnel.getStartPosition()+currentAdTunnel.getDuration();
	}
	
	/**
	 * Gets tunnel list.
	 * 
	 * @return tunnels
	 */
	public synchronized Map<Long, AdTunnel> getTunnels() {
		
		// This is the live map, so changes made through it affect navigation, and reset empties
		// it.
		return tunnels;
	}
	
	/**
	 * Sets ad tunnels
	 * @param tunnels
	 */
	public synchronized void load(Map<Long, AdTunnel> tunnels) {	
		
		// reset clears the current map in place, so the argument must not be the map returned by
		// getTunnels, or it is emptied before it is copied.
		this.reset();
		
		if(null==tunnels) {
			this.tunnels = new TreeMap<Long, AdTunnel>();
		} else {
			// Copying into a TreeMap orders the tunnels by key, whatever order the input had.
			this.tunnels = new TreeMap<Long, AdTunnel>(tunnels);
		}
		this.currentEntry = this.tunnels.firstEntry();
		
		selectCurrentTunnel();
	}
	
	public synchronized void loadStreamAds(Map<Long, AdTunnel> tunnels) {	
		
		this.reset();
		
		if (null == tunnels) {
            this.tunnels = new TreeMap<Long, AdTunnel>();
        } else {
            this.tunnels = new TreeMap<Long, AdTunnel>(tunnels);
        }

        this.currentEntry = this.tunnels.firstEntry();
        // Stream mode neither rewinds nor sets load and trigger positions, so both can-checks stay
        // false here.
        this.currentAdTunnel = (null != this.currentEntry ? this.currentEntry.getValue() : null);
	}
		
	/**
	 * Goes to next adtunnel
	 */
	public synchronized void nextAdTunnel() {
		
		if (null == currentEntry) {
            return;
        }

        Long currentKey = currentEntry.getKey();
        currentEntry = tunnels.higherEntry(currentKey);

        selectCurrentTunnel();
	}
	
	/**
	 * Goes to next adtunnel listed from position
	 * @param position
	 */
	public synchronized void nextAdTunnelInitial(long position) {
		// A preroll at the lowest key is chosen regardless of the start position.
		Map.Entry<Long, AdTunnel> candidate = tunnels.firstEntry();
		if ((candidate != null)
				&& (candidate.getValue().getType() == IAdTunnel.TunnelType.PREROLL)) {
			currentEntry = candidate;
		} else {
			// lowerEntry picks the nearest tunnel keyed strictly before position. For example,
			// with midrolls at 30000 and 60000 and a start at 90000, it picks 60000 and records
			// 60000 as already triggered.
			candidate = tunnels.lowerEntry(position);
			if (null != candidate) {
                lastTriggeredPosition = candidate.getValue().getStartPosition();
                currentEntry = candidate;
            } else {
            	// When no tunnel lies before position, the first tunnel at or after it is used.
            	currentEntry = tunnels.ceilingEntry(position);
            }
		}
		selectCurrentTunnel();
        seekPosition = position;
	}
	
	/**
	 * Goes to next tunnel on seek
	 * @param position
	 */
	public synchronized void nextAdTunnelOnSeek(long position) {

		// Forward seek: the nearest tunnel behind the target is picked only if it starts after
		// lastTriggeredPosition. For example, with lastTriggered 30000 and tunnels at 30000 and
		// 60000, a seek to 90000 picks 60000; a further seek to 100000 skips it and takes
		// ceilingEntry(100000).
		Map.Entry<Long, AdTunnel> candidate = tunnels.lowerEntry(position);
		if (position >= seekPosition) {
			if (null != candidate) {
                long candidateStart = candidate.getValue().getStartPosition();
                if (candidateStart > lastTriggeredPosition) {
                    lastTriggeredPosition = candidateStart;
                    currentEntry = candidate;
                } else {
                    // At position 0, higherEntry excludes a tunnel keyed at 0, while for positive
                    // positions ceilingEntry includes a tunnel keyed exactly at position.
                    if (position > 0) {
                        currentEntry = tunnels.ceilingEntry(position);
                    } else {
                    	currentEntry = tunnels.higherEntry(0L);
                    }
                }
            } else {
                if (position > 0) {
                	currentEntry = tunnels.ceilingEntry(position);
                } else {
                	currentEntry = tunnels.higherEntry(0L);
                }
            }
        } else {
            // Backward seek: lastTriggeredPosition drops to the start of the tunnel behind the
            // target, or to 0, so later tunnels can be chosen again on the next forward seek.
            if (null != candidate) {
            	lastTriggeredPosition = candidate.getValue()
						.getStartPosition();
			} else {
				lastTriggeredPosition = 0L;
			}
            if (position > 0) {
            	currentEntry = tunnels.ceilingEntry(position);
			} else {
				currentEntry = tunnels.higherEntry(0L);
			}            
		}
		selectCurrentTunnel();
        // This is set only after selection, so the next seek compares against this target.
        seekPosition = position;
	}
	
	/**
	 * Goes to next stream adtunnel
	 */
	public synchronized void nextStreamAdTunnel() {
		
		if (null == currentEntry) {
            return;
        }

		Long currentKey = currentEntry.getKey();
		currentEntry = tunnels.higherEntry(currentKey);
        currentAdTunnel = (currentEntry != null ? currentEntry.getValue() : null);
	}
	
	/**
	 * Goes to next adtunnel listed from position
	 * @param position
	 */
	public synchronized void nextStreamAdTunnel(long position) {
		// ceilingEntry includes a tunnel keyed exactly at position.
		currentEntry = tunnels.ceilingEntry(position);
        currentAdTunnel = (currentEntry != null ? currentEntry.getValue() : null);
	}
	
	public synchronized void nextStreamAdTunnelOnSeek(long position) {

        Map.Entry<Long, AdTunnel> candidate = tunnels.lowerEntry(position);
        if (position >= seekPosition)
        {
        	if (null != candidate) {
                AdTunnel tunnel = candidate.getValue();
                long candidateStart = tunnel.getStartPosition();
                // A tunnel already triggered is skipped, unless it starts at 0 and position still
                // lies inside it. For example, a tunnel at 0 lasting 20000 with lastTriggered 0 is
                // reselected for a seek to 5000.
                if((candidateStart <= lastTriggeredPosition) && ((candidateStart != 0L) || (position >= tunnel.getStartPosition() + tunnel.getDuration()))) {
                	currentEntry = tunnels.ceilingEntry(position);
                } else {
                	lastTriggeredPosition = candidateStart;
                	currentEntry = candidate;
                }
            } else {
                currentEntry = tunnels.ceilingEntry(position);
            }
        } else {
            if (null != candidate) {
                AdTunnel tunnel = candidate.getValue();
                lastTriggeredPosition = candidate.getValue().getStartPosition();
                // Backward seek keeps the tunnel behind the target only if position falls within
                // [start, start + duration); with no tunnel behind, currentEntry is left as it
                // was.
                if ((position < tunnel.getStartPosition())
						|| (position >= tunnel.getStartPosition()
								+ tunnel.getDuration())) {
                	currentEntry = tunnels.ceilingEntry(position);
                } else {
                	currentEntry = candidate;
                }
            } else {
            	lastTriggeredPosition = 0L;
            }
        }
        currentAdTunnel = (currentEntry != null ? currentEntry.getValue() : null);
        // Landing inside the chosen tunnel snaps seekPosition to its start. For example, a tunnel
        // at 60000 lasting 30000 with a seek to 75000 stores 60000, so a later seek to 70000
        // counts as forward.
        if ((currentAdTunnel != null) && (position >= currentAdTunnel.getStartPosition()) && (position < currentAdTunnel.getStartPosition() + currentAdTunnel.getDuration())) {
            seekPosition = currentAdTunnel.getStartPosition();
        } else {
        	seekPosition = position;
        }        
    }
	
	/**
	 * Resets controller
	 */
	public synchronized void reset() {
		
		this.tunnels.clear();
		this.currentEntry	= null;
		this.currentAdTunnel 		= null;
		this.loadPosition 	= null;
	    this.triggerPosition = null;
	    this.lastTriggeredPosition = 0;
	    this.seekPosition	= 0;
	}
	
	/**
	 * Sends ads event.
	 * 
	 * @param event
	 */
	public void sendAdsEvent(AdsEvent event) {
		
		// Not synchronized; with no listener registered, events are dropped.
		if(this.adsEventListener != null) {
			
			this.adsEventListener.onAdsEvent(event);
		}
	}
	
	public void sendCompleteEvents(Ad ad) {
		
		// Each send* tracking method ignores a null ad.
		if (ad == null) return;
		sendTrackingEvents(
				ad, 
				ad.getTrackingEvents(AdTrackingEventType.Complete),
				EventType.TRACKING_COMPLETE
		);
	}
	
	public void sendCreativeViewEvents(Ad ad) {
		
		if (ad == null) return;
		sendTrackingEvents(
				ad,
				ad.getTrackingEvents(AdTrackingEventType.CreativeView),
				EventType.TRACKING_CREATIVE_VIEW
		);
	}
	
	public void sendErrorEvent(AdsError event) {
		
		if (event == null) return;
		String url = event.getUrl();
		// An error without a URL is neither requested nor passed to the listener.
		if (url == null) return;
		callHttp(url);		
		sendAdsEvent(event);	
	}
	
	public void sendFirstQuartileEvents(Ad ad) {
		
		if (ad == null) return;
		sendTrackingEvents(
				ad, 
				ad.getTrackingEvents(AdTrackingEventType.FirstQuartile),
				EventType.TRACKING_FIRST_QUARTILE
		);
	}
	
	public void sendImpressions(Ad ad) {
		
		if (ad == null) return;
		sendTrackingEvents(
				ad, 
				ad.getImpressions(),
				EventType.TRACKING_IMPRESSION
		);
	}
	
	public void sendMidpointEvents(Ad ad) {
		
		if (ad == null) return;
		sendTrackingEvents(
				ad, 
				ad.getTrackingEvents(AdTrackingEventType.Midpoint),
				EventType.TRACKING_MIDPOINT
		);
	}
	
	public void sendPauseEvents(Ad ad) {
		
		if (ad == null) return;
		sendTrackingEvents(
				ad, 
				ad.getTrackingEvents(AdTrackingEventType.Pause),
				EventType.TRACKING_PAUSE
		);
	}
	
	public void sendResumeEvents(Ad ad) {
		
		if (ad == null) return;
		sendTrackingEvents(
				ad, 
				ad.getTrackingEvents(AdTrackingEventType.Resume),
				EventType.TRACKING_RESUME
		);
	}
	
	public void sendStartEvents(Ad ad) {
		
		if (ad == null) return;
		sendTrackingEvents(
				ad, 
				ad.getTrackingEvents(AdTrackingEventType.Start),
				EventType.TRACKING_START
		);
	}
	
	public void sendThirdQuartileEvents(Ad ad) {
		
		if (ad == null) return;
		sendTrackingEvents(
				ad, 
				ad.getTrackingEvents(AdTrackingEventType.ThirdQuartile),
				EventType.TRACKING_THIRD_QUARTILE
		);
	}
	
	/**
	 * Register a new AdsEventListener
	 * 
	 * @param adsEventListener
	 */
	public void setAdsEventListener(AdsEventListener adsEventListener) {
		
		this.adsEventListener = adsEventListener;
	}
	
	public void setFilteredHttpHeaders(ArrayList<String> filteredHttpHeaders) {
		
		this.filteredHttpHeaders = filteredHttpHeaders;
	}
	
	public synchronized void setLastTriggeredPosition(long position) {
		
		lastTriggeredPosition = position;
	}
	
	public void setUserAgent(String userAgent) {
		
		// Later calls overwrite the previous value, affecting requests queued afterwards.
		this.httpHeaders.put("User-Agent", userAgent);
	}

	private void sendTrackingEvents(Ad ad, List<String> urls, EventType type) {
		
		// Sends one request and one event per URL in list order, so duplicate URLs are sent twice.
		if (urls == null) return;
		for(String url : urls) {
			
			callHttp(url);			
			AdsEvent event = new AdsEvent(type);
			if(ad != null) event.setDomain(ad.getSourceUrl());
			event.setUrl(url);
			event.setAd(ad);
			sendAdsEvent(event);
		}
	}
}
