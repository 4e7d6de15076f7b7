/*
 * Adds title, advertiser and description strings to the base ad as plain get/set pairs; each stays
 * null until set, and no value is checked.
 */
package com.cytevan.ads.vast;

/// Publicité "inline"
public final class InLine extends Ad {
	
	private String adTitle;

	private String advertiser;
	
	private String description;

	public String getAdTitle() {
		return adTitle;
	}
	
	public String getAdvertiser() {
		return advertiser;
	}

	public String getDescription() {
		return description;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}
	
	public void setAdvertiser(String advertiser) {
		this.advertiser = advertiser;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
}
