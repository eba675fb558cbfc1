package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.core.model.Round
import com.fenratro.core.model.User

/**
 * Maps a round for the id of the given user.
 */
internal object RoundForUserMapper {
    /**
     * Only the user's id is passed on to Round.markParcels.
     */
    fun map(round: Round, user: User): Round = round.markParcels(user.id)
}
