/*
 * Declares the successful-delivery flow steps counted as data collection, exposed to Java under a
 * fixed class name.
 */
@file:JvmName("ParcelSuccessfulDeliverySharedViewModelKt")

package com.fenratro.mobile.feature.parcel.delivery.successful.flow

val dataCollectionSteps = setOf(
    ParcelSuccessfulDeliveryFlowStep.HANDOVER,
    ParcelSuccessfulDeliveryFlowStep.RECEIVER_SIGNATURE,
    ParcelSuccessfulDeliveryFlowStep.CUSTOMER_COMMENT,
    ParcelSuccessfulDeliveryFlowStep.CONTACTLESS_DELIVERY,
)
