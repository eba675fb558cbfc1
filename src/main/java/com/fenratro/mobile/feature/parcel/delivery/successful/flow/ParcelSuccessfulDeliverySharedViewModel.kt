/*
 * Runs the successful-delivery flow for one parcel, for either a driver or a collection point
 * manager. The parcel, the round step and the signed-in user arrive as LiveData. The screens write
 * quantities, readings, metadata and comments into this view model's MutableLiveData fields, and
 * from all of these it derives the ordered list of flow steps and the progress position. Screens
 * move through the flow with goToNextStep, goBack and skipStep, and navigation goes out as
 * one-shot Consumable events. Entered data is restored from a saved-state helper at creation, and
 * the on-screen position is kept in the SavedStateHandle. confirmSuccessfulDelivery packs
 * everything into one savable object, hands it to the shared delivery view model, and then either
 * saves the delivery or sends the user to the failure flow.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.flow

import android.annotation.SuppressLint
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.ServiceStatus
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.model.Asset
import com.fenratro.core.model.ContactlessMethod
import com.fenratro.core.model.ControlParameterEvent
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.core.model.PositionInfo
import com.fenratro.core.model.Product
import com.fenratro.core.model.ProductInput
import com.fenratro.core.model.RejectedReason
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.TaskSignature
import com.fenratro.core.shared.extensions.isPartialStatus
import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.core.usecase.round.GetLocalRoundStepByParcelIdUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.feature.recipientsurvey.domain.model.RecipientSurveyResult
import com.fenratro.mobile.controlparameters.capture.CapturedReading
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.ProgressStepper
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckPredicates
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.combine
import com.fenratro.mobile.shared.extensions.combineFourMutableSources
import com.fenratro.mobile.shared.extensions.combineThreeMutableSources
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.isDeliveryWithFlag
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.savedstate.SuccessfulDeliveryParametersSavedStateHelper
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.mobile.shared.util.toNonNullMap
import com.fenratro.shared.recipientsurvey.domain.model.SurveyCompletion
import com.fenratro.shared.recipientsurvey.domain.usecase.IsRecipientSurveyStepEnabledUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Shared by every screen of the successful-delivery flow. Its state lives only as long as the view
 * model. Entered values survive process death through the saved-state helper, and the current
 * screen position survives through SavedStateHandle; both are restored in init.
 */
