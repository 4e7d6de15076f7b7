/*
 * Pages screener titles for one category from the API in blocks of ten and feeds them into the
 * Android paging library. loadInitial requests page 0 and hands back next key 1, and each
 * loadAfter requests the page named by its key and hands back key plus one, so pages go 0, 1, 2
 * and so on. A 401 reply sends the user to the expired-session login instead of delivering data,
 * and a network failure is only logged.
 */
package com.valroto.foxfast.universal.model;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.valroto.foxfast.universal.services.FoxFastApiService;
import com.valroto.foxfast.universal.services.RetrofitInstance;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityHeaders;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScreenersDataSource extends PageKeyedDataSource<Long, Title> {

  private final Application application;
  private FoxFastApiService foxFastApiService;
  private final int categoryId;

  public ScreenersDataSource(Application application, FoxFastApiService foxFastApiService, int categoryId) {
    this.application = application;
    this.foxFastApiService = foxFastApiService;
    this.categoryId = categoryId;
  }

  @Override
  public void loadInitial(@NonNull LoadInitialParams<Long> loadInitialParams, @NonNull final LoadInitialCallback<Long, Title> loadInitialCallback) {

    // Each load fetches a service for the current portal base URL, so the service passed to the
    // constructor is replaced before any request is made.
    foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
    final Map<String, String> map = UtilityHeaders.getHeaders();
    foxFastApiService.getScreeners(map, String.valueOf(categoryId), String.valueOf(0), String.valueOf(10)).enqueue(new Callback<RootTitle>() {
      @Override
      public void onResponse(Call<RootTitle> call, Response<RootTitle> response) {
        if (response.code() == 401) {
          Utility.navigateToLoginSessionExpired(application);
        } else {
          if (response.isSuccessful()) {

            RootTitle title = response.body();

            if (title != null) {
              if (title.getItems() != null) {
                // Items go in with no previous key and next key 1, which is the page index the
                // first loadAfter will request; the count broadcast for category -4 is the size of
                // this first page only, at most the ten items requested.
                loadInitialCallback.onResult(title.getItems(), null, Long.valueOf(1));

                //送通知代表個數 => 更新頁籤
                if (categoryId == -4)
                  Utility.refreshMyListBroadcast(application, title.getItems().size());
              }
            }
          }
        }
      }

      @Override
      public void onFailure(Call<RootTitle> call, Throwable t) {
        Log.v("getScreeners ", String.valueOf(t.getMessage()));
      }
    });
  }

  /**
   * Empty because the initial page has no previous key, so earlier pages are never requested.
   */
  @Override
  public void loadBefore(@NonNull LoadParams<Long> loadParams, @NonNull LoadCallback<Long, Title> loadCallback) {
  }

  @Override
  public void loadAfter(@NonNull final LoadParams<Long> loadParams, @NonNull final LoadCallback<Long, Title> loadCallback) {

    foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

    // The key is the page index to request; on the first call after loadInitial it is 1.
    long pageIndex = loadParams.key;

    long pageSize = 10;
    Map<String, String> map = UtilityHeaders.getHeaders();
    foxFastApiService.getScreeners(map, String.valueOf(categoryId), String.valueOf(pageIndex), String.valueOf(pageSize)).enqueue(new Callback<RootTitle>() {
      @Override
      public void onResponse(@NonNull Call<RootTitle> call, @NonNull Response<RootTitle> response) {
        if (response.code() == 401) {
          Utility.navigateToLoginSessionExpired(application);
        } else {
          if (response.isSuccessful()) {
            RootTitle title = response.body();
            if (title != null) {
              if (title.getItems() != null) {
                // The next key is this key plus one regardless of how many items came back.
                loadCallback.onResult(title.getItems(), loadParams.key + 1);
              }
            }
          }
        }
      }

      @Override
      public void onFailure(@NonNull Call<RootTitle> call, @NonNull Throwable t) {
        Log.v("getScreeners ", String.valueOf(t.getMessage()));
      }
    });
  }
}
