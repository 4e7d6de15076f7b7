/*
 * Pairs two nullable Integers, an application action id and an action code, behind plain getters
 * and setters that store values as given, so both read null until set.
 */
package com.valroto.foxfast.universal.model;

public class ApplicationActionId {
    private Integer ApplicationActionId;
    private Integer ActionCode;

    public Integer getApplicationActionId() {
        return ApplicationActionId;
    }

    public void setApplicationActionId(Integer applicationActionId) {
        this.ApplicationActionId = applicationActionId;
    }

    public Integer getActionCode() {
        return ActionCode;
    }

    public void setActionCode(Integer actionCode) {
        this.ActionCode = actionCode;
    }

}
