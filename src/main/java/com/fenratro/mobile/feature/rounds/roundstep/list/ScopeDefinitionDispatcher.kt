/*
 * ScopeDefinitionDispatcher is one two-argument function whose caseIndex, fixed at construction,
 * selects one of thirty branches. Cases 0, 1 and 12 to 15 are pure predicates or mappers on their
 * arguments. Every other case returns an object: some take no dependencies, while the rest resolve
 * each constructor dependency from a Koin Scope passed as the first argument. Case 18 also reads
 * call-time parameters from a ParametersHolder in the second argument. An argument of the wrong
 * type makes the cast in its branch throw.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import android.content.Context
import android.net.Uri

import com.squareup.moshi.Moshi
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.User
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.permission.PermissionControllerFactory
import com.fenratro.library.scanner.ScannerControllerFactory
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.update.AppUpdateService
import com.fenratro.mobile.feature.update.GetAppVersionSegmentsUseCase
import com.fenratro.mobile.feature.update.GetAppVersionSegmentsUseCaseImpl
import com.fenratro.mobile.feature.update.GetAppVersionStateUseCaseImpl
import com.fenratro.mobile.feature.update.ShouldShowForceUpdateUseCase
import com.fenratro.mobile.feature.update.ShouldShowForceUpdateUseCaseImpl
import com.fenratro.mobile.feature.update.ShouldShowMandatoryUpdateUseCase
import com.fenratro.mobile.feature.update.ShouldShowMandatoryUpdateUseCaseImpl
import com.fenratro.mobile.feature.update.ShouldShowRecommendedUpdateUseCase
import com.fenratro.mobile.feature.update.ShouldShowRecommendedUpdateUseCaseImpl
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCaseImpl
import com.fenratro.mobile.feature.update.UpdateApi
import com.fenratro.mobile.feature.update.UpdateAppViewModel
import com.fenratro.mobile.feature.update.FenratroAppUpdateService
import com.fenratro.mobile.feature.update.VersionComparator
import com.fenratro.mobile.feature.update.VersionComparatorImpl
import com.fenratro.mobile.feature.update.work.SyncAppVersionsWorkSchedulerImpl
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.shared.contactless.data.repository.ContactlessRepositoryImpl
import com.fenratro.shared.contactless.domain.repository.ContactlessRepository
import com.fenratro.shared.contactless.domain.usecase.CheckContactlessCodeUseCase
import com.fenratro.shared.contactless.presentation.ContactlessQrScreenStateProducer
import com.fenratro.shared.contactless.presentation.ContactlessQrViewModel
import com.fenratro.shared.contactless.presentation.UiCodePurpose
import com.fenratro.shared.metadata.data.mapper.MetadataFieldMapper
import com.fenratro.shared.metadata.data.repository.MetadataContextRepositoryImpl
import com.fenratro.shared.metadata.data.repository.MetadataFieldRepositoryImpl
import com.fenratro.shared.metadata.data.source.MetadataContextSource
import com.fenratro.shared.metadata.data.source.MetadataDefinitionSource
import com.fenratro.shared.metadata.data.source.MetadataLanguageSource
import com.fenratro.shared.metadata.domain.repository.MetadataContextRepository
import com.fenratro.shared.metadata.domain.repository.MetadataFieldRepository
import com.fenratro.shared.metadata.domain.usecase.BuildMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.EvaluateVisibleFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataContextUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ParseMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.ValidateMetadataValueUseCase
import com.fenratro.shared.metadata.presentation.DefaultMetadataFormControllerFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shared two-argument function; [caseIndex] selects which predicate, mapper or
 * Koin definition it performs.
 */
