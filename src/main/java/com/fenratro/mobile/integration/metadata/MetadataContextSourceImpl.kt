package com.fenratro.mobile.integration.metadata

import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.mobile.feature.metadata.ConvertParcelToJsonUseCase
import com.fenratro.shared.metadata.data.source.MetadataContextSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class MetadataContextSourceImpl(
    private val getLocalParcelById: GetLocalParcelByIdUseCase,
    private val convertParcelToJson: ConvertParcelToJsonUseCase,
) : MetadataContextSource {

    /**
     * The parcel stored now; no stored parcel yields no context.
     */
    override suspend fun getTaskContext(taskId: String): String? = getLocalParcelById.getParcelFlowById(taskId)
        .first()
        ?.let(convertParcelToJson::convert)

    // Re-emits the parcel as JSON every time it changes locally
    override fun observeTaskContext(taskId: String): Flow<String?> = getLocalParcelById.getParcelFlowById(taskId)
        .map { parcel -> convertParcelToJson.convert(parcel) }
}
