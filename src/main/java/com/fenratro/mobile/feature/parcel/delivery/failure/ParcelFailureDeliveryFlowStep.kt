package com.fenratro.mobile.feature.parcel.delivery.failure

/**
 * The steps of the failed delivery flow. The navigation observer picks each step's screen by
 * ordinal, so the constants keep this order; the step is saved by name.
 */
enum class ParcelFailureDeliveryFlowStep {
    ITEM_METADATA,
    TASK_METADATA,
    REASON_SELECTION,
    RECIPIENT_SURVEY,
}
