/*
 * Rebuilds this fragment's navigation arguments from a Bundle. The "task" key must be present,
 * SfsTask must be Parcelable or Serializable, and the stored value must not be null. Each failed
 * check throws an exception with its own message.
 */
package com.fenratro.mobile.feature.sfs.tasks.items

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.core.model.sfs.SfsTask
import java.io.Serializable

data class SfsAddItemsFragmentArgs(
    val task: SfsTask
) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SfsAddItemsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the SfsTask class when the value
            // is read.
            bundle.classLoader = SfsAddItemsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("task")) {
                val task: SfsTask
                // The check looks at the SfsTask class through reflection, not at the stored
                // value.
                if (!Parcelable::class.java.isAssignableFrom(SfsTask::class.java) && !Serializable::class.java.isAssignableFrom(
                        SfsTask::class.java
                    )
                ) {
                    throw UnsupportedOperationException(SfsTask::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A null value falls through to the elvis and throws, while a value of another
                    // type fails the cast with ClassCastException.
                    task = bundle.get("task") as SfsTask?
                        ?: throw IllegalArgumentException("Argument \"task\" is marked as non-null but was passed a null value.")
                    return SfsAddItemsFragmentArgs(task)
                }
            } else {
                throw IllegalArgumentException("Required argument \"task\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
