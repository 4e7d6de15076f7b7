/*
 * Holds a preview id, name, nested Action, an Integer time and an image URL; only the image URL
 * has a setter, so the rest must be filled from outside this class.
 */
package com.valroto.foxfast.universal.model;

public class Billboard {

    private String PreviewId;
    private String Name;
    private Action Action;
    private Integer Time;
    private String ImageUrl;

    public String getName() {
        return Name;
    }

    public String getPreviewId() {
        return PreviewId;
    }

    public Action getAction() {
        return Action;
    }

    public Integer getTime() {
        return Time;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }
}
