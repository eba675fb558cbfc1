/*
 * Sets up Koin dependency injection for the app through one callable class whose behaviour is
 * chosen by an integer variant. Variant 0 takes the KoinApplication, installs an Android logger,
 * loads a module built by variant 3 that declares the app as Application and Context, then
 * registers the full list of library and feature modules. Variants 1 and 2 take a Koin Module and
 * add scanner and sync definitions, and variant 0 builds modules that run them. Most definitions
 * come from numbered dispatcher objects cast to Definition of the requested type, so each number
 * must yield an instance of that type.
 */
package com.fenratro.mobile

import android.app.Application
import android.content.Context
import com.fenratro.core.KoinDefinitionFactory
import com.fenratro.core.sync.Syncer
import com.fenratro.feature.about.domain.repository.AppDetailsRepository
import com.fenratro.feature.about.domain.usecase.GetAppDetailsUseCase
import com.fenratro.feature.about.presentation.AppDetailsScreenStateProducer
import com.fenratro.feature.about.presentation.AppDetailsViewModel
import com.fenratro.feature.charging.data.mapper.ChargingStateMapper
import com.fenratro.feature.charging.data.mapper.ChargingStopMapper
import com.fenratro.feature.charging.domain.repository.ChargingRepository
import com.fenratro.feature.charging.presentation.ChargingStopDetailScreenStateProducer
import com.fenratro.feature.charging.presentation.ChargingStopDetailViewModel
import com.fenratro.feature.charging.domain.di.CaseDispatcher
import com.fenratro.feature.charging.domain.di.DiModuleDefinition
import com.fenratro.feature.recipientidentification.domain.usecase.IdentifyRecipientUseCase
import com.fenratro.feature.recipientidentification.presentation.RecipientIdentificationViewModel
import com.fenratro.feature.recipientsurvey.presentation.RecipientSurveyViewModel
import com.fenratro.library.featureflag.android.di.featureFlagModule
import com.fenratro.library.formatting.FormatterFactory
import com.fenratro.library.networkstatus.android.di.networkStatusModule
import com.fenratro.library.permission.android.di.permissionModule
import com.fenratro.library.places.android.di.placesModule
import com.fenratro.library.qrencoder.QrEncoder
import com.fenratro.library.qrencoder.di.KoinDefinitionDispatcher
import com.fenratro.library.scanner.di.scannerModule
import com.fenratro.library.signature.di.signatureModule
import com.fenratro.library.systeminfo.android.di.systemInfoModule
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.analyticsModule
import com.fenratro.mobile.feature.baseModule
import com.fenratro.mobile.feature.crateScannerModule
import com.fenratro.mobile.feature.dataModule
import com.fenratro.mobile.feature.domainModule
import com.fenratro.mobile.feature.homeModule
import com.fenratro.mobile.feature.imageModule
import com.fenratro.mobile.feature.loggingModule
import com.fenratro.mobile.feature.mapModule
import com.fenratro.mobile.feature.navigationModule
import com.fenratro.mobile.feature.networkModule
import com.fenratro.mobile.feature.roundMapModule
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListMapper
import com.fenratro.mobile.feature.rounds.roundstep.list.ScopeDefinitionDispatcher
import com.fenratro.mobile.feature.routeModule
import com.fenratro.mobile.feature.sessionModule
import com.fenratro.mobile.feature.settingsModule
import com.fenratro.mobile.feature.stopModule
import com.fenratro.mobile.feature.storageModule
import com.fenratro.mobile.shared.FenratroEnvironment
import com.fenratro.scanner.CommandExecutor
import com.fenratro.scanner.DependencyDefinitions
import com.fenratro.scanner.ZebraScannerInterface
import com.fenratro.shared.contactless.domain.repository.ContactlessRepository
import com.fenratro.shared.contactless.domain.usecase.CheckContactlessCodeUseCase
import com.fenratro.shared.metadata.presentation.MetadataFormControllerFactory
import com.fenratro.shared.recipientsurvey.data.repository.RecipientSurveyTaskRepositoryImpl
import com.fenratro.shared.recipientsurvey.domain.repository.RecipientSurveyTaskRepository
import com.fenratro.shared.recipientsurvey.domain.usecase.IsRecipientSurveyStepEnabledUseCase
import com.fenratro.storage.KoinFactoryDispatcher
import com.fenratro.sync.CacheService
import com.fenratro.sync.NewSyncSchedulerDelegate
import com.fenratro.sync.OldSyncSchedulerDelegate
import com.fenratro.sync.SharedSyncScheduler
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Definition
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin setup for [FenratroApp]: variant 0 configures and starts the [KoinApplication],
 * the other variants declare modules whose definitions depend on the app.
 */
