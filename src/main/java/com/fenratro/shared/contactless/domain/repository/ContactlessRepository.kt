package com.fenratro.shared.contactless.domain.repository

import com.fenratro.shared.contactless.domain.model.CodePurpose

/**
 * Gives the code a parcel expects for a purpose; passed into the use cases.
 */
interface ContactlessRepository {
    suspend fun getContactlessCode(id: String, purpose: CodePurpose): String?
}
