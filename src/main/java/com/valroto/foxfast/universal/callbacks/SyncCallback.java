/*
 * A no-argument signal that a sync has completed, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SyncCallback {
    void onSyncCompleted();
}
