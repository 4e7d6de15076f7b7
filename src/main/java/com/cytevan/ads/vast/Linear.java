/*
 * Extends the shared creative with a duration, its media files and its click targets, kept as
 * plain get/set pairs.
 */
package com.cytevan.ads.vast;

import java.util.List;

/// Créatif linéaire
public final class Linear extends Creative {
	
	/**
	 * Duration is kept as the raw string given to the setter; nothing here parses it into a
	 * number.
	 */
	private String duration;
	
	private List<MediaFile> mediaFiles;
	
	private VideoClicks videoClicks;
	
	
	public String getDuration() {
		return duration;
	}
	
	public List<MediaFile> getMediaFiles() {
		return mediaFiles;
	}
	
	public VideoClicks getVideoClicks() {
		return videoClicks;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setMediaFiles(List<MediaFile> mediaFiles) {
		this.mediaFiles = mediaFiles;
	}
	
	public void setVideoClicks(VideoClicks videoClicks) {
		this.videoClicks = videoClicks;
	}
}
