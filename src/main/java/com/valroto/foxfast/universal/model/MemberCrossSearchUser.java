/*
 * Read-only data for one user: id, full name, user name, default portal and Persona entries.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class MemberCrossSearchUser {

    private int UserId;
    private String FullName;
    private String UserName;
    private String DefaultPortal;
    /**
     * Null until set, so getPersona can return null and callers must check for it.
     */
    private List<Persona> Persona = null;

    public int getUserId() {
        return UserId;
    }

    public String getFullName() {
        return FullName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getDefaultPortal() {
        return DefaultPortal;
    }

    public List<Persona> getPersona() {
        return Persona;
    }

}
