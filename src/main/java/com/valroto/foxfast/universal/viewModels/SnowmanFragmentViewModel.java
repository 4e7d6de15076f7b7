/*
 * Derives the header lines for a title screen from a Title and an optional Asset, once, in the
 * constructor. setHeader picks one case in order: a trailer asset with a name, then a season, then
 * an episode, then any other title. Setting the secondary or optional text also turns its
 * visibility flag on, so those lines show only in cases that fill them.
 */
package com.valroto.foxfast.universal.viewModels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valroto.foxfast.universal.BR;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.Title;

public class SnowmanFragmentViewModel extends BaseObservable {

    private final Title title;
    private final Asset asset;
    private String primary;
    private String secondary;
    private String optional;
    private boolean visibleSecondary = false;
    private boolean visibleOptional = false;

    public SnowmanFragmentViewModel(Title title, Asset asset) {
        this.title = title;
        this.asset = asset;
        setHeader();
    }

    @Bindable
    public String getPrimary() {
        return primary;
    }

    private void setPrimary(String primary) {
        this.primary = primary;
        notifyPropertyChanged(BR.primary);
    }

    @Bindable
    public String getSecondary() {
        return secondary;
    }

    private void setSecondary(String secondary) {
        this.secondary = secondary;
        notifyPropertyChanged(BR.secondary);
        setVisibleSecondary(true);
    }

    @Bindable
    public String getOptional() {
        return optional;
    }

    private void setOptional(String optional) {
        this.optional = optional;
        notifyPropertyChanged(BR.optional);
        setVisibleOptional(true);
    }

    @Bindable
    public boolean isVisibleSecondary() {
        return visibleSecondary;
    }

    /**
     * Unlike the other setters this one is public, so outside code can hide the secondary line
     * after setHeader has shown it.
     */
    public void setVisibleSecondary(boolean visibleSecondary) {
        this.visibleSecondary = visibleSecondary;
        notifyPropertyChanged(BR.visibleSecondary);
    }

    @Bindable
    public boolean isVisibleOptional() {
        return visibleOptional;
    }

    private void setVisibleOptional(boolean visibleOptional) {
        this.visibleOptional = visibleOptional;
        notifyPropertyChanged(BR.visibleOptional);
    }

    private boolean getIsTrailer() {
        // A non-null asset is not enough; its name must also be present, otherwise the title's own
        // type decides the header.
        return asset != null && asset.getAssetName() != null;
    }

    private void setHeader() {
        if (getIsTrailer()) {
            setPrimary(asset.getAssetName());
        } else if (title.isSeason()) {
            setPrimary(title.getSeasonPrimary());
            setSecondary(title.getSeasonSecondary());
        } else if (title.isEpisode()) {
            // An episode without a parent leaves primary and secondary unset and secondary hidden,
            // so only the optional line appears.
            if (title.getParent() != null) {
                setPrimary(title.getEpisodeParentPrimary());
                setSecondary(title.getEpisodeParentSecondary());
            }
            setOptional(title.getUnsortedTitleName());
        } else {
            // Any title that is neither a season nor an episode lands here, with its first
            // description shown in upper case.
            setPrimary(title.getTitleDescription1().toUpperCase());
            setSecondary(title.getFeatureSecondary());
        }
    }
}
