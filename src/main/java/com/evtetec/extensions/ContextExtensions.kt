/*
 * Context helpers that load a drawable or fail, schedule and cancel jobs through the system
 * JobScheduler, and read a dark-mode flag from the current configuration.
 */
package com.evtetec.extensions

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Throws IllegalArgumentException when ContextCompat returns null for the resource.
 */
fun Context.requireDrawable(@DrawableRes drawableResId: Int): Drawable =
    requireNotNull(ContextCompat.getDrawable(this, drawableResId))

/**
 * Returns the scheduler's result code from schedule.
 */
fun Context.scheduleJob(jobBuilder: JobInfo.Builder): Int {
    return jobScheduler().schedule(jobBuilder.build())
}

fun Context.cancelJob(jobId: Int) {
    jobScheduler().cancel(jobId)
}

private fun Context.jobScheduler() = getSystemService(JobScheduler::class.java)!!

/**
 * Yields false when resources or configuration is null.
 */
fun Context.isDarkModeEnabled() = resources?.configuration?.darkModeEnabled ?: false
