/*
 * Looks up one parcel item by consignment id and item id, with a nullable result.
 */
package com.fenratro.core.repository.parcelItem

import com.fenratro.core.model.ParcelItem

interface ParcelItemLocalSource {
    suspend fun getById(consignmentId: String, parcelItemId: String): ParcelItem?
}
