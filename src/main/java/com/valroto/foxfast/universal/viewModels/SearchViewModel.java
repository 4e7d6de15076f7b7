/*
 * Builds a paged LiveData list of search-result titles for one keyword. A data source factory is
 * given an API service for the current portal's base URL, the keyword and a callback for groups
 * and totals. That factory feeds a LivePagedListBuilder whose page loads run on a private
 * five-thread pool. The list is built once in the constructor and returned unchanged by
 * getSearchPagedList. onCleared detaches the current list and stops the pool.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.SearchDataSourceFactory;
import com.valroto.foxfast.universal.model.SearchKeyword;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.FoxFastApiService;
import com.valroto.foxfast.universal.services.RetrofitInstance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchViewModel extends AndroidViewModel {

    private final LiveData<PagedList<Title>> searchPagedList;
    private final SearchDataSourceFactory searchDataSourceFactory;
    private final ExecutorService executor;

    public SearchViewModel(Application application,
                           SearchKeyword searchKeyword,
                           GroupsAndTotalItemsCallback groupsAndTotalItemsCallback) {
        super(application);

        // The portal base URL is read once, here, so a later change in the portals singleton does
        // not reach this view model's service.
        FoxFastApiService foxFastApiService = RetrofitInstance.getFoxFastApiService(
                PortalsManager.getInstance().getBaseApiUrl());
        searchDataSourceFactory
                = new SearchDataSourceFactory(application, foxFastApiService, searchKeyword, groupsAndTotalItemsCallback);

        // With placeholders on, the list reports its full size with nulls for rows not loaded yet.
        // The first load asks for about 2 items and later loads fetch 4 at a time. A new page is
        // requested once the user scrolls within 4 items of the loaded edge.
        PagedList.Config config
                = new PagedList.Config.Builder()
                .setEnablePlaceholders(true).setInitialLoadSizeHint(2)
                .setPageSize(4)
                .setPrefetchDistance(4)
                .build();

        // perform heavy operation in another thread
        executor = Executors.newFixedThreadPool(5);

        // setFetchExecutor moves data source loads off the main thread. The LiveData builds its
        // first PagedList only when it gets an active observer.
        searchPagedList =
                new LivePagedListBuilder<>(searchDataSourceFactory, config)
                        .setFetchExecutor(executor)
                        .build();
    }

    public LiveData<PagedList<Title>> getSearchPagedList() {
        return searchPagedList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A detached list drops a page that answers after this instead of asking for the next
        // page on the stopped executor.
        if (searchPagedList.getValue() != null) searchPagedList.getValue().detach();
        // shutdown stops the pool from taking new tasks but does not interrupt a load that is
        // already running.
        executor.shutdown();
    }

    public void createNewDataSource(SearchKeyword searchKeyword) {
        searchDataSourceFactory.setSearchKeyword(searchKeyword);
        searchDataSourceFactory.create();
    }
}
