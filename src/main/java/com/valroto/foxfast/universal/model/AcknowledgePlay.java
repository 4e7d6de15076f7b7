/*
 * Carries six strings, an identifier, a status and four URLs, through getters and setters that
 * store and return values unchanged, with no checks or defaults, so each stays null until set.
 */
package com.valroto.foxfast.universal.model;

public class AcknowledgePlay {

    /**
     * These fields have no access modifier, so any class in this package can read or write them
     * directly without going through the setters.
     */
    String ucid;
    String status;
    String url;
    String laurl;
    String indexurl;
    String imageurl;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLaurl() {
        return laurl;
    }

    public void setLaurl(String laurl) {
        this.laurl = laurl;
    }

    public String getIndexurl() {
        return indexurl;
    }

    public void setIndexurl(String indexurl) {
        this.indexurl = indexurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

}
