/*
 * Observable model for a title's details, where each @Bindable field's setter stores the value and
 * raises a data-binding change so bound views update. Fields come in label and value pairs, some
 * guarded by a hide flag, plus three lists of TitleTalent. Serializable lets the model travel
 * through an object stream with its current values.
 */
package com.valroto.foxfast.universal.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseObservable, which keeps the registered listeners and supplies notifyPropertyChanged.
 */
public class DetailsModel extends BaseObservable implements Serializable {
    /**
     * Title id, product type, date and running time come as label and value pairs with no hide
     * flag in this model.
     */
    @Bindable
    private String titleIDLabel;
    @Bindable
    private String id;

    @Bindable
    private String productTypeLabel;
    @Bindable
    private String productType;

    @Bindable
    private String dateLabel;
    @Bindable
    private String airDate;

    @Bindable
    private String timeLabel;
    @Bindable
    private String runningTime;

    @Bindable
    private String genreLabel;
    @Bindable
    private String genre;
    /**
     * Hide flags start true, so each optional section stays hidden until code sets its flag false;
     * because they are boxed Booleans, they can also hold null.
     */
    @Bindable
    private Boolean hideGenre = true;

    @Bindable
    private Boolean hideThemes = true;
    @Bindable
    private String themesLabel;
    @Bindable
    private String themes;

    @Bindable
    private Boolean hideSynopsis = true;
    @Bindable
    private String synopsis;

    @Bindable
    private Boolean hideCast = true;
    /**
     * The three people lists start as empty ArrayLists, so a getter called before any setter
     * returns an empty list, not null.
     */
    @Bindable
    private List<TitleTalent> talents = new ArrayList<TitleTalent>();

    @Bindable
    private Boolean hideCrew = true;
    @Bindable
    private List<TitleTalent> crew = new ArrayList<TitleTalent>();

    @Bindable
    private Boolean hideProductionCredits = true;
    @Bindable
    private List<TitleTalent> productionCredits = new ArrayList<TitleTalent>();

    @Bindable
    private String productionCompanyLabel;
    @Bindable
    private Boolean hideProductionCompany = true;
    @Bindable
    private String productionCompany;

    public String getTitleIDLabel() {
        return titleIDLabel;
    }

    /**
     * Every setter stores first, then calls notifyPropertyChanged with a fixed integer field id;
     * listeners for that id re-read through the getter during the callback, so the new value must
     * already be in place.
     */
    public void setTitleIDLabel(String titleIDlabel) {
        this.titleIDLabel = titleIDlabel;
        // No equality check comes first, so setting the same value again still fires a
        // notification.
        notifyPropertyChanged(95);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(51);
    }

    public String getProductTypeLabel() {
        return productTypeLabel;
    }

    public void setProductTypeLabel(String productTypeLabel) {
        this.productTypeLabel = productTypeLabel;
        notifyPropertyChanged(68);
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
        notifyPropertyChanged(67);
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
        notifyPropertyChanged(21);
    }

    public String getAirDate() {
        return airDate;
    }

    public void setAirDate(String airDate) {
        this.airDate = airDate;
        // Dates and running time are stored as preformatted strings; nothing here parses or
        // formats them.
        notifyPropertyChanged(3);
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
        notifyPropertyChanged(93);
    }

    public String getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
        notifyPropertyChanged(75);
    }

    public String getGenreLabel() {
        return genreLabel;
    }

    public void setGenreLabel(String genreLabel) {
        this.genreLabel = genreLabel;
        notifyPropertyChanged(35);
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
        notifyPropertyChanged(34);
    }

    public Boolean getHideGenre() {
        return hideGenre;
    }

    /**
     * Hide setters notify with their own id, separate from the guarded value's id, so changing
     * visibility and changing text are independent notifications.
     */
    public void setHideGenre(Boolean hideGenre) {
        this.hideGenre = hideGenre;
        notifyPropertyChanged(44);
    }

    public Boolean getHideThemes() {
        return hideThemes;
    }

    public void setHideThemes(Boolean hideThemes) {
        this.hideThemes = hideThemes;
        notifyPropertyChanged(48);
    }

    public String getThemesLabel() {
        return themesLabel;
    }

    public void setThemesLabel(String themesLabel) {
        this.themesLabel = themesLabel;
        notifyPropertyChanged(92);
    }

    public String getThemes() {
        return themes;
    }

    public void setThemes(String themes) {
        this.themes = themes;
        // Themes and genre are single strings, not lists, so several values must be joined before
        // the setter is called.
        notifyPropertyChanged(91);
    }

    public Boolean getHideSynopsis() {
        return hideSynopsis;
    }

    public void setHideSynopsis(Boolean hideSynopsis) {
        this.hideSynopsis = hideSynopsis;
        notifyPropertyChanged(47);
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
        notifyPropertyChanged(89);
    }

    public Boolean getHideCast() {
        return hideCast;
    }

    public void setHideCast(Boolean hideCast) {
        this.hideCast = hideCast;
        notifyPropertyChanged(41);
    }

    public List<TitleTalent> getTalents() {
        return talents;
    }

    /**
     * Replacing the list notifies, but adding to or removing from the list returned by getTalents
     * changes data with no notification, since a plain List is not observable.
     */
    public void setTalents(List<TitleTalent> talents) {
        this.talents = talents;
        notifyPropertyChanged(90);
    }

    public Boolean getHideCrew() {
        return hideCrew;
    }

    public void setHideCrew(Boolean hideCrew) {
        this.hideCrew = hideCrew;
        notifyPropertyChanged(42);
    }

    public List<TitleTalent> getCrew() {
        return crew;
    }

    public void setCrew(List<TitleTalent> crew) {
        this.crew = crew;
        notifyPropertyChanged(18);
    }

    public Boolean getHideProductionCredits() {
        return hideProductionCredits;
    }

    public void setHideProductionCredits(Boolean hideProductionCredits) {
        this.hideProductionCredits = hideProductionCredits;
        notifyPropertyChanged(46);
    }

    public List<TitleTalent> getProductionCredits() {
        return productionCredits;
    }

    public void setProductionCredits(List<TitleTalent> productionCredits) {
        this.productionCredits = productionCredits;
        notifyPropertyChanged(71);
    }

    public String getProductionCompanyLabel() {
        return productionCompanyLabel;
    }

    public void setProductionCompanyLabel(String productionCompanyLabel) {
        this.productionCompanyLabel = productionCompanyLabel;
        notifyPropertyChanged(70);
    }

    public Boolean getHideProductionCompany() {
        return hideProductionCompany;
    }

    public void setHideProductionCompany(Boolean hideProductionCompany) {
        this.hideProductionCompany = hideProductionCompany;
        notifyPropertyChanged(45);
    }

    public String getProductionCompany() {
        return productionCompany;
    }

    /**
     * Setting the company text leaves hideProductionCompany unchanged, so the section stays hidden
     * until that flag is set false separately.
     */
    public void setProductionCompany(String productionCompany) {
        this.productionCompany = productionCompany;
        notifyPropertyChanged(69);
    }
}
