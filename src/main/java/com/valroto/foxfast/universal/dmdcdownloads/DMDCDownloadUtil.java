/*
 * Lazily builds and caches the ExoPlayer download stack in two parallel sets: one for the app's
 * internal files directory (primary) and one for the second external files directory (SD card). A
 * single database provider, HTTP factory and notification helper serve both sets. Each storage has
 * its own directory, `SimpleCache`, download index and `DownloadManager`. On first use,
 * `getDownloadManager` migrates legacy action files into that storage's index before building the
 * manager, while `getDataSourceFactory` gives playback read access to the same cache. Every method
 * that touches the static fields is synchronized on the class, so concurrent first calls create
 * each object once.
 */
package com.valroto.foxfast.universal.dmdcdownloads;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

public final class DMDCDownloadUtil {

	/**
	 * Sent as the User-Agent on every request made through the shared HTTP factory; it is built
	 * once at class load using the device's Android release.
	 */
	private static final String USER_AGENT = "ExoPlayerDemo/2.15.1"
			+ " (Linux; Android " + Build.VERSION.RELEASE + ") "
			+ "ExoPlayerLib/2.15.1";

	public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";

	private static final String TAG = "DMDCDownloadUtil";
	private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
	private static final String DOWNLOAD_CONTENT_DIRECTORY_SD = "downloads_sd";
	private static final String DOWNLOAD_INDEX_NAME_SD = "sd";

	// Need two of each --> primary (internal) & SD card
	private static HttpDataSource.Factory httpDataSourceFactory;
	/**
	 * One provider backs both caches and both download indexes.
	 */
	private static DatabaseProvider databaseProvider;
	private static File primaryDownloadDirectory;
	private static Cache primaryDownloadCache;
	private static DownloadManager primaryDownloadManager;
	private static File sdCardDownloadDirectory;
	private static Cache sdCardDownloadCache;
	private static DownloadManager sdCardDownloadManager;
	private static DownloadNotificationHelper downloadNotificationHelper;
	private static DataSource.Factory primaryDataSourceFactory;
	private static DataSource.Factory sdCardDataSourceFactory;

	private static final String DOWNLOAD_ACTION_FILE = "actions";
	private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";

	private DMDCDownloadUtil() {
	}

	/**
	 * Created once, using the first caller's context, with the same channel ID the service
	 * registers.
	 */
	public static synchronized DownloadNotificationHelper getDownloadNotificationHelper(
			Context context) {
		if (downloadNotificationHelper == null) {
			downloadNotificationHelper =
					new DownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
		}
		return downloadNotificationHelper;
	}

	public static synchronized HttpDataSource.Factory getHttpDataSourceFactory(Context context) {
		if (httpDataSourceFactory == null) {
			// Installs a process-wide default cookie handler that accepts cookies only from the
			// server that set them; this side effect happens once, when the factory is first
			// created.
			CookieManager cookieManager = new CookieManager();
			cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
			CookieHandler.setDefault(cookieManager);

			httpDataSourceFactory =
					new DefaultHttpDataSource.Factory()
							.setUserAgent(USER_AGENT);
		}

		return httpDataSourceFactory;
	}

	/**
	 * Returns a factory that serves downloaded data from the chosen storage's cache and otherwise
	 * reaches the network through the shared HTTP factory.
	 */
	public static synchronized DataSource.Factory getDataSourceFactory(Context context, boolean isPrimary) {
		DataSource.Factory dmdcDataSourceFactory;

		if (isPrimary) {
			if (primaryDataSourceFactory == null) {
				// The application context is used so that the long-lived factory does not hold a
				// shorter-lived context.
				context = context.getApplicationContext();
				primaryDataSourceFactory =
						buildReadOnlyCacheDataSource(
								new DefaultDataSourceFactory(context, getHttpDataSourceFactory(context)),
								getDownloadCache(context, isPrimary));
			}

			dmdcDataSourceFactory = primaryDataSourceFactory;
		} else {
			if (sdCardDataSourceFactory == null) {
				context = context.getApplicationContext();
				sdCardDataSourceFactory =
						buildReadOnlyCacheDataSource(
								new DefaultDataSourceFactory(context, getHttpDataSourceFactory(context)),
								getDownloadCache(context, isPrimary));
			}

			dmdcDataSourceFactory = sdCardDataSourceFactory;
		}

		return dmdcDataSourceFactory;
	}

	public static synchronized DownloadManager getDownloadManager(Context context, boolean isPrimary) {
		// Initialization must run first; after it, the selected field is non-null unless
		// construction threw.
		ensureDownloadManagerInitialized(context, isPrimary);

		DownloadManager downloadManager;
		if (isPrimary) {
			downloadManager = primaryDownloadManager;
		} else {
			downloadManager = sdCardDownloadManager;
		}

		return downloadManager;
	}

