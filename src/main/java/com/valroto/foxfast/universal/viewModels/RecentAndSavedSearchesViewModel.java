/*
 * Exposes the saved-search list and the recent-search strings as LiveData for UI observers. Each
 * getter passes the call straight to one repository, which is built from the Application when the
 * view model is created.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valroto.foxfast.universal.model.SavedSearch;
import com.valroto.foxfast.universal.repository.RecentAndSavedSearhesRepository;

import java.util.List;

public class RecentAndSavedSearchesViewModel extends AndroidViewModel {

    private final RecentAndSavedSearhesRepository recentAndSavedSearhesRepository;

    public RecentAndSavedSearchesViewModel(@NonNull Application application) {
        super(application);
        // The repository gets the Application rather than an activity, so it can live as long as
        // the view model.
        recentAndSavedSearhesRepository = new RecentAndSavedSearhesRepository(application);
    }

    public LiveData<List<SavedSearch>> getSavedSearches() {
        return recentAndSavedSearhesRepository.getSavedSearches();
    }

    public LiveData<List<String>> getRecentSearches() {
        return recentAndSavedSearhesRepository.getRecentSearches();
    }


}
