/*
 * Holds one Spotlight in Result; only a getter is provided.
 */
package com.valroto.foxfast.universal.model;

public class RootSpotlight {

    private Spotlight Result;

    public Spotlight getResult() {
        return Result;
    }

}
