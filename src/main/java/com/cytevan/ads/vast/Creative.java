/*
 * Holds the fields shared by every ad creative as plain get/set pairs for subclasses to extend;
 * nothing is checked or derived, and each field stays null until its setter runs.
 */
package com.cytevan.ads.vast;

import java.util.List;

/// Créatif publicitaire
public abstract class Creative {
	
	private String adId;
	
	private String apiFramework;
	
	private String id;
	
	private Integer sequence;
	
	private List<TrackingEvent> trackingEvents;
	
	public String getAdId() {
		return adId;
	}
	
	public String getApiFramework() {
		return apiFramework;
	}
	
	public String getId() {
		return id;
	}

	public Integer getSequence() {
		return sequence;
	}
	
	public List<TrackingEvent> getTrackingEvents() {
		return trackingEvents;
	}
	
	/**
	 * The parameter is named id but it fills adId, not the separate id field.
	 */
	public void setAdId(String id) {
		this.adId = id;
	}
	
	public void setApiFramework(String apiFramework) {
		this.apiFramework = apiFramework;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public void setTrackingEvents(List<TrackingEvent> trackingEvents) {
		this.trackingEvents = trackingEvents;
	}
}
