/*
 * Holds either an OptimizeResponseDto or a RoundDto, with the InvalidData singleton standing for
 * input that matches neither.
 */
package com.fenratro.api.models

/**
* Represents a oneOf schema`OneOfOptimizeResponseOrRoundDto`.
*/
sealed class OneOfOptimizeResponseOrRoundDto {
    data class OptimizeResponse(val value: OptimizeResponseDto) : OneOfOptimizeResponseOrRoundDto()
    data class Round(val value: RoundDto) : OneOfOptimizeResponseOrRoundDto()
    object InvalidData : OneOfOptimizeResponseOrRoundDto()
}
