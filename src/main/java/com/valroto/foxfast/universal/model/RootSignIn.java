/*
 * Wrapper holding one SignInModel in Result, which is null until setResult assigns it.
 */
package com.valroto.foxfast.universal.model;

public class RootSignIn {
    private SignInModel Result;

    public SignInModel getResult() {
        return Result;
    }

    public void setResult(SignInModel result) {
        this.Result = result;
    }

}
