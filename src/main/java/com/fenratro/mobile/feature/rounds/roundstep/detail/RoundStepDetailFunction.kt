/*
 * Turns one input value into one of four results for the round step detail screen, chosen by the
 * kind given at construction. Each branch casts its input without checking it. The caller must
 * pass a Round for kind 0 and for the fallback branch, and a RoundStep or null for kinds 1 and 2,
 * or a ClassCastException is thrown. Every kind other than 0, 1 and 2 runs a side effect and
 * returns Unit.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.getStepLabelRes

/**
 * Mapping functions of [RoundStepDetailViewModel]; [kind] selects which one is applied.
 */
class RoundStepDetailFunction(
    private val viewModel: RoundStepDetailViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        // Returns the first stop whose parcel id equals the view model's parcelId. Returns null
        // when the round has no stops or no stop matches.
        0 -> (it as Round).stops?.find { stop ->
            stop.parcel?.id == viewModel.parcelId
        }
        1 -> {
            val stringRes: Int? = (it as RoundStep?).let {
                when {
                    // A delivery step whose parcel has collect activated is labelled drop off. Any
                    // other non-null step uses its type's label, and a null step gets no label.
                    it != null && it.type == RoundStepType.DELIVERY && it.parcel?.collect?.activated == true -> {
                        R.string.drop_off
                    }
                    else -> {
                        it?.type?.let {
                            it.getStepLabelRes()
                        }
                    }
                }
            }
            // Gives an empty string when there is no label or no string provider is set.
            stringRes?.let {
                viewModel.metadataViewModel.getStringProvider()?.getString(it) ?: ""
            } ?: ""
        }
        // True only when the view model requires identification for this step and the parcel has
        // no identification recorded yet.
        2 -> {
            val step = it as RoundStep?
            viewModel.requiresRecipientIdentification(step) && step?.parcel?.recipientIdentification == null
        }
        else -> {
            viewModel.fetchNotifications((it as Round).platform)
            Unit
        }
    }
}
