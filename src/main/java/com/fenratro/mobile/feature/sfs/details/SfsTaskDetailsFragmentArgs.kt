/*
 * Rebuilds the details screen's single required argument, a task, from a navigation Bundle. The
 * task must be stored under the key "task" and must not be null; a missing or null value throws
 * IllegalArgumentException. A task type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.fenratro.mobile.feature.sfs.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.core.model.sfs.SfsTask
import java.io.Serializable

data class SfsTaskDetailsFragmentArgs(
    val task: SfsTask
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SfsTaskDetailsFragmentArgs {
            // The bundle needs this class loader to rebuild an SfsTask stored in it.
            bundle.setClassLoader(SfsTaskDetailsFragmentArgs::class.java.classLoader)
            val __task: SfsTask?
            if (bundle.containsKey("task")) {
                // The check runs at runtime on SfsTask's class, so its result is the same for
                // every call.
                if (Parcelable::class.java.isAssignableFrom(SfsTask::class.java) ||
                    Serializable::class.java.isAssignableFrom(SfsTask::class.java)
                ) {
                    __task = bundle.get("task") as SfsTask?
                } else {
                    throw UnsupportedOperationException(
                        SfsTask::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__task == null) {
                    throw IllegalArgumentException("Argument \"task\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"task\" is missing and does not have an android:defaultValue")
            }
            return SfsTaskDetailsFragmentArgs(__task)
        }
    }
}
