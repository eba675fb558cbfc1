/*
 * Retrofit interface that fetches one role by id from role/{id} and decodes it as RoleDto.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.RoleDto
import retrofit2.http.GET
import retrofit2.http.Path

interface RoleApi {
    @GET("role/{id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getRole(@Path("id") roleId: String): RoleDto
}
