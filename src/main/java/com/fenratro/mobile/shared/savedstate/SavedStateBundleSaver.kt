/*
 * Acts as a SavedStateRegistry provider: when state is saved, it calls valueSupplier and stores
 * the value as a JSON string in a Bundle. Each public constructor pairs one owner type with its
 * adapter, and the primary constructor keeps both type-erased. saveState branches on the owner's
 * type. For a SaveAndRestoreMetadataHelper, it wraps the map in ItemMetadataModel under
 * "itemMetadata". Otherwise, it writes the successful-params value under "successfulParams", or an
 * empty Bundle when there is none.
 */
package com.fenratro.mobile.shared.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.squareup.moshi.JsonAdapter
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel

/**
 * Util to save the bundle to savedStateregistry
 */
class SavedStateBundleSaver private constructor(
    val jsonAdapter: JsonAdapter<Any>,
    val valueSupplier: () -> Any?,
    private val owner: Any,
) : SavedStateRegistry.SavedStateProvider {

    /**
     * The unchecked cast holds because the metadata branch of saveState only passes
     * ItemMetadataModel instances to this adapter.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        jsonAdapter: JsonAdapter<SaveAndRestoreMetadataHelper.ItemMetadataModel>, valueSupplier: () -> Any?,
        owner: SaveAndRestoreMetadataHelper,
    ) : this(jsonAdapter as JsonAdapter<Any>, valueSupplier, owner as Any)

    /**
     * Owning this saver through a SuccessfulDeliveryParametersSavedStateHelper sends saveState
     * into its else branch.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        valueSupplier: () -> Any?, owner: SuccessfulDeliveryParametersSavedStateHelper,
        jsonAdapter: JsonAdapter<ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable>,
    ) : this(jsonAdapter as JsonAdapter<Any>, valueSupplier, owner as Any)

    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle =
        if (owner is SaveAndRestoreMetadataHelper) {
            // The supplier must return a non-null map here; null or a non-Map value fails at the
            // cast.
            val list =
                jsonAdapter.toJson(
                    SaveAndRestoreMetadataHelper.ItemMetadataModel(valueSupplier()
                            as Map<String, Map<String, Any>>)
                )
            bundleOf(itemMetaData to list).also { whatToSaveBundle ->
                owner.logService.logDebug(
                    "SaveAndRestoreMetadataHelper",
                    "saveWhenNeededRestoredCurrentItemMetaData ; " +
                            "getWhatToSaveBundle: $whatToSaveBundle"
                )
            }
        } else {
            // A null value yields an empty Bundle with no "successfulParams" key, so a later
            // restore finds no string and returns null.
            val stateValue = valueSupplier() as ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable?
                ?: return Bundle(0)
            (owner as SuccessfulDeliveryParametersSavedStateHelper).logService.logDebug(
                "SuccessfulDeliveryParametersSavedStateHelper",
                "saveWhenNeededRestoredSuccessfulParams, " + "${stateValue}"
            )

            bundleOf(
                successfulParams to jsonAdapter.toJson(stateValue)
            )
        }

    /**
     * These keys must match the ones the restoring helpers read back; "successfulParams" is
     * repeated in SuccessfulDeliveryParametersSavedStateHelper.
     */
    private companion object {
        private const val itemMetaData = "itemMetadata"
        private const val successfulParams = "successfulParams"
    }
}
