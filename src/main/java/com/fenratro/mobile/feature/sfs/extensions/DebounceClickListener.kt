/*
 * Click listener that runs its action only when more than 200 ms have passed since the last
 * accepted click, tracked in a shared mutable timestamp.
 */
package com.fenratro.mobile.feature.sfs.extensions

import android.view.View
import kotlin.jvm.internal.Ref

class DebounceClickListener(
    private val lastClickTime: Ref.LongRef,
    private val action: (view: View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Example: accepted at 1000, a tap at 1150 (gap 150) is dropped and one at 1201 runs;
        // dropped taps leave the timestamp unchanged.
        if (currentTime - lastClickTime.element > 200L) {
            lastClickTime.element = currentTime
            action.invoke(view)
        }
    }
}
