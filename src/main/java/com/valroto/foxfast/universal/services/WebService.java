/*
 * Wraps the app's REST endpoints in one lazily created shared instance that turns Retrofit calls
 * into the app's own callbacks. Most request methods first require a sign-in model in
 * PortalsManager and do nothing at all without one. They then rebuild the API client from the
 * portal's current base URL, attach the headers from UtilityHeaders, build a map body, enqueue the
 * call and report a status to the callback: 1 with data on success, 2 on failure, and usually 3
 * for a 401. The user identity comes from PortalsManager (an emulation first, else the sign-in
 * model), and the tokens come from UnificationAuthenticationModel. setFoxFastApiService should run
 * first so PortalsManager has a context and a portal. refreshApi is the one blocking call, and
 * getSignInData uses it to renew an expired token before asking for sign-in data.
 */
package com.valroto.foxfast.universal.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.valroto.foxfast.universal.application.DMDCApplication;
import com.valroto.foxfast.universal.callbacks.EmulationCallback;
import com.valroto.foxfast.universal.callbacks.EmulationCallbackJWT;
import com.valroto.foxfast.universal.callbacks.GetCategoriesCallback;
import com.valroto.foxfast.universal.callbacks.GetPlaylistCallback;
import com.valroto.foxfast.universal.callbacks.GetTitleDetailsCallback;
import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.callbacks.HierarchyCallback;
import com.valroto.foxfast.universal.callbacks.MemberCrossSearchCallback;
import com.valroto.foxfast.universal.callbacks.PlayPositionsCallback;
import com.valroto.foxfast.universal.callbacks.ScreenerCallback;
import com.valroto.foxfast.universal.callbacks.SearchCriteriaCallback;
import com.valroto.foxfast.universal.callbacks.ServerCallback;
import com.valroto.foxfast.universal.callbacks.SettingsCallback;
import com.valroto.foxfast.universal.callbacks.SignInCallback;
import com.valroto.foxfast.universal.callbacks.SpotlightCallback;
import com.valroto.foxfast.universal.callbacks.UserPreferenceCallback;
import com.valroto.foxfast.universal.model.FacetModel;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.RootCategories;
import com.valroto.foxfast.universal.model.RootEmulation;
import com.valroto.foxfast.universal.model.RootGeneric;
import com.valroto.foxfast.universal.model.RootLoginMode;
import com.valroto.foxfast.universal.model.RootMemberCrossSearch;
import com.valroto.foxfast.universal.model.RootPlayPositions;
import com.valroto.foxfast.universal.model.RootPlaylist;
import com.valroto.foxfast.universal.model.RootSearch;
import com.valroto.foxfast.universal.model.RootSearchCriteria;
import com.valroto.foxfast.universal.model.RootSignIn;
import com.valroto.foxfast.universal.model.RootSpotlight;
import com.valroto.foxfast.universal.model.RootTitle;
import com.valroto.foxfast.universal.model.RootTitleDetail;
import com.valroto.foxfast.universal.model.RootToken;
import com.valroto.foxfast.universal.model.RootUserPreference;
import com.valroto.foxfast.universal.model.SearchPlaceholderModel;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.model.UnificationAuthenticationModel;
import com.valroto.foxfast.universal.model.UserPreference;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityBiometrics;
import com.valroto.foxfast.universal.utilities.UtilityDate;
import com.valroto.foxfast.universal.utilities.UtilityHeaders;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebService {

    /**
     * The single shared instance. It stays null until getInstance first runs and is never replaced
     * after that.
     */
    private static WebService INSTANCE = null;
    /**
     * Retrofit client for the portal API. Nearly every request method reassigns it from
     * PortalsManager's current base URL right before use, and emulateJWT points it at the auth URL
     * instead. Its value at any moment is therefore whatever the most recent request built.
     */
    private FoxFastApiService foxFastApiService;
    private int retryCount = 0;
    /**
     * Counts the extra getSettings attempts made by retrySettings. It lives on the singleton, so
     * the count is shared by every getSettings call in the process, not kept per call.
     */
    private int retrySettings = 0;
    private int retryCountApiPlay = 0;
    /**
     * User agent text kept here for other code to read and set. None of the requests built in this
     * class read it.
     */
    private String userAgent = "";

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * the fields above are shared by all callers.
     */
    public static WebService getInstance() {
        if (INSTANCE == null)
            INSTANCE = new WebService();
        return INSTANCE;
    }

    /**
     * The context is handed to PortalsManager first, then the portal is selected, and only then is
     * the base URL read. This order makes the client target the portal that was just chosen.
     */
    public void setFoxFastApiService(Context context) {
        PortalsManager.getInstance().setContext(context);
        PortalsManager.getInstance().setPortal();
        foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String agent) {
        userAgent = agent;
    }

    /**
     * Formats the current time as year-month-day, a literal T, hours:minutes:seconds on a 24-hour
     * clock and a literal Z, always in UTC. Locale.US keeps the digits and separators ASCII
     * whatever the device language is, so the server always gets the same shape.
     */
    private String UTCDateString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * The gate used by almost every request method. Without a sign-in model, those methods return
     * without sending anything and without calling their callback, so callers must not wait on a
     * reply in that state.
     */
    private boolean isSignInModelInitialized() {
        return PortalsManager.getInstance().getSignInModel() != null;
    }

    /**
     * Emulation wins. When PortalsManager holds an emulation, its user id is used; otherwise the
     * signed-in user's id is used. Callers check isSignInModelInitialized first, which keeps the
     * fallback branch from dereferencing a null sign-in model.
     */
    private int getUserId() {
        int userId = 0;
        if(PortalsManager.getInstance().getEmulation() != null)
            userId = PortalsManager.getInstance().getEmulation().getUserId();
        else
            userId = PortalsManager.getInstance().getSignInModel().getUserId();

        return userId;
    }

    /**
     * Allows exactly one extra getSettings attempt. The first time, the counter is 0, so it
     * becomes 1 and the request is sent again. On any later failure the callback gets null with
     * status 2. A 401 never comes through here, because getSettings reports it directly with
     * status 3.
     */
    private void retrySettings(SettingsCallback settingCallback) {
        int status = 2;
        if(retrySettings < 1) {
            retrySettings++;
            getSettings(settingCallback);
        } else {
            settingCallback.onSettingsReceived(null, status);
        }
    }

    //GET CALLS

    public void getHierarchy(int titleId, final HierarchyCallback hierarchyCallback) {
        // Fetches the episode hierarchy of a title. Once the request is sent, every path ends in
        // exactly one callback. A 401 gives status 3. A 2xx body with a non-null item list gives
        // status 1 with the items and the available-episodes value. Anything else, including
        // non-2xx codes, a null body and transport failures, gives status 2 with both values null.
        if (isSignInModelInitialized()) {
            // The client is rebuilt on each call from the portal's current base URL, so a portal
            // switch in PortalsManager takes effect on the next request.
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getHierarchy(headers, String.valueOf(titleId));
            call.enqueue(new Callback<RootTitle>() {
                @Override
                public void onResponse(Call<RootTitle> call, Response<RootTitle> response) {

                    int status = 0;
                    // The 401 check runs before isSuccessful. A 401 is not a success code, so
                    // without this check it would fall to the generic status-2 path and the
                    // distinct status 3 would be lost.
                    if(isTimedOut(response.code())) {
                        status = 3;
                        hierarchyCallback.onHierarchyReceived(null, null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootTitle rootTitle = response.body();
                        if (rootTitle != null) {
                            if (rootTitle.getItems() != null) {
                                status = 1;
                                hierarchyCallback.onHierarchyReceived(rootTitle.getItems(), rootTitle.getAvailableEpisodes(), status);
                                return;
                            }
                        }
                    }
                    // Reached for non-2xx responses, a null body or a null item list. All of these
                    // are reported the same way.
                    status = 2;
                    hierarchyCallback.onHierarchyReceived(null, null, status);
                }

                @Override
                public void onFailure(Call<RootTitle> call, Throwable t) {
                    // String.valueOf keeps the log call working when the throwable has no message;
                    // in that case it logs the text null.
                    Log.v("getHierarchy ", String.valueOf(t.getMessage()));

                    int status = 2;
                    hierarchyCallback.onHierarchyReceived(null, null, status);
                }
            });
        }
    }

    public void getCategories(final GetCategoriesCallback categoriesCallback) {
        // Fetches the categories with page index 0 and page size 200, both sent as strings. A 401
        // gives status 3. A 2xx body with items gives status 1. A 2xx body without items gives
        // status 2.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getCategories(headers, String.valueOf(0), String.valueOf(200));
            call.enqueue(new Callback<RootCategories>() {
                @Override
                public void onResponse(Call<RootCategories> call, Response<RootCategories> response) {

                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        categoriesCallback.onCategoriesReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootCategories rootCategories = response.body();
                        if (rootCategories != null) {
                            if (rootCategories.getItems() != null) {
                                status = 1;
                                categoriesCallback.onCategoriesReceived(rootCategories.getItems(), status);
                                return;
                            }
                        }
                        status = 2;
                        categoriesCallback.onCategoriesReceived(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootCategories> call, Throwable t) {
                    // Transport errors, such as no connection or a body that cannot be parsed,
                    // reach onFailure instead of onResponse and are reported as status 2.
                    Log.v("getCategories ", String.valueOf(t.getMessage()));

                    int status = 2;
                    categoriesCallback.onCategoriesReceived(null, status);
                }
            });
        }
    }

    public void getScreener(String assetId, final ScreenerCallback screenerCallback) {
        // Fetches the screener for an asset id and passes on only the first item of the returned
        // list, cast to Title. An empty list counts as a miss: a 2xx body with zero items gives
        // status 2, while a body with three items gives status 1 with the item at index 0.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getScreener(headers, assetId);
            call.enqueue(new Callback<RootTitle>() {
                @Override
                public void onResponse(Call<RootTitle> call, Response<RootTitle> response) {

                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        screenerCallback.onScreenerFetched(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootTitle rootTitle = response.body();
                        if (rootTitle != null) {
                            if (rootTitle.getItems() != null) {
                                if (rootTitle.getItems().size() > 0) {
                                    status = 1;
                                    screenerCallback.onScreenerFetched((Title) rootTitle.getItems().get(0), status);
                                    return;
                                }
                            }
                        }
                        status = 2;
                        screenerCallback.onScreenerFetched(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootTitle> call, Throwable t) {
                    Log.v("getScreener ", String.valueOf(t.getMessage()));

                    int status = 2;
                    screenerCallback.onScreenerFetched(null, status);
                }
            });
        }
    }

    public void getTitleDetails(int titleId, final GetTitleDetailsCallback titleDetailsCallback) {
        // Fetches the details of one title id. Success needs a 2xx body whose result is non-null,
        // and that result object is passed on as it is. A 401 gives status 3, and any other miss
        // or a transport failure gives status 2.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getTitleDetails(headers, String.valueOf(titleId));
            call.enqueue(new Callback<RootTitleDetail>() {
                @Override
                public void onResponse(Call<RootTitleDetail> call, Response<RootTitleDetail> response) {

                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        titleDetailsCallback.onTitleDetailsReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootTitleDetail root = response.body();
                        if (root != null) {
                            if (root.getResult() != null) {
                                status = 1;
                                titleDetailsCallback.onTitleDetailsReceived(root.getResult(), status);
                                return;
                            }
                        }
                        status = 2;
                        titleDetailsCallback.onTitleDetailsReceived(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootTitleDetail> call, Throwable t) {
                    Log.v("getTitleDetails ", String.valueOf(t.getMessage()));

                    int status = 2;
                    titleDetailsCallback.onTitleDetailsReceived(null, status);
                }
            });
        }
    }

    public void getPlaylist(final GetPlaylistCallback playlistCallback) {
        // Fetches the user's playlist; only the headers are sent. A 401 gives status 3, a 2xx body
        // with items gives status 1, a 2xx body without items gives status 2, and a transport
        // failure gives status 2.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getPlaylist(headers);
            call.enqueue(new Callback<RootPlaylist>() {
                @Override
                public void onResponse(Call<RootPlaylist> call, Response<RootPlaylist> response) {
                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        playlistCallback.onPlaylistReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootPlaylist rootPlaylist = response.body();
                        if (rootPlaylist != null) {
                            if (rootPlaylist.getItems() != null) {
                                status = 1;
                                playlistCallback.onPlaylistReceived(rootPlaylist.getItems(), status);
                                return;
                            }
                        }
                        status = 2;
                        playlistCallback.onPlaylistReceived(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootPlaylist> call, Throwable t) {
                    Log.v("getPlaylist ", String.valueOf(t.getMessage()));

                    int status = 2;
                    playlistCallback.onPlaylistReceived(null, status);
                }
            });
        }
    }

    public void getSearchCriteria(final SearchCriteriaCallback searchCriteriaCallback) {
        // Fetches the search criteria. Status 1 carries the result, a 401 gives status 3 and a
        // transport failure gives status 2.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getSearchCriteria(headers);
            call.enqueue(new Callback<RootSearchCriteria>() {
                @Override
                public void onResponse(Call<RootSearchCriteria> call, Response<RootSearchCriteria> response) {
                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        searchCriteriaCallback.onSearchCriteriaReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootSearchCriteria rootSearchCriteria = response.body();
                        if (rootSearchCriteria != null) {
                            if (rootSearchCriteria.getResult() != null) {
                                status = 1;
                                searchCriteriaCallback.onSearchCriteriaReceived(rootSearchCriteria.getResult(), status);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RootSearchCriteria> call, Throwable t) {
                    Log.v("getSearchCriteria ", String.valueOf(t.getMessage()));

                    int status = 2;
                    searchCriteriaCallback.onSearchCriteriaReceived(null, status);
                }
            });
        }
    }

    public void getSpotlight(String spotlightId, boolean isPhone, final SpotlightCallback spotlightCallback) {
        // Fetches one spotlight for the current device class. The spotlight id and the platform
        // value are both sent as text.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            String Platform = "";
            // The platform is "2" for a phone and "1" for anything else.
            if (isPhone) {
                Platform = "2";
            } else {
                Platform = "1";
            }
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getSpotlight(headers, String.valueOf(spotlightId), Platform);
            call.enqueue(new Callback<RootSpotlight>() {
                @Override
                public void onResponse(Call<RootSpotlight> call, Response<RootSpotlight> response) {
                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        spotlightCallback.onSpotlightReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootSpotlight rootSpotlight = response.body();
                        if (rootSpotlight != null) {
                            if (rootSpotlight.getResult() != null) {
                                status = 1;
                                spotlightCallback.onSpotlightReceived(rootSpotlight.getResult(), status);
                                return;
                            }
                        }
                        status = 2;
                        spotlightCallback.onSpotlightReceived(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootSpotlight> call, Throwable t) {
                    Log.v("getSearchCriteria ", String.valueOf(t.getMessage()));

                    int status = 2;
                    spotlightCallback.onSpotlightReceived(null, status);
                }
            });
        }
    }

    public void emulateNonJWT(String crmId, final EmulationCallback emulateCallback) {
        // Starts emulating another user by CRM id against the base API. Unlike most reads, a 401
        // here is reported as status 2, not 3, so the caller gets the same code as for a non-2xx
        // reply or a transport failure. On success the result object is passed on with status 1.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.emulateNonJWT(headers, String.valueOf(crmId));
            call.enqueue(new Callback<RootEmulation>() {
                @Override
                public void onResponse(Call<RootEmulation> call, Response<RootEmulation> response) {
                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 2;
                        emulateCallback.onEmulationCallback(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootEmulation rootEmulation = response.body();
                        if (rootEmulation != null) {
                            if (rootEmulation.getResult() != null) {
                                status = 1;
                                emulateCallback.onEmulationCallback(rootEmulation.getResult(), status);
                            }
                        }
                    } else {
                        status = 2;
                        emulateCallback.onEmulationCallback(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootEmulation> call, Throwable t) {
                    Log.v("emulate ", String.valueOf(t.getMessage()));

                    int status = 2;
                    emulateCallback.onEmulationCallback(null, status);
                }
            });
        }
    }

    public void emulateJWT(String crmId, final EmulationCallbackJWT emulateCallback) {
        // JWT variant of emulation. It targets the auth URL and passes on only the access token
        // string from the result. Because it assigns the shared foxFastApiService, that field
        // points at the auth host until the next request rebuilds it from the base URL.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getAuthUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.emulateJWT(headers, String.valueOf(crmId));
            call.enqueue(new Callback<RootToken>() {

                @Override
                public void onResponse(Call<RootToken> call, Response<RootToken> response) {
                    int status = 0;

                    if(isTimedOut(response.code())) {
                        status = 2;
                        emulateCallback.onEmulationCallbackJWT(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootToken rootEmulation = response.body();

                        if (rootEmulation != null) {
                            if (rootEmulation.getResult() != null) {
                                status = 1;
                                // Only the access token leaves this method. Any other fields of
                                // the token result are not passed to the callback.
                                emulateCallback.onEmulationCallbackJWT(rootEmulation.getResult().getAccessToken(), status);
                            }
                        }
                    } else {
                        status = 2;
                        emulateCallback.onEmulationCallbackJWT(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootToken> call, Throwable t) {
                    Log.v("emulate ", String.valueOf(t.getMessage()));

                    int status = 2;
                    emulateCallback.onEmulationCallbackJWT(null, status);
                }
            });
        }
    }

    public void getSettings(final SettingsCallback settingCallback) {
        // Reads the login mode from the settings URL through its own JwtApiService client. This
        // method does not check for a sign-in model and sends an empty header map, so it does not
        // depend on a signed-in user. Any non-null 2xx body gives status 1, and a 401 gives status
        // 3. Every other outcome goes through retrySettings, which sends the request once more and
        // then reports null with status 2.
        String url = PortalsManager.getInstance().getSettingsUrl();

        JwtApiService apiService = RetrofitInstance.getJwtApiService(url);

        Map<String, String> headers = new HashMap<>();
        Call<RootLoginMode> call = apiService.getJWTStatus(headers);
        call.enqueue(new Callback<RootLoginMode>() {
            @Override
            public void onResponse(Call<RootLoginMode> call, Response<RootLoginMode> response) {
                int status = 0;
                if(isTimedOut(response.code())) {
                    status = 3;
                    settingCallback.onSettingsReceived(null, status);
                    return;
                }

                if (response.isSuccessful()) {
                    RootLoginMode root = response.body();
                    if (root != null) {
                        status = 1;
                        settingCallback.onSettingsReceived(root, status);
                        return;
                    }
                    // A 2xx reply with no body counts as a failure and takes the same retry path
                    // as a non-2xx code.
                    retrySettings(settingCallback);
                } else {
                    retrySettings(settingCallback);
                }
            }

            @Override
            public void onFailure(Call<RootLoginMode> call, Throwable t) {
                Log.v("getSettings ", String.valueOf(t.getMessage()));
                retrySettings(settingCallback);
            }
        });
    }

    public void search(String keyword, List<FacetModel> facets, List<Integer> fields, boolean releaseYears, final GroupsAndTotalItemsCallback callback) {

        // Runs a keyword search for the first page of ten results. The facets list must not be
        // null, because its size is read. Status 1 returns the keyword, the total count, the
        // groups and the items together. A 401 gives status 3 with a null keyword and a total of
        // 0. A transport failure gives status 2 and still returns the keyword.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            HashMap<String, Object> data = new HashMap<>();
            data.put("Keyword", keyword);
            // An empty facet list is sent as an empty string, not an empty JSON array. getPayload
            // sends an empty array for the same input, so a search body and a saved-search payload
            // differ when there are no facets.
            if(facets.size() == 0) {
                data.put("Facets", "");
            } else {
                data.put("Facets", facets);
            }
            data.put("Fields", fields);
            data.put("IncludeNoReleaseYear", releaseYears);
            // Screener assets are always excluded from these results, and the request always asks
            // for page 0 with size 10.
            data.put("IncludeScreenerAssets", false);
            data.put("PageIndex", 0);
            data.put("PageSize", 10);


            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.search(headers, data);
            call.enqueue(new Callback<RootSearch>() {
                @Override
                public void onResponse(Call<RootSearch> call, Response<RootSearch> response) {
                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        callback.onGroupsAndTotalItemsFetched(null, 0, null, null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootSearch r = response.body();
                        if (r != null) {
                            if (r.getItems() != null ) {
                                status = 1;
                                // The keyword travels back with the results, so the callback
                                // receives the query that this result set answers.
                                callback.onGroupsAndTotalItemsFetched(keyword, r.getTotalItemCount(), r.getGroups(), r.getItems(), status);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RootSearch> call, Throwable t) {
                    Log.v("search ", String.valueOf(t.getMessage()));
                    int status = 2;
                    callback.onGroupsAndTotalItemsFetched(keyword, 0, null, null, status);
                }
            });
        }
    }

    public Response<RootToken> refreshApi() {

        // Renews the token synchronously. It reads the current access and refresh tokens, posts
        // them to the auth URL and blocks the calling thread until the reply arrives. Because
        // execute() does network I/O on the calling thread, Android requires this to run off the
        // main thread. It returns null when the request throws IOException. A non-2xx reply comes
        // back as a Response with a null body, so callers check both, as getSignInData does.
        Response<RootToken> mainResponse = null;

        // Requires a token in UnificationAuthenticationModel, since getToken() is dereferenced
        // twice here.
        String accessToken = UnificationAuthenticationModel.getInstance().getToken().getAccessToken();
        String refreshToken = UnificationAuthenticationModel.getInstance().getToken().getRefreshToken();

        HashMap<String, Object> data = new HashMap<>();
        data.put("AccessToken", accessToken);
        data.put("RefreshToken", refreshToken);

        Map<String, String> headers = UtilityHeaders.getHeaders();

        String baseUrl = PortalsManager.getInstance().getAuthUrl();
        // A fresh auth client is built for this call; the shared foxFastApiService field is not
        // touched.
        Call call = RetrofitInstance.getAuthApiService(baseUrl).refreshApi(headers, data);

        try {
            mainResponse = call.execute();
            return mainResponse;
        } catch (IOException e) {
            return mainResponse;
        }
    }

    public void getLanguages() {

        // Downloads the language mapping table and caches it in the portal's private
        // SharedPreferences under PortalsManager's language-mappings key. There is no callback, so
        // readers get the table from preferences. Every failure path removes the key, so an old
        // table does not survive a failed refresh.
        String url = PortalsManager.getInstance().getMappingUrl();
        LanguageMapping apiService = RetrofitInstance.getLanguageMapping(url);
        Call<HashMap<String, String>> call = apiService.getLanguageMappings();
        call.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {

                try {
                    SharedPreferences prefs = PortalsManager.getInstance().getContext().getSharedPreferences(PortalsManager.getInstance().getFileName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();

                    // The map becomes a JSON object string: a map with the single entry a to b is
                    // stored as {"a":"b"}. A non-2xx reply has a null body, which makes the
                    // JSONObject constructor throw. That case lands in the catch below and clears
                    // the stored value.
                    JSONObject obj = new JSONObject(response.body());
                    String stringResponse = obj.toString();

                    // The remove and the put in one editor affect the same key, and the later put
                    // is the value that gets stored.
                    editor.remove(PortalsManager.getInstance().getPrefLanguageMappings());
                    editor.putString(PortalsManager.getInstance().getPrefLanguageMappings(), stringResponse);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();
                } catch (Exception e) {
                    // Any exception while building or storing the string clears the cached table
                    // instead.
                    SharedPreferences prefs = PortalsManager.getInstance().getContext().getSharedPreferences(PortalsManager.getInstance().getFileName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.remove(PortalsManager.getInstance().getPrefLanguageMappings());
                    editor.apply();
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {

                // A transport failure also clears the cached table.
                SharedPreferences prefs = PortalsManager.getInstance().getContext().getSharedPreferences(PortalsManager.getInstance().getFileName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.remove(PortalsManager.getInstance().getPrefLanguageMappings());
                editor.apply();
            }
        });
    }

    //POST CALLS

    public void deleteSavedSearch(int id) {

        // Deletes a saved search by id and does not wait for the result: both callbacks are empty,
        // so the caller learns nothing about the outcome.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            HashMap<String, Object> data = new HashMap<>();
            // An id of -1 is sent as a JSON null Id; any other value is sent as it is.
            if (id == -1) {
                data.put("Id", null);
            } else {
                data.put("Id", id);
            }
            // Name and Payload are sent as empty strings; only the Id carries a value.
            data.put("Name", "");
            data.put("Payload", "");

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.deleteSavedSearch(headers, data);
            call.enqueue(new Callback<SearchPlaceholderModel>() {
                @Override
                public void onResponse(Call<SearchPlaceholderModel> call, Response<SearchPlaceholderModel> response) {
                }

                @Override
                public void onFailure(Call<SearchPlaceholderModel> call, Throwable t) {
                }
            });
        }
    }

    public void saveSearch(String name, String keyword, List<FacetModel> facets, List<Integer> fields, boolean releaseYears, int id) {
        // Saves the current search under a name. With id -1 the Id is sent as null; otherwise the
        // given id is sent. The response is ignored on both paths.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            HashMap<String, Object> data = new HashMap<>();
            if (id == -1) {
                data.put("Id", null);
            } else {
                data.put("Id", id);
            }
            data.put("Name", name);
            // The payload is a JSON string nested inside the request body, so it is encoded twice:
            // once here by Gson, and again when Retrofit serializes the data map, which escapes
            // its quotes.
            data.put("Payload", gson.toJson(getPayload(keyword, facets, fields, releaseYears)));

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.saveSearch(headers, data);
            call.enqueue(new Callback<SearchPlaceholderModel>() {
                @Override
                public void onResponse(Call<SearchPlaceholderModel> call, Response<SearchPlaceholderModel> response) {

                }

                @Override
                public void onFailure(Call<SearchPlaceholderModel> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Builds the saved-search payload with the keyword, facets, fields and the no-release-year
     * flag, without the paging and screener keys that search adds. Empty facets become an empty
     * array, and facets must not be null.
     */
    private HashMap<String, Object> getPayload(String keyword, List<FacetModel> facets, List<Integer> fields, boolean releaseYears) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("Keyword", keyword);
        if(facets.size() == 0) {
            data.put("Facets", new String[]{});
        } else {
            data.put("Facets", facets);
        }
        data.put("Fields", fields);
        data.put("IncludeNoReleaseYear", releaseYears);

        return data;
    }

    public void getUserPreference(final UserPreferenceCallback userPrefCallback) {
        // Fetches the preferences of the effective user, which is the emulated user if there is
        // one. If sessionIsInvalid returns true, the callback is called right away on the caller's
        // thread with a null list and no request is sent.
        int status = 0;

        if(sessionIsInvalid()) {
            status = 1;
            userPrefCallback.onUserPreferenceReceived(null, status);
            return;
        }

        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            HashMap<String, Object> data = new HashMap<>();
            // UserId comes from getUserId, so during an emulation the emulated user's preferences
            // are fetched.
            data.put("UserId", getUserId());

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getUserPreferences(headers, data);
            call.enqueue(new Callback<RootUserPreference>() {
                @Override
                public void onResponse(Call<RootUserPreference> call, Response<RootUserPreference> response) {
                    int status = 0;
                    // A 401 gives status 3 and a transport failure gives status 2. A 2xx body with
                    // preferences gives status 1.
                    if(isTimedOut(response.code())) {
                        status = 3;
                        userPrefCallback.onUserPreferenceReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootUserPreference root = response.body();
                        if (root != null) {
                            if (root.getUserPreferences() != null) {
                                status = 1;
                                userPrefCallback.onUserPreferenceReceived(root.getUserPreferences(), status);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RootUserPreference> call, Throwable t) {
                    Log.v("getUserPreference ", String.valueOf(t.getMessage()));

                    int status = 2;
                    userPrefCallback.onUserPreferenceReceived(null, status);
                }
            });
        }
    }

    private boolean sessionIsInvalid() {

        // Returns true when there is no sign-in model, or when the model has user id 0 and an
        // empty token. Either value alone is enough to count as valid: user 0 with a non-empty
        // token is valid, and user 42 with an empty token is valid too. The token must not be
        // null, because isEmpty is called on it.
        boolean returnValue = true;

        if(isSignInModelInitialized()) {
            String accessToken = "";
            int user = 0;
            if (PortalsManager.getInstance().getSignInModel() != null) {
                user = PortalsManager.getInstance().getSignInModel().getUserId();
                accessToken = PortalsManager.getInstance().getSignInModel().getToken();
            }

            if (user == 0 && accessToken.isEmpty()) {
                returnValue = true;
            } else {
                returnValue = false;
            }
        }

        return returnValue;
    }

    public void addToPlaylist(int titleId) {
        // Adds a title to the playlist. The response message or the failure text is only logged.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.addToPlaylist(headers, String.valueOf(titleId));
            call.enqueue(new Callback<RootGeneric>() {
                @Override
                public void onResponse(Call<RootGeneric> call, Response<RootGeneric> response) {
                    Log.v("addToPlaylist ", response.message());
                }

                @Override
                public void onFailure(Call<RootGeneric> call, Throwable t) {
                    Log.v("addToPlaylist ", String.valueOf(t.getMessage()));
                }
            });
        }
    }

    public void getPlaylistWithTitles(List<Integer> titleIds, final GetPlaylistCallback playlistCallback) {
        // Fetches playlist entries for the given title ids, sent with page index 0 and page size
        // 0. It uses the same callback type as getPlaylist, with status 3 for a 401, 1 with items,
        // 2 for a 2xx body without items and 2 for a transport failure.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            HashMap<String, Object> data = new HashMap<>();
            data.put("TitleIds", titleIds);
            data.put("PageIndex", 0);
            data.put("PageSize", 0);

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getPlaylistWithTitles(headers, data);
            call.enqueue(new Callback<RootPlaylist>() {
                @Override
                public void onResponse(Call<RootPlaylist> call, Response<RootPlaylist> response) {
                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        playlistCallback.onPlaylistReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootPlaylist rootPlaylist = response.body();
                        if (rootPlaylist != null) {
                            if (rootPlaylist.getItems() != null) {
                                status = 1;
                                playlistCallback.onPlaylistReceived(rootPlaylist.getItems(), status);
                                return;
                            }
                        }
                        status = 2;
                        playlistCallback.onPlaylistReceived(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootPlaylist> call, Throwable t) {
                    Log.v("getPlaylistWithTitles ", String.valueOf(t.getMessage()));

                    int status = 2;
                    playlistCallback.onPlaylistReceived(null, status);
                }
            });
        }
    }

    public void logPosition(int assetId, int position, int duration) {
        // Reports a playback position for an asset. A position of 0 is skipped entirely and
        // nothing is sent; any other value, including a negative one, is sent.
        if (isSignInModelInitialized()) {
            if(position != 0) {
                foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
                HashMap<String, Object> data = new HashMap<>();
                data.put("UserId", getUserId());
                data.put("ApplicationAssetId", assetId);
                // ElapsedSeconds is the position as passed. Both duration fields get the same
                // value, and PlayStatusId is always 2.
                data.put("ElapsedSeconds", position);
                data.put("OriginalDuration", duration);
                data.put("TotalDuration", duration);
                data.put("PlayStatusId", 2);
                // The timestamp is taken when the request is built, in UTC.
                data.put("Timestamp", UTCDateString());

                Map<String, String> headers = UtilityHeaders.getHeaders();
                Call call = foxFastApiService.logPosition(headers, data);
                call.enqueue(new Callback<RootGeneric>() {
                    @Override
                    public void onResponse(Call<RootGeneric> call, Response<RootGeneric> response) {
                        Log.v("logPosition ", response.message());
                    }

                    @Override
                    public void onFailure(Call<RootGeneric> call, Throwable t) {
                        Log.v("logPosition ", String.valueOf(t.getMessage()));
                    }
                });
            }
        }
    }

    public void logTitle(int contentId, String contentType, String contentAction) {

        // Logs a content action (id, type and action text) for the effective user. The outcome is
        // only written to the log.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            HashMap<String, Object> data = new HashMap<>();
            data.put("UserId", getUserId());
            data.put("ContentId", contentId);
            data.put("ContentType", contentType);
            data.put("Action", contentAction);

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.logTitle(headers, data);
            call.enqueue(new Callback<RootGeneric>() {
                @Override
                public void onResponse(Call<RootGeneric> call, Response<RootGeneric> response) {
                    Log.v("logTitle ", response.message());
                }

                @Override
                public void onFailure(Call<RootGeneric> call, Throwable t) {
                    Log.v("logTitle ", String.valueOf(t.getMessage()));
                }
            });
        }
    }

    public void getPlayPositions(List<Integer> titleIds, final PlayPositionsCallback playPositionsCallback) {
        // Fetches saved play positions for the given ids, sent under the lower-case key assetIds.
        // A 2xx body with items gives status 1 and a 401 gives status 3. A transport failure is
        // only logged.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            HashMap<String, Object> data = new HashMap<>();
            data.put("assetIds", titleIds);

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getPlayPositions(headers, data);
            call.enqueue(new Callback<RootPlayPositions>() {
                @Override
                public void onResponse(Call<RootPlayPositions> call, Response<RootPlayPositions> response) {
                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        playPositionsCallback.onPlayPositionsReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootPlayPositions rootPlayPositions = response.body();
                        if (rootPlayPositions != null) {
                            if (rootPlayPositions.getItems() != null) {
                                status = 1;
                                playPositionsCallback.onPlayPositionsReceived(rootPlayPositions.getItems(), status);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RootPlayPositions> call, Throwable t) {
                    Log.v("getPlayPositions ", String.valueOf(t.getMessage()));
                }
            });
        }
    }

    public void getSignInData(final SignInCallback signInCallback, boolean biometricsPrompt) {
        // Asks for sign-in data using the current access token. When biometricsPrompt is set and
        // the token has expired, it first refreshes the token synchronously. The request goes out
        // only once a non-empty new access token is in place.
        if (isSignInModelInitialized()) {
            if (biometricsPrompt) {
                // Refresh an expired access token before asking for the sign-in data
                if (UtilityDate.isAccessTokenExpired(UnificationAuthenticationModel.getInstance().getToken().getExpires())) {
                    // This is a blocking call on the current thread; see refreshApi.
                    Response<RootToken> newToken = WebService.getInstance().refreshApi();
                    if (newToken != null && newToken.body() != null) {
                        if (newToken.body().getResult() != null && newToken.body().getResult().getAccessToken() != null) {
                            if (!newToken.body().getResult().getAccessToken().isEmpty()) {
                                Context context = DMDCApplication.getInstance().getApplicationContext();
                                // When biometrics are on for this environment, the new token is
                                // also stored through UtilityBiometrics under the application id,
                                // so a later biometric sign-in uses the refreshed token.
                                boolean biometricsOn = UtilityBiometrics.getBiometricsStatus(context, PortalsManager.getInstance().getEnvironmentKey());
                                if (biometricsOn) {
                                    int applicationId = PortalsManager.getInstance().getApplicationId();
                                    UtilityBiometrics.storeToken(context, newToken.body().getResult(), applicationId, PortalsManager.getInstance().getEnvironmentKey());
                                }
                                // Replaces the shared token, so the sessionToken read below is the
                                // new one.
                                UnificationAuthenticationModel.getInstance().setToken(newToken.body().getResult());
                            } else {
                                // An empty new access token sends the user to login and stops. No
                                // request is sent and the callback is not called.
                                Utility.navigateToLogin(DMDCApplication.getInstance().getApplicationContext());
                                return;
                            }
                        } else {
                            // A null result or a null access token leads to the same login
                            // redirect and early return.
                            Utility.navigateToLogin(DMDCApplication.getInstance().getApplicationContext());
                            return;
                        }
                    } else {
                        // A null response (an IOException inside refreshApi) or a null body (a
                        // non-2xx refresh) also redirects to login.
                        Utility.navigateToLogin(DMDCApplication.getInstance().getApplicationContext());
                        return;
                    }
                }
            }

            // This is read after the refresh block, so it is the refreshed token whenever one was
            // obtained.
            String sessionToken = UnificationAuthenticationModel.getInstance().getToken().getAccessToken();
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            boolean isPhone = Utility.isPhone(DMDCApplication.getInstance().getApplicationContext());
            HashMap<String, Object> data = new HashMap<>();
            data.put("SessionToken", sessionToken);
            // The platform is "Android phone" or "Android tablet", chosen by Utility.isPhone, and
            // Destination is always "screeningroom".
            if (isPhone) {
                data.put("Platform", "Android phone");
            } else {
                data.put("Platform", "Android tablet");
            }
            data.put("Destination", "screeningroom");

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getSignInData(headers, data);
            call.enqueue(new Callback<RootSignIn>() {
                @Override
                public void onResponse(Call<RootSignIn> call, Response<RootSignIn> response) {
                    int status = 0;
                    // Stricter than isTimedOut: any code other than 200 gives status 3. For
                    // example, 201, 401 and 500 all report 3, so here status 3 means the reply was
                    // not exactly 200.
                    if(isNotValidResponse(response.code())) {
                        status = 3;
                        signInCallback.onSignInDataReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootSignIn r = response.body();
                        if (r != null) {
                            if (r.getResult() != null) {
                                status = 1;
                                signInCallback.onSignInDataReceived(r.getResult(), status);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RootSignIn> call, Throwable t) {
                    // A transport failure sends the user to login instead of calling the callback.
                    Utility.navigateToLogin(DMDCApplication.getInstance().getApplicationContext());
                }
            });
        }
    }

    public void getSignInDataEmulation(final SignInCallback signInCallback) {
        // Sends the same sign-in request with the emulated user's session token and the same
        // platform and destination values. PortalsManager must hold an emulation, because
        // getEmulation() is dereferenced. A 401 gives status 3 and a result gives status 1. A
        // transport failure is only logged.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            boolean isPhone = Utility.isPhone(DMDCApplication.getInstance().getApplicationContext());
            HashMap<String, Object> data = new HashMap<>();
            data.put("SessionToken", PortalsManager.getInstance().getEmulation().getSessionToken());
            if (isPhone) {
                data.put("Platform", "Android phone");
            } else {
                data.put("Platform", "Android tablet");
            }
            data.put("Destination", "screeningroom");

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.getSignInData(headers, data);
            call.enqueue(new Callback<RootSignIn>() {
                @Override
                public void onResponse(Call<RootSignIn> call, Response<RootSignIn> response) {
                    int status = 0;
                    if(isTimedOut(response.code())) {
                        status = 3;
                        signInCallback.onSignInDataReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootSignIn r = response.body();
                        if (r != null) {
                            if (r.getResult() != null) {
                                status = 1;
                                signInCallback.onSignInDataReceived(r.getResult(), status);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RootSignIn> call, Throwable t) {
                    Log.v("getSignInData ", String.valueOf(t.getMessage()));

                }
            });
        }
    }

    public void preferenceSet(boolean newValue) {

        // Sends one preference change wrapped in a single-entry UserPreferences list. The outcome
        // is only logged.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            ArrayList<Object> preferences = new ArrayList<>();
            UserPreference userPref = new UserPreference();
            int id = PortalsManager.getInstance().getShowOnlyAvailablePreferenceId();
            userPref.setApplicationUserPreferenceId(id);
            // The boolean is sent as the string "true" or "false" under the show-only-available
            // preference's id from PortalsManager.
            userPref.setPreferenceValue(String.valueOf(newValue));
            preferences.add(userPref);

            HashMap<String, ArrayList<Object>> data = new HashMap<>();
            data.put("UserPreferences", preferences);

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.preferenceSet(headers, data);
            call.enqueue(new Callback<RootGeneric>() {
                @Override
                public void onResponse(Call<RootGeneric> call, Response<RootGeneric> response) {
                    Log.v("preferenceSet ", response.message());
                }

                @Override
                public void onFailure(Call<RootGeneric> call, Throwable t) {
                    Log.v("preferenceSet ", String.valueOf(t.getMessage()));
                }
            });
        }

    }

    public void blockMarketingMessage(int messageId) {

        // Turns off one marketing message by sending its id as the preference id with the string
        // value "false". The entry is a plain map with the keys ApplicationUserPreferenceId and
        // PreferenceValue, inside a UserPreferences list.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            HashMap<String, Object> dataUserPref = new HashMap<>();
            dataUserPref.put("ApplicationUserPreferenceId", messageId);
            dataUserPref.put("PreferenceValue", "false");
            ArrayList<Object> listOfHashMaps = new ArrayList<>();
            listOfHashMaps.add(dataUserPref);

            HashMap<String, ArrayList<Object>> data = new HashMap<>();
            data.put("UserPreferences", listOfHashMaps);

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.blockMarketingMessage(headers, data);
            call.enqueue(new Callback<RootGeneric>() {
                @Override
                public void onResponse(Call<RootGeneric> call, Response<RootGeneric> response) {
                    Log.v("blockMarketingMessage ", response.message());
                }

                @Override
                public void onFailure(Call<RootGeneric> call, Throwable t) {
                    Log.v("blockMarketingMessage ", String.valueOf(t.getMessage()));
                }
            });
        }

    }

    public void postQRCode(String code, final ServerCallback serverCallback) {
        // Posts a scanned code under the key qrcode. A 401 gives status 3. A 2xx body that reports
        // no error gives status 1, and one that reports an error gives status 2. A non-2xx code
        // gives status 2. A transport failure is only logged.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            HashMap<String, Object> data = new HashMap<>();
            data.put("qrcode", code);

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.postQRCode1(headers, data);
            call.enqueue(new Callback<RootGeneric>() {
                @Override
                public void onResponse(Call<RootGeneric> call, Response<RootGeneric> response) {
                    int status = 0;

                    if(isTimedOut(response.code())) {
                        status = 3;
                        serverCallback.onServerCallback(status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootGeneric r = response.body();
                        if (r != null) {
                            if (!r.getHasError()) {
                                status = 1;
                                serverCallback.onServerCallback(status);
                            } else {
                                status = 2;
                                serverCallback.onServerCallback(status);
                            }
                        }
                    } else {
                        status = 2;
                        serverCallback.onServerCallback(status);
                    }
                }

                @Override
                public void onFailure(Call<RootGeneric> call, Throwable t) {
                    Log.v("postQRCode ", String.valueOf(t.getMessage()));

                }
            });
        }
    }

    public void memberCrossSearch(String keyword, final MemberCrossSearchCallback memberCallback) {
        // Searches members by user name. The body holds MemberType "Users" and one search field:
        // the keyword "ann" becomes UserSearchFields [{"Name":"UserName","Value":"ann"}]. Every
        // outcome calls back: 401 gives status 3, a result gives status 1 with its member user
        // list, and anything else gives status 2.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

            HashMap<String, Object> dataUserPref = new HashMap<>();
            dataUserPref.put("Name", "UserName");
            dataUserPref.put("Value", keyword);

            List<HashMap<String, Object>> listOfHashMaps = new ArrayList<>();
            listOfHashMaps.add(dataUserPref);

            HashMap<String, Object> data = new HashMap<>();
            data.put("MemberType", "Users");
            data.put("UserSearchFields", listOfHashMaps);

            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.memberCrossSearch(headers, data);
            call.enqueue(new Callback<RootMemberCrossSearch>() {
                @Override
                public void onResponse(Call<RootMemberCrossSearch> call, Response<RootMemberCrossSearch> response) {
                    int status = 0;

                    if(isTimedOut(response.code())) {
                        status = 3;
                        memberCallback.onMemberCrossSearchReceived(null, status);
                        return;
                    }

                    if (response.isSuccessful()) {
                        RootMemberCrossSearch r = response.body();
                        if (r != null) {
                            if (r.getResult() != null) {
                                status = 1;
                                memberCallback.onMemberCrossSearchReceived(r.getResult().getMemberCrossSearchUser(), status);
                                return;
                            }
                        }
                        status = 2;
                        memberCallback.onMemberCrossSearchReceived(null, status);

                    } else {
                        status = 2;
                        memberCallback.onMemberCrossSearchReceived(null, status);
                    }
                }

                @Override
                public void onFailure(Call<RootMemberCrossSearch> call, Throwable t) {
                    int status = 2;
                    // The callback runs before the failure is logged.
                    memberCallback.onMemberCrossSearchReceived(null, status);
                    Log.v("memberCrossSearch ", String.valueOf(t.getMessage()));
                }
            });
        }
    }

    public void removeFromPlaylist(int titleId) {
        // Removes a title from the playlist. The response message or the failure text is only
        // logged.
        if (isSignInModelInitialized()) {
            foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());
            Map<String, String> headers = UtilityHeaders.getHeaders();
            Call call = foxFastApiService.removeFromPlaylist(headers, String.valueOf(titleId));
            call.enqueue(new Callback<RootGeneric>() {
                @Override
                public void onResponse(Call<RootGeneric> call, Response<RootGeneric> response) {
                    Log.v("removeFromPlaylist ", response.message());
                }

                @Override
                public void onFailure(Call<RootGeneric> call, Throwable t) {
                    Log.v("removeFromPlaylist ", String.valueOf(t.getMessage()));
                }
            });
        }
    }

    /**
     * Returns true for every code except 200, so 201 and 204 count as not valid too. Only
     * getSignInData uses it.
     */
    private boolean isNotValidResponse(int value) {
        boolean returnValue = true;

        if (value == 200) {
            returnValue = false;
        }
        return returnValue;
    }

    // A 401 response means the session has expired
    private boolean isTimedOut(int value) {
        // Only 401 counts. Codes such as 403 or 500 return false and are left to each caller's
        // isSuccessful checks.
        boolean returnValue = false;

        if(value == 401) {
            returnValue = true;
        }

        return returnValue;
    }


}
