/*
 * Asks for the four location and storage runtime permissions on behalf of an Activity or support
 * Fragment, and handles the answer. requestPermissionsIfNeeded requests only the ones not yet
 * granted. The caller forwards the system result to onRequestPermissionsResult, which calls
 * acceptedCallback when every grant succeeded and otherwise shows a non-cancelable dialog. That
 * dialog re-requests when the platform reports that a rationale should be shown, and otherwise
 * offers the app settings screen.
 */
package co.renrorio.directed.directlink.presentation.helpers

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R

object DeviceConfigurationPermissionHelper {
    /**
     * Order matters: shouldShowRequestPermissionRationale stops at the first entry with a
     * rationale, and requestPermissionsIfNeeded requests the denied entries in this order.
     */
    val permissions = arrayListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Starts a settings intent whose data is this app's package URI, such as
     * package:<packageName>, which opens this app's details screen.
     */
    fun openAppSettings(context: Context) {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }.also(context::startActivity)
    }

    /**
     * Returns true as soon as any listed permission reports that a rationale should be shown.
     * Returns false when none does or when isAndroidAboveEqual23 is false. An argument that is
     * neither an Activity nor a Fragment throws on the first permission.
     */
    fun shouldShowRequestPermissionRationale(activityOrFragment: Any): Boolean {
        if (!AndroidApplication.isAndroidAboveEqual23()) return false

        var shouldShowRequestRationale = false

        // Each branch stores the platform answer through apply, and only a true value ends the
        // loop early, so the final return can only be false.
        permissions.forEach { permission ->
            when (activityOrFragment) {
                is Activity -> activityOrFragment.shouldShowRequestPermissionRationale(permission)
                        .apply { shouldShowRequestRationale = this }

                is Fragment -> activityOrFragment.shouldShowRequestPermissionRationale(permission)
                        .apply { shouldShowRequestRationale = this }

                else -> throw Exception("Invalid Context Type")
            }

            if (shouldShowRequestRationale)
                return true
        }

        return shouldShowRequestRationale
    }

    /**
     * Requests, in one call, just the listed permissions that are not granted. Returns true when a
     * request was made, and false when all are granted or isAndroidAboveEqual23 is false. The
     * answer arrives through the host's permission callback.
     */
    fun requestPermissionsIfNeeded(activityOrFragment: Any, requestCode: Int): Boolean {
        if (!AndroidApplication.isAndroidAboveEqual23()) return false

        val deniedPermissions = ArrayList<String>()

        permissions.forEach { permission ->
            when (activityOrFragment) {
                is Activity -> {
                    if (ContextCompat.checkSelfPermission(activityOrFragment, permission) != PackageManager.PERMISSION_GRANTED)
                        deniedPermissions.add(permission)
                }

                is Fragment -> {
                    // context!! throws when the fragment is not attached, so this must run while
                    // it is attached.
                    if (ContextCompat.checkSelfPermission(activityOrFragment.context!!, permission) != PackageManager.PERMISSION_GRANTED)
                        deniedPermissions.add(permission)
                }

                else -> throw Exception("Invalid Context Type")
            }
        }

        // Example: if only WRITE_EXTERNAL_STORAGE is denied, the request array holds that single
        // permission.
        if (!deniedPermissions.isEmpty()) {
            when (activityOrFragment) {
                is Activity -> activityOrFragment.requestPermissions(deniedPermissions.toTypedArray(), requestCode)
                is Fragment -> activityOrFragment.requestPermissions(deniedPermissions.toTypedArray(), requestCode)
                else -> throw Exception("Invalid Context Type")
            }

            return true
        }

        return false
    }

    private fun onRequestPermissionsResultInternal(
            activityOrFragment: Any,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray,
            onAccept: (requestCode: Int) -> Unit,
            onDenied: (requestCode: Int, shouldShowRequestRationale: Boolean) -> Unit
    ) {
        // An empty permissions array returns without calling either callback, so the caller gets
        // no answer in that case.
        if (permissions.isEmpty()) return

        // Folds every grant into one flag, so a single denial takes the onDenied path; an empty
        // grantResults leaves the flag true.
        val allGranted = grantResults.fold(initial = true) { accumulator, it ->
            accumulator && it == PackageManager.PERMISSION_GRANTED
        }

        if (!allGranted) {
            // The rationale is recomputed across all listed permissions, not just the ones in this
            // result.
            val shouldShowRequestRationale = shouldShowRequestPermissionRationale(activityOrFragment)
            onDenied(requestCode, shouldShowRequestRationale)
        } else
            onAccept(requestCode)
    }

    fun onRequestPermissionsResult(
            activityOrFragment: Any,
            requestCode: Int,
            permissionsResult: Array<String>,
            grantResults: IntArray,
            acceptedCallback: () -> Unit,
            onDenied: (requestCode: Int, userSelectedDontAsk: Boolean) -> Unit,
            onAlertDialogButtonClick: () -> Unit
    ) {
        // indexOf gives -1 for a permission absent from the result; the has* flags below require
        // both permissions of a pair to be present.
        val hasLocationAccessCoarse = permissionsResult.indexOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        val hasLocationAccessFine = permissionsResult.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)

        val hasStorageAccessRead = permissionsResult.indexOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        val hasStorageAccessWrite = permissionsResult.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val hasLocation = hasLocationAccessCoarse >= 0 && hasLocationAccessFine >= 0
        val hasStorage = hasStorageAccessRead >= 0 && hasStorageAccessWrite >= 0

        // A permission missing from the result is treated as granted
        val coarseLocationPermissionGranted = if (hasLocationAccessCoarse >= 0)
            grantResults[hasLocationAccessCoarse] == PackageManager.PERMISSION_GRANTED
        else true

        val fineLocationPermissionGranted = if (hasLocationAccessFine >= 0)
            grantResults[hasLocationAccessFine] == PackageManager.PERMISSION_GRANTED
        else true

        val readStoragePermissionGranted = if (hasStorageAccessRead >= 0)
            grantResults[hasStorageAccessRead] == PackageManager.PERMISSION_GRANTED
        else true

        val writeStoragePermissionGranted = if (hasStorageAccessWrite >= 0)
            grantResults[hasStorageAccessWrite] == PackageManager.PERMISSION_GRANTED
        else true

        // Example: coarse granted and fine denied gives false here, while a pair absent from the
        // result counts as granted.
        val locationPermissionGranted = coarseLocationPermissionGranted && fineLocationPermissionGranted
        val storagePermissionGranted = readStoragePermissionGranted && writeStoragePermissionGranted

        // The request code is dropped, because acceptedCallback takes no arguments.
        val onAccepted: (requestCode: Int) -> Unit = { acceptedCallback() }

        // This is the denial path: it shows the dialog. onAlertDialogButtonClick runs first for
        // either button, and the caller's onDenied runs only after the user presses cancel.
        val onDeniedCallback: (requestCode: Int, shouldShowRequestRationale: Boolean) -> Unit = { rc, showRationale ->
            showPermissionDenied(
                    activityOrFragment = activityOrFragment,
                    requestCode = rc,
                    shouldShowRequestRationale = showRationale,
                    hasLocation = hasLocation,
                    allowedLocation = locationPermissionGranted,
                    hasStorage = hasStorage,
                    allowedStorage = storagePermissionGranted,
                    onAlertDialogButtonClick = { cancel ->
                        onAlertDialogButtonClick()
                        if (cancel)
                            onDenied(rc, showRationale)
                    })
        }

        // There is no else branch, so an argument of any other type does nothing and no callback
        // fires.
        when (activityOrFragment) {
            is Activity -> onRequestPermissionsResultInternal(
                    activityOrFragment = activityOrFragment,
                    requestCode = requestCode,
                    permissions = permissionsResult,
                    grantResults = grantResults,
                    onAccept = onAccepted,
                    onDenied = onDeniedCallback
            )

            is Fragment -> onRequestPermissionsResultInternal(
                    activityOrFragment = activityOrFragment,
                    requestCode = requestCode,
                    permissions = permissionsResult,
                    grantResults = grantResults,
                    onAccept = onAccepted,
                    onDenied = onDeniedCallback)

        }
    }

    private fun showPermissionDenied(
            activityOrFragment: Any,
            requestCode: Int,
            shouldShowRequestRationale: Boolean,
            hasLocation: Boolean,
            allowedLocation: Boolean,
            hasStorage: Boolean,
            allowedStorage: Boolean,
            onAlertDialogButtonClick: (cancel: Boolean) -> Unit
    ) {
        // A true rationale picks permission_denied_device_configuration, and a false one picks
        // permission_denied_device_configuration_rationale.
        val resId = if (shouldShowRequestRationale) R.string.permission_denied_device_configuration else R.string.permission_denied_device_configuration_rationale

        val context = when (activityOrFragment) {
            is Activity -> activityOrFragment
            is Fragment -> activityOrFragment.context!!
            else -> throw Exception("Invalid Context Type")
        }

        // Both dialogs are non-cancelable, so back or outside taps cannot close them, and one of
        // the two buttons always reports through onAlertDialogButtonClick, passing true only for
        // cancel.
        if (shouldShowRequestRationale)
            AlertDialog
                    .Builder(context)
                    .setCancelable(false)
                    .setMessage(resId)
                    .setTitle(R.string.attention)
                    .setPositiveButton(R.string.grant_permissions, { d, _ ->
                        onAlertDialogButtonClick(false)
                        d.dismiss()
                        // Requests again only the permissions still denied; the new result comes
                        // back through onRequestPermissionsResult, which may show this dialog once
                        // more.
                        requestPermissionsIfNeeded(activityOrFragment, requestCode)
                    })
                    .setNeutralButton(R.string.cancel, { d, _ ->
                        onAlertDialogButtonClick(true)
                        d.dismiss()
                    })
                    .show()
        else
            AlertDialog
                    .Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.not_enough_permissions)
                    .setMessage(resId)
                    .setPositiveButton(R.string.go_to_settings, { d, _ ->
                        onAlertDialogButtonClick(false)
                        d.dismiss()
                        openAppSettings(context)
                    })
                    .setNeutralButton(R.string.cancel, { d, _ ->
                        onAlertDialogButtonClick(true)
                        d.dismiss()
                    })
                    .show()
    }
}
