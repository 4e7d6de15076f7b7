/*
 * Groups the click targets of a linear creative: one click-through URL plus lists of
 * click-tracking and custom-click URLs.
 */
package com.cytevan.ads.vast;

import java.util.List;

/// Clics vidéo
public final class VideoClicks {
	
	private TrackingUrl clickThrough;
	
	private List<TrackingUrl> clickTrackings;
	
	private List<TrackingUrl> customClicks;
	
	public TrackingUrl getClickThrough() {
		return clickThrough;
	}
	
	public List<TrackingUrl> getClickTrackings() {
		return clickTrackings;
	}
	
	public List<TrackingUrl> getCustomClicks() {
		return customClicks;
	}
	
	public void setClickThrough(TrackingUrl clickThrough) {
		this.clickThrough = clickThrough;
	}

	/**
	 * The setters keep the list reference passed in, so later changes to that list show through
	 * the getters.
	 */
	public void setClickTrackings(List<TrackingUrl> clickTrackings) {
		this.clickTrackings = clickTrackings;
	}
	
	public void setCustomClicks(List<TrackingUrl> customClicks) {
		this.customClicks = customClicks;
	}
}
