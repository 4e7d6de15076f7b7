/*
 * Defines integer codes for player events, security events and errors, and a toString that turns
 * any of these codes back into its constant's name for logs or messages. The codes are grouped by
 * their high hex digits: plain events start at 0x100001, security events at 0x500001, and every
 * error has the top bit set. Within a group the values mostly rise by one, with some gaps. Nothing
 * here holds state, so the constants and the lookup can be used from any thread without setup.
 */
package com.cytevan;

/**
 * Holds only static constants and one static method, so callers use it through the class name and
 * never need an instance.
 */
public class CYTEVANEvents {
    // Events
     public static final int EVENT_CODEC_CREATED                         = 0x100001;
     /**
      * The plain event codes rise by one from 0x100001 to 0x100010, sixteen values in all. A new
      * event fits at 0x100011. Each value is also a case label in toString, and Java will not
      * build a switch with two labels of the same value, so a new code must not reuse any value in
      * this file.
      */
     public static final int EVENT_TRACK_CHANGE_COMPLETED                = 0x100002;
     public static final int EVENT_FIRST_IMAGE_DISPLAYED                 = 0x100003;
     public static final int EVENT_CONTENT_IS_DRM_PROTECTED              = 0x100004;
     public static final int EVENT_PLAYBACK_END                          = 0x100005;
     public static final int EVENT_FRAME_DROPPED                         = 0x100006;
     public static final int EVENT_BUFFERING_UPDATE                      = 0x100007;
     public static final int EVENT_VIDEO_SIZE_CHANGED                    = 0x100008;
     public static final int EVENT_LEVEL_CHANGED                         = 0x100009;
     /**
      * Lowercase hex digits mean the same as uppercase: 0x10000a is 0x100000 + 10, which is
      * 1048586 in decimal.
      */
     public static final int EVENT_SEEK_ENDED                            = 0x10000a;
     public static final int EVENT_PLAYER_STATE_CHANGED                  = 0x10000b;
     public static final int EVENT_PLAYER_RATE_CHANGED                   = 0x10000c;
     public static final int EVENT_METADATA_LOADED                       = 0x10000d;
     public static final int EVENT_MANIFEST_UPDATED                      = 0x10000e;
     public static final int EVENT_AD_DESCRIPTION                        = 0x10000f;
     /**
      * This is the highest plain event code. Like all codes below 0x80000000, it is a positive
      * int.
      */
     public static final int EVENT_DRM_WIDEVINE_L3_FALLBACK              = 0x100010;

     // Security Events
     public static final int EVENT_SECURITY_MANAGER_INITIALIZED          = 0x500001;
     /**
      * The security event codes use the 0x50 prefix and run from 0x500001 to 0x500008. For
      * example, 0x500002 is 0x500000 + 2, which is 5242882. They are still positive ints, so a
      * sign test keeps them apart from every ERROR_ code.
      */
     public static final int EVENT_SECURITY_SYSTEM_INTEGRITY_FAILURE     = 0x500002;
     public static final int EVENT_SECURITY_APPLICATION_INTEGRITY_FAILURE= 0x500003;
     public static final int EVENT_SECURITY_DATA_INTEGRITY_FAILURE       = 0x500004;
     public static final int EVENT_SECURITY_DEVICE_ROOTED                = 0x500005;
     public static final int EVENT_SECURITY_ADB_ENABLED                  = 0x500006;
     public static final int EVENT_SECURITY_INVALID_APPLICATION_SIGNATURE= 0x500007;
     /**
      * This is the last security event. It is followed by the first codes with the top bit set.
      */
     public static final int EVENT_SECURITY_DEVICE_ID_CHANGED            = 0x500008;

      // Errors
     public static final int ERROR_OUT_OF_MEMORY                     = 0x80000001;
     /**
      * Java allows hex int literals above 0x7FFFFFFF and stores their bit pattern as a negative
      * int. 0x80000002 is -2147483648 + 2, which is -2147483646. Every ERROR_ value in this file
      * starts with hex digit 8, so every ERROR_ value is negative and every EVENT_ value is
      * positive.
      */
     public static final int ERROR_INVALID_PARAMS                    = 0x80000002;
     public static final int ERROR_IO                                = 0x80000003;
     public static final int ERROR_TIMEOUT                           = 0x80000004;

