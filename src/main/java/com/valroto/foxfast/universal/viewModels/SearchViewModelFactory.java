/*
 * Lets a ViewModelProvider build a SearchViewModel from the Application, a SearchKeyword and a
 * GroupsAndTotalItemsCallback, all captured at construction.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.model.SearchKeyword;

public class SearchViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final SearchKeyword searchKeyword;
    private final GroupsAndTotalItemsCallback groupsAndTotalItemsCallback;

    public SearchViewModelFactory(Application application, SearchKeyword searchKeyword,
                                  GroupsAndTotalItemsCallback groupsAndTotalItemsCallback) {
        this.application = application;
        this.searchKeyword = searchKeyword;
        this.groupsAndTotalItemsCallback = groupsAndTotalItemsCallback;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked: each call builds a new SearchViewModel that shares
        // the same SearchKeyword and callback instances.
        return (T) new SearchViewModel(application, searchKeyword, groupsAndTotalItemsCallback);
    }
}
