/*
 * Gets a parcel's contactless code from local parcel storage. It fetches the parcel by id and
 * returns either the recipient identification PIN or the contactless PIN, depending on the
 * purpose. It returns null when no parcel is found.
 */
package com.fenratro.shared.contactless.data.repository

import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.shared.contactless.domain.model.CodePurpose
import com.fenratro.shared.contactless.domain.repository.ContactlessRepository
import com.fenratro.storage.repository.parcel.ParcelLocalSourceImpl

class ContactlessRepositoryImpl  constructor(
    private val parcelLocalSource: ParcelLocalSource,
) : ContactlessRepository {

    override suspend fun getContactlessCode(id: String, purpose: CodePurpose): String? {
        // fetchParcel is reached through ParcelLocalSourceImpl, so the injected source must be
        // that class or the cast throws ClassCastException.
        val parcel = (parcelLocalSource as ParcelLocalSourceImpl).fetchParcel(id)
        return parcel?.let {
            when (purpose) {
                CodePurpose.IDENTIFICATION -> parcel.recipientIdentificationPin
                CodePurpose.DELIVERY -> parcel.contactlessPin
            }
        }
    }

}
