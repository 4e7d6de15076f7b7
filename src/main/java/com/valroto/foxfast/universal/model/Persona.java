/*
 * Pairs an application role id and a name with a flag saying whether the role is inherited; the
 * flag is a Boolean, so getInherited can return null when unset.
 */
package com.valroto.foxfast.universal.model;

public class Persona {

    private Integer ApplicationRoleID;
    private String Name;
    private Boolean IsInherited;

    public Integer getApplicationRoleID() {
        return ApplicationRoleID;
    }

    public void setApplicationRoleID(Integer ApplicationRoleID) {
        this.ApplicationRoleID = ApplicationRoleID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Boolean getInherited() {
        return IsInherited;
    }

    public void setInherited(Boolean isInherited) {
        IsInherited = isInherited;
    }
}
