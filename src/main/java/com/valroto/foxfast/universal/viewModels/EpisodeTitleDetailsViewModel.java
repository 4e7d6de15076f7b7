/*
 * Backs an episode or title details screen through data binding: the constructor requests the
 * title's details from WebService and logs a view. The request callback passes the result to
 * presentDetails, which sets the bindable fields that the layout observes. presentDetails builds a
 * Title from the response and sets visibility flags for the snipes and the play and download
 * controls, along with the image, progress and height. It also assembles a DetailsModel and an
 * ExtrasModel and then publishes them. An action callback handed to the view plays the title,
 * opens downloads, or either goes to the parent season or toggles playlist membership.
 * currentTitle and titleDetail are filled only when a load's callback runs, so actions that read
 * them depend on a completed load.
 */
package com.valroto.foxfast.universal.viewModels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.valroto.foxfast.universal.BR;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback;
import com.valroto.foxfast.universal.callbacks.GetTitleDetailsCallback;
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.DetailsModel;
import com.valroto.foxfast.universal.model.ExtrasModel;
import com.valroto.foxfast.universal.model.Parent;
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

public class EpisodeTitleDetailsViewModel extends BaseObservable implements Serializable
{
    private final MainActivity activity;
    private final FragmentManager fragmentManager;
    private final int titleId;
    private NavController navController;

    /**
     * Raw response from the last load that returned non-null data; onPlayButtonClicked copies its
     * screeners onto currentTitle.
     */
    private TitleDetail titleDetail;

    @Bindable
    private Title currentTitle;

    @Bindable
    String imageURL;

    @Bindable
    private String titleName;

    @Bindable
    private String episodeName;

    @Bindable
    private String version;

    /**
     * Starts hidden and is cleared only when presentDetails finds the title authorized, available
     * and with at least one screener.
     */
    @Bindable
    Boolean hidden = true;

    @Bindable
    Boolean watchedHidden = true;

    @Bindable
    Boolean versionsSnipeHidden = true;

    @Bindable
    Boolean onlinecutSnipeHidden = true;

    @Bindable
    Boolean nonfinalcutSnipeHidden = true;

    @Bindable
    Boolean newSnipeHidden = true;

    /**
     * Set by refreshEpisodeTitleDetails and read back through isExtra; false until a refresh
     * passes true.
     */
    private boolean mIsExtra = false;
    /**
     * Computed in presentDetails and read again by isExtraAuthorized, so it reflects the most
     * recent load.
     */
    private boolean isAuthorized = false;

    @Bindable
    private Boolean hideVersions = true;

    @Bindable
    private Boolean hiddenDownloadButton = true;

    /**
     * Stays 0 until processSnipes picks a value, and keeps its previous value when no snipe case
     * matches.
     */
    @Bindable
    private int margin = 0;

    @Bindable
    private int progress = 0;

    /**
     * Default matches the non-episode height that processAspectRatio sets.
     */
    @Bindable
    private int height = 299;

    @Bindable
    private boolean isInPlaylist = false;

    @Bindable
    private DetailsModel details;

    @Bindable
    private ExtrasModel extras;


    /**
     * Working copies filled by the process helpers, then handed to setDetails and setExtras so
     * bound views receive the finished objects in one notification.
     */
    private DetailsModel detailsModel;
    private ExtrasModel extrasModel;

    /**
     * Starts loading at once, so the activity must already be able to show dialogs or navigate to
     * auth; the NavController arrives later through setNavController.
     */
    public EpisodeTitleDetailsViewModel(int titleId, MainActivity activity, FragmentManager fragmentManager)
    {
        this.titleId = titleId;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        loadEpisodeTitleDetails();
    }

    public Context getContext() {
        return activity;
    }

    public MainActivity getActivity()
    {
        return activity;
    }

    public void setNavController(NavController navController)
    {
        this.navController = navController;
    }


    /**
     * Reloads everything and logs another view, because loggingActivity runs on every load.
     */
    public void refreshEpisodeTitleDetails(boolean fromSelectDownloads) {
        mIsExtra = fromSelectDownloads;
        loadEpisodeTitleDetails();
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }


    /**
     * Handed to the view; its handlers read currentTitle and titleDetail, which are set only by
     * presentDetails.
     */
    private final EpisodeTitleDetailsActionCallback episodeTitleDetailsActionCallback = new EpisodeTitleDetailsActionCallback()
    {
        @Override
        public void onAddRemoveGoToSeasonClicked()
        {
            // currentTitle is null until the first load is presented, so clicks before that do
            // nothing.
            if(currentTitle != null) {
                // Episodes and episode-like titles go to their parent season; for other titles,
                // the same action toggles playlist membership instead.
                if(currentTitle.isEpisode() || currentTitle.isEpisodeish()) {
                    Parent parent = currentTitle.getParent();
                    if (parent != null) {
                        navigateToSeasonDetailsFragment(parent.getTitleId());
                    }
                }
                else {
                    // The service call is issued, and the local flag, bindable state and broadcast
                    // are updated right after it without reading any result from it.
                    if (currentTitle.getInPlaylist())
                    {
                        WebService.getInstance().removeFromPlaylist(titleId);
                        currentTitle.setInPlaylist(false);
                        setIsInPlayList(false);
                        Utility.sendMyListChangedBroadcast(activity, currentTitle, false);
                    }
                    else
                    {
                        WebService.getInstance().addToPlaylist(titleId);
                        currentTitle.setInPlaylist(true);
                        setIsInPlayList(true);
                        Utility.sendMyListChangedBroadcast(activity, currentTitle, true);
                    }
                }
            }
        }

        // The two destinations expect different keys: with a title, the bundle carries title,
        // asset and the season flag and ignores titleId; without one, it carries only titleId. For
        // example, a season navigation passes a null title, so only "titleId" is set.
        private Bundle createBundle(Title title, Asset asset, int titleId, boolean isSeason) {
            Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putSerializable("title", title);
                bundle.putSerializable("asset", asset);
                bundle.putBoolean("season", isSeason);
                return bundle;
            } else {
                bundle.putInt("titleId", titleId);
                return bundle;
            }
        }

        private void navigateToSeasonDetailsFragment(int titleId) {
            // Until setNavController is called, navigation calls do nothing.
            if (navController != null)
                navController.navigate(R.id.action_episodeTitleDetailsFragment_to_seasonTitleDetailsFragment, createBundle(null, null, titleId, false));

        }

        private void navigateToDownloadsFragment(Title title, Asset asset, boolean isSeason) {

            if (navController != null) {
                // Passes -1 as titleId, which createBundle drops because the title is non-null.
                navController.navigate(R.id.action_episodeTitleDetailsFragment_to_selectDownloadsFragment, createBundle(title, asset, -1, isSeason));
            }

        }
        @Override
        public void onDownloadButtonClicked() {
            if(currentTitle != null) {
                navigateToDownloadsFragment(currentTitle, null, false);
            }
        }

