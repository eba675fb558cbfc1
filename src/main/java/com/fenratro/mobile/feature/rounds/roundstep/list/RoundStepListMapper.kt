/*
 * Maps one input to one output, with the branch fixed by the selector given at construction, so
 * one Function1 class serves calls such as LiveData.map. Each branch casts p1 to the type it
 * expects. A selector used with the wrong argument type, or with null where the type is non-null,
 * fails the cast and throws. Most branches read a field, or turn a flag into a boolean or a string
 * resource id. The Koin Module branches add factory definitions to the module in place and return
 * Unit.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundReference
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.User
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureViewModel
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.feature.update.ShouldShowForceUpdateUseCase
import com.fenratro.mobile.feature.update.ShouldShowForceUpdateUseCaseImpl
import com.fenratro.mobile.feature.update.ShouldShowMandatoryUpdateUseCaseImpl
import com.fenratro.mobile.feature.update.ShouldShowRecommendedUpdateUseCaseImpl
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCaseImpl
import com.fenratro.mobile.feature.update.FenratroAppUpdateService
import com.fenratro.mobile.feature.update.GetAppVersionSegmentsUseCaseImpl
import com.fenratro.mobile.feature.update.GetAppVersionStateUseCaseImpl
import com.fenratro.mobile.feature.update.UpdateApiProvider
import com.fenratro.mobile.feature.update.VersionComparatorImpl
import com.fenratro.mobile.feature.update.work.SyncAppVersionsWorkSchedulerImpl
import com.fenratro.mobile.feature.update.ShouldShowMandatoryUpdateUseCase
import com.fenratro.mobile.feature.update.ShouldShowRecommendedUpdateUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCase
import com.fenratro.mobile.feature.update.AppUpdateService
import com.fenratro.mobile.feature.update.GetAppVersionSegmentsUseCase
import com.fenratro.mobile.feature.update.GetAppVersionStateUseCase
import com.fenratro.mobile.feature.update.UpdateApi
import com.fenratro.mobile.feature.update.UpdateAppViewModel
import com.fenratro.mobile.feature.update.VersionComparator
import com.fenratro.mobile.feature.update.work.SyncAppVersionsWorkScheduler
import com.fenratro.shared.contactless.presentation.ContactlessQrScreenStateProducer
import com.fenratro.shared.contactless.presentation.ContactlessQrViewModel
import com.fenratro.shared.metadata.data.mapper.MetadataFieldMapper
import com.fenratro.shared.metadata.data.repository.MetadataContextRepositoryImpl
import com.fenratro.shared.metadata.data.repository.MetadataFieldRepositoryImpl
import com.fenratro.shared.metadata.domain.repository.MetadataContextRepository
import com.fenratro.shared.metadata.domain.repository.MetadataFieldRepository
import com.fenratro.shared.metadata.domain.usecase.BuildMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.EvaluateVisibleFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataContextUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ParseMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.ValidateMetadataValueUseCase
import org.koin.android.ext.koin.androidContext

/**
 * Single function whose behaviour is chosen by [selector]: property lookups,
 * flag mappings and Koin module definitions.
 */
class RoundStepListMapper(private val selector: Int) : Function1<Any?, Any?> {

