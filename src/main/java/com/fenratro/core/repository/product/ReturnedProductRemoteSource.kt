package com.fenratro.core.repository.product

import com.fenratro.api.apis.ReturnedProductApi
import com.fenratro.core.mappers.ReturnedProductMapper

class ReturnedProductRemoteSource(
    private val api: ReturnedProductApi,
    mapper: ReturnedProductMapper
) {
    /**
     * Searches returned products by text within one tenant and maps each API item to the core
     * model, keeping response order. A missing filter is sent empty, which filters nothing.
     */
    suspend fun getReturnedProducts(
        searchText: String,
        tenantNumber: String?,
        id: String?
    ) = api.searchReturnedProducts(searchText, tenantNumber.orEmpty(), id.orEmpty()).map { product ->
        ReturnedProductMapper.toReturnedProduct(product)
    }

    /**
     * Named arguments keep the two string ids from being swapped.
     */
    suspend fun getReturnedProductsByGroupId(
        tenantNumber: String,
        groupId: String,
    ) = api.getReturnedProductGroup(groupId = groupId, taskId = tenantNumber)
        .map { product ->
            ReturnedProductMapper.toReturnedProduct(product)
        }
}
