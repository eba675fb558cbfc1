/*
 * One callable plays two roles, chosen by kind. With 0, it turns an epoch-millisecond Long into a
 * date-time and passes it to the view model. Otherwise, it tests whether a photo value has the URI
 * given as argument.
 */
package com.fenratro.mobile.feature.metadata

import android.net.Uri
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

class MetadataSelectionHandler(
    private val kind: Int,
    private val argument: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val it = value
            val timeInMillis = it as Long
            val viewModel = argument as MetadataViewModel
                // Uses the device's zone; for example, 0 millis becomes 1970-01-01T00:00Z when the
                // zone is UTC.
                val dateTime = OffsetDateTime.ofInstant(
                    Instant.ofEpochMilli(timeInMillis),
                    ZoneId.systemDefault(),
                )
                viewModel.setInputValue(dateTime)
            Unit
        }

        else -> {
            val imageInfo = value
            val uri = argument as Uri
                (imageInfo as MetadataInputValue.Single.Photo).uri == uri
        }
    }
}
