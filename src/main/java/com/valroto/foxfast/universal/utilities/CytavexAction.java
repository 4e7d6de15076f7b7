package com.valroto.foxfast.universal.utilities;

/**
 * Action codes held as strings; STREAM and DOWNLOAD must stay distinct.
 */
public final class CytavexAction {
    /**
     * Action for content streaming.
     */
    public static final String STREAM = "0";
    /**
     * Action for content downloading.
     */
    public static final String DOWNLOAD = "1";

}
