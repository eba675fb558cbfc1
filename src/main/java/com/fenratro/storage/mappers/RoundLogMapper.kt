/*
 * Turns a RoundLog into a row linked to its round by roundId.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.RoundLog
import com.fenratro.storage.entities.RoundLogEntity
import com.fenratro.storage.entities.UpdatedRoundLogByEntity

object RoundLogMapper {

    /**
     * As a member extension, it needs with(RoundLogMapper) or an import to be called. A null
     * author stays null.
     */
    fun RoundLog.toRoundLogEntity(roundId: String) = RoundLogEntity(
        to,
        id,
        by?.let {
            UpdatedRoundLogByEntity(
                it.id,
                it.firstName,
                it.lastName
            )
        },
        time,
        roundId
    )
}
