/*
 * Passes a RootLoginMode settings object with a separate int size.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.RootLoginMode;

public interface SettingsCallback {
    void onSettingsReceived(RootLoginMode settings, int settingsSize);
}
