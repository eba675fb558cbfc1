/*
 * Navigation arguments for AmountInputDialog: the entity being edited and the resource id of its
 * title. fromBundle rebuilds them from a Bundle. Both keys are required. A missing key, or a null
 * entity, raises IllegalArgumentException, so the dialog never starts with partial arguments.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import java.io.Serializable

data class AmountInputDialogArgs(
        val entity: AmountInputViewModel.EntityInput,
        @StringRes val titleRes: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmountInputDialogArgs {
            // The class loader must be set before reading, so the parcelled EntityInput can be
            // rebuilt from this app's classes.
            bundle.setClassLoader(AmountInputDialogArgs::class.java.classLoader)
            val __entity : AmountInputViewModel.EntityInput?
            if (bundle.containsKey("entity")) {
                if (Parcelable::class.java.isAssignableFrom(AmountInputViewModel.EntityInput::class.java) || Serializable::class.java.isAssignableFrom(AmountInputViewModel.EntityInput::class.java)) {
                    __entity = bundle.get("entity") as AmountInputViewModel.EntityInput?
                } else {
                    throw UnsupportedOperationException(AmountInputViewModel.EntityInput::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__entity == null) {
                    throw IllegalArgumentException("Argument \"entity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entity\" is missing and does not have an android:defaultValue")
            }
            val __titleRes : Int
            if (bundle.containsKey("titleRes")) {
                // Read only after the containsKey check, because getInt would otherwise return 0
                // silently for an absent key.
                __titleRes = bundle.getInt("titleRes")
            } else {
                throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
            }
            return AmountInputDialogArgs(__entity, __titleRes)
        }
    }
}
