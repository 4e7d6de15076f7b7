/*
 * Holds two strings, url and laurl, readable only through getters.
 */
package com.valroto.foxfast.universal.model;

public class Play {

    private String url;
    private String laurl;

    public String getUrl() {
        return url;
    }

    public String getLaurl() {
        return laurl;
    }

}
