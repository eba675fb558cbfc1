/*
 * Holds a module-visible Moshi instance and a private round mapper.
 */
package com.fenratro.mobile.feature.metadata

import com.squareup.moshi.Moshi
import com.fenratro.core.mappers.RoundMapper

class ConvertRoundToJsonUseCase(
    internal val moshi: Moshi,
    private val roundMapper: RoundMapper
) {
}
