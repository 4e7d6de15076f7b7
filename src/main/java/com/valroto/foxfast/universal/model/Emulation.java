/*
 * Holds the identity, permission and session values of one user in a mutable object, with a flag
 * recording whether emulation has started. Each field is reached only through its getter and
 * setter pair, and nothing here validates or derives values. Setters store the references they are
 * given, so a list passed in stays shared with the caller.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class Emulation {

    /**
     * Boxed Integer fields start null until set, so unboxing a getter's result to int before its
     * setter runs throws NullPointerException.
     */
    private Integer UserId;
    private String Username;
    private String FirstName;
    private String LastName;
    private String Email;
    /**
     * The three lists start null rather than empty, so callers must check for null before
     * iterating.
     */
    private List<Integer> PersonaIds = null;
    private Integer UserTypeId;
    private List<ApplicationActionId> ApplicationActionIds = null;
    private List<Integer> ApplicationRoleIds = null;
    private Integer ApplicationUserStatusId;
    /**
     * SessionId, UniqueId and SessionToken are plain strings stored as given; no link between them
     * is enforced here.
     */
    private String SessionId;
    private String UniqueId;
    private String SessionToken;
    /**
     * emulationStarted is the only primitive field and starts false. It is independent of the
     * session fields, and no setter here changes it alongside them.
     */
    private boolean emulationStarted = false;

    public boolean isEmulationStarted() {
        return emulationStarted;
    }

    public void setEmulationStarted(boolean emulationStarted) {
        this.emulationStarted = emulationStarted;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.UniqueId = uniqueId;
    }

    public String getSessionToken() {
        return SessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.SessionToken = sessionToken;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        this.UserId = userId;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public List<Integer> getPersonaIds() {
        return PersonaIds;
    }

    public void setPersonaIds(List<Integer> personaIds) {
        this.PersonaIds = personaIds;
    }

    public Integer getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.UserTypeId = userTypeId;
    }

    public List<ApplicationActionId> getApplicationActionIds() {
        return ApplicationActionIds;
    }

    public void setApplicationActionIds(List<ApplicationActionId> applicationActionIds) {
        this.ApplicationActionIds = applicationActionIds;
    }

    public List<Integer> getApplicationRoleIds() {
        return ApplicationRoleIds;
    }

    public void setApplicationRoleIds(List<Integer> applicationRoleIds) {
        this.ApplicationRoleIds = applicationRoleIds;
    }

    public Integer getApplicationUserStatusId() {
        return ApplicationUserStatusId;
    }

    public void setApplicationUserStatusId(Integer applicationUserStatusId) {
        this.ApplicationUserStatusId = applicationUserStatusId;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        this.SessionId = sessionId;
    }

}
