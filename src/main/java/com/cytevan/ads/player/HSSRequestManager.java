/*
 * Bridges the shared request manager singleton to the ads-layer RequestManager interface. Requests
 * are forwarded to the singleton, and its completion and error callbacks are passed on to each
 * registered RequestListener. The constructor requires that singleton to exist and subscribes this
 * instance to its state changes.
 */
package com.cytevan.ads.player;

import com.cytevan.ads.RequestListener;
import com.cytevan.ads.RequestManager;
import com.cytavex.tools.requests.handlers.RequestErrors;
import com.cytavex.tools.requests.listeners.IRequestStateChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.http.Header;

/**
 * RequestManager implementation backed by the HSS request manager
 */
public class HSSRequestManager implements RequestManager, IRequestStateChangeListener {

    private com.cytavex.tools.requests.RequestManager requestManager;
    private CopyOnWriteArraySet<RequestListener> listeners;

    /**
     * Fails with IllegalStateException when the singleton has not been set up.
     */
    public HSSRequestManager() {
        requestManager = com.cytavex.tools.requests.RequestManager.getInstance();
        if (requestManager == null) {
            throw new IllegalStateException("RequestManager not initialized");
        }
        listeners = new CopyOnWriteArraySet<>();
        requestManager.registerStateChangeListener(this);
    }

    @Override
    public void addListener(RequestListener listener) {
        // A null listener is rejected with NullPointerException; the set ignores duplicates.
        Objects.requireNonNull(listener);
        listeners.add(listener);
    }

    @Override
    public int addRequest(String url, String token, boolean noCache, HashMap<String, String> headers, ArrayList<String> allowedHeaders) {
        // The id comes straight from the underlying manager; the fixed 0 and null arguments are
        // not exposed to callers.
        return requestManager.addRequest(url, token, 0, null, noCache, headers, allowedHeaders);
    }

    @Override
    public void removeListener(RequestListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onRequestComplete(int requestId, byte[] data, String requestUrl, Header[] reponseHeaders) {
        // Only the id and body reach listeners; the request URL and response headers are dropped.
        for (RequestListener listener : listeners) {
            listener.onRequestComplete(requestId, data);
        }
    }

    @Override
    public void onRequestError(int requestId, RequestErrors code, String message, byte[] data, Header[] reponseHeaders) {
        // The error code and message are forwarded; any response body and headers are dropped.
        for (RequestListener listener : listeners) {
            listener.onRequestError(requestId, code, message);
        }
    }

    /**
     * Start notifications stop here and reach no listener.
     */
    @Override
    public void onRequestStarted(int requestId, String requestUrl) {

    }

}
