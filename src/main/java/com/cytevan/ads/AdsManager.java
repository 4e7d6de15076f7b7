package com.cytevan.ads;

import android.content.Context;

import com.cytevan.ads.event.AdsError;
import com.cytevan.ads.event.AdsEvent;
import com.cytevan.ads.event.EventCode;
import com.cytevan.ads.event.EventType;
import com.cytevan.ads.mast.Mast;
import com.cytevan.ads.mast.Source;
import com.cytevan.ads.mast.Trigger;
import com.cytevan.ads.model.IAdTunnel;
import com.cytevan.ads.vast.Vast;
import com.cytevan.ads.vast.Wrapper;
import com.cytevan.ads.vmap.AdBreak;
import com.cytevan.ads.vmap.AdSource;
import com.cytevan.ads.vmap.TrackingEvent;
import com.cytevan.ads.vmap.Vmap;
import com.cytavex.hss.HSSLog;
import com.cytavex.tools.requests.handlers.RequestErrors;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.w3c.dom.Document;

/**
 * Manager in charge of sending ad requests.
 */
public final class AdsManager implements RequestListener, AdsDocumentListener {
	
	private AdsController mAdsController;
	private RequestManager mRequestManager;
	private AdsParser mDocumentParser;
	
	private HashMap<String, String> mHeaders;
	private ArrayList<String> mFilteredHttpHeaders;
	private long mMovieDuration;
	/**
	 * Default limit on nested wrapper and redirect levels; see the check in onRequestComplete.
	 */
	private int mMaxWrapperCount = 5;
	/**
	 * When true, a VMAP offset whose inline VAST produces no ads gets no tunnel at all.
	 */
	private boolean mSkipTunnelOnEmptySource = true;
	private CopyOnWriteArraySet<AdsManagerListener> listeners;
	
	/**
	 * VAST listener callback object.
	 */
	private VastCallback vastCallback;
	
	/**
	 * Map of pending ads requests.
	 */
	private final Object requestLock = new Object();
	private Map<Integer, AdsRequest> pendingRequests;

	public AdsManager(Context context, RequestManager requestManager, AdsController adsController) {
		mRequestManager = requestManager;
		mAdsController = adsController;
		mDocumentParser = new AdsParser();
		
		mHeaders = new HashMap<String, String>();
		pendingRequests = new HashMap<Integer, AdsRequest>();
		listeners = new CopyOnWriteArraySet<AdsManagerListener>();

		// This manager receives callbacks for every request of the shared RequestManager. Unknown
		// IDs are filtered out in the completion and error handlers.
		mRequestManager.addListener(this);
	}
	
	/**
	 * Sends the specified ads request.
	 * @param request The request to send.
	 * @return The ID of the ads request, or -1 if it could not be sent.
	 */
	private int sendRequest(AdsRequest request) {
		// Execute request.
		String requestName = "AdsRequest@" + Integer.toHexString(request.hashCode());
		String requestUrl = request.getUrl();
		int requestId = mRequestManager.addRequest(requestName, requestUrl, true, mHeaders, mFilteredHttpHeaders);

		// A negative ID means the request was not queued. It is not stored, and the caller gets
		// -1.
		if (requestId < 0) {
			// Unable to process the request, return.
			return -1;
		}
		
		// Save request ID.
		request.setRequestId(requestId);

		// Keep the request for future use in response handling.
		synchronized(this.requestLock) {
			pendingRequests.put(requestId, request);
		}
		
		return requestId;
	}	

	public void addListener(AdsManagerListener listener) {
		// Listeners are stored in a copy-on-write set, so duplicates are ignored. Adding or
		// removing during a callback does not affect the iteration in progress.
		if (listener == null)
			throw new NullPointerException();
		
		listeners.add(listener);
	}	