@SuppressLint("NullSafeMutableLiveData")
class ParcelSuccessfulDeliverySharedViewModel(
    private val savedStateHandle: SavedStateHandle,
    val parcelDeliveryViewModel: ParcelDeliverySharedViewModel,
    themeManager: PlatformThemeManager,
    val errorParser: ErrorParser,
    getLocalRoundStepByParcelIdUseCase: GetLocalRoundStepByParcelIdUseCase,
    getLocalParcelByIdUseCase: GetLocalParcelByIdUseCase,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    savedStateHelper: SuccessfulDeliveryParametersSavedStateHelper,
    private val getCurrentUserLocationUseCase: GetCurrentUserLocationUseCase,
    private val metadataScopeUtil: MetadataScopeUtil,
    val logService: LogService,
    isRecipientSurveyStepEnabledUseCase: IsRecipientSurveyStepEnabledUseCase
) : ViewModel(), ProgressStepper {

    /**
     * Theme colour flow turned into LiveData; it is exposed to the progress stepper below.
     */
    val themeLiveData = themeManager.primaryColor.asLiveData()
    /**
     * Decides, through the when branches below, where the parcel comes from and which step list is
     * built. Each branch uses its parcelId.
     */
    val userType = parcelDeliveryViewModel.userType

    /**
     * The shared view model's loading flag. onRecipientSurveyStepFinished uses it to ignore
     * repeated taps, and the confirm paths clear it.
     */
    val progressLiveData = parcelDeliveryViewModel.isLoading

    /**
     * Collection point managers have no round step, so they get a fixed null. Drivers follow the
     * local round step of the parcel, and null emissions are filtered out.
     */
    val roundStepLiveData = when (userType) {
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> MutableLiveData<RoundStep?>(null)
        is ParcelDeliveryRouterFragment.UserType.Driver -> getLocalRoundStepByParcelIdUseCase.roundStepLocalSource.getFlowByParcelId(userType.parcelId)
            .filterNotNull()
            .asLiveData()
    }
    /**
     * Drivers read the parcel from their round step. Collection point managers read it directly
     * from the local parcel source.
     */
    val parcelLiveData = when (userType) {
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> getLocalParcelByIdUseCase.getParcelFlowById(
            userType.parcelId
        )
            .asLiveData()

        is ParcelDeliveryRouterFragment.UserType.Driver -> roundStepLiveData.map { it?.parcel }
    }

    /**
     * True when the driver's step is a drop-off (a delivery whose parcel is collected); collection
     * point managers have no round step.
     */
    val itemDeliveryLiveData: LiveData<Boolean> = when (userType) {
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> MutableLiveData(false)

        is ParcelDeliveryRouterFragment.UserType.Driver -> roundStepLiveData.map { it?.isDeliveryWithFlag() == true }
    }

    /**
     * Current user, whose platform carries the features and metadata definitions that decide which
     * steps appear.
     */
    val userLiveData = getCurrentUserFlowUseCase.invokeFromNetworkStatus().asLiveData()

    // === Platform ===
    val platformLiveData = userLiveData.map { it?.platform }

    /**
     * Delivery info of the items included in the current delivery.
     */
    val itemIdsWithQuantity = MutableLiveData<List<ItemDeliveryInfo>>()

    /**
     * Maps service IDs to their statuses.
     */
    val serviceStatusById = MutableLiveData<Map<String, ServiceStatus>>(emptyMap())

    /**
     * Control parameter readings captured during the flow.
     */
    val controlParameterReadings = MutableLiveData<List<ControlParameterReadingRequest>>(emptyList())

    /**
     * Name of who is receiving the package.
     */
    val receiverNameLiveData = MediatorLiveData<String?>().apply {
        addSource(parcelLiveData) { parcel ->
            value = receiverName ?: parcel?.contact?.name
        }
    }

    /**
     * The delivery comments added by the user.
     */
    val commentLiveData = MutableLiveData<String?>()

    /**
     * Delivered quantities entered by the user, keyed by asset id. They take priority over the
     * amounts recorded on the parcel in buildAssetQuantities.
     */
    val deliveryByAssetId = MutableLiveData<Map<String, Int>>(emptyMap())
    /**
     * Last asset changed in the amount dialog; it is only stored here for observers.
     */
    val lastUpdatedAssetLiveData = MutableLiveData<com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog.AssetAmountViewModel.LastUpdatedAsset>()
    /**
     * Stays null until the parcel, the platform and the entered map are all present. After that it
     * holds one entry per platform delivery asset.
     */
    val deliveryQuantities = parcelLiveData.combineThreeSources(
        platformLiveData,
        deliveryByAssetId
    ) { parcel, platform, map ->
        if (parcel == null || platform == null || map == null) {
            null
        } else {
            buildAssetQuantities(parcel.deliveryAssets.orEmpty(), platform, map)
        }
    }

    /**
     * Returned quantities entered by the user, keyed by asset id. They are combined the same way
     * as deliveryByAssetId, but against the parcel's return assets.
     */
    val returnByAssetId = MutableLiveData<Map<String, Int>>(emptyMap())
    val returnQuantities = parcelLiveData.combineThreeSources(
        platformLiveData,
        returnByAssetId
    ) { parcel, platform, map ->
        if (parcel == null || platform == null || map == null) {
            null
        } else {
            buildAssetQuantities(parcel.returnAssets.orEmpty(), platform, map)
        }
    }

    /**
     * Delivery errors pushed by screens; this view model never reads it.
     */
    val deliveryErrorLiveData = MutableLiveData<Error>()

    /**
     * The returned products last looked up (by search, scan or tap) for the amount dialog.
     */
    val contactlessStepsLiveData = MutableLiveData<List<ReturnedProduct>>(
        emptyList()
    )

    /**
     * Catalogue flag of the platform; false while no platform is loaded. It is combined below only
     * so that productInputsLiveData waits for the platform.
     */
    private val returnedProductLiveData = platformLiveData.map { platform ->
        platform?.returnedProductCatalog ?: false
    }

    /**
     * Maps ReturnedProduct objects to their quantities.
     */
    val itemQuantityLiveData = MutableLiveData<Map<ReturnedProduct, Int>>(emptyMap())

    /**
     * Passes the returned-product quantities through unchanged, but only once the parcel is known.
     * Until then it stays null, which hasItemQuantities treats as no quantity.
     */
    val itemQuantitiesLiveData = parcelLiveData.combineTwoLiveData(itemQuantityLiveData) { parcel, quantities ->
        if (parcel == null || quantities == null) {
            null
        } else {
            quantities
        }
    }

    /**
     * Product inputs keyed by product object, held for screens; this view model does not read
     * them.
     */
    val productQuantityLiveData = MutableLiveData<Map<Product, ProductInput>>(emptyMap())

    /**
     * Rejected product inputs keyed by product ID.
     */
    val rejectedProductInputs = MutableLiveData<Map<String, ProductInput>>(emptyMap())

    /**
     * Rejected products and their partial rejected or failed quantities.
     */
    val productInputsLiveData = parcelLiveData.combineThreeSources(
        rejectedProductInputs, returnedProductLiveData
    ) { parcel, inputs, returnedProducts ->
        if (parcel == null || inputs == null || returnedProducts == null) {
            null
        } else {
            // Every parcel product gets an entry, and products without an entered input get
            // ProductInput(0.0). For example, products P1 and P2 with inputs only for P1's id give
            // {P1: input, P2: 0.0}.
            parcel.products.associateWith { product -> inputs[product.id] ?: ProductInput(0.0) }
        }
    }

    // === Contactless ===
    val contactlessPinLiveData = MutableLiveData<String?>()
    /**
     * Result of the contactless step. A Skipped outcome removes the customer comment step for
     * collection point managers and marks the delivery as skipped in confirmSuccessfulDelivery.
     */
    val contactlessOutcomeLiveData = MutableLiveData<ContactlessOutcome?>(null)

    /**
     * Read by goBack: when false, stepping back over the contactless step lands one step earlier.
     */
    var isFirstStepSkippable = true
    /**
     * Written by goToStep each time it reaches the item metadata step. goBack uses it to jump over
     * that step if it had been skipped.
     */
    var hasItemMetadataStep = true

    /**
     * Whether the recipient survey step is enabled for this parcel on success. It feeds the final
     * transformation of the step list.
     */
    private val surveyEnabledLiveData = isRecipientSurveyStepEnabledUseCase(
        userType.parcelId,
        SurveyCompletion.SUCCESS,
    ).asLiveData()

    /**
     * For collection point managers the list is built inline and is never a drop-off. The order is
     * item metadata, cash on delivery, check items, receiver signature, then customer comment
     * unless contactless was skipped. For example, a parcel with items, item metadata defined, no
     * payment type and no asset or rejection features gives ITEM_METADATA, RECEIVER_SIGNATURE,
     * CUSTOMER_COMMENT.
     */
    val flowStepsLiveData = when (userType) {
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> userLiveData.combineThreeMutableSources(
            parcelLiveData,
            contactlessOutcomeLiveData
        ) { user, parcel, outcome ->
            val platform = user?.platform
            // Without a parcel or platform no list can be built, and the null passes through the
            // survey transformation below.
            if (parcel == null || platform == null) {
                null
            } else {
                val steps = mutableListOf<ParcelSuccessfulDeliveryFlowStep>()
                if (shouldShowItemMetadata(platform, parcel, isDropoff = false)) {
                    steps.add(ParcelSuccessfulDeliveryFlowStep.ITEM_METADATA)
                }
                if (shouldShowPayment(platform, parcel, isDropoff = false)) {
                    steps.add(ParcelSuccessfulDeliveryFlowStep.CASH_ON_DELIVERY)
                }
                if (shouldShowCheckItems(platform, parcel, isDropoff = false)) {
                    steps.add(ParcelSuccessfulDeliveryFlowStep.CHECK_ITEMS)
                }
                steps.add(ParcelSuccessfulDeliveryFlowStep.RECEIVER_SIGNATURE)
                if (outcome !is ContactlessOutcome.Skipped) {
                    steps.add(ParcelSuccessfulDeliveryFlowStep.CUSTOMER_COMMENT)
                }
                steps
            }
        }

        // The driver's steps come from the flow builder: user, round step, whether the step is a
        // delivery with a drop-off flag, and the contactless outcome.
        is ParcelDeliveryRouterFragment.UserType.Driver -> combine(
            userLiveData,
            roundStepLiveData,
            roundStepLiveData.map { it?.isDeliveryWithFlag() },
            contactlessOutcomeLiveData,
        ) { user, roundStep, isDeliveryWithFlag, outcome ->
            @Suppress("UNCHECKED_CAST")
            ParcelSuccessfulDeliveryFlowBuilder(this, 0)
                .invoke(user, roundStep, isDeliveryWithFlag, outcome) as List<ParcelSuccessfulDeliveryFlowStep>
        }

    }.combineTwoLiveData(surveyEnabledLiveData) { steps, surveyEnabled ->
        // With the recipient survey the data-collection steps give way to the survey step.
        @Suppress("UNCHECKED_CAST")
        steps?.let { ParcelCheckPredicates(8).invoke(it, surveyEnabled == true) as List<ParcelSuccessfulDeliveryFlowStep> }
    }

    /**
     * Number of progress steps: the flow steps plus one per additional delivered item.
     */
    val stepLiveData = flowStepsLiveData.combineTwoLiveData(itemIdsWithQuantity) { steps, items ->
        steps?.let { ParcelCheckPredicates(9).invoke(it, items.orEmpty()) as Int }
    }

    /**
     * Index of the current parcel item.
     */
    val itemIndexLiveData = MutableLiveData<Int>()

    /**
     * The current step that the user is looking at, identified by an enum.
     */
    val currentFlowStepLiveData = MutableLiveData<ParcelSuccessfulDeliveryFlowStep>()

    /**
     * Falls back to 0 when no step is selected yet. When the selected step is missing from the
     * list, indexOf gives -1.
     */
    val currentStepIndexLiveData = flowStepsLiveData.combineTwoLiveData(
        currentFlowStepLiveData
    ) { flowSteps, currentFlowStep ->
        currentFlowStep?.let { flowSteps?.indexOf(it) } ?: 0
    }

    /**
     * Progress position: the current step index plus the item index, counted from one.
     */
    private val finalStepLiveData = itemIndexLiveData.combineTwoLiveData(
        currentStepIndexLiveData
    ) { currentItemIndex, currentStepIndex ->
        ParcelCheckPredicates(11).invoke(currentItemIndex ?: 0, currentStepIndex ?: 0) as Int
    }

    /**
     * Whether the current step is the last one of the flow.
     */
    val canSkipLiveData = flowStepsLiveData.combineTwoLiveData(currentStepIndexLiveData) { steps, position ->
        ParcelCheckPredicates(15).invoke(steps.orEmpty(), position) as Boolean
    }

    /**
     * Generic state holder, exposed read-only through state.
     */
    private val stateLiveData = MutableLiveData<Any?>(null)
    val state: LiveData<Any?> = stateLiveData

    /**
     * Events dispatched from the viewModel.
     */
    val eventLiveData = MutableLiveData<Consumable<Event>>()
    /**
     * The same LiveData instance as eventLiveData, under a second name.
     */
    val events = eventLiveData

    /**
     * Receiver signature for the saved parameters. A signature from the recipient survey replaces
     * it.
     */
    var signature: TaskSignature? = null

    /** The file of the receiver's signature, kept while the flow goes on. */
    val signaturePath = MutableLiveData<String?>()
    /**
     * Free-form values that are copied into the saved parameters; null becomes an empty map there.
     */
    var metadata: Map<String, Any>? = null
    /**
     * File name of the proof image; null is saved as an empty string.
     */
    var proofImageFileName: String? = null
    /**
     * Per-item and per-service metadata maps, saved as they are, null included.
     */
    var itemMetadata: Map<String, Map<String, Any>>? = null
    var serviceMetadata: Map<String, Map<String, Any>>? = null
    /**
     * Customer concerns keyed by parcel item id. Blank entries are dropped when the parameters are
     * built.
     */
    val customerConcernsLiveData = MutableLiveData<Map<String, String>>(mutableMapOf())
    /**
     * Receiver name restored from saved parameters. When set, it takes priority over the parcel
     * contact name in receiverNameLiveData.
     */
    var receiverName: String? = null

    init {
        // Keep the combined sources active for the lifetime of the view model.
        itemQuantitiesLiveData.observeUntilCancelled(viewModelScope) { }
        deliveryQuantities.observeUntilCancelled(viewModelScope) { }
        returnQuantities.observeUntilCancelled(viewModelScope) { }
        productInputsLiveData.observeUntilCancelled(viewModelScope) { }

        // Restore the parameters saved before the process was recreated.
        val params = savedStateHelper.restoreSuccessfulParams {
            // The helper gets a builder of the parameters from the current field values, for this
            // parcel, with no contactless, price or position data.
            buildSavableParams(userType.parcelId, null, null, null)
        }
        if (params != null) {
            // Returned products are saved as id-to-quantity pairs plus the list of product keys.
            // The map is rebuilt by finding, for each id, the key with a matching productId; ids
            // without a key give null keys, which are handed to toNonNullMap.
            val returnedMap = params.returnedProductById.mapKeys { (id, _) ->
                params.returnedProductKeys.find { it.productId == id }
            }.toNonNullMap()

            // Each restored value is put back into the field that buildSavableParams reads it
            // from, so a save after recreation carries the same data.
            itemIdsWithQuantity.value = params.itemIdsWithQuantityInfo
            serviceStatusById.value = params.serviceStatusById
            controlParameterReadings.value = params.controlParameterReadings
            signature = params.signature
            metadata = params.metadata
            deliveryByAssetId.value = params.deliveryByAssetId
            returnByAssetId.value = params.returnByAssetId
            proofImageFileName = params.proofImageFileName
            commentLiveData.value = params.comment
            itemQuantityLiveData.value = returnedMap
            rejectedProductInputs.value = params.rejectedProductInputsByProductId
            itemMetadata = params.itemMetadata
            serviceMetadata = params.serviceMetadata
            customerConcernsLiveData.value = params.customerConcernsByParcelItemId
            receiverName = params.receiverName

            // Logs the full restored parameter object.
            logService.logDebug("ParcelSuccessfulDeliverySharedViewModel", "init: $params")
        }

        // Saved state for UI parameters
        savedStateHandle.setSavedStateProvider(
            SUCCESS_FLOW_DATA_SAVED_STATE_KEY
        ) {
            // Enums are stored by name. Changing an enum constant's name makes valueOf throw when
            // older saved state is restored.
            bundleOf(
                CURRENT_PARCEL_ITEM_INDEX_KEY to itemIndexLiveData.value,
                CURRENT_CONTACTLESS_PIN_KEY to contactlessPinLiveData.value,
                CURRENT_FLOW_STEP_KEY to currentFlowStepLiveData.value?.name,
                CURRENT_CONTACTLESS_METHOD_KEY to contactlessOutcomeLiveData.value?.method?.name,
                CURRENT_CONTACTLESS_SKIP_REASON_KEY to (contactlessOutcomeLiveData.value as? ContactlessOutcome.Skipped)?.reason?.name
            )
        }
        // On a first start this is null, so the defaults below apply. After recreation it is the
        // bundle the provider above wrote in the previous process.
        val headSavedState =
            savedStateHandle.get<Bundle>(SUCCESS_FLOW_DATA_SAVED_STATE_KEY)

        // defaults for UI state
        itemIndexLiveData.value = headSavedState?.getInt(CURRENT_PARCEL_ITEM_INDEX_KEY) ?: 0
        // Falls back to an empty string rather than null when nothing was saved.
        contactlessPinLiveData.value =
            headSavedState?.getString(CURRENT_CONTACTLESS_PIN_KEY).orEmpty()
        // No flow step is selected until the first navigation, so currentStepIndexLiveData starts
        // at 0.
        headSavedState?.getString(CURRENT_FLOW_STEP_KEY)?.let { stepName ->
            currentFlowStepLiveData.value =
                ParcelSuccessfulDeliveryFlowStep.valueOf(stepName)
        }
        headSavedState?.getString(CURRENT_CONTACTLESS_METHOD_KEY)?.let { methodName ->
            val method = ContactlessMethod.valueOf(methodName)
            // A saved skip reason means the contactless step was skipped; otherwise the method was
            // identified.
            val reason = headSavedState
                .getString(CURRENT_CONTACTLESS_SKIP_REASON_KEY)
                ?.let { ContactlessDeliveryConfirmationSkipReason.valueOf(it) }
            contactlessOutcomeLiveData.value = reason?.let { ContactlessOutcome.Skipped(method, it) }
                ?: ContactlessOutcome.Identified(method)
        }

        // seed itemIdsWithQuantity if it’s still null
        if (itemIdsWithQuantity.value == null) {
            itemIdsWithQuantity.value = emptyList()
        }
    }

    /**
     * Payment is offered only when product rejection is enabled, the parcel has products, a
     * payment type is set, and the step is not a drop-off.
     */
    fun shouldShowPayment(platform: Platform, parcel: Parcel?, isDropoff: Boolean): Boolean =
        platform.features.allowProductRejection &&
            !parcel?.products.isNullOrEmpty() &&
            parcel?.paymentType != null &&
            !isDropoff

    /**
     * Shown for any non-drop-off when the platform allows dropping or returning assets or has a
     * returned-product catalogue. Without those it also needs product rejection and at least one
     * product. For example, rejection is on but there are no products and no asset features: the
     * result is false.
     */
    fun shouldShowCheckItems(platform: Platform, parcel: Parcel?, isDropoff: Boolean): Boolean {
        val features = platform.features
        if (!features.driverCanDropDeliveryAssets && !features.driverCanReturnDeliveryAssets && !platform.returnedProductCatalog) {
            if (!features.allowProductRejection) {
                return false
            }
            if (parcel?.products.isNullOrEmpty()) {
                return false
            }
        }
        return !isDropoff
    }

    /**
     * Maps every platform asset to its quantity: the entered one, else the one found in [assets], else 0.
     */
    fun buildAssetQuantities(
        assets: List<Asset>,
        platform: Platform,
        quantitiesByAssetId: Map<String, Int>
    ): Map<Asset, Int> =
        platform.deliveryAssets.associateWith { asset ->
            quantitiesByAssetId[asset.assetId]
                ?: assets.find { it.assetId == asset.assetId }?.amount
                ?: 0
        }

    /**
     * Throws IllegalStateException at the last step. Otherwise it targets the position two ahead,
     * and goToStep confirms the delivery if that lies past the end.
     */
    fun skipStep() {
        if (getLastStepIndex() == getCurrentStepIndex()) {
            error("Can't skip since we are at the last step.")
        }

        goToStep(getCurrentStepIndex() + 2, false)
    }

    /**
     * Only the product id is used as the key, so inputs of the same product replace each other.
     */
    fun updateProductInput(rejectedProduct: Product, value: Double, reason: RejectedReason?) {
        val existingProductId = rejectedProduct.id
        rejectedProductInputs.value = updateRejectedInputProducts(
            existingProductId,
            value,
            reason
        )
    }

    /**
     * Builds a new map instead of mutating the old one, so that assigning it notifies observers.
     */
    private fun updateRejectedInputProducts(
        productId: String,
        value: Double,
        reason: RejectedReason?
    ): Map<String, ProductInput> {
        val rejectedProductInputs = rejectedProductInputs.value
        // For an existing entry, copy replaces its first two properties with the new value and
        // reason. Otherwise a new ProductInput is added; a null current map counts as empty.
        return if (rejectedProductInputs?.containsKey(productId) == true) {
            rejectedProductInputs.mapValues {
                if (it.key == productId) it.value.copy(value, reason) else it.value
            }
        } else {
            rejectedProductInputs.orEmpty() + (productId to ProductInput(value, reason))
        }
    }

    /**
     * True as soon as any returned asset, delivered asset, returned product or rejected product
     * has a non-zero quantity. For example, only one returned asset with 1 gives true. Missing
     * values count as no quantity.
     */
    fun hasAnyItemQuantity() =
        returnQuantities.value?.values?.count { it != 0 } ?: 0 > 0 ||
            hasPendingQuantities() || hasItemQuantities() || hasProductInputs()

    /** The product summary has rows to show: any asset, rejected or returned product quantity. */
    fun isSummaryNeeded() = hasAnyItemQuantity()

    /** Right after the delivery assets step only the delivered assets can fill the summary. */
    fun isSummaryNeededAfterDropAssets() = hasPendingQuantities()

    /**
     * Null until parcel, platform and entries are loaded, which counts as nothing pending.
     */
    private fun hasPendingQuantities() =
        deliveryQuantities.value?.values?.any { it != 0 } ?: false

    /**
     * Rejected product inputs whose amount is exactly 0.0 do not count.
     */
    private fun hasProductInputs() =
        productInputsLiveData.value?.values?.any { it.amount != 0.0 } ?: false

    /**
     * Counts only non-zero returned-product quantities.
     */
    private fun hasItemQuantities() =
        itemQuantitiesLiveData.value?.values?.any { it != 0 } ?: false

    /**
     * Item-scope metadata counts only if it is asked on delivery success and visible in the
     * current metadata scope.
     */
    fun hasItemMetadata(platform: Platform): Boolean =
        platform.metadata.any {
            it.providedOn == MetadataProvidedOn.DELIVERY_SUCCESS &&
                it.scope == MetadataScope.ITEM &&
                it.visible.contains(metadataScopeUtil.scope)
        }

    fun hasServiceMetadata(platform: Platform, isDropoff: Boolean): Boolean {
        // Service metadata is looked up under the drop-off success moment for drop-offs and the
        // delivery success moment otherwise.
        val providedOn = if (isDropoff) MetadataProvidedOn.DROPOFF_SUCCESS else MetadataProvidedOn.DELIVERY_SUCCESS
        return platform.metadata.any {
            it.providedOn == providedOn &&
                it.scope == MetadataScope.SERVICE &&
                it.visible.contains(metadataScopeUtil.scope)
        }
    }

    /**
     * Same filter as hasItemMetadata, for task-scope definitions.
     */
    fun hasTaskMetadata(platform: Platform): Boolean =
        platform.metadata.any {
            it.providedOn == MetadataProvidedOn.DELIVERY_SUCCESS &&
                it.scope == MetadataScope.TASK &&
                it.visible.contains(metadataScopeUtil.scope)
        }

    /**
     * True when item metadata exists and the parcel has items, or service metadata exists and the
     * parcel has services. A null parcel gives false.
     */
    fun shouldShowItemMetadata(platform: Platform, parcel: Parcel?, isDropoff: Boolean): Boolean =
        (hasItemMetadata(platform) && parcel?.items.orEmpty().isNotEmpty()) ||
            (hasServiceMetadata(platform, isDropoff) && parcel?.services.orEmpty().isNotEmpty())

    /**
     * Items with delivery info and services marked as done that need metadata.
     */
    fun buildItemMetadataSubjects(
        parcel: Parcel,
        itemIdsWithQuantity: List<ItemDeliveryInfo>,
        serviceStatusById: Map<String, ServiceStatus>,
        platform: Platform,
        isDropoff: Boolean
    ): List<ItemMetadataSubject> {
        // An item is a subject only if it has delivery info in this flow; items that were not
        // entered are left out.
        val itemSubjects: List<ItemMetadataSubject> = if (hasItemMetadata(platform)) {
            parcel.items.mapNotNull { item ->
                itemIdsWithQuantity.find { it.itemId == item.id }?.let { ItemMetadataSubject.Item(item, it) }
            }
        } else {
            emptyList()
        }
        val serviceSubjects: List<ItemMetadataSubject> = if (hasServiceMetadata(platform, isDropoff)) {
            // A service qualifies only if it was not already DONE on the parcel but was marked
            // DONE in this flow. For example, a PENDING service set to DONE qualifies; one that
            // was DONE before does not.
            parcel.services.orEmpty()
                .filter { it.status != ServiceStatus.DONE && serviceStatusById[it.id] == ServiceStatus.DONE }
                .map { ItemMetadataSubject.Service(it) }
        } else {
            emptyList()
        }
        // Items come first, then services.
        return itemSubjects + serviceSubjects
    }

    /**
     * Goes to a specific step index, skipping the item metadata step when there is nothing to document.
     */
    private fun goToStep(index: Int, shouldPopBackStack: Boolean) {
        // Only the target step is checked for skipping. If it is skipped, the following step is
        // taken without checking it again.
        var stepIndex = index
        val flowSteps = flowStepsLiveData.value.orEmpty()
        // The metadata step is entered only when there is at least one subject to document. The
        // result is recorded in hasItemMetadataStep for goBack.
        if (flowSteps.getOrNull(stepIndex) == ParcelSuccessfulDeliveryFlowStep.ITEM_METADATA) {
            val parcel = parcelLiveData.value
            val platform = userLiveData.value?.platform
            val subjects = if (parcel != null && platform != null) {
                // Drop-off status matters here because it selects which service metadata
                // definitions apply.
                val isDropoff = when (userType) {
                    is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> false
                    is ParcelDeliveryRouterFragment.UserType.Driver -> roundStepLiveData.value?.isDeliveryWithFlag() == true
                }
                buildItemMetadataSubjects(
                    parcel,
                    itemIdsWithQuantity.value.orEmpty(),
                    serviceStatusById.value.orEmpty(),
                    platform,
                    isDropoff
                )
            } else {
                emptyList()
            }
            hasItemMetadataStep = subjects.isNotEmpty()
            // For example, with steps ITEM_METADATA, CHECK_ITEMS, RECEIVER_SIGNATURE, target 0 and
            // no subjects, the flow goes to CHECK_ITEMS at index 1.
            if (subjects.isEmpty()) {
                stepIndex++
            }
        }
        // Moving past the end means the flow is finished, so the delivery is confirmed instead of
        // navigating.
        if (stepIndex > getLastStepIndex()) {
            confirmSuccessfulDelivery()
            return
        }
        // A target below zero, or a list that is still empty, gives no step and nothing happens.
        val step = flowSteps.getOrNull(stepIndex) ?: return
        // The current step is set before the event is sent, so currentStepIndexLiveData already
        // matches the new screen.
        currentFlowStepLiveData.value = step
        eventLiveData.value = Consumable(Event.Navigate.To(step, shouldPopBackStack))
    }

    /**
     * Advances one step, or confirms the delivery from the last step.
     */
    fun goToNextStep(shouldPopBackStack: Boolean) {
        // From the last step, or when the list is empty and both indices are 0, the delivery is
        // confirmed instead.
        if (getCurrentStepIndex() == getLastStepIndex()) {
            return confirmSuccessfulDelivery()
        }

        goToStep(getCurrentStepIndex() + 1, shouldPopBackStack)
    }

    fun goBack() {
        // Never goes below index 0, so going back from the first step keeps the first step.
        val backIndex = max(getCurrentStepIndex() - 1, 0)
        val backFlowSteps = flowStepsLiveData.value
        val navigationStep = when (backFlowSteps?.getOrNull(backIndex)) {
            // Check items is jumped over backwards when no quantity was entered. For example, with
            // current index 3 and CHECK_ITEMS at 2, the current step becomes index 1.
            ParcelSuccessfulDeliveryFlowStep.CHECK_ITEMS -> {
                if (!hasAnyItemQuantity()) backFlowSteps?.getOrNull(max(backIndex - 1, 0)) else backFlowSteps?.getOrNull(
                    backIndex
                )
            }

            ParcelSuccessfulDeliveryFlowStep.CONTACTLESS_DELIVERY -> {
                if (!isFirstStepSkippable) backFlowSteps?.getOrNull(max(backIndex - 1, 0)) else backFlowSteps?.getOrNull(
                    backIndex
                )
            }

            ParcelSuccessfulDeliveryFlowStep.ITEM_METADATA -> {
                if (!hasItemMetadataStep) backFlowSteps?.getOrNull(max(backIndex - 1, 0)) else backFlowSteps?.getOrNull(
                    backIndex
                )
            }

            else -> backFlowSteps?.getOrNull(backIndex)
        }
        // The Back event is sent even when no step is found; only the recorded current step is
        // left unchanged.
        navigationStep?.let {
            currentFlowStepLiveData.value = it
        }
        eventLiveData.value = Consumable(Event.Navigate.Back)
    }

    fun getCurrentStepIndex(): Int =
        currentStepIndexLiveData.value ?: 0

    /**
     * Clamped to 0, so an empty or unloaded list has last index 0.
     */
    fun getLastStepIndex(): Int =
        max(0, flowStepsLiveData.value.orEmpty().size - 1)

    fun showError(error: Error) {
        eventLiveData.value = Consumable(Event.ShowError(error))
    }

    /**
     * Replaces both the delivery info and the readings from the control-parameter screen, then
     * advances.
     */
    fun setControlParameterReadings(
        itemIdsWithQuantity: List<ItemDeliveryInfo>,
        controlParametersByItemId: Map<String, Map<String, CapturedReading>>
    ) {
        this.itemIdsWithQuantity.value = itemIdsWithQuantity
        // Flattens the nested map into one request per captured reading, tagged as an item reading
        // at delivery. For example, item i1 with two readings and item i2 with one give three
        // requests.
        controlParameterReadings.value = controlParametersByItemId.flatMap { (itemId, items) ->
            items.map { (params, reading) ->
                ControlParameterReadingRequest(
                    params,
                    "item",
                    itemId,
                    reading.value,
                    reading.readingMethod,
                    ControlParameterEvent.DELIVERY,
                    reading.capturedAt,
                )
            }
        }
        // Advances without popping the back stack.
        goToNextStep(false)
    }

    fun onRecipientSurveyStepFinished(result: RecipientSurveyResult) {
        // Ignores calls while a save is already loading, so a repeated tap does not confirm twice.
        if (parcelDeliveryViewModel.isLoading.value == true) return
        parcelDeliveryViewModel.setIsLoading(true)
        viewModelScope.launch {
            parcelDeliveryViewModel.keepRecipientSurveyOutcome(result)
            // A signature captured in the survey replaces any earlier one before the parameters
            // are built.
            result.signature?.let {
                signature = TaskSignature(it.fileName, it.signerName)
            }
            confirmSuccessfulDelivery()
        }
    }

    fun confirmSuccessfulDelivery() {
        // Without a parcel nothing can be saved, so the loading flag is cleared and the call
        // returns.
        val parcel = parcelLiveData.value ?: return parcelDeliveryViewModel.setIsLoading(false)
        val contactlessCompletionData =
            if (flowStepsLiveData.value?.contains(ParcelSuccessfulDeliveryFlowStep.CONTACTLESS_DELIVERY) == true) {
                val contactlessOutcome =
                    contactlessOutcomeLiveData.value as? ContactlessOutcome.Skipped
                UpdateParcelDeliveryRequest.ContactlessCompletionData(
                    contactlessOutcome != null,
                    contactlessOutcome?.reason,
                    contactlessOutcomeLiveData.value?.method,
                )
            } else {
                null
            }
        viewModelScope.launch {
            // A position is sent only when the location use case returns one; any other result
            // sends null.
            val currentLocation = getCurrentUserLocationUseCase.getCurrentUserPosition()
            val positionInfo = if (currentLocation is GetCurrentUserLocationUseCase.UserPosition.Position) {
                PositionInfo(
                    currentLocation.position.latitude,
                    currentLocation.position.longitude,
                    currentLocation.altitude,
                    currentLocation.heading,
                    currentLocation.accuracy,
                    currentLocation.speed
                )
            } else {
                null
            }
            // The input price is the parcel price minus the value of the rejected product amounts,
            // never below 0. For example, a price of 20.0 with 2 units of a 5.0 product rejected
            // gives 10.0. Without rejection or products it is null.
            val savedState = buildSavableParams(
                parcelId = parcel.id,
                contactlessCompletion = contactlessCompletionData,
                inputPrice = platformLiveData.value?.let { platform ->
                    if (platform.features.allowProductRejection && parcel.products.isNotEmpty()) {
                        val products = productInputsLiveData.value.orEmpty()
                        val amount = parcel.price ?: 0.0
                        products.entries.fold(0.0) { acc, (product, productInput) ->
                            val price = product.unitPrice ?: 0.0
                            acc + (productInput.amount * price)
                        }.let {
                            max(amount - it, 0.0)
                        }
                    } else {
                        null
                    }
                },
                positionInfo = positionInfo
            )
            // The parameters are stored on the shared view model before the save or the failure
            // path runs.
            parcelDeliveryViewModel.restoredSuccessfulParamsSavable = savedState

            // Items expected to be documented in this delivery.
            val itemsWithMetadata = parcel.items.asSequence()
                .filter { it.id.isNotEmpty() }
                .filter { userType is ParcelDeliveryRouterFragment.UserType.Driver || it.status != null }
                .filter { parcel.id.isNotEmpty() && it.status?.isPartialStatus() != true }
                .toList()

            // Compares counts only, not ids.
            val itemsAreSaved = savedState.itemIdsWithQuantityInfo.size == itemsWithMetadata.size
            // Every service still PENDING on the parcel must be marked DONE in this flow. With no
            // pending services this holds.
            val servicesAreSaved = parcel.services.orEmpty()
                .filter { it.status == ServiceStatus.PENDING }
                .all { savedState.serviceStatusById[it.id] == ServiceStatus.DONE }
            // Collection point managers need all expected items documented. Drivers need that, or
            // only partial-status items documented, and every documented item fully delivered.
            val isPodSuccessComplete = servicesAreSaved && when (userType) {
                is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> itemsAreSaved
                is ParcelDeliveryRouterFragment.UserType.Driver -> {
                    // For partial orders, every documented item must be fully delivered.
                    val allPartialDelivery = savedState.itemIdsWithQuantityInfo.all {
                        // For example, delivering 2 of 3 units of an item makes this false, and
                        // the flow goes to failure.
                        it.deliveredQuantity == it.totalQuantity
                    }
                    // The union of the expected ids and the ids the user selected. If every one of
                    // them has a partial status, the count check is not needed.
                    val documentedItemIds = itemsWithMetadata.map { it.id } union
                        savedState.itemIdsWithQuantityInfo.filter { it.isSelected }.map { it.itemId }
                    val allPartialStatus = documentedItemIds.all { itemId ->
                        parcel.items.find { it.id == itemId }?.status?.isPartialStatus() == true
                    }
                    (itemsAreSaved || allPartialStatus) && allPartialDelivery
                }
            }
            // A complete delivery is saved; an incomplete one clears loading and asks the UI to
            // continue in the failure flow.
            if (isPodSuccessComplete) {
                parcelDeliveryViewModel.onSaveParcelDelivery()
            } else {
                parcelDeliveryViewModel.setIsLoading(false)
                eventLiveData.value = Consumable(Event.ContinueWithFailureFlow(userType))
            }
        }
    }

    /**
     * Converts the object-keyed maps to id keys and drops zero quantities for returned products
     * and rejected inputs. The arguments are positional, so their order must follow the
     * constructor's.
     */
    private fun buildSavableParams(
        parcelId: String,
        contactlessCompletion: UpdateParcelDeliveryRequest.ContactlessCompletionData?,
        inputPrice: Double?,
        positionInfo: PositionInfo?,
    ): ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable {
        return ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable(
            parcelId,
            itemIdsWithQuantity.value.orEmpty(),
            receiverNameLiveData.value.orEmpty(),
            signature,
            metadata.orEmpty(),
            proofImageFileName.orEmpty(),
            commentLiveData.value.orEmpty(),
            deliveryQuantities.value.orEmpty().mapKeys { (asset, _) -> asset.assetId },
            returnQuantities.value.orEmpty().mapKeys { (asset, _) -> asset.assetId },
            itemQuantitiesLiveData.value.orEmpty().keys.toList(),
            itemQuantitiesLiveData.value.orEmpty().filterValues { it != 0 }
                .mapKeys { (product, _) -> product.productId },
            contactlessCompletion,
            productInputsLiveData.value.orEmpty().filterValues { it.amount != 0.0 }
                .mapKeys { (product, _) -> product.id },
            itemMetadata,
            serviceMetadata,
            customerConcernsLiveData.value?.filterValues { it.isNotBlank() },
            inputPrice,
            userType is ParcelDeliveryRouterFragment.UserType.CollectionPointManager,
            positionInfo,
            serviceStatusById.value.orEmpty(),
            controlParameterReadings.value.orEmpty(),
            parcelDeliveryViewModel.deliveryQualitySurvey
        )
    }

    /**
     * One-shot events consumed by the flow screens.
     */
    sealed class Event {
        /**
         * Carries the user type so that the failure flow can be opened for the same user.
         */
        data class ContinueWithFailureFlow(
            val userType: ParcelDeliveryRouterFragment.UserType
        ) : Event()

        data class ShowError(val error: Error) : Event()
        sealed class Navigate : Event() {
            /**
             * Targets one step, optionally popping the current screen from the back stack.
             */
            data class To(val flowStep: ParcelSuccessfulDeliveryFlowStep, val shouldPopBackStack: Boolean) : Navigate()
            object Back : Navigate()
        }
    }

    // ProgressStepper
    override val progressLabels
        get() = finalStepLiveData

    override val progressSteps
        get() = themeLiveData

    override val progressCompletion
        get() = stepLiveData

    /**
     * Keys of the UI bundle in SavedStateHandle. Renaming one loses what an earlier save stored
     * under it.
     */
    private companion object {
        private const val SUCCESS_FLOW_DATA_SAVED_STATE_KEY = "successfulFlowData"
        private const val CURRENT_PARCEL_ITEM_INDEX_KEY = "currentParcelItemIndex"
        private const val CURRENT_CONTACTLESS_PIN_KEY = "currentContactlessPin"
        private const val CURRENT_FLOW_STEP_KEY = "currentFlowStep"
        private const val CURRENT_CONTACTLESS_METHOD_KEY = "currentContactlessMethod"
        private const val CURRENT_CONTACTLESS_SKIP_REASON_KEY = "currentContactlessReason"
    }
}
