/*
 * Retrofit definition of a single POST that sends a Gson JsonObject as the request body, with
 * caller-supplied headers, and returns the reply as an unparsed ResponseBody.
 */
package com.valroto.foxfast.universal.services;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SnowplowService {

    @POST("/com.snowplowanalytics.snowplow/tp2")
    Call<ResponseBody> publishEvent(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject body
    );

}
