/*
 * Exposes the observeParcel flow for one parcel id, calling it on the local source cast to
 * ParcelLocalSourceImpl.
 */
package com.fenratro.core.usecase.parcel

import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.storage.repository.parcel.ParcelLocalSourceImpl

class GetLocalParcelByIdUseCase(private val localSource: ParcelLocalSource) {

    fun getParcelFlowById(id: String) =
        (localSource as ParcelLocalSourceImpl).observeParcel(id)

}
