/*
 * Groups one credit entry for a title: a cast type code, a credit type code, a role string and the
 * list of talents under it. Because it is Serializable, serializing an instance also serializes
 * its Talents list and each Talent in that list.
 */
package com.valroto.foxfast.universal.model;

import java.io.Serializable;
import java.util.List;

public class TitleTalent implements Serializable {

    private Integer CastType;
    private Integer CreditType;
    private String Role;
    /**
     * Starts null, not empty.
     */
    private java.util.List<Talent> Talents = null;

    public Integer getCastType() {
        return CastType;
    }

    public void setCastType(Integer castType) {
        this.CastType = castType;
    }

    public Integer getCreditType() {
        return CreditType;
    }

    public void setCreditType(Integer creditType) {
        this.CreditType = creditType;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        this.Role = role;
    }

    public java.util.List<Talent> getTalents() {
        return Talents;
    }

    public void setTalents(java.util.List<Talent> talents) {
        this.Talents = talents;
    }

}