	@Override
	public void onAdsDocumentComplete(AdsDocument adsDocument) {
		// Check if we have an error.
		if (!adsDocument.isValid()) {
			AdsEvent adsEvent = adsDocument.getAdsError();
			mAdsController.sendAdsEvent(adsEvent);
			
			// If the error is in a VAST document, send VAST error tracking.
			if (adsDocument instanceof Vast) {
				// The VAST error tracking reuses the code of the document's own error, so it is
				// sent only when that error is present.
				if (adsEvent != null) {
					// Send VAST error.
					Vast vast = (Vast)adsDocument;
					AdsError vastError = new AdsError(EventType.TRACKING_VAST_ERROR, adsEvent.getEventCode());
					vastError.setDomain(vast.getUrl());
					vastError.setUrl(vast.getErrorUrl());
					mAdsController.sendErrorEvent(vastError);
				}
			}
			
			// Broadcast that no ad tunnel will be provided by this request.
			for (AdsManagerListener listener : listeners) {
				// Invalid documents produce only this error callback, never
				// onAdsManagerRequestComplete.
				listener.onAdsManagerRequestError(adsDocument.getRequestId());
			}
			
			// Ignore this response.
			return;
		}
		
		Map<Long, AdTunnel> adTunnels = null;
		
		if (adsDocument instanceof Vast) {
			// Handle VAST document.
			AdTunnelBuilder adTunnelBuilder = new VastAdTunnelBuilder(mAdsController, mDocumentParser);
			adTunnelBuilder.movieDuration = mMovieDuration;
			// Settings are copied into a new builder per document, so later setter calls affect
			// only documents completed afterwards.
			adTunnelBuilder.vastAdsBuilder.setMaxWrapperCount(mMaxWrapperCount);
			adTunnelBuilder.setSkipTunnelOnEmptySource(mSkipTunnelOnEmptySource);
			adTunnelBuilder.vastAdsBuilder.setVastCallback(vastCallback);
			
			// A single VAST document gives a preroll tunnel.
			Vast vast = (Vast)adsDocument;
			// A VAST document always yields a map, which is empty when it has no ads. A VMAP
			// without ad breaks leaves the map null, so listeners can receive null. TreeMap keeps
			// tunnels ordered by ascending offset.
			adTunnels = new TreeMap<Long, AdTunnel>();
			List<Ad> ads = adTunnelBuilder.vastAdsBuilder.createAds(vast);
			if (ads != null && !ads.isEmpty()) {
				AdTunnel adTunnel = new AdTunnel();
				adTunnel.setStartPosition(0L);
				adTunnel.setType(IAdTunnel.TunnelType.PREROLL);
				adTunnel.setAdList(ads);
				adTunnels.put(0L, adTunnel);
			}
		}
		else
		if (adsDocument instanceof Mast) {
			// Handle MAST document.
			MastAdTunnelBuilder adTunnelBuilder = new MastAdTunnelBuilder(mAdsController, mDocumentParser);
			adTunnelBuilder.movieDuration = mMovieDuration;
			adTunnelBuilder.vastAdsBuilder.setMaxWrapperCount(mMaxWrapperCount);
			adTunnelBuilder.setSkipTunnelOnEmptySource(mSkipTunnelOnEmptySource);
			adTunnelBuilder.vastAdsBuilder.setVastCallback(vastCallback);
			adTunnels = adTunnelBuilder.buildTunnels((Mast)adsDocument);
		}
		else
		if (adsDocument instanceof Vmap) {
			// Handle VMAP document.
			AdTunnelBuilder adTunnelBuilder = new VmapAdTunnelBuilder(mAdsController, mDocumentParser);
			adTunnelBuilder.movieDuration = mMovieDuration;
			adTunnelBuilder.vastAdsBuilder.setMaxWrapperCount(mMaxWrapperCount);
			adTunnelBuilder.setSkipTunnelOnEmptySource(mSkipTunnelOnEmptySource);
			adTunnelBuilder.vastAdsBuilder.setVastCallback(vastCallback);
			
			Vmap vmap = (Vmap)adsDocument;
			List<AdBreak> adBreaks = vmap.getAdBreaks();
			if (adBreaks != null && !adBreaks.isEmpty()) {
				adTunnels = new TreeMap<Long, AdTunnel>();
				HashSet<Long> invalidOffsets = new HashSet<Long>();
				for (AdBreak adBreak : adBreaks) {
					// Get list of ad types in this ad break.
					Set<VmapAdTunnelBuilder.AdBreakType> adBreakTypes = null;
					String adBreakTypesString = adBreak.getBreakType();
					if (adBreakTypesString != null && !adBreakTypesString.isEmpty()) {
						String[] splittedString = adBreakTypesString.split(",");
						adBreakTypes = new HashSet<VmapAdTunnelBuilder.AdBreakType>();
						for (String str : splittedString) {
							String s = str.trim();
							if (s.equalsIgnoreCase("linear")) {
								adBreakTypes.add(VmapAdTunnelBuilder.AdBreakType.Linear);
							}
							else 
							if (s.equalsIgnoreCase("nonlinear")) {
								adBreakTypes.add(VmapAdTunnelBuilder.AdBreakType.Nonlinear);
							}
							else
							if (s.equalsIgnoreCase("display")) {
								adBreakTypes.add(VmapAdTunnelBuilder.AdBreakType.Display);
							}
						}
					}
					
					// Get errors trackers.
					List<String> adBreakErrors = null;
					List<TrackingEvent> trackingEvents = adBreak.getTrackingEvents();
					if (trackingEvents != null && !trackingEvents.isEmpty()) {
						adBreakErrors = new ArrayList<String>();
						for (TrackingEvent trackingEvent : trackingEvents) {
							String event = trackingEvent.getEvent();
							if (event != null && event.equalsIgnoreCase("error")) {
								adBreakErrors.add(trackingEvent.getUrl());
							}
						}
					}
					
					// Check if we have at least one linear ad.
					if (adBreakTypes == null || !adBreakTypes.contains(VmapAdTunnelBuilder.AdBreakType.Linear)) {
						// No linear ad in this ad break.
						// XXX: Only linear ad breaks are supported, ignore ad break and report error.
						if (adBreakErrors != null) {
							for (String error : adBreakErrors) {
								AdsError vmapError = new AdsError(EventType.TRACKING_VMAP_ERROR, EventCode.VMAP_ERROR_1003);
								vmapError.setDomain(vmap.getUrl());
								vmapError.setUrl(error);
								mAdsController.sendErrorEvent(vmapError);
							}
						}
						continue;
					}
					
					// Check if we have VAST data or ad tag URI.
					AdSource adSource = adBreak.getAdSource();
					if (adSource == null) {
						// No ad source for the ad break, ignore.
						continue;
					}
					
					// Get ad break offset.
					Long breakOffset = null;
					String timeOffset = adBreak.getTimeOffset();
					if (timeOffset != null) {
						if (timeOffset.equalsIgnoreCase("start")) {
							breakOffset = Long.valueOf(0);
						}
						else
						if (timeOffset.equalsIgnoreCase("end")) {
							// The "end" offset and percentages depend on setMovieDuration having
							// been called before the response is handled. With a duration of 0
							// they all land at offset 0.
							breakOffset = mMovieDuration;
						}

						// Try to parse percentage.
						if (breakOffset == null) {
							try {
								int percentage = adTunnelBuilder.timeParser.parsePercentage(timeOffset);
								if (percentage < 0 || percentage > 100) {
									// Percentage out of range, ignore ad break.
									continue;
								}
								// Percent of the movie duration, rounded. For example, 25% of
								// 120000 gives 30000. A value outside 0..100 drops the break
								// without trying the time format.
								double f = ((float)percentage / 100.0) * mMovieDuration;
								breakOffset = Long.valueOf(Math.round(f));
							}
							catch (NumberFormatException e) {
								// Ignore.
							}
						}

						// Try to parse as a time value.
						if (breakOffset == null) {
							// Used only when neither a keyword nor a percentage matched. If this
							// fails too, the break is skipped below.
							try {
								breakOffset = Long.valueOf(adTunnelBuilder.timeParser.parseTime(timeOffset));
							}
							catch (NumberFormatException e) {
								// Ignore.
							}
						}
					}
					
					if (breakOffset == null) {
						// Invalid time offset, ignore.
						continue;
					}
					
					// VMAP ad source can be VAST or ad tag URI.
					Vast vast = adSource.getVast();
					if (vast != null && vast.isValid()) {
						// Set container information.
						adTunnelBuilder.vastAdsBuilder.setContainerType(Ad.ContainerType.VMAP);
						adTunnelBuilder.vastAdsBuilder.setContainerUrl(vmap.getUrl());
						// The same builder serves every break, so the container data is reset
						// before each createAds call.
						adTunnelBuilder.vastAdsBuilder.setContainerErrorUrls(adBreakErrors);
						
						// Create ads for the specified VAST.
						List<Ad> ads = adTunnelBuilder.vastAdsBuilder.createAds(vast);
						if (ads != null && !ads.isEmpty()) {
							// Breaks sharing an offset are merged into one tunnel, appending ads
							// in break order.
							if (adTunnels.containsKey(breakOffset)) {
								AdTunnel adTunnel = adTunnels.get(breakOffset);
								List<Ad> adTunnelAds = adTunnel.getAdList();
								adTunnelAds.addAll(ads);
							}
							else {
								if (!invalidOffsets.contains(breakOffset)) {
									AdTunnel adTunnel = new AdTunnel();
									adTunnel.setStartPosition(breakOffset);
									// The tunnel type is derived from the offset by the builder.
									adTunnel.setType(adTunnelBuilder.getTunnelType(breakOffset.longValue()));
									adTunnel.setAdList(ads);
									adTunnels.put(breakOffset, adTunnel);
								}
							}
						}
						else {
							// With skipping on, an empty source poisons its offset. Any tunnel
							// already built there is dropped, and the check below keeps later
							// breaks at the same offset from recreating it.
							if (adTunnelBuilder.skipTunnelOnEmptySource) {
								// This offset point is now considered invalid, drop any tunnel already built for it.
								invalidOffsets.add(breakOffset);
								adTunnels.remove(breakOffset);
							}
						}
					}
				}
			}
		}

		// Notify listeners that requested ad tunnels are constructed.
		for (AdsManagerListener listener : listeners) {
			listener.onAdsManagerRequestComplete(adsDocument.getRequestId(), adTunnels);
		}
	}