        @Override
        public void onPlayButtonClicked()
        {
            // Screeners come from the raw response because the player receives the Title itself as
            // the "SCREENER" extra. This depends on both currentTitle and titleDetail having been
            // set by a load.
            currentTitle.setScreeners(titleDetail.getScreeners());

            Intent intent = new Intent(activity, VideoPlayerFragmentActivity.class);
            intent.putExtra("SCREENER", currentTitle);
            activity.startActivity(intent);
        }
    };

    public EpisodeTitleDetailsActionCallback getEpisodeTitleDetailsActionCallback() {
        return episodeTitleDetailsActionCallback;
    }

    public Title getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(Title currentTitle) {
        this.currentTitle = currentTitle;
        // Like every setter here, it stores the value and then notifies with the generated BR id
        // so that bound views re-read it.
        notifyPropertyChanged(BR.currentTitle);
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
        notifyPropertyChanged(BR.imageURL);
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
        notifyPropertyChanged(BR.titleName);
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
        notifyPropertyChanged(BR.episodeName);
    }

    public Boolean getHideVersions() {
        return hideVersions;
    }

    public void setHideVersions(Boolean hideVersions) {
        this.hideVersions = hideVersions;
        notifyPropertyChanged(BR.hideVersions);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
        notifyPropertyChanged(BR.version);
    }

    public Boolean getHiddenDownloadButton() {
        return hiddenDownloadButton;
    }

    public void setHiddenDownloadButton(Boolean hiddenDownloadButton) {
        this.hiddenDownloadButton = hiddenDownloadButton;
        notifyPropertyChanged(BR.hiddenDownloadButton);
    }

    public Boolean getHidden()  {return hidden; }

    public void setHidden(Boolean hidden)
    {
        this.hidden = hidden;
        notifyPropertyChanged(BR.hidden);
    }

    public Boolean getWatchedHidden()
    {
        return watchedHidden;
    }

    public void setWatchedHidden(Boolean watchedHidden)
    {
        this.watchedHidden = watchedHidden;
        notifyPropertyChanged(BR.watchedHidden);
    }

    public Boolean getVersionsSnipeHidden()
    {
        return versionsSnipeHidden;
    }

    public void setVersionsSnipeHidden(Boolean versionsSnipeHidden)
    {
        this.versionsSnipeHidden = versionsSnipeHidden;
        notifyPropertyChanged(BR.versionsSnipeHidden);
    }

    public Boolean getOnlinecutSnipeHidden()
    {
        return onlinecutSnipeHidden;
    }

    public void setOnlinecutSnipeHidden(Boolean onlinecutSnipeHidden)
    {
        this.onlinecutSnipeHidden = onlinecutSnipeHidden;
        notifyPropertyChanged(BR.onlinecutSnipeHidden);
    }

    public Boolean getNonfinalcutSnipeHidden()
    {
        return nonfinalcutSnipeHidden;
    }

    public void setNonfinalcutSnipeHidden(Boolean nonfinalcutSnipeHidden)
    {
        this.nonfinalcutSnipeHidden = nonfinalcutSnipeHidden;
        notifyPropertyChanged(BR.nonfinalcutSnipeHidden);
    }

    public Boolean getNewSnipeHidden()
    {
        return newSnipeHidden;
    }

    public void setNewSnipeHidden(Boolean newSnipeHidden)
    {
        this.newSnipeHidden = newSnipeHidden;
        notifyPropertyChanged(BR.newSnipeHidden);
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
        notifyPropertyChanged(BR.margin);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(BR.progress);
    }

    public int getHeight() { return height; }

    public void setHeight(int height) {
        this.height = height;
        notifyPropertyChanged(BR.height);
    }

    public Boolean getIsInPlaylist()
    {
        return isInPlaylist;
    }

    public void setIsInPlayList(Boolean playlist)
    {
        // Unboxes into a primitive field, so passing null throws.
        this.isInPlaylist = playlist;
        notifyPropertyChanged(BR.isInPlaylist);
    }

    public DetailsModel getDetails() { return details; }

    public void setDetails(DetailsModel details) {
        this.details = details;
        notifyPropertyChanged(BR.details);
    }

    public ExtrasModel getExtras() { return extras; }

    public void setExtras(ExtrasModel extras) {
        this.extras = extras;
        notifyPropertyChanged(BR.extras);
    }

    private void loadEpisodeTitleDetails()
    {

        // Any error type other than 3 falls through to this branch: null data shows a generic
        // alert, while non-null data is presented even when an error type is reported.
        WebService.getInstance().getTitleDetails(titleId, (params, errorType) -> {
            // error type 3 sends the user back to authentication
            if(errorType == 3){
                activity.navigateToAuth();
            }else {
                titleDetail = params;
                if (titleDetail == null) {
                    activity.showGenericAlertDialog();
                    return;
                }
                presentDetails(titleDetail);
            }
        });

        // Runs right after the request is issued, whether or not the load succeeds.
        loggingActivity();
    }


    private void loggingActivity()
    {
        // The description and action are both looked up with the id of the titleDetails activity
        // and sent together with this screen's titleId.
        String description = TitleActivityLog.getDescription(TitleActivity.titleDetails.getId());
        String action = TitleActivityLog.getAction(TitleActivity.titleDetails.getId());
        WebService.getInstance().logTitle(titleId, description, action);

    }

    private void processSnipes(Title title)
    {
        // The versions snipe depends only on the screener count, and the other flags come from the
        // first screener alone. This expects getScreeners to return a list rather than null.
        boolean hasVersions = title.getScreeners().size() > 1;
        boolean hasOnlineCut = false, hasNonFinalCut = false, hasNew = false, hasWatched = false;
        if (title.getScreeners().size() >= 1)
        {
            hasOnlineCut = title.getScreeners().get(0).isOnlineCut();
            hasNonFinalCut = title.getScreeners().get(0).isQuickDelivery();
            hasNew = title.getScreeners().get(0).isNew();
            hasWatched = title.getScreeners().get(0).getWatchedCompletely();
        }

        setVersionsSnipeHidden(!hasVersions);
        setOnlinecutSnipeHidden(!hasOnlineCut);
        setNonfinalcutSnipeHidden(!hasNonFinalCut);
        setWatchedHidden(!hasWatched);

        // The margin follows a priority order: versions gives 185, otherwise online cut gives 88,
        // otherwise non-final cut gives 105. For example, two screeners whose first is an online
        // cut give 185. If none of these apply, the margin keeps its earlier value.
        if (hasVersions) {
            setMargin(185);
        } else if (hasOnlineCut) {
            setMargin(88);
        }else if(hasNonFinalCut){
            setMargin(105);
        }
        setNewSnipeHidden(!hasNew);

    }


    private void presentDetails(TitleDetail response)
    {
        Title title = new Title(response);
        setCurrentTitle(title);

        boolean isEpisode = title.isEpisode();

        // Play and download visibility, progress and isExtraAuthorized all derive from this flag.
        isAuthorized = title.isAuthorized() && title.isAvailable() && title.getScreeners().size() > 0;

        processAspectRatio(title);

        processSnipes(title);

        setIsInPlayList(title.getInPlaylist());

        // Kept only when the screener list is empty, since both branches below overwrite it.
        String imageURL = "Screener_not_available";
        List<Asset> screeners = response.getScreeners();
        // The version label shows only when there are several screeners and the first one's sort
        // order exceeds 1; the thumbnail then uses that sort order. For example, sort orders [2,
        // 1] show the first asset's name and thumbnail 2. A single screener with sort order 3
        // falls to the next branch and uses thumbnail 0.
        if(screeners.size() > 1 && screeners.get(0).getSortOrder() > 1) {
            setVersion(screeners.get(0).getAssetName());
            setHideVersions(false);
            imageURL = title.thumbnailUrlToDisplay(screeners.get(0).getSortOrder());
        }
        else if(screeners.size() != 0){
            setVersion("");
            setHideVersions(true);
            imageURL = title.thumbnailUrlToDisplay(0);
        }


        setImageURL(imageURL);


        // Progress is only updated for authorized titles with screeners; otherwise it keeps its
        // previous value (0 on first load).
        if (titleDetail.getScreeners().size() > 0 && isAuthorized)
        {
            setProgress(getWatchedPercent(title));
        }

        setTitleName(title.getTitleNameViewModel());
        // For non-episodes the episode name is left at its previous value.
        if (isEpisode)
        {
            setEpisodeName(title.getTitleDescription2());
        }

        if (isAuthorized)
        {
            setHidden(false);
            // An authorized title that cannot be downloaded leaves the download button in its
            // previous state.
            if(title.canDownload()) {
                setHiddenDownloadButton(false);
            }
        }
        else
        {
            setHidden(true);
            setHiddenDownloadButton(true);
        }

        setIsInPlayList(title.getInPlaylist());



        // A new model is built on each load; the process calls below write into it, so they must
        // run after this line and before setDetails.
        detailsModel = new DetailsModel();
        detailsModel.setTitleIDLabel(activity.getString(R.string.title_id));
        detailsModel.setId(getId(title));

        detailsModel.setProductTypeLabel(activity.getString(R.string.product_type));
        String type = title.getProductTypeDescription(title.getProductTypeId());
        detailsModel.setProductType(type);

        // Episodes take their date and run time from the response. Other titles show the release
        // year, or "N/A", and take their run time from the first screener.
        if (isEpisode) {
            detailsModel.setDateLabel(activity.getString(R.string.air_date));
            detailsModel.setAirDate(response.getReleaseDate());

            detailsModel.setTimeLabel(activity.getString(R.string.running_time));
            int runTime = response.getRunTime();
            detailsModel.setRunningTime(formatRunTime(runTime));

        } else {
            detailsModel.setDateLabel(activity.getString(R.string.release_year));

            String releaseYear = "N/A";
            if(title.getReleaseYear() != null) {
                releaseYear = String.valueOf(title.getReleaseYear());
            }
            detailsModel.setAirDate(releaseYear);
            detailsModel.setTimeLabel(activity.getString(R.string.running_time));

            int runTimeTotal = 0;
            // A failure such as an empty screener list leaves the run time at 0, which formats as
            // "TBD".
            try{
                Asset asset = response.getScreeners().get(0);
                runTimeTotal = asset.getRuntimeTotal();
            }
            catch (Exception ignore){}
             detailsModel.setRunningTime(formatRunTime(runTimeTotal));
        }
        processGenre(response.getGenres());
        processThemes(response.getThemes());
        processProductionCompany(response.getDivision());
        processSynopsis(response.getSynopsis());
        processTitleTalentModels(response.getTitleTalents());

        setDetails(detailsModel);

        extrasModel = new ExtrasModel();
        processExtras(response.getExtras());
        setExtras(extrasModel);

    }

    private void processAspectRatio(Title title)
    {
        // Episode-like titles use the shorter 228 height, and all others use 299.
        if (title.isEpisode() || title.isEpisodeish())
        {
            setHeight(228);
        }
        else
        {
            setHeight(299);
        }

    }

    //    <editor-fold desc="Details Section">
    private void processGenre(String genre)
    {
        // Only null hides the row; an empty string still shows it with a blank value.
        if (genre != null)
        {
            detailsModel.setHideGenre(false);
            detailsModel.setGenreLabel(activity.getString(R.string.genre));
            detailsModel.setGenre(genre);
        }
        else
        {
            detailsModel.setHideGenre(true);
        }
    }

    private void processThemes(String themes)
    {
        if (themes != null)
        {
            detailsModel.setHideThemes(false);
            detailsModel.setThemesLabel(activity.getString(R.string.themes));
            detailsModel.setThemes(themes);
        }
        else
        {
            detailsModel.setHideThemes(true);
        }
    }

    private void processProductionCompany(String division)
    {
        if (division != null)
        {
            detailsModel.setProductionCompany(division);
            detailsModel.setProductionCompanyLabel(activity.getString(R.string.production_company));
            detailsModel.setHideProductionCompany(false);
        }
        else
        {
            detailsModel.setHideProductionCompany(true);
        }
    }

    private void processSynopsis(String htmlSynopsis)
    {
        if (htmlSynopsis != null)
        {
            detailsModel.setHideSynopsis(false);
            // Html.fromHtml turns the markup into styled text, and toString drops the styling.
            // Removing every newline rather than replacing it joins lines with no space, so
            // "<p>A</p><p>B</p>" becomes "AB".
            Spanned spanned = Html.fromHtml(htmlSynopsis);
            String synopsis = spanned.toString().replace("\n", "");
            detailsModel.setSynopsis(synopsis);
        }
        else
        {
            detailsModel.setHideSynopsis(true);
        }
    }

