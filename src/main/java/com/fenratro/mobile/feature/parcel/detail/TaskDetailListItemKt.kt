package com.fenratro.mobile.feature.parcel.detail

import com.fenratro.mobile.feature.metadata.info.InfoMetadataUiModel
import com.fenratro.api.models.ServiceStatus
import com.fenratro.core.model.Service
import com.fenratro.mobile.R

fun Service.toServiceItem(
    contactName: String,
    taskId: String,
    metadata: List<InfoMetadataUiModel>?
) = TaskDetailListItem.ServiceItem(
    id,
    name,
    when (status) {
        // Each of the four statuses gets a colour here and a label in the next branch.
        ServiceStatus.PENDING -> R.color.pending
        ServiceStatus.DONE -> R.color.success
        ServiceStatus.NOT_DONE -> R.color.error
        ServiceStatus.UNKNOWN -> R.color.missing
    },
    when (status) {
        ServiceStatus.PENDING -> R.string.delivery_status_pending
        ServiceStatus.DONE -> R.string.done
        ServiceStatus.NOT_DONE -> R.string.not_done
        ServiceStatus.UNKNOWN -> R.string.unknown
    },
    duration?.let { "${it}\u2019" },
    type ?: "-",
    description ?: "-",
    contactName,
    taskId,
    metadata
)
