/*
 * Opacity and text for an overlay, held in public fields that can also be reached through plain
 * getters and setters.
 */
package com.valroto.foxfast.universal.model;

public class Overlay {

    public double Opacity;
    public String Text;

    public double getOpacity() {
        return Opacity;
    }

    public void setOpacity(double opacity) {
        Opacity = opacity;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

}
