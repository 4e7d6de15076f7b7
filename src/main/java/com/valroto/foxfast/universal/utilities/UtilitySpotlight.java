/*
 * Defines the action codes 1 to 4 and extracts the last path segment of a URL, given either as a
 * Uri or as a String.
 */
package com.valroto.foxfast.universal.utilities;

import android.net.Uri;

public class UtilitySpotlight {
    public static final int ACTION_OPEN_URL = 1;
    public static final int ACTION_PLAY = 2;
    public static final int ACTION_DISPLAY_TITLE= 3;
    public static final int ACTION_CATEGORY = 4;

    /**
     * Works on the full URL string, so query text after the last '/' is part of the result. A null
     * Uri gives "".
     */
    public static String getSegment(Uri url) {
        if(url != null) {
            String[] urlSegments = url.toString().split("/");
            String segment = urlSegments[urlSegments.length - 1];
            if (segment.equals("")) {
                return urlSegments[urlSegments.length - 2];
            } else {
                return segment;
            }
        }
        else {
            return "";
        }
    }

    public static String getSegment(String url) {
        if(url != null) {
            String[] urlSegments = url.split("/");
            String segment = urlSegments[urlSegments.length - 1];
            if (segment.equals("")) {
                return urlSegments[urlSegments.length - 2];
            } else {
                return segment;
            }
        }
        else {
            return "";
        }
    }


}
