/*
 * Wraps either an ErrorDto or a CustomErrorListDto, with a payload-free InvalidData object as a
 * third case.
 */
package com.fenratro.api.models

public sealed class OneOfRoundDtoOrErrorDto {
    public data class FeatureError(public val `value`: ErrorDto) : OneOfRoundDtoOrErrorDto()

    public data class CustomError(public val `value`: CustomErrorListDto) : OneOfRoundDtoOrErrorDto()

    public object InvalidData : OneOfRoundDtoOrErrorDto()
}
