package com.fenratro.core.usecase.round

import com.fenratro.core.repository.round.RoundRepository

class GetRoundOfRoundStep(private val roundRepository: RoundRepository) {
}