      // Playback Errors
     public static final int ERROR_PLAYBACK_FAILED                   = 0x80100001;
     /**
      * Playback errors share the prefix 0x801000, and the last two hex digits count up from 01.
      */
     public static final int ERROR_SEEK_FAILED                       = 0x80100002;
     public static final int ERROR_MISSING_CODEC                     = 0x80100003;
     public static final int ERROR_OPEN_CODEC                        = 0x80100004;
     public static final int ERROR_HARDWARE_CODEC_REQUIRED           = 0x80100005;
     public static final int ERROR_AUDIO_PIPE                        = 0x80100006;
     public static final int ERROR_INVALID_SURFACE                   = 0x80100007;
     public static final int ERROR_PLAYBACK_UNKNOWN                  = 0x80100008;
     public static final int ERROR_FORMAT_UNKNOWN                    = 0x80100009;
     /**
      * Hex A here is the tenth playback error. The next code, 0x8010000D, skips 0x8010000B and
      * 0x8010000C. No constant holds those two values, so toString reports them as unregistered.
      */
     public static final int ERROR_OFFLINE                           = 0x8010000A;
     public static final int ERROR_STREAM_UNAUTHORIZED               = 0x8010000D;
     public static final int ERROR_LIVE_EOF                          = 0x8010000E;
     public static final int ERROR_NO_AUDIO_OR_VIDEO                 = 0x8010000F;
     /**
      * The playback run ends at 0x80100010 and the DASH run begins at 0x80100100. No constant uses
      * the values in between.
      */
     public static final int ERROR_METADATA_LOAD_FAILED              = 0x80100010;

      // DASH Errors
     public static final int ERROR_DASH_NO_PUBLISH_TIME              = 0x80100100;
     /**
      * DASH errors use the prefix 0x801001 and rise by one from 0x80100100 with no gaps up to
      * 0x8010010B, twelve values in all.
      */
     public static final int ERROR_DASH_NO_DURATION                  = 0x80100101;
     public static final int ERROR_DASH_NO_AVAILABILITY_START_TIME   = 0x80100102;
     public static final int ERROR_DASH_NO_PERIOD_DURATION           = 0x80100103;
     public static final int ERROR_DASH_NO_PERIOD_START              = 0x80100104;
     public static final int ERROR_DASH_OLD_PUBLISH_TIME             = 0x80100105;
     public static final int ERROR_DASH_DOWNLOAD_SEGMENT             = 0x80100106;
     public static final int ERROR_DASH_DOWNLOAD_MANIFEST            = 0x80100107;
     /**
      * For example, the ninth DASH code is 0x80100100 + 8, which gives 0x80100108.
      */
     public static final int ERROR_DASH_PARSE_MANIFEST               = 0x80100108;
     public static final int ERROR_DASH_MERGE_MANIFEST               = 0x80100109;
     public static final int ERROR_DASH_FROZEN_MANIFEST              = 0x8010010A;
     public static final int ERROR_DASH_PARSE_SEGMENT                = 0x8010010B;

      // HLS Errors
     public static final int ERROR_HLS_DOWNLOAD_PLAYLIST             = 0x80100200;
     /**
      * HLS errors use the prefix 0x801002 and are three values, 0x80100200 to 0x80100202.
      */
     public static final int ERROR_HLS_PARSE_PLAYLIST                = 0x80100201;
     public static final int ERROR_HLS_DOWNLOAD_SEGMENT              = 0x80100202;

      // DRM Errors
     public static final int ERROR_DRM_NO_DRM_HANDLER                = 0x80100801;
     /**
      * DRM errors use the prefix 0x801008 and start at 0x80100801. This run has several gaps, so
      * new DRM codes must be checked against every value below before one is picked.
      */
     public static final int ERROR_DRM_OPEN_SESSION                  = 0x80100802;
     public static final int ERROR_DRM_DECRYPT                       = 0x80100803;
     /**
      * The value 0x80100804 is skipped here. No constant holds it, so toString reports it as
      * unregistered.
      */
     public static final int ERROR_DRM_UNSUPPORTED_SCHEME            = 0x80100805;
     public static final int ERROR_DRM_FFMPEG_MODIFIED               = 0x80100806;
     public static final int ERROR_DRM_AGENT_INITIALIZATION_FAILED   = 0x80100807;
     public static final int ERROR_DRM_LICENSE_REQUEST_CONNECTION_FAILED = 0x80100808;
     public static final int ERROR_DRM_LICENSE_REQUEST_RESPONSE_ERROR= 0x80100809;
     public static final int ERROR_DRM_LICENSE_FORMAT_INVALID        = 0x8010080A;
     public static final int ERROR_DRM_LICENSE_EXPIRED               = 0x8010080B;
     /**
      * The run jumps from 0x8010080B to 0x8010080E, so 0x8010080C and 0x8010080D are unassigned.
      */
     public static final int ERROR_DRM_INVALID_INIT_DATA             = 0x8010080E;
     public static final int ERROR_DRM_MISSING_CERTIFICATES          = 0x8010080F;
     public static final int ERROR_DRM_DEVICE_ROOTED                 = 0x80100810;
     /**
      * 0x80100811 is skipped between the rooted-device code and this one.
      */
     public static final int ERROR_DRM_BLOCKED_FINGERPRINT           = 0x80100812;
     public static final int ERROR_DRM_AGENT_CORRUPTED               = 0x80100813;
     public static final int ERROR_DRM_KID_MISMATCH                  = 0x80100814;
     public static final int ERROR_DRM_LICENSE_INSTALL_FAILED        = 0x80100815;
     /**
      * 0x80100816 is skipped before this code, so the DRM values are not a count of the constants
      * above them.
      */
     public static final int ERROR_DRM_UNKNOWN                       = 0x80100817;
     public static final int ERROR_DRM_ANDROID_TV_NOT_ALLOWED        = 0x80100818;
     public static final int ERROR_DRM_ANDROID_TV_BOX_NOT_ALLOWED    = 0x80100819;
     public static final int ERROR_DRM_ANDROID_EMULATOR_NOT_ALLOWED  = 0x8010081A;
     /**
      * This code jumps from 0x8010081A to 0x80100820, leaving 0x8010081B through 0x8010081F
      * unassigned.
      */
     public static final int ERROR_DRM_HSS_AGENT_NOT_INITIALIZED     = 0x80100820;
     /**
      * 0x80100821 is skipped, and the DRM run ends at 0x80100823 on the next line.
      */
     public static final int ERROR_DRM_UNSATISFIED_LINK_ERROR        = 0x80100822;
     public static final int ERROR_DRM_CANCELED                      = 0x80100823;

