/*
 * Retrofit definition of a header-less GET for a JSON file, parsed into a string-to-string map.
 */
package com.valroto.foxfast.universal.services;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LanguageMapping {
    @GET("/config/languagemappings.json")
    Call<HashMap<String, String>> getLanguageMappings();
}
