/*
 * Holds bindable state for naming a saved search. Each new text runs a duplicate check that sets
 * error and then enabled, and enabled also drives the bound alpha and background colour. Only
 * setValue runs the check, so the saved names and the search being edited should be set before
 * text arrives.
 */
package com.valroto.foxfast.universal.viewModels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valroto.foxfast.universal.BR;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.SavedSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the save-search dialog: the typed name, and whether it may be saved (not empty and not
 * the name of another saved search, compared trimmed and lower-cased).
 */
public class SaveSearchViewModel extends BaseObservable {

    private String value;
    private boolean enabled;
    private boolean error;
    private boolean disney;
    /**
     * Starts empty so the check works before any names arrive; the list given to the setter is
     * kept as is.
     */
    private List<String> savedSearchesNames = new ArrayList<>();
    private SavedSearch savedSearch;

    public void setSavedSearchesNames(List<String> savedSearchesNames) {
        this.savedSearchesNames = savedSearchesNames;
    }

    public void setSavedSearch(SavedSearch savedSearch) {
        this.savedSearch = savedSearch;
    }

    @Bindable
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // The same non-null text returns early with no notifications. Null always runs the check
        // and is treated as empty text.
        if (value != null && value.equals(this.value)) return;
        this.value = value;
        notifyPropertyChanged(BR.value);
        String name = value == null ? "" : value.trim().toLowerCase();
        // A search may keep its own name. For example, when editing "News" with names ["news"],
        // typing " news" gives own = true, so there is no error and saving is enabled.
        boolean own = savedSearch != null && savedSearch.getName() != null && name.equals(savedSearch.getName().trim().toLowerCase());
        // contains compares exact strings, so an entry in savedSearchesNames is found only if it
        // was stored trimmed and lower-cased.
        setError(!own && savedSearchesNames.contains(name));
        // This reads the error field set on the line above, so setError must run first.
        setEnabled(!name.isEmpty() && !error);
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(BR.enabled);
        // alpha and backgroundColor are computed from enabled, so their bindings are refreshed
        // here.
        notifyPropertyChanged(BR.alpha);
        notifyPropertyChanged(BR.backgroundColor);
    }

    @Bindable
    public boolean isError() {
        return error;
    }

    private void setError(boolean error) {
        this.error = error;
        notifyPropertyChanged(BR.error);
    }

    @Bindable
    public boolean isDisney() {
        return disney;
    }

    public void setDisney(boolean disney) {
        this.disney = disney;
        notifyPropertyChanged(BR.disney);
    }

    @Bindable
    public float getAlpha() {
        return enabled ? 1f : 0.5f;
    }

    /**
     * A colour resource id for the save button's background.
     */
    @Bindable
    public int getBackgroundColor() {
        return enabled ? R.color.colorFF : R.color.colorPrimary;
    }
}
