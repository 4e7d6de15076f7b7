/*
 * Checks and requests the coarse location permission, with an optional rationale dialog first.
 * requestCoarseLocation builds a localized message and a title that includes app_name. It passes
 * both to requestPermissionOrShowRationale, which shows the dialog through DialogHelper or asks
 * the system directly. The dialog's positive button asks the system again or opens this app's
 * settings page. Denying or canceling runs the caller's listener.
 */
package com.evtetec.helper.activity

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evtetec.common.R
import com.evtetec.helper.app.PermissionsRepository
import com.evtetec.helper.app.StringHelper
import javax.inject.Inject

class PermissionsHelper @Inject constructor(
    private val activity: AppCompatActivity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper,
    private val dialogHelper: DialogHelper,
    val repository: PermissionsRepository) {

    fun accessCoarseLocationGranted() =
        ContextCompat.checkSelfPermission(activity,
            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun requestCoarseLocation(
        style: Int,
        showRationale: Boolean = false,
        onCancelListener: (() -> Unit)? = null) {
        requestPermissionOrShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION, style, showRationale,
            stringHelper.retrieve(R.string.pd_location_msg),
            stringHelper.retrieve(R.string.pd_location_title,
                stringHelper.retrieve(R.string.app_name)),
            onCancelListener
        )
    }

    private fun requestPermission(permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    private fun requestPermissionOrShowRationale(
        permission: String,
        style: Int = 0,
        showRationale: Boolean = false,
        rationale: String? = null,
        title: String? = null,
        onCancelListener: (() -> Unit)? = null) {
        when {
            // The dialog appears only if it was asked for, the rationale text is non-blank and the
            // activity is not finishing. Every other case requests the permission at once with
            // request code 569.
            showRationale && !rationale.isNullOrBlank() && !activity.isFinishing ->
                showRationaleDialog(rationale, title, style, permission, onCancelListener)
            else -> requestPermission(permission, 569)
        }
    }

    private fun showRationaleDialog(
        rationale: String?,
        title: String?,
        style: Int,
        permission: String,
        onCancelListener: (() -> Unit)?
    ) {
        dialogHelper.showDialog(
            message = rationale,
            title = title,
            style = style,
            positiveButton = DialogButton(stringHelper.retrieve(R.string.alert_show)) { di, _ ->
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    requestPermission(permission, 569)
                } else {
                    activityHelper.showApplicationDetailsSettings()
                    di.cancel()
                }
            },
            negativeButton = DialogButton(stringHelper.retrieve(R.string.alert_deny)) { di, _ -> di.cancel() },
            cancelAction = { onCancelListener?.invoke() }
        )
    }
}
