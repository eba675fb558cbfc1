/*
 * Ties the activity's light status bar to its lifecycle. On create it posts setLightStatusBar to
 * the root view's queue so it runs later, and on destroy it clears it.
 */
package com.fenratro.mobile.shared.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ApplyLightStatusBarObserver(val activity: FragmentActivity) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        activity.window.decorView.rootView.post {
            activity.setLightStatusBar()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity.clearLightStatusBar()
    }
}