class ScopeDefinitionDispatcher(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The unchecked casts to List<FailedReason> are not checked per element, so a wrong element
     * type only fails when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any index outside 0 to 28, negative ones included, falls through to the final else
        // branch and builds an EvaluateVisibleFieldsUseCase.
        return when (caseIndex) {
            // Yields true only for an empty step list under the ONGOING_AND_FAILED option. For
            // example, an empty list with that option gives true, while one step with that option
            // gives false.
            0 -> {
                val steps = first as List<*>
                // The safe cast turns a null or a foreign value into null, so this branch returns
                // false instead of throwing. The first argument still must be a List.
                val option = second as? FilterOption.RoundStepFilterOption
                option == FilterOption.RoundStepFilterOption.ONGOING_AND_FAILED && steps.isEmpty()
            }
            // && short-circuits, so when the first value is false the second is never cast. In
            // that case a non-Boolean second argument does not throw.
            1 -> (first as Boolean) && (second as Boolean)
            2 -> {
                // In every Scope branch, each scope.get resolves by type from Koin and throws if
                // no matching definition is available.
                val scope = first as Scope
                SyncAppVersionsWorkSchedulerImpl(
                    scope.get<Context>(),
                    scope.get<BuildInfoService>(),
                    scope.get<AppUpdateService>()
                )
            }
            3 -> {
                val scope = first as Scope
                UpdateAppViewModel(
                    scope.get<PlatformThemeManager>(),
                    scope.get<AnalyticsService>(),
                    scope.get<StringProvider>(),
                    scope.get<AppUpdateService>()
                )
            }
            // Takes no dependencies, and both arguments are ignored.
            4 -> VersionComparatorImpl()
            5 -> {
                val scope = first as Scope
                // The three checks it receives are the interfaces whose Impl types cases 8, 9 and
                // 10 construct.
                ShouldUpdateAppUseCaseImpl(
                    scope.get<AppUpdateService>(),
                    scope.get<ShouldShowForceUpdateUseCase>(),
                    scope.get<ShouldShowMandatoryUpdateUseCase>(),
                    scope.get<ShouldShowRecommendedUpdateUseCase>()
                )
            }
            6 -> {
                val scope = first as Scope
                // Only the UpdateApi is resolved; the second argument is ignored.
                GetAppVersionStateUseCaseImpl(scope.get<UpdateApi>())
            }
            // Takes no dependencies; a new instance is returned on each call.
            7 -> GetAppVersionSegmentsUseCaseImpl()
            8 -> {
                val scope = first as Scope
                // Unlike cases 9 and 10, this check is given no AppUpdateService.
                ShouldShowForceUpdateUseCaseImpl(
                    scope.get<BuildInfoService>(),
                    scope.get<GetAppVersionSegmentsUseCase>(),
                    scope.get<VersionComparator>()
                )
            }
            9 -> {
                val scope = first as Scope
                // Takes the same four dependency types, in the same order, as the recommended
                // check in case 10.
                ShouldShowMandatoryUpdateUseCaseImpl(
                    scope.get<BuildInfoService>(),
                    scope.get<AppUpdateService>(),
                    scope.get<GetAppVersionSegmentsUseCase>(),
                    scope.get<VersionComparator>()
                )
            }
            10 -> {
                val scope = first as Scope
                ShouldShowRecommendedUpdateUseCaseImpl(
                    scope.get<BuildInfoService>(),
                    scope.get<AppUpdateService>(),
                    scope.get<GetAppVersionSegmentsUseCase>(),
                    scope.get<VersionComparator>()
                )
            }
            11 -> {
                val scope = first as Scope
                // Built from a PreferenceManager and a Moshi instance, both resolved from the
                // scope.
                FenratroAppUpdateService(
                    scope.get<PreferenceManager>(),
                    scope.get<Moshi>()
                )
            }
            12 -> {
                // The result list has one string per reason, in the same order. An empty reason
                // list gives an empty result.
                val reasons = first as List<FailedReason>
                val user = second as User
                // Prefer the description in the user's language, else the first non-empty one.
                reasons.map { failedReason: FailedReason ->
                    val description = failedReason.description.find {
                        // A match on the user's language wins even when its text is empty, and in
                        // that case the result is "".
                        it.language == user.language
                    } ?: failedReason.description.find {
                        // Example: descriptions [(en, ""), (de, "Fehler")] with user language fr
                        // find no language match, so the first non-empty text "Fehler" is chosen.
                        it.text.length > 0
                    }
                    // With no language match and no non-empty text, the reason maps to "".
                    description?.text ?: ""
                }
            }
            13 -> {
                // Comparison with Uri.EMPTY uses equals. Any non-empty Uri selects the retake
                // label, and the enabled flag is passed through unchanged.
                val uri = first as Uri
                val enabled = second as Boolean
                Pair(
                    if (uri == Uri.EMPTY) {
                        R.string.add_photo
                    } else {
                        R.string.retake_photo
                    },
                    enabled
                )
            }
            // Returns the first reason, in list order, that has any description whose text equals
            // the given string. With no match, or an empty list, the result is null.
            14 -> {
                val text = first as String?
                val reasons = second as List<FailedReason>
                reasons.firstOrNull { reason -> reason.description.any { it.text == text } }
            }
            // Behaves exactly like case 14, so the two indices give the same result for the same
            // arguments.
            15 -> {
                val text = first as String?
                val reasons = second as List<FailedReason>
                reasons.firstOrNull { reason -> reason.description.any { it.text == text } }
            }
            16 -> {
                val scope = first as Scope
                // The repository is built on a ParcelLocalSource resolved from the scope.
                ContactlessRepositoryImpl(scope.get<ParcelLocalSource>())
            }
            // Has no dependencies, and a new producer is made on each call.
            17 -> ContactlessQrScreenStateProducer()
            18 -> {
                val scope = first as Scope
                // The second argument must be the Koin ParametersHolder supplied at resolution
                // time.
                val holder = second as ParametersHolder
                // The destructuring takes the first two parameters by position, as String then
                // UiCodePurpose. Passing them in another order or omitting one makes resolution
                // fail.
                val (code: String, purpose: UiCodePurpose) = holder
                ContactlessQrViewModel(
                    code,
                    purpose,
                    scope.get<ScannerControllerFactory>(),
                    scope.get<PermissionControllerFactory>(),
                    scope.get<CheckContactlessCodeUseCase>(),
                    scope.get<ContactlessQrScreenStateProducer>()
                )
            }
            19 -> {
                val scope = first as Scope
                // The use case is given the ContactlessRepository interface, whose Impl is built
                // in case 16.
                CheckContactlessCodeUseCase(scope.get<ContactlessRepository>())
            }
            // The mapper has no dependencies; case 21 resolves it by type.
            20 -> MetadataFieldMapper()
            21 -> {
                val scope = first as Scope
                // Combines the definition and language sources with the mapper resolved from the
                // scope.
                MetadataFieldRepositoryImpl(
                    scope.get<MetadataDefinitionSource>(),
                    scope.get<MetadataLanguageSource>(),
                    scope.get<MetadataFieldMapper>()
                )
            }
            22 -> {
                val scope = first as Scope
                // Wraps a MetadataContextSource resolved from the scope.
                MetadataContextRepositoryImpl(scope.get<MetadataContextSource>())
            }
            23 -> {
                val scope = first as Scope
                // Receives all six metadata use cases, which cases 24 to 28 and the else branch
                // construct.
                DefaultMetadataFormControllerFactory(
                    scope.get<ObserveMetadataFieldsUseCase>(),
                    scope.get<ObserveMetadataContextUseCase>(),
                    scope.get<ValidateMetadataValueUseCase>(),
                    scope.get<BuildMetadataPayloadUseCase>(),
                    scope.get<ParseMetadataPayloadUseCase>(),
                    scope.get<EvaluateVisibleFieldsUseCase>()
                )
            }
            24 -> {
                val scope = first as Scope
                // Depends on the MetadataFieldRepository interface, whose Impl is built in case
                // 21.
                ObserveMetadataFieldsUseCase(scope.get<MetadataFieldRepository>())
            }
            25 -> {
                val scope = first as Scope
                // Depends on the MetadataContextRepository interface, whose Impl is built in case
                // 22.
                ObserveMetadataContextUseCase(scope.get<MetadataContextRepository>())
            }
            // Without parentheses this returns the referenced object itself, so every call yields
            // the same instance.
            26 -> ValidateMetadataValueUseCase
            // Like case 26, this returns the same referenced object on each call.
            27 -> BuildMetadataPayloadUseCase
            // This branch and the else branch after it construct a new instance on every call.
            28 -> ParseMetadataPayloadUseCase()
            else -> EvaluateVisibleFieldsUseCase()
        }
    }
}
