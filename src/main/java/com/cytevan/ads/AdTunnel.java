/*
 * Holds one group of ads scheduled at a single stream position, with a cursor over them. A caller
 * rewinds the cursor, reads currentAd, and then advances with goToNextAd until it returns null;
 * nextAd looks ahead without moving the cursor. The cursor methods are synchronized on the
 * instance, but the package-private setters for the list, position and type are not. Setting the
 * start position also derives a load position 10000 units earlier.
 */
package com.cytevan.ads;

import com.cytevan.ads.model.IAd;
import com.cytevan.ads.model.IAdTunnel;

import java.util.ArrayList;
import java.util.List;

public final class AdTunnel implements IAdTunnel {

	protected List<Ad> ads;
	protected Integer currentIndex = 0;
	private long duration;
	private long loadPosition;
	private long startPosition;	
	private TunnelType type;

	public synchronized Ad currentAd() {
		// Returns null when the list is empty or the cursor has run past the end, so setAdList
		// must already have been called.
		return ((ads.isEmpty()) || (currentIndex >= ads.size())) ? null
				: ads.get(currentIndex);
	}

	public synchronized int currentIndex() {
		
		return currentIndex;
	}

	/**
	 * Returns internal ad list
	 * 
	 * @return list of ads
	 */
	List<Ad> getAdList() {

		return ads;
	}

	@Override
	public List<IAd> getAds() {

		// The new list is widened to IAd, so callers cannot add to or remove from the tunnel's own
		// list; the Ad objects in it are shared.
		return (ads == null) ? null : new ArrayList<IAd>(ads);
	}

	@Override
	public long getDuration() {
		return duration;
	}

	/**
	 * Returns the load position
	 * 
	 * @return load position
	 */
	public long getLoadPosition() {
		
		return loadPosition;
	}

	@Override
	public long getStartPosition() {
		return startPosition;
	}

	@Override
	public TunnelType getType() {
		return type;
	}

	public String getTypeName() {
		// The mapping goes by ordinal, so it depends on the order of the TunnelType constants, and
		// type must be set before this is called.
		switch (type.ordinal()) {
		case 0:
			return "preroll";
		case 1:
			return "midroll";
		case 2:
			return "endroll";
		default:
			return "unknown";
		}
	}

	public synchronized Ad goToNextAd() {
		// The cursor keeps growing on every call, even past the end; only rewind brings it back.
		currentIndex++;
		return (ads.isEmpty()) || (currentIndex >= ads.size()) ? null : ads
				.get(currentIndex);
	}

	public synchronized Ad nextAd() {
		return ((ads.isEmpty()) || (currentIndex + 1 >= ads.size())) ? null
				: ads.get(currentIndex + 1);
	}

	public synchronized void rewind() {
		currentIndex = 0;
	}

	/**
	 * Sets the ad list
	 * 
	 * @param ads
	 */
	void setAdList(List<Ad> ads) {
		this.ads = ads;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	void setStartPosition(long startPosition) {
		this.startPosition = startPosition;
		// For example, a start of 25000 gives a load position of 15000, while a start of 4000 is
		// clamped to 0.
		this.loadPosition = Math.max(0, startPosition - 10000);
	}

	void setType(TunnelType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		
		try {
			// The values are divided by 1000, so a midroll starting at 30000 with a duration of
			// 15000 prints as "[MIDROLL] 30.00 -> 45.00".
			return String.format(
					"[%s] %.2f -> %.2f",
					(type != null) ? type.name() : "",
					(double) startPosition / 1000,
					(double) (startPosition + duration) / 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "AdTunnel";
	}
}
