package com.valroto.foxfast.universal.utilities;

/**
 * Type of spotlight action to execute.
 */

public class SpotlightAction {
    /**
     * Unlike CytavexAction.STREAM, which is "0", this value is the word "Stream".
     */
    public static final String STREAM = "Stream";
}