//    </editor-fold>

    //    <editor-fold desc="Extras Section">


    private void processExtras(List<Asset> extras)
    {
        // A null list would throw here. The Title built from titleDetail lets the extras section
        // refer back to this title.
        if (extras.size() > 0)
        {
            extrasModel.setHideExtras(false);
            extrasModel.setExtras(extras);
            extrasModel.setTitle(new Title(titleDetail));
        }
        else
        {
            extrasModel.setHideExtras(true);
        }
    }
//    </editor-fold>

    //    <editor-fold desc="Talent Section">


    private void processTitleTalentModels(List<TitleTalent> talent)
    {
        List<TitleTalent> castList = new ArrayList<>();
        List<TitleTalent> crewList = new ArrayList<>();
        List<TitleTalent> productionCredits = new ArrayList<>();

        // Credit type 1 is cast, 2 is crew, and any other value goes to production credits. For
        // example, types [1, 2, 5] put one entry in each list, and each empty list hides its
        // section.
        for (int i = 0; i < talent.size(); i++)
        {
            TitleTalent model = talent.get(i);
            if (model.getCreditType() == 1)
            {
                castList.add(model);
            }
            else if (model.getCreditType() == 2)
            {
                crewList.add(model);
            }
            else
            {
                productionCredits.add(model);
            }
        }

        if(castList.size() > 0)
        {
            detailsModel.setHideCast(false);
            detailsModel.setTalents(castList);
        }
        else
        {
            detailsModel.setHideCast(true);
        }

        if (crewList.size() > 0)
        {
            detailsModel.setHideCrew(false);
            detailsModel.setCrew(crewList);
        }
        else
        {
            detailsModel.setHideCrew(true);
        }

        if(productionCredits.size() > 0)
        {
            detailsModel.setHideProductionCredits(false);
            detailsModel.setProductionCredits(productionCredits);
        }
        else
        {
            detailsModel.setHideProductionCredits(true);
        }

    }


    //    </editor-fold>

    //    <editor-fold desc="Utilities">
    private String formatRunTime(int runTime)
    {
        // The input is treated as seconds and rounded up to whole minutes, with 0 treated as
        // unknown. For example, 3600 gives "60 minutes" and 3601 gives "61 minutes".
        if(runTime == 0) {
            return "TBD";
        }
        else {
            int remainder = runTime % 60;
            int minutes = runTime / 60;
            if(remainder > 0){
                minutes++;
            }
            return minutes + " minutes";
        }
    }

    private int getWatchedPercent(Title title)
    {
        // Uses the first screener's watched fraction, so 0.456 becomes 46. Callers check for
        // screeners first.
        return Math.round(title.getScreeners().get(0).getWatchedPercent() * 100);
    }

    private String getId(Title title)
    {
        return title.getWprId();
    }

    /**
     * Reports the flag from the last refreshEpisodeTitleDetails call, not the title's own data.
     */
    public boolean isExtra()
    {
        return mIsExtra;
    }
//    </editor-fold>

    public boolean isExtraAuthorized()
    {
        // True when the title is not authorized but has extras. This reads the published extras,
        // so it needs a completed load, since extras is null before then.
        return !isAuthorized && !extras.getExtras().isEmpty();
    }
}
