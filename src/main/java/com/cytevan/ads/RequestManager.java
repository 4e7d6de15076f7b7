/*
 * addRequest returns an int, and RequestListener callbacks carry an int id; listeners are
 * registered and removed here.
 */
package com.cytevan.ads;

import java.util.ArrayList;
import java.util.HashMap;

public interface RequestManager {
    int addRequest(String url, String encoding, boolean cacheResponse, HashMap<String, String> headers, ArrayList<String> filteredHeaders);

    void addListener(RequestListener requestListener);

    void removeListener(RequestListener requestListener);
}
