/*
 * Builds one of thirty dependency objects (use cases, services, mappers, a repository and request
 * handlers) chosen by a fixed integer index. The class has the Koin definition shape, a function
 * from Scope and ParametersHolder to an object. Each call resolves every constructor argument from
 * the scope with get() and returns a new instance of the selected type. The only state is the
 * index, set once at construction.
 */
package com.fenratro.core

import com.fenratro.core.mappers.ControlParameterMapper
import com.fenratro.core.repository.sfs.SfsHubRepository
import com.fenratro.core.usecase.optimizer.AssignTaskToRoundUseCase
import com.fenratro.core.usecase.optimizer.CreateRoundFromTasksUseCase
import com.fenratro.core.usecase.optimizer.CreateRoundOptimiserUseCase
import com.fenratro.core.usecase.parcel.AddReturnItemsUseCase
import com.fenratro.core.usecase.parcel.FetchParcelByIdUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsCompletedUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsFailedUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsSuccessfulUseCase
import com.fenratro.core.usecase.parcel.SaveParcelMetadataUseCase
import com.fenratro.core.usecase.parcel.UpdateDependentTaskLocallyUseCase
import com.fenratro.core.usecase.parcel.UpdateParcelOnSiteUseCase
import com.fenratro.core.usecase.round.GetLocalRoundStepByParcelIdUseCase
import com.fenratro.core.usecase.round.GetRoundOfRoundStep
import com.fenratro.core.usecase.round.GetTasksByTaskIdUseCase
import com.fenratro.core.usecase.round.StartRoundPreparationUseCase
import com.fenratro.core.usecase.round.StartRoundPreparationWithTaskPreparationUseCase
import com.fenratro.core.usecase.round.synctasks.services.ControlParameterService
import com.fenratro.core.usecase.round.synctasks.services.ImageService
import com.fenratro.core.usecase.round.synctasks.services.ParcelService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.core.usecase.sfs.SfsConfigUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedHubUseCase
import com.fenratro.core.usecase.sfs.SfsGetTimeslotsUseCase
import com.fenratro.core.usecase.sfs.SfsGetUserUseCase
import com.fenratro.core.usecase.sfs.SfsSearchCustomerUseCase
import com.fenratro.core.usecase.sfs.SfsSelectHubUseCase
import com.fenratro.mobile.shared.util.RequestHandler
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * caseIndex never changes, so one factory instance always builds the same type. Values 0 to 28
 * each pick one type, and every other value picks the fallback.
 */
class DefinitionFactory2(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {

	/**
	 * The ParametersHolder named it is never read, so parameters passed at resolution time have no
	 * effect on what gets built.
	 */
	override fun invoke(_scope: Scope, it: ParametersHolder): Any {
		// Dependencies are resolved from the scope, not from the definition parameters
		with(_scope) {
			// Each get() takes its type from the constructor parameter it fills. For example,
			// caseIndex 10 makes three lookups, one per ParcelService parameter. If a type has no
			// definition in the scope, the get() call throws and nothing is returned.
			return when(caseIndex) {
				0 -> SfsGetSelectedHubUseCase(get())
				1 -> SfsSelectHubUseCase(get())
				2 -> SfsGetTimeslotsUseCase(get())
				3 -> SfsSearchCustomerUseCase(get())
				4 -> SfsGetUserUseCase(get())
				5 -> SfsConfigUseCase(get())
				6 -> SfsHubRepository(get())
				7 -> RequestHandler(get())
				8 -> SequentialSyncPayloadRequestHandler(get(), get(), get(), get())
				9 -> ImageService(get())
				10 -> ParcelService(get(), get(), get())
				11 -> ControlParameterMapper(get())
				12 -> ControlParameterService(get(), get())
				13 -> SyncPayloadService(get(), get())
				14 -> GetLocalRoundStepByParcelIdUseCase(get())
				15 -> FetchParcelByIdUseCase(get())
				16 -> SaveParcelDeliveryAsFailedUseCase(get(), get(), get(), get(), get(), get())
				17 -> SaveParcelMetadataUseCase(get(), get(), get(), get())
				18 -> SaveParcelDeliveryAsSuccessfulUseCase(get(), get(), get(), get())
				19 -> SaveParcelDeliveryAsCompletedUseCase(get(), get(), get(), get(), get())
				20 -> UpdateDependentTaskLocallyUseCase(get())
				21 -> UpdateParcelOnSiteUseCase(get(), get())
				22 -> AddReturnItemsUseCase(get(), get())
				// This type takes no constructor arguments, so case 23 resolves nothing from the
				// scope.
				23 -> GetTasksByTaskIdUseCase()
				24 -> GetRoundOfRoundStep(get())
				25 -> CreateRoundOptimiserUseCase(get())
				26 -> AssignTaskToRoundUseCase(get())
				27 -> CreateRoundFromTasksUseCase(get(), get())
				// Index 28 is the last explicit case. Any other index, such as 29 or -1, falls to
				// the else branch and builds StartRoundPreparationUseCase.
				28 -> StartRoundPreparationWithTaskPreparationUseCase(get(), get(), get())
				else -> StartRoundPreparationUseCase(get(), get())
			}
		}
	}
}
