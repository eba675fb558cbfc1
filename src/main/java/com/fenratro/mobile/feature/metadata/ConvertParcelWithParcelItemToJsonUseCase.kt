/*
 * Holds a Moshi instance, internal so other code in the module can reach it, plus private parcel
 * and parcel-item mappers.
 */
package com.fenratro.mobile.feature.metadata

import com.squareup.moshi.Moshi
import com.fenratro.core.mappers.ParcelItemMapper
import com.fenratro.core.mappers.ParcelMapper

class ConvertParcelWithParcelItemToJsonUseCase(
    internal val moshi: Moshi,
    private val parcelItemMapper: ParcelItemMapper,
    private val parcelMapper: ParcelMapper
) {
}
