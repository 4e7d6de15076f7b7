package com.cytevan.ads.vast;

import com.cytevan.ads.VastContainer;

/// Publicité de type wrapper
public final class Wrapper extends Ad implements VastContainer {
	
	/// VRAI si le repli est autorisé en l'absence de publicité
	private boolean fallbackOnNoAd;
	
	/// VRAI si plusieurs publicités sont autorisées
	private boolean allowMultipleAds;
	
	/// VRAI si les wrappers supplémentaires doivent être suivis
	private boolean followAdditionalWrappers = true;
	
	/// URL Vast de la pub
	private String vastAdTagUri;
	
	/// Vast de la pub
	private Vast vast;

	/**
	 * allowMultipleAds and fallbackOnNoAd default to false, and followAdditionalWrappers defaults
	 * to true.
	 */
	public boolean allowMultipleAds() {
		return allowMultipleAds;
	}

	public boolean fallbackOnNoAd() {
		return fallbackOnNoAd;
	}

	public boolean followAdditionalWrappers() {
		return followAdditionalWrappers;
	}

	public String getVASTAdTagURI() {
		return vastAdTagUri;
	}
	
	/**
	 * Required by VastContainer. Returns the document stored by setVast, or null before that call.
	 */
	@Override
	public Vast getVast() {
		return vast;
	}

	public void setAllowMultipleAds(boolean allowMultipleAds) {
		this.allowMultipleAds = allowMultipleAds;
	}

	public void setFallbackOnNoAd(boolean fallbackOnNoAd) {
		this.fallbackOnNoAd = fallbackOnNoAd;
	}

	public void setFollowAdditionalWrappers(boolean followAdditionalWrappers) {
		this.followAdditionalWrappers = followAdditionalWrappers;
	}

	public void setVASTAdTagURI(String vastAdTagUri) {
		this.vastAdTagUri = vastAdTagUri;
	}
	
	@Override
	public void setVast(Vast vast) {
		this.vast = vast;
	}
}
