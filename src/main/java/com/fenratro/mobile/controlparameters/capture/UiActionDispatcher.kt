/*
 * Routes many unrelated screen callbacks and storage setup steps through one function object. The
 * constructor fixes a branch number and two captured values, and each call to invoke casts those
 * values and its single argument to the types that branch expects before running that branch's
 * work. Most branches update views, LiveData, adapters or navigation for one screen. Branches 5,
 * 15, 16, 17 and 25 compute and return a value. Branch 27 fills a Koin module with storage
 * definitions, 28 inserts asset rows, and any other number fills measurement ranges. An instance
 * always takes the same branch, and nothing is shared between instances beyond what callers
 * capture.
 */
package com.fenratro.mobile.controlparameters.capture

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.api.models.MetadataType
import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.AssetLocalSource
import com.fenratro.core.CoreDefaultsProvider
import com.fenratro.core.model.ChargingState
import com.fenratro.core.model.ControlParameter
import com.fenratro.core.model.HubContact
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Product
import com.fenratro.core.model.User
import com.fenratro.mobile.CodBinding
import com.fenratro.mobile.DropDownTypeBinding
import com.fenratro.mobile.LabelBinding
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.ParcelCompletionCommentBinding
import com.fenratro.mobile.ParcelReceiverSignatureBinding
import com.fenratro.mobile.ParcelScannerFragmentBinding
import com.fenratro.mobile.ParcelSuccessfulProofPhotoBinding
import com.fenratro.mobile.ProductAmountDialogBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.ReasonSelectionBinding
import com.fenratro.mobile.RoundDetailBinding
import com.fenratro.mobile.RoundPrepSummaryBinding
import com.fenratro.mobile.SignInWithPinBinding
import com.fenratro.mobile.FenratroApp
import com.fenratro.mobile.controlparameters.databinding.DialogManualCaptureControlParameterBinding
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinFragment
import com.fenratro.mobile.feature.dispatcher.BarcodeTextViewAnimatedObserver
import com.fenratro.mobile.feature.dispatcher.ParcelScannerFragment
import com.fenratro.mobile.feature.metadata.MetadataListAdapter
import com.fenratro.mobile.feature.metadata.info.InfoMetadataListAdapter
import com.fenratro.mobile.feature.metadata.info.InfoMetadataUiModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModelImpl
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.cod.CODFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ContinueWithFailureFlowListener
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ParcelSuccessfulProofPhotoFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount.RejectedProductAmountDialog
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason.RejectedProductReasonSelectionViewModel
import com.fenratro.mobile.feature.parcel.detail.ServiceDetailViewModel
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubScanFragment
import com.fenratro.mobile.feature.rounds.detail.RoundDetail
import com.fenratro.mobile.feature.rounds.detail.RoundDetailFragment
import com.fenratro.mobile.feature.rounds.map.RoundMapFragment
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.checklist.ParcelCheckItemsAdapter
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardViewModel
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryFragment
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.binding.adapters.setMargins
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.isDeliveryOrPickup
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.vibrate
import com.fenratro.mobile.shared.extensions.getVibrator
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment
import com.fenratro.mobile.shared.util.formatNumber
import com.fenratro.mobile.shared.util.formatCurrency
import com.fenratro.shared.metadata.presentation.FormEvent
import com.fenratro.shared.metadata.presentation.UiMetadataField
import com.fenratro.storage.ParcelMappers
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.dao.AssetDao_Impl
import com.fenratro.storage.entities.AssetEntity
import com.fenratro.storage.entities.MeasurementRangeEntity
import com.fenratro.storage.dao.ControlParameterDao_Impl
import com.fenratro.storage.repository.user.NotificationMappers
import com.fenratro.storage.services.KeysPreferencesService
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.repository.DatabaseHelper
import com.fenratro.core.repository.controlparameter.ControlParameterLocalSource
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.optimizer.OptimizerLocalSource
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcelItem.ParcelItemLocalSource
import com.fenratro.core.repository.platform.PlatformLocalSource
import com.fenratro.core.repository.product.ProductLocalSource
import com.fenratro.core.repository.role.RoleLocalSource
import com.fenratro.core.repository.round.RoundLocalSource
import com.fenratro.core.repository.roundStep.RoundStepLocalSource
import com.fenratro.core.repository.sfs.SfsFlowLocalSource
import com.fenratro.core.repository.sfs.SfsHubLocalSource
import com.fenratro.core.repository.user.UserLocalSource
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.feature.transportdocument.data.source.TransportDocumentLocalSource
import com.fenratro.storage.dao.AssetDao
import com.fenratro.storage.dao.ControlParameterDao
import com.fenratro.storage.dao.DeliveryAssetDao
import com.fenratro.storage.dao.HubContactDao
import com.fenratro.storage.dao.HubDao
import com.fenratro.storage.dao.ImagesToClearDao
import com.fenratro.storage.dao.MetadataDao
import com.fenratro.storage.dao.NfcTagAssociationDao
import com.fenratro.storage.dao.ParcelItemDao
import com.fenratro.storage.dao.ParcelServiceDao
import com.fenratro.storage.dao.PendingOptimizationDao
import com.fenratro.storage.dao.PlatformDao
import com.fenratro.storage.dao.ProductDao
import com.fenratro.storage.dao.ReturnAssetDao
import com.fenratro.storage.dao.ReturnedProductDao
import com.fenratro.storage.dao.RoleDao
import com.fenratro.storage.dao.RoundDao
import com.fenratro.storage.dao.RoundStepDao
import com.fenratro.storage.dao.SyncPayloadDao
import com.fenratro.storage.dao.TransportDocumentVersionDao
import com.fenratro.storage.dao.UserDao
import com.fenratro.storage.dao.sfs.SfsFlowDao
import com.fenratro.storage.mappers.AssetMapper
import com.fenratro.storage.mappers.ContactMapper
import com.fenratro.storage.mappers.ControlParameterEntityMapper
import com.fenratro.storage.mappers.DimensionMapper
import com.fenratro.storage.mappers.FailedReasonMapper
import com.fenratro.storage.mappers.FeaturesMapper
import com.fenratro.storage.mappers.HubMapper
import com.fenratro.storage.mappers.ItemTypeMapper
import com.fenratro.storage.mappers.LocationMapper
import com.fenratro.storage.mappers.MeasurementUnitMapper
import com.fenratro.storage.mappers.MetadataMapper
import com.fenratro.storage.mappers.NfcTagAssociationEntityMapper
import com.fenratro.storage.mappers.NotificationContentMapper
import com.fenratro.storage.mappers.NotificationMapper
import com.fenratro.storage.mappers.NotificationMessageMapper
import com.fenratro.storage.mappers.ParcelItemLogMapper
import com.fenratro.storage.mappers.ParcelItemMapper
import com.fenratro.storage.mappers.ParcelMapper
import com.fenratro.storage.mappers.PlatformMapper
import com.fenratro.storage.mappers.ProductMapper
import com.fenratro.storage.mappers.RejectedReasonMapper
import com.fenratro.storage.mappers.ReturnedProductMapper
import com.fenratro.storage.mappers.RoleMapper
import com.fenratro.storage.mappers.RoundLogMapper
import com.fenratro.storage.mappers.RoundMapper
import com.fenratro.storage.mappers.RoundStepMapper
import com.fenratro.storage.mappers.SentNotificationMapper
import com.fenratro.storage.mappers.ServiceTypeCategoryMapper
import com.fenratro.storage.mappers.SyncPayloadMapper
import com.fenratro.storage.mappers.TransportDocumentVersionEntityMapper
import com.fenratro.storage.mappers.UserMapper
import com.fenratro.storage.mappers.sfs.SfsFlowMapper
import com.fenratro.scanner.DependencyDefinitions
import com.fenratro.storage.KoinFactoryDispatcher
import com.fenratro.storage.ServiceFactory
import com.fenratro.storage.DatabaseHelperUseCase
import com.fenratro.storage.PreferenceManagerImpl
import com.fenratro.storage.repository.SyncPayloadLocalSourceImpl
import com.fenratro.storage.repository.asset.AssetLocalSourceImpl
import com.fenratro.storage.repository.controlparameter.ControlParameterLocalSourceImpl
import com.fenratro.storage.repository.nfc.NfcTagAssociationLocalSourceImpl
import com.fenratro.storage.repository.optimizer.OptimizerLocalSourceImpl
import com.fenratro.storage.repository.parcel.ParcelLocalSourceImpl
import com.fenratro.storage.repository.parcelItem.ParcelItemLocalSourceImpl
import com.fenratro.storage.repository.platform.PlatformLocalSourceImpl
import com.fenratro.storage.repository.product.ProductLocalSourceImpl
import com.fenratro.storage.repository.role.RoleLocalSourceImpl
import com.fenratro.storage.repository.round.RoundLocalSourceImpl
import com.fenratro.storage.repository.roundStep.RoundStepLocalSourceImpl
import com.fenratro.storage.repository.sfs.SfsFlowLocalSourceImplementation
import com.fenratro.storage.repository.sfs.SfsHubLocalSourceImplementation
import com.fenratro.storage.repository.transportdocument.TransportDocumentLocalSourceImpl
import com.fenratro.storage.repository.user.UserLocalSourceImpl
import com.fenratro.storage.repository.user.UserMappers
import com.fenratro.storage.services.KeysPreferencesServiceImpl
import java.time.OffsetDateTime
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Single callback type shared by many screens: [branch] selects which action runs,
 * [firstArg] and [secondArg] are the values captured for that action.
 */
