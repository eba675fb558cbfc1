/*
 * Error body with a required code and an optional message; the companion holds twelve code
 * strings, each three digits, a hyphen and three digits.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
    val code: String,
    val message: String?,
) {
    /**
     * These are compile-time constants, so they can be used in when branches and annotations.
     */
    companion object {
        const val CODE_NO_HUB_FOR_TASK_AND_USER_ERROR = "001-035"
        const val CODE_ITEM_NOT_FOUND_ERROR = "001-093"
        const val CODE_ITEM_INVALID_STATUS_ERROR = "001-095"
        const val CODE_INVALID_ITEM_RETURN_QUANTITY_ERROR = "001-096"
        const val CODE_TRANSITION_ERROR = "000-007"
        const val CODE_PICKUP_ITEM = "009-004"
        const val CODE_ITEM_ALREADY_PREPARED = "009-005"
        const val CODE_HERE_WE_GO_NOT_ENABLED = "068-009"
        const val CODE_MOBILE_CONFIGURATION_UNAUTHORIZED = "068-001"

        const val CODE_CRATE_SCAN_NOT_ENABLED_ERROR = "022-020"

        const val CODE_TRANSPORT_DOCUMENT_ROUND_NOT_READY = "081-007"
        const val CODE_TRANSPORT_DOCUMENT_SKIP_NOT_CONFIRMED = "081-008"
    }
}
