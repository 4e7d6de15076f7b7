/*
 * Retrofit definition of the main API used by repositories and screens, covering playlists,
 * preferences, search, sign-in, spotlight, screener and title data, and playback. Every method
 * takes the request headers as a map supplied per call, so the interface adds no authentication of
 * its own. Query values are passed as strings, so callers convert numbers such as IDs and page
 * sizes first. Request bodies are untyped maps, which leaves their keys unchecked at compile time.
 */
package com.valroto.foxfast.universal.services;

import com.valroto.foxfast.universal.model.RootCategories;
import com.valroto.foxfast.universal.model.RootEmulation;
import com.valroto.foxfast.universal.model.RootGeneric;
import com.valroto.foxfast.universal.model.RootMemberCrossSearch;
import com.valroto.foxfast.universal.model.RootPlayPositions;
import com.valroto.foxfast.universal.model.RootPlaybackUrl;
import com.valroto.foxfast.universal.model.RootPlaylist;
import com.valroto.foxfast.universal.model.RootSavedSearch;
import com.valroto.foxfast.universal.model.RootSearch;
import com.valroto.foxfast.universal.model.RootSearchAutoComplete;
import com.valroto.foxfast.universal.model.RootSearchCriteria;
import com.valroto.foxfast.universal.model.RootSignIn;
import com.valroto.foxfast.universal.model.RootSpotlight;
import com.valroto.foxfast.universal.model.RootTitle;
import com.valroto.foxfast.universal.model.RootTitleDetail;
import com.valroto.foxfast.universal.model.RootToken;
import com.valroto.foxfast.universal.model.RootUserPreference;
import com.valroto.foxfast.universal.model.SearchPlaceholderModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method returns a Call, which the caller must enqueue or execute, except getPlaybackUrls,
 * which returns an RxJava Single for the same endpoint that getPlaybackUrlsCast exposes as a Call.
 * Paths beginning with "/" resolve from the host root and drop any path in the base URL; the two
 * preference paths have no leading slash and resolve relative to the base URL instead.
 * blockMarketingMessage and preferenceSet hit the same path with the same body type. postQRCode
 * and postQRCode1 differ only in the v3 or v4 path. removeFromPlaylist is a DELETE that passes the
 * ID as a query parameter.
 */
public interface FoxFastApiService {

    // Add title to playlist
    @POST("/api/v2/mobile/screeners/playlist/add")
    Call<RootGeneric> addToPlaylist(
            @HeaderMap Map<String, String> headers,
            @Query("titleId") String titleId
    );

    // Post marketing message block status to server
    @POST("api/v2/mobile/screeners/preference/set")
    Call<RootGeneric> blockMarketingMessage(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, ArrayList<Object>> body
    );


    // Deletes a saved search
    @POST("/api/v3/mobile/screeners/search/delete")
    Call<SearchPlaceholderModel> deleteSavedSearch(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );


    // Get JWT tokens
    @GET("/api/auth/emulate")
    Call<RootToken> emulateJWT(
            @HeaderMap Map<String, String> headers,
            @Query("userId") String userId
    );

    // Get non-JWT tokens
    @GET("/api/v2/mobile/auth/emulate")
    Call<RootEmulation> emulateNonJWT(
            @HeaderMap Map<String, String> headers,
            @Query("userId") String userId
    );


    // Get categories
    @GET("/api/v2/mobile/screeners/categories")
    Call<RootCategories> getCategories(
            @HeaderMap Map<String, String> headers,
            @Query("pageIndex") String pageIndex,
            @Query("pageSize") String pageSize
    );

    // Get hierarchy
    @GET("/api/v2/mobile/screeners/hierarchy")
    Call<RootTitle> getHierarchy(
        @HeaderMap Map<String, String> headers,
        @Query("titleId") String titleId
    );