     /**
      * Codes with the prefix 0x803000 run with no gaps from 0x80300001 through 0x80300031, 49
      * values in all. The section headings further down split this run but do not restart the
      * numbering. The next free value in this run is 0x80300032.
      */
     public static final int ERROR_MISSING_AID                       = 0x80300001;
     public static final int ERROR_INVALID_AID_LENGTH                = 0x80300002;
     public static final int ERROR_MISSING_SIGNATURE                 = 0x80300003;
     public static final int ERROR_INVALID_SIGNATURE_LENGTH          = 0x80300004;
     public static final int ERROR_MISSING_SALT                      = 0x80300005;
     public static final int ERROR_INVALID_SALT_FORMAT               = 0x80300006;
     public static final int ERROR_AID_UNKNOWN                       = 0x80300007;
     public static final int ERROR_SERVICE_ID_MISMATCH               = 0x80300008;
     public static final int ERROR_SIGNATURE_MISMATCH                = 0x80300009;
     public static final int ERROR_NO_DEVICE_ID_IN_CONNECT           = 0x8030000A;
     public static final int ERROR_NO_INTIAL_FLAG                    = 0x8030000B;
     public static final int ERROR_NO_ROM_ID_IN_CONNECT              = 0x8030000C;
     public static final int ERROR_NO_PROTOCOL_VERSION               = 0x8030000D;
     public static final int ERROR_MISSING_PASSWORD                  = 0x8030000E;
     /**
      * The values continue by one through hex digits A to F and on to 0x80300010 just below, so
      * the order of the lines matches the order of the values.
      */
     public static final int ERROR_NO_LGYREQUEST                     = 0x8030000F;
     public static final int ERROR_INVALID_XML                       = 0x80300010;
     public static final int ERROR_NO_ACTION                         = 0x80300011;
     public static final int ERROR_NO_ACTION_NAME                    = 0x80300012;
     public static final int ERROR_PROCESSING_REQUEST                = 0x80300013;
     public static final int ERROR_UNKNOWN_LEGACY_REQUEST            = 0x80300014;
     public static final int ERROR_NO_AID_ACCOUNT                    = 0x80300015;
     public static final int ERROR_A_INFO_FAILED                     = 0x80300016;
     public static final int ERROR_A_UNKNOWN                         = 0x80300017;
     public static final int ERROR_PASSWORD_MISMATCH                 = 0x80300018;
     public static final int ERROR_PASSWORD_FAILED                   = 0x80300019;
     public static final int ERROR_UPDATE_NONCE_FAILED               = 0x8030001A;
     public static final int ERROR_ACCOUNT_NOT_FOUND                 = 0x8030001B;
     public static final int ERROR_NO_PK12_CERTIFICATES              = 0x8030001C;
     public static final int ERROR_MISSING_A                         = 0x8030001D;
     public static final int ERROR_MISSING_TOKEN                     = 0x8030001E;
     public static final int ERROR_MISSING_CERTIFICATE_ID            = 0x8030001F;
     /**
      * This is 0x80300020, the 32nd value of the run. The token errors below carry on from
      * 0x80300021.
      */
     public static final int ERROR_CHECKING_TOKEN                    = 0x80300020;

      // Token Errors
     public static final int ERROR_TOKEN_NOT_FOUND                   = 0x80300021;
     public static final int ERROR_TOKEN_INVALID                     = 0x80300022;
     public static final int ERROR_PRODUCT_NOT_FOUND                 = 0x80300023;
     public static final int ERROR_NO_PRODUCT_ACCESS                 = 0x80300024;
     public static final int ERROR_NO_LOOPBACK_ACCESS_TOKEN          = 0x80300025;

