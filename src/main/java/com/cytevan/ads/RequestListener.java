/*
 * Receives the outcome of a request by id: raw bytes or an error.
 */
package com.cytevan.ads;

import com.cytavex.tools.requests.handlers.RequestErrors;

public interface RequestListener {
    void onRequestComplete(int id, byte[] data);

    void onRequestError(int id, RequestErrors error, String message);
}
