/*
 * Adapts the view model as a flow collector: each emitted ControlParameters value overwrites
 * controlParameters.value, so the latest emission wins.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.core.model.ControlParameters
import kotlinx.coroutines.flow.FlowCollector

internal class ControlParametersCollector(
    private val viewModel: ParcelCheckItemsViewModel
) : FlowCollector<ControlParameters> {
    override suspend fun emit(value: ControlParameters) {
        viewModel.controlParameters.value = value
    }
}
