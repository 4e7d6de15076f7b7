/*
 * Holds a message text and a nullable Integer user preference id through plain accessors with no
 * validation or defaults, so both start null until set.
 */
package com.valroto.foxfast.universal.model;

public class ApplicationMessage {
    private String MessageContent;
    private Integer UserPreferenceId;

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        this.MessageContent = messageContent;
    }

    public Integer getUserPreferenceId() {
        return UserPreferenceId;
    }

    public void setUserPreferenceId(Integer userPreferenceId) {
        this.UserPreferenceId = userPreferenceId;
    }

}
