/*
 * Supplies saved searches from the remote API and recent searches from local TinyDB storage. Each
 * kind has its own LiveData, kept for the life of the repository and returned on every call.
 */
package com.valroto.foxfast.universal.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.application.DMDCApplication;
import com.valroto.foxfast.universal.localStorage.TinyDB;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.RootSavedSearch;
import com.valroto.foxfast.universal.model.SavedSearch;
import com.valroto.foxfast.universal.services.FoxFastApiService;
import com.valroto.foxfast.universal.services.RetrofitInstance;
import com.valroto.foxfast.universal.utilities.UtilityHeaders;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentAndSavedSearhesRepository {
    private static final String TAG = "RecentAndSavedSearhesRepository";
    private final FoxFastApiService foxFastApiService;
    private final TinyDB tinydB;
    private final MutableLiveData<List<String>> mutableLiveDataRecentSearches = new MutableLiveData<>();
    private final MutableLiveData<List<SavedSearch>> mutableLiveDataSavedSearches = new MutableLiveData<>();

    /**
     * TinyDB is opened with the application, and the API service is resolved once from the portal
     * base URL.
     */
    public RecentAndSavedSearhesRepository(Application application) {
        foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
        tinydB = new TinyDB(application);
    }
    /**
     * Starts the request and returns the shared LiveData at once. The value is filled only by a
     * successful reply with a non-null item list; otherwise it keeps its earlier value, or has
     * none before the first success.
     */
    public MutableLiveData<List<SavedSearch>> getSavedSearches() {

        Map<String, String> headers = UtilityHeaders.getHeaders();
        foxFastApiService.getSavedSearches(headers).enqueue(new Callback<RootSavedSearch>() {
            @Override
            public void onResponse(Call<RootSavedSearch> call, Response<RootSavedSearch> response) {
                if (response.isSuccessful()) {
                    RootSavedSearch rootSavedSearch = response.body();
                    if(rootSavedSearch != null && rootSavedSearch.getItems() != null)
                    {
                        List<SavedSearch> savedSearches = rootSavedSearch.getItems();
                        mutableLiveDataSavedSearches.setValue(savedSearches);
                    }
                }
            }
            @Override
            public void onFailure(Call<RootSavedSearch> call, Throwable t) {
                // Failures are only logged, at verbose level; a null message is printed as "null".
                Log.v("getSavedSearches ", String.valueOf(t.getMessage()));
            }
        });
        return mutableLiveDataSavedSearches;

    }
    /**
     * Reads the list synchronously under the key named by the tiny_db_name string resource and
     * sets it with setValue, so this must be called on the main thread. Unlike getSavedSearches,
     * the value is already set when the method returns.
     */
    public  MutableLiveData<List<String>> getRecentSearches() {
        List<String> titleNames = tinydB.getListString(DMDCApplication.getInstance().getString(R.string.tiny_db_name));
        mutableLiveDataRecentSearches.setValue(titleNames);
        return  mutableLiveDataRecentSearches;
    }
}
