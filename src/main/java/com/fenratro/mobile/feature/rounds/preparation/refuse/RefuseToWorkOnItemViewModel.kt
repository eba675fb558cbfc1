package com.fenratro.mobile.feature.rounds.preparation.refuse

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope

import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.shared.error.Error

import java.io.File

/**
 * Screen contract for rejecting, unrejecting and marking an item as damaged, with photos and
 * metadata.
 */
internal interface RefuseToWorkOnItemViewModel {
    fun getUiModel(): LiveData<TaskItemRefuseToWorkOnUIModel>
    fun getEvents(): LiveData<ItemRejectionEvents>

    fun getRejectState(): LiveData<Boolean>
    fun onQuantityChanged(quantity: Int)
    fun onSearchQuery(query: String)
    fun onBarcodeScanned(barcode: String)
    fun onParcelIdChanged(parcelId: String)
    fun onRejectClick(item: ItemIdentifier)

    fun getUnrejectState(): LiveData<Boolean>
    fun unrejectItem(item: ItemIdentifier, quantity: Int)
    fun rejectItem(item: ItemIdentifier, quantity: Int)

    fun getMetadataViewModel(): MetadataViewModel
    fun attachMetadata(metadataViewModel: MetadataViewModel)
    fun onPhotoClick(item: ItemIdentifier)
    fun addDamagePhoto(file: File)
    fun removeDamagePhoto(position: Int)
    fun onMarkAsDamagedClick(item: ItemIdentifier)

    /**
     * OnCreateCallback calls this only after the user answers the confirmation positively.
     */
    fun confirmRejection()
    fun bindScope(scope: CloseableCoroutineScope)

    /**
     * One-off events for the screen; the confirmation events carry the quantity to show in the
     * prompt.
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
