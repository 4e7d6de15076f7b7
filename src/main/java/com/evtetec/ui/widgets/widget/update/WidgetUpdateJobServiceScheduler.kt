package com.evtetec.ui.widgets.widget.update

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobService
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.evtetec.extensions.cancelJob
import com.evtetec.extensions.scheduleJob

/**
 * Implementation of [WidgetUpdateScheduler] with helper functions for using [JobService]s
 * to handle background interactions for updating widgets.
 *
 * @param jobServiceClass The [JobService] class responsible for updating the widgets.
 * @param jobId A default ID to track the background update job.
 */
class WidgetUpdateJobServiceScheduler(
    private val jobServiceClass: Class<out JobService>,
    private val jobId: Int = 0x4A5F    // A number identifying the background job
) : WidgetUpdateScheduler {
    /**
     * Start background updates (if they are not already running).
     */
    override fun startIfNeeded(context: Context, widgetProviderClass: Class<out AppWidgetProvider>) {
        // If the JobScheduler service is unavailable, nothing is scheduled.
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler
        if (jobScheduler != null) {
            // Init and update jobs share this ID, so any pending job means the update chain is
            // already running.
            for (pendingJob in jobScheduler.allPendingJobs) {
                if (pendingJob.id == jobId) return
            }
            // No action extra is set, so the service takes its init path and then schedules its
            // own updates.
            initUpdateService(context, widgetProviderClass)
        }
    }

    /**
     * Stop all background updates.
     */
    override fun stop(context: Context) {
        // Each run reschedules itself under this same ID, so cancelling the ID removes the next
        // pending run.
        context.cancelJob(jobId)
    }

    private fun initUpdateService(context: Context, widgetProviderClass: Class<out AppWidgetProvider>) {
        val serviceComponent = ComponentName(context, jobServiceClass)
        val jobInfoBuilder = JobInfo.Builder(jobId, serviceComponent)
        // Extras for the job that will be executed
        jobInfoBuilder.setExtras(PersistableBundle().apply {
            putString("com.evtetec.ui.widgets.widget.update.KEY_WIDGET_PROVIDER_NAME", widgetProviderClass.name)
        })
        context.scheduleJob(jobInfoBuilder)
    }
}
