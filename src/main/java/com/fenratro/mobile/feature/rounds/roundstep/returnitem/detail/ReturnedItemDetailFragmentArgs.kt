package com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail

import android.os.Bundle

import androidx.navigation.NavArgs

import com.google.android.gms.internal.mlkit_vision_barcode.a

data class ReturnedItemDetailFragmentArgs(val itemId: String?) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnedItemDetailFragmentArgs {
            val existingItemId: String?
            when {
                // The itemId key is optional; when it is absent the args carry null instead of
                // failing.
                a.y(bundle, ReturnedItemDetailFragmentArgs::class.java, "itemId") -> {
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
