/*
 * Enum of two subscription states; forJsonPut maps each constant to the fixed lowercase string
 * stored in JSON.
 */
package com.braze.enums;

import com.braze.models.IPutIntoJson;

import kotlin.NoWhenBranchMatchedException;

/**
 * A subscription status, written to JSON as a lowercase string.
 */
public enum f implements IPutIntoJson<String> {
    SUBSCRIBED,
    UNSUBSCRIBED;

    @Override
    public String forJsonPut() {
        switch (this) {
            case SUBSCRIBED:
                return "subscribed";
            case UNSUBSCRIBED:
                return "unsubscribed";
            // Reached only if a constant has no case here; it then throws instead of returning
            // null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
