/*
 * Looks up a crate by sending its barcode to ParcelApi.scanCrate and turning the response into a
 * Crate. The response's task and item are optional and become null when absent. The driver is
 * always passed through DriverMapper.
 */
package com.fenratro.core.repository.crate

import com.fenratro.api.apis.ParcelApi
import com.fenratro.api.models.ScanCrateRequestDto
import com.fenratro.core.mappers.CrateMapper
import com.fenratro.core.mappers.DriverMapper
import com.fenratro.core.model.Crate
import com.fenratro.core.model.CrateItem
import com.fenratro.core.model.CrateTask

/**
 * Identifies a crate by its barcode through the task scan-crate endpoint.
 */
class CrateRemoteSource(
    private val crateMapper: CrateMapper,
    private val parcelApi: ParcelApi,
) {

    suspend fun getCrateByBarcode(barcode: String): Crate {
        val response = parcelApi.scanCrate(ScanCrateRequestDto(barcode))
        return Crate(
            task = response.task?.let {
                // Missing type and sequence become empty strings, because orEmpty is applied to
                // the result of the safe calls.
                CrateTask(
                    taskId = it.taskId,
                    type = it.type?.name.orEmpty(),
                    date = it.date,
                    sequence = it.sequence?.toString().orEmpty(),
                    client = it.client,
                    roundName = it.roundName,
                )
            },
            item = response.item?.let {
                // Passed by position, so the order type, quantity, returnedQuantity, barcode must
                // follow CrateItem's constructor.
                CrateItem(it.type, it.quantity, it.returnedQuantity, it.barcode)
            },
            driver = DriverMapper.toDriver(response.driver),
        )
    }
}
