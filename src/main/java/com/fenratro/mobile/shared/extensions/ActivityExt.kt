/*
 * Turns the status bar's light appearance (dark icons) on and off for an activity. It uses
 * WindowInsetsController on API 30 and later, and the decor view's system UI flags before that.
 * applyLightStatusBar returns early in night mode. Otherwise it registers an observer that sets
 * the light bar after creation and clears it on destruction.
 */
package com.fenratro.mobile.shared.extensions

import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

fun FragmentActivity.applyLightStatusBar(lifecycle: Lifecycle) {
    // In night mode the status bar keeps its default (dark) appearance
    val force = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
    if (force) return

    lifecycle.addObserver(ApplyLightStatusBarObserver(this))
}

fun FragmentActivity.clearLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The mask covers only the light-status-bar bit, so the appearance value 0 clears that bit
        // and leaves the others alone.
        window.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    } else {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun FragmentActivity.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