	@Override
	public void onRequestComplete(int requestId, byte[] response) {
		// Retrieve original request.
		AdsRequest adsRequest;
		synchronized(this.requestLock) {
			// Removing under the lock means each request ID is handled at most once.
			adsRequest = pendingRequests.remove(requestId);
		}
		if (adsRequest == null) {
			return;
		}
		
		adsRequest.setResponseData(response);
		String adsUrl = adsRequest.getUrl();
		byte[] adsData = adsRequest.getResponseData();
		HSSLog.d("AdsManager", "request complete " + adsUrl);
		
		// Parse received data as ad document.
		AdsDocument responseAdsDocument = null;
		try {
			if (adsData == null) {
				// No data has been received, trigger an error.
				throw new AdsParseException();
			}
			
			ByteArrayInputStream bais = new ByteArrayInputStream(adsData);
			Document responseDocument = mDocumentParser.parse(bais);
            AdsDocumentBuilderFactory builderFactory = new AdsDocumentBuilderFactory(mDocumentParser);
            AdsDocumentBuilder builder = builderFactory.createBuilder(responseDocument);
            builder.url = adsUrl;
			responseAdsDocument = builder.build(responseDocument);
		} catch (AdsParseException e) {
			// Unable to parse received data, report file error.
			AdsError adsError = new AdsError(EventType.FILE_ERROR, EventCode.FILE_ERROR);
			// The error domain is the referring document's URL when there is one. A top-level
			// request has no domain.
			AdsDocument parentAdsDocument = adsRequest.getReferrerDocument();
			if (parentAdsDocument != null) {
				adsError.setDomain(parentAdsDocument.getUrl());
			}
			adsError.setUrl(adsUrl);
			mAdsController.sendAdsEvent(adsError);
		}
		
		// Prepare the document.
		VastContainer adsContainer = adsRequest.getVastContainer();
		// A document loaded into a container (wrapper, MAST source or VMAP ad source) becomes an
		// EmptyVast so the parent still receives a VAST for that slot. A top-level failure becomes
		// an ErrorAdsDocument, which reaches listeners as a request error.
		if (responseAdsDocument == null) {
			// On error, we create the appropriate document type.
			if (adsContainer == null) {
				responseAdsDocument = new ErrorAdsDocument();
			}
			else {
				responseAdsDocument = new EmptyVast();
			}
		}
		// A child document reports to its parent document rather than to this manager. Only
		// top-level documents reach onAdsDocumentComplete, and so only they reach the listeners.
		responseAdsDocument.setRequestId(adsRequest.getRequestId());
		responseAdsDocument.setUrl(adsUrl);
		AdsDocument adsDocumentListener = adsRequest.getParentDocument();
		if (adsDocumentListener == null) {
			responseAdsDocument.setListener(this);
		}
		else {
			responseAdsDocument.setListener(adsDocumentListener);
		}
		
		// If this request is part of an extension to a VAST document,
		// attach the parsed document to the extension.
		if (adsContainer != null && responseAdsDocument instanceof Vast) {
			adsContainer.setVast((Vast)responseAdsDocument);
		}
		
		// Increase wrapper count.
		int wrapperCount = adsRequest.getWrapperCount() + 1;
		
		// Check if have to process the response further by sending
		// additional requests.
		List<AdsRequest> adsRequests = null;
		// Each response adds one to its request's wrapper count, and the children inherit that
		// value. With the default limit of 5 and a first request at 0, a fifth-level response
		// still spawns requests but a sixth-level one does not. An invalid document or a request
		// with redirects disabled also stops expansion here.
		if (!responseAdsDocument.isValid() ||
				!adsRequest.shouldFollowRedirects() ||
				wrapperCount > mMaxWrapperCount) {
			// Document is not valid, we don't need to follow redirects
			// or we have exceeded redirections, we have to stop here.
		}
		else
		if (responseAdsDocument instanceof Vast) {
			// Handle VAST wrappers if any.
			adsRequests = createWrapperRequests((Vast)responseAdsDocument, null, wrapperCount, false);
		}
		else
		if (responseAdsDocument instanceof Mast) {
			// Handle MAST triggers if any.
			Mast mast = (Mast)responseAdsDocument;
			List<Trigger> triggers = mast.getTriggers();
			if (triggers != null) {
				adsRequests = new ArrayList<AdsRequest>();
				for (Trigger trigger : triggers) {
					// Create requests for the 'source' objects of each trigger.
					List<Source> sources = trigger.getSources();
					if (sources != null) {
						for (Source source : sources) {
							// Create request.
							AdsRequest wrapperRequest = new AdsRequest(source.getUri());
							wrapperRequest.setReferrerDocument(mast);
							wrapperRequest.setParentDocument(mast);
							wrapperRequest.setVastContainer(source);
							wrapperRequest.setFollowRedirects(true);
							wrapperRequest.setWrapperCount(wrapperCount);
							
							// Keep the request in the list.
							adsRequests.add(wrapperRequest);
						}
					}
				}
			}
		}
		else
		if (responseAdsDocument instanceof Vmap) {
			// Handle VMAP ad sources if any.
			Vmap vmap = (Vmap)responseAdsDocument;
			List<AdBreak> adBreaks = vmap.getAdBreaks();
			if (adBreaks != null) {
				String vmapUrl = vmap.getUrl();
				adsRequests = new ArrayList<AdsRequest>();
				for (AdBreak adBreak : adBreaks) {
					AdSource adSource = adBreak.getAdSource();
					if (adSource != null) {
						String vastData = adSource.getVASTAdData();
						String adTagUri = adSource.getAdTagURI();
						if (vastData != null) {
							// Parse VAST.
							Vast vast;
							try {
								// Uses the platform default charset.
								ByteArrayInputStream bais = new ByteArrayInputStream(vastData.getBytes());
								Document document = mDocumentParser.parse(bais);
								VastParser vastParser = new VastParser(mDocumentParser);
								vastParser.url = vmapUrl;
								vast = vastParser.build(document);
							} catch (AdsParseException e) {
								// A parse failure attaches an invalid EmptyVast carrying VAST
								// error 100, so no wrapper requests follow for this source.
								vast = new EmptyVast();
								AdsError adsError = new AdsError(EventType.VAST_ERROR, EventCode.VAST_ERROR_100);
								adsError.setDomain(vmapUrl);
								vast.setAdsError(adsError);
							}
							
							// Attach the VAST to the ad source.
							adSource.setVast(vast);
							
							// Check if we have to process wrappers.
							if (vast.isValid()) {
								List<AdsRequest> wrappedRequests = createWrapperRequests(vast, vmap, wrapperCount, true);
								if (wrappedRequests != null) {
									adsRequests.addAll(wrappedRequests);
								}
							}
						}
						else {
							// Check if we have to process wrappers.
							if (adTagUri != null) {
								// Create request for ad tag URI.
								AdsRequest wrapperRequest = new AdsRequest(adTagUri);
								wrapperRequest.setReferrerDocument(vmap);
								wrapperRequest.setParentDocument(vmap);
								wrapperRequest.setVastContainer(adSource);
								// Whether the ad tag's response may expand further is decided per
								// ad source.
								wrapperRequest.setFollowRedirects(adSource.followRedirects());
								wrapperRequest.setWrapperCount(wrapperCount);
								
								// Keep the request in the list.
								adsRequests.add(wrapperRequest);
							}
						}
					}
				}
			}
		}
		
		// If we have to load extension documents.
		int numAddRequests = adsRequests != null ? adsRequests.size() : 0;
		// With children pending, completion is deferred: the pending count is set before any child
		// request is sent, and notifyComplete is not called here.
		if (numAddRequests == 0) {
			// Notify that parsing is finished.
			responseAdsDocument.notifyComplete();
		}
		else {
			// Set pending request count.
			responseAdsDocument.setPendingAdsDocumentCount(numAddRequests);
			
			// Send additional requests.
			for (AdsRequest additionalRequest : adsRequests) {
				if (sendRequest(additionalRequest) < 0) {
					// The request was not queued, complete its slot with an empty VAST.
					EmptyVast emptyVast = new EmptyVast();
					emptyVast.setUrl(additionalRequest.getUrl());
					additionalRequest.getVastContainer().setVast(emptyVast);
					emptyVast.setListener(additionalRequest.getParentDocument());
					emptyVast.notifyComplete();
				}
			}
		}
	}

