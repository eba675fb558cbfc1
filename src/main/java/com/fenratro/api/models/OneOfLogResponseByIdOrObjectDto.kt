/*
 * Holds either an UpdatedRoundLogByDto or a plain String id, with InvalidData as the shared value
 * for neither.
 */
package com.fenratro.api.models

/**
* Represents a oneOf schema`OneOfLogResponseByIdOrObjectDto`.
*/
sealed class OneOfLogResponseByIdOrObjectDto {
    data class UserInfo(val value: UpdatedRoundLogByDto) : OneOfLogResponseByIdOrObjectDto()
    data class UserId(val value: String) : OneOfLogResponseByIdOrObjectDto()
    object InvalidData : OneOfLogResponseByIdOrObjectDto()
}
