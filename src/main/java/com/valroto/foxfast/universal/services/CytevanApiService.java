/*
 * Retrofit declarations for the session, play, watermark and acknowledge endpoints. Each method
 * returns a Call that the caller must execute or enqueue, and each sends the given header map.
 * Four of the five methods take their endpoint at call time through @Url, and a relative value
 * resolves against the Retrofit base URL. Retrofit leaves out any @Query whose value is null.
 */
package com.valroto.foxfast.universal.services;

import com.valroto.foxfast.universal.model.Acknowledge;
import com.valroto.foxfast.universal.model.Play;
import com.valroto.foxfast.universal.model.SessionActivationModel;
import com.valroto.foxfast.universal.model.Watermark;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CytevanApiService {
    @GET()
    Call<Acknowledge> acknowledgeSession(@Url String url, @HeaderMap Map<String, String> headers,
                                         @Query("salt") String salt, @Query("sid") String sid, @Query("mvpsig") String mvpsig,
                                         @Query("ackcode") String ackcode, @Query("mvpid") String mvpid, @Query("x") String x);

    @GET()
    Call<Play> apiPlay(@Url String url, @HeaderMap Map<String, String> headers,
                       @Query("sid") String sid, @Query("account") String account, @Query("salt") String salt,
                       @Query("tid") String tid, @Query("wmvp") String wmvp, @Query("mvpsig") String mvpsig,
                       @Query("download") String download, @Query("x") String x);

    @GET()
    Call<Watermark> getWatermarkUrl(@Url String url, @HeaderMap Map<String, String> headers,
                                    @Query("sid") String sid, @Query("account") String account, @Query("utid") String utid,
                                    @Query("vid") String vid, @Query("salt") String salt, @Query("mvpsig") String mvpsig);

    /**
     * Both this call and apiPlay parse their response into Play.
     */
    @GET()
    Call<Play> acknowledgePlay(@Url String url, @HeaderMap Map<String, String> headers, @Query("token") String token,@Query("x") String x);

    /**
     * The leading slash resolves this path from the root of the base URL's host, dropping any path
     * segments in the base URL.
     */
    @GET("/xio/6/session/activate")
    Call<SessionActivationModel> createSessionAndActivate(@HeaderMap Map<String, String> headers,
                                                          @Query("salt") String salt, @Query("sid") String sid, @Query("mvpid") String mvpid, @Query("x") String x);
}
