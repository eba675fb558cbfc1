/*
 * Runs the view-model logic for refusing to work on an item, to which a host delegates. Taps
 * record the chosen item and ask the UI for confirmation through one-shot Consumable events.
 * Confirmed actions then run rejection, rejection revert, or damage marking and unmarking use
 * cases in a coroutine scope the host supplies, and each error result becomes an ActionFailure
 * event. Two progress flags bracket the work. The damage photo flow runs onPhotoClick, then
 * startDamagePhotoAction, then attachDamagePhoto, which uploads the file under the referenceId
 * from onBarcodeScanned and marks the item damaged with the returned value.
 */
package com.fenratro.mobile.feature.rounds.preparation.refuse.impl

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.UploadPlatformRelatedImageUseCase
import com.fenratro.core.usecase.parcel.item.RejectItemUseCase
import com.fenratro.core.usecase.parcel.item.RevertItemRejectionUseCase
import com.fenratro.core.usecase.round.MarkItemAsDamagedUseCase
import com.fenratro.core.usecase.round.UnmarkAsDamagedItemUseCase
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel.ItemRejectionEvents
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.launch

/**
 * Exception results need errorParser to be an ErrorParserImpl, because every Exception branch
 * casts it to reach toGenericError.
 */
internal class RefuseToWorkOnItemViewModelImpl(
    handle: SavedStateHandle,
    private val uploadImageUseCase: UploadPlatformRelatedImageUseCase,
    private val markItemAsDamagedUseCase: MarkItemAsDamagedUseCase,
    private val unmarkAsDamagedItemUseCase: UnmarkAsDamagedItemUseCase,
    private val rejectItemUseCase: RejectItemUseCase,
    private val revertItemRejectionUseCase: RevertItemRejectionUseCase,
    private val errorParser: ErrorParser
) :
    RefuseToWorkOnItemViewModel {

    /**
     * Set through onParcelIdChanged, exposed by getUiModel and written into the saved-state
     * bundle.
     */
    private val currentItemId = MutableLiveData<String>()
    /**
     * Stays null until bindScope runs; while null, every scope?.launch below is skipped, so
     * confirmations and uploads do nothing and emit no events.
     */
    private var scope: CoroutineScope? = null

    /**
     * Only onBarcodeScanned sets this, and attachDamagePhoto uploads only once it is non-null.
     */
    var referenceId: String? = null
    /**
     * Consumable wrapping lets each event be handled once even when observers re-subscribe.
     */
    private val events = MutableLiveData<Consumable<ItemRejectionEvents>>()
    override fun getEvents(): LiveData<Consumable<RefuseToWorkOnItemViewModel.ItemRejectionEvents>> =
        events
    override fun getDamagePhotoActionInProgress(): LiveData<Boolean> = _damagePhotoActionInProgress

    /**
     * True while a damage photo is being taken, uploaded, assigned or removed.
     */
    private val _damagePhotoActionInProgress = MutableLiveData(false)
    /**
     * Shared by reject and revert, so both report through the same flag.
     */
    private val _rejectionActionInProgress = MutableLiveData(false)

    override fun getRejectionActionInProgress(): LiveData<Boolean> = _rejectionActionInProgress

    private var currentItem: ItemIdentifier? = null

    /** The quantity to refuse, from the last rejection asked for or the quantity entered. */
    private var pendingQuantity = 1

    /**
     * getRejectState and getUnrejectState return the same flag as getRejectionActionInProgress, so
     * observers of either see reject and revert work alike.
     */
    override fun getRejectState(): LiveData<Boolean> = _rejectionActionInProgress

    override fun getUnrejectState(): LiveData<Boolean> = _rejectionActionInProgress

    /**
     * Entering 3 and then tapping reject asks to confirm 3, and confirmRejection sends 3 unless
     * rejectItem is called again with another quantity.
     */
    override fun onQuantityChanged(quantity: Int) {
        pendingQuantity = quantity
    }

    override fun onRejectClick(item: ItemIdentifier) = rejectItem(item, pendingQuantity)

    /** Removing the damage photo unmarks the chosen item as damaged. */
    override fun removeDamagePhoto(position: Int) {
        // The position is ignored, and nothing happens when no item has been chosen yet.
        currentItem?.let(::unmarkItemAsDamaged)
    }

    /**
     * Storing the item first lets a later removeDamagePhoto target the same item. The flag goes
     * true before the call and false after it, whatever the result.
     */
    override fun unmarkItemAsDamaged(item: ItemIdentifier) {
        currentItem = item
        scope?.launch {
            _damagePhotoActionInProgress.value = true
            when (val res =
                unmarkAsDamagedItemUseCase(item.parcelId, item.itemId)) {
                is ResultWrapper.Success -> events.value =
                    Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.NotifyAboutUnmarkedAsDamaged)
                is ResultWrapper.Error -> events.value =
                    Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(errorParser.parse(res.error)))
                is ResultWrapper.Exception -> events.value =
                    Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(with(errorParser as ErrorParserImpl) { res.throwable.toGenericError() }))
            }
            _damagePhotoActionInProgress.value = false
        }
    }


    private var metadata: MetadataViewModel? = null

    init {
        // The provider runs each time state is saved, so it writes the values current at that
        // moment. The item key is left out while no item is chosen.
        handle.setSavedStateProvider("refuseToWorkOnItemData") {
            Bundle().apply {
                putString("currentItemId", currentItemId.value)
                currentItem?.let {
                    putParcelable("itemIdentifier", it)
                }
            }
        }
        // Reads back what the provider wrote under the same key. On a first creation there is no
        // bundle, and both fields keep their defaults.
        handle.get<Bundle>("refuseToWorkOnItemData")?.let {
            it.getString("currentItemId")?.let { itemId ->
                currentItemId.value = itemId
            }
            BundleCompat.getParcelable(it, "itemIdentifier", ItemIdentifier::class.java)
                ?.let { item ->
                    currentItem = item
                }
        }
    }

    override fun attachMetadata(metadata: MetadataViewModel?) {
        this.metadata = metadata
    }

    override fun getMetadataViewModel(): MetadataViewModel? = metadata

    /**
     * Only asks for confirmation. The quantity is not stored, so the UI must pass it back to
     * confirmRejectionRevert.
     */
    override fun unrejectItem(item: ItemIdentifier, quantity: Int) {
        currentItem = item
        events.value =
            Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.RequestUnrejectConfirmation(quantity))
    }

    /**
     * The quantity is kept in pendingQuantity, because confirmRejection takes no argument and
     * reads it from there.
     */
    override fun rejectItem(item: ItemIdentifier, quantity: Int) {
        currentItem = item
        pendingQuantity = quantity
        events.value =
            Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.RequestRejectionConfirmation(quantity))
    }

    /**
     * Nothing here clears the flag. attachDamagePhoto's coroutine resets it on each of its paths.
     */
    override fun startDamagePhotoAction() {
        _damagePhotoActionInProgress.value = true
    }

    /**
     * A successful revert emits no event, unlike unmarking, which notifies on success.
     */
    override fun confirmRejectionRevert(quantity: Int) {
        currentItem?.let {
            scope?.launch {
                _rejectionActionInProgress.value = true
                when (val res =
                    revertItemRejectionUseCase.revertRejection(it.parcelId, it.itemId, quantity)) {
                    is ResultWrapper.Success -> Unit
                    is ResultWrapper.Error -> events.value =
                        Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(errorParser.parse(res.error)))
                    is ResultWrapper.Exception -> events.value =
                        Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(with(errorParser as ErrorParserImpl) { res.throwable.toGenericError() }))
                }
                _rejectionActionInProgress.value = false
            }
        }
    }

    override fun onSearchQuery(query: String) {
        metadata?.submitPendingValue(query)
    }

    override fun onParcelIdChanged(value: String?) {
        // postValue allows calls from any thread, and observers see the value only after it is
        // dispatched to the main thread.
        currentItemId.postValue(value)
    }

    override fun getUiModel(): LiveData<String> = currentItemId

    override fun onMarkAsDamagedClick(item: ItemIdentifier) {
        currentItem = item
        events.value =
            Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.RequestConfirmationForMarkingItemAsDamaged)
    }

    override fun onPhotoClick(item: ItemIdentifier) {
        currentItem = item
        events.value = Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.TakeDamagePhoto)
    }

    override fun bindScope(scope: CoroutineScope?) {
        this.scope = scope
    }

    /**
     * The id is kept for the photo upload and also forwarded to the attached metadata model.
     */
    override fun onBarcodeScanned(referenceId: String) {
        this.referenceId = referenceId
        metadata?.onScannedCode(referenceId)
    }

    override fun confirmRejection() {
        currentItem?.let {
            scope?.launch {
                _rejectionActionInProgress.value = true
                // pendingQuantity is read when the coroutine runs, not when confirmRejection was
                // called.
                when (val res = rejectItemUseCase(it.parcelId, it.itemId, pendingQuantity)) {
                    is ResultWrapper.Success -> Unit
                    is ResultWrapper.Error -> {
                        events.value = Consumable(
                            RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(
                                errorParser.parse(
                                    res.error
                                )
                            )
                        )
                    }
                    is ResultWrapper.Exception -> events.value = Consumable(
                        RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(
                            with(errorParser as ErrorParserImpl) { res.throwable.toGenericError() }
                        )
                    )
                }
                _rejectionActionInProgress.value = false
            }
        }
    }

    override fun attachDamagePhoto(file: File) {
        scope?.launch {
            // With no scanned reference, the flag is cleared and the coroutine ends without an
            // upload or any event.
            val reference = referenceId ?: run {
                _damagePhotoActionInProgress.value = false
                return@launch
            }
            // On success, marking runs inside this same coroutine, so the flag below is cleared
            // only after marking finishes.
            when (val res =
                uploadImageUseCase(file, reference)) {
                is ResultWrapper.Success -> assignPhotoToItem(res.value)
                is ResultWrapper.Error -> events.value =
                    Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(errorParser.parse(res.error)))
                is ResultWrapper.Exception -> events.value =
                    Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(with(errorParser as ErrorParserImpl) { res.throwable.toGenericError() }))
            }
            _damagePhotoActionInProgress.value = false
        }
    }

    private suspend fun assignPhotoToItem(photo: String) {
        // With no chosen item, the uploaded photo is left unassigned and no event is sent.
        val item = currentItem ?: return
        when (val res =
            markItemAsDamagedUseCase(item.parcelId, item.itemId, photo)) {
            is ResultWrapper.Success -> Unit
            is ResultWrapper.Error -> events.value =
                Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(errorParser.parse(res.error)))
            is ResultWrapper.Exception -> events.value =
                Consumable(RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure(with(errorParser as ErrorParserImpl) { res.throwable.toGenericError() }))
        }
        // Clearing here as well means the flag is already false when attachDamagePhoto resets it
        // afterwards.
        _damagePhotoActionInProgress.value = false
    }
}
