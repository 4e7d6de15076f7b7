/*
 * Wrapper holding one Emulation in Result, which is null until setResult assigns it.
 */
package com.valroto.foxfast.universal.model;

public class RootEmulation {
    private Emulation Result;


    public Emulation getResult() {
        return Result;
    }

    public void setResult(Emulation result) {
        this.Result = result;
    }

}
