/*
 * Holds a parsed VAST document as plain get/set pairs: its version, a no-ad flag, an error URL and
 * the list of ads.
 */
package com.cytevan.ads.vast;

import com.cytevan.ads.AdsDocument;

import java.util.List;

/// Document VAST
public class Vast extends AdsDocument {
	
	/**
	 * Version is a boxed Float, so null means it was never set.
	 */
	private Float version;
	
	private boolean noAd;
	
	private String errorUrl;
	
	private List<Ad> ads;
	
	public List<Ad> getAds() {
		return ads;
	}
	
	public String getErrorUrl() {
		return errorUrl;
	}
	
	public Float getVersion() {
		return version;
	}
	
	public boolean isNoAd() {
		return noAd;
	}
	
	public void setAds(List<Ad> ads) {
		this.ads = ads;
	}

	public void setErrorUrl(String errorUrl) {
		this.errorUrl = errorUrl;
	}

	public void setNoAd(boolean noAd) {
		this.noAd = noAd;
	}
	
	public void setVersion(Float version) {
		this.version = version;
	}
}
