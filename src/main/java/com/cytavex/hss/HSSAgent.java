package com.cytavex.hss;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.cytavex.hss.exceptions.DeviceIdUnavailableException;
import com.cytavex.hss.handlers.HSSSecurityHandler;
import com.cytavex.hss.receivers.ConnectionChangeReceiver;
import com.cytavex.tools.key.LgyKeyTool;
import com.cytavex.tools.requests.RequestManager;
import com.cytavex.tools.security.CryptoManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Entry point of the HSS SDK. One instance per process is kept in sInstance. Every static accessor
 * that reads it throws IllegalStateException until initialize has succeeded.
 */
public class HSSAgent {
    private static final Class<?> sSystemPropertiesClass;

    private static ReentrantLock mInitLock = new ReentrantLock();
    /**
     * @hide
     *
     * For internal use only.
     */
    static final boolean isDebugBuild = false;

    /**
     * @hide
     *
     * For internal use only.
     */
    static final boolean isReleaseBuild = true;

    /**
     * Key Tool initialization has failed, either because no application.key was found
     * or because it was not possible to unlock/decode its content.
     * Make sure you provided a valid application.key File in your assets folder.
     *
     * @see HSSAgent#getInitializeFailedReason
     */
    public static final int HSS_FAILED_NO_LICENSE_KEY = 1;

    /**
     * HSS Initialization has failed because no valid license was found.
     *
     * @see HSSAgent#getInitializeFailedReason
     */
    public static final int HSS_FAILED_NO_LICENSE = 2;

    /**
     * HSS Initialization has failed because the license used has expired.
     *
     * @see HSSAgent#getInitializeFailedReason
     */
    public static final int HSS_FAILED_EXPIRED = 3;

    /**
     * HSS Initialization has failed because it was called with illegal parameters,
     * such as a null Context.
     *
     * @see HSSAgent#getInitializeFailedReason
     */
    public static final int HSS_FAILED_WRONG_PARAMETERS = 4;

    /**
     * HSS Initialization has failed because it seems that the application is not in a
     * correct state.
     *
     * @see HSSAgent#getInitializeFailedReason
     */
    public static final int HSS_FAILED_CORRUPTED = 5;

    /**
     * HSS Initialization has failed because your apk seems to have an invalid signature.
     *
     * @see HSSAgent#getInitializeFailedReason
     */
    public static final int HSS_FAILED_WRONG_APK_SIGNATURE = 6;

    /**
     * HSS Initialization has failed because it was called from a secondary process.
     * HSS must be initialized from the main process of the application, and no other.
     *
     * @see HSSAgent#getInitializeFailedReason
     */
    public static final int HSS_FAILED_WRONG_PROCESS = 7;

    /**
     * @hide
     *
     * PlayReady 1.2 (protected streams)
     */
    public static final int DRM_PLAYREADY_1_2 = 1;

    /**
     * @hide
     *
     * PlayReady 3.0
     */
    public static final int DRM_PLAYREADY_3_0 = 16;

    /**
     * @hide
     *
     * Marlin
     */
    public static final int DRM_MARLIN = 2;

    /**
     * @hide
     *
     * VeriMatrix
     */
    public static final int DRM_VERIMATRIX = 4;

    /**
     * The DRM_* values are distinct single bits, so getSupportedDrmAgents can OR them into one
     * mask.
     */
    public static final int DRM_WIDEVINE_LEVEL_3 = 8;

    public static final int DRM_WIDEVINE_LEVEL_2 = 32;

    public static final int DRM_WIDEVINE_LEVEL_1 = 64;

    private HandlerThread mHandlerThread = null;
    private Handler mHandler = null;

    /**
     * @hide
     */
    static Object initNotifyLock;

    /**
     * @hide
     */
    static boolean sInitPending;

    private static Object sLock = new Object();

    /**
     * @hide
     */
    static HSSAgent sInstance;

    private static HSSLicenseAcquisitionDelegate sLicenseDelegate = null;
    /**
     * Request ids start at 1 and go up by one for each delegated request. They are used only under
     * sRequestLock.
     */
    private static int sNextRequestId = 1;
    /**
     * @hide
     */
    private static Object sRequestLock = new Object();
    /**
     * Maps a request id to the callback that gets the license response. An entry is removed when
     * its response arrives.
     */
    private static HashMap<Integer, ParameterRunnable> sPendingRequests = new HashMap<Integer, ParameterRunnable>();

    /**
     * 0 means no failure recorded. Positive values are HSS_FAILED_* codes or the nonzero result of
     * check_context. -1 means an unclassified failure.
     */
    private static int initFailedReason;

    /**
     * @hide
     */
    protected DrmHandler mDrmHandler;

    /**
     * @hide
     */
    protected HSSParams mParams;

    /**
     * @hide
     */
    protected HSSSecurityHandler mSecurityHandler;

    private Context mAppContext;
    /**
     * -1 means the DRM check has not run or must run again. Otherwise it holds a mask of DRM_*
     * bits.
     */
    private int mSupportedDrmAgents = -1;
    /**
     * Set when the object is created, so the first logged interval starts at construction.
     */
    private long mLastTimestamp = System.nanoTime();
    private long mLastStepNanos;

    /**
     * @hide
     */
    private boolean mDrmCheckDone;

    static {
        // c++_shared is loaded first, before the libraries that depend on it. Only Exception is
        // caught. A missing library raises UnsatisfiedLinkError, which escapes and fails class
        // initialization.
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("lgykeytool");
            System.loadLibrary("lgys");
            System.loadLibrary("lgyhss");
        }
        catch (Exception e) {}

