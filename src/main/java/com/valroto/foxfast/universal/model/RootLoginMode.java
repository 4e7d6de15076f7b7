/*
 * Holds a login mode string and an MFA URL. Both are plain values with a getter and a setter each
 * and are null until set.
 */
package com.valroto.foxfast.universal.model;

public class RootLoginMode {

    private String loginmode;
    private String mfaUrl;

    public String getLoginmode() {
        return loginmode;
    }

    public void setLoginmode(String loginmode) {
        this.loginmode = loginmode;
    }

    public String getMfaUrl() {
        return mfaUrl;
    }

    public void setMfaUrl(String mfaUrl) {
        this.mfaUrl = mfaUrl;
    }

}
