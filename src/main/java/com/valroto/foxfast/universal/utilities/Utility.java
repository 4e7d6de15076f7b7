/*
 * Static helpers shared across the app: preference and biometric checks, string and hashing
 * helpers, font loading, local broadcasts announcing player, season and list changes, and building
 * image and playback URLs from the PortalsManager singleton. Category loading goes through
 * WebService and retries on failure, keeping its retry counter in a static field that every call
 * shares. The three delayed broadcast methods create a Handler on the calling thread, so they must
 * be called from a thread with a Looper. getUrls signs the license URL by passing session values
 * through getSha1Hex.
 */
package com.valroto.foxfast.universal.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.CategoriesCallback;
import com.valroto.foxfast.universal.callbacks.GetCategoriesCallback;
import com.valroto.foxfast.universal.callbacks.SyncCallback;
import com.valroto.foxfast.universal.constants.WebServiceResponseType;
import com.valroto.foxfast.universal.localStorage.TinyDB;
import com.valroto.foxfast.universal.model.Category;
import com.valroto.foxfast.universal.model.Play;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.SearchAutoComplete;
import com.valroto.foxfast.universal.model.SyncModel;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.WebService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utility {
    /**
     * Upper bound on automatic category retries; once retryCount reaches it, the next failure goes
     * to onCategoriesFailure.
     */
    private static final int MAX_RETRY = 40;
    /**
     * Static, so every getCategories chain shares one counter; each chain resets it to 0 when it
     * ends, including a chain that overlaps another.
     */
    private static int retryCount = 0;

    /**
     * Returns true only while the "firstLoad" key is missing, and writes the key in the same call,
     * so later calls return false. The stored value is never read, only whether the key exists.
     */
    public static boolean isFirstEverLoad(Activity activity) {
        SharedPreferences appPrefs = activity.getSharedPreferences("FoxFast", Context.MODE_PRIVATE);
        boolean hasFirstLoadBeenSet = appPrefs.contains("firstLoad");
        if(!hasFirstLoadBeenSet) {
            SharedPreferences.Editor appPrefsEditor = activity.getSharedPreferences("FoxFast", Context.MODE_PRIVATE).edit();
            appPrefsEditor.putBoolean("firstLoad", false);
            appPrefsEditor.apply();
        }
        return !hasFirstLoadBeenSet;
    }

    public static boolean canAuthenticate(Activity activity) {
        BiometricManager biometricManager = BiometricManager.from(activity);
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Sends every queued SyncModel to WebService.logPosition, deletes the whole queue, then calls
     * the callback on this thread. The queue is removed whatever logPosition does, so entries are
     * not kept for another attempt.
     */
    public static void syncPlayPositions(Activity activity, SyncCallback callback) {
        TinyDB db = new TinyDB(activity);
        ArrayList<Object> allSync = db.getListObject("SYNC_MODELS", SyncModel.class);
        for(int i = 0; i<allSync.size(); i++) {
            SyncModel model = (SyncModel) allSync.get(i);
            WebService.getInstance().logPosition(model.getAssetId(), model.getPosition(), model.getTotalRunTime());
        }
        db.remove("SYNC_MODELS");
        callback.onSyncCompleted();
    }

    /**
     * Returns the lowercase hex SHA-1 of the UTF-8 bytes, always 40 characters. Any exception,
     * including a null input, is caught and returns null.
     */
    public static String getSha1Hex(String clearString) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(clearString.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = messageDigest.digest();
            StringBuilder buffer = new StringBuilder();
            for (byte b : bytes) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                // giving zero padding: byte 0x0a becomes 266, then "10a", then "0a".
                buffer.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns "First Last - date" for the signed-in user, or an empty string when there is no
     * sign-in model.
     */
    public static String getWatermarkValue() {
        String watermarkValue = "";
        if (PortalsManager.getInstance().getSignInModel() != null) {
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyy", Locale.US);
            String date = df.format(new Date());
            watermarkValue = String.format("%s %s", PortalsManager.getInstance().getSignInModel().getFirstName(),
                    PortalsManager.getInstance().getSignInModel().getLastName())
                    + " - "
                    + date;
        }
        return watermarkValue;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "hELLO" becomes "Hello"; null
     * or empty input returns "".
     */
    public static String capitalizeFirstLetter(String s) {
        if (s != null && !s.isEmpty()) {
            return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        }
        return "";
    }

    public static List<String> getSearchAutoCompletes(List<SearchAutoComplete> searchAutocompletes) {
        List<String> searchAutocompletesList = new ArrayList<>();
        for (SearchAutoComplete m : searchAutocompletes) {
            searchAutocompletesList.add(m.getKey());
        }
        return searchAutocompletesList;
    }

    public static int getDrawable() {
        return R.drawable.small_default_thumbnail_disney;
    }

    public static boolean getBoolean(int value) {
        return value != 0;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3, so 10 dp gives
     * 30 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    public static Typeface getXltFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/itc_xlt.otf");
    }

    public static Typeface getMdFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/itc_md.otf");
    }

    public static Typeface getBkFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/itc_bk.otf");
    }

    public static Typeface getBkOblFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/itc_bkobl.otf");
    }

    public static Typeface getMdOblFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/itc_mdobl.otf");
    }

    public static Typeface getDemiFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/itc_demi.otf");
    }

    public static Typeface getXltOblFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/itc_xltobl.otf");
    }

    public static Typeface getBoldFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/itc_bold.otf");
    }

    /**
     * Posts the broadcast 500 ms later on the calling thread's Looper; receivers of
     * "VIDEO_PLAYER_CLOSED" read the position, run time and asset extras.
     */
    public static void sendMessageVideoPlayerClosed(final Context context, final int position, final int totalRunTime, final int assetId, final Boolean isExtra, final Boolean isDownload) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("VIDEO_PLAYER_CLOSED");
                intent.putExtra("Position", position);
                intent.putExtra("TotalRunTime", totalRunTime);
                intent.putExtra("AssetId",assetId);
                intent.putExtra("isExtra",isExtra);
                intent.putExtra("isDownload", isDownload);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }, 500);
    }

    /**
     * Uses the same "VIDEO_PLAYER_CLOSED" action with no extras, so receivers get their default
     * extra values for this broadcast.
     */
    public static void sendUpdateRecentlyViewed(final Context context) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("VIDEO_PLAYER_CLOSED");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }, 500);
    }

    public static void sendSeasonChanged(final Context context, final int titleId) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("season-changed");
                intent.putExtra("TitleId", titleId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }, 500);
    }

    public static void sendMyListChangedBroadcast(Context context, Title title, boolean action) {
        Intent intent = new Intent("myListChangedBroadCast");
        intent.putExtra("Title", title);
        intent.putExtra("Action", action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void refreshMyListBroadcast(Context context, int size) {
        Intent intent = new Intent("refreshMyListBroadcast");
        intent.putExtra("Size", size);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void navigateToLoginSessionExpired(Context context) {
        Intent i = new Intent("NAVIGATE_TO_LOGIN_SESSION_EXPIRED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    public static void navigateToLogin(Context context) {
        Intent i = new Intent("accessTokenNotValid");
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    /**
     * The view's layout params must be MarginLayoutParams or the cast throws. Left, top and right
     * margins are set to 0, and the bottom is 225 pixels while media is loaded.
     */
    public static void configureBottomMarginForView(MainActivity activity, View view) {
        if (activity != null && view != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(0, 0, 0, activity.isMediaLoaded() ? 225 : 0);
            view.requestLayout();
        }
    }

    /**
     * Reports through the callback in one of two ways: onCategoriesReceived for EXPIRED or for
     * SUCCESS with a list, and onCategoriesFailure otherwise.
     */
    public static void getCategories(final CategoriesCallback callback) {
        WebService.getInstance().getCategories(new GetCategoriesCallback() {
            @Override
            public void onCategoriesReceived(List<Category> categories, int statusCode) {
                if(statusCode == WebServiceResponseType.EXPIRED) {
                    retryCount = 0;
                    callback.onCategoriesReceived(statusCode);
                }else if(statusCode == WebServiceResponseType.FAILURE && categories == null && retryCount < MAX_RETRY) {
                    retryCount++;
                    getCategories(callback);
                }else if(statusCode == WebServiceResponseType.SUCCESS && categories != null) {
                    retryCount = 0;
                    // Categories are stored in PortalsManager before the callback fires, so
                    // callers can read them from there.
                    PortalsManager.getInstance().setCategories(categories);
                    callback.onCategoriesReceived(statusCode);
                }else {
                    retryCount = 0;
                    callback.onCategoriesFailure();
                }
            }
        });
    }

    public static void showToastOops(Context context) {
        Toast.makeText(context, "Oops! Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
    }

    /**
     * A display type of -1 picks the series thumbnail for an episode, or its own if it has no
     * parent, and thumbnailUrlToDisplay(0) for anything else. Any other value, including null,
     * returns the parent's thumbnail for an episode, null for an episode without a parent, and the
     * title's own thumbnail for the rest.
     */
    public static String getUrl(Title screener, Integer watchListDisplayType) {
        if (watchListDisplayType != null
                && watchListDisplayType == -1) {
            if (screener.isEpisode()) {
                if (screener.getParent() != null) {
                    return screener.getParent().getThumbnailUrl();
                } else {
                    return screener.getThumbnailUrl();
                }
            } else
                return screener.thumbnailUrlToDisplay(0);

        } else {
            if(screener.isEpisode()){
                if (screener.getParent() != null) {
                    return screener.getParent().getThumbnailUrl();
                } else {
                    return null;
                }
            }

            return screener.getThumbnailUrl();
        }
    }

    public static GlideUrl getGlideUrl(String thumbnailUrl) {
        return getUrlToLoadImage(thumbnailUrl);
    }

    public static GlideUrl getGlideUrlSpotlight(String previewId) {
        return getUrlToLoadImage(previewId);
    }

    /**
     * Both public GlideUrl methods come here; each image request carries a Referer header of the
     * view base URL plus a trailing slash.
     */
    private static GlideUrl getUrlToLoadImage(String urlToLoadImage) {
        String referer = PortalsManager.getInstance().getViewBaseUrl() + "/";
        return new GlideUrl(urlToLoadImage, new LazyHeaders.Builder()
                .addHeader("Referer", referer)
                .build());
    }

    /**
     * Expects a non-null, non-empty string; empty input makes array[0] throw. Only letters right
     * after whitespace change case, so "a b-c" becomes "A B-c".
     */
    public static String upperCaseAllFirst(String value) {

        char[] array = value.toCharArray();
        // Uppercase first letter.
        array[0] = Character.toUpperCase(array[0]);

        // Uppercase all letters that follow a whitespace character.
        for (int i = 1; i < array.length; i++) {
            if (Character.isWhitespace(array[i - 1])) {
                array[i] = Character.toUpperCase(array[i]);
            }
        }

        // Result.
        return new String(array);
    }

    /**
     * Reads the portrait_only boolean resource, so the answer depends on the resource qualifiers
     * chosen for the device.
     */
    public static boolean isPhone(Context context) {
        return context.getResources().getBoolean(R.bool.portrait_only);
    }

    /**
     * Returns null, not the input, when the prefix is absent: ("abc", "a") gives "bc" but ("abc",
     * "x") gives null.
     */
    public static String removePrefix(String s, String prefix) {
        if (s != null && prefix != null && s.startsWith(prefix)) {
            return s.substring(prefix.length());
        }
        return null;
    }

    /**
     * Returns {media URL, license URL}, or null if play is null or any step throws, for example a
     * null URL or session model.
     */
    public static String[] getUrls(Play play) {
        if(play != null) {
            try {
                String[] urls = new String[2];
                String pUrl = play.getUrl();
                //replace string in Video url to get the mpd url
                String mediaUrl = pUrl.contains("{cext}")
                        ? pUrl.replace("{cext}", "stdmpd.mpd")
                        : pUrl.replace("{ext}", "stdmpd.mpd");
                // The same seconds value is hashed into the signature and put into the URL as the
                // salt, so the two match.
                String seconds = String.valueOf(System.currentTimeMillis() / 1000L);
                // The signed text is the Unix seconds followed by the session's getVariant3 and
                // getCheck values, with no separators.
                String plainText = seconds + PortalsManager.getInstance().getSessionActivationModel().getVariant3() + PortalsManager.getInstance().getSessionActivationModel().getCheck();
                String signature2 = getSha1Hex(plainText);
                // get the license url
                String licenseUrl = "https:" + play.getLaurl();
                //filling drm, salt and mvpsig into the license url
                licenseUrl = licenseUrl.replace("{drm}", "3");
                licenseUrl = licenseUrl.replace("{salt}", seconds);
                licenseUrl = licenseUrl.replace("{mvpsig}", signature2);
                urls[0] = mediaUrl;
                urls[1] = licenseUrl;
                return urls;
            } catch (Exception ignored) {
                return null;
            }
        } else
            return null;
    }
}
