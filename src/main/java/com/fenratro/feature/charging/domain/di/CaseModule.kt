/*
 * Builds four Koin modules. The first two mix factory definitions for the listed types with
 * definitions that CaseDispatcher calls add to the module. The third adds two dispatcher cases and
 * one factory, and the last registers one shared FormatterFactory. Each definition is a numbered
 * object cast to Koin's Definition type, so the number passed alone decides which object a type
 * resolves to.
 */
package com.fenratro.feature.charging.domain.di

import com.fenratro.core.KoinDefinitionFactory
import com.fenratro.feature.about.domain.repository.AppDetailsRepository
import com.fenratro.feature.about.domain.usecase.GetAppDetailsUseCase
import com.fenratro.feature.about.presentation.AppDetailsScreenStateProducer
import com.fenratro.feature.about.presentation.AppDetailsViewModel
import com.fenratro.feature.charging.data.mapper.ChargingStateMapper
import com.fenratro.feature.charging.data.mapper.ChargingStopMapper
import com.fenratro.feature.charging.domain.repository.ChargingRepository
import com.fenratro.feature.charging.presentation.ChargingStopDetailScreenStateProducer
import com.fenratro.feature.charging.presentation.ChargingStopDetailViewModel
import com.fenratro.feature.recipientidentification.domain.usecase.IdentifyRecipientUseCase
import com.fenratro.feature.recipientidentification.presentation.RecipientIdentificationViewModel
import com.fenratro.feature.recipientsurvey.presentation.RecipientSurveyViewModel
import com.fenratro.library.formatting.FormatterFactory
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Compose features' definitions: app details and charging stop (KoinDefinitionFactory 20 to
 * 28), the charging use cases (CaseDispatcher 0), recipient identification (case 1 with
 * DiModuleDefinition 3 and 4), recipient survey (cases 2 and 3 with DiModuleDefinition 7) and the
 * formatter factory the theme injects (DiModuleDefinition 26).
 */
@Suppress("UNCHECKED_CAST")
fun caseModule(): List<Module> = listOf(
    module {
        // Koin's factory builds a new instance on every resolution. The casts are unchecked: a
        // number whose definition returns another type is not caught here. It fails only when the
        // wrong object is used where it was injected.
        factory<AppDetailsRepository>(definition = KoinDefinitionFactory(20) as Definition<AppDetailsRepository>)
        factory<GetAppDetailsUseCase>(definition = KoinDefinitionFactory(21) as Definition<GetAppDetailsUseCase>)
        factory<AppDetailsScreenStateProducer>(definition = KoinDefinitionFactory(22) as Definition<AppDetailsScreenStateProducer>)
        factory<AppDetailsViewModel>(definition = KoinDefinitionFactory(23) as Definition<AppDetailsViewModel>)
        factory<ChargingStateMapper>(definition = KoinDefinitionFactory(24) as Definition<ChargingStateMapper>)
        factory<ChargingStopMapper>(definition = KoinDefinitionFactory(25) as Definition<ChargingStopMapper>)
        factory<ChargingRepository>(definition = KoinDefinitionFactory(26) as Definition<ChargingRepository>)
        factory<ChargingStopDetailScreenStateProducer>(definition = KoinDefinitionFactory(27) as Definition<ChargingStopDetailScreenStateProducer>)
        factory<ChargingStopDetailViewModel>(definition = KoinDefinitionFactory(28) as Definition<ChargingStopDetailViewModel>)
        // Called with the module being built as its argument, so whatever it defines joins this
        // first module.
        CaseDispatcher(0).invoke(this)
    },
    module {
        CaseDispatcher(1).invoke(this)
        factory<IdentifyRecipientUseCase>(definition = DiModuleDefinition(4) as Definition<IdentifyRecipientUseCase>)
        factory<RecipientIdentificationViewModel>(definition = DiModuleDefinition(3) as Definition<RecipientIdentificationViewModel>)
    },
    module {
        CaseDispatcher(2).invoke(this)
        CaseDispatcher(3).invoke(this)
        factory<RecipientSurveyViewModel>(definition = DiModuleDefinition(7) as Definition<RecipientSurveyViewModel>)
    },
    module {
        // single keeps one FormatterFactory for the whole Koin context, unlike the factories
        // above, which create a fresh object on every request.
        single<FormatterFactory>(definition = DiModuleDefinition(26) as Definition<FormatterFactory>)
    },
)
