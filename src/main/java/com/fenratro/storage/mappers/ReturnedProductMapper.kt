/*
 * Builds a returned product row for a parcel and keeps its groupId; there is no reverse conversion
 * here.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.ReturnedProduct
import com.fenratro.storage.entities.ReturnedProductEntity

object ReturnedProductMapper {

    /**
     * A null quantity is stored as 0, so a loaded row cannot tell a missing quantity from zero.
     */
    fun toReturnedProductEntity(product: ReturnedProduct, parcelId: String) = with(product) { ReturnedProductEntity(
        productId,
        name,
        quantity ?: 0,
        barcode,
        unitPrice,
        type,
        description,
        parcelId,
        groupId
    ) }
}
