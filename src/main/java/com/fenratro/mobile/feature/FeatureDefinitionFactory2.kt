/*
 * Builds dependency-injection objects on request: a caller's Koin definition supplies a Scope and
 * a ParametersHolder, and one class instance, fixed to an index, turns them into a single object.
 * Each builder reads its positional parameters, resolves every other dependency from the scope,
 * and calls a constructor. Most builders take a delivery shared view model as a parameter and pass
 * that same instance on, so the screens built here all work on one shared state. Some builders
 * request other objects, such as the rejected-products delegate, the metadata view model and the
 * saved-state helpers, with parameters they assemble themselves. Where they do, one resolved
 * SavedStateHandle goes to every object built in that call.
 */
package com.fenratro.mobile.feature

import androidx.lifecycle.SavedStateHandle

import com.squareup.moshi.Moshi
import com.fenratro.core.jsevaluator.JsEvaluator
import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import com.fenratro.core.mappers.ParcelMapper
import com.fenratro.core.mappers.RoundMapper
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.parcel.DeliveryScannedItemsMemorySource
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.usecase.UploadParcelRelatedImageUseCase
import com.fenratro.core.usecase.controlparameter.FetchRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.ObserveRoundControlParametersUseCase
import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByBarcodeUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByGroupIdUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByNameUseCase
import com.fenratro.core.usecase.round.GetLocalRoundStepByParcelIdUseCase
import com.fenratro.core.usecase.round.GetRoundOfRoundStep
import com.fenratro.core.usecase.round.synctasks.SyncImageUploadRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.services.ImageService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.scannedItemMemoryQualifier
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcAvailability
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.metadata.ConvertParcelToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertRoundToJsonUseCase
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.metadata.MetadataScreenHelperDelegate
import com.fenratro.mobile.feature.metadata.MetadataUseCases
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.MetadataViewModelImpl
import com.fenratro.mobile.feature.metadata.internal.MetadataConditionEvaluator
import com.fenratro.mobile.feature.metadata.internal.MetadataInputParser
import com.fenratro.mobile.feature.metadata.internal.MetadataValidator
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckItemsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.cod.CODViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist.ConcernsItemListViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.contactless.ParcelContactlessCompletionViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.metadata.ParcelSuccessfulDeliveryMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items.ParcelSuccessfulItemMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductAmountViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ParcelSuccessfulProofPhotoViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog.AssetAmountViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsDelegate
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsImpl
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount.RejectedProductAmountViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason.RejectedProductReasonSelectionViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.search.SearchRejectedProductsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryViewModel
import com.fenratro.mobile.feature.rounds.close.dialog.CloseRoundConfirmationViewModel
import com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoParam
import com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.integration.metadata.MetadataDefinitionMapper
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.mobile.shared.savedstate.SuccessfulDeliveryParametersSavedStateHelper
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.shared.metadata.data.mapper.MetadataFieldMapper
import com.fenratro.shared.metadata.domain.usecase.ValidateMetadataValueUseCase
import com.fenratro.shared.recipientsurvey.domain.usecase.IsRecipientSurveyStepEnabledUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Implements Function2<Scope, ParametersHolder, Any?>, so an instance can be handed to Koin
 * directly as a definition lambda. The index given at construction picks one of thirty builders in
 * invoke and stays fixed for the life of the instance. Every private builder is a lambda with a
 * Scope receiver, and all thirty are allocated when the instance is created, although only the
 * chosen one ever runs. invoke calls the chosen builder with the scope as its receiver, so each
 * get inside it resolves against the scope Koin supplied for this request.
 */
