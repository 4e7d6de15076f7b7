/*
 * Carries one ad event: a type and code fixed at construction, plus an optional ad, tunnel, tunnel
 * map and URLs that callers fill in through setters. toPayload flattens whatever has been set into
 * a string-keyed map, so setters must run before it for their data to appear. toString gives the
 * type alone, or the type and code.
 */
package com.cytevan.ads.event;

import com.cytevan.ads.Ad;
import com.cytevan.ads.AdTunnel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsEvent {
	
	protected Ad ad;
	protected AdTunnel adTunnel;
	
	protected Map<Long, AdTunnel> adTunnels;
	
	protected String domain;
	protected String url;
	protected String mediaUrl; 
	
	protected EventType eventType;
	protected EventCode eventCode;

	/**
	 * With no code given, the event gets EventCode.UNSET, which toString treats as no code to
	 * append.
	 */
	public AdsEvent(EventType eventType) {
		this(eventType, EventCode.UNSET);
	}

	public AdsEvent(EventType eventType, EventCode eventCode) {
		this.eventType = eventType;
		this.eventCode = eventCode;
	}
	
	public Ad getAd() {
		return ad;
	}
	
	public AdTunnel getAdTunnel() {
		return adTunnel;
	}

	public Map<Long, AdTunnel> getAdTunnels() {
		return adTunnels;
	}
	
	public int getCode() {
		return this.eventCode.getValue();
	}

	public String getDescription() {
		return this.eventCode.getDescription();
	}
	
	public String getDomain() {
		return domain;
	}
	
	public int getEvent() {
		return this.eventType.getValue();
	}

	public EventCode getEventCode() {
		return eventCode;
	}

	public EventType getEventType() {
		return eventType;
	}
	
	public String getMediaUrl() {
		return mediaUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setAd(Ad ad) {
		this.ad = ad;
	}
	
	public void setAdTunnel(AdTunnel tunnel) {
		this.adTunnel = tunnel;
	}
	
	public void setAdTunnels(Map<Long, AdTunnel> tunnels) {
		this.adTunnels = tunnels;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Each group of keys is added only when its source field is non-null, so an event with nothing
	 * set yields an empty map. Click data is added only for CLICKTHROUGH_AVAILABLE events. The two
	 * click lists are copied into new ArrayLists and are left out when null or empty.
	 */
	public Map<String, Object> toPayload() {
        Map<String, Object> payload = new HashMap<String, Object>();
        if (this.domain != null) payload.put("domain", this.domain);
        if (this.url != null) payload.put("url", this.url);
        if (this.mediaUrl != null) payload.put("mediaUrl", this.mediaUrl);
        if (this.ad != null) {
        	payload.put("ad", this.ad);
        	payload.put("adID", this.ad.getAdId());
        	payload.put("adTitle", this.ad.getAdTitle());
        	if (this.eventType == EventType.CLICKTHROUGH_AVAILABLE) {
		        payload.put("clickThrough", this.ad.getClickThrough());
	        	List<?> clickTrackings = this.ad.getClickTrackings();
	        	if (clickTrackings != null && !clickTrackings.isEmpty()) payload.put("clickTrackings", new ArrayList<Object> (clickTrackings));
	        	List<?> customClicks = this.ad.getCustomClicks();
	        	if (customClicks != null && !customClicks.isEmpty()) payload.put("customClicks", new ArrayList<Object> (customClicks));
        	}        	        	
		}
        if (this.adTunnel != null) {
        	payload.put("tunnel_type", adTunnel.getTypeName());
	    	payload.put("ads", adTunnel.getAds());
			// Integer division truncates, so a start position of 30500 becomes 30.
			payload.put("startPosition", adTunnel.getStartPosition() / 1000L);
        }
        // Tunnels are filed by their type. A later PREROLL or POSTROLL tunnel in iteration order
        // replaces an earlier one under the same key, while every MIDROLL tunnel is kept in the
        // list in the map's iteration order. The midrolls key is set even when that list ends up
        // empty.
        if (this.adTunnels != null) {
        	List<AdTunnel> midrolls = new ArrayList<AdTunnel>();
        	for (Map.Entry<Long, AdTunnel> entry : this.adTunnels.entrySet()) {
        		AdTunnel tunnel = entry.getValue();
    			switch (tunnel.getType()) {
	                case PREROLL:
	                    payload.put("preroll", tunnel);
	        			break;
	                case MIDROLL:
	                	midrolls.add(tunnel);
	        			break;
	                case POSTROLL:
	                    // POSTROLL tunnels are stored under the endroll key.
	                    payload.put("endroll", tunnel);
	        			}
        	}
        	payload.put("midrolls", midrolls);
        }
		return payload;
	}

	@Override
	public String toString() {
		String eventString = this.eventType.toString();  
        if (this.eventCode != EventCode.UNSET) {  
        	eventString += ": " + this.eventCode.toString();
        }
		return eventString;
	}
}
