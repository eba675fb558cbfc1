/*
 * Builds the preparation list from three sources: the shared preparation state, the chosen filter
 * and the round steps. A change to any one of them rebuilds the whole list. The list always begins
 * with the filter row, then the rows the filter keeps. The view model also holds a nullable round
 * step filter, which the fragment sets.
 */
package com.fenratro.mobile.feature.rounds.preparation.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.FilterRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.model.PreparationState
import com.fenratro.mobile.feature.rounds.roundstep.list.FilterOption
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineThreeSources

class RoundPreparationItemListViewModel(roundId: String,
                                        val featureType: FeatureType,
                                        val group: String?,
                                        model: RoundPreparationSharedViewModel,
                                        val logService: LogService) : ViewModel() {

    @Keep
    enum class FeatureType: Parcelable {
        PREPARATION_ITEM_LIST,
        GROUP_ITEM_LIST;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<FeatureType> {
            override fun createFromParcel(parcel: Parcel): FeatureType = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<FeatureType?> = arrayOfNulls(size)
        }
    }

    /**
     * Passes the shared model's roundData through unchanged.
     */
    val sharedData = model.roundData

    /** The platform colour of the toolbar and list edges. */
    val primaryColor = model.primaryColor.asLiveData()

    /**
     * Starts at TO_SCAN, so the first list is the filter row followed by toScanItems.
     */
    val filterOption = MutableLiveData<FilterOption.ParcelItemsFilterOption>(FilterOption.ParcelItemsFilterOption.TO_SCAN)
    /**
     * Recomputed whenever the preparation state, the selected filter or the round steps change.
     */
    val items = combineThreeSources(
        model.preparationState,
        filterOption,
        model.roundSteps,
    ) { preparationItems, selectedOption, roundSteps ->
        preparationItems.filterOutWithOption(selectedOption, roundSteps)
    }

    /**
     * The selected filter's row first, then the rows it keeps: items still to scan, scanned items,
     * both, or the services of every step.
     */
    private fun PreparationState.filterOutWithOption(
        option: FilterOption.ParcelItemsFilterOption,
        roundSteps: List<RoundStep>
    ): List<RecyclerItem> = listOf(FilterRecyclerItem(option)) + when (option) {
        // Items still to scan come before the prepared items.
        FilterOption.ParcelItemsFilterOption.FULL -> toScanItems + preparedItems
        FilterOption.ParcelItemsFilterOption.TO_SCAN -> toScanItems
        FilterOption.ParcelItemsFilterOption.SCANNED -> preparedItems
        // Example: one step whose parcel has two services and one step with no parcel give two
        // service rows.
        FilterOption.ParcelItemsFilterOption.SHOW_SERVICES -> roundSteps.flatMap(::buildServiceItems)
    }
    /**
     * Starts empty; null means no round step filter is applied.
     */
    val roundStepFilter: MutableLiveData<FilterOption.RoundStepFilterOption?> = MutableLiveData()
}
