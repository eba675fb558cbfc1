/*
 * Builds the state for the screen that picks an item type for one task in a round being prepared.
 * Values flow from the shared preparation view model down one chain: round to its stops, then the
 * stop whose id is taskId, then that stop's parcel items. A MediatorLiveData named
 * _selectionDetails listens to five sources. It keeps the latest value of each in a Ref holder
 * created in init, and rebuilds the whole list of ItemTypeSelectableWithQuantityUiModel whenever
 * any source emits. Confirm depends on the selection and the loading flag, and navigation leaves
 * through the events LiveData.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fenratro.core.model.ItemType
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas
import com.fenratro.mobile.feature.rounds.completion.returntohub.RoundQueryFunction
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import kotlin.jvm.internal.Ref

class SelectItemTypeForAssignableTaskViewModel(
    val taskId: String,
    preparationSharedViewModel: RoundPreparationSharedViewModel,
    val dateFormatter: DateFormatter,
    val logService: LogService
) : ViewModel() {

    val _steps = preparationSharedViewModel.primaryColor.asLiveData()

    private val _itemTypesBase = preparationSharedViewModel.platform

    val _taskState = preparationSharedViewModel.startLoading

    private val round = preparationSharedViewModel.round
    /**
     * Empty list when the round is null or has no stops, so later maps never see null.
     */
    private val task = round.map { it?.stops.orEmpty() }

    /**
     * The first stop whose id equals taskId, or null when none matches.
     */
    private val _roundStep = task.map { steps -> steps.find { it.id == taskId } }

    /**
     * Null when the step is missing or has no parcel.
     */
    private val _steps2 = _roundStep.map { it?.parcel?.items }

    /** The task's step, shown as a view-only row above the types. */
    @JvmField
    val roundStepItem: LiveData<RoundStepItemUiModel.RoundStepItem?> = _roundStep.map { step ->
        step?.let { RoundStepItemUiModel.RoundStepItem(it, dateFormatter, RoundStepItemUiModel.RoundStepListType.VIEW_ONLY, false) }
    }

    /**
     * Emits null until both platform and color are non-null. The cast only checks for Triple; the
     * element types are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val _t4 = combineTwoLiveData(_itemTypesBase, _steps) { platform, color ->
        if (platform != null && color != null) {
            RoundPreparationLambdas(17)(platform, color) as Triple<List<ItemType>, String?, Boolean>
        } else null
    }

    /** The platform's item types, once the round's steps are known. */
    val _selectableItemTypes = combineTwoLiveData(task, _itemTypesBase) { _, platform ->
        platform?.itemTypes.orEmpty()
    }

    /**
     * Null means no type is chosen, which also keeps confirm disabled.
     */
    val _selectedItemType = MutableLiveData<String?>(null)
    /**
     * Starts at 1. The mediator also falls back to 1 if null is posted.
     */
    val _quantity = MutableLiveData(1)

    val _selectionDetails = MediatorLiveData<List<ItemTypeSelectableWithQuantityUiModel>>()

    /**
     * Reads the latest snapshot from the refs. It does not touch the source LiveData directly.
     */
    private fun buildItemTypeUiModels(
        typeRef: Ref.ObjectRef<RoundStep?>,
        stepRef: Ref.ObjectRef<List<ParcelItem>?>,
        listRef: Ref.ObjectRef<Triple<List<ItemType>, String?, Boolean>?>,
        dataTarget: MediatorLiveData<List<ItemTypeSelectableWithQuantityUiModel>>,
        quantityRef: Ref.IntRef,
        tripleRef: Ref.ObjectRef<String?>
    ) {
        // Nothing is published until type info has arrived, so the other sources alone never
        // produce a list.
        val typeWithInfo = listRef.element ?: return

        val itemTypes = typeWithInfo.first
        val infoText = typeWithInfo.second
        val shouldHighlight = typeWithInfo.third

        val items = stepRef.element ?: emptyList()
        // Items are keyed by their type string and matched against itemType.name. Types with no
        // items get an empty list.
        val grouped = items.groupBy { it.type }
        val currentStep = typeRef.element
        val selectedName = tripleRef.element
        val maxQuantity = quantityRef.element

        val uiModels = itemTypes.map { itemType ->
            val parcelItems = grouped[itemType.name] ?: emptyList()
            val isSelected = itemType.name == selectedName

            // alreadyScanned counts items whose canProcess(currentStep) is true. For example, 3
            // items of which 2 can be processed gives 2.
            var quantity = 0
            if (parcelItems.isNotEmpty()) {
                var removableCount = 0
                parcelItems.forEach { item ->
                    if (item.canProcess(currentStep)) removableCount++
                }
                quantity = removableCount
            }

            // A selected type with quantity 0 gives 1 and minus disabled. A selected type with
            // quantity 3 gives 3 and minus enabled. An unselected type always shows 1 with both
            // buttons off.
            val safeMax = if (isSelected) maxQuantity.coerceAtLeast(1) else 1
            val allowMultiple = isSelected && safeMax > 1

            ItemTypeSelectableWithQuantityUiModel(
                itemTypeName = itemType.name,
                alreadyScanned = quantity,
                selected = isSelected,
                selectedColor = infoText.orEmpty(),
                quantity = safeMax,
                isMinusEnabled = allowMultiple,
                isPlusEnabled = isSelected,
                quantityControlsVisible = !shouldHighlight
            )
        }

        // setValue must run on the main thread. This is met because mediator source callbacks are
        // delivered there.
        dataTarget.setValue(uiModels)
    }

    val _selectionSummary = _selectionDetails.map(RoundQueryFunction(28))

    val _selectionHint = _selectedItemType.map(RoundQueryFunction(29))

    /** Confirm needs a selected type while nothing is loading. */
    val _confirmEnabled = combineTwoLiveData(_selectedItemType, _taskState) { selected, loading ->
        selected != null && loading != true
    }

    val _events = MutableLiveData<Event>()
    val events: LiveData<Event> = _events


    sealed class Event {
        /**
         * Carries the task id, the chosen type name and the quantity back to the scanning screen.
         */
        data class NavigateBackToScanning(
            val taskId: String,
            val itemType: String,
            val quantity: Int
        ) : Event()

    }

    init {
        // Each source stores its latest value and the item type list is rebuilt from all of them.
        val stepRef = Ref.ObjectRef<RoundStep?>()
        val stepListRef = Ref.ObjectRef<List<ParcelItem>?>()
        val typeInfoRef = Ref.ObjectRef<Triple<List<ItemType>, String?, Boolean>?>()
        val selectedNameRef = Ref.ObjectRef<String?>()
        // Quantity starts at 1, so the selected row shows 1 before _quantity delivers its first
        // value.
        val quantityRef = Ref.IntRef().apply { element = 1 }

        // Sources are observed only while _selectionDetails has an active observer. Each callback
        // stores its value first, then rebuilds, so the rebuild sees the new value.
        _selectionDetails.addSource(_t4) { info ->
            typeInfoRef.element = info
            buildItemTypeUiModels(
                stepRef,
                stepListRef,
                typeInfoRef,
                _selectionDetails,
                quantityRef,
                selectedNameRef
            )
        }

        _selectionDetails.addSource(_steps2) { steps ->
            stepListRef.element = steps
            buildItemTypeUiModels(
                stepRef,
                stepListRef,
                typeInfoRef,
                _selectionDetails,
                quantityRef,
                selectedNameRef
            )
        }

        _selectionDetails.addSource(_roundStep) { roundStep ->
            stepRef.element = roundStep
            buildItemTypeUiModels(
                stepRef,
                stepListRef,
                typeInfoRef,
                _selectionDetails,
                quantityRef,
                selectedNameRef
            )
        }

        _selectionDetails.addSource(_selectedItemType) { selection ->
            selectedNameRef.element = selection
            buildItemTypeUiModels(
                stepRef,
                stepListRef,
                typeInfoRef,
                _selectionDetails,
                quantityRef,
                selectedNameRef
            )
        }

        _selectionDetails.addSource(_quantity) { max ->
            quantityRef.element = max ?: 1
            buildItemTypeUiModels(
                stepRef,
                stepListRef,
                typeInfoRef,
                _selectionDetails,
                quantityRef,
                selectedNameRef
            )
        }
    }
}
