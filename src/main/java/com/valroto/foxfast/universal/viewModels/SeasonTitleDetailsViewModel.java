/*
 * Backs the season detail screen through data binding. On construction and on each refresh it
 * fetches the details for titleId and fills the bindable image, series name, season number,
 * details and extras. It then fetches that title's hierarchy, which decides whether the download
 * controls show, whether the title is marked as in the user's list, and which episodes are listed.
 * When the detail has a parent, the parent's hierarchy fills the season list used by the season
 * selector. An inner SeasonCallback handles the playlist toggle, season selector and download
 * clicks, and it navigates only once a NavController has been set.
 */
package com.valroto.foxfast.universal.viewModels;

import android.content.Context;
import android.os.Bundle;

import androidx.core.text.HtmlCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.SeasonCallback;
import com.valroto.foxfast.universal.fragments.SeasonTitleDetailsFragment;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.DetailsModel;
import com.valroto.foxfast.universal.model.EpisodesModel;
import com.valroto.foxfast.universal.model.ExtrasModel;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.model.TitleActivity;
import com.valroto.foxfast.universal.model.TitleActivityLog;
import com.valroto.foxfast.universal.model.TitleDetail;
import com.valroto.foxfast.universal.model.TitleTalent;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeasonTitleDetailsViewModel extends BaseObservable implements Serializable {

    /**
     * The fragment is used only to check visibility before an alert is shown.
     */
    private final SeasonTitleDetailsFragment fragment;

    @Bindable
    private String imageURL;

    @Bindable
    private Title currentTitle;
    /**
     * Holds the latest detail response. presentDetails, processExtras and the parent check in
     * loadSeasonTitleDetails all read it.
     */
    private TitleDetail titleDetail;

    @Bindable
    private String seriesName;

    @Bindable
    private DetailsModel details;
    /**
     * detailsModel is the instance being filled by presentDetails and its helpers. details is the
     * bound value, and it only receives detailsModel once filling is done.
     */
    private DetailsModel detailsModel;

    @Bindable
    private EpisodesModel episodes;

    @Bindable
    private ExtrasModel extras;
    /**
     * Plays the same role for extras that detailsModel plays for details: extrasModel is filled
     * first, then published through setExtras.
     */
    private ExtrasModel extrasModel;

    /**
     * Starts true, so the dependent views stay hidden until a hierarchy response finds a
     * downloadable title.
     */
    @Bindable
    Boolean hidden = true;

    /**
     * Set by the hierarchy callback: it is true when at least one hierarchy title is authorized,
     * is available, has a screener and can be downloaded. isExtraAuthorized reads it.
     */
    private boolean isAuthorized = false;
    private List<Title> titles;

    /**
     * Starts empty, so the season selector receives an empty list until the parent hierarchy
     * answers. It is replaced, never merged.
     */
    private List<Title> seasons = new ArrayList<>();

    /**
     * The activity supplies strings, the alert dialog, navigation to auth and the context for the
     * list-changed broadcast.
     */
    private final MainActivity activity;
    private final FragmentManager fragmentManager;
    private int titleId;
    private boolean mIsExtra = false;
    /**
     * One instance is reused across loads. The hierarchy callback empties and refills it, so
     * anything that obtained it through getEpisodesModel sees the new episodes.
     */
    private final EpisodesModel episodesModel;


    private final SeasonCallback seasonCallback
            = new SeasonCallback() {
        @Override
        public void onAddRemoveClicked() {
            // Does nothing until presentDetails has created currentTitle.
            if (null != currentTitle) {

                // The local flag flips as soon as the request is issued, and no result from the
                // request is checked. setCurrentTitle is called with the same object so bound
                // views reread it, and the broadcast tells other screens which way the list
                // changed.
                if (currentTitle.getInPlaylist()) {
                    WebService.getInstance().removeFromPlaylist(titleId);
                    currentTitle.setInPlaylist(false);
                    setCurrentTitle(currentTitle);
                    Utility.sendMyListChangedBroadcast(activity, currentTitle, false);
                } else {
                    WebService.getInstance().addToPlaylist(titleId);
                    currentTitle.setInPlaylist(true);
                    setCurrentTitle(currentTitle);
                    Utility.sendMyListChangedBroadcast(activity, currentTitle, true);
                }
            }

        }

        @Override
        public void onSeasonSelectorClicked() {
            // A copy of seasons goes into the bundle, so the selector does not hold the list this
            // view model may later replace.
            navigateToSeasonSelectorFragment(new ArrayList<>(seasons), titleId);
        }

        // A non-null title builds the detail-page bundle: the title, a null asset and the season
        // flag. Otherwise the bundle carries the title list and the current title id; the download
        // path passes -1, which its branch ignores.
        private Bundle createBundle(ArrayList<Title> titles, Title title, int titleId) {
            Bundle bundle = new Bundle();
            if (null != title) { // Detail page
                bundle.putSerializable("title", title);
                bundle.putSerializable("asset", null);
                bundle.putBoolean("season", true);
            } else { // Season Selector
                bundle.putSerializable("titles", titles);
                bundle.putInt("current_title_id", titleId);
            }
            return bundle;
        }

        private void navigateToDownloadsFragment(Title title) {
            // Navigation is skipped silently while navController is null, that is, before
            // setNavController is called.
            if (null != navController) {
                Bundle bundle = createBundle(null, title, -1);
                navController.navigate(R.id.action_seasonTitleDetailsFragment_to_selectDownloadsFragment, bundle);
            }
        }

        private void navigateToSeasonSelectorFragment(ArrayList<Title> titles, int id) {
            if (null != navController) {
                Bundle bundle = createBundle(titles, null, id);
                navController.navigate(R.id.action_seasonTitleDetailsFragment_to_seasonSelectorFragment, bundle);
            }
        }

        @Override
        public void onDownloadButtonClicked() {
            if (null != currentTitle) {
                navigateToDownloadsFragment(currentTitle);
            }
        }

    };
    private NavController navController;

    public Context getContext() {
        return activity;
    }

    public EpisodesModel getEpisodesModel() {
        return episodesModel;
    }

    public void setNavController(NavController navController) {
        this.navController = navController;
    }

    /**
     * Loading starts inside the constructor, so titleId, activity and fragment are assigned before
     * it. The response callbacks use activity and fragment.
     */
    public SeasonTitleDetailsViewModel(SeasonTitleDetailsFragment fragment,
                                       int titleId,
                                       MainActivity activity,
                                       FragmentManager fragmentManager) {
        this.titleId = titleId;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        episodesModel = new EpisodesModel();
        this.fragment = fragment;
        loadSeasonTitleDetails();
    }

    /**
     * An id of 0 keeps the current titleId, so refreshSeasonTitleDetails(false, 0) reloads the
     * same title. Any other id replaces it, and the details reload either way.
     */
    public void refreshSeasonTitleDetails(boolean isExtra, int titleId) {
        mIsExtra = isExtra;
        if (0 != titleId && this.titleId != titleId) {
            this.titleId = titleId;
        }
        loadSeasonTitleDetails();
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Logs the title-details activity for the current titleId, with its description and action
     * looked up by that activity's id.
     */
    private void loggingActivity() {
        String description = TitleActivityLog.getDescription(TitleActivity.titleDetails.getId());
        String action = TitleActivityLog.getAction(TitleActivity.titleDetails.getId());
        WebService.getInstance().logTitle(titleId, description, action);
    }

    public MainActivity getActivity() {
        return activity;
    }

    public SeasonCallback getSeasonCallback() {
        return seasonCallback;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
        notifyPropertyChanged(52);
    }

    public Title getCurrentTitle() {
        return currentTitle;
    }

    /**
     * Callers often pass back the same object after changing it. Notifying again is what makes
     * bound views reread it.
     */
    public void setCurrentTitle(Title currentTitle) {
        this.currentTitle = currentTitle;
        notifyPropertyChanged(19);
    }

    public String getSeriesName() {
        return seriesName;
    }

    private void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
        notifyPropertyChanged(86);
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    private void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
        notifyPropertyChanged(81);
    }

    public DetailsModel getDetails() {
        return details;
    }

    public void setDetails(DetailsModel details) {
        this.details = details;
        notifyPropertyChanged(23);
    }

    public EpisodesModel getEpisodes() {
        return episodes;
    }

    public void setEpisodes(EpisodesModel episodes) {
        this.episodes = episodes;
        notifyPropertyChanged(29);
    }

    @Bindable
    private boolean isInPlaylist = false;

    public Boolean getIsInPlaylist() {
        return isInPlaylist;
    }

    public void setIsInPlayList(Boolean isInPlaylist) {
        this.isInPlaylist = isInPlaylist;
        notifyPropertyChanged(54);
    }

    public ExtrasModel getExtras() {
        return extras;
    }

    public void setExtras(ExtrasModel extras) {
        this.extras = extras;
        notifyPropertyChanged(33);
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
        notifyPropertyChanged(39);
    }

    /**
     * Starts as a single space until presentDetails sets the season description.
     */
    @Bindable
    private String seasonNumber = " ";

    /**
     * Starts hidden and is cleared only when the hierarchy holds a downloadable title.
     */
    @Bindable
    private Boolean hiddenDownloadButton = true;

    public Boolean getHiddenDownloadButton() {
        return hiddenDownloadButton;
    }

    public void setHiddenDownloadButton(Boolean hiddenDownloadButton) {
        this.hiddenDownloadButton = hiddenDownloadButton;
        notifyPropertyChanged(40);
    }

    /**
     * The dialog appears only while the fragment is visible, so a failure that arrives after the
     * user has left is dropped without notice.
     */
    private void showAlertDialog() {
        if (fragment.isVisible()) {
            activity.showGenericAlertDialog();
        }
    }

    /**
     * The requests run as a chain: details come first, and only a usable detail response leads to
     * the hierarchy request for titleId and, when there is a parent, the parent's hierarchy
     * request. The log call sits outside the callback, so it is sent on every load whatever the
     * response.
     */
    private void loadSeasonTitleDetails() {

        WebService.getInstance().getTitleDetails(titleId, (titleDetailResponse, authorizationLevel) -> {
            // Level 3 sends the user to authentication. Level 2 or a null response shows the
            // alert. Either way the method returns with nothing on screen changed.
            if (authorizationLevel == 3) {
                activity.navigateToAuth();
                return;
            }

            if (2 == authorizationLevel || null == titleDetailResponse) {
                showAlertDialog();
                return;
            }


            // presentDetails runs before the hierarchy request because the hierarchy callback
            // changes the playlist flag on the currentTitle it creates.
            titleDetail = titleDetailResponse;
            presentDetails(titleDetail);

            WebService.getInstance().getHierarchy(titleId, (titles, availableEpisodes, authLevel) -> {

                if (3 == authLevel) {
                    activity.navigateToAuth();
                    return;
                }

                if (2 == authLevel || null == titles) {
                    showAlertDialog();
                    return;
                }

                // Sending the whole series list to adapter
                SeasonTitleDetailsViewModel.this.titles = titles;
                // The flag is reset first, so a refresh whose titles are no longer downloadable
                // hides the controls again. The loop stops at the first title that passes all four
                // checks. Example: for titles [unavailable A, B that is authorized, available, has
                // one screener and can download], A fails and B sets the flag, so both controls
                // show.
                isAuthorized = false;
                for (int i = 0; i < SeasonTitleDetailsViewModel.this.titles.size(); i++) {
                    Title title = SeasonTitleDetailsViewModel.this.titles.get(i);
                    if (title.isAuthorized() && title.isAvailable() && title.getScreeners().size() > 0 && title.canDownload()) {
                        isAuthorized = true;
                        break;
                    }
                }

                // hidden and hiddenDownloadButton always change together: both are cleared or both
                // are set.
                if (isAuthorized) {
                    setHiddenDownloadButton(false);
                    setHidden(false);
                } else {
                    setHidden(true);
                    setHiddenDownloadButton(true);
                }
                // NEED TO SEE IF PART OF MY LIST
                for (int i = 0; i < titles.size(); i++) {
                    Title title = titles.get(i);
                    if (title.getInPlaylist()) {
                        currentTitle.setInPlaylist(true);
                        setCurrentTitle(currentTitle);
                        break;
                    }
                }
                // The shared instance is reset and its list cleared before the new titles go in.
                // setEpisodes then republishes the same instance so the bindings refresh.
                episodesModel.resetEpisodes();
                episodesModel.getEpisodes().clear();
                episodesModel.setEpisodes(titles);
                setEpisodes(episodesModel);
            });

            // Try retrieve title list from series (parent) title if any.
            if (titleDetail.getParent() != null) {

                // Only the parent hierarchy fills seasons. A level 3 response leads to auth, and
                // any other response with a list is assigned as returned.
                WebService.getInstance().getHierarchy
                        (titleDetail.getParent().getTitleId(), (titles, availableEpisodes, authLevel) -> {
                            if (3 == authLevel) {
                                activity.navigateToAuth();
                                return;
                            }
                            if (null != titles) {
                                // seasons takes the returned list itself; the selector gets a copy
                                // of it in onSeasonSelectorClicked.
                                seasons = titles;
                            }
                        });
            }
        });
        loggingActivity();
    }

    /**
     * A run time of 0 gives N/A; any other value becomes a string ending in " minutes".
     */
    private String formatRunTime(int runMins) {
        if (runMins == 0) {
            return "N/A";
        }
        int hours = runMins % 60;
        int mins = (runMins / 60);
        if (hours > 0) {
            mins = mins + 1; // round up any remainder
        }
        String procMins = mins + " minutes";
        return procMins;
    }

    /**
     * Each load builds a fresh currentTitle, DetailsModel and ExtrasModel from the detail. details
     * and extras are published through their setters only after the helpers have filled them, so
     * bound views never see a partly built model.
     */
    private void presentDetails(TitleDetail titleDetail) {
        currentTitle = new Title(titleDetail);
        setCurrentTitle(currentTitle);
        setImageURL(currentTitle.getThumbnailUrl());
        // The series name falls back to an empty string when there is no parent or the parent has
        // no first description.
        String seriesTitleDescription1
                = (currentTitle.getParent() != null && currentTitle.getParent().getTitleDescription1() != null)
                ? currentTitle.getParent().getTitleDescription1() : "";
        setSeriesName(seriesTitleDescription1);
        setSeasonNumber(titleDetail.getTitleDescription2());
        detailsModel = new DetailsModel();
        detailsModel.setTitleIDLabel(activity.getString(R.string.title_id));
        detailsModel.setId(currentTitle.getWprId());
        detailsModel.setProductTypeLabel(activity.getString(R.string.product_type));
        String value = currentTitle.getProductTypeDescription(currentTitle.getProductTypeId());
        detailsModel.setProductType(value);
        detailsModel.setDateLabel(activity.getString(R.string.season_premiere));

        // A missing release date is shown as TBD.
        String date = titleDetail.getReleaseDate();
        if (date == null) {
            date = "TBD";
        }
        detailsModel.setAirDate(date);
        detailsModel.setTimeLabel(activity.getString(R.string.running_time));
        int runTime = titleDetail.getRunTime();
        String procTime = formatRunTime(runTime);
        detailsModel.setRunningTime(procTime);

        String division = titleDetail.getDivision();
        if (division != null) {
            detailsModel.setProductionCompany(division);
            detailsModel.setHideProductionCompany(false);
        }

        processGenre(titleDetail.getGenres());
        processThemes(titleDetail.getThemes());
        processProductionCompany(titleDetail.getDivision());
        processSynopsis(titleDetail.getSynopsis());
        processTitleTalentModels(titleDetail.getTitleTalents());
        // this will be visible
        setDetails(detailsModel);
        extrasModel = new ExtrasModel();
        processExtras(titleDetail.getExtras());

        setExtras(extrasModel);
    }

    /**
     * Each of the genre, themes and production company helpers follows one rule: a null value
     * hides its row; otherwise the label comes from resources and the value is shown.
     */
    private void processGenre(String genres) {
        if (genres != null) {
            detailsModel.setHideGenre(false);
            detailsModel.setGenreLabel(activity.getString(R.string.genre));
            detailsModel.setGenre(genres);
        } else {
            detailsModel.setHideGenre(true);
        }
    }

    private void processThemes(String themes) {
        if (themes != null) {
            detailsModel.setHideThemes(false);
            detailsModel.setThemesLabel(activity.getString(R.string.themes));
            detailsModel.setThemes(themes);
        } else {
            detailsModel.setHideThemes(true);
        }
    }

    private void processProductionCompany(String productionCompany) {
        if (productionCompany != null) {
            detailsModel.setProductionCompany(productionCompany);
            detailsModel.setProductionCompanyLabel(activity.getString(R.string.production_company));
            detailsModel.setHideProductionCompany(false);
        } else {
            detailsModel.setHideProductionCompany(true);
        }
    }

    /**
     * The synopsis is HTML. It is rendered to plain text in legacy mode and then every newline is
     * removed, so paragraphs run together; for example, "<p>A</p><p>B</p>" ends up as "AB".
     */
    private void processSynopsis(String synopsis) {
        if (synopsis != null) {
            detailsModel.setHideSynopsis(false);
            String tmp1 = HtmlCompat.fromHtml(synopsis, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
            String processed = tmp1.replace("\n", "");
            detailsModel.setSynopsis(processed);
        } else {
            detailsModel.setHideSynopsis(true);
        }
    }

    /**
     * The asset list must not be null. An empty list hides extras; otherwise the assets and a new
     * Title built from titleDetail go into extrasModel.
     */
    private void processExtras(List<Asset> assets) {
        if (assets.size() > 0) {
            extrasModel.setHideExtras(false);
            extrasModel.setExtras(assets);
            extrasModel.setTitle(new Title(titleDetail));
        } else {
            extrasModel.setHideExtras(true);
        }
    }

    /**
     * Splits the talents by credit type: 1 goes to cast, 2 to crew, and any other value to
     * production credits. Each group hides its section when it is empty. Example: types [1, 3, 1]
     * give two cast entries, a hidden crew section and one production credit.
     */
    private void processTitleTalentModels(List<TitleTalent> titleTalents) {
        List<TitleTalent> cast = new ArrayList<>();
        List<TitleTalent> crew = new ArrayList<>();
        List<TitleTalent> theRest = new ArrayList<>();

        int type;
        TitleTalent tmp;
        for (int i = 0; i < titleTalents.size(); i++) {
            tmp = titleTalents.get(i);
            type = tmp.getCreditType();
            switch (type) {
                case 1:
                    cast.add(tmp);
                    break;
                case 2:
                    crew.add(tmp);
                    break;
                default:
                    theRest.add(tmp); // holds anything else
                    break;
            }
        }

        // canShow is false, so passing it as a hide flag shows the section.
        Boolean canShow = false;
        if (cast.size() > 0) {
            detailsModel.setHideCast(canShow);
            detailsModel.setTalents(cast);
        } else {
            detailsModel.setHideCast(true);
        }
        if (crew.size() > 0) {
            detailsModel.setHideCrew(canShow);
            detailsModel.setCrew(crew);
        } else {
            detailsModel.setHideCrew(true);
        }
        if (theRest.size() > 0) {
            detailsModel.setHideProductionCredits(canShow);
            detailsModel.setProductionCredits(theRest);
        } else {
            detailsModel.setHideProductionCredits(true);
        }
    }

    /**
     * Set only by refreshSeasonTitleDetails, so a view model that was never refreshed reports
     * false.
     */
    public boolean isExtra() {
        return mIsExtra;
    }

    /**
     * True when no hierarchy title passed the download checks but extras exist. extras must
     * already have been set by presentDetails.
     */
    public boolean isExtraAuthorized() {
        return (!isAuthorized && !this.extras.getExtras().isEmpty());
    }

}