    /**
     * The return type is Any?, so callers cast the result to what the chosen branch produces; for
     * example, RoundStepListViewModel casts its mapped platform LiveData to LiveData<String?>.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            TAKE_ID -> {
                p1 as User
                // Returns the whole Platform object, not its id; TAKE_PARCEL returns the same
                // thing.
                return p1.platform
            }
            TAKE_STOPS -> {
                p1 as Round
                // A round with null stops yields an empty list rather than null, so downstream
                // code can iterate without a null check.
                return p1.stops ?: emptyList<RoundStep>()
            }
            TAKE_ORDER_ID -> {
                p1 as Platform
                return p1.name
            }
            TAKE_NOTIFY -> {
                p1 as RoundStepItemUiModel
                // The item is only type-checked; nothing is read from it and Unit is returned.
                return Unit
            }
            TAKE_SCANNED -> {
                p1 as Boolean
                // Inverts the flag, so true becomes false; TAKE_DELETE does the same.
                return !p1
            }
            TAKE_ADD -> {
                p1 as Boolean
                // The result is a string resource id, not text: true picks the item-details label
                // and false the manual-add label.
                return if (p1) {
                    R.string.item_details
                } else {
                    R.string.add_item_manually
                }
            }
            TAKE_UPDATE -> {
                p1 as Boolean
                // True picks the save-changes label and false the add-item label.
                return if (p1) {
                    R.string.save_changes
                } else {
                    R.string.add_item
                }
            }
            TAKE_ERROR -> {
                p1 as List<*>
                // True when the list has no elements; a null argument fails the cast rather than
                // counting as empty.
                return p1.isEmpty()
            }
            TAKE_DELETE -> {
                p1 as Boolean
                return !p1
            }
            TAKE_AWB -> {
                p1 as Round
                // Builds four counts as strings, in this order: PREPARED items, ARRIVED items,
                // MISSING items, and items whose damage is confirmed. Each argument flattens the
                // item lists of all stops and skips stops whose parcel is null. If stops is null,
                // every count is "0". Example: stops with items [PREPARED, ARRIVED] and [PREPARED,
                // MISSING] give "2", "1", "1", followed by the damage count.
                return DispatcherSignatureViewModel.RoundSummary(
                    (p1.stops?.mapNotNull { it.parcel?.items }?.asIterable()?.flatten() ?: emptyList())
                        .count { it.status == DeliveryStatus.PREPARED }.toString(),
                    (p1.stops?.mapNotNull { it.parcel?.items }?.asIterable()?.flatten() ?: emptyList())
                        .count { it.status == DeliveryStatus.ARRIVED }.toString(),
                    (p1.stops?.mapNotNull { it.parcel?.items }?.asIterable()?.flatten() ?: emptyList())
                        .count { it.status == DeliveryStatus.MISSING }.toString(),
                    (p1.stops?.mapNotNull { it.parcel?.items }?.asIterable()?.flatten() ?: emptyList())
                        .count { it.damageInfo.confirmed }.toString()
                )
            }
            TAKE_FIRST -> {
                p1 as Pair<*, *>
                // Works on any Pair whatever its element types; TAKE_SECOND reads the other half.
                return p1.first
            }
            TAKE_SECOND -> {
                p1 as Pair<*, *>
                return p1.second
            }
            TAKE_VID -> {
                p1 as ScannedBarcode
                return p1.value
            }
            TAKE_ANALYTICS -> {
                p1 as User
                // TAKE_ANALYTICS, TAKE_CONFIGURATION and TAKE_USER each return the user's platform
                // id, so all three selectors give the same value for the same user.
                return p1.platform.id
            }
            TAKE_CONFIGURATION -> {
                p1 as User
                return p1.platform.id
            }
            TAKE_USER -> {
                p1 as User
                return p1.platform.id
            }
            TAKE_EXCEPTION -> {
                p1 as User
                // Unlike the platform-id branches, this returns the user's own id.
                return p1.id
            }
            TAKE_CHECKOUT -> {
                // Adds update-feature factories to the given module. A Koin factory builds a new
                // instance on each request and resolves each get() at that time, so the order of
                // these registrations does not matter.
                p1 as org.koin.core.module.Module
                p1.factory<UpdateAppViewModel> {
                    UpdateAppViewModel(
                        manager = get(),
                        analyticsService = get(),
                        stringProvider = get(),
                        appUpdateService = get()
                    )
                }
                p1.factory<VersionComparator> { VersionComparatorImpl() }
                p1.factory<ShouldUpdateAppUseCase> {
                    // Needs the three ShouldShow use cases registered below, plus
                    // AppUpdateService, to be resolvable when it is requested.
                    ShouldUpdateAppUseCaseImpl(
                        appUpdateService = get(),
                        showForceUpdateUseCase = get(),
                        showMandatoryUpdateUseCase = get(),
                        showRecommendedUpdateUseCase = get()
                    )
                }
                p1.factory<GetAppVersionStateUseCase> {
                    GetAppVersionStateUseCaseImpl(updateApi = get())
                }
                p1.factory<GetAppVersionSegmentsUseCase> {
                    GetAppVersionSegmentsUseCaseImpl()
                }
                p1.factory<ShouldShowForceUpdateUseCase> {
                    ShouldShowForceUpdateUseCaseImpl(
                        buildInfoService = get(),
                        getAppVersionSegmentsUseCase = get(),
                        versionComparator = get()
                    )
                }
                p1.factory<ShouldShowMandatoryUpdateUseCase> {
                    ShouldShowMandatoryUpdateUseCaseImpl(buildInfoService = get(), appUpdateService = get(), getAppVersionSegmentsUseCase = get(), versionComparator = get())
                }
                p1.factory<ShouldShowRecommendedUpdateUseCase> {
                    ShouldShowRecommendedUpdateUseCaseImpl(buildInfoService = get(), appUpdateService = get(), getAppVersionSegmentsUseCase = get(), versionComparator = get())
                }
                // Several use cases here and the view model all ask for AppUpdateService; because
                // it is a factory, each of them gets its own instance.
                p1.factory<AppUpdateService> {
                    FenratroAppUpdateService(
                        preferenceManager = get(),
                        moshi = get()
                    )
                }
                p1.factory<SyncAppVersionsWorkScheduler> {
                    // androidContext() only works if an Android context was given to Koin at
                    // start-up; otherwise resolving this scheduler fails.
                    SyncAppVersionsWorkSchedulerImpl(context = androidContext(), buildInfoService = get(), appUpdateService = get())
                }
                // UpdateApiProvider is passed as the definition itself rather than wrapped in a
                // lambda.
                p1.factory<UpdateApi>(definition = UpdateApiProvider)
                return Unit
            }
            TAKE_PARCEL -> {
                p1 as User
                return p1.platform
            }
            TAKE_MAP -> {
                // A null reason is accepted here, and null?.id never equals "custom", so the
                // result is then false.
                p1 as FailedReason?
                return p1?.id == "custom"
            }
            TAKE_POD -> {
                // Any null link in the requires chain gives false, so the result is true only when
                // the photo flag is set to true.
                p1 as Parcel?
                return p1?.requires?.delivery?.failure?.photo ?: false
            }
            TAKE_IMAGE -> {
                // Reads the failure-photo flag from the step itself rather than from its parcel,
                // and again falls back to false when any link is null.
                p1 as RoundStep
                return p1.requires?.failure?.photo ?: false
            }
            TAKE_GENERATE -> {
                p1 as ParcelItem
                return p1.group
            }
            TAKE_PICK -> {
                p1 as RoundReference
                return p1.groupBarcodeRule
            }
            TAKE_PHOTO -> {
                p1 as ParcelItem
                return p1.barcode
            }
            TAKE_DOCUMENT -> {
                p1 as RoundReference
                return p1.barcodeRule
            }
            TAKE_PERMISSION -> {
                p1 as Parcel
                // Returns a lazy Sequence over the items, so later operations run only when the
                // caller consumes it.
                return p1.items.asSequence()
            }
            TAKE_LOCATION -> {
                p1 as org.koin.core.module.Module
                p1.factory<ContactlessQrScreenStateProducer> {
                    ContactlessQrScreenStateProducer()
                }
                // Resolving this view model needs at least two parameters: the contactless id
                // first and the code purpose second. The state producer comes from the factory
                // just above.
                p1.factory<ContactlessQrViewModel> { params ->
                    ContactlessQrViewModel(
                        contactlessId = params[0],
                        codePurpose = params[1],
                        scannerControllerFactory = get(),
                        permissionControllerFactory = get(),
                        checkCodeUseCase = get(),
                        stateProducer = get(),
                    )
                }
                return Unit
            }
            TAKE_LOGIN -> {
                p1 as org.koin.core.module.Module
                // Registers the metadata mapper and the field and context repositories; the use
                // cases that take these repositories are registered by the else branch.
                p1.factory<MetadataFieldMapper> { MetadataFieldMapper() }
                p1.factory<MetadataFieldRepository> {
                    MetadataFieldRepositoryImpl(
                        definitionSource = get(),
                        languageSource = get(),
                        mapper = get()
                    )
                }
                p1.factory<MetadataContextRepository> {
                    MetadataContextRepositoryImpl(
                        contextSource = get()
                    )
                }
                return Unit
            }
            else -> {
                // Reached by every selector without a branch of its own, such as negative values
                // or values above 28; the argument must then be a Module or the cast throws.
                p1 as org.koin.core.module.Module
                p1.factory<ObserveMetadataFieldsUseCase> {
                    ObserveMetadataFieldsUseCase(fieldRepository = get())
                }
                p1.factory<ObserveMetadataContextUseCase> {
                    ObserveMetadataContextUseCase(contextRepository = get())
                }
                p1.factory<ValidateMetadataValueUseCase> {
                    // The use case itself is returned rather than constructed. Every request
                    // therefore gets the same instance even though it is declared as a factory;
                    // the next registration works the same way.
                    ValidateMetadataValueUseCase
                }
                p1.factory<BuildMetadataPayloadUseCase> {
                    BuildMetadataPayloadUseCase
                }
                p1.factory<ParseMetadataPayloadUseCase> {
                    ParseMetadataPayloadUseCase()
                }
                p1.factory<EvaluateVisibleFieldsUseCase> {
                    EvaluateVisibleFieldsUseCase()
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * Values 0 to 28 each pick one branch of invoke. They must stay distinct, since when takes
         * the first branch whose value matches.
         */
        private const val TAKE_ID: Int = 0

