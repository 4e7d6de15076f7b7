/*
 * Builds the display state for one row of a season picker, chosen by position in a shared list of
 * titles. The constructor runs setup once. That fills the season label, marks the row selected
 * when its title id equals the given titleId, and hides the separator on the final row. Each
 * setter calls notifyPropertyChanged so bound views refresh. Values stay as set at construction
 * unless a caller uses the public setters.
 */
package com.valroto.foxfast.universal.viewModels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valroto.foxfast.universal.BR;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.Utility;

import java.util.List;

public class SelectSeasonViewModel extends BaseObservable {

    private final Context context;
    private final List<Title> titles;
    private final int titleId;
    private String season;
    private Drawable checkmark;
    /**
     * Holds a color resource id rather than a resolved color; it stays white unless getCheckmark
     * finds the row selected and switches it.
     */
    private Integer color = R.color.colorWhite;
    private boolean visibleCheckmark = false;
    private boolean visibleSeparator = false;

    public SelectSeasonViewModel(Context context, List<Title> titles, int titleId, int position) {
        this.context = context;
        this.titles = titles;
        this.titleId = titleId;
        setup(position);
    }

    @Bindable
    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
        notifyPropertyChanged(BR.season);
    }

    @Bindable
    public Drawable getCheckmark() {
        return checkmark;
    }

    public void setCheckmark(Drawable checkmark) {
        this.checkmark = checkmark;
        notifyPropertyChanged(BR.checkmark);
    }

    @Bindable
    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
        notifyPropertyChanged(BR.color);
    }

    @Bindable
    public boolean isVisibleCheckmark() {
        return visibleCheckmark;
    }

    private void setVisibleCheckmark(boolean visibleCheckmark) {
        this.visibleCheckmark = visibleCheckmark;
        notifyPropertyChanged(BR.visibleCheckmark);
    }

    @Bindable
    public boolean isVisibleSeparator() {
        return visibleSeparator;
    }

    private void setVisibleSeparator(boolean visibleSeparator) {
        this.visibleSeparator = visibleSeparator;
        notifyPropertyChanged(BR.visibleSeparator);
    }

    private void setup(int position) {
        // Season name
        setSeason(getSeasonNumber(position));

        // Checkmark
        setCheckmark(getCheckmark(position));
        // Uses the same id comparison as getCheckmark, so the drawable and its visibility agree: a
        // matching row gets the selected drawable and true, any other row gets null and false.
        setVisibleCheckmark(getCheckmarkVisibility(position));

        // Separator
        setVisibleSeparator(getSeparatorVisibility(position));
    }

    /**
     * Besides returning the drawable, this switches the text color as a side effect, so one call
     * changes both the icon and the color of a selected row.
     */
    private Drawable getCheckmark(int position) {
        if (titles.get(position).getTitleId() == titleId) {
            Drawable checkmark = context.getDrawable(R.drawable.selected);
            setColor(R.color.colorFF);
            return checkmark;
        }
        return null;
    }

    private String getSeasonNumber(int position) {
        // The description is lowercased before it goes to Utility.upperCaseAllFirst, whose result
        // becomes the row label.
        return Utility.upperCaseAllFirst(titles.get(position).getTitleDescription2().toLowerCase());
    }

    private boolean getCheckmarkVisibility(int position) {
        return titles.get(position).getTitleId() == titleId;
    }

    private boolean getSeparatorVisibility(int position) {
        // With three titles, positions 0 and 1 show a separator and position 2, the last, does
        // not; a single-title list shows none.
        return position != titles.size() - 1;
    }
}
