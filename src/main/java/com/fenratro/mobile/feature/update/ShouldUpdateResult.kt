package com.fenratro.mobile.feature.update

import android.os.Parcelable
import androidx.annotation.Keep
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
sealed class ShouldUpdateResult : Parcelable {
    /** The installed version is below the version currently required. */
    object ForceUpdate : ShouldUpdateResult()

    /** The installed version will stop being accepted from [date]. */
    data class MandatoryUpdate(val date: OffsetDateTime) : ShouldUpdateResult()

    /** The installed version is below the recommended version. */
    object RecommendedUpdate : ShouldUpdateResult()

    /** No update is needed. */
    object NoUpdateRequired : ShouldUpdateResult()
}
