/*
 * Carries the optional itemId argument for the returned-item detail screen, built from a Bundle
 * where a missing key gives null.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class ReturnedItemDetailFragmentArgs(val itemId: String?) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnedItemDetailFragmentArgs {
            val existingItemId: String?
            when {
                // The class loader is set on the bundle before the lookup; a key that is present
                // but holds null also yields null.
                bundle.apply { classLoader = ReturnedItemDetailFragmentArgs::class.java.classLoader }.containsKey("itemId") -> {
                    existingItemId = bundle.getString("itemId")
                }
                else -> {
                    existingItemId = null
                }
            }
            return ReturnedItemDetailFragmentArgs(existingItemId)
        }
    }
}