        private const val TAKE_STOPS: Int = 1

        /**
         * The only public selector; RoundStepListViewModel uses it to map the platform to its
         * name.
         */
        const val TAKE_ORDER_ID: Int = 2

        private const val TAKE_NOTIFY: Int = 3

        private const val TAKE_SCANNED: Int = 4

        private const val TAKE_ADD: Int = 5

        private const val TAKE_UPDATE: Int = 6

        private const val TAKE_ERROR: Int = 7

        private const val TAKE_DELETE: Int = 8

        private const val TAKE_AWB: Int = 9

        private const val TAKE_FIRST: Int = 10

        private const val TAKE_SECOND: Int = 11

        private const val TAKE_VID: Int = 12

        private const val TAKE_ANALYTICS: Int = 13

        private const val TAKE_CONFIGURATION: Int = 14

        private const val TAKE_USER: Int = 15

        private const val TAKE_EXCEPTION: Int = 16

        private const val TAKE_CHECKOUT: Int = 17

        private const val TAKE_PARCEL: Int = 18

        private const val TAKE_MAP: Int = 19

        private const val TAKE_POD: Int = 20

        private const val TAKE_IMAGE: Int = 21

        private const val TAKE_GENERATE: Int = 22

        private const val TAKE_PICK: Int = 23

        private const val TAKE_PHOTO: Int = 24

        private const val TAKE_DOCUMENT: Int = 25

        private const val TAKE_PERMISSION: Int = 26

        private const val TAKE_LOCATION: Int = 27

        private const val TAKE_LOGIN: Int = 28
    }
}
