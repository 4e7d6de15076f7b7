/*
 * Drives one row of the download quality picker through data binding. setup(row) fills the label,
 * description and visibility for row 0, row 1 or any other row. It also colours the row as
 * highlighted when it matches the quality stored in shared preferences under "Quality". Each
 * setter notifies binding, so the row redraws.
 */
package com.valroto.foxfast.universal.viewModels;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences;

public class SelectQualityViewModel extends BaseObservable {

    private String quality;
    private String description;
    private boolean visible;
    /**
     * Holds a colour resource id, not a colour value, and starts as the white resource.
     */
    private Integer color = R.color.colorWhite;

    private final Context context;

    public SelectQualityViewModel(Context context) {
        this.context = context;
    }

    @Bindable
    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
        notifyPropertyChanged(73);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(22);
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(103);
    }

    @Bindable
    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
        notifyPropertyChanged(15);
    }

    /**
     * Rows 0 and 1 are visible; any other row, negative ones included, becomes the hidden Space
     * Saver entry. Highlighting runs first and reads shared preferences on every call.
     */
    public void setup(int row) {
        highlightRow(row);
        if (row == 0) {
            setQuality("Best Quality");
            setDescription("HD - Ideal Quality");
            setVisible(true);
        } else if (row == 1) {
            setQuality("Better Quality");
            setDescription("SD - DVD Quality");
            setVisible(true);
        } else {
            setQuality("Space Saver");
            setDescription("SD - Optimized for Mobile");
            setVisible(false);
        }
    }

    private void highlightRow(int row) {
        if (row == rowToHighlight()) {
            setColor(R.color.colorFF);
        } else {
            setColor(R.color.colorWhite);
        }
    }

    /**
     * Maps the stored preference to a row: "Best" to 0, "Space" to 2, and any other stored text to
     * 1. Example: with "Best" stored, setup(0) gets the highlight colour and rows 1 and 2 stay
     * white.
     */
    private int rowToHighlight() {
        String defaultQuality = UtilitySharedPreferences.getStringFromSharedPreferences(context,"Quality");
        switch (defaultQuality) {
            case "Best":
                return 0;
            case "Space":
                return 2;
            default:
                return 1;
        }
    }

}
