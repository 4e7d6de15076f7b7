/*
 * Base for parsed ad documents that may wait on nested documents. It counts how many are still
 * pending and, acting as their listener, tells its own listener once the count reaches zero. The
 * URL, request id, validity and error fields are held for subclasses and callers.
 */
package com.cytevan.ads;

import com.cytevan.ads.event.AdsError;

public abstract class AdsDocument implements AdsDocumentListener {
	
	private AdsDocumentListener listener;
	private boolean valid;
	private String url;
	private int requestId;
	private int pendingAdsDocumentCount;
	private final Object pendingLock = new Object();
	private AdsError adsError;
	
	/**
	 * The count never goes below zero. With a count of 2, the first call returns false and the
	 * second returns true; with a count of 0, every call returns true.
	 */
	private boolean decrementPendingCount() {
		synchronized (pendingLock) {
			if (pendingAdsDocumentCount > 0) {
				pendingAdsDocumentCount--;
			}
			return (pendingAdsDocumentCount <= 0);
		}
	}
	
	public AdsError getAdsError() {
		
		return this.adsError;
	}
	
	protected AdsDocumentListener getListener() {
		
		return this.listener;
	}
	
	protected int getPendingAdsDocumentCount() {
		
		// This read is not taken under pendingLock.
		return this.pendingAdsDocumentCount;
	}
	
	protected int getRequestId() {
		
		return this.requestId;
	}
	
	public String getUrl() {
		
		return this.url;
	}
	
	public boolean isValid() {
		
		return this.valid;
	}
	
	protected void notifyComplete() {
		
		if(this.listener != null) {
			this.listener.onAdsDocumentComplete(this);
		}
	}

	@Override
	public void onAdsDocumentComplete(AdsDocument document) {
		// The pending count must be set before nested documents complete, or the first completion
		// notifies at once.
		if (decrementPendingCount()) {
			notifyComplete();
		}
	}
	
	public void setAdsError(AdsError adsError) {
		
		this.adsError = adsError;
	}
	
	protected void setListener(AdsDocumentListener adsDocumentListener) {
		
		this.listener = adsDocumentListener;
	}
	
	protected void setPendingAdsDocumentCount(int pendingAdsDocumentCount) {
		synchronized (pendingLock) {
			this.pendingAdsDocumentCount = pendingAdsDocumentCount;
		}
	}
	
	protected void setRequestId(int requestId) {
		
		this.requestId = requestId;
	}
	
	protected void setUrl(String url) {

		this.url = url;
	}
	
	public void setValid(boolean valid) {
		
		this.valid = valid;
	}
}
