/*
 * A serializable, data-bindable model of one catalog title, filled either setter by setter or
 * copied from a TitleDetail. Most getters return the raw field, while the display getters build
 * text from several fields: release dates are reformatted, product and WPR ids are joined, and the
 * title lines depend on whether the product type is featureish or episode-like, with the parent
 * supplying the show name and season. The screener list drives the bindable cut and version flags,
 * the watched state, the progress and the thumbnail choice. The static CALLBACK lets list adapters
 * diff titles by id and by the text they display.
 */
package com.valroto.foxfast.universal.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.DiffUtil;

import com.valroto.foxfast.universal.utilities.Utility;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Title extends BaseObservable implements Serializable {
    private List<Asset> Extras = null;
    /**
     * Null until set by the constructor or setScreeners. isWatched, getProgress and
     * thumbnailUrlToDisplay read it with no null check, so it must be set before they run. The
     * bindable flag getters and the diff callback check for null first.
     */
    private List<Asset> Screeners = null;
    private Integer ScreenersStatus;
    private Integer SeasonPass;
    private Boolean IsNew;
    private Boolean IsInPlaylist;
    private Integer TotalCount;
    private Integer ItemCount;
    private Parent Parent;
    private Integer SequenceId;
    private String ReleaseDate;
    private String TitleDescription1;
    private String TitleDescription2;
    private Integer TitleId;
    private Integer ProductTypeId;
    private String TitleName;
    private String UnsortedTitleName;
    private Integer ReleaseYear;
    private String WprId;
    private Integer ProductId;
    private String ThumbnailUrl;
    private Object BackgroundUrl;
    private List<Title> episodesOrVersions;
    private boolean fromMyList;
    private String synopsis;
    private String primary_title;
    private String secondary_title;
    /**
     * Starts empty, so getWatchedCompletely returns a single space until a value is set.
     */
    private String watchedCompletely = "";
    private boolean onlineCut = false;
    private boolean nonfinalCut = false;
    private int margin = 0;

    private String mvvmTitle;
    private String mvvmTitle2;

    private boolean other_versions_available = false;
    private boolean online_cut = false;
    private boolean nonfinal_cut = false;


    private boolean otherVersionsAvailable;


    public Title() {
    }

    /**
     * Copies the listing fields from the detail object. Extras, background, episodes, synopsis and
     * the local flags are not copied and keep their defaults.
     */
    public Title(TitleDetail titleDetail) {
        this.Screeners = titleDetail.getScreeners();
        this.Extras = titleDetail.getExtras();
        this.ScreenersStatus = titleDetail.getScreenersStatus();
        this.SeasonPass = titleDetail.getSeasonPass();
        this.IsNew = titleDetail.getNew();
        this.IsInPlaylist = titleDetail.getInPlaylist();
        this.TotalCount = titleDetail.getTotalCount();
        this.ItemCount = titleDetail.getItemCount();
        this.Parent = titleDetail.getParent();
        this.SequenceId = titleDetail.getSequenceId();
        this.ReleaseDate = titleDetail.getReleaseDate();
        this.TitleDescription1 = titleDetail.getTitleDescription1();
        this.TitleDescription2 = titleDetail.getTitleDescription2();
        this.TitleId = titleDetail.getTitleId();
        this.ProductTypeId = titleDetail.getProductTypeId();
        this.TitleName = titleDetail.getTitleName();
        this.UnsortedTitleName = titleDetail.getUnsortedTitleName();
        this.ReleaseYear = titleDetail.getReleaseYear();
        this.ThumbnailUrl = titleDetail.getThumbnailUrl();
        this.WprId = titleDetail.getWprId();
        this.ProductId = titleDetail.getProductId();


    }

    /**
     * Lets DiffUtil match rows by title id and redraw a row only when its displayed text or watch
     * state changes.
     */
    public static final DiffUtil.ItemCallback<Title> CALLBACK = new DiffUtil.ItemCallback<Title>() {
        @Override
        public boolean areItemsTheSame(@NonNull Title oldItem, @NonNull Title newItem) {
            // Both sides are unboxed ints, so this compares values rather than Integer references.
            // It needs TitleId to be set on both items.
            return oldItem.getTitleId() == newItem.getTitleId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull Title oldItem, @NonNull Title newItem) {
            // Both getWatchedCompletely results carry the same leading space, so comparing them is
            // the same as comparing the raw fields.
            return Objects.equals(oldItem.getTitleDescription1(), newItem.getTitleDescription1())
                    && Objects.equals(oldItem.getTitleDescription2(), newItem.getTitleDescription2())
                    && Objects.equals(oldItem.getWatchedCompletely(), newItem.getWatchedCompletely())
                    && (oldItem.getScreeners() == null || newItem.getScreeners() == null
                    || (oldItem.isWatched() == newItem.isWatched() && oldItem.getProgress() == newItem.getProgress()));
        }
    };

    /**
     * Rebuilds the field from TitleDescription1 on every read, so a value passed to
     * setPrimary_title is replaced on the next read. A null description gives "".
     */
    @Bindable
    public String getPrimary_title() {
        if (getTitleDescription1() == null) primary_title = "";
        else
            primary_title = getTitleDescription1().toUpperCase();
        return primary_title;
    }

    public void setPrimary_title(String primary_title) {
        this.primary_title = primary_title;
        notifyPropertyChanged(66);
    }

    /**
     * Lower-cases TitleDescription2 and then passes it to Utility.upperCaseAllFirst. Like the
     * primary title, it ignores what the setter stored and gives "" for null.
     */
    @Bindable
    public String getSecondary_title() {
        if (getTitleDescription2() == null) secondary_title = "";
        else
            secondary_title = Utility.upperCaseAllFirst(getTitleDescription2().toLowerCase());
        return secondary_title;
    }

    public void setSecondary_title(String secondary_title) {
        this.secondary_title = secondary_title;
        notifyPropertyChanged(83);
    }

    /**
     * Computed from the screener list rather than the field the setter writes. It is true only
     * with two or more screeners, so one screener gives false.
     */
    @Bindable
    public boolean isOther_versions_available() {
        return  getScreeners() != null && getScreeners().size() > 1 ;


    }

    public void setOther_versions_available(boolean other_versions_available) {
        this.other_versions_available = other_versions_available;
        notifyPropertyChanged(63);
    }

    /**
     * Reads only the first screener's online-cut flag. A null or empty list gives false.
     */
    @Bindable
    public boolean isOnline_cut() {
        return getScreeners() != null && getScreeners().size() > 0 && getScreeners().get(0).isOnlineCut() ;


    }

    public void setOnline_cut(boolean online_cut) {
        this.online_cut = online_cut;
        notifyPropertyChanged(60);
    }

    /**
     * Based on the first screener's isQuickDelivery flag. A null or empty list gives false.
     */
    @Bindable
    public boolean isNonfinal_cut() {
        return getScreeners() != null && getScreeners().size() > 0 && getScreeners().get(0).isQuickDelivery() ;


    }

    public void setNonfinal_cut(boolean nonfinal_cut) {
        this.nonfinal_cut = nonfinal_cut;
        notifyPropertyChanged(58);
    }

    public List<Asset> getExtras() {
        return Extras;
    }

    public void setExtras(List<Asset> extras) {
        Extras = extras;
    }

    public List<Asset> getScreeners() {
        return Screeners;
    }

    public void setScreeners(List<Asset> screeners) {
        Screeners = screeners;
    }

    public Integer getScreenersStatus() {
        return ScreenersStatus;
    }

    public void setScreenersStatus(Integer screenersStatus) {
        ScreenersStatus = screenersStatus;
    }

    public Integer getSeasonPass() {
        return SeasonPass;
    }

    public void setSeasonPass(Integer seasonPass) {
        SeasonPass = seasonPass;
    }

    public Boolean getNew() {
        return IsNew;
    }

    public void setNew(Boolean aNew) {
        IsNew = aNew;
    }

    public Boolean getInPlaylist() {
        return IsInPlaylist;
    }

    public void setInPlaylist(Boolean inPlaylist) {
        IsInPlaylist = inPlaylist;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    public Integer getItemCount() {
        return ItemCount;
    }

    public void setItemCount(Integer itemCount) {
        ItemCount = itemCount;
    }

    public Parent getParent() {
        return Parent;
    }

    public void setParent(Parent parent) {
        Parent = parent;
    }

    /**
     * The Integer field is unboxed to int here, so SequenceId must be set before any of the
     * formatted getters that use it run.
     */
    public int getSequenceId() {
        return SequenceId;
    }

    public void setSequenceId(Integer sequenceId) {
        SequenceId = sequenceId;
    }

    /**
     * A null date is returned as null. Any other date is parsed and reformatted on each call, and
     * the stored string itself never changes.
     */
    public String getReleaseDate() {
        if (ReleaseDate == null) {
            return ReleaseDate;
        }
        try {
            @SuppressLint("SimpleDateFormat") DateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+ss:ss", Locale.US);
            Date parsedDate = toFormat.parse(ReleaseDate);
            // For example, a date parsed as 5 March 2020 is returned as "05-Mar-2020". The output
            // always uses US month abbreviations because of Locale.US.
            @SuppressLint("SimpleDateFormat") DateFormat fString = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

            String newReleaseDate = fString.format(parsedDate);
            return newReleaseDate;
        } catch (ParseException e) {
            // A string that does not match the input pattern is returned unchanged, so callers may
            // get either form.
            return ReleaseDate;
        }

    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public String getTitleDescription1() {
        return TitleDescription1;
    }

    public void setTitleDescription1(String titleDescription1) {
        TitleDescription1 = titleDescription1;
    }

    /**
     * Reads the field directly rather than through the getter and replaces null with "". The
     * mvvmTitle field is not involved.
     */
    public String getMvvmTitle() {
        if (TitleDescription1 != null) {
            return TitleDescription1;
        }
        return "";
    }

    public String getTitleDescription2() {
        return TitleDescription2;
    }

    public void setTitleDescription2(String titleDescription2) {
        TitleDescription2 = titleDescription2;
    }

    public String getMvvmTitle2() {
        if (TitleDescription2 != null) {
            return TitleDescription2;
        }
        return "";
    }

    /**
     * Unboxes the Integer TitleId, so it must be set before getTitleId, the diff callback or getId
     * read it.
     */
    public int getTitleId() {
        return TitleId;
    }

    public void setTitleId(Integer titleId) {
        TitleId = titleId;
    }


    public Integer getProductTypeId() {
        return ProductTypeId;
    }

    public void setProductTypeId(Integer productTypeId) {
        ProductTypeId = productTypeId;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String getUnsortedTitleName() {
        return UnsortedTitleName;
    }

    public void setUnsortedTitleName(String unsortedTitleName) {
        UnsortedTitleName = unsortedTitleName;
    }

    public Integer getReleaseYear() {
        if (ReleaseYear != null) {
            return ReleaseYear;
        }
        return null;
    }

    public void setReleaseYear(Integer releaseYear) {
        ReleaseYear = releaseYear;
    }

    /**
     * Joins the product id and WPR id for display. For example, product 123 with WPR "X1" gives
     * "123 | (X1)", and product 123 alone gives "123". With no product id the raw WprId is
     * returned, which may be null.
     */
    public String getWprId() {
        if (getProductId() != null && WprId != null) {
            return String.format(Locale.US, "%s | (%s)", ProductId.toString(), WprId);
        } else if (getProductId() != null) {
            return String.format(Locale.US, "%s", ProductId.toString());
        } else {
            return WprId;
        }
    }

    public void setWprId(String wprId) {
        WprId = wprId;
    }

    public Integer getProductId() {
        return ProductId;
    }

    public void setProductId(Integer productId) {
        ProductId = productId;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }

    public Object getBackgroundUrl() {
        return BackgroundUrl;
    }

    public void setBackgroundUrl(Object backgroundUrl) {
        BackgroundUrl = backgroundUrl;
    }

    public List<Title> getEpisodesOrVersions() {
        return episodesOrVersions;
    }

    public void setEpisodes(List<Title> episodesOrVersions) {
        this.episodesOrVersions = episodesOrVersions;
    }

    public boolean isFromMyList() {
        return fromMyList;
    }

    public void setFromMyList(boolean fromMyList) {
        this.fromMyList = fromMyList;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    /**
     * Always adds one leading space, so an unset value reads as " ".
     */
    public String getWatchedCompletely() {
        return " " + watchedCompletely;
    }

    public void setWatchedCompletely(String watchedCompletely) {
        this.watchedCompletely = watchedCompletely;
    }

    public boolean isOtherVersionsAvailable() {
        return otherVersionsAvailable;
    }

    public void setOtherVersionsAvailable(boolean otherVersionsAvailable) {
        this.otherVersionsAvailable = otherVersionsAvailable;
    }

    public boolean isOnlineCut() {
        return onlineCut;
    }

    public void setOnlineCut(boolean onlineCut) {
        this.onlineCut = onlineCut;
    }

    public boolean isNonfinalCut() {
        return nonfinalCut;
    }

    public void setNonfinalCut(boolean nonfinalCut) {
        this.nonfinalCut = nonfinalCut;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * Uses the argument, not this title's ProductTypeId. The ids are checked in order and the
     * first match wins. An id that matches none of the listed ProductType constants gives "N/A".
     */
    @NonNull
    public String getProductTypeDescription(int productTypeId) {

        if (productTypeId == ProductType.compilationEpisode.getId()) {
            return "Compilation Episode";
        } else if (productTypeId == ProductType.directToVideo.getId()) {
            return "Direct To Video";
        } else if (productTypeId == ProductType.episode.getId()) {
            return "Episode";
        } else if (productTypeId == ProductType.feature.getId()) {
            return "Feature";
        } else if (productTypeId == ProductType.format.getId()) {
            return "Format";
        } else if (productTypeId == ProductType.makingOf.getId()) {
            return "Making Of";
        } else if (productTypeId == ProductType.miniSeries.getId()) {
            return "Mini Series";
        } else if (productTypeId == ProductType.omt.getId()) {
            return "OMT";
        } else if (productTypeId == ProductType.pilot.getId()) {
            return "Pilot";
        } else if (productTypeId == ProductType.presentation.getId()) {
            return "Presentation";
        } else if (productTypeId == ProductType.season.getId()) {
            return "Season";
        } else if (productTypeId == ProductType.series.getId()) {
            return "Series";
        } else if (productTypeId == ProductType.shorts.getId()) {
            return "Shorts";
        } else if (productTypeId == ProductType.special.getId()) {
            return "Special";
        } else if (productTypeId == ProductType.unscriptedFormat.getId()) {
            return "Unscripted Format";
        } else if (productTypeId == ProductType.scriptedFormat.getId()) {
            return "Scripted Format";
        } else if (productTypeId == ProductType.workspace.getId()) {
            return "Workspace";
        } else if (productTypeId == ProductType.newMediaFile.getId()) {
            return "new Media File";
        }
        return "N/A";
    }

    /**
     * Falls back in order: the screener at index, then the parent's thumbnail, then this title's
     * own thumbnail, then null. For example, index 2 with two screeners is out of range and falls
     * through to the parent. Screeners must be non-null.
     */
    public String thumbnailUrlToDisplay(int index) {
        if (Screeners.size() > 0 && index < Screeners.size() && Screeners.get(index).getThumbnailUrl() != null) {
            return Screeners.get(index).getThumbnailUrl();
        } else if (getParent() != null && getParent().getThumbnailUrl() != null) {
            return getParent().getThumbnailUrl();
        } else if (getThumbnailUrl() != null) {
            return getThumbnailUrl();
        }

        return null;
    }

    public boolean isEpisode() { // = isEpisodeish minus season
        return ProductTypeId == ProductType.compilationEpisode.getId() ||
                ProductTypeId == ProductType.episode.getId() ||
                ProductTypeId == ProductType.pilot.getId();
    }

    /**
     * Like isEpisode, but a season also counts. getPrimaryTitle and the related getters do not use
     * it; they branch only on isFeatureish.
     */
    public boolean isEpisodeish() {
        return ProductTypeId == ProductType.compilationEpisode.getId() ||
                ProductTypeId == ProductType.episode.getId() ||
                ProductTypeId == ProductType.season.getId() ||
                ProductTypeId == ProductType.pilot.getId();
    }

    public boolean isSeason() {
        return ProductTypeId == ProductType.season.getId();
    }

    public boolean isSeries() {
        return ProductTypeId == ProductType.series.getId();
    }

    /**
     * Series, season, episode, pilot and the other types left out here are not featureish. The
     * title getters below therefore send them down the parent-based branch.
     */
    public boolean isFeatureish() {
        return ProductTypeId == ProductType.feature.getId() ||
                ProductTypeId == ProductType.directToVideo.getId() ||
                ProductTypeId == ProductType.omt.getId() ||
                ProductTypeId == ProductType.miniSeries.getId() ||
                ProductTypeId == ProductType.format.getId() ||
                ProductTypeId == ProductType.special.getId();
    }

    /**
     * All three checks compare ScreenersStatus with a ScreenerStatus id. Authorized and available
     * are true for every status except the one they exclude, while canDownload needs an exact
     * match.
     */
    public boolean isAuthorized() {
        return ScreenersStatus != ScreenerStatus.unauthorized.getId();
    }

    public boolean isAvailable() {
        return ScreenersStatus != ScreenerStatus.unavailable.getId();
    }

    public boolean canDownload() {
        return ScreenersStatus == ScreenerStatus.canDownload.getId();
    }

    public String getEpisodeString() {
        // %02d pads to two digits. SequenceId 7 gives "EPISODE 07", and 12 gives "EPISODE 12".
        return String.format(Locale.US, "EPISODE %02d", SequenceId);
    }

    /**
     * True as soon as any screener reports it was watched completely. An empty list gives false.
     */
    public boolean isWatched() {
        for (int i = 0; i < Screeners.size(); i++) {
            if (Screeners.get(i).getWatchedCompletely()) {
                return true;
            }
        }

        return false;

    }

    /**
     * Uses only the first screener, multiplies by 100 and rounds. For example, 0.456 gives 46, and
     * an empty list gives 0.
     */
    public int getProgress() {

        float percent = Screeners.size() > 0 ? Screeners.get(0).getWatchedPercent() : 0;
        return Math.round(percent * 100);
    }


    //    PRIMARY TITLE
    //    (SHOW NAME FOR PARENT AND CHILD) If (is featureish)
    //    \TitleDescription1 Else
    //    \Parent.TitleDescription1
    public String getPrimaryTitle() {
        // A title that is not featureish and has no parent gets "".
        if (isFeatureish()) {
            return getTitleDescription1();
        } else if (getParent() != null) {
            return getParent().getTitleDescription1();

        }
        return "";
    }


    //    Secondary Title
    //    (EPISODE TITLE OR YEAR SHOWN HERE) if (is featureish)
    //    \ReleaseYear | WprId Else
    //    \Season {Parent.Titlename} - Episode {Sequenceid} | WprId | UnsortedTitleName
    public String getSecondaryTitle() {
        if (isFeatureish()) {
            // A null year or WPR id prints as "null". For example, year 2019 with getWprId "123 |
            // (X1)" gives "2019 | 123 | (X1)".
            return String.format(Locale.US, "%s | %s", getReleaseYear(), getWprId());
        } else if (getParent() != null) {
            // Parent name "3" and sequence 4 give "Season 3 - Episode 04 | " followed by the WPR
            // text and the unsorted name.
            return String.format(Locale.US, "Season %s - Episode %02d | %s | %s", getParent().getTitleName(), getSequenceId(), getWprId(), getUnsortedTitleName());

        }
        return "";
    }

    //    if (isfeatureish)
    //    ReleaseYear | WprId | AssetName
    //    else
    //    Season {Parent.Sequenceid} | WprId | AssetName
    public String getSecondaryTitleExtra(Asset asset) {

        if (isFeatureish()) {
            return String.format(Locale.US, "%s | %s | %s", getReleaseYear(), getWprId(), asset.getAssetName());
        } else {
            // Unlike the getters around it, this branch does not check for a parent, so
            // non-featureish titles must have one here.
            return String.format(Locale.US, "Season %s | %s | %s", getParent().getSequenceId(), getWprId(), asset.getAssetName());
        }
    }

    //    On Versions Tile : PrimaryTitle | Season {Parent.Sequenceid} - Episode {Sequenceid}
    public String getVersionsTile() {

        if (isFeatureish()) {
            return getPrimaryTitle();
        } else if (getParent() != null) {
            // A parent sequence of 2 and an episode sequence of 5 give "<primary> | Season 02 -
            // Episode 05".
            return String.format(Locale.US, "%s | Season %02d - Episode %02d", getPrimaryTitle(), getParent().getSequenceId(), getSequenceId());
        }
        return "";
    }

    //             EPISODE TITLE
    //    \Parent.TitleDescription1
    //    (Show episodetitle - same as showparent name for Series episodes)
    public String getEpisodeTitle() {
        String episodeTitle = "";
        // For featureish titles, or titles with no parent, the initial "" is returned.
        if (!isFeatureish() && getParent() != null) {
            return getParent().getTitleDescription1();
        }
        return episodeTitle;
    }

    //    For episodes with a parent, show the title name as:
    //    Parent TitleDescription1 - Parent TitleName (the short code of the show)
    //    Otherwise TitleDescription1
    public String getTitleNameViewModel() {
        // Only true episodes (episode, compilation episode or pilot) use the parent form. Seasons
        // and all other types fall back to this title's own TitleDescription1.
        if (isEpisode() && getParent() != null) {
            return String.format("%s - %s", getParent().getTitleDescription1(), getParent().getTitleName());
        } else {
            return getTitleDescription1();
        }
    }

    /**
     * A season identifies itself by its own title id. Other titles use their parent's id, and a
     * parentless title that is not a season gives null.
     */
    public Integer getId() {
        if (isSeason()) {
            return getTitleId();
        } else if (getParent() != null) {
            return getParent().getTitleId();
        } else {
            return null;
        }
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private int categoryId;


    public String getSeasonPrimary() {
        // Keeps the text before the last hyphen and upper-cases it. For example, "Show Name - 3"
        // gives "SHOW NAME " with its trailing space. The unsorted name must contain a hyphen.
        return String.format(Locale.US, "%s", getUnsortedTitleName().substring(0, getUnsortedTitleName().lastIndexOf("-")).toUpperCase());
    }

    public String getSeasonSecondary() {
        // Needs getWprId to be non-null before upper-casing. Title name "2" gives "Season 2 | "
        // followed by the upper-cased ids.
        return String.format(Locale.US, "Season %s | %s", getTitleName(), getWprId().toUpperCase());
    }

    public String getEpisodeParentPrimary() {
        // Needs a parent with a non-null TitleDescription1.
        return String.format(Locale.US, "%s", getParent().getTitleDescription1().toUpperCase());
    }

    public String getEpisodeParentSecondary() {
        // The sequence is printed without padding, so 4 gives "Episode 4", unlike the %02d forms
        // above. A parent is required.
        return String.format(Locale.US, "Season %s Episode %s | %s", getParent().getTitleName(), getSequenceId(), getWprId().toUpperCase());
    }

    public String getFeatureSecondary() {
        // Needs a non-null getWprId. A null year prints as "null".
        return String.format(Locale.US, "%s | %s", getReleaseYear(), getWprId().toUpperCase());
    }
}