        // The SystemProperties class is looked up once. It stays null if absent, and
        // getSystemProperty then returns null.
        Class<?> baseSysPropClass = null;
        try {
            baseSysPropClass = Class.forName("android.os.SystemProperties");
        }
        catch (ClassNotFoundException e) {
        }
        sSystemPropertiesClass = baseSysPropClass;
    }

    static boolean hasLocalCertificates() {
        return local_certificates();
    }

    /**
     * Get the failed reason after a failure for {@link HSSAgent#initialize}
     * @return the exact reason of a initialization error
     * @see HSSAgent#initialize
     */
    public static int getInitializeFailedReason() {
        return initFailedReason;
    }

    /**
     * Get an instance of the initialized HSS Agent
     *
     * @return an instance of a {@link HSSAgent}, or null if HSS was not initialized
     * successfully using the {@link HSSAgent#initialize} method.
     */
    public static HSSAgent getInstance() {
        synchronized (sLock) {
            return sInstance;
        }
    }

    /**
     * Get an instance of the initialized HSS Agent
     *
     * @return an instance of a {@link HSSAgent}, or null if HSS was not initialized
     */
    public static HSSAgent instance() {
        synchronized (sLock) {
            return sInstance;
        }
    }

    /**
     * Get the version of HSS
     *
     * @return the version of HSSAgent
     */
    public static String getVersion() {
        String clientVersion = client_version();
        if (!TextUtils.isEmpty(clientVersion)) {
            // The native client version takes priority. The fixed build version is used only when
            // it is null or empty.
            return "HSS " + client_version() + " for " + client();
        }
        else {
            return getBuildVersion() + " for " + client();
        }
    }

    /**
     * Get the version of HSS (closer look)
     *
     * @return the version of HSSAgent
     */
    public static String getBuildVersion() {
        return "HSS " + "5.2.6";
    }

    /**
     * Initialize the HSS agent singleton with the given {@link HSSParams} instance.
     *
     * This should be done early on in your application lifecycle, ideally in the main
     * Application class <code>onCreate</code> method.
     *
     * @param applicationContext
     *            the <code>Context</code> of your application
     * @param params
     *            an instance of HSSParams used to initialize HSS and its modules
     * @param securityHandler
     *            an HSSSecurityHandler allowing to be notified of crucial security
     *            events
     * @param bookkey
     *            if not-null, will be used as the bookkey for this initialization
     * @return true if HSSAgent was successfully initialized, false otherwise
     *
     * @sa HSSParams
     * @sa HSSSecurityHandler
     */
    public static boolean initialize(Context applicationContext, HSSParams params, HSSSecurityHandler securityHandler, byte[] bookkey) {
        // mInitLock serializes initialize with getSupportedDrmAgents. sLock additionally
        // serializes it with every static accessor.
        try {
            mInitLock.lock();

            synchronized (sLock) {
                // Threads waiting on initNotifyLock are woken on every call, even when an instance
                // already exists.
                if (initNotifyLock != null) {
                    synchronized (initNotifyLock) {
                        initNotifyLock.notifyAll();
                    }
                }


                // A second call returns true and ignores its arguments. The first successful
                // configuration stays in place.
                if (sInstance != null) {
                    return true;
                }

                try {
                    // When no bookkey is passed, it is read from the assets file application.key
                    // in 128-byte chunks.
                    if (bookkey == null) {
                        InputStream in = null;
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        byte[] buffer = new byte[128];
                        int read = 0;

                        try {
                            in = applicationContext.getAssets().open("application.key");
                            // read returns -1 at end of stream, which ends the loop.
                            while ((read = in.read(buffer)) > 0) {
                                os.write(buffer, 0, read);
                            }

                            bookkey = os.toByteArray();
                        }
                        catch (Exception e) {}
                        finally {
                            if (in != null) {
                                try {
                                    in.close();
                                }
                                catch (Exception e) {}
                            }
                            try {
                                os.close();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // A missing asset leaves bookkey null. The stream built below then throws,
                        // and initialize returns false.
                        if (bookkey == null) {
                            HSSLog.e("HSSAgent", "no application.key was found/provided to HSSAgent");
                        }
                    }
                    else if (bookkey.length == 0) {
                        // An empty key is only logged here. It is still handed to LgyKeyTool.
                        HSSLog.e("HSSAgent", "empty application.key was found/provided to HSSAgent");
                    }

                    // The key must be installed before the constructor runs, because the native
                    // checks in initializeManagers come after it.
                    LgyKeyTool.installFromStream(applicationContext, new ByteArrayInputStream(bookkey));

                    // sInstance is set only if the constructor finishes without throwing. A failed
                    // attempt leaves no instance behind.
                    sInstance = new HSSAgent(applicationContext, params, securityHandler);
                    return true;
                }
                catch (Exception e) {
                    // -1 is recorded only when no more specific reason is already stored. Because
                    // the field is never reset, that includes a reason left by an earlier failed
                    // call.
                    if (initFailedReason == 0) {
                        initFailedReason = -1;
                    }
                    e.printStackTrace();
                    return false;
                }
            }
        } finally {
            try {
                mInitLock.unlock();
            }
            catch (Exception re) {}
        }
    }

    /**
     * @hide
     */
    private HSSAgent(Context applicationContext, HSSParams params, HSSSecurityHandler securityHandler) {
        mParams = params;
        mSecurityHandler = securityHandler;

        // enforce that the passed context is not null
        if (applicationContext == null) {
            // The checks run in this order: context, process, params, security handler. The first
            // one that fails sets the reason and throws.
            initFailedReason = HSS_FAILED_WRONG_PARAMETERS;

            if (securityHandler != null) {
                securityHandler.onHSSEvent(-2142240767, null);
            }

            throw new IllegalArgumentException("Context must not be null");
        }

        // HSS must not start in a secondary process of the same application.
        if (!isMainProcess(applicationContext)) {
            initFailedReason = HSS_FAILED_WRONG_PROCESS;

            if (mSecurityHandler != null) {
                mSecurityHandler.onHSSEvent(-2142240766, null);
            }

            throw new IllegalStateException("HSS cannot be initialized from a secondary process");
        }

        if (mParams == null) {
            initFailedReason = HSS_FAILED_WRONG_PARAMETERS;

            if (mSecurityHandler != null) {
                // Reports the same event code as the null-context case.
                mSecurityHandler.onHSSEvent(-2142240767, null);
            }

            throw new IllegalArgumentException("A HSSParams instance must be provided");
        }

        // Cleared once the context, process and params checks have passed, before the security
        // handler is checked.
        sInitPending = false;

        // Without a handler there is nothing to notify, so only the reason is set.
        if (mSecurityHandler == null) {
            initFailedReason = HSS_FAILED_WRONG_PARAMETERS;
            throw new IllegalArgumentException("A HSSSecurityHandler instance must be provided");
        }

        // The application context is kept instead of the caller's, so that an Activity passed in
        // is not retained.
        mAppContext = applicationContext.getApplicationContext();

        mLastStepNanos = System.nanoTime();
        // Durations are logged in ms: nanoTime deltas divided by 1,000,000, so 25,000,000 ns is
        // logged as 25ms.
        HSSLog.d("HSSAgent", "time before initializeManagers: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;
        initializeManagers();
    }

    /**
     * These accessors throw IllegalStateException instead of returning null while HSS is
     * uninitialized.
     */
    public static String getClient() {
        synchronized (sLock) {
            if (sInstance != null) {
                return client();
            }
        }

        throw new IllegalStateException();
    }

    /**
     * Retrieve the instance of the Account API to manage users identified
     * as an HSS account.
     *
     * @return an instance of {@link HSSAccountManager} for HSS Account API
     * @throws IllegalStateException if HSS was not initialized successfully
     * using the {@link HSSAgent#initialize} method.
     */
    public static HSSAccountManager getAccountManager() {
        synchronized (sLock) {
            if (sInstance != null && HSSAccountManager.getInstance() != null) {
                return HSSAccountManager.getInstance();
            }
        }

        throw new IllegalStateException();
    }

    /**
     * Retrieve the instance of the Download API to interract with
     * the HSS download/cache manager.
     *
     * @return an instance of {@link HSSDownloadManager} for HSS Download / Cache API
     * @throws IllegalStateException if HSS was not initialized successfully
     * using the {@link HSSAgent#initialize} method.
     */
    public static HSSDownloadManager getDownloadManager() throws IllegalStateException {
        synchronized (sLock) {
            if (sInstance != null && HSSConnectionManager.getInstance() != null) {
                return HSSDownloadManager.getInstance();
            }
        }

        throw new IllegalStateException();
    }

    /**
     * Retrieve the HSS request manager.
     *
     * @return the {@link HSSRequestManager} instance
     * @throws IllegalStateException if HSS was not initialized successfully
     * using the {@link HSSAgent#initialize} method.
     */
    public static HSSRequestManager getRequestManager() throws IllegalStateException {
        if (sInstance == null || HSSConnectionManager.getInstance() == null) {
            throw new IllegalStateException();
        }
        return HSSRequestManager.sInstance;
    }

    /**
     * @hide
     *
     * For internal debug use only.
     */
    public static HSSConnectionManager getConnectionManager() {
        synchronized (sLock) {
            if (sInstance != null && HSSConnectionManager.getInstance() != null) {
                return HSSConnectionManager.getInstance();
            }
        }

        throw new IllegalStateException();
    }

    /**
     * Get the current value of Date/Time used by HSS.
     *
     * @return the local value of DateTime in an instance of {@link Date}
     * @throws IllegalStateException if HSS was not initialized successfully
     * using the {@link HSSAgent#initialize} method.
     */
    public static Date getDate() {
        synchronized (sLock) {
            if (sInstance != null && HSSConnectionManager.getInstance() != null) {
                return HSSClockManager.getInstance().getDate();
            }
        }

        throw new IllegalStateException();
    }

    /**
     * Get HSS internal timestamp.
     *
     * @return a long representing a timestamp in millisec since epoch time (Jan. 1
     * 1970)
     * @throws IllegalStateException if HSS was not initialized successfully
     * using the {@link HSSAgent#initialize} method.
     */
    public static long getTime() {
        synchronized (sLock) {
            if (sInstance != null && HSSConnectionManager.getInstance() != null) {
                return HSSClockManager.getInstance().getTimestamp();
            }
        }

        throw new IllegalStateException();
    }

    /**
     * Get the HSS internal Clock State.
     *
     * @return the state of the Local Clock, defined by {@link HSSClockManager},
     * or 1 if no clock manager is available
     * @see HSSClockManager
     */
    public static int getClockState() {
        // Works before initialization as well. Without a clock manager, it reports state 1.
        HSSClockManager clockManager = HSSClockManager.getInstance();
        if (clockManager != null) {
            return clockManager.getState();
        }
        else {
            return 1;
        }
    }

    public static void forceTimeResync() {
        synchronized (sLock) {
            if (sInstance != null && HSSConnectionManager.getInstance() != null) {
                HSSClockManager.getInstance().resync();
                return;
            }
        }

        throw new IllegalStateException();
    }

    public static List<String> getSupportedHardwareCodecs() {
        List<String> codecList = new ArrayList<String>();
        // Lists the MIME types of hardware decoders once each, in the order they are first seen.
        // Below Jelly Bean the list is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList mCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] mediaCodecInfo = mCodecList.getCodecInfos();

            for (MediaCodecInfo codecInfo : mediaCodecInfo) {
                if (!codecInfo.isEncoder()) {
                    boolean isHardwareCodec = false;

                    // From Q on, the platform flag decides. Before that, any codec name without
                    // "google" counts as hardware.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        isHardwareCodec = codecInfo.isHardwareAccelerated();
                    }
                    else {
                        isHardwareCodec = !codecInfo.getName().contains("google");
                    }

                    if (isHardwareCodec) { // only accept hardware decoders
                        String[] types = codecInfo.getSupportedTypes();
                        for (String type : types) {
                            if (!codecList.contains(type)) {
                                codecList.add(type);
                            }
                        }
                    }
                }
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            for (int codecID = 0; codecID < MediaCodecList.getCodecCount(); codecID++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(codecID);

                if (!codecInfo.isEncoder() && !codecInfo.getName().contains("google")) { // only accept hardware decoders
                    String[] types = codecInfo.getSupportedTypes();
                    for (String type : types) {
                        if (!codecList.contains(type)) {
                            codecList.add(type);
                        }
                    }
                }
            }
        }

        return codecList;
    }

    /**
     * Compares against the single flag, not a mask. A combined value such as 66 (Marlin and L1)
     * returns false.
     */
    public boolean isSecureVideoPathAvailable(int agent) {
        if (agent == DRM_WIDEVINE_LEVEL_1) {
            return true;
        }
        else {
            return false;
        }
    }

    public static String getVerimatrixUniqueId() {
        String result = null;

        if (sInstance != null && HSSAuthentManager.sInstance != null) {
            try {
                // Upper-cases and strips colons, so "ab:cd:ef" becomes "ABCDEF". Any exception
                // here results in null.
                result = HSSAuthentManager.sInstance.getDeviceId().toUpperCase().replace(":", "");
            }
            catch (Exception e) {}
        }
        else {
            throw new IllegalStateException();
        }

        return result;
    }

    public static String getDeviceId() {
        synchronized (sLock) {
            if (sInstance != null && HSSAuthentManager.sInstance != null) {
                try {
                    // An unavailable device id gives null, not an exception.
                    return HSSAuthentManager.sInstance.getDeviceId();
                }
                catch (DeviceIdUnavailableException e) {
                    return null;
                }
            }
        }

        throw new IllegalStateException();
    }

    public static String getA() {
        synchronized (sLock) {
            if (sInstance != null && HSSAuthentManager.sInstance != null) {
                return HSSAuthentManager.sInstance.getToken();
            }
        }

        throw new IllegalStateException();
    }

    public static String getRomId() {
        synchronized (sLock) {
            if (sInstance != null && HSSAuthentManager.sInstance != null) {
                return HSSAuthentManager.sInstance.getRomId();
            }
        }

        throw new IllegalStateException();
    }

    private void initializeManagers() {
        HSSLog.d("HSSAgent", "files dir: " + mAppContext.getFilesDir().toString());

        // The native context check runs first. A nonzero result becomes the failure reason, and no
        // manager is created.
        int check_stat = check_context(mAppContext.getPackageName(),
                Build.MODEL,
                mAppContext.getFilesDir().toString(),
                mSecurityHandler);


        mInitLock.unlock();

        // At this point mInitLock has already been released above.
        if (check_stat != 0) {
            initFailedReason = check_stat;
            throw new IllegalStateException("No valid license found");
        }


        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to check context: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        String hssDirPath = mAppContext.getFilesDir().getAbsolutePath() + File.separator + "hss";
        // A CryptoManager failure is recorded and reported to the handler, but initialization
        // continues with the next managers.
        try {
            CryptoManager.initialize(mAppContext, hssDirPath);
        }
        catch (Exception iae) {
            // A message containing "DataLib" is taken to mean a wrong APK signature. Any other
            // failure counts as corruption.
            if (iae instanceof IllegalStateException && iae.getMessage() != null && iae.getMessage().contains("DataLib")) {
                initFailedReason = HSS_FAILED_WRONG_APK_SIGNATURE;
                mSecurityHandler.onHSSEvent(-2142240764, null);
            }
            else {
                initFailedReason = HSS_FAILED_CORRUPTED;
                mSecurityHandler.onHSSEvent(-2142240765, null);
            }
            iae.printStackTrace();
            Log.e("HSSAgent", "Could not initialize CryptoManager");
        }
        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize crypto manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        // Managers start in a fixed order, with timing logged after each step. RequestManager
        // comes first, then the clock, connection, stats, authent, security, HSS request, library,
        // PK12, download and checkin managers.
        RequestManager.initialize(mAppContext, mParams.certStoreResource);
        RequestManager.getInstance().setCategoryHandler(new HSSRequestCategoryHandler(mParams.downloadThreads));

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize request manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        HSSClockManager.init();

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize clock manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        HSSConnectionManager.init(mAppContext, mParams);

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize connection manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        // The stats, authent and HSS request managers are created only if absent, so instances
        // that already exist are reused.
        if (HSSStatsManager.sInstance == null) {
            HSSStatsManager.sInstance = new HSSStatsManager(mAppContext, this);
        }

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize stats manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        if (HSSAuthentManager.sInstance == null) {
            HSSAuthentManager.sInstance = new HSSAuthentManager(mAppContext, this);
        }

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize authent manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        HSSSecurityManager.init(mAppContext, this);

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize security manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        if (HSSRequestManager.sInstance == null) {
            HSSRequestManager.sInstance = new HSSRequestManager(this);
        }

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize hss request manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        HSSLibraryManager.init(this, mParams);

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize library manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        PK12DRMHandler.init(mAppContext);
        mDrmHandler = PK12DRMHandler.getInstance();

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize PK12 handler: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        HSSDownloadManager.init(mAppContext, this);

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize download manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;

        CheckinManager.init(mAppContext, this);

        mLastStepNanos = System.nanoTime();
        HSSLog.d("HSSAgent", "time to initialize checkin manager: " + ((mLastStepNanos - mLastTimestamp) / 1000000) + "ms");
        mLastTimestamp = mLastStepNanos;


        // A failed receiver registration is logged and does not stop initialization. The same
        // receiver also gets idle-mode changes from API 23 on.
        try {
            // Register connection CB
            mAppContext.registerReceiver(ConnectionChangeReceiver.getInstance(),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        catch (Exception e) {
            HSSLog.e("HSSAgent", "could not register ConnectionChangeReceiver: " + e.getMessage());
            e.printStackTrace();
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // register for idle mode
                mAppContext.registerReceiver(ConnectionChangeReceiver.getInstance(), new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
            }
            catch (Exception e) {
                HSSLog.e("HSSAgent", "could not register ConnectionChangeReceiver for idle mode change: " + e.getMessage());
                e.printStackTrace();
            }
        }

        // Daemon thread that runs the DRM support check for getSupportedDrmAgents.
        mHandlerThread = new HandlerThread("HSSAgentHandler");
        mHandlerThread.setDaemon(true);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }


    /**
     * @hide
     */
    int getFingerprintFrequency() {
        return fingerprint_frequency();
    }

    /**
     * @hide
     */
    int getFingerprintTolerance() {
        return fingerprint_tolerance();
    }

    /**
     * @hide
     */
    String getServiceId() {
        return hss_service_id();
    }

    /**
     * @hide
     */
    String getHssUrl() {
        return hss_url();
    }

    /**
     * @hide
     */
    boolean isRootAllowedByConfig() {
        return is_root_allowed();
    }

    public static boolean isInitialized() {
        synchronized (sLock) {
            return sInstance != null;
        }
    }

    public static boolean isAndroidTV(Context c) {
        try {
            // Only a true setting, as a Boolean or as the string "true" in any case, forces the
            // result. False, absent or unreadable settings fall back to the UI mode.
            Object tvOverrideSetting = CheckinManager.getInstance().getSetting("is_android_tv");
            if (tvOverrideSetting != null) {
            	HSSLog.d("HSSAgent", "isAndroidTV - setting : " + tvOverrideSetting + ", of class " + tvOverrideSetting.getClass());
            	if (tvOverrideSetting instanceof Boolean) {
            		if ((Boolean)tvOverrideSetting) {
            			return true;
            		}
            	}
            	else if (tvOverrideSetting instanceof String) {
            		if (((String)tvOverrideSetting).equalsIgnoreCase("true")) {
            			return true;
            		}
            	}
            }
        }
        catch (Exception e) {
        	e.printStackTrace();
            HSSLog.w("HSSAgent", "exception when checking if isAndroid TV settings");
        }

        // Assumes the UI mode service is present. The result is true only for
        // UI_MODE_TYPE_TELEVISION.
        UiModeManager modeManager = (UiModeManager)c.getSystemService(Context.UI_MODE_SERVICE);
        HSSLog.d("HSSAgent", "isAndroidTV - current UI Mode: " + modeManager.getCurrentModeType());

        return (modeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION);
    }

    public static boolean isAndroidTVBox(Context c) {
        try {
            Object tvBoxOverrideSetting = CheckinManager.getInstance().getSetting("is_android_tv_box");

            if (tvBoxOverrideSetting instanceof Boolean) {
                if ((Boolean)tvBoxOverrideSetting) {
                    return true;
                }
            }
            else if (tvBoxOverrideSetting instanceof String) {
                if (((String)tvBoxOverrideSetting).equalsIgnoreCase("true")) {
                    return true;
                }
            }
        }
        catch (Exception e) {}

        // Native box detection is used only when the android_tv_from_lcd setting is true.
        // Otherwise the UI mode decides.
        boolean canUseNativeDetection = false;

        try {
            Object nativeOverrideSetting = CheckinManager.getInstance().getSetting("android_tv_from_lcd");

            if (nativeOverrideSetting instanceof Boolean) {
                canUseNativeDetection = ((Boolean)nativeOverrideSetting).booleanValue();
            }
            else if (nativeOverrideSetting instanceof String) {
                canUseNativeDetection = ((String)nativeOverrideSetting).equalsIgnoreCase("true");
            }
        }
        catch (Exception e) {}

        // When the native call is missing, the device is assumed to be a set-top box.
        if (canUseNativeDetection) {
            try {
                Boolean result = is_android_tv_box();
                return result;
            }
            catch (UnsatisfiedLinkError e) {
                // native detection unavailable
            }

            // assume set top box
            return true;
        }


        // rely on UI mode to detect android TV
        return isAndroidTV(c);
    }

    public static boolean isEmulator() {
        try {
            Object emuOverrideSetting = CheckinManager.getInstance().getSetting("is_emulator");
            if (emuOverrideSetting instanceof Boolean) {
                if ((Boolean)emuOverrideSetting) {
                    return true;
                }
            }
            else if (emuOverrideSetting instanceof String) {
                if (((String)emuOverrideSetting).equalsIgnoreCase("true")) {
                    return true;
                }
            }
        }
        catch (Exception e) {}

        // A true setting is checked first. Otherwise native detection decides, and a missing
        // native call counts as an emulator.
        try {
            Boolean result = is_emulator();
            return result;
        }
        catch (UnsatisfiedLinkError e) {
            // native detection unavailable, assume emulator
        }

        return true;
    }

    /**
     * Check if the device has been rooted
     * @return true if the device is rooted
     * @see HSSAgent#initialize
     */
    public static boolean isRooted() {
        synchronized (sLock) {
            if (sInstance != null) {
                return HSSSecurityManager.getInstance().isRootDetected(null);
            }
        }

        throw new IllegalStateException();
    }

    /**
     * Retrieve the maximum allowed bitrate for HD on rooted devices
     * @return the maximum bitrate from the configuration
     */
    public long getHDMaxBitrate() {
        synchronized (sLock) {
            return get_hd_root_max_bitrate();
        }
    }
    /**
     * Retrieve the maximum allowed pixel count for HD on rooted devices
     * @return the maximum pixel count from the configuration
     */
    public long getHDMaxPixels() {
        synchronized (sLock) {
            return get_hd_root_max_pixels();
        }
    }

    public HSSParams getParams() {
        return mParams;
    }

    /**
     * @hide
     */
    boolean isFingerprintMandatory() {
        return fingerprint_mandatory();
    }

    /**
     * @hide
     */
    boolean isTvOutputAllowedByConfig() {
        return is_tv_output_allowed();
    }

    /**
     * Check if the HD restriction for rooted devices can be overridden
     * @return true if it can be overridden, else false
     */
    public boolean isHDOverridable() {
        synchronized (sLock) {
            return is_hd_root_overridable();
        }
    }

    /**
     * Check if HD is allowed on rooted devices
     * @return true if HD is allowed on rooted devices, else false
     */
    public boolean isHDRootAllowed() {
        synchronized (sLock) {
            return is_hd_root_allowed();
        }
    }

    /**
     * Check if HD is allowed with software DRM
     * @return true if HD is allowed with software DRM, else false
     */
    public boolean isHDSWDRMAllowed() {
        synchronized (sLock) {
            return is_hd_sw_drm_allowed();
        }
    }

    /**
     * @hide
     *
     * Identify if we are allowed to use the Marlin DRM system
     * @return true if we can use Marlin, else false
     */
    public boolean isMarlinAllowed() {
        synchronized (sLock) {
            return is_marlin_allowed();
        }
    }

    /**
     * Identify if we are allowed to use the Playready DRM system
     * @return true if we can use Playready, else false
     */
    public boolean isPlayreadyAllowed() {
        synchronized (sLock) {
            return is_playready_allowed();
        }
    }

    /**
     * Check if rooted devices are allowed
     * @return true if rooted devices are allowed, else false
     */
    public boolean isRootAllowed() {
        // The security manager's view has priority. The native config value is the fallback before
        // that manager exists.
        synchronized (sLock) {
            HSSSecurityManager securityManager = HSSSecurityManager.getInstance();
            if (securityManager != null) {
                return securityManager.isRootAllowed();
            }

            return is_root_allowed();
        }
    }

    /**
     * Check if tv-output is allowed
     * @return true if tv-output is allowed, else false
     */
    public boolean isTVOutputAllowed() {
        synchronized (sLock) {
            HSSSecurityManager securityManager = HSSSecurityManager.getInstance();
            if (securityManager != null) {
                return securityManager.isTvOutputAllowed();
            }

            return is_tv_output_allowed();
        }
    }

    /**
     * Check if verimatrix is allowed
     * @return true if verimatrix is allowed, else false
     */
    public boolean isVerimatrixAllowed() {
        synchronized (sLock) {
            return is_verimatrix_allowed();
        }
    }

    /**
     * Return the supported built-in DRM agents
     * @return a combination of supported DRM agents (e.g DRM_XXX combined with a '|')
     * @see HSSAgent#DRM_MARLIN
     * @see HSSAgent#DRM_PLAYREADY_1_2
     * @see HSSAgent#DRM_VERIMATRIX
     */
    public int getSupportedDrmAgents() {
        // The DRM result is computed at most once and cached. -1 means not checked yet. 0 means
        // nothing was found, or the check ran out of time.
        mInitLock.lock();

        // A cached result is dropped when the Widevine L3 fallback state no longer matches the one
        // seen by the last check. The next block then runs the whole check again.
        if (mSupportedDrmAgents >= 0) {
            // check again in case the Widevine L3 fallback state changed
            boolean widevineIsL3 = WidevineDrmManager.getInstance().isL3Fallback();

            if (mWidevineL3Fallback != widevineIsL3) {
                mDrmCheckDone = false;
                mSupportedDrmAgents = -1;
            }
        }

        if (mSupportedDrmAgents == -1) {
            HSSLog.d("HSSAgent", "getSupportedDrmAgents: check");
            // The check runs on the HSSAgentHandler thread, while this thread waits for it below.
            // mHandler exists only once initializeManagers has finished.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    int drmAgents = 0;

                    // Marlin, and PlayReady on the next line, need two things: the native config
                    // must allow them, and the library must be present in nativeLibraryDir.
                    boolean hasMarlin = (isMarlinAllowed() && new File(mAppContext.getApplicationInfo().nativeLibraryDir + "/libWasabiJni.so").exists());
                    boolean hasPlayready = (isPlayreadyAllowed() && new File(mAppContext.getApplicationInfo().nativeLibraryDir + "/liblgymsdrm.so").exists());

                    // Widevine is only probed from KitKat on. Below that, no Widevine bit is ever
                    // set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                            try {
                                HSSLog.d("HSSAgent", "getSupportedDrmAgents: this SDK supports Widevine, check device now");

                                boolean hasWidevine = WidevineDrmManager.getInstance().isWidevineSupported();

                                if (hasWidevine) {
                                    HSSLog.d("HSSAgent", "getSupportedDrmAgents: this device supports Widevine");
                                }

                                if (hasWidevine) {
                                    String maxLevel = WidevineDrmManager.getInstance().getMediaDrm().getPropertyString("securityLevel").toUpperCase();
                                    if (hasWidevine) {
                                        HSSLog.d("HSSAgent", "getSupportedDrmAgents: maximum widevine level: " + maxLevel);
                                    }

                                    //check if level 1 or level 2 is actually level 3 fallback
                                    mWidevineL3Fallback = WidevineDrmManager.getInstance().isL3Fallback();

                                    if (mWidevineL3Fallback) {
                                        HSSLog.d("HSSAgent", "getSupportedDrmAgents: widevine L3 fallback");
                                    }

                                    // L3 is forced when HSSParams asks for it globally or when
                                    // Build.MODEL is in the forced model list.
                                    boolean forceWidevineL3 = mParams.forceWidevineL3 || mParams.modelsForcedWidevineL3.contains(Build.MODEL);

                                    HSSLog.d("HSSAgent", "getSupportedDrmAgents: androidboot_locked=" + getSystemProperty("androidboot.flash.locked"));

                                    // This probe only logs. Its result never changes the returned
                                    // mask.
                                    try {
                                        Class<?> persistentDataBlockManager = Class.forName("PersistentDataBlockManager");
                                        HSSLog.d("HSSAgent", "getSupportedDrmAgents: PersistentDataBlockManager found");

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            mAppContext.getSystemService(persistentDataBlockManager);
                                            HSSLog.d("HSSAgent", "getSupportedDrmAgents: we have the PersistentDataBlockManager instance");
                                        }
                                    }
                                    catch (Exception e) {
                                        // PersistentDataBlockManager is not available
                                    }

                                    // no bootloader property: not a release build
                                    if (getSystemProperty("ro.bootloader") == null) {
                                        // getSystemProperty also returns null when
                                        // SystemProperties cannot be reached by reflection. On
                                        // such devices Widevine is always reported as L3.
                                        HSSLog.d("HSSAgent", "getSupportedDrmAgents: this is not a release build (bootloader null), forcing widevine L3");
                                        forceWidevineL3 = true;
                                    }


                                    // Exactly one Widevine bit is set. L1 and L2 need the reported
                                    // level, no forcing and no fallback. Anything else, including
                                    // an unknown level string, gives L3.
                                    if (maxLevel != null && maxLevel.equals("L1") && !forceWidevineL3 && !mWidevineL3Fallback) {
                                        drmAgents |= DRM_WIDEVINE_LEVEL_1;
                                    }
                                    else if (maxLevel != null && maxLevel.equals("L2") && !forceWidevineL3 && !mWidevineL3Fallback) {
                                        drmAgents |= DRM_WIDEVINE_LEVEL_2;
                                    }
                                    else {
                                        drmAgents |= DRM_WIDEVINE_LEVEL_3;
                                    }

                                    // When forced to L3, the MediaDrm held by WidevineDrmManager
                                    // is released after the level has been read.
                                    if (forceWidevineL3) {
                                        WidevineDrmManager.getInstance().release();
                                    }
                                }
                            }
                            catch (Exception e) {
                                HSSLog.e("HSSAgent", "getSupportedDrmAgents: exception when checking widevine support: " + e.getMessage());
                            }
                    }

                    // Verimatrix follows the same rule as Marlin: the config must allow it and the
                    // library must be present.
                    boolean hasVerimatrix = (isVerimatrixAllowed() && new File(mAppContext.getApplicationInfo().nativeLibraryDir + "/libViewRightWebClient.so").exists());

                    if (hasMarlin) {
                        drmAgents |= DRM_MARLIN;
                    }

                    if (hasPlayready) {
                        drmAgents |= DRM_PLAYREADY_1_2;
                    }

                    if (hasVerimatrix) {
                        drmAgents |= DRM_VERIMATRIX;
                    }

                    // Example: Marlin plus Widevine L1 gives 2 | 64 = 66.
                    mSupportedDrmAgents = drmAgents;

                    // mInitLock also serves as a plain monitor here. This notify is what the
                    // caller's wait below returns on.
                    synchronized (mInitLock) {
                        mDrmCheckDone = true;
                        mInitLock.notifyAll();
                    }
                }
            });

            // The caller waits at most 3000 ms. If the check finishes later, it still writes
            // mSupportedDrmAgents, and the next call returns that value.
            try {
                synchronized (mInitLock) {
                    if (!mDrmCheckDone) {
                        mInitLock.wait(3000);
                    }
                }

                HSSLog.d("HSSAgent", "getSupportedDrmAgents: check done");

                // A timeout leaves -1, which is stored as 0 so that this call reports no agents.
                if (mSupportedDrmAgents == -1) {
                    mSupportedDrmAgents = 0;
                }
            }
            catch (Exception e) {
                // If the wait is interrupted, the call also reports no agents.
                mSupportedDrmAgents = 0;
            }
        }

        mInitLock.unlock();

        return mSupportedDrmAgents;
    }

    /**
     * @hide
     */
    boolean areStatsAfterPremiumContent() {
        try {
            Object tvOverrideSetting = CheckinManager.getInstance().getSetting("stats_after_premium_content");
            // Any setting that is present overrides the native config. A non-Boolean value counts
            // as true only if it is the string "true".
            if (tvOverrideSetting != null) {
            	HSSLog.d("HSSAgent", "stats_after_premium_content : " + tvOverrideSetting + ", of class " + tvOverrideSetting.getClass());
            	if (tvOverrideSetting instanceof Boolean) {
            		return ((Boolean)tvOverrideSetting).booleanValue();
            	}
            	return tvOverrideSetting instanceof String && ((String)tvOverrideSetting).equalsIgnoreCase("true");
            }
        }
        catch (Exception e) {
        	e.printStackTrace();
            HSSLog.w("HSSAgent", "exception when checking stats_after_premium_content settings");
        }

        return are_stats_after_premium_content();
    }

    /**
     * @hide
     */
    boolean areStatsDrmOnly() {
        try {
            Object tvOverrideSetting = CheckinManager.getInstance().getSetting("player_stats_drm_only");
            if (tvOverrideSetting != null) {
                HSSLog.d("HSSAgent", "player_stats_drm_only : " + tvOverrideSetting + ", of class " + tvOverrideSetting.getClass());
                if (tvOverrideSetting instanceof Boolean) {
                    return ((Boolean)tvOverrideSetting).booleanValue();
                }
                return tvOverrideSetting instanceof String && ((String)tvOverrideSetting).equalsIgnoreCase("true");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            HSSLog.w("HSSAgent", "exception when checking player_stats_drm_only settings");
        }

        return are_stats_drm_only();
    }

    static int getStatsLevel() {
        try {
            Object tvOverrideSetting = CheckinManager.getInstance().getSetting("stats_level");
            // A setting that is present but not a Number gives level 0, not the native level.
            if (tvOverrideSetting != null) {
                HSSLog.d("HSSAgent", "stats_level - setting : " + tvOverrideSetting + ", of class " + tvOverrideSetting.getClass());
                if (tvOverrideSetting instanceof Number) {
                    return ((Number)tvOverrideSetting).intValue();
                }
                else {
                    return 0;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            HSSLog.w("HSSAgent", "exception when checking stats_level settings");
        }

        return stats_level();
    }

    /**
     * @hide
     */
    public static void processLicenseResponse(int requestId, byte[] response) {
        // remove makes each id answerable only once. A second response for the same id is only
        // logged.
        ParameterRunnable r = null;
        synchronized (sRequestLock) {
            r = sPendingRequests.remove(requestId);
        }

        // The callback runs outside sRequestLock, so it may send a new request itself.
        if (r != null) {
            try {
                r.run(response);
            }
            catch (Exception e) {
                e.printStackTrace();
                HSSLog.e("HSSAgent", "processLicenseResponse: exception when trying to process response with id " + requestId);
            }
        }
        else {
            HSSLog.e("HSSAgent", "processLicenseResponse: could not find request id " + requestId);
        }
    }

    /**
     * Set a {@link HSSLicenseAcquisitionDelegate} to manage licenses by yourself
     *
     * @param delegate a {@link HSSLicenseAcquisitionDelegate} used to manage licenses
     *
     * @see HSSLicenseAcquisitionDelegate
     */
    public static void setLicenseAcquisitionDelegate(HSSLicenseAcquisitionDelegate delegate) {
        sLicenseDelegate = delegate;
    }

    /**
     * @hide
     */
    static boolean sendLicenseRequest(int configId, byte[] data, byte[] serverId, String licenseUrl, String method, Map<String, String> headers, ParameterRunnable completionCallback) {
        // With no delegate, the request is not recorded and the method returns true.
        synchronized (sRequestLock) {
            if (sLicenseDelegate != null) {
                // The callback is stored before the delegate is called, so a response delivered
                // inside the delegate call finds it. The monitor is reentrant, so the same thread
                // can take the lock again.
                sPendingRequests.put(sNextRequestId, completionCallback);
                // The result is the inverse of the delegate's answer. The stored callback stays
                // pending either way.
                if (!sLicenseDelegate.onHSSShouldSendLicenseRequest(sNextRequestId++, configId, data, serverId, licenseUrl, method, headers)) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Add the given stats line to the HSS internal stats worker.
     *
     * @param statType
     *            the type of the stats line. You can use the defined
     *            HSSStatsManager.XXX_STATS_TYPE constants
     *
     * @param stats
     *            a Map of Key/Values of the statistics line
     *
     * @see HSSStatsManager
     */
    public static void addLineOfStats(final int statType, final Map<String, String> stats) {
        synchronized (sLock) {
            if (sInstance != null && HSSStatsManager.sInstance != null) {
                HSSStatsManager.sInstance.addLineToStats(statType, stats);
                return;
            }
        }

        throw new IllegalStateException();
    }

    /**
     * @hide
     */
    Context getContext() {
        return mAppContext;
    }

    /**
     * @hide
     */
    private boolean isMainProcess(Context context) {
        HSSLog.d("HSSAgent", "checking process.... package name is " + context.getPackageName());

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> procs = mActivityManager.getRunningAppProcesses();

        // If the process list cannot be read, this is treated as the main process.
        if (procs == null || procs.size() <= 0) {
            HSSLog.d("HSSAgent", "checking process... could not get processes, assume main");
            return true;
        }

        HSSLog.d("HSSAgent", "checking process... " + procs.size() + " running processes");

        // we use our own pid (any process can access its own one)
        for (ActivityManager.RunningAppProcessInfo proc : procs) {
            // The main process is the one whose name equals the package name. If our own pid is
            // not listed, the result is false.
            if (proc.pid == Process.myPid()) {
                if (proc.processName.equals(context.getPackageName())) {
                    HSSLog.d("HSSAgent", "checking process... we are in main process");
                    return true;
                }
                else {
                    HSSLog.d("HSSAgent", "checking process... current process is not main: " + proc.processName);
                    break;
                }
            }
        }

        return false;
    }

    /**
     * @hide
     */
    private static String getSystemProperty(String name) {
        try {
            // Any failure, including a null sSystemPropertiesClass, gives null instead of
            // throwing.
            Method getMethod = sSystemPropertiesClass.getMethod("get", String.class);
            return (String)getMethod.invoke(null, name);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * @hide
     */
    static native boolean is_emulator();

    /**
     * @hide
     */
    private static native boolean is_root_allowed();

    /**
     * @hide
     */
    static native boolean is_hd_root_allowed();

    /**
     * @hide
     */
    static native boolean is_android_tv_allowed();

    /**
     * @hide
     */
    static native boolean is_android_tv_box_allowed();

    /**
     * @hide
     */
    static native boolean is_android_emulator_allowed();

    /**
     * @hide
     */
    static native long get_hd_root_max_bitrate();

    /**
     * @hide
     */
    static native long get_hd_root_max_pixels();

    /**
     * @hide
     */
    static native boolean is_hd_root_overridable();

    /**
     * @hide
     */
    private static native boolean is_tv_output_allowed();

    /**
     * @hide
     */
    static native boolean is_tv_output_allowed_for_widevineL1();

    /**
     * @hide
     */
    static native boolean is_hd_sw_drm_allowed();

    /**
     * @hide
     */
    static native boolean is_android_tv_box();

    /**
     * @hide
     */
    private static native boolean is_playready_allowed();

    /**
     * @hide
     */
    private static native boolean is_marlin_allowed();

    /**
     * @hide
     */
    private static native boolean is_verimatrix_allowed();

    /**
     * @hide
     */
    private static native boolean are_stats_after_premium_content();

    /**
     * @hide
     */
    private static native boolean are_stats_drm_only();

    /**
     * @hide
     */
    private static native int stats_level();

    /**
     * @hide
     */
    private static native int check_context(String bundlePackage, String model, String filesDirectory, HSSSecurityHandler securityCallback);

    /**
     * @hide
     */
    private static native String client_version();

    /**
     * @hide
     */
    static native String client();

    /**
     * @hide
     */
    private static native boolean fingerprint_mandatory();

    /**
     * @hide
     */
    private static native int fingerprint_frequency();

    /**
     * @hide
     */
    private static native int fingerprint_tolerance();

    /**
     * @hide
     */
    private static native boolean local_certificates();

    /**
     * @hide
     */
    private static native String hss_url();

    /**
     * @hide
     */
    private static native String hss_service_id();

    /**
     * @hide
     */
    static native String checkin_url();

    /**
     * @hide
     */
    static native int checkin_frequency();

    /**
     * @hide
     */
    static native String time_server_url();

    /**
     * @hide
     */
    static native int time_update_frequency();

    /**
     * @hide
     */
    private boolean mWidevineL3Fallback;

}
