/*
 * Retrofit definition of a single GET to the settings path, sending caller-supplied headers and
 * parsing the reply into RootLoginMode.
 */
package com.valroto.foxfast.universal.services;

import com.valroto.foxfast.universal.model.RootLoginMode;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface JwtApiService {

    @GET("/mobile/settings")
    Call<RootLoginMode> getJWTStatus(@HeaderMap Map<String, String> headers);
}
