/*
 * Holds one user preference: an id, a name, a code and a string value. Only the value and the id
 * have setters; Name and UserPreferenceCode have getters only, and nothing in this class assigns
 * them.
 */
package com.valroto.foxfast.universal.model;

public class UserPreference  {

    private Integer ApplicationUserPreferenceId;

    private String PreferenceValue;

    private String Name;

    private Integer UserPreferenceCode;

    public String getPreferenceValue() {
        return PreferenceValue;
    }

    public void setPreferenceValue(String preferenceValue) {
        PreferenceValue = preferenceValue;
    }

    public String getName() {
        return Name;
    }

    public Integer getApplicationUserPreferenceId() {
        return ApplicationUserPreferenceId;
    }

    public void setApplicationUserPreferenceId(Integer applicationUserPreferenceId) {
        ApplicationUserPreferenceId = applicationUserPreferenceId;
    }

    public Integer getUserPreferenceCode() {
        return UserPreferenceCode;
    }

}
