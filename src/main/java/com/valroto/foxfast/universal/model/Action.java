/*
 * Read-only pair of a target id and an action type; no code here assigns either field.
 */
package com.valroto.foxfast.universal.model;

public class Action {

    private String TargetId;
    private Integer ActionType;

    public String getTargetId() {
        return TargetId;
    }

    public Integer getActionType() {
        return ActionType;
    }
}
