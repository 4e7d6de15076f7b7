/*
 * Holds the search-criteria result as a raw String rather than as parsed objects.
 */
package com.valroto.foxfast.universal.model;

public class RootSearchCriteria {
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }
}
