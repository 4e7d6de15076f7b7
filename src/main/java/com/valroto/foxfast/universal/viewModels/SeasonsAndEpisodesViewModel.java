/*
 * Gives screens the title details, seasons, episodes and a hierarchy list for a title id as
 * LiveData. Each call forwards the id to one repository created with the view model.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.model.TitleDetail;
import com.valroto.foxfast.universal.repository.SeasonsAndEpisodesRepository;

import java.util.List;

public class SeasonsAndEpisodesViewModel extends AndroidViewModel {

    private final SeasonsAndEpisodesRepository seasonsAndEpisodesRepository;


    public SeasonsAndEpisodesViewModel(@NonNull Application application) {
        super(application);
        seasonsAndEpisodesRepository = new SeasonsAndEpisodesRepository();
    }

    /**
     * The id is passed on each call rather than stored, so one view model can serve lookups for
     * several titles.
     */
    public LiveData<TitleDetail> getTitleDetail(int titleId) {
        return seasonsAndEpisodesRepository.getTitleDetails(titleId);
    }

    public LiveData<List<Title>> getSeasons(int titleId) {
        return seasonsAndEpisodesRepository.getSeasons(titleId);
    }

    public LiveData<List<Title>> getEpisodes(int titleId) {
        return seasonsAndEpisodesRepository.getEpisodes(titleId);
    }

    /**
     * Returns the repository's hierarchy lookup for the given id.
     */
    public LiveData<List<Title>> getEpisodesNextSeason(int titleId) {
        return seasonsAndEpisodesRepository.getHierarchy(titleId);
    }

}
