/*
 * Shared string keys and integer codes used across the app: repository mode and environment names,
 * storage keys for tokens and credentials, intent extras, quality labels, broadcast actions and
 * download states. The values, not the names, are what get stored or matched, so changing a string
 * breaks anything already saved or sent under the old value.
 */
package com.valroto.foxfast.universal.constants;

public class Constants {

    // Repository Mode
    public static final String MODE = "MODE";
    /**
     * Holds the DMD and DIF environment keys, followed by five stage names from DEV to PROD.
     */
    public static final String ENVIRONMENT_DMD = "ENVIRONMENT_DMD";
    public static final String ENVIRONMENT_DIF = "ENVIRONMENT_DIF";
    public static final String DEV = "DEV";
    public static final String INTEG = "INTEG";
    public static final String TEST = "TEST";
    public static final String PRE_PROD = "PRE_PROD";
    public static final String PROD = "PROD";

    // Video Player - Invalid Position
    public static final int NO_POSITION = -1;
    // Video Player - Emulation action
    public static final int EMULATION_ACTION = 101;

    //Tokens constants
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String EXPIRES = "expires";
    public static final String APPLICATION_ID = "applicationId";
    public static final String PASSWORD = "password";
    public static final String EMAIL = "email";
    /**
     * Each ENCRYPTION_IV_* key pairs with one of the six plain keys above: access token, refresh
     * token, expires, application ID, email and password. As a result, each stored value has a
     * companion entry under its own key.
     */
    public static final String ENCRYPTION_IV_ACCESS_TOKEN = "encryptionIVaccessToken";
    public static final String ENCRYPTION_IV_REFRESH_TOKEN = "encryptionIVrefreshToken";
    public static final String ENCRYPTION_IV_EXPIRES = "encryptionIVexpires";
    public static final String ENCRYPTION_IV_APPLICATION_ID = "encryptionIVapplicationId";
    public static final String ENCRYPTION_IV_EMAIL = "encryptionIVemail";
    public static final String ENCRYPTION_IV_PASSWORD = "encryptionIVpassword";
    public static final String HSS_LICENSE_URL = "hss_license_url";
    public static final String HSS_WATERMARK = "hss_watermark_text";

    /**
     * -1 marks the state before a filter is applied and 0 the state after it.
     */
    public static final int BEFORE_FILTER = -1;
    public static final int AFTER_FILTER = 0;
    public static final String RELEASE_DMD = "release";

    /**
     * Position indexes for two separate sets: title details and season episodes both use 0, so a
     * value alone does not tell which set it belongs to.
     */
    public static final int POSITION_TITLE_DETAILS = 0;
    public static final int POSITION_TITLE_EXTRA = 1;
    public static final int POSITION_SEASON_EPISODES = 0;
    public static final int POSITION_SEASON_EXTRA = 2;

    //activities intent's extras
    public static final String TITLE = "TITLE";
    public static final String PRIMARY_TITLE = "PRIMARY_TITLE";
    public static final String SECONDARY_TITLE = "SECONDARY_TITLE";
    public static final String ASSET_ID = "AssetID";
    public static final String PRIMARY = "PRIMARY";
    public static final String EXTRA = "EXTRA";
    public static final String TOTAL_RUN_TIME = "TotalRunTime";
    /**
     * Each download quality has a display label, a description and a short word, for example
     * BEST_QUALITY, BEST_QUALITY_DESC and BEST.
     */
    public static final String SPACE_SAVER = "Space Saver";
    public static final String SPACE_SAVER_DESC = "SD - Optimized for Mobile";
    public static final String SPACE = "Space";
    public static final String BETTER_QUALITY = "Better Quality";
    public static final String BETTER_QUALITY_DESC = "SD - DVD Quality";
    public static final String BETTER = "Better";
    public static final String BEST_QUALITY = "Best Quality";
    public static final String BEST_QUALITY_DESC = "HD - Ideal Quality";
    public static final String BEST = "Best";
    public static final String QUALITY = "Quality";
    public static final String DOWNLOAD_ID = "DownloadId";
    public static final String SCREENER = "SCREENER";
    public static final String RUNTIME_TOTAL = "RUNTIME_TOTAL";
    public static final String PLAY_POSITION = "PLAY_POSITION";
    public static final String DMD_CENTRAL = "DMD Central";

    public static final String JWT = "JWT";
    public static final String DATABASE_NAME = "MyDatabase";

    public static final int BUCKET_OFFSET = 7;
    /**
     * -1 marks a year range bound that has not been set.
     */
    public static final int RANGE_YEAR_VALUE_UNDEFINED = -1;

    // Broadcast Receivers
    public static final String VIDEO_PLAYER_CLOSED = "VIDEO_PLAYER_CLOSED";
    /**
     * Broadcast action strings that the sender and receiver must share through these constants.
     * The values mix case and style, so a retyped literal is easy to get wrong.
     */
    public static final String SYNC_MODELS = "SYNC_MODELS";
    public static final String CAST_SESSION_ENDING = "castSessionEndingBroadcast";
    public static final String NAVIGATE_TO_LOGIN_SESSION_EXPIRED = "NAVIGATE_TO_LOGIN_SESSION_EXPIRED";
    public static final String DOWNLOAD_NETWORK_CHANGED = "Download_Network_Changed";
    public static final String CELLULAR_PERMISSION_CHANGED_EXTRA = "Cellular_Permission_Changed_Extra";
    public static final String CELLULAR_PERMISSION_CHANGED = "Cellular_Permission_Changed";

    // Download
    public static final String SCREENER_NOT_AVAILABLE = "Screener_not_available";
    public static final String INTENT_DOWNLOAD_STATE_CHANGED = "download-state-changed";
    public static final String INTENT_PROGRESS_CHANGED = "progress-changed";
    /**
     * PAUSED_NETWORK separates a pause tied to the network from a plain pause.
     */
    public static final String PAUSED = "Paused";
    public static final String PAUSED_NETWORK = "Paused_Network";
}
