/*
 * Signature pad listener events as values, emitted by signatureUpdateFlow.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature

sealed class SignatureUpdate {
    object Started : SignatureUpdate()
    object Signed : SignatureUpdate()
    object Cleared : SignatureUpdate()
}
