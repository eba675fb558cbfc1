package com.fenratro.mobile.feature.sfs.tasks.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.core.usecase.sfs.SfsGetPlatformUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedFlowUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedHubUseCase
import kotlinx.coroutines.launch

/**
 * Holds the task being created or edited across the three steps, and where a new task goes: the
 * platform and flow (endpoint) of the request, and the selected hub and the flow's flux that a
 * task without its own takes.
 */
class SfsCreateTaskSharedViewModel(
    private val sfsGetPlatformUseCase: SfsGetPlatformUseCase,
    private val sfsGetSelectedHubUseCase: SfsGetSelectedHubUseCase,
    private val sfsGetSelectedFlowUseCase: SfsGetSelectedFlowUseCase
) : ViewModel() {

    /**
     * The draft task; null once it is discarded or created.
     */
    var task: SfsTask? = null

    /** Platform id of the request. */
    var deliveryRoute: String? = null

    /** Selected flow id, sent as the endpoint. */
    var deliveryTimezone: String? = null

    /** Selected hub id, for a task without a hub. */
    var defaultRoute: String? = null

    /** The selected flow's flux, for a task without one. */
    var defaultTimezone: String? = null

    init {
        viewModelScope.launch {
            deliveryRoute = sfsGetPlatformUseCase().id
            defaultRoute = sfsGetSelectedHubUseCase()?.id
            sfsGetSelectedFlowUseCase()?.let { flow ->
                deliveryTimezone = flow.id
                defaultTimezone = flow.flux
            }
        }
    }
}
