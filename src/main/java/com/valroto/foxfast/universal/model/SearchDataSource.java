/*
 * Pages search results into the Android paging library, ten per page, by posting a request body
 * built from a SearchKeyword. The first load asks for page 0 and returns next key 1, and each
 * later load asks for its key and returns key plus one. Every successful page also reports the
 * keyword, total item count and groups through GroupsAndTotalItemsCallback before the items reach
 * the paging callback. An invalidated flag, set from outside through setInvalidate, makes
 * responses that arrive after invalidation be dropped, except that a 401 still leads to the
 * expired-session login.
 */
package com.valroto.foxfast.universal.model;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.services.FoxFastApiService;
import com.valroto.foxfast.universal.services.RetrofitInstance;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityHeaders;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDataSource extends PageKeyedDataSource<Long, Title> {

  private final Application application;
  private FoxFastApiService foxFastApiService;
  private final SearchKeyword searchKeyword;
  private final GroupsAndTotalItemsCallback groupsAndTotalItemsCallback;

  /**
   * Written by setInvalidate and read in the response callbacks; once true it stays true for this
   * instance.
   */
  private boolean invalidated;

  public SearchDataSource(Application application, FoxFastApiService foxFastApiService, SearchKeyword searchKeyword, GroupsAndTotalItemsCallback groupsAndTotalItemsCallback) {
    this.application = application;
    this.foxFastApiService = foxFastApiService;
    this.searchKeyword = searchKeyword;
    this.groupsAndTotalItemsCallback = groupsAndTotalItemsCallback;
    invalidated = false;
  }

  public void setInvalidate() {
    invalidated = true;
  }

  @Override
  public void loadInitial(@NonNull PageKeyedDataSource.LoadInitialParams<Long> loadInitialParams, @NonNull final PageKeyedDataSource.LoadInitialCallback<Long, Title> loadInitialCallback) {

    // Replaces the constructor's service with one for the current portal base URL before each
    // request.
    foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
    HashMap<String, Object> body = getBody(0, 10);

    final Map<String, String> map = UtilityHeaders.getHeaders();
    foxFastApiService.search(map, body).enqueue(new Callback<RootSearch>() {
      @Override
      public void onResponse(Call<RootSearch> call, Response<RootSearch> response) {
        if (response.code() == 401) {
          Utility.navigateToLoginSessionExpired(application);
        } else {
          // Checked after the 401 branch, so a session expiry is handled even for a stale source,
          // while any other reply for an invalidated source neither updates the group callback nor
          // delivers items.
          if (invalidated) {
            return;
          }
          if (response.isSuccessful()) {
            RootSearch rootSearch = response.body();
            if (rootSearch != null) {
              if (rootSearch.getItems() != null) {
                // The group and total callback is told first, with status 1, then the items are
                // delivered with next key 1.
                groupsAndTotalItemsCallback.onGroupsAndTotalItemsFetched(searchKeyword.getKeyword(), rootSearch.getTotalItemCount(), rootSearch.getGroups(), null, 1);
                loadInitialCallback.onResult(rootSearch.getItems(), null, Long.valueOf(1));
              }
            }
          } else {
            // A non-successful reply other than 401 reports a total of 0, no groups and status 2,
            // and delivers no items to the paging callback.
            groupsAndTotalItemsCallback.onGroupsAndTotalItemsFetched(searchKeyword.getKeyword(), 0, null, null, 2);
          }
        }
      }

      @Override
      public void onFailure(Call<RootSearch> call, Throwable t) {
        Log.v("getSearches ", String.valueOf(t.getMessage()));
      }
    });
  }

  /**
   * Left empty since pages are only appended after the first one.
   */
  @Override
  public void loadBefore(@NonNull PageKeyedDataSource.LoadParams<Long> loadParams, @NonNull PageKeyedDataSource.LoadCallback<Long, Title> loadCallback) {
  }

  @Override
  public void loadAfter(@NonNull final PageKeyedDataSource.LoadParams<Long> loadParams, @NonNull final PageKeyedDataSource.LoadCallback<Long, Title> loadCallback) {
    foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

    long pageIndex = loadParams.key;
    HashMap<String, Object> body = getBody(pageIndex, 10);

    Map<String, String> map = UtilityHeaders.getHeaders();
    foxFastApiService.search(map, body).enqueue(new Callback<RootSearch>() {
      @Override
      public void onResponse(@NonNull Call<RootSearch> call, @NonNull Response<RootSearch> response) {
        if (response.code() == 401) {
          Utility.navigateToLoginSessionExpired(application);
        } else {
          if (invalidated) {
            return;
          }
          if (response.isSuccessful()) {
            RootSearch rootSearch = response.body();
            if (rootSearch != null) {
              if (rootSearch.getItems() != null) {
                groupsAndTotalItemsCallback.onGroupsAndTotalItemsFetched(searchKeyword.getKeyword(), rootSearch.getTotalItemCount(), rootSearch.getGroups(), null, 1);
                loadCallback.onResult(rootSearch.getItems(), loadParams.key + 1);
              }
            }
          } else {
            groupsAndTotalItemsCallback.onGroupsAndTotalItemsFetched(searchKeyword.getKeyword(), 0, null, null, 2);
          }
        }
      }

      @Override
      public void onFailure(@NonNull Call<RootSearch> call, @NonNull Throwable t) {
        Log.v("getSearches ", String.valueOf(t.getMessage()));
      }
    });
  }

  private HashMap<String, Object> getBody(long pageIndex, long pageSize) {
    HashMap<String, Object> body = new HashMap<>();

    body.put("Keyword", searchKeyword.getKeyword());

    // getFacets must not return null here; an empty facet list is sent as an empty string rather
    // than an empty list.
    if (searchKeyword.getFacets().size() == 0)
      body.put("Facets", "");
    else
      body.put("Facets", searchKeyword.getFacets());

    body.put("Fields", searchKeyword.getFields());
    body.put("IncludeNoReleaseYear", searchKeyword.isIncludeNoReleaseYear());
    body.put("IncludeScreenerAssets", false);
    // PageIndex and PageSize are the raw values passed in, for example loadAfter with key 3 sends
    // PageIndex 3 and PageSize 10.
    body.put("PageIndex", pageIndex);
    body.put("PageSize", pageSize);

    return body;
  }
}
