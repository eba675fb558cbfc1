/*
 * Translates contactless method values between the API enum and the core enum in both directions.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.ContactlessMethodDto
import com.fenratro.core.model.ContactlessMethod

object ContactlessMethodMapper {
    // A missing method falls back to PIN.
    fun toContactlessMethod(dto: ContactlessMethodDto?): ContactlessMethod =
        when (dto) {
            ContactlessMethodDto.QR -> ContactlessMethod.QR
            ContactlessMethodDto.PIN, null -> ContactlessMethod.PIN
        }

    /**
     * Every core value maps back to a DTO value, so a null DTO that was read as PIN comes back as
     * PIN rather than null.
     */
    fun toContactlessMethodDto(method: ContactlessMethod): ContactlessMethodDto =
        when (method) {
            ContactlessMethod.QR -> ContactlessMethodDto.QR
            ContactlessMethod.PIN -> ContactlessMethodDto.PIN
        }
}
