/*
 * Declares what the item screen's reject and damage logic exposes: LiveData for the item id,
 * events wrapped in Consumable and two in-progress flags, plus the user actions that drive them.
 * OnCreateCallback calls confirmRejection once the user agrees and then watches
 * getRejectionActionInProgress. The helper's consumeEvent receives ItemRejectionEvents values.
 */
package com.fenratro.mobile.feature.rounds.preparation.refuse

import androidx.lifecycle.LiveData
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.CoroutineScope

import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.shared.error.Error

import java.io.File

interface RefuseToWorkOnItemViewModel {
    /** The id of the item the screen works on. */
    fun getUiModel(): LiveData<String>
    fun getEvents(): LiveData<Consumable<ItemRejectionEvents>>
    fun getDamagePhotoActionInProgress(): LiveData<Boolean>
    /**
     * OnCreateCallback collects this and shows or hides the processing dialog for each value.
     */
    fun getRejectionActionInProgress(): LiveData<Boolean>

    fun getRejectState(): LiveData<Boolean>
    fun onQuantityChanged(quantity: Int)
    fun onSearchQuery(query: String)
    fun onBarcodeScanned(barcode: String)
    fun onParcelIdChanged(parcelId: String?)
    fun onRejectClick(item: ItemIdentifier)

    fun getUnrejectState(): LiveData<Boolean>
    fun unrejectItem(item: ItemIdentifier, quantity: Int)
    fun rejectItem(item: ItemIdentifier, quantity: Int)

    fun confirmRejectionRevert(quantity: Int)

    fun getMetadataViewModel(): MetadataViewModel?
    fun attachMetadata(metadata: MetadataViewModel?)
    fun onPhotoClick(item: ItemIdentifier)
    fun startDamagePhotoAction()
    fun attachDamagePhoto(file: File)
    fun removeDamagePhoto(position: Int)
    fun onMarkAsDamagedClick(item: ItemIdentifier)
    fun unmarkItemAsDamaged(item: ItemIdentifier)

    /**
     * Takes no item or quantity. OnCreateCallback calls it only when the user's answer is true.
     */
    fun confirmRejection()
    fun bindScope(scope: CoroutineScope?)

    /**
     * Handed to the screen helper's consumeEvent together with a colour key.
     */
    sealed class ItemRejectionEvents {
        data class RequestRejectionConfirmation(val quantity: Int) : ItemRejectionEvents()
        data class ActionFailure(val error: Error) : ItemRejectionEvents()
        object NotifyAboutUnmarkedAsDamaged : ItemRejectionEvents()
        object TakeDamagePhoto : ItemRejectionEvents()
        object RequestConfirmationForMarkingItemAsDamaged : ItemRejectionEvents()

        data class RequestUnrejectConfirmation(val quantity: Int) : ItemRejectionEvents()
    }
}
