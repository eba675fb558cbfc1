package com.fenratro.mobile.integration.metadata

import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.mobile.feature.metadata.ConvertParcelToJsonUseCase
import com.fenratro.shared.metadata.data.source.MetadataContextSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MetadataContextSourceImpl(
    private val getLocalParcelById: GetLocalParcelByIdUseCase,
    private val convertParcelToJson: ConvertParcelToJsonUseCase,
) : MetadataContextSource {

    /**
     * singleOrNull gives null when the lookup finds no parcel or more than one, so an ambiguous id
     * yields no context instead of an arbitrary parcel.
     */
    override suspend fun getTaskContext(taskId: String): String? = getLocalParcelById.execute(taskId)
        .singleOrNull()
        ?.let(convertParcelToJson::convert)

    // Re-emits the parcel as JSON every time it changes locally
    override fun observeTaskContext(taskId: String): Flow<String?> = getLocalParcelById(taskId)
        .map { parcel -> convertParcelToJson.convert(parcel) }
}
