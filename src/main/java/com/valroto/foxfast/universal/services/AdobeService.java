/*
 * Retrofit definition of two JSON POST endpoints: one creates a session, and the other posts an
 * event to the session named in the URL path. Bodies are free-form maps serialized by the
 * configured converter, and both responses come back as raw, unparsed ResponseBody.
 */
package com.valroto.foxfast.universal.services;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AdobeService {

    @POST("/api/v1/sessions")
    Call<ResponseBody> getSession(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    @POST("/api/v1/sessions/{sessionId}/events")
    Call<ResponseBody> publishEvent(
            @Path("sessionId")
            String sessionID,
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );
}
