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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.internal.mlkit_vision_barcode.a
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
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
import com.fenratro.mobile.CodBinding
import com.fenratro.mobile.DropDownTypeBinding
import com.fenratro.mobile.LabelBinding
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
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ContinueWithFailureFlowDialogListener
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
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardViewModel
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryFragment
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.binding.adapters.setFormattedText
import com.fenratro.mobile.shared.binding.adapters.setMargins
import com.fenratro.mobile.shared.color.applyPrimaryColor
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.isStop
import com.fenratro.mobile.shared.extensions.vibrateFeedback
import com.fenratro.mobile.shared.extensions.vibratorService
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment
import com.fenratro.mobile.shared.util.format
import com.fenratro.mobile.shared.util.formatCurrency
import com.fenratro.shared.metadata.presentation.FormEvent
import com.fenratro.shared.metadata.presentation.UiMetadataField
import com.fenratro.storage.ParcelMappers
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.dao.AssetDao_Impl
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
import com.fenratro.shared.recipientsurvey.data.di.RecipientSurveyDataDefinitions
import java.time.OffsetDateTime
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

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
     * Each branch casts firstArg, secondArg and arg to fixed types, so an instance must be built
     * with the branch whose types it carries, or the cast throws ClassCastException. Any branch
     * value other than 0 through 28 falls through to the last case. Branches 15, 16 and 25 return
     * a Boolean, branches 5 and 17 return a model, and every other branch returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (branch) {
            0 -> {
                val binding = firstArg as DialogManualCaptureControlParameterBinding
                val fragment = secondArg as ManualCaptureControlParameterDialog
                // A null parameter gives an empty name. The same argument array fills both the
                // title and the subtitle.
                val parameterName = (arg as ControlParameter?)?.name.orEmpty()
                val nameArray = arrayOf<Any?>(parameterName)
                binding.titleView.text = fragment.getString(R.string.capture_control_parameter_title, *nameArray)
                binding.subtitleView.text = fragment.getString(R.string.capture_control_parameter_subtitle, *nameArray)
                Unit
            }
            1 -> {
                val fragment = firstArg as SignInWithPinFragment
                val binding = secondArg as SignInWithPinBinding
                // Only a true value triggers the shake. False does nothing.
                if (arg as Boolean) {
                    // The rotation swings between -0.5 and 0.5 degrees around the view centre.
                    // CycleInterpolator(3f) gives three back-and-forth cycles in the 300 ms, about
                    // 100 ms each.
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
                    // Vibration is skipped when no vibrator service is available.
                    fragment.c0().vibratorService()?.vibrateFeedback()
                }
                Unit
            }
            2 -> {
                val fragment = firstArg as ParcelScannerFragment
                val binding = secondArg as ParcelScannerFragmentBinding
                val scannedBarcode = arg as ScannedBarcode
                if (fragment.scannerViewModel.scannerManager.scannerType.value != EScannerType.C71) {
                    BarcodeTextViewAnimatedObserver(binding.barcodeText)
                } else {
                    // On C71 scanners the result view is only ever made visible here, never
                    // hidden. A null or empty value leaves its visibility unchanged.
                    if (scannedBarcode.value?.isNotEmpty() == true) {
                        binding.scanResultView.visibility = View.VISIBLE
                    }
                }
                Unit
            }
            3 -> {
                val infoAdapter = firstArg as InfoMetadataListAdapter
                val path = secondArg as String
                val values = arg as Map<String, List<InfoMetadataUiModel>>
                // A path missing from the map submits null, which clears the list.
                infoAdapter.submitList(values[path])
                Unit
            }
            4 -> {
                val binding = firstArg as DropDownTypeBinding
                val metadataListAdapter = secondArg as MetadataListAdapter
                val position = arg as Int
                // The value is read from the text field rather than the adapter item, so it
                // matches what the user sees after picking.
                val value = binding.autoCompleteTextView.text.toString()
                val logService = metadataListAdapter.logService
                // The change is logged only when the adapter has a log service.
                if (logService != null) {
                    val inputText = binding.dropdownInput
                    logService.logInfo(
                        "MetadataListAdapter",
                        "setupDropDownInput: Dropdown metadata value change: $value, ${inputText?.metadata}"
                    )
                }
                // The picked text replaces the input at the given position as a single text value.
                metadataListAdapter.getItem(position)
                    .getInput()
                    .j(MetadataInputValue.Single.Text(value))
                Unit
            }
            5 -> {
                val viewModel = firstArg as InfoMetadataViewModelImpl
                val lang = secondArg as String
                val (metadata, value) = arg as Pair<Metadata, MetadataInputValue>
                // The title falls back in order: the description in the requested language, then
                // the first description, then the metadata name.
                val title = metadata.description
                    .firstOrNull { description -> description.lang.value == lang }
                    ?.text
                    ?: metadata.description.firstOrNull()?.text
                    ?: metadata.name
                // Only logical values get a yes/no resource. The text value for them is "-".
                val valueStringResId = when (value) {
                    is MetadataInputValue.Single.Logical ->
                        if (value.value) R.string.yes else R.string.no
                    else -> null
                }
                val valueString = when (value) {
                    is MetadataInputValue.Single.Logical -> "-"
                    is MetadataInputValue.Single.Time -> value.getPlainValue().toString()
                    is MetadataInputValue.Single.Text -> value.text.toString()
                    is MetadataInputValue.Single.Photo.Signature,
                    is MetadataInputValue.Single.Photo.Image,
                    is MetadataInputValue.Multiple -> "-"
                }
                val description = StringBuilder().apply {
                    // Currency values are formatted with the platform currency of the current
                    // user. With no user or no currency, nothing is appended and the value ends up
                    // as an empty string.
                    val shouldConvertCurrency =
                        metadata.metadataType == MetadataType.CURRENCY
                    if (shouldConvertCurrency) {
                        viewModel.currentUser.value?.let { user ->
                            user.platform.platform.currency?.let { currency ->
                                append(formatCurrency(currency, valueString.toDouble()))
                            }
                        }
                    } else {
                        append(valueString)
                    }
                }.toString()
                InfoMetadataUiModel(
                    title = title,
                    valueResId = valueStringResId,
                    value = description,
                    scope = metadata.scope
                )
            }
            6 -> {
                val fragment = firstArg as Fragment
                val viewModel = secondArg as ParcelDeliverySharedViewModel
                val consumable = arg as Consumable<*>
                // The event type is checked before consume(), so events meant for other observers
                // are left unconsumed for them.
                if (consumable.value is ParcelDeliverySharedViewModel.Event.ParcelDeliveryCompleted) {
                    (consumable.consume() as? ParcelDeliverySharedViewModel.Event.ParcelDeliveryCompleted)?.let {
                        // The result is set before popping so the screen that becomes visible sees
                        // "refreshPage". popBackStack(..., true) also pops the destination itself,
                        // not just the screens above it.
                        fragment.setFragmentResult(
                            "refreshPage",
                            bundleOf("refreshPage" to true)
                        )
                        val navController = fragment.findNavController()
                        // The destination depends on who is delivering: a collection point manager
                        // returns past the task detail, a driver past the round step detail.
                        val destinationId = when (viewModel.userType) {
                            is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> R.id.taskDetailFragment
                            is ParcelDeliveryRouterFragment.UserType.Driver -> R.id.roundStepDetailFragment
                        }
                        navController.popBackStack(destinationId, true)
                    }
                }
                Unit
            }
            7 -> {
                val fragment = firstArg as Fragment
                val viewModel = secondArg as ParcelFailureDeliverySharedViewModel
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen. The view is null once it has been destroyed, and the hide is
                // skipped then.
                fragment.view?.hideKeyboard()
                viewModel.onBackPressed()
                Unit
            }
            8 -> {
                val binding = firstArg as CodBinding
                val fragment = secondArg as CODFragment
                val price = arg as String?
                binding.finalPriceValue.setFormattedText(price ?: fragment.getString(R.string.n_a))
                Unit
            }
            9 -> {
                val fragment = firstArg as ParcelCompletionCommentFragment
                val binding = secondArg as ParcelCompletionCommentBinding
                val parcelItem = arg as ParcelItem?
                val title = when (fragment.navArgs.value.commentScreenType) {
                    ParcelCompletionCommentFragment.Type.DRIVER,
                    ParcelCompletionCommentFragment.Type.CUSTOMER -> fragment.getString(R.string.comment)
                    ParcelCompletionCommentFragment.Type.CUSTOMER_CONCERN ->
                        parcelItem?.name ?: fragment.getString(R.string.concerns_add_concern)
                }
                binding.appBar.toolbar.setTitle(title)
                Unit
            }
            10 -> {
                val viewModel = firstArg as ParcelSuccessfulDeliverySharedViewModel
                val receiverName = secondArg as MediatorLiveData<String?>
                val parcel = arg as Parcel?
                val viewModelReceiverName = viewModel.receiverName
                // A receiver name held by the view model wins over the parcel contact name. When
                // both are null, the live data keeps whatever value it had before.
                if (viewModelReceiverName != null) {
                    receiverName.setValue(viewModelReceiverName)
                } else if (parcel != null) {
                    parcel.contact.name?.let { receiverName.setValue(it) }
                }
                Unit
            }
            11 -> {
                val viewModel = firstArg as ParcelSuccessfulDeliverySharedViewModel
                val fragment = secondArg as Fragment
                val consumable = arg as Consumable<*>
                // The value is checked before consume(), as in branch 6. Only
                // ContinueWithFailureFlow is consumed here.
                if (consumable.value is ParcelSuccessfulDeliverySharedViewModel.Event.ContinueWithFailureFlow) {
                    (consumable.consume() as? ParcelSuccessfulDeliverySharedViewModel.Event.ContinueWithFailureFlow)?.let { event ->
                        val themeName = viewModel.themeLiveData.value as String?

                        val title = fragment.getString(R.string.delivery_successful_incomplete_title)
                        val description: String? =
                            fragment.getString(R.string.delivery_successful_incomplete_description)
                        val builder = MaterialAlertDialogBuilder(fragment.c0())
                        builder.setPositiveButton(R.string.ok, ContinueWithFailureFlowDialogListener(fragment, event))
                        builder.setTitle(title)
                        description?.let { builder.setMessage(it) }
                        val dialog = builder.show()
                        // The theme colour is applied to the built dialog before show(), so it is
                        // already styled when it first appears.
                        dialog.applyPrimaryColor(themeName)
                        dialog.show()
                    }
                }
                Unit
            }
            12 -> {
                val binding = firstArg as ParcelSuccessfulProofPhotoBinding
                val fragment = secondArg as ParcelSuccessfulProofPhotoFragment
                // The argument is a string resource id. Its text is inserted into the proof photo
                // title.
                val serviceName = arg as Int
                binding.appBarBinding.setTitle(
                    fragment.w(
                        arrayOf<Any?>(fragment.getString(serviceName)),
                        R.string.completion_proof_photo_title
                    )
                )
                Unit
            }
            13 -> {
                val fragment = firstArg as ParcelReceiverSignatureFragment
                val binding = secondArg as ParcelReceiverSignatureBinding
                val noneClicked = arg as Boolean
                val customerConcernsBinding = binding.customerConcern
                // The express card is highlighted only when "none" was not clicked and at least
                // one concern is recorded. Every other case highlights the no-concerns card
                // instead.
                if (!noneClicked) {
                    val hasConcerns = fragment.sharedViewModelLazy.value.customerConcernsLiveData.value
                        .let { concerns -> !concerns.isNullOrEmpty() }
                    if (hasConcerns) {
                        customerConcernsBinding.expressCard.setCardBackgroundColor(
                            MaterialColors.getColor(binding.root, R.attr.colorControlHighlight)
                        )
                        customerConcernsBinding.noConcernsCard.setCardBackgroundColor(
                            MaterialColors.getColor(binding.root, R.attr.colorSurface)
                        )
                        // The early return keeps the fallback colouring below from overwriting the
                        // express-card highlight.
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
            14 -> {
                val fragment = firstArg as RejectedProductAmountDialog
                val binding = secondArg as ProductAmountDialogBinding
                val (productType, value) = arg as Pair<String, Number>
                val doubleValue = value.toDouble()
                // The singular label is used for any value up to 1, including 0 and fractions such
                // as 0.5. For example, 3 gives "3 items" and 1 gives "1 item", with the number
                // shaped by format().
                val quantity = "${doubleValue.format()} " + fragment.getString(
                    if (value.toDouble() > 1) R.string.rejected_product_items
                    else R.string.rejected_product_item
                )
                binding.valueView.text = "$productType ($quantity)"
                Unit
            }
            15 -> {
                val viewModel = firstArg as RejectedProductReasonSelectionViewModel
                val selectedProducts = secondArg as Map<Product, *>
                // When the chosen type is the "other" reason label, only untyped products in the
                // selection match. With no type chosen, any selected product matches. Otherwise
                // the product's type must equal the chosen type.
                val product = arg as Product
                val existsInSelection =
                    if (viewModel.type != null && viewModel.type == viewModel.otherReasonLabel) {
                        product.type == null && product in selectedProducts
                    } else {
                        viewModel.type == null && product in selectedProducts ||
                            product.type == viewModel.type && product in selectedProducts
                    }
                existsInSelection
            }
            16 -> {
                val selectedProducts = firstArg as Map<Product, *>
                val productsType = secondArg as String
                val product = arg as Product
                // True only for a selected product whose type equals productsType exactly. A null
                // type never equals a non-null productsType.
                product in selectedProducts && product.type == productsType
            }
            17 -> {
                val taskId = firstArg as String
                val viewModel = secondArg as ServiceDetailViewModel
                val parcel = arg as Parcel
                // Only the task id and the parcel are supplied. The other model inputs stay null.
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
            18 -> {
                val fragment = firstArg as ReturnToHubScanFragment
                val flowAdapter = secondArg as RecyclerAdapter
                val list = arg as List<Any>
                // The count is logged before submitting so the log shows what each emission
                // carried.
                fragment.logService.logDebug("ReturnToHubScanFragment", "[R2H] items emitted: ${list.size} cards")
                flowAdapter.submitList(list)
                Unit
            }
            19 -> {
                val fragment = firstArg as RoundDetailFragment
                val binding = secondArg as RoundDetailBinding
                val roundDetail = arg as RoundDetail
                val metadata = roundDetail.metadata
                val noMargin = 0f
                binding.contentLayout.apply {
                    // Old views are removed first so a new emission replaces the labels instead of
                    // adding to them.
                    removeAllViews()
                    metadata.forEach { metadata ->
                        val labelBinding = DataBindingUtil.inflate<LabelBinding>(
                            fragment.layoutInflater, R.layout.view_label, this, true
                        )
                        // Only the top margin is set, to margin_content, which spaces consecutive
                        // labels. The other sides stay at zero.
                        labelBinding?.container?.setMargins(
                            noMargin,
                            fragment.c0().resources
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
            20 -> {
                val fragment = firstArg as RoundMapFragment
                val dialog = secondArg as AlertDialog
                val contact = arg as HubContact
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${contact.phoneNumber}")
                }.also {
                    // The dial intent starts only when an activity can handle it, so a device with
                    // no dialer does not throw ActivityNotFoundException. The dialog is dismissed
                    // either way.
                    if (it.resolveActivity(fragment.c0().packageManager) != null) {
                        fragment.startActivity(it)
                    }
                }
                dialog.dismiss()
                Unit
            }
            21 -> {
                val foundItemPosition = firstArg as MediatorLiveData<Int?>
                val viewModel = secondArg as RoundMapViewModel
                val roundStepUiModels = arg as List<RoundStepUiModel>?
                val index = roundStepUiModels?.indexOfFirst { model ->
                    when (model) {
                        is RoundStepUiModel.Stop.Charging -> with(model) {
                            roundStep.chargingState !in listOf(
                                ChargingState.CHARGED,
                                ChargingState.NOT_CHARGED
                            )
                        }
                        is RoundStepUiModel.Stop -> with(model) {
                            roundStep.parcel?.progress == ParcelProgress.ONGOING
                        }
                        is RoundStepUiModel.Break -> with(model) {
                            val departTime = roundStep.departTime
                            departTime != null && departTime > OffsetDateTime.now()
                        }
                        is RoundStepUiModel.Complete -> {
                            val stops = viewModel
                                .roundStepsLiveData.value
                                ?.filter {
                                    it.type.isStop()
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
            22 -> {
                val holder = firstArg as DataBoundViewHolder<*>
                val adapter = secondArg as ParcelCheckItemsAdapter
                val selected = arg as Boolean
                // The holder can report NO_POSITION while the list is being laid out or after its
                // item was removed. No item is looked up then.
                val position = holder.c()
                if (position != RecyclerView.NO_POSITION) {
                    val item = adapter.getItem(position) as ChecklistItemUiModel.SelectableParcelItemUiModel
                    // The task click fires only when the checkbox state differs from the model.
                    // Rebinding a checkbox to a state the model already holds does not toggle the
                    // item again.
                    if (item.selected != selected) {
                        adapter.onTaskClick.invoke(item)
                    }
                }
                Unit
            }
            23 -> {
                val binding = firstArg as RoundPrepSummaryBinding
                val fragment = secondArg as RoundPreparationSummaryFragment
                val lastScannedItem = arg as ScannedItemCardViewModel.LastScannedItem?
                if (lastScannedItem is ScannedItemCardViewModel.LastScannedItem.Item) {
                    // The details button is enabled only for quantities above 1. States other than
                    // Item leave the button's enabled state and click listener as they were.
                    binding.roundScanningItem.itemCard.detailsButton.isEnabled =
                        lastScannedItem.parcelItem.quantity > 1
                    binding.roundScanningItem.itemCard.detailsButton
                        .setOnClickListener(androidx.navigation.ui.a(lastScannedItem, 21, fragment))
                }
                Unit
            }
            24 -> {
                val fragment = firstArg as ReasonSelectionFragment
                val binding = secondArg as ReasonSelectionBinding
                val (reasonStringResId, requiredNotes) = arg as Pair<Int, Boolean>
                val reasonString = fragment.getString(reasonStringResId)
                // The asterisk marks the reason as needing notes before it can be submitted.
                binding.submitButton.text = if (requiredNotes) {
                    "$reasonString*"
                } else {
                    reasonString
                }
                Unit
            }
            25 -> {
                val formatPredicate = firstArg as Regex?
                val phoneFormat = secondArg as String
                val startingPhoneNumbers = arg as String
                // With a null regex or no match, the whole input is compared. For example, with
                // phoneFormat "44", an input of "044" matches through the "0" prefixed form, while
                // "0044" matches only if the regex extracts "44" or "044" from it.
                val baseNumber = formatPredicate?.find(startingPhoneNumbers)
                    ?.value
                    ?: startingPhoneNumbers
                baseNumber == phoneFormat ||
                    baseNumber == "0$phoneFormat" ||
                    startingPhoneNumbers == phoneFormat ||
                    startingPhoneNumbers == "0$phoneFormat"
            }
            26 -> {
                val onFormEvent = firstArg as (FormEvent) -> Unit
                val field = secondArg as UiMetadataField.Selection
                val value = arg as String
                // The selection is reported under the field's name, so the form matches it to the
                // right field.
                onFormEvent.invoke(FormEvent.OptionSelected(field.name, value))
                Unit
            }
            27 -> registerKoinDefinitions(arg)
            28 -> {
                val dao = firstArg as AssetDao_Impl
                val items = secondArg as List<*>
                val connection = arg as SQLiteConnection
                // The whole list is inserted through the connection the caller already opened.
                dao.insertAdapterOfAsset.c(connection, items)
                Unit
            }
            else -> {
                val dao = firstArg as ControlParameterDao_Impl
                // Related rows are loaded into the given map using the caller's connection.
                dao.fetchRelationship(secondArg as SQLiteConnection, arg as ArrayMap<*, *>)
                Unit
            }
        }
    }

    /** Registers preferences, database, DAO, mapper and local source definitions in the given Koin module. */
    private fun registerKoinDefinitions(moduleArg: Any?): Any {
        val app = firstArg as FenratroApp
        val preferencesAuthName = secondArg as String
        val module = moduleArg as Module
        val rootScope = ScopeRegistry.rootScopeQualifier

        // Preferences, keys, preference manager and database are singletons, so every consumer
        // shares one instance of each for the lifetime of the Koin container.
        KoinDefinition(module, a.o(BeanDefinition(rootScope, SharedPreferences::class, null, DependencyDefinitions(app, 2), Kind.Singleton), module))
        KoinDefinition(module, a.o(BeanDefinition(rootScope, KeysPreferencesService::class, null, RecipientSurveyDataDefinitions(16), Kind.Singleton), module))
        // The preference manager factory receives the app and preferencesAuthName, so that name
        // decides which preferences the manager is built on.
        KoinDefinition(
            module,
            a.o(
                BeanDefinition(
                    rootScope, PreferenceManager::class, null,
                    androidx.compose.foundation.contextmenu.d(app, 17, preferencesAuthName),
                    Kind.Singleton
                ),
                module
            )
        )
        KoinDefinition(module, a.o(BeanDefinition(rootScope, FenratroDatabase::class, null, DependencyDefinitions(app, 3), Kind.Singleton), module))

        // DAOs are factories, so each resolution builds a new DAO object.
        KoinDefinition(module, a.n(BeanDefinition(rootScope, UserDao::class, null, KoinFactoryDispatcher(4), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoleDao::class, null, KoinFactoryDispatcher(8), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, PlatformDao::class, null, KoinFactoryDispatcher(9), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, MetadataDao::class, null, KoinFactoryDispatcher(10), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, SfsFlowDao::class, null, KoinFactoryDispatcher(11), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, HubDao::class, null, KoinFactoryDispatcher(12), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, HubContactDao::class, null, KoinFactoryDispatcher(13), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoundDao::class, null, KoinFactoryDispatcher(14), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoundStepDao::class, null, KoinFactoryDispatcher(15), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ReturnedProductDao::class, null, RecipientSurveyDataDefinitions(24), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, DeliveryAssetDao::class, null, RecipientSurveyDataDefinitions(25), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ReturnAssetDao::class, null, RecipientSurveyDataDefinitions(26), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, SyncPayloadDao::class, null, RecipientSurveyDataDefinitions(27), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, AssetDao::class, null, RecipientSurveyDataDefinitions(28), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ProductDao::class, null, RecipientSurveyDataDefinitions(29), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ParcelItemDao::class, null, KoinFactoryDispatcher(0), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ParcelServiceDao::class, null, KoinFactoryDispatcher(1), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, PendingOptimizationDao::class, null, KoinFactoryDispatcher(2), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ImagesToClearDao::class, null, KoinFactoryDispatcher(3), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ControlParameterDao::class, null, KoinFactoryDispatcher(5), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, NfcTagAssociationDao::class, null, KoinFactoryDispatcher(6), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, TransportDocumentVersionDao::class, null, KoinFactoryDispatcher(7), Kind.Factory), module))

        ServiceFactory(21)
        // Mappers are factories too. Each injection gets a fresh mapper.
        KoinDefinition(module, a.n(BeanDefinition(rootScope, UserMapper::class, null, { UserMapper() }, Kind.Factory), module))
        ServiceFactory(1)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, MetadataMapper::class, null, { MetadataMapper() }, Kind.Factory), module))
        ServiceFactory(11)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, FeaturesMapper::class, null, { FeaturesMapper() }, Kind.Factory), module))
        ServiceFactory(14)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, PlatformMapper::class, null, { PlatformMapper() }, Kind.Factory), module))
        ServiceFactory(15)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoleMapper::class, null, { RoleMapper() }, Kind.Factory), module))
        ServiceFactory(16)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, SfsFlowMapper::class, null, { SfsFlowMapper() }, Kind.Factory), module))
        ServiceFactory(17)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, HubMapper::class, null, { HubMapper() }, Kind.Factory), module))
        ServiceFactory(18)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, LocationMapper::class, null, { LocationMapper() }, Kind.Factory), module))
        ServiceFactory(19)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoundStepMapper::class, null, { RoundStepMapper() }, Kind.Factory), module))
        ServiceFactory(20)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoundMapper::class, null, { RoundMapper() }, Kind.Factory), module))
        ServiceFactory(22)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, MeasurementUnitMapper::class, null, { MeasurementUnitMapper() }, Kind.Factory), module))
        ServiceFactory(23)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ParcelMapper::class, null, { ParcelMapper() }, Kind.Factory), module))
        ServiceFactory(24)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ParcelItemMapper::class, null, { ParcelItemMapper() }, Kind.Factory), module))
        CoreDefaultsProvider(24)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ContactMapper::class, null, { ContactMapper() }, Kind.Factory), module))
        CoreDefaultsProvider(25)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, DimensionMapper::class, null, { DimensionMapper() }, Kind.Factory), module))
        CoreDefaultsProvider(26)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ItemTypeMapper::class, null, { ItemTypeMapper() }, Kind.Factory), module))
        CoreDefaultsProvider(27)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, FailedReasonMapper::class, null, { FailedReasonMapper() }, Kind.Factory), module))
        CoreDefaultsProvider(28)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, SentNotificationMapper::class, null, { SentNotificationMapper() }, Kind.Factory), module))
        CoreDefaultsProvider(29)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, NotificationMapper::class, null, { NotificationMapper() }, Kind.Factory), module))
        ServiceFactory(0)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, NotificationContentMapper::class, null, { NotificationContentMapper() }, Kind.Factory), module))
        ServiceFactory(2)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, NotificationMessageMapper::class, null, { NotificationMessageMapper() }, Kind.Factory), module))
        ServiceFactory(3)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, AssetMapper::class, null, { AssetMapper() }, Kind.Factory), module))
        ServiceFactory(4)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ProductMapper::class, null, { ProductMapper() }, Kind.Factory), module))
        ServiceFactory(5)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RejectedReasonMapper::class, null, { RejectedReasonMapper() }, Kind.Factory), module))
        ServiceFactory(6)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ReturnedProductMapper::class, null, { ReturnedProductMapper() }, Kind.Factory), module))
        ServiceFactory(7)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, SyncPayloadMapper::class, null, { SyncPayloadMapper() }, Kind.Factory), module))
        ServiceFactory(8)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ServiceTypeCategoryMapper::class, null, { ServiceTypeCategoryMapper() }, Kind.Factory), module))
        ServiceFactory(9)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoundLogMapper::class, null, { RoundLogMapper() }, Kind.Factory), module))
        ServiceFactory(10)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ParcelItemLogMapper::class, null, { ParcelItemLogMapper() }, Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ControlParameterEntityMapper::class, null, RecipientSurveyDataDefinitions(3), Kind.Factory), module))
        ServiceFactory(12)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, NfcTagAssociationEntityMapper::class, null, { NfcTagAssociationEntityMapper() }, Kind.Factory), module))
        ServiceFactory(13)
        KoinDefinition(module, a.n(BeanDefinition(rootScope, TransportDocumentVersionEntityMapper::class, null, { TransportDocumentVersionEntityMapper() }, Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, NotificationMappers::class, null, RecipientSurveyDataDefinitions(4), Kind.Factory), module))

        // Local sources are factories. Each resolution builds a new source with freshly resolved
        // dependencies.
        KoinDefinition(module, a.n(BeanDefinition(rootScope, UserLocalSource::class, null, RecipientSurveyDataDefinitions(14), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoleLocalSource::class, null, RecipientSurveyDataDefinitions(15), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, PlatformLocalSource::class, null, RecipientSurveyDataDefinitions(17), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoundLocalSource::class, null, RecipientSurveyDataDefinitions(18), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ParcelLocalSource::class, null, RecipientSurveyDataDefinitions(19), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ParcelItemLocalSource::class, null, RecipientSurveyDataDefinitions(20), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, RoundStepLocalSource::class, null, RecipientSurveyDataDefinitions(21), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, SyncPayloadLocalSource::class, null, RecipientSurveyDataDefinitions(22), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, AssetLocalSource::class, null, RecipientSurveyDataDefinitions(23), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ProductLocalSource::class, null, RecipientSurveyDataDefinitions(5), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ParcelMappers::class, null, RecipientSurveyDataDefinitions(6), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, DatabaseHelper::class, null, RecipientSurveyDataDefinitions(7), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, OptimizerLocalSource::class, null, RecipientSurveyDataDefinitions(8), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, SfsFlowLocalSource::class, null, RecipientSurveyDataDefinitions(9), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, SfsHubLocalSource::class, null, RecipientSurveyDataDefinitions(10), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, ControlParameterLocalSource::class, null, RecipientSurveyDataDefinitions(11), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, NfcTagAssociationLocalSource::class, null, RecipientSurveyDataDefinitions(12), Kind.Factory), module))
        KoinDefinition(module, a.n(BeanDefinition(rootScope, TransportDocumentLocalSource::class, null, RecipientSurveyDataDefinitions(13), Kind.Factory), module))
        return Unit
    }
}
