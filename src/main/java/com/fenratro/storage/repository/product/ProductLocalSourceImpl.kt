/*
 * Looks up one product by both a product id and a parcel id, runs a read-only query on the DAO's
 * database, and converts the stored entity to the core Product model, or returns null when no row
 * matches.
 */
package com.fenratro.storage.repository.product

import androidx.room.util.performSuspending

import com.fenratro.core.ModuleAndDaoLambda
import com.fenratro.core.model.Product
import com.fenratro.core.repository.product.ProductLocalSource
import com.fenratro.storage.dao.ProductDao
import com.fenratro.storage.dao.ProductDao_Impl
import com.fenratro.storage.entities.ProductEntity
import com.fenratro.storage.mappers.ProductMapper

class ProductLocalSourceImpl(
    mapper: ProductMapper,
    private val productDao: ProductDao
) : ProductLocalSource {

    /**
     * The cast works only when the DAO is the generated ProductDao_Impl, which holds the __db
     * handle the query needs.
     */
    override suspend fun get(productId: String, parcelId: String): Product? {
        // Read-only query, not wrapped in a transaction
        val entity = performSuspending(
            (productDao as ProductDao_Impl).__db, true, false, ModuleAndDaoLambda(3, productId, parcelId)
        ) as ProductEntity?
        return entity?.let { ProductMapper.toProduct(it) }
    }
}