      // Loopback Errors
     public static final int ERROR_NO_LOOPBACK_ENDPOINT              = 0x80300026;
     public static final int ERROR_LOOPBACK_URL_MALFORMED            = 0x80300027;
     public static final int ERROR_LOOPBACK_UNREACHABLE              = 0x80300028;

     /**
      * This constant sits between the loopback and stats headings but continues the same numbering
      * at 0x80300029.
      */
     public static final int ERROR_CERT_ACCESS_LOG_FAILED            = 0x80300029;

      // Stats Errors
     public static final int ERROR_STATS_NO_COUTER                   = 0x8030002A;
     /**
      * The two stats codes are 0x8030002A and 0x8030002B. The authentication codes pick up at
      * 0x8030002C.
      */
     public static final int ERROR_STATS_NO_PRECISION                = 0x8030002B;

      // Authentication Errors
     public static final int ERROR_NO_AUTH_TOKEN                     = 0x8030002C;
     public static final int ERROR_AUTH_INFO_NOT_FOUND               = 0x8030002D;
     public static final int ERROR_AUTH_NO_ACCESS                    = 0x8030002E;

     /**
      * This and the next two constants carry on the 0x803000 run after the authentication codes.
      * ERROR_NO_ACCOUNT_FOR_SERVICE_ID, at 0x80300031, is the last value of the run.
      */
     public static final int ERROR_STATS_NOT_FOUND                   = 0x8030002F;
     public static final int ERROR_NO_AID_FOR_SERVICE_ID             = 0x80300030;
     public static final int ERROR_NO_ACCOUNT_FOR_SERVICE_ID         = 0x80300031;

      // HTTP Errors
     public static final int ERROR_CONNECTION_REFUSED                = 0x80400001;
     /**
      * HTTP and connection errors use the prefix 0x804. The first three codes count 0x80400001 to
      * 0x80400003, and the status codes after them use a different pattern.
      */
     public static final int ERROR_HOST_UNREACHABLE                  = 0x80400002;
     public static final int ERROR_HTTP_4XX                          = 0x80400003;
     /**
      * The last three hex digits are written to match the status number in the name, but they are
      * hex digits, not the decimal status. A status of 404 added to 0x80400000 gives 0x80400194,
      * not ERROR_HTTP_NOT_FOUND's 0x80400404. Turning a status number into one of these codes
      * therefore has to go through the named constants.
      */
     public static final int ERROR_HTTP_BAD_REQUEST                  = 0x80400400;
     public static final int ERROR_HTTP_UNAUTHORIZED                 = 0x80400401;
     public static final int ERROR_HTTP_FORBIDDEN                    = 0x80400403;
     public static final int ERROR_HTTP_NOT_FOUND                    = 0x80400404;
     /**
      * 0x80400500 matches the digits of status 500. Other 5xx statuses have no code of their own
      * in this list.
      */
     public static final int ERROR_HTTP_SERVER_ERROR                 = 0x80400500;

      // Security Errors
     public static final int ERROR_HSS_AGENT_INVALID_PARAMETERS      = 0x80500001;
     /**
      * Security errors use the prefix 0x805000 and count 0x80500001 to 0x80500004. The license key
      * block starts at 0x80500010, so 0x80500005 through 0x8050000F are unused.
      */
     public static final int ERROR_HSS_AGENT_INVALID_PROCESS         = 0x80500002;
     public static final int ERROR_HSS_AGENT_CORRUPTED               = 0x80500003;
     public static final int ERROR_HSS_AGENT_INVALID_APPLICATION_SIGNATURE = 0x80500004;

      // License Key Errors
     public static final int ERROR_NO_LICENSE_KEY                    = 0x80500010;
     /**
      * License key errors run by one from 0x80500010 to 0x80500015, six values in all.
      */
     public static final int ERROR_INVALID_LICENSE_KEY               = 0x80500011;
     public static final int ERROR_INVALID_LICENSE_KEY_TYPE          = 0x80500012;
     public static final int ERROR_LICENSE_KEY_INVALID_APPLICATION_PACKAGE = 0x80500013;
     public static final int ERROR_LICENSE_KEY_INVALID_MODEL         = 0x80500014;
     /**
      * 0x80500015 is the largest code in the file when read as an unsigned number. As a signed int
      * it is still negative, -2141192171.
      */
     public static final int ERROR_LICENSE_KEY_EXPIRED               = 0x80500015;

