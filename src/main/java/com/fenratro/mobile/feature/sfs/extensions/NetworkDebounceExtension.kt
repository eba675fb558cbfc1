/*
 * Attaches a FlowClickListener built from a fresh timestamp holder, the given listener, the
 * constant 6 and this view.
 */
package com.fenratro.mobile.feature.sfs.extensions

import android.view.View
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.FlowClickListener
import kotlin.jvm.internal.Ref

fun View.setOnNetworkDebouncedClickListener(listener: View.OnClickListener) {
    val lastClickTime = Ref.LongRef()
    setOnClickListener(
        FlowClickListener(
            lastClickTime,
            listener,
            6,
            this
        )
    )
}
