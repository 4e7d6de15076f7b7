package com.valroto.foxfast.universal.model;

import java.util.List;

/**
 * Holds the list of user preferences.
 */
public class RootUserPreference {

    private final List<UserPreference> Items = null;

    /**
     * Returns Items as held and may give null, so check the result before iterating.
     */
    public List<UserPreference> getUserPreferences() {
        return Items;
    }

}
