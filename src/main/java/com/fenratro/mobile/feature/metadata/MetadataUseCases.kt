/*
 * Bundles the metadata feature's use cases into one value so they are passed together: five JSON
 * conversion use cases plus image upload, round refresh and current-user lookup, with data-class
 * equality and copy.
 */
package com.fenratro.mobile.feature.metadata

import com.fenratro.core.usecase.UploadParcelRelatedImageUseCase
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase

data class MetadataUseCases(
    val convertRoundToJson: ConvertRoundToJsonUseCase,
    val convertParcelToJson: ConvertParcelToJsonUseCase,
    val convertParcelWithParcelItemToJson: ConvertParcelWithParcelItemToJsonUseCase,
    val convertParcelWithServiceToJson: ConvertParcelWithServiceToJsonUseCase,
    val convertInputMapToJson: ConvertInputMapToJsonUseCase,
    val uploadImageUseCase: UploadParcelRelatedImageUseCase,
    val refreshRoundData: RefreshRoundDataUseCase,
    val getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
)