	@Override
	public void onRequestError(int requestId, RequestErrors error, String errorMessage) {
		// Retrieve original request.
		AdsRequest adsRequest;
		synchronized(this.requestLock) {
			adsRequest = pendingRequests.remove(requestId);
		}
		if (adsRequest == null) {
			return;
		}
		String adsUrl = adsRequest.getUrl();
		HSSLog.d("AdsManager", "request error " + adsUrl);

		// Check if the request is part of a VAST.
		VastContainer adsContainer = adsRequest.getVastContainer();
		
		// Trigger file error.
		AdsError adsError = new AdsError(EventType.COULD_NOT_LOAD_FILE_ERROR, EventCode.COULD_NOT_LOAD_FILE_ERROR);
		AdsDocument parentAdsDocument = adsRequest.getReferrerDocument();
		if (parentAdsDocument != null) {
			adsError.setDomain(parentAdsDocument.getUrl());
		}
		adsError.setUrl(adsUrl);
		mAdsController.sendAdsEvent(adsError);

		// Prepare the document.
		AdsDocument adsDocument = null;
		if (adsContainer == null) {
			// On error, we create the appropriate document type.
			adsDocument = new ErrorAdsDocument();
		}
		else {
			EmptyVast emptyVast = new EmptyVast();
			adsDocument = emptyVast;
			// The container receives an EmptyVast on load failure so the parent still sees a VAST
			// for it.
			adsContainer.setVast(emptyVast);
		}
		adsDocument.setRequestId(adsRequest.getRequestId());
		adsDocument.setUrl(adsRequest.getUrl());
		AdsDocument adsDocumentListener = adsRequest.getParentDocument();
		if (adsDocumentListener == null) {
			adsDocument.setListener(this);
		}
		else {
			adsDocument.setListener(adsDocumentListener);
		}
		
		// Notify that parsing is finished.
		adsDocument.notifyComplete();
	}
	
