/*
 * Pairs a Token result with an HTTP status code held as a boxed Integer that may be null. Unlike
 * the other wrappers, its fields use lower-case names.
 */
package com.valroto.foxfast.universal.model;

public class RootToken {

    private Integer httpStatusCode;
    private Token result;

    public Token getResult() {
        return result;
    }

    public void setResult(Token result) {
        this.result = result;
    }

    public Integer getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(Integer httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }


}
