/*
 * Reads the first edit step's required task argument from a navigation Bundle, throwing when the
 * argument is missing, null, or of a type a Bundle cannot carry.
 */
package com.fenratro.mobile.feature.sfs.tasks.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.core.model.sfs.SfsTask
import java.io.Serializable

data class SfsEditTaskFragmentStep1Args(
    val task: SfsTask
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SfsEditTaskFragmentStep1Args {
            // The bundle needs the app's class loader to unmarshal the SfsTask it holds.
            bundle.classLoader = SfsEditTaskFragmentStep1Args::class.java.classLoader
            if (!bundle.containsKey("task")) {
                throw IllegalArgumentException("Required argument \"task\" is missing and does not have an android:defaultValue")
            }
            when {
                // SfsTask must implement Parcelable or Serializable at runtime; otherwise
                // UnsupportedOperationException is thrown.
                Parcelable::class.java.isAssignableFrom(SfsTask::class.java) || Serializable::class.java.isAssignableFrom(SfsTask::class.java) -> {
                    val task = bundle.get("task") as SfsTask? ?: throw IllegalArgumentException("Argument \"task\" is marked as non-null but was passed a null value.")
                    return SfsEditTaskFragmentStep1Args(task)
                }
                else -> throw UnsupportedOperationException(SfsTask::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
