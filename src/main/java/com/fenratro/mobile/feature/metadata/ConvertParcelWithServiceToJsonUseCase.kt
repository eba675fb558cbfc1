/*
 * Holds a module-visible Moshi instance together with private parcel and service mappers for this
 * class.
 */
package com.fenratro.mobile.feature.metadata

import com.squareup.moshi.Moshi
import com.fenratro.core.mappers.ParcelMapper
import com.fenratro.core.mappers.ServiceMapper

class ConvertParcelWithServiceToJsonUseCase(
    internal val moshi: Moshi,
    private val serviceMapper: ServiceMapper,
    private val parcelMapper: ParcelMapper
) {
}
