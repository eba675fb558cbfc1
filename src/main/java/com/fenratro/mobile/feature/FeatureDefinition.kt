package com.fenratro.mobile.feature

import com.fenratro.core.usecase.optimizer.HasPendingOptimizationUseCase
import com.fenratro.core.usecase.optimizer.IsCreatingRoundFromTasksUseCase
import com.fenratro.mobile.feature.authentication.envswitcher.EnvironmentSwitcherViewModel
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel
import com.fenratro.mobile.feature.authentication.router.RouterViewModel
import com.fenratro.mobile.feature.authentication.signin.SignInViewModel
import com.fenratro.mobile.feature.choice.ChoiceViewModel
import com.fenratro.mobile.feature.driver.mission.CacheServiceTypeCategoryIconsUseCase
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel
import com.fenratro.mobile.feature.driver.mission.TimesheetViewModelImpl
import com.fenratro.mobile.feature.driver.mission.menu.RoundMenuViewModel
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.feature.driver.mission.select.hub.SelectHubViewModel
import com.fenratro.mobile.feature.driver.mission.select.round.SelectRoundViewModel
import com.fenratro.mobile.feature.driver.mission.transfer.TransferRoundViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info.ParcelReceiverInfoViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemsListViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.feature.sfs.configuration.SfsConfigurationViewModel
import com.fenratro.mobile.feature.sfs.details.SfsTaskDetailsViewModel
import com.fenratro.mobile.feature.sfs.tasks.SfsCalendarFilterTasksViewModel
import com.fenratro.mobile.feature.sfs.tasks.SfsConfigurationActivityViewModel
import com.fenratro.mobile.feature.sfs.tasks.SfsTasksViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskSharedViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep1ViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep2ViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep3ViewModel
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin definition factory for the feature module; [index] selects which component is built.
 */
class FeatureDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Every call builds a new object, and the index is the only key, so each branch must keep the
     * number its registration was given. Any value outside 0 to 28, negatives included, does not
     * throw here but falls to the else branch and builds the calendar filter view model.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (index) {

        // Caller-supplied arguments are read by position: component1 is the first value passed to
        // parametersOf and component2 the second. Reordering them at a call site or here hands a
        // constructor the wrong argument, and Koin fails at resolution when a slot is missing or
        // holds another type.
        0 -> ParcelReceiverInfoViewModel(
            parcelDeliveryDirectionsViewModel = parametersHolder.component1(),
            logService = scope.get()
        )

        1 -> ParcelReceiverSignatureViewModel(
            parcelDeliveryDirectionsViewModel = parametersHolder.component1(),
            platformThemeManager = scope.get(),
            uploadParcelRelatedImageUseCase = scope.get(),
            logService = scope.get()
        )

        2 -> {
            ParcelItemsListViewModel(
                parcelDeliveryDirectionsViewModel = parametersHolder.component1()
            )
        }

        // androidContext() works only when Koin was started with an Android context, so this
        // branch fails at resolution otherwise.
        3 -> {
            CacheServiceTypeCategoryIconsUseCase(
                context = scope.androidContext()
            )
        }

        // The region code comes first and the round selection flow view model second. Both come
        // from the caller, not the scope.
        4 -> {
            SelectRoundViewModel(
                defaultRegionCode = parametersHolder.component1(),
                roundSelectionFlowViewModel = parametersHolder.component2(),
                assignRoundUseCase = scope.get(),
                getPlatformUseCase = scope.get(),
                dateFormatter = scope.get(),
                errorParser = scope.get(),
                logService = scope.get()
            )
        }

        5 -> {
            TimesheetViewModelImpl(
                getCurrentUserFlowUseCase = scope.get(),
                performTimesheetActionUseCase = scope.get(),
                platformThemeManager = scope.get(),
                errorParser = scope.get(),
                getCurrentUserLocationUseCase = parametersHolder.component1(),
                logService = scope.get()
            )
        }

        6 -> {
            // This branch and the next build use cases, not view models. Branch 8 obtains both
            // through scope.get() instead of constructing them.
            HasPendingOptimizationUseCase(
                optimizerLocalSource = scope.get()
            )
        }

        7 -> {
            IsCreatingRoundFromTasksUseCase(
                optimizerRemoteSource = scope.get(),
                optimizerLocalSource = scope.get()
            )
        }

        8 -> {
            // The explicit type is needed because component1 infers its type from where the result
            // goes, and the value is also handed to parametersOf, which accepts any type. It is
            // forwarded so the timesheet view model resolved below gets it as its own first
            // parameter, the same slot TimesheetViewModelImpl reads it from in branch 5.
            val getCurrentUserLocationUseCase: GetCurrentUserLocationUseCase = parametersHolder.component1()
            // Callers pass the location use case first and the home view model second. The
            // timesheet view model is resolved inside this branch rather than taken from the
            // caller.
            MyMissionViewModel(
                roundRepository = scope.get(),
                getCurrentUserFlowUseCase = scope.get(),
                refreshRoundsUseCase = scope.get(),
                pushNotificationUpdater = scope.get(),
                platformThemeManager = scope.get(),
                dateFormatter = scope.get(),
                errorParser = scope.get(),
                cacheServiceTypeIconsUseCase = scope.get(),
                timesheetViewModel = scope.get { parametersOf(getCurrentUserLocationUseCase) },
                startRoundPreparationWithTaskPreparationUseCase = scope.get(),
                homeViewModel = parametersHolder.component2(),
                metadataScopeUtil = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get(),
                getConfigurationUseCase = scope.get(),
                configurationService = scope.get(),
                deviceInfoService = scope.get(),
                isCreatingRoundFromTasksUseCase = scope.get(),
                hasPendingOptimizationUseCase = scope.get()
            )
        }

        9 -> {
            RoundMenuViewModel(
                options = parametersHolder.component1()
            )
        }

        10 -> {
            // The caller passes incomingDriverId first and message second.
            ReceiveTaskViewModel(
                incomingDriverId = parametersHolder.component1(),
                message = parametersHolder.component2(),
                getReceivedRoundUseCase = scope.get(),
                createRoundOptimiserUseCase = scope.get(),
                assignTaskToRoundUseCase = scope.get(),
                errorParser = scope.get(),
                platformThemeManager = scope.get(),
                refreshRoundsUseCase = scope.get(),
                logService = scope.get()
            )
        }

        11 -> {
            TransferRoundViewModel(
                platformThemeManager = scope.get()
            )
        }

        12 -> {
            RoundSelectionFlowViewModel(
                getPlatformUseCase = scope.get(),
                getRoundSelectionContentUseCase = scope.get(),
                errorParser = scope.get(),
                platformThemeManager = scope.get()
            )
        }

        13 -> {
            SelectHubViewModel(
                roundSelectionFlowViewModel = parametersHolder.component1(),
                dateFormatter = scope.get(),
                logService = scope.get()
            )
        }

        14 -> {
            RouterViewModel(
                preferenceManager = scope.get(),
                getCurrentUserFlowUseCase = scope.get(),
                signInHelper = scope.get()
            )
        }

        15 -> {
            SignInViewModel(
                signInUseCase = scope.get(),
                preferenceManager = scope.get(),
                errorParser = scope.get(),
                platformThemeManager = scope.get(),
                signInHelper = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get()
            )
        }

        16 -> {
            SignInWithPinViewModel(
                screenType = parametersHolder.component1(),
                preferenceManager = scope.get(),
                signInUseCase = scope.get(),
                saveNewPinUseCase = scope.get(),
                errorParser = scope.get(),
                platformThemeManager = scope.get(),
                signInHelper = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get()
            )
        }

        17 -> {
            ResetPasswordViewModel(
                platformThemeManager = scope.get(),
                forgotPasswordUseCase = scope.get(),
                errorParser = scope.get(),
                logService = scope.get()
            )
        }

        18 -> {
            EnvironmentSwitcherViewModel(
                preferenceManager = scope.get(),
                platformThemeManager = scope.get(),
                featureFlagService = scope.get(),
                logService = scope.get()
            )
        }

        19 -> {
            ChoiceViewModel(
                getCurrentUserFlowUseCase = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get()
            )
        }

        20 -> {
            SfsConfigurationViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                getCurrentUserFlowUseCase = scope.get(),
                sfsGetFlowsUseCase = scope.get(),
                getHubsUseCase = scope.get(),
                sfsGetSelectedHubUseCase = scope.get(),
                sfsSelectHubUseCase = scope.get(),
                sfsGetSelectedFlowUseCase = scope.get(),
                sfsSelectFlowUseCase = scope.get(),
                errorParser = scope.get(),
                preferenceManager = scope.get()
            )
        }

        21 -> {
            SfsConfigurationActivityViewModel(
                getCurrentUserFlowUseCase = scope.get(),
                sfsGetSelectedHubUseCase = scope.get(),
                sfsGetSelectedFlowUseCase = scope.get(),
                sfsGetFlowsUseCase = scope.get(),
                getHubsUseCase = scope.get(),
                sfsSelectHubUseCase = scope.get(),
                sfsSelectFlowUseCase = scope.get(),
                preferenceManager = scope.get()
            )
        }

        22 -> {
            SfsTasksViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                getCurrentUserFlowUseCase = scope.get(),
                dateFormatter = scope.get(),
                logService = scope.get(),
                sfsGetTasksUseCase = scope.get(),
                errorParser = scope.get(),
                sfsHubRepository = scope.get(),
                sfsFlowRepository = scope.get()
            )
        }

        23 -> {
            // The caller passes shipFromStoreViewModel first and the task second. The add-items
            // branch below expects the same order.
            SfsTaskDetailsViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                sfsTask = parametersHolder.component2(),
                dateFormatter = scope.get(),
                preferenceManager = scope.get(),
                sfsPrintUseCase = scope.get(),
                errorParser = scope.get()
            )
        }

        24 -> {
            SfsAddItemsViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                sfsTask = parametersHolder.component2(),
                errorParser = scope.get(),
                sfsGetItemsUseCase = scope.get(),
                sfsGetPlatformUseCase = scope.get(),
                dateFormatter = scope.get(),
                sfsGetSelectedFlowUseCase = scope.get(),
                sfsCreateTaskUseCase = scope.get()
            )
        }

        // Indices do not follow step order: step 2 is 25, step 1 is 26 and step 3 is 27.
        25 -> {
            SfsCreateTaskStep2ViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                sfsCreateTaskSharedViewModel = parametersHolder.component2(),
                dateFormatter = scope.get(),
                sfsGetTimeslotsUseCase = scope.get(),
                sfsGetSelectedHubUseCase = scope.get(),
                errorParser = scope.get(),
                sfsGetSelectedFlowUseCase = scope.get()
            )
        }

        // The caller supplies shipFromStoreViewModel first and the shared create-task view model
        // second. Everything else comes from the scope.
        26 -> {
            SfsCreateTaskStep1ViewModel(
                getCurrentUserFlowUseCase = scope.get(),
                shipFromStoreViewModel = parametersHolder.component1(),
                sfsCreateTaskSharedViewModel = parametersHolder.component2(),
                sfsSearchCustomerUseCase = scope.get(),
                errorParser = scope.get(),
                sfsGetUserUseCase = scope.get(),
                addressAutocomplete = scope.get(),
                crashReportService = scope.get(),
                application = scope.androidApplication()
            )
        }

        27 -> {
            SfsCreateTaskStep3ViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                sfsCreateTaskSharedViewModel = parametersHolder.component2(),
                dateFormatter = scope.get(),
                sfsCreateTaskUseCase = scope.get(),
                errorParser = scope.get()
            )
        }

        // This view model is built from the scope alone. Steps 1 to 3 do not resolve it themselves
        // but take it from their caller as component2, so all steps given the same instance share
        // its state.
        28 -> {
            SfsCreateTaskSharedViewModel(
                sfsGetPlatformUseCase = scope.get(),
                sfsGetSelectedHubUseCase = scope.get(),
                sfsGetSelectedFlowUseCase = scope.get()
            )
        }

        else -> {
            // androidApplication() needs the Application registered with Koin. The caller passes
            // shipFromStoreViewModel first and selectedDate second.
            SfsCalendarFilterTasksViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                application = scope.androidApplication(),
                selectedDate = parametersHolder.component2()
            )
        }
    }
}
