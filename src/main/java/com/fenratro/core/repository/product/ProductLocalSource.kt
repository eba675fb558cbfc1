/*
 * Suspending lookup of one stored product keyed by product and parcel id.
 */
package com.fenratro.core.repository.product

import com.fenratro.core.model.Product

/**
 * Stored products of parcels.
 */
interface ProductLocalSource {
    suspend fun get(productId: String, parcelId: String): Product?
}
