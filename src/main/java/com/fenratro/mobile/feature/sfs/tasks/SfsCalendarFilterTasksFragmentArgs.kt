/*
 * Typed navigation arguments for the calendar filter screen, holding one required date. fromBundle
 * reads it, failing on a missing key, a null value or a type that cannot be stored in a Bundle.
 */
package com.fenratro.mobile.feature.sfs.tasks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.time.OffsetDateTime

data class SfsCalendarFilterTasksFragmentArgs(
    val date: OffsetDateTime
) : NavArgs {

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): SfsCalendarFilterTasksFragmentArgs {
            // The class loader is set so the stored date object can be read back.
            bundle.setClassLoader(SfsCalendarFilterTasksFragmentArgs::class.java.classLoader)
            val __date : OffsetDateTime?
            if (bundle.containsKey("date")) {
                // Checks that the type can be stored in a Bundle, which decides whether a plain
                // read and cast is possible.
                if (Parcelable::class.java.isAssignableFrom(OffsetDateTime::class.java) ||
                        Serializable::class.java.isAssignableFrom(OffsetDateTime::class.java)) {
                    __date = bundle.get("date") as OffsetDateTime?
                } else {
                    throw UnsupportedOperationException(OffsetDateTime::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The argument is non-null, so a key that is present but null is an error.
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so the caller must always supply a date.
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            return SfsCalendarFilterTasksFragmentArgs(__date)
        }
    }
}