    //Get play position of titles
    @POST("/api/v2/mobile/screeners/activities")
    Call<RootPlayPositions> getPlayPositions(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    // Get playback urls
    @POST("/api/v3/mobile/screeners/playback/video")
    Single<RootPlaybackUrl> getPlaybackUrls(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    // Get playback urls for Cast
    @POST("/api/v3/mobile/screeners/playback/video")
    Call<RootPlaybackUrl> getPlaybackUrlsCast(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    // Get playlist
    @GET("/api/v2/mobile/screeners/playlist")
    Call<RootPlaylist> getPlaylist(
            @HeaderMap Map<String, String> headers
    );

    //get playlist from Titles
    @POST("/api/v2/mobile/screeners/playlist/title")
    Call<RootPlaylist> getPlaylistWithTitles(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );


    //get saved searches
    @GET("/api/v3/mobile/screeners/search/get")
    Call<RootSavedSearch> getSavedSearches(
            @HeaderMap Map<String, String> headers
    );

    // Get screener
    @GET("/api/v2/mobile/screeners/screener")
    Call<RootTitle> getScreener(
            @HeaderMap Map<String, String> headers,
            @Query("assetId") String assetId
    );

    // Get screeners
    @GET("/api/v2/mobile/screeners/screeners")
    Call<RootTitle> getScreeners(
            @HeaderMap Map<String, String> headers,
            @Query("categoryId") String categoryId,
            @Query("pageIndex") String pageIndex,
            @Query("pageSize") String pageSize
    );

    //Get Search autocomplete
    @GET("/api/v3/mobile/screeners/search/autocomplete")
    Call<RootSearchAutoComplete> getSearchAutoComplete(
            @HeaderMap Map<String, String> headers,
            @Query("query") String query
    );

    //Get Search Criteria
    @GET("/api/v3/mobile/screeners/search/fields")
    Call<RootSearchCriteria> getSearchCriteria(
            @HeaderMap Map<String, String> headers
    );


    //Get Sign in data
    @POST("/api/v3/mobile/auth/userinfo")
    Call<RootSignIn> getSignInData(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    //get spotlight
    @GET("/api/v3/mobile/spotlight/get")
    Call<RootSpotlight> getSpotlight(
            @HeaderMap Map<String, String> headers,
            @Query("id") String id,
            @Query("platformId") String platformId
    );

    //Get Title details
    @GET("/api/v2/mobile/screeners/titledetails")
    Call<RootTitleDetail> getTitleDetails(
            @HeaderMap Map<String, String> headers,
            @Query("titleId") String titleId
    );

    // Get user preferences from server
    @POST("/api/User/Preferences/Get")
    Call<RootUserPreference> getUserPreferences(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );


    // Log Title's position
    @POST("/api/v2/mobile/screeners/activities/videoplay")
    Call<RootGeneric> logPosition(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    // Post log title information to server
    @POST("/api/User/Activity/Create")
    Call<RootGeneric> logTitle(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    //Member cross search
    @POST("/api/user/membercrosssearch")
    Call<RootMemberCrossSearch> memberCrossSearch(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    // Post QR code
    @POST("/api/v3/mobile/auth/device/associate")
    Call<RootGeneric> postQRCode(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    // Post QR code (v4)
    @POST("/api/v4/mobile/auth/device/associate")
    Call<RootGeneric> postQRCode1(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );

    // Set preferences
    @POST("api/v2/mobile/screeners/preference/set")
    Call<RootGeneric> preferenceSet(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, ArrayList<Object>> body
    );

    // Delete title from playlist
    @DELETE("/api/v2/mobile/screeners/playlist/remove")
    Call<RootGeneric> removeFromPlaylist(
            @HeaderMap Map<String, String> headers,
            @Query("titleId") String id
    );

    // Save search
    @POST("/api/v3/mobile/screeners/search/set")
    Call<SearchPlaceholderModel> saveSearch(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );


    // Search titles
    @POST("/api/v3/mobile/screeners/search")
    Call<RootSearch> search(
            @HeaderMap Map<String, String> headers,
            @Body HashMap<String, Object> body
    );
}
