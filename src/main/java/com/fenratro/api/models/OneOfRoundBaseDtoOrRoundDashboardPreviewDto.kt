/*
 * Holds either a round base or a dashboard preview payload, plus a separate InvalidData case that
 * carries no value.
 */
package com.fenratro.api.models

public sealed class OneOfRoundBaseDtoOrRoundDashboardPreviewDto {
    public data class RoundBase(public val `value`: RoundBaseDto) : OneOfRoundBaseDtoOrRoundDashboardPreviewDto()

    public data class RoundDashboardPreview(public val `value`: RoundDashboardPreviewDto) :
            OneOfRoundBaseDtoOrRoundDashboardPreviewDto()

    public object InvalidData : OneOfRoundBaseDtoOrRoundDashboardPreviewDto()
}
