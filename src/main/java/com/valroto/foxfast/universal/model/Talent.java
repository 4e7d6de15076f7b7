/*
 * Serializable holder for a talent's id and full name; the id is a boxed Integer, so it may be
 * null until set.
 */
package com.valroto.foxfast.universal.model;

import java.io.Serializable;

public class Talent implements Serializable {
    private Integer TalentId;
    private String FullName;

    public Integer getTalentId() {
        return TalentId;
    }

    public void setTalentId(Integer talentId) {
        TalentId = talentId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }
}
