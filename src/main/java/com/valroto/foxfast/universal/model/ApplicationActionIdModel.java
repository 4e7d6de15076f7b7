package com.valroto.foxfast.universal.model;

/**
 * Primitive-int counterpart of ApplicationActionId, so these values can never be null. Passing a
 * null Integer from that class into this constructor throws NullPointerException on unboxing.
 */
public class ApplicationActionIdModel {
    private int actionCode;
    private int applicatonActionID;

    public ApplicationActionIdModel(int actionCode, int applicatonActionID){
        this.actionCode = actionCode;
        this.applicatonActionID = applicatonActionID;
    }

    /**
     * Get Action Code
     * @return actionCode
     */
    public int getActionCode() {
        return actionCode;
    }

    /**
     * Set Action Code
     * @param actionCode
     */
    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * Get applicaton action ID
     * @return applicatonActionID
     */
    public int getApplicatonActionID() {
        return applicatonActionID;
    }

    /**
     * Set Application Action ID
     * @param applicatonActionID
     */
    public void setApplicatonActionID(int applicatonActionID) {
        this.applicatonActionID = applicatonActionID;
    }
}
