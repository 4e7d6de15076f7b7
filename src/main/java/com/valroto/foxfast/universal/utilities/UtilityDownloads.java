/*
 * Manages download settings and state kept in the "FoxFast" preferences file, the same file
 * UtilitySharedPreferences uses. It also reports storage volumes and formats sizes.
 * setDownloadState and setDownloadStateCellular pause or resume the stored download id using the
 * cellular setting, the user pause flag and the current network. They then record whether the
 * pause came from the network. A download id string must have been saved under "DownloadId" before
 * either of them needs to pause or resume.
 */
package com.valroto.foxfast.universal.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valroto.foxfast.universal.dmdcdownloads.DMDCDownloadUtil;
import com.valroto.foxfast.universal.dmdcdownloads.DownloadAgent;
import com.valroto.foxfast.universal.model.DownloadLocation;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static android.content.Context.MODE_PRIVATE;

public class UtilityDownloads {

    private static final String DOWNLOAD_ID = "download_id";
    private static final String CELLULAR_DOWNLOADS = "cellular_downloads";
    private static final String DOWNLOAD_LOCATION = "download_location";

    /**
     * Works as a persistent counter: it returns the stored value and saves value + 1, so the first
     * call returns 0 and the next returns 1. clearDownloadData in UtilitySharedPreferences writes
     * -1 to this same key, so the call after a clear returns -1.
     */
    public static long getDownloadId(Context context){
        SharedPreferences sharedPreferencesPut;
        long download_id;
        sharedPreferencesPut = context.getSharedPreferences("FoxFast", MODE_PRIVATE);
        download_id = sharedPreferencesPut.getLong(DOWNLOAD_ID, 0);
        sharedPreferencesPut = context.getSharedPreferences("FoxFast", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putLong(DOWNLOAD_ID, download_id + 1);
        editor.apply();
        return download_id;
    }

    public static void setCellularDownloadsStatus(Context context, Boolean value){
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences("FoxFast", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putBoolean(CELLULAR_DOWNLOADS, value);
        editor.apply();
    }

    public static boolean getCellularDownloadsStatus(Context context) {
        SharedPreferences sharedPreferencesGet;
        Boolean value;
        sharedPreferencesGet = context.getSharedPreferences("FoxFast", MODE_PRIVATE);
        value = sharedPreferencesGet.getBoolean(CELLULAR_DOWNLOADS, false);
        return value;
    }

    public static void setDownloadLocation(Context context, Boolean value){
        SharedPreferences sharedPreferencesPut = context.getSharedPreferences("FoxFast", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesPut.edit();
        editor.putBoolean(DOWNLOAD_LOCATION, value);
        editor.apply();
    }

    /**
     * Defaults to true when no location has been saved.
     */
    public static boolean getDownloadLocation(Context context) {
        SharedPreferences sharedPreferencesGet;
        Boolean value;
        sharedPreferencesGet = context.getSharedPreferences("FoxFast", MODE_PRIVATE);
        value = sharedPreferencesGet.getBoolean(DOWNLOAD_LOCATION, true);
        return value;
    }

    /**
     * Acts only when the user has not paused, cellular downloads are not allowed and at least one
     * download is queued across both managers. On Wi-Fi it resumes the download and clears the
     * network-pause flag. On any other network it pauses the download and sets that flag.
     */
    public static void setDownloadState(Context context){
        Boolean pausedByUser = UtilitySharedPreferences.getDownloadPausedByUser(context,"Paused");
        Boolean cellDownloadStatus = getCellularDownloadsStatus(context);
        int    currentDownloadStack =  DMDCDownloadUtil.getDownloadManager(context, true).getCurrentDownloads().size();
        if(isSDCardAvailable(context)) {
            currentDownloadStack += DMDCDownloadUtil.getDownloadManager(context, false).getCurrentDownloads().size();
        }
        boolean hasDownloads = currentDownloadStack > 0;
        if (!pausedByUser && !cellDownloadStatus && hasDownloads) {
            // The stored value must be a number. clearDownloadData stores "-1", which parses to
            // -1.
            long downloadId = Long.parseLong(UtilitySharedPreferences.getStringFromSharedPreferences(context, "DownloadId"));
            if (UtilityNetworkState.isWiFi(context)) {
                DownloadAgent.unPauseDownload(context, downloadId);
                UtilitySharedPreferences.saveDownloadPausedByNetwork(context, false);
            } else {
                DownloadAgent.pauseDownload(context, downloadId);
                UtilitySharedPreferences.saveDownloadPausedByNetwork(context, true);
            }
            // The network-change broadcast is sent only when the pause or resume decision above
            // was made.
            Intent intent = new Intent("Download_Network_Changed");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Variant of {@code setDownloadState(Context context)} for changes of the cellular setting.
     * @param isCellularAllowed True when the user sets 'Download Over Cellular', to true.
     *                          False otherwise.
     */
    public static void setDownloadStateCellular(Context context, boolean isCellularAllowed) {
        // Sends no broadcast, unlike setDownloadState.
        int currentDownloadStack =  DMDCDownloadUtil.getDownloadManager(context, true).getCurrentDownloads().size();

        if(isSDCardAvailable(context)) {
            currentDownloadStack += DMDCDownloadUtil.getDownloadManager(context, false).getCurrentDownloads().size();
        }

        boolean hasDownloads = currentDownloadStack > 0;

        if(hasDownloads) {
            Boolean pausedByUser = UtilitySharedPreferences.getDownloadPausedByUser(context,"Paused");
            boolean usingWifi = UtilityNetworkState.isWiFi(context);

            // The cellular setting only matters while the device is off Wi-Fi and the user has not
            // paused. In every other case the download is left as it is and only the network-pause
            // flag is cleared.
            if (!pausedByUser && !usingWifi) {
                long downloadId = Long.parseLong(UtilitySharedPreferences.getStringFromSharedPreferences(context, "DownloadId"));

                if(isCellularAllowed) {
                    DownloadAgent.unPauseDownload(context, downloadId);
                    UtilitySharedPreferences.saveDownloadPausedByNetwork(context, false);
                }
                else {
                    DownloadAgent.pauseDownload(context, downloadId);
                    UtilitySharedPreferences.saveDownloadPausedByNetwork(context, true);
                }
            }
            else {
                UtilitySharedPreferences.saveDownloadPausedByNetwork(context, false);
            }
        }
    }

    /**
     * Returns true as soon as any network the ConnectivityManager lists has a cellular transport.
     * Networks whose capabilities are null are skipped.
     */
    public static boolean shouldDisplayCellularDownloadsSettings(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isCellularAvailable = false;
        // connectivityManager should always be available, but let's check anyway for nullity.
        if(connectivityManager != null) {
            Network[] networks = connectivityManager.getAllNetworks();
            for(Network network : networks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if(networkCapabilities != null) {
                    if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        isCellularAvailable = true;
                        break;
                    }
                }
            }
        }

        return isCellularAvailable;
    }

    /**
     * getExternalFilesDirs lists the primary external volume first. A second entry is taken to
     * mean that removable storage is present.
     */
    public static boolean isSDCardAvailable(Context context) {
        File[] storage = ContextCompat.getExternalFilesDirs(context, null);
        return storage.length >= 2;
    }

    /**
     * One entry per available external files directory, in the same order getExternalFilesDirs returns them.
     */
    public static List<DownloadLocation> getStorageLocations(Context context) {
        // Null entries, which the platform returns for volumes that are not currently available,
        // are skipped, so the list can be shorter than the array.
        File[] storage = ContextCompat.getExternalFilesDirs(context, null);
        List<DownloadLocation> list = new ArrayList<DownloadLocation>();
        for(File f: storage) {
            if (f == null) {
                continue;
            }
            DownloadLocation downloadLocation = new DownloadLocation();
            downloadLocation.setFreeSpace(f.getFreeSpace());
            downloadLocation.setTotalSpace(f.getTotalSpace());
            downloadLocation.setEmulated(Environment.isExternalStorageEmulated(f));

            list.add(downloadLocation);
        }
        return list;
    }

    /**
     * The input is in megabytes and uses 1000 as the step. For example, 999 gives "999 MB" and
     * 1500 gives "1.50 GB".
     */
    public static String getSize(long megaBytes) {
        final long KBS = 1000;
        String size = null;
        if (megaBytes < KBS) {
            size = megaBytes + " MB";
        } else {
            size = String.format(Locale.US, "%.02f", (float) (megaBytes / (float) KBS)) + " GB";
        }
        return size;
    }

    /**
     * The exponent is the floor of log base unit of bytes and selects the prefix letter. For
     * example, 1536 in binary mode gives exp 1, "Ki" and "1.5 KiB", and 1500000 in SI mode gives
     * exp 2 and "1.5 MB".
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static float round(float value, int places) {
        // Building the BigDecimal from Float.toString rounds the decimal text that is printed, so
        // 2.345f with 2 places gives 2.35.
        BigDecimal bd = new BigDecimal(Float.toString(value));
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }
}
