/*
 * Runnable that sets the shared boolean reference back to false.
 */
package com.fenratro.mobile.feature.rounds.map

import kotlin.jvm.internal.Ref

class ClearFlagRunnable(val flag: Ref.BooleanRef) : Runnable {
    override fun run() {
        flag.element = false
    }
}
