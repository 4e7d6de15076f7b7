package com.evtetec.ui.widgets.widget.update

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import com.evtetec.extensions.scheduleJob
import com.evtetec.log.DevLog
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Base JobService for scheduling background widget updates.
 * Implementations should extend this class and initiate the update within [updateWidgetAsync].
 *
 * @param jobIntervalMs How frequently the updates should occur from the point of initial schedule.
 * @param ioScheduler The scheduler for performing IO background work (must be a different thread from [android.os.Looper.getMainLooper]).
 */
open class BaseWidgetUpdateJobService(
    private val jobIntervalMs: Long,
    private val ioScheduler: Scheduler = Schedulers.io()
) : JobService() {
    private var updateDisposable: Disposable? = null

    override fun onStartJob(params: JobParameters?): Boolean {
        val extras = params?.extras
        val providerClassName = extras?.getString("com.evtetec.ui.widgets.widget.update.KEY_WIDGET_PROVIDER_NAME")
        // Without a provider name there is nothing to update. Returning false ends the job without
        // rescheduling, so the update chain stops here.
        if (params == null || extras == null || providerClassName.isNullOrEmpty()) {
            return false
        }
        // Jobs from WidgetUpdateJobServiceScheduler carry no action and take the init path. Every
        // job this class schedules carries ACTION_UPDATE.
        return if (extras.getString("com.evtetec.ui.widgets.widget.update.KEY_WIDGET_ACTION") == "com.evtetec.ui.widgets.widget.update.ACTION_UPDATE") {
            update(params, providerClassName)
        } else {
            init(params, providerClassName)
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        updateDisposable?.dispose()
        updateDisposable = null
        // A retry is requested, because the next job is only scheduled once the async work ends.
        return true
    }

    private fun init(params: JobParameters, widgetProviderClassName: String): Boolean {
        // Reschedules the same job ID with no delay, so the first update runs as a separate job.
        scheduleUpdateJob(params.jobId, widgetProviderClassName) // Start normal update interval
        return false
    }

    private fun update(params: JobParameters, widgetProviderClassName: String): Boolean {
        val componentName = ComponentName(applicationContext, widgetProviderClassName)
        val manager = applicationContext?.getSystemService(Context.APPWIDGET_SERVICE) as? AppWidgetManager
        val appWidgetIds = manager?.getAppWidgetIds(componentName)

        // Drops any update still running from an earlier start before its handle is replaced.
        updateDisposable?.dispose()
        updateDisposable = asyncUpdates(appWidgetIds, componentName, params)
        // Without async work the next run is scheduled now. Otherwise it is scheduled after the
        // work ends, since reusing the ID of a running job stops that job.
        if (updateDisposable == null) {
            scheduleUpdateJob(params.jobId, widgetProviderClassName, jobIntervalMs)
        }
        // True only when async work was started, and doAfterTerminate then calls jobFinished.
        // Otherwise the job ends now.
        return updateDisposable != null
    }

    private fun asyncUpdates(appWidgetIds: IntArray?, widgetProviderComponent: ComponentName, params: JobParameters): Disposable? {
        // Widgets whose Single is null (the default) are skipped. Errors become -1 so one failure
        // does not cancel the rest.
        val updateSingles = appWidgetIds?.map { updateWidgetAsync(it) }?.mapNotNull {
            it?.onErrorReturn { -1 } // Continue the operation if a single encounters an error
        }
        // Null when there are no widget IDs or no Singles, meaning there is no work to wait for.
        return if (updateSingles.isNullOrEmpty()) {
            null
        } else {
            Single.mergeDelayError(updateSingles) // Return IDs of widgets that had no error
                    .filter { it != -1 }
                    .toList()
                    .doAfterTerminate {
                        jobFinished(params, false)
                        scheduleUpdateJob(params.jobId, widgetProviderComponent.className, jobIntervalMs)
                    }
                    .subscribeOn(ioScheduler)
                    .subscribe(
                            { updatedIds ->
                                if (updatedIds.isNotEmpty()) {
                                    val updateBroadcastIntent =
                                            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                                            .setComponent(widgetProviderComponent)
                                            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, updatedIds.toIntArray())
                                    // Only widgets whose update succeeded are refreshed.
                                    sendBroadcast(updateBroadcastIntent)
                                }
                            },
                            { err -> DevLog.warn("Error updating widget: ${err.message}") }
                    )
        }
    }

    /**
     * Create a [Single] to perform the widget's data update asynchronously.
     * If the update is dispatched, the [Single] should emit success with the matching [widgetId].
     * Otherwise, it should emit an error.
     */
    open fun updateWidgetAsync(widgetId: Int): Single<Int>? = null

    private fun scheduleUpdateJob(jobId: Int, widgetProviderClassName: String, minimumDelayMs: Long = 0) {
        val serviceComponent = ComponentName(this, javaClass)
        val jobInfoBuilder = JobInfo.Builder(jobId, serviceComponent)
        // Extras for the job that will be executed
        jobInfoBuilder.setExtras(PersistableBundle().apply {
            putString("com.evtetec.ui.widgets.widget.update.KEY_WIDGET_ACTION", "com.evtetec.ui.widgets.widget.update.ACTION_UPDATE")
            putString("com.evtetec.ui.widgets.widget.update.KEY_WIDGET_PROVIDER_NAME", widgetProviderClassName)
        })
        // With zero delay no latency is set, so the job may run as soon as the system allows.
        if (minimumDelayMs > 0) {
            jobInfoBuilder.setMinimumLatency(minimumDelayMs)
        }
        scheduleJob(jobInfoBuilder)
    }
}
