package com.fenratro.library.permission.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.Settings

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.fenratro.library.permission.Permission
import com.fenratro.library.permission.PermissionController
import com.fenratro.library.permission.PermissionStatus

import kotlinx.coroutines.flow.update

/**
 * Synchronizes the controller's permission state with Android reality.
 *
 * This composable does three things:
 * 1. Registers a launcher for the system permission dialog. When the dialog returns, the pending
 *    permission is re-checked via [checkPermission] and its status is stored in the controller.
 * 2. On each resume, re-checks all configured permissions via [checkPermission] and updates their
 *    statuses. Denied permissions that the controller does not ignore are handed back to it.
 * 3. While resumed, listens for [PermissionAction]s and launches system dialogs or opens settings.
 *
 * Does nothing if [controller] is not a [PermissionBinding].
 *
 * **Side effects:**
 * - Registers activity result launcher
 * - Observes lifecycle resume events
 * - Launches system permission dialogs or settings intents
 */
@Composable
public fun PermissionEffects(
    controller: PermissionController,
) {
    // When the controller is not a PermissionBinding, nothing is registered, so actions are never
    // launched and statuses never refresh.
    val binding = controller as? PermissionBinding ?: return
    val context = LocalContext.current
    val activity = LocalActivity.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // -------------------------------------------------------------------------
    // Activity result launcher for permission requests
    // -------------------------------------------------------------------------
    val multiplePermissionRequestContract = ActivityResultContracts.RequestMultiplePermissions()
    // The result map is ignored. The permission is re-checked through checkPermission instead, so
    // a permission with several manifest names counts as granted only when all of them are.
    val launcher =
        rememberLauncherForActivityResult(multiplePermissionRequestContract) { _: Map<String, Boolean> ->
            val defaultController = binding as DefaultPermissionController
            val requested = defaultController.currentPermission
                ?: return@rememberLauncherForActivityResult
            val answer = checkPermission(requested, context, activity)
            // This is read again after the check, and the status is stored under the value read
            // here. If nothing is pending, the result is dropped.
            val pending = defaultController.currentPermission
                ?: return@rememberLauncherForActivityResult
            defaultController.currentPermission = null
            defaultController.logService.logDebug("PermissionController", "$pending answered: $answer")
            val status: PermissionStatus =
                when {
                    answer.granted -> PermissionStatus.Granted
                    // Not granted and no rationale means the system will not show the dialog
                    // again, so only settings can grant it.
                    answer.showRationale -> PermissionStatus.Denied(true)
                    else -> PermissionStatus.SettingsOnly
                }
            // The status is stored before the waiter completes and before the queue moves on, so
            // both see the new value.
            defaultController.mutableStatuses.update { it + (pending to status) }
            defaultController.pendingResults.remove(pending)?.complete(status)
            defaultController.processQueue()
        }

    // Re-check all permissions whenever the app resumes
    LifecycleResumeEffect(binding) {
        val defaultController = binding as DefaultPermissionController
        val answers =
            defaultController.permissions.associateWith { checkPermission(it, context, activity) }
        defaultController.mutableStatuses.update { current ->
            current.mapValues { (permission, status) ->
                val answer = answers[permission]
                when {
                    // Only keys already in statuses are updated. Permissions missing from answers
                    // keep their status.
                    answer == null -> status
                    answer.granted -> PermissionStatus.Granted
                    // Once a permission is SettingsOnly, only a grant changes it, because a false
                    // rationale on resume cannot tell "never asked" apart from "permanently
                    // denied".
                    status != PermissionStatus.SettingsOnly -> PermissionStatus.Denied(answer.showRationale)
                    else -> status
                }
            }
        }
        // This reads the statuses updated above, so only permissions still Denied (not
        // SettingsOnly) are queued again.
        defaultController.permissions
            .filter {
                it !in defaultController.ignoredPermissions &&
                    defaultController.statuses.value[it] is PermissionStatus.Denied
            }
            .forEach { defaultController.requestPermission(it) }
        onPauseOrDispose {}
    }

    // -------------------------------------------------------------------------
    // Collect actions and invoke request dialogs or open settings
    // -------------------------------------------------------------------------
    LaunchedEffect(binding, lifecycleOwner) {
        // Actions are collected only while resumed. Collection stops on pause and restarts on
        // resume.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (binding as DefaultPermissionController).actionFlow.collect { action ->
                when (action) {
                    is PermissionAction.Request -> {
                        // Launch system dialog for the requested permission
                        val permissions = action.permission.manifestNames.toTypedArray()
                        launcher.launch(permissions)
                    }
                    PermissionAction.OpenSettings -> {
                        // Open app settings so the user can grant permission manually
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", context.packageName, null)
                            }
                        // With no activity, the settings screen is not opened.
                        activity?.startActivity(intent)
                    }
                }
            }
        }
    }
}

/**
 * Check the current permission state.
 *
 * NOTE: See [PermissionEffects] for additional explanation.
 *
 * @return The platform answer: whether all names are granted and whether a rationale should be shown.
 */
public fun checkPermission(
    permission: Permission,
    context: Context,
    activity: Activity?,
): PlatformAnswer {
    val names = permission.manifestNames

    // All names must be granted to set isGranted to true.
    val isGranted = names.all { ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED }

    // A null activity or an empty name list gives false. An empty list still counts as granted,
    // because all() is true on empty.
    val showRationale = activity != null && names.isNotEmpty() && names.any {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }

    return PlatformAnswer(isGranted, showRationale)
}
