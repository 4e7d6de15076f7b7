/*
 * Holds the data of one title, with its parent, talent list and asset lists, as plain getters and
 * setters. Most accessors pass fields through untouched. Three getters reshape the value on read:
 * getRunTime turns a missing run time into 0, getThemes turns whatever object was stored into
 * text, and getReleaseDate reformats the stored timestamp text into a display date or "N/A".
 * Setters store what they get without checks, so every field stays null until it is set.
 */
package com.valroto.foxfast.universal.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TitleDetail {

private String Genres;
/**
 * Themes and BackgroundUrl are typed Object, so any value type can be stored in them. Only Themes
 * is turned into text on read; BackgroundUrl is returned as stored.
 */
private Object Themes;
private String Synopsis;
private Integer SeasonPass;
private Integer ScreenersStatus;
private Parent Parent;
/**
 * The three list fields start null rather than empty, so callers must check for null before
 * iterating.
 */
private java.util.List<TitleTalent> TitleTalents = null;
private java.util.List<Asset> Extras = null;
private List<Asset> Screeners = null;
private Boolean IsNew;
/**
 * Kept as raw text; getReleaseDate parses it again on every call instead of keeping a Date.
 */
private String ReleaseDate;
private Boolean IsInPlaylist;
private Integer TotalCount;
private Integer ItemCount;
private Integer SequenceId;
private String WprId;
private String Division;
private Integer ProductId;
private String ThumbnailUrl;
private Object BackgroundUrl;
private String TitleDescription1;
private String TitleDescription2;
private Integer TitleId;
private Integer ProductTypeId;
private String TitleName;
private String UnsortedTitleName;
private Integer ReleaseYear;
private Integer RunTime;

/**
 * Unboxes to a primitive int and returns 0 when no run time was set, so callers never get null
 * here.
 */
public int getRunTime() {
    if (RunTime != null) {
        return RunTime;
    }
    return 0;
}

public void setRunTime(Integer runTime) {
    RunTime = runTime;
}

public String getGenres() {
    return Genres;
}

public void setGenres(String genres) {
    this.Genres = genres;
}

/**
 * temp is always null, so this returns null when Themes is unset and Themes.toString() otherwise;
 * for example, an Integer 5 becomes "5".
 */
public String getThemes() {
    String temp = null;
    return Themes != null?Themes.toString():temp;
}
public void setThemes(Object themes) { this.Themes = themes; }

public String getSynopsis() {
    return Synopsis;
}

public void setSynopsis(String synopsis) {
    this.Synopsis = synopsis;
}

public List<TitleTalent> getTitleTalents() {
    return TitleTalents;
}

public void setTitleTalents(List<TitleTalent> titleTalents) {
    this.TitleTalents = titleTalents;
}

public java.util.List<Asset> getExtras() {
    return Extras;
}

public void setExtras(java.util.List<Asset> extras) {
    this.Extras = extras;
}

public List<Asset> getScreeners() { return Screeners; }

public void setScreeners(List<Asset> screeners) {
    this.Screeners = screeners;
}

public Integer getScreenersStatus() { return ScreenersStatus; }

public void setScreenersStatus(Integer screenersStatus) {
    this.ScreenersStatus = screenersStatus;
}

public Integer getSeasonPass() { return SeasonPass; }

public void setSeasonPass(Integer seasonPass) {
    SeasonPass = seasonPass;
}

/**
 * Returns the Boolean as stored, which may be null; unboxing it straight into a boolean would
 * throw.
 */
public Boolean getNew() {
    return IsNew;
}

public void setNew(Boolean aNew) {
    IsNew = aNew;
}

public Boolean getInPlaylist() { return IsInPlaylist; }

public void setInPlaylist(Boolean inPlaylist) {
    this.IsInPlaylist = inPlaylist;
}

public Integer getTotalCount() {
    return TotalCount;
}

public void setTotalCount(Integer totalCount) {
    this.TotalCount = totalCount;
}

public Integer getItemCount() {
    return ItemCount;
}

public void setItemCount(Integer itemCount) {
    this.ItemCount = itemCount;
}

public Parent getParent() {
    return Parent;
}

public void setParent(Parent parent) {
    this.Parent = parent;
}

public Integer getSequenceId() {
    return SequenceId;
}

public void setSequenceId(Integer sequenceId) {
    this.SequenceId = sequenceId;
}

/**
 * Parses the stored text as yyyy-MM-dd'T'HH:mm:ss and formats it again as dd-MMM-yyyy with a US
 * English month abbreviation, so month number 03 becomes Mar and the time part is dropped.
 */
public String getReleaseDate() {
    String date = "N/A";
    try {
        // A new formatter is built on each call because SimpleDateFormat holds mutable state, and
        // local instances are never shared between threads.
        SimpleDateFormat spf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // parse reads from the start of the text and ignores any trailing characters, so
        // fractional seconds or a zone suffix after the seconds are dropped. Text that does not
        // begin with this layout throws ParseException.
        Date newDate=spf.parse(ReleaseDate);
        spf= new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        date=spf.format(newDate);
    } catch (RuntimeException | ParseException e) {
        return date;
    }
    return date;
}

public void setReleaseDate(String releaseDate) {
    this.ReleaseDate = releaseDate;
}

public String getTitleDescription1() {
    return TitleDescription1;
}

public void setTitleDescription1(String titleDescription1) {
    this.TitleDescription1 = titleDescription1;
}

public String getTitleDescription2() {
    return TitleDescription2;
}

public void setTitleDescription2(String titleDescription2) {
    this.TitleDescription2 = titleDescription2;
}

public Integer getTitleId() {
    return TitleId;
}

public void setTitleId(Integer titleId) {
    this.TitleId = titleId;
}

public Integer getProductTypeId() {
    return ProductTypeId;
}

public void setProductTypeId(Integer productTypeId) {
    this.ProductTypeId = productTypeId;
}

public String getTitleName() {
    return TitleName;
}

public void setTitleName(String titleName) {
    this.TitleName = titleName;
}

public String getUnsortedTitleName() {
    return UnsortedTitleName;
}

public void setUnsortedTitleName(String unsortedTitleName) {
    this.UnsortedTitleName = unsortedTitleName;
}

public Integer getReleaseYear() {
    return ReleaseYear;
}

public void setReleaseYear(Integer releaseYear) {
    this.ReleaseYear = releaseYear;
}

public String getWprId() {
    return WprId;
}

public void setWprId(String wprId) {
    this.WprId = wprId;
}

public Integer getProductId() {
    return ProductId;
}

public void setProductId(Integer productId) {
    this.ProductId = productId;
}

public String getThumbnailUrl() {
    return ThumbnailUrl;
}

public void setThumbnailUrl(String thumbnailUrl) {
    this.ThumbnailUrl = thumbnailUrl;
}

public Object getBackgroundUrl() {
    return BackgroundUrl;
}

public void setBackgroundUrl(Object backgroundUrl) {
    this.BackgroundUrl = backgroundUrl;
}

public String getDivision() {return Division; }

public void setDivision(String division) {this.Division = division;}

}
