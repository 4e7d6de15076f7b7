/*
 * Holds three boxed values from a response: a result flag, an HTTP status code and an error flag.
 * Each is null until set, so callers unboxing them must check for null first.
 */
package com.valroto.foxfast.universal.model;

public class SearchPlaceholderModel {
    private Boolean Result;
    private Integer HttpStatusCode;
    private Boolean HasError;

    public Boolean getResult() {
        return Result;
    }

    public void setResult(Boolean result) {
        Result = result;
    }

    public Integer getHttpStatusCode() {
        return HttpStatusCode;
    }

    public void setHttpStatusCode(Integer httpStatusCode) {
        HttpStatusCode = httpStatusCode;
    }

    public Boolean getHasError() {
        return HasError;
    }

    public void setHasError(Boolean hasError) {
        HasError = hasError;
    }
}
