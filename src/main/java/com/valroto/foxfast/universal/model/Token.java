/*
 * Mutable holder of an access token, a refresh token and an expiry, all plain strings with a
 * getter and a setter each.
 */
package com.valroto.foxfast.universal.model;

public class Token {

    private String accessToken;
    private String refreshToken;
    /**
     * The expiry is kept as text, so any parsing into a time is left to callers.
     */
    private String expires;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

}
