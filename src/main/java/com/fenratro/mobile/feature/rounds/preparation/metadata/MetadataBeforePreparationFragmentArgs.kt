/*
 * Turns a navigation Bundle into the typed nextAction argument this screen needs, throwing instead
 * of building a partial object. fromBundle checks, in order, that the key exists, that NextAction
 * is Parcelable or Serializable, and that the stored value is non-null, throwing
 * IllegalArgumentException or UnsupportedOperationException otherwise.
 */
package com.fenratro.mobile.feature.rounds.preparation.metadata

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryViewModel.NextAction
import java.io.Serializable

data class MetadataBeforePreparationFragmentArgs(
    val nextAction: NextAction
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MetadataBeforePreparationFragmentArgs {
            // Setting the class loader lets the bundle resolve the app's NextAction class when it
            // reads the stored value.
            bundle.setClassLoader(MetadataBeforePreparationFragmentArgs::class.java.classLoader)
            val __nextAction : NextAction?
            if (bundle.containsKey("nextAction")) {
                // Enums pass this test because every Java enum is Serializable, which is why the
                // message also allows an Enum.
                if (Parcelable::class.java.isAssignableFrom(NextAction::class.java) || Serializable::class.java.isAssignableFrom(NextAction::class.java)) {
                    __nextAction = bundle.get("nextAction") as NextAction?
                } else {
                    throw UnsupportedOperationException(NextAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__nextAction == null) {
                    throw IllegalArgumentException("Argument \"nextAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nextAction\" is missing and does not have an android:defaultValue")
            }
            return MetadataBeforePreparationFragmentArgs(__nextAction)
        }
    }
}
