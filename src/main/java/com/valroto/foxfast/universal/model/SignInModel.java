/*
 * Holds user data: id, username, first and last names, email, token, application action ids, and a
 * marketing message with its id. Only the token can change after creation.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class SignInModel {

    private int UserId;
    private String Username;
    private String FirstName;
    private String LastName;
    private String Email;
    private String Token;
    /**
     * Null until set, so getApplicationActionIds can return null.
     */
    private List<ApplicationActionId> ApplicationActionIds = null;
    private String MarketingMessage;
    private int MarketingMessageId;

    public int getUserId() {
        return UserId;
    }

    public String getUsername() {
        return Username;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getEmail() {
        return Email;
    }

    public String getToken() {
        return Token;
    }

    /**
     * The only setter, letting the token be replaced while every other field keeps its first
     * value.
     */
    public void setToken(String token) {
        this.Token = token;
    }

    public List<ApplicationActionId> getApplicationActionIds() {
        return ApplicationActionIds;
    }

    public String getMarketingMessage() {
        return MarketingMessage;
    }

    public int getMarketingMessageId() {
        return MarketingMessageId;
    }

}
