/*
 * Rebuilds this screen's navigation argument from a Bundle. A missing key gives a null endParams,
 * and a present key is cast from the stored value.
 */
package com.fenratro.mobile.feature.rounds.close.end

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RoundEndAdditionalInfoFragmentArgs(
    val endParams: RoundEndAdditionalInfoParam?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : RoundEndAdditionalInfoFragmentArgs {
            // The class loader is set before reading, so the stored Parcelable can be unmarshalled
            // into RoundEndAdditionalInfoParam.
            bundle.setClassLoader(this::class.java.classLoader)
            val __endParams : RoundEndAdditionalInfoParam?
            if (bundle.containsKey("endParams")) {
                // Types that are neither Parcelable nor Serializable are rejected with
                // UnsupportedOperationException instead of a failing cast.
                if (Parcelable::class.java.isAssignableFrom(RoundEndAdditionalInfoParam::class.java) || Serializable::class.java.isAssignableFrom(RoundEndAdditionalInfoParam::class.java)) {
                    __endParams = bundle.get("endParams") as RoundEndAdditionalInfoParam?
                } else {
                    throw UnsupportedOperationException(RoundEndAdditionalInfoParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                __endParams = null
            }
            return RoundEndAdditionalInfoFragmentArgs(__endParams)
        }
    }
}
