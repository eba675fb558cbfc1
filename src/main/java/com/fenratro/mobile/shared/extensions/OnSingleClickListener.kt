/*
 * Wraps an action as a click listener that drops any click arriving less than 500 ms after the
 * last accepted one.
 */
package com.fenratro.mobile.shared.extensions

import android.os.SystemClock
import android.view.View
import com.fenratro.mobile.feature.rounds.close.ActionLambda

class OnSingleClickListener(private val clickAction: ActionLambda) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // ignore clicks closer than 500 ms to the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500L) {
            return
        }
        // Only accepted clicks move the window; ignored clicks don't extend it.
        lastClickTime = SystemClock.elapsedRealtime()
        clickAction()
    }
}
