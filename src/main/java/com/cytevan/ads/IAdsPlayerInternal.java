/*
 * Setters for statistics reporting, filtered HTTP header names and whether the main display is
 * active.
 */
package com.cytevan.ads;

import java.util.ArrayList;
import java.util.HashMap;

public interface IAdsPlayerInternal {
    void setStatsDisabled(boolean disabled);

    void setStatsStreamType(String streamType);

    void setCustomStats(HashMap<String, String> customStats);

    void setFilteredHttpHeaders(ArrayList<String> filteredHeaders);

    void setMainDisplayActive(boolean active);
}