class UiActionDispatcher(
    val firstArg: Any?,
    val branch: Int,
    val secondArg: Any?
) : (Any?) -> Any? {

    /**
     * Every branch casts firstArg, secondArg and arg with unchecked `as` casts, so the values a
     * caller supplies must match that branch's types exactly, or the call throws. Side-effect
     * branches return Unit. Branches 5, 15, 16, 17 and 25 return a result the caller consumes.
     */
    override fun invoke(arg: Any?): Any? {
        return when (branch) {
            // Branch 0 fills the manual-capture dialog's title and subtitle with the observed
            // control parameter's name. A null parameter or a null name becomes an empty string,
            // so both strings are still formatted rather than skipped.
            0 -> {
                val binding = firstArg as DialogManualCaptureControlParameterBinding
                val fragment = secondArg as ManualCaptureControlParameterDialog
                val parameterName = (arg as ControlParameter?)?.name.orEmpty()
                // The same one-element array is spread into both format calls, so the title and
                // subtitle resources each receive the name as their first format argument.
                val nameArray = arrayOf<Any?>(parameterName)
                binding.titleView.text = fragment.getString(R.string.capture_control_parameter_title, *nameArray)
                binding.subtitleView.text = fragment.getString(R.string.capture_control_parameter_subtitle, *nameArray)
                Unit
            }
            // Branch 1 reacts to a Boolean emitted for the PIN screen. Only true triggers the
            // shake and the vibration; false does nothing.
            1 -> {
                val fragment = firstArg as SignInWithPinFragment
                val binding = secondArg as SignInWithPinBinding
                if (arg as Boolean) {
                    // Rotates between -0.5 and 0.5 degrees around the view's own centre, using
                    // pivots 0.5 and 0.5 relative to itself. CycleInterpolator(3f) makes the 300
                    // ms run swing back and forth three times, giving a short shake instead of a
                    // single tilt.
                    val shake = RotateAnimation(
                        -0.5f,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        duration = 300
                        repeatMode = Animation.REVERSE
                        interpolator = CycleInterpolator(3f)
                    }
                    binding.titleText.startAnimation(shake)
                    // getVibrator may yield null. In that case the safe call skips the vibration
                    // and only the animation runs.
                    fragment.requireContext().getVibrator()?.vibrate()
                }
                Unit
            }
            // Branch 2 shows a scanned barcode in a way that depends on the scanner type the view
            // model currently reports.
            2 -> {
                val fragment = firstArg as ParcelScannerFragment
                val binding = secondArg as ParcelScannerFragmentBinding
                val scannedBarcode = arg as ScannedBarcode
                // Any status other than C71, including a null status, animates the barcode chip.
                // For C71, the RFID chip is shown instead, and only when the scanned value is
                // non-empty.
                if (fragment.scannerViewModel.observeScannerStatus().value != EScannerType.C71) {
                    // A new observer is built on each emission and fed the barcode directly,
                    // rather than being registered on a LiveData.
                    BarcodeTextViewAnimatedObserver(binding.barcodeChip).onChanged(scannedBarcode)
                } else {
                    if (scannedBarcode.value?.isNotEmpty() == true) {
                        // The RFID chip is only ever made visible here, never hidden, so once
                        // shown it stays visible for later scans with empty values.
                        binding.barcodeChipRFID.visibility = View.VISIBLE
                    }
                }
                Unit
            }
            // Branch 3 picks the captured path's list out of a map holding every metadata list. A
            // path that is missing from the map yields null from the lookup, and that null is what
            // gets submitted.
            3 -> {
                val infoAdapter = firstArg as InfoMetadataListAdapter
                val path = secondArg as String
                val values = arg as Map<String, List<InfoMetadataUiModel>>
                infoAdapter.submitList(values[path])
                Unit
            }
            // Branch 4 is called with the adapter position of a dropdown whose text changed. The
            // field's current text becomes the new input value of the item at that position.
            4 -> {
                val binding = firstArg as DropDownTypeBinding
                val metadataListAdapter = secondArg as MetadataListAdapter
                val position = arg as Int
                // The value is read from the text view at call time, so whatever text the field
                // shows is what gets stored, wrapped as a single text input.
                val value = binding.autoCompleteTextView.text.toString()
                // Logging is optional. When the adapter has no log service, the value is still
                // written and only the log line is skipped.
                val logService = metadataListAdapter.logService
                if (logService != null) {
                    val inputText = binding.mDropdownInput
                    logService.logInfo(
                        "MetadataListAdapter",
                        "setupDropDownInput: Dropdown metadata value change: $value, ${inputText?.metadata}"
                    )
                }
                (metadataListAdapter.getItem(position).input as MutableLiveData<Any?>)
                    .value = MetadataInputValue.Single.Text(value)
                Unit
            }
            // Branch 5 turns one metadata field and its entered value into an InfoMetadataUiModel
            // and returns it. The captured lang selects which description becomes the label.
            5 -> {
                val viewModel = firstArg as InfoMetadataViewModelImpl
                val lang = secondArg as String
                val (metadata, value) = arg as Pair<Metadata, MetadataInputValue>
                // The title falls back in order: the description whose language equals lang, then
                // the first description, then the metadata name. Example: descriptions in "en" and
                // "fr" with lang "de" give the "en" text, because it comes first.
                val title = metadata.description
                    .firstOrNull { description -> description.lang.value == lang }
                    ?.text
                    ?: metadata.description.firstOrNull()?.text
                    ?: metadata.name
                // Only logical values get a string resource: true maps to R.string.yes and false
                // to R.string.no. Every other type leaves valueRes null and relies on the plain
                // value text.
                val valueStringResId = when (value) {
                    is MetadataInputValue.Single.Logical ->
                        if (value.value) R.string.yes else R.string.no
                    else -> null
                }
                // This when expression has no else, so it must cover every MetadataInputValue case
                // to compile. Logical, photo, signature and multiple values show "-". Logical ones
                // carry their meaning in valueRes instead.
                val valueString = when (value) {
                    is MetadataInputValue.Single.Logical -> "-"
                    is MetadataInputValue.Single.Time -> value.plainValue.toString()
                    is MetadataInputValue.Single.Text -> value.value
                    is MetadataInputValue.Single.Photo.Signature,
                    is MetadataInputValue.Single.Photo.Image,
                    is MetadataInputValue.Multiple<*> -> "-"
                }
                val description = StringBuilder().apply {
                    // Currency fields are parsed as a Double and formatted with the current user's
                    // platform currency. Any other type is appended unchanged.
                    val shouldConvertCurrency =
                        metadata.type == MetadataType.CURRENCY
                    // If there is no current user, the currency branch appends nothing, so the
                    // resulting value text is empty rather than the raw number.
                    if (shouldConvertCurrency) {
                        (viewModel.currentUser.value as User?)?.let { user ->
                            user.platform.measurementUnit.currency.let { currency ->
                                append(formatCurrency(currency, valueString.toDouble()))
                            }
                        }
                    } else {
                        append(valueString)
                    }
                }.toString()
                InfoMetadataUiModel(
                    label = title,
                    valueRes = valueStringResId,
                    value = description,
                    scope = metadata.scope
                )
            }
            // Branch 6 handles one-shot delivery events coming from the shared delivery view
            // model.
            6 -> {
                val fragment = firstArg as Fragment
                val viewModel = secondArg as ParcelDeliverySharedViewModel
                val consumable = arg as Consumable<*>
                // The event type is checked on value before consume is called. Events of other
                // types therefore stay unconsumed for whichever observer handles them.
                if (consumable.value is ParcelDeliverySharedViewModel.Event.ParcelDeliveryCompleted) {
                    (consumable.consume() as? ParcelDeliverySharedViewModel.Event.ParcelDeliveryCompleted)?.let {
                        // Sends the "refreshPage" result before the back stack is unwound, so the
                        // fragment listening for that key can reload.
                        fragment.setFragmentResult(
                            "refreshPage",
                            bundleOf("refreshPage" to true)
                        )
                        val navController = fragment.findNavController()
                        // The back-stack target depends on who runs the delivery. A collection
                        // point manager goes back past the task detail screen, and a driver goes
                        // back past the round step detail screen. The when has no else, so a new
                        // UserType must be handled here.
                        val destinationId = when (viewModel.userType) {
                            is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> R.id.taskDetailFragment
                            is ParcelDeliveryRouterFragment.UserType.Driver -> R.id.roundStepDetailFragment
                        }
                        // Passing inclusive = true also pops the destination itself, so the screen
                        // shown afterwards is the one below it in the stack.
                        navController.popBackStack(destinationId, true)
                    }
                }
                Unit
            }
            // Branch 7 is the back action in the failure flow. The keyboard is hidden first so it
            // does not stay open over the previous step. If the fragment has no view, the hide is
            // skipped but the step still goes back.
            7 -> {
                val fragment = firstArg as Fragment
                val viewModel = secondArg as ParcelFailureDeliverySharedViewModel
                fragment.view?.hideKeyboard()
                viewModel.goToPreviousStep()
                Unit
            }
            // Branch 8 shows the final price on the COD screen. When the price is null, it falls
            // back to the n_a string.
            8 -> {
                val binding = firstArg as CodBinding
                val fragment = secondArg as CODFragment
                val price = arg as String?
                binding.finalPriceValue.text = price ?: fragment.getString(R.string.n_a)
                Unit
            }
            // Branch 9 sets the toolbar title from the comment screen type in the navigation
            // arguments. Driver and customer comments share the generic comment title. A customer
            // concern uses the item name, or the add-concern string when the item or its name is
            // null.
            9 -> {
                val fragment = firstArg as ParcelCompletionCommentFragment
                val binding = secondArg as ParcelCompletionCommentBinding
                val parcelItem = arg as ParcelItem?
                val title = when (fragment.navArgs.commentScreenType) {
                    ParcelCompletionCommentFragment.Type.DRIVER,
                    ParcelCompletionCommentFragment.Type.CUSTOMER -> fragment.getString(R.string.comment)
                    ParcelCompletionCommentFragment.Type.CUSTOMER_CONCERN ->
                        parcelItem?.name ?: fragment.getString(R.string.concerns_add_concern)
                }
                binding.appBar.toolbar.setTitle(title)
                Unit
            }
            // Branch 10 sets the receiver name in order of precedence: a name already held by the
            // view model wins over the parcel's contact name. When neither is available, the
            // mediator keeps its current value.
            10 -> {
                val viewModel = firstArg as ParcelSuccessfulDeliverySharedViewModel
                val receiverName = secondArg as MediatorLiveData<String?>
                val parcel = arg as Parcel?
                val viewModelReceiverName = viewModel.receiverName
                if (viewModelReceiverName != null) {
                    receiverName.setValue(viewModelReceiverName)
                } else if (parcel != null) {
                    parcel.contact.name?.let { receiverName.setValue(it) }
                }
                Unit
            }
            // Branch 11 runs when the shared view model emits ContinueWithFailureFlow. It shows an
            // alert whose OK button hands the event to ContinueWithFailureFlowListener. Events of
            // other types are left unconsumed.
            11 -> {
                val viewModel = firstArg as ParcelSuccessfulDeliverySharedViewModel
                val fragment = secondArg as Fragment
                val consumable = arg as Consumable<*>
                if (consumable.value is ParcelSuccessfulDeliverySharedViewModel.Event.ContinueWithFailureFlow) {
                    (consumable.consume() as? ParcelSuccessfulDeliverySharedViewModel.Event.ContinueWithFailureFlow)?.let { event ->
                        val themeName = viewModel.themeLiveData.value as String?

                        val title = fragment.getString(R.string.delivery_successful_incomplete_title)
                        val description: String? =
                            fragment.getString(R.string.delivery_successful_incomplete_description)
                        val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                        builder.setPositiveButton(R.string.ok, ContinueWithFailureFlowListener(fragment, event))
                        builder.setTitle(title)
                        description?.let { builder.setMessage(it) }
                        val dialog = builder.show()
                        // The tint uses the theme name read from the view model, which may be
                        // null, and is applied after the builder has shown the dialog.
                        dialog.applyDialogTint(themeName)
                        dialog.show()
                    }
                }
                Unit
            }
            // Branch 12 treats arg as a string resource id for the service name. It resolves that
            // id first, then inserts the text as the single format argument of the proof-photo
            // title.
            12 -> {
                val binding = firstArg as ParcelSuccessfulProofPhotoBinding
                val fragment = secondArg as ParcelSuccessfulProofPhotoFragment
                val serviceName = arg as Int
                binding.appBarBinding.setTitle(
                    fragment.getString(
                        R.string.completion_proof_photo_title,
                        *arrayOf<Any?>(fragment.getString(serviceName))
                    )
                )
                Unit
            }
            // Branch 13 highlights one of the two concern cards. The express card is highlighted
            // only when the none option was not clicked and the view model holds a non-empty
            // concerns list. In every other case, including a null list, the no-concerns card is
            // highlighted.
            13 -> {
                val fragment = firstArg as ParcelReceiverSignatureFragment
                val binding = secondArg as ParcelReceiverSignatureBinding
                val noneClicked = arg as Boolean
                val customerConcernsBinding = binding.customerConcern
                if (!noneClicked) {
                    val hasConcerns = fragment.successfulDeliveryViewModel.customerConcernsLiveData.value
                        .let { concerns -> !concerns.isNullOrEmpty() }
                    if (hasConcerns) {
                        customerConcernsBinding.expressCard.setCardBackgroundColor(
                            MaterialColors.getColor(binding.root, R.attr.colorControlHighlight)
                        )
                        customerConcernsBinding.noConcernsCard.setCardBackgroundColor(
                            MaterialColors.getColor(binding.root, R.attr.colorSurface)
                        )
                        // Returns from invoke early, so the fallback colouring below does not
                        // overwrite the highlight just applied.
                        return Unit
                    }
                }
                customerConcernsBinding.expressCard.setCardBackgroundColor(
                    MaterialColors.getColor(binding.root, R.attr.colorSurface)
                )
                customerConcernsBinding.noConcernsCard.setCardBackgroundColor(
                    MaterialColors.getColor(binding.root, R.attr.colorControlHighlight)
                )
                Unit
            }
            // Branch 14 labels the rejected-product dialog with the product type and quantity.
            // Values above 1 use the plural items string; values of 1, 0.5 or 0 use the singular.
            // Example: ("Crate", 3) gives "Crate (", then the formatted 3, a space, the items
            // string, and ")".
            14 -> {
                val fragment = firstArg as RejectedProductAmountDialog
                val binding = secondArg as ProductAmountDialogBinding
                val (productType, value) = arg as Pair<String, Number>
                val doubleValue = value.toDouble()
                val quantity = "${doubleValue.formatNumber()} " + fragment.getString(
                    if (value.toDouble() > 1) R.string.rejected_product_items
                    else R.string.rejected_product_item
                )
                binding.assetName.text = "$productType ($quantity)"
                Unit
            }
            // Branch 15 tells whether a product counts as selected for the reason type currently
            // chosen in the view model, and returns that Boolean.
            15 -> {
                val viewModel = firstArg as RejectedProductReasonSelectionViewModel
                val selectedProducts = secondArg as Map<Product, *>
                val product = arg as Product
                // When the chosen type is the other-reason label, only selected products without a
                // type qualify. Otherwise, since && binds tighter than ||, a product qualifies if
                // it is selected and either no type is chosen or its type equals the chosen one.
                // Example: with type "Fragile", a selected "Fragile" product gives true and a
                // selected untyped product gives false.
                val existsInSelection =
                    if (viewModel.type != null && viewModel.type == viewModel.otherReasonLabel) {
                        product.type == null && product in selectedProducts
                    } else {
                        viewModel.type == null && product in selectedProducts ||
                            product.type == viewModel.type && product in selectedProducts
                    }
                existsInSelection
            }
            // Branch 16 is stricter than branch 15: the product must be in the selection and its
            // type must equal the captured type exactly. A product with a null type therefore
            // never matches a non-null productsType.
            16 -> {
                val selectedProducts = firstArg as Map<Product, *>
                val productsType = secondArg as String
                val product = arg as Product
                product in selectedProducts && product.type == productsType
            }
            // Branch 17 maps a parcel to a TaskDetailUiModel for the captured task id. It passes
            // the view model's string provider and date formatter, and null for the three
            // remaining arguments.
            17 -> {
                val taskId = firstArg as String
                val viewModel = secondArg as ServiceDetailViewModel
                val parcel = arg as Parcel
                TaskDetailUiModel(
                    taskId,
                    null,
                    null,
                    parcel,
                    null,
                    viewModel.stringProvider,
                    viewModel.dateFormatter
                )
            }
            // Branch 18 logs how many cards were emitted, then submits the list to the flow
            // adapter.
            18 -> {
                val fragment = firstArg as ReturnToHubScanFragment
                val flowAdapter = secondArg as RecyclerAdapter
                val list = arg as List<RecyclerItem>
                fragment.logService.logDebug("ReturnToHubScanFragment", "[R2H] items emitted: ${list.size} cards")
                flowAdapter.submitList(list)
                Unit
            }
            // Branch 19 rebuilds the round detail content from the metadata list. Existing views
            // are removed first, so repeated emissions replace the labels instead of appending
            // duplicates. An empty metadata list leaves the layout empty.
            19 -> {
                val fragment = firstArg as RoundDetailFragment
                val binding = secondArg as RoundDetailBinding
                val roundDetail = arg as RoundDetail
                val metadata = roundDetail.metadata
                val noMargin = 0f
                binding.contentLayout.apply {
                    removeAllViews()
                    // Inflating with attachToParent set to true adds each label to contentLayout
                    // as soon as it is created, in metadata order.
                    metadata.forEach { metadata ->
                        val labelBinding = DataBindingUtil.inflate<LabelBinding>(
                            fragment.layoutInflater, R.layout.view_label, this, true
                        )
                        // Only the top margin is set, from margin_content, which spaces each label
                        // from the one above. The other three sides are 0.
                        labelBinding?.container?.setMargins(
                            noMargin,
                            fragment.requireContext().resources
                                .getDimensionPixelSize(R.dimen.margin_content)
                                .toFloat(),
                            noMargin,
                            noMargin
                        )
                        labelBinding?.setLabel(metadata.description)
                        labelBinding?.setValue(metadata.value)
                    }
                }
                Unit
            }
            // Branch 20 dials the hub contact's phone number from the contact dialog.
            20 -> {
                val fragment = firstArg as RoundMapFragment
                val dialog = secondArg as AlertDialog
                val contact = arg as HubContact
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${contact.phoneNumber}")
                }.also {
                    // The intent starts only if some activity can handle ACTION_DIAL, which avoids
                    // an ActivityNotFoundException when there is no dialer. The dialog is
                    // dismissed either way.
                    if (it.resolveActivity(fragment.requireContext().packageManager) != null) {
                        fragment.startActivity(it)
                    }
                }
                dialog.dismiss()
                Unit
            }
            // Branch 21 finds the index of the first round step that should be focused and stores
            // it in foundItemPosition. The stored value is null when the list is null and -1 when
            // no step matches.
            21 -> {
                val foundItemPosition = firstArg as MediatorLiveData<Int?>
                val viewModel = secondArg as RoundMapViewModel
                val roundStepUiModels = arg as List<RoundStepUiModel>?
                val index = roundStepUiModels?.indexOfFirst { model ->
                    when (model) {
                        is RoundStepUiModel.Stop.Charging -> with(model) {
                            // A charging stop matches while its state is anything other than
                            // CHARGED or NOT_CHARGED. The when checks its cases top-down, so a
                            // Charging model is judged here and never reaches the general Stop
                            // case below.
                            roundStep.chargingState !in listOf(
                                ChargingState.CHARGED,
                                ChargingState.NOT_CHARGED
                            )
                        }
                        is RoundStepUiModel.Stop -> with(model) {
                            // Other stops match while their parcel is ONGOING. A stop without a
                            // parcel yields null, which never equals ONGOING.
                            roundStep.parcel?.progress == ParcelProgress.ONGOING
                        }
                        is RoundStepUiModel.Break -> with(model) {
                            val departTime = roundStep.departTime
                            // A break matches only while its depart time is still in the future. A
                            // null depart time never matches.
                            departTime != null && departTime > OffsetDateTime.now()
                        }
                        is RoundStepUiModel.Complete -> {
                            // The completion item matches when every delivery or pickup step in
                            // the view model's current steps is COMPLETED or READY_TO_COLLECT. If
                            // the steps LiveData holds no value, it does not match. If there are
                            // steps but none is a delivery or pickup, all returns true and it does
                            // match.
                            val stops = viewModel
                                .stepsLiveData.value
                                ?.filter {
                                    it.type.isDeliveryOrPickup()
                                } ?: return@indexOfFirst false
                            stops.all { stop ->
                                stop.parcel?.progress in listOf(
                                    ParcelProgress.COMPLETED,
                                    ParcelProgress.READY_TO_COLLECT
                                )
                            }
                        }
                    }
                }
                foundItemPosition.setValue(index)
                Unit
            }
            // Branch 22 syncs a checkbox change with the checklist item at the holder's position.
            22 -> {
                val holder = firstArg as DataBoundViewHolder<*>
                val adapter = secondArg as ParcelCheckItemsAdapter
                val selected = arg as Boolean
                val position = holder.bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION when the holder is no longer tied to an
                // adapter item, for example during removal. The change is then ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val item = adapter.getItem(position) as ChecklistItemUiModel.SelectableParcelItemUiModel
                    // The click callback runs only when the new state differs from the item's. A
                    // checkbox update caused by rebinding the same state therefore does not toggle
                    // the item again.
                    if (item.selected != selected) {
                        adapter.onTaskClick.invoke(item)
                    }
                }
                Unit
            }
            // Branch 23 enables the quantity label only for a scanned item with quantity above 1,
            // and sets a click listener that opens that item's detail. For any other
            // LastScannedItem, or null, the label and its previous listener are left unchanged.
            23 -> {
                val binding = firstArg as RoundPrepSummaryBinding
                val fragment = secondArg as RoundPreparationSummaryFragment
                val lastScannedItem = arg as ScannedItemCardViewModel.LastScannedItem?
                if (lastScannedItem is ScannedItemCardViewModel.LastScannedItem.Item) {
                    binding.roundScanningItem.quantityLabel.container.isEnabled =
                        lastScannedItem.parcelItem.quantity > 1
                    // Each emission replaces the listener, so a click opens the item from the most
                    // recent emission.
                    binding.roundScanningItem.quantityLabel.container.setOnClickListener {
                        // The details of the last scanned item open in the item detail screen.
                        fragment.findNavController().safeNavigate(
                            MainDirections.openItemDetailFragment(
                                ItemDetailViewModel.UserType.Driver(
                                    fragment.roundPreparationViewModel.roundId,
                                    lastScannedItem.parcelItem.id
                                ),
                                false
                            )
                        )
                    }
                }
                Unit
            }
            // Branch 24 labels the submit button with the chosen reason. An asterisk is appended
            // when notes are required for that reason.
            24 -> {
                val fragment = firstArg as ReasonSelectionFragment
                val binding = secondArg as ReasonSelectionBinding
                val (reasonStringResId, requiredNotes) = arg as Pair<Int, Boolean>
                val reasonString = fragment.getString(reasonStringResId)
                binding.submitButton.text = if (requiredNotes) {
                    "$reasonString*"
                } else {
                    reasonString
                }
                Unit
            }
            // Branch 25 returns whether a phone number matches the captured format, with or
            // without a leading 0. The optional regex narrows the input to its first match.
            // Without a regex, or without a match, the whole input is used.
            25 -> {
                val formatPredicate = firstArg as Regex?
                val phoneFormat = secondArg as String
                val startingPhoneNumbers = arg as String
                val baseNumber = formatPredicate?.find(startingPhoneNumbers)
                    ?.value
                    ?: startingPhoneNumbers
                // Both the narrowed and the raw number are compared. Example: with format "612"
                // and no regex, input "0612" equals "0" + "612", so the result is true; input
                // "612345" gives false.
                baseNumber == phoneFormat ||
                    baseNumber == "0$phoneFormat" ||
                    startingPhoneNumbers == phoneFormat ||
                    startingPhoneNumbers == "0$phoneFormat"
            }
            // Branch 26 forwards a selected option to the form as an OptionSelected event keyed by
            // the field's name.
            26 -> {
                val onFormEvent = firstArg as (FormEvent) -> Unit
                val field = secondArg as UiMetadataField.Selection
                val value = arg as String
                onFormEvent.invoke(FormEvent.OptionSelected(field.name, value))
                Unit
            }
            // Branch 27 needs arg to be the Koin Module to fill, with firstArg the app and
            // secondArg the preferences name.
            27 -> registerKoinDefinitions(arg)
            // Branch 28 inserts the captured list as asset rows on the given connection, through
            // the DAO's insert adapter. The list elements must be AssetEntity instances.
            28 -> {
                val dao = firstArg as AssetDao_Impl
                val items = secondArg as List<*>
                val connection = arg as SQLiteConnection
                dao.__insertAdapterOfAssetEntity.insert(connection, items as List<AssetEntity>)
                Unit
            }
            else -> {
                // Every branch value not listed above, including negative ones, lands here. It
                // passes the connection and the map of measurement range lists to the DAO's
                // fillMeasurementRanges.
                val dao = firstArg as ControlParameterDao_Impl
                dao.fillMeasurementRanges(secondArg as SQLiteConnection, arg as ArrayMap<String, ArrayList<MeasurementRangeEntity>>)
                Unit
            }
        }
    }

    /** Registers preferences, database, DAO, mapper and local source definitions in the given Koin module. */
    private fun registerKoinDefinitions(moduleArg: Any?): Any {
        // Both captured values are fixed when the dispatcher is built, so every definition below
        // closes over the same app and preferences name.
        val app = firstArg as FenratroApp
        val preferencesAuthName = secondArg as String
        val module = moduleArg as Module

        // A single definition creates one shared instance per Koin container, while the factory
        // definitions below build a new instance on each request. Koin resolves get() calls at
        // request time, so the order of declarations here does not limit what each definition can
        // depend on.
        module.single<SharedPreferences>(definition = DependencyDefinitions(app, 2) as Definition<SharedPreferences>)
        module.single<KeysPreferencesService> { KeysPreferencesServiceImpl(get()) }
        // The two get() calls are resolved from the container using the parameter types of
        // PreferenceManagerImpl's constructor.
        module.single<PreferenceManager> { PreferenceManagerImpl(app, preferencesAuthName, get(), get()) }
        module.single<FenratroDatabase>(definition = DependencyDefinitions(app, 3) as Definition<FenratroDatabase>)

        // These DAO factories come from numbered KoinFactoryDispatcher definitions. Each DAO type
        // must stay paired with the number it is given here.
        module.factory<UserDao>(definition = KoinFactoryDispatcher(4) as Definition<UserDao>)
        module.factory<RoleDao>(definition = KoinFactoryDispatcher(8) as Definition<RoleDao>)
        module.factory<PlatformDao>(definition = KoinFactoryDispatcher(9) as Definition<PlatformDao>)
        module.factory<MetadataDao>(definition = KoinFactoryDispatcher(10) as Definition<MetadataDao>)
        module.factory<SfsFlowDao>(definition = KoinFactoryDispatcher(11) as Definition<SfsFlowDao>)
        module.factory<HubDao>(definition = KoinFactoryDispatcher(12) as Definition<HubDao>)
        module.factory<HubContactDao>(definition = KoinFactoryDispatcher(13) as Definition<HubContactDao>)
        module.factory<RoundDao>(definition = KoinFactoryDispatcher(14) as Definition<RoundDao>)
        module.factory<RoundStepDao>(definition = KoinFactoryDispatcher(15) as Definition<RoundStepDao>)
        // These DAOs are read from the single FenratroDatabase on every request, so all of them
        // come from the same database instance.
        module.factory<ReturnedProductDao> { get<FenratroDatabase>().returnedProductDao }
        module.factory<DeliveryAssetDao> { get<FenratroDatabase>().deliveryAssetDao }
        module.factory<ReturnAssetDao> { get<FenratroDatabase>().returnAssetDao }
        module.factory<SyncPayloadDao> { get<FenratroDatabase>().syncPayloadDao }
        module.factory<AssetDao> { get<FenratroDatabase>().assetDao }
        module.factory<ProductDao> { get<FenratroDatabase>().productDao }
        module.factory<ParcelItemDao>(definition = KoinFactoryDispatcher(0) as Definition<ParcelItemDao>)
        module.factory<ParcelServiceDao>(definition = KoinFactoryDispatcher(1) as Definition<ParcelServiceDao>)
        module.factory<PendingOptimizationDao>(definition = KoinFactoryDispatcher(2) as Definition<PendingOptimizationDao>)
        module.factory<ImagesToClearDao>(definition = KoinFactoryDispatcher(3) as Definition<ImagesToClearDao>)
        module.factory<ControlParameterDao>(definition = KoinFactoryDispatcher(5) as Definition<ControlParameterDao>)
        module.factory<NfcTagAssociationDao>(definition = KoinFactoryDispatcher(6) as Definition<NfcTagAssociationDao>)
        module.factory<TransportDocumentVersionDao>(definition = KoinFactoryDispatcher(7) as Definition<TransportDocumentVersionDao>)

        ServiceFactory(21)
        // Mappers written without parentheses are object declarations, so their factories hand
        // back the same object on each request. Those written with parentheses are constructed
        // anew each time.
        module.factory<UserMapper> { UserMapper }
        ServiceFactory(1)
        module.factory<MetadataMapper> { MetadataMapper() }
        ServiceFactory(11)
        module.factory<FeaturesMapper> { FeaturesMapper() }
        ServiceFactory(14)
        module.factory<PlatformMapper> { PlatformMapper }
        ServiceFactory(15)
        module.factory<RoleMapper> { RoleMapper }
        ServiceFactory(16)
        module.factory<SfsFlowMapper> { SfsFlowMapper }
        ServiceFactory(17)
        module.factory<HubMapper> { HubMapper }
        ServiceFactory(18)
        module.factory<LocationMapper> { LocationMapper }
        ServiceFactory(19)
        module.factory<RoundStepMapper> { RoundStepMapper }
        ServiceFactory(20)
        module.factory<RoundMapper> { RoundMapper }
        ServiceFactory(22)
        module.factory<MeasurementUnitMapper> { MeasurementUnitMapper() }
        ServiceFactory(23)
        module.factory<ParcelMapper> { ParcelMapper }
        ServiceFactory(24)
        module.factory<ParcelItemMapper> { ParcelItemMapper }
        CoreDefaultsProvider(24)
        module.factory<ContactMapper> { ContactMapper() }
        CoreDefaultsProvider(25)
        module.factory<DimensionMapper> { DimensionMapper() }
        CoreDefaultsProvider(26)
        module.factory<ItemTypeMapper> { ItemTypeMapper() }
        CoreDefaultsProvider(27)
        module.factory<FailedReasonMapper> { FailedReasonMapper() }
        CoreDefaultsProvider(28)
        module.factory<SentNotificationMapper> { SentNotificationMapper() }
        CoreDefaultsProvider(29)
        module.factory<NotificationMapper> { NotificationMapper() }
        ServiceFactory(0)
        module.factory<NotificationContentMapper> { NotificationContentMapper() }
        ServiceFactory(2)
        module.factory<NotificationMessageMapper> { NotificationMessageMapper() }
        ServiceFactory(3)
        module.factory<AssetMapper> { AssetMapper() }
        ServiceFactory(4)
        module.factory<ProductMapper> { ProductMapper }
        ServiceFactory(5)
        module.factory<RejectedReasonMapper> { RejectedReasonMapper }
        ServiceFactory(6)
        module.factory<ReturnedProductMapper> { ReturnedProductMapper }
        ServiceFactory(7)
        module.factory<SyncPayloadMapper> { SyncPayloadMapper() }
        ServiceFactory(8)
        module.factory<ServiceTypeCategoryMapper> { ServiceTypeCategoryMapper() }
        ServiceFactory(9)
        module.factory<RoundLogMapper> { RoundLogMapper }
        ServiceFactory(10)
        module.factory<ParcelItemLogMapper> { ParcelItemLogMapper() }
        // ControlParameterEntityMapper takes one dependency, resolved from the container by its
        // constructor parameter type.
        module.factory<ControlParameterEntityMapper> { ControlParameterEntityMapper(get()) }
        ServiceFactory(12)
        module.factory<NfcTagAssociationEntityMapper> { NfcTagAssociationEntityMapper() }
        ServiceFactory(13)
        module.factory<TransportDocumentVersionEntityMapper> { TransportDocumentVersionEntityMapper() }
        // NotificationMappers is assembled from three definitions resolved by type.
        module.factory<NotificationMappers> { NotificationMappers(get(), get(), get()) }

        // UserMappers is built inline from eleven resolved dependencies rather than registered on
        // its own, so only UserLocalSourceImpl receives it.
        module.factory<UserLocalSource> { UserLocalSourceImpl(get(), UserMappers(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())) }
        module.factory<RoleLocalSource> { RoleLocalSourceImpl() }
        module.factory<PlatformLocalSource> { PlatformLocalSourceImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory<RoundLocalSource> { RoundLocalSourceImpl(get(), get(), get(), get(), get(), get()) }
        module.factory<ParcelLocalSource> { ParcelLocalSourceImpl(get(), get()) }
        module.factory<ParcelItemLocalSource> { ParcelItemLocalSourceImpl(get(), get()) }
        module.factory<RoundStepLocalSource> { RoundStepLocalSourceImpl(get(), get()) }
        module.factory<SyncPayloadLocalSource> { SyncPayloadLocalSourceImpl(get(), get()) }
        module.factory<AssetLocalSource> { AssetLocalSourceImpl(get(), get()) }
        module.factory<ProductLocalSource> { ProductLocalSourceImpl(get(), get()) }
        module.factory<ParcelMappers> { ParcelMappers(get(), get(), get(), get(), get(), get(), get()) }
        // Requests for DatabaseHelper resolve to DatabaseHelperUseCase, built with one resolved
        // dependency.
        module.factory<DatabaseHelper> { DatabaseHelperUseCase(get()) }
        module.factory<OptimizerLocalSource> { OptimizerLocalSourceImpl(get()) }
        module.factory<SfsFlowLocalSource> { SfsFlowLocalSourceImplementation(get(), get()) }
        module.factory<SfsHubLocalSource> { SfsHubLocalSourceImplementation(get(), get()) }
        module.factory<ControlParameterLocalSource> { ControlParameterLocalSourceImpl(get(), get()) }
        module.factory<NfcTagAssociationLocalSource> { NfcTagAssociationLocalSourceImpl(get(), get()) }
        module.factory<TransportDocumentLocalSource> { TransportDocumentLocalSourceImpl(get(), get()) }
        // Returns Unit, so branch 27 of invoke yields the same result as the other side-effect
        // branches.
        return Unit
    }
}
