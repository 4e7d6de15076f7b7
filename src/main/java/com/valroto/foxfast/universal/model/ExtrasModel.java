/*
 * Holds a title's extras for data binding, starting with an empty list and the extras hidden.
 * Setting the hide flag or the extras list notifies bound views, while setTitle stores the title
 * without notifying, so changing the title alone raises no change event.
 */
package com.valroto.foxfast.universal.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtrasModel extends BaseObservable implements Serializable {

    @Bindable
    private Boolean hideExtras;
    @Bindable
    private List<Asset> extras;
    @Bindable
    private Title title;

    public ExtrasModel() {
        this.extras = new ArrayList<>();
        this.hideExtras = true;
    }

    public Boolean getHideExtras() {
        return hideExtras;
    }

    public void setHideExtras(Boolean value) {
        this.hideExtras = value;
        notifyPropertyChanged(43);
    }

    public List<Asset> getExtras() {
        return extras;
    }

    public void setExtras(List<Asset> extras) {
        this.extras = extras;
        notifyPropertyChanged(33);
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }
}
