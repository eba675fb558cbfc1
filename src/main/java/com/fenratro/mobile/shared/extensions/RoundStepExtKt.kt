/*
 * Reads a round step's requirement flags. For deliveries whose parcel collect is activated,
 * isDeliveryWithFlag selects the drop-off driver requirements; otherwise the plain driver
 * requirements are used. isProofRequired and hasAnyRequirementFlag both rely on that choice.
 * Absent requirements give false.
 */
@file:JvmName("RoundStepExtKt")

package com.fenratro.mobile.shared.extensions

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.RoundStep

fun RoundStep.isProofRequired(): Boolean {
    val requires = this.requires

    return if (isDeliveryWithFlag()) requires?.dropOff?.driver?.contactless ?: false
    else requires?.driver?.contactless ?: false
}

/**
 * True only when the dispatcher requires a scan and the parcel status is neither ARRIVED nor
 * PREPARED; a null parcel or status counts as pending, while a null step or dispatcher gives
 * false.
 */
fun RoundStep?.isDispatcherPending(): Boolean = this?.requires?.dispatcher?.let {
    it.scan && (this.parcel?.deliveryStatus in listOf(DeliveryStatus.ARRIVED, DeliveryStatus.PREPARED)).not()
} ?: false

fun RoundStep.isDeliveryWithFlag(): Boolean =
    this.type == RoundStepType.DELIVERY && this.parcel?.collect?.activated == true

fun RoundStep.hasAnyRequirementFlag(): Boolean = when {
    this.isDeliveryWithFlag() -> this.requires?.dropOff?.driver
    else -> this.requires?.driver
}?.run {
    this.signature || this.photo || this.contactless
} ?: false

/** The step's dispatcher requirement asks for a scan. */
fun RoundStep.isDispatcherScanRequired(): Boolean = requires?.dispatcher?.scan == true
