/*
 * Converts a Product to a row tied to a parcel by parcelId, and a row back to a Product.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.Product
import com.fenratro.storage.entities.ProductEntity

object ProductMapper {

    fun toProductEntity(product: Product, parcelId: String) = with(product) { ProductEntity(
        id,
        productId,
        name,
        type,
        quantity,
        description,
        barcode,
        unitPrice,
        isSubstitution,
        quantityRejected,
        parcelId,
        rejectedReason
    ) }

    /**
     * Product takes productId before id and quantity before name, unlike ProductEntity. The parcel
     * id is dropped.
     */
    fun toProduct(entity: ProductEntity) = with(entity) { Product(
        productId,
        id,
        quantity,
        name,
        type,
        description,
        barcode,
        unitPrice,
        isSubstitution,
        quantityRejected,
        rejectedReason
    ) }
}
