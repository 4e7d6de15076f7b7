/*
 * Fetches search suggestions for typed text from the remote API and publishes the resulting title
 * names through one LiveData that every call shares.
 */
package com.valroto.foxfast.universal.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.RootSearchAutoComplete;
import com.valroto.foxfast.universal.services.FoxFastApiService;
import com.valroto.foxfast.universal.services.RetrofitInstance;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityHeaders;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutocompleteRepository {
    private static final String TAG = "AutocompleteRepository";
    private final FoxFastApiService foxFastApiService;
    private final MutableLiveData<List<String>> mutableLiveDataAutocompletes = new MutableLiveData<>();

    public AutocompleteRepository(Application application) {
        // The service is resolved once, from the portal base URL current at construction, and kept
        // in a final field.
        foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
    }
     /**
      * Returns the shared LiveData at once, before the request finishes, and observers see a new
      * list only when a reply arrives. Overlapping calls share it, so the reply that arrives last
      * sets the list. String.valueOf turns null text into the string "null".
      */
     public MutableLiveData<List<String>> getAutocompletes(String text) {
         Map<String, String> headers = UtilityHeaders.getHeaders();
         foxFastApiService.getSearchAutoComplete(headers, String.valueOf(text)).enqueue(new Callback<RootSearchAutoComplete>() {
             @Override
             public void onResponse(Call<RootSearchAutoComplete> call, Response<RootSearchAutoComplete> response) {
                 // Only a successful reply with a body and a non-null item list updates the value.
                 // Any other reply or a failure leaves the previous list in place.
                 if (response.isSuccessful()) {
                     RootSearchAutoComplete rootSearchAutoComplete = response.body();
                     if(rootSearchAutoComplete != null && rootSearchAutoComplete.getItems() != null)
                     {
                         List<String> titleNames = Utility.getSearchAutoCompletes( rootSearchAutoComplete.getItems());
                         // setValue must run on the main thread; Retrofit on Android delivers
                         // callbacks there by default.
                         mutableLiveDataAutocompletes.setValue(titleNames);
                     }
                 }
             }
             @Override
             public void onFailure(Call<RootSearchAutoComplete> call, Throwable t) {
                 Log.v("getSearchAutoComplete ", String.valueOf(t.getMessage()));
             }
         });
         return  mutableLiveDataAutocompletes;
     }

}
