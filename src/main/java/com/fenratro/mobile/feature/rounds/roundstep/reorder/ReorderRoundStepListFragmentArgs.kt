/*
 * Builds the fragment's typed arguments from a navigation Bundle, in which roundId is required.
 */
package com.fenratro.mobile.feature.rounds.roundstep.reorder

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReorderRoundStepListFragmentArgs(
    val roundId: String,
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): ReorderRoundStepListFragmentArgs =
            ReorderRoundStepListFragmentArgs(
                bundle.apply {
                    // The class loader is set on the bundle before any value is read from it.
                    bundle.classLoader = ReorderRoundStepListFragmentArgs::class.java.classLoader
                }.run {
                    // A missing key and a present but null value both throw
                    // IllegalArgumentException, so roundId is never null.
                    if(containsKey("roundId")) {
                        getString("roundId")
                            ?: throw IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
                    }
                },
            )
    }
}
