/*
 * Supplies autocomplete suggestions to the UI by handing each query to a repository built once
 * from the application and returning that repository's LiveData list of strings.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valroto.foxfast.universal.repository.AutocompleteRepository;

import java.util.List;

public class AutocompleteViewModel extends AndroidViewModel {
    @NonNull
    private final AutocompleteRepository autocompleteRepository;

    public AutocompleteViewModel(@NonNull Application application)
    {
        super(application);
        this.autocompleteRepository = new AutocompleteRepository(application);
    }

    /**
     * Passes the query through unchanged, so trimming, empty-query handling and caching are left
     * to the repository.
     */
    public LiveData<List<String>> getAutocompletes(String query)
    {
        return autocompleteRepository.getAutocompletes(query);
    }
}
