/*
 * Holds the single required imageUri string argument and rebuilds it from a Bundle. The navArgs
 * delegate in the fragment produces it through fromBundle.
 */
package com.fenratro.mobile.feature.metadata.image

import android.os.Bundle

import androidx.navigation.NavArgs

data class FullScreenImageFragmentArgs(
    val imageUri: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenImageFragmentArgs {
            bundle.setClassLoader(FullScreenImageFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null fail with different IllegalArgumentException
            // messages. Any non-null string is accepted.
            if (bundle.containsKey("imageUri")) {
                val imageUri = bundle.getString("imageUri")
                if (imageUri != null) {
                    return FullScreenImageFragmentArgs(imageUri)
                }
                throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
            }
            throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
        }
    }
}
