/*
 * Loads a title's details and its season/episode hierarchy from the API in the background and
 * hands results to callers through LiveData. Each public method starts a Retrofit request with
 * `enqueue` and returns its LiveData at once, before any data has arrived. The value is set later,
 * in the success callback. Each method owns one LiveData field that is reused on every call, so
 * observers see the newest response. A failed request, a non-2xx response, a null body or a null
 * payload sets nothing and keeps the previous value.
 */
package com.valroto.foxfast.universal.repository;

import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.RootTitle;
import com.valroto.foxfast.universal.model.RootTitleDetail;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.model.TitleDetail;
import com.valroto.foxfast.universal.services.FoxFastApiService;
import com.valroto.foxfast.universal.services.RetrofitInstance;
import com.valroto.foxfast.universal.utilities.UtilityHeaders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeasonsAndEpisodesRepository {

    /**
     * Each holder lives as long as the repository and is shared by all calls to its method; if two
     * calls overlap, whichever response arrives last wins, since enqueued requests can finish in
     * any order.
     */
    private final MutableLiveData<TitleDetail> mutableLiveDataTitleDetail = new MutableLiveData<>();
    private final MutableLiveData<List<Title>> mutableLiveDataSeasons = new MutableLiveData<>();
    private final MutableLiveData<List<Title>> mutableLiveDataEpisodes = new MutableLiveData<>();
    private final MutableLiveData<List<Title>> mutableLiveDataNextSeasonEpisodes = new MutableLiveData<>();
    private static final String TAG = "SeasonsAndEpisodesRepository";
    /**
     * Built once, when the repository is constructed, from the base URL PortalsManager reports at
     * that moment; a base URL changed later is not seen by this instance.
     */
    private final FoxFastApiService foxFastApiService = RetrofitInstance.getFoxFastApiService(
            PortalsManager.getInstance().getBaseApiUrl());

    public SeasonsAndEpisodesRepository() {
    }

    /**
     * Returns the shared holder immediately; its value is empty or stale until the callback below
     * runs. `setValue` must run on the main thread, which is where Retrofit's Android callbacks
     * are delivered by default.
     */
    public MutableLiveData<TitleDetail> getTitleDetails(int titleId) {
        Map<String, String> headers = UtilityHeaders.getHeaders();
        foxFastApiService.getTitleDetails(headers, String.valueOf(titleId)).enqueue(new Callback<RootTitleDetail>() {
            @Override
            public void onResponse(@NonNull Call<RootTitleDetail> call, @NonNull Response<RootTitleDetail> response) {
                // Only a successful response with a non-null body and a non-null result updates
                // the holder; every other case leaves observers unnotified.
                if (response.isSuccessful()) {
                    RootTitleDetail rootTitleDetail = response.body();
                    if (rootTitleDetail != null) {
                        if (rootTitleDetail.getResult() != null)
                            mutableLiveDataTitleDetail.setValue(rootTitleDetail.getResult());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RootTitleDetail> call, @NonNull Throwable t) {
                // Logging the message to know the cause of failure.
                Log.v("getTitleDetails ", String.valueOf(t.getMessage()));
            }
        });
        return mutableLiveDataTitleDetail;
    }

    /**
     * Publishes the hierarchy's top-level items unchanged, using the same endpoint as getEpisodes
     * and getHierarchy.
     */
    public MutableLiveData<List<Title>> getSeasons(int titleId) {
        List<Pair<String, String>> parametersWithTitleId = new ArrayList<>();
        parametersWithTitleId.add(new Pair<>("titleId", String.valueOf(titleId)));
        Map<String, String> headers = UtilityHeaders.getHeaders();
        foxFastApiService.getHierarchy(headers, String.valueOf(titleId)).enqueue(new Callback<RootTitle>() {
            @Override
            public void onResponse(@NonNull Call<RootTitle> call, @NonNull Response<RootTitle> response) {
                if (response.isSuccessful()) {
                    RootTitle rootTitle = response.body();
                    if (rootTitle != null) {
                        if (rootTitle.getItems() != null)
                            mutableLiveDataSeasons.setValue(rootTitle.getItems());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RootTitle> call, @NonNull Throwable t) {
                // Logging the message to know the cause of failure.
                Log.v("getSeasons ", String.valueOf(t.getMessage()));
            }
        });
        return mutableLiveDataSeasons;
    }

    public MutableLiveData<List<Title>> getEpisodes(int titleId) {
        List<Pair<String, String>> parametersWithTitleId = new ArrayList<>();
        parametersWithTitleId.add(new Pair<>("titleId", String.valueOf(titleId)));
        Map<String, String> headers = UtilityHeaders.getHeaders();
        foxFastApiService.getHierarchy(headers, String.valueOf(titleId)).enqueue(new Callback<RootTitle>() {
            @Override
            public void onResponse(@NonNull Call<RootTitle> call, @NonNull Response<RootTitle> response) {
                if (response.isSuccessful()) {
                    RootTitle rootTitle = response.body();
                    if (rootTitle != null) {
                        // The null check is on `getItems()`, but the value published is
                        // `getAvailableEpisodes()`, so the check does not guard the list that is
                        // set.
                        if (rootTitle.getItems() != null)
                            mutableLiveDataEpisodes.setValue(rootTitle.getAvailableEpisodes());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RootTitle> call, @NonNull Throwable t) {
                // Logging the message to know the cause of failure.
                Log.v("getEpisodes ", String.valueOf(t.getMessage()));
            }
        });
        return mutableLiveDataEpisodes;
    }

    /**
     * Sends the same request and publishes the same episode list as getEpisodes, but into a
     * separate holder, so results from the two methods never replace each other.
     */
    public MutableLiveData<List<Title>> getHierarchy(int titleId) {
        Map<String, String> headers = UtilityHeaders.getHeaders();
        foxFastApiService.getHierarchy(headers, String.valueOf(titleId)).enqueue(new Callback<RootTitle>() {
            @Override
            public void onResponse(@NonNull Call<RootTitle> call, @NonNull Response<RootTitle> response) {
                if (response.isSuccessful()) {
                    RootTitle rootTitle = response.body();
                    if (rootTitle != null) {
                        if (rootTitle.getItems() != null)
                            mutableLiveDataNextSeasonEpisodes.setValue(rootTitle.getAvailableEpisodes());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RootTitle> call, @NonNull Throwable t) {
                // Logging the message to know the cause of failure.
                Log.v("getHierarchy ", String.valueOf(t.getMessage()));
            }
        });
        return mutableLiveDataNextSeasonEpisodes;
    }

}
