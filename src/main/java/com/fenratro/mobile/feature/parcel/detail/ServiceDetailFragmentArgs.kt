/*
 * Holds the service detail screen's navigation arguments and rebuilds them from a Bundle through
 * fromBundle. Two identifiers are required and non-null, while roundId may be missing or null.
 * Equals, hashCode and toString treat the three values as the whole identity of an instance.
 */
package com.fenratro.mobile.feature.parcel.detail

import android.os.Bundle
import androidx.navigation.NavArgs

class ServiceDetailFragmentArgs(
    val parcelId: String,
    val serviceId: String,
    val roundId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceDetailFragmentArgs {
            // Pointing the bundle at this class's loader lets it unpack its contents with the
            // app's classes.
            bundle.classLoader = ServiceDetailFragmentArgs::class.java.classLoader
            // A missing parcelId key and a key holding null both end in IllegalArgumentException;
            // serviceId below follows the same rule.
            val __parcelId : String?
            if (bundle.containsKey("parcelId")) {
                __parcelId = bundle.getString("parcelId")
                if (__parcelId == null) {
                    throw IllegalArgumentException("Argument \"parcelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parcelId\" is missing and does not have an android:defaultValue")
            }
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getString("serviceId")
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            var __roundId : String? = null
            // roundId stays null when the key is absent or holds null, so no exception arises for
            // it.
            if (bundle.containsKey("roundId")) {
                __roundId = bundle.getString("roundId")
            }
            return ServiceDetailFragmentArgs(
                __parcelId,
                __serviceId,
                __roundId
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly the same runtime class can be equal, so a subclass instance
        // never is.
        if (other == null || other::class.java != this::class.java) return false

        other as ServiceDetailFragmentArgs

        if (parcelId != other.parcelId) return false
        if (serviceId != other.serviceId) return false
        if (roundId != other.roundId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parcelId.hashCode()
        result = 31 * result + serviceId.hashCode()
        // A null roundId contributes 0, so equal arguments, including two with null roundId, hash
        // alike.
        result = 31 * result + (roundId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceDetailFragmentArgs(parcelId=$parcelId, serviceId=$serviceId, roundId=$roundId)"
    }
}
