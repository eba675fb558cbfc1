/*
 * Holds the task detail screen's navigation arguments and rebuilds them from a Bundle. Only
 * parcelId is required; each of the three flags falls back to a default when its key is absent.
 * Equality, hashing and the text form cover all four values.
 */
package com.fenratro.mobile.feature.parcel.detail

import android.os.Bundle
import androidx.navigation.NavArgs

class TaskDetailFragmentArgs(
    val parcelId: String,
    val readOnlyItemDetail: Boolean,
    val readOnly: Boolean,
    val dispatcher: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskDetailFragmentArgs {
            bundle.classLoader = TaskDetailFragmentArgs::class.java.classLoader
            // An absent key or a stored null for parcelId throws IllegalArgumentException.
            val __parcelId : String?
            if (bundle.containsKey("parcelId")) {
                __parcelId = bundle.getString("parcelId")
                if (__parcelId == null) {
                    throw IllegalArgumentException("Argument \"parcelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parcelId\" is missing and does not have an android:defaultValue")
            }
            val __readOnlyItemDetail : Boolean
            // Defaults differ: readOnlyItemDetail is true when absent, while readOnly and
            // dispatcher are false. Example: a bundle with only parcelId p1 yields p1, true,
            // false, false.
            if (bundle.containsKey("readOnlyItemDetail")) {
                // Bundle.getBoolean returns false when the key holds a value of another type.
                __readOnlyItemDetail = bundle.getBoolean("readOnlyItemDetail")
            } else {
                __readOnlyItemDetail = true
            }
            val __readOnly : Boolean
            if (bundle.containsKey("readOnly")) {
                __readOnly = bundle.getBoolean("readOnly")
            } else {
                __readOnly = false
            }
            val __dispatcher : Boolean
            if (bundle.containsKey("dispatcher")) {
                __dispatcher = bundle.getBoolean("dispatcher")
            } else {
                __dispatcher = false
            }
            return TaskDetailFragmentArgs(
                __parcelId,
                __readOnlyItemDetail,
                __readOnly,
                __dispatcher
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or differently classed object is never equal.
        if (other == null || other::class.java != this::class.java) return false

        other as TaskDetailFragmentArgs

        if (parcelId != other.parcelId) return false
        if (readOnlyItemDetail != other.readOnlyItemDetail) return false
        if (readOnly != other.readOnly) return false
        if (dispatcher != other.dispatcher) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parcelId.hashCode()
        // Each flag adds the JVM Boolean hash, 1231 for true and 1237 for false, after the running
        // result is multiplied by 31.
        result = 31 * result + readOnlyItemDetail.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + dispatcher.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaskDetailFragmentArgs(parcelId=$parcelId, readOnlyItemDetail=$readOnlyItemDetail, readOnly=$readOnly, dispatcher=$dispatcher)"
    }
}
