/*
 * Holds a HasError flag as a boxed Boolean, which may be null as well as true or false.
 */
package com.valroto.foxfast.universal.model;

public class RootGeneric {

    private Boolean HasError;


    public Boolean getHasError() {
        return HasError;
    }

    public void setHasError(Boolean hasError) {
        this.HasError = hasError;
    }

}
