/*
 * Satisfies the RequestManager contract with no behaviour behind it: each of its three methods
 * throws UnsupportedOperationException before using its arguments, so no request id is ever
 * returned and no listener is ever stored or called.
 */
package com.cytevan.ads.player;

import com.cytevan.ads.RequestListener;
import com.cytevan.ads.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RequestManager implementation whose operations are all unsupported
 */
public class CYTEVANRequestManager implements RequestManager {

    @Override
    public void addListener(RequestListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int addRequest(String url, String token, boolean noCache, HashMap<String, String> headers, ArrayList<String> allowedHeaders) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeListener(RequestListener listener) {
        throw new UnsupportedOperationException();
    }

}
