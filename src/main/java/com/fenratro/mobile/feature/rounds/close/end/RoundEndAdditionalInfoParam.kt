/*
 * Bundles a required failure reason id with an optional proof image, custom reason and hub id,
 * passed between screens as a Parcelable.
 */
package com.fenratro.mobile.feature.rounds.close.end

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RoundEndAdditionalInfoParam(
    val failedReasonId: String,
    val failedProofImage: String?,
    val customFailedReason: String?,
    val hubId: String?
) : Parcelable