@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
class AppKoinInitializer(
    val app: FenratroApp,
    val variant: Int
) : (Any?) -> Unit {
    /**
     * The target's runtime type must match the variant: a KoinApplication for variant 0 and a
     * Module for every other value, otherwise the cast in the branch throws ClassCastException.
     */
    override fun invoke(target: Any?) {
        when (variant) {
            0 -> {
                // This cast throws if variant 0 is invoked from inside a module block rather than
                // with the KoinApplication.
                val application = target as KoinApplication
                val koin = application.koin
                val logger: Logger = AndroidLogger()
                // With the level at ERROR, Koin's isAt(Level.INFO) check below is false for this
                // logger, so the init message is not written.
                logger.level = Level.ERROR
                // The logger must be installed before the check on the next line, because that
                // check reads koin.logger.
                koin.setupLogger(logger)
                if (koin.logger.isAt(Level.INFO)) {
                    koin.logger.info("[init] declare Android Context")
                }
                // The two flags are allowOverride true and createEagerInstances false. The context
                // module is loaded ahead of the main list so that definitions needing Application
                // or Context can resolve it.
                koin.loadModules(listOf(module { AppKoinInitializer(app, 3)(this) }), true, false)

                // Lists and single modules are joined with Kotlin's list plus, so the order
                // written here is the order in which the modules are handed to Koin.
                val allModules = listOf(AppModules.appModule, networkStatusModule) +
                    placesModule +
                    systemInfoModule +
                    listOf(
                        baseModule,
                        dataModule,
                        domainModule,
                        sessionModule,
                        networkModule,
                        storageModule,
                        mapModule,
                        routeModule,
                        stopModule,
                        loggingModule,
                        analyticsModule,
                        imageModule,
                        settingsModule,
                        roundMapModule,
                        navigationModule,
                        crateScannerModule
                    ) +
                    // The home module declaration (FeatureLambdas case 0).
                    homeModule +
                    module { UiActionDispatcher(app, 27, FenratroEnvironment.PRODUCTION.value)(this) } +
                    module { AppKoinInitializer(app, 2)(this) } +
                    module { AppKoinInitializer(app, 1)(this) } +
                    listOf(
                        module { CaseDispatcher(8)(this) },
                        module { CaseDispatcher(10)(this) }
                    ) +
                    featureFlagModule +
                    module { CaseDispatcher(13)(this) } +
                    module { CaseDispatcher(5)(this) } +
                    // App details: repository and use case, then its screen (KoinDefinitionFactory 20 to 23).
                    module {
                        // The cast to Definition is unchecked. Because of erasure, a dispatcher
                        // number that builds the wrong type fails only later, when the resolved
                        // instance is used as this type. Each factory builds a new instance on
                        // every request.
                        factory<AppDetailsRepository>(definition = KoinDefinitionFactory(20) as Definition<AppDetailsRepository>)
                        // The use case is declared beside its repository, so a get for the
                        // repository inside it resolves from this same module set.
                        factory<GetAppDetailsUseCase>(definition = KoinDefinitionFactory(21) as Definition<GetAppDetailsUseCase>)
                    } +
                    module {
                        // The screen-state producer and the view model sit in their own module,
                        // separate from the repository and use case above.
                        factory<AppDetailsScreenStateProducer>(definition = KoinDefinitionFactory(22) as Definition<AppDetailsScreenStateProducer>)
                        factory<AppDetailsViewModel>(definition = KoinDefinitionFactory(23) as Definition<AppDetailsViewModel>)
                    } +
                    module { CaseDispatcher(0)(this) } +
                    module { CaseDispatcher(11)(this) } +
                    // Charging stop: mappers and repository, then its screen (KoinDefinitionFactory 24 to 28).
                    module {
                        // The two mappers and the repository share one module. Numbers 24 to 26
                        // must keep matching these three types in this order.
                        factory<ChargingStateMapper>(definition = KoinDefinitionFactory(24) as Definition<ChargingStateMapper>)
                        factory<ChargingStopMapper>(definition = KoinDefinitionFactory(25) as Definition<ChargingStopMapper>)
                        factory<ChargingRepository>(definition = KoinDefinitionFactory(26) as Definition<ChargingRepository>)
                    } +
                    module {
                        // Numbers 27 and 28 must produce the screen-state producer and the view
                        // model respectively. Each get creates a fresh instance.
                        factory<ChargingStopDetailScreenStateProducer>(definition = KoinDefinitionFactory(27) as Definition<ChargingStopDetailScreenStateProducer>)
                        factory<ChargingStopDetailViewModel>(definition = KoinDefinitionFactory(28) as Definition<ChargingStopDetailViewModel>)
                    } +
                    module { factory<IdentifyRecipientUseCase>(definition = DiModuleDefinition(4) as Definition<IdentifyRecipientUseCase>) } +
                    module { CaseDispatcher(1)(this) } +
                    module { factory<RecipientIdentificationViewModel>(definition = DiModuleDefinition(3) as Definition<RecipientIdentificationViewModel>) } +
                    module { CaseDispatcher(3)(this) } +
                    module { CaseDispatcher(2)(this) } +
                    module { factory<RecipientSurveyViewModel>(definition = DiModuleDefinition(7) as Definition<RecipientSurveyViewModel>) } +
                    permissionModule +
                    scannerModule +
                    signatureModule +
                    module { factory<CheckContactlessCodeUseCase>(definition = ScopeDefinitionDispatcher(19) as Definition<CheckContactlessCodeUseCase>) } +
                    module { factory<ContactlessRepository>(definition = ScopeDefinitionDispatcher(16) as Definition<ContactlessRepository>) } +
                    module { RoundStepListMapper(17)(this) } +
                    module { RoundStepListMapper(27)(this) } +
                    module { factory<IsRecipientSurveyStepEnabledUseCase> { IsRecipientSurveyStepEnabledUseCase(get(), get()) } } +
                    module { factory<RecipientSurveyTaskRepository> { RecipientSurveyTaskRepositoryImpl(get(), get()) } } +
                    module { RoundStepListMapper(29)(this) } +
                    module { RoundStepListMapper(28)(this) } +
                    module { factory<MetadataFormControllerFactory>(definition = ScopeDefinitionDispatcher(23) as Definition<MetadataFormControllerFactory>) } +
                    module { factory<QrEncoder>(definition = KoinDefinitionDispatcher(0) as Definition<QrEncoder>) } +
                    module { single<FormatterFactory>(definition = DiModuleDefinition(26) as Definition<FormatterFactory>) }

                application.modules(allModules)
            }
            // Scanner definitions. Both are factories built from DependencyDefinitions with the
            // app and indices 0 and 1, so each request gets a new instance.
            1 -> {
                val module = target as Module
                // The index passed to DependencyDefinitions selects what is built, so the index
                // and the declared type have to stay paired.
                module.factory<CommandExecutor>(definition = DependencyDefinitions(app, 0) as Definition<CommandExecutor>)
                module.factory<ZebraScannerInterface>(definition = DependencyDefinitions(app, 1) as Definition<ZebraScannerInterface>)
            }
            // Sync definitions. The scheduler and its two delegates are factories, while the cache
            // service and Syncer are singles.
            2 -> {
                val module = target as Module
                // SharedSyncScheduler comes from KoinFactoryDispatcher. The two delegates below
                // come from DependencyDefinitions with the app, at indices 4 and 5.
                module.factory<SharedSyncScheduler>(definition = KoinFactoryDispatcher(16) as Definition<SharedSyncScheduler>)
                module.factory<NewSyncSchedulerDelegate>(definition = DependencyDefinitions(app, 4) as Definition<NewSyncSchedulerDelegate>)
                module.factory<OldSyncSchedulerDelegate>(definition = DependencyDefinitions(app, 5) as Definition<OldSyncSchedulerDelegate>)
                // A Koin single is created once, on first request unless marked createdAtStart,
                // and that one instance is then shared by every consumer in this container.
                module.single<CacheService>(definition = KoinFactoryDispatcher(17) as Definition<CacheService>)
                // Syncer is also a single, so the whole container uses one Syncer instance.
                module.single<Syncer>(definition = DependencyDefinitions(app, 6) as Definition<Syncer>)
            }
            else -> {
                // Android context declaration: the app as Application, also bound as Context
                val module = target as Module
                // The bind adds Context as a secondary type of the same single, so
                // get<Application>() and get<Context>() return one shared instance. It is built
                // from DependencyDefinitions with index 7.
                module.single<Application>(definition = DependencyDefinitions(app, 7) as Definition<Application>) bind Context::class
            }
        }
    }
}
