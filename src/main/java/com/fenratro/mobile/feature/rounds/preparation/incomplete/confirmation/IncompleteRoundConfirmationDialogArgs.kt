/*
 * Holds the title and message strings that the confirmation dialog reads through navArgs, and
 * rebuilds them from a Bundle. fromBundle requires both keys with non-null values and throws
 * IllegalArgumentException otherwise. It checks title before message, so a bundle missing both
 * reports the title.
 */
package com.fenratro.mobile.feature.rounds.preparation.incomplete.confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

data class IncompleteRoundConfirmationDialogArgs(val title: String, val message: String) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncompleteRoundConfirmationDialogArgs {
            // The class loader is set before any read so that the bundle can unmarshal its
            // contents with this class's loader.
            bundle.setClassLoader(
                IncompleteRoundConfirmationDialogArgs::class.java.classLoader
            )
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // containsKey passes for a key stored with a null value, so the value read back is
                // checked again.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __message: String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return IncompleteRoundConfirmationDialogArgs(__title, __message)
        }
    }
}
