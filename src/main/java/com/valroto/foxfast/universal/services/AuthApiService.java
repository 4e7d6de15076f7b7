/*
 * Retrofit definition of a single POST that sends caller-built headers and a map body, and parses
 * the reply into RootToken.
 */
package com.valroto.foxfast.universal.services;

import com.valroto.foxfast.universal.model.RootToken;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AuthApiService {

    @POST("/api/auth/RefreshToken")
    Call<RootToken> refreshApi(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );


}
