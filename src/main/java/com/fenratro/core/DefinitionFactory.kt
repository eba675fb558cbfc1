/*
 * Builds one object per call for Koin: the index fixed at construction picks a branch of a single
 * when, and that branch calls one constructor whose arguments are all pulled from the Koin scope
 * passed in. One class can therefore serve as the definition body for many registrations, each
 * holding its own index. Dependencies are resolved only when a call runs, not when the factory is
 * created. Cases that need another class built here, such as the image upload wrappers, get it
 * through the same scope lookup.
 */
package com.fenratro.core

import com.fenratro.api.apis.AuthenticationApi
import com.fenratro.api.apis.DeviceInfoAPI
import com.fenratro.core.api.GetDeviceIdentifierUseCase
import com.fenratro.core.repository.herewego.HereWeGoRemoteSource
import com.fenratro.core.repository.notifications.PushNotificationRemoteSource
import com.fenratro.core.repository.optimizer.OptimizerRemoteSource
import com.fenratro.core.repository.parcel.DeliveryScannedItemsMemorySource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.repository.platform.PlatformLocalSource
import com.fenratro.core.repository.platform.PlatformRepository
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.repository.sfs.SfsFlowRepository
import com.fenratro.core.repository.sfs.SfsFlowsRemoteSource
import com.fenratro.core.repository.sfs.SfsPrintRemoteSource
import com.fenratro.core.repository.user.UserLocalSource
import com.fenratro.core.repository.user.UserRemoteSource
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.services.deviceinfo.DeviceInfoService
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sync.Syncer
import com.fenratro.core.usecase.UploadImageUseCase
import com.fenratro.core.usecase.UploadParcelRelatedImageUseCase
import com.fenratro.core.usecase.UploadPlatformRelatedImageUseCase
import com.fenratro.core.usecase.barcode.BarcodeConverter
import com.fenratro.core.usecase.dashboard.GetRoundsForDashboardUseCase
import com.fenratro.core.usecase.herewego.ActivateHereWeGoUseCase
import com.fenratro.core.usecase.optimizer.AssignTaskToRoundUseCase
import com.fenratro.core.usecase.optimizer.CreateRoundOptimiserUseCase
import com.fenratro.core.usecase.optimizer.ResequenceRoundUseCase
import com.fenratro.core.usecase.parcel.GetDispatchedParcelsByBarcodeUseCase
import com.fenratro.core.usecase.parcel.GetDispatchedParcelsUseCase
import com.fenratro.core.usecase.platform.GetPlatformUseCase
import com.fenratro.core.usecase.session.ForgotPasswordUseCase
import com.fenratro.core.usecase.session.SaveNewPinUseCase
import com.fenratro.core.usecase.session.SignInUseCase
import com.fenratro.core.usecase.sfs.SfsGetFlowsUseCase
import com.fenratro.core.usecase.sfs.SfsGetPlatformUseCase
import com.fenratro.core.usecase.sfs.SfsPrintUseCase
import com.fenratro.core.usecase.sfs.SfsSelectFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetPreferredBarcodeFormatForPlatformUseCase
import com.fenratro.core.usecase.user.GetStoredFeatureFlagUserUseCase
import com.fenratro.core.usecase.user.RegisterDeviceIdUseCase
import com.fenratro.core.usecase.user.UnregisterDeviceIdUseCaseImpl
import com.fenratro.core.usecase.user.UpdateLanguageUseCase
import com.fenratro.core.usecase.user.UploadProfileImageUseCase
import com.fenratro.core.usecase.user.UserHasPendingSyncRequestsUseCase
import com.fenratro.core.usecase.user.timesheet.PerformTimesheetActionUseCase
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.networkstatus.NetworkStatusProvider
import com.fenratro.library.systeminfo.SystemInfoService
import com.fenratro.mobile.logging.services.LogService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition factory; [caseIndex] selects which dependency is built. */
class DefinitionFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Matches Koin's definition signature, so an instance can stand where a definition lambda is
     * expected. Each call constructs a new object; whether Koin keeps and reuses it depends on how
     * the definition is registered. The result is typed Any, so the class built for caseIndex must
     * match the type the definition was registered under.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        when (caseIndex) {
            // Explicit indices run from 0x00 to 0x1c (0 to 28). Any other value, for example 29 or
            // -1, falls through to the else branch and builds SfsGetFlowsUseCase instead of
            // failing. Each scope.get() infers the wanted type from the constructor parameter it
            // fills, and Koin throws if no definition for that type is reachable from this scope.
            0x00 -> GetRoundsForDashboardUseCase(
                remoteSource = scope.get(),
            )

            // Arguments are evaluated in the order written, so if one of these five lookups
            // throws, the later ones are never requested.
            0x01 -> SignInUseCase(
                authenticationApi = scope.get(),
                userLocalSource = scope.get(),
                userRemoteSource = scope.get(),
                preferenceManager = scope.get(),
                deviceInfoService = scope.get(),
            )

            0x02 -> UserHasPendingSyncRequestsUseCase(
                syncer = scope.get(),
            )

            0x03 -> GetStoredFeatureFlagUserUseCase(
                preferenceManager = scope.get(),
                userLocalSource = scope.get(),
                logService = scope.get(),
            )

            0x04 -> ActivateHereWeGoUseCase(
                remoteSource = scope.get(),
            )

            0x05 -> SfsGetPlatformUseCase(
                platformLocalSource = scope.get(),
            )

            0x06 -> RegisterDeviceIdUseCase(
                preferenceManager = scope.get(),
                pushNotificationRemoteSource = scope.get(),
            )

            // Takes the same two dependencies as 0x06. If those dependencies are registered as
            // single instances, registering and unregistering the device id work against the same
            // preference store and push notification source.
            0x07 -> UnregisterDeviceIdUseCaseImpl(
                preferenceManager = scope.get(),
                pushNotificationRemoteSource = scope.get(),
            )

            0x08 -> CreateRoundOptimiserUseCase(
                remoteSource = scope.get(),
            )

            0x09 -> AssignTaskToRoundUseCase(
                remoteSource = scope.get(),
            )

            // Unlike 0x08 and 0x09, which need only the optimizer remote source, resequencing also
            // resolves the round repository.
            0x0a -> ResequenceRoundUseCase(
                remoteSource = scope.get(),
                roundRepository = scope.get(),
            )

            // Building this wrapper also runs whatever definition supplies its uploadImageUseCase.
            // Index 0x13 builds an UploadImageUseCase from the syncer.
            0x0b -> UploadPlatformRelatedImageUseCase(
                uploadImageUseCase = scope.get(),
            )

            // Same upload dependency as 0x0b, plus the log service.
            0x0c -> UploadParcelRelatedImageUseCase(
                uploadImageUseCase = scope.get(),
                logService = scope.get(),
            )

            0x0d -> ForgotPasswordUseCase(
                authenticationApi = scope.get(),
            )

            0x0e -> PerformTimesheetActionUseCase(
                userRemoteSource = scope.get(),
                userRepository = scope.get(),
                preferenceManager = scope.get(),
            )

            // Needs five lookups, including the device identifier use case. All of them must
            // resolve before the service exists.
            0x0f -> DeviceInfoService(
                api = scope.get(),
                systemInfoService = scope.get(),
                buildInfoService = scope.get(),
                preferenceManager = scope.get(),
                deviceIdentifierUseCase = scope.get(),
            )

            0x10 -> SfsPrintUseCase(
                printRemoteSource = scope.get(),
            )

            0x11 -> SaveNewPinUseCase(
                userRepository = scope.get(),
                preferenceManager = scope.get(),
            )

            0x12 -> GetCurrentUserFlowUseCase(
                userRepository = scope.get(),
                preferenceManager = scope.get(),
                networkStatusProvider = scope.get(),
            )

            // Its only dependency is the syncer, the same type that 0x02 resolves to check for
            // pending sync requests.
            0x13 -> UploadImageUseCase(
                syncer = scope.get(),
            )

            // Combines the upload dependency with the user repository and preferences, so it fails
            // to build if any one of the three is missing.
            0x14 -> UploadProfileImageUseCase(
                uploadImageUseCase = scope.get(),
                userRepository = scope.get(),
                preferenceManager = scope.get(),
            )

            0x15 -> UpdateLanguageUseCase(
                userRepository = scope.get(),
            )

            0x16 -> GetPreferredBarcodeFormatForPlatformUseCase(
                userRepository = scope.get(),
            )

            0x17 -> BarcodeConverter(
                logService = scope.get(),
            )

            0x18 -> GetPlatformUseCase(
                platformRepository = scope.get(),
            )

            0x19 -> GetDispatchedParcelsByBarcodeUseCase(
                remoteSource = scope.get(),
            )

            // For example, caseIndex 26 (0x1a) reaches this branch and resolves both the parcel
            // remote source and the preference manager.
            0x1a -> GetDispatchedParcelsUseCase(
                remoteSource = scope.get(),
                preferenceManager = scope.get(),
            )

            0x1b -> SfsSelectFlowUseCase(
                flowRepository = scope.get(),
            )

            // 0x1c is the only explicit case whose constructor takes no arguments from the scope.
            // Each call returns a new memory source whose delivery id, item list and scanned id
            // set are set to empty values inside apply, before the object is returned to Koin.
            0x1c -> DeliveryScannedItemsMemorySource().apply {
                deliveryId = ""
                items = emptyList()
                scannedItemIds = emptySet()
            }

            else -> SfsGetFlowsUseCase(
                flowsRemoteSource = scope.get(),
            )
        }
}