@Suppress("ktlint:standard:blank-line-between-when-conditions", "ktlint:standard:multiline-expression-wrapping", "ktlint:standard:max-line-length")
internal class FeatureDefinitionFactory2(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     *
     * Uses:
     *  - Koin.get
     *  - Scope.[SyncPayloadLocalSource]
     *  - Scope.[SyncPayloadService]
     *  - Scope.[ImageService]
     *  - Scope.[SequentialSyncPayloadRequestHandler]
     * Output:
     *  - [SyncImageUploadRequestsUseCase]
     */
    private val syncImageUploadRequestsUseCaseDefinition: Scope.(ParametersHolder) -> SyncImageUploadRequestsUseCase = {
        SyncImageUploadRequestsUseCase(
            get<SyncPayloadLocalSource>(),
            get<SyncPayloadService>(),
            get<ImageService>(),
            get<SequentialSyncPayloadRequestHandler>(),
            ImageClearAction(
                scope = this,
            ),
        )
    }

    /**
     *
     * Uses:
     *  - Koin.get
     *  - Scope.[ValidateMetadataValueUseCase]
     *  - Scope.[MetadataDefinitionMapper]
     *  - Scope.[MetadataFieldMapper]
     * Output:
     *  - [MetadataValidator]
     */
    private val metadataValidatorDefinition: Scope.(ParametersHolder) -> MetadataValidator = {
        // The dependencies are resolved but not passed to the validator.
        get<ValidateMetadataValueUseCase>()
        get<MetadataDefinitionMapper>()
        get<MetadataFieldMapper>()
        MetadataValidator()
    }

    /**
     *
     * Uses:
     *  - Koin.get
     *  - Scope.[JsEvaluator]
     *  - Scope.[LogService]
     * Output:
     *  - [MetadataConditionEvaluator]
     */
    private val metadataConditionEvaluatorDefinition: Scope.(ParametersHolder) -> MetadataConditionEvaluator = {
        MetadataConditionEvaluator(
            jsEvaluator =
            TimeoutJsEvaluator(
                evaluator = get<JsEvaluator>(),
                logService = get<LogService>(),
                timeout = defaultTimeout,
            ),
        )
    }

    /**
     *
     * Uses:
     *  - Koin.get
     *  - Scope.[PreferenceManager]
     *  - Scope.[Moshi]
     * Output:
     *  - [MetadataInputParser]
     */
    private val metadataInputParserDefinition: Scope.(ParametersHolder) -> MetadataInputParser = {
        MetadataInputParser(
            preferenceManager =
            get<PreferenceManager>(),
            moshi =
            get<Moshi>(),
        )
    }

    /**
     *
     * Parameters:
     *  - [SavedStateHandle]
     *  - [MetadataFeatureType]
     * Uses:
     *  - Koin.get
     *  - Scope.[PreferenceManager]
     *  - Scope.[MetadataConditionEvaluator]
     *  - Scope.[ErrorParser]
     *  - Scope.[PlatformThemeManager]
     *  - Scope.[RoundRepository]
     *  - Scope.[MetadataUseCases]
     *  - Scope.[MetadataValidator]
     *  - Scope.[MetadataInputParser]
     *  - Scope.[MetadataScopeUtil]
     *  - Scope.[LogService]
     * Output:
     *  - [MetadataViewModel]
     */
    private val metadataViewModelDefinition: Scope.(ParametersHolder) -> MetadataViewModel = { (savedStateHandle: SavedStateHandle, metadataFeatureType: MetadataFeatureType) ->
        MetadataViewModelImpl(
            savedStateHandle = savedStateHandle,
            metadataFeatureType = metadataFeatureType,
            preferenceManager =
            get<PreferenceManager>(),
            conditionEvaluator =
            get<MetadataConditionEvaluator>(),
            errorParser =
            get<ErrorParser>(),
            platformThemeManager =
            get<PlatformThemeManager>(),
            roundRepository =
            get<RoundRepository>(),
            metadataUseCases =
            get<MetadataUseCases>(),
            validator =
            get<MetadataValidator>(),
            inputParser =
            get<MetadataInputParser>(),
            scopeUtil =
            get<MetadataScopeUtil>(),
            logService =
            get<LogService>(),
        )
    }

    /**
     *
     * Uses:
     *  - Koin.get
     *  - Scope.[Moshi]
     *  - Scope.[RoundMapper]
     * Output:
     *  - [ConvertRoundToJsonUseCase]
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val convertRoundToJsonUseCaseDefinition: Scope.(ParametersHolder) -> ConvertRoundToJsonUseCase = {
        ConvertRoundToJsonUseCase(
            moshi =
            get<Moshi>(),
            roundMapper =
            get<RoundMapper>(),
        )
    }

    /**
     *
     * Uses:
     *  - Koin.get
     *  - Scope.[Moshi]
     *  - Scope.[ParcelMapper]
     * Output:
     *  - [ConvertParcelToJsonUseCase]
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val convertParcelToJsonUseCaseDefinition: Scope.(ParametersHolder) -> ConvertParcelToJsonUseCase = {
        ConvertParcelToJsonUseCase(
            moshi =
            get<Moshi>(),
            parcelMapper =
            get<ParcelMapper>(),
        )
    }

    /**
     *
     * Parameters:
     *  - [RoundSharedViewModel]
     * Uses:
     *  - Koin.get
     *  - Scope.[LogService]
     * Output:
     *  - [CloseRoundConfirmationViewModel]
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val closeRoundConfirmationViewModelDefinition: Scope.(ParametersHolder) -> CloseRoundConfirmationViewModel = { (sharedViewModel: RoundSharedViewModel) ->
        CloseRoundConfirmationViewModel(
            roundSharedViewModel =
            sharedViewModel,
            logService =
            get<LogService>(),
        )
    }

    /**
     *
     * Parameters:
     *  - [ParcelAssetViewModel.AssetType]
     *  - [ParcelSuccessfulDeliverySharedViewModel]
     * Uses:
     *  - Koin.get
     *  - Scope.[PlatformThemeManager]
     *  - Scope.[LogService]
     * Output:
     *  - [ParcelAssetViewModel]
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val parcelAssetViewModelDefinition: Scope.(ParametersHolder) -> ParcelAssetViewModel = { (type: ParcelAssetViewModel.AssetType, sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        ParcelAssetViewModel(
            assetType =
            type,
            successfulViewModel =
            sharedViewModel,
            themeManager =
            get<PlatformThemeManager>(),
            logService =
            get<LogService>(),
        )
    }

    /**
     * Four positional parameters, in this order: assetId, input, type, sharedViewModel. The parcel
     * asset definition above takes type first, so the two call sites cannot share one parametersOf
     * order. input is read as an Int. The current user comes from the scope rather than from the
     * parameters.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val assetAmountViewModelDefinition: Scope.(ParametersHolder) -> AssetAmountViewModel = { (assetId: String, input: Int, type: ParcelAssetViewModel.AssetType, sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        AssetAmountViewModel(
            assetId =
            assetId,
            input =
            input,
            assetType =
            type,
            successfulDeliveryViewModel =
            sharedViewModel,
            getCurrentUserFlowUseCase =
            get<GetCurrentUserFlowUseCase>(),
            primaryColorUseCase =
            get<PlatformThemeManager>(),
            logService =
            get<LogService>(),
        )
    }

    /**
     *
     * Parameters:
     *  - [ParcelSuccessfulDeliverySharedViewModel]
     * Uses:
     *  - Koin.get
     *  - Scope.[UploadParcelRelatedImageUseCase]
     *  - Scope.[LogService]
     * Output:
     *  - [ParcelSuccessfulProofPhotoViewModel]
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val parcelSuccessfulProofPhotoViewModelDefinition: Scope.(ParametersHolder) -> ParcelSuccessfulProofPhotoViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        ParcelSuccessfulProofPhotoViewModel(
            sharedViewModel =
            sharedViewModel,
            uploadUseCase =
            get<UploadParcelRelatedImageUseCase>(),
            logService =
            get<LogService>(),
        )
    }

    /**
     * The shared view model comes first here, followed by type and item id. Many other
     * definitions in this class take it last, so callers must follow this list.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val parcelCompletionCommentViewModelDefinition: Scope.(ParametersHolder) -> ParcelCompletionCommentViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel, type: ParcelCompletionCommentFragment.Type, itemId: String?) ->
        ParcelCompletionCommentViewModel(
            sharedViewModel =
            sharedViewModel,
            type =
            type,
            itemId =
            itemId,
            logService =
            get<LogService>(),
        )
    }

    /**
     *
     * Parameters:
     *  - [ParcelSuccessfulDeliverySharedViewModel]
     * Uses:
     *  - Koin.get
     *  - Scope.[PlatformThemeManager]
     *  - Scope.[ErrorParser]
     *  - Scope.[GetReturnedProductsByBarcodeUseCase]
     *  - Scope.[LogService]
     * Output:
     *  - [ReturnedProductsViewModel]
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val returnedProductsViewModelDefinition: Scope.(ParametersHolder) -> ReturnedProductsViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        ReturnedProductsViewModel(
            sharedViewModel =
            sharedViewModel,
            manager =
            get<PlatformThemeManager>(),
            errorParser =
            get<ErrorParser>(),
            barcodeUseCase =
            get<GetReturnedProductsByBarcodeUseCase>(),
            logService =
            get<LogService>(),
        )
    }

    /**
     *
     * Parameters:
     *  - [ParcelSuccessfulDeliverySharedViewModel]
     * Uses:
     *  - Koin.get
     *  - Scope.[GetReturnedProductsByNameUseCase]
     *  - Scope.[ErrorParser]
     *  - Scope.[PlatformThemeManager]
     *  - Scope.[LogService]
     * Output:
     *  - [ReturnedProductsSearchViewModel]
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val returnedProductsSearchViewModelDefinition: Scope.(ParametersHolder) -> ReturnedProductsSearchViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        ReturnedProductsSearchViewModel(
            sharedViewModel =
            sharedViewModel,
            searchUseCase =
            get<GetReturnedProductsByNameUseCase>(),
            errorParser =
            get<ErrorParser>(),
            platformThemeManager =
            get<PlatformThemeManager>(),
            logService =
            get<LogService>(),
        )
    }

    /**
     * The parameter order is productId, isAddDialog, sharedViewModel, as in the constructor.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val returnedProductAmountViewModelDefinition: Scope.(ParametersHolder) -> ReturnedProductAmountViewModel = { (productId: String, isAddDialog: Boolean, sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        ReturnedProductAmountViewModel(
            productId =
            productId,
            isAddDialog =
            isAddDialog,
            sharedViewModel =
            sharedViewModel,
            platformThemeManager =
            get<PlatformThemeManager>(),
            errorParser =
            get<ErrorParser>(),
            returnedProductsUseCase =
            get<GetReturnedProductsByGroupIdUseCase>(),
            getCurrentUserFlowUseCase =
            get<GetCurrentUserFlowUseCase>(),
            logService =
            get<LogService>(),
        )
    }

    /**
     * Reads one parameter, the successful-delivery shared view model, and resolves only the log
     * service. Passing no parameters, or a value of another type at position 0, makes the
     * destructuring read fail before the constructor runs.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val productSummaryViewModelDefinition: Scope.(ParametersHolder) -> ProductSummaryViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        ProductSummaryViewModel(
            sharedViewModel =
            sharedViewModel,
            logService =
            get<LogService>(),
        )
    }

    /**
     * Builds RejectedProductsImpl from the shared view model at position 0 and the resolved log
     * service. Definitions 17 and 19 request a RejectedProductsDelegate with a single
     * shared-view-model parameter, which is the same one-parameter shape this builder reads.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val rejectedProductsImplDefinition: Scope.(ParametersHolder) -> RejectedProductsImpl = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        RejectedProductsImpl(
            sharedViewModel =
            sharedViewModel,
            logService =
            get<LogService>(),
        )
    }

    /**
     * Passes its own shared view model on as the delegate's only parameter. The view model and its
     * delegate therefore act on the same shared instance, not on two separate ones, and that keeps
     * the search screen's rejections visible to the rest of the delivery flow.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val searchRejectedProductsViewModelDefinition: Scope.(ParametersHolder) -> SearchRejectedProductsViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        SearchRejectedProductsViewModel(
            parcelSharedViewModel =
            sharedViewModel,
            delegate =
            get<RejectedProductsDelegate>(parameters = {
                parametersOf(
                    sharedViewModel,
                )
            }),
            logService =
            get<LogService>(),
        )
    }

    /**
     * Reads no parameters and resolves nothing. Each run of this builder calls the no-argument
     * constructor, and any parameters passed are ignored.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val metadataScreenHelperDelegateDefinition: Scope.(ParametersHolder) -> MetadataScreenHelperDelegate = {
        MetadataScreenHelperDelegate()
    }

    /**
     * Resolves its delegate the same way as the search view model in definition 17, passing the
     * shared view model as the delegate's single parameter. The list screen and its delegate
     * therefore edit rejections on the one shared instance.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val rejectedProductsViewModelDefinition: Scope.(ParametersHolder) -> RejectedProductsViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        RejectedProductsViewModel(
            sharedViewModel =
            sharedViewModel,
            delegate =
            get<RejectedProductsDelegate>(parameters = {
                parametersOf(
                    sharedViewModel,
                )
            }),
            logService =
            get<LogService>(),
        )
    }

    /**
     * The parameters are productId, alreadyAddedAmount, rejectionReasonId and sharedViewModel, in
     * that order. The amount is read as a Float, so the caller must pass a Float at the second position.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val rejectedProductAmountViewModelDefinition: Scope.(ParametersHolder) -> RejectedProductAmountViewModel = { (productId: String, alreadyAddedAmount: Float, rejectionReasonId: String?, sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        RejectedProductAmountViewModel(
            productId =
            productId,
            alreadyAddedAmount =
            alreadyAddedAmount,
            rejectionReasonId =
            rejectionReasonId,
            sharedViewModel =
            sharedViewModel,
            logService =
            get<LogService>(),
        )
    }

    /**
     * Takes type, isFromSearch and sharedViewModel, in that order. Nothing is resolved from
     * the scope, not even the log service.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val rejectedProductReasonSelectionViewModelDefinition: Scope.(ParametersHolder) -> RejectedProductReasonSelectionViewModel = { (type: String?, isFromSearch: Boolean, sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        RejectedProductReasonSelectionViewModel(
            type =
            type,
            isFromSearch =
            isFromSearch,
            parcelSuccessfulDeliverySharedViewModel =
            sharedViewModel,
        )
    }

    /**
     * Reads the successful-delivery shared view model at position 0 and resolves the log service.
     * Nothing else is taken from the scope, so everything the view model needs beyond logging has
     * to come through that shared instance.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val codViewModelDefinition: Scope.(ParametersHolder) -> CODViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        CODViewModel(
            sharedViewModel =
            sharedViewModel,
            logService =
            get<LogService>(),
        )
    }

    /**
     * Same one-parameter shape as the cash-on-delivery builder above: the shared view model at
     * position 0 plus the resolved log service, and nothing else from the scope.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val parcelContactlessCompletionViewModelDefinition: Scope.(ParametersHolder) -> ParcelContactlessCompletionViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        ParcelContactlessCompletionViewModel(
            sharedViewModel =
            sharedViewModel,
            logService =
            get<LogService>(),
        )
    }

    /**
     * Reads the shared view model at position 0 and passes it as the only constructor argument.
     * Unlike its neighbours it resolves no log service, so nothing at all comes from the scope.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val concernsItemListViewModelDefinition: Scope.(ParametersHolder) -> ConcernsItemListViewModel = { (sharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        ConcernsItemListViewModel(
            sharedViewModel =
            sharedViewModel,
        )
    }

    /**
     * The SavedStateHandle is resolved once and passed to both the save-and-restore helper and the
     * metadata view model, so both work on the same saved state. Resolving it separately for each
     * could give them different handles. The metadata feature type is built from
     * roundSharedViewModel.roundId, so the end-of-round metadata always targets the round held by
     * the shared view model passed in second. featureType is a RoundEndAdditionalInfoParam and is
     * separate from that MetadataFeatureType. The image service here is
     * com.fenratro.mobile.shared.ImageService, not the sync ImageService used by definition 0.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val roundEndAdditionalInfoViewModelDefinition: Scope.(ParametersHolder) -> RoundEndAdditionalInfoViewModel = { (featureType: RoundEndAdditionalInfoParam, roundSharedViewModel: RoundSharedViewModel) ->
        val savedStateHandle = get<SavedStateHandle>()
        RoundEndAdditionalInfoViewModel(
            roundSharedViewModel =
            roundSharedViewModel,
            saveAndRestoreMetadataHelper =
            get<SaveAndRestoreMetadataHelper>(parameters = {
                parametersOf(
                    savedStateHandle,
                )
            }),
            param =
            featureType,
            metadataViewModel =
            get<MetadataViewModel>(parameters = {
                parametersOf(
                    savedStateHandle,
                    MetadataFeatureType.RoundMetadata.RoundEndMetadata(roundId = roundSharedViewModel.roundId),
                )
            }),
            crashReportService =
            get<CrashReportService>(),
            logService =
            get<LogService>(),
            imageService =
            get<com.fenratro.mobile.shared.ImageService>(),
        )
    }

    /**
     * Reads one parameter, the parent ParcelDeliverySharedViewModel, not the successful-delivery
     * one that most other builders here take. The SavedStateHandle is resolved once and passed
     * both to the view model and, as the single parameter, to the saved-state helper, so the two
     * share one handle. GetCurrentUserLocationUseCase is constructed inline rather than resolved.
     * That gives each shared view model its own instance and needs androidContext(), which throws
     * in Koin when no Android context was registered at start-up.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val parcelSuccessfulDeliverySharedViewModelDefinition: Scope.(ParametersHolder) -> ParcelSuccessfulDeliverySharedViewModel = { (parcel: ParcelDeliverySharedViewModel) ->
        val savedStateHandle = get<SavedStateHandle>()
        ParcelSuccessfulDeliverySharedViewModel(
            savedStateHandle =
            savedStateHandle,
            parcelDeliveryViewModel =
            parcel,
            themeManager =
            get<PlatformThemeManager>(),
            getLocalRoundStepByParcelIdUseCase =
            get<GetLocalRoundStepByParcelIdUseCase>(),
            getLocalParcelByIdUseCase =
            get<GetLocalParcelByIdUseCase>(),
            getCurrentUserFlowUseCase =
            get<GetCurrentUserFlowUseCase>(),
            errorParser =
            get<ErrorParser>(),
            getCurrentUserLocationUseCase =
            GetCurrentUserLocationUseCase(
                context = androidContext(),
                locationProvider = get<FenratroLocationProvider>(),
                crashReportService = get<CrashReportService>(),
            ),
            metadataScopeUtil =
            get<MetadataScopeUtil>(),
            savedStateHelper =
            get<SuccessfulDeliveryParametersSavedStateHelper>(parameters = {
                parametersOf(
                    savedStateHandle,
                )
            }),
            logService =
            get<LogService>(),
            isRecipientSurveyStepEnabledUseCase =
            get<IsRecipientSurveyStepEnabledUseCase>(),
        )
    }

    /**
     * The SavedStateHandle is resolved directly in the argument list because no other object built
     * here needs it. Two scanner view models are resolved, EmbeddedScannerViewModel and
     * ScannerViewModel, and the second is passed as the NFC scanner. The scanned-items source
     * comes from a separate scope looked up by a fixed id. Every check-items view model built
     * while that scope is open therefore gets its source from the same scope rather than from the
     * scope passed to invoke.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val parcelCheckItemsViewModelDefinition: Scope.(ParametersHolder) -> ParcelCheckItemsViewModel = { (parcel: ParcelSuccessfulDeliverySharedViewModel) ->
        ParcelCheckItemsViewModel(
            savedStateHandle =
            get<SavedStateHandle>(),
            parcel =
            parcel,
            embeddedScannerViewModel =
            get<EmbeddedScannerViewModel>(),
            nfcEmbeddedScannerViewModel =
            get<ScannerViewModel>(),
            getRoundOfRoundStep =
            get<GetRoundOfRoundStep>(),
            // Reuses the scanned items scope when it exists, otherwise creates it.
            inMemoryScannedItemsSource =
            getKoin().getOrCreateScope(
                scopeId = "scannedItemsMemorySourceScopeId",
                qualifier = scannedItemMemoryQualifier,
            ).get<DeliveryScannedItemsMemorySource>(),
            fetchRoundControlParametersUseCase =
            get<FetchRoundControlParametersUseCase>(),
            observeRoundControlParametersUseCase =
            get<ObserveRoundControlParametersUseCase>(),
            nfcTagAssociationLocalSource =
            get<NfcTagAssociationLocalSource>(),
            controlParameterNfcAvailability =
            get<ControlParameterNfcAvailability>(),
            timeProviderService =
            get<TimeProviderService>(),
            crashReportService =
            get<CrashReportService>(),
            logService =
            get<LogService>(),
        )
    }

    /**
     * One SavedStateHandle goes to the save-and-restore helper, to the view model and to
     * SuccessfulDeliveryParamsFactory, so the helper and the metadata view model restore from the
     * same state. The factory receives the index 1 here and 0 in the delivery-level builder below;
     * that number is the only difference between their metadata requests. The result of invoke is
     * cast to ParametersHolder, so a value of any other type raises ClassCastException when the
     * metadata view model is requested.
     */
    @Suppress(
        "ktlint:standard:property-naming",
        "ktlint:standard:function-naming",
        "ktlint:standard:chain-method-continuation"
    ) private val parcelSuccessfulItemMetadataViewModelDefinition: Scope.(ParametersHolder) -> ParcelSuccessfulItemMetadataViewModel = { (parcelSuccessfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        val savedStateHandle = get<SavedStateHandle>()
        ParcelSuccessfulItemMetadataViewModel(
            savedStateHandle =
            savedStateHandle,
            saveAndRestoreMetadataHelper =
            get<SaveAndRestoreMetadataHelper>(parameters = {
                parametersOf(
                    savedStateHandle,
                )
            }),
            sharedViewModel =
            parcelSuccessfulDeliverySharedViewModel,
            metadataViewModel =
            get<MetadataViewModel>(parameters = {
                SuccessfulDeliveryParamsFactory(savedStateHandle, parcelSuccessfulDeliverySharedViewModel, 1).invoke() as ParametersHolder
            }),
            logService =
            get<LogService>(),
            imageService =
            get<com.fenratro.mobile.shared.ImageService>(),
        )
    }

    /**
     *
     * Parameters:
     *  - [ParcelSuccessfulDeliverySharedViewModel]
     * Uses:
     *  - Koin.get
     *  - Scope.[SavedStateHandle]
     *  - Scope.[SaveAndRestoreMetadataHelper]
     *  - Scope.[MetadataViewModel]
     *  - Scope.[LogService]
     *  - Scope.[com.fenratro.mobile.shared.ImageService]
     * Output:
     *  - [ParcelSuccessfulDeliveryMetadataViewModel]
     */
    private val parcelSuccessfulDeliveryMetadataViewModelDefinition: Scope.(ParametersHolder) -> ParcelSuccessfulDeliveryMetadataViewModel = { (parcelSuccessfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel) ->
        val savedStateHandle = get<SavedStateHandle>()
        ParcelSuccessfulDeliveryMetadataViewModel(
            taskFragmentViewModel =
            get<SaveAndRestoreMetadataHelper>(parameters = {
                parametersOf(
                    savedStateHandle,
                )
            }),
            sharedViewModel =
            parcelSuccessfulDeliverySharedViewModel,
            delegate =
            get<MetadataViewModel>(parameters = {
                SuccessfulDeliveryParamsFactory(savedStateHandle, parcelSuccessfulDeliverySharedViewModel, 0).invoke() as ParametersHolder
            }),
            logService =
            get<LogService>(),
            imageService =
            get<com.fenratro.mobile.shared.ImageService>(),
        )
    }

    /**
     * Creates the definition selected by [index] in the given [Scope] with the given [ParametersHolder].
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any? = when (index) {
        // Index 0 reads no parameters; anything passed is ignored. Besides the four resolved
        // services it builds an ImageClearAction around the current scope, so that action resolves
        // from the same scope this request came through.
        0 -> syncImageUploadRequestsUseCaseDefinition(scope, parameters)
        // Index 1 takes no parameters. Its three lookups run on every creation, so each of those
        // types has to be resolvable in the scope for this branch to return a validator.
        1 -> metadataValidatorDefinition(scope, parameters)
        // Index 2 takes no parameters. Each creation wraps whatever JsEvaluator the scope returns
        // in a new TimeoutJsEvaluator using defaultTimeout and the resolved log service.
        2 -> metadataConditionEvaluatorDefinition(scope, parameters)
        // Index 3 takes no parameters and builds the input parser from the resolved preference
        // manager and Moshi instance.
        3 -> metadataInputParserDefinition(scope, parameters)
        // Index 4 reads SavedStateHandle at position 0 and MetadataFeatureType at position 1. The
        // round-end builder at index 25 passes exactly that order when it requests a
        // MetadataViewModel; swapping the two fails the typed read.
        4 -> metadataViewModelDefinition(scope, parameters)
        // Index 5 takes no parameters; it pairs the resolved Moshi with the round mapper.
        5 -> convertRoundToJsonUseCaseDefinition(scope, parameters)
        // Index 6 mirrors index 5 but uses the parcel mapper in place of the round mapper.
        6 -> convertParcelToJsonUseCaseDefinition(scope, parameters)
        // Index 7 reads a RoundSharedViewModel at position 0 and resolves only the log service.
        7 -> closeRoundConfirmationViewModelDefinition(scope, parameters)
        // Index 8 reads the asset type first and the shared view model second. Index 9 places type
        // third, so the two cannot be called with one shared parametersOf list.
        8 -> parcelAssetViewModelDefinition(scope, parameters)
        // Index 9 reads input as an Int. Passing parametersOf("a1", 3L, type, shared) therefore
        // fails at position 1, because a Long is not an Int, while passing 3 there succeeds.
        9 -> assetAmountViewModelDefinition(scope, parameters)
        // Index 10 reads the shared view model at position 0 and resolves the image upload use
        // case and the log service.
        10 -> parcelSuccessfulProofPhotoViewModelDefinition(scope, parameters)
        // Index 11 reads three parameters in the order shared view model, comment type, item id.
        11 -> parcelCompletionCommentViewModelDefinition(scope, parameters)
        // Index 12 reads the shared view model at position 0. Products are looked up by barcode
        // through the resolved use case.
        12 -> returnedProductsViewModelDefinition(scope, parameters)
        // Index 13 has the same single-parameter shape as index 12, but resolves the
        // search-by-name use case instead of the barcode one.
        13 -> returnedProductsSearchViewModelDefinition(scope, parameters)
        // Index 14 reads productId, isAddDialog and the shared view model, in that order. It also
        // resolves the group-id product lookup and the current-user flow.
        14 -> returnedProductAmountViewModelDefinition(scope, parameters)
        // Index 15 reads the shared view model alone and adds the log service.
        15 -> productSummaryViewModelDefinition(scope, parameters)
        // Index 16 reads the shared view model at position 0; its single-parameter shape matches
        // what indexes 17 and 19 pass when they request a rejected-products delegate.
        16 -> rejectedProductsImplDefinition(scope, parameters)
        // Index 17 builds the search screen and requests a delegate with its own shared view
        // model, so search and delegate act on one shared instance.
        17 -> searchRejectedProductsViewModelDefinition(scope, parameters)
        // Index 18 ignores all parameters and resolves nothing.
        18 -> metadataScreenHelperDelegateDefinition(scope, parameters)
        // Index 19 requests its delegate the same way as index 17, with the shared view model as
        // the only parameter.
        19 -> rejectedProductsViewModelDefinition(scope, parameters)
        // Index 20 reads four parameters; position 1 must be a Float, so passing 2.0 (a Double)
        // there fails, while 2.0f succeeds.
        20 -> rejectedProductAmountViewModelDefinition(scope, parameters)
        // Index 21 reads type, isFromSearch and the shared view model, in that order, and resolves
        // nothing from the scope.
        21 -> rejectedProductReasonSelectionViewModelDefinition(scope, parameters)
        // Index 22 reads the shared view model at position 0 and adds the log service.
        22 -> codViewModelDefinition(scope, parameters)
        // Index 23 has the same shape as index 22: the shared view model plus the log service.
        23 -> parcelContactlessCompletionViewModelDefinition(scope, parameters)
        // Index 24 reads the shared view model at position 0 and resolves nothing from the scope.
        24 -> concernsItemListViewModelDefinition(scope, parameters)
        // Index 25 reads a RoundEndAdditionalInfoParam and then a RoundSharedViewModel. The round
        // id for the end-of-round metadata is taken from that second parameter.
        25 -> roundEndAdditionalInfoViewModelDefinition(scope, parameters)
        // Index 26 reads the parent ParcelDeliverySharedViewModel. The successful-delivery shared
        // view model it returns is the type that most other branches here expect as a parameter.
        26 -> parcelSuccessfulDeliverySharedViewModelDefinition(scope, parameters)
        // Index 27 reads the successful-delivery shared view model at position 0. The
        // scanned-items source it receives comes from a separately named scope rather than from
        // the scope passed to invoke.
        27 -> parcelCheckItemsViewModelDefinition(scope, parameters)
        // Index 28 builds the item-level metadata view model, passing 1 to
        // SuccessfulDeliveryParamsFactory. The else branch below passes 0.
        28 -> parcelSuccessfulItemMetadataViewModelDefinition(scope, parameters)
        else -> parcelSuccessfulDeliveryMetadataViewModelDefinition(scope, parameters)
    }
}
