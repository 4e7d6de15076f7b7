/*
 * Keeps a list of episodes for data binding and switches it between all episodes and only the
 * available, authorized ones, according to the stored show-only-available preference. setEpisodes
 * caches the full list, appends the matching episodes to a filtered list, and exposes one of the
 * two. The checkbox callback flips the preference and re-selects between the cached lists.
 * resetEpisodes must run before a new list is passed, because filtering appends to the previous
 * results.
 */
package com.valroto.foxfast.universal.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valroto.foxfast.universal.callbacks.CheckboxCallback;
import com.valroto.foxfast.universal.services.WebService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EpisodesModel extends BaseObservable implements Serializable {

    @Bindable
    private boolean shouldFilter;

    private final List<Title> filteredEpisodes = new ArrayList<>();
    private List<Title> allEpisodes = new ArrayList<>();
    @Bindable
    private List<Title> episodes = new ArrayList<>();
    /**
     * Marked transient, so Java serialization skips the callback.
     */
    private final transient CheckboxCallback checkboxCallback = new CheckboxCallback() {
        @Override
        public void onCheckboxClicked(View v) {
            // Flips the stored preference, then reads it back. Passing null re-selects between the
            // cached lists without refiltering, and the new value is then sent to the web service
            // as the preference reads it at sign-in ("true" shows all).
            PortalsManager.getInstance().setShowOnlyAvailable(!getShouldFilter());
            EpisodesModel.this.setShouldFilter(PortalsManager.getInstance().isShowOnlyAvailable());
            EpisodesModel.this.setEpisodes(null);
            WebService.getInstance().preferenceSet(!getShouldFilter());
        }
    };

    public boolean getShouldFilter() {
        return shouldFilter;
    }

    private void setShouldFilter(boolean shouldFilter) {
        this.shouldFilter = shouldFilter;
        notifyPropertyChanged(88);
    }

    public List<Title> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Title> episodes) {
        // The filter flag is re-read from the preference on every call, so episodes follows the
        // stored preference rather than the field's previous value.
        setShouldFilter(PortalsManager.getInstance().isShowOnlyAvailable());
        if (episodes != null) {
            // Stores the caller's list itself, so resetEpisodes later clears that same list
            // object.
            this.allEpisodes = episodes;
            filterEpisodes(episodes);
        }
        // With a null argument, the previously cached lists are reused unchanged.
        this.episodes = shouldFilter ? filteredEpisodes : allEpisodes;
        notifyPropertyChanged(29);
    }

    public CheckboxCallback getCheckboxCallback() {
        return checkboxCallback;
    }

    /**
     * An episode is kept only when it is both available and authorized; matches are appended in
     * input order.
     */
    private void filterEpisodes(List<Title> episodes) {
        for (int i = 0; i < episodes.size(); i++) {
            Title episode = episodes.get(i);
            if (episode.isAvailable() && episode.isAuthorized()) {
                filteredEpisodes.add(episode);
            }
        }
    }

    public void resetEpisodes() {
        allEpisodes.clear();
        filteredEpisodes.clear();
    }
}
