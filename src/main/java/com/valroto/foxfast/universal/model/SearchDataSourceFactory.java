/*
 * Creates a SearchDataSource for the current SearchKeyword each time the paging library asks,
 * wires invalidation into it and posts the new source to a LiveData. Because setSearchKeyword only
 * changes the field, a new keyword takes effect on the next create call, which follows
 * invalidation of the current source.
 */
package com.valroto.foxfast.universal.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.services.FoxFastApiService;

public class SearchDataSourceFactory extends DataSource.Factory {

  private final FoxFastApiService foxFastApiService;
  private final Application application;
  private SearchKeyword searchKeyword;
  private final MutableLiveData<SearchDataSource> mutableLiveData;
  private final GroupsAndTotalItemsCallback callback;

  public SearchDataSourceFactory(Application application, FoxFastApiService foxFastApiService, SearchKeyword searchKeyword, GroupsAndTotalItemsCallback callback) {
    this.application = application;
    this.foxFastApiService = foxFastApiService;
    this.searchKeyword = searchKeyword;
    this.mutableLiveData = new MutableLiveData<>();
    this.callback = callback;
  }

  @NonNull
  @Override
  public DataSource create() {
    SearchDataSource searchDataSource = new SearchDataSource(application, foxFastApiService, searchKeyword, callback);
    // Invalidating the source sets its flag so that responses still in flight are ignored.
    searchDataSource.addInvalidatedCallback(new DataSource.InvalidatedCallback() {
      @Override
      public void onInvalidated() {
        searchDataSource.setInvalidate();
      }
    });
    // postValue can be called from any thread, unlike setValue, which must run on the main thread.
    mutableLiveData.postValue(searchDataSource);
    return searchDataSource;
  }

  public void setSearchKeyword(SearchKeyword newSearchKeyword) {
    searchKeyword = newSearchKeyword;
  }
}
