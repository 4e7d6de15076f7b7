/*
 * Foreground download service built on ExoPlayer's `DownloadService`. It takes its download
 * manager from `DMDCDownloadUtil`: the internal-storage manager when the running instance is a
 * `PrimaryDownloadService`, and the SD card manager otherwise. Progress is shown through the
 * utility's shared notification helper.
 */
package com.valroto.foxfast.universal.dmdcdownloads;

import android.app.Notification;

import com.valroto.foxfast.universal.R;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import java.util.List;

public class DMDCDownloadService extends DownloadService {

	private static final int FOREGROUND_NOTIFICATION_ID = 1;

	public DMDCDownloadService() {
		// Arguments are notification ID 1, a 1000 ms progress update interval, the shared channel
		// ID and its name resource; the final 0 means no channel description resource.
		super(FOREGROUND_NOTIFICATION_ID, 1000, DMDCDownloadUtil.DOWNLOAD_NOTIFICATION_CHANNEL_ID, R.string.exo_download_notification_channel_name, 0);
	}

	@Override
	protected DownloadManager getDownloadManager() {
		DownloadManager downloadManager;

		// The runtime type of the instance chooses the storage, so one service class serves both
		// the primary and SD managers.
		if (this instanceof PrimaryDownloadService) {
			downloadManager = DMDCDownloadUtil.getDownloadManager(this, true);
		} else {
			downloadManager = DMDCDownloadUtil.getDownloadManager(this, false);
		}

		return downloadManager;
	}

	/**
	 * Returning null means `DownloadService` has no scheduler to restart downloads through the
	 * system.
	 */
	@Override
	protected PlatformScheduler getScheduler() {
		// Scheduler is currently not used
		return null;
	}

	@Override
	protected Notification getForegroundNotification(List<Download> downloads) {
		DownloadNotificationHelper notificationHelper = DMDCDownloadUtil.getDownloadNotificationHelper(this);
		// The two nulls mean no content intent and no message text; the progress shown comes from
		// the download list.
		return notificationHelper.buildProgressNotification(
				this, R.drawable.download, null, null, downloads);
	}
}
