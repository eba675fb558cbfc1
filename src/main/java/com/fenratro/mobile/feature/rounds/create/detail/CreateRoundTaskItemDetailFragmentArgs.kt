/*
 * Carries the task id the task item detail screen needs, and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.fenratro.mobile.feature.rounds.create.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateRoundTaskItemDetailFragmentArgs(
        val taskId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateRoundTaskItemDetailFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(CreateRoundTaskItemDetailFragmentArgs::class.java.classLoader)
            val __taskId : String?
            if (bundle.containsKey("taskId")) {
                __taskId = bundle.getString("taskId")
                // A key present with a null value is rejected just like a missing key, so taskId
                // is never null once built.
                if (__taskId == null) {
                    throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }
            return CreateRoundTaskItemDetailFragmentArgs(__taskId)
        }
    }
}