	private static synchronized Cache getDownloadCache(Context context, boolean isPrimary) {
		Cache downloadCache;

		if (isPrimary) {
			if (primaryDownloadCache == null) {
				// Primary content lives in `files/downloads`, while SD content goes to
				// `downloads_sd` under the SD files directory.
				File downloadContentDirectory = new File(getDownloadDirectory(context, isPrimary), DOWNLOAD_CONTENT_DIRECTORY);
				// `NoOpCacheEvictor` never removes content, so downloads stay on disk until they
				// are removed explicitly.
				primaryDownloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
			}

			downloadCache = primaryDownloadCache;
		} else {
			if (sdCardDownloadCache == null) {
				File downloadContentDirectory = new File(getDownloadDirectory(context, isPrimary), DOWNLOAD_CONTENT_DIRECTORY_SD);
				sdCardDownloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
			}

			downloadCache = sdCardDownloadCache;
		}

		return downloadCache;
	}

	private static synchronized void ensureDownloadManagerInitialized(Context context, boolean isPrimary) {
		if (isPrimary) {
			if (primaryDownloadManager == null) {
				// The primary index uses the default table name, while the SD index uses the name
				// "sd", so both live in one database without mixing.
				DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider(context));
				// Legacy action files are merged into the index and deleted before the manager
				// reads it. Entries from the tracker file are added as completed downloads; those
				// from the actions file are not.
				upgradeActionFile(
						context, DOWNLOAD_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ false, isPrimary);
				upgradeActionFile(
						context,
						DOWNLOAD_TRACKER_ACTION_FILE,
						downloadIndex,
						/* addNewDownloadsAsCompleted= */ true,
						isPrimary);
				// This constructor receives the database provider and builds a default-named
				// index, which is the one the upgrade above filled. The SD manager below is given
				// its prepared index and downloader factory directly instead. Both managers use 6
				// download threads.
				primaryDownloadManager =
						new DownloadManager(
								context,
								getDatabaseProvider(context),
								getDownloadCache(context, isPrimary),
								getHttpDataSourceFactory(context),
								Executors.newFixedThreadPool(/* nThreads= */ 6));
			}
		} else {
			if (sdCardDownloadManager == null) {
				DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider(context), DOWNLOAD_INDEX_NAME_SD);
				upgradeActionFile(
						context, DOWNLOAD_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ false, isPrimary);
				upgradeActionFile(
						context,
						DOWNLOAD_TRACKER_ACTION_FILE,
						downloadIndex,
						/* addNewDownloadsAsCompleted= */ true,
						isPrimary);
				// Downloads are written through a `CacheDataSource` over the SD cache and fetched
				// from the shared HTTP factory.
				sdCardDownloadManager =
						new DownloadManager(
								context,
								downloadIndex,
								new DefaultDownloaderFactory(
										new CacheDataSource.Factory()
												.setCache(getDownloadCache(context, isPrimary))
												.setUpstreamDataSourceFactory(getHttpDataSourceFactory(context)),
										Executors.newFixedThreadPool(/* nThreads= */ 6)));
			}
		}
	}

	private static synchronized void upgradeActionFile(
			Context context,
			String fileName,
			DefaultDownloadIndex downloadIndex,
			boolean addNewDownloadsAsCompleted,
			boolean isPrimary) {
		try {
			// `deleteOnFailure` removes the action file even when parsing fails; an `IOException`
			// is only logged, and initialization continues.
			ActionFileUpgradeUtil.upgradeAndDelete(
					new File(getDownloadDirectory(context, isPrimary), fileName),
					/* downloadIdProvider= */ null,
					downloadIndex,
					/* deleteOnFailure= */ true,
					addNewDownloadsAsCompleted);
		} catch (IOException e) {
			Log.e(TAG, "Failed to upgrade action file: " + fileName, e);
		}
	}

	private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
		if (databaseProvider == null) {
			// Built from the first caller's context and reused for both storages.
			databaseProvider = new ExoDatabaseProvider(context);
		}
		return databaseProvider;
	}

	private static synchronized File getDownloadDirectory(Context context, boolean isPrimary) {
		File downloadDirectory;

		if (isPrimary) {
			if (primaryDownloadDirectory == null) {
				// Primary storage is the app's internal files directory.
				primaryDownloadDirectory = context.getFilesDir();
			}

			downloadDirectory = primaryDownloadDirectory;
		} else {
			if (sdCardDownloadDirectory == null) {
				// The second external files directory is the SD card, as in UtilityDownloads.
				sdCardDownloadDirectory = ContextCompat.getExternalFilesDirs(context, null)[1];
			}

			downloadDirectory = sdCardDownloadDirectory;
		}

		return downloadDirectory;
	}

	/**
	 * A null write sink makes the cache read-only for playback, and `FLAG_IGNORE_CACHE_ON_ERROR`
	 * falls back to upstream after a cache read error.
	 */
	private static CacheDataSource.Factory buildReadOnlyCacheDataSource(
			DataSource.Factory upstreamFactory, Cache downloadCache) {
		return new CacheDataSource.Factory()
				.setCache(downloadCache)
				.setUpstreamDataSourceFactory(upstreamFactory)
				.setCacheWriteDataSinkFactory(null)
				.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
	}
}
