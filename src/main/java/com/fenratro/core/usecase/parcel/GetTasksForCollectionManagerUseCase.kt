/*
 * Takes the platform id and collection point from the first emitted current user, then asks the
 * parcel remote source for tasks between the two dates. The search goes into at most one of the
 * two filter arguments, and failures come back as ResultWrapper values.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first

/**
 * Tasks waiting at the collection manager's collection point between two dates. The search query
 * is sent as task identifiers (TASK_ID) or as a full-text client search (CLIENT_INFORMATION);
 * NONE sends no query.
 */
class GetTasksForCollectionManagerUseCase(
    private val remoteSource: ParcelRemoteSource,
    private val getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase
) {

    enum class FilterType { NONE, TASK_ID, CLIENT_INFORMATION }

    suspend fun execute(
        query: String?,
        filterType: FilterType,
        startDate: OffsetDateTime,
        endDate: OffsetDateTime
    ): ResultWrapper<List<Parcel>> {
        return try {
            // Suspends until the user flow emits once; a null collection point is sent as an empty
            // string.
            val user = getCurrentUserFlowUseCase(false).first()
            // A null, empty or whitespace-only query becomes null, so no filter is sent even for
            // TASK_ID, e.g. "  " behaves like NONE.
            val search = query?.takeIf { it.isNotBlank() }
            ResultWrapper.Success(
                remoteSource.getTasks(
                    user.platform.id,
                    startDate,
                    endDate,
                    user.collectionPoint.orEmpty(),
                    search.takeIf { filterType == FilterType.TASK_ID },
                    search.takeIf { filterType == FilterType.CLIENT_INFORMATION }
                )
            )
        } catch (t: DataLayerException) {
            // Data layer failures become Error; anything else thrown in the try becomes Exception.
            ResultWrapper.Error(t)
        } catch (t: Throwable) {
            ResultWrapper.Exception(t)
        }
    }
}
