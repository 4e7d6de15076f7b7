/*
 * Pairs a PlaybackUrl result with an HTTP status code. The code is a boxed Integer, so it may be
 * null and should be checked before unboxing.
 */
package com.valroto.foxfast.universal.model;

public class RootPlaybackUrl {
    private PlaybackUrl Result;
    private Integer HttpStatusCode;


    public PlaybackUrl getResult() {
        return Result;
    }

    public void setResult(PlaybackUrl result) {
        this.Result = result;
    }


    public Integer getHttpStatusCode() {
        return HttpStatusCode;
    }

    public void setHttpStatusCode(Integer httpStatusCode) {
        this.HttpStatusCode = httpStatusCode;
    }


}
