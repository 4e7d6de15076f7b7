/*
 * Reads and writes values in the app's private "FoxFast" preferences file, which UtilityDownloads
 * also uses. Every write goes through apply, so it is saved asynchronously, but later reads in the
 * same process already see the new value. Download error and download id keys share the -1 default
 * used by clearDownloadData, so cleared and never-set values read back the same.
 */
package com.valroto.foxfast.universal.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.valroto.foxfast.universal.model.DownloadError;

import static android.content.Context.MODE_PRIVATE;

public class UtilitySharedPreferences {

    private static final String FOXFAST = "FoxFast";
    private static final String KEY_ERROR = "KEY_ERROR";
    private static final String KEY_ID = "KEY_ID";

    public static void saveStringInSharedPreferences(Context context,String key,String value){
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public static String getStringFromSharedPreferences(Context context,String key){
        SharedPreferences sharedPreferencesGet;
        String value;
        sharedPreferencesGet = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        value = sharedPreferencesGet.getString(key, null);
        return value;
    }

    /**
     * Only one error is kept: each call overwrites the previous id and code pair.
     */
    public static void saveDownloadError(Context context,long id,int code) {
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putLong(KEY_ID, id);
        editor.putInt(KEY_ERROR,code);
        editor.apply();
    }

    /**
     * Resets the "DownloadId" string, the "download_id" counter used by
     * UtilityDownloads.getDownloadId and the saved error, all to -1. The next id handed out by
     * that counter is therefore -1.
     */
    public static void clearDownloadData(Context context) {
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putString("DownloadId", "-1");
        editor.putLong("download_id", -1);
        editor.putLong(KEY_ID, -1);
        editor.putInt(KEY_ERROR,-1);
        editor.apply();
    }

    /**
     * When nothing has been saved or the data was cleared, this returns id -1 and code -1.
     */
    public static DownloadError getDownloadError(Context context) {
        SharedPreferences sharedPreferencesGet = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        long id = sharedPreferencesGet.getLong(KEY_ID,-1);
        int code = sharedPreferencesGet.getInt(KEY_ERROR,-1);
        return new DownloadError(id,code);
    }

    public static void saveDownloadPausedByUser(Context context,String key,Boolean value){
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    /**
     * The key is chosen by the caller. UtilityDownloads reads the flag under "Paused". A missing
     * key reads as false.
     */
    public static Boolean getDownloadPausedByUser(Context context,String key){
        SharedPreferences sharedPreferencesGet;
        Boolean value;
        sharedPreferencesGet = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        value = sharedPreferencesGet.getBoolean(key, false);
        return value;
    }

    /**
     * Set by UtilityDownloads when it pauses a download because of the network, and cleared when
     * it resumes or when the user's pause or Wi-Fi takes over.
     */
    public static void saveDownloadPausedByNetwork(Context context, Boolean value){
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putBoolean("Paused_Network", value);
        editor.apply();
    }

    public static Boolean getDownloadPausedByNetwork(Context context){
        SharedPreferences sharedPreferencesGet;
        Boolean value;
        sharedPreferencesGet = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        value = sharedPreferencesGet.getBoolean("Paused_Network", false);
        return value;
    }

    public static void saveApiMode(Context context,String mode){
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putString("MODE",mode);
        editor.apply();
    }

    /**
     * Returns null when no mode has been saved.
     */
    public static String getApiMode(Context context){
        SharedPreferences sharedPreferencesGet = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        return sharedPreferencesGet.getString("MODE",null);
    }

    public static void saveEnvironment(Context context,String key,String mode){
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putString(key,mode);
        editor.apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String getEnvironment(Context context,String key){
        SharedPreferences sharedPreferencesGet = context.getSharedPreferences(FOXFAST, MODE_PRIVATE);
        return sharedPreferencesGet.getString(key,null);
    }

}