     /**
      * Takes an event or an error code, despite the parameter name. It finds the name through one
      * switch in which each case returns the name of the constant it matches. Because every case
      * returns, no case can fall through into the next. The result is never null: any value
      * without a case comes out of the default branch. Adding a constant without adding a case
      * leaves that constant printing as unregistered.
      */
     public static String toString(int error) {
         switch (error) {
             // Case labels must be compile-time constants. The fields qualify because they are
             // static final ints set from literals. The cases follow the same grouping and order
             // as the field list above.
             case EVENT_CODEC_CREATED:  return "EVENT_CODEC_CREATED";
             case EVENT_TRACK_CHANGE_COMPLETED: return "EVENT_TRACK_CHANGE_COMPLETED";
             case EVENT_FIRST_IMAGE_DISPLAYED:  return "EVENT_FIRST_IMAGE_DISPLAYED";
             case EVENT_CONTENT_IS_DRM_PROTECTED:  return "EVENT_CONTENT_IS_DRM_PROTECTED";
             case EVENT_PLAYBACK_END:  return "EVENT_PLAYBACK_END";
             case EVENT_FRAME_DROPPED: return "EVENT_FRAME_DROPPED";
             case EVENT_BUFFERING_UPDATE:  return "EVENT_BUFFERING_UPDATE";
             case EVENT_VIDEO_SIZE_CHANGED:  return "EVENT_VIDEO_SIZE_CHANGED";
             case EVENT_LEVEL_CHANGED:  return "EVENT_LEVEL_CHANGED";
             case EVENT_SEEK_ENDED:  return "EVENT_SEEK_ENDED";
             case EVENT_PLAYER_STATE_CHANGED:  return "EVENT_PLAYER_STATE_CHANGED";
             case EVENT_PLAYER_RATE_CHANGED:  return "EVENT_PLAYER_RATE_CHANGED";
             case EVENT_METADATA_LOADED:  return "EVENT_METADATA_LOADED";
             case EVENT_MANIFEST_UPDATED:  return "EVENT_MANIFEST_UPDATED";
             case EVENT_AD_DESCRIPTION:  return "EVENT_AD_DESCRIPTION";
             case EVENT_DRM_WIDEVINE_L3_FALLBACK:  return "EVENT_DRM_WIDEVINE_L3_FALLBACK";

             // The security event cases come between the plain events and the errors. The order of
             // cases in a switch does not change which label matches a given value.
             case EVENT_SECURITY_MANAGER_INITIALIZED:  return "EVENT_SECURITY_MANAGER_INITIALIZED";
             case EVENT_SECURITY_SYSTEM_INTEGRITY_FAILURE:  return "EVENT_SECURITY_SYSTEM_INTEGRITY_FAILURE";
             case EVENT_SECURITY_APPLICATION_INTEGRITY_FAILURE: return "EVENT_SECURITY_APPLICATION_INTEGRITY_FAILURE";
             case EVENT_SECURITY_DATA_INTEGRITY_FAILURE:  return "EVENT_SECURITY_DATA_INTEGRITY_FAILURE";
             case EVENT_SECURITY_DEVICE_ROOTED:  return "EVENT_SECURITY_DEVICE_ROOTED";
             case EVENT_SECURITY_ADB_ENABLED:  return "EVENT_SECURITY_ADB_ENABLED";
             case EVENT_SECURITY_INVALID_APPLICATION_SIGNATURE: return "EVENT_SECURITY_INVALID_APPLICATION_SIGNATURE";
             case EVENT_SECURITY_DEVICE_ID_CHANGED: return "EVENT_SECURITY_DEVICE_ID_CHANGED";

             // Negative values work as case labels just like positive ones, so the ERROR_
             // constants need no special handling in this switch.
             case ERROR_OUT_OF_MEMORY:  return "ERROR_OUT_OF_MEMORY";
             case ERROR_INVALID_PARAMS:  return "ERROR_INVALID_PARAMS";
             case ERROR_IO:  return "ERROR_IO";
             case ERROR_TIMEOUT:  return "ERROR_TIMEOUT";

             case ERROR_PLAYBACK_FAILED: return "ERROR_PLAYBACK_FAILED";
             case ERROR_SEEK_FAILED: return "ERROR_SEEK_FAILED";
             case ERROR_MISSING_CODEC: return "ERROR_MISSING_CODEC";
             case ERROR_OPEN_CODEC: return "ERROR_OPEN_CODEC";
             case ERROR_HARDWARE_CODEC_REQUIRED: return "ERROR_HARDWARE_CODEC_REQUIRED";
             case ERROR_AUDIO_PIPE: return "ERROR_AUDIO_PIPE";
             case ERROR_INVALID_SURFACE: return "ERROR_INVALID_SURFACE";
             case ERROR_PLAYBACK_UNKNOWN: return "ERROR_PLAYBACK_UNKNOWN";
             case ERROR_FORMAT_UNKNOWN: return "ERROR_FORMAT_UNKNOWN";
             // Hex A is ERROR_OFFLINE. The next case is D, so the unassigned B and C fall through
             // to the default branch.
             case ERROR_OFFLINE: return "ERROR_OFFLINE";
             case ERROR_STREAM_UNAUTHORIZED: return "ERROR_STREAM_UNAUTHORIZED";
             case ERROR_LIVE_EOF: return "ERROR_LIVE_EOF";
             case ERROR_NO_AUDIO_OR_VIDEO: return "ERROR_NO_AUDIO_OR_VIDEO";
             case ERROR_METADATA_LOAD_FAILED: return "ERROR_METADATA_LOAD_FAILED";

             case ERROR_DASH_NO_PUBLISH_TIME: return "ERROR_DASH_NO_PUBLISH_TIME";
             case ERROR_DASH_NO_DURATION: return "ERROR_DASH_NO_DURATION";
             case ERROR_DASH_NO_AVAILABILITY_START_TIME: return "ERROR_DASH_NO_AVAILABILITY_START_TIME";
             case ERROR_DASH_NO_PERIOD_DURATION: return "ERROR_DASH_NO_PERIOD_DURATION";
             case ERROR_DASH_NO_PERIOD_START: return "ERROR_DASH_NO_PERIOD_START";
             case ERROR_DASH_OLD_PUBLISH_TIME: return "ERROR_DASH_OLD_PUBLISH_TIME";
             case ERROR_DASH_DOWNLOAD_SEGMENT: return "ERROR_DASH_DOWNLOAD_SEGMENT";
             case ERROR_DASH_DOWNLOAD_MANIFEST: return "ERROR_DASH_DOWNLOAD_MANIFEST";
             case ERROR_DASH_PARSE_MANIFEST: return "ERROR_DASH_PARSE_MANIFEST";
             case ERROR_DASH_MERGE_MANIFEST: return "ERROR_DASH_MERGE_MANIFEST";
             case ERROR_DASH_FROZEN_MANIFEST: return "ERROR_DASH_FROZEN_MANIFEST";
             case ERROR_DASH_PARSE_SEGMENT: return "ERROR_DASH_PARSE_SEGMENT";

             case ERROR_HLS_DOWNLOAD_PLAYLIST: return "ERROR_HLS_DOWNLOAD_PLAYLIST";
             case ERROR_HLS_PARSE_PLAYLIST: return "ERROR_HLS_PARSE_PLAYLIST";
             case ERROR_HLS_DOWNLOAD_SEGMENT: return "ERROR_HLS_DOWNLOAD_SEGMENT";

             // The DRM cases cover every DRM constant. Unassigned values in this range, such as
             // 0x80100804, fall to the default branch.
             case ERROR_DRM_NO_DRM_HANDLER: return "ERROR_DRM_NO_DRM_HANDLER";
             case ERROR_DRM_OPEN_SESSION:  return "ERROR_DRM_OPEN_SESSION";
             case ERROR_DRM_DECRYPT: return "ERROR_DRM_DECRYPT";
             case ERROR_DRM_UNSUPPORTED_SCHEME:  return "ERROR_DRM_UNSUPPORTED_SCHEME";
             case ERROR_DRM_FFMPEG_MODIFIED:  return "ERROR_DRM_FFMPEG_MODIFIED";
             case ERROR_DRM_AGENT_INITIALIZATION_FAILED:  return "ERROR_DRM_AGENT_INITIALIZATION_FAILED";
             case ERROR_DRM_LICENSE_REQUEST_CONNECTION_FAILED:  return "ERROR_DRM_LICENSE_REQUEST_CONNECTION_FAILED";
             case ERROR_DRM_LICENSE_REQUEST_RESPONSE_ERROR: return "ERROR_DRM_LICENSE_REQUEST_RESPONSE_ERROR";
             case ERROR_DRM_LICENSE_FORMAT_INVALID: return "ERROR_DRM_LICENSE_FORMAT_INVALID";
             case ERROR_DRM_LICENSE_EXPIRED:  return "ERROR_DRM_LICENSE_EXPIRED";
             case ERROR_DRM_INVALID_INIT_DATA: return "ERROR_DRM_INVALID_INIT_DATA";
             case ERROR_DRM_MISSING_CERTIFICATES:  return "ERROR_DRM_MISSING_CERTIFICATES";
             case ERROR_DRM_DEVICE_ROOTED: return "ERROR_DRM_DEVICE_ROOTED";
             case ERROR_DRM_BLOCKED_FINGERPRINT: return "ERROR_DRM_BLOCKED_FINGERPRINT";
             case ERROR_DRM_AGENT_CORRUPTED:  return "ERROR_DRM_AGENT_CORRUPTED";
             case ERROR_DRM_KID_MISMATCH:  return "ERROR_DRM_KID_MISMATCH";
             case ERROR_DRM_LICENSE_INSTALL_FAILED: return "ERROR_DRM_LICENSE_INSTALL_FAILED";
             case ERROR_DRM_UNKNOWN: return "ERROR_DRM_UNKNOWN";
             case ERROR_DRM_ANDROID_TV_NOT_ALLOWED: return "ERROR_DRM_ANDROID_TV_NOT_ALLOWED";
             case ERROR_DRM_ANDROID_TV_BOX_NOT_ALLOWED: return "ERROR_DRM_ANDROID_TV_BOX_NOT_ALLOWED";
             case ERROR_DRM_ANDROID_EMULATOR_NOT_ALLOWED: return "ERROR_DRM_ANDROID_EMULATOR_NOT_ALLOWED";
             case ERROR_DRM_HSS_AGENT_NOT_INITIALIZED: return "ERROR_DRM_HSS_AGENT_NOT_INITIALIZED";
             case ERROR_DRM_UNSATISFIED_LINK_ERROR:  return "ERROR_DRM_UNSATISFIED_LINK_ERROR";
             case ERROR_DRM_CANCELED:  return "ERROR_DRM_CANCELED";

             // One case is given for each of the 49 values in the 0x803000 run, including those
             // under the Token, Loopback, Stats and Authentication headings below.
             case ERROR_MISSING_AID: return "ERROR_MISSING_AID";
             case ERROR_INVALID_AID_LENGTH: return "ERROR_INVALID_AID_LENGTH";
             case ERROR_MISSING_SIGNATURE: return "ERROR_MISSING_SIGNATURE";
             case ERROR_INVALID_SIGNATURE_LENGTH: return "ERROR_INVALID_SIGNATURE_LENGTH";
             case ERROR_MISSING_SALT: return "ERROR_MISSING_SALT";
             case ERROR_INVALID_SALT_FORMAT: return "ERROR_INVALID_SALT_FORMAT";
             case ERROR_AID_UNKNOWN: return "ERROR_AID_UNKNOWN";
             case ERROR_SERVICE_ID_MISMATCH: return "ERROR_SERVICE_ID_MISMATCH";
             case ERROR_SIGNATURE_MISMATCH: return "ERROR_SIGNATURE_MISMATCH";
             case ERROR_NO_DEVICE_ID_IN_CONNECT: return "ERROR_NO_DEVICE_ID_IN_CONNECT";
             case ERROR_NO_INTIAL_FLAG: return "ERROR_NO_INTIAL_FLAG";
             case ERROR_NO_ROM_ID_IN_CONNECT: return "ERROR_NO_ROM_ID_IN_CONNECT";
             case ERROR_NO_PROTOCOL_VERSION: return "ERROR_NO_PROTOCOL_VERSION";
             case ERROR_MISSING_PASSWORD: return "ERROR_MISSING_PASSWORD";
             case ERROR_NO_LGYREQUEST: return "ERROR_NO_LGYREQUEST";
             case ERROR_INVALID_XML: return "ERROR_INVALID_XML";
             case ERROR_NO_ACTION: return "ERROR_NO_ACTION";
             case ERROR_NO_ACTION_NAME: return "ERROR_NO_ACTION_NAME";
             case ERROR_PROCESSING_REQUEST: return "ERROR_PROCESSING_REQUEST";
             case ERROR_UNKNOWN_LEGACY_REQUEST: return "ERROR_UNKNOWN_LEGACY_REQUEST";
             case ERROR_NO_AID_ACCOUNT: return "ERROR_NO_AID_ACCOUNT";
             case ERROR_A_INFO_FAILED: return "ERROR_A_INFO_FAILED";
             case ERROR_A_UNKNOWN: return "ERROR_A_UNKNOWN";
             case ERROR_PASSWORD_MISMATCH: return "ERROR_PASSWORD_MISMATCH";
             case ERROR_PASSWORD_FAILED: return "ERROR_PASSWORD_FAILED";
             case ERROR_UPDATE_NONCE_FAILED: return "ERROR_UPDATE_NONCE_FAILED";
             case ERROR_ACCOUNT_NOT_FOUND: return "ERROR_ACCOUNT_NOT_FOUND";
             case ERROR_NO_PK12_CERTIFICATES: return "ERROR_NO_PK12_CERTIFICATES";
             case ERROR_MISSING_A: return "ERROR_MISSING_A";
             case ERROR_MISSING_TOKEN: return "ERROR_MISSING_TOKEN";
             case ERROR_MISSING_CERTIFICATE_ID: return "ERROR_MISSING_CERTIFICATE_ID";
             case ERROR_CHECKING_TOKEN: return "ERROR_CHECKING_TOKEN";

              // Token Errors
             case ERROR_TOKEN_NOT_FOUND: return "ERROR_TOKEN_NOT_FOUND";
             case ERROR_TOKEN_INVALID: return "ERROR_TOKEN_INVALID";
             case ERROR_PRODUCT_NOT_FOUND: return "ERROR_PRODUCT_NOT_FOUND";
             case ERROR_NO_PRODUCT_ACCESS: return "ERROR_NO_PRODUCT_ACCESS";
             case ERROR_NO_LOOPBACK_ACCESS_TOKEN: return "ERROR_NO_LOOPBACK_ACCESS_TOKEN";

              // Loopback Errors
             case ERROR_NO_LOOPBACK_ENDPOINT: return "ERROR_NO_LOOPBACK_ENDPOINT";
             case ERROR_LOOPBACK_URL_MALFORMED: return "ERROR_LOOPBACK_URL_MALFORMED";
             case ERROR_LOOPBACK_UNREACHABLE: return "ERROR_LOOPBACK_UNREACHABLE";

             case ERROR_CERT_ACCESS_LOG_FAILED: return "ERROR_CERT_ACCESS_LOG_FAILED";

              // Stats Errors
             case ERROR_STATS_NO_COUTER: return "ERROR_STATS_NO_COUTER";
             case ERROR_STATS_NO_PRECISION: return "ERROR_STATS_NO_PRECISION";

              // Authentication Errors
             case ERROR_NO_AUTH_TOKEN: return "ERROR_NO_AUTH_TOKEN";
             case ERROR_AUTH_INFO_NOT_FOUND: return "ERROR_AUTH_INFO_NOT_FOUND";
             case ERROR_AUTH_NO_ACCESS: return "ERROR_AUTH_NO_ACCESS";

             case ERROR_STATS_NOT_FOUND: return "ERROR_STATS_NOT_FOUND";
             case ERROR_NO_AID_FOR_SERVICE_ID: return "ERROR_NO_AID_FOR_SERVICE_ID";
             case ERROR_NO_ACCOUNT_FOR_SERVICE_ID: return "ERROR_NO_ACCOUNT_FOR_SERVICE_ID";

             // The HTTP cases compare exact values. Status codes that have no constant here, such
             // as 0x80400402, go to the default branch.
             case ERROR_CONNECTION_REFUSED: return "ERROR_CONNECTION_REFUSED";
             case ERROR_HOST_UNREACHABLE: return "ERROR_HOST_UNREACHABLE";
             case ERROR_HTTP_4XX: return "ERROR_HTTP_4XX";
             case ERROR_HTTP_BAD_REQUEST: return "ERROR_HTTP_BAD_REQUEST";
             case ERROR_HTTP_UNAUTHORIZED: return "ERROR_HTTP_UNAUTHORIZED";
             case ERROR_HTTP_FORBIDDEN: return "ERROR_HTTP_FORBIDDEN";
             case ERROR_HTTP_NOT_FOUND: return "ERROR_HTTP_NOT_FOUND";
             case ERROR_HTTP_SERVER_ERROR: return "ERROR_HTTP_SERVER_ERROR";

                 // Security Errors
             case ERROR_HSS_AGENT_INVALID_PARAMETERS: return "ERROR_HSS_AGENT_INVALID_PARAMETERS";
             case ERROR_HSS_AGENT_INVALID_PROCESS: return "ERROR_HSS_AGENT_INVALID_PROCESS";
             case ERROR_HSS_AGENT_CORRUPTED: return "ERROR_HSS_AGENT_CORRUPTED";
             case ERROR_HSS_AGENT_INVALID_APPLICATION_SIGNATURE: return "ERROR_HSS_AGENT_INVALID_APPLICATION_SIGNATURE";

             // The license key cases match 0x80500010 through 0x80500015, in the same order as the
             // fields.
             case ERROR_NO_LICENSE_KEY: return "ERROR_NO_LICENSE_KEY";
             case ERROR_INVALID_LICENSE_KEY: return "ERROR_INVALID_LICENSE_KEY";
             case ERROR_INVALID_LICENSE_KEY_TYPE: return "ERROR_INVALID_LICENSE_KEY_TYPE";
             case ERROR_LICENSE_KEY_INVALID_APPLICATION_PACKAGE: return "ERROR_LICENSE_KEY_INVALID_APPLICATION_PACKAGE";
             case ERROR_LICENSE_KEY_INVALID_MODEL: return "ERROR_LICENSE_KEY_INVALID_MODEL";
             // This is the last named case. Any value below or above the defined codes ends in the
             // default branch.
             case ERROR_LICENSE_KEY_EXPIRED: return "ERROR_LICENSE_KEY_EXPIRED";

             // %08X prints uppercase hex, zero-padded to eight digits. A negative int prints as
             // its unsigned bit pattern, not with a minus sign. So 0x8010000B gives
             // "unregistered-0x8010000B", and 17 gives "unregistered-0x00000011".
             default: return "unregistered-" + String.format("0x%08X", error);
         }
     }
 };
