/*
 * Wrapper holding one MemberCrossSearch in Result, which is null until setResult assigns it.
 */
package com.valroto.foxfast.universal.model;

public class RootMemberCrossSearch {

    private MemberCrossSearch Result;


    public MemberCrossSearch getResult() {
        return Result;
    }

    public void setResult(MemberCrossSearch result) {
        this.Result = result;
    }

}
