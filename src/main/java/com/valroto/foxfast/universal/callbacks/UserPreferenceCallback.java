/*
 * Passes a UserPreference list with a separate int size that nothing ties to the list.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.UserPreference;

import java.util.List;

public interface UserPreferenceCallback {
    void onUserPreferenceReceived(List<UserPreference> userPreferences, int userPreferencesSize);
}
