/*
 * Wrapper holding one TitleDetail in Result, which is null until setResult assigns it.
 */
package com.valroto.foxfast.universal.model;

public class RootTitleDetail {

    private TitleDetail Result;

    public TitleDetail getResult() {
        return Result;
    }

    public void setResult(TitleDetail result) {
        this.Result = result;
    }


}