	/**
	 * Triggers an ads request.
	 * @param adsUrl The URL of the ads document.
	 * @return The ID of the ads request, or -1 on failure.
	 */
	public int open(String adsUrl) {
		HSSLog.d("AdsManager", "open " + adsUrl);
		AdsRequest request = new AdsRequest(adsUrl);
		return sendRequest(request);
	}
	
	public void removeListener(AdsManagerListener listener) {
		listeners.remove(listener);
	}
	
	public void setFilteredHttpHeaders(ArrayList<String> filteredHttpHeaders) {
		// Applies only to requests sent after this call.
		mFilteredHttpHeaders = filteredHttpHeaders;
	}
	
	public void setMovieDuration(long duration) {
		mMovieDuration = duration;
	}
	
	public void setSkipTunnelOnEmptySource(boolean skip) {
		mSkipTunnelOnEmptySource = skip;
	}
	
	public void setUserAgent(String userAgent) {
		// Headers are shared by every request sent afterwards, including wrapper requests, and a
		// new value replaces the previous one.
		mHeaders.put("User-Agent", userAgent);
	}
	
	public void setVastCallback(VastCallback vastCallback) {
		this.vastCallback = vastCallback;
	}
	
	/***
	 * Creates the wrapper requests for the specified VAST document.
	 * @param parsedVast The VAST to create wrapper requests for.
	 * @param vastParent The parent document of the received VAST, or null.
	 * @param wrapperCount The wrapper count.
	 * @return The wrapper requests, or null.
	 */
	private List<AdsRequest> createWrapperRequests(Vast parsedVast, AdsDocument vastParent, int wrapperCount, boolean nonlinear) {
		// Check if we have wrapper ads.
		List<com.cytevan.ads.vast.Ad> ads = parsedVast.getAds();
		// A VAST without an ads list yields null, while one without wrappers yields an empty list.
		// Both lead to immediate completion.
		if (ads == null) {
			return null;
		}
		
		List<AdsRequest> wrapperRequests = new ArrayList<AdsRequest>();
		for (com.cytevan.ads.vast.Ad ad : ads) {
			// Check if the ad has a wrapper.
			if (!(ad instanceof Wrapper)) {
				continue;
			}
			
			// Create request for wrapper URL.
			Wrapper wrapper = (Wrapper)ad;
			AdsRequest wrapperRequest = new AdsRequest(wrapper.getVASTAdTagURI());
			// For a VAST inline in a VMAP, the VMAP becomes the referrer, and its URL is used as
			// the error domain. Otherwise the VAST itself is the referrer.
			if (nonlinear) {
				wrapperRequest.setReferrerDocument(vastParent);
			}
			else {
				wrapperRequest.setReferrerDocument(parsedVast);
			}
			// When vastParent is null, wrapper responses report to the VAST itself, whose pending
			// count includes them.
			wrapperRequest.setParentDocument(vastParent != null ? vastParent : parsedVast);
			wrapperRequest.setVastContainer(wrapper);
			
			// Check if we have to follow redirections.
			wrapperRequest.setFollowRedirects(wrapper.followAdditionalWrappers());
			
			// Set wrapper count.
			wrapperRequest.setWrapperCount(wrapperCount);
			
			// Keep the request in the list.
			wrapperRequests.add(wrapperRequest);
		}
		
		return wrapperRequests;
	}
	
}
